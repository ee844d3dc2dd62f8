/*
 * Shows a logic block's inputs, outputs and internal variables in a table with their live PLC
 * values, above its script text. Each variable gets the tag name built from the block ID, and a
 * 500 ms Swing timer rereads the values by tag until the window closes.
 */
package runtime;

import java.awt.BorderLayout;
import java.awt.Point;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.Timer;
import javax.swing.table.DefaultTableModel;

import brasano.GeneralFunctions;
import brasano.INT_KEUZE;
import brasano.LOGIC_CONTENT;
import brasano.LogicPageFunctions;
import general.Settings;
import general.SettingsLookAndFeel;
import plc.PLC;

/**
 * A logic block's content with live PLC values (action 25): its inputs, outputs and internal
 * variables with the values the internal PLC holds for them, and its script.
 */
public class RT_LOGIC_CONTENT_Dialoog extends JDialog {

    /**
     * Read-only model; column 3 holds the PLC tag, column 4 the value that verversen writes.
     */
    final DefaultTableModel model = new DefaultTableModel(new Object[]{"variable", "kind", "type", "tag", "value"}, 0) {
        @Override
        public boolean isCellEditable(int r, int k) {
            return false;
        }
    };

    public RT_LOGIC_CONTENT_Dialoog(Point locatie, Object[] symbool) {
        // The symbol array holds the ID text at index 17 and the block's LOGIC_CONTENT at index
        // 21.
        String id = GeneralFunctions.geefID_van_ID_TXT_or_String(symbool[17], 0);
        setTitle("Properties " + symbool[5] + " " + id);
        LOGIC_CONTENT lc = (LOGIC_CONTENT) symbool[21];
        String[] soorten = {"input", "output", "internal"};
        // The three groups are in the same order as soorten, so index s gives each row's kind
        // label.
        Object[][][] alle = {lc.geefIngangen(), lc.geefUitgangen(), lc.geefInterneVars()};
        for (int s = 0; s < alle.length; s++) {
            for (Object[] var : LogicPageFunctions.rijen(alle[s])) {
                String type = var[2] instanceof INT_KEUZE ? ((INT_KEUZE) var[2]).geefBenaming() : "" + var[2];
                // The value cell starts null and is filled by the first verversen call.
                model.addRow(new Object[]{var[0], soorten[s], type, LogicPageFunctions.tagNaam(id, var[0]), null});
            }
        }
        JTable tabel = new JTable(model);
        tabel.setFont(Settings.TABELFONT);
        // A block with no script shows an empty text area.
        JTextArea script = new JTextArea(String.join("\n", lc.geefLogica() == null ? new String[0] : lc.geefLogica()));
        script.setEditable(false);
        add(new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(tabel), new JScrollPane(script)), BorderLayout.CENTER);
        // The timer fires on the Swing event thread; it is stopped in windowClosed, which
        // DISPOSE_ON_CLOSE triggers, so it does not go on refreshing a closed window.
        Timer verversen = new Timer(500, e -> verversen());
        verversen.start();
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosed(java.awt.event.WindowEvent e) {
                verversen.stop();
            }
        });
        // Fills the values at once instead of waiting for the first tick.
        verversen();
        setIconImage(SettingsLookAndFeel.icon);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(530, 385);
        setLocation(locatie);
        setVisible(true);
    }

    /** the values the PLC holds now */
    final void verversen() {
        // Each row's tag in column 3 is looked up by name and the result written to column 4.
        for (int r = 0; r < model.getRowCount(); r++) model.setValueAt(PLC.getRTDB_name("" + model.getValueAt(r, 3)), r, 4);
    }
}
