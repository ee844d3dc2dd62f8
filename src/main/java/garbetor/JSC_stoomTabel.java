/*
 * Looks up water and steam quality, enthalpy, density, temperature and entropy from pressure plus
 * enthalpy or quality, by linear interpolation in static tables. Pressures below 0.001 or at or
 * above 220 are handed to the PLC steam functions instead; for saturation temperature, pressures
 * from 220 up go to JSteam. Each table reader first maps p to one of four pressure regions and a
 * row index i. It then interpolates by pressure between rows i and i+1, and finally along enthalpy
 * or quality, using Y_Fx_STM for every step. The steamRHO_PH, steamT_PH and steamS_PH entry points
 * call steamQ_PH first and use its result to pick the liquid, vapour or two-phase reader. No state
 * is kept between calls, so the methods can be called in any order.
 */
package garbetor;

import plc.PLC;

import psx.jsteam.JSteam;

/**
 * Holds no fields. Every method works only from its arguments and the static tables, so results
 * depend only on the inputs.
 */
public class JSC_stoomTabel
{
    /**
     * Returns the quality for a given pressure and enthalpy: 0 at or below the liquid enthalpy of
     * p, 1 at or above the vapour enthalpy, and the linear fraction in between. The result is
     * clamped to 0..1 inside the table range, and the dispatch methods further down rely on that
     * clamp.
     */
    public double steamQ_PH(double p, double h)
    {
        // Outside the tabulated pressure range the PLC steam functions are used
        if ((p < 0.001) || (p >= 220))
        {
            return PLC.steam2X_PH(p, h);
        }

        // i and regio start at -1. NaN p passes the guard above and matches no region, so the
        // default branch reads row -1 and throws ArrayIndexOutOfBoundsException.
        int i = -1;
        int regio = -1;
        double pl, ph, hw, hwl, hwh, hs, hsl, hsh;

        // Each region has its own table with its own pressure step
        if ((p < 0.1) && (p >= 0.001))
        {
            regio = 0;
            // Rows step by 0.001 here. For example, p = 0.0537 gives i = 53, so rows 53 and 54 are
            // read, with pl = 0.053 and ph = 0.054. i runs from 1 to 99, so the table must hold
            // rows up to 100.
            i = (int)(p*1000);
        }

        // The four pressure ranges do not overlap, so at most one of these branches sets regio,
        // and their order does not matter.
        if ((p < 10) && (p >= 0.1))
        {
            regio = 1;
            // Rows step by 0.1. For example, p = 2.35 gives i = 23, between pl = 2.3 and ph = 2.4.
            // Because p is at least 0.1, i is at least 1, and row 100 is read when i = 99.
            i = (int)(p*10);
        }

        if ((p < 100) && (p >= 10))
        {
            regio = 2;
            // Rows step by 1 from 10. For example, p = 37.6 gives i = 27, between 37 and 38. i
            // runs up to 89, so the table must hold row 90.
            i = (int)(p) - 10;
        }

        if ((p < 220) && (p >= 100))
        {
            regio = 3;
            // Rows step by 1 from 100. For example, p = 150.2 gives i = 50, between 150 and 151. i
            // runs up to 119, so the table must hold row 120.
            i = (int)(p) - 100;
        }

        // Each case reads column 1 (liquid) and column 2 (vapour) at rows i and i+1. Unlike the
        // other readers in this class, the pressure bounds pl and ph come from the index and the
        // step, not from column 0. Rows of the Hw/Hs tables must therefore sit exactly on that
        // step.
        switch (regio)
        {
            case 0:
                hwl = Tabel_HW_HS.P_Hw_Hs_0[i][1];
                hsl = Tabel_HW_HS.P_Hw_Hs_0[i][2];

                hwh = Tabel_HW_HS.P_Hw_Hs_0[i+1][1];
                hsh = Tabel_HW_HS.P_Hw_Hs_0[i+1][2];

                pl = i * 0.001;
                ph = (i + 1) * 0.001;
                break;

            case 1:
                hwl = Tabel_HW_HS.P_Hw_Hs_1[i][1];
                hsl = Tabel_HW_HS.P_Hw_Hs_1[i][2];

                hwh = Tabel_HW_HS.P_Hw_Hs_1[i+1][1];
                hsh = Tabel_HW_HS.P_Hw_Hs_1[i+1][2];

                pl = i * 0.1;
                ph = (i + 1) * 0.1;
                break;


            case 2:
                hwl = Tabel_HW_HS.P_Hw_Hs_2[i][1];
                hsl = Tabel_HW_HS.P_Hw_Hs_2[i][2];

                hwh = Tabel_HW_HS.P_Hw_Hs_2[i+1][1];
                hsh = Tabel_HW_HS.P_Hw_Hs_2[i+1][2];

                pl = 10 + i;
                ph = 10 + (i + 1);
                break;

            case 3:
                hwl = Tabel_HW_HS.P_Hw_Hs_3[i][1];
                hsl = Tabel_HW_HS.P_Hw_Hs_3[i][2];

                hwh = Tabel_HW_HS.P_Hw_Hs_3[i+1][1];
                hsh = Tabel_HW_HS.P_Hw_Hs_3[i+1][2];

                pl = 100 + i;
                ph = 100 + (i + 1);
                break;
                
            // Reached only when regio is still -1, which after the guard means p is NaN; row -1
            // then throws.
            default:
                hwl = Tabel_HW_HS.P_Hw_Hs_0[i][1];
                hsl = Tabel_HW_HS.P_Hw_Hs_0[i][2];

                hwh = Tabel_HW_HS.P_Hw_Hs_0[i+1][1];
                hsh = Tabel_HW_HS.P_Hw_Hs_0[i+1][2];

                pl = i * 0.001;
                ph = (i + 1) * 0.001;
        }
        
        // Interpolates both boundary enthalpies to p. For example, p = 0.0537 lies 0.7 of the way
        // from pl = 0.053 to ph = 0.054, so hw takes 70% of the row-54 value and 30% of the row-53
        // value.
        hw = Y_Fx_STM(p, new double[] {pl,ph}, new double[] {hwl,hwh} );
        hs = Y_Fx_STM(p, new double[] {pl,ph}, new double[] {hsl,hsh} );
        
        // Interpolating 0..1 over {hw, hs} gives x = (h - hw) / (hs - hw), and Y_Fx_STM clamps it.
        // For example, hw = 400, hs = 2700 and h = 1550 give 0.5; h = 300 gives 0 and h = 3000
        // gives 1.
        return Y_Fx_STM(h, new double[] {hw, hs}, new double[]{0,1});
    }

