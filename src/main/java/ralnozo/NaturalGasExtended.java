package ralnozo;

/**
 * Helper class for combustion calculations on a gas given as component flows.
 *
 * <p>Provides density, lower and higher heating values and the elemental mass
 * composition for a mixture of 21 components.</p>
 */
public class NaturalGasExtended {
  // Molecular masses in kg/kmol for conversions between volumetric and mass fractions.
  public static final double MOLH2O=18.0152;
  /**
   * These arrays are indexed by element, not by the 21-component flow order used by the methods.
   */
  public static final double MOLSO2=64.0600;
    public static final double MOLAR=39.948;
  public static final double MOLH2=2.0158;
  public static final double MOLCH4=16.043;
    public static final double MOLC2H6=30.069;
    public static final double MOLC2H4=28.054;
    public static final double MOLC2H2=26.0380;
    public static final double MOLC3H8=44.096;
    public static final double MOLC3H6=42.08;
    public static final double MOLIC4H10=58.123;
    public static final double MOLNC4H10=58.123;
    public static final double MOLC4H8=56.107;
    public static final double MOLC4H6=54.0910;
    public static final double MOLIC5H12=72.1500;
    public static final double MOLNC5H12=72.1500;
    public static final double MOLC6H14=86.177;
    public static final double MOLCO2=44.01;
    public static final double MOLN2=28.0134;
    public static final double MOLO2=31.9988;
    public static final double MOLCO=28.010;



    // Standard volumes in Nm3/kmol used to convert volume fractions from kmol/s to Nm3/s.
    public static final double NM3_MOLH2O=21.629;
    /**
     * These volumes are used as denominators in every method, so all of them must stay positive to
     * keep mixtures with nonzero flow from dividing by zero.
     */
    public static final double NM3_MOLSO2=21.9431;
    public static final double NM3_MOLAR=22.3937;
    public static final double NM3_MOLH2=22.4362;
    public static final double NM3_MOLCH4=22.3600;
    public static final double NM3_MOLC2H6=22.1875;
    public static final double NM3_MOLC2H4=22.2435;
    public static final double NM3_MOLC2H2=22.39268;
    public static final double NM3_MOLC3H8=21.9297;
    public static final double NM3_MOLC3H6=21.9902;
    public static final double NM3_MOLIC4H10=21.6159;
    public static final double NM3_MOLNC4H10=21.5195;
    public static final double NM3_MOLC4H8=21.6159;
    public static final double NM3_MOLC4H6=21.3402;
    public static final double NM3_MOLIC5H12=21.0556;
    public static final double NM3_MOLNC5H12=20.8874;
    public static final double NM3_MOLC6H14=20.5;
    public static final double NM3_MOLCO2=22.2569;
    public static final double NM3_MOLN2=22.4049;
    public static final double NM3_MOLO2=22.3914;
    public static final double NM3_MOLCO=22.4026;

//lower heating values in MJ/kmol
    public static final double MJ_KMOLH2=241.827;
    /**
     * These are per kmol, and LCV_GAS2 divides by the NM3_ volumes to give MJ/Nm3.
     */
    public static final double MJ_KMOLCH4=802.32;
    public static final double MJ_KMOLC2H6=1427.83;
    public static final double MJ_KMOLC2H4=1322.96;
    public static final double MJ_KMOLC2H2=1253.99008;
    public static final double MJ_KMOLC3H8=2044.1;
    public static final double MJ_KMOLC3H6=1926.43;
    public static final double MJ_KMOLIC4H10=2648.68;
    public static final double MJ_KMOLNC4H10=2657.05;
    public static final double MJ_KMOLC4H8=2520.5;
    public static final double MJ_KMOLC4H6=2440.5;
    public static final double MJ_KMOLIC5H12=3264.06;
    public static final double MJ_KMOLNC5H12=3272.1;
    public static final double MJ_KMOLC6H14=3886.81;
    public static final double MJ_KMOLCO=282.989;

