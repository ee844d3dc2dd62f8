package garbetor;

import psx.jsteam.JSteam;

/** Vapour temperature [°C] over (p, h), pressure region 3; vapour layout of StoomTabellen, column 2 = Tsat. */
public class Tabel_T_PHS3 {
    /**
     * Filled from JSteam on first class initialisation: 121 rows, 39 columns.
     */
    public static final double[][] T_PHS_3 = StoomTabellen.damp(3, JSteam::steamT_PH, StoomTabellen::tVerzadigd);
}
