package garbetor;

import psx.jsteam.JSteam;

/** Vapour temperature [°C] over (p, h), pressure region 2; vapour layout of StoomTabellen, column 2 = Tsat. */
public class Tabel_T_PHS2 {
    /**
     * Filled from JSteam on first class initialisation: 91 rows, 39 columns.
     */
    public static final double[][] T_PHS_2 = StoomTabellen.damp(2, JSteam::steamT_PH, StoomTabellen::tVerzadigd);
}
