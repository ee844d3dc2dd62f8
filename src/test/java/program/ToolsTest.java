/*
 * Three tests on the Tools features. A plug-in source written into a temporary project folder is
 * handed to MainProceduresThread job 12, and it shows that it ran by setting a system property
 * from its constructor. A logic page of IN, MUL and OUT blocks, together with a database row named
 * DOUBLER, is turned into a library symbol through Generate typical blocks and then placed on a
 * sheet. A sheet holding two MUL blocks, one of whose scripts lacks an operand, goes through job
 * 6, and the message it shows must contain the expected count.
 */
package program;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import brasano.GeneralFunctions;
import brasano.ID_TXT_RT_CMD;
import brasano.INT_KEUZE;
import brasano.LOGIC_CONTENT;

/** The Tools menu: user plug-ins (job 12) and typical blocks generated from logic sheets. */
class ToolsTest {

    @Test
    void aUserPluginSourceIsCompiledAndRun() throws Exception {
        Editor.start();
        File map = Files.createTempDirectory("plugin").toFile();
        // The project path points into the temporary folder; no p.jdx file is created here.
        Program.actieve_projectFile = new File(map, "p.jdx").getPath();
        File bron = new File(map, "Hallo.java");
        // The constructor stores plc.PLC's class name and 2 * 21, so the expected "plc.PLC 42"
        // shows both that the code ran and that it could see the program's plc.PLC class.
        Files.writeString(bron.toPath(), "public class Hallo {\n"
            + "    public Hallo() { System.setProperty(\"psxcad.plugin\", plc.PLC.class.getName() + \" \" + (2 * 21)); }\n}\n");
        // join waits at most 30 s and returns silently on timeout, which leaves the property check
        // to fail.
        MainProceduresThread job = new MainProceduresThread(bron.getPath(), 0, false, false, 12);
        job.join(30000);
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals("plc.PLC 42", System.getProperty("psxcad.plugin"));
    }

    /**
     * Copies the first row of library entry 3 and sets index 5 to naam, 15 to nr, 17 to an
     * ID_TXT_RT_CMD carrying the id and navigation text, and 21 to the inputs, outputs and script.
     */
    private static Object[] blok(String naam, int nr, String id, String navigatie, Object[][] in, Object[][] uit, String... script) {
        Object[] s = GeneralFunctions.kopieerSymboolRegel(Program.symboolLib.get(3)[0], false);
        s[5] = naam;
        s[15] = nr;
        s[17] = new ID_TXT_RT_CMD(id, "", false, 0, "", navigatie, false, false, 0, 0);
        s[21] = new LOGIC_CONTENT(id, in, uit, new Object[0][], script, null);
        return s;
    }

