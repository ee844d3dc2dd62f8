/*
 * Builds the saturated density tables [p, ρ', ρ''] for the four pressure regions once, at class
 * initialisation, by passing the liquid and vapour density functions to StoomTabellen.verzadiging.
 */
package garbetor;

/** Saturated-liquid and saturated-vapour density [kg/m³] per pressure row: [p, ρ', ρ'']. */
public class Tabel_RHOW_RHOS {
    public static final double[][] P_RHOw_RHOs_0 = StoomTabellen.verzadiging(0, StoomTabellen::rhoVloeistof, StoomTabellen::rhoDamp);
    public static final double[][] P_RHOw_RHOs_1 = StoomTabellen.verzadiging(1, StoomTabellen::rhoVloeistof, StoomTabellen::rhoDamp);
    public static final double[][] P_RHOw_RHOs_2 = StoomTabellen.verzadiging(2, StoomTabellen::rhoVloeistof, StoomTabellen::rhoDamp);
    /**
     * Region 3 row i holds p = 100 + i, so its 121 rows run up to 220.
     */
    public static final double[][] P_RHOw_RHOs_3 = StoomTabellen.verzadiging(3, StoomTabellen::rhoVloeistof, StoomTabellen::rhoDamp);
}
