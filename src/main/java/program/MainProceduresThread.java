/*
 * Runs one long project operation on a background thread while the main window is disabled,
 * choosing the operation from an integer code. The operations include loading or saving the
 * compressed project, writing page variables into the database, test-compiling blocks, saving or
 * loading a session, auto-generating logic lines, building a plugin, deleting symbols and
 * resolving signal type conflicts. Each constructor stores its arguments, writes the code into the
 * static Program.typeFunctie_statusMeldingen and starts the thread at once, and run reads the code
 * back from that static field. The thread passes itself and WACHTTIJD to the Program methods it
 * calls, then restores the window state, shared flags and selected sheet in one of three matching
 * cleanup blocks.
 */
package program;

import java.io.File;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.ToolTipManager;
import javax.swing.tree.TreePath;

import brasano.CalcLib;
import brasano.GeneralFunctions;
import brasano.INT_KEUZE;
import brasano.LOGIC_CONTENT;
import brasano.LogicPageFunctions;

public class MainProceduresThread extends Thread {

    /**
     * Project or plugin file path; used by codes 1, 2, 3, 7, 8, 9, 12 and 15, and left null by the
     * array constructor.
     */
    private String fileNaam;
    /**
     * Wait time in milliseconds handed to every delegated operation; the default of 10 is always
     * overwritten by both constructors.
     */
    private int WACHTTIJD = 10;
    /**
     * When true, the cleanup after the operation closes the window or ends the JVM instead of
     * calling System.gc().
     */
    private boolean programmaAfsluiten = false;
    /**
     * Symbol names for code 13; only the array constructor sets this field.
     */
    private String[] fileNamen;
    /**
     * Passed on to the database and compile steps; while it is true, the cleanup leaves the main
     * window inactive.
     */
    private boolean startRuntime = false;

    /**
     * All fields must be assigned before startStatusMeldingen, because run reads them on the new
     * thread as soon as start() returns.
     */
    public MainProceduresThread(String fileNaam, int WACHTTIJD, boolean programmaAfsluiten, boolean startRuntime, int typeFunctie) {
        this.fileNaam = fileNaam;
        this.WACHTTIJD = WACHTTIJD;
        this.programmaAfsluiten = programmaAfsluiten;
        this.startRuntime = startRuntime;
        Program.typeFunctie_statusMeldingen = typeFunctie;
        startStatusMeldingen();
    }

    /**
     * Here fileNaam stays null and startRuntime stays false, so only code 13 gets useful input
     * from this constructor.
     */
    public MainProceduresThread(String[] fileNamen, int WACHTTIJD, boolean programmaAfsluiten, int typeFunctie) {
        this.fileNamen = fileNamen;
        this.WACHTTIJD = WACHTTIJD;
        this.programmaAfsluiten = programmaAfsluiten;
        Program.typeFunctie_statusMeldingen = typeFunctie;
        startStatusMeldingen();
    }

    private void startStatusMeldingen() {
        start();
    }

