package program;

import javax.swing.JDialog;

/**
 * Sheet > Rename.
 */
public class RenameSheetDialog extends JDialog {

    public RenameSheetDialog(SheetTree boom, String huidigeNaam) {
        throw new UnsupportedOperationException("not written yet"); // issue 7
    }
}
