package screator;

import brasano.ID_TXT_RT_CMD;
import brasano.LOGIC_CONTENT;
import javax.swing.JDialog;
import javax.swing.JFrame;
import tables.SheetContentTable;
import tables.SymbolEditorTable;

/**
 * Editor of an ID_TXT_RT_CMD value.
 */
public class Screator_IDTXT_RTCMD_Dialog extends JDialog {

    public Screator_IDTXT_RTCMD_Dialog(JFrame hoofdClass, ID_TXT_RT_CMD waarde, LOGIC_CONTENT lc, Object[] symbool, int modus) {
        throw new UnsupportedOperationException("not written yet"); // issue 8
    }

    public Screator_IDTXT_RTCMD_Dialog(SymbolEditorTable hoofdClass, ID_TXT_RT_CMD waarde, LOGIC_CONTENT lc, Object[] symbool, int modus) {
        throw new UnsupportedOperationException("not written yet"); // issue 8
    }

    public Screator_IDTXT_RTCMD_Dialog(SymbolEditorTable hoofdClass, Object[] symbool, int modus) {
        throw new UnsupportedOperationException("not written yet"); // issue 8
    }

    public Screator_IDTXT_RTCMD_Dialog(SheetContentTable hoofdClass, int rij, int kolom, Object waarde) {
        throw new UnsupportedOperationException("not written yet"); // issue 8
    }
}