    /**
     * Returns the enthalpy for pressure p and quality x. x at or below 0 gives the liquid-line
     * value, x at or above 1 gives the vapour-line value, and anything between mixes the two
     * linearly.
     */
    public double steamH_PQ(double p, double x)
    {
        // Same half-open pressure range as steamQ_PH; out-of-range pressures go to PLC.steam2H_PX.
        if ((p < 0.001) || (p >= 220))
        {
            return PLC.steam2H_PX(p, x);
        }

        int i = -1;
        int regio = -1;
        double hw, hwl, hwh, hs, hsl, hsh;

        if ((p < 0.1) && (p >= 0.001))
        {
            regio = 0;
            i = (int)(p*1000);
        }

        if ((p < 10) && (p >= 0.1))
        {
            regio = 1;
            i = (int)(p*10);
        }

        if ((p < 100) && (p >= 10))
        {
            regio = 2;
            i = (int)(p) - 10;
        }

        if ((p < 220) && (p >= 100))
        {
            regio = 3;
            i = (int)(p) - 100;
        }

        // Only the boundary values are read here. The pressure bounds are taken later from column
        // 0 of rows i and i+1, so this method does not assume the fixed row step that steamQ_PH
        // uses.
        switch (regio)
        {
            case 0:
                hwl = Tabel_HW_HS.P_Hw_Hs_0[i][1];
                hsl = Tabel_HW_HS.P_Hw_Hs_0[i][2];

                hwh = Tabel_HW_HS.P_Hw_Hs_0[i+1][1];
                hsh = Tabel_HW_HS.P_Hw_Hs_0[i+1][2];

                break;

            case 1:
                hwl = Tabel_HW_HS.P_Hw_Hs_1[i][1];
                hsl = Tabel_HW_HS.P_Hw_Hs_1[i][2];

                hwh = Tabel_HW_HS.P_Hw_Hs_1[i+1][1];
                hsh = Tabel_HW_HS.P_Hw_Hs_1[i+1][2];

                break;


            case 2:
                hwl = Tabel_HW_HS.P_Hw_Hs_2[i][1];
                hsl = Tabel_HW_HS.P_Hw_Hs_2[i][2];

                hwh = Tabel_HW_HS.P_Hw_Hs_2[i+1][1];
                hsh = Tabel_HW_HS.P_Hw_Hs_2[i+1][2];

                break;

            case 3:
                hwl = Tabel_HW_HS.P_Hw_Hs_3[i][1];
                hsl = Tabel_HW_HS.P_Hw_Hs_3[i][2];

                hwh = Tabel_HW_HS.P_Hw_Hs_3[i+1][1];
                hsh = Tabel_HW_HS.P_Hw_Hs_3[i+1][2];

                break;
                
            // Reached only for NaN p, where reading row -1 throws before any result is formed.
            default:
                hwl = Tabel_HW_HS.P_Hw_Hs_0[i][1];
                hsl = Tabel_HW_HS.P_Hw_Hs_0[i][2];

                hwh = Tabel_HW_HS.P_Hw_Hs_0[i+1][1];
                hsh = Tabel_HW_HS.P_Hw_Hs_0[i+1][2];
        }

        // Quality at or below 0 is not extrapolated: the result is just the liquid-line enthalpy
        // interpolated to p, whatever the size of the negative x.
        if (x <= 0)
        {
            double h = 1;
            switch (regio)
            {
                case 0:
                    h =  Y_Fx_STM(p, new double[] {Tabel_HW_HS.P_Hw_Hs_0[i][0],Tabel_HW_HS.P_Hw_Hs_0[i+1][0]}, new double[] {hwl,hwh} );
                    break;

                case 1:
                    h =  Y_Fx_STM(p, new double[] {Tabel_HW_HS.P_Hw_Hs_1[i][0],Tabel_HW_HS.P_Hw_Hs_1[i+1][0]}, new double[] {hwl,hwh} );
                    break;


                case 2:
                    h =  Y_Fx_STM(p, new double[] {Tabel_HW_HS.P_Hw_Hs_2[i][0],Tabel_HW_HS.P_Hw_Hs_2[i+1][0]}, new double[] {hwl,hwh} );
                    break;

                case 3:
                    h =  Y_Fx_STM(p, new double[] {Tabel_HW_HS.P_Hw_Hs_3[i][0],Tabel_HW_HS.P_Hw_Hs_3[i+1][0]}, new double[] {hwl,hwh} );
                    break;
            }
            return h;
        }

        // Quality at or above 1 returns the vapour-line enthalpy at p, with no extrapolation
        // beyond it.
        if (x >= 1)
        {
            double h = 1;
            switch (regio)
            {
                case 0:
                    h =  Y_Fx_STM(p, new double[] {Tabel_HW_HS.P_Hw_Hs_0[i][0],Tabel_HW_HS.P_Hw_Hs_0[i+1][0]}, new double[] {hsl,hsh} );
                    break;

                case 1:
                    h =  Y_Fx_STM(p, new double[] {Tabel_HW_HS.P_Hw_Hs_1[i][0],Tabel_HW_HS.P_Hw_Hs_1[i+1][0]}, new double[] {hsl,hsh} );
                    break;


                case 2:
                    h =  Y_Fx_STM(p, new double[] {Tabel_HW_HS.P_Hw_Hs_2[i][0],Tabel_HW_HS.P_Hw_Hs_2[i+1][0]}, new double[] {hsl,hsh} );
                    break;

                case 3:
                    h =  Y_Fx_STM(p, new double[] {Tabel_HW_HS.P_Hw_Hs_3[i][0],Tabel_HW_HS.P_Hw_Hs_3[i+1][0]}, new double[] {hsl,hsh} );
                    break;
            }
            return h;
        }

        // Two-phase path: both line values are first brought to p, and then mixed by x below.
        hw = 1;
        hs = 1;
        
        switch (regio)
        {
            case 0:
                hw =  Y_Fx_STM(p, new double[] {Tabel_HW_HS.P_Hw_Hs_0[i][0],Tabel_HW_HS.P_Hw_Hs_0[i+1][0]}, new double[] {hwl,hwh} );
                hs =  Y_Fx_STM(p, new double[] {Tabel_HW_HS.P_Hw_Hs_0[i][0],Tabel_HW_HS.P_Hw_Hs_0[i+1][0]}, new double[] {hsl,hsh} );
                break;

            case 1:
                hw =  Y_Fx_STM(p, new double[] {Tabel_HW_HS.P_Hw_Hs_1[i][0],Tabel_HW_HS.P_Hw_Hs_1[i+1][0]}, new double[] {hwl,hwh} );
                hs =  Y_Fx_STM(p, new double[] {Tabel_HW_HS.P_Hw_Hs_1[i][0],Tabel_HW_HS.P_Hw_Hs_1[i+1][0]}, new double[] {hsl,hsh} );
                break;

            case 2:
                hw =  Y_Fx_STM(p, new double[] {Tabel_HW_HS.P_Hw_Hs_2[i][0],Tabel_HW_HS.P_Hw_Hs_2[i+1][0]}, new double[] {hwl,hwh} );
                hs =  Y_Fx_STM(p, new double[] {Tabel_HW_HS.P_Hw_Hs_2[i][0],Tabel_HW_HS.P_Hw_Hs_2[i+1][0]}, new double[] {hsl,hsh} );
                break;

            case 3:
                hw =  Y_Fx_STM(p, new double[] {Tabel_HW_HS.P_Hw_Hs_3[i][0],Tabel_HW_HS.P_Hw_Hs_3[i+1][0]}, new double[] {hwl,hwh} );
                hs =  Y_Fx_STM(p, new double[] {Tabel_HW_HS.P_Hw_Hs_3[i][0],Tabel_HW_HS.P_Hw_Hs_3[i+1][0]}, new double[] {hsl,hsh} );
                break;
        }

        // Linear in x. For example, hw = 500, hs = 2800 and x = 0.25 give 500 + 0.25 · 2300 =
        // 1075.
        return Y_Fx_STM(x, new double[] {0, 1}, new double[] {hw, hs});
    }

    /**
     * Returns the density for pressure p and quality x. It follows the same row and region lookup
     * as steamH_PQ, but mixes the two phases through specific volume instead of linearly in
     * density.
     */
    public double steamRHO_PQ(double p, double x)
    {
        // Out-of-range pressures go to PLC.steam2RHO_PX with the same half-open bounds as the
        // other readers.
        if ((p < 0.001) || (p >= 220))
        {
            return PLC.steam2RHO_PX(p, x);
        }

        int i = -1;
        int regio = -1;

        double rhow, rhows, rhowl, rhowh, rhos, rhosl, rhosh;

        if ((p < 0.1) && (p >= 0.001))
        {
            regio = 0;
            i = (int)(p*1000);
        }

        if ((p < 10) && (p >= 0.1))
        {
            regio = 1;
            i = (int)(p*10);
        }

        if ((p < 100) && (p >= 10))
        {
            regio = 2;
            i = (int)(p) - 10;
        }

        if ((p < 220) && (p >= 100))
        {
            regio = 3;
            i = (int)(p) - 100;
        }

        // The RHOw/RHOs tables share the Hw/Hs layout: column 0 is pressure, column 1 is the
        // liquid value and column 2 is the vapour value. Row i is bracketed with row i+1 as
        // before.
        switch (regio)
        {
            case 0:
                rhowl = Tabel_RHOW_RHOS.P_RHOw_RHOs_0[i][1];
                rhosl = Tabel_RHOW_RHOS.P_RHOw_RHOs_0[i][2];

                rhowh = Tabel_RHOW_RHOS.P_RHOw_RHOs_0[i+1][1];
                rhosh = Tabel_RHOW_RHOS.P_RHOw_RHOs_0[i+1][2];

                break;

            case 1:
                rhowl = Tabel_RHOW_RHOS.P_RHOw_RHOs_1[i][1];
                rhosl = Tabel_RHOW_RHOS.P_RHOw_RHOs_1[i][2];

                rhowh = Tabel_RHOW_RHOS.P_RHOw_RHOs_1[i+1][1];
                rhosh = Tabel_RHOW_RHOS.P_RHOw_RHOs_1[i+1][2];

                break;


            case 2:
                rhowl = Tabel_RHOW_RHOS.P_RHOw_RHOs_2[i][1];
                rhosl = Tabel_RHOW_RHOS.P_RHOw_RHOs_2[i][2];

                rhowh = Tabel_RHOW_RHOS.P_RHOw_RHOs_2[i+1][1];
                rhosh = Tabel_RHOW_RHOS.P_RHOw_RHOs_2[i+1][2];

                break;

            case 3:
                rhowl = Tabel_RHOW_RHOS.P_RHOw_RHOs_3[i][1];
                rhosl = Tabel_RHOW_RHOS.P_RHOw_RHOs_3[i][2];

                rhowh = Tabel_RHOW_RHOS.P_RHOw_RHOs_3[i+1][1];
                rhosh = Tabel_RHOW_RHOS.P_RHOw_RHOs_3[i+1][2];
                
                break;

            default:
                rhowl = Tabel_RHOW_RHOS.P_RHOw_RHOs_0[i][1];
                rhosl = Tabel_RHOW_RHOS.P_RHOw_RHOs_0[i][2];

                rhowh = Tabel_RHOW_RHOS.P_RHOw_RHOs_0[i+1][1];
                rhosh = Tabel_RHOW_RHOS.P_RHOw_RHOs_0[i+1][2];
        }

        // At or below zero quality the liquid density at p is returned. The local h holds a
        // density here, not an enthalpy.
        if (x <= 0)
        {
            double h = 1;
            switch (regio)
            {
                case 0:
                    h = Y_Fx_STM(p, new double[] {Tabel_RHOW_RHOS.P_RHOw_RHOs_0[i][0],Tabel_RHOW_RHOS.P_RHOw_RHOs_0[i+1][0]}, new double[] {rhowl,rhowh} );
                    break;

                case 1:
                    h = Y_Fx_STM(p, new double[] {Tabel_RHOW_RHOS.P_RHOw_RHOs_1[i][0],Tabel_RHOW_RHOS.P_RHOw_RHOs_1[i+1][0]}, new double[] {rhowl,rhowh} );
                    break;


                case 2:
                    h = Y_Fx_STM(p, new double[] {Tabel_RHOW_RHOS.P_RHOw_RHOs_2[i][0],Tabel_RHOW_RHOS.P_RHOw_RHOs_2[i+1][0]}, new double[] {rhowl,rhowh} );
                    break;

                case 3:
                    h = Y_Fx_STM(p, new double[] {Tabel_RHOW_RHOS.P_RHOw_RHOs_3[i][0],Tabel_RHOW_RHOS.P_RHOw_RHOs_3[i+1][0]}, new double[] {rhowl,rhowh} );
                    break;
            }
            return h;
        }

        // At or above quality 1 the vapour density at p is returned, with no extrapolation.
        if (x >= 1)
        {
            double h = 1;
            switch (regio)
            {
                case 0:
                    h = Y_Fx_STM(p, new double[] {Tabel_RHOW_RHOS.P_RHOw_RHOs_0[i][0],Tabel_RHOW_RHOS.P_RHOw_RHOs_0[i+1][0]}, new double[] {rhosl,rhosh} );
                    break;

                case 1:
                    h = Y_Fx_STM(p, new double[] {Tabel_RHOW_RHOS.P_RHOw_RHOs_1[i][0],Tabel_RHOW_RHOS.P_RHOw_RHOs_1[i+1][0]}, new double[] {rhosl,rhosh} );
                    break;


                case 2:
                    h = Y_Fx_STM(p, new double[] {Tabel_RHOW_RHOS.P_RHOw_RHOs_2[i][0],Tabel_RHOW_RHOS.P_RHOw_RHOs_2[i+1][0]}, new double[] {rhosl,rhosh} );
                    break;

                case 3:
                    h = Y_Fx_STM(p, new double[] {Tabel_RHOW_RHOS.P_RHOw_RHOs_3[i][0],Tabel_RHOW_RHOS.P_RHOw_RHOs_3[i+1][0]}, new double[] {rhosl,rhosh} );
                    break;
            }
            return h;
        }

        // rhows holds the vapour density at p. As a worked case, rhow = 1000, rhos = 1 and x = 0.5
        // give volumes 0.001 and 1, which mix to 0.5005 and a density of about 1.998. Mixing the
        // densities directly would give 500.5 instead.
        rhow = 1;
        rhows = 1;
        
        switch (regio)
        {
            case 0:
                rhow =  Y_Fx_STM(p, new double[] {Tabel_RHOW_RHOS.P_RHOw_RHOs_0[i][0],Tabel_RHOW_RHOS.P_RHOw_RHOs_0[i+1][0]}, new double[] {rhowl,rhowh} );
                rhows =  Y_Fx_STM(p, new double[] {Tabel_RHOW_RHOS.P_RHOw_RHOs_0[i][0],Tabel_RHOW_RHOS.P_RHOw_RHOs_0[i+1][0]}, new double[] {rhosl,rhosh} );
                break;

            case 1:
                rhow =  Y_Fx_STM(p, new double[] {Tabel_RHOW_RHOS.P_RHOw_RHOs_1[i][0],Tabel_RHOW_RHOS.P_RHOw_RHOs_1[i+1][0]}, new double[] {rhowl,rhowh} );
                rhows =  Y_Fx_STM(p, new double[] {Tabel_RHOW_RHOS.P_RHOw_RHOs_1[i][0],Tabel_RHOW_RHOS.P_RHOw_RHOs_1[i+1][0]}, new double[] {rhosl,rhosh} );
                break;

            case 2:
                rhow =  Y_Fx_STM(p, new double[] {Tabel_RHOW_RHOS.P_RHOw_RHOs_2[i][0],Tabel_RHOW_RHOS.P_RHOw_RHOs_2[i+1][0]}, new double[] {rhowl,rhowh} );
                rhows =  Y_Fx_STM(p, new double[] {Tabel_RHOW_RHOS.P_RHOw_RHOs_2[i][0],Tabel_RHOW_RHOS.P_RHOw_RHOs_2[i+1][0]}, new double[] {rhosl,rhosh} );
                break;

            case 3:
                rhow =  Y_Fx_STM(p, new double[] {Tabel_RHOW_RHOS.P_RHOw_RHOs_3[i][0],Tabel_RHOW_RHOS.P_RHOw_RHOs_3[i+1][0]}, new double[] {rhowl,rhowh} );
                rhows =  Y_Fx_STM(p, new double[] {Tabel_RHOW_RHOS.P_RHOw_RHOs_3[i][0],Tabel_RHOW_RHOS.P_RHOw_RHOs_3[i+1][0]}, new double[] {rhosl,rhosh} );
                break;
        }

        // Specific volume (1 / density) is mixed linearly in x between the liquid and vapour
        // values, the same way as enthalpy.
        return 1.0 / Y_Fx_STM(x, new double[] {0, 1}, new double[] {1.0 / rhow, 1.0 / rhows});
    }

