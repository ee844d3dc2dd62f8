/*
 * Shows a String table taken from a DatabaseTable cell in its own window, lets the user edit it
 * from the keyboard, and writes it back into the parent's model when the window closes. Each
 * constructor builds a DatabaseStringArrayTableModel and then calls algemeneConstructorDeel, which
 * sets up the JTable, the column widths and the frame size from the parent window. The 3-D
 * constructor keeps several 2-D pages in allData, with index pointing at the page shown, and the
 * numeric-keypad plus and minus keys page through them. keyPressed sends Insert, Delete, Ctrl+C
 * and Ctrl+V to the row and cell edit methods, which all work on tabelModel.modelData and then
 * fire model events. windowClosing puts the edited data back at the parent row and column given to
 * the constructor.
 */
package database;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;

public class DatabaseStringArrayTable extends JFrame implements KeyListener, WindowListener{
    /**
     * Parent table: its size and location place this window, and its model receives the edited
     * data when the window closes.
     */
    public DatabaseTable hoofdClass;
    public JFrame hoofdClass2;
    public DatabaseStringArrayTableModel tabelModel;
    private JTable tabel;
    private final Font TABELFONT = new Font("SansSerif",Font.PLAIN, 11);
    /**
     * Internal copy buffer: Ctrl+C fills it from one cell and Ctrl+V writes it. It is not the
     * system clipboard. It stays null until something is copied, and pasting does nothing while it
     * is null.
     */
    private String celInhoud = null;
    
    /**
     * Row and column of the parent model cell that windowClosing writes the data back into.
     */
    private int Regel_hoofdClass = -1;
    private int Kolom_hoofdClass = -1;
    /**
     * Both constructors set PsxCad_DATABase_data, but only the 3-D constructor sets GSA_data.
     * windowClosing tests GSA_data first, so 3-D data goes back as the whole page array.
     */
    private boolean PsxCad_DATABase_data = false;
    private boolean GSA_data = false;
    private int lengteData = -1;
    private String[][][] allData = null;
    /**
     * Position in allData of the page being shown. It starts at 0, which matches the first page
     * that the 3-D constructor puts in the model.
     */
    private int index = 0;

    /** 
     * Te wijzigen data
     * @param hoofdclass De aanroepende klasse (DatabaseTabel)
     * @param data De te wijzigen data
     * @param zichtbaar true -> setVisible(true); false -> setVisible(false);
     * @param regel De regel waar in de modus "toonTekstArray" op geklikt is
     * @param kolom De kolom waar in de modus "toonTekstArray" op geklikt is
     */
    public DatabaseStringArrayTable(DatabaseTable hoofdclass, String[][][] data, boolean zichtbaar, int regel, int kolom){
        hoofdClass = hoofdclass;
        allData = data;
        // Only the first page is shown at the start, with the fixed column names of database mode
        // 1.
        if (allData.length > 0)
            tabelModel = new DatabaseStringArrayTableModel(allData[0], 1);
        // TABEL INRICHTEN
        algemeneConstructorDeel(zichtbaar);
        PsxCad_DATABase_data = true;
        GSA_data = true;
        Regel_hoofdClass = regel;
        Kolom_hoofdClass = kolom;
        lengteData = data.length;
    }
    
    public DatabaseStringArrayTable(DatabaseTable hoofdclass, String[][] data, boolean zichtbaar, int regel, int kolom){
        hoofdClass = hoofdclass;
        // Row 0 of data becomes the column names and the other rows become the table.
        // windowClosing puts that row back in front.
        tabelModel = new DatabaseStringArrayTableModel(data);
        // TABEL INRICHTEN
        algemeneConstructorDeel(zichtbaar);
        PsxCad_DATABase_data = true;
        Regel_hoofdClass = regel;
        Kolom_hoofdClass = kolom;
        lengteData = data.length;
    }
    
