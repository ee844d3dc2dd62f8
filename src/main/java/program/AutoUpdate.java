package program;

import javax.swing.Timer;

/**
 * The editor's periodic refresh: once a second the indicators and the memory use, and a repaint
 * of the drawing while the project has unsaved changes or a background job runs.
 */
public class AutoUpdate {

    private final Timer timer;

    public AutoUpdate(MainFrame hoofdClass) {
        // A Swing Timer fires on the event dispatch thread, so these component calls need no
        // hand-off.
        timer = new Timer(1000, e -> {
            hoofdClass.indicatieSignalen.vernieuwen();
            hoofdClass.memGebruik.vernieuwGeheugen();
            // A fade_STD of 2 is reset to 0 on the next tick.
            if (hoofdClass.tekenGedeelte.fade_STD == 2) hoofdClass.tekenGedeelte.fade_STD = 0;
            if (Program.sheetSymbolenLijstVeranderd.get(0) || Program.statusMeldingenLopen) hoofdClass.tekenGedeelte.repaint();
        });
        timer.start();
    }
}