    /**
     * Returns the density for pressure and enthalpy. It decides between the liquid, vapour and
     * two-phase readers using the quality from steamQ_PH.
     */
    public double steamRHO_PH(double p, double h)
    {
        // Inside the table range, x is clamped to exactly 0 or 1 outside the two-phase band. The
        // tests below therefore send subcooled and superheated states to the single-phase readers,
        // which take h directly.
        double x = steamQ_PH(p, h);

        if (x <= 0)
        {
                return steamRHOW_PH(p, h);
        }
        else if (x >= 1)
        {
                return steamRHOS_PH(p, h);
        }
        else
        {
                // Only a quality strictly between 0 and 1 reaches the two-phase reader, which
                // works from x and ignores h.
                return steamRHO_PQ(p, x);
        }
    }

    /**
     * Returns the liquid density at pressure p and enthalpy h. It interpolates a two-dimensional
     * table, first between rows i and i+1 by pressure and then between columns j and k by
     * enthalpy.
     */
    public double steamRHOW_PH(double p, double h)
    {
        // Enthalpies below 4 are evaluated as 4. The floor is applied before the range guard, so
        // it also affects the PLC path.
        h = Math.max(h, 4);

        if ((p < 0.001) || (p >= 220))
        {
            // Out-of-range pressures use the PLC density from pressure and enthalpy; there is no
            // separate liquid form.
            return PLC.steam2Rho_PH(p, h);
        }

        int i = -1;
        int regio = -1;

        double rhowl, rhowh, hl, hh;

        if ((p < 0.1) && (p >= 0.001))
        {
            regio = 0;
            i = (int)(p*1000);
        }

        if ((p < 10) && (p >= 0.1))
        {
            regio = 1;
            i = (int)(p*10);
        }

        if ((p < 100) && (p >= 10))
        {
            regio = 2;
            i = (int)(p) - 10;
        }

        if ((p < 220) && (p >= 100))
        {
            regio = 3;
            i = (int)(p) - 100;
        }

        // j is the lower and k the upper enthalpy column. Both are bounded only by the length of
        // row i, so row i+1 must be at least as long.
        int j;
        int k;
        // r stays -1 only if no case matches, which after the guard happens only for NaN p.
        double r = -1;
        
        switch (regio)
        {
            case 0:
                // Columns hold the pressure in 0, then a value per enthalpy step from column 2 on,
                // where column 2 corresponds to h = 0. Column 2 holds the saturated value, so from
                // region 1 on j starts at 3 and a smaller h takes the value at column 3. j and k
                // are clamped so that k = j + 1 stays within the row.
                j = Tabel_RHOW_PH0.RHOW_PH_0[i].length - 2 ;
                k = Tabel_RHOW_PH0.RHOW_PH_0[i].length - 1 ;
                // For example, h = 10 gives 2 + (int) 2.5 = 4, so j = 4 and k = 5, covering h from
                // (4-2)·4 = 8 to 12. An h past the last column leaves j at length-2 and k at
                // length-1.
                j = Math.max(Math.min(2 + (int)(h/4),j),0);
                k = Math.max(Math.min(j+1,k),0);

                // hl and hh first hold column j at rows i and i+1, and rhowl and rhowh hold column
                // k. After the two pressure interpolations below, hl holds column j at p and hh
                // holds column k at p; the names are reused for values.
                hl = Tabel_RHOW_PH0.RHOW_PH_0[i][j];
                hh = Tabel_RHOW_PH0.RHOW_PH_0[i+1][j];

                rhowl = Tabel_RHOW_PH0.RHOW_PH_0[i][k];
                rhowh = Tabel_RHOW_PH0.RHOW_PH_0[i+1][k];

                // The pressure weights come from column 0 of the two rows, so rows do not need to
                // lie exactly on the region step.
                hl =  Y_Fx_STM(p, new double[] {Tabel_RHOW_PH0.RHOW_PH_0[i][0],Tabel_RHOW_PH0.RHOW_PH_0[i+1][0]}, new double[] {hl,hh} );
                hh =  Y_Fx_STM(p, new double[] {Tabel_RHOW_PH0.RHOW_PH_0[i][0],Tabel_RHOW_PH0.RHOW_PH_0[i+1][0]}, new double[] {rhowl,rhowh} );

                // Interpolating along h between the two column positions gives the result. h
                // beyond the last column is clamped by Y_Fx_STM to the value at column length-1.
                r = Y_Fx_STM(h, new double[] {(j - 2)*4.0, (k - 2)*4.0}, new double[] {hl, hh});
                break;

            case 1:
                j = Tabel_RHOW_PH1.RHOW_PH_1[i].length - 2 ;
                k = Tabel_RHOW_PH1.RHOW_PH_1[i].length - 1 ;
                // The arguments to min are swapped compared with the other regions, but the bound
                // is the same. For example, h = 250 gives 2 + 12 = 14, so j = 14 and k = 15,
                // covering 240 to 260, and the result is the midpoint of the two column values.
                j = Math.max(Math.min(j,2 + (int)(h/20)),3);
                k = Math.max(Math.min(j+1,k),0);
                
                hl = Tabel_RHOW_PH1.RHOW_PH_1[i][j];
                hh = Tabel_RHOW_PH1.RHOW_PH_1[i+1][j];

                rhowl = Tabel_RHOW_PH1.RHOW_PH_1[i][k];
                rhowh = Tabel_RHOW_PH1.RHOW_PH_1[i+1][k];

                hl =  Y_Fx_STM(p, new double[] {Tabel_RHOW_PH1.RHOW_PH_1[i][0],Tabel_RHOW_PH1.RHOW_PH_1[i+1][0]}, new double[] {hl,hh} );
                hh =  Y_Fx_STM(p, new double[] {Tabel_RHOW_PH1.RHOW_PH_1[i][0],Tabel_RHOW_PH1.RHOW_PH_1[i+1][0]}, new double[] {rhowl,rhowh} );
                
                // For a row of length n, j stops at n-2, so any h at or above (n-3)·20 returns the
                // column n-1 value.
                r = Y_Fx_STM(h, new double[] {(j - 2)*20.0,(k - 2)*20.0}, new double[] {hl, hh});
                break;
                

            case 2:
                j = Tabel_RHOW_PH2.RHOW_PH_2[i].length - 2 ;
                k = Tabel_RHOW_PH2.RHOW_PH_2[i].length - 1 ;
                // The step is 40. For example, h = 1000 gives 2 + 25 = 27, covering 1000 to 1040.
                // Because h sits on the lower bound, the result is exactly the column-27 value at
                // p.
                j = Math.max(Math.min(2 + (int)(h/40),j),3);
                k = Math.max(Math.min(j+1,k),0);
                
                hl = Tabel_RHOW_PH2.RHOW_PH_2[i][j];
                hh = Tabel_RHOW_PH2.RHOW_PH_2[i+1][j];

                rhowl = Tabel_RHOW_PH2.RHOW_PH_2[i][k];
                rhowh = Tabel_RHOW_PH2.RHOW_PH_2[i+1][k];

                hl =  Y_Fx_STM(p, new double[] {Tabel_RHOW_PH2.RHOW_PH_2[i][0],Tabel_RHOW_PH2.RHOW_PH_2[i+1][0]}, new double[] {hl,hh} );
                hh =  Y_Fx_STM(p, new double[] {Tabel_RHOW_PH2.RHOW_PH_2[i][0],Tabel_RHOW_PH2.RHOW_PH_2[i+1][0]}, new double[] {rhowl,rhowh} );

                r = Y_Fx_STM(h, new double[] {(j - 2)*40.0, (k - 2)*40.0}, new double[] {hl, hh});
                break;


            case 3:
                j = Tabel_RHOW_PH3.RHOW_PH_3[i].length - 2 ;
                k = Tabel_RHOW_PH3.RHOW_PH_3[i].length - 1 ;
                // The step is 50. For example, h = 1230 gives 2 + 24 = 26, covering 1200 to 1250,
                // with weight 0.6 on the column-27 value.
                j = Math.max(Math.min(2 + (int)(h/50),j),3);
                k = Math.max(Math.min(j+1,k),0);
                
                hl = Tabel_RHOW_PH3.RHOW_PH_3[i][j];
                hh = Tabel_RHOW_PH3.RHOW_PH_3[i+1][j];

                rhowl = Tabel_RHOW_PH3.RHOW_PH_3[i][k];
                rhowh = Tabel_RHOW_PH3.RHOW_PH_3[i+1][k];

                hl =  Y_Fx_STM(p, new double[] {Tabel_RHOW_PH3.RHOW_PH_3[i][0],Tabel_RHOW_PH3.RHOW_PH_3[i+1][0]}, new double[] {hl,hh} );
                hh =  Y_Fx_STM(p, new double[] {Tabel_RHOW_PH3.RHOW_PH_3[i][0],Tabel_RHOW_PH3.RHOW_PH_3[i+1][0]}, new double[] {rhowl,rhowh} );

                r = Y_Fx_STM(h, new double[] {(j - 2)*50.0, (k - 2)*50.0}, new double[] {hl, hh});
                break;

        }
        return r;
    }

