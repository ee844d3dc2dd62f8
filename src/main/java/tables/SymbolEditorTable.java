/*
 * Shows one symbol's parameters as a two-column table, taken from a shared list of flat name/value
 * arrays. The constructor copies the chosen entry into data with maakTabel and builds the model
 * and a JTable subclass. That subclass's getCellEditor picks an inline editor or opens a dialog,
 * depending on the runtime type of the value. Keyboard shortcuts and the right-click menu change
 * values in place in the list entry, for colors, SYM_CALC, expressions and logic content. The
 * entry is then written back through dataCelAanpassen, which also marks the list as changed. data
 * is only a snapshot, so vernieuwTabel rebuilds it from the list or reopens the window at the same
 * place.
 */
package tables;

import general.Editor_SYM_CALC;
import general.Settings;
import general.SettingsLookAndFeel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableCellEditor;

import program.MainFrame;
import program.Program;

import brasano.CalcLib;
import brasano.Expressie_module;
import brasano.GeneralFunctions;
import brasano.ID_TXT_RT_CMD;
import brasano.LOGIC_CONNECT;
import brasano.LOGIC_CONTENT;
import brasano.POPUP_NAMEN;
import brasano.SYM_CALC;
import brasano.User_Update;

import screator.Screator_IDTXT_RTCMD_Dialog;

public class SymbolEditorTable extends JFrame implements KeyListener, WindowListener, MouseListener
{
	/**
	 * Row i holds the name from entry index 2*i and the value from 2*i+1. An Integer whose name
	 * mentions a color is shown as a Color here, while the list keeps the Integer.
	 */
	public Object[][] data;

	public MainFrame hoofdClass;
	/**
	 * VoegRendererToeAanTabel looks columns up by these header names, so they must match the
	 * headers the table shows.
	 */
	public String[] kolomNamen = new String[]
	{ "variable", "value" };
	public SymbolEditorTableModel model;
	private JTable table = null;
	/**
	 * Index of the edited entry in sheetSymbolenLijst; every read and write of the symbol goes
	 * through this index.
	 */
	public int sheetLijst_Regel;
	/**
	 * Half the entry length, rounded down: an entry of 24 objects gives 12 rows.
	 */
	public int tabelLengte = 0;
	/**
	 * Column widths are remembered across rebuilds: vernieuwTabel saves the current widths and
	 * VoegRendererToeAanTabel applies them again after each structure change.
	 */
	private int kolom0_breedte = 165;
	private int kolom1_breedte = 155;
	private List<Object[]> sheetSymbolenLijst;
	/**
	 * Right-click menu, rebuilt on every single right-click press.
	 */
	private PopupMenuTableSymbolEditor pp;
	/**
	 * Requested window location; when null, algemeneInitialisatie places the window at the main
	 * frame instead.
	 */
	private Point p = null;
	/**
	 * Ctrl+C on an HSDLOGICS row stores a copy here. Ctrl+V pastes a further copy and clears it,
	 * so each copy can be pasted once.
	 */
	private LOGIC_CONTENT clipboard_LC_object;

