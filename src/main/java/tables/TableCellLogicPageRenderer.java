/*
 * Renders view column 1 as a centered, opaque label with white text, the table font and a tooltip
 * saying the cell is protected by logics. Other columns show Boolean values in a shared check box
 * and pass everything else to the default renderer.
 */
package tables;

import general.Settings;
import general.SettingsLookAndFeel;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class TableCellLogicPageRenderer extends DefaultTableCellRenderer {

    /**
     * The same check box serves every Boolean cell, and only its selected state is set, so it does
     * not take row selection colors.
     */
    private final JCheckBox checkBox = new JCheckBox();

    @Override
    public Component getTableCellRendererComponent(JTable table,
            final Object value,
            final boolean isSelected,
            final boolean hasFocus,
            final int rowIndex,
            final int vColIndex) {
        // vColIndex is a view index, so moving columns changes which column gets the label look.
        if (vColIndex == 1) {
            if (value != null) {
                // Selected rows get the dark blue look-and-feel color and unselected rows mid gray
                // (128,128,128), and each call builds a new label.
                if (isSelected) {
                    JLabel label = new JLabel(value.toString(), JLabel.CENTER);
                    label.setOpaque(true);
                    label.setBackground(SettingsLookAndFeel.Psx_darkBlue);
                    label.setForeground(Color.white);
                    label.setFont(Settings.TABELFONT);
                    label.setToolTipText("<html>Cell is protected<br>by logics");
                    return label;
                } else {
                    JLabel label = new JLabel(value.toString(), JLabel.CENTER);
                    label.setOpaque(true);
                    label.setBackground(new Color(128, 128, 128));
                    label.setForeground(Color.white);
                    label.setFont(Settings.TABELFONT);
                    label.setToolTipText("<html>Cell is protected<br>by logics");
                    return label;
                }
            } else {
                // A null value shows the text NULL on gray whether or not the row is selected.
                JLabel label = new JLabel("NULL", JLabel.CENTER);
                label.setOpaque(true);
                label.setBackground(new Color(128, 128, 128));
                label.setForeground(Color.white);
                label.setFont(Settings.TABELFONT);
                label.setToolTipText("<html>Cell is protected<br>by logics");
                return label;
            }
        } else if (value instanceof Boolean) {
            checkBox.setSelected((Boolean) value);
            return checkBox;

        } else {
            return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, rowIndex, vColIndex);
        }
    }
}
