/*
 * Drives the project database window and the Edit menu jobs that move tags between logic pages and
 * the database, through real Swing components. Each test starts a MainFrame with Editor.start and
 * then overwrites the static project state in Program directly. Helpers build database rows and
 * logic blocks as raw Object arrays and install them, rebuilding the name search trees so lookups
 * by name see them. Buttons and menu items are clicked on the event thread. For background jobs
 * the test polls with Editor.wachtTot until the result appears and
 * Program.statusMeldingenThread_ACTIEF is false again, and only then asserts.
 */
package program;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import brasano.GeneralFunctions;
import brasano.INT_KEUZE;
import brasano.LOGIC_CONTENT;
import database.DatabaseTable;

/** The project database window and the Edit > Synchronize jobs between logic pages and database. */
class DatabaseTest {

    /**
     * Builds one row as wide as DATABASE_KOLOMMEN with only columns 0 (name), 1 (description) and
     * 10 (symbol name) filled; every other cell stays null.
     */
    private static Object[] tag(String naam, String omschrijving, String symboolNaam) {
        Object[] rij = new Object[Program.DATABASE_KOLOMMEN.length];
        rij[0] = naam;
        rij[1] = omschrijving;
        rij[10] = symboolNaam;
        return rij;
    }

    /**
     * Replaces the whole database with a header row followed by the given rows, then regenerates
     * the search tree that the name lookups use. The header takes index 0, so the first given row
     * sits at index 1; with no arguments the database holds only the header.
     */
    private static void database(Object[]... rijen) {
        // The header is cloned so the stored row is not the DATABASE_KOLOMMEN array itself. The
        // list is wrapped in an ArrayList because List.of is immutable and addAll would throw on
        // it.
        List<Object[]> db = new ArrayList<>(List.of(new Object[][]{Program.DATABASE_KOLOMMEN.clone()}));
        db.addAll(List.of(rijen));
        Program.PsxCad_DATABASE = db.toArray(new Object[0][]);
        GeneralFunctions.generateDataBaseSearchTree();
    }

    /**
     * invokeAndWait makes sure the menu click has run before the newest DatabaseTable window is
     * looked up.
     */
    private static DatabaseTable openDatabase(MainFrame frame) throws Exception {
        SwingUtilities.invokeAndWait(() -> Editor.item(frame, "Database").doClick());
        return Editor.laatsteVenster(DatabaseTable.class);
    }

    /**
     * Depth-first search through nested containers that returns the first JTable found, or null
     * when there is none.
     */
    private static JTable tabel(Container c) {
        for (Component k : c.getComponents()) {
            if (k instanceof JTable) return (JTable) k;
            if (k instanceof Container && tabel((Container) k) != null) return tabel((Container) k);
        }
        return null;
    }

    @Test
    void aRowAddedAndACellEditedAreFoundByNameAfterUpdate() throws Exception {
        MainFrame frame = Editor.start();
        database(tag("P1_RUN", "pump 1 runs", "IN"), tag("P1_CMD", "pump 1 command", "OUT"));
        DatabaseTable venster = openDatabase(frame);
        JTable tabel = tabel(venster.getContentPane());
        SwingUtilities.invokeAndWait(() -> {
            // With the IN filter on, only the IN row P1_RUN stays visible; the filter is switched
            // off again before the new row is inserted.
            venster.onlyIN(true);
            assertEquals(1, tabel.getRowCount());
            assertEquals("P1_RUN", tabel.getValueAt(0, 0));
            venster.onlyIN(false);
            // The model has rows 0 and 1, so the inserted row is at index 2, which the next line
            // names.
            venster.invoegenRegelInTabel();
            // The name is typed in lower case, and later lookups use "P2_RUN" and "p1_cmd", so the
            // test expects name lookups to ignore case.
            venster.model.setValueAt("p2_run", 2, 0);
            venster.model.setValueAt("pump 1 command changed", 1, 1);
            venster.OK_knop_actie();
        });
        assertFalse(venster.isDisplayable());
        // Four rows means the header plus the two original rows and the inserted one.
        assertEquals(4, Program.PsxCad_DATABASE.length);
        assertNotNull(Program.getRowIndex_PsxCad_DATABASE("P2_RUN"));
        assertEquals("pump 1 command changed", Program.getCelData_PsxCad_DATABASE("p1_cmd", "DESCRIPTION"));
    }

