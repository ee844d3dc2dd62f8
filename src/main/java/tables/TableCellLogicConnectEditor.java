package tables;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

import brasano.LOGIC_CONNECT;

/**
 * Cell editor for a LOGIC_CONNECT value, edited in a DialogLogicConnectEditor that is built once
 * with the object and function given here.
 */
public class TableCellLogicConnectEditor extends AbstractCellEditor implements TableCellEditor, ActionListener {

    private LOGIC_CONNECT IDobject;
    private final JButton button;
    private final DialogLogicConnectEditor dialog;
    protected static final String EDIT = "edit";

    public TableCellLogicConnectEditor(SymbolEditorTable hoofdClass, LOGIC_CONNECT IDobject, Object[] function) {
        this.IDobject = IDobject;

        button = new JButton();
        button.setActionCommand(EDIT);
        button.addActionListener(this);
        button.setBorderPainted(false);

        dialog = new DialogLogicConnectEditor(hoofdClass, this.IDobject, function);
    }

    /**
     * Handles events from the editor button.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        String comando = e.getActionCommand();
        if (EDIT.equals(comando)) {
            //The user has clicked the cell, so bring up the dialog.

            dialog.setVisible(true);

            // Make the renderer reappear.
            fireEditingStopped();

        }
    }

    //Implement the one CellEditor method that AbstractCellEditor doesn't.
    @Override
    public Object getCellEditorValue() {
          // Returns the same object the cell held, so any change shows only through edits to that
          // object itself.
          return IDobject;
    }

    //Implement the one method defined by TableCellEditor.
    @Override
    public Component getTableCellEditorComponent(JTable table,
            Object currentColor,
            boolean isSelected,
            int row,
            int column) {
        // The parameter name does not matter; the value must be a LOGIC_CONNECT or the cast
        // throws.
        IDobject = (LOGIC_CONNECT) currentColor;

        return button;
    }

}
