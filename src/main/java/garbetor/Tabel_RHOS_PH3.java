package garbetor;

import psx.jsteam.JSteam;

/** Vapour density [kg/m³] over (p, h), pressure region 3; vapour layout of StoomTabellen, column 2 = ρ''. */
public class Tabel_RHOS_PH3 {
    /**
     * Filled from JSteam on first class initialisation: 121 rows, 39 columns.
     */
    public static final double[][] RHOS_PH_3 = StoomTabellen.damp(3, JSteam::steamRho_PH, StoomTabellen::rhoDamp);
}
