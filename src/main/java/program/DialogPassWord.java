package program;

import javax.swing.JDialog;

/**
 * Help > License: entry of a licence password. The licence check stays in force.
 */
public class DialogPassWord extends JDialog {

    public DialogPassWord(MainFrame hoofdClass) {
        throw new UnsupportedOperationException("not written yet"); // issue 7
    }
}
