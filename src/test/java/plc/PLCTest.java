package plc;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import brasano.INT_KEUZE;
import program.Program;

/** The internal PLC: the test compile of one block and the runtime PLC over a logic sheet. */
class PLCTest {

    private static File testCompile(String regel) throws Exception {
        File map = Files.createTempDirectory("plc").toFile();
        Program.actieve_projectFile = new File(map, "p.jdx").getPath();
        new PLC_TestCompile(null, "MUL", "B1", new Object[][]{{"IN", 10, new INT_KEUZE(1, "INT"), 0, "", 0, ""}},
            new Object[][]{{"OUT", 10, new INT_KEUZE(1, "INT"), 0, ""}}, new Object[0][], new String[]{regel});
        return new File(map, "build/testCompile/testCompile/testCompile.class");
    }

    @Test
    void theTestCompileOfABlockSucceedsForAGoodScriptAndFailsForABadOne() throws Exception {
        assertTrue(testCompile("$OUT$ = $IN$ * 2;").exists());
        assertFalse(testCompile("$OUT$ = $IN$ * ;").exists());
    }
}
