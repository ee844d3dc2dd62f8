package program;

import javax.swing.JDialog;

/**
 * Parameters of the automatic signal-line drawing.
 */
public class Settings_drawing_logics extends JDialog {

    public Settings_drawing_logics() {
        throw new UnsupportedOperationException("not written yet"); // issue 7
    }
}
