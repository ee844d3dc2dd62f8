/*
 * Table model over a String[][] whose rows may differ in length. Cells past the end of a row read
 * as null. Column names come from a fixed list or from row 0 of the input. modelData is public, so
 * DatabaseStringArrayTable replaces and resizes it directly and then fires the events itself.
 */
package database;

import javax.swing.table.AbstractTableModel;

public class DatabaseStringArrayTableModel extends AbstractTableModel{
    public String[][] modelData;
    public String[] kolomNamen;
    /**
     * Both constructors set this to true, so every cell is editable.
     */
    private boolean isEditable = false;
    
    /**
     * In mode 1 the names are fixed. Any other mode leaves kolomNamen null, which gives 0 columns.
     * rawData is used as it is, all rows are data, and it needs at least one row because
     * rawData[0] is read.
     */
    public DatabaseStringArrayTableModel(String[][] rawData, int database){
        if (database == 1)
            kolomNamen = new String[] { "PRIO", "ERL", "KKS", "STATUS" };
        isEditable = true;
        int numCols, numRows;
        numCols = rawData[0].length;
        numRows = rawData.length;
        modelData = rawData;
    }
    
    /**
     * Row 0 gives the names. The remaining rows become the data as the same row arrays, so 5 input
     * rows give 4 data rows.
     */
    public DatabaseStringArrayTableModel(String[][] rawData){
        kolomNamen = rawData[0];
        int numCols, numRows;
        numCols = rawData[0].length;
        numRows = rawData.length;
        modelData = new String[numRows-1][numCols];
        for (int i=1;i<numRows;i++)
            modelData[i-1] = rawData[i];
        isEditable = true;
    }
    
    @Override
    public int getColumnCount() {
        if (kolomNamen != null){
            return kolomNamen.length;
        } else {
            return 0;
        }
    }

    @Override
    public int getRowCount() {
        if (modelData != null)
            return modelData.length;
        else
            return 0;
    }

    @Override
    public String getColumnName(int col) {
        String result;
        if (kolomNamen != null){
            if (kolomNamen[col] != null)
                result = kolomNamen[col];
            else
                result = null;
        }
        else {
            result = null;
        }
        return result;
    }

    @Override
    public Object getValueAt(int row, int col) {
        Object result = null;
        // Short rows read as null past their end, so ragged data shows empty cells.
        if (row < modelData.length && col < modelData[row].length){
            result = modelData[row][col];
        }
        return result;
    }

    /**
     * The type is taken from the value in row 0. If that cell is null, Object.class is returned so
     * JTable uses its default renderer.
     */
    @Override
    public Class getColumnClass(int col) {
        Class<? extends Object> result = Object.class;
        if (getValueAt(0,col) != null)
            result = (getValueAt(0,col)).getClass();
        return result;
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        return isEditable;
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
        // The value is stored as its toString(), so the data stays a String array.
        modelData[row][col] = value.toString();
    }
}