    //higher heating values in MJ/kmol
    public static final double MJ_KMOHH2=286.285912;
    /**
     * These are per kmol, and HCV_GAS2 divides by the NM3_ volumes to give MJ/Nm3.
     */
    public static final double MJ_KMOHCH4=889;
    public static final double MJ_KMOHC2H6=1560;
    public static final double MJ_KMOHC2H4=1401.3405;
    public static final double MJ_KMOHC2H2=1298.77544;
    public static final double MJ_KMOHC3H8=2220;
    public static final double MJ_KMOHC3H6=2023.0984;
    public static final double MJ_KMOHIC4H10=2877.0;
    public static final double MJ_KMOHNC4H10=2877.0;
    public static final double MJ_KMOHC4H8=2637.1398;
    public static final double MJ_KMOHIC5H12=3507.0;
    public static final double MJ_KMOHNC5H12=3507.0;
    public static final double MJ_KMOHCO=282.944838;



    // Atoms per molecule as {C, H, O, N, S, Ar, He}
    public static final double[] Comp_H2O= {0.0,2.0,1.0,0.0,0.0,0.0,0.0};
    /**
     * Each array must keep exactly seven entries in {C, H, O, N, S, Ar, He} order, because
     * COM_GAS2 reads indices 0..6 from every one of them.
     */
    public static final double[] Comp_SO2= {0.0,0.0,2.0,0.0,1.0,0.0,0.0};
    public static final double[] Comp_AR= {0.0,0.0,0.0,0.0,0.0,1.0,0.0};
    public static final double[] Comp_H2= {0.0,2.0,0.0,0.0,0.0,0.0,0.0};
    public static final double[] Comp_CH4= {1.0,4.0,0.0,0.0,0.0,0.0,0.0};
    public static final double[] Comp_C2H6= {2.0,6.0,0.0,0.0,0.0,0.0,0.0};
    public static final double[] Comp_C2H4= {2.0,4.0,0.0,0.0,0.0,0.0,0.0};
    public static final double[] Comp_C2H2= {2.0,2.0,0.0,0.0,0.0,0.0,0.0};
    public static final double[] Comp_C3H8={3.0,8.0,0.0,0.0,0.0,0.0,0.0};
    public static final double[] Comp_C3H6={3.0,6.0,0.0,0.0,0.0,0.0,0.0};
    public static final double[] Comp_IC4H10={4.0,10.0,0.0,0.0,0.0,0.0,0.0};
    public static final double[] Comp_NC4H10={4.0,10.0,0.0,0.0,0.0,0.0,0.0};
    public static final double[] Comp_C4H8={4.0,8.0,0.0,0.0,0.0,0.0,0.0};
    public static final double[] Comp_C4H6={4.0,6.0,0.0,0.0,0.0,0.0,0.0};
    public static final double[] Comp_IC5H12={5.0,12.0,0.0,0.0,0.0,0.0,0.0};
    public static final double[] Comp_NC5H12={5.0,12.0,0.0,0.0,0.0,0.0,0.0};
    public static final double[] Comp_C6H14={6.0,14.0,0.0,0.0,0.0,0.0,0.0};
    public static final double[] Comp_CO2= {1.0,0.0,2.0,0.0,0.0,0.0,0.0};
    public static final double[] Comp_N2= {0.0,0.0,0.0,2.0,0.0,0.0,0.0};
    public static final double[] Comp_O2= {0.0,0.0,2.0,0.0,0.0,0.0,0.0};
    public static final double[] Comp_CO= {1.0,0.0,1.0,0.0,0.0,0.0,0.0};


  /**
    * Calculates gas density from a vector of 21 component flows.
    *
    * @param yfugas component flow vector
    * @param temperaturefugas flue-gas temperature in degrees Celsius
    * @param drivingpressurefugas flue-gas driving pressure
    * @return density, or 1.0 if the vector has fewer than 21 entries
    */
 public static double RHO_GAS2(double[] yfugas,double temperaturefugas,double drivingpressurefugas)
 {
     // The array order must match the parameter order of the scalar overload: index 0 is H2,
     // through 13 for C6H14, then CO2, N2, O2, CO, H2O, SO2, and index 20 is AR. Entries past
     // index 20 are ignored, and a null array throws NullPointerException.
     if(yfugas.length>=21) {
         return(RHO_GAS2(yfugas[0], yfugas[1], yfugas[2], yfugas[3], yfugas[4], yfugas[5],yfugas[6],yfugas[7],yfugas[8],yfugas[9],yfugas[10],yfugas[11],yfugas[12],yfugas[13],yfugas[14],yfugas[15],yfugas[16],yfugas[17],yfugas[18],yfugas[19],yfugas[20],temperaturefugas,drivingpressurefugas));
     }
     else
     {
         // This value is also returned for an empty array, so callers cannot tell it apart from a
         // computed density of 1.0.
         return(1.0);
     }
 }

