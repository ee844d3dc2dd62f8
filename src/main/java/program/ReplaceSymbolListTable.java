/*
 * Shows a frame listing every library symbol in an editable table, so the user can pick one to
 * replace a symbol placed on a sheet, optionally with a new size and offset. The constructor
 * builds the row data with maakTabel and wraps it in a table model that reads and writes the
 * shared data array directly. Column widths, editors and renderers are installed each time the
 * table structure changes. The replace button reads the chosen row and applies that library symbol
 * to one placed symbol, to every matching symbol on the open sheet, on a sheet number range, or
 * across the project; it then records undo state, marks the sheet list changed and closes the
 * frame, while cancel and window closing only dispose it.
 */
package program;

import general.Settings;
import general.SettingsLookAndFeel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

import brasano.CalcLib;
import brasano.GeneralFunctions;
import brasano.LogicPageFunctions;

import tables.SheetContentSmallTableCellRenderer;
import tables.TableCellMultiEditor;

public class ReplaceSymbolListTable extends JFrame implements KeyListener, WindowListener {
    
    /**
     * One row per library symbol with eight cells in kolomNamen order; maakTabel rebuilds it and
     * the model reads this field live, so assigning a new array changes the rows shown.
     */
    private Object[][] data;
    private String[] kolomNamen = {"symbol No.", "symbol", "Overwrite", "dX", "dY", "offset", "X offset","Y offset"};
    /**
     * Preferred pixel widths matched by index to kolomNamen; their sum, 830, also sets the initial
     * viewport width.
     */
    private int[] kolomBreedtes = {100, 250, 80,60,60,80,100,100};
    public DefaultTableModel model;
    private JTable tabel = null;
    private ButtonGroup buttonGroup1 = new ButtonGroup();
    private ButtonGroup buttonGroup2 = new ButtonGroup();
    private JCheckBox checkAllSheets, checkAllSymbols;
    /**
     * Its selection state is passed to every parameter transfer below as one of the three checkbox
     * flags.
     */
    private final JCheckBox overschrijfParameters;
    private JCheckBox checkLC_initValues, checkLC_onlyScript;
    private JTextField sheetRange;
    /**
     * The placed symbol row the frame was opened for; its index-3 and index-5 values decide which
     * sheet symbols count as matches, and it is itself replaced in the single-symbol case.
     */
    private Object[] symboolOpSheet;
    /**
     * Index of symboolOpSheet in the open sheet's list, used only when no range and neither sheet
     * option applies.
     */
    private int plekInLijst = -1;
    
