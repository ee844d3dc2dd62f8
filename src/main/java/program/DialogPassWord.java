package program;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

import general.Settings;
import general.SettingsLookAndFeel;

/**
 * Help > License: entry of a licence password. The password is kept in the licence object and the
 * menu is rebuilt; the licence check itself stays in force, so the answer shows whether a licence
 * is present.
 */
public class DialogPassWord extends JDialog {

    final JPasswordField wachtwoord = new JPasswordField(20);
    final JLabel melding = new JLabel(" ");
    final JButton ok = new JButton("OK");

    public DialogPassWord(MainFrame hoofdClass) {
        super(hoofdClass, "License");
        JLabel vraag = new JLabel("license password");
        vraag.setFont(Settings.MENUFONT);
        ok.addActionListener(e -> {
            Program.licentie.PASSWORD = new String(wachtwoord.getPassword());
            hoofdClass.UpdateMenuInFrame();
            melding.setText(Program.licentie.licentieAanwezig() || Program.licentie.studentLicentieAanwezig()
                ? "license present" : "no valid license found");
        });
        JButton sluiten = SettingsLookAndFeel.sluitKnop(this);
        JPanel midden = new JPanel(new BorderLayout());
        midden.add(vraag, BorderLayout.NORTH);
        midden.add(wachtwoord, BorderLayout.CENTER);
        midden.add(melding, BorderLayout.SOUTH);
        JPanel knoppen = new JPanel();
        knoppen.add(ok);
        knoppen.add(sluiten);
        add(midden, BorderLayout.CENTER);
        add(knoppen, BorderLayout.SOUTH);
        setIconImage(SettingsLookAndFeel.icon);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        setLocation(hoofdClass.getLocation());
        setVisible(true);
    }
}
