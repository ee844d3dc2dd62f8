/*
 * Edits a LOGIC_CONTENT cell through a button that opens a DialogLogicContentEditor, created once
 * in the constructor from the parent table, the initial content and the command structure. A click
 * shows the dialog and, once setVisible returns, stops editing so the table reads logicContent
 * back. getTableCellEditorComponent sets logicContent to the value of the cell being edited.
 */
package tables;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

import brasano.LOGIC_CONTENT;

public class TableCellLogicContentEditor extends AbstractCellEditor implements TableCellEditor, ActionListener {

    /**
     * Each getTableCellEditorComponent call replaces this, while the dialog keeps the object given
     * to the constructor.
     */
    private LOGIC_CONTENT logicContent;
    private final JButton button;
    private final DialogLogicContentEditor dialog;
    protected static final String EDIT = "edit";

    public TableCellLogicContentEditor(SymbolEditorTable hoofdClass, LOGIC_CONTENT IDobject, Object[] commandStructuur) {
        this.logicContent = IDobject;

        button = new JButton();
        button.setActionCommand(EDIT);
        button.addActionListener(this);
        button.setBorderPainted(false);

        dialog = new DialogLogicContentEditor(hoofdClass, this.logicContent, commandStructuur);
    }

    /**
     * Handles events from the editor button.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        if (EDIT.equals(e.getActionCommand())) {
            dialog.setVisible(true);

            // Make the renderer reappear.
            fireEditingStopped();
        }
    }

    //Implement the one CellEditor method that AbstractCellEditor doesn't.
    @Override
    public Object getCellEditorValue() {
        return logicContent;
    }

    //Implement the one method defined by TableCellEditor.
    @Override
    public Component getTableCellEditorComponent(JTable table,
            Object currentColor,
            boolean isSelected,
            int row,
            int column) {
        // A cell value that is neither a LOGIC_CONTENT nor null makes this cast throw.
        logicContent = (LOGIC_CONTENT) currentColor;

        return button;
    }
}
