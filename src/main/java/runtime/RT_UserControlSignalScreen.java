/*
 * Shows a window listing signal names with their current values and lets the user send a new value
 * for a row to the communication. signaalToevoegen adds a tag once and brings the window forward.
 * A Swing timer refreshes the values every half second while the window is visible. The bijwerken
 * flag separates these refresh writes from user edits, so that only edits are sent as commands.
 */
package runtime;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.Timer;
import javax.swing.table.DefaultTableModel;

import general.Settings;
import general.SettingsLookAndFeel;
import plc.PLC;
import program.Program;

/**
 * Runtime monitor and control of chosen signals (action 255): their values now, and a value typed
 * in a row goes to the communication.
 */
public class RT_UserControlSignalScreen extends JFrame {

    /**
     * Only the value column can be edited. The overridden setValueAt sends an edited value, with
     * the row's signal name, to the communication.
     */
    final DefaultTableModel model = new DefaultTableModel(new Object[]{"signal", "value"}, 0) {
        @Override
        public boolean isCellEditable(int r, int k) {
            return k == 1;
        }

        @Override
        public void setValueAt(Object waarde, int r, int k) {
            super.setValueAt(waarde, r, k);
            // Refresh writes set bijwerken, so they only update the cell and send nothing.
            if (k == 1 && !bijwerken) Program.commandoVersturenNaarCommunicatie("" + getValueAt(r, 0), waarde, false);
        }
    };
    private boolean bijwerken;

    public RT_UserControlSignalScreen() {
        super("Runtime monitor & control");
        JTable tabel = new JTable(model);
        tabel.setFont(Settings.TABELFONT);
        add(new JScrollPane(tabel), BorderLayout.CENTER);
        // The timer runs on the Swing event thread and keeps running while the window is hidden,
        // but then verversen returns at once.
        new Timer(500, e -> verversen()).start();
        setIconImage(SettingsLookAndFeel.icon);
        // Hiding instead of disposing keeps the listed signals for the next signaalToevoegen.
        setDefaultCloseOperation(HIDE_ON_CLOSE);
        setSize(360, 300);
    }

    /** the value of each signal from the internal PLC, else from the communication list */
    private void verversen() {
        if (!isVisible()) return;
        bijwerken = true;
        for (int r = 0; r < model.getRowCount(); r++) {
            String tag = "" + model.getValueAt(r, 0);
            // The internal PLC is asked first. If it is absent or gives null, the first row of the
            // communication list whose index 6 equals the tag supplies the value at index 5.
            Object waarde = Program.interneJAVAPLC != null ? PLC.getRTDB_name(tag) : null;
            for (Object[] rij : Program.actueleRTcommunicatieLijst) if (waarde == null && tag.equals(rij[6])) waarde = rij[5];
            model.setValueAt(waarde, r, 1);
        }
        bijwerken = false;
    }

    /**
     * A tag already listed, or a blank tag, adds no row, but the window is still shown and
     * refreshed.
     */
    public void signaalToevoegen(String tag) {
        boolean aanwezig = false;
        for (int r = 0; r < model.getRowCount(); r++) aanwezig |= tag.equals(model.getValueAt(r, 0));
        if (!aanwezig && !tag.isBlank()) model.addRow(new Object[]{tag, null});
        setVisible(true);
        toFront();
        verversen();
    }
}
