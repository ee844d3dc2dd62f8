/*
 * Gives composition-based fuel gas figures: densities from volume or mass fractions, a lower
 * heating value, stoichiometric O2 demand, CO2 and H2O yields, and conversion between volume and
 * mass fractions. Most array overloads unpack indices 0–17 in the fixed order H2, CH4, C2H6, C2H4,
 * C2H2, C3H8, C3H6, IC4H10, NC4H10, C4H8, C4H6, IC5H12, NC5H12, C6H14, CO2, N2, O2, CO into the
 * scalar versions. Arrays shorter than 18 get 1.0 or null instead, and elements past 17 are
 * ignored. The molar masses and their precomputed reciprocals are shared by every formula.
 */
package ralnozo;

public class NaturalGas {


    /**
     * These are molar masses per component; MOLIC4H10/MOLNC4H10 and MOLIC5H12/MOLNC5H12 share
     * values because the isomers have equal mass.
     */
    public static final double MOLH2O = 18.02;
    public static final double MOLSO2 = 64.07;
    public static final double MOLAR = 39.95;
    public static final double MOLH2 = 2.02;
    public static final double MOLCH4 = 16.04;
    public static final double MOLC2H6 = 30.07;
    public static final double MOLC2H4 = 28.05;
    public static final double MOLC2H2 = 26.03;
    public static final double MOLC3H8 = 44.11;
    public static final double MOLC3H6 = 42.08;
    public static final double MOLIC4H10 = 58.12;
    public static final double MOLNC4H10 = 58.12;
    public static final double MOLC4H8 = 56.1;
    public static final double MOLC4H6 = 54.08;
    public static final double MOLIC5H12 = 72.15;
    public static final double MOLNC5H12 = 72.15;
    public static final double MOLC6H14 = 86.18;
    public static final double MOLCO2 = 44.01;
    public static final double MOLN2 = 28.01;
    public static final double MOLO2 = 32.00;
    public static final double MOLCO = 28.01;

    public static final double DIV_MOLH2O = 1 / MOLH2O;
    /**
     * DIV_MOLF is the reciprocal of the 22.4 molar volume. The other DIV_ constants are
     * reciprocals, so that the mass-to-volume formulas multiply instead of divide.
     */
    public static final double DIV_MOLF = 1 / 22.4;
    public static final double DIV_MOLH2 = 1 / MOLH2;
    public static final double DIV_MOLCH4 = 1 / MOLCH4;
    public static final double DIV_MOLC2H6 = 1 / MOLC2H6;
    public static final double DIV_MOLC2H4 = 1 / MOLC2H4;
    public static final double DIV_MOLC2H2 = 1 / MOLC2H2;
    public static final double DIV_MOLC3H8 = 1 / MOLC3H8;
    public static final double DIV_MOLC3H6 = 1 / MOLC3H6;
    public static final double DIV_MOLIC4H10 = 1 / MOLIC4H10;
    public static final double DIV_MOLNC4H10 = 1 / MOLNC4H10;
    public static final double DIV_MOLC4H8 = 1 / MOLC4H8;
    public static final double DIV_MOLC4H6 = 1 / MOLC4H6;
    public static final double DIV_MOLIC5H12 = 1 / MOLIC5H12;
    public static final double DIV_MOLNC5H12 = 1 / MOLNC5H12;
    public static final double DIV_MOLC6H14 = 1 / MOLC6H14;
    public static final double DIV_MOLCO2 = 1 / MOLCO2;
    public static final double DIV_MOLN2 = 1 / MOLN2;
    public static final double DIV_MOLO2 = 1 / MOLO2;
    public static final double DIV_MOLCO = 1 / MOLCO;
    public static final double DIV_MOLSO2 = 1 / MOLSO2;
    public static final double DIV_MOLAR = 1 / MOLAR;


    /**
     * Dichte des BG bei p und T
     * @param comp 18 Komponenten
     */
    static public double RHO_GAS(double[] comp, double temp, double pressure) {
        // These 18 values plus temp and pressure resolve to the overload without H2O and SO2. A
        // short array yields 1.0, and a null array throws NullPointerException at the length
        // check.
        return comp.length >= 18 ?
                RHO_GAS(comp[0], comp[1], comp[2], comp[3], comp[4], comp[5], comp[6], comp[7], comp[8], comp[9], comp[10], comp[11], comp[12], comp[13], comp[14], comp[15], comp[16], comp[17], temp, pressure)
                : 1.00f;
    }

