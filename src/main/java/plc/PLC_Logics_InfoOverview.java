/*
 * Walks the logic pages and turns what it finds into report rows or plain text. The page names
 * come from Program.lijstVanLogicaNamen, and each page's symbols come from the entry with the same
 * index in Program.lijstVanLogicaInhoud. Most finders pass a Zoeker lambda to doorzoek, which
 * calls it for each symbol of each page and collects the rows the lambda appends.
 * ontbrekendeAansluitLijnen walks the pages itself because it needs the whole page. A symbol
 * counts as a logic block only when lc finds a LOGIC_CONTENT at index 21. The StringBuilder
 * reports build text, and genereerIntegriteitRapport reruns three finders and prints their rows
 * through lijst.
 */
package plc;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import brasano.GeneralFunctions;
import brasano.INT_KEUZE;
import brasano.LOGIC_CONNECT;
import brasano.LOGIC_CONTENT;
import brasano.LogicPageFunctions;
import brasano.PainterLib;
import program.Program;

/**
 * Reports on the project's logic pages. The String[][] reports have one row per finding, in the
 * layout program.SymbolSearchDialog shows: page, symbol number, block ID, symbol name, item,
 * information.
 */
public class PLC_Logics_InfoOverview {

    /** a finding on a logic page, in the row layout of the search dialog */
    private static String[] rij(String pagina, Object[] s, String item, String info) {
        // Values are joined with "" + so a null becomes the text "null" rather than failing; the
        // block ID column goes through geefID_van_ID_TXT_or_String with 0 as its second argument.
        return new String[]{pagina, "" + s[15], GeneralFunctions.geefID_van_ID_TXT_or_String(s[17], 0), "" + s[5], item, info};
    }

    /**
     * Callback for one symbol on one page; it adds zero or more finding rows to uit.
     */
    private interface Zoeker {
        void zoek(String pagina, Object[] symbool, List<String[]> uit);
    }

    /**
     * Pages are taken in index order and symbols in list order, so rows come out grouped by page.
     * The content list must hold at least as many pages as the name table, or get(p) throws.
     */
    private static String[][] doorzoek(Zoeker zoeker) {
        List<String[]> uit = new ArrayList<>();
        for (int p = 0; p < Program.lijstVanLogicaNamen.length; p++) {
            for (Object[] s : Program.lijstVanLogicaInhoud.get(p)) zoeker.zoek("" + Program.lijstVanLogicaNamen[p][0], s, uit);
        }
        // An empty list gives a zero-length array, not null.
        return uit.toArray(new String[0][]);
    }

    /**
     * The length check keeps symbols with 21 or fewer entries from throwing; they simply are not
     * logic blocks here.
     */
    private static LOGIC_CONTENT lc(Object[] s) {
        return s.length > 21 && s[21] instanceof LOGIC_CONTENT ? (LOGIC_CONTENT) s[21] : null;
    }

    /**
     * The connector object sits in the last slot of the symbol array, whatever its length.
     */
    private static LOGIC_CONNECT lcn(Object[] s) {
        return s[s.length - 1] instanceof LOGIC_CONNECT ? (LOGIC_CONNECT) s[s.length - 1] : null;
    }

    /**
     * Returns -1 for anything that is neither an INT_KEUZE nor an Integer, including null, so an
     * unknown type never equals a real one.
     */
    private static int type(Object t) {
        return t instanceof INT_KEUZE ? ((INT_KEUZE) t).geefWaarde_int() : t instanceof Integer ? (Integer) t : -1;
    }

    /**
     * Treats null, whitespace and a lone dash as no value; for example " - " counts as empty,
     * while "-x" does not.
     */
    private static boolean leeg(Object o) {
        return o == null || ("" + o).isBlank() || ("" + o).strip().equals("-");
    }

    /** inputs of logic blocks without a connected tag */
    public static String[][] nietAangeslotenSignalen_V2() {
        // Index 4 of an input row holds its connected tag. Rows with five or fewer entries are
        // skipped, not reported.
        return doorzoek((p, s, uit) -> {
            if (lc(s) == null) return;
            for (Object[] in : LogicPageFunctions.rijen(lc(s).geefIngangen())) {
                if (in.length > 4 && leeg(in[4])) uit.add(rij(p, s, "" + in[0], "input not connected"));
            }
        });
    }

