/*
 * Keeps the whole open project, the runtime state and the mode flags in static fields, and holds
 * the operations that read and change them. Loading a project assigns the fields in the fixed
 * order of the gzip object stream, and schrijvenProject mirrors that order; afterwards
 * afgeleideGegevensOpbouwen rebuilds the name-to-index maps, the parameter statics and the sheet
 * statuses that later lookups depend on. Editing goes through the drawing open in the editor,
 * which wisselenVanTekening copies into and out of the project lists of the current mode. At
 * runtime, windows occupy the slots of aantal_RTschermen, and setting COMMLIST_STD to 4 asks the
 * background loop to rebuild the communication list from the open windows. That loop then sets it
 * to 3 and fills the list with values from the internal PLC.
 */
package program;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.module.ModuleReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import general.Settings;

import brasano.GeneralFunctions;
import brasano.ID_TXT_RT_CMD;
import brasano.INT_KEUZE;
import brasano.LOGIC_CONTENT;
import brasano.LogicPageFunctions;
import brasano.InitLib;
import brasano.LOGIC_CONNECT;
import brasano.dummyObject;
import brasano.PsxCadUI;
import brasano.POPUP_NAMEN;
import brasano.PSX_SLIDER_RT_PP;
import brasano.PainterLib;
import plc.PLC;
import runtime.RT_ActiveAlarmFrame;
import runtime.RT_ActiveAlarmTable;
import runtime.RT_MemoryScreen;
import veldenor.ServerPart;
import runtime.RT_TrendGroupScreen;
import runtime.RT_MainPanel;
import runtime.RT_MainFrame;
import runtime.RT_UserControlSignalScreen;
import veldenor.ClientPart;
import veldenor.ModbusSlave;
import veldenor.WebServer;
import garbetor.JSC_stoomTabel;
import misc.Licentie;

/**
 * The program's global state and its operations: the open project (symbol library, sheets, logic
 * pages, cadres, colour table, tag database, runtime configuration), the runtime state and the
 * mode flags. Everything is static; the fields start as an empty project.
 */
public class Program {

    // ----- project
    public static String templateProject = "";
    /**
     * Path of the loaded or last saved project; it is empty for a new project, and a loaded backup
     * (.jd0 to .jd5) is recorded under its .jdx name.
     */
    public static String actieve_projectFile = "";
    /**
     * Set by ListToCompressedFile in the yyyy-MM-dd HH:mm:ss form just before writing, and stored
     * as the last string of the project file.
     */
    public static String actieve_projectFile_date = "";
    /**
     * Free text lines of the project; a line of the form SHEET=NAME:note gives the note of a
     * sheet, found by notitieIndex and used for the sheet statuses and the sheet export.
     */
    public static String[] commentaarProject = new String[0];
    /**
     * Set by wisselenVanTekening to the name of each drawing it opens.
     */
    public static String laatsteSchermNaamVoorBewerking = "";
    public static TreePath[] p_geheugen = new TreePath[0];
    public static int p_no_in_verwerking;

    // ----- symbol library
    public static TreeMap<String, Object> referentie_LOGIC_CONNECT;
    /**
     * Each symbol is an Object[][] whose row 0 is its declaration: slot 5 holds its name and slot
     * 3 its own index. The rows after it are drawing rows with a type in [0] and possibly an
     * embedded symbol row in [1].
     */
    public static List<Object[][]> symboolLib = InitLib.geefStandaardLib();
    /**
     * Upper-case name to list index; stale after any change to symboolLib until
     * maak_binaireTree_symbolenLib runs again.
     */
    public static Map<String, Integer> symboolLib_zoekBoom = new TreeMap<>();
    /**
     * Group lines are plain names; each symbol line is "//" plus the symbol name and follows the
     * group it belongs to.
     */
    public static String[] symboolLibStructuur = InitLib.geefStandaardLibStructuur();
    /**
     * Indexed like symboolLib: per symbol, its declaration's key names in sorted order, with the
     * matching slot numbers in crossReference_zB_CV_VAR_symbolen.
     */
    public static Object[][] CV_VAR_symbolen_zoekBomen = new Object[0][];
    public static int[][] crossReference_zB_CV_VAR_symbolen = new int[0][];
    /**
     * The rebuild clears this flag but leaves SIGNAL_LINE_LIB_NR as it was, so read the number
     * only while the flag is true.
     */
    public static boolean SIGNAL_LINE_B;
    public static int SIGNAL_LINE_LIB_NR = -1;

    // ----- sheets, logic pages, cadres, colours
    public static List<Boolean> sheetSymbolenLijstVeranderd = new LinkedList<>(List.of(false));
    /**
     * One row per screen sheet: [0] the upper-case name, [1] background (a Color or an RGB int),
     * [2] and [3] the size, [4] the cadre name, [5] an ID or a status of -100 or below.
     */
    public static Object[][] lijstVanTekeningenNamen = new Object[0][];
    /**
     * Parallel to lijstVanTekeningenNamen: entry i holds the symbol rows of sheet i, so sorting,
     * copying or deleting must move both together.
     */
    public static List<List<Object[]>> lijstVanTekeningenInhoud = new ArrayList<>();
    public static int[] lijstVanTekeningenNamen_iconType = new int[0];
    /**
     * Exact name to index of lijstVanTekeningenNamen; with duplicate names the last index wins.
     */
    public static Map<String, Integer> tekeningenLijstNamen_zoekBoom = new TreeMap<>();
    /**
     * Same row layout as the sheets; on load each name passes through
     * GeneralFunctions.logicaBladNummer after upper-casing.
     */
    public static Object[][] lijstVanLogicaNamen = new Object[0][];
    public static List<List<Object[]>> lijstVanLogicaInhoud = new ArrayList<>();
    public static int[] lijstVanLogicaNamen_iconType = new int[0];
    public static Map<String, Integer> logicaLijstNamen_zoekBoom = new TreeMap<>();
    /**
     * Cadres use the same name-row and content-list pairing; wisselenVanTekening finds a sheet's
     * cadre here by the name in its column 4.
     */
    public static Object[][] lijstVanKaderNamen = new Object[0][];
    public static List<List<Object[]>> lijstVanKaderInhoud = new ArrayList<>();
    public static Object[][] kleurTabel = new Object[0][];

    // ----- tag database: row 0 holds the column names, [0] of each row is the tag
    public static final String[] DATABASE_KOLOMMEN = {"ID", "DESCRIPTION", "DESC_2", "DESC_3", "SIGNAL_TYPE",
        "SIGNAL_VALUE", "SIGNAL_INIT", "LOGIC_PAGE", "SYMBOL SOURCE", "SYMBOL ID", "SYMBOL NAME", "Crossreference",
        "HARDWARE_IO", "ID_HASHCODE", "RANGE HIGH", "RANGE LOW", "ALARM_INVERT", "ALARM_SUPPRESS"};
    /**
     * The header row is a clone, so edits to the table's header never change DATABASE_KOLOMMEN.
     */
    public static Object[][] PsxCad_DATABASE = {DATABASE_KOLOMMEN.clone()};
    /**
     * Upper-case tag to row index; addDataTo_PsxCad_DATABASE adds appended rows, and loads call
     * GeneralFunctions.generateDataBaseSearchTree afterwards.
     */
    public static TreeMap<String, Integer> PsxCad_DATABASE_zoekBoom = new TreeMap<>();

    // ----- runtime windows, navigation, parameters, printing, trends
    public static int[] hoofdSchermNamen_kolomBreedtes = {150, 70, 70, 70, 150, 50, 150};
    /**
     * Set by start_RunTime and cleared by stop_RT_Alle_Schermen_tegelijk; the communication loop
     * runs while it is true.
     */
    public static boolean RT_actief;
    /**
     * Null stands for no runtime configuration; each row has the screen name in [0] and its sheet
     * in [4], and row 0 is the screen the runtime opens first.
     */
    public static Object[][] hoofdSchermenLijst;
    /**
     * Ninety window slots, where null means free; a slot's index is the window number passed to
     * afsluitenRTscherm and used as a row of adm_actueleRTcommunicatieLijst.
     */
    public static Object[] aantal_RTschermen = new Object[90];
    public static String[] RT_schermen_bladNr = new String[90];
    public static String[] runTime_XML_SHEET_TREE;
    public static String[] editor_XML_SHEET_TREE;
    public static String[] editor_XML_LOGIC_TREE;
    public static String[] editor_XML_CADRE_TREE;
    public static boolean RT_use_F2_navList;
    public static int RT_F2_NAVLIST_SCREENDISPLAY;
    public static String RT_NAVTREE_TT = "";
    public static boolean RT_use_ALT_TITLE_NAV;
    public static int F2_navScherm_breedte = 200;
    public static int F2_navScherm_hoogte = 600;
    public static String Psx_screen_NaamScherm = "";
    public static RT_UserControlSignalScreen UserControlSignalScreen;
    public static RT_MemoryScreen PSXCAD_MEM;
    public static PSX_SLIDER_RT_PP psxSlider;
    /**
     * Stored as the boxed ARGB int of the colour, not as a Color, both here and after SEARCH
     * COLOR0 is read from the parameters.
     */
    public static Object RT_selectie_zoekKleur0 = Color.gray.getRGB();
    public static Object RT_selectie_zoekKleur1 = Color.MAGENTA.getRGB();
    public static int PSX_SLIDER_MUIS_XPOS;
    public static int PSX_SLIDER_MUIS_YPOS;
    public static double gewensteGroottePaneel_X = 1024;
    public static double gewensteGroottePaneel_Y = 768;
    /**
     * Rows of {name, value, extra}; controleParametersInProject matches names ignoring case and
     * treats spaces and underscores alike, while runtimeParameter ignores only case.
     */
    public static Object[][] runtimeParameters = new Object[0][];
    public static float cadre_ALPHA_FACTOR = 0.3f;
    public static int attachedPopups = 1;
    public static int printX_offset = 20;
    public static int printY_offset = 20;
    public static boolean printPsxCadHeader = true;
    public static int aantalTRENDING = 3600;
    public static int aantalTRENDBUFFERS = 16;
    public static Color BG_COLOR_TREND = Color.BLACK;
    public static BasicStroke TRENDLineBasicStroke = new BasicStroke(1f);
    public static Color TREND_COLOR1 = Color.YELLOW;
    public static Color TREND_COLOR2 = Color.GREEN;
    public static Color TREND_COLOR3 = Color.CYAN;
    public static Color TREND_COLOR4 = Color.MAGENTA;
    public static Color TREND_COLOR5 = Color.RED;
    public static Color TREND_COLOR6 = Color.ORANGE;
    public static Color TREND_COLOR7 = Color.PINK;
    public static Color TREND_COLOR8 = Color.WHITE;
    public static Color TREND_COLOR9 = Color.BLUE;
    public static Color TREND_COLOR10 = Color.LIGHT_GRAY;

    // ----- communication
    public static int Comm_type = -1;
    /**
     * Communication list state: 4 asks the communication loop to rebuild the list, and the rebuild
     * sets it to 3, which lets the loop fill in PLC values.
     */
    public static int COMMLIST_STD;
    /**
     * Per screen, rows of 11 columns in the fixed layout that lezenProject and schrijvenProject
     * read and write.
     */
    public static Object[][][] RTcommunicatieLijst = new Object[0][][];
    /**
     * All rows of the open windows in slot order. The loop uses column 5 as the value, 6 as the
     * tag, 12 and 13 in the request, 1 and 11 as update markers, and columns 0, 2 and 4 to
     * identify a row in commLijstAanpassenVanuitRT.
     */
    public static Object[][] actueleRTcommunicatieLijst = new Object[0][];
    /**
     * Per window slot {screen name, first row, end row} into actueleRTcommunicatieLijst, with the
     * end exclusive; slots without a window keep a row of nulls.
     */
    public static Object[][] adm_actueleRTcommunicatieLijst = new Object[90][3];
    public static Object[] JAVAPLC_FROM_SERVER = {false, false, false, -1, -1.0};
    public static ClientPart JAVAPLC_Communicatie_V2;
    public static Object S7PLC_Communicatie;
    public static PLC interneJAVAPLC;
    public static String Host;
    public static int Port;
    public static boolean PsxCad_is_Client;
    public static List<String> SERVER_QT_signalen = new LinkedList<>();
    public static int SERVER_QT_TELLER;
    public static String QT_SIGNAAL;
    public static boolean QT_ALL_CLIENT;
    public static JSC_stoomTabel JSC_STOOMTABEL = new JSC_stoomTabel();
    public static Commlist_RT_Table RTCommScherm_ACTIEF;
    /** the runtime server and the Modbus TCP slave of the internal PLC while the runtime runs */
    public static WebServer webServer;
    public static ModbusSlave modbusSlave;
    public static Commlist_RT_Table RTCommScherm_ACTIEFx;

    // ----- alarms
    public static boolean use_PsxCad_alarmLijst = true;
    /**
     * Column 4 of each row holds the signal id that maak_binaireTree_alarmlijst sorts on.
     */
    public static Object[][] actieveAlarmenLijst = new Object[0][];
    public static RT_ActiveAlarmFrame actieveAlarmenScherm;
    public static RT_ActiveAlarmTable actieveAlarmenTabel;
    public static Object[][] alarmLijst_uit_DBF = new Object[0][];
    /**
     * Sorted signal ids, with crossReference_zB_alarmLijst giving for each sorted position the row
     * in actieveAlarmenLijst.
     */
    public static String[] alarmLijst_zoekBoom = new String[0];
    public static int[] crossReference_zB_alarmLijst = new int[0];
    public static Object[][] AlarmPrioKleurTabel = InitLib.initialisatie_AlarmPrioKleurTabel();
    public static String alarmPriosActive = "";
    public static boolean alarmNewNotAccepted;
    public static boolean nieuweAlarmMeldingen;

    // ----- licence (the check stays in force: see misc.Licentie)
    public static Licentie licentie = new Licentie();
    public static int type_licentie;

    // ----- flags, environment, plug-ins, clipboard
    public static MainFrame tekenProgramma;
    public static PsxCadUI PSX_UI = new PsxCadUI();
    public static List<Class> menuClasses;
    public static TreeMap<String, ModuleReference> systemModules = new TreeMap<>();
    public static List<Class> systemClasses = new LinkedList<>();
    /**
     * The working directory with a trailing separator, so file names can be appended directly.
     */
    public static String PsxCad_DIR = System.getProperty("user.dir") + File.separator;
    /**
     * Stays empty in a headless environment, so code that reads it sees no screens.
     */
    public static GraphicsDevice[] GS = new GraphicsDevice[0];
    public static boolean ASMODULE;
    public static boolean hardwareIsRaspBerry_PI;
    public static boolean DEBUG_MODE_ACTIEF;
    public static boolean AUTO_RT;
    public static boolean RT_DEMO;
    public static boolean RT_autostart;
    public static boolean opslaanOfInlezenIsActief;
    public static boolean statusMeldingenLopen;
    public static boolean statusMeldingenThread_ACTIEF;
    public static int typeFunctie_statusMeldingen;
    public static File jFileChooserPreviousPath;
    public static File jFileChooserPreviousFile;
    public static boolean lezenReferentie;
    public static Point tabelTekeningenLijst_positie;
    public static Object[][] clipBoardGeheugen2 = new Object[4][];
    public static List<Object[]> clipboardTekenLijst = new LinkedList<>();
    /**
     * A one-shot flag: wisselenVanTekening clears it instead of updating the tabbed pane once.
     */
    public static boolean updateTabbedPane_blokkeren;
    /**
     * Every mode selector checks CADRE_MODE_ACTIVE before LOGIC_MODE_ACTIVE, so cadre mode wins
     * when both are set; with neither set, the screen sheets are the current list.
     */
    public static boolean LOGIC_MODE_ACTIVE;
    public static boolean CADRE_MODE_ACTIVE;