    // -----------------------------------
    // !!!!! de constructor
    // -----------------------------------
    public ReplaceSymbolListTable(Point pos, Object[] symboolOpsheet, int Position_in_list, boolean scrollNaarSymbool) {        
        symboolOpSheet = symboolOpsheet;
        // Index 3 of the placed symbol must hold an Integer; the same number is later used as the
        // table row to pre-tick, scroll to and select.
        int ID = (Integer)symboolOpsheet[3];
        plekInLijst = Position_in_list;
        // maakTabel has to run before the model is built because the model's overrides read the
        // data field.
        maakTabel(ID, scrollNaarSymbool);
        // The overrides bypass DefaultTableModel's own storage and go straight to data and
        // kolomNamen.
        model = new DefaultTableModel(data, kolomNamen) {
            @Override
            public int getColumnCount() { if (kolomNamen != null) return kolomNamen.length; return 0; }
            @Override
            public int getRowCount() { if (data != null) return data.length; return 0; }
            @Override
            public String getColumnName(int col) { if (kolomNamen[col] != null) return kolomNamen[col]; return null; }
            @Override
            public Object getValueAt(int row, int col) { 
                if (data[row] != null) {
                    if ((data.length > 0) && 
                       (data[row] != null) && 
                       (data[row].length > col))   { return data[row][col]; }
                } return null; 
            }
            @Override
            public void setValueAt(Object value, int row, int col) {
                // Empty input keeps the old cell value, so clearing a cell in the editor changes
                // nothing.
                if ((value == null) || (value.toString().isEmpty())) return;
                // The new value is written into a copy of the row, and the copy replaces the row
                // only if conversion succeeds; typing "12a" into dX raises NumberFormatException,
                // so data[row] keeps its old dX.
                Object value1[] = GeneralFunctions.kopieerSymboolRegel(data[row], false);  // probeer een recast
                try {
                    // The target type comes from the cell's current value: typing "7" into an
                    // Integer cell stores 7, into a Double cell 7.0. Column 1 would be upper-cased
                    // here, but isCellEditable keeps the editor away from columns 0 and 1.
                    if ((value1[col] instanceof Boolean))  value1[col] = value; else
                    if ((value1[col] instanceof Integer))  value1[col] = Integer.parseInt(value.toString()); else
                    if ((value1[col] instanceof Double))   value1[col] = Double.parseDouble(value.toString()); else
                    if ((value1[col] instanceof Float))    value1[col] = Float.parseFloat(value.toString()); else 
                    if ((value1[col] instanceof String))   { if (col == 1) value1[col] = value.toString().toUpperCase(); else value1[col] = value; } else
                    {
                        // For any other type the two class names are printed and the cell keeps
                        // its old value, though the unchanged copy still replaces the row.
                        System.out.println("OB[" + col + "]=" + value1[col].getClass().getName());
                        System.out.println("value=" + value.getClass().getName());
                        
                    }  // if
                    data[row] = value1;                    
                } catch (NumberFormatException ex) { System.out.println(ex.toString()); }
            }
            // Only Overwrite through Y offset (columns 2 to 7) can be edited; ID and name stay
            // fixed.
            @Override
            public boolean isCellEditable(int row, int column) { return column > 1; }
        };
        tabel = new JTable(model) {
            @Override
            public void tableChanged(TableModelEvent e) {
                // A header-row event means a structure change, after which super.tableChanged
                // recreates the columns and drops their widths, editors and renderers; the flag is
                // read first so they can be reapplied afterwards.
                boolean herteken = e.getFirstRow() == TableModelEvent.HEADER_ROW;
                super.tableChanged(e);
                if (herteken) { VoegRendererToeAanTabel(); }
            }
        };
        tabel.setFont(Settings.TABELFONT);
        tabel.setBackground(Settings.TABELACHTERGROND);
        tabel.setFillsViewportHeight(true);
        tabel.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // With the row sorter, view rows can differ from model rows after sorting, which is why
        // the replace action converts the selected index.
        tabel.setAutoCreateRowSorter(true);
        tabel.setAutoCreateColumnsFromModel(true);
        tabel.setDoubleBuffered(true);
        tabel.setRowHeight(24);
        int aps = 0;
        // Sums the column widths (830 here), with 200 as the lower bound.
        for (int i = 0; i < kolomBreedtes.length; i++) { aps += kolomBreedtes[i]; }        
        if (aps < 200) aps = 200;
        tabel.setPreferredScrollableViewportSize(new Dimension(aps, 400));        
        tabel.setFocusable(true);
        tabel.addKeyListener(this);
        JTableHeader header = tabel.getTableHeader();
        header.setFont(Settings.TABELFONT);
        header.setBackground(Color.lightGray);        
        JScrollPane scrollPane = new JScrollPane(tabel);
        add(scrollPane, BorderLayout.CENTER);
         // -------------------------------------------------------------------
        JPanel panel2 = new JPanel(new BorderLayout());
        JPanel panel = new JPanel(new BorderLayout());
        JPanel panel1 = new JPanel(new BorderLayout());
        // checkbox all symbols
        checkAllSymbols = new JCheckBox(); 
        checkAllSymbols.setFont(new Font("SansSerif",Font.PLAIN,11));
        checkAllSymbols.setText("All symbols on sheet");
        // checkbox all sheets
        checkAllSheets = new JCheckBox(); 
        checkAllSheets.setFont(new Font("SansSerif",Font.PLAIN,11));
        checkAllSheets.setText("All sheets in project");
        // checkbox LC_init_values
        checkLC_initValues = new JCheckBox();  
        checkLC_initValues.setFont(new Font("SansSerif",Font.PLAIN,11));
        checkLC_initValues.setText("keep LC init values");
        checkLC_initValues.setSelected(true);
        // checkbox script only
        checkLC_onlyScript = new JCheckBox();  
        checkLC_onlyScript.setFont(new Font("SansSerif",Font.PLAIN,11));
        checkLC_onlyScript.setText("script only");
        checkLC_onlyScript.setSelected(false);
        // checkbox keep symbol values
        overschrijfParameters = new JCheckBox();  
        overschrijfParameters.setFont(new Font("SansSerif",Font.PLAIN,11));
        overschrijfParameters.setText("keep symbol values");
        // Sheet range
        sheetRange = new JTextField();
        sheetRange.setText("");
        // Each ButtonGroup lets at most one of its two boxes be selected: all symbols versus all
        // sheets, and keep init values versus script only.
        buttonGroup1.add(checkAllSymbols);
        buttonGroup1.add(checkAllSheets);
        buttonGroup2.add(checkLC_onlyScript);
        buttonGroup2.add(checkLC_initValues);
        JPanel panelLCvariables = new JPanel(new BorderLayout());
        panelLCvariables.add(checkLC_initValues, BorderLayout.WEST);
        panelLCvariables.add(checkLC_onlyScript, BorderLayout.CENTER);
        JPanel panelCheckboxes = new JPanel(new BorderLayout());
        panelCheckboxes.add(checkAllSymbols, BorderLayout.WEST);
        panelCheckboxes.add(checkAllSheets, BorderLayout.CENTER);
        panelCheckboxes.add(panelLCvariables, BorderLayout.EAST);        
        // The sheet range field is shown only in logic mode, and the replace action likewise
        // honours a range only in that mode.
        if (Program.LOGIC_MODE_ACTIVE) { 
           panel1.add(panelCheckboxes, BorderLayout.WEST);     
           panel1.add(sheetRange, BorderLayout.CENTER);     
        } else {
           panel1.add(panelCheckboxes, BorderLayout.CENTER);     
        }
        panel1.add(overschrijfParameters, BorderLayout.EAST);     
        // -------------------------------------------------------------------
        JButton replaceButton = new JButton("replace");
        replaceButton.setFont(Settings.MENUFONT);
        replaceButton.addActionListener((ActionEvent e) -> {
           // The selected view row is mapped to the model row before any cell is read.
           int rij = tabel.convertRowIndexToModel(tabel.getSelectedRow());
           int symbool_ID = (int)model.getValueAt(rij, 0);
           // These defaults are passed on unchanged when the Overwrite or offset box of the row is
           // unchecked.
           int dx = -1, dy = -1;
           int ox = 0,oy = 0;
           boolean ColliCheckBox_selected = false;
          
           try {       
              // The exception is swallowed, so values parsed before a failure stay: with dX "40"
              // and dY "x", dx becomes 40 and dy stays -1.
              Boolean overschrijven = (Boolean)model.getValueAt(rij, 2);
              if (overschrijven.booleanValue()) {
                 dx = Integer.parseInt(model.getValueAt(rij, 3).toString());
                 dy = Integer.parseInt(model.getValueAt(rij, 4).toString());
              }
              Boolean offset = (Boolean)model.getValueAt(rij, 5);
              ColliCheckBox_selected = offset.booleanValue();
              if (ColliCheckBox_selected) {
                 ox = Integer.parseInt(model.getValueAt(rij, 6).toString());
                 oy = Integer.parseInt(model.getValueAt(rij, 7).toString());
              }
           } catch (NumberFormatException f) { };
           
           // With runtime active only an error dialog appears, yet the frame still closes below.
           if (Program.RT_actief) {
              JOptionPane.showMessageDialog(Program.tekenProgramma, "Runtime is active\nkey action is blocked", "not permitted", JOptionPane.ERROR_MESSAGE); 
           } else
           {
              String sr = sheetRange.getText().trim();
              // Precedence: a non-empty range in logic mode, then all sheets, then all symbols on
              // the open sheet, else just the one placed symbol.
              if ((!sr.isEmpty()) && (Program.LOGIC_MODE_ACTIVE)) {
                 // vervang het symbool alleen bij de opgegeven sheet range
                 try {
                    // The range is "from-to" and inclusive: "3-7" gives 3 and 7, so sheets 3
                    // through 7 qualify. A non-numeric number, here or in a sheet name, ends the
                    // work in the silent catch, possibly after some sheets were already changed.
                    String[] splits = CalcLib.JSsplit(sr, "-");
                    int sheet_van = Integer.parseInt(splits[0]);
                    int sheet_naar = Integer.parseInt(splits[1]);
                    // The library entry at index symbool_ID supplies the replacement; its first
                    // row is copied once and reused for every match.
                    Object[] nieuwSymbool = GeneralFunctions.kopieerSymboolRegel(Program.symboolLib.get(symbool_ID)[0], false);
                    // Stored logic sheets are walked by position, and lijstVanLogicaNamen[i] gives
                    // the name whose sheet number is compared with the range.
                    List logicaInhoud = Program.lijstVanLogicaInhoud;
                    for (int i = 0; i < logicaInhoud.size(); i++) {
                       int blad = Integer.parseInt(GeneralFunctions.logicaBladNummer(Program.lijstVanLogicaNamen[i][0].toString()));
                       if ((blad >= sheet_van) && (blad <= sheet_naar)) {
                          List bladSymbolen = (List)logicaInhoud.get(i);
                          for (int j = 0; j < bladSymbolen.size(); j++) {
                             Object[] kopie1 = GeneralFunctions.kopieerSymboolRegel((Object[])bladSymbolen.get(j), false);
                             // A match has the same index-3 and index-5 values as the clicked
                             // symbol, compared as strings; each match becomes the library symbol
                             // with its own parameters carried over per the checkboxes, stored as
                             // a fresh copy.
                             if (kopie1[3].toString().equals(symboolOpSheet[3].toString()) && (kopie1[5].toString().equals(symboolOpSheet[5].toString()))) {
                                bladSymbolen.set(j, GeneralFunctions.kopieerSymboolRegel(GeneralFunctions.overnemenSymboolParam(nieuwSymbool, kopie1, dx,dy, ColliCheckBox_selected, ox, oy,
                                                    checkLC_initValues.isSelected(), overschrijfParameters.isSelected(), checkLC_onlyScript.isSelected()), false));
                             }
                          }
                       }
                    }
                    // The open sheet is handled through its live list; its number is parsed from
                    // naamTekening, so a non-numeric sheet name ends up in the catch.
                    for (int j = 0; j < Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst.size(); j++) {
                        int blad = Integer.parseInt(Program.tekenProgramma.tekenGedeelte.naamTekening);
                        if ((blad >= sheet_van) && (blad <= sheet_naar)) {
                           Object[] kopie1 = GeneralFunctions.kopieerSymboolRegel(Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst.get(j),false);
                           if (kopie1[3].toString().equals(symboolOpSheet[3].toString()) && (kopie1[5].toString().equals(symboolOpSheet[5].toString()))) {
                              Object[] OB = GeneralFunctions.overnemenSymboolParam(nieuwSymbool, kopie1, dx,dy, ColliCheckBox_selected, ox, oy, checkLC_initValues.isSelected(), overschrijfParameters.isSelected(), checkLC_onlyScript.isSelected());
                              OB = GeneralFunctions.kopieerSymboolRegel(OB, false);
                              Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst.set(j, OB);
                           }  
                        }
                    }
                 } catch (NumberFormatException f) {}
              } else
              if (checkAllSheets.isSelected()) {
                 // The whole-project replacement is done inside GeneralFunctions with the same
                 // parameters.
                 GeneralFunctions.replaceSymbolInCompleteProject(symbool_ID, symboolOpSheet, dx, dy, ColliCheckBox_selected, ox, oy, checkLC_initValues.isSelected(), overschrijfParameters.isSelected(), checkLC_onlyScript.isSelected());
              }  else
              if (checkAllSymbols.isSelected()) {
                 // Same matching and transfer as the range case, limited to the open sheet.
                 Object[] nieuwSymbool = GeneralFunctions.kopieerSymboolRegel(Program.symboolLib.get(symbool_ID)[0], false);
                 for (int j = 0; j < Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst.size(); j++) {
                    Object[] kopie1 = GeneralFunctions.kopieerSymboolRegel(Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst.get(j),false);
                    if (kopie1[3].toString().equals(symboolOpSheet[3].toString()) && (kopie1[5].toString().equals(symboolOpSheet[5].toString()))) {
                       Object[] OB = GeneralFunctions.overnemenSymboolParam(nieuwSymbool, kopie1, dx,dy, ColliCheckBox_selected,ox, oy, checkLC_initValues.isSelected(), overschrijfParameters.isSelected(), checkLC_onlyScript.isSelected());
                       OB = GeneralFunctions.kopieerSymboolRegel(OB, false);
                       Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst.set(j, OB);
                    }  
                }                                                            
              } else    
              {
                 // Only the symbol at plekInLijst is replaced, and symboolOpSheet now refers to
                 // the new row.
                 symboolOpSheet = GeneralFunctions.overnemenSymboolParam(GeneralFunctions.kopieerSymboolRegel(Program.symboolLib.get(symbool_ID)[0], false), symboolOpSheet, dx,dy,  ColliCheckBox_selected,ox, oy, checkLC_initValues.isSelected(), overschrijfParameters.isSelected(), checkLC_onlyScript.isSelected());
                 Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst.set(plekInLijst, symboolOpSheet);
              }           
              // The undo snapshot is taken after every non-blocked branch, including a range that
              // failed partway.
              Program.tekenProgramma.tekenGedeelte.kopieerLijstInUndoLijst(Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst);
              // In logic mode on a sheet that is not excluded, IO types and IDs are recomputed on
              // the changed list; the ID pass returns a new list that replaces the field.
              if ((Program.LOGIC_MODE_ACTIVE) && (Program.tekenProgramma.tekenGedeelte.status_LogicSheetNotExcluded())) {
                 Program.tekenProgramma.tekenGedeelte.forceer_IO_typesOpAansluitLijnTagType(Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst);
                 Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst = LogicPageFunctions.ID_symbolenToekennenInLogicaMode(Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst,Program.tekenProgramma.tekenGedeelte.naamTekening, Program.tekenProgramma.tekenGedeelte.ID_sheet);                                                  
              } 
              // Slot 0 of the shared flag list marks the open sheet's symbols as changed.
              Program.sheetSymbolenLijstVeranderd.set(0, true);
              // A project-wide replacement in logic mode also starts a MainProceduresThread with
              // these arguments.
              if (checkAllSheets.isSelected() && (Program.LOGIC_MODE_ACTIVE)) {
                 new MainProceduresThread("", 10, false, false, 4);
              }  
           }
           // The frame closes on every outcome, including the blocked runtime case.
           afsluitenVanDitScherm();
           System.gc();
        });
        JButton cancelButton = new JButton("cancel");
        cancelButton.setFont(Settings.MENUFONT);
        cancelButton.addActionListener((ActionEvent e) -> {
          afsluitenVanDitScherm(); 
          System.gc();
        });
        panel.add(replaceButton, BorderLayout.WEST);
        panel.add(cancelButton, BorderLayout.EAST);
        panel2.add(panel, BorderLayout.WEST);
        panel2.add(panel1, BorderLayout.CENTER);
        add(panel2, BorderLayout.SOUTH);
        // --------------------------------------------------------------        
        add(scrollPane);
        // Fires the header-row event so the tableChanged override installs widths, editors and
        // renderers for the first time.
        model.fireTableStructureChanged();
        addWindowListener(this); 
        setMinimumSize(new Dimension(200, 250));
        setLocation(pos);
        // The window's close button acts only through windowClosing below.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        setIconImage(SettingsLookAndFeel.icon);
        setVisible(true);
        setAlwaysOnTop(true);
        // Packing sizes the frame to the 830 by 400 viewport plus the bottom panel, never below
        // the 200 by 250 minimum.
        pack();
        // The final location is stored in a shared Program field after packing.
        Program.tabelTekeningenLijst_positie = getLocation();
        // When opened for a specific symbol, row ID is scrolled into view and selected; maakTabel
        // pre-ticked that same row's offset box.
        if (scrollNaarSymbool) {
           tabel.scrollRectToVisible(tabel.getCellRect(ID, 0, true));
           tabel.setRowSelectionInterval(ID, ID);
        }
    }
    // -----------------------------------
    // vul de tabel met opgehaalde tabelwaarden
    // -----------------------------------
    private void maakTabel(int ID, boolean scrollNaarSymbool) {         
       // One row per library entry; cells come from each entry's first row at indices 3, 5, 11 and
       // 13.
       data = new Object[Program.symboolLib.size()][8];
       for (int i = 0; i < data.length; i++) {
          data[i][0] = Program.symboolLib.get(i)[0][3];    // ID
          data[i][1] = Program.symboolLib.get(i)[0][5];    // naam
          // Boolean cells keep their type through setValueAt, so the Overwrite and offset columns
          // always hold Booleans.
          data[i][2] = Boolean.FALSE;
          data[i][3] = Program.symboolLib.get(i)[0][11];   // Breedte
          data[i][4] = Program.symboolLib.get(i)[0][13];   // Hoogte
          // Only the row equal to ID gets its offset box pre-ticked, and only when the frame was
          // opened to scroll to it.
          if (scrollNaarSymbool && (i == ID)) {
             data[i][5] = Boolean.TRUE;
          } 
          else
          {             
             data[i][5] = Boolean.FALSE;
          }
          // The offsets start as Integer 0, so setValueAt parses typed offsets as Integer.
          data[i][6] = 0;
          data[i][7] = 0;
       }
       if (data == null) { data = new Object[0][8]; }
    }