    @Test
    void aSignalTypeCellIsEditedAsATypeChoice() throws Exception {
        MainFrame frame = Editor.start();
        Object[] rij = tag("P1_RUN", "pump 1 runs", "IN");
        // Column 4 is the SIGNAL_TYPE column and holds an INT_KEUZE, here with value 0.
        rij[4] = new INT_KEUZE(0, "BOOLEAN");
        database(rij);
        DatabaseTable venster = openDatabase(frame);
        JTable tabel = tabel(venster.getContentPane());
        SwingUtilities.invokeAndWait(() -> {
            tabel.editCellAt(0, venster.model.findColumn("SIGNAL_TYPE"));
            ((javax.swing.JComboBox<?>) tabel.getEditorComponent()).setSelectedItem("INTEGER");
            venster.OK_knop_actie();
        });
        assertEquals(1, ((INT_KEUZE) Program.getCelData_PsxCad_DATABASE("P1_RUN", "SIGNAL_TYPE")).geefWaarde_int());
    }

    @Test
    void doublesGoAndARowWithoutTagIsLeftOutWithAWarning() throws Exception {
        MainFrame frame = Editor.start();
        // Two rows share the name P1_RUN, and the third has an empty description.
        database(tag("P1_RUN", "first", "IN"), tag("P1_RUN", "second", "IN"), tag("P1_CMD", "", "OUT"));
        DatabaseTable venster = openDatabase(frame);
        SwingUtilities.invokeAndWait(() -> {
            venster.Delete_Doubles_knop_actie();
            // After deleting doubles, the first P1_RUN row ("first") and P1_CMD remain.
            assertEquals(2, venster.model.getRowCount());
            venster.invoegenRegelInTabel();
        });
        // invokeLater is used because OK shows a modal warning about the unnamed row;
        // invokeAndWait would block until the dialog closed and drukInMelding could never press
        // it.
        SwingUtilities.invokeLater(venster::OK_knop_actie);
        Editor.drukInMelding("OK");
        Editor.wachtTot(() -> !venster.isDisplayable());
        // Three rows are the header plus the two named rows; the empty row is left out, and P1_CMD
        // ends up at index 2.
        assertEquals(3, Program.PsxCad_DATABASE.length);
        assertEquals("first", Program.getCelData_PsxCad_DATABASE("P1_RUN", "DESCRIPTION"));
        assertEquals(2, Program.PsxCad_DATABASE_zoekBoom.get("P1_CMD"));
    }

    /**
     * Takes a fresh copy of the first row of library symbol 3 and sets the name (index 5), number
     * (index 15) and ID (index 17), plus a LOGIC_CONTENT at index 21 holding the given input and
     * output rows.
     */
    private static Object[] blok(String naam, int nr, Object id, Object[][] in, Object[][] uit) {
        Object[] s = GeneralFunctions.kopieerSymboolRegel(Program.symboolLib.get(3)[0], false);
        s[5] = naam;
        s[15] = nr;
        s[17] = id;
        s[21] = new LOGIC_CONTENT("" + id, in, uit, new Object[0][], new String[0], null);
        return s;
    }

