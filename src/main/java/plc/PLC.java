/*
 * Builds the runtime tag database from the logic blocks of the logic pages that are not excluded,
 * writes one Java class whose method runs each block's script against that database, compiles and
 * loads it, and calls it by reflection on a daemon thread once per scan period. Tags live in four
 * name arrays kept sorted for binary search, each paired with a value array of the same order, so
 * a tag is a type plus an index and generated code reads plc.PLC.<type>WAARDEN[index]. The
 * constructor's order matters: the RTDB must exist before code generation, because tags are
 * resolved to indexes while the source is written. Each cycle, manual writes and session save and
 * load synchronize on the PLC object.
 */
package plc;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import brasano.CalcLib;
import brasano.GeneralFunctions;
import brasano.INT_KEUZE;
import brasano.LOGIC_CONTENT;
import brasano.LogicPageFunctions;
import brasano.PainterLib;
import program.MainProceduresThread;
import program.Program;
import veldenor.chatcode;

/**
 * The internal PLC (Program.interneJAVAPLC): the tag database (RTDB) of the logic sheets as four
 * sorted name arrays with their value arrays, and the logic of every block written as one Java
 * module, compiled, loaded and run in a cycle on a thread of its own. The function library that
 * scripts call as plc.PLC.name is PLC_TestCompile's, and so is the rewriting of function names.
 */
public class PLC extends PLC_TestCompile {

    /**
     * Each name array is sorted by gesorteerd because zoek uses binary search; opbouwenRTDB puts a
     * name in only one of the four.
     */
    public static String[] booleanNAMEN = new String[0];
    public static String[] integerNAMEN = new String[0];
    public static String[] doubleNAMEN = new String[0];
    public static String[] objectNAMEN = new String[0];
    /**
     * Value k of each array belongs to name k of the matching name array; generated code holds
     * fixed indexes, so names and values must be replaced together and before new code is
     * generated.
     */
    public static boolean[] booleanWAARDEN = new boolean[0];
    public static int[] integerWAARDEN = new int[0];
    public static double[] doubleWAARDEN = new double[0];
    public static Object[] objectWAARDEN = new Object[0];

    /**
     * Used as the class name, the source file name and the module folder name.
     */
    private static final String MODULE = "PLC_cyclus";
    /** the cycle time: runtime parameter PLC_SCANTIME in seconds, 0.1 when absent */
    private final int CYCLUS_MS = (int) Math.round(Double.parseDouble(Program.runtimeParameter("PLC_SCANTIME", "0.1")) * 1000);

    /**
     * SIMULATIE_OPGEBOUWD is true only when the cycle method was loaded; SIMULATIE_ACTIEF chooses
     * in draaien between running snelheid cycles per period and running stappen.
     */
    public boolean SIMULATIE_OPGEBOUWD;
    public boolean SIMULATIE_ACTIEF;
    /**
     * SIM_RECORDING gates both the manual write recording and commandoOpslaanInSIM_RECORDING_DATA.
     */
    public boolean SIM_RECORDING;
    public long SIM_RECORDING_startTime;
    public long SIM_RECORDING_endTime;
    /** the compiler's messages of the build; empty when the logic compiled */
    public String meldingen = "";

    /**
     * The static rekencyclus1(boolean[]) of the loaded class; null when compiling or loading
     * failed.
     */
    private Method cyclus;
    /**
     * One flag per block, indexed by the block's position in the generated code; the generated
     * method skips a block whose flag is set.
     */
    private boolean[] gepauzeerd = new boolean[0];
    /**
     * Upper-case block ID to that position; putIfAbsent keeps the first block when two blocks
     * share an ID.
     */
    private final Map<String, Integer> blokNummers = new HashMap<>();
    private final List<Object[]> simRecordingData = new ArrayList<>();
    /**
     * volatile because the UI thread writes these and the cycle thread reads them; snelheid is
     * never below 1.
     */
    private volatile int snelheid = 1;
    private volatile int stappen;
    private volatile boolean stoppen;
    /**
     * Seconds of simulated time, advanced by one scan period per executed cycle; it stamps
     * recorded commands and is written to sessions.
     */
    private double simTijd;