    /**
     * Returns the vapour density at pressure p and enthalpy h. It uses the same two-step
     * interpolation as steamRHOW_PH, but on an enthalpy axis that starts at 2400 in column 3 and
     * rises in steps of 50 in every region.
     */
    public double steamRHOS_PH(double p, double h)
    {
        // The same floor of 4 as the liquid readers. It changes only enthalpies below 4, far under
        // the 2400 start of this axis.
        h = Math.max(h, 4);

        if ((p < 0.001) || (p >= 220))
        {
            return PLC.steam2Rho_PH(p, h);
        }

        int i = -1;
        int regio = -1;

        double rhosl, rhosh, hl, hh;

        if ((p < 0.1) && (p >= 0.001))
        {
            regio = 0;
            i = (int)(p*1000);
        }

        if ((p < 10) && (p >= 0.1))
        {
            regio = 1;
            i = (int)(p*10);
        }

        if ((p < 100) && (p >= 10))
        {
            regio = 2;
            i = (int)(p) - 10;
        }

        if ((p < 220) && (p >= 100))
        {
            regio = 3;
            i = (int)(p) - 100;
        }

        int j;
        int k;
        double r = -1;
        switch (regio)
        {
            case 0:
                j = Tabel_RHOS_PH0.RHOS_PH_0[i].length - 2 ;
                k = Tabel_RHOS_PH0.RHOS_PH_0[i].length - 1 ;
                // The cast applies to h - 2400.0 before the division, so this is integer division
                // truncating toward zero. h = 2475 gives 75 / 50 = 1, so j = 4, covering 2450 to
                // 2500. h = 2380 gives -20 / 50 = 0, so j = 3, and h lies below 2400, where
                // Y_Fx_STM returns the column-3 value.
                j = Math.max(Math.min(3 + (int)(h-2400.0)/50,j),0);
                k = Math.max(Math.min(j+1,k),0);

                hl = Tabel_RHOS_PH0.RHOS_PH_0[i][j];
                hh = Tabel_RHOS_PH0.RHOS_PH_0[i+1][j];

                rhosl = Tabel_RHOS_PH0.RHOS_PH_0[i][k];
                rhosh = Tabel_RHOS_PH0.RHOS_PH_0[i+1][k];

                hl =  Y_Fx_STM(p, new double[] {Tabel_RHOS_PH0.RHOS_PH_0[i][0],Tabel_RHOS_PH0.RHOS_PH_0[i+1][0]}, new double[] {hl,hh} );
                hh =  Y_Fx_STM(p, new double[] {Tabel_RHOS_PH0.RHOS_PH_0[i][0],Tabel_RHOS_PH0.RHOS_PH_0[i+1][0]}, new double[] {rhosl,rhosh} );

                // The upper bound is written with j + 1. It matches k, because j never exceeds
                // length-2 and so k is always j + 1.
                r = Y_Fx_STM(h, new double[] {2400.0+(j - 3)*50.0, 2400.0+(j + 1 - 3)*50.0}, new double[] {hl, hh});
                break;

            case 1:
                j = Tabel_RHOS_PH1.RHOS_PH_1[i].length - 2 ;
                k = Tabel_RHOS_PH1.RHOS_PH_1[i].length - 1 ;
                j = Math.max(Math.min(3 + (int)(h-2400.0)/50,j),0);
                k = Math.max(Math.min(j+1,k),0);

                hl = Tabel_RHOS_PH1.RHOS_PH_1[i][j];
                hh = Tabel_RHOS_PH1.RHOS_PH_1[i+1][j];

                rhosl = Tabel_RHOS_PH1.RHOS_PH_1[i][k];
                rhosh = Tabel_RHOS_PH1.RHOS_PH_1[i+1][k];

                hl =  Y_Fx_STM(p, new double[] {Tabel_RHOS_PH1.RHOS_PH_1[i][0],Tabel_RHOS_PH1.RHOS_PH_1[i+1][0]}, new double[] {hl,hh} );
                hh =  Y_Fx_STM(p, new double[] {Tabel_RHOS_PH1.RHOS_PH_1[i][0],Tabel_RHOS_PH1.RHOS_PH_1[i+1][0]}, new double[] {rhosl,rhosh} );

                // This case uses k for the upper bound; as shown above, k equals j + 1, so the
                // bounds agree with the other cases.
                r = Y_Fx_STM(h, new double[] {2400.0+(j - 3)*50.0, 2400.0+(k - 3)*50.0}, new double[] {hl, hh});
                break;

            case 2:
                j = Tabel_RHOS_PH2.RHOS_PH_2[i].length - 2 ;
                k = Tabel_RHOS_PH2.RHOS_PH_2[i].length - 1 ;
                j = Math.max(Math.min(3 + (int)(h-2400.0)/50,j),0);
                k = Math.max(Math.min(j+1,k),0);

                hl = Tabel_RHOS_PH2.RHOS_PH_2[i][j];
                hh = Tabel_RHOS_PH2.RHOS_PH_2[i+1][j];

                rhosl = Tabel_RHOS_PH2.RHOS_PH_2[i][k];
                rhosh = Tabel_RHOS_PH2.RHOS_PH_2[i+1][k];

                hl =  Y_Fx_STM(p, new double[] {Tabel_RHOS_PH2.RHOS_PH_2[i][0],Tabel_RHOS_PH2.RHOS_PH_2[i+1][0]}, new double[] {hl,hh} );
                hh =  Y_Fx_STM(p, new double[] {Tabel_RHOS_PH2.RHOS_PH_2[i][0],Tabel_RHOS_PH2.RHOS_PH_2[i+1][0]}, new double[] {rhosl,rhosh} );

                // Mixing int and double arithmetic gives the same bounds, since every term is a
                // whole number; for example, j = 5 gives 2500 to 2550.
                r = Y_Fx_STM(h, new double[] {2400.0+(j - 3)*50, 2400+(j + 1 - 3)*50}, new double[] {hl, hh});
                break;

            case 3:
                j = Tabel_RHOS_PH3.RHOS_PH_3[i].length - 2 ;
                k = Tabel_RHOS_PH3.RHOS_PH_3[i].length - 1 ;
                // In this region j cannot fall below 2, which places column 2 at 2400 + (2-3)·50 =
                // 2350. For example, h = 2320 gives (int)(-80) / 50 = -1, so j = 2, and the result
                // is clamped to the column-2 value because 2320 is below 2350.
                j = Math.max(Math.min(3 + (int)(h-2400.0)/50,j),2);
                k = Math.max(Math.min(j+1,k),0);

                hl = Tabel_RHOS_PH3.RHOS_PH_3[i][j];
                hh = Tabel_RHOS_PH3.RHOS_PH_3[i+1][j];

                rhosl = Tabel_RHOS_PH3.RHOS_PH_3[i][k];
                rhosh = Tabel_RHOS_PH3.RHOS_PH_3[i+1][k];

                hl =  Y_Fx_STM(p, new double[] {Tabel_RHOS_PH3.RHOS_PH_3[i][0],Tabel_RHOS_PH3.RHOS_PH_3[i+1][0]}, new double[] {hl,hh} );
                hh =  Y_Fx_STM(p, new double[] {Tabel_RHOS_PH3.RHOS_PH_3[i][0],Tabel_RHOS_PH3.RHOS_PH_3[i+1][0]}, new double[] {rhosl,rhosh} );

                r =  Y_Fx_STM(h, new double[] {2400+(j - 3)*50.0, 2400+(j + 1 - 3)*50.0}, new double[] {hl, hh});
                break;

        }
        return r;
    }

