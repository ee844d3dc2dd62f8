package brasano;

import java.util.List;

/**
 * Static helpers for logic pages.
 */
public class LogicPageFunctions {

    public static List<Object[]> ID_symbolenToekennenInLogicaMode(List<Object[]> blad, String bladNaam, int sheetID) {
        throw new UnsupportedOperationException("not written yet"); // issue 5
    }

    public static void DATABASE_TypeTags_In_logicaBlad_zetten(List<Object[]> blad, int symboolNr, String symboolID) {
        throw new UnsupportedOperationException("not written yet"); // issue 5
    }

    public static int[][] pageBreakADM(List<Object[]> lijst, int aantalPageBreaks) {
        throw new UnsupportedOperationException("not written yet"); // issue 5
    }
}
