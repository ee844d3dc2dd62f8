/*
 * Dialog that shows an int[][] of XX/YY pairs as a two-column table, lets the user edit cells,
 * appends a row on Insert and deletes the selected row on Delete. The model reads from the data
 * field, not from DefaultTableModel's own storage. Each change therefore updates origineel_array
 * first, and vernieuwTabel then rebuilds data from it and fires a structure change. After a cell
 * edit or a delete, the pairs are split into separate xx and yy arrays and handed to
 * SymbolEditorTable.invullenXXYY.
 */
package tables;

import general.Settings;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;

import program.Program;

import brasano.GeneralFunctions;

class INT_XXYYARRAY_editor extends JDialog implements KeyListener {

    private JScrollPane tabelScroller;
    /**
     * JTableObject waarin de array getoond wordt
     */
    private JTable table = null;
    /**
     * Te tonen array
     */
    private int[][] origineel_array;
    private Object[][] data;
    private final String[] kolomNamen = {"XX", "YY"};
    public DefaultTableModel model;
    private final SymbolEditorTable hoofdClass;

    /**
     *
     * @param hoofdClass SymbolEditorTable
     * @param origineel_array int[][]
     */
    public INT_XXYYARRAY_editor(SymbolEditorTable hoofdClass, int[][] origineel_array) {
        this.hoofdClass = hoofdClass;
        // The array passed in is kept, not copied, so cell edits write straight into it until
        // Insert or Delete reassigns origineel_array.
        this.origineel_array = origineel_array;
        data = new Object[origineel_array.length][2];
        for (int i = 0; i < origineel_array.length; i++) {
            data[i][0] = origineel_array[i][0];
            data[i][1] = origineel_array[i][1];
        }
        initialisatieEditor();
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        if (hoofdClass != null) {
            this.setLocation(hoofdClass.getLocation());
        }
        this.pack();
        this.setModal(true);
        this.setAlwaysOnTop(true);
        this.setTitle("insert / edit integer array");
        // With autoCreateColumnsFromModel set, this event makes the table build its two columns
        // from the overridden model methods.
        model.fireTableStructureChanged();
    }

