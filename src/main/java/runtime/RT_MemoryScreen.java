package runtime;

import javax.swing.JFrame;

/**
 * The runtime memory window (action 257).
 */
public class RT_MemoryScreen extends JFrame {

    public void zichtbaarMaken(boolean zichtbaar) {
        throw new UnsupportedOperationException("not written yet"); // issue 12
    }
}
