package brasano;

import general.Settings;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.Inet4Address;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

import plc.PLC;
import plc.PLC_CompilingModule;

import program.MainFrame;
import program.Program;

import runtime.RT_MainFrame;

/**
 * Only static members; the single field, lockedLayers, is private and nothing here writes to it,
 * so the class keeps no changing state of its own and all shared state lives in Program.
 */
public class GeneralFunctions {
    
    /**
     * Seventeen flags, all false by default; no code in this class sets one, so
     * PainterLib.zoekSymbolenInMuisPos always receives a layer mask with no layer locked when
     * KP_aanpassenLijnPuntenAanLogicaSymbolen looks for symbols at line end points.
     */
    private static final boolean lockedLayers[] = new boolean[17];
    
    // zoekNaam wordt vergeleken met de hoofdletterversie van de opgegeven kolom
    public static boolean komtNaamVoorInLijst(List<Object[]> d, String zoekNaam, int type){
    // The caller must pass zoekNaam already in upper case, because only the cell is upper-cased:
    // searching "pump" never matches a cell "Pump". The loop stops at the first hit, and a list
    // with no rows gives false. Each row needs a non-null cell at column type, since toString is
    // called on it.
    boolean gevonden = false;
        for (Object[] ditD : d){
            if (zoekNaam.equals(ditD[type].toString().toUpperCase())){
                gevonden = true;
                break;
            }
        }
    return gevonden;
    }
    
    /**
     * Array twin of the list version with the same rule: zoekNaam must be upper case, the first
     * hit ends the search and an empty array gives false.
     */
    public static boolean komtNaamVoorInLijst(Object[][] d, String zoekNaam, int type){
    boolean gevonden = false;
        for (Object[] ditD : d){
            if (zoekNaam.equals(ditD[type].toString().toUpperCase())){
                gevonden = true;
                break;
            }
        }
    return gevonden;
    }
    
    public static int bepaalMax_Snummer(int counter, Object[][] deelLijst){
        // Column 15 of a row holds its S-number as an Integer; null rows and null cells are
        // skipped here. Each value is folded in with CalcLib.MAX starting from 0, and counter is
        // folded in last so the value passed by the caller always takes part in the comparison.
        int maxGetal = 0;
            for (Object[] deelLijst1 : deelLijst) {
                if (deelLijst1 != null) {
                    if (deelLijst1[15] != null) {
                        maxGetal = CalcLib.MAX(maxGetal, (int)deelLijst1[15]);
                    }
                }
            }
        maxGetal = CalcLib.MAX(maxGetal, counter);
    return maxGetal;
    }
    
    /**
     * List version without null checks: every row must carry an Integer in column 15, otherwise
     * the unboxing cast fails. Callers such as KP_knippenLijnenAanLogicaSymbolen pass their
     * current maxID as counter so an ID already handed out still counts.
     */
    public static int bepaalMax_Snummer(int counter, List<Object[]> deelLijst){
    int maxGetal = 0;
        for (Object[] d : deelLijst){
            maxGetal = CalcLib.MAX(maxGetal, (int)d[15]);
        }
        maxGetal = CalcLib.MAX(maxGetal, counter);
    return maxGetal;
    }
    
    /**
     * Removes the first row whose column kolom reads teVerwijderenNaam exactly, and the element at
     * the same index from inhoud, so the two stay parallel. The shortened table is a new array
     * returned as Object; the caller must cast and keep it, because the input array only has that
     * row's slot set to null.
     */
    public static Object verwijderNaamEnInhoudUitLijsten(Object[][] deelLijst, List<List> inhoud, String teVerwijderenNaam, int kolom){
        for (int i = 0; i < deelLijst.length; i++){
            if (deelLijst[i][kolom].toString().equals(teVerwijderenNaam)){
                deelLijst = weghalenRegelInTabel(deelLijst, new int[]{i});
                inhoud.remove(i);
            // Only the first match is removed; continuing would index the new, shorter array with
            // the old loop counter.
            break;
            }
        }
    return deelLijst;
    }
    
    public static String[] verwijderNaamUitStringArray(String[] data, String verwijderNaam, boolean compress){
        // regels die alleen uit verwijderNaam bestaan worden leeg gemaakt
        // in komma gescheiden regels wordt verwijderNaam met de komma weggehaald
        // als compress true is halen we alle lege regels weg
        
        if (!verwijderNaam.isBlank()){
            // Edits data in place and returns the same array unless compress is set; a blank
            // verwijderNaam leaves everything untouched. Only the first matching branch applies
            // per line: removing "B" turns "A,B,C" into "A,C" through the "B," branch, and
            // removing "C" uses the ",C" branch and gives "A,B".
            for (int i = 0; i < data.length; i++){
                String lijn = data[i];
                // Tabs are removed and the line stripped so that a tab-indented line holding only
                // the name still counts as an exact match; the comma checks below use the raw
                // line.
                String lijnSplit = data[i].replace("\t", "").strip();
                // Lines containing a comma are never blanked here; String.replace in the branches
                // below removes every occurrence of the name-with-comma in the line, not just the
                // first.
                if (lijn.contains(",") == false && (lijn.equals(verwijderNaam) || lijnSplit.equals(verwijderNaam))) data[i] = "";
                else if (lijn.contains(verwijderNaam + ",")){
                    // we hebben de naam met een komma erachter die we er moeten uithalen
                    data[i] = lijn.replace(verwijderNaam + ",", "");
                } else if (lijn.contains("," + verwijderNaam)){
                    // we hebben de naam met een , ervoor die we willen weghalen
                    data[i] = lijn.replace("," + verwijderNaam, "");
                }
            }
            if (compress) {
                // we willen de lege regels verwijderen
                int aantalLegeRegels = 0;
                // The first pass counts the lines that will survive (non-null and non-empty) so
                // the new array gets the exact size, and the counter is then reused as write
                // index. Example: ["A", "", "B"] gives the two-element array ["A", "B"].
                for (int i = 0; i < data.length; i++){
                    String lijn = data[i];
                    if (lijn != null && !lijn.isEmpty()){
                        aantalLegeRegels ++;
                    }
                }
                String nieuweData[] = new String[aantalLegeRegels];
                aantalLegeRegels = 0;
                for (int i = 0; i < data.length; i++){
                    String lijn = data[i];
                    if (lijn != null && !lijn.isEmpty()){
                        nieuweData[aantalLegeRegels] = lijn;
                        aantalLegeRegels++;
                    }
                }
                data = nieuweData;
            }
        }
        
    return data;
    }
    
    /**
     * Duplicates the drawing named bestaastekeningNaam under nieuweTekeningNaam: the header row is
     * appended to tekenLijst and the copied symbol list to inhoud, both at the end, so index i in
     * one still matches index i in the other. With no match the table comes back unchanged.
     */
    public static Object[][] kopieerTekeningInhoudNaarNieuweTekening(Object[][] tekenLijst, List<List> inhoud, int kolom, String bestaastekeningNaam, String nieuweTekeningNaam){
        for (int i = 0; i < tekenLijst.length; i++){
            Object[] ding = tekenLijst[i];
            if (ding[0].toString().equals(bestaastekeningNaam)){
                // clone makes a shallow copy of the header row, needed so that writing the new
                // name into column 0 does not rename the source drawing.
                ding = ding.clone();
                ding[0] = nieuweTekeningNaam;
                tekenLijst = invoegenRegelInTabel(tekenLijst, ding);
                List laag = inhoud.get(i);
                // nu maken we een nieuwe laag
                List nieauweLaag = new LinkedList();
                for (int ii = 0; ii < laag.size(); ii++){
                    // Each symbol row goes through kopieerSymboolRegel with printLogic false, so
                    // the copy gets its own ID, popup and logic objects, and rows of 26 or more
                    // slots get 1f in slot 25; editing the new drawing cannot change the old one.
                    nieauweLaag.add(kopieerSymboolRegel((Object[]) laag.get(ii), false));
                }
                inhoud.add(nieauweLaag);
            // Only the first drawing with that name is duplicated.
            break;
            }
        }
    return tekenLijst;
    }
    
    /**
     * Refreshes a symbol from the library entry chosen by the Integer in slot 3: the name in slot
     * 5 is taken from that entry's first row, and a plain ID in slot 17 is wrapped in a new
     * ID_TXT_RT_CMD holding it upper-cased with empty or false defaults elsewhere. The row is
     * changed in place and also returned; an index beyond the library leaves it untouched.
     */
    public static Object[] synchroniseerSymboolNaamMetSymboolLib (Object symbool[], boolean gridSettings){
    int soort = (int)symbool[3];
        if (soort < Program.symboolLib.size()){
            symbool[5] = Program.symboolLib.get(soort)[0][5].toString(); // naam
            if ((symbool[17] instanceof ID_TXT_RT_CMD) == false) symbool[17] = new ID_TXT_RT_CMD(symbool[17].toString().toUpperCase(), "", false, 0, "", "", false, false, 0, 0);
            if (gridSettings){
                // x, y, dx en dy op even waarden zetten
                Object symboolRegel[] = symbool;
                int x = (int)symboolRegel[7];
                int y = (int)symboolRegel[9];
                int dx = (int)symboolRegel[11];
                int dy = (int)symboolRegel[13];
                // An odd start moves one step and an odd size then shrinks by one, so the far edge
                // stays put: x 5 with dx 3 becomes 6 with 2, both ending at 8. An even start with
                // an odd size grows the size instead: x 4 with dx 3 becomes dx 4. Only positive
                // odd values are caught, since Java's % gives -1 for negative odd numbers.
                if (x % 2 == 1){
                    // oneven positie dus 1 optellen
                    x = x + 1;
                    if (dx % 2 == 1) dx = dx - 1;
                } else if (dx % 2 == 1) dx = dx + 1;
                if (y % 2 == 1){
                    // oneven positie dus 1 optellen
                    y = y + 1;
                    if (dy % 2 == 1) dy = dy - 1;
                } else if (dy % 2 == 1) dy = dy + 1;
                // nieuwe posities terugschrijven in het symbool
                symboolRegel[7] = x;
                symboolRegel[9] = y;
                symboolRegel[11] = dx;
                symboolRegel[13] = dy;
                symbool = symboolRegel;
            }
        }
    return symbool;
    }
    
    public static String[] sorteerSymboolLibStructuur(String data[]){
    // elk blok opeenvolgende commentaarregels wordt alfabetisch gesorteerd
        List<int[]> a = new LinkedList<>();
        int status = 0;
        int b[] = new int[2]; // [start, stop]
        for (int i = 0; i < data.length; i++){
            String lijn = data[i];
            if (lijn.startsWith("//") && status == 0){
                status = 1;
                b[0] = i;
            } else if (status != 0 && lijn.startsWith("//") == false){
                status = 0;
                b[1] = i;
                a.add(b);
                // A fresh pair is needed for each block because the list keeps a reference to the
                // previous one.
                b = new int[2];
            }
        }
        for (int ii = 0; ii < a.size(); ii++){
            int c[] = a.get(ii);
            String deelLijst[] = new String[c[1] - c[0]];
            int ix = 0;
            for (int i = c[0]; i < c[1]; i++){
                deelLijst[ix] = data[i];
                ix++;
            }
            // Arrays.sort uses natural String order, so upper-case letters sort before lower-case
            // ones and "//B" comes before "//a"; the sorted lines are written back into data
            // itself, which is also returned.
            Arrays.sort(deelLijst);
            ix = 0;
            for (int i = c[0]; i < c[1]; i++){
                data[i] = deelLijst[ix];
                ix++;
            }
        }
    return data;
    }
    
    public static Object[] zoekGeselecteerdSymbool(String zoekNaam){
    // zoekt in de symboolLib naar het symbool met de naam zoekNaam
    Object symbool[] = null;
    // The key is upper-cased before the lookup, so the map must have been filled with upper-case
    // names. The result is the library's own first row, not a copy: writing into it changes the
    // library for every later user.
    Integer a = Program.symboolLib_zoekBoom.get(zoekNaam.toUpperCase());
    if (a != null){
        symbool = Program.symboolLib.get(a)[0];
    }
    return symbool;
    }
    
    public static String[] invoegenEersteRegelInTabel(String deelLijst[], String laatstToegevoegdeAansluiting){
        // verlengen van de deelLijst met 1 en een regel invoegen
        int aantal = 0;
        // A null list counts as empty, giving a one-element array holding the new line; otherwise
        // the old entries move one place right so the new line sits at index 0.
        if (deelLijst != null) aantal = deelLijst.length;

        String nieuweDeelLijst[] = new String[aantal + 1];

        if (deelLijst != null) System.arraycopy(deelLijst, 0, nieuweDeelLijst, 1, aantal);
        nieuweDeelLijst[0] = laatstToegevoegdeAansluiting;
    return nieuweDeelLijst;
    }
    
    public static String[] invoegenRegelInTabel(String deelLijst[], String laatstToegevoegdeAansluiting){
        // verlengen van de deelLijst met 1 en een regel invoegen
        int aantal = 0;
        // Same growth as invoegenEersteRegelInTabel but the new line goes after the last entry;
        // the input array is never changed.
        if (deelLijst != null) aantal = deelLijst.length;

        String nieuweDeelLijst[] = new String[aantal + 1];

        if (deelLijst != null) System.arraycopy(deelLijst, 0, nieuweDeelLijst, 0, aantal);
        nieuweDeelLijst[aantal] = laatstToegevoegdeAansluiting;
    return nieuweDeelLijst;
    }
    
    /**
     * Finds the first entry that equals id after trimming and removes it through the index
     * overload; with no match the same array comes back. Entries must be non-null, since trim is
     * called on each.
     */
    public static String[] weghalenRegelInTabel(String deelLijst[], String id){
        int teVerwijderen = -1;
            for (int i = 0; i < deelLijst.length; i++){
                if (deelLijst[i].trim().equals(id)){
                    teVerwijderen = i;
                    break;
                }
            }
        if (teVerwijderen > -1) deelLijst = weghalenRegelInTabel(deelLijst, teVerwijderen);
    return deelLijst;
    }
    
    /**
     * Removes one entry by index. The slot is first set to null in the caller's array, then every
     * non-null entry is copied into a new array one shorter; an index outside 0 to length-1
     * returns the input untouched.
     */
    public static String[] weghalenRegelInTabel(String deelLijst[], int teVerwijderen){
        int aantal = 0;
        if (deelLijst != null) aantal = deelLijst.length;
        
        if (teVerwijderen >= 0 && teVerwijderen < aantal){
            deelLijst[teVerwijderen] = null;

            String nieuweDeelLijst[] = new String[aantal - 1];

            int ix = 0;
            for (int i = 0; i < aantal; i++){
                if (deelLijst[i] != null){
                    nieuweDeelLijst[ix] = deelLijst[i];
                    ix++;
                }
            }
            deelLijst = nieuweDeelLijst;
        }
    return deelLijst;
    }
    
    /**
     * Removes several entries at once by nulling each listed index in the caller's array and
     * compacting the rest. More indices than entries leaves the array as it is, and an index
     * outside the array throws; the ix guard keeps the copy inside the new array. Example: ["A",
     * "B", "C", "D"] with {0, 2} gives ["B", "D"].
     */
    public static String[] weghalenRegelInTabel(String deelLijst[], int teVerwijderenIx[]){
    int aantal = 0;
        if (deelLijst != null) aantal = deelLijst.length;
        
        if (teVerwijderenIx.length <= aantal){
            for (int i = 0; i < teVerwijderenIx.length; i++){
                deelLijst[teVerwijderenIx[i]] = null;
            }

            String nieuweDeelLijst[] = new String[aantal - teVerwijderenIx.length];

            int ix = 0;
            for (int i = 0; i < aantal; i++){
                if (deelLijst[i] != null && ix < nieuweDeelLijst.length){
                    nieuweDeelLijst[ix] = deelLijst[i];
                    ix++;
                }
            }
            deelLijst = nieuweDeelLijst;
        }
    return deelLijst;
    }
    
    /**
     * Concatenates two tables into a new one; either side may be null and then counts as empty.
     * Rows are shared, not copied, so a change to a row shows in both tables.
     */
    public static Object[][] invoegenRegelsInTabel(Object deelLijst[][], Object toevoegRegels[][]){
    int aantalLijst = 0;
        if (deelLijst != null) aantalLijst = deelLijst.length;
    int aantalToevoegen = 0;
        if (toevoegRegels != null) aantalToevoegen = toevoegRegels.length;

        Object nieuweDeelLijst[][] = new Object[aantalLijst + aantalToevoegen][];

        if (deelLijst != null) System.arraycopy(deelLijst, 0, nieuweDeelLijst, 0, aantalLijst);
        if (toevoegRegels != null) System.arraycopy(toevoegRegels, 0, nieuweDeelLijst, aantalLijst, aantalToevoegen);
    return nieuweDeelLijst;
    }
    
    /**
     * Appends one row into a new array one longer; the row object itself is stored, not copied,
     * and a null table gives a one-row table.
     */
    public static Object[][] invoegenRegelInTabel(Object deelLijst[][], Object laatstToegevoegdeAansluiting[]){
    int aantal = 0;
        if (deelLijst != null) aantal = deelLijst.length;

        Object nieuweDeelLijst[][] = new Object[aantal + 1][];

        if (deelLijst != null) System.arraycopy(deelLijst, 0, nieuweDeelLijst, 0, aantal);
        nieuweDeelLijst[aantal] = laatstToegevoegdeAansluiting;
    return nieuweDeelLijst;
    }
    
    /**
     * Table version of removal by indices: negative indices are skipped, the listed rows are
     * nulled in the caller's array, and the result size is counted afresh from the nulls. That
     * recount keeps the size right when an index is listed twice or a row was already null.
     * Example: five rows with {1, 3, -1} give rows 0, 2 and 4.
     */
    public static Object[][] weghalenRegelInTabel(Object deelLijst[][], int teVerwijderenIx[]){
    int aantal = 0;
        if (deelLijst != null) aantal = deelLijst.length;
        
        if (teVerwijderenIx.length <= aantal){
            for (int i = 0; i < teVerwijderenIx.length; i++){
                int teVerwijderenRegelNr = teVerwijderenIx[i];
                if (teVerwijderenRegelNr >= 0) deelLijst[teVerwijderenIx[i]] = null;
            }
            int aantalNull = 0; // opnieuw tellen
            for (int i = 0; i < aantal; i++){
                if (deelLijst[i] == null) aantalNull++;
            }

            Object nieuweDeelLijst[][] = new Object[aantal - aantalNull][];

            int ix = 0;
            for (int i = 0; i < aantal; i++){
                if (deelLijst[i] != null){
                    nieuweDeelLijst[ix] = deelLijst[i];
                    ix++;
                }
            }

            deelLijst = nieuweDeelLijst;
        }
    return deelLijst;
    }
    
    /**
     * Returns a new array holding the same row objects ordered by column kolom, either as integers
     * (toString trimmed and parsed) or as strings in natural order; null input gives null. Only
     * the keys are sorted; each original row then looks up the first free slot for its key, which
     * keeps rows with equal keys in input order.
     */
    public static Object[][] Tabel_sorterenOpKolom(Object[][] data, int kolom, boolean typeInteger){
    Object nieuweData[][] = null;
        if (data != null){
            int volgorde[];
            boolean gebruikt[] = new boolean[data.length];
            if (typeInteger){
                // sorteren voor Integer type data
                int bron[] = new int[data.length];
                for (int i = 0; i < data.length; i++){
                    Object ding = data[i][kolom];
                    // A key that is not a whole number throws NumberFormatException from parseInt,
                    // and a null cell fails on toString.
                    bron[i] = Integer.parseInt(ding.toString().trim());
                }
                Arrays.sort(bron);
                volgorde = new int[bron.length];
                for (int i = 0; i < data.length; i++){
                    Object ding = data[i][kolom];
                    int zoekNum = Integer.parseInt(ding.toString().trim());
                    // binarySearch may land on any of several equal keys, so the first loop steps
                    // back to the first equal one and the second skips slots already taken.
                    // Example: keys [3, 1, 3] sort to [1, 3, 3]; row 0 takes slot 1, row 1 slot 0,
                    // row 2 finds slot 1 used and takes slot 2, giving rows 1, 0, 2.
                    int index = Arrays.binarySearch(bron, zoekNum);
                    while (index > 0 && bron[index - 1] == zoekNum) index--;
                    while (index > -1 && index < volgorde.length && gebruikt[index]) index++;
                    if (index > -1 && index < volgorde.length){
                        volgorde[index] = i;
                        gebruikt[index] = true;
                    } else System.out.println("fout = " + index + "; zoekNaam = " + zoekNum);
                }
            } else {
                // sorteren voor String type data
                String bron2[] = new String[data.length];
                for (int i = 0; i < data.length; i++){
                    Object ding = data[i][kolom];
                    bron2[i] = ding.toString();
                }
                Arrays.sort(bron2);
                volgorde = new int[bron2.length];
                for (int i = 0; i < data.length; i++){
                    Object ding = data[i][kolom];
                    String zoekNaam = ding.toString();
                    // Same slot search as the integer branch, with equals for the back-step, so
                    // equal texts also keep their input order.
                    int index = Arrays.binarySearch(bron2, zoekNaam);
                    while (index > 0 && bron2[index - 1].equals(zoekNaam)) index--;
                    while (index > -1 && index < volgorde.length && gebruikt[index]) index++;
                    if (index > -1 && index < volgorde.length){
                        volgorde[index] = i;
                        gebruikt[index] = true;
                    } else System.out.println("fout = " + index + "; zoekNaam = " + zoekNaam);
                }
            }
            // rijen in de gesorteerde volgorde overnemen
            nieuweData = new Object[data.length][];
            for (int i = 0; i < nieuweData.length; i++){
                nieuweData[i] = data[volgorde[i]];
            }
        }
    return nieuweData;
    }
    
    /**
     * Returns a new array with the name appended; the original is left as is.
     */
    public static String[] toevoegenKolomInTabelNamen(String[] tabelKolomNamen, String invoegKolomNaam){
        String[] nieuw = new String[tabelKolomNamen.length + 1];
        System.arraycopy(tabelKolomNamen, 0, nieuw, 0, tabelKolomNamen.length);
        nieuw[tabelKolomNamen.length] = invoegKolomNaam;
    return nieuw;
    }
    
    /**
     * Widens every row so column nieuwePos exists and fills it with a default chosen by soort: 0
     * false, 1 Integer 0, 2 Float 0, 3 Double 0, 4 empty String, 5 Integer 0 for a combo box
     * index; any other soort leaves null. A null or empty table is returned unchanged; otherwise
     * each row is rebuilt into a new array.
     */
    public static Object[][] toevoegenKolomInTabelData(Object[][] data, int soort, int nieuwePos){
        if (data != null){
            int aantal = data.length;
            if (aantal > 0){
                Object[][] a = new Object[aantal][nieuwePos + 1]; // met 1 verhoogd van breedte
                for (int ii = 0; ii < data.length; ii++){
                    Object[] b = data[ii];
                    Object[] c = new Object[nieuwePos + 1]; // met 1 verhoogd van breedte
                    if (b != null && b.length > 0){
                        // When a row is already wider than nieuwePos + 1 it becomes one slot
                        // longer than before, and the default is still written at nieuwePos,
                        // replacing the copied cell there.
                        if (c.length < b.length) c = new Object[b.length + 1];
                        System.arraycopy(b, 0, c, 0, b.length);
                    }
                    switch(soort){
                        case 0:
                            c[nieuwePos] = false;
                            break;
                        case 1:
                            c[nieuwePos] = 0;
                            break;
                        case 2:
                            c[nieuwePos] = 0f;
                            break;
                        case 3:
                            c[nieuwePos] = 0d;
                            break;
                        case 4:
                            // String type van de nieuwe kolom
                            c[nieuwePos] = "";
                            break;
                        case 5:
                            // ComboBox type van de nieuwe kolom
                            c[nieuwePos] = 0;
                            break;
                    }
                    a[ii] = c;
                }
                data = a;
            }
        }
    return data;
    }
    
    /**
     * Drops the column name that equals verwijderKolomNaam ignoring case; a null name returns the
     * input unchanged. The result is sized one shorter, so the name must occur exactly once in the
     * list.
     */
    public static String[] weghalenKolomInTabelNamen(String[] inhoudTabelNamen, String verwijderKolomNaam){
        if (verwijderKolomNaam != null){
            String naamT = verwijderKolomNaam.toUpperCase();
            String[] tabKolomNamen = new String[inhoudTabelNamen.length - 1];
            int verschil = 0;
            for (int i = 0; i < inhoudTabelNamen.length; i++){
                if (inhoudTabelNamen[i].toUpperCase().equals(naamT)){
                    // verwijderen
                    verschil++;
                } else {
                    tabKolomNamen[i - verschil] = inhoudTabelNamen[i];
                }
            }
            inhoudTabelNamen = tabKolomNamen;
        }
    return inhoudTabelNamen;
    }
    
    /**
     * Drops one column from every row by finding its index in inhoudTabelNamen (trimmed,
     * case-insensitive). Call it before weghalenKolomInTabelNamen: once the name is gone from the
     * list the index is not found and the data comes back unchanged. Example: names [A, B, C] and
     * row [1, 2, 3] with B give [1, 3].
     */
    public static Object[][] weghalenKolomInTabelData(Object[][] inhoudTabelData, String[] inhoudTabelNamen, String verwijderKolomNaam){
    int verwijderKolomIx = -1;
    String naamT = verwijderKolomNaam.toUpperCase().trim();
        if (inhoudTabelNamen != null && inhoudTabelData != null){
            // eerst de verwijderKolomIx vinden
            for (int i = 0; i < inhoudTabelNamen.length; i++){
                if (inhoudTabelNamen[i].toUpperCase().equals(naamT)){
                    verwijderKolomIx = i;
                break;
                }
            }
            int aantal = inhoudTabelData.length;
            if (aantal > 0 && verwijderKolomIx != -1){
                // Rows are sized from the name count, not from each row's length, so no row may be
                // wider than the name list.
                Object[][] a = new Object[inhoudTabelData.length][inhoudTabelNamen.length - 1];
                for (int ii = 0; ii < aantal; ii++){
                    Object[] b = inhoudTabelData[ii];
                    int verschil = 0;
                    for (int i = 0; i < b.length; i++){
                        if (i != verwijderKolomIx) a[ii][i - verschil] = inhoudTabelData[ii][i];
                        else verschil++; // volgende kolommen schuiven 1 op
                    }
                    
                }
                inhoudTabelData = a;
            }
        }
    return inhoudTabelData;
    }
    
    /**
     * Returns 30 for a row longer than 30 slots whose name in slot 5 contains POLYGON in any case,
     * otherwise 26, the slot where other methods here start scanning parameter pairs.
     */
    public static int testOpPolgygon(Object symbool[]){
    int wit = 26;
        if (symbool.length > 30){
            int id_legenda = (int)symbool[3];
            String naamSymbool = symbool[5].toString().toUpperCase();
            if ((id_legenda == 1 && naamSymbool.equals("POLYGON")) || naamSymbool.contains("POLYGON")) wit = 30;
        }
    return wit;
    }
    
