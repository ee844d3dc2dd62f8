package runtime;

import javax.swing.JDialog;

/**
 * The parameters of a runtime screen (action 242).
 */
public class RT_ScreenParametersDialog extends JDialog {

    public RT_ScreenParametersDialog(RT_MainFrame hoofdClass, String tekst) {
        throw new UnsupportedOperationException("not written yet"); // issue 12
    }
}
