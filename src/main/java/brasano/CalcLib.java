/*
 * Gathers stateless static helpers for an expression or logic engine: bit packing and testing over
 * int masks and boolean arrays, boolean/int/double conversions, min/max, piecewise-linear lookup
 * over paired x/y tables, packed-colour conversion and inversion, delimiter splitting and text
 * substitution, time-and-date placeholder filling, a type-code driven object converter, licence
 * string encoding and JVM/OS metrics. The bit helpers build on AR, TESTBIT and b2i. The rounding
 * Y_Fx variants build on the array Y_Fx, and the string and date routines build on JSsplit and
 * vervangTekstInString. TestOpTypeObject yields the numeric type codes that converteerType
 * switches on. The class has no static fields, so calls share nothing beyond the JVM default time
 * zone, the process environment and Program.licentie, which the ID and metrics methods read.
 */
package brasano;

import java.awt.Color;
import java.lang.management.ManagementFactory;
import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import program.Program;

public class CalcLib {

    /**
     * Returns 2 to the power BitNum as an int mask, or 0 for any negative BitNum. Java masks int
     * shift distances to their low five bits, so AR(31) is Integer.MIN_VALUE and AR(32) wraps back
     * to 1.
     */
    public static int AR(int BitNum ) {
        int retGetal = 0;
        if (BitNum >= 0) {
            retGetal = 1 << BitNum;
        }
        return retGetal;
    }

    /**
     * Packs the array into an int, with element i setting bit i; scanning stops at the first null
     * element, so {true, null, true} gives 1 rather than 5. A null array gives 0. Elements beyond
     * index 31 reuse low bit values through AR's shift masking.
     */
    public static int BITS(Boolean[] aArray) {
        int retGetal = 0;
        if (aArray != null) {
            for (int i = 0; i < aArray.length; i++) {
                if (aArray[i] == null) {
                    break;
                }
                if (aArray[i]) {
                    retGetal += AR(i);
                }
            }
        }
        return retGetal;
    }

    /**
     * Same packing for a primitive array, without the null stop: {true, false, true} gives 1 + 4 =
     * 5.
     */
    public static int BITS(boolean[] aArray) { 
        int retGetal = 0;
        if (aArray != null) {
            for (int i = 0; i < aArray.length; i++) {
                if (aArray[i]) {
                    retGetal += AR(i);
                }
            }
        }
        return retGetal;
    }

    /**
     * Fixed 16-flag form: b00 is the least significant bit, so the result ranges from 0 to 65535;
     * only b01 and b03 true gives 2 + 8 = 10.
     */
    public static int BITS(boolean b00, boolean b01, boolean b02, boolean b03,
            boolean b04, boolean b05, boolean b06, boolean b07,
            boolean b08, boolean b09, boolean b10, boolean b11,
            boolean b12, boolean b13, boolean b14, boolean b15) {
        int retGetal = 0;
        if (b00) {
            retGetal += AR(0);
        }
        if (b01) {
            retGetal += AR(1);
        }
        if (b02) {
            retGetal += AR(2);
        }
        if (b03) {
            retGetal += AR(3);
        }
        if (b04) {
            retGetal += AR(4);
        }
        if (b05) {
            retGetal += AR(5);
        }
        if (b06) {
            retGetal += AR(6);
        }
        if (b07) {
            retGetal += AR(7);
        }
        if (b08) {
            retGetal += AR(8);
        }
        if (b09) {
            retGetal += AR(9);
        }
        if (b10) {
            retGetal += AR(10);
        }
        if (b11) {
            retGetal += AR(11);
        }
        if (b12) {
            retGetal += AR(12);
        }
        if (b13) {
            retGetal += AR(13);
        }
        if (b14) {
            retGetal += AR(14);
        }
        if (b15) {
            retGetal += AR(15);
        }
        return retGetal;
    }

    /**
     * 32-flag form of the same packing; b31 contributes AR(31), which is Integer.MIN_VALUE, so any
     * call with b31 true returns a negative int.
     */
    public static int BITS(boolean b00, boolean b01, boolean b02, boolean b03,
            boolean b04, boolean b05, boolean b06, boolean b07,
            boolean b08, boolean b09, boolean b10, boolean b11,
            boolean b12, boolean b13, boolean b14, boolean b15,
            
            boolean b16, boolean b17, boolean b18, boolean b19,
            boolean b20, boolean b21, boolean b22, boolean b23,
            boolean b24, boolean b25, boolean b26, boolean b27,
            boolean b28, boolean b29, boolean b30, boolean b31) {
        
        int retGetal = 0;
        if (b00) {
            retGetal += AR(0);
        }
        if (b01) {
            retGetal += AR(1);
        }
        if (b02) {
            retGetal += AR(2);
        }
        if (b03) {
            retGetal += AR(3);
        }
        if (b04) {
            retGetal += AR(4);
        }
        if (b05) {
            retGetal += AR(5);
        }
        if (b06) {
            retGetal += AR(6);
        }
        if (b07) {
            retGetal += AR(7);
        }
        if (b08) {
            retGetal += AR(8);
        }
        if (b09) {
            retGetal += AR(9);
        }
        if (b10) {
            retGetal += AR(10);
        }
        if (b11) {
            retGetal += AR(11);
        }
        if (b12) {
            retGetal += AR(12);
        }
        if (b13) {
            retGetal += AR(13);
        }
        if (b14) {
            retGetal += AR(14);
        }
        if (b15) {
            retGetal += AR(15);
        }
        
        if (b16) {
            retGetal += AR(16);
        }
        if (b17) {
            retGetal += AR(17);
        }
        if (b18) {
            retGetal += AR(18);
        }
        if (b19) {
            retGetal += AR(19);
        }
        if (b20) {
            retGetal += AR(20);
        }
        if (b21) {
            retGetal += AR(21);
        }
        if (b22) {
            retGetal += AR(22);
        }
        if (b23) {
            retGetal += AR(23);
        }        
        if (b24) {
            retGetal += AR(24);
        }
        if (b25) {
            retGetal += AR(25);
        }
        if (b26) {
            retGetal += AR(26);
        }
        if (b27) {
            retGetal += AR(27);
        }
        if (b28) {
            retGetal += AR(28);
        }
        if (b29) {
            retGetal += AR(29);
        }
        if (b30) {
            retGetal += AR(30);
        }
        if (b31) {
            retGetal += AR(31);
        }
        return retGetal;
    }
    
    /**
     * Unpacks aGetal into the caller's array in place, element i becoming bit i. The array must be
     * non-null and its length sets how many bits are read; from index 32 upward TESTBIT's shift
     * wraps back to bit 0.
     */
    public static void BITS(int aGetal, boolean[] aBoolArray) {
        for (int index = 0; index < aBoolArray.length; index++) {
            aBoolArray[index] = TESTBIT(aGetal, index); 
        }
    }

    /**
     * Toggles exactly one element, the one at the lowest set bit of aGetal that lies within the
     * array. aGetal 12 (binary 1100) flips element 2 only; aGetal 0 leaves the array untouched.
     */
    public static void FLIPBIT(int aGetal, boolean[] aBoolArray) {
        for (int i = 0; i < aBoolArray.length; i++) {
            if (TESTBIT(aGetal, i)) {
                aBoolArray[i] = !aBoolArray[i];
                break;
            }
        }
    }

    /**
     * True when at least aNum elements are true; for {true, false, true} XOFY(2, ...) is true and
     * XOFY(3, ...) is false. Any aNum of zero or less is always satisfied.
     */
    public static boolean XOFY(int aNum, boolean[] aArray) {
        int total = 0;
        for (int i = 0; i < aArray.length; i++) {
            total += b2i(aArray[i]);
        }
        return (aNum <= total);
    }

    /**
     * Counts true elements; a null array throws because its length is read directly.
     */
    public static int COUNT_BOOLEANS(boolean[] aBlArray) {
        int total = 0;
        for (int i = 0; i < aBlArray.length; i++) {
            total += b2i(aBlArray[i]);
        }
        return total;
    }

    /**
     * True when bit aBit of aGetal is set; the shift takes aBit modulo 32, so TESTBIT(1, 32) is
     * true.
     */
    public static boolean TESTBIT(int aGetal, int aBit) {
        return (aGetal & (int) (1 << aBit)) != 0;
    }

    /**
     * The double is truncated toward zero before testing, so 5.9 is tested as 5 and -1.5 as -1,
     * which has every bit set.
     */
    public static boolean TESTBIT(double aGetal, int aBit) {
        return (TESTBIT((Double.valueOf(aGetal)).intValue(), aBit));
    }

    /**
     * Unboxes the argument, so a null Double throws NullPointerException; fractions are truncated
     * as in the primitive overload.
     */
    public static boolean TESTBIT(Double aGetal, int aBit) {
        return (TESTBIT(aGetal.intValue(), aBit));
    }