    /** builds the RTDB and the logic of all logic sheets (not the excluded or typical ones) and starts the cycle */
    public PLC() {
        // Blocks first, then the RTDB from their variables, then the source that refers to RTDB
        // indexes; in another order tags would be looked up in an empty database.
        List<Object[]> blokken = blokkenVanLogicaBladen();
        opbouwenRTDB(blokken);
        compileren(genereerCyclus(blokken));
        SIMULATIE_OPGEBOUWD = cyclus != null;
        // Without a loaded method no thread is started and the PLC stays idle.
        if (!SIMULATIE_OPGEBOUWD) return;
        SIMULATIE_ACTIEF = true;
        Thread draad = new Thread(this::draaien, "JAVA PLC");
        // A daemon thread does not keep the JVM alive after the program ends.
        draad.setDaemon(true);
        draad.start();
    }

    /** a message for the PLC's information output */
    public static void userInfoPrint(String melding) {
        // No newline is added; callers put their own.
        System.out.print(melding);
    }

    // ================================================================ RTDB

    /** rows {page name, symbol row} of every logic block, per page in order of symbol number */
    private static List<Object[]> blokkenVanLogicaBladen() {
        List<Object[]> blokken = new ArrayList<>();
        for (int n = 0; n < Program.lijstVanLogicaNamen.length; n++) {
            // A status of -900 or -800 leaves the whole page out.
            String blad = GeneralFunctions.logicaBladNummer("" + Program.lijstVanLogicaNamen[n][0]);
            int status = GeneralFunctions.status_Sheet(blad, 2);
            if (status == -900 || status == -800) continue;
            List<Object[]> rijen = new ArrayList<>();
            // lijstVanLogicaInhoud is indexed in step with lijstVanLogicaNamen.
            for (Object[] symbool : Program.lijstVanLogicaInhoud.get(n)) {
                // A symbol is a block only when column 21 holds logic content and column 17 yields
                // a non-blank ID.
                if (symbool[21] instanceof LOGIC_CONTENT && !GeneralFunctions.geefID_van_ID_TXT_or_String(symbool[17], 0).isBlank()) rijen.add(symbool);
            }
            // Sorting by symbol number (column 15, 0 when not an Integer) fixes the run order
            // within a page and therefore each block's pause index.
            rijen.sort((a, b) -> Integer.compare(nummer(a), nummer(b)));
            for (Object[] symbool : rijen) blokken.add(new Object[]{blad, symbool});
        }
        return blokken;
    }

    private static int nummer(Object[] symbool) {
        return symbool[15] instanceof Integer ? (Integer) symbool[15] : 0;
    }

    private static String id(Object[] blok) {
        return GeneralFunctions.geefID_van_ID_TXT_or_String(((Object[]) blok[1])[17], 0);
    }

    private static LOGIC_CONTENT lc(Object[] blok) {
        return (LOGIC_CONTENT) ((Object[]) blok[1])[21];
    }

    /** 0 boolean, 1 integer, 2 double, 3 object, -1 none */
    private static int type(Object type) {
        // Type codes may arrive as an INT_KEUZE or as a plain Integer; anything else gives -1.
        if (type instanceof INT_KEUZE) return ((INT_KEUZE) type).geefWaarde_int();
        return type instanceof Integer ? (Integer) type : -1;
    }

    /** the RTDB name of a variable of a block */
    private static String naamVanVariabele(Object[] blok, Object varNaam) {
        String naam = ("" + varNaam).replace("+$ID_TXT$", "").replace("{RT_NAV_ALT}", "");
        Object[] symbool = (Object[]) blok[1];
        // After the markers are removed and the name upper-cased, {ID_NR} becomes "[page]" +
        // column 5 + symbol number, e.g. page 3, column 5 "AND", number 12 gives "[3]AND12".
        naam = naam.toUpperCase().replace("{ID_NR}", "[" + blok[0] + "]" + symbool[5] + symbool[15]);
        return LogicPageFunctions.tagNaam(id(blok), naam);
    }

