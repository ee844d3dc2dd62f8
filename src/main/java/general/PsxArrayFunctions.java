/*
 * Turns arrays into a bracketed text and back. Writing goes through schrijf, which recurses over
 * the elements and picks the prefix from the runtime array class. Reading goes through Lezer, a
 * recursive reader that walks the text with one shared position. It collects each bracketed list
 * and converts it by its prefix in maakArray. Both read methods use the same reader, and a text
 * that cannot be read in full comes back unchanged.
 */
package general;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * Array values as text for the runtime client/server link: the server writes an array with
 * makeStringFromArray, the client reads it back with readObjectArrayFromString ("object[…]") or
 * varValueStringToObject (every other form). Forms: int[1,2], Integer[1,null], double[1.5],
 * Double[..], boolean[true], Boolean[..], String["a","b"] and object[…] whose elements are any of
 * these, a number, true/false, null or a quoted text. Quotes and backslashes in a text are
 * escaped with a backslash.
 */
public class PsxArrayFunctions {

    public static String makeStringFromArray(int[] a) {
        return schrijf(a);
    }

    public static String makeStringFromArray(Integer[] a) {
        return schrijf(a);
    }

    public static String makeStringFromArray(double[] a) {
        return schrijf(a);
    }

    public static String makeStringFromArray(Double[] a) {
        return schrijf(a);
    }

    public static String makeStringFromArray(String[] a) {
        return schrijf(a);
    }

    /** always starts with "object[" so the client reads it with readObjectArrayFromString */
    public static String makeStringFromArray(Object[] a) {
        StringBuilder sb = new StringBuilder("object[");
        for (int i = 0; i < a.length; i++) {
            if (i > 0) sb.append(',');
            // Each element goes through schrijf, so an int[] element is written as int[…] inside
            // the object list.
            sb.append(schrijf(a[i]));
        }
        return sb.append(']').toString();
    }

    public static Object readObjectArrayFromString(String tekst) {
        return varValueStringToObject(tekst);
    }

    /** the value the text stands for; text in no known form comes back as it is */
    public static Object varValueStringToObject(String tekst) {
        if (tekst == null) return null;
        try {
            Lezer lezer = new Lezer(tekst.strip());
            Object waarde = lezer.waarde();
            // Characters left after a complete value make the whole text come back: "int[1]x"
            // reads int[1] but stops at 6 of 7 characters.
            return lezer.pos == lezer.s.length() ? waarde : tekst;
        } catch (RuntimeException e) {
            return tekst;
        }
    }

    private static String schrijf(Object o) {
        if (o == null) return "null";
        if (o instanceof String) {
            // Backslashes are escaped before quotes, so the backslash added before each quote is
            // not doubled again.
            return "\"" + ((String) o).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
        }
        if (o instanceof Number || o instanceof Boolean) return o.toString();
        Class<?> c = o.getClass();
        // An object that is neither an array, a number nor a Boolean is written as its toString
        // text in quotes, so it reads back as a String.
        if (!c.isArray()) return schrijf(o.toString());
        String naam;
        if (c == int[].class) naam = "int";
        else if (c == Integer[].class) naam = "Integer";
        else if (c == double[].class) naam = "double";
        else if (c == Double[].class) naam = "Double";
        else if (c == boolean[].class) naam = "boolean";
        else if (c == Boolean[].class) naam = "Boolean";
        else if (c == String[].class) naam = "String";
        else if (!c.getComponentType().isPrimitive()) return makeStringFromArray((Object[]) o);
        else naam = "object";
        StringBuilder sb = new StringBuilder(naam).append('[');
        for (int i = 0; i < Array.getLength(o); i++) {
            if (i > 0) sb.append(',');
            sb.append(schrijf(Array.get(o, i)));
        }
        return sb.append(']').toString();
    }

    private static class Lezer {
        final String s;
        int pos;

        Lezer(String s) {
            this.s = s;
        }

