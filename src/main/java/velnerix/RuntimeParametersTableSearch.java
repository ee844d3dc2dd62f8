package velnerix;

import javax.swing.JDialog;

/**
 * Search in the runtime screens table.
 */
public class RuntimeParametersTableSearch extends JDialog {

    public RuntimeParametersTableSearch(RuntimeScreens_ConfigTable hoofdClass, String[] kolomNamen) {
        throw new UnsupportedOperationException("not written yet"); // issue 12
    }
}