    private void opbouwenRTDB(List<Object[]> blokken) {
        // One map per type; LinkedHashMap keeps the first start value seen for a name.
        List<Map<String, Object>> perType = List.of(new LinkedHashMap<>(), new LinkedHashMap<>(), new LinkedHashMap<>(), new LinkedHashMap<>());
        // Name to type across all four types, so a name declared with two types stays only under
        // the first.
        Map<String, Integer> gezien = new HashMap<>();
        for (Object[] blok : blokken) {
            LOGIC_CONTENT lc = lc(blok);
            // Inputs, then outputs, then internal variables, so an input's start value wins over
            // an output of the same name.
            for (Object[][] vars : new Object[][][]{lc.geefIngangen(), lc.geefUitgangen(), lc.geefInterneVars()}) {
                for (Object[] var : LogicPageFunctions.rijen(vars)) {
                    int t = type(var[2]);
                    String naam = naamVanVariabele(blok, var[0]);
                    // Types outside 0..3 and names already seen are dropped.
                    if (t < 0 || t > 3 || gezien.putIfAbsent(naam, t) != null) continue;
                    perType.get(t).put(naam, var.length > 3 ? var[3] : null);
                }
            }
        }
        booleanNAMEN = gesorteerd(perType.get(0));
        integerNAMEN = gesorteerd(perType.get(1));
        doubleNAMEN = gesorteerd(perType.get(2));
        objectNAMEN = gesorteerd(perType.get(3));
        // New arrays are filled completely and only then assigned to the static fields.
        boolean[] b = new boolean[booleanNAMEN.length];
        int[] i = new int[integerNAMEN.length];
        double[] d = new double[doubleNAMEN.length];
        Object[] o = new Object[objectNAMEN.length];
        // Only the text "true" in any case starts a boolean as true; "1" gives false.
        for (int k = 0; k < b.length; k++) b[k] = "true".equalsIgnoreCase(("" + perType.get(0).get(booleanNAMEN[k])).strip());
        // The double from geefDouble (default 0) is cast, so a fraction is cut toward zero.
        for (int k = 0; k < i.length; k++) i[k] = (int) PainterLib.geefDouble(perType.get(1).get(integerNAMEN[k]), 0);
        for (int k = 0; k < d.length; k++) d[k] = PainterLib.geefDouble(perType.get(2).get(doubleNAMEN[k]), 0);
        for (int k = 0; k < o.length; k++) o[k] = perType.get(3).get(objectNAMEN[k]);
        booleanWAARDEN = b;
        integerWAARDEN = i;
        doubleWAARDEN = d;
        objectWAARDEN = o;
    }

    private static String[] gesorteerd(Map<String, Object> namen) {
        String[] s = namen.keySet().toArray(new String[0]);
        Arrays.sort(s);
        return s;
    }

    /** {type, index} of a name in the RTDB, null when it is not there */
    private static int[] zoek(String naam) {
        // Searched boolean, integer, double, object; the first hit is returned.
        String[][] namen = {booleanNAMEN, integerNAMEN, doubleNAMEN, objectNAMEN};
        for (int t = 0; t < namen.length; t++) {
            // binarySearch needs the sorted arrays; a name added later without sorting again would
            // not be found.
            int i = Arrays.binarySearch(namen[t], naam);
            if (i >= 0) return new int[]{t, i};
        }
        return null;
    }

    private static String verwijzing(int[] plek) {
        // E.g. {2, 5} gives "plc.PLC.doubleWAARDEN[5]".
        return "plc.PLC." + new String[]{"boolean", "integer", "double", "object"}[plek[0]] + "WAARDEN[" + plek[1] + "]";
    }

    // ================================================================ code of the cycle

