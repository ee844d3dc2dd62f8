package runtime;

import javax.swing.JPanel;

/**
 * The button bar of a trend window.
 */
public class RT_TrendGroupButtonPanel extends JPanel {

    public RT_TrendGroupButtonPanel(RT_TrendGroupScreen hoofdClass) {
        throw new UnsupportedOperationException("not written yet"); // issue 12
    }

    public void vullenComboBox(int grootte, int tellerCyclus) {
        throw new UnsupportedOperationException("not written yet"); // issue 12
    }
}
