/*
 * Asks for a password and passes it to the panel's activeerSlevelPassWord, which returns the level
 * at index 0 and the minutes at index 1. The dialog shows the result in its label and stays open
 * for another try.
 */
package runtime;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

import general.SettingsLookAndFeel;

/**
 * Security level by password (popup #PSX#S_LEVEL): the level and time the project description
 * gives the password (level 0 for a password it does not know).
 */
public class RT_userSlevel extends JDialog {

    final JPasswordField wachtwoord = new JPasswordField(20);
    final JLabel melding = new JLabel(" ");
    final JButton ok = new JButton("OK");

    public RT_userSlevel(RT_MainPanel panel) {
        super(panel.hoofdClass, "Security level");
        ok.addActionListener(e -> {
            // The password is turned into a String only for this call.
            int[] niveau = panel.activeerSlevelPassWord(new String(wachtwoord.getPassword()));
            // For level 0 only the level is shown, without a time.
            melding.setText(niveau[0] == 0 ? "security level 0" : "security level " + niveau[0] + " for " + niveau[1] + " min");
        });
        JPanel midden = new JPanel(new BorderLayout());
        midden.add(new JLabel("password"), BorderLayout.NORTH);
        midden.add(wachtwoord, BorderLayout.CENTER);
        midden.add(melding, BorderLayout.SOUTH);
        add(midden, BorderLayout.CENTER);
        SettingsLookAndFeel.toonDialoog(this, panel.hoofdClass, ok, SettingsLookAndFeel.sluitKnop(this));
    }
}
