/*
 * Shows a grid of strings in an editable JTable in its own frame, backed by a ttDbfTabelModel that
 * takes the first input row as column names. One constructor reads a tab-separated file and the
 * other takes an array plus a row and column of a DatabaseTable model to write back to. Both end
 * in algemeneConstructorDeel, which sizes the columns and the frame from the parent window. Key
 * presses change the model arrays directly: Insert appends a row, Delete removes the selected
 * rows, and Ctrl+C and Ctrl+V copy one cell into the selected cells. Closing an array-loaded frame
 * joins header and rows again and stores them in the target cell.
 */
package beldarix;

import database.DatabaseTable;

import general.SettingsLookAndFeel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;

import program.MainFrame;

public class ttDbfTabel extends JFrame implements KeyListener, WindowListener
{

	public DatabaseTable hoofdClass = null;
	public JFrame hoofdClass2 = null; // gegeven indien class vanuit MainFrame komt
	public ttDbfTabelModel tabelModel;

	private JTable tabel;
	private final Font TABELFONT = new Font("SansSerif", Font.PLAIN, 11);

	private String celInhoud = null; // tijdelijke onthouding van gekopieerde celinhoud
	private int Regel_hoofdClass = -1; // regel in hoofdClass.model waarnaar teruggeschreven wordt
	private int Kolom_hoofdClass = -1; // kolom in hoofdClass.model waarnaar teruggeschreven wordt
	private boolean PsxCad_DATABase_data = false; // true indien array-constructor gebruikt --> zie windowClosing
	private int lengteData = -1; // aantal regels in de te laden array

	//constructor LaadFile
	public ttDbfTabel(MainFrame hoofdClass2, String Bestand, boolean visible)
	{
		this.hoofdClass2 = hoofdClass2;
		// The file's first line becomes the column names inside the model. lengteData stays -1
		// here, so the height computed later falls back to the 200 pixel minimum.
		tabelModel = new ttDbfTabelModel(leesTTF_DBFFileToMem(Bestand));
		setTitle("Tabbed text DBF");
		setIconImage(SettingsLookAndFeel.icon);
		algemeneConstructorDeel(visible);
	}

	//constructor LaadArray
	public ttDbfTabel(DatabaseTable hoofdClass, String[][] modelData, boolean visible, int Regel, int Kolom)
	{
		this.hoofdClass = hoofdClass;
		tabelModel = new ttDbfTabelModel(modelData);
		setTitle("Content Text Array");
		// This count includes the header row, since modelData still holds it. It is set before
		// algemeneConstructorDeel because the window height is derived from it.
		lengteData=modelData.length;
		algemeneConstructorDeel(visible);
		
		// These are set after the shared setup because only windowClosing reads them.
		PsxCad_DATABase_data = true;
		Regel_hoofdClass = Regel;
		Kolom_hoofdClass = Kolom;
		

	}

