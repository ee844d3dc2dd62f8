package tables;

import javax.swing.JDialog;

/**
 * Width and height of the selected symbols (Ctrl+F).
 */
public class SheetContentTableSymbolSizeEditor extends JDialog {

    public SheetContentTableSymbolSizeEditor(SheetContentTable hoofdClass) {
        throw new UnsupportedOperationException("not written yet"); // issue 8
    }
}