    @Test
    void logicTagsGoToTheDatabaseAndItsTypesComeBackToTheBlocks() throws Exception {
        MainFrame frame = Editor.start();
        database();
        // The IN block's one output VALUE is BOOLEAN with initial value true. The AND block's ID
        // equals its symbol name, and its input A takes its source P1_RUN from index 4.
        Object[] in = blok("IN", 1, "P1_RUN", new Object[0][], new Object[][]{{"VALUE", 10, new INT_KEUZE(0, "BOOLEAN"), true, ""}});
        Object[] and = blok("AND", 2, "AND", new Object[][]{{"A", 10, new INT_KEUZE(0, "BOOLEAN"), false, "P1_RUN", 0, ""}},
            new Object[][]{{"Q", 10, new INT_KEUZE(0, "BOOLEAN"), false, ""}});
        Program.lijstVanLogicaNamen = new Object[][]{{"00001", Color.WHITE, 800, 600, "no cadre", -1}};
        Program.lijstVanLogicaInhoud = new ArrayList<>();
        Program.lijstVanLogicaInhoud.add(new LinkedList<>(List.of(in, and)));
        // Both the page name tree and the icons are rebuilt so the menu jobs find page 00001.
        Program.maak_binaireTree_logicaLijstNamen();
        Program.updateIconsSheetLijstTekengedeelte();

        // the block named after its symbol gets an ID of its own, then its tags are exported
        SwingUtilities.invokeLater(() -> Editor.item(frame, "Remove automatic names").doClick());
        Editor.drukInMelding("Yes");
        // The new ID is built from the page, symbol name, number and output: page 00001, AND,
        // number 2 and output Q give "[00001]AND2Q".
        Editor.wachtTot(() -> Program.getRowIndex_PsxCad_DATABASE("[00001]AND2Q") != null);
        Editor.wachtTot(() -> !Program.statusMeldingenThread_ACTIEF);
        assertEquals(0, ((INT_KEUZE) Program.getCelData_PsxCad_DATABASE("P1_RUN", "SIGNAL_TYPE")).geefWaarde_int());
        assertEquals(true, Program.getCelData_PsxCad_DATABASE("P1_RUN", "SIGNAL_INIT"));
        assertEquals("IN", Program.getCelData_PsxCad_DATABASE("P1_RUN", "SYMBOL NAME"));
        assertEquals("00001", Program.getCelData_PsxCad_DATABASE("[00001]AND2Q", "LOGIC_PAGE"));
        assertNull(Program.getRowIndex_PsxCad_DATABASE("AND"));

        // Changing the types in the database makes it visible below that "DataBase Tags to Logics"
        // copies them into the blocks.
        Program.setCelData_PsxCad_DATABASE("P1_RUN", "SIGNAL_TYPE", 2);
        Program.setCelData_PsxCad_DATABASE("[00001]AND2Q", "SIGNAL_TYPE", 1);
        SwingUtilities.invokeAndWait(() -> Editor.item(frame, "DataBase Tags to Logics").doClick());
        LOGIC_CONTENT lc = (LOGIC_CONTENT) and[21];
        // The click returns before the background job is done, so the test waits for the AND
        // output type to become 1.
        Editor.wachtTot(() -> ((INT_KEUZE) lc.geefUitgangen()[0][2]).geefWaarde_int() == 1);
        Editor.wachtTot(() -> !Program.statusMeldingenThread_ACTIEF);
        assertEquals(1, ((INT_KEUZE) lc.geefUitgangen()[0][2]).geefWaarde_int());
        // Input index 5 receives the type 2 of its source P1_RUN.
        assertEquals(2, lc.geefIngangen()[0][5]);
        assertEquals(2, ((INT_KEUZE) ((LOGIC_CONTENT) in[21]).geefUitgangen()[0][2]).geefWaarde_int());
        assertTrue(Program.getRowIndex_PsxCad_DATABASE("[00001]AND2A") != null);
    }

    @Test
    void logicTagsToDatabaseTakesTheLogicPageOpenInTheEditor() throws Exception {
        MainFrame frame = Editor.start();
        database();
        Program.lijstVanLogicaNamen = new Object[][]{{"00001", Color.WHITE, 800, 600, "no cadre", -1}};
        // The page list stays empty, so the block the export finds can only come from the drawing
        // open in the editor.
        Program.lijstVanLogicaInhoud = new ArrayList<>(List.of(new LinkedList<>()));
        Program.maak_binaireTree_logicaLijstNamen();
        Program.updateIconsSheetLijstTekengedeelte();
        Program.CADRE_MODE_ACTIVE = false;
        Program.LOGIC_MODE_ACTIVE = true;
        SwingUtilities.invokeAndWait(() -> {
            frame.tekenGedeelte.naamTekening = "";
            Program.wisselenVanTekening("00001", true, false, frame, false);
            // The block is added only to the editor's open list, not to lijstVanLogicaInhoud.
            frame.tekenGedeelte.sheetSymbolenLijst.add(blok("IN", 1, "P1_RUN", new Object[0][], new Object[][]{{"VALUE", 10, new INT_KEUZE(0, "BOOLEAN"), true, ""}}));
            Editor.item(frame, "Logics Tags to DataBase").doClick();
        });
        Editor.wachtTot(() -> Program.getRowIndex_PsxCad_DATABASE("P1_RUN") != null);
        Editor.wachtTot(() -> !Program.statusMeldingenThread_ACTIEF);
        assertNotNull(Program.getRowIndex_PsxCad_DATABASE("P1_RUN"));
        // Calls KP_wisselenTussenLogicaEnSheetTekenMode so the editor leaves the logic mode that
        // was set above.
        SwingUtilities.invokeAndWait(() -> frame.tekenGedeelte.KP_wisselenTussenLogicaEnSheetTekenMode(false, true));
    }

