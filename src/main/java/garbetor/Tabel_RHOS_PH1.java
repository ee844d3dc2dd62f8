package garbetor;

import psx.jsteam.JSteam;

/** Vapour density [kg/m³] over (p, h), pressure region 1; vapour layout of StoomTabellen, column 2 = ρ''. */
public class Tabel_RHOS_PH1 {
    /**
     * Filled from JSteam on first class initialisation: 101 rows, 39 columns.
     */
    public static final double[][] RHOS_PH_1 = StoomTabellen.damp(1, JSteam::steamRho_PH, StoomTabellen::rhoDamp);
}