    /**
     * Functie die de table (en model) object creeert Model is leidend voor alles wat in table komt
     */
    private void initialisatieEditor() {
        // The overrides below bypass the model's internal row vector: row count and values come
        // from the data field. That is what lets vernieuwTabel swap data and fire an event without
        // calling addRow or removeRow.
        model = new DefaultTableModel(data, kolomNamen) {

            @Override
            public int getColumnCount() {
                return kolomNamen.length;
            }

            @Override
            public int getRowCount() {
                return data.length;
            }

            @Override
            public String getColumnName(int column) {
                String colName = null;
                if (kolomNamen[column] != null) {
                    colName = kolomNamen[column];
                }
                return colName;
            }

            @Override
            public Object getValueAt(int row, int column) {
                Object value = null;
                if (data.length > 0) {
                    if (data[row].length > column) {
                        value = data[row][column];
                    }
                }
                return value;
            }

            @Override
            public void setValueAt(Object value, int row, int col) {
                if (value != null) {
                    if (!value.toString().isEmpty()) {
                        // Empty or null input is ignored. A non-numeric string is not stored.
                        try {
                            // row and col arrive as model indexes, so with sorting active they
                            // still address the right pair; col 0 is XX and col 1 is YY.
                            origineel_array[row][col] = Integer.parseInt(value.toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // Data is rebuilt only after a successful parse; for example, typing 7 in
                        // row 1, column 1 of {{3,4},{5,6}} gives {{3,4},{5,7}} before the split
                        // below.
                        vernieuwTabel();
                        // xx gets every first element and yy every second, so {{3,4},{5,7}} is
                        // sent as xx={3,5} and yy={4,7}.
                        int[] xx = new int[origineel_array.length];
                        int[] yy = new int[origineel_array.length];
                        for (int i = 0; i < origineel_array.length; i++) {
                            xx[i] = origineel_array[i][0];
                            yy[i] = origineel_array[i][1];
                        }
                        hoofdClass.invullenXXYY(xx, yy);
                    }
                }
            }

            @Override
            public boolean isCellEditable(int row, int column) {
                return true;
            }
        };

        table = new JTable(model) {
            @Override
            public void tableChanged(TableModelEvent e) {
                boolean headerChanged = e.getFirstRow() == TableModelEvent.HEADER_ROW;
                super.tableChanged(e);
            }
        };
        table.setFont(Settings.TABELFONT);
        table.setBackground(general.Settings.TABELACHTERGROND);
        table.setFillsViewportHeight(true);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        // Sorting makes view rows differ from model rows, which is why the Delete handler converts
        // the selected index.
        table.setAutoCreateRowSorter(true);
        table.setAutoCreateColumnsFromModel(true);
        table.setDoubleBuffered(true);
        table.setRowHeight(24);
        table.setPreferredScrollableViewportSize(new Dimension(200, 600));
        table.setFocusable(true);
        this.tabelScroller = new JScrollPane(table);
        this.add(this.tabelScroller, BorderLayout.CENTER);
        // Key handling sits on the table, so Insert and Delete act only while the table has focus.
        table.addKeyListener(this);
    }

    private void vernieuwTabel() {
        // A fresh data array is built each time, so its row count matches origineel_array after
        // Insert or Delete.
        data = new Object[origineel_array.length][2];
        for (int i = 0; i < origineel_array.length; i++) {
            data[i][0] = origineel_array[i][0];
            data[i][1] = origineel_array[i][1];
        }
        // The structure event makes the table re-read rows, columns and values from the overrides,
        // and it clears the selection.
        model.fireTableStructureChanged();
        Program.sheetSymbolenLijstVeranderd.set(0, true);
    }

    @Override
    public void keyTyped(KeyEvent event) {
    }

    @Override
    public void keyPressed(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.VK_INSERT || event.getKeyCode() != KeyEvent.CTRL_DOWN_MASK) {
            if (event.getKeyCode() == KeyEvent.VK_INSERT && event.getKeyCode() == KeyEvent.ALT_DOWN_MASK) {
                System.out.println("ALT+INSERT");
            } else if (event.getKeyCode() == KeyEvent.VK_INSERT) {   // insert: kopie van laatste rij toevoegen
                // Insert appends a copy of the last pair, or 0,0 to an empty origineel_array.
                int[][] nieuw = new int[origineel_array.length + 1][2];
                System.arraycopy(origineel_array, 0, nieuw, 0, origineel_array.length);
                if (origineel_array.length > 0) {
                    // For {{3,4},{5,6}} the new third row copies the last pair, giving
                    // {{3,4},{5,6},{5,6}}. The new row is its own int[2], so editing it leaves the
                    // copied row unchanged.
                    nieuw[origineel_array.length][0] = origineel_array[origineel_array.length - 1][0];
                    nieuw[origineel_array.length][1] = origineel_array[origineel_array.length - 1][1];
                }
                origineel_array = nieuw;
                // Only the table is refreshed here; unlike an edit or a delete, the new pair is
                // not passed to invullenXXYY.
                vernieuwTabel();
            } else if (event.getKeyCode() == KeyEvent.VK_DELETE) {   // delete
                // getSelectedRow returns -1 when nothing is selected, and then nothing is deleted.
                // It is a view index, so it is converted to the row in origineel_array.
                int selectedRow = table.getSelectedRow();
                if (selectedRow < 0) {
                    return;
                }
                selectedRow = table.convertRowIndexToModel(selectedRow);
                // The copy shares the row arrays but has its own outer array. Nulling a slot
                // therefore leaves origineel_array's slots intact until the result of
                // ArrayNullPosOpschonen is assigned.
                int[][] nieuw = new int[origineel_array.length][2];
                System.arraycopy(origineel_array, 0, nieuw, 0, origineel_array.length);
                nieuw[selectedRow] = null;
                origineel_array = GeneralFunctions.ArrayNullPosOpschonen(nieuw);
                vernieuwTabel();
                
                int[] xx = new int[origineel_array.length];
                int[] yy = new int[origineel_array.length];
                for (int i = 0; i < origineel_array.length; i++) {
                    xx[i] = origineel_array[i][0];
                    yy[i] = origineel_array[i][1];
                }
                hoofdClass.invullenXXYY(xx, yy);
            }
        }
    }

    @Override
    public void keyReleased(KeyEvent event) {
    }
}
