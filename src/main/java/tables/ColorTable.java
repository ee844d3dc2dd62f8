/*
 * Provides a window for editing the program's list of named colours and writing the result back
 * into shared program state. The constructor copies the incoming rows into `data`, removes
 * duplicate names and sorts them, then wraps `data` in a table model whose `setValueAt` records
 * every name change. The Insert and Delete keys add and remove rows. The update button publishes
 * `data` to `Program.kleurTabel` and rewrites renamed `#name` references in the sheet symbol list,
 * the three drawing lists and the symbol library. The clean button also rebuilds the table from
 * only those names that those structures actually use; both buttons then raise
 * `Program.sheetSymbolenLijstVeranderd` and close the window.
 */
package tables;

import general.Settings;
import general.SettingsLookAndFeel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;

import program.Program;

import brasano.CalcLib;

import velnerix.RuntimeScreens_ConfigTableRenderer;

/**
 * dit is de tabel voor het bewerken van de kleur-tabel <BR><BR>
 * 
 * This is the table to edit the color table
 */
public class ColorTable extends JFrame implements KeyListener
{
	/**
	 * Backing rows for the table model; the model reads and writes this field directly, and
	 * several methods replace it wholesale. Each row is {name, Color, 0} after the constructor,
	 * and {name, Color} after the clean button rebuilds it.
	 */
	private Object data [][];
	/**
	 * Header titles; they double as column identifiers for `tabel.getColumn` in
	 * `VoegRendererToeAanTabel`, so renaming one here changes the lookup key as well.
	 */
	private String kolomNamen[] = {
		"color name" ,
		"color"	  };
	
	/**
	 * Preferred pixel widths, indexed like `kolomNamen`; the two arrays must stay the same length
	 * because `VoegRendererToeAanTabel` indexes both with one counter.
	 */
	private int kolomBreedtes[] = {200 ,100};
	
	
    /**
     * Public model whose overrides read `data` instead of the storage inherited from
     * `DefaultTableModel`, so every change to `data` must be followed by a fire call to reach the
     * view.
     */
    public DefaultTableModel model;
    private JTable tabel = null;
    /**
     * Intermediate three-column copy of the constructor argument; its row arrays become the rows
     * of `data`.
     */
    private Object lijstVanKleuren[][];
    