    /**
     * Turns a tagged text into a typed value: "BOOLEAN(TRUE)" in any case gives true and any other
     * BOOLEAN(...) false; "INTEGER(12)" gives Integer 12, "FLOAT(1.5)" a Float, "DOUBLE(2.5)" a
     * Double. The substring skips the tag and its opening bracket and drops the last character, so
     * "INTEGER(12)" yields "12". Text without a tag comes back as the same String; a malformed
     * number throws NumberFormatException.
     */
    public static Object StringTypeControleEnOmzetting(String stringWaarde){
    Object omgezetteWaarde = stringWaarde; // default String altijd
        if (stringWaarde.toUpperCase().startsWith("BOOLEAN(")){
            if (stringWaarde.toUpperCase().equals("BOOLEAN(TRUE)")) omgezetteWaarde = true;
            else omgezetteWaarde = false;
        }
        else if (stringWaarde.toUpperCase().startsWith("INTEGER(")) omgezetteWaarde = Integer.parseInt(stringWaarde.substring(8, stringWaarde.length() - 1));
        else if (stringWaarde.toUpperCase().startsWith("FLOAT(")) omgezetteWaarde = Float.parseFloat(stringWaarde.substring(6, stringWaarde.length() - 1));
        else if (stringWaarde.toUpperCase().startsWith("DOUBLE(")) omgezetteWaarde = Double.parseDouble(stringWaarde.substring(7, stringWaarde.length() - 1));
    return omgezetteWaarde;
    }
    
    /**
     * True as soon as one entry holds more than whitespace; a null or empty array gives false.
     * Each entry must be non-null, since trim is called on it.
     */
    public static boolean testHeeftArrayInhoud(String data[]){
    boolean inhoud = false;
        if (data != null){
            if (data.length > 0){
                for (int i = 0; i < data.length; i++){
                    if (data[i].trim().isEmpty() == false){
                        inhoud = true;
                    break;
                    }
                }
            }
        }
    return inhoud;
    }
    
    /* test om te kijken of de beide types het zelfde zijn of dat het nieuwe type
    een tekst is die met # begint terwijl de huidige cel van type 9 of 1 is */
    public static boolean testCelType_KopierenToegestaan(Object huidigeWaarde, Object nieuweWaarde){
    // Type codes come from CalcLib.TestOpTypeObject, and equal codes always allow the copy. A
    // different code is accepted only when the new value has code 4 (text, per the comment below),
    // starts with "#", and the old cell has code 9 or 1.
    boolean kopierenToegestaan = false;
    int oudType = CalcLib.TestOpTypeObject(huidigeWaarde);
    int nieuwType = CalcLib.TestOpTypeObject(nieuweWaarde);
        if (oudType == nieuwType) kopierenToegestaan = true;
        else if (nieuwType == 4){
            // tekst
            nieuweWaarde = nieuweWaarde.toString();
            if (nieuweWaarde.toString().startsWith("#")){
                if (oudType == 9 || oudType == 1) kopierenToegestaan = true;
            }
        }
    return kopierenToegestaan;
    }
    
    // maakt de zoekboom van de database namen
    public static void generateDataBaseSearchTree(){
    // Rebuilds the map from scratch: upper-cased column-0 name to row index in the database array.
    // Call it after any change to that array, since lookups elsewhere rely on these indices; when
    // two rows share a name the later index overwrites the earlier one.
    Program.PsxCad_DATABASE_zoekBoom.clear();
        for (int i = 0; i < Program.PsxCad_DATABASE.length; i++){
            Object symboolRegel[] = Program.PsxCad_DATABASE[i];
            Program.PsxCad_DATABASE_zoekBoom.put(symboolRegel[0].toString().toUpperCase(), i);
        }
    }
    
    /**
     * Builds a new symbol row from the library entry named naam (case-insensitive) and overrides
     * its values from symboolVars, a list of {key, value} pairs. An unknown name falls back to the
     * PICTURE entry, and the requested name is then stored as ID_TXT2 via
     * schrijfID_van_ID_TXT_or_String type 1. The library row is copied first, so nothing written
     * here reaches the library.
     */
    public static Object[] aanmakenSymbool_uitLib_viaSymboolOptiesLijst(String naam, List<Object[]> symboolVars){
    naam = naam.toUpperCase();
    int regelNr;
    Integer a = Program.symboolLib_zoekBoom.get(naam.toUpperCase());
    if (a != null) regelNr = a;
    else regelNr = Program.symboolLib_zoekBoom.get("PICTURE"); // PICTURE regel gebruiken
    // kopieren van het symbool uit de symboolLib
    Object nieuwSym[] = kopieerSymboolRegel(Program.symboolLib.get(regelNr)[0], false);
    // This also runs when naam is PICTURE itself, which then stores PICTURE as ID_TXT2.
    if (nieuwSym[5].toString().equals("PICTURE")) nieuwSym = schrijfID_van_ID_TXT_or_String(nieuwSym, naam, 1); // de tekst overnemen
        // kopieren van de nieuwe waarden in het nieuwe symbool
        for (int i = 0; i < symboolVars.size(); i++){
            Object symboolV[] = symboolVars.get(i);
            String id_var = symboolV[0].toString();
                // Keys sit at even slots and their values in the following odd slot. Non-POPUP
                // keys must match exactly including case, so symboolUitLib's "dX" only hits a slot
                // named "dX"; every slot with that key is written.
                for (int ii = 0; ii < nieuwSym.length; ii+=2){
                    String id = nieuwSym[ii].toString();
                    // A POPUP pair targets every slot whose value is a POPUP_NAMEN, whatever its
                    // key, and its value must be a String[] of one to five parts.
                    if (id_var.toUpperCase().equals("POPUP")){
                        if (nieuwSym[ii + 1] instanceof POPUP_NAMEN){
                            POPUP_NAMEN popupNaam = (POPUP_NAMEN)nieuwSym[ii + 1];
                            // Works on a fresh copy so that other rows sharing this POPUP_NAMEN
                            // object are not changed.
                            popupNaam = kopieren_POPUP_NAMEN_object(popupNaam);
                            String nieuweWaarden[] = (String[])symboolVars.get(i)[1];
                            int nieuwLengte = nieuweWaarden.length;
                            // Each longer array sets one more field in fixed order: popup name,
                            // sheet name, sheet parameters, KKS description, second KKS
                            // description; {"P1", "S2"} sets the first two. Any other length
                            // leaves the copy as it was but still stores it.
                            switch(nieuwLengte){
                                case 1:
                                    popupNaam.schrijf_popupNaam(nieuweWaarden[0]);
                                    break;
                                case 2:
                                    popupNaam.schrijf_popupNaam(nieuweWaarden[0]);
                                    popupNaam.schrijf_sheetNaam(nieuweWaarden[1]);
                                    break;
                                case 3:
                                    popupNaam.schrijf_popupNaam(nieuweWaarden[0]);
                                    popupNaam.schrijf_sheetNaam(nieuweWaarden[1]);
                                    popupNaam.schrijf_autogen_sheetParameters_String(nieuweWaarden[2]);
                                    break;
                                case 4:
                                    popupNaam.schrijf_popupNaam(nieuweWaarden[0]);
                                    popupNaam.schrijf_sheetNaam(nieuweWaarden[1]);
                                    popupNaam.schrijf_autogen_sheetParameters_String(nieuweWaarden[2]);
                                    popupNaam.schrijf_KKS_omschrijving(nieuweWaarden[3]);
                                    break;
                                case 5:
                                    popupNaam.schrijf_popupNaam(nieuweWaarden[0]);
                                    popupNaam.schrijf_sheetNaam(nieuweWaarden[1]);
                                    popupNaam.schrijf_autogen_sheetParameters_String(nieuweWaarden[2]);
                                    popupNaam.schrijf_KKS_omschrijving(nieuweWaarden[3]);
                                    popupNaam.schrijf_KKS_omschrijving2(nieuweWaarden[4]);
                                break;
                            }
                            nieuwSym[ii + 1] = popupNaam;
                        }
                    }
                    else if (id_var.equals(id) == true) nieuwSym[ii + 1] = symboolVars.get(i)[1];
                }
        }
    return nieuwSym;
    }
    
    // onderstaande methode zet de waarden in de kleurtabel
    // als een kleur nog niet voorkomt in de kleurtabel
    // wordt de waarde automatisch toegevoegd aan deze tabel
    // en verwijst de naam naar de nieuwe rij in de kleurtabel
    public static String kleurOmzettingNaarKleurTabelEnVerwijsNaam(String kleurWaarde){
    // kleurTabelRegelNr is de kleurnaam die verwijst naar de waarde in de kleurTabel      
    Color javaKleur = CalcLib.IntToJavaColor(Integer.parseInt(kleurWaarde));
        // zoeken met het Java color type in de kleurtabel om te kijken
        // als deze nog voorkomt
        Boolean gevonden = false;
        String kleurTabelRegelNr = "";
            // Linear search over Program.kleurTabel rows of {name, Color}; the first row with an
            // equal Color supplies the reference "#" plus its name.
            for (Object kleurData[] : Program.kleurTabel){
                if (((Color)kleurData[1]).equals(javaKleur)){
                    // naam is gevonden
                    gevonden = true;
                    kleurTabelRegelNr = "#" + kleurData[0];
                break;
                }
            }
        // geen overeenkomende kleur gevonden en wordt dus toegevoegd aan
        // de kleurentabel
        if (!gevonden){
                // kleur niet gevonden we voegen deze toe aan het einde van de lijst
                Object na_kleurTabel[][] = new Object[Program.kleurTabel.length + 1][];
                // The table grows by copying into a new array one row longer, and
                // Program.kleurTabel is replaced, so code holding the old array does not see the
                // new colour. The new row is named GENX_COLOR_ plus the old length, which is the
                // new last index, so the returned reference matches: a table of 12 rows gets
                // GENX_COLOR_12 and returns "#GENX_COLOR_12".
                System.arraycopy(Program.kleurTabel, 0, na_kleurTabel, 0, Program.kleurTabel.length);
                na_kleurTabel[Program.kleurTabel.length] = new Object[]{"GENX_COLOR_" + Program.kleurTabel.length, javaKleur};
                Program.kleurTabel = na_kleurTabel;
                kleurTabelRegelNr = "#GENX_COLOR_" + (Program.kleurTabel.length - 1);
        }
    return kleurTabelRegelNr;
    }
    
    // onderstaande methode zet de waarden in de kleurtabel
    // als een kleur nog niet voorkomt in de kleurtabel
    // wordt de waarde automatisch toegevoegd aan deze tabel
    // en verwijst de naam naar de nieuwe rij in de kleurtabel
    public static String kleurOmzettingNaarKleurTabelEnVerwijsNaam(int kleur){
    // kleurTabelRegelNr is de kleurnaam die verwijst naar de waarde in de kleurTabel      
    Color javaKleur = CalcLib.IntToJavaColor(kleur);
        // zoeken met het Java color type in de kleurtabel om te kijken
        // als deze nog voorkomt
        Boolean gevonden = false;
        String kleurTabelRegelNr = "";
            for (Object kleurData[] : Program.kleurTabel){
                if (((Color)kleurData[1]).equals(javaKleur)){
                    // naam is gevonden
                    gevonden = true;
                    kleurTabelRegelNr = "#" + kleurData[0];
                break;
                }
            }
        // geen overeenkomende kleur gevonden en wordt dus toegevoegd aan
        // de kleurentabel
        if (!gevonden){
                // kleur niet gevonden we voegen deze toe aan het einde van de lijst
                Object na_kleurTabel[][] = new Object[Program.kleurTabel.length + 1][];
                System.arraycopy(Program.kleurTabel, 0, na_kleurTabel, 0, Program.kleurTabel.length);
                na_kleurTabel[Program.kleurTabel.length] = new Object[]{"GENX_COLOR_" + Program.kleurTabel.length, javaKleur};
                Program.kleurTabel = na_kleurTabel;
                kleurTabelRegelNr = "#GENX_COLOR_" + (Program.kleurTabel.length - 1);
        }
    return kleurTabelRegelNr;
    }
    
    // test punten van signalLijnen aan elkaar zitten
    public static boolean LogicaSignaalLijnen_aanElkaar(int x1, int y1, int x2, int y2,
                                                        int xx1, int yy1, int xx2, int yy2){
    // Endpoints match when equal in both coordinates: point 2 against either end of the other
    // line, then point 1. The last test only covers point 2 lying strictly inside a horizontal
    // second line with xx1 < xx2, so (5, 0) touches (0, 0)-(10, 0); point 1 in the same spot is
    // not tested that way.
    boolean aansluiting = false;
        if ((x2 == xx1 && y2 == yy1) || (x2 == xx2 && y2 == yy2)) aansluiting = true; // punt 2 aan elkaar
        else if ((x1 == xx1 && y1 == yy1) || (x1 == xx2 && y1 == yy2)) aansluiting = true; // punt 1 aan elkaar
        else if (x2 > xx1 && x2 < xx2 && y2 == yy1) aansluiting = true; // punt 2 tegen horizontale lijn
    return aansluiting;
    }
    
    /**
     * Returns signaalTekstID when either end of the line (x1, y1)-(x2, y2) falls inside a
     * connection area described by specX1X2, else "". Each ";"-separated part is an offset or
     * "a..b" range relative to (logScreenX, logScreenY) and is tested as soon as it is parsed, so
     * the first matching part decides.
     */
    public static String ID_uitgang_Aan_SignaalLijn(int logScreenX, int logScreenY, int offSetXvoorID, int offSetYvoorID, String signaalTekstID, String specX1X2, int x1, int y1, int x2, int y2){
        // linker bovenhoek is logScreenX logScreenY als nulpunt
        // specX1X2 bevat ; gescheiden specificaties van het aansluitgebied
        int signX1 = 0;
        int signX2 = 0;
        int signY1 = 0;
        int signY2 = 0;
        String arrSpecX1X2[] = CalcLib.JSsplit(specX1X2, ";");
        for (String specX1X2M : arrSpecX1X2){
            // "X=" spans x at height logScreenY + offSetYvoorID; "X1="/"X2=" span x on line
            // logScreenY; "Y1="/"Y2=" span y on column logScreenX; "Y=" and a bare range span y at
            // column logScreenX + offSetXvoorID. Example: origin (100, 200), offSetYvoorID 40 and
            // "X=10..30" give x 110 to 130 at y 240, so an end at (120, 240) matches. Ranges must
            // list the lower bound first.
            if (specX1X2M.contains("..")){
                // bereik van waarden
                if (specX1X2M.startsWith("X=")){
                    specX1X2M = specX1X2M.substring(2);
                    String b[] = CalcLib.JSsplit(specX1X2M, "..");
                    signX1 = logScreenX + Integer.parseInt(b[0]);
                    signX2 = logScreenX + Integer.parseInt(b[1]);
                    signY1 = logScreenY + offSetYvoorID; // MET OFFSET
                    signY2 = signY1;
                }
                else if (specX1X2M.startsWith("X1=") || specX1X2M.startsWith("X2=")){
                    specX1X2M = specX1X2M.substring(3);
                    String b[] = CalcLib.JSsplit(specX1X2M, "..");
                    signX1 = logScreenX + Integer.parseInt(b[0]);
                    signX2 = logScreenX + Integer.parseInt(b[1]);
                    signY1 = logScreenY;
                    signY2 = signY1;
                }
                else if (specX1X2M.startsWith("Y1=") || specX1X2M.startsWith("Y2=")){
                    specX1X2M = specX1X2M.substring(3);
                    String b[] = CalcLib.JSsplit(specX1X2M, "..");
                    signX1 = logScreenX;
                    signX2 = logScreenX;
                    signY1 = logScreenY + Integer.parseInt(b[0]);
                    signY2 = logScreenY + Integer.parseInt(b[1]);
                }
                else if (specX1X2M.startsWith("Y=")){
                    // te gebruiken met de X offSetvoorID
                    specX1X2M = specX1X2M.substring(2);
                    String b[] = CalcLib.JSsplit(specX1X2M, "..");
                    signX1 = logScreenX + offSetXvoorID;
                    signX2 = logScreenX + offSetXvoorID;
                    signY1 = logScreenY + Integer.parseInt(b[0]);
                    signY2 = logScreenY + Integer.parseInt(b[1]);
                }
                else {
                    // geen = teken dus een Y bereik
                    String b[] = CalcLib.JSsplit(specX1X2M, "..");
                    signX1 = logScreenX + offSetXvoorID;
                    signX2 = logScreenX + offSetXvoorID;
                    signY1 = logScreenY + Integer.parseInt(b[0]);
                    signY2 = logScreenY + Integer.parseInt(b[1]);
                }
            } else {
                // enkele waarde
                if (specX1X2M.startsWith("X=")){
                    specX1X2M = specX1X2M.substring(2);
                    signX1 = logScreenX + Integer.parseInt(specX1X2M);
                    signX2 = signX1;
                    signY1 = logScreenY + offSetYvoorID; // MET OFFSET
                    signY2 = signY1;
                }
                else if (specX1X2M.startsWith("X1=") || specX1X2M.startsWith("X2=")){
                    specX1X2M = specX1X2M.substring(3);
                    signX1 = logScreenX + Integer.parseInt(specX1X2M);
                    signX2 = signX1;
                    signY1 = logScreenY;
                    signY2 = signY1;
                }
                else if (specX1X2M.startsWith("Y2=") || specX1X2M.startsWith("Y1=")){
                    specX1X2M = specX1X2M.substring(3);
                    signX1 = logScreenX;
                    signX2 = signX1;
                    signY1 = logScreenY + Integer.parseInt(specX1X2M);
                    signY2 = signY1;
                }
                else if (specX1X2M.startsWith("Y=")){
                    // te gebruiken met de X offSetvoorID
                    specX1X2M = specX1X2M.substring(2);
                    signX1 = logScreenX + offSetXvoorID;
                    signX2 = signX1;
                    signY1 = logScreenY + Integer.parseInt(specX1X2M);
                    signY2 = signY1;
                }
                else {
                    // geen = teken dus gebruiken we een Y specificatie
                    signX1 = logScreenX + offSetXvoorID;
                    signX2 = signX1;
                    signY1 = logScreenY + Integer.parseInt(specX1X2M);
                    signY2 = signY1;
                }
            }
            // test voor de X1, X2 en Y1, Y2 gegevens
            if (x1 >= signX1 && x1 <= signX2 && y1 >= signY1 && y1 <= signY2) return signaalTekstID;
            else if (x2 >= signX1 && x2 <= signX2 && y2 >= signY1 && y2 <= signY2) return signaalTekstID;
        }
    // No part matched either end of the line.
    return "";
    }
    

    /**
     * Strips a trailing "_<number>" suffix: when the text after the last "_" passes
     * CalcLib.TestOpBeginGetal, that part and the underscore are cut. Example "PUMP_2": last "_"
     * at 4, length 6, so 2 characters go and "PUMP" remains. Without an underscore the name is
     * returned unchanged.
     */
    public static String controle_automatische_aansluiting(String naam){
    String logicaUitgangNaam = naam;
    boolean omzetten = false;
    int aantalTekensOmvormingLoopLengte = 2;
        if (naam.contains("_")){
            int tl1Ix = naam.lastIndexOf("_");
            aantalTekensOmvormingLoopLengte = naam.length() - tl1Ix;
            String temp = naam.substring(tl1Ix + 1);
            omzetten = CalcLib.TestOpBeginGetal(temp);
        }
        if (omzetten) logicaUitgangNaam = naam.substring(0, naam.length() - aantalTekensOmvormingLoopLengte); // echte naam
    return logicaUitgangNaam;
    }
    
    /**
     * Only names containing "+$" are cut, and the cut is at the first "+", so "AB+$X" gives "AB"
     * and "A+B+$X" gives "A".
     */
    public static String ID_naam_Zonder_specialeToevoeging(String idNaam){
        if (idNaam.contains("+$")) return idNaam.substring(0, idNaam.indexOf("+"));
    return idNaam;
    }
    
    /**
     * Falls back to the loopback address text when the local host name cannot be resolved.
     */
    public static String geef_IP_localHost(){
    String a = "";
        try{
        a = Inet4Address.getLocalHost().getHostAddress();
        } catch (UnknownHostException e){
            a = "127.0.0.1";
        }
    return a;
    }
    
    /**
     * Exact, case-sensitive match against a fixed set of logic column names; "Crossreference" is
     * the only mixed-case one, so "CROSSREFERENCE" gives false.
     */
    public static boolean kolomNaamIsLogicaKolom(String kolomNaam){
        return kolomNaam.equals("ID") || kolomNaam.equals("DESC_3") || kolomNaam.equals("SIGNAL_TYPE") || kolomNaam.equals("SIGNAL_VALUE")
            || kolomNaam.equals("SIGNAL_INIT") 
            || kolomNaam.equals("LOGIC_PAGE") || kolomNaam.equals("SYMBOL SOURCE")
            || kolomNaam.equals("SYMBOL ID") || kolomNaam.equals("SYMBOL NAME") || kolomNaam.equals("Crossreference")
            || kolomNaam.equals("HARDWARE_IO") || kolomNaam.equals("ID_HASHCODE");
    }
    
    /**
     * Left-pads with zeros to five digits: 7 gives "00007", 123 gives "00123", and 10000 and above
     * get no padding. A negative number is below 10 and gets four zeros, so -3 gives "0000-3".
     */
    public static String logicaSchermNaamGenereren(int logScreen){
    String prefix = "";
        if (logScreen < 10){
            prefix = "0000";
        } else if (logScreen < 100) prefix = "000";
        else if (logScreen < 1000) prefix = "00";
        else if (logScreen < 10000) prefix = "0";
    return prefix + logScreen;
    }
    
    /**
     * True when (xPos, yPos) lies on a signal line: the line box is normalised so negative sizes
     * still work, then the point is tested on the vertical edge at the left x or the horizontal
     * edge at the top y, ends included. Example: a line at (10, 20) with dx -30 spans x -20 to 10
     * at y 20, so (0, 20) hits. Stops at the first hit.
     */
    public static boolean puntInLogicaSignalLijn(int xPos, int yPos, List<Object[]> symbolenOpdrachtenLijst){
    boolean symboolPuntInSignaal = false;
        for (int i = 0; i < symbolenOpdrachtenLijst.size(); i++){
            // controle of xPos yPos in een SIGNAL_LINE valt
            Object symbool[] = (Object[])symbolenOpdrachtenLijst.get(i);
            if (symboolIsSIGNAL_LINE(symbool)){
                int xList = (int)symbool[7];
                int yList = (int)symbool[9];
                int dxList = (int)symbool[11];
                int dyList = (int)symbool[13];
                int minX = Math.min(xList, xList + dxList);
                int minY = Math.min(yList, yList + dyList);
                int deltaX = Math.abs(dxList);
                int deltaY = Math.abs(dyList);
                if (xPos == minX && yPos >= minY && yPos <= (minY + deltaY)) symboolPuntInSignaal = true;
                else if (yPos == minY && xPos >= minX && xPos <= (minX + deltaX)) symboolPuntInSignaal = true;
                if (symboolPuntInSignaal) break;
            }
        }
    return symboolPuntInSignaal;
    }
    
    /**
     * Recognises a signal line by library number in slot 3 when Program.SIGNAL_LINE_B is set and
     * slot 3 is filled, otherwise by the name "SIGNAL_LINE" in slot 5; a null row is never one.
     */
    public static boolean symboolIsSIGNAL_LINE(Object symbool[]){
        if (symbool == null) return false;
        if (Program.SIGNAL_LINE_B && symbool[3] != null) return (int)symbool[3] == Program.SIGNAL_LINE_LIB_NR;
        else return symbool[5].toString().equals("SIGNAL_LINE");
    }
    
    /**
     * True when the point lies on the vertical segment at xLinks from yLinks to yLaagstePunt or on
     * the horizontal segment at yLinks from xLinks to xRechterPunt, ends included. Example with
     * corner (10, 10), right end 50 and low end 40: (30, 10) and (10, 25) match, (30, 25) does
     * not.
     */
    public static boolean PuntLijn_zitAangeslotenAanLijn(int xPunt, int yPunt, int xLinks, int yLinks, int xRechterPunt, int yLaagstePunt){
        // test of het punt op de lijn zit van xy1 tot xy2
    boolean xPuntLi = (xPunt == xLinks && yPunt == yLaagstePunt);
    boolean xPuntJub = (xPunt == xLinks && yPunt == yLinks);
    boolean xPuntLis = (xPunt == xLinks && yPunt > yLinks && yPunt < yLaagstePunt); // verticale XLinks
    boolean yPuntBo = (yPunt == yLinks && xPunt == xRechterPunt);
    boolean yPuntBow = (yPunt == yLinks && xPunt == xLinks);
    boolean yPuntBes = (yPunt == yLinks && xPunt > xLinks && xPunt < xRechterPunt); // horizontale YLinks
    return xPuntLi || xPuntJub || xPuntLis || yPuntBo || yPuntBow || yPuntBes;
    }
    
    /**
     * Writes straight into the caller's row with no check on waardePos or on the value's type.
     */
    public static void waardeInvullen_SIGNAL_LINE(Object symbool[], Object waarde, int waardePos){
        symbool[waardePos] = waarde;
    }
    
    /**
     * Builds an independent ID_TXT_RT_CMD; ID_TXT, ID_TXT2 and RT_NAV are upper-cased on the way
     * while RT_NAV_ALT keeps its case, so a copy can differ in case from its source.
     */
    public static ID_TXT_RT_CMD kopieren_ID_TXT_RT_CMD_object(ID_TXT_RT_CMD id){
    ID_TXT_RT_CMD nieuw = new ID_TXT_RT_CMD(id.geef_id_txt().toUpperCase(), id.geef_id_txt2().toUpperCase(), id.geef_geselecteerd(), id.geef_rt_cmd(), id.geef_rt_nav().toUpperCase(), id.geef_rt_nav_atl(),
                                            id.geef_rt_cmd11_actief(), id.geef_rt_cmd12_actief(), id.geef_rt_cmd11_init_waarde(), id.geef_rt_cmd12_init_waarde());
    return nieuw;
    }
    
    /**
     * Reads one field from an ID_TXT_RT_CMD: 0 ID_TXT, 1 ID_TXT2, 2 RT_NAV (all upper-cased and
     * stripped), 3 RT_NAV_ALT (stripped only); another type gives "". Any other object comes back
     * as its text, so a null slot gives the text "null".
     */
    public static String geefID_van_ID_TXT_or_String(Object object, int type){
    String rvTekst = "";
        if (object instanceof ID_TXT_RT_CMD){
            // type test op ID_TXT_RT_CMD class type
            ID_TXT_RT_CMD opdr = (ID_TXT_RT_CMD)object;
            switch(type){
                case 0:
                    // ID_TXT
                    rvTekst = opdr.geef_id_txt().toUpperCase().strip();
                    break;
                case 1:
                    // ID_TXT2
                    rvTekst = opdr.geef_id_txt2().toUpperCase().strip();
                    break;
                case 2:
                    // RT_NAV id wordt opgevraagd
                    rvTekst = opdr.geef_rt_nav().toUpperCase().strip();
                    break;
                case 3:
                    // RT_NAV_ALT id wordt opgevraagd
                    rvTekst = opdr.geef_rt_nav_atl().strip();
                    break;
            }
        }
        else {
            // ander object type: de tekstwaarde teruggeven
            rvTekst = object + "";
        }
    return rvTekst;
    }
    
