package brasano;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.QuadCurve2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

import program.Program;

/**
 * Static painting library. maakTekenLijst expands placed symbols through their library definitions
 * into drawing rows with every "$key" reference, A/B/C/@/#/%/* table and "#name" colour resolved
 * and the position made absolute; tekenenSymbolenLijstOpScherm paints those rows, scaled by the
 * zoom arrays (screen = value · g[1] / f[1]).
 * A drawing row is the library row with [0] the object type (0 line, 1 polygon, 2 quad curve,
 * 3 rectangle, 4 text, 5 picture, 6 rotation, 7 arc, 8 ellipse, 9 STD number, 10 HW arc,
 * 11 transform, 12 H scale, 13 C scale, 14 nested symbol, 15 XY flip, 16 V scale, 17 LC autogen)
 * and [1] "draw"; the column layout per type is the one the symbol editor describes.
 */
public class PainterLib {

    /** marks the start (with the symbol's alpha) and the end of one symbol in a draw list */
    private static final int BEGIN_SYMBOOL = -1, EINDE_SYMBOOL = -2;

    /** the pictures read, by file name; Program.resetPlaatjesLijst empties it so they are read again */
    public static final Map<String, Image> PLAATJES = new HashMap<>();

    // ================================================================ draw list

    /**
     * The draw list of the symbols: per visible symbol a begin row {-1, alpha}, its resolved
     * drawing rows and an end row {-2}. A symbol on a layer whose flag in zichtbareLagen is false
     * is left out. The runtime arguments (screen, database, draw mode, design versions, panel,
     * sheet status, logic screen) are for the runtime's dynamic texts.
     */
    public static Object[][] maakTekenLijst(List<Object[]> symbolen, Object a1, boolean[] zichtbareLagen, int a3, double a4,
            Object a5, int a6, String scherm, int a8, Object[][] dataBase, TreeMap<String, Integer> zoekBoom, boolean runtime,
            Object a12, Object a13, int tekenModus, Object[][] ontwerpVersie, Object a16, Object a17, JComponent paneel,
            int sheetStatus, boolean a20, boolean logicaScherm, Object a22, double a23, double a24) {
        List<Object[]> uit = new ArrayList<>();
        // with a database (the runtime and its print) SYM_CALC values follow their tags
        Database database = runtime && dataBase != null ? new Database(dataBase, zoekBoom, scherm) : null;
        if (symbolen != null) {
            for (Object[] symbool : symbolen) {
                if (symbool != null) voegSymboolToe(uit, symbool, zichtbareLagen, 0, 0, 0, database);
            }
        }
        return uit.toArray(new Object[0][]);
    }

    /** the tag database a runtime screen is painted with */
    private record Database(Object[][] rijen, TreeMap<String, Integer> zoekBoom, String scherm) {
        Object waarde(SYM_CALC cel, Object[] symbool) {
            return bereken_SYM_CALC(cel, scherm, symbool, rijen, zoekBoom, true, null, null, -1);
        }
    }

    private static void voegSymboolToe(List<Object[]> uit, Object[] symbool, boolean[] lagen, double dx, double dy, int diepte, Database database) {
        // The depth limit stops nested symbols that contain themselves from recursing forever.
        // Column 13 and an Integer library index in column 3 are required.
        if (diepte > 8 || symbool.length < 14 || !(symbool[3] instanceof Integer)) return;
        int laag = geefInt(waardeVan(symbool, "Layer"), 0);
        // A layer outside the flag array is drawn. Nested symbols pass null, so they follow only
        // their parent's layer.
        if (lagen != null && laag >= 0 && laag < lagen.length && !lagen[laag]) return;
        int lib = (Integer) symbool[3];
        if (lib < 0 || lib >= Program.symboolLib.size()) return;
        Object[][] definitie = Program.symboolLib.get(lib);
        // The unresolved row is kept so that the definition's own SYM_CALC cells are worked out
        // against it.
        Object[] bron = symbool;
        if (database != null) symbool = uitwerken_SYM_CALC(database.scherm(), symbool, database.rijen(), database.zoekBoom(), true, null, null, -1);
        // Positions become absolute by adding the parent's offset to the symbol's own X and Y.
        double x = dx + geefDouble(symbool[7], 0), y = dy + geefDouble(symbool[9], 0);
        // The symbol name in column 5 travels with the begin row so a failed drawing row can be
        // named in the log.
        uit.add(new Object[]{BEGIN_SYMBOOL, geefDouble(waardeVan(symbool, "Alpha"), 1), symbool[5]});
        // Row 0 of a definition is never drawn.
        for (int r = 1; r < definitie.length; r++) {
            Object[] rij = definitie[r];
            if (rij == null || rij.length < 2 || !(rij[0] instanceof Integer)) continue;
            int type = (Integer) rij[0];
            if (type == 14) {
                if (!(rij[1] instanceof Object[])) continue;
                // a grouped symbol's values may refer to the variables of the symbol holding it
                Object[] groep = ((Object[]) rij[1]).clone();
                for (int k = 27; k < groep.length; k += 2) if (groep[k] instanceof String && ((String) groep[k]).startsWith("$")) groep[k] = los(groep[k], symbool);
                voegSymboolToe(uit, groep, null, x, y, diepte + 1, database);
                continue;
            }
            Object[] opgelost = new Object[rij.length];
            for (int k = 0; k < rij.length; k++) {
                opgelost[k] = los(database != null && rij[k] instanceof SYM_CALC ? database.waarde((SYM_CALC) rij[k], bron) : rij[k], symbool);
            }
            // Column 1 is the draw flag. Anything that is not a boolean or a number counts as
            // true.
            if (!geefBoolean(opgelost[1], true)) continue;
            // a polygon's own points ("$XX", "$YY") are drawing coordinates, literal ones are relative
            boolean eigenPunten = type == 1 && rij[2] instanceof String && ((String) rij[2]).strip().startsWith("$");
            // Own points already carry the symbol's position, so only the parent offset is added
            // to them.
            verschuif(opgelost, type, eigenPunten ? dx : x, eigenPunten ? dy : y);
            uit.add(opgelost);
        }
        uit.add(new Object[]{EINDE_SYMBOOL});
    }

