package program;

import javax.swing.JFrame;

/**
 * Text editor of the project description, and viewer of reports.
 */
public class TextEditorFrame extends JFrame {

    public TextEditorFrame(MainFrame hoofdClass, String[] regels, int soort) {
        throw new UnsupportedOperationException("not written yet"); // issue 7
    }

    public TextEditorFrame(MainFrame hoofdClass, StringBuilder tekst, boolean alleenLezen, int soort) {
        throw new UnsupportedOperationException("not written yet"); // issue 7
    }
}
