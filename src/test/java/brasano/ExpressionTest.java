/*
 * Checks three evaluators by feeding them short strings and comparing the results: the numeric one
 * with brackets, signs, MAX and MIN; the boolean one with comparisons, plain operands and
 * bracketed text checks; and the query evaluator that reads the logic content stored in a symbol
 * array.
 */
package brasano;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ExpressionTest {

    @Test
    void calculatesRightToLeftWithBracketsAndMaxMin() {
        assertEquals(9.0, Expression_V2.evalueer("(1+2)*3"), 1e-9);
        // the rightmost + or - binds loosest, then the rightmost * / or %: (8-2)-1, 1+(2*3)
        assertEquals(5.0, Expression_V2.evalueer("8-2-1"), 1e-9);
        assertEquals(7.0, Expression_V2.evalueer("1+2*3"), 1e-9);
        assertEquals(4.0, Expression_V2.evalueer("10-12/2"), 1e-9);
        // A minus right after a minus is read as the sign of 3, so this is 5 - (-3) = 8.
        assertEquals(8.0, Expression_V2.evalueer("5--3"), 1e-9);
        // a minus right after * is the sign of the next number
        assertEquals(-6.0, Expression_V2.evalueer("2*-3"), 1e-9);
        assertEquals(6.0, Expression_V2.evalueer("MAX{2*3|4}"), 1e-9);
        assertEquals(4.0, Expression_V2.evalueer("MIN{2*3|4}"), 1e-9);
        // 5/2 + 0.5 comes to 3.0, so the integer form is expected to give 3.
        assertEquals(3, Expression_V2.evalueer_int("5/2+0.5"));
        // An empty expression is expected to give 0.
        assertEquals(0.0, Expression_V2.evalueer(""), 1e-9);
    }

    @Test
    void conditionsCompareNumbersKeepPlainOperandsAndReadTextChecks() {
        assertTrue(Expression_boolean.evalueer2_bool("5>3&true"));
        assertTrue(Expression_boolean.evalueer2_bool("1<2&11<20"));
        assertTrue(Expression_boolean.evalueer2_bool("[CONTAINS#b#abc]&true"));
    }

    private static Object[] blokMet(LOGIC_CONTENT lc) {
        // Only slots 20 and 21 are filled; the queries find the logic content in slot 21, which is
        // why the array needs 22 slots.
        Object[] symbool = new Object[22];
        symbool[20] = "HSDlogics";
        symbool[21] = lc;
        return symbool;
    }

    @Test
    void answersQueriesOnTheLogicContentOfASymbol() {
        // The queries below read this row: the lowercase name start still finds START, "P1_START"
        // comes back for %CT% and "DI_01" counts as a non-empty %HW_IO%.
        Object[][] in = {{"START", null, new INT_KEUZE(0, "BOOLEAN"), true, "P1_START", null, "DI_01"}};
        Object[][] uit = {{"RUN", null, new INT_KEUZE(2, "FLOAT"), 0.0, " ", null, ""}};
        Object[] blok = blokMet(new LOGIC_CONTENT("ID1", in, uit, null, new String[0], null));

        assertTrue(Expression_LC.evalueerLC_naarBoolean("#LC#[IN]start%INIT%", blok));
        assertTrue(Expression_LC.evalueerLC_naarBoolean("#LC#[IN]START%CT%NOT EMPTY%", blok));
        assertTrue(Expression_LC.evalueerLC_naarBoolean("#LC#[OUT]RUN%CT%EMPTY%", blok));
        assertTrue(Expression_LC.evalueerLC_naarBoolean("#LC#START%HW_IO%NOT EMPTY%", blok));
        // START is only an input row, so looking it up under [OUT] finds nothing.
        assertFalse(Expression_LC.evalueerLC_naarBoolean("#LC#[OUT]START%EXIST%", blok));

        assertEquals("1", Expression_LC.evalueerLC("#LC#IN_SIZE", blok));
        assertEquals("P1_START", Expression_LC.evalueerLC("#LC#START%CT%", blok));
        // The fourth constructor argument is null, and IV_SIZE is expected to report 0 for it.
        assertEquals("0", Expression_LC.evalueerLC("#LC#IV_SIZE", blok));
        // no logic content in slot 21: no answer
        assertFalse(Expression_LC.evalueerLC_naarBoolean("#LC#START%EXIST%", new Object[22]));
    }
}
