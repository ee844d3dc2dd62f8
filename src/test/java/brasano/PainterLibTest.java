/*
 * Paints standard library symbols into a 200 by 200 white image and checks pixels, painted extents
 * and chosen colours, and also checks hit-testing, dynamic text filling and SYM_CALC values
 * against a small tag table. Symbols are copied from a library row and placed by writing position
 * and size into slots 7, 9, 11 and 13. Painting takes two calls: maakTekenLijst turns the symbols
 * into a draw list, and tekenenSymbolenLijstOpScherm paints that list. Several tests replace the
 * shared static Program.PsxCad_DATABASE and rebuild its search tree before anything reads it.
 */
package brasano;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

import program.Program;

/** Painting and hit-testing of standard library symbols. */
class PainterLibTest {

    private static Object[] symbool(int lib, int x, int y, int dx, int dy) {
        // Copies row 0 of library entry lib; only place and size are then set, and every other
        // slot keeps the library value.
        Object[] s = GeneralFunctions.kopieerSymboolRegel(Program.symboolLib.get(lib)[0], false);
        s[7] = x;
        s[9] = y;
        s[11] = dx;
        s[13] = dy;
        return s;
    }

    private static BufferedImage teken(List<Object[]> symbolen, double zoom) {
        return teken(symbolen, zoom, false);
    }

    /** painted as the editor does, or with runtime as a runtime screen does (with the tag database) */
    private static BufferedImage teken(List<Object[]> symbolen, double zoom, boolean runtime) {
        // The white fill lets wit treat any non-white pixel as painted.
        BufferedImage beeld = new BufferedImage(200, 200, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = beeld.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 200, 200);
        // All 17 entries of lagen are set to true before the draw list is built.
        boolean[] lagen = new boolean[17];
        java.util.Arrays.fill(lagen, true);
        Object[][] lijst = PainterLib.maakTekenLijst(symbolen, null, lagen, -1, 0, null, 0, "test", 0, Program.PsxCad_DATABASE,
            Program.PsxCad_DATABASE_zoekBoom, runtime, null, null, -1, null, null, null, null, -1, true, false, null, 1d, 1d);
        // zoom goes into the second entry of the last two arrays; at zoom 0.5 a point drawn at
        // (70,65) lands near (35,32).
        PainterLib.tekenenSymbolenLijstOpScherm(g, lijst, new double[]{0, 1}, new double[]{0, 1}, new double[]{0, zoom}, new double[]{0, zoom}, false);
        g.dispose();
        return beeld;
    }

    private static boolean wit(BufferedImage b, int x, int y) {
        // Masks off alpha so only the RGB part is compared with white.
        return (b.getRGB(x, y) & 0xFFFFFF) == 0xFFFFFF;
    }

    @Test
    void paintsALineAndARectangleWhereTheyAreAndNowhereElse() {
        List<Object[]> sheet = new LinkedList<>();
        sheet.add(symbool(0, 10, 10, 100, 0));
        sheet.add(symbool(3, 50, 50, 40, 30));
        BufferedImage b = teken(sheet, 1);
        // The line runs from (10,10) for 100 pixels to x 110, so (60,10) is on it and (120,10) is
        // past its end. The rectangle spans x 50 to 90 and y 50 to 80, so (70,65) is inside it and
        // (50,60) is on its left border.
        assertTrue(!wit(b, 60, 10), "line");
        assertTrue(!wit(b, 70, 65), "rectangle filled");
        assertTrue(!wit(b, 50, 60), "rectangle border");
        assertTrue(wit(b, 150, 150) && wit(b, 30, 40) && wit(b, 120, 10), "empty places");
        // at zoom 0.5 the rectangle lies at half the place
        BufferedImage klein = teken(sheet, 0.5);
        // At half size the rectangle spans x 25 to 45 and y 25 to 40, so (35,32) is inside it and
        // (70,65) is now outside.
        assertTrue(!wit(klein, 35, 32) && wit(klein, 70, 65));
    }

