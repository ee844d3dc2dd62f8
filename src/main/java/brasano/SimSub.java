/*
 * Static numeric helpers: guarded roots and powers, a sign transfer, a clamped linear range map,
 * and polynomial mixture formulas in temperature and enthalpy for CO2, H2O, O2 and N2. Hr and Tr
 * share the same shares and coefficients, so Tr inverts Hr.
 */
package brasano;

public class SimSub {

	/**
	 * A base within 1E-20 of zero gives 0 for every x, including 0 or negative x, where Math.pow
	 * would give 1 or Infinity.
	 */
	public static double power0(double a, double x) {

		if (Math.abs(a) < 1E-20) {
			return (0);
		}

		return Math.pow(a, x);
	}

	public static double sqrtp(double getal) {

		if (getal <= 0) {
			return (0);
		}

		return (Math.sqrt(getal));
	}

	public static double sqrta(double getal) {

		return (Math.sqrt(Math.abs(getal)));
	}

	/**
	 * Keeps the sign of the input, so -4 gives -2 and 4 gives 2.
	 */
	public static double sqrts(double getal) {

		if (getal < 0) {
			return (-Math.sqrt(Math.abs(getal)));
		} else {
			return (Math.sqrt(getal));
		}
	}

	public static double sqr(double a) {
		return (a * a);
	}

	/**
	 * Only a's sign is flipped when b is negative, so Sign(-3, 1) is -3 and Sign(-3, -1) is 3.
	 */
	public static double Sign(double a, double b) {

		if (b >= 0) {
			return (a);
		} else {
			return (-a);
		}
	}

	/**
	 * Sums four fourth-degree polynomials in T, each weighted by its component amount.
	 */
	public static double Hrookgas(double T, double NO2, double CO2, double H2O, double O2) {
		return (NO2 * (-190.884 + 0.5554 * T + 0.00057495 * sqr(T) - 1.8921E-07 * (sqr(T) * T) + 2.43315E-11 * sqr(T) * sqr(T)) + CO2
				* (-228.374 + 0.77264 * T + 0.000252575 * sqr(T) - 7.722E-08 * (sqr(T) * T) + 1.0045E-11 * sqr(T) * sqr(T)) + H2O
				* (-268.14 + 0.94877 * T + 0.000122775 * sqr(T) - 8.022E-09 * (sqr(T) * T) - 1.7719E-12 * sqr(T) * sqr(T)) + O2
								* (-472.8 + 1.6506 * T + 0.00028316 * sqr(T) + 4.35E-8 * sqr(T) * T - 1.4466E-11 * sqr(T) * sqr(T)));
	}

	/**
	 * Maps PID from the b range onto the s range, e.g. PID 5 over 0 to 10 onto 0 to 100 gives 50.
	 * The upper clamp compares PID with b_einde.
	 */
	public static double Px_calc(double PID, double b_start, double b_einde, double s_start, double s_einde) {

		if ((PID <= b_start) || (s_einde <= s_start)) {
			return (s_start);
		}

		if (PID >= b_einde) {
			return (s_einde);
		}

		return ((PID - b_start) / (b_einde - b_start) * (s_einde - s_start) + s_start);
	}

	public static double Fr(double CO2, double H2O, double O2, double N2) {
		return CO2 * 0.044 + H2O * 0.018 + O2 * 0.032 + N2 * 0.028;
	}

	/**
	 * Solves Hr's relation llin*T + 0.5*lkwadr*T^2 = H for T by taking the positive root of the
	 * quadratic; each share is a component's weighted part of Fr, and the four shares sum to 1.
	 */
	public static double Tr(double CO2, double H2O, double O2, double N2, double H) {
		double procentuelekooldioxide = CO2 * 0.044 / Math.max(Fr(CO2, H2O, O2, N2), 0.0000001);
		double procentuelewaterdamp = H2O * 0.018 / Math.max(Fr(CO2, H2O, O2, N2), 0.0000001);
		double procentueleZuurstof = O2 * 0.032 / Math.max(Fr(CO2, H2O, O2, N2), 0.0000001);
		double procentueleStikstof = N2 * 0.028 / Math.max(Fr(CO2, H2O, O2, N2), 0.0000001);

		double llin = 0.981 * procentuelekooldioxide + 1.8094 * procentuelewaterdamp + 0.9546 * procentueleZuurstof + 1.0228
				* procentueleStikstof;
		double lkwadr = 0.000254 * procentuelekooldioxide + 0.000644 * procentuelewaterdamp + 0.000148 * procentueleZuurstof + 0.000178
				* procentueleStikstof;

		return ((-llin + Math.sqrt(llin * llin + 2 * lkwadr * H)) / Math.max(lkwadr, 0.0000001));
	}

	public static double Hr(double CO2, double H2O, double O2, double N2, double T) {
		// As in Tr the divisor is floored, so all-zero amounts do not divide by zero.
		double procentuelekooldioxide = CO2 * 0.044 / Math.max(Fr(CO2, H2O, O2, N2), 0.0000001);
		double procentuelewaterdamp = H2O * 0.018 / Math.max(Fr(CO2, H2O, O2, N2), 0.0000001);
		double procentueleZuurstof = O2 * 0.032 / Math.max(Fr(CO2, H2O, O2, N2), 0.0000001);
		double procentueleStikstof = N2 * 0.028 / Math.max(Fr(CO2, H2O, O2, N2), 0.0000001);

		double llin = 0.981 * procentuelekooldioxide + 1.8094 * procentuelewaterdamp + 0.9546 * procentueleZuurstof + 1.0228
				* procentueleStikstof;
		double lkwadr = 0.000254 * procentuelekooldioxide + 0.000644 * procentuelewaterdamp + 0.000148 * procentueleZuurstof + 0.000178
				* procentueleStikstof;

		return (llin * T + 0.5 * lkwadr * T * T);
	}

	/**
	 * Mass-weighted mean with negative masses treated as zero; M1 1, H1 100, M2 3, H2 200 gives
	 * 175, and a total below 0.001 returns H1.
	 */
	public static double MixH(double M1, double H1, double M2, double H2) {
		double Mref1 = Math.max(M1, 0.0);
		double Mref2 = Math.max(M2, 0.0);

		if (Mref1 + Mref2 < 0.001) {
			return (H1);
		} else {
			return ((Mref1 * H1 + Mref2 * H2) / (Mref1 + Mref2));
		}
	}
}