    /**
     * dit is een lijst van veranderde kleurnamen
     * <BR>
     * this is a list of changed color names
     */
    List<String[]>kleurNaamVeranderingen = new LinkedList<>();

   
    
    
    /**
     * constructor voor de klasse: Maak een tabel-venster aan voor het bewerken van de lijst met kleuren
     * <BR><BR>
     * This is a table view to edit the list of colors
     * @param GON_lijstVanKleuren : dit is de lijst van kleuren, meestal is deze ingelezen vanuit het startbestand
     * <BR>
     * This is the list of colors, typically this is read from the startup file
     * @param positie : een keuze van de positie van het venster, hetzelfde als het moeder-scherm
     * <BR>
     * A choice of position of this window, the same as the program window
     */
    public ColorTable (Object GON_lijstVanKleuren[][] , Point positie)
    {
    	//lege kolom toevoegen :
    	
    	if(GON_lijstVanKleuren != null)
    	{
	    	// A third column holding 0 is added to every row; the model reports only two columns,
	    	// so that value is never shown or edited.
	    	lijstVanKleuren = new Object[GON_lijstVanKleuren.length][3];	
	    	for(int i = 0 ; i < lijstVanKleuren.length ; i++ )
	    	{
	    		lijstVanKleuren[i][0] = GON_lijstVanKleuren[i][0];
	    		// Integer colours are converted with `CalcLib.IntToJavaColor`, and Color values
	    		// are kept as they are; any other type leaves the colour cell null, which makes it
	    		// non-editable through `isCellEditable`.
	    		if (GON_lijstVanKleuren[i][1] instanceof Integer)
	    		{	lijstVanKleuren[i][1] = CalcLib.IntToJavaColor ((Integer)GON_lijstVanKleuren[i][1]);
	    		}
	    		else if (GON_lijstVanKleuren[i][1] instanceof Color)
	    		{	lijstVanKleuren[i][1] = (Color)(GON_lijstVanKleuren[i][1]);
	    		}
	    		lijstVanKleuren[i][2] = 0;
	    	}
	    	// Only the row references are copied, so `data` and `lijstVanKleuren` share the same
	    	// row arrays until a row is replaced.
	    	data = new Object[lijstVanKleuren.length][];
			System.arraycopy(lijstVanKleuren, 0, data , 0, lijstVanKleuren.length);
    	}
		else
		{	data = new Object[0][];
		}
    	 
    	// Must run before the model is built so the first display already has unique,
    	// alphabetically ordered names.
    	controle_dubbeleNamen_V2();
    	
        // The model's counts and values are computed from `data` and `kolomNamen` on every call,
        // so reassigning `data` elsewhere takes effect on the next fire event.
        model = new DefaultTableModel(data, kolomNamen){
            // Fixed at the two header entries even though rows carry three values.
            @Override public int getColumnCount ()
            {
               if(kolomNamen != null)
               {   return kolomNamen.length ;
               }
               else return 0;
            }
            @Override public int getRowCount ()
            {
                if(data != null)
                {    return data.length ;
                }
                else return 0;
            }
            @Override public String getColumnName (int kolom)
            {   if (kolomNamen[kolom] != null)
                return  kolomNamen [kolom] ;
                   else return null;
            }
            // Returns null for a row array that is null or shorter than the requested column,
            // instead of throwing.
            @Override public Object getValueAt (int rij , int kolom)
            {
            	if(data != null)
            	{	if(data[rij] != null)
            		{	if(data.length > 0 && (data[rij].length > kolom))
	            		{	return data [rij][kolom];
	            		}
	            		else return null;
	            	}
	            	else return null;
            	}
            	else return null;
            }
            // Builds a changed copy of the row and swaps it into `data`, so row arrays that other
            // references share are not altered in place.
            @Override public void setValueAt (Object waarde , int rij , int kolom)
			{
            	// Null or empty-text input is ignored, so clearing a cell in the editor keeps its
            	// old value.
            	if(waarde != null && waarde.toString().isEmpty() == false)
            	{
		    		// Shallow clone of the row; the cell objects themselves are still shared.
		    		Object rijData [] = (Object[]) data[rij].clone();
		    		if (waarde instanceof Color)
		    		{	rijData[kolom] = waarde;
		    		}
		    		else
		    		{	
		    			// The new value is converted to the type of the value it replaces. If the
		    			// old cell is of none of these types, for example null, nothing is stored
		    			// but the row is still replaced and the view is refreshed.
		    			if(rijData[kolom] instanceof Boolean)
		    			{	rijData[kolom] = waarde;
		    			}
		    			else if(rijData[kolom] instanceof Integer)
		    			{	rijData[kolom] = Integer.parseInt(waarde.toString()) ;	
		    			}
		    			else if(rijData[kolom] instanceof Double)
		    			{	rijData[kolom] = Double.parseDouble(waarde.toString()) ;	
		    			}
		    			else if(rijData[kolom] instanceof Float)
		    			{	rijData[kolom] = Float.parseFloat(waarde.toString()) ;	
		    			}
		    			else if(rijData[kolom] instanceof String)
		    			{	
		    				// Only the name column takes part in rename tracking; each entry of
		    				// `kleurNaamVeranderingen` is {original name, current name}.
		    				if(kolom == 0)
		    				{	boolean nieuweNaam = true;
		    					// If the name being replaced is already some entry's current name,
		    					// that entry is updated in place, so successive renames collapse
		    					// into one pair. Example: Red→Dark then Dark→Crimson leaves only
		    					// {Red, Crimson}.
		    					for(int i = 0 ; i < kleurNaamVeranderingen.size() ; i++)
		    					{   String naamVerandering[] = kleurNaamVeranderingen.get(i);
		    						if(naamVerandering[1].equals(rijData[kolom].toString()))
		    						{	naamVerandering[1] = waarde.toString();
		    							nieuweNaam = false;
		    							break;
		    						}
		    					}
		    					// No chain matched, so the name is renamed for the first time and
		    					// a new pair {old, new} is appended.
		    					if(nieuweNaam == true)
		    					{	kleurNaamVeranderingen.add(new String[] {rijData[kolom].toString(), waarde.toString()});
		    					}
		    				}	
		    				rijData[kolom] = waarde ;	
		    			} 
		    			
		    		}
		    		// Writing through `data[rij]` means the model row index must match the
		    		// position in `data`; the JTable converts sorted view rows to model rows
		    		// before calling this method.
		    		data[rij] = rijData;
		    		
		    		// A full data-changed event is needed because the model does not fire events
		    		// on its own when `data` is modified directly.
		    		model.fireTableDataChanged();
		        }
            }
            // A cell is editable exactly when it has a value, so colour cells left null by the
            // constructor stay read-only.
            @Override public boolean isCellEditable (int row , int col)        
            {        	
            	return getValueAt(row,col) != null;
            }            
        };
        
        // Subclassed JTable that re-installs renderers after structure changes and supplies a
        // colour editor for colour cells.
        tabel = new JTable(model){

			@Override	
		    public void tableChanged(TableModelEvent e) 
		    {    		
	    			// `fireTableStructureChanged` sends an event whose first row is `HEADER_ROW`.
	    			// With auto-create enabled, the JTable then rebuilds its columns and drops any
	    			// per-column renderers and editors, so they must be set again after the super
	    			// call has rebuilt them.
	    			boolean geheleTabel_veranderd = e.getFirstRow() == TableModelEvent.HEADER_ROW;
	              	super.tableChanged(e);
	              	
	              	if(geheleTabel_veranderd == true)
	              	{   VoegRendererToeAanTabel();
	              	}

			}	
			
			// Consulted by JTable whenever an edit starts; row and column are view indices, and
			// `tabel.getValueAt` takes view indices too.
			@Override
			public TableCellEditor getCellEditor(int row, int column) 
			{
					if(tabel.getColumnModel() != null)
					{ 		if(column == 1)	
							{	if((tabel.getValueAt(row, column) instanceof Color))
								{	//colorcheck
									// Colour cells get a fresh `TableCellColorEditor` opened at
									// the frame's current location; all other cells fall through
									// to the column editor installed by `VoegRendererToeAanTabel`.
									return new TableCellColorEditor(tabel,ColorTable.this.getLocation(),false);
								}
							}
					}	
				return super.getCellEditor(row, column);
			}			
        };
        
        tabel.setFont(Settings.TABELFONT);
        tabel.setBackground(Settings.TABELACHTERGROND);

        tabel.setFillsViewportHeight (true);
        // Auto-resize is disabled so the widths from `kolomBreedtes` are kept instead of being
        // stretched to fill the viewport.
        tabel.setAutoResizeMode (tabel.AUTO_RESIZE_OFF);
        // Because of the row sorter, view row numbers can differ from indices in `data`; code that
        // acts on selected rows must convert them, as `weghalenRegelsInTabel` does.
        tabel.setAutoCreateRowSorter (true);
        tabel.setAutoCreateColumnsFromModel (true);
        tabel.setDoubleBuffered (true);
        tabel.setRowHeight (24);
        // The viewport width is the sum of the column widths with a floor of 200; for the widths
        // 200 and 100 that gives 300×400.
        int b = 0;
        for (int i = 0; i < kolomBreedtes.length ; i++ )
		{	b+= kolomBreedtes[i];
		}
		if(b < 200) b = 200;
		
        tabel.setPreferredScrollableViewportSize (new Dimension (b,400));
        tabel.setFocusable(true);
        // The Insert and Delete handling in `keyPressed` is wired here and only reaches the table
        // while it has keyboard focus.
        tabel.addKeyListener(this);
        
        JTableHeader tabelHeader = tabel.getTableHeader();
        tabelHeader.setFont(Settings.TABELFONT);
        tabelHeader.setBackground(Color.lightGray);   
        // Column reordering is turned off, so view column 1 is always the colour column that
        // `getCellEditor` tests for.
        tabel.getTableHeader().setReorderingAllowed(false);

        final JScrollPane scrollPane = new JScrollPane(tabel);
        this.add(scrollPane , BorderLayout.CENTER);

        // knoppenpaneel onderin aanmaken / Voegt een aantal knoppen onder toe
        JPanel knoppenPaneel = new JPanel(new BorderLayout ());
        
		JButton updateKnopje = new JButton ("update");
		updateKnopje.setFont(Settings.MENUFONT);
		// The update button keeps every non-empty row, whether or not any drawing uses it.
		updateKnopje.addActionListener((ActionEvent ae) -> 
		{
			// Runs first so rows still called "-" (as added by `invoegenRegelInTabel`) or with
			// empty names never reach `Program.kleurTabel`.
			legeKleurNamenWeghalen();
			
			// `Program.kleurTabel` gets a new two-column array on each update. Names are copied as
			// they are, and colours are cast to Color, so every colour cell must hold a Color or
			// null.
			Program.kleurTabel = new Object[data.length][2];
			for (int l = 0 ; l < Program.kleurTabel.length ; l++)
			{	Program.kleurTabel[l][0]= data[l][0];
				Program.kleurTabel[l][1]= ((Color)data[l][1]);
			} 
			//namen van de kleuren in de tekening bij de lijst aanpassen indien nodig
            vervangenKleurNamen_uit_kleurTabel_in_Tekeningen(kleurNaamVeranderingen);
		      
			// Raises the changed flag in slot 0 of `Program.sheetSymbolenLijstVeranderd` after
			// both the table and the drawings have been updated.
			Program.sheetSymbolenLijstVeranderd.set(0, true);
			
			afsluitenVanDitScherm ();
		});
		
		JButton deleteKnopje = new JButton ("clean table");
		deleteKnopje.setFont(Settings.MENUFONT);
		// The clean button rebuilds the table from the colour names found in the sheet, drawing
		// and library data, so unused names are dropped and names that are used but missing are
		// added in white.
		deleteKnopje.addActionListener((ActionEvent ae) -> 
		{
			// Renames are applied to the drawings before collecting used names, so the collection
			// already sees the new names and can match them against the edited table.
			legeKleurNamenWeghalen();
			//kleurnamen in de tekening aanpassen
            vervangenKleurNamen_uit_kleurTabel_in_Tekeningen(kleurNaamVeranderingen);

			// opzoeken van de gebruikte kleuren in de tekening
            List<String> gebruikteKleurnamenVoorTabel = OpzoekenGebruikteKleuren_uit_kleurTabel_in_Tekeningen();
            Object kleurNamenn[];

			// geef een lijst van alle kleurnamen waaruit dubbele waardes verwijderd zijn.
            HashSet<String> setKleurNaam= new HashSet<>(gebruikteKleurnamenVoorTabel); // controleren op dubbels
            
			// Duplicates are removed on the raw strings and the order is set by sorting the raw
			// strings. Each name is then trimmed, upper-cased and stripped of one leading '#'.
			// Example: "#red " becomes "RED".
			kleurNamenn= setKleurNaam.toArray(); 
            Arrays.sort(kleurNamenn);
			//format controleren 
            
                for(int u = 0 ; u < kleurNamenn.length ; u++)
				{	String s = kleurNamenn[u].toString().toUpperCase().trim();
					if(s.startsWith("#")) s = s.substring(1);
					kleurNamenn[u] = s;
				}
			
			// opnieuw samenbouwen van data array
			Object nieuwedata[][] = new Object[kleurNamenn.length][2];
			
			// Every used name gets a row. Its colour is taken from the first existing row whose
			// trimmed, upper-cased name matches, or white when there is no match. Example: used
			// "RED" matches existing "Red" and keeps its colour.
			for(int r = 0 ; r < nieuwedata.length ; r++)
			{   String kleurNaamUpperCase = kleurNamenn[r].toString();
				nieuwedata[r][0] = kleurNaamUpperCase;
				nieuwedata[r][1] = Color.WHITE;
				
				//control of de kleurnaam er voorkomt in 'data' en zo ja, welke kleur dan.
				for(int c = 0 ; c < data.length ; c++)
				{   if(kleurNaamUpperCase.equals(data[c][0].toString().toUpperCase().trim()))
					{	nieuwedata[r][1] = ((Color)data[c][1]);
						break;
					}
				}
			}
			//nieuwe data
			data = nieuwedata;
			
			// The rebuilt two-column `data` is published to `Program.kleurTabel` the same way the
			// update button does it.
			Program.kleurTabel = new Object[data.length][2];
			for (int l = 0 ; l < Program.kleurTabel.length ; l++)
			{	Program.kleurTabel[l][0]= data[l][0];
				Program.kleurTabel[l][1]= ((Color)data[l][1]);
			} 
			Program.sheetSymbolenLijstVeranderd.set(0, true);

			afsluitenVanDitScherm ();
		});
		
		JButton cancelKnopje = new JButton ("cancel");
		cancelKnopje.setFont(Settings.MENUFONT);
		cancelKnopje.addActionListener((ActionEvent ae) -> 
		{
			// Cancel discards table edits and name changes without touching program state, apart
			// from the stored window position.
			afsluitenVanDitScherm ();
		});
		
        
        knoppenPaneel.add(updateKnopje,BorderLayout.WEST);
        knoppenPaneel.add(deleteKnopje,BorderLayout.CENTER);
        knoppenPaneel.add(cancelKnopje,BorderLayout.EAST);     
        this.add(knoppenPaneel, BorderLayout.SOUTH);

        // Adding the same scroll pane again re-parents it into the default centre slot; Swing
        // removes a component from its old parent first, so it appears only once.
        this.add(scrollPane);
        // A data-changed event has first row 0, not `HEADER_ROW`, so it does not install
        // renderers; the structure-changed call below does that.
        model.fireTableDataChanged();
        
        this.setMinimumSize(new Dimension(300,250)); 
        
        // With no position given, the window opens where the main drawing program window is.
        if(positie == null)
        {   this.setLocation(Program.tekenProgramma.getLocation());
        }
        else 
        {	this.setLocation(positie);	
        }
        
        // Triggers the `HEADER_ROW` branch in the JTable's `tableChanged`, which installs widths,
        // editors and renderers for both columns.
        model.fireTableStructureChanged();
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.setIconImage(SettingsLookAndFeel.icon);

        // `pack` must follow all additions so the preferred viewport size is respected; the window
        // stays above the main program window.
        this.setAlwaysOnTop(true);
		this.pack();
        this.setVisible (true);
     
        // Records the window position at opening time; `afsluitenVanDitScherm` records it again on
        // close.
        Program.tabelTekeningenLijst_positie = this.getLocation();
   }//constructor
     
    
    //--------------------------------------------------------------------------------
    