    private String[] genereerCyclus(List<Object[]> blokken) {
        // functies collects class-level members from FUNCTION: lines; lichaam collects the
        // statements of the cycle method.
        StringBuilder functies = new StringBuilder();
        StringBuilder lichaam = new StringBuilder();
        for (int k = 0; k < blokken.size(); k++) {
            Object[] blok = blokken.get(k);
            String id = id(blok);
            // k is also the block's index in gepauzeerd.
            blokNummers.putIfAbsent(id.toUpperCase(), k);
            lichaam.append("// page ").append(blok[0]).append(", block ").append(id).append("\n");
            lichaam.append("if (!gepauzeerd[").append(k).append("]) {\n");
            // Connected inputs are copied first so the script sees this cycle's source values.
            for (Object[] ingang : LogicPageFunctions.rijen(lc(blok).geefIngangen())) lichaam.append(kopieerAansluiting(blok, ingang));
            int[] nstp = zoek(naamVanVariabele(blok, "NSTP"));
            // An integer NSTP tag makes the script repeat that many times per cycle; the bound is
            // read from the RTDB while the generated loop runs.
            boolean lus = nstp != null && nstp[0] == 1;
            if (lus) lichaam.append("for (int NSTP_i = 0; NSTP_i < ").append(verwijzing(nstp)).append("; NSTP_i++) {\n");
            for (String regel : scriptRegels(lc(blok).geefLogica())) {
                String uit = verwerkRegel(regel, blok);
                // The prefix is removed and the line moved out of the method so it becomes a class
                // member.
                if (uit.startsWith("FUNCTION:")) functies.append(uit.substring(9)).append("\n");
                else lichaam.append(uit).append("\n");
            }
            if (lus) lichaam.append("}\n");
            lichaam.append("}\n");
        }
        // Sized to the block count of this build, which also clears every pause.
        gepauzeerd = new boolean[blokken.size()];
        String bron = "public class " + MODULE + " {\n" + functies
            + "@SuppressWarnings(\"unchecked\")\npublic static void rekencyclus1(boolean[] gepauzeerd) {\n" + lichaam + "}\n}\n";
        // Returned as lines for compileIntoModule.
        return CalcLib.JSsplit(bron, "\n");
    }

    /** the lines of a script, CALL_BLOCK lines replaced by the logic of the library symbol they name */
    private static List<String> scriptRegels(String[] logica) {
        List<String> regels = new ArrayList<>();
        for (String lijn : logica == null ? new String[0] : logica) {
            String regel = lijn.strip();
            // Only a non-comment line holding both CALL_BLOCK: and END_BLOCK is expanded; other
            // lines pass through stripped.
            if (!regel.contains("CALL_BLOCK:") || !regel.contains("END_BLOCK") || regel.startsWith("//")) {
                regels.add(regel);
                continue;
            }
            // E.g. "CALL_BLOCK:TIMER(IN=X;PT=Y)END_BLOCK" gives "TIMER(IN=X;PT=Y)".
            String inhoud = regel.substring(regel.indexOf("CALL_BLOCK:") + 11, regel.indexOf("END_BLOCK"));
            Object[] symbool = Program.symboolLib.get(Program.SNummerSymbool(inhoud.substring(0, inhoud.indexOf("("))))[0];
            // A library symbol without logic drops the line entirely.
            if (!(symbool[21] instanceof LOGIC_CONTENT) || ((LOGIC_CONTENT) symbool[21]).geefLogica() == null) continue;
            // A copy, so the replacements below leave the library logic unchanged.
            String[] blokLogica = GeneralFunctions.kopieren_Array(((LOGIC_CONTENT) symbool[21]).geefLogica());
            String parameters = inhoud.substring(inhoud.indexOf("(") + 1, inhoud.indexOf(")"));
            // Pairs are split on commas only when there is no semicolon.
            String[] paren = CalcLib.JSsplit(parameters, inhoud.contains(",") && !inhoud.contains(";") ? "," : ";");
            // Pairs use "=" unless the first pair has ":"; each $name$ in the copied logic becomes
            // the pair's value, e.g. IN=X turns $IN$ into X.
            String koppeling = paren[0].contains("=") && !paren[0].contains(":") ? "=" : ":";
            for (String paar : paren) {
                if (!paar.contains(koppeling)) continue;
                String naam = paar.substring(0, paar.indexOf(koppeling)).strip();
                String waarde = paar.substring(paar.indexOf(koppeling) + 1).strip();
                for (int r = 0; r < blokLogica.length; r++) blokLogica[r] = blokLogica[r].replace("$" + naam + "$", waarde);
            }
            regels.add("//=========== call block: " + inhoud.substring(0, inhoud.indexOf("(")));
            // Expanded lines are passed through again, so nested calls are expanded too.
            regels.addAll(scriptRegels(blokLogica));
        }
        return regels;
    }

