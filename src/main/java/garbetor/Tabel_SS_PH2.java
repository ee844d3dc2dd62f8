package garbetor;

import psx.jsteam.JSteam;

/** Vapour entropy [kJ/(kg·K)] over (p, h), pressure region 2; vapour layout of StoomTabellen, column 2 = s''. */
public class Tabel_SS_PH2 {
    /**
     * Filled from JSteam on first class initialisation: 91 rows, 39 columns.
     */
    public static final double[][] SS_PH_2 = StoomTabellen.damp(2, JSteam::steamS_PH, StoomTabellen::sDamp);
}