    public static boolean TESTBIT(Integer aGetal, int aBit) {
        return (TESTBIT(aGetal.intValue(), aBit));
    }

    public static int b2i(boolean aBl) {
        return aBl ? 1 : 0;
    }

    public static double b2r(boolean aBl) {
        return aBl ? 1.0d : 0.0d;
    }

    /**
     * Any non-zero value, negative ones included, counts as true.
     */
    public static boolean i2b(int aGetal) {
        return aGetal != 0;
    }

    public static double i2r(int aGetal) {
        return aGetal;
    }

    /**
     * Threshold at one half: 0.5 yields true, 0.49 false, and every negative value false.
     */
    public static boolean r2b(double aGetal) {
        return aGetal >= 0.5d;
    }

    /**
     * Math.round rounds halves upward, so 2.5 gives 3 and -2.5 gives -2; the long result is
     * narrowed to int.
     */
    public static int r2i(double aDouble) {
        return (int) Math.round(aDouble);
    }

    /**
     * When the values are equal, or aGetal1 is NaN, the comparison is false and aGetal2 is
     * returned.
     */
    public static double MAX(double aGetal1, double aGetal2) {
        return aGetal1 > aGetal2 ? aGetal1 : aGetal2;
    }

    public static int MAX(int aGetal1, int aGetal2) {
        return aGetal1 > aGetal2 ? aGetal1 : aGetal2;
    }

    /**
     * Returns -5555555.55 for null or empty input; since the scan starts from that value, the
     * result never falls below it even when every element does. Math.max lets a NaN element make
     * the result NaN.
     */
    public static double MAX(double[] aDoubles) {
        double MaxWaarde = -5555555.55;
        if (aDoubles != null && aDoubles.length > 0) {
            for (int i = 0; i < aDoubles.length; i++) {
                MaxWaarde = Math.max(MaxWaarde, aDoubles[i]);
            }
        }
        return MaxWaarde;
    }

    /**
     * Int form with the start value -5555555, which is also returned for null or empty input and
     * bounds the result from below.
     */
    public static int MAX(int[] aIntegers) {
        int MaxWaarde = -5555555;
        if (aIntegers != null && aIntegers.length > 0) {
            for (int i = 0; i < aIntegers.length; i++) {
                MaxWaarde = Math.max(MaxWaarde, aIntegers[i]);
            }
        }
        return MaxWaarde;
    }

    /**
     * Returns 5555555.55 for null or empty input, and that start value also caps the result from
     * above.
     */
    public static double MIN(double[] aDoubles) {
        double MinWaarde = 5555555.55;
        if (aDoubles != null && aDoubles.length > 0) {
            for (int i = 0; i < aDoubles.length; i++) {
                MinWaarde = Math.min(MinWaarde, aDoubles[i]);
            }
        }
        return MinWaarde;
    }

    /**
     * Int form with the start value 5555555, returned for null or empty input and capping the
     * result.
     */
    public static int MIN(int[] aIntegers) {
        int MinWaarde = 5555555;
        if (aIntegers != null && aIntegers.length > 0) {
            for (int i = 0; i < aIntegers.length; i++) {
                MinWaarde = Math.min(MinWaarde, aIntegers[i]);
            }
        }
        return MinWaarde;
    }

    /**
     * When the values are equal, or aGetal1 is NaN, the comparison is false and aGetal2 is
     * returned.
     */
    public static double MIN(double aGetal1, double aGetal2) {
        return aGetal1 < aGetal2 ? aGetal1 : aGetal2;
    }

    public static int MIN(int aGetal1, int aGetal2) {
        return aGetal1 < aGetal2 ? aGetal1 : aGetal2;
    }

    public static double NEG(double aGetal) {
        return -aGetal;
    }

    /**
     * Negating Integer.MIN_VALUE overflows back to Integer.MIN_VALUE.
     */
    public static int NEG(int aGetal) {
        return -aGetal;
    }

    public static boolean NEG(boolean aBl) {
        return !aBl;
    }

    /**
     * Unboxes and reboxes, so a null argument throws NullPointerException.
     */
    public static Double NEG(Double aGetal) {
        return -aGetal;
    }

    public static Integer NEG(Integer aGetal) {
        return -aGetal;
    }

    public static Boolean NEG(Boolean aBl) {
        return !aBl;
    }

    /**
     * Evaluates the straight line through (px, py) and (p2x, p2y) at x; a vertical line gives NaN.
     * With points (0, 10) and (4, 30) at x = 1, the slope is 20 / 4 = 5 and the result is 10 + 5 *
     * 1 = 15.
     */
    public static double Y_Fx(double x, double px, double py, double p2x, double p2y){
        if( (p2x - px) == 0) return Double.NaN;
        return py + ((p2y-py) / (p2x - px) * (x - px));
    }  
    
    /**
     * Accepts untyped table references and returns -1 unless both are double[], in which case the
     * array lookup below runs.
     */
    public static double Y_Fx(double x, Object xArray, Object yArray){
        if (xArray instanceof double[] && yArray instanceof double[]) {
            return Y_Fx(x, (double[]) xArray, (double[]) yArray);
        }
        return -1d;
    }  


    /**
     * Same lookup and end handling as the array Y_Fx below, except the segment scan starts at
     * index 2, so a value lying only in segments 0–1 or 1–2 is resolved by the end-of-table rules
     * instead of by interpolation.
     */
    public static double Y_Fx_JSC(double aX, double[] aXArray, double[] aYArray) {
        for (int i = 2; i < aXArray.length - 1; i++) {
            double Ax = aXArray[i];
            double Bx = aXArray[i + 1];
            double MinAB = Math.min(Ax, Bx);
            double MaxAB = Math.max(Ax, Bx);
            if (aX >= MinAB && aX <= MaxAB && MinAB != MaxAB) {
                return ((Ax - aX) / (Bx - Ax)) * (aYArray[i] - aYArray[i + 1]) + aYArray[i];
            } else if (aX >= MinAB && aX <= MaxAB && MinAB == MaxAB) {
                return aYArray[i];
            }
        }
        double MinAB = Math.min(aXArray[0], aXArray[aXArray.length - 1]);
        double MaxAB = Math.max(aXArray[0], aXArray[aXArray.length - 1]);
        if (aX < MinAB && (aXArray[0] == MinAB)) {
            return aYArray[0];
        } else if (aX > MaxAB && (aXArray[0] == MaxAB)) {
            return aYArray[0];
        } else {
            return aYArray[aYArray.length - 1];
        }
    }

