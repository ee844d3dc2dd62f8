package tables;

import javax.swing.JPopupMenu;

/**
 * The shortcuts of SheetContentTable, replayed into its keyPressed.
 */
public class SheetContentTableRightMousePopup extends JPopupMenu {

    public SheetContentTableRightMousePopup(SheetContentTable hoofdClass, int aantalGeselecteerd) {
        throw new UnsupportedOperationException("not written yet"); // issue 8
    }
}
