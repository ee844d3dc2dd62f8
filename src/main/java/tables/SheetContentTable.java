/*
 * Shows the caller's list of symbol rows (Object[] arrays) in a sortable table, with a summary
 * table beside it in a split pane and a filter panel below. The summary counts the rows and
 * columns, and counts how often each value in column 5 occurs. Most edits go straight into the
 * shared list rows and set element 0 of a changed flag list: inline cell edits, keyboard shortcuts
 * for reordering, deleting, copying and pasting, colour conversion, and dialogs. The table models
 * read the outer data arrays directly, so a rebuild only has to replace those arrays and fire an
 * event. Each structure change recreates the columns, so renderers, editors and the stored column
 * widths are reapplied in the tables' tableChanged overrides.
 */
package tables;

import general.Editor_SYM_CALC;
import general.Settings;
import general.SettingsLookAndFeel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

import program.Program;

import brasano.CalcLib;
import brasano.GeneralFunctions;
import brasano.ID_TXT_RT_CMD;
import brasano.LOGIC_CONTENT;
import brasano.POPUP_NAMEN;
import brasano.SYM_CALC;

import screator.ScreatorTableRender;
import screator.Screator_IDTXT_RTCMD_Dialog;

/**
 * One instance is registered as the key and mouse listener on both tables, and as the OK listener
 * of the colour chooser dialog, so every handler below runs for events from either table.
 */
public class SheetContentTable extends JFrame implements MouseListener, KeyListener, ActionListener {
    private final JFrame thisFrame;
    public JFrame hoofdClass;
    /**
     * Each element is the very Object[] held in sheetSymbolenLijst, not a copy, so writing
     * data[r][c] also changes the list row until that list slot is replaced by a clone.
     */
    private Object[][] data;
    /**
     * Column headers are the column numbers as text ("0", "1", ...). VoegRendererToeAanTabel looks
     * columns up by these names.
     */
    private String[] kolomNamen;
    public DefaultTableModel model;
    private JTable table = null;
    /**
     * Only element 0 is written here. Some methods set it through this field and others through
     * Program.sheetSymbolenLijstVeranderd.
     */
    private final java.util.List<Boolean> sheetSymbolenLijstVeranderd;
    /**
     * The caller's list, changed in place: rows are removed, inserted, or replaced by edited
     * clones. Model row indexes equal indexes into this list.
     */
    private final List<Object[]> sheetSymbolenLijst;
    /**
     * Holds one cell value for Ctrl+C and Ctrl+V. Pasting puts this same object into every target
     * cell.
     */
    private Object clipBoardGeheugen;
    /**
     * Last recorded width of each view column. It is reapplied after a structure change, because
     * the recreated columns lose their widths.
     */
    private int[] breedteKolommen = null;
    /**
     * The selection restore and activeerSelectieRechthoekTekenScherm treat this as a view row
     * index. The reorder methods assign a list index to it, and the two match only while the table
     * is unsorted.
     */
    private int rij_geselecteerd = -1;                                          //de geselecteerde rij van de tabel
    private final JScrollPane scroll_sheetLijst;                                //Het panel met de sheetlijst

    /**
     * The chooser and its dialog stay set from opening the dialog until actionPerformed clears
     * them on OK.
     */
    private JColorChooser colorChooser = null;
    private JDialog kleurDialoog = null;
    /**
     * Model row and column of the cell being recoloured, remembered so that actionPerformed knows
     * where to write the chosen colour.
     */
    private int kleurRij = 0;
    private int kleurKolom = 0;

    /**
     * Array form of tijdelijkOverzicht that the summary model reads. It shares the row arrays with
     * that list.
     */
    private Object[][] overzichtData;
    private final String[] kolomNamenOverzicht = {"name", "value"};
    public DefaultTableModel modelOverzicht;
    private JTable tableOverzicht = null;
    private final JScrollPane scroll_overzichtLijst;
    private JSplitPane splitPane = null;
    /**
     * The first three rows are always the fixed entries "No.symbols", "No.colums" and
     * "No.diff.symbols". From index 3 on there is one {value, count} row per distinct column 5
     * text.
     */
    private final java.util.List<Object[]> tijdelijkOverzicht = new LinkedList<>();
    private int[] breedteKolommenOverzicht = null;
    private int rij_geselecteerdOverzicht = -1;
    
    /**
     * FilterActiveertRijSelectie compares it with the upper-cased, trimmed cell text, so only an
     * upper-case filter text can match.
     */
    public String filterNaam = "";                                              //filtertekst
    public boolean filterActief = false;                                        //filter aan of uit
    public boolean filterSelectActief = false;                                  //om merken van het filter ook te selecteren(true)
    /**
     * Model column used for filtering. Its default of 5 is the same column the summary counts by.
     */
    public int filterKolom = 5;
    public SheetContentTableFilter filterMenu;
    private SheetContentTableRightMousePopup rightMousePopup;
    
    /**
     * When true, a plain left click draws the selection rectangle for the clicked row in the
     * drawing screen.
     */
    private boolean sheetWeergave = false;                                       //OM BEPALEN OF JE OP Sheet STAAT OF NIET SYMOOLKENMERKEN

    public SheetContentTable(JFrame hoofdClass, java.util.List<Object[]> sheetSymbolenLijst, java.util.List<Boolean> sheetSymbolenLijstVeranderd, boolean sheetWeergave) {
        this.thisFrame = this;
        this.hoofdClass = hoofdClass;

        this.sheetSymbolenLijst = sheetSymbolenLijst;

        this.sheetSymbolenLijstVeranderd = sheetSymbolenLijstVeranderd;

        this.sheetWeergave = sheetWeergave; 
        
        // Passed false because modelOverzicht and tableOverzicht do not exist yet. The summary
        // array is built separately below, once the counts have been collected.
        maakTabelDataEnKolommen(this.sheetSymbolenLijst, false);                                              // vul de tabel met inhoud

        maakModel();                                                            // maak het model van de tabel en specifieer de data te zien

        maakTabel();                                                            // maak de tabel aan

        this.scroll_sheetLijst = new JScrollPane(table);                        //Maak een scrol panel voor het blad
        
        // The summary model is built from overzichtData, so the counts collected above must
        // already be in tijdelijkOverzicht at this point.
        maakOverzichtData();
                                                        
        maakModelOverzicht();                                 
        
        maakTabelOverzicht();
        
        this.scroll_overzichtLijst = new JScrollPane(tableOverzicht);
                                                        
        // Summary on the left, sheet rows on the right. A resize weight of 0.1 gives the left side
        // a tenth of any extra width.
        this.splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, scroll_overzichtLijst, scroll_sheetLijst);            //split de twee panels op
        this.splitPane.setResizeWeight(0.1);
        this.splitPane.setOneTouchExpandable(true);
        this.splitPane.setContinuousLayout(true);

        // Both tables report to this frame. Handlers such as testOp_OBJ_type always read the main
        // table's selection, whichever table raised the event.
        table.addKeyListener(this);
        table.addMouseListener(this);
        tableOverzicht.addMouseListener(this);
        tableOverzicht.addKeyListener(this);
        // Turning focus off here overrides the setFocusable(true) done in maakTabelOverzicht, so
        // key presses normally go to the main table.
        tableOverzicht.setFocusable(false);

        // Keeps view column positions equal to model column numbers, which the width arrays and
        // the odd-column editing rules depend on.
        table.getTableHeader().setReorderingAllowed(false);                     //voorkomen dat je de kolommen ongebreideld wijzigt

        setMinimumSize(new Dimension(500, 250));                                //bepaal minimale afmetingen van het dialoog
        setPreferredSize(new Dimension(1024, 768));

        add(splitPane, BorderLayout.CENTER);                                    //voeg het tabelpanel toe

        filterMenu = new SheetContentTableFilter(this);
        add(filterMenu, BorderLayout.SOUTH);

        setLocation(hoofdClass.getLocation());

        // Runs the tableChanged override, which installs the editors and renderers.
        // breedteKolommen is still null at this point, so no widths are applied yet.
        model.fireTableStructureChanged();                                      //refresh

        modelOverzicht.fireTableStructureChanged();
        
        // Records the default widths just created, so later structure changes have widths to
        // restore.
        ophalenKolommenBreedte();

        ophalenKolommenBreedteOverzicht();
        
