package garbetor;

import psx.jsteam.JSteam;

/** Vapour density [kg/m³] over (p, h), pressure region 0; vapour layout of StoomTabellen, column 2 = ρ''. */
public class Tabel_RHOS_PH0 {
    /**
     * Filled from JSteam on first class initialisation: 101 rows, 39 columns.
     */
    public static final double[][] RHOS_PH_0 = StoomTabellen.damp(0, JSteam::steamRho_PH, StoomTabellen::rhoDamp);
}