	public SymbolEditorTable(MainFrame ouder, List<Object[]> sheetSymbolenLijst, int sheetLijst_regel, Point p)
	{
		this.hoofdClass = ouder;
		this.sheetSymbolenLijst = sheetSymbolenLijst;
		this.sheetLijst_Regel = sheetLijst_regel;
		this.p = p;
		// data is filled before the model and table are created.
		maakTabel(sheetSymbolenLijst.get(sheetLijst_regel));

		model = new SymbolEditorTableModel(this, sheetSymbolenLijst);
		table = new JTable(model)
		{
			@Override
			public void tableChanged(TableModelEvent e)
			{
				// The header test is taken before super.tableChanged. A structure change rebuilds
				// the columns from the model, which drops their widths, editor and renderers, so
				// they are set again afterwards.
				boolean header = e.getFirstRow() == TableModelEvent.HEADER_ROW;

				super.tableChanged(e);

				if (header)
					VoegRendererToeAanTabel();

			}

			// Only column 1 is intercepted, and the branch is chosen by the value's runtime type.
			// Branches that open their own dialog return null, and JTable then skips inline
			// editing because editCellAt only edits when it gets an editor.
			@Override
			public TableCellEditor getCellEditor(int rij, int kolom)
			{
				if (table.getColumnModel() != null)
				{
					if (kolom == 1)
					{
						if (table.getValueAt(rij, kolom) instanceof Color)
						{
							return new TableCellColorEditor(table, SymbolEditorTable.this.getLocation(), true);

						} else
						{
							if (table.getValueAt(rij, kolom) instanceof int[])
							{
								// The XX and YY rows are edited together, whichever of the two was
								// clicked.
								String s = table.getValueAt(rij, 0).toString();
								if (!s.equals("XX") && !s.equals("YY"))
								{
									int waarden[] = (int[]) table.getValueAt(rij, kolom);
									return new TableCellIntArrayEditor(hoofdClass, waarden);

								} else
								// editor voor XX en YY
								{
									// Scans rows by name and stops once both indexes are found.
									int x_index = -1, y_index = -1, i;

									for (i = 0; i < data.length; i++)
									{
										s = table.getValueAt(i, 0).toString();
										if (s.equals("XX"))
										{
											x_index = i;
										} else if (s.equals("YY"))
										{
											y_index = i;
										}
										if ((x_index != -1) && (y_index != -1))
											break;
									}
									// The editor gets the value arrays of both rows.
									return new TableCellXXYYArrayEditor(SymbolEditorTable.this, (int[]) table.getValueAt(x_index, 1), (int[]) table.getValueAt(y_index, 1));
								}
							} else
							{
								if (table.getValueAt(rij, kolom) instanceof ID_TXT_RT_CMD)
								{
									ID_TXT_RT_CMD iTem = (ID_TXT_RT_CMD) table.getValueAt(rij, kolom);
									LOGIC_CONTENT lcItem = null;
									// The LOGIC_CONTENT belonging to this command is expected two
									// rows below it; otherwise the dialog gets null.
									if (table.getValueAt(rij + 2, kolom) instanceof LOGIC_CONTENT)
									{
										lcItem = (LOGIC_CONTENT) table.getValueAt(rij + 2, kolom);
									}
									// Mode is 2 in edit mode and 100 otherwise; the same choice
									// appears in the POPUP_NAMEN branch.
									int modus = 2;
									if (!hoofdClass.editModeActief)
										modus = 100;

									new Screator_IDTXT_RTCMD_Dialog(SymbolEditorTable.this, iTem, lcItem, sheetSymbolenLijst.get(sheetLijst_Regel), modus);
									return null; // dialoog is hier al afgehandeld
								} else
								{
									if (table.getValueAt(rij, kolom) instanceof POPUP_NAMEN)
									{
										int modus = 2;
										if (!hoofdClass.editModeActief)
											modus = 100;
										POPUP_NAMEN pnItem = (POPUP_NAMEN) table.getValueAt(rij, kolom);
										new Editor_POPUP_NAMEN_Dialog(SymbolEditorTable.this, pnItem, modus);
										return null; // dialoog is hier al
														// afgehandeld
									} else if (table.getValueAt(rij, kolom) instanceof LOGIC_CONTENT)
									{
										LOGIC_CONTENT logic_content = (LOGIC_CONTENT) table.getValueAt(rij, kolom);
										new DialogLogicContentEditor(SymbolEditorTable.this, logic_content, sheetSymbolenLijst.get(sheetLijst_Regel));
										return null;
									} else if (table.getValueAt(rij, kolom) instanceof LOGIC_CONNECT)
									{
										LOGIC_CONNECT lcItem = (LOGIC_CONNECT) table.getValueAt(rij, kolom);
										new DialogLogicConnectEditor(SymbolEditorTable.this, lcItem, sheetSymbolenLijst.get(sheetLijst_Regel));
										return null;
									} else if (table.getValueAt(rij, kolom) instanceof SYM_CALC)
									{
										SYM_CALC calc = (SYM_CALC) table.getValueAt(rij, kolom);
										new Editor_SYM_CALC(SymbolEditorTable.this, calc);
										return null;
									} else
									{
										if (table.getValueAt(rij, kolom) instanceof Expressie_module)
										{
											Expressie_module exp_mod = (Expressie_module) table.getValueAt(rij, kolom);
											// data[model row][kolom - 1] is the variable name beside the
											// expression value.
											new VariableToExpressionDialog(SymbolEditorTable.this, data[convertRowIndexToModel(rij)][kolom - 1].toString(), exp_mod, data[convertRowIndexToModel(rij)][kolom]);
											return null;
										}
										else
										{
											// For String values, font-name rows get a font list
											// editor and HSDLOGICS rows get no editor. Color rows
											// whose text starts with "#", a name from the color
											// table, get the color editor; other strings fall
											// through.
											if (table.getValueAt(rij, kolom) instanceof String)
											{
												if (table.getValueAt(rij, 0).toString().toUpperCase().startsWith("FONT NAME"))
												{
													return new TableCellFontNamesEditor(SymbolEditorTable.this, table.getValueAt(rij, kolom).toString());
												} else
												{
													if (table.getValueAt(rij, 0).toString().toUpperCase().equals("HSDLOGICS"))
													{
														/*
														 * geen editor voor hsd_logics.
														 * Is namelijk een String die symbolen van List<Object[]> bevat
														 * Open hsd_logics editor dialoog via sneltoets
														 */
														return null;

													} else
													{
														if ((table.getValueAt(rij, 0).toString().toUpperCase().contains("COLOR") || table.getValueAt(rij, 0).toString().toUpperCase().contains("KLEUR")) && table.getValueAt(rij, 1).toString().startsWith("#"))
														{
															/*
															 * color text editor dialoog openen
															 */
															return new TableCellColorEditor(table, SymbolEditorTable.this.getLocation(), true);

														}
													}
												}
											}
										}
									}
								}
							}
						}

					}
				}

				// Falls back to the column's editor, which VoegRendererToeAanTabel sets to a
				// TableCellMultiEditor for the value column.
				return super.getCellEditor(rij, kolom);
			}
		};

		table.setFont(Settings.TABELFONT);
		table.setBackground(Settings.TABELACHTERGROND);
		table.setFillsViewportHeight(true);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		// With the sorter, view rows can differ from model rows, so every handler converts the
		// selected row with convertRowIndexToModel before indexing the list.
		table.setAutoCreateRowSorter(true);
		table.setAutoCreateColumnsFromModel(true);
		table.setDoubleBuffered(true);
		table.setRowHeight(24);
		table.setPreferredScrollableViewportSize(new Dimension(334, 400));
		table.setFocusable(true);
		table.addKeyListener(this);
		table.addMouseListener(this);
		// Fixed column order keeps the view column index equal to the model index, which the
		// "kolom == 1" test in getCellEditor relies on.
		table.getTableHeader().setReorderingAllowed(false);

		algemeneInitialisatie();

	}