    /** the value of the tag an input is connected to, copied into the input before the block runs */
    private static String kopieerAansluiting(Object[] blok, Object[] ingang) {
        // Column 4 holds the connected tag; blank means no copy.
        if (ingang.length <= 4 || ingang[4] == null || ("" + ingang[4]).isBlank()) return "";
        int[] naar = zoek(naamVanVariabele(blok, ingang[0]));
        int[] van = zoek(("" + ingang[4]).strip().toUpperCase());
        // No copy when either tag is unknown, when only one is an object tag, or when the input is
        // its own source.
        if (naar == null || van == null || (naar[0] == 3) != (van[0] == 3) || (naar[0] == van[0] && naar[1] == van[1])) return "";
        String bron = verwijzing(van);
        // To boolean a number becomes "!= 0", from boolean it becomes 1 or 0, double to integer is
        // cast; integer to double needs nothing.
        if (naar[0] == 0 && van[0] != 0) bron = "(" + bron + " != 0)";
        else if (naar[0] != 0 && van[0] == 0) bron = "(" + bron + " ? 1 : 0)";
        else if (naar[0] == 1 && van[0] == 2) bron = "(int) " + bron;
        return verwijzing(naar) + " = " + bron + ";\n";
    }

    private String verwerkRegel(String regel, Object[] blok) {
        // Empty and comment lines pass unchanged.
        if (regel.isEmpty() || regel.startsWith("//")) return regel;
        regel = regel.replace("JAVA_PLC.PLC.", "plc.PLC.");
        // The function name rewriting of PLC_TestCompile.
        regel = vervangFunctieNamenMetStatischeVerwijzing(regel);
        String id = id(blok);
        if (regel.contains("$")) {
            String vervangen = vervangTags(regel, blok);
            // The line is written as a comment, so one missing tag does not stop the rest from
            // compiling; %CT lines are marked as not connected.
            if (vervangen == null) {
                userInfoPrint("\n!!! WARNING !!! Page : " + blok[0] + ";ID block = " + id + "; TAG NOT FOUND = " + regel + "\n");
                return (regel.contains("%CT") ? "//[not connected] " : "//[TAG NOT FOUND] ") + regel;
            }
            regel = vervangen;
        }
        regel = regel.replace("{ID_TXT}", controle_ID_naam(id));
        // In FUNCTION: lines a bare LIMSTATE or limstate becomes plc.PLC.LIMSTATE; the lookarounds
        // skip longer identifiers and names already qualified.
        return regel.startsWith("FUNCTION:") ? regel.replaceAll("(?<![\\w.$])(LIMSTATE|limstate)(?![\\w$])", "plc.PLC.LIMSTATE") : regel;
    }

    /** every $tag$ of the line as its RTDB element; null when one is not there */
    private static String vervangTags(String regel, Object[] blok) {
        // With limit -1, tags are the odd parts: "x = $IN$ + 1;" gives {"x = ", "IN", " + 1;"},
        // while "a$b" gives two parts, an unpaired $, and null.
        String[] delen = regel.split("\\$", -1);
        if (delen.length % 2 == 0) return null;
        StringBuilder uit = new StringBuilder(delen[0]);
        for (int i = 1; i < delen.length; i += 2) {
            String naam = naamVanTag(delen[i], blok);
            int[] plek = naam == null ? null : zoek(naam);
            // One unresolved tag fails the whole line.
            if (plek == null) return null;
            uit.append(verwijzing(plek)).append(delen[i + 1]);
        }
        return uit.toString();
    }

