/*
 * Builds a temporary project, test-compiles block scripts into a class file, and runs the PLC over
 * a one-sheet logic program to check values in its runtime database. plcMet fills the static
 * Program lists of logic sheets, rebuilds their name tree and icons, and returns a paused PLC.
 * Tests then step it, start it, or save and load a session, and stoppen in a finally block ends
 * it. Each project call points Program.actieve_projectFile into a fresh temporary directory.
 */
package plc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.junit.jupiter.api.Test;

import brasano.INT_KEUZE;
import brasano.LOGIC_CONTENT;
import program.Program;

/** The internal PLC: the test compile of one block and the runtime PLC over a logic sheet. */
class PLCTest {

    private static File project() throws Exception {
        // Each call gets a fresh directory, so a class file from an earlier compile cannot make a
        // later, failing compile look successful.
        File map = Files.createTempDirectory("plc").toFile();
        Program.actieve_projectFile = new File(map, "p.jdx").getPath();
        return map;
    }

    private static File testCompile(String... regels) throws Exception {
        File map = project();
        // Block B1 of type MUL has one INT input IN and one INT output OUT; the script lines given
        // are compiled with it.
        new PLC_TestCompile(null, "MUL", "B1", new Object[][]{{"IN", 10, new INT_KEUZE(1, "INT"), 0, "", 0, ""}},
            new Object[][]{{"OUT", 10, new INT_KEUZE(1, "INT"), 0, ""}}, new Object[0][], regels);
        // Success is judged only by whether this class file exists afterwards.
        return new File(map, "build/testCompile/testCompile/testCompile.class");
    }

    @Test
    void theTestCompileOfABlockSucceedsForAGoodScriptAndFailsForABadOne() throws Exception {
        assertTrue(testCompile("$OUT$ = $IN$ * 2;").exists());
        assertFalse(testCompile("$OUT$ = $IN$ * ;").exists());
        // a FUNCTION: line of the script becomes a method of the class, which the script calls
        assertTrue(testCompile("FUNCTION:static int {ID_TXT}twice(int x) { return 2 * x; }", "$OUT$ = {ID_TXT}twice($IN$);").exists());
    }

    private static Object[] blok(String naam, int nr, String id, Object[][] in, Object[][] uit, String... script) {
        // Of the 44 slots, 5 gets the type name, 15 the number, 17 the ID and 21 the logic
        // content.
        Object[] s = new Object[44];
        s[5] = naam;
        s[15] = nr;
        s[17] = id;
        s[21] = new LOGIC_CONTENT(id, in, uit, new Object[0][], script, null);
        return s;
    }

    private static Object[] var(String naam, int type, Object init, String aansluiting) {
        // The fifth entry names the source of the value: B1's IN takes P1, and P2's VALUE takes
        // B1OUT.
        return new Object[]{naam, 10, new INT_KEUZE(type, ""), init, aansluiting, 0, ""};
    }

    /** one sheet: IN tag P1 -> block B1 (OUT = IN * 2) -> OUT tag P2 */
    private static PLC plcMet(String script) throws Exception {
        project();
        Program.lijstVanLogicaNamen = new Object[][]{{"00001", Color.WHITE, 800, 600, "no cadre", -1}};
        Program.lijstVanLogicaInhoud = new ArrayList<>();
        Program.lijstVanLogicaInhoud.add(new LinkedList<>(List.of(
            blok("OUT", 3, "P2", new Object[][]{var("VALUE", 1, 0, "B1OUT")}, new Object[0][]),
            blok("MUL", 2, "B1", new Object[][]{var("IN", 1, 0, "P1")}, new Object[][]{var("OUT", 1, 0, "")}, script),
            blok("IN", 1, "P1", new Object[0][], new Object[][]{var("VALUE", 1, 5, "")}))));
        Program.maak_binaireTree_logicaLijstNamen();
        Program.updateIconsSheetLijstTekengedeelte();
        PLC plc = new PLC();
        // The PLC is paused at once, so it only advances through enkelstapSimulatie or
        // startenSimulatie.
        plc.pauzerenSimulatie();
        return plc;
    }