	/**
	 * Needs hoofdClass or hoofdClass2 set beforehand, because it picks column widths by which
	 * parent is present and takes that parent's size and location.
	 */
	private void algemeneConstructorDeel(boolean visible)
	{
		tabel = new JTable(tabelModel);
		tabel.setFont(TABELFONT);
		tabel.setBackground(Color.white);
		tabel.setFillsViewportHeight(true);
		tabel.setRowSelectionAllowed(true);
		tabel.setAutoCreateRowSorter(false);
		// With automatic column creation off, the fireTableStructureChanged call after inserting a
		// row keeps the existing columns and the widths set below.
		tabel.setAutoCreateColumnsFromModel(false);
		tabel.setDoubleBuffered(true);
		tabel.setRowHeight(24);
		tabel.addKeyListener(this);
		// Column selection is enabled so that a single cell can be selected for copying, or a
		// block of cells for pasting.
		tabel.getColumnModel().setColumnSelectionAllowed(true);
		tabel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		int kolommen = tabel.getColumnCount();

		// The width starts from a 10 pixel margin and adds a fixed width for each present column.
		// With 12 columns and a DatabaseTable parent that gives 10+150+130+50+100+5x50+20+20+130 =
		// 860 pixels, which is then capped at the parent's width less 40.
		int Breedte= 10;
		if (kolommen >= 1) { tabel.getColumnModel().getColumn(0).setPreferredWidth(150);Breedte = Breedte + 150;}
		if (kolommen >= 2) { tabel.getColumnModel().getColumn(1).setPreferredWidth(130);Breedte = Breedte + 130;}
		if (kolommen >= 3) { tabel.getColumnModel().getColumn(2).setPreferredWidth(50);Breedte = Breedte + 50;}
		if (kolommen >= 4) { tabel.getColumnModel().getColumn(3).setPreferredWidth(100);Breedte = Breedte + 100;}
		
		if (hoofdClass != null)
		{
			if (kolommen >= 5) { tabel.getColumnModel().getColumn(4).setPreferredWidth(50);Breedte = Breedte + 50;}
			if (kolommen >= 6) { tabel.getColumnModel().getColumn(5).setPreferredWidth(50);Breedte = Breedte + 50;}
			if (kolommen >= 7) { tabel.getColumnModel().getColumn(6).setPreferredWidth(50);Breedte = Breedte + 50;}
			if (kolommen >= 8) { tabel.getColumnModel().getColumn(7).setPreferredWidth(50);Breedte = Breedte + 50;}
			if (kolommen >= 9) { tabel.getColumnModel().getColumn(8).setPreferredWidth(50);Breedte = Breedte + 50;}
		}
		else
		{
			if (kolommen >= 5) { tabel.getColumnModel().getColumn(4).setPreferredWidth(100);Breedte = Breedte + 100;}
			if (kolommen >= 6) { tabel.getColumnModel().getColumn(5).setPreferredWidth(20);Breedte = Breedte + 20;}
			if (kolommen >= 7) { tabel.getColumnModel().getColumn(6).setPreferredWidth(20);Breedte = Breedte + 20;}
			if (kolommen >= 8) { tabel.getColumnModel().getColumn(7).setPreferredWidth(20);Breedte = Breedte + 20;}
			if (kolommen >= 9) { tabel.getColumnModel().getColumn(8).setPreferredWidth(20);Breedte = Breedte + 20;}
		}
		if (kolommen >= 10) { tabel.getColumnModel().getColumn(9).setPreferredWidth(20);Breedte = Breedte + 20;}
		if (kolommen >= 11) { tabel.getColumnModel().getColumn(10).setPreferredWidth(20);Breedte = Breedte + 20;}
		if (kolommen >= 12) { tabel.getColumnModel().getColumn(11).setPreferredWidth(130);Breedte = Breedte + 130;}
		

		Dimension venster = (hoofdClass != null) ? hoofdClass.getSize() : hoofdClass2.getSize();
		Breedte=Math.min(Breedte,venster.width-40);
		// The height is 14 pixels per array row, capped at the parent's height less 200 and raised
		// to at least 200. For example, 30 rows give 420, but a parent 500 pixels high caps it at
		// 300.
		int Hoogte = Math.min(lengteData*14, venster.height-200);
		venster.setSize(Breedte,Math.max(200,Hoogte));
		tabel.setPreferredScrollableViewportSize(venster.getSize());

		addWindowListener(this);

		JTableHeader header = tabel.getTableHeader();
		header.setFont(TABELFONT);
		header.setReorderingAllowed(false);

		JScrollPane scrollPane = new JScrollPane(tabel);
		setLayout(new BorderLayout());
		// tabel toevoegen aan frame
		this.add(scrollPane, BorderLayout.CENTER);

		setLocation((hoofdClass != null) ? hoofdClass.getLocation() : hoofdClass2.getLocation());
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setSize(venster);
		setVisible(visible);
	}

