package runtime;

import general.Settings;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;
import java.awt.print.Printable;
import java.util.LinkedList;
import java.util.List;
import javax.swing.JPanel;
import program.Program;
import brasano.PainterLib;
import brasano.SYM_CALC;

/**
 * Runtime drawing panel. It keeps the frame and sheet symbol lists, the zoom factors and the ring
 * buffers that feed trend symbols, and it routes key input to those symbols.
 */
public class RT_MainPanel extends JPanel implements KeyListener, MouseListener, MouseWheelListener, MouseMotionListener, Printable {

    public RT_MainFrame                   hoofdClass;										//fenster waar dit paneel op wordt geprint

    //allesLijst
    public List<Object[]>                 kaderSymbolenLijst    = new LinkedList<>();       //lijst met alle kaderSymbolen
    public List<Object[]>                 sheetSymbolenLijst    = new LinkedList<>();       //lijst met sheetSymbolen

    /**
     * Divisors that turn mouse coordinates into unzoomed panel coordinates. They must not be zero.
     */
    public double                         zoomFactorX           = 1;						//factor waarmee zoombaar is
    public double                         zoomFactorY           = 1;						//factor waarmee zoombaar is

    private int                           muis_xpos             = 0, muis_ypos = 0;			//de muispositie

    //================================================================================================TREND-BUFFERS
    private double[][]                    XX, YY;											//trendbuffers voor de symbols
    /**
     * Trend logging only happens once tijd1 is at least tijd0 + 1, so nothing is written before
     * that.
     */
    private int                           tijd0                 = 0, tijd1 = 0;			//voor de opstart ook de trendbuffers ingevuld worden voor de nieuwe periode
    /**
     * Per-buffer write index into XX and YY. It always wraps modulo the trend's point count.
     */
    private int[]                         logPointers;										//voor elke trendbuffer een pointer om de tijd bij te houden wanneer de trendbuffer gelogd werd
    /**
     * Scratch texts and 32 flags handed to every SYM_CALC evaluation of a limit.
     */
    private final String[]                schermTeksten         = new String[]         { "", "", "", "" };
    private final boolean[]               RT_bitjes             = new boolean[32];

    //================================================================================================SYMBOL-methodes
    //meest gebruikte stukken code

