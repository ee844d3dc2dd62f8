/*
 * Integration tests against a MariaDB database named procesdata on localhost, logging in as
 * procesdata/procesdata. The first test checks that a MainSQL window opens even when no SQL
 * runtime parameters are set. The second test seeds the status, history and logger tables and
 * starts a one-sheet runtime with a rectangle tagged TI100. It maps mouse buttons 1, 2 and 3 to
 * actions 238, 239 and 240 and checks the window or database change each click produces. It then
 * points SQL_URL at an unreachable port and expects a connection error message.
 */
package SQLconn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import brasano.GeneralFunctions;
import program.Editor;
import program.Program;
import runtime.RT_MainFrame;
import runtime.RT_MainPanel;

/** Actions 238, 239 and 240 on a runtime symbol, against the database .ci/run creates from schema.sql. */
class MainSQLTest {

    /**
     * The same URL serves the test's own JDBC connection and the runtime's SQL_URL parameter.
     */
    private static final String URL = "jdbc:mariadb://localhost:3306/procesdata";

    /**
     * The move is dispatched with invokeAndWait, so the panel knows the pointer is at (70, 70)
     * before the press. That point lies inside the rectangle placed at 50,50 with size 100 by 60.
     * The press uses invokeLater, so a window or message opened by the action cannot block the
     * test thread.
     */
    private static void klik(RT_MainPanel paneel, int knop) throws Exception {
        SwingUtilities.invokeAndWait(() -> paneel.dispatchEvent(new MouseEvent(paneel, MouseEvent.MOUSE_MOVED, 0, 0, 70, 70, 0, false)));
        SwingUtilities.invokeLater(() -> paneel.dispatchEvent(new MouseEvent(paneel, MouseEvent.MOUSE_PRESSED, 0, 0, 70, 70, 1, false, knop)));
    }

    /**
     * Waits until the newest MainSQL window differs from the previous one, so each click must open
     * a new window.
     */
    private static MainSQL venster(MainSQL vorige) throws Exception {
        Editor.wachtTot(() -> Editor.laatsteVenster(MainSQL.class) != vorige);
        return Editor.laatsteVenster(MainSQL.class);
    }

    /**
     * Reads the actief flag of the TI100 logger row; rs.next() expects that row to exist.
     */
    private static boolean loggerActief(Statement st) throws Exception {
        try (ResultSet rs = st.executeQuery("SELECT actief FROM recept_logger WHERE naam = 'TI100'")) {
            rs.next();
            return rs.getBoolean(1);
        }
    }

    @Test
    void withoutSqlParametersTheWindowReachesTheDatabaseReadmeCreates() throws Exception {
        Editor.start();
        // An empty runtime parameter list means no SQL_URL, SQL_USER or SQL_PASSWORD is set.
        Program.runtimeParameters = new Object[0][];
        Object[] symbool = GeneralFunctions.kopieerSymboolRegel(Program.symboolLib.get(3)[0], false);
        // Column 17 of the symbol holds its tag, here TI100.
        symbool[17] = "TI100";
        SwingUtilities.invokeLater(() -> new MainSQL(null, new Object[]{null, symbool}));
        // Stops waiting as soon as either a window or a message box appears.
        Editor.wachtTot(() -> Editor.laatsteVenster(MainSQL.class) != null || Editor.melding() != null);
        MainSQL venster = Editor.laatsteVenster(MainSQL.class);
        // If a message box appeared instead of a window, it is closed with OK so nothing is left
        // open when the assertion fails.
        if (venster == null) Editor.drukInMelding("OK");
        assertTrue(venster != null);
        SwingUtilities.invokeAndWait(venster::dispose);
    }

