package runtime;

import general.Settings;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.File;
import java.lang.module.ModuleReference;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import evbeto.CompileModulesInDirectory;
import evbeto.LoadingModulesFromDirectory;
import program.Program;

import brasano.CalcLib;
import brasano.GeneralFunctions;
import brasano.PainterLib;

public class RT_MainPanel extends JPanel implements KeyListener, MouseListener, MouseWheelListener, MouseMotionListener, Printable {
    public RT_MainFrame hoofdClass; // contains the link to the main class

    public double[] fx = new double[]{0, Program.gewensteGroottePaneel_X};
    public double[] fy = new double[]{0, Program.gewensteGroottePaneel_Y};
    public double[] gxPrint = new double[]{0, Program.gewensteGroottePaneel_X};
    public double[] gyPrint = new double[]{0, Program.gewensteGroottePaneel_Y};

    private String naamKader = "no cadre";
    private String sheetNaam = "";

    private final boolean[] layerPrintable = new boolean[]{true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true};

    private final List<Object[]> kaderSymbolenLijst_PRINT = new LinkedList<>(); // drawing - list of symbols containing the columns for drawing
    private final List<Object[]> sheetSymbolenLijst_PRINT = new LinkedList<>(); // drawing - list of symbols containing the columns for drawing
    public List<Object[]> LCSymbolenLijst_PRINT = new LinkedList<>(); // drawing - list of symbols containing the columns for drawing

