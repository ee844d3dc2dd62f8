/*
 * Builds a small project: one sheet with a text symbol bound to P2, and logic in which block IN
 * outputs P1 and block OUT copies P1 into P2 mapped to Modbus register 3. The runtime is then
 * started with the given communication type on a free local port. The first test sets P1 in the
 * internal PLC and reads register 3 over Modbus TCP on port 502. It then connects a ClientPart
 * that lists the names and writes P1. The second test starts a client with no server and checks
 * that the runtime stays open, the link reports no connection and no thread throws an uncaught
 * exception.
 */
package program;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import brasano.GeneralFunctions;
import brasano.INT_KEUZE;
import brasano.LOGIC_CONTENT;
import net.wimpi.modbus.io.ModbusTCPTransaction;
import net.wimpi.modbus.msg.ReadMultipleRegistersRequest;
import net.wimpi.modbus.msg.ReadMultipleRegistersResponse;
import net.wimpi.modbus.net.TCPMasterConnection;
import plc.PLC;
import veldenor.ClientPart;

/** The runtime's links: the server of the internal PLC with a client, its Modbus TCP slave, a client without server. */
class CommunicationTest {

    /**
     * Copies the first row of library entry lib and sets its number (column 15) and tag ID (column
     * 17).
     */
    private static Object[] symbool(int lib, int nr, String id) {
        Object[] s = GeneralFunctions.kopieerSymboolRegel(Program.symboolLib.get(lib)[0], false);
        s[15] = nr;
        s[17] = id;
        return s;
    }

    /**
     * Uses library entry 3 as the block symbol, with its name in column 5 and its logic content,
     * with inputs and outputs, in column 21.
     */
    private static Object[] blok(String naam, int nr, String id, Object[][] in, Object[][] uit) {
        Object[] s = symbool(3, nr, id);
        s[5] = naam;
        s[21] = new LOGIC_CONTENT(id, in, uit, new Object[0][], new String[0], null);
        return s;
    }

    /**
     * Port 0 lets the system choose a free port; the socket is closed on return so the runtime can
     * bind that port.
     */
    private static int vrijePoort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /** a screen with a text bound to P2; logic: IN P1 (int) and OUT P2 = P1, P2 on Modbus register 3 */
    private static void project(int commType, int poort) throws Exception {
        Editor.start();
        Program.lijstVanTekeningenNamen = new Object[][]{{"SHEET1", Color.WHITE, 400, 300, "no cadre", -1}};
        Program.lijstVanTekeningenInhoud = new ArrayList<>();
        Program.lijstVanTekeningenInhoud.add(new LinkedList<>(List.<Object[]>of(symbool(10, 1, "P2"))));
        Program.maak_binaireTree_tekeningenLijstNamen();
        Program.lijstVanLogicaNamen = new Object[][]{{"00001", Color.WHITE, 800, 600, "no cadre", -1}};
        Program.lijstVanLogicaInhoud = new ArrayList<>();
        // The OUT block's VALUE input takes P1 and carries "MODBUS_3", which maps P2 to register
        // 3.
        Program.lijstVanLogicaInhoud.add(new LinkedList<>(List.of(
            blok("IN", 1, "P1", new Object[0][], new Object[][]{{"VALUE", "12", new INT_KEUZE(1, "INT"), 0, ""}}),
            blok("OUT", 2, "P2", new Object[][]{{"VALUE", "12", new INT_KEUZE(1, "INT"), 0, "P1", 1, "MODBUS_3"}}, new Object[0][]))));
        Program.maak_binaireTree_logicaLijstNamen();
        Program.updateIconsSheetLijstTekengedeelte();
        Program.hoofdSchermenLijst = new Object[][]{{"MAIN", 1, 1, 0, "SHEET1", 0, "", null}};
        // The runtime reads the address and port from the COMM_IP and COMM_PORT parameters.
        Program.runtimeParameters = new Object[][]{{"COMM_IP", "127.0.0.1", ""}, {"COMM_PORT", "" + poort, ""}};
        Program.Comm_type = commType;
        SwingUtilities.invokeAndWait(Program::start_RunTime);
    }

    @Test
    void aClientReadsAndWritesTheInternalPlcThroughItsServerAndModbusReadsTheMappedRegister() throws Exception {
        project(2, vrijePoort());
        ClientPart client = null;
        try {
            // Sets P1 to 21 in the internal PLC.
            Program.interneJAVAPLC.commandoVerwerkingen("P1", "21", true);
            // Waits until the logic has copied P1 into P2.
            Editor.wachtTot(() -> Integer.valueOf(21).equals(PLC.getRTDB_name("P2")));

            TCPMasterConnection verbinding = new TCPMasterConnection(InetAddress.getLoopbackAddress());
            // The Modbus slave is reached on the fixed port 502, not on the free port given to the
            // project.
            verbinding.setPort(502);
            verbinding.connect();
            // Reads one register starting at address 3 from unit 1.
            ReadMultipleRegistersRequest vraag = new ReadMultipleRegistersRequest(3, 1);
            vraag.setUnitID(1);
            ModbusTCPTransaction transactie = new ModbusTCPTransaction(verbinding);
            transactie.setRequest(vraag);
            transactie.execute();
            assertEquals(21, ((ReadMultipleRegistersResponse) transactie.getResponse()).getRegisterValue(0));
            verbinding.close();

            // c is a final copy for the lambdas, while client lets the finally block stop the
            // thread.
            ClientPart c = client = new ClientPart();
            // Waits until the client has received the names for index 1 from the server.
            Editor.wachtTot(() -> c.geefNamen(1) != null);
            assertTrue(Arrays.asList(c.geefNamen(1)).contains("P2"));
            // The client writes P1 = 7 through the server; P2 must follow through the logic.
            c.commandoWaarde("P1", "7");
            Editor.wachtTot(() -> Integer.valueOf(7).equals(PLC.getRTDB_name("P2")));
            assertEquals(7, PLC.getRTDB_name("P1"));
        } finally {
            // The client thread is stopped before the runtime it talks to.
            if (client != null) client.stopThread();
            SwingUtilities.invokeAndWait(Program::stop_RT_Alle_Schermen_tegelijk);
        }
    }

    @Test
    void aClientWithoutServerKeepsTheRuntimeOpenWithoutThrowing() throws Exception {
        List<Throwable> fouten = new ArrayList<>();
        // Records uncaught exceptions from any thread; the handler is reset to null in the finally
        // block.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> fouten.add(e));
        try {
            project(4, vrijePoort());
            // Gives the client four seconds to try and fail to connect.
            Thread.sleep(4000);
            assertTrue(Program.RT_actief);
            assertTrue(!Program.JAVAPLC_Communicatie_V2.verbindingOK());
            assertTrue(Arrays.stream(Program.aantal_RTschermen).anyMatch(s -> s instanceof runtime.RT_MainFrame && ((runtime.RT_MainFrame) s).isShowing()));
            // The current communication list is expected to stay empty.
            assertEquals(0, Program.actueleRTcommunicatieLijst.length);
        } finally {
            SwingUtilities.invokeAndWait(Program::stop_RT_Alle_Schermen_tegelijk);
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
        // Checked after the finally block, so the runtime is stopped and the handler reset even
        // when exceptions were recorded.
        assertTrue(fouten.isEmpty(), fouten.toString());
    }
}