    private void algemeneConstructorDeel(boolean zichtbaar){
        tabel = new JTable(tabelModel);
        tabel.setFont(TABELFONT);
        // TABEL INRICHTEN
        tabel.setBackground(Color.white);
        tabel.setFillsViewportHeight(true);
        tabel.setRowSelectionAllowed(true);
        tabel.setAutoCreateRowSorter(false);
        // The columns are built once, from the model, when the JTable is created. With
        // auto-creation turned off, the fireTableStructureChanged in invoegenRegelInTabel does not
        // rebuild them, so the widths set below stay.
        tabel.setAutoCreateColumnsFromModel(false);
        tabel.setDoubleBuffered(true);
        tabel.setRowHeight(24);
        tabel.addKeyListener(this);
        // Column selection is on so that a single cell can be picked for copy and paste.
        tabel.getColumnModel().setColumnSelectionAllowed(true);
        tabel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        int colCount = tabel.getColumnCount();
        // Each width set below is also added to this total. For example, 4 columns give 10 + 150 +
        // 130 + 50 + 100 = 440.
        int DIALOOG_BREEDTE = 10;
        if (colCount >= 1){
            tabel.getColumnModel().getColumn(0).setPreferredWidth(150);
            DIALOOG_BREEDTE += 150;
        }
        if (colCount >= 2){
            tabel.getColumnModel().getColumn(1).setPreferredWidth(130);
            DIALOOG_BREEDTE += 130;
        }
        if (colCount >= 3){
            tabel.getColumnModel().getColumn(2).setPreferredWidth(50);
            DIALOOG_BREEDTE += 50;
        }
        if (colCount >= 4){
            tabel.getColumnModel().getColumn(3).setPreferredWidth(100);
            DIALOOG_BREEDTE += 100;
        }
        // Columns 5 to 9 get 50 each when there is a parent. Without one, column 5 gets 100 and
        // columns 6 to 9 get 20 each.
        if (hoofdClass != null){
            if (colCount >= 5){
                tabel.getColumnModel().getColumn(4).setPreferredWidth(50);
                DIALOOG_BREEDTE += 50;
            }
            if (colCount >= 6){
                tabel.getColumnModel().getColumn(5).setPreferredWidth(50);
                DIALOOG_BREEDTE += 50;
            }
            if (colCount >= 7){
                tabel.getColumnModel().getColumn(6).setPreferredWidth(50);
                DIALOOG_BREEDTE += 50;
            }
            if (colCount >= 8){
                tabel.getColumnModel().getColumn(7).setPreferredWidth(50);
                DIALOOG_BREEDTE += 50;
            }
            if (colCount >= 9){
                tabel.getColumnModel().getColumn(8).setPreferredWidth(50);
                DIALOOG_BREEDTE += 50;
            }
        } else {
            if (colCount >= 5){
                tabel.getColumnModel().getColumn(4).setPreferredWidth(100);
                DIALOOG_BREEDTE += 100;
            }
            if (colCount >= 6){
                tabel.getColumnModel().getColumn(5).setPreferredWidth(20);
                DIALOOG_BREEDTE += 20;
            }
            if (colCount >= 7){
                tabel.getColumnModel().getColumn(6).setPreferredWidth(20);
                DIALOOG_BREEDTE += 20;
            }
            if (colCount >= 8){
                tabel.getColumnModel().getColumn(7).setPreferredWidth(20);
                DIALOOG_BREEDTE += 20;
            }
            if (colCount >= 9){
                tabel.getColumnModel().getColumn(8).setPreferredWidth(20);
                DIALOOG_BREEDTE += 20;
            }
        }
        if (colCount >= 10){
            tabel.getColumnModel().getColumn(9).setPreferredWidth(20);
            DIALOOG_BREEDTE += 20;
        }
        if (colCount >= 11){
            tabel.getColumnModel().getColumn(10).setPreferredWidth(20);
            DIALOOG_BREEDTE += 20;
        }
        if (colCount >= 12){
            tabel.getColumnModel().getColumn(11).setPreferredWidth(130);
            DIALOOG_BREEDTE += 130;
        }
        // The width is capped at the parent's width minus 40. The height comes from 14 per data
        // row, capped at the parent's height minus 200 and raised to at least 200.
        Dimension dim = hoofdClass.getSize();
        int dialoogHoogte = Math.min(lengteData * 14, dim.height - 200);
        dim.setSize(Math.min(DIALOOG_BREEDTE,(dim.width - 40)),Math.max(200,dialoogHoogte));
        tabel.setPreferredScrollableViewportSize(dim.getSize());
        this.addWindowListener(this);
        JTableHeader header = tabel.getTableHeader();
        header.setFont(TABELFONT);
        header.setReorderingAllowed(false);
        // Final initialisation
        JScrollPane scrollPane = new JScrollPane(tabel);
        setLayout(new BorderLayout());
        add(scrollPane, BorderLayout.CENTER);
        setTitle("Content Text Array");
        setLocation(hoofdClass.getLocation());
        // windowClosing still runs before the frame is disposed, and that is where the data is
        // written back.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        this.setSize(dim);
        setVisible(zichtbaar);
    }
    