	/**
	 * Puts the table in a scroll pane, places the window, and fires a structure change before pack
	 * so column widths, renderers and editor are in place first.
	 */
	private void algemeneInitialisatie()
	{
		final JScrollPane scrollpane = new JScrollPane(table);

		this.add(scrollpane, BorderLayout.CENTER);
		this.setMinimumSize(new Dimension(160, 250));
		this.setPreferredSize(new Dimension(340, hoofdClass.getHeight() - 40));
		this.add(scrollpane);

		this.addWindowListener(this);

		if (p != null)
		{
			this.setLocation(p);
		} else
		{
			// zorg ervoor dat het symbol-editor venster verschijnt onder het
			// haptitel-menu
			// anders zou het onbereikbaar worden (mocht y-waarde=0) zijn
			if (hoofdClass.getLocationOnScreen().y < 20)
			{
				this.setLocation(new Point(hoofdClass.getLocation().x, 20));
			} else
			{
				this.setLocation(hoofdClass.getLocation());
			}
		}
		// This reaches tableChanged with HEADER_ROW and so installs the widths, renderers and
		// editor.
		model.fireTableStructureChanged();
		this.setAlwaysOnTop(true);

		this.pack();
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		this.setTitle("symbol parameters");
		this.setIconImage(SettingsLookAndFeel.icon);
		this.setVisible(true);
	}

	/**
	 * Stores the edited XX and YY arrays into the entry and redraws the table.
	 */
	public void invullenXXYY(int[] x, int[] y)
	{
		int gezet = 0;
		String cs;
		int i;

		try
		{
			// List.set returns the entry stored before, and that flat array is what gets updated.
			// dataCelAanpassen then puts it back at the same index.
			Object oArr[] = sheetSymbolenLijst.set(sheetLijst_Regel, this.data);

			// Steps two at a time over the names and stops once both XX and YY are set.
			for (i = 0; i < oArr.length; i = i + 2)
			{
				cs = oArr[i].toString().toUpperCase();

				if (cs.equals("XX"))
				{
					oArr[i + 1] = x;
					gezet++;
				} else
				{
					if (cs.equals("YY"))
					{
						oArr[i + 1] = y;
						gezet++;
					}
				}

				if (gezet >= 2)
					break;
			}
			this.dataCelAanpassen(oArr, false);
		} catch (IndexOutOfBoundsException e)
		{
			System.out.println(e.toString());
		}
		vernieuwTabel(false);

	}

	/**
	 * When the argument is true, a new window opens on the drawing's list at this window's
	 * location and this one is disposed. When false, data is rebuilt in place and a structure
	 * change is fired.
	 */
	public void vernieuwTabel(boolean begin_en_eind_kolom_op_nieuwe_positie_zetten)
	{
		// Saved first so the rebuilt columns keep the widths the user set.
		kolom0_breedte = table.getColumnModel().getColumn(0).getWidth();
		kolom1_breedte = table.getColumnModel().getColumn(1).getWidth();

		if (begin_en_eind_kolom_op_nieuwe_positie_zetten == true)
		{
			Point p = this.getLocation();
			new SymbolEditorTable(hoofdClass, Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst, this.sheetLijst_Regel, p);
			this.dispose();
		} else
		{
			maakTabel(sheetSymbolenLijst.get(sheetLijst_Regel));
			model.fireTableStructureChanged();
		}
	}

