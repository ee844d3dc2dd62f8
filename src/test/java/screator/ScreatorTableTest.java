/*
 * Checks shortcuts of the symbol-definition editor on a temporary group symbol. Each test adds a
 * group to the library structure and writes its declaration, which holds variable name and value
 * pairs from index 26, along with rows that reference those variables. It opens a ScreatorTable on
 * a copy of the declaration, presses keys and checks the library and the referencing objects. The
 * finally blocks remove the added library entry, restore the saved structure array and rebuild the
 * symbol name tree, so later tests find the library unchanged.
 */
package screator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import brasano.Expressie_module;
import brasano.GeneralFunctions;
import brasano.SYM_CALC;
import program.Editor;
import program.Program;

/** Rules of the symbol-definition editor that its shortcuts rest on. */
class ScreatorTableTest {

    /**
     * Calls the editor's key handler directly with its table as source, so no window focus is
     * needed.
     */
    private static void toets(ScreatorTable t, int modifiers, int code) {
        t.keyPressed(new KeyEvent(t.tabel, KeyEvent.KEY_PRESSED, 0, modifiers, code, KeyEvent.CHAR_UNDEFINED));
    }

    @Test
    void unusedVariablesGoAndAGroupBecomesItsLibraryRowsKeepingTheVariablesItWasGiven() throws Exception {
        program.MainPanel paneel = Editor.start().tekenGedeelte;
        String[] structuur = Program.symboolLibStructuur;
        Program.toevoegenSymboolInStructuur(null, "GROEP1", 2, "general", 1, false, false, "", false);
        // The group just added is the last library entry.
        int lib = Program.symboolLib.size() - 1;
        try {
            Object[] deel = GeneralFunctions.kopieerSymboolRegel(Program.symboolLib.get(3)[0], false);
            deel[7] = 5;
            deel[9] = 6;
            deel[11] = "$Breedte";
            // The declaration is widened to 32 slots with three pairs: Breedte 20, Ongebruikt 1
            // and CV_x 2, of which only Breedte is referenced, through the part's "$Breedte".
            Object[] declaratie = Arrays.copyOf(Program.symboolLib.get(lib)[0], 32);
            System.arraycopy(new Object[]{"Breedte", 20, "Ongebruikt", 1, "CV_x", 2}, 0, declaratie, 26, 6);
            Program.symboolLib.set(lib, new Object[][]{declaratie, {14, deel}});
            SwingUtilities.invokeAndWait(() -> {
                ScreatorTable t = new ScreatorTable(paneel, GeneralFunctions.kopieerSymboolRegel(declaratie, false));
                // Ctrl+Shift+Delete drops Ongebruikt, which no row uses, leaving Breedte 20 and
                // CV_x 2 at indexes 26 to 29.
                toets(t, KeyEvent.CTRL_DOWN_MASK | KeyEvent.SHIFT_DOWN_MASK, KeyEvent.VK_DELETE);
                assertEquals(List.of("Breedte", 20, "CV_x", 2), Arrays.asList(Program.symboolLib.get(lib)[0]).subList(26, 30));
                // With row 1 selected, Alt+B replaces the group row by rows from library entry 3
                // that keep the part's 5, 6 and "$Breedte".
                t.tabel.changeSelection(1, 0, false, false);
                toets(t, KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_B);
                Object[] rij = Program.symboolLib.get(lib)[1];
                assertEquals(List.of(3, true, 5, 6, "$Breedte", 40), Arrays.asList(rij).subList(0, 6));
                t.dispose();
            });
        } finally {
            Program.symboolLib.remove(lib);
            Program.symboolLibStructuur = structuur;
            Program.maak_binaireTree_symbolenLib();
        }
    }

    @Test
    void renamingAVariableRenamesItsReferencesInAGroupAnExpressionAndACalculatedDefault() throws Exception {
        program.MainPanel paneel = Editor.start().tekenGedeelte;
        String[] structuur = Program.symboolLibStructuur;
        Program.toevoegenSymboolInStructuur(null, "GROEP2", 2, "general", 1, false, false, "", false);
        int lib = Program.symboolLib.size() - 1;
        try {
            Object[] deel = GeneralFunctions.kopieerSymboolRegel(Program.symboolLib.get(3)[0], false);
            deel[11] = "$Breedte";
            // Here the declaration holds only Breedte 20, referenced by the part, by an
            // Expressie_module and by a SYM_CALC default.
            Object[] declaratie = Arrays.copyOf(Program.symboolLib.get(lib)[0], 28);
            System.arraycopy(new Object[]{"Breedte", 20}, 0, declaratie, 26, 2);
            Expressie_module expressie = new Expressie_module("$Breedte*2", new Object[0][], 40);
            SYM_CALC berekend = new SYM_CALC("", "", 1, "$Breedte");
            Program.symboolLib.set(lib, new Object[][]{declaratie, {14, deel}, {3, true, 0, 0, expressie, berekend}});
            ScreatorTable[] t = new ScreatorTable[1];
            SwingUtilities.invokeAndWait(() -> {
                t[0] = new ScreatorTable(paneel, GeneralFunctions.kopieerSymboolRegel(declaratie, false));
                // Cell 0,26 holds the variable name, and Ctrl+F4 renames the selected variable.
                t[0].tabel.changeSelection(0, 26, false, false);
            });
            // invokeLater, because the rename asks for the new name in a message box that this
            // thread must then fill in and confirm.
            SwingUtilities.invokeLater(() -> toets(t[0], KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_F4));
            Editor.wachtTot(() -> Editor.melding() != null);
            SwingUtilities.invokeAndWait(() -> {
                Editor.alle(Editor.melding(), javax.swing.JTextField.class).get(0).setText("Wijdte");
                Editor.knop(Editor.melding(), "OK").doClick();
            });
            Editor.wachtTot(() -> Editor.melding() == null);
            // The new name replaces the declaration entry and each "$Breedte" reference in all
            // three places.
            assertEquals("Wijdte", Program.symboolLib.get(lib)[0][26]);
            assertEquals("$Wijdte", deel[11]);
            assertEquals("$Wijdte*2", expressie.geefExpresie());
            assertEquals("$Wijdte", berekend.geef_defaultWaarde());
            SwingUtilities.invokeAndWait(t[0]::dispose);
        } finally {
            Program.symboolLib.remove(lib);
            Program.symboolLibStructuur = structuur;
            Program.maak_binaireTree_symbolenLib();
        }
    }
}
