package tables;

import javax.swing.JDialog;

/**
 * Renames a parameter value in the selected symbols (F12).
 */
public class SheetContentTableRenameColumn extends JDialog {

    public SheetContentTableRenameColumn(SheetContentTable hoofdClass) {
        throw new UnsupportedOperationException("not written yet"); // issue 8
    }
}
