/*
 * Renames a variable in the logic content editor. It strips "$" and spaces from the selected text
 * to pre-fill both fields, and on OK asks the editor to replace the name first in the inputs,
 * outputs and internal variables and then in the script.
 */
package tables;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import general.SettingsLookAndFeel;

/**
 * Renames a logic variable of a block (Ctrl+R on the script): in its inputs, outputs and internal
 * variables and in its script.
 */
public class DialogRenameLogicVar extends JDialog {

    final JTextField oud = new JTextField(20);
    final JTextField nieuw = new JTextField(20);
    final JButton ok = new JButton("rename");

    public DialogRenameLogicVar(DialogLogicContentEditor hoofdClass, String geselecteerdeTekst) {
        super(hoofdClass, "Rename variable");
        // Every "$" is removed before stripping, so "$temp$ " becomes "temp"; a null selection
        // gives an empty field.
        oud.setText(geselecteerdeTekst == null ? "" : geselecteerdeTekst.replace("$", "").strip());
        nieuw.setText(oud.getText());
        ok.addActionListener(e -> {
            String o = oud.getText().strip(), n = nieuw.getText().strip();
            // An empty name or an unchanged name does nothing and leaves the dialog open.
            if (o.isEmpty() || n.isEmpty() || o.equals(n)) return;
            hoofdClass.vervangVariabeleIn_IN_OUT_IV(o, n);
            hoofdClass.vervangVariabeleInLogicScript(o, n);
            dispose();
        });
        JPanel vak = new JPanel(new GridLayout(2, 2));
        vak.add(new JLabel("variable"));
        vak.add(oud);
        vak.add(new JLabel("new name"));
        vak.add(nieuw);
        add(vak, BorderLayout.CENTER);
        // Only OK is passed, with no separate close button.
        SettingsLookAndFeel.toonDialoog(this, hoofdClass, ok);
    }
}