	// LEZEN VAN DE TAB-GESCHEIDEN FILE NAAR HET GEHEUGEN.
	private String[][] leesTTF_DBFFileToMem(String DhsDbfTabelBestand)
	{

		java.io.BufferedReader bronBestand = null;
		String regelBS = null;
		List<String> tabelRegels = null;
		String[] tabelSplitsRegels = null;
		String[][] Tabel = new String[0][0];
		int AantalKolommen = 0;
		int AantalRegels = 0;

		try
		{

			tabelRegels = new LinkedList<String>();
			// All lines are read into a list first because the row count must be known before the
			// array is allocated.
			bronBestand = new java.io.BufferedReader(new java.io.FileReader(DhsDbfTabelBestand));
			while ((regelBS = bronBestand.readLine()) != null)
			{
				tabelRegels.add(regelBS);
			}
			bronBestand.close();
			// aantal kolommen wordt bepaald door de eerste regel

			if (tabelRegels.isEmpty())
			{
				// An empty file yields one row of zero fields, which the model turns into zero
				// column names and zero rows.
				return new String[1][0];
			}
			// String.split drops trailing empty fields, so a first line ending in tabs gives fewer
			// columns than it has tabs.
			tabelSplitsRegels = tabelRegels.get(0).split("\t");
			AantalKolommen = tabelSplitsRegels.length;
			AantalRegels = tabelRegels.size();

			Tabel = new String[AantalRegels][AantalKolommen];

			// Regels met minder kolommen dan de eerste regel worden aangevuld met "0"
			for (int i = 0; i < Tabel.length; i++)
			{
				int j = AantalKolommen;
				int k;
				tabelSplitsRegels = (String[]) (tabelRegels.get(i).split("\t"));
				if (j == tabelSplitsRegels.length)
				{
					// Rows with more fields than the first row are cut short by the
					// arraycopy below.
					Tabel[i] = tabelSplitsRegels;
				}
				else
				{
					// Copies at most the header's width of fields, and shorter rows are then
					// padded. Example: with 4 columns, a line of 2 fields becomes its 2 values
					// followed by "0" and "0".
					System.arraycopy(tabelSplitsRegels, 0, Tabel[i], 0, Math.min(tabelSplitsRegels.length, j));
					// nu het overblijvende aantal kolommen vullen
					for (k = 0; k < j - tabelSplitsRegels.length; k++)
					{
						Tabel[i][k + tabelSplitsRegels.length] = "0";
					}
				}

			}
		}
		catch (IOException theException)
		{
			// Every IOException source comes before the table is allocated, so after this message
			// the method returns the zero-length array.
			System.out.println("Fout opgetreden tijdens het lezen van de DHSfile = " + theException.toString());
		}
		return Tabel;
	}

	// Zoekt vanaf de regel na GEVONDENREGELNUMMER in kolom ZOEKNAAM naar ZOEKSTRING.
	// ZOEKSTRP: 1 = begint met, 2 = bevat, 3 = eindigt op, 4 en anders = gelijk aan
	public int selecteerRegel(String ZOEKNAAM, String ZOEKSTRING, int GEVONDENREGELNUMMER, int ZOEKSTRP)
	{

		int gevondenRegelNummer = GEVONDENREGELNUMMER;
		// Starts one row after the previous hit and wraps to the start via the modulo. Example:
		// with 10 rows and a previous hit of 9, (9+1)%10 is 0, so the search starts at row 0.
		int startZoeken = (gevondenRegelNummer+1) % tabelModel .modelData.length;
		boolean gevondenNaam = false;

		// Both the column name and the search text are upper-cased, so name lookup and matching
		// ignore case. The first column with a matching name is used.
		ZOEKNAAM = ZOEKNAAM.toUpperCase();
		ZOEKSTRING = ZOEKSTRING.toUpperCase();
		String nbCad_DATAbase_TABele_KOLomInhoud = "";
		int nbCad_DATAbase_TABele_KOLwaarde = -1;

		for (int j = 0; j < tabelModel.kolomNamen.length; j++)
		{
			if (tabelModel.kolomNamen[j].toUpperCase().equals(ZOEKNAAM))
			{
				gevondenNaam = true;
				nbCad_DATAbase_TABele_KOLwaarde = j;
				break;
			}
		}

		if (gevondenNaam)
		{
			// Rows before startZoeken are not scanned, so when nothing matches from there to the
			// end, the call returns GEVONDENREGELNUMMER unchanged.
			for (int i = startZoeken; i < tabelModel.modelData.length; i++)
			{
				if (tabelModel.modelData[i] != null)
				{

					if (tabelModel.modelData[i][nbCad_DATAbase_TABele_KOLwaarde] != null)
					{
						nbCad_DATAbase_TABele_KOLomInhoud = tabelModel.modelData[i][nbCad_DATAbase_TABele_KOLwaarde].toUpperCase();

						boolean gevondenNaam2 = false;

						switch (ZOEKSTRP)
						{
							case 1:
								if (nbCad_DATAbase_TABele_KOLomInhoud.startsWith(ZOEKSTRING))
								{gevondenNaam2 = true;}
								break;
							case 2:
								if (nbCad_DATAbase_TABele_KOLomInhoud.contains(ZOEKSTRING))
								{gevondenNaam2 = true;}
								break;
							case 3:
								if (nbCad_DATAbase_TABele_KOLomInhoud.endsWith(ZOEKSTRING))
								{gevondenNaam2 = true;}
								break;
							case 4:
								if (nbCad_DATAbase_TABele_KOLomInhoud.equals(ZOEKSTRING))
								{gevondenNaam2 = true;}
								break;
							default:
								if (nbCad_DATAbase_TABele_KOLomInhoud.equals(ZOEKSTRING))
								{gevondenNaam2 = true;}
								break;
						}

						if (gevondenNaam2)
						{
							gevondenRegelNummer = i;
							// Het volgende zorgt ervoor dat de geselecteerde naam op
							// scherm zichtbaar gemaakt wordt
							// Blijkbaar dienen we de tabel indexen naar view indexen te converteren
							int viewIndex = tabel.convertRowIndexToView(i);
							// Scrolls to the column 0 cell of the hit and makes that row the only
							// selected row.
							tabel.scrollRectToVisible(tabel.getCellRect(viewIndex, 0, true));
							// Hoofdvenster selectie
							tabel.setRowSelectionInterval(viewIndex, viewIndex);
							return (gevondenRegelNummer);
						}
					}
				}
			}

		}

		// Reached when no column has that name or no scanned row matches; the caller's number
		// comes back unchanged.
		return (GEVONDENREGELNUMMER);
	}