    /** the value of a row-0 key in a symbol row, null when absent */
    public static Object waardeVan(Object[] symbool, String sleutel) {
        // Rows are key/value pairs: the key at an even index, its value right after it. A missing
        // key gives null.
        for (int k = 0; k + 1 < symbool.length; k += 2) {
            if (sleutel.equals(symbool[k])) return symbool[k + 1];
        }
        return null;
    }

    /** resolves one cell of a drawing row against the placed symbol */
    private static Object los(Object cel, Object[] symbool) {
        if (cel instanceof SYM_CALC) return ((SYM_CALC) cel).geef_defaultWaarde();
        if (cel instanceof CALC_I) return ((CALC_I) cel).geef_x_nu();
        if (cel instanceof POLYCALC_I) return ((POLYCALC_I) cel).geef_Arraypunten();
        if (cel instanceof Expressie_module) return uitkomst((Expressie_module) cel);
        if (cel instanceof ID_TXT_RT_CMD) return ((ID_TXT_RT_CMD) cel).geef_id_txt();
        if (!(cel instanceof String)) return cel;
        String s = ((String) cel).strip();
        // A table cell needs a marker letter followed by ';', as in "B;$State;grey,green".
        if (s.length() > 2 && s.charAt(1) == ';' && "ABC@#%*".indexOf(s.charAt(0)) >= 0) return tabel(s, symbool);
        String[] delen = s.split(";");
        if (delen.length == 7 && delen[4].strip().startsWith("$")) return geschaald(delen, symbool);
        // "$key" is resolved again, so a value may itself be a reference. A missing key resolves
        // to null.
        if (s.startsWith("$")) return los(waardeVan(symbool, s.substring(1)), symbool);
        // A "#name" that is not in the colour table stays as text.
        if (s.startsWith("#") && s.length() > 1) {
            Color kleur = kleurUitTabel(s.substring(1));
            if (kleur != null) return kleur;
        }
        return cel;
    }

    /**
     * A scaled cell "a;b;c;d;$dX;ref;v0,v1,…": each value v becomes a + b·c·v·dX/ref + d, with dX
     * the symbol's size and ref the size the values are drawn for (InitLib's hand_valve: 32 wide,
     * 40 high), so a symbol at twice that size is drawn twice as large; several values make a
     * point array. A part "#D#expression" is worked out from the symbol's variables.
     */
    private static Object geschaald(String[] delen, Object[] symbool) {
        double a = getal(delen[0], symbool), b = getal(delen[1], symbool), c = getal(delen[2], symbool), d = getal(delen[3], symbool);
        // For example, dX 64 with ref 32 gives scale 2. With a 0, b 1, c 1, d 5 and v 10 the
        // result is 0 + 1·1·10·2 + 5 = 25.
        double schaal = getal(delen[4], symbool) / getal(delen[5], symbool);
        String[] waarden = delen[6].split(",");
        double[] uit = new double[waarden.length];
        for (int i = 0; i < uit.length; i++) uit[i] = a + b * c * getal(waarden[i], symbool) * schaal + d;
        // A single value is returned as a Double, several as a double[].
        return uit.length == 1 ? (Object) uit[0] : uit;
    }

    private static double getal(String s, Object[] symbool) {
        s = s.strip();
        if (s.startsWith("#D#")) return Expression_V2.evalueer(metWaarden(s.substring(3), symbool));
        return geefDouble(los(s, symbool), 0);
    }

    /** the expression with each "$key" of the symbol replaced by its value */
    private static String metWaarden(String expressie, Object[] symbool) {
        // The whole match, including "$", goes through los. quoteReplacement keeps "$" and "\" in
        // values from being read as group references.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\$(\\w+)").matcher(expressie);
        StringBuilder uit = new StringBuilder();
        while (m.find()) m.appendReplacement(uit, java.util.regex.Matcher.quoteReplacement("" + los(m.group(), symbool)));
        return m.appendTail(uit).toString();
    }

    /** an expression module's expression with its variables filled in, worked out to the type of its base value */
    private static Object uitkomst(Expressie_module module) {
        String expressie = module.geefExpresie() == null ? "" : module.geefExpresie();
        for (Object[] var : module.geefVariabelen() == null ? new Object[0][] : module.geefVariabelen()) {
            // This is a plain text replace in list order. A variable name contained in a longer
            // one also changes that longer name.
            if (var != null && var.length > 3) expressie = expressie.replace("" + var[1], "" + var[3]);
        }
        Object grond = module.geefGrondType();
        if (grond instanceof Boolean) return Expression_boolean.evalueer2_bool(expressie);
        if (grond instanceof Integer) return Expression_V2.evalueer_int(expressie);
        return Expression_V2.evalueer(expressie);
    }