  /**
    * Calculates gas density from individual component flows.
    *
    * <p>The numerator accumulates the molecular masses weighted by the kmol/s
    * inputs. The denominator does the same with standard volumes in Nm3/kmol,
    * and the final multiplication applies the pressure/temperature correction.</p>
    *
    * @param H2 hydrogen molar flow in kmol/s
    * @param CH4 methane molar flow in kmol/s
    * @param C2H6 ethane molar flow in kmol/s
    * @param C2H4 ethylene molar flow in kmol/s
    * @param C2H2 acetylene molar flow in kmol/s
    * @param C3H8 propane molar flow in kmol/s
    * @param C3H6 propylene molar flow in kmol/s
    * @param IC4H10 iso-butane molar flow in kmol/s
    * @param NC4H10 normal-butane molar flow in kmol/s
    * @param C4H8 butene molar flow in kmol/s
    * @param C4H6 1,3-butadiene molar flow in kmol/s
    * @param IC5H12 iso-pentane molar flow in kmol/s
    * @param NC5H12 normal-pentane molar flow in kmol/s
    * @param C6H14 hexane molar flow in kmol/s
    * @param CO2 carbon-dioxide molar flow in kmol/s
    * @param N2 nitrogen molar flow in kmol/s
    * @param O2 oxygen molar flow in kmol/s
    * @param CO carbon-monoxide molar flow in kmol/s
    * @param H2O water molar flow in kmol/s
    * @param SO2 sulfur-dioxide molar flow in kmol/s
    * @param AR argon molar flow in kmol/s
    * @param temperaturefugas flue-gas temperature in degrees Celsius
    * @param drivingpressurefugas flue-gas driving pressure
    * @return density
    */
  public static double RHO_GAS2( double H2, double CH4,double C2H6,double C2H4,double C2H2,double C3H8,double C3H6,double IC4H10,double NC4H10,double C4H8,double C4H6,double IC5H12,double NC5H12,double C6H14,double CO2, double N2, double O2,  double CO, double H2O,  double SO2, double AR,double temperaturefugas,double drivingpressurefugas)
  {
      // Density is total mass over total standard volume, scaled by drivingpressurefugas*0.001 and
      // by 273/(273+T). The result is linear in the pressure argument. For example, with pure CH4
      // at T = 0 and a pressure argument of 1000, the result is 16.043/22.36 ≈ 0.7175. All-zero
      // flows give 0/0 = NaN, and T = -273 divides by zero.
      double rhogas=drivingpressurefugas*0.001*(MOLH2* H2+MOLCH4* CH4+MOLC2H6* C2H6+MOLC2H4* C2H4+MOLC2H2* C2H2+MOLC3H8* C3H8+MOLC3H6* C3H6+MOLIC4H10* IC4H10+MOLNC4H10* NC4H10+MOLC4H8* C4H8+MOLC4H6* C4H6+MOLIC5H12* IC5H12+MOLNC5H12* NC5H12+MOLC6H14* C6H14+MOLCO2* CO2+MOLN2* N2+MOLO2* O2+ MOLCO* CO+MOLH2O* H2O+MOLSO2* SO2+ MOLAR* AR)/(NM3_MOLH2* H2+NM3_MOLCH4* CH4+NM3_MOLC2H6* C2H6+NM3_MOLC2H4* C2H4+NM3_MOLC2H2* C2H2+NM3_MOLC3H8* C3H8+NM3_MOLC3H6* C3H6+NM3_MOLIC4H10* IC4H10+NM3_MOLNC4H10* NC4H10+NM3_MOLC4H8* C4H8+NM3_MOLC4H6* C4H6+NM3_MOLIC5H12* IC5H12+NM3_MOLNC5H12* NC5H12+NM3_MOLC6H14* C6H14+ NM3_MOLCO2* CO2+ NM3_MOLN2* N2+NM3_MOLO2* O2+NM3_MOLCO* CO+NM3_MOLH2O* H2O  +NM3_MOLSO2* SO2+ NM3_MOLAR* AR)*273./(273+temperaturefugas);

    return(rhogas);
  }

