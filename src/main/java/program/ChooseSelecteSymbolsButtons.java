package program;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

import general.Settings;

/**
 * The button row of ChooseSelectedSymbolsDialog: apply to the chosen rows, cancel, and (when
 * moving) apply to all symbols under the mouse.
 */
public class ChooseSelecteSymbolsButtons extends JPanel {

    public ChooseSelecteSymbolsButtons(ChooseSelectedSymbolsDialog hoofdClass, int typeACTIE) {
        super(new FlowLayout(FlowLayout.CENTER));
        // Adding order sets the order on screen: OK, Cancel, then All.
        knop("OK", e -> hoofdClass.button1_actie());
        knop("Cancel", e -> hoofdClass.button2_actie());
        // "All" appears only for typeACTIE 1.
        if (typeACTIE == 1) knop("All", e -> hoofdClass.button3_actie());
    }

    private void knop(String tekst, java.awt.event.ActionListener actie) {
        JButton knop = new JButton(tekst);
        knop.setFont(Settings.MENUFONT);
        knop.addActionListener(actie);
        add(knop);
    }
}