	// Voegt achteraan een nieuwe regel toe, gevuld met "-"
	private void invoegenRegelInTabel()
	{
		int hulptabelModellengte = tabelModel.modelData.length;
		// Only the outer array is copied. Existing rows are kept by reference, and the new row
		// goes at the end whatever is selected.
		String[][] hulpDHSTabel = new String[hulptabelModellengte + 1][];

		System.arraycopy(tabelModel.modelData, 0, hulpDHSTabel, 0, hulptabelModellengte);
		// The new row gets one cell per column name.
		String[] ToeTeVoegenBeginRegel = new String[tabelModel.kolomNamen.length];
		for (int j = 0; j < ToeTeVoegenBeginRegel.length; j++)
		{
			ToeTeVoegenBeginRegel[j] = "-";
		}
		hulpDHSTabel[hulptabelModellengte] = ToeTeVoegenBeginRegel;
		tabelModel.modelData = hulpDHSTabel;
		tabelModel.fireTableStructureChanged();

	}

	/**
	 * Expects distinct model indices of non-null rows, since the new array is sized as the old
	 * length minus the index count. Example: 5 rows with indices {1, 3} leave rows 0, 2 and 4 in a
	 * 3-row array.
	 */
	private void weghalenRegelsInTabel(int[] nAANTALregels) // modelindexen van de te verwijderen regels
	{
		for (int regel = 0; regel < nAANTALregels.length; regel++)
		{
			tabelModel.modelData[nAANTALregels[regel]] = null;
		}

		// alleen de niet-verwijderde regels overnemen
		String[][] hulpTabel = new String[tabelModel.modelData.length - nAANTALregels.length][];
		int teller = 0;
		for (int j = 0; j < tabelModel.modelData.length; j++)
		{
			String[] jRegel = tabelModel.modelData[j];
			if (jRegel != null)
			{
				hulpTabel[teller] = jRegel;
				teller++;
			}
		}
		tabelModel.modelData = hulpTabel;
		tabelModel.fireTableDataChanged();

	}

	private void kopieerCelInhoud()
	{
		int[] regelsGeselecteerd = tabel.getSelectedRows();
		int[] kolomGeselecteerd = tabel.getSelectedColumns();
		// Copies only when exactly one cell is selected; any other selection leaves the earlier
		// copied value in place.
		if (regelsGeselecteerd.length==1 && kolomGeselecteerd.length==1)
		{
			int modelRegel = tabel.convertRowIndexToModel(regelsGeselecteerd[0]);
			int modelKolom= tabel.convertColumnIndexToModel(kolomGeselecteerd[0]);
			celInhoud= tabelModel.modelData[modelRegel][modelKolom];
		}
	}