	/**
	 * Splits the flat entry into name/value rows; with an odd length the last element is dropped,
	 * so 5 objects give 2 rows.
	 */
	private void maakTabel(Object[] rijObj)
	{
		int i;
		tabelLengte = rijObj.length / 2;
		data = new Object[tabelLengte][2];

		for (i = 0; i < tabelLengte; i++)
		{
			data[i][0] = rijObj[i * 2];
			// if the variable name contains the Strings "COLOR" or "KLEUR", the Integer is converted to a Color object
			String str = data[i][0].toString().toUpperCase();
			// Example: the name "LineColor" becomes "LINECOLOR", which contains COLOR, so an
			// Integer value is shown as the Color from CalcLib.IntToJavaColor.
			if ((str.contains("COLOR") || str.contains("KLEUR")) && (rijObj[(i * 2) + 1] instanceof Integer))
			{
				data[i][1] = CalcLib.IntToJavaColor(((Integer) rijObj[(i * 2) + 1]).intValue());
			} else
			{
				data[i][1] = rijObj[(i * 2) + 1];
			}
		}
	}

	private void VoegRendererToeAanTabel()
	{
		// The null check is needed because JTable's constructor already calls tableChanged with a
		// header event before the table field is assigned.
		if (table != null && table.getColumnModel() != null)
		{
			table.getColumnModel().getColumn(0).setPreferredWidth(kolom0_breedte);
			table.getColumnModel().getColumn(1).setPreferredWidth(kolom1_breedte);
			table.getColumn(kolomNamen[1]).setCellEditor(new TableCellMultiEditor());
			table.getColumn(kolomNamen[0]).setCellRenderer(new SymbolEditorTableRenderer(null, false, false));
			table.getColumn(kolomNamen[1]).setCellRenderer(new SymbolEditorTableRenderer(null, false, false));
		}
	}

	/**
	 * Replaces an Expressie_module in the selected row's value slot with its geefGrondType result.
	 */
	private void omzetten_EXP_MOD_naar_defaultWaarde()
	{
		try
		{
			// vraag de huidige selectie van this en controleer of er wel een gekozen rij is
			int temp_row = table.getSelectedRow();
			int temp_col = table.getSelectedColumn();
			if (temp_row != -1 && temp_col != -1)
			{
				int row = table.convertRowIndexToModel(table.getSelectedRow());
				// Always the value slot of the model row: row 3 gives index 7. The odd test below
				// therefore always passes.
				int col = 2 * row + 1;
				Object[] rij = sheetSymbolenLijst.get(sheetLijst_Regel);
				if (col % 2 == 1)
				{
					if (rij[col] instanceof Expressie_module)
					{
						// replace the current runtime executable expression by its default value
						rij[col] = ((Expressie_module) rij[col]).geefGrondType();
					}
				}
			}
		} catch (IndexOutOfBoundsException e)
		{
		}
	}

