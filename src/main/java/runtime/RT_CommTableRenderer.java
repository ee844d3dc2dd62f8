package runtime;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer of the status cell of the runtime communication list.
 */
public class RT_CommTableRenderer extends DefaultTableCellRenderer {

    public RT_CommTableRenderer(int kolom) {
        throw new UnsupportedOperationException("not written yet"); // issue 12
    }
}
