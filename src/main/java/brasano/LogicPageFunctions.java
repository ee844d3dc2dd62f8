package brasano;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static helpers for logic pages.
 */
public class LogicPageFunctions {

    /**
     * The connections of a logic page worked out from its drawing: a SIGNAL_LINE that starts at a
     * block output takes the output's tag as ID, lines joined to it take the same ID, and a block
     * input that such a line reaches is connected to that tag (ingang[4]). Lines and inputs that
     * no output reaches keep what they hold. Returns the page's list.
     */
    public static List<Object[]> ID_symbolenToekennenInLogicaMode(List<Object[]> blad, String bladNaam, int sheetID) {
        List<Object[]> lijnen = new ArrayList<>();
        for (Object[] s : blad) if (GeneralFunctions.symboolIsSIGNAL_LINE(s)) lijnen.add(s);
        // Object[] keys use identity, so two lines with equal contents are still separate entries.
        Map<Object[], String> lijnID = new HashMap<>();
        for (Object[] blok : blad) {
            if (!(blok[21] instanceof LOGIC_CONTENT)) continue;
            String id = GeneralFunctions.geefID_van_ID_TXT_or_String(blok[17], 0);
            for (Object[] uitgang : rijen(((LOGIC_CONTENT) blok[21]).geefUitgangen())) {
                for (Object[] lijn : lijnen) {
                    int[] p = punten(lijn);
                    // A non-empty result means this line starts at this output. A later output
                    // that also reaches the line overwrites the earlier tag.
                    String tag = GeneralFunctions.ID_uitgang_Aan_SignaalLijn((int) blok[7], (int) blok[9], (int) blok[11], (int) blok[13],
                        tagNaam(id, uitgang[0]), "" + uitgang[1], p[0], p[1], p[2], p[3]);
                    if (!tag.isEmpty()) lijnID.put(lijn, tag);
                }
            }
        }
        // Each pass gives every line that has no ID the ID of the first line it touches that
        // already has one. The loop stops after a pass that assigns nothing, which means at most
        // one pass per line plus one. A line assigned early in a pass can pass its ID on within
        // the same pass.
        for (boolean verder = true; verder; ) {
            verder = false;
            for (Object[] lijn : lijnen) {
                if (lijnID.containsKey(lijn)) continue;
                for (Object[] andere : lijnen) {
                    int[] a = punten(lijn), b = punten(andere);
                    // The touch test is run in both argument orders, so it does not matter which
                    // of the two lines is passed first.
                    if (lijnID.containsKey(andere) && (GeneralFunctions.LogicaSignaalLijnen_aanElkaar(a[0], a[1], a[2], a[3], b[0], b[1], b[2], b[3])
                        || GeneralFunctions.LogicaSignaalLijnen_aanElkaar(b[0], b[1], b[2], b[3], a[0], a[1], a[2], a[3]))) {
                        lijnID.put(lijn, lijnID.get(andere));
                        verder = true;
                        break;
                    }
                }
            }
        }
        // The list slot gets whatever schrijfID returns. The map keeps the old rows as keys, and
        // their coordinates are still read below.
        for (int i = 0; i < blad.size(); i++) {
            if (lijnID.containsKey(blad.get(i))) blad.set(i, GeneralFunctions.schrijfID_van_ID_TXT_or_String(blad.get(i), lijnID.get(blad.get(i)), 0));
        }
        for (Object[] blok : blad) {
            if (!(blok[21] instanceof LOGIC_CONTENT)) continue;
            for (Object[] ingang : rijen(((LOGIC_CONTENT) blok[21]).geefIngangen())) {
                for (Map.Entry<Object[], String> lijn : lijnID.entrySet()) {
                    int[] p = punten(lijn.getKey());
                    // The block is passed with zero width and height, together with the line's tag
                    // and the input name. When several lines reach one input, the last one in
                    // HashMap iteration order wins.
                    String tag = GeneralFunctions.ID_uitgang_Aan_SignaalLijn((int) blok[7], (int) blok[9], 0, 0, lijn.getValue(),
                        "" + ingang[1], p[0], p[1], p[2], p[3]);
                    // Rows with four or fewer columns have no connection slot and are left
                    // unchanged.
                    if (!tag.isEmpty() && ingang.length > 4) ingang[4] = tag;
                }
            }
        }
        return blad;
    }