    @Test
    void symbolStateInputsChooseTheColourOfAnATable() {
        Object[] lijn = symbool(0, 10, 10, 100, 0);
        // Both sides are wrapped as Color from a packed ARGB value, so the pixel is compared with
        // the expected colour as one int.
        assertEquals(new Color(Color.cyan.getRGB()), new Color(teken(java.util.Collections.singletonList(lijn), 1).getRGB(60, 10)));
        lijn[31] = true; // CV_input_1: the third colour of the A table (Color_1, green)
        assertEquals(new Color(Color.green.getRGB()), new Color(teken(java.util.Collections.singletonList(lijn), 1).getRGB(60, 10)));
        lijn[27] = false; // CV_visible false: nothing drawn
        assertTrue(wit(teken(java.util.Collections.singletonList(lijn), 1), 60, 10));
    }

    @Test
    void findsTheSymbolsUnderAPointTopMostLastAndSkipsLockedLayers() {
        List<Object[]> sheet = new LinkedList<>();
        sheet.add(symbool(3, 0, 0, 100, 100));
        sheet.add(symbool(3, 50, 50, 40, 30));
        boolean[] vergrendeld = new boolean[17];
        // Both rectangles contain (60,60), and the indices come back in sheet order, so the symbol
        // drawn last is listed last.
        assertEquals(List.of(0, 1), PainterLib.zoekSymbolenInMuisPos(60, 60, sheet, vergrendeld, 1, false, false));
        assertEquals(List.of(0), PainterLib.zoekSymbolenInMuisPos(20, 20, sheet, vergrendeld, 1, false, false));
        assertTrue(PainterLib.zoekSymbolenInMuisPos(150, 150, sheet, vergrendeld, 1, false, false).isEmpty());
        vergrendeld[1] = true; // both symbols are on layer 1
        assertTrue(PainterLib.zoekSymbolenInMuisPos(60, 60, sheet, vergrendeld, 1, false, false).isEmpty());
    }

    @Test
    void dynamicTextsAndCalculatedValuesComeFromTheDatabaseInACopy() {
        // A row as long as DATABASE_KOLOMMEN. The lookups below read index 0 as ID, index 1 as
        // DESCRIPTION and index 14 as RANGE HIGH.
        Object[] p1 = new Object[Program.DATABASE_KOLOMMEN.length];
        p1[0] = "P1";
        p1[1] = "pump 1";
        // P1 holds RANGE HIGH as the text "80.5" and P2 holds it as a Double, yet both come back
        // as the numbers 80.5 and 60.0.
        p1[14] = "80.5";
        Object[] p2 = p1.clone();
        p2[0] = "P2";
        p2[14] = 60.0;
        // Row 0 is a copy of the header; the search tree is rebuilt from the new table before any
        // lookup.
        Program.PsxCad_DATABASE = new Object[][]{Program.DATABASE_KOLOMMEN.clone(), p1, p2};
        GeneralFunctions.generateDataBaseSearchTree();
        Object[] tekst = symbool(4, 0, 0, 40, 14);
        tekst[17] = "P1";
        // A named parameter's value sits in the slot after its name, so k is the slot after the
        // last "Text".
        int k = java.util.Arrays.asList(tekst).lastIndexOf("Text") + 1;
        tekst[k] = "{SCREEN}: {DBF;{ID};ID;DESCRIPTION}";
        // The filled copy gets {SCREEN} replaced by MAIN and the DBF lookup replaced by P1's
        // DESCRIPTION, "pump 1". The next assertion shows that the source symbol keeps its
        // template.
        Object[] gevuld = PainterLib.bewerkDynamischeTeksten(tekst, -1, "MAIN", "SHEET1", 0, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, null);
        assertEquals("MAIN: pump 1", gevuld[k]);
        assertEquals("{SCREEN}: {DBF;{ID};ID;DESCRIPTION}", tekst[k]);

        // With "-" as the ID argument, the ID comes from the symbol's slot 17, which is P1, so the
        // value read is 80.5.
        tekst[k] = new SYM_CALC("{DBF;{ID};ID;RANGE HIGH}", "-", 3, 100.0);
        assertEquals(80.5, PainterLib.uitwerken_SYM_CALC("MAIN", tekst, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, null, null, -1)[k]);
        assertEquals(60.0, PainterLib.bereken_SYM_CALC(new SYM_CALC("{DBF;{ID};ID;RANGE HIGH}", "P2", 3, 100.0), "MAIN", tekst,
            Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, null, null, -1));
        // P9 has no row, so the fourth constructor argument, 100.0, comes back.
        assertEquals(100.0, PainterLib.bereken_SYM_CALC(new SYM_CALC("{DBF;{ID};ID;RANGE HIGH}", "P9", 3, 100.0), "MAIN", tekst,
            Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, null, null, -1));
    }

