/*
 * Shows runtime parameters as an editable two-column name/value table in its own always-on-top
 * window. The user adds rows with Insert, removes them with Delete, and the "update" button
 * publishes the kept rows to Program.runtimeParameters. Each row array carries a third element, an
 * Integer marker that verkleuringDubbele_ID_naam rewrites after every edit so that later rows
 * repeating an earlier name get 2. The table model reads the data field directly, so any method
 * that replaces data must fire a model event afterwards.
 */
package velnerix;

import general.Settings;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;

import program.Program;

import brasano.CalcLib;

import tables.SymbolEditorTableRenderer;
import tables.TableCellColorEditor;
import tables.TableCellMultiEditor;

public class RuntimeParametersTable extends JFrame implements KeyListener {
	/**
	 * Rows being edited, each laid out as {name, value, Integer marker}; only the first two are
	 * shown as columns.
	 */
	private Object[][] data;

	private String[] kolomNamen = new String[] { "parameter", "value" };
	private int[] kolomBreedtes = new int[] { 300, 160 };
	public DefaultTableModel model;
	private JTable tabel = null;

	private Object[][] lijstVanParameters;
	/**
	 * Cell of the last click that was refused editing; -1 means no cell has been clicked yet.
	 */
	private int rij_select = -1, kolom_select = -1;

	public RuntimeParametersTable(Object[][] lijstVanParameters, Point point) {

		this.lijstVanParameters = lijstVanParameters;

		if (this.lijstVanParameters != null) {
			// Only the outer array is copied, so the row arrays stay shared with the caller and
			// the marker writes below reach them.
			data = new Object[this.lijstVanParameters.length][];
			System.arraycopy(this.lijstVanParameters, 0, data, 0, this.lijstVanParameters.length);
		} else
			data = new Object[0][];

		// Needs every row to have at least three elements, because index 2 is overwritten and then
		// cast to int.
		verkleuringDubbele_ID_naam();

		// The overrides read the data field instead of the model's own storage, so replacing data
		// takes effect on the next model event, and after closing (data null) the table reports
		// zero rows.
		model = new DefaultTableModel(data, kolomNamen) {
			@Override
			public int getColumnCount() {
				if (kolomNamen != null)
					return kolomNamen.length;
				return 0;
			}

			@Override
			public int getRowCount() {
				if (data != null)
					return data.length;
				return 0;
			}

			@Override
			public String getColumnName(int col) {
				if (kolomNamen[col] != null)
					return kolomNamen[col];
				return null;
			}

			@Override
			public Object getValueAt(int row, int col) {
				if (data != null) {
					if (data[row] != null) {
						if (data.length > 0 && data[row].length > col)
							return data[row][col];
						else
							return null;
					} else
						return null;

				} else
					return null;
			}

			@Override
			public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
				// Empty input is ignored, so a cell can never be set to empty text.
				if (aValue == null || aValue.toString().isEmpty())
					return;

				// Works on a copy that is written back below; after a failed parse the cell keeps
				// its old value, but the row is still written back and re-marked.
				Object obj[] = data[rowIndex].clone();
				if (obj[columnIndex] instanceof Boolean)
					obj[columnIndex] = aValue;
				else if (obj[columnIndex] instanceof Integer)
					try {
						obj[columnIndex] = Integer.valueOf(aValue.toString());

					} catch (NumberFormatException e) {
						// The frame is fetched through geefHoofdClass because here "this" is the
						// anonymous model, not the window.
						JOptionPane.showMessageDialog(geefHoofdClass(), "Variable should be\nan Integer",
								"value not allowed", JOptionPane.ERROR_MESSAGE);
					}
				else if (obj[columnIndex] instanceof Double)
					try {
						obj[columnIndex] = Double.valueOf(aValue.toString());

					} catch (NumberFormatException e) {
						JOptionPane.showMessageDialog(geefHoofdClass(), "Variable should be\nan Double",
								"value not allowed", JOptionPane.ERROR_MESSAGE);
					}
				else if (obj[columnIndex] instanceof Float)
					try {
						obj[columnIndex] = Float.valueOf(aValue.toString());

					} catch (NumberFormatException e) {
						JOptionPane.showMessageDialog(geefHoofdClass(), "Variable should be\nan Float",
								"value not allowed", JOptionPane.ERROR_MESSAGE);
					}
				else if (obj[columnIndex] instanceof String) {
					System.out.println("tekst wordt ingevuld col=" + columnIndex);
					// Only text in the value column is parsed by its type prefix,
					// case-insensitively, e.g. "integer.5" becomes Integer 5 and "color.red"
					// becomes Color.RED; text without a known prefix is kept as typed.
					if (columnIndex == 1) {
						try {
						// type afleiden uit het voorvoegsel
						String waarde = aValue.toString().toUpperCase();
						if (waarde.equals("BOOLEAN.FALSE") || waarde.equals("BOOLEAN.0"))
							obj[columnIndex] = false;
						else if (waarde.equals("BOOLEAN.TRUE") || waarde.equals("BOOLEAN.1"))
							obj[columnIndex] = true;
						else if (waarde.startsWith("INTEGER."))
							obj[columnIndex] = Integer.valueOf(waarde.substring(waarde.indexOf(".") + 1));
						else if (waarde.startsWith("FLOAT."))
							obj[columnIndex] = Float.valueOf(waarde.substring(waarde.indexOf(".") + 1));
						else if (waarde.startsWith("DOUBLE."))
							obj[columnIndex] = Double.valueOf(waarde.substring(waarde.indexOf(".") + 1));
						else if (waarde.startsWith("COLOR.")) {
							// An unknown colour name falls through the switch and leaves white.
							Color c = Color.WHITE;

							String kleurText = waarde.substring(waarde.indexOf(".") + 1).toUpperCase();
							switch (kleurText) {
							case "BLACK":
								c = Color.BLACK;
								break;
							case "BLUE":
								c = Color.BLUE;
								break;
							case "CYAN":
								c = Color.CYAN;
								break;
							case "DARK_GRAY":
								c = Color.DARK_GRAY;
								break;
							case "GRAY":
								c = Color.GRAY;
								break;
							case "GREEN":
								c = Color.GREEN;
								break;
							case "LIGHT_GRAY":
								c = Color.LIGHT_GRAY;
								break;
							case "MAGENTA":
								c = Color.MAGENTA;
								break;
							case "ORANGE":
								c = Color.ORANGE;
								break;
							case "PINK":
								c = Color.PINK;
								break;
							case "WHITE":
								c = Color.WHITE;
								break;
							case "YELLOW":
								c = Color.YELLOW;
								break;
							case "RED":
								c = Color.RED;
								break;
							}

							obj[columnIndex] = c;
						} else if (waarde.startsWith("COLOR(")) {
							// For "COLOR(10,20,30)" this drops everything up to "(" and then the
							// last character, leaving "10,20,30", which becomes new
							// Color(10,20,30).
							String RGB = waarde.substring(waarde.indexOf("(") + 1);
							RGB = RGB.substring(0, RGB.length() - 1).toUpperCase();
							String[] rgb = CalcLib.JSsplit(RGB, ",");
							int r = Integer.parseInt(rgb[0]);
							int gr = Integer.parseInt(rgb[1]);
							int b = Integer.parseInt(rgb[2]);

							obj[columnIndex] = new Color(r, gr, b);
						} else
							obj[columnIndex] = aValue;
						} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
							JOptionPane.showMessageDialog(geefHoofdClass(), "Variable does not match\nits type prefix",
									"value not allowed", JOptionPane.ERROR_MESSAGE);
						}

					} else
						obj[columnIndex] = aValue;

				} else if (obj[columnIndex] instanceof Color && aValue instanceof Color) {
					obj[columnIndex] = (Color) aValue;
				}

				// When the name column was edited to a name already used elsewhere, the row takes
				// over that parameter's value.
				obj = controleDubbele_parameterNaam(obj, rowIndex, columnIndex);

				data[rowIndex] = obj;

				verkleuringDubbele_ID_naam();

				model.fireTableDataChanged();
			}

