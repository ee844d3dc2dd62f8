package garbetor;

import psx.jsteam.JSteam;

/** Liquid density [kg/m³] over (p, h), pressure region 2; liquid layout of StoomTabellen, column 2 = ρ'. */
public class Tabel_RHOW_PH2 {
    /**
     * 91 rows, 39 columns; enthalpy runs to 1480 kJ/kg, filled on class initialisation.
     */
    public static final double[][] RHOW_PH_2 = StoomTabellen.vloeistof(2, JSteam::steamRho_PH, StoomTabellen::rhoVloeistof);
}
