/*
 * Sets the width and height of each sheet chosen in the sheet tree from the extent of its symbols
 * plus a margin the user types. The sheets selected when the dialog opens are the ones resized. On
 * resize, the page table of the active mode (cadre, logic or drawing) is chosen. For each selected
 * name, every matching entry has columns 2 and 3 overwritten. The edit is bracketed by two
 * wisselenVanTekening calls on the current drawing, and sheetSymbolenLijstVeranderd is then
 * flagged.
 */
package program;

import java.awt.BorderLayout;
import java.awt.Point;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.tree.TreePath;

import brasano.GeneralFunctions;
import brasano.PainterLib;
import general.SettingsLookAndFeel;

/**
 * Sheet > Selected auto sizes: the drawings chosen in the sheet tree get the size of their
 * symbols plus a margin.
 */
public class AUTO_XY_RESIZE extends JDialog {

    final JTextField marge = new JTextField("20", 6);
    final JButton ok = new JButton("resize");

    public AUTO_XY_RESIZE(MainPanel paneel, Point locatie) {
        super(paneel.hoofdClass, "Auto size selected sheets");
        // The selection is read once here, so changes in the tree after the dialog opens are not
        // seen; a null selection resizes nothing.
        TreePath[] gekozen = paneel.hoofdClass.schermenOverzicht_V2.geefSelectedSheets();
        ok.addActionListener(e -> {
            int m;
            try {
                // Text that is not an integer makes the click do nothing, and the dialog stays
                // open for a correction.
                m = Integer.parseInt(marge.getText().strip());
            } catch (NumberFormatException ex) {
                return;
            }
            // Called with false before the tables are edited and with true afterwards; the order
            // matters because the resize works on the shared name tables in between.
            Program.wisselenVanTekening(paneel.naamTekening, false, false, paneel.hoofdClass, false);
            // Cadre mode takes precedence over logic mode; with neither active, the drawing sheets
            // are used. Names and contents must come from the same mode so that index i matches.
            Object[][] namen = Program.CADRE_MODE_ACTIVE ? Program.lijstVanKaderNamen : Program.LOGIC_MODE_ACTIVE ? Program.lijstVanLogicaNamen : Program.lijstVanTekeningenNamen;
            List<List<Object[]>> inhoud = Program.CADRE_MODE_ACTIVE ? Program.lijstVanKaderInhoud : Program.LOGIC_MODE_ACTIVE ? Program.lijstVanLogicaInhoud : Program.lijstVanTekeningenInhoud;
            for (TreePath pad : gekozen == null ? new TreePath[0] : gekozen) {
                // The tree label goes through logicaBladNummer and is upper-cased, then compared
                // exactly with column 0; every entry with that name is resized.
                String naam = GeneralFunctions.logicaBladNummer(pad.getLastPathComponent().toString()).toUpperCase();
                for (int i = 0; i < namen.length; i++) {
                    if (!naam.equals("" + namen[i][0])) continue;
                    double b = 0, h = 0;
                    for (Object[] s : inhoud.get(i)) {
                        b = Math.max(b, PainterLib.omhullende(s).getMaxX());
                        h = Math.max(h, PainterLib.omhullende(s).getMaxY());
                    }
                    // Sizes are truncated, not rounded. For example, symbols reaching x 480.7 and
                    // y 300.2 with margin 20 give 500 by 320; an empty sheet gets just the margin.
                    namen[i][2] = (int) b + m;
                    namen[i][3] = (int) h + m;
                }
            }
            Program.wisselenVanTekening(paneel.naamTekening, true, false, paneel.hoofdClass, false);
            Program.sheetSymbolenLijstVeranderd.set(0, true);
            dispose();
        });
        JPanel rij = new JPanel();
        rij.add(new JLabel((gekozen == null ? 0 : gekozen.length) + " sheets, margin"));
        rij.add(marge);
        rij.add(ok);
        add(rij, BorderLayout.CENTER);
        setIconImage(SettingsLookAndFeel.icon);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        setLocation(locatie);
        setVisible(true);
    }
}