    /** connector ports (LOGIC_CONNECT) whose connection data is missing, so autogen cannot connect them */
    public static String[][] foutAangeslotenSignalen_V2() {
        // Only named ports (index 0 not empty) are checked, and a port is reported only when both
        // index 3 and index 4 are empty; one of them filled is enough to pass.
        return doorzoek((p, s, uit) -> {
            if (lcn(s) == null) return;
            for (Object[] poort : LogicPageFunctions.rijen(lcn(s).geef_ingangen_data())) {
                if (poort.length > 4 && !leeg(poort[0]) && leeg(poort[3]) && leeg(poort[4])) {
                    uit.add(rij(p, s, "" + poort[0], "no CONNECT / SIGUSE data"));
                }
            }
        });
    }

    /** connected inputs with no signal line at their port on the page */
    public static String[][] ontbrekendeAansluitLijnen() {
        // Walks the pages itself because puntInLogicaSignalLijn needs the whole page list, not
        // just one symbol.
        List<String[]> uit = new ArrayList<>();
        for (int p = 0; p < Program.lijstVanLogicaNamen.length; p++) {
            List<Object[]> blad = Program.lijstVanLogicaInhoud.get(p);
            for (Object[] s : blad) {
                if (lc(s) == null) continue;
                for (Object[] in : LogicPageFunctions.rijen(lc(s).geefIngangen())) {
                    if (in.length <= 4 || leeg(in[4])) continue;
                    // The port point is the block's x from index 7, and its y from index 9 plus
                    // the input's offset in index 1, each defaulting to 0. For example, a block at
                    // y 100 with an input offset of 40 is probed at y 140.
                    int x = PainterLib.geefInt(s[7], 0), y = PainterLib.geefInt(s[9], 0) + PainterLib.geefInt(in[1], 0);
                    if (!GeneralFunctions.puntInLogicaSignalLijn(x, y, blad)) uit.add(rij("" + Program.lijstVanLogicaNamen[p][0], s, "" + in[0], "no SIGNAL_LINE at input"));
                }
            }
        }
        return uit.toArray(new String[0][]);
    }

    /** the PORT#…# variables of the logic blocks */
    public static String[][] PORTRegels_LOGIC_CONTENT_V2() {
        // Inputs and outputs are scanned in that order. The info column is index 4 of the row, or
        // empty when the row is too short; a null name becomes "null" and so never matches PORT#.
        return doorzoek((p, s, uit) -> {
            if (lc(s) == null) return;
            for (Object[][] t : new Object[][][]{LogicPageFunctions.rijen(lc(s).geefIngangen()), LogicPageFunctions.rijen(lc(s).geefUitgangen())}) {
                for (Object[] r : t) if (("" + r[0]).startsWith("PORT#")) uit.add(rij(p, s, "" + r[0], "" + (r.length > 4 ? r[4] : "")));
            }
        });
    }

    /** inputs whose type differs from the database type of their connected tag */
    public static String[][] symbolsWithError() {
        return doorzoek((p, s, uit) -> {
            if (lc(s) == null) return;
            for (Object[] in : LogicPageFunctions.rijen(lc(s).geefIngangen())) {
                if (in.length <= 4 || leeg(in[4])) continue;
                // Only connected inputs are checked, and the connected tag's SIGNAL_TYPE comes
                // from the project database.
                Object dbType = Program.getCelData_PsxCad_DATABASE("" + in[4], "SIGNAL_TYPE");
                // A database value that is neither Integer nor INT_KEUZE maps to -1 through
                // type(null), and such inputs are skipped. For example, an input of type 1 on a
                // tag of type 3 gives "type 1 connected to TAG of type 3".
                int db = type(dbType instanceof Integer || dbType instanceof INT_KEUZE ? dbType : null);
                if (db >= 0 && db != type(in[2])) uit.add(rij(p, s, "" + in[0], "type " + type(in[2]) + " connected to " + in[4] + " of type " + db));
            }
        });
    }

    /**
     * From index 26 on, the symbol array is read as key/value pairs; k + 1 < length makes sure the
     * value exists. With length 30, indexes 26 and 28 are tried, and the first LC_CHANGED key
     * wins.
     */
    private static Object lcChanged(Object[] s) {
        for (int k = 26; k + 1 < s.length; k += 2) if ("LC_CHANGED".equals(s[k])) return s[k + 1];
        return null;
    }

