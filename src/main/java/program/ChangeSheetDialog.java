/*
 * Lets the runtime user pick a page by name from a list and records that choice on the runtime
 * panel. The list holds the logic page names when the frame is a logic screen, and the drawing
 * names otherwise.
 */
package program;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;

import general.SettingsLookAndFeel;
import runtime.RT_MainPanel;

/**
 * Runtime action 221: navigate to a sheet (a logic page on a logic screen) chosen by name.
 */
public class ChangeSheetDialog extends JDialog {

    final JComboBox<String> bladen = new JComboBox<>();
    final JButton ok = new JButton("go to");

    public ChangeSheetDialog(RT_MainPanel panel) {
        super(panel.hoofdClass, "Sheet by name");
        for (Object[] rij : panel.hoofdClass.logic_screen ? Program.lijstVanLogicaNamen : Program.lijstVanTekeningenNamen) bladen.addItem("" + rij[0]);
        // Preselects the current sheet; a name not in the list leaves the selection unchanged.
        bladen.setSelectedItem(panel.hoofdClass.SHEETNAAM);
        ok.addActionListener(e -> {
            // Only fields on the panel are set here; the panel acts on them itself, and the page
            // number is reset to 0 so the name decides the target.
            panel.schermWisselNaam = "" + bladen.getSelectedItem();
            panel.schermWisselNr = 0;
            panel.repaint_STD = 1;
            dispose();
        });
        add(bladen, BorderLayout.CENTER);
        SettingsLookAndFeel.toonDialoog(this, panel.hoofdClass, ok, SettingsLookAndFeel.sluitKnop(this));
    }
}