    @Test
    void oneStepOfTheCycleRunsTheBlocksInOrderOnAValueWrittenAsText() throws Exception {
        PLC plc = plcMet("$OUT$ = $IN$ * 2;");
        try {
            assertTrue(plc.SIMULATIE_OPGEBOUWD, plc.meldingen);
            // Block variables appear as ID plus name, B1IN and B1OUT; the IN and OUT tags appear
            // under their own ID.
            assertArrayEquals(new String[]{"B1IN", "B1OUT", "P1", "P2"}, PLC.integerNAMEN);
            // P1 starts at 5, the init value of its VALUE output.
            assertEquals(5, PLC.getRTDB_name("P1"));
            // The lowercase name p1 and the text "21" are both accepted; one step then gives 21 *
            // 2 = 42 in B1OUT and, through the OUT tag, in P2.
            plc.commandoVerwerkingen("p1", "21", true);
            plc.enkelstapSimulatie();
            assertEquals(42, PLC.getRTDB_name("B1OUT"));
            assertEquals(42, PLC.getRTDB_name("P2"));

            // a paused block no longer runs
            plc.toevoegenItemAanPauzeLijst("B1");
            // P1 goes to 1, but with B1 paused P2 stays at 42.
            plc.commandoVerwerkingen("P1", "1", false);
            plc.enkelstapSimulatie();
            assertEquals(42, PLC.getRTDB_name("P2"));
            // the first-order filter of the scripts settles at its input
            assertEquals(10.0, PLC.DELAY(10.0, 10.0, 5.0, 1.0), 1e-9);
            // a message the priority logic holds goes on reset alone
            Object[] in = new Object[37];
            java.util.Arrays.fill(in, false);
            in[8] = true;
            in[35] = true;
            // priority_logic takes 37 booleans, so it is found by reflection with 37 boolean
            // parameter types, and its result is read as boolean[].
            Class<?>[] typen = java.util.Collections.nCopies(37, boolean.class).toArray(new Class<?>[0]);
            assertFalse(((boolean[]) PLC.class.getMethod("priority_logic", typen).invoke(null, in))[8]);
        } finally {
            plc.stoppen();
        }
    }

    @Test
    void theCycleTakesItsTimeFromTheRuntimeParameterPlcScantime() throws Exception {
        // With 0.5 per cycle, two cycles must take at least 450 ms, which is slightly under 2 x
        // 500 ms.
        Program.runtimeParameters = new Object[][]{{"PLC_SCANTIME", 0.5, ""}};
        PLC plc = plcMet("$OUT$ = $OUT$ + 1;");
        try {
            long begin = System.currentTimeMillis();
            plc.startenSimulatie();
            while ((int) PLC.getRTDB_name("B1OUT") < 2 && System.currentTimeMillis() - begin < 10000) Thread.sleep(10);
            assertTrue(System.currentTimeMillis() - begin >= 450, "two cycles in " + (System.currentTimeMillis() - begin) + " ms");
        } finally {
            plc.stoppen();
            // Resets the shared parameters so later tests run with none.
            Program.runtimeParameters = new Object[0][];
        }
    }

    @Test
    void aScriptWithASyntaxErrorIsReportedAndTheCycleDoesNotStart() throws Exception {
        PLC plc = plcMet("$OUT$ = $IN$ * ;");
        assertFalse(plc.SIMULATIE_OPGEBOUWD);
        assertTrue(plc.meldingen.contains("error"), plc.meldingen);
        // Stepping a PLC whose build failed must return without an exception.
        plc.enkelstapSimulatie();
    }

    @Test
    void aSavedSessionRestoresTheValues() throws Exception {
        PLC plc = plcMet("$OUT$ = $IN$ * 2;");
        try {
            File sessie = new File(project(), "s.jsx");
            plc.commandoVerwerkingen("P1", "7", true);
            plc.enkelstapSimulatie();
            // The session is saved with P1 at 7 and P2 at 14; P1 is then set to 0 and stepped
            // before the load.
            plc.OpslaanSessie(sessie.getPath(), null, 0);
            plc.commandoVerwerkingen("P1", "0", true);
            plc.enkelstapSimulatie();
            // After the load both the input and the computed output are back, with no further
            // step.
            plc.InladenSessie(sessie.getPath(), null, 0, false);
            assertEquals(7, PLC.getRTDB_name("P1"));
            assertEquals(14, PLC.getRTDB_name("P2"));
        } finally {
            plc.stoppen();
        }
    }
}