	/**
	 * Switches a color value between a Color object and a "#name" reference into
	 * Program.kleurTabel. When the value is a Color, it is looked up and added to the table if
	 * new; when it is a "#name" string, the name is resolved back to a Color.
	 */
	private void omzetten_Color_naar_KleurTabel()
	{
		try
		{
			// vraag de huidige selectie van this en controleer of er wel een gekozen rij is
			int temp_row = table.getSelectedRow();
			int temp_col = table.getSelectedColumn();

			if (temp_row != -1 && temp_col != -1)
			{
				int row = table.convertRowIndexToModel(table.getSelectedRow());
				int col = table.convertColumnIndexToModel(table.getSelectedColumn());
				Object[] rij = sheetSymbolenLijst.get(sheetLijst_Regel);
				// controle of er wel op een 'value' kolom gevraagd wordt.
				// value kolommen hebben altijd een oneven kolom uitslag
				if (((2 * row + col) + 1) % 2 == 1)
				{
					if (rij[(2 * row + col) + 1] instanceof Integer)
					{
						// eerst controleren of de initalisatie aanroep vanuit een kleur-instelling komt
						if (rij[(2 * row + col)].toString().toUpperCase().startsWith("COLOR"))
						{
							rij[(2 * row + col) + 1] = CalcLib.IntToJavaColor(((Integer) rij[(2 * row + col) + 1]).intValue());
						}
					}
					if (rij[(2 * row + col) + 1] instanceof Color)
					{
						Color color = (Color) rij[(2 * row + col) + 1];
						Boolean gevonden = false;
						// zoek in de kleurtabel of de kleur al voorkomt
						for (Object[] obj : Program.kleurTabel)
						{
							if (((Color) obj[1]).equals(color))
							{
								gevonden = true;
								rij[(2 * row + col) + 1] = "#" + obj[0];
								break;
							}
						}
						if (!gevonden)
						{
							// bestaande kleurlijst verder opvullen
							Object[][] kleurTabel = new Object[Program.kleurTabel.length + 1][];
							System.arraycopy(Program.kleurTabel, 0, kleurTabel, 0, Program.kleurTabel.length);
							// toevoegen in de bestaande kleuren-tabel
							kleurTabel[Program.kleurTabel.length] = new Object[]
							{ "GENX_COLOR_" + Program.kleurTabel.length, color };
							Program.kleurTabel = kleurTabel;
							// toevoegen aan het symbool:
							rij[(2 * row + col) + 1] = "#" + "GENX_COLOR_" + (Program.kleurTabel.length - 1);
						}
						dataCelAanpassen(rij, false);
					} else if (rij[(2 * row + col) + 1] instanceof String)
					{
						String s = rij[(2 * row + col) + 1].toString();
						if (s.startsWith("#"))
						{
							s = s.substring(1).toUpperCase();
							// The name lookup ignores case; an unknown name leaves the string
							// unchanged.
							for (Object[] obj : Program.kleurTabel)
							{
								if (obj[0].toString().toUpperCase().equals(s))
								{
									rij[(2 * row + col) + 1] = (Color) obj[1];
									break;
								}
							}
						}
						dataCelAanpassen(rij, false);
					}
				}
			}
		} catch (IndexOutOfBoundsException e)
		{
			System.out.println(e.toString());
		}

	}

	/**
	 * Turns the selected special object back into plain data. Slot 17 (model row 8) holds an
	 * ID_TXT_RT_CMD and slot 19 (model row 9) holds a POPUP_NAMEN; any other value slot may hold a
	 * SYM_CALC, which is replaced by its parsed default.
	 */
	private void omzetten_ID_of_POPUP_naar_String()
	{
		try
		{
			// vraag de huidige selectie van this en controleer of er wel een gekozen rij is
			int temp_row = table.getSelectedRow();
			int temp_col = table.getSelectedColumn();
			if (temp_row != -1 && temp_col != -1)
			{
				int row = table.convertRowIndexToModel(temp_row);
				int col = table.convertColumnIndexToModel(temp_col);
				Object[] rij = sheetSymbolenLijst.get(sheetLijst_Regel);
				// Flat index 2*row+col: row 8 gives 16 or 17 and row 9 gives 18 or 19, so either
				// column of those rows reaches the fixed slot.
				switch ((2 * row + col))
				{
				case 16:
				case 17:
					if (rij[17] instanceof ID_TXT_RT_CMD)
					{
						ID_TXT_RT_CMD iTem = (ID_TXT_RT_CMD) rij[17];
						rij[17] = iTem.geef_id_txt();
						dataCelAanpassen(rij, false);
					}
					break;
				case 18:
				case 19:
					if (rij[19] instanceof POPUP_NAMEN)
					{
						POPUP_NAMEN pnItem = (POPUP_NAMEN) rij[19];
						rij[19] = pnItem.geef_KKS_eenheid();
						dataCelAanpassen(rij, false);
					}
					break;
				default:
					// if temp_col = oneven even de extractie (1-temp_col%2) wordt dan 0.
					int n = 1 - (col % 2);
					// controleer of de waarde uit het symbol overeenkomt met SYM_CALC object
					if (rij[(2 * row + col) + n] instanceof SYM_CALC)
					{
						SYM_CALC sym_calc = (SYM_CALC) rij[(2 * row + col) + n];
						// Type numbers 0 to 3 match the ones Alt+T assigns. Boolean.parseBoolean
						// gives false for any text except "true". A default that does not parse as
						// a number throws NumberFormatException, which the handler below does not
						// catch.
						switch (sym_calc.geef_TypeGetal())
						{
						case 0:
							// sym_calc bool type omzetten naar een boolean waarde
							rij[(2 * row + col) + n] = Boolean.parseBoolean(sym_calc.geef_defaultWaarde().toString());
							break;
						case 1:
							// sym_calc integer type omzetten naar een int waarde
							rij[(2 * row + col) + n] = Integer.parseInt(sym_calc.geef_defaultWaarde().toString());
							break;
						case 2:
							// sym_calc float type omzetten naar een float waarde
							rij[(2 * row + col) + n] = Float.parseFloat(sym_calc.geef_defaultWaarde().toString());
							break;
						case 3:
							// sym_calc double type omzetten naar een double waarde
							rij[(2 * row + col) + n] = Double.parseDouble(sym_calc.geef_defaultWaarde().toString());
							break;
						default:
							// iedere overige type sym_calc value naar een Object waarde
							rij[(2 * row + col) + n] = sym_calc.geef_defaultWaarde();
							break;
						}
						dataCelAanpassen(rij, false);
					}
					break;
				}
			}
		} catch (IndexOutOfBoundsException e)
		{
			System.out.println(e.toString());
		}
	}

