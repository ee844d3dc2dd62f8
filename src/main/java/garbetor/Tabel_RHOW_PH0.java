package garbetor;

import psx.jsteam.JSteam;

/** Liquid density [kg/m³] over (p, h), pressure region 0; liquid layout of StoomTabellen, column 2 = ρ'. */
public class Tabel_RHOW_PH0 {
    /**
     * 101 rows, 51 columns; enthalpy runs to 196 kJ/kg, filled on class initialisation.
     */
    public static final double[][] RHOW_PH_0 = StoomTabellen.vloeistof(0, JSteam::steamRho_PH, StoomTabellen::rhoVloeistof);
}
