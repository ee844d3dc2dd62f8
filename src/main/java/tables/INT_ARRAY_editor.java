/*
 * Shows an int array in a two-column table and writes each valid edit straight into the caller's
 * array. The dialog is modal, and its constructor does not show it. Close only hides it, so the
 * same editor can be shown again with the array in its current state.
 */
package tables;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import general.Settings;
import general.SettingsLookAndFeel;

/**
 * Editor of an int array, in place (modal; its cell editor shows it): one row per element.
 */
public class INT_ARRAY_editor extends JDialog {

    final DefaultTableModel model = new DefaultTableModel(new Object[]{"index", "value"}, 0) {
        @Override
        public boolean isCellEditable(int r, int k) {
            return k == 1;
        }
    };

    public INT_ARRAY_editor(JFrame hoofdClass, int[] waarden) {
        super(hoofdClass, "int[]", true);
        // One row per element, with its index and value; an empty array gives an empty table.
        for (int i = 0; i < waarden.length; i++) model.addRow(new Object[]{i, waarden[i]});
        // A valid edit changes waarden at once, without waiting for close.
        model.addTableModelListener(e -> {
            int r = e.getFirstRow();
            if (r < 0 || r >= waarden.length || e.getColumn() != 1) return;
            try {
                // Surrounding spaces are allowed, so " 7 " stores 7.
                waarden[r] = Integer.parseInt(("" + model.getValueAt(r, 1)).strip());
            } catch (NumberFormatException geenGetal) {
                // Bad text is replaced with the old number. That write fires this listener again,
                // but it parses and stores the same value, so it stops there.
                model.setValueAt(waarden[r], r, 1);
            }
        });
        JTable tabel = new JTable(model);
        tabel.setFont(Settings.TABELFONT);
        JButton sluiten = new JButton("close");
        // Hiding ends the modal wait of whoever showed the dialog.
        sluiten.addActionListener(e -> setVisible(false));
        JPanel knoppen = new JPanel();
        knoppen.add(sluiten);
        add(new JScrollPane(tabel), BorderLayout.CENTER);
        add(knoppen, BorderLayout.SOUTH);
        setIconImage(SettingsLookAndFeel.icon);
        setDefaultCloseOperation(HIDE_ON_CLOSE);
        setSize(220, 300);
    }
}