        // Sizes the frame from the 1024x768 preferred size set above.
        pack();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);             //verwijderen bij het stoppen
        setIconImage(SettingsLookAndFeel.icon);
        setVisible(true);
        setAlwaysOnTop(true);
    }

    //*********************************** TABEL DATA & KOLOMMEN *****************************************************
    //MAAK EEN DATA TABEL VAN DE LIJST MET SHEET-OBJECTEN
    public final void maakTabelDataEnKolommen(java.util.List<Object[]> sheetSymbolenLijst_, boolean overzicht) {

        // Clearing makes the next maakTijdelijkoverzicht call reinstall the three fixed rows at
        // zero before counting starts.
        if (overzicht) {
            tijdelijkOverzicht.clear();
        }
        
        // Only the outer array is new. The rows are shared with the list, and a null entry in the
        // list becomes a null row here.
        data = new Object[sheetSymbolenLijst_.size()][];                                 // dit bevat alle data
        // Only rows with at least six entries and a non-null index 5 widen the table. For example,
        // rows of length 30 and 32 give 32 columns, while a row of length 4 is still shown but
        // widens nothing.
        int maxKolommen = 0;                                                    // bepaal het maximaal aantal kolommen
        
        // Row count includes null and short rows, because it is taken from the whole array length.
        maakTijdelijkoverzicht(data.length, 1);                                 //aantal rijen
        for (int x = 0; x < data.length; x++) {
            data[x] = sheetSymbolenLijst_.get(x);
            if (data[x] != null && data[x].length >= 6 && data[x][5] != null) {
                maakTijdelijkoverzicht(data[x][5], 3);                          //AANTAL SYMBOLEN NAAR TYPE
                maxKolommen = Math.max(maxKolommen, data[x].length);
            }
        }
        // With maxKolommen 32 the names run from "0" to "31". If no row qualifies, the table has
        // no columns at all.
        kolomNamen = new String[maxKolommen];                                   //kolomnamen zijn de kolomnummers
        for (int x = 0; x < kolomNamen.length; x++) {
            kolomNamen[x] = "" + x;
        }

        maakTijdelijkoverzicht(kolomNamen.length, 2);                           //aantal kolommen

        // Refreshes the summary side only. The main table is refreshed by its callers, which fire
        // their own events on model.
        if (overzicht) {                                                        //refresh het overzichtgebied
            maakOverzichtData();                                                //Maak hiervan een tijdelijk overzicht

            if (breedteKolommenOverzicht != null) {
                ophalenNieuweKolommenBreedtesOverzicht(tableOverzicht.getColumnModel());
            }

            modelOverzicht.fireTableStructureChanged();
        }
        
    }

    
    private void maakOverzichtData(){
        // A new array is needed each time because the summary model's getRowCount reads its
        // length.
        overzichtData = new Object [tijdelijkOverzicht.size()][];
        for(int i = 0; i < overzichtData.length; i++){
            overzichtData[i] = tijdelijkOverzicht.get(i);
        }
    }
    
    private void maakModel() {
        // The superclass receives the initial arrays, but every overridden read goes to the outer
        // data and kolomNamen fields. Reassigning those fields and firing an event is therefore
        // enough to show new content.
        model = new DefaultTableModel(data, kolomNamen) {
            @Override
            public int getColumnCount() {
                return kolomNamen != null ? kolomNamen.length : 0;
            }

            @Override
            public int getRowCount() {
                if (data != null) {
                    return data.length;                                         // lengte
                }
                return 0;
            }

            @Override
            public String getColumnName(int kolom) {
                if (kolomNamen[kolom] != null) {
                    return kolomNamen[kolom];                                       // geef naam
                }
                return null;
            }

            @Override
            public Object getValueAt(int rij, int kolom) {
                if (data != null) {
                    // Entries past the end of a short row read as null. For example, in a
                    // 32-column table a row of length 30 shows empty cells 30 and 31.
                    if (data.length > 0 && data[rij] != null && data[rij].length > kolom) {
                        if (data[rij][kolom] != null) {
                            return data[rij][kolom];
                        }
                    }
                }
                return null;
            }

            @Override
            public void setValueAt(Object waarde, int rij, int kolom) {
                // A null value changes nothing. The target is the list row at the model index,
                // which is also the array held in data.
                if (waarde != null) {
                    Object[] geselecteerdeRij = sheetSymbolenLijst.get(rij);         //de geselecteerde rij

                    // Column 17 follows its own rules in the else branch. Every other column
                    // converts the text to the type the cell already holds.
                    if (kolom != 17) {
                        String test = waarde.toString();
                        // Any text starting with "#" is stored as a String, whatever the cell held
                        // before; such colour references are what omzetten_Color_naar_KleurTabel
                        // resolves.
                        if (test.startsWith("#")) {
                            geselecteerdeRij[kolom] = test;                             //kleuren volgen #COLOR_NAAM
                        } else {
                            // Non-empty text is parsed to the cell's current type, e.g. "12" into
                            // an Integer cell stores Integer 12. Text that does not parse throws
                            // NumberFormatException, and a cell of any other type, such as Color,
                            // keeps its old value.
                            if (!waarde.toString().isEmpty()) {
                                if (geselecteerdeRij[kolom] instanceof Boolean) {
                                    geselecteerdeRij[kolom] = waarde;
                                } else if (geselecteerdeRij[kolom] instanceof Integer) {
                                    geselecteerdeRij[kolom] = Integer.parseInt(waarde.toString());
                                } else if (geselecteerdeRij[kolom] instanceof Double) {
                                    geselecteerdeRij[kolom] = Double.parseDouble(waarde.toString());
                                } else if (geselecteerdeRij[kolom] instanceof Float) {
                                    geselecteerdeRij[kolom] = Float.parseFloat(waarde.toString());
                                } else if (geselecteerdeRij[kolom] instanceof String) {
                                    geselecteerdeRij[kolom] = waarde;
                                }
                            } else {                                                                      //LEGE WAARDE
                                // Empty input only clears String cells. A numeric or Boolean cell
                                // keeps its value.
                                if (geselecteerdeRij[kolom] instanceof String) {                                  //MAAK DAN ALLEEN STRINGS LEEG
                                    geselecteerdeRij[kolom] = waarde;
                                }
                            }
                        }
                    } else {                                                    //IS HET KOLOM 17 DAN TOTAAL LEEGMAKEN OF WAARDE INVOEREN
                        if (kolom == 17) {

                            // A column 17 cell holding an ID_TXT_RT_CMD is replaced unless the
                            // input is that object's own default toString text. A String cell is
                            // always replaced.
                            if ((geselecteerdeRij[kolom] instanceof ID_TXT_RT_CMD)
                                    && !waarde.toString().startsWith("brasano.ID_TXT_RT_CMD@")) {
                                geselecteerdeRij[kolom] = waarde;
                            } else if (geselecteerdeRij[kolom] instanceof String) {
                                geselecteerdeRij[kolom] = waarde;
                            }
                        }
                    }
                    // The drawing part is asked to update after every non-null write, even when no
                    // branch above changed the cell.
                    Program.tekenProgramma.tekenGedeelte.updateSymboolActie(true);
                }
            }

            @Override
            public boolean isCellEditable(int rij, int kolom) {

                // Empty cells and columns 0 to 5 are never editable.
                if (getValueAt(rij, kolom) != null) {
                    // Only odd columns above 5 can be edited; in each row an even entry holds a
                    // parameter name and the next odd entry its value. Cells holding
                    // ID_TXT_RT_CMD, Color, POPUP_NAMEN, LOGIC_CONTENT or SYM_CALC are left to
                    // dialogs, e.g. a Color in column 7 opens the chooser on double click instead.
                    if (kolom > 5 && kolom % 2 == 1) {
                        Object celType = getValueAt(rij, kolom);
                        if (celType instanceof ID_TXT_RT_CMD || celType instanceof Color
                                || celType instanceof POPUP_NAMEN || celType instanceof LOGIC_CONTENT
                                || celType instanceof SYM_CALC) {
                            return false;
                        }
                        return true;
                    }
                }

                return false;
            }

        };
    }
    
    private void maakTabel() {
        table = new JTable(model) {
            @Override
            public void tableChanged(TableModelEvent e) {
                // Read before super.tableChanged, because the superclass recreates all columns on
                // a structure event. That discards editors, renderers and widths, which are
                // restored below.
                boolean dataStructuurVeranderd = e.getFirstRow() == TableModelEvent.HEADER_ROW;
                super.tableChanged(e);
                // The null check covers events arriving while the JTable is still being
                // constructed, before the field has been assigned.
                if (dataStructuurVeranderd && table != null && table.getColumnModel() != null) {
                    if (rij_geselecteerd != -1) {
                        table.getSelectionModel().clearSelection();             //verwijder de selectie om dubbele selectie's te vermijden
                        table.getSelectionModel().addSelectionInterval(rij_geselecteerd, rij_geselecteerd);
                    }
                    VoegRendererToeAanTabel();
                    afstellenKolommenBreedte();                                 //herstel de kolombreedtes
                }
            }
        };


        table.setFont(Settings.TABELFONT);                                                                                                              //bepaal het lettertype
        table.setBackground(Settings.TABELACHTERGROND);                                                                                                //bepaal de achtergrondkleur
        table.setFillsViewportHeight(true);                                     //bepaal dat de tabel de volledige beschikbare oppervlakte gebruikt
        // Columns keep the widths set on them and the table scrolls horizontally, so the stored
        // widths stay meaningful.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);                        //disable autoresize mode
        // Once the user sorts, view rows differ from model rows. This is why the handlers convert
        // with convertRowIndexToModel before indexing data or the list.
        table.setAutoCreateRowSorter(true);                                     //bepaal dat de data kan worden gesorteerd
        table.setAutoCreateColumnsFromModel(true);
        table.setDoubleBuffered(true);
        table.setRowHeight(24);                                                 //24
        table.setPreferredScrollableViewportSize(new Dimension(600, 400));      //bepaal de grootte van de tabel
        table.setFocusable(true);
    }

    private void maakTijdelijkoverzicht(Object waarde, int gevalType){      //GEVALTYPE: 1 = AANTAL RIJEN, 2 = AANTAL KOLOMMEN, 3 = AANTAL PER SYMBOOLTYPE
        
       // After a clear, the three fixed rows are restored with count 0, so the type rows always
       // start at index 3.
       if(tijdelijkOverzicht.size() < 3){
           tijdelijkOverzicht.clear();
           tijdelijkOverzicht.add(new Object[] {"No.symbols", 0});                                                  //AANTAL RIJEN
           tijdelijkOverzicht.add(new Object[] {"No.colums", 0});                                                  //AANTAL KOLOMMEN
           tijdelijkOverzicht.add(new Object[] {"No.diff.symbols", 0});               //AANTAL VERSCHILLENDE SYMBOLEN
       }
        switch(gevalType){
            case 0:
                Integer test = (Integer) tijdelijkOverzicht.get(0)[1];
                test++;
                break;
            case 1:                                                             //AANTAL RIJEN
                if(waarde instanceof Integer){
                    tijdelijkOverzicht.set(0, new Object[] {"No.symbols", (Integer) waarde});
                }
                break;
            case 2:                                                             //AANTAL KOLOMMEN
                if(waarde instanceof Integer){
                    tijdelijkOverzicht.set(1, new Object[] {"No.colums", (Integer) waarde});
                }
                break;
            case 3:                                                             //HET SOORT AANTAL SYMBOLEN
                // Type rows are matched by toString text. A first occurrence adds {text, 1}, and
                // each later match adds one to the stored Integer.
                String test_ = waarde.toString();
                boolean gevonden = false;
                if(tijdelijkOverzicht.size() > 3){
                for(int i = 3; i < tijdelijkOverzicht.size(); i++){
                    Object[] overzicht_ = tijdelijkOverzicht.get(i);
                    // Works because overzicht_[0] is the stored text and overzicht_[1] an
                    // autoboxed Integer, which the int cast unboxes.
                    if(test_.equals(overzicht_[0].toString())){                 //waarde VERGELIJKEN MET EEN OPGESLAGEN STRING
                        overzicht_[1] = (int) overzicht_[1] + 1;                //+1
                        gevonden = true;
                        break;
                    }
                }
                }
                if(!gevonden){
                    tijdelijkOverzicht.add(new Object[] {waarde.toString(), 1});
                }
                break;
        }
        
    }
    
    private void maakModelOverzicht(){
    
        // Read-only counterpart of the main model, reading the outer overzichtData field so that
        // maakOverzichtData plus a structure event refreshes it.
        modelOverzicht = new DefaultTableModel(overzichtData, kolomNamenOverzicht) {
                @Override
                public int getColumnCount() {
                    return kolomNamenOverzicht != null ? kolomNamenOverzicht.length : 0;
                }

                @Override
                public int getRowCount() {
                    if (overzichtData != null) {
                        return overzichtData.length;                                         // lengte
                    }
                    return 0;
                }

                @Override
                public String getColumnName(int kolom) {
                    if (kolomNamenOverzicht[kolom] != null) {
                        return kolomNamenOverzicht[kolom];                                       // geef naam
                    }
                    return null;
                }

                @Override
                public Object getValueAt(int rij, int kolom) {
                        if(overzichtData.length > 0 && overzichtData[rij].length > kolom)
                        return overzichtData[rij][kolom];
                    return null;
                }

                @Override
                public void setValueAt(Object waarde, int rij, int kolom) {
                    //overzicht is niet bewerkbaar
                }
                
                @Override
                public boolean isCellEditable(int rij, int coulom)
                {
                    return false;
                }
             };
    }
        
    private void maakTabelOverzicht(){
        

        tableOverzicht = new JTable(modelOverzicht) {
            @Override
            public void tableChanged(TableModelEvent e) {
                boolean dataStructuurVeranderd = e.getFirstRow() == TableModelEvent.HEADER_ROW;
                super.tableChanged(e);
                // A pending summary selection is applied once and then reset to -1, so later
                // events leave the user's selection alone.
                if (dataStructuurVeranderd && tableOverzicht != null && tableOverzicht.getColumnModel() != null) {
                    if (rij_geselecteerdOverzicht != -1) {
                        tableOverzicht.changeSelection(rij_geselecteerdOverzicht, 0, false, false);           //selecteer de rij en vergeet ze daarna
                        rij_geselecteerdOverzicht = -1;
                    }
                    afstellenKolommenBreedteOverzicht();                                 //herstel de kolombreedtes
                }
            }
        };


        tableOverzicht.setFont(Settings.TABELFONT);                                                                                                              //bepaal het lettertype
        tableOverzicht.setBackground(Settings.TABELACHTERGROND);                                                                                                //bepaal de achtergrondkleur
        tableOverzicht.setFillsViewportHeight(true);                                     //bepaal dat de tabel de volledige beschikbare oppervlakte gebruikt
        tableOverzicht.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);                        //disable autoresize mode
        tableOverzicht.setAutoCreateRowSorter(true);                                     //bepaal dat de data kan worden gesorteerd
        tableOverzicht.setAutoCreateColumnsFromModel(true);
        tableOverzicht.setDoubleBuffered(true);
        tableOverzicht.setRowHeight(24);                                                 //24
        tableOverzicht.setPreferredScrollableViewportSize(new Dimension(120, 400));      //bepaal de grootte van de tabel
        tableOverzicht.setFocusable(true);

    }

    private void VoegRendererToeAanTabel() {
        // Every odd column, the value columns, gets a new editor and a renderer built with the
        // current filter settings. Even columns keep the JTable defaults.
        if (table != null && table.getColumnModel() != null && kolomNamen != null) {
            for (int j = 0; j < kolomNamen.length; j++) {
                if (table.getColumnCount() > 0) {
                    // The filter values are passed as values, so each renderer keeps the ones it
                    // was built with until the next structure change rebuilds it.
                    if (j % 2 == 1) {
                        table.getColumn(kolomNamen[j]).setCellEditor(new TableCellMultiEditor());                       //Voeg editor toe aan kolom
                        table.getColumn(kolomNamen[j]).setCellRenderer(new ScreatorTableRender(filterActief, filterNaam, filterKolom, false));
                    }
                }
            }
        }
    }

    //MINI REFRESH VAN DE TABEL MET AANPASSING AAN DE rij
    public void dataCelAanpassen(Object waarde, int rij, int kolom) {
        // The array write already changes the list row, since the rows are shared. The model call
        // then runs the type rules of setValueAt and asks the drawing part to update; for example,
        // after a Color is written here the Color branch leaves the cell as is.
        data[rij][kolom] = waarde;
        model.setValueAt(waarde, rij, kolom);                                   // Maak de specifieke aanpassing
        // Sets the static flag in Program, not the sheetSymbolenLijstVeranderd field used by other
        // methods.
        Program.sheetSymbolenLijstVeranderd.set(0, true);
    }

    public void dataRijAanpassen(Object[] rijWaarde, int rij) {
        // Replaces the row in data only. omzetten_Color_naar_KleurTabel passes the list's own row
        // array, so data and list keep referring to the same object.
        data[rij] = rijWaarde;
        model.fireTableRowsUpdated(rij, rij);                                   // Maak de specifieke aanpassing
        Program.sheetSymbolenLijstVeranderd.set(0, true);
    }
