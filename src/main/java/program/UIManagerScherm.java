package program;

import javax.swing.JFrame;

/**
 * Help > UIManager: the UIManager defaults.
 */
public class UIManagerScherm extends JFrame {

    public UIManagerScherm(MainFrame hoofdClass) {
        throw new UnsupportedOperationException("not written yet"); // issue 7
    }
}
