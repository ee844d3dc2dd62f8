package garbetor;

import psx.jsteam.JSteam;

/** Liquid entropy [kJ/(kg·K)] over (p, h), pressure region 1; liquid layout of StoomTabellen, column 2 = s'. */
public class Tabel_SW_PH1 {
    /**
     * 101 rows, 42 columns; enthalpy runs to 800 kJ/kg, filled on class initialisation.
     */
    public static final double[][] SW_PH_1 = StoomTabellen.vloeistof(1, JSteam::steamS_PH, StoomTabellen::sVloeistof);
}