    @Test
    void theClickedSymbolsTagShowsItsStatusAndHistoryAndSwitchesItsLogger() throws Exception {
        try (Connection c = DriverManager.getConnection(URL, "procesdata", "procesdata"); Statement st = c.createStatement()) {
            // The tables are emptied first, so the row counts below depend only on the rows
            // inserted here.
            st.executeUpdate("DELETE FROM signaal_status");
            st.executeUpdate("DELETE FROM signaal_historie");
            st.executeUpdate("DELETE FROM recept_logger");
            // TI100 has two status rows and TI200 one. The status window is expected to show a
            // single row whose status is "HIGH ALARM", the later of the two TI100 rows.
            st.executeUpdate("INSERT INTO signaal_status VALUES ('TI100', '2026-01-01 10:00', 'OK', '20'), ('TI100', '2026-01-01 11:00', 'HIGH ALARM', '95'),"
                + " ('TI200', '2026-01-01 12:00', 'OK', '1')");
            // TI100 has three history rows; the window is expected to list them with '60' in the
            // middle row (index 1), and without the TI200 row.
            st.executeUpdate("INSERT INTO signaal_historie VALUES ('TI100', '2026-01-01 10:00', '20'), ('TI100', '2026-01-01 10:30', '60'),"
                + " ('TI100', '2026-01-01 11:00', '95'), ('TI200', '2026-01-01 11:00', '1')");

            Editor.start();
            Object[] rechthoek = GeneralFunctions.kopieerSymboolRegel(Program.symboolLib.get(3)[0], false);
            rechthoek[7] = 50;
            rechthoek[9] = 50;
            rechthoek[11] = 100;
            rechthoek[13] = 60;
            rechthoek[17] = "TI100";
            Program.lijstVanTekeningenNamen = new Object[][]{{"SHEET1", Color.WHITE, 400, 300, "no cadre", -1}};
            Program.lijstVanTekeningenInhoud = new ArrayList<>(List.of(new LinkedList<>(List.<Object[]>of(rechthoek))));
            // The name lookup is rebuilt because the sheet lists were replaced.
            Program.maak_binaireTree_tekeningenLijstNamen();
            // The main screen MAIN shows SHEET1.
            Program.hoofdSchermenLijst = new Object[][]{{"MAIN", 1, 1, 0, "SHEET1", 0, "", null}};
            Program.runtimeParameters = new Object[][]{{"MOUSE PRESSED BUTTON1", "238", ""}, {"MOUSE PRESSED BUTTON2", "239", ""},
                {"MOUSE PRESSED BUTTON3", "240", ""}, {"SQL_URL", URL, ""}, {"SQL_USER", "procesdata", ""}, {"SQL_PASSWORD", "procesdata", ""}};
            Program.Comm_type = 0;
            SwingUtilities.invokeAndWait(Program::start_RunTime);
            try {
                RT_MainPanel paneel = ((RT_MainFrame) Program.aantal_RTschermen[0]).runtime_tekenGedeelte;
                // Clicks are sent only after COMMLIST_STD has reached 3.
                Editor.wachtTot(() -> Program.COMMLIST_STD == 3);
                klik(paneel, MouseEvent.BUTTON1);
                MainSQL status = venster(null);
                assertEquals(1, status.tabel.getRowCount());
                assertEquals("HIGH ALARM", status.tabel.getValueAt(0, 1));

                klik(paneel, MouseEvent.BUTTON2);
                MainSQL historie = venster(status);
                assertEquals(3, historie.tabel.getRowCount());
                assertEquals("60", historie.tabel.getValueAt(1, 1));

                klik(paneel, MouseEvent.BUTTON3);
                MainSQL logger = venster(historie);
                // The first button 3 click sets the logger for TI100 active.
                assertTrue(loggerActief(st));
                klik(paneel, MouseEvent.BUTTON3);
                venster(logger);
                // A second button 3 click sets it inactive again, so action 240 toggles the flag.
                assertEquals(false, loggerActief(st));

                // Row 3 is SQL_URL. Port 1 on localhost gives a connection failure for the next
                // click.
                Program.runtimeParameters[3][1] = "jdbc:mariadb://localhost:1/procesdata";
                klik(paneel, MouseEvent.BUTTON1);
                Editor.wachtTot(() -> Editor.melding() != null);
                // The message window's first content component is a JOptionPane, whose message
                // must start with the connection error text.
                assertTrue(("" + ((JOptionPane) Editor.melding().getContentPane().getComponent(0)).getMessage()).startsWith("No connection with the database"));
                Editor.drukInMelding("OK");
            } finally {
                // The runtime screens are stopped even when an assertion fails.
                SwingUtilities.invokeAndWait(Program::stop_RT_Alle_Schermen_tegelijk);
            }
        }
    }
}
