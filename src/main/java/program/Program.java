package program;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.io.File;
import java.lang.module.ModuleReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import general.Settings;

import brasano.InitLib;
import brasano.PsxCadUI;
import brasano.PSX_SLIDER_RT_PP;
import plc.PLC;
import runtime.RT_ActiveAlarmFrame;
import runtime.RT_ActiveAlarmTable;
import runtime.RT_MemoryScreen;
import runtime.RT_UserControlSignalScreen;
import veldenor.ClientPart;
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
    public static String actieve_projectFile = "";
    public static String actieve_projectFile_date = "";
    public static String[] commentaarProject = new String[0];
    public static String laatsteSchermNaamVoorBewerking = "";
    public static TreePath[] p_geheugen = new TreePath[0];
    public static int p_no_in_verwerking;

    // ----- symbol library
    public static TreeMap<String, Object> referentie_LOGIC_CONNECT;
    public static List<Object[][]> symboolLib = InitLib.geefStandaardLib();
    public static Map<String, Integer> symboolLib_zoekBoom = new TreeMap<>();
    public static String[] symboolLibStructuur = InitLib.geefStandaardLibStructuur();
    public static Object[][] CV_VAR_symbolen_zoekBomen = new Object[0][];
    public static int[][] crossReference_zB_CV_VAR_symbolen = new int[0][];
    public static boolean SIGNAL_LINE_B;
    public static int SIGNAL_LINE_LIB_NR = -1;

    // ----- sheets, logic pages, cadres, colours
    public static List<Boolean> sheetSymbolenLijstVeranderd = new LinkedList<>(List.of(false));
    public static Object[][] lijstVanTekeningenNamen = new Object[0][];
    public static List<List<Object[]>> lijstVanTekeningenInhoud = new ArrayList<>();
    public static int[] lijstVanTekeningenNamen_iconType = new int[0];
    public static Map<String, Integer> tekeningenLijstNamen_zoekBoom = new TreeMap<>();
    public static Object[][] lijstVanLogicaNamen = new Object[0][];
    public static List<List<Object[]>> lijstVanLogicaInhoud = new ArrayList<>();
    public static int[] lijstVanLogicaNamen_iconType = new int[0];
    public static Map<String, Integer> logicaLijstNamen_zoekBoom = new TreeMap<>();
    public static Object[][] lijstVanKaderNamen = new Object[0][];
    public static List<List<Object[]>> lijstVanKaderInhoud = new ArrayList<>();
    public static Object[][] kleurTabel = new Object[0][];

    // ----- tag database: row 0 holds the column names, [0] of each row is the tag
    public static final String[] DATABASE_KOLOMMEN = {"ID", "DESCRIPTION", "DESC_2", "DESC_3", "SIGNAL_TYPE",
        "SIGNAL_VALUE", "SIGNAL_INIT", "LOGIC_PAGE", "SYMBOL SOURCE", "SYMBOL ID", "SYMBOL NAME", "Crossreference",
        "HARDWARE_IO", "ID_HASHCODE", "RANGE HIGH", "RANGE LOW", "ALARM_INVERT", "ALARM_SUPPRESS"};
    public static Object[][] PsxCad_DATABASE = {DATABASE_KOLOMMEN.clone()};
    public static TreeMap<String, Integer> PsxCad_DATABASE_zoekBoom = new TreeMap<>();

    // ----- runtime windows, navigation, parameters, printing, trends
    public static int[] hoofdSchermNamen_kolomBreedtes = {150, 70, 70, 70, 150, 50, 150};
    public static boolean RT_actief;
    public static Object[][] hoofdSchermenLijst;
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
    public static Object RT_selectie_zoekKleur0 = Color.gray.getRGB();
    public static Object RT_selectie_zoekKleur1 = Color.MAGENTA.getRGB();
    public static int PSX_SLIDER_MUIS_XPOS;
    public static int PSX_SLIDER_MUIS_YPOS;
    public static double gewensteGroottePaneel_X = 1024;
    public static double gewensteGroottePaneel_Y = 768;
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
    public static int COMMLIST_STD;
    public static Object[][][] RTcommunicatieLijst = new Object[0][][];
    public static Object[][] actueleRTcommunicatieLijst = new Object[0][];
    public static Object[][] adm_actueleRTcommunicatieLijst = new Object[90][];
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
    public static Commlist_RT_Table RTCommScherm_ACTIEFx;

    // ----- alarms
    public static boolean use_PsxCad_alarmLijst = true;
    public static Object[][] actieveAlarmenLijst = new Object[0][];
    public static RT_ActiveAlarmFrame actieveAlarmenScherm;
    public static RT_ActiveAlarmTable actieveAlarmenTabel;
    public static Object[][] alarmLijst_uit_DBF = new Object[0][];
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
    public static String PsxCad_DIR = System.getProperty("user.dir") + File.separator;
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
    public static boolean updateTabbedPane_blokkeren;
    public static boolean LOGIC_MODE_ACTIVE;
    public static boolean CADRE_MODE_ACTIVE;

    static {
        maak_binaireTree_symbolenLib();
        maak_binaireTree_CV_VAR_voor_Runtime();
    }

    /**
     * Start: the environment, the user settings, then the editor with an empty project. A project
     * file given as argument is opened.
     */
    public static void main(String[] args) {
        hardwareIsRaspBerry_PI = isRaspberryPi();
        if (!GraphicsEnvironment.isHeadless()) GS = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
        Settings.inlezenDefaultSettings();
        SwingUtilities.invokeLater(() -> {
            tekenProgramma = new MainFrame(true);
            if (args.length > 0 && new File(args[0]).exists()) new MainProceduresThread(args[0], 5, false, false, 1);
        });
    }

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
        symboolLib_zoekBoom.clear();
        SIGNAL_LINE_B = false;
        for (int i = 0; i < symboolLib.size(); i++) {
            String naam = symboolLib.get(i)[0][5].toString().toUpperCase();
            symboolLib_zoekBoom.put(naam, i);
            if (naam.equals("SIGNAL_LINE")) {
                SIGNAL_LINE_LIB_NR = i;
                SIGNAL_LINE_B = true;
            }
        }
    }

    /**
     * Per library symbol: the sorted key names of its row 0, and for each sorted position the
     * key's slot in the row (the value stands at slot + 1).
     */
    public static void maak_binaireTree_CV_VAR_voor_Runtime() {
        CV_VAR_symbolen_zoekBomen = new Object[symboolLib.size()][];
        crossReference_zB_CV_VAR_symbolen = new int[symboolLib.size()][];
        for (int t = 0; t < symboolLib.size(); t++) {
            Object[] rij0 = symboolLib.get(t)[0];
            int n = rij0.length / 2;
            String[] namen = new String[n];
            Integer[] volgorde = new Integer[n];
            for (int k = 0; k < n; k++) {
                namen[k] = "" + rij0[2 * k];
                volgorde[k] = k;
            }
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
        Integer rij = getRowIndex_PsxCad_DATABASE(tag);
        int kolom = kolomIndex(kolomNaam);
        if (rij != null && kolom >= 0 && kolom < PsxCad_DATABASE[rij].length) PsxCad_DATABASE[rij][kolom] = waarde;
    }

    public static Object[] getRowData_PsxCad_DATABASE(int rij) {
        return PsxCad_DATABASE[rij];
    }

    public static Integer getRowIndex_PsxCad_DATABASE(String tag) {
        return tag == null ? null : PsxCad_DATABASE_zoekBoom.get(tag.toUpperCase());
    }

    /** adds rows 1.. of tabel (same columns); a tag that exists is overwritten */
    public static void addDataTo_PsxCad_DATABASE(Object[][] tabel) {
        List<Object[]> rijen = new ArrayList<>(Arrays.asList(PsxCad_DATABASE));
        for (int r = 1; r < tabel.length; r++) {
            Integer bestaand = getRowIndex_PsxCad_DATABASE("" + tabel[r][0]);
            if (bestaand != null) rijen.set(bestaand, tabel[r]);
            else {
                rijen.add(tabel[r]);
                PsxCad_DATABASE_zoekBoom.put(("" + tabel[r][0]).toUpperCase(), rijen.size() - 1);
            }
        }
        PsxCad_DATABASE = rijen.toArray(new Object[0][]);
    }

    // ================================================================ alarms

    /** sorted signal ids of actieveAlarmenLijst and, per sorted position, the row */
    public static void maak_binaireTree_alarmlijst() {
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

    private static String parameterNaam(Object naam) {
        return ("" + naam).strip().toUpperCase().replace('_', ' ');
    }

    private static int alsInt(Object w) {
        return w instanceof Number ? ((Number) w).intValue() : (int) Double.parseDouble(("" + w).strip());
    }

    private static boolean alsBoolean(Object w) {
        return w instanceof Boolean ? (Boolean) w : Boolean.parseBoolean(("" + w).strip());
    }

    private static Color alsKleur(Object w) {
        return w instanceof Color ? (Color) w : new Color(alsInt(w), true);
    }

    /** reads runtimeParameters into the statics; names in any case, spaces and underscores alike */
    public static void controleParametersInProject() {
        for (Object[] rij : runtimeParameters) {
            if (rij == null || rij.length < 2 || rij[0] == null || rij[1] == null) continue;
            Object w = rij[1];
            String naam = parameterNaam(rij[0]);
            try {
                switch (naam) {
                    case "COMM TYPE": Comm_type = alsInt(w); break;
                    case "USE F2 NAV LIST": RT_use_F2_navList = alsBoolean(w); break;
                    case "RT F2 NAVLIST SCREENDISPLAY": RT_F2_NAVLIST_SCREENDISPLAY = alsInt(w); break;
                    case "USE ALT TITLE NAVIGATION": RT_use_ALT_TITLE_NAV = alsBoolean(w); break;
                    case "F2 NAVWINDOW WIDTH": F2_navScherm_breedte = alsInt(w); break;
                    case "F2 NAVWINDOW HEIGTH":
                    case "F2 NAVWINDOW HEIGHT": F2_navScherm_hoogte = alsInt(w); break;
                    case "CLIENT ACTIVE": PsxCad_is_Client = alsBoolean(w); break;
                    case "ALARMLIST ACTIVE": use_PsxCad_alarmLijst = alsBoolean(w); break;
                    case "ALARM PRIOS ACTIVE": alarmPriosActive = "" + w; break;
                    case "RT NAVTREE TT": RT_NAVTREE_TT = "" + w; break;
                    case "PRINT X-OFFSET": printX_offset = Math.max(20, alsInt(w)); break;
                    case "PRINT Y-OFFSET": printY_offset = Math.max(20, alsInt(w)); break;
                    case "PRINT HEADER": printPsxCadHeader = alsBoolean(w); break;
                    case "SEARCH COLOR0": RT_selectie_zoekKleur0 = alsKleur(w).getRGB(); break;
                    case "SEARCH COLOR1": RT_selectie_zoekKleur1 = alsKleur(w).getRGB(); break;
                    case "ATTACHED POPUPS": attachedPopups = alsInt(w); break;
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
        for (Object[] rij : runtimeParameters) {
            if (rij != null && rij.length > 1 && parameterNaam(rij[0]).equals(parameterNaam(naam))) {
                rij[1] = waarde;
                return;
            }
        }
        Object[][] nieuw = Arrays.copyOf(runtimeParameters, runtimeParameters.length + 1);
        nieuw[runtimeParameters.length] = new Object[]{naam, waarde, ""};
        runtimeParameters = nieuw;
    }

    /** sorts the logic pages by name, keeping their contents and status aligned, and reindexes them */
    public static void sorterenOpNaamVanDeLogicaTekeningen(boolean b, String naam) {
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
            status[i] = volgorde[i] < lijstVanLogicaNamen_iconType.length ? lijstVanLogicaNamen_iconType[volgorde[i]] : -1;
        }
        lijstVanLogicaNamen = namen;
        lijstVanLogicaInhoud = inhoud;
        lijstVanLogicaNamen_iconType = status;
        maak_binaireTree_logicaLijstNamen();
    }

    // ================================================================ placeholders of later issues

    public static void newProject() {
        throw new UnsupportedOperationException("not written yet"); // issue 6
    }

    public static void CompressedFileToList(String fileNaam, MainProceduresThread thread, int wachtTijd) throws InterruptedException {
        throw new UnsupportedOperationException("not written yet"); // issue 6
    }

    public static void ListToCompressedFile(String fileNaam, MainProceduresThread thread, int wachtTijd) throws InterruptedException {
        throw new UnsupportedOperationException("not written yet"); // issue 6
    }

    public static List<Object[][]> CompressedFileToImportSymbolLibFunctie(String file) {
        throw new UnsupportedOperationException("not written yet"); // issue 6
    }

    public static List<Object[][]> compressedFileNaarSymbolenUitSymboolLib(String file) {
        throw new UnsupportedOperationException("not written yet"); // issue 6
    }

    public static void symboolLibNaarCompressedFile(String file) {
        throw new UnsupportedOperationException("not written yet"); // issue 6
    }

    public static void kaderDefinitiesNaarCompressedFile(String file) {
        throw new UnsupportedOperationException("not written yet"); // issue 6
    }

    public static void externalDataNaarTabbedTekstFile(String file) {
        throw new UnsupportedOperationException("not written yet"); // issue 6
    }

    public static void NavTabelNaarTabbedTekstFile(String file) {
        throw new UnsupportedOperationException("not written yet"); // issue 6
    }

    public static void sheetNamenNaarTabbedTextFile(String file) {
        throw new UnsupportedOperationException("not written yet"); // issue 6
    }

    public static void hernoemSymboolInSymboolLib(Object ouder, String oudeNaam, String nieuweNaam, int x) {
        throw new UnsupportedOperationException("not written yet"); // issue 6
    }

    public static void verwijderdSymboolInStructuur(String naam, int niveau, int a, int b, boolean laatste) {
        throw new UnsupportedOperationException("not written yet"); // issue 6
    }

    public static boolean toevoegenSymboolInStructuur(Object ouder, String naam, int niveau, String groep, int groepNiveau, boolean b1, boolean b2, String s, boolean b3) {
        throw new UnsupportedOperationException("not written yet"); // issue 6
    }

    public static void toevoegenAanSymboolLibTree(java.util.HashSet<String> namen) {
        throw new UnsupportedOperationException("not written yet"); // issue 6
    }

    public static void updateSymboolLibStructuur() {
        throw new UnsupportedOperationException("not written yet"); // issue 6
    }

    public static List<String> controleOfSymboolGelinkedIs(String naam) {
        throw new UnsupportedOperationException("not written yet"); // issue 6
    }

    public static void synchroniserenTekeningSymboolDeclaratieMetSymbolenLib2(boolean b1, Object a, Object b, int nr, boolean b2) {
        throw new UnsupportedOperationException("not written yet"); // issue 6
    }

    public static void synchroniserenSheetSymbolenLijstMetSymboolLib(boolean b) {
        throw new UnsupportedOperationException("not written yet"); // issue 6
    }

    /**
     * Stores the drawing open in the frame back into the project lists of the current mode (not
     * with herladen, when the list was changed under it), then opens drawing naam when it exists
     * ("" only stores).
     */
    public static void wisselenVanTekening(String naam, boolean herladen, boolean b2, MainFrame frame, boolean b3) {
        MainPanel paneel = frame.tekenGedeelte;
        Object[][] namen = CADRE_MODE_ACTIVE ? lijstVanKaderNamen : LOGIC_MODE_ACTIVE ? lijstVanLogicaNamen : lijstVanTekeningenNamen;
        List<List<Object[]>> inhoud = CADRE_MODE_ACTIVE ? lijstVanKaderInhoud : LOGIC_MODE_ACTIVE ? lijstVanLogicaInhoud : lijstVanTekeningenInhoud;
        int huidig = indexVanNaam(namen, paneel.naamTekening);
        if (!herladen && huidig >= 0) {
            inhoud.set(huidig, new LinkedList<>(paneel.sheetSymbolenLijst));
            namen[huidig][1] = paneel.achtergrondKleur;
            namen[huidig][2] = (int) paneel.X_size_Paneel;
            namen[huidig][3] = (int) paneel.Y_size_Paneel;
        }
        int nieuw = indexVanNaam(namen, naam);
        if (nieuw >= 0) {
            Object[] rij = namen[nieuw];
            paneel.sheetSymbolenLijst = new LinkedList<>(inhoud.get(nieuw));
            paneel.naamTekening = "" + rij[0];
            paneel.achtergrondKleur = rij[1] instanceof Color ? (Color) rij[1] : rij[1] instanceof Integer ? new Color((Integer) rij[1]) : Color.WHITE;
            paneel.X_size_Paneel = rij[2] instanceof Number ? ((Number) rij[2]).doubleValue() : 1024;
            paneel.Y_size_Paneel = rij[3] instanceof Number ? ((Number) rij[3]).doubleValue() : 768;
            paneel.naamKader = rij.length > 4 && rij[4] != null ? "" + rij[4] : "no cadre";
            paneel.ID_sheet = rij.length > 5 && rij[5] instanceof Integer ? (Integer) rij[5] : -1;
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

    private static int indexVanNaam(Object[][] namen, String naam) {
        if (naam == null || naam.isEmpty()) return -1;
        for (int i = 0; i < namen.length; i++) {
            if (("" + namen[i][0]).equalsIgnoreCase(naam.strip())) return i;
        }
        return -1;
    }

    public static void tekeningKopieren(String van, String naar, boolean enkel, MainFrame frame) {
        throw new UnsupportedOperationException("not written yet"); // issue 6
    }

    public static void verwijderMeerdereTekeningen(String[] namen) {
        throw new UnsupportedOperationException("not written yet"); // issue 6
    }

    public static void updateIconsSheetLijstTekengedeelte() {
        throw new UnsupportedOperationException("not written yet"); // issue 6
    }

    public static void printenTekening(java.awt.Window parent, java.awt.print.Printable paneel, boolean runtime) {
        throw new UnsupportedOperationException("not written yet"); // issue 6
    }

    public static void closeDoubleEditorScreen() {
        throw new UnsupportedOperationException("not written yet"); // issue 6
    }

    public static void renameAutomaticNamesToSymbolIds() {
        throw new UnsupportedOperationException("not written yet"); // issue 9
    }

    public static void setSignalData_PsxCad_DATABASE(String id, brasano.INT_KEUZE type, Object waarde, Object init, String logicaPagina, String bron, Integer symboolNr, String symboolNaam) {
        throw new UnsupportedOperationException("not written yet"); // issue 9
    }

    public static void actueelSymboolLC_VariabelenInDATABASE_zetten(Object[] symbool, String bladNaam) {
        throw new UnsupportedOperationException("not written yet"); // issue 9
    }

    public static void leesLogicsToPsxCadDatabase(Object[][] data, int modus, String actie, boolean b) {
        throw new UnsupportedOperationException("not written yet"); // issue 9
    }

    public static void logicaBladenVariabelenInDATABASE_zetten_V5(MainProceduresThread thread, int wachtTijd, boolean startRuntime) throws InterruptedException {
        throw new UnsupportedOperationException("not written yet"); // issue 10
    }

    public static void herstartenJavaPLCUitRunTime() {
        throw new UnsupportedOperationException("not written yet"); // issue 10
    }

    public static int TypeVanTagOpvragen(String tag) {
        throw new UnsupportedOperationException("not written yet"); // issue 10
    }

    public static void resetPlaatjesLijst() {
        throw new UnsupportedOperationException("not written yet"); // issue 11
    }

    public static void aanmakenSchermenLijstTotaal() {
        throw new UnsupportedOperationException("not written yet"); // issue 11
    }

    public static void start_RunTime() {
        throw new UnsupportedOperationException("not written yet"); // issue 11
    }

    public static void stop_RT_Alle_Schermen_tegelijk() {
        throw new UnsupportedOperationException("not written yet"); // issue 11
    }

    public static boolean runTimeScherm_toevoegen(String naam, String schermNaam, String sheetNaam, int schermType, Point locatie, String param, int i1, Dimension grootte, Object[] symbool, Point parentLinks, Point parentRechts, int stapNummer, Object a, Object b, boolean checkActieveSchermen, String specParam) {
        throw new UnsupportedOperationException("not written yet"); // issue 11
    }

    public static void afsluitenRTscherm(int schermNummer) {
        throw new UnsupportedOperationException("not written yet"); // issue 11
    }

    public static boolean alleRTschermenInWachtstand() {
        throw new UnsupportedOperationException("not written yet"); // issue 11
    }

    public static void wisselenScherm_EersteTypeBlad_inRuntime(String idTekst, int type, int[] selectieGebied, int i, String specParameters) {
        throw new UnsupportedOperationException("not written yet"); // issue 11
    }

    public static void aanmakenCommunicatieLijstenVoorRunTime_V2(int modus) {
        throw new UnsupportedOperationException("not written yet"); // issue 11
    }

    public static void commandoVersturenNaarCommunicatie(String tag, Object waarde, boolean b) {
        throw new UnsupportedOperationException("not written yet"); // issue 11
    }

    public static void commandosVersturenNaarCommunicatie(String[][] tagsWaarden) {
        throw new UnsupportedOperationException("not written yet"); // issue 11
    }

    public static void commLijstAanpassenVanuitRT(Object[] rij) {
        throw new UnsupportedOperationException("not written yet"); // issue 11
    }

    public static int opvragenAantalCommunicatieVragen() {
        throw new UnsupportedOperationException("not written yet"); // issue 11
    }

    public static void toonRTCommScherm(Point locatie) {
        throw new UnsupportedOperationException("not written yet"); // issue 11
    }

    public static void toonRT_PsxCadAlarmLijst(Point locatie) {
        throw new UnsupportedOperationException("not written yet"); // issue 12
    }

    public static void start_PsxCad_Alarmering() {
        throw new UnsupportedOperationException("not written yet"); // issue 12
    }

    public static void opschonenProjectVanNietGebruikteSymbolen(MainFrame frame) {
        throw new UnsupportedOperationException("not written yet"); // issue 15
    }

    public static void opschonenProjectVanNietGebruikteSheets() {
        throw new UnsupportedOperationException("not written yet"); // issue 15
    }

    public static void deleteTagInfo() {
        throw new UnsupportedOperationException("not written yet"); // issue 15
    }

}
