package tables;

import brasano.Expressie_module;
import javax.swing.JDialog;

/**
 * Turns a symbol variable into an expression module.
 */
public class VariableToExpressionDialog extends JDialog {

    public VariableToExpressionDialog(SymbolEditorTable hoofdClass, String variabeleNaam, Expressie_module module, Object initWaarde) {
        throw new UnsupportedOperationException("not written yet"); // issue 8
    }
}