    /**
     * A;c1,c2;v0,v1,v2 (and @): v0, or v_k for the last condition c_k that holds; the values may
     * also be one $key whose value is the comma list.
     * B;var;v0,v1,… (and #): the value at the variable's integer value, v0 outside the list.
     * C;var;key:value,… (and %, *): the value whose key equals the variable, else the first.
     */
    private static Object tabel(String s, Object[] symbool) {
        // The limit of 3 keeps any further ';' inside the value list.
        String[] delen = s.split(";", 3);
        if (delen.length < 3) return s;
        String[] waarden = delen[2].split(",");
        // one reference to a key whose value is itself the list, as "$Text" holding "t0,t1,t2"
        if (waarden.length == 1 && waarden[0].strip().startsWith("$")) waarden = ("" + los(waarden[0].strip(), symbool)).split(",");
        switch (s.charAt(0)) {
            case 'A':
            case '@': {
                String[] voorwaarden = delen[1].split(",");
                int keuze = 0;
                // The last condition that holds wins. For "A;$on,$alarm;grey,green,red" with both
                // conditions true the result is "red". Conditions without a matching value are
                // ignored.
                for (int k = 0; k < voorwaarden.length && k + 1 < waarden.length; k++) {
                    if (voorwaarde(voorwaarden[k].strip(), symbool)) keuze = k + 1;
                }
                return los(waarden[keuze].strip(), symbool);
            }
            case 'B':
            case '#': {
                // The index is rounded. A value below 0 or past the end picks v0.
                int index = geefInt(los(delen[1].strip(), symbool), 0);
                return los(waarden[index >= 0 && index < waarden.length ? index : 0].strip(), symbool);
            }
            default: {
                String sleutel = "" + los(delen[1].strip(), symbool);
                for (String w : waarden) {
                    int dp = w.indexOf(':');
                    if (dp > 0 && w.substring(0, dp).strip().equals(sleutel.strip())) return los(w.substring(dp + 1).strip(), symbool);
                }
                int dp = waarden[0].indexOf(':');
                // When no key matches, the first entry's value is used, or the whole first entry
                // if it has no ':'.
                return los((dp > 0 ? waarden[0].substring(dp + 1) : waarden[0]).strip(), symbool);
            }
        }
    }

    /** "$var" true, "$var==n" compared as text or number, else the condition with the symbol's values filled in, as Expression_boolean works it out */
    private static boolean voorwaarde(String v, Object[] symbool) {
        int is = v.indexOf("==");
        if (is > 0) {
            Object links = los(v.substring(0, is).strip(), symbool);
            // A match counts as text or as a number, so "1.0"==1 holds. NaN never equals itself,
            // so non-numbers match only as text.
            return ("" + links).strip().equals(v.substring(is + 2).strip())
                || geefDouble(links, Double.NaN) == geefDouble(v.substring(is + 2).strip(), Double.NaN);
        }
        if (v.matches("\\$\\w+")) return geefBoolean(los(v, symbool), false);
        return Expression_boolean.evalueer2_bool(metWaarden(v, symbool));
    }

    private static Color kleurUitTabel(String naam) {
        for (Object[] rij : Program.kleurTabel) {
            // Colour names ignore case, and the first matching row wins.
            if (rij != null && rij.length > 1 && naam.equalsIgnoreCase("" + rij[0])) return kleur(rij[1], null);
        }
        return null;
    }

    /** makes the coordinates of a resolved row absolute */
    private static void verschuif(Object[] r, int type, double x, double y) {
        // a transform row in shear mode holds shear factors in columns 4 and 5, not a position
        boolean schuin = type == 11 && r.length > 6 && geefBoolean(r[6], false);
        // In shear mode only the X and Y of columns 2 and 3 move.
        for (int k : xyKolommen(r, false)) if (!schuin || k == 2) r[k] = type == 1 ? verschuifArray(r[k], x) : plus(r[k], x);
        for (int k : xyKolommen(r, true)) if (!schuin || k == 3) r[k] = type == 1 ? verschuifArray(r[k], y) : plus(r[k], y);
    }

    /** the position columns of a drawing row: its X columns, or with y its Y columns (a polygon's: its point arrays) */
    public static List<Integer> xyKolommen(Object[] rij, boolean y) {
        int type = rij.length > 0 && rij[0] instanceof Integer ? (Integer) rij[0] : -1;
        List<Integer> kolommen = new ArrayList<>();
        // A quad curve has three points, a line and a transform two, an XY flip none, and every
        // other type one point at columns 2 and 3.
        int[] basis = type == 2 ? new int[]{2, 4, 6} : type == 0 || type == 11 ? new int[]{2, 4} : type == 15 || type < 0 ? new int[0] : new int[]{2};
        for (int k : basis) if (k + (y ? 1 : 0) < rij.length) kolommen.add(k + (y ? 1 : 0));
        return kolommen;
    }

    private static Object plus(Object waarde, double d) {
        // A non-numeric value counts as 0, so it becomes just the offset.
        return geefDouble(waarde, 0) + d;
    }

    private static double[] verschuifArray(Object waarde, double d) {
        double[] uit;
        if (waarde instanceof int[]) {
            int[] a = (int[]) waarde;
            uit = new double[a.length];
            for (int i = 0; i < a.length; i++) uit[i] = a[i] + d;
        } else if (waarde instanceof Object[]) {
            Object[] a = (Object[]) waarde;
            uit = new double[a.length];
            for (int i = 0; i < a.length; i++) uit[i] = geefDouble(a[i], 0) + d;
        } else if (waarde instanceof double[]) {
            double[] a = (double[]) waarde;
            uit = new double[a.length];
            for (int i = 0; i < a.length; i++) uit[i] = a[i] + d;
        } else {
            // Any other value becomes an empty array, and a polygon with fewer than two points is
            // not drawn.
            uit = new double[0];
        }
        return uit;
    }

    // ================================================================ painting

    /** paints a draw list of maakTekenLijst, scaled by gx[1]/fx[1] and gy[1]/fy[1] */
    public static void tekenenSymbolenLijstOpScherm(Graphics2D g, Object[][] tekenLijst, double[] fx, double[] fy,
            double[] gx, double[] gy, boolean snel) {
        if (tekenLijst == null) return;
        // Painting works on a copy, so the scale and transforms never reach the caller's Graphics.
        Graphics2D g2 = (Graphics2D) g.create();
        // For example, fx[1] 1 and gx[1] 2 draw everything twice as wide.
        g2.scale(gx[1] / fx[1], gy[1] / fy[1]);
        // At each symbol's end the transform is reset to this one, so rotation, transform and flip
        // rows affect only the rest of their own symbol.
        AffineTransform basis = g2.getTransform();
        Composite basisComposite = g2.getComposite();
        double symboolAlpha = 1;
        Object symboolNaam = null;
        for (Object[] r : tekenLijst) {
            // Every row of a draw list starts with an Integer type.
            int type = (Integer) r[0];
            if (type == BEGIN_SYMBOOL) {
                symboolAlpha = geefDouble(r[1], 1);
                symboolNaam = r[2];
                continue;
            }
            if (type == EINDE_SYMBOOL) {
                g2.setTransform(basis);
                continue;
            }
            // A row that throws is logged and skipped, and the rest of the list is still painted.
            try {
                tekenRij(g2, r, type, symboolAlpha, basisComposite);
            } catch (RuntimeException e) {
                System.out.println("drawing row of symbol " + symboolNaam + " not drawn: " + e);
            }
        }
        g2.dispose();
    }

