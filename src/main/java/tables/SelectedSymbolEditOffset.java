package tables;

import javax.swing.JDialog;

/**
 * Moves the selected symbols by an offset (Alt+O).
 */
public class SelectedSymbolEditOffset extends JDialog {

    public SelectedSymbolEditOffset(SheetContentTable hoofdClass) {
        throw new UnsupportedOperationException("not written yet"); // issue 8
    }
}