    @Test
    void aTypicalSheetBecomesALibrarySymbol() throws Exception {
        MainFrame frame = Editor.start();
        // Only columns 0 and 1 of this row are filled; the header row is a clone, so the database
        // does not share the static DATABASE_KOLOMMEN array.
        Object[] rij = new Object[Program.DATABASE_KOLOMMEN.length];
        rij[0] = "00010";
        rij[1] = "DOUBLER";
        Program.PsxCad_DATABASE = new Object[][]{Program.DATABASE_KOLOMMEN.clone(), rij};
        GeneralFunctions.generateDataBaseSearchTree();
        Program.lijstVanLogicaNamen = new Object[][]{{"00010", Color.WHITE, 800, 600, "no cadre", -800}};
        Program.lijstVanLogicaInhoud = new ArrayList<>();
        // The connection column of MUL's input A names X, the IN block's id, which links the two
        // blocks.
        Program.lijstVanLogicaInhoud.add(new LinkedList<>(List.of(
            blok("IN", 1, "X", "#INPUT#1", new Object[0][], new Object[][]{{"VALUE", "12", new INT_KEUZE(1, "INT"), 0, ""}}),
            blok("MUL", 2, "M", "", new Object[][]{{"A", "12", new INT_KEUZE(1, "INT"), 0, "X", 1, ""}},
                new Object[][]{{"Q", "12", new INT_KEUZE(1, "INT"), 0, ""}}, "$Q$ = $A$ * 2;"),
            blok("OUT", 3, "Y", "#OUTPUT#1", new Object[][]{{"VALUE", "12", new INT_KEUZE(1, "INT"), 0, "MQ", 1, ""}}, new Object[0][]))));
        Program.maak_binaireTree_logicaLijstNamen();
        Program.updateIconsSheetLijstTekengedeelte();
        int voor = Program.symboolLib.size();

        // invokeLater rather than invokeAndWait, because the item shows a message the test must
        // answer; waiting on it from this thread would block before drukInMelding could press OK.
        SwingUtilities.invokeLater(() -> Editor.item(frame, "Generate typical blocks").doClick());
        Editor.drukInMelding("OK");
        // SNummerSymbool gives a negative number until a symbol named DOUBLER exists, so this
        // waits for the generation to finish after OK.
        Editor.wachtTot(() -> Program.SNummerSymbool("DOUBLER") >= 0);
        // Exactly one symbol is added to the library.
        assertEquals(voor + 1, Program.symboolLib.size());
        LOGIC_CONTENT lc = (LOGIC_CONTENT) Program.symboolLib.get(Program.SNummerSymbool("DOUBLER"))[0][21];
        // One input and one output, matching the page's single IN and single OUT block.
        assertEquals(1, lc.geefIngangen().length);
        assertEquals(1, lc.geefUitgangen().length);
        // Places the new symbol through the symbols tab with the helper from ProjectFileTest.
        Object[] geplaatst = ProjectFileTest.kiesInSymbolenTab(frame, "DOUBLER");
        assertEquals("DOUBLER", geplaatst[5]);
        // the text above the block shows the ID it is given
        geplaatst[17] = new ID_TXT_RT_CMD("P7", "", false, 0, "-", "", false, false, 0, 0);
        // The draw list for the placed symbol alone must contain a row whose element 4 is P7.
        assertTrue(java.util.Arrays.stream(brasano.PainterLib.maakTekenLijst(List.<Object[]>of(geplaatst), null, null, -1, 0d, null, 0, "", 0,
            null, null, false, null, null, -1, null, null, null, null, -1, true, false, null, 1d, 1d)).anyMatch(r -> r.length > 4 && "P7".equals(r[4])));
    }

    @Test
    void theTestCompileOfAllBlocksOfAPageCountsTheFailingOnes() throws Exception {
        MainFrame frame = Editor.start();
        File map = Files.createTempDirectory("blokken").toFile();
        Program.actieve_projectFile = new File(map, "p.jdx").getPath();
        Object[][] in = {{"A", "12", new INT_KEUZE(1, "INT"), 0, "", 0, ""}};
        Object[][] uit = {{"Q", "12", new INT_KEUZE(1, "INT"), 0, ""}};
        SwingUtilities.invokeAndWait(() -> {
            // The open sheet's list is replaced on the event thread.
            frame.tekenGedeelte.sheetSymbolenLijst.clear();
            frame.tekenGedeelte.sheetSymbolenLijst.add(blok("MUL", 1, "B1", "", in, uit, "$Q$ = $A$ * 2;"));
            frame.tekenGedeelte.sheetSymbolenLijst.add(blok("MUL", 2, "B2", "", in, uit, "$Q$ = $A$ * ;"));
        });
        // No reference is kept to job 6; the test waits for the message it shows instead.
        new MainProceduresThread("", 0, false, false, 6);
        Editor.wachtTot(() -> Editor.melding() != null);
        List<String> teksten = new ArrayList<>();
        // Label texts are copied on the event thread before OK closes the message.
        SwingUtilities.invokeAndWait(() -> labels(Editor.melding(), teksten));
        Editor.drukInMelding("OK");
        assertTrue(teksten.contains("Page has 1 function blocks"), teksten.toString());
    }

    /**
     * Collects the text of every JLabel depth-first into teksten, null texts included.
     */
    private static void labels(java.awt.Container c, List<String> teksten) {
        for (java.awt.Component k : c.getComponents()) {
            if (k instanceof javax.swing.JLabel) teksten.add(((javax.swing.JLabel) k).getText());
            if (k instanceof java.awt.Container) labels((java.awt.Container) k, teksten);
        }
    }
}
