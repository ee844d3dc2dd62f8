/*
 * Turns IAPWS-IF97 water and steam properties from one shared IF97 calculator into static
 * functions, one per property and input pair, with the units of the class comment. Every library
 * call runs through veilig, so a failed call gives NaN instead of an exception. (p,v) and (T,s)
 * inputs are first solved to the matching enthalpy by bisection in zoek, and the (p,h) functions
 * then give the property. (T,x) states use the saturation pressure of T. Internal energy is always
 * derived as h minus p·v and not asked of the library.
 */
package psx.jsteam;

import java.util.function.DoubleSupplier;
import java.util.function.DoubleUnaryOperator;

import com.hummeling.if97.IF97;

/**
 * Water and steam properties (IAPWS-IF97, through com.hummeling.if97) for the steam functions of
 * logic scripts. Units: p in bar(a), T in °C, h and u in kJ/kg, s, Cp and Cv in kJ/(kg·K), V in
 * m³/kg, Rho in kg/m³, X the vapour quality 0..1, K in W/(m·K), Mu in Pa·s, W in m/s.
 * Where IF97 gives no value the result is what the library gives; where it throws, NaN, so that a
 * logic cycle goes on. (p,v) and (T,s) states, which IF97 takes as no input, are first turned into
 * the (p,h) state that has that v or s.
 */
public final class JSteam {

    /**
     * Single calculator in engineering units, shared by every function of the class.
     */
    private static final IF97 IF = new IF97(IF97.UnitSystem.ENGINEERING);

    private JSteam() {
    }

