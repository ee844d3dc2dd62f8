package general;

import java.awt.Point;
import javax.swing.JDialog;
import program.MainFrame;

/**
 * Editor of a tree definition, stored back into the Program field its type selects.
 */
public class TreeEditorDialog extends JDialog {

    public TreeEditorDialog(MainFrame hoofdClass, String[] boom, int type, Point locatie) {
        throw new UnsupportedOperationException("not written yet"); // issue 7
    }
}
