package plc;

/**
 * Reports on the project's logic sheets.
 */
public class PLC_Logics_InfoOverview {

    public static StringBuilder genereerIntegriteitRapport() {
        throw new UnsupportedOperationException("not written yet"); // issue 7
    }

    public static StringBuilder genereerSymbolsRapport() {
        throw new UnsupportedOperationException("not written yet"); // issue 7
    }

    public static StringBuilder genereerLogicaSheetOVerzichtRapport() {
        throw new UnsupportedOperationException("not written yet"); // issue 7
    }

    public static StringBuilder genereerLogicaBlokkenOverzichtRapport() {
        throw new UnsupportedOperationException("not written yet"); // issue 7
    }

    public static String[][] nietAangeslotenSignalen_V2() {
        throw new UnsupportedOperationException("not written yet"); // issue 7
    }

    public static String[][] foutAangeslotenSignalen_V2() {
        throw new UnsupportedOperationException("not written yet"); // issue 7
    }

    public static String[][] ontbrekendeAansluitLijnen() {
        throw new UnsupportedOperationException("not written yet"); // issue 7
    }

    public static String[][] PORTRegels_LOGIC_CONTENT_V2() {
        throw new UnsupportedOperationException("not written yet"); // issue 7
    }

    public static String[][] symbolsWithError() {
        throw new UnsupportedOperationException("not written yet"); // issue 7
    }

    public static String[][] symbolsWithLCchanged() {
        throw new UnsupportedOperationException("not written yet"); // issue 7
    }

    public static String[][] symbolsWithMissingLCchanged() {
        throw new UnsupportedOperationException("not written yet"); // issue 7
    }

    public static String[][] IN_notUsed() {
        throw new UnsupportedOperationException("not written yet"); // issue 7
    }

    public static String[][] OUT_notUsed() {
        throw new UnsupportedOperationException("not written yet"); // issue 7
    }
}
