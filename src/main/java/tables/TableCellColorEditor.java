/*
 * Edits a color cell through a button that opens a modal JColorChooser dialog placed at the given
 * point. getTableCellEditorComponent loads the cell's Color, or a '#'-prefixed name looked up in
 * Program.kleurTabel, into currentColor. A click on the button shows the dialog, and its OK
 * handler copies the chosen color back before fireEditingStopped makes the table read
 * getCellEditorValue. While kleurTabelKeuze is true, the editor yields the string kleurNaam
 * instead of a Color, and reading that value clears the flag.
 */
package tables;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

import program.Program;

public class TableCellColorEditor extends AbstractCellEditor implements TableCellEditor, ActionListener {

    /**
     * Only loading a cell or pressing OK changes this, so Cancel leaves the earlier color in
     * place.
     */
    private Color currentColor;
    private final JButton button;
    private final JColorChooser colorChooser;
    private final JDialog dialog;
    protected static final String EDIT = "edit";
    public boolean kleurTabelKeuze;
    public String kleurNaam;

    public TableCellColorEditor(JTable table, java.awt.Point point, boolean kleurTabel) {
        this.kleurTabelKeuze = false;
        this.kleurNaam = "";

        button = new JButton();
        button.setActionCommand(EDIT);
        button.addActionListener(this);
        button.setBorderPainted(false);

        colorChooser = new JColorChooser();
        // The extra chooser panel is given this editor, so it can reach kleurTabelKeuze and
        // kleurNaam.
        if (kleurTabel) {
            colorChooser.addChooserPanel(new ColorTableColorChooser(this));
        }

        dialog = JColorChooser.createDialog(table,
                "Pick a Color",
                true, //modal
                colorChooser,
                this, //OK button handler
                null); //no CANCEL button handler
        
        dialog.setLocation(point);

        int i = 0;
    }

    /**
     * Handles events from the editor button and from the dialog's OK button.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // The editor button sends EDIT, and any other command, such as the dialog's OK button,
        // counts as confirming a color.
        String comando = e.getActionCommand();
        if (EDIT.equals(comando)) {
            //The user has clicked the cell, so
            //bring up the dialog.

            kleurTabelKeuze = false;

            button.setBackground(currentColor);
            colorChooser.setColor(currentColor);
            // The dialog is modal, so this call blocks until it closes, and editing stops only
            // after that.
            dialog.setVisible(true);

            // Make the renderer reappear.
            fireEditingStopped();

        } else { //User pressed dialog's "OK" button.
            currentColor = colorChooser.getColor();
        }
    }

    //Implement the one CellEditor method that AbstractCellEditor doesn't.
    @Override
    public Object getCellEditorValue() {
        if (kleurTabelKeuze) {
            kleurTabelKeuze = false;            
            return kleurNaam;
        } else {
            return currentColor;
        }
    }

    //Implement the one method defined by TableCellEditor.
    @Override
    public Component getTableCellEditorComponent(JTable table,
            Object color, boolean isSelected, int row, int column) {
        if (color instanceof Color) {
            currentColor = (Color) color;
        } else if (color instanceof String) {
            String kleurNaam = color.toString();
            // Example: "#red" becomes "RED" and matches a row whose first entry reads "Red" in any
            // case. With no match, currentColor keeps its earlier value, and a name without '#'
            // falls back to cyan.
            if (kleurNaam.startsWith("#")) {
                kleurNaam = kleurNaam.substring(1).toUpperCase();
                for (Object[] c : Program.kleurTabel) {
                    if (c[0].toString().toUpperCase().equals(kleurNaam)) {
                        currentColor = (Color) c[1];
                        break;
                    }
                }
            } else {
                currentColor = Color.CYAN;
            }
        }

        return button;
    }
}