    private int printen_Pagina(Graphics g, PageFormat pf, int pi, int drawmode, int pagelengte, int paginahoogte, String kaderNaam, List<Object[]> sheetSymbolen, List<Object[]> kaderSymbolen, List<Object[]> lcSymbolen, int[][] pageBreakMatrix, String naamSheet) throws PrinterException {

        double schaal;
        // A frame named LANDSCAPE, or a page longer than it is high, swaps the two limits. For
        // example, length 1600 and height 1000 give min(800/1600, 970/1000) = 0.5.
        if (naamKader.contains("LANDSCAPE") || pagelengte > paginahoogte) {
            schaal = Math.min(800d / pagelengte, 970d / paginahoogte);
        } else {
            schaal = Math.min(970d / pagelengte, 800d / paginahoogte);
        }
        double[] gxPrint_aangepast = new double[]{0, gxPrint[1] * schaal};
        double[] gyPrint_aangepast = new double[]{0, gyPrint[1] * schaal};

        boolean singleSheetPrintFile = false;
        // Without a break matrix only page index 0 exists. The print system asks again with higher
        // indexes until NO_SUCH_PAGE is returned, and every index above 0 gets that answer.
        if (pi == 0 && pageBreakMatrix == null) {
            singleSheetPrintFile = true;
        }

        Graphics2D g2 = (Graphics2D) g;

        // check for corners and multiple sheets, if corners of size then scaling as well
        if (pageBreakMatrix != null) { // this is a multisheet print
            // The matrix holds one row per page break plus a closing row, so a matrix of length n
            // yields n-1 pages. Row pi gives the start and row pi+1 gives the stop and the corner
            // size. The last index returns NO_SUCH_PAGE, which ends the print job.
            if (pi + 1 < pageBreakMatrix.length) { // not the last one
                int teltel = 0;

                int t_start_pos = pageBreakMatrix[pi][0];
                int t_stop_pos = pageBreakMatrix[pi + 1][0];

                // now check the limits of this corner, before unpacking the symbollist
                int cornerPagelengte = pageBreakMatrix[pi + 1][2];
                int cornerPaginahoogte = pageBreakMatrix[pi + 1][3];

                // now printing only the symbols for this page, first getting the scale for the corners
                if (naamKader.contains("LANDSCAPE") || cornerPagelengte > cornerPaginahoogte) {
                    // Each multisheet page is rescaled to its own corner size, which replaces the
                    // whole-drawing scale computed above.
                    schaal = Math.min(800d / cornerPagelengte, 970d / cornerPaginahoogte);
                } else {
                    schaal = Math.min(970d / cornerPagelengte, 800d / cornerPaginahoogte);
                }
                gxPrint_aangepast[1] = gxPrint[1] * schaal;
                gyPrint_aangepast[1] = gyPrint[1] * schaal;

                // clearing all drawing lists first
                kaderSymbolenLijst_PRINT.clear();
                sheetSymbolenLijst_PRINT.clear();
                LCSymbolenLijst_PRINT.clear();

                int symbool_corner_nr;
                Object[] symbool;
                for (Object[] symbool1 : kaderSymbolen) {
                    symbool = symbool1;
                    symbool_corner_nr = (int) symbool[9];
                    // Only symbols whose corner number lies strictly between this page's start and
                    // the next page's start are printed here, so a symbol sitting exactly on a
                    // break position belongs to neither page.
                    if (symbool_corner_nr > t_start_pos && symbool_corner_nr < t_stop_pos) {
                        // Symbols are copied before dynamic texts are filled in, so the stored
                        // drawing never receives print-time text.
                        symbool = GeneralFunctions.kopieerSymboolRegel(symbool, false);
                        // the subsequent sheet content should be filled-out
                        symbool = PainterLib.bewerkDynamischeTeksten(symbool, -1,
                                sheetNaam, naamSheet, -1, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, null);

                        // The corner number is rebased to this page's start so page-relative
                        // positions begin at zero. For example, with start 40 and a symbol at 57,
                        // it is stored as 17. The change is made on the copy, so the caller's list
                        // keeps its absolute numbers.
                        symbool[9] = symbool_corner_nr - t_start_pos;
                        kaderSymbolenLijst_PRINT.add(symbool);
                    }
                }
                for (Object[] symbool1 : sheetSymbolen) {
                    symbool = symbool1;
                    symbool_corner_nr = (int) symbool[9];
                    if (symbool_corner_nr > t_start_pos && symbool_corner_nr < t_stop_pos) {
                        symbool = GeneralFunctions.kopieerSymboolRegel(symbool, false);

                        // current sheet content, do not fill out texts.
                        symbool[9] = symbool_corner_nr - t_start_pos;
                        sheetSymbolenLijst_PRINT.add(symbool);
                    }
                }

                // storing the logic connection list for the pages-symbols
                for (Object[] symbool1 : lcSymbolen) {
                    symbool = symbool1;
                    symbool_corner_nr = (int) symbool[9];
                    if (symbool_corner_nr > t_start_pos && symbool_corner_nr < t_stop_pos) {
                        symbool = GeneralFunctions.kopieerSymboolRegel(symbool, false);

                        symbool[9] = symbool_corner_nr - t_start_pos;
                        LCSymbolenLijst_PRINT.add(symbool);
                    }
                }

                // corner boundaries, OK correct positions for this case
                boolean verderZoemen = printPaginaGrootteSchalering(g2, pf, kaderNaam, cornerPagelengte, cornerPaginahoogte, naamSheet, pi, pageBreakMatrix);
                // based on the logic version
                Object[][] ontwerpversie = Program.lijstVanLogicaNamen;

                // for nn version only show FOR PRINT, ANNOTATION based on the selected version (graphic mode or logic mode)
                printVersieTekenLijst(kaderSymbolenLijst_PRINT);
                PainterLib.tekenenSymbolenLijstOpScherm(g2,
                        PainterLib.maakTekenLijst(kaderSymbolenLijst_PRINT, null, layerPrintable, -1, 0d, null,
                                0, naamSheet, 0, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, null, null,
                                drawmode, ontwerpversie, null, null, this,
                                GeneralFunctions.status_Sheet(naamSheet, 2), true, hoofdClass.logic_screen, null, 1d, 1d),
                        fx, fy, gxPrint_aangepast, gyPrint_aangepast, true); // extra optie om deze lijst snel door te geven bij de print
                // for nn version only show FOR PRINT, ANNOTATION based on the selected version (graphic mode or logic mode)
                printVersieTekenLijst(sheetSymbolenLijst_PRINT);
                PainterLib.tekenenSymbolenLijstOpScherm(g2,
                        PainterLib.maakTekenLijst(sheetSymbolenLijst_PRINT, null, layerPrintable, -1, 0d, null,
                                0, naamSheet, 0, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, null, null,
                                drawmode, ontwerpversie, null, null, this,
                                GeneralFunctions.status_Sheet(naamSheet, 2), true, hoofdClass.logic_screen, null, 1d, 1d),
                        fx, fy, gxPrint_aangepast, gyPrint_aangepast, true);

                // for nn version only show FOR PRINT, ANNOTATION based on the selected version (graphic mode or logic mode)
                printVersieTekenLijst(LCSymbolenLijst_PRINT);
                PainterLib.tekenenSymbolenLijstOpScherm(g2,
                        PainterLib.maakTekenLijst(LCSymbolenLijst_PRINT, null, layerPrintable, -1, 0d, null,
                                0, naamSheet, 0, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true,
                                null, null, drawmode, ontwerpversie, null, null, this,
                                GeneralFunctions.status_Sheet(naamSheet, 2), true, hoofdClass.logic_screen, null, 1d, 1d),
                        fx, fy, gxPrint_aangepast, gyPrint_aangepast, true);

                // The rotation is reversed only when it was applied. The portrait branch only
                // translates and is never reversed here.
                if (verderZoemen) {
                    terugDraaien(g2);
                }

                return (PAGE_EXISTS);
            } else {
                return (NO_SUCH_PAGE);
            }
        } else { // single sheet print
            if (singleSheetPrintFile) {

                // default boundaries
                printPaginaGrootteSchalering(g2, pf, kaderNaam, pagelengte, paginahoogte, naamSheet, pi, pageBreakMatrix);
                // base on the graphical version
                Object[][] ontwerpversie = Program.lijstVanTekeningenNamen;
                // A single-sheet print follows the current mode, while the multisheet branch
                // always uses the logic names.
                if (Program.LOGIC_MODE_ACTIVE) {
                    ontwerpversie = Program.lijstVanLogicaNamen;
                }

                // LCSymbolenLijst_PRINT is not cleared in this branch. It is drawn as it was last
                // filled, for example by an earlier multisheet page or by the public field.
                kaderSymbolenLijst_PRINT.clear(); // clear previous print-version
                sheetSymbolenLijst_PRINT.clear(); // clear previous print-version
                // kader
                Object[] symbool;
                for (Object[] symbool1 : kaderSymbolen) {
                    symbool = symbool1;
                    symbool = GeneralFunctions.kopieerSymboolRegel(symbool, false);
                    symbool = PainterLib.bewerkDynamischeTeksten(symbool, -1, sheetNaam, naamSheet, -1, Program.PsxCad_DATABASE,
                            Program.PsxCad_DATABASE_zoekBoom, true, null);

                    kaderSymbolenLijst_PRINT.add(symbool);
                }

                PainterLib.tekenenSymbolenLijstOpScherm(g2,
                        PainterLib.maakTekenLijst(kaderSymbolenLijst_PRINT, null, layerPrintable, -1, 0d, null,
                                0, naamSheet, 0, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true,
                                null, null, drawmode, ontwerpversie, null, null, this,
                                GeneralFunctions.status_Sheet(naamSheet, 2), true, hoofdClass.logic_screen, null, 1d, 1d),
                        fx, fy, gxPrint_aangepast, gyPrint_aangepast, true); // extra optie om deze lijst snel door te geven bij de print

                // sheet
                for (Object[] symbool1 : sheetSymbolen) {
                    symbool = symbool1;
                    symbool = GeneralFunctions.kopieerSymboolRegel(symbool, false);
                    sheetSymbolenLijst_PRINT.add(symbool);
                }

                // for nn version only show FOR PRINT, ANNOTATION based on the selected version (graphic mode or logic mode)
                printVersieTekenLijst(sheetSymbolenLijst_PRINT);
                PainterLib.tekenenSymbolenLijstOpScherm(g2,
                        PainterLib.maakTekenLijst(sheetSymbolenLijst_PRINT, null, layerPrintable, -1, 0d, null,
                                0, naamSheet, 0, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, null, null,
                                drawmode, ontwerpversie, null, null, this,
                                GeneralFunctions.status_Sheet(naamSheet, 2), true,
                                hoofdClass.logic_screen, null, 1d, 1d),
                        fx, fy, gxPrint_aangepast, gyPrint_aangepast, true);

                // the logic connection list for the pages-symbols, contains only pagesymbols
                // for nn version only show FOR PRINT, ANNOTATION based on the selected version (graphic mode or logic mode)
                printVersieTekenLijst(LCSymbolenLijst_PRINT);
                PainterLib.tekenenSymbolenLijstOpScherm(g2,
                        PainterLib.maakTekenLijst(LCSymbolenLijst_PRINT, null, layerPrintable, -1, 0d, null,
                                0, naamSheet, 0, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, null, null,
                                drawmode, ontwerpversie, null, null, this,
                                GeneralFunctions.status_Sheet(naamSheet, 2), true, hoofdClass.logic_screen, null, 1d, 1d),
                        fx, fy, gxPrint_aangepast, gyPrint_aangepast, true);
            } else {
                return (NO_SUCH_PAGE);
            }
        }

        return (PAGE_EXISTS);
    }

