package ralnozo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class GasFunctionsTest {

    /** 1 mol N2, 0.2 mol O2, 0.1 mol CO2, 0.15 mol H2O */
    private static double h(double t) {
        return Janef.HRG(0.1, 0.15, 0, 1, 0.2, 0, t);
    }

    @Test
    void flueGasEnthalpyIsReferencedTo0CAndCpIsItsSlope() {
        // At 0 °C the enthalpy is 0 within 0.2, for pure N2 as for the first component alone.
        assertEquals(0.0, Janef.HRG(0, 0, 0, 1, 0, 0, 0), 0.2);
        assertEquals(0.0, Janef.HRG(1, 0, 0, 0, 0, 0, 0), 0.2);
        // Central difference from 399 to 401 °C; CPRG at 400 must match it within 1e-3.
        double slope = (h(401) - h(399)) / 2;
        assertEquals(slope, Janef.CPRG(0.1, 0.15, 0, 1, 0.2, 0, 400), 1e-3);
    }

    @Test
    void temperatureFromEnthalpyInvertsHrgInCelsiusOrKelvin() {
        double hAt600 = h(600);
        // The last argument picks the unit: 600 °C is 873.15 K.
        assertEquals(600, Janef.TRG(0.1, 0.15, 0, 1, 0.2, 0, hAt600, false), 0.5);
        assertEquals(873.15, Janef.TRG(0.1, 0.15, 0, 1, 0.2, 0, hAt600, true), 0.5);
    }

    @Test
    void naturalGasDensityAndHeatingValueFromComposition() {
        double[] methaan = new double[18];
        methaan[1] = 1.0;
        // 16.04 / 22.4 at 0 °C and 1000 mbar
        assertEquals(0.7161, NaturalGas.RHO_GAS(methaan, 0, 1000), 1e-4);
        // Density scales with pressure over temperature: 0.7161 × 273/293 × 2000/1000 ≈ 1.3344.
        assertEquals(0.7161 * 273 / 293 * 2, NaturalGas.RHO_GAS(methaan, 20, 2000), 1e-4);
        assertEquals(35.882, NaturalGas.LHV_GAS(methaan), 1e-9);
        // an array of the wrong length gives the fixed 1.0
        assertEquals(1.0, NaturalGas.RHO_GAS(new double[3], 0, 1000), 1e-9);
        double[] gas2 = new double[21];
        gas2[1] = 1.0;
        // Pure methane at index 1: 802.32 / 22.36 ≈ 35.882, the same as LHV_GAS gives.
        assertEquals(802.32 / 22.36, NaturalGasExtended.LCV_GAS2(gas2), 1e-9);
        // an inert dilutes the heating value per normal m3
        gas2[15] = 1.0;
        // Index 15 adds 22.4049 to the volume: 802.32 / 44.7649 ≈ 17.92.
        assertEquals(802.32 / (22.36 + 22.4049), NaturalGasExtended.LCV_GAS2(gas2), 1e-9);
        // the elements of argon alone: all of it argon
        double[] argon = new double[21];
        argon[20] = 1.0;
        // Only index 20 is set, and index 5 of the result must be 1.0.
        assertEquals(1.0, NaturalGasExtended.COM_GAS2(argon)[5], 1e-9);
    }
}