    private void VoegRendererToeAanTabel()
    {		
    		// Called on each structure change. For each column it sets the width, the
    		// `TableCellMultiEditor` and the renderer, looking the column up by its header text.
    		if(tabel != null && tabel.getColumnModel() != null  && kolomNamen != null)
    		{
	    		for(int i = 0 ; i < kolomNamen.length ; i++ )				
	    		{ 		
	    				if(tabel.getColumnCount() >= 0)
	    				{      if(tabel.getColumnModel().getColumn(i) != null)
	    						{    tabel.getColumnModel().getColumn(i).setPreferredWidth(kolomBreedtes[i]);
					    			 tabel.getColumn(kolomNamen[i]).setCellEditor(new TableCellMultiEditor());
					    			 // Column 0 uses `RuntimeScreens_ConfigTableRenderer` with
					    			 // argument 2, and column 1 uses `SymbolEditorTableRenderer`.
					    			 if(i == 0)
					    			 {	 tabel.getColumn(kolomNamen[i]).setCellRenderer (new RuntimeScreens_ConfigTableRenderer (2));		 
					    			 }
					    			 else
					    			 {	tabel.getColumn(kolomNamen[i]).setCellRenderer(new SymbolEditorTableRenderer(null,false,false));
					    			 }
					    			 // Table-wide margins, set again on each pass through the
					    			 // loop.
					    			 tabel.getColumnModel().setColumnMargin(10);
									 tabel.setRowMargin(4);
				    			}			    			
				    	}				    		
	    		}
    		}
    }
    
