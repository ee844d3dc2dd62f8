/*
 * Lists every key in the UIManager defaults with its value as text in a read-only two-column
 * table, sorted by key text. The values are read once when the window is built.
 */
package program;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;

import general.Settings;
import general.SettingsLookAndFeel;

/**
 * Help > UIManager: the look-and-feel defaults, sorted by key.
 */
public class UIManagerScherm extends JFrame {

    public UIManagerScherm(MainFrame hoofdClass) {
        super("UIManager defaults");
        List<Object> sleutels = new ArrayList<>(UIManager.getDefaults().keySet());
        // Keys can be of mixed types, so they are compared by their string form.
        sleutels.sort((a, b) -> ("" + a).compareTo("" + b));
        Object[][] rijen = new Object[sleutels.size()][];
        // Each value is read again with UIManager.get and turned into text with "" +, so a null
        // value shows as "null".
        for (int i = 0; i < rijen.length; i++) rijen[i] = new Object[]{"" + sleutels.get(i), "" + UIManager.get(sleutels.get(i))};
        JTable tabel = new JTable(rijen, new Object[]{"key", "value"});
        tabel.setFont(Settings.TABELFONT);
        tabel.setDefaultEditor(Object.class, null);
        add(new JScrollPane(tabel));
        setIconImage(SettingsLookAndFeel.icon);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(700, 600);
        setLocation(hoofdClass.getLocation());
        setVisible(true);
    }
}