  /**
    * Calculates the lower heating value from a vector of 21 component flows.
    *
    * @param yfugas component flow vector
    * @return lower heating value in MJ/Nm3, or 1.0 if the vector has fewer than 21 entries
    */
    public static double LCV_GAS2(double[] yfugas)
    {
        if(yfugas.length>=21) {
            // Index mapping is the same as in RHO_GAS2(double[], ...), with H2 at 0 and AR at 20.
            return(LCV_GAS2(yfugas[0], yfugas[1], yfugas[2], yfugas[3], yfugas[4], yfugas[5],yfugas[6],yfugas[7],yfugas[8],yfugas[9],yfugas[10],yfugas[11],yfugas[12],yfugas[13],yfugas[14],yfugas[15],yfugas[16],yfugas[17],yfugas[18],yfugas[19],yfugas[20]));
        }
        else
        {
            // An empty or short array yields 1.0 rather than an exception.
            return(1.0);
        }

    }

  /**
    * Calculates the lower heating value from component flows.
    *
    * @param H2 hydrogen molar flow in kmol/s
    * @param CH4 methane molar flow in kmol/s
    * @param C2H6 ethane molar flow in kmol/s
    * @param C2H4 ethylene molar flow in kmol/s
    * @param C2H2 acetylene molar flow in kmol/s
    * @param C3H8 propane molar flow in kmol/s
    * @param C3H6 propylene molar flow in kmol/s
    * @param IC4H10 iso-butane molar flow in kmol/s
    * @param NC4H10 normal-butane molar flow in kmol/s
    * @param C4H8 butene molar flow in kmol/s
    * @param C4H6 1,3-butadiene molar flow in kmol/s
    * @param IC5H12 iso-pentane molar flow in kmol/s
    * @param NC5H12 normal-pentane molar flow in kmol/s
    * @param C6H14 hexane molar flow in kmol/s
    * @param CO2 carbon-dioxide molar flow in kmol/s
    * @param N2 nitrogen molar flow in kmol/s
    * @param O2 oxygen molar flow in kmol/s
    * @param CO carbon-monoxide molar flow in kmol/s
    * @param H2O water molar flow in kmol/s
    * @param SO2 sulfur-dioxide molar flow in kmol/s
    * @param AR argon molar flow in kmol/s
    * @return lower heating value in MJ/Nm3
    */
    public static double LCV_GAS2( double H2, double CH4,double C2H6,double C2H4,double C2H2,double C3H8,double C3H6,double IC4H10,double NC4H10,double C4H8,double C4H6,double IC5H12,double NC5H12,double C6H14,double CO2, double N2, double O2,  double CO, double H2O,  double SO2, double AR)
    {
        // Only combustibles appear in the numerator, while all 21 components appear in the
        // denominator, so inerts such as CO2, N2 and H2O dilute the result. Only flow ratios
        // matter, so any common flow unit works. Pure CH4 gives 802.32/22.36 ≈ 35.88 MJ/Nm3.
        // All-zero flows give NaN.
        double LGV=(H2*MJ_KMOLH2+ CH4*MJ_KMOLCH4+C2H6*MJ_KMOLC2H6+C2H4*MJ_KMOLC2H4+C2H2*MJ_KMOLC2H2+C3H8*MJ_KMOLC3H8+C3H6*MJ_KMOLC3H6+IC4H10*MJ_KMOLIC4H10+NC4H10*MJ_KMOLNC4H10+C4H8*MJ_KMOLC4H8+C4H6*MJ_KMOLC4H6+IC5H12*MJ_KMOLIC5H12+NC5H12*MJ_KMOLNC5H12+C6H14*MJ_KMOLC6H14+CO*MJ_KMOLCO)/(H2*NM3_MOLH2+ CH4*NM3_MOLCH4+C2H6*NM3_MOLC2H6+C2H4*NM3_MOLC2H4+C2H2*NM3_MOLC2H2+C3H8*NM3_MOLC3H8+C3H6*NM3_MOLC3H6+IC4H10*NM3_MOLIC4H10+NC4H10*NM3_MOLNC4H10+C4H8*NM3_MOLC4H8+C4H6*NM3_MOLC4H6+IC5H12*NM3_MOLIC5H12+NC5H12*NM3_MOLNC5H12+C6H14*NM3_MOLC6H14 + CO2*NM3_MOLCO2+ N2*NM3_MOLN2+O2*NM3_MOLO2+CO*NM3_MOLCO  +H2O*NM3_MOLH2O +SO2*NM3_MOLSO2+ AR*NM3_MOLAR);
        return(LGV);

    }


