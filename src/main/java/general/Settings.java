package general;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import program.Program;

/**
 * Static settings of the program: fonts, table colours, version strings and the defaults of the
 * trees. The user settings (last used folder and file, template project) are kept in a plain
 * properties file in the user's home folder; without that file the defaults stay.
 */
public class Settings {

    /**
     * Every table font is 11-point Tahoma, so rows that mix these styles keep the same height.
     */
    public static Font MENUFONT = new Font("Tahoma", Font.PLAIN, 11);
    public static Font TABELFONT = new Font("Tahoma", Font.PLAIN, 11);
    public static Font TABELFONT_KKS = new Font("Tahoma", Font.BOLD, 11);
    public static Font TABELFONT_LC_FOUT = new Font("Tahoma", Font.BOLD | Font.ITALIC, 11);
    public static Font TABELFONT_LC_GOED = new Font("Tahoma", Font.BOLD, 11);
    public static Font TABELFONT_SYSFUNCTIES = new Font("Tahoma", Font.ITALIC, 11);
    public static Color TABELACHTERGROND = new Color(245, 245, 250);
    public static Dimension FC_SIZE = new Dimension(800, 500);

    public static String PsxCadVersie = "5.0.0";
    public static String PsxCadDatum = "2026-12-12";
    /** admin password of the licence menu; compared by reference with the licence's PASSWORD */
    public static final String PsxCad_LC_N = new String("PSX-ADM");

    /** socket timeout in ms of the runtime client and server */
    public static int webServer_TIMEOUT = 5000;

    /**
     * Besides the keywords, this list holds the literals true, false and null, which cannot be
     * used as identifiers either.
     */
    public static final String[] JAVA_KEYWORDS = {
        "abstract", "assert", "boolean", "break", "byte", "case", "catch", "char", "class", "const",
        "continue", "default", "do", "double", "else", "enum", "extends", "final", "finally", "float",
        "for", "goto", "if", "implements", "import", "instanceof", "int", "interface", "long", "native",
        "new", "package", "private", "protected", "public", "return", "short", "static", "strictfp",
        "super", "switch", "synchronized", "this", "throw", "throws", "transient", "try", "void",
        "volatile", "while", "true", "false", "null"};

    /** characters that may not stand in a module or class file name, with their replacement */
    public static final Map<String, String> SPEC_CHAR = new LinkedHashMap<>();
    static {
        // Every character maps to "_", so a name "pump (1)-a" becomes "pump__1__a" once each key
        // is replaced by its value.
        String[] tekens = {" ", "-", "+", "(", ")", "[", "]", "{", "}", "#", "&", "%", "$", "@", "!", "'", ",", ";", "=", "~", "^"};
        for (String teken : tekens) SPEC_CHAR.put(teken, "_");
    }

    /**
     * The file name starts with a dot, so it is hidden on Unix-like systems.
     */
    private static final File SETTINGS_FILE = new File(System.getProperty("user.home"), ".psxcad_settings.properties");

