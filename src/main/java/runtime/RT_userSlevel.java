package runtime;

import javax.swing.JDialog;

/**
 * Security level by password.
 */
public class RT_userSlevel extends JDialog {

    public RT_userSlevel(RT_MainPanel panel) {
        throw new UnsupportedOperationException("not written yet"); // issue 12
    }
}