    private static void tekenRij(Graphics2D g2, Object[] r, int type, double symboolAlpha, Composite basis) {
        switch (type) {
            case 0: {
                zetAlpha(g2, basis, symboolAlpha * geefDouble(r[21], 1));
                zetAA(g2, r[20]);
                g2.setStroke(lijn(r[18], r[19], r[16], r[17], r[13], r[14], r[15]));
                g2.setPaint(verf(r[6], r[7], r[8], r[9], r[10], r[11], r[12], r[2], r[3]));
                g2.draw(new Line2D.Double(d(r[2]), d(r[3]), d(r[4]), d(r[5])));
                break;
            }
            case 1: {
                // The point arrays are double[] after verschuif. Any other type throws and the row
                // is skipped.
                double[] xx = (double[]) r[2], yy = (double[]) r[3];
                if (xx.length < 2) return;
                Path2D.Double pad = new Path2D.Double();
                pad.moveTo(xx[0], yy[0]);
                // Kind 2 uses the next two points as a quad segment and kind 1 the next three as a
                // cubic segment. Points left over at the end become straight lines.
                int soort = geefInt(r[4], 0);
                for (int i = 1; i < Math.min(xx.length, yy.length); i++) {
                    if (soort == 2 && i + 1 < xx.length) {
                        pad.quadTo(xx[i], yy[i], xx[i + 1], yy[i + 1]);
                        i++;
                    } else if (soort == 1 && i + 2 < xx.length) {
                        pad.curveTo(xx[i], yy[i], xx[i + 1], yy[i + 1], xx[i + 2], yy[i + 2]);
                        i += 2;
                    } else {
                        pad.lineTo(xx[i], yy[i]);
                    }
                }
                if (geefBoolean(r[5], false)) pad.closePath();
                tekenVorm(g2, pad, geefInt(r[29], 0), r, 21, 6, 13, 20, symboolAlpha * geefDouble(r[28], 1), basis);
                break;
            }
            case 2: {
                QuadCurve2D.Double q = new QuadCurve2D.Double(d(r[2]), d(r[3]), d(r[4]), d(r[5]), d(r[6]), d(r[7]));
                tekenVorm(g2, q, geefInt(r[31], 0), r, 23, 8, 15, 22, symboolAlpha * geefDouble(r[30], 1), basis);
                break;
            }
            case 3: {
                double xr = geefDouble(r[6], 0), yr = geefDouble(r[7], 0);
                // The rectangle is rounded as soon as either corner radius is above 0.
                Shape vorm = xr > 0 || yr > 0
                    ? new RoundRectangle2D.Double(d(r[2]), d(r[3]), d(r[4]), d(r[5]), xr, yr)
                    : new Rectangle2D.Double(d(r[2]), d(r[3]), d(r[4]), d(r[5]));
                tekenVorm(g2, vorm, geefInt(r[31], 0), r, 23, 8, 15, 22, symboolAlpha * geefDouble(r[30], 1), basis);
                break;
            }
            case 4: {
                zetAlpha(g2, basis, symboolAlpha * geefDouble(r[18], 1));
                zetAA(g2, r[17]);
                g2.setFont(new Font("" + r[5], geefInt(r[6], 0), Math.max(1, geefInt(r[7], 12))));
                g2.setPaint(verf(r[10], r[11], r[12], r[13], r[14], r[15], r[16], r[2], r[3]));
                FontMetrics fm = g2.getFontMetrics();
                // Y is the text's top, so the ascent moves the baseline down to it.
                g2.drawString("" + r[4], (float) d(r[2]), (float) (d(r[3]) + fm.getAscent()));
                break;
            }
            case 5: {
                Image plaatje = plaatje("" + r[6]);
                if (plaatje == null) return;
                zetAlpha(g2, basis, symboolAlpha * geefDouble(r[7], 1));
                g2.drawImage(plaatje, (int) d(r[2]), (int) d(r[3]), (int) d(r[4]), (int) d(r[5]), null);
                break;
            }
            case 6: {
                // The angle is in degrees, and column 7 reverses the direction. The rotation turns
                // about the centre of X, Y, dX, dY.
                double hoek = Math.toRadians(geefDouble(r[6], 0)) * (geefBoolean(r[7], false) ? -1 : 1);
                g2.rotate(hoek, d(r[2]) + d(r[4]) / 2, d(r[3]) + d(r[5]) / 2);
                break;
            }
            case 7:
            case 10: {
                // Closure 0 gives a chord and 2 a pie. Anything else gives an open arc, and so
                // does a row without column 32.
                int sluiting = geefInt(r.length > 32 ? r[32] : 1, 1);
                int arcType = sluiting == 0 ? Arc2D.CHORD : sluiting == 2 ? Arc2D.PIE : Arc2D.OPEN;
                double start = geefDouble(r[6], 0), einde = geefDouble(r[7], 90);
                // The extent is end minus start. For example, 30 to 120 sweeps 90°.
                Arc2D.Double boog = new Arc2D.Double(d(r[2]), d(r[3]), d(r[4]), d(r[5]), start, einde - start, arcType);
                tekenVorm(g2, boog, geefInt(r[31], 0), r, 23, 8, 15, 22, symboolAlpha * geefDouble(r[30], 1), basis);
                break;
            }
            case 8: {
                Ellipse2D.Double ellips = new Ellipse2D.Double(d(r[2]), d(r[3]), d(r[4]), d(r[5]));
                tekenVorm(g2, ellips, geefInt(r[29], 0), r, 21, 6, 13, 20, symboolAlpha * geefDouble(r[28], 1), basis);
                break;
            }
            case 9: {
                zetAlpha(g2, basis, symboolAlpha * geefDouble(r[24], 1));
                int nummer = geefInt(r[9], 0);
                // The number matching column 10, 11 or 12 picks colour 0, 1 or 2. Any other number
                // picks colour 4.
                int kleurIndex = nummer == geefInt(r[10], -1) ? 0 : nummer == geefInt(r[11], -1) ? 1 : nummer == geefInt(r[12], -1) ? 2 : 4;
                Ellipse2D.Double cirkel = new Ellipse2D.Double(d(r[2]), d(r[3]), d(r[4]), d(r[5]));
                g2.setPaint(kleur(r[13 + kleurIndex], Color.WHITE));
                g2.fill(cirkel);
                g2.setPaint(kleur(r[18 + kleurIndex], Color.BLACK));
                g2.draw(cirkel);
                g2.setFont(new Font("" + r[6], geefInt(r[7], 0), Math.max(1, geefInt(r[8], 12))));
                FontMetrics fm = g2.getFontMetrics();
                String tekst = "" + nummer;
                // The number is centred in the circle both across and down.
                g2.drawString(tekst, (float) (d(r[2]) + (d(r[4]) - fm.stringWidth(tekst)) / 2),
                    (float) (d(r[3]) + (d(r[5]) + fm.getAscent() - fm.getDescent()) / 2));
                break;
            }
            case 11: {
                // Shear factors are in percent, so 50 gives 0.5.
                if (geefBoolean(r[6], false)) g2.shear(d(r[4]) / 100.0, d(r[5]) / 100.0);
                else g2.translate(d(r[4]) - d(r[2]), d(r[5]) - d(r[3]));
                break;
            }
            case 12:
            case 13:
            case 16:
                tekenSchaal(g2, r, type, symboolAlpha, basis);
                break;
            case 15: {
                // Columns 4 and 5 are not moved with the symbol. The scale, for example -1,
                // mirrors around that translated origin.
                g2.translate(d(r[4]), d(r[5]));
                g2.scale(geefDouble(r[2], 1), geefDouble(r[3], 1));
                break;
            }
            case 17: {
                zetAlpha(g2, basis, symboolAlpha);
                g2.setStroke(new BasicStroke(1f));
                g2.setPaint(kleur(r[6], Color.GRAY));
                g2.draw(new Rectangle2D.Double(d(r[2]), d(r[3]), d(r[4]), d(r[5])));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Fill and/or outline a shape: soort 0 outline, 1 fill, 2 both (6, 7, 8 the same, others
     * outline). vulKolom is the first fill column (GRP flag, x0, y0, colour 0, x1, y1, colour 1),
     * lijnKolom the first line colour column, capKolom the first stroke column (end-cap, join,
     * miter, dash type, dash phase, width, line type), aaKolom the antialiasing flag.
     */
    private static void tekenVorm(Graphics2D g2, Shape vorm, int soort, Object[] r, int vulKolom, int lijnKolom, int capKolom,
            int aaKolom, double alpha, Composite basis) {
        zetAlpha(g2, basis, alpha);
        zetAA(g2, r[aaKolom]);
        // Kinds 6, 7 and 8 draw like 0, 1 and 2. Every other kind outlines only.
        int s = soort >= 6 ? soort - 6 : soort;
        // Gradient points are relative to the top-left corner of the shape's bounds.
        double ox = vorm.getBounds2D().getX(), oy = vorm.getBounds2D().getY();
        if (s == 1 || s == 2) {
            g2.setPaint(verf(r[vulKolom], r[vulKolom + 1], r[vulKolom + 2], r[vulKolom + 3], r[vulKolom + 4], r[vulKolom + 5],
                r[vulKolom + 6], ox, oy));
            g2.fill(vorm);
        }
        if (s != 1) {
            g2.setStroke(lijn(r[capKolom + 5], r[capKolom + 6], r[capKolom + 3], r[capKolom + 4], r[capKolom], r[capKolom + 1],
                r[capKolom + 2]));
            g2.setPaint(verf(r[lijnKolom], r[lijnKolom + 1], r[lijnKolom + 2], r[lijnKolom + 3], r[lijnKolom + 4],
                r[lijnKolom + 5], r[lijnKolom + 6], ox, oy));
            g2.draw(vorm);
        }
    }

    /** scale rows: an axis from (x0, y0) of size (x1, y1) with steps, sub steps and labels */
    private static void tekenSchaal(Graphics2D g2, Object[] r, int type, double alpha, Composite basis) {
        zetAlpha(g2, basis, alpha * geefDouble(r[22], 1));
        double x = d(r[2]), y = d(r[3]), b = d(r[4]), h = d(r[5]);
        // Steps and sub steps are kept at least 1 so the fractions below never divide by zero.
        int stappen = Math.max(1, geefInt(r[6], 10)), sub = Math.max(1, geefInt(r[7], 1));
        double laag = geefDouble(r[8], 0), hoog = geefDouble(r[9], 100);
        Color kleur = kleur(r[18], Color.BLACK);
        g2.setPaint(kleur);
        g2.setStroke(new BasicStroke(1f));
        boolean verticaal = type == 16;
        int lengte = geefInt(r.length > 36 ? r[36] : 8, 8);
        g2.setFont(new Font("" + r[11], geefInt(r[12], 0), Math.max(1, geefInt(r[13], 10))));
        if (verticaal) g2.draw(new Line2D.Double(x, y, x, y + h));
        else g2.draw(new Line2D.Double(x, y, x + b, y));
        // For example, 10 steps with 2 sub steps draw 21 ticks. Every second one is full length
        // and labelled.
        for (int i = 0; i <= stappen * sub; i++) {
            double f = (double) i / (stappen * sub);
            double l = i % sub == 0 ? lengte : lengte / 2.0;
            if (verticaal) g2.draw(new Line2D.Double(x, y + h - f * h, x + l, y + h - f * h));
            else g2.draw(new Line2D.Double(x + f * b, y, x + f * b, y + l));
            if (i % sub == 0 && geefBoolean(r[10], true)) {
                // Labels run linearly from the low to the high value, rounded to whole numbers.
                String label = String.format("%.0f", laag + f * (hoog - laag));
                if (verticaal) g2.drawString(label, (float) (x + lengte + 2), (float) (y + h - f * h + 4));
                else g2.drawString(label, (float) (x + f * b - 6), (float) (y + lengte + 12));
            }
        }
    }

    private static double d(Object o) {
        return geefDouble(o, 0);
    }

    private static void zetAlpha(Graphics2D g2, Composite basis, double alpha) {
        // An alpha of 1 or more, or NaN, restores the base composite. A negative alpha is clamped
        // to 0.
        if (alpha >= 1 || Double.isNaN(alpha)) g2.setComposite(basis);
        else g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) Math.max(0, alpha)));
    }