    static {
        // Builds the indexes of the default library so that SNummerSymbool works before any
        // project is loaded; the second call rebuilds the name map itself as well.
        maak_binaireTree_symbolenLib();
        maak_binaireTree_CV_VAR_voor_Runtime();
    }

    /**
     * Start: the environment, the user settings, then the editor with a new project (newProject). A project
     * file given as argument is opened.
     */
    public static void main(String[] args) {
        // Decided once at start-up.
        hardwareIsRaspBerry_PI = isRaspberryPi();
        if (!GraphicsEnvironment.isHeadless()) GS = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
        Settings.inlezenDefaultSettings();
        // Runs before the frame exists, so tekenProgramma is still null and newProject skips all
        // UI updates.
        newProject();
        // The frame is built on the Swing event thread, and a project path given as the first
        // argument is loaded only when that file exists.
        SwingUtilities.invokeLater(() -> {
            tekenProgramma = new MainFrame(true);
            if (args.length > 0 && new File(args[0]).exists()) new MainProceduresThread(args[0], 5, false, false, 1);
        });
    }

    /**
     * True when the Linux device-tree model file exists and its text contains the tested word; any
     * read failure, such as the file missing on another system, gives false.
     */
    private static boolean isRaspberryPi() {
        try {
            return new String(Files.readAllBytes(new File("/proc/device-tree/model").toPath())).contains("Raspberry");
        } catch (Exception e) {
            return false;
        }
    }

    // ================================================================ symbol library

    /** rebuilds symboolLib_zoekBoom (upper-case name to index) and the SIGNAL_LINE shortcut */
    public static void maak_binaireTree_symbolenLib() {
        // Cleared first so that names of removed symbols do not linger in the map.
        symboolLib_zoekBoom.clear();
        SIGNAL_LINE_B = false;
        for (int i = 0; i < symboolLib.size(); i++) {
            // With two names equal apart from case, put overwrites, so the later index wins:
            // "Valve" at 3 and "VALVE" at 7 leave VALVE mapped to 7.
            String naam = symboolLib.get(i)[0][5].toString().toUpperCase();
            symboolLib_zoekBoom.put(naam, i);
            if (naam.equals("SIGNAL_LINE")) {
                SIGNAL_LINE_LIB_NR = i;
                SIGNAL_LINE_B = true;
            }
        }
    }

    /**
     * The name map of the library again, then per library symbol: the sorted key names of its
     * row 0, and for each sorted position the key's slot in the row (the value stands at slot + 1).
     */
    public static void maak_binaireTree_CV_VAR_voor_Runtime() {
        // Rebuilds the name map too, so callers after a library change need only this method.
        maak_binaireTree_symbolenLib();
        CV_VAR_symbolen_zoekBomen = new Object[symboolLib.size()][];
        crossReference_zB_CV_VAR_symbolen = new int[symboolLib.size()][];
        for (int t = 0; t < symboolLib.size(); t++) {
            Object[] rij0 = symboolLib.get(t)[0];
            // Row 0 alternates key and value, so n counts pairs and an odd trailing slot is
            // ignored; "" + turns a null key into "null".
            int n = rij0.length / 2;
            String[] namen = new String[n];
            Integer[] volgorde = new Integer[n];
            for (int k = 0; k < n; k++) {
                namen[k] = "" + rij0[2 * k];
                volgorde[k] = k;
            }
            // Sorts positions rather than names so each name keeps its slot. For row 0
            // {"A",1,"C",2,"B",3}, the names A, C, B give order 0, 2, 1, so the sorted names are
            // A, B, C with slots 0, 4, 2. The sort of objects is stable, so equal names keep their
            // order.
            Arrays.sort(volgorde, (a, b) -> namen[a].compareTo(namen[b]));
            String[] gesorteerd = new String[n];
            int[] slots = new int[n];
            for (int k = 0; k < n; k++) {
                gesorteerd[k] = namen[volgorde[k]];
                slots[k] = 2 * volgorde[k];
            }
            CV_VAR_symbolen_zoekBomen[t] = gesorteerd;
            crossReference_zB_CV_VAR_symbolen[t] = slots;
        }
    }

    /** index of symbol naam in symboolLib, -1 when absent */
    public static int SNummerSymbool(String naam) {
        // The name is upper-cased to match the map keys, so the lookup ignores case; a null name
        // throws.
        Integer nr = symboolLib_zoekBoom.get(naam.toUpperCase());
        return nr == null ? -1 : nr;
    }

    // ================================================================ sheets

    public static void maak_binaireTree_tekeningenLijstNamen() {
        tekeningenLijstNamen_zoekBoom.clear();
        for (int i = 0; i < lijstVanTekeningenNamen.length; i++) {
            tekeningenLijstNamen_zoekBoom.put(lijstVanTekeningenNamen[i][0].toString(), i);
        }
    }

    public static void maak_binaireTree_logicaLijstNamen() {
        logicaLijstNamen_zoekBoom.clear();
        for (int i = 0; i < lijstVanLogicaNamen.length; i++) {
            logicaLijstNamen_zoekBoom.put(lijstVanLogicaNamen[i][0].toString(), i);
        }
    }

    /** does a sheet of this name exist: type 0 cadre, 1 logic page, 2 screen sheet */
    public static boolean sheetNameExistInList(String naam, int type) {
        // Any type other than 0 or 1 searches the screen sheets; only the query is stripped, and
        // the comparison ignores case.
        Object[][] lijst = type == 0 ? lijstVanKaderNamen : type == 1 ? lijstVanLogicaNamen : lijstVanTekeningenNamen;
        for (Object[] rij : lijst) {
            if (rij[0].toString().equalsIgnoreCase(naam.strip())) return true;
        }
        return false;
    }

    // ================================================================ tag database

    private static int kolomIndex(String kolomNaam) {
        Object[] kop = PsxCad_DATABASE[0];
        for (int k = 0; k < kop.length; k++) {
            if (kolomNaam.equals(kop[k])) return k;
        }
        return -1;
    }

    /** cell of a tag in a column, null when the tag or the column is absent */
    public static Object getCelData_PsxCad_DATABASE(String tag, String kolomNaam) {
        // The length check also covers rows shorter than the header, which return null instead of
        // throwing.
        Integer rij = getRowIndex_PsxCad_DATABASE(tag);
        int kolom = kolomIndex(kolomNaam);
        if (rij == null || kolom < 0 || kolom >= PsxCad_DATABASE[rij].length) return null;
        return PsxCad_DATABASE[rij][kolom];
    }

    /**
     * Cell found through a "{DBF;key;keyColumn;column" string: the row whose keyColumn holds key
     * ("ID" is the tag itself), then the column.
     */
    public static Object getCelData_PsxCad_DATABASE_with_DBFString(String dbfString) {
        // For "{DBF;P1;DESCRIPTION;RANGE HIGH}", the braces are removed and the split gives [DBF,
        // P1, DESCRIPTION, RANGE HIGH]. Rows 1 onward are then scanned for DESCRIPTION equal to P1
        // ignoring case, and that row's RANGE HIGH is returned; the first match wins and the first
        // part is not checked.
        String[] delen = dbfString.replace("{", "").replace("}", "").split(";");
        if (delen.length < 4) return null;
        String sleutel = delen[1].strip();
        String sleutelKolom = delen[2].strip();
        if (sleutelKolom.equals("ID")) return getCelData_PsxCad_DATABASE(sleutel, delen[3].strip());
        int k = kolomIndex(sleutelKolom);
        int kolom = kolomIndex(delen[3].strip());
        if (k < 0 || kolom < 0) return null;
        for (int r = 1; r < PsxCad_DATABASE.length; r++) {
            if (sleutel.equalsIgnoreCase("" + PsxCad_DATABASE[r][k])) return PsxCad_DATABASE[r][kolom];
        }
        return null;
    }

    /** writes one cell; nothing happens when the tag or the column is absent */
    public static void setCelData_PsxCad_DATABASE(String tag, String kolomNaam, Object waarde) {
        // Looks up the row and the column on each call, so writing several cells of one tag
        // repeats both lookups.
        Integer rij = getRowIndex_PsxCad_DATABASE(tag);
        int kolom = kolomIndex(kolomNaam);
        if (rij != null && kolom >= 0 && kolom < PsxCad_DATABASE[rij].length) PsxCad_DATABASE[rij][kolom] = waarde;
    }

    /**
     * No bounds check, and row 0 is the header row.
     */
    public static Object[] getRowData_PsxCad_DATABASE(int rij) {
        return PsxCad_DATABASE[rij];
    }

    public static Integer getRowIndex_PsxCad_DATABASE(String tag) {
        // Upper-cases the tag to match the map keys; both a null tag and an unknown tag give null.
        return tag == null ? null : PsxCad_DATABASE_zoekBoom.get(tag.toUpperCase());
    }

    /** adds rows 1.. of tabel (same columns); a tag that exists is overwritten */
    public static void addDataTo_PsxCad_DATABASE(Object[][] tabel) {
        // Arrays.asList is copied into an ArrayList because a fixed-size list cannot grow.
        List<Object[]> rijen = new ArrayList<>(Arrays.asList(PsxCad_DATABASE));
        for (int r = 1; r < tabel.length; r++) {
            Integer bestaand = getRowIndex_PsxCad_DATABASE("" + tabel[r][0]);
            // The whole row is replaced by the new row object rather than merged, so cells the new
            // row lacks are lost; the index map stays valid because the position does not change.
            if (bestaand != null) rijen.set(bestaand, tabel[r]);
            else {
                rijen.add(tabel[r]);
                // The new row's index is the last position; a tag that occurs twice in tabel is
                // appended once and then replaced by the second occurrence.
                PsxCad_DATABASE_zoekBoom.put(("" + tabel[r][0]).toUpperCase(), rijen.size() - 1);
            }
        }
        PsxCad_DATABASE = rijen.toArray(new Object[0][]);
    }

    // ================================================================ alarms

    /** sorted signal ids of actieveAlarmenLijst and, per sorted position, the row */
    public static void maak_binaireTree_alarmlijst() {
        // For ids "T2", "A1", "B5", the order becomes 1, 2, 0, giving the sorted ids A1, B5, T2
        // and cross-references 1, 2, 0. Comparison is by string, so "T10" sorts before "T2".
        int n = actieveAlarmenLijst.length;
        Integer[] volgorde = new Integer[n];
        for (int i = 0; i < n; i++) volgorde[i] = i;
        Arrays.sort(volgorde, (a, b) -> ("" + actieveAlarmenLijst[a][4]).compareTo("" + actieveAlarmenLijst[b][4]));
        alarmLijst_zoekBoom = new String[n];
        crossReference_zB_alarmLijst = new int[n];
        for (int i = 0; i < n; i++) {
            alarmLijst_zoekBoom[i] = "" + actieveAlarmenLijst[volgorde[i]][4];
            crossReference_zB_alarmLijst[i] = volgorde[i];
        }
    }

    // ================================================================ files

    /** the lines of a text file (UTF-8 with b, else the platform charset); empty when unreadable */
    public static String[] leesDefFileToMem(String file) {
        // A failed read returns an empty array after printing a message, so callers cannot tell an
        // unreadable file from an empty one.
        return leesDefFileToMem(file, false);
    }

    public static String[] leesDefFileToMem(String file, boolean b) {
        try {
            Charset cs = b ? StandardCharsets.UTF_8 : Charset.defaultCharset();
            return Files.readAllLines(new File(file).toPath(), cs).toArray(new String[0]);
        } catch (Exception e) {
            System.out.println("file not read: " + file + " " + e.getMessage());
            return new String[0];
        }
    }
    // ================================================================ runtime parameters

    /** the runtime parameter statics to their defaults; controleParametersInProject follows */
    public static void parametersNaarDefault() {
        // Only the statics listed here are reset; the trend colours, the print header flag and
        // RT_NAVTREE_TT keep their last values unless the project's parameters set them.
        Comm_type = -1;
        RT_use_F2_navList = false;
        RT_F2_NAVLIST_SCREENDISPLAY = 0;
        RT_use_ALT_TITLE_NAV = false;
        F2_navScherm_breedte = 200;
        F2_navScherm_hoogte = 600;
        PsxCad_is_Client = false;
        use_PsxCad_alarmLijst = true;
        alarmPriosActive = "";
        printX_offset = 20;
        printY_offset = 20;
        cadre_ALPHA_FACTOR = 0.3f;
        attachedPopups = 1;
        RT_selectie_zoekKleur0 = Color.gray.getRGB();
        RT_selectie_zoekKleur1 = Color.MAGENTA.getRGB();
        BG_COLOR_TREND = Color.BLACK;
        TRENDLineBasicStroke = new BasicStroke(1f);
    }

    /**
     * For example, " f2_navwindow_width" becomes "F2 NAVWINDOW WIDTH", which is the form the
     * switch cases use.
     */
    private static String parameterNaam(Object naam) {
        return ("" + naam).strip().toUpperCase().replace('_', ' ');
    }

    private static int alsInt(Object w) {
        // A Number is truncated, and text is parsed as a double and then truncated ("12.7" gives
        // 12); non-numeric text throws NumberFormatException, which the caller catches per row.
        return w instanceof Number ? ((Number) w).intValue() : (int) Double.parseDouble(("" + w).strip());
    }

    private static boolean alsBoolean(Object w) {
        // Any text other than "true" in any case gives false without an exception.
        return w instanceof Boolean ? (Boolean) w : Boolean.parseBoolean(("" + w).strip());
    }

    private static Color alsKleur(Object w) {
        // The int is read as ARGB with alpha, so a value from Color.getRGB such as -65536 gives
        // opaque red, while a value with a zero top byte gives a fully transparent colour.
        return w instanceof Color ? (Color) w : new Color(alsInt(w), true);
    }

