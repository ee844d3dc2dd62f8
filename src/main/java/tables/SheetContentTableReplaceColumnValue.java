package tables;

import javax.swing.JDialog;

/**
 * Replaces a parameter value in the selected symbols (Ctrl+R).
 */
public class SheetContentTableReplaceColumnValue extends JDialog {

    public SheetContentTableReplaceColumnValue(SheetContentTable hoofdClass) {
        throw new UnsupportedOperationException("not written yet"); // issue 8
    }
}