    /**
     * Gas mit Wasser und Schwefel
     * @return Dichte bei T und P aus der Zusammensetzung der args
     */
    static public double RHO_GAS(double  H2, double  CH4, double  C2H6, double  C2H4, double  C2H2, double  C3H8, double  C3H6, double  IC4H10, double  NC4H10, double  C4H8, double  C4H6, double  IC5H12, double  NC5H12, double  C6H14, double  CO2, double  N2, double  O2, double  CO, double  H2O, double  SO2, double T, double P) {
        // The density is the mole-fraction-weighted molar mass divided by 22.4, scaled by P/1000
        // and 273/(273+T). The fractions are not normalised. For example, pure CH4 = 1 at T = 0, P
        // = 1000 gives 16.04/22.4 ≈ 0.716.
        return (1E-3 * P * ((H2 * MOLH2 + CH4 * MOLCH4 + C2H6 * MOLC2H6 + C2H4 * MOLC2H4 + C2H2 * MOLC2H2 + C3H8 * MOLC3H8 + C3H6 * MOLC3H6 + IC4H10 * MOLIC4H10 + NC4H10 * MOLNC4H10 + C4H8 * MOLC4H8 + C4H6 * MOLC4H6 + IC5H12 * MOLIC5H12 + NC5H12 * MOLNC5H12 + C6H14 * MOLC6H14 + CO2 * MOLCO2 + N2 * MOLN2 + O2 * MOLO2 + CO * MOLCO
                                        + H2O * MOLH2O + SO2 * MOLSO2) * DIV_MOLF * 273.0 / (273.0 + T)));
    }

    /**
     * BG ohne H2O, SO2
     */

    static public double RHO_GAS(double  H2, double  CH4, double  C2H6, double  C2H4, double  C2H2, double  C3H8, double  C3H6, double  IC4H10, double  NC4H10, double  C4H8, double  C4H6, double  IC5H12, double  NC5H12, double  C6H14, double  CO2, double  N2, double  O2, double  CO
        , double T, double P) {

        // The formula is the same as the 20-component overload with the H2O and SO2 terms dropped.
        return (1E-3 * P * ((H2 * MOLH2 + CH4 * MOLCH4 + C2H6 * MOLC2H6 + C2H4 * MOLC2H4 + C2H2 * MOLC2H2 + C3H8 * MOLC3H8 + C3H6 * MOLC3H6 + IC4H10 * MOLIC4H10 + NC4H10 * MOLNC4H10 + C4H8 * MOLC4H8 + C4H6 * MOLC4H6 + IC5H12 * MOLIC5H12 + NC5H12 * MOLNC5H12 + C6H14 * MOLC6H14 + CO2 * MOLCO2 + N2 * MOLN2 + O2 * MOLO2 + CO * MOLCO)
                                            * DIV_MOLF * 273.0 / (273.0 + T)));
    }

    /**
     * Dichte aus Massenanteilen bei T und P
     */

    static public double RHO_GAS_MP(double H2, double CH4, double C2H6, double C2H4, double C2H2, double C3H8, double C3H6
            , double IC4H10, double NC4H10, double C4H8, double C4H6, double IC5H12, double NC5H12, double C6H14
            , double CO2, double N2, double O2, double CO
            , double T, double P) {

        // This treats the inputs as mass fractions, so 22.4 × Σ(wᵢ/Mᵢ) is the volume per mass. The
        // 0.1 floor keeps an all-zero input at (P/1000) × 10 × 273/(273+T) instead of infinity.
        // Pure CH4 = 1 gives 22.4/16.04 ≈ 1.397, whose inverse is again ≈ 0.716 at T = 0, P =
        // 1000.
        return (P / 1000.0) * (
                1.0 / Math.max(

                        22.4 * (H2 * DIV_MOLH2 + CH4 * DIV_MOLCH4 + C2H6 * DIV_MOLC2H6 +C2H4 * DIV_MOLC2H4 +C2H2 * DIV_MOLC2H2 +C3H8 * DIV_MOLC3H8 +C3H6 * DIV_MOLC3H6 +IC4H10 * DIV_MOLIC4H10 +NC4H10 * DIV_MOLNC4H10 +C4H8 * DIV_MOLC4H8 +C4H6 * DIV_MOLC4H6 +IC5H12 * DIV_MOLIC5H12 +NC5H12 * DIV_MOLNC5H12 +C6H14 * DIV_MOLC6H14 +CO2 * DIV_MOLCO2 +N2 * DIV_MOLN2 +O2 * DIV_MOLO2 +CO * DIV_MOLCO)
                , 0.1) *
                273. / (273. + T));
    }


