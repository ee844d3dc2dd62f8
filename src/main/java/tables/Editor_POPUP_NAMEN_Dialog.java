package tables;

import brasano.POPUP_NAMEN;
import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Editor of a POPUP_NAMEN value.
 */
public class Editor_POPUP_NAMEN_Dialog extends JDialog {

    public Editor_POPUP_NAMEN_Dialog(JFrame hoofdClass, POPUP_NAMEN waarde, int modus) {
        throw new UnsupportedOperationException("not written yet"); // issue 8
    }

    public Editor_POPUP_NAMEN_Dialog(SymbolEditorTable hoofdClass, POPUP_NAMEN waarde, int modus) {
        throw new UnsupportedOperationException("not written yet"); // issue 8
    }

    public Editor_POPUP_NAMEN_Dialog(SymbolEditorTable hoofdClass, Object[] symbool, int modus) {
        throw new UnsupportedOperationException("not written yet"); // issue 8
    }

    public Editor_POPUP_NAMEN_Dialog(SheetContentTable hoofdClass, int rij, int kolom, Object waarde) {
        throw new UnsupportedOperationException("not written yet"); // issue 8
    }
}
