/*
 * Takes a whole-number X and Y offset and passes them, with the fixed arguments 7, 9 and 0, to the
 * sheet table's overnemenSymboolAfmetingen. The dialog closes only when both offsets parse.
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
 * Moves the selected symbols by an offset (Alt+O).
 */
public class SelectedSymbolEditOffset extends JDialog {

    /**
     * Both offsets start at 0.
     */
    final JTextField dx = new JTextField("0", 6);
    final JTextField dy = new JTextField("0", 6);
    final JButton ok = new JButton("OK");

    public SelectedSymbolEditOffset(SheetContentTable hoofdClass) {
        super(hoofdClass, "Offset of the selected symbols");
        ok.addActionListener(e -> {
            try {
                // If either field fails to parse, the call is skipped and the dialog stays open.
                hoofdClass.overnemenSymboolAfmetingen(Integer.parseInt(dx.getText().strip()), Integer.parseInt(dy.getText().strip()), 7, 9, 0);
                dispose();
            } catch (NumberFormatException geenGetal) {
                // no whole numbers: nothing moves
            }
        });
        JPanel velden = new JPanel(new GridLayout(2, 2));
        velden.add(new JLabel("dX"));
        velden.add(dx);
        velden.add(new JLabel("dY"));
        velden.add(dy);
        add(velden, BorderLayout.CENTER);
        SettingsLookAndFeel.toonDialoog(this, hoofdClass, ok);
    }
}
