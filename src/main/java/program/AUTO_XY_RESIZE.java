package program;

import java.awt.Point;
import javax.swing.JDialog;

/**
 * Sheet > "Selected auto sizes": the selected symbols sized to fit.
 */
public class AUTO_XY_RESIZE extends JDialog {

    public AUTO_XY_RESIZE(MainPanel hoofdClass, Point locatie) {
        throw new UnsupportedOperationException("not written yet"); // issue 7
    }
}