    /**
     * Writes x, y, width and height into indices 7, 9, 11 and 13. It returns the same array so
     * calls can be nested.
     */
    private static Object[] op(Object[] symbool, int x, int y, int dx, int dy) {
        symbool[7] = x;
        symbool[9] = y;
        symbool[11] = dx;
        symbool[13] = dy;
        return symbool;
    }

    @Test
    void resolvingTypeConflictsConnectsAnInputThroughItsSignalLine() throws Exception {
        MainFrame frame = Editor.start();
        database();
        // The IN block spans x 0 to 48 with its middle at y 12. The line starts at (48,12) and is
        // 48 wide, so it ends at x 96, where the AND block begins. Its output is INT (1) while the
        // AND input is BOOLEAN with an empty source.
        Object[] in = op(blok("IN", 1, "P1", new Object[0][], new Object[][]{{"VALUE", "12", new INT_KEUZE(1, "INT"), 0, ""}}), 0, 0, 48, 24);
        Object[] lijn = op(GeneralFunctions.kopieerSymboolRegel(Program.symboolLib.get(3)[0], false), 48, 12, 48, 0);
        // The copied symbol is turned into a SIGNAL_LINE with an empty ID, so resolving has to
        // fill it.
        lijn[5] = "SIGNAL_LINE";
        lijn[17] = "";
        Object[] and = op(blok("AND", 2, "B1", new Object[][]{{"A", "12", new INT_KEUZE(0, "BOOLEAN"), false, "", 0, ""}},
            new Object[][]{{"Q", "12", new INT_KEUZE(0, "BOOLEAN"), false, ""}}), 96, 0, 48, 24);
        Program.lijstVanLogicaNamen = new Object[][]{{"00001", Color.WHITE, 800, 600, "no cadre", -1}};
        Program.lijstVanLogicaInhoud = new ArrayList<>();
        Program.lijstVanLogicaInhoud.add(new LinkedList<>(List.of(in, lijn, and)));
        Program.maak_binaireTree_logicaLijstNamen();
        Program.updateIconsSheetLijstTekengedeelte();

        SwingUtilities.invokeAndWait(() -> Editor.item(frame, "AutoResolve type conflicts").doClick());
        Object[] ingang = ((LOGIC_CONTENT) and[21]).geefIngangen()[0];
        Editor.wachtTot(() -> "P1".equals(ingang[4]));
        Editor.wachtTot(() -> !Program.statusMeldingenThread_ACTIEF);
        assertEquals("P1", ingang[4]);
        assertEquals(1, ((INT_KEUZE) Program.getCelData_PsxCad_DATABASE("P1", "SIGNAL_TYPE")).geefWaarde_int());
        // The signal line, at index 1 of the page, now carries the ID P1.
        assertEquals("P1", GeneralFunctions.geefID_van_ID_TXT_or_String(Program.lijstVanLogicaInhoud.get(0).get(1)[17], 0));
    }

    @Test
    void theSearchOfATextArrayCellFindsItsFirstRow() throws Exception {
        DatabaseTable venster = openDatabase(Editor.start());
        SwingUtilities.invokeAndWait(() -> {
            // A single page with two rows in which the third value is K1 or K2.
            database.DatabaseStringArrayTable lijst = new database.DatabaseStringArrayTable(venster,
                new String[][][]{{{"1", "N", "K1", "OK"}, {"2", "N", "K2", "OK"}}}, false, 0, 0);
            // Searching "KKS" for lower case "k1" finds row 0, the first row, so the match ignores
            // case.
            assertEquals(0, lijst.selecteerRegel("KKS", "k1", -1, 4));
            lijst.dispose();
            venster.dispose();
        });
    }
}
