package tables;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Cell editor for points kept as two parallel int arrays, shown as rows of [x, y].
 */
public class TableCellXXYYArrayEditor extends AbstractCellEditor implements TableCellEditor, ActionListener {

    private final SymbolEditorTable hoofdClass;
    int[][] currentArray;

    JButton button;
    JDialog dialog;
    protected static final String EDIT = "edit";

    /**
     * yArray must be at least as long as xArray or the loop throws; extra y values are dropped.
     * Example: x {1,2}, y {5,6} gives {{1,5},{2,6}}.
     */
    public TableCellXXYYArrayEditor(SymbolEditorTable table, int[] xArray, int[] yArray) {
        this.hoofdClass = table;
        currentArray = new int[xArray.length][2];
        for (int t = 0; t < xArray.length; t++) {
            currentArray[t][0] = xArray[t];
            currentArray[t][1] = yArray[t];
        }
        
        button = new JButton();
        button.setActionCommand(EDIT);
        button.addActionListener(this);
        button.setBorderPainted(false);
        
        //Set up the dialog that the button brings up.
        dialog = new INT_XXYYARRAY_editor(hoofdClass, this.currentArray);
        // Keeps the dialog top at least 20 pixels down when the table window sits higher;
        // getLocationOnScreen throws if that window is not showing.
        if (hoofdClass.getLocationOnScreen().y < 20) {
            dialog.setLocation(new Point(hoofdClass.getLocation().x, 20));
        } else {
            dialog.setLocation(hoofdClass.getLocation());
        }
    }

    /**
     * Handles events from the editor button.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        String comando = e.getActionCommand();
        if (EDIT.equals(comando)) {
            //The user has clicked the cell, so
            //bring up the dialog.

            dialog.setVisible(true);

            // Make the renderer reappear.
            fireEditingStopped();

        }
    }

    //Implement the one CellEditor method that AbstractCellEditor doesn't.
    @Override
    public Object getCellEditorValue() {
        return currentArray;
    }

    //Implement the one method defined by TableCellEditor.
    @Override
    public Component getTableCellEditorComponent(JTable table,
            Object currentArray,
            boolean isSelected,
            int row,
            int column) {

        // The cell value is ignored; the array built in the constructor is always the one edited
        // and returned.
        return button;
    }
}
