/*
 * Drives the runtime through the windows its actions open. A helper puts a small project into the
 * shared Program state: two sheets, two main screens, and one logic sheet with the INT tag P1 plus
 * any extra blocks. It then starts the runtime on the event thread and returns the runtime frame.
 * Tests switch screens, or fire F1 or a mouse release after writing an action code into the
 * runtime parameters. They then check the opened dialogs, trend group, alarm table and printout.
 * Each test that starts a runtime stops all runtime screens in a finally block.
 */
package runtime;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import brasano.GeneralFunctions;
import brasano.INT_KEUZE;
import brasano.LOGIC_CONTENT;
import plc.PLC;
import program.Editor;
import program.Program;

/** Windows that runtime actions open, through a running runtime frame. */
class RuntimeDialogsTest {

    /**
     * Builds a logic block row from the first entry of library symbol 3, giving it the id and a
     * LOGIC_CONTENT with no inputs, the given outputs and internal rows; callers pass each such
     * row as name, value text, type, value and an empty string.
     */
    private static Object[] blok(String id, Object[][] uit, Object[][] intern) {
        Object[] s = GeneralFunctions.kopieerSymboolRegel(Program.symboolLib.get(3)[0], false);
        s[5] = "IN";
        s[15] = 1;
        s[17] = id;
        s[21] = new LOGIC_CONTENT(id, new Object[0][], uit, intern, new String[0], null);
        return s;
    }

    /**
     * a runtime with the internal PLC: screens MAIN on SHEET1 (ID_code 1) and SCREEN2 on SHEET2
     * (ID_code 7), logic IN P1 (int) and the blocks given
     */
    private static RT_MainFrame runtime(Object[]... blokken) throws Exception {
        // The blok calls and the text symbol below copy library rows, so the editor is started
        // before them.
        Editor.start();
        // A LinkedList copy is needed because List.of gives an unmodifiable list and P1 is
        // appended to it.
        List<Object[]> logica = new LinkedList<>(List.of(blokken));
        // P1 always comes after the caller's blocks, with one INT output VALUE whose value text is
        // "12"; tests read it back through PLC.getRTDB_name.
        logica.add(blok("P1", new Object[][]{{"VALUE", "12", new INT_KEUZE(1, "INT"), 0, ""}}, new Object[0][]));
        // A text symbol from library entry 10 bound to P1 is the only content of SHEET1, while
        // SHEET2 is left empty.
        Object[] tekst = GeneralFunctions.kopieerSymboolRegel(Program.symboolLib.get(10)[0], false);
        tekst[17] = "P1";
        Program.lijstVanTekeningenNamen = new Object[][]{{"SHEET1", Color.WHITE, 400, 300, "no cadre", -1}, {"SHEET2", Color.WHITE, 400, 300, "no cadre", -1}};
        Program.lijstVanTekeningenInhoud = new ArrayList<>(List.of(new LinkedList<>(List.<Object[]>of(tekst)), new LinkedList<>()));
        // Each name tree is rebuilt right after its name list is replaced, so lookups by sheet or
        // logic name see the new lists.
        Program.maak_binaireTree_tekeningenLijstNamen();
        Program.lijstVanLogicaNamen = new Object[][]{{"00001", Color.WHITE, 800, 600, "no cadre", -1}};
        Program.lijstVanLogicaInhoud = new ArrayList<>(List.of(logica));
        Program.maak_binaireTree_logicaLijstNamen();
        Program.updateIconsSheetLijstTekengedeelte();
        // Each screen row ties a name to an ID code and a sheet: MAIN has 1 on SHEET1 and SCREEN2
        // has 7 on SHEET2, which the screen-by-number test relies on.
        Program.hoofdSchermenLijst = new Object[][]{{"MAIN", "MAIN", 1, 0, "SHEET1", 0, "", null}, {"SCREEN2", "SCREEN2", 7, 0, "SHEET2", 0, "", null}};
        // The parameters are reduced to the COMM_PORT row, so no key or mouse action is configured
        // until a test writes one.
        Program.runtimeParameters = new Object[][]{{"COMM_PORT", "0", ""}};
        Program.Comm_type = 2;
        // invokeAndWait returns only after start_RunTime has finished on the event thread, so the
        // runtime frame is already listed in aantal_RTschermen.
        SwingUtilities.invokeAndWait(Program::start_RunTime);
        // The first RT_MainFrame among the open runtime screens is returned; screens of other
        // kinds are skipped.
        for (Object s : Program.aantal_RTschermen) if (s instanceof RT_MainFrame) return (RT_MainFrame) s;
        throw new AssertionError("no runtime window");
    }

