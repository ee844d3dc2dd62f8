/*
 * Builds a left-aligned filter bar that writes its text, column and two check boxes into the
 * owning SheetContentTable and then asks that table to refresh. Each of the four controls runs the
 * same apply step. That step copies all four values together, so a change in one control also
 * re-applies the current state of the others. It then fires a structure change on the model and
 * calls FilterActiveertRijSelectie(false).
 */
package tables;

import java.awt.FlowLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import general.Settings;

/**
 * The filter bar of SheetContentTable: the rows whose cell in the chosen column equals the text
 * are marked (filter) and selected (select).
 */
public class SheetContentTableFilter extends JPanel {

    final JTextField tekst = new JTextField(16);
    final JComboBox<String> kolom = new JComboBox<>();
    final JCheckBox filter = new JCheckBox("filter");
    final JCheckBox selecteren = new JCheckBox("select");

    public SheetContentTableFilter(SheetContentTable hoofdClass) {
        super(new FlowLayout(FlowLayout.LEFT));
        // Each item reads "index name", so its position in the combo box equals the model column
        // index it stands for.
        for (int k = 0; k < hoofdClass.model.getColumnCount(); k++) kolom.addItem(k + " " + hoofdClass.model.getColumnName(k));
        // The stored column is restored only while it is still in range; otherwise the combo box
        // keeps its own default selection.
        if (hoofdClass.filterKolom < kolom.getItemCount()) kolom.setSelectedIndex(hoofdClass.filterKolom);
        for (javax.swing.JComponent c : new javax.swing.JComponent[]{tekst, kolom, filter, selecteren}) c.setFont(Settings.TABELFONT);
        Runnable toepassen = () -> {
            // The text is stripped and upper-cased, so " ti100 " is stored as "TI100".
            hoofdClass.filterNaam = tekst.getText().strip().toUpperCase();
            hoofdClass.filterActief = filter.isSelected();
            hoofdClass.filterSelectActief = selecteren.isSelected();
            // getSelectedIndex gives -1 when nothing is selected; it is clamped to 0 so
            // filterKolom always names a real column.
            hoofdClass.filterKolom = Math.max(0, kolom.getSelectedIndex());
            // The table structure is refreshed before the row selection is applied, so the
            // selection is made on the rebuilt table.
            hoofdClass.model.fireTableStructureChanged();
            hoofdClass.FilterActiveertRijSelectie(false);
        };
        tekst.addActionListener(e -> toepassen.run());
        kolom.addActionListener(e -> toepassen.run());
        filter.addActionListener(e -> toepassen.run());
        selecteren.addActionListener(e -> toepassen.run());
        add(new JLabel("filter"));
        add(tekst);
        add(kolom);
        add(filter);
        add(selecteren);
    }
}
