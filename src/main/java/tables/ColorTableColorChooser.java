/*
 * Shows the named colors of Program.kleurTabel as a sortable two-column table inside a Swing color
 * chooser, and clicking a row makes that row's color the chooser's selected color. buildChooser
 * copies the global table and turns Integer color values into Color through
 * CalcLib.IntToJavaColor. controle_dubbeleNamen then drops rows whose name (ignoring case) and RGB
 * repeat an earlier row, and maakTabel points the data field at the filtered rows. The anonymous
 * model reads that field directly, and each structure-change event makes the JTable subclass
 * reattach widths, editors and renderers.
 */
package tables;

import general.Settings;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Icon;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.colorchooser.AbstractColorChooserPanel;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;

import program.Program;

import brasano.CalcLib;

import velnerix.RuntimeScreens_ConfigTableRenderer;

public class ColorTableColorChooser extends AbstractColorChooserPanel implements MouseListener {

    /**
     * Rows the model shows, read live by the overridden model methods, so assigning a new array
     * through maakTabel changes the table's content without building a new model.
     */
    private Object[][] data;
    /**
     * Column names and kolomBreedtes are read by the same index in VoegRendererToeAanTabel, so
     * both arrays must stay the same length; their widths sum to 300, which sizes the viewport.
     */
    private final String[] kolomNamen = {"color name", "color"};
    private final int[] kolomBreedtes = {200, 100};

    public DefaultTableModel model;
    private JTable tabel = null;

    /**
     * Working copy of the global color table with a third status column that controle_dubbeleNamen
     * uses while filtering.
     */
    private Object[][] lijstVanKleuren;
    /**
     * Filtered rows that setValueAt edits; after each filter pass it is a new, possibly shorter
     * array that data also points to.
     */
    private Object[][] kopieLijstVanKleuren = null;
    /**
     * Stays null when the no-argument constructor is used, and mouseClicked then only updates the
     * selection model.
     */
    private TableCellColorEditor hoofdClass = null;

    public ColorTableColorChooser(TableCellColorEditor hoofdClass) {
        this.hoofdClass = hoofdClass;
    }

    public ColorTableColorChooser() {
    }

    /**
     * Left empty, so a color picked in another panel of the same chooser does not move the table
     * selection.
     */
    @Override
    public void updateChooser() {

    }

