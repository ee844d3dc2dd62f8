package garbetor;

import psx.jsteam.JSteam;

/** Liquid entropy [kJ/(kg·K)] over (p, h), pressure region 3; liquid layout of StoomTabellen, column 2 = s'. */
public class Tabel_SW_PH3 {
    /**
     * 121 rows, 44 columns; enthalpy runs to 2100 kJ/kg, filled on class initialisation.
     */
    public static final double[][] SW_PH_3 = StoomTabellen.vloeistof(3, JSteam::steamS_PH, StoomTabellen::sVloeistof);
}
