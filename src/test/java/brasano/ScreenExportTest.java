/*
 * Writes two hand-built symbols through the screen XML export into a string, then checks that the
 * colour and angle parameters become fill, line and rotation elements. Colours are given both as
 * ints and as decimal text, and both forms are expected to come out as the same colours.
 */
package brasano;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.io.BufferedWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import program.Editor;

/** The XML export of the symbols of a screen. */
class ScreenExportTest {

    private static Object[] symbool(String naam, Object... parameters) {
        // There are 26 fixed slots filled with "-", slot 5 holds the name, and the name/value
        // pairs follow from slot 26 on.
        Object[] s = new Object[26 + parameters.length];
        Arrays.fill(s, "-");
        s[5] = naam;
        s[13] = 40; // dY
        System.arraycopy(parameters, 0, s, 26, parameters.length);
        return s;
    }

    @Test
    void colourAndAngleParametersAreWrittenFromTheirOwnValue() throws Exception {
        Editor.start();
        StringWriter uit = new StringWriter();
        try (BufferedWriter xml = new BufferedWriter(uit)) {
            XML_ScreenExport.genereer_XML_inhoudVanScherm(List.of(
                symbool("RECTANGLE", "Color_x", 0xFF0000, "Color_lx", "255"),
                symbool("800XA_1PIPE", "Pipe color", 0x00FF00, "Mid color", "16711680", "Angle", "90")), "S1", xml);
        }
        String tekst = uit.toString();
        assertTrue(tekst.contains("<fill_color>" + Color.red + "</fill_color>"), tekst);
        assertTrue(tekst.contains("<line_color>" + Color.blue + "</line_color>"), tekst);
        assertTrue(tekst.contains("<fill_color0>" + Color.green + "</fill_color0>"), tekst);
        // The text "16711680" is 0xFF0000, so the mid colour comes out red, just like the int
        // form.
        assertTrue(tekst.contains("<fill_color1>" + Color.red + "</fill_color1>"), tekst);
        assertTrue(tekst.contains("<rotation>90</rotation>"), tekst);
    }
}
