/*
 * Lists every expression module found in the sheet table's data in a read-only dialog, one row for
 * each module. Each row shows the module's row, a column name, its expression and its variables.
 * The dialog is not modal and is disposed on close.
 */
package tables;

import java.awt.BorderLayout;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import brasano.Expressie_module;
import general.Settings;
import general.SettingsLookAndFeel;

/**
 * The expression modules of the rows (Alt+F): per module its row, parameter, expression and
 * variables, view only.
 */
public class SheetContentTableExpModTable extends JDialog {

    final DefaultTableModel model = new DefaultTableModel(new Object[]{"row", "parameter", "expression", "variables"}, 0) {
        @Override
        public boolean isCellEditable(int r, int k) {
            return false;
        }
    };

    public SheetContentTableExpModTable(SheetContentTable hoofdClass, Object[][] data) {
        super(hoofdClass, "Expression modules");
        for (int r = 0; r < data.length; r++) {
            // Null rows are skipped, and the scan starts at column 1, so a module in column 0 is
            // not listed.
            for (int k = 1; data[r] != null && k < data[r].length; k++) {
                if (!(data[r][k] instanceof Expressie_module)) continue;
                Expressie_module m = (Expressie_module) data[r][k];
                // The column name comes from the sheet table's model when k is within its column
                // count; otherwise the index is shown as text. deepToString also prints nested
                // arrays of variables.
                model.addRow(new Object[]{r, k < hoofdClass.model.getColumnCount() ? hoofdClass.model.getColumnName(k) : "" + k, m.geefExpresie(), Arrays.deepToString(m.geefVariabelen())});
            }
        }
        JTable tabel = new JTable(model);
        tabel.setFont(Settings.TABELFONT);
        add(new JScrollPane(tabel), BorderLayout.CENTER);
        setIconImage(SettingsLookAndFeel.icon);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(700, 300);
        setLocationRelativeTo(hoofdClass);
        // The constructor returns at once because the dialog is not modal.
        setVisible(true);
    }
}
