/*
 * Turns the logic script of one symbol into the Java source of a class testCompile, has
 * GeneralFunctions compile and run it, and also serves as a static function library for such
 * scripts. The constructor sorts the names of the input, output and internal-variable rows into
 * one TC_-prefixed name array per type, held in static fields. verwerkenVanDeLogicaBladen_V3 then
 * rewrites every script line: calls get qualified names, $tag$ references become indexes into
 * static value arrays, CALL_BLOCK lines pull in another symbol's logic and FUNCTION: lines become
 * class-level methods. The public static methods hold steam-property wrappers, limiters, a filter,
 * mixers and boolean state machines.
 */
package plc;

import java.io.File;
import java.util.Arrays;

import program.Program;

import psx.jsteam.JSteam;

import brasano.CalcLib;
import brasano.GeneralFunctions;
import brasano.INT_KEUZE;
import brasano.LOGIC_CONTENT;

import tables.DialogLogicContentEditor;

/**
 * Proefcompile van de logica van een symbool.
 */
public class PLC_TestCompile
{

    // ingangen, uitgangen en interneVar
    private static Object[][] ingangen;
    /**
     * Together with ingangen just above, these hold the row sets given to the constructor,
     * statically, so each new full construction replaces them for all code in the class. Every row
     * carries the tag name at index 0 and the type at index 2; input rows are also read at index 4
     * as the text used by the %CT tag forms.
     */
    private static Object[][] uitgangen;
    private static Object[][] interneVars;

    /**
     * Lines of the symbol's logic script. When null, verwerkenVanDeLogicaBladen_V3 writes an empty
     * rekencyclus1 body and no NSTP repeat loop, because the whole line loop sits inside the null
     * check.
     */
    private static String[] logicaScript;

    // eenvoudige RTDB
    public static String[] booleanNAMEN;
    /**
     * With booleanNAMEN just above: one array per type holding upper-cased names prefixed with
     * TC_, sorted by maakRTDB so that Arrays.binarySearch can find them. The sorted position of a
     * name is the index written into the generated code, so these arrays must not be reordered
     * once the script has been built from them.
     */
    public static String[] integerNAMEN;
    public static String[] doubleNAMEN;
    public static String[] objectNAMEN;

    /**
     * Runtime values that the generated code reads and writes as
     * plc.PLC_TestCompile.booleanWAARDEN[k] and so on, where k is the position of the tag in the
     * matching sorted name array; a value array therefore has to follow the same order and length
     * as its name array.
     */
    public static boolean[] booleanWAARDEN;
    public static int[] integerWAARDEN;
    public static double[] doubleWAARDEN;
    public static Object[] objectWAARDEN;

    // aantallen per type
    private int aantal_bitjes = 0;
    /**
     * With aantal_bitjes above: number of rows per type over all three row sets. maakRTDB sets
     * them and uses them only to size the name arrays before maakNamen fills them.
     */
    private int aantal_integers = 0;
    private int aantal_doubles = 0;
    private int aantal_objects = 0;

    /**
     * Dialog that receives compile and simulation messages. The protected constructor leaves it
     * null, and every message call in this class is then skipped by its null check.
     */
    private final DialogLogicContentEditor PLC_WEERGAVE;
    private final boolean DEBUG_MODE_ACTIEF = false;

    /**
     * Inserted, after [TESTCOMPILE] and before ID_BLOK, wherever a tag contains {ID_NR}; it is
     * empty when the protected constructor was used.
     */
    private final String symboolNaam;

    /**
     * Prefix placed before every name in the tag database. The $VALUE-n$ tag forms cut n
     * characters off its end, so n may be at most its length of three; a larger n throws
     * StringIndexOutOfBoundsException.
     */
    private final String ID_BLOK = "TC_";
    /**
     * Set to false at declaration and, being final, never changed, so TestCompile_Failed() returns
     * false for every instance.
     */
    private final boolean TestCompile_Failed = false;

    /**
     * constructor
     *
     * @param PLC_WEERGAVE
     * @param symboollNaam
     * @param waarde
     * @param ingangenArray
     * @param uitgangenArray
     * @param interneVarsArray
     * @param mainScript
     */
    public PLC_TestCompile(final DialogLogicContentEditor PLC_WEERGAVE, final String symboollNaam, final String waarde, final Object[][] ingangenArray, final Object[][] uitgangenArray, final Object[][] interneVarsArray, final String[] mainScript)
    {
        // The row sets and script go into the static fields first, because maakRTDB and the script
        // rewriting that follow read them from there rather than from the parameters.
        ingangen = ingangenArray;
        uitgangen = uitgangenArray;
        interneVars = interneVarsArray;
        logicaScript = mainScript;

        this.PLC_WEERGAVE = PLC_WEERGAVE;
        this.symboolNaam = symboollNaam;

        // geef de RTDB structuur
        maakRTDB(ingangenArray, uitgangenArray, interneVarsArray);

        // Only valid after maakRTDB has sorted integerNAMEN. An integer-type row named NSTP is
        // stored as TC_NSTP and switches the repeat loop on. Example: a row {NSTP, ..., 1} gives
        // true, while a boolean row NSTP with type 0 gives false, because only the integer names
        // are searched.
        boolean testCompileMetNSTP = Arrays.binarySearch(integerNAMEN, "TC_NSTP") >= 0;
        System.out.println("TC_NSTP = " + testCompileMetNSTP);

        // test deze page met de resultaten
        opbouwenProefCompile(testCompileMetNSTP);

    }

    /** for the runtime PLC, which takes over the function library and the script rewriting */
    protected PLC_TestCompile()
    {
        // Touches none of the static fields, so an object built this way works with whatever tag
        // database and script the last full construction left behind; with PLC_WEERGAVE null it
        // writes no messages.
        PLC_WEERGAVE = null;
        symboolNaam = "";
    }

    /**
     *
     * @return voor de testpagina de tags en het aantal tags per type
     */
    public String geeftRTDB()
    {
        // Lists the names type by type, each on its own tab-indented line, then the four counts
        // and their total. The name arrays must already exist, which happens only once the full
        // constructor has run maakRTDB. Example: two booleans and one integer give a total line of
        // 3.
        StringBuilder sb = new StringBuilder();
        sb.append("booleans\n");
        for (String booleanNAAM : booleanNAMEN)
        {
            sb.append("\t").append(booleanNAAM).append("\n");
        }
        sb.append("integers\n");
        for (String integerNAAM : integerNAMEN)
        {
            sb.append("\t").append(integerNAAM).append("\n");
        }
        sb.append("doubles\n");
        for (String doubleNAAM : doubleNAMEN)
        {
            sb.append("\t").append(doubleNAAM).append("\n");
        }
        sb.append("Objects\n");
        for (String objectNAAM : objectNAMEN)
        {
            sb.append("\t").append(objectNAAM).append("\n");
        }

        // Counts are the array lengths, which equal the aantal_ fields set by maakRTDB because
        // each name array was created with exactly that size.
        sb.append("\n\nbooleans\t=\t").append(booleanNAMEN.length);
        sb.append("\nintegers\t=\t").append(integerNAMEN.length);
        sb.append("\ndoubles\t=\t").append(doubleNAMEN.length);
        sb.append("\nobjects\t=\t").append(objectNAMEN.length);
        sb.append("\nTotal tags\t=\t").append(booleanNAMEN.length + integerNAMEN.length + doubleNAMEN.length + objectNAMEN.length);

        return sb.toString();

    }

    /**
     * Builds the source lines first, then prepares the build and src folders beside the active
     * project file, derives the class name and removes earlier per-class folders for it before
     * GeneralFunctions writes and compiles the new module.
     */
    private void opbouwenProefCompile(boolean metNstp)
    {

        // The file name fixes the class name below, and Java requires a public class to sit in a
        // file of the same name, so it has to agree with the header public class testCompile
        // written by verwerkenVanDeLogicaBladen_V3.
        String testPageFileNaam = "testCompile.java";

        // verwerk de logica
        String[] script = verwerkenVanDeLogicaBladen_V3(metNstp);

        // Folder part of the project path, with either separator style accepted and turned into
        // the platform separator. Example: C:\proj\plant.prj gives C:\proj. A path with neither
        // separator leaves it empty, so the folders below become the separator followed by build
        // and by src.
        String buildMapNaam = "";
        if (Program.actieve_projectFile.contains("\\"))
        {
            buildMapNaam = Program.actieve_projectFile.substring(0, Program.actieve_projectFile.lastIndexOf("\\")).replace("\\", File.separator);
        } else if (Program.actieve_projectFile.contains("/"))
        {
            buildMapNaam = Program.actieve_projectFile.substring(0, Program.actieve_projectFile.lastIndexOf("/")).replace("/", File.separator);
        }
        // Module output goes to build and the written source to src, both directly under the
        // project folder.
        File buildMapFile = new File(buildMapNaam + File.separator + "build");
        File srcMapFile = new File(buildMapNaam + File.separator + "src");

        // File.mkdir creates a single level and its boolean result is ignored here, so the project
        // folder itself must already exist for build and src to appear.
        if (!buildMapFile.exists())
        {
            buildMapFile.mkdir();
        }

        if (!srcMapFile.exists())
        {
            srcMapFile.mkdir();
        }

        String packageTekst = "";

        // geef een nette naam voor het bestand
        if (testPageFileNaam.contains(File.separator))
        {
            testPageFileNaam = testPageFileNaam.substring(testPageFileNaam.lastIndexOf(File.separator) + 1);
        }

        // For the fixed name testCompile.java: no separator is present, the dot cuts the name to
        // testCompile, and neither digit check fires, so naamClass is testCompile. A name without
        // a dot would keep itself as class name and get .java appended.
        String naamClass;
        // verwijder de .java extensie = naam van de class
        if (testPageFileNaam.contains("."))
        {
            // haal alles weg vanaf de .
            naamClass = testPageFileNaam.substring(0, testPageFileNaam.indexOf(".")).strip();
        } else
        {
            // er is GEEN extensie
            naamClass = testPageFileNaam;
            testPageFileNaam += ".java";
        }

        // naamclass mag niet beginnen met een getal
        if (CalcLib.TestOpBeginGetal(naamClass))
        {
            // begin met een letter
            naamClass = "V_" + naamClass;
        }

        // mag ook niet eindigen op een getal
        if (CalcLib.TestOpEindigenOpGetal(naamClass))
        {
            // A name that CalcLib.TestOpEindigenOpGetal flags gets _V appended, after any V_
            // prefix added by the leading-digit check just before.
            naamClass += "_V";
        }

        // Per-class folders inside build and src. They are emptied before being deleted, because
        // File.delete removes a directory only when it is empty.
        File classNaamFile = new File(buildMapNaam + File.separator + "build" + File.separator + naamClass);
        File srcNaamFile = new File(buildMapNaam + File.separator + "src" + File.separator + naamClass);

        // isDirectory is false when the path is missing or is a plain file, and nothing is deleted
        // then.
        if (classNaamFile.isDirectory())
        {
            // eerst alle bestanden wissen
            GeneralFunctions.deleteFilesInDirectory(classNaamFile);
            classNaamFile.delete();
        }

        if (srcNaamFile.isDirectory())
        {
            // eerst alle bestanden wissen
            GeneralFunctions.deleteFilesInDirectory(srcNaamFile);
            srcNaamFile.delete();
        }

        // maak de module
        GeneralFunctions.compileIntoModule(script, testPageFileNaam, true, naamClass, srcMapFile);
        // compileIntoModule receives the generated lines, the file name, the class name and the
        // src folder; compileAndRunModuleClassFile then gets the src and build folders and the
        // class name, with null passed for its first and last arguments.
        GeneralFunctions.compileAndRunModuleClassFile(null, srcMapFile, buildMapFile, naamClass, null);
    }

    /**
     * Returns the final field, so the answer is false whatever the script produced.
     */
    public boolean TestCompile_Failed()
    {
        return TestCompile_Failed;
    }

    /**
     * Precondities: ingangenRijen, uitgangenRijen, interneVarRijen zijn
     * gevuld met: pos0 = var-naam, pos2 = int keuze
     * (bitje, integer, double, object)
     *
     * @param ingangenRijen
     * @param uitgangenRijen
     * @param interneVarRijen
     */
    private void maakRTDB(Object[][] ingangenRijen, Object[][] uitgangenRijen, Object[][] interneVarRijen)
    {
        // aantallen per type
        aantal_bitjes = aantalVanType(ingangenRijen, 0) + aantalVanType(uitgangenRijen, 0) + aantalVanType(interneVarRijen, 0);
        // Counts per type over inputs, outputs and internals, with codes 0 to 3 for boolean,
        // integer, double and object as the name arrays below show. A row whose index-2 value is
        // neither an INT_KEUZE nor an Integer counts for no type.
        aantal_integers = aantalVanType(ingangenRijen, 1) + aantalVanType(uitgangenRijen, 1) + aantalVanType(interneVarRijen, 1);
        aantal_doubles = aantalVanType(ingangenRijen, 2) + aantalVanType(uitgangenRijen, 2) + aantalVanType(interneVarRijen, 2);
        aantal_objects = aantalVanType(ingangenRijen, 3) + aantalVanType(uitgangenRijen, 3) + aantalVanType(interneVarRijen, 3);

        // maak de namenlijsten
        booleanNAMEN = maakNamen(ingangenRijen, uitgangenRijen, interneVarRijen, 0, aantal_bitjes);
        // maakNamen fills exactly the counted number of slots because it applies the same type
        // test as aantalVanType; a counted row whose index-0 name is null stops it with
        // NullPointerException.
        integerNAMEN = maakNamen(ingangenRijen, uitgangenRijen, interneVarRijen, 1, aantal_integers);
        doubleNAMEN = maakNamen(ingangenRijen, uitgangenRijen, interneVarRijen, 2, aantal_doubles);
        objectNAMEN = maakNamen(ingangenRijen, uitgangenRijen, interneVarRijen, 3, aantal_objects);

        // sorteer de namen lijsten
        Arrays.sort(booleanNAMEN);
        // Sorting is required: every later lookup is Arrays.binarySearch, whose result is
        // undefined on an unsorted array, and the sorted position becomes the index in the
        // generated code. Duplicate names end up side by side and a search may land on either.
        Arrays.sort(integerNAMEN);
        Arrays.sort(doubleNAMEN);
        Arrays.sort(objectNAMEN);

    }

    /**
     * geef de namen die van 1 bepaald type zijn (bit, integer, double of
     * object)
     *
     * @param ingangenRijen
     * @param uitgangenRijen
     * @param interneVarRijen
     * @param type
     * @param aantal
     * @return
     */
    private String[] maakNamen(Object[][] ingangenRijen, Object[][] uitgangenRijen, Object[][] interneVarRijen, int type, int aantal)
    {
        // Walks inputs, outputs and internals in that order, skipping a null set or null row, and
        // stores one TC_ name for every row of the wanted type; ctrl_index counts the filled slots
        // across all three sets.
        String varNaam = "";
        Object[][] refRijen;
        // init array
        String[] geefNamen = new String[aantal];
        int ctrl_index = 0;

        // Three passes, one per row set, so the switch below picks the set for each pass; the
        // default branch only guards against an index outside 0 to 2.
        for (int tel_gegevensBron = 0; tel_gegevensBron < 3; tel_gegevensBron++)
        {
            refRijen = switch (tel_gegevensBron)
            {
                case 0 ->
                    // ingangenRijen
                    ingangenRijen;
                case 1 ->
                    // uitgangenRijen
                    uitgangenRijen;
                case 2 ->
                    // interneVarRijen
                    interneVarRijen;
                default ->
                    new Object[0][0];
            };
            if (refRijen != null)
            {
                for (Object[] refRij : refRijen)
                {
                    if (refRij != null)
                    {
                        int gevondenType = -1;
                        // The type may be an INT_KEUZE or a plain Integer; any other value leaves
                        // -1, which matches none of the type codes 0 to 3.
                        if (refRij[2] instanceof INT_KEUZE)
                        {
                            gevondenType = ((INT_KEUZE) refRij[2]).geefWaarde_int();
                        } else if (refRij[2] instanceof Integer)
                        {
                            gevondenType = (Integer) refRij[2];
                        }

                        if (gevondenType == type)
                        {
                            // Stored names are upper-case, and the script pass upper-cases tag
                            // names before searching, so the table lookup does not depend on how a
                            // tag was typed in the rows.
                            varNaam = refRij[0].toString().toUpperCase();

                            // pas ID-naam aan
                            if (varNaam.equals("VALUE"))
                            {
                                // Example: VALUE becomes TC_, PUMP+$ID_TXT$ becomes TC_PUMP and
                                // LEVEL{RT_NAV_ALT} becomes TC_LEVEL. Only one of these endings is
                                // removed, the first that matches in this order.
                                varNaam = "";
                            } else if (varNaam.endsWith("+$ID_TXT$"))
                            {
                                varNaam = varNaam.replace("+$ID_TXT$", "");
                            } else if (varNaam.endsWith("{RT_NAV_ALT}"))
                            {
                                varNaam = varNaam.replace("{RT_NAV_ALT}", "");
                            }

                            // TC_ is put before every name, including the empty one from VALUE, so
                            // the bare prefix TC_ is itself a valid entry.
                            geefNamen[ctrl_index] = ID_BLOK + varNaam;
                            ctrl_index++;
                        }
                    }
                }
            }
        }

        return geefNamen;
    }

    /**
     * @param refRijen
     * @param tel_gegevensBron het gezochte type
     * @return het aantal rijen van dit type
     */
    private int aantalVanType(Object[][] refRijen, int tel_gegevensBron)
    {
        // Counts rows whose index-2 type equals tel_gegevensBron, which here carries the type code
        // 0 to 3. A null set or null row counts zero, and each non-null row needs at least three
        // elements.
        int aantal = 0;
        int gevondenType;
        if (refRijen != null)
        {

            for (Object[] refRij : refRijen)
            {
                if (refRij != null)
                {
                    gevondenType = -1;
                    // Both accepted type holders are tested in turn; a row with some other value
                    // at index 2 is not counted.
                    if (refRij[2] instanceof INT_KEUZE)
                    {
                        gevondenType = ((INT_KEUZE) refRij[2]).geefWaarde_int();
                        if (gevondenType == tel_gegevensBron)
                        {
                            aantal++;
                        }
                    } else if (refRij[2] instanceof Integer)
                    {
                        gevondenType = (Integer) refRij[2];
                        if (gevondenType == tel_gegevensBron)
                        {
                            aantal++;
                        }
                    }

                }
            }
        }

        return aantal;
    }

    /**
     * Vervang de data-operatoren in de naam door een underscore en zorg dat
     * de naam niet met een getal begint.
     *
     * @param controleerDezeNaam
     * @return
     */
    protected String controle_ID_naam(String controleerDezeNaam)
    {
        // Each of these operator characters is replaced by an underscore. Example: A+B[1] becomes
        // A_B_1_. ID_BLOK, the argument used in this file, contains none of them and comes back as
        // TC_ unless the digit check below flags it.
        String dataOperatoren[] =
        {
            "[", "]", "!", "&", "|", "?", "^", "+", "-", "*", "/", "=", "(", ")", "%", "<", ">"
        };
        String vervangenDoor = "_";

        // Works on a copy of the reference; each operator is replaced everywhere in the name
        // before the next one is checked.
        String geefNaam = controleerDezeNaam;

        for (String dataOperator : dataOperatoren)
        {
            if (geefNaam.contains(dataOperator))
            {
                // vervang deze operator door
                geefNaam = CalcLib.vervangTekstInString(geefNaam, dataOperator, vervangenDoor);
            }
        }

        // variabelenaam moet beginnen met een letter
        if (CalcLib.TestOpBeginGetal(geefNaam))
        {
            // A name that CalcLib.TestOpBeginGetal flags gets V in front, unlike the class-name
            // check in opbouwenProefCompile, which uses V_.
            geefNaam = "V" + geefNaam;
        }

        return geefNaam;
    }

