package general;

import brasano.SYM_CALC;
import javax.swing.JDialog;
import tables.SheetContentTable;
import tables.SymbolEditorTable;

/**
 * Editor of a SYM_CALC value.
 */
public class Editor_SYM_CALC extends JDialog {

    public Editor_SYM_CALC(SymbolEditorTable hoofdClass, SYM_CALC waarde) {
        throw new UnsupportedOperationException("not written yet"); // issue 8
    }

    public Editor_SYM_CALC(SheetContentTable hoofdClass, int rij, int kolom, Object waarde) {
        throw new UnsupportedOperationException("not written yet"); // issue 8
    }
}
