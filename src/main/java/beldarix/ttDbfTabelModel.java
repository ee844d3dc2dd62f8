/*
 * Wraps a string grid for a JTable, with rows in modelData and headers in kolomNamen as public
 * fields that ttDbfTabel reads and replaces directly before firing change events. Rows may differ
 * in length, so reads check the row's own length and writes widen a row when needed.
 */
package beldarix;

import java.util.Arrays;

import javax.swing.table.AbstractTableModel;

public class ttDbfTabelModel extends AbstractTableModel
{
	public String[][]  modelData;
	public  String[]  kolomNamen;
	private boolean editable = false; // indien LaadArray gestart wordt, dan is dit nodig

	
	/**
	 * Keeps the given array as the rows, with no header row. Column names are set only when
	 * perseel is 1, otherwise the model reports zero columns; cells stay read-only.
	 */
	public ttDbfTabelModel(String[][] LONGxLAT_array, int perseel)
	{
		if (perseel==1)
		{
		kolomNamen = new String[] { "PRIO", "ERL", "KKS", "Description"};
		}
		int aantalKolommen = LONGxLAT_array[0].length;
		int aantalRegels = LONGxLAT_array.length;
		modelData = LONGxLAT_array;
	}
	

	public ttDbfTabelModel(String[][] DBF_array)
	{
		kolomNamen = DBF_array[0];
		int aantalKolommen = DBF_array[0].length;
		int aantalRegels = DBF_array.length;
		// The allocated inner arrays are replaced by references to the input rows, so each row
		// keeps its own length. An input holding only a header row gives zero data rows.
		modelData = new String[aantalRegels-1][aantalKolommen];
		for (int rTabel =1; rTabel < aantalRegels; rTabel++)
		{
			modelData[rTabel-1]=DBF_array[rTabel]; // NIET DE KOLOMNAMEN PAKKEN, DIE WORDEN ERBIJ GEPROPPT
		}
		editable=true;
		
	}

	@Override
	public int getColumnCount()
	{
		if (kolomNamen != null)
		{
			return kolomNamen.length;
		}
		else
		{
			return 0;
		}
	}

	@Override
	public int getRowCount()
	{
		if (modelData != null)
		{
			return modelData.length;
		}
		else
		{
			return 0;
		}

	}

	@Override
	public String getColumnName(int rowIndex)
	{
		if (kolomNamen != null)
		{
			if (kolomNamen[rowIndex] != null)
			{
				return kolomNamen[rowIndex];
			}
			else
			{
				return null;
			}
		}
		else
		{
			return null;
		}
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex)
	{
		// A column past the end of a short row reads as null instead of failing.
		if (rowIndex < modelData.length && columnIndex < modelData[rowIndex].length)
		{
			return modelData[rowIndex][columnIndex];
		}
		else
		{
			return null;
		}
	}

	@Override
	public Class getColumnClass(int columnIndex)
	{
		// The class comes from the value in row 0; without a value there it falls back to Object.
		if (getValueAt(0, columnIndex) != null)
		{
			return getValueAt(0, columnIndex).getClass();
		}
		else
		{
			return Object.class;
		}
	}

	@Override
	public boolean isCellEditable(int rowIndex, int colIndex)
	{
		return editable;

	}

	@Override
	public void setValueAt(Object passedArray, int rowIndex, int colIndex)
	{
		 // Stores the value's toString text. A column past the row's end widens the row with
		 // nulls. Example: a 3-field row written at column 5 becomes 6 fields, with fields 3 and 4
		 // null.
		 String hulp0=passedArray.toString();
		 if (colIndex >= modelData[rowIndex].length)
		 {
			 modelData[rowIndex] = Arrays.copyOf(modelData[rowIndex], colIndex + 1);
		 }
		 modelData[rowIndex][colIndex]=hulp0;
	}

}