    /**
     * Piecewise-linear lookup: walks consecutive x pairs and interpolates in the first segment
     * whose closed range contains aX, so x may run ascending or descending, and a value on a
     * shared breakpoint is taken from the earlier segment. aYArray must be at least as long as
     * aXArray. With x {0, 10, 20}, y {0, 100, 50} and aX 15, segment 1 gives ((10 - 15) / 10) *
     * (100 - 50) + 100 = 75.
     */
    public static double Y_Fx(double aX, double[] aXArray, double[] aYArray) {
        for (int i = 0; i < aXArray.length - 1; i++) {
            double Ax = aXArray[i];
            double Bx = aXArray[i + 1];
            double MinAB = Math.min(Ax, Bx);
            double MaxAB = Math.max(Ax, Bx);
            if (aX >= MinAB && aX <= MaxAB && MinAB != MaxAB) {
                // (Ax - aX) / (Bx - Ax) is minus the fraction travelled from Ax, and multiplying
                // it by (y[i] - y[i+1]) turns it into the rise from y[i].
                return ((Ax - aX) / (Bx - Ax)) * (aYArray[i] - aYArray[i + 1]) + aYArray[i];
            } else if (aX >= MinAB && aX <= MaxAB && MinAB == MaxAB) {
                return aYArray[i];
            }
        }
        // Outside every segment the table is clamped by comparing aX with the two end x values.
        // Below the smaller end, or above the larger end, y[0] is returned when x[0] is that end;
        // otherwise the last y is returned. With x {0, 10, 20} and y {0, 100, 50}, aX -3 gives 0
        // and aX 25 gives 50. A NaN aX also ends here with the last y, and an empty aXArray
        // throws.
        double MinAB = Math.min(aXArray[0], aXArray[aXArray.length - 1]);
        double MaxAB = Math.max(aXArray[0], aXArray[aXArray.length - 1]);
        if (aX < MinAB && (aXArray[0] == MinAB)) {
            return aYArray[0];
        } else if (aX > MaxAB && (aXArray[0] == MaxAB)) {
            return aYArray[0];
        } else {
            return aYArray[aYArray.length - 1];
        }
    }
    /**
     * Narrows the lookup result to float; the float aX is widened to double first.
     */
    public static float Y_Fx2(float aX, double[] aXArray, double[] aYArray) {
        return (float) Y_Fx(aX, aXArray, aYArray);
    }
    public static float Y_Fx2(int aX, double[] aXArray, double[] aYArray) {
        return (float) Y_Fx(aX, aXArray, aYArray);
    }
    /**
     * Rounds the lookup result with Math.round, halves upward, and narrows it to int: a lookup of
     * 74.5 becomes 75.
     */
    public static int Y_Fx3(double aX, double[] aXArray, double[] aYArray) {
        return (int) Math.round(Y_Fx(aX, aXArray, aYArray)
                );
    }
    public static int Y_Fx3(float aX, double[] aXArray, double[] aYArray) {
        return (int) Math.round(Y_Fx(aX, aXArray, aYArray)
                );
    }
    public static int Y_Fx3(int aX, double[] aXArray, double[] aYArray) {
        return (int) Math.round(Y_Fx(aX, aXArray, aYArray)
                );
    }
    /**
     * Rounded like Y_Fx3 but returned as double, so 74.5 becomes 75.0; a NaN lookup becomes 0,
     * since Math.round(NaN) is 0.
     */
    public static double Y_Fx_round(double aX, double[] aXArray, double[] aYArray) {
        return (double) Math.round(Y_Fx(aX, aXArray, aYArray)
                );
    }
    public static double Y_Fx_round(float aX, double[] aXArray, double[] aYArray) {
        return (double) Math.round(Y_Fx(aX, aXArray, aYArray)
                );
    }
    public static double Y_Fx_round(int aX, double[] aXArray, double[] aYArray) {
        return (double) Math.round(Y_Fx(aX, aXArray, aYArray)
                );
    }
    /**
     * Returns worteltrek to the power 1 / exponent, so nthroot(3, 27) is about 3. Exponents at or
     * below 0.000001 give NaN. A negative worteltrek also gives NaN whenever 1 / exponent is not a
     * whole number, because Math.pow behaves so; nthroot(1, -8) still gives -8.
     */
    public static double nthroot(double exponent, double worteltrek) {
        if(exponent > 0.000001d){ return Math.pow( worteltrek, 1.0d / exponent); } else { return Double.NaN; }
    }

    /**
     * The low byte of aBGRInt is passed as the Color's red, bits 8–15 as green and bits 16–23 as
     * blue, and bits above 23 are dropped. 0x0000FF therefore gives Color(255, 0, 0).
     */
    public static Color BGRIntToJavaColor(long aBGRInt) {
        int blauComponent = (int) (aBGRInt & 255); //bit    0 t/m  7 (de eerste 8 bits)
        int groenComponent = (int) ((aBGRInt >> 8) & 255);//bit    8 t/m 15
        int roodComponent = (int) ((aBGRInt >> 16) & 255);//bit   16 t/m 23 
        return new Color(blauComponent, groenComponent, roodComponent);
    }
    /**
     * Same byte placement, returned as an ARGB int with alpha 255: 0x0000FF yields 0xFFFF0000,
     * which is -65536 as an int.
     */
    public static int BGR_INT_to_RGB_INT(long aBGRInt) {
        int blauComponent = (int) (aBGRInt & 255); //bit    0 t/m  7 (de eerste 8 bits)
        int groenComponent = (int) ((aBGRInt >> 8) & 255);//bit    8 t/m 15
        int roodComponent = (int) ((aBGRInt >> 16) & 255);//bit   16 t/m 23 
        return (new Color(blauComponent, groenComponent, roodComponent)).getRGB();
    }
    /**
     * Reads red from bits 16–23, green from 8–15 and blue from 0–7; the top byte is ignored and
     * the Color is fully opaque, so a round trip through JavaColorToInt keeps the channels but not
     * a translucent alpha.
     */
    public static Color IntToJavaColor(int aRGBInt) {
        int roodComponent = (aRGBInt >> 16) & 255; //bit   16 t/m 23 
        int groenComponent = (aRGBInt >> 8) & 255;
        int blauComponent = aRGBInt & 255; //bit    0 t/m  7 (de eerste 8 bits)
        return new Color(roodComponent, groenComponent, blauComponent);
    }
    /**
     * getRGB packs alpha into bits 24–31, so opaque colours give negative ints; opaque white is
     * -1.
     */
    public static int JavaColorToInt(Color aJavaKleurObject) {
        return aJavaKleurObject.getRGB();
    }

    /**
     * Replaces each channel with 255 minus itself. When all three results land strictly between
     * 110 and 140, the negative would look like the original mid-grey, so black is used instead.
     * (128, 128, 128) negates to (127, 127, 127) and yields black, 0xFF000000. The result is an
     * opaque ARGB int.
     */
    public static int inverseKleur(Color origineleKleur) {
        // maak er een negatief van
        int r = 255 - origineleKleur.getRed();
        int g = 255 - origineleKleur.getGreen();
        int b = 255 - origineleKleur.getBlue();
        if (r > 110 && r < 140 && g > 110 && g < 140 && b > 110 && b < 140) {
            // het negatief lijkt op de origineleKleur: maak er zwart van
            r = 0;
            g = 0;
            b = 0;
        }
        return new Color(r, g, b).getRGB();
    }
    /**
     * Plain negative of every channel with no grey handling; the result is a new opaque Color, so
     * any alpha of the input is lost.
     */
    public static Color inverseKleur(Color origineleKleur, int aInt) {
        // maak er een negatief van
        int r = 255 - origineleKleur.getRed();
        int g = 255 - origineleKleur.getGreen();
        int b = 255 - origineleKleur.getBlue();
        return new Color(r, 255 - origineleKleur.getGreen(), 255 - origineleKleur.getBlue());
    }
    /**
     * Negative with three substitutions tested in order. A negative with all channels in 111–139
     * becomes Color.gray. One with all channels above 210, from an input below 45, becomes
     * Color.lightGray. One with all channels below 40, from an input above 215, becomes
     * Color.gray. Input (20, 20, 20) negates to (235, 235, 235) and returns lightGray.
     */
    public static Color inverseKleur(Color origineleKleur, boolean aBl) {
        // maak er een negatief van
        int r = 255 - origineleKleur.getRed();
        int g = 255 - origineleKleur.getGreen();
        int b = 255 - origineleKleur.getBlue();

        if (r > 110 && r < 140 && g > 110 && g < 140 && b > 110 && b < 140) {
            // het negatief lijkt op de origineleKleur: maak er grijs van
            return Color.gray;
        }

        if (r > 210 && g > 210 && b > 210) {
            // het negatief lijkt op de origineleKleur: maak er licht-grijs van
            return Color.lightGray;
        }

        if (r < 40 && g < 40 && b < 40) {
            // het negatief lijkt op de origineleKleur: maak er grijs van
            return Color.gray;
        }

        return new Color(r, g, b);
    }

    /**
     * Splits on a literal delimiter and keeps empty fields at both ends: "a,,b," on "," gives
     * {"a", "", "b", ""}, and text without the delimiter gives a one-element array holding the
     * text. The text is scanned twice, first to count matches and size both arrays, then to record
     * where each match starts. aTxt and aTeken must be non-null.
     */
    public static String[] JSsplit(String aTxt, String aTeken) {
        String[] VeldenArray;
        int tellerTekens = 0;
        int j = 0;
        for (int i = 0; i <= aTxt.length(); i++) {
            if (aTxt.startsWith(aTeken, i)) {
                tellerTekens++;
            }
        }
        int[] TekenPosities = new int[tellerTekens];
        VeldenArray = new String[tellerTekens + 1];
        if (tellerTekens > 0) {
            for (int i = 0; i <= aTxt.length(); i++) {
                if (aTxt.startsWith(aTeken, i)) {
                    TekenPosities[j] = i;
                    j++;
                }
            }

            // Field i runs from just past match i-1 to the start of match i; the first field
            // starts at 0 and the last runs to the end of the text, giving one more field than
            // there are matches.
            for (int i = 0; i <= TekenPosities.length; i++) {
                if (i == 0) {
                    VeldenArray[i] = aTxt.substring(0, TekenPosities[i]);
                } else if (i == TekenPosities.length) {
                    VeldenArray[i] = aTxt.substring(TekenPosities[i - 1] + aTeken.length());
                } else {
                    VeldenArray[i] = aTxt.substring(TekenPosities[i - 1] + aTeken.length(), TekenPosities[i]);
                }
            }
        } else {
            VeldenArray[0] = aTxt;
        }
        return VeldenArray;
    }

