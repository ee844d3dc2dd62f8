package garbetor;

import psx.jsteam.JSteam;

/** Liquid temperature [°C] over (p, h), pressure region 1; liquid layout of StoomTabellen, column 2 = Tsat. */
public class Tabel_T_PHW1 {
    /**
     * 101 rows, 42 columns; enthalpy runs to 800 kJ/kg, filled on class initialisation.
     */
    public static final double[][] T_PHW_1 = StoomTabellen.vloeistof(1, JSteam::steamT_PH, StoomTabellen::tVerzadigd);
}
