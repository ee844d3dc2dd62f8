package tables;

import javax.swing.JDialog;

/**
 * Renames a logic variable in a block's script.
 */
public class DialogRenameLogicVar extends JDialog {

    public DialogRenameLogicVar(DialogLogicContentEditor hoofdClass, String geselecteerdeTekst) {
        throw new UnsupportedOperationException("not written yet"); // issue 8
    }
}
