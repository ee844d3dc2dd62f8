/*
 * Lets one column hold both Boolean and other values by delegating to one of two
 * DefaultCellEditors: a centered check box for Booleans and a text field for everything else.
 * getTableCellEditorComponent picks the delegate from the cell value and records it in editorID,
 * and later calls go to that delegate until the next pick.
 */
package tables;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;

public class TableCellMultiEditor implements TableCellEditor {

    private final DefaultCellEditor[] editor;
    /**
     * Index of the active delegate, 0 for the check box and 1 for the text field, and it starts at
     * 0.
     */
    private int editorID = 0;

    public TableCellMultiEditor() {
        editor = new DefaultCellEditor[2];
        JCheckBox checkBox = new JCheckBox();
        checkBox.setHorizontalAlignment(JCheckBox.CENTER);
        editor[0] = new DefaultCellEditor(checkBox);
        editor[1] = new DefaultCellEditor(new JTextField());
    }

    @Override
    public Component getTableCellEditorComponent(JTable aTable, Object aValue, boolean aIsSelected, int aRow, int aColumn) {
        if (aValue instanceof Boolean) {
            editorID = 0;
        } else {
            editorID = 1;
        }
        return (editor[editorID]).getTableCellEditorComponent(aTable, aValue, aIsSelected, aRow, aColumn);
    }

    @Override
    public Object getCellEditorValue() {
        return (editor[editorID]).getCellEditorValue();
    }

    public Component getComponent() {
        return (editor[editorID]).getComponent();
    }

    @Override
    public boolean stopCellEditing() {
        return (editor[editorID]).stopCellEditing();
    }

    @Override
    public void cancelCellEditing() {
        (editor[editorID]).cancelCellEditing();
    }

    @Override
    public boolean isCellEditable(java.util.EventObject anEvent) {
        // A click is checked against the clicked cell's own value, because JTable asks this before
        // getTableCellEditorComponent picks a delegate. With the default click counts, one click
        // starts a check box edit, while a text edit needs two.
        if (anEvent instanceof MouseEvent && anEvent.getSource() instanceof JTable) {
            JTable table = (JTable) anEvent.getSource();
            Point p = ((MouseEvent) anEvent).getPoint();
            int row = table.rowAtPoint(p);
            int column = table.columnAtPoint(p);
            if (row >= 0 && column >= 0) {
                return (editor[table.getValueAt(row, column) instanceof Boolean ? 0 : 1]).isCellEditable(anEvent);
            }
        }
        // Other events, such as keystrokes, go to the last chosen delegate.
        return (editor[editorID]).isCellEditable(anEvent);
    }

    @Override
    public boolean shouldSelectCell(java.util.EventObject anEvent) {
        return (editor[editorID]).shouldSelectCell(anEvent);
    }

    /**
     * Listeners reach only the delegate active at the time, so they must be added after
     * getTableCellEditorComponent has picked one and removed before the next pick.
     */
    @Override
    public void addCellEditorListener(CellEditorListener l) {
        (editor[editorID]).addCellEditorListener(l);
    }

    @Override
    public void removeCellEditorListener(CellEditorListener l) {
        (editor[editorID]).removeCellEditorListener(l);
    }

    public void setClickCountToStart(int count) {
        (editor[editorID]).setClickCountToStart(count);
    }

    public int getClickCountToStart() {
        return (editor[editorID]).getClickCountToStart();
    }
}