    /** logic blocks whose LC_CHANGED is true */
    public static String[][] symbolsWithLCchanged() {
        return doorzoek((p, s, uit) -> {
            // Only a Boolean true value matches; the string "true" does not.
            if (lc(s) != null && Boolean.TRUE.equals(lcChanged(s))) uit.add(rij(p, s, "LC_CHANGED", "true"));
        });
    }

    /** logic blocks without an LC_CHANGED parameter */
    public static String[][] symbolsWithMissingLCchanged() {
        return doorzoek((p, s, uit) -> {
            // A null result means either that no LC_CHANGED key is present or that its value is
            // null; both count as missing.
            if (lc(s) != null && lcChanged(s) == null) uit.add(rij(p, s, "LC_CHANGED", "missing"));
        });
    }

    /**
     * The upper-cased tags of all connected inputs across every page. Upper-casing makes the later
     * lookups ignore case.
     */
    private static Set<String> verbondenTags() {
        Set<String> tags = new HashSet<>();
        for (List<Object[]> blad : Program.lijstVanLogicaInhoud) {
            for (Object[] s : blad) {
                if (lc(s) == null) continue;
                for (Object[] in : LogicPageFunctions.rijen(lc(s).geefIngangen())) if (in.length > 4 && !leeg(in[4])) tags.add(("" + in[4]).toUpperCase());
            }
        }
        return tags;
    }

    /**
     * Matches symbols by name at index 5 on every page, whether or not they are logic blocks, and
     * collects their upper-cased IDs.
     */
    private static Set<String> idsVan(String naam) {
        Set<String> ids = new HashSet<>();
        for (List<Object[]> blad : Program.lijstVanLogicaInhoud) {
            for (Object[] s : blad) if (naam.equals(s[5])) ids.add(GeneralFunctions.geefID_van_ID_TXT_or_String(s[17], 0).toUpperCase());
        }
        return ids;
    }

    /** IN symbols whose signal no block input is connected to */
    public static String[][] IN_notUsed() {
        // The connected-tag set is built once before the walk, so each IN symbol costs one set
        // lookup.
        Set<String> verbonden = verbondenTags();
        return doorzoek((p, s, uit) -> {
            if ("IN".equals(s[5]) && !verbonden.contains(GeneralFunctions.geefID_van_ID_TXT_or_String(s[17], 0).toUpperCase())) {
                uit.add(rij(p, s, "IN", "not used"));
            }
        });
    }

    /** OUT symbols whose tag no IN symbol reads */
    public static String[][] OUT_notUsed() {
        // An OUT counts as used when some IN symbol carries the same ID, compared without case.
        Set<String> ingelezen = idsVan("IN");
        return doorzoek((p, s, uit) -> {
            if ("OUT".equals(s[5]) && !ingelezen.contains(GeneralFunctions.geefID_van_ID_TXT_or_String(s[17], 0).toUpperCase())) {
                uit.add(rij(p, s, "OUT", "not used"));
            }
        });
    }

    /**
     * Writes the title with the row count, then one line per row using columns 0, 1, 2, 4 and 5;
     * the symbol name column is not printed.
     */
    private static void lijst(StringBuilder sb, String titel, String[][] rijen) {
        sb.append(titel).append(": ").append(rijen.length).append('\n');
        for (String[] r : rijen) sb.append("    page ").append(r[0]).append("  symbol ").append(r[1]).append("  ").append(r[2])
            .append("  ").append(r[4]).append("  ").append(r[5]).append('\n');
    }

