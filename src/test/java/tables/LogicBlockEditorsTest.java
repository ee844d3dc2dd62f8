/*
 * Exercises the logic-block editors on a sheet built in memory. blok copies a library symbol and
 * attaches a LOGIC_CONTENT or a LOGIC_CONNECT, and sheet starts the editor, installs one sheet S1
 * holding those symbols and switches to it. Each test then acts on the Swing event thread through
 * a button click, a table model edit or a key event. It checks the connect objects and variable
 * arrays it passed in, because the editors write their changes into those same objects.
 */
package tables;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import brasano.GeneralFunctions;
import brasano.INT_KEUZE;
import brasano.LOGIC_CONNECT;
import brasano.LOGIC_CONTENT;
import program.Editor;
import program.MainFrame;
import program.Program;

/** The editors of a block's variables: the connect editor, the variables table and the point array. */
class LogicBlockEditorsTest {

    /** a rectangle from the library with a logic content in slot 21, or a logic connect as its last pair */
    private static Object[] blok(String id, Object logica) {
        Object[] s = GeneralFunctions.kopieerSymboolRegel(Program.symboolLib.get(3)[0], false);
        // Slot 17 holds the block id, which the variables table later puts in front of each
        // variable name, as in A12M.
        s[17] = id;
        if (logica instanceof LOGIC_CONTENT) {
            s[21] = logica;
            return s;
        }
        // Any other value, null included, takes this path: the array grows by two so the "LCN"
        // marker and the connect become its last pair.
        s = Arrays.copyOf(s, s.length + 2);
        s[s.length - 2] = "LCN";
        s[s.length - 1] = logica;
        return s;
    }

    /**
     * Every call replaces the program's sheet lists with a single white 800x600 sheet S1 whose
     * content is the given symbols in argument order, so selection index 0 is the first argument.
     */
    private static MainFrame sheet(Object[]... symbolen) throws Exception {
        MainFrame frame = Editor.start();
        Program.lijstVanTekeningenNamen = new Object[][]{{"S1", Color.WHITE, 800, 600, "no cadre", -1}};
        Program.lijstVanTekeningenInhoud = new ArrayList<>(List.of(new LinkedList<>(List.of(symbolen))));
        Program.maak_binaireTree_tekeningenLijstNamen();
        // invokeAndWait makes the switch finish on the event thread before the frame is returned.
        SwingUtilities.invokeAndWait(() -> Program.wisselenVanTekening("S1", true, false, frame, false));
        return frame;
    }

    @Test
    void saveToAllCopiesPortsToTheSameBlocksOutputsAndExtraDataEach() throws Exception {
        // zelfdeBlad lies on the same sheet as the source, and anderBlad only in the logic content
        // list, so the save has to reach blocks in both places.
        LOGIC_CONNECT bron = new LOGIC_CONNECT(new Object[][]{{"1", "IN_A"}}, new Object[][]{{"1", "OUT_A"}}, new Object[][]{{"E", "EXTRA_A"}});
        LOGIC_CONNECT zelfdeBlad = new LOGIC_CONNECT(new Object[][]{{"1", "-"}}, new Object[][]{{"1", "-"}, {"2", "OUT_2"}}, new Object[][]{{"E", "-"}});
        LOGIC_CONNECT anderBlad = new LOGIC_CONNECT(new Object[][]{{"1", "-"}}, new Object[][]{{"1", "-"}}, new Object[][]{{"E", "-"}});
        Object[] symbool = blok("C1", bron);
        MainFrame frame = sheet(symbool, blok("C2", zelfdeBlad));
        // Replaces the logic content list with one page holding block C3.
        Program.lijstVanLogicaInhoud = new ArrayList<>(List.of(List.<Object[]>of(blok("C3", anderBlad))));
        SwingUtilities.invokeAndWait(() -> {
            DialogLogicConnectEditor dialoog = new DialogLogicConnectEditor(frame, bron, symbool);
            Editor.knop(dialoog.getContentPane(), "PORT/LC_VAR Save to all simular blocks").doClick();
            dialoog.dispose();
        });
        // Both targets take the source's first output and extra row, while zelfdeBlad's second
        // output row OUT_2 is left as it was.
        for (LOGIC_CONNECT c : new LOGIC_CONNECT[]{zelfdeBlad, anderBlad}) {
            assertEquals("OUT_A", c.geef_uitgangen_data()[0][1]);
            assertEquals("1", c.geef_uitgangen_data()[0][0]);
            assertEquals("EXTRA_A", c.geef_extra_data()[0][1]);
        }
        assertEquals("OUT_2", zelfdeBlad.geef_uitgangen_data()[1][1]);
    }

    @Test
    void selectingABlockTogglesItsOwnVariablesAndAnInitValueMustParse() throws Exception {
        // Slot 3 holds the value 5 that an edit of the init text in column 1 updates.
        Object[][] vars1 = {{"N", "100", new INT_KEUZE(1, "INTEGER"), 5, ""}};
        Object[][] vars12 = {{"M", "100", new INT_KEUZE(1, "INTEGER"), 7, ""}};
        // the inputs hold a null row, which the table leaves out
        LOGIC_CONTENT a1 = new LOGIC_CONTENT("A1", new Object[][]{null}, null, vars1, new String[0], null);
        MainFrame frame = sheet(blok("A1", a1), blok("A12", new LOGIC_CONTENT("A12", null, null, vars12, new String[0], null)));
        JTable tabel = Editor.alle(frame.LCVtable, JTable.class).get(0);
        SwingUtilities.invokeAndWait(() -> {
            // The table is emptied first, so only rows that the selections add are counted.
            frame.LCVtable.leegMakenTabel();
            frame.tekenGedeelte.MP_bestaandSymboolSelecterenInSheetInhoudLijstMS_keuze(0);
            // Selecting A1 and then A12 lists both blocks' variables with A1's row first, so model
            // row 0 edits vars1.
            frame.tekenGedeelte.MP_bestaandSymboolSelecterenInSheetInhoudLijstMS_keuze(1);
            // "abc" does not parse as an INTEGER, so slot 3 keeps 5, while "6" is stored as the
            // integer 6.
            tabel.getModel().setValueAt("abc", 0, 1);
            assertEquals(5, vars1[0][3]);
            tabel.getModel().setValueAt("6", 0, 1);
            // Selecting A1 a second time removes its rows, leaving only A12's row.
            frame.tekenGedeelte.MP_bestaandSymboolSelecterenInSheetInhoudLijstMS_keuze(0);
        });
        assertEquals(6, vars1[0][3]);
        assertEquals(1, tabel.getModel().getRowCount());
        assertEquals("A12M", tabel.getModel().getValueAt(0, 0));
    }

    @Test
    void insertGivesAnEmptyPointArrayItsFirstPair() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // An int[0][] array starts the editor with no rows.
            INT_XXYYARRAY_editor editor = new INT_XXYYARRAY_editor(null, new int[0][]);
            // The key handler is called directly, and Insert on an empty array adds the first pair
            // 0,0.
            editor.keyPressed(new KeyEvent(editor, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_INSERT, KeyEvent.CHAR_UNDEFINED));
            assertEquals(1, editor.model.getRowCount());
            assertArrayEquals(new Object[]{0, 0}, new Object[]{editor.model.getValueAt(0, 0), editor.model.getValueAt(0, 1)});
            editor.dispose();
        });
    }
}
