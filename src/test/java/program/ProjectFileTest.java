/*
 * Tests saving, opening and importing projects as a user would. Helpers fill Program's static
 * sheet, logic page, database and comment lists; a MainProceduresThread job then saves them to a
 * temporary .jdx file. Program.newProject empties the state, and a reading job or an import window
 * brings it back so the result can be compared. Jobs are started as threads and awaited with
 * wachtOpJob. Dialogs are answered with Editor.drukInMelding, file choosers and tables are driven
 * directly, and tree nodes are chosen by setting selection paths on the event thread.
 */
package program;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

import brasano.GeneralFunctions;

/** Saving, opening and importing a project through the editor's jobs and windows, and switching sheets in the tree. */
class ProjectFileTest {

    /**
     * Takes a fresh copy of the first row of library symbol lib and places it at x (index 7) and y
     * (index 9).
     */
    private static Object[] symbool(int lib, int x, int y) {
        Object[] s = GeneralFunctions.kopieerSymboolRegel(Program.symboolLib.get(lib)[0], false);
        s[7] = x;
        s[9] = y;
        return s;
    }

    /**
     * Arrays.asList has a fixed size, so the rows are wrapped in a LinkedList that can grow.
     */
    private static List<Object[]> lijst(Object[]... rijen) {
        return new LinkedList<>(Arrays.asList(rijen));
    }

    /**
     * Sets up SHEET1 (white, 800x600, two symbols) and SHEET2 (yellow, 900x700, one symbol), a
     * database with the single row P1_START, and two project comment lines.
     */
    private static void tweeSheets() {
        Program.lijstVanTekeningenNamen = new Object[][]{
            {"SHEET1", Color.WHITE, 800, 600, "no cadre", -1}, {"SHEET2", Color.YELLOW, 900, 700, "no cadre", -1}};
        Program.lijstVanTekeningenInhoud = new ArrayList<>();
        Program.lijstVanTekeningenInhoud.add(lijst(symbool(0, 10, 10), symbool(3, 50, 60)));
        Program.lijstVanTekeningenInhoud.add(lijst(symbool(3, 5, 5)));
        // Rebuilds the name tree so SHEET1 and SHEET2 resolve to list indices 0 and 1.
        Program.maak_binaireTree_tekeningenLijstNamen();
        Object[] rij = new Object[Program.DATABASE_KOLOMMEN.length];
        rij[0] = "P1_START";
        rij[1] = "start pump 1";
        rij[4] = 0;
        Program.PsxCad_DATABASE = new Object[][]{Program.DATABASE_KOLOMMEN.clone(), rij};
        GeneralFunctions.generateDataBaseSearchTree();
        Program.commentaarProject = new String[]{"SHEET=SHEET1:first sheet", "security level 1 password=abc"};
    }

    /**
     * Waits up to 20 seconds for the job thread, then runs an empty task on the event thread.
     * invokeAndWait returns only after every task queued before it has run, so any Swing updates
     * the job posted are finished too.
     */
    private static void wachtOpJob(MainProceduresThread job) throws Exception {
        job.join(20000);
        SwingUtilities.invokeAndWait(() -> { });
    }

