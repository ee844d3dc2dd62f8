package garbetor;

import psx.jsteam.JSteam;

/** Vapour temperature [°C] over (p, h), pressure region 0; vapour layout of StoomTabellen, column 2 = Tsat. */
public class Tabel_T_PHS0 {
    /**
     * Filled from JSteam on first class initialisation: 101 rows, 39 columns.
     */
    public static final double[][] T_PHS_0 = StoomTabellen.damp(0, JSteam::steamT_PH, StoomTabellen::tVerzadigd);
}
