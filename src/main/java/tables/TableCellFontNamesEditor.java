/*
 * Edits a font-name cell through a button that, when clicked, opens DialogSearchFontNames with
 * this editor, the main frame and the current name, and then stops editing so the table reads
 * fontNaam back. fontNaam is public, so whatever it holds when editing stops becomes the cell
 * value.
 */
package tables;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class TableCellFontNamesEditor extends AbstractCellEditor implements TableCellEditor, ActionListener {

    private final JFrame hoofdClass;
    public String fontNaam;
    private final JButton button;
    protected static final String EDIT = "edit";

    public TableCellFontNamesEditor(JFrame frmMain, String fontNaam) {
        this.hoofdClass = frmMain;
        this.fontNaam = fontNaam;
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
        String comando = e.getActionCommand();
        if (EDIT.equals(comando)) {
            // A new dialog is built on every click, and editing stops once this constructor call
            // returns.
            new DialogSearchFontNames(this, hoofdClass, fontNaam);
            fireEditingStopped();
        }
    }

    //Implement the one CellEditor method that AbstractCellEditor doesn't.
    @Override
    public Object getCellEditorValue() {
        return fontNaam;
    }

    //Implement the one method defined by TableCellEditor.
    @Override
    public Component getTableCellEditorComponent(JTable table,
            Object currentFontName,
            boolean isSelected,
            int row,
            int column) {
        // The cell value must not be null, because toString is called on it.
        fontNaam = currentFontName.toString();
        return button;
    }
}
