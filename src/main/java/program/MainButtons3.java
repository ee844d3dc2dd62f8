package program;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import general.Settings;

/**
 * Memory use, and the switch between edit and view mode of the editor.
 */
public class MainButtons3 extends JPanel {

    private final MainFrame hoofdClass;
    private final JLabel geheugen = new JLabel();
    private final JButton modusKnop = new JButton();

    public MainButtons3(MainFrame hoofdClass) {
        super(new FlowLayout(FlowLayout.CENTER, 4, 2));
        this.hoofdClass = hoofdClass;
        geheugen.setFont(Settings.TABELFONT);
        modusKnop.setFont(Settings.MENUFONT);
        modusKnop.setFocusable(false);
        modusKnop.addActionListener(e -> changeViewEditMode(true));
        add(geheugen);
        add(modusKnop);
        toonModus();
        vernieuwGeheugen();
    }

    /** with wisselen the editor goes from edit to view mode or back */
    public void changeViewEditMode(boolean wisselen) {
        if (wisselen) hoofdClass.editModeActief = !hoofdClass.editModeActief;
        toonModus();
    }

    private void toonModus() {
        modusKnop.setText(hoofdClass.editModeActief ? "edit mode" : "view mode");
    }

    /** the used and the maximum heap in MB */
    public void vernieuwGeheugen() {
        Runtime r = Runtime.getRuntime();
        long gebruikt = (r.totalMemory() - r.freeMemory()) >> 20;
        geheugen.setText("memory " + gebruikt + " / " + (r.maxMemory() >> 20) + " MB");
    }
}
