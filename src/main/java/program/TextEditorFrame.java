/*
 * Two uses share the layout built by opbouwen. One constructor loads text lines and adds a save
 * button that replaces Program.commentaarProject. The other shows a report that is editable or
 * read-only and has only a close button.
 */
package program;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import general.Settings;
import general.SettingsLookAndFeel;

/**
 * Project > Project description: edits Program.commentaarProject (one line per entry; "save"
 * writes the non-empty lines back, sorted, and marks the project changed). With a StringBuilder
 * it shows a report, read-only when asked.
 */
public class TextEditorFrame extends JFrame {

    final JTextArea tekst = new JTextArea(30, 80);
    final JButton opslaan = new JButton("save");

    public TextEditorFrame(MainFrame hoofdClass, String[] regels, int soort) {
        super("Project description");
        tekst.setText(String.join("\n", regels));
        opslaan.addActionListener(e -> {
            List<String> nieuw = new ArrayList<>();
            // Blank lines are dropped and the rest are stripped, so "b\n\n a " gives "b" and "a",
            // which come out sorted as "a", "b".
            for (String r : tekst.getText().split("\n")) if (!r.isBlank()) nieuw.add(r.strip());
            String[] beschrijving = nieuw.toArray(new String[0]);
            // Natural String order puts upper case before lower case, so "Z" sorts before "a".
            Arrays.sort(beschrijving);
            Program.commentaarProject = beschrijving;
            Program.updateIconsSheetLijstTekengedeelte();
            Program.sheetSymbolenLijstVeranderd.set(0, true);
            dispose();
        });
        opbouwen(hoofdClass, true);
    }

    public TextEditorFrame(MainFrame hoofdClass, StringBuilder rapport, boolean alleenLezen, int soort) {
        super("Report");
        tekst.setText(rapport.toString());
        tekst.setEditable(!alleenLezen);
        opbouwen(hoofdClass, false);
    }

    private void opbouwen(MainFrame hoofdClass, boolean bewerken) {
        tekst.setFont(Settings.TABELFONT);
        JButton sluiten = SettingsLookAndFeel.sluitKnop(this);
        JPanel knoppen = new JPanel();
        // Only the description editor gets the save button; a report never shows it.
        if (bewerken) knoppen.add(opslaan);
        knoppen.add(sluiten);
        add(new JScrollPane(tekst), BorderLayout.CENTER);
        add(knoppen, BorderLayout.SOUTH);
        setIconImage(SettingsLookAndFeel.icon);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        setLocation(hoofdClass.getLocation());
        setVisible(true);
    }
}