	/**
	 * Stores the entry back into the list. With vernieuw true the window is reopened through
	 * vernieuwTabel(true); otherwise only the changed flag is set, and the table keeps its old
	 * snapshot until vernieuwTabel runs.
	 */
	public void dataCelAanpassen(Object[] rij, boolean vernieuw)
	{
		sheetSymbolenLijst.set(sheetLijst_Regel, rij);
		if (vernieuw)
		{
			vernieuwTabel(vernieuw);
		} else
		{
			Program.sheetSymbolenLijstVeranderd.set(0, true);
		}

	}

	/**
	 * Writes the HSD logics text into slot 21, the value of model row 10, without checking that
	 * row's name.
	 */
	public void HSD_stringAanpassen(String stringParm)
	{
		Object[] rij = sheetSymbolenLijst.get(sheetLijst_Regel);
		rij[21] = stringParm;
		dataCelAanpassen(rij, false);
	}

	// Toetsenbord input verwerken

	@Override
	public void keyTyped(KeyEvent e)
	{

	}

	/**
	 * Each shortcut works on the selected row. With no selection, convertRowIndexToModel(-1) on
	 * the sorter throws IndexOutOfBoundsException, which the catch blocks print.
	 */
	@Override
	public void keyPressed(KeyEvent e)
	{
		switch (e.getKeyCode())
		{
		case KeyEvent.VK_C:
			if (e.isAltDown())
			{
				// verander kleur in tabel to een matching naam en status van : #name
				try
				{
					// vraag de huidige selectie van this en controleer of er wel een gekozen rij is
					int row = table.convertRowIndexToModel(table.getSelectedRow());
					String s = model.getValueAt(row, 0).toString().toUpperCase();
					if (s.contains("COLOR") || s.contains("KLEUR"))
					{
						// controleer of er al een Color in aanwezig is
						s = model.getValueAt(row, 1).toString();
						// A color already held as a Color or a "#name" switches through the color
						// table; any other value in a color row is set to black.
						if (s.startsWith("#") || model.getValueAt(row, 1) instanceof Color)
						{
							// dan omzetten Color naar kleurnaam
							omzetten_Color_naar_KleurTabel();
						} else
						{
							Object[] oArr = sheetSymbolenLijst.get(sheetLijst_Regel);
							(oArr[(2 * row + 1)]) = Color.BLACK;
							dataCelAanpassen(oArr, false);
						}
					}
				} catch (IndexOutOfBoundsException ex)
				{
					System.out.println("IndexOutOfBoundsException = " + ex.toString());
				}
			} else
			{
				if (e.isControlDown())
				{
					try
					{
						// vraag de huidige selectie van this en controleer of er wel een gekozen rij is
						int row = table.convertRowIndexToModel(table.getSelectedRow());
						// Copying is only offered on the HSDLOGICS row, and only when it holds a
						// LOGIC_CONTENT.
						if (model.getValueAt(row, 0).toString().toUpperCase().equals("HSDLOGICS"))
						{
							// controleer hsdLogics state
							Object obj = model.getValueAt(row, 1);
							if (obj instanceof LOGIC_CONTENT)
							{
								clipboard_LC_object = GeneralFunctions.kopierenVanLC_object((LOGIC_CONTENT) obj);
							}
						}
					} catch (IndexOutOfBoundsException ex)
					{
						System.out.println("IndexOutOfBoundsException = " + ex.toString());
					}
				}
			}

			break;

		case KeyEvent.VK_T:
			if (e.isAltDown())
			{
				// State is 4 in edit mode and 100 otherwise, and is passed to the dialogs.
				int programState = 4;
				if (!hoofdClass.editModeActief)
					programState = 100;
				try
				{
					// vraag de huidige selectie van this en controleer of er wel een gekozen rij is
					int row = table.convertRowIndexToModel(table.getSelectedRow());
					int col = table.convertColumnIndexToModel(table.getSelectedColumn());
					// The fixed slots of rows 8, 9 and 10 open their dialogs for the whole entry;
					// any other row wraps its value in a SYM_CALC.
					switch ((2 * row + col))
					{
					case 16:
					case 17:
						new Screator_IDTXT_RTCMD_Dialog(this, sheetSymbolenLijst.get(sheetLijst_Regel), programState);
						break;
					case 18:
					case 19:
						new Editor_POPUP_NAMEN_Dialog(this, sheetSymbolenLijst.get(sheetLijst_Regel), programState);
						break;
					case 20:
					case 21:
						new DialogLogicContentEditor(this, sheetSymbolenLijst.get(sheetLijst_Regel));
						break;
					default:
						// bepaal het type van de waarde en vervang deze door een SYM_CALC object
						int pType = -1;
						Object obj = model.getValueAt(row, 1);
						if (obj instanceof Boolean)
						{
							pType = 0;
						} else if (obj instanceof Integer)
						{
							pType = 1;
						} else if (obj instanceof Float)
						{
							pType = 2;
						} else if (obj instanceof Double)
						{
							pType = 3;
						} else if (obj instanceof String)
						{
							pType = 4;
						} else if (obj instanceof int[])
						{
							pType = 7;
						}
						// controle of er een type gevonden werd
						if (pType >= 0)
						{
							SYM_CALC sym_calc;
							// bij een int[] wordt de standaardwaarde 0;0
							if (pType == 7)
							{
								sym_calc = new SYM_CALC("{DBF;{ID};KKS;", "", pType, "0;0");
							} else
							{
								if (obj != null)
								{
									sym_calc = new SYM_CALC("{DBF;{ID};KKS;", "", pType, obj.toString());
								} else
								{
									sym_calc = new SYM_CALC("{DBF;{ID};KKS;", "", pType, "");
								}
							}
							Object[] rij = sheetSymbolenLijst.get(sheetLijst_Regel);
							// bepaal of het een value is of een field
							int n = 1 - (col % 2);
							rij[(2 * row + col) + n] = sym_calc;

							// rij is the array held in the list, so the SYM_CALC is already stored
							// when the editor opens; dataCelAanpassen only sets it again and flags
							// the change.
							new Editor_SYM_CALC(this, sym_calc);

							dataCelAanpassen(rij, false);

						}
					}
				} catch (IndexOutOfBoundsException ex)
				{
					System.out.println("IndexOutOfBoundsException = " + ex.toString());
				}
			}
			break;

		case KeyEvent.VK_Z:
			if (e.isAltDown())
			{
				// Runs the three conversions on the selected cell in turn, then rebuilds the table
				// once so all results show.
				System.out.println("alt+z");
				omzetten_ID_of_POPUP_naar_String();
				omzetten_Color_naar_KleurTabel();
				omzetten_EXP_MOD_naar_defaultWaarde();
				vernieuwTabel(false);
			}
			break;

		case KeyEvent.VK_U:
			if (e.isControlDown())
			{
				if (table.getSelectedRow() >= 0)
				{
					int row = table.convertRowIndexToModel(table.getSelectedRow());
					// Only model row 0 named UPDATE can toggle. A Boolean becomes a User_Update,
					// and anything else becomes Boolean.FALSE.
					if (model.getValueAt(row, 0).toString().toUpperCase().equals("UPDATE") && row == 0)
					{
						int col = 1;
						Object[] rij = sheetSymbolenLijst.get(sheetLijst_Regel);
						// wisselen tussen Boolean en een User_Update object
						if (rij[2 * row + col] instanceof Boolean)
						{
							rij[2 * row + col] = new User_Update();
						} else
						{
							rij[2 * row + col] = Boolean.FALSE;
						}

						dataCelAanpassen(rij, false);
					}

				}
			}
			break;

		case KeyEvent.VK_V:
			if (e.isControlDown())
			{
				try
				{
					// vraag de huidige selectie van this en controleer of er wel een gekozen rij is
					int row = table.convertRowIndexToModel(table.getSelectedRow());
					if (model.getValueAt(row, 0).toString().toUpperCase().equals("HSDLOGICS")) // paste is allowed
					{
						// Pastes a fresh copy and clears the clipboard, so a second Ctrl+V needs a
						// new Ctrl+C.
						if (clipboard_LC_object != null)
						{
							int col = 1;
							Object[] o = sheetSymbolenLijst.get(sheetLijst_Regel);
							LOGIC_CONTENT lc_content = GeneralFunctions.kopierenVanLC_object(clipboard_LC_object);
							clipboard_LC_object = null;
							o[2 * row + col] = lc_content;
							dataCelAanpassen(o, false);
						}
					}
				} catch (IndexOutOfBoundsException ex)
				{
					System.out.println("IndexOutOfBoundsException = " + ex.toString());
				}
			}
			break;

		case KeyEvent.VK_F5:
			if (e.isControlDown())
			{
				// Blocked while Program.RT_actief is set; only Boolean, Integer, Float and Double
				// values can become an Expressie_module.
				if (!Program.RT_actief)
				{
					try
					{
						// vraag de huidige selectie van of this en controleer of er wel een gekozen rij is
						int row = table.convertRowIndexToModel(table.getSelectedRow());
						int col = 1;
						if (model.getValueAt(row, col) instanceof Boolean
								|| model.getValueAt(row, col) instanceof Integer
								|| model.getValueAt(row, col) instanceof Float
								|| model.getValueAt(row, col) instanceof Double)
						{
							Object initValue = model.getValueAt(row, col);
							Expressie_module exp_mod = new Expressie_module("", null, initValue);
							Object[] oArr = sheetSymbolenLijst.get(sheetLijst_Regel);
							// bepaal of het een value is of een field
							int n = 1 - (col % 2);
							oArr[(2 * row + col) + n] = exp_mod;
							// The table is rebuilt before the dialog opens, so the row already
							// shows the new Expressie_module.
							this.vernieuwTabel(false);

							new VariableToExpressionDialog(this, model.getValueAt(row, col - 1).toString(), exp_mod,
									initValue);

						}
					} catch (IndexOutOfBoundsException ex)
					{
						System.out.println("IndexOutOfBoundsException = " + ex.toString());
					}
				} else
				{
					JOptionPane.showMessageDialog(hoofdClass, "Runtime is active\nkey action is blocked",
							"not permitted", JOptionPane.ERROR_MESSAGE);
				}
			}
			break;
		}
	}