    @Test
    void aSavedProjectOpensWithTheSameSheetsDatabaseAndDescription() throws Exception {
        MainFrame frame = Editor.start();
        tweeSheets();
        SwingUtilities.invokeAndWait(() -> Program.wisselenVanTekening("SHEET1", true, false, frame, false));
        File map = Files.createTempDirectory("psx").toFile();
        String jdx = new File(map, "test.jdx").getPath();
        // The references are kept before saving; newProject replaces these fields, so they still
        // hold the original state for comparison after reading back.
        Object[][] namen = Program.lijstVanTekeningenNamen;
        List<List<Object[]>> inhoud = Program.lijstVanTekeningenInhoud;
        Object[][] db = Program.PsxCad_DATABASE;

        // The job is given the path ending in .sav with mode 2 and writes test.jdx. The active
        // project file then names the .jdx path, not the .sav path given.
        wachtOpJob(new MainProceduresThread(jdx.replace(".jdx", ".sav"), 0, false, false, 2));
        assertTrue(new File(jdx).isFile());
        assertEquals(jdx, Program.actieve_projectFile);
        SwingUtilities.invokeAndWait(Program::newProject);
        assertEquals(0, Program.lijstVanTekeningenNamen.length);

        // Mode 1 with the .jdx path reads the project back in.
        wachtOpJob(new MainProceduresThread(jdx, 0, false, false, 1));
        assertEquals(2, Program.lijstVanTekeningenNamen.length);
        for (int i = 0; i < 2; i++) {
            assertArrayEquals(namen[i], Program.lijstVanTekeningenNamen[i]);
            assertArrayEquals(inhoud.get(i).toArray(), Program.lijstVanTekeningenInhoud.get(i).toArray());
        }
        assertArrayEquals(db, Program.PsxCad_DATABASE);
        assertEquals("start pump 1", Program.getCelData_PsxCad_DATABASE("p1_start", "DESCRIPTION"));
        // Both comment lines must come back unchanged, including the one holding a password.
        assertArrayEquals(new String[]{"SHEET=SHEET1:first sheet", "security level 1 password=abc"}, Program.commentaarProject);
        assertEquals(0, Program.lijstVanTekeningenNamen_iconType[0]);
        // After reading, the editor shows the first sheet.
        assertEquals("SHEET1", frame.tekenGedeelte.naamTekening);

        // a second save keeps the first file as backup .jd0
        wachtOpJob(new MainProceduresThread(jdx.replace(".jdx", ".sav"), 0, false, false, 2));
        // After the second save, test.jd0 sits next to test.jdx.
        assertTrue(new File(map, "test.jd0").isFile());
    }

    @Test
    void newProjectAnsweredYesStartsOnlyWhenTheProjectIsSaved() throws Exception {
        MainFrame frame = Editor.start();
        tweeSheets();
        SwingUtilities.invokeAndWait(() -> Program.wisselenVanTekening("SHEET1", true, false, frame, false));
        File jdx = new File(Files.createTempDirectory("psx").toFile(), "werk.jdx");
        // invokeLater lets the click raise the confirmation and file chooser dialogs without
        // blocking the test thread.
        SwingUtilities.invokeLater(() -> Editor.item(frame, "New project").doClick());
        Editor.drukInMelding("Yes");
        // Waits until the open dialog contains a JFileChooser, the save chooser that follows the
        // Yes answer.
        Editor.wachtTot(() -> Editor.melding() != null && !Editor.alle(Editor.melding(), JFileChooser.class).isEmpty());
        SwingUtilities.invokeAndWait(() -> {
            JFileChooser kiezer = Editor.alle(Editor.melding(), JFileChooser.class).get(0);
            kiezer.setSelectedFile(jdx);
            kiezer.approveSelection();
        });
        // The sheet list only becomes empty once the file exists and no save or read is active,
        // which shows the new project starts after saving.
        Editor.wachtTot(() -> jdx.isFile() && !Program.opslaanOfInlezenIsActief && Program.lijstVanTekeningenNamen.length == 0);
        assertEquals(0, Program.lijstVanTekeningenNamen.length);
        wachtOpJob(new MainProceduresThread(jdx.getPath(), 0, false, false, 1));
        assertEquals(2, Program.lijstVanTekeningenNamen.length);
    }

