/*
 * Reads a new name from the field and normalises it: it is stripped, upper-cased and, in logic
 * mode, rebuilt from a page number. An empty or existing name is refused with a message in the
 * label. Otherwise every place that holds the old name is rewritten: the name list of the current
 * mode, the cadre column of sheets and logic pages when a cadre is renamed, the editor tree lines
 * and the open drawing's name. The tree is then rebuilt and the new name marked. The button and
 * Enter in the field both run uitvoeren.
 */
package program;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import brasano.GeneralFunctions;
import general.SettingsLookAndFeel;

/**
 * Sheet > Rename: a new name for the open drawing, in the lists and the editor tree. A name
 * that exists is refused.
 */
public class RenameSheetDialog extends JDialog {

    private final SheetTree boom;
    private final String huidigeNaam;
    final JTextField naam = new JTextField(14);
    final JLabel melding = new JLabel(" ");
    final JButton ok = new JButton("rename");

    public RenameSheetDialog(SheetTree boom, String huidigeNaam) {
        this.boom = boom;
        this.huidigeNaam = huidigeNaam;
        setTitle("Rename " + huidigeNaam);
        naam.setText(huidigeNaam);
        ok.addActionListener(e -> uitvoeren());
        naam.addActionListener(e -> uitvoeren());
        JButton annuleren = new JButton("cancel");
        annuleren.addActionListener(e -> dispose());
        JPanel knoppen = new JPanel();
        knoppen.add(ok);
        knoppen.add(annuleren);
        getContentPane().add(naam, BorderLayout.NORTH);
        getContentPane().add(melding, BorderLayout.CENTER);
        getContentPane().add(knoppen, BorderLayout.SOUTH);
        setIconImage(SettingsLookAndFeel.icon);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        // Placed relative to the main frame, for example a frame at x 100 with width 800 gives x
        // 200.
        setLocation(boom.hoofdClass.getX() + boom.hoofdClass.getWidth() / 8, boom.hoofdClass.getY() + boom.hoofdClass.getHeight() / 6);
        setAlwaysOnTop(true);
        setVisible(true);
    }

    void uitvoeren() {
        // Stripping and upper-casing come first, so " a1 " and "A1" give the same name.
        String nieuw = naam.getText().strip().toUpperCase();
        if (Program.LOGIC_MODE_ACTIVE) {
            try {
                // In logic mode the text must be a whole number: "12" passes, while "12a" or an
                // empty field stops here with the message and changes nothing.
                nieuw = GeneralFunctions.logicaSchermNaamGenereren(Integer.parseInt(nieuw));
            } catch (NumberFormatException ex) {
                melding.setText("logic page must be a number");
                return;
            }
        }
        // These codes for sheetNameExistInList are 0 for cadre, 1 for logic and 2 for sheet, which
        // is a different order from the type codes in SheetTree.
        int type = Program.CADRE_MODE_ACTIVE ? 0 : Program.LOGIC_MODE_ACTIVE ? 1 : 2;
        // The old name is checked as well, because every list below is matched against it.
        if (nieuw.isEmpty() || huidigeNaam == null || huidigeNaam.isEmpty()) {
            melding.setText("no name");
            return;
        }
        // The duplicate check looks only in the list of the current mode.
        if (Program.sheetNameExistInList(nieuw, type)) {
            melding.setText("name " + nieuw + " exists");
            return;
        }
        MainFrame frame = boom.hoofdClass;
        // Runs with the name of the drawing already open, before any list holds the new name.
        Program.wisselenVanTekening(frame.tekenGedeelte.naamTekening, false, false, frame, false);
        Object[][] namen = Program.CADRE_MODE_ACTIVE ? Program.lijstVanKaderNamen : Program.LOGIC_MODE_ACTIVE ? Program.lijstVanLogicaNamen : Program.lijstVanTekeningenNamen;
        // Every row whose first column equals the old name as text is renamed, not only the first
        // one.
        for (Object[] rij : namen) if (("" + rij[0]).equals(huidigeNaam)) rij[0] = nieuw;
        if (Program.CADRE_MODE_ACTIVE) {
            // Only when a cadre is renamed: sheet and logic rows that name it in column 4 follow,
            // and rows shorter than five entries are skipped.
            for (Object[][] bladen : new Object[][][]{Program.lijstVanTekeningenNamen, Program.lijstVanLogicaNamen}) {
                for (Object[] rij : bladen) if (rij.length > 4 && huidigeNaam.equals("" + rij[4])) rij[4] = nieuw;
            }
        }
        String[] xml = Program.CADRE_MODE_ACTIVE ? Program.editor_XML_CADRE_TREE : Program.LOGIC_MODE_ACTIVE ? Program.editor_XML_LOGIC_TREE : Program.editor_XML_SHEET_TREE;
        if (xml != null) {
            // Entry 0 is the tree's root title, so the search starts at 1, and a matching line
            // becomes a tab followed by the new name.
            for (int i = 1; i < xml.length; i++) if (xml[i].strip().equals(huidigeNaam)) xml[i] = "\t" + nieuw;
        }
        if (Program.LOGIC_MODE_ACTIVE) Program.sorterenOpNaamVanDeLogicaTekeningen(true, nieuw);
        Program.maak_binaireTree_tekeningenLijstNamen();
        Program.maak_binaireTree_logicaLijstNamen();
        // The open drawing takes the new name only if it was the one renamed.
        if (huidigeNaam.equals(frame.tekenGedeelte.naamTekening)) frame.tekenGedeelte.naamTekening = nieuw;
        Program.updateIconsSheetLijstTekengedeelte();
        Program.sheetSymbolenLijstVeranderd.set(0, true);
        boom.maakNieuweTrees();
        // selectSheet marks the drawing without opening it again.
        boom.selectSheet(nieuw, Program.LOGIC_MODE_ACTIVE);
        dispose();
    }
}
