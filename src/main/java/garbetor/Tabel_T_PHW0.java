package garbetor;

import psx.jsteam.JSteam;

/** Liquid temperature [°C] over (p, h), pressure region 0; liquid layout of StoomTabellen, column 2 = Tsat. */
public class Tabel_T_PHW0 {
    /**
     * 101 rows, 51 columns; enthalpy runs to 196 kJ/kg, filled on class initialisation.
     */
    public static final double[][] T_PHW_0 = StoomTabellen.vloeistof(0, JSteam::steamT_PH, StoomTabellen::tVerzadigd);
}