    private static void zetAA(Graphics2D g2, Object aa) {
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
            geefBoolean(aa, false) ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
    }

    /** solid, or with line type the dash pattern: 2 dashed, 3 dotted, 4 dash-dot */
    private static Stroke lijn(Object breedte, Object lijnType, Object dashType, Object dashFase, Object cap, Object join, Object miter) {
        float w = (float) Math.max(0.1, geefDouble(breedte, 1));
        // A false or 0 line type gives a solid line. An unknown dash type gives a null pattern,
        // which is also solid.
        if (!geefBoolean(lijnType, false) && geefInt(lijnType, 0) == 0) return new BasicStroke(w);
        float[] patroon;
        switch (geefInt(dashType, 0)) {
            // Patterns scale with the width. For example, width 2 dashes as 12 on, 12 off.
            case 2: patroon = new float[]{6 * w, 6 * w}; break;
            case 3: patroon = new float[]{w, 3 * w}; break;
            case 4: patroon = new float[]{8 * w, 3 * w, w, 3 * w}; break;
            default: patroon = null;
        }
        // Cap and join are clamped to BasicStroke's 0–2 constants. BasicStroke rejects a miter
        // limit below 1.
        int c = Math.max(0, Math.min(2, geefInt(cap, 0))), j = Math.max(0, Math.min(2, geefInt(join, 0)));
        return new BasicStroke(w, c, j, (float) Math.max(1, geefDouble(miter, 10)), patroon, (float) geefDouble(dashFase, 0));
    }