	private void pasteCelInhoud()
	{

		// Writes celInhoud into every selected cell, converting view indices to model indices for
		// each row and each column.
		int[] regelsGeselecteerd = tabel.getSelectedRows();
		int[] kolomGeselecteerd = tabel.getSelectedColumns();
		int proceed = 0;
		for (int k=0;k<regelsGeselecteerd.length; k++)
		{
			int modelRegel = tabel.convertRowIndexToModel(regelsGeselecteerd[k]);
			String[] modelRegelInhoud=tabelModel.modelData[modelRegel];
			for (int l=0;l<kolomGeselecteerd.length; l++)
			{
				int kolom=kolomGeselecteerd[l];
				int modelKolom= tabel.convertColumnIndexToModel(kolom);
				// A row shorter than the selected column is replaced by a longer copy: new
				// positions get "" and the old values are copied over. Example: a 4-field row and
				// model column 6 give a 7-field row whose fields 4 to 6 are empty before the
				// paste.
				if (modelKolom >= modelRegelInhoud.length)
				{
					String[] modelRegelInhoudHulp=new String[modelKolom+1];
					for (int t=0;t<modelRegelInhoudHulp.length; t++)
					{
						modelRegelInhoudHulp[t]="";
					}
					System.arraycopy(modelRegelInhoud, 0, modelRegelInhoudHulp, 0, modelRegelInhoud.length);
					modelRegelInhoud=modelRegelInhoudHulp;
					
				}

				if (modelKolom < modelRegelInhoud.length)
				{
					// Cells that hold null are left alone, and nothing is written before a value
					// has been copied.
					if (modelRegelInhoud[modelKolom]!=null)
					{
						if ( celInhoud!=null)
						{
							proceed=1;
							modelRegelInhoud[modelKolom]=celInhoud;
						}
					}
				}
			}
			// The row is stored back because widening replaced it with a new array.
			tabelModel.modelData[modelRegel]=modelRegelInhoud;
		}

		// The table is refreshed only when at least one cell was written.
		if (proceed == 1)
		{
			tabelModel.fireTableDataChanged();
		}
	}

	// KeyListener methoden
			@Override
		public void keyTyped(KeyEvent e)
	{
	}

			@Override
		public void keyPressed(KeyEvent e)
	{

		// Keys act on the model right away. Insert needs no selection, and Delete acts on the
		// selected rows.
		if (e.getKeyCode() == KeyEvent.VK_INSERT)
		{
			invoegenRegelInTabel();
		}
		else if (e.getKeyCode() == KeyEvent.VK_DELETE)
		{
			int[] regelNummer = tabel.getSelectedRows();
			int[] nAANTALregels = new int[regelNummer.length];

			// nu effectief weghalen
			for (int i = 0; i < nAANTALregels.length; i++)
			{
				// View indices are turned into model indices before deleting, because the model
				// arrays are indexed by model row.
				nAANTALregels[i] = tabel.convertRowIndexToModel(regelNummer[i]);
			}
			weghalenRegelsInTabel(nAANTALregels);
		}
		else if (e.getKeyCode() == KeyEvent.VK_C)
		{
			if (e.isControlDown())
			{
				kopieerCelInhoud();
			}
		}
		else if (e.getKeyCode() == KeyEvent.VK_V)
		{
			if (e.isControlDown())
			{
				pasteCelInhoud();
			}
		}

	}

			@Override
		public void keyReleased(KeyEvent e)
	{
	}

	// WindowListener methoden
			@Override
		public void windowOpened(WindowEvent e)
	{
	}

			@Override
		public void windowClosing(WindowEvent e)
	{
		// Only the array constructor sets this flag, so frames opened from a file write nothing
		// back.
		if (PsxCad_DATABase_data)
		{
			String[][] Regel=tabelModel.modelData;
			
			// kolomnamen weer vooraan zetten en terugschrijven naar de hoofdtabel
			String[][] DBF = new String[Regel.length + 1][];
			// The column names go in front again, matching the header-first layout the array
			// constructor received. The rows are shared, not copied.
			DBF[0] = tabelModel.kolomNamen;
			System.arraycopy(Regel, 0, DBF, 1, Regel.length);
	
			if (hoofdClass != null)
			{
				if (hoofdClass.model !=null)
				{
					// The joined array is stored in the DatabaseTable model at the row and column
					// passed to the constructor. With no DatabaseTable or no model, the edits are
					// dropped when the frame closes.
					hoofdClass.model.setValueAt(DBF,Regel_hoofdClass,Kolom_hoofdClass);
				}
			}
		}
		
	}

			@Override
		public void windowClosed(WindowEvent e)
	{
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

}