    private boolean printPaginaGrootteSchalering(Graphics2D g2, PageFormat pf, String naamKader, int pagelengte, int paginahoogte, String naamSheet, int pi, int[][] pageBreakMatrix) {
        boolean verderZoemen = false;
        if (naamKader.contains("LANDSCAPE") || pagelengte > paginahoogte) {
            // verschuiven rekencorrecties hierin meenemen
            g2.rotate(-Math.PI / 2);
            // The rotation and translation here are undone in terugDraaien with the opposite
            // values. Both places must be changed together, or later drawing on the same Graphics
            // is left shifted.
            g2.translate(-800, 30);
            verderZoemen = true;
        } else {
            // verschuiven rekencorrecties hierin meenemen
            g2.translate(pf.getImageableX() + Program.printX_offset, pf.getImageableY() + Program.printY_offset);
        }

        if (Program.printPsxCadHeader) { // herkomst van de print omcirkelen met pagename+
            g2.setFont(new Font("SansSerif", Font.ITALIC, 8));
            if (pageBreakMatrix != null) {
                // The page count shown is the matrix length minus one, the same number of pages
                // the print loop produces.
                g2.drawString("Page name : " + naamSheet + " [" + (pi + 1) + "/" + (pageBreakMatrix.length - 1) + "]", 20, -10);
            } else {
                g2.drawString("Page name : " + naamSheet, 20, -10);
            }
        }

        return (verderZoemen);
    }

