package screator;

import javax.swing.JDialog;
import tables.SiSymbolEditorTable;

/**
 * Creates or edits a CALC_I value.
 */
public class Screator_CALC_I_Dialog extends JDialog {

    public Screator_CALC_I_Dialog(SiSymbolEditorTable hoofdClass, Object waarde, int rij, int kolom, boolean alleenLezen) {
        throw new UnsupportedOperationException("not written yet"); // issue 8
    }
}
