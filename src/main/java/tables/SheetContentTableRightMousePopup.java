/*
 * Builds a popup menu with one item per row of TOETSEN, in table order. Choosing an item builds a
 * synthetic KEY_PRESSED event from that row's key code and modifier mask and calls the table's
 * keyPressed directly. The menu therefore runs the same handler as the keyboard shortcut it names.
 */
package tables;

import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import general.Settings;

/**
 * The shortcuts of SheetContentTable, replayed into its keyPressed.
 */
public class SheetContentTableRightMousePopup extends JPopupMenu {

    /**
     * Each row holds the label, the key code and the modifier mask, in that order; a mask of 0
     * means the plain key. A new shortcut only appears in the menu if it has a row here, and only
     * acts if keyPressed handles that key and mask.
     */
    private static final Object[][] TOETSEN = {
        {"Ctrl+Up: symbol(s) one level down (several: to the bottom)", KeyEvent.VK_UP, KeyEvent.CTRL_DOWN_MASK},
        {"Ctrl+Down: symbol(s) one level up (several: to the top)", KeyEvent.VK_DOWN, KeyEvent.CTRL_DOWN_MASK},
        {"Alt+O: offset of the selected symbols", KeyEvent.VK_O, KeyEvent.ALT_DOWN_MASK},
        {"Delete: delete row(s)", KeyEvent.VK_DELETE, 0},
        {"Alt+S: ID and popup back to -", KeyEvent.VK_S, KeyEvent.ALT_DOWN_MASK},
        {"Ctrl+C: copy cell", KeyEvent.VK_C, KeyEvent.CTRL_DOWN_MASK},
        {"Ctrl+V: paste cell", KeyEvent.VK_V, KeyEvent.CTRL_DOWN_MASK},
        {"Alt+C: edit colour", KeyEvent.VK_C, KeyEvent.ALT_DOWN_MASK},
        {"Alt+Z: colour <-> #name", KeyEvent.VK_Z, KeyEvent.ALT_DOWN_MASK},
        {"Ctrl+F: size of the selected symbols", KeyEvent.VK_F, KeyEvent.CTRL_DOWN_MASK},
        {"Alt+F: expression modules", KeyEvent.VK_F, KeyEvent.ALT_DOWN_MASK},
        {"Ctrl+R: replace a parameter value", KeyEvent.VK_R, KeyEvent.CTRL_DOWN_MASK},
        {"Alt+T: edit the selected cell", KeyEvent.VK_T, KeyEvent.ALT_DOWN_MASK},
        {"F1: row to parameter clipboard 1", KeyEvent.VK_F1, 0},
        {"F2: row to parameter clipboard 2", KeyEvent.VK_F2, 0},
        {"F3: row to parameter clipboard 3", KeyEvent.VK_F3, 0},
        {"F4: row to parameter clipboard 4", KeyEvent.VK_F4, 0},
        {"F5: parameters from clipboard 1", KeyEvent.VK_F5, 0},
        {"F6: parameters from clipboard 2", KeyEvent.VK_F6, 0},
        {"F7: parameters from clipboard 3", KeyEvent.VK_F7, 0},
        {"F8: parameters from clipboard 4", KeyEvent.VK_F8, 0},
        {"F12: rename a parameter value", KeyEvent.VK_F12, 0}};

    public SheetContentTableRightMousePopup(SheetContentTable hoofdClass, int aantalGeselecteerd) {
        for (Object[] toets : TOETSEN) {
            JMenuItem item = new JMenuItem((String) toets[0]);
            item.setFont(Settings.MENUFONT);
            // The KeyEvent constructor takes (source, id, when, modifiers, keyCode, keyChar), so
            // toets[2] (the mask) must come before toets[1] (the key code). Swapping them would
            // send the mask as the key. No character is attached to the event.
            item.addActionListener(e -> hoofdClass.keyPressed(new KeyEvent(hoofdClass, KeyEvent.KEY_PRESSED, System.currentTimeMillis(),
                (Integer) toets[2], (Integer) toets[1], KeyEvent.CHAR_UNDEFINED)));
            add(item);
        }
    }
}
