package garbetor;

import psx.jsteam.JSteam;

/** Liquid density [kg/m³] over (p, h), pressure region 1; liquid layout of StoomTabellen, column 2 = ρ'. */
public class Tabel_RHOW_PH1 {
    /**
     * 101 rows, 42 columns; enthalpy runs to 800 kJ/kg, filled on class initialisation.
     */
    public static final double[][] RHOW_PH_1 = StoomTabellen.vloeistof(1, JSteam::steamRho_PH, StoomTabellen::rhoVloeistof);
}
