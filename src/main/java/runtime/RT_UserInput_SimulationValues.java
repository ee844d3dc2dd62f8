/*
 * Opens a dialog to force one tag to a value and sends that value, as text, to the communication.
 * For BOOLEAN the user picks TRUE or FALSE from a list, and for other types types text into a
 * field. The dialog stays open after each send, and the label below reports the result or a
 * refusal.
 */
package runtime;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import general.SettingsLookAndFeel;
import program.Program;

/**
 * Forces a tag value of the given type, BOOLEAN, INTEGER or REAL (action 210), through the
 * communication; a value that is not of the type is refused.
 */
public class RT_UserInput_SimulationValues extends JDialog {

    final JComboBox<String> keuze = new JComboBox<>(new String[]{"TRUE", "FALSE"});
    final JTextField waarde = new JTextField(12);
    final JLabel melding = new JLabel(" ");
    final JButton ok = new JButton("force");

    public RT_UserInput_SimulationValues(RT_MainFrame hoofdClass, String tag, String typeNaam) {
        super(hoofdClass, "Force signal value: " + tag + " (" + typeNaam + ")");
        // Only the exact type name BOOLEAN switches to the TRUE/FALSE choice.
        boolean bit = typeNaam.equals("BOOLEAN");
        ok.addActionListener(e -> {
            String w = bit ? "" + keuze.getSelectedItem() : waarde.getText().strip();
            try {
                // The parse only checks the text and its result is discarded; the stripped text
                // itself is sent. Type names other than INTEGER and REAL are sent unchecked.
                if (typeNaam.equals("INTEGER")) Integer.parseInt(w);
                else if (typeNaam.equals("REAL")) Double.parseDouble(w);
            } catch (NumberFormatException fout) {
                melding.setText("not a value of type " + typeNaam);
                return;
            }
            // The dialog stays open so further values can be forced, and the label confirms the
            // last one sent.
            Program.commandoVersturenNaarCommunicatie(tag, w, false);
            melding.setText(tag + " = " + w);
        });
        JPanel midden = new JPanel(new BorderLayout());
        midden.add(new JLabel(tag + " (" + typeNaam + ")"), BorderLayout.NORTH);
        midden.add(bit ? keuze : waarde, BorderLayout.CENTER);
        midden.add(melding, BorderLayout.SOUTH);
        add(midden, BorderLayout.CENTER);
        SettingsLookAndFeel.toonDialoog(this, hoofdClass, ok, SettingsLookAndFeel.sluitKnop(this));
    }
}
