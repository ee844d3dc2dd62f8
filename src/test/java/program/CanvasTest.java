/*
 * Drives the editor's drawing panel with synthetic mouse and key events on the Swing event thread,
 * then checks the symbol list, the static Program state and the windows that open. Every test
 * starts from leegSheet, which starts the editor and resets the shared lists to one empty sheet S1
 * and one empty logic sheet 00001. Symbols are copied from library rows and placed by writing
 * slots 7, 9, 11, 13 and 17. Key handlers act on the selection made by a press and release, or on
 * the symbol under the last mouse position. Where a key opens a modal dialog, the key is sent with
 * invokeLater and the test polls with Editor.wachtTot, because a modal dialog would keep
 * invokeAndWait from returning.
 */
package program;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import brasano.GeneralFunctions;

/** The drawing area of the editor, driven by mouse and key events. */
class CanvasTest {

    private static void muis(MainPanel p, int id, int x, int y) throws Exception {
        // A drag carries the button-1 down mask and other events carry no modifiers; every event
        // has a click count of 1, and the call waits until the event is handled.
        SwingUtilities.invokeAndWait(() -> p.dispatchEvent(new MouseEvent(p, id, System.currentTimeMillis(),
            id == MouseEvent.MOUSE_DRAGGED ? MouseEvent.BUTTON1_DOWN_MASK : 0, x, y, 1, false, MouseEvent.BUTTON1)));
    }

    /** a press at (x1, y1), a drag to (x2, y2) and the release there */
    private static void slepen(MainPanel p, int x1, int y1, int x2, int y2) throws Exception {
        muis(p, MouseEvent.MOUSE_PRESSED, x1, y1);
        muis(p, MouseEvent.MOUSE_DRAGGED, x2, y2);
        muis(p, MouseEvent.MOUSE_RELEASED, x2, y2);
    }

    private static void toets(MainPanel p, int code) throws Exception {
        // Calls keyPressed directly instead of dispatching, with no modifiers and no key char.
        SwingUtilities.invokeAndWait(() -> p.keyPressed(new KeyEvent(p, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED)));
    }

    private static MainFrame leegSheet() throws Exception {
        MainFrame frame = Editor.start();
        Program.lijstVanTekeningenNamen = new Object[][]{{"S1", Color.WHITE, 800, 600, "no cadre", -1}};
        Program.lijstVanTekeningenInhoud = new ArrayList<>(List.of(new LinkedList<>()));
        Program.lijstVanLogicaNamen = new Object[][]{{"00001", Color.WHITE, 800, 600, "no cadre", -1}};
        Program.lijstVanLogicaInhoud = new ArrayList<>(List.of(new LinkedList<>()));
        // Both mode flags are cleared and both name trees rebuilt, so the new one-row lists are
        // the ones used.
        Program.LOGIC_MODE_ACTIVE = false;
        Program.CADRE_MODE_ACTIVE = false;
        Program.maak_binaireTree_tekeningenLijstNamen();
        Program.maak_binaireTree_logicaLijstNamen();
        SwingUtilities.invokeAndWait(() -> {
            frame.tekenGedeelte.naamTekening = "";
            Program.wisselenVanTekening("S1", true, false, frame, false);
        });
        return frame;
    }

