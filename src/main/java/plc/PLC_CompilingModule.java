package plc;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

/**
 * Compiles one generated module (source in bronPad/moduleNaam, module path libPad, which holds
 * the program as module PsxCad) into modulePad/moduleNaam, and loads its classes. Every loader is
 * new, since one loader defines a class once; it hands every other class to the application class
 * loader, so generated code works on the running plc.PLC statics.
 */
public class PLC_CompilingModule extends ClassLoader {

    /**
     * Directory that receives the compiled classes; findClass reads them back from
     * modulePad/moduleNaam.
     */
    private final String modulePad;
    private final String moduleNaam;
    /** the compiler's messages; empty when the module compiled without any */
    public final String meldingen;
    public final boolean gecompileerd;

    public PLC_CompilingModule(Object ouder, String modulePad, String libPad, String bronPad, String moduleNaam, boolean b) {
        // Loading asks this parent first, so a class the application loader already has is never
        // defined again from modulePad.
        super(PLC_CompilingModule.class.getClassLoader());
        this.modulePad = modulePad;
        this.moduleNaam = moduleNaam;
        JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
        ByteArrayOutputStream uit = new ByteArrayOutputStream();
        // A null compiler means a JRE without javac. Errors and -Xlint warnings both go to uit, so
        // meldingen can be non-empty even when the exit code is 0.
        gecompileerd = compiler != null && compiler.run(null, uit, uit, "-Xdiags:verbose", "-Xlint", "-d", modulePad,
            "-p", libPad, "--module-source-path", bronPad, "-m", moduleNaam) == 0;
        meldingen = compiler == null ? "no Java compiler: the program needs a JDK to compile logic" : uit.toString();
        if (!gecompileerd) {
            System.out.println("ERROR ++++++++++++++++++++");
            System.out.println(meldingen);
        }
    }

    /** the class whose file is pad + ".class", pad being modulePad/module/package/Name */
    public Class<?> laadClass(String pad, boolean b, String moduleNaam) throws ClassNotFoundException {
        File bestand = new File(pad);
        // Fails before any lookup and carries the compiler messages, so the caller can see why
        // there is no class.
        if (!gecompileerd) throw new ClassNotFoundException(bestand.getName() + ": compile errors\n" + meldingen);
        // Only the last directory becomes the package: modulePad/mod/logic/Blok gives the name
        // logic.Blok.
        return loadClass(bestand.getParentFile().getName() + "." + bestand.getName(), b);
    }

    @Override
    protected Class<?> findClass(String naam) throws ClassNotFoundException {
        // For example, logic.Blok maps to modulePad/moduleNaam/logic/Blok.class. A file that
        // cannot be read becomes a ClassNotFoundException with the IOException as its cause.
        Path bestand = Paths.get(modulePad, moduleNaam, naam.replace('.', File.separatorChar) + ".class");
        try {
            byte[] code = Files.readAllBytes(bestand);
            return defineClass(naam, code, 0, code.length);
        } catch (IOException e) {
            throw new ClassNotFoundException(naam, e);
        }
    }
}