    // -----------------------------------
    // renderers toevoegen aan de juiste kolommen
    // -----------------------------------
    private void VoegRendererToeAanTabel() {
        // Each column gets its width, a TableCellMultiEditor and a
        // SheetContentSmallTableCellRenderer; columns are looked up by header name, so the names
        // in kolomNamen must stay distinct.
        if ((tabel != null) && (tabel.getColumnModel() != null) && (kolomNamen != null)) {
            for (int i = 0; i < (kolomNamen.length); i++) {
                if ((tabel.getColumnCount() >= 0) && (tabel.getColumnModel().getColumn(i) != null)) {
                    tabel.getColumnModel().getColumn(i).setPreferredWidth(kolomBreedtes[i]);
                    tabel.getColumn(kolomNamen[i]).setCellEditor(new TableCellMultiEditor());
                    tabel.getColumn(kolomNamen[i]).setCellRenderer(new SheetContentSmallTableCellRenderer());
                }
            }
        }
    }

    // -----------------------------------
    // Sluit het scherm
    // -----------------------------------    
    private void afsluitenVanDitScherm() {
        // Unlike windowClosing, this leaves Program.RTCommScherm_ACTIEF untouched.
        this.removeAll();
        dispose();
    }
    // -----------------------------------
    // Vernieuw de tabel
    // -----------------------------------    
    public void verVersTabel() {
        // Rebuilds the rows with no offset box pre-ticked; the model picks up the new array, and
        // only a data-change event fires, so the column setup is kept.
        maakTabel(0, false);
        model.fireTableDataChanged();
    }