    @Test
    void placeMoveDeleteAndUndoASymbol() throws Exception {
        MainPanel p = leegSheet().tekenGedeelte;
        Object[] rechthoek = GeneralFunctions.kopieerSymboolRegel(Program.symboolLib.get(3)[0], false);
        muis(p, MouseEvent.MOUSE_MOVED, 100, 100);
        // Attaches the copy to the mouse for placing; the press and release at (200,150) then drop
        // it there.
        SwingUtilities.invokeAndWait(() -> p.geselecteerdSymboolAanMuis(rechthoek, 3, false));
        muis(p, MouseEvent.MOUSE_MOVED, 200, 150);
        muis(p, MouseEvent.MOUSE_PRESSED, 200, 150);
        muis(p, MouseEvent.MOUSE_RELEASED, 200, 150);
        assertEquals(1, p.sheetSymbolenLijst.size());
        // The placed entry is the same array that was attached, not a copy.
        assertSame(rechthoek, p.sheetSymbolenLijst.get(0));
        assertEquals(200, rechthoek[7]);
        assertEquals(150, rechthoek[9]);
        assertTrue(Program.sheetSymbolenLijstVeranderd.get(0));

        // drag it by (30, 20)
        muis(p, MouseEvent.MOUSE_PRESSED, 210, 160);
        muis(p, MouseEvent.MOUSE_DRAGGED, 225, 170);
        muis(p, MouseEvent.MOUSE_DRAGGED, 240, 180);
        muis(p, MouseEvent.MOUSE_RELEASED, 240, 180);
        // The press at (210,160) hits the symbol, and the release at (240,180) moves it by
        // (30,20), from (200,150) to (230,170).
        assertEquals(230, p.sheetSymbolenLijst.get(0)[7]);
        assertEquals(170, p.sheetSymbolenLijst.get(0)[9]);

        // d deletes the symbol, backspace undoes it, and the moved place comes back
        toets(p, KeyEvent.VK_D);
        assertEquals(0, p.sheetSymbolenLijst.size());
        // Undo goes back one step at a time: first the delete, then the move back to 200, then the
        // placing, which leaves the list empty.
        toets(p, KeyEvent.VK_BACK_SPACE);
        assertEquals(1, p.sheetSymbolenLijst.size());
        assertEquals(230, p.sheetSymbolenLijst.get(0)[7]);
        toets(p, KeyEvent.VK_BACK_SPACE);
        assertEquals(200, p.sheetSymbolenLijst.get(0)[7]);
        toets(p, KeyEvent.VK_BACK_SPACE);
        assertEquals(0, p.sheetSymbolenLijst.size());
    }

    @Test
    void aRegionSelectionEndsWhenASymbolIsClickedOrTheListChanges() throws Exception {
        MainPanel p = leegSheet().tekenGedeelte;
        // Four copies of library entry 3; the first is 40 by 0 at (20,20) and gets SIGNAL_LINE as
        // its name in slot 5.
        Object[] lijn = op(3, 20, 20, 40, 0, "L1"), r1 = op(3, 100, 100, 40, 40, "R1"), r2 = op(3, 200, 100, 40, 40, "R2"), r3 = op(3, 300, 100, 40, 40, "R3");
        lijn[5] = "SIGNAL_LINE";
        SwingUtilities.invokeAndWait(() -> p.sheetSymbolenLijst.addAll(List.of(lijn, r1, r2, r3)));
        // a region around R1 and R2, then a click on R1: d deletes R1 alone
        slepen(p, 90, 90, 250, 150);
        muis(p, MouseEvent.MOUSE_PRESSED, 110, 110);
        muis(p, MouseEvent.MOUSE_RELEASED, 110, 110);
        toets(p, KeyEvent.VK_D);
        // Only R1 is gone, so the click replaced the region selection of R1 and R2.
        assertEquals(List.of(lijn, r2, r3), p.sheetSymbolenLijst);
        // a region around R2, then Shift+D takes the line away: d no longer hits R3 in R2's old place
        slepen(p, 190, 90, 250, 150);
        SwingUtilities.invokeAndWait(() -> p.keyPressed(new KeyEvent(p, KeyEvent.KEY_PRESSED, 0, KeyEvent.SHIFT_DOWN_MASK, KeyEvent.VK_D, KeyEvent.CHAR_UNDEFINED)));
        // With the mouse away from all symbols, d has only a selection to act on, and the expected
        // list shows there is none.
        muis(p, MouseEvent.MOUSE_MOVED, 500, 500);
        toets(p, KeyEvent.VK_D);
        assertEquals(List.of(r2, r3), p.sheetSymbolenLijst);
        // so does Ctrl+L, which puts R2's sides in its place: d then hits no side in R3's old place
        slepen(p, 290, 90, 350, 150);
        // (220,120) lies inside R2.
        muis(p, MouseEvent.MOUSE_MOVED, 220, 120);
        SwingUtilities.invokeAndWait(() -> p.keyPressed(new KeyEvent(p, KeyEvent.KEY_PRESSED, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_L, KeyEvent.CHAR_UNDEFINED)));
        muis(p, MouseEvent.MOUSE_MOVED, 500, 500);
        toets(p, KeyEvent.VK_D);
        // R2 is replaced by 4 sides and R3 stays, giving 4 + 1 = 5, so d deleted nothing.
        assertEquals(5, p.sheetSymbolenLijst.size());
    }