    /**
     * Writes one field of the ID object in slot 17, chosen by type: 0 ID_TXT upper-cased, 1
     * ID_TXT2, 2 RT_CMD, 3 and 5 the activity flags, 4 and 6 the initial values, 7 RT_NAV, 8
     * RT_NAV_ALT. Types 2, 4 and 6 need an Integer and types 3 and 5 a Boolean, otherwise the cast
     * throws; another type writes nothing.
     */
    public static Object[] schrijfID_van_ID_TXT_or_String(Object symbool[], Object nieuweWaarde, int type){
        // maken van het object type als op positie 17 nog geen ID_TXT_RT_CMD staat
        if ((symbool[17] instanceof ID_TXT_RT_CMD) == false) symbool[17] = new ID_TXT_RT_CMD(nieuweWaarde.toString().toUpperCase(), "-", false, 0, "", "", false, false, 0, 0);

        Object object = symbool[17];
        if (object instanceof ID_TXT_RT_CMD){
            // type test op ID_TXT_RT_CMD class type
            switch(type){
                case 0:
                    // ID_TXT
                    ((ID_TXT_RT_CMD)object).set_ID_TXT(nieuweWaarde.toString().toUpperCase());
                    break;
                case 1:
                    // ID_TXT2
                    ((ID_TXT_RT_CMD)object).set_ID_TXT2(nieuweWaarde.toString());
                    break;
                case 2:
                    // RT_CMD
                    ((ID_TXT_RT_CMD) object).set_RT_CMD((Integer)nieuweWaarde);
                    break;
                case 3:
                    // RT_CMD11_ACTIEF
                    ((ID_TXT_RT_CMD) object).set_RT_CMD11_ACTIEF((Boolean)nieuweWaarde);
                    break;
                case 4:
                    //  RT_CMD11_INIT_WAARDE
                    ((ID_TXT_RT_CMD) object).set_RT_CMD11_INIT_WAARDE((Integer)nieuweWaarde);
                    break;
                case 5:
                    //  RT_CMD12_ACTIEF
                    ((ID_TXT_RT_CMD) object).set_RT_CMD12_ACTIEF((Boolean)nieuweWaarde);
                    break;
                case 6:
                    //  RT_CMD12_INIT_WAARDE
                    ((ID_TXT_RT_CMD)object).set_RT_CMD12_INIT_WAARDE((Integer)nieuweWaarde);
                    break;
                case 7:
                    //  RT_NAV id wordt gezet
                    ((ID_TXT_RT_CMD)object).set_RT_NAV(nieuweWaarde.toString());
                    break;
                case 8:
                    // RT_NAV_ALT id wordt gezet
                    ((ID_TXT_RT_CMD)object).set_RT_NAV_ATL(nieuweWaarde.toString());
                    break;
            }
        }
    return symbool;
    }
    
    /**
     * Sets the ID of the LOGIC_CONTENT in slot 21 in upper case; rows without one are returned
     * untouched.
     */
    public static Object[] schrijfID_van_ID_LOGIC_CONTENT(Object symbool[], String nieuweWaarde){
    Object object = symbool[21];
    if (object instanceof LOGIC_CONTENT){
            LOGIC_CONTENT lc = (LOGIC_CONTENT)object;
            lc.schrijfID(nieuweWaarde.toUpperCase());
    }
    return symbool;
    }
    
    // met deze methode wordt de initiele waarde van ingangen, uitgangen of interne variabelen ingeschreven
    public static Object[] schrijfInitWaarde_in_LOGIC_CONTENT(Object symbool[], String idNaam, Object initWaarde, int soortVar, int var_format){
        // waarden zijn van Integer of van Double type
    Object object = symbool[21];
        // var_format 1 parses the value as Integer and 2 as Double; other formats keep it as
        // given. A text that does not parse throws NumberFormatException before anything is
        // written.
        switch(var_format){
            case 1:
                initWaarde = Integer.parseInt(initWaarde.toString());
                break;
            case 2:
                initWaarde = Double.parseDouble(initWaarde.toString());
                break;
        }
        if (object instanceof LOGIC_CONTENT){
            LOGIC_CONTENT lc = (LOGIC_CONTENT)object;
            Object tabel[][] = null;
            // soortVar 0, 1 and 2 search inputs, outputs or internal variables; any other value
            // searches all three in that order. Rows hold the name in column 0, the format in 2
            // and the initial value in 3; only the first row with an exactly equal name changes,
            // and the labelled break leaves the whole switch so later tables are not searched.
            nu:
            switch(soortVar){
                case 0:
                    tabel = lc.geefIngangen();
                    for (int i = 0; i < tabel.length; i++){
                        String string = tabel[i][0] + ""; // de id
                        if (string.equals(idNaam)){
                            // de juiste variabele
                            tabel[i][2] = var_format;
                            tabel[i][3] = initWaarde;
                            // The edited table is passed back through the matching setter, so
                            // LOGIC_CONTENT holds the change whether or not its getter handed out
                            // its own array.
                            lc.schrijfIngangenArray(tabel);
                            break nu;
                        }
                    }
                    break;
                case 1:
                    tabel = lc.geefUitgangen();
                    for (int i = 0; i < tabel.length; i++){
                        String string = tabel[i][0] + ""; // de id
                        if (string.equals(idNaam)){
                            // de juiste variabele
                            tabel[i][2] = var_format;
                            tabel[i][3] = initWaarde;
                            lc.schrijfUitgangenArray(tabel);
                            break nu;
                        }
                    }
                    break;
                case 2:
                    tabel = lc.geefInterneVars();
                    for (int i = 0; i < tabel.length; i++){
                        String string = tabel[i][0] + ""; // de id
                        if (string.equals(idNaam)){
                            // de juiste variabele
                            tabel[i][2] = var_format;
                            tabel[i][3] = initWaarde;
                            lc.schrijfInternVarsArray(tabel);
                            break nu;
                        }
                    }
                    break;
                default:
                    tabel = lc.geefIngangen();
                    for (int i = 0; i < tabel.length; i++){
                        String string = tabel[i][0] + ""; // de id
                        if (string.equals(idNaam)){
                            // de juiste variabele
                            tabel[i][2] = var_format;
                            tabel[i][3] = initWaarde;
                            lc.schrijfIngangenArray(tabel);
                            break nu;
                        }
                    }
                    tabel = lc.geefUitgangen();
                    for (int i = 0; i < tabel.length; i++){
                        String string = tabel[i][0] + ""; // de id
                        if (string.equals(idNaam)){
                            // de juiste variabele
                            tabel[i][2] = var_format;
                            tabel[i][3] = initWaarde;
                            lc.schrijfUitgangenArray(tabel);
                            break nu;
                        }
                    }
                    tabel = lc.geefInterneVars();
                    for (int i = 0; i < tabel.length; i++){
                        String string = tabel[i][0] + ""; // de id
                        if (string.equals(idNaam)){
                            // de juiste variabele
                            tabel[i][2] = var_format;
                            tabel[i][3] = initWaarde;
                            lc.schrijfInternVarsArray(tabel);
                            break nu;
                        }
                    }
                    break;
            }
        }
    return symbool;
    }
    
    /**
     * Copies the six fields of POPUP_NAMEN into a new object, so edits to the copy do not reach
     * the original.
     */
    public static POPUP_NAMEN kopieren_POPUP_NAMEN_object(POPUP_NAMEN origineel){
    POPUP_NAMEN nieuw = new POPUP_NAMEN(origineel.geef_popupNaam(), origineel.geef_autogen_SheetNaam(), origineel.geef_spec_Parameters(), origineel.geef_KKS_omschrijving(), origineel.geef_KKS_omschrijving2(), origineel.geef_KKS_eenheid());
    return nieuw;
    }
    
    /**
     * Builds a separate LOGIC_CONTENT with the same ID: every row of the input, output, internal
     * and extra tables becomes a new array, INT_KEUZE cells are replaced by copies, and the logic
     * text array is copied. Other cells such as Strings and boxed numbers are shared. A table that
     * is null or has no rows becomes null in the copy.
     */
    public static LOGIC_CONTENT kopierenVanLC_object(LOGIC_CONTENT lcO){
        // bron van de data
        Object huidigeIngangenTabel[][] = lcO.geefIngangen();
        Object huidigeUitgangenTabel[][] = lcO.geefUitgangen();
        Object huidigeInternVarsTabel[][] = lcO.geefInterneVars();
        Object extraDataTabel[][] = lcO.geefExtraInformatie();
        
        // aanmaken van de tabellen
        Object nieuweIngangenTabel[][] = null;
        Object nieuweUitgangenTabel[][] = null;
        Object nieuweInternVarsTabel[][] = null;
        String nieuweLogicaTekst[] = null;
        
        if (lcO.geefLogica() != null){
            nieuweLogicaTekst = new String[lcO.geefLogica().length];
            System.arraycopy(lcO.geefLogica(), 0, nieuweLogicaTekst, 0, nieuweLogicaTekst.length);
        }
        
        Object nieuweExtraDataTabel[][] = null;
        
        if (huidigeIngangenTabel != null && huidigeIngangenTabel.length >= 1){
            nieuweIngangenTabel = new Object[huidigeIngangenTabel.length][];
                for (int i = 0; i < huidigeIngangenTabel.length; i++){
                    Object frg[] = huidigeIngangenTabel[i];
                    nieuweIngangenTabel[i] = new Object[frg.length]; // nieuw
                    System.arraycopy(frg, 0, nieuweIngangenTabel[i], 0, frg.length);
                    if(nieuweIngangenTabel[i][2] instanceof INT_KEUZE) nieuweIngangenTabel[i][2] = kopieer_INT_KEUZE((INT_KEUZE)nieuweIngangenTabel[i][2]);
                    // Only input rows carry a second INT_KEUZE in column 5; the length check keeps
                    // shorter rows from failing.
                    if (nieuweIngangenTabel[i].length >= 6 && (nieuweIngangenTabel[i][5] instanceof INT_KEUZE)) nieuweIngangenTabel[i][5] = kopieer_INT_KEUZE((INT_KEUZE)nieuweIngangenTabel[i][5]);
                }
        }

        if (huidigeUitgangenTabel != null && huidigeUitgangenTabel.length >= 1){
            nieuweUitgangenTabel = new Object[huidigeUitgangenTabel.length][];
                for (int i = 0; i < huidigeUitgangenTabel.length; i++){
                    Object frg[] = huidigeUitgangenTabel[i];
                    nieuweUitgangenTabel[i] = new Object[frg.length]; // nieuw
                    System.arraycopy(frg, 0, nieuweUitgangenTabel[i], 0, frg.length);
                    if (nieuweUitgangenTabel[i][2] instanceof INT_KEUZE) nieuweUitgangenTabel[i][2] = kopieer_INT_KEUZE((INT_KEUZE)nieuweUitgangenTabel[i][2]);
                }
        }

        if (huidigeInternVarsTabel != null && huidigeInternVarsTabel.length >= 1){
            nieuweInternVarsTabel = new Object[huidigeInternVarsTabel.length][];
            for (int i = 0; i < huidigeInternVarsTabel.length; i++){
                Object frg[] = huidigeInternVarsTabel[i];
                nieuweInternVarsTabel[i] = new Object[frg.length]; // nieuw
                System.arraycopy(frg, 0, nieuweInternVarsTabel[i], 0, frg.length);
                if (nieuweInternVarsTabel[i][2] instanceof INT_KEUZE){
                    nieuweInternVarsTabel[i][2] = kopieer_INT_KEUZE((INT_KEUZE)nieuweInternVarsTabel[i][2]);
                    // For an internal variable whose INT_KEUZE has value 3 the value in column 3
                    // is an array and is copied up to three levels; for other values column 3
                    // stays shared with the source.
                    if (((INT_KEUZE)nieuweInternVarsTabel[i][2]).geefWaarde_int() == 3){
                        // type 3: we maken een diepe kopie van de array waarde
                        Object waarde = nieuweInternVarsTabel[i][3];
                        // Each array kind is tested separately because a boolean[][] is not a
                        // boolean[][][] and a cast to the wrong one would fail; the innermost
                        // arrays are copied with System.arraycopy, so no array level is shared.
                        if (waarde instanceof boolean[][][]){
                            boolean[][][] a = (boolean[][][])waarde;
                            boolean b[][][] = new boolean[a.length][][];
                            for (int j = 0; j < a.length; j++){
                                boolean[][] a2 = (boolean[][])a[j];
                                b[j] = new boolean[a2.length][];
                                for (int k = 0; k < a2.length; k++){
                                    boolean[] a3 = (boolean[])a2[k];
                                    b[j][k] = new boolean[a3.length];
                                    System.arraycopy(a3, 0, b[j][k], 0, b[j][k].length);
                                }
                            }
                            nieuweInternVarsTabel[i][3] = b;
                        } else if (waarde instanceof boolean[][]){
                            boolean[][] a2 = (boolean[][])waarde;
                            boolean b2[][] = new boolean[a2.length][];
                            for (int k = 0; k < a2.length; k++){
                                boolean[] a3 = (boolean[])a2[k];
                                b2[k] = new boolean[a3.length];
                                System.arraycopy(a3, 0, b2[k], 0, b2[k].length);
                            }
                            nieuweInternVarsTabel[i][3] = b2;
                        } else if (waarde instanceof boolean[]){
                            boolean[] a3 = (boolean[])waarde;
                            boolean b3[] = new boolean[a3.length];
                            System.arraycopy(a3, 0, b3, 0, b3.length);
                            nieuweInternVarsTabel[i][3] = b3;
                        } else if (waarde instanceof int[][][]){
                            int[][][] a = (int[][][])waarde;
                            int c[][][] = new int[a.length][][];
                            for (int j = 0; j < a.length; j++){
                                int[][] a2 = (int[][])a[j];
                                c[j] = new int[a2.length][];
                                for (int k = 0; k < a2.length; k++){
                                    int[] a3 = (int[])a2[k];
                                    c[j][k] = new int[a3.length];
                                    System.arraycopy(a3, 0, c[j][k], 0, c[j][k].length);
                                }
                            }
                            nieuweInternVarsTabel[i][3] = c;
                        } else if (waarde instanceof int[][]){
                            int[][] a2 = (int[][])waarde;
                            int c2[][] = new int[a2.length][];
                            for (int k = 0; k < a2.length; k++){
                                int[] a3 = (int[])a2[k];
                                c2[k] = new int[a3.length];
                                System.arraycopy(a3, 0, c2[k], 0, c2[k].length);
                            }
                            nieuweInternVarsTabel[i][3] = c2;
                        } else if (waarde instanceof int[]){
                            int[] a3 = (int[])waarde;
                            int c3[] = new int[a3.length];
                            System.arraycopy(a3, 0, c3, 0, c3.length);
                            nieuweInternVarsTabel[i][3] = c3;
                        } else if (waarde instanceof double[][][]){
                            double[][][] a = (double[][][])waarde;
                            double d[][][] = new double[a.length][][];
                            for (int j = 0; j < a.length; j++){
                                double[][] a2 = (double[][])a[j];
                                d[j] = new double[a2.length][];
                                for (int k = 0; k < a2.length; k++){
                                    double[] a3 = (double[])a2[k];
                                    d[j][k] = new double[a3.length];
                                    System.arraycopy(a3, 0, d[j][k], 0, d[j][k].length);
                                }
                            }
                            nieuweInternVarsTabel[i][3] = d;
                        } else if (waarde instanceof double[][]){
                            double[][] a2 = (double[][])waarde;
                            double d2[][] = new double[a2.length][];
                            for (int k = 0; k < a2.length; k++){
                                double[] a3 = (double[])a2[k];
                                d2[k] = new double[a3.length];
                                System.arraycopy(a3, 0, d2[k], 0, d2[k].length);
                            }
                            nieuweInternVarsTabel[i][3] = d2;
                        } else if (waarde instanceof double[]){
                            double[] a3 = (double[])waarde;
                            double b3[] = new double[a3.length];
                            System.arraycopy(a3, 0, b3, 0, b3.length);
                            nieuweInternVarsTabel[i][3] = b3;
                        } else if (waarde instanceof Boolean[][][]){
                            Boolean[][][] a = (Boolean[][][])waarde;
                            Boolean b[][][] = new Boolean[a.length][][];
                            for (int j = 0; j < a.length; j++){
                                Boolean[][] a2 = (Boolean[][])a[j];
                                b[j] = new Boolean[a2.length][];
                                for (int k = 0; k < a2.length; k++){
                                    Boolean[] a3 = (Boolean[])a2[k];
                                    b[j][k] = new Boolean[a3.length];
                                    System.arraycopy(a3, 0, b[j][k], 0, b[j][k].length);
                                }
                            }
                            nieuweInternVarsTabel[i][3] = b;
                        } else if (waarde instanceof Boolean[][]){
                            Boolean[][] a2 = (Boolean[][])waarde;
                            Boolean b2[][] = new Boolean[a2.length][];
                            for (int k = 0; k < a2.length; k++){
                                Boolean[] a3 = (Boolean[])a2[k];
                                b2[k] = new Boolean[a3.length];
                                System.arraycopy(a3, 0, b2[k], 0, b2[k].length);
                            }
                            nieuweInternVarsTabel[i][3] = b2;
                        } else if (waarde instanceof Boolean[]){
                            Boolean[] a3 = (Boolean[])waarde;
                            Boolean b3[] = new Boolean[a3.length];
                            System.arraycopy(a3, 0, b3, 0, b3.length);
                            nieuweInternVarsTabel[i][3] = b3;
                        } else if (waarde instanceof Integer[][][]){
                            Integer[][][] a = (Integer[][][])waarde;
                            Integer b[][][] = new Integer[a.length][][];
                            for (int j = 0; j < a.length; j++){
                                Integer[][] a2 = (Integer[][])a[j];
                                b[j] = new Integer[a2.length][];
                                for (int k = 0; k < a2.length; k++){
                                    Integer[] a3 = (Integer[])a2[k];
                                    b[j][k] = new Integer[a3.length];
                                    System.arraycopy(a3, 0, b[j][k], 0, b[j][k].length);
                                }
                            }
                            nieuweInternVarsTabel[i][3] = b;
                        } else if (waarde instanceof Integer[][]){
                            Integer[][] a2 = (Integer[][])waarde;
                            Integer b2[][] = new Integer[a2.length][];
                            for (int k = 0; k < a2.length; k++){
                                Integer[] a3 = (Integer[])a2[k];
                                b2[k] = new Integer[a3.length];
                                System.arraycopy(a3, 0, b2[k], 0, b2[k].length);
                            }
                            nieuweInternVarsTabel[i][3] = b2;
                        } else if (waarde instanceof Integer[]){
                            Integer[] a3 = (Integer[])waarde;
                            Integer b3[] = new Integer[a3.length];
                            System.arraycopy(a3, 0, b3, 0, b3.length);
                            nieuweInternVarsTabel[i][3] = b3;
                        } else if (waarde instanceof Double[][][]){
                            Double[][][] a = (Double[][][])waarde;
                            Double b[][][] = new Double[a.length][][];
                            for (int j = 0; j < a.length; j++){
                                Double[][] a2 = (Double[][])a[j];
                                b[j] = new Double[a2.length][];
                                for (int k = 0; k < a2.length; k++){
                                    Double[] a3 = (Double[])a2[k];
                                    b[j][k] = new Double[a3.length];
                                    System.arraycopy(a3, 0, b[j][k], 0, b[j][k].length);
                                }
                            }
                            nieuweInternVarsTabel[i][3] = b;
                        } else if (waarde instanceof Double[][]){
                            Double[][] a2 = (Double[][])waarde;
                            Double b2[][] = new Double[a2.length][];
                            for (int k = 0; k < a2.length; k++){
                                Double[] a3 = (Double[])a2[k];
                                b2[k] = new Double[a3.length];
                                System.arraycopy(a3, 0, b2[k], 0, b2[k].length);
                            }
                            nieuweInternVarsTabel[i][3] = b2;
                        } else if (waarde instanceof Double[]){
                            Double[] a3 = (Double[])waarde;
                            Double b3[] = new Double[a3.length];
                            System.arraycopy(a3, 0, b3, 0, b3.length);
                            nieuweInternVarsTabel[i][3] = b3;
                        } else if (waarde instanceof String[][][]){
                            String[][][] a = (String[][][])waarde;
                            String b[][][] = new String[a.length][][];
                            for (int j = 0; j < a.length; j++){
                                String[][] a2 = (String[][])a[j];
                                b[j] = new String[a2.length][];
                                for (int k = 0; k < a2.length; k++){
                                    String[] a3 = (String[])a2[k];
                                    b[j][k] = new String[a3.length];
                                    System.arraycopy(a3, 0, b[j][k], 0, b[j][k].length);
                                }
                            }
                            nieuweInternVarsTabel[i][3] = b;
                        } else if (waarde instanceof String[][]){
                            String[][] a2 = (String[][])waarde;
                            String b2[][] = new String[a2.length][];
                            for (int k = 0; k < a2.length; k++){
                                String[] a3 = (String[])a2[k];
                                b2[k] = new String[a3.length];
                                System.arraycopy(a3, 0, b2[k], 0, b2[k].length);
                            }
                            nieuweInternVarsTabel[i][3] = b2;
                        } else if (waarde instanceof String[]){
                            String[] a3 = (String[])waarde;
                            String b3[] = new String[a3.length];
                            System.arraycopy(a3, 0, b3, 0, b3.length);
                            nieuweInternVarsTabel[i][3] = b3;
                        } else if (waarde instanceof Object[][][]){
                            Object[][][] a = (Object[][][])waarde;
                            Object b[][][] = new Object[a.length][][];
                            for (int j = 0; j < a.length; j++){
                                Object[][] a2 = (Object[][])a[j];
                                b[j] = new Object[a2.length][];
                                for (int k = 0; k < a2.length; k++){
                                    Object[] a3 = (Object[])a2[k];
                                    b[j][k] = new Object[a3.length];
                                    System.arraycopy(a3, 0, b[j][k], 0, b[j][k].length);
                                }
                            }
                            nieuweInternVarsTabel[i][3] = b;
                        } else if (waarde instanceof Object[][]){
                            Object[][] a2 = (Object[][])waarde;
                            Object b2[][] = new Object[a2.length][];
                            for (int k = 0; k < a2.length; k++){
                                Object[] a3 = (Object[])a2[k];
                                b2[k] = new Object[a3.length];
                                System.arraycopy(a3, 0, b2[k], 0, b2[k].length);
                            }
                            nieuweInternVarsTabel[i][3] = b2;
                        } else if (waarde instanceof Object[]){
                            Object[] a3 = (Object[])waarde;
                            Object b3[] = new Object[a3.length];
                            System.arraycopy(a3, 0, b3, 0, b3.length);
                            nieuweInternVarsTabel[i][3] = b3;
                        } else nieuweInternVarsTabel[i][3] = null;
                    }
                }
            }
        }

        if (extraDataTabel != null && extraDataTabel.length >= 1){
            nieuweExtraDataTabel = new Object[extraDataTabel.length][];
                for (int i = 0; i < extraDataTabel.length; i++){
                    Object frg[] = extraDataTabel[i];
                    nieuweExtraDataTabel[i] = new Object[frg.length]; // nieuw
                    // Extra-data rows are copied one level only; the objects inside them stay
                    // shared.
                    System.arraycopy(frg, 0, nieuweExtraDataTabel[i], 0, frg.length);
                }
        }

        LOGIC_CONTENT nieuwe_LC = new LOGIC_CONTENT(lcO.geefID(), nieuweIngangenTabel, nieuweUitgangenTabel, nieuweInternVarsTabel, nieuweLogicaTekst, nieuweExtraDataTabel);

    return nieuwe_LC;
    }
    
    /**
     * Creates a new LOGIC_CONNECT and hands it the source's input, output and extra tables through
     * its setters; unlike kopierenVanLC_object, no rows are copied here.
     */
    public static LOGIC_CONNECT kopierenVanLCN_object(LOGIC_CONNECT lcnO){
        // bron van de data
        Object huidigeIngangenTabel[][] = lcnO.geef_ingangen_data();
        Object huidigeUitgangenTabel[][] = lcnO.geef_uitgangen_data();
        Object huidigeExtraDataTabel[][] = lcnO.geef_extra_data();
        
        // aanmaken van de nieuwe LOGIC_CONNECT
        LOGIC_CONNECT lcn = new LOGIC_CONNECT();
        lcn.schrijf_ingangenData(huidigeIngangenTabel);
        lcn.schrijf_uitgangenData(huidigeUitgangenTabel);
        lcn.schrijf_extraData(huidigeExtraDataTabel);
        
    return lcn;
    }
    
    // INT_KEUZE nieuw maken met de huidige waarden
    public static INT_KEUZE kopieer_INT_KEUZE(INT_KEUZE ikO){
    return new INT_KEUZE(ikO.geefWaarde_Integer(), ikO.geefBenaming());
    }
    
    /**
     * Looks up the icon-type status of a sheet by name: sheetType 0 searches drawing sheets, 2
     * logic sheets, and any other type gives -1. Logic names are first reduced with
     * logicaBladNummer, so "<b>00012</b> Pumps" is looked up as "00012". A missing map, null name,
     * unknown name or index outside the icon array also gives -1.
     */
    public static int status_Sheet(String sheetNaam, int sheetType){
    int status = -1;
        if (sheetType == 0){
            // tekenbladen
            if (Program.tekeningenLijstNamen_zoekBoom != null && sheetNaam != null){
            Integer nIx = Program.tekeningenLijstNamen_zoekBoom.get(sheetNaam);
            if (nIx == null) return -1;
            int ix = nIx;
                if (Program.lijstVanTekeningenNamen_iconType != null && Program.lijstVanTekeningenNamen_iconType.length > 0 && ix >= 0 && ix < Program.lijstVanTekeningenNamen_iconType.length) status = Program.lijstVanTekeningenNamen_iconType[ix]; // lees status
            }
        } else if (sheetType == 2){
            // logicabladen
            if (Program.logicaLijstNamen_zoekBoom != null && sheetNaam != null){
            sheetNaam = logicaBladNummer(sheetNaam);
            Integer nIx = Program.logicaLijstNamen_zoekBoom.get(sheetNaam);
            if (nIx == null) return -1;
            int ix = nIx;
                if (Program.lijstVanLogicaNamen_iconType != null && Program.lijstVanLogicaNamen_iconType.length > 0 && ix < Program.lijstVanLogicaNamen_iconType.length) status = Program.lijstVanLogicaNamen_iconType[ix]; // lees status
            }
        }
    return status;
    }
    
    // methode geeft terug of het symbool zichtbaar is gezet via CV_VISIBLE of VISIBLE
    public static boolean TestOfSymboolZichtbaarIsGezet(Object symbool[]){
    // Scans parameter pairs from slot 26; the first key named CV_VISIBLE or VISIBLE in any case
    // decides. A Boolean is used as is, an Integer counts as visible only when it is 1, and any
    // other value, or no such key, leaves true.
    boolean zichtbaar = true;
        for (int i = 26; i < symbool.length; i+=2){
            String t = symbool[i].toString().toUpperCase();
            if (t.equals("CV_VISIBLE") || t.equals("VISIBLE")){
                // waarde opvragen
                Object w = symbool[i + 1];
                if (w instanceof Boolean) zichtbaar = (boolean)w;
                if (w instanceof Integer) zichtbaar = ((int)w == 1);
            break;
            }
        }
    return zichtbaar;
    }
    
