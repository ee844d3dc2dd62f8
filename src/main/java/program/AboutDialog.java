/*
 * Shows a modal-free About box with the version and date from Settings and the running Java
 * version, with an OK button that closes it.
 */
package program;

import java.awt.BorderLayout;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import general.Settings;
import general.SettingsLookAndFeel;

/**
 * Help > About: program version and date.
 */
public class AboutDialog extends JDialog {

    public AboutDialog(MainFrame hoofdClass, Point locatie) {
        super(hoofdClass, "About PsxCad");
        // The JLabel renders the text as HTML, so the line breaks come from the br tags.
        JLabel tekst = new JLabel("<html><b>PsxCad</b><br>version " + Settings.PsxCadVersie + "<br>date " + Settings.PsxCadDatum
            + "<br>Java " + System.getProperty("java.version") + "</html>");
        tekst.setFont(Settings.MENUFONT);
        tekst.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        JButton ok = new JButton("OK");
        ok.addActionListener(e -> dispose());
        JPanel knoppen = new JPanel();
        knoppen.add(ok);
        add(tekst, BorderLayout.CENTER);
        add(knoppen, BorderLayout.SOUTH);
        setIconImage(SettingsLookAndFeel.icon);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        // With a null location the dialog stays where pack and the window system put it.
        if (locatie != null) setLocation(locatie);
        setVisible(true);
    }
}