    /**
     * Returns the temperature for pressure and enthalpy, choosing the reader by the quality from
     * steamQ_PH. Inside the two-phase band, temperature depends on pressure alone.
     */
    public double steamT_PH(double p, double h)
    {
        double x = steamQ_PH(p, h);

        if (x <= 0)
        {
                return steamTW_PH(p, h);
        }
        else if (x >= 1)
        {
                return steamTS_PH(p, h);
        }
        else
        {
                // For 0 < x < 1, h is not used; the result is the saturation temperature at p.
                return steamTS_P(p);
        }
    }
    
    /**
     * Returns the saturation temperature at pressure p_. It reads column 2 of the liquid
     * temperature table at rows i and i+1 and interpolates between them by pressure.
     */
    public double steamTS_P(double p_)
    {
        // Pressures below 0.007 are evaluated as 0.007, which falls in region 0 at row 7. Math.max
        // keeps NaN as NaN.
        double p = Math.max(p_,0.007);

        if ((p < 0.001) || (p >= 220))
        {
            // From 220 up, JSteam supplies the value instead of PLC.
            return JSteam.steamTsat_P(p);
        }

        int i = -1;
        int regio = -1;

        if ((p < 0.1) && (p >= 0.001))
        {
            regio = 0;
            i = (int)(p*1000);
        }

        if ((p < 10) && (p >= 0.1))
        {
            regio = 1;
            i = (int)(p*10);
        }

        if ((p < 100) && (p >= 10))
        {
            regio = 2;
            i = (int)(p) - 10;
        }

        if ((p < 220) && (p >= 100))
        {
            regio = 3;
            i = (int)(p) - 100;
        }

        switch (regio)
        {
            case 0:
                // tw is the row-i value and ts the row-(i+1) value of the same column. Despite
                // their names, they are the two pressure neighbours, not a liquid and a vapour
                // value. Their pressures come from column 0.
                double tw = Tabel_T_PHW0.T_PHW_0[i][2];
                double ts = Tabel_T_PHW0.T_PHW_0[i+1][2];
                double pl = Tabel_T_PHW0.T_PHW_0[i][0];
                double ph = Tabel_T_PHW0.T_PHW_0[i+1][0];
                return Y_Fx_STM(p, new double[] {pl,ph}, new double[] {tw,ts});

            case 1:
                tw = Tabel_T_PHW1.T_PHW_1[i][2];
                ts = Tabel_T_PHW1.T_PHW_1[i+1][2];
                pl = Tabel_T_PHW1.T_PHW_1[i][0];
                ph = Tabel_T_PHW1.T_PHW_1[i+1][0];
                return Y_Fx_STM(p, new double[] {pl,ph}, new double[] {tw,ts});

            case 2:
                tw = Tabel_T_PHW2.T_PHW_2[i][2];
                ts = Tabel_T_PHW2.T_PHW_2[i+1][2];
                pl = Tabel_T_PHW2.T_PHW_2[i][0];
                ph = Tabel_T_PHW2.T_PHW_2[i+1][0];
                return Y_Fx_STM(p, new double[] {pl,ph}, new double[] {tw,ts});

            case 3:
                tw = Tabel_T_PHW3.T_PHW_3[i][2];
                ts = Tabel_T_PHW3.T_PHW_3[i+1][2];
                pl = Tabel_T_PHW3.T_PHW_3[i][0];
                ph = Tabel_T_PHW3.T_PHW_3[i+1][0];
                return Y_Fx_STM(p, new double[] {pl,ph}, new double[] {tw,ts});
        }
        // Reached only when no region matched, that is for NaN p.
        return -1;
    }
    
    /**
     * Returns the liquid temperature at pressure p and enthalpy h, using the same row, column and
     * clamping scheme as steamRHOW_PH on the T_PHW tables.
     */
    public double steamTW_PH(double p, double h)
    {
        h = Math.max(h, 4);

        if ((p < 0.001) || (p >= 220))
        {
            // Out-of-range pressures use PLC.steam2T_PH, the same function the vapour reader falls
            // back to.
            return PLC.steam2T_PH(p, h);
        }

        int i = -1;
        int regio = -1;

        if ((p < 0.1) && (p >= 0.001))
        {
            regio = 0;
            i = (int)(p*1000);
        }

        if ((p < 10) && (p >= 0.1))
        {
            regio = 1;
            i = (int)(p*10);
        }

        if ((p < 100) && (p >= 10))
        {
            regio = 2;
            i = (int)(p) - 10;
        }

        if ((p < 220) && (p >= 100))
        {
            regio = 3;
            i = (int)(p) - 100;
        }

        int j;
        int k;
        double r = -1;
        switch (regio)
        {
            case 0:
                // This uses the same column layout as steamRHOW_PH: column 2 is h = 0, with a step
                // of 4, 20, 40 or 50 depending on the region; column 2 holds Tsat, so from region 1
                // on j starts at 3. Above 200 bar the vapour readers start at column 2, the
                // saturated value, and never read column 1 (h'') or 0 (p) as a value.
                j = Math.max(Math.min(2 + (int)(h/4), Tabel_T_PHW0.T_PHW_0[i].length - 2 ),0);
                // Because j is at most length-2, k always comes out as j + 1 here.
                k = Math.max(Math.min(j+1, Tabel_T_PHW0.T_PHW_0[i].length - 1 ),0);

                double hl = Tabel_T_PHW0.T_PHW_0[i][j];
                double hh = Tabel_T_PHW0.T_PHW_0[i+1][j];

                double rhowl = Tabel_T_PHW0.T_PHW_0[i][k];
                double rhowh = Tabel_T_PHW0.T_PHW_0[i+1][k];

                double pl = Tabel_T_PHW0.T_PHW_0[i][0];
                double ph = Tabel_T_PHW0.T_PHW_0[i+1][0];
                
                hl =  Y_Fx_STM(p, new double[] {pl,ph}, new double[] {hl,hh} );
                hh =  Y_Fx_STM(p, new double[] {pl,ph}, new double[] {rhowl,rhowh} );

                // For example, h = 50 in region 0 gives 2 + 12 = 14, covering 48 to 52, with
                // weight 0.5 on each column.
                r = Y_Fx_STM(h, new double[] {(j - 2)*4.0, (k - 2)*4.0}, new double[] {hl, hh});
                break;

            case 1:
                // The step is 20 and the lowest j is 3. For example, h = 10 gives 2 + 0 = 2, which
                // is raised to 3, so the interval is 20 to 40 and the result is clamped to the
                // column-3 value.
                j = Math.max(Math.min(2 + (int)(h/20), Tabel_T_PHW1.T_PHW_1[i].length - 2 ),3);
                k = Math.max(Math.min(j+1, Tabel_T_PHW1.T_PHW_1[i].length - 1 ),0);

                hl = Tabel_T_PHW1.T_PHW_1[i][j];
                hh = Tabel_T_PHW1.T_PHW_1[i+1][j];

                rhowl = Tabel_T_PHW1.T_PHW_1[i][k];
                rhowh = Tabel_T_PHW1.T_PHW_1[i+1][k];

                pl = Tabel_T_PHW1.T_PHW_1[i][0];
                ph = Tabel_T_PHW1.T_PHW_1[i+1][0];

                hl =  Y_Fx_STM(p, new double[] {pl,ph}, new double[] {hl,hh} );
                hh =  Y_Fx_STM(p, new double[] {pl,ph}, new double[] {rhowl,rhowh} );

                // The result is linear in h between the two column positions, after both columns
                // have been interpolated to p.
                r = Y_Fx_STM(h, new double[] {(j - 2)*20.0, (k - 2)*20.0}, new double[] {hl, hh});
                break;

            case 2:
                j = Math.max(Math.min(2 + (int)(h/40), Tabel_T_PHW2.T_PHW_2[i].length - 2 ),3);
                k = Math.max(Math.min(j+1, Tabel_T_PHW2.T_PHW_2[i].length - 1 ),0);

                hl = Tabel_T_PHW2.T_PHW_2[i][j];
                hh = Tabel_T_PHW2.T_PHW_2[i+1][j];

                rhowl = Tabel_T_PHW2.T_PHW_2[i][k];
                rhowh = Tabel_T_PHW2.T_PHW_2[i+1][k];

                pl = Tabel_T_PHW2.T_PHW_2[i][0];
                ph = Tabel_T_PHW2.T_PHW_2[i+1][0];

                hl =  Y_Fx_STM(p, new double[] {pl,ph}, new double[] {hl,hh} );
                hh =  Y_Fx_STM(p, new double[] {pl,ph}, new double[] {rhowl,rhowh} );

                r = Y_Fx_STM(h, new double[] {(j - 2)*40.0, (k - 2)*40.0}, new double[] {hl, hh});
                break;


            case 3:
                // The step is 50. For example, h = 2 has already been raised to 4 at method entry,
                // gives j = 2, and is lifted to 3.
                j = Math.max(Math.min(2 + (int)(h/50), Tabel_T_PHW3.T_PHW_3[i].length - 2 ),3);
                k = Math.max(Math.min(j+1, Tabel_T_PHW3.T_PHW_3[i].length - 1 ),0);

                hl = Tabel_T_PHW3.T_PHW_3[i][j];
                hh = Tabel_T_PHW3.T_PHW_3[i+1][j];

                rhowl = Tabel_T_PHW3.T_PHW_3[i][k];
                rhowh = Tabel_T_PHW3.T_PHW_3[i+1][k];

                pl = Tabel_T_PHW3.T_PHW_3[i][0];
                ph = Tabel_T_PHW3.T_PHW_3[i+1][0];

                hl =  Y_Fx_STM(p, new double[] {pl,ph}, new double[] {hl,hh} );
                hh =  Y_Fx_STM(p, new double[] {pl,ph}, new double[] {rhowl,rhowh} );

                r = Y_Fx_STM(h, new double[] {(j - 2)*50.0, (k - 2)*50.0}, new double[] {hl, hh});
                break;

        }
        // r stays -1 only for NaN p, because no case runs.
        return r;
    }
    