    @Override
    public void run() {
        try {
            // The window is deactivated first and fade_STD is set to 1; the cleanup sets it back
            // to 2, with 200 ms pauses around the raising of the shared busy flags.
            Program.tekenProgramma.programmaDeActief();
            sleep(200);
            Program.statusMeldingenLopen = true;
            Program.opslaanOfInlezenIsActief = true;
            Program.tekenProgramma.tekenGedeelte.fade_STD = 1;
            Program.statusMeldingenThread_ACTIEF = true;
            sleep(200);
            // Any code not listed falls through to default and does nothing, so the thread goes
            // straight to the cleanup.
            switch (Program.typeFunctie_statusMeldingen) {
                case 1:
                    Program.CompressedFileToList(fileNaam, this, WACHTTIJD);
                    break;
                case 2:
                    Program.ListToCompressedFile(fileNaam, this, WACHTTIJD);
                    break;
                case 3:
                    Program.ListToCompressedFile(fileNaam, this, WACHTTIJD);
                    // Code 3 saves the project first and only then opens a file through the menu.
                    Program.tekenProgramma.menuDeel.openenFile();
                    break;
                case 4:
                    Program.logicaBladenVariabelenInDATABASE_zetten_V5(MainProceduresThread.this, WACHTTIJD, startRuntime);
                    break;
                case 5:
                    DATABASE_TypeTags_In_logicaBladen_zetten_V2();
                    break;
                case 6:
                    // The returned count only triggers a dialog when it is above zero; for example
                    // a count of 3 shows "Page has 3 function blocks" followed by "with compile
                    // errors".
                    int foutmeldingen = Program.tekenProgramma.tekenGedeelte.testCompileAllLogicsBlocks(MainProceduresThread.this, WACHTTIJD, startRuntime);
                    if (foutmeldingen > 0) {
                        JOptionPane.showMessageDialog(Program.tekenProgramma, "Page has " + foutmeldingen + " function blocks\nwith compile errors", "error message", JOptionPane.ERROR_MESSAGE);
                    }
                    break;
                case 7:
                    // Codes 7 and 8 are silent no-ops when no internal PLC object exists.
                    if (Program.interneJAVAPLC != null) {
                        Program.interneJAVAPLC.OpslaanSessie(fileNaam, MainProceduresThread.this, WACHTTIJD);
                    }
                    break;
                case 8:
                    if (Program.interneJAVAPLC != null) {
                        Program.interneJAVAPLC.InladenSessie(fileNaam, MainProceduresThread.this, WACHTTIJD, false);
                    }
                    break;
                case 9:
                    Program.CompressedFileToList(fileNaam, this, WACHTTIJD);
                    // After loading, the runtime setup only runs if a screen list was produced: it
                    // sets the runtime licence flag and AUTO_RT, resets and checks parameters,
                    // rebuilds the search tree, sets the tooltip dismiss delay to 12000 ms and
                    // leaves logic mode, then writes variables with runtime start forced to true.
                    if (Program.hoofdSchermenLijst != null) {
                        Program.licentie.setRT_L(true);
                        Program.AUTO_RT = true;
                        Program.parametersNaarDefault();
                        Program.controleParametersInProject();
                        GeneralFunctions.generateDataBaseSearchTree();
                        ToolTipManager.sharedInstance().setDismissDelay(12000);
                        if (Program.LOGIC_MODE_ACTIVE) {
                            Program.tekenProgramma.tekenGedeelte.KP_wisselenTussenLogicaEnSheetTekenMode(false, true);
                        }
                        sleep(500);
                        Program.logicaBladenVariabelenInDATABASE_zetten_V5(MainProceduresThread.this, WACHTTIJD, true);
                    }
                    break;
                case 10:
                    autogeneerLogicaLijnen();
                    break;

                case 11:
                    //auto-generate logic lines on each stored page
                    if (Program.p_geheugen != null) {
                        // For each stored tree path, records the index in p_no_in_verwerking,
                        // switches the drawing to the page number taken from the path's last node,
                        // removes all signal lines, applies the line settings and regenerates the
                        // lines.
                        for (int i = 0; i < Program.p_geheugen.length; i++) {
                            TreePath tp = Program.p_geheugen[i];
                            Program.p_no_in_verwerking = i;
                            Program.wisselenVanTekening(GeneralFunctions.logicaBladNummer(tp.getLastPathComponent().toString()), false, false, Program.tekenProgramma, false);
                            Program.tekenProgramma.tekenGedeelte.KP_weghalenAlleSignaalLijnen(false);
                            Program.tekenProgramma.tekenGedeelte.logicaBlokken_Autgen_Lijnen_IN_SETTINGS(99999, 4, -1);
                            autogeneerLogicaLijnen();
                        }
                    }
                    break;
                case 12:
                    runExternalPluginSource(fileNaam);
                    break;
                case 13:
                    weghalenSymbolen(fileNamen);
                    break;
                case 14:
                    AUTO_RESOLVE_TYPE_CONFLICTS(MainProceduresThread.this, WACHTTIJD, startRuntime);
                    break;
                case 15:
                    Program.ListToCompressedFile(fileNaam, this, WACHTTIJD);
                    // Code 15 saves the current project before a new one replaces it.
                    Program.newProject();
                    break;
                default:
            }

            // Cleared before the tree refresh so that the status display stops before the screen
            // trees are rebuilt.
            Program.statusMeldingenLopen = false;

            sleep(100);
            // Cases 1, 4 and 6 have no break, but they only fall into an empty default, so each of
            // them rebuilds the trees exactly once.
            switch (Program.typeFunctie_statusMeldingen) {
                case 1:
                case 4:
                case 6:
                    Program.tekenProgramma.schermenOverzicht_V2.maakNieuweTrees();
                default:
            }

            sleep(100);
        } catch (InterruptedException e) {
            //als geforceerd afgesloten wordt
            Program.tekenProgramma.tekenGedeelte.fade_STD = 2;

            // The interrupt path runs the same cleanup as the normal path and then returns, so
            // nothing after the try statement runs.
            Program.tekenProgramma.psxCadMeldingen.setLabelTekst("");
            if (startRuntime == false) {
                Program.tekenProgramma.programmaActief();
            }
            Program.statusMeldingenThread_ACTIEF = false;
            Program.opslaanOfInlezenIsActief = false;
            // Reselects the sheet that was recorded before the operation, in the current logic or
            // drawing mode.
            String laatsteSchermNaamVoorBewerking = Program.laatsteSchermNaamVoorBewerking;
            Program.tekenProgramma.schermenOverzicht_V2.selectSheet(laatsteSchermNaamVoorBewerking, Program.LOGIC_MODE_ACTIVE);

            // When the program is running as a module, only the window is disposed and execution
            // continues; otherwise System.exit ends the JVM and the lines below are never reached.
            if (programmaAfsluiten == true) {
                if (Program.ASMODULE == true) {
                    Program.tekenProgramma.dispose();
                } else {
                    System.exit(0);
                }
            } else {
                System.gc();
            }
            // The runtime autostart only follows a plain load (code 1); an interrupt during that
            // nested database write is ignored.
            if (Program.RT_autostart == true) {
                if (Program.typeFunctie_statusMeldingen == 1) {
                    Program.licentie.setRT_L(true);
                    Program.parametersNaarDefault();
                    Program.controleParametersInProject();
                    GeneralFunctions.generateDataBaseSearchTree();
                    try {
                        Program.logicaBladenVariabelenInDATABASE_zetten_V5(MainProceduresThread.this, WACHTTIJD, true);
                    } catch (InterruptedException e2) {
                    }
                }
            }
            return;
        } catch (Throwable e) {
            // Any other error or exception gets the same cleanup and is then rethrown; with
            // programmaAfsluiten set and not running as a module, the JVM exits before the
            // rethrow.
            Program.tekenProgramma.tekenGedeelte.fade_STD = 2;

            Program.tekenProgramma.psxCadMeldingen.setLabelTekst("");
            if (startRuntime == false) {
                Program.tekenProgramma.programmaActief();
            }
            Program.statusMeldingenThread_ACTIEF = false;
            Program.opslaanOfInlezenIsActief = false;
            String laatsteSchermNaamVoorBewerking = Program.laatsteSchermNaamVoorBewerking;
            Program.tekenProgramma.schermenOverzicht_V2.selectSheet(laatsteSchermNaamVoorBewerking, Program.LOGIC_MODE_ACTIVE);

            if (programmaAfsluiten == true) {
                if (Program.ASMODULE == true) {
                    Program.tekenProgramma.dispose();
                } else {
                    System.exit(0);
                }
            } else {
                System.gc();
            }
            if (Program.RT_autostart == true) {
                if (Program.typeFunctie_statusMeldingen == 1) {
                    Program.licentie.setRT_L(true);
                    Program.parametersNaarDefault();
                    Program.controleParametersInProject();
                    GeneralFunctions.generateDataBaseSearchTree();
                    try {
                        Program.logicaBladenVariabelenInDATABASE_zetten_V5(MainProceduresThread.this, WACHTTIJD, true);
                    } catch (InterruptedException e2) {
                    }
                }
            }
            // Rethrowing lets the failure end this thread as an uncaught throwable after the UI
            // has been restored.
            throw e;
        }

        // Normal completion: the window is reactivated unless startRuntime is set, the busy flags
        // are cleared and the previous sheet is selected again.
        Program.tekenProgramma.tekenGedeelte.fade_STD = 2;
        Program.tekenProgramma.psxCadMeldingen.setLabelTekst("");
        if (startRuntime == false) {
            Program.tekenProgramma.programmaActief();
        }
        Program.statusMeldingenThread_ACTIEF = false;
        Program.opslaanOfInlezenIsActief = false;
        String laatsteSchermNaamVoorBewerking = Program.laatsteSchermNaamVoorBewerking;
        Program.tekenProgramma.schermenOverzicht_V2.selectSheet(laatsteSchermNaamVoorBewerking, Program.LOGIC_MODE_ACTIVE);

        if (programmaAfsluiten == true) {
            if (Program.ASMODULE == true) {
                Program.tekenProgramma.dispose();
            } else {
                System.exit(0);
            }
        } else {
            System.gc();
        }
        // The same autostart as in the catch blocks: after a code 1 load with RT_autostart set,
        // variables are written with runtime start true.
        if (Program.RT_autostart == true) {
            if (Program.typeFunctie_statusMeldingen == 1) {
                Program.licentie.setRT_L(true);
                Program.parametersNaarDefault();
                Program.controleParametersInProject();
                GeneralFunctions.generateDataBaseSearchTree();
                try {
                    Program.logicaBladenVariabelenInDATABASE_zetten_V5(MainProceduresThread.this, WACHTTIJD, true);
                } catch (InterruptedException e2) {
                }
            }
        }
    }