    private void waardeInTrendBuffer(Object[] obj, boolean moveXY) { // [RT_hoofdPaneel]
        if (tijd1 < (tijd0 + 1)) {
            return;
        }

        double y = 0;
        boolean record = true;
        int trendbuffer = 0, aantalPunten = -1;
        SYM_CALC symCalc;
        // Casts throw if these slots are not Integer. Each symbol array must keep this layout.
        double xPos = (Integer) obj[7], yPos = (Integer) obj[9], xSizeScaled = (Integer) obj[11], ySizeScaled = (Integer) obj[13];

        // A size of at least 1 keeps the x step (size / points) and the y scale from collapsing to
        // zero. Negative sizes are raised to 1 too.
        if (xSizeScaled < 1) {
            xSizeScaled = 1;
        }
        if (ySizeScaled < 1) {
            ySizeScaled = 1;
        }
        // Defaults give a 0..100 range when no limit key is present. An empty string limit falls
        // back to the same values.
        double labolimiet = 100, hablimiet = 0;
        int XX_BufferNr = -1, YY_BufferNr = -1;
        // Keys sit at even offsets from 22 with each value right after them. An odd-length array
        // would read past the end on the last key.
        for (int t = 22; t < obj.length; t = t + 2) {
            switch (obj[t].toString()) {
                // A false CV_RECORD leaves the buffer, the pointer and the drawn arrays untouched
                // for this call.
                case "CV_RECORD":
                    record = (Boolean) obj[(t + 1)];
                    break;
                case "CV_TREND":
                    y = (Double) obj[(t + 1)];
                    break;
                // The CV_ and plain key forms are handled the same way. Whichever comes later in
                // the array wins.
                case "CV_HLIM":
                    if (obj[t + 1] instanceof Double) {
                        labolimiet = (Double) obj[(t + 1)];
                    } else if (obj[t + 1] instanceof String) {
                        String a = obj[t + 1].toString().trim();
                        if (a.isEmpty()) {
                            a = "100.0";
                        }
                        labolimiet = Double.parseDouble(a);
                    } else if (obj[t + 1] instanceof SYM_CALC) {
                        symCalc = (SYM_CALC) obj[t + 1];
                        // The computed result must be a Double, or the cast throws.
                        labolimiet = (Double) PainterLib.bereken_SYM_CALC(symCalc, hoofdClass.SCHERMNAAM, obj, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, schermTeksten, RT_bitjes, -1);
                    }
                    break;
                case "CV_LLIM":
                    if (obj[t + 1] instanceof Double) {
                        hablimiet = (Double) obj[(t + 1)];
                    } else if (obj[t + 1] instanceof String) {
                        String a = obj[t + 1].toString().trim();
                        if (a.isEmpty()) {
                            a = "0.0";
                        }
                        hablimiet = Double.parseDouble(a);
                    } else if (obj[t + 1] instanceof SYM_CALC) {
                        symCalc = (SYM_CALC) obj[t + 1];
                        hablimiet = (Double) PainterLib.bereken_SYM_CALC(symCalc, hoofdClass.SCHERMNAAM, obj, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, schermTeksten, RT_bitjes, -1);
                    }
                    break;
                case "HLIM":
                    if (obj[t + 1] instanceof Double) {
                        labolimiet = (Double) obj[(t + 1)];
                    } else if (obj[t + 1] instanceof String) {
                        String a = obj[t + 1].toString().trim();
                        if (a.isEmpty()) {
                            a = "100.0";
                        }
                        labolimiet = Double.parseDouble(a);
                    } else if (obj[t + 1] instanceof SYM_CALC) {
                        symCalc = (SYM_CALC) obj[t + 1];
                        labolimiet = (Double) PainterLib.bereken_SYM_CALC(symCalc, hoofdClass.SCHERMNAAM, obj, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, schermTeksten, RT_bitjes, -1);
                    }
                    break;
                case "LLIM":
                    if (obj[t + 1] instanceof Double) {
                        hablimiet = (Double) obj[(t + 1)];
                    } else if (obj[t + 1] instanceof String) {
                        String a = obj[t + 1].toString().trim();
                        if (a.isEmpty()) {
                            a = "0.0";
                        }
                        hablimiet = Double.parseDouble(a);
                    } else if (obj[t + 1] instanceof SYM_CALC) {
                        symCalc = (SYM_CALC) obj[t + 1];
                        hablimiet = (Double) PainterLib.bereken_SYM_CALC(symCalc, hoofdClass.SCHERMNAAM, obj, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, schermTeksten, RT_bitjes, -1);
                    }
                    break;
                case "TREND_POINTS":
                    aantalPunten = (Integer) obj[t + 1];
                    break;
                case "TRENDBUFFER":
                    trendbuffer = (Integer) obj[(t + 1)];
                    break;
                case "XX":
                    // Stores the key's index, not its value. The output array goes into slot t +
                    // 1.
                    XX_BufferNr = t;
                    break;
                case "YY":
                    YY_BufferNr = t;
                    break;
                default:
                    break;
            }
        }
        // Needs both output slots present. Otherwise nothing is logged and the pointer does not
        // move.
        if (XX_BufferNr != -1 && YY_BufferNr != -1 && record) {

            // A missing TREND_POINTS or one larger than the buffer width falls back to the full
            // width, so indexes stay inside the XX and YY rows.
            if (aantalPunten == -1 || aantalPunten > Program.aantalTRENDING) {
                aantalPunten = Program.aantalTRENDING;
            }
            //labo mag niet kleiner of gelijk zijn aan ebnader
            if (hablimiet >= labolimiet) {
                labolimiet = hablimiet + 1;
            }
            // The new sample overwrites the oldest slot, so the write pointer marks both the
            // newest and, after advancing, the oldest entry.
            YY[trendbuffer][logPointers[trendbuffer]] = y;

            int[] XX_temp = new int[aantalPunten];
            // n starts one past the newest slot, which is the oldest sample. With 4 points and the
            // pointer at 2, n visits 3, 0 and 1, and the newest (2) goes last.
            int n = (logPointers[trendbuffer] + 1) % aantalPunten, i = 0;
            if (moveXY) {
                for (int j = 0; j < aantalPunten; j++) {
                    // XX rows hold 0..N-1 from initialisation, so x steps evenly. For a size of
                    // 200 and 100 points the step is 2.0 px, using double division.
                    XX_temp[j] = (int) (xPos + (XX[trendbuffer][j] * (xSizeScaled / aantalPunten)));
                }
            } else {
                for (int j = 0; j < aantalPunten; j++) {
                    XX_temp[j] = (int) (XX[trendbuffer][j] * (xSizeScaled / aantalPunten));
                }
            }

            int[] YY_temp = new int[aantalPunten];
            // Fills YY_temp[0 .. N-2] with the older samples. i counts the entries written.
            while (n != logPointers[trendbuffer]) {
                i++;
                // Guard against a pointer at or beyond the current point count, which would keep n
                // from ever reaching it.
                if (i >= aantalPunten) {
                    System.out.println("error in [RT_hoofdPaneel>waardeInTrendbuffer] while loop too long > trendAANTAL [" + aantalPunten + "]");
                    break;
                }
                int y_temp;
                if (moveXY) { //копирование данных с добавлением СмещенияПоY ySize-(YY[trendbuffer][n]-hablimiet)/(labolimiet-hablimiet)*ySizeScaled
                    // Low limit maps to the bottom edge and high limit to the top. With size 100,
                    // range 0..100 and value 25 the offset is 75.
                    y_temp = (int) (yPos + (ySizeScaled - (((YY[trendbuffer][n] - hablimiet) / (labolimiet - hablimiet)) * ySizeScaled)));
                } else { //копирование данных YY с НАЧАЛЬНОЙ позиции и отсчетом ВВЕРХ от 0, а не СМЕЩЕННАЯ
                    y_temp = (int) (ySizeScaled - (((YY[trendbuffer][n] - hablimiet) / (labolimiet - hablimiet)) * ySizeScaled));
                }
                // Clamps each point to the vertical band yPos .. yPos + size, so values outside
                // the limits sit on the edge.
                YY_temp[i - 1] = (int) Math.min(Math.max(y_temp, yPos), (yPos + ySizeScaled));
                n = (n + 1) % aantalPunten;
            }
            // The newest sample goes into slot i. This expression always adds yPos, whatever
            // moveXY is.
            int y_temp = (int) (yPos + (ySizeScaled - (((YY[trendbuffer][n] - hablimiet) / (labolimiet - hablimiet)) * ySizeScaled)));
            YY_temp[i] = (int) Math.min(Math.max(y_temp, yPos), (yPos + ySizeScaled));
            obj[XX_BufferNr + 1] = XX_temp;
            obj[YY_BufferNr + 1] = YY_temp;
            // Advance the write pointer so the next call overwrites the now-oldest sample.
            logPointers[trendbuffer] = (logPointers[trendbuffer] + 1) % aantalPunten;
        }
    }

