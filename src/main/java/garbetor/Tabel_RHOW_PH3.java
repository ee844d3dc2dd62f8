package garbetor;

import psx.jsteam.JSteam;

/** Liquid density [kg/m³] over (p, h), pressure region 3; liquid layout of StoomTabellen, column 2 = ρ'. */
public class Tabel_RHOW_PH3 {
    /**
     * 121 rows, 44 columns; enthalpy runs to 2100 kJ/kg, filled on class initialisation.
     */
    public static final double[][] RHOW_PH_3 = StoomTabellen.vloeistof(3, JSteam::steamRho_PH, StoomTabellen::rhoVloeistof);
}