   //--------------------------------------------------------------------------------
    
    /**
     * een nieuwe lege rij toevoegen aan de tabel onderin.
     */
    private void invoegenRegelInTabel()
    {
    	// Appends at the model end. The row sorter decides where it appears, and it is not sorted
    	// into `data` until the duplicate check runs again.
    	Object nieuweData [][] = new Object[data.length + 1][];
    	System.arraycopy(data, 0, nieuweData , 0, data.length);
    	
    	// "-" marks a row without a name; `legeKleurNamenWeghalen` drops such rows when the user
    	// presses update or clean, unless the row has been renamed.
    	nieuweData [data.length] = new Object[] {"-" , (new Color((int)255,(int)255,(int)255)) , 0};

    	data = nieuweData;
    	model.fireTableDataChanged();
    }

  //--------------------------------------------------------------------------------
    
    /**
     * de geselecteerde rij weghalen (de rij uit 'data' wordt leeggemaakt door deze null te maken)
     * @param geselecteerdeRegelsInTabel : een lijst met de geselecteerde regels in de tabel
     */
    private void weghalenRegelsInTabel(int geselecteerdeRegelsInTabel[]) 
    {
    	// Selected view rows are converted to model indices before being nulled, so deletion works
    	// on a sorted table.
    	for(int r = 0; r < geselecteerdeRegelsInTabel.length ; r++)
    	{	int rv = tabel.convertRowIndexToModel(geselecteerdeRegelsInTabel[r]);    		
    		data[rv] = null; 		
    	}

    	// The new length assumes the selected rows are distinct, which `getSelectedRows` provides.
    	// With two rows selected out of five, three slots remain.
    	Object nieuweData[][] = new Object[data.length - geselecteerdeRegelsInTabel.length][];
    	
    	int index = 0;
    	for(int r = 0; r < data.length; r++)
    	{	if( data[r] != null)
    		{
    			// Surviving rows are cloned into the compacted array, so `data` no longer shares
    			// them with `lijstVanKleuren`. The caller fires the change event.
    			nieuweData[index] = data[r].clone(); 
    			index ++;    			
    		}
    	}
    	
    	data = nieuweData;
    }//weghalenRegelsInTabel
    
//--------------------------------------------------------------------------------
    
    /**
     *  Dit sluit het bewerk-Scherm af.
     */
    private void afsluitenVanDitScherm()
    {
    	// The position is stored before disposal so the next table window can reuse it.
    	Program.tabelTekeningenLijst_positie = this.getLocation();
    	this.removeAll();
    	this.dispose(); 
    }