    private void terugDraaien(Graphics2D g2) {
        // OPERATIES TERUG DRAAIEN !
        g2.rotate(Math.PI / 2);
        g2.translate(800, -30);
    }

    private void printVersieTekenLijst(List<Object[]> symbolenLijst_PRINT) { // changes the list to the proper way of drawing
        // for signal lines, set all the PRINT properties to TRUE
        Object[] symbool;
        for (int ti = 0; ti < symbolenLijst_PRINT.size(); ti++) {
            symbool = symbolenLijst_PRINT.get(ti);
            if (GeneralFunctions.symboolIsSIGNAL_LINE(symbool)) {
                // Symbol arrays are read as key/value pairs: the key sits at an even index and its
                // value follows it. Every PRINT key on a signal line is set to true, so signal
                // lines always print.
                for (int t = 0; t < symbool.length; t += 2) {
                    if (symbool[t].toString().equals("PRINT")) {
                        symbool[t + 1] = true;
                    }
                }
            }
        }
    }

    private Object[] getSymbolFromLib(String symboolnr) {
        Integer symboolRegelNrTestInhoud = Program.symboolLib_zoekBoom.get(symboolnr);
        Object[] symbool;
        if (symboolRegelNrTestInhoud != null) {
            int symboolRegelNrgevonden = symboolRegelNrTestInhoud;
            symbool = Program.symboolLib.get(symboolRegelNrgevonden)[0];

            // altijd een kopie van het bibliotheeksymbool teruggeven
            symbool = GeneralFunctions.kopieerSymboolRegel(symbool, false);
        } else {
            symbool = null;
        }

        return (symbool);
    }

