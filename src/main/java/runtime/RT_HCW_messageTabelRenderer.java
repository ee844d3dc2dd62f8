package runtime;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer of the alarm rows, coloured by priority.
 */
public class RT_HCW_messageTabelRenderer extends DefaultTableCellRenderer {

    public RT_HCW_messageTabelRenderer(int prioKolom, int typeKolom, boolean vinkjes) {
        throw new UnsupportedOperationException("not written yet"); // issue 12
    }
}
