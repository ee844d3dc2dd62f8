package screator;

import java.awt.event.KeyEvent;
import javax.swing.JFrame;
import program.MainPanel;

/**
 * Editor of a library symbol's definition.
 */
public class ScreatorTable extends JFrame {

    public MainPanel hoofdClass;

    public void updateWeergave() {
        throw new UnsupportedOperationException("not written yet"); // issue 8
    }

    public void dataCelAanpassen(Object waarde, int rij, int kolom) {
        throw new UnsupportedOperationException("not written yet"); // issue 8
    }

    public void XY_offset_Invullen(int rij, int dX, int dY) {
        throw new UnsupportedOperationException("not written yet"); // issue 8
    }

    public void XY_aanpassing_Invullen(int rij, int oud, int nieuw, boolean isY) {
        throw new UnsupportedOperationException("not written yet"); // issue 8
    }

    public void keyPressed(KeyEvent e) {
        throw new UnsupportedOperationException("not written yet"); // issue 8
    }
}