    /** reads runtimeParameters into the statics; names in any case, spaces and underscores alike */
    public static void controleParametersInProject() {
        for (Object[] rij : runtimeParameters) {
            // Rows that are null, shorter than two cells or lack a name or value are skipped.
            if (rij == null || rij.length < 2 || rij[0] == null || rij[1] == null) continue;
            Object w = rij[1];
            String naam = parameterNaam(rij[0]);
            try {
                // Unknown names fall through to default and change nothing.
                switch (naam) {
                    case "COMM TYPE": Comm_type = alsInt(w); break;
                    case "USE F2 NAV LIST": RT_use_F2_navList = alsBoolean(w); break;
                    case "RT F2 NAVLIST SCREENDISPLAY": RT_F2_NAVLIST_SCREENDISPLAY = alsInt(w); break;
                    case "USE ALT TITLE NAVIGATION": RT_use_ALT_TITLE_NAV = alsBoolean(w); break;
                    case "F2 NAVWINDOW WIDTH": F2_navScherm_breedte = alsInt(w); break;
                    // Both spellings set the same field.
                    case "F2 NAVWINDOW HEIGTH":
                    case "F2 NAVWINDOW HEIGHT": F2_navScherm_hoogte = alsInt(w); break;
                    case "CLIENT ACTIVE": PsxCad_is_Client = alsBoolean(w); break;
                    case "ALARMLIST ACTIVE": use_PsxCad_alarmLijst = alsBoolean(w); break;
                    case "ALARM PRIOS ACTIVE": alarmPriosActive = "" + w; break;
                    case "RT NAVTREE TT": RT_NAVTREE_TT = "" + w; break;
                    // Offsets below 20 are raised to 20: a value of 5 gives 20.
                    case "PRINT X-OFFSET": printX_offset = Math.max(20, alsInt(w)); break;
                    case "PRINT Y-OFFSET": printY_offset = Math.max(20, alsInt(w)); break;
                    case "PRINT HEADER": printPsxCadHeader = alsBoolean(w); break;
                    case "SEARCH COLOR0": RT_selectie_zoekKleur0 = alsKleur(w).getRGB(); break;
                    case "SEARCH COLOR1": RT_selectie_zoekKleur1 = alsKleur(w).getRGB(); break;
                    case "ATTACHED POPUPS": attachedPopups = alsInt(w); break;
                    // Parsed as a double so fractions survive: "0.45" gives 0.45f, where alsInt
                    // would give 0.
                    case "ALPHA FACTOR CADRE": cadre_ALPHA_FACTOR = (float) Double.parseDouble(("" + w).strip()); break;
                    case "BG COLOR TREND": BG_COLOR_TREND = alsKleur(w); break;
                    case "LINEWIDTH TREND": TRENDLineBasicStroke = new BasicStroke((float) Double.parseDouble(("" + w).strip())); break;
                    case "COLOR TREND1": TREND_COLOR1 = alsKleur(w); break;
                    case "COLOR TREND2": TREND_COLOR2 = alsKleur(w); break;
                    case "COLOR TREND3": TREND_COLOR3 = alsKleur(w); break;
                    case "COLOR TREND4": TREND_COLOR4 = alsKleur(w); break;
                    case "COLOR TREND5": TREND_COLOR5 = alsKleur(w); break;
                    case "COLOR TREND6": TREND_COLOR6 = alsKleur(w); break;
                    case "COLOR TREND7": TREND_COLOR7 = alsKleur(w); break;
                    case "COLOR TREND8": TREND_COLOR8 = alsKleur(w); break;
                    case "COLOR TREND9": TREND_COLOR9 = alsKleur(w); break;
                    case "COLOR TREND10": TREND_COLOR10 = alsKleur(w); break;
                    default: break;
                }
            } catch (RuntimeException e) {
                System.out.println("runtime parameter " + naam + " not usable: " + w);
            }
        }
    }

    /** sets runtime parameter naam to waarde, adding the row when it is absent */
    public static void invullenParameterWaardeInRuntimeParameters(String naam, int waarde, int type) {
        // Names on both sides pass through parameterNaam, so "MOUSE_PRESSED_BUTTON1" matches
        // "MOUSE PRESSED BUTTON1"; only the first matching row is updated.
        for (Object[] rij : runtimeParameters) {
            if (rij != null && rij.length > 1 && parameterNaam(rij[0]).equals(parameterNaam(naam))) {
                rij[1] = waarde;
                return;
            }
        }
        // A longer array replaces runtimeParameters, so a reference to the old array held
        // elsewhere does not see the added row.
        Object[][] nieuw = Arrays.copyOf(runtimeParameters, runtimeParameters.length + 1);
        nieuw[runtimeParameters.length] = new Object[]{naam, waarde, ""};
        runtimeParameters = nieuw;
    }

    /** sorts the logic pages by name, keeping their contents and status aligned, and reindexes them */
    public static void sorterenOpNaamVanDeLogicaTekeningen(boolean b, String naam) {
        // Sorts positions and then rebuilds all three parallel arrays from that order, so name,
        // contents and status stay together. Names ["B","A"] give order 1, 0; the comparison is by
        // string, so "10" sorts before "9".
        int n = lijstVanLogicaNamen.length;
        Integer[] volgorde = new Integer[n];
        for (int i = 0; i < n; i++) volgorde[i] = i;
        Arrays.sort(volgorde, (x, y) -> ("" + lijstVanLogicaNamen[x][0]).compareTo("" + lijstVanLogicaNamen[y][0]));
        Object[][] namen = new Object[n][];
        List<List<Object[]>> inhoud = new ArrayList<>();
        int[] status = new int[n];
        for (int i = 0; i < n; i++) {
            namen[i] = lijstVanLogicaNamen[volgorde[i]];
            inhoud.add(lijstVanLogicaInhoud.get(volgorde[i]));
            // A page with no status yet, because the status array is shorter, gets -1.
            status[i] = volgorde[i] < lijstVanLogicaNamen_iconType.length ? lijstVanLogicaNamen_iconType[volgorde[i]] : -1;
        }
        lijstVanLogicaNamen = namen;
        lijstVanLogicaInhoud = inhoud;
        lijstVanLogicaNamen_iconType = status;
        maak_binaireTree_logicaLijstNamen();
    }

    // ================================================================ project file (.jdx)

    private static final String JDX_CODE = "PsxCad project";
    /** records of the project file that only the file itself uses, kept so a save loses nothing */
    private static Object[][] popupSchermenLijst = new Object[0][];
    /**
     * Main screens followed by popup screens, rebuilt by aanmakenSchermenLijstTotaal;
     * sheetVanScherm reads the screen name in [0] and the sheet in [4].
     */
    private static Object[][] schermenLijstTotaal = new Object[0][];
    /** the rename list: [0] an ID, [1] its new name (F12 of the canvas) */
    static Object[][] hernoemLijst = new Object[0][];
    private static String[] logicScripts = new String[0];
    /** the runtime navigation table (RunTime > Navigation table) */
    public static Object[][] schermenLijstTotaal_NAV_TABEL = new Object[0][];
    /**
     * These records are read and written unchanged so a load followed by a save keeps them.
     */
    private static Object[][] logicExcludeWipMarkLijst = new Object[0][];
    /**
     * Ten slots, of which the project file fills and writes back indexes 0 to 7; 8 and 9 stay
     * empty arrays.
     */
    private static Object[][][] verouderd2D = new Object[10][0][];
    private static Object[][][] verouderd3DTekst = new Object[0][][];
    private static Object[][][] verouderd3DObject = new Object[0][][];

    /** an empty project, or the template project when one is set */
    public static void newProject() {
        // Every project field is reset first, so a template file, or its absence, starts from an
        // empty project.
        symboolLib = InitLib.geefStandaardLib();
        symboolLibStructuur = InitLib.geefStandaardLibStructuur();
        commentaarProject = new String[0];
        lijstVanKaderNamen = new Object[0][];
        lijstVanKaderInhoud = new ArrayList<>();
        lijstVanTekeningenNamen = new Object[0][];
        lijstVanTekeningenInhoud = new ArrayList<>();
        lijstVanLogicaNamen = new Object[0][];
        lijstVanLogicaInhoud = new ArrayList<>();
        hoofdSchermenLijst = null;
        RTcommunicatieLijst = new Object[0][][];
        runtimeParameters = new Object[0][];
        // mouse buttons 1-3 pressed and released (the events RT_MainPanel dispatches) and keys F1-F12 without action, for RunTime > Parameters to choose one
        for (int b = 1; b <= 3; b++) for (String soort : new String[]{"PRESSED", "RELEASED"}) invullenParameterWaardeInRuntimeParameters("MOUSE " + soort + " BUTTON" + b, 0, 0);
        for (int f = 1; f <= 12; f++) invullenParameterWaardeInRuntimeParameters("KEYBOARD F" + f, 0, 0);
        runTime_XML_SHEET_TREE = null;
        editor_XML_SHEET_TREE = null;
        editor_XML_LOGIC_TREE = null;
        editor_XML_CADRE_TREE = null;
        kleurTabel = new Object[0][];
        // A fresh clone of the header, so the new table never shares a row with DATABASE_KOLOMMEN.
        PsxCad_DATABASE = new Object[][]{DATABASE_KOLOMMEN.clone()};
        AlarmPrioKleurTabel = InitLib.initialisatie_AlarmPrioKleurTabel();
        popupSchermenLijst = new Object[0][];
        schermenLijstTotaal = new Object[0][];
        hernoemLijst = new Object[0][];
        logicScripts = new String[0];
        schermenLijstTotaal_NAV_TABEL = new Object[0][];
        logicExcludeWipMarkLijst = new Object[0][];
        verouderd2D = new Object[10][0][];
        verouderd3DTekst = new Object[0][][];
        verouderd3DObject = new Object[0][][];
        // The template is read over the emptied fields; a failure is printed and leaves the empty
        // project in place.
        if (templateProject != null && !templateProject.isEmpty() && new File(templateProject).isFile()) {
            try {
                lezenProject(templateProject, null, 0);
            } catch (Exception e) {
                System.out.println("template project not read: " + e);
            }
        }
        // Cleared after the template load so the template's path never becomes the active project
        // file.
        actieve_projectFile = "";
        actieve_projectFile_date = "";
        // Runs after the template read so the indexes and parameters match whatever project ended
        // up loaded.
        afgeleideGegevensOpbouwen();
        // The UI is updated only when the frame exists; at start-up main calls this before the
        // frame is built.
        if (tekenProgramma != null) {
            MainPanel paneel = tekenProgramma.tekenGedeelte;
            paneel.naamTekening = "";
            paneel.sheetSymbolenLijst = new LinkedList<>();
            paneel.kaderSymbolenLijst = new LinkedList<>();
            openEersteTekening(tekenProgramma);
            tekenProgramma.schermenOverzicht_V2.maakNieuweTrees();
            tekenProgramma.tp.maakBoom();
            tekenProgramma.setTitel(false);
        }
        sheetSymbolenLijstVeranderd.set(0, false);
    }

    /** the indexes and derived lists of the project after a load or a new project */
    private static void afgeleideGegevensOpbouwen() {
        // Order matters: the library maps come before the key tables, the parameters are reset to
        // defaults before the project's own are read so no value from the previous project
        // survives, and the statuses come last because they need the names and hoofdSchermenLijst.
        maak_binaireTree_symbolenLib();
        maak_binaireTree_CV_VAR_voor_Runtime();
        maak_binaireTree_tekeningenLijstNamen();
        maak_binaireTree_logicaLijstNamen();
        GeneralFunctions.generateDataBaseSearchTree();
        parametersNaarDefault();
        controleParametersInProject();
        updateIconsSheetLijstTekengedeelte();
    }

    /** opens the first drawing of the current mode in the frame, or an empty drawing */
    private static void openEersteTekening(MainFrame frame) {
        // Clearing naamTekening first means wisselenVanTekening finds no open drawing to store, so
        // the previous project's drawing never lands in the new lists.
        Object[][] namen = CADRE_MODE_ACTIVE ? lijstVanKaderNamen : LOGIC_MODE_ACTIVE ? lijstVanLogicaNamen : lijstVanTekeningenNamen;
        frame.tekenGedeelte.naamTekening = "";
        if (namen.length > 0) wisselenVanTekening("" + namen[0][0], true, false, frame, false);
        else {
            frame.tekenGedeelte.sheetSymbolenLijst = new LinkedList<>();
            frame.tekenGedeelte.kaderSymbolenLijst = new LinkedList<>();
            if (frame.sheetOverzicht != null) frame.sheetOverzicht.vullenTabel(frame.tekenGedeelte.sheetSymbolenLijst, frame.tekenGedeelte.layerLocked);
            frame.tekenGedeelte.hertekenenScherm(0);
        }
    }

    /** loads a project (.jdx or a backup .jd0 … .jd5) and opens its first drawing */
    public static void CompressedFileToList(String fileNaam, MainProceduresThread thread, int wachtTijd) throws InterruptedException {
        // lezenProject assigns the fields as it reads, so a failure midway leaves old and new data
        // mixed; newProject then resets them all. Only IO and ClassNotFound errors take this path,
        // and other exceptions propagate.
        try {
            lezenProject(fileNaam, thread, wachtTijd);
        } catch (IOException | ClassNotFoundException e) {
            System.out.println("project not read: " + fileNaam + " " + e);
            newProject();
            if (tekenProgramma != null) tekenProgramma.psxCadMeldingen.setLabelTekst("project not read: " + e.getMessage());
            return;
        }
        // Loading "plant.jd3" records "plant.jdx", so the next save writes the main file and
        // rotates the backups.
        actieve_projectFile = fileNaam.replaceAll("\\.jd[0-5]$", ".jdx");
        afgeleideGegevensOpbouwen();
        sheetSymbolenLijstVeranderd.set(0, false);
        if (tekenProgramma != null) {
            openEersteTekening(tekenProgramma);
            tekenProgramma.tp.maakBoom();
            tekenProgramma.setTitel(true);
        }
    }

    /**
     * Moves the progress bar to the given step of the 36 set up by initeerWaarden, then calls the
     * thread's wachtTijd; without a thread there is no pause.
     */
    private static void voortgang(MainProceduresThread thread, int wachtTijd, int stap, String tekst) throws InterruptedException {
        if (tekenProgramma != null) {
            tekenProgramma.psxCadMeldingen.vernieuwProgressBar(stap);
            tekenProgramma.psxCadMeldingen.setLabelTekst(tekst);
        }
        if (thread != null) thread.wachtTijd(wachtTijd);
    }