    @Test
    void importingTheScreensOfASavedProjectAddsItsSheets() throws Exception {
        MainFrame frame = Editor.start();
        tweeSheets();
        SwingUtilities.invokeAndWait(() -> Program.wisselenVanTekening("SHEET1", true, false, frame, false));
        String jdx = new File(Files.createTempDirectory("psx").toFile(), "bron.jdx").getPath();
        wachtOpJob(new MainProceduresThread(jdx.replace(".jdx", ".sav"), 0, false, false, 2));
        SwingUtilities.invokeAndWait(Program::newProject);

        SwingUtilities.invokeAndWait(() -> {
            // Mode 1 offers the saved file's screens in a table; selecting all rows and pressing
            // import adds both sheets.
            general.ImportJDXparts invoer = new general.ImportJDXparts(jdx, 1);
            JTable tabel = vind(invoer.getContentPane(), JTable.class);
            tabel.selectAll();
            Editor.knop(invoer.getContentPane(), "import").doClick();
        });
        assertEquals(2, Program.lijstVanTekeningenNamen.length);
        // Symbol counts match the saved sheets: 2 on SHEET1 and 1 on SHEET2.
        assertEquals(2, Program.lijstVanTekeningenInhoud.get(Program.tekeningenLijstNamen_zoekBoom.get("SHEET1")).size());
        assertEquals(1, Program.lijstVanTekeningenInhoud.get(Program.tekeningenLijstNamen_zoekBoom.get("SHEET2")).size());

        // a file that is no project is reported as not read, and the sheets of the file before are not offered
        File kapot = new File(new File(jdx).getParent(), "kapot.jdx");
        Files.writeString(kapot.toPath(), "no project");
        // A one-element array lets the lambda on the event thread hand the window back to the test
        // thread.
        general.ImportJDXparts[] invoer = new general.ImportJDXparts[1];
        // invokeLater is needed because the constructor shows a modal message for the unreadable
        // file, which drukInMelding then closes.
        SwingUtilities.invokeLater(() -> invoer[0] = new general.ImportJDXparts(kapot.getPath(), 1));
        Editor.drukInMelding("OK");
        Editor.wachtTot(() -> invoer[0] != null);
        assertTrue(!invoer[0].isShowing());
    }

    /**
     * A saved project: sheets PUMPS and TANKS with library symbol VALVE, logic pages 00001 and
     * 00002 with AND blocks and an unused library symbol SPARE_SYM; then a new project.
     */
    private static String bronProject(MainFrame frame) throws Exception {
        SwingUtilities.invokeAndWait(Program::newProject);
        // Adds the three symbols to the library structure in the group "general".
        for (String naam : new String[]{"VALVE", "SPARE_SYM", "AND"}) Program.toevoegenSymboolInStructuur(null, naam, 2, "general", 1, false, false, "", false);
        // SNummerSymbool gives each symbol's library number, which symbool uses to copy it onto
        // the sheets and pages.
        int valve = Program.SNummerSymbool("VALVE"), and = Program.SNummerSymbool("AND");
        Program.lijstVanTekeningenNamen = new Object[][]{{"PUMPS", Color.WHITE, 800, 600, "no cadre", -1}, {"TANKS", Color.WHITE, 800, 600, "no cadre", -1}};
        Program.lijstVanTekeningenInhoud = new ArrayList<>(List.of(lijst(symbool(valve, 10, 10)), lijst(symbool(valve, 50, 50))));
        Program.lijstVanLogicaNamen = new Object[][]{{"00001", Color.WHITE, 800, 600, "no cadre", -1}, {"00002", Color.WHITE, 800, 600, "no cadre", -1}};
        Program.lijstVanLogicaInhoud = new ArrayList<>(List.of(lijst(symbool(and, 10, 10)), lijst(symbool(and, 60, 60))));
        Program.maak_binaireTree_tekeningenLijstNamen();
        Program.maak_binaireTree_logicaLijstNamen();
        SwingUtilities.invokeAndWait(() -> {
            frame.tekenGedeelte.naamTekening = "";
            Program.wisselenVanTekening("PUMPS", true, false, frame, false);
        });
        String jdx = new File(Files.createTempDirectory("psx").toFile(), "bron.jdx").getPath();
        // Saves to bron.jdx in a fresh temporary folder, then starts a new project so the
        // importing tests begin empty.
        wachtOpJob(new MainProceduresThread(jdx.replace(".jdx", ".sav"), 0, false, false, 2));
        SwingUtilities.invokeAndWait(Program::newProject);
        return jdx;
    }

