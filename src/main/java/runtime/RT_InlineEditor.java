package runtime;

import javax.swing.JDialog;

/**
 * Edits a value in place on a runtime screen.
 */
public class RT_InlineEditor extends JDialog {

    public RT_InlineEditor(RT_MainPanel panel, String schermNaam, int fontGrootte, String veldNaam, String initValue, int x, int y, int breedte, int hoogte, int scrollSnelheid, double schalingsfactor) {
        throw new UnsupportedOperationException("not written yet"); // issue 12
    }
}
