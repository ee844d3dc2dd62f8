/*
 * Tests the runtime screen configuration table together with its search dialog.
 * RuntimeParametersTableSearch searches a RuntimeScreens_ConfigTable by one of the named columns
 * and reports the result in its message label. The second test presses update, once alone and once
 * after check sheet, and then reads the saved rows from Program.hoofdSchermenLijst.
 */
package velnerix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Point;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import program.Editor;
import program.Program;

/** RunTime > Screen configuration: its search, check sheet and update. */
class ScreensTableSearchTest {

    @Test
    void theSearchFindsTheNextMatchingRowAndNothingForAnEmptyText() throws Exception {
        Editor.start();
        // Column 4 holds the sheet name that the search matches below.
        Object[][] schermen = {{"MAIN", "1", 0, 0, "SHEET1", 0, "-", 0}, {"PUMPS", "2", 1, 0, "SHEET2", 0, "-", 0}, {"VALVES", "3", 2, 0, "SHEET3", 0, "-", 0}};
        SwingUtilities.invokeAndWait(() -> {
            RuntimeScreens_ConfigTable tabel = new RuntimeScreens_ConfigTable(schermen, new Point(0, 0));
            RuntimeParametersTableSearch zoeken = new RuntimeParametersTableSearch(tabel, new String[]{"screen name", "sheet name"});
            // Clicking next before any text is entered covers the empty case.
            zoeken.volgende.doClick();
            assertEquals("no search text", zoeken.melding.getText());
            // Lower-case sheet3 matches SHEET3 at array index 2, so the match ignores case and
            // rows are reported counting from zero.
            zoeken.tekst.setText("sheet3");
            zoeken.kolom.setSelectedItem("sheet name");
            zoeken.volgende.doClick();
            assertEquals("row 2", zoeken.melding.getText());
            zoeken.dispose();
            tabel.dispose();
        });
    }

    @Test
    void checkSheetAndUpdateKeepOffsetsAndPsxRowsAndDropADuplicate() throws Exception {
        Editor.start();
        Program.lijstVanTekeningenNamen = new Object[][]{{"SHEET1", java.awt.Color.WHITE, 800, 600, "no cadre", -1}};
        Program.maak_binaireTree_tekeningenLijstNamen();
        // The rows are rebuilt on each pass, once for update alone and once with check sheet
        // first.
        for (boolean eerstControle : new boolean[]{false, true}) {
            // The two MAIN rows differ only in slot 2, and both carry the offset 2 in slot 3; the
            // ALARMS row has no sheet and a #PSX# name.
            Object[][] schermen = {{"MAIN", "MAIN", 0, 2, "SHEET1", 0, "-", 0}, {"MAIN", "MAIN", 1, 2, "SHEET1", 0, "-", 0},
                {"ALARMS", "#PSX#ALARMS", 2, 0, "-", 0, "-", 0}};
            SwingUtilities.invokeAndWait(() -> {
                RuntimeScreens_ConfigTable tabel = new RuntimeScreens_ConfigTable(schermen, new Point(0, 0));
                if (eerstControle) Editor.knop(tabel.getContentPane(), "check sheet").doClick();
                Editor.knop(tabel.getContentPane(), "update").doClick();
            });
            // In both passes one MAIN row is dropped, the kept one still has offset 2, and the PSX
            // row stays second.
            assertEquals(2, Program.hoofdSchermenLijst.length, "after check sheet: " + eerstControle);
            assertEquals(2, Program.hoofdSchermenLijst[0][3]);
            assertEquals("#PSX#ALARMS", Program.hoofdSchermenLijst[1][1]);
        }
    }
}