    // -----------------------------------
    // interface toetsenbordafhandeling
    // -----------------------------------
    @Override
    public void keyTyped(KeyEvent evt) { 
    }
    /**
     * These handlers are registered on the table but do nothing, so key presses have only the
     * table's own effects.
     */
    @Override
    public void keyPressed(KeyEvent evt) { 
    }
    @Override
    public void keyReleased(KeyEvent evt) { 
    }
        
    // -----------------------------------
    // interface voor vensterafhandeling
    // -----------------------------------
    @Override
    public void windowOpened(WindowEvent e) {
    }

    /**
     * Clears the shared Program.RTCommScherm_ACTIEF field before disposing, since the default
     * close action does nothing.
     */
    @Override
    public void windowClosing(WindowEvent e) {
        Program.RTCommScherm_ACTIEF = null;
        this.removeAll();
        dispose();
    }

    /**
     * The remaining window callbacks do nothing.
     */
    @Override
    public void windowClosed(WindowEvent e) {        
    }
    @Override
    public void windowIconified(WindowEvent e) {        
    }

    @Override
    public void windowDeiconified(WindowEvent e) {        
    }

    @Override
    public void windowActivated(WindowEvent e) {        
    }

    @Override
    public void windowDeactivated(WindowEvent e) {
    }

   
}
