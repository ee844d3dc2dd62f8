package program;

import java.awt.Point;
import javax.swing.JDialog;

/**
 * Help > About.
 */
public class AboutDialog extends JDialog {

    public AboutDialog(MainFrame hoofdClass, Point locatie) {
        throw new UnsupportedOperationException("not written yet"); // issue 7
    }
}