    //---------------------------------------------------------------------------------------------
    /**
     * 
     * <p>
     * Dit haalt de lege ('-' en '') kleurnamen uit de tabel (index 0).
     * </p><p>
     * Maak de tabel kleiner door lege regels te verwijderen
     * </p>
     */
     private void legeKleurNamenWeghalen()
     {
 		// Keeps the surviving row arrays in their original order. Example: names ["RED", "-", ""]
 		// leave only the "RED" row.
 		int index = 0;
 		Object arrayBewerken[][] = new Object[data.length][];
 		for(int r = 0 ; r < data.length ; r++)
 		{  Object rij[] = data[r];
 	   	   // The name cell must be non-null here, because `toString` is called on it for every
 	   	   // row.
 	   	   String scene = rij[0].toString();
 	   	   
 	   	   // Only an exact "-" or empty text counts as empty; a name of blanks is kept.
 	   	   if(scene.equals("-") || scene.isEmpty() == true) 
 	   	   {
 	   	   }
 	   	   else
 	   	   {	
 	   	   		arrayBewerken[index] = rij;
 	   	   		index ++;
 	   	   } 			
 		}
 		//array aanpassen (lengte en start 0)
 		Object kopie [][] = new Object[index][];
 		System.arraycopy(arrayBewerken, 0, kopie , 0, kopie.length);
 		data = kopie;
  			
  	}//legeKleurNamenWegHalen
   
    //--------------------------------------------------------------------------------------------

    private void controle_dubbeleNamen_V2()
    {     
    	// Reduces `data` to one row per distinct name, sorted alphabetically. Every name must be
    	// non-null and its `toString` must give the text that the binary search compares.
    	List<String> kleurNamenn = new LinkedList<>();
		for(int i = 0 ; i < data.length ; i ++)
		{   kleurNamenn.add ((String)data[i][0].toString());
		}

    	// dubbels weghalen uit de lijst met kleurnamen
		HashSet<String> setKLeurNamen= new HashSet<>(kleurNamenn);// controleren op dubbels
		// The sorted set of distinct names gives each name a fixed index in `datanew`, and that
		// index becomes the row's position.
		Object kleurNamen[] = setKLeurNamen.toArray(); 
        Arrays.sort(kleurNamen);

        //nu moet de data herschikt worden conform de alfabetische lijst data[0,1,...] = kleurNamen[1,0,2,4,...]
		Object[][] datanew = new Object[kleurNamen.length][3];
		
		// The loop walks backwards, so for duplicates the earliest row is written last and wins.
		// Example: names [b, a, b] sort to [a, b]; rows 2, 1 and 0 go to indices 1, 0 and 1, so
		// index 1 ends up holding row 0.
		for(int i = data.length-1; i>= 0 ; i--)
		{   int j = Arrays.binarySearch(kleurNamen,data[i][0].toString());

			// Every name of `data` is in `kleurNamen`, so `binarySearch` returns a valid index and
			// every slot of `datanew` is filled.
			datanew[j] = data[i];
		}

		// `data` now has exactly as many rows as distinct names, and an empty `data` stays empty.
		data = datanew;
    } //controle_dubbeleNamen

    
  //---------------------------------------------------------------------------------------------

