package garbetor;

import psx.jsteam.JSteam;

/** Liquid entropy [kJ/(kg·K)] over (p, h), pressure region 2; liquid layout of StoomTabellen, column 2 = s'. */
public class Tabel_SW_PH2 {
    /**
     * 91 rows, 39 columns; enthalpy runs to 1480 kJ/kg, filled on class initialisation.
     */
    public static final double[][] SW_PH_2 = StoomTabellen.vloeistof(2, JSteam::steamS_PH, StoomTabellen::sVloeistof);
}
