package garbetor;

import psx.jsteam.JSteam;

/** Vapour entropy [kJ/(kg·K)] over (p, h), pressure region 3; vapour layout of StoomTabellen, column 2 = s''. */
public class Tabel_SS_PH3 {
    /**
     * Filled from JSteam on first class initialisation: 121 rows, 39 columns.
     */
    public static final double[][] SS_PH_3 = StoomTabellen.damp(3, JSteam::steamS_PH, StoomTabellen::sDamp);
}
