package plc;

import program.MainProceduresThread;
import psx.jsteam.JSteam;

/**
 * The internal PLC: the tag database (RTDB) of the logic sheets as four sorted name arrays with
 * their value arrays, the running logic, and the steam functions that garbetor.JSC_stoomTabel uses
 * outside its table range (p in bar(a), h in kJ/kg, T in °C).
 */
public class PLC {

    public static String[] booleanNAMEN = new String[0];
    public static String[] integerNAMEN = new String[0];
    public static String[] doubleNAMEN = new String[0];
    public static String[] objectNAMEN = new String[0];
    public static boolean[] booleanWAARDEN = new boolean[0];
    public static int[] integerWAARDEN = new int[0];
    public static double[] doubleWAARDEN = new double[0];
    public static Object[] objectWAARDEN = new Object[0];

    public boolean SIMULATIE_OPGEBOUWD;
    public boolean SIMULATIE_ACTIEF;
    public boolean SIM_RECORDING;
    public long SIM_RECORDING_startTime;
    public long SIM_RECORDING_endTime;

    /** a message for the PLC's information output */
    public static void userInfoPrint(String melding) {
        System.out.print(melding);
    }

    public void commandoOpslaanInSIM_RECORDING_DATA(String schermNaam, String commando) {
        throw new UnsupportedOperationException("not written yet"); // issue 10
    }

    public void pauzerenSimulatie() {
        throw new UnsupportedOperationException("not written yet"); // issue 10
    }

    public void startenSimulatie() {
        throw new UnsupportedOperationException("not written yet"); // issue 10
    }

    public void enkelstapSimulatie() {
        throw new UnsupportedOperationException("not written yet"); // issue 10
    }

    public void aanpassenSimulatieSnelheid(boolean sneller) {
        throw new UnsupportedOperationException("not written yet"); // issue 10
    }

    public void aanpassenSimulatieSnelheid(int stappen) {
        throw new UnsupportedOperationException("not written yet"); // issue 10
    }

    public void toevoegenItemAanPauzeLijst(String tag) {
        throw new UnsupportedOperationException("not written yet"); // issue 10
    }

    public void commandoVerwerkingen(String tag, String waarde, boolean handmatig) {
        throw new UnsupportedOperationException("not written yet"); // issue 10
    }

    public Object geefObjectArray(int index) {
        throw new UnsupportedOperationException("not written yet"); // issue 10
    }

    public void OpslaanSessie(String file, MainProceduresThread thread, int wachtTijd) throws InterruptedException {
        throw new UnsupportedOperationException("not written yet"); // issue 10
    }

    public void InladenSessie(String file, MainProceduresThread thread, int wachtTijd, boolean b) throws InterruptedException {
        throw new UnsupportedOperationException("not written yet"); // issue 10
    }

    // ----- steam functions of JSC_stoomTabel outside its tables (the same as PLC_TestCompile's)

    public static double steam2X_PH(double pressure, double enthalpy) {
        return JSteam.steamX_PH(pressure, enthalpy);
    }

    public static double steam2S_PH(double pressure, double enthalpy) {
        return JSteam.steamS_PH(pressure, enthalpy);
    }

    public static double steam2T_PH(double pressure, double enthalpy) {
        return JSteam.steamT_PH(pressure, enthalpy);
    }

    public static double steam2Rho_PH(double pressure, double enthalpy) {
        return JSteam.steamRho_PH(pressure, enthalpy);
    }

    /** h at quality x: linear in x between the liquid and the vapour just below and above Tsat */
    public static double steam2H_PX(double pressure, double x) {
        double tSat = JSteam.steamTsat_P(pressure);
        double hLinks = JSteam.steamH_PT(pressure, tSat - 0.001);
        double hRechts = JSteam.steamH_PT(pressure, tSat + 0.001);
        return hLinks + Math.max(0, Math.min(1, x)) * (hRechts - hLinks);
    }

    /** density at quality x, by the same scheme as steam2H_PX */
    public static double steam2RHO_PX(double pressure, double x) {
        double tSat = JSteam.steamTsat_P(pressure);
        double rLinks = JSteam.steamRho_PT(pressure, tSat - 0.001);
        double rRechts = JSteam.steamRho_PT(pressure, tSat + 0.001);
        return rLinks + Math.max(0, Math.min(1, x)) * (rRechts - rLinks);
    }
}
