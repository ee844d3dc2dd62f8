/*
 * Popup menu whose items stand in for keyboard shortcuts of a SymbolEditorTable. The caller's
 * actieveActies picks entries of actieNamen by index, in that order. Clicking an item looks its
 * label up in actieNamen again and sends the matching synthetic key event straight to
 * hoofdClass.keyPressed. Index s in actieNamen, case s in actieUitvoeren and the values in
 * actieveActies must therefore stay aligned.
 */
package tables;

import general.Settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

@SuppressWarnings("serial")
public class PopupMenuTableSymbolEditor extends JPopupMenu {
    private final SymbolEditorTable hoofdClass;
    private ActionListener itemActie;
    private final int[] ActieveActies;
    private final String[] actieNamen;

    /**
     *
     * @param hoofdClass SymbolEditorTable waaruit dit popup gecalled wordt
     * @param actieveActies int[] te tonen acties. Opgegeven index kan uit tabel gehaald worden (actieNamen)
     */
    public PopupMenuTableSymbolEditor(SymbolEditorTable hoofdClass, int[] actieveActies) {
        // The label text doubles as the action command matched in actieZoeken, so editing a label
        // needs no other change, but reordering the entries changes which shortcut each index
        // sends.
        this.actieNamen = new String[]{
            "Ctrl+F5: variable to expression module" ,
            "Alt+C: convert to Color Object" , 
            "ALT+T: convert to SYM_CALC" , 
            "ALT+Z: convert to basic object" , 
            "CTRL+C: copy LOGIC_CONTENT to clipboard" , 
            "CTRL+U: User_update active/not active" , 
            "CTRL+V: paste LOGIC_CONTENT from clipbaord" 
        };
        this.hoofdClass = hoofdClass;
        ActieveActies = actieveActies;
        maakActieListener();
        maakMenu();
    }

    private void maakMenu() {
        // For actieveActies {4, 6}, the menu gets the copy and paste items in that order; an index
        // outside 0 to 6 adds nothing, and a repeated index adds the item twice.
        for (int i = 0; i < ActieveActies.length; i++) {
            int tmpActie = ActieveActies[i];
            for (int s = 0; s < this.actieNamen.length; s++) {
                // controleer of de actie-index overeenkomt
                String tmpString = this.actieNamen[s];
                if (s == tmpActie) {
                    // maak nu het menu/item
                    JMenuItem node = new JMenuItem(tmpString);
                    toevoegenActieAanItem(node);
                    this.add(node);
                }
            }
        }
    }

    private void maakActieListener() {
        // One listener is shared by all items and tells them apart by the action command, which
        // for a JMenuItem defaults to its text.
        itemActie = (ActionEvent ae) -> {
            actieZoeken(ae.getActionCommand());
        };
    }

    private void toevoegenActieAanItem(JMenuItem item) {
        item.setFont(Settings.MENUFONT);
        item.addActionListener(itemActie);
    }

    private void actieZoeken(String comandoActie) {
        for (int i = 0; i < this.actieNamen.length; i++) {
            // The first label equal to the command wins, so labels must be distinct.
            if (comandoActie.equals(this.actieNamen[i])) {
                actieUitvoeren(i);
                break;
            }
        }
    }

    /**
     * Stuurt de toetscombinatie van de gekozen actie naar hoofdClass
     *
     * @param i int index in actieNamen
     */
    private void actieUitvoeren(int i) {
        KeyEvent event = null;
        switch (i) {
            case 0:
                // Each event carries the modifier mask and key code named in its label; for
                // example, index 6 sends Ctrl with VK_V.
                event = new KeyEvent(this.hoofdClass, 0, 0L, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_F5, ' ');
                break;
            case 1:
                event = new KeyEvent(this.hoofdClass, 0, 0L, KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_C, ' ');
                break;
            case 2:
                event = new KeyEvent(this.hoofdClass, 0, 0L, KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_T, ' ');
                break;
            case 3:
                event = new KeyEvent(this.hoofdClass, 0, 0L, KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_Z, ' ');
                break;
            case 4:
                event = new KeyEvent(this.hoofdClass, 0, 0L, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_C, ' ');
                break;
            case 5:
                event = new KeyEvent(this.hoofdClass, 0, 0L, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_U, ' ');
                break;
            case 6:
                event = new KeyEvent(this.hoofdClass, 0, 0L, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_V, ' ');
                break;

            default:
                break;
        }
        if (event != null) {
            // keyPressed is called directly rather than through the event queue, so the action
            // runs at once on the thread handling the menu click.
            hoofdClass.keyPressed(event);
        }
    }
}
