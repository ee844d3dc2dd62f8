/*
 * Table cell editor that gives a checkbox editor for a Boolean value in model row 0 and a
 * text-field editor for every other cell. getTableCellEditorComponent stores which one it chose in
 * cellEditorID. Every other method delegates to that stored editor, so their effect depends on the
 * last cell that was opened for editing.
 */
package screator;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;

//cellEditor used to override getTableCellEditorComponent() method
public class ScreatorTableCellEditor implements TableCellEditor {
    
  /**
   * Index 0 is the checkbox editor and index 1 the text-field editor; both are built once and
   * reused for every cell.
   */
  private final DefaultCellEditor[] cellEditors;
  /**
   * Starts at 0, so calls made before the first getTableCellEditorComponent, such as adding
   * listeners, go to the checkbox editor.
   */
  private int cellEditorID=0;

  //constructor
  public ScreatorTableCellEditor() {
    cellEditors=new DefaultCellEditor[2];
    cellEditors[0]=new DefaultCellEditor(new JCheckBox());
    cellEditors[1]=new DefaultCellEditor(new JTextField());
  }

  //delegate
  @Override
  public Component getTableCellEditorComponent(JTable table, Object value, 
                                               boolean isSelected, int row, int column) {

        // The row is converted to model coordinates so that the row-0 test still holds when the
        // table is sorted or filtered.
        int modelRow = table.convertRowIndexToModel(row);

        // Only a Boolean in model row 0 gets the checkbox. A Boolean in any other row, or a
        // non-Boolean in row 0, gets the text field.
        if (value instanceof Boolean && modelRow==0){
            cellEditorID = 0;
        } else {
            cellEditorID = 1;
        }

        return cellEditors[cellEditorID].getTableCellEditorComponent(
                                                      table, value, isSelected, modelRow, column);
  }

  //delegate
  @Override
  public Object getCellEditorValue() {
    // Returns the value of whichever editor getTableCellEditorComponent picked last.
    return cellEditors[cellEditorID].getCellEditorValue();
  }

  public Component getComponent() {
    return cellEditors[cellEditorID].getComponent();
  }

  //delegate
  @Override
  public boolean stopCellEditing() {
    return cellEditors[cellEditorID].stopCellEditing();
  }

  //delegate  
  @Override
  public void cancelCellEditing() {
    cellEditors[cellEditorID].cancelCellEditing();
  }

  //delegate  
  @Override
  public boolean isCellEditable(EventObject anEvent) {
    return cellEditors[cellEditorID].isCellEditable(anEvent);
  }

  //delegate  
  @Override
  public boolean shouldSelectCell(EventObject anEvent) {
    return cellEditors[cellEditorID].shouldSelectCell(anEvent);
  }

  //delegate  
  @Override
  public void addCellEditorListener(CellEditorListener l) {
    // Listeners are registered only on the current delegate, so a listener added while one editor
    // is active gets no events from the other.
    cellEditors[cellEditorID].addCellEditorListener(l);
  }

  //delegate  
  @Override
  public void removeCellEditorListener(CellEditorListener l) {
    cellEditors[cellEditorID].removeCellEditorListener(l);
  }

  //delegate    
  public void setClickCountToStart(int clickCount) {
    // Changes the click count only on the current delegate; the other editor keeps its own
    // setting.
    cellEditors[cellEditorID].setClickCountToStart(clickCount);
  }
  
  //delegate
  public int getClickCountToStart() {
    return cellEditors[cellEditorID].getClickCountToStart();
  }  
}
