/*
 * Lists the symbols of the open drawing in a read-only, sortable table. vullenTabel empties the
 * model and adds one row per valid symbol array, taking values from fixed indexes and working out
 * from layerLocked whether its layer is locked. The shared renderer shows that locked flag as a
 * check box.
 */
package tables;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import general.Settings;
import program.MainFrame;

/**
 * The "sheetContent" tab: the symbols of the open drawing, one row each (number, ID, name,
 * position, size, tag and layer). vullenTabel shows a new list when the drawing changes.
 */
public class SheetContentSmallTable extends javax.swing.JPanel {

    /**
     * This column order matches the row built in vullenTabel.
     */
    private static final String[] KOLOMMEN = {"nr", "ID", "name", "X", "Y", "dX", "dY", "ID_TXT", "layer", "locked"};

    private final DefaultTableModel model = new DefaultTableModel(KOLOMMEN, 0) {
        @Override
        public boolean isCellEditable(int rij, int kolom) {
            return false;
        }
    };

    public SheetContentSmallTable(MainFrame hoofdClass, List<Object[]> symbolen, List<Boolean> lijstVeranderd,
            boolean[] layerLocked, boolean b) {
        super(new BorderLayout());
        JTable tabel = new JTable(model);
        tabel.setFont(Settings.TABELFONT);
        tabel.setBackground(Settings.TABELACHTERGROND);
        tabel.getTableHeader().setFont(Settings.TABELFONT);
        tabel.setDefaultRenderer(Object.class, new SheetContentSmallTableCellRenderer());
        // Sorting by a header only changes the view; nr keeps each symbol's place in the list.
        tabel.setAutoCreateRowSorter(true);
        add(new JScrollPane(tabel), BorderLayout.CENTER);
        vullenTabel(symbolen, layerLocked);
    }

    /** shows the symbols of a drawing */
    public final void vullenTabel(List<Object[]> symbolen, boolean[] layerLocked) {
        // Old rows are removed first, so each call shows exactly the given list.
        model.setRowCount(0);
        int nr = 0;
        for (Object[] s : symbolen) {
            // Null or short symbol arrays are skipped without using up a number, so nr stays
            // continuous.
            if (s == null || s.length < 24) continue;
            // A layer that is not an Integer counts as layer 0.
            int laag = s[23] instanceof Integer ? (Integer) s[23] : 0;
            // A layer outside the bounds of layerLocked counts as unlocked.
            boolean vergrendeld = laag >= 0 && laag < layerLocked.length && layerLocked[laag];
            // The row takes ID from index 15, name from 5, X, Y, dX and dY from 7, 9, 11 and 13,
            // and ID_TXT from 17 as text, so null shows as "null".
            model.addRow(new Object[]{nr++, s[15], s[5], s[7], s[9], s[11], s[13], "" + s[17], laag, vergrendeld});
        }
    }
}
