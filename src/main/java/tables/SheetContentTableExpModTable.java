package tables;

import javax.swing.JDialog;

/**
 * The expression modules of the rows (Alt+F).
 */
public class SheetContentTableExpModTable extends JDialog {

    public SheetContentTableExpModTable(SheetContentTable hoofdClass, Object[][] data) {
        throw new UnsupportedOperationException("not written yet"); // issue 8
    }
}