    /** a line's end points, left/top first */
    private static int[] punten(Object[] lijn) {
        int x = (int) lijn[7], y = (int) lijn[9], dx = (int) lijn[11], dy = (int) lijn[13];
        // A negative size is normalised. For example, x 10 with dx -4 gives the span 6 to 10.
        return new int[]{Math.min(x, x + dx), Math.min(y, y + dy), Math.max(x, x + dx), Math.max(y, y + dy)};
    }

    /** the rows, none for null */
    public static Object[][] rijen(Object[][] rijen) {
        return rijen == null ? new Object[0][] : rijen;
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
            // symboolNr is compared as a boxed Integer against column 15. A negative value
            // disables this filter.
            if (symboolNr >= 0 && !Integer.valueOf(symboolNr).equals(symbool[15])) continue;
            // An empty symboolID disables this filter. Otherwise the ID match ignores case.
            if (!symboolID.isEmpty() && !symboolID.equalsIgnoreCase(id)) continue;
            LOGIC_CONTENT lc = (LOGIC_CONTENT) symbool[21];
            for (Object[][] vars : new Object[][][]{lc.geefIngangen(), lc.geefUitgangen(), lc.geefInterneVars()}) {
                for (Object[] var : rijen(vars)) {
                    Integer type = databaseType(tagNaam(id, var[0]));
                    // An INT_KEUZE is written in place, so the object stays the same. Any other
                    // value is replaced by the Integer.
                    if (type != null && var[2] instanceof INT_KEUZE) ((INT_KEUZE) var[2]).schrijf_waarde(type);
                    else if (type != null) var[2] = type;
                    // This compares by reference with a second geefIngangen() call. It only
                    // matches if both calls return the same array.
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
            // Only whole-number text parses. "3.0" or "a" gives null, the same as a missing tag.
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
        // For example, ID "P101" with name "run" gives "P101RUN", and name "value" gives "P101". A
        // null name gives the ID alone.
        String naam = varNaam == null ? "" : ("" + varNaam).strip().toUpperCase();
        return naam.equals("VALUE") ? id : id + naam;
    }

    /**
     * The pages of a drawing cut by its PAGE_BREAK symbols, top to bottom: row 0 the start (above
     * everything), then per break its Y, X and the width and height of the page above it; page i
     * holds the symbols between rows i and i+1.
     */
    public static int[][] pageBreakADM(List<Object[]> lijst, int aantalPageBreaks) {
        List<Object[]> breuken = new ArrayList<>();
        for (Object[] s : lijst) if ("PAGE_BREAK".equals("" + s[5])) breuken.add(s);
        // The breaks are sorted by Y so that each page's height is measured from the break above
        // it.
        breuken.sort((a, b) -> Integer.compare(PainterLib.geefInt(a[9], 0), PainterLib.geefInt(b[9], 0)));
        // Rows beyond the number of breaks found stay all zero. Breaks beyond aantalPageBreaks are
        // ignored.
        int[][] adm = new int[aantalPageBreaks + 1][4];
        adm[0][0] = -1;
        int vorige = 0;
        for (int i = 0; i < breuken.size() && i < aantalPageBreaks; i++) {
            Object[] b = breuken.get(i);
            int y = PainterLib.geefInt(b[9], 0);
            // For example, breaks at Y 400 and 1000 give heights 400 and 600. Width and height are
            // at least 1.
            adm[i + 1] = new int[]{y, PainterLib.geefInt(b[7], 0), Math.max(1, Math.abs(PainterLib.geefInt(b[11], 0))), Math.max(1, y - vorige)};
            vorige = y;
        }
        return adm;
    }
}