    /**
     * Returns the start index of every match of aTeken in aTxt in ascending order, using JSsplit's
     * count-then-fill scan; "a,b,c" with "," gives {1, 3}, and no match gives an empty array.
     */
    public static int[] bepaalSplitTekenInString(String aTxt, String aTeken) {
        int tellerTekens = 0;
        int j = 0;
        for (int i = 0; i <= aTxt.length(); i++) {
            if (aTxt.startsWith(aTeken, i)) {
                tellerTekens++;
            }
        }
        int[] TekenPosities = new int[tellerTekens];
        for (int i = 0; i <= aTxt.length(); i++) {
            if (aTxt.startsWith(aTeken, i)) {
                TekenPosities[j] = i;
                j++;
            }
        }
        return TekenPosities;
    }

    /**
     * True when the text starts with a digit 0–9, or with '-' directly followed by a digit: "5kg"
     * and "-3" pass, while "-", "--3", "+3" and the empty string fail. Only the first one or two
     * characters are examined.
     */
    public static boolean TestOpBeginGetal(String aTxt) {
        boolean TestResultaat = false;
        boolean Negatief = false;
        // A leading '-' ends this loop on its first pass; the second loop then checks the
        // character after the sign.
        for (int i = 0; i < 10; i++) {
            if (aTxt.startsWith(i + "")) {
                TestResultaat = true;
                break;
            }
            if (aTxt.startsWith("-")) {
                Negatief = true;
                break;
            }
        }
        if (Negatief) {
            String tekst = aTxt.substring(1);
            for (int i = 0; i < 10; i++) {
                if (tekst.startsWith(i + "")) {
                    return true;
                }
            }
        }
        return TestResultaat;
    }

    /**
     * True only when the last character is an ASCII digit; the empty string returns false.
     */
    public static boolean TestOpEindigenOpGetal(String aTxt) {
        char[] TekenArray = aTxt.toCharArray();
        int Pos = TekenArray.length - 1;
        if (Pos >= 0) {
            return TekenArray[Pos] == '0' || TekenArray[Pos] == '1' || TekenArray[Pos] == '2' || TekenArray[Pos] == '3' || TekenArray[Pos] == '4' || TekenArray[Pos] == '5' || TekenArray[Pos] == '6' || TekenArray[Pos] == '7' || TekenArray[Pos] == '8' || TekenArray[Pos] == '9';
        } else {
            return false;
        }
    }

    /**
     * Returns the index where a trailing run of digits begins, found by scanning backwards to the
     * last non-digit. "abc123" gives 3, and "abc" also gives 3, equal to its length, meaning no
     * trailing digits. Index 0 is never examined, so -1 comes back when every character after the
     * first is a digit ("a12", "123") or the text is shorter than two characters.
     */
    public static int TestOpGetalVanafEind(String aTxt) {
        int Postitie = -1;
        char[] TekenArray = aTxt.toCharArray();
        for (int i = TekenArray.length - 1; i > 0; i--) {
            boolean GetalGevonden = TekenArray[i] == '0' || TekenArray[i] == '1' || TekenArray[i] == '2' || TekenArray[i] == '3' || TekenArray[i] == '4' || TekenArray[i] == '5' || TekenArray[i] == '6' || TekenArray[i] == '7' || TekenArray[i] == '8' || TekenArray[i] == '9';
            if (!GetalGevonden) {
                Postitie = i + 1;
                break;
            }
        }
        return Postitie;
    }

    /**
     * Maps a value to the type codes converteerType uses: Boolean 0, Integer 1, Float 2, Double 3,
     * String 4, int[] 5, float[] 6, double[] 7, String[] 8, Color 9. Anything else, including null
     * and other boxed types such as Long, gives -1.
     */
    public static int TestOpTypeObject(Object oObject) {
        int TypeCode = -1;
        if (oObject instanceof Boolean) {
            TypeCode = 0;
        } else if (oObject instanceof Integer) {
            TypeCode = 1;
        } else if (oObject instanceof Float) {
            TypeCode = 2;
        } else if (oObject instanceof Double) {
            TypeCode = 3;
        } else if (oObject instanceof String) {
            TypeCode = 4;
        } else if (oObject instanceof int[]) {
            TypeCode = 5;
        } else if (oObject instanceof float[]) {
            TypeCode = 6;
        } else if (oObject instanceof double[]) {
            TypeCode = 7;
        } else if (oObject instanceof String[]) {
            TypeCode = 8;
        } else if (oObject instanceof Color) {
            TypeCode = 9;
        }
        return TypeCode;
    }