    /** reads the user settings written by opslaanDefaultSettings; without the file nothing changes */
    public static void inlezenDefaultSettings() {
        // A missing file is not an error: the current values stay and nothing is printed.
        if (!SETTINGS_FILE.exists()) return;
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(SETTINGS_FILE)) {
            p.load(in);
        } catch (IOException e) {
            System.out.println("settings not read: " + e.getMessage());
            // A read error also leaves every field unchanged, because the fields are only set
            // after the whole file has loaded.
            return;
        }
        // An absent key leaves the current value, so a file with only some keys overrides only
        // those fields.
        String pad = p.getProperty("previousPath");
        if (pad != null) Program.jFileChooserPreviousPath = new File(pad);
        String file = p.getProperty("previousFile");
        if (file != null) Program.jFileChooserPreviousFile = new File(file);
        Program.templateProject = p.getProperty("templateProject", Program.templateProject);
    }

    /** writes the user settings to the settings file in the user's home folder */
    public static void opslaanDefaultSettings() {
        Properties p = new Properties();
        // Null fields are not written, so reading the file back leaves those fields as they were.
        if (Program.jFileChooserPreviousPath != null) p.setProperty("previousPath", Program.jFileChooserPreviousPath.getPath());
        if (Program.jFileChooserPreviousFile != null) p.setProperty("previousFile", Program.jFileChooserPreviousFile.getPath());
        if (Program.templateProject != null) p.setProperty("templateProject", Program.templateProject);
        // The file is rewritten whole, so keys not set above do not survive a save.
        try (OutputStream out = new FileOutputStream(SETTINGS_FILE)) {
            p.store(out, "PsxCad user settings");
        } catch (IOException e) {
            System.out.println("settings not saved: " + e.getMessage());
        }
    }

    /** default runtime navigation tree: root label, then the group MAIN */
    public static String[] initNavTree() {
        return new String[]{"RUNTIME SCREENS", "<BEGIN GROUP:MAIN>", "<END>"};
    }

    /** default editor tree: 0 screen sheets, 1 logic pages, 2 cadres */
    public static String[] initNavTreeEditor(int soort) {
        // Any soort other than 1 or 2, including 0 and negative values, gives SHEETS.
        String wortel = soort == 1 ? "LOGIC PAGES" : soort == 2 ? "CADRES" : "SHEETS";
        return new String[]{wortel, "<BEGIN GROUP:MAIN>", "<END>"};
    }

    /** the three absolute folders {src, build, lib} of the system modules under the installation */
    public static String[] getPsxCadModuleDirectory(String src, String build, String lib) {
        // A null installation folder gives an empty base, and the folders then resolve against the
        // working directory.
        String basis = Program.PsxCad_DIR == null ? "" : Program.PsxCad_DIR;
        // Only one trailing separator is removed, and src, build and lib must start with one:
        // "/opt/psx/" with "/src" gives "/opt/psx/src".
        if (basis.endsWith("/") || basis.endsWith("\\")) basis = basis.substring(0, basis.length() - 1);
        return new String[]{new File(basis + src).getAbsolutePath(), new File(basis + build).getAbsolutePath(),
            new File(basis + lib).getAbsolutePath()};
    }

    /**
     * The runtime function codes configured for a mouse or key event. The event's paramString is
     * turned into a parameter name ("MOUSE PRESSED BUTTON1", "MOUSE CLICKED BUTTON3 CTRL",
     * "KEYBOARD F1", "KEYBOARD SHIFT+F5"); the row of runtimeParameters with that name (spaces and
     * underscores alike, any case) holds the codes joined by "+". No row gives no codes.
     */
    public static int[] geefRTparamLijst_nummer(String eventParamString, Object[][] runtimeParameters) {
        String naam = parameterNaamVanEvent(eventParamString);
        // Never returns null: a missing event name or table gives an empty array.
        if (naam == null || runtimeParameters == null) return new int[0];
        for (Object[] regel : runtimeParameters) {
            if (regel == null || regel.length < 2 || regel[0] == null || regel[1] == null) continue;
            // The first matching row wins, and later rows with the same name are ignored.
            if (!normaliseer(regel[0].toString()).equals(naam)) continue;
            List<Integer> codes = new ArrayList<>();
            // "12 + 0 + x + 7" gives {12, 7}, because zero and non-numbers are dropped.
            for (String deel : regel[1].toString().split("\\+")) {
                try {
                    int code = Integer.parseInt(deel.strip());
                    if (code != 0) codes.add(code);
                } catch (NumberFormatException e) {
                    // geen functienummer
                }
            }
            int[] uit = new int[codes.size()];
            for (int i = 0; i < uit.length; i++) uit[i] = codes.get(i);
            // A matching row with no valid codes still ends the search, with an empty array.
            return uit;
        }
        return new int[0];
    }

    /**
     * "mouse_pressed__button1 " becomes "MOUSE PRESSED BUTTON1".
     */
    private static String normaliseer(String naam) {
        return naam.strip().toUpperCase().replace('_', ' ').replaceAll(" +", " ");
    }

    /**
     * Parts are not stripped, so the key must stand at the very start of a part.
     */
    private static String veld(String[] delen, String sleutel) {
        for (String deel : delen) {
            if (deel.startsWith(sleutel)) return deel.substring(sleutel.length());
        }
        return null;
    }

    /**
     * Null, and every event other than a mouse event or KEY_PRESSED, gives null; key typed and key
     * released events have no name.
     */
    private static String parameterNaamVanEvent(String param) {
        if (param == null) return null;
        String[] delen = param.split(",");
        // a mouse event's old-style modifiers name button 2 and 3 as Alt and Meta: its extended ones do not
        String modifiers = veld(delen, delen[0].startsWith("MOUSE_") ? "extModifiers=" : "modifiers=");
        StringBuilder mod = new StringBuilder();
        if (modifiers != null) {
            // The order is fixed at Ctrl, Shift, Alt whatever the event text says, so names in the
            // table must use that order.
            for (String m : new String[]{"Ctrl", "Shift", "Alt"}) {
                if (modifiers.contains(m)) mod.append(' ').append(m.toUpperCase());
            }
        }
        if (delen[0].startsWith("MOUSE_")) {
            String soort = delen[0].substring(6);
            String knop = veld(delen, "button=");
            // button=0, as when moving without a button held, adds no BUTTON part:
            // "MOUSE_MOVED,...,button=0" gives "MOUSE MOVED".
            return normaliseer("MOUSE " + soort + (knop == null || knop.equals("0") ? "" : " BUTTON" + knop) + mod);
        }
        if (delen[0].startsWith("KEY_PRESSED")) {
            String toets = veld(delen, "keyText=");
            if (toets == null) return null;
            // " CTRL SHIFT" becomes the prefix "CTRL+SHIFT+", so key F5 gives "KEYBOARD
            // CTRL+SHIFT+F5".
            String prefix = mod.length() == 0 ? "" : mod.substring(1).replace(' ', '+') + "+";
            return normaliseer("KEYBOARD " + prefix + toets.toUpperCase());
        }
        return null;
    }

    /**
     * Typed prototype of cell (rij, kolom) of a symbol definition. In row 0 it is the value of the
     * key before it (a Color for a "Color…" key). In a drawing row it is the cell of the first
     * library symbol's row of the same object type; a reference to a colour key gives that colour.
     */
    public static Object testTypeSymboolKolom(Object[][] symboolTabel, int rij, int kolom) {
        if (symboolTabel == null || rij < 0 || rij >= symboolTabel.length || symboolTabel[rij] == null) return null;
        if (rij == 0) {
            Object[] r0 = symboolTabel[0];
            // Row 0 holds key/value pairs: keys in even columns, values in odd ones, so an even
            // column has no value.
            if (kolom % 2 == 0 || kolom >= r0.length) return null;
            if (("" + r0[kolom - 1]).startsWith("Color")) return kleur(r0[kolom]);
            return r0[kolom];
        }
        Object type = symboolTabel[rij][0];
        // The first library table with a row of this type wins; each table's row 0 is skipped
        // because it holds the key pairs.
        for (Object[][] standaard : Program.symboolLib) {
            for (int r = 1; r < standaard.length; r++) {
                Object[] prototype = standaard[r];
                if (prototype.length <= kolom || !("" + prototype[0]).equals("" + type)) continue;
                Object cel = prototype[kolom];
                if (cel instanceof String && ((String) cel).contains("$Color")) {
                    String s = (String) cel;
                    // "$ColorLine,2" gives the key "ColorLine"; the +1 skips the "$".
                    String sleutel = s.substring(s.indexOf("$Color") + 1).split("[,;]")[0];
                    for (int k = 0; k + 1 < standaard[0].length; k += 2) {
                        if (sleutel.equals(standaard[0][k])) return kleur(standaard[0][k + 1]);
                    }
                    // A colour key that is not in row 0 gives black.
                    return Color.BLACK;
                }
                return cel;
            }
        }
        return null;
    }

    private static Object kleur(Object waarde) {
        if (waarde instanceof Color) return waarde;
        // The Integer is ARGB with its own alpha, so 0xFF0000FF is opaque blue and 0x000000FF
        // fully transparent.
        if (waarde instanceof Integer) return new Color((Integer) waarde, true);
        // Anything else, null included, gives black.
        return Color.BLACK;
    }
}