    private void autogeneerLogicaLijnen() throws InterruptedException {
        // Passes this thread and WACHTTIJD so that the line generator receives the same thread
        // object and wait time as the other operations.
        Program.tekenProgramma.tekenGedeelte.logicaBlokken_Autgen_Lijnen_IN(this, WACHTTIJD);
    }

    /**
     * Thread.sleep always pauses the calling thread, so this waits on whichever thread calls it,
     * not necessarily on this thread object.
     */
    public void wachtTijd(int tijdMilliseconds) throws InterruptedException {
        sleep(tijdMilliseconds);
    }

    /**
     * Reads the plugin source into lines, prepares the build and src folders next to the active
     * project file, clears any earlier copy of the module and then compiles and runs it.
     */
    private void runExternalPluginSource(String bestandsNaam) throws InterruptedException {
        Program.tekenProgramma.psxCadMeldingen.setLabelTekst("Generate plugin module and run");
        sleep(2000);
        String regels[] = Program.leesDefFileToMem(bestandsNaam);
        String projectMap = "";
        // The project folder is the active project path cut at its last backslash or slash, with
        // separators converted; for example "C:\proj\a.psx" gives "C:\proj". With neither
        // character present the folder is empty, so the paths below begin with the separator.
        if (Program.actieve_projectFile.contains("\\")) {
            projectMap = Program.actieve_projectFile.substring(0, Program.actieve_projectFile.lastIndexOf("\\")).replace("\\", File.separator);
        } else if (Program.actieve_projectFile.contains("/")) {
            projectMap = Program.actieve_projectFile.substring(0, Program.actieve_projectFile.lastIndexOf("/")).replace("/", File.separator);
        }
        File modulesBuildFile_maingroot = new File(projectMap + File.separator + "build");
        File modulesSrcFile_maingroot = new File(projectMap + File.separator + "src");

        if (modulesBuildFile_maingroot.exists() == false) {
            modulesBuildFile_maingroot.mkdir();
        }
        if (modulesSrcFile_maingroot.exists() == false) {
            modulesSrcFile_maingroot.mkdir();
        }
        String broncode = "";
        // Only File.separator is used to strip the directory, so a path written with the other
        // separator keeps its directory part.
        if (bestandsNaam.contains(File.separator)) {
            bestandsNaam = bestandsNaam.substring(bestandsNaam.lastIndexOf(File.separator) + 1);
        }
        String moduleNaam = "";
        // The module name is everything before the first dot, so "My.Plugin.java" gives "My"; a
        // name with no dot becomes the module name and gets ".java" appended.
        if (bestandsNaam.contains(".")) {
            moduleNaam = bestandsNaam.substring(0, bestandsNaam.indexOf(".")).strip();
        } else {
            moduleNaam = bestandsNaam;
            bestandsNaam = bestandsNaam + ".java";
        }
        //regexen op correcte moduleNaam
        if (CalcLib.TestOpBeginGetal(moduleNaam)) {
            // Depending on the CalcLib tests, the module name gets a "V_" prefix, a "_V" suffix or
            // both.
            moduleNaam = "V_" + moduleNaam;
        }
        if (CalcLib.TestOpEindigenOpGetal(moduleNaam)) {
            moduleNaam = moduleNaam + "_V";
        }

        File modulesBuildFileX_extmodule = new File(projectMap + File.separator + "build" + File.separator + moduleNaam);
        File modulesSrcFileX_extmodule = new File(projectMap + File.separator + "src" + File.separator + moduleNaam);

        // A build or src folder left from an earlier run of this module is emptied and then
        // removed, so the compile starts from empty folders.
        if (modulesBuildFileX_extmodule.isDirectory() == true) {
            GeneralFunctions.deleteFilesInDirectory(modulesBuildFileX_extmodule);
            modulesBuildFileX_extmodule.delete();
        }
        if (modulesSrcFileX_extmodule.isDirectory() == true) {
            GeneralFunctions.deleteFilesInDirectory(modulesSrcFileX_extmodule);
            modulesSrcFileX_extmodule.delete();
        }
        // The source is compiled into the module under the src root, and the module class is then
        // compiled into the build root and run.
        GeneralFunctions.compileIntoModule(regels, bestandsNaam, true, moduleNaam, modulesSrcFile_maingroot);
        GeneralFunctions.compileAndRunModuleClassFile(null, modulesSrcFile_maingroot, modulesBuildFile_maingroot, moduleNaam, null);
        Program.tekenProgramma.psxCadMeldingen.setLabelTekst("Generation completed.");
        sleep(1000);
        // The progress bar is set to 1 after a one-second pause that keeps "Generation completed."
        // visible.
        Program.tekenProgramma.psxCadMeldingen.vernieuwProgressBar(1);
    }

