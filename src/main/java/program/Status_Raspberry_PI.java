package program;

import javax.swing.JFrame;

/**
 * Help > Status Raspberry PI.
 */
public class Status_Raspberry_PI extends JFrame {

    public Status_Raspberry_PI() {
        throw new UnsupportedOperationException("not written yet"); // issue 7
    }
}