//*************************************** TABEL OPMAAK **************************************************
    private void ophalenKolommenBreedte() {

        // Takes a snapshot of the current widths by view position. It is called on mouse release
        // and enter so that resizes are kept before the next structure change resets the columns.
        TableColumnModel tableColumnModel = table.getColumnModel();
        int aantalKolommen = tableColumnModel.getColumnCount();
        breedteKolommen = new int[aantalKolommen];                              //breedte van kolommen

        for (int x = 0; x < aantalKolommen; x++) {
            breedteKolommen[x] = tableColumnModel.getColumn(x).getWidth();
        }
        tableColumnModel = null;
    }

    private void ophalenNieuweKolommenBreedtes(javax.swing.table.TableColumnModel kolomModel) {

        int aantalKolommen = kolomModel.getColumnCount();

        // The old widths are copied aside before the array is reallocated to the current column
        // count. For example, stored [75,75,120] with 5 columns now gives [75,75,120,w3,w4], where
        // w3 and w4 are the new columns' current widths.
        int[] tempBreedteKolommen = new int[breedteKolommen.length];
        System.arraycopy(breedteKolommen, 0, tempBreedteKolommen, 0, breedteKolommen.length);

        breedteKolommen = new int[aantalKolommen];                              //breedte van kolommen

        for (int x = 0; x < aantalKolommen; x++) {

            if (x < tempBreedteKolommen.length) {
                breedteKolommen[x] = tempBreedteKolommen[x];
            } else {
                breedteKolommen[x] = kolomModel.getColumn(x).getWidth();
            }

        }

        kolomModel = null;
    }
    
    private void ophalenKolommenBreedteOverzicht() {

        TableColumnModel tableColumnModel = tableOverzicht.getColumnModel();
        int aantalKolommen = tableColumnModel.getColumnCount();
        breedteKolommenOverzicht = new int[aantalKolommen];                              //breedte van kolommen

        for (int x = 0; x < aantalKolommen; x++) {
            breedteKolommenOverzicht[x] = tableColumnModel.getColumn(x).getWidth();
        }
        tableColumnModel = null;
    }

    private void ophalenNieuweKolommenBreedtesOverzicht(javax.swing.table.TableColumnModel kolomModel) {

        int aantalKolommen = kolomModel.getColumnCount();

        int[] tempBreedteKolommen = new int[breedteKolommenOverzicht.length];
        System.arraycopy(breedteKolommenOverzicht, 0, tempBreedteKolommen, 0, breedteKolommenOverzicht.length);

        breedteKolommenOverzicht = new int[aantalKolommen];                              //breedte van kolommen

        for (int x = 0; x < aantalKolommen; x++) {

            if (x < tempBreedteKolommen.length) {
                breedteKolommenOverzicht[x] = tempBreedteKolommen[x];
            } else {
                breedteKolommenOverzicht[x] = kolomModel.getColumn(x).getWidth();
            }

        }

        kolomModel = null;
    }
    
    private void afstellenKolommenBreedte() {

        // A stored array longer than the column count applies the first entries and keeps the
        // rest. A shorter array is first extended with the widths of the new columns.
        TableColumnModel tableColumnModel = table.getColumnModel();
        if (breedteKolommen != null) {
            if (breedteKolommen.length >= tableColumnModel.getColumnCount()) {
                for (int x = 0; x < tableColumnModel.getColumnCount(); x++) {
                    if (tableColumnModel.getColumn(x) != null) {
                        table.getColumnModel().getColumn(x).setPreferredWidth(breedteKolommen[x]);
                    }
                }
            } else {
                // Extends breedteKolommen before the loop, which would otherwise index past its
                // end.
                ophalenNieuweKolommenBreedtes(tableColumnModel);                //alle nieuwe kolommen toevoegen

                for (int x = 0; x < tableColumnModel.getColumnCount(); x++) {
                    if (tableColumnModel.getColumn(x) != null) {
                        table.getColumnModel().getColumn(x).setPreferredWidth(breedteKolommen[x]);
                    }
                }
            }
        }
        tableColumnModel = null;
    }
    
    private void afstellenKolommenBreedteOverzicht() {

        // Same as afstellenKolommenBreedte, but for the summary table and its own width array.
        TableColumnModel tableColumnModel = tableOverzicht.getColumnModel();
        if (breedteKolommenOverzicht != null) {
            if (breedteKolommenOverzicht.length >= tableColumnModel.getColumnCount()) {
                for (int x = 0; x < tableColumnModel.getColumnCount(); x++) {
                    if (tableColumnModel.getColumn(x) != null) {
                        tableOverzicht.getColumnModel().getColumn(x).setPreferredWidth(breedteKolommenOverzicht[x]);
                    }
                }
            } else {
                ophalenNieuweKolommenBreedtesOverzicht(tableColumnModel);                //alle nieuwe kolommen toevoegen

                for (int x = 0; x < tableColumnModel.getColumnCount(); x++) {
                    if (tableColumnModel.getColumn(x) != null) {
                        tableOverzicht.getColumnModel().getColumn(x).setPreferredWidth(breedteKolommenOverzicht[x]);
                    }
                }
            }
        }
        tableColumnModel = null;
    }
    //*************************************** BASIS**********************************************
    //BRENG HET GESELECTEERDE SYMBOOL BOVENAAN OF ONDERAAN IN DE TABEL
    private void plaatsGeselecteerdeSymbolenBovenOfOnderaan(int selectieLijst[], int type) {
        // The index array must be ascending list indexes, as geselecteerdeModelRijen returns, for
        // the descending removal below to work.
        java.util.List<Object[]> geselecteerdeSymbolenLijst = new LinkedList<>();
        Object[] symbolenRij;
        
        // Object[].clone is shallow, so inner arrays such as the point arrays are shared with the
        // removed rows.
        for (int i = 0; i < selectieLijst.length; i++) {
            // Rows are copied before the removal; the indexes in selectieLijst are list indexes
            // in ascending order.
            geselecteerdeSymbolenLijst.add(sheetSymbolenLijst.get(selectieLijst[i]).clone());
        }                                       
        
        //Verwijder de geselecteerde rijen
        for (int i = selectieLijst.length - 1; i >= 0; i--) {
            // Removing from the highest index down keeps the lower indexes valid. For example,
            // selection [1,3,4] removes 4, then 3, then 1.
            if (selectieLijst[i] >= 0) {
                sheetSymbolenLijst.remove(selectieLijst[i]);
            }
        }
        
        //Voeg ze weer toe
        if (type == 0) {                                                        //naar boven brengen
            // Inserting at 0 from the last copy backwards keeps the original order: rows 1, 3 and
            // 4 become rows 0, 1 and 2.
            for (int i = geselecteerdeSymbolenLijst.size() - 1; i >= 0; i--) {
                symbolenRij = geselecteerdeSymbolenLijst.get(i);
                sheetSymbolenLijst.add(0, symbolenRij);
            }

        } else if (type == 1) {                                                 //naar beneden brengen

            // Appending in ascending order puts the selected rows at the end, in their original
            // order.
            for (Object[] selectieLijst1 : geselecteerdeSymbolenLijst) {
                symbolenRij = selectieLijst1;
                sheetSymbolenLijst.add(symbolenRij);
            }
        }
        // Rebuilds data from the changed list. The data-changed event keeps the columns, so widths
        // and renderers stay, but the selection is not restored.
        maakTabelDataEnKolommen(sheetSymbolenLijst, false);
        model.fireTableDataChanged();                                           //refresh de tabel
        Program.sheetSymbolenLijstVeranderd.set(0, true);

    }

    //VERPLAATS EEN SYMBOOL EEN RIJ OMHOOG (type 0) OF OMLAAG (type 1)
    private void veranderVolgordeBasisSymbolen(int rij_, int type) {
        // A shallow copy of the row is reinserted, so inner arrays stay shared with the old array.
        Object[] symbolenRij = (Object[]) sheetSymbolenLijst.get(rij_).clone();

        // Moving up from row 0, or down from the last row, changes nothing and leaves the flag
        // unset.
        if (type == 0) {
            if (rij_ > 0) {
                sheetSymbolenLijst.remove(rij_);
                sheetSymbolenLijst.add(rij_ - 1, symbolenRij);
                // The data array is rebuilt from the list after the move in either direction.
                maakTabelDataEnKolommen(sheetSymbolenLijst, false);       //herlaad het model eigenlijk
                rij_geselecteerd = rij_ - 1;
                // Moving row 3 up puts it at index 2 and shifts the old row 2 to 3, so rows 2 and
                // 3 are repainted.
                model.fireTableRowsUpdated(rij_ - 1, rij_);
                Program.sheetSymbolenLijstVeranderd.set(0, true);
                symbolenRij = null;
            }
        } else if (type == 1) {
            // The upper bound is size minus 1, because the row must have a successor to swap with.
            if (rij_ < (sheetSymbolenLijst.size() - 1)) {
                sheetSymbolenLijst.remove(rij_);
                sheetSymbolenLijst.add(rij_ + 1, symbolenRij);
                maakTabelDataEnKolommen(sheetSymbolenLijst, false);
                rij_geselecteerd = rij_ + 1;
                model.fireTableRowsUpdated(rij_, rij_ + 1);
                Program.sheetSymbolenLijstVeranderd.set(0, true);
                symbolenRij = null;
            }
        }

    }
    
    //TEST OF HET EEN BEPAALD OBJECT IS
    private boolean testOp_OBJ_type(int type) {
        // Type codes: 2 Color, 101 ID_TXT_RT_CMD, 102 POPUP_NAMEN, 103 LOGIC_CONTENT, 105
        // SYM_CALC. Any other code gives false.
        boolean typeIs = false;
        try {
            // With no selection, getSelectedRow returns -1. The conversion or the array access
            // then throws an IndexOutOfBoundsException (or its array subclass), which the catch
            // turns into false.
            int rij = table.convertRowIndexToModel(table.getSelectedRow());
            int kolom = table.convertColumnIndexToModel(table.getSelectedColumn());

            switch (type) {
                case 2:                                                         //Color
                    if (data[rij][kolom] instanceof Color) {
                        typeIs = true;
                    }
                    break;
                case 101:                                                       //ID_TXT_RT_CMD
                    if (data[rij][kolom] instanceof ID_TXT_RT_CMD) {
                        typeIs = true;
                    }
                    break;
                case 102:                                                       //POPUP_NAMEN
                    if (data[rij][kolom] instanceof POPUP_NAMEN) {
                        typeIs = true;
                    }
                    break;
                case 103:                                                       //LOGIC_CONTENT
                    if (data[rij][kolom] instanceof LOGIC_CONTENT) {
                        typeIs = true;
                    }
                    break;
                case 105:                                                       //SYM_CALC
                    if (data[rij][kolom] instanceof SYM_CALC) {
                        typeIs = true;
                    }
                    break;
                default:
                    typeIs = false;
            }
        } catch (IndexOutOfBoundsException e) {
            //geen geldige selectie
        }

        return typeIs;
    }

    //AANROEPEN KLEURSELECTIEWINDOW
    private void bewerken_Color() {
        // Model indexes are stored in fields because the chosen colour arrives later, in
        // actionPerformed.
        kleurRij = table.convertRowIndexToModel(table.getSelectedRow());
        kleurKolom = table.convertColumnIndexToModel(table.getSelectedColumn());

        if (data[kleurRij][kleurKolom] instanceof Color) {
            ophalenKolommenBreedte();
            colorChooser = new JColorChooser();
            // Modal dialog with this frame as OK listener and no cancel listener, so only OK leads
            // to actionPerformed. setVisible below blocks until the dialog closes.
            kleurDialoog = JColorChooser.createDialog(this, "Pick a Color", true, colorChooser, this, null);
            colorChooser.setColor((Color) data[kleurRij][kleurKolom]);
            kleurDialoog.setVisible(true);
        }
    }

    private void bewerken_ID_TXT_of_POPUP() {               //met geselecteerde rij&kolom
        try {
            int rij_ = table.convertRowIndexToModel(table.getSelectedRow());
            int kolom_ = table.convertColumnIndexToModel(table.getSelectedColumn());

            // Dispatches by model column: 17, 19 and 21 have their own dialogs, and any other
            // column opens the SYM_CALC editor only when the cell holds a SYM_CALC.
            Object[] symbolenRij = sheetSymbolenLijst.get(rij_);

            // The dialogs receive this frame plus the model row and column, or the whole row for
            // column 21, so they can write back to this table.
            if (kolom_ == 17) {
                new Screator_IDTXT_RTCMD_Dialog(this, rij_, kolom_, symbolenRij[kolom_]);
            } else if (kolom_ == 19) {
                new Editor_POPUP_NAMEN_Dialog(this, rij_, kolom_, symbolenRij[kolom_]);
            } else if (kolom_ == 21) {
                new DialogLogicContentEditor(this, symbolenRij[kolom_], symbolenRij);
            } else if (symbolenRij[kolom_] instanceof SYM_CALC) {
                new Editor_SYM_CALC(this, rij_, kolom_, symbolenRij[kolom_]);
            }
        } catch (IndexOutOfBoundsException e) {
            System.out.println("ALT+T IndexOutOfBoundsException [" + e.getMessage());
        }
    }

    //NEGATIEVE INTEGER NAAR COLOR
    private void omzettenStringINT_Color() {

        // Only a negative Integer cell is converted, using CalcLib.IntToJavaColor. A non-negative
        // Integer shows an error, any other type is ignored, and with no selection the exception
        // is swallowed silently.
        try {
            int rij_ = table.convertRowIndexToModel(table.getSelectedRow());
            int kolom_ = table.convertColumnIndexToModel(table.getSelectedColumn());
            //Converteer een negatieve integer waarde naar een java.awt.Color
            if (data[rij_][kolom_] instanceof Integer) {

                // Widths are saved before the change, so the current layout is what later
                // structure events restore.
                if ((Integer) data[rij_][kolom_] < 0) {
                    ophalenKolommenBreedte();
                    dataCelAanpassen(CalcLib.IntToJavaColor((Integer) data[rij_][kolom_]), rij_, kolom_);
                } else {
                    JOptionPane.showMessageDialog(this, "Integer value can not\nbe converted to a\njav.awt.Color", "Integer value not negative", JOptionPane.ERROR_MESSAGE);
                }
                rij_ = 0;
                kolom_ = 0;
            }

        } catch (IndexOutOfBoundsException e) {

        }
    }

    //VERSCHUIFT (test 0) OF OVERSCHRIJFT x (test 1), y (test 2) OF x EN y (test -1) VAN DE GESELECTEERDE SYMBOLEN
    public void overnemenSymboolAfmetingen(int breedte, int hoogte, int x_index, int y_index, int test) {
        // Selected rows are converted from the view to list indexes.
        int[] geselecteerdeRijen = geselecteerdeModelRijen();
        // Each selected row is replaced by an edited clone. The int[] point arrays at 27 and 29
        // are shared with the old row and are changed in place.
        Object[] tempSymbolenRij;
        String symboolNaam;
        
        for (int i = 0; i < geselecteerdeRijen.length; i++) {
            tempSymbolenRij = (Object[]) sheetSymbolenLijst.get(geselecteerdeRijen[i]).clone();
            symboolNaam = tempSymbolenRij[5].toString();

            // Test 0 moves by an offset. For example, x 100 with breedte 10 gives 110, and polygon
            // points [100,150] become [110,160].
            if (test == 0) {
                tempSymbolenRij[x_index] = (int) tempSymbolenRij[x_index] + breedte;
                tempSymbolenRij[y_index] = (int) tempSymbolenRij[y_index] + hoogte;
                
                // A row counts as a polygon when index 3 holds 1 or the column 5 name contains
                // "POLYGON". The entries at the given indexes must be Integers, or the int cast
                // throws ClassCastException.
                if ((int) tempSymbolenRij[3] == 1 || symboolNaam.contains("POLYGON")) {                         //ALS P_TYPE OF POLYGON
                    int[] xs_ = (int[]) tempSymbolenRij[27];
                    int[] ys_ = (int[]) tempSymbolenRij[29];
                    for (int x_ = 0; x_ < xs_.length; x_++) {
                        xs_[x_] += breedte;
                        ys_[x_] += hoogte;
                    }
                }
                
            } else if (test == 1) {
                //x
                if ((int) tempSymbolenRij[3] == 1 || symboolNaam.contains("POLYGON")) {                         //ALS P_TYPE OF POLYGON
                    // Sets an absolute x and shifts the points by the difference. For example, x
                    // 100 set to 40 gives polyX 60, and points [100,150] become [40,90], keeping
                    // the shape.
                    int polyX = (int) tempSymbolenRij[x_index] - breedte;
                    tempSymbolenRij[x_index] = breedte;
                    int[] xs_ = (int[]) tempSymbolenRij[27];
                    for (int x_ = 0; x_ < xs_.length; x_++) {
                        xs_[x_] -= polyX;
                    }

                } else {
                    tempSymbolenRij[x_index] = breedte;
                }

            } else if (test == 2) {
                //y
                if ((int) tempSymbolenRij[3] == 1  || symboolNaam.contains("POLYGON")) {                         //ALS P_TYPE OF POLYGON
                    int polyY = (int) tempSymbolenRij[y_index] - hoogte;
                    tempSymbolenRij[y_index] = hoogte;
                    int[] ys_ = (int[]) tempSymbolenRij[29];
                    for (int y_ = 0; y_ < ys_.length; y_++) {
                        ys_[y_] -= polyY;
                    }

                } else {
                    tempSymbolenRij[y_index] = hoogte;
                }
            }else if(test == -1){
                //x en y
                if ((int) tempSymbolenRij[3] == 1 || symboolNaam.contains("POLYGON")) {                         //ALS P_TYPE OF POLYGON
                    // Same as the single-axis cases, on both axes. The loop uses the x array's
                    // length for both arrays.
                    int polyX = (int) tempSymbolenRij[x_index] - breedte;
                    int polyY = (int) tempSymbolenRij[y_index] - hoogte;
                    tempSymbolenRij[x_index] = breedte;
                    tempSymbolenRij[y_index] = hoogte;
                    int[] xs_ = (int[]) tempSymbolenRij[27];
                    int[] ys_ = (int[]) tempSymbolenRij[29];
                    for (int x_ = 0; x_ < xs_.length; x_++) {
                        xs_[x_] -= polyX;
                        ys_[x_] -= polyY;
                    }

                } else {
                    tempSymbolenRij[x_index] = breedte;
                    tempSymbolenRij[y_index] = hoogte;
                }
            }
            // Only the list is updated. data is not rebuilt and no table event is fired here.
            sheetSymbolenLijst.set(geselecteerdeRijen[i], tempSymbolenRij);
        }

        // Sets the shared flag even when no row was selected.
        sheetSymbolenLijstVeranderd.set(0, true);

    }

    //SPECIFIEKE WAARDE OVERDRAGEN NAAR DE GESELECTEERDE SYMBOLEN
    public boolean overnemenSymboolKolomWaarde(String kolomNaam, Object waarde, int celType) {

        // Copies one value into the named parameter of every selected row, but only when the value
        // type matches celType. It returns whether any row changed.
        int beginIndex;
        boolean veranderd = false;

        int[] geselecteerdeRijen = geselecteerdeModelRijen();
        Object[] tempSymbolenRij;

        String kolomNaam_ = kolomNaam.toUpperCase();
        String test;

        for (int i = 0; i < geselecteerdeRijen.length; i++) {
            tempSymbolenRij = (Object[]) sheetSymbolenLijst.get(geselecteerdeRijen[i]).clone();
            // Name/value pairs start at index 26. Rows with index 3 equal to 1 start at 30, which
            // skips the name/value slots at 26 to 29 that hold the point arrays.
            beginIndex = 26;


            // The int cast requires index 3 to hold an Integer in every selected row.
            if (((int) tempSymbolenRij[3]) == 1) {                    //of P_TYPE
                beginIndex = 30;
            }

            for (int a = beginIndex; a < tempSymbolenRij.length; a += 2) {
                test = tempSymbolenRij[a].toString().toUpperCase();

                // Names match regardless of case. For example, kolomNaam "width" finds a row name
                // "Width".
                if (kolomNaam_.equals(test)) {

                    Object celWaarde = tempSymbolenRij[a+1];
                    
                        boolean vervang = false;
                        
                        // celType codes: 0 Boolean, 1 Integer, 2 Float, 3 Double, 4 String, and 9
                        // Integer or Color. For example, celType 1 with value 20 replaces
                        // ("WIDTH", 15) by 20, but not ("WIDTH", "15").
                        if ((celWaarde instanceof Boolean) && celType == 0) {
                            vervang = true;
                        } else if ((celWaarde instanceof Integer) && (celType == 1 || celType == 9)) {
                            vervang = true;
                        } else if ((celWaarde instanceof Float) && celType == 2) {
                            vervang = true;
                        } else if ((celWaarde instanceof Double) && celType == 3) {
                            vervang = true;
                        } else if ((celWaarde instanceof String) && celType == 4 || celWaarde instanceof Color && celType == 9) {
                            vervang = true;
                        } else if (celWaarde instanceof Color && celType == 4 && waarde.toString().startsWith("#")) {
                            vervang = true;
                        } else if (celWaarde instanceof Integer && (int) celWaarde < 0) {
                            if (celType == 4 && waarde.toString().startsWith("#")) {
                                vervang = true;
                            } else if ((celType == 9) && (test.contains("COLOR") || test.contains("KLEUR"))) {
                                vervang = true;
                            }

                        }
                    
                    if (vervang) {
                        tempSymbolenRij[a + 1] = waarde;
                        veranderd = true;
                    }
                    // Only the first matching name in a row is considered, whether or not it was
                    // replaced.
                    break;
                }
            }

            sheetSymbolenLijst.set(geselecteerdeRijen[i], tempSymbolenRij);
        }

        sheetSymbolenLijstVeranderd.set(0, true);

        // True if at least one row got the value, so callers can tell a type mismatch from
        // success.
        return veranderd;

    }
    
    public void FilterActiveertRijSelectie(boolean focus) {
        
        // Both flags must be on. Otherwise the whole selection is cleared.
        if (filterActief && filterSelectActief) {
            // Data indexes are converted to view rows, which are only added to the current
            // selection.
            for (int i = 0; i < data.length; i++) {
                // Matching rows are added without clearing the selection. For example, cell " Line
                // " matches filterNaam "LINE" after trimming and upper-casing.
                if (data[i][filterKolom].toString().trim().toUpperCase().equals(filterNaam)) {
                    table.getSelectionModel().addSelectionInterval(table.convertRowIndexToView(i), table.convertRowIndexToView(i));
                }
            }
            if(focus){
                table.requestFocus();
            }
        } else {
            // Removes every selected row, not only the filtered ones.
            FilterSelectieWeghalen();
        }
    }

    private void FilterSelectieWeghalen() {
        table.getSelectionModel().clearSelection();
    }

    private int[] geselecteerdeModelRijen() {
        // View rows are converted to model rows and then sorted. For example, view [0,2] mapping
        // to model [5,1] returns [1,5], the ascending order the removal loop needs.
        int[] rijen = table.getSelectedRows();
        for (int i = 0; i < rijen.length; i++) {
            rijen[i] = table.convertRowIndexToModel(rijen[i]);
        }
        // Sorting keeps duplicate-free ascending list indexes, which the row-moving and editing
        // loops rely on.
        java.util.Arrays.sort(rijen);
        return rijen;
    }
    
    private void overnemenGelijkeParameters(int crtlFX) {
        // Slots 0 to 3 are filled by F1 to F4 and applied by F5 to F8. An empty slot does nothing.
        if (Program.clipBoardGeheugen2[crtlFX] != null) {
            // Only the lead selected row is changed, even when several rows are selected.
            int rijGeselecteerd = table.getSelectedRow() >= 0 ? table.convertRowIndexToModel(table.getSelectedRow()) : -1;

            if (rijGeselecteerd >= 0 && rijGeselecteerd < sheetSymbolenLijst.size()) {

                Object[] tempSymbolenRij = sheetSymbolenLijst.get(rijGeselecteerd).clone();

                String kolomNaam;
                // GeneralFunctions.testOpPolgygon gives the index where name/value pairs start,
                // both for the target row and for the clipboard row.
                int parameterNaam_beginBasis = GeneralFunctions.testOpPolgygon(tempSymbolenRij);
                
                for (int a = parameterNaam_beginBasis; a < tempSymbolenRij.length; a += 2) {

                    kolomNaam = tempSymbolenRij[a].toString().toUpperCase();
                    int parameterNaamBegin_kopierenSymbool = GeneralFunctions.testOpPolgygon(Program.clipBoardGeheugen2[crtlFX]);
                    for (int b = parameterNaamBegin_kopierenSymbool; b < Program.clipBoardGeheugen2[crtlFX].length; b += 2) {
                        if (kolomNaam.equals(Program.clipBoardGeheugen2[crtlFX][b].toString().toUpperCase())) {
                            // For each target name, the first clipboard entry with the same
                            // upper-case name whose value
                            // GeneralFunctions.testCelType_KopierenToegestaan accepts is used.
                            if (GeneralFunctions.testCelType_KopierenToegestaan(tempSymbolenRij[a+1], Program.clipBoardGeheugen2[crtlFX][b+1])) {
                                // The clipboard's value object itself is placed in the row, so a
                                // mutable value is then shared between slot and row.
                                tempSymbolenRij[a+1] = Program.clipBoardGeheugen2[crtlFX][b+1];
                                break;
                            }
                        }

                    }

                }

                sheetSymbolenLijst.set(rijGeselecteerd, tempSymbolenRij);
                sheetSymbolenLijstVeranderd.set(0, true);

            }
        }
    }
    
    public void overnemenParametersUit_renameOnColumn(String varveranderingNaam, String symboolWaarde, String veranderingParmaterWaarde, boolean veranderAltijd) {
        
        // Unlike the methods above, each row is scanned from index 0 over every even slot.
        int[] geselecteerdeRijen = geselecteerdeModelRijen();
        Object[] tempSymbolenRij;

        for (int i = 0; i < geselecteerdeRijen.length; i++) {

            int symbolenRijIndex = geselecteerdeRijen[i];
            tempSymbolenRij = (Object[]) sheetSymbolenLijst.get(symbolenRijIndex).clone();
            for(int b =0; b < tempSymbolenRij.length; b+=2){
                // The row's name is upper-cased but varveranderingNaam is used as given, so an
                // upper-case name must be passed for any match.
                if(tempSymbolenRij[b].toString().toUpperCase().equals(varveranderingNaam)){
                    // With veranderAltijd every matching parameter is replaced. Otherwise only
                    // those whose current text equals symboolWaarde are, and every match in a row
                    // is handled, not just the first.
                    if(veranderAltijd){
                        tempSymbolenRij[b+1] = GeneralFunctions.StringTypeControleEnOmzetting(veranderingParmaterWaarde);    //omzetting van de tekst naar het passende type
                    }else{
                    if(tempSymbolenRij[b+1].toString().equals(symboolWaarde)){
                        tempSymbolenRij[b+1] = GeneralFunctions.StringTypeControleEnOmzetting(veranderingParmaterWaarde);
                    }
                    }
                }
            }
            
            sheetSymbolenLijst.set(symbolenRijIndex, tempSymbolenRij);
            }
            sheetSymbolenLijstVeranderd.set(0, true);
        }
       
        private void kopierenOfPlakkenClipboard(boolean kopieren) {
        // Whether copy or paste may run is decided from the lead cell only.
        int kolom_ = table.convertColumnIndexToModel(table.getSelectedColumn());
        int rij_ = table.convertRowIndexToModel(table.getSelectedRow());
        // Allowed only for value columns (odd, above 5, not 15) holding a value whose text does
        // not start with "[". Java array toString text starts with "[", so array cells are left
        // out.
        if (kolom_ % 2 == 1 && model.getValueAt(rij_, kolom_) != null && !model.getValueAt(rij_, kolom_).toString().startsWith("[") && kolom_ > 5 && kolom_ != 15) {
            if (kopieren) {
                // Reads through the view indexes, which gives the same object as the model cell.
                clipBoardGeheugen = table.getValueAt(table.getSelectedRow(), table.getSelectedColumn());
            } else if (clipBoardGeheugen != null) {
                // Paste writes into the lead column of every selected row.
                int[] temp = table.getSelectedRows();
                for (int a = 0; a < temp.length; a++) {

                    // The write goes straight into data and so into the list rows, skipping the
                    // type conversion in setValueAt. For example, a copied String pasted onto an
                    // Integer cell stays a String.
                    data[table.convertRowIndexToModel(temp[a])][table.convertColumnIndexToModel(table.getSelectedColumn())] = clipBoardGeheugen;
                    model.fireTableCellUpdated(table.convertRowIndexToModel(temp[a]), table.convertColumnIndexToModel(table.getSelectedColumn()));
                }

                if (sheetSymbolenLijstVeranderd != null) {
                    sheetSymbolenLijstVeranderd.set(0, true);
                }
                
            }
        }
    }
    

    //TEKEN DE SELECTIERECHTHOEK VAN HET GESELECTEERDE SYMBOOL IN HET TEKENSCHERM
    private void activeerSelectieRechthoekTekenScherm() {
        // Reads x, y, width and height from columns 7, 9, 11 and 13, which must hold Integers for
        // the int casts.
        if (rij_geselecteerd != -1) {
            int rij = table.convertRowIndexToModel(rij_geselecteerd);
            // rij_geselecteerd is converted as a view row here.
            int xw = (int) data[rij][7];
            int yh = (int) data[rij][9];
            int br = (int) data[rij][11];
            int hf = (int) data[rij][13];
            
            // A polygon row, with index 3 equal to 1 and the name "POLYGON" in any case, uses the
            // bounding box of its points instead of the stored columns.
            if ((int) data[rij][3] == 1 && data[rij][5].toString().toUpperCase().equals("POLYGON")) {
                
                int[] POLYnRange = new int[6];
                int[] POLYxyxyRange;
                
                for (int a = 27; a <= 29; a += 2) {
                    
                    POLYxyxyRange = (int[]) data[rij][a];
                    POLYnRange[0] = POLYxyxyRange[0];
                    POLYnRange[1] = POLYxyxyRange[0];
                    
                    // Finds min and max of the points. For example, xs [40,90,60] gives x 40 and
                    // width 50.
                    for (int b = 1; b < POLYxyxyRange.length; b++) {
                        POLYnRange[0] = Math.min(POLYnRange[0], POLYxyxyRange[b]);
                        POLYnRange[1] = Math.max(POLYnRange[1], POLYxyxyRange[b]);
                    
                    }
                    if (a == 27) {
                        xw = POLYnRange[0];
                        br = POLYnRange[1] - POLYnRange[0];
                    } else if (a == 29) {
                        yh = POLYnRange[0];
                        hf = POLYnRange[1] - POLYnRange[0];
                    }
                }
            }
            
            // Hands the rectangle to the drawing screen.
            Program.tekenProgramma.tekenGedeelte.TekenSelectieRechthoekMetKeuzeCompleteTabel(xw, yh, br, hf);
        }
    }
    
     private void omzetten_Color_naar_KleurTabel() {
        try{
        // Switches a value cell between a Color object and a "#NAME" reference into
        // Program.kleurTabel.
        int rij_ = table.getSelectedRow();
        int kolom_ = table.getSelectedColumn();

        if (rij_ != -1 && kolom_ != -1) {
            rij_ = table.convertRowIndexToModel(table.getSelectedRow());
            kolom_ = table.convertColumnIndexToModel(table.getSelectedColumn());
            Object[] symbolenRij = sheetSymbolenLijst.get(rij_);

            // Only odd value columns past 26 are handled, which keeps the point arrays and the
            // fixed columns out.
            if (kolom_ % 2 == 1 && kolom_ > 26) {
                // An Integer under a name containing COLOR or KLEUR becomes a Color first, so it
                // continues through the Color branch.
                if (symbolenRij[kolom_] instanceof Integer && (symbolenRij[kolom_ - 1].toString().toUpperCase().contains("COLOR") || symbolenRij[kolom_ - 1].toString().toUpperCase().contains("KLEUR"))) {
                    //Converteer eerst naar java.awt.color
                    symbolenRij[kolom_] = CalcLib.IntToJavaColor((Integer) symbolenRij[kolom_]);
                }

                if (symbolenRij[kolom_] instanceof Color) {
                    Color kleur = (Color) symbolenRij[kolom_];
                    Boolean bestaatAl = false;
                    for (Object[] kleurTabel1 : Program.kleurTabel) {
                        // The first table entry with an equal Color is reused, and its name
                        // becomes the cell text, "#" plus the name.
                        if (((Color) kleurTabel1[1]).equals(kleur)) {
                            bestaatAl = true;
                            symbolenRij[kolom_] = "#" + kleurTabel1[0];
                            break;
                        }
                    }
                    if (!bestaatAl) {
                        // An unknown colour grows the table by one. For example, with 12 entries
                        // the new entry at index 12 is named "GENX_COLOR_12" and the cell becomes
                        // "#GENX_COLOR_12".
                        Object[][] tempKleurtabel = new Object[Program.kleurTabel.length + 1][];
                        System.arraycopy(Program.kleurTabel, 0, tempKleurtabel, 0, Program.kleurTabel.length);
                        // The array is copied and reassigned, so the new table must be read
                        // through Program.kleurTabel again after this call.
                        tempKleurtabel[Program.kleurTabel.length] = new Object[]{"GENX_COLOR_" + Program.kleurTabel.length, kleur};
                        Program.kleurTabel = tempKleurtabel;
                        symbolenRij[kolom_] = "#GENX_COLOR_" + (Program.kleurTabel.length - 1);
                    }

                    dataRijAanpassen(symbolenRij, rij_);

                } else if (symbolenRij[kolom_] instanceof String) {
                    // A "#NAME" String is looked up regardless of case. An unknown name, or text
                    // without "#", leaves the cell unchanged, though the row is still refreshed.
                    String naamSymbool = symbolenRij[kolom_].toString();
                    if (naamSymbool.startsWith("#")) {
                        String kleurNaam = naamSymbool.substring(1).toUpperCase();
                        for (Object[] kleurTabel1 : Program.kleurTabel) {
                            if (kleurTabel1[0].toString().toUpperCase().equals(kleurNaam)) {
                                // The cast requires every table entry to hold a Color at index 1.
                                symbolenRij[kolom_] = (Color) kleurTabel1[1];
                                break;
                            }
                        }
                    }

                    dataRijAanpassen(symbolenRij, rij_);
                }
            }
        }
        }catch(IndexOutOfBoundsException e){System.out.println(e.toString());}
    }

    //RETURN VALUE FOR COLOR CHANGE
    @Override
    public void actionPerformed(ActionEvent e) {
        // Runs only from the chooser's OK button. It writes to the cell remembered when the dialog
        // was opened.
        if (colorChooser != null) {
            dataCelAanpassen(colorChooser.getColor(), kleurRij, kleurKolom);
            // The references are cleared, so the next colour edit builds a new chooser and dialog.
            kleurDialoog.dispose();
            kleurDialoog = null;
            colorChooser.removeAll();
            colorChooser = null;
        }
    }

    //KEYLISTENERS
    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public void keyPressed(KeyEvent e) {

        // Key presses come from the main table, since the summary table is not focusable.
        switch (e.getKeyCode()) {
            case KeyEvent.VK_DOWN:                                                        //legt het geselecteerde symbool een niveau hoger
                if (e.isControlDown()) {
                    // With several rows selected, Ctrl+Down sends them all to the end of the list.
                    // With one row, it moves that row down by one.
                    if (table.getSelectedRowCount() > 1) {
                        plaatsGeselecteerdeSymbolenBovenOfOnderaan(geselecteerdeModelRijen(), 1);
                    } else if (table.getSelectedRow() != -1) {
                        veranderVolgordeBasisSymbolen(table.convertRowIndexToModel(table.getSelectedRow()), 1);
                    }
                } else {
                    // Tracks the row without Ctrl and clamps it to the last index. For example,
                    // with 10 rows index 9 stays 9, and -1 becomes 0.
                    rij_geselecteerd = Math.min(rij_geselecteerd + 1, data.length - 1);
                    activeerSelectieRechthoekTekenScherm();
                }
                break;

            case KeyEvent.VK_UP:                                                        //legt het geselecteerde symbool een niveau lager

                if (e.isControlDown()) {
                    if (table.getSelectedRowCount() > 1) {
                        plaatsGeselecteerdeSymbolenBovenOfOnderaan(geselecteerdeModelRijen(), 0);
                    } else if (table.getSelectedRow() != -1) {
                        veranderVolgordeBasisSymbolen(table.convertRowIndexToModel(table.getSelectedRow()), 0);
                    }
                } else {
                    // Clamps at 0, so pressing Up with no selection also gives row 0.
                    rij_geselecteerd = Math.max(rij_geselecteerd - 1, 0);
                    activeerSelectieRechthoekTekenScherm();
                }
                break;

            case KeyEvent.VK_O:                                                                  //offset van de geselecteerde symbolen aanpassen
                if (e.isAltDown()) {

                    new SelectedSymbolEditOffset(this);
                }
                break;

            case KeyEvent.VK_DELETE:
                // Deletes only the lead selected row, then rebuilds data from the list.
                if (table.getSelectedRow() >= 0) {                           //verwijder het geselecteerde symbool
                    sheetSymbolenLijst.remove(table.convertRowIndexToModel(table.getSelectedRow()));
                    maakTabelDataEnKolommen(sheetSymbolenLijst, false);
                    sheetSymbolenLijstVeranderd.set(0, true);
                    model.fireTableDataChanged();                                           //refresh de tabel

                }
                break;

            case KeyEvent.VK_S:
                if (e.isAltDown()) {
                    try {
                        int rij_ = table.convertRowIndexToModel(table.getSelectedRow());
                        int kolom_ = table.convertColumnIndexToModel(table.getSelectedColumn());
                        // Alt+S writes "-" into column 17 or 19 through dataCelAanpassen. Other
                        // columns and no selection are ignored.
                        if (kolom_ == 17 || kolom_ == 19) {
                            dataCelAanpassen("-", rij_, kolom_);
                        }
                    } catch (IndexOutOfBoundsException el) {
                    }
                }
                break;
                
            case KeyEvent.VK_C: //COLOR KLEUR
                if (e.isControlDown()) {
                    kopierenOfPlakkenClipboard(true);
                } else if (e.isAltDown()) {

                    // Alt+C opens the chooser for a Color cell. Otherwise it tries to convert a
                    // negative Integer into a Color.
                    if (testOp_OBJ_type(2)) {
                        bewerken_Color();
                    } else {

                        ophalenKolommenBreedte();
                        //negatieve integer waarde naar java.awt.color  
                        omzettenStringINT_Color();
                    }

                }

                break;

            case KeyEvent.VK_V:                                                                  //plakken
                if (e.isControlDown()) {
                    kopierenOfPlakkenClipboard(false);
                }
                break;

            case KeyEvent.VK_Z:
                if (e.isAltDown()) {
                    omzetten_Color_naar_KleurTabel();
                }

                break;

            case KeyEvent.VK_F:
                if (e.isControlDown()) {
                    new SheetContentTableSymbolSizeEditor(this);
                } else if(e.isAltDown()){
                    
                    // Passes the current data array. A later rebuild assigns a new array to the
                    // field, not to the one passed here.
                    new SheetContentTableExpModTable(this, data);
                }
                break;

            case KeyEvent.VK_R:                                                                  //VERVANGEN VAN EEN BEPAALDE KOLOMWAARDE
                if (e.isControlDown()) {

                    new SheetContentTableReplaceColumnValue(this);
                }

                break;

            case KeyEvent.VK_T:                                                                  //bewerken van de geselecteerde cel
                if (e.isAltDown()) {

                    bewerken_ID_TXT_of_POPUP();

                }
                break;

            case KeyEvent.VK_F1:
                if (table.getSelectedRow() >= 0) {
                    // F1 to F4 each store a shallow clone of the lead row into slots 0 to 3, so
                    // inner arrays stay shared with the table row.
                    Program.clipBoardGeheugen2[0] = (Object[]) sheetSymbolenLijst.get(table.convertRowIndexToModel(table.getSelectedRow())).clone();
                }
                break;
            case KeyEvent.VK_F2:
                if (table.getSelectedRow() >= 0) {
                    Program.clipBoardGeheugen2[1] = (Object[])sheetSymbolenLijst.get(table.convertRowIndexToModel(table.getSelectedRow())).clone();
                }
                break;
            case KeyEvent.VK_F3:
                if (table.getSelectedRow() >= 0) {
                    Program.clipBoardGeheugen2[2] = (Object[])sheetSymbolenLijst.get(table.convertRowIndexToModel(table.getSelectedRow())).clone();
                }
                break;
            case KeyEvent.VK_F4:

                if (table.getSelectedRow() >= 0) {
                    Program.clipBoardGeheugen2[3] = (Object[])sheetSymbolenLijst.get(table.convertRowIndexToModel(table.getSelectedRow())).clone();
                }
                break;
            case KeyEvent.VK_F5:
                // F5 to F8 apply the slot with the same offset to the lead selected row.
                overnemenGelijkeParameters(0);
                break;
            case KeyEvent.VK_F6:
                overnemenGelijkeParameters(1);
                break;
            case KeyEvent.VK_F7:
                overnemenGelijkeParameters(2);
                break;
            case KeyEvent.VK_F8:
                overnemenGelijkeParameters(3);
                break;
            case KeyEvent.VK_F12:
                new SheetContentTableRenameColumn(this);
                break;
                
        }
    }

    @Override
    public void keyReleased(KeyEvent e) {
    }

    @Override
    public void mouseClicked(MouseEvent e) {

    }

    @Override
    public void mousePressed(MouseEvent e) {

        // getModifiersEx must equal the left-button mask exactly, so a double click with Ctrl or
        // Shift held opens nothing.
        if (e.getClickCount() >= 2 && e.getModifiersEx() == MouseEvent.BUTTON1_DOWN_MASK) {

            // All non-colour dialog types go to the same dispatcher, which picks the dialog by
            // column.
            if (testOp_OBJ_type(2)) {
                //CHANGE_COLOR    
                bewerken_Color();

            } else if (testOp_OBJ_type(101)) {

                bewerken_ID_TXT_of_POPUP();

            } else if (testOp_OBJ_type(102)) {

                bewerken_ID_TXT_of_POPUP();

            } else if (testOp_OBJ_type(103)) {

                bewerken_ID_TXT_of_POPUP();
            } else if (testOp_OBJ_type(105)) {

                bewerken_ID_TXT_of_POPUP();
            }

        } else if (e.getModifiersEx() == MouseEvent.BUTTON3_DOWN_MASK) {
                                                                                            //Activeer de rechtermuispopup
                rightMousePopup = new SheetContentTableRightMousePopup(this, table.getSelectedRowCount());
                // A new popup, sized to the current selection count, is installed on each right
                // press, so Swing shows the latest one.
                table.setComponentPopupMenu(rightMousePopup);
            }
        else
            if(sheetWeergave){                                                                                                      //Alleen bij SheetWeergave
            // Stores the view row, which activeerSelectieRechthoekTekenScherm converts to a model
            // row.
            rij_geselecteerd = table.getSelectedRow();
            activeerSelectieRechthoekTekenScherm();
            }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        // Registered on the table bodies, not their headers, so a header resize is recorded at the
        // next release or entry over a body.
        ophalenKolommenBreedte();
        ophalenKolommenBreedteOverzicht();
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        // Entering a table also records widths, which catches resizes done in the header since the
        // last record.
        ophalenKolommenBreedte();
        ophalenKolommenBreedteOverzicht();
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }
    
}
