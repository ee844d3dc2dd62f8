package program;

import javax.swing.JPanel;

/**
 * The button row of ChooseSelectedSymbolsDialog.
 */
public class ChooseSelecteSymbolsButtons extends JPanel {

    public ChooseSelecteSymbolsButtons(ChooseSelectedSymbolsDialog hoofdClass, int typeACTIE) {
        throw new UnsupportedOperationException("not written yet"); // issue 8
    }
}
