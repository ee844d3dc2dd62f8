package program;

import javax.swing.JDialog;
import runtime.RT_MainPanel;

/**
 * Runtime action 221: navigate to a sheet by name.
 */
public class ChangeSheetDialog extends JDialog {

    public ChangeSheetDialog(RT_MainPanel panel) {
        throw new UnsupportedOperationException("not written yet"); // issue 12
    }
}
