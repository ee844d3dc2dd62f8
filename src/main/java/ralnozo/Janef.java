/*
 * Computes six-component flue-gas properties from stateless static methods that take temperatures
 * in °C. HRG sums the amount-weighted enthalpy polynomials. CPRG sums their derivatives. TRG
 * inverts HRG: it starts from 25 °C, steps with an averaged CPRG slope, and then corrects using
 * HRG residuals. RHO_RALNOZO is independent of the other three. It divides each amount by its
 * molar mass and turns the result into a density at a given pressure and temperature.
 */
package ralnozo;

public class Janef {



    /**
     * Enthalpie der Rauchgasmischung (Janaf-Polynom) in Abhängigkeit von der Gaszusammensetzung
     * CO2, H20, SO2, N2, O2, AR in mol
     * @param T in °C, in Kelvin begrenzt auf 0.01 - 3000 K
     */
    public static double HRG(double CO2, double H2O, double SO2, double N2, double O2, double AR, double T) {
            double h_CO2;
            double h_H2O;
            double h_SO2;
            double h_N2;
            double h_O2;
            double h_AR;

            T = T + 273.15;
            // Both bounds apply to Kelvin, so any input below about -273.14 °C or above 2726.85 °C
            // is evaluated at the bound, and HRG stays flat beyond them.
            double Y = Math.min(Math.max(T, 0.01), 3000.0);
            double Y2 = Y * Y;
            double Y3 = Y2 * Y;
            double Y4 = Y3 * Y;
            double Y5 = Y4 * Y;

            // Each term is amount times a polynomial in Y. For example, AR = 1 at 25 °C gives
            // 0.519825 × 298.15 − 142.016 ≈ 12.97.
            h_CO2 = CO2 * (0.482719652671499 * Y + 0.00071566085903 * Y2 + (-2.87617381e-07) * Y3 + 4.6917e-11 * Y4 - 179.650634787541);
            h_H2O = H2O * (1.88540411959644 * Y + (-0.000219685594684) * Y2 + 5.10419771e-07 * Y3 + (-2.08115e-10) * Y4 + 3e-14 * Y5 - 507.896511190189);
            h_SO2 = SO2 * (0.394259966336644 * Y + 0.000489729439847 * Y2 + (-2.49498779e-07) * Y3 + 6.4051e-11 * Y4 - 6e-15 * Y5 - 139.680842486541);
            h_N2 = N2 * (1.10259147716991 * Y + (-0.00024161891602) * Y2 + 3.65007838e-07 * Y3 + (-1.72127e-10) * Y4 + 2.9e-14 * Y5 - 289.730550265149);
            h_O2 = O2 * (0.902136962195851 * Y + (-3.854964671e-05) * Y2 + 2.26123701e-07 * Y3 + (-1.36636e-10) * Y4 + 2.6e-14 * Y5 - 247.433294631885);
            h_AR = AR * (0.519825 * Y + (-1.7e-14) * Y2 - 142.016189998125);


        return (h_CO2 + h_H2O + h_SO2 + h_N2 + h_O2 + h_AR);
    }

    /**
     * Janaf Cp Polynominal
     * @param T in °C, in Kelvin begrenzt auf 0.01 - 3000 K
     */
    public static double CPRG(double CO2, double H2O, double SO2, double N2, double O2, double AR, double T) {
        T = T + 273.15;
        double Y = Math.min(Math.max(T, 0.01), 3000.0);
        double Y2 = Y * Y;
        double Y3 = Y2 * Y;
        double Y4 = Y3 * Y;

        // Each coefficient is the derivative of the matching HRG coefficient. For CO2, 2 ×
        // 0.00071566 = 0.00143132 and 3 × −2.876e-7 = −8.629e-7, so CPRG is the slope of HRG
        // inside the clamp. Outside it, CPRG still returns the slope at the bound.
        double c_CO2 = CO2 * (0.482719652671499 + 0.00143132171806 * Y + (-8.62852143e-07) * Y2 +1.87668e-10 * Y3);
        double c_H2O = H2O * (1.88540411959644 + (-0.000439371189368) * Y + 1.5312593129999997e-06 * Y2 + (-8.3246e-10) * Y3 + 1.5e-13 * Y4);
        double c_SO2 = SO2 * (0.394259966336644 + 0.000979458879694 * Y + (-7.484963370000001e-07) * Y2 + 2.56204e-10 * Y3 + (-3e-14) * Y4);
        double c_N2 = N2 * (1.10259147716991 + (-0.00048323783204) * Y + 1.095023514e-06 * Y2 + (-6.88508e-10) * Y3 + 1.4500000000000001e-13 * Y4);
        double c_O2 = O2 * (0.902136962195851 + (-7.709929342e-05) * Y + 6.78371103e-07 * Y2 + (-5.46544e-10) * Y3 + 1.3e-13 * Y4);
        double c_Ar = AR * (0.519825 + (-3.4e-14) * Y);

        return (c_CO2 + c_H2O + c_SO2 + c_N2 + c_O2 + c_Ar);
    }