    /**
     * Searches the named column, ignoring case, from the row after huidigeRegel down to the last
     * row, using the match rule chosen by zoekModus. On a match it scrolls to the row, selects it
     * and returns its model row. Otherwise it returns huidigeRegel unchanged, so repeated calls
     * step through the matches one by one.
     */
    public int selecteerRegel(String kolomNaam, String opTeZoekenTekst, int huidigeRegel, int zoekModus){
        String opTezoekenTekstRegel;
        // Wraps to the start after the last row; the column names are not in modelData, so row 0
        // is data. With 10 rows and huidigeRegel 9 this gives 0.
        int startRegel = (huidigeRegel + 1) % tabelModel.modelData.length;
        int kolom = -1;
        opTezoekenTekstRegel = kolomNaam.toUpperCase();
        opTeZoekenTekst = opTeZoekenTekst.toUpperCase();
        // Looks up the column by comparing names with case ignored. The first name that matches
        // wins.
        for (int k=0;k<tabelModel.kolomNamen.length;k++){
            if (tabelModel.kolomNamen[k].toUpperCase().equals(opTezoekenTekstRegel)){  
                kolom = k;
                break;
            }
        }
        // The search stops at the last row and does not wrap around to rows above startRegel. Rows
        // or cells holding null are skipped.
        for (int r=startRegel;r<tabelModel.modelData.length;r++){
            if (tabelModel.modelData[r] != null && tabelModel.modelData[r][kolom] != null){
                opTezoekenTekstRegel = tabelModel.modelData[r][kolom].toUpperCase();
                boolean result = false;
                // ZOEKMODUS: 1 = GELIJK VANAF BEGIN VELD(NIET OPEISEN)
                //            2 = GELIJK IN VELD(NIET OPEISEN)
                //            3 = GELIJK VANAF EIND VELD(NIET OPEISEN)
                //            4 = GELIJK
                switch (zoekModus){
                    case 1: if (opTezoekenTekstRegel.startsWith(opTeZoekenTekst))
                        result = true;
                        break;
                    case 2: if (opTezoekenTekstRegel.contains(opTeZoekenTekst))
                        result = true;
                        break;
                    case 3: if (opTezoekenTekstRegel.endsWith(opTeZoekenTekst))
                        result = true;
                        break;
                    case 4: if (opTezoekenTekstRegel.equals(opTeZoekenTekst))
                        result = true;
                        break;
                    // Any other zoekModus value is treated like 4, an exact match.
                    default: if (opTezoekenTekstRegel.equals(opTeZoekenTekst))
                        result = true;
                }
                if (result){
                    // Selection and scrolling use view indices, so the model row is converted
                    // first.
                    int index = tabel.convertRowIndexToView(r);
                    tabel.scrollRectToVisible( tabel.getCellRect( index, 0, true ) );
                    tabel.setRowSelectionInterval(index, index );
                    return r;
                }
            }
        }
        return huidigeRegel;
    }
    
    /**
     * Appends one row at the end. The new row has the length of row 0 and every cell set to "-".
     * For example, with 3 rows of 4 cells this gives a 4th row of four "-".
     */
    private void invoegenRegelInTabel(){
        String[][] dataWaarde;
        String[] nieuweRegel;
        int i;
        dataWaarde = new String[tabelModel.modelData.length + 1][];
        System.arraycopy(tabelModel.modelData, 0, dataWaarde, 0, tabelModel.modelData.length);
        nieuweRegel = dataWaarde[0].clone();
        for (i = 0; i < nieuweRegel.length; i++)
            nieuweRegel[i] = "-";
        dataWaarde[tabelModel.modelData.length] = nieuweRegel;
        tabelModel.modelData = dataWaarde;
        tabelModel.fireTableStructureChanged();
    }
    
    /**
     * Removes the given model rows and keeps the rest in their order. For example, deleting rows
     * {1, 3} from 5 rows leaves rows 0, 2 and 4 as the new rows 0 to 2. The indices must be
     * distinct.
     */
    private void weghalenRegelsInTabel(int[] modelRijen){
        String[][] dataWaarde;
        int i;
        int index;
        // All targets are marked null first, so the indices still point at the right rows while
        // several rows are removed.
        for (i = 0; i < modelRijen.length; i++)
            tabelModel.modelData[modelRijen[i]] = null;
        dataWaarde = new String[tabelModel.modelData.length - modelRijen.length][];
        index = 0;
        for (String[] regel : tabelModel.modelData){
            if (regel != null){
                dataWaarde[index] = regel;
                index++;
            } 
        }
        tabelModel.modelData = dataWaarde;
        tabelModel.fireTableDataChanged();
    }
    
    /**
     * Copies only when exactly one cell is selected. With any other selection the buffer keeps its
     * old value.
     */
    private void kopieerCelInhoud(){
        int[] rijen = tabel.getSelectedRows();
        int[] kolommen = tabel.getSelectedColumns();
        int i,j;
        if (rijen.length == 1 && kolommen.length == 1){
            i = tabel.convertRowIndexToModel(rijen[0]);
            j = tabel.convertColumnIndexToModel(kolommen[0]);
            celInhoud = tabelModel.modelData[i][j];
        }
    }
    
