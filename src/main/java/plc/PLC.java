package plc;

import psx.jsteam.JSteam;

/**
 * The internal PLC. For now it holds the steam functions that garbetor.JSC_stoomTabel uses outside
 * its table range, the same as PLC_TestCompile's (p in bar(a), h in kJ/kg, T in °C).
 */
public class PLC {

    public static double steam2X_PH(double pressure, double enthalpy) {
        return JSteam.steamX_PH(pressure, enthalpy);
    }

    public static double steam2S_PH(double pressure, double enthalpy) {
        return JSteam.steamS_PH(pressure, enthalpy);
    }

    public static double steam2T_PH(double pressure, double enthalpy) {
        return JSteam.steamT_PH(pressure, enthalpy);
    }

    public static double steam2Rho_PH(double pressure, double enthalpy) {
        return JSteam.steamRho_PH(pressure, enthalpy);
    }

    /** h at quality x: linear in x between the liquid and the vapour just below and above Tsat */
    public static double steam2H_PX(double pressure, double x) {
        double tSat = JSteam.steamTsat_P(pressure);
        double hLinks = JSteam.steamH_PT(pressure, tSat - 0.001);
        double hRechts = JSteam.steamH_PT(pressure, tSat + 0.001);
        return hLinks + Math.max(0, Math.min(1, x)) * (hRechts - hLinks);
    }

    /** density at quality x, by the same scheme as steam2H_PX */
    public static double steam2RHO_PX(double pressure, double x) {
        double tSat = JSteam.steamTsat_P(pressure);
        double rLinks = JSteam.steamRho_PT(pressure, tSat - 0.001);
        double rRechts = JSteam.steamRho_PT(pressure, tSat + 0.001);
        return rLinks + Math.max(0, Math.min(1, x)) * (rRechts - rLinks);
    }
}
