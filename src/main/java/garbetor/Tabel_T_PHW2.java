package garbetor;

import psx.jsteam.JSteam;

/** Liquid temperature [°C] over (p, h), pressure region 2; liquid layout of StoomTabellen, column 2 = Tsat. */
public class Tabel_T_PHW2 {
    /**
     * 91 rows, 39 columns; enthalpy runs to 1480 kJ/kg, filled on class initialisation.
     */
    public static final double[][] T_PHW_2 = StoomTabellen.vloeistof(2, JSteam::steamT_PH, StoomTabellen::tVerzadigd);
}
