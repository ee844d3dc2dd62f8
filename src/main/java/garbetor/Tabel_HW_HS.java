/*
 * Builds the saturated enthalpy tables [p, h', h''] for the four pressure regions once, at class
 * initialisation, through StoomTabellen.verzadiging.
 */
package garbetor;

/** Saturated-liquid and saturated-vapour enthalpy [kJ/kg] per pressure row: [p, h', h'']. */
public class Tabel_HW_HS {
    /**
     * Rows whose pressure is below the triple point, such as p = 0, carry the triple-point
     * enthalpies.
     */
    public static final double[][] P_Hw_Hs_0 = StoomTabellen.verzadiging(0, StoomTabellen::hVloeistof, StoomTabellen::hDamp);
    public static final double[][] P_Hw_Hs_1 = StoomTabellen.verzadiging(1, StoomTabellen::hVloeistof, StoomTabellen::hDamp);
    public static final double[][] P_Hw_Hs_2 = StoomTabellen.verzadiging(2, StoomTabellen::hVloeistof, StoomTabellen::hDamp);
    public static final double[][] P_Hw_Hs_3 = StoomTabellen.verzadiging(3, StoomTabellen::hVloeistof, StoomTabellen::hDamp);
}