    private void weghalenSymbolen(String[] symbolenLijst) throws InterruptedException {
        Program.tekenProgramma.psxCadMeldingen.vernieuwProgressBar(1);
        // The progress range is set to the number of names, and each deleted symbol moves the bar
        // to its one-based position.
        Program.tekenProgramma.psxCadMeldingen.initeerWaarden(symbolenLijst.length, 0);
        Program.tekenProgramma.psxCadMeldingen.setLabelTekst("Delete multiple symbols from lib : " + symbolenLijst.length);
        for (int t = 0; t < symbolenLijst.length; t++) {
            String naam = symbolenLijst[t];
            // Null and empty names are skipped without any message or progress update.
            if (naam != null && naam.isEmpty() == false) {
                List gelinkedIn = Program.controleOfSymboolGelinkedIs(naam);
                // A symbol that other symbols still use is kept; the dialog lists at most the
                // first three users, so with 5 users it shows three names and "....and 2 more
                // symbols".
                if (gelinkedIn.size() > 0) {
                    String melding = "Symbol is linked in other symbols\n";
                    for (int l = 0; l < 3; l++) {
                        if (l < gelinkedIn.size()) {
                            melding += (String) gelinkedIn.get(l) + "\n";
                        }
                    }
                    if (gelinkedIn.size() > 3) {
                        melding += "....and " + (gelinkedIn.size() - 3) + " more symbols";
                    }
                    JOptionPane.showMessageDialog(Program.tekenProgramma, melding, "error message", JOptionPane.ERROR_MESSAGE);
                } else {
                    Program.tekenProgramma.psxCadMeldingen.setLabelTekst("Delete symbol : " + naam + " from lib : " + t + " / " + symbolenLijst.length);
                    // The last argument is true only for the final index of the array, which tells
                    // the delete call when the batch has reached its end.
                    Program.verwijderdSymboolInStructuur(naam, 1, -1, 0, t == symbolenLijst.length - 1);
                    Program.tekenProgramma.psxCadMeldingen.vernieuwProgressBar(t + 1);
                    //refresh
                    sleep(100);
                }
            }
        }
        sleep(100);
        Program.tekenProgramma.psxCadMeldingen.vernieuwProgressBar(0);
    }

