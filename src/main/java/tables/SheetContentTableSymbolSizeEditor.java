/*
 * Reads two integers and calls the owning table's overnemenSymboolAfmetingen with them. It also
 * passes the pair of symbol columns chosen by the combo box, 11 and 13 for size or 7 and 9 for
 * position, and a code for which of the two values to set. The dialog closes only after a
 * successful call.
 */
package tables;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;

import general.SettingsLookAndFeel;

/**
 * Width and height (or X and Y) of the selected symbols (Ctrl+F); only the ticked ones are set.
 */
public class SheetContentTableSymbolSizeEditor extends JDialog {

    final JComboBox<String> soort = new JComboBox<>(new String[]{"size (dX, dY)", "position (X, Y)"});
    final JCheckBox eersteAan = new JCheckBox("dX / X", true);
    final JCheckBox tweedeAan = new JCheckBox("dY / Y", true);
    final JTextField eerste = new JTextField("40", 6);
    final JTextField tweede = new JTextField("40", 6);
    final JButton ok = new JButton("OK");

    public SheetContentTableSymbolSizeEditor(SheetContentTable hoofdClass) {
        super(hoofdClass, "Size of the selected symbols");
        ok.addActionListener(e -> {
            // Code -1 means both values are set, 1 only the first, 2 only the second, and 0 none.
            // Example: only "dY / Y" ticked gives 2.
            int test = eersteAan.isSelected() && tweedeAan.isSelected() ? -1 : eersteAan.isSelected() ? 1 : tweedeAan.isSelected() ? 2 : 0;
            // With neither box ticked, nothing is done and the dialog stays open.
            if (test == 0) return;
            boolean plaats = soort.getSelectedIndex() == 1;
            try {
                // Both fields are parsed even when only one is ticked, so a non-number in the
                // unticked field also blocks the call.
                hoofdClass.overnemenSymboolAfmetingen(Integer.parseInt(eerste.getText().strip()), Integer.parseInt(tweede.getText().strip()),
                    plaats ? 7 : 11, plaats ? 9 : 13, test);
            } catch (NumberFormatException geenGetal) {
                // On a bad number the dialog stays open, so the value can be corrected.
                return;
            }
            dispose();
        });
        // The empty panel fills the cell beside the combo box, so each check box lines up with its
        // field.
        JPanel velden = new JPanel(new GridLayout(3, 2));
        velden.add(soort);
        velden.add(new JPanel());
        velden.add(eersteAan);
        velden.add(eerste);
        velden.add(tweedeAan);
        velden.add(tweede);
        add(velden, BorderLayout.CENTER);
        SettingsLookAndFeel.toonDialoog(this, hoofdClass, ok);
    }
}