    /** a colour, or with the GRP flag a gradient from (x0, y0, colour 0) to (x1, y1, colour 1) */
    private static Paint verf(Object grp, Object x0, Object y0, Object kleur0, Object x1, Object y1, Object kleur1, Object dx, Object dy) {
        Color k0 = kleur(kleur0, Color.BLACK);
        if (!geefBoolean(grp, false)) return k0;
        return new GradientPaint((float) (d(x0) + d(dx)), (float) (d(y0) + d(dy)), k0,
            (float) (d(x1) + d(dx)), (float) (d(y1) + d(dy)), kleur(kleur1, k0));
    }

    private static Color kleur(Object w, Color standaard) {
        if (w instanceof Color) return (Color) w;
        // An Integer is read as ARGB. A value with no alpha byte, such as 0xFF0000, is fully
        // transparent.
        if (w instanceof Integer) return new Color((Integer) w, true);
        if (w instanceof String && ((String) w).strip().matches("-?\\d+")) return new Color(Integer.parseInt(((String) w).strip()), true);
        if (w instanceof String && ((String) w).startsWith("#")) {
            Color c = kleurUitTabel(((String) w).substring(1));
            return c == null ? standaard : c;
        }
        return standaard;
    }

    private static Image plaatje(String naam) {
        if (naam.isEmpty() || naam.equals("-")) return null;
        // computeIfAbsent stores no null, so a missing file is looked for again on every paint.
        return PLAATJES.computeIfAbsent(naam, n -> {
            File f = new File(n);
            // A relative name is looked up next to the active project file.
            if (!f.isAbsolute() && Program.actieve_projectFile != null && !Program.actieve_projectFile.isEmpty()) {
                f = new File(new File(Program.actieve_projectFile).getParentFile(), n);
            }
            return f.exists() ? new ImageIcon(f.getPath()).getImage() : null;
        });
    }

