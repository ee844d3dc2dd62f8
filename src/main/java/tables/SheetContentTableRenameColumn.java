/*
 * Collects a parameter name, the old text, the new text and an "always" flag, then hands them to
 * the owning table's overnemenParametersUit_renameOnColumn. SettingsLookAndFeel.toonDialoog lays
 * out and shows the dialog with the rename button.
 */
package tables;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import general.SettingsLookAndFeel;

/**
 * Renames a parameter value in the selected symbols (F12): the parameter, the text it holds and
 * its new text (always: whatever it holds).
 */
public class SheetContentTableRenameColumn extends JDialog {

    final JTextField naam = new JTextField(14);
    final JTextField oud = new JTextField(14);
    final JTextField nieuw = new JTextField(14);
    final JCheckBox altijd = new JCheckBox("always");
    final JButton ok = new JButton("rename");

    public SheetContentTableRenameColumn(SheetContentTable hoofdClass) {
        super(hoofdClass, "Rename a parameter value");
        ok.addActionListener(e -> {
            // Only the parameter name is stripped and upper-cased; the old and new values are
            // passed exactly as typed, so surrounding spaces are part of them.
            hoofdClass.overnemenParametersUit_renameOnColumn(naam.getText().strip().toUpperCase(), oud.getText(), nieuw.getText(), altijd.isSelected());
            // The dialog closes after every rename, whatever the table did with it.
            dispose();
        });
        // The grid has four rows of two cells: three label/field pairs, and the check box alone in
        // the last row.
        JPanel velden = new JPanel(new GridLayout(4, 2));
        velden.add(new JLabel("parameter"));
        velden.add(naam);
        velden.add(new JLabel("old value"));
        velden.add(oud);
        velden.add(new JLabel("new value"));
        velden.add(nieuw);
        velden.add(altijd);
        add(velden, BorderLayout.CENTER);
        SettingsLookAndFeel.toonDialoog(this, hoofdClass, ok);
    }
}
