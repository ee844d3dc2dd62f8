/*
 * Drives the editor's Swing window from test threads. start runs Program.main only when no
 * displayable frame exists and waits until the frame is visible; the other helpers find menu
 * items, windows, the showing dialog and buttons by text or type so a test can click them. Waits
 * poll every 50 ms up to a deadline and then flush the event queue with an empty invokeAndWait, so
 * events queued by earlier clicks have run before the test reads state. Tree searches go
 * depth-first and return the first match, or null, except item, which throws.
 */
package program;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

/** Starts the editor through Program.main once, for tests that work through its windows and menu items. */
public final class Editor {

    private Editor() {
    }

    /**
     * Synchronized so two test threads cannot both launch main. A disposed frame is cleared and
     * main is run again, while a displayable one is reused as it is. If the frame does not become
     * visible within 10 s the loop gives up and the field is returned as it stands, possibly null
     * or hidden.
     */
    public static synchronized MainFrame start() throws Exception {
        if (Program.tekenProgramma == null || !Program.tekenProgramma.isDisplayable()) {
            Program.tekenProgramma = null;
            Program.main(new String[0]);
        }
        long einde = System.currentTimeMillis() + 10000;
        while ((Program.tekenProgramma == null || !Program.tekenProgramma.isVisible()) && System.currentTimeMillis() < einde) {
            Thread.sleep(50);
        }
        // An empty task: invokeAndWait returns only after every event queued before it, such as
        // the frame's startup work, has run on the event dispatch thread.
        SwingUtilities.invokeAndWait(() -> { });
        return Program.tekenProgramma;
    }

    /**
     * Top menus are searched in bar order and the first match in any of them wins, so an item
     * whose text also appears in an earlier menu cannot be reached this way; RuntimeTest calls
     * zoek on one menu for that reason.
     */
    public static JMenuItem item(MainFrame frame, String tekst) {
        for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++) {
            JMenuItem gevonden = zoek(frame.getJMenuBar().getMenu(i), tekst);
            if (gevonden != null) return gevonden;
        }
        throw new AssertionError("no menu item " + tekst);
    }

    /**
     * A JMenu is never returned even when its text matches; only leaf items are, but its
     * sub-elements are still searched. The text must match exactly, and null means no match
     * anywhere below e.
     */
    public static JMenuItem zoek(MenuElement e, String tekst) {
        if (e instanceof JMenuItem && !(e instanceof JMenu) && tekst.equals(((JMenuItem) e).getText())) return (JMenuItem) e;
        for (MenuElement sub : e.getSubElements()) {
            JMenuItem gevonden = zoek(sub, tekst);
            if (gevonden != null) return gevonden;
        }
        return null;
    }

    /**
     * Keeps the last displayable match in the array from Window.getWindows, which the tests take
     * as the newest window of that class; null when there is none. The unchecked cast cannot fail
     * because isInstance was checked first.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Window> T laatsteVenster(Class<T> soort) {
        T laatste = null;
        for (Window w : Window.getWindows()) if (soort.isInstance(w) && w.isDisplayable()) laatste = (T) w;
        return laatste;
    }

    /**
     * Polls every 50 ms for up to 20 s and returns without error on timeout, so a condition that
     * never becomes true is reported by the caller's next assertion rather than here.
     */
    public static void wachtTot(BooleanSupplier klaar) throws Exception {
        long einde = System.currentTimeMillis() + 20000;
        while (!klaar.getAsBoolean() && System.currentTimeMillis() < einde) Thread.sleep(50);
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** presses the button of the option pane that is shown */
    public static void drukInMelding(String knop) throws Exception {
        // The click runs on the event thread. The wait is needed because the dialog may only be
        // opened by an event queued later, as when ToolsTest clicks the menu item with
        // invokeLater.
        wachtTot(() -> melding() != null);
        SwingUtilities.invokeAndWait(() -> knop(melding(), knop).doClick());
    }

    public static JDialog melding() {
        // Returns the first showing JDialog of any kind, not only option panes; with several open,
        // the order of Window.getWindows decides which one.
        for (Window w : Window.getWindows()) if (w instanceof JDialog && w.isShowing()) return (JDialog) w;
        return null;
    }

    /** the components of a kind inside c, in the order of the component tree */
    public static <T> List<T> alle(Container c, Class<T> soort) {
        List<T> gevonden = new ArrayList<>();
        for (Component k : c.getComponents()) {
            if (soort.isInstance(k)) gevonden.add(soort.cast(k));
            // A matching container is both added and searched, so results come in pre-order: a
            // parent before the components inside it.
            if (k instanceof Container) gevonden.addAll(alle((Container) k, soort));
        }
        return gevonden;
    }

    /**
     * The first AbstractButton found depth-first whose text equals tekst exactly, case included,
     * or null.
     */
    public static AbstractButton knop(Container c, String tekst) {
        for (Component k : c.getComponents()) {
            if (k instanceof AbstractButton && tekst.equals(((AbstractButton) k).getText())) return (AbstractButton) k;
            if (k instanceof Container && knop((Container) k, tekst) != null) return knop((Container) k, tekst);
        }
        return null;
    }
}