    /**
     * Only RuntimeException is turned into NaN; the supplier can throw no checked exception, and
     * Errors still pass through.
     */
    private static double veilig(DoubleSupplier f) {
        try {
            return f.getAsDouble();
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    /** x where f(x) = doel on [a, b] for f monotonic there; NaN when doel lies outside */
    private static double zoek(DoubleUnaryOperator f, double a, double b, double doel) {
        // The target must be bracketed: when f(a)−doel and f(b)−doel have the same sign, or either
        // end is NaN, there is no root here and NaN is returned; a product of exactly 0 (doel hit
        // at an end) still passes.
        double fa = f.applyAsDouble(a) - doel, fb = f.applyAsDouble(b) - doel;
        if (Double.isNaN(fa) || Double.isNaN(fb) || fa * fb > 0) return Double.NaN;
        // Halves until the bracket is narrower than 1e-10 times max(1,|b|), at most 100 times; for
        // a=0, b=1000 that takes 34 halvings (1000/2^34 ≈ 5.8e-8 < 1e-7).
        for (int n = 0; n < 100 && b - a > 1e-10 * Math.max(1, Math.abs(b)); n++) {
            double m = 0.5 * (a + b), fm = f.applyAsDouble(m) - doel;
            if (Double.isNaN(fm)) return Double.NaN;
            // Same sign at m and a means the root lies in [m,b]; otherwise, including fm exactly
            // 0, it lies in [a,m].
            if (fm * fa > 0) {
                a = m;
                fa = fm;
            } else {
                b = m;
            }
        }
        // Midpoint of the last bracket, within the tolerance of the loop condition.
        return 0.5 * (a + b);
    }

    /** h of the state (p, v): v rises with h at constant p, through the two-phase region too */
    private static double h_PV(double p, double v) {
        // Brackets h between the states at 0.01 °C and 800 °C at pressure p; a v outside the
        // volumes of those two ends gives NaN from zoek.
        return zoek(h -> steamV_PH(p, h), veilig(() -> IF.specificEnthalpyPT(p, 0.01)),
            veilig(() -> IF.specificEnthalpyPT(p, 800)), v);
    }

    /** p of the state (T, s): saturation pressure inside the two-phase region, else s falls with p */
    private static double p_TS(double t, double s) {
        // If IF97 gives no saturation values for t (NaN), both comparisons below are false and the
        // pressure search is used.
        double sl = veilig(() -> IF.specificEntropySaturatedLiquidT(t));
        double sv = veilig(() -> IF.specificEntropySaturatedVapourT(t));
        // Inside the two-phase region s does not fix p, so the saturation pressure of t is taken.
        if (s >= sl && s <= sv) return steamPsat_T(t);
        // Bisects on ln p from 1e-4 to 1000 bar, so each decade gets equal steps; s is negated so
        // the function rises with ln p. An s outside that range gives NaN, and exp(NaN) stays NaN.
        return Math.exp(zoek(lnp -> -veilig(() -> IF.specificEntropyPT(Math.exp(lnp), t)), Math.log(1e-4), Math.log(1000), -s));
    }

    private static double h_TS(double t, double s) {
        double p = p_TS(t, s);
        double x = veilig(() -> IF.vapourFractionTS(t, s));
        // p equals Psat to 1e-9 relative only when p_TS took its saturation branch; there (p,T)
        // does not fix the state, so h comes from (T,x). A NaN quality fails both comparisons and
        // falls to (p,T).
        if (Math.abs(p - steamPsat_T(t)) < 1e-9 * p && x >= 0 && x <= 1) return steamH_TX(t, x);
        return steamH_PT(p, t);
    }

    private static double h_TX(double t, double x) {
        return veilig(() -> IF.specificEnthalpyTX(t, x));
    }

    // ----------------------------------------------------------------- (p, T)
    public static double steamH_PT(double p, double t) { return veilig(() -> IF.specificEnthalpyPT(p, t)); }
    public static double steamS_PT(double p, double t) { return veilig(() -> IF.specificEntropyPT(p, t)); }
    public static double steamCp_PT(double p, double t) { return veilig(() -> IF.isobaricHeatCapacityPT(p, t)); }
    public static double steamCv_PT(double p, double t) { return veilig(() -> IF.isochoricHeatCapacityPT(p, t)); }
    public static double steamV_PT(double p, double t) { return veilig(() -> IF.specificVolumePT(p, t)); }
    public static double steamRho_PT(double p, double t) { return veilig(() -> IF.densityPT(p, t)); }
    /**
     * p·v in bar·m³/kg times 100 gives kJ/kg (1 bar = 100 kPa); p = 10, v = 0.2 subtracts 200
     * kJ/kg.
     */
    public static double steamU_PT(double p, double t) { return steamH_PT(p, t) - 100 * p * steamV_PT(p, t); }
    /**
     * Quality goes through the enthalpy of (p,T), as no (p,T) quality call is used.
     */
    public static double steamX_PT(double p, double t) { return steamX_PH(p, steamH_PT(p, t)); }
    /**
     * The library value is scaled by 1000; NaN from veilig stays NaN.
     */
    public static double steamK_PT(double p, double t) { return 1000 * veilig(() -> IF.thermalConductivityPT(p, t)); }
    public static double steamMu_PT(double p, double t) { return veilig(() -> IF.dynamicViscosityPT(p, t)); }
    public static double steamW_PT(double p, double t) { return veilig(() -> IF.speedOfSoundPT(p, t)); }

    // ----------------------------------------------------------------- (p, h)
    public static double steamT_PH(double p, double h) { return veilig(() -> IF.temperaturePH(p, h)); }
    public static double steamS_PH(double p, double h) { return veilig(() -> IF.specificEntropyPH(p, h)); }
    public static double steamCp_PH(double p, double h) { return veilig(() -> IF.isobaricHeatCapacityPH(p, h)); }
    public static double steamCv_PH(double p, double h) { return veilig(() -> IF.isochoricHeatCapacityPH(p, h)); }
    public static double steamV_PH(double p, double h) { return veilig(() -> IF.specificVolumePH(p, h)); }
    public static double steamRho_PH(double p, double h) { return veilig(() -> IF.densityPH(p, h)); }
    public static double steamU_PH(double p, double h) { return h - 100 * p * steamV_PH(p, h); }
    public static double steamX_PH(double p, double h) { return veilig(() -> IF.vapourFractionPH(p, h)); }
    public static double steamK_PH(double p, double h) { return 1000 * veilig(() -> IF.thermalConductivityPH(p, h)); }
    public static double steamMu_PH(double p, double h) { return veilig(() -> IF.dynamicViscosityPH(p, h)); }
    public static double steamW_PH(double p, double h) { return veilig(() -> IF.speedOfSoundPH(p, h)); }

    // ----------------------------------------------------------------- (p, s)
    public static double steamT_PS(double p, double s) { return veilig(() -> IF.temperaturePS(p, s)); }
    public static double steamH_PS(double p, double s) { return veilig(() -> IF.specificEnthalpyPS(p, s)); }
    public static double steamCp_PS(double p, double s) { return veilig(() -> IF.isobaricHeatCapacityPS(p, s)); }
    public static double steamCv_PS(double p, double s) { return veilig(() -> IF.isochoricHeatCapacityPS(p, s)); }
    public static double steamV_PS(double p, double s) { return veilig(() -> IF.specificVolumePS(p, s)); }
    public static double steamRho_PS(double p, double s) { return veilig(() -> IF.densityPS(p, s)); }
    /**
     * h is solved from (p,s) first, then u comes from the (p,h) form.
     */
    public static double steamU_PS(double p, double s) { return steamU_PH(p, steamH_PS(p, s)); }
    public static double steamX_PS(double p, double s) { return veilig(() -> IF.vapourFractionPS(p, s)); }
    public static double steamK_PS(double p, double s) { return 1000 * veilig(() -> IF.thermalConductivityPS(p, s)); }
    public static double steamMu_PS(double p, double s) { return veilig(() -> IF.dynamicViscosityPS(p, s)); }
    public static double steamW_PS(double p, double s) { return veilig(() -> IF.speedOfSoundPS(p, s)); }

    // ----------------------------------------------------------------- (p, v)
    public static double steamT_PV(double p, double v) { return steamT_PH(p, h_PV(p, v)); }
    public static double steamH_PV(double p, double v) { return h_PV(p, v); }
    public static double steamS_PV(double p, double v) { return steamS_PH(p, h_PV(p, v)); }
    public static double steamCp_PV(double p, double v) { return steamCp_PH(p, h_PV(p, v)); }
    public static double steamCv_PV(double p, double v) { return steamCv_PH(p, h_PV(p, v)); }
    /**
     * Straight from v with no library call or check; v = 0 gives Infinity.
     */
    public static double steamRho_PV(double p, double v) { return 1 / v; }
    /**
     * Uses the given v directly; only h needs the search.
     */
    public static double steamU_PV(double p, double v) { return h_PV(p, v) - 100 * p * v; }
    public static double steamX_PV(double p, double v) { return steamX_PH(p, h_PV(p, v)); }
    public static double steamK_PV(double p, double v) { return steamK_PH(p, h_PV(p, v)); }
    public static double steamMu_PV(double p, double v) { return steamMu_PH(p, h_PV(p, v)); }
    public static double steamW_PV(double p, double v) { return steamW_PH(p, h_PV(p, v)); }

    // ----------------------------------------------------------------- (T, s)
    public static double steamP_TS(double t, double s) { return p_TS(t, s); }
    public static double steamH_TS(double t, double s) { return h_TS(t, s); }
    /**
     * Each (T,s) function solves p_TS twice, once directly and once inside h_TS.
     */
    public static double steamCp_TS(double t, double s) { return steamCp_PH(p_TS(t, s), h_TS(t, s)); }
    public static double steamCv_TS(double t, double s) { return steamCv_PH(p_TS(t, s), h_TS(t, s)); }
    public static double steamV_TS(double t, double s) { return steamV_PH(p_TS(t, s), h_TS(t, s)); }
    public static double steamRho_TS(double t, double s) { return steamRho_PH(p_TS(t, s), h_TS(t, s)); }
    public static double steamU_TS(double t, double s) { return steamU_PH(p_TS(t, s), h_TS(t, s)); }
    /**
     * The library takes (T,s) for quality, so no pressure search is needed.
     */
    public static double steamX_TS(double t, double s) { return veilig(() -> IF.vapourFractionTS(t, s)); }
    public static double steamK_TS(double t, double s) { return steamK_PH(p_TS(t, s), h_TS(t, s)); }
    public static double steamMu_TS(double t, double s) { return steamMu_PH(p_TS(t, s), h_TS(t, s)); }
    public static double steamW_TS(double t, double s) { return steamW_PH(p_TS(t, s), h_TS(t, s)); }

    // ----------------------------------------------------------------- (T, x)
    public static double steamP_TX(double t, double x) { return steamPsat_T(t); }
    public static double steamH_TX(double t, double x) { return h_TX(t, x); }
    public static double steamS_TX(double t, double x) { return veilig(() -> IF.specificEntropyTX(t, x)); }
    public static double steamCp_TX(double t, double x) { return steamCp_PH(steamPsat_T(t), h_TX(t, x)); }
    public static double steamCv_TX(double t, double x) { return steamCv_PH(steamPsat_T(t), h_TX(t, x)); }
    public static double steamV_TX(double t, double x) { return veilig(() -> IF.specificVolumeTX(t, x)); }
    public static double steamRho_TX(double t, double x) { return veilig(() -> IF.densityTX(t, x)); }
    /**
     * Same p·v conversion as steamU_PT, with the saturation pressure of t as p.
     */
    public static double steamU_TX(double t, double x) { return h_TX(t, x) - 100 * steamPsat_T(t) * steamV_TX(t, x); }
    public static double steamK_TX(double t, double x) { return steamK_PH(steamPsat_T(t), h_TX(t, x)); }
    public static double steamMu_TX(double t, double x) { return steamMu_PH(steamPsat_T(t), h_TX(t, x)); }
    public static double steamW_TX(double t, double x) { return steamW_PH(steamPsat_T(t), h_TX(t, x)); }

    // ----------------------------------------------------------------- saturation
    public static double steamTsat_P(double p) { return veilig(() -> IF.saturationTemperatureP(p)); }
    public static double steamPsat_T(double t) { return veilig(() -> IF.saturationPressureT(t)); }
}
