package garbetor;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import program.Program;
import psx.jsteam.JSteam;

/**
 * The steam functions of logic scripts: the tables through Program.JSC_STOOMTABEL and JSteam,
 * against IAPWS-IF97 verification values and steam-table figures.
 */
class SteamTablesTest {

    private final JSC_stoomTabel stoom = Program.JSC_STOOMTABEL;

    @Test
    void saturationAtAtmosphericPressureIs100C() {
        // Pressure is in bar and temperature in °C: 1.01325 bar is 1 atm.
        assertEquals(99.97, JSteam.steamTsat_P(1.01325), 0.02);
        assertEquals(1.01325, JSteam.steamPsat_T(99.974), 0.001);
        assertEquals(99.97, stoom.steamTS_P(1.01325), 0.1);
    }

    @Test
    void compressedWaterMatchesIf97VerificationPoints() {
        // IF97 region 1: 3 MPa, 300 K: h = 115.331273 kJ/kg, v = 0.00100215168 m3/kg
        assertEquals(115.331273, JSteam.steamH_PT(30, 26.85), 1e-5);
        assertEquals(1 / 0.00100215168, JSteam.steamRho_PT(30, 26.85), 1e-3);
        // The table functions are checked with looser tolerances than JSteam.
        assertEquals(26.85, stoom.steamT_PH(30, 115.331273), 0.5);
        assertEquals(997.9, stoom.steamRHO_PH(30, 115.331273), 1.0);
        assertEquals(JSteam.steamS_PT(30, 26.85), stoom.steamS_PH(30, 115.331273), 0.01);
        // very cold water below the first enthalpy step (40 kJ/kg) of the 10-100 bar table takes
        // the value of that step, not the saturation value of column 2 (233.8 °C)
        assertEquals(JSteam.steamT_PH(30, 10), stoom.steamT_PH(30, 10), 10.0);
        assertEquals(JSteam.steamRho_PH(30, 10), stoom.steamRHO_PH(30, 10), 3.0);
    }

    @Test
    void superheatedSteamMatchesIf97VerificationPoints() {
        // IF97 region 2: 0.0035 MPa, 700 K: h = 3335.68375 kJ/kg, v = 92.3015898 m3/kg
        assertEquals(3335.68375, JSteam.steamH_PT(0.035, 426.85), 1e-4);
        assertEquals(92.3015898, JSteam.steamV_PH(0.035, 3335.68375), 1e-3);
        assertEquals(426.85, JSteam.steamT_PV(0.035, 92.3015898), 0.01);
        assertEquals(426.85, stoom.steamT_PH(0.035, 3335.68375), 0.5);
        // The density is 1 / v.
        assertEquals(1 / 92.3015898, stoom.steamRHO_PH(0.035, 3335.68375), 1e-4);
        // 219.5 bar: dry steam just above h'' (2187 kJ/kg) lies far below the first column
        // (2400 kJ/kg) of the table; the saturated-vapour column answers, not the pressure column
        double h = JSteam.steamH_PT(219.5, JSteam.steamTsat_P(219.5) + 0.05);
        assertTrue(h < 2300);
        assertEquals(JSteam.steamT_PH(219.5, h), stoom.steamT_PH(219.5, h), 1.0);
        assertEquals(JSteam.steamS_PH(219.5, h), stoom.steamS_PH(219.5, h), 0.1);
    }

    @Test
    void twoPhaseByQuality() {
        // steam tables at 1 atm: h' = 419.1, h'' = 2675.6 kJ/kg
        double h = (419.1 + 2675.6) / 2;
        assertEquals(h, JSteam.steamH_TX(99.974, 0.5), 1.0);
        assertEquals(h, stoom.steamH_PQ(1.01325, 0.5), 1.0);
        assertEquals(0.5, stoom.steamQ_PH(1.01325, h), 0.002);
        assertEquals(0.5, JSteam.steamX_PH(1.01325, h), 0.001);
        assertEquals(99.97, stoom.steamT_PH(1.01325, h), 0.1);
        // wet steam: the volumes mix, not the densities (958 and 0.6 kg/m3 give 1.19)
        assertEquals(JSteam.steamRho_PH(1.01325, h), stoom.steamRHO_PH(1.01325, h), 0.02);
        assertEquals(JSteam.steamS_TX(99.974, 0.5), stoom.steamS_PH(1.01325, h), 0.05);
        // (T, s) inside the two-phase region gives the saturation pressure
        assertEquals(1.01325, JSteam.steamP_TS(99.974, JSteam.steamS_TX(99.974, 0.3)), 0.001);
    }

    @Test
    void outsideTheTablesThePlcSteamFunctionsAnswer() {
        // 220.3 bar lies above the last table row (220 bar), below the critical point
        double h = JSteam.steamH_PT(220.3, 300);
        // Here the table must match the set 300 °C within 0.01.
        assertEquals(300, stoom.steamT_PH(220.3, h), 0.01);
        assertEquals(JSteam.steamRho_PT(220.3, 300), stoom.steamRHO_PH(220.3, h), 0.01);
    }

    @Test
    void aPressureOfZeroDoesNotStopTheCycle() {
        // A pressure of 0 must not throw. JSteam itself returns NaN there.
        assertDoesNotThrow(() -> stoom.steamT_PH(0, 2500));
        assertDoesNotThrow(() -> stoom.steamRHO_PH(0, 100));
        assertDoesNotThrow(() -> stoom.steamS_PH(0, 100));
        assertTrue(Double.isNaN(JSteam.steamTsat_P(0)));
        assertTrue(Double.isNaN(JSteam.steamH_PS(0, 7)));
    }
}