    /** the RTDB name of a $tag$ of a block's script (the forms of PLC_TestCompile) */
    private static String naamVanTag(String tag, Object[] blok) {
        // Text after "##" is cut off here and appended to the resolved name.
        String t = tag.strip().toUpperCase(), bit = "", id = id(blok);
        if (t.contains("##")) {
            bit = t.substring(t.indexOf("##") + 2);
            t = t.substring(0, t.indexOf("##"));
        }
        // VALUE-X cuts the block ID at the position CalcLib.TestOpGetalVanafEind returns; VALUE-n
        // drops the last n characters, e.g. ID "PUMP12" with VALUE-2 gives "PUMP".
        if (t.equals("VALUE-X")) return id.substring(0, CalcLib.TestOpGetalVanafEind(id)) + bit;
        if (t.startsWith("VALUE-")) return id.substring(0, id.length() - Integer.parseInt(t.substring(6))) + bit;
        if (!t.contains("%CT")) return naamVanVariabele(blok, t) + bit;
        String ingangNaam = t.substring(0, t.indexOf("%CT"));
        // E.g. "IN%CT2%" gives input "IN" and kind "CT2".
        String soort = t.substring(t.indexOf("%CT") + 1, t.lastIndexOf('%'));
        String aansluiting = "";
        for (Object[] ingang : LogicPageFunctions.rijen(lc(blok).geefIngangen())) {
            // The last input with that name wins.
            if (ingangNaam.equalsIgnoreCase("" + ingang[0]) && ingang.length > 4 && ingang[4] != null) aansluiting = ("" + ingang[4]).strip().toUpperCase();
        }
        if (aansluiting.isEmpty()) return null;
        // CT-n drops n characters of the connection, CT2 goes through
        // controle_automatische_aansluiting, CT3 cuts at the last underscore ("PUMP_1_RUN" gives
        // "PUMP_1"); other kinds keep it whole.
        if (soort.startsWith("CT-")) aansluiting = aansluiting.substring(0, aansluiting.length() - Integer.parseInt(soort.substring(3)));
        else if (soort.equals("CT2")) aansluiting = GeneralFunctions.controle_automatische_aansluiting(aansluiting);
        else if (soort.equals("CT3") && aansluiting.contains("_")) aansluiting = aansluiting.substring(0, aansluiting.lastIndexOf("_"));
        return aansluiting + bit;
    }

    /** the module next to the project file (else in the temporary folder), compiled and loaded */
    private void compileren(String[] bron) {
        String project = Program.actieve_projectFile == null ? "" : Program.actieve_projectFile;
        File map = new File(project).getAbsoluteFile().getParentFile();
        // Without a project file or its parent folder, the temporary folder is used.
        if (project.isBlank() || map == null) map = new File(System.getProperty("java.io.tmpdir"));
        File build = new File(map, "build"), src = new File(map, "src");
        // Old module folders are emptied so classes of an earlier build are not loaded.
        for (File oud : new File[]{new File(build, MODULE), new File(src, MODULE)}) {
            if (oud.isDirectory()) GeneralFunctions.deleteFilesInDirectory(oud);
        }
        build.mkdirs();
        GeneralFunctions.compileIntoModule(bron, MODULE + ".java", true, MODULE, src);
        PLC_CompilingModule module = new PLC_CompilingModule(null, build.getPath(), GeneralFunctions.sourcePathPsxCad(), src.getPath(), MODULE, true);
        meldingen = module.meldingen;
        try {
            // On failure cyclus stays null, so the constructor starts no thread.
            cyclus = module.laadClass(new File(build, MODULE + File.separator + MODULE + File.separator + MODULE).getPath(), true, MODULE)
                .getMethod("rekencyclus1", boolean[].class);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            userInfoPrint("\nJAVA PLC not started: " + e.getMessage() + "\n");
        }
    }

    // ================================================================ cycle

    private void draaien() {
        while (!stoppen) {
            try {
                // The sleep comes first, so stoppen takes effect only after the current period.
                Thread.sleep(CYCLUS_MS);
                int aantal;
                synchronized (this) {
                    // Read and reset under the lock.
                    aantal = SIMULATIE_ACTIEF ? snelheid : stappen;
                    stappen = 0;
                }
                for (int i = 0; i < aantal; i++) cyclusUitvoeren();
            } catch (InterruptedException e) {
                // An interrupt ends the thread.
                return;
            }
        }
    }

    /**
     * Synchronized so manual writes and session save or load never interleave with a cycle.
     */
    private synchronized void cyclusUitvoeren() {
        try {
            // The cast passes the array as the single argument instead of spreading it as varargs.
            cyclus.invoke(null, (Object) gepauzeerd);
            if (Program.modbusSlave != null) Program.modbusSlave.invullenRTDB_data();
        } catch (ReflectiveOperationException | RuntimeException e) {
            userInfoPrint("\nJAVA PLC cycle: " + (e.getCause() != null ? e.getCause() : e) + "\n");
        }
        // Time advances even when the cycle failed.
        simTijd += CYCLUS_MS / 1000.0;
    }

