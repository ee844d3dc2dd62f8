package program;

import javax.swing.JDialog;
import runtime.RT_MainFrame;

/**
 * List of found symbols; choosing one goes to its sheet and symbol.
 */
public class SymbolSearchDialog extends JDialog {

    public SymbolSearchDialog(MainFrame hoofdClass, String[][] data, String titel) {
        throw new UnsupportedOperationException("not written yet"); // issue 7
    }

    public SymbolSearchDialog(RT_MainFrame hoofdClass, String idTekst, boolean b1, boolean b2) {
        throw new UnsupportedOperationException("not written yet"); // issue 12
    }

    public SymbolSearchDialog(RT_MainFrame hoofdClass, String idTekst, boolean b1, int navLaag, int navHoog) {
        throw new UnsupportedOperationException("not written yet"); // issue 12
    }

    public Object[] geefZoekResultaten() {
        throw new UnsupportedOperationException("not written yet"); // issue 12
    }

    public void selecteer_IN_enNavigeer(int navLaag, int navHoog) {
        throw new UnsupportedOperationException("not written yet"); // issue 12
    }
}