    /**
     * The reads must match schrijvenProject item for item and in the same order; a change on one
     * side without the other shifts every later field.
     */
    private static void lezenProject(String fileNaam, MainProceduresThread thread, int wachtTijd)
            throws IOException, ClassNotFoundException, InterruptedException {
        if (tekenProgramma != null) tekenProgramma.psxCadMeldingen.initeerWaarden(36, 0);
        try (ObjectInputStream in = new ObjectInputStream(new GZIPInputStream(new FileInputStream(fileNaam)))) {
            // The header fields (code string, three version ints and the save time as a double)
            // are read and discarded.
            in.readUTF();
            in.readInt();
            in.readInt();
            in.readInt();
            in.readDouble();
            commentaarProject = leesTeksten(in);
            symboolLib = leesSymbolen(in);
            symboolLibStructuur = leesTeksten(in);
            voortgang(thread, wachtTijd, 3, "library read");
            // Names are upper-cased on load, so the lookups by name that follow see them in upper
            // case.
            lijstVanKaderNamen = hoofdletterNamen(lees2D(in), false);
            lijstVanKaderInhoud = leesLijsten(in);
            lijstVanTekeningenNamen = hoofdletterNamen(lees2D(in), false);
            lijstVanTekeningenInhoud = leesLijsten(in);
            voortgang(thread, wachtTijd, 7, "sheets read");
            Object[][] hoofdSchermen = lees2D(in);
            // An empty list is stored as null, which the rest of the code treats as no runtime
            // configuration.
            hoofdSchermenLijst = hoofdSchermen.length == 0 ? null : hoofdSchermen;
            popupSchermenLijst = lees2D(in);
            schermenLijstTotaal = lees2D(in);
            verouderd2D[0] = lees2D(in);
            int schermen = in.readInt();
            RTcommunicatieLijst = new Object[schermen][][];
            for (int h = 0; h < schermen; h++) {
                // Each screen's rows are length-prefixed and have 11 columns.
                Object[][] lijst = new Object[in.readInt()][11];
                for (Object[] rij : lijst) {
                    rij[0] = in.readUTF();
                    rij[1] = in.readInt();
                    rij[2] = in.readInt();
                    rij[3] = in.readUTF();
                    rij[4] = in.readUTF();
                    // The type tag written by schrijvenProject decides how the value in column 5
                    // is read: 0 boolean, 1 int, 2 float, 3 double, anything else a string.
                    switch (in.readInt()) {
                        case 0: rij[5] = in.readBoolean(); break;
                        case 1: rij[5] = in.readInt(); break;
                        case 2: rij[5] = in.readFloat(); break;
                        case 3: rij[5] = in.readDouble(); break;
                        default: rij[5] = in.readUTF(); break;
                    }
                    rij[6] = in.readUTF();
                    rij[7] = in.readUTF();
                    rij[8] = in.readUTF();
                    rij[9] = in.readBoolean();
                    rij[10] = in.readBoolean();
                }
                RTcommunicatieLijst[h] = lijst;
            }
            runtimeParameters = lees2D(in);
            verouderd2D[1] = lees2D(in);
            verouderd3DTekst = lees3D(in, true);
            runTime_XML_SHEET_TREE = leesBoom(in);
            voortgang(thread, wachtTijd, 16, "runtime configuration read");
            kleurTabel = lees2D(in);
            hernoemLijst = lees2D(in);
            verouderd2D[2] = lees2D(in);
            Object[][] db = lees2D(in);
            for (Object[] rij : db) {
                // Turns the dummyObject placeholders that schrijvenProject writes for empty cells
                // back into null.
                for (int k = 0; k < rij.length; k++) if (rij[k] instanceof dummyObject) rij[k] = null;
            }
            // A file without database rows still yields a table with the header row.
            PsxCad_DATABASE = db.length == 0 ? new Object[][]{DATABASE_KOLOMMEN.clone()} : db;
            verouderd2D[3] = lees2D(in);
            verouderd2D[4] = lees2D(in);
            AlarmPrioKleurTabel = lees2D(in);
            verouderd2D[5] = lees2D(in);
            verouderd2D[6] = lees2D(in);
            verouderd3DObject = lees3D(in, false);
            voortgang(thread, wachtTijd, 26, "database read");
            lijstVanLogicaNamen = hoofdletterNamen(lees2D(in), true);
            lijstVanLogicaInhoud = leesLijsten(in);
            verouderd2D[7] = lees2D(in);
            logicScripts = leesTeksten(in);
            schermenLijstTotaal_NAV_TABEL = lees2D(in);
            logicExcludeWipMarkLijst = lees2D(in);
            editor_XML_SHEET_TREE = leesBoom(in);
            editor_XML_LOGIC_TREE = leesBoom(in);
            editor_XML_CADRE_TREE = leesBoom(in);
            // An int that schrijvenProject always writes as 0 is read and ignored.
            in.readInt();
            actieve_projectFile_date = in.readUTF();
            voortgang(thread, wachtTijd, 36, "project read");
        }
    }

