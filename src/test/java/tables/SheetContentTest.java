/*
 * Opens Sheet > Show content on a sheet of three copied library symbols and drives the window's
 * keys. Filtering on "rectangle" and selecting picks rows 0 and 2; Ctrl+F opens the size editor
 * and Alt+O the offset dialog, and both change only those rows. Alt+T on the ID cell of row 1
 * opens the ID dialog, whose text ends up at index 17 of that row. Each sequence runs in one
 * invokeAndWait, so every dialog opened by a key is found and used before the next key is sent.
 */
package tables;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import brasano.GeneralFunctions;
import program.Editor;
import program.MainFrame;
import program.Program;

/** Sheet > Show content: the filter bar, the size editor and the offset dialog on the sheet's symbols. */
class SheetContentTest {

    /**
     * Same search as Editor.laatsteVenster: the last displayable window of the class in
     * Window.getWindows, or null.
     */
    private static <T extends Window> T venster(Class<T> soort) {
        T laatste = null;
        for (Window w : Window.getWindows()) if (soort.isInstance(w) && w.isDisplayable()) laatste = soort.cast(w);
        return laatste;
    }

    @Test
    void theFilterSelectsRowsWhoseSizeAndPlaceTheDialogsThenSet() throws Exception {
        MainFrame frame = Editor.start();
        List<Object[]> symbolen = new LinkedList<>();
        // Rows 0 and 2 copy the first row of library entry 3, and row 1 that of entry 0.
        for (int lib : new int[]{3, 0, 3}) symbolen.add(GeneralFunctions.kopieerSymboolRegel(Program.symboolLib.get(lib)[0], false));
        Program.lijstVanTekeningenNamen = new Object[][]{{"S1", Color.WHITE, 800, 600, "no cadre", -1}};
        Program.lijstVanTekeningenInhoud = new ArrayList<>(List.of(symbolen));
        Program.maak_binaireTree_tekeningenLijstNamen();
        // Opens S1, so the content window and the asserts below work on
        // frame.tekenGedeelte.sheetSymbolenLijst.
        SwingUtilities.invokeAndWait(() -> Program.wisselenVanTekening("S1", true, false, frame, false));
        SwingUtilities.invokeAndWait(() -> Editor.item(frame, "Show content").doClick());
        SheetContentTable tabel = venster(SheetContentTable.class);
        List<Object[]> lijst = frame.tekenGedeelte.sheetSymbolenLijst;
        SwingUtilities.invokeAndWait(() -> {
            tabel.filterMenu.tekst.setText("rectangle");
            tabel.filterMenu.filter.doClick();
            tabel.filterMenu.selecteren.doClick();
            // Key events go to keyPressed directly instead of being dispatched, so keyboard focus
            // plays no part.
            tabel.keyPressed(new KeyEvent(tabel, KeyEvent.KEY_PRESSED, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_F, KeyEvent.CHAR_UNDEFINED));
            SheetContentTableSymbolSizeEditor maat = venster(SheetContentTableSymbolSizeEditor.class);
            // The first and second fields end up at indices 11 and 13 of each selected row.
            maat.eerste.setText("80");
            maat.tweede.setText("30");
            maat.ok.doClick();
            tabel.keyPressed(new KeyEvent(tabel, KeyEvent.KEY_PRESSED, 0, KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_O, KeyEvent.CHAR_UNDEFINED));
            SelectedSymbolEditOffset offset = venster(SelectedSymbolEditOffset.class);
            offset.dx.setText("5");
            offset.dy.setText("7");
            offset.ok.doClick();
        });
        // Rows 0 and 2, the filter's matches, must hold 80 and 30 at indices 11 and 13 and 5 and 7
        // at indices 7 and 9.
        for (int i : new int[]{0, 2}) {
            assertEquals(80, lijst.get(i)[11]);
            assertEquals(30, lijst.get(i)[13]);
            assertEquals(5, lijst.get(i)[7]);
            assertEquals(7, lijst.get(i)[9]);
        }
        // Row 1 did not match the filter, so its index 7 is still 0.
        assertEquals(0, lijst.get(1)[7]);

        // Alt+T on the ID cell: the ID edited in its dialog is stored in the symbol row
        SwingUtilities.invokeAndWait(() -> {
            // The main table is found by its model, not as the first JTable in the window.
            javax.swing.JTable t = hoofdTabel(tabel.getContentPane(), tabel.model);
            // Row 1, column 17, the column whose value is read back from index 17 of the row
            // below.
            t.changeSelection(1, 17, false, false);
            tabel.keyPressed(new KeyEvent(tabel, KeyEvent.KEY_PRESSED, 0, KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_T, KeyEvent.CHAR_UNDEFINED));
            // The test reaches the ID text field and the confirming button by their positions
            // inside the dialog's first and second panels.
            screator.Screator_IDTXT_RTCMD_Dialog id = venster(screator.Screator_IDTXT_RTCMD_Dialog.class);
            ((javax.swing.JTextField) ((javax.swing.JPanel) id.getContentPane().getComponent(0)).getComponent(1)).setText("P7");
            ((javax.swing.JButton) ((javax.swing.JPanel) id.getContentPane().getComponent(1)).getComponent(0)).doClick();
        });
        // The ID is read back from index 17 of row 1 with selector 0.
        assertEquals("P7", GeneralFunctions.geefID_van_ID_TXT_or_String(lijst.get(1)[17], 0));
        SwingUtilities.invokeAndWait(tabel::dispose);
    }

    private static javax.swing.JTable hoofdTabel(java.awt.Container c, javax.swing.table.TableModel model) {
        for (java.awt.Component k : c.getComponents()) {
            // The model is compared by identity, so only the table built on this very model
            // matches.
            if (k instanceof javax.swing.JTable && ((javax.swing.JTable) k).getModel() == model) return (javax.swing.JTable) k;
            if (k instanceof java.awt.Container && hoofdTabel((java.awt.Container) k, model) != null) return hoofdTabel((java.awt.Container) k, model);
        }
        return null;
    }
}