    // geeft de tekst tussen <b> en </b> terug, of de hele naam zonder deze tags
    public static String logicaBladNummer(String sheetNaam){
        // The opening tag needs a closing tag of the same case after it, since substring needs
        // both indices; the result is stripped, so "<b> 7 </b>" gives "7".
        if (sheetNaam.contains("<b>")) sheetNaam = sheetNaam.substring(sheetNaam.indexOf("<b>") + 3, sheetNaam.indexOf("</b>"));
        else if (sheetNaam.contains("<B>")) sheetNaam = sheetNaam.substring(sheetNaam.indexOf("<B>") + 3, sheetNaam.indexOf("</B>"));
    return sheetNaam.strip();
    }
    
    /**
     * Snaps every symbol to the grid in place: x and y are rounded down to a multiple of grid but
     * never below grid, dx and dy are rounded toward zero. Example with grid 8: x 21 gives 16, x 3
     * gives 8, dx -13 gives -8. grid must be positive, as integer % by zero throws
     * ArithmeticException.
     */
    public static void forcerenXYDXDYopLogicaGrid(int grid, List<Object[]> symbolenOpdrachtenLijst){
    for (int i = 0; i < symbolenOpdrachtenLijst.size(); i++){
        Object symboolOpdracht[] = (Object[])symbolenOpdrachtenLijst.get(i);
        int x = (int)symboolOpdracht[7];
        int y = (int)symboolOpdracht[9];
        int deltaX = (int)symboolOpdracht[11];
        int deltaY = (int)symboolOpdracht[13];
    
        // we passen deze onderstaand aan in het symbolenOpdrachtenLijst
        x = Math.max(x - (x % grid), grid); // aanpassen x waarde
        y = Math.max(y - (y % grid), grid); // aanpassen y waarde
        deltaX = deltaX - (deltaX % grid); // aanpassen dx waarde
        deltaY = deltaY - (deltaY % grid); // aanpassen dy waarde

        symboolOpdracht[7] = x; // nieuwe pos x
        symboolOpdracht[9] = y; // nieuwe pos y

        symboolOpdracht[11] = deltaX; // nieuwe pos dX
        symboolOpdracht[13] = deltaY; // nieuwe pos dY
    }
    }
    
    // deze methode test of symbolen (behalve IN) links van xMarge of boven yMarge liggen
    public static boolean[] symbolenOpDeX0Y0_rand(List<Object[]> symbolenOpdrachtenLijst, int xMarge, int yMarge){
    // Returns {some x below xMarge, some y below yMarge}; symbols named IN are ignored, and the
    // scan stops once both flags are set.
    boolean resetAfstandLinks_isNodigX = false;
    boolean resetAfstandLinks_isNodigY = false;
        for (int i = 0; i < symbolenOpdrachtenLijst.size(); i++){
            Object symboolOpdracht[] = (Object[])symbolenOpdrachtenLijst.get(i);
            String beschrijving = symboolOpdracht[5].toString();
            if (beschrijving.equals("IN") == false){
                int x = (int)symboolOpdracht[7];
                int y = (int)symboolOpdracht[9];
                if (x < xMarge) resetAfstandLinks_isNodigX = true;
                if (y < yMarge) resetAfstandLinks_isNodigY = true;
                if (resetAfstandLinks_isNodigX && resetAfstandLinks_isNodigY) break;
            }
        }
    return new boolean[]{resetAfstandLinks_isNodigX, resetAfstandLinks_isNodigY};
    }
    
    // verplaatsen alle symbolen in de symbool lijst met OFFSET x en y verplaatsing
    public static void alleSymbolenOpschuivenMetOffsetXY(int grid, List<Object[]> symbolenOpdrachtenLijst, int offSetX, int offSetY){
        for (int i = 0; i < symbolenOpdrachtenLijst.size(); i++){
            Object symboolOpdracht[] = (Object[])symbolenOpdrachtenLijst.get(i);
            int x = (int)symboolOpdracht[7] + offSetX;
            int y = (int)symboolOpdracht[9] + offSetY;
            int deltaX = (int)symboolOpdracht[11];
            int deltaY = (int)symboolOpdracht[13];

            // we passen deze onderstaand aan in het symbolenOpdrachtenLijst
            x = Math.max(x - (x % grid), grid); // aanpassen x waarde
            y = Math.max(y - (y % grid), grid); // aanpassen y waarde
            deltaX = deltaX - (deltaX % grid); // aanpassen dx waarde
            deltaY = deltaY - (deltaY % grid); // aanpassen dy waarde

            symboolOpdracht[7] = x; // nieuwe pos x
            symboolOpdracht[9] = y; // nieuwe pos y

            symboolOpdracht[11] = deltaX; // nieuwe pos dX
            symboolOpdracht[13] = deltaY; // nieuwe pos dY
        }
    }
    
    // verbinden van de eindpunten van signaallijnen aan logica symbolen
    public static void KP_aanpassenLijnPuntenAanLogicaSymbolen(List<Object[]> symbolenOpdrachtenLijst, boolean testOpLaag){
        for (int i = 0; i < symbolenOpdrachtenLijst.size(); i++){
            Object symboolOpdracht[] = (Object[])symbolenOpdrachtenLijst.get(i);
            if (symboolIsSIGNAL_LINE(symboolOpdracht)){
                int x0 = (int)symboolOpdracht[7];
                int y0 = (int)symboolOpdracht[9];
                int dx = (int)symboolOpdracht[11];
                int dy = (int)symboolOpdracht[13];
                int xEnd = x0 + dx;
                int yEnd = y0 + dy;
                if (dx < 0){
                    // omgekeerde breedte we draaien dit om
                    dx = Math.abs(dx);
                    symboolOpdracht[7] = xEnd;
                    symboolOpdracht[11] = dx;
                    x0 = xEnd;
                    xEnd = x0 + dx;
                }
                if (dy < 0){
                    // omgekeerde hoogte we draaien dit om
                    dy = Math.abs(dy);
                    symboolOpdracht[9] = yEnd;
                    symboolOpdracht[13] = dy;
                    y0 = yEnd;
                    yEnd = y0 + dy;
                }

                // Diagonal lines are left alone; a line with both sizes 0 takes the horizontal
                // branch.
                if (dx == 0 || dy == 0){
                    List ditSymbool = PainterLib.zoekSymbolenInMuisPos(x0, y0, symbolenOpdrachtenLijst, lockedLayers, 1, testOpLaag, false); // symbolen op het beginpunt
                    if (ditSymbool.size() >= 1){
                        for (int ii = 0; ii < ditSymbool.size(); ii++){
                            int symboolNr = (int)ditSymbool.get(ii);
                            if (symboolNr != i){
                                Object oS[] = (Object[])symbolenOpdrachtenLijst.get(symboolNr);
                                if (symboolIsSIGNAL_LINE(oS) == false){
                                    int x02 = (int)oS[7];
                                    int y02 = (int)oS[9];
                                    int dx02 = (int)oS[11];
                                    int dy02 = (int)oS[13];
                                    int xEnd2 = x02 + dx02;
                                    int yEnd2 = y02 + dy02;
                                    // The start jumps to the symbol's right or bottom edge and the
                                    // length is corrected by the same amount so the end stays put:
                                    // a line from 100 with dx 50 over a symbol ending at 110
                                    // becomes x 110 with dx 40, still ending at 150. With several
                                    // symbols under the point the last one decides.
                                    if (dy == 0){
                                        // horizontale lijn begint aan het einde van het symbool
                                        symboolOpdracht[7] = xEnd2;
                                        symboolOpdracht[11] = dx + (x0 - xEnd2); // compensatie door verplaatsing X
                                    } else if (dx == 0){
                                        // verticale lijn begint aan het einde van het symbool
                                        symboolOpdracht[9] = yEnd2;
                                        symboolOpdracht[13] = dy + (y0 - yEnd2); // compensatie door verplaatsing Y
                                    }
                                }
                            }
                        }
                    }

                    ditSymbool = PainterLib.zoekSymbolenInMuisPos(xEnd, yEnd, symbolenOpdrachtenLijst, lockedLayers, 1, testOpLaag, false); // symbolen op het eindpunt
                    if (ditSymbool.size() >= 1){
                        for (int ii = 0; ii < ditSymbool.size(); ii++){
                            int symboolNr = (int)ditSymbool.get(ii);
                            if (symboolNr != i){
                                Object oS[] = (Object[])symbolenOpdrachtenLijst.get(symboolNr);
                                if (symboolIsSIGNAL_LINE(oS) == false){
                                    int x0_ = (int)oS[7];
                                    int y0_ = (int)oS[9];
                                    // xEnd still holds the end from before the start was moved, so
                                    // adding (symbol start - xEnd) to the current dx lands the end
                                    // on the symbol's left or top edge: continuing the example, a
                                    // symbol at 160 adds 10, giving dx 50 and an end at 160.
                                    if (dy == 0){
                                        // horizontale lijn eindigt aan het begin van het symbool
                                        symboolOpdracht[11] = (int)symboolOpdracht[11] + (x0_ - xEnd);
                                    } else if (dx == 0){
                                        // verticale lijn eindigt aan het begin van het symbool
                                        symboolOpdracht[13] = (int)symboolOpdracht[13] + (y0_ - yEnd);
                                    }
                                }
                            }
                        }
                    }
                    
                }
            }
        }
    }
    
    /**
     * Cuts signal lines where a non-line symbol sits on them, starting with the symbol at
     * knipGrensIx; a negative knipGrensIx does nothing. With 0 every line in the list is tested
     * against each symbol; with a larger index only lines up to that index are, and a cut makes
     * the loop test the same position again. Returns the highest ID once all new lines are in.
     */
    public static int KP_knippenLijnenAanLogicaSymbolen(List<Object[]> symbolenOpdrachtenLijst, int maxID, int knipGrensIx){
    if (knipGrensIx >= 0){
        for (int i = knipGrensIx; i < symbolenOpdrachtenLijst.size(); i++){
            Object symboolOpdracht[] = (Object[])symbolenOpdrachtenLijst.get(i);
            if (symboolIsSIGNAL_LINE(symboolOpdracht) == false){
                int x0 = (int)symboolOpdracht[7];
                int y0 = (int)symboolOpdracht[9];
                int dx = (int)symboolOpdracht[11];
                int dy = (int)symboolOpdracht[13];
                int xEnd = x0 + dx;
                int yEnd = y0 + dy;

                if (knipGrensIx <= 0){
                    // Cross_Lines cannot report the IDs it used, so the highest ID is read back
                    // from the list with bepaalMax_Snummer after every cut.
                    if (Cross_Lines(symbolenOpdrachtenLijst, symbolenOpdrachtenLijst.size() - 1, x0, y0, xEnd, yEnd, maxID)) maxID = bepaalMax_Snummer(maxID, symbolenOpdrachtenLijst);
                } else {
                    boolean knippen = Cross_Lines(symbolenOpdrachtenLijst, knipGrensIx, x0, y0, xEnd, yEnd, maxID);
                    if (knippen){
                        // er is geknipt, dit symbool opnieuw testen
                        maxID = bepaalMax_Snummer(maxID, symbolenOpdrachtenLijst);
                        // After a cut the loop steps back so the element at this position is
                        // tested again, since one symbol can cross several lines.
                        i--;
                    }
                }
            }
        }
    }
    return maxID;
    }
    
    /**
     * Scans signal lines from index knipGrensIx down to 0 against the box of one symbol. A
     * straight line that crosses the whole box becomes two pieces ending at the box sides; one
     * that ends inside is shortened to the box's near side. New pieces are library SIGNAL_LINE
     * rows appended at the end, so indices still to visit below i do not move. Lines must run in
     * positive direction, as KP_aanpassenLijnPuntenAanLogicaSymbolen leaves them.
     */
    private static boolean Cross_Lines(List<Object[]> symbolenOpdrachtenLijst, int knipGrensIx, int eindRegel_x0, int eindRegel_y0, int eindRegel_xEnd, int eindRegel_yEnd, int maxID){
    boolean knippen = false;
        for (int i = knipGrensIx; i >= 0; i--){
            Object symboolOpdracht[] = (Object[])symbolenOpdrachtenLijst.get(i);
            if (symboolIsSIGNAL_LINE(symboolOpdracht)){
                int x0 = (int)symboolOpdracht[7];
                int y0 = (int)symboolOpdracht[9];
                int dx = (int)symboolOpdracht[11];
                int dy = (int)symboolOpdracht[13];
                int xEnd = x0 + dx;
                int yEnd = y0 + dy;
                
                if (dy == 0){
                    // horizontale symbolen testen
                    if (x0 < eindRegel_x0 && xEnd > eindRegel_xEnd && eindRegel_y0 <= y0 && eindRegel_yEnd >= yEnd){
                        // symbool valt in het midden van de lijn
                        maxID++;
                        // Example: a line from x 0 to 100 at y 50 and a box 40 to 60 wide and 45
                        // to 55 high give pieces x 0 with dx 40 and x 60 with dx 40; each new
                        // piece takes the next value of maxID.
                        int dxNieuw1 = eindRegel_x0 - x0;
                        int dxNieuw2 = xEnd - eindRegel_xEnd;
                        Object symboolO1[] = symboolUitLib("SIGNAL_LINE", x0, y0, dxNieuw1, 0, maxID);
                        maxID++;
                        Object symboolO2[] = symboolUitLib("SIGNAL_LINE", eindRegel_xEnd, y0, dxNieuw2, 0, maxID);
                        symbolenOpdrachtenLijst.remove(i);
                        // symbolen toevoegen
                        symbolenOpdrachtenLijst.add(symboolO1);
                        symbolenOpdrachtenLijst.add(symboolO2);
                        knippen = true;
                    }
                    else if (x0 < eindRegel_x0 && xEnd > eindRegel_x0 && xEnd < eindRegel_xEnd && eindRegel_y0 <= y0 && eindRegel_yEnd >= yEnd){
                        // het einde van de lijn valt in het symbool
                        maxID++;
                        // Example: a line from 0 to 50 at y 50 with a box from 40 to 60 keeps only
                        // x 0 to 40.
                        int dxNieuw1 = eindRegel_x0 - x0;
                        Object symboolO1[] = symboolUitLib("SIGNAL_LINE", x0, y0, dxNieuw1, 0, maxID);
                        maxID++;
                        symbolenOpdrachtenLijst.remove(i);
                        // symbolen toevoegen
                        symbolenOpdrachtenLijst.add(symboolO1);
                        knippen = true;
                    }
                } else if (dx == 0){
                    // verticale symbolen testen
                    if (y0 < eindRegel_y0 && yEnd > eindRegel_yEnd  && eindRegel_x0 <= x0 && eindRegel_xEnd >= xEnd){
                        // symbool valt in het midden van de lijn
                        maxID++;
                        int dyNieuw1 = eindRegel_y0 - y0;
                        int dyNieuw2 = yEnd - eindRegel_yEnd;
                        Object symboolO1[] = symboolUitLib("SIGNAL_LINE", x0, y0, 0, dyNieuw1, maxID);
                        maxID++;
                        Object symboolO2[] = symboolUitLib("SIGNAL_LINE", x0, eindRegel_yEnd , 0, dyNieuw2, maxID);
                        symbolenOpdrachtenLijst.remove(i);
                        // symbolen toevoegen
                        symbolenOpdrachtenLijst.add(symboolO1);
                        symbolenOpdrachtenLijst.add(symboolO2);
                        knippen = true;
                    
                    } else if (y0 < eindRegel_y0 && yEnd > eindRegel_y0 && yEnd < eindRegel_yEnd && eindRegel_x0 <= x0 && eindRegel_xEnd >= xEnd){
                        // het einde van de lijn valt in het symbool
                        maxID++;
                        int dyNieuw1 = eindRegel_y0 - y0;
                        Object symboolO1[] = symboolUitLib("SIGNAL_LINE", x0, y0, 0, dyNieuw1, maxID);
                        
                        maxID++;
                        symbolenOpdrachtenLijst.remove(i);
                        // symbolen toevoegen
                        symbolenOpdrachtenLijst.add(symboolO1);
                        knippen = true;
                    }
                }
            }
        }
     return knippen;
    }
    
    /**
     * Builds a library symbol with position, size and ID overridden through the X, Y, dX, dY and
     * ID keys, which must match the key names in the library row exactly.
     */
    private static Object[] symboolUitLib(String naam, int x, int y, int dx, int dy, int id){
    List<Object[]> symboolVariabelen = new LinkedList<>();
            symboolVariabelen.add(new Object[]{"X", x});
            symboolVariabelen.add(new Object[]{"Y", y});
            symboolVariabelen.add(new Object[]{"dX", dx});
            symboolVariabelen.add(new Object[]{"dY", dy});
            symboolVariabelen.add(new Object[]{"ID", id});
            return aanmakenSymbool_uitLib_viaSymboolOptiesLijst(naam, symboolVariabelen);
    }
    
    /**
    * Copy a symbol row with new instances of the contained objects.
    * @param symbool
    * @param printLogic position 25 gets 0.3f when true, otherwise 1f
    * @return copy of symbol
    */
    public static Object[] kopieerSymboolRegel(Object symbool[], boolean printLogic){
    // clone copies only the slot array; the objects in it stay shared until replaced below. Rows
    // of at least 22 slots get their own ID, popup and logic objects.
    Object symboolKopie[] = symbool.clone();
    
    if (symboolKopie.length >= 22){
        // nieuw kopieren van de objecten op positie 17, 19 en 21
        if (symboolKopie[17] instanceof ID_TXT_RT_CMD) symboolKopie[17] = kopieren_ID_TXT_RT_CMD_object((ID_TXT_RT_CMD)symboolKopie[17]);
        if (symboolKopie[19] instanceof POPUP_NAMEN) symboolKopie[19] = kopieren_POPUP_NAMEN_object((POPUP_NAMEN)symboolKopie[19]);
        if (symboolKopie[21] instanceof LOGIC_CONTENT) symboolKopie[21] = kopierenVanLC_object((LOGIC_CONTENT)symboolKopie[21]);
    }
    
    // variabelen kopieren
    for (int i = 1; i < symboolKopie.length; i+=2){
        if (symboolKopie[i] instanceof Expressie_module){
            Expressie_module expMod = (Expressie_module)symboolKopie[i];
            symboolKopie[i] = new Expressie_module(expMod.geefExpresie(), (Object[][])expMod.geefVariabelen().clone(), expMod.geefGrondType());
        } else if (symboolKopie[i] instanceof SYM_CALC){
            SYM_CALC symCalc = (SYM_CALC)symboolKopie[i];
            symboolKopie[i] = new SYM_CALC(symCalc.geef_DBFString(), symCalc.geef_altKKS(), symCalc.geef_TypeGetal(), symCalc.geef_defaultWaarde());
        } else if(symboolKopie[i] instanceof int[]){
            int iArr[] = (int[])symboolKopie[i];
            int nieuwIntArr[] = new int[iArr.length];
            System.arraycopy(iArr, 0, nieuwIntArr, 0, iArr.length);
            symboolKopie[i] = nieuwIntArr;
        }
        
    }
    // Rows of at least 26 slots always leave with a Float in slot 25, 0.3f when printLogic is set
    // and 1f otherwise, whatever the source held.
    if (symboolKopie.length >= 26){
        if (printLogic) symboolKopie[25] = 0.3f;
        else symboolKopie[25] = 1f;
    }
        
    return symboolKopie;
    }
    
    // Deze methode voegt voor IN1 en IN2 een extra ingang {RT_NAV_ALT} toe
    // en haalt die uit de interne variabelen
    public static LOGIC_CONTENT forceer_STEP_IN12(LOGIC_CONTENT lcU){
    
        // IN1 adds 1 and IN2 adds 2 to aantalInputs, so 1, 2 and 3 tell which of the two exist,
        // and correctie becomes the number of rows to add: both present gives 3 and two rows.
        // refs1 and refs2 keep column 1 of those rows, which the added rows reuse.
        Object[][] a = lcU.geefIngangen();
        int aantalInputs = 0;
        int r = -1;
        int s = -1;
        String refs1 = "";
        String refs2 = "";
        
        for (int i = 0; i < a.length; i++){
            String DATAB = a[i][0].toString().trim();
            if (DATAB.equals("IN1")){
                aantalInputs++;
                r = i;
                refs1 = a[i][1].toString();
            } else if (DATAB.equals("IN2")){
                aantalInputs = aantalInputs + 2;
                s = i;
                refs2 = a[i][1].toString();
            }
        }


        //Aantal extra ingangen bepalen
        int correctie;
        if (aantalInputs == 1 || aantalInputs == 2){
            correctie = 1;
        } else if (aantalInputs == 3){
            correctie = 2;
        } else {
            correctie = 0;
        }

        // New input rows are 7 wide; an Integer in column 2 becomes an INT_KEUZE with empty
        // description, and INT_KEUZE cells in columns 2 and 5 are copied. Input rows must have at
        // least 6 slots, since column 5 is read without a length check.
        int len = 7;
        Object NieuweINData[][] = new Object[a.length + correctie][len];
        int xINBijDodingVanData = 0;
        //bijwerken nieuwe data
        for (int i = 0; i < a.length; i++) {
            if (a[i][0] != null){
                NieuweINData[i][0] = a[i][0];
                NieuweINData[i][1] = a[i][1];
                
                if (a[i][2] instanceof INT_KEUZE){
                    INT_KEUZE a2c = (INT_KEUZE)a[i][2];
                    NieuweINData[i][2] = new INT_KEUZE(a2c.geefWaarde_Integer(), a2c.geefBenaming());
                } else if (a[i][2] instanceof Integer){
                    NieuweINData[i][2]= new INT_KEUZE((Integer)a[i][2], "");
                }
                
                NieuweINData[i][3] = a[i][3];
                NieuweINData[i][4] = a[i][4];
                
                if (a[i][5] instanceof INT_KEUZE){
                    INT_KEUZE a2c1 = (INT_KEUZE)a[i][5];
                    NieuweINData[i][5] = new INT_KEUZE(a2c1.geefWaarde_Integer(), a2c1.geefBenaming());
                } else if (a[i][5] instanceof Integer){
                    NieuweINData[i][5] = a[i][5];
                }
                
                if (a[i].length >= 7){
                    if (a[i][6] != null) NieuweINData[i][6] = a[i][6];
                }
            }
            // After the loop this holds the last old index, so the first added row lands right
            // after the old rows.
            xINBijDodingVanData = i;
        }
        //Aan IN regels toevoegen
        if (r != -1){
            xINBijDodingVanData++;
            // The added row takes the name with {RT_NAV_ALT}, the same position text as IN1,
            // format 0, value false, and empty or zero in the other columns.
            NieuweINData[xINBijDodingVanData][0] = "IN1{RT_NAV_ALT}";
            NieuweINData[xINBijDodingVanData][1] = refs1;
            NieuweINData[xINBijDodingVanData][2] = 0;
            NieuweINData[xINBijDodingVanData][3] = false;
            NieuweINData[xINBijDodingVanData][4] = "";
            NieuweINData[xINBijDodingVanData][5] = 0;
            NieuweINData[xINBijDodingVanData][6] = "";
        }
        if (s != - 1){
            xINBijDodingVanData++;
            NieuweINData[xINBijDodingVanData][0] = "IN2{RT_NAV_ALT}";
            NieuweINData[xINBijDodingVanData][1] = refs2;
            NieuweINData[xINBijDodingVanData][2] = 0;
            NieuweINData[xINBijDodingVanData][3] = false;
            NieuweINData[xINBijDodingVanData][4] = "";
            NieuweINData[xINBijDodingVanData][5] = 0;
            NieuweINData[xINBijDodingVanData][6] = "";
        }


        //interne variabelen zonder de toegevoegde ingangen overnemen
        Object interneVars[][] = lcU.geefInterneVars();
        
        // The internal table shrinks by correctie, which assumes that for each input present a row
        // named IN1{RT_NAV_ALT} or IN2{RT_NAV_ALT} already exists among the internal variables and
        // is dropped here; rows with those names stay when their input is missing.
        Object NieuweINITData[][] = new Object[interneVars.length - correctie][4];
        xINBijDodingVanData = 0;
        for (int i = 0; i < interneVars.length; i++) {
            String b = interneVars[i][0].toString();
            
            if (!(b.equals("IN1{RT_NAV_ALT}") || b.equals("IN2{RT_NAV_ALT}")) || (r == -1 && b.equals("IN1{RT_NAV_ALT}")) || (s == -1 && b.equals("IN2{RT_NAV_ALT}"))){
                NieuweINITData[xINBijDodingVanData][0] = interneVars[i][0];
                NieuweINITData[xINBijDodingVanData][1] = interneVars[i][1];

                if (interneVars[i][2] instanceof INT_KEUZE){
                    INT_KEUZE a2c = (INT_KEUZE)interneVars[i][2];
                    NieuweINITData[xINBijDodingVanData][2] = new INT_KEUZE(a2c.geefWaarde_Integer(), a2c.geefBenaming());
                } else if (interneVars[i][2] instanceof Integer){
                    NieuweINITData[xINBijDodingVanData][2] = new INT_KEUZE((Integer)interneVars[i][2], "");
                }
                
                NieuweINITData[xINBijDodingVanData][3] = interneVars[i][3];
                xINBijDodingVanData++;
            }
        }

        // Changes are written into lcU itself, and the same object is returned.
        lcU.schrijfIngangenArray(NieuweINData);
        lcU.schrijfInternVarsArray(NieuweINITData);
    
    return lcU;
    }
    
