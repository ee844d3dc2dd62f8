package garbetor;

import psx.jsteam.JSteam;

/** Liquid temperature [°C] over (p, h), pressure region 3; liquid layout of StoomTabellen, column 2 = Tsat. */
public class Tabel_T_PHW3 {
    /**
     * 121 rows, 44 columns; enthalpy runs to 2100 kJ/kg, filled on class initialisation.
     */
    public static final double[][] T_PHW_3 = StoomTabellen.vloeistof(3, JSteam::steamT_PH, StoomTabellen::tVerzadigd);
}