    /**
     * Funktion zur vereinfachten Berechnung des LHV für ein Bezugssystem H2O(g)
     */
    static public double LHV_GAS(double[] comp) {
        // This unpacks to the 18-value overload, and a short array yields 1.0.
        return  comp.length >= 18 ?
                LHV_GAS(comp[0], comp[1], comp[2], comp[3], comp[4], comp[5], comp[6], comp[7], comp[8], comp[9], comp[10], comp[11], comp[12], comp[13], comp[14], comp[15], comp[16], comp[17])
                :
                1.0f;
    }
    static public double LHV_GAS(double H2, double CH4, double C2H6, double C2H4, double C2H2, double C3H8,
                                 double C3H6, double IC4H10, double NC4H10, double C4H8, double C4H6, double IC5H12,
                                 double NC5H12, double C6H14, double CO2, double N2, double O2, double CO) {
        // The result is a linear sum of component fractions times fixed heating coefficients. CO2,
        // N2 and O2 are accepted but add nothing, so pure CH4 = 1 gives 35.882.
        return ( (10.779 * H2) + (35.882 * CH4 ) + (64.353 * C2H6) + (59.476 * C2H4) + (56.900 * C2H2)  + (93.207 *C3H8) + (87.607 * C3H6) + (122.565 * IC4H10)
        + (123.466 * NC4H10) + (117.617 * C4H8) + (111.000 * C4H6) + (154.814 * IC5H12) + (156.629 * NC5H12) + (189.601 * C6H14) + (12.6341 * CO) );

    }

    static public double O2_NEEDED_GAS(double[] bg) {
        // This unpacks to the 18-value overload, and a short array yields 1.0.
        return  (bg.length >= 18) ?
                O2_NEEDED_GAS(bg[0], bg[1], bg[2], bg[3], bg[4], bg[5], bg[6], bg[7], bg[8], bg[9], bg[10], bg[11], bg[12], bg[13], bg[14], bg[15], bg[16], bg[17])
                :
                1.0f;
    }
    /**
     * BG Komponenten in Vol.%
     * @return O2 needed
     */
    static public double O2_NEEDED_GAS(double H2, double CH4, double C2H6, double C2H4, double C2H2, double C3H8,
                                       double C3H6, double IC4H10, double NC4H10, double C4H8, double C4H6, double IC5H12,
                                       double NC5H12, double C6H14, double CO2, double N2, double O2, double CO)
    {
        // Each coefficient is the O2 moles that one mole of the component burns with, so C3H8
        // needs 5 and CO needs 0.5. O2 already in the gas is subtracted, which makes an O2-rich
        // input able to return a negative value. The float literals are exact halves, so widening
        // to double adds no rounding.
        return ((0.5000f * H2) + (2.0000f * CH4) + (3.5000f * C2H6) + (3.0000f * C2H4)
        + (2.5000f * C2H2) + (5.0000f * C3H8) + (4.5000f * C3H6) + (6.5000f * IC4H10) + (6.5000f * NC4H10) + (6.0000f * C4H8) + (5.5000f * C4H6)
        + (8.0000f * IC5H12) + (8.0000f * NC5H12) + (9.5000f * C6H14)
                - 1.0000f * O2 + (0.5000f * CO));
    }

