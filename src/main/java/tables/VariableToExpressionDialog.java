/*
 * Loads a module's expression into a text field and its variable rows into an editable table. Rows
 * can be added or removed. OK writes the expression, the rows and initWaarde back into the module
 * and asks the SymbolEditorTable to refresh. Closing the window any other way disposes it without
 * writing anything.
 */
package tables;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import brasano.Expressie_module;
import general.Settings;
import general.SettingsLookAndFeel;

/**
 * The expression module of a symbol variable: its expression and its variables (rows {nr, name or
 * database reference, type, value}); the variable's value before is the module's base value.
 */
public class VariableToExpressionDialog extends JDialog {

    final JTextField expressie = new JTextField(40);
    final DefaultTableModel variabelen = new DefaultTableModel(new Object[]{"nr", "variable", "type", "value"}, 0);
    final JButton ok = new JButton("OK");

    public VariableToExpressionDialog(SymbolEditorTable hoofdClass, String variabeleNaam, Expressie_module module, Object initWaarde) {
        super(hoofdClass, "Expression of " + variabeleNaam);
        // A null expression is shown as empty text.
        expressie.setText(module.geefExpresie() == null ? "" : module.geefExpresie());
        // A null variable list gives no rows. Arrays.copyOf pads short rows with null and cuts
        // long ones to four cells, so every model row has exactly four columns.
        for (Object[] rij : module.geefVariabelen() == null ? new Object[0][] : module.geefVariabelen()) variabelen.addRow(java.util.Arrays.copyOf(rij, 4));
        JButton erbij = new JButton("add variable"), weg = new JButton("remove variable");
        JTable tabel = new JTable(variabelen);
        tabel.setFont(Settings.TABELFONT);
        // A new row gets nr = row count + 1, an empty name, type 2 and value 0.0; with three rows
        // the new one gets nr 4. Removing a row does not renumber the others.
        erbij.addActionListener(e -> variabelen.addRow(new Object[]{variabelen.getRowCount() + 1, "", 2, 0.0}));
        weg.addActionListener(e -> {
            // getSelectedRow is -1 when no row is selected, and then nothing is removed.
            if (tabel.getSelectedRow() >= 0) variabelen.removeRow(tabel.getSelectedRow());
        });
        ok.addActionListener(e -> {
            // Ends an open cell edit so its typed text reaches the model before the rows are read.
            if (tabel.isEditing()) tabel.getCellEditor().stopCellEditing();
            Object[][] rijen = new Object[variabelen.getRowCount()][4];
            for (int r = 0; r < rijen.length; r++) {
                for (int k = 0; k < 4; k++) rijen[r][k] = variabelen.getValueAt(r, k);
                // The type column is normalised through geheel, because a cell typed in the table
                // comes back as text.
                rijen[r][2] = geheel(rijen[r][2]);
            }
            module.schrijfExpressie(expressie.getText().strip());
            module.schrijfVariabelen(rijen);
            // initWaarde, the variable's value before editing, becomes the module's base type.
            module.schrijfGrondType(initWaarde);
            hoofdClass.vernieuwTabel(false);
            dispose();
        });
        JPanel knoppen = new JPanel();
        knoppen.add(erbij);
        knoppen.add(weg);
        knoppen.add(ok);
        add(expressie, BorderLayout.NORTH);
        add(new JScrollPane(tabel), BorderLayout.CENTER);
        add(knoppen, BorderLayout.SOUTH);
        setIconImage(SettingsLookAndFeel.icon);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(600, 300);
        setLocationRelativeTo(hoofdClass);
        setVisible(true);
    }

    /** a type typed in the table as a whole number */
    private static Object geheel(Object type) {
        try {
            return type instanceof Integer ? type : Integer.valueOf(("" + type).strip());
        } catch (NumberFormatException e) {
            return type;
        }
    }
}