    /** the cycle ends for good (runtime stopped or PLC restarted) */
    public void stoppen() {
        // The loop ends for good; the thread cannot be started again.
        stoppen = true;
        SIMULATIE_ACTIEF = false;
    }

    public void pauzerenSimulatie() {
        SIMULATIE_ACTIEF = false;
    }

    public void startenSimulatie() {
        // Resumes only when the cycle was built.
        SIMULATIE_ACTIEF = SIMULATIE_OPGEBOUWD;
    }

    /** one cycle, now */
    public void enkelstapSimulatie() {
        // Stops the continuous run, then runs the cycle on the caller's thread.
        SIMULATIE_ACTIEF = false;
        if (cyclus != null) cyclusUitvoeren();
    }

    /** one cycle per period more (true) or less */
    public void aanpassenSimulatieSnelheid(boolean sneller) {
        aanpassenSimulatieSnelheid(sneller ? 1 : -1);
    }

    /** n cycles per period more or less, at least one */
    public void aanpassenSimulatieSnelheid(int stappen) {
        // E.g. snelheid 2 and -3 gives 1.
        snelheid = Math.max(1, snelheid + stappen);
    }

    /** the logic of the block with this ID is no longer run */
    public void toevoegenItemAanPauzeLijst(String tag) {
        Integer blok = blokNummers.get(tag.strip().toUpperCase());
        // The flag is set only; nothing here clears it until the next build.
        if (blok != null) gepauzeerd[blok] = true;
        else userInfoPrint("\n" + tag + " is not a logic block\n");
    }

    /** a value given as text written into the RTDB tag */
    public synchronized void commandoVerwerkingen(String tag, String waarde, boolean handmatig) {
        int[] plek = zoek(tag.strip().toUpperCase());
        if (plek == null) {
            userInfoPrint("\ntag not found: " + tag + "\n");
            return;
        }
        String w = waarde.strip();
        switch (plek[0]) {
            // True for "TRUE" or a non-zero number from geefDouble, so "1" gives true.
            case 0 -> booleanWAARDEN[plek[1]] = w.equalsIgnoreCase("TRUE") || PainterLib.geefDouble(w, 0) != 0;
            // Rounded, so "2.5" gives 3.
            case 1 -> integerWAARDEN[plek[1]] = (int) Math.round(PainterLib.geefDouble(w, 0));
            case 2 -> doubleWAARDEN[plek[1]] = PainterLib.geefDouble(w, 0);
            // Object tags get the stripped text.
            default -> objectWAARDEN[plek[1]] = w;
        }
        // Only manual writes are recorded, with the tag name in the screen column.
        if (handmatig && SIM_RECORDING) commandoOpslaanInSIM_RECORDING_DATA(tag, w);
    }

    /** a copy of an object value (an array is copied one level deep) */
    public Object geefObjectArray(int index) {
        Object waarde = objectWAARDEN[index];
        if (waarde == null || !waarde.getClass().isArray()) return waarde;
        // Only the outer array is copied; its elements are shared with the RTDB.
        Object kopie = Array.newInstance(waarde.getClass().getComponentType(), Array.getLength(waarde));
        System.arraycopy(waarde, 0, kopie, 0, Array.getLength(waarde));
        return kopie;
    }

    /** the value of an RTDB tag by name (null when there is none), for scripts: getRTDB_name(TAG) */
    public static Object getRTDB_name(String naam) {
        int[] plek = zoek(naam.strip().toUpperCase());
        if (plek == null) return null;
        return switch (plek[0]) {
            case 0 -> booleanWAARDEN[plek[1]];
            case 1 -> integerWAARDEN[plek[1]];
            case 2 -> doubleWAARDEN[plek[1]];
            default -> objectWAARDEN[plek[1]];
        };
    }

