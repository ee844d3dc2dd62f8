package garbetor;

import psx.jsteam.JSteam;

/** Vapour density [kg/m³] over (p, h), pressure region 2; vapour layout of StoomTabellen, column 2 = ρ''. */
public class Tabel_RHOS_PH2 {
    /**
     * Filled from JSteam on first class initialisation: 91 rows, 39 columns.
     */
    public static final double[][] RHOS_PH_2 = StoomTabellen.damp(2, JSteam::steamRho_PH, StoomTabellen::rhoDamp);
}
