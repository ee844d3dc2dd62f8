package runtime;

import java.awt.Point;
import javax.swing.JDialog;

/**
 * A logic block's content with live PLC values (action 25).
 */
public class RT_LOGIC_CONTENT_Dialoog extends JDialog {

    public RT_LOGIC_CONTENT_Dialoog(Point locatie, Object[] symbool) {
        throw new UnsupportedOperationException("not written yet"); // issue 12
    }
}