    /**
     * Writes the variables into the database, then repeats the OUT update, type-tag push, NEG_IN
     * update and ID reassignment until an OUT pass changes nothing, with at most 4 passes.
     */
    private void AUTO_RESOLVE_TYPE_CONFLICTS(MainProceduresThread mainProceduresThread, int wACHTTIJD, boolean startRuntime) throws InterruptedException {
        int wijzigViewMode = 0;
        // In logic mode the view or edit mode is changed once before the work and once after it,
        // both times with the argument true.
        if (Program.LOGIC_MODE_ACTIVE == true) {
            Program.tekenProgramma.memGebruik.changeViewEditMode(true);
            wijzigViewMode = 1;
        }
        Program.logicaBladenVariabelenInDATABASE_zetten_V5(mainProceduresThread, wACHTTIJD, startRuntime);
        //nu aanpassingen doorvoeren
        //eerst alle OUT en NEG_IN blokken aanpassen
        //daarna alle lijnen updaten
        boolean lus=true;
        int n=0;
        // The first pass always runs; later passes run only while the previous OUT pass reported a
        // change, and n stops the loop after 4 passes.
        while(lus==true && n<4){
            lus=OUT_aanpassen_aanLijn();
            DATABASE_TypeTags_In_logicaBladen_zetten_V2();
            aanpassen_NEG_IN();
            update_LogicaSignalLines();
            n++;
        }

        if (wijzigViewMode != 0) {
            Program.tekenProgramma.memGebruik.changeViewEditMode(true);
        }
    }