    public static double geefDouble(Object o, double standaard) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof Boolean) return (Boolean) o ? 1 : 0;
        if (o instanceof String) {
            try {
                return Double.parseDouble(((String) o).strip());
            } catch (NumberFormatException e) {
                return standaard;
            }
        }
        return standaard;
    }

    public static int geefInt(Object o, int standaard) {
        double w = geefDouble(o, Double.NaN);
        // Math.round rounds half up: "2.5" gives 3 and "-2.5" gives -2. Booleans count as 1 and 0.
        return Double.isNaN(w) ? standaard : (int) Math.round(w);
    }

    public static boolean geefBoolean(Object o, boolean standaard) {
        if (o instanceof Boolean) return (Boolean) o;
        if (o instanceof User_Update) return true;
        // Any non-zero number is true. Text other than true or false gives the default.
        if (o instanceof Number) return ((Number) o).doubleValue() != 0;
        if (o instanceof String) {
            String s = ((String) o).strip();
            if (s.equalsIgnoreCase("true")) return true;
            if (s.equalsIgnoreCase("false")) return false;
        }
        return standaard;
    }

    /** width (hoogte false) or height (true) of a text in pixels in the given font */
    public static double TextAfmeting(String tekst, String fontNaam, int grootte, boolean hoogte) {
        // The 1×1 image exists only to get font metrics.
        Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        FontMetrics fm = g.getFontMetrics(new Font(fontNaam, Font.PLAIN, grootte));
        g.dispose();
        return hoogte ? fm.getHeight() : fm.stringWidth(tekst);
    }

    /**
     * The indices of the symbols whose area (X, Y, dX, dY, or the points of a polygon) holds
     * (x, y) within a tolerance of at least 3, in list order, so the top-most comes last. Symbols
     * on a locked layer are skipped.
     */
    public static List<Integer> zoekSymbolenInMuisPos(int x, int y, List<Object[]> symbolen, boolean[] lagenVergrendeld,
            int modus, boolean testOpLaag, boolean debug) {
        List<Integer> uit = new ArrayList<>();
        // The margin is modus, but never less than 3 pixels.
        double marge = Math.max(modus, 3);
        for (int i = 0; i < symbolen.size(); i++) {
            Object[] s = symbolen.get(i);
            if (s == null || s.length < 14) continue;
            int laag = geefInt(waardeVan(s, "Layer"), 0);
            if (lagenVergrendeld != null && laag >= 0 && laag < lagenVergrendeld.length && lagenVergrendeld[laag]) continue;
            Rectangle2D vak = omhullende(s);
            if (x >= vak.getMinX() - marge && x <= vak.getMaxX() + marge && y >= vak.getMinY() - marge && y <= vak.getMaxY() + marge) {
                uit.add(i);
            }
        }
        return uit;
    }

    /** the area of a placed symbol: X, Y, dX, dY, widened by the points of a polygon (drawing coordinates) */
    public static Rectangle2D omhullende(Object[] s) {
        double x = geefDouble(s[7], 0), y = geefDouble(s[9], 0), dx = geefDouble(s[11], 0), dy = geefDouble(s[13], 0);
        Rectangle2D.Double vak = new Rectangle2D.Double(Math.min(x, x + dx), Math.min(y, y + dy), Math.abs(dx), Math.abs(dy));
        Object xx = waardeVan(s, "XX"), yy = waardeVan(s, "YY");
        // Only int[] point arrays widen the area.
        if (xx instanceof int[] && yy instanceof int[]) {
            int[] px = (int[]) xx, py = (int[]) yy;
            for (int k = 0; k < Math.min(px.length, py.length); k++) vak.add(px[k], py[k]);
        }
        return vak;
    }

    /**
     * The panel's tooltip for the top symbol under (x, y) that has an ID: the ID with its database
     * DESCRIPTION. False when one is shown; true (search on) when none of these symbols is there,
     * the tooltip then cleared.
     */
    public static boolean toonToolTipTekstAanMuis(JComponent paneel, List<Object[]> symbolen, int x, int y, int schermNaamPlek,
            Object[][] hoofdSchermenLijst, int a, boolean b1, boolean b2, int c, boolean debug) {
        List<Integer> onderMuis = zoekSymbolenInMuisPos(x, y, symbolen, null, c, false, debug);
        // The list is walked from its end, so the top-most symbol is tried first.
        for (int i = onderMuis.size() - 1; i >= 0; i--) {
            String id = GeneralFunctions.geefID_van_ID_TXT_or_String(symbolen.get(onderMuis.get(i))[17], 0).strip();
            // "", "-" and "--" count as no ID, and such a symbol is passed over.
            if (id.isEmpty() || id.equals("-") || id.equals("--")) continue;
            Object omschrijving = Program.getCelData_PsxCad_DATABASE(id, "DESCRIPTION");
            paneel.setToolTipText(omschrijving == null || ("" + omschrijving).isBlank() ? id : id + " : " + omschrijving);
            return false;
        }
        paneel.setToolTipText(null);
        return true;
    }

    /**
     * A {DBF;key;keyColumn;column} reference looked up in the database ({SCREEN} in it is the
     * screen, {ID} or {ID_TXT} the symbol's ID, {GSA} the step); the reference itself when the
     * database has no such cell.
     */
    public static Object dataOpzoekenInDataBase(String sjabloon, Object[] symbool, int schermNaamPlek, String scherm,
            String sheetNaam, int gsaStap, Object[][] dataBase, TreeMap<String, Integer> zoekBoom) {
        Object cel = Program.getCelData_PsxCad_DATABASE_with_DBFString(tokens(sjabloon, symbool, scherm, gsaStap));
        // Returning the reference itself lets callers see an unresolved lookup by its "{DBF"
        // start.
        return cel == null ? sjabloon : cel;
    }

    private static String tokens(String tekst, Object[] symbool, String scherm, int gsaStap) {
        String id = symbool == null ? "" : GeneralFunctions.geefID_van_ID_TXT_or_String(symbool[17], 0);
        return tekst.replace("{SCREEN}", scherm).replace("{ID_TXT}", id).replace("{ID}", id).replace("{GSA}", "" + gsaStap);
    }

    /**
     * The symbol with the dynamic parts of its texts filled: {DBF;...} references from the
     * database, {SCREEN}, {ID}/{ID_TXT} and {GSA}; the ID, popup and logic fields stay as they are.
     * A symbol that changes is a copy.
     */
    public static Object[] bewerkDynamischeTeksten(Object[] symbool, int schermNaamPlek, String scherm, String sheetNaam,
            int gsaStap, Object[][] dataBase, TreeMap<String, Integer> zoekBoom, boolean b, String[] schermTeksten) {
        Object[] uit = symbool;
        for (int k = 27; k < symbool.length; k += 2) {
            if (!(symbool[k] instanceof String) || !((String) symbool[k]).contains("{")) continue;
            String tekst = tokens((String) symbool[k], symbool, scherm, gsaStap);
            // After each replacement the search goes on from i+1. A reference the database cannot
            // resolve stays in place and the search moves past it.
            for (int i = tekst.indexOf("{DBF;"); i >= 0 && tekst.indexOf('}', i) > 0; i = tekst.indexOf("{DBF;", i + 1)) {
                String verwijzing = tekst.substring(i, tekst.indexOf('}', i) + 1);
                tekst = tekst.replace(verwijzing, "" + dataOpzoekenInDataBase(verwijzing, symbool, schermNaamPlek, scherm, sheetNaam, gsaStap, dataBase, zoekBoom));
            }
            if (tekst.equals(symbool[k])) continue;
            // The copy is made at the first change only, so an unchanged symbol is returned as the
            // same array.
            if (uit == symbool) uit = GeneralFunctions.kopieerSymboolRegel(symbool, false);
            uit[k] = tekst;
        }
        return uit;
    }

    /** a copy of the symbol with each SYM_CALC value replaced by what it gives now */
    public static Object[] uitwerken_SYM_CALC(String scherm, Object[] symbool, Object[][] dataBase, TreeMap<String, Integer> zoekBoom,
            boolean b, String[] schermTeksten, boolean[] bitjes, int n) {
        Object[] uit = symbool;
        for (int k = 1; k < symbool.length; k += 2) {
            if (!(symbool[k] instanceof SYM_CALC)) continue;
            // The clone is shallow and is made at the first SYM_CALC. Values sit at the odd
            // columns.
            if (uit == symbool) uit = symbool.clone();
            uit[k] = bereken_SYM_CALC((SYM_CALC) symbool[k], scherm, symbool, dataBase, zoekBoom, b, schermTeksten, bitjes, n);
        }
        return uit;
    }

    /**
     * The value of a SYM_CALC: its {DBF;...} reference looked up in the database ({ID} the
     * alternative tag altKKS when it has one, else the symbol's ID), as its type (0 Boolean,
     * 1 Integer, 2 Float and 3 Double as Double, 4 String); its default value when the database
     * has none or it is not of the type.
     */
    public static Object bereken_SYM_CALC(SYM_CALC symCalc, String scherm, Object[] symbool, Object[][] dataBase,
            TreeMap<String, Integer> zoekBoom, boolean b, String[] schermTeksten, boolean[] bitjes, int n) {
        String dbf = symCalc.geef_DBFString() == null ? "" : symCalc.geef_DBFString().strip();
        String alt = symCalc.geef_altKKS() == null ? "" : symCalc.geef_altKKS().strip();
        // "-" means no alternative tag.
        if (!alt.isEmpty() && !alt.equals("-")) dbf = dbf.replace("{ID_TXT}", alt).replace("{ID}", alt);
        Object waarde = dbf.startsWith("{DBF;") ? dataOpzoekenInDataBase(dbf, symbool, n, scherm, "", 0, dataBase, zoekBoom) : null;
        // An unresolved reference, still beginning "{DBF", falls back to the default.
        if (waarde == null || ("" + waarde).startsWith("{DBF")) waarde = symCalc.geef_defaultWaarde();
        String tekst = ("" + waarde).strip();
        try {
            switch (symCalc.geef_TypeGetal()) {
                // Only "true" in any case or "1" is true. Every other text is false.
                case 0: return waarde instanceof Boolean ? waarde : tekst.equalsIgnoreCase("true") || tekst.equals("1");
                // For example, text "2.6" gives 3.
                case 1: return waarde instanceof Number ? ((Number) waarde).intValue() : (int) Math.round(Double.parseDouble(tekst));
                case 2:
                case 3: return waarde instanceof Number ? ((Number) waarde).doubleValue() : Double.parseDouble(tekst);
                case 4: return tekst;
                default: return waarde;
            }
        } catch (NumberFormatException e) {
            // If the text does not parse, the default value is returned as it is, without
            // conversion.
            return symCalc.geef_defaultWaarde();
        }
    }

    /**
     * A symbol to (x, y); a polygon's points, drawing coordinates as SheetContentTable moves them,
     * go along.
     */
    public static void zetPlaats(Object[] s, int x, int y) {
        int ox = geefInt(s[7], 0), oy = geefInt(s[9], 0);
        // For library symbol 1 with int[] points in columns 27 and 29, the points move by the same
        // delta. For example, moving from (10,10) to (30,15) shifts each point by +20, +5. The
        // arrays are cloned so rows sharing them do not move.
        if (Integer.valueOf(1).equals(s[3]) && s.length > 29 && s[27] instanceof int[] && s[29] instanceof int[]) {
            int[] xs = ((int[]) s[27]).clone(), ys = ((int[]) s[29]).clone();
            for (int k = 0; k < xs.length; k++) xs[k] += x - ox;
            for (int k = 0; k < ys.length; k++) ys[k] += y - oy;
            s[27] = xs;
            s[29] = ys;
        }
        s[7] = x;
        s[9] = y;
    }

    /**
     * A screen symbol (PSX_SCREEN): the symbols of the sheet it names (its popup, else its ID)
     * copied into doel, moved by the screen symbol's place.
     */
    public static void screenInScreenPaste(Object[] schermSymbool, String scherm, String sheet, Object[][] dataBase,
            TreeMap<String, Integer> zoekBoom, int gsa, Map<String, Integer> tekeningenZoekBoom, Object[][] tekeningenNamen,
            List<List<Object[]>> tekeningenInhoud, int schermNaamPlek, int schermWisselNr, List<Object[]> doel,
            Object[][] kaderNamen, List<List<Object[]>> kaderInhoud) {
        // The popup name is tried first, then the ID. The sheet is looked up in upper case.
        String naam = schermSymbool[19] instanceof POPUP_NAMEN ? ((POPUP_NAMEN) schermSymbool[19]).geef_popupNaam() : "" + schermSymbool[19];
        if (naam.isBlank() || naam.strip().equals("-")) naam = GeneralFunctions.geefID_van_ID_TXT_or_String(schermSymbool[17], 0);
        Integer index = tekeningenZoekBoom.get(naam.strip().toUpperCase());
        // An unknown name, or an index past the contents, adds nothing.
        if (index == null || index >= tekeningenInhoud.size()) return;
        int dx = geefInt(schermSymbool[7], 0), dy = geefInt(schermSymbool[9], 0);
        for (Object[] s : tekeningenInhoud.get(index)) {
            // The symbols are copied so the named sheet's own symbols keep their places.
            Object[] kopie = GeneralFunctions.kopieerSymboolRegel(s, false);
            zetPlaats(kopie, geefInt(s[7], 0) + dx, geefInt(s[9], 0) + dy);
            doel.add(kopie);
        }
    }
}