    /**
     * Build the GUI
     */
    @Override
    protected void buildChooser() {
        // With no global table an empty array is used, so the filter and the model still run and
        // show zero rows.
        if (Program.kleurTabel != null) {
            lijstVanKleuren = new Object[Program.kleurTabel.length][3];

            for (int i = 0; i < lijstVanKleuren.length; i++) {
                lijstVanKleuren[i][0] = Program.kleurTabel[i][0];
                //if Object is an integer, translate, otherwise if a Color keep it like this
                if (Program.kleurTabel[i][1] instanceof Integer) {
                    // A value that is neither Integer nor Color leaves column 1 null.
                    lijstVanKleuren[i][1] = CalcLib.IntToJavaColor((Integer) Program.kleurTabel[i][1]);//translate to Java Color
                } else if (Program.kleurTabel[i][1] instanceof Color) {
                    lijstVanKleuren[i][1] = (Color) Program.kleurTabel[i][1];//keep Color
                }
                //third column is used to see double occurrences
                lijstVanKleuren[i][2] = 0;
            }

            // System.arraycopy copies row references only, so both arrays share the same row
            // objects until rows are replaced.
            kopieLijstVanKleuren = new Object[lijstVanKleuren.length][];//make an object of color names and colors
            System.arraycopy(lijstVanKleuren, 0, kopieLijstVanKleuren, 0, lijstVanKleuren.length);
        }
        else{
             kopieLijstVanKleuren = new Object[0][];
        }

        // Must run before maakTabel, because it replaces kopieLijstVanKleuren with the filtered
        // array that data has to point to.
        controle_dubbeleNamen();
        maakTabel(kopieLijstVanKleuren);

        // The DefaultTableModel's own storage is bypassed: every overridden getter reads the outer
        // data and kolomNamen fields.
        model = new DefaultTableModel(data, kolomNamen) {
          

			@Override
            public int getColumnCount() {
                if (kolomNamen != null) {
                    return kolomNamen.length;
                }
                return 0;

            }

            @Override
            public int getRowCount() {
                if (data != null) {
                    return data.length;
                }
                return 0;
            }

            @Override
            public String getColumnName(int col) {
                if (kolomNamen[col] != null) {
                    return kolomNamen[col];
                }
                return null;
            }

            @Override
            public Object getValueAt(int row, int col) {   //check index for array out of bounds (do not use try-catch)
                if (data != null) {

                    // data[row] is an array containing data!
                    // make sure it's not null and valid index
                    if (data[row] != null) {
                        // Rows shorter than the requested column give null instead of an index
                        // exception.
                        if ((data.length > 0) && (data[row].length > col)) {
                            return data[row][col];
                        }
                        return null;
                    }
                    return null;
                }
                return null;
            }

            // Ignores null and values whose text is empty, and otherwise converts the value to the
            // type already in the cell; for an Integer cell the text "12" is stored as 12.
            @Override
            public void setValueAt(Object value, int row, int col) {
                if (value != null) {
                    if (!"".equals(value.toString())) {
                        Object[] DimensionRow;
                        // Cloning the row keeps the shared row object in lijstVanKleuren
                        // unchanged, since only kopieLijstVanKleuren receives the new array.
                        DimensionRow = kopieLijstVanKleuren[row].clone();
                        if (value instanceof Color) {
                            DimensionRow[col] = (Color) value;
                        }
                        else if (DimensionRow[col] instanceof Boolean) {
                            DimensionRow[col] = value;
                        } else if (DimensionRow[col] instanceof Integer) {
                            DimensionRow[col] = Integer.parseInt(value.toString());
                        } else if (DimensionRow[col] instanceof Double) {
                            DimensionRow[col] = Double.parseDouble(value.toString());
                        } else if (DimensionRow[col] instanceof Float) {
                            DimensionRow[col] = Float.parseFloat(value.toString());
                        } else if (DimensionRow[col] instanceof String) {
                            DimensionRow[col] = value;
                        } else {
                            System.out.println("OB[" + col + "]=" + DimensionRow[col].getClass().getName());
                            System.out.println("value=" + value.getClass().getName());
                        }
                        kopieLijstVanKleuren[row] = DimensionRow;
                        // The edited row is rechecked against the others, so a row that now
                        // repeats an earlier name and color is dropped before the table refreshes.
                        controle_dubbeleNamen();
                        maakTabel(kopieLijstVanKleuren);
                        model.fireTableDataChanged();

                    }//end if string not empty
                }//end if value not empty

            }

            @Override
            public boolean isCellEditable(int row, int col) {
                // No cell can be edited in the table, so rows are only chosen by clicking.
                return false;

            }
        };


        tabel = new JTable(model) {

            @Override
            public void tableChanged(TableModelEvent e) {

                boolean b;

                // b is set to true when the event reports a structure change
                // (first row == TableModelEvent.HEADER_ROW)
                b = (e.getFirstRow() == TableModelEvent.HEADER_ROW);

                // The event type is read before super.tableChanged, which rebuilds the columns
                // because autoCreateColumnsFromModel is on and so discards the earlier renderers
                // and widths.
                super.tableChanged(e);

                // the columns were recreated, so attach the renderers and editors again
                if (b) {
                    VoegRendererToeAanTabel();
                }
            }//end method table changed

            @Override
            public TableCellEditor getCellEditor(int row, int column) {

                return super.getCellEditor(row, column);

            }//end method getcelleditor
        };//end JTable

        tabel.setFont(Settings.TABELFONT);
        tabel.setBackground(Settings.TABELACHTERGROND);
        tabel.setFillsViewportHeight(true);
        tabel.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // With a row sorter, view rows can differ from model rows, which is why mouseClicked
        // converts the index before reading data.
        tabel.setAutoCreateRowSorter(true);
        tabel.setAutoCreateColumnsFromModel(true);
        tabel.setDoubleBuffered(true);
        tabel.setRowHeight(24);

        int totalwidth = 0;
        for (int i = 0; i < kolomBreedtes.length; i++) {
            totalwidth += kolomBreedtes[i];
        }

        // The widths add up to 300 here, so the 200 floor leaves a 300 by 400 viewport.
        if (totalwidth < 200) {
            totalwidth = 200;
        }
        tabel.setPreferredScrollableViewportSize(new Dimension(totalwidth, 400));
        tabel.setFocusable(true);

        tabel.addMouseListener(this);


        JTableHeader header = tabel.getTableHeader();
        header.setFont(Settings.TABELFONT);
        header.setBackground(Color.LIGHT_GRAY);
        // desable tabel headers to reorder the columns
        tabel.getTableHeader().setReorderingAllowed(false);

        JScrollPane scrollPane = new JScrollPane(tabel);
        this.add(scrollPane, BorderLayout.CENTER);
        this.add(scrollPane);

        // The structure-change event that follows reaches the overridden tableChanged with
        // HEADER_ROW, and that is the first point at which renderers and widths get attached.
        model.fireTableDataChanged();
        this.setMinimumSize(new Dimension(300, 250));
        model.fireTableStructureChanged();
    }