    /**
     * Saves the project. fileNaam is the chosen .jdx name with .sav as extension: the project is
     * written there, the .jdx before it is kept as backup .jd0 (older ones shift to .jd1 … .jd5),
     * and the .sav becomes the .jdx.
     */
    public static void ListToCompressedFile(String fileNaam, MainProceduresThread thread, int wachtTijd) throws InterruptedException {
        // "C:/p/plant.sav" and "C:/p/plant.jdx" both give jdx "C:/p/plant.jdx" and sav
        // "C:/p/plant.sav"; the code assumes a four-character extension.
        String jdx = fileNaam.endsWith(".sav") ? fileNaam.substring(0, fileNaam.length() - 4) + ".jdx" : fileNaam;
        String sav = jdx.substring(0, jdx.length() - 4) + ".sav";
        // Set before writing so that the date is stored in the file.
        actieve_projectFile_date = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        try {
            // Writing to the .sav first leaves the .jdx and all backups untouched when the write
            // fails.
            schrijvenProject(sav, thread, wachtTijd);
            String basis = jdx.substring(0, jdx.length() - 4);
            // Rotation runs from the oldest backup down, .jd4 to .jd5 (dropping the old .jd5)
            // through .jd0 to .jd1, so no backup is overwritten before it has moved.
            for (int i = 5; i > 0; i--) {
                File ouder = new File(basis + ".jd" + (i - 1));
                if (ouder.exists()) Files.move(ouder.toPath(), new File(basis + ".jd" + i).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            // The previous .jdx becomes .jd0 and the new .sav then takes its name; if a move fails
            // here, the .sav can remain beside partly rotated backups.
            if (new File(jdx).exists()) Files.move(new File(jdx).toPath(), new File(basis + ".jd0").toPath(), StandardCopyOption.REPLACE_EXISTING);
            Files.move(new File(sav).toPath(), new File(jdx).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            System.out.println("project not saved: " + jdx + " " + e);
            if (tekenProgramma != null) tekenProgramma.psxCadMeldingen.setLabelTekst("project not saved: " + e.getMessage());
            return;
        }
        // Only a completed save makes this the active file and clears the changed flag.
        actieve_projectFile = jdx;
        sheetSymbolenLijstVeranderd.set(0, false);
        if (tekenProgramma != null) tekenProgramma.setTitel(true);
    }

    private static void schrijvenProject(String fileNaam, MainProceduresThread thread, int wachtTijd) throws IOException, InterruptedException {
        if (tekenProgramma != null) tekenProgramma.psxCadMeldingen.initeerWaarden(36, 0);
        try (ObjectOutputStream uit = new ObjectOutputStream(new GZIPOutputStream(new FileOutputStream(fileNaam)))) {
            uit.writeUTF(JDX_CODE);
            String[] versie = (Settings.PsxCadVersie + ".0.0").split("\\.");
            for (int i = 0; i < 3; i++) uit.writeInt(Integer.parseInt(versie[i].replaceAll("\\D", "0")));
            // The save time in milliseconds, stored as a double.
            uit.writeDouble(System.currentTimeMillis());
            schrijfTeksten(uit, commentaarProject);
            uit.writeInt(symboolLib.size());
            for (Object[][] symbool : symboolLib) {
                uit.writeInt(symbool.length);
                for (Object[] rij : symbool) schrijfRij(uit, rij);
            }
            schrijfTeksten(uit, symboolLibStructuur);
            voortgang(thread, wachtTijd, 3, "library saved");
            schrijf2D(uit, lijstVanKaderNamen);
            schrijfLijsten(uit, lijstVanKaderInhoud);
            schrijf2D(uit, lijstVanTekeningenNamen);
            schrijfLijsten(uit, lijstVanTekeningenInhoud);
            voortgang(thread, wachtTijd, 7, "sheets saved");
            // A missing configuration is written as an empty list, which lezenProject turns back
            // into null.
            schrijf2D(uit, hoofdSchermenLijst == null ? new Object[0][] : hoofdSchermenLijst);
            schrijf2D(uit, popupSchermenLijst);
            schrijf2D(uit, schermenLijstTotaal);
            schrijf2D(uit, verouderd2D[0]);
            uit.writeInt(RTcommunicatieLijst.length);
            for (Object[][] lijst : RTcommunicatieLijst) {
                uit.writeInt(lijst.length);
                for (Object[] rij : lijst) {
                    uit.writeUTF("" + rij[0]);
                    // Columns 1 and 2 must hold Numbers, or the save throws ClassCastException.
                    uit.writeInt(((Number) rij[1]).intValue());
                    uit.writeInt(((Number) rij[2]).intValue());
                    uit.writeUTF("" + rij[3]);
                    uit.writeUTF("" + rij[4]);
                    // Only Boolean, Integer, Float and Double keep their type; a Long or any other
                    // value is written as text and comes back as a String.
                    Object w = rij[5];
                    if (w instanceof Boolean) { uit.writeInt(0); uit.writeBoolean((Boolean) w); }
                    else if (w instanceof Integer) { uit.writeInt(1); uit.writeInt((Integer) w); }
                    else if (w instanceof Float) { uit.writeInt(2); uit.writeFloat((Float) w); }
                    else if (w instanceof Double) { uit.writeInt(3); uit.writeDouble((Double) w); }
                    else { uit.writeInt(4); uit.writeUTF("" + w); }
                    uit.writeUTF("" + rij[6]);
                    uit.writeUTF("" + rij[7]);
                    uit.writeUTF("" + rij[8]);
                    // Only Boolean.TRUE writes true, so null and any other value write false.
                    uit.writeBoolean(Boolean.TRUE.equals(rij[9]));
                    uit.writeBoolean(Boolean.TRUE.equals(rij[10]));
                }
            }
            schrijf2D(uit, runtimeParameters);
            schrijf2D(uit, verouderd2D[1]);
            schrijf3D(uit, verouderd3DTekst, true);
            schrijfTeksten(uit, runTime_XML_SHEET_TREE);
            voortgang(thread, wachtTijd, 16, "runtime configuration saved");
            schrijf2D(uit, kleurTabel);
            schrijf2D(uit, hernoemLijst);
            schrijf2D(uit, verouderd2D[2]);
            // Works on copies of the rows, so the placeholders never enter the live table.
            Object[][] db = new Object[PsxCad_DATABASE.length][];
            for (int r = 0; r < db.length; r++) {
                db[r] = PsxCad_DATABASE[r].clone();
                // Empty cells are written as a dummyObject placeholder, which lezenProject turns
                // back into null.
                for (int k = 0; k < db[r].length; k++) if (db[r][k] == null) db[r][k] = new dummyObject(0, "-");
            }
            schrijf2D(uit, db);
            schrijf2D(uit, verouderd2D[3]);
            schrijf2D(uit, verouderd2D[4]);
            schrijf2D(uit, AlarmPrioKleurTabel);
            schrijf2D(uit, verouderd2D[5]);
            schrijf2D(uit, verouderd2D[6]);
            schrijf3D(uit, verouderd3DObject, false);
            voortgang(thread, wachtTijd, 26, "database saved");
            schrijf2D(uit, lijstVanLogicaNamen);
            schrijfLijsten(uit, lijstVanLogicaInhoud);
            schrijf2D(uit, verouderd2D[7]);
            schrijfTeksten(uit, logicScripts);
            schrijf2D(uit, schermenLijstTotaal_NAV_TABEL);
            schrijf2D(uit, logicExcludeWipMarkLijst);
            schrijfTeksten(uit, editor_XML_SHEET_TREE);
            schrijfTeksten(uit, editor_XML_LOGIC_TREE);
            schrijfTeksten(uit, editor_XML_CADRE_TREE);
            // A constant 0, which lezenProject reads and ignores.
            uit.writeInt(0);
            uit.writeUTF(actieve_projectFile_date);
            voortgang(thread, wachtTijd, 36, "project saved");
        }
    }

    /**
     * A length-prefixed row whose cells are read by Java serialization, so each cell's class must
     * be on the classpath or ClassNotFoundException ends the load.
     */
    private static Object[] leesRij(ObjectInputStream in) throws IOException, ClassNotFoundException {
        Object[] rij = new Object[in.readInt()];
        for (int k = 0; k < rij.length; k++) rij[k] = in.readObject();
        return rij;
    }

    /**
     * writeObject writes an object seen earlier in the same stream as a back-reference, so rows
     * sharing a cell object share it again after loading.
     */
    private static void schrijfRij(ObjectOutputStream uit, Object[] rij) throws IOException {
        uit.writeInt(rij.length);
        for (Object o : rij) uit.writeObject(o);
    }

    private static Object[][] lees2D(ObjectInputStream in) throws IOException, ClassNotFoundException {
        Object[][] t = new Object[in.readInt()][];
        for (int r = 0; r < t.length; r++) t[r] = leesRij(in);
        return t;
    }

    private static void schrijf2D(ObjectOutputStream uit, Object[][] t) throws IOException {
        uit.writeInt(t.length);
        for (Object[] rij : t) schrijfRij(uit, rij);
    }

    /**
     * Each inner list is a LinkedList so a drawing's symbols can be added and removed after
     * loading.
     */
    private static List<List<Object[]>> leesLijsten(ObjectInputStream in) throws IOException, ClassNotFoundException {
        List<List<Object[]>> l = new ArrayList<>();
        int n = in.readInt();
        for (int t = 0; t < n; t++) l.add(new LinkedList<>(Arrays.asList(lees2D(in))));
        return l;
    }

    private static void schrijfLijsten(ObjectOutputStream uit, List<List<Object[]>> l) throws IOException {
        uit.writeInt(l.size());
        for (List<Object[]> lijst : l) schrijf2D(uit, lijst.toArray(new Object[0][]));
    }

    /**
     * A length-prefixed list of strings; writeUTF on the writing side throws when one string
     * encodes to more than 65535 bytes.
     */
    private static String[] leesTeksten(ObjectInputStream in) throws IOException {
        String[] t = new String[in.readInt()];
        for (int i = 0; i < t.length; i++) t[i] = in.readUTF();
        return t;
    }

    /** a tree text; an empty one stands for none */
    private static String[] leesBoom(ObjectInputStream in) throws IOException {
        String[] t = leesTeksten(in);
        return t.length == 0 ? null : t;
    }

    private static void schrijfTeksten(ObjectOutputStream uit, String[] t) throws IOException {
        // A null array is written as zero lines and null lines as "", so after reading those lines
        // are "" rather than null.
        if (t == null) t = new String[0];
        uit.writeInt(t.length);
        for (String regel : t) uit.writeUTF(regel == null ? "" : regel);
    }

    /**
     * The tekst flag must match the one used when writing, since it switches between readUTF and
     * readObject for every cell.
     */
    private static Object[][][] lees3D(ObjectInputStream in, boolean tekst) throws IOException, ClassNotFoundException {
        Object[][][] t = new Object[in.readInt()][][];
        for (int a = 0; a < t.length; a++) {
            t[a] = new Object[in.readInt()][];
            for (int b = 0; b < t[a].length; b++) {
                t[a][b] = new Object[in.readInt()];
                for (int c = 0; c < t[a][b].length; c++) t[a][b][c] = tekst ? in.readUTF() : in.readObject();
            }
        }
        return t;
    }

    private static void schrijf3D(ObjectOutputStream uit, Object[][][] t, boolean tekst) throws IOException {
        uit.writeInt(t.length);
        for (Object[][] laag : t) {
            uit.writeInt(laag.length);
            for (Object[] rij : laag) {
                uit.writeInt(rij.length);
                for (Object o : rij) {
                    // In text mode a null cell is written as the text "null".
                    if (tekst) uit.writeUTF("" + o);
                    else uit.writeObject(o);
                }
            }
        }
    }

    /** names in [0] in upper case; logic pages as their page number */
    private static Object[][] hoofdletterNamen(Object[][] namen, boolean logica) {
        // Modifies the rows in place and returns the same array.
        for (Object[] rij : namen) {
            String naam = ("" + rij[0]).toUpperCase();
            rij[0] = logica ? GeneralFunctions.logicaBladNummer(naam) : naam;
        }
        return namen;
    }

    /** the total screen list: the main screens, then the popup screens; and the sheet statuses */
    public static void aanmakenSchermenLijstTotaal() {
        // Main screens come first, so popup rows follow at indexes after them; a null main list
        // counts as empty.
        List<Object[]> totaal = new ArrayList<>();
        if (hoofdSchermenLijst != null) totaal.addAll(Arrays.asList(hoofdSchermenLijst));
        totaal.addAll(Arrays.asList(popupSchermenLijst));
        schermenLijstTotaal = totaal.toArray(new Object[0][]);
        updateIconsSheetLijstTekengedeelte();
    }

    // ================================================================ library and exports

    private static final String JLX_CODE = "V4 ZIP J symbol lib file";
    private static final String JKX_CODE = "V4 ZIP J symbol cadre file";
    /** the second, view-only editor window */
    public static MainFrame dubbelScherm;

    /**
     * A symbol count, then per symbol its row count and its rows; the project file uses the same
     * layout right after its comment lines.
     */
    private static List<Object[][]> leesSymbolen(ObjectInputStream in) throws IOException, ClassNotFoundException {
        int n = in.readInt();
        List<Object[][]> lib = new ArrayList<>();
        for (int t = 0; t < n; t++) {
            Object[][] symbool = new Object[in.readInt()][];
            for (int r = 0; r < symbool.length; r++) symbool[r] = leesRij(in);
            lib.add(symbool);
        }
        return lib;
    }

    private static void schrijfSymbolen(ObjectOutputStream uit, List<Object[][]> lib) throws IOException {
        uit.writeInt(lib.size());
        for (Object[][] symbool : lib) {
            uit.writeInt(symbool.length);
            for (Object[] rij : symbool) schrijfRij(uit, rij);
        }
    }

    /** the symbol library of another project file (.jdx); empty when it cannot be read */
    public static List<Object[][]> CompressedFileToImportSymbolLibFunctie(String file) {
        // Reads past the header and the comment lines to reach the library, which comes next in
        // the project file.
        try (ObjectInputStream in = new ObjectInputStream(new GZIPInputStream(new FileInputStream(file)))) {
            in.readUTF();
            in.readInt();
            in.readInt();
            in.readInt();
            in.readDouble();
            leesTeksten(in);
            return leesSymbolen(in);
        } catch (IOException | ClassNotFoundException e) {
            System.out.println("symbol library not read: " + file + " " + e);
            return new ArrayList<>();
        }
    }

    /** the symbols of a symbol library file (.jlx); empty when it cannot be read */
    public static List<Object[][]> compressedFileNaarSymbolenUitSymboolLib(String file) {
        // Reads the code string and then the symbols; the structure that follows them is not read.
        try (ObjectInputStream in = new ObjectInputStream(new GZIPInputStream(new FileInputStream(file)))) {
            in.readUTF();
            return leesSymbolen(in);
        } catch (IOException | ClassNotFoundException e) {
            System.out.println("symbol library not read: " + file + " " + e);
            return new ArrayList<>();
        }
    }

    /** the symbol library and its structure to a .jlx file */
    public static void symboolLibNaarCompressedFile(String file) {
        try (ObjectOutputStream uit = new ObjectOutputStream(new GZIPOutputStream(new FileOutputStream(file)))) {
            uit.writeUTF(JLX_CODE);
            schrijfSymbolen(uit, symboolLib);
            schrijfTeksten(uit, symboolLibStructuur);
        } catch (IOException e) {
            System.out.println("symbol library not saved: " + file + " " + e);
        }
    }

    /** the cadres (names, contents) and the library symbols they use to a .jkx file */
    public static void kaderDefinitiesNaarCompressedFile(String file) {
        // Collects the library indexes in column 3 of the cadre rows in ascending order; indexes
        // beyond the library are skipped, and each symbol is written once however often it is
        // placed.
        java.util.TreeSet<Integer> gebruikt = new java.util.TreeSet<>();
        for (List<Object[]> kader : lijstVanKaderInhoud) {
            for (Object[] rij : kader) if (rij[3] instanceof Integer) gebruikt.add((Integer) rij[3]);
        }
        List<Object[][]> symbolen = new ArrayList<>();
        for (int i : gebruikt) if (i < symboolLib.size()) symbolen.add(symboolLib.get(i));
        try (ObjectOutputStream uit = new ObjectOutputStream(new GZIPOutputStream(new FileOutputStream(file)))) {
            uit.writeUTF(JKX_CODE);
            schrijf2D(uit, lijstVanKaderNamen);
            schrijfLijsten(uit, lijstVanKaderInhoud);
            schrijfSymbolen(uit, symbolen);
        } catch (IOException e) {
            System.out.println("cadres not saved: " + file + " " + e);
        }
    }

    /** a table as text: a line per row, the cells separated by tabs, an empty cell for null */
    private static void tabelNaarTabbedTekst(String file, Object[][] tabel) {
        // Tabs and newlines inside cells become spaces so each row stays one line with its columns
        // in place; the file is written as UTF-8, and a failure is only printed.
        List<String> regels = new ArrayList<>();
        for (Object[] rij : tabel) {
            StringBuilder regel = new StringBuilder();
            for (int k = 0; k < rij.length; k++) {
                if (k > 0) regel.append('\t');
                if (rij[k] != null) regel.append(("" + rij[k]).replace('\t', ' ').replace('\n', ' '));
            }
            regels.add(regel.toString());
        }
        try {
            Files.write(new File(file).toPath(), regels, StandardCharsets.UTF_8);
        } catch (IOException e) {
            System.out.println("not saved: " + file + " " + e);
        }
    }

    /** the tag database as tab-separated text */
    public static void externalDataNaarTabbedTekstFile(String file) {
        tabelNaarTabbedTekst(file, PsxCad_DATABASE);
    }

    /** the runtime navigation table as tab-separated text */
    public static void NavTabelNaarTabbedTekstFile(String file) {
        tabelNaarTabbedTekst(file, schermenLijstTotaal_NAV_TABEL);
    }

    /** the sheet names with the project description's note of each (SHEET=name:note) */
    public static void sheetNamenNaarTabbedTextFile(String file) {
        // A description line "SHEET=PUMPS:Feed pumps" gives the row {PUMPS, Feed pumps}: the note
        // is the text after the first colon, stripped.
        Object[][] t = new Object[lijstVanTekeningenNamen.length][];
        for (int i = 0; i < t.length; i++) {
            String naam = "" + lijstVanTekeningenNamen[i][0];
            int notitie = notitieIndex(naam);
            String tekst = notitie < 0 ? "" : commentaarProject[notitie].substring(commentaarProject[notitie].indexOf(':') + 1).strip();
            t[i] = new Object[]{naam, tekst};
        }
        tabelNaarTabbedTekst(file, t);
    }

    /** index of the SHEET=naam: line in the project description, -1 when there is none */
    private static int notitieIndex(String naam) {
        // Both sides are upper-cased and the line is stripped, so the match ignores case and
        // leading spaces; the first matching line wins.
        String prefix = "SHEET=" + naam.toUpperCase() + ":";
        for (int i = 0; i < commentaarProject.length; i++) {
            if (commentaarProject[i].strip().toUpperCase().startsWith(prefix)) return i;
        }
        return -1;
    }

    /**
     * The status of every sheet and logic page: its own status (row [5] at -100 or below), else
     * the index of its note in the project description, else -200 when the runtime configuration
     * uses it, else -1.
     */
    public static void updateIconsSheetLijstTekengedeelte() {
        lijstVanTekeningenNamen_iconType = statussen(lijstVanTekeningenNamen);
        lijstVanLogicaNamen_iconType = statussen(lijstVanLogicaNamen);
        if (tekenProgramma != null) tekenProgramma.schermenOverzicht_V2.repaint();
    }

    /**
     * A row with -900 in [5] gets -900. Otherwise the index of its note in the description wins,
     * for example 2; a sheet without a note that a main screen shows gets -200, and anything else
     * gets -1.
     */
    private static int[] statussen(Object[][] namen) {
        int[] status = new int[namen.length];
        for (int i = 0; i < namen.length; i++) {
            Object[] rij = namen[i];
            String naam = "" + rij[0];
            int eigen = rij.length > 5 && rij[5] instanceof Integer ? (Integer) rij[5] : -1;
            if (eigen <= -100) status[i] = eigen;
            else if (notitieIndex(naam) >= 0) status[i] = notitieIndex(naam);
            else status[i] = inRuntimeConfiguratie(naam) ? -200 : -1;
        }
        return status;
    }

    /**
     * Only column 4 of the main screens is checked, not the popup screens.
     */
    private static boolean inRuntimeConfiguratie(String naam) {
        if (hoofdSchermenLijst == null) return false;
        for (Object[] rij : hoofdSchermenLijst) {
            if (rij != null && rij.length > 4 && naam.equalsIgnoreCase("" + rij[4])) return true;
        }
        return false;
    }

    private static Object[][] namenVanModus() {
        return CADRE_MODE_ACTIVE ? lijstVanKaderNamen : LOGIC_MODE_ACTIVE ? lijstVanLogicaNamen : lijstVanTekeningenNamen;
    }

    private static List<List<Object[]>> inhoudVanModus() {
        return CADRE_MODE_ACTIVE ? lijstVanKaderInhoud : LOGIC_MODE_ACTIVE ? lijstVanLogicaInhoud : lijstVanTekeningenInhoud;
    }

    /**
     * Rebuilds both name maps whichever mode is active; the content lists are not touched, so the
     * caller must have kept them in step.
     */
    private static void zetNamenVanModus(Object[][] namen) {
        if (CADRE_MODE_ACTIVE) lijstVanKaderNamen = namen;
        else if (LOGIC_MODE_ACTIVE) lijstVanLogicaNamen = namen;
        else lijstVanTekeningenNamen = namen;
        maak_binaireTree_tekeningenLijstNamen();
        maak_binaireTree_logicaLijstNamen();
        updateIconsSheetLijstTekengedeelte();
    }

    /** copies drawing van of the current mode to a new drawing naar (names already checked) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void tekeningKopieren(String van, String naar, boolean enkel, MainFrame frame) {
        // Stores the open drawing first (herladen false), so copying the drawing in the editor
        // includes its unsaved edits.
        wisselenVanTekening(frame.tekenGedeelte.naamTekening, false, false, frame, false);
        List inhoud = inhoudVanModus();
        zetNamenVanModus(GeneralFunctions.kopieerTekeningInhoudNaarNieuweTekening(namenVanModus(), inhoud, 0, van.toUpperCase(), naar.toUpperCase()));
        // the copy in the editor tree, in the group of its source
        int soort = CADRE_MODE_ACTIVE ? 2 : LOGIC_MODE_ACTIVE ? 1 : 0;
        String[] xml = soort == 2 ? editor_XML_CADRE_TREE : soort == 1 ? editor_XML_LOGIC_TREE : editor_XML_SHEET_TREE;
        // Before any tree is saved for this mode, the default tree from Settings is used.
        if (xml == null) xml = Settings.initNavTreeEditor(soort);
        xml = GeneralFunctions.tussenvoegenSchermInXML_Tree(xml, GeneralFunctions.zoekGroepNaamSchermInXML_Tree(xml, van.toUpperCase()), "\t" + naar.toUpperCase());
        if (soort == 2) editor_XML_CADRE_TREE = xml;
        else if (soort == 1) editor_XML_LOGIC_TREE = xml;
        else editor_XML_SHEET_TREE = xml;
        frame.schermenOverzicht_V2.maakNieuweTrees();
        sheetSymbolenLijstVeranderd.set(0, true);
    }

    /** deletes drawings of the current mode by name */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void verwijderMeerdereTekeningen(String[] namen) {
        Object[][] lijst = namenVanModus();
        List inhoud = inhoudVanModus();
        for (String naam : namen) {
            if (naam == null) continue;
            // Names are normalised to the form they are stored in: page numbers for logic pages,
            // stripped upper case otherwise.
            String n = LOGIC_MODE_ACTIVE ? GeneralFunctions.logicaBladNummer(naam) : naam.strip().toUpperCase();
            // The content list object is passed in along with the names, so the helper can remove
            // the matching contents at the same index.
            lijst = (Object[][]) GeneralFunctions.verwijderNaamEnInhoudUitLijsten(lijst, inhoud, n, 0);
            // Deleting the open drawing clears its name, so the switch below does not store it
            // back into the lists.
            if (tekenProgramma != null && n.equalsIgnoreCase(tekenProgramma.tekenGedeelte.naamTekening)) tekenProgramma.tekenGedeelte.naamTekening = "";
        }
        zetNamenVanModus(lijst);
        sheetSymbolenLijstVeranderd.set(0, true);
        if (tekenProgramma != null && tekenProgramma.tekenGedeelte.naamTekening.isEmpty()) openEersteTekening(tekenProgramma);
    }

    /** prints a drawing through the printer dialog */
    public static void printenTekening(java.awt.Window parent, java.awt.print.Printable paneel, boolean runtime) {
        java.awt.print.PrinterJob job = java.awt.print.PrinterJob.getPrinterJob();
        job.setPrintable(paneel);
        // A cancelled dialog returns without printing; a print failure is shown in a dialog over
        // parent.
        if (!job.printDialog()) return;
        try {
            job.print();
        } catch (java.awt.print.PrinterException e) {
            javax.swing.JOptionPane.showMessageDialog(parent, "Printing failed: " + e.getMessage(), "print", javax.swing.JOptionPane.ERROR_MESSAGE);
        }
    }

    /** closes the second, view-only editor window */
    public static void closeDoubleEditorScreen() {
        // Nulling the field makes a second call do nothing.
        if (dubbelScherm != null) dubbelScherm.dispose();
        dubbelScherm = null;
    }

    /** all symbol rows of the project: sheets, logic pages, cadres and the drawing in the editor */
    private static List<List<Object[]>> alleSymboolLijsten() {
        // These are the project's own lists, so callers change them in place. The open drawing's
        // live list is added because its edits reach the project lists only on the next drawing
        // switch.
        List<List<Object[]>> lijsten = new ArrayList<>();
        lijsten.addAll(lijstVanTekeningenInhoud);
        lijsten.addAll(lijstVanLogicaInhoud);
        lijsten.addAll(lijstVanKaderInhoud);
        if (tekenProgramma != null) lijsten.add(tekenProgramma.tekenGedeelte.sheetSymbolenLijst);
        return lijsten;
    }

    /** renames library symbol oudeNaam, its placed symbols and its structure line; its index stays */
    public static void hernoemSymboolInSymboolLib(Object ouder, String oudeNaam, String nieuweNaam, int x) {
        // The index stays, so placed symbols that refer to it by index remain valid; placed rows
        // get the new name in slot 5, and the structure line is matched ignoring case.
        int nr = SNummerSymbool(oudeNaam);
        if (nr < 0) return;
        symboolLib.get(nr)[0][5] = nieuweNaam;
        for (List<Object[]> lijst : alleSymboolLijsten()) {
            for (Object[] rij : lijst) if (rij[3] instanceof Integer && (Integer) rij[3] == nr) rij[5] = nieuweNaam;
        }
        for (int i = 0; i < symboolLibStructuur.length; i++) {
            if (symboolLibStructuur[i].equalsIgnoreCase("//" + oudeNaam)) symboolLibStructuur[i] = "//" + nieuweNaam;
        }
        // Rebuilt because the map's keys are names.
        maak_binaireTree_symbolenLib();
    }

    /**
     * Deletes library symbol naam and its structure line. Later library indexes move down one,
     * in every placed symbol too; with laatste the indexes and the library tree are rebuilt.
     */
    public static void verwijderdSymboolInStructuur(String naam, int niveau, int a, int b, boolean laatste) {
        // The structure line goes even when the library has no such symbol.
        int nr = SNummerSymbool(naam);
        symboolLibStructuur = GeneralFunctions.weghalenRegelInTabel(symboolLibStructuur, "//" + naam);
        if (nr >= 0) {
            symboolLib.remove(nr);
            // Renumbers slot 3 of each later declaration so it again equals its list index.
            for (int i = nr; i < symboolLib.size(); i++) symboolLib.get(i)[0][3] = i;
            for (List<Object[]> lijst : alleSymboolLijsten()) {
                for (Object[] rij : lijst) {
                    // Placed symbols above the deleted index move down one: deleting 4, a row
                    // pointing at 7 then points at 6.
                    if (rij[3] instanceof Integer && (Integer) rij[3] > nr) rij[3] = (Integer) rij[3] - 1;
                }
            }
            maak_binaireTree_symbolenLib();
        }
        // The caller passes laatste on the last of a series of deletions, so the key tables and
        // the symbols tab are rebuilt once.
        if (laatste) {
            maak_binaireTree_CV_VAR_voor_Runtime();
            if (tekenProgramma != null) tekenProgramma.tp.maakBoom();
        }
    }

    /**
     * Adds a group (niveau 1) at the end of the library structure, or a symbol (niveau 2) under
     * group groep with a new standard definition at the end of the library; boomBijwerken rebuilds the symbols tab.
     */
    public static boolean toevoegenSymboolInStructuur(Object ouder, String naam, int niveau, String groep, int groepNiveau,
            boolean b1, boolean b2, String s, boolean boomBijwerken) {
        // A group is appended unless an identical line exists; every other niveau adds a symbol.
        if (niveau == 1) {
            List<String> structuur = new ArrayList<>(Arrays.asList(symboolLibStructuur));
            if (structuur.contains(naam)) return false;
            structuur.add(naam);
            symboolLibStructuur = structuur.toArray(new String[0]);
        } else {
            // A symbol name that already exists, ignoring case, is refused with false.
            if (SNummerSymbool(naam) >= 0) return false;
            toevoegenLeafAanGroep(naam, groep);
            // The new definition gets the next index, the current size, and the name map is
            // rebuilt; the key tables of maak_binaireTree_CV_VAR_voor_Runtime are not.
            symboolLib.add(InitLib.geefStandaardSymboolDefinitie(naam, symboolLib.size()));
            maak_binaireTree_symbolenLib();
        }
        if (boomBijwerken && tekenProgramma != null) tekenProgramma.tp.maakBoom();
        return true;
    }

    /** adds the imported symbol names that the structure lacks under group IMPORT_GROUP */
    public static void toevoegenAanSymboolLibTree(java.util.HashSet<String> namen) {
        // Iterating a TreeSet inserts the names in sorted order; the existing-line check compares
        // "//" plus the name exactly, with case.
        for (String naam : new java.util.TreeSet<>(namen)) {
            if (!Arrays.asList(symboolLibStructuur).contains("//" + naam)) {
                toevoegenLeafAanGroep(naam, "IMPORT_GROUP");
            }
        }
    }

    /**
     * With ["GROUP_A","//X","//Y","GROUP_B"], adding Z to GROUP_A moves einde past //X and //Y to
     * 3, giving ["GROUP_A","//X","//Y","//Z","GROUP_B"]. A missing group is appended at the end
     * first, and indexOf takes the first exact match.
     */
    private static void toevoegenLeafAanGroep(String naam, String groep) {
        List<String> structuur = new ArrayList<>(Arrays.asList(symboolLibStructuur));
        int plek = structuur.indexOf(groep);
        if (plek < 0) {
            structuur.add(groep);
            plek = structuur.size() - 1;
        }
        int einde = plek + 1;
        while (einde < structuur.size() && structuur.get(einde).startsWith("//")) einde++;
        structuur.add(einde, "//" + naam);
        symboolLibStructuur = structuur.toArray(new String[0]);
    }

    /**
     * The library structure in step with the library: symbols it lacks go under SYNCH_GROUP,
     * lines of symbols that no longer exist go; then the library tree is rebuilt.
     */
    public static void updateSymboolLibStructuur() {
        // Keeps every group line, drops symbol lines whose symbol is missing or already listed
        // (ignoring case), then adds each library symbol still unlisted under SYNCH_GROUP.
        List<String> structuur = new ArrayList<>();
        java.util.Set<String> bekend = new java.util.HashSet<>();
        for (String regel : symboolLibStructuur) {
            if (regel.startsWith("//")) {
                if (SNummerSymbool(regel.substring(2)) < 0 || !bekend.add(regel.substring(2).toUpperCase())) continue;
            }
            structuur.add(regel);
        }
        symboolLibStructuur = structuur.toArray(new String[0]);
        for (Object[][] symbool : symboolLib) {
            String naam = "" + symbool[0][5];
            if (!bekend.contains(naam.toUpperCase())) toevoegenLeafAanGroep(naam, "SYNCH_GROUP");
        }
        if (tekenProgramma != null) tekenProgramma.tp.maakBoom();
    }

    /** the library symbols that embed symbol naam (drawing rows of type 14) */
    public static List<String> controleOfSymboolGelinkedIs(String naam) {
        // Row 0 (the declaration) is skipped; break lists each embedding symbol once even when it
        // embeds naam several times.
        List<String> gelinkt = new ArrayList<>();
        for (Object[][] symbool : symboolLib) {
            for (int r = 1; r < symbool.length; r++) {
                Object[] rij = symbool[r];
                if (rij.length > 1 && Integer.valueOf(14).equals(rij[0]) && rij[1] instanceof Object[]
                        && naam.equalsIgnoreCase("" + ((Object[]) rij[1])[5])) {
                    gelinkt.add("" + symbool[0][5]);
                    break;
                }
            }
        }
        return gelinkt;
    }

    /** same keys in the same slots as the library declaration (a trailing LOGIC_CONNECT aside) */
    private static boolean zelfdeIndeling(Object[] rij, Object[] declaratie) {
        // A declaration of 40 slots matches a placed row of 42 when its last slot holds a
        // LOGIC_CONNECT. Only the even slots (the key names) are compared, so values may differ.
        int lengte = rij.length;
        if (lengte == declaratie.length + 2 && rij[lengte - 1] instanceof LOGIC_CONNECT) lengte -= 2;
        if (lengte != declaratie.length) return false;
        for (int k = 0; k < lengte; k += 2) {
            if (!("" + rij[k]).equals("" + declaratie[k])) return false;
        }
        return true;
    }

    /** a placed symbol on the layout of its library declaration, its own values kept */
    private static Object[] synchroonMetLib(Object[] rij) {
        // Rows without an integer library index, or with one beyond the library, come back
        // unchanged.
        if (!(rij[3] instanceof Integer) || (Integer) rij[3] >= symboolLib.size()) return rij;
        Object[] declaratie = symboolLib.get((Integer) rij[3])[0];
        // A matching layout only needs its name synchronised; otherwise a copy of the declaration
        // receives the row's own values through overnemenSymboolParam.
        if (zelfdeIndeling(rij, declaratie)) return GeneralFunctions.synchroniseerSymboolNaamMetSymboolLib(rij, false);
        Object[] nieuw = GeneralFunctions.overnemenSymboolParam(GeneralFunctions.kopieerSymboolRegel(declaratie, false), rij,
            -1, -1, false, 0, 0, true, true, false);
        return GeneralFunctions.synchroniseerSymboolNaamMetSymboolLib(nieuw, false);
    }

    /**
     * nr -1 selects every row; otherwise only rows whose column 3 is that Integer are replaced.
     */
    private static void synchroonMetLib(List<Object[]> lijst, int nr) {
        for (int i = 0; i < lijst.size(); i++) {
            Object[] rij = lijst.get(i);
            if (nr < 0 || Integer.valueOf(nr).equals(rij[3])) lijst.set(i, synchroonMetLib(rij));
        }
    }

    /**
     * Every placed symbol of every sheet, logic page and cadre (nr -1) or of library symbol nr on
     * the layout of its library declaration, its own values kept.
     */
    public static void synchroniserenTekeningSymboolDeclaratieMetSymbolenLib2(boolean b1, Object a, Object b, int nr, boolean b2) {
        for (List<Object[]> lijst : alleSymboolLijsten()) synchroonMetLib(lijst, nr);
        if (tekenProgramma != null) tekenProgramma.tekenGedeelte.repaint();
    }

    /** the drawing in the editor in step with the library */
    public static void synchroniserenSheetSymbolenLijstMetSymboolLib(boolean b) {
        // Without an editor frame there is nothing to synchronise.
        if (tekenProgramma == null) return;
        synchroonMetLib(tekenProgramma.tekenGedeelte.sheetSymbolenLijst, -1);
        tekenProgramma.tekenGedeelte.repaint();
    }

    // ================================================================ drawing switch, logic tags, runtime, communication, clean-up

    /**
     * Stores the drawing open in the frame back into the project lists of the current mode (not
     * with herladen, when the list was changed under it), then opens drawing naam when it exists
     * ("" only stores).
     */
    public static void wisselenVanTekening(String naam, boolean herladen, boolean b2, MainFrame frame, boolean b3) {
        MainPanel paneel = frame.tekenGedeelte;
        Object[][] namen = CADRE_MODE_ACTIVE ? lijstVanKaderNamen : LOGIC_MODE_ACTIVE ? lijstVanLogicaNamen : lijstVanTekeningenNamen;
        List<List<Object[]>> inhoud = CADRE_MODE_ACTIVE ? lijstVanKaderInhoud : LOGIC_MODE_ACTIVE ? lijstVanLogicaInhoud : lijstVanTekeningenInhoud;
        // The drawing open in the panel is found by name in the lists of the current mode.
        int huidig = indexVanNaam(namen, paneel.naamTekening);
        if (!herladen && huidig >= 0) {
            // Stores a copy of the list, so panel edits reach the project only at the next switch;
            // the size is stored truncated to int.
            inhoud.set(huidig, new LinkedList<>(paneel.sheetSymbolenLijst));
            namen[huidig][1] = paneel.achtergrondKleur;
            namen[huidig][2] = (int) paneel.X_size_Paneel;
            namen[huidig][3] = (int) paneel.Y_size_Paneel;
        }
        // An empty or unknown name opens nothing, but the panel is still repainted.
        int nieuw = indexVanNaam(namen, naam);
        if (nieuw >= 0) {
            Object[] rij = namen[nieuw];
            // Reopening the same drawing keeps its selection.
            if (!("" + rij[0]).equalsIgnoreCase(paneel.naamTekening)) { // another drawing: the old selection goes
                paneel.MP_bestaandSymboolSelecterenInSheetInhoudLijstMS_keuze(-1);
                if (paneel.muisTeken_STD == 42 || paneel.muisTeken_STD == 142) paneel.muisTeken_STD = 0;
            }
            // The panel works on a copy of the stored list.
            paneel.sheetSymbolenLijst = new LinkedList<>(inhoud.get(nieuw));
            paneel.naamTekening = "" + rij[0];
            // The background may be a Color (as stored here) or an RGB int; anything else gives
            // white, and a missing size falls back to 1024 by 768.
            paneel.achtergrondKleur = rij[1] instanceof Color ? (Color) rij[1] : rij[1] instanceof Integer ? new Color((Integer) rij[1]) : Color.WHITE;
            paneel.X_size_Paneel = rij[2] instanceof Number ? ((Number) rij[2]).doubleValue() : 1024;
            paneel.Y_size_Paneel = rij[3] instanceof Number ? ((Number) rij[3]).doubleValue() : 768;
            paneel.naamKader = rij.length > 4 && rij[4] != null ? "" + rij[4] : "no cadre";
            paneel.ID_sheet = rij.length > 5 && rij[5] instanceof Integer ? (Integer) rij[5] : -1;
            // In cadre mode the drawing itself is a cadre, so no cadre is laid behind it;
            // otherwise the panel gets the project's own cadre list, not a copy.
            int kader = CADRE_MODE_ACTIVE ? -1 : indexVanNaam(lijstVanKaderNamen, paneel.naamKader);
            paneel.kaderSymbolenLijst = kader >= 0 ? lijstVanKaderInhoud.get(kader) : new LinkedList<>();
            laatsteSchermNaamVoorBewerking = paneel.naamTekening;
            if (frame.sheetOverzicht != null) frame.sheetOverzicht.vullenTabel(paneel.sheetSymbolenLijst, paneel.layerLocked);
            frame.updateLabelsLayers();
            if (updateTabbedPane_blokkeren) updateTabbedPane_blokkeren = false;
            else frame.psxCadMeldingen.updateJTabbedPane(paneel.naamTekening, false);
        }
        paneel.hertekenenScherm(0);
    }

    /**
     * Ignores case and strips only the query; the first match wins.
     */
    private static int indexVanNaam(Object[][] namen, String naam) {
        if (naam == null || naam.isEmpty()) return -1;
        for (int i = 0; i < namen.length; i++) {
            if (("" + namen[i][0]).equalsIgnoreCase(naam.strip())) return i;
        }
        return -1;
    }

    /**
     * Logic blocks that carry their symbol name as ID (the name they get when placed) are given
     * the symbol ID "[page]NAME nr" that {ID_NR} also makes, so every block has its own tags.
     */
    public static void renameAutomaticNamesToSymbolIds() {
        // On page "12", a block named AND with number 5 whose ID is also "AND" gets the ID
        // "[12]AND5". Blocks without LOGIC_CONTENT, or whose ID differs from their name, keep
        // their ID.
        for (int n = 0; n < lijstVanLogicaNamen.length; n++) {
            String blad = GeneralFunctions.logicaBladNummer("" + lijstVanLogicaNamen[n][0]);
            for (Object[] symbool : lijstVanLogicaInhoud.get(n)) {
                String id = GeneralFunctions.geefID_van_ID_TXT_or_String(symbool[17], 0);
                if (!(symbool[21] instanceof LOGIC_CONTENT) || !id.equalsIgnoreCase(("" + symbool[5]).strip())) continue;
                String symboolId = "[" + blad + "]" + symbool[5] + symbool[15];
                // An ID_TXT_RT_CMD object keeps its identity and only its text changes; a plain ID
                // is replaced by the string.
                if (symbool[17] instanceof ID_TXT_RT_CMD) ((ID_TXT_RT_CMD) symbool[17]).set_ID_TXT(symboolId);
                else symbool[17] = symboolId;
            }
        }
        sheetSymbolenLijstVeranderd.set(0, true);
    }

    /** creates or updates the database row of one logic signal */
    public static void setSignalData_PsxCad_DATABASE(String id, brasano.INT_KEUZE type, Object waarde, Object init, String logicaPagina, String bron, Integer symboolNr, String symboolNaam) {
        // Blank IDs are ignored; tagInDATABASE creates the row when needed, so each following cell
        // write finds it.
        if (id == null || id.isBlank()) return;
        String tag = tagInDATABASE(id);
        // The type is stored as a new INT_KEUZE holding the same number and name.
        setCelData_PsxCad_DATABASE(tag, "SIGNAL_TYPE", new INT_KEUZE(type.geefWaarde_int(), type.geefBenaming()));
        setCelData_PsxCad_DATABASE(tag, "SIGNAL_VALUE", waarde);
        setCelData_PsxCad_DATABASE(tag, "SIGNAL_INIT", init);
        setCelData_PsxCad_DATABASE(tag, "LOGIC_PAGE", logicaPagina);
        setCelData_PsxCad_DATABASE(tag, "SYMBOL SOURCE", bron);
        setCelData_PsxCad_DATABASE(tag, "SYMBOL ID", symboolNr);
        setCelData_PsxCad_DATABASE(tag, "SYMBOL NAME", symboolNaam);
    }

    /**
     * The inputs, outputs and internal variables of one logic block into the database; a tag that
     * is there keeps its value and init value.
     */
    public static void actueelSymboolLC_VariabelenInDATABASE_zetten(Object[] symbool, String bladNaam) {
        if (!(symbool[21] instanceof LOGIC_CONTENT)) return;
        String id = GeneralFunctions.geefID_van_ID_TXT_or_String(symbool[17], 0);
        if (id.isBlank()) return;
        LOGIC_CONTENT lc = (LOGIC_CONTENT) symbool[21];
        String[] bronnen = {"input", "output", "internal"};
        Object[][][] alle = {lc.geefIngangen(), lc.geefUitgangen(), lc.geefInterneVars()};
        for (int b = 0; b < alle.length; b++) {
            for (Object[] var : LogicPageFunctions.rijen(alle[b])) {
                String tag = LogicPageFunctions.tagNaam(id, var[0]);
                // Checked before setSignalData adds the row; a new tag takes var[3] as both value
                // and init value.
                boolean nieuw = getRowIndex_PsxCad_DATABASE(tag) == null;
                // A type that is neither INT_KEUZE nor Integer becomes 0.
                INT_KEUZE type = var[2] instanceof INT_KEUZE ? (INT_KEUZE) var[2] : new INT_KEUZE(var[2] instanceof Integer ? (Integer) var[2] : 0, "");
                setSignalData_PsxCad_DATABASE(tag, type, nieuw ? var[3] : getCelData_PsxCad_DATABASE(tag, "SIGNAL_VALUE"),
                    nieuw ? var[3] : getCelData_PsxCad_DATABASE(tag, "SIGNAL_INIT"), GeneralFunctions.logicaBladNummer(bladNaam),
                    bronnen[b], symbool[15] instanceof Integer ? (Integer) symbool[15] : null, "" + symbool[5]);
            }
        }
    }

    /** the tag in upper case, with an empty row of its own appended when it is not in the database */
    static String tagInDATABASE(String id) {
        // New rows have one cell per header column and are added through
        // addDataTo_PsxCad_DATABASE, which also puts the tag into the search map.
        String tag = id.strip().toUpperCase();
        if (getRowIndex_PsxCad_DATABASE(tag) == null) {
            Object[] rij = new Object[PsxCad_DATABASE[0].length];
            rij[0] = tag;
            addDataTo_PsxCad_DATABASE(new Object[][]{PsxCad_DATABASE[0], rij});
        }
        return tag;
    }

    /** page names and titles (rows 1.. of data, row 0 the column names) into the database */
    public static void leesLogicsToPsxCadDatabase(Object[][] data, int modus, String actie, boolean b) {
        // The column names come from data[0]; names absent from the database header are ignored by
        // setCelData_PsxCad_DATABASE.
        for (int r = 1; r < data.length; r++) {
            if (data[r] == null || data[r][0] == null) continue;
            String tag = tagInDATABASE("" + data[r][0]);
            for (int k = 1; k < data[0].length; k++) setCelData_PsxCad_DATABASE(tag, "" + data[0][k], data[r][k]);
        }
    }

    /**
     * LOGIC TAGS -> DATABASE: the variables of every block on every logic page that is not
     * excluded (-900) or a typical (-800); with startRuntime the runtime starts afterwards.
     */
    public static void logicaBladenVariabelenInDATABASE_zetten_V5(MainProceduresThread thread, int wachtTijd, boolean startRuntime) throws InterruptedException {
        // At least 1, so the progress bar gets a positive maximum when there are no logic pages.
        if (tekenProgramma != null) tekenProgramma.psxCadMeldingen.initeerWaarden(Math.max(1, lijstVanLogicaNamen.length), 0);
        for (int n = 0; n < lijstVanLogicaNamen.length; n++) {
            logicaBladInDATABASE("" + lijstVanLogicaNamen[n][0], lijstVanLogicaInhoud.get(n));
            voortgang(thread, wachtTijd, n + 1, "logic tags to database: " + lijstVanLogicaNamen[n][0]);
        }
        // the page open in the editor, stored in the lists only when another opens
        if (LOGIC_MODE_ACTIVE && tekenProgramma != null) logicaBladInDATABASE(tekenProgramma.tekenGedeelte.naamTekening, tekenProgramma.tekenGedeelte.sheetSymbolenLijst);
        // Called once after all pages are written.
        GeneralFunctions.generateDataBaseSearchTree();
        if (startRuntime) start_RunTime();
    }

    /** the variables of the logic blocks of one page into the database, unless the page is excluded or typical */
    private static void logicaBladInDATABASE(String blad, List<Object[]> symbolen) {
        int status = GeneralFunctions.status_Sheet(blad, 2);
        if (status != -900 && status != -800) {
            for (Object[] symbool : symbolen) actueelSymboolLC_VariabelenInDATABASE_zetten(symbool, blad);
        }
    }

    /** the internal PLC, when it runs, built again from the logic sheets */
    public static void herstartenJavaPLCUitRunTime() {
        // Does nothing when the internal PLC is not running; only the PLC is replaced, while the
        // server and the Modbus slave are left as they are.
        if (interneJAVAPLC == null) return;
        interneJAVAPLC.stoppen();
        interneJAVAPLC = new PLC();
    }

    /** 0 BOOLEAN, 1 INTEGER, 2 REAL, 3 object, -1 unknown: from the internal PLC, else from the database */
    public static int TypeVanTagOpvragen(String tag) {
        // The PLC is asked only while it exists. A Long or a Float from it counts as 3, like any
        // other object.
        Object waarde = interneJAVAPLC != null ? PLC.getRTDB_name(tag) : null;
        if (waarde != null) return waarde instanceof Boolean ? 0 : waarde instanceof Integer ? 1 : waarde instanceof Double ? 2 : 3;
        Object type = getCelData_PsxCad_DATABASE(tag, "SIGNAL_TYPE");
        if (type instanceof INT_KEUZE) return ((INT_KEUZE) type).geefWaarde_int();
        return type instanceof Number ? ((Number) type).intValue() : -1;
    }

    /** the pictures of the symbols read again from their files */
    public static void resetPlaatjesLijst() {
        // Flushes the cached images and empties the cache, then repaints the open runtime windows.
        PainterLib.PLAATJES.values().forEach(java.awt.Image::flush);
        PainterLib.PLAATJES.clear();
        for (Object scherm : aantal_RTschermen) if (scherm instanceof java.awt.Component) ((java.awt.Component) scherm).repaint();
    }

    /**
     * Starts the runtime (the caller has checked the configuration and the licence): the
     * communication of Comm_type (2 the internal PLC, 4 the client of a runtime server, other
     * types none), then the first main screen.
     */
    public static void start_RunTime() {
        // Without main screens it returns before RT_actief is set, so nothing starts.
        if (hoofdSchermenLijst == null || hoofdSchermenLijst.length == 0) return;
        RT_actief = true;
        // Rebuilt first, because opening a window looks sheets up in the total screen list.
        aanmakenSchermenLijstTotaal();
        // Type 2 is not 4, so besides the PLC, server and Modbus slave it also starts the polling
        // thread below.
        if (Comm_type == 2) {
            interneJAVAPLC = new PLC();
            webServer = new WebServer(commPoort());
            webServer.startWebserver();
            modbusSlave = new ModbusSlave();
        }
        if (Comm_type == 4) JAVAPLC_Communicatie_V2 = new ClientPart();
        else {
            // A daemon thread, so it does not keep the JVM alive; it stops once RT_actief is
            // false.
            Thread communicatie = new Thread(Program::interneCommunicatie, "RT communication");
            communicatie.setDaemon(true);
            communicatie.start();
        }
        if (PSXCAD_MEM == null) PSXCAD_MEM = new RT_MemoryScreen();
        if (UserControlSignalScreen == null) UserControlSignalScreen = new RT_UserControlSignalScreen();
        Object[] hoofdScherm = hoofdSchermenLijst[0];
        // Opens row 0 of hoofdSchermenLijst: its name in [0], its sheet in [4], screen type 0 at
        // the origin.
        runTimeScherm_toevoegen("" + hoofdScherm[0], "" + hoofdScherm[0], "" + hoofdScherm[4], 0, new Point(0, 0), "", 0, null, null,
            null, null, 0, null, null, true, null);
        if (AUTO_RT && tekenProgramma != null) tekenProgramma.setVisible(false);
        COMMLIST_STD = 4;
    }

    /**
     * The communication lists built when asked for, and while the internal PLC runs its values
     * into them (as the runtime server answers a client).
     */
    private static void interneCommunicatie() {
        // One reader for the whole loop; the values come from ServerPart.dataOphalen.
        ServerPart lezer = new ServerPart(null);
        while (RT_actief) {
            // The list is rebuilt only when no window is switching screens, so it is never built
            // from a panel that is half loaded.
            if (COMMLIST_STD == 4 && alleRTschermenInWachtstand()) aanmakenCommunicatieLijstenVoorRunTime_V2(0);
            // A local reference, so a rebuild during this pass replaces the field without changing
            // the array being filled.
            Object[][] lijst = actueleRTcommunicatieLijst;
            if (COMMLIST_STD == 3 && interneJAVAPLC != null && interneJAVAPLC.SIMULATIE_OPGEBOUWD) {
                Object[][] vraag = new Object[lijst.length][];
                for (int r = 0; r < lijst.length; r++) vraag[r] = new Object[]{lijst[r][5], lijst[r][6], lijst[r][12], lijst[r][13]};
                Object[] antwoord = lezer.dataOphalen(vraag);
                for (int r = 0; r < lijst.length; r++) {
                    // Rows with -1 in column 12, or without an answer, are skipped.
                    if ((int) lijst[r][12] == -1 || antwoord[r] == null) continue;
                    lijst[r][5] = (int) lijst[r][12] >= 400000000 ? ClientPart.objectAntwoord(lijst[r], (int) lijst[r][12], antwoord[r]) : antwoord[r];
                    // An updated row gets 20 in column 1 and "UPDATED" in column 11.
                    lijst[r][1] = 20;
                    lijst[r][11] = "UPDATED";
                }
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** every runtime window closed, the communication and the internal PLC stopped */
    public static void stop_RT_Alle_Schermen_tegelijk() {
        for (Object scherm : aantal_RTschermen) {
            if (scherm instanceof RT_MainFrame) ((RT_MainFrame) scherm).afsluitenRTWindow();
            else if (scherm instanceof RT_TrendGroupScreen) ((RT_TrendGroupScreen) scherm).afsluitenRTWindow();
            else if (scherm instanceof java.awt.Window) ((java.awt.Window) scherm).dispose();
        }
        // All slots are cleared whatever the windows' own close methods did.
        Arrays.fill(aantal_RTschermen, null);
        // Stops the communication loop at its next check, within about 200 ms.
        RT_actief = false;
        if (interneJAVAPLC != null) interneJAVAPLC.stoppen();
        interneJAVAPLC = null;
        if (webServer != null) webServer.stopWebServer();
        webServer = null;
        if (modbusSlave != null) modbusSlave.stopModbusSlave();
        modbusSlave = null;
        if (JAVAPLC_Communicatie_V2 != null) JAVAPLC_Communicatie_V2.stopThread();
        JAVAPLC_Communicatie_V2 = null;
        actueleRTcommunicatieLijst = new Object[0][];
        // Shows the editor again when it is hidden, such as after AUTO_RT.
        if (tekenProgramma != null && !tekenProgramma.isVisible()) tekenProgramma.setVisible(true);
    }

    /** the port of the runtime server: COMM_PORT of the runtime parameters, 1235 without one */
    private static int commPoort() {
        // runtimeParameter ignores only case, so the name must be written with the underscore; a
        // value that is not a number throws NumberFormatException.
        return Integer.parseInt(runtimeParameter("COMM_PORT", "1235"));
    }

    /** a runtime parameter's value by name (case ignored), else the default */
    public static String runtimeParameter(String naam, String standaard) {
        // The first row with a matching name wins; rows of one cell are skipped.
        for (Object[] rij : runtimeParameters) {
            if (rij.length > 1 && naam.equalsIgnoreCase(("" + rij[0]).strip())) return ("" + rij[1]).strip();
        }
        return standaard;
    }

    /** the sheet or logic page a screen shows: from the screen lists, else the name itself */
    public static String sheetVanScherm(String scherm) {
        // Falls back to the name itself, which runTimeScherm_toevoegen recognises as "not found".
        for (Object[] rij : schermenLijstTotaal) {
            if (rij != null && rij.length > 4 && scherm.equalsIgnoreCase(("" + rij[0]).strip())) return ("" + rij[4]).strip();
        }
        return scherm;
    }

    /**
     * Opens a runtime window in a free slot (type 11 an automatic trend window, other types an
     * RT_MainFrame; 9 a popup at parentLinks when no place is given, 6 and 7 step screens at step
     * stapNummer); with checkActieveSchermen an open window of that name comes to the front
     * instead. True when a window was opened.
     */
    public static boolean runTimeScherm_toevoegen(String naam, String schermNaam, String sheetNaam, int schermType, Point locatie, String param, int i1, Dimension grootte, Object[] symbool, Point parentLinks, Point parentRechts, int stapNummer, Object a, Object b, boolean checkActieveSchermen, String specParam) {
        int slot = -1;
        // Scanning from the top down leaves slot at the lowest free index: with 0 and 1 taken and
        // 2 and 5 free, slot is 2. An open window of the same name ends the scan early.
        for (int i = aantal_RTschermen.length - 1; i >= 0; i--) {
            Object scherm = aantal_RTschermen[i];
            if (scherm == null) slot = i;
            else if (checkActieveSchermen && scherm instanceof RT_MainFrame && naam.equalsIgnoreCase(((RT_MainFrame) scherm).SCHERMNAAM)) {
                ((RT_MainFrame) scherm).toFront();
                return false;
            }
        }
        // All 90 slots taken: nothing opens.
        if (slot < 0) return false;
        Point plek = locatie != null ? locatie : parentLinks != null ? parentLinks : new Point(0, 0);
        if (schermType == 11) {
            aantal_RTschermen[slot] = new RT_TrendGroupScreen(naam, slot, plek, sheetNaam);
        } else {
            // A blank sheet name or "-" means the sheet is looked up by screen name; if that
            // returns the screen name itself, naam is tried instead.
            String sheet = sheetNaam != null && !sheetNaam.isBlank() && !sheetNaam.strip().equals("-") ? sheetNaam : sheetVanScherm(schermNaam);
            if (sheet.equalsIgnoreCase(schermNaam) && naam != null) sheet = sheetVanScherm(naam);
            RT_MainFrame venster = new RT_MainFrame(slot, naam, sheet, schermType, plek, grootte);
            if (schermType == 6 || schermType == 7) venster.runtime_tekenGedeelte.wisselen_GSA_scherm(stapNummer);
        }
        // Every new window asks for the communication list to be rebuilt.
        COMMLIST_STD = 4;
        return true;
    }

    /** a closed window leaves its slot; with the last one the runtime stops */
    public static void afsluitenRTscherm(int schermNummer) {
        // Out-of-range numbers are ignored.
        if (schermNummer < 0 || schermNummer >= aantal_RTschermen.length) return;
        aantal_RTschermen[schermNummer] = null;
        RT_schermen_bladNr[schermNummer] = null;
        COMMLIST_STD = 4;
        // When the last window closes while the runtime is active, the whole runtime stops.
        if (RT_actief && Arrays.stream(aantal_RTschermen).allMatch(s -> s == null)) stop_RT_Alle_Schermen_tegelijk();
    }

    /** no runtime window is switching its screen */
    public static boolean alleRTschermenInWachtstand() {
        for (Object scherm : aantal_RTschermen) {
            // a window still being built (no panel yet) is not waiting either
            if (scherm instanceof RT_MainFrame && (((RT_MainFrame) scherm).runtime_tekenGedeelte == null
                || ((RT_MainFrame) scherm).runtime_tekenGedeelte.repaint_STD == 1)) return false;
        }
        return true;
    }

    /** the first open window of screen type type (any window when none) shows screen idTekst */
    public static void wisselenScherm_EersteTypeBlad_inRuntime(String idTekst, int type, int[] selectieGebied, int i, String specParameters) {
        // With window types [0, 3, 3] and type 3, the first window is taken and then replaced by
        // the second, the first of type 3; the third is not taken. Without a window of that type
        // the first window is used.
        RT_MainFrame eerste = null;
        for (Object scherm : aantal_RTschermen) {
            if (!(scherm instanceof RT_MainFrame)) continue;
            if (eerste == null || ((RT_MainFrame) scherm).schermType == type && eerste.schermType != type) eerste = (RT_MainFrame) scherm;
        }
        if (eerste == null) return;
        eerste.runtime_tekenGedeelte.schermWisselNaam = idTekst;
        eerste.runtime_tekenGedeelte.schermWisselNr = i;
        // The request is picked up by the window; until then alleRTschermenInWachtstand reports
        // false, which holds back list rebuilds.
        eerste.runtime_tekenGedeelte.repaint_STD = 1;
        eerste.toFront();
    }

    /**
     * The communication list built again from the symbols of every open runtime window
     * (GeneralFunctions.fillCommList), with per window its rows {screen, first, end}.
     */
    public static void aanmakenCommunicatieLijstenVoorRunTime_V2(int modus) {
        List<Object[]> rijen = new ArrayList<>();
        Object[][] adm = new Object[aantal_RTschermen.length][3];
        for (int s = 0; s < aantal_RTschermen.length; s++) {
            Object[][] deel;
            String naam;
            if (aantal_RTschermen[s] instanceof RT_MainFrame) {
                RT_MainFrame venster = (RT_MainFrame) aantal_RTschermen[s];
                RT_MainPanel paneel = venster.runtime_tekenGedeelte;
                naam = venster.SCHERMNAAM;
                // Sized with 16 spare rows plus the CV variables of the sheet, cadre and LC lists;
                // the rows actually filled come back as the first key of fillCommList's result.
                deel = new Object[16 + GeneralFunctions.aantal_CV_vars(naam, paneel.sheetSymbolenLijst)
                    + GeneralFunctions.aantal_CV_vars(naam, paneel.kaderSymbolenLijst) + GeneralFunctions.aantal_CV_vars(naam, paneel.LCSymbolenLijst)][];
                int aantal = GeneralFunctions.fillCommList(deel, naam, paneel.sheetSymbolenLijst, paneel.kaderSymbolenLijst, false, 0).keySet().iterator().next();
                // The second call continues at the row count of the first, and the array is then
                // trimmed to the rows filled.
                aantal = GeneralFunctions.fillCommList(deel, naam, paneel.LCSymbolenLijst, List.of(), false, aantal).keySet().iterator().next();
                deel = Arrays.copyOf(deel, aantal);
            } else if (aantal_RTschermen[s] instanceof RT_TrendGroupScreen) {
                naam = ((RT_TrendGroupScreen) aantal_RTschermen[s]).geefSchermNaam();
                deel = GeneralFunctions.fillCommList(new Object[16][], naam, null, null, true, 0).get(16);
            } else continue;
            // With window A giving 5 rows and window B 3, the records are {A,0,5} and {B,5,8}.
            adm[s] = new Object[]{naam, rijen.size(), rijen.size() + deel.length};
            rijen.addAll(Arrays.asList(deel));
        }
        // The finished array replaces the field in one assignment, so the polling loop sees either
        // the old list or the new one.
        actueleRTcommunicatieLijst = rijen.toArray(new Object[0][]);
        adm_actueleRTcommunicatieLijst = adm;
        COMMLIST_STD = 3;
    }

    /** a value for a tag to the communication: the internal PLC or the runtime server */
    public static void commandoVersturenNaarCommunicatie(String tag, Object waarde, boolean b) {
        // The internal PLC takes precedence over the client; with neither, the value is dropped.
        // The value is sent as text.
        if (interneJAVAPLC != null) interneJAVAPLC.commandoVerwerkingen(tag, "" + waarde, true);
        else if (JAVAPLC_Communicatie_V2 != null) JAVAPLC_Communicatie_V2.commandoWaarde(tag, "" + waarde);
    }

    /** rows {tag, value} to the communication */
    public static void commandosVersturenNaarCommunicatie(String[][] tagsWaarden) {
        // Sent as one batch only to a client without an internal PLC; otherwise each pair is sent
        // on its own.
        if (JAVAPLC_Communicatie_V2 != null && interneJAVAPLC == null) JAVAPLC_Communicatie_V2.meerdereCommandos(tagsWaarden);
        else for (String[] tw : tagsWaarden) commandoVersturenNaarCommunicatie(tw[0], tw[1], false);
    }

    /**
     * A row edited in the communication window back into the list (the row of the same screen,
     * symbol and command tag); a changed value goes to the communication.
     */
    public static void commLijstAanpassenVanuitRT(Object[] rij) {
        // A row is identified by columns 0, 2 and 4; only the first match is replaced.
        Object[][] lijst = actueleRTcommunicatieLijst;
        for (int r = 0; r < lijst.length; r++) {
            if (!Objects.equals(lijst[r][0], rij[0]) || !Objects.equals(lijst[r][2], rij[2]) || !Objects.equals(lijst[r][4], rij[4])) continue;
            // the communication window edits this list itself: its row is then already in place
            boolean nieuweWaarde = lijst[r] == rij || !Objects.equals(lijst[r][5], rij[5]);
            lijst[r] = rij;
            // A command goes out only when the value changed and column 6 holds a tag.
            if (nieuweWaarde && rij[6] != null) commandoVersturenNaarCommunicatie("" + rij[6], rij[5], true);
            return;
        }
    }

    /** the number of rows in the communication list */
    public static int opvragenAantalCommunicatieVragen() {
        return actueleRTcommunicatieLijst.length;
    }

    /** the window with the communication list */
    public static void toonRTCommScherm(Point locatie) {
        // Each call creates a new window and replaces the reference.
        RTCommScherm_ACTIEF = new Commlist_RT_Table(locatie);
    }

    /** the window of the active alarms at locatie (action 251) */
    public static void toonRT_PsxCadAlarmLijst(Point locatie) {
        // The window and the table are created on first use; the window is then placed, its data
        // link refreshed, and it is shown in front.
        if (actieveAlarmenScherm == null) actieveAlarmenScherm = new RT_ActiveAlarmFrame(true);
        if (actieveAlarmenTabel == null) actieveAlarmenTabel = new RT_ActiveAlarmTable(400);
        actieveAlarmenScherm.setLocation(locatie);
        actieveAlarmenScherm.tabelX.vernieuwDatalink();
        actieveAlarmenScherm.setVisible(true);
        actieveAlarmenScherm.toFront();
    }

    /** the alarms the runtime server sent (actieveAlarmenLijst) into the alarm window and table, made when absent */
    public static void start_PsxCad_Alarmering() {
        // Deferred to the Swing event thread, since Swing components may only be changed there and
        // this can be called from the communication side.
        SwingUtilities.invokeLater(() -> {
            if (actieveAlarmenScherm == null) actieveAlarmenScherm = new RT_ActiveAlarmFrame(true);
            if (actieveAlarmenTabel == null) actieveAlarmenTabel = new RT_ActiveAlarmTable(400);
            actieveAlarmenScherm.tabelX.nieuweMeldingenClient();
            actieveAlarmenTabel.nieuweMeldingenClient();
        });
    }

    /**
     * Every library symbol that no sheet, logic page or cadre places, that no used symbol holds or
     * calls (CALL_BLOCK) and that is not one of the standard library, out of the library.
     */
    public static void opschonenProjectVanNietGebruikteSymbolen(MainFrame frame) {
        Set<Integer> gebruikt = new HashSet<>();
        // The first indexes, as many as the standard library has, are always kept.
        for (int i = 0; i < InitLib.geefStandaardLib().size(); i++) gebruikt.add(i);
        Deque<Object[]> teDoen = new ArrayDeque<>();
        for (List<Object[]> lijst : alleSymboolLijsten()) teDoen.addAll(lijst);
        while (!teDoen.isEmpty()) {
            Object[] rij = teDoen.pop();
            // add returns false for an index already seen, so each symbol is expanded once and
            // cycles of embedded symbols end.
            if (rij[3] instanceof Integer && (Integer) rij[3] < symboolLib.size() && gebruikt.add((Integer) rij[3])) {
                // Embedded symbol rows in [1] are queued, and the declaration row is queued too:
                // its slot 3 holds its own index, and its LOGIC_CONTENT is scanned for calls.
                for (Object[] deel : symboolLib.get((Integer) rij[3])) if (deel.length > 1 && deel[1] instanceof Object[]) teDoen.push((Object[]) deel[1]);
                teDoen.push(symboolLib.get((Integer) rij[3])[0]);
            }
            if (rij.length > 21 && rij[21] instanceof LOGIC_CONTENT && ((LOGIC_CONTENT) rij[21]).geefLogica() != null) {
                for (String regel : ((LOGIC_CONTENT) rij[21]).geefLogica()) {
                    if (regel == null || !regel.contains("CALL_BLOCK:") || !regel.contains("(")) continue;
                    // "X := CALL_BLOCK:FILTER(a)" gives the name between "CALL_BLOCK:" and the
                    // next "(", here FILTER; its declaration row is queued, which marks it used
                    // through its slot 3.
                    int nr = SNummerSymbool(regel.substring(regel.indexOf("CALL_BLOCK:") + 11, regel.indexOf("(", regel.indexOf("CALL_BLOCK:"))).strip());
                    if (nr >= 0 && !gebruikt.contains(nr)) teDoen.push(symboolLib.get(nr)[0]);
                }
            }
        }
        List<String> weg = new ArrayList<>();
        // Names are collected before deleting, because each deletion shifts the later indexes;
        // deletion goes by name, and only the last one rebuilds the indexes.
        for (int i = 0; i < symboolLib.size(); i++) if (!gebruikt.contains(i)) weg.add("" + symboolLib.get(i)[0][5]);
        for (int i = 0; i < weg.size(); i++) verwijderdSymboolInStructuur(weg.get(i), 2, -1, 0, i == weg.size() - 1);
        if (!weg.isEmpty()) sheetSymbolenLijstVeranderd.set(0, true);
    }

    /**
     * The screen sheets that the runtime configuration does not show (the sheets of its screens and
     * of the popups placed symbols open) out of the project; without a configuration none.
     */
    public static void opschonenProjectVanNietGebruikteSheets() {
        // Without a runtime configuration nothing is deleted.
        if (hoofdSchermenLijst == null) return;
        // Rebuilt so the popup screens count as well.
        aanmakenSchermenLijstTotaal();
        Set<String> gebruikt = new HashSet<>();
        for (Object[] rij : schermenLijstTotaal) if (rij != null && rij.length > 4) gebruikt.add(("" + rij[4]).strip().toUpperCase());
        for (List<Object[]> lijst : alleSymboolLijsten()) {
            for (Object[] rij : lijst) if (rij.length > 19 && rij[19] instanceof POPUP_NAMEN) gebruikt.add(((POPUP_NAMEN) rij[19]).geef_autogen_SheetNaam().strip().toUpperCase());
        }
        List<String> weg = new ArrayList<>();
        for (Object[] rij : lijstVanTekeningenNamen) if (!gebruikt.contains(("" + rij[0]).toUpperCase())) weg.add("" + rij[0]);
        // verwijderMeerdereTekeningen acts on the current mode, so screen-sheet mode is forced for
        // the call and the flags are restored afterwards.
        boolean logica = LOGIC_MODE_ACTIVE, kader = CADRE_MODE_ACTIVE;
        LOGIC_MODE_ACTIVE = false;
        CADRE_MODE_ACTIVE = false;
        verwijderMeerdereTekeningen(weg.toArray(new String[0]));
        LOGIC_MODE_ACTIVE = logica;
        CADRE_MODE_ACTIVE = kader;
    }

    /** the extra information (tag info) of every logic block back to empty */
    public static void deleteTagInfo() {
        for (List<Object[]> lijst : alleSymboolLijsten()) {
            // Only the placed logic blocks in the drawings are reset; the library declarations are
            // not touched.
            for (Object[] rij : lijst) if (rij.length > 21 && rij[21] instanceof LOGIC_CONTENT) ((LOGIC_CONTENT) rij[21]).schrijfExtraInformatieArray(new Object[][]{{""}});
        }
        sheetSymbolenLijstVeranderd.set(0, true);
    }

}