    @Test
    void theLogicModeSwitchSwapsTheLists() throws Exception {
        MainFrame frame = leegSheet();
        MainPanel p = frame.tekenGedeelte;
        Object[] lijn = GeneralFunctions.kopieerSymboolRegel(Program.symboolLib.get(0)[0], false);
        SwingUtilities.invokeAndWait(() -> p.sheetSymbolenLijst.add(lijn));
        // The first switch puts the sheet's list back into lijstVanTekeningenInhoud and loads the
        // empty logic sheet 00001.
        SwingUtilities.invokeAndWait(() -> p.KP_wisselenTussenLogicaEnSheetTekenMode(false, true));
        assertTrue(Program.LOGIC_MODE_ACTIVE);
        assertEquals("00001", p.naamTekening);
        assertEquals(0, p.sheetSymbolenLijst.size());
        // the sheet's drawing went back into the sheet list
        assertEquals(1, Program.lijstVanTekeningenInhoud.get(0).size());
        SwingUtilities.invokeAndWait(() -> p.KP_wisselenTussenLogicaEnSheetTekenMode(false, true));
        assertEquals("S1", p.naamTekening);
        // Switching back returns the very same symbol array, not a copy.
        assertSame(lijn, p.sheetSymbolenLijst.get(0));
    }

    private static String[] script(Object[] symbool) {
        // The script lines of the logic content in slot 21.
        return ((brasano.LOGIC_CONTENT) symbool[21]).geefLogica();
    }