    @Override
    public String getDisplayName() {
        String name = "Color Table";
        return name;
    }

    @Override
    public Icon getSmallDisplayIcon() {
        return null;
    }

    @Override
    public Icon getLargeDisplayIcon() {
        return null;
    }

    /**
     * Only stores the array reference, and callers fire model events themselves afterwards.
     */
    private void maakTabel(Object[][] data) {
        this.data = data;

    }

    //Event method to add rendering to the JTable
    private void VoegRendererToeAanTabel() {

        // Guards against being called before buildChooser has created the table.
        if (tabel == null) {
            return;
        }
        if (tabel.getColumnModel() == null) {
            return;
        }
        if (kolomNamen == null) {
            return;
        }

        for (int i = 0; i < kolomNamen.length; i++) {
            if ((tabel.getColumnCount() >= 0) && (tabel.getColumnModel().getColumn(i) != null)) {
                tabel.getColumnModel().getColumn(i).setPreferredWidth(kolomBreedtes[i]);
                //attach editing events
                tabel.getColumn(kolomNamen[i]).setCellEditor(new TableCellMultiEditor());
                // Column 0 (names) and column 1 (colors) get different renderers, and every column
                // gets a TableCellMultiEditor.
                if (i == 0) {
                    tabel.getColumn(kolomNamen[i]).setCellRenderer(new RuntimeScreens_ConfigTableRenderer(2));
                } else {
                    tabel.getColumn(kolomNamen[i]).setCellRenderer(new SymbolEditorTableRenderer(null, false, false));
                }
                tabel.getColumnModel().setColumnMargin(10);

                tabel.setRowMargin(4);
            }

        }
    }