    /** the symbol the symbols tab gives after its node naam is chosen, null when none */
    static Object[] kiesInSymbolenTab(MainFrame frame, String naam) throws Exception {
        // The one-element array carries the result out of the lambda.
        Object[][] gekozen = new Object[1][];
        SwingUtilities.invokeAndWait(() -> {
            JTree boom = vind(frame.tp.dx, JTree.class);
            // The depth-first enumeration visits every node; each leaf whose text equals naam is
            // selected in turn, so the last match stays selected.
            java.util.Enumeration<?> knopen = ((DefaultMutableTreeNode) boom.getModel().getRoot()).depthFirstEnumeration();
            while (knopen.hasMoreElements()) {
                DefaultMutableTreeNode knoop = (DefaultMutableTreeNode) knopen.nextElement();
                if (knoop.isLeaf() && knoop.toString().equals(naam)) boom.setSelectionPath(new TreePath(knoop.getPath()));
            }
            // Reads the chosen symbol on the event thread after the selection has been handled.
            gekozen[0] = frame.tp.geefGekozenSymbool();
        });
        return gekozen[0];
    }

    @Test
    void importedSymbolsAreFoundByNameAndChosenInTheSymbolsTab() throws Exception {
        MainFrame frame = Editor.start();
        String jdx = bronProject(frame);
        SwingUtilities.invokeAndWait(() -> {
            // The library symbols are read from the compressed .jdx, and the import window offers
            // them against the current structure.
            ImportSymbolsIntoLibrary invoer = new ImportSymbolsIntoLibrary(frame.getLocation(), Program.CompressedFileToImportSymbolLibFunctie(jdx), Program.symboolLibStructuur);
            JTable tabel = vind(invoer.getContentPane(), JTable.class);
            // Column 1 holds the symbol name, and only the SPARE_SYM row is selected.
            for (int r = 0; r < tabel.getRowCount(); r++) if ("SPARE_SYM".equals(tabel.getValueAt(r, 1))) tabel.setRowSelectionInterval(r, r);
            Editor.knop(invoer.getContentPane(), "import").doClick();
        });
        int nr = Program.SNummerSymbool("SPARE_SYM");
        assertTrue(nr >= 0);
        // The imported entry "//SPARE_SYM" is placed after "IMPORT_GROUP" in the structure.
        assertTrue(Arrays.asList(Program.symboolLibStructuur).indexOf("//SPARE_SYM") > Arrays.asList(Program.symboolLibStructuur).indexOf("IMPORT_GROUP"));
        // Index 3 of the chosen symbol is its library number.
        assertEquals(nr, kiesInSymbolenTab(frame, "SPARE_SYM")[3]);
    }

    @Test
    void everySymbolOfTheStandardLibraryCanBeChosenInTheSymbolsTab() throws Exception {
        MainFrame frame = Editor.start();
        SwingUtilities.invokeAndWait(Program::newProject);
        for (String regel : brasano.InitLib.geefStandaardLibStructuur()) {
            // Structure lines starting with "//" name symbols, so the symbol chosen under that
            // name must carry the name without "//" at index 5.
            if (regel.startsWith("//")) assertEquals(regel.substring(2), kiesInSymbolenTab(frame, regel.substring(2))[5]);
        }
    }

    @Test
    void importedScreensGetTheirOwnLibraryDefinitionsUnderTheirOwnNumbers() throws Exception {
        MainFrame frame = Editor.start();
        String jdx = bronProject(frame);
        // The target project already has an empty PUMPS sheet, so importing PUMPS clashes and the
        // rename answer makes it PUMPS_1, giving 3 sheets.
        Program.lijstVanTekeningenNamen = new Object[][]{{"PUMPS", Color.WHITE, 800, 600, "no cadre", -1}};
        Program.lijstVanTekeningenInhoud = new ArrayList<>(List.of(lijst()));
        Program.maak_binaireTree_tekeningenLijstNamen();
        SwingUtilities.invokeLater(() -> {
            general.ImportJDXparts invoer = new general.ImportJDXparts(jdx, 1);
            vind(invoer.getContentPane(), JTable.class).selectAll();
            Editor.knop(invoer.getContentPane(), "import").doClick();
        });
        Editor.drukInMelding("rename import sheet");
        Editor.wachtTot(() -> Program.lijstVanTekeningenNamen.length == 3);
        int valve = Program.SNummerSymbool("VALVE"), valve1 = Program.SNummerSymbool("VALVE_1");
        assertTrue(valve >= 0 && valve1 >= 0 && valve != valve1);
        // Each definition stores its own library number at [0][3], so VALVE and VALVE_1 stay
        // apart.
        assertEquals(valve, Program.symboolLib.get(valve)[0][3]);
        assertEquals(valve1, Program.symboolLib.get(valve1)[0][3]);
        // The symbol on the imported sheet refers to VALVE_1's number, not VALVE's.
        assertEquals(valve1, Program.lijstVanTekeningenInhoud.get(Program.tekeningenLijstNamen_zoekBoom.get("PUMPS_1")).get(0)[3]);
    }

