package runtime;

import javax.swing.JPanel;

/**
 * Tab bar of the logic sheets shown in a runtime window.
 */
public class RT_LogicButtonPanel extends JPanel {

    public void removeTab(String titel) {
        throw new UnsupportedOperationException("not written yet"); // issue 11
    }

    public void updateJTabbedPane(String sheetNaam) {
        throw new UnsupportedOperationException("not written yet"); // issue 11
    }
}
