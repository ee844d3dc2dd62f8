/*
 * Starts the editor from scratch and checks it came up without errors. Standard error is
 * redirected into a buffer and a default uncaught-exception handler collects throwables; both are
 * restored in finally before the assertions on them run. An earlier frame is disposed and the
 * field cleared first, so this run of Program.main builds its own window.
 */
package program;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import general.Settings;

/** Program.main opens the editor (under Xvfb). */
class StartTest {

    @Test
    void mainShowsTheEditorWithItsMenusTreeAndSymbolTab() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream fouten = new ByteArrayOutputStream();
        List<Throwable> onverwacht = new ArrayList<>();
        // Collects exceptions thrown on any thread without a handler of its own, the event
        // dispatch thread included.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> onverwacht.add(e));
        System.setErr(new PrintStream(fouten, true));
        try {
            // a start of its own, also when another test started the editor before
            if (Program.tekenProgramma != null) SwingUtilities.invokeAndWait(Program.tekenProgramma::dispose);
            Program.tekenProgramma = null;
            Program.main(new String[0]);
            // Same 10 s visibility wait as Editor.start, followed by an empty invokeAndWait so
            // pending startup events have run.
            long einde = System.currentTimeMillis() + 10000;
            while ((Program.tekenProgramma == null || !Program.tekenProgramma.isVisible()) && System.currentTimeMillis() < einde) {
                Thread.sleep(50);
            }
            SwingUtilities.invokeAndWait(() -> { });
            MainFrame frame = Program.tekenProgramma;
            assertNotNull(frame);
            assertTrue(frame.isVisible());
            // The title must contain V followed by Settings.PsxCadVersie; the title itself is the
            // failure message.
            assertTrue(frame.getTitle().contains("V" + Settings.PsxCadVersie), frame.getTitle());
            JMenuBar menus = frame.getJMenuBar();
            List<String> namen = new ArrayList<>();
            for (int i = 0; i < menus.getMenuCount(); i++) namen.add(menus.getMenu(i).getText());
            assertTrue(namen.containsAll(List.of("Project", "Sheet", "Edit", "View", "Import", "RunTime", "Tools", "Help")), namen.toString());
            assertTrue(frame.schermenOverzicht_V2.isShowing());
            assertEquals("symbols", frame.jp.getTitleAt(0));
            assertNotNull(frame.tp.dx);
            // Leaves 1.5 s for startup work still running to print or throw before the collectors
            // are checked.
            Thread.sleep(1500);
        } finally {
            System.setErr(err);
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
        assertTrue(onverwacht.isEmpty(), onverwacht.toString());
        // Any text written to standard error during startup fails the test.
        assertEquals("", fouten.toString());
        // Once disposed, the next Editor.start launches a new editor instead of reusing this one.
        SwingUtilities.invokeAndWait(() -> Program.tekenProgramma.dispose());
    }
}
