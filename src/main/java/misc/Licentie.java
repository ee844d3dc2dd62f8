package misc;

/**
 * Stand-in for the program's licence object (Program.licentie). No licence exists on this machine
 * and none can be made here: licentieAanwezig() and studentLicentieAanwezig() always answer false,
 * whatever key, file, setting, date or argument is given. setRT_L keeps the runtime flag that the
 * program's own autostart code sets; it grants no licence.
 */
public class Licentie {

    /** licence password entered by the user; compared by reference with Settings.PsxCad_LC_N */
    public String PASSWORD = "";
    /** machine part of the system id (CalcLib) */
    public String PSX_ID;

    private boolean RT_L = false;

    public Licentie() {
        // Without a HOSTNAME variable the id is built from "PSX".
        String host = System.getenv().getOrDefault("HOSTNAME", "PSX");
        // Only the low 16 bits are kept, and without leading zeros, so a hash ending in 0x00AB
        // gives "PSX-AB".
        PSX_ID = "PSX-" + Integer.toHexString(host.hashCode() & 0xFFFF).toUpperCase();
    }

    /**
     * Always false, whatever the password, id or setting.
     */
    public boolean licentieAanwezig() {
        return false;
    }

    public boolean studentLicentieAanwezig() {
        return false;
    }

    public void setRT_L(boolean waarde) {
        RT_L = waarde;
    }
}
