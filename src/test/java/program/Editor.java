package program;

import javax.swing.SwingUtilities;

/** Starts the editor through Program.main once, for tests that work through its windows. */
final class Editor {

    private Editor() {
    }

    static synchronized MainFrame start() throws Exception {
        if (Program.tekenProgramma == null || !Program.tekenProgramma.isDisplayable()) {
            Program.tekenProgramma = null;
            Program.main(new String[0]);
        }
        long einde = System.currentTimeMillis() + 10000;
        while ((Program.tekenProgramma == null || !Program.tekenProgramma.isVisible()) && System.currentTimeMillis() < einde) {
            Thread.sleep(50);
        }
        SwingUtilities.invokeAndWait(() -> { });
        return Program.tekenProgramma;
    }
}
