package runtime;

import javax.swing.JFrame;

/**
 * Runtime monitor and control of chosen signals (action 255).
 */
public class RT_UserControlSignalScreen extends JFrame {

    public void signaalToevoegen(String tag) {
        throw new UnsupportedOperationException("not written yet"); // issue 12
    }
}