    // past de in- en uitgangen van lcU_1 aan volgens de geselecteerde aansluitingen in lcnU
    public static LOGIC_CONTENT forceerAanSluiting_LC_met_LCN(LOGIC_CONTENT lcU_1, LOGIC_CONNECT lcnU, int soort){
        Object symbool[][] = Program.symboolLib.get(soort);
    
    if (symbool[0][21] instanceof LOGIC_CONTENT){
        LOGIC_CONTENT ldu = (LOGIC_CONTENT)symbool[0][21];
        Object[][] LiaID = ldu.geefIngangen();
        Object[][] LoaID = ldu.geefUitgangen();
        Object[][] LIVaID = ldu.geefInterneVars();

        int aantalIngangenVanuitBronI = 0;
        int aantalUitgangenVanuitBronO = 0;
        int aantalINITVanuitBronG = 0;

        if(LiaID != null){aantalIngangenVanuitBronI = LiaID.length;}
        if(LoaID != null){aantalUitgangenVanuitBronO = LoaID.length;}
        if(LIVaID != null){aantalINITVanuitBronG = LIVaID.length;}

        //De drie data bronnen
        Object IData[][] = new Object[aantalIngangenVanuitBronI][7];
        Object OData[][] = new Object[aantalUitgangenVanuitBronO][5];
        Object INITData[][] = new Object[aantalINITVanuitBronG][4];

        for (int i = 0; i < aantalIngangenVanuitBronI; i++) {
            if(LiaID[i][0] != null){
                IData[i][0] = LiaID[i][0];
                IData[i][1] = LiaID[i][1];
                INT_KEUZE a2c = (INT_KEUZE)LiaID[i][2];
                IData[i][2] = new INT_KEUZE(a2c.geefWaarde_Integer(), a2c.geefBenaming());
                IData[i][3] = LiaID[i][3];
                IData[i][4] = LiaID[i][4];
                
                if (LiaID[i][5] instanceof INT_KEUZE){
                    INT_KEUZE a2c1 = (INT_KEUZE)LiaID[i][5];
                    IData[i][5] = new INT_KEUZE(a2c1.geefWaarde_Integer(), a2c1.geefBenaming());
                } else if (LiaID[i][5] instanceof Integer){
                    IData[i][5] = LiaID[i][5];
                }
                
                if (LiaID[i].length >= 7){
                    if (LiaID[i][6] != null) IData[i][6] = LiaID[i][6];
                }
            }
        }

        for (int i = 0; i < aantalUitgangenVanuitBronO; i++) {
            if(LoaID[i][0] != null){
                OData[i][0] = LoaID[i][0];
                OData[i][1] = LoaID[i][1];
                INT_KEUZE a2c = (INT_KEUZE)LoaID[i][2];
                OData[i][2] = new INT_KEUZE(a2c.geefWaarde_Integer(), a2c.geefBenaming());
                OData[i][3] = LoaID[i][3];
                if (LoaID[i].length >= 5){
                    if (LoaID[i][4] != null) OData[i][4] = LoaID[i][4];
                }
            }
        }

        for (int i = 0; i < aantalINITVanuitBronG; i++) {
            if(LIVaID[i][0] != null){
                INITData[i][0] = LIVaID[i][0];
                INITData[i][1] = LIVaID[i][1];
                INT_KEUZE a2c = (INT_KEUZE)LIVaID[i][2];
                INITData[i][2] = new INT_KEUZE(a2c.geefWaarde_Integer(), a2c.geefBenaming());
                INITData[i][3] = LIVaID[i][3];
            }
        }

        //Ingangen en uitgangen van de verbinding
        Object[][] gConnectieDataIn = lcnU.geef_ingangen_data();
        Object[][] gConnectieDataUit = lcnU.geef_uitgangen_data();

        int aantalInputsBron = 0;
        int aantalInputsBron2 = 0;
        int aantalOutputsBron = 0;
        int aantalOutputsBron2 = 0;

        boolean positieGevonden = false;
        int posXBY = 0;

        //Startpositie bepalen uit de posities van de ingangen
        if (IData != null) {
            // The start position posXBY comes from the numeric positions in column 1 of the
            // inputs. A range "a..b" counts as its midpoint rounded down to a multiple of 4, so
            // "10..20" gives 15 and then 12. The first pass takes the largest value and the second
            // lowers it to the smallest single position: positions 12, 36 and 60 give 60, then 12.
            for (int i = 0; i < IData.length; i++) {
                if (IData[i][1] != null) {
                    positieGevonden = true;
                    String s = IData[i][1] + "";
                    if (CalcLib.TestOpBeginGetal(s) == true) {
                        if (s.contains("..")) {
                            //positie met een lengte
                            String sL[] = CalcLib.JSsplit(s, "..");
                            int d = (Integer.parseInt(sL[0]) + Integer.parseInt(sL[1])) / 2;
                            posXBY = Math.max(d - (d % 4), posXBY);
                        } else {
                            //alleen een positie
                            posXBY = Math.max(Integer.parseInt(s.trim()), posXBY);
                        }
                    }
                }
            }
            for (int i = 0; i < IData.length; i++) {
                if (IData[i][1] != null) {
                    String s = IData[i][1] + "";
                    if (CalcLib.TestOpBeginGetal(s) == true) {
                        if (s.contains("..")) {
                            String sL[] = CalcLib.JSsplit(s, "..");
                            int d = (Integer.parseInt(sL[0]) + Integer.parseInt(sL[1])) / 2;
                            posXBY = Math.max(d - (d % 4), posXBY);
                        } else {
                            posXBY = Math.min(Integer.parseInt(s.trim()), posXBY);
                        }
                    }
                }
            }

            //ingangen met een positie opnieuw nummeren
            for (int i = 0; i < IData.length; i++) {
                // Numeric input positions are renumbered from posXBY in steps of 24, giving 12, 36
                // and 60 in the example.
                if (IData[i][1] != null) {
                    String s = IData[i][1] + "";
                    if (CalcLib.TestOpBeginGetal(s) == true) {
                        IData[i][1] = posXBY + aantalInputsBron * 24;
                        aantalInputsBron++;
                    }
                }
            }
            aantalInputsBron = 0;
        }

        //Zonder ingangsposities wordt de startpositie uit de uitgangen bepaald
        if (!positieGevonden && OData != null) {
            // When no input has a position at all, the start comes from the outputs in the same
            // way, and only the first output is renumbered, to posXBY.
            for (int i = 0; i < OData.length; i++) {
                if (OData[i][1] != null) {
                    String s1 = OData[i][1] + "";
                    if (CalcLib.TestOpBeginGetal(s1) == true) {
                        if (s1.contains("..")) {
                            //positie met een lengte
                            String sL[] = CalcLib.JSsplit(s1, "..");
                            int d = (Integer.parseInt(sL[0]) + Integer.parseInt(sL[1])) / 2;
                            posXBY = Math.max(d - (d % 4), posXBY);
                        } else {
                            //alleen een positie
                            posXBY = Math.max(Integer.parseInt(s1.trim()), posXBY);
                        }
                    }
                }
            }

            for (int i = 0; i < OData.length; i++) {
                if (OData[i][1] != null) {
                    String s1 = OData[i][1] + "";
                    if (CalcLib.TestOpBeginGetal(s1) == true) {
                        if (s1.contains("..")) {
                            String sL[] = CalcLib.JSsplit(s1, "..");
                            int d = (Integer.parseInt(sL[0]) + Integer.parseInt(sL[1])) / 2;
                            posXBY = Math.max(d - (d % 4), posXBY);
                        } else {
                            posXBY = Math.min(Integer.parseInt(s1.trim()), posXBY);
                        }
                    }
                }
            }

            for (int l = 0; l < OData.length; l++) {
                //alleen de eerste uitgang krijgt een positie
                if (l == 0 && !positieGevonden && OData[l][1] != null) {
                    positieGevonden = true;
                    String sq = OData[l][1] + "";
                    if (CalcLib.TestOpBeginGetal(sq) == true) {
                        OData[l][1] = posXBY + aantalOutputsBron * 24;
                        aantalOutputsBron++;
                    }
                }
            }
            aantalOutputsBron = 0;
        }

        //Geselecteerde aansluitingen tellen, en daarvan die zonder naam
        if (gConnectieDataIn != null) {
            // A connection row counts when it has at least 13 columns and column 12 reads "true"
            // in any case; aantalInputsBron2 counts the selected ones with a blank name in column
            // 1, which become PORT rows instead of taking a template row.
            for (int b = 0; b < gConnectieDataIn.length; b++) {
                if (gConnectieDataIn[b].length >= 13) {
                    String e1 = gConnectieDataIn[b][12] + "";
                    e1 = e1.trim().toLowerCase();
                    if (e1.equals("true")) {
                        aantalInputsBron++;
                    }
                    String ii1 = gConnectieDataIn[b][1] + "";
                    if (e1.equals("true")) {
                        if (ii1.trim().isEmpty()) {
                            aantalInputsBron2++;
                        }
                    }
                }
            }
        }

        if (gConnectieDataUit != null) {
            for (int f = 0; f < gConnectieDataUit.length; f++) {
                if (gConnectieDataUit[f].length >= 13) {
                    String e1 = gConnectieDataUit[f][12] + "";
                    e1 = e1.trim().toLowerCase();
                    if (e1.equals("true")) {
                        aantalOutputsBron++;
                    }
                    String ii1 = gConnectieDataUit[f][1] + "";
                    if (e1.equals("true")) {
                        if (ii1.trim().isEmpty()) {
                            aantalOutputsBron2++;
                        }
                    }
                }
            }
        }

        //Verwerken van alle data
        Object[][] IDataN = new Object[aantalInputsBron][7];
        Object[][] OdataN = new Object[aantalOutputsBron][7];
        int aantalINITDataN = 0;

        if(IData != null){aantalINITDataN = IData.length;}
        if(OData != null){aantalINITDataN = aantalINITDataN + OData.length;}
        if(INITData != null){aantalINITDataN = aantalINITDataN + INITData.length;}

        // Every selected connection with a name takes one template row out of the internal pool,
        // unnamed ones take nothing. Example: 3 inputs, 2 outputs and 1 internal give 6; selecting
        // two inputs (one unnamed) and one named output gives 6 + 1 + 0 - 2 - 1 = 4 internal rows.
        // The size never drops below 0.
        aantalINITDataN = aantalINITDataN + aantalInputsBron2 + aantalOutputsBron2 - aantalInputsBron - aantalOutputsBron;
        if (aantalINITDataN < 0) {
            aantalINITDataN = 0;
        }

        Object[][] INITDataN = new Object[aantalINITDataN][4];

        //Geselecteerde ingangen overnemen
        if (gConnectieDataIn != null) {
            int rInput = 0;
            for (int i = 0; i < gConnectieDataIn.length; i++) {
                if (gConnectieDataIn[i].length >= 13) {
                    String f = (gConnectieDataIn[i][12] + "").trim().toLowerCase();
                    if (f.equals("true")) {
                        String i2 = gConnectieDataIn[i][1] + "";
                        if (i2.trim().isEmpty()) {
                            //Ingang zonder naam wordt een PORT met de opgegeven standaardwaarde
                            String tits = gConnectieDataIn[i][2] + "";
                            Object oT = false;
                            int contentBool = 0;
                            if (!tits.equals("false") && !tits.equals("true") && CalcLib.TestOpBeginGetal(tits)) {
                                //Double of Integer
                                try {
                                    if (tits.contains(".")) {
                                        contentBool = 2;
                                        oT = Double.parseDouble(tits);
                                    } else {
                                        contentBool = 1;
                                        oT = Integer.parseInt(tits);
                                    }
                                } catch (NumberFormatException NFE) {

                                }
                            }
                            IDataN[rInput] = new Object[]{"PORT#" + gConnectieDataIn[i][0] + "#", posXBY + rInput * 24, contentBool, oT, "", 0, ""};
                            rInput++;
                        } else {
                            //Naam eerst in de ingangen van de bron zoeken
                            boolean bT = false;
                                for (int j = 0; j < IData.length; j++) {
                                    if(IData[j][0] != null){
                                        if (IData[j][0].toString().equals(i2)) {
                                            IData[j][1] = posXBY + rInput * 24;
                                            IDataN[rInput] = IData[j];
                                            bT = true;
                                            rInput++;
                                            break;
                                        }
                                    }
                                }
                            //Daarna in de interne variabelen
                            if (!bT) {
                                    for (int j = 0; j < INITData.length; j++) {
                                        if(INITData[j][0] != null){
                                            if (INITData[j][0].toString().equals(i2)) {
                                                Object I[] = new Object[7];
                                                I[0] = INITData[j][0];
                                                I[1] = posXBY + aantalOutputsBron * 24;
                                                I[2] = INITData[j][2];
                                                I[3] = INITData[j][3];
                                                I[4] = "";
                                                I[5] = 0;
                                                I[6] = "";
                                                IDataN[rInput] = I;
                                                rInput = rInput + 1;
                                                break;
                                            }
                                        }
                                    }
                            }
                        }
                    }
                }
            }
        }

        //Geselecteerde uitgangen overnemen
        if (gConnectieDataUit != null) {
            int rResult = 0;
            for (int i = 0; i < gConnectieDataUit.length; i++) {
                boolean addIt = false;
                if (gConnectieDataUit[i].length >= 13) {
                    String f = (gConnectieDataUit[i][12] + "").trim().toLowerCase();
                    if (f.equals("true")) {
                        String i2 = gConnectieDataUit[i][1] + "";
                        if (i2.trim().isEmpty()) {
                            //Uitgang zonder naam wordt een PORT met de opgegeven standaardwaarde
                            String tITS = gConnectieDataUit[i][2] + "";
                            Object oT = false;
                            int contentBool = 0;
                            if (!tITS.isEmpty() && !tITS.equals("false") && !tITS.equals("true")){
                                //Double of Integer
                                try {
                                    if (tITS.contains(".")) {
                                        contentBool = 2;
                                        oT = Double.parseDouble(tITS);
                                    } else {
                                        contentBool = 1;
                                        oT = Integer.parseInt(tITS);
                                    }
                                } catch (NumberFormatException NFE) {

                                }
                            }
                            OdataN[rResult] = new Object[]{"PORT#" + gConnectieDataUit[i][0] + "#", posXBY + rResult * 24, contentBool, oT, ""};
                            rResult++;
                        } else {
                            addIt = true;
                        }
                        if (addIt) {
                            //Naam eerst in de uitgangen van de bron zoeken
                            boolean bT = false;
                                for (int j = 0; j < OData.length; j++) {
                                    if(OData[j][0] != null){
                                        if (OData[j][0].toString().equals(i2)) {
                                            OdataN[rResult] = OData[j];
                                            bT = true;
                                            OdataN[rResult][1] = posXBY + rResult * 24;
                                            rResult++;
                                            break;
                                        }
                                    }
                                }

                            //Daarna in de interne variabelen
                            if (!bT) {
                                for (int j = 0; j < INITData.length; j++) {
                                    if(INITData[j][0] != null){
                                        if (INITData[j][0].toString().equals(i2)) {
                                            Object I[] = new Object[5];
                                            I[0] = INITData[j][0];
                                            I[1] = posXBY + rResult * 12;
                                            I[2] = INITData[j][2];
                                            I[3] = INITData[j][3];
                                            I[4] = "";
                                            OdataN[rResult] = I;
                                            rResult++;
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }

        int gr = 0;
        //Niet gekozen ingangen worden interne variabelen
        if (IData != null) {
            // Template inputs that were not selected move to the internal table with position 100
            // and their type and value; rows beyond the table size are dropped.
            for (int i = 0; i < IData.length; i++) {
                if(IData[i][0] != null){
                    String i1 = IData[i][0].toString();
                    boolean addOut = true;
                        for (int l = 0; l < IDataN.length; l++) {
                            if (IDataN[l][0] != null) {
                                if (IDataN[l][0].toString().equals(i1)) {
                                    addOut = false;
                                    break;
                                }
                            }
                        }
                    if (addOut) {
                        if (gr < INITDataN.length) {
                            Object I[] = new Object[4];
                            I[0] = IData[i][0];
                            I[1] = 100;
                            I[2] = IData[i][2];
                            I[3] = IData[i][3];
                            INITDataN[gr] = I;
                            gr++;
                        }
                    }
                }
            }

        }
        //Niet gekozen uitgangen worden interne variabelen
        if (OData != null) {
            // Unselected template outputs move to the internal table the same way, continuing
            // after the moved inputs.
            for (int i = 0; i < OData.length; i++) {
                if(OData[i][0] != null){
                    String i1 = OData[i][0].toString();
                    boolean addOut = true;
                        for (int l = 0; l < OdataN.length; l++) {
                            if(OdataN[l][0] != null){
                                if (OdataN[l][0].toString().equals(i1)) {
                                    addOut = false;
                                    break;
                                }
                            }
                        }
                    if (addOut) {
                        if (gr < INITDataN.length) {
                            Object I[] = new Object[4];
                            I[0] = OData[i][0];
                            I[1] = 100;
                            I[2] = OData[i][2];
                            I[3] = OData[i][3];
                            INITDataN[gr] = I;
                            gr++;
                        }
                    }
                }
            }
        }
        //Interne variabelen die geen in- of uitgang zijn geworden blijven intern
        if (INITData != null) {
            // Template internal variables are kept only when no new input or output has their
            // name, compared trimmed; gr continues after the moved inputs and outputs.
            for (int i = 0; i < INITData.length; i++) {
                if(INITData[i][0] != null){
                    String i1 = INITData[i][0].toString().trim();
                    boolean addOut = true;
                        for (int l = 0; l < IDataN.length; l++) {
                            if(IDataN[l][0] != null){
                                if (IDataN[l][0].toString().trim().equals(i1)) {
                                    addOut = false;
                                    break;
                                }
                            }
                        }
                        if (addOut) {
                            for (int l = 0; l < OdataN.length; l++) {
                                if(OdataN[l][0] != null){
                                    if (OdataN[l][0].toString().trim().equals(i1)) {
                                        addOut = false;
                                        break;
                                    }
                                }
                            }
                        }
                    if (addOut) {
                        if (INITDataN.length > 0) {
                            if (gr < INITDataN.length) {
                                INITDataN[gr] = INITData[i];
                                gr++;
                            }
                        }
                    }
                }
            }

        }

        //Posities van de nieuwe ingangen opnieuw nummeren in de volgorde van de bron
        for (int x = 0; x < IDataN.length; x++) {
            // All numeric positions are first set to -1, so positions given during the build are
            // replaced here. Rows are then numbered from posXBY in steps of 24 in template order,
            // and rows still at -1 (PORT and internal-sourced rows) follow. Example: template A,
            // B, C with selection C, PORT, A gives A at posXBY, C at posXBY + 24 and the PORT at
            // posXBY + 48.
            if (IDataN[x][1] != null) {
                String s = IDataN[x][1] + "";
                if (CalcLib.TestOpBeginGetal(s) == true) {
                    IDataN[x][1] = -1;
                }
            }
        }
        if (IData != null) {
            int rNew = 0;

                for (int i = 0; i < IData.length; i++) {
                    if (IData[i][0] != null) {
                        String i1 = IData[i][0].toString().trim();

                            for (int l = 0; l < IDataN.length; l++) {
                                if(IDataN[l][0] != null){
                                    if (IDataN[l][0].toString().trim().equals(i1)) {
                                        int xy = posXBY + rNew * 24;
                                        IDataN[l][1] = xy;
                                        rNew++;
                                        break;
                                    }
                                }
                            }

                    }
                }

                for (int h = 0; h < IDataN.length; h++) {
                    if (IDataN[h][1] != null) {
                        String ih = IDataN[h][1] + "";
                        ih = ih.trim();
                        if (ih.equals("-1")) {
                            int xy = posXBY + rNew * 24;
                            IDataN[h][1] = xy;
                            rNew++;
                        }
                    }
                }
        }

        //Posities van de nieuwe uitgangen opnieuw nummeren in de volgorde van de bron
        for (int x = 0; x < OdataN.length; x++) {
            if (OdataN[x][1] != null) {
                String s = OdataN[x][1] + "";
                if (CalcLib.TestOpBeginGetal(s) == true) {
                    OdataN[x][1] = -1;
                }
            }
        }
        // Outputs are renumbered the same way, matching names without trimming.
        if (OData != null) {
            int rNew = 0;
                for (int i = 0; i < OData.length; i++) {
                    if (OData[i][0] != null) {
                        String i1 = OData[i][0].toString();
                            for (int l = 0; l < OdataN.length; l++) {
                                if(OdataN[l][0] != null){
                                    if (OdataN[l][0].toString().equals(i1)) {
                                        OdataN[l][1] = posXBY + rNew * 24;
                                        rNew++;
                                        break;
                                    }
                                }
                            }
                    }
                }

                for (int h = 0; h < OdataN.length; h++) {
                    if (OdataN[h][1] != null) {
                        String ih = OdataN[h][1] + "";
                        ih = ih.trim();
                        if (ih.equals("-1")) {
                            OdataN[h][1] = posXBY + rNew * 24;
                            rNew++;
                        }
                    }
                }
        }
        // The new tables replace those of lcU_1, which is also returned.
        lcU_1.schrijfIngangenArray(IDataN);
        lcU_1.schrijfUitgangenArray(OdataN);
        lcU_1.schrijfInternVarsArray(INITDataN);

    }
    
    return lcU_1;
    }
    
    // geeft 0 voor boolean, 1 voor int en 2 voor double arrays, anders -1
    public static int testObjectArray(Object arrayT){
    // Primitive and boxed arrays of one dimension share a code; any other object, including arrays
    // of two or more dimensions, gives -1.
    int rArrayType = -1;
        if (arrayT instanceof boolean[] || arrayT instanceof Boolean[]){
            rArrayType = 0;
        } else if (arrayT instanceof int[] || arrayT instanceof Integer[]){
            rArrayType = 1;
        } else if (arrayT instanceof double[] || arrayT instanceof Double[]){
            rArrayType = 2;
        }
    return rArrayType;
    }
    
    // zoekt type en index van de naam in de namenlijsten van de PLC
    // int[0] is het type, int[1] de positie in de namenlijst; {-1, -1} als de naam niet gevonden wordt
    public static int[] RT_indexZoeker(Object opties3Obj){
    // Returns {-1, -1} when neither an internal PLC nor a communication link is active, when the
    // name is null, or when it is in no name list. The name lists come from the static PLC arrays
    // or from the link's geefNamen(0 to 3) and must be sorted in natural String order for
    // binarySearch.
    int[] rIndex = new int[] {-1, -1};
        if (Program.interneJAVAPLC == null && Program.JAVAPLC_Communicatie_V2 == null){ return rIndex;}
        if (opties3Obj == null) return  rIndex;
        String rIDString = opties3Obj.toString();
        int indexPositieBuitenSheet = 0;
        int indexPositie = 0;
        boolean buitenBereik = false;
        boolean inbereik = false;
        boolean returnWaarde = false;
        
        // A "_BNR_" part is cut off and marks an in-range request; a "$i" or "$I" suffix is cut
        // off and marks an out-of-range one; the else-if chain lets only one of these apply.
        if (rIDString.contains("_BNR_")){
            rIDString = rIDString.substring(0, rIDString.indexOf("_BNR_"));
            inbereik = true;
        } else if (rIDString.endsWith("$i")){
            rIDString = rIDString.substring(0, rIDString.length() - 2);                      
            buitenBereik = true;
        } else if (rIDString.endsWith("$I")){
            rIDString = rIDString.substring(0, rIDString.length() - 2);                      
            buitenBereik = true;
        } else if(!(rIDString.contains("[CONST]") | rIDString.contains("{GSA}"))
            && rIDString.contains("[")
            && rIDString.endsWith("]")){
            
            //test of de laatste index een getal is
            String LaatsteKarakters = rIDString.substring(rIDString.lastIndexOf("[") + 1);
            
            // Bracket indices are read only when the name ends with "]" and contains neither
            // [CONST] nor {GSA}. Example "TANK[2][5]": the text after the last "[" gives index 5,
            // the text in the first brackets gives the outer index 2, and the name searched
            // becomes "TANK". With "$INDEX$" in the first brackets the outer index stays 0 and the
            // brackets are cut only if returnWaarde was set above.
            LaatsteKarakters = LaatsteKarakters.substring(0, LaatsteKarakters.length() - 1);
            if(CalcLib.TestOpBeginGetal(LaatsteKarakters) && CalcLib.TestOpEindigenOpGetal(LaatsteKarakters)){
                if (CalcLib.bepaalSplitTekenInString(LaatsteKarakters, "[").length > 1){
                    //nieuwe waarde van de index
                    String indexString = LaatsteKarakters.substring(LaatsteKarakters.indexOf("[") + 1);
                    indexPositie = Integer.parseInt(indexString);
                    returnWaarde = true;
                } else {
                    indexPositie = Integer.parseInt(LaatsteKarakters);
                }
                
                String cLaatsteKarakters = rIDString.substring(rIDString.indexOf("[") + 1, rIDString.indexOf("]"));
                if (!cLaatsteKarakters.equals("$INDEX$")){
                    //nieuwe waarde van de eerste index
                    indexPositieBuitenSheet = Integer.parseInt(cLaatsteKarakters);
                    returnWaarde = true;
                }
                if (returnWaarde) {
                    rIDString = rIDString.substring(0, rIDString.indexOf("["));
                }
            }
        }
        
        String g[] = null;
        if (Program.interneJAVAPLC != null){
            g = PLC.booleanNAMEN;
        } else if (Program.JAVAPLC_Communicatie_V2 != null){
            g = Program.JAVAPLC_Communicatie_V2.geefNamen(0);
        }
        
        String h[] = null;
        if (Program.interneJAVAPLC != null){
            h = PLC.integerNAMEN;
        } else if (Program.JAVAPLC_Communicatie_V2 != null){
            h = Program.JAVAPLC_Communicatie_V2.geefNamen(1);
        }
        
        String k[] = null;
        if (Program.interneJAVAPLC != null){
            k = PLC.doubleNAMEN;
        } else if (Program.JAVAPLC_Communicatie_V2 != null){
            k = Program.JAVAPLC_Communicatie_V2.geefNamen(2);
        }
        
        String objt[] = null;
        if (Program.interneJAVAPLC != null){
            objt = PLC.objectNAMEN;
        } else if (Program.JAVAPLC_Communicatie_V2 != null){
            objt = Program.JAVAPLC_Communicatie_V2.geefNamen(3);
        }
        
        // Lists are tried in the order boolean, integer, double, object, and the first hit gives
        // the type code: boolean 0 (10 with $i), integer 1, 11 with $i or 21 with _BNR_, double 2,
        // 12 with $i or 31 with _BNR_.
        int gIndexg = Arrays.binarySearch(g, rIDString);
        if (gIndexg > -1){
            //boolean
            if (buitenBereik){
                rIndex[0] = 10;
            } else {
                rIndex[0] = 0;
            }
            rIndex[1] = gIndexg;
        } else {
            int hIndexg = Arrays.binarySearch(h, rIDString);
            if (hIndexg > -1){
                //integer
                if (inbereik){
                    if (buitenBereik){
                        rIndex[0] = 22;
                    } else {
                        rIndex[0] = 21;
                    }
                } else {
                    if (buitenBereik){
                        rIndex[0] = 11;
                    } else {
                        rIndex[0] = 1;
                    }
                }
                rIndex[1] = hIndexg;
            } else {
                int kIndexg = Arrays.binarySearch(k, rIDString);
                if (kIndexg > -1){
                    //double
                    if (inbereik){
                        if (buitenBereik){
                            rIndex[0] = 32;
                        } else {
                            rIndex[0] = 31;
                        }
                    } else {
                        if (buitenBereik){
                            rIndex[0] = 12;
                        } else {
                            rIndex[0] = 2;
                        }
                    }
                    rIndex[1] = kIndexg;
                } else {
                    int objectIndexg = Arrays.binarySearch(objt, rIDString);
                    if (objectIndexg > -1){
                        //object: de indexen worden in het type gecodeerd
                        if (indexPositieBuitenSheet >= 0 && indexPositie >= 0){
                            // Object names pack both indices into the type code: 400000000 plus
                            // outer times 100 plus inner, so "TANK[2][5]" gives 400000205; a name
                            // without brackets gives 400000000, since both indices start at 0.
                            // Code 3 is taken only for negative indices.
                            rIndex[0] = 400000000 + (indexPositieBuitenSheet * 100) + indexPositie;
                        } else {
                            rIndex[0] = 3;
                        }
                        rIndex[1] = objectIndexg;
                    }
                }
            }
        }
    return rIndex;
    }

    /**
     * Keeps only rows that are non-null, non-empty and have a non-blank first cell, in order, in
     * an exactly sized new array; null input gives null.
     */
    public static Object[][] ArrayNullPosOpschonen(Object[][] data){
    int aantalGoede = 0;
        if (data != null){
            for (int i = 0; i < data.length; i++){
                Object[] obj = data[i];
                if (obj != null && obj.length > 0 && obj[0] != null && !obj[0].toString().isBlank()) aantalGoede++;
            }
            Object[][] nieuweData = new Object[aantalGoede][];
            aantalGoede = 0;
            for (int i = 0; i < data.length; i++){
                Object[] obj = data[i];
                if (obj != null && obj.length > 0 && obj[0] != null && !obj[0].toString().isBlank()){
                    nieuweData[aantalGoede] = obj;
                    aantalGoede++;
                }
            }
            data = nieuweData;
        }
    return data;
    }
    
    /**
     * Keeps non-null, non-empty int rows in order; the rows themselves are shared with the input.
     */
    public static int[][] ArrayNullPosOpschonen(int[][] data){
    int aantalGoede = 0;
        if (data != null){
            for (int i = 0; i < data.length; i++){
                int[] obj = data[i];
                if (obj != null && obj.length > 0) aantalGoede++;
            }
            int[][] nieuweData = new int[aantalGoede][];
            aantalGoede = 0;
            for (int i = 0; i < data.length; i++){
                int[] obj = data[i];
                if (obj != null && obj.length > 0){
                    nieuweData[aantalGoede] = obj;
                    aantalGoede++;
                }
            }
            data = nieuweData;
        }
    return data;
    }
    
    /**
     * Keeps non-blank strings and stores them stripped, so ["  A ", "", null] gives ["A"].
     */
    public static String[] ArrayNullPosOpschonen(String[] data){
    int aantalGoede = 0;
        if (data != null){
            for (int i = 0; i < data.length; i++){
                String obj = data[i];
                if (obj != null && !obj.strip().isEmpty()) aantalGoede++;
            }
            String[] nieuweData = new String[aantalGoede];
            aantalGoede = 0;
            for (int i = 0; i < data.length; i++){
                String obj = data[i];
                if (obj != null){
                    obj = obj.strip();
                    if (!obj.isEmpty()){
                        nieuweData[aantalGoede] = obj;
                        aantalGoede++;
                    }
                }
            }
            data = nieuweData;
        }
    return data;
    }
    
    // zoekt de groepnaam van de laatste <BEGIN GROUP: regel boven het scherm
    public static String zoekGroepNaamSchermInXML_Tree(String[] xmlData, String ditScreenID){
    // The last line equal to ditScreenID after stripping is used, and the upward search starts on
    // that line itself; "" comes back when the screen or a group line above it is not found.
    int positieFocusRegel = -1;
    String ditGroupName = "";
    int lengteData = xmlData.length;
        for (int i = 0; i < lengteData; i++){
            if (xmlData[i].strip().equals(ditScreenID)){
                positieFocusRegel = i;
            }
        }
        if (positieFocusRegel != -1){
            for (int i = positieFocusRegel; i >= 0; i--){
                String ditS = xmlData[i].strip();
                    if (ditS.contains("<BEGIN GROUP:")){
                        // The first "P:" in the line is the one ending "GROUP:", so "<BEGIN GROUP:
                        // Pumps>" gives "Pumps" after the ">" is cut and the text stripped.
                        int begin = ditS.indexOf("P:") + 2;
                        ditGroupName = ditS.substring(begin);
                        if (ditGroupName.contains(">")) ditGroupName = ditGroupName.substring(0, ditGroupName.indexOf(">"));
                        ditGroupName = ditGroupName.strip();
                        break;
                    }
            }
        }
    return ditGroupName;
    }
    
    public static String[] tussenvoegenSchermInXML_Tree(String[] xmlData, String ditGroupNaam, String ditScherm){
    int lengteData = xmlData.length;
    String nieuwData[] = new String[lengteData + 1];
    int nieuwGroepScreenXMLTekst_PositieFocus = -1;
        boolean focusGevonden = false;
        if (ditGroupNaam == null) ditGroupNaam = "MAIN";
        ditGroupNaam = ditGroupNaam.strip();
        if (ditGroupNaam.equals("MAIN")){
            // invoegen op de positie van de laatste <END> regel
                for (int i = lengteData - 1; i > 0; i--){
                    if (xmlData[i].contains("<END>")){
                        nieuwGroepScreenXMLTekst_PositieFocus = i;
                    break;
                    }
                }
        } else {
            for (int i = 0; i < lengteData; i++){
                String ditS = xmlData[i];
                if (focusGevonden == false){
                    // zoeken naar de <BEGIN GROUP: regel van de groep
                    if (ditS.contains("<BEGIN GROUP:")){
                        int begin = ditS.indexOf("P:") + 2;
                        String ditGroupName = ditS.substring(begin);
                        if (ditGroupName.contains(">")) ditGroupName = ditGroupName.substring(0, ditGroupName.indexOf(">"));
                        ditGroupName = ditGroupName.strip(); // eventuele spaties weghalen
                        focusGevonden = ditGroupName.equals(ditGroupNaam);
                    }
                } else if (ditS.contains("<END>") || ditS.contains("<BEGIN GROUP:")){
                    // einde van de groep gevonden
                    nieuwGroepScreenXMLTekst_PositieFocus = i;
                break;
            }
            }        
        }
        if (nieuwGroepScreenXMLTekst_PositieFocus == -1) nieuwGroepScreenXMLTekst_PositieFocus = lengteData;
        // Example: ["<BEGIN GROUP: A>", "S1", "<END>"] with group A and "S2" gives ["<BEGIN GROUP:
        // A>", "S1", "S2", "<END>"]; the line that marked the spot moves one place down.
        if (nieuwGroepScreenXMLTekst_PositieFocus >= 0){
            // oude data deel kopieren
            System.arraycopy(xmlData, 0, nieuwData, 0, nieuwGroepScreenXMLTekst_PositieFocus);
            nieuwData[nieuwGroepScreenXMLTekst_PositieFocus] = ditScherm;
            // rest van de regels na het ingevoegde scherm kopieren
            int aantalTeKopieren = xmlData.length - nieuwGroepScreenXMLTekst_PositieFocus;
            System.arraycopy(xmlData, nieuwGroepScreenXMLTekst_PositieFocus, nieuwData, nieuwGroepScreenXMLTekst_PositieFocus + 1, aantalTeKopieren);
            // deze als nieuwe data opslaan
            xmlData = nieuwData;
        }
    return xmlData;
    }
    
    /**
     * New array of the same length holding the same String objects; a null input throws.
     */
    public static String[] kopieren_Array(String[] a){
        String b[] = new String[a.length];
        System.arraycopy(a, 0, b, 0, b.length);
    return b;
    }
    
    /**
     * Copies both array levels; a null inner array throws.
     */
    public static String[][] kopieren_Array(String[][] a){
        String b[][] = new String[a.length][];
        for (int i = 0; i < a.length; i++){
            String a2[] = a[i];
            b[i] = new String[a2.length];
            System.arraycopy(a2, 0, b[i], 0, b[i].length);
        }
    return b;
    }
    
    /**
     * Copies all three array levels, so no inner array is shared with the source.
     */
    public static String[][][] kopieren_Array(String[][][] a){
        String b[][][] = new String[a.length][][];
        for (int i = 0; i < a.length; i++){
            String a2[][] = a[i];
            b[i] = new String[a2.length][];
            for (int ii = 0; ii < a2.length; ii++){
                String a3[] = a2[ii];
                b[i][ii] = new String[a3.length];
                System.arraycopy(a3, 0, b[i][ii], 0, b[i][ii].length);
            }
        }
    return b;
    }
    
    /**
     * Independent copy of the flags.
     */
    public static boolean[] kopieren_Array(boolean[] a){
        boolean b[] = new boolean[a.length];
        System.arraycopy(a, 0, b, 0, b.length);
    return b;
    }
    
    public static boolean[][] kopieren_Array(boolean[][] a){
        boolean b[][] = new boolean[a.length][];
        for (int i = 0; i < a.length; i++){
            boolean a2[] = a[i];
            b[i] = new boolean[a2.length];
            System.arraycopy(a2, 0, b[i], 0, b[i].length);
        }
    return b;
    }
    
    public static boolean[][][] kopieren_Array(boolean[][][] a){
        boolean b[][][] = new boolean[a.length][][];
        for (int i = 0; i < a.length; i++){
            boolean a2[][] = a[i];
            b[i] = new boolean[a2.length][];
            for (int ii = 0; ii < a2.length; ii++){
                boolean a3[] = a2[ii];
                b[i][ii] = new boolean[a3.length];
                System.arraycopy(a3, 0, b[i][ii], 0, b[i][ii].length);
            }
        }
    return b;
    }
    
    /**
     * New array holding the same Boolean objects.
     */
    public static Boolean[] kopieren_Array(Boolean[] a){
        Boolean b[] = new Boolean[a.length];
        System.arraycopy(a, 0, b, 0, b.length);
    return b;
    }
    
    public static Boolean[][] kopieren_Array(Boolean[][] a){
        Boolean b[][] = new Boolean[a.length][];
        for (int i = 0; i < a.length; i++){
            Boolean a2[] = a[i];
            b[i] = new Boolean[a2.length];
            System.arraycopy(a2, 0, b[i], 0, b[i].length);
        }
    return b;
    }
    
    public static Boolean[][][] kopieren_Array(Boolean[][][] a){
        Boolean b[][][] = new Boolean[a.length][][];
        for (int i = 0; i < a.length; i++){
            Boolean a2[][] = a[i];
            b[i] = new Boolean[a2.length][];
            for (int ii = 0; ii < a2.length; ii++){
                Boolean a3[] = a2[ii];
                b[i][ii] = new Boolean[a3.length];
                System.arraycopy(a3, 0, b[i][ii], 0, b[i][ii].length);
            }
        }
    return b;
    }
    
    /**
     * Independent copy of the values.
     */
    public static int[] kopieren_Array(int[] a){
        int b[] = new int[a.length];
        System.arraycopy(a, 0, b, 0, b.length);
    return b;
    }
    
    public static int[][] kopieren_Array(int[][] a){
        int b[][] = new int[a.length][];
        for (int i = 0; i < a.length; i++){
            int a2[] = a[i];
            b[i] = new int[a2.length];
            System.arraycopy(a2, 0, b[i], 0, b[i].length);
        }
    return b;
    }
    
    public static int[][][] kopieren_Array(int[][][] a){
        int b[][][] = new int[a.length][][];
        for (int i = 0; i < a.length; i++){
            int a2[][] = a[i];
            b[i] = new int[a2.length][];
            for (int ii = 0; ii < a2.length; ii++){
                int a3[] = a2[ii];
                b[i][ii] = new int[a3.length];
                System.arraycopy(a3, 0, b[i][ii], 0, b[i][ii].length);
            }
        }
    return b;
    }
    
    public static Integer[] kopieren_Array(Integer[] a){
        Integer b[] = new Integer[a.length];
        System.arraycopy(a, 0, b, 0, b.length);
    return b;
    }
    
    public static Integer[][] kopieren_Array(Integer[][] a){
        Integer b[][] = new Integer[a.length][];
        for (int i = 0; i < a.length; i++){
            Integer a2[] = a[i];
            b[i] = new Integer[a2.length];
            System.arraycopy(a2, 0, b[i], 0, b[i].length);
        }
    return b;
    }
    
    public static Integer[][][] kopieren_Array(Integer[][][] a){
        Integer b[][][] = new Integer[a.length][][];
        for (int i = 0; i < a.length; i++){
            Integer a2[][] = a[i];
            b[i] = new Integer[a2.length][];
            for (int ii = 0; ii < a2.length; ii++){
                Integer a3[] = a2[ii];
                b[i][ii] = new Integer[a3.length];
                System.arraycopy(a3, 0, b[i][ii], 0, b[i][ii].length);
            }
        }
    return b;
    }
    
    /**
     * Independent copy of the values.
     */
    public static double[] kopieren_Array(double[] a){
        double b[] = new double[a.length];
        System.arraycopy(a, 0, b, 0, b.length);
    return b;
    }
    
    public static double[][] kopieren_Array(double[][] a){
        double b[][] = new double[a.length][];
        for (int i = 0; i < a.length; i++){
            double a2[] = a[i];
            b[i] = new double[a2.length];
            System.arraycopy(a2, 0, b[i], 0, b[i].length);
        }
    return b;
    }
    
    public static double[][][] kopieren_Array(double[][][] a){
        double b[][][] = new double[a.length][][];
        for (int i = 0; i < a.length; i++){
            double a2[][] = a[i];
            b[i] = new double[a2.length][];
            for (int ii = 0; ii < a2.length; ii++){
                double a3[] = a2[ii];
                b[i][ii] = new double[a3.length];
                System.arraycopy(a3, 0, b[i][ii], 0, b[i][ii].length);
            }
        }
    return b;
    }
    
    /**
     * New array holding the same Double objects.
     */
    public static Double[] kopieren_Array(Double[] a){
        Double b[] = new Double[a.length];
        System.arraycopy(a, 0, b, 0, b.length);
    return b;
    }
    
    public static Double[][] kopieren_Array(Double[][] a){
        Double b[][] = new Double[a.length][];
        for (int i = 0; i < a.length; i++){
            Double a2[] = a[i];
            b[i] = new Double[a2.length];
            System.arraycopy(a2, 0, b[i], 0, b[i].length);
        }
    return b;
    }
    
    public static Double[][][] kopieren_Array(Double[][][] a){
        Double b[][][] = new Double[a.length][][];
        for (int i = 0; i < a.length; i++){
            Double a2[][] = a[i];
            b[i] = new Double[a2.length][];
            for (int ii = 0; ii < a2.length; ii++){
                Double a3[] = a2[ii];
                b[i][ii] = new Double[a3.length];
                System.arraycopy(a3, 0, b[i][ii], 0, b[i][ii].length);
            }
        }
    return b;
    }
    
    /**
     * Only the array is new; the objects it holds are shared with the source.
     */
    public static Object[] kopieren_Array(Object[] a){
        Object b[] = new Object[a.length];
        System.arraycopy(a, 0, b, 0, b.length);
    return b;
    }
    
    /**
     * Rows are new arrays, but the objects inside them are shared.
     */
    public static Object[][] kopieren_Array(Object[][] a){
        Object b[][] = new Object[a.length][];
        for (int i = 0; i < a.length; i++){
            Object a2[] = a[i];
            b[i] = new Object[a2.length];
            System.arraycopy(a2, 0, b[i], 0, b[i].length);
        }
    return b;
    }
    
    /**
     * All three array levels are new; the leaf objects are shared.
     */
    public static Object[][][] kopieren_Array(Object[][][] a){
        Object b[][][] = new Object[a.length][][];
        for (int i = 0; i < a.length; i++){
            Object a2[][] = a[i];
            b[i] = new Object[a2.length][];
            for (int ii = 0; ii < a2.length; ii++){
                Object a3[] = a2[ii];
                b[i][ii] = new Object[a3.length];
                System.arraycopy(a3, 0, b[i][ii], 0, b[i][ii].length);
            }
        }
    return b;
    }
    
    // geeft terug of het punt binnen een van de grafische schermen valt
    public static boolean locatieInGrafischScherm(Point locatiePunt){
    // A point counts only when its x and its y fall within the same screen; the flags are cleared
    // after each screen that did not match both, so an x from one screen and a y from another do
    // not combine. The left and top limits allow 20 pixels outside the screen, the right and
    // bottom limits are exclusive. Each entry of Program.GS supplies its bounds through its
    // default configuration.
    boolean x_Scherm = false;
    boolean y_Scherm = false;
    boolean rvB = false;
    
        for (int i = 0; i < Program.GS.length; i++){
            Rectangle ditScherm = Program.GS[i].getDefaultConfiguration().getBounds();
            
            if (!x_Scherm){
                if (locatiePunt.x > (ditScherm.x - 20) && locatiePunt.x < (ditScherm.x + ditScherm.width)) x_Scherm = true;
            }
            if (!y_Scherm){
                if (locatiePunt.y > (ditScherm.y - 20) && locatiePunt.y < (ditScherm.y + ditScherm.height)) y_Scherm = true;
            }
            if (x_Scherm && y_Scherm) break;
            else {
                x_Scherm = false;
                y_Scherm = false;
            }
        }
        if (x_Scherm && y_Scherm) rvB = true;
            
    return rvB;
    }
    
    // geeft de locatie (0, 0) en de dimensie begrensd op het eerste scherm terug
    public static Object[] forceerLocatieNaarHoofdScherm(Dimension gewensteDimensie){
        // The Dimension passed in is changed in place and also returned in slot 1; slot 0 is
        // always Point(0, 0). A size larger than the first screen shrinks to the screen size minus
        // 20: width 2000 on a 1920 wide screen becomes 1900, while 1920 stays 1920. A null size
        // gives {Point(0, 0), null}.
        int breedte;
        int hoogte;
        Object[] rvO = new Object[]{new Point(0, 0), null};
        
        if (gewensteDimensie != null){
            rvO[1] = gewensteDimensie;
            breedte = gewensteDimensie.width;
            hoogte = gewensteDimensie.height;

            Rectangle ditScherm = Program.GS[0].getDefaultConfiguration().getBounds();
            if(breedte > ditScherm.width) breedte = ditScherm.width - 20; // als het breder dan het beeld scherm is
            if (hoogte > ditScherm.height) hoogte = ditScherm.height - 20; // als het hoger dan het beeld scherm is

            gewensteDimensie.setSize(breedte, hoogte);
            rvO[1] = gewensteDimensie;
        }
    return rvO;
    }
    
    // schrijft de bronregels als klasse in de package moduleName en maakt zo nodig de module-info.java aan
    public static void compileIntoModule(String[] legendaData, String classFileName, boolean createInstallFile, String moduleName, File modDir){
        // The class name is the text before the first ".", so "Pump.java" gives "Pump", and
        // SOURCE_FILE_PATH is what follows the last separator.
        String klasseNaam = classFileName.substring(0, classFileName.indexOf("."));
        String SOURCE_FILE_PATH = klasseNaam.substring(klasseNaam.lastIndexOf(File.separator) + 1);

        // mkdir creates only one level, so the parent of modDir must already exist; the source
        // ends up in modDir/moduleName/moduleName.
        if (modDir.exists() == false) modDir.mkdir(); // aanmaken map als dit nog niet bestaat
        String modulePath = modDir.toString();
        File modulePackageNameDir = new File(modulePath + File.separator + moduleName); // package/moduleNaam
        if (modulePackageNameDir.exists() == false) modulePackageNameDir.mkdir();
        // aanmaken van submap waarin de source file moet komen
        File modulePackageNameSourceDir = new File(modulePath + File.separator + moduleName + File.separator + moduleName); // package/moduleNaam/moduleNaam
        if (modulePackageNameSourceDir.exists() == false) modulePackageNameSourceDir.mkdir();
        
        // namen die met een getal beginnen krijgen het voorvoegsel V_
        if (CalcLib.TestOpBeginGetal(classFileName)) classFileName = "V_" + classFileName;
        if (CalcLib.TestOpBeginGetal(SOURCE_FILE_PATH)) SOURCE_FILE_PATH = "V_" + SOURCE_FILE_PATH;
        
        // Characters listed in Settings.SPEC_CHAR are replaced in the file name through
        // CalcLib.vervangMeerdereNamenInString.
        classFileName = CalcLib.vervangMeerdereNamenInString(classFileName, Settings.SPEC_CHAR);
        CalcLib.vervangMeerdereNamenInString(SOURCE_FILE_PATH, Settings.SPEC_CHAR);
        try {
            File verwijderProject;
            // An existing file of that name is deleted first, then the source is written with a
            // new package line and every other line stripped; lines starting with "package" are
            // skipped so the file has one package statement.
            verwijderProject = new File(modulePackageNameSourceDir + File.separator + classFileName);
            if (verwijderProject.exists()) verwijderProject.delete();
            
            BufferedWriter ltB = new BufferedWriter(new FileWriter(modulePackageNameSourceDir + File.separator + classFileName));
            ltB.write("package " + moduleName + ";");
            ltB.newLine();
            ltB.newLine();
            for (String string : legendaData) {
                string = string.strip();
                if (!string.startsWith("package")) { // eigen package regel wordt overgeslagen
                    ltB.write(string);
                    ltB.newLine();
                }
            }
            ltB.close();
            
            // module-info.java goes one level up, in modDir/moduleName, declaring the module, its
            // two requires lines and the export of its package.
            if (createInstallFile) {    
                ltB = new BufferedWriter(new FileWriter(modulePackageNameDir + File.separator + "module-info.java"));
                ltB.write("module " + moduleName + " {");
                ltB.newLine();
                ltB.newLine();

                ltB.write("\trequires PsxCad;");
                ltB.newLine();
                ltB.write("\trequires java.desktop;");
                ltB.newLine();
                ltB.newLine();

                ltB.write("\texports " + moduleName + ";");
                ltB.newLine();
                ltB.write("}");
                ltB.newLine();
                ltB.close();
            }
        } catch (IOException eIO1) {
            // A write failure is only printed, so the caller cannot tell it apart from success.
            System.out.println("plugin = " + classFileName + "; generation into module failed = " + eIO1.toString());
        }
    }
    
    /**
     * Loads a compiled module class and creates an instance. The project folder is the active
     * project file path cut at its first "." and then at the last separator, and the class is
     * expected at build/moduleName/moduleName/moduleName under it; if that path does not exist,
     * the last part drops a leading "V_" or trailing "_V". All other files in that folder are
     * loaded first, then the main class.
     */
    public static void compileAndRunModuleClassFile(RT_MainFrame rtmf, File modDir, File modPath, String moduleName, Object opties[]){
        String libPath = sourcePathPsxCad();
        String libSourceDir = modDir.toString();
        System.out.println("modDir = " + modPath + "\nmodPath = " + libPath + "\nmodSourcePath = " + libSourceDir);

        // The compiler helper receives the output path, the application's lib folder and the
        // source folder before any class is loaded.
        PLC_CompilingModule compile = new PLC_CompilingModule(null, modPath.toString(), libPath, libSourceDir, moduleName, true);
        Class<?> clazz;
        String projectMap = Program.actieve_projectFile.substring(0, Program.actieve_projectFile.indexOf("."));
        if (projectMap.contains("\\")) projectMap = projectMap.substring(0, projectMap.lastIndexOf("\\"));
        else if (projectMap.contains("/")) projectMap = projectMap.substring(0, projectMap.lastIndexOf("/"));
        String projectDirectory = projectMap + File.separator + "build" + File.separator + moduleName + File.separator + moduleName + File.separator + moduleName;
        File falseModuleNaam = new File(projectDirectory);
        if (falseModuleNaam.exists() == false){
            String ditModuleNaam = moduleName;
            // modulenaam zonder V_ voorvoegsel of _V achtervoegsel
            if (ditModuleNaam.startsWith("V_")) ditModuleNaam = ditModuleNaam.substring(2);
            if (ditModuleNaam.endsWith("_V")) ditModuleNaam = ditModuleNaam.substring(0, ditModuleNaam.length() - 2);
            projectDirectory = projectMap + File.separator + "build" + File.separator + moduleName + File.separator + moduleName + File.separator + ditModuleNaam;
        }
        // eerst de overige klassen in de map laden
        try {
            File ditFile = new File(projectMap + File.separator + "build" + File.separator + moduleName + File.separator + moduleName);
            if (ditFile.isDirectory()){
                String className = projectDirectory + ".class";
                File allFiles[] = ditFile.listFiles();
                for (int i = 0; i < allFiles.length; i++){
                    String filePath = allFiles[i].toString();
                    // The main class file is skipped here and loaded last; it is compared as a
                    // full path with ".class", while the other files are passed without that
                    // extension, in the same form as the main class.
                    if (filePath.equals(className) == false){
                        String verzamelClassNaam = filePath.replace(".class", "");
                        System.out.println("extra laden van : " + verzamelClassNaam);
                        compile.laadClass(verzamelClassNaam , true, moduleName);
                    }
                }
            }
            
            clazz = compile.laadClass(projectDirectory, true, moduleName);
            // Constructor choice: with rtmf and opties, (RT_MainFrame, Object[]); without rtmf,
            // three opties of File, int[][], int[][] or two of File, int[][] pick those
            // constructors, and other counts use (Object[]). Without opties, (RT_MainFrame) or the
            // no-argument constructor. Two or three opties of other types create nothing.
            if (opties != null) {
                if (rtmf != null) clazz.getConstructor(RT_MainFrame.class, Object[].class).newInstance(rtmf, opties);
                else {
                    if (opties.length == 3){
                        if (opties[0] instanceof File && opties[1] instanceof int[][] && opties[2] instanceof int[][]){
                            Constructor tc = clazz.getConstructor(File.class, int[][].class, int[][].class);
                            File tVenster = (File)opties[0];
                            int deelLijstInIx[][] = (int[][])opties[1];
                            int offSetVoorEenKaderInXY[][] = (int[][])opties[2];
                            tc.newInstance(tVenster, deelLijstInIx, offSetVoorEenKaderInXY);
                        }
                    }
                    else if (opties.length == 2){
                        if (opties[0] instanceof File && opties[1] instanceof int[][]){
                            Constructor tc = clazz.getConstructor(File.class, int[][].class);
                            File tVenster = (File)opties[0];
                            int deelLijstInIx[][] = (int[][])opties[1];
                            tc.newInstance(tVenster, deelLijstInIx);
                        }
                    }
                    else clazz.getConstructor(Object[].class).newInstance(new Object[]{opties});
                }
            }
            else {
                if (rtmf != null) clazz.getConstructor(RT_MainFrame.class).newInstance(rtmf);
                else clazz.getConstructor().newInstance();
            }
        }
        catch (ClassNotFoundException | NoSuchMethodException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException eM) {
            // Reflection failures show a dialog only when rtmf is given, with the underlying cause
            // when there is one, and are always printed.
            if (rtmf != null) JOptionPane.showMessageDialog(rtmf, eM.getCause() != null ? eM.getCause().toString() : eM.toString());
            eM.printStackTrace();
        }
    }
    
    /**
     * Drawing-editor variant with the same folder search and loading order; with opties it uses
     * the (MainFrame, Object[]) constructor with Program.tekenProgramma, and failures show a
     * dialog on the editor without being printed.
     */
    public static void compileAndRunModuleClassFile(File modDir, File modPath, String moduleName, Object opties[]){
    String libPath = sourcePathPsxCad();
    String libSourceDir = modDir.toString();
        System.out.println("modDir = " + modPath + "\nmodPath = " + libPath + "\nmodSourcePath = " + libSourceDir);
        
        PLC_CompilingModule compile = new PLC_CompilingModule(null, modPath.toString(), libPath, libSourceDir, moduleName, true);
        Class<?> clazz;
        String projectMap = Program.actieve_projectFile.substring(0, Program.actieve_projectFile.indexOf("."));
        if (projectMap.contains("\\")) projectMap = projectMap.substring(0, projectMap.lastIndexOf("\\"));
        else if (projectMap.contains("/")) projectMap = projectMap.substring(0, projectMap.lastIndexOf("/"));
        String projectDirectory = projectMap + File.separator + "build" + File.separator + moduleName + File.separator + moduleName + File.separator + moduleName;
        File falseModuleNaam = new File(projectDirectory);
        if (falseModuleNaam.exists() == false){
            String ditModuleNaam = moduleName;
            // modulenaam zonder V_ voorvoegsel of _V achtervoegsel
            if (ditModuleNaam.startsWith("V_")) ditModuleNaam = ditModuleNaam.substring(2);
            if (ditModuleNaam.endsWith("_V")) ditModuleNaam = ditModuleNaam.substring(0, ditModuleNaam.length() - 2);
            projectDirectory = projectMap + File.separator + "build" + File.separator + moduleName + File.separator + moduleName + File.separator + ditModuleNaam;
        }
        // eerst de overige klassen in de map laden
        try {
            File ditFile = new File(projectMap + File.separator + "build" + File.separator + moduleName + File.separator + moduleName);
            if (ditFile.isDirectory()){
                String className = projectDirectory + ".class";
                File allFiles[] = ditFile.listFiles();
                for (int i = 0; i < allFiles.length; i++){
                    String filePath = allFiles[i].toString();
                    if (filePath.equals(className) == false){
                        String verzamelClassNaam = filePath.replace(".class", "");
                        compile.laadClass(verzamelClassNaam , true, moduleName);
                    }
                }
            }
            
            clazz = compile.laadClass(projectDirectory, true, moduleName);
            if (opties != null) clazz.getConstructor(MainFrame.class, Object[].class).newInstance(Program.tekenProgramma, opties);
            else clazz.getConstructor().newInstance();
        }
        catch (ClassNotFoundException | NoSuchMethodException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException eM) {
            JOptionPane.showMessageDialog(Program.tekenProgramma, eM.toString());
        }
    }
    
    /**
     * Same as the two-argument version with an empty ID.
     */
    public static Object[] getSymbolFromLib(String symbolName){
    return getSymbolFromLib(symbolName, "");
    }
    
    /**
     * Unlike zoekGeselecteerdSymbool the name is looked up as given, without upper-casing. The
     * library row is copied and ID is written as RT_NAV_ALT (type 8); an unknown name gives null.
     */
    public static Object[] getSymbolFromLib(String symbolName, String ID){
        Object object[] = null;
        Integer pos = Program.symboolLib_zoekBoom.get(symbolName);
        if (pos != null){// regel is terug te vinden
            object = kopieerSymboolRegel(Program.symboolLib.get(pos)[0], false);
            object = schrijfID_van_ID_TXT_or_String(object, ID, 8);
        }
    return object;
    }
    
    /**
     * Single-file chooser limited to one extension filter and starting in
     * Program.jFileChooserPreviousPath, which is not updated here. Open returns the chosen file;
     * Save returns it unless the file exists and the user declines to overwrite. Cancelling gives
     * null.
     */
    public static File keuze_file(Component parent, String tekst, String soort, boolean open){
    JFileChooser directoryKeuze_module = new JFileChooser();
    FileNameExtensionFilter filter = new FileNameExtensionFilter(tekst, soort);
    directoryKeuze_module.addChoosableFileFilter(filter);
    directoryKeuze_module.setCurrentDirectory(Program.jFileChooserPreviousPath);
    directoryKeuze_module.setAcceptAllFileFilterUsed(false);
    directoryKeuze_module.setMultiSelectionEnabled(false);
    directoryKeuze_module.setFileFilter(filter);
    int modKeuzeMogelijkheid = -1;
        if (open) modKeuzeMogelijkheid = directoryKeuze_module.showOpenDialog(parent);
        else modKeuzeMogelijkheid = directoryKeuze_module.showSaveDialog(parent);
        
        if (modKeuzeMogelijkheid == JFileChooser.APPROVE_OPTION){
            if (!open){
                if (directoryKeuze_module.getSelectedFile().exists()){
                    // bestaand bestand alleen na bevestiging overschrijven
                    if (JOptionPane.showConfirmDialog(parent, "Overwrite existing file?", "Yes / No", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) return directoryKeuze_module.getSelectedFile();
                }
                else return directoryKeuze_module.getSelectedFile();
            } else return directoryKeuze_module.getSelectedFile();
        }

    return null;
    }
    
    /**
     * Directory chooser starting in startDirectory or else at the active project file, for which
     * JFileChooser uses the parent folder. Returns null unless an existing directory was chosen.
     */
    public static File keuze_dir(Component parent, boolean open, File startDirectory){
    JFileChooser directoryKeuze_module = new JFileChooser();
        if (startDirectory != null) directoryKeuze_module.setCurrentDirectory(startDirectory);
        else directoryKeuze_module.setCurrentDirectory(new File(Program.actieve_projectFile));
        directoryKeuze_module.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        int modKeuzeMogelijkheid = -1;
        
        if (open) modKeuzeMogelijkheid = directoryKeuze_module.showOpenDialog(parent);
        else modKeuzeMogelijkheid = directoryKeuze_module.showSaveDialog(parent);
        
        if (modKeuzeMogelijkheid == JFileChooser.APPROVE_OPTION){
            // test of dit een directory is ipv een bestand
            if (directoryKeuze_module.getSelectedFile().isDirectory()) return directoryKeuze_module.getSelectedFile();
        }
    return null;
    }
    
    
    /**
     * Lists files matching a simple pattern: ".ext" by ending, "*x*" or "?x?" by containing x,
     * "*x" or "?x" by containing "x.", and "x*" or "x?" by starting with x. Example "*PLC" matches
     * "PLC.java" and "MyPLC.class". A null or empty pattern, or one of no known form, lists
     * everything; a path that is not a directory gives null.
     */
    public static File[] bestanden_in_directory(File startDirectory, String extensie){
        File[] gevondenModuleBestanden;
        if (extensie == null || extensie.isEmpty()) gevondenModuleBestanden = startDirectory.listFiles();
        else {
            FilenameFilter MFN = null;
            if (extensie.startsWith(".")) {
                MFN = (File file, String string) -> {
                    return string.endsWith(extensie);
                };
            } else if ((extensie.startsWith("*") && extensie.endsWith("*")) || (extensie.startsWith("?") && extensie.endsWith("?"))) {
                // A lone "*" or "?" passes both the start and end tests; the length guard turns it
                // into "", which every name contains.
                String alleTekens = extensie.length() > 1 ? extensie.substring(1, (extensie.length() - 1)) : "";
                MFN = (File file, String string) -> {
                    return string.contains(alleTekens);
                };
            } else if (extensie.startsWith("*") || extensie.startsWith("?")) {
                String alleTekens = extensie.substring(1) + ".";
                MFN = (File file, String string) -> {
                    return string.contains(alleTekens);
                };
            } else if (extensie.endsWith("*") || extensie.endsWith("?")) {
                String alleTekens = extensie.substring(0, (extensie.length() - 1));
                MFN = (File file, String string) -> {
                    return string.startsWith(alleTekens);
                };
            }
            gevondenModuleBestanden = startDirectory.listFiles(MFN);
        }
    return gevondenModuleBestanden;
    }
    
    /**
     * Same pattern forms combined with an exclusion zoekenNIETVoor of the form "*x*" or "?x?":
     * names containing x are left out. Example ".java" with "*Test*" lists .java files whose names
     * lack "Test". Blank arguments, or an exclusion of another form, list everything, and for "*x"
     * patterns the exclusion is not applied.
     */
    public static File[] bestanden_in_directory(File startDirectory, String extensie, String zoekenNIETVoor){
    File[] gevondenModuleBestanden = null;
        if (extensie == null || extensie.isBlank()) return startDirectory.listFiles();
        else if (zoekenNIETVoor == null || zoekenNIETVoor.isBlank()) return startDirectory.listFiles();
        else {
            FilenameFilter MFN = null;
            if (extensie.startsWith(".")) {
                // op extensie zoeken zonder namen die zoekenNIETVoor bevatten
                if ((zoekenNIETVoor.startsWith("*") && zoekenNIETVoor.endsWith("*")) || (zoekenNIETVoor.startsWith("?") && zoekenNIETVoor.endsWith("?"))) {
                    String alleTekens = zoekenNIETVoor.substring(1, (zoekenNIETVoor.length() - 1));
                    MFN = (File file, String string) -> {
                        boolean naamTest = string.contains(alleTekens);
                        return string.endsWith(extensie) && naamTest == false;
                    };
                }
                else return startDirectory.listFiles();
            }
            else if ((extensie.startsWith("*") && extensie.endsWith("*")) || (extensie.startsWith("?") && extensie.endsWith("?"))) {
                // op een deel van de naam zoeken zonder namen die zoekenNIETVoor bevatten
                String alleTekens1 = extensie.substring(1, extensie.length() - 1);
                if ((zoekenNIETVoor.startsWith("*") && zoekenNIETVoor.endsWith("*")) || (zoekenNIETVoor.startsWith("?") && zoekenNIETVoor.endsWith("?"))) {
                    String alleTekens2 = zoekenNIETVoor.substring(1, (zoekenNIETVoor.length() - 1));
                    MFN = (File file, String string) -> {
                        boolean naamTest = string.contains(alleTekens1);
                        boolean naamTest2 = string.contains(alleTekens2);
                        return naamTest && naamTest2 == false;
                    };
                }
                else return startDirectory.listFiles();
            }
            else if (extensie.startsWith("*") || extensie.startsWith("?")) {
                String alleTekens = extensie.substring(1) + ".";
                MFN = (File file, String string) -> {
                    return string.contains(alleTekens);
                };
            }
            else if (extensie.endsWith("*") || extensie.endsWith("?")) {
                if ((zoekenNIETVoor.startsWith("*") && zoekenNIETVoor.endsWith("*")) || (zoekenNIETVoor.startsWith("?") && zoekenNIETVoor.endsWith("?"))) {
                    String alleTekens2 = zoekenNIETVoor.substring(1, (zoekenNIETVoor.length() - 1));
                    String alleTekens1 = extensie.substring(0, (extensie.length() - 1));
                    MFN = (File file, String string) -> {
                        boolean naamTest = string.startsWith(alleTekens1);
                        boolean naamTest2 = string.contains(alleTekens2);
                        return naamTest && naamTest2 == false;
                    }; 
                }
                else return startDirectory.listFiles();
            }
            gevondenModuleBestanden = startDirectory.listFiles(MFN);
        }
    return gevondenModuleBestanden;
    }
    
    /**
     * Deletes the entries of startDirectory, not the directory itself; File.delete removes a
     * directory only once it is empty, which is why the nested deletion runs before it.
     */
    public static void deleteFilesInDirectory(File startDirectory){
         File[] files = bestanden_in_directory(startDirectory, null);
            if (files != null){
                for (File file : files) {
                    if (file.isDirectory()){
                        files = bestanden_in_directory(startDirectory, null);
                            for (File file2 : files) {
                                deleteFilesInDirectory(file2);
                            }
                        }
                    file.delete();
                }
        }
    }
    /**
     * Appends the lib folder using the separator style found in the directory path; a path with
     * neither separator is returned unchanged.
     */
    public static String sourcePathPsxCad(){
    String reqButEJaPath = Program.PsxCad_DIR;
        if (reqButEJaPath.contains("\\")) reqButEJaPath += "\\lib";
        else if (reqButEJaPath.contains("/")) reqButEJaPath += "/lib";
    return reqButEJaPath;
    }
    
    /**
     * Replaces every placed instance of one symbol type with a fresh copy of library entry
     * symboolLibPos, keeping chosen properties of each instance through overnemenSymboolParam.
     * Instances match on the text of slots 3 and 5 of symbool. The loop runs for i 0 and 1 only,
     * so drawing and logic contents are searched; the open sheet's sheetSymbolenLijst follows
     * separately.
     */
    public static void replaceSymbolInCompleteProject(int symboolLibPos, Object symbool[], int verkleiningXenYpuntInRefs, int verkleiningVanWandDikteSymbool, boolean plaatsing, int xOffsetPunt, int yOffsetPunt, boolean overnemenLCData, boolean overnemenALLEparameters, boolean overnemenAlleenLogica){
    Object nieuwSym[] = kopieerSymboolRegel(Program.symboolLib.get(symboolLibPos)[0], false);
        for (int i = 0; i < 2; i++){
            List alleTekeningenInhoud;
            switch (i){
                case 0:alleTekeningenInhoud = Program.lijstVanTekeningenInhoud;
                        break;
                case 1:alleTekeningenInhoud = Program.lijstVanLogicaInhoud;
                        break;
                case 2:alleTekeningenInhoud = Program.lijstVanKaderInhoud;
                        break;
                default:alleTekeningenInhoud = Program.lijstVanTekeningenInhoud;
                        break;
            }
            for (int ii = 0; ii < alleTekeningenInhoud.size(); ii++){
                List ditScherm = (List) alleTekeningenInhoud.get(ii);
                for (int iii = 0; iii < ditScherm.size(); iii++){
                    Object ditSymbool[] = (Object[]) ditScherm.get(iii);
                    // The instance is copied before use, so its shared objects are not touched
                    // until the replacement is stored.
                    ditSymbool = kopieerSymboolRegel(ditSymbool, false);
                    String symboolID = ditSymbool[3].toString();
                    String symboolName = ditSymbool[5].toString();
                    if (symboolID.equals(symbool[3].toString()) && symboolName.equals(symbool[5].toString())){
                        // zelfde symbool dus vervangen
                        ditSymbool = overnemenSymboolParam(nieuwSym, ditSymbool, verkleiningXenYpuntInRefs, verkleiningVanWandDikteSymbool, plaatsing, xOffsetPunt, yOffsetPunt, overnemenLCData, overnemenALLEparameters, overnemenAlleenLogica);
                        // overnemenSymboolParam writes into the single nieuwSym reused for every
                        // instance; storing a copy keeps one replacement from being changed by the
                        // next.
                        ditScherm.set(iii, kopieerSymboolRegel(ditSymbool, false));
                    }
                }
            }
        }
        // zoeken in sheetSymbolenLijst
        for (int ii = 0; ii < Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst.size(); ii++){
            // The symbols of the open sheet are replaced the same way.
            Object ditSymbool[] = Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst.get(ii);
            ditSymbool = kopieerSymboolRegel(ditSymbool, false);
            String symboolID = ditSymbool[3].toString();
            String symboolName = ditSymbool[5].toString();
            if (symboolID.equals(symbool[3].toString()) && symboolName.equals(symbool[5].toString())){
                // bepalen van welke eigenschappen overgenomen moeten worden en deze overnemen
                Object vervangSymbool[] = kopieerSymboolRegel(overnemenSymboolParam(nieuwSym, ditSymbool, verkleiningXenYpuntInRefs, verkleiningVanWandDikteSymbool, plaatsing, xOffsetPunt, yOffsetPunt, overnemenLCData, overnemenALLEparameters, overnemenAlleenLogica), false);
                Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst.set(ii, vervangSymbool);
            }
        }
    }
    
    // neemt positie, afmetingen en de gekozen parameters van huidigSymbool over in het bibliotheeksymbool nieuwSym
    // verkleinXen en verkleinY zijn de nieuwe breedte en hoogte, -1 laat deze ongewijzigd
    public static Object[] overnemenSymboolParam(Object nieuwSym[], Object huidigSymbool[], int verkleinXen, int verkleinY, boolean verschuivenSym, int xOffsetPunt, int yOffsetPunt, boolean overnemenLCData, boolean overnemenALLEparameters, boolean overnemenAlleenLogica){
    
        // With overnemenAlleenLogica only the logic text lines are copied from the library's
        // LOGIC_CONTENT into the instance's own one, and the instance is returned; position,
        // parameters and tables stay as they were.
        if (overnemenAlleenLogica){
            // in dit geval nemen we alleen de logica code over
             if (nieuwSym[21] instanceof LOGIC_CONTENT && huidigSymbool[21] instanceof LOGIC_CONTENT){
                LOGIC_CONTENT lc = (LOGIC_CONTENT)nieuwSym[21];
                String logica[] = lc.geefLogica();
                if (logica != null){
                    String nieuwLogica[] = new String[logica.length];
                    System.arraycopy(logica, 0, nieuwLogica, 0, nieuwLogica.length);
                    LOGIC_CONTENT lc2 = (LOGIC_CONTENT)huidigSymbool[21];
                    lc2.schrijfLogica(nieuwLogica);
                    huidigSymbool[21] = lc2;
                }
            }
            return huidigSymbool;
        }
    
        // bepaal of er een LCN is
        if (huidigSymbool[huidigSymbool.length - 1] instanceof LOGIC_CONNECT){
            Object nieuwHuidigSym[] = new Object[nieuwSym.length + 2];
            System.arraycopy(nieuwSym, 0, nieuwHuidigSym, 0, nieuwSym.length);
            nieuwHuidigSym[nieuwHuidigSym.length - 2] = "LCN";
            nieuwHuidigSym[nieuwHuidigSym.length - 1] = kopierenVanLCN_object((LOGIC_CONNECT)huidigSymbool[huidigSymbool.length - 1]);
            nieuwSym = nieuwHuidigSym;
        }

        // waarden van positie 7 tot 21 overnemen uit het huidige symbool
        for (int i = 7; i < 21; i+=2){
            nieuwSym[i] = huidigSymbool[i];
        }
        
        // LOGIC_CONTENT kopieren
        if (nieuwSym[21] instanceof LOGIC_CONTENT) nieuwSym[21] = kopierenVanLC_object((LOGIC_CONTENT)nieuwSym[21]);

        // With overnemenLCData the new logic object gets the instance's ID_TXT, and for inputs,
        // outputs and internal variables each row whose name and INT_KEUZE value match a row in
        // the instance takes over its position and value. Integer cells in column 2 become
        // INT_KEUZE on both sides first, which also changes the instance's tables.
        if (overnemenLCData && huidigSymbool[21] instanceof LOGIC_CONTENT && nieuwSym[21] instanceof LOGIC_CONTENT){
        // waarden van gelijknamige in- en uitgangen en interne variabelen van hetzelfde type overnemen
            LOGIC_CONTENT hS = (LOGIC_CONTENT)nieuwSym[21];
            hS.schrijfID(geefID_van_ID_TXT_or_String(huidigSymbool[17], 0));
            LOGIC_CONTENT oudhS = (LOGIC_CONTENT)huidigSymbool[21];
                Object oIData[][] = null;
                Object nIData[][] = null;

                for (int rij = 0; rij < 3; rij++){
                    switch(rij){
                        case 0:oIData = oudhS.geefIngangen();
                                nIData = hS.geefIngangen();
                                break;
                        case 1:oIData = oudhS.geefUitgangen();
                                nIData = hS.geefUitgangen();
                            break;
                        case 2:oIData = oudhS.geefInterneVars();
                                nIData = hS.geefInterneVars();
                    }
                    if (oIData != null && nIData != null){
                        for (int ii = 0; ii < oIData.length; ii++){
                            if (oIData[ii] != null && oIData[ii].length >= 4){
                                if (oIData[ii][0] != null){
                                    String idNaam = oIData[ii][0].toString();
                                    if (oIData[ii][2] instanceof Integer) oIData[ii][2] = new INT_KEUZE((Integer)oIData[ii][2], "");
                                    INT_KEUZE intKeuze = ((INT_KEUZE)oIData[ii][2]);
                                    // naam en type vergelijken met de nieuwe lijst
                                    for (int iii = 0; iii < nIData.length; iii++){
                                        if (nIData[iii][0] != null && nIData[iii][3] != null){
                                            String idNaamNieuw = nIData[iii][0].toString();
                                            if (nIData[iii][2] instanceof Integer) nIData[iii][2] = new INT_KEUZE((Integer)nIData[iii][2], "");
                                            INT_KEUZE soortLijst = ((INT_KEUZE)nIData[iii][2]);
                                            if (idNaam.equals(idNaamNieuw) && intKeuze.geefWaarde_int() == soortLijst.geefWaarde_int()){
                                                // naam gelijk en type zelfde dus waarde kunnen we overnemen
                                                nIData[iii][1] = oIData[ii][1];
                                                // One-dimensional primitive arrays are copied; any
                                                // other value is taken only when both sides hold the
                                                // same class, and the inner loop stops after the
                                                // first name match.
                                                if (oIData[ii][3] instanceof boolean[]){
                                                    // boolean array type
                                                    boolean a[] = (boolean[])oIData[ii][3];
                                                    boolean b[] = new boolean[a.length];
                                                    System.arraycopy(a, 0, b, 0, b.length);
                                                    nIData[iii][3] = b;
                                                    break;
                                                } else if (oIData[ii][3] instanceof int[]){
                                                    // INT array type
                                                    int a[] = (int[])oIData[ii][3];
                                                    int b[] = new int[a.length];
                                                    System.arraycopy(a, 0, b, 0, b.length);
                                                    nIData[iii][3] = b;
                                                    break;
                                                } else if (oIData[ii][3] instanceof double[]){
                                                    // double array type
                                                    double a[] = (double[])oIData[ii][3];
                                                    double b[] = new double[a.length];
                                                    System.arraycopy(a, 0, b, 0, b.length);
                                                    nIData[iii][3] = b;
                                                    break;
                                                } else {
                                                    if (nIData[iii][3] != null && oIData[ii][3] != null && nIData[iii][3].getClass().equals(oIData[ii][3].getClass())) nIData[iii][3] = oIData[ii][3];
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
        }
        // With overnemenALLEparameters every parameter pair from slot 26 whose key matches
        // ignoring case takes the instance's value, with int[] values copied; otherwise only keys
        // starting with ANGLE or HOEK are taken.
        if (overnemenALLEparameters){
            // alle gelijknamige parameters worden overgenomen
            for (int i = 26; i < nieuwSym.length; i+=2){
                String b = nieuwSym[i].toString().toUpperCase();
                    for (int ii = 26; ii < huidigSymbool.length; ii+=2){
                        String h = huidigSymbool[ii].toString().toUpperCase();
                        if (b.equals(h)){
                            if (huidigSymbool[ii + 1] instanceof int[]){
                                int intArr[] = (int[])huidigSymbool[ii + 1];
                                int nieuw_intArr[] = new int[intArr.length];
                                System.arraycopy(intArr, 0, nieuw_intArr, 0, intArr.length);
                                nieuwSym[i + 1] = nieuw_intArr;
                            } else nieuwSym[i + 1] = huidigSymbool[ii + 1];
                        break;
                        }
                    }
            }
        } else {
            // alleen de hoek parameters overnemen
            for (int i = 26; i < nieuwSym.length; i+=2){
                String b = nieuwSym[i].toString();
                b = b.toUpperCase();
                if (b.startsWith("ANGLE") || b.startsWith("HOEK")){
                    for (int ii = 26; ii < huidigSymbool.length; ii+=2){
                        String h = huidigSymbool[ii].toString();
                        h = h.toUpperCase();
                        if (b.equals(h)){
                            nieuwSym[i + 1] = huidigSymbool[ii + 1];
                        break;
                        }
                    }
                }
            }
        }

        // nieuwe breedte met behoud van de richting
        if (verkleinXen != -1){
            if ((int)nieuwSym[11] < 0) nieuwSym[11] = -verkleinXen;
            else nieuwSym[11] = verkleinXen;
        }
        // nieuwe hoogte met behoud van de richting
        if (verkleinY != -1){
            if ((int)nieuwSym[13] < 0) nieuwSym[13] = -verkleinY;
            else nieuwSym[13] = verkleinY;
        }
        // The offset is added to the position already taken from the instance.
        if (verschuivenSym){
            nieuwSym[7] = (int)nieuwSym[7] + xOffsetPunt;
            nieuwSym[9] = (int)nieuwSym[9] + yOffsetPunt;
        }
    
    return nieuwSym;
    }    
    
    /**
    * telt het aantal uit te lezen variabelen van de symbolen
    **/
    public static int aantal_CV_vars(String ditScherm, List<Object[]> alleSymbolen){
    // Counts a screen's readable variables with the same tests fillCommList_Part uses to write
    // rows. Per symbol: one for a usable ID_TXT2 (not "-", "--", empty, "0", or starting with "&"
    // or "$"); when ID_TXT is usable, also one per CV_BNR_ key unless RT_NAV_ALT starts with
    // "ARRAY[", one per other CV_ key, and one per {DBF; expression variable whose database lookup
    // is not blank.
    int aantalCounters = 0;
        for (Object[] dit_symbool : alleSymbolen) {
            String b = geefID_van_ID_TXT_or_String(dit_symbool[17], 1).strip();
            if (b.equals("-") == false && b.equals("--") == false && b.isEmpty() == false && b.startsWith("&") == false && b.startsWith("$") == false && b.equals("0") == false) aantalCounters++;

            String ID = geefID_van_ID_TXT_or_String(dit_symbool[17], 0);
            if (ID.equals("-") == false && ID.equals("--") == false && ID.isBlank() == false){
                // ID aanwezig dus dit kan een uitlees var bevatten
                for (int i = 26; i < dit_symbool.length; i+=2){
                    b = dit_symbool[i].toString();
                    b = b.toUpperCase();
                    if (b.startsWith("CV_BNR_")){
                        String arrayType = geefID_van_ID_TXT_or_String(dit_symbool[17], 3);
                        if (arrayType.startsWith("ARRAY[") == false) aantalCounters++;
                    }
                    else if (b.startsWith("CV_")) aantalCounters++;
                    else if (dit_symbool[i + 1] instanceof Expressie_module){
                        Object variabelen[][] = ((Expressie_module)dit_symbool[i + 1]).geefVariabelen();
                        for (int ii = 0; ii < variabelen.length; ii++){
                            String ditString = variabelen[ii][1].toString();
                            // A {DBF; text splits on ";" into screen, column selector and column;
                            // {SCREEN} stands for ditScherm and {ID} or {ID_TXT} for the symbol's
                            // ID. With "ID" as selector the cell is read by screen and column,
                            // otherwise the text is rebuilt and passed whole.
                            if (ditString.startsWith("{DBF;")){
                                // scherm, type, omschrijving
                                String arry[] = CalcLib.JSsplit(ditString, ";");
                                String scherm = arry[1];
                                switch (scherm){
                                    case "{SCREEN}": 
                                        // huidig scherm in variabele
                                        scherm = ditScherm;
                                        break;
                                    case "{ID_TXT}":
                                    case "{ID}":
                                        // huidig ID in variabele
                                        scherm = ID;
                                        break;
                                }
                                String gevondenString = "";
                                if (arry[2].equals("ID")) gevondenString += Program.getCelData_PsxCad_DATABASE(scherm, arry[3]); // kolom
                                else gevondenString += Program.getCelData_PsxCad_DATABASE_with_DBFString("{DBF;" + scherm + ";" + arry[2] + ";" + arry[3]);
                                if (!gevondenString.isBlank()) aantalCounters++;
                            }
                        }
                    }
                }
            }
        }
    return aantalCounters;
    }
    
    /**
     * vult de communicatielijst met uit te lezen variabelen
     * @param commandLijst
     * @param ditScherm
     * @param symbolenOpdrachtenLijst
     * @param alleSymbolen
     * @param timer true voor de vaste trenddata regels
     * @param tabel_index_getal startpositie in de lijst, -1 begint bij 0
     * @return het aantal gevulde regels met de lijst
     */

    public static HashMap<Integer, Object[][]> fillCommList(Object[][] commandLijst, String ditScherm, List<Object[]> symbolenOpdrachtenLijst, List<Object[]> alleSymbolen, boolean timer, int tabel_index_getal){
    // With timer, slots 0 to 15 of commandLijst get the fixed trend rows and the map key is 16.
    // Otherwise filling starts at tabel_index_getal (0 when -1), first from
    // symbolenOpdrachtenLijst, then from alleSymbolen, and the key is the next free slot, equal to
    // the row count when starting at 0. The same array is the single map value, so commandLijst
    // must be large enough beforehand.
    int symScreen = 0;
    HashMap<Integer, Object[][]> commList = new HashMap<>();
    if (timer){
        // The series codes and names are fixed; FILLED gets a boolean start value, COUNTERCYCLE,
        // POINTER and SIZE an integer one, and the rest a double[10].
        commandLijst[symScreen] = maakCommRegelVoorTrendData(ditScherm, 1001, "S1DATA", -1);
        symScreen++;
        commandLijst[symScreen] = maakCommRegelVoorTrendData(ditScherm, 1002, "S2DATA", -1);
        symScreen++;
        commandLijst[symScreen] = maakCommRegelVoorTrendData(ditScherm, 1003, "S3DATA", -1);
        symScreen++;
        commandLijst[symScreen] = maakCommRegelVoorTrendData(ditScherm, 1004, "S4DATA", -1);
        symScreen++;
        commandLijst[symScreen] = maakCommRegelVoorTrendData(ditScherm, 1005, "S5DATA", -1);
        symScreen++;
        commandLijst[symScreen] = maakCommRegelVoorTrendData(ditScherm, 1006, "S6DATA", -1);
        symScreen++;
        commandLijst[symScreen] = maakCommRegelVoorTrendData(ditScherm, 1007, "S7DATA", -1);
        symScreen++;
        commandLijst[symScreen] = maakCommRegelVoorTrendData(ditScherm, 1008, "S8DATA", -1);
        symScreen++;
        commandLijst[symScreen] = maakCommRegelVoorTrendData(ditScherm, 1009, "S9DATA", -1);
        symScreen++;
        commandLijst[symScreen] = maakCommRegelVoorTrendData(ditScherm, 1019, "S10DATA", -1);
        symScreen++;
        commandLijst[symScreen] = maakCommRegelVoorTrendData(ditScherm, 1011, "SINFO", -1);
        symScreen++;
        commandLijst[symScreen] = maakCommRegelVoorTrendData(ditScherm, 1012, "FILLED", 0);
        symScreen++;
        commandLijst[symScreen] = maakCommRegelVoorTrendData(ditScherm, 1013, "COUNTERCYCLE", 1);
        symScreen++;
        commandLijst[symScreen] = maakCommRegelVoorTrendData(ditScherm, 1014, "POINTER", 1);
        symScreen++;
        commandLijst[symScreen] = maakCommRegelVoorTrendData(ditScherm, 1015, "SIZE", 1);
        symScreen++;
        commandLijst[symScreen] = maakCommRegelVoorTrendData(ditScherm, 1016, "TIMEDATA", -1);
        
        commList.put(16, commandLijst); // 16 trendregels
    } else {
        if (tabel_index_getal != -1) symScreen = tabel_index_getal;
        symScreen = fillCommList_Part(ditScherm, symScreen, symbolenOpdrachtenLijst, commandLijst);
        symScreen = fillCommList_Part(ditScherm, symScreen, alleSymbolen, commandLijst);
        commList.put(symScreen, commandLijst);
    }
    return commList;
    }
    
    /**
     * 
     * @param ditScherm
     * @param counterStatus eerste vrije positie in commandLijst
     * @param symbolenOpdrachtenLijst
     * @param commandLijst
     * @return de volgende vrije positie in commandLijst
     */
    private static int fillCommList_Part(String ditScherm, int counterStatus, List<Object[]> symbolenOpdrachtenLijst, Object[][] commandLijst){
        // Writes one row per readable variable of each symbol from slot counterStatus on and
        // returns the next free slot. A usable ID_TXT2 gives a COMMAND_TAG row; with a usable
        // ID_TXT each CV_ key and each {DBF; expression variable gives another. Rows record the
        // list index i and the slot ii so each row points back to its symbol and slot.
        for (int i = 0; i < symbolenOpdrachtenLijst.size(); i++){
            Object symboolOpdracht[] = symbolenOpdrachtenLijst.get(i);
            int symboolNaam_int = (int)symboolOpdracht[15];
            String symboolNaam = symboolOpdracht[5].toString(); // naam van het symbool
            String ID = geefID_van_ID_TXT_or_String(symboolOpdracht[17], 0);
            String ditArrayType = geefID_van_ID_TXT_or_String(symboolOpdracht[17], 3).trim();
            String b = geefID_van_ID_TXT_or_String(symboolOpdracht[17], 1).trim();
            if (b.equals("-") == false && b.equals("--") == false && b.isEmpty() == false && b.startsWith("&") == false && b.startsWith("$") == false && b.equals("0") == false){
                String uitleesVar = b;
                commandLijst[counterStatus] =  maakCommRegelVoorList(ditScherm, symboolNaam_int, uitleesVar, symboolNaam, "COMMAND_TAG", -1, -1, 0);
                counterStatus++;
            }
            if (ID.equals("-") == false && ID.equals("--") == false && ID.isBlank() == false){
                // ID aanwezig dus dit kan een uitlees var bevatten
                for (int ii = 26; ii < symboolOpdracht.length; ii+=2){
                    b = symboolOpdracht[ii].toString();
                    b = b.toUpperCase().strip();
                    // CV_BNR_ keys of symbols whose RT_NAV_ALT starts with "ARRAY[" get no row.
                    if (b.startsWith("CV_BNR_")){
                        if (ditArrayType.startsWith("ARRAY[") == false) commandLijst[counterStatus] =  maakCommRegelVoorList(ditScherm, symboolNaam_int, ID, symboolNaam, b, i, ii, symboolOpdracht[ii + 1]);
                        else continue;
                        counterStatus++;
                    }
                    else if (b.startsWith("CV_")){
                        String uitleesVar = ID;
                        Object verzamelObject = symboolOpdracht[ii + 1];
                        String naamType = "";
                        // bij een ARRAY[..] type de index achter de naam plaatsen
                        if (ditArrayType.startsWith("ARRAY[")) naamType = ditArrayType.substring(5);
                        if (counterStatus < commandLijst.length){
                            commandLijst[counterStatus] =  maakCommRegelVoorList(ditScherm, symboolNaam_int, uitleesVar + naamType, symboolNaam, b, i, ii, verzamelObject);
                            counterStatus++;
                        } else System.out.println("buiten commlijst" + ditScherm + " : " + uitleesVar + " : " + b);
                    }
                    else if (symboolOpdracht[ii + 1] instanceof Expressie_module){
                        Object variabelen[][] = ((Expressie_module)symboolOpdracht[ii + 1]).geefVariabelen();
                        for (int iii = 0; iii < variabelen.length; iii++){
                            String ditString = variabelen[iii][1].toString();
                            if (ditString.startsWith("{DBF;")){
                                // scherm, type, omschrijving
                                String arry[] = CalcLib.JSsplit(ditString, ";");
                                String scherm = arry[1];
                                switch (scherm){
                                    case "{SCREEN}": 
                                        // huidig scherm in variabele
                                        scherm = ditScherm;
                                        break;
                                    case "{ID_TXT}":
                                    case "{ID}":
                                        // huidig ID in variabele
                                        scherm = ID;
                                        break;
                                }
                                String zoekexpressieVar = "";
                                if (arry[2].equals("ID")) zoekexpressieVar += Program.getCelData_PsxCad_DATABASE(scherm, arry[3]); // kolom
                                else zoekexpressieVar += Program.getCelData_PsxCad_DATABASE_with_DBFString("{DBF;" + scherm + ";" + arry[2] + ";" + arry[3]);
                                // Only lookups that yield text produce a CV_VALUE row, with the
                                // looked-up text as its ID.
                                if (zoekexpressieVar.isBlank() == false){
                                    int type = (int)variabelen[iii][2];
                                    commandLijst[counterStatus] =  maakCommRegelVoorList(ditScherm, symboolNaam_int, zoekexpressieVar, symboolNaam, "CV_VALUE", i, ii, symboolOpdracht[ii + 1]);
                                    counterStatus++;
                                }
                            }
                        }
                    }
                }
            }
        }
    return counterStatus;
    }
    
    private static Object[] maakCommRegelVoorList(String ditScherm, int symboolNaam_int, String id, String naam, String commandoTagNaam, int regelNversDATA, int colomIx, Object com){
    Object[] a = new Object[16];
    // aanmaak van een commandoRegel
    // 0 = ditScherm, 1 = status, 2 = symboolNaamInteger, 3 = ID, 4 = commandoTagNaam, 5 = Command Waarde, 6 = RT naam, 7 = counterID, 8 = symboolNaam, 9 = communicatieCommando
    // 10 = reserve, 11 = communicatieFouten, 12 = RT_INDEX_SOORT, 13 = RT_INDEX, 14 = regel in de symbolenlijst, 15 = kolom in het symbool
    a[0] = ditScherm;
    a[1] = -1;
    a[2] = symboolNaam_int;
    a[3] = id;
    a[4] = commandoTagNaam;
    // Slot 6 is the runtime name: COMMAND_TAG and CV_VALUE use the ID, CV_SCREEN prefixes
    // "SCREEN:", CV_BNR_00 to 31 append "_BNR_nn", and other CV_ keys append the text after "CV_",
    // so CV_LEVEL on TANK gives TANKLEVEL. Other tags use the ID.
    switch (commandoTagNaam){
        case "COMMAND_TAG":
            a[6] = id;
            break;
        case "CV_SCREEN":
            a[6] = "SCREEN:" + id;
            break;
        case "CV_VALUE":
            a[6] = id;
            break;
        case "CV_BNR_00":
        case "CV_BNR_01":
        case "CV_BNR_02":
        case "CV_BNR_03":
        case "CV_BNR_04":
        case "CV_BNR_05":
        case "CV_BNR_06":
        case "CV_BNR_07":
        case "CV_BNR_08":
        case "CV_BNR_09":
        case "CV_BNR_10":
        case "CV_BNR_11":
        case "CV_BNR_12":
        case "CV_BNR_13":
        case "CV_BNR_14":
        case "CV_BNR_15":
        case "CV_BNR_16":
        case "CV_BNR_17":
        case "CV_BNR_18":
        case "CV_BNR_19":
        case "CV_BNR_20":
        case "CV_BNR_21":
        case "CV_BNR_22":
        case "CV_BNR_23":
        case "CV_BNR_24":
        case "CV_BNR_25":
        case "CV_BNR_26":
        case "CV_BNR_27":
        case "CV_BNR_28":
        case "CV_BNR_29":
        case "CV_BNR_30":
        case "CV_BNR_31":
            a[6] = id + commandoTagNaam.substring(2);
            break;
        default:
            if (commandoTagNaam.startsWith("CV_")) a[6] = id + commandoTagNaam.substring(3);
            else a[6] = id;
    }
    a[7] = "-";
    a[8] = naam;
    a[9] = true;
    a[10] = false;
    a[11] = "no error";
    // The _BNR_ suffix added above is what RT_indexZoeker treats as an in-range request when it
    // resolves type and index.
    int[] index = RT_indexZoeker(a[6]);
    a[12] = index[0];
    a[13] = index[1];
    a[14] = regelNversDATA;
    // A key slot (even) is turned into its value slot, so 26 gives 27; -1 stays -1 because -1 % 2
    // is -1 in Java.
    if (colomIx % 2 == 0) a[15] = colomIx + 1;
    else a[15] = colomIx;
    // dynamisch type
    switch (index[0]){
        // Slot 5 gets a start value of the resolved type: false for unknown or boolean, 0 for
        // integer, 0.0 for double, double[10] for 3. Codes without a case, such as 10, 11 or 12,
        // leave it null, and indexed object codes take their start value from the type of com.
        case -1:
            a[5] = false;
            break;
        case 0:
            a[5] = false;
            break;
        case 1:
            a[5] = 0;
            break;
        case 2:
            a[5] = 0.0;
            break;
        case 3:
            a[5] = new double[10];
            break;
        case 30:
            a[5] = new String[10];
            break;
        case 31:
            a[5] = false;
            break;
        case 32:
            a[5] = false;
            break;
    }
    if (index[0] >= 400000000){
        // object met index: type volgt uit de huidige waarde
        if (com instanceof Boolean) a[5] = false;
        else if (com instanceof Integer) a[5] = 0;
        else if (com instanceof Double) a[5] = 0.0;
        else if (com instanceof String []) a[5] =  new String[]{""};
        else if (com instanceof Double []) a[5] =  new double[]{0};
        else if (com instanceof String) a[5] = "";
    }
    return a;
    }
    
    /**
     * Trend rows use the same layout. Slot 0 keeps the screen name with any [AUTO_TREND] marker,
     * while ID and runtime name are built from the name without it plus the series, such as
     * "S1DATA". typeVar 0, 1, 2 and 30 choose false, 0, 0.0 or String[10]; anything else gives a
     * double[10].
     */
    private static Object[] maakCommRegelVoorTrendData(String ditScherm, int symboolNaam_int, String signaalSerie, int typeVar){
    Object[] a = new Object[16];
    // aanmaak van een commandoRegel, zelfde indeling als maakCommRegelVoorList
    a[0] = ditScherm;
    a[1] = -1;
    a[2] = symboolNaam_int;
    ditScherm = ditScherm.replace("[AUTO_TREND]", "");
    a[3] = ditScherm + signaalSerie;
    a[4] = "CV_VALUE";
    // dynamisch type
    switch (typeVar){
        case 0:
            a[5] = false;
            break;
        case 1:
            a[5] = 0;
            break;
        case 2:
            a[5] = 0.0;
            break;
        case 30:
            a[5] = new String[10];
            break;
        default:
            a[5] = new double[10];
            break;
    }
    a[6] = ditScherm + signaalSerie;
    a[7] = "-";
    a[8] = "TREND_SIGNAAL"; // vaste naam grafiek
    a[9] = true;
    a[10] = false;
    a[11] = "no error";
    int[] index = RT_indexZoeker(a[6]);
    a[12] = index[0];
    a[13] = index[1];
    // -2 in slots 14 and 15 marks trend rows, which point to no symbol.
    a[14] = -2; // negatief voor trenddata
    a[15] = -2;
    return a;
    }
    
    /**
     * Converts a value between type codes 0 boolean, 1 integer and 2 double, per the comments
     * below. To boolean, values of 1 or more are true, so 0.5 gives false; to integer, a double is
     * truncated toward zero, so 2.9 gives 2. Code 3 always yields {0, 0}, and other target codes
     * return the value unchanged. When both codes are equal the inner default applies, giving
     * false, 0 or 0.0 instead of the input.
     */
    public static Object converteerTypeEnWaarde(int huidigWoordType, int nieuwWoordType, Object huidigWaarde){
    Object nieuweWaarde = null;
        switch(nieuwWoordType){
            case 0:
                // boolean
                switch(huidigWoordType){
                    case 1:
                        // cast Integer
                        int a1 = (int)huidigWaarde;
                        nieuweWaarde = a1 >= 1;
                        break;
                    case 2:
                        // cast Double
                        double a2 = (double)huidigWaarde;
                        nieuweWaarde = a2 >= 1.0;
                        break;
                    default:
                        nieuweWaarde = false;
                }
                break;
            case 1:
                // integer
                switch(huidigWoordType){
                    case 0:
                        if ((boolean)huidigWaarde) nieuweWaarde = 1;
                        else nieuweWaarde = 0;
                        break;
                    case 2:
                        // cast Double
                        double a3 = (Double)huidigWaarde;
                        nieuweWaarde = (int)a3;
                        break;
                    default:
                        nieuweWaarde = 0;
                }
                break;
            case 2:
                // double
                switch(huidigWoordType){
                    case 0:
                        // cast boolean
                        boolean bWaarde = (boolean)huidigWaarde;
                        if (bWaarde) nieuweWaarde = 1d;
                        else nieuweWaarde = 0d;
                        break;
                    case 1:
                        // cast Integer
                        int intWaarde = (int)huidigWaarde;
                        nieuweWaarde = (double)intWaarde;
                        break;
                    default:
                        nieuweWaarde = 0d;
                }
                break;
            case 3:
                int a = 0;
                int b = 0;
                nieuweWaarde = new Object[]{a, b};
                break;
                    
            default:
                nieuweWaarde = huidigWaarde;
                break;
        }
    return nieuweWaarde;
    }
    
    // leest een sessiebestand en vergelijkt de waarden met SIGNAL_INIT uit de database
    public static Object[][] compareSessieFileMetDB(String sessieFileString){
    Object[][] werkLijst = null;
        // A leading "../", "..\" or "..." is cut (three characters) and the rest is placed after
        // the folder of the active project file, so "../run.ses" points into the project folder
        // itself.
        if (sessieFileString.startsWith("../") || sessieFileString.startsWith("..\\") || sessieFileString.startsWith("...")){
            sessieFileString = sessieFileString.substring(3);
            String startDir = "";
            if (Program.actieve_projectFile.contains("\\")) startDir = Program.actieve_projectFile.substring(0, Program.actieve_projectFile.lastIndexOf("\\") + 1);
            else if (Program.actieve_projectFile.contains("/")) startDir = Program.actieve_projectFile.substring(0, Program.actieve_projectFile.lastIndexOf("/") + 1);
            sessieFileString = startDir + sessieFileString;
        }
        try{
        FileInputStream ietsInvoer = new FileInputStream(sessieFileString);
        GZIPInputStream inflater = new GZIPInputStream(ietsInvoer);
        ObjectInputStream inflaterOIS = new ObjectInputStream(inflater);
        int aantalVars = 0;
        // kopgegevens worden overgeslagen
        inflaterOIS.readUTF();
        // The reads must follow the writer's order exactly: a text and a double header, four
        // counts, then for each type in the order boolean, integer, double, object all names
        // followed by all values.
        inflaterOIS.readDouble();

        // maken van arrays met de benodigde lengtes
        int lengteBooleans = inflaterOIS.readInt();
        int lengteInt = inflaterOIS.readInt();
        int lengteDouble = inflaterOIS.readInt();
        int lengteObject = inflaterOIS.readInt();
        int totaalAantalVars = lengteBooleans + lengteInt + lengteDouble + lengteObject;
        
        String booleanNAMEN[] = new String[lengteBooleans];
        String integerNAMEN[] = new String[lengteInt];
        String doubleNAMEN[] = new String[lengteDouble];
        String objectNAMEN[] = new String[lengteObject];

        boolean booleanLijst[] = new boolean[lengteBooleans];
        int integerLijst[] = new int[lengteInt];
        Double doubleLijst[] = new Double[lengteDouble];
        // object type
        Object objectLijst[] = new Object[lengteObject];

        // vullen van data in arrays
        for (int index = 0; index < booleanNAMEN.length; index++){ // eerst alle boolean namen
            booleanNAMEN[index] = inflaterOIS.readUTF();
        }
        for (int index = 0; index < booleanLijst.length; index++){ // boolean waarden
            booleanLijst[index] = inflaterOIS.readBoolean();
        }
        for (int index = 0; index < integerNAMEN.length; index++){ // integer namen
            integerNAMEN[index] = inflaterOIS.readUTF();
        }
        for (int index = 0; index < integerLijst.length; index++){ // integer waarden
            integerLijst[index] = inflaterOIS.readInt();
        }

        for (int index = 0; index < doubleNAMEN.length; index++){ // double namen
            doubleNAMEN[index] = inflaterOIS.readUTF();
        }
        for (int index = 0; index < doubleLijst.length; index++){ // double waarden
            doubleLijst[index] = inflaterOIS.readDouble();
        }

        for (int index = 0; index < objectNAMEN.length; index++){ // object namen
            objectNAMEN[index] = inflaterOIS.readUTF();
        }
        for (int index = 0; index < objectLijst.length; index++){ // object waarden, alleen array types
            Object tijdelijk = inflaterOIS.readObject();
            // Only values that testArrayTypes accepts are kept; others are stored as null.
            if (testArrayTypes(tijdelijk)) objectLijst[index] = tijdelijk;
            else objectLijst[index] = null; // onbekend
        }
        inflaterOIS.close();
        
        aantalVars = 0;
        // One row per variable in read order, laid out as the comment below describes.
        werkLijst = new Object[totaalAantalVars][8];
        
        // werkLijst = [0]naam, [1]DESCRIPTION, [2]DESC_2, [3]DESC_3, [4]type, [5]sessiewaarde, [6]SIGNAL_INIT, [7]gewijzigd
        for (int index = 0; index < booleanNAMEN.length; index++){
            werkLijst[aantalVars][0] = booleanNAMEN[index];
            werkLijst[aantalVars][1] = Program.getCelData_PsxCad_DATABASE(booleanNAMEN[index], "DESCRIPTION");
            werkLijst[aantalVars][2] = Program.getCelData_PsxCad_DATABASE(booleanNAMEN[index], "DESC_2");
            werkLijst[aantalVars][3] = Program.getCelData_PsxCad_DATABASE(booleanNAMEN[index], "DESC_3");
            werkLijst[aantalVars][4] = "BOOLEAN";
            werkLijst[aantalVars][5] = booleanLijst[index];
            werkLijst[aantalVars][6] = Program.getCelData_PsxCad_DATABASE(booleanNAMEN[index], "SIGNAL_INIT");
            boolean sessieFileWaarde = booleanLijst[index];
            // Column 7 is true when the session value differs from SIGNAL_INIT, false when equal,
            // and "-" when the database has no SIGNAL_INIT; that value must be of the matching
            // boxed type, otherwise the cast throws.
            if (werkLijst[aantalVars][6] != null){
                boolean databaseBestandWaarde = (boolean)werkLijst[aantalVars][6];
                werkLijst[aantalVars][7] = sessieFileWaarde != databaseBestandWaarde;
            }
            else werkLijst[aantalVars][7] = "-";
            aantalVars++;
        }
        for (int index = 0; index < integerNAMEN.length; index++){
            werkLijst[aantalVars][0] = integerNAMEN[index];
            werkLijst[aantalVars][1] = Program.getCelData_PsxCad_DATABASE(integerNAMEN[index], "DESCRIPTION");
            werkLijst[aantalVars][2] = Program.getCelData_PsxCad_DATABASE(integerNAMEN[index], "DESC_2");
            werkLijst[aantalVars][3] = Program.getCelData_PsxCad_DATABASE(integerNAMEN[index], "DESC_3");
            werkLijst[aantalVars][4] = "INTEGER";
            werkLijst[aantalVars][5] = integerLijst[index];
            werkLijst[aantalVars][6] = Program.getCelData_PsxCad_DATABASE(integerNAMEN[index], "SIGNAL_INIT");
            int sessieFileWaarde = integerLijst[index];
            if (werkLijst[aantalVars][6] != null){
                int databaseBestandWaarde = (int)werkLijst[aantalVars][6];
                werkLijst[aantalVars][7] = sessieFileWaarde != databaseBestandWaarde;
            }
            else werkLijst[aantalVars][7] = "-";
            aantalVars++;
        }
        for (int index = 0; index < doubleNAMEN.length; index++){
            werkLijst[aantalVars][0] = doubleNAMEN[index];
            werkLijst[aantalVars][1] = Program.getCelData_PsxCad_DATABASE(doubleNAMEN[index], "DESCRIPTION");
            werkLijst[aantalVars][2] = Program.getCelData_PsxCad_DATABASE(doubleNAMEN[index], "DESC_2");
            werkLijst[aantalVars][3] = Program.getCelData_PsxCad_DATABASE(doubleNAMEN[index], "DESC_3");
            werkLijst[aantalVars][4] = "DOUBLE";
            werkLijst[aantalVars][5] = doubleLijst[index];
            werkLijst[aantalVars][6] = Program.getCelData_PsxCad_DATABASE(doubleNAMEN[index], "SIGNAL_INIT");
            double sessieFileWaarde = doubleLijst[index];
            if (werkLijst[aantalVars][6] != null){
                double databaseBestandWaarde = (double)werkLijst[aantalVars][6];
                werkLijst[aantalVars][7] = sessieFileWaarde != databaseBestandWaarde;
            }
            else werkLijst[aantalVars][7] = "-";
            aantalVars++;
        }
        for (int index = 0; index < objectNAMEN.length; index++){
            werkLijst[aantalVars][0] = objectNAMEN[index];
            werkLijst[aantalVars][1] = Program.getCelData_PsxCad_DATABASE(objectNAMEN[index], "DESCRIPTION");
            werkLijst[aantalVars][2] = Program.getCelData_PsxCad_DATABASE(objectNAMEN[index], "DESC_2");
            werkLijst[aantalVars][3] = Program.getCelData_PsxCad_DATABASE(objectNAMEN[index], "DESC_3");
            werkLijst[aantalVars][4] = "OBJECT";
            werkLijst[aantalVars][5] = objectLijst[index];
            werkLijst[aantalVars][6] = Program.getCelData_PsxCad_DATABASE(objectNAMEN[index], "SIGNAL_INIT");
            // objecten worden niet vergeleken
            werkLijst[aantalVars][7] = "-";
            aantalVars++;
        }
        } catch (IOException | ClassNotFoundException eIO){
            // bij een leesfout wordt null teruggegeven
        }
        // null when reading the file fails or it holds an unknown class, so callers must check the
        // result.
        return werkLijst;
    }
    
    // alleen arrays types, maar wel diverse soorten van
    public static boolean testArrayTypes(Object kandidaatArray){
    // The Object[] test accepts every array of references, including String[] and all
    // multi-dimensional arrays; primitive arrays pass only for boolean, int and double of one to
    // three levels.
    boolean isArrayType = false;
        if (kandidaatArray instanceof boolean[]) isArrayType = true; // 1D boolean
        else if (kandidaatArray instanceof boolean[][]) isArrayType = true; // 2D boolean
        else if (kandidaatArray instanceof boolean[][][]) isArrayType = true; // 3D boolean
        else if (kandidaatArray instanceof int[]) isArrayType = true; // 1D int
        else if (kandidaatArray instanceof int[][]) isArrayType = true; // 2D int
        else if (kandidaatArray instanceof int[][][]) isArrayType = true; // 3D int
        else if (kandidaatArray instanceof double[]) isArrayType = true; // 1D double
        else if (kandidaatArray instanceof double[][]) isArrayType = true; // 2D double
        else if (kandidaatArray instanceof double[][][]) isArrayType = true; // 3D double
        else if (kandidaatArray instanceof Boolean[]) isArrayType = true; // 1D Boolean
        else if (kandidaatArray instanceof Boolean[][]) isArrayType = true; // 2D Boolean
        else if (kandidaatArray instanceof Boolean[][][]) isArrayType = true; // 3D Boolean
        else if (kandidaatArray instanceof Integer[]) isArrayType = true; // 1D Integer
        else if (kandidaatArray instanceof Integer[][]) isArrayType = true; // 2D Integer
        else if (kandidaatArray instanceof Integer[][][]) isArrayType = true; // 3D Integer
        else if (kandidaatArray instanceof Double[]) isArrayType = true; // 1D Double
        else if (kandidaatArray instanceof Double[][]) isArrayType = true; // 2D Double
        else if (kandidaatArray instanceof Double[][][]) isArrayType = true; // 3D Double
        else if (kandidaatArray instanceof Object[]) isArrayType = true; // 1D Object[]
        else if (kandidaatArray instanceof Object[][]) isArrayType = true; // 2D Object[]
        else if (kandidaatArray instanceof Object[][][]) isArrayType = true; // 3D Object[]
    return isArrayType;
    }
}
