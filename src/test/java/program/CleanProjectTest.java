/*
 * Drives two Edit menu items through the Editor test helper, answers the confirmation with "Yes"
 * and waits for the effect. In the first test, USED is placed on MAIN and its logic calls CALLED,
 * while EXTRA is never placed. Sheet OLD is not part of the main screen list. Cleaning must remove
 * EXTRA and OLD and keep USED and CALLED. The second test checks that Delete tagInfo empties a
 * logic block's extra information.
 */
package program;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import brasano.GeneralFunctions;
import brasano.LOGIC_CONTENT;

/** Edit > Clean project and Delete tagInfo, through their menu items. */
class CleanProjectTest {

    /**
     * Returns a copy of the first row of the library entry with the given name, ready to place on
     * a sheet.
     */
    private static Object[] geplaatst(String naam) {
        return GeneralFunctions.kopieerSymboolRegel(Program.symboolLib.get(Program.SNummerSymbool(naam))[0], false);
    }

    @Test
    void unusedSymbolsAndSheetsOutsideTheRuntimeConfigurationGo() throws Exception {
        MainFrame frame = Editor.start();
        SwingUtilities.invokeAndWait(Program::newProject);
        for (String naam : new String[]{"USED", "CALLED", "EXTRA"}) Program.toevoegenSymboolInStructuur(null, naam, 2, "general", 1, false, false, "", false);
        Object[] blok = geplaatst("USED");
        // Column 21 holds the logic content whose CALL_BLOCK text is the only reference to CALLED.
        blok[21] = new LOGIC_CONTENT("B1", new Object[0][], new Object[0][], new Object[0][], new String[]{"CALL_BLOCK:CALLED(a:1)END_BLOCK"}, null);
        Program.lijstVanTekeningenNamen = new Object[][]{{"MAIN", Color.WHITE, 400, 300, "no cadre", -1}, {"OLD", Color.WHITE, 400, 300, "no cadre", -1}};
        Program.lijstVanTekeningenInhoud = new ArrayList<>(List.of(new LinkedList<>(List.<Object[]>of(blok)), new LinkedList<>()));
        Program.maak_binaireTree_tekeningenLijstNamen();
        // Only sheet MAIN appears in the main screen list, so OLD has no runtime use.
        Program.hoofdSchermenLijst = new Object[][]{{"MAIN", "1", 0, 0, "MAIN", 0, "-", 0}};
        // Baseline size of the standard library; after cleaning, exactly USED and CALLED should
        // remain on top of it (standard + 2).
        int standaard = brasano.InitLib.geefStandaardLib().size();

        // invokeLater keeps the test thread free to answer the confirmation dialog.
        SwingUtilities.invokeLater(() -> Editor.item(frame, "Clean project / Delete unused symbols").doClick());
        Editor.drukInMelding("Yes");
        // Waits until EXTRA is gone before checking the rest.
        Editor.wachtTot(() -> Program.SNummerSymbool("EXTRA") < 0);
        assertTrue(Program.SNummerSymbool("USED") >= 0);
        assertTrue(Program.SNummerSymbool("CALLED") >= 0);
        assertEquals(standaard + 2, Program.symboolLib.size());
        // Column 3 of the placed symbol holds its library index, which must match USED's index
        // after the library has shrunk.
        assertEquals(Program.SNummerSymbool("USED"), Program.lijstVanTekeningenInhoud.get(0).get(0)[3]);
        assertEquals(1, Program.lijstVanTekeningenNamen.length);
        assertEquals("MAIN", Program.lijstVanTekeningenNamen[0][0]);
    }

    @Test
    void deleteTagInfoEmptiesTheExtraInformationOfLogicBlocks() throws Exception {
        MainFrame frame = Editor.start();
        Object[] blok = GeneralFunctions.kopieerSymboolRegel(Program.symboolLib.get(3)[0], false);
        // The block starts with extra information {{"P1 pump"}}.
        LOGIC_CONTENT lc = new LOGIC_CONTENT("B1", new Object[0][], new Object[0][], new Object[0][], new String[0], new Object[][]{{"P1 pump"}});
        blok[21] = lc;
        Program.lijstVanLogicaNamen = new Object[][]{{"00001", Color.WHITE, 800, 600, "no cadre", -1}};
        Program.lijstVanLogicaInhoud = new ArrayList<>(List.of(new LinkedList<>(List.<Object[]>of(blok))));
        Program.maak_binaireTree_logicaLijstNamen();
        SwingUtilities.invokeLater(() -> Editor.item(frame, "Delete tagInfo in symbols").doClick());
        Editor.drukInMelding("Yes");
        // The cell is expected to become an empty string while the one-by-one shape of the array
        // is kept.
        Editor.wachtTot(() -> "".equals(lc.geefExtraInformatie()[0][0]));
        assertArrayEquals(new Object[][]{{""}}, lc.geefExtraInformatie());
    }
}
