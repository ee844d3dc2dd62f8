package garbetor;

import psx.jsteam.JSteam;

/** Vapour entropy [kJ/(kg·K)] over (p, h), pressure region 0; vapour layout of StoomTabellen, column 2 = s''. */
public class Tabel_SS_PH0 {
    /**
     * Filled from JSteam on first class initialisation: 101 rows, 39 columns.
     */
    public static final double[][] SS_PH_0 = StoomTabellen.damp(0, JSteam::steamS_PH, StoomTabellen::sDamp);
}