    /**
     * XY variant of the trend logger. It logs both CV_TREND_X and CV_TREND_Y into the same ring
     * slot and scales x between its own limits instead of using sample indexes.
     */
    private void waardeInTrendBufferXY(Object[] obj, boolean moveXY) { // [RT_hoofdPaneel]
        if (tijd1 < (tijd0 + 1)) {
            return;
        }

        double y = 0, x = 0;
        boolean record = true;
        int trendbuffer = 0, aantalPunten = -1;
        SYM_CALC symCalc;
        double xPos = (Integer) obj[7], yPos = (Integer) obj[9], xSizeScaled = (Integer) obj[11], ySizeScaled = (Integer) obj[13];
        if (xSizeScaled < 1) {
            xSizeScaled = 1;
        }
        if (ySizeScaled < 1) {
            ySizeScaled = 1;
        }
        // Separate x and y ranges, each defaulting to 0..100. Empty strings fall back to those
        // defaults.
        double ylabolimiet = 100, yhablimiet = 0, xlabolimiet = 100, xhablimiet = 0;
        int XX_BufferNr = -1, YY_BufferNr = -1;
        for (int t = 22; t < obj.length; t = t + 2) {
            switch (obj[t].toString()) {
                case "CV_RECORD":
                    record = (Boolean) obj[(t + 1)];
                    break;
                case "CV_TREND_X":
                    x = (Double) obj[(t + 1)];
                    break;
                case "CV_TREND_Y":
                    y = (Double) obj[(t + 1)];
                    break;
                case "CV_YHLIM":
                    if (obj[t + 1] instanceof Double) {
                        ylabolimiet = (Double) obj[(t + 1)];
                    } else if (obj[t + 1] instanceof String) {
                        String a = obj[t + 1].toString().trim();
                        if (a.isEmpty()) {
                            a = "100.0";
                        }
                        ylabolimiet = Double.parseDouble(a);
                    } else if (obj[t + 1] instanceof SYM_CALC) {
                        symCalc = (SYM_CALC) obj[t + 1];
                        ylabolimiet = (Double) PainterLib.bereken_SYM_CALC(symCalc, hoofdClass.SCHERMNAAM, obj, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, schermTeksten, RT_bitjes, -1);
                    }
                    break;
                case "CV_YLLIM":
                    if (obj[t + 1] instanceof Double) {
                        yhablimiet = (Double) obj[(t + 1)];
                    } else if (obj[t + 1] instanceof String) {
                        String a = obj[t + 1].toString().trim();
                        if (a.isEmpty()) {
                            a = "0.0";
                        }
                        yhablimiet = Double.parseDouble(a);
                    } else if (obj[t + 1] instanceof SYM_CALC) {
                        symCalc = (SYM_CALC) obj[t + 1];
                        yhablimiet = (Double) PainterLib.bereken_SYM_CALC(symCalc, hoofdClass.SCHERMNAAM, obj, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, schermTeksten, RT_bitjes, -1);
                    }
                    break;
                case "YHLIM":
                    if (obj[t + 1] instanceof Double) {
                        ylabolimiet = (Double) obj[(t + 1)];
                    } else if (obj[t + 1] instanceof String) {
                        String a = obj[t + 1].toString().trim();
                        if (a.isEmpty()) {
                            a = "100.0";
                        }
                        ylabolimiet = Double.parseDouble(a);
                    } else if (obj[t + 1] instanceof SYM_CALC) {
                        symCalc = (SYM_CALC) obj[t + 1];
                        ylabolimiet = (Double) PainterLib.bereken_SYM_CALC(symCalc, hoofdClass.SCHERMNAAM, obj, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, schermTeksten, RT_bitjes, -1);
                    }
                    break;
                case "YLLIM":
                    if (obj[t + 1] instanceof Double) {
                        yhablimiet = (Double) obj[(t + 1)];
                    } else if (obj[t + 1] instanceof String) {
                        String a = obj[t + 1].toString().trim();
                        if (a.isEmpty()) {
                            a = "0.0";
                        }
                        yhablimiet = Double.parseDouble(a);
                    } else if (obj[t + 1] instanceof SYM_CALC) {
                        symCalc = (SYM_CALC) obj[t + 1];
                        yhablimiet = (Double) PainterLib.bereken_SYM_CALC(symCalc, hoofdClass.SCHERMNAAM, obj, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, schermTeksten, RT_bitjes, -1);
                    }
                    break;
                case "CV_XHLIM":
                    if (obj[t + 1] instanceof Double) {
                        xlabolimiet = (Double) obj[(t + 1)];
                    } else if (obj[t + 1] instanceof String) {
                        String a = obj[t + 1].toString().trim();
                        if (a.isEmpty()) {
                            a = "100.0";
                        }
                        xlabolimiet = Double.parseDouble(a);
                    } else if (obj[t + 1] instanceof SYM_CALC) {
                        symCalc = (SYM_CALC) obj[t + 1];
                        xlabolimiet = (Double) PainterLib.bereken_SYM_CALC(symCalc, hoofdClass.SCHERMNAAM, obj, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, schermTeksten, RT_bitjes, -1);
                    }
                    break;
                case "CV_XLLIM":
                    if (obj[t + 1] instanceof Double) {
                        xhablimiet = (Double) obj[(t + 1)];
                    } else if (obj[t + 1] instanceof String) {
                        String a = obj[t + 1].toString().trim();
                        if (a.isEmpty()) {
                            a = "0.0";
                        }
                        xhablimiet = Double.parseDouble(a);
                    } else if (obj[t + 1] instanceof SYM_CALC) {
                        symCalc = (SYM_CALC) obj[t + 1];
                        xhablimiet = (Double) PainterLib.bereken_SYM_CALC(symCalc, hoofdClass.SCHERMNAAM, obj, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, schermTeksten, RT_bitjes, -1);
                    }
                    break;
                case "XHLIM":
                    if (obj[t + 1] instanceof Double) {
                        xlabolimiet = (Double) obj[(t + 1)];
                    } else if (obj[t + 1] instanceof String) {
                        String a = obj[t + 1].toString().trim();
                        if (a.isEmpty()) {
                            a = "100.0";
                        }
                        xlabolimiet = Double.parseDouble(a);
                    } else if (obj[t + 1] instanceof SYM_CALC) {
                        symCalc = (SYM_CALC) obj[t + 1];
                        xlabolimiet = (Double) PainterLib.bereken_SYM_CALC(symCalc, hoofdClass.SCHERMNAAM, obj, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, schermTeksten, RT_bitjes, -1);
                    }
                    break;
                case "XLLIM":
                    if (obj[t + 1] instanceof Double) {
                        xhablimiet = (Double) obj[(t + 1)];
                    } else if (obj[t + 1] instanceof String) {
                        String a = obj[t + 1].toString().trim();
                        if (a.isEmpty()) {
                            a = "0.0";
                        }
                        xhablimiet = Double.parseDouble(a);
                    } else if (obj[t + 1] instanceof SYM_CALC) {
                        symCalc = (SYM_CALC) obj[t + 1];
                        xhablimiet = (Double) PainterLib.bereken_SYM_CALC(symCalc, hoofdClass.SCHERMNAAM, obj, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, schermTeksten, RT_bitjes, -1);
                    }
                    break;
                case "TREND_POINTS":
                    aantalPunten = (Integer) obj[t + 1];
                    break;
                case "TRENDBUFFER":
                    trendbuffer = (Integer) obj[(t + 1)];
                    break;
                case "XX":
                    XX_BufferNr = t;
                    break;
                case "YY":
                    YY_BufferNr = t;
                    break;
                default:
                    break;
            }
        }
        if (XX_BufferNr != -1 && YY_BufferNr != -1 && record) {

            if (aantalPunten == -1 || aantalPunten > Program.aantalTRENDING) {
                aantalPunten = Program.aantalTRENDING;
            }
            //labo mag niet kleiner of gelijk zijn aan ebnader
            if (yhablimiet >= ylabolimiet) {
                ylabolimiet = yhablimiet + 1;
            }

            // x and y share one pointer, so each slot holds a matched pair.
            XX[trendbuffer][logPointers[trendbuffer]] = x;
            YY[trendbuffer][logPointers[trendbuffer]] = y;
            int[] XX_temp = new int[aantalPunten];
            int[] YY_temp = new int[aantalPunten];
            int n = (logPointers[trendbuffer] + 1) % aantalPunten, i = 0;
            while (n != logPointers[trendbuffer]) {
                i++;
                if (i >= aantalPunten) {
                    System.out.println("error in [RT_hoofdPaneel>waardeInTrendbuffer] while loop too long > trendAANTAL [" + aantalPunten + "]");
                    break;
                }
                int xtemp_int;
                int ytemp_int;
                if (moveXY) {
                    // The x low limit maps to the left edge and the high limit to the right edge.
                    // With size 200, range 0..100 and x = 50 this gives xPos + 100.
                    xtemp_int = (int) ((xPos + ((XX[trendbuffer][n] - xhablimiet) / (xlabolimiet - xhablimiet)) * (xSizeScaled)));
                } else {
                    // Without moveXY, x is mirrored: the low limit lands at the right of a
                    // zero-based band.
                    xtemp_int = (int) ((xSizeScaled - ((XX[trendbuffer][n] - xhablimiet) / (xlabolimiet - xhablimiet)) * (xSizeScaled)));
                }
                // Clamps x to xPos .. xPos + size, the same way y is clamped.
                XX_temp[i - 1] = (int) Math.min(Math.max(xtemp_int, xPos), (xPos + xSizeScaled));
                if (moveXY) { //копирование данных с добавлением СмещенияПоY ySize-(YY[trendbuffer][n]-hablimiet)/(labolimiet-hablimiet)*ySizeScaled
                    ytemp_int = (int) ((yPos + (ySizeScaled - (((YY[trendbuffer][n] - yhablimiet) / (ylabolimiet - yhablimiet)) * (ySizeScaled)))));
                } else { //копирование данных  с НАЧАЛЬНОЙ позиции и отсчетом ВВЕРХ от 0, а не СМЕЩЕННАЯ
                    ytemp_int = (int) ((ySizeScaled - (((YY[trendbuffer][n] - yhablimiet) / (ylabolimiet - yhablimiet)) * (ySizeScaled))));
                }
                YY_temp[i - 1] = (int) Math.min(Math.max(ytemp_int, yPos), (yPos + ySizeScaled));
                n = (n + 1) % aantalPunten;
            }

            int x_temp;
            int y_temp;
            if (moveXY) {
                x_temp = (int) (xPos + ((XX[trendbuffer][n] - xhablimiet) / (xlabolimiet - xhablimiet)) * (xSizeScaled));
            } else {
                x_temp = (int) (xSizeScaled - ((XX[trendbuffer][n] - xhablimiet) / (xlabolimiet - xhablimiet)) * (xSizeScaled));
            }
            x_temp = (int) Math.min(Math.max(x_temp, xPos), (xPos + xSizeScaled));
            // The newest pair always lands in the last array slot, after the older samples.
            XX_temp[XX_temp.length - 1] = x_temp;

            if (moveXY) {
                y_temp = (int) ((yPos + (ySizeScaled - (((YY[trendbuffer][n] - yhablimiet) / (ylabolimiet - yhablimiet)) * (ySizeScaled)))));
            } else {
                y_temp = (int) ((ySizeScaled - (((YY[trendbuffer][n] - yhablimiet) / (ylabolimiet - yhablimiet)) * (ySizeScaled))));
            }
            y_temp = (int) Math.min(Math.max(y_temp, yPos), (yPos + ySizeScaled));
            YY_temp[YY_temp.length - 1] = y_temp;

            obj[XX_BufferNr + 1] = XX_temp;
            obj[YY_BufferNr + 1] = YY_temp;
            // Both arrays share this single advance, keeping x and y aligned.
            logPointers[trendbuffer] = (logPointers[trendbuffer] + 1) % aantalPunten;
        }
    }