    /** for scripts: sendUrlMessage(url, top, bottom, message, with time and date) */
    public static void sendUrlMessage(String url, String boven, String onder, String bericht, boolean metTijdDatum) {
        chatcode.sendMessage(url, boven, onder, bericht, metTijdDatum);
    }

    /** a command of a runtime screen into the recording, {simulated time, screen, command} */
    public void commandoOpslaanInSIM_RECORDING_DATA(String schermNaam, String commando) {
        // At most 10000 entries; later commands are dropped.
        if (SIM_RECORDING && simRecordingData.size() < 10000) simRecordingData.add(new Object[]{simTijd, schermNaam, commando});
    }

    // ================================================================ sessions

    /** the RTDB into a session file (.jsx): names and values per type */
    public void OpslaanSessie(String file, MainProceduresThread thread, int wachtTijd) throws InterruptedException {
        // Layout: header text, simulated time, the four counts, then per type all names followed
        // by all values; InladenSessie reads in the same order.
        try (ObjectOutputStream uit = new ObjectOutputStream(new GZIPOutputStream(new FileOutputStream(file)))) {
            // Under the lock so the snapshot never falls in the middle of a cycle.
            synchronized (this) {
                uit.writeUTF("PsxCad session");
                uit.writeDouble(simTijd);
                uit.writeInt(booleanNAMEN.length);
                uit.writeInt(integerNAMEN.length);
                uit.writeInt(doubleNAMEN.length);
                uit.writeInt(objectNAMEN.length);
                for (String n : booleanNAMEN) uit.writeUTF(n);
                for (boolean w : booleanWAARDEN) uit.writeBoolean(w);
                for (String n : integerNAMEN) uit.writeUTF(n);
                for (int w : integerWAARDEN) uit.writeInt(w);
                for (String n : doubleNAMEN) uit.writeUTF(n);
                for (double w : doubleWAARDEN) uit.writeDouble(w);
                for (String n : objectNAMEN) uit.writeUTF(n);
                // A value that is not Serializable is stored as null.
                for (Object w : objectWAARDEN) uit.writeObject(w instanceof java.io.Serializable ? w : null);
            }
        } catch (IOException e) {
            userInfoPrint("\nsession not saved: " + e + "\n");
        }
        if (thread != null) thread.wachtTijd(wachtTijd);
    }

    /** the values of a session file into the RTDB tags of the same name and type */
    public void InladenSessie(String file, MainProceduresThread thread, int wachtTijd, boolean b) throws InterruptedException {
        try (ObjectInputStream in = new ObjectInputStream(new GZIPInputStream(new FileInputStream(file)))) {
            // object values of the types the runtime client takes from a server, nothing else
            in.setObjectInputFilter(java.io.ObjectInputFilter.Config.createFilter("java.lang.*;java.util.*;java.time.*;java.awt.Color;!*"));
            // Header and time are read only to move on; simTijd is not restored.
            in.readUTF();
            in.readDouble();
            int[] aantal = {in.readInt(), in.readInt(), in.readInt(), in.readInt()};
            synchronized (this) {
                for (int t = 0; t < 4; t++) {
                    String[] namen = new String[aantal[t]];
                    for (int i = 0; i < namen.length; i++) namen[i] = in.readUTF();
                    for (String naam : namen) {
                        // Each value is read even when its tag is gone, so the stream stays
                        // aligned.
                        Object waarde = t == 0 ? in.readBoolean() : t == 1 ? in.readInt() : t == 2 ? in.readDouble() : in.readObject();
                        int[] plek = zoek(naam);
                        // Skipped when the name is missing or now has another type.
                        if (plek == null || plek[0] != t) continue;
                        switch (t) {
                            case 0 -> booleanWAARDEN[plek[1]] = (Boolean) waarde;
                            case 1 -> integerWAARDEN[plek[1]] = (Integer) waarde;
                            case 2 -> doubleWAARDEN[plek[1]] = (Double) waarde;
                            default -> objectWAARDEN[plek[1]] = waarde;
                        }
                    }
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            // A failure part way keeps the values already loaded.
            userInfoPrint("\nsession not loaded: " + e + "\n");
        }
        if (thread != null) thread.wachtTijd(wachtTijd);
    }
}
