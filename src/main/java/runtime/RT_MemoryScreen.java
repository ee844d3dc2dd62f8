/*
 * Window showing the JVM's used, free and maximum memory, refreshed by a one-second Swing timer
 * while it is visible.
 */
package runtime;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.Timer;

import general.SettingsLookAndFeel;

/**
 * The runtime memory window (action 257): memory in use, free and at most, every second while
 * shown.
 */
public class RT_MemoryScreen extends JFrame {

    final JLabel geheugen = new JLabel();
    /**
     * Created stopped; zichtbaarMaken starts it.
     */
    private final Timer verversen = new Timer(1000, e -> verversen());

    public RT_MemoryScreen() {
        super("Runtime memory usage");
        add(geheugen, BorderLayout.CENTER);
        setIconImage(SettingsLookAndFeel.icon);
        setDefaultCloseOperation(HIDE_ON_CLOSE);
        setSize(360, 80);
    }

    private void verversen() {
        Runtime r = Runtime.getRuntime();
        // Integer division, so each figure is rounded down to whole megabytes.
        long mb = 1024 * 1024;
        geheugen.setText(" used " + (r.totalMemory() - r.freeMemory()) / mb + " MB, free " + r.freeMemory() / mb + " MB, max " + r.maxMemory() / mb + " MB");
        // Closing only hides the window, so the timer stops itself at the next tick once it is
        // hidden.
        if (!isVisible()) verversen.stop();
    }

    public void zichtbaarMaken(boolean zichtbaar) {
        // Refreshes at once so the label is filled before the first tick.
        verversen();
        if (zichtbaar) verversen.start();
        setVisible(zichtbaar);
        if (zichtbaar) toFront();
    }
}