    private static void sluitVergelijking() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // Closes any compare window left open by the Y and X keys, so none lingers over later
            // steps.
            for (java.awt.Window w : java.awt.Window.getWindows()) if (w instanceof tables.Dialog_LogicScriptCompare) w.dispose();
        });
    }

    @Test
    void theViewMenuLeavesOneModeBeforeEnteringAnother() throws Exception {
        MainFrame frame = leegSheet();
        Program.lijstVanKaderNamen = new Object[][]{{"K1", Color.WHITE, 800, 600, "no cadre", -1}};
        Program.lijstVanKaderInhoud = new ArrayList<>(List.of(new LinkedList<>()));
        SwingUtilities.invokeAndWait(() -> {
            // Cadre mode and then Logic mode in a row; the checks expect the second click to end
            // the first mode.
            Editor.item(frame, "Cadre mode").doClick();
            Editor.item(frame, "Logic mode").doClick();
        });
        assertTrue(Program.LOGIC_MODE_ACTIVE);
        assertFalse(Program.CADRE_MODE_ACTIVE);
        assertEquals("00001", frame.tekenGedeelte.naamTekening);
        SwingUtilities.invokeAndWait(() -> Editor.item(frame, "Cadre mode").doClick());
        assertTrue(Program.CADRE_MODE_ACTIVE);
        assertFalse(Program.LOGIC_MODE_ACTIVE);
        SwingUtilities.invokeAndWait(() -> Editor.item(frame, "Screen mode").doClick());
        // Screen mode clears both flags and brings S1 back.
        assertFalse(Program.CADRE_MODE_ACTIVE || Program.LOGIC_MODE_ACTIVE);
        assertEquals("S1", frame.tekenGedeelte.naamTekening);
    }

    @Test
    void functionKeysTakeTheLicenceCheckOfTheMenu() throws Exception {
        MainPanel p = leegSheet().tekenGedeelte;
        SwingUtilities.invokeAndWait(() -> p.sheetSymbolenLijst.add(op(3, 100, 100, 40, 20, "A")));
        muis(p, MouseEvent.MOUSE_PRESSED, 110, 110);
        muis(p, MouseEvent.MOUSE_RELEASED, 110, 110);
        // The slot is cleared first, so a copy by F1 would show up as a non-null entry.
        Program.clipBoardGeheugen2[0] = null;
        toets(p, KeyEvent.VK_F1); // no licence here: F1 does not copy to the parameter clipboard
        assertNull(Program.clipBoardGeheugen2[0]);
    }

    @Test
    void theSelectionOfADrawingGoesWhenAnotherOpens() throws Exception {
        MainFrame frame = leegSheet();
        MainPanel p = frame.tekenGedeelte;
        Program.lijstVanTekeningenNamen = new Object[][]{{"S1", Color.WHITE, 800, 600, "no cadre", -1}, {"S2", Color.WHITE, 800, 600, "no cadre", -1}};
        // S2's content, holding rectangle B, is added as a second list after S1's.
        Program.lijstVanTekeningenInhoud.add(new LinkedList<>(List.<Object[]>of(op(3, 300, 300, 40, 20, "B"))));
        SwingUtilities.invokeAndWait(() -> p.sheetSymbolenLijst.add(op(3, 100, 100, 40, 20, "A")));
        muis(p, MouseEvent.MOUSE_PRESSED, 110, 110);
        muis(p, MouseEvent.MOUSE_RELEASED, 110, 110);
        // Switches sheets while A is selected on S1; the d at an empty place afterwards must find
        // no selection left.
        SwingUtilities.invokeAndWait(() -> Program.wisselenVanTekening("S2", false, false, frame, false));
        muis(p, MouseEvent.MOUSE_MOVED, 600, 500);
        toets(p, KeyEvent.VK_D); // nothing selected and nothing under the mouse: nothing goes
        // S2 holds only B, so a size of 1 shows that nothing was deleted.
        assertEquals(1, p.sheetSymbolenLijst.size());
    }

    @Test
    void keysYAndXStoreAndRestoreTheLibraryLogicAndCtrlCMakesANewLibrarySymbol() throws Exception {
        MainPanel p = leegSheet().tekenGedeelte;
        // Adds a BLOCK library symbol; its library row gets one script, and the placed copy gets
        // the ID B1 and a different script.
        Program.toevoegenSymboolInStructuur(null, "BLOCK", 2, "general", 1, false, false, "", false);
        Object[] lib = Program.symboolLib.get(Program.SNummerSymbool("BLOCK"))[0];
        lib[21] = new brasano.LOGIC_CONTENT("", new Object[0][], new Object[0][], new Object[0][], new String[]{"$Q$ = $A$;"}, null);
        Object[] blok = GeneralFunctions.kopieerSymboolRegel(lib, false);
        blok[7] = 100;
        blok[9] = 100;
        // ID number 7 on the placed copy; the Ctrl+C copy below is expected to hold -1 there
        // instead.
        blok[15] = 7;
        blok[21] = new brasano.LOGIC_CONTENT("B1", new Object[0][], new Object[0][], new Object[0][], new String[]{"$Q$ = !$A$;"}, null);
        SwingUtilities.invokeAndWait(() -> p.sheetSymbolenLijst.add(blok));
        muis(p, MouseEvent.MOUSE_PRESSED, 110, 110);
        muis(p, MouseEvent.MOUSE_RELEASED, 110, 110);

        // After Y, the library row holds the placed block's script with !$A$.
        toets(p, KeyEvent.VK_Y);
        sluitVergelijking();
        assertEquals("$Q$ = !$A$;", script(lib)[0]);
        ((brasano.LOGIC_CONTENT) blok[21]).schrijfLogica(new String[]{"changed"});
        // X copies the library script back over "changed", while the block keeps its own ID, B1.
        toets(p, KeyEvent.VK_X);
        sluitVergelijking();
        assertEquals("$Q$ = !$A$;", script(p.sheetSymbolenLijst.get(0))[0]);
        assertEquals("B1", ((brasano.LOGIC_CONTENT) p.sheetSymbolenLijst.get(0)[21]).geefID());

        // Ctrl+C asks for a name in a modal dialog; the test waits for it, types BLOCK2 and
        // presses OK.
        SwingUtilities.invokeLater(() -> p.keyPressed(new KeyEvent(p, KeyEvent.KEY_PRESSED, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_C, KeyEvent.CHAR_UNDEFINED)));
        Editor.wachtTot(() -> Editor.melding() != null);
        SwingUtilities.invokeAndWait(() -> {
            javax.swing.JTextField naam = null;
            // Takes the first text field found in the dialog's content pane.
            for (java.awt.Component c : java.util.List.of(Editor.melding().getContentPane())) naam = veld((java.awt.Container) c);
            naam.setText("BLOCK2");
            Editor.knop(Editor.melding(), "OK").doClick();
        });
        Editor.wachtTot(() -> Program.SNummerSymbool("BLOCK2") >= 0);
        Object[] kopie = Program.symboolLib.get(Program.SNummerSymbool("BLOCK2"))[0];
        // Slot 3 of the new library row holds the row's own library number.
        assertEquals(Program.SNummerSymbool("BLOCK2"), kopie[3]);
        assertEquals(100, kopie[7]);
        assertEquals(-1, kopie[15]); // no ID number: placing numbers it
    }

    /**
     * Depth-first search for the first JTextField, returning null if there is none; a child
     * container that has one is searched twice, once to test and once to return.
     */
    private static javax.swing.JTextField veld(java.awt.Container c) {
        for (java.awt.Component k : c.getComponents()) {
            if (k instanceof javax.swing.JTextField) return (javax.swing.JTextField) k;
            if (k instanceof java.awt.Container && veld((java.awt.Container) k) != null) return veld((java.awt.Container) k);
        }
        return null;
    }

    private static void toets(MainPanel p, int code, int modifiers) throws Exception {
        SwingUtilities.invokeAndWait(() -> p.keyPressed(new KeyEvent(p, KeyEvent.KEY_PRESSED, 0, modifiers, code, KeyEvent.CHAR_UNDEFINED)));
    }

    private static Object[] op(int lib, int x, int y, int dx, int dy, Object id) {
        // Copies row 0 of library entry lib, then sets place, size and the ID in slot 17.
        Object[] s = GeneralFunctions.kopieerSymboolRegel(Program.symboolLib.get(lib)[0], false);
        s[7] = x;
        s[9] = y;
        s[11] = dx;
        s[13] = dy;
        s[17] = id;
        return s;
    }

    @Test
    void keysTurnShapesIntoLinesClearIdsRetypeAnInAndRemoveIo() throws Exception {
        MainPanel p = leegSheet().tekenGedeelte;
        Object[] veelhoek = op(1, 10, 10, 10, 10, "PG");
        // Names and values alternate, so the slots after XX and YY get the three points of the
        // polygon.
        for (int k = 0; k + 1 < veelhoek.length; k += 2) {
            if ("XX".equals(veelhoek[k])) veelhoek[k + 1] = new int[]{0, 10, 10};
            if ("YY".equals(veelhoek[k])) veelhoek[k + 1] = new int[]{0, 0, 10};
        }
        Object[] in = op(3, 300, 300, 40, 20, "P1");
        in[5] = "IN";
        in[21] = new brasano.LOGIC_CONTENT("P1", new Object[0][], new Object[][]{{"VALUE", "12", new brasano.INT_KEUZE(1, "INT"), 0, ""}}, new Object[0][], new String[0], null);
        SwingUtilities.invokeAndWait(() -> p.sheetSymbolenLijst.addAll(List.of(op(3, 100, 100, 40, 20, "R1"), veelhoek, in)));
        muis(p, MouseEvent.MOUSE_PRESSED, 110, 110);
        muis(p, MouseEvent.MOUSE_RELEASED, 110, 110);
        // Ctrl+L on the selected R1 and then Alt+L turn the shapes into lines. R1 gives 4 and the
        // three-point polygon gives 3, so there are 7 lines, plus the IN symbol makes 8.
        toets(p, KeyEvent.VK_L, KeyEvent.CTRL_DOWN_MASK);
        toets(p, KeyEvent.VK_L, KeyEvent.ALT_DOWN_MASK);
        long lijnen = p.sheetSymbolenLijst.stream().filter(s -> Integer.valueOf(0).equals(s[3])).count();
        assertEquals(7, lijnen);
        assertEquals(8, p.sheetSymbolenLijst.size());
        // R1, at (100,100) and 40 by 20, yields a right side at x 140 that is 20 high.
        assertTrue(p.sheetSymbolenLijst.stream().anyMatch(s -> Integer.valueOf(0).equals(s[3]) && Integer.valueOf(140).equals(s[7]) && Integer.valueOf(20).equals(s[13])));

        // After Alt+4, every symbol's ID reads "-".
        toets(p, KeyEvent.VK_4, KeyEvent.ALT_DOWN_MASK);
        assertTrue(p.sheetSymbolenLijst.stream().allMatch(s -> "-".equals(GeneralFunctions.geefID_van_ID_TXT_or_String(s[17], 0))));

        muis(p, MouseEvent.MOUSE_PRESSED, 310, 310);
        muis(p, MouseEvent.MOUSE_RELEASED, 310, 310);
        // 3 on the selected IN changes its output type from 1 to 2.
        toets(p, KeyEvent.VK_3);
        assertEquals(2, ((brasano.INT_KEUZE) ((brasano.LOGIC_CONTENT) in[21]).geefUitgangen()[0][2]).geefWaarde_int());
        // Ctrl+Shift+D removes the IN symbol, taking the list from 8 to 7.
        toets(p, KeyEvent.VK_D, KeyEvent.CTRL_DOWN_MASK | KeyEvent.SHIFT_DOWN_MASK);
        assertEquals(7, p.sheetSymbolenLijst.size());
    }

    @Test
    void keyGEditsTheIdOfTheSelectedSymbolInItsDialog() throws Exception {
        MainPanel p = leegSheet().tekenGedeelte;
        Object[] rechthoek = op(3, 100, 100, 40, 20, "OLD");
        SwingUtilities.invokeAndWait(() -> p.sheetSymbolenLijst.add(rechthoek));
        muis(p, MouseEvent.MOUSE_PRESSED, 110, 110);
        muis(p, MouseEvent.MOUSE_RELEASED, 110, 110);
        // G opens the ID dialog for the selected rectangle; the test finds the showing one, types
        // P8 and confirms.
        toets(p, KeyEvent.VK_G);
        SwingUtilities.invokeAndWait(() -> {
            screator.Screator_IDTXT_RTCMD_Dialog id = null;
            for (java.awt.Window w : java.awt.Window.getWindows()) if (w instanceof screator.Screator_IDTXT_RTCMD_Dialog && w.isShowing()) id = (screator.Screator_IDTXT_RTCMD_Dialog) w;
            veld(id.getContentPane()).setText("P8");
            Editor.knop(id.getContentPane(), "OK").doClick();
        });
        assertEquals("P8", GeneralFunctions.geefID_van_ID_TXT_or_String(rechthoek[17], 0));
    }

    @Test
    void altZListsTheSymbolsWhoseIdHoldsTheText() throws Exception {
        MainPanel p = leegSheet().tekenGedeelte;
        SwingUtilities.invokeAndWait(() -> p.sheetSymbolenLijst.addAll(List.of(op(3, 10, 10, 20, 20, "PUMP1"), op(3, 50, 50, 20, 20, "VALVE1"))));
        // Alt+Z asks for a text in a modal dialog; the lowercase "pump" matches PUMP1 and not
        // VALVE1.
        SwingUtilities.invokeLater(() -> p.keyPressed(new KeyEvent(p, KeyEvent.KEY_PRESSED, 0, KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_Z, KeyEvent.CHAR_UNDEFINED)));
        Editor.wachtTot(() -> Editor.melding() != null);
        SwingUtilities.invokeAndWait(() -> veld(Editor.melding().getContentPane()).setText("pump"));
        Editor.drukInMelding("OK");
        Editor.wachtTot(() -> Editor.laatsteVenster(SymbolSearchDialog.class) != null);
        SymbolSearchDialog lijst = Editor.laatsteVenster(SymbolSearchDialog.class);
        assertEquals(1, lijst.geefZoekResultaten().length);
        // Column 2 of the result row holds the ID.
        assertEquals("PUMP1", ((String[]) lijst.geefZoekResultaten()[0])[2]);
        // "go to" a sheet row opens the sheet in screen mode
        SwingUtilities.invokeAndWait(() -> {
            lijst.tabel.setRowSelectionInterval(0, 0);
            // Going to the selected row opens S1 in screen mode, as the next checks expect.
            lijst.naarGekozenRij(p.hoofdClass);
        });
        assertFalse(Program.LOGIC_MODE_ACTIVE);
        assertEquals("S1", p.naamTekening);
        SwingUtilities.invokeAndWait(lijst::dispose);
    }

    @Test
    void aPolygonsPointsAreDrawingCoordinatesThatMoveWithIt() throws Exception {
        MainPanel p = leegSheet().tekenGedeelte;
        Object[] veelhoek = GeneralFunctions.kopieerSymboolRegel(Program.symboolLib.get(1)[0], false);
        muis(p, MouseEvent.MOUSE_MOVED, 100, 100);
        // The polygon is attached to the mouse; three presses set its points and the double click
        // ends it.
        SwingUtilities.invokeAndWait(() -> p.geselecteerdSymboolAanMuis(veelhoek, 1, false));
        muis(p, MouseEvent.MOUSE_PRESSED, 100, 100);
        muis(p, MouseEvent.MOUSE_PRESSED, 150, 100);
        muis(p, MouseEvent.MOUSE_PRESSED, 150, 140);
        SwingUtilities.invokeAndWait(() -> p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_CLICKED, 0, 0, 150, 140, 2, false, MouseEvent.BUTTON1)));
        Object[] geplaatst = p.sheetSymbolenLijst.get(0);
        // Slot 27 holds the X values of the points, in the drawing coordinates where they were
        // pressed.
        assertTrue(java.util.Arrays.equals(new int[]{100, 150, 150}, (int[]) geplaatst[27]), java.util.Arrays.toString((int[]) geplaatst[27]));
        toets(p, KeyEvent.VK_ESCAPE);
        // A drag by (10,10) from a point inside the shape moves every point by 10.
        muis(p, MouseEvent.MOUSE_PRESSED, 148, 120);
        muis(p, MouseEvent.MOUSE_DRAGGED, 158, 130);
        muis(p, MouseEvent.MOUSE_RELEASED, 158, 130);
        assertTrue(java.util.Arrays.equals(new int[]{110, 160, 160}, (int[]) p.sheetSymbolenLijst.get(0)[27]), java.util.Arrays.toString((int[]) p.sheetSymbolenLijst.get(0)[27]));
        // The points now lie at y 110, 110 and 150, so the enclosing box is x 110 to 160 and y 110
        // to 150, which is 50 by 40.
        assertEquals(new java.awt.geom.Rectangle2D.Double(110, 110, 50, 40), brasano.PainterLib.omhullende(p.sheetSymbolenLijst.get(0)));
    }

    @Test
    void altSSavesTheDrawingAsALibrarySymbolThatDrawsItsParts() throws Exception {
        MainPanel p = leegSheet().tekenGedeelte;
        // Two 20 by 10 rectangles at (100,100) and (130,120); together they span x 100 to 150 and
        // y 100 to 130, which is 50 by 30.
        SwingUtilities.invokeAndWait(() -> p.sheetSymbolenLijst.addAll(List.of(op(3, 100, 100, 20, 10, "-"), op(3, 130, 120, 20, 10, "-"))));
        SwingUtilities.invokeLater(() -> p.keyPressed(new KeyEvent(p, KeyEvent.KEY_PRESSED, 0, KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_S, KeyEvent.CHAR_UNDEFINED)));
        Editor.wachtTot(() -> Editor.melding() != null);
        SwingUtilities.invokeAndWait(() -> veld(Editor.melding().getContentPane()).setText("GROUP1"));
        Editor.drukInMelding("OK");
        Editor.wachtTot(() -> Program.SNummerSymbool("GROUP1") >= 0);
        Object[][] definitie = Program.symboolLib.get(Program.SNummerSymbool("GROUP1"));
        assertEquals(3, definitie.length);
        // The first row carries the combined size, 50 by 30, in slots 11 and 13.
        assertEquals(50, definitie[0][11]);
        assertEquals(30, definitie[0][13]);
        Object[] geplaatst = GeneralFunctions.kopieerSymboolRegel(definitie[0], false);
        geplaatst[7] = 0;
        geplaatst[9] = 0;
        // The copy is placed at (0,0), and its draw list must hold two rows of type 3, one for
        // each saved rectangle.
        long rechthoeken = java.util.Arrays.stream(brasano.PainterLib.maakTekenLijst(List.<Object[]>of(geplaatst), null, null, -1, 0d, null, 0, "", 0,
            null, null, false, null, null, 0, null, null, null, p, 0, true, false, null, 1d, 1d)).filter(r -> Integer.valueOf(3).equals(r[0])).count();
        assertEquals(2, rechthoeken);
    }

    @Test
    void ctrlEOpensTheSymbolDefinitionWhereCtrlRInsertsARotationRowAndCtrlDeleteRemovesIt() throws Exception {
        MainPanel p = leegSheet().tekenGedeelte;
        SwingUtilities.invokeAndWait(() -> p.sheetSymbolenLijst.add(op(3, 100, 100, 40, 20, "-")));
        muis(p, MouseEvent.MOUSE_PRESSED, 110, 110);
        muis(p, MouseEvent.MOUSE_RELEASED, 110, 110);
        // Ctrl+E on the selection opens the definition table of library entry 3.
        toets(p, KeyEvent.VK_E, KeyEvent.CTRL_DOWN_MASK);
        screator.ScreatorTable definitie = Editor.laatsteVenster(screator.ScreatorTable.class);
        int rijen = Program.symboolLib.get(3).length;
        javax.swing.JTable tabel = (javax.swing.JTable) ((javax.swing.JScrollPane) definitie.getContentPane().getComponent(0)).getViewport().getView();
        SwingUtilities.invokeAndWait(() -> {
            // Ctrl+R adds row 1 starting with 6; Ctrl+Delete on that selected row removes it, and
            // row 1 starts with 3 again.
            definitie.keyPressed(new KeyEvent(tabel, KeyEvent.KEY_PRESSED, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_R, KeyEvent.CHAR_UNDEFINED));
            assertEquals(rijen + 1, Program.symboolLib.get(3).length);
            assertEquals(6, Program.symboolLib.get(3)[1][0]);
            assertEquals(rijen + 1, tabel.getRowCount());
            tabel.changeSelection(1, 0, false, false);
            definitie.keyPressed(new KeyEvent(tabel, KeyEvent.KEY_PRESSED, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));
            assertEquals(rijen, Program.symboolLib.get(3).length);
            assertEquals(3, Program.symboolLib.get(3)[1][0]);
            // The window is closed on the event thread before the test ends.
            definitie.dispose();
        });
    }

    @Test
    void signalLinesAreDrawnByClicksMovedWithTheirJoinedEndsAndGeneratedToConnectedInputs() throws Exception {
        MainPanel p = leegSheet().tekenGedeelte;
        // The structure array is kept so the finally block can restore it after the SIGNAL_LINE
        // entry is added.
        String[] structuur = Program.symboolLibStructuur;
        Program.toevoegenSymboolInStructuur(null, "SIGNAL_LINE", 2, "general", 1, false, false, "", false);
        try {
            // L starts drawing signal lines; two presses and Escape give a horizontal piece and a
            // vertical piece joined at (160,100).
            toets(p, KeyEvent.VK_L);
            muis(p, MouseEvent.MOUSE_PRESSED, 100, 100);
            muis(p, MouseEvent.MOUSE_PRESSED, 160, 140);
            toets(p, KeyEvent.VK_ESCAPE);
            Object[] h = p.sheetSymbolenLijst.get(0), v = p.sheetSymbolenLijst.get(1);
            assertEquals(List.of(100, 100, 60, 0, 160, 100, 0, 40), List.of(h[7], h[9], h[11], h[13], v[7], v[9], v[11], v[13]));
            // M and a drag of the horizontal piece from y 100 to 120 also move the joined end: the
            // vertical piece now starts at 120 and is 20 long.
            toets(p, KeyEvent.VK_M);
            muis(p, MouseEvent.MOUSE_PRESSED, 130, 100);
            muis(p, MouseEvent.MOUSE_DRAGGED, 130, 120);
            muis(p, MouseEvent.MOUSE_RELEASED, 130, 120);
            assertEquals(List.of(120, 120, 20), List.of(h[9], v[9], v[13]));

            // job 10: an input connected to P1 gets lines from P1's output (48, 12) to its pin (200, 52)
            Object[] in = op(3, 0, 0, 48, 24, "P1");
            in[5] = "IN";
            in[21] = new brasano.LOGIC_CONTENT("P1", new Object[0][], new Object[][]{{"VALUE", "12", new brasano.INT_KEUZE(0, "BOOLEAN"), false, ""}},
                new Object[0][], new String[0], null);
            Object[] en = op(3, 200, 40, 48, 24, "B1");
            Object[] ingang = {"A", "12", new brasano.INT_KEUZE(0, "BOOLEAN"), false, "P1", 0, ""};
            en[21] = new brasano.LOGIC_CONTENT("B1", new Object[][]{ingang}, new Object[0][], new Object[0][], new String[0], null);
            SwingUtilities.invokeAndWait(() -> {
                p.sheetSymbolenLijst.clear();
                p.sheetSymbolenLijst.addAll(List.of(in, en));
                // Job 10 starts with the sheet holding only the IN symbol and the block; the wait
                // below ends when three lines are added and the status thread is idle.
                new MainProceduresThread("", 10, false, false, 10);
            });
            Editor.wachtTot(() -> p.sheetSymbolenLijst.size() == 5 && !Program.statusMeldingenThread_ACTIEF);
            List<List<Object>> lijnen = new ArrayList<>();
            for (Object[] l : p.sheetSymbolenLijst.subList(2, 5)) lijnen.add(List.of(l[7], l[9], l[11], l[13], GeneralFunctions.geefID_van_ID_TXT_or_String(l[17], 0)));
            // From P1's output at (48,12), the lines go right 76 to x 124, down 40 to y 52, and
            // right 76 to the pin at (200,52); every line carries the ID P1.
            assertEquals(List.of(List.of(48, 12, 76, 0, "P1"), List.of(124, 12, 0, 40, "P1"), List.of(124, 52, 76, 0, "P1")), lijnen);
        } finally {
            // Removes the last library entry, puts the kept structure back and rebuilds the
            // library name tree.
            Program.symboolLib.remove(Program.symboolLib.size() - 1);
            Program.symboolLibStructuur = structuur;
            Program.maak_binaireTree_symbolenLib();
        }
    }
}