    /**
     * VERSIE 3 Verwerk de logicabladen tot de broncode van de testklasse.
     *
     * @param testCompileMetNSTP
     * @return de lijnen van de broncode
     */
    private String[] verwerkenVanDeLogicaBladen_V3(boolean testCompileMetNSTP)
    {
        String controleer;
        String tagNaam;
        String bitInfo;
        String varNaamExtrahetRegel;
        String bitEqName;
        String DEFAULT_VALUE;
        int idx_OK_lijst;

        // Two buffers: mainFunctionScript collects the class header and the body of rekencyclus1,
        // functieBlokken collects the FUNCTION: lines. They are joined only at the end, so the
        // functions are placed at class level after the method closes.
        StringBuilder mainFunctionScript = new StringBuilder();
        StringBuilder functieBlokken = new StringBuilder();

        int lineNumber = 0;

        mainFunctionScript.append("\n");

        // This class name must equal naamClass derived from testCompile.java in
        // opbouwenProefCompile, since the file is written under that name.
        mainFunctionScript.append("public class testCompile\n").append("{\n");

        mainFunctionScript.append("@SuppressWarnings(\"unchecked\")\n");

        // Every script statement, including expanded CALL_BLOCK lines, goes into this one static
        // method.
        mainFunctionScript.append("public static void rekencyclus1()").append("{\n");

        // With no script, the header is followed directly by the closing braces, giving an empty
        // rekencyclus1.
        if (logicaScript != null)
        {
            mainFunctionScript.append("//+++ Logic script +++\n");
            lineNumber++;

            String call_blokTekst;

            if (testCompileMetNSTP)
            {
                // $NSTP$ is replaced by the integer slot of TC_NSTP, so the whole script repeats
                // that many times per call. Example: TC_NSTP at position 2 of integerNAMEN gives
                // for(int NSTP_i=0;NSTP_i<plc.PLC_TestCompile.integerWAARDEN[2];NSTP_i++) {. When
                // the tag is missing the flag is cleared, so no closing brace is written later.
                call_blokTekst = "for(int NSTP_i=0;NSTP_i<$NSTP$;NSTP_i++) {";
                // proberen aantal stappen te laden
                int index1 = Arrays.binarySearch(integerNAMEN, "TC_NSTP");
                if (index1 >= 0)
                {
                    call_blokTekst = CalcLib.vervangTekstInString(call_blokTekst, "$NSTP$", "plc.PLC_TestCompile.integerWAARDEN[" + index1 + "]");
                    mainFunctionScript.append(call_blokTekst).append("\n");
                } else
                {
                    // geen NSTP-tag: geen lus
                    testCompileMetNSTP = false;
                }
            }

            // Each line is trimmed and blank lines are dropped. The prefix JAVA_PLC.PLC. is
            // rewritten to plc.PLC. before anything else, on comment and CALL_BLOCK lines as well.
            for (String lijn : logicaScript)
            {
                String regel = lijn.trim();

                if (regel.isEmpty())
                {
                    continue;
                }

                if (regel.contains("JAVA_PLC.PLC."))
                {
                    regel = CalcLib.vervangTekstInString(regel, "JAVA_PLC.PLC.", "plc.PLC.");
                }

                // Comment lines and lines holding CALL_BLOCK: or END_BLOCK skip tag resolution;
                // the second routing test further down decides where they go.
                if ((regel.startsWith("//")) || (regel.contains("CALL_BLOCK:")) || (regel.contains("END_BLOCK")))
                {
                    // COMMENTAAR -> NIET VERWERKEN
                    // CALL_BLOCK -> wordt hieronder verwerkt
                } else
                {
                    // eerst functienamen vervangen
                    regel = vervangFunctieNamenMetStatischeVerwijzing(regel);

                    // INGANG
                    // check de ingangen
                    if ((regel.contains("$")) && (ingangen != null))
                    {
                        // Inputs are tried first, then outputs, then internal variables, then a
                        // generic pass over whatever $ pairs remain. A row is applied only when
                        // the line contains the row's full name, ## part included and in the row's
                        // own case, between $ signs.
                        for (Object[] ingang : ingangen)
                        {
                            if ((ingang != null) && (ingang[0] != null))
                            {
                                // A ## in the row name splits it into a base tag and a bit suffix.
                                // Example: VALUE##X1 gives tagNaam VALUE and bitInfo X1, which
                                // then searches TC_X1.
                                tagNaam = ingang[0].toString();
                                bitInfo = "";
                                if (tagNaam.contains("##"))
                                {
                                    bitInfo = tagNaam.substring(tagNaam.indexOf("##") + 2);
                                    tagNaam = tagNaam.substring(0, tagNaam.indexOf("##"));
                                }

                                varNaamExtrahetRegel = "$" + ingang[0].toString() + "$";
                                if (regel.contains(varNaamExtrahetRegel))
                                {
                                    // probeer naam te zoeken
                                    tagNaam = "$" + tagNaam + "$";
                                    // $VALUE-X$ must be tested before the general $VALUE- form,
                                    // whose number parse would fail on X. For the X form the cut
                                    // length comes from CalcLib.TestOpGetalVanafEind applied to
                                    // ID_BLOK.
                                    if (tagNaam.startsWith("$VALUE-X$"))
                                    {
                                        bitEqName = ID_BLOK.substring(0, CalcLib.TestOpGetalVanafEind(ID_BLOK));
                                        bitEqName += bitInfo;

                                    } else if (tagNaam.startsWith("$VALUE-"))
                                    {
                                        // BEREKEN HET GETAL
                                        int tellerGetal = Integer.parseInt(tagNaam.substring(7, tagNaam.length() - 1));
                                        // TRIM AF
                                        bitEqName = ID_BLOK.substring(0, ID_BLOK.length() - tellerGetal);
                                        // For $VALUE-n$ the text from index 7 up to the closing $
                                        // is n, and n characters are cut from the end of TC_.
                                        // Example: row VALUE-1##3 searches TC3. An n above 3
                                        // throws StringIndexOutOfBoundsException and a non-number
                                        // throws NumberFormatException.
                                        bitEqName += bitInfo;
                                    } else
                                    {
                                        // alle andere types
                                        if (tagNaam.contains("{ID_NR}"))
                                        {
                                            // {ID_NR} in the upper-cased row name becomes
                                            // [TESTCOMPILE], the symbol name and TC_, and the
                                            // result is prefixed with TC_ again. Example: with
                                            // symbol S1, P{ID_NR} searches TC_P[TESTCOMPILE]S1TC_.
                                            bitEqName = ID_BLOK + CalcLib.vervangTekstInString(ingang[0].toString().toUpperCase(), "{ID_NR}", "[TESTCOMPILE]" + symboolNaam + ID_BLOK);
                                        } else if (!tagNaam.equals("$VALUE$"))
                                        {
                                            // A plain row searches TC_ plus its full upper-cased
                                            // name, ## part included, which is exactly how
                                            // maakNamen stored it; only a bare VALUE row falls
                                            // through to TC_ plus its bit suffix.
                                            bitEqName = ID_BLOK + ingang[0].toString().toUpperCase();
                                        } else
                                        {
                                            bitEqName = ID_BLOK + bitInfo;
                                        }
                                    }
                                    // An input tag found in none of the four name arrays is
                                    // replaced by this marker text, so the generated line carries
                                    // it in place of the tag.
                                    DEFAULT_VALUE = "XXX-INPUT-XXX";

                                    // controleer of deze bit-naam echt bestaat
                                    idx_OK_lijst = Arrays.binarySearch(booleanNAMEN, bitEqName);
                                    if (idx_OK_lijst >= 0)
                                    {
                                        // vervangen
                                        regel = CalcLib.vervangTekstInString(regel, varNaamExtrahetRegel, "plc.PLC_TestCompile.booleanWAARDEN[" + idx_OK_lijst + "]");
                                    } else
                                    {
                                        // controleer of deze integer naam echt bestaat
                                        idx_OK_lijst = Arrays.binarySearch(integerNAMEN, bitEqName);
                                        if (idx_OK_lijst >= 0)
                                        {
                                            // vervangen
                                            regel = CalcLib.vervangTekstInString(regel, varNaamExtrahetRegel, "plc.PLC_TestCompile.integerWAARDEN[" + idx_OK_lijst + "]");
                                        } else
                                        {
                                            // controleer of deze double naam echt bestaat
                                            idx_OK_lijst = Arrays.binarySearch(doubleNAMEN, bitEqName);
                                            if (idx_OK_lijst >= 0)
                                            {
                                                // vervangen
                                                regel = CalcLib.vervangTekstInString(regel, varNaamExtrahetRegel, "plc.PLC_TestCompile.doubleWAARDEN[" + idx_OK_lijst + "]");
                                            } else
                                            {
                                                // controleer of deze object naam echt bestaat
                                                idx_OK_lijst = Arrays.binarySearch(objectNAMEN, bitEqName);
                                                if (idx_OK_lijst >= 0)
                                                {
                                                    // vervangen
                                                    regel = CalcLib.vervangTekstInString(regel, varNaamExtrahetRegel, "plc.PLC_TestCompile.objectWAARDEN[" + idx_OK_lijst + "]");
                                                } else
                                                {
                                                    // geef de standaardwaarde
                                                    regel = CalcLib.vervangTekstInString(regel, varNaamExtrahetRegel, DEFAULT_VALUE);
                                                }
                                            }
                                        }
                                    }
                                    // als er geen vervangingen meer zijn: stop de lus
                                    if (regel.contains("$") == false)
                                    {
                                        // Once no $ is left, the remaining rows of this set need
                                        // not be scanned; every later pass also tests for $ before
                                        // it starts.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // check de uitgangen
                    if ((regel.contains("$")) && (uitgangen != null))
                    {
                        // Output rows go through the same resolution as the inputs, one row at a
                        // time; only the marker for a tag found in no name array differs.
                        for (Object[] uitgang : uitgangen)
                        {
                            if ((uitgang != null) && (uitgang[0] != null))
                            {
                                tagNaam = uitgang[0].toString();
                                bitInfo = "";
                                if (tagNaam.contains("##"))
                                {
                                    bitInfo = tagNaam.substring(tagNaam.indexOf("##") + 2);
                                    tagNaam = tagNaam.substring(0, tagNaam.indexOf("##"));
                                }

                                varNaamExtrahetRegel = "$" + uitgang[0].toString() + "$";
                                if (regel.contains(varNaamExtrahetRegel))
                                {
                                    // probeer naam te zoeken
                                    tagNaam = "$" + tagNaam + "$";
                                    if (tagNaam.startsWith("$VALUE-X$"))
                                    {
                                        bitEqName = ID_BLOK.substring(0, CalcLib.TestOpGetalVanafEind(ID_BLOK));
                                        bitEqName += bitInfo;

                                    } else if (tagNaam.startsWith("$VALUE-"))
                                    {
                                        // BEREKEN HET GETAL
                                        int tellerGetal = Integer.parseInt(tagNaam.substring(7, tagNaam.length() - 1));
                                        // TRIM AF
                                        bitEqName = ID_BLOK.substring(0, ID_BLOK.length() - tellerGetal);
                                        bitEqName += bitInfo;
                                    } else
                                    {
                                        // alle andere types
                                        if (tagNaam.contains("{ID_NR}"))
                                        {
                                            bitEqName = ID_BLOK + CalcLib.vervangTekstInString(uitgang[0].toString().toUpperCase(), "{ID_NR}", "[TESTCOMPILE]" + symboolNaam + ID_BLOK);
                                        } else if (!tagNaam.equals("$VALUE$"))
                                        {
                                            bitEqName = ID_BLOK + uitgang[0].toString().toUpperCase();
                                        } else
                                        {
                                            bitEqName = ID_BLOK + bitInfo;
                                        }
                                    }
                                    // Output tags that resolve to nothing get this marker instead
                                    // of the input one.
                                    DEFAULT_VALUE = "XXX-OUTPUT-XXX";

                                    // controleer of deze bit-naam echt bestaat
                                    idx_OK_lijst = Arrays.binarySearch(booleanNAMEN, bitEqName);
                                    if (idx_OK_lijst >= 0)
                                    {
                                        // vervangen
                                        regel = CalcLib.vervangTekstInString(regel, varNaamExtrahetRegel, "plc.PLC_TestCompile.booleanWAARDEN[" + idx_OK_lijst + "]");
                                    } else
                                    {
                                        // controleer of deze integer naam echt bestaat
                                        idx_OK_lijst = Arrays.binarySearch(integerNAMEN, bitEqName);
                                        if (idx_OK_lijst >= 0)
                                        {
                                            // vervangen
                                            regel = CalcLib.vervangTekstInString(regel, varNaamExtrahetRegel, "plc.PLC_TestCompile.integerWAARDEN[" + idx_OK_lijst + "]");
                                        } else
                                        {
                                            // controleer of deze double naam echt bestaat
                                            idx_OK_lijst = Arrays.binarySearch(doubleNAMEN, bitEqName);
                                            if (idx_OK_lijst >= 0)
                                            {
                                                // vervangen
                                                regel = CalcLib.vervangTekstInString(regel, varNaamExtrahetRegel, "plc.PLC_TestCompile.doubleWAARDEN[" + idx_OK_lijst + "]");
                                            } else
                                            {
                                                // controleer of deze object naam echt bestaat
                                                idx_OK_lijst = Arrays.binarySearch(objectNAMEN, bitEqName);
                                                if (idx_OK_lijst >= 0)
                                                {
                                                    // vervangen
                                                    regel = CalcLib.vervangTekstInString(regel, varNaamExtrahetRegel, "plc.PLC_TestCompile.objectWAARDEN[" + idx_OK_lijst + "]");
                                                } else
                                                {
                                                    // geef de standaardwaarde
                                                    regel = CalcLib.vervangTekstInString(regel, varNaamExtrahetRegel, DEFAULT_VALUE);
                                                }
                                            }
                                        }
                                    }
                                    // als er geen vervangingen meer zijn: stop de lus
                                    if (regel.contains("$") == false)
                                    {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // check de internevariabelen
                    if ((regel.contains("$")) && (interneVars != null))
                    {
                        // Internal variables follow the same steps, but an unknown tag is replaced
                        // by $name$ without its ## part, so a $ remains and the generic pass below
                        // gets a chance to resolve it before the line is marked.
                        for (Object[] interneVarsRij : interneVars)
                        {
                            if ((interneVarsRij != null) && (interneVarsRij[0] != null))
                            {
                                tagNaam = interneVarsRij[0].toString();
                                bitInfo = "";
                                if (tagNaam.contains("##"))
                                {
                                    bitInfo = tagNaam.substring(tagNaam.indexOf("##") + 2);
                                    tagNaam = tagNaam.substring(0, tagNaam.indexOf("##"));
                                }

                                varNaamExtrahetRegel = "$" + interneVarsRij[0].toString() + "$";
                                if (regel.contains(varNaamExtrahetRegel))
                                {
                                    // probeer naam te zoeken
                                    tagNaam = "$" + tagNaam + "$";
                                    if (tagNaam.startsWith("$VALUE-X$"))
                                    {
                                        bitEqName = ID_BLOK.substring(0, CalcLib.TestOpGetalVanafEind(ID_BLOK));
                                        bitEqName += bitInfo;

                                    } else if (tagNaam.startsWith("$VALUE-"))
                                    {
                                        // BEREKEN HET GETAL
                                        int tellerGetal = Integer.parseInt(tagNaam.substring(7, tagNaam.length() - 1));
                                        // TRIM AF
                                        bitEqName = ID_BLOK.substring(0, ID_BLOK.length() - tellerGetal);
                                        bitEqName += bitInfo;
                                    } else
                                    {
                                        // alle andere types
                                        if (tagNaam.contains("{ID_NR}"))
                                        {
                                            bitEqName = ID_BLOK + CalcLib.vervangTekstInString(interneVarsRij[0].toString().toUpperCase(), "{ID_NR}", "[TESTCOMPILE]" + symboolNaam + ID_BLOK);
                                        } else if (!tagNaam.equals("$VALUE$"))
                                        {
                                            bitEqName = ID_BLOK + interneVarsRij[0].toString().toUpperCase();
                                        } else
                                        {
                                            bitEqName = ID_BLOK + bitInfo;
                                        }
                                    }
                                    // tagNaam already carries the surrounding $ signs here, so the
                                    // fallback keeps the tag form in the line.
                                    DEFAULT_VALUE = tagNaam;

                                    // controleer of deze bit-naam echt bestaat
                                    idx_OK_lijst = Arrays.binarySearch(booleanNAMEN, bitEqName);
                                    if (idx_OK_lijst >= 0)
                                    {
                                        // vervangen
                                        regel = CalcLib.vervangTekstInString(regel, varNaamExtrahetRegel, "plc.PLC_TestCompile.booleanWAARDEN[" + idx_OK_lijst + "]");
                                    } else
                                    {
                                        // controleer of deze integer naam echt bestaat
                                        idx_OK_lijst = Arrays.binarySearch(integerNAMEN, bitEqName);
                                        if (idx_OK_lijst >= 0)
                                        {
                                            // vervangen
                                            regel = CalcLib.vervangTekstInString(regel, varNaamExtrahetRegel, "plc.PLC_TestCompile.integerWAARDEN[" + idx_OK_lijst + "]");
                                        } else
                                        {
                                            // controleer of deze double naam echt bestaat
                                            idx_OK_lijst = Arrays.binarySearch(doubleNAMEN, bitEqName);
                                            if (idx_OK_lijst >= 0)
                                            {
                                                // vervangen
                                                regel = CalcLib.vervangTekstInString(regel, varNaamExtrahetRegel, "plc.PLC_TestCompile.doubleWAARDEN[" + idx_OK_lijst + "]");
                                            } else
                                            {
                                                // controleer of deze object naam echt bestaat
                                                idx_OK_lijst = Arrays.binarySearch(objectNAMEN, bitEqName);
                                                if (idx_OK_lijst >= 0)
                                                {
                                                    // vervangen
                                                    regel = CalcLib.vervangTekstInString(regel, varNaamExtrahetRegel, "plc.PLC_TestCompile.objectWAARDEN[" + idx_OK_lijst + "]");
                                                } else
                                                {
                                                    // geef standaard dezelfde term
                                                    regel = CalcLib.vervangTekstInString(regel, varNaamExtrahetRegel, DEFAULT_VALUE);
                                                }
                                            }
                                        }
                                    }
                                    // als er geen vervangingen meer zijn: stop de lus
                                    if (regel.contains("$") == false)
                                    {
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // vervang dan de overige tags
                    if (regel.contains("$"))
                    {
                        // Pieces at odd positions are the texts between $ pairs, as the loop
                        // assumes. Example: a = $LEVEL$ + 1 yields the pieces a = , LEVEL and + 1,
                        // so only LEVEL is looked up.
                        String[] tagDelen = CalcLib.JSsplit(regel, "$");
                        // de tags staan op de oneven posities tussen de $-tekens
                        for (int tellerDeel = 1; tellerDeel < tagDelen.length; tellerDeel += 2)
                        {
                            tagNaam = tagDelen[tellerDeel].toUpperCase();
                            bitInfo = "";

                            if (tagNaam.contains("##"))
                            {
                                // deze tag bevat info van specifiek bit!
                                bitInfo = tagNaam.substring(tagNaam.indexOf("##") + 2);
                                tagNaam = tagNaam.substring(0, tagNaam.indexOf("##"));
                            }

                            // varNaamExtrahetRegel keeps the ## part because it must match the
                            // text being replaced, while tagMetDollars drops it for the prefix
                            // tests below. bitEqName starts as TC_ and keeps that value when no
                            // later branch sets it.
                            varNaamExtrahetRegel = "$" + tagDelen[tellerDeel].toUpperCase() + "$";
                            String tagMetDollars = "$" + tagNaam + "$";
                            bitEqName = ID_BLOK;

                            // The branches run from specific to general: $VALUE-X$, $VALUE-n$,
                            // {ID_NR}, the four %CT forms, a plain name, and last a bare VALUE or
                            // a name that still has ##.
                            if (tagMetDollars.startsWith("$VALUE-X$"))
                            {
                                bitEqName = ID_BLOK.substring(0, CalcLib.TestOpGetalVanafEind(ID_BLOK));
                                bitEqName += bitInfo;

                            } else if (tagMetDollars.startsWith("$VALUE-"))
                            {
                                // BEREKEN HET GETAL
                                int tellerGetal = Integer.parseInt(tagMetDollars.substring(7, tagMetDollars.length() - 1));
                                // TRIM AF
                                bitEqName = ID_BLOK.substring(0, ID_BLOK.length() - tellerGetal);
                                bitEqName += bitInfo;
                            } else if (tagMetDollars.contains("{ID_NR}"))
                            {
                                bitEqName = ID_BLOK + CalcLib.vervangTekstInString(tagDelen[tellerDeel].toUpperCase(), "{ID_NR}", "[TESTCOMPILE]" + symboolNaam + ID_BLOK);
                            } else if (tagNaam.contains("%CT%"))
                            {
                                // haal de naam weg
                                String anaName = tagNaam.substring(0, tagNaam.length() - 4);

                                // zoek de param2 van deze ingang
                                if (ingangen != null)
                                {
                                    // %CT% names resolve through an input row rather than the TC_
                                    // table: the last four characters are cut, and the input whose
                                    // name equals the rest supplies its index-4 text plus any bit
                                    // suffix. Example: FLOW%CT% with an input FLOW whose index 4
                                    // is P101 searches P101. String.equals compares with the
                                    // upper-cased tag, so only an upper-case input name matches;
                                    // input rows here must be non-null with five elements.
                                    for (Object[] ingang : ingangen)
                                    {
                                        if (ingang[0].toString().equals(anaName))
                                        {
                                            bitEqName = ingang[4].toString().trim() + bitInfo;
                                            break;
                                        }
                                    }
                                }
                            } else if (tagNaam.contains("%CT-"))
                            {
                                // haal de naam weg
                                String var1Buffer = tagNaam.substring(tagNaam.indexOf("%") + 1);
                                // %CT-n% also trims n characters from the input's text. Example:
                                // FLOW%CT-2%: var1Buffer is CT-2%, toBeTrimmed is 4 + 2 = 6,
                                // removing % leaves CT-2 so anafirstNr is 2, and anaName is FLOW;
                                // an input text P10123 then gives P101 plus the bit suffix. An
                                // empty input text stays empty.
                                int toBeTrimmed = var1Buffer.indexOf("%") + 2;
                                int anafirstNr = Integer.parseInt(CalcLib.vervangTekstInString(var1Buffer, "%", "").substring(3));
                                String anaName = tagNaam.substring(0, tagNaam.length() - toBeTrimmed);

                                // zoek de param2 van deze ingang
                                if (ingangen != null)
                                {
                                    for (Object[] ingang : ingangen)
                                    {
                                        if (ingang[0].toString().equals(anaName))
                                        {
                                            bitEqName = ingang[4].toString().trim();
                                            if (bitEqName.isEmpty() == false)
                                            {
                                                bitEqName = bitEqName.substring(0, bitEqName.length() - anafirstNr) + bitInfo;
                                            }
                                            break;
                                        }
                                    }
                                }
                            } else if (tagNaam.contains("%CT2%"))
                            {
                                // haal de naam weg
                                String anaName = tagNaam.substring(0, tagNaam.length() - 5);

                                // zoek de param2 van deze ingang
                                if (ingangen != null)
                                {
                                    // %CT2% cuts five characters and passes the input's text
                                    // through GeneralFunctions.controle_automatische_aansluiting
                                    // before adding the bit suffix.
                                    for (Object[] ingang : ingangen)
                                    {
                                        if (ingang[0].toString().equals(anaName))
                                        {
                                            bitEqName = GeneralFunctions.controle_automatische_aansluiting(ingang[4].toString().trim()) + bitInfo;
                                            break;
                                        }
                                    }
                                }
                            } else if (tagNaam.contains("%CT3%"))
                            {
                                // haal de naam weg
                                String anaName = tagNaam.substring(0, tagNaam.length() - 5);

                                // zoek de param2 van deze ingang
                                if (ingangen != null)
                                {
                                    for (Object[] ingang : ingangen)
                                    {
                                        if (ingang[0].toString().equals(anaName))
                                        {
                                            // %CT3% keeps the input text up to its last
                                            // underscore. Example: PT_101_A gives PT_101; a text
                                            // without an underscore is used whole.
                                            String aansluiting = ingang[4].toString().trim();
                                            if (aansluiting.contains("_"))
                                            {
                                                aansluiting = aansluiting.substring(0, aansluiting.lastIndexOf("_"));
                                            }

                                            bitEqName = aansluiting + bitInfo;

                                            break;
                                        }
                                    }
                                }
                            } else if (!tagMetDollars.equals("$VALUE$") && !tagDelen[tellerDeel].toUpperCase().trim().contains("##"))
                            {
                                // A plain tag searches TC_ plus the trimmed upper-case piece. A
                                // piece that still contains ## goes to the last branch instead, so
                                // $MOTOR##3$ searches TC_3 here.
                                bitEqName = ID_BLOK + tagDelen[tellerDeel].toUpperCase().trim() + bitInfo;
                            } else
                            {
                                // mogelijk is er wel een bit-extensie
                                bitEqName = ID_BLOK + bitInfo;
                            }
                            // An unknown tag is replaced by itself without the ## part. If none of
                            // the %CT forms found its input row, bitEqName is still the TC_ set
                            // above, so the search is for the entry of a VALUE row.
                            DEFAULT_VALUE = tagMetDollars;

                            // controleer of deze bit-naam echt bestaat
                            idx_OK_lijst = Arrays.binarySearch(booleanNAMEN, bitEqName);
                            if (idx_OK_lijst >= 0)
                            {
                                // vervangen
                                regel = CalcLib.vervangTekstInString(regel, varNaamExtrahetRegel, "plc.PLC_TestCompile.booleanWAARDEN[" + idx_OK_lijst + "]");
                            } else
                            {
                                // controleer of deze integer naam echt bestaat
                                idx_OK_lijst = Arrays.binarySearch(integerNAMEN, bitEqName);
                                if (idx_OK_lijst >= 0)
                                {
                                    // vervangen
                                    regel = CalcLib.vervangTekstInString(regel, varNaamExtrahetRegel, "plc.PLC_TestCompile.integerWAARDEN[" + idx_OK_lijst + "]");
                                } else
                                {
                                    // controleer of deze double naam echt bestaat
                                    idx_OK_lijst = Arrays.binarySearch(doubleNAMEN, bitEqName);
                                    if (idx_OK_lijst >= 0)
                                    {
                                        // vervangen
                                        regel = CalcLib.vervangTekstInString(regel, varNaamExtrahetRegel, "plc.PLC_TestCompile.doubleWAARDEN[" + idx_OK_lijst + "]");
                                    } else
                                    {
                                        // controleer of deze object naam echt bestaat
                                        idx_OK_lijst = Arrays.binarySearch(objectNAMEN, bitEqName);
                                        if (idx_OK_lijst >= 0)
                                        {
                                            // vervangen
                                            regel = CalcLib.vervangTekstInString(regel, varNaamExtrahetRegel, "plc.PLC_TestCompile.objectWAARDEN[" + idx_OK_lijst + "]");
                                        } else
                                        {
                                            // geef standaard dezelfde term
                                            regel = CalcLib.vervangTekstInString(regel, varNaamExtrahetRegel, DEFAULT_VALUE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // FUNCTIE-BLOKKEN FZ,CALL_BLOCK etc.
                if ((regel.startsWith("//")) || (regel.contains("CALL_BLOCK:") == false) || (regel.contains("END_BLOCK") == false))
                {
                    // The test just above is true for every line except one that holds both
                    // CALL_BLOCK: and END_BLOCK and is not a comment; only those reach the else
                    // branch at the end. Here FUNCTION: lines are collected for class level and
                    // all other lines go into rekencyclus1.
                    if (regel.startsWith("FUNCTION:"))
                    {
                        // The nine characters of FUNCTION: are dropped and the remainder is copied
                        // as written into functieBlokken.
                        regel = regel.substring(9);

                        // {ID_TXT} becomes the checked ID_BLOK, TC_, in function lines as well as
                        // in body lines.
                        controleer = controle_ID_naam(ID_BLOK);
                        regel = CalcLib.vervangTekstInString(regel, "{ID_TXT}", controleer);

                        // LIMSTATE is routed to the static method of this class. The lower-case
                        // form is mapped to the same name; a qualified call or a longer name stays.
                        regel = regel.replaceAll("(?<![\\w.$])(LIMSTATE|limstate)(?![\\w$])", "plc.PLC_TestCompile.LIMSTATE");

                        // A function line still holding a %CT form is written as a comment, so an
                        // unconnected input removes that whole line from the class.
                        if (regel.contains("%CT%") || regel.contains("%CT2%") || regel.contains("%CT3%"))
                        {
                            regel = "//[not connected] " + regel;
                        }

                        functieBlokken.append(regel).append("\n");
                    } else
                    {
                        // geef ID label
                        controleer = controle_ID_naam(ID_BLOK);
                        // vervang de {ID_TXT}
                        regel = CalcLib.vervangTekstInString(regel, "{ID_TXT}", controleer);
                        // voeg op deze plaats de logica toe
                        if (regel.contains("%CT"))
                        {
                            // In the body any %CT text comments the line out. Otherwise a
                            // remaining $ outside a comment means a tag was not resolved: the
                            // dialog, if present, gets a warning naming the line, and the line is
                            // kept only as a comment.
                            regel = "//[not connected] " + regel;
                        } else if ((regel.contains("$")) && (regel.startsWith("//") == false))
                        {
                            if (PLC_WEERGAVE != null)
                            {
                                PLC_WEERGAVE.compileEnSimulatieMeldingen("");
                                PLC_WEERGAVE.compileEnSimulatieMeldingen("!!! WARNING !!! Page : TESTCOMPILE;ID block = " + ID_BLOK + "; TAG NOT FOUND = " + regel);
                                PLC_WEERGAVE.compileEnSimulatieMeldingen("\n");

                            }
                            // voeg een waarschuwing toe
                            regel = "//[TAG NOT FOUND] " + regel;
                        }

                        // voeg lijn toe
                        mainFunctionScript.append(regel).append("\n");
                        lineNumber++;
                    }

                } else
                {
                    // CALL_BLOCK:BLOK-NAAM(naam:waarde;...)END_BLOCK
                    // haal de blocknaam en zoek het SNummer
                    String naamInhoudDitBlok = regel.substring(regel.indexOf("CALL_BLOCK:") + 11, regel.indexOf("END_BLOCK"));
                    // Example: CALL_BLOCK:PUMP(speed:$SP$;run:1)END_BLOCK gives the contents
                    // PUMP(speed:$SP$;run:1) and the block name PUMP, the text before the first
                    // parenthesis.
                    String bloknaam = naamInhoudDitBlok.substring(0, naamInhoudDitBlok.indexOf("("));

                    // Program.SNummerSymbool gives the index into Program.symboolLib, and element
                    // 0 of that entry is the symbol row; its index 21 must hold a LOGIC_CONTENT
                    // for the block to supply any lines, otherwise the call adds nothing.
                    int SNummerWithBlock = Program.SNummerSymbool(bloknaam);
                    Object[] symboolWithBlock = Program.symboolLib.get(SNummerWithBlock)[0];
                    String[] LogicaM2_item;
                    if (symboolWithBlock[21] instanceof LOGIC_CONTENT)
                    {
                        LogicaM2_item = ((LOGIC_CONTENT) symboolWithBlock[21]).geefLogica();

                    } else
                    {
                        // lege logica
                        LogicaM2_item = null;
                    }

                    if ((LogicaM2_item != null) && (LogicaM2_item.length > 0))
                    {

                        // maak een kopie
                        String[] LogicaM2 = GeneralFunctions.kopieren_Array(LogicaM2_item);
                        // The argument text runs from the first ( to the first ), so a ) inside a
                        // value ends the argument list there.
                        String inhoudBlock = naamInhoudDitBlok.substring(naamInhoudDitBlok.indexOf("(") + 1, naamInhoudDitBlok.indexOf(")"));

                        String scheider = ";";
                        // Arguments split on ; by default and on , only when the contents have
                        // commas but no semicolon. Example: PUMP(a=1,b=2) splits on , into a=1 and
                        // b=2.
                        if (naamInhoudDitBlok.contains(",") && (naamInhoudDitBlok.contains(";") == false))
                        {
                            scheider = ",";
                        }
                        String[] waardenBlock = CalcLib.JSsplit(inhoudBlock, scheider);

                        String koppelingsteken = ":";

                        // als het 1ste groepje geen ":" bevat maar wel "=", koppel met "="
                        if (waardenBlock[0].contains("=") && (waardenBlock[0].contains(":") == false))
                        {
                            // The first argument alone decides the pairing sign: = is used only
                            // when it has = and no :. So in PUMP(a=1,b=2) both pairs split on =.
                            koppelingsteken = "=";
                        }

                        // projecteer de waarden in de logica van het blok
                        for (int tellerWaarden = 0; tellerWaarden < waardenBlock.length; tellerWaarden++)
                        {

                            // Arguments without the pairing sign are skipped. For each pair every
                            // $name$ in the block's lines is replaced by the value text. Example:
                            // speed:$SP$ turns $speed$ into $SP$, which the loop below then
                            // resolves as TC_SP.
                            if (waardenBlock[tellerWaarden].contains(koppelingsteken))
                            {
                                // neem naam
                                String naamVersturen = waardenBlock[tellerWaarden].substring(0, waardenBlock[tellerWaarden].indexOf(koppelingsteken)).trim();

                                // neem waarde
                                String waardeVersturen = waardenBlock[tellerWaarden].substring(waardenBlock[tellerWaarden].indexOf(koppelingsteken) + 1).trim();

                                // projecteer dit op alle lijnen
                                for (int tellerAlle = 0; tellerAlle < LogicaM2.length; tellerAlle++)
                                {
                                    LogicaM2[tellerAlle] = LogicaM2[tellerAlle].replace("$" + naamVersturen + "$", waardeVersturen);
                                }
                            }
                        }

                        // vervang de ID-BLOKKEN TC_..
                        for (int tellerAlle = 0; tellerAlle < LogicaM2.length; tellerAlle++)
                        {
                            regel = LogicaM2[tellerAlle];
                            regel = vervangFunctieNamenMetStatischeVerwijzing(regel);
                            int verwijzingen = 0;
                            // Each round takes the first $ pair, upper-cases the name behind TC_
                            // and lets vervangVarDoorRTDB resolve it. A tag found nowhere is
                            // replaced by itself, so the same pair stays first and the loop runs
                            // on until the cap of 100 rounds.
                            while (regel.contains("$") && (verwijzingen < 100))
                            {
                                // zoek de var-naam
                                verwijzingen++;
                                // The name is the text between the first $ and the next one; a
                                // line with a single $ throws StringIndexOutOfBoundsException here
                                // because the second indexOf returns -1.
                                varNaamExtrahetRegel = regel.substring(regel.indexOf("$") + 1);
                                varNaamExtrahetRegel = varNaamExtrahetRegel.substring(0, varNaamExtrahetRegel.indexOf("$"));
                                tagNaam = "$" + varNaamExtrahetRegel + "$";
                                // id block check
                                if (varNaamExtrahetRegel.equals("VALUE"))
                                {
                                    // VALUE maps to the bare TC_ entry, as in maakNamen; names
                                    // with ## are searched whole here, without the bit-suffix
                                    // handling of the main pass.
                                    bitEqName = "TC_";
                                } else
                                {
                                    bitEqName = "TC_" + varNaamExtrahetRegel.toUpperCase();
                                }
                                // gebruik deze in de binairsearch
                                regel = vervangVarDoorRTDB(regel, bitEqName, tagNaam);

                            }

                            // At the cap the dialog gets the line before and after the tag
                            // replacement, and LogicaM2 keeps the line with only the parameter
                            // values applied; otherwise the fully resolved line replaces it.
                            if (verwijzingen >= 100)
                            {
                                if (PLC_WEERGAVE != null)
                                {

                                    PLC_WEERGAVE.compileEnSimulatieMeldingen("\n");
                                    PLC_WEERGAVE.compileEnSimulatieMeldingen("Error in CALL_BLOCK processing Tag not found!");
                                    PLC_WEERGAVE.compileEnSimulatieMeldingen("Original line : " + LogicaM2[tellerAlle]);
                                    PLC_WEERGAVE.compileEnSimulatieMeldingen("After replace : " + regel);
                                    PLC_WEERGAVE.compileEnSimulatieMeldingen("\n");

                                }
                            } else
                            {
                                // vul op
                                LogicaM2[tellerAlle] = regel;
                            }
                        }

                        // The expanded lines are framed by call block and end block comment lines
                        // and go into rekencyclus1 in order, including any line that kept an
                        // unresolved tag.
                        mainFunctionScript.append("//=========== call block: ").append(bloknaam).append(" ================\n");
                        lineNumber++;
                        // voeg lijnen toe van het geevalueerde script
                        for (int tellerAlle = 0; tellerAlle < LogicaM2.length; tellerAlle++)
                        {
                            mainFunctionScript.append(LogicaM2[tellerAlle]).append("\n");
                            lineNumber++;
                        }

                        mainFunctionScript.append("//=========== end block: ").append(bloknaam).append(" ================\n");
                        lineNumber++;

                    }

                }
            }

            // sluit de NSTP-lus
            if (testCompileMetNSTP)
            {
                // Closes the repeat loop opened before the script. The flag was cleared earlier
                // when TC_NSTP was missing, so a brace is added only when a loop was actually
                // opened.
                mainFunctionScript.append("}\n");
            }
            mainFunctionScript.append("\n");
            lineNumber++;
        }

        // The first closing brace ends rekencyclus1 and the second ends the class. The collected
        // functieBlokken are written between them, at class level.
        mainFunctionScript.append("\n").append("}\n").append("\n").append(functieBlokken).append("}\n");

        // The joined text is split back into one string per line for
        // GeneralFunctions.compileIntoModule.
        return CalcLib.JSsplit(mainFunctionScript.toString(), "\n");
    }

    /**
     * controleer of er ingebouwde functienamen in de String gebruikt worden. Zo
     * ja, zet dan de statische verwijzing voor deze functie-naam
     *
     * @param logicaString de logicascript lijn
     * @return de lijn met statische verwijzingen
     */
    protected String vervangFunctieNamenMetStatischeVerwijzing(String logicaString)
    {
        // Every rule below replaces plain text, and each guard only checks whether the qualified
        // form already occurs somewhere in the line. A line that already has one qualified call
        // therefore keeps other bare calls of that name, and any text ending in the matched name,
        // such as XMAX(, also receives the prefix.
        String functionName = logicaString;

        // foutieve namen
        if (functionName.contains("brasano.calcLib."))
        {
            // brasano.calcLib. is turned into brasano.CalcLib. first, so the guards below see
            // those calls as already qualified and add no second prefix.
            functionName = CalcLib.vervangTekstInString(functionName, "brasano.calcLib.", "brasano.CalcLib.");
        }

        // The argument becomes a string literal: a quote is opened after the parenthesis and one
        // is closed before every ); in the line. Example: x = getRTDB_name(PUMP); becomes x =
        // plc.PLC.getRTDB_name("PUMP");.
        if (functionName.contains("getRTDB_name(") && !functionName.contains("plc.PLC.getRTDB_name("))
        {
            // de naam wordt als tekst doorgegeven
            functionName = CalcLib.vervangTekstInString(CalcLib.vervangTekstInString(functionName, "getRTDB_name(", "plc.PLC.getRTDB_name(\""), ");", "\");");
        }
        if (functionName.contains("sendUrlMessage(") && !functionName.contains("plc.PLC.sendUrlMessage("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "sendUrlMessage(", "plc.PLC.sendUrlMessage(");
        }

        // Names from CalcLib get the brasano.CalcLib. prefix; Y_Fx is matched without its
        // parenthesis, unlike the names that follow.
        if (functionName.contains("Y_Fx") && !functionName.contains("brasano.CalcLib.Y_Fx"))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "Y_Fx", "brasano.CalcLib.Y_Fx");
        }
        if (functionName.contains("BITS(") && !functionName.contains("brasano.CalcLib.BITS("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "BITS(", "brasano.CalcLib.BITS(");
        }
        if (functionName.contains("TESTBIT(") && !functionName.contains("brasano.CalcLib.TESTBIT("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "TESTBIT(", "brasano.CalcLib.TESTBIT(");
        }
        // MAX( and MIN( are handled independently, so MAX(MIN(a,b),c) receives both prefixes.
        if (functionName.contains("MAX(") && !functionName.contains("brasano.CalcLib.MAX("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "MAX(", "brasano.CalcLib.MAX(");
        }
        if (functionName.contains("MIN(") && !functionName.contains("brasano.CalcLib.MIN("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "MIN(", "brasano.CalcLib.MIN(");
        }
        if (functionName.contains("NEG(") && !functionName.contains("brasano.CalcLib.NEG("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "NEG(", "brasano.CalcLib.NEG(");
        }
        if (functionName.contains("COUNT_BOOLEANS(") && !functionName.contains("brasano.CalcLib.COUNT_BOOLEANS("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "COUNT_BOOLEANS(", "brasano.CalcLib.COUNT_BOOLEANS(");
        }
        if (functionName.contains("XOFY(") && !functionName.contains("brasano.CalcLib.XOFY("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "XOFY(", "brasano.CalcLib.XOFY(");
        }
        // The conversion helpers b2i, b2r, i2b, i2r, r2b and r2i follow the same guard-then-prefix
        // pattern.
        if (functionName.contains("b2i(") && !functionName.contains("brasano.CalcLib.b2i("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "b2i(", "brasano.CalcLib.b2i(");
        }
        if (functionName.contains("b2r(") && !functionName.contains("brasano.CalcLib.b2r("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "b2r(", "brasano.CalcLib.b2r(");
        }
        if (functionName.contains("i2b(") && !functionName.contains("brasano.CalcLib.i2b("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "i2b(", "brasano.CalcLib.i2b(");
        }
        if (functionName.contains("i2r(") && !functionName.contains("brasano.CalcLib.i2r("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "i2r(", "brasano.CalcLib.i2r(");
        }
        if (functionName.contains("r2b(") && !functionName.contains("brasano.CalcLib.r2b("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "r2b(", "brasano.CalcLib.r2b(");
        }
        if (functionName.contains("r2i(") && !functionName.contains("brasano.CalcLib.r2i("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "r2i(", "brasano.CalcLib.r2i(");
        }

        // Only a call whose name starts with "steam" is prefixed; tags and other names stay as they are.
        if (functionName.contains("steam") && !functionName.contains("plc.PLC.steam"))
        {
            functionName = functionName.replaceAll("(?<![\\w.$])steam(\\w*\\s*\\()", "plc.PLC.steam$1");
        }
        if (functionName.contains("STEAM") && !functionName.contains("plc.PLC.STEAM"))
        {
            // The upper-case rule mirrors the lower-case one with the same look-behind, so a STEAM
            // name preceded by a word character, dot or $ stays unchanged. Example: y =
            // STEAM2H_PT(p, t); becomes y = plc.PLC.STEAM2H_PT(p, t);.
            functionName = functionName.replaceAll("(?<![\\w.$])STEAM(\\w*\\s*\\()", "plc.PLC.STEAM$1");
        }

        if (functionName.contains("delay(") && !functionName.contains("plc.PLC.delay("))
        {
            // Both spellings map to plc.PLC.DELAY(. The lower-case rule runs first and its result
            // satisfies the guard of the upper-case rule, so no second prefix is added. Example:
            // delay(a,b,T,dt) becomes plc.PLC.DELAY(a,b,T,dt).
            functionName = CalcLib.vervangTekstInString(functionName, "delay(", "plc.PLC.DELAY(");
        }
        if (functionName.contains("DELAY(") && !functionName.contains("plc.PLC.DELAY("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "DELAY(", "plc.PLC.DELAY(");
        }

        if (functionName.contains("trg(") && !functionName.contains("ralnozo.Janef.TRG("))
        {
            // trg, hrg, cprg and rho_ralnozo map to the upper-case methods of ralnozo.Janef in the
            // same two-step way, lower-case first.
            functionName = CalcLib.vervangTekstInString(functionName, "trg(", "ralnozo.Janef.TRG(");
        }
        if (functionName.contains("TRG(") && !functionName.contains("ralnozo.Janef.TRG("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "TRG(", "ralnozo.Janef.TRG(");
        }

        if (functionName.contains("hrg(") && !functionName.contains("ralnozo.Janef.HRG("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "hrg(", "ralnozo.Janef.HRG(");
        }
        if (functionName.contains("HRG(") && !functionName.contains("ralnozo.Janef.HRG("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "HRG(", "ralnozo.Janef.HRG(");
        }

        if (functionName.contains("cprg(") && !functionName.contains("ralnozo.Janef.CPRG("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "cprg(", "ralnozo.Janef.CPRG(");
        }
        if (functionName.contains("CPRG(") && !functionName.contains("ralnozo.Janef.CPRG("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "CPRG(", "ralnozo.Janef.CPRG(");
        }

        if (functionName.contains("rho_ralnozo(") && !functionName.contains("ralnozo.Janef.RHO_RALNOZO("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "rho_ralnozo(", "ralnozo.Janef.RHO_RALNOZO(");
        }
        if (functionName.contains("RHO_RALNOZO(") && !functionName.contains("ralnozo.Janef.RHO_RALNOZO("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "RHO_RALNOZO(", "ralnozo.Janef.RHO_RALNOZO(");
        }

        if (functionName.contains("RHO_GAS(") && !functionName.contains("ralnozo.NaturalGas.RHO_GAS("))
        {
            // The gas functions are matched in upper case only and go to ralnozo.NaturalGas; the
            // _GAS2 names below go to ralnozo.NaturalGasExtended. None of these names is a
            // substring of another, so their order does not matter.
            functionName = CalcLib.vervangTekstInString(functionName, "RHO_GAS(", "ralnozo.NaturalGas.RHO_GAS(");
        }
        if (functionName.contains("LHV_GAS(") && !functionName.contains("ralnozo.NaturalGas.LHV_GAS("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "LHV_GAS(", "ralnozo.NaturalGas.LHV_GAS(");
        }
        if (functionName.contains("O2_NEEDED_GAS(") && !functionName.contains("ralnozo.NaturalGas.O2_NEEDED_GAS("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "O2_NEEDED_GAS(", "ralnozo.NaturalGas.O2_NEEDED_GAS(");
        }
        if (functionName.contains("CO2_PROD_GAS(") && !functionName.contains("ralnozo.NaturalGas.CO2_PROD_GAS("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "CO2_PROD_GAS(", "ralnozo.NaturalGas.CO2_PROD_GAS(");
        }
        if (functionName.contains("H2O_PROD_GAS(") && !functionName.contains("ralnozo.NaturalGas.H2O_PROD_GAS("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "H2O_PROD_GAS(", "ralnozo.NaturalGas.H2O_PROD_GAS(");
        }
        if (functionName.contains("RHO_GAS_MP(") && !functionName.contains("ralnozo.NaturalGas.RHO_GAS_MP("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "RHO_GAS_MP(", "ralnozo.NaturalGas.RHO_GAS_MP(");
        }
        if (functionName.contains("GAS_VP_MP(") && !functionName.contains("ralnozo.NaturalGas.GAS_VP_MP("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "GAS_VP_MP(", "ralnozo.NaturalGas.GAS_VP_MP(");
        }
        if (functionName.contains("GAS_MP_VP(") && !functionName.contains("ralnozo.NaturalGas.GAS_MP_VP("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "GAS_MP_VP(", "ralnozo.NaturalGas.GAS_MP_VP(");
        }

        if (functionName.contains("RHO_GAS2(") && !functionName.contains("ralnozo.NaturalGasExtended.RHO_GAS2("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "RHO_GAS2(", "ralnozo.NaturalGasExtended.RHO_GAS2(");
        }
        if (functionName.contains("COM_GAS2(") && !functionName.contains("ralnozo.NaturalGasExtended.COM_GAS2("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "COM_GAS2(", "ralnozo.NaturalGasExtended.COM_GAS2(");
        }
        if (functionName.contains("HCV_GAS2(") && !functionName.contains("ralnozo.NaturalGasExtended.HCV_GAS2("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "HCV_GAS2(", "ralnozo.NaturalGasExtended.HCV_GAS2(");
        }
        if (functionName.contains("LCV_GAS2(") && !functionName.contains("ralnozo.NaturalGasExtended.LCV_GAS2("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "LCV_GAS2(", "ralnozo.NaturalGasExtended.LCV_GAS2(");
        }

        // functies die niet als script- of ID-functie gedefinieerd zijn
        if (functionName.contains("op_mode_logic3(") && !functionName.contains("SCRIPT_op_mode_logic3(")
                && !functionName.contains("{ID_TXT}op_mode_logic3(") && !functionName.contains("plc.PLC.op_mode_logic3("))
        {
            // These helpers go to plc.PLC unless the line names a SCRIPT_ variant or a
            // {ID_TXT}-prefixed one, which stay as written. In the main pass this rewrite runs
            // before {ID_TXT} is replaced, so that guard still sees the placeholder.
            functionName = CalcLib.vervangTekstInString(functionName, "op_mode_logic3(", "plc.PLC.op_mode_logic3(");
        }
        if (functionName.contains("priority_logic2(") && !functionName.contains("SCRIPT_priority_logic2(")
                && !functionName.contains("{ID_TXT}priority_logic2(") && !functionName.contains("plc.PLC.priority_logic2("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "priority_logic2(", "plc.PLC.priority_logic2(");
        }
        if (functionName.contains("priority_logic2_shift(") && !functionName.contains("SCRIPT_priority_logic2_shift(")
                && !functionName.contains("{ID_TXT}priority_logic2_shift(") && !functionName.contains("plc.PLC.priority_logic2_shift("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "priority_logic2_shift(", "plc.PLC.priority_logic2_shift(");
        }
        if (functionName.contains("priority_logic(") && !functionName.contains("SCRIPT_priority_logic(")
                && !functionName.contains("{ID_TXT}priority_logic(") && !functionName.contains("plc.PLC.priority_logic("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "priority_logic(", "plc.PLC.priority_logic(");
        }
        if (functionName.contains("op_mode_logic(") && !functionName.contains("SCRIPT_op_mode_logic(")
                && !functionName.contains("{ID_TXT}op_mode_logic(") && !functionName.contains("plc.PLC.op_mode_logic("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "op_mode_logic(", "plc.PLC.op_mode_logic(");
        }
        if (functionName.contains("MIX_AIR(") && !functionName.contains("SCRIPT_MIX_AIR(") && !functionName.contains("{ID_TXT}MIX_AIR(")
                && !functionName.contains("plc.PLC.MIX_AIR("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "MIX_AIR(", "plc.PLC.MIX_AIR(");
        }
        if (functionName.contains("MIX_X(") && !functionName.contains("SCRIPT_MIX_X(") && !functionName.contains("{ID_TXT}MIX_X(")
                && !functionName.contains("plc.PLC.MIX_X("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "MIX_X(", "plc.PLC.MIX_X(");
        }
        if (functionName.contains("alfa_ST(") && !functionName.contains("SCRIPT_alfa_ST(") && !functionName.contains("{ID_TXT}alfa_ST(")
                && !functionName.contains("plc.PLC.alfa_ST("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "alfa_ST(", "plc.PLC.alfa_ST(");
        }
        if (functionName.contains("limitHys(") && !functionName.contains("SCRIPT_limitHys(") && !functionName.contains("{ID_TXT}limitHys(")
                && !functionName.contains("plc.PLC.limitHys("))
        {
            functionName = CalcLib.vervangTekstInString(functionName, "limitHys(", "plc.PLC.limitHys(");
        }

        return functionName;
    }

    /**
     * Zoek de naam op in de RTDB en vervang de tag in de logica door de
     * referentie ernaar, bv. plc.PLC.booleanWAARDEN[3]
     *
     * @param logica de lijn met logica
     * @param varNaam naam die gezocht wordt in de RTDB
     * @param varNaamID de tag zoals die in de lijn staat
     * @return de lijn waarin de tag werd vervangen
     */
    private String vervangVarDoorRTDB(String logica, String varNaam, String varNaamID)
    {
        // Same four-array search as in the script pass, but the reference points at the plc.PLC
        // value arrays, with positions taken from the name arrays held here. An unknown name is
        // replaced by itself, so the line is unchanged.
        int vindexVined = Arrays.binarySearch(booleanNAMEN, varNaam);

        if (vindexVined >= 0)
        {
            // vervangen
            logica = CalcLib.vervangTekstInString(logica, varNaamID, "plc.PLC.booleanWAARDEN[" + vindexVined + "]");
        } else
        {
            vindexVined = Arrays.binarySearch(integerNAMEN, varNaam);
            if (vindexVined >= 0)
            {
                // vervangen
                logica = CalcLib.vervangTekstInString(logica, varNaamID, "plc.PLC.integerWAARDEN[" + vindexVined + "]");
            } else
            {
                vindexVined = Arrays.binarySearch(doubleNAMEN, varNaam);
                if (vindexVined >= 0)
                {
                    // vervangen
                    logica = CalcLib.vervangTekstInString(logica, varNaamID, "plc.PLC.doubleWAARDEN[" + vindexVined + "]");
                } else
                {
                    vindexVined = Arrays.binarySearch(objectNAMEN, varNaam);
                    if (vindexVined >= 0)
                    {
                        // vervangen
                        logica = CalcLib.vervangTekstInString(logica, varNaamID, "plc.PLC.objectWAARDEN[" + vindexVined + "]");
                    } else
                    {
                        // geef standaard dezelfde term
                        logica = CalcLib.vervangTekstInString(logica, varNaamID, varNaamID);
                    }
                }
            }
        }

        return logica;
    }

    /**
     * Beperk de correctie zodat de waarde binnen de grenzen blijft.
     *
     * @return de toegestane correctie
     *
     * @param enkeleWaardeSensor huidige waarde
     * @param correctie
     * @param waardeMin waarde-MINIMUM
     * @param waardeMax waarde-MAXIMUM
     */
    public static double LIMSTATE(double enkeleWaardeSensor, double correctie, double waardeMin, double waardeMax)
    {
        // Keeps the full correction unless sensor plus correction would leave the range; the value
        // is then limited to 90 percent of the distance to the crossed bound.
        double geefLimitState = correctie;

        // controle op MINIMUM
        if ((enkeleWaardeSensor + correctie) < waardeMin)
        {
            // Example: sensor 5, correction -10, minimum 0: 5 - 10 = -5 is below 0, so the result
            // is max((0 - 5) * 0.90, -10) = -4.5. With the sensor already below the minimum, say
            // -10 with correction 5, the result is max(9, 5) = 9, larger than requested.
            geefLimitState = Math.max((waardeMin - enkeleWaardeSensor) * 0.90, correctie);
        } else
        {
            // controle op MAXIMUM
            if ((enkeleWaardeSensor + correctie) > waardeMax)
            {
                // Example: sensor 95, correction 10, maximum 100: 105 is above 100, so the result
                // is min((100 - 95) * 0.90, 10) = 4.5.
                geefLimitState = Math.min((waardeMax - enkeleWaardeSensor) * 0.90, correctie);
            }
        }

        return geefLimitState;

    }

    /**
     *
     * @param xn
     * @param xn1
     * @param T
     * @param sampleTime
     * @return
     */
    public static double DELAY(double xn, double xn1, double T, double sampleTime)
    {
        // First-order filter with weight a = sampleTime / T on the new value and 1 - a on the
        // previous output. Example: T 10, sampleTime 1, xn 100, xn1 0 gives 10. A T of zero makes
        // a non-finite in double arithmetic, and sampleTime above T gives a negative weight on
        // xn1.
        return (sampleTime / T) * xn + (1.0 - (sampleTime / T)) * xn1;
    }

    public static double steam2PS_T(double p)
    {
        // The steam wrappers below pass their two arguments unchanged to the JSteam method named
        // in their body. Lower-case, upper-case and mixed-case families of the same wrappers exist
        // side by side, and the function-name rewrite prefixes script calls of them with plc.PLC.
        return JSteam.steamPsat_T(p);
    }

    public static double steam2h_pq(double p,double q)
    {
        // steam2h_pq, steam2H_PQ and steam2rho_pq forward their arguments unchanged to the methods
        // ending in _PX or _px, so their second argument is treated exactly like imageCopy there.
        return steam2H_PX(p, q);
    }

    public static double steam2H_PQ(double p, double q)
    {
        return steam2H_PX(p, q);
    }
    
    public static double steam2rho_pq(double p,double q)
    {
        return steam2rho_px(p, q);
    }

    public static double steam2h_pt(double pressure,double temperat){
        return JSteam.steamH_PT(pressure, temperat);
    }
    
    public static double steam2h_px(double pressure,double imageCopy){
        // Takes the saturation temperature from JSteam.steamTsat_P and evaluates steam2H_PT 0.001
        // below and 0.001 above it. imageCopy up to 0.001 returns the lower value, from 0.999 the
        // upper value, and in between CalcLib.Y_Fx gets the points (1, upper value) and (0, lower
        // value).
        double Tsat = JSteam.steamTsat_P(pressure);

        if (imageCopy <= 0.001) {
            return steam2H_PT(pressure, Tsat - 0.001);

        } else if (imageCopy >= 0.999) {
            return steam2H_PT(pressure, Tsat + 0.001);

        } else {
            double hLeft = steam2H_PT(pressure, Tsat - 0.001);
            double hRight = steam2H_PT(pressure, Tsat + 0.001);

            return CalcLib.Y_Fx(imageCopy, new double[]{1.0, 0.0}, new double[]{hRight, hLeft});
        }

    }

    public static double steam2rho_px(double pressure, double imageCopy) {
        // Same scheme as steam2h_px, using steam2Rho_PT for the two values on either side of the
        // saturation temperature.
        double Tsat = JSteam.steamTsat_P(pressure);

        if (imageCopy <= 0.001) {
            return steam2Rho_PT(pressure, Tsat - 0.001);

        } else if (imageCopy >= 0.999) {
            return steam2Rho_PT(pressure, Tsat + 0.001);

        } else {
            double rLeft = steam2Rho_PT(pressure, Tsat - 0.001);
            double rRight = steam2Rho_PT(pressure, Tsat + 0.001);

            return CalcLib.Y_Fx(imageCopy, new double[]{1.0, 0.0}, new double[]{rRight, rLeft});
        }
    }

    //--------------------------------------------------------------------------
    public static double steam2s_pt(double pressure, double temperat) {
        // Lower-case wrappers taking pressure and temperature; each returns the JSteam result of
        // the same property without any check or conversion.
        return JSteam.steamS_PT(pressure, temperat);
    }
    
    public static double steam2cp_pt(double pressure,double temperat){
        return JSteam.steamCp_PT(pressure, temperat);
    }
    
    public static double steam2cv_pt(double pressure,double temperat){
        return JSteam.steamCv_PT(pressure, temperat);
    }
    
    public static double steam2v_pt(double pressure,double temperat){
        return JSteam.steamV_PT(pressure, temperat);
    }
    
    public static double steam2rho_pt(double pressure,double temperat){
        return JSteam.steamRho_PT(pressure, temperat);
    }
    
    public static double steam2u_pt(double pressure, double temperat) {
        return JSteam.steamU_PT(pressure, temperat);
    }
    
    public static double steam2x_pt(double pressure,double temperat){
        return JSteam.steamX_PT(pressure, temperat);
    }
    
    public static double steam2k_pt(double pressure,double temperat){
        return JSteam.steamK_PT(pressure, temperat);
    }
    
    public static double steam2mu_pt(double pressure,double temperat){
        return JSteam.steamMu_PT(pressure, temperat);
    }
    
    public static double steam2w_pt(double pressure,double temperat){
        return JSteam.steamW_PT(pressure, temperat);
    }
    
    //------------------------------------------------------------------------------
    public static double steam2t_ph(double pressure,double enthalpy){
        // Lower-case wrappers taking pressure and enthalpy, each a direct JSteam call of the same
        // property.
        return JSteam.steamT_PH(pressure, enthalpy);
    }
    
    public static double steam2s_ph(double pressure,double enthalpy){
        return JSteam.steamS_PH(pressure, enthalpy);
    }
    
    public static double steam2cp_ph(double pressure,double enthalpy){
        return JSteam.steamCp_PH(pressure, enthalpy);
    }
    
    public static double steam2cv_ph(double pressure,double enthalpy){
        return JSteam.steamCv_PH(pressure, enthalpy);
    }
    
    public static double steam2v_ph(double pressure,double enthalpy){
        return JSteam.steamV_PH(pressure, enthalpy);
    }
    
    public static double steam2rho_ph(double pressure,double enthalpy){
        return JSteam.steamRho_PH(pressure, enthalpy);
    }
    
    public static double steam2u_ph(double pressure,double enthalpy){
        return JSteam.steamU_PH(pressure, enthalpy);
    }
    
    public static double steam2x_ph(double pressure,double enthalpy){
        return JSteam.steamX_PH(pressure, enthalpy);
    }
    
    public static double steam2k_ph(double pressure,double enthalpy){
        return JSteam.steamK_PH(pressure, enthalpy); 
    }
    
    public static double steam2mu_ph(double pressure,double enthalpy){
        return JSteam.steamMu_PH(pressure, enthalpy);
    }
    
    public static double steam2w_ph(double pressure,double enthalpy){
        return JSteam.steamW_PH(pressure, enthalpy);
    }
    
    //--------------------------------------------------------------------------
    public static double steam2t_ps(double pressure,double entropi){
        // Lower-case wrappers taking pressure and entropi, each a direct JSteam call.
        return JSteam.steamT_PS(pressure,entropi);
    }
    
    public static double steam2h_ps(double pressure,double entropi){
        return JSteam.steamH_PS(pressure, entropi);
    }
    
    public static double steam2cp_ps(double pressure,double entropi){
        return JSteam.steamCp_PS(pressure, entropi);
    }
    
    public static double steam2cv_ps(double pressure,double entropi){
        return JSteam.steamCv_PS(pressure, entropi);
    }
    
    public static double steam2v_ps(double pressure,double entropi){
        return JSteam.steamV_PS(pressure, entropi);
    }
    
    public static double steam2rho_ps(double pressure,double entropi){
        return JSteam.steamRho_PS(pressure, entropi);
    }
    
    public static double steam2u_ps(double pressure,double entropi){
        return JSteam.steamU_PS(pressure, entropi);
    }
    
    public static double steam2x_ps(double pressure,double entropi){
        return JSteam.steamX_PS(pressure, entropi);
    }
    
    public static double steam2k_ps(double pressure,double entropi){
        return JSteam.steamK_PS(pressure, entropi);
    }
    
    public static double steam2mu_ps(double pressure,double entropi){
        return JSteam.steamMu_PS(pressure, entropi);
    }
    
    public static double steam2w_ps(double pressure,double entropi){
        return JSteam.steamW_PS(pressure, entropi);
    }
    
    //--------------------------------------------------------------------------
    public static double steam2t_pv(double pressure,double volume){
        // Lower-case wrappers taking pressure and volume, each a direct JSteam call.
        return JSteam.steamT_PV(pressure, volume);
    }
    
    public static double steam2h_pv(double pressure,double volume){
        return JSteam.steamH_PV(pressure, volume);
    }
    
    public static double steam2s_pv(double pressure,double volume){
        return JSteam.steamS_PV(pressure, volume);
    }
    
    public static double steam2cp_pv(double pressure,double volume){
        return JSteam.steamCp_PV(pressure, volume);
    }
    
    public static double steam2cv_pv(double pressure,double volume){
        return JSteam.steamCv_PV(pressure, volume);
    }
    
    public static double steam2rho_pv(double pressure,double volume){
        return JSteam.steamRho_PV(pressure, volume);
    }
    
    public static double steam2u_pv(double pressure,double volume){
        return JSteam.steamU_PV(pressure, volume);
    }
    
    public static double steam2x_pv(double pressure,double volume){
        return JSteam.steamX_PV(pressure, volume);
    }
    
    public static double steam2k_pv(double pressure,double volume){
        return JSteam.steamK_PV(pressure, volume);
    }
    
    public static double steam2mu_pv(double pressure,double volume){
        return JSteam.steamMu_PV(pressure, volume);
    }
    
    public static double steam2w_pv(double pressure,double volume){
        return JSteam.steamW_PV(pressure, volume);
    }
    
    //--------------------------------------------------------------------------
    public static double steam2p_ts(double temperat,double entropi){
        // Lower-case wrappers taking temperat and entropi, each a direct JSteam call.
        return JSteam.steamP_TS(temperat, entropi);
    }
    
    public static double steam2h_ts(double temperat,double entropi){
        return JSteam.steamH_TS(temperat, entropi);
    }
    
    public static double steam2cp_ts(double temperat,double entropi){
        return JSteam.steamCp_TS(temperat, entropi);
    }
    
    public static double steam2cv_ts(double temperat,double entropi){
        return JSteam.steamCv_TS(temperat, entropi);
    }
    
    public static double steam2v_ts(double temperat,double entropi){
        return JSteam.steamV_TS(temperat, entropi);
    }
    
    public static double steam2rho_ts(double temperat,double entropi){
        return JSteam.steamRho_TS(temperat, entropi);
    }
    
    public static double steam2u_ts(double temperat,double entropi){
        return JSteam.steamU_TS(temperat, entropi);
    }
    
    public static double steam2x_ts(double temperat,double entropi){
        return JSteam.steamX_TS(temperat, entropi);
    }
    
    public static double steam2k_ts(double temperat,double entropi){
        return JSteam.steamK_TS(temperat, entropi);
    }
    
    public static double steam2mu_ts(double temperat,double entropi){
        return JSteam.steamMu_TS(temperat, entropi);
    }
    
    public static double steam2w_ts(double temperat,double entropi){
        return JSteam.steamW_TS(temperat, entropi);
    }
    
    //--------------------------------------------------------------------------
    public static double steam2p_tx(double temperat,double imageCopy){
        // Lower-case wrappers taking temperat and imageCopy, each a direct JSteam call; no
        // clamping of imageCopy happens here, unlike the _px methods.
        return JSteam.steamP_TX(temperat, imageCopy);
    }
    
    public static double steam2h_tx(double temperat,double imageCopy){
        return JSteam.steamH_TX(temperat, imageCopy);
    }
    
    public static double steam2s_tx(double temperat,double imageCopy){
        return JSteam.steamS_TX(temperat, imageCopy);
    }
    
    public static double steam2cp_tx(double temperat,double imageCopy){
        return JSteam.steamCp_TX(temperat, imageCopy);
    }
    
    public static double steam2cv_tx(double temperat,double imageCopy){
        return JSteam.steamCv_TX(temperat, imageCopy);
    }
    
    public static double steam2v_tx(double temperat,double imageCopy){
        return JSteam.steamV_TX(temperat, imageCopy);
    }
    
    public static double steam2rho_tx(double temperat,double imageCopy){
        return JSteam.steamRho_TX(temperat, imageCopy);
    }
    
    public static double steam2u_tx(double temperat,double imageCopy){
        return JSteam.steamU_TX(temperat, imageCopy);
    }
    
    public static double steam2k_tx(double temperat,double imageCopy){
        return JSteam.steamK_TX(temperat, imageCopy);
    }
    
    public static double steam2mu_tx(double temperat,double imageCopy){
        return JSteam.steamMu_TX(temperat, imageCopy);
    }
    
    public static double steam2w_tx(double temperat,double imageCopy){
        return JSteam.steamW_TX(temperat, imageCopy);
    }
    
    //--------------------------------------------------------------------------
    public static double STEAM2H_PT(double pressure, double temperat) {
        // Upper-case family with the same delegation as the lower-case wrappers above, so
        // STEAM2H_PT and steam2h_pt return the same value.
        return JSteam.steamH_PT(pressure, temperat);
    }

    public static double STEAM2H_PX(double pressure, double imageCopy) {
        // Same saturation-point scheme as steam2h_px, calling the mixed-case steam2H_PT for the
        // values just below and just above the saturation temperature.
        double Tsat = JSteam.steamTsat_P(pressure);

        if (imageCopy <= 0.001) {
            return steam2H_PT(pressure, Tsat - 0.001);

        } else if (imageCopy >= 0.999) {
            return steam2H_PT(pressure, Tsat + 0.001);

        } else {
            double hLeft = steam2H_PT(pressure, Tsat - 0.001);
            double hRight = steam2H_PT(pressure, Tsat + 0.001);

            return CalcLib.Y_Fx(imageCopy, new double[]{1.0, 0.0}, new double[]{hRight, hLeft});
        }

    }

    public static double STEAM2RHO_PX(double pressure, double imageCopy) {
        // Same scheme with steam2Rho_PT, returning the lower value up to 0.001, the upper value
        // from 0.999 and the Y_Fx result in between.
        double Tsat = JSteam.steamTsat_P(pressure);

        if (imageCopy <= 0.001) {
            return steam2Rho_PT(pressure, Tsat - 0.001);

        } else if (imageCopy >= 0.999) {
            return steam2Rho_PT(pressure, Tsat + 0.001);

        } else {
            double rLeft = steam2Rho_PT(pressure, Tsat - 0.001);
            double rRight = steam2Rho_PT(pressure, Tsat + 0.001);

            return CalcLib.Y_Fx(imageCopy, new double[]{1.0, 0.0}, new double[]{rRight, rLeft});
        }
    }

    //--------------------------------------------------------------------------
    public static double STEAM2S_PT(double pressure, double temperat) {
        // Upper-case wrappers taking pressure and temperature, each a direct JSteam call.
        return JSteam.steamS_PT(pressure, temperat);
    }
    
    public static double STEAM2CP_PT(double pressure,double temperat){
        return JSteam.steamCp_PT(pressure, temperat);
    }
    
    public static double STEAM2CV_PT(double pressure,double temperat){
        return JSteam.steamCv_PT(pressure, temperat);
    }
    
    public static double STEAM2V_PT(double pressure,double temperat){
        return JSteam.steamV_PT(pressure, temperat);
    }
    
    public static double STEAM2RHO_PT(double pressure,double temperat){
        return JSteam.steamRho_PT(pressure, temperat);
    }
    
    public static double STEAM2U_PT(double pressure, double temperat) {
        return JSteam.steamU_PT(pressure, temperat);
    }
    
    public static double STEAM2X_PT(double pressure,double temperat){
        return JSteam.steamX_PT(pressure, temperat);
    }
    
    public static double STEAM2K_PT(double pressure,double temperat){
        return JSteam.steamK_PT(pressure, temperat);
    }
    
    public static double STEAM2MU_PT(double pressure,double temperat){
        return JSteam.steamMu_PT(pressure, temperat);
    }
    
    public static double STEAM2W_PT(double pressure,double temperat){
        return JSteam.steamW_PT(pressure, temperat);
    }
    
    //------------------------------------------------------------------------------
    public static double STEAM2T_PH(double pressure,double enthalpy){
        // Upper-case wrappers taking pressure and enthalpy, each a direct JSteam call.
        return JSteam.steamT_PH(pressure, enthalpy);
    }
    
    public static double STEAM2S_PH(double pressure,double enthalpy){
        return JSteam.steamS_PH(pressure, enthalpy);
    }
    
    public static double STEAM2CP_PH(double pressure,double enthalpy){
        return JSteam.steamCp_PH(pressure, enthalpy);
    }
    
    public static double STEAMCV_PH(double pressure,double enthalpy){
        return JSteam.steamCv_PH(pressure, enthalpy);
    }
    
    public static double STEAM2V_PH(double pressure,double enthalpy){
        return JSteam.steamV_PH(pressure, enthalpy);
    }
    
    public static double STEAM2RHO_PH(double pressure,double enthalpy){
        return JSteam.steamRho_PH(pressure, enthalpy);
    }
    
    public static double STEAM2U_PH(double pressure,double enthalpy){
        return JSteam.steamU_PH(pressure, enthalpy);
    }
    
    public static double STEAM2X_PH(double pressure,double enthalpy){
        return JSteam.steamX_PH(pressure, enthalpy);
    }
    
    public static double STEAM2K_PH(double pressure,double enthalpy){
        return JSteam.steamK_PH(pressure, enthalpy); 
    }
    
    public static double STEAM2MU_PH(double pressure,double enthalpy){
        return JSteam.steamMu_PH(pressure, enthalpy);
    }
    
    public static double STEAM2W_PH(double pressure,double enthalpy){
        return JSteam.steamW_PH(pressure, enthalpy);
    }
    
    //--------------------------------------------------------------------------
    public static double STEAM2T_PS(double pressure,double entropi){
        // Upper-case wrappers taking pressure and entropi, each a direct JSteam call.
        return JSteam.steamT_PS(pressure,entropi);
    }
    
    public static double STEAM2H_PS(double pressure,double entropi){
        return JSteam.steamH_PS(pressure, entropi);
    }
    
    public static double STEAM2CP_PS(double pressure,double entropi){
        return JSteam.steamCp_PS(pressure, entropi);
    }
    
    public static double STEAM2CV_PS(double pressure,double entropi){
        return JSteam.steamCv_PS(pressure, entropi);
    }
    
    public static double STEAM2V_PS(double pressure,double entropi){
        return JSteam.steamV_PS(pressure, entropi);
    }
    
    public static double STEAM2RHO_PS(double pressure,double entropi){
        return JSteam.steamRho_PS(pressure, entropi);
    }
    
    public static double STEAM2U_PS(double pressure,double entropi){
        return JSteam.steamU_PS(pressure, entropi);
    }
    
    public static double STEAM2X_PS(double pressure,double entropi){
        return JSteam.steamX_PS(pressure, entropi);
    }
    
    public static double STEAM2K_PS(double pressure,double entropi){
        return JSteam.steamK_PS(pressure, entropi);
    }
    
    public static double STEAM2MU_PS(double pressure,double entropi){
        return JSteam.steamMu_PS(pressure, entropi);
    }
    
    public static double STEAM2W_PS(double pressure,double entropi){
        return JSteam.steamW_PS(pressure, entropi);
    }
    
    //--------------------------------------------------------------------------
    public static double STEAM2T_PV(double pressure,double volume){
        // Upper-case wrappers taking pressure and volume, each a direct JSteam call.
        return JSteam.steamT_PV(pressure, volume);
    }
    
    public static double STEAM2H_PV(double pressure,double volume){
        return JSteam.steamH_PV(pressure, volume);
    }
    
    public static double STEAM2S_PV(double pressure,double volume){
        return JSteam.steamS_PV(pressure, volume);
    }
    
    public static double STEAM2CP_PV(double pressure,double volume){
        return JSteam.steamCp_PV(pressure, volume);
    }
    
    public static double STEAM2CV_PV(double pressure,double volume){
        return JSteam.steamCv_PV(pressure, volume);
    }
    
    public static double STEAM2RHO_PV(double pressure,double volume){
        return JSteam.steamRho_PV(pressure, volume);
    }
    
    public static double STEAM2U_PV(double pressure,double volume){
        return JSteam.steamU_PV(pressure, volume);
    }
    
    public static double STEAM2X_PV(double pressure,double volume){
        return JSteam.steamX_PV(pressure, volume);
    }
    
    public static double STEAM2K_PV(double pressure,double volume){
        return JSteam.steamK_PV(pressure, volume);
    }
    
    public static double STEAM2MU_PV(double pressure,double volume){
        return JSteam.steamMu_PV(pressure, volume);
    }
    
    public static double STEAM2W_PV(double pressure,double volume){
        return JSteam.steamW_PV(pressure, volume);
    }
    
    //--------------------------------------------------------------------------
    public static double STEAM2P_TS(double temperat,double entropi){
        // Upper-case wrappers taking temperat and entropi, each a direct JSteam call.
        return JSteam.steamP_TS(temperat, entropi);
    }
    
    public static double STEAM2H_TS(double temperat,double entropi){
        return JSteam.steamH_TS(temperat, entropi);
    }
    
    public static double STEAM2CP_TS(double temperat,double entropi){
        return JSteam.steamCp_TS(temperat, entropi);
    }
    
    public static double STEAM2CV_TS(double temperat,double entropi){
        return JSteam.steamCv_TS(temperat, entropi);
    }
    
    public static double STEAM2V_TS(double temperat,double entropi){
        return JSteam.steamV_TS(temperat, entropi);
    }
    
    public static double STEAM2RHO_TS(double temperat,double entropi){
        return JSteam.steamRho_TS(temperat, entropi);
    }
    
    public static double STEAM2U_TS(double temperat,double entropi){
        return JSteam.steamU_TS(temperat, entropi);
    }
    
    public static double STEAM2X_TS(double temperat,double entropi){
        return JSteam.steamX_TS(temperat, entropi);
    }
    
    public static double STEAM2K_TS(double temperat,double entropi){
        return JSteam.steamK_TS(temperat, entropi);
    }
    
    public static double STEAM2MU_TS(double temperat,double entropi){
        return JSteam.steamMu_TS(temperat, entropi);
    }
    
    public static double STEAM2W_TS(double temperat,double entropi){
        return JSteam.steamW_TS(temperat, entropi);
    }
    
    //--------------------------------------------------------------------------
    public static double STEAM2P_TX(double temperat,double imageCopy){
        // Upper-case wrappers taking temperat and imageCopy, each a direct JSteam call.
        return JSteam.steamP_TX(temperat, imageCopy);
    }
    
    public static double STEAM2H_TX(double temperat,double imageCopy){
        return JSteam.steamH_TX(temperat, imageCopy);
    }
    
    public static double STEAM2S_TX(double temperat,double imageCopy){
        return JSteam.steamS_TX(temperat, imageCopy);
    }
    
    public static double STEAM2CP_TX(double temperat,double imageCopy){
        return JSteam.steamCp_TX(temperat, imageCopy);
    }
    
    public static double STEAM2CV_TX(double temperat,double imageCopy){
        return JSteam.steamCv_TX(temperat, imageCopy);
    }
    
    public static double STEAM2V_TX(double temperat,double imageCopy){
        return JSteam.steamV_TX(temperat, imageCopy);
    }
    
    public static double STEAM2RHO_TX(double temperat,double imageCopy){
        return JSteam.steamRho_TX(temperat, imageCopy);
    }
    
    public static double STEAM2U_TX(double temperat,double imageCopy){
        return JSteam.steamU_TX(temperat, imageCopy);
    }
    
    public static double STEAM2K_TX(double temperat,double imageCopy){
        return JSteam.steamK_TX(temperat, imageCopy);
    }
    
    public static double STEAM2MU_TX(double temperat,double imageCopy){
        return JSteam.steamMu_TX(temperat, imageCopy);
    }
    
    public static double STEAM2W_TX(double temperat,double imageCopy){
        return JSteam.steamW_TX(temperat, imageCopy);
    }

    //---------------------------------------------------------------------------
    public static double steam2H_PT(double pressure, double temperat) {
        // Mixed-case family; steam2H_PT and steam2Rho_PT are the methods the _PX and _px variants
        // call for their two points around saturation.
        return JSteam.steamH_PT(pressure, temperat);
    }

    public static double steam2H_PX(double pressure, double imageCopy) {
        // The _pq and _PQ methods forward here; the result follows the same three cases as
        // steam2h_px.
        double Tsat = JSteam.steamTsat_P(pressure);

        if (imageCopy <= 0.001) {
            return steam2H_PT(pressure, Tsat - 0.001);

        } else if (imageCopy >= 0.999) {
            return steam2H_PT(pressure, Tsat + 0.001);

        } else {
            double hLeft = steam2H_PT(pressure, Tsat - 0.001);
            double hRight = steam2H_PT(pressure, Tsat + 0.001);

            return CalcLib.Y_Fx(imageCopy, new double[]{1.0, 0.0}, new double[]{hRight, hLeft});
        }

    }

    public static double steam2RHO_PX(double pressure, double imageCopy) {
        // Density counterpart of steam2H_PX with the same thresholds of 0.001 and 0.999.
        double Tsat = JSteam.steamTsat_P(pressure);

        if (imageCopy <= 0.001) {
            return steam2Rho_PT(pressure, Tsat - 0.001);

        } else if (imageCopy >= 0.999) {
            return steam2Rho_PT(pressure, Tsat + 0.001);

        } else {
            double rLeft = steam2Rho_PT(pressure, Tsat - 0.001);
            double rRight = steam2Rho_PT(pressure, Tsat + 0.001);

            return CalcLib.Y_Fx(imageCopy, new double[]{1.0, 0.0}, new double[]{rRight, rLeft});
        }
    }

    //---------------------------------------------------------------------------
    public static double steam2S_PT(double pressure, double temperat) {
        // Mixed-case wrappers taking pressure and temperature, each a direct JSteam call.
        return JSteam.steamS_PT(pressure, temperat);
    }
    
    public static double steam2Cp_PT(double pressure, double temperat) {
        return JSteam.steamCp_PT(pressure, temperat);
    }
    
    public static double steam2Cv_PT(double pressure, double temperat) {
        return JSteam.steamCv_PT(pressure, temperat);
    }
    
    public static double steam2V_PT(double pressure, double temperat) {
        return JSteam.steamV_PT(pressure, temperat);
    }
    
    public static double steam2Rho_PT(double pressure, double temperat) {
        return JSteam.steamRho_PT(pressure, temperat);
    }
    
    public static double steam2U_PT(double pressure, double temperat) {
        return JSteam.steamU_PT(pressure, temperat);
    }
    
    public static double steam2X_PT(double pressure, double temperat) {
        return JSteam.steamX_PT(pressure, temperat);
    }
    
    public static double steam2K_PT(double pressure, double temperat) {
        return JSteam.steamK_PT(pressure, temperat);
    }
    
    public static double steam2Mu_PT(double pressure, double temperat) {
        return JSteam.steamMu_PT(pressure, temperat);
    }
    
    public static double steam2W_PT(double pressure, double temperat) {
        return JSteam.steamW_PT(pressure, temperat);
    }
    
    //------------------------------------------------------------------------------
    public static double steam2T_PH(double pressure, double enthalpy) {
        // Mixed-case wrappers taking pressure and enthalpy, each a direct JSteam call.
        return JSteam.steamT_PH(pressure, enthalpy);
    }

    public static double steam2S_PH(double pressure, double enthalpy) {
        return JSteam.steamS_PH(pressure, enthalpy);
    }

    public static double steam2Cp_PH(double pressure, double enthalpy) {
        return JSteam.steamCp_PH(pressure, enthalpy);
    }

    public static double steam2Cv_PH(double pressure, double enthalpy) {
        return JSteam.steamCv_PH(pressure, enthalpy);
    }

    public static double steam2V_PH(double pressure, double enthalpy) {
        return JSteam.steamV_PH(pressure, enthalpy);
    }

    public static double steam2Rho_PH(double pressure, double enthalpy) {
        return JSteam.steamRho_PH(pressure, enthalpy);
    }

    public static double steam2U_PH(double pressure, double enthalpy) {
        return JSteam.steamU_PH(pressure, enthalpy);
    }

    public static double steam2X_PH(double pressure, double enthalpy) {
        return JSteam.steamX_PH(pressure, enthalpy);
    }

    public static double steam2K_PH(double pressure, double enthalpy) {
        return JSteam.steamK_PH(pressure, enthalpy);
    }

    public static double steam2Mu_PH(double pressure, double enthalpy) {
        return JSteam.steamMu_PH(pressure, enthalpy);
    }

    public static double steam2W_PH(double pressure, double enthalpy) {
        return JSteam.steamW_PH(pressure, enthalpy);
    }

    //--------------------------------------------------------------------------
    public static double steam2T_PS(double pressure, double entropi) {
        // Mixed-case wrappers taking pressure and entropi, each a direct JSteam call.
        return JSteam.steamT_PS(pressure, entropi);
    }

    public static double steam2H_PS(double pressure, double entropi) {
        return JSteam.steamH_PS(pressure, entropi);
    }

    public static double steam2Cp_PS(double pressure, double entropi) {
        return JSteam.steamCp_PS(pressure, entropi);
    }

    public static double steam2Cv_PS(double pressure, double entropi) {
        return JSteam.steamCv_PS(pressure, entropi);
    }

    public static double steam2V_PS(double pressure, double entropi) {
        return JSteam.steamV_PS(pressure, entropi);
    }

    public static double steam2Rho_PS(double pressure, double entropi) {
        return JSteam.steamRho_PS(pressure, entropi);
    }

    public static double steam2U_PS(double pressure, double entropi) {
        return JSteam.steamU_PS(pressure, entropi);
    }

    public static double steam2X_PS(double pressure, double entropi) {
        return JSteam.steamX_PS(pressure, entropi);
    }

    public static double steam2K_PS(double pressure, double entropi) {
        return JSteam.steamK_PS(pressure, entropi);
    }

    public static double steam2Mu_PS(double pressure, double entropi) {
        return JSteam.steamMu_PS(pressure, entropi);
    }

    public static double steam2W_PS(double pressure, double entropi) {
        return JSteam.steamW_PS(pressure, entropi);
    }

    //--------------------------------------------------------------------------
    public static double steam2T_PV(double pressure, double volume) {
        // Mixed-case wrappers taking pressure and volume, each a direct JSteam call.
        return JSteam.steamT_PV(pressure, volume);
    }

    public static double steam2H_PV(double pressure, double volume) {
        return JSteam.steamH_PV(pressure, volume);
    }

    public static double steam2S_PV(double pressure, double volume) {
        return JSteam.steamS_PV(pressure, volume);
    }

    public static double steam2Cp_PV(double pressure, double volume) {
        return JSteam.steamCp_PV(pressure, volume);
    }

    public static double steam2Cv_PV(double pressure, double volume) {
        return JSteam.steamCv_PV(pressure, volume);
    }

    public static double steam2Rho_PV(double pressure, double volume) {
        return JSteam.steamRho_PV(pressure, volume);
    }

    public static double steam2U_PV(double pressure, double volume) {
        return JSteam.steamU_PV(pressure, volume);
    }

    public static double steam2X_PV(double pressure, double volume) {
        return JSteam.steamX_PV(pressure, volume);
    }

    public static double steam2K_PV(double pressure, double volume) {
        return JSteam.steamK_PV(pressure, volume);
    }

    public static double steam2Mu_PV(double pressure, double volume) {
        return JSteam.steamMu_PV(pressure, volume);
    }

    public static double steam2W_PV(double pressure, double volume) {
        return JSteam.steamW_PV(pressure, volume);
    }

    //--------------------------------------------------------------------------
    public static double steam2P_TS(double temperat, double entropi) {
        // Mixed-case wrappers taking temperat and entropi, each a direct JSteam call.
        return JSteam.steamP_TS(temperat, entropi);
    }

    public static double steam2H_TS(double temperat, double entropi) {
        return JSteam.steamH_TS(temperat, entropi);
    }

    public static double steam2Cp_TS(double temperat, double entropi) {
        return JSteam.steamCp_TS(temperat, entropi);
    }

    public static double steam2Cv_TS(double temperat, double entropi) {
        return JSteam.steamCv_TS(temperat, entropi);
    }

    public static double steam2V_TS(double temperat, double entropi) {
        return JSteam.steamV_TS(temperat, entropi);
    }

    public static double steam2Rho_TS(double temperat, double entropi) {
        return JSteam.steamRho_TS(temperat, entropi);
    }

    public static double steam2U_TS(double temperat, double entropi) {
        return JSteam.steamU_TS(temperat, entropi);
    }

    public static double steam2X_TS(double temperat, double entropi) {
        return JSteam.steamX_TS(temperat, entropi);
    }

    public static double steam2K_TS(double temperat, double entropi) {
        return JSteam.steamK_TS(temperat, entropi);
    }

    public static double steam2Mu_TS(double temperat, double entropi) {
        return JSteam.steamMu_TS(temperat, entropi);
    }

    public static double steam2W_TS(double temperat, double entropi) {
        return JSteam.steamW_TS(temperat, entropi);
    }

    //--------------------------------------------------------------------------
    public static double steam2P_TX(double temperat, double imageCopy) {
        // Mixed-case wrappers taking temperat and imageCopy, each a direct JSteam call.
        return JSteam.steamP_TX(temperat, imageCopy);
    }

    public static double steam2H_TX(double temperat, double imageCopy) {
        return JSteam.steamH_TX(temperat, imageCopy);
    }

    public static double steam2S_TX(double temperat, double imageCopy) {
        return JSteam.steamS_TX(temperat, imageCopy);
    }

    public static double steam2Cp_TX(double temperat, double imageCopy) {
        return JSteam.steamCp_TX(temperat, imageCopy);
    }

    public static double steam2Cv_TX(double temperat, double imageCopy) {
        return JSteam.steamCv_TX(temperat, imageCopy);
    }

    public static double steam2V_TX(double temperat, double imageCopy) {
        return JSteam.steamV_TX(temperat, imageCopy);
    }

    public static double steam2Rho_TX(double temperat, double imageCopy) {
        return JSteam.steamRho_TX(temperat, imageCopy);
    }

    public static double steam2U_TX(double temperat, double imageCopy) {
        return JSteam.steamU_TX(temperat, imageCopy);
    }

    public static double steam2K_TX(double temperat, double imageCopy) {
        return JSteam.steamK_TX(temperat, imageCopy);
    }

    public static double steam2Mu_TX(double temperat, double imageCopy) {
        return JSteam.steamMu_TX(temperat, imageCopy);
    }

    public static double steam2W_TX(double temperat, double imageCopy) {
        return JSteam.steamW_TX(temperat, imageCopy);
    }

    //--------------------------------------------------------------------------
    public static double steam3RHO_PQ(double pBar_dbl, double quality_real) {
        // Takes the table enthalpy at qualities 0 and 1 through steamH_PQ, turns each into a
        // density with steamRho_PH, and hands CalcLib.Y_Fx the points (1, density at quality 1)
        // and (0, density at quality 0); both v variables hold steamRho_PH results.
        double h_f1_dbl, h_g1_dbl, vLiquid_f1_dbl, vVapor_real;

        h_f1_dbl = steamH_PQ(pBar_dbl, 0.0);
        h_g1_dbl = steamH_PQ(pBar_dbl, 1.0);

        vLiquid_f1_dbl = steamRho_PH(pBar_dbl, h_f1_dbl);
        vVapor_real = steamRho_PH(pBar_dbl, h_g1_dbl);

        double[] xReeks_1 =
        {
            1.0, 0.0
        };
        double[] yReeks_1 =
        {
            vVapor_real, vLiquid_f1_dbl
        };

        // interpoleer tussen vloeistof en damp
        return CalcLib.Y_Fx(quality_real, xReeks_1, yReeks_1);
    }

    /**
     * pq staat voor p(ressure), q(uality)
     *
     * @param pAbs_dbl druk
     * @param r_sat_dbl kwaliteit 0..1
     * @return
     */
    public static double steamrho_pq(double pAbs_dbl, double r_sat_dbl) {
        // From here on the wrappers call Program.JSC_STOOMTABEL instead of JSteam; each lower-case
        // and upper-case spelling maps to the same table method with the arguments unchanged.
        return Program.JSC_STOOMTABEL.steamRHO_PQ(pAbs_dbl, r_sat_dbl);
    }

    /**
     * pq staat voor p(ressure), q(uality)
     *
     * @param pAbs_dbl druk
     * @param r_sat_dbl kwaliteit 0..1
     * @return
     */
    public static double steamRHO_PQ(double pAbs_dbl, double r_sat_dbl) {
        return Program.JSC_STOOMTABEL.steamRHO_PQ(pAbs_dbl, r_sat_dbl);
    }

    /**
     * ph staat voor p(ressure), h(enthalpy)
     *
     * @param pAbs_bar_dbl druk
     * @param h_Enthalpy_kJ_kg_dbl enthalpie
     * @return
     */
    public static double steamrho_ph(double pAbs_bar_dbl, double h_Enthalpy_kJ_kg_dbl) {
        // steamrho_ph, STEAMRHO_PH and steamRho_PH all return JSC_STOOMTABEL.steamRHO_PH for the
        // same pressure and enthalpy.
        return Program.JSC_STOOMTABEL.steamRHO_PH(pAbs_bar_dbl, h_Enthalpy_kJ_kg_dbl);
    }

    /**
     * PH staat voor P(ressure), H(enthalpy)
     *
     * @param pAbs_bar_dbl druk
     * @param h_Enthalpy_kJ_kg_dbl enthalpie
     * @return
     */
    public static double STEAMRHO_PH(double pAbs_bar_dbl, double h_Enthalpy_kJ_kg_dbl)
    {
        return Program.JSC_STOOMTABEL.steamRHO_PH(pAbs_bar_dbl, h_Enthalpy_kJ_kg_dbl);
    }


    /**
     * pq staat voor p(ressure), q(uality)
     *
     * @param pAbs_dbl druk
     * @param r_sat_dbl kwaliteit 0..1
     * @return
     */
    public static double steamh_pq(double pAbs_dbl, double r_sat_dbl) {
        // steamh_pq, steamH_PQ and STEAMH_PQ all return JSC_STOOMTABEL.steamH_PQ; steam3RHO_PQ
        // relies on steamH_PQ at qualities 0 and 1.
        return Program.JSC_STOOMTABEL.steamH_PQ(pAbs_dbl, r_sat_dbl);
    }

    /**
     * pq staat voor p(ressure), q(uality)
     *
     * @param pAbs_dbl druk
     * @param r_sat_dbl kwaliteit 0..1
     * @return
     */
    public static double steamH_PQ(double pAbs_dbl, double r_sat_dbl) {
        return Program.JSC_STOOMTABEL.steamH_PQ(pAbs_dbl, r_sat_dbl);
    }

    /**
     * geef de kwaliteit
     * ph staat voor p(ressure), h(enthalpy)
     *
     * @param pAbs_bar_dbl druk
     * @param h_Enthalpy_kJ_kg_dbl enthalpie
     * @return
     */
    public static double steamq_ph(double pAbs_bar_dbl, double h_Enthalpy_kJ_kg_dbl) {
        // steamq_ph, STEAMQ_PH and steamQ_PH all return JSC_STOOMTABEL.steamQ_PH; alfa_ST uses the
        // upper-case form to pick its coefficient.
        return Program.JSC_STOOMTABEL.steamQ_PH(pAbs_bar_dbl, h_Enthalpy_kJ_kg_dbl);
    }

    /**
     * geef de kwaliteit
     * PH staat voor P(ressure), H(enthalpy)
     *
     * @param pAbs_bar_dbl druk
     * @param h_Enthalpy_kJ_kg_dbl enthalpie
     * @return
     */
    public static double STEAMQ_PH(double pAbs_bar_dbl, double h_Enthalpy_kJ_kg_dbl) {
        return Program.JSC_STOOMTABEL.steamQ_PH(pAbs_bar_dbl, h_Enthalpy_kJ_kg_dbl);
    }
    /**
     * ph staat voor p(ressure), h(enthalpy)
     *
     * @param pAbs_bar_dbl druk
     * @param h_Enthalpy_kJ_kg_dbl enthalpie
     * @return
     */
    public static double steamt_ph(double pAbs_bar_dbl, double h_Enthalpy_kJ_kg_dbl)
    {
        // steamt_ph, steamT_PH and STEAMT_PH all return JSC_STOOMTABEL.steamT_PH.
        return Program.JSC_STOOMTABEL.steamT_PH(pAbs_bar_dbl, h_Enthalpy_kJ_kg_dbl);
    }

    /**
     * verzadigingstemperatuur bij druk p
     *
     * @param p_abs_bar
     * @return
     */
    public static double steamts_p(double p_abs_bar)
    {
        // steamts_p, steamTS_P and STEAMTS_P all return JSC_STOOMTABEL.steamTS_P for the given
        // pressure.
        return Program.JSC_STOOMTABEL.steamTS_P(p_abs_bar);
    }

    /**
     * ph staat voor p(ressure), h(enthalpy)
     *
     * @param pAbs_bar_dbl druk
     * @param h_kJ_kg_dbl enthalpie
     * @return entropie
     */
    public static double steams_ph(double pAbs_bar_dbl, double h_kJ_kg_dbl) {
        // steams_ph and steamS_PH both return JSC_STOOMTABEL.steamS_PH.
        return Program.JSC_STOOMTABEL.steamS_PH(pAbs_bar_dbl, h_kJ_kg_dbl);
    }
    
    /**
     * ph staat voor p(ressure), h(enthalpy)
     *
     * @param pAbs_bar_dbl druk
     * @param h_Enthalpy_kJ_kg_dbl enthalpie
     * @return
     */
    public static double steamRho_PH(double pAbs_bar_dbl,double h_Enthalpy_kJ_kg_dbl){
        return Program.JSC_STOOMTABEL.steamRHO_PH(pAbs_bar_dbl,h_Enthalpy_kJ_kg_dbl);
    }
    
    /**
     * pq staat voor p(ressure), q(uality)
     *
     * @param pAbs_dbl druk
     * @param r_sat_dbl kwaliteit 0..1
     * @return
     */
    public static double STEAMH_PQ(double pAbs_dbl,double r_sat_dbl){
        return Program.JSC_STOOMTABEL.steamH_PQ(pAbs_dbl,r_sat_dbl);
    }
    
    /**
     * geef de kwaliteit
     * ph staat voor p(ressure), h(enthalpy)
     *
     * @param pAbs_bar_dbl druk
     * @param h_Enthalpy_kJ_kg_dbl enthalpie
     * @return
     */
    public static double steamQ_PH(double pAbs_bar_dbl,double h_Enthalpy_kJ_kg_dbl){
        return Program.JSC_STOOMTABEL.steamQ_PH(pAbs_bar_dbl,h_Enthalpy_kJ_kg_dbl);
    }

    /**
     * ph staat voor p(ressure), h(enthalpy)
     *
     * @param pAbs_bar_dbl druk
     * @param h_Enthalpy_kJ_kg_dbl enthalpie
     * @return
     */
    public static double steamT_PH(double pAbs_bar_dbl,double h_Enthalpy_kJ_kg_dbl){
        return Program.JSC_STOOMTABEL.steamT_PH(pAbs_bar_dbl,h_Enthalpy_kJ_kg_dbl);
    }

    /**
     * verzadigingstemperatuur bij druk p
     *
     * @param p_abs_bar
     * @return
     */
    public static double steamTS_P(double p_abs_bar){
        return Program.JSC_STOOMTABEL.steamTS_P(p_abs_bar);
    }

    /**
     * ph staat voor p(ressure), h(enthalpy)
     *
     * @param pAbs_bar_dbl druk
     * @param h_Enthalpy_kJ_kg_dbl enthalpie
     * @return entropie
     */
    public static double steamS_PH(double pAbs_bar_dbl, double h_Enthalpy_kJ_kg_dbl) {
        return Program.JSC_STOOMTABEL.steamS_PH(pAbs_bar_dbl, h_Enthalpy_kJ_kg_dbl);
    }

    /**
     * pq staat voor p(ressure), q(uality)
     *
     * @param pAbs_dbl druk
     * @param r_sat_dbl kwaliteit 0..1
     * @return
     */
    public static double STEAMRHO_PQ(double pAbs_dbl, double r_sat_dbl) {
        // STEAMRHO_PQ, steamrho_pq and steamRHO_PQ all return JSC_STOOMTABEL.steamRHO_PQ.
        return Program.JSC_STOOMTABEL.steamRHO_PQ(pAbs_dbl, r_sat_dbl);
    }

    /**
     * PH staat voor P(ressure), H(enthalpy)
     *
     * @param pAbs_bar_dbl druk
     * @param h_Enthalpy_kJ_kg_dbl enthalpie
     * @return
     */
    public static double STEAMT_PH(double pAbs_bar_dbl, double h_Enthalpy_kJ_kg_dbl) {
        return Program.JSC_STOOMTABEL.steamT_PH(pAbs_bar_dbl, h_Enthalpy_kJ_kg_dbl);
    }

    /**
     * verzadigingstemperatuur bij druk p
     *
     * @param p_abs_bar
     * @return
     */
    public static double STEAMTS_P(double p_abs_bar) {
        return Program.JSC_STOOMTABEL.steamTS_P(p_abs_bar);
    }

    
    
    //==========================================================================
    public static Object op_mode_logic3
        (Object op_mode_logic3,
            boolean op_mode_auto_man,
            boolean init_clock,
            boolean op_mode,
            boolean clock6sec,
            boolean LWL_Act_alarm,
            boolean trigger_logic,
            boolean keuze_flipflp_of_rs,
            boolean additional_feedback
        
        ){
        
        // toestand van de vorige cyclus
        boolean[] bStoreLowLowAlarm = new boolean[36];
        
        // The state object must be the boolean[] returned by the previous call, or null to start
        // from a fresh all-false array of 36. It is cast and updated in place; any other type
        // throws ClassCastException and an array shorter than 7 throws
        // ArrayIndexOutOfBoundsException.
        if (op_mode_logic3 != null){
            bStoreLowLowAlarm = (boolean[])op_mode_logic3;
        }
        
        //--------------------------------------------------------------------------
        boolean init_mem1 = bStoreLowLowAlarm[0];
        // Slots 0, 1, 2 and 4 are the remembered bits read back from the previous call; slot 3 is
        // written below but not read here.
        boolean init_mem2 = bStoreLowLowAlarm[1];
        boolean init_mem3 = bStoreLowLowAlarm[2];
        boolean init_mem4 = bStoreLowLowAlarm[4];
        
        //flipflop auto/man
        boolean auto_man_flipflop = (!init_mem3 && op_mode_auto_man) || (init_mem3 && !op_mode_auto_man);
        //flipflopEXtra
        boolean flipflop_trueIfInExtra_AutoUit = (!init_mem2 && LWL_Act_alarm) || (init_mem2 && !LWL_Act_alarm);
        //rs 
        boolean flipflop_trueIfExtra_rs_even = (init_mem1 && init_mem2) || (!init_mem1 && !init_mem2);
        
        // set/reset
        boolean auto_mode_rs = auto_man_flipflop || !init_clock && (!clock6sec
                || !(!op_mode && (!flipflop_trueIfInExtra_AutoUit || flipflop_trueIfExtra_rs_even) && (!flipflop_trueIfExtra_rs_even || keuze_flipflp_of_rs)));
        
        // auto_man_flipflop above is slot 2 XOR op_mode_auto_man, so a held-true input toggles it
        // every call; the second flip-flop is slot 1 XOR LWL_Act_alarm, and the rs flag is true
        // when slots 0 and 1 are equal. Example from a fresh state with only op_mode_auto_man
        // true: the flip-flop and auto_mode_rs are true while init_mem1_out and op_mode_out are
        // false; the next call with the same input finds slot 2 true and the flip-flop false.
        boolean init_mem1_out = (!auto_mode_rs || !clock6sec) && !op_mode && !auto_man_flipflop;
        boolean op_mode_out = clock6sec && !auto_man_flipflop && !op_mode && !init_clock;
        boolean out = true;
        // Slot 3 stores the inverse of additional_feedback, slot 4 toggles on every call with
        // trigger_logic true, and slot 5 is always set to true.
        boolean out_init_mem3 = !additional_feedback;
        boolean trigger_flipflop = (!init_mem4 && trigger_logic) || (init_mem4 && !trigger_logic);
        
        // Results land in slots 0 to 6, where the caller reads them; slots 0, 1, 2 and 4 also feed
        // the next call.
        bStoreLowLowAlarm[0] = init_mem1_out;
        bStoreLowLowAlarm[1] = auto_mode_rs;
        bStoreLowLowAlarm[2] = auto_man_flipflop;
        bStoreLowLowAlarm[3] = out_init_mem3;
        bStoreLowLowAlarm[4] = trigger_flipflop;
        bStoreLowLowAlarm[5] = out;
        bStoreLowLowAlarm[6] = op_mode_out; 
        
        //---------------------------------------------------------------------------------
        op_mode_logic3 = new Object();
        op_mode_logic3 = bStoreLowLowAlarm;

        // The returned reference is the state array itself, the same one that was passed in unless
        // null was given; it has to be passed back on the next call to keep the flip-flops.
        return op_mode_logic3;
    }


    
    //==========================================================================
    public static Object priority_logic2
        (Object priority_logic2,
            boolean directCmd_0,
            boolean directCmd_1,
            boolean directCmd_2,
            boolean directCmd_3,
            boolean prioCmd_0,
            boolean prioCmd_1,
            boolean prioCmd_2,
            boolean prioCmd_3,
            boolean klepAuto_0,
            boolean klepAuto_1,
            boolean klepAuto_2,
            boolean klepAuto_3,
            boolean klepAutoCmd_0,
            boolean klepAutoCmd_1,
            boolean klepAutoCmd_2,
            boolean klepAutoCmd_3,
            boolean klepOpenCmd_0,
            boolean klepOpenCmd_1,
            boolean klepOpenCmd_2,
            boolean klepOpenCmd_3,
            boolean klepBlok_1,
            boolean klepBlok_2,
            boolean klepBlok_3,
            boolean reset,
            boolean onderdrukMelding
    ){
        
        // toestand van de vorige cyclus
        boolean[] bStorePriorityLogic2 = new boolean[36];
        
        // Same state-object contract as op_mode_logic3. Slots 0, 1 and 2 are only read here and
        // must be set by the caller: slot 0 gates automatic choices, slot 1 gates the follow
        // outputs, slot 2 blocks direct requests while letting valves count as auto. Slots 15 to
        // 23 carry this function's outputs from call to call.
        if (priority_logic2 != null){
            bStorePriorityLogic2 = (boolean[])priority_logic2;
        }
            
        // Previous priorities come from slots 15 to 18 and the held message from slot 23.
        boolean init_mem1 = bStorePriorityLogic2[0];
        boolean init_mem2 = bStorePriorityLogic2[1];
        boolean init_mem3 = bStorePriorityLogic2[2];
        boolean prio_0 = bStorePriorityLogic2[15];
        boolean prio_1 = bStorePriorityLogic2[16];
        boolean prio_2 = bStorePriorityLogic2[17];
        boolean prio_3 = bStorePriorityLogic2[18];
        boolean meldingActief = bStorePriorityLogic2[23];
        
        // directe aanvragen
        boolean vrijgave = !reset && !init_mem3 && !meldingActief;
        // Direct and priority requests count only with no reset, no slot 2 and no held message; a
        // direct request also stops automatic choices through autoVrijgave.
        boolean direct_0 = vrijgave && directCmd_0;
        boolean direct_1 = vrijgave && directCmd_1;
        boolean direct_2 = vrijgave && directCmd_2;
        boolean direct_3 = vrijgave && directCmd_3;
        boolean aanvraag_0 = vrijgave && prioCmd_0 || direct_0;
        boolean aanvraag_1 = vrijgave && prioCmd_1 || direct_1;
        boolean aanvraag_2 = vrijgave && prioCmd_2 || direct_2;
        boolean aanvraag_3 = vrijgave && prioCmd_3 || direct_3;
        boolean directAanvraag = direct_0 || direct_1 || direct_2 || direct_3;
        
        // automatische aanvragen
        boolean autoVrijgave = !reset && init_mem1 && !meldingActief && !directAanvraag;
        boolean keuze_0 = aanvraag_0 || klepAutoCmd_0 && klepAuto_0 && autoVrijgave;
        boolean keuze_1 = aanvraag_1 || klepAutoCmd_1 && klepAuto_1 && autoVrijgave;
        boolean keuze_2 = aanvraag_2 || klepAutoCmd_2 && klepAuto_2 && autoVrijgave;
        boolean keuze_3 = aanvraag_3 || klepAutoCmd_3 && klepAuto_3 && autoVrijgave;
        boolean keuzeActief = keuze_0 || keuze_1 || keuze_2 || keuze_3;
        
        // blokkering forces a choice of valve 0 while a reset is active or while a blocked valve 1
        // to 3 still holds priority.
        boolean blokkering = reset || klepBlok_1 && prio_1 || klepBlok_2 && prio_2 || klepBlok_3 && prio_3;
        boolean volgVrijgave = !reset && init_mem2 && !keuzeActief && (!meldingActief || init_mem3);
        
        // hoogste prioriteit eerst
        boolean kies_0 = blokkering || keuze_0 || klepOpenCmd_0 && (klepAuto_0 || init_mem3) && volgVrijgave;
        // The chain gives valve 0 precedence, then 1, 2 and 3: each kies_n is false once a lower
        // number was chosen, so at most one of them is true.
        boolean kies_1 = !kies_0 && (keuze_1 || klepOpenCmd_1 && (klepAuto_1 || init_mem3) && volgVrijgave);
        boolean kies_2 = !kies_0 && !kies_1 && (keuze_2 || klepOpenCmd_2 && (klepAuto_2 || init_mem3) && volgVrijgave);
        boolean kies_3 = !kies_0 && !kies_1 && !kies_2 && (keuze_3 || klepOpenCmd_3 && (klepAuto_3 || init_mem3) && volgVrijgave);
        
        // A choice counts as new only when that valve does not already hold priority and, for
        // valves 1 to 3, is not blocked.
        boolean nieuw_0 = kies_0 && !prio_0;
        boolean nieuw_1 = kies_1 && !prio_1 && !klepBlok_1;
        boolean nieuw_2 = kies_2 && !prio_2 && !klepBlok_2;
        boolean nieuw_3 = kies_3 && !prio_3 && !klepBlok_3;
        boolean nieuweKeuze = nieuw_0 || nieuw_1 || nieuw_2 || nieuw_3;
        
        // A new choice takes priority alone; without one the previous priorities stay. Example:
        // prio_2 held and a priority request for valve 1 with nothing else active: kies_1 and
        // nieuw_1 are true, so prioOut_1 becomes true and prioOut_2 = (true) && (false || false) =
        // false.
        boolean prioOut_0 = (prio_0 || nieuw_0) && (nieuw_0 || !nieuweKeuze);
        boolean prioOut_1 = (prio_1 || nieuw_1) && (nieuw_1 || !nieuweKeuze);
        boolean prioOut_2 = (prio_2 || nieuw_2) && (nieuw_2 || !nieuweKeuze);
        boolean prioOut_3 = (prio_3 || nieuw_3) && (nieuw_3 || !nieuweKeuze);
        // The message latches when a direct request causes a new choice, and while held it keeps
        // vrijgave and autoVrijgave false, so no further direct or automatic requests are taken
        // until it is cleared.
        boolean meldingOut = (meldingActief || directAanvraag && nieuweKeuze) && !onderdrukMelding && !reset;
        // Follow outputs are true for valves in auto, or every valve with slot 2, while
        // volgVrijgave holds, except the valve with priority and any blocked valve 1 to 3.
        boolean volgOut_0 = (klepAuto_0 || init_mem3) && volgVrijgave && !prioOut_0;
        boolean volgOut_1 = (klepAuto_1 || init_mem3) && volgVrijgave && !prioOut_1 && !klepBlok_1;
        boolean volgOut_2 = (klepAuto_2 || init_mem3) && volgVrijgave && !prioOut_2 && !klepBlok_2;
        boolean volgOut_3 = (klepAuto_3 || init_mem3) && volgVrijgave && !prioOut_3 && !klepBlok_3;
        
        // Only slots 15 to 23 are written, so priority_logic2_shift, which uses slots 24 to 32,
        // can share one state array with this function.
        bStorePriorityLogic2[15] = prioOut_0;
        bStorePriorityLogic2[16] = prioOut_1;
        bStorePriorityLogic2[17] = prioOut_2;
        bStorePriorityLogic2[18] = prioOut_3;
        bStorePriorityLogic2[19] = volgOut_0;
        bStorePriorityLogic2[20] = volgOut_1;
        bStorePriorityLogic2[21] = volgOut_2;
        bStorePriorityLogic2[22] = volgOut_3;
        bStorePriorityLogic2[23] = meldingOut;
    
        priority_logic2 = new Object();
        priority_logic2 = bStorePriorityLogic2;

        return priority_logic2;
    }
    //==========================================================================
   
    public static Object priority_logic2_shift
        (Object priority_logic2_shift,
            boolean directCmd_0,
            boolean directCmd_1,
            boolean directCmd_2,
            boolean directCmd_3,
            boolean prioCmd_0,
            boolean prioCmd_1,
            boolean prioCmd_2,
            boolean prioCmd_3,
            boolean klepAuto_0,
            boolean klepAuto_1,
            boolean klepAuto_2,
            boolean klepAuto_3,
            boolean klepAutoCmd_0,
            boolean klepAutoCmd_1,
            boolean klepAutoCmd_2,
            boolean klepAutoCmd_3,
            boolean klepOpenCmd_0,
            boolean klepOpenCmd_1,
            boolean klepOpenCmd_2,
            boolean klepOpenCmd_3,
            boolean klepBlok_1,
            boolean klepBlok_2,
            boolean klepBlok_3,
            boolean reset,
            boolean onderdrukMelding
        ){ 
        
        // toestand van de vorige cyclus
        boolean[] bStorePriorityLogic2 = new boolean[36];
        
        // Same logic as priority_logic2 line for line, reading and writing slots 24 to 32 instead
        // of 15 to 23 while reading the same slots 0 to 2.
        if (priority_logic2_shift != null){
            bStorePriorityLogic2 = (boolean[])priority_logic2_shift;
        }
            
        // Previous priorities come from slots 24 to 27 and the held message from slot 32.
        boolean init_mem1 = bStorePriorityLogic2[0];
        boolean init_mem2 = bStorePriorityLogic2[1];
        boolean init_mem3 = bStorePriorityLogic2[2];
        boolean prio_0 = bStorePriorityLogic2[24];
        boolean prio_1 = bStorePriorityLogic2[25];
        boolean prio_2 = bStorePriorityLogic2[26];
        boolean prio_3 = bStorePriorityLogic2[27];
        boolean meldingActief = bStorePriorityLogic2[32];
        
        // directe aanvragen
        boolean vrijgave = !reset && !init_mem3 && !meldingActief;
        boolean direct_0 = vrijgave && directCmd_0;
        boolean direct_1 = vrijgave && directCmd_1;
        boolean direct_2 = vrijgave && directCmd_2;
        boolean direct_3 = vrijgave && directCmd_3;
        boolean aanvraag_0 = vrijgave && prioCmd_0 || direct_0;
        boolean aanvraag_1 = vrijgave && prioCmd_1 || direct_1;
        boolean aanvraag_2 = vrijgave && prioCmd_2 || direct_2;
        boolean aanvraag_3 = vrijgave && prioCmd_3 || direct_3;
        boolean directAanvraag = direct_0 || direct_1 || direct_2 || direct_3;
        
        // automatische aanvragen
        boolean autoVrijgave = !reset && init_mem1 && !meldingActief && !directAanvraag;
        boolean keuze_0 = aanvraag_0 || klepAutoCmd_0 && klepAuto_0 && autoVrijgave;
        boolean keuze_1 = aanvraag_1 || klepAutoCmd_1 && klepAuto_1 && autoVrijgave;
        boolean keuze_2 = aanvraag_2 || klepAutoCmd_2 && klepAuto_2 && autoVrijgave;
        boolean keuze_3 = aanvraag_3 || klepAutoCmd_3 && klepAuto_3 && autoVrijgave;
        boolean keuzeActief = keuze_0 || keuze_1 || keuze_2 || keuze_3;
        
        boolean blokkering = reset || klepBlok_1 && prio_1 || klepBlok_2 && prio_2 || klepBlok_3 && prio_3;
        boolean volgVrijgave = !reset && init_mem2 && !keuzeActief && (!meldingActief || init_mem3);
        
        // hoogste prioriteit eerst
        boolean kies_0 = blokkering || keuze_0 || klepOpenCmd_0 && (klepAuto_0 || init_mem3) && volgVrijgave;
        boolean kies_1 = !kies_0 && (keuze_1 || klepOpenCmd_1 && (klepAuto_1 || init_mem3) && volgVrijgave);
        boolean kies_2 = !kies_0 && !kies_1 && (keuze_2 || klepOpenCmd_2 && (klepAuto_2 || init_mem3) && volgVrijgave);
        boolean kies_3 = !kies_0 && !kies_1 && !kies_2 && (keuze_3 || klepOpenCmd_3 && (klepAuto_3 || init_mem3) && volgVrijgave);
        
        boolean nieuw_0 = kies_0 && !prio_0;
        boolean nieuw_1 = kies_1 && !prio_1 && !klepBlok_1;
        boolean nieuw_2 = kies_2 && !prio_2 && !klepBlok_2;
        boolean nieuw_3 = kies_3 && !prio_3 && !klepBlok_3;
        boolean nieuweKeuze = nieuw_0 || nieuw_1 || nieuw_2 || nieuw_3;
        
        boolean prioOut_0 = (prio_0 || nieuw_0) && (nieuw_0 || !nieuweKeuze);
        boolean prioOut_1 = (prio_1 || nieuw_1) && (nieuw_1 || !nieuweKeuze);
        boolean prioOut_2 = (prio_2 || nieuw_2) && (nieuw_2 || !nieuweKeuze);
        boolean prioOut_3 = (prio_3 || nieuw_3) && (nieuw_3 || !nieuweKeuze);
        boolean meldingOut = (meldingActief || directAanvraag && nieuweKeuze) && !onderdrukMelding && !reset;
        boolean volgOut_0 = (klepAuto_0 || init_mem3) && volgVrijgave && !prioOut_0;
        boolean volgOut_1 = (klepAuto_1 || init_mem3) && volgVrijgave && !prioOut_1 && !klepBlok_1;
        boolean volgOut_2 = (klepAuto_2 || init_mem3) && volgVrijgave && !prioOut_2 && !klepBlok_2;
        boolean volgOut_3 = (klepAuto_3 || init_mem3) && volgVrijgave && !prioOut_3 && !klepBlok_3;
        
        // Priorities go to 24 to 27, follow outputs to 28 to 31 and the message to 32.
        bStorePriorityLogic2[24] = prioOut_0;
        bStorePriorityLogic2[25] = prioOut_1;
        bStorePriorityLogic2[26] = prioOut_2;
        bStorePriorityLogic2[27] = prioOut_3;
        bStorePriorityLogic2[28] = volgOut_0;
        bStorePriorityLogic2[29] = volgOut_1;
        bStorePriorityLogic2[30] = volgOut_2;
        bStorePriorityLogic2[31] = volgOut_3;
        bStorePriorityLogic2[32] = meldingOut;
    
        //---------------------------------------------------------------------------------------------------------//
        priority_logic2_shift = bStorePriorityLogic2;

        // Returns the array it was given, or the fresh one when null was passed.
        return priority_logic2_shift;
    }
    
    //==========================================================================
    public static boolean[] priority_logic(
        boolean prio_0,
        boolean prio_1,
        boolean prio_2,
        boolean prio_3,
        boolean volg_0,
        boolean volg_1,
        boolean volg_2,
        boolean volg_3,
        boolean meldingActief,
        boolean autoStart,
        boolean volgStart,
        boolean allesVrij,
        boolean directCmd_0,
        boolean directCmd_1,
        boolean directCmd_2,
        boolean directCmd_3,
        boolean prioCmd_0,
        boolean prioCmd_1,
        boolean prioCmd_2,
        boolean prioCmd_3,
        boolean klepAuto_0,
        boolean klepAuto_1,
        boolean klepAuto_2,
        boolean klepAuto_3,
        boolean klepAutoCmd_0,
        boolean klepAutoCmd_1,
        boolean klepAutoCmd_2,
        boolean klepAutoCmd_3,
        boolean klepOpenCmd_0,
        boolean klepOpenCmd_1,
        boolean klepOpenCmd_2,
        boolean klepOpenCmd_3,
        boolean klepBlok_1,
        boolean klepBlok_2,
        boolean klepBlok_3,
        boolean reset,
        boolean onderdrukMelding
        ){ 
        
        // directe aanvragen
        boolean vrijgave = !reset && !allesVrij && !meldingActief;
        // Stateless form of priority_logic2: previous priorities and the message come in as prio_n
        // and meldingActief, and autoStart, volgStart and allesVrij take the places of slots 0, 1
        // and 2.
        boolean direct_0 = vrijgave && directCmd_0;
        boolean direct_1 = vrijgave && directCmd_1;
        boolean direct_2 = vrijgave && directCmd_2;
        boolean direct_3 = vrijgave && directCmd_3;
        boolean aanvraag_0 = vrijgave && prioCmd_0 || direct_0;
        boolean aanvraag_1 = vrijgave && prioCmd_1 || direct_1;
        boolean aanvraag_2 = vrijgave && prioCmd_2 || direct_2;
        boolean aanvraag_3 = vrijgave && prioCmd_3 || direct_3;
        boolean directAanvraag = direct_0 || direct_1 || direct_2 || direct_3;
        
        // automatische aanvragen
        boolean autoVrijgave = !reset && autoStart && !meldingActief && !directAanvraag;
        boolean keuze_0 = aanvraag_0 || klepAutoCmd_0 && klepAuto_0 && autoVrijgave;
        boolean keuze_1 = aanvraag_1 || klepAutoCmd_1 && klepAuto_1 && autoVrijgave;
        boolean keuze_2 = aanvraag_2 || klepAutoCmd_2 && klepAuto_2 && autoVrijgave;
        boolean keuze_3 = aanvraag_3 || klepAutoCmd_3 && klepAuto_3 && autoVrijgave;
        boolean keuzeActief = keuze_0 || keuze_1 || keuze_2 || keuze_3;
        
        boolean blokkering = reset || klepBlok_1 && prio_1 || klepBlok_2 && prio_2 || klepBlok_3 && prio_3;
        boolean volgVrijgave = !reset && volgStart && !keuzeActief && (!meldingActief || allesVrij);
        
        // hoogste prioriteit eerst
        boolean kies_0 = blokkering || keuze_0 || klepOpenCmd_0 && (klepAuto_0 || allesVrij) && volgVrijgave;
        boolean kies_1 = !kies_0 && (keuze_1 || klepOpenCmd_1 && (klepAuto_1 || allesVrij) && volgVrijgave);
        boolean kies_2 = !kies_0 && !kies_1 && (keuze_2 || klepOpenCmd_2 && (klepAuto_2 || allesVrij) && volgVrijgave);
        boolean kies_3 = !kies_0 && !kies_1 && !kies_2 && (keuze_3 || klepOpenCmd_3 && (klepAuto_3 || allesVrij) && volgVrijgave);
        
        boolean nieuw_0 = kies_0 && !prio_0;
        boolean nieuw_1 = kies_1 && !prio_1 && !klepBlok_1;
        boolean nieuw_2 = kies_2 && !prio_2 && !klepBlok_2;
        boolean nieuw_3 = kies_3 && !prio_3 && !klepBlok_3;
        boolean nieuweKeuze = nieuw_0 || nieuw_1 || nieuw_2 || nieuw_3;
        
        boolean prioOut_0 = (prio_0 || nieuw_0) && (nieuw_0 || !nieuweKeuze);
        boolean prioOut_1 = (prio_1 || nieuw_1) && (nieuw_1 || !nieuweKeuze);
        boolean prioOut_2 = (prio_2 || nieuw_2) && (nieuw_2 || !nieuweKeuze);
        boolean prioOut_3 = (prio_3 || nieuw_3) && (nieuw_3 || !nieuweKeuze);
        // As in priority_logic2, a held message is cleared by reset or by onderdrukMelding.
        boolean meldingOut = (meldingActief || directAanvraag && nieuweKeuze) && !onderdrukMelding && !reset;
        boolean volgOut_0 = (klepAuto_0 || allesVrij) && volgVrijgave && !prioOut_0;
        boolean volgOut_1 = (klepAuto_1 || allesVrij) && volgVrijgave && !prioOut_1 && !klepBlok_1;
        boolean volgOut_2 = (klepAuto_2 || allesVrij) && volgVrijgave && !prioOut_2 && !klepBlok_2;
        boolean volgOut_3 = (klepAuto_3 || allesVrij) && volgVrijgave && !prioOut_3 && !klepBlok_3;
        
        // Results in the order priority 0 to 3, follow 0 to 3, message. The caller has to feed
        // elements 0 to 3 and 8 back in as prio_n and meldingActief on the next cycle for
        // priorities and the message to hold.
        return new boolean[]{prioOut_0, prioOut_1, prioOut_2, prioOut_3, volgOut_0, volgOut_1, volgOut_2, volgOut_3, meldingOut};
    }
    
    //==========================================================================
    public static boolean[] op_mode_logic (
        boolean op_mode_auto_man_in,
        boolean init_clock,
        boolean op_mode,
        boolean clock6sec,
        boolean LWL_Act_alarm,
        boolean trigger_logic,
        boolean keuze_flipflp_of_rs,
        boolean additional_feedback,
        boolean positie_nauwkeurig,
        boolean op_mode_auto_man
        ) 
    {
        //flipflop auto/man
        boolean auto_man_flipflop = (!op_mode && LWL_Act_alarm) || (op_mode && !LWL_Act_alarm);
        
        //flipflopEXtra
        boolean flipflop_trueIfInExtra_AutoUit = (!init_clock && positie_nauwkeurig) || (init_clock && !positie_nauwkeurig);
        
        //rs 
        boolean flipflop_trueIfExtra_rs_even = (op_mode_auto_man_in && init_clock) || (!op_mode_auto_man_in && !init_clock);
    
        // set/reset
        boolean auto_mode_rs = auto_man_flipflop || !trigger_logic && (!additional_feedback
                || !(!keuze_flipflp_of_rs && (!flipflop_trueIfInExtra_AutoUit || flipflop_trueIfExtra_rs_even) && (!flipflop_trueIfExtra_rs_even || op_mode_auto_man)));
        
        // Same expressions as op_mode_logic3 with the state passed in: op_mode stands for slot 2,
        // init_clock for slot 1 and op_mode_auto_man_in for slot 0. The other arguments shift
        // roles: LWL_Act_alarm takes the place of op_mode_auto_man, positie_nauwkeurig of
        // LWL_Act_alarm, trigger_logic of init_clock, additional_feedback of clock6sec,
        // keuze_flipflp_of_rs of op_mode and op_mode_auto_man of keuze_flipflp_of_rs.
        boolean init_mem1_out = (!auto_mode_rs || !additional_feedback) && !keuze_flipflp_of_rs && !auto_man_flipflop;
        boolean op_mode_out = additional_feedback && !auto_man_flipflop && !keuze_flipflp_of_rs && !trigger_logic;
        
        // The four results match slots 0, 1, 2 and 6 of op_mode_logic3, so feeding elements 0 to 2
        // back as op_mode_auto_man_in, init_clock and op_mode keeps the flip-flops.
        return new boolean[]{
            init_mem1_out,
            auto_mode_rs,
            auto_man_flipflop,
            op_mode_out
        };
    }
    
    public static double unit_convert(double waarde, int eenheid){
        
        // An unknown unit code returns 0.0, because the default branch leaves this starting value.
        double omgerekend = 0.0;
        
        switch(eenheid){
            case 0:
                omgerekend = 1.0*waarde;
                break;
            // Example: 2000 with code 1 gives (2000 - 1000) * 0.0145037738 = 14.5037738; code 2
            // only removes the offset of 1000 and code 0 returns the value unchanged.
            case 1:
                // naar PSI
                omgerekend = (waarde - 1000.0) * 0.0145037738;
                break;
            case 2:
                omgerekend = (waarde - 1000.0);
                break;
            default:
                break;
        }
        
        return omgerekend;
        
    }
    
    
        
    //==========================================================================
    public static double[] MIX_AIR(
            double debiet_1,
            double fractie1_0,
            double fractie1_1,
            double fractie1_2,
            double fractie1_3,
            double fractie1_4,
            double fractie1_5,
            double fractie1_6,
            double debiet_2,
            double fractie2_0,
            double fractie2_1,
            double fractie2_2,
            double fractie2_3,
            double fractie2_4,
            double fractie2_5,
            double fractie2_6
            ) {
        
        // meng de twee stromen per component
        double menging_0 = debiet_1 * fractie1_0 + debiet_2 * fractie2_0;
        // Each component is flow-weighted over the two streams; components 2, 4 and 5 get a
        // constant amount added before normalising.
        double menging_1 = debiet_1 * fractie1_1 + debiet_2 * fractie2_1;
        double menging_2 = debiet_1 * fractie1_2 + debiet_2 * fractie2_2 + 4e-05;
        double menging_3 = debiet_1 * fractie1_3 + debiet_2 * fractie2_3;
        double menging_4 = debiet_1 * fractie1_4 + debiet_2 * fractie2_4 + 0.00073;
        double menging_5 = debiet_1 * fractie1_5 + debiet_2 * fractie2_5 + 0.00023;
        double menging_6 = debiet_1 * fractie1_6 + debiet_2 * fractie2_6;
        
        // normaliseer op de som
        double totaal = Math.max(menging_4 + menging_0 + menging_1 + menging_2 + menging_3 + menging_5 + menging_6, 0.001);
        
        // The divisor is the sum of all seven, at least 0.001, so the fractions add up to 1 unless
        // that floor applies. Example: debiet_1 1 with only fractie1_0 = 1 and debiet_2 0 sums to
        // 1.001, giving about 0.999 for component 0.
        return new double[]{menging_0 / totaal, menging_1 / totaal, menging_2 / totaal, menging_3 / totaal, menging_4 / totaal, menging_5 / totaal, menging_6 / totaal};
    }
    
    
    /**
     * Meng twee stromen: element 0 is het debiet, de overige elementen de
     * samenstelling.
     */
    public static double[] MIX_X(double[] stroom_1, double[] stroom_2){
        
        // Only the shorter length is used, and element 0 of both arrays must exist; an empty array
        // throws ArrayIndexOutOfBoundsException.
        int aantal = Math.min(stroom_1.length, stroom_2.length);
        double[] mengsel = new double[aantal];
        
        // Total flow, at least 0.01, which keeps the divisor below above zero.
        mengsel[0] = Math.max(stroom_1[0] + stroom_2[0], 0.01);

        for (int i = 1; i < aantal; i++){
            // Each remaining element is the flow-weighted average of the two streams. Example: [2,
            // 0.5] and [3, 1.0] give flow 5 and (2 * 0.5 + 3 * 1.0) / 5 = 0.8.
            mengsel[i] = (stroom_1[0] * stroom_1[i] + stroom_2[0] * stroom_2[i]) / mengsel[0];
        }
        
        return mengsel;
    }
    
    
    //==========================================================================
    public static double alfa_ST(double qc_output, double lc_measure, double steamP, double steamH) {
        double alpha_nominal = 0.0;

        double Qsteam_metFlowCorrection_LC = 0.0;

        // Ratio of qc_output to lc_measure, with the divisor at least 0.10, clamped to 0.10 ..
        // 1.50. Example: 50 over 100 gives 0.5; 300 over 100 gives 1.5.
        double do_correction_steam = Math.min(Math.max((qc_output / Math.max(lc_measure, 0.10)), 0.10), 1.50);            

        // kwaliteit van de stoom
        double do_steamq_min = STEAMQ_PH(steamP, steamH);

        // Quality below 0.001 gives 2000, above 0.99 gives 1000, and in between the value comes
        // from CalcLib.Y_Fx over the table; at exactly 0.99 no branch applies, alpha_nominal stays
        // 0.0 and the result is 0.
        if (do_steamq_min < 0.001) {
            alpha_nominal = 2000.0;
        } else if (do_steamq_min < 0.99) {
            double[] xReeks_correction = {0.0, 0.30, 0.50, 0.80, 1.0};
            double[] yReeks_correction = {2000.0, 4000.0, 6000.0, 4000.0, 1000.0, 0.0};

            alpha_nominal = CalcLib.Y_Fx(do_steamq_min, xReeks_correction, yReeks_correction);

        } else if (do_steamq_min > 0.99) {
            alpha_nominal = 1000.0;
        }

        // Example: quality 0, qc_output 50 and lc_measure 100 give 2000 * 0.5 = 1000.
        Qsteam_metFlowCorrection_LC = alpha_nominal * do_correction_steam;

        return Qsteam_metFlowCorrection_LC;
    }
    
    /**
     * Limietcontrole met hysteresis.
     * @param limit_init vorige toestand
     * @param limit_input
     * @param ctrl_limit_deadband
     * @param limit
     * @param Looking_for_upperLimit true = bovengrens, false = ondergrens
     * @return limitHys
     */
    public static boolean limitHys(boolean limit_init,double limit_input,double ctrl_limit_deadband,double limit,boolean Looking_for_upperLimit)
    {
        boolean limitHys;
        // Upper limit: switches on above limit and, once on, stays on while the input exceeds
        // limit - deadband. Example: limit 100, deadband 5: 101 turns it on, 97 keeps it on, 95
        // turns it off.
        if (Looking_for_upperLimit){
            if (limit_init){
               limitHys = limit_input > limit - ctrl_limit_deadband;
            } else {
               limitHys = limit_input > limit;
            }
        } else {
            // Lower limit mirrors it: on below limit, and once on it stays on while below limit +
            // deadband. Example: limit 10, deadband 2: 9 turns it on, 11 keeps it on, 12 turns it
            // off.
            if (limit_init){
                limitHys = (limit_input < limit + ctrl_limit_deadband);
            } else {
                limitHys = (limit_input < limit);
            }
            
        }
        return limitHys;
    }
    
    //--------------------------------------------------------------------------
}