    /** key F1 pressed in the runtime window once its communication runs, with action code actie configured for it */
    private static void f1(RT_MainPanel paneel, int actie) throws Exception {
        Editor.wachtTot(() -> Program.COMMLIST_STD == 3);
        // The F1 action is read from the runtime parameters, so it is written there before the key
        // is sent.
        Program.invullenParameterWaardeInRuntimeParameters("KEYBOARD F1", actie, 0);
        // invokeLater lets the test thread go on while the key handler runs, so it can wait for a
        // window the action opens and then drive it.
        SwingUtilities.invokeLater(() -> paneel.keyPressed(new KeyEvent(paneel, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_F1, KeyEvent.CHAR_UNDEFINED)));
    }

    private static void stop() throws Exception {
        // A message box an action left open is confirmed with OK before all runtime screens are
        // stopped on the event thread.
        if (Editor.melding() != null) Editor.drukInMelding("OK");
        SwingUtilities.invokeAndWait(Program::stop_RT_Alle_Schermen_tegelijk);
    }

    @Test
    void theStartProjectListsTheMouseButtonsAndFunctionKeysAndAReleasedButtonRunsItsAction() throws Exception {
        // a start of its own, with the parameters a fresh start finds
        if (Program.tekenProgramma != null) SwingUtilities.invokeAndWait(Program.tekenProgramma::dispose);
        Program.runtimeParameters = new Object[0][];
        program.MainFrame editor = Editor.start();
        // The menus are walked on the event thread until the one titled RunTime, and its
        // Parameters item is clicked to open the parameter dialog.
        SwingUtilities.invokeAndWait(() -> {
            for (int i = 0; i < editor.getJMenuBar().getMenuCount(); i++) {
                if (editor.getJMenuBar().getMenu(i).getText().equals("RunTime")) Editor.zoek(editor.getJMenuBar().getMenu(i), "Parameters").doClick();
            }
        });
        velnerix.RuntimeParametersDialog dialoog = Editor.laatsteVenster(velnerix.RuntimeParametersDialog.class);
        List<Object> namen = new ArrayList<>();
        // Column 0 of each table in the dialog holds a parameter name; rows from all tables are
        // gathered before the dialog is disposed.
        for (javax.swing.JTable tabel : Editor.alle(dialoog.getContentPane(), javax.swing.JTable.class)) {
            for (int r = 0; r < tabel.getRowCount(); r++) namen.add(tabel.getModel().getValueAt(r, 0));
        }
        SwingUtilities.invokeAndWait(dialoog::dispose);
        assertTrue(namen.containsAll(List.of("MOUSE PRESSED BUTTON1", "MOUSE RELEASED BUTTON3", "KEYBOARD F1", "KEYBOARD F12")), namen.toString());

        // The rows the dialog left in Program.runtimeParameters are kept, since runtime() replaces
        // them with the single COMM_PORT row.
        Object[][] start = Program.runtimeParameters;
        RT_MainFrame venster = runtime();
        try {
            RT_MainPanel paneel = venster.runtime_tekenGedeelte;
            // Setting schermWisselNaam with repaint_STD 1 makes the panel switch to SCREEN2, which
            // the screen list places on SHEET2.
            paneel.schermWisselNaam = "SCREEN2";
            paneel.repaint_STD = 1;
            Editor.wachtTot(() -> "SHEET2".equals(venster.SHEETNAAM) && Program.COMMLIST_STD == 3);
            // The kept rows are put back only after communication is up, with 231 set on the
            // release of button 1.
            for (Object[] rij : start) if ("MOUSE RELEASED BUTTON1".equals(rij[0])) rij[1] = 231; // Back
            Program.runtimeParameters = start;
            // A release of button 1 at 10,10 with click count 1 is queued on the event thread.
            SwingUtilities.invokeLater(() -> paneel.dispatchEvent(new java.awt.event.MouseEvent(paneel, java.awt.event.MouseEvent.MOUSE_RELEASED,
                0, 0, 10, 10, 1, false, java.awt.event.MouseEvent.BUTTON1)));
            // The wait also ends when a message box appears, and the assertion then fails on
            // whatever sheet is shown.
            Editor.wachtTot(() -> "SHEET1".equals(venster.SHEETNAAM) || Editor.melding() != null);
            assertEquals("SHEET1", venster.SHEETNAAM);
        } finally {
            stop();
        }
    }