    /**
     * Walks every object of every page from the end down to index 1, so index 0 is never examined.
     * It returns true if any OUT block's first input had its type changed, which keeps the resolve
     * loop going.
     */
    private boolean OUT_aanpassen_aanLijn() {
        boolean aangepast = false;
        int aantalLogicaVelden = Program.lijstVanLogicaInhoud.size();
        for (int n = 0; n < aantalLogicaVelden; n++) {
            List recordVanBlok = Program.lijstVanLogicaInhoud.get(n);
            int aantalObjecten = recordVanBlok.size();
            for (int t = aantalObjecten - 1; t > 0; t--) {//van achter naar voor
                Object[] objectData = (Object[]) recordVanBlok.get(t);
                int verwerkt = 0;
                String typeObject = objectData[5].toString();
                if (typeObject.equals("OUT")) {
                    boolean resolveIngangen = (boolean) objectData[43];
                    // Element 43 marks an OUT block whose input type still has to be resolved, and
                    // it is cleared only once a change has been written.
                    if (resolveIngangen == true) {
                        LOGIC_CONTENT logicaObject = (LOGIC_CONTENT) objectData[21];
                        Object[][] ingangen = logicaObject.geefIngangen();
                        Object[] ingang = (Object[]) ingangen[0];

                        int keuzeNieuweTaal = -1;
                        Object originalV = null;
                        // ingang[5] holds the wanted type and ingang[2] the current type, which is
                        // wrapped in INT_KEUZE if it is still a plain int. For example, a wanted
                        // type of 2 and a current type of 1 becomes 2 with the value 0.0.
                        if (ingang[5] instanceof Integer) {
                            keuzeNieuweTaal = (int) ingang[5];
                            if (ingang[2] instanceof Integer) {
                                ingang[2] = new INT_KEUZE((int) ingang[2], "");
                            }
                            INT_KEUZE intKeuze = (INT_KEUZE) ingang[2];
                            if (keuzeNieuweTaal != intKeuze.geefWaarde_int()) {
                                aangepast = true;
                                verwerkt = 1;
                                intKeuze.schrijf_waarde(keuzeNieuweTaal);
                                // The value is reset to match the new type: 0 gives false, 1 gives
                                // 0, 2 gives 0.0 and any other type gives false; originalV carries
                                // the same value into the database call.
                                switch (keuzeNieuweTaal) {//taal:programmeertaal type 0 = BOOLEAN, 1 = INT, 2=FLOAT
                                    case 0:
                                        ingang[3] = false;
                                        originalV = false;
                                        break;
                                    case 1:
                                        ingang[3] = 0;
                                        originalV = 0;
                                        break;
                                    case 2:
                                        ingang[3] = 0.00;
                                        originalV = 0.00;
                                        break;
                                    default:
                                        ingang[3] = false;
                                        originalV = false;
                                }
                                ingangen[0] = ingang;
                            }
                        }
                        // Only changed blocks are written back. Their input array is stored, the
                        // flag is cleared and the database entry is updated under the block ID for
                        // that page.
                        if (verwerkt > 0) {
                            logicaObject.schrijfIngangenArray(ingangen);
                            objectData[21] = logicaObject;
                            objectData[43] = false;
                            String id = GeneralFunctions.geefID_van_ID_TXT_or_String(objectData[17], 0);
                            String logicaNaam = Program.lijstVanLogicaNamen[n][0].toString();
                            if (keuzeNieuweTaal > -1) {
                                Program.setSignalData_PsxCad_DATABASE(id, new INT_KEUZE(keuzeNieuweTaal, ""), originalV, originalV, logicaNaam, "input", (Integer) objectData[15], typeObject);
                            }
                        }
                    }
                }
            }
        }
        return aangepast;
    }