    /**
     * Dit bouwt een lijst op van de tekeningen en haalt daaruit alle kleurnamen met een '#' ervoor
     * <BR>
     * Hiermee weten we welke kleurnamen er in de tekeningen gebruikt worden en kunnen we dan de namen bijwerken indien die veranderd (overgeschreven of gewijzigd) zijn in de tabel.
     * @return : Een lijst van gebruikte kleurnamen (inclusief die al in de kleurTabel staan!)
     */
    private List<String> OpzoekenGebruikteKleuren_uit_kleurTabel_in_Tekeningen()
    {
    	// Collects raw colour references, '#' included and case unchanged, in scan order with
    	// duplicates; the clean button normalises and removes duplicates afterwards.
    	List<String> kleurNamenn = new LinkedList<>();
    	
    	// In each row of the sheet symbol list, the values scanned start at index 27 and then step
    	// by 2 (27, 29, ...).
    	List symbolenLijst= Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst;
    	for(int t = 0 ; t < symbolenLijst.size() ; t++)
		{   final Object [] rijData =  (Object []) symbolenLijst.get((int)t);
			
			// Indices below 27 and the even indices after it are never read as colour values by
			// this method or by the rename pass.
			for(int i = 27 ;i<rijData.length ; i+=2)
			{	
				Object cel = rijData[i];
				
				if(cel instanceof String )
				{    String s = cel.toString();
				
			    		// A value counts as a colour name when it starts with '#' but not with
			    		// "##", "#R#" or "#STD#". In this loop the whole text is added, even when
			    		// it contains ';'.
			    		if( s.startsWith("#") == true)
			    		{	if(	 s.startsWith("##")  	== false
			    			  && s.startsWith("#R#") 	== false 
			    			  && s.startsWith("#STD#")  == false
			    			  )
			    			{	kleurNamenn.add( s );
			    			}
			    		}
			    }	
			}
		} 
    	
    	
    	
    	//kleurenlijst opbouwen door alle tekeningen met al hun symbolen uit te pluizen:	       	
           	for(int a = 0 ; a < 3 ; a++)
	       	{   
	           	List lijstVanTekenInhoud;
	           	
	           	// `a` runs over three shared lists: drawings, frames and logic. Each holds one
	           	// list of symbol rows per drawing.
	           	switch (a)
	           	{ case 0 : 
	           			  	lijstVanTekenInhoud = Program.lijstVanTekeningenInhoud ;
	           				break;
	           				
	           	  case 1 :
	           	  			lijstVanTekenInhoud = Program.lijstVanKaderInhoud ;
	      	       			break;
	      	       			
	      	      case 2 :
	      	    	  		lijstVanTekenInhoud = Program.lijstVanLogicaInhoud ;
	      	      			break;
	      	      			
	           	  default : 
	           		  		lijstVanTekenInhoud = Program.lijstVanTekeningenInhoud ;
	           	}	//switch  			
	           	
	       		// Each drawing's symbol rows use the same layout as the sheet rows, with values
	       		// from index 27 in steps of 2.
	       		for(int b = 0 ; b < lijstVanTekenInhoud.size() ; b++)	
	       		{  
	       			List tekenLijst = (List) lijstVanTekenInhoud.get(b);                    
	       			
	       			for(int i = 0 ; i < tekenLijst.size() ; i++ )                    			
	       			{   Object[] symbool_data = (Object[]) tekenLijst.get(i);
	       			
	       					for(int k = 27 ; k < symbool_data.length ; k+=2)
	       					{   
	       						Object V = symbool_data[k];
	       						
	       						if(V instanceof String)
	       						{ 	String s = (String) V;
	       							if(	s.startsWith("#") == true)
	       							{	if(	 s.startsWith("##") == false && s.startsWith("#R#") == false && s.startsWith("#STD#") == false
	       									)
        							{	
	       									// Text containing ';' is treated as a line field, and
	       									// only the colour names listed in its third part are
	       									// taken; other text is added whole.
	       									if(s.contains(";"))
	       									{	kleurNamenUitLijnVeld(s, kleurNamenn);
	       									}
	       									else
	       									{	kleurNamenn.add(s);
	       									}
	       								}
	       							}
	       						}
	       					}
	       				}  
	       			}//voor de hele lijst van tekeningen
		    	}//for a
		
	       	
	       	//--
	       	for(int i = 0 ; i < Program.symboolLib.size() ; i++)
	       	{   Object[][] symboolTabel = Program.symboolLib.get(i); // neem de symboolLib[i]			// bewerk een symbolen tabel van de lijst van tabellen
       		
     		 	// Row 0 of each library table is not scanned for colours.
     		 	for(int r = 1 ; r < symboolTabel.length ; r++ )
     		 	{   Object[] symboolData = symboolTabel[r]; // neem de regelX uit symboolLib[i]
     		 		for(int k = 0 ; k < symboolData.length ; k++ )
     		 		{   
     		 			// Only cells whose column `Settings.testTypeSymboolKolom` reports as
     		 			// holding a Color are considered, and only when they currently hold a
     		 			// String reference instead of a Color.
     		 			if(Settings.testTypeSymboolKolom(symboolTabel, r, k) instanceof Color )
				        {   if(symboolData[k] instanceof String )
				        	{   String s = (String) symboolData[k];
				        		
				        		// References starting with "#B#", "#D#", "#I#", "#R#" or "#STD#"
				        		// are skipped in the library.
				        		if(s.startsWith("#B#") == false && 
				        		   s.startsWith("#D#") == false && 
				        		   s.startsWith("#I#") == false
								 )
				        		{   if(     s.startsWith("#R#") 	== false 
				        			     && s.startsWith("#STD#") 	== false
									   )
					        		{
				        				// A lone name such as "#RED" is taken whole; text with ';'
				        				// goes through the line-field branch instead.
				        				if(s.startsWith("#") == true && s.startsWith ("##") == false && s.contains(";") == false)
					        			{	//losse kleurnaam
					        				kleurNamenn.add(s);
					        			}
					        			
					        			else if(s.contains("#") && s.contains(";"))
					        			{	String lijn = s;	//"#;LIJN;" of "#;λ1,λ2,λ3;" 
					        					// Needs more than two parts; the third part is the
					        					// colour field, as in `kleurNamenUitLijnVeld`.
					        					String data[] = CalcLib.JSsplit(lijn,";");
					        					if(data.length > 2)
					        					{    
					        						String kleurVeld = data[2];
		
							        				// A comma list is checked entry by entry. An entry
							        				// is either a name itself or a prefix, a colon and a
							        				// name; for example "2:#BLUE" contributes "#BLUE".
							        				if(kleurVeld.contains(","))
							        				{	String kleurSequentie [] = CalcLib.JSsplit(kleurVeld,",");
							        				
								        				for(String kleurCombinatie : kleurSequentie)
								        				{	if(kleurCombinatie.startsWith("#") && kleurCombinatie.startsWith ("##") == false)
								        					{	kleurNamenn.add(kleurCombinatie);
								        					}
								        					else if(kleurCombinatie.contains(":"))
								        					{	//deel nemen vanaf de dubbele punt
								        						// The text after the first colon is taken; it is
								        						// added only if it is again a single-'#' name.
								        						String kleurNaam = kleurCombinatie.substring( kleurCombinatie.indexOf(":") + 1);
								        						if (kleurNaam.startsWith("#") && kleurNaam.startsWith ("##") == false) 
								        						{	kleurNamenn.add(kleurNaam);
								        						}
								        					}
								        				}
							        				}							        				
							        				else if(kleurVeld.startsWith("#") && kleurVeld.startsWith ("##") == false)
							        				{	//het hele kleurveld als kleurnaam
							        					// A colour field without commas counts only when it
							        					// is a single-'#' name.
							        					kleurNamenn.add(kleurVeld);
							        				}		
					        					}					        				
					        				}
				        			}
				        		}		        		
				        	}
				        }
       	       }
       		 }
     	}//for i
    	// The list may be empty when nothing matches, in which case the clean button empties the
    	// table.
    	return kleurNamenn;
    }//OpzoekenGebruikteKleuren_uit_kleurTabel_in_Tekeningen()

    /**
     * Takes names from the third ';' part of a line field, split on commas. Entries starting with
     * '#' are taken whole; otherwise the text after the first ':' is used. Example: "3:#GREEN"
     * gives "#GREEN".
     */
    private void kleurNamenUitLijnVeld(String lijn, List<String> kleurNamenn)
    {	String delen[] = CalcLib.JSsplit(lijn,";");
    	// Line fields with two parts or fewer contribute nothing.
    	if(delen.length > 2)
    	{	for(String kleurCombinatie : CalcLib.JSsplit(delen[2],","))
    		{	String kleurNaam = kleurCombinatie.startsWith("#") ? kleurCombinatie : kleurCombinatie.substring(kleurCombinatie.indexOf(":") + 1);
    			// When an entry has no colon, `indexOf` returns -1, so the whole entry is tested
    			// again and fails the '#' check.
    			if(kleurNaam.startsWith("#") && kleurNaam.startsWith("##") == false)
    			{	kleurNamenn.add(kleurNaam);
    			}
    		}
    	}
    }
    