    /**
     * Marks each row in column 2: 0 not yet matched, -1 exact repeat of an earlier name and RGB, 2
     * same name but other color, 1 an earlier row that has such a namesake. It then keeps every
     * row not marked -1. Example: Red #FF0000, red #FF0000, RED #00FF00; for i=0 the row at index
     * 2 gets 2 and the first row gets 1, the row at index 1 gets -1 and the count is 1, so two
     * rows remain.
     */
    private void controle_dubbeleNamen() {
        //add column with counter for double occurrences
        for (int i = 0; i < kopieLijstVanKleuren.length; i++) {
            // Rows shorter than three entries are widened, and all statuses are reset to 0, so a
            // later call after an edit starts from scratch.
            if (kopieLijstVanKleuren[i].length < 3) {
                Object[] row = new Object[3];
                row[0] = kopieLijstVanKleuren[i][0];
                row[1] = kopieLijstVanKleuren[i][1];
                row[2] = 0;//ONGELEZEN
                kopieLijstVanKleuren[i] = row;
            } else {
                kopieLijstVanKleuren[i][2] = 0;//ONGELEZEN
            }
        }
        // teller om dubbelen te tellen
        int dubbel_cnt = 0;
        //mark all rows with a name that occurs more than once
        for (int i = 0; i < kopieLijstVanKleuren.length; i++) {
            Object[] vast_row = kopieLijstVanKleuren[i];

            int vast_status = (Integer) vast_row[2];

            String vast_naam = vast_row[0].toString().toUpperCase();

            for (int j = (kopieLijstVanKleuren.length - 1); j > i; j--) {
                Object[] row_rest = kopieLijstVanKleuren[j];
                int status_rest = (Integer) row_rest[2];
                // Only rows still at 0 are compared, so each row can be marked -1 at most once and
                // dubbel_cnt equals the number of dropped rows.
                if (status_rest == 0) {//ONGELEZEN

                    String naam_rest = row_rest[0].toString().toUpperCase();

                    if (naam_rest.equals(vast_naam)) {//naam exact hetzelfde?
                        Color vast_kleur = (Color) vast_row[1];
                        Color rest_kleur = (Color) row_rest[1];
                        if (vast_kleur.getRGB() == rest_kleur.getRGB()) {//kleur ook hetzelfde?
                            //kleur&naam zijn hetzelfde --> slechts 1 keer inladen
                            row_rest[2] = -1;//EXACT DOUBLE
                            dubbel_cnt++;
                        } else {//<-- naam is hetzelfde, kleur echter niet
                            row_rest[2] = 2;//DOUBLE WITH NO EXACT DOUBLE
                            vast_row[2] = 1;//REEDS GEZIEN
                        }
                    }//end if naam_rest.equals(vast_naam)

                }//end if status_rest == 0

            }//end for j

        }//end for i

        //maak nieuwe tabel met gefilterde waarden
        int col_cnt = 0;
        // Sized as total minus exact repeats, which matches exactly the rows not marked -1.
        Object[][] temp_lijstVanKleuren = new Object[kopieLijstVanKleuren.length - dubbel_cnt][];
        for (Object[] temp_lijstVanKleuren1 : kopieLijstVanKleuren) {
            int status = (Integer) temp_lijstVanKleuren1[2];
            if (status != -1) {//overslaan indien exact dubbel object
                temp_lijstVanKleuren[col_cnt] = temp_lijstVanKleuren1;
                col_cnt++;
            }//end if
        }
        // Trimmed to col_cnt, which at this point equals the size of temp_lijstVanKleuren.
        kopieLijstVanKleuren = new Object[col_cnt][];

        System.arraycopy(temp_lijstVanKleuren, 0, kopieLijstVanKleuren, 0, col_cnt);
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        // Any click reads the current selection, and a click that leaves no row selected does
        // nothing.
        int rij = tabel.getSelectedRow();
        if (rij < 0) {
            return;
        }
        // the table can be sorted, data is indexed by model row
        rij = tabel.convertRowIndexToModel(rij);
        Object[] dataRow = (Object[]) data[rij];

        if (hoofdClass != null) {
            hoofdClass.kleurTabelKeuze = true;
            // The stored name gets a "#" in front, so a row named Red is reported as "#Red".
            hoofdClass.kleurNaam = "#" + dataRow[0];
        }
        // Setting the selection model notifies the enclosing color chooser of the new color.
        this.getColorSelectionModel().setSelectedColor((Color) dataRow[1]);

    }

    /**
     * Only clicks are handled, and the other mouse events are ignored.
     */
    @Override
    public void mousePressed(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }

}
