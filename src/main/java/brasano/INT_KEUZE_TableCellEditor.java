/*
 * Table cell editor that forwards every call to a DefaultCellEditor built around one
 * INT_KEUZE_ComboBox, so picking an entry writes the chosen index straight into the INT_KEUZE
 * given to the constructor. The combo box and its object are fixed at construction, so every cell
 * edited with one instance writes into that same object, whatever the row or column.
 */
package brasano;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;

public class INT_KEUZE_TableCellEditor implements TableCellEditor{
    
   private final DefaultCellEditor cellEditor;
    
    public INT_KEUZE_TableCellEditor(INT_KEUZE OBJ, String[] txt){
       cellEditor=new DefaultCellEditor(new INT_KEUZE_ComboBox(OBJ, txt));
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // DefaultCellEditor selects the cell's value in the combo box here, and if that changes
        // the selection, the item listener already writes its index into the INT_KEUZE.
        return cellEditor.getTableCellEditorComponent(table, value, isSelected, row, column);
    }

    @Override
    public Object getCellEditorValue(){ return cellEditor.getCellEditorValue(); }
    public Component getComponent(){return cellEditor.getComponent();}
    @Override
    public boolean stopCellEditing(){return cellEditor.stopCellEditing(); }
    @Override
    public void cancelCellEditing(){cellEditor.cancelCellEditing();}
    @Override
    public boolean isCellEditable(EventObject anEvent){return cellEditor.isCellEditable(anEvent);}
    @Override
    public boolean shouldSelectCell(EventObject anEvent) {return cellEditor.shouldSelectCell(anEvent); }
    @Override
    public void addCellEditorListener(CellEditorListener l){ cellEditor.addCellEditorListener(l); }
    @Override
    public void removeCellEditorListener(CellEditorListener l){cellEditor.removeCellEditorListener(l); }
    public void setClickCountToStart(int n){cellEditor.setClickCountToStart(n);}
    public int  getClickCountToStart(){return cellEditor.getClickCountToStart();}
    
}