  //---------------------------------------------------------------------------------------------

   /**
    * Vervangt in de tekeningen en de symboolbibliotheek de oude kleurnamen door de nieuwe.
    * @param kleurNaamVeranderingen : paren van {oude naam, nieuwe naam}
    */
   private void vervangenKleurNamen_uit_kleurTabel_in_Tekeningen(List<String[]>kleurNaamVeranderingen)
   {    	
			// Applies every {old, new} pair from `kleurNaamVeranderingen` to the same three places
			// that `OpzoekenGebruikteKleuren_uit_kleurTabel_in_Tekeningen` scans, writing the
			// changed text back into the shared arrays.
			List symbolenLijst= Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst;
			
			for(int t = 0 ; t < symbolenLijst.size() ; t++)
			{   final Object [] rijData =  (Object []) symbolenLijst.get((int)t);
				
				for(int i = 27 ;i<rijData.length ; i+=2)
				{	
					Object cel = rijData[i];
					
					if(cel instanceof String )
					{    String tekenData = cel.toString().toUpperCase();
						 // For a lone reference, the text is compared in upper case. Example: pair
						 // {Red, Crimson} turns "#red" into "#CRIMSON". The first matching pair
						 // wins.
						 if( tekenData.startsWith("#") == true
							 && tekenData.startsWith("##")  	== false
			    			 && tekenData.startsWith("#STD#") 	== false
			    			 && tekenData.startsWith("#R#") 	== false
			    			 && tekenData.contains(";")    		== false
			    			 && tekenData.contains(",")    		== false
			    			)
					    		{	for(int r = 0 ; r < kleurNaamVeranderingen.size(); r++)
						            { String replacer[] = kleurNaamVeranderingen.get((int)r);					            	
						            	// Each old name has at most one pair, because `setValueAt`
						            	// merges chained renames, so stopping at the first match
						            	// loses nothing.
						            	if(tekenData.equals( "#" + replacer[0].toUpperCase()))
						            	{	rijData[i] = "#" + replacer[1].toUpperCase();
						            		break;
						            	}
						           }	
					    	 }
					     else if((tekenData.contains("#") && tekenData.contains(";"))
					    		  && tekenData.startsWith("#STD#") 	== false
					    		 ) 
			        		{			        			
				    			// In a line field, a name counts only when followed by ';' or ','.
				    			// When a match is found, the whole stored text is the upper-cased
				    			// form of the field.
				    			for(int r = 0 ; r < kleurNaamVeranderingen.size(); r++ )
				                { String replacer[] = kleurNaamVeranderingen.get((int)r); 
				            		// In a line field all pairs are tried, and each try works
				            		// on the result of the previous one, so every matching
				            		// pair's replacement is kept.
				            		if(tekenData.contains("#" + replacer[0].toUpperCase() + ";") == true)
				            		{	tekenData = CalcLib.vervangTekstInString(tekenData,("#" + replacer[0].toUpperCase() + ";") ,"#" + replacer[1].toUpperCase() + ";");
				            			rijData[i] = tekenData;
				            		}
				            		else if(tekenData.contains("#" + replacer[0].toUpperCase() + ",") == true)
				            		{	tekenData = CalcLib.vervangTekstInString(tekenData,("#" + replacer[0].toUpperCase() + ",") ,"#" + replacer[1] + ",");
				            			// After a ',' match, the new name is inserted with the
				            			// case the user typed, while the rest of the field is
				            			// upper case.
				            			rijData[i] = tekenData;
				            		}
				            	}
			        		}
			        }
				}
			}

			// in alle tekeningen de kleurnamen vervangen		
			for(int a = 0 ; a < 3 ; a++)
		       	{   
		           	// Same three lists and the same choice of list as in the collection method.
		           	List lijstVanTekenInhoud;
		           	
		           	switch (a)
		           	{ case 0 : 
		           			  	lijstVanTekenInhoud = Program.lijstVanTekeningenInhoud ;
		           				break;		           				
		           	  case 1 :
		           	  			lijstVanTekenInhoud = Program.lijstVanKaderInhoud ;
		      	       			break;		      	       			
		      	      case 2 :
		      	    	  		lijstVanTekenInhoud = Program.lijstVanLogicaInhoud ;
		      	      			break;		      	      			
		           	  default : 
		           		  lijstVanTekenInhoud = Program.lijstVanTekeningenInhoud ;
		           	}			
		           	
		           	// Each drawing's rows are edited in place, so the change is visible everywhere
		           	// those rows are referenced.
		           	for(int b = 0 ; b < lijstVanTekenInhoud.size() ; b++)
		           	{
		           		List tekenLijst = (List) lijstVanTekenInhoud.get(b);
		           		
		           		for(int i = 0 ; i < tekenLijst.size() ; i++ )                    			
		           		{   Object[] symbool_data = (Object[]) tekenLijst.get(i);
		           		
		           					// Same index layout as in the collection pass: values from 27
		           					// in steps of 2.
		           					for(int k = 27 ; k < symbool_data.length ; k+=2)
		           					{   
		           						Object V = symbool_data[k];
		           						
		           						if(V instanceof String)
		           						{ 	String tekenData = ((String) V).toUpperCase();
									        	
		           							// The lone-name test matches the one used for the
		           							// sheet list: single '#', not "#R#" or "#STD#", and no
		           							// ';' or ','.
		           							if(tekenData.startsWith("#") == true
		           									&& tekenData.startsWith ("##")  == false
									    			&& tekenData.startsWith("#R#") 	== false
									    			&& tekenData.contains(";")    	== false
									    			&& tekenData.contains(",")    	== false
									    			&& tekenData.startsWith("#STD#") == false
									    		)
											        { 	for(int r = 0 ; r < kleurNaamVeranderingen.size(); r++ )
											            { String replacer[] = kleurNaamVeranderingen.get((int)r);					            			
											            	// Example: pair {Blue, Navy} turns "#BLUE" into
											            	// "#NAVY"; the search stops at the first matching
											            	// pair.
											            	if(tekenData.equals("#" + replacer[0].toUpperCase()))
											            	{	symbool_data[k] = "#" + replacer[1].toUpperCase();
											            		break;
											            	}
											            }
												    }
		           							else if((tekenData.contains("#") && tekenData.contains(";"))
		           									&& tekenData.startsWith("#STD#") == false
									    		 ) 
								        		{			        			
									    			// Each matching pair writes its replacement of
									    			// `tekenData` into the cell.
									    			for(int r = 0 ; r < kleurNaamVeranderingen.size(); r++ )
									                { String replacer[] = kleurNaamVeranderingen.get((int)r); 
									            		// Example: pair {Red, Dark} turns "#RED;" inside
									            		// "#;LIJN;#RED;" into "#DARK;".
									            		if(tekenData.contains("#" + replacer[0].toUpperCase() + ";") == true)
										            		{	
									            				symbool_data[k] = CalcLib.vervangTekstInString(tekenData,("#" + replacer[0].toUpperCase() +";"), "#" + replacer[1].toUpperCase() + ";");
										            		}
									            		else if(tekenData.contains("#" + replacer[0].toUpperCase() + ",") == true)
										            		{	symbool_data[k] = CalcLib.vervangTekstInString(tekenData,("#" + replacer[0].toUpperCase() + ","), "#" + replacer[1] + ",");
										            		}								            		
									            	}			    	
											        }
		           						}
		           					}
		           		}
		           	}
		       	}

			
			//--
		for(int i = 0 ; i < Program.symboolLib.size() ; i++)
	       	{   Object[][] symboolTabel = Program.symboolLib.get(i); // neem de symboolLib[i]		   			 
     		// Library rows start at 1 and only Color-typed columns holding text are changed,
     		// matching the collection pass.
     		for(int r = 1 ; r < symboolTabel.length ; r++ )
     		 	{   Object[] symboolData = symboolTabel[r]; // neem de regelX uit symboolLib[i]
     		 		for(int k = 0 ; k < symboolData.length ; k++ )
     		 		{   
     		 			// The column type comes from `Settings.testTypeSymboolKolom`, so cells in
     		 			// columns of other types are left alone even when their text looks like
     		 			// "#NAME".
     		 			if(Settings.testTypeSymboolKolom(symboolTabel, r, k) instanceof Color )
				        {   if(symboolData[k] instanceof String )
				        	{   String tekenData = (symboolData[k].toString().toUpperCase());
				        	
								// Same lone-name rule as the other passes; a match is written into
								// the library table itself.
								if (tekenData.startsWith("#") && tekenData.startsWith ("##")  == false
				    				&& tekenData.startsWith("#R#") == false
				    				&& tekenData.contains(";")  == false
				    				&& tekenData.contains(",")  == false
				    				&& tekenData.startsWith("#STD#") == false
				    				) 
						        { 	for(int r2 = 0 ; r2 < kleurNaamVeranderingen.size(); r2++ )
						            { String replacer[] = kleurNaamVeranderingen.get((int)r2);
						            	// Example: pair {Green, Lime} turns "#green" into "#LIME".
						            	if(tekenData.equals("#" + replacer[0].toUpperCase()))
						            	{	symboolTabel [r][k] = "#" + replacer[1].toUpperCase();
						            		break;
						            	}
						            }
						    	}
						    	else if(tekenData.contains("#") && tekenData.contains(";")  
						    			&& tekenData.startsWith("#STD#") == false
						    			)
				        		{			        			
					    			// Line-field replacement in the library uses the same ';' and
					    			// ',' patterns as the drawing passes.
					    			for(int r2 = 0 ; r2 < kleurNaamVeranderingen.size(); r2++ )
				                    { String replacer[] = kleurNaamVeranderingen.get((int)r2); 
					            		// Each match writes the replaced, upper-cased field into
					            		// the library table.
					            		if(tekenData.contains(("#" + replacer[0].toUpperCase() + ";")) == true)
					            		{	symboolTabel [r][k] = CalcLib.vervangTekstInString(tekenData,("#" + replacer[0].toUpperCase() +";"), "#" + replacer[1].toUpperCase() + ";");
					            		}
					            		else if(tekenData.contains(("#" + replacer[0].toUpperCase() + ",")) == true)
					            		{	symboolTabel [r][k] = CalcLib.vervangTekstInString(tekenData,("#" + replacer[0].toUpperCase() + ","), "#" + replacer[1] + ",");					            			
					            		}
				            		}
				        		}
				        	}					         
       	       			}
     		 		}
     		 	}
     	}//for i
   }
   
//---------------------------------------------------------------------------------------------

    @Override
    public void keyTyped(KeyEvent e)
    {	
    }


   /**
    * Keys reach this method only while the table has focus, because the listener is registered on
    * the table.
    */
   @Override
    public void keyPressed (KeyEvent e)
    {
      	// Insert appends a "-" row with a white colour; the row sorter places it in the view.
      	if(e.getKeyCode() == KeyEvent.VK_INSERT )
 		{ 	invoegenRegelInTabel();
 		}
		else if(e.getKeyCode() == KeyEvent.VK_DELETE)
		{	weghalenRegelsInTabel(tabel.getSelectedRows());
			// After deletion, the duplicate check runs again to re-sort `data`, which also sorts
			// rows added with Insert into place before the view is refreshed.
			controle_dubbeleNamen_V2();
			model.fireTableDataChanged();
		}

   }//keyPressed
   
   /**
    * Only `keyPressed` acts on keys; released and typed keys are ignored.
    */
   @Override
    public void keyReleased(KeyEvent e)
    {
    } 
}