    /**
     * Writes the buffer into every cell where a selected row meets a selected column. View indices
     * are converted to model indices first.
     */
    private void pasteCelInhoud(){
        int[] rijen = tabel.getSelectedRows();
        int[] kolommen = tabel.getSelectedColumns();
        boolean isVeranderd = false;
        String[] regel;
        int i,j,k;
        for (i = 0; i < rijen.length; i++){
            j = tabel.convertRowIndexToModel(rijen[i]);
            regel = tabelModel.modelData[(j)];
            for (k = 0; k < kolommen.length; k++){
                j = kolommen[k];
                j = tabel.convertColumnIndexToModel(j);
                // A row too short for the target column is widened with "" padding. For example, a
                // row of 4 cells pasted at column 5 becomes 6 cells, with the 4 old values
                // followed by two "".
                if (j >= regel.length){
                    String[] nieuweRegel;
                    nieuweRegel = new String[j + 1];
                    for (int l=0;l<nieuweRegel.length;l++)
                        nieuweRegel[l] = "";
                    System.arraycopy(regel, 0, nieuweRegel, 0,regel.length);
                    regel = nieuweRegel;
                }
                // Cells holding null are left as they are. The "" padding is not null, so widened
                // cells do receive the paste.
                if (j < regel.length && regel[j] != null && celInhoud != null){
                    regel[j] = celInhoud;
                    isVeranderd = true;
                }
            }
            // The row is stored back because regel may now be a new, longer array.
            tabelModel.modelData[tabel.convertRowIndexToModel(rijen[i])] = regel;
        }
        if (isVeranderd)
            tabelModel.fireTableDataChanged();
    }

    /**
     * Saves the shown page, with its edits, into allData before moving. Forward wraps from the
     * last page to 0, and back wraps from 0 to the last page. For example, with 3 pages, index 2
     * forward gives 0 and index 0 back gives 2.
     */
    private void changeDataInTable(boolean volgendeIndex){
        allData[index] = tabelModel.modelData;
        if (volgendeIndex == true)
            index = (index + 1) % allData.length;
        else {
            index--;
            if (index < 0)
                index = allData.length - 1;
        }
        tabelModel.modelData = allData[index];
        tabelModel.fireTableDataChanged();
        // The title shows the current page and the last page index, for example "2 / 2" on the
        // third of three pages.
        setTitle("Content Text Array " + index + " / " + (allData.length - 1));
    }

    // Interfaces
    @Override
    public void keyTyped(KeyEvent e) {
        
    }

    @Override
    public void keyPressed(KeyEvent e) {
        int key;
        int[] konvertedRegel;
        
        key = e.getKeyCode();
        // The codes match the KeyEvent constants VK_ADD, VK_SUBTRACT, VK_INSERT, VK_DELETE, VK_C
        // and VK_V.
        switch(key){
            case 107: changeDataInTable(true);// <= Volgende
                break;
            case 109: changeDataInTable(false);// <= Vorige
                break;
            case 155: invoegenRegelInTabel();// <= Invoegen
                break;
            case 127: konvertedRegel = tabel.getSelectedRows(); // <= Del
                int[] row = new int[konvertedRegel.length];
                for (int i = 0; i < row.length; i++)
                    row[i] = tabel.convertRowIndexToModel(konvertedRegel[i]);
                weghalenRegelsInTabel(row);
                break;
            // C and V pressed without Ctrl are ignored.
            case 67: if (e.isControlDown())
                kopieerCelInhoud();// <= "Ctrl + C"
                break;
            case 86: if (e.isControlDown())
                pasteCelInhoud();// <= "Ctrl + V"
                break;
        } // switch
    }

    @Override
    public void keyReleased(KeyEvent e) {
        
    }

    @Override
    public void windowOpened(WindowEvent e) {
        
    }

    @Override
    public void windowClosing(WindowEvent e) {
        // Vul 2D-array terug
        if (GSA_data){
            // Stores the shown page first, so edits on it are included in the array handed to the
            // parent cell.
            allData[index] = tabelModel.modelData;
            if(hoofdClass.model != null)
                hoofdClass.model.setValueAt(allData , Regel_hoofdClass, Kolom_hoofdClass);
        } else if (PsxCad_DATABase_data){
            String[][] data = tabelModel.modelData;
            String[][] nieuweData = new String[data.length + 1][];
            // The column names go back in as row 0, giving the same layout that the 2-D
            // constructor took in.
            nieuweData[0] = tabelModel.kolomNamen;
            System.arraycopy(data, 0, nieuweData, 1, data.length);
            if(hoofdClass != null && hoofdClass.model != null)
                hoofdClass.model.setValueAt(nieuweData , Regel_hoofdClass, Kolom_hoofdClass);
        }
    }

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