    /**
     * Allocates every buffer at full width. Pointers start at 0, y at 0 and x at its column index,
     * which gives single-value trends an even time axis.
     */
    private void initialiserenVanTrendBuffers() {
        XX = new double[Program.aantalTRENDBUFFERS][Program.aantalTRENDING];
        YY = new double[Program.aantalTRENDBUFFERS][Program.aantalTRENDING];
        logPointers = new int[Program.aantalTRENDBUFFERS];
        for (int t = 0; t < YY.length; t++) {
            for (int tt = 0; tt < Program.aantalTRENDING; tt++) {
                YY[t][tt] = 0;
                XX[t][tt] = tt;
            }
        }
    }

    //================================================================================================MOUSE-methods

    private void updateMuisPositie(MouseEvent e) {
        // Turns component pixels into unzoomed panel coordinates, rounding to the nearest whole
        // unit.
        int x = (int) Math.round((e.getX() / zoomFactorX));
        int y = (int) Math.round((e.getY() / zoomFactorY));
        int x_rest = x % 1;
        if (x_rest != 0) {
            if ((1 / x_rest) >= 2) {
                x -= x_rest;
            } else {
                x += (1 - x_rest);
            }
        }

        int y_rest = y % 1;
        if (y_rest != 0) {
            if ((1 / y_rest) >= 2) {
                y -= y_rest;
            } else {
                y += (1 - y_rest);
            }
        }
        // Stores the last pointer position for the mouse handlers in unzoomed units.
        muis_xpos = x;
        muis_ypos = y;
    }

