/*
 * Shows the ten signals of a trend window as a ten-row table and links it to the trend graph of
 * the owning screen. The caller pushes data in through gegevensTabel, updateLimietenViaZoom and
 * gegevensCursors, which set the bijwerken flag around their writes. A row selection sends the
 * chosen row to the graph's Y axis, and a typed min or max is sent to the graph as new limits. The
 * bijwerken flag keeps the caller's own writes from being sent back to the graph as if the user
 * had typed them.
 */
package runtime;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import general.Settings;

/**
 * The table of the 10 signals of a trend window: name, newest value, the limits of the Y axis
 * (editable), and the values at cursor 1, cursor 2 and their difference. The chosen row gives the
 * Y axis.
 */
public class RT_TrendGroupSignalTable extends JPanel {

    /**
     * Column indexes into the model; column 0 holds the row number 1 to 10.
     */
    static final int NAAM = 1, WAARDE = 2, MIN = 3, MAX = 4, CURSOR1 = 5, CURSOR2 = 6, VERSCHIL = 7;
    /**
     * The model starts with ten empty rows, and only the min and max cells can be edited by the
     * user.
     */
    final DefaultTableModel model = new DefaultTableModel(new Object[]{"nr", "signal", "value", "min", "max", "cursor 1", "cursor 2", "difference"}, 10) {
        @Override
        public boolean isCellEditable(int r, int k) {
            return k == MIN || k == MAX;
        }
    };
    final JTable tabel = new JTable(model);
    /**
     * True while a public method is writing cells, so that the model listener ignores those
     * writes.
     */
    private boolean bijwerken;

    public RT_TrendGroupSignalTable(RT_TrendGroupScreen hoofdClass, String naamTypical) {
        super(new BorderLayout());
        for (int r = 0; r < 10; r++) model.setValueAt(r + 1, r, 0);
        tabel.setFont(Settings.TABELFONT);
        tabel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Row 0 starts selected, so the Y axis has a signal before the user picks one.
        tabel.setRowSelectionInterval(0, 0);
        // The graph is asked for only after the selection settles, and not at all while it does
        // not exist yet.
        tabel.getSelectionModel().addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting() && hoofdClass.grafiek != null) hoofdClass.grafiek.update_Y_as(geselecteerdeRegelTabel());
        });
        model.addTableModelListener(e -> {
            int r = e.getFirstRow(), k = e.getColumn();
            // Only a single user edit of min or max in rows 0 to 9 passes this check; a
            // whole-table event has row -1 and is refused.
            if (bijwerken || (k != MIN && k != MAX) || r < 0 || r >= 10) return;
            // Only the edited row gets a {min, max} pair; the other nine entries stay null. For
            // example, typing 50 as the max of row 2 sends limieten[2] = {min of row 2, 50}.
            double[][] limieten = new double[10][];
            limieten[r] = new double[]{getal(model.getValueAt(r, MIN)), getal(model.getValueAt(r, MAX))};
            hoofdClass.grafiek.aanpassenLimieten(limieten, true);
        });
        add(new JScrollPane(tabel), BorderLayout.CENTER);
        setPreferredSize(new Dimension(600, 200));
    }

    /**
     * Turns a cell value into a number; an empty, null or non-numeric cell becomes 0. For example,
     * " 12.5 " gives 12.5, and null becomes the text "null", which fails to parse and gives 0.
     */
    private static double getal(Object waarde) {
        try {
            return Double.parseDouble(("" + waarde).strip());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** the names (sinfo) and the newest value of each signal, the one before vulpointer */
    public void gegevensTabel(String[] sinfo, double[] s1, double[] s2, double[] s3, double[] s4, double[] s5, double[] s6, double[] s7, double[] s8, double[] s9, double[] s10, int vulpointer) {
        // Bundles the ten series so that row r reads series r.
        double[][] s = {s1, s2, s3, s4, s5, s6, s7, s8, s9, s10};
        bijwerken = true;
        for (int r = 0; r < 10; r++) {
            // A null or shorter name array leaves the names of the missing rows as they were.
            if (sinfo != null && r < sinfo.length) model.setValueAt(sinfo[r], r, NAAM);
            // The newest value sits just before the fill pointer, and floorMod wraps it round. For
            // example, vulpointer 0 with a series of 100 reads index 99. A null or empty series
            // shows an empty cell.
            model.setValueAt(s[r] == null || s[r].length == 0 ? null : s[r][Math.floorMod(vulpointer - 1, s[r].length)], r, WAARDE);
        }
        bijwerken = false;
    }

    /** the chosen signal row, 0 for the first */
    public int geselecteerdeRegelTabel() {
        // getSelectedRow gives -1 when no row is selected, and that is turned into row 0.
        return Math.max(0, tabel.getSelectedRow());
    }

    /** the limits {min, max} of the 10 signals */
    public void updateLimietenViaZoom(double[] y1, double[] y2, double[] y3, double[] y4, double[] y5, double[] y6, double[] y7, double[] y8, double[] y9, double[] y10) {
        double[][] y = {y1, y2, y3, y4, y5, y6, y7, y8, y9, y10};
        bijwerken = true;
        for (int r = 0; r < 10; r++) {
            // A series without both a min and a max leaves its row unchanged.
            if (y[r] == null || y[r].length < 2) continue;
            model.setValueAt(y[r][0], r, MIN);
            model.setValueAt(y[r][1], r, MAX);
        }
        bijwerken = false;
    }

    /** modus 5: the values at cursor 1, 6: at cursor 2, 7: their difference */
    public void gegevensCursors(int modus, double[] waarden) {
        // Any modus other than 5, 6 or 7 is ignored.
        int kolom = modus == 5 ? CURSOR1 : modus == 6 ? CURSOR2 : modus == 7 ? VERSCHIL : -1;
        if (kolom < 0) return;
        bijwerken = true;
        // Writes at most ten values; if the array is shorter, the remaining rows keep their old
        // values.
        for (int r = 0; r < 10 && r < waarden.length; r++) model.setValueAt(waarden[r], r, kolom);
        bijwerken = false;
    }
}