    /**
     * Converts aOrigineleObject to the type named by aOrigineleObjectTypeCode, with
     * aNieuwObjectTypeCode giving the type the object currently has, in TestOpTypeObject's codes.
     * If the source code does not match the object's real class, the cast throws
     * ClassCastException. Before any type switch, null becomes the empty string, the engine's own
     * object types pass through, and an engine object given as aReserverObject decides the result.
     */
    public static Object converteerType(Object aOrigineleObject,
            int aOrigineleObjectTypeCode, 
            int aNieuwObjectTypeCode, Object aReserverObject) {

        if (aOrigineleObject == null) {
            return "";
        }

        Object ConversieObject = aOrigineleObject;

        // Objects of the engine's own types come back as the same reference whatever either code
        // says.
        if (aOrigineleObject instanceof ID_TXT_RT_CMD) {
            return ConversieObject;
        }

        if (aOrigineleObject instanceof POPUP_NAMEN) {
            return ConversieObject;
        }

        if (aOrigineleObject instanceof LOGIC_CONTENT) {
            return ConversieObject;
        }

        if (aOrigineleObject instanceof Expressie_module) {
            return ConversieObject;
        }
        
        if (aOrigineleObject instanceof SYM_CALC) {
            return ConversieObject;
        }
        
        // An ID_TXT_RT_CMD, POPUP_NAMEN or LOGIC_CONTENT replacement is copied through
        // GeneralFunctions. When the original is a String, that text is written into the copy as
        // its ID or name; otherwise the copy is returned as made.
        if(aReserverObject instanceof ID_TXT_RT_CMD) {
            ID_TXT_RT_CMD IdTxtCmdObject = GeneralFunctions.kopieren_ID_TXT_RT_CMD_object( (ID_TXT_RT_CMD) aReserverObject );
            if (aOrigineleObject instanceof String) {
                IdTxtCmdObject.set_ID_TXT(aOrigineleObject.toString());
            }
            return IdTxtCmdObject;
        }

        if(aReserverObject instanceof POPUP_NAMEN) {
            POPUP_NAMEN PopupObject = GeneralFunctions.kopieren_POPUP_NAMEN_object((POPUP_NAMEN) aReserverObject);
            if (aOrigineleObject instanceof String) {
                PopupObject.schrijf_popupNaam(aOrigineleObject.toString());
            }
            return PopupObject;
        }        

        if(aReserverObject instanceof LOGIC_CONTENT) {
            LOGIC_CONTENT LogicGegevens = GeneralFunctions.kopierenVanLC_object((LOGIC_CONTENT) aReserverObject);
            if (aOrigineleObject instanceof String) {
                LogicGegevens.schrijfID(aOrigineleObject.toString());
            }
            return LogicGegevens;
        }        

        // Builds a fresh Expressie_module from the replacement's expression, variables and base
        // type; aOrigineleObject plays no part here.
        if(aReserverObject instanceof Expressie_module) {
            Expressie_module ExpressieObject = (Expressie_module) aReserverObject;
            
            return new Expressie_module( ExpressieObject.geefExpresie(), ExpressieObject.geefVariabelen(), ExpressieObject.geefGrondType() );
        }        

        // Target Boolean: numbers count as true when non-zero after truncation toward zero, so a
        // Double 0.7 gives false. The strings "1" and "0" are read directly; any other string goes
        // through Boolean.parseBoolean, which accepts "true" in any case and gives false for
        // everything else.
        if (aOrigineleObjectTypeCode == 0) {//conversie naar boolean

            switch (aNieuwObjectTypeCode) {

                case 0: //van boolean

                    ConversieObject = aOrigineleObject;
                    break;

                case 1://van integer
                    ConversieObject = CalcLib.i2b(
                            (Integer) aOrigineleObject);
                    break;

                case 2://van float
                    ConversieObject = CalcLib.i2b(
                            ((Float) aOrigineleObject).intValue());
                    break;

                case 3://van double
                    ConversieObject = CalcLib.i2b(
                            ((Double) aOrigineleObject).intValue());
                    break;

                case 4://van string

                    boolean ret_bool = false;

                    switch (aOrigineleObject.toString()) {
                        case "1":
                            ret_bool = true;
                            break;
                        case "0":
                            ret_bool = false;
                            break;
                        default:
                            try {
                                ret_bool = Boolean.parseBoolean(aOrigineleObject.toString());
                            } catch (NumberFormatException NFEx) {
                                ret_bool = false;
                            }
                            break;
                    }

                    ConversieObject = ret_bool;

                    break;
                // Any other source code, arrays and Color included, converts to false.
                default:
                    ConversieObject = false;
                    break;
            }

        } else if (aOrigineleObjectTypeCode == 1) {//conversie naar Integer

            // Target Integer: floats and doubles are truncated toward zero (3.9 gives 3), booleans
            // give 1 or 0, and a Color gives its packed ARGB int.
            switch (aNieuwObjectTypeCode) {

                case 0: //van boolean

                    ConversieObject = CalcLib.b2i((Boolean) aOrigineleObject);
                    break;
                    
                case 1://van integer
                    ConversieObject = aOrigineleObject;
                    break;
                    
                case 2://van float
                    ConversieObject = ( (Float)aOrigineleObject).intValue() ;
                    break;
                    
                case 3://van double
                    ConversieObject = ( (Double)aOrigineleObject).intValue() ;
                    break;
                    
                case 4://van string
                    // A string starting with '#' is returned unchanged, so the result here is
                    // still a String rather than an Integer.
                    if(aOrigineleObject.toString().startsWith("#") ) {
                        // kleurcode: ongewijzigd doorgeven
                        ConversieObject = aOrigineleObject;
                    } else {
                        int ret_int = 0;
                        // "TRUE" and "FALSE" match in any case; other text is parsed as a decimal
                        // int, and text that does not parse, such as "3.5" or "abc", gives 0.
                        switch (aOrigineleObject.toString().toUpperCase()) {
                            case "TRUE":
                                ret_int = 1;
                                break;
                            case "FALSE":
                                ret_int = 0;
                                break;
                            default:
                                try {
                                    ret_int = Integer.parseInt( aOrigineleObject.toString() );
                                } catch (NumberFormatException NFEx) {
                                    ret_int = 0;
                                }
                                break;
                        }
                        
                        ConversieObject = ret_int;
                    }
                    
                    break;
                    
                case 9://van Color
                    ConversieObject = JavaColorToInt((Color) aOrigineleObject);
                    
                    break;
                    
                // Other source codes yield Boolean false on this branch, not an Integer.
                default:
                    ConversieObject = false;
                    break;
            }

        } else if (aOrigineleObjectTypeCode == 2) {//conversie naar float

            // Target Float: strings accept TRUE or FALSE in any case and otherwise go through
            // Float.parseFloat, with 0 when parsing fails; doubles narrow to float precision.
            switch (aNieuwObjectTypeCode) {

                case 0: //van boolean

                    ConversieObject = (float) CalcLib.b2r( (Boolean) aOrigineleObject);
                    break;
                    
                case 1://van integer
                    ConversieObject = ( (Integer)aOrigineleObject).floatValue() ;
                    break;
                    
                case 2://van float
                    ConversieObject = aOrigineleObject;
                    break;
                    
                case 3://van double
                    ConversieObject = ( (Double) aOrigineleObject).floatValue() ;
                    break;
                    
                case 4://van string
                    float ret_float =0;
                    switch (aOrigineleObject.toString().toUpperCase()) {
                        case "TRUE":
                            ret_float = 1;
                            break;
                        case "FALSE":
                            ret_float = 0;
                            break;
                        default:
                            try {
                                ret_float = Float.parseFloat( aOrigineleObject.toString() );
                            } catch (NumberFormatException NFEx) {
                                ret_float = 0;
                            }
                            break;
                    }
                    
                    ConversieObject = ret_float;

                    break;
                // Other source codes give 0.0f.
                default:
                    ConversieObject = 0.0f;
                    break;
            }

        } else if (aOrigineleObjectTypeCode == 3) {//conversie naar double

            // Target Double, following the float branch's rules at double precision; a string that
            // does not parse gives 0.0.
            switch (aNieuwObjectTypeCode) {

                case 0: //van boolean

                    ConversieObject = CalcLib.b2r( (Boolean) aOrigineleObject);
                    break;
                    
                case 1://van integer
                    ConversieObject = ( (Integer)aOrigineleObject).doubleValue() ;
                    break;
                    
                case 2://van float
                    ConversieObject = ( (Float) aOrigineleObject).doubleValue() ;
                    break;
                    
                case 3://van double
                    ConversieObject = aOrigineleObject;
                    break;
                    
                case 4://van string
                    double ret_double =0;
                    switch (aOrigineleObject.toString().toUpperCase()) {
                        case "TRUE":
                            ret_double = 1;
                            break;
                        case "FALSE":
                            ret_double = 0;
                            break;
                        default:
                            try {
                                ret_double = Double.parseDouble( aOrigineleObject.toString() );
                            } catch (NumberFormatException NFEx) {
                                ret_double = 0;
                            }
                            break;
                    }
                    
                    ConversieObject = ret_double;

                    break;
                default:
                    ConversieObject = 0.0d;
                    break;
            }

        } else if (aOrigineleObjectTypeCode == 4) {//conversie naar string

            if (aReserverObject instanceof ID_TXT_RT_CMD) {
                GeneralFunctions.kopieren_ID_TXT_RT_CMD_object((ID_TXT_RT_CMD) aReserverObject);
            } else if (aReserverObject instanceof POPUP_NAMEN) {
                GeneralFunctions.kopieren_POPUP_NAMEN_object((POPUP_NAMEN) aReserverObject);
            }

            // The result is aOrigineleObject.toString() whatever the source code, so a Color or an
            // array yields its default string form.
            ConversieObject = (String) aOrigineleObject.toString();

        } else if (aOrigineleObjectTypeCode == 5) {//conversie naar int[]

            // Array targets pass the value through only when the source code names the same array
            // type; any other source yields a fresh two-element placeholder array of zeros.
            if (aNieuwObjectTypeCode == 5) {
                ConversieObject = aOrigineleObject;
            } else {
                ConversieObject = new int[]{0, 0};
            }

        } else if (aOrigineleObjectTypeCode == 6) {//conversie naar float[]

            if (aNieuwObjectTypeCode == 6) {
                ConversieObject = aOrigineleObject;
            } else {
                ConversieObject = new float[]{0.0f, 0.0f};
            }

        } else if (aOrigineleObjectTypeCode == 7) {//conversie naar double[]

            if (aNieuwObjectTypeCode == 7) {
                ConversieObject = aOrigineleObject;
            } else {
                ConversieObject = new Double[]{0.0d, 0.0d};
            }

        } else if (aOrigineleObjectTypeCode == 8) {//conversie naar String[]

            // For a String[] target the placeholder holds two "x" strings.
            if (aNieuwObjectTypeCode == 8) {
                ConversieObject = aOrigineleObject;
            } else {
                ConversieObject = new String[]{"x", "x"};
            }

        } else if (aOrigineleObjectTypeCode == 9) {//conversie naar Color

            // Target Color: an Integer is unpacked by IntToJavaColor and a Color passes through. A
            // String starting with '#' is returned unchanged as a String, while any other string
            // or source code gives Color.WHITE.
            switch (aNieuwObjectTypeCode) {

                case 1://van int 
                    // The int passed on here is the value of the original Integer object.
                    ConversieObject = IntToJavaColor( (Integer) aOrigineleObject );
                    break;
                case 4://van String 
                    if( (""+aOrigineleObject).startsWith("#") ) {
                        ConversieObject = aOrigineleObject;
                    } else {
                        ConversieObject = Color.WHITE;
                    }
                    break;
                case 9://van Color
                    ConversieObject = aOrigineleObject;
                    break;

                default: 
                    ConversieObject = Color.WHITE;
            }

        }

        return ConversieObject;

    }

    /**
     * Replaces every occurrence of each key with its value, entry by entry in the map's iteration
     * order. Later entries also see text produced by earlier ones, so when values contain other
     * keys the outcome depends on that order. Each search resumes just past the inserted value, so
     * a value containing its own key is not rescanned: "a" to "aa" turns "ab" into "aab".
     */
    public static String vervangMeerdereNamenInString(String aTxt, Map<String, String> aHashmap) {
        StringBuilder NieuweTxt = new StringBuilder(aTxt);
        Set s = aHashmap.entrySet();
        Iterator it = s.iterator();
        while (it.hasNext()) {
            Map.Entry m = (Map.Entry) it.next();
            String ZoekTxt = (String) m.getKey();
            String ReserverTxt = (String) m.getValue();

            int begin = NieuweTxt.indexOf(ZoekTxt, 0);
            while (begin > -1) {
                int e = begin + ZoekTxt.length();
                // nl is the index just past the inserted replacement; resuming the search there
                // keeps the replacement itself from being matched again.
                int nl = begin + ReserverTxt.length();
                NieuweTxt.replace(begin, e, ReserverTxt);
                begin = NieuweTxt.indexOf(ZoekTxt, nl);
            }
        }

        String TempString = NieuweTxt.toString();
        // StringBuilder.delete clamps its end to the current length, so passing capacity() clears
        // the whole builder.
        NieuweTxt.delete(0, NieuweTxt.capacity());
        NieuweTxt = null;

        return TempString;
    }

