/*
 * Exercises two menu items end to end. The project description item opens a text editor whose save
 * writes the lines back to Program.commentaarProject and closes the editor. The
 * not-connected-signals item is run on a one-page logic project holding a two-input block, and the
 * test checks the single reported row and that choosing it switches the frame into logic mode on
 * that page. Both tests share the frame from Editor.start and overwrite Program's static project
 * lists, so each sets up all the state it reads.
 */
package program;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import brasano.GeneralFunctions;
import brasano.INT_KEUZE;
import brasano.LOGIC_CONTENT;

/** Menu items of the editor that open dialogs and reports, used through their own listeners. */
class MenuDialogsTest {

    @Test
    void projectDescriptionIsEditedThroughItsMenuItem() throws Exception {
        MainFrame frame = Editor.start();
        // Seeded with one line; the saved text replaces the array as a whole.
        Program.commentaarProject = new String[]{"b line"};
        SwingUtilities.invokeAndWait(() -> Editor.item(frame, "Project description").doClick());
        TextEditorFrame editor = Editor.laatsteVenster(TextEditorFrame.class);
        SwingUtilities.invokeAndWait(() -> {
            editor.tekst.setText("b line\n\nSHEET=S1:a note\n");
            editor.opslaan.doClick();
        });
        // The text was saved as the plain line, an empty line and the SHEET= line; the result has
        // the SHEET= line first and the empty line gone.
        assertArrayEquals(new String[]{"SHEET=S1:a note", "b line"}, Program.commentaarProject);
        assertFalse(editor.isDisplayable());
    }

    @Test
    void notConnectedSignalsReportListsTheUnconnectedInput() throws Exception {
        MainFrame frame = Editor.start();
        // The first row of library entry 3 is copied and reused as a logic block; only indices 5,
        // 15, 17 and 21 are changed here.
        Object[] blok = GeneralFunctions.kopieerSymboolRegel(Program.symboolLib.get(3)[0], false);
        blok[5] = "AND";
        blok[15] = 7;
        blok[17] = "AND_1";
        // Input A carries P1_RUN in its fifth column and input B an empty string, and only B is
        // expected in the report below.
        blok[21] = new LOGIC_CONTENT("AND_1",
            new Object[][]{{"A", 10, new INT_KEUZE(0, "BOOLEAN"), false, "P1_RUN", 0, ""}, {"B", 20, new INT_KEUZE(0, "BOOLEAN"), false, "", 0, ""}},
            new Object[][]{{"Q", 10, new INT_KEUZE(0, "BOOLEAN"), false, ""}}, new Object[0][], new String[0], null);
        Program.lijstVanLogicaNamen = new Object[][]{{"00001", Color.WHITE, 800, 600, "no cadre", -1}};
        Program.lijstVanLogicaInhoud = new ArrayList<>();
        Program.lijstVanLogicaInhoud.add(new LinkedList<>(List.of(new Object[][]{blok})));
        Program.maak_binaireTree_logicaLijstNamen();
        SwingUtilities.invokeAndWait(() -> Editor.item(frame, "Logic not connected signals").doClick());
        SymbolSearchDialog lijst = Editor.laatsteVenster(SymbolSearchDialog.class);
        assertNotNull(lijst);
        assertEquals(1, lijst.geefZoekResultaten().length);
        // The row reads page 00001, block number 7 as text, id AND_1, type AND, input B and the
        // message, all as the values set above.
        assertArrayEquals(new String[]{"00001", "7", "AND_1", "AND", "B", "input not connected"}, (String[]) lijst.geefZoekResultaten()[0]);
        // choosing the row opens the page in logic mode with the block selected
        SwingUtilities.invokeAndWait(() -> {
            // naarGekozenRij works from the table's selection, so row 0 is selected first.
            lijst.tabel.setRowSelectionInterval(0, 0);
            lijst.naarGekozenRij(frame);
        });
        assertTrue(Program.LOGIC_MODE_ACTIVE);
        assertEquals("00001", frame.tekenGedeelte.naamTekening);
        SwingUtilities.invokeAndWait(() -> {
            // Leaves logic mode again and closes the list, so later tests reusing the shared frame
            // do not start on the logic page.
            frame.tekenGedeelte.KP_wisselenTussenLogicaEnSheetTekenMode(false, true);
            lijst.dispose();
        });
    }
}
