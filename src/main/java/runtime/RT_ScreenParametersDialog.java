/*
 * Read-only dialog showing the given parameter text of a runtime screen in a scrolling text area,
 * with a close button, centred on its window.
 */
package runtime;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import general.Settings;
import general.SettingsLookAndFeel;

/**
 * The parameters of a runtime screen (action 242), read only.
 */
public class RT_ScreenParametersDialog extends JDialog {

    public RT_ScreenParametersDialog(RT_MainFrame hoofdClass, String tekst) {
        super(hoofdClass, "General parameters screen sheet");
        // The text is shown as given and cannot be edited.
        JTextArea veld = new JTextArea(tekst);
        veld.setEditable(false);
        veld.setFont(Settings.TABELFONT);
        JButton sluiten = SettingsLookAndFeel.sluitKnop(this);
        JPanel knoppen = new JPanel();
        knoppen.add(sluiten);
        add(new JScrollPane(veld), BorderLayout.CENTER);
        add(knoppen, BorderLayout.SOUTH);
        setIconImage(SettingsLookAndFeel.icon);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(420, 320);
        setLocationRelativeTo(hoofdClass);
        setVisible(true);
    }
}