    static public double CO2_PROD_GAS(double[] bg) {
        // This unpacks to the 18-value overload, and a short array yields 1.0.
        return (bg.length >= 18) ?
                CO2_PROD_GAS(bg[0], bg[1], bg[2], bg[3], bg[4], bg[5], bg[6], bg[7], bg[8], bg[9], bg[10], bg[11], bg[12], bg[13], bg[14], bg[15], bg[16], bg[17])
                :
                1.0f;
    }
    /**
     * BG Komponenten in Vol.%
     */
    static public double CO2_PROD_GAS(double H2, double CH4, double C2H6, double C2H4, double C2H2,
                                      double C3H8, double C3H6, double IC4H10, double NC4H10, double C4H8,
                                      double C4H6, double IC5H12, double NC5H12, double C6H14, double CO2,
                                      double N2, double O2, double CO) {
        // Each coefficient is the carbon atom count per molecule, and CO2 in the fuel passes
        // through 1:1. H2, N2 and O2 add nothing, so C4H10 of either isomer gives 4.
        return ((1.0000f * CH4) + (2.0000f * C2H6) + (2.0000f * C2H4) + (2.0000f * C2H2)
            + (3.0000f * C3H8) + (3.0000f * C3H6) + (4.0000f * IC4H10) + (4.0000f * NC4H10)
            + (4.0000f * C4H8) + (4.0000f * C4H6) + (5.0000f * IC5H12) + (5.0000f * NC5H12)
            + (6.0000f * C6H14) + 1.0000f * CO2 + (1.0000f * CO));
    }

    static public double H2O_PROD_GAS(double[] bg) {
        // This unpacks to the 18-value overload, and a short array yields 1.0.
        return (bg.length >= 18) ?
                H2O_PROD_GAS(bg[0], bg[1], bg[2], bg[3], bg[4], bg[5], bg[6], bg[7], bg[8], bg[9], bg[10], bg[11], bg[12], bg[13], bg[14], bg[15], bg[16], bg[17])
                :
                1.0f;
    }

    /**
     * BG Komponenten in Vol.%
     */
    static public double H2O_PROD_GAS(double H2, double CH4, double C2H6, double C2H4, double C2H2,
                                      double C3H8, double C3H6, double IC4H10, double NC4H10, double C4H8,
                                      double C4H6, double IC5H12, double NC5H12, double C6H14, double CO2,
                                      double N2, double O2, double CO) {
        // Each coefficient is half the hydrogen atoms per molecule, so C3H8 gives 4 and H2 gives
        // 1. CO2, N2, O2 and CO add nothing.
        return  ( (1f * H2) + (2f * CH4) + (3f * C2H6) + (2f * C2H4) + (1f * C2H2) + (4f * C3H8) + (3f * C3H6)
                + (5f * IC4H10) + (5f * NC4H10) + (4f * C4H8) + (3f * C4H6) + (6f * IC5H12) + (6f * NC5H12)
                + (7f * C6H14) );
    }

    static public double[] GAS_VP_MP(double[] bg) {
        // This unpacks to the 18-value overload; a short array yields null, so callers must check
        // before indexing.
        return (bg.length >= 18) ?
                GAS_VP_MP(bg[0], bg[1], bg[2], bg[3], bg[4], bg[5], bg[6], bg[7], bg[8], bg[9], bg[10], bg[11], bg[12], bg[13], bg[14], bg[15], bg[16], bg[17])
                :
                 null;

    }

    /**
     * Volumenprozent in Massenprozent
     */


