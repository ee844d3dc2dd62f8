/*
 * Builds a project of two sheets, the first with a symbol from library entry 3 and one from entry
 * 10 tagged P1, plus one logic page holding an input block P1INPUT_0. It configures a main screen
 * through the RunTime > Screen configuration table and starts the runtime. The runtime panel is
 * then checked by painting it into an image, by the tooltip at two mouse points, by a value sent
 * for P1INPUT_0 that must reach the P1 symbol, and by a switch to SHEET2 before all screens are
 * stopped. The helpers build symbol rows, read key/value pairs from a row and list the texts
 * PainterLib draws.
 */
package program;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import brasano.GeneralFunctions;
import brasano.INT_KEUZE;
import brasano.LOGIC_CONTENT;
import brasano.PainterLib;
import runtime.RT_MainFrame;
import runtime.RT_MainPanel;
import velnerix.RuntimeScreens_ConfigTable;

/** The runtime: started as the licensed menu branch does, a screen shown live, switched, stopped. */
class RuntimeTest {

    /**
     * Shared counter giving each symbol built here its own number at index 15; it is never reset,
     * so numbers keep rising across tests in the same JVM.
     */
    private static int nummer;

    /** a placed symbol with an ID number of its own, as the editor gives it */
    private static Object[] symbool(int lib, int x, int y, int dx, int dy, String id) {
        Object[] s = GeneralFunctions.kopieerSymboolRegel(Program.symboolLib.get(lib)[0], false);
        s[15] = ++nummer;
        s[7] = x;
        s[9] = y;
        s[11] = dx;
        s[13] = dy;
        s[17] = id;
        return s;
    }

    private static Object waarde(Object[] symbool, String sleutel) {
        // The row is read as alternating key/value pairs from index 0; the condition k + 1 <
        // length skips an odd last element, and a key that is absent gives null.
        for (int k = 0; k + 1 < symbool.length; k += 2) if (sleutel.equals(symbool[k])) return symbool[k + 1];
        return null;
    }

    /** the texts the panel draws for its sheet */
    private static List<String> teksten(RT_MainPanel paneel) {
        List<String> uit = new ArrayList<>();
        for (Object[] rij : PainterLib.maakTekenLijst(paneel.sheetSymbolenLijst, null, null, -1, 0d, null, 0, "", 0, null, null, true,
            null, null, 0, null, null, null, paneel, 0, true, false, null, 1d, 1d)) {
            // Only rows longer than four whose element 0 equals the Integer 4 are kept, and their
            // element 4 is added as a string, so a null there becomes the text "null".
            if (rij.length > 4 && Integer.valueOf(4).equals(rij[0])) uit.add("" + rij[4]);
        }
        return uit;
    }

    private static javax.swing.JTable tabel(java.awt.Container c) {
        for (java.awt.Component k : c.getComponents()) {
            // Returns the first JTable found depth-first, or null.
            if (k instanceof javax.swing.JTable) return (javax.swing.JTable) k;
            if (k instanceof java.awt.Container && tabel((java.awt.Container) k) != null) return tabel((java.awt.Container) k);
        }
        return null;
    }

