package runtime;

import javax.swing.JDialog;

/**
 * Forces a tag value of the given type (action 210).
 */
public class RT_UserInput_SimulationValues extends JDialog {

    public RT_UserInput_SimulationValues(RT_MainFrame hoofdClass, String tag, String typeNaam) {
        throw new UnsupportedOperationException("not written yet"); // issue 12
    }
}