    static public double[] GAS_VP_MP(double H2, double CH4, double C2H6, double C2H4, double C2H2
        , double C3H8, double C3H6, double IC4H10, double NC4H10, double C4H8, double C4H6, double IC5H12,
            double NC5H12, double C6H14, double CO2, double N2, double O2, double CO) {

        // Multiplying each volume share by its molar mass gives that component's relative mass.
        double h2 = H2 * MOLH2;
        double ch4 = CH4 * MOLCH4;
        double c2h6 = C2H6 * MOLC2H6;
        double c2h4 = C2H4 * MOLC2H4;
        double c2h2 = C2H2 * MOLC2H2;
        double c3h8 = C3H8 * MOLC3H8;
        double c3h6 = C3H6 * MOLC3H6;
        double ic4h10 = IC4H10 * MOLIC4H10;
        double nc4h10 = NC4H10 * MOLNC4H10;
        double c4h8 = C4H8 * MOLC4H8;
        double c4h6 = C4H6 * MOLC4H6;
        double ic5h12 = IC5H12 * MOLIC5H12;
        double nc5h12 = NC5H12 * MOLNC5H12;
        double c6h14 = C6H14 * MOLC6H14;
        double co2 = CO2 * MOLCO2;
        double n2 = N2 * MOLN2;
        double o2 = O2 * MOLO2;
        double co = CO * MOLCO;

        // The total is floored at 0.01. When the total reaches that floor, the outputs sum to 1
        // whatever the input scale; an all-zero input returns all zeros. For example, H2 = 50, CH4
        // = 50 gives masses 101 and 802, which become about 0.112 and 0.888.
        double masse =  1.0 /
                Math.max(0.01, (h2+ch4+c2h6+c2h4+c2h2+c3h8+c3h6+ic4h10+nc4h10+c4h8+c4h6+ic5h12+nc5h12+c6h14+co2+n2+o2+co));


        // The output keeps the same 18-slot order as the input.
        return new double[] {h2 * masse,ch4 * masse,c2h6 * masse,c2h4 * masse,c2h2 * masse,c3h8 * masse,
                c3h6 * masse,ic4h10 * masse,nc4h10 * masse,c4h8 * masse,c4h6 * masse,ic5h12 * masse,nc5h12 * masse,
                c6h14 * masse,co2 * masse,n2 * masse,o2 * masse,co * masse};
    }

    /**
     * Massenprozent in Volumenprozent
     */
    static public double[] GAS_MP_VP(double[] bg) {
        // This unpacks to the 18-value overload; a short array yields null.
        return (bg.length >= 18) ?
                GAS_MP_VP(bg[0], bg[1], bg[2], bg[3], bg[4], bg[5], bg[6], bg[7], bg[8], bg[9], bg[10], bg[11], bg[12], bg[13], bg[14], bg[15], bg[16], bg[17])
                :
                null;

    }

    /**
     * Massenprozent in Volumenprozent
     */

    static public double[] GAS_MP_VP(double H2, double CH4, double C2H6, double C2H4, double C2H2
            , double C3H8, double C3H6, double IC4H10, double NC4H10, double C4H8, double C4H6, double IC5H12,
                                     double NC5H12, double C6H14, double CO2, double N2, double O2, double CO) {

        // Dividing each mass share by its molar mass gives the relative mole count.
        double h2 = H2 * DIV_MOLH2;
        double ch4 = CH4 * DIV_MOLCH4;
        double c2h6 = C2H6 * DIV_MOLC2H6;
        double c2h4 = C2H4 * DIV_MOLC2H4;
        double c2h2 = C2H2 * DIV_MOLC2H2;
        double c3h8 = C3H8 * DIV_MOLC3H8;
        double c3h6 = C3H6 * DIV_MOLC3H6;
        double ic4h10 = IC4H10 * DIV_MOLIC4H10;
        double nc4h10 = NC4H10 * DIV_MOLNC4H10;
        double c4h8 = C4H8 * DIV_MOLC4H8;
        double c4h6 = C4H6 * DIV_MOLC4H6;
        double ic5h12 = IC5H12 * DIV_MOLIC5H12;
        double nc5h12 = NC5H12 * DIV_MOLNC5H12;
        double c6h14 = C6H14 * DIV_MOLC6H14;
        double co2 = CO2 * DIV_MOLCO2;
        double n2 = N2 * DIV_MOLN2;
        double o2 = O2 * DIV_MOLO2;
        double co = CO * DIV_MOLCO;

        // The 0.01 floor works as in GAS_VP_MP. For example, 0.5 H2 and 0.5 CH4 by mass give
        // 0.2475 and 0.0312 moles, which normalise to about 0.888 and 0.112.
        double masse =  1.0 /
                Math.max(0.01, (h2+ch4+c2h6+c2h4+c2h2+c3h8+c3h6+ic4h10+nc4h10+c4h8+c4h6+ic5h12+nc5h12+c6h14+co2+n2+o2+co));


        return new double[] {h2 * masse,ch4 * masse,c2h6 * masse,c2h4 * masse,c2h2 * masse,c3h8 * masse,
                c3h6 * masse,ic4h10 * masse,nc4h10 * masse,c4h8 * masse,c4h6 * masse,ic5h12 * masse,nc5h12 * masse,
                c6h14 * masse,co2 * masse,n2 * masse,o2 * masse,co * masse};
    }
}
