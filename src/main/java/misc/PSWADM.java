package misc;

import javax.swing.JDialog;
import program.MainFrame;

/**
 * Help > ADM_Licenses: the licence information the program holds. It generates no key.
 */
public class PSWADM extends JDialog {

    public PSWADM(MainFrame hoofdClass) {
        throw new UnsupportedOperationException("not written yet"); // issue 7
    }
}