    @Test
    void aMainScreenIsShownLiveSwitchedAndClosedWithTheRuntime() throws Exception {
        MainFrame editor = Editor.start();
        Program.lijstVanTekeningenNamen = new Object[][]{
            {"SHEET1", Color.WHITE, 400, 300, "no cadre", -1}, {"SHEET2", Color.WHITE, 400, 300, "no cadre", -1}};
        Program.lijstVanTekeningenInhoud = new ArrayList<>();
        // SHEET1 gets library entry 3 at (50,50) sized 100 by 60 with id "-", and entry 10 at
        // (200,50) sized 60 by 14 with id P1; the pixel and mouse checks below rely on these
        // boxes.
        Program.lijstVanTekeningenInhoud.add(new LinkedList<>(List.of(symbool(3, 50, 50, 100, 60, "-"), symbool(10, 200, 50, 60, 14, "P1"))));
        Program.lijstVanTekeningenInhoud.add(new LinkedList<>());
        Program.maak_binaireTree_tekeningenLijstNamen();
        // The id P1INPUT_0 is the name the value is sent to further down.
        Object[] in = symbool(3, 0, 0, 48, 24, "P1INPUT_0");
        in[5] = "IN";
        in[21] = new LOGIC_CONTENT("P1INPUT_0", new Object[0][], new Object[][]{{"VALUE", "12", new INT_KEUZE(0, "BOOLEAN"), false, ""}},
            new Object[0][], new String[0], null);
        Program.lijstVanLogicaNamen = new Object[][]{{"00001", Color.WHITE, 800, 600, "no cadre", -1}};
        Program.lijstVanLogicaInhoud = new ArrayList<>();
        Program.lijstVanLogicaInhoud.add(new LinkedList<>(List.<Object[]>of(in)));
        Program.maak_binaireTree_logicaLijstNamen();
        Program.updateIconsSheetLijstTekengedeelte();
        // RunTime > Screen configuration: one main screen MAIN showing SHEET1
        Program.hoofdSchermenLijst = null;
        SwingUtilities.invokeAndWait(() -> {
            for (int i = 0; i < editor.getJMenuBar().getMenuCount(); i++) {
                // Searched only inside the RunTime menu, since Editor.item would return the first
                // item with this text from any menu.
                if (editor.getJMenuBar().getMenu(i).getText().equals("RunTime")) Editor.zoek(editor.getJMenuBar().getMenu(i), "Screen configuration").doClick();
            }
            RuntimeScreens_ConfigTable configuratie = Editor.laatsteVenster(RuntimeScreens_ConfigTable.class);
            Editor.knop(configuratie.getContentPane(), "insert").doClick();
            javax.swing.JTable tabel = tabel(configuratie.getContentPane());
            // Typed in lower case; the assertion after update shows the sheet name is stored
            // upper-cased as SHEET1.
            tabel.getModel().setValueAt("main", 0, 0);
            tabel.getModel().setValueAt("1", 0, 1);
            tabel.getModel().setValueAt("sheet1", 0, 4);
            Editor.knop(configuratie.getContentPane(), "update").doClick();
        });
        assertEquals("SHEET1", Program.hoofdSchermenLijst[0][4]);
        Program.Comm_type = 2;

        SwingUtilities.invokeAndWait(Program::start_RunTime);
        assertTrue(Program.RT_actief);
        // The first non-null slot of Program.aantal_RTschermen; with one main screen configured
        // there is only that window to find.
        RT_MainFrame venster = (RT_MainFrame) java.util.Arrays.stream(Program.aantal_RTschermen).filter(s -> s != null).findFirst().orElseThrow();
        RT_MainPanel paneel = venster.runtime_tekenGedeelte;
        assertEquals("SHEET1", venster.SHEETNAAM);
        BufferedImage beeld = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        // Paints straight into an offscreen image the size of the sheet, 400 by 300, so pixels can
        // be read without capturing the screen.
        SwingUtilities.invokeAndWait(() -> paneel.paintComponent(beeld.getGraphics()));
        // (50,80) is on the left edge of the first symbol's box, x 50 to 150 and y 50 to 110, and
        // must not be background white; (30,80) lies left of the box and must be.
        assertNotEquals(Color.WHITE.getRGB(), beeld.getRGB(50, 80));
        assertEquals(Color.WHITE.getRGB(), beeld.getRGB(30, 80));
        // Before any value arrives, the P1 symbol is drawn as tekst0.
        assertTrue(teksten(paneel).contains("tekst0"), teksten(paneel).toString());

        // the mouse over the text shows its tag, off it nothing
        SwingUtilities.invokeAndWait(() -> paneel.dispatchEvent(new java.awt.event.MouseEvent(paneel, java.awt.event.MouseEvent.MOUSE_MOVED, 0, 0, 205, 55, 0, false)));
        // After the move to (205,55), inside the P1 box of x 200 to 260 and y 50 to 64, the
        // tooltip is that id; the move to (10,10), outside both symbols, clears it.
        assertEquals("P1", paneel.getToolTipText());
        SwingUtilities.invokeAndWait(() -> paneel.dispatchEvent(new java.awt.event.MouseEvent(paneel, java.awt.event.MouseEvent.MOUSE_MOVED, 0, 0, 10, 10, 0, false)));
        assertEquals(null, paneel.getToolTipText());

        // a value written for the tag reaches the text through the communication list
        Program.commandoVersturenNaarCommunicatie("P1INPUT_0", true, false);
        // Polls the second symbol, the one tagged P1, until its CV_input_0 value is Boolean TRUE,
        // so the test also passes when the value arrives after the call has returned.
        Editor.wachtTot(() -> Boolean.TRUE.equals(waarde(paneel.sheetSymbolenLijst.get(1), "CV_input_0")));
        assertTrue(teksten(paneel).contains("tekst1"), teksten(paneel).toString());

        // The panel carries out the switch itself once schermWisselNaam names the target and
        // repaint_STD is 1; the test only waits for SHEETNAAM to change.
        paneel.schermWisselNaam = "SHEET2";
        paneel.repaint_STD = 1;
        Editor.wachtTot(() -> "SHEET2".equals(venster.SHEETNAAM));
        // SHEET2 was given an empty list, so the panel holds no symbols after the switch.
        assertEquals(0, paneel.sheetSymbolenLijst.size());

        // Stopping must clear RT_actief, dispose the runtime window and leave
        // Program.interneJAVAPLC null.
        SwingUtilities.invokeAndWait(Program::stop_RT_Alle_Schermen_tegelijk);
        assertFalse(Program.RT_actief);
        assertFalse(venster.isDisplayable());
        assertEquals(null, Program.interneJAVAPLC);
    }
}
