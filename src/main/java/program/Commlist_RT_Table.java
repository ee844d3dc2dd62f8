/*
 * Shows the runtime communication list in an always-on-top window and lets the user edit some of
 * its columns, sending each changed row to Program. The table model reads rows straight from the
 * data field rather than from its own storage. Because of that, verVersTabel can load Program's
 * current list and only fire a data change. On any structure change the table rebuilds its
 * columns, and the tableChanged override then applies widths, editors and renderers again. Closing
 * clears the static references to the open window before disposing it.
 */
package program;

import general.Settings;
import general.SettingsLookAndFeel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

import runtime.RT_CommTableRenderer;

import tables.SheetContentSmallTableCellRenderer;
import tables.TableCellMultiEditor;

/**
 * Registered as key listener on its table and as window listener on itself.
 */
public class Commlist_RT_Table
    extends JFrame implements KeyListener ,WindowListener{

    //====================================VARIABELEN    
    private Object[][] data;
    
    /**
     * The column names also serve as column identifiers; VoegRendererToeAanTabel looks columns up
     * by these names, so they must stay distinct. Positions matter too, since setValueAt refers to
     * columns 5 to 10 by number.
     */
    private final String[] kolomNamen = {"ID_screen", "comm_active", "symbol ID", "ID text", "tag name", "value", "Comm.Tag", "Hardware IO.", 
        "Symbol name", "autogen.", "logging","signal status", "Type","Index","sRow","sColumn"};
    
    /**
     * Preferred widths in pixels, one per name at the same index; they add up to 1400, which sets
     * the viewport width.
     */
    private final int[] kolomBreedtes = {140,80,60,140,80,60,120,120,120,60,60,140,40,60,60,60};
    
    /**
     * Reads from this model come from the data field, not from the vectors DefaultTableModel
     * copies in at construction.
     */
    public DefaultTableModel model;

    //====================================COMPONENTEN
    private JTable tabel = null;
    /**
     * Shows the selected row, the row count and the number of communication strings; the text is
     * built once during construction.
     */
    private final JLabel aantalRijen = new JLabel();

    //============CONSTRUCTOR
    public Commlist_RT_Table(Point positie) {

        
        // data must be loaded before the model is built from it.
        maakTabel();
     maakModelEnRestConstructor(positie);
    }//========================================================================EIND CONSTRUCTOR

       //============================================PRIVATE METHODEN

    // haalt de actuele RT communicatielijst op
    private void maakTabel() {
        // The array is used as is, not copied, so rows replaced in setValueAt are replaced inside
        // the array Program holds.
        data = Program.actueleRTcommunicatieLijst;        // voeg de actuele tabel toe

        // With no list available, an empty array gives a table with headers and zero rows.
        if (data == null) {
            data = new Object[0][11];}  // dit zal een lege tabel zijn
    }
    

    private void maakModelEnRestConstructor(Point positie) {
 //=====================================MODEL        

        model = new DefaultTableModel(data, kolomNamen) {

            // The column count comes from kolomNamen, 16 columns, whatever the length of the rows.
            public int getColumnCount() {
                if (kolomNamen != null) {
                    return kolomNamen.length;
                } else {return 0;}
            }

            // Rows are counted from the live data field, so after maakTabel reassigns it the table
            // sees the new length.
            public int getRowCount() {
                if (data != null) {
                    return data.length;
                } else {return 0;}
            }

            public String getColumnName(int index) {
                if (kolomNamen[index] != null) {
                    return kolomNamen[index];
                } else {
                    return null;
                }
            }

            public Object getValueAt(int rowIndex, int columnIndex) {
                // Null rows, and rows too short for the requested column, read as null, which also
                // keeps such cells read-only.
                if (data.length > 0 && data[rowIndex] != null
                        && data[rowIndex].length > columnIndex) {
                    return data[rowIndex][columnIndex];
                } else {
                    return null;
                }
            }

            public void setValueAt(Object value, int row, int col) {
                
                // For columns 5 to 8 with a non-empty value, the text is converted to the type of
                // the current cell, so "12" becomes Integer 12 when the cell holds an Integer.
                // Non-numeric text in a numeric cell throws from the parse, and data stays
                // unchanged. A cell of any other type keeps its value, but the row is still sent.
                if((value != null)&&(!value.toString().isEmpty()) &&(col>4)&&(col<9)){

                // zet de nieuwe waarde om naar het type van de bestaande waarde
                Object[] tempUpdated=data[row].clone();
                if(tempUpdated[col] instanceof Boolean) {tempUpdated[col]=value;}
                else if(tempUpdated[col] instanceof Integer) {tempUpdated[col]=Integer.parseInt(value.toString());}
                else if(tempUpdated[col] instanceof Double) {tempUpdated[col]=Double.parseDouble(value.toString());}
                else if(tempUpdated[col] instanceof Float) {tempUpdated[col]=Float.parseFloat(value.toString());}
                else if(tempUpdated[col] instanceof String) {tempUpdated[col]=value;}
                // A manual edit clears the autogen. flag in column 9.
                tempUpdated[9]=Boolean.FALSE;
                data[row]=tempUpdated;
                // geef de gewijzigde regel door aan het programma
                Program.commLijstAanpassenVanuitRT(tempUpdated);
                tempUpdated=null;
              } // kolom autogen.
                 else if((col==9)){
                  // Any edit of autogen. in column 9, whatever the value, clears Comm.Tag and
                  // Hardware IO., sets autogen. to true and logging to false, and then sends the
                  // row to Program.
                  Object[] tempUpdated=data[row].clone();  
                  tempUpdated[6]=null; // wis de Comm.Tag
                  tempUpdated[7]="";
                  tempUpdated[9]=Boolean.TRUE;
                  tempUpdated[10]=Boolean.FALSE;
                  data[row]=tempUpdated;
                // geef de gewijzigde regel door aan het programma
                Program.commLijstAanpassenVanuitRT(tempUpdated);
                         }                        

                 else if((value!=null&&(!value.toString().isEmpty()) &&(col==10))){                     
                     }

            }

            public boolean isCellEditable(int row, int col) {
                // Columns 5 to 10 are editable, but only where the cell already holds a value;
                // null cells stay read-only.
                if (getValueAt(row, col) != null) {
                    if ((col > 4)&&(col < 11)){
                        return true; // alleen kolommen 5 t/m 10 zijn bewerkbaar
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }// getvalueAt
            }

     }    ;   // model

     
//======================================================================TABEL

        tabel = new JTable(model){

            // A HEADER_ROW event means the structure changed. With auto-created columns the JTable
            // rebuilds them and loses their editors and renderers, so these are applied again
            // after super. When the JTable constructor fires this event, tabel is still null and
            // VoegRendererToeAanTabel does nothing.
            @Override
            public void tableChanged(TableModelEvent e) {
                boolean nieuwStructuur= e.getFirstRow() == TableModelEvent.HEADER_ROW;
                super.tableChanged(e);
                if (nieuwStructuur) {
                    VoegRendererToeAanTabel();
        }
       }
            };
          

        
        tabel.setFont(Settings.TABELFONT);
        tabel.setBackground(Settings.TABELACHTERGROND);
        tabel.setFillsViewportHeight(true);
        tabel.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Clicking a header sorts the view; JTable converts view rows to model rows before calling
        // setValueAt, so each edit reaches the right row of data.
        tabel.setAutoCreateRowSorter(true);
        tabel.setAutoCreateColumnsFromModel(true);
        tabel.setDoubleBuffered(true);
        tabel.setRowHeight(24);
        //====================afbeelding kolombreedte===============================
       
        int tabelGrote = 0;
        // Adds up the column widths, 1400 with the current values; the 200 floor applies only if
        // the widths get smaller.
        for (int t = 0; t < kolomBreedtes.length; t++) {
            tabelGrote += kolomBreedtes[t];
        }
        if (tabelGrote < 200) {tabelGrote=200;} // minimale breedte
        tabel.setPreferredScrollableViewportSize(new Dimension(tabelGrote, 400));
        
        tabel.setFocusable(true);
        tabel.addKeyListener(this);

        //=====================================TABELKOP
        
        
        JTableHeader tabelHeader0 = tabel.getTableHeader();
        tabelHeader0.setFont(Settings.TABELFONT);
        tabelHeader0.setBackground(Color.lightGray);
        // Reordering is off, so view column positions stay in line with the model columns that
        // setValueAt refers to by number.
        tabel.getTableHeader().setReorderingAllowed(false);

        
        //=====================================SCROLL
        
        JScrollPane tabelScrollPane = new JScrollPane(tabel);
        add(tabelScrollPane, BorderLayout.CENTER);        

    //=====================================TABELKENMERK
        JPanel knopPanel = new JPanel(new BorderLayout());
        JPanel tabelKenmerkPanel = new JPanel(new BorderLayout());
        aantalRijen.setText("communication variables = " + tabel.getSelectedRow() + " / " + model.getRowCount()+
                " : no.comm.strings = "+Program.opvragenAantalCommunicatieVragen());
        aantalRijen.setFont(Settings.TABELFONT);

        tabelKenmerkPanel.add(aantalRijen, BorderLayout.CENTER);
        knopPanel.add(tabelKenmerkPanel, BorderLayout.CENTER);

        add(knopPanel, BorderLayout.SOUTH);
        add(tabelScrollPane);
        // Fires a structure change so that, now that tabel is assigned, the tableChanged override
        // applies widths, editors and renderers.
        model.fireTableStructureChanged();
        addWindowListener(this);

        setMinimumSize(new Dimension(200, 250));
        setLocation(positie);
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconImage(SettingsLookAndFeel.icon);
        
        setAlwaysOnTop(true);
        // pack sizes the frame from the 1400 by 400 preferred viewport plus the status line,
        // within the 200 by 250 minimum set above.
        pack();
        setVisible(true);
        // Stores the shown location in Program's shared position field.
        Program.tabelTekeningenLijst_positie = getLocation();
    }// EINDE

     // kent per kolom breedte, editor en renderer toe
     private void VoegRendererToeAanTabel() {        
                               
      // Loops over all 16 names; the model's fixed column count means the table has that many
      // auto-created columns.
      if  ((tabel!=null)&&(tabel.getColumnModel()!=null)&&(kolomNamen!=null)) {
           for (int x = 0; x < kolomNamen.length; x++ ) {       
               if (tabel.getColumnCount() >= 0 && tabel.getColumnModel().getColumn(x)!=null){
                 tabel.getColumnModel().getColumn(x).setPreferredWidth(kolomBreedtes[x]);
                 // Every column gets a new TableCellMultiEditor, but isCellEditable still limits
                 // editing. Column 11, signal status, gets RT_CommTableRenderer for its status
                 // colour; the other columns get SheetContentSmallTableCellRenderer.
                 tabel.getColumn(kolomNamen[x]).setCellEditor(new TableCellMultiEditor()); // cell editor
                 
                 // cell renderer
                 if (x==11){tabel.getColumn(kolomNamen[x]).setCellRenderer(new RT_CommTableRenderer(x));} // kleur van de status cel
                  else {tabel.getColumn(kolomNamen[x]).setCellRenderer(new SheetContentSmallTableCellRenderer());} // cell renderer
               }
            } //for-statement
       }// controle for any object =null
    }

    
    //============================================KLASSE OVERSCHREVEN + METHODEN
    private void afsluitenVanDitScherm()  {     

        // Clears Program's reference to this window before disposing it.
        Program.RTCommScherm_ACTIEF = null;
        removeAll();
        dispose();
    }
    //======================================================================verversTabel
    public void verVersTabel(){
       // Loads Program's list into data again; since the model reads data directly,
       // fireTableDataChanged is enough, and the columns keep their renderers.
       maakTabel();        
       model.fireTableDataChanged();        // alleen de gegevens verversen

    } 
    
    //=========================================KEYLISTENER
    @Override    public void keyTyped(KeyEvent ke) {
    }

    @Override    public void keyPressed(KeyEvent ke) {
    }

    @Override    public void keyReleased(KeyEvent ke) {
   
    }


    @Override    public void windowOpened(WindowEvent e) {    
    
    }

    /**
     * With DO_NOTHING_ON_CLOSE only this handler closes the window. It clears RTCommScherm_ACTIEFx
     * here, and afsluitenVanDitScherm then clears RTCommScherm_ACTIEF.
     */
    @Override    public void windowClosing(WindowEvent e) {        
        
        Program.RTCommScherm_ACTIEFx = null;
        afsluitenVanDitScherm();
                
      
    }

    @Override    public void windowClosed(WindowEvent e) {
    }

    @Override    public void windowIconified(WindowEvent e) {
    }

    @Override    public void windowDeiconified(WindowEvent e) {
    }

    @Override    public void windowActivated(WindowEvent e) {
    }

    @Override    public void windowDeactivated(WindowEvent e) {
        
       }    
}
