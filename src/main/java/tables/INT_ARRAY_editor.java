package tables;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Editor of an int array, in place.
 */
public class INT_ARRAY_editor extends JDialog {

    public INT_ARRAY_editor(JFrame hoofdClass, int[] waarden) {
        throw new UnsupportedOperationException("not written yet"); // issue 8
    }
}