	@Override
	public void keyReleased(KeyEvent e)
	{

	}

	// WindowListener overrides 'window listener events'
	@Override
	public void windowOpened(WindowEvent e)
	{

	}

	/**
	 * Before the window goes, the drawing's symbol list is copied into the undo list and marked as
	 * changed.
	 */
	@Override
	public void windowClosing(WindowEvent e)
	{
		Program.tekenProgramma.tekenGedeelte.kopieerLijstInUndoLijst(Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst);
		Program.sheetSymbolenLijstVeranderd.set(0, true);
	}

	@Override
	public void windowClosed(WindowEvent e)
	{

		this.removeAll();
		this.dispose();

	}

	@Override
	public void windowIconified(WindowEvent e)
	{

	}

	@Override
	public void windowDeiconified(WindowEvent e)
	{

	}

	@Override
	public void windowActivated(WindowEvent e)
	{

	}

	@Override
	public void windowDeactivated(WindowEvent e)
	{

	}

	// mouse listener overrides 'mouse events'
	@Override
	public void mouseClicked(MouseEvent e)
	{

	}

	/**
	 * A single press first drops any earlier menu. It then builds a new menu for the selected cell
	 * when only the right button is held; any extra modifier makes the mask test fail.
	 */
	@Override
	public void mousePressed(MouseEvent e)
	{
		if (e.getClickCount() <= 1)
		{
			// Verberg het popup menu
			if (pp != null)
			{
				pp.removeAll();
				pp = null;
			}
			try
			{
				int row = table.convertRowIndexToModel(table.getSelectedRow());
				int col = table.convertColumnIndexToModel(table.getSelectedColumn());

				// testen op een rechtermuisknop click, modifier = BUTTON3_DOWN_MASK (4096);
				// grafische symbolen mogen niet gewijzigd worden

				if ((e.getModifiersEx() == (InputEvent.BUTTON3_DOWN_MASK) && row < data.length && (row >= 10 || row == 0)) && col < data[row].length && col >= 0)
				{
					int[] x =
					{ 0, 1, 2, 3 };
					// change table value popUp menu --> copy & paste of a LOGIC_CONTENT object
					String s = table.getValueAt(row, 0).toString().toUpperCase();
					// LAYER and ALPHA rows get no menu. HSDLOGICS gets option 4, plus 6 when a
					// copy is waiting, and an UPDATE row 0 gets only option 5; all other rows get
					// 0 to 3.
					if (!s.equals("LAYER") && !s.equals("ALPHA"))
					{
						if (s.equals("HSDLOGICS"))
						{
							if (clipboard_LC_object != null)
							{
								x = new int[]
								{ 4, 6 };
							} else
							{
								x = new int[]
								{ 4 };
							}
						}
						if (row == 0 && s.equals("UPDATE"))
						{
							x = new int[]
							{ 5 };
						}

						System.out.println("rij = " + row + "; kolom = " + col);

						pp = new PopupMenuTableSymbolEditor(this, x);
						// Set as the table's component popup menu, so Swing shows it on the popup
						// trigger.
						table.setComponentPopupMenu(pp);
					}
				}
			} catch (IndexOutOfBoundsException ex)
			{

			}
		}
	}

	@Override
	public void mouseReleased(MouseEvent e)
	{

	}

	@Override
	public void mouseEntered(MouseEvent e)
	{

	}

	@Override
	public void mouseExited(MouseEvent e)
	{

	}

}
