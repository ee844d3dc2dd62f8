package velnerix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Point;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import program.Editor;

/** The search of RunTime > Screen configuration. */
class ScreensTableSearchTest {

    @Test
    void theSearchFindsTheNextMatchingRowAndNothingForAnEmptyText() throws Exception {
        Editor.start();
        // Three screens; only the last uses sheet "SHEET3", at row index 2.
        Object[][] schermen = {{"MAIN", "1", 0, 0, "SHEET1", 0, "-", 0}, {"PUMPS", "2", 1, 0, "SHEET2", 0, "-", 0}, {"VALVES", "3", 2, 0, "SHEET3", 0, "-", 0}};
        SwingUtilities.invokeAndWait(() -> {
            RuntimeScreens_ConfigTable tabel = new RuntimeScreens_ConfigTable(schermen, new Point(0, 0));
            RuntimeParametersTableSearch zoeken = new RuntimeParametersTableSearch(tabel, new String[]{"screen name", "sheet name"});
            // With an empty search text no row is searched; only the message is set.
            zoeken.volgende.doClick();
            assertEquals("no search text", zoeken.melding.getText());
            // Lower case still finds "SHEET3", so the match ignores case and reports the row from
            // 0.
            zoeken.tekst.setText("sheet3");
            zoeken.kolom.setSelectedItem("sheet name");
            zoeken.volgende.doClick();
            assertEquals("row 2", zoeken.melding.getText());
            zoeken.dispose();
            tabel.dispose();
        });
    }
}
