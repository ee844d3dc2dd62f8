/*
 * Dialog that looks up a typed ID in Program.hoofdSchermenLijst and, on a match, hands that
 * screen's name to the panel, which is then flagged to switch. A miss leaves the dialog open with
 * a message.
 */
package runtime;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import general.SettingsLookAndFeel;
import program.Program;

/**
 * Go to another screen by its ID number (action 236): the main screen with that ID_code is asked
 * of the panel.
 */
public class RT_ChangeScreenDialog extends JDialog {

    final JTextField nummer = new JTextField(8);
    final JLabel melding = new JLabel(" ");
    final JButton ok = new JButton("go to");

    public RT_ChangeScreenDialog(RT_MainPanel panel, int schermType) {
        super(panel.hoofdClass, "Screen by ID number");
        ok.addActionListener(e -> {
            String id = nummer.getText().strip();
            // A null screen list is looped as empty, so every ID then misses.
            for (Object[] rij : Program.hoofdSchermenLijst == null ? new Object[0][] : Program.hoofdSchermenLijst) {
                // Column 2 of a row, stripped, is compared with the stripped input; empty input
                // never matches.
                if (rij != null && !id.isEmpty() && id.equals(("" + rij[2]).strip())) {
                    // Column 0 of the matched row is the screen name given to the panel, with
                    // screen number 0 and repaint_STD set to 1.
                    panel.schermWisselNaam = "" + rij[0];
                    panel.schermWisselNr = 0;
                    panel.repaint_STD = 1;
                    dispose();
                    return;
                }
            }
            // Only reached when no row matched; the dialog stays open for another try.
            melding.setText("no screen with ID " + id);
        });
        JPanel midden = new JPanel(new BorderLayout());
        midden.add(new JLabel("ID_code"), BorderLayout.NORTH);
        midden.add(nummer, BorderLayout.CENTER);
        midden.add(melding, BorderLayout.SOUTH);
        add(midden, BorderLayout.CENTER);
        SettingsLookAndFeel.toonDialoog(this, panel.hoofdClass, ok, SettingsLookAndFeel.sluitKnop(this));
    }
}
