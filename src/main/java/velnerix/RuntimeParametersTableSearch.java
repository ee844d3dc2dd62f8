/*
 * Searches the runtime screens table from the row stored in rij. Each "next" click asks
 * selecteerRegel for the next matching row in the chosen column, using one of four match modes.
 * The dialog shows the result and continues from that row on the next click.
 */
package velnerix;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import general.SettingsLookAndFeel;

/**
 * Search in the runtime screens table: the next row whose column begins with, holds, ends with or
 * equals the text; an empty text searches nothing.
 */
public class RuntimeParametersTableSearch extends JDialog {

    final JComboBox<String> kolom;
    final JComboBox<String> modus = new JComboBox<>(new String[]{"begins with", "contains", "ends with", "equals"});
    final JTextField tekst = new JTextField(16);
    final JLabel melding = new JLabel(" ");
    final JButton volgende = new JButton("next");
    /**
     * Start row of the next search; it is overwritten with each result, so repeated clicks move
     * through the matches.
     */
    int rij = 0;

    public RuntimeParametersTableSearch(RuntimeScreens_ConfigTable hoofdClass, String[] kolomNamen) {
        super(hoofdClass, "Search");
        kolom = new JComboBox<>(kolomNamen);
        volgende.addActionListener(e -> {
            // Empty or whitespace-only text is refused before any search.
            if (tekst.getText().isBlank()) {
                melding.setText("no search text");
                return;
            }
            // The mode passed is the combo index plus one: begins with = 1, contains = 2, ends
            // with = 3, equals = 4.
            int gevonden = hoofdClass.selecteerRegel("" + kolom.getSelectedItem(), tekst.getText().strip(), rij, modus.getSelectedIndex() + 1);
            // A result equal to the start row counts as not found. Example: starting at 5 and
            // getting 5 back shows "not found".
            melding.setText(gevonden == rij ? "not found" : "row " + gevonden);
            rij = gevonden;
        });
        JPanel midden = new JPanel();
        midden.add(kolom);
        midden.add(modus);
        midden.add(tekst);
        add(midden, BorderLayout.NORTH);
        add(melding, BorderLayout.CENTER);
        // The dialog gets two buttons: "next" and a close button.
        SettingsLookAndFeel.toonDialoog(this, hoofdClass, volgende, SettingsLookAndFeel.sluitKnop(this));
    }
}
