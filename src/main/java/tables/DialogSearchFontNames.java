package tables;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Searchable font name chooser.
 */
public class DialogSearchFontNames extends JDialog {

    public DialogSearchFontNames(TableCellFontNamesEditor hoofdClass, JFrame ouder, String huidigeFont) {
        throw new UnsupportedOperationException("not written yet"); // issue 8
    }
}
