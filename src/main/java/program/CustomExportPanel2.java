package program;

import javax.swing.JDialog;
import runtime.RT_MainFrame;
import runtime.RT_MainPanel;

/**
 * Saves a panel, or a part of it, to an image file.
 */
public class CustomExportPanel2 extends JDialog {

    public CustomExportPanel2(MainFrame hoofdClass, MainPanel paneel) {
        throw new UnsupportedOperationException("not written yet"); // issue 7
    }

    public CustomExportPanel2(RT_MainFrame hoofdClass, RT_MainPanel paneel, int x0, int y0, int breedte, int hoogte, int schermNaamPlek) {
        throw new UnsupportedOperationException("not written yet"); // issue 12
    }
}
