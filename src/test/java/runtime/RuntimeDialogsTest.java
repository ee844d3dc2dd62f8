package runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Component;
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

    /** a runtime with the internal PLC: screen MAIN on SHEET1, logic IN P1 (int) */
    private static RT_MainFrame runtime() throws Exception {
        Editor.start();
        Object[] in = GeneralFunctions.kopieerSymboolRegel(Program.symboolLib.get(3)[0], false);
        in[5] = "IN";
        in[15] = 1;
        in[17] = "P1";
        in[21] = new LOGIC_CONTENT("P1", new Object[0][], new Object[][]{{"VALUE", "12", new INT_KEUZE(1, "INT"), 0, ""}}, new Object[0][], new String[0], null);
        Program.lijstVanTekeningenNamen = new Object[][]{{"SHEET1", Color.WHITE, 400, 300, "no cadre", -1}};
        Program.lijstVanTekeningenInhoud = new ArrayList<>(List.of(new LinkedList<>()));
        Program.maak_binaireTree_tekeningenLijstNamen();
        Program.lijstVanLogicaNamen = new Object[][]{{"00001", Color.WHITE, 800, 600, "no cadre", -1}};
        Program.lijstVanLogicaInhoud = new ArrayList<>(List.of(new LinkedList<>(List.<Object[]>of(in))));
        Program.maak_binaireTree_logicaLijstNamen();
        Program.updateIconsSheetLijstTekengedeelte();
        Program.hoofdSchermenLijst = new Object[][]{{"MAIN", 1, 1, 0, "SHEET1", 0, "", null}};
        Program.runtimeParameters = new Object[][]{{"COMM_PORT", "0", ""}};
        Program.Comm_type = 2;
        SwingUtilities.invokeAndWait(Program::start_RunTime);
        for (Object s : Program.aantal_RTschermen) if (s instanceof RT_MainFrame) return (RT_MainFrame) s;
        throw new AssertionError("no runtime window");
    }

    @Test
    void aForcedValueReachesTheTagOnlyWhenItIsOfTheType() throws Exception {
        RT_MainFrame venster = runtime();
        try {
            SwingUtilities.invokeAndWait(() -> {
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
        Program.actieveAlarmenLijst = new Object[][]{{true, true, "1", "12:00", "P1", "pump trips", "", "", "", "", 40, "", false, false, 0}};
        SwingUtilities.invokeAndWait(() -> {
            RT_ActiveAlarmTable tabel = new RT_ActiveAlarmTable(400);
            tabel.vernieuwDatalink();
            tabel.model.fireTableDataChanged();
            Component cel = tabel.prepareRenderer(tabel.getCellRenderer(0, 5), 0, 5);
            assertEquals(Color.RED, cel.getBackground());
        });
    }

    @Test
    void theTrendSignalTableShowsTheNewestValueOfEachSignal() throws Exception {
        RT_MainFrame venster = runtime();
        try {
            SwingUtilities.invokeAndWait(() -> Program.runTimeScherm_toevoegen("P1[AUTO_TREND]", "P1[AUTO_TREND]", "", 11, venster.getLocation(), "", 0,
                null, null, null, null, 0, null, null, true, null));
            RT_TrendGroupScreen trend = null;
            for (Object s : Program.aantal_RTschermen) if (s instanceof RT_TrendGroupScreen) trend = (RT_TrendGroupScreen) s;
            RT_TrendGroupSignalTable tabel = trend.signalenInfo;
            double[] s1 = {1, 2, 3, 4};
            SwingUtilities.invokeAndWait(() -> {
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
            assertEquals(java.awt.print.Printable.PAGE_EXISTS, paneel.print(g, formaat, 0));
            assertEquals(java.awt.print.Printable.PAGE_EXISTS, paneel.print(g, formaat, 1));
            assertEquals(java.awt.print.Printable.NO_SUCH_PAGE, paneel.print(g, formaat, 2));
        } finally {
            SwingUtilities.invokeAndWait(Program::stop_RT_Alle_Schermen_tegelijk);
        }
    }
}