    @Test
    void logicPagesImportIntoANewProjectAndTheirBlocksArePlacedFromTheEntryChosen() throws Exception {
        MainFrame frame = Editor.start();
        String jdx = bronProject(frame);
        SwingUtilities.invokeAndWait(() -> {
            // Mode 14 offers the file's logic pages.
            general.ImportJDXparts invoer = new general.ImportJDXparts(jdx, 14);
            vind(invoer.getContentPane(), JTable.class).selectAll();
            Editor.knop(invoer.getContentPane(), "import").doClick();
        });
        // It first waits for the status thread to start, so the second wait cannot pass before the
        // job has begun.
        Editor.wachtTot(() -> Program.statusMeldingenThread_ACTIEF);
        Editor.wachtTot(() -> !Program.statusMeldingenThread_ACTIEF);
        assertEquals(2, Program.lijstVanLogicaNamen.length);
        assertTrue(Program.LOGIC_MODE_ACTIVE);
        // Importing the pages adds a database row named after page 00002.
        assertTrue(Program.getRowIndex_PsxCad_DATABASE("00002") != null);
        assertEquals(Program.SNummerSymbool("AND"), kiesInSymbolenTab(frame, "AND")[3]);
        // Calls KP_wisselenTussenLogicaEnSheetTekenMode because the import switched the editor
        // into logic mode.
        SwingUtilities.invokeAndWait(() -> frame.tekenGedeelte.KP_wisselenTussenLogicaEnSheetTekenMode(false, true));
    }

    @Test
    void choosingASheetInTheTreeMakesItTheDrawing() throws Exception {
        MainFrame frame = Editor.start();
        tweeSheets();
        SwingUtilities.invokeAndWait(() -> {
            Program.wisselenVanTekening("SHEET1", true, false, frame, false);
            // The trees are rebuilt after the lists were replaced, so they show SHEET1 and SHEET2.
            frame.schermenOverzicht_V2.maakNieuweTrees();
        });
        JTree boom = vind(frame.schermenOverzicht_V2, JTree.class);
        SwingUtilities.invokeAndWait(() -> {
            DefaultMutableTreeNode wortel = (DefaultMutableTreeNode) boom.getModel().getRoot();
            for (int i = 0; i < wortel.getChildCount(); i++) {
                DefaultMutableTreeNode knoop = (DefaultMutableTreeNode) wortel.getChildAt(i);
                // Selecting the node is enough to switch the drawing; no click is needed.
                if (knoop.toString().equals("SHEET2")) boom.setSelectionPath(new TreePath(knoop.getPath()));
            }
        });
        assertEquals("SHEET2", frame.tekenGedeelte.naamTekening);
        assertEquals(1, frame.tekenGedeelte.sheetSymbolenLijst.size());
        assertEquals(Color.YELLOW, frame.tekenGedeelte.achtergrondKleur);
        // The panel width is a double, so SHEET2's width 900 is compared as 900.0.
        assertEquals(900.0, frame.tekenGedeelte.X_size_Paneel);
        // the drawing that was open went back into the lists unchanged
        assertEquals(2, Program.lijstVanTekeningenInhoud.get(0).size());
    }

    /**
     * Returns the first component of type soort inside c; when there is none, get(0) on the empty
     * list throws IndexOutOfBoundsException.
     */
    private static <T> T vind(Container c, Class<T> soort) {
        return Editor.alle(c, soort).get(0);
    }
}