    /**
     * Single-pair form of the same scan: each non-overlapping occurrence of aGezochteTxt, found
     * left to right, becomes aReserverTxt, and the search resumes after the inserted text. "aaaa"
     * with "aa" to "b" gives "bb". The date and licence helpers rely on it.
     */
    public static String vervangTekstInString(String aTxt, String aGezochteTxt, String aReserverTxt) {
        StringBuilder NieuweTxt = new StringBuilder(aTxt);

        int begin = NieuweTxt.indexOf(aGezochteTxt, 0);

        int lengteZoekTxt = aGezochteTxt.length();
        int lengteReserverTxt = aReserverTxt.length();

        while (begin > -1) {
            int e = begin + lengteZoekTxt;
            int nl = begin + lengteReserverTxt;
            NieuweTxt.replace(begin, e, aReserverTxt);
            begin = NieuweTxt.indexOf(aGezochteTxt, nl);
        }

        String TempString = NieuweTxt.toString();
        NieuweTxt.delete(0, NieuweTxt.capacity());
        NieuweTxt = null;

        return TempString;
    }

    /**
     * Applies one edit, chosen by the first set bit of aZoekmodus in the order 0, 3, 4, 5, 1, 2,
     * 6, 7, 8, 9. Once a bit is found set, its branch alone runs, even when its condition fails,
     * so mode 9 (bits 0 and 3) only tries the whole-content replacement. When no tested bit is set
     * or the chosen condition fails, the text comes back unchanged.
     */
    public static String VervangStringFunctie(String aOrigineleTekst, String aZoekTekst, String aReserverTekst, int aZoekmodus) {

        // vervangen, toevoegen voor en achter, met strings
        String TempString = aOrigineleTekst;

        if (TESTBIT(aZoekmodus, 0)) {//vervang gehele inhoud
            // Bit 0 acts only on an exact match, so the result is just aReserverTekst.
            if (aOrigineleTekst.equals(aZoekTekst)) {
                TempString = vervangTekstInString(aOrigineleTekst, aZoekTekst, aReserverTekst);
            }
        } else if (TESTBIT(aZoekmodus, 3)) {//vervang eerst voorkomende tekst
            if (aOrigineleTekst.contains(aZoekTekst)) {
                // Bit 3 replaces only the first occurrence: "a-b-c" with "-" to "+" gives "a+b-c".
                int Pos = aOrigineleTekst.indexOf(aZoekTekst);
                String BlokTekst1 = "";
                if (Pos > 0) {
                    BlokTekst1 = aOrigineleTekst.substring(0, Pos);
                }
                String BlokTekst2 = "";
                if ((Pos + aZoekTekst.length()) < aOrigineleTekst.length()) {
                    BlokTekst2 = aOrigineleTekst.substring(Pos + aZoekTekst.length());
                }

                TempString = BlokTekst1 + aReserverTekst + BlokTekst2;
            }
        } else if (TESTBIT(aZoekmodus, 4)) {//vervang gedeelte vanaf begin gehele inhoud
            // Bit 4 swaps a matching prefix: "preFix" with "pre" to "X" gives "XFix".
            if (aOrigineleTekst.startsWith(aZoekTekst)) {
                String BlokTekst1 = "";
                if (aZoekTekst.length() < aOrigineleTekst.length()) {
                    BlokTekst1 = aOrigineleTekst.substring(aZoekTekst.length());
                }

                TempString = aReserverTekst + BlokTekst1;
            }
        } else if (TESTBIT(aZoekmodus, 5)) {//vervang gedeelte vanaf eind gehele inhoud
            if (aOrigineleTekst.endsWith(aZoekTekst)) {
                String BlokTekst1 = "";
                // Because the text ends with aZoekTekst, lastIndexOf lands on that suffix, and the
                // part before it is kept: "file.txt" with ".txt" to ".csv" gives "file.csv".
                int Pos = aOrigineleTekst.lastIndexOf(aZoekTekst);
                if (Pos > 0) {
                    BlokTekst1 = aOrigineleTekst.substring(0, Pos);
                }

                TempString = BlokTekst1 + aReserverTekst;
            }
        } else if (TESTBIT(aZoekmodus, 1)) {//toevoegen voor
            // Bits 1 and 2 prepend or append aReserverTekst to the whole text when aZoekTekst
            // occurs anywhere in it.
            if (aOrigineleTekst.contains(aZoekTekst)) {
                TempString = aReserverTekst + aOrigineleTekst;
            }
        } else if (TESTBIT(aZoekmodus, 2)) {//toevoegen achter
            if (aOrigineleTekst.contains(aZoekTekst)) {
                TempString = aOrigineleTekst + aReserverTekst;
            }
        } else if (TESTBIT(aZoekmodus, 6)) {//verwijder gehele inhoud
            // Bits 6 to 9 clear the text to "" on, respectively, an exact match, containment, a
            // prefix match and a suffix match.
            if (aOrigineleTekst.equals(aZoekTekst)) {
                TempString = "";
            }
        } else if (TESTBIT(aZoekmodus, 7)) {//verwijder  gehele inhoud als het zoek tekst bevat
            if (aOrigineleTekst.contains(aZoekTekst)) {
                TempString = "";
            }
        } else if (TESTBIT(aZoekmodus, 8)) {//verwijder inhoud vanaf begin
            if (aOrigineleTekst.startsWith(aZoekTekst)) {
                TempString = "";
            }
        } else if (TESTBIT(aZoekmodus, 9)) {//verwijder inhoud vanaf eind
            if (aOrigineleTekst.endsWith(aZoekTekst)) {
                TempString = "";
            }
        }

        return TempString;

    }

    /**
     * Expands placeholders with the current time in the given zone. ##hh, ##mm and ##ss print as
     * two digits and ##ms as three; ##DD and ##MM are zero-padded, while ##D and ##M are not. ##YY
     * is the full year, ##Y drops its first two digits, and ##XMEM shows heap used and total. One
     * calendar snapshot serves every placeholder, so they agree with each other. Matching is
     * case-sensitive, which keeps ##mm (minutes) apart from ##MM (month).
     */
    public static String invullenTijdEnDatum(String aTxt, TimeZone aAngeleverdeTijdzone) {

        GregorianCalendar Vandaag = new GregorianCalendar(aAngeleverdeTijdzone);
        Vandaag.setTimeInMillis(Vandaag.getTimeInMillis());

        String NieuweTxt = aTxt;

        if (NieuweTxt.contains("##hh")) {
            String TijdString;
            int PN_Waarde0 = Vandaag.get(Calendar.HOUR_OF_DAY);
            if (PN_Waarde0 < 10) {
                TijdString = "0" + PN_Waarde0;
            } else {
                TijdString = "" + PN_Waarde0;
            }

            NieuweTxt = vervangTekstInString(NieuweTxt, "##hh", TijdString);
        }
        if (NieuweTxt.contains("##mm")) {
            String TijdString;
            int PN_Waarde0 = Vandaag.get(Calendar.MINUTE);
            if (PN_Waarde0 < 10) {
                TijdString = "0" + PN_Waarde0;
            } else {
                TijdString = "" + PN_Waarde0;
            }

            NieuweTxt = vervangTekstInString(NieuweTxt, "##mm", TijdString);
        }
        if (NieuweTxt.contains("##ss")) {
            String TijdString;
            int PN_Waarde0 = Vandaag.get(Calendar.SECOND);
            if (PN_Waarde0 < 10) {
                TijdString = "0" + PN_Waarde0;
            } else {
                TijdString = "" + PN_Waarde0;
            }
            NieuweTxt = vervangTekstInString(NieuweTxt, "##ss", TijdString);
        }
        if (NieuweTxt.contains("##ms")) {
            String TijdString;
            int PN_Waarde0 = Vandaag.get(Calendar.MILLISECOND);
            // Milliseconds pad to three digits: 7 prints as "007" and 42 as "042".
            if (PN_Waarde0<10) {
                TijdString = "00" + PN_Waarde0;
            } else if( PN_Waarde0<100) {
                TijdString = "0" + PN_Waarde0;
            }else {
                TijdString = "" + PN_Waarde0;
            }
            NieuweTxt = vervangTekstInString(NieuweTxt, "##ms", TijdString);
        }
        // ##DD must be expanded before ##D, which is its prefix and would otherwise consume the
        // first three characters of ##DD and leave a stray 'D'; the same ordering holds for ##MM
        // before ##M and ##YY before ##Y.
        if (NieuweTxt.contains("##DD")) {
            String DatumString = "";
            int Datum_waarde = Vandaag.get(Calendar.DAY_OF_MONTH);
            if (Datum_waarde < 10) {
                DatumString = "0" + Datum_waarde;
            } else {
                DatumString = "" + Datum_waarde;
            }
            NieuweTxt = vervangTekstInString(NieuweTxt, "##DD", DatumString);
        }
        if (NieuweTxt.contains("##D")) {      
            NieuweTxt = vervangTekstInString(NieuweTxt, "##D", Vandaag.get(Calendar.DAY_OF_MONTH) + "");
        }
        if (NieuweTxt.contains("##MM")) {
            String DatumString = "";
            // Calendar.MONTH counts from 0, hence the + 1: March is 2 and prints as "03".
            int Datum_waarde = Vandaag.get(Calendar.MONTH) + 1;
            if (Datum_waarde < 10) {
                DatumString = "0" + Datum_waarde;
            } else {
                DatumString = "" + Datum_waarde;
            }
            NieuweTxt = vervangTekstInString(NieuweTxt, "##MM", DatumString);
        }
        if (NieuweTxt.contains("##M")) {
            NieuweTxt = vervangTekstInString(NieuweTxt, "##M", (Vandaag.get(Calendar.MONTH) + 1) + "");
        }
        if (NieuweTxt.contains("##YY")) {
            NieuweTxt = vervangTekstInString(NieuweTxt, "##YY", Vandaag.get(Calendar.YEAR) + "");
        }
        if (NieuweTxt.contains("##Y")) {
            // substring(2) drops the first two digits, so a four-digit year keeps only its last
            // two.
            NieuweTxt = vervangTekstInString(NieuweTxt, "##Y", (Vandaag.get(Calendar.YEAR) + "").substring(2));
        }
        if (NieuweTxt.contains("##XMEM")) {
            Runtime r = Runtime.getRuntime();
            // Memory is first reduced to units of 100000 bytes and then divided by 10, so the
            // figures are in millions of bytes with one decimal: 268435456 bytes becomes 2684 and
            // prints as 268.4.
            long totaalMem = r.totalMemory() / 100000;
            long beschikbareMem = r.freeMemory() / 100000;
            long gebruikteMem = totaalMem - beschikbareMem;
            NieuweTxt = vervangTekstInString(NieuweTxt, "##XMEM", "" + ((double) gebruikteMem) / 10 + " / " + ((double) totaalMem) / 10 + " MB");
        }
        return NieuweTxt;
    }