    @Test
    void backGoesToTheScreenShownBefore() throws Exception {
        RT_MainFrame venster = runtime();
        try {
            RT_MainPanel paneel = venster.runtime_tekenGedeelte;
            paneel.schermWisselNaam = "SCREEN2";
            paneel.repaint_STD = 1;
            Editor.wachtTot(() -> "SHEET2".equals(venster.SHEETNAAM));
            // F1 runs action 231, and the screen shown before SCREEN2 was MAIN, so the runtime
            // must return to SHEET1.
            f1(paneel, 231);
            Editor.wachtTot(() -> "SHEET1".equals(venster.SHEETNAAM) || Editor.melding() != null);
            assertEquals("SHEET1", venster.SHEETNAAM);
        } finally {
            stop();
        }
    }

    @Test
    void screenByIdNumberMatchesTheIdCode() throws Exception {
        RT_MainFrame venster = runtime();
        try {
            // Action 236 opens the change-screen dialog, which the next line waits for.
            f1(venster.runtime_tekenGedeelte, 236);
            Editor.wachtTot(() -> Editor.laatsteVenster(RT_ChangeScreenDialog.class) != null);
            RT_ChangeScreenDialog dialoog = Editor.laatsteVenster(RT_ChangeScreenDialog.class);
            SwingUtilities.invokeAndWait(() -> {
                // ID number 7 belongs to SCREEN2 in the screen list, so OK must bring up SHEET2.
                dialoog.nummer.setText("7");
                dialoog.ok.doClick();
            });
            Editor.wachtTot(() -> "SHEET2".equals(venster.SHEETNAAM));
            assertEquals("SHEET2", venster.SHEETNAAM);
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                // Any change-screen dialog still open, for instance after a failed assertion, is
                // disposed before the runtime stops.
                for (java.awt.Window w : java.awt.Window.getWindows()) if (w instanceof RT_ChangeScreenDialog) w.dispose();
            });
            stop();
        }
    }

    @Test
    void aValueTypedInTheCommunicationWindowReachesThePlc() throws Exception {
        RT_MainFrame venster = runtime();
        try {
            // Action 215 opens the communication window that Program.RTCommScherm_ACTIEF then
            // holds.
            f1(venster.runtime_tekenGedeelte, 215);
            Editor.wachtTot(() -> Program.RTCommScherm_ACTIEF != null && Program.RTCommScherm_ACTIEF.isShowing());
            SwingUtilities.invokeAndWait(() -> {
                javax.swing.JTable tabel = Editor.alle(Program.RTCommScherm_ACTIEF.getContentPane(), javax.swing.JTable.class).get(0);
                // In the window's first table, column 6 holds the tag name and column 5 the value;
                // writing "33" in P1's row must change the PLC value from 12 to the Integer 33.
                for (int r = 0; r < tabel.getRowCount(); r++) if ("P1".equals(tabel.getModel().getValueAt(r, 6))) tabel.getModel().setValueAt("33", r, 5);
            });
            Editor.wachtTot(() -> Integer.valueOf(33).equals(PLC.getRTDB_name("P1")));
            assertEquals(33, PLC.getRTDB_name("P1"));
        } finally {
            SwingUtilities.invokeAndWait(Program.RTCommScherm_ACTIEF::dispose);
            stop();
        }
    }

    @Test
    void theTrendGroupOfAPlcBlockFillsFromTheInternalPlc() throws Exception {
        // Three internal OBJECT rows named S1DATA, S2DATA and TIMEDATA each hold the array 1, 2,
        // 3, and block TG carries them with no outputs.
        List<Object[]> reeksen = new ArrayList<>();
        for (String naam : new String[]{"S1DATA", "S2DATA", "TIMEDATA"}) {
            reeksen.add(new Object[]{naam, "12", new INT_KEUZE(3, "OBJECT"), new double[]{1, 2, 3}, ""});
        }
        RT_MainFrame venster = runtime(blok("TG", new Object[0][], reeksen.toArray(new Object[0][])));
        try {
            // Adding a screen of type 11 named "TG[AUTO_TREND]" opens the trend group for block TG
            // at the runtime frame's position.
            SwingUtilities.invokeAndWait(() -> Program.runTimeScherm_toevoegen("TG[AUTO_TREND]", "TG[AUTO_TREND]", "", 11, venster.getLocation(), "", 0,
                null, null, null, null, 0, null, null, true, null));
            RT_TrendGroupScreen trend = null;
            // The last RT_TrendGroupScreen in the list is the one opened here.
            for (Object s : Program.aantal_RTschermen) if (s instanceof RT_TrendGroupScreen) trend = (RT_TrendGroupScreen) s;
            RT_TrendGroupScreen.trendGrafiekPaneel grafiek = trend.grafiek;
            Editor.wachtTot(() -> grafiek.s1data != null && grafiek.timedata != null);
            assertArrayEquals(new double[]{1, 2, 3}, grafiek.s1data);
            // a group of two signals pauses: those two are copied, the others stay without data
            trend.PAUZE = true;
            // S2DATA exists, so pausing copies 1, 2, 3 into s2data, while there is no S3DATA row
            // and s3data stays null.
            SwingUtilities.invokeAndWait(grafiek::dataKopierenBijPauze);
            assertArrayEquals(new double[]{1, 2, 3}, grafiek.s2data);
            assertNull(grafiek.s3data);
            // The top and middle axis labels are private fields, so they are read by reflection.
            java.lang.reflect.Field boven = grafiek.getClass().getDeclaredField("y100"), midden = grafiek.getClass().getDeclaredField("y50");
            boven.setAccessible(true);
            midden.setAccessible(true);
            RT_TrendGroupSignalTable tabel = trend.signalenInfo;
            SwingUtilities.invokeAndWait(() -> {
                // signal 2 on 0..10 chosen in the table: a zoom over the whole graph labels the axis with its range
                tabel.model.setValueAt("0", 1, RT_TrendGroupSignalTable.MIN);
                tabel.model.setValueAt("10", 1, RT_TrendGroupSignalTable.MAX);
                tabel.tabel.setRowSelectionInterval(1, 1);
                grafiek.inzoomenViaGeselecteerdeRechthoek(50, 0, 1550, 1000);
                // assertDoesNotThrow lets the reflective get, which throws a checked exception,
                // run inside this Runnable lambda and hands back its value.
                assertEquals("10", assertDoesNotThrow(() -> boven.get(grafiek)));
                // a zoom to a span between 1 and 10 labels the axis with one decimal
                grafiek.update_Y_as_viaZoom(0, 5);
            });
            // A zoom to 0..5 spans 5, which lies between 1 and 10, so the middle label is the
            // midpoint 2.5 written with one decimal.
            assertEquals("2.5", midden.get(grafiek));
        } finally {
            stop();
        }
    }

    @Test
    void acknowledgeAllWorksOnTheAlarmWindowTheRuntimeOpened() throws Exception {
        RT_MainFrame venster = runtime();
        // Both are cleared so the wait below only succeeds once action 251 has opened a new alarm
        // window.
        Program.actieveAlarmenScherm = null;
        Program.actieveAlarmenTabel = null;
        try {
            f1(venster.runtime_tekenGedeelte, 251);
            Editor.wachtTot(() -> Program.actieveAlarmenScherm != null);
            // One alarm row for P1 is put in place after the window is open.
            Program.actieveAlarmenLijst = new Object[][]{{true, true, "1", "12:00", "P1", "pump trips", "", "", "", "", 40, "", false, false, 0}};
            List<Throwable> fouten = new ArrayList<>();
            // Exceptions thrown on the event thread and caught nowhere reach the default handler,
            // so they are gathered here.
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> fouten.add(e));
            f1(venster.runtime_tekenGedeelte, 206);
            // The empty task is queued after the key event that f1 posted, so that event has been
            // handled before the handler is removed.
            SwingUtilities.invokeAndWait(() -> { });
            Thread.setDefaultUncaughtExceptionHandler(null);
            assertTrue(fouten.isEmpty(), fouten.toString());
        } finally {
            SwingUtilities.invokeAndWait(() -> Program.actieveAlarmenScherm.dispose());
            stop();
        }
    }

    @Test
    void aForcedValueReachesTheTagOnlyWhenItIsOfTheType() throws Exception {
        RT_MainFrame venster = runtime();
        try {
            SwingUtilities.invokeAndWait(() -> {
                // The dialog is built for P1 with type INTEGER: "1.5x" is refused with a message
                // naming that type, and "12" is then accepted.
                RT_UserInput_SimulationValues dialoog = new RT_UserInput_SimulationValues(venster, "P1", "INTEGER");
                dialoog.waarde.setText("1.5x");
                dialoog.ok.doClick();
                assertEquals("not a value of type INTEGER", dialoog.melding.getText());
                dialoog.waarde.setText("12");
                dialoog.ok.doClick();
                dialoog.dispose();
            });
            assertEquals(12, PLC.getRTDB_name("P1"));
        } finally {
            SwingUtilities.invokeAndWait(Program::stop_RT_Alle_Schermen_tegelijk);
        }
    }

    @Test
    void theSecurityLevelFollowsThePasswordOfTheProjectDescription() throws Exception {
        RT_MainFrame venster = runtime();
        // The project description lines give the level 2 password and its time in minutes; a wrong
        // password yields level 0, and the right one level 2 for 30 min.
        Program.commentaarProject = new String[]{"security level 2 password=geheim", "Max.time security level 2(min)=30"};
        try {
            SwingUtilities.invokeAndWait(() -> {
                RT_userSlevel dialoog = new RT_userSlevel(venster.runtime_tekenGedeelte);
                dialoog.wachtwoord.setText("fout");
                dialoog.ok.doClick();
                assertEquals("security level 0", dialoog.melding.getText());
                dialoog.wachtwoord.setText("geheim");
                dialoog.ok.doClick();
                assertEquals("security level 2 for 30 min", dialoog.melding.getText());
                dialoog.dispose();
            });
        } finally {
            SwingUtilities.invokeAndWait(Program::stop_RT_Alle_Schermen_tegelijk);
        }
    }

    @Test
    void anAlarmRowIsPaintedInItsPriorityColour() throws Exception {
        Editor.start();
        // One active alarm whose entry at index 10 is 40; vernieuwDatalink and
        // fireTableDataChanged make the table model show it.
        Program.actieveAlarmenLijst = new Object[][]{{true, true, "1", "12:00", "P1", "pump trips", "", "", "", "", 40, "", false, false, 0}};
        SwingUtilities.invokeAndWait(() -> {
            RT_ActiveAlarmTable tabel = new RT_ActiveAlarmTable(400);
            tabel.vernieuwDatalink();
            tabel.model.fireTableDataChanged();
            // prepareRenderer returns the component JTable paints the cell with, so its background
            // is the colour shown for row 0, column 5.
            Component cel = tabel.prepareRenderer(tabel.getCellRenderer(0, 5), 0, 5);
            assertEquals(Color.RED, cel.getBackground());
        });
    }

    @Test
    void theTrendSignalTableShowsTheNewestValueOfEachSignal() throws Exception {
        RT_MainFrame venster = runtime();
        try {
            // A trend screen for P1 is opened only to get its signal table, which is then filled
            // directly.
            SwingUtilities.invokeAndWait(() -> Program.runTimeScherm_toevoegen("P1[AUTO_TREND]", "P1[AUTO_TREND]", "", 11, venster.getLocation(), "", 0,
                null, null, null, null, 0, null, null, true, null));
            RT_TrendGroupScreen trend = null;
            for (Object s : Program.aantal_RTschermen) if (s instanceof RT_TrendGroupScreen) trend = (RT_TrendGroupScreen) s;
            RT_TrendGroupSignalTable tabel = trend.signalenInfo;
            double[] s1 = {1, 2, 3, 4};
            SwingUtilities.invokeAndWait(() -> {
                // Both series are s1 = 1, 2, 3, 4: with last argument 2, row 0 shows 2.0, and with
                // 0, row 1 shows 4.0, in both calls the element at index 3 minus that argument.
                tabel.gegevensTabel(new String[]{"P1", "P2"}, s1, s1, null, null, null, null, null, null, null, null, 2);
                assertEquals("P1", tabel.model.getValueAt(0, RT_TrendGroupSignalTable.NAAM));
                assertEquals(2.0, tabel.model.getValueAt(0, RT_TrendGroupSignalTable.WAARDE));
                tabel.gegevensTabel(new String[]{"P1", "P2"}, s1, s1, null, null, null, null, null, null, null, null, 0);
                assertEquals(4.0, tabel.model.getValueAt(1, RT_TrendGroupSignalTable.WAARDE));
            });
        } finally {
            SwingUtilities.invokeAndWait(Program::stop_RT_Alle_Schermen_tegelijk);
        }
    }

    @Test
    void aSheetWithPageBreaksPrintsAsThatManyPages() throws Exception {
        RT_MainFrame venster = runtime();
        try {
            RT_MainPanel paneel = venster.runtime_tekenGedeelte;
            SwingUtilities.invokeAndWait(() -> {
                // The sheet's symbols are replaced by four copies of library symbol 3 at y 50,
                // 100, 150 and 300, and the second and fourth become PAGE_BREAK.
                paneel.sheetSymbolenLijst.clear();
                int[] y = {50, 100, 150, 300};
                for (int i = 0; i < y.length; i++) {
                    Object[] s = GeneralFunctions.kopieerSymboolRegel(Program.symboolLib.get(3)[0], false);
                    s[9] = y[i];
                    s[11] = 400;
                    if (i % 2 == 1) s[5] = "PAGE_BREAK";
                    paneel.sheetSymbolenLijst.add(s);
                }
            });
            java.awt.Graphics g = new java.awt.image.BufferedImage(800, 1000, java.awt.image.BufferedImage.TYPE_INT_RGB).getGraphics();
            java.awt.print.PageFormat formaat = new java.awt.print.PageFormat();
            // With two page breaks, print reports pages 0 and 1 and no page 2, drawn here onto an
            // image's Graphics with a default PageFormat.
            assertEquals(java.awt.print.Printable.PAGE_EXISTS, paneel.print(g, formaat, 0));
            assertEquals(java.awt.print.Printable.PAGE_EXISTS, paneel.print(g, formaat, 1));
            assertEquals(java.awt.print.Printable.NO_SUCH_PAGE, paneel.print(g, formaat, 2));
        } finally {
            SwingUtilities.invokeAndWait(Program::stop_RT_Alle_Schermen_tegelijk);
        }
    }
}
