package garbetor;

import psx.jsteam.JSteam;

/** Liquid entropy [kJ/(kg·K)] over (p, h), pressure region 0; liquid layout of StoomTabellen, column 2 = s'. */
public class Tabel_SW_PH0 {
    /**
     * 101 rows, 51 columns; enthalpy runs to 196 kJ/kg, filled on class initialisation.
     */
    public static final double[][] SW_PH_0 = StoomTabellen.vloeistof(0, JSteam::steamS_PH, StoomTabellen::sVloeistof);
}