    /**
     * For each NEG_IN block, copies the type held in internal variable 0 to output 0, resets that
     * output's value to suit the type and writes the block's database entry.
     */
    private void aanpassen_NEG_IN() {
        int aantalLogicaVelden = Program.lijstVanLogicaInhoud.size();
        for (int n = 0; n < aantalLogicaVelden; n++) {
            List recordVanBlok = Program.lijstVanLogicaInhoud.get(n);
            int aantalObjecten = recordVanBlok.size();
            for (int t = aantalObjecten - 1; t > 0; t--) {//van achter naar voor
                Object[] objectData = (Object[]) recordVanBlok.get(t);
                String typeObject = objectData[5].toString();
                if (typeObject.equals("NEG_IN")) {
                    LOGIC_CONTENT logicaObject = (LOGIC_CONTENT) objectData[21];
                    Object[][] interneVars = logicaObject.geefInterneVars();
                    Object[][] uitgangen = logicaObject.geefUitgangen();
                    INT_KEUZE taal = (INT_KEUZE) interneVars[0][2];
                    int keuze = taal.geefWaarde_int();
                    ((INT_KEUZE) uitgangen[0][2]).schrijf_waarde(keuze);
                    Object originalV = false;
                    // Types other than 0, 1 or 2 leave the output value untouched, while originalV
                    // stays false.
                    switch (keuze) {//taal:programmeertaal type 0 = BOOLEAN, 1 = INT, 2=FLOAT
                        case 0:
                            uitgangen[0][3] = false;
                            originalV = false;
                            break;
                        case 1:
                            uitgangen[0][3] = 0;
                            originalV = 0;
                            break;
                        case 2:
                            uitgangen[0][3] = 0.00;
                            originalV = 0.00;
                            break;
                        default:
                    }
                    String id = GeneralFunctions.geefID_van_ID_TXT_or_String(objectData[17], 0);
                    String logicaNaam = Program.lijstVanLogicaNamen[n][0].toString();
                    // The database key is the block ID followed by the output's name from column
                    // 0.
                    Program.setSignalData_PsxCad_DATABASE(id + uitgangen[0][0], taal, originalV, originalV, logicaNaam,"ouput", (Integer) objectData[15], typeObject);
                }
            }
        }
    }

    /**
     * Reassigns symbol IDs on each page and replaces that page's contents with the result; it
     * relies on lijstVanLogicaNamen and lijstVanLogicaInhoud sharing the same index for each page.
     */
    private void update_LogicaSignalLines() {
        int aantalBladen = Program.lijstVanLogicaNamen.length;
        for (int n = 0; n < aantalBladen; n++) {
            String naam = Program.lijstVanLogicaNamen[n][0].toString();
            // Column 5 of the name row holds the page type that the ID assignment needs.
            int type = (int) Program.lijstVanLogicaNamen[n][5];
            String blad = GeneralFunctions.logicaBladNummer(naam);
            List logica = Program.lijstVanLogicaInhoud.get(n);
            List nieuweLogica = LogicPageFunctions.ID_symbolenToekennenInLogicaMode(logica, blad, type);
            Program.lijstVanLogicaInhoud.set(n, nieuweLogica);
        }
    }

    /**
     * Pushes the database type tags into every stored page whose sheet status is not -800.
     */
    private void DATABASE_TypeTags_In_logicaBladen_zetten_V2() {
        for (int n = 0; n < Program.lijstVanLogicaInhoud.size(); n++) {
            List recordInhoud = Program.lijstVanLogicaInhoud.get(n);
            int statusBlad = GeneralFunctions.status_Sheet(Program.lijstVanLogicaNamen[n][0].toString(), 2);
            if (statusBlad != -800) {
                LogicPageFunctions.DATABASE_TypeTags_In_logicaBlad_zetten(recordInhoud, -1, "");
            }
        }
        // In logic mode the open sheet's symbols are held separately in sheetSymbolenLijst, so
        // they get the same tag push after the stored pages.
        if (Program.LOGIC_MODE_ACTIVE == true) {
            int statusBlad = GeneralFunctions.status_Sheet(Program.tekenProgramma.tekenGedeelte.naamTekening, 2);
            if (statusBlad != -800) {
                LogicPageFunctions.DATABASE_TypeTags_In_logicaBlad_zetten(Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst, -1, "");
            }
        }
    }
}