    //=========================================================================================================ACTIEF-KAART
    //================================KeyListener
    @Override
    public final void keyTyped(KeyEvent e) {}

    /**
     * Maps the key event string to runtime parameter numbers. A key may map to none or several.
     */
    @Override
    public final void keyPressed(KeyEvent e) {
        //it is possible that the pressed button has several or no functions or no function
        //first only those in frame
        //then symbols in page
        int[] param = Settings.geefRTparamLijst_nummer(e.paramString(), Program.runtimeParameters);
        // Frame symbols are asked first. A return of 1 means the key was handled and stops the
        // search.
        int uit = 0;

        for (int t = 0; t < param.length; t++) {
            uit = standaardMuisEnKnopActies(param[t], kaderSymbolenLijst, true, -1);
            if (uit == 1) {
                break;
            }
        }
        //als er niks gebeurd is uitgevoerd kunnen we binnen de sheeet symbols kijken of er niks mee moet gebeuren
        if (uit == 0) {
            for (int t = 0; t < param.length; t++) {
                uit = standaardMuisEnKnopActies(param[t], sheetSymbolenLijst, false, -1);
                if (uit == 1) {
                    break;
                }
            }
        }
    }

    @Override
    public final void keyReleased(KeyEvent e) {}

    //================================================MouseListener

    @Override
    public final void mouseClicked(MouseEvent e) {}
}
