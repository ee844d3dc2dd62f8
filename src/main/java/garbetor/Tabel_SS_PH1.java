package garbetor;

import psx.jsteam.JSteam;

/** Vapour entropy [kJ/(kg·K)] over (p, h), pressure region 1; vapour layout of StoomTabellen, column 2 = s''. */
public class Tabel_SS_PH1 {
    /**
     * Filled from JSteam on first class initialisation: 101 rows, 39 columns.
     */
    public static final double[][] SS_PH_1 = StoomTabellen.damp(1, JSteam::steamS_PH, StoomTabellen::sDamp);
}
