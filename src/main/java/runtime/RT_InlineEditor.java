/*
 * Opens an undecorated one-field dialog at the symbol's spot on the panel to edit a value in
 * place. Enter sends the text, scaled by schalingsfactor when it parses as a number, to
 * Program.commandoVersturenNaarCommunicatie. Escape or focus loss closes the dialog without
 * sending.
 */
package runtime;

import java.awt.Font;
import java.awt.Point;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JDialog;
import javax.swing.JTextField;

import program.Program;

/**
 * Edits a value in place on a runtime screen: a field at the symbol's place holding its value;
 * Enter sends the value (a number times schalingsfactor) for veldNaam to the communication, Escape
 * or leaving the field drops it.
 */
public class RT_InlineEditor extends JDialog {

    final JTextField veld;

    public RT_InlineEditor(RT_MainPanel panel, String schermNaam, int fontGrootte, String veldNaam, String initValue, int x, int y, int breedte, int hoogte, int scrollSnelheid, double schalingsfactor) {
        super(panel.hoofdClass);
        setUndecorated(true);
        veld = new JTextField(initValue);
        // Font size is kept at 8 or more.
        veld.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, Math.max(8, fontGrootte)));
        // Scrolls the field to the start of its text.
        veld.setScrollOffset(0);
        veld.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    String tekst = veld.getText().strip();
                    Object waarde = tekst;
                    try {
                        // "12.5" with factor 10 sends 125.0; text that is not a number is sent as
                        // the stripped string unchanged.
                        waarde = Double.parseDouble(tekst) * schalingsfactor;
                    } catch (NumberFormatException geenGetal) {
                    }
                    Program.commandoVersturenNaarCommunicatie(veldNaam, waarde, false);
                    dispose();
                } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    dispose();
                }
            }
        });
        veld.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                dispose();
            }
        });
        add(veld);
        // x and y are relative to the panel; off screen the panel is taken at the screen origin,
        // since getLocationOnScreen needs a shown component.
        Point plek = panel.isShowing() ? panel.getLocationOnScreen() : new Point(0, 0);
        // The dialog is at least 20 by 14 pixels.
        setBounds(plek.x + x, plek.y + y, Math.max(20, breedte), Math.max(14, hoogte));
        setVisible(true);
        // Focus is asked after the dialog is shown; from then on losing it disposes the dialog.
        veld.requestFocusInWindow();
    }
}