    /**
     * Same expansion in the JVM default time zone. tijdseconds counts hours, and the clock is
     * shifted by tijdseconds * 3600000 ms, which is zero here.
     */
    public static String invullenTijdEnDatum(String aTxt) {

        String Tijdzone = "default";
        double tijdseconds = 0;
        Tijdzone = Tijdzone.trim();

        GregorianCalendar Vandaag = new GregorianCalendar(geefTijdZone(Tijdzone));
        Vandaag.setTimeInMillis((long) (Vandaag.getTimeInMillis() + ((tijdseconds * 60 * 60) * 1000)));

        String NieuweTxt = aTxt;

        if (NieuweTxt.contains("##hh")) {
            String TijdString;
            int PN_Waarde0 = Vandaag.get(Calendar.HOUR_OF_DAY);
            if (PN_Waarde0 < 10) {
                TijdString = "0" + PN_Waarde0;
            } else {
                TijdString = "" + PN_Waarde0;
            }

            NieuweTxt = vervangTekstInString(NieuweTxt, "##hh", TijdString);
        }
        if (NieuweTxt.contains("##mm")) {
            String TijdString;
            int PN_Waarde0 = Vandaag.get(Calendar.MINUTE);
            if (PN_Waarde0 < 10) {
                TijdString = "0" + PN_Waarde0;
            } else {
                TijdString = "" + PN_Waarde0;
            }

            NieuweTxt = vervangTekstInString(NieuweTxt, "##mm", TijdString);
        }
        if (NieuweTxt.contains("##ss")) {
            String TijdString;
            int PN_Waarde0 = Vandaag.get(Calendar.SECOND);
            if (PN_Waarde0 < 10) {
                TijdString = "0" + PN_Waarde0;
            } else {
                TijdString = "" + PN_Waarde0;
            }
            NieuweTxt = vervangTekstInString(NieuweTxt, "##ss", TijdString);
        }
        if (NieuweTxt.contains("##ms")) {
            String TijdString;
            int PN_Waarde0 = Vandaag.get(Calendar.MILLISECOND);
            if (PN_Waarde0<10) {
                TijdString = "00" + PN_Waarde0;
            } else if( PN_Waarde0<100) {
                TijdString = "0" + PN_Waarde0;
            }else {
                TijdString = "" + PN_Waarde0;
            }
            NieuweTxt = vervangTekstInString(NieuweTxt, "##ms", TijdString);
        }
        if (NieuweTxt.contains("##DD")) {
            String DatumString = "";
            int Datum_waarde = Vandaag.get(Calendar.DAY_OF_MONTH);
            if (Datum_waarde < 10) {
                DatumString = "0" + Datum_waarde;
            } else {
                DatumString = "" + Datum_waarde;
            }
            NieuweTxt = vervangTekstInString(NieuweTxt, "##DD", DatumString);
        }
        if (NieuweTxt.contains("##D")) {      
            NieuweTxt = vervangTekstInString(NieuweTxt, "##D", Vandaag.get(Calendar.DAY_OF_MONTH) + "");
        }
        if (NieuweTxt.contains("##MM")) {
            String DatumString = "";
            int Datum_waarde = Vandaag.get(Calendar.MONTH) + 1;
            if (Datum_waarde < 10) {
                DatumString = "0" + Datum_waarde;
            } else {
                DatumString = "" + Datum_waarde;
            }
            NieuweTxt = vervangTekstInString(NieuweTxt, "##MM", DatumString);
        }
        if (NieuweTxt.contains("##M")) {
            NieuweTxt = vervangTekstInString(NieuweTxt, "##M", (Vandaag.get(Calendar.MONTH) + 1) + "");
        }
        if (NieuweTxt.contains("##YY")) {
            NieuweTxt = vervangTekstInString(NieuweTxt, "##YY", Vandaag.get(Calendar.YEAR) + "");
        }
        if (NieuweTxt.contains("##Y")) {
            NieuweTxt = vervangTekstInString(NieuweTxt, "##Y", (Vandaag.get(Calendar.YEAR) + "").substring(2));
        }
        if (NieuweTxt.contains("##XMEM")) {
            Runtime r = Runtime.getRuntime();
            long totaalMem = r.totalMemory() / 100000;
            long beschikbareMem = r.freeMemory() / 100000;
            long gebruikteMem = totaalMem - beschikbareMem;
            NieuweTxt = vervangTekstInString(NieuweTxt, "##XMEM", "" + ((double) gebruikteMem) / 10 + " / " + ((double) totaalMem) / 10 + " MB");
        }
        return NieuweTxt;
    }

    /**
     * Trims surrounding whitespace. "default" or "DEFAULT", but no other casing, selects the JVM
     * default zone, and any other text goes to TimeZone.getTimeZone, which returns GMT for an ID
     * it does not recognise.
     */
    public static TimeZone geefTijdZone(String AangeleverdeNaam) {
        String Tz_Txt = AangeleverdeNaam;
        TimeZone Tz;

        Tz_Txt = Tz_Txt.trim();

        if (Tz_Txt.equals("DEFAULT") || Tz_Txt.equals("default")) {
            Tz = TimeZone.getDefault();
        } else {
            Tz = TimeZone.getTimeZone(Tz_Txt);
        }

        return Tz;

    }

    /**
     * Minutes since local midnight in the default zone, 0 to 1439; at 13:45 it returns 13 * 60 +
     * 45 = 825.
     */
    public static int minutePointer_Time() {
        GregorianCalendar VandaagMinutePointerTime = new GregorianCalendar(geefTijdZone("default"));
        return VandaagMinutePointerTime.get(Calendar.HOUR_OF_DAY) * 60 + VandaagMinutePointerTime.get(Calendar.MINUTE);
    }

    /**
     * Two-level split, first on aTeken1 and then each field on aTeken2, keeping empty fields as
     * JSsplit does. "a=1;b=2" on ";" and "=" gives {{"a", "1"}, {"b", "2"}}; rows may differ in
     * length.
     */
    public static String[][] StringBewerkingNaarArray(String aBronTxt, String aTeken1, String aTeken2) {
        String[] StringArray = JSsplit(aBronTxt, aTeken1);
        String[][] SplitArray = new String[StringArray.length][];
        for (int i = 0; i < StringArray.length; i++) {
            SplitArray[i] = JSsplit(StringArray[i], aTeken2);
        }
        return SplitArray;
    }