  /**
    * Calculates the higher heating value from a vector of 21 component flows.
    *
    * @param yfugas component flow vector
    * @return higher heating value in MJ/Nm3, or 1.0 if the vector has fewer than 21 entries
    */
    public static double HCV_GAS2(double[] yfugas)
    {
        if(yfugas.length>=21) {
            // Index mapping is the same as in RHO_GAS2(double[], ...), with H2 at 0 and AR at 20.
            return(HCV_GAS2(yfugas[0], yfugas[1], yfugas[2], yfugas[3], yfugas[4], yfugas[5],yfugas[6],yfugas[7],yfugas[8],yfugas[9],yfugas[10],yfugas[11],yfugas[12],yfugas[13],yfugas[14],yfugas[15],yfugas[16],yfugas[17],yfugas[18],yfugas[19],yfugas[20]));
        }
        else
        {
            return(1.0);
        }

    }

  /**
    * Calculates the higher heating value from component flows.
    *
    * <p>C4H6 and C6H14 contribute only to the volume, not to the heating value.</p>
    *
    * @param H2 hydrogen molar flow in kmol/s
    * @param CH4 methane molar flow in kmol/s
    * @param C2H6 ethane molar flow in kmol/s
    * @param C2H4 ethylene molar flow in kmol/s
    * @param C2H2 acetylene molar flow in kmol/s
    * @param C3H8 propane molar flow in kmol/s
    * @param C3H6 propylene molar flow in kmol/s
    * @param IC4H10 iso-butane molar flow in kmol/s
    * @param NC4H10 normal-butane molar flow in kmol/s
    * @param C4H8 butene molar flow in kmol/s
    * @param C4H6 1,3-butadiene molar flow in kmol/s
    * @param IC5H12 iso-pentane molar flow in kmol/s
    * @param NC5H12 normal-pentane molar flow in kmol/s
    * @param C6H14 hexane molar flow in kmol/s
    * @param CO2 carbon-dioxide molar flow in kmol/s
    * @param N2 nitrogen molar flow in kmol/s
    * @param O2 oxygen molar flow in kmol/s
    * @param CO carbon-monoxide molar flow in kmol/s
    * @param H2O water molar flow in kmol/s
    * @param SO2 sulfur-dioxide molar flow in kmol/s
    * @param AR argon molar flow in kmol/s
    * @return higher heating value in MJ/Nm3
    */
    public static double HCV_GAS2( double H2, double CH4,double C2H6,double C2H4,double C2H2,double C3H8,double C3H6,double IC4H10,double NC4H10,double C4H8,double C4H6,double IC5H12,double NC5H12,double C6H14,double CO2, double N2, double O2,  double CO, double H2O,  double SO2, double AR)
    {
        // This has the same structure as LCV_GAS2 but uses the MJ_KMOH constants. Pure CH4 gives
        // 889/22.36 ≈ 39.76 MJ/Nm3, compared with about 35.88 for the lower value. All-zero flows
        // give NaN.
        double HHV=(H2*MJ_KMOHH2+ CH4*MJ_KMOHCH4+C2H6*MJ_KMOHC2H6+C2H4*MJ_KMOHC2H4+C2H2*MJ_KMOHC2H2+C3H8*MJ_KMOHC3H8+C3H6*MJ_KMOHC3H6+IC4H10*MJ_KMOHIC4H10+NC4H10*MJ_KMOHNC4H10+C4H8*MJ_KMOHC4H8+IC5H12*MJ_KMOHIC5H12+NC5H12*MJ_KMOHNC5H12 + CO*MJ_KMOHCO)/(H2*NM3_MOLH2+ CH4*NM3_MOLCH4+C2H6*NM3_MOLC2H6+C2H4*NM3_MOLC2H4+C2H2*NM3_MOLC2H2+C3H8*NM3_MOLC3H8+C3H6*NM3_MOLC3H6+IC4H10*NM3_MOLIC4H10+NC4H10*NM3_MOLNC4H10+C4H8*NM3_MOLC4H8+C4H6*NM3_MOLC4H6+IC5H12*NM3_MOLIC5H12+NC5H12*NM3_MOLNC5H12+C6H14*NM3_MOLC6H14 + CO2*NM3_MOLCO2+ N2*NM3_MOLN2+O2*NM3_MOLO2+CO*NM3_MOLCO  +H2O*NM3_MOLH2O +SO2*NM3_MOLSO2+ AR*NM3_MOLAR);

        return(HHV);

    }