    /**
     * Returns the vapour temperature at pressure p and enthalpy h. It uses the same 2400-based
     * enthalpy axis with a step of 50 as steamRHOS_PH, applied to the T_PHS tables.
     */
    public double steamTS_PH(double p, double h)
    {
        h = Math.max(h, 4);

        if ((p < 0.001) || (p >= 220))
        {
            return PLC.steam2T_PH(p, h);
        }

        int i = -1;
        int regio = -1;

        if ((p < 0.1) && (p >= 0.001))
        {
            regio = 0;
            i = (int)(p*1000);
        }

        if ((p < 10) && (p >= 0.1))
        {
            regio = 1;
            i = (int)(p*10);
        }

        if ((p < 100) && (p >= 10))
        {
            regio = 2;
            i = (int)(p) - 10;
        }

        if ((p < 220) && (p >= 100))
        {
            regio = 3;
            i = (int)(p) - 100;
        }

        int j;
        int k;
        double r = -1;
        switch (regio)
        {
            case 0:
                // The cast applies before the division, so the quotient truncates toward zero. h =
                // 2599 gives 199 / 50 = 3, so j = 6, covering 2550 to 2600.
                j = (int)(h-2400)/50;
                j = Math.max(Math.min(3+j, Tabel_T_PHS0.T_PHS_0[i].length - 2 ),0);
                k = Math.max(Math.min(j+1, Tabel_T_PHS0.T_PHS_0[i].length - 1 ),0);

                double hl = Tabel_T_PHS0.T_PHS_0[i][j];
                double hh = Tabel_T_PHS0.T_PHS_0[i+1][j];

                double rhosl = Tabel_T_PHS0.T_PHS_0[i][k];
                double rhosh = Tabel_T_PHS0.T_PHS_0[i+1][k];

                double pl = Tabel_T_PHS0.T_PHS_0[i][0];
                double ph = Tabel_T_PHS0.T_PHS_0[i+1][0];

                hl =  Y_Fx_STM(p, new double[] {pl,ph}, new double[] {hl,hh} );
                hh =  Y_Fx_STM(p, new double[] {pl,ph}, new double[] {rhosl,rhosh} );

                // The result is linear in h between 2400 + (j-3)·50 and 2400 + (k-3)·50, and
                // clamped at both ends by Y_Fx_STM.
                r =  Y_Fx_STM(h, new double[] {2400.0+(j - 3)*50.0, 2400.0+(k - 3)*50.0}, new double[] {hl, hh});
                break;

            case 1:
                j = (int)(h-2400)/50;
                j = Math.max(Math.min(3+j, Tabel_T_PHS1.T_PHS_1[i].length - 2 ),0);
                k = Math.max(Math.min(j+1, Tabel_T_PHS1.T_PHS_1[i].length - 1 ),0);

                hl = Tabel_T_PHS1.T_PHS_1[i][j];
                hh = Tabel_T_PHS1.T_PHS_1[i+1][j];

                rhosl = Tabel_T_PHS1.T_PHS_1[i][k];
                rhosh = Tabel_T_PHS1.T_PHS_1[i+1][k];

                pl = Tabel_T_PHS1.T_PHS_1[i][0];
                ph = Tabel_T_PHS1.T_PHS_1[i+1][0];

                hl =  Y_Fx_STM(p, new double[] {pl,ph}, new double[] {hl,hh} );
                hh =  Y_Fx_STM(p, new double[] {pl,ph}, new double[] {rhosl,rhosh} );

                r =  Y_Fx_STM(h, new double[] {2400.0+(j - 3)*50.0, 2400.0+(k - 3)*50.0}, new double[] {hl, hh});
                break;

            case 2:
                j = (int)(h-2400)/50;
                j = Math.max(Math.min(3+j, Tabel_T_PHS2.T_PHS_2[i].length - 2 ),0);
                k = Math.max(Math.min(j+1, Tabel_T_PHS2.T_PHS_2[i].length - 1 ),0);

                hl = Tabel_T_PHS2.T_PHS_2[i][j];
                hh = Tabel_T_PHS2.T_PHS_2[i+1][j];

                rhosl = Tabel_T_PHS2.T_PHS_2[i][k];
                rhosh = Tabel_T_PHS2.T_PHS_2[i+1][k];

                pl = Tabel_T_PHS2.T_PHS_2[i][0];
                ph = Tabel_T_PHS2.T_PHS_2[i+1][0];

                hl =  Y_Fx_STM(p, new double[] {pl,ph}, new double[] {hl,hh} );
                hh =  Y_Fx_STM(p, new double[] {pl,ph}, new double[] {rhosl,rhosh} );

                r =  Y_Fx_STM(h, new double[] {2400+(j - 3)*50, 2400+(k - 3)*50}, new double[] {hl, hh});
                break;

            case 3:
                j = (int)(h-2400)/50;
                // As in steamRHOS_PH, this region allows j down to 2, the column placed at 2350.
                j = Math.max(Math.min(3+j, Tabel_T_PHS3.T_PHS_3[i].length - 2 ),2);
                k = Math.max(Math.min(j+1, Tabel_T_PHS3.T_PHS_3[i].length - 1 ),0);

                if (j < 0){ j = 0; }
                if (k < 0){ k = j+1; }

                hl = Tabel_T_PHS3.T_PHS_3[i][j];
                hh = Tabel_T_PHS3.T_PHS_3[i+1][j];

                rhosl = Tabel_T_PHS3.T_PHS_3[i][k];
                rhosh = Tabel_T_PHS3.T_PHS_3[i+1][k];

                pl = Tabel_T_PHS3.T_PHS_3[i][0];
                ph = Tabel_T_PHS3.T_PHS_3[i+1][0];

                hl =  Y_Fx_STM(p, new double[] {pl,ph}, new double[] {hl,hh} );
                hh =  Y_Fx_STM(p, new double[] {pl,ph}, new double[] {rhosl,rhosh} );

                // The bounds are computed in int and widened to double; they equal the double form
                // because every term is whole.
                r =  Y_Fx_STM(h, new double[] {2400+(j - 3)*50, 2400+(k - 3)*50}, new double[] {hl, hh});
                break;

        }
        return r;
    }
    
    /**
     * Returns the entropy for pressure and enthalpy, dispatching on the quality from steamQ_PH in
     * the same way as steamRHO_PH.
     */
    public double steamS_PH(double p, double h)
    {
        double x = steamQ_PH(p, h);

        if (x <= 0)
        {
                return steamSW_PH(p, h);
        }
        else if (x >= 1)
        {
                return steamSS_PH(p, h);
        }
        else
        {
                // Two-phase entropy is computed from p and x alone; h enters only through x.
                return steamSS_PQ(p, x);
        }
    }
    
