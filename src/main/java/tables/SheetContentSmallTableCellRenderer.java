/*
 * Renders a Boolean cell as one shared, centred check box and every other cell through the default
 * text renderer in the table font.
 */
package tables;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import general.Settings;

/**
 * Renderer of the small tables: a Boolean cell as a check box, any other value as text in the
 * table font.
 */
public class SheetContentSmallTableCellRenderer extends DefaultTableCellRenderer {

    /**
     * One check box is reused for every Boolean cell; it is only painted, never edited.
     */
    private final JCheckBox vinkje = new JCheckBox();

    public SheetContentSmallTableCellRenderer() {
        vinkje.setHorizontalAlignment(SwingConstants.CENTER);
        vinkje.setBorderPainted(false);
        // Opaque is needed so the background set for each cell is actually painted.
        vinkje.setOpaque(true);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        if (value instanceof Boolean) {
            vinkje.setSelected((Boolean) value);
            // Follows the table's selection colour so selected rows look the same in every column.
            vinkje.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
            return vinkje;
        }
        Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // The font is set on every call because the superclass returns one shared label for all
        // text cells.
        c.setFont(Settings.TABELFONT);
        return c;
    }
}