        /**
         * Reads one value at pos and leaves pos just after it: a quoted text, a name[…] list, or a
         * bare token up to the next comma or ].
         */
        Object waarde() {
            if (s.charAt(pos) == '"') return tekst();
            int haak = s.indexOf('[', pos);
            int einde = eindeToken();
            // A [ opens a list only if it comes before the token's end, so in "1,int[2]" the first
            // value is the plain token 1.
            if (haak >= 0 && haak < einde) {
                String naam = s.substring(pos, haak);
                pos = haak + 1;
                List<Object> delen = new ArrayList<>();
                // An empty list such as int[] skips the element loop and yields an array of length
                // 0.
                if (s.charAt(pos) != ']') {
                    delen.add(waarde());
                    while (s.charAt(pos) == ',') {
                        pos++;
                        delen.add(waarde());
                    }
                }
                if (s.charAt(pos++) != ']') throw new IllegalArgumentException("] expected");
                return maakArray(naam, delen);
            }
            // An empty token, as in int[1,], fails in scalar, and the whole text then comes back
            // as given.
            String token = s.substring(pos, einde).strip();
            pos = einde;
            return scalar(token);
        }

        int eindeToken() {
            int i = pos;
            while (i < s.length() && s.charAt(i) != ',' && s.charAt(i) != ']') i++;
            return i;
        }

        String tekst() {
            StringBuilder sb = new StringBuilder();
            pos++;
            while (s.charAt(pos) != '"') {
                // Drops the backslash and takes the next character literally, which undoes the
                // escaping done by schrijf.
                if (s.charAt(pos) == '\\') pos++;
                sb.append(s.charAt(pos++));
            }
            pos++;
            return sb.toString();
        }
    }

    private static Object scalar(String token) {
        if (token.equals("null")) return null;
        if (token.equals("true") || token.equals("false")) return Boolean.valueOf(token);
        try {
            // Integer is tried first, so 3 gives an Integer, while 3.0, or a whole number beyond
            // int range such as 3000000000, falls through to Double.
            return Integer.valueOf(token);
        } catch (NumberFormatException e) {
            return Double.valueOf(token);
        }
    }

    private static Object maakArray(String naam, List<Object> delen) {
        int n = delen.size();
        switch (naam) {
            case "int": {
                int[] a = new int[n];
                // Elements are cast to Number, so 1.5 in int[…] becomes 1, and a null or text
                // element throws, which returns the whole text.
                for (int i = 0; i < n; i++) a[i] = ((Number) delen.get(i)).intValue();
                return a;
            }
            case "double": {
                double[] a = new double[n];
                for (int i = 0; i < n; i++) a[i] = ((Number) delen.get(i)).doubleValue();
                return a;
            }
            case "boolean": {
                boolean[] a = new boolean[n];
                for (int i = 0; i < n; i++) a[i] = (Boolean) delen.get(i);
                return a;
            }
            case "Integer": {
                Integer[] a = new Integer[n];
                for (int i = 0; i < n; i++) a[i] = delen.get(i) == null ? null : ((Number) delen.get(i)).intValue();
                return a;
            }
            case "Double": {
                Double[] a = new Double[n];
                for (int i = 0; i < n; i++) a[i] = delen.get(i) == null ? null : ((Number) delen.get(i)).doubleValue();
                return a;
            }
            case "Boolean":
                // toArray throws ArrayStoreException for an element of another class, and
                // varValueStringToObject then returns the text.
                return delen.toArray(new Boolean[n]);
            case "String":
                return delen.toArray(new String[n]);
            case "object": {
                // the elements' own common class, so int[][] and String[][] come back as such
                Class<?> soort = null;
                for (Object o : delen) {
                    if (o == null) continue;
                    if (soort == null) soort = o.getClass();
                    else if (soort != o.getClass()) {
                        soort = Object.class;
                        break;
                    }
                }
                // With no non-null element, as in object[] or object[null], the result is
                // Object[], and nulls stay as null entries.
                Object[] a = (Object[]) Array.newInstance(soort == null ? Object.class : soort, n);
                return delen.toArray(a);
            }
            default:
                // Any other prefix, such as a stray word before [, ends up here, and the text
                // comes back unchanged.
                throw new IllegalArgumentException("unknown array type " + naam);
        }
    }
}