  /**
    * Calculates the elemental mass fractions from a vector of 21 component flows.
    *
    * @param yfugas component flow vector
    * @return array [C, H, O, N, S, Ar, He], all zero if the vector has fewer than 21 entries
    */
  public static double[] COM_GAS2(double[] yfugas)
    {
        if(yfugas.length>=21) {
            return(COM_GAS2(yfugas[0], yfugas[1], yfugas[2], yfugas[3], yfugas[4], yfugas[5],yfugas[6],yfugas[7],yfugas[8],yfugas[9],yfugas[10],yfugas[11],yfugas[12],yfugas[13],yfugas[14],yfugas[15],yfugas[16],yfugas[17],yfugas[18],yfugas[19],yfugas[20]));
        }
        else
        {
            // A new zero-filled array is returned on each call, so callers may modify it.
            return new double[7];
        }

    }

  /**
    * Calculates the elemental mass fractions from component flows.
    *
    * @return array [C, H, O, N, S, Ar, He]
    */
  public static double[] COM_GAS2( double H2, double CH4,double C2H6,double C2H4,double C2H2,double C3H8,double C3H6,double IC4H10,double NC4H10,double C4H8,double C4H6,double IC5H12,double NC5H12,double C6H14,double CO2, double N2, double O2,  double CO, double H2O,  double SO2, double AR)
  {
      // Each element total is the sum over all 21 components of flow times the atom count at that
      // element's column in the Comp_ arrays. Columns 0..6 are C, H, O, N, S, Ar, He, so a new
      // component needs a term in all seven sums.
      double scarbon=H2*Comp_H2[0]+CH4*Comp_CH4[0]+C2H6*Comp_C2H6[0]+C2H4*Comp_C2H4[0]+C2H2*Comp_C2H2[0]+C3H8*Comp_C3H8[0]+C3H6*Comp_C3H6[0]+IC4H10*Comp_IC4H10[0]+NC4H10*Comp_NC4H10[0]+C4H8*Comp_C4H8[0]+C4H6*Comp_C4H6[0]+IC5H12*Comp_IC5H12[0]+NC5H12*Comp_NC5H12[0]+C6H14*Comp_C6H14[0]+CO2*Comp_CO2[0] + N2*Comp_N2[0]+O2*Comp_O2[0]+CO*Comp_CO[0]+H2O*Comp_H2O[0]  +SO2*Comp_SO2[0]+ AR*Comp_AR[0];
      double shydrogen=H2*Comp_H2[1]+CH4*Comp_CH4[1]+C2H6*Comp_C2H6[1]+C2H4*Comp_C2H4[1]+C2H2*Comp_C2H2[1]+C3H8*Comp_C3H8[1]+C3H6*Comp_C3H6[1]+IC4H10*Comp_IC4H10[1]+NC4H10*Comp_NC4H10[1]+C4H8*Comp_C4H8[1]+C4H6*Comp_C4H6[1]+IC5H12*Comp_IC5H12[1]+NC5H12*Comp_NC5H12[1]+C6H14*Comp_C6H14[1]+CO2*Comp_CO2[1] + N2*Comp_N2[1]+O2*Comp_O2[1]+CO*Comp_CO[1]+H2O*Comp_H2O[1]  +SO2*Comp_SO2[1]+ AR*Comp_AR[1];
      double soxygen=H2*Comp_H2[2]+CH4*Comp_CH4[2]+C2H6*Comp_C2H6[2]+C2H4*Comp_C2H4[2]+C2H2*Comp_C2H2[2]+C3H8*Comp_C3H8[2]+C3H6*Comp_C3H6[2]+IC4H10*Comp_IC4H10[2]+NC4H10*Comp_NC4H10[2]+C4H8*Comp_C4H8[2]+C4H6*Comp_C4H6[2]+IC5H12*Comp_IC5H12[2]+NC5H12*Comp_NC5H12[2]+C6H14*Comp_C6H14[2]+CO2*Comp_CO2[2] + N2*Comp_N2[2]+O2*Comp_O2[2]+CO*Comp_CO[2]+H2O*Comp_H2O[2]  +SO2*Comp_SO2[2]+ AR*Comp_AR[2];
      double snitrogen=H2*Comp_H2[3]+CH4*Comp_CH4[3]+C2H6*Comp_C2H6[3]+C2H4*Comp_C2H4[3]+C2H2*Comp_C2H2[3]+C3H8*Comp_C3H8[3]+C3H6*Comp_C3H6[3]+IC4H10*Comp_IC4H10[3]+NC4H10*Comp_NC4H10[3]+C4H8*Comp_C4H8[3]+C4H6*Comp_C4H6[3]+IC5H12*Comp_IC5H12[3]+NC5H12*Comp_NC5H12[3]+C6H14*Comp_C6H14[3]+CO2*Comp_CO2[3] + N2*Comp_N2[3]+O2*Comp_O2[3]+CO*Comp_CO[3]+H2O*Comp_H2O[3]  +SO2*Comp_SO2[3]+ AR*Comp_AR[3];
      double ssulfur=H2*Comp_H2[4]+CH4*Comp_CH4[4]+C2H6*Comp_C2H6[4]+C2H4*Comp_C2H4[4]+C2H2*Comp_C2H2[4]+C3H8*Comp_C3H8[4]+C3H6*Comp_C3H6[4]+IC4H10*Comp_IC4H10[4]+NC4H10*Comp_NC4H10[4]+C4H8*Comp_C4H8[4]+C4H6*Comp_C4H6[4]+IC5H12*Comp_IC5H12[4]+NC5H12*Comp_NC5H12[4]+C6H14*Comp_C6H14[4]+CO2*Comp_CO2[4] + N2*Comp_N2[4]+O2*Comp_O2[4]+CO*Comp_CO[4]+H2O*Comp_H2O[4]  +SO2*Comp_SO2[4]+ AR*Comp_AR[4];
      double sargon=H2*Comp_H2[5]+CH4*Comp_CH4[5]+C2H6*Comp_C2H6[5]+C2H4*Comp_C2H4[5]+C2H2*Comp_C2H2[5]+C3H8*Comp_C3H8[5]+C3H6*Comp_C3H6[5]+IC4H10*Comp_IC4H10[5]+NC4H10*Comp_NC4H10[5]+C4H8*Comp_C4H8[5]+C4H6*Comp_C4H6[5]+IC5H12*Comp_IC5H12[5]+NC5H12*Comp_NC5H12[5]+C6H14*Comp_C6H14[5]+CO2*Comp_CO2[5] + N2*Comp_N2[5]+O2*Comp_O2[5]+CO*Comp_CO[5]+H2O*Comp_H2O[5]  +SO2*Comp_SO2[5]+ AR*Comp_AR[5];
      double shelium=H2*Comp_H2[6]+CH4*Comp_CH4[6]+C2H6*Comp_C2H6[6]+C2H4*Comp_C2H4[6]+C2H2*Comp_C2H2[6]+C3H8*Comp_C3H8[6]+C3H6*Comp_C3H6[6]+IC4H10*Comp_IC4H10[6]+NC4H10*Comp_NC4H10[6]+C4H8*Comp_C4H8[6]+C4H6*Comp_C4H6[6]+IC5H12*Comp_IC5H12[6]+NC5H12*Comp_NC5H12[6]+C6H14*Comp_C6H14[6]+CO2*Comp_CO2[6] + N2*Comp_N2[6]+O2*Comp_O2[6]+CO*Comp_CO[6]+H2O*Comp_H2O[6]  +SO2*Comp_SO2[6]+ AR*Comp_AR[6];
      double smol=scarbon+shydrogen+soxygen+snitrogen+ssulfur+sargon+shelium;


      // total mass using atomic masses of the elements
      double smol2=  scarbon*12+shydrogen*1+soxygen*16+snitrogen*14+ssulfur*32+sargon*40+shelium*4;

      // Mass fractions are computed with integer atomic masses. Pure CH4 gives scarbon = 1 and
      // shydrogen = 4, so smol2 = 16, C = 0.75 and H = 0.25. The seven fractions sum to 1, and
      // all-zero flows give NaN in every slot.
      double[] ycomposition=new double[7];
      ycomposition[0]=scarbon*12/smol2;
      ycomposition[1]=shydrogen*1/smol2;
      ycomposition[2]=soxygen*16/smol2;
      ycomposition[3]=snitrogen*14/smol2;
      ycomposition[4]=ssulfur*32/smol2;
      ycomposition[5]=sargon*40/smol2;
      ycomposition[6]=shelium*4/smol2;

      return(ycomposition);

  }




}
