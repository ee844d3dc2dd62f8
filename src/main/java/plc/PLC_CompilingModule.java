package plc;

/**
 * Compiles one generated module and loads its classes.
 */
public class PLC_CompilingModule {

    public PLC_CompilingModule(Object ouder, String modulePad, String libPad, String bronPad, String moduleNaam, boolean b) {
        throw new UnsupportedOperationException("not written yet"); // issue 10
    }

    public Class<?> laadClass(String naam, boolean b, String moduleNaam) throws ClassNotFoundException {
        throw new UnsupportedOperationException("not written yet"); // issue 10
    }
}
