/*
 * Edits an int[] cell through a button that opens an INT_ARRAY_editor dialog, built once in the
 * constructor around the array passed in. getTableCellEditorComponent stores the cell's array as
 * currentArray. After the dialog's setVisible call returns, fireEditingStopped makes the table
 * read that array back through getCellEditorValue.
 */
package tables;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class TableCellIntArrayEditor extends AbstractCellEditor implements TableCellEditor, ActionListener {

    int[] currentArray;
    JButton button;
    JDialog dialog;
    protected static final String EDIT = "edit";

    public TableCellIntArrayEditor(JFrame frmMain, int[] currentArray) {
        this.currentArray = currentArray;

        button = new JButton();
        button.setActionCommand(EDIT);
        button.addActionListener(this);
        button.setBorderPainted(false);

        dialog = new INT_ARRAY_editor(frmMain, this.currentArray);
        // Keeps the dialog's top edge at least 20 pixels down, so a frame at on-screen y 5 puts
        // the dialog at y 20 with the frame's x. getLocationOnScreen requires the frame to be
        // showing when this editor is built.
        if (frmMain.getLocationOnScreen().y < 20) {
            dialog.setLocation(new Point(frmMain.getLocation().x, 20));
        } else {
            dialog.setLocation(frmMain.getLocation());
        }
        
    }

    /**
     * Handles events from the editor button.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        String comando = e.getActionCommand();
        if (EDIT.equals(comando)) {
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
        // The cell value must be an int[], or this cast throws.
        this.currentArray = (int[]) currentArray;

        return button;
    }
}
