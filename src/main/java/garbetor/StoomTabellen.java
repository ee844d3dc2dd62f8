package garbetor;

import java.util.function.DoubleBinaryOperator;
import java.util.function.DoubleUnaryOperator;

import psx.jsteam.JSteam;

/**
 * Builds the steam tables that JSC_stoomTabel interpolates in, from JSteam, on the grid its index
 * arithmetic reads. Rows per pressure region r: p = i·0.001 (r 0, 101 rows), i·0.1 (r 1, 101
 * rows), 10 + i (r 2, 91 rows), 100 + i (r 3, 121 rows); column 0 is that pressure. Below the
 * triple point the values at the triple point are used.
 * Saturation tables: [p, liquid value, vapour value].
 * Liquid tables: [p, h', saturated-liquid value, then the value at h = (n-2)·Δh for column n ≥ 3],
 * Δh = 4 / 20 / 40 / 50 kJ/kg; above h' the saturated value stands.
 * Vapour tables: [p, h'', saturated-vapour value, then the value at h = 2400 + 50·(n-3) kJ/kg],
 * 39 columns; below h'' the saturated value stands. A value IF97 cannot give repeats the one
 * before it.
 */
class StoomTabellen {

    /**
     * Pressures below this are raised to it before JSteam is called, so rows 0 to 6 of region 0 (p
     * = 0 … 0.006) carry triple-point values.
     */
    private static final double P_TRIPEL = 0.00611657;
    /**
     * Last rows: region 0 p = 0.1, region 1 p = 10, region 2 p = 100, region 3 p = 220.
     */
    private static final int[] RIJEN = {101, 101, 91, 121};
    private static final double[] DELTA_H = {4, 20, 40, 50};
    /**
     * Highest tabulated enthalpy = (columns − 2)·Δh: 49·4 = 196, 40·20 = 800, 37·40 = 1480, 42·50
     * = 2100 kJ/kg.
     */
    private static final int[] KOLOMMEN_VLOEISTOF = {51, 42, 39, 44};
    /**
     * The last column, n = 38, holds h = 2400 + 50·35 = 4150 kJ/kg.
     */
    private static final int KOLOMMEN_DAMP = 39;

    /**
     * Any region number other than 0, 1 or 2 gets the region-3 formula.
     */
    static double druk(int regio, int i) {
        switch (regio) {
            case 0: return i * 0.001;
            case 1: return i * 0.1;
            case 2: return 10 + i;
            default: return 100 + i;
        }
    }

    private static double tSat(double p) {
        return JSteam.steamTsat_P(Math.max(p, P_TRIPEL));
    }

    static double hVloeistof(double p) { return JSteam.steamH_TX(tSat(p), 0); }
    static double hDamp(double p) { return JSteam.steamH_TX(tSat(p), 1); }
    static double rhoVloeistof(double p) { return JSteam.steamRho_TX(tSat(p), 0); }
    static double rhoDamp(double p) { return JSteam.steamRho_TX(tSat(p), 1); }
    static double sVloeistof(double p) { return JSteam.steamS_TX(tSat(p), 0); }
    static double sDamp(double p) { return JSteam.steamS_TX(tSat(p), 1); }
    static double tVerzadigd(double p) { return tSat(p); }

    static double[][] verzadiging(int regio, DoubleUnaryOperator vloeistof, DoubleUnaryOperator damp) {
        double[][] t = new double[RIJEN[regio]][];
        for (int i = 0; i < t.length; i++) {
            double p = druk(regio, i);
            t[i] = new double[]{p, vloeistof.applyAsDouble(p), damp.applyAsDouble(p)};
        }
        return t;
    }

    static double[][] vloeistof(int regio, DoubleBinaryOperator f, DoubleUnaryOperator verzadigd) {
        double[][] t = new double[RIJEN[regio]][KOLOMMEN_VLOEISTOF[regio]];
        for (int i = 0; i < t.length; i++) {
            // Column 0 keeps the unclamped p; only the JSteam calls get the triple-point floor.
            double p = druk(regio, i), pw = Math.max(p, P_TRIPEL), hw = hVloeistof(p);
            t[i][0] = p;
            t[i][1] = hw;
            t[i][2] = verzadigd.applyAsDouble(p);
            for (int n = 3; n < t[i].length; n++) {
                double h = (n - 2) * DELTA_H[regio];
                // At n = 3 a NaN falls back to column 2; once h passes h', every later column is
                // the saturated value.
                t[i][n] = h > hw ? t[i][2] : vorigeBijNaN(f.applyAsDouble(pw, h), t[i][n - 1]);
            }
        }
        return t;
    }

    static double[][] damp(int regio, DoubleBinaryOperator f, DoubleUnaryOperator verzadigd) {
        double[][] t = new double[RIJEN[regio]][KOLOMMEN_DAMP];
        for (int i = 0; i < t.length; i++) {
            double p = druk(regio, i), pw = Math.max(p, P_TRIPEL), hs = hDamp(p);
            t[i][0] = p;
            t[i][1] = hs;
            t[i][2] = verzadigd.applyAsDouble(p);
            for (int n = 3; n < t[i].length; n++) {
                double h = 2400 + 50 * (n - 3);
                // h grows with n, so the saturated columns form a leading run; a NaN at n = 3
                // takes column 2.
                t[i][n] = h < hs ? t[i][2] : vorigeBijNaN(f.applyAsDouble(pw, h), t[i][n - 1]);
            }
        }
        return t;
    }

    /**
     * Only NaN is replaced; an infinite value is kept.
     */
    private static double vorigeBijNaN(double waarde, double vorige) {
        return Double.isNaN(waarde) ? vorige : waarde;
    }
}