    /**
     * Returns the entropy for pressure p and quality x. It takes column 2 of the liquid table and
     * of the vapour table at rows i and i+1, interpolates each to p, and mixes the two linearly in
     * x.
     */
    public double steamSS_PQ(double p, double x)
    {
        if ((p < 0.001) || (p >= 220))
        {
            // Outside the table range, the enthalpy for p and x is computed first and then
            // converted to entropy. This takes two PLC calls.
            return PLC.steam2S_PH(p, PLC.steam2H_PX(p, x));
        }

        int i = -1;
        int regio = -1;

        if ((p < 0.1) && (p >= 0.001))
        {
            regio = 0;
            i = (int)(p*1000);
        }

        if ((p < 10) && (p >= 0.1))
        {
            regio = 1;
            i = (int)(p*10);
        }

        if ((p < 100) && (p >= 10))
        {
            regio = 2;
            i = (int)(p) - 10;
        }

        if ((p < 220) && (p >= 100))
        {
            regio = 3;
            i = (int)(p) - 100;
        }

        switch (regio)
        {
            case 0:
                // Each pressure pair is read from column 0 of its own table, so the liquid and
                // vapour tables are interpolated independently.
                double swl_ph = Tabel_SW_PH0.SW_PH_0[i][0];
                double swh_ph = Tabel_SW_PH0.SW_PH_0[i+1][0];
                double swl = Tabel_SW_PH0.SW_PH_0[i][2];
                double swh = Tabel_SW_PH0.SW_PH_0[i+1][2];
                double sw = Y_Fx_STM(p, new double[] {swl_ph, swh_ph}, new double[] {swl, swh});

                double ssl_ph = Tabel_SS_PH0.SS_PH_0[i][0];
                double ssh_ph = Tabel_SS_PH0.SS_PH_0[i+1][0];
                double ssl = Tabel_SS_PH0.SS_PH_0[i][2];
                double ssh = Tabel_SS_PH0.SS_PH_0[i+1][2];
                double ss = Y_Fx_STM(p, new double[] {ssl_ph, ssh_ph}, new double[] {ssl, ssh});

                // x is clamped by Y_Fx_STM, so x = -0.2 returns sw and x = 1.3 returns ss. For
                // example, sw = 1.3, ss = 7.4 and x = 0.5 give 4.35.
                return Y_Fx_STM(x, new double[] {0, 1}, new double[] {sw, ss});
            
            case 1:
                swl_ph = Tabel_SW_PH1.SW_PH_1[i][0];
                swh_ph = Tabel_SW_PH1.SW_PH_1[i+1][0];
                swl = Tabel_SW_PH1.SW_PH_1[i][2];
                swh = Tabel_SW_PH1.SW_PH_1[i+1][2];
                sw = Y_Fx_STM(p, new double[] {swl_ph, swh_ph}, new double[] {swl, swh});

                ssl_ph = Tabel_SS_PH1.SS_PH_1[i][0];
                ssh_ph = Tabel_SS_PH1.SS_PH_1[i+1][0];
                ssl = Tabel_SS_PH1.SS_PH_1[i][2];
                ssh = Tabel_SS_PH1.SS_PH_1[i+1][2];
                ss = Y_Fx_STM(p, new double[] {ssl_ph, ssh_ph}, new double[] {ssl, ssh});

                return Y_Fx_STM(x, new double[] {0, 1}, new double[] {sw, ss});
                
            case 2:
                swl_ph = Tabel_SW_PH2.SW_PH_2[i][0];
                swh_ph = Tabel_SW_PH2.SW_PH_2[i+1][0];
                swl = Tabel_SW_PH2.SW_PH_2[i][2];
                swh = Tabel_SW_PH2.SW_PH_2[i+1][2];
                sw = Y_Fx_STM(p, new double[] {swl_ph, swh_ph}, new double[] {swl, swh});

                ssl_ph = Tabel_SS_PH2.SS_PH_2[i][0];
                ssh_ph = Tabel_SS_PH2.SS_PH_2[i+1][0];
                ssl = Tabel_SS_PH2.SS_PH_2[i][2];
                ssh = Tabel_SS_PH2.SS_PH_2[i+1][2];
                ss = Y_Fx_STM(p, new double[] {ssl_ph, ssh_ph}, new double[] {ssl, ssh});

                return Y_Fx_STM(x, new double[] {0, 1}, new double[] {sw, ss});
                
            case 3:
                swl_ph = Tabel_SW_PH3.SW_PH_3[i][0];
                swh_ph = Tabel_SW_PH3.SW_PH_3[i+1][0];
                swl = Tabel_SW_PH3.SW_PH_3[i][2];
                swh = Tabel_SW_PH3.SW_PH_3[i+1][2];
                sw = Y_Fx_STM(p, new double[] {swl_ph, swh_ph}, new double[] {swl, swh});

                ssl_ph = Tabel_SS_PH3.SS_PH_3[i][0];
                ssh_ph = Tabel_SS_PH3.SS_PH_3[i+1][0];
                ssl = Tabel_SS_PH3.SS_PH_3[i][2];
                ssh = Tabel_SS_PH3.SS_PH_3[i+1][2];
                ss = Y_Fx_STM(p, new double[] {ssl_ph, ssh_ph}, new double[] {ssl, ssh});

                return Y_Fx_STM(x, new double[] {0, 1}, new double[] {sw, ss});
        }
        // Returned only when no region matched, that is for NaN p.
        return 0;
    }
    
    /**
     * Returns the liquid entropy at pressure p and enthalpy h, with the same scheme as
     * steamRHOW_PH: steps of 4, 20, 40 and 50, and j starting at 3 from region 1 on.
     */
    public double steamSW_PH(double p, double h)
    {
        h = Math.max(h, 4);

        if ((p < 0.001) || (p >= 220))
        {
            // Out-of-range pressures use PLC.steam2S_PH, the same function steamSS_PH falls back
            // to.
            return PLC.steam2S_PH(p, h);
        }

        int i = -1;
        int regio = -1;

        if ((p < 0.1) && (p >= 0.001))
        {
            regio = 0;
            i = (int)(p*1000);
        }

        if ((p < 10) && (p >= 0.1))
        {
            regio = 1;
            i = (int)(p*10);
        }

        if ((p < 100) && (p >= 10))
        {
            regio = 2;
            i = (int)(p) - 10;
        }

        if ((p < 220) && (p >= 100))
        {
            regio = 3;
            i = (int)(p) - 100;
        }

        int j;
        int k;
        double r = -1;
        switch (regio)
        {
            case 0:
                j = Math.max(Math.min(2 + (int)(h/4), Tabel_SW_PH0.SW_PH_0[i].length - 2 ),0);
                k = Math.max(Math.min(j+1, Tabel_SW_PH0.SW_PH_0[i].length - 1 ),0);

                double hl = Tabel_SW_PH0.SW_PH_0[i][j];
                double hh = Tabel_SW_PH0.SW_PH_0[i+1][j];

                double rhowl = Tabel_SW_PH0.SW_PH_0[i][k];
                double rhowh = Tabel_SW_PH0.SW_PH_0[i+1][k];

                double pl = Tabel_SW_PH0.SW_PH_0[i][0];
                double ph = Tabel_SW_PH0.SW_PH_0[i+1][0];
                
                hl =  Y_Fx_STM(p, new double[] {pl,ph}, new double[] {hl,hh} );
                hh =  Y_Fx_STM(p, new double[] {pl,ph}, new double[] {rhowl,rhowh} );

                // For example, h = 30 in region 0 gives 2 + 7 = 9, covering 28 to 32, with weight
                // 0.5 on each column.
                r = Y_Fx_STM(h, new double[] {(j - 2)*4.0, (k - 2)*4.0}, new double[] {hl, hh});
                break;

            case 1:
                j = Math.max(Math.min(2 + (int)(h/20), Tabel_SW_PH1.SW_PH_1[i].length - 2 ),3);
                k = Math.max(Math.min(j+1, Tabel_SW_PH1.SW_PH_1[i].length - 1 ),0);

                hl = Tabel_SW_PH1.SW_PH_1[i][j];
                hh = Tabel_SW_PH1.SW_PH_1[i+1][j];

                rhowl = Tabel_SW_PH1.SW_PH_1[i][k];
                rhowh = Tabel_SW_PH1.SW_PH_1[i+1][k];

                pl = Tabel_SW_PH1.SW_PH_1[i][0];
                ph = Tabel_SW_PH1.SW_PH_1[i+1][0];

                hl =  Y_Fx_STM(p, new double[] {pl,ph}, new double[] {hl,hh} );
                hh =  Y_Fx_STM(p, new double[] {pl,ph}, new double[] {rhowl,rhowh} );

                // For example, h = 105 in region 1 gives 2 + 5 = 7, covering 100 to 120, with
                // weight 0.25 on column 8.
                r = Y_Fx_STM(h, new double[] {(j - 2)*20.0, (k - 2)*20.0}, new double[] {hl, hh});
                break;

            case 2:
                j = Math.max(Math.min(2 + (int)(h/40), Tabel_SW_PH2.SW_PH_2[i].length - 2 ),3);
                k = Math.max(Math.min(j+1, Tabel_SW_PH2.SW_PH_2[i].length - 1 ),0);

                hl = Tabel_SW_PH2.SW_PH_2[i][j];
                hh = Tabel_SW_PH2.SW_PH_2[i+1][j];

                rhowl = Tabel_SW_PH2.SW_PH_2[i][k];
                rhowh = Tabel_SW_PH2.SW_PH_2[i+1][k];

                pl = Tabel_SW_PH2.SW_PH_2[i][0];
                ph = Tabel_SW_PH2.SW_PH_2[i+1][0];

                hl =  Y_Fx_STM(p, new double[] {pl,ph}, new double[] {hl,hh} );
                hh =  Y_Fx_STM(p, new double[] {pl,ph}, new double[] {rhowl,rhowh} );

                r = Y_Fx_STM(h, new double[] {(j - 2)*40.0, (k - 2)*40.0}, new double[] {hl, hh});
                break;


            case 3:
                j = Math.max(Math.min(2 + (int)(h/50), Tabel_SW_PH3.SW_PH_3[i].length - 2 ),3);
                k = Math.max(Math.min(j+1, Tabel_SW_PH3.SW_PH_3[i].length - 1 ),0);

                hl = Tabel_SW_PH3.SW_PH_3[i][j];
                hh = Tabel_SW_PH3.SW_PH_3[i+1][j];

                rhowl = Tabel_SW_PH3.SW_PH_3[i][k];
                rhowh = Tabel_SW_PH3.SW_PH_3[i+1][k];

                pl = Tabel_SW_PH3.SW_PH_3[i][0];
                ph = Tabel_SW_PH3.SW_PH_3[i+1][0];

                hl =  Y_Fx_STM(p, new double[] {pl,ph}, new double[] {hl,hh} );
                hh =  Y_Fx_STM(p, new double[] {pl,ph}, new double[] {rhowl,rhowh} );

                // The upper bound uses j + 1, which equals k because j never exceeds length-2.
                r = Y_Fx_STM(h, new double[] {(j - 2)*50.0, (j + 1 - 2)*50.0}, new double[] {hl, hh});
                break;

        }
        return r;
    }
    