    /** pages, blocks, duplicate block IDs and the findings of the lists above */
    public static StringBuilder genereerIntegriteitRapport() {
        // A single pass counts the logic blocks and how often each upper-cased block ID occurs.
        StringBuilder sb = new StringBuilder("LOGIC INTEGRITY\n\n");
        int blokken = 0;
        TreeMap<String, Integer> ids = new TreeMap<>();
        for (List<Object[]> blad : Program.lijstVanLogicaInhoud) {
            for (Object[] s : blad) {
                if (lc(s) == null) continue;
                blokken++;
                // Because IDs are upper-cased, "m1" and "M1" on two blocks count as one ID used
                // 2x.
                ids.merge(GeneralFunctions.geefID_van_ID_TXT_or_String(s[17], 0).toUpperCase(), 1, Integer::sum);
            }
        }
        sb.append("logic pages: ").append(Program.lijstVanLogicaNamen.length).append('\n');
        sb.append("logic blocks: ").append(blokken).append('\n');
        sb.append("block IDs used more than once:\n");
        // TreeMap order lists the duplicates alphabetically; blank and "-" IDs are left out even
        // when repeated.
        ids.forEach((id, n) -> {
            if (n > 1 && !id.isBlank() && !id.equals("-")) sb.append("    ").append(id).append(" (").append(n).append("x)\n");
        });
        // Each list call walks all pages again through its own finder.
        lijst(sb, "\nnot connected inputs", nietAangeslotenSignalen_V2());
        lijst(sb, "\ntype errors", symbolsWithError());
        lijst(sb, "\nmissing signal lines", ontbrekendeAansluitLijnen());
        return sb;
    }

    /** the library: per symbol its number, name, drawing rows and use on sheets, pages and cadres */
    public static StringBuilder genereerSymbolsRapport() {
        StringBuilder sb = new StringBuilder("SYMBOL LIBRARY\n\n");
        // One counter per library entry, indexed by the symbol's index 3 value.
        int[] gebruikt = new int[Program.symboolLib.size()];
        for (List<List<Object[]>> l : List.of(Program.lijstVanTekeningenInhoud, Program.lijstVanLogicaInhoud, Program.lijstVanKaderInhoud)) {
            // Symbols on drawing, logic and cadre pages are all counted. Values that are not
            // Integers, or are beyond the library size, are ignored.
            for (List<Object[]> blad : l) for (Object[] s : blad) if (s[3] instanceof Integer && (Integer) s[3] < gebruikt.length) gebruikt[(Integer) s[3]]++;
        }
        for (int i = 0; i < gebruikt.length; i++) {
            Object[][] d = Program.symboolLib.get(i);
            // Row 0 of a library entry is its header: index 5 gives the name, the remaining rows
            // are counted as drawing rows, and a LOGIC_CONTENT at header index 21 marks it as a
            // logic block.
            sb.append(String.format("%4d  %-30s rows %3d  used %5d%s%n", i, d[0][5], d.length - 1, gebruikt[i],
                d[0].length > 21 && d[0][21] instanceof LOGIC_CONTENT ? "  logic block" : ""));
        }
        return sb;
    }

    /** per logic page its status, blocks and description */
    public static StringBuilder genereerLogicaSheetOVerzichtRapport() {
        StringBuilder sb = new StringBuilder("LOGIC SHEETS STATUS\n\n");
        for (int p = 0; p < Program.lijstVanLogicaNamen.length; p++) {
            String naam = "" + Program.lijstVanLogicaNamen[p][0];
            int blokken = 0;
            for (Object[] s : Program.lijstVanLogicaInhoud.get(p)) if (lc(s) != null) blokken++;
            // A page without a DESCRIPTION prints an empty column rather than "null".
            Object omschrijving = Program.getCelData_PsxCad_DATABASE(naam, "DESCRIPTION");
            sb.append(String.format("%s  status %5d  blocks %4d  %s%n", naam, GeneralFunctions.status_Sheet(naam, 2), blokken,
                omschrijving == null ? "" : omschrijving));
        }
        return sb;
    }

    /** per block type the number of uses on the logic pages */
    public static StringBuilder genereerLogicaBlokkenOverzichtRapport() {
        StringBuilder sb = new StringBuilder("LOGIC BLOCKS USED\n\n");
        TreeMap<String, Integer> aantal = new TreeMap<>();
        // Counts only logic blocks, keyed by the symbol name at index 5; the TreeMap prints them
        // sorted by name.
        for (List<Object[]> blad : Program.lijstVanLogicaInhoud) for (Object[] s : blad) if (lc(s) != null) aantal.merge("" + s[5], 1, Integer::sum);
        aantal.forEach((naam, n) -> sb.append(String.format("%-30s %5d%n", naam, n)));
        return sb;
    }
}