    /** the painted extent {width, height} of a drawing on white */
    private static int[] omvang(BufferedImage b) {
        // The box starts inverted; on a blank image the result would be -200 by -200.
        int x0 = b.getWidth(), y0 = b.getHeight(), x1 = -1, y1 = -1;
        for (int x = 0; x < b.getWidth(); x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                if (wit(b, x, y)) continue;
                x0 = Math.min(x0, x);
                x1 = Math.max(x1, x);
                y0 = Math.min(y0, y);
                y1 = Math.max(y1, y);
            }
        }
        return new int[]{x1 - x0 + 1, y1 - y0 + 1};
    }

    @Test
    void theHandValveIsDrawnAtTheSizeItIsPlacedWith() throws Exception {
        // Library entry 14 is placed at 32 by 40 and again at twice that size; the painted box
        // must also double, within 2 pixels.
        int[] gewoon = omvang(teken(List.<Object[]>of(symbool(14, 20, 20, 32, 40)), 1));
        int[] dubbel = omvang(teken(List.<Object[]>of(symbool(14, 20, 20, 64, 80)), 1));
        assertTrue(gewoon[0] >= 30 && gewoon[1] >= 30, java.util.Arrays.toString(gewoon));
        assertEquals(2 * gewoon[0], dubbel[0], 2);
        assertEquals(2 * gewoon[1], dubbel[1], 2);
    }

    @Test
    void theHandValvesColourConditionsCompareAndCombineItsValues() {
        Object[] klep = symbool(14, 20, 20, 32, 40);
        // Every slot is turned into text so that indexOf finds a parameter name; the value goes in
        // the slot after it.
        List<String> sleutels = java.util.Arrays.asList(klep).stream().map(String::valueOf).toList();
        klep[sleutels.indexOf("waarde") + 1] = 0.9;
        klep[sleutels.indexOf("CV_input_0") + 1] = true;
        boolean[] lagen = new boolean[17];
        java.util.Arrays.fill(lagen, true);
        // Row 1 of the draw list is read directly instead of painting; each assertion message
        // names the condition that the slot's value comes from.
        Object[] rij = PainterLib.maakTekenLijst(List.<Object[]>of(klep), null, lagen, -1, 0, null, 0, "test", 0, null, null, false,
            null, null, -1, null, null, null, null, -1, true, false, null, 1d, 1d)[1];
        assertEquals(Color.BLACK.getRGB(), rij[24], "A;$waarde>0.5;$Color_x,$Color_0 at 0.9");
        // Slot 27 holds its colour as text, not as an int.
        assertEquals("-1", rij[27], "the last holding condition $waarde>0.7");
        assertEquals(Color.BLACK.getRGB(), rij[9], "$waarde>0.95 does not hold at 0.9");
        klep[sleutels.indexOf("waarde") + 1] = 0.49;
        rij = PainterLib.maakTekenLijst(List.<Object[]>of(klep), null, lagen, -1, 0, null, 0, "test", 0, null, null, false,
            null, null, -1, null, null, null, null, -1, true, false, null, 1d, 1d)[1];
        // At 0.49 the waarde>0.5 condition no longer holds, and slot 24 falls back to cyan.
        assertEquals(Color.cyan.getRGB(), rij[24]);
        assertEquals("-655336", rij[27], "$CV_input_0&$CV_input_1 with both inputs true");
        // above 0.95 the outline is the table's literal -256, yellow
        assertTrue(!geel(teken(List.<Object[]>of(klep), 1)));
        klep[sleutels.indexOf("waarde") + 1] = 0.96;
        assertTrue(geel(teken(List.<Object[]>of(klep), 1)));
    }

    private static boolean geel(BufferedImage b) {
        for (int x = 0; x < b.getWidth(); x++) {
            // Looks for a pure yellow pixel, with alpha masked off.
            for (int y = 0; y < b.getHeight(); y++) if ((b.getRGB(x, y) & 0xFFFFFF) == 0xFFFF00) return true;
        }
        return false;
    }

    @Test
    void aSymCalcCellFollowsTheDatabaseInTheRuntimeAndItsDefaultInTheEditor() {
        Object[] p1 = new Object[Program.DATABASE_KOLOMMEN.length];
        p1[0] = "P1";
        // P1's RANGE HIGH is false, which is the value the CV_visible SYM_CALC reads at runtime.
        p1[14] = false;
        Program.PsxCad_DATABASE = new Object[][]{Program.DATABASE_KOLOMMEN.clone(), p1};
        GeneralFunctions.generateDataBaseSearchTree();
        Object[] rechthoek = symbool(3, 50, 50, 40, 30);
        rechthoek[17] = "P1";
        // The fourth argument, true, is what the editor paint (runtime false) uses, even though
        // the tag holds false.
        rechthoek[java.util.Arrays.asList(rechthoek).indexOf("CV_visible") + 1] = new SYM_CALC("{DBF;{ID};ID;RANGE HIGH}", "-", 0, true);
        List<Object[]> sheet = List.<Object[]>of(rechthoek);
        assertTrue(!wit(teken(sheet, 1), 70, 65), "editor: the default, visible");
        assertTrue(wit(teken(sheet, 1, true), 70, 65), "runtime: the tag's false, not visible");
        // p1 is the same array that sits in the table, so this change is what the next runtime
        // paint reads, with no rebuild.
        p1[14] = true;
        assertTrue(!wit(teken(sheet, 1, true), 70, 65), "runtime: the tag's true, visible");
    }

    @Test
    void anExpressionCellChangesWhenTheRuntimeWritesItsVariable() {
        Object[] rechthoek = symbool(3, 50, 50, 40, 30);
        // One variable row for SPEED with 10.0, so SPEED>50 is false at first.
        Expressie_module module = new Expressie_module("SPEED>50", new Object[][]{{1, "SPEED", 2, 10.0}}, true);
        rechthoek[java.util.Arrays.asList(rechthoek).indexOf("CV_visible") + 1] = module;
        List<Object[]> sheet = List.<Object[]>of(rechthoek);
        assertTrue(wit(teken(sheet, 1), 70, 65), "SPEED 10: not visible");
        module.schrijfVariabele("SPEED", 80.0); // as RT_MainPanel writes a MODULE_EXP_MOD_SPEED value
        assertTrue(!wit(teken(sheet, 1), 70, 65), "SPEED 80: visible");
        // Writing the variable updates its row and adds no new one.
        assertEquals(1, module.geefVariabelen().length);
    }

    @Test
    void aSymbolFromALibraryRowWithAPopupTakesAllFiveValuesGiven() {
        // The shared library row is changed in place, so the finally block puts the old slot 19
        // back for later tests.
        Object[] rij = Program.symboolLib.get(Program.symboolLib_zoekBoom.get("RECTANGLE"))[0];
        Object oud = rij[19];
        rij[19] = new POPUP_NAMEN("P", "-", "-", "-", "-", "-");
        try {
            List<Object[]> opties = new LinkedList<>();
            // The option array starts with the popup name P; its fourth and fifth entries are
            // expected back as the two descriptions.
            opties.add(new Object[]{"POPUP", new String[]{"P", "SHEET", "-", "first", "second"}});
            POPUP_NAMEN popup = (POPUP_NAMEN) GeneralFunctions.aanmakenSymbool_uitLib_viaSymboolOptiesLijst("RECTANGLE", opties)[19];
            assertEquals("first", popup.geef_KKS_omschrijving());
            assertEquals("second", popup.geef_KKS_omschrijving2());
        } finally {
            rij[19] = oud;
        }
    }
}
