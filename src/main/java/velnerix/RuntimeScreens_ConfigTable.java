package velnerix;

import general.Settings;
import general.SettingsLookAndFeel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import program.Program;

import tables.TableCellMultiEditor;

/**
 * Editor frame over a private copy of the screen list; edits only reach Program.hoofdSchermenLijst
 * when "update" is pressed. Column 7 of every row holds the colour marker read by the renderer.
 */
public class RuntimeScreens_ConfigTable extends JFrame implements KeyListener {

	private Object[][] data;
	private String[] kolomNamen;
	private String[] kolomNamen1 = new String[] { "screen name", "ID_screen", "ID_code", "offset screen.", "sheet name", "S-level", "alt.title" };
	private String[] kolomNamen2 = new String[] { "popup name", "ID_screen", "ID_code", "offset screen", "sheet name", "S-level", "alt.title", "double", "SPEC_PARAM", "PP_DESC1", "PP_DESC2", "PP_DESC3" };
	private int[] kolomBreedtes;
	public DefaultTableModel model;
	private JTable tabel = null;
	private final JLabel aantalRijen;

	/**
	 * The constructor deep-copies each row one level, so cell edits do not alter the caller's
	 * arrays until "update" replaces the program list.
	 */
	public RuntimeScreens_ConfigTable(Object[][] object, Point locatieFrame) {
		// Backup nemen van de data; no list yet (runtime not configured) gives an empty table. A
		// null row inside it throws at object[i].length.
		data = new Object[object == null ? 0 : object.length][];
		for (int i = 0; i < data.length; i++) {
			data[i] = new Object[object[i].length];
			System.arraycopy(object[i], 0, data[i], 0, data[i].length);
		}

		// controleren of data wel echt Objects meeekrijgt
		if (data == null) {
			data = new Object[0][];
		}

		for (int i = 0; i < data.length; i++) {
			// minmaal 8 kolommen
			if (data[i] == null) {
				// Placeholder row with 8 columns, so column 7 exists for the colour marker. It
				// uses the same layout as an inserted row.
				data[i] = new Object[] { "-", "-", 0, 0, "-", 0, "-", 0 };
			}
			
			// Strings omvormen naar hoofdletters
			if (data[i][0] != null) { // 0: schermnaam
				data[i][0] = data[i][0].toString().toUpperCase(); 
			}
			if (data[i][4] != null) {
				data[i][4] = data[i][4].toString().toUpperCase();
			}
			
		}

	

		// This must run before the model exists, because the model reads the markers set here.
		verkleuringDubbele_ID_naam();

		// Juiste kolomnamen gebruiken
		kolomNamen = kolomNamen1;
		// The widths array is indexed by column number in VoegRendererToeAanTabel, so it needs at
		// least kolomNamen.length entries.
		kolomBreedtes = Program.hoofdSchermNamen_kolomBreedtes;

		// Model van de tabel aanmaken
		model = new DefaultTableModel(data, kolomNamen) {

 

			@Override
			public int getColumnCount()

			{
				// Column and row counts come from the fields, not from the model's own copy, so
				// replacing data and firing an event is enough to show a new list.
				return kolomNamen.length;

			}

			@Override
			public int getRowCount()

			{
				return data.length;
			}

			@Override
			public String getColumnName(int col)

			{
				if (kolomNamen[col] != null) {
					return kolomNamen[col];
				} else {
					return null;
				}

			}

			@Override
			public Object getValueAt(int row, int col)

			{

				if (data != null) {
					if (data[row] != null) {
						if (data.length > 0 && data[row].length > col) {
							// The row counter is refreshed as a side effect of every cell read;
							// the first value shown is the selected row index, -1 when nothing is
							// selected.
							aantalRijen.setText(":\t " + tabel.getSelectedRow() + " of " + data.length);
							return data[row][col];
						} else
							return null;
					} else
						return null;
				} else
					return null;
			}

			// Wanneer een veld in de tabel verandert
			@Override
			public void setValueAt(Object newValue, int row, int column) {
				// controleren of insgevoerde newValue wel een waarde bevat
				if (newValue == null || newValue.toString().isEmpty())
					return;

				// value van der cel uitlezen (is 1 rij uit data[][]), row x
				// column
				Object[] rowData = data[row];

				// huidige waarde uit cel lezen en nieuwe waarde in hetzelfde type omzetten
				Object value = rowData[column];
				// The parsed value keeps the old cell's type. A non-numeric entry in an Integer
				// cell throws NumberFormatException and the cell keeps its old value. A null old
				// cell is written back as null.
				if (value instanceof Boolean) {
					value = newValue;
				} else if (value instanceof Integer) {
					value = Integer.parseInt(newValue.toString());
				} else if (value instanceof Double) {
					value = Double.parseDouble(newValue.toString());
				} else if (value instanceof Float) {
					value = Float.parseFloat(newValue.toString());
				} else if (value instanceof String) {
					// alleen velden ID_screen (kolom 1) en sheet (kolom 4) omzetten in HOOFDLETTERS
					if (column == 1 || column == 4) {
						// The comment says ID_screen is upper-cased here, but column 1 is not
						// editable. Column 0 edits reach ID_screen via controleDubbele_ID_naam.
						value = newValue.toString().toUpperCase();
					} else {
						value = newValue;
					}
				}

				rowData[column] = value;

				// controle instellen bij ID
				rowData = controleDubbele_ID_naam(rowData, row, column);

				// bijgwerkte rowData opslaan in data[][]
				data[row] = rowData;

				// deze rij controleren
				verkleuringDubbele_ID_naam2(row);
			}

			// alleen de geselecteerde rij kan worden aangepast, kolom ID_screen niet
			@Override
			public boolean isCellEditable(int row, int column)

			{
				// Only the currently selected row can be edited, and only when the cell has a
				// value. ID_screen (column 1) can never be edited.
				if (getValueAt(row, column) != null) {
					if (row == tabel.getSelectedRow()) {
						if (column == 1) {
							return false;
						} else {
							return true;
						}
					}
				}
				return false;

			}
		};

		// Nieuwe tabel aanmaken
		tabel = new JTable(model) {
			@Override
			public void tableChanged(TableModelEvent e) {
				// Both branches reapply the renderers, because a structure change rebuilds the
				// columns and drops the per-column editors and renderers.
				boolean structureChanged = (e.getFirstRow() == TableModelEvent.HEADER_ROW);
				super.tableChanged(e);
				if (structureChanged) {
					VoegRendererToeAanTabel();
				} else {
					VoegRendererToeAanTabel();
				}
			}
		};
		tabel.setFont(Settings.TABELFONT);
		tabel.setBackground(Settings.TABELACHTERGROND);

		tabel.setFillsViewportHeight(true);
		tabel.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		tabel.setDoubleBuffered(true);
		tabel.setRowHeight(24);

		int breedte = 0;
		for (int i = 0; i < kolomBreedtes.length; i++) {
			breedte = breedte + kolomBreedtes[i];
		}
		// Example: widths summing to 150 give a viewport 200 wide and 400 high.
		if (breedte < 200) {
			breedte = 200;
		}
		tabel.setPreferredScrollableViewportSize(new Dimension(breedte, 400));
		tabel.setFocusable(true);
		tabel.addKeyListener(this);

		// De tabelheader instellen
		JTableHeader tabelHeader = tabel.getTableHeader();
		tabelHeader.setFont(Settings.TABELFONT);
		tabelHeader.setBackground(Color.lightGray);
		tabelHeader.setReorderingAllowed(false);

		// Create the scroll pane and add the table to it.
		JScrollPane scrollPane = new JScrollPane(tabel);
		add(scrollPane, BorderLayout.CENTER);

		// Voeg knoppen toe
		JPanel onderpaneel = new JPanel(new BorderLayout());

		// Knoppen voor drukknoppen
		JButton knop_bijwerken = new JButton("update");
		knop_bijwerken.setFont(Settings.MENUFONT);
		knop_bijwerken.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {

				// onvolledige regels weghalen (sheet naam wordt getrimd)
				legeSchermNamenWeghalen();

				// regels met een dubbel ID_screen weghalen
				dubbeleHoofdSchermWeghalen();

				// regelnummers opnieuw vullen:
				int regelNummer;
				for (regelNummer = 0; regelNummer <= data.length - 1; regelNummer++) {
					data[regelNummer][2] = regelNummer;
				}

				// opslaan
				Program.hoofdSchermenLijst = data;
				Program.aanmakenSchermenLijstTotaal();

				// schermenOverzicht vernieuwen
				Program.tekenProgramma.schermenOverzicht_V2.maakNieuweTrees();
				// scherm afsluiten
				afsluitenVanDitScherm();

			}
		});

		JButton knop_alleRegelsVerwijderen = new JButton("delete complete list");
		knop_alleRegelsVerwijderen.setFont(Settings.MENUFONT);
		knop_alleRegelsVerwijderen.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				int ret = JOptionPane.showConfirmDialog(RuntimeScreens_ConfigTable.this, "Really delete complete list?", "Yes / No", JOptionPane.YES_NO_OPTION);
				if (ret == JOptionPane.YES_OPTION) {
					// This only clears the local copy; the program list changes only if "update"
					// follows.
					data = new Object[0][];
					model.fireTableDataChanged();
				}
			}
		});

		JButton knop_annuleren = new JButton("cancel");
		knop_annuleren.setFont(Settings.MENUFONT);
		knop_annuleren.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				afsluitenVanDitScherm();

			}
		});

		JButton knop_zoeken = new JButton("search");
		knop_zoeken.setFont(Settings.MENUFONT);
		knop_zoeken.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				setAlwaysOnTop(false);
				// The window is lowered from always-on-top so the search dialog can appear above
				// it.
				new RuntimeParametersTableSearch(RuntimeScreens_ConfigTable.this, kolomNamen);
			}
		});
		
		JButton knop_CheckSheet = new JButton("check sheet");
		knop_CheckSheet.setFont(Settings.MENUFONT);
		knop_CheckSheet.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				setAlwaysOnTop(false);
				controleOfSheetNaamVoorkomt();
			}
		});

		JButton knop_invoegenRegel = new JButton("insert");
		knop_invoegenRegel.setFont(Settings.MENUFONT);
		knop_invoegenRegel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				invoegenRegelInTabel();
			}
		});

		JButton knop_verwijderenRegel = new JButton("delete");
		knop_verwijderenRegel.setFont(Settings.MENUFONT);
		knop_verwijderenRegel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				weghalenRegelsInTabel(tabel.getSelectedRows());
			}
		});

		// The label is created late, but getValueAt uses it, so no model event may fire before
		// this line.
		aantalRijen = new JLabel();
		aantalRijen.setText(":\t - of " + data.length);

		// Knoppen plaatsen in paneel
		JPanel paneelDrukknoppenLinks = new JPanel(new BorderLayout());
		paneelDrukknoppenLinks.add(knop_bijwerken, BorderLayout.WEST);
		paneelDrukknoppenLinks.add(knop_alleRegelsVerwijderen, BorderLayout.CENTER);
		paneelDrukknoppenLinks.add(knop_zoeken, BorderLayout.EAST);
		onderpaneel.add(paneelDrukknoppenLinks, BorderLayout.WEST);

		// Paneel met 2 knoppen en aantal rijen
		JPanel paneelDrukknoppenMidden = new JPanel(new BorderLayout());
		paneelDrukknoppenMidden.add(knop_invoegenRegel, BorderLayout.WEST);
		paneelDrukknoppenMidden.add(aantalRijen, BorderLayout.CENTER);
		paneelDrukknoppenMidden.add(knop_verwijderenRegel, BorderLayout.EAST);

		JPanel paneelDrukknoppenRechts = new JPanel(new BorderLayout());
		paneelDrukknoppenRechts.add(knop_CheckSheet, BorderLayout.WEST);
		paneelDrukknoppenRechts.add(knop_annuleren, BorderLayout.EAST);

		onderpaneel.add(paneelDrukknoppenRechts, BorderLayout.EAST);
		onderpaneel.add(paneelDrukknoppenMidden, BorderLayout.CENTER);

		// Paneel met knoppen toevoegen onder in het frame
		this.add(onderpaneel, BorderLayout.SOUTH);

		// De tabel toevoegen aan het frame
		add(scrollPane);

		// controle dubbele IDs en verkleuring
		initiele_controle_dubbele_ID();

		// Markers changed by the initial check need a repaint.
		model.fireTableDataChanged();

		// JFrame weergeven
		this.setMinimumSize(new Dimension(200, 250));

		// locatieformulier instellen
		if (locatieFrame == null) {
			setLocation(Program.tekenProgramma.getLocation());
		} else {
			setLocation(locatieFrame);
		}

		// afmetingen instellen
		this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		this.setIconImage(SettingsLookAndFeel.icon);
		this.setVisible(true);
		this.setAlwaysOnTop(true); 
		this.pack();

		// The position is read right after pack, so an unplaced frame still records a location.
		Program.tabelTekeningenLijst_positie = this.getLocation();
	}

	/**
	 * Sets the width, the multi-type editor and the renderer for every column; the renderer
	 * colours each cell by the marker in column 7.
	 */
	private void VoegRendererToeAanTabel() {

		// Alle kolommen een instelling en Renderer toekennen
		int kolom;
		if (tabel == null)
			return;
		if (tabel.getColumnModel() == null)
			return;
		if (kolomNamen == null)
			return;

		for (kolom = 0; kolom < kolomNamen.length; kolom++) {
			// This check is always true; getColumn throws if the table has fewer columns than
			// kolomNamen.
			if (tabel.getColumnCount() >= 0) {

				if (tabel.getColumnModel().getColumn(kolom) != null) {

					tabel.getColumnModel().getColumn(kolom).setPreferredWidth(kolomBreedtes[kolom]);

					// Een cel waarvan de waarde veranderd kan worden
					tabel.getColumn(kolomNamen[kolom]).setCellEditor(new TableCellMultiEditor());

					// celrenderer, kleur op basis van kolom 7
					tabel.getColumn(kolomNamen[kolom]).setCellRenderer(new RuntimeScreens_ConfigTableRenderer(7));
				}
			}
		}
	}

	// Kolombreedtes ophalen
	private void ophalenKolommenBreedte(boolean pauseLayout) {
		TableColumnModel tableColumnModel = tabel.getColumnModel();
		int kolommen = tableColumnModel.getColumnCount();
		kolomBreedtes = new int[kolommen];
		for (int i = 0; i < kolommen; i++) {
			kolomBreedtes[i] = tableColumnModel.getColumn(i).getWidth();
		}

		// Tabel layout herstarten
		if (pauseLayout) {
			model.fireTableStructureChanged();
		}
	}

	// Regel invoegen met knoppen of key insert
	private void invoegenRegelInTabel() {
		// Example: 5 rows become 6, and the new placeholder row sits last.
		Object[][] nieuweData = new Object[data.length + 1][];
		System.arraycopy(data, 0, nieuweData, 0, data.length);
		// kolommen toevoegen
		nieuweData[data.length] = new Object[] { "-", "-", 0, 0, "-", 0, "-", 0 };
		data = nieuweData;

		ophalenKolommenBreedte(true);
	}

	// Regel verwijderen met knoppen of key delete
	private void weghalenRegelsInTabel(int[] regelNummers) {
		int x;
		for (x = 0; x < regelNummers.length; x++) {
			int regelNummer = regelNummers[x];
			data[regelNummer] = null;
		}

		Object[][] nieuwObject = new Object[data.length - regelNummers.length][];
		int i = 0;
		for (x = 0; x < data.length; x++) {
			if (data[x] != null) {
				nieuwObject[i] = data[x];
				i = i + 1;
			}
		}
		data = nieuwObject;

		ophalenKolommenBreedte(true);
	}

	// Dit scherm afsluiten en niet bewaren
	private void afsluitenVanDitScherm() {
		// The local data is dropped and nothing is saved to Program.
		data = null; // Informatie verwijderen
		Program.tabelTekeningenLijst_positie = this.getLocation();
		removeAll();
		dispose();
	}

	// ===============================================
	// Controleren of dit ID al bestaat
	// ===============================================
	private Object[] controleDubbele_ID_naam(Object[] rowData, int regel, int kolom) {

		// rowData nieuw aanmaken
		Object[] row = rowData.clone(); 

		// ID_scherm krijgt alleen HOOFDLETTERS
		if (kolom == 0) {
			// A new screen name also becomes its ID_screen in upper case.
			row[1] = row[0].toString().toUpperCase();

			// controleren of sheet bestaat onder Tekeningenlijst
			if (row[4].toString().equals("-")) {           //sheet kolom is niet gevuld
				if (Program.tekeningenLijstNamen_zoekBoom.get(row[0].toString().toUpperCase()) != null) {  // ID komt voor in tekeningenlijst
					row[4] = row[0].toString().toUpperCase();   // sheetnaam krijgt ID-naam
				}
			}
		}

		String ID_screen = row[1].toString().toUpperCase(); // kolom ID naam  (is ID_screen/ID_code/ID_param)
		int offset; //Index/offsetscreen
		// A non-Integer offset counts as 0 in the match below.
		if (row[3].getClass() == Integer.class) {
			offset = (Integer) row[3];
		} else {
			offset = 0;
		}

		// ID_scherm moet waarde bevatten
		if (row[0].toString().equals("-") || row[0].toString().isEmpty()) {
			return row;
		}

		// row voor row nagaan of al ID bestaat
		for (int n = 0; n < data.length; n++) {
			if (n == regel)
				continue;
			Object[] rowdata_n = data[n];
			if (rowdata_n == null || rowdata_n.length < 7)
				continue;

			if (ID_screen.equals(rowdata_n[1].toString())) {

				// offset ophalen
				int offset_n;
				if (rowdata_n[3].getClass() == Integer.class) {
					offset_n = (Integer) rowdata_n[3];
				} else {
					offset_n = 0;
				}

				// Als OffsetNummers gelijk zijn, dan sheetnaam, S-level en alt-titel overnemen
				if (offset == offset_n) {
					row[4] = rowdata_n[4].toString(); // sheetname
					row[5] = rowdata_n[5]; // S-level
					row[6] = rowdata_n[6].toString(); // alt-titel
				}
			}
		}
		return row;
	}

	/**
	 * Runs the match for each row with kolom 1, so names are not copied into IDs; rows only pick
	 * up the sheet, S-level and title of same-ID rows.
	 */
	private void initiele_controle_dubbele_ID() {

		for (int n = 0; n < data.length; n++) {

			Object[] rowdata_n = data[n];
			if (rowdata_n != null) {
				// Controle en coloring
				rowdata_n = controleDubbele_ID_naam(rowdata_n, n, 1);
			}

			// Opslaan
			data[n] = rowdata_n;
		}
	}

	
	/**
	 * Colours the markers again as at the start (duplicates red, #PSX# rows grey), then marks rows
	 * whose sheet name is not in the drawing list red (2). Offsets stay as they are.
	 */
	private void controleOfSheetNaamVoorkomt() {
		
		// kleur obv [7] resetten en dubbele ID's opnieuw verkleuren
		verkleuringDubbele_ID_naam();
	
		// kolom 4 Sheetnaam van data-array hoofdschermen
		for (int n = 0; n < data.length; n++) {

			Object[] rowdata_n = data[n]; 
			
			// Controle sheetnaam
			String sheetnaam = rowdata_n[4].toString();
			// The cast assumes the lookup stores Integer values.
			Integer sheetNummer = (Integer) Program.tekeningenLijstNamen_zoekBoom.get(sheetnaam);
			
			// wel gevonden?
			if (sheetNummer == null && !sheetnaam.equals("#PSX#")) {
				data[n][7] = 2; // kleur = rood
			}	
		}
		model.fireTableDataChanged();		
	}
	

	/**
	 * Marks the second and later rows with the same ID red (2); the first one stays 0. IDs
	 * containing #PSX# turn grey (10) and get that sheet name. Rows with ID "-" are never marked.
	 */
	private void verkleuringDubbele_ID_naam() {

		// rowData[7] = 0 (default)
		for (Object[] rowData : data) {
			if (rowData != null && rowData.length >= 8) {
				rowData[7] = 0;
			}
		}

		// regel verkleuren als ID meerdere keren voorkomt
		int dataLength = data.length;

		// rowData nieuw aanmaken
		Object[] row = null; 
		
		for (int n = 0; n < dataLength; n++) {
			int marker = -1;
			
			row = data[n];
				
			if (row != null && row.length >= 8 && row[7] != null) {
				marker = (Integer) row[7];
			}
				
			if (marker == 0) {

				String ID_screen = row[1].toString(); // kolom ID naam // is ID_screen/ID_code/ID_param

					// ID moet gevuld zijn
					if (!ID_screen.equals("-")) {
						
						// regel verkleuren indien het IDnaam #PSX# bevat
						if (ID_screen.contains("#PSX#")) {
							row[4] = "#PSX#"; // sheet krijgt #PSX#
							row[7] = 10; // kleur = grijs
						} else {
							for (int m = n + 1; m < dataLength; m++) {
								if (data[m] != null) {
									Object[] rowdata_m = data[m];
									// A row with a null marker throws here, while the outer loop
									// skips such rows.
									if ((Integer) rowdata_m[7] == 0) {
										String ID_scherm_m = rowdata_m[1].toString();
										if (ID_screen.equals(ID_scherm_m)) {
											rowdata_m[7] = 2; // meerdere dezelfde ID_screen kleur = rood
										}
									}
								}
							}
						}
					}
				
			}
		}
	}

	/**
	 * Recolours one row against all others: red when any other row has the same ID, otherwise
	 * default.
	 */
	private void verkleuringDubbele_ID_naam2(int n) {

		Object[] rowdata_n = data[n];
		String ID_screen_n = rowdata_n[1].toString();

		rowdata_n[7] = 0; // kleur = default
		
		boolean gevonden = false;
		for (int m = 0; m < data.length; m++) {
			if (m == n)
				continue;
			
			Object[] rowdata_m = data[m];
			if (rowdata_m != null && rowdata_m.length >= 8) {
				String ID_screen_m = rowdata_m[1].toString();
				
				// meerdere dezelfde ID_screen kleur = rood
				if (ID_screen_n.equals(ID_screen_m)) {
					rowdata_n[7] = 2;
					gevonden = true;
					break;
				} 
			} 
		}
		
		if (!gevonden) {
			rowdata_n[7] = 0; // kleur = default
		}
	}
	
	// HOOFDSCHERMEN
	private void dubbeleHoofdSchermWeghalen() {

		// nieuwe schermenLijst
		Object[][] nieuwObject = new Object[data.length][];
		int i = 0;
		for (Object[] rowdata : data) {
			int value = 0;
			// A non-Integer marker counts as 0, so the row is kept.
			if (rowdata[7] instanceof Integer) 
				value = (int) rowdata[7];

			// volgorde nummers 0 = default kleur, 2= huidige ID_screen bestaat al, 10 = #PSX# grijs
			if (value == 0 || value == 10) { // HOOFDSCHERMNUMMERS: 0 = default kleur
				// rij toevoegen
				nieuwObject[i] = rowdata;
				i++;
			}
		}

		// lijst inkorten tot de overgenomen regels
		data = new Object[i][];
		System.arraycopy(nieuwObject, 0, data, 0, i);
	}

	private void legeSchermNamenWeghalen() {
		// regels weghalen waarvan schermnaam, ID_screen of sheetnaam leeg of "-" is
		// nieuwe schermenLijst
		Object[][] nieuwObject = new Object[data.length][];
		int i = 0;
		for (Object[] rowdata : data) {

			// rij overnemen of ongeldig verklaren
			if (rowdata != null && rowdata.length >= 5) {
				// Trimmed before the check, so a sheet name of only spaces counts as empty.
				rowdata[4] = rowdata[4].toString().trim(); // verwijdert alle spaties aan het begin en einde van de
															// string
				if (!rowdata[0].toString().equals("-") && !rowdata[0].toString().isEmpty()) { // schermnaam
					if (!rowdata[1].toString().equals("-") && !rowdata[1].toString().isEmpty()) { // kolom ID_screen moet gevuld zijn
						if (!rowdata[4].toString().equals("-") && !rowdata[4].toString().isEmpty()) { // kolom 4 moet gevuld zijn
							// rij toevoegen
							nieuwObject[i] = rowdata;
							i++;
						}
					}
				}
			}
		}

		// lijst inkorten tot de overgenomen regels
		data = new Object[i][];
		System.arraycopy(nieuwObject, 0, data, 0, i);
	}

	// ===================================================

	// Voor dit frame een regel selecteren zonder knoppen bediening

	// kolom: kolomnaam van waar naar te zoeken
	// zoektekst: string waar naar te zoeken
	// rijnummer: vanaf welke regel moet gezocht worden
	// zoekType: 1=begint met zoektekst, 2=zoektekst komt voor in de cel, 3=eindigt op zoektekst, 4=volledig gelijke
	// tekst
	public int selecteerRegel(String kolom, String zoekTekst, int rijnummer, int zoekType) {

		// lege lijst: niets te zoeken
		if (data.length == 0) {
			return rijnummer;
		}

		// Zoeken vanaf volgend rijnummer
		int rijteZoeken = rijnummer + 1;
		// Example: with 10 rows and rijnummer 9, the search wraps to 0 and is then raised to 1.
		// Row 0 is never searched.
		rijteZoeken = rijteZoeken % data.length;
		rijteZoeken = Math.max(rijteZoeken, 1);

		// kolom zoeken op basis van tekst
		kolom = kolom.toUpperCase();
		zoekTekst = zoekTekst.toUpperCase();

		// Naam kolom veranderen in kolom nummer
		int kolomnummer = -1;
		int x;
		for (x = 0; x < kolomNamen.length; x++) {
			if (kolomNamen[x].toUpperCase().equals(kolom)) {
				kolomnummer = x;
				break;
			}
		}

		// kolom zoeken op basis van tekst, vanaf que rijteZoeken
		boolean zoektekstGevonden;
		String cel;
		for (x = rijteZoeken; x < data.length; x++) {
			zoektekstGevonden = false;

			// Inhoud cel ophalen en tekst vergelijken
			cel = data[x][kolomnummer].toString();
			cel = cel.toUpperCase();
			switch (zoekType) {
			case 1:
				// Linker tekst controleren
				if (cel.startsWith(zoekTekst)) {
					zoektekstGevonden = true;
				}
				break;

			case 2:
				// in cel
				if (cel.contains(zoekTekst)) {
					zoektekstGevonden = true;
				}
				break;

			case 3:
				// Rechter tekst
				if (cel.endsWith(zoekTekst)) {
					zoektekstGevonden = true;
				}
				break;

			case 4:
				// Volledig gelijk
				if (cel.equals(zoekTekst)) {
					zoektekstGevonden = true;
				}
				break;

			default:
				if (cel.equals(zoekTekst)) {
					zoektekstGevonden = true;
				}
				break;
			}

			// Tekst van de zoek controleren
			if (zoektekstGevonden) {
				// Search runs in model order and converts the row to the view only for selection.
				int ux = tabel.convertRowIndexToView(x); // rij nummer geselecteerde rij
				tabel.scrollRectToVisible(tabel.getCellRect(ux, 0, true)); // Tabel scrollen naar rijnummer
				tabel.setRowSelectionInterval(ux, ux); // De gezochte zoekopdracht selecteren
				return x;
			}
		}

		// zoektekst niet gevonden
		return rijnummer;
	}

	@Override
	public void keyTyped(KeyEvent pijlKey) {
	}

	@Override
	public void keyPressed(KeyEvent pijlKey) {
		if (pijlKey.getKeyCode() == KeyEvent.VK_INSERT) {
			invoegenRegelInTabel();
		} else if (pijlKey.getKeyCode() == KeyEvent.VK_DELETE) {
			weghalenRegelsInTabel(tabel.getSelectedRows());
		} else if (pijlKey.getKeyCode() == KeyEvent.VK_F10) { // renummeren
			int startNr = 1;
			int rijnummer;
			for (rijnummer = 0; rijnummer < data.length; rijnummer++) {
				data[rijnummer][2] = rijnummer + startNr;
			}
			model.fireTableDataChanged();
		}
	}

	@Override
	public void keyReleased(KeyEvent pijlKey) {
	}
}
