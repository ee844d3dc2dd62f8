/*
 * Parses the typed value into the Java type chosen in the combo box. It passes that value, with
 * the parameter name and a numeric type code, to the owning table's overnemenSymboolKolomWaarde.
 * The outcome is shown in a status label. The dialog stays open after a replacement, so several
 * values can be replaced in a row.
 */
package tables;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import general.SettingsLookAndFeel;

/**
 * Replaces a parameter value in the selected symbols (Ctrl+R): the parameter, its new value and
 * the type of value (0 Boolean, 1 Integer, 2 Float, 3 Double, 4 String, 9 colour as integer).
 */
public class SheetContentTableReplaceColumnValue extends JDialog {

    /**
     * Maps the combo box index to the type code: indices 0 to 4 map to themselves and index 5
     * ("Color (integer)") maps to 9. The order must match the combo box entries.
     */
    private static final int[] TYPEN = {0, 1, 2, 3, 4, 9};
    final JTextField naam = new JTextField(14);
    final JTextField waarde = new JTextField(14);
    final JComboBox<String> type = new JComboBox<>(new String[]{"Boolean", "Integer", "Float", "Double", "String", "Color (integer)"});
    final JLabel melding = new JLabel(" ");
    final JButton ok = new JButton("replace");

    public SheetContentTableReplaceColumnValue(SheetContentTable hoofdClass) {
        super(hoofdClass, "Replace a parameter value");
        ok.addActionListener(e -> {
            // Example: choosing "Color (integer)" gives index 5, so TYPEN[5] = 9 is the code
            // passed on.
            int celType = TYPEN[type.getSelectedIndex()];
            String w = waarde.getText().strip();
            Object nieuw;
            try {
                nieuw = switch (celType) {
                    // parseBoolean never throws: "true" in any letter case gives true, and any
                    // other text gives false.
                    case 0 -> Boolean.parseBoolean(w);
                    // Under code 9, text starting with "#" is kept as a String. Any other text,
                    // for code 1 or 9, must parse as an int: "255" becomes Integer 255, while
                    // "#..." under Integer throws and shows the error message.
                    case 1, 9 -> celType == 9 && w.startsWith("#") ? (Object) w : (Object) Integer.parseInt(w);
                    case 2 -> Float.parseFloat(w);
                    case 3 -> Double.parseDouble(w);
                    // Code 4 keeps the stripped text unchanged.
                    default -> w;
                };
            } catch (NumberFormatException fout) {
                // A parse failure leaves the dialog open and passes nothing to the table.
                melding.setText("not a value of that type");
                return;
            }
            // The table's boolean result chooses between the two messages.
            melding.setText(hoofdClass.overnemenSymboolKolomWaarde(naam.getText().strip(), nieuw, celType) ? "replaced" : "no symbol had it");
        });
        JPanel velden = new JPanel(new GridLayout(4, 2));
        velden.add(new JLabel("parameter"));
        velden.add(naam);
        velden.add(new JLabel("value"));
        velden.add(waarde);
        velden.add(new JLabel("type"));
        velden.add(type);
        velden.add(melding);
        add(velden, BorderLayout.CENTER);
        SettingsLookAndFeel.toonDialoog(this, hoofdClass, ok);
    }
}
