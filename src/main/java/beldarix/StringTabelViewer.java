package beldarix;

import database.DatabaseTable;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

//Celeditor die een knop toont; bij klikken wordt de tekstarray in een apart venster getoond

public class StringTabelViewer extends AbstractCellEditor
                             implements TableCellEditor, ActionListener {
    /**
     * The button is the editor component for every cell, so clicking any cell that uses this
     * editor opens the same window.
     */
    private final JButton button;
    /**
     * Built once in the constructor and kept hidden; each click only makes it visible again, so
     * edits made earlier stay in the window.
     */
    private final ttDbfTabel inhoudArray;
	

    protected static final String EDIT = "edit";
    public String kleurNaam = "";
	public DatabaseTable hoofdClass = null;
	private final String[][] DATA;
	

    public StringTabelViewer(DatabaseTable hoofdClass,String[][] data, int Regel, int Kolom) {
	    this.hoofdClass=hoofdClass;
	    DATA=data;
	    // 'false': het venster nog niet zichtbaar maken
        inhoudArray = new ttDbfTabel(this.hoofdClass, DATA,false, Regel, Kolom);
		
        button = new JButton();
        button.setActionCommand(EDIT);
        button.addActionListener(this);
        button.setBorderPainted(false);
    }

    /**
     * Handles events from the editor button.
     */

	@Override
	public void actionPerformed(ActionEvent e) {
	
		//The user has clicked the cell, so
		//bring up the dialog.
		//
		if (EDIT.equals(e.getActionCommand()))
		{
			// The window does not block, so editing stops right away while the window stays open;
			// changes go back to the table only when the window closes.
			inhoudArray.setVisible(true);
			//Nu moet je de cel verlaten
			fireEditingStopped();

		}
	}

    //Implement the one CellEditor method that AbstractCellEditor doesn't.
	@Override
	public Object getCellEditorValue() {
			// Returns null because the cell value is not written through this editor but by the
			// window when it closes.
			return null;
	}

    //Implement the one method defined by TableCellEditor.
	@Override
	public Component getTableCellEditorComponent(JTable table,
	                                             Object value,
	                                             boolean isSelected,
	                                             int row,
	                                             int column) {
	    return button;
	
	}

}