    private void loadPluginForSymbol(Object[] symbool) {
        //--- PSX modules extra symbool voor het laden van externe compiled gereedschappen    
        // voorbeeld PSXCAD_COLOR_SELECTOR:MODULE_CENTRIC_COLOR_SELECTION;SYMBOL_CENTRIC_COLOR_SELECTION;CONSTRUCTOR
        // (compiles directory first if the source directory exists, then loads the compiled modules)
        Object textA = symbool[0];
        // The first text of the symbol is split on semicolons into module, class and constructor
        // mode. Text before the first colon of the first two parts is dropped. At least three
        // parts are needed, or indexing fails.
        String[] valuesA = CalcLib.JSsplit(textA + "", ";"); // splitting used strings by semicolon
        String moduleNaam = valuesA[0].substring(valuesA[0].indexOf(":") + 1).strip();
        String klasseNaam = valuesA[1].substring(valuesA[1].indexOf(":") + 1).strip();
        boolean constructie = false; // default do not construct in a usable form
        Integer extraWaardeConstructie1 = null;
        Double extraWaardeConstructie2 = null;
        // CONSTRUCTOR builds the class with (frame, symbol). The _Integer( and _Double( forms add
        // one value, taken from between the parentheses and parsed. Text that does not parse
        // throws before any loading happens. Any other third part means the class is found but not
        // constructed.
        if (valuesA[2].equals("CONSTRUCTOR")) {
            constructie = true;
        } else if (valuesA[2].startsWith("CONSTRUCTOR_Integer(")) {
            constructie = true;
            String waardeOnbewerkt = valuesA[2].substring(valuesA[2].indexOf("("));
            extraWaardeConstructie1 = Integer.parseInt(waardeOnbewerkt.substring(1, waardeOnbewerkt.indexOf(")")).strip());
        } else if (valuesA[2].startsWith("CONSTRUCTOR_Double(")) {
            constructie = true;
            String waardeOnbewerkt = valuesA[2].substring(valuesA[2].indexOf("("));
            extraWaardeConstructie2 = Double.parseDouble(waardeOnbewerkt.substring(1, waardeOnbewerkt.indexOf(")")).strip());
        }

        // altijd testen op newest versie van gecompileerde classes in RT versie
        String[] PSXCADDIR = Settings.getPsxCadModuleDirectory("/system/src/", "/system/build/", "/lib/");
        // When the source directory exists it is compiled before every load, so the newest
        // compiled classes are picked up.
        if (new File(PSXCADDIR[0]).exists()) {
            new CompileModulesInDirectory(PSXCADDIR[0], PSXCADDIR[1], PSXCADDIR[2]);
        }

        // looking for the module once, and loading if needed
        Object M = null;
        ModuleReference lade = Program.systemModules.get(moduleNaam);

        // testen of module niet bestaat in systeem
        if (Program.systemClasses == null || lade == null) { // secondary for highest level classes
            // LOADING MODULES FROM DIRECTORY
            LoadingModulesFromDirectory loadingModules = new LoadingModulesFromDirectory(hoofdClass, PSXCADDIR[1], PSXCADDIR[2], moduleNaam);
            // uitpakken lijst subeenheden en koppelen aan PsxCad variabelen
            TreeMap<String, ModuleReference> m = loadingModules.getListLoadedModules(); // lijst van modules
            String[] s_m = new String[m.size()];
            m.keySet().toArray(s_m);
            for (String s : s_m) {
                Program.systemModules.put(s, m.get(s));
            }
            // koppelen subeenheden classen aan PsxCad class lijst
            List<Class> cls = loadingModules.getListOfClasses();
            for (Class cs : cls) {
                Program.systemClasses.add(cs);
            }
        }

        if (Program.systemClasses != null) {
            // testen of klasse aanwezig is en zo ja, dan uitvoeren icm de constructor
            int teltel = 0;
            String errorMessage = null;
            for (int ti = 0; ti < Program.systemClasses.size(); ti++) {
                Class cs = Program.systemClasses.get(ti);
                // The class is matched by its full binary name. The search stops at the first
                // match, whether or not construction succeeded.
                if (klasseNaam.equals(cs.getName())) {
                    if (constructie) {
                        try {
                            // The Integer value takes priority over the Double value, and only one
                            // of them can be set by the parsing above. The constructor signature
                            // must match exactly, boxed types included.
                            if (extraWaardeConstructie1 != null) {
                                cs.getConstructor(RT_MainFrame.class, Object[].class, Integer.class).newInstance(hoofdClass, symbool, extraWaardeConstructie1);
                                teltel = 1;
                                System.out.println("constructor type 1 loaded");
                            } else if (extraWaardeConstructie2 != null) {
                                cs.getConstructor(RT_MainFrame.class, Object[].class, Double.class).newInstance(hoofdClass, symbool, extraWaardeConstructie2);
                                teltel = 1;
                                System.out.println("constructor type 2 loaded");
                            } else {
                                cs.getConstructor(RT_MainFrame.class, Object[].class).newInstance(hoofdClass, symbool);
                                teltel = 1;
                                System.out.println("constructor type 3 loaded");
                            }
                        } catch (NoSuchMethodException | SecurityException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {                            
                            Logger.getLogger(RT_MainPanel.class.getName()).log(Level.SEVERE, null, ex);
                            // The cause is preferred because InvocationTargetException wraps the
                            // exception thrown inside the plugin constructor.
                            errorMessage = ex.getCause() != null ? ex.getCause().toString() : ex.toString();
                        }
                    }
                    break;
                }
            }

            // The counter stays 0 when the class is not found, when construction fails, or when no
            // constructor was requested. An error dialog is shown in all three cases. The message
            // includes the error text when one was caught.
            if (teltel == 0) {
                String boodschap = "Wrong class name call\n" + klasseNaam + " not found in systemClasses";
                if (errorMessage != null) {
                    boodschap = "Error message loading module/class\n" + klasseNaam + "\n" + errorMessage;
                }
                JOptionPane.showMessageDialog(hoofdClass, boodschap,
                        "symbol name not allowed", JOptionPane.ERROR_MESSAGE);
            }
        }
    }
}
