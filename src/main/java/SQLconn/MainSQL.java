package SQLconn;

import javax.swing.JFrame;
import runtime.RT_MainFrame;

/**
 * The runtime's SQL windows (actions 238, 239, 240).
 */
public class MainSQL extends JFrame {

    public MainSQL(RT_MainFrame hoofdClass, Object[] gegevens) {
        throw new UnsupportedOperationException("not written yet"); // issue 13
    }

    public MainSQL(RT_MainFrame hoofdClass, Object[] gegevens, Integer modus) {
        throw new UnsupportedOperationException("not written yet"); // issue 13
    }
}
