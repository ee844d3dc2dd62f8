package runtime;

import javax.swing.JDialog;

/**
 * Go to another screen by number (action 236).
 */
public class RT_ChangeScreenDialog extends JDialog {

    public RT_ChangeScreenDialog(RT_MainPanel panel, int schermType) {
        throw new UnsupportedOperationException("not written yet"); // issue 12
    }
}
