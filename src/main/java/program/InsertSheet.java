package program;

import javax.swing.JDialog;

/**
 * Sheet > New and Sheet > Parameters.
 */
public class InsertSheet extends JDialog {

    public InsertSheet(SheetTree boom, boolean nieuw, String groep) {
        throw new UnsupportedOperationException("not written yet"); // issue 7
    }
}
