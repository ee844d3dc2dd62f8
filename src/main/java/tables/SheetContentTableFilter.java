package tables;

import javax.swing.JPanel;

/**
 * The filter bar of SheetContentTable.
 */
public class SheetContentTableFilter extends JPanel {

    public SheetContentTableFilter(SheetContentTable hoofdClass) {
        throw new UnsupportedOperationException("not written yet"); // issue 8
    }
}