    /**
     * Edits aArray in place and returns the same array. Each Expressie_module at odd indices from
     * 27 upward is swapped for a new module whose variable table is a new outer array of new row
     * arrays, so the copy no longer shares rows with the source module, though row elements are
     * still shared. Arrays shorter than 28 entries and modules whose variables are null are left
     * as they are.
     */
    public static Object[] ExpressieModule_kopieren( Object[] aArray ) {
        //zorg ervoor dat nieuwe variabelen gebruikt worden in de expressiemodules
        // waarvan kopieen gemaakt worden (loopen en kopieen)

        if( aArray.length > 26 ) {
            for(int i=27; i<aArray.length; i+=2){
                if (aArray[i] instanceof Expressie_module){
                    Expressie_module TestObject = (Expressie_module) aArray[i];

                    if(TestObject.geefVariabelen()!=null){ 
                        Object[][] NieuwArray = new Object[TestObject.geefVariabelen().length][];
                        for(int j=0; j<TestObject.geefVariabelen().length; j++){
                            Object[] pArray = TestObject.geefVariabelen()[j];
                            Object[] tmpObjectArray = new Object[pArray.length];
                            System.arraycopy(pArray, 0, tmpObjectArray, 0, pArray.length);
                            NieuwArray[j] = tmpObjectArray;
                        }
                        aArray[i] = new Expressie_module(  
                            TestObject.geefExpresie(), NieuwArray, TestObject.geefGrondType( )
                        );

                    }

                }        
            } 
        }

        return aArray;
    }

    /**
     * Encodes an ID by removing every '-', moving the second half, the longer one for odd lengths,
     * in front of the first, then swapping each adjacent character pair. "123456" becomes "456123"
     * and then "541632". An odd-length "12345" becomes "34512" and then "43152", its last
     * character staying in place.
     */
    public static String StudentLicentieCoderen(String aPSX_ID) {
        
        String PSX_Id = vervangTekstInString(aPSX_ID, "-", "");

        int Midden = (int) (PSX_Id.length()/2);
        String PSX_Rest1 = PSX_Id.substring( 0, Midden ) ;
        String PSX_Rest2 = PSX_Id.substring( Midden ) ;
        char[] PSX_Array = ( PSX_Rest2+PSX_Rest1 ).toCharArray();
        

        char TempChar;        
        for(int i=1; i<PSX_Array.length; i+=2){
            TempChar=PSX_Array[i-1];
            PSX_Array[i-1]=PSX_Array[i];
            PSX_Array[i]=TempChar;
        }
        
        StringBuilder NieuwPSX_ID = new StringBuilder();     
        for(int i=0; i<PSX_Array.length; i++){
            NieuwPSX_ID.append( PSX_Array[i] );
        }
 
        
        return NieuwPSX_ID.toString();
        
    }
    
    /**
     * Reverses StudentLicentieCoderen. It strips '-' and undoes the pair swaps, since swapping is
     * its own inverse. It then splits at length minus half, so the leading part matches the longer
     * half moved forward during encoding, and puts the parts back in order. "43152" gives "34512",
     * then "345" and "12", then 12345. Long.parseLong throws NumberFormatException for empty or
     * non-digit text, and leading zeros are not kept in the long.
     */
    public static long StudentLicentieDecoderen(String aNieuwPSX_ID) {
        
        String PSX_Id = vervangTekstInString(aNieuwPSX_ID, "-", "");
        char[] PSX_Array = PSX_Id.toCharArray();
        
        char TempChar;
        for(int i=1; i<PSX_Array.length; i+=2){
            TempChar=PSX_Array[i-1];
            PSX_Array[i-1]=PSX_Array[i];
            PSX_Array[i]=TempChar;
        }
        
        StringBuilder OrigineelPSX_ID = new StringBuilder();     
        for(int i=0; i<PSX_Array.length; i++){
            OrigineelPSX_ID.append( PSX_Array[i] );
        }
        
        String OrigineelPSX_Id = OrigineelPSX_ID.toString();
        
        int Midden = (int) (OrigineelPSX_Id.length()/2);
        
        int Lengte1 = OrigineelPSX_Id.length() - Midden;
        
        String PSX_Rest1 = OrigineelPSX_Id.substring( 0, Lengte1 ) ;
        String PSX_Rest2 = OrigineelPSX_Id.substring( Lengte1 ) ;
        

        return Long.parseLong( PSX_Rest2+PSX_Rest1 );
        
    }
   
    /**
     * Builds an ID string from the NUMBER_OF_PROCESSORS and PROCESSOR_REVISION environment
     * variables plus Program.licentie.PSX_ID, and returns its String.hashCode as decimal text,
     * which may be negative. Keys are matched by their upper-cased prefix, and a variable that is
     * not found contributes an empty string.
     */
    public static String windows_linux_System_ID() {
        String Processor_revision = "";
        String NUMBER_OF_PROCESSORS = "";
        Map<String, String> getenv = System.getenv();
        Set<String> keys = getenv.keySet();
        for (String key : keys) {
            String upperCaseKey = key.toUpperCase();

            if (upperCaseKey.startsWith("PROCESSOR_REVISION")) {
                Processor_revision = (getenv.get(upperCaseKey)).trim();
            }
            if (upperCaseKey.startsWith("NUMBER_OF_PROCESSORS")) {
                NUMBER_OF_PROCESSORS = (getenv.get(upperCaseKey)).trim();
            }
        }
        
        String  SystemenID = ( NUMBER_OF_PROCESSORS + Processor_revision + Program.licentie.PSX_ID);
        
        return SystemenID.hashCode()+"";
    }
    
    /**
     * CPU time of the calling thread in nanoseconds, from the thread MXBean; it is -1 when CPU
     * time measurement is disabled.
     */
    public static long CpuTime(){
        return ManagementFactory.getThreadMXBean()
                .getCurrentThreadCpuTime();
    }    
    
    /**
     * Heap bytes the JVM currently has committed.
     */
    public static long HeapMemoryCommitted() {
        return ( (ManagementFactory.getMemoryMXBean()
        .getHeapMemoryUsage()).getCommitted() );
    }   
    
    /**
     * Heap bytes in use, which stays at or below the committed figure.
     */
    public static long HeapMemoryUsage() {
        return ( (ManagementFactory.getMemoryMXBean()
        .getHeapMemoryUsage()).getUsed() );
    }

    /**
     * Accumulated JIT compilation time in milliseconds; on a JVM without compilation monitoring
     * the MXBean throws UnsupportedOperationException, and with no compiler getCompilationMXBean
     * returns null.
     */
    public static long compileTime() {
        return ManagementFactory.getCompilationMXBean().getTotalCompilationTime();
    }

    /**
     * System load average over the last minute; negative when the platform does not provide one.
     */
    public static double SystemLoad() {
        return ManagementFactory.getOperatingSystemMXBean().getSystemLoadAverage();
    }
    /**
     * Number of processors available to the JVM.
     */
    public static int amountOfCPUs() {
        return ManagementFactory.getOperatingSystemMXBean().getAvailableProcessors();
    }

    /**
     * Formats seconds as "DD | hh:mm:ss.t". The (int) cast binds before the division, so days,
     * minutes and seconds come from whole seconds, and the tenths digit is truncated. 90061.7
     * gives 1 day, 25 % 24 = 1 hour, 1501 % 60 = 1 minute, 1 second and tenth 7: "01 |
     * 01:01:01.7". Day counts above 99 print with more digits.
     */
    public static String maakTijdVanDouble(double aSeconden) {
        int dagen = (int) aSeconden / 86400;
        int uren = (int) (aSeconden / 3600) % 24;
        int minuten = (int) aSeconden / 60 % 60;
        int seconden = (int) aSeconden % 60;
        int decimalen = (int) (aSeconden * 10) % 10;

        String dagenTxt = ( dagen + "" ) ;
        String urenTxt = ( uren + "" ) ;
        String minutenTxt = ( minuten + "" ) ;
        String secondenTxt = ( seconden + "" ) ;

        if(dagen<10) {
            dagenTxt = "0"+dagen;
        }
        if(uren<10) {
            urenTxt = "0"+uren;
        }
        if(minuten<10) {
            minutenTxt = "0"+minuten;
        }
        if(seconden<10) {
            secondenTxt = "0"+seconden;
        }

        String TijdTxt = dagenTxt + " | " + urenTxt + ":" + minutenTxt + ":" + secondenTxt + "." + decimalen ;

        return TijdTxt;
    }

    /**
     * Returns the 8-byte IEEE 754 form of x in big-endian order, ByteBuffer's default; the
     * buffer's backing array is returned directly.
     */
    public static byte[] convertDoubleToByteArray(double x) {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.putDouble(x);

        return buffer.array();
    }

}