    /**
     * Inverse Funktion zum Bestimmen der Janaf-Temperatur aus der Enthalpie H
     * (Näherung über mittleres Cp und Korrekturschritte, bei H2O > 0.5 ein weiterer)
     * @return 1.23456 falls das Ergebnis NaN ist
     */
    public static double TRG(double CO2, double H2O, double SO2, double N2, double O2, double AR, double H, boolean kelvin) {

        // freeI is the 25 °C anchor. prox = 0.5 turns the sum of two heat capacities into their
        // mean.
        double freeI = 25, H_freeI = HRG(CO2, H2O, SO2, N2, O2, AR, freeI), Y, cmpr, cmpr1, cmpr2, prox = .5;

        cmpr1 = CPRG(CO2, H2O, SO2, N2, O2, AR, freeI);
        // Y is reused here as the inverse of the mean heat capacity between 25 °C and a first
        // linear guess. The 1e-10 and 0.01 floors keep both divisions finite, so Y is at most 100.
        Y = 1.0 / Math.max((cmpr1 + CPRG(CO2, H2O, SO2, N2, O2, AR, freeI + (H - H_freeI) / Math.max(cmpr1, 1e-10))) * prox, 0.01);
        // cmpr is the enthalpy error at the first estimate. cmpr2 adds the error at the estimate
        // shifted back by that error, and X2 applies the accumulated correction.
        cmpr = HRG(CO2, H2O, SO2, N2, O2, AR, freeI + (H - H_freeI) * Y) - H;
        cmpr2 = cmpr + HRG(CO2, H2O, SO2, N2, O2, AR, freeI + (H - H_freeI - cmpr) * Y) - H;
        double X2 = freeI + (H - H_freeI - cmpr2) * Y;

        // Only mixtures with more than 0.5 H2O get one more residual correction round.
        if (H2O > 0.5) {
            cmpr = cmpr2 + HRG(CO2, H2O, SO2, N2, O2, AR, X2) - H;
            X2 = freeI + (H - H_freeI - (cmpr + HRG(CO2, H2O, SO2, N2, O2, AR, freeI + (H - H_freeI - cmpr) * Y) - H)) * Y;
        }

        // X2 is in °C; with kelvin 273.15 is added. NaN is replaced by the marker value 1.23456.
        return Double.isNaN(X2) ? 1.23456 : (kelvin ? X2 + 273.15 : X2);

    }


    public static double RHO_RALNOZO(double co2,double   h2o,double   so2, double  n2 ,double   o2  ,double ar ,double temp,double pa) {

        double molco2 = 44.01;
        double h2oMOL = 18.02;
        double molSO2 = 64.07;
        double molN2 = 28.01;
        double molO2 = 32.00;
        double molAR = 39.95;

        double constant = 273.0;

        // Each amount divided by its molar mass, times 22.4, gives a volume. Its inverse, scaled
        // by pa/1000 and 273/(273+temp), is the density. For example, N2 = 1, temp = 0, pa = 1000
        // gives 28.01/22.4 ≈ 1.250. An all-zero composition divides by zero.
        return 1E-3 * pa * (1.0 / (22.4 * (co2 * (1 / molco2) + h2o * (1 / h2oMOL) + so2 * (1 / molSO2) + n2 * (1 / molN2) + o2 * (1 / molO2) + ar * (1 / molAR)))
                * constant / (constant + temp)
        );


    }

}