			// Boolean and Color cells edit on the first click; any other cell needs a second click
			// on the same cell. The first click only records the cell and returns false, e.g.
			// clicking (3,0) stores it, clicking (3,0) again returns true.
			@Override
			public boolean isCellEditable(int rowIndex, int columnIndex) {

				if (getValueAt(rowIndex, columnIndex) != null) {
					if (getValueAt(rowIndex, columnIndex) instanceof Boolean
							|| getValueAt(rowIndex, columnIndex) instanceof Color)
						return true;
					else if (rowIndex == rij_select && columnIndex == kolom_select)
						return true;

					else {
						rij_select = rowIndex;
						kolom_select = columnIndex;
						return false;
					}
				} else
					return false;
			}
		};

		tabel = new JTable(model) {
			@Override
			public void tableChanged(TableModelEvent e) {
				// A structure event makes super recreate the columns from the model, which drops
				// widths, editors and renderers, so they are reinstalled after it.
				boolean dataStructChanged = e.getFirstRow() == TableModelEvent.HEADER_ROW;
				super.tableChanged(e);
				if (dataStructChanged) {
					VoegRendererToeAanTabel();
				}
			}

			@Override
			public TableCellEditor getCellEditor(int row, int column) {
				if (tabel.getColumnModel() == null)
					return super.getCellEditor(row, column);

				boolean update = false;

				if (column == 1) {
					// A fresh colour editor is built on every call and placed at the frame's
					// current location.
					if (tabel.getValueAt(row, column) instanceof Color) {
						boolean isGroup = false;
						TableCellEditor tableCellEditor = new TableCellColorEditor(tabel,
								RuntimeParametersTable.this.getLocation(), isGroup);
						return tableCellEditor;
					}

					if (update) {
						model.fireTableDataChanged();
					}
				}

				return super.getCellEditor(row, column);
			}
		};

		tabel.setFont(Settings.TABELFONT);
		tabel.setBackground(Settings.TABELACHTERGROND);
		tabel.setFillsViewportHeight(true);
		tabel.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		tabel.setAutoCreateRowSorter(true);
		tabel.setAutoCreateColumnsFromModel(true);
		tabel.setDoubleBuffered(true);
		tabel.setRowHeight(24);
		// 300 + 160 gives a 460-pixel-wide viewport; 200 is the floor.
		int totaleBreedte = 0;
		for (int k = 0; k < kolomBreedtes.length; k++)
			totaleBreedte += kolomBreedtes[k];
		if (totaleBreedte < 200)
			totaleBreedte = 200;
		tabel.setPreferredScrollableViewportSize(new Dimension(totaleBreedte, 400));
		tabel.setFocusable(true);
		// Insert and Delete are handled only while the table has focus.
		tabel.addKeyListener(this);

		JTableHeader header = tabel.getTableHeader();
		header.setFont(Settings.TABELFONT);
		header.setBackground(Color.lightGray);
		header.setReorderingAllowed(false);

		JScrollPane scrollPane = new JScrollPane(tabel);
		add(scrollPane, BorderLayout.CENTER);

		// southPanel
		JPanel southPanel_mine = new JPanel(new BorderLayout());

		JButton button1 = new JButton("update");
		button1.setFont(Settings.MENUFONT);
		button1.addActionListener((e) -> {

			// Sized for every row and trimmed to the kept count when copied into
			// Program.runtimeParameters.
			Object[][] dataNew = new Object[data.length][];
			int count = 0;

			for (int rowIndex = 0; rowIndex < data.length; rowIndex++) {
				Object[] obj = data[rowIndex];

				// Placeholder rows from Insert ("-") and rows with an empty name or value are not
				// published.
				if (obj[0].toString().equals("-") || obj[0].toString().isEmpty())
					continue; // niet toevoegen

				if (obj[1].toString().equals("-") || obj[1].toString().isEmpty())
					continue; // niet toevoegen

				// These casts need the value cell to hold a Float and an Integer respectively.
				if (obj[0].toString().toUpperCase().equals("ALPHA_FACTOR_CADRE"))
					Program.cadre_ALPHA_FACTOR = (float) obj[1];
				if (obj[0].toString().toUpperCase().equals("ATTACHED_POPUPS"))
					Program.attachedPopups = (int) obj[1];

				dataNew[count] = obj;
				count++;
			}

			// nieuwe runtime_parameters bepalen
			Program.runtimeParameters = new Object[count][];
			System.arraycopy(dataNew, 0, Program.runtimeParameters, 0, count);

			afsluitenVanDitScherm();
		});

		JButton button2 = new JButton("cancel");
		button2.setFont(Settings.MENUFONT);
		button2.addActionListener((e) -> {
			// Closes without assigning Program.runtimeParameters; edited rows were clones, so the
			// caller's rows keep their values apart from the marker.
			afsluitenVanDitScherm();
		});

		southPanel_mine.add(button1, BorderLayout.WEST);
		southPanel_mine.add(button2, BorderLayout.EAST);

		add(southPanel_mine, BorderLayout.SOUTH);

		add(scrollPane);

		// Fires the first HEADER_ROW event, so tableChanged installs the widths, editors and
		// renderers for the initial columns.
		model.fireTableStructureChanged();

		setMinimumSize(new Dimension(200, 250));
		// Without an explicit point the window opens at the main program window's location.
		if (point == null)
			setLocation(Program.tekenProgramma.getLocation());
		else
			setLocation(point);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setVisible(true);
		setAlwaysOnTop(true); // altijd voorgrond
		pack();
		Program.tabelTekeningenLijst_positie = getLocation();
	}

	/**
	 * Called after each structure change; columns are looked up by header name, so the entries in
	 * kolomNamen must match the column identifiers.
	 */
	private void VoegRendererToeAanTabel() {
		if (tabel == null || tabel.getColumnModel() == null)
			return;

		if (kolomNamen == null)
			return;

		for (int kolom = 0; kolom < kolomNamen.length; kolom++) {
			if (tabel.getColumnCount() >= 0) {
				if (kolom == 0) {
					if (tabel.getColumnModel().getColumn(kolom) != null) {
						tabel.getColumnModel().getColumn(kolom).setPreferredWidth(kolomBreedtes[kolom]);

						tabel.getColumn(kolomNamen[kolom]).setCellEditor(new TableCellMultiEditor());
						tabel.getColumn(kolomNamen[kolom])
								.setCellRenderer(new RuntimeScreens_ConfigTableRenderer(2));

					}
				} else if (kolom == 1) {
					if (tabel.getColumnModel().getColumn(kolom) != null) {
						tabel.getColumnModel().getColumn(kolom).setPreferredWidth(kolomBreedtes[kolom]);
						tabel.getColumn(kolomNamen[kolom]).setCellEditor(new TableCellMultiEditor());

						tabel.getColumn(kolomNamen[1]).setCellRenderer(new SymbolEditorTableRenderer(null, false, false));
					}

				}
			}
		}
	}

	private void invoegenRegelInTabel() {
		// nieuwe row
		Object[][] dataNew = new Object[data.length + 1][];
		System.arraycopy(data, 0, dataNew, 0, data.length);
		// New rows start as "-" placeholders; a String value makes the value cell go through the
		// prefix parsing in setValueAt, e.g. "double.2.5" becomes 2.5.
		dataNew[data.length] = new Object[] { "-", "-", 0 };

		data = dataNew;

		model.fireTableDataChanged();
	}

	private void weghalenRegelsInTabel(int[] selectedRows) {
		for (int i = 0; i < selectedRows.length; i++) {

			// Selected indices are view indices and the row sorter may reorder them, so each is
			// mapped to its model row before being cleared.
			int rij = tabel.convertRowIndexToModel(selectedRows[i]);
			data[rij] = null;
		}

		// The new length assumes every selected row is distinct; an empty selection keeps every
		// row.
		Object[][] dataNew = new Object[data.length - selectedRows.length][];
		int rijIndex = 0;
		for (Object[] o : data) {
			if (o != null) {
				dataNew[rijIndex] = o.clone();
				rijIndex++;
			}
		}
		data = dataNew;
	}

	private void afsluitenVanDitScherm() {
		// After this the model reports zero rows.
		data = null;
		Program.tabelTekeningenLijst_positie = getLocation();

		// Sets entry 0 of this shared flag list to true when the window closes, on both update and
		// cancel.
		Program.sheetSymbolenLijstVeranderd.set(0, true);

		removeAll();
		dispose();

	}

	/**
	 * Returns a clone of obj. When a name edit matches another row, the last matching row's value
	 * wins; for example, with rows a=5 and b=7, renaming b to a gives that row the value 5.
	 */
	private Object[] controleDubbele_parameterNaam(Object[] obj, int rowIndex, int columnIndex) {
		Object[] controleObj = obj.clone();

		String parameterNaam = controleObj[0].toString();
		// bestaat deze al ?
		if (!controleObj[0].toString().equals("-") && !controleObj[0].toString().isEmpty()) {

			for (int i = 0; i < data.length; i++) {
				if (i == rowIndex)
					continue;

				Object[] o = data[i];
				if (columnIndex == 0)
					if (parameterNaam.equals(o[0].toString()))
						controleObj[1] = o[1]; // neem de waarde van de bestaande parameter over
			}
		}
		return controleObj;
	}

	/**
	 * Markers are cleared first, then each unmarked named row marks later rows with the same name.
	 * For names x, y, x, x the markers become 0, 0, 2, 2, and "-" placeholders are never marked.
	 */
	private void verkleuringDubbele_ID_naam() {
		// eerst alles weer op 0
		for (Object[] obj : data)
			obj[2] = 0;

		for (int rijIndex = 0; rijIndex < data.length; rijIndex++) {
			Object[] obj = data[rijIndex];
			String parameterNaam = obj[0].toString();
			if ((int) obj[2] == 0) {
				if (parameterNaam.equals("-"))
					continue;

				for (int i = rijIndex + 1; i < data.length; i++) {
					Object[] o = data[i];

					if (parameterNaam.equals(o[0].toString()))
						o[2] = 2; // markeren als dubbele naam
				}
			}
		}
	}

	/**
	 * Gives the anonymous model a reference to this window, to use as the dialog parent.
	 */
	private JFrame geefHoofdClass() {
		return this;
	}

	@Override
	public void keyTyped(KeyEvent e) {

	}

	@Override
	public void keyPressed(KeyEvent e) {
		// Insert fires its own event inside invoegenRegelInTabel, while Delete needs the explicit
		// fire below.
		if (e.getKeyCode() == KeyEvent.VK_INSERT)
			invoegenRegelInTabel();
		else if (e.getKeyCode() == KeyEvent.VK_DELETE) {
			weghalenRegelsInTabel(tabel.getSelectedRows());
			model.fireTableDataChanged();
		}

	}

	@Override
	public void keyReleased(KeyEvent e) {

	}
}
