/*
 * Shows a read-only table of the licence information held by the program: the system id from
 * CalcLib, the licence object's PSX id, its licence and student licence answers, and "network"
 * when type_licentie is 1, else "local".
 */
package misc;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import brasano.CalcLib;
import general.Settings;
import general.SettingsLookAndFeel;
import program.MainFrame;
import program.Program;

/**
 * Help > ADM_Licenses: the licence information the program holds (system id, machine id,
 * licence state). It generates no key.
 */
public class PSWADM extends JDialog {

    public PSWADM(MainFrame hoofdClass) {
        super(hoofdClass, "License administration");
        Object[][] rijen = {
            {"system id", CalcLib.windows_linux_System_ID()},
            {"PSX id", Program.licentie.PSX_ID},
            {"license", Program.licentie.licentieAanwezig() ? "present" : "absent"},
            {"student license", Program.licentie.studentLicentieAanwezig() ? "present" : "absent"},
            {"license type", Program.type_licentie == 1 ? "network" : "local"}};
        JTable tabel = new JTable(rijen, new Object[]{"item", "value"});
        tabel.setFont(Settings.TABELFONT);
        // A null default editor for Object stops every cell from being edited.
        tabel.setDefaultEditor(Object.class, null);
        add(new JScrollPane(tabel));
        setIconImage(SettingsLookAndFeel.icon);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // A fixed size is set instead of pack, sized for the five rows.
        setSize(420, 160);
        setLocation(hoofdClass.getLocation());
        setVisible(true);
    }
}