    /**
     * Returns the vapour entropy at pressure p and enthalpy h, on the same 2400-based axis with a
     * step of 50 as the other vapour readers.
     */
    public double steamSS_PH(double p, double h)
    {
        h = Math.max(h, 4);

        if ((p < 0.001) || (p >= 220))
        {
            return PLC.steam2S_PH(p, h);
        }

        int i = -1;
        int regio = -1;

        if ((p < 0.1) && (p >= 0.001))
        {
            regio = 0;
            i = (int)(p*1000);
        }

        if ((p < 10) && (p >= 0.1))
        {
            regio = 1;
            i = (int)(p*10);
        }

        if ((p < 100) && (p >= 10))
        {
            regio = 2;
            i = (int)(p) - 10;
        }

        if ((p < 220) && (p >= 100))
        {
            regio = 3;
            i = (int)(p) - 100;
        }

        int j;
        int k;
        double r = -1;
        switch (regio)
        {
            case 0:
                // Integer division truncates toward zero. For example, h = 2700 gives 300 / 50 =
                // 6, so j = 9, covering 2700 to 2750, with the result exactly at column 9.
                j = (int)(h-2400)/50;
                j = Math.max(Math.min(3+j, Tabel_SS_PH0.SS_PH_0[i].length - 2 ),0);
                k = Math.max(Math.min(j+1, Tabel_SS_PH0.SS_PH_0[i].length - 1 ),0);

                double hl = Tabel_SS_PH0.SS_PH_0[i][j];
                double hh = Tabel_SS_PH0.SS_PH_0[i+1][j];

                double rhosl = Tabel_SS_PH0.SS_PH_0[i][k];
                double rhosh = Tabel_SS_PH0.SS_PH_0[i+1][k];

                double pl = Tabel_SS_PH0.SS_PH_0[i][0];
                double ph = Tabel_SS_PH0.SS_PH_0[i+1][0];

                hl =  Y_Fx_STM(p, new double[] {pl,ph}, new double[] {hl,hh} );
                hh =  Y_Fx_STM(p, new double[] {pl,ph}, new double[] {rhosl,rhosh} );

                r =  Y_Fx_STM(h, new double[] {2400.0+(j - 3)*50.0, 2400.0+(k - 3)*50.0}, new double[] {hl, hh});
                break;

            case 1:
                j = (int)(h-2400)/50;
                j = Math.max(Math.min(3+j, Tabel_SS_PH1.SS_PH_1[i].length - 2 ),0);
                k = Math.max(Math.min(j+1, Tabel_SS_PH1.SS_PH_1[i].length - 1 ),0);

                hl = Tabel_SS_PH1.SS_PH_1[i][j];
                hh = Tabel_SS_PH1.SS_PH_1[i+1][j];

                rhosl = Tabel_SS_PH1.SS_PH_1[i][k];
                rhosh = Tabel_SS_PH1.SS_PH_1[i+1][k];

                pl = Tabel_SS_PH1.SS_PH_1[i][0];
                ph = Tabel_SS_PH1.SS_PH_1[i+1][0];

                hl =  Y_Fx_STM(p, new double[] {pl,ph}, new double[] {hl,hh} );
                hh =  Y_Fx_STM(p, new double[] {pl,ph}, new double[] {rhosl,rhosh} );

                r =  Y_Fx_STM(h, new double[] {2400.0+(j - 3)*50.0, 2400.0+(k - 3)*50.0}, new double[] {hl, hh});
                break;

            case 2:
                j = (int)(h-2400)/50;
                j = Math.max(Math.min(3+j, Tabel_SS_PH2.SS_PH_2[i].length - 2 ),0);
                k = Math.max(Math.min(j+1, Tabel_SS_PH2.SS_PH_2[i].length - 1 ),0);

                hl = Tabel_SS_PH2.SS_PH_2[i][j];
                hh = Tabel_SS_PH2.SS_PH_2[i+1][j];

                rhosl = Tabel_SS_PH2.SS_PH_2[i][k];
                rhosh = Tabel_SS_PH2.SS_PH_2[i+1][k];

                pl = Tabel_SS_PH2.SS_PH_2[i][0];
                ph = Tabel_SS_PH2.SS_PH_2[i+1][0];

                hl =  Y_Fx_STM(p, new double[] {pl,ph}, new double[] {hl,hh} );
                hh =  Y_Fx_STM(p, new double[] {pl,ph}, new double[] {rhosl,rhosh} );

                r =  Y_Fx_STM(h, new double[] {2400.0+(j - 3)*50.0, 2400.0+(k - 3)*50.0}, new double[] {hl, hh});
                break;

            case 3:
                j = (int)(h-2400)/50;
                // The lowest j here is 2 rather than 0, as in the other vapour readers for this
                // region.
                j = Math.max(Math.min(3+j, Tabel_SS_PH3.SS_PH_3[i].length - 2 ),2);
                k = Math.max(Math.min(j+1, Tabel_SS_PH3.SS_PH_3[i].length - 1 ),0);

                hl = Tabel_SS_PH3.SS_PH_3[i][j];
                hh = Tabel_SS_PH3.SS_PH_3[i+1][j];

                rhosl = Tabel_SS_PH3.SS_PH_3[i][k];
                rhosh = Tabel_SS_PH3.SS_PH_3[i+1][k];

                pl = Tabel_SS_PH3.SS_PH_3[i][0];
                ph = Tabel_SS_PH3.SS_PH_3[i+1][0];

                hl =  Y_Fx_STM(p, new double[] {pl,ph}, new double[] {hl,hh} );
                hh =  Y_Fx_STM(p, new double[] {pl,ph}, new double[] {rhosl,rhosh} );

                // h above the last column is clamped to the value at column length-1, and h below
                // the first interval is clamped to the column-j value.
                r =  Y_Fx_STM(h, new double[] {2400.0+(j - 3)*50.0, 2400.0+(k - 3)*50.0}, new double[] {hl, hh});
                break;

        }
        return r;
    }
    
    // Linear interpolation of yar over xar; outside the range of xar the result is clamped
    public double Y_Fx_STM(double x, double[] xar, double[] yar)
    {
        // Only the first and last entries set the range, so xar may be ascending or descending.
        double xmin = Math.min(xar[0], xar[xar.length - 1]);
        double xmax = Math.max(xar[0], xar[xar.length - 1]);

        // Below the range, the y at the end with the smaller x is returned. For example, {hw, hs}
        // with h under hw returns 0.
        if (x <= xmin) { return xar[0] <= xar[xar.length - 1] ? yar[0] : yar[yar.length - 1]; };

        // Above the range, the y at the end with the larger x is returned, which caps the result
        // with no extrapolation.
        if (x >= xmax) { return xar[0] <= xar[xar.length - 1] ? yar[yar.length - 1] : yar[0]; };
        
        double lo = 0;
        // Every caller in this class passes two-point arrays. The loop then runs once with i = 1
        // and gives yar[0] + (x - xar[0])·(yar[1] - yar[0]) / (xar[1] - xar[0]). For example, x =
        // 0.5 with {0, 1} and {10, 20} gives 15.
        double uit = yar[0];
        boolean toe1 = false; boolean toe2 = false;

        for (int i = 1; i < xar.length; i++)
        {
            // toe1 covers a rising segment and toe2 a falling one. For example, xar {1, 0}, yar
            // {10, 20} and x = 0.25 give 10 + (-0.75)·10 / (-1) = 17.5.
            toe1 = ((x >= xar[i-1]) && (x <= xar[i])) ;
            toe2 = ((x >= xar[i]) && (x <= xar[i-1])) ;
            // A segment narrower than 1e-11 returns an endpoint instead of dividing by a near-zero
            // width.
            lo = Math.abs(xar[i] - xar[i-1]) > 0.00000000001 ? uit + (x - xar[i-1])*(yar[i] - uit)/(xar[i] - xar[i-1]) : toe1 ? yar[i-1] : yar[i] ;

            uit = toe1 || toe2 ? lo : uit ;

            // The first segment containing x wins, so an x on a shared point takes that segment's
            // value.
            if (toe1 || toe2) { break; };
        }
        // uit keeps yar[0] only if no segment holds x; after the range checks above, a two-point
        // array always has one that does.
        return uit;
    }

}
