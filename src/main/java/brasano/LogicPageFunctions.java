package brasano;

import java.util.List;

/**
 * Static helpers for logic pages.
 */
public class LogicPageFunctions {

    public static List<Object[]> ID_symbolenToekennenInLogicaMode(List<Object[]> blad, String bladNaam, int sheetID) {
        throw new UnsupportedOperationException("not written yet"); // issue 5
    }

    /**
     * The database signal types written back into the blocks of a logic page, in place: the type
     * of each variable whose tag is in the database, and the type of the tag an input is connected
     * to (ingang[5]); symboolNr -1 and symboolID "" for every block, else only that block.
     */
    public static void DATABASE_TypeTags_In_logicaBlad_zetten(List<Object[]> blad, int symboolNr, String symboolID) {
        for (Object[] symbool : blad) {
            if (!(symbool[21] instanceof LOGIC_CONTENT)) continue;
            String id = GeneralFunctions.geefID_van_ID_TXT_or_String(symbool[17], 0);
            if (symboolNr >= 0 && !Integer.valueOf(symboolNr).equals(symbool[15])) continue;
            if (!symboolID.isEmpty() && !symboolID.equalsIgnoreCase(id)) continue;
            LOGIC_CONTENT lc = (LOGIC_CONTENT) symbool[21];
            for (Object[][] vars : new Object[][][]{lc.geefIngangen(), lc.geefUitgangen(), lc.geefInterneVars()}) {
                for (Object[] var : vars == null ? new Object[0][] : vars) {
                    Integer type = databaseType(tagNaam(id, var[0]));
                    if (type != null && var[2] instanceof INT_KEUZE) ((INT_KEUZE) var[2]).schrijf_waarde(type);
                    else if (type != null) var[2] = type;
                    if (vars == lc.geefIngangen() && var.length > 5 && var[4] != null && !("" + var[4]).isBlank()) {
                        Integer verbonden = databaseType(("" + var[4]).strip());
                        if (verbonden != null) var[5] = verbonden;
                    }
                }
            }
        }
    }

    /** SIGNAL_TYPE of a tag in the database, null when the tag or its type is absent */
    private static Integer databaseType(String tag) {
        Object type = program.Program.getCelData_PsxCad_DATABASE(tag, "SIGNAL_TYPE");
        if (type instanceof INT_KEUZE) return ((INT_KEUZE) type).geefWaarde_int();
        if (type instanceof Number) return ((Number) type).intValue();
        try {
            return type == null || ("" + type).isBlank() ? null : Integer.valueOf(("" + type).strip());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The tag of a block variable: the block ID with the variable name in upper case appended,
     * except for the name VALUE (the one value of an IN or OUT symbol), as the PLC names it.
     */
    public static String tagNaam(String id, Object varNaam) {
        String naam = varNaam == null ? "" : ("" + varNaam).strip().toUpperCase();
        return naam.equals("VALUE") ? id : id + naam;
    }

    public static int[][] pageBreakADM(List<Object[]> lijst, int aantalPageBreaks) {
        throw new UnsupportedOperationException("not written yet"); // issue 5
    }
}
