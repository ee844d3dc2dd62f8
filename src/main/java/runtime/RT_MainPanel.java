/*
 * A Swing panel that shows one runtime screen or logic page as drawn symbol lists (sheet symbols,
 * cadre symbols and generated RT_TEXT pin labels), feeds values from the communication list into
 * them, and turns keys, clicks and wheel moves into numbered actions. A 200 ms timer calls cyclus.
 * cyclus carries out a switch requested through schermWisselNaam and repaint_STD, runs
 * commVerwerking3 while Program.COMMLIST_STD is 3, and repaints. Input handlers map each event to
 * action numbers and offer them to standaardMuisEnKnopActies, first for one list and then the
 * other, until a call returns 1. Loading methods rebuild the lists and ID indexes, and print
 * renders them page by page.
 */
package runtime;

import SQLconn.MainSQL;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;
import java.awt.print.Printable;
import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.Timer;

import program.ChangeSheetDialog;
import program.CustomExportPanel2;
import program.Program;
import program.SymbolSearchDialog;

import brasano.CalcLib;
import brasano.GeneralFunctions;
import brasano.ID_TXT_RT_CMD;
import brasano.LOGIC_CONTENT;
import brasano.POPUP_NAMEN;
import brasano.PSX_SLIDER_RT_PP;
import brasano.InitLib;
import brasano.PainterLib;
import brasano.User_Update;

import tables.SheetContentTable;
import java.util.GregorianCalendar;
import java.util.Iterator;
import brasano.Expressie_module;
import general.Settings;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import brasano.SYM_CALC;
import java.awt.Color;
import java.util.TreeMap;
import java.awt.Graphics;
import java.awt.event.ActionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import brasano.INT_KEUZE;
import brasano.LOGIC_CONNECT;
import brasano.LogicPageFunctions;
import java.awt.Font;
import java.awt.Graphics2D;
import java.lang.module.ModuleReference;
import java.lang.reflect.InvocationTargetException;
import java.util.logging.Level;
import java.util.logging.Logger;
import evbeto.CompileModulesInDirectory;
import evbeto.LoadingModulesFromDirectory;

public class RT_MainPanel extends JPanel implements KeyListener, MouseListener, MouseWheelListener, MouseMotionListener, Printable {

    /**
     * The runtime frame that owns this panel. Its SCHERMNAAM, SHEETNAAM, screen flags
     * (main_screen, logic_screen, permissive_screen, perm_alarm_screen) and RT_schermNummer steer
     * almost every action and loading step here, and it is the parent of every dialog this panel
     * opens.
     */
    public RT_MainFrame hoofdClass;

    /**
     * Tab titles read by the "#TAB:n" and "#PSX#TAB_CLOSE" navigation commands. An entry may carry
     * extra text after "=:=", which is cut off before the title is used as a screen name.
     */
    private final List<String> tabTitels = new LinkedList<>();
    /**
     * The one symbol search dialog this panel keeps. Each new search removes and disposes the
     * previous dialog first, so searches from this panel do not stack dialogs.
     */
    private SymbolSearchDialog tagZoeker2 = null;

    // Afmetingen van het paneel
    public double X_size_Paneel = 1024, Y_size_Paneel = 768;

    // Schermwisseling
    public List<Object[]> sheetSymbolenLijst = new LinkedList<>();
    /**
     * Name of the screen to show next. cyclus hands it to wisselScherm when repaint_STD is 1 and
     * the name is not blank. wisselScherm clears it before switching, so each request is carried
     * out once.
     */
    public String schermWisselNaam = "";
    /**
     * Place number that goes with schermWisselNaam. wisselScherm stores it in the history and
     * passes it to RT_wisselenVanSheetSymbolenlijst, where it becomes schermNaamPlek.
     */
    public int schermWisselNr = 0;
    private int schermOffsetWaarde = 0;  // offset bij de commandowaarden van muisklik 11 en 12

    /**
     * Set by action 241, together with Program.COMMLIST_STD = 4.
     */
    private boolean visueelWisselScherm = false;
    /**
     * Becomes true when action 15 opens a slider. mouseReleased ends the slider and sets this flag
     * back to false.
     */
    public boolean psx_slider_ACTIEF = false;
    /**
     * True while the first search marker (symboolZoekerLijst) is drawn. zoekerSymboolInvullen sets
     * it, and a 3 s timer started from paintComponent clears it. Navigation falls back to the
     * second marker while this one is still showing.
     */
    public boolean actie_zoekSymbool = false;
    /**
     * Same flag for the second marker (symboolZoekerLijst2); its timer clears it after 1 s.
     */
    public boolean actie_zoekSymbool2 = false;

    // Muisposities
    private int muis_xpos = 0, muis_ypos = 0;
    /**
     * Name of the sheet now shown. Both loading methods and action 228 write it. It feeds the
     * print header, the RT_TEXT page filter and the navigator selection.
     */
    private String sheetNaam = "";
    /**
     * Set by action 253 each time one of its switches changes.
     */
    private boolean schermVeranderd = false;

    /**
     * Place number of the shown screen, passed to every dynamic-text evaluation.
     * RT_wisselenVanSheetSymbolenlijst takes it from its argument, and loading a logic page sets
     * it to -400.
     */
    public int schermNaamPlek = -1;
    /**
     * True from mousePressed until the next mousePressedOngedaanMaken. While it is true,
     * standaardMuisEnKnopActies first marks the symbols under the mouse as pressed, then handles
     * the action.
     */
    private boolean mousePressed = false;
    /**
     * -1 means no symbol is marked yet. After a release has reset a symbol,
     * mousePressedOngedaanMaken leaves -2 here.
     */
    private int MP_symbool = -1;  // index van het symbool waarop de muis ingedrukt is
    /**
     * Holds the WRITE_modus of the list that last marked a press. The handlers pass true only with
     * the cadre list, so mouseReleased uses this flag to reset the same list the press came from.
     */
    private boolean MP_symbool_lijstNr = false;
    /**
     * Created by resetSelectieNaTijd while painting. Action 2 restarts a running timer, so the
     * newest selection stays a full second.
     */
    private Timer resetSelectie = null;  // timer die de selectie in dit scherm weer opheft
    /**
     * True while the selection rectangle must be drawn. While it is true, action 2 is skipped. So
     * after one list has selected a symbol, the second list's pass cannot clear that selection
     * again.
     */
    private boolean symboolSelectie = false;
    /**
     * Filled by actions 219, 262 and the copy path of actions 21/22/31/32. A paste button sends
     * from it and then sets it to null, so each copy pastes once.
     */
    private ID_TXT_RT_CMD ID_object_Memory = null;  // gekopieerd object voor kopiëren/plakken

    /**
     * A single Boolean handed to SheetContentTable together with the sheet list (action 243). The
     * constructor adds its one false entry.
     */
    private final List<Boolean> sheetSymbolenLijstVeranderd = new LinkedList<>();

    // Stapnummer voor permissive- en GSA-schermen (0 t/m 99)
    public int GSA_STAPNUMMER = 0;

    /**
     * Only indices 0 to 3 exist. "$$SCREEN_TEXT[n]" buttons edit entry n, "CMD=" and "CMD2="
     * buttons send it, and every dynamic-text evaluation receives the whole array.
     */
    private final String[] schermTeksten = {"", "", "", ""};  // 4 teksten voor invoer via schermknoppen

    // bit0 wisselt samen met SHOW_RT_TEXT
    private final boolean[] RT_bitjes = new boolean[32];
    /**
     * Whether RT_TEXT pin labels are built. SHOWING_RT_TEXT recomputes it on each logic page load,
     * and action 253 flips it together with RT_bitjes[0].
     */
    private boolean SHOW_RT_TEXT = true;
    /**
     * Gate for actions that write values, open editors or sliders, or send commands. Action 253 on
     * a "$$READ_WRITE" symbol flips it. While it is false, the other action 253 switches are
     * ignored.
     */
    private boolean READ_WRITE = true;

    /**
     * Area around a symbol that a search or a navigation step marked, with margins added above and
     * below.
     */
    private Rectangle zoekerWindow;  // gebied rond het gezochte symbool

    /**
     * One lock flag per layer (17 in all), passed to every hit search at the mouse position.
     */
    private final boolean[] layerLocked = new boolean[17];

    /**
     * Redraw request read by cyclus. 1 also carries out a pending schermWisselNaam; 2 only
     * repaints. cyclus sets it back to 0 after each tick.
     */
    public int repaint_STD = 0;

    /**
     * Carries out one action number for one symbol list. It returns 0 when nothing was done, 1
     * when something was done or the window changed, and 2 when a value was sent. Numbers 1 to 199
     * act on the symbols under the mouse; numbers 200 and up, except 201 to 204, are button
     * actions. Several branches call this method again with another number: a double click on a
     * selected symbol runs 3 or 222, and an "&KEY&n" text runs action n.
     */
    private int standaardMuisEnKnopActies(int actie, List<Object[]> sheetSymbolenlijst, boolean WRITE_modus, int selectedLijstItem) {
        // Handelt muis- en knopacties af in runtime
        // Return: 0 = niets veranderd, 1 = actie uitgevoerd / scherm veranderd, 2 = commando verstuurd
        int terug = 0;

        // Nothing runs unless the communication state is 3. Loading a sheet or page sets it to 4,
        // so input is ignored while the state differs from 3.
        if (Program.COMMLIST_STD == 3) {
            if (actie > 0 && actie < 200) {  // acties met de muis
                if (actie == 13) {
                    // geen actie
                } else if (actie == 14) {
                    // geen actie
                } else {
                    // Indices into the given list of the symbols under muis_xpos/muis_ypos. The
                    // loop below visits them from the last entry to the first and stops at the
                    // first symbol whose handling gives a result above 0.
                    List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenlijst, layerLocked, 1, hoofdClass.logic_screen, Program.DEBUG_MODE_ACTIEF);

                    for (int i = aangeklikteSymbolenLijst.size() - 1; i > -1; i--) {
                        // While the button is down, each visited symbol is marked as pressed: slot
                        // 1 (visibility) and slot 21 (enable) become true. Slot 1 is skipped when
                        // it holds a User_Update, and slot 21 when it holds a LOGIC_CONTENT or
                        // text containing "|". With WRITE_modus true only the first symbol is
                        // marked, because MP_symbool is then no longer -1.
                        if (mousePressed && (MP_symbool == -1 || !WRITE_modus)) {
                            MP_symbool = (Integer) aangeklikteSymbolenLijst.get(i);
                            Object[] sym = sheetSymbolenlijst.get(MP_symbool);
                            if (!(sym[1] instanceof User_Update)) {
                                sym[1] = true;  // zichtbaarheid
                            }
                            if (!(sym[21] instanceof LOGIC_CONTENT) && !sym[21].toString().contains("|")) {
                                sym[21] = true;  // enable
                            }
                            MP_symbool_lijstNr = WRITE_modus;
                        }

                        // Single click. Slot 19 gives a popup name, which becomes the window name
                        // SCHERMNAAM, or one of the #PSX# commands for an inline editor or the
                        // level dialog.
                        if (actie == 4) {  // muisklik: popup, slider, inline editor of schermwissel
                            Object[] sym = sheetSymbolenlijst.get((Integer) aangeklikteSymbolenLijst.get(i));
                            String SCHERMNAAM = "-";
                            String actueelSheetNaam = "";
                            String spec_param = null;
                            // Symbol ID (field 0 of slot 17), used by the "{ID_TXT}" form and by
                            // database lookups.
                            String actueel_ID = GeneralFunctions.geefID_van_ID_TXT_or_String(sym[17], 0);
                            // Name rules for a text popup. Names starting "#PSX#[" or "#PSX2#["
                            // are used as they are. "{DBF;" is looked up in the database and
                            // "{ID_TXT}" stands for the symbol ID; both are placed after the
                            // current screen name and "/". "#PP#" drops the prefix and uses the
                            // rest alone. Any other name gets the screen name and "/" in front:
                            // screen "P1" with popup "detail" gives "P1/DETAIL".
                            if (sym[19] instanceof String) {
                                String popupNaam = sym[19].toString().toUpperCase().trim();
                                if (!popupNaam.startsWith("#PSX#[") && !popupNaam.startsWith("#PSX2#[")) {
                                    if (popupNaam.startsWith("{DBF;")) {
                                        SCHERMNAAM = "" + PainterLib.dataOpzoekenInDataBase(popupNaam, sym, schermNaamPlek, actueel_ID, hoofdClass.SHEETNAAM, GSA_STAPNUMMER, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom);
                                        SCHERMNAAM = hoofdClass.SCHERMNAAM + "/" + SCHERMNAAM;
                                    } else if (popupNaam.startsWith("{ID_TXT}")) {
                                        SCHERMNAAM = hoofdClass.SCHERMNAAM + "/" + actueel_ID;
                                    } else if (popupNaam.startsWith("#PP#")) {
                                        SCHERMNAAM = popupNaam.substring(4);
                                    } else {
                                        SCHERMNAAM = hoofdClass.SCHERMNAAM + "/" + popupNaam;  // standaard naam
                                    }
                                } else {
                                    SCHERMNAAM = popupNaam;
                                }
                            } else if (sym[19] instanceof POPUP_NAMEN) {
                                POPUP_NAMEN popupNaamObj = (POPUP_NAMEN) sym[19];
                                String popupNaam = popupNaamObj.geef_popupNaam().toUpperCase();
                                actueelSheetNaam = popupNaamObj.geef_autogen_SheetNaam();
                                if (!popupNaam.startsWith("#PSX#[") && !popupNaam.startsWith("#PSX2#[")) {
                                    if (popupNaam.startsWith("{DBF;")) {
                                        SCHERMNAAM = "" + PainterLib.dataOpzoekenInDataBase(popupNaam, sym, schermNaamPlek, actueel_ID, hoofdClass.SHEETNAAM, GSA_STAPNUMMER, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom);
                                        SCHERMNAAM = hoofdClass.SCHERMNAAM + "/" + SCHERMNAAM;
                                    } else if (popupNaam.startsWith("{ID_TXT}")) {
                                        SCHERMNAAM = hoofdClass.SCHERMNAAM + "/" + actueel_ID;
                                    } else if (popupNaam.startsWith("#PP#")) {
                                        SCHERMNAAM = popupNaam.substring(4);
                                    } else {
                                        SCHERMNAAM = hoofdClass.SCHERMNAAM + "/" + popupNaamObj.geef_popupNaam().toUpperCase();  // standaard naam
                                    }
                                } else {
                                    SCHERMNAAM = popupNaam;
                                }
                                if (actueelSheetNaam.startsWith("{DBF;")) {
                                    actueelSheetNaam = "" + PainterLib.dataOpzoekenInDataBase(actueelSheetNaam, sym, schermNaamPlek, actueel_ID, hoofdClass.SHEETNAAM, GSA_STAPNUMMER, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom);
                                }
                                // spec_param carries placement fields used below. "DXDY;dx;dy;w;h"
                                // places a new window; "field[scale];dx;dy;w;h;scroll" sets up an
                                // inline editor.
                                spec_param = popupNaamObj.geef_spec_Parameters();  // parameters voor speciale popups
                                if (spec_param.startsWith("{DBF;")) {
                                    spec_param = "" + PainterLib.dataOpzoekenInDataBase(spec_param, sym, schermNaamPlek, actueel_ID, hoofdClass.SHEETNAAM, GSA_STAPNUMMER, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom);
                                }
                            }
                            // A slider name opens nothing here, since action 15 opens sliders. A
                            // name containing "#PSX#INLINE_VALUE" opens an inline editor and one
                            // ending "#PSX#S_LEVEL" opens the security level dialog, both only
                            // while READ_WRITE holds. After the level dialog the loop goes on with
                            // the next hit, because the result is still 0.
                            if (SCHERMNAAM.endsWith("#PSX#SLIDER")) {
                                return terug;
                            } else if (SCHERMNAAM.contains("#PSX#INLINE_VALUE(") && READ_WRITE) {
                                // inline editor alleen als de opgegeven boolean in het symbool waar is
                                boolean nis_plus = false;
                                // The text inside the parentheses names a symbol field, and the
                                // editor opens only when that field holds Boolean true. For
                                // example, "#PSX#INLINE_VALUE(CV_EDIT)" opens only when the key
                                // "CV_EDIT" is followed by true.
                                String waardeObject = SCHERMNAAM.substring(SCHERMNAAM.indexOf("(") + 1, SCHERMNAAM.indexOf(")")).strip();
                                // A symbol row is a list of key/value pairs. Even slots hold keys
                                // and the next odd slot holds the value, so keys are compared in
                                // steps of two.
                                for (int xx = 0; xx < sym.length; xx += 2) {
                                    if (sym[xx].toString().toUpperCase().equals(waardeObject.toUpperCase())) {
                                        Object objectNis_plus = sym[xx + 1];
                                        if (objectNis_plus instanceof Boolean) {
                                            nis_plus = (Boolean) objectNis_plus;
                                            break;
                                        }
                                    }
                                }
                                if (nis_plus) {
                                    // Geometry comes from fixed slots: 7 x, 9 y, 11 width, 13
                                    // height, 15 font size.
                                    int xPos = (Integer) sym[7];
                                    int yPos = (Integer) sym[9];
                                    int breedte = (Integer) sym[11];
                                    int hoogte = (Integer) sym[13];
                                    String initValue = "0.0", standaard_param = "-";
                                    int font_Groote = (Integer) sym[15];
                                    int HorizontalScrollSpeed = 20;
                                    double schalingsfactor = 1;
                                    // Zoek init velden uit de speciale parameters
                                    if (spec_param != null && !spec_param.startsWith("DXDY;")) {
                                        // Parameter form "name[scale];dx;dy;w;h;scroll". For
                                        // example, "CV_SP[0.1];10;-5;80;20;30" edits field CV_SP
                                        // with scale 0.1, moves the editor 10 right and 5 up,
                                        // sizes it 80 by 20 and sets the scroll speed to 30. A
                                        // width or height of 0 or less keeps the symbol's own
                                        // size. A text starting "DXDY;" belongs to window
                                        // placement and is skipped here.
                                        if (spec_param.contains(";")) {
                                            String[] spec_param_split = CalcLib.JSsplit(spec_param, ";");
                                            standaard_param = spec_param_split[0];  // naam veld
                                            // The scale sits between "[" and the closing "]" at
                                            // the end; "SP[2.5]" gives field "SP" and scale 2.5.
                                            if (standaard_param.contains("[") && standaard_param.endsWith("]")) {
                                                schalingsfactor = Double.parseDouble(standaard_param.substring(standaard_param.indexOf("[") + 1, standaard_param.length() - 1));
                                                standaard_param = standaard_param.substring(0, standaard_param.indexOf("["));
                                            }
                                            int xPositieVersch = 0, yPositieVersch = 0;
                                            int breedteVersch = -1, hoogteVersch = -1;
                                            if (spec_param_split.length > 1) {
                                                xPositieVersch = Integer.parseInt(spec_param_split[1]);
                                            }
                                            if (spec_param_split.length > 2) {
                                                yPositieVersch = Integer.parseInt(spec_param_split[2]);
                                            }
                                            if (spec_param_split.length > 3) {
                                                breedteVersch = Integer.parseInt(spec_param_split[3]);
                                            }
                                            if (spec_param_split.length > 4) {
                                                hoogteVersch = Integer.parseInt(spec_param_split[4]);
                                            }
                                            if (spec_param_split.length > 5) {
                                                HorizontalScrollSpeed = Integer.parseInt(spec_param_split[5]);
                                            }

                                            xPos = xPos + xPositieVersch;
                                            yPos = yPos + yPositieVersch;
                                            if (breedteVersch > 0) {
                                                breedte = breedteVersch;
                                            }
                                            if (hoogteVersch > 0) {
                                                hoogte = hoogteVersch;
                                            }

                                        } else {
                                            standaard_param = spec_param;
                                            if (standaard_param.contains("[") && standaard_param.endsWith("]")) {
                                                schalingsfactor = Double.parseDouble(standaard_param.substring(standaard_param.indexOf("[") + 1, standaard_param.length() - 1));
                                                standaard_param = standaard_param.substring(0, standaard_param.indexOf("["));
                                            }
                                        }
                                        // Zoek waarde initvalue in sym
                                        for (int xx = 0; xx < sym.length; xx += 2) {
                                            // The editor starts with the named field's current
                                            // value, or with "0.0" when no key matches.
                                            if (sym[xx].toString().toUpperCase().equals(standaard_param.toUpperCase())) {
                                                initValue = "" + sym[xx + 1];
                                                break;
                                            }
                                        }
                                    }
                                    // The editor is created and the method returns 0. The
                                    // remaining hits are not checked, and the caller may still
                                    // offer the action to its other list.
                                    new RT_InlineEditor(this, hoofdClass.SCHERMNAAM, font_Groote, standaard_param, initValue, xPos, yPos, breedte, hoogte, HorizontalScrollSpeed, schalingsfactor);

                                }
                                return terug;

                            } else if (SCHERMNAAM.endsWith("#PSX#INLINE_VALUE") && READ_WRITE) {
                                // The form with parentheses is handled above. Here the name ends
                                // in the bare command, so the editor opens without any field
                                // check; the parameter parsing is the same.
                                int xPos = (Integer) sym[7];
                                int yPos = (Integer) sym[9];
                                int breedte = (Integer) sym[11];
                                int hoogte = (Integer) sym[13];
                                String initValue = "0.0", standaard_param = "-";
                                int font_Groote = (Integer) sym[15];
                                int HorizontalScrollSpeed = 20;
                                double schalingsfactor = 1;
                                // Zoek init velden uit de speciale parameters
                                if (spec_param != null && !spec_param.startsWith("DXDY;")) {
                                    if (spec_param.contains(";")) {
                                        String[] spec_param_split = CalcLib.JSsplit(spec_param, ";");
                                        standaard_param = spec_param_split[0];  // naam veld
                                        if (standaard_param.contains("[") && standaard_param.endsWith("]")) {
                                            schalingsfactor = Double.parseDouble(standaard_param.substring(standaard_param.indexOf("[") + 1, standaard_param.length() - 1));
                                            standaard_param = standaard_param.substring(0, standaard_param.indexOf("["));
                                        }
                                        int xPositieVersch = 0, yPositieVersch = 0;
                                        int breedteVersch = -1, hoogteVersch = -1;
                                        if (spec_param_split.length > 1) {
                                            xPositieVersch = Integer.parseInt(spec_param_split[1]);
                                        }
                                        if (spec_param_split.length > 2) {
                                            yPositieVersch = Integer.parseInt(spec_param_split[2]);
                                        }
                                        if (spec_param_split.length > 3) {
                                            breedteVersch = Integer.parseInt(spec_param_split[3]);
                                        }
                                        if (spec_param_split.length > 4) {
                                            hoogteVersch = Integer.parseInt(spec_param_split[4]);
                                        }
                                        if (spec_param_split.length > 5) {
                                            HorizontalScrollSpeed = Integer.parseInt(spec_param_split[5]);
                                        }
                                        xPos = xPos + xPositieVersch;
                                        yPos = yPos + yPositieVersch;
                                        if (breedteVersch > 0) {
                                            breedte = breedteVersch;
                                        }
                                        if (hoogteVersch > 0) {
                                            hoogte = hoogteVersch;
                                        }
                                    } else {
                                        standaard_param = spec_param;
                                        if (standaard_param.contains("[") && standaard_param.endsWith("]")) {
                                            schalingsfactor = Double.parseDouble(standaard_param.substring(standaard_param.indexOf("[") + 1, standaard_param.length() - 1));
                                            standaard_param = standaard_param.substring(0, standaard_param.indexOf("["));
                                        }
                                    }
                                    // Zoek waarde initvalue in sym
                                    for (int xx = 0; xx < sym.length; xx += 2) {
                                        if (sym[xx].toString().toUpperCase().equals(standaard_param.toUpperCase())) {
                                            initValue = "" + sym[xx + 1];
                                            break;
                                        }
                                    }
                                }
                                new RT_InlineEditor(this, hoofdClass.SCHERMNAAM, font_Groote, standaard_param, initValue, xPos, yPos, breedte, hoogte, HorizontalScrollSpeed, schalingsfactor);

                                return terug;
                            } else if (SCHERMNAAM.endsWith("#PSX#S_LEVEL") && READ_WRITE) {
                                // aanmaken runtime dialoog
                                new RT_userSlevel(this);

                            } else if (!SCHERMNAAM.endsWith("/-")) {
                                // Reached by any name not ending in "/-", so a popup named "-"
                                // (which gives "SCREEN/-") opens nothing. A symbol with no popup
                                // keeps "-"; that passes this test but is stopped by the fsNaam
                                // check below.
                                boolean checkActieveSchermen = true;
                                // A "(READ)" suffix is cut off (6 characters) and tells
                                // runTimeScherm_toevoegen not to check the active windows.
                                if (SCHERMNAAM.endsWith("(READ)")) {
                                    checkActieveSchermen = false;
                                    SCHERMNAAM = SCHERMNAAM.substring(0, SCHERMNAAM.length() - 6);  // verwijder (READ)
                                }
                                // Dynamische schermnaam met index
                                int permissiveElement = 0;  // 1: huidig venster sluiten na openen
                                // Index form: the "[n]" element replaces the index on the frame's
                                // dynSchermNaam. dynSchermNaam "PUMP[3]" with popup "#PSX#[5]"
                                // gives "PUMP[5]", while "[0]" and "[1]" give plain "PUMP". The
                                // "#PSX2#" form also closes this window once the new one is
                                // requested.
                                if (SCHERMNAAM.contains("#PSX#[") || SCHERMNAAM.contains("#PSX2#[")) {
                                    if (SCHERMNAAM.contains("#PSX2#[")) {
                                        permissiveElement = 1;
                                    }
                                    String werkElement = SCHERMNAAM.substring(SCHERMNAAM.indexOf("["), SCHERMNAAM.indexOf("]") + 1);
                                    if (werkElement.equals("[1]") || werkElement.equals("[0]")) {
                                        werkElement = "";
                                    }
                                    String prefix = hoofdClass.dynSchermNaam;
                                    if (prefix.endsWith("]")) {
                                        prefix = prefix.substring(0, prefix.lastIndexOf("["));
                                    }
                                    SCHERMNAAM = (prefix + werkElement).toUpperCase();
                                }
                                boolean SCHERMNAAM_checkActieveSchermen = true;
                                String fsNaam;
                                // fsNaam is the part after the first "/", the name an open popup
                                // window carries; "P1/DETAIL" is compared as "DETAIL".
                                if (SCHERMNAAM.contains("/")) {
                                    fsNaam = SCHERMNAAM.substring(SCHERMNAAM.indexOf("/") + 1);
                                } else {
                                    fsNaam = SCHERMNAAM;
                                }
                                // Bepaal of deze popup al open is
                                for (Object klassex : Program.aantal_RTschermen) {
                                    // A popup window already showing that name is restored and
                                    // brought to the front instead of opening a second copy.
                                    // Opening is skipped and the result becomes 1.
                                    if (klassex != null) {
                                        if (klassex instanceof RT_MainFrame) {
                                            RT_MainFrame rtSchermXXX = (RT_MainFrame) klassex;
                                            if (rtSchermXXX.SCHERMNAAM.equals(fsNaam) && rtSchermXXX.popup_logic) {
                                                rtSchermXXX.setExtendedState(Frame.NORMAL);
                                                rtSchermXXX.toFront();
                                                SCHERMNAAM_checkActieveSchermen = false;  // het gevraagde scherm wordt al getoond
                                                terug = 1;
                                                break;
                                            }
                                        }
                                    }
                                }

                                // New window. It is placed at this frame's location plus the mouse
                                // position inside it plus any DXDY shift. When this frame's screen
                                // type is 9, it opens at the frame's top-left corner instead.
                                if (!fsNaam.equals("-") && !fsNaam.isEmpty() && SCHERMNAAM_checkActieveSchermen) {
                                    Point parentLinks = hoofdClass.getLocation();
                                    Point parentRechts = new Point(hoofdClass.getLocation().x + hoofdClass.getWidth(), hoofdClass.getLocation().y + hoofdClass.getHeight());
                                    // getMousePosition is null when the pointer is outside the
                                    // frame; then no location is passed on.
                                    Point muisRelatievePos = hoofdClass.getMousePosition();
                                    Point parentZoekerPos = hoofdClass.getLocation();

                                    Point schermLocatie = null;
                                    int extraVerschuif_X = 0, extraVerschuif_Y = 0, SCH_X_breedte = -1, SCH_Y_hoogte = -1;
                                    // For example, "DXDY;20;10;400;300" with the frame at (100,50)
                                    // and the mouse at (30,40) places the window at (150,100) with
                                    // size 400 by 330; the extra 30 is added for the menu bar.
                                    if (spec_param != null && spec_param.contains(";")) {
                                        String[] spec_param_split = CalcLib.JSsplit(spec_param, ";");
                                        if (spec_param_split[0].trim().toUpperCase().equals("DXDY")) {
                                            if (spec_param_split.length > 1) {
                                                extraVerschuif_X = Integer.parseInt(spec_param_split[1].trim());
                                            }
                                            if (spec_param_split.length > 2) {
                                                extraVerschuif_Y = Integer.parseInt(spec_param_split[2].trim());
                                            }
                                            if (spec_param_split.length > 3) {
                                                SCH_X_breedte = Integer.parseInt(spec_param_split[3].trim());
                                            }
                                            if (spec_param_split.length > 4) {
                                                SCH_Y_hoogte = Integer.parseInt(spec_param_split[4].trim());
                                            }
                                        }
                                    }
                                    if (parentZoekerPos != null && muisRelatievePos != null) {
                                        if (hoofdClass.schermType == 9) {
                                            schermLocatie = parentLinks;
                                        } else {
                                            schermLocatie = new Point(parentZoekerPos.x + muisRelatievePos.x + extraVerschuif_X, parentZoekerPos.y + muisRelatievePos.y + extraVerschuif_Y);  // vanaf muislocatie plus extra verschuiving
                                        }
                                    }
                                    Dimension subSchermGroote = null;
                                    // A size is passed only when both DXDY width and height are
                                    // given and positive; otherwise the new window chooses its own
                                    // size.
                                    if (SCH_X_breedte > 0 && SCH_Y_hoogte > 0) {
                                        subSchermGroote = new Dimension(SCH_X_breedte, SCH_Y_hoogte + 30);  // extra hoogte voor de menubalk
                                    }
                                    // The result is 1 only when runTimeScherm_toevoegen reports
                                    // true. A "#PSX2#" popup closes this window even when the new
                                    // one did not open.
                                    if (Program.runTimeScherm_toevoegen(fsNaam, SCHERMNAAM, actueelSheetNaam, 9, schermLocatie, "", 1, subSchermGroote, sym, parentLinks, parentRechts, 0, null, null, checkActieveSchermen, spec_param)) {
                                        terug = 1;
                                    }
                                    if (permissiveElement != 0) {
                                        hoofdClass.afsluitenRTWindow();
                                    }
                                    return terug;
                                }
                            }

                        } else if (actie == 2 && !symboolSelectie) {  // selecteren
                            // hef alle bestaande selecties op
                            for (Object[] objectZeroesLijst : sheetSymbolenlijst) {
                                // Selecting. Every selection flag in the list is cleared first.
                                // Then, on main or logic screens, the clicked symbol is selected
                                // unless its type (slot 5) is one of the static drawing types.
                                if (objectZeroesLijst[17] instanceof ID_TXT_RT_CMD) {
                                    ((ID_TXT_RT_CMD) objectZeroesLijst[17]).setGeselecteerd(false);
                                    symboolSelectie = false;
                                }
                            }
                            if (hoofdClass.main_screen || hoofdClass.logic_screen) {
                                // selecteer het aangeklikte symbool
                                int minPos = (Integer) aangeklikteSymbolenLijst.get(i);
                                if (minPos < sheetSymbolenlijst.size()) {
                                    Object[] sym = sheetSymbolenlijst.get(minPos);
                                    boolean selectieZoeken = true;
                                    switch (sym[5].toString()) {
                                        case "PSX_SCREEN", "STATTEXT", "STATLINE", "STAT_ELIPSE2D", "STAT_ARC2D", "STATPOLYGON" -> {
                                            // selectie van deze symbolen nooit toestaan
                                            selectieZoeken = false;
                                        }
                                        default -> {
                                        }
                                    }
                                    // Only symbols with an ID_TXT_RT_CMD can be selected.
                                    // Afterwards symboolSelectie is true, so when the caller
                                    // offers action 2 to its second list, that pass skips
                                    // selecting and keeps this selection.
                                    if (selectieZoeken && sym[17] instanceof ID_TXT_RT_CMD) {
                                        ((ID_TXT_RT_CMD) sym[17]).setGeselecteerd(true);
                                        selectieSymboolInvullen((Integer) sym[7], (Integer) sym[9], (Integer) sym[11], (Integer) sym[13], false);
                                        // A timer that is already running is restarted, so the new
                                        // selection is shown a full second.
                                        if (resetSelectie != null && resetSelectie.isRunning()) {
                                            resetSelectie.restart();  // herstarten reeds actieve timer
                                        }
                                        return terug;  // andere symbolen niet meer controleren
                                    }
                                }
                            }
                        } else if (actie == 3) {  // dubbelklik: navigatie
                            // Double-click navigation. It is never done on typical screens (names
                            // starting "TYPICAL#").
                            if (!hoofdClass.SCHERMNAAM.startsWith("TYPICAL#")) {
                                int minPos = (Integer) aangeklikteSymbolenLijst.get(i);
                                if (minPos < sheetSymbolenlijst.size()) {
                                    Object[] sym = sheetSymbolenlijst.get(minPos);
                                    if (sym[19] instanceof POPUP_NAMEN) {
                                        String spec_param = ((POPUP_NAMEN) sym[19]).geef_spec_Parameters();
                                        // A "SERVER_CHECK" parameter without the internal PLC
                                        // returns 1 at once, which also stops the caller from
                                        // trying its other list.
                                        if (spec_param != null && spec_param.equals("SERVER_CHECK") && Program.interneJAVAPLC == null) {
                                            return 1;  // zonder interne PLC niets uitvoeren
                                        }
                                    }
                                    // An OUT symbol on a logic page opens a symbol search for its
                                    // ID. On a client, a field-2 text "#ALLOW_NAV_RANGE#lo-hi"
                                    // limits where navigation may go. A reversed pair is swapped,
                                    // so "#ALLOW_NAV_RANGE#40-12" gives 12 to 40.
                                    if (hoofdClass.logic_screen && sym[5].toString().equals("OUT")) {
                                        String textReg = GeneralFunctions.geefID_van_ID_TXT_or_String(sym[17], 2);
                                        String idTxt = GeneralFunctions.geefID_van_ID_TXT_or_String(sym[17], 0);
                                        int navWaardLage = -1, navWaardHoge = -1;
                                        if (textReg.startsWith("#ALLOW_NAV_RANGE#") && Program.PsxCad_is_Client) {
                                            String werkTxt = textReg.substring(17);
                                            navWaardLage = Integer.parseInt(werkTxt.substring(0, werkTxt.indexOf("-")));
                                            navWaardHoge = Integer.parseInt(werkTxt.substring(werkTxt.indexOf("-") + 1));
                                            if (navWaardLage > navWaardHoge) {  // volgorde omwisselen
                                                int temp = navWaardHoge;
                                                navWaardHoge = navWaardLage;
                                                navWaardLage = temp;
                                            }
                                        }
                                        // Reads as (ID usable) or (not WRITE_modus), so the
                                        // sheet-list pass opens the search even for a symbol
                                        // without an ID.
                                        if (!idTxt.equals("-") && !idTxt.isEmpty() || !WRITE_modus) {
                                            if (tagZoeker2 != null) {
                                                tagZoeker2.removeAll();
                                                tagZoeker2.dispose();
                                            }
                                            tagZoeker2 = new SymbolSearchDialog(hoofdClass, idTxt, false, false);
                                            // Exactly two results let the dialog select the input
                                            // and navigate at once. Any other count replaces it
                                            // with a full dialog bounded by the range.
                                            if (tagZoeker2.geefZoekResultaten().length == 2) {
                                                tagZoeker2.selecteer_IN_enNavigeer(navWaardLage, navWaardHoge);
                                            } else {
                                                tagZoeker2.removeAll();
                                                tagZoeker2.dispose();
                                                tagZoeker2 = new SymbolSearchDialog(hoofdClass, idTxt, false, navWaardLage, navWaardHoge);
                                            }
                                            terug = 1;
                                        }
                                    } else if (sym[17] instanceof ID_TXT_RT_CMD) {
                                        // Navigation targets. geef_rt_nav holds the main target or
                                        // a window command, and geef_rt_nav_atl holds an
                                        // alternative target; "-" or empty counts as none.
                                        ID_TXT_RT_CMD symIDs = (ID_TXT_RT_CMD) sym[17];
                                        String id_txt_rt_nav_Text = symIDs.geef_rt_nav().trim();
                                        String id_atl = symIDs.geef_rt_nav_atl().trim();
                                        boolean heeftNav = !id_txt_rt_nav_Text.equals("-") && !id_txt_rt_nav_Text.isEmpty();
                                        boolean heeftNavAlt = !id_atl.equals("-") && !id_atl.isEmpty();
                                        if (heeftNav || heeftNavAlt || hoofdClass.logic_screen) {
                                            // Window commands (#PSX#CLOSE, #PSX#MINIMIZE,
                                            // #PSX#MAXIMIZE) act at once and return 1. MAXIMIZE
                                            // toggles between maximized and normal.
                                            if (id_txt_rt_nav_Text.toUpperCase().equals("#PSX#CLOSE")) {
                                                terug = 1;
                                                hoofdClass.afsluitenRTWindow();
                                                return terug;

                                            } else if (id_txt_rt_nav_Text.toUpperCase().equals("#PSX#MINIMIZE")) {
                                                terug = 1;
                                                hoofdClass.setExtendedState(Frame.ICONIFIED);
                                                return terug;

                                            } else if (id_txt_rt_nav_Text.toUpperCase().equals("#PSX#MAXIMIZE")) {
                                                terug = 1;
                                                if (hoofdClass.getExtendedState() == Frame.MAXIMIZED_BOTH) {
                                                    hoofdClass.setExtendedState(Frame.NORMAL);
                                                } else {
                                                    hoofdClass.setExtendedState(Frame.MAXIMIZED_BOTH);
                                                }
                                                return terug;

                                            } else if (id_txt_rt_nav_Text.toUpperCase().startsWith("#TAB:")) {
                                                // For example, "#TAB:2" with tabs {"A","B","C=:=x"}
                                                // sets schermWisselNaam to "C", and repaint_STD 1
                                                // lets cyclus switch. An index past the end does
                                                // nothing and the checks go on.
                                                int navigeerCMD_int = Integer.parseInt(id_txt_rt_nav_Text.toUpperCase().substring(5));
                                                if (navigeerCMD_int < tabTitels.size()) {
                                                    schermWisselNaam = tabTitels.get(navigeerCMD_int);
                                                    if (schermWisselNaam.contains("=:=")) {
                                                        schermWisselNaam = schermWisselNaam.substring(0, schermWisselNaam.indexOf("=:="));
                                                    }
                                                    repaint_STD = 1;
                                                    schermWisselNr = 0;
                                                    return 1;
                                                }

                                            } else if (id_txt_rt_nav_Text.toUpperCase().startsWith("#PSX#TAB_CLOSE:")) {
                                                // Removes tab n without changing the screen.
                                                String commando = id_txt_rt_nav_Text.toUpperCase().trim();
                                                int navigeerCMD_int = Integer.parseInt(commando.substring(commando.indexOf(":") + 1));
                                                if (navigeerCMD_int < tabTitels.size()) {
                                                    tabTitels.remove(navigeerCMD_int);
                                                    schermWisselNr = 0;
                                                    return 1;
                                                }

                                            } else if (id_txt_rt_nav_Text.toUpperCase().trim().equals("#PSX#TAB_CLOSE")) {
                                                // With two or more tabs, the second becomes the
                                                // screen and the first is removed. With one tab
                                                // left, it is removed and the screen "EMPTY" is
                                                // requested.
                                                if (tabTitels.size() > 1) {
                                                    schermWisselNaam = tabTitels.get(1);
                                                    tabTitels.remove(0);
                                                    if (schermWisselNaam.contains("=:=")) {
                                                        schermWisselNaam = schermWisselNaam.substring(0, schermWisselNaam.indexOf("=:="));
                                                    }
                                                    repaint_STD = 1;
                                                    schermWisselNr = 0;
                                                    return 1;

                                                } else if (tabTitels.size() == 1) {
                                                    tabTitels.remove(tabTitels.size() - 1);
                                                    schermWisselNaam = "EMPTY";
                                                    repaint_STD = 1;
                                                    schermWisselNr = 0;
                                                    return 1;
                                                }
                                            } else if (!hoofdClass.logic_screen && Program.RT_use_ALT_TITLE_NAV && heeftNavAlt) {
                                                // Alternative navigation when
                                                // Program.RT_use_ALT_TITLE_NAV is set and this is
                                                // not a logic page. "{NAV_" names go through the
                                                // navigation table and "{DBF;" names through the
                                                // database. The switch is requested with place
                                                // number 5.
                                                repaint_STD = 1;
                                                schermWisselNaam = id_atl.toUpperCase();
                                                if (schermWisselNaam.startsWith("{NAV_")) {
                                                    schermWisselNaam = zoekSchermNaamInNavigatieTabel(hoofdClass.SCHERMNAAM, schermWisselNaam).toUpperCase();
                                                } else if (schermWisselNaam.startsWith("{DBF;")) {
                                                    schermWisselNaam = "" + PainterLib.dataOpzoekenInDataBase(schermWisselNaam, sym, schermNaamPlek, hoofdClass.SCHERMNAAM, hoofdClass.SHEETNAAM, GSA_STAPNUMMER, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom);
                                                }
                                                if (hoofdClass.logic_screen && !schermWisselNaam.equals("-")) {
                                                    // Herschrijf logic_page ID
                                                    Program.RT_schermen_bladNr[hoofdClass.RT_schermNummer] = schermWisselNaam;

                                                    String id_txt = symIDs.geef_id_txt();
                                                    Integer indexDB = -1;
                                                    if (Program.PsxCad_DATABASE_zoekBoom != null) {
                                                        indexDB = Program.PsxCad_DATABASE_zoekBoom.get(id_txt);
                                                    }

                                                    if (indexDB != null) {
                                                        Object[] symDB = Program.PsxCad_DATABASE[indexDB.intValue()];
                                                        String sheetNr = symDB[7].toString();
                                                        String symboolNr = symDB[9].toString();
                                                        String kiesID = symDB[10].toString();
                                                        // Database row layout used here: slot 7 is the sheet
                                                        // number, 9 the symbol number, 10 the chosen ID, and
                                                        // 11 a String[][] of placements. Each placement
                                                        // entry holds the ID at 0, the symbol number at 1,
                                                        // the sheet at 3, and x, y, width, height at 4 to 7.
                                                        // The matching entry gives the rectangle to mark.
                                                        if (symDB[11] instanceof String[][]) {
                                                            String[][] DB_selectieLijst = (String[][]) symDB[11];
                                                            for (int y = 0; y < DB_selectieLijst.length; y++) {
                                                                String[] strings_DB_selectieLijst = DB_selectieLijst[y];
                                                                if (strings_DB_selectieLijst.length >= 8 && sheetNr.equals(strings_DB_selectieLijst[3]) && kiesID.equals(strings_DB_selectieLijst[0]) && symboolNr.equals(strings_DB_selectieLijst[1])) {
                                                                    int xStart = Integer.parseInt(strings_DB_selectieLijst[4]);
                                                                    int yStart = Integer.parseInt(strings_DB_selectieLijst[5]);
                                                                    int breedte = Integer.parseInt(strings_DB_selectieLijst[6]);
                                                                    int hoogte = Integer.parseInt(strings_DB_selectieLijst[7]);

                                                                    // The first marker is used unless it is still
                                                                    // showing, then the second; when both are busy, no
                                                                    // marker is placed.
                                                                    if (!actie_zoekSymbool) {
                                                                        zoekerSymboolInvullen(xStart, yStart, breedte, hoogte, true);
                                                                    } else if (!actie_zoekSymbool2) {
                                                                        zoekerSymboolInvullen2(xStart, yStart, breedte, hoogte, true);
                                                                    }
                                                                    // The kept area reaches 400 above and below the
                                                                    // symbol: y 500 and height 40 give y 100 and height
                                                                    // 840.
                                                                    zoekerWindow = new Rectangle(xStart, yStart - 400, breedte, hoogte + 800); // extra hoogte boven en onder symbool
                                                                    repaint_STD = 1;
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                schermWisselNr = 5;
                                                return 1;

                                            } else if (hoofdClass.logic_screen) {
                                                // On logic pages, an id_txt2 text "&KEY&225..." runs
                                                // the action number in it when that number is 200 or
                                                // more. "&KEY&225(PAGE)" gives "225(PAGE)", which is
                                                // cut at "(" to 225, the logic page switch.
                                                String navigeerCMD_String2 = symIDs.geef_id_txt2();
                                                if (navigeerCMD_String2.startsWith("&KEY&225")) {
                                                    String gegTekst = navigeerCMD_String2.substring(navigeerCMD_String2.lastIndexOf("&") + 1);
                                                    if (gegTekst.contains("(")) {
                                                        gegTekst = gegTekst.substring(0, gegTekst.indexOf("("));
                                                    }
                                                    // The number is read after the last "&", so "&KEY&"
                                                    // must come before it.
                                                    int geg = Integer.parseInt(gegTekst);
                                                    if (geg >= 200) {
                                                        standaardMuisEnKnopActies(geg, sheetSymbolenlijst, WRITE_modus, minPos);
                                                    }
                                                } else {
                                                    // Zoek de logic page van dit symbool
                                                    schermWisselNaam = "{DBF;{ID_TXT};ID;LOGIC_PAGE";
                                                    // Otherwise the symbol's logic page is read from the
                                                    // LOGIC_PAGE column of its ID row in the database
                                                    // and becomes the requested screen.
                                                    schermWisselNaam = "" + PainterLib.dataOpzoekenInDataBase(schermWisselNaam, sym, schermNaamPlek, hoofdClass.SCHERMNAAM, hoofdClass.SHEETNAAM, GSA_STAPNUMMER, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom);
                                                    int startRange = -1, eindRange;
                                                    boolean actieveWaardeInRange = false;
                                                    // On a client, a "#ALLOW_NAV_RANGE#lo-hi" nav text
                                                    // lets the switch through only when the page number
                                                    // lies in the range. A page name that is not a
                                                    // number counts as outside.
                                                    if (id_txt_rt_nav_Text.toUpperCase().strip().startsWith("#ALLOW_NAV_RANGE#") && Program.PsxCad_is_Client) {
                                                        String werkTXT = id_txt_rt_nav_Text.toUpperCase().strip().substring(17);
                                                        startRange = Integer.parseInt(werkTXT.substring(0, werkTXT.indexOf("-")));
                                                        eindRange = Integer.parseInt(werkTXT.substring(werkTXT.indexOf("-") + 1));

                                                        if (startRange > eindRange) {
                                                            int temp = eindRange;
                                                            eindRange = startRange;
                                                            startRange = temp;
                                                        }
                                                        try {
                                                            int actueleWaarde = Integer.parseInt(schermWisselNaam);
                                                            actieveWaardeInRange = actueleWaarde >= startRange && actueleWaarde <= eindRange;
                                                        } catch (NumberFormatException nfe) {
                                                        }
                                                    }
                                                    // The switch is allowed when this is not a client,
                                                    // when no range was given (startRange stays -1), or
                                                    // when the page is in range.
                                                    if (!Program.PsxCad_is_Client || startRange < 0 || actieveWaardeInRange) {
                                                        // Herschrijf logic_page ID
                                                        Program.RT_schermen_bladNr[hoofdClass.RT_schermNummer] = schermWisselNaam;

                                                        String id_txt = symIDs.geef_id_txt();
                                                        Integer indexDB = null;
                                                        if (Program.PsxCad_DATABASE_zoekBoom != null) {
                                                            indexDB = Program.PsxCad_DATABASE_zoekBoom.get(id_txt);
                                                        }

                                                        if (indexDB != null) {
                                                            Object[] symDB = Program.PsxCad_DATABASE[indexDB.intValue()];

                                                            // Rows shorter than 12 slots carry no placement
                                                            // table and end here with the current result.
                                                            if (symDB != null && symDB.length >= 12) {
                                                                String sheetNr = "" + symDB[7];
                                                                String symboolNr = "" + symDB[9];
                                                                String kiesID = "" + symDB[10];
                                                                if (symDB[11] instanceof String[][]) {
                                                                    String[][] DB_selectieLijst = (String[][]) symDB[11];
                                                                    for (int y = 0; y < DB_selectieLijst.length; y++) {
                                                                        String[] strings_DB_selectieLijst = DB_selectieLijst[y];
                                                                        if (strings_DB_selectieLijst.length >= 8 && sheetNr.equals(strings_DB_selectieLijst[3]) && kiesID.equals(strings_DB_selectieLijst[0]) && symboolNr.equals(strings_DB_selectieLijst[1])) {
                                                                            int xStart = Integer.parseInt(strings_DB_selectieLijst[4]);
                                                                            int yStart = Integer.parseInt(strings_DB_selectieLijst[5]);
                                                                            int breedte = Integer.parseInt(strings_DB_selectieLijst[6]);
                                                                            int hoogte = Integer.parseInt(strings_DB_selectieLijst[7]);

                                                                            int[] aangeklikteSelectie = new int[]{xStart, yStart, breedte, hoogte};
                                                                            // The switch is flagged (repaint_STD 1, result 1)
                                                                            // only when the page differs from the current
                                                                            // screen; the marker is placed either way.
                                                                            if (!hoofdClass.SCHERMNAAM.equals(schermWisselNaam)) {
                                                                                Program.RT_schermen_bladNr[hoofdClass.RT_schermNummer] = schermWisselNaam;
                                                                                repaint_STD = 1;
                                                                                terug = 1;
                                                                            }
                                                                            if (aangeklikteSelectie != null) {
                                                                                if (!actie_zoekSymbool) {
                                                                                    zoekerSymboolInvullen(aangeklikteSelectie[0], aangeklikteSelectie[1], aangeklikteSelectie[2], aangeklikteSelectie[3], true);
                                                                                } else if (!actie_zoekSymbool2) {
                                                                                    zoekerSymboolInvullen2(aangeklikteSelectie[0], aangeklikteSelectie[1], aangeklikteSelectie[2], aangeklikteSelectie[3], true);
                                                                                }
                                                                                zoekerWindow = new Rectangle(aangeklikteSelectie[0], aangeklikteSelectie[1] - 400, aangeklikteSelectie[2], aangeklikteSelectie[3] + 800); // extra hoogte boven en onder symbool
                                                                                repaint_STD = 1;
                                                                                terug = 1;
                                                                            }
                                                                            // Returns after the first matching placement entry.
                                                                            // The two returns below cover no match and a short
                                                                            // row.
                                                                            return terug;
                                                                        }
                                                                    }
                                                                    return terug;
                                                                }
                                                            }
                                                            return terug;
                                                        }
                                                    }
                                                }
                                            } else if (heeftNav) {
                                                // Plain navigation. The nav text, upper-cased and
                                                // resolved for "{NAV_" or "{DBF;", becomes the next
                                                // screen at place 0, and cyclus carries it out on
                                                // its next tick.
                                                repaint_STD = 1;
                                                schermWisselNaam = id_txt_rt_nav_Text.toUpperCase();
                                                if (schermWisselNaam.startsWith("{NAV_")) {
                                                    schermWisselNaam = zoekSchermNaamInNavigatieTabel(hoofdClass.SCHERMNAAM, schermWisselNaam).toUpperCase();
                                                } else if (schermWisselNaam.startsWith("{DBF;")) {
                                                    schermWisselNaam = "" + PainterLib.dataOpzoekenInDataBase(schermWisselNaam, sym, schermNaamPlek, hoofdClass.SCHERMNAAM, hoofdClass.SHEETNAAM, GSA_STAPNUMMER, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom);
                                                }
                                                schermWisselNr = 0;
                                                return 1;
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (actie == 6) {  // dubbelklik op een geselecteerd symbool
                            // Double click on a symbol that is already selected: the selection is
                            // dropped and the click runs again. It becomes a tag search (222) for
                            // OUT symbols on logic pages and navigation (3) otherwise; the result
                            // is 1.
                            if (!hoofdClass.SCHERMNAAM.startsWith("TYPICAL#")) {
                                int minPos = (Integer) aangeklikteSymbolenLijst.get(i);
                                if (minPos < sheetSymbolenlijst.size()) {
                                    Object[] sym = sheetSymbolenlijst.get(minPos);
                                    if (sym[19] instanceof POPUP_NAMEN) {
                                        String spec_param = ((POPUP_NAMEN) sym[19]).geef_spec_Parameters();
                                        if (spec_param != null && spec_param.equals("SERVER_CHECK") && Program.interneJAVAPLC == null) {
                                            return 1;  // zonder interne PLC niets uitvoeren
                                        }
                                    }
                                    if (sym[17] instanceof ID_TXT_RT_CMD) {
                                        ID_TXT_RT_CMD idIDRTCMD = (ID_TXT_RT_CMD) sym[17];
                                        if (idIDRTCMD.geef_geselecteerd()) {
                                            idIDRTCMD.setGeselecteerd(false);
                                            if (hoofdClass.logic_screen && sym[5].toString().equals("OUT")) {
                                                standaardMuisEnKnopActies(222, sheetSymbolenlijst, WRITE_modus, minPos);
                                            } else {
                                                standaardMuisEnKnopActies(3, sheetSymbolenlijst, WRITE_modus, minPos);
                                            }
                                            return 1;
                                        }
                                    }
                                }
                            }
                        } else if (actie == 7) {
                            // A nav text starting "{NAV_" (or "#PSX" in any letter case) lets this
                            // action run the double-click navigation. It then returns 0, so the
                            // caller still tries its next action.
                            int minPos = (Integer) aangeklikteSymbolenLijst.get(i);
                            if (minPos < sheetSymbolenlijst.size()) {
                                Object[] sym = sheetSymbolenlijst.get(minPos);
                                if (sym[17] instanceof ID_TXT_RT_CMD) {
                                    ID_TXT_RT_CMD idIDRTCMD = (ID_TXT_RT_CMD) sym[17];
                                    if (idIDRTCMD.geef_rt_nav().startsWith("{NAV_") || idIDRTCMD.geef_rt_nav().toUpperCase().startsWith("#PSX")) {
                                        standaardMuisEnKnopActies(3, sheetSymbolenlijst, WRITE_modus, minPos);  // als dubbelklik uitvoeren
                                        return terug;
                                    }
                                }
                            }

                        } else if (actie == 8) {
                            // Runs as a single click (4) when the popup's generated sheet name is
                            // not typical and is set, or when its popup name is a #PSX command
                            // other than the slider. The typical test covers both cases.
                            int minPos = (Integer) aangeklikteSymbolenLijst.get(i);
                            if (minPos < sheetSymbolenlijst.size()) {
                                Object[] sym = sheetSymbolenlijst.get(minPos);
                                if (sym[19] instanceof POPUP_NAMEN) {
                                    POPUP_NAMEN popupObj = (POPUP_NAMEN) sym[19];
                                    if (!popupObj.geef_autogen_SheetNaam().startsWith("TYPICAL#") && (!popupObj.geef_autogen_SheetNaam().trim().isEmpty() && !popupObj.geef_autogen_SheetNaam().trim().equals("-") || popupObj.geef_popupNaam().startsWith("#PSX") && !popupObj.geef_popupNaam().trim().contains("#PSX#SLIDER"))) {
                                        return standaardMuisEnKnopActies(4, sheetSymbolenlijst, WRITE_modus, minPos);  // als muisklik uitvoeren
                                    }
                                }
                            }

                        } else if (actie == 11 || actie == 12) {
                            // Button commands 11 and 12. id_txt2 gives the target, which may be a
                            // "{DBF;" lookup. Nothing happens for symbols whose visibility is not
                            // set.
                            int minPos = (Integer) aangeklikteSymbolenLijst.get(i);
                            Object[] sym = sheetSymbolenlijst.get(minPos);
                            if (sym[17] instanceof ID_TXT_RT_CMD) {
                                ID_TXT_RT_CMD idIDRTCMD = (ID_TXT_RT_CMD) sym[17];
                                String id_txt_navigatieCMD_String = idIDRTCMD.geef_id_txt2().toUpperCase().trim();
                                String id_txt_navigatieCMD_c2 = idIDRTCMD.geef_id_txt2().toUpperCase().trim();
                                if (id_txt_navigatieCMD_String.startsWith("{DBF;")) {
                                    id_txt_navigatieCMD_String = "" + PainterLib.dataOpzoekenInDataBase(id_txt_navigatieCMD_String, sym, -1, hoofdClass.SCHERMNAAM, hoofdClass.SHEETNAAM, GSA_STAPNUMMER, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom);
                                }
                                // alleen als het symbool zichtbaar is
                                if (GeneralFunctions.TestOfSymboolZichtbaarIsGezet(sym)) {
                                    int xx = -1;
                                    boolean SEND_xx = false;
                                    boolean SEND_yy = false;
                                    switch (actie) {
                                        case 11 -> {
                                            // "&KEY&n(...)" runs n only when n is 200 or more.
                                            // "&KEY&n" without parentheses runs n for any value
                                            // and first clears Program.Psx_screen_NaamScherm. For
                                            // example, "&KEY&241" runs 241.
                                            if (id_txt_navigatieCMD_c2.startsWith("&KEY&") && id_txt_navigatieCMD_c2.contains("(")) {
                                                int geg = Integer.parseInt(id_txt_navigatieCMD_c2.substring(id_txt_navigatieCMD_c2.lastIndexOf("&") + 1, id_txt_navigatieCMD_c2.indexOf("(")));
                                                if (geg >= 200) {
                                                    standaardMuisEnKnopActies(geg, sheetSymbolenlijst, WRITE_modus, minPos);
                                                }
                                            } else if (id_txt_navigatieCMD_c2.startsWith("&KEY&")) {
                                                Program.Psx_screen_NaamScherm = "";
                                                standaardMuisEnKnopActies(Integer.parseInt(id_txt_navigatieCMD_c2.substring(id_txt_navigatieCMD_c2.lastIndexOf("&") + 1)), sheetSymbolenlijst, WRITE_modus, minPos);
                                            } else if (id_txt_navigatieCMD_c2.startsWith("$$SCREEN_TEXT[")) {
                                                // "$$SCREEN_TEXT[i]:key" edits text i. CLEAR empties
                                                // it, "<-" drops the last character, "+/-" toggles a
                                                // leading minus, and any other key is appended. Text
                                                // "12" with key "7" becomes "127", and "+/-" then
                                                // gives "-127".
                                                String getNr = id_txt_navigatieCMD_c2.substring(14);
                                                int indx = Integer.parseInt(getNr.substring(0, getNr.indexOf("]")));
                                                String actie_key = id_txt_navigatieCMD_c2.substring(id_txt_navigatieCMD_c2.indexOf(":") + 1);
                                                switch (actie_key) {
                                                    case "CLEAR" -> schermTeksten[indx] = "";
                                                    case "<-" -> {
                                                        if (schermTeksten[indx].length() <= 1) {
                                                            schermTeksten[indx] = "";
                                                        } else {
                                                            schermTeksten[indx] = schermTeksten[indx].substring(0, schermTeksten[indx].length() - 1);
                                                        }
                                                    }
                                                    case "+/-" -> {
                                                        if (schermTeksten[indx].startsWith("-")) {
                                                            schermTeksten[indx] = schermTeksten[indx].substring(1);
                                                        } else {
                                                            schermTeksten[indx] = "-" + schermTeksten[indx];
                                                        }
                                                    }
                                                    default -> schermTeksten[indx] = schermTeksten[indx] + actie_key;
                                                }
                                            } else if (idIDRTCMD.geef_rt_nav_atl().startsWith("CMD=$$SCREEN_TEXT[")) {
                                                // "CMD=$$SCREEN_TEXT[i]" in the alternative nav
                                                // sends text i to the target. "CMD2=" does the same
                                                // and then runs action 4.
                                                String str = idIDRTCMD.geef_rt_nav_atl();
                                                int indx = Integer.parseInt(str.substring(str.indexOf("[") + 1, str.indexOf("]")));
                                                Program.commandoVersturenNaarCommunicatie(id_txt_navigatieCMD_String, schermTeksten[indx], false);
                                            } else if (idIDRTCMD.geef_rt_nav_atl().startsWith("CMD2=$$SCREEN_TEXT[")) {
                                                String str = idIDRTCMD.geef_rt_nav_atl();
                                                int indx = Integer.parseInt(str.substring(str.indexOf("[") + 1, str.indexOf("]")));
                                                Program.commandoVersturenNaarCommunicatie(id_txt_navigatieCMD_String, schermTeksten[indx], false);
                                                standaardMuisEnKnopActies(4, sheetSymbolenlijst, WRITE_modus, i);
                                            } else {
                                                // Ordinary buttons send the init value plus
                                                // schermOffsetWaarde, but only when the command is
                                                // marked active.
                                                xx = idIDRTCMD.geef_rt_cmd11_init_waarde() + schermOffsetWaarde;
                                                SEND_xx = idIDRTCMD.geef_rt_cmd11_actief();
                                            }
                                        }
                                        case 12 -> {
                                            xx = idIDRTCMD.geef_rt_cmd12_init_waarde() + schermOffsetWaarde;
                                            SEND_yy = idIDRTCMD.geef_rt_cmd12_actief();
                                        }
                                        default -> xx = idIDRTCMD.geef_rt_cmd();
                                    }
                                    // Sending also needs a target and READ_WRITE. A send gives
                                    // result 2, which ends the hit loop but, unlike 1, does not
                                    // stop the handler from trying its next action number.
                                    if (((!id_txt_navigatieCMD_String.isEmpty() && !id_txt_navigatieCMD_String.equals("-")) || (!idIDRTCMD.geef_id_txt2().isEmpty() && !idIDRTCMD.geef_id_txt2().equals("-")))
                                            && READ_WRITE && ((actie == 11 && SEND_xx) || (actie == 12 && SEND_yy))) {
                                        Program.commandoVersturenNaarCommunicatie(id_txt_navigatieCMD_String, Integer.valueOf(xx), false);
                                        terug = 2;
                                    }
                                }
                            }
                        } else if (actie == 15 && READ_WRITE) {  // slider openen
                            // Slider. It needs a visible symbol whose popup name is exactly
                            // "#PSX#SLIDER". The mouse position is stored in Program, where the
                            // slider and mouseDragged share it.
                            Object[] symboolENdata = sheetSymbolenlijst.get((Integer) aangeklikteSymbolenLijst.get(i));
                            String spec_param = "-";
                            if (symboolENdata[19] instanceof String) {
                                spec_param = symboolENdata[19].toString().toUpperCase();
                            } else if (symboolENdata[19] instanceof POPUP_NAMEN) {
                                spec_param = ((POPUP_NAMEN) symboolENdata[19]).geef_popupNaam().toUpperCase();
                            }
                            if (GeneralFunctions.TestOfSymboolZichtbaarIsGezet(symboolENdata) && spec_param.equals("#PSX#SLIDER")) {
                                Program.PSX_SLIDER_MUIS_XPOS = muis_xpos;
                                Program.PSX_SLIDER_MUIS_YPOS = muis_ypos;
                                if (hoofdClass.main_screen) {
                                    String strRegElem = GeneralFunctions.geefID_van_ID_TXT_or_String(symboolENdata[17], 0);
                                    Program.psxSlider = new PSX_SLIDER_RT_PP(this, symboolENdata, strRegElem, muis_xpos, muis_ypos, false);
                                    terug = 1;
                                    psx_slider_ACTIEF = true;
                                } else {
                                    String strRegElem = GeneralFunctions.geefID_van_ID_TXT_or_String(symboolENdata[17], 0);
                                    // Outside the main screen, an ID starting "%#T_KKS" is
                                    // replaced by the screen name, and the slider gets true as its
                                    // last argument.
                                    if (strRegElem.startsWith("%#T_KKS")) {
                                        strRegElem = hoofdClass.SCHERMNAAM;
                                    }
                                    Program.psxSlider = new PSX_SLIDER_RT_PP(this, symboolENdata, strRegElem, muis_xpos, muis_ypos, true);
                                    terug = 1;
                                    psx_slider_ACTIEF = true;
                                }
                            }

                        } else if ((actie == 21 || actie == 22 || actie == 31 || actie == 32) && READ_WRITE) {
                            // Copy, paste and send buttons. 21 and 31 use the command 11 values,
                            // and 22 and 32 those of command 12. 31 and 32 pass true as the third
                            // argument to commandoVersturenNaarCommunicatie; 21 and 22 pass false.
                            Object[] symboolENdata = sheetSymbolenlijst.get((Integer) aangeklikteSymbolenLijst.get(i));

                            if (symboolENdata[17] instanceof ID_TXT_RT_CMD) {
                                ID_TXT_RT_CMD idIDRTCMD = (ID_TXT_RT_CMD) symboolENdata[17];
                                String id_txt_navigatieCMD_String = idIDRTCMD.geef_id_txt2().toUpperCase().trim();
                                String id_txt_navigatieCMD_c2 = idIDRTCMD.geef_id_txt2().toUpperCase().trim();
                                // With both init values at or above -1000000, the copy/paste
                                // handling below applies. An init value below that encodes a value
                                // to send directly; see the else branch.
                                if (idIDRTCMD.geef_rt_cmd11_init_waarde() >= -1000000 && idIDRTCMD.geef_rt_cmd12_init_waarde() >= -1000000) {
                                    // Init value -1000 marks a paste button. The remembered
                                    // object's value and target are sent, gated by this button's
                                    // own active flag, and the memory is emptied after one send.
                                    if (idIDRTCMD.geef_rt_cmd11_init_waarde() == -1000) {  // plakken van het gekopieerde object
                                        if (ID_object_Memory != null) {
                                            String str_id2 = ID_object_Memory.geef_id_txt2();
                                            boolean SEND_xx_actief = false, SEND_yy_actief = false;
                                            int xx;
                                            if (actie != 21 && actie != 31) {
                                                xx = ID_object_Memory.geef_rt_cmd12_init_waarde();
                                                SEND_yy_actief = idIDRTCMD.geef_rt_cmd12_actief();
                                            } else {
                                                xx = ID_object_Memory.geef_rt_cmd11_init_waarde();
                                                SEND_xx_actief = idIDRTCMD.geef_rt_cmd11_actief();
                                            }
                                            // The remembered target may still be a "{DBF;" text;
                                            // it is resolved against this button's symbol.
                                            if (str_id2.startsWith("{DBF;")) {
                                                str_id2 = "" + PainterLib.dataOpzoekenInDataBase(str_id2, symboolENdata, -1, hoofdClass.SCHERMNAAM, hoofdClass.SHEETNAAM, GSA_STAPNUMMER, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom);
                                            }
                                            // als het ID_TXT veld leeg is, niets versturen
                                            if (!str_id2.isEmpty() && !str_id2.equals("-")) {
                                                if ((actie == 21 && SEND_xx_actief) || (actie == 22 && SEND_yy_actief)) {
                                                    Program.commandoVersturenNaarCommunicatie(str_id2, Integer.valueOf(xx), false);
                                                    ID_object_Memory = null;  // plakken mag maar 1x
                                                    terug = 2;
                                                } else if ((actie == 31 && SEND_xx_actief) || (actie == 32 && SEND_yy_actief)) {
                                                    Program.commandoVersturenNaarCommunicatie(str_id2, Integer.valueOf(xx), true);
                                                    ID_object_Memory = null;  // plakken mag maar 1x
                                                    terug = 2;
                                                }
                                            }
                                        }
                                    } else {
                                        switch (actie) {
                                            case 21, 31 -> {
                                                // For 21 and 31, "&KEY&" texts run their action
                                                // first. 244 to 247 with parentheses run only when
                                                // the number is 200 or more. "&KEY&216" passes the
                                                // clicked symbol's index, so action 216 can read
                                                // criteria from it. Other keys pass the loop index.
                                                if (!id_txt_navigatieCMD_c2.startsWith("&KEY&244(") && !id_txt_navigatieCMD_c2.startsWith("&KEY&245(")
                                                        && !id_txt_navigatieCMD_c2.startsWith("&KEY&246(")
                                                        && !id_txt_navigatieCMD_c2.startsWith("&KEY&247(")) {
                                                    if (id_txt_navigatieCMD_c2.startsWith("&KEY&216")) {
                                                        Program.Psx_screen_NaamScherm = "";
                                                        String gegTekst = id_txt_navigatieCMD_c2.substring(id_txt_navigatieCMD_c2.lastIndexOf("&") + 1);
                                                        if (gegTekst.contains("(")) {
                                                            gegTekst = gegTekst.substring(0, gegTekst.indexOf("("));
                                                        }
                                                        standaardMuisEnKnopActies(Integer.parseInt(gegTekst), sheetSymbolenlijst, WRITE_modus, (Integer) aangeklikteSymbolenLijst.get(i));
                                                    } else if (id_txt_navigatieCMD_c2.startsWith("&KEY&")) {
                                                        Program.Psx_screen_NaamScherm = "";
                                                        String gegTekst = id_txt_navigatieCMD_c2.substring(id_txt_navigatieCMD_c2.lastIndexOf("&") + 1);
                                                        if (gegTekst.contains("(")) {
                                                            gegTekst = gegTekst.substring(0, gegTekst.indexOf("("));
                                                        }
                                                        standaardMuisEnKnopActies(Integer.parseInt(gegTekst), sheetSymbolenlijst, WRITE_modus, i);
                                                    }
                                                } else {
                                                    int geg = Integer.parseInt(id_txt_navigatieCMD_c2.substring(id_txt_navigatieCMD_c2.lastIndexOf("&") + 1, id_txt_navigatieCMD_c2.indexOf("(")));
                                                    if (geg >= 200) {
                                                        standaardMuisEnKnopActies(geg, sheetSymbolenlijst, WRITE_modus, i);
                                                    }
                                                }
                                            }
                                            default -> {
                                            }
                                        }

                                        // Any button with a target is then copied into
                                        // ID_object_Memory with that target as its ID, giving
                                        // result 1. A key button is copied as well.
                                        if ((!id_txt_navigatieCMD_String.isEmpty() && !id_txt_navigatieCMD_String.equals("-")) || (!idIDRTCMD.geef_id_txt2().isEmpty() && !idIDRTCMD.geef_id_txt2().equals("-"))) {
                                            // object kopiëren voor later plakken
                                            ID_object_Memory = GeneralFunctions.kopieren_ID_TXT_RT_CMD_object(idIDRTCMD);
                                            ID_object_Memory.set_ID_TXT(id_txt_navigatieCMD_String);
                                            terug = 1;
                                        }
                                    }
                                } else {
                                    // Encoded values: the value sent is |init + 1000000|, so init
                                    // -1000042 sends 42.
                                    if (id_txt_navigatieCMD_String.startsWith("{DBF;")) {
                                        id_txt_navigatieCMD_String = "" + PainterLib.dataOpzoekenInDataBase(id_txt_navigatieCMD_String, symboolENdata, -1, hoofdClass.SCHERMNAAM, hoofdClass.SHEETNAAM, GSA_STAPNUMMER, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom);
                                    }
                                    // alleen als het symbool zichtbaar is
                                    if (GeneralFunctions.TestOfSymboolZichtbaarIsGezet(symboolENdata)) {
                                        int xx = -1;
                                        boolean SEND_xx_actief = false, SEND_yy_actief = false;

                                        switch (actie) {
                                            case 21, 31 -> {
                                                // Here only "&KEY&244(" has the 200-or-more check;
                                                // other key texts run their number with no check.
                                                if (id_txt_navigatieCMD_c2.startsWith("&KEY&244(")) {
                                                    int geg = Integer.parseInt(id_txt_navigatieCMD_c2.substring(id_txt_navigatieCMD_c2.lastIndexOf("&") + 1, id_txt_navigatieCMD_c2.indexOf("(")));
                                                    if (geg >= 200) {
                                                        standaardMuisEnKnopActies(geg, sheetSymbolenlijst, WRITE_modus, i);
                                                    }
                                                } else if (id_txt_navigatieCMD_c2.startsWith("&KEY&")) {
                                                    Program.Psx_screen_NaamScherm = "";
                                                    standaardMuisEnKnopActies(Integer.parseInt(id_txt_navigatieCMD_c2.substring(id_txt_navigatieCMD_c2.lastIndexOf("&") + 1)), sheetSymbolenlijst, WRITE_modus, i);
                                                } else {
                                                    xx = Math.abs(idIDRTCMD.geef_rt_cmd11_init_waarde() + 1000000);
                                                    SEND_xx_actief = idIDRTCMD.geef_rt_cmd11_actief();
                                                }
                                            }
                                            case 22, 32 -> {
                                                xx = Math.abs(idIDRTCMD.geef_rt_cmd12_init_waarde() + 1000000);
                                                SEND_yy_actief = idIDRTCMD.geef_rt_cmd12_actief();
                                            }
                                            default -> xx = idIDRTCMD.geef_rt_cmd();  // gewoon registernummer van het object
                                        }

                                        // alleen versturen als id_txt of id_txt2 niet leeg is
                                        if ((!id_txt_navigatieCMD_String.isEmpty() && !id_txt_navigatieCMD_String.equals("-")) || (!idIDRTCMD.geef_id_txt2().isEmpty() && !idIDRTCMD.geef_id_txt2().equals("-"))) {
                                            if ((actie == 21 && SEND_xx_actief) || (actie == 22 && SEND_yy_actief)) {
                                                Program.commandoVersturenNaarCommunicatie(id_txt_navigatieCMD_String, Integer.valueOf(xx), false);
                                                terug = 2;

                                            } else if ((actie == 31 && SEND_xx_actief) || (actie == 32 && SEND_yy_actief)) {
                                                Program.commandoVersturenNaarCommunicatie(id_txt_navigatieCMD_String, Integer.valueOf(xx), true);
                                                terug = 2;
                                            }
                                        }
                                    }
                                }
                            }

                        } else if (actie == 25 && hoofdClass.logic_screen) {  // inhoud van een logic symbool tonen
                            // Shows the LOGIC_CONTENT of the clicked symbol in a dialog near the
                            // mouse, shifted 530 left and 385 up but kept inside the frame's
                            // top-left corner. A frame at (100,50) with the mouse at (600,500)
                            // gives (170,165). The result is 1 even when the PLC is missing and no
                            // dialog opens.
                            Object[] sym = sheetSymbolenlijst.get((Integer) aangeklikteSymbolenLijst.get(i));
                            Point muisPositie = hoofdClass.getMousePosition();
                            Point locatie = hoofdClass.getLocation();
                            if (Program.interneJAVAPLC != null && sym != null && locatie != null && muisPositie != null) {
                                new RT_LOGIC_CONTENT_Dialoog(new Point(Math.max(locatie.x, locatie.x + muisPositie.x - 530),
                                        Math.max(locatie.y, locatie.y + muisPositie.y - 385)), sym);
                            }
                            terug = 1;
                        }
                        // The first nonzero result ends the walk over the hit list.
                        if (terug > 0) {
                            return terug;
                        }
                    }
                    // With no hit giving a result, 0 is returned, so the caller tries the other
                    // list.
                    return terug;
                }
            } else if (actie >= 200 && actie != 201 && actie != 202 && actie != 203 && actie != 204) {  // knopacties
                // Button actions start here. Alarm commands need the active alarm screen to exist.
                if (actie == 205 && READ_WRITE) {
                    if (Program.actieveAlarmenScherm != null) {
                        Program.commandoVersturenNaarCommunicatie("QT_RESET", "QT_RESET", false);
                    }
                } else if (actie == 206 && READ_WRITE) {  // alle alarmen kwiteren
                    if (Program.actieveAlarmenScherm != null) {
                        if (Program.use_PsxCad_alarmLijst && Program.PsxCad_is_Client) {
                            Program.commandoVersturenNaarCommunicatie("QT_ALL", "QT_ALL", false);
                        }
                        // Acknowledges all alarms in both the alarm table and the alarm screen's
                        // table. On a client using the PsxCad alarm list, "QT_ALL" is sent first.
                        Program.actieveAlarmenTabel.kwiteerAlles(false);
                        Program.actieveAlarmenScherm.tabelX.kwiteerAlles(false);
                    }
                } else if (actie == 207) {
                    Program.alarmNewNotAccepted = false;

                } else if (actie == 210 && READ_WRITE) {  // simulatiewaarde invoeren
                    // Uses the last entry of the hit list. Tag type 0, 1 or 2 picks BOOLEAN,
                    // INTEGER or REAL for the input dialog; any other type keeps BOOLEAN.
                    List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenlijst, layerLocked, 1, hoofdClass.logic_screen, Program.DEBUG_MODE_ACTIEF);
                    if (!aangeklikteSymbolenLijst.isEmpty()) {
                        String strRegElem = GeneralFunctions.geefID_van_ID_TXT_or_String(sheetSymbolenlijst.get((Integer) aangeklikteSymbolenLijst.get(aangeklikteSymbolenLijst.size() - 1))[17], 0);
                        if (!strRegElem.isEmpty()) {
                            String tekstTag = "BOOLEAN";
                            switch (Program.TypeVanTagOpvragen(strRegElem.toUpperCase().trim())) {
                                case 0 -> tekstTag = "BOOLEAN";
                                case 1 -> tekstTag = "INTEGER";
                                case 2 -> tekstTag = "REAL";
                                default -> {
                                }
                            }
                            new RT_UserInput_SimulationValues(hoofdClass, strRegElem, tekstTag);
                        }
                    }

                } else if (actie == 211 && READ_WRITE) {  // tag met "T" naar communicatie sturen
                    List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenlijst, layerLocked, 1, hoofdClass.logic_screen, Program.DEBUG_MODE_ACTIEF);
                    if (!aangeklikteSymbolenLijst.isEmpty()) {
                        // Without a preselected index, the last hit is used. When the command text
                        // (field 1) has "(", the tag inside the parentheses replaces the ID;
                        // {SCREEN} and {ID} both become the screen name.
                        if (selectedLijstItem < 0) {
                            selectedLijstItem = (Integer) aangeklikteSymbolenLijst.get(aangeklikteSymbolenLijst.size() - 1);
                        }
                        Object[] sym = sheetSymbolenlijst.get(selectedLijstItem);
                        String idStrRegElem = GeneralFunctions.geefID_van_ID_TXT_or_String(sym[17], 0);
                        String idCMDRegElem = GeneralFunctions.geefID_van_ID_TXT_or_String(sym[17], 1);
                        if (idCMDRegElem.contains("(")) {
                            idStrRegElem = idCMDRegElem.substring(idCMDRegElem.indexOf("(") + 1);
                            if (idStrRegElem.contains(")")) {
                                idStrRegElem = idStrRegElem.substring(0, idStrRegElem.indexOf(")"));
                            }
                            if (idStrRegElem.contains("{SCREEN}")) {
                                idStrRegElem = idStrRegElem.replace("{SCREEN}", hoofdClass.SCHERMNAAM);
                            }
                            if (idStrRegElem.contains("{ID}")) {
                                idStrRegElem = idStrRegElem.replace("{ID}", hoofdClass.SCHERMNAAM);
                            }
                            // {SCREEN:-n:}achtervoegsel: schermnaam zonder de laatste n tekens plus achtervoegsel
                            if ((idStrRegElem.startsWith("{SCREEN:") || idStrRegElem.startsWith("{ID:")) && idStrRegElem.contains(":}")) {
                                // "{SCREEN:-n:}suffix" gives the screen name without its last n
                                // characters, plus the suffix. Screen "10LAB20" with
                                // "{SCREEN:-2:}CP01" gives "10LABCP01". When n is not below the
                                // screen name length, the text stays unchanged.
                                String ItemPrefix_str2 = hoofdClass.SCHERMNAAM;
                                String ItemPostfix_str2;
                                if (idStrRegElem.endsWith(":}")) {
                                    ItemPostfix_str2 = "";
                                } else {
                                    ItemPostfix_str2 = idStrRegElem.substring(idStrRegElem.indexOf(":}") + 2);
                                }
                                String werkTekst = idStrRegElem.substring(idStrRegElem.indexOf(":-") + 2);
                                int antalTekensAfTrek_str2 = Integer.parseInt(werkTekst.substring(0, werkTekst.indexOf(":}")));
                                if (ItemPrefix_str2 != null && antalTekensAfTrek_str2 < ItemPrefix_str2.length()) {
                                    idStrRegElem = ItemPrefix_str2.substring(0, ItemPrefix_str2.length() - antalTekensAfTrek_str2) + ItemPostfix_str2;
                                }
                            }
                        }
                        // Sends "T" to the tag when one is left.
                        if (!idStrRegElem.isEmpty()) {
                            Program.commandoVersturenNaarCommunicatie(idStrRegElem, "T", false);
                        }
                    }

                } else if (actie == 212) {
                    Program.resetPlaatjesLijst();

                } else if (actie == 215) {
                    Program.toonRTCommScherm(hoofdClass.getLocationOnScreen());
                    terug = 1;

                } else if (actie == 216) {  // alarmscherm tonen, eventueel met zoekcriteria
                    if (Program.actieveAlarmenScherm != null) {
                        // With a symbol index and a command text "(a,b,n)", the alarm table is
                        // filtered: "(AREA1,PUMP,2)" calls zoekCriteriaAanTable("AREA1","PUMP",2).
                        // Fewer than three parts change nothing. No parentheses or no index clears
                        // the filter with (null, null, -1).
                        if (selectedLijstItem >= 0 && selectedLijstItem < sheetSymbolenlijst.size()) {
                            String idCMD = GeneralFunctions.geefID_van_ID_TXT_or_String(sheetSymbolenlijst.get(selectedLijstItem)[17], 1);
                            if (idCMD.contains("(") && idCMD.contains(")") && idCMD.contains(",")) {
                                String[] criteria = CalcLib.JSsplit(idCMD.substring(idCMD.indexOf("(") + 1, idCMD.indexOf(")")), ",");
                                if (criteria.length >= 3) {
                                    String criterium1 = criteria[0];
                                    String criterium2 = criteria[1];
                                    int criteriumNr = Integer.parseInt(criteria[2]);
                                    Program.actieveAlarmenScherm.tabelX.zoekCriteriaAanTable(criterium1, criterium2, criteriumNr);
                                }
                            } else {
                                Program.actieveAlarmenScherm.tabelX.zoekCriteriaAanTable(null, null, -1);
                            }
                        } else {
                            Program.actieveAlarmenScherm.tabelX.zoekCriteriaAanTable(null, null, -1);
                        }
                        // The alarm window is moved to this frame and brought up each time, even
                        // when no filter changed.
                        Program.actieveAlarmenScherm.forceerPositie(hoofdClass.getLocation());
                        Program.actieveAlarmenScherm.setVisible(true);
                        Program.actieveAlarmenScherm.requestFocus();
                    }
                    terug = 1;

                } else if (actie == 217) {  // navigatieboom
                    if (hoofdClass.navScherm == null) {
                        // The navigation tree is built once per frame; later calls only show its
                        // dialog again.
                        hoofdClass.navScherm = new RT_ScreenTree(this, Program.F2_navScherm_breedte, Program.F2_navScherm_hoogte);
                    } else {
                        hoofdClass.navScherm.d.setVisible(true);
                    }
                    terug = 1;

                } else if (actie == 218 && READ_WRITE) {
                    List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenlijst, layerLocked, 1, hoofdClass.logic_screen, Program.DEBUG_MODE_ACTIEF);
                    if (!aangeklikteSymbolenLijst.isEmpty()) {
                        for (int ai = aangeklikteSymbolenLijst.size() - 1; ai > -1; ai--) {
                            Object[] sym = sheetSymbolenlijst.get((Integer) aangeklikteSymbolenLijst.get(ai));
                            String idTekst = GeneralFunctions.geefID_van_ID_TXT_or_String(sym[17], 0);
                            String cmdTekst = GeneralFunctions.geefID_van_ID_TXT_or_String(sym[17], 1);
                            String vensterCommando = "-";
                            // The bit named by the symbol's rt_cmd is flipped in RT_bitjes before
                            // anything is sent. The cast expects an ID_TXT_RT_CMD in slot 17.
                            CalcLib.FLIPBIT(((ID_TXT_RT_CMD) sym[17]).geef_rt_cmd(), RT_bitjes);
                            // The tag in parentheses may carry "+command" after it.
                            // "(+#PSX#CLOSE)" leaves an empty tag and the window command
                            // #PSX#CLOSE; "(P1+#PSX#MINIMIZE)" gives tag "P1" and the command.
                            if (cmdTekst.contains("(")) {
                                idTekst = cmdTekst.substring(cmdTekst.indexOf("(") + 1).trim();
                                if (idTekst.contains(")")) {
                                    idTekst = idTekst.substring(0, idTekst.indexOf(")"));
                                }
                                if (idTekst.contains("{SCREEN}")) {
                                    idTekst = idTekst.replace("{SCREEN}", hoofdClass.SCHERMNAAM);
                                }
                                if (idTekst.contains("{ID}")) {
                                    idTekst = idTekst.replace("{ID}", hoofdClass.SCHERMNAAM);
                                }
                                if ((idTekst.startsWith("{SCREEN:") || idTekst.startsWith("{ID:")) && idTekst.contains(":}")) {
                                    String prefix = hoofdClass.SCHERMNAAM;
                                    String postfix;
                                    if (idTekst.endsWith(":}")) {
                                        postfix = "";
                                    } else {
                                        postfix = idTekst.substring(idTekst.indexOf(":}") + 2);
                                    }
                                    String werkTekst = idTekst.substring(idTekst.indexOf(":-") + 2);
                                    int aantalTekens = Integer.parseInt(werkTekst.substring(0, werkTekst.indexOf(":}")));
                                    if (prefix != null && aantalTekens < prefix.length()) {
                                        idTekst = prefix.substring(0, prefix.length() - aantalTekens) + postfix;
                                    }
                                }
                                // na een "+" volgt een venstercommando
                                if (idTekst.contains("+")) {
                                    vensterCommando = idTekst.substring(idTekst.indexOf("+") + 1).trim();
                                    idTekst = idTekst.substring(0, idTekst.indexOf("+")).trim();
                                }
                            }
                            // A usable tag gets "TX" and ends the action. The window command runs
                            // only when there is no tag; when neither applies, the next hit is
                            // tried.
                            if (!idTekst.isEmpty() && !idTekst.equals("-")) {
                                Program.commandoVersturenNaarCommunicatie(idTekst, "TX", false);
                                return terug;
                            }
                            switch (vensterCommando.toUpperCase()) {
                                case "#PSX#CLOSE":
                                    terug = 1;
                                    hoofdClass.afsluitenRTWindow();
                                    return terug;
                                case "#PSX#MINIMIZE":
                                    terug = 1;
                                    hoofdClass.setExtendedState(Frame.ICONIFIED);
                                    return terug;
                                case "#PSX#MAXIMIZE":
                                    terug = 1;
                                    if (hoofdClass.getExtendedState() == Frame.MAXIMIZED_BOTH) {
                                        hoofdClass.setExtendedState(Frame.NORMAL);
                                        return terug;
                                    }
                                    hoofdClass.setExtendedState(Frame.MAXIMIZED_BOTH);
                                    return terug;
                                default:
                                    break;
                            }
                        }
                    }

                } else if (actie == 219 && READ_WRITE) {  // kopiëren met bit wisselen
                    // Copy with bit flip. A command text with "(ENTER)" sends "TX" to the
                    // remembered target, or -100 to the screen name plus "YB00" when there is
                    // none. It then clears the remembered target and calls CalcLib.BITS for the
                    // symbol's bit.
                    List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenlijst, layerLocked, 1, hoofdClass.logic_screen, Program.DEBUG_MODE_ACTIEF);
                    if (!aangeklikteSymbolenLijst.isEmpty()) {
                        for (int ai = aangeklikteSymbolenLijst.size() - 1; ai > -1; ai--) {
                            Object[] sym = sheetSymbolenlijst.get((Integer) aangeklikteSymbolenLijst.get(ai));
                            String idTekst = GeneralFunctions.geefID_van_ID_TXT_or_String(sym[17], 0);
                            String cmdTekst = GeneralFunctions.geefID_van_ID_TXT_or_String(sym[17], 1);
                            if (sym[17] instanceof ID_TXT_RT_CMD) {
                                ID_TXT_RT_CMD idIDRTCMD = (ID_TXT_RT_CMD) sym[17];
                                if (cmdTekst.contains("(ENTER)")) {
                                    if (ID_object_Memory != null) {
                                        String geheugenID = ID_object_Memory.geef_id_txt().trim();
                                        if (!geheugenID.equals("-") && !geheugenID.isEmpty()) {
                                            Program.commandoVersturenNaarCommunicatie(geheugenID, "TX", false);
                                        } else {
                                            Program.commandoVersturenNaarCommunicatie(hoofdClass.SCHERMNAAM + "YB00", "-100", false);
                                        }
                                        ID_object_Memory.set_ID_TXT("");
                                        CalcLib.BITS(idIDRTCMD.geef_rt_cmd(), RT_bitjes);
                                        return terug;
                                    }
                                    // "(ENTER)" with nothing remembered sends -100 to the screen
                                    // name plus "YB00".
                                    Program.commandoVersturenNaarCommunicatie(hoofdClass.SCHERMNAAM + "YB00", "-100", false);
                                    return terug;
                                }
                                // Otherwise the symbol is remembered with the tag from its
                                // parentheses (resolved like action 211) or with its own ID, and
                                // its bit is flipped. The topmost symbol with an ID_TXT_RT_CMD
                                // decides.
                                if (cmdTekst.contains("(")) {
                                    String nieuwID = cmdTekst.substring(cmdTekst.indexOf("(") + 1);
                                    if (nieuwID.contains(")")) {
                                        nieuwID = nieuwID.substring(0, nieuwID.indexOf(")"));
                                    }
                                    if (nieuwID.contains("{SCREEN}")) {
                                        nieuwID = nieuwID.replace("{SCREEN}", hoofdClass.SCHERMNAAM);
                                    }
                                    if (nieuwID.contains("{ID}")) {
                                        nieuwID = nieuwID.replace("{ID}", hoofdClass.SCHERMNAAM);
                                    }
                                    if ((nieuwID.startsWith("{SCREEN:") || nieuwID.startsWith("{ID:")) && nieuwID.contains(":}")) {
                                        String prefix = hoofdClass.SCHERMNAAM;
                                        String postfix;
                                        if (nieuwID.endsWith(":}")) {
                                            postfix = "";
                                        } else {
                                            postfix = nieuwID.substring(nieuwID.indexOf(":}") + 2);
                                        }
                                        String werkTekst = nieuwID.substring(nieuwID.indexOf(":-") + 2);
                                        int aantalTekens = Integer.parseInt(werkTekst.substring(0, werkTekst.indexOf(":}")));
                                        if (prefix != null && aantalTekens < prefix.length()) {
                                            nieuwID = prefix.substring(0, prefix.length() - aantalTekens) + postfix;
                                        }
                                    }
                                    ID_object_Memory = GeneralFunctions.kopieren_ID_TXT_RT_CMD_object(idIDRTCMD);
                                    ID_object_Memory.set_ID_TXT(nieuwID);
                                    CalcLib.FLIPBIT(idIDRTCMD.geef_rt_cmd(), RT_bitjes);
                                    return terug;
                                }
                                ID_object_Memory = GeneralFunctions.kopieren_ID_TXT_RT_CMD_object(idIDRTCMD);
                                ID_object_Memory.set_ID_TXT(idTekst);
                                CalcLib.FLIPBIT(idIDRTCMD.geef_rt_cmd(), RT_bitjes);
                                return terug;
                            }
                        }
                        return terug;
                    }

                } else if (actie == 220 && READ_WRITE) {  // debugwaarde opvragen in logic scherm
                    if (hoofdClass.logic_screen && Program.DEBUG_MODE_ACTIEF) {
                        List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenlijst, layerLocked, 1, hoofdClass.logic_screen, Program.DEBUG_MODE_ACTIEF);
                        if (!aangeklikteSymbolenLijst.isEmpty()) {
                            for (int ai = aangeklikteSymbolenLijst.size() - 1; ai > -1; ai--) {
                                // Asks for the debug value of the topmost hit: its ID plus
                                // "_DEBUG", the ID text toevoegen_DebugSymbolen gives its debug
                                // symbols. The suffix makes the text non-empty, so the first hit
                                // always sends.
                                String strRegElem = GeneralFunctions.geefID_van_ID_TXT_or_String(sheetSymbolenlijst.get((Integer) aangeklikteSymbolenLijst.get(ai))[17], 0) + "_DEBUG";
                                if (!strRegElem.isEmpty()) {
                                    Program.commandoVersturenNaarCommunicatie(strRegElem, "T", false);
                                    return terug;
                                }
                            }
                            return terug;
                        }
                    }

                } else if (actie == 221) {
                    new ChangeSheetDialog(this);
                    terug = 1;

                } else if (actie == 222 || actie == 223) {  // tag zoeken
                    String strRegElem = "";
                    List<?> aangeklikteSymbolenLijst2 = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenlijst, layerLocked, 1, hoofdClass.logic_screen, Program.DEBUG_MODE_ACTIEF);
                    // Takes the first hit, counted from the end of the list, whose ID is not "-"
                    // or empty. With none, strRegElem keeps the last ID read.
                    for (int ai = aangeklikteSymbolenLijst2.size() - 1; ai > -1; ai--) {
                        int minPos = (Integer) aangeklikteSymbolenLijst2.get(ai);
                        if (minPos < sheetSymbolenlijst.size()) {
                            strRegElem = GeneralFunctions.geefID_van_ID_TXT_or_String(sheetSymbolenlijst.get(minPos)[17], 0);
                            if (!strRegElem.equals("-") && !strRegElem.isEmpty()) {
                                break;
                            }
                        }
                    }
                    // The same (ID usable) or (not WRITE_modus) reading as in navigation. The
                    // previous dialog is disposed before the new one opens.
                    if (!strRegElem.equals("-") && !strRegElem.isEmpty() || !WRITE_modus) {
                        if (tagZoeker2 == null) {
                            tagZoeker2 = new SymbolSearchDialog(hoofdClass, strRegElem, false, -1, -1);
                        } else {
                            tagZoeker2.removeAll();
                            tagZoeker2.dispose();
                            tagZoeker2 = new SymbolSearchDialog(hoofdClass, strRegElem, false, -1, -1);
                        }
                        terug = 1;
                    }
                    return terug;

                } else if (actie == 224) {  // stapnummer uit het schermsymbool overnemen
                    // Copies the step number from field CV_XA99 or CV_NS of the screen symbol
                    // whose ID equals the screen name without its "[index]". Keys are read from
                    // slot 26 on, and the value must be an Integer.
                    if (hoofdClass.permissive_screen || hoofdClass.perm_alarm_screen) {
                        String actueleScherm = hoofdClass.SCHERMNAAM;
                        if (actueleScherm.contains("[")) {
                            actueleScherm = actueleScherm.substring(0, actueleScherm.indexOf("["));
                        }
                        for (Object[] sheetSymbolen : sheetSymbolenLijst) {
                            if (GeneralFunctions.geefID_van_ID_TXT_or_String(sheetSymbolen[17], 0).equals(actueleScherm)) {
                                for (int ix = 26; ix < sheetSymbolen.length; ix += 2) {
                                    String naam = sheetSymbolen[ix].toString();
                                    if (naam.equals("CV_XA99") || naam.equals("CV_NS")) {
                                        GSA_STAPNUMMER = (Integer) sheetSymbolen[ix + 1];
                                        schermWisselNaam = hoofdClass.SCHERMNAAM;
                                        schermWisselNr = 0;
                                        repaint_STD = 1;
                                        terug = 1;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                } else if (actie == 225) {  // logic page wisselen
                    if (hoofdClass.logic_screen) {
                        List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenlijst, layerLocked, 1, hoofdClass.logic_screen, Program.DEBUG_MODE_ACTIEF);
                        if (!aangeklikteSymbolenLijst.isEmpty()) {
                            // The last hit's ID, or the text in the parentheses of its command
                            // text, becomes this window's logic page. The panel's repaint request
                            // follows.
                            Object[] sym = sheetSymbolenlijst.get((Integer) aangeklikteSymbolenLijst.get(aangeklikteSymbolenLijst.size() - 1));
                            String paginaNaam = GeneralFunctions.geefID_van_ID_TXT_or_String(sym[17], 0);
                            String cmdTekst = GeneralFunctions.geefID_van_ID_TXT_or_String(sym[17], 1);
                            if (cmdTekst.contains("(")) {
                                paginaNaam = cmdTekst.substring(cmdTekst.indexOf("(") + 1);
                                if (paginaNaam.contains(")")) {
                                    paginaNaam = paginaNaam.substring(0, paginaNaam.indexOf(")"));
                                }
                            }
                            if (!paginaNaam.isEmpty()) {
                                Program.RT_schermen_bladNr[hoofdClass.RT_schermNummer] = paginaNaam;
                                hoofdClass.runtime_tekenGedeelte.repaint_STD = 1;
                            }
                        }
                    }

                } else if (actie == 226) {  // vorige stap
                    if (hoofdClass.permissive_screen || hoofdClass.perm_alarm_screen) {
                        // Steps run from 0 to 99 and wrap: back from 0 gives 99, and forward from
                        // 99 gives 0.
                        GSA_STAPNUMMER--;
                        if (GSA_STAPNUMMER < 0) {
                            GSA_STAPNUMMER = 99;
                        }
                        schermWisselNaam = hoofdClass.SCHERMNAAM;
                        schermWisselNr = 0;
                        repaint_STD = 1;
                        terug = 1;
                    }

                } else if (actie == 227) {  // volgende stap
                    if (hoofdClass.permissive_screen || hoofdClass.perm_alarm_screen) {
                        GSA_STAPNUMMER = (GSA_STAPNUMMER + 1) % 100;
                        schermWisselNaam = hoofdClass.SCHERMNAAM;
                        schermWisselNr = 0;
                        repaint_STD = 1;
                        terug = 1;
                    }

                } else if (actie == 228) {  // sheetnaam wisselen
                    // Sheet name from "(name)" in the hits' id_txt2. The loop has no break, so the
                    // hit nearest the start of the list wins. The same screen is then redrawn with
                    // the new sheet.
                    if (hoofdClass.permissive_screen || hoofdClass.perm_alarm_screen) {
                        List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenlijst, layerLocked, 1, hoofdClass.logic_screen, Program.DEBUG_MODE_ACTIEF);
                        for (int ai = aangeklikteSymbolenLijst.size() - 1; ai > -1; ai--) {
                            Object[] sym = sheetSymbolenlijst.get((Integer) aangeklikteSymbolenLijst.get(ai));
                            if (sym[17] instanceof ID_TXT_RT_CMD) {
                                String id_txt2 = ((ID_TXT_RT_CMD) sym[17]).geef_id_txt2();
                                if (id_txt2.contains("(") || id_txt2.contains(")")) {
                                    sheetNaam = id_txt2.substring(id_txt2.indexOf("(") + 1, id_txt2.indexOf(")"));
                                    hoofdClass.SHEETNAAM = sheetNaam;
                                }
                            }
                        }
                        schermWisselNaam = hoofdClass.SCHERMNAAM;
                        schermWisselNr = 0;
                        repaint_STD = 1;
                        terug = 1;
                    }

                } else if (actie == 229) {
                    // Opens a new runtime window without a name.
                    Program.runTimeScherm_toevoegen("", "", "", 0, null, "", 1, null, null, null, null, 0, null, null, true, null);
                    terug = 1;

                } else if (actie == 231) {
                    // History steps are not available on logic pages.
                    if (!hoofdClass.logic_screen) {
                        beeldSchermZoekenInVorigeSchermen(true);
                        terug = 1;
                    }

                } else if (actie == 232) {
                    if (!hoofdClass.logic_screen) {
                        beeldSchermZoekenInVorigeSchermen(false);
                        terug = 1;
                    }

                } else if (actie == 233) {
                    Program.printenTekening(hoofdClass, this, true);
                    terug = 1;

                } else if (actie == 234) {
                    new CustomExportPanel2(hoofdClass, this, 0, 0, (int) X_size_Paneel, (int) Y_size_Paneel, schermNaamPlek);
                    terug = 1;

                } else if (actie == 236) {
                    new RT_ChangeScreenDialog(this, hoofdClass.schermType);
                    terug = 1;

                } else if (actie == 237) {  // plugin module voor het symbool laden
                    Object[] pluginGegevens = null;
                    // Uses the sheet list field, not the list passed in. A popup parameter
                    // "Module:..." (in three spellings) gives the text after its 7 characters,
                    // which loadPluginForSymbol splits into module, class and constructor parts.
                    List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenLijst, layerLocked, 1, Program.LOGIC_MODE_ACTIVE, false);
                    if (aangeklikteSymbolenLijst.size() >= 1) {
                        int minPos = (Integer) aangeklikteSymbolenLijst.get(aangeklikteSymbolenLijst.size() - 1);
                        Object[] sym = sheetSymbolenLijst.get(minPos);
                        if (sym[19] instanceof POPUP_NAMEN) {
                            String spec_param = ((POPUP_NAMEN) sym[19]).geef_spec_Parameters();
                            if (spec_param.startsWith("Module:") || spec_param.startsWith("MODULE:") || spec_param.startsWith("module:")) {
                                String moduleNaam = spec_param.substring(7);
                                pluginGegevens = new Object[]{moduleNaam, sym, minPos};
                            }
                        }
                    }
                    if (pluginGegevens != null && Program.COMMLIST_STD == 3) {
                        loadPluginForSymbol(pluginGegevens);
                    }

                } else if (actie == 238) {
                    // Actions 238, 239 and 240 open MainSQL for the last hit, tagged "MainSQL",
                    // "MainSQL0" or "MainSQL1"; the last two also pass 0 or 1.
                    Object[] sqlGegevens = null;
                    List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenLijst, layerLocked, 1, Program.LOGIC_MODE_ACTIVE, false);
                    if (aangeklikteSymbolenLijst.size() >= 1) {
                        int minPos = (Integer) aangeklikteSymbolenLijst.get(aangeklikteSymbolenLijst.size() - 1);
                        Object[] sym = sheetSymbolenLijst.get(minPos);
                        sqlGegevens = new Object[]{"MainSQL", sym, minPos};
                    }
                    if (sqlGegevens != null) {
                        new MainSQL(hoofdClass, sqlGegevens);
                        terug = 1;
                    }

                } else if (actie == 239) {
                    Object[] sqlGegevens = null;
                    List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenLijst, layerLocked, 1, Program.LOGIC_MODE_ACTIVE, false);
                    if (aangeklikteSymbolenLijst.size() >= 1) {
                        int minPos = (Integer) aangeklikteSymbolenLijst.get(aangeklikteSymbolenLijst.size() - 1);
                        Object[] sym = sheetSymbolenLijst.get(minPos);
                        sqlGegevens = new Object[]{"MainSQL0", sym, minPos};
                    }
                    if (sqlGegevens != null) {
                        new MainSQL(hoofdClass, sqlGegevens, Integer.valueOf(0));
                        terug = 1;
                    }

                } else if (actie == 240) {
                    Object[] sqlGegevens = null;
                    List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenLijst, layerLocked, 1, Program.LOGIC_MODE_ACTIVE, false);
                    if (aangeklikteSymbolenLijst.size() >= 1) {
                        int minPos = (Integer) aangeklikteSymbolenLijst.get(aangeklikteSymbolenLijst.size() - 1);
                        Object[] sym = sheetSymbolenLijst.get(minPos);
                        sqlGegevens = new Object[]{"MainSQL1", sym, minPos};
                    }
                    if (sqlGegevens != null) {
                        new MainSQL(hoofdClass, sqlGegevens, Integer.valueOf(1));
                        terug = 1;
                    }

                } else if (actie == 241) {  // visuele schermwissel
                    // A hit whose id_txt2 starts "&KEY&241" sets the state to 4. cyclus then skips
                    // commVerwerking3, and this method ignores input until the state is 3 again.
                    List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenlijst, layerLocked, 1, hoofdClass.logic_screen, Program.DEBUG_MODE_ACTIEF);
                    for (int ai = aangeklikteSymbolenLijst.size() - 1; ai > -1; ai--) {
                        Object[] sym = sheetSymbolenlijst.get((Integer) aangeklikteSymbolenLijst.get(ai));
                        if (sym[17] instanceof ID_TXT_RT_CMD && ((ID_TXT_RT_CMD) sym[17]).geef_id_txt2().startsWith("&KEY&241")) {
                            visueelWisselScherm = true;
                            Program.COMMLIST_STD = 4;
                            return terug;
                        }
                    }
                    return terug;

                } else if (actie == 242) {  // schermparameters tonen
                    // Text for a dialog listing the frame and panel settings.
                    String parameters = "Frame Class:\nscreen name\t=\t " + hoofdClass.SCHERMNAAM
                            + "\nsheet name\t=\t " + hoofdClass.SHEETNAAM + "\nscreen type\t=\t"
                            + hoofdClass.schermType + "\ndyn.scr.name\t=\t"
                            + hoofdClass.dynSchermNaam + "\nRT screen no.\t=\t"
                            + hoofdClass.RT_schermNummer + "\nAlt.title\t=\t"
                            + hoofdClass.alt_Titel + "\nPsxScreen239 \t=\t"
                            + hoofdClass.PsxScreen239 + "\n\nPanel Class:\nX-size\t=\t"
                            + X_size_Paneel + "\nY-size\t=\t" + Y_size_Paneel
                            + "\nsheet name\t=\t" + sheetNaam;
                    new RT_ScreenParametersDialog(hoofdClass, parameters);
                    terug = 1;

                } else if (actie == 243) {
                    new SheetContentTable(hoofdClass, sheetSymbolenLijst, sheetSymbolenLijstVeranderd, true);
                    terug = 1;

                } else if (actie == 244 || actie == 245) {  // GSA-scherm openen
                    // Opens a GSA screen (type 6 for 244, 7 for 245) for a hit whose id_txt2 has
                    // "(tag)". The step number starts from the screen symbol's field ending in
                    // "XA99" and is replaced by "[GSA=n]" when present: "(P1)[GSA=4]" gives tag
                    // "P1" and step 4. A non-numeric n keeps the field value.
                    List<?> aangeklikteSymbolenLijst2 = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenlijst, layerLocked, 1, hoofdClass.logic_screen, Program.DEBUG_MODE_ACTIEF);
                    for (int ai = aangeklikteSymbolenLijst2.size() - 1; ai > -1; ai--) {
                        Object[] sym = sheetSymbolenlijst.get((Integer) aangeklikteSymbolenLijst2.get(ai));
                        if (sym[17] instanceof ID_TXT_RT_CMD) {
                            ID_TXT_RT_CMD idTextMuis = (ID_TXT_RT_CMD) sym[17];
                            String id_txt_navigatieCMD_String = idTextMuis.geef_id_txt2();
                            if (id_txt_navigatieCMD_String.contains("(") || id_txt_navigatieCMD_String.contains(")")) {
                                String actueleScherm = hoofdClass.SCHERMNAAM;
                                if (actueleScherm.contains("[")) {
                                    actueleScherm = actueleScherm.substring(0, actueleScherm.indexOf("["));
                                }
                                // stapnummer uit het XA99 veld van het schermsymbool
                                int stapNummer = 0;
                                for (Object[] sheetSymbolen : sheetSymbolenLijst) {
                                    if (GeneralFunctions.geefID_van_ID_TXT_or_String(sheetSymbolen[17], 0).equals(actueleScherm)) {
                                        for (int ix = 26; ix < sheetSymbolen.length; ix += 2) {
                                            if (sheetSymbolen[ix].toString().endsWith("XA99")) {
                                                stapNummer = (Integer) sheetSymbolen[ix + 1];
                                                break;
                                            }
                                        }
                                    }
                                }
                                String strRegElem = id_txt_navigatieCMD_String.substring(id_txt_navigatieCMD_String.indexOf("(") + 1, id_txt_navigatieCMD_String.indexOf(")"));
                                if (id_txt_navigatieCMD_String.contains("[GSA=") && id_txt_navigatieCMD_String.contains("]")) {
                                    String stapTekst = id_txt_navigatieCMD_String.substring(id_txt_navigatieCMD_String.indexOf("[GSA=") + 5, id_txt_navigatieCMD_String.indexOf("]")).trim();
                                    try {
                                        stapNummer = Integer.parseInt(stapTekst);
                                    } catch (NumberFormatException e) {
                                    }
                                }
                                int GSA_schermType = 6;
                                if (actie == 245) {
                                    GSA_schermType = 7;
                                }
                                // Opens only when the symbol has an ID, and ends the action at the
                                // first hit with parentheses.
                                if (!idTextMuis.geef_id_txt().trim().isEmpty()) {
                                    Program.runTimeScherm_toevoegen(idTextMuis.geef_id_txt(), "#PSX#PBS30_GSA", "", GSA_schermType, null, strRegElem, 0, null, null, null, null, stapNummer, null, null, true, null);
                                }
                                return terug;
                            }
                        }
                    }

                } else if (actie == 246) {
                    // Two-click pattern. A selected symbol opens its GSA screen (244, only with an
                    // ID); an unselected one is selected through action 2. Action 247 does the
                    // same with 245.
                    List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenlijst, layerLocked, 1, hoofdClass.logic_screen, Program.DEBUG_MODE_ACTIEF);
                    for (int ai = aangeklikteSymbolenLijst.size() - 1; ai > -1; ai--) {
                        int minPos = (Integer) aangeklikteSymbolenLijst.get(ai);
                        if (minPos < sheetSymbolenlijst.size()) {
                            Object[] sym = sheetSymbolenlijst.get(minPos);
                            if (sym[17] instanceof ID_TXT_RT_CMD) {
                                ID_TXT_RT_CMD idIDRTCMD = (ID_TXT_RT_CMD) sym[17];
                                if (idIDRTCMD.geef_geselecteerd()) {
                                    if (!idIDRTCMD.geef_id_txt().trim().isEmpty()) {
                                        standaardMuisEnKnopActies(244, sheetSymbolenlijst, WRITE_modus, minPos);
                                    }
                                    return terug;
                                }
                                standaardMuisEnKnopActies(2, sheetSymbolenlijst, WRITE_modus, minPos);
                                return terug;
                            }
                        }
                    }

                } else if (actie == 247) {
                    List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenlijst, layerLocked, 1, hoofdClass.logic_screen, Program.DEBUG_MODE_ACTIEF);
                    for (int ai = aangeklikteSymbolenLijst.size() - 1; ai > -1; ai--) {
                        int minPos = (Integer) aangeklikteSymbolenLijst.get(ai);
                        if (minPos < sheetSymbolenlijst.size()) {
                            Object[] sym = sheetSymbolenlijst.get(minPos);
                            if (sym[17] instanceof ID_TXT_RT_CMD) {
                                if (((ID_TXT_RT_CMD) sym[17]).geef_geselecteerd()) {
                                    standaardMuisEnKnopActies(245, sheetSymbolenlijst, WRITE_modus, minPos);
                                    return terug;
                                }
                                standaardMuisEnKnopActies(2, sheetSymbolenlijst, WRITE_modus, minPos);
                                return terug;
                            }
                        }
                    }

                } else if (actie == 248) {  // typical scherm openen
                    // Typical screen. The hits are read from the end until an ID other than
                    // "STANDAARD SYMBOOL", "-" or empty turns up. An id_txt2 "&KEY&248(x)"
                    // supplies x instead, and a popup sheet name starting "TYPICAL#" is put in
                    // front.
                    List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenlijst, layerLocked, 1, hoofdClass.logic_screen, Program.DEBUG_MODE_ACTIEF);
                    String idTekst = "";
                    Object[] sym = null;
                    String navAlt = "";
                    String specParameters = null;
                    for (int ai = aangeklikteSymbolenLijst.size() - 1; ai > -1; ai--) {
                        sym = sheetSymbolenlijst.get((Integer) aangeklikteSymbolenLijst.get(ai));
                        if (sym[17] instanceof ID_TXT_RT_CMD) {
                            ID_TXT_RT_CMD idIDRTCMD = (ID_TXT_RT_CMD) sym[17];
                            idTekst = idIDRTCMD.geef_id_txt().trim();
                            navAlt = idIDRTCMD.geef_rt_nav_atl().trim();
                            String id_txt2 = idIDRTCMD.geef_id_txt2();
                            if (id_txt2.startsWith("&KEY&248(")) {
                                idTekst = id_txt2.replace("&KEY&248(", "").replace(")", "");
                            }
                        } else {
                            idTekst = sym[17].toString().trim();
                        }
                        if (sym[19] instanceof POPUP_NAMEN) {
                            POPUP_NAMEN popupObj = (POPUP_NAMEN) sym[19];
                            String autogenSheetNaam = popupObj.geef_autogen_SheetNaam();
                            if (autogenSheetNaam.startsWith("TYPICAL#") && !idTekst.startsWith("TYPICAL#")) {
                                idTekst = autogenSheetNaam + idTekst;
                            }
                            specParameters = popupObj.geef_spec_Parameters();
                        }
                        if (!idTekst.toUpperCase().equals("STANDAARD SYMBOOL") && !idTekst.toUpperCase().equals("-") && !idTekst.isEmpty()) {
                            break;
                        }
                    }
                    // A "{DBF;" ID is resolved against the last symbol read, and "{SCREEN}" in a
                    // typical name becomes the screen name.
                    if (idTekst.startsWith("{DBF;")) {
                        idTekst = "" + PainterLib.dataOpzoekenInDataBase(idTekst, sym, -1, hoofdClass.SCHERMNAAM, hoofdClass.SHEETNAAM, GSA_STAPNUMMER, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom);
                    }
                    if (idTekst.startsWith("TYPICAL#") && idTekst.contains("{SCREEN}")) {
                        idTekst = idTekst.replace("{SCREEN}", hoofdClass.SCHERMNAAM);
                    }
                    // On a logic page, a non-typical ID opens type 8 with an empty name and does
                    // nothing else.
                    if (hoofdClass.logic_screen && !idTekst.startsWith("TYPICAL#")) {
                        if (hoofdClass.logic_screen) {
                            Program.wisselenScherm_EersteTypeBlad_inRuntime("", 8, null, 0, null);
                            terug = 1;
                        }
                        return terug;
                    }
                    // naam waarmee de positie in de database gezocht wordt
                    String zoekNaam = "";
                    // "#TEXT#name;OP;arg;..." builds the name whose database placement is marked.
                    // {SCREEN}, {ID} and "{SCREEN:-n:}" work as in action 211, and "{ID_TXT}"
                    // makes the whole name the ID. The text is upper-cased first.
                    if (!navAlt.isEmpty() && navAlt.startsWith("#TEXT#")) {
                        String[] tekstDelen = CalcLib.JSsplit(navAlt.substring(6).toUpperCase(), ";");
                        zoekNaam = tekstDelen[0].trim();
                        if (zoekNaam.contains("{SCREEN}")) {
                            zoekNaam = zoekNaam.replace("{SCREEN}", hoofdClass.SCHERMNAAM);
                        }
                        if (zoekNaam.contains("{ID}")) {
                            zoekNaam = zoekNaam.replace("{ID}", hoofdClass.SCHERMNAAM);
                        }
                        if ((zoekNaam.startsWith("{SCREEN:") || zoekNaam.startsWith("{ID:")) && zoekNaam.contains(":}")) {
                            String prefix = hoofdClass.SCHERMNAAM;
                            String postfix;
                            if (zoekNaam.endsWith(":}")) {
                                postfix = "";
                            } else {
                                postfix = zoekNaam.substring(zoekNaam.indexOf(":}") + 2);
                            }
                            String werkTekst = zoekNaam.substring(zoekNaam.indexOf(":-") + 2);
                            int aantalTekens = Integer.parseInt(werkTekst.substring(0, werkTekst.indexOf(":}")));
                            if (prefix != null && aantalTekens < prefix.length()) {
                                zoekNaam = prefix.substring(0, prefix.length() - aantalTekens) + postfix;
                            }
                        }
                        if (zoekNaam.contains("{ID_TXT}")) {
                            zoekNaam = idTekst;
                        }
                        // bewerkingen in paren: REPLACE;oud,nieuw of ADD;tekst,formaat
                        for (int ti = 1; ti < tekstDelen.length; ti += 2) {
                            // Operations come in pairs. "REPLACE;old,new" replaces text.
                            // "ADD;x,format" appends x, or, with "$field", that field's value
                            // formatted. For example, "#TEXT#{SCREEN};ADD;$CV_NR,000" on screen
                            // "P" with CV_NR 7.0 gives "P007".
                            switch (tekstDelen[ti]) {
                                case "REPLACE" -> {
                                    String bewerking = tekstDelen[ti + 1];
                                    if (bewerking.contains(",")) {
                                        zoekNaam = zoekNaam.replace(bewerking.substring(0, bewerking.indexOf(",")), bewerking.substring(bewerking.indexOf(",") + 1));
                                    }
                                }
                                case "ADD" -> {
                                    String bewerking = tekstDelen[ti + 1];
                                    if (bewerking.contains(",")) {
                                        String toevoeging = bewerking.substring(0, bewerking.indexOf(","));
                                        String formaat = bewerking.substring(bewerking.indexOf(",") + 1);
                                        if (toevoeging.startsWith("$") && sym != null) {
                                            // waarde van het veld met deze naam geformatteerd toevoegen
                                            String veldNaam = toevoeging.substring(1);
                                            // The first symbol in the sheet that has that field
                                            // name supplies the value, which must parse as a
                                            // number.
                                            zoekVeld:
                                            for (int si = 0; si < sheetSymbolenLijst.size(); si++) {
                                                Object[] sheetSymbool = sheetSymbolenLijst.get(si);
                                                for (int vi = 26; vi < sheetSymbool.length; vi += 2) {
                                                    if (sheetSymbool[vi].toString().equals(veldNaam)) {
                                                        double waarde = Double.parseDouble(sheetSymbool[vi + 1].toString());
                                                        toevoeging = new DecimalFormat(formaat, new DecimalFormatSymbols(Locale.US)).format(waarde);
                                                        break zoekVeld;
                                                    }
                                                }
                                            }
                                        }
                                        zoekNaam = zoekNaam + toevoeging;
                                    }
                                }
                                default -> {
                                }
                            }
                        }
                    } else {
                        // Without "#TEXT#", each placeholder rebuilds the name from navAlt, so
                        // only the last one found applies: "{ID_TXT}_FP" with ID "TYP1" gives
                        // "TYP1_FP". A text with none of them leaves the name empty, and the
                        // default area is used.
                        if (navAlt.contains("{SCREEN}")) {
                            zoekNaam = navAlt.replace("{SCREEN}", hoofdClass.SCHERMNAAM);
                        }
                        if (navAlt.contains("{ID}")) {
                            zoekNaam = navAlt.replace("{ID}", hoofdClass.SCHERMNAAM);
                        }
                        if (navAlt.contains("{ID_TXT}")) {
                            zoekNaam = navAlt.replace("{ID_TXT}", idTekst);
                        }
                        if ((navAlt.startsWith("{SCREEN:") || navAlt.startsWith("{ID:")) && navAlt.contains(":}")) {
                            String prefix = hoofdClass.SCHERMNAAM;
                            String postfix;
                            if (navAlt.endsWith(":}")) {
                                postfix = "";
                            } else {
                                postfix = navAlt.substring(navAlt.indexOf(":}") + 2);
                            }
                            String werkTekst = navAlt.substring(navAlt.indexOf(":-") + 2);
                            int aantalTekens = Integer.parseInt(werkTekst.substring(0, werkTekst.indexOf(":}")));
                            if (prefix != null && aantalTekens < prefix.length()) {
                                zoekNaam = prefix.substring(0, prefix.length() - aantalTekens) + postfix;
                            }
                        }
                    }
                    // Default area 0,0,200,200. The first database row whose name matches supplies
                    // the placement from its Object[][] table. The first entry of that table is
                    // skipped; the others hold the symbol number at 1 and x, y, width, height at 4
                    // to 7.
                    int[] selectieGebied = {0, 0, 200, 200};
                    if (!zoekNaam.isEmpty() && Program.PsxCad_DATABASE != null
                            && Program.PsxCad_DATABASE.length > 0
                            && Program.PsxCad_DATABASE[0].length > 2) {
                        zoekDatabase:
                        for (Object[] symDB : Program.PsxCad_DATABASE) {
                            boolean gevonden = symDB[0].toString().equals(zoekNaam);
                            if (gevonden && symDB.length >= 10 && symDB[9] != null && !symDB[9].toString().trim().isEmpty()) {
                                int symboolNr = Integer.parseInt(symDB[9].toString().trim());
                                if (symDB[11] instanceof Object[][]) {
                                    Object[][] DB_selectieLijst = (Object[][]) symDB[11];
                                    if (DB_selectieLijst.length > 1 && DB_selectieLijst[0].length >= 8) {
                                        for (int y = 1; y < DB_selectieLijst.length; y++) {
                                            if (symboolNr == Integer.parseInt(DB_selectieLijst[y][1].toString())) {
                                                int xStart = Integer.parseInt(DB_selectieLijst[y][4].toString());
                                                int yStart = Integer.parseInt(DB_selectieLijst[y][5].toString());
                                                int breedte = Integer.parseInt(DB_selectieLijst[y][6].toString());
                                                int hoogte = Integer.parseInt(DB_selectieLijst[y][7].toString());
                                                selectieGebied = new int[]{xStart, yStart, breedte, hoogte};
                                                break zoekDatabase;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The typical screen opens with the area and the popup's special parameters,
                    // and the result is 1.
                    Program.wisselenScherm_EersteTypeBlad_inRuntime(idTekst, 8, selectieGebied, 0, specParameters);
                    return 1;

                } else if (actie == 249) {
                    Program.herstartenJavaPLCUitRunTime();
                    terug = 1;

                } else if (actie == 250) {  // overzicht van de hoofdschermen
                    // Shows the main screen list as a table; its change list is a single false.
                    List<Object[]> hoofdSchermen = new LinkedList<>();
                    Object[][] hoofdSchermenLijst = Program.hoofdSchermenLijst;
                    for (Object[] hoofdScherm : hoofdSchermenLijst) {
                        hoofdSchermen.add(hoofdScherm);
                    }
                    List<Boolean> veranderd = new LinkedList<>();
                    veranderd.add(Boolean.FALSE);
                    new SheetContentTable(hoofdClass, hoofdSchermen, veranderd, false);
                    terug = 1;

                } else if (actie == 251) {
                    Program.toonRT_PsxCadAlarmLijst(hoofdClass.getLocationOnScreen());
                    terug = 1;

                } else if (actie == 252) {  // sheetsymbolenlijst van het eerste RT-scherm wisselen
                    // Switches the sheet list of the first open runtime window (lowest index) to a
                    // name resolved from the "(…)" part of the command text. That text comes from
                    // the first hit, counted from the end, that has an ID.
                    String idTekst = "";
                    String cmdTekst = "";
                    int symboolIndex = -1;
                    List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenlijst, layerLocked, 1, hoofdClass.logic_screen, Program.DEBUG_MODE_ACTIEF);
                    for (int ai = aangeklikteSymbolenLijst.size() - 1; ai > -1; ai--) {
                        symboolIndex = (Integer) aangeklikteSymbolenLijst.get(ai);
                        if (symboolIndex < sheetSymbolenlijst.size()) {
                            Object[] sym = sheetSymbolenlijst.get(symboolIndex);
                            idTekst = GeneralFunctions.geefID_van_ID_TXT_or_String(sym[17], 0);
                            cmdTekst = GeneralFunctions.geefID_van_ID_TXT_or_String(sym[17], 1);
                            if (!idTekst.equals("-") && !idTekst.isEmpty()) {
                                break;
                            }
                        }
                    }
                    if (cmdTekst.contains("(")) {
                        String opzoekTekst = cmdTekst.substring(cmdTekst.indexOf("(") + 1);
                        if (opzoekTekst.contains(")")) {
                            opzoekTekst = opzoekTekst.substring(0, opzoekTekst.indexOf(")"));
                        }
                        // "{ID+$field$%format%}" or "{ID_TXT+$field$%format%}" inside a "{DBF;"
                        // text is replaced by the ID plus the formatted field value before the
                        // lookup. ID "PUMP", field CV_NR 3 and format "00" give "PUMP03".
                        if (opzoekTekst.startsWith("{DBF;") && (opzoekTekst.contains("{ID+$CV_")
                                || opzoekTekst.contains("{ID_TXT+$CV_")) && opzoekTekst.contains("%")) {
                            // {ID+$veld$%formaat%}: ID aangevuld met de geformatteerde waarde van het veld
                            String werkTekst = opzoekTekst.substring(5);
                            String naVeldTeken = werkTekst.substring(werkTekst.indexOf("$") + 1);
                            String veldNaam = naVeldTeken.substring(0, naVeldTeken.indexOf("$"));
                            String naFormaatTeken = werkTekst.substring(werkTekst.indexOf("%") + 1);
                            String formaat = naFormaatTeken.substring(0, naFormaatTeken.indexOf("%"));
                            Object[] sym = sheetSymbolenlijst.get(symboolIndex);
                            int symboolType = (Integer) sym[3];
                            // The field is found through the sorted name table for the symbol's
                            // type (slot 3) and its cross-reference to the key slot. The value
                            // sits in the next slot and must parse as a long.
                            Object[] zoekBoom = Program.CV_VAR_symbolen_zoekBomen[symboolType];
                            int[] kruisverwijzing = Program.crossReference_zB_CV_VAR_symbolen[symboolType];
                            String veldWaarde = "";
                            int zoekIndex = Arrays.binarySearch(zoekBoom, veldNaam);
                            if (zoekIndex >= 0) {
                                int veldPlek = kruisverwijzing[zoekIndex];
                                if (veldPlek < sym.length) {
                                    veldWaarde = sym[veldPlek + 1].toString();
                                }
                            }
                            long waarde = Long.parseLong(veldWaarde);
                            String nieuwID = idTekst + new DecimalFormat(formaat, new DecimalFormatSymbols(Locale.US)).format(waarde);
                            if (opzoekTekst.contains("{ID+$")) {
                                opzoekTekst = CalcLib.vervangTekstInString(opzoekTekst, "{ID+$" + veldNaam + "$%" + formaat + "%}", nieuwID);
                            } else if (opzoekTekst.contains("{ID_TXT+$")) {
                                opzoekTekst = CalcLib.vervangTekstInString(opzoekTekst, "{ID_TXT+$" + veldNaam + "$%" + formaat + "%}", nieuwID);
                            }
                            idTekst = "" + PainterLib.dataOpzoekenInDataBase(opzoekTekst, sym, -1, hoofdClass.SCHERMNAAM, hoofdClass.SHEETNAAM, GSA_STAPNUMMER, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom);
                        } else if (opzoekTekst.startsWith("{DBF;")) {
                            idTekst = "" + PainterLib.dataOpzoekenInDataBase(opzoekTekst, sheetSymbolenlijst.get(symboolIndex), -1, hoofdClass.SCHERMNAAM, hoofdClass.SHEETNAAM, GSA_STAPNUMMER, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom);
                        }
                    }
                    int eersteScherm = -1;
                    for (int si = 0; si < Program.aantal_RTschermen.length; si++) {
                        if (Program.aantal_RTschermen[si] != null) {
                            eersteScherm = si;
                            break;
                        }
                    }
                    if (Program.aantal_RTschermen[eersteScherm] instanceof RT_MainFrame) {
                        RT_MainFrame frame = (RT_MainFrame) Program.aantal_RTschermen[eersteScherm];
                        if (frame != null) {
                            frame.runtime_tekenGedeelte.RT_wisselenVanSheetSymbolenlijst(idTekst, 0);
                        }
                        terug = 1;
                    }
                    return terug;

                } else if (actie == 253) {  // schakelaars van het paneel
                    String strRegElem = "";
                    List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenlijst, layerLocked, 1, hoofdClass.logic_screen, Program.DEBUG_MODE_ACTIEF);
                    for (int ai = aangeklikteSymbolenLijst.size() - 1; ai > -1; ai--) {
                        int minPos = (Integer) aangeklikteSymbolenLijst.get(ai);
                        if (minPos < sheetSymbolenlijst.size()) {
                            strRegElem = GeneralFunctions.geefID_van_ID_TXT_or_String(sheetSymbolenlijst.get(minPos)[17], 0);
                            if (!strRegElem.equals("-") && !strRegElem.isEmpty()) {
                                break;
                            }
                        }
                    }
                    // "$$READ_WRITE" flips READ_WRITE. While writing is allowed, "$$SR_n" flips
                    // RT_bitjes[n] ("$$SR_5" flips bit 5), and a click on an empty spot flips bit
                    // 0 and SHOW_RT_TEXT together.
                    if (strRegElem.startsWith("$$READ_WRITE")) {
                        READ_WRITE = !READ_WRITE;
                        schermVeranderd = true;
                    }
                    if (READ_WRITE) {
                        if (strRegElem.startsWith("$$SR_")) {
                            int bitNr = Integer.parseInt(strRegElem.substring(strRegElem.indexOf("_") + 1));
                            RT_bitjes[bitNr] = !RT_bitjes[bitNr];
                            schermVeranderd = true;
                        } else if (strRegElem.isEmpty() && aangeklikteSymbolenLijst.isEmpty()) {
                            RT_bitjes[0] = !RT_bitjes[0];
                            SHOW_RT_TEXT = !SHOW_RT_TEXT;
                            schermVeranderd = true;
                        }
                    }
                    // This branch returns 1 in every case, so the handler stops after this action.
                    return 1;

                } else if (actie == 254) {
                    // Asks for confirmation before stopping all runtime windows.
                    if (JOptionPane.showConfirmDialog(hoofdClass, "stop simulation?\nAre you sure?", "Yes / No", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                        Program.stop_RT_Alle_Schermen_tegelijk();
                    }
                    terug = 1;

                } else if (actie == 255) {  // signaal aan het signaalscherm toevoegen
                    // The signal window is moved to this frame only when it is hidden. A hit adds
                    // the ID of the first entry of the hit list; no hit just shows the window.
                    if (Program.UserControlSignalScreen != null) {
                        if (!Program.UserControlSignalScreen.isVisible()) {
                            Program.UserControlSignalScreen.setLocation(hoofdClass.getLocation());
                        }
                        List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenlijst, layerLocked, 1, hoofdClass.logic_screen, Program.DEBUG_MODE_ACTIEF);
                        if (aangeklikteSymbolenLijst.size() >= 1) {
                            int minPos = (Integer) aangeklikteSymbolenLijst.get(0);
                            if (minPos < sheetSymbolenlijst.size()) {
                                String signaal = GeneralFunctions.geefID_van_ID_TXT_or_String(sheetSymbolenlijst.get(minPos)[17], 0);
                                Program.UserControlSignalScreen.signaalToevoegen(signaal);
                            }
                        } else {
                            Program.UserControlSignalScreen.setVisible(true);
                            Program.UserControlSignalScreen.toFront();
                        }
                    }

                } else if (actie == 256 && READ_WRITE) {  // plugin compileren en uitvoeren
                    // Compiles and runs a plugin named in field 3 of the first hit's ID, as
                    // "Name(args)" or "Name.java(args)". Arguments are split on ",". TRUE/FALSE
                    // give Booleans; {SYMBOL}, {ID_TXT_RT_CMD}, {POPUP} and {LOGIC_CONTENT} give
                    // the symbol or its slots 17, 19 and 21; quoted text gives a String; numbers
                    // give a Double with a dot or an Integer without; anything else stays text.
                    String pluginTekst = "";
                    String idTekst = "";
                    Object[] sym = null;
                    List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenlijst, layerLocked, 1, hoofdClass.logic_screen, Program.DEBUG_MODE_ACTIEF);
                    if (aangeklikteSymbolenLijst.size() >= 1) {
                        int minPos = (Integer) aangeklikteSymbolenLijst.get(0);
                        if (minPos < sheetSymbolenlijst.size()) {
                            sym = sheetSymbolenlijst.get(minPos);
                            idTekst = GeneralFunctions.geefID_van_ID_TXT_or_String(sym[17], 0);
                            pluginTekst = GeneralFunctions.geefID_van_ID_TXT_or_String(sym[17], 3);
                        }
                    }
                    // argumenten tussen haakjes omzetten naar objecten
                    Object[] argumenten = null;
                    if (pluginTekst.contains("(") && pluginTekst.contains(")")) {
                        String argumentTekst = pluginTekst.substring(pluginTekst.indexOf("(") + 1, pluginTekst.indexOf(")")).trim();
                        if (argumentTekst.contains("{SCREEN}")) {
                            argumentTekst = argumentTekst.replace("{SCREEN}", hoofdClass.SCHERMNAAM);
                        }
                        if (argumentTekst.contains("{ID}")) {
                            argumentTekst = argumentTekst.replace("{ID}", hoofdClass.SCHERMNAAM);
                        }
                        if (argumentTekst.contains("{ID_TXT}")) {
                            argumentTekst = argumentTekst.replace("{ID_TXT}", idTekst);
                        }
                        pluginTekst = pluginTekst.substring(0, pluginTekst.indexOf("("));
                        String[] argumentDelen = CalcLib.JSsplit(argumentTekst, ",");
                        int aantal = argumentDelen.length;
                        // "{RTDB}" adds 7 empty slots after the parsed arguments. For example,
                        // "Calc(12, 3.5, \"A\", TRUE)" gives 12, 3.5, "A" and true.
                        if (argumentTekst.contains("{RTDB}")) {
                            aantal += 7;
                        }
                        argumenten = new Object[aantal];
                        if (aantal != 0) {
                            for (int ai = 0; ai < argumentDelen.length; ai++) {
                                String argument = argumentDelen[ai].trim();
                                if (argument.equals("TRUE") || argument.equals("true")) {
                                    argumenten[ai] = true;
                                } else if (argument.equals("FALSE") || argument.equals("false")) {
                                    argumenten[ai] = false;
                                } else if (argument.equals("{SYMBOL}")) {
                                    argumenten[ai] = sym;
                                } else if (argument.equals("{ID_TXT_RT_CMD}")) {
                                    argumenten[ai] = sym[17];
                                } else if (argument.equals("{POPUP}")) {
                                    argumenten[ai] = sym[19];
                                } else if (argument.equals("{LOGIC_CONTENT}")) {
                                    argumenten[ai] = sym[21];
                                } else if (argument.startsWith("\"")) {
                                    argumenten[ai] = argument.replace("\"", "");
                                } else if (argument.contains(".") && CalcLib.TestOpBeginGetal(argument) && CalcLib.TestOpEindigenOpGetal(argument)) {
                                    try {
                                        argumenten[ai] = Double.parseDouble(argument);
                                    } catch (NumberFormatException e) {
                                        argumenten[ai] = argument;
                                    }
                                } else if (!argument.contains(".") && CalcLib.TestOpBeginGetal(argument) && CalcLib.TestOpEindigenOpGetal(argument)) {
                                    try {
                                        argumenten[ai] = Integer.parseInt(argument);
                                    } catch (NumberFormatException e) {
                                        argumenten[ai] = argument;
                                    }
                                } else {
                                    argumenten[ai] = argument;
                                }
                            }
                        }
                    }
                    String projectMap = "";
                    // The project folder is the active project file's path up to its last "\" or
                    // "/". The build and src folders there are created when missing.
                    if (Program.actieve_projectFile.contains("\\")) {
                        projectMap = Program.actieve_projectFile.substring(0, Program.actieve_projectFile.lastIndexOf("\\")).replace("\\", File.separator);
                    } else if (Program.actieve_projectFile.contains("/")) {
                        projectMap = Program.actieve_projectFile.substring(0, Program.actieve_projectFile.lastIndexOf("/")).replace("/", File.separator);
                    }
                    File buildMap = new File(projectMap + File.separator + "build");
                    File srcMap = new File(projectMap + File.separator + "src");
                    if (!buildMap.exists()) {
                        buildMap.mkdir();
                    }
                    if (!srcMap.exists()) {
                        srcMap.mkdir();
                    }
                    String moduleNaam;
                    // The module name is the file name before "."; a name without an extension
                    // gets ".java" added to the file. A leading digit adds "V_" and a trailing
                    // digit adds "_V": "3D" becomes "V_3D" and "Calc2" becomes "Calc2_V".
                    if (pluginTekst.contains(".")) {
                        moduleNaam = pluginTekst.substring(0, pluginTekst.indexOf(".")).strip();
                    } else {
                        moduleNaam = pluginTekst;
                        pluginTekst = pluginTekst + ".java";
                    }
                    // modulenaam mag niet met een cijfer beginnen of eindigen
                    if (CalcLib.TestOpBeginGetal(moduleNaam)) {
                        moduleNaam = "V_" + moduleNaam;
                    }
                    if (CalcLib.TestOpEindigenOpGetal(moduleNaam)) {
                        moduleNaam = moduleNaam + "_V";
                    }
                    // The source is read from the plugins folder. The module's old build and src
                    // folders are emptied and removed, then it is compiled into src and run with
                    // the arguments.
                    String[] bronRegels = Program.leesDefFileToMem(projectMap + File.separator + "plugins" + File.separator + pluginTekst);
                    File moduleBuildMap = new File(projectMap + File.separator + "build" + File.separator + moduleNaam);
                    File moduleSrcMap = new File(projectMap + File.separator + "src" + File.separator + moduleNaam);
                    if (moduleBuildMap.isDirectory()) {
                        GeneralFunctions.deleteFilesInDirectory(moduleBuildMap);
                        moduleBuildMap.delete();
                    }
                    if (moduleSrcMap.isDirectory()) {
                        GeneralFunctions.deleteFilesInDirectory(moduleSrcMap);
                        moduleSrcMap.delete();
                    }
                    GeneralFunctions.compileIntoModule(bronRegels, pluginTekst, true, moduleNaam, srcMap);
                    GeneralFunctions.compileAndRunModuleClassFile(hoofdClass, srcMap, buildMap, moduleNaam, argumenten);

                } else if (actie == 257) {
                    if (Program.PSXCAD_MEM != null) {
                        Program.PSXCAD_MEM.zichtbaarMaken(true);
                    }

                } else if (actie == 258) {
                    terug = 1;
                    hoofdClass.afsluitenRTWindow();

                } else if (actie == 259) {  // automatisch trendscherm voor de tag
                    // The trend window is named ID plus "[AUTO_TREND]". An open one is brought to
                    // the front. Otherwise a type 11 window opens at this frame, with a sheet name
                    // taken from the part after the last "#" of a typical screen name or from
                    // field 3 of the ID; "-" means none.
                    List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenlijst, layerLocked, 1, hoofdClass.logic_screen, Program.DEBUG_MODE_ACTIEF);
                    if (aangeklikteSymbolenLijst.size() >= 1) {
                        terug = 1;
                        Object[] sym = sheetSymbolenlijst.get((Integer) aangeklikteSymbolenLijst.get(aangeklikteSymbolenLijst.size() - 1));
                        String strRegElem = GeneralFunctions.geefID_van_ID_TXT_or_String(sym[17], 0);
                        int gevondenScherm = -1;
                        for (int si = 0; si < Program.aantal_RTschermen.length; si++) {
                            if (Program.aantal_RTschermen[si] != null && Program.aantal_RTschermen[si] instanceof RT_TrendGroupScreen) {
                                RT_TrendGroupScreen trendScherm = (RT_TrendGroupScreen) Program.aantal_RTschermen[si];
                                if ((strRegElem + "[AUTO_TREND]").equals(trendScherm.geefSchermNaam())) {
                                    trendScherm.toFront();
                                    gevondenScherm = si;
                                    break;
                                }
                            }
                        }
                        if (gevondenScherm == -1) {
                            String sheetNaamTrend;
                            if (hoofdClass.SCHERMNAAM.startsWith("TYPICAL#")) {
                                sheetNaamTrend = hoofdClass.SCHERMNAAM.substring(hoofdClass.SCHERMNAAM.lastIndexOf("#") + 1);
                            } else {
                                sheetNaamTrend = GeneralFunctions.geefID_van_ID_TXT_or_String(sym[17], 3);
                            }
                            if (sheetNaamTrend.strip().equals("-")) {
                                sheetNaamTrend = "";
                            }
                            Program.runTimeScherm_toevoegen(strRegElem + "[AUTO_TREND]", strRegElem + "[AUTO_TREND]", sheetNaamTrend, 11, hoofdClass.getLocation(), "", 0, null, sym, null, null, 0, null, null, true, null);
                        }
                        return terug;
                    }

                } else if (actie == 260) {  // tag aan de pauzelijst van de interne PLC toevoegen
                    // Adds the last hit's ID to the internal PLC's pause list; the result is 1
                    // only when the PLC exists.
                    List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenlijst, layerLocked, 1, hoofdClass.logic_screen, Program.DEBUG_MODE_ACTIEF);
                    if (aangeklikteSymbolenLijst.size() >= 1) {
                        String strRegElem = GeneralFunctions.geefID_van_ID_TXT_or_String(sheetSymbolenlijst.get((Integer) aangeklikteSymbolenLijst.get(aangeklikteSymbolenLijst.size() - 1))[17], 0);
                        if (Program.interneJAVAPLC != null) {
                            Program.interneJAVAPLC.toevoegenItemAanPauzeLijst(strRegElem);
                            terug = 1;
                        }
                    }

                } else if (actie == 261 && READ_WRITE) {  // simulatie besturen
                    // The last hit's ID is the command. PAUSE, RUN SIMULATION and SINGLE STEP
                    // control the run. "+1"/"-1" step the speed up or down. "+10"/"-10" and any
                    // other signed number change it by that amount; unparsable signed text is
                    // ignored. The press marking is then undone.
                    List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenlijst, layerLocked, 1, hoofdClass.logic_screen, Program.DEBUG_MODE_ACTIEF);
                    String simulatieCommando = GeneralFunctions.geefID_van_ID_TXT_or_String(sheetSymbolenlijst.get((Integer) aangeklikteSymbolenLijst.get(aangeklikteSymbolenLijst.size() - 1))[17], 0).toUpperCase().strip();
                    if (Program.interneJAVAPLC != null) {
                        switch (simulatieCommando) {
                            case "PAUSE" -> Program.interneJAVAPLC.pauzerenSimulatie();
                            case "RUN SIMULATION" -> Program.interneJAVAPLC.startenSimulatie();
                            case "SINGLE STEP" -> Program.interneJAVAPLC.enkelstapSimulatie();
                            case "+1" -> Program.interneJAVAPLC.aanpassenSimulatieSnelheid(true);
                            case "-1" -> Program.interneJAVAPLC.aanpassenSimulatieSnelheid(false);
                            case "+10" -> Program.interneJAVAPLC.aanpassenSimulatieSnelheid(10);
                            case "-10" -> Program.interneJAVAPLC.aanpassenSimulatieSnelheid(-10);
                            default -> {
                                if (simulatieCommando.startsWith("+") || simulatieCommando.startsWith("-")) {
                                    try {
                                        int snelheid = Integer.parseInt(simulatieCommando);
                                        Program.interneJAVAPLC.aanpassenSimulatieSnelheid(snelheid);
                                    } catch (NumberFormatException e) {
                                    }
                                }
                            }
                        }
                        terug = 1;
                        mousePressedOngedaanMaken(sheetSymbolenLijst);
                    }

                } else if (actie == 262 && READ_WRITE) {  // kopiëren met bits zetten
                    // Like action 219, but CalcLib.BITS is called where 219 flips the bit with
                    // CalcLib.FLIPBIT.
                    List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenlijst, layerLocked, 1, hoofdClass.logic_screen, Program.DEBUG_MODE_ACTIEF);
                    if (!aangeklikteSymbolenLijst.isEmpty()) {
                        for (int ai = aangeklikteSymbolenLijst.size() - 1; ai > -1; ai--) {
                            Object[] sym = sheetSymbolenlijst.get((Integer) aangeklikteSymbolenLijst.get(ai));
                            String idTekst = GeneralFunctions.geefID_van_ID_TXT_or_String(sym[17], 0);
                            String cmdTekst = GeneralFunctions.geefID_van_ID_TXT_or_String(sym[17], 1);
                            if (sym[17] instanceof ID_TXT_RT_CMD) {
                                ID_TXT_RT_CMD idIDRTCMD = (ID_TXT_RT_CMD) sym[17];
                                if (cmdTekst.contains("(ENTER)")) {
                                    if (ID_object_Memory != null) {
                                        String geheugenID = ID_object_Memory.geef_id_txt().trim();
                                        if (!geheugenID.equals("-") && !geheugenID.isEmpty()) {
                                            Program.commandoVersturenNaarCommunicatie(geheugenID, "TX", false);
                                        } else {
                                            Program.commandoVersturenNaarCommunicatie(hoofdClass.SCHERMNAAM + "YB00", "-100", false);
                                        }
                                        ID_object_Memory.set_ID_TXT("");
                                        CalcLib.BITS(idIDRTCMD.geef_rt_cmd(), RT_bitjes);
                                        return terug;
                                    }
                                    Program.commandoVersturenNaarCommunicatie(hoofdClass.SCHERMNAAM + "YB00", "-100", false);
                                    return terug;
                                }
                                if (cmdTekst.contains("(")) {
                                    String nieuwID = cmdTekst.substring(cmdTekst.indexOf("(") + 1);
                                    if (nieuwID.contains(")")) {
                                        nieuwID = nieuwID.substring(0, nieuwID.indexOf(")"));
                                    }
                                    if (nieuwID.contains("{SCREEN}")) {
                                        nieuwID = nieuwID.replace("{SCREEN}", hoofdClass.SCHERMNAAM);
                                    }
                                    if (nieuwID.contains("{ID}")) {
                                        nieuwID = nieuwID.replace("{ID}", hoofdClass.SCHERMNAAM);
                                    }
                                    if ((nieuwID.startsWith("{SCREEN:") || nieuwID.startsWith("{ID:")) && nieuwID.contains(":}")) {
                                        String prefix = hoofdClass.SCHERMNAAM;
                                        String postfix;
                                        if (nieuwID.endsWith(":}")) {
                                            postfix = "";
                                        } else {
                                            postfix = nieuwID.substring(nieuwID.indexOf(":}") + 2);
                                        }
                                        String werkTekst = nieuwID.substring(nieuwID.indexOf(":-") + 2);
                                        int aantalTekens = Integer.parseInt(werkTekst.substring(0, werkTekst.indexOf(":}")));
                                        if (prefix != null && aantalTekens < prefix.length()) {
                                            nieuwID = prefix.substring(0, prefix.length() - aantalTekens) + postfix;
                                        }
                                    }
                                    ID_object_Memory = GeneralFunctions.kopieren_ID_TXT_RT_CMD_object(idIDRTCMD);
                                    ID_object_Memory.set_ID_TXT(nieuwID);
                                    CalcLib.BITS(idIDRTCMD.geef_rt_cmd(), RT_bitjes);
                                    return terug;
                                }
                                ID_object_Memory = GeneralFunctions.kopieren_ID_TXT_RT_CMD_object(idIDRTCMD);
                                ID_object_Memory.set_ID_TXT(idTekst);
                                CalcLib.BITS(idIDRTCMD.geef_rt_cmd(), RT_bitjes);
                                return terug;
                            }
                        }
                        return terug;
                    }
                }
            }
        }
        return terug;
    }


    // ----- from the former part RT_MainPanel.2.java

 public List<Object[]>kaderSymbolenLijst=new LinkedList<Object[]>();
 /**
  * Generated RT_TEXT labels for the pins of logic symbols; the labels get IDs from 2000000001 up.
  * commVerwerking3 takes rows whose symbol numbers are 2000000000 or more from this list.
  */
 public List<Object[]>LCSymbolenLijst=new LinkedList<Object[]>();
 /**
  * Sorted copy of the sheet symbols' slot 15 IDs. crossReference_ZB_symbolen_ID maps a sorted
  * position back to the list index. Both are rebuilt after each load.
  */
 private Object[] symbolen_ID_zoekBoom;
 private int[] crossReference_ZB_symbolen_ID;
 /**
  * The same pair for the cadre list.
  */
 private Object[] symbolen_ID_zoekBoom_KADER;
 private int[] crossReference_ZB_symbolen_ID_KADER;
 /**
  * Index of the loaded sheet in the program's drawing or logic list.
  */
 public int sheetNummer = -1;
 /**
  * True when the pending switch comes from the history, so wisselScherm does not record it a
  * second time.
  */
 private boolean schermWisselDoorVS = false;
/**
 * Range [beginrij, eindrij) of communication rows for this screen, looked up by name in each
 * commVerwerking3 pass.
 */
private int beginrij=0;
private int eindrij=0;
/**
 * True while RT_wisselenVanSheetSymbolenlijst rebuilds the lists. Load requests and the alarm
 * reload are held back while it is set.
 */
private boolean repaintBezig=false;
/**
 * One-element lists holding the rectangle symbols of the two search markers and the selection. The
 * constructor creates them, and paintComponent draws them over the screen.
 */
private final List<Object[]>symboolZoekerLijst2=new LinkedList<Object[]>();
private final List<Object[]>symboolZoekerLijst=new LinkedList<Object[]>();
private final List<Object[]>symboolSelectieLijst=new LinkedList<Object[]>();
/**
 * Screen history of ten entries, oldest at 0 and newest at 9. The constructor fills nine nulls and
 * then the opening screen.
 */
private final List<RT_screenMemObject>vorigeSchermen=new LinkedList<RT_screenMemObject>();
/**
 * Position of the entry the last back step used; wisselScherm resets it to 9.
 */
private int vorigeSchermZoeker=0;
/**
 * Position for forward steps; each back step resets it to 9.
 */
private int vorigeNextSchermZoeker=0;
/**
 * Last history direction: 0 none yet, 1 back, 2 forward. Changing direction restarts the walk from
 * position 9.
 */
private int vorige_next_mode=0;
/**
 * Second of the clock at the last trend record (tijd0) and in this pass (tijd1). The trend methods
 * record only when tijd1 is at least tijd0 + 1.
 */
private int tijd0=0;
private int tijd1=0;
/**
 * How often a missing communication match has set the state to 4. It stops at 3 and resets to 0
 * when a match with rows is found.
 */
private int retryTeller=0;
/**
 * Passes of commVerwerking3 still to skip after a wheel move; mouseWheelMoved sets it to 2.
 */
private int muisWielOnderdrukker=0;

/**
 * Jumps a permissive or alarm-permissive screen to step stapNummer and redraws the same screen on
 * the next cycle.
 */
public void wisselen_GSA_scherm (int stapNummer)
 {
  if(hoofdClass.permissive_screen||hoofdClass.perm_alarm_screen)
   {
    GSA_STAPNUMMER = stapNummer;
    schermWisselNaam = hoofdClass.SCHERMNAAM;
    schermWisselNr = 0;
    repaint_STD = 1;
   }
 } // wisselen_GSA_scherm

/**
 * Steps through the history. A back step lowers vorigeSchermZoeker and shows that entry, then
 * moves it to the end so it becomes the newest. With A, B, C at 7, 8 and 9 and the pointer at 9,
 * it shows B and leaves A, C, B. schermWisselDoorVS keeps wisselScherm from recording the step
 * again.
 */
private void beeldSchermZoekenInVorigeSchermen (boolean VORIGE_SCHERM)
 {
  if(VORIGE_SCHERM)
   {
    if (vorige_next_mode==2) { vorigeSchermZoeker=9; }
    vorige_next_mode=1;
    vorigeSchermZoeker--;
    vorigeNextSchermZoeker=9;
    // Below 0 the pointer goes back to 0 with a message. Entry 0 is still read, and a null entry
    // gives a message too.
    if(vorigeSchermZoeker<0)
     {
      vorigeSchermZoeker++;
      JOptionPane.showMessageDialog(this,"no more previous screen\nin undo buffer","error message",JOptionPane.ERROR_MESSAGE);
     }
    if(vorigeSchermen.get(vorigeSchermZoeker)!=null)
     {
      RT_screenMemObject sh = vorigeSchermen.get(vorigeSchermZoeker);
      schermWisselNaam = sh.geefSchermNaam();
      schermWisselNr = sh.geefSchermPlek();
      schermWisselDoorVS = true;
      vorigeSchermen.remove(vorigeSchermZoeker);
      vorigeSchermen.add(sh); //VOEG Active screen aan TAIL TOE
      repaint_STD = 1;
     }
    else
     {
      vorigeSchermZoeker++;
      JOptionPane.showMessageDialog(this,"no more previous screen\nin undo buffer","error message",JOptionPane.ERROR_MESSAGE);
     }
   }
  else // NEXT_SCHERM
   {
    // Forward steps walk down from 9 and are allowed while they stay at or above the last back
    // position. The chosen entry is moved to the end as well.
    if (vorige_next_mode==1) { vorigeNextSchermZoeker=9; }
    vorige_next_mode=2;
    vorigeNextSchermZoeker--;
    if(vorigeNextSchermZoeker>=vorigeSchermZoeker)
     {
      RT_screenMemObject sh = vorigeSchermen.get(vorigeNextSchermZoeker);
      schermWisselNaam = sh.geefSchermNaam();
      schermWisselNr = sh.geefSchermPlek();
      schermWisselDoorVS = true;
      vorigeSchermen.remove(vorigeNextSchermZoeker);
      vorigeSchermen.add(sh); //VOEG Active screen aan TAIL TOE
      repaint_STD = 1;
     }
    else { JOptionPane.showMessageDialog(this,"no more next screen\nin redo buffer","error message",JOptionPane.ERROR_MESSAGE); }
   }
 } // beeldSchermZoekenInVorigeSchermen


 /**
  * Copies values from the communication list into this screen's symbols and feeds trend symbols;
  * cyclus calls it on every tick while the state is 3. Alarm-permissive screens first reload their
  * first symbol when new alarms have come in. The rows for this screen are found by name in
  * adm_actueleRTcommunicatieLijst and handled in order, each row naming a symbol and a target
  * slot.
  */
 public void commVerwerking3 ()
  {
 // After a wheel move, one pass is skipped per tick until the counter is back to 0.
 if(muisWielOnderdrukker<1)
 {
  /*** EVENTUEEL DOOR ALARMEN EEN ACTUEEL ALARMSCHERM INLADEN ***/
   if (hoofdClass.perm_alarm_screen)
    {
     // Only the first symbol of the sheet named SHEETNAAM is worked out again, with its SYM_CALC
     // values. For a PSX_SCREEN or PSX2_SCREEN symbol, the nested screen is pasted with the sheet
     // list passed in before the symbol itself is added.
     if(Program.nieuweAlarmMeldingen==true && repaintBezig==false)
      {
       Program.nieuweAlarmMeldingen=false;
       Integer index=Program.tekeningenLijstNamen_zoekBoom.get(hoofdClass.SHEETNAAM);
       if(index!=null)
        {
         sheetSymbolenLijst.clear();
         sheetNummer=index.intValue();
         Object[] sym;
         List lijst = Program.lijstVanTekeningenInhoud.get(sheetNummer);
         int huidigeSchermWisselNr = -1;
         Iterator it = lijst.iterator();
         /*** ALLEEN HET EERSTE SYMBOOL VAN DE TEKENING WORDT UITGEWERKT ***/
         if(it.hasNext())
          {
           sym = PainterLib.uitwerken_SYM_CALC("ALARM_SCREEN",CalcLib.ExpressieModule_kopieren(PainterLib.bewerkDynamischeTeksten((Object[]) it.next(),schermNaamPlek,hoofdClass.SCHERMNAAM,hoofdClass.SHEETNAAM,GSA_STAPNUMMER,Program.PsxCad_DATABASE,Program.PsxCad_DATABASE_zoekBoom,true,schermTeksten)),Program.PsxCad_DATABASE,Program.PsxCad_DATABASE_zoekBoom,true,schermTeksten,RT_bitjes,-1);
           String SYMBTYPE=sym[5].toString();
           if(SYMBTYPE.equals("PSX_SCREEN")||SYMBTYPE.equals("PSX2_SCREEN"))  { PainterLib.screenInScreenPaste(sym,hoofdClass.SCHERMNAAM,sheetNaam,Program.PsxCad_DATABASE,Program.PsxCad_DATABASE_zoekBoom,GSA_STAPNUMMER,Program.tekeningenLijstNamen_zoekBoom,Program.lijstVanTekeningenNamen,Program.lijstVanTekeningenInhoud,schermNaamPlek,huidigeSchermWisselNr,sheetSymbolenLijst,Program.lijstVanKaderNamen,Program.lijstVanKaderInhoud); }
           sheetSymbolenLijst.add(sym);
          }
        } // if(index!=null)

       /*** DYNAMISCHE TEKSTEN VAN ALLE SYMBOLEN IN DE LIJST BIJWERKEN ***/
       for(int LP=0;LP<sheetSymbolenLijst.size();LP++)
        {
         // Afterwards every symbol in the list has its dynamic texts filled again.
         sheetSymbolenLijst.set(LP,PainterLib.bewerkDynamischeTeksten(sheetSymbolenLijst.get(LP),schermNaamPlek,hoofdClass.SCHERMNAAM,hoofdClass.SHEETNAAM,GSA_STAPNUMMER,Program.PsxCad_DATABASE,Program.PsxCad_DATABASE_zoekBoom,true,schermTeksten));
        } // for(int LP=0;LP<sheetSymbolenLijst.size();LP++)
      } // if(Program.nieuweAlarmMeldingen==true)
    } // if (hoofdClass.perm_alarm_screen)


    /*** POSITIE BEREIK VAN DE LIJN BEPALEN DIE OVEREENKOMT MET DIT OPENSTAANDE COMMUNICATIESCHERM ***/
    beginrij=0;
    eindrij=0;
     boolean SCHERM_COMM_MATCH=false;
    // Row layout: 0 screen name, 1 first row, 2 end row (exclusive) of this screen in
    // Program.actueleRTcommunicatieLijst. Rows with a null in any of these slots are skipped.
    LOOP:
    for(Object[]vlak:Program.adm_actueleRTcommunicatieLijst)
     {
      if(vlak[0]==null||vlak[1]==null||vlak[2]==null);
      else if(hoofdClass.SCHERMNAAM.equals(vlak[0].toString()))
       {
        beginrij=((Integer)vlak[1]).intValue(); // begin index voor deze tekening in de communicatielijst
        eindrij=((Integer)vlak[2]).intValue(); // eind index voor deze tekening
        SCHERM_COMM_MATCH=true;
        break LOOP;
       } // if(hoofdClass.SCHERMNAAM.equals(vlak[0].toString()))
     }

    // When no row matches, the state is set to 4, at most three times in a row.
    if(SCHERM_COMM_MATCH)
     {
     // An empty or negative range means this screen has nothing to update.
     if(beginrij<0||eindrij<=beginrij)
      {
       /*** GEEN SYMBOOLCALC NODIG OMDAT DIT SCHEMA GEEN SYMBOLEN EN EXTERNE DB ADRESSEN BEVAT ***/
      }
     else
      {
       retryTeller=0;
       /*** SECONDEN VOOR DE TIJDMETING, BIJ EEN MINUUTOVERGANG WORDT TIJD0 GECORRIGEERD ***/
       tijd1=new GregorianCalendar().get(GregorianCalendar.SECOND);
       // Minute wrap: tijd0 59 and tijd1 0 turn tijd0 into -1, so 0 ≥ 0 still counts as a new
       // second.
       if(tijd1<tijd0) { tijd0-=60; }
       int vorigeSymboolNummer1 = -1;
       if(!sheetSymbolenLijst.isEmpty())
        {
         // Row slots used: 1 countdown, 2 symbol number, 4 name, 5 value, 11 status text, 14 list
         // index, 15 target slot in the symbol.
         final Object[][]comList = Program.actueleRTcommunicatieLijst;

         /*** COMMUNICATIE UITLEZEN EN DE WAARDES IN DE SYMBOLEN INVULLEN ***/
         Object[] SYMBOOL = sheetSymbolenLijst.get(0);
         // Rows for one symbol follow each other. When the symbol number changes, the previous
         // symbol's trend is recorded before the next one is fetched, and the last symbol is
         // recorded after the loop.
         for(int LP=beginrij; LP<eindrij; LP++)
          {
           if (LP<comList.length)
            {
             int teller = ((Integer) comList[LP][1]).intValue();
             final int symboolIndex = ((Integer) comList[LP][14]).intValue();
             if(teller>-1&&symboolIndex>-1)
              {
               // Each pass lowers the countdown by one. A row whose countdown or index is below 0
               // is not applied, but it is still checked for the status below.
               teller--;
               comList[LP][1]=teller;
               final int symboolNummer = ((Integer) comList[LP][2]).intValue();
               final String naam=comList[LP][4].toString().toUpperCase();
               final int cvIndex=(Integer)comList[LP][15];

               if(symboolNummer!=vorigeSymboolNummer1)
                {
                 /*** BIJ EEN NIEUW SYMBOOL HET VORIGE SYMBOOL IN DE TRENDBUFFER ZETTEN ***/
                 if(vorigeSymboolNummer1!=-1&&SYMBOOL!=null&&SYMBOOL[5]!=null)
                  {
                   final String SYMBTYPE=SYMBOOL[5].toString().toUpperCase();
                   // Trends are recorded unless the communication type is 2 without a simulating
                   // internal PLC. "+T+" and "+V+" types use waardeInTrendBuffer with and without
                   // offset, and "+P+" uses the XY version.
                   if(Program.Comm_type!=2||(Program.Comm_type==2&&Program.interneJAVAPLC!=null&&Program.interneJAVAPLC.SIMULATIE_ACTIEF))
                    {
                     if(SYMBTYPE.startsWith("+T+")) {  waardeInTrendBuffer(SYMBOOL,true); }
                     else if(SYMBTYPE.startsWith("+V+")) {  waardeInTrendBuffer(SYMBOOL,false); }
                     else if(SYMBTYPE.startsWith("+P+")) {  waardeInTrendBufferXY(SYMBOOL,true); }
                    }
                  }
                 SYMBOOL = null;
                 // Symbol number ranges select the list: below 1000000000 the sheet list, below
                 // 2000000000 the cadre list, otherwise the label list, each only when the index
                 // fits.
                 if(symboolNummer<1000000000&&symboolIndex<sheetSymbolenLijst.size())
                  {
                   SYMBOOL=sheetSymbolenLijst.get(symboolIndex);
                   vorigeSymboolNummer1=symboolNummer;
                  }
                 else if(symboolNummer<2000000000&&symboolIndex<kaderSymbolenLijst.size())
                  {
                   SYMBOOL=kaderSymbolenLijst.get(symboolIndex);
                   vorigeSymboolNummer1=symboolNummer;
                  }
                 else if(symboolIndex<LCSymbolenLijst.size())
                  {
                   SYMBOOL=LCSymbolenLijst.get(symboolIndex);
                   vorigeSymboolNummer1=symboolNummer;
                  }
                } // if(symboolNummer!=vorigeSymboolNummer1)

               if(SYMBOOL!=null)
                {
                 final int tekeningNummer=((Integer)SYMBOOL[3]).intValue();
                 // A name containing "_EXP_MOD_" writes a variable of an expression module.
                 // "PID1_EXP_MOD_KP" gives module "PID1" and variable "KP", found through the
                 // sorted name table for slot 3's type. Slot 1 is then set to true.
                 if(naam.contains("_EXP_MOD_"))
                  {
                   Object[] MODULE_TYPES = Program.CV_VAR_symbolen_zoekBomen[tekeningNummer];
                   int[] ZvS_INDEXES = Program.crossReference_zB_CV_VAR_symbolen[tekeningNummer];
                   String MODULENAAM = naam.substring(0,naam.indexOf("_EXP"));
                   String VARIABELNAAM = naam.substring(naam.indexOf("_EXP")+9);
                   int cv_INT2 = Arrays.binarySearch(MODULE_TYPES,MODULENAAM);
                   if (cv_INT2>=0)
                    {
                     ((Expressie_module)SYMBOOL[ZvS_INDEXES[cv_INT2]+1]).schrijfVariabele(VARIABELNAAM,comList[LP][5]);
                     SYMBOOL[1]=true;
                    }
                  }
                 else if(naam.startsWith("CV_")&&cvIndex>-1)
                  {
                   // "CV_" names with a target slot write the value straight into the symbol.
                   SYMBOOL[cvIndex]=comList[LP][5];
                   SYMBOOL[1]=true;
                  }
                } // if(SYMBOOL!=null)
              } // if(teller>-1&&symboolIndex>-1)

             /*** COMMUNICATIETELLER AFGELOPEN: COMM WERKT NIET ***/
             if(teller<=0&&comList[LP].length>=12)
              {
               // A countdown at 0 or below marks the row: a countdown of 1 becomes 0 in this pass
               // and shows "No communication" at once.
               comList[LP][11]="No communication";
              }
            } // if (LP<comList.length)
          } // for(int LP=beginrij; LP<eindrij; LP++)

         /*** HET LAATSTE SYMBOOL OOK NOG IN DE TRENDBUFFER ZETTEN ***/
         if(SYMBOOL!=null&&(Program.Comm_type!=2||(Program.Comm_type==2&&Program.interneJAVAPLC!=null&&Program.interneJAVAPLC.SIMULATIE_ACTIEF)))
          {
           final String ST=SYMBOOL[5].toString().toUpperCase();
           if(ST.startsWith("+T+")) {  waardeInTrendBuffer(SYMBOOL,true); }
           else if(ST.startsWith("+V+")) {  waardeInTrendBuffer(SYMBOOL,false); }
           else if(ST.startsWith("+P+")) {  waardeInTrendBufferXY(SYMBOOL,true); }
          } // if(SYMBOOL!=null)

         // tijd0 only moves on when a second has passed, so the trend methods record at most once
         // per change of second.
         if(tijd1>=tijd0+1) { tijd0=tijd1; }
        } // if(!sheetSymbolenLijst.isEmpty())
      } // if / (beginrij<0||eindrij<=beginrij)

     } // if(SCHERM_COMM_MATCH)
    else if(retryTeller<3) { Program.COMMLIST_STD=4; retryTeller++; }

 }else {muisWielOnderdrukker--;}
} // commVerwerking3

/**
 * Places the selection rectangle at x, y, width, height. standby true stores "$PULSE_0" in slot
 * 31, and false stores true. Slots 59 and 61 get the program's marker colours. symboolSelectie
 * makes paintComponent draw it.
 */
private void selectieSymboolInvullen (int xpos,int ypos,int breedte,int hoogte,boolean standby)
    {
     Object[] symbool=symboolSelectieLijst.get(0);
     symbool[7]=xpos;
     symbool[9]=ypos;
     symbool[11]=breedte;
     symbool[13]=hoogte;
     if(standby) symbool[31]="$PULSE_0";
     else symbool[31]=true;
     symbool[59] = Program.RT_selectie_zoekKleur0;
     symbool[61] = Program.RT_selectie_zoekKleur1;
     symboolSelectieLijst.set(0,symbool);
     this.symboolSelectie=true;
    }

/**
 * Same for the first search marker. zoekerWindow gets a 200 margin clamped at 0: x 50, y 300, w
 * 40, h 20 give (0, 100, 240, 420). repaint_STD 1 also lets cyclus carry out a pending screen
 * request.
 */
public void zoekerSymboolInvullen (int xpos,int ypos,int breedte,int hoogte,boolean standby)
    {
     Object[] symbool=symboolZoekerLijst.get(0);
     symbool[7]=xpos;
     symbool[9]=ypos;
     symbool[11]=breedte;
     symbool[13]=hoogte;

     zoekerWindow=new Rectangle(Math.max(0,xpos-200),Math.max(0,ypos-200),breedte+200,hoogte+400);

     if(standby) symbool[31]="$PULSE_0";
     else symbool[31]=true;
     symbool[59] = Program.RT_selectie_zoekKleur0;
     symbool[61] = Program.RT_selectie_zoekKleur1;
     symboolZoekerLijst.set(0,symbool);
     actie_zoekSymbool=true;
     repaint_STD=1;
    } // zoekerSymboolInvullen

/**
 * Same for the second marker, whose timer clears it after one second instead of three.
 */
public void zoekerSymboolInvullen2 (int xpos,int ypos,int breedte,int hoogte,boolean standby)
    {
     Object[] symbool=symboolZoekerLijst2.get(0);
     symbool[7]=xpos;
     symbool[9]=ypos;
     symbool[11]=breedte;
     symbool[13]=hoogte;

     zoekerWindow=new Rectangle(Math.max(0,xpos-200),Math.max(0,ypos-200),breedte+200,hoogte+400);

     if(standby) symbool[31]="$PULSE_0";
     else symbool[31]=true;
     symbool[59] = Program.RT_selectie_zoekKleur0;
     symbool[61] = Program.RT_selectie_zoekKleur1;
     symboolZoekerLijst2.set(0,symbool);
     actie_zoekSymbool2=true;
     repaint_STD=1;
    } // zoekerSymboolInvullen2

/**
 * Sorts the sheet symbols' IDs (slot 15) and stores each list index at the sorted position of its
 * ID. IDs 30, 10, 20 give the sorted order 10, 20, 30 and the cross reference 1, 2, 0.
 */
private void maak_binaireTree_symbolen_ID_zoekBoom ()
    {
     symbolen_ID_zoekBoom=new Object[sheetSymbolenLijst.size()];
     int tel=0;

     while(tel<symbolen_ID_zoekBoom.length)
      {
       symbolen_ID_zoekBoom[tel]=sheetSymbolenLijst.get(tel)[15];
       tel++;
      }
     Arrays.sort(symbolen_ID_zoekBoom);

     crossReference_ZB_symbolen_ID=new int[symbolen_ID_zoekBoom.length];
     tel=0;
     while(tel<crossReference_ZB_symbolen_ID.length)
      {
       crossReference_ZB_symbolen_ID[Arrays.binarySearch(symbolen_ID_zoekBoom,sheetSymbolenLijst.get(tel)[15])]=tel;
       tel++;
      }
    } // maak_binaireTree_symbolen_ID_zoekBoom

/**
 * Same for the cadre list; the cast expects Integer IDs there.
 */
private void maak_binaireTree_symbolen_ID_zoekBoom_KADER ()
    {
     symbolen_ID_zoekBoom_KADER=new Object[kaderSymbolenLijst.size()];
     int tel=0;

     while(tel<symbolen_ID_zoekBoom_KADER.length)
      {
       symbolen_ID_zoekBoom_KADER[tel]=(Integer)kaderSymbolenLijst.get(tel)[15];
       tel++;
      }
     Arrays.sort(symbolen_ID_zoekBoom_KADER);

     crossReference_ZB_symbolen_ID_KADER=new int[symbolen_ID_zoekBoom_KADER.length];
     tel=0;
     while(tel<crossReference_ZB_symbolen_ID_KADER.length)
      {
       crossReference_ZB_symbolen_ID_KADER[Arrays.binarySearch(symbolen_ID_zoekBoom_KADER,kaderSymbolenLijst.get(tel)[15])]=tel;
       tel++;
      }
    } // maak_binaireTree_symbolen_ID_zoekBoom_KADER

/**
 * Undoes the press marking for every symbol under the mouse. Slot 1 becomes true unless it holds a
 * User_Update, and a Boolean slot 21 becomes false; LOGIC_CONTENT or "|" text in slot 21 stays.
 * Indices outside the list are skipped.
 */
private void mousePressedOngedaanMaken (List<Object[]> lijst)
    {
     mousePressed=false;
     List pos = PainterLib.zoekSymbolenInMuisPos(muis_xpos,muis_ypos,lijst,layerLocked,1,hoofdClass.logic_screen,Program.DEBUG_MODE_ACTIEF);
     int tellerMax=pos.size();
     int tel=tellerMax-1;
     while(tel>-1)
      {
       Integer hh=(Integer)pos.get(tel);
       MP_symbool=hh.intValue();
       if(lijst==null|| MP_symbool<0|| MP_symbool>=lijst.size());
       else
        {
         Object[] symbool=lijst.get(MP_symbool);
         if(!(symbool[1] instanceof User_Update)) symbool[1]=Boolean.TRUE;
         if((symbool[21] instanceof LOGIC_CONTENT)||(symbool[21].toString().contains("|")));
         else if(symbool[21] instanceof java.lang.Boolean) { symbool[21]=Boolean.FALSE; }
         MP_symbool=-2;
        }
       tel--;
      }
    } // mousePressedOngedaanMaken


    // ----- from the former part RT_MainPanel.3.java



    //allesLijst

    public double                         zoomFactorX           = 1;						//factor waarmee zoombaar is
    /**
     * Mouse coordinates are divided by these factors to get drawing coordinates.
     */
    public double                         zoomFactorY           = 1;						//factor waarmee zoombaar is


    //================================================================================================TREND-BUFFERS
    private double[][]                    XX, YY;											//trendbuffers voor de symbols
    /**
     * Write position per trend buffer in XX and YY. After each record it moves on by one, modulo
     * the point count.
     */
    private int[]                         logPointers;										//voor elke trendbuffer een pointer om de tijd bij te houden wanneer de trendbuffer gelogd werd

    //================================================================================================SYMBOL-methodes
    //meest gebruikte stukken code

    private void waardeInTrendBuffer(Object[] obj, boolean moveXY) { // [RT_hoofdPaneel]
        // Records one value of a trend symbol and rebuilds its drawn polyline. Keys are read from
        // slot 22 on: CV_RECORD, CV_TREND (the value), CV_HLIM/HLIM and CV_LLIM/LLIM (limits as
        // Double, text or SYM_CALC), TREND_POINTS, TRENDBUFFER, and the XX/YY slots that receive
        // the pixel arrays. Nothing happens until a second has passed since the last record.
        if (tijd1 < (tijd0 + 1)) {
            return;
        }

        double y = 0;
        boolean record = true;
        int trendbuffer = 0, aantalPunten = -1;
        SYM_CALC symCalc;
        double xPos = (Integer) obj[7], yPos = (Integer) obj[9], xSizeScaled = (Integer) obj[11], ySizeScaled = (Integer) obj[13];

        // Sizes below 1 count as 1 for scaling.
        if (xSizeScaled < 1) {
            xSizeScaled = 1;
        }
        if (ySizeScaled < 1) {
            ySizeScaled = 1;
        }
        // The limits default to 0 and 100 when none are given, and an empty limit text takes these
        // same values.
        double labolimiet = 100, hablimiet = 0;
        int XX_BufferNr = -1, YY_BufferNr = -1;
        for (int t = 22; t < obj.length; t = t + 2) {
            switch (obj[t].toString()) {
                case "CV_RECORD":
                    record = (Boolean) obj[(t + 1)];
                    break;
                case "CV_TREND":
                    y = (Double) obj[(t + 1)];
                    break;
                case "CV_HLIM":
                    if (obj[t + 1] instanceof Double) {
                        labolimiet = (Double) obj[(t + 1)];
                    } else if (obj[t + 1] instanceof String) {
                        String a = obj[t + 1].toString().trim();
                        if (a.isEmpty()) {
                            a = "100.0";
                        }
                        labolimiet = Double.parseDouble(a);
                    } else if (obj[t + 1] instanceof SYM_CALC) {
                        symCalc = (SYM_CALC) obj[t + 1];
                        labolimiet = (Double) PainterLib.bereken_SYM_CALC(symCalc, hoofdClass.SCHERMNAAM, obj, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, schermTeksten, RT_bitjes, -1);
                    }
                    break;
                case "CV_LLIM":
                    if (obj[t + 1] instanceof Double) {
                        hablimiet = (Double) obj[(t + 1)];
                    } else if (obj[t + 1] instanceof String) {
                        String a = obj[t + 1].toString().trim();
                        if (a.isEmpty()) {
                            a = "0.0";
                        }
                        hablimiet = Double.parseDouble(a);
                    } else if (obj[t + 1] instanceof SYM_CALC) {
                        symCalc = (SYM_CALC) obj[t + 1];
                        hablimiet = (Double) PainterLib.bereken_SYM_CALC(symCalc, hoofdClass.SCHERMNAAM, obj, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, schermTeksten, RT_bitjes, -1);
                    }
                    break;
                case "HLIM":
                    if (obj[t + 1] instanceof Double) {
                        labolimiet = (Double) obj[(t + 1)];
                    } else if (obj[t + 1] instanceof String) {
                        String a = obj[t + 1].toString().trim();
                        if (a.isEmpty()) {
                            a = "100.0";
                        }
                        labolimiet = Double.parseDouble(a);
                    } else if (obj[t + 1] instanceof SYM_CALC) {
                        symCalc = (SYM_CALC) obj[t + 1];
                        labolimiet = (Double) PainterLib.bereken_SYM_CALC(symCalc, hoofdClass.SCHERMNAAM, obj, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, schermTeksten, RT_bitjes, -1);
                    }
                    break;
                case "LLIM":
                    if (obj[t + 1] instanceof Double) {
                        hablimiet = (Double) obj[(t + 1)];
                    } else if (obj[t + 1] instanceof String) {
                        String a = obj[t + 1].toString().trim();
                        if (a.isEmpty()) {
                            a = "0.0";
                        }
                        hablimiet = Double.parseDouble(a);
                    } else if (obj[t + 1] instanceof SYM_CALC) {
                        symCalc = (SYM_CALC) obj[t + 1];
                        hablimiet = (Double) PainterLib.bereken_SYM_CALC(symCalc, hoofdClass.SCHERMNAAM, obj, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, schermTeksten, RT_bitjes, -1);
                    }
                    break;
                case "TREND_POINTS":
                    aantalPunten = (Integer) obj[t + 1];
                    break;
                case "TRENDBUFFER":
                    trendbuffer = (Integer) obj[(t + 1)];
                    break;
                case "XX":
                    XX_BufferNr = t;
                    break;
                case "YY":
                    YY_BufferNr = t;
                    break;
                default:
                    break;
            }
        }
        // Needs both pixel slots and recording switched on. A missing TREND_POINTS, or one above
        // Program.aantalTRENDING, uses that maximum.
        if (XX_BufferNr != -1 && YY_BufferNr != -1 && record) {

            if (aantalPunten == -1 || aantalPunten > Program.aantalTRENDING) {
                aantalPunten = Program.aantalTRENDING;
            }
            //labo mag niet kleiner of gelijk zijn aan ebnader
            if (hablimiet >= labolimiet) {
                // A low limit at or above the high one sets high to low + 1, so the scale below
                // never divides by zero.
                labolimiet = hablimiet + 1;
            }
            // The new value is written at the buffer's write position.
            YY[trendbuffer][logPointers[trendbuffer]] = y;

            int[] XX_temp = new int[aantalPunten];
            int n = (logPointers[trendbuffer] + 1) % aantalPunten, i = 0;
            // X pixels come from the XX buffer, which initialiserenVanTrendBuffers fills with 0,
            // 1, 2, and so on. They are scaled by width / points and shifted by x when moveXY is
            // set.
            if (moveXY) {
                for (int j = 0; j < aantalPunten; j++) {
                    XX_temp[j] = (int) (xPos + (XX[trendbuffer][j] * (xSizeScaled / aantalPunten)));
                }
            } else {
                for (int j = 0; j < aantalPunten; j++) {
                    XX_temp[j] = (int) (XX[trendbuffer][j] * (xSizeScaled / aantalPunten));
                }
            }

            int[] YY_temp = new int[aantalPunten];
            // Walks the ring from the oldest entry (position + 1) up to the newest: with 4 points
            // and position 2, the order is 3, 0, 1, then 2 last. Each value maps so the low limit
            // sits at the bottom: y 100, height 50, limits 0 to 100 and value 25 give 100 + 50 -
            // 12.5 = 137.
            while (n != logPointers[trendbuffer]) {
                i++;
                if (i >= aantalPunten) {
                    System.out.println("error in [RT_hoofdPaneel>waardeInTrendbuffer] while loop too long > trendAANTAL [" + aantalPunten + "]");
                    break;
                }
                int y_temp;
                if (moveXY) { //копирование данных с добавлением СмещенияПоY ySize-(YY[trendbuffer][n]-hablimiet)/(labolimiet-hablimiet)*ySizeScaled
                    y_temp = (int) (yPos + (ySizeScaled - (((YY[trendbuffer][n] - hablimiet) / (labolimiet - hablimiet)) * ySizeScaled)));
                } else { //копирование данных YY с НАЧАЛЬНОЙ позиции и отсчетом ВВЕРХ от 0, а не СМЕЩЕННАЯ
                    y_temp = (int) (ySizeScaled - (((YY[trendbuffer][n] - hablimiet) / (labolimiet - hablimiet)) * ySizeScaled));
                }
                // Pixels are clamped to the symbol's band from y to y + height.
                YY_temp[i - 1] = (int) Math.min(Math.max(y_temp, yPos), (yPos + ySizeScaled));
                n = (n + 1) % aantalPunten;
            }
            // The newest value fills the last used place, computed with the form that includes the
            // y offset.
            int y_temp = (int) (yPos + (ySizeScaled - (((YY[trendbuffer][n] - hablimiet) / (labolimiet - hablimiet)) * ySizeScaled)));
            YY_temp[i] = (int) Math.min(Math.max(y_temp, yPos), (yPos + ySizeScaled));
            obj[XX_BufferNr + 1] = XX_temp;
            obj[YY_BufferNr + 1] = YY_temp;
            // The position moves on, wrapping at the point count.
            logPointers[trendbuffer] = (logPointers[trendbuffer] + 1) % aantalPunten;
        }
    }

    /**
     * XY version. It records an X and a Y value (CV_TREND_X, CV_TREND_Y) with separate limit pairs
     * (CV_XHLIM/XHLIM and the rest) and maps both onto the symbol's rectangle, oldest point first
     * and newest last.
     */
    private void waardeInTrendBufferXY(Object[] obj, boolean moveXY) { // [RT_hoofdPaneel]
        if (tijd1 < (tijd0 + 1)) {
            return;
        }

        double y = 0, x = 0;
        boolean record = true;
        int trendbuffer = 0, aantalPunten = -1;
        SYM_CALC symCalc;
        double xPos = (Integer) obj[7], yPos = (Integer) obj[9], xSizeScaled = (Integer) obj[11], ySizeScaled = (Integer) obj[13];
        if (xSizeScaled < 1) {
            xSizeScaled = 1;
        }
        if (ySizeScaled < 1) {
            ySizeScaled = 1;
        }
        double ylabolimiet = 100, yhablimiet = 0, xlabolimiet = 100, xhablimiet = 0;
        int XX_BufferNr = -1, YY_BufferNr = -1;
        for (int t = 22; t < obj.length; t = t + 2) {
            switch (obj[t].toString()) {
                case "CV_RECORD":
                    record = (Boolean) obj[(t + 1)];
                    break;
                case "CV_TREND_X":
                    x = (Double) obj[(t + 1)];
                    break;
                case "CV_TREND_Y":
                    y = (Double) obj[(t + 1)];
                    break;
                case "CV_YHLIM":
                    if (obj[t + 1] instanceof Double) {
                        ylabolimiet = (Double) obj[(t + 1)];
                    } else if (obj[t + 1] instanceof String) {
                        String a = obj[t + 1].toString().trim();
                        if (a.isEmpty()) {
                            a = "100.0";
                        }
                        ylabolimiet = Double.parseDouble(a);
                    } else if (obj[t + 1] instanceof SYM_CALC) {
                        symCalc = (SYM_CALC) obj[t + 1];
                        ylabolimiet = (Double) PainterLib.bereken_SYM_CALC(symCalc, hoofdClass.SCHERMNAAM, obj, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, schermTeksten, RT_bitjes, -1);
                    }
                    break;
                case "CV_YLLIM":
                    if (obj[t + 1] instanceof Double) {
                        yhablimiet = (Double) obj[(t + 1)];
                    } else if (obj[t + 1] instanceof String) {
                        String a = obj[t + 1].toString().trim();
                        if (a.isEmpty()) {
                            a = "0.0";
                        }
                        yhablimiet = Double.parseDouble(a);
                    } else if (obj[t + 1] instanceof SYM_CALC) {
                        symCalc = (SYM_CALC) obj[t + 1];
                        yhablimiet = (Double) PainterLib.bereken_SYM_CALC(symCalc, hoofdClass.SCHERMNAAM, obj, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, schermTeksten, RT_bitjes, -1);
                    }
                    break;
                case "YHLIM":
                    if (obj[t + 1] instanceof Double) {
                        ylabolimiet = (Double) obj[(t + 1)];
                    } else if (obj[t + 1] instanceof String) {
                        String a = obj[t + 1].toString().trim();
                        if (a.isEmpty()) {
                            a = "100.0";
                        }
                        ylabolimiet = Double.parseDouble(a);
                    } else if (obj[t + 1] instanceof SYM_CALC) {
                        symCalc = (SYM_CALC) obj[t + 1];
                        ylabolimiet = (Double) PainterLib.bereken_SYM_CALC(symCalc, hoofdClass.SCHERMNAAM, obj, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, schermTeksten, RT_bitjes, -1);
                    }
                    break;
                case "YLLIM":
                    if (obj[t + 1] instanceof Double) {
                        yhablimiet = (Double) obj[(t + 1)];
                    } else if (obj[t + 1] instanceof String) {
                        String a = obj[t + 1].toString().trim();
                        if (a.isEmpty()) {
                            a = "0.0";
                        }
                        yhablimiet = Double.parseDouble(a);
                    } else if (obj[t + 1] instanceof SYM_CALC) {
                        symCalc = (SYM_CALC) obj[t + 1];
                        yhablimiet = (Double) PainterLib.bereken_SYM_CALC(symCalc, hoofdClass.SCHERMNAAM, obj, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, schermTeksten, RT_bitjes, -1);
                    }
                    break;
                case "CV_XHLIM":
                    if (obj[t + 1] instanceof Double) {
                        xlabolimiet = (Double) obj[(t + 1)];
                    } else if (obj[t + 1] instanceof String) {
                        String a = obj[t + 1].toString().trim();
                        if (a.isEmpty()) {
                            a = "100.0";
                        }
                        xlabolimiet = Double.parseDouble(a);
                    } else if (obj[t + 1] instanceof SYM_CALC) {
                        symCalc = (SYM_CALC) obj[t + 1];
                        xlabolimiet = (Double) PainterLib.bereken_SYM_CALC(symCalc, hoofdClass.SCHERMNAAM, obj, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, schermTeksten, RT_bitjes, -1);
                    }
                    break;
                case "CV_XLLIM":
                    if (obj[t + 1] instanceof Double) {
                        xhablimiet = (Double) obj[(t + 1)];
                    } else if (obj[t + 1] instanceof String) {
                        String a = obj[t + 1].toString().trim();
                        if (a.isEmpty()) {
                            a = "0.0";
                        }
                        xhablimiet = Double.parseDouble(a);
                    } else if (obj[t + 1] instanceof SYM_CALC) {
                        symCalc = (SYM_CALC) obj[t + 1];
                        xhablimiet = (Double) PainterLib.bereken_SYM_CALC(symCalc, hoofdClass.SCHERMNAAM, obj, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, schermTeksten, RT_bitjes, -1);
                    }
                    break;
                case "XHLIM":
                    if (obj[t + 1] instanceof Double) {
                        xlabolimiet = (Double) obj[(t + 1)];
                    } else if (obj[t + 1] instanceof String) {
                        String a = obj[t + 1].toString().trim();
                        if (a.isEmpty()) {
                            a = "100.0";
                        }
                        xlabolimiet = Double.parseDouble(a);
                    } else if (obj[t + 1] instanceof SYM_CALC) {
                        symCalc = (SYM_CALC) obj[t + 1];
                        xlabolimiet = (Double) PainterLib.bereken_SYM_CALC(symCalc, hoofdClass.SCHERMNAAM, obj, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, schermTeksten, RT_bitjes, -1);
                    }
                    break;
                case "XLLIM":
                    if (obj[t + 1] instanceof Double) {
                        xhablimiet = (Double) obj[(t + 1)];
                    } else if (obj[t + 1] instanceof String) {
                        String a = obj[t + 1].toString().trim();
                        if (a.isEmpty()) {
                            a = "0.0";
                        }
                        xhablimiet = Double.parseDouble(a);
                    } else if (obj[t + 1] instanceof SYM_CALC) {
                        symCalc = (SYM_CALC) obj[t + 1];
                        xhablimiet = (Double) PainterLib.bereken_SYM_CALC(symCalc, hoofdClass.SCHERMNAAM, obj, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, schermTeksten, RT_bitjes, -1);
                    }
                    break;
                case "TREND_POINTS":
                    aantalPunten = (Integer) obj[t + 1];
                    break;
                case "TRENDBUFFER":
                    trendbuffer = (Integer) obj[(t + 1)];
                    break;
                case "XX":
                    XX_BufferNr = t;
                    break;
                case "YY":
                    YY_BufferNr = t;
                    break;
                default:
                    break;
            }
        }
        if (XX_BufferNr != -1 && YY_BufferNr != -1 && record) {

            if (aantalPunten == -1 || aantalPunten > Program.aantalTRENDING) {
                aantalPunten = Program.aantalTRENDING;
            }
            //labo mag niet kleiner of gelijk zijn aan ebnader
            if (yhablimiet >= ylabolimiet) {
                ylabolimiet = yhablimiet + 1;
            }

            XX[trendbuffer][logPointers[trendbuffer]] = x;
            YY[trendbuffer][logPointers[trendbuffer]] = y;
            int[] XX_temp = new int[aantalPunten];
            int[] YY_temp = new int[aantalPunten];
            int n = (logPointers[trendbuffer] + 1) % aantalPunten, i = 0;
            while (n != logPointers[trendbuffer]) {
                i++;
                if (i >= aantalPunten) {
                    System.out.println("error in [RT_hoofdPaneel>waardeInTrendbuffer] while loop too long > trendAANTAL [" + aantalPunten + "]");
                    break;
                }
                int xtemp_int;
                int ytemp_int;
                if (moveXY) {
                    // With moveXY, X maps from the low X limit at the left edge; without it, the
                    // mapped fraction is taken off the width. x 25 with limits 0 to 100, left edge
                    // 100 and width 200 gives 150.
                    xtemp_int = (int) ((xPos + ((XX[trendbuffer][n] - xhablimiet) / (xlabolimiet - xhablimiet)) * (xSizeScaled)));
                } else {
                    xtemp_int = (int) ((xSizeScaled - ((XX[trendbuffer][n] - xhablimiet) / (xlabolimiet - xhablimiet)) * (xSizeScaled)));
                }
                XX_temp[i - 1] = (int) Math.min(Math.max(xtemp_int, xPos), (xPos + xSizeScaled));
                if (moveXY) { //копирование данных с добавлением СмещенияПоY ySize-(YY[trendbuffer][n]-hablimiet)/(labolimiet-hablimiet)*ySizeScaled
                    ytemp_int = (int) ((yPos + (ySizeScaled - (((YY[trendbuffer][n] - yhablimiet) / (ylabolimiet - yhablimiet)) * (ySizeScaled)))));
                } else { //копирование данных  с НАЧАЛЬНОЙ позиции и отсчетом ВВЕРХ от 0, а не СМЕЩЕННАЯ
                    ytemp_int = (int) ((ySizeScaled - (((YY[trendbuffer][n] - yhablimiet) / (ylabolimiet - yhablimiet)) * (ySizeScaled))));
                }
                YY_temp[i - 1] = (int) Math.min(Math.max(ytemp_int, yPos), (yPos + ySizeScaled));
                n = (n + 1) % aantalPunten;
            }

            int x_temp;
            int y_temp;
            if (moveXY) {
                x_temp = (int) (xPos + ((XX[trendbuffer][n] - xhablimiet) / (xlabolimiet - xhablimiet)) * (xSizeScaled));
            } else {
                x_temp = (int) (xSizeScaled - ((XX[trendbuffer][n] - xhablimiet) / (xlabolimiet - xhablimiet)) * (xSizeScaled));
            }
            x_temp = (int) Math.min(Math.max(x_temp, xPos), (xPos + xSizeScaled));
            XX_temp[XX_temp.length - 1] = x_temp;

            if (moveXY) {
                y_temp = (int) ((yPos + (ySizeScaled - (((YY[trendbuffer][n] - yhablimiet) / (ylabolimiet - yhablimiet)) * (ySizeScaled)))));
            } else {
                y_temp = (int) ((ySizeScaled - (((YY[trendbuffer][n] - yhablimiet) / (ylabolimiet - yhablimiet)) * (ySizeScaled))));
            }
            y_temp = (int) Math.min(Math.max(y_temp, yPos), (yPos + ySizeScaled));
            YY_temp[YY_temp.length - 1] = y_temp;

            // Both arrays replace the symbol's XX and YY values.
            obj[XX_BufferNr + 1] = XX_temp;
            obj[YY_BufferNr + 1] = YY_temp;
            logPointers[trendbuffer] = (logPointers[trendbuffer] + 1) % aantalPunten;
        }
    }

    /**
     * One row per trend buffer. YY starts at 0 and XX at its own index, which the time trend uses
     * as its x scale.
     */
    private void initialiserenVanTrendBuffers() {
        XX = new double[Program.aantalTRENDBUFFERS][Program.aantalTRENDING];
        YY = new double[Program.aantalTRENDBUFFERS][Program.aantalTRENDING];
        logPointers = new int[Program.aantalTRENDBUFFERS];
        for (int t = 0; t < YY.length; t++) {
            for (int tt = 0; tt < Program.aantalTRENDING; tt++) {
                YY[t][tt] = 0;
                XX[t][tt] = tt;
            }
        }
    }

    //================================================================================================MOUSE-methods

    private void updateMuisPositie(MouseEvent e) {
        // Divides the event position by the zoom factors and rounds: event x 301 at zoom 2 gives
        // 151.
        int x = (int) Math.round((e.getX() / zoomFactorX));
        int y = (int) Math.round((e.getY() / zoomFactorY));
        int x_rest = x % 1;
        if (x_rest != 0) {
            if ((1 / x_rest) >= 2) {
                x -= x_rest;
            } else {
                x += (1 - x_rest);
            }
        }

        int y_rest = y % 1;
        if (y_rest != 0) {
            if ((1 / y_rest) >= 2) {
                y -= y_rest;
            } else {
                y += (1 - y_rest);
            }
        }
        muis_xpos = x;
        muis_ypos = y;
    }

    //=========================================================================================================ACTIEF-KAART
    //================================KeyListener
    @Override
    public final void keyTyped(KeyEvent e) {}

    /**
     * Key actions. The key's parameter string maps to action numbers through the runtime
     * parameters. They go to the cadre list first; the sheet list is tried only when the last of
     * those calls gave 0. A result of 1 stops either pass.
     */
    @Override
    public final void keyPressed(KeyEvent e) {
        //it is possible that the pressed button has several or no functions or no function
        //first only those in frame
        //then symbols in page
        int[] param = Settings.geefRTparamLijst_nummer(e.paramString(), Program.runtimeParameters);
        int uit = 0;

        for (int t = 0; t < param.length; t++) {
            uit = standaardMuisEnKnopActies(param[t], kaderSymbolenLijst, true, -1);
            if (uit == 1) {
                break;
            }
        }
        //als er niks gebeurd is uitgevoerd kunnen we binnen de sheeet symbols kijken of er niks mee moet gebeuren
        if (uit == 0) {
            for (int t = 0; t < param.length; t++) {
                uit = standaardMuisEnKnopActies(param[t], sheetSymbolenLijst, false, -1);
                if (uit == 1) {
                    break;
                }
            }
        }
    }

    @Override
    public final void keyReleased(KeyEvent e) {}

    //================================================MouseListener

    @Override
    public final void mouseClicked(MouseEvent e) {}

    // ----- from the former part RT_MainPanel.4.java



	@Override
	public final void mousePressed(MouseEvent event) {
		mousePressed = true;
		// Presses go in the reverse order of keys: sheet list first, then the cadre list.
		// mousePressed is set first so the press marking takes place.
		final int[] uitveroptreden = Settings.geefRTparamLijst_nummer(
				event.paramString(), Program.runtimeParameters);
		int teruggave_int = 0;
		for (int i = 0; i < uitveroptreden.length; i++) {
			teruggave_int = standaardMuisEnKnopActies(uitveroptreden[i],
					sheetSymbolenLijst, false, -1);
			if (teruggave_int == 1) {
				break;
			}
		}
		if (teruggave_int == 0) {
			for (int i = 0; i < uitveroptreden.length; i++) {
				final int noemer = standaardMuisEnKnopActies(
						uitveroptreden[i], kaderSymbolenLijst, true, -1);
				if (noemer == 1) {
					break;
				}
			}
		}
	}

	@Override
	public final void mouseReleased(MouseEvent event) {
		// Press marks are cleared on the list that made them. An active slider is ended instead of
		// running the release actions.
		if (MP_symbool_lijstNr) {
			mousePressedOngedaanMaken(kaderSymbolenLijst);
		} else {
			mousePressedOngedaanMaken(sheetSymbolenLijst);
		}
		if (Program.psxSlider != null) {
			Program.psxSlider.einde_slider_functie();
			Program.psxSlider = null;
			psx_slider_ACTIEF = false;
		} else {
			// Release actions: cadre list first, then the sheet list when the last result was 0.
			final int[] uitveroptreden = Settings.geefRTparamLijst_nummer(
					event.paramString(), Program.runtimeParameters);
			int teruggave_int = 0;
			for (int i = 0; i < uitveroptreden.length; i++) {
				teruggave_int = standaardMuisEnKnopActies(
						uitveroptreden[i], kaderSymbolenLijst, true, -1);
				if (teruggave_int == 1) {
					break;
				}
			}
			if (teruggave_int == 0) {
				for (int i = 0; i < uitveroptreden.length; i++) {
					final int res = standaardMuisEnKnopActies(
							uitveroptreden[i], sheetSymbolenLijst, false, -1);
					if (res == 1) {
						break;
					}
				}
			}
		}
	}

	@Override
	public final void mouseEntered(MouseEvent event) {
		// Muis is binnen venster
		if (hoofdClass.scroller != null) {
			// Enables the frame's scroller and takes keyboard focus, so key actions reach this
			// panel while the mouse is inside.
			hoofdClass.scroller.setEnabled(true);
			this.requestFocus();
		}
	} // mouseEntered

	@Override
	public final void mouseExited(MouseEvent event) {
		// Muis is buiten venster
		if (hoofdClass.scroller != null) {
			hoofdClass.scroller.setEnabled(false);
		}
	} // mouseExited

	/**
	 * Last mouse position for which the slider or tooltips were updated; events at the same
	 * position are skipped.
	 */
	private int muis_xmem = 0; // muis x-positie memory
	private int muis_ymem = 0; // muis y-positie memory

	@Override
	public final void mouseDragged(MouseEvent event) {
		// Dragging only moves an active slider, and only once the slider reports VRIJGAVE. The new
		// position is published through Program.
		if (Program.psxSlider != null) {
			updateMuisPositie(event);
			if (Program.psxSlider.VRIJGAVE) {
				if ((muis_xpos != muis_xmem) || (muis_ypos != muis_ymem)) {
					Program.PSX_SLIDER_MUIS_XPOS = muis_xpos;
					Program.PSX_SLIDER_MUIS_YPOS = muis_ypos;
					muis_xmem = muis_xpos;
					muis_ymem = muis_ypos;
				} // if positie is veranderd
			}
		} // psx_slider != null
	} // mouseDragged

	/**
	 * Whether a tooltip was shown after the previous move.
	 */
	private boolean TTT_actie = false;

	@Override
	public final void mouseMoved(MouseEvent event) {

		// The tooltip check runs on the sheet list, and on the cadre list only when the first
		// check returned true. An immediate redraw follows only when tooltips go from off to on.
		updateMuisPositie(event);
		if ((muis_xpos != muis_xmem) || (muis_ypos != muis_ymem)) {
			// uitvoeren als de positie veranderd is
			// LOKALE VARIABELE
			boolean TTT_acitveren = PainterLib.toonToolTipTekstAanMuis(
					RT_MainPanel.this, sheetSymbolenLijst, muis_xpos,
					muis_ypos, schermNaamPlek, Program.hoofdSchermenLijst,
					-2, false, true, 1, Program.DEBUG_MODE_ACTIEF);
			if (TTT_acitveren) {
				TTT_acitveren = PainterLib.toonToolTipTekstAanMuis(
						RT_MainPanel.this, kaderSymbolenLijst, muis_xpos,
						muis_ypos, schermNaamPlek, Program.hoofdSchermenLijst,
						-2, false, true, 1, Program.DEBUG_MODE_ACTIEF);
			}
			if ((!TTT_actie) && TTT_acitveren) {
				hertekenenScherm(true);
			}
			TTT_actie = TTT_acitveren;
			muis_xmem = muis_xpos;
			muis_ymem = muis_ypos;
		}
	} // mouseMoved


    // ----- from the former part RT_MainPanel.5.java



    /** De afmetingen van het Paneel */

    /** Lijsten van symbolen van het huidig geladen logica-blad */

    /** Schermnummering */
    private boolean tekenenKader = false;
    /**
     * "no cadre" means no cadre is drawn.
     */
    private String naamKader = "no cadre";
    private Color achtergrondKleur = new Color(109, 109, 109);

    /**
     * Number shown at the start of the logic page title.
     */
    private int schermNummer = 0;



//---------------------------------------------------------------
//---------------------------------------------------------------
//---------------------------------------------------------------

    private String[] excluded_RT_TEXT_SYMBOLS = null; // symbolen waarvoor geen RT_TEXT getoond wordt

    /**
     * Visible area to restore after a logic page load: the view saved for that screen, or 400 by
     * 800 at the origin.
     */
    private Rectangle kijkerWindow; // kijkerpositie van het huidige blad
    public Rectangle visibleRect = null;
    /**
     * For typical pages, the part of the name after its second "#", put in front of the symbol
     * IDs.
     */
    private String ID_typical = "";

    /**
     * Visible area per screen name, saved before each logic page switch.
     */
    private final TreeMap<String, Rectangle> PREVIOUS_SHEETVIEWS = new TreeMap<>();
    /**
     * Index of the loaded sheet. With follow-on pages it ends at the last page loaded, and print
     * passes it on as the draw mode.
     */
    public int sheetNr = 0;


//---------------------------- RT_wisselenVanLogicaSymbolenlijst ------------------------------------------
// wisselt naar het gegeven logica-blad en vult de symboollijsten opnieuw
//---------------------------------------------------------------------------------------------------------
public final void RT_wisselenVanLogicaSymbolenlijst(String sn) {
   // Loads logic page sn. It saves the current view, reads a typical name if one is given, fills
   // the cadre and symbol lists from the program's logic lists, appends follow-on pages, builds
   // RT_TEXT pin labels, and updates the title, indexes and navigators. The typical form is
   // "TYPICAL#sheet+count*next#prefix": "TYPICAL#12+2*13#P1_" loads sheet 12, then sheet 13 twice
   // below it, and puts "P1_" in front of the IDs.
   String vorigeSchermNaam = hoofdClass.SCHERMNAAM; // opslaan vorige sheetview
   if ( !(vorigeSchermNaam.isBlank() || vorigeSchermNaam.equals("-")) ) { // > opslaan vorige sheetview
      Rectangle zoomen = this.getVisibleRect(); // this is het RT_MainPanel
      PREVIOUS_SHEETVIEWS.put(vorigeSchermNaam, zoomen);
   }
   sn = sn.trim(); // haal spaties weg.

String naSheet = "";
int deltaSheet = -1;
if( sn.startsWith("TYPICAL#") ) {
  // > gebruik een typical; format: "TYPICAL#blad#ID_typical"
  hoofdClass.typicalBlad = true;
  sheetNaam = sn;
  hoofdClass.SHEETNAAM = sn;
  hoofdClass.SCHERMNAAM = sn;
  sn = sn.substring(8);
  this.ID_typical = sn.substring(sn.indexOf("#")+1);
  sn = sn.substring(0, sn.indexOf("#"));
  if( sn.contains("+") && sn.contains("*") ) { // > blad+aantal*vervolgblad
     String delta = sn.substring(sn.indexOf("+")+1);
     deltaSheet = Integer.parseInt( delta.substring(0, delta.indexOf("*")).strip() );
     naSheet = sn.substring(sn.indexOf("*")+1).strip();
     sn = sn.substring(0, sn.indexOf("+")).strip();
  }
  // > naam eindigt op een getal: zoek het blad met deze omschrijving
  if( CalcLib.TestOpGetalVanafEind(sn)>0 ) {
      // A name ending in a number is also searched as the DESCRIPTION of a logic sheet in the
      // database, and a match replaces it with that sheet's name.
      int lln = Program.lijstVanLogicaNamen.length;
      for(int i=0; i<lln; i++) { // > zoek omschrijving
          Object[] sheet = Program.lijstVanLogicaNamen[i];
          String sc = sheet[0].toString();
          String omi = "" + Program.getCelData_PsxCad_DATABASE(sc, "DESCRIPTION");
          if( omi.equals(sn) ) { // > gevonden
             sn = sc;
             break;
          }
      }
  }
}

String sne = sn.toUpperCase(); // naam sheet
// Loading is skipped while a sheet load is busy, or when the name is "-" or empty.
if( !repaintBezig && !sne.equals("-") && !sne.isEmpty() ) { // > sne is een sheetnaam
   if( !hoofdClass.typicalBlad ) {
      sheetNaam = sne;
      hoofdClass.SHEETNAAM = sne;
      hoofdClass.SCHERMNAAM = sne;   // bewaar de gewenste schermnaam
   }
   if( !sne.isEmpty() ) {
      boolean gevonden = false;
      sne = GeneralFunctions.logicaBladNummer(sne);
      Integer indexObj = Program.logicaLijstNamen_zoekBoom.get(sne);
      if( indexObj != null ) {
         sheetNr = indexObj; // HSD-navigator > set plaatsnummer huidige blad
         // The found row must carry exactly the searched name. Row slots: 1 background colour
         // (Color or int), 2 width, 3 height, 4 cadre name.
         if ( Program.lijstVanLogicaNamen[indexObj][0].toString().equals(sne) ) {

            gevonden = true;
            Object[] schemaRij = Program.lijstVanLogicaNamen[indexObj];

                // Kleur paneel
                if (schemaRij[1] instanceof Color) {         // [1] = achtergrondkleur
                    achtergrondKleur = (Color) schemaRij[1];
                } else if (schemaRij[1] instanceof Integer) {
                    achtergrondKleur = CalcLib.IntToJavaColor((int) schemaRij[1]);
                }
                // groote Paneel
                X_size_Paneel = (int) schemaRij[2];
                Y_size_Paneel = (int) schemaRij[3];
                // kaderNaam
                naamKader = schemaRij[4].toString();
                // sheetNummer
                this.sheetNummer = indexObj;

                // Teken kader
                tekenenKader = !naamKader.equals("no cadre");
                kaderSymbolenLijst.clear();
                int lengteLijstVanKaderNamen = Program.lijstVanKaderNamen.length;
                for (int i = 0; i < lengteLijstVanKaderNamen; i++) {   // Zoek naar kaderNaam in lijstVanKaderNamen[i][0]
                    Object[] kaderRij = Program.lijstVanKaderNamen[i];
                    if (naamKader.equals(kaderRij[0].toString())) {
                        Iterator it = Program.lijstVanKaderInhoud.get(i).iterator();
                        while (it.hasNext()) {
                            Object[] kaderSymbool = (Object[]) it.next();
                            kaderSymbool = PainterLib.bewerkDynamischeTeksten(kaderSymbool, this.schermNaamPlek, hoofdClass.SCHERMNAAM,
                                                                              hoofdClass.SHEETNAAM, GSA_STAPNUMMER,
                                                                              Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom,
                                                                              true, schermTeksten);

                            // Cadre IDs get 1000000000 added, the range commVerwerking3 reads from
                            // the cadre list.
                            kaderSymbool[15] = ((int) kaderSymbool[15]) + 1000000000; // prioriteit > z-order: vóór schermsymbolen
                            kaderSymbool = CalcLib.ExpressieModule_kopieren(kaderSymbool); // kopie met expressiemodule

                            kaderSymbolenLijst.add(kaderSymbool);
                        }
                        break; // kader gevonden
                    }
                }

                // Teken de niet-verborgen symbolen
                this.sheetSymbolenLijst.clear();
                int sc = GeneralFunctions.status_Sheet(sne, 2);
                boolean ThreadReflectie = (sc == -900);
                Iterator it = Program.lijstVanLogicaInhoud.get(indexObj).iterator();
                while (it.hasNext()) {
                    Object[] symbool_R1 = (Object[]) it.next();
                    Object[] symbool = GeneralFunctions.kopieerSymboolRegel(symbool_R1, ThreadReflectie);
                    // Typical pages rename IDs: "VALVE" with prefix "P1_" becomes "P1_VALVE", and
                    // an ID "TYPICAL#A#VALVE" gets the prefix after its last "#", giving
                    // "TYPICAL#A#P1_VALVE". The new name is also written into the LOGIC_CONTENT.
                    if( hoofdClass.typicalBlad ) {
                        String id = GeneralFunctions.geefID_van_ID_TXT_or_String(symbool[17], 0);
                        String id2 = ID_typical + id;
                        if( id.startsWith("TYPICAL") && id.contains("#") ) {
                            int n = id.lastIndexOf("#");
                            String idKop = id.substring(0, n+1);
                            String idStaart = id.substring(n+1);
                            id2 = idKop + this.ID_typical + idStaart;
                        }

                        symbool = GeneralFunctions.schrijfID_van_ID_TXT_or_String(symbool, id2, 0);
                        symbool = GeneralFunctions.schrijfID_van_ID_LOGIC_CONTENT(symbool, id2);
                    }
                    sheetSymbolenLijst.add(symbool);
                }
                // In debug mode, logic pages get one debug symbol for each symbol that is not a
                // signal line.
                if( hoofdClass.logic_screen ) { // > logic_screen
                   if( Program.DEBUG_MODE_ACTIEF ) { // > extra debug info over de volledige current logic_screens
                      Object[][] debugSymbols = toevoegen_DebugSymbolen(sheetSymbolenLijst);
                      for(Object[] symbolR1 : debugSymbols) {
                          Object[] symbool = GeneralFunctions.kopieerSymboolRegel(symbolR1, ThreadReflectie);
                          sheetSymbolenLijst.add(symbool);
                      }
                   }
                }
            }
        }

        // A second lookup with the same name runs when the first found nothing. This copy of the
        // steps keeps the IDs unchanged.
        if (!gevonden) {
            indexObj = Program.logicaLijstNamen_zoekBoom.get(sne);
            if( indexObj != null ) {
               gevonden = true;
               if ( Program.lijstVanLogicaNamen[indexObj][0].toString().equals(sne) ) { // zoeknaam = gevonden naam?
                  Object[] schemaRij = Program.lijstVanLogicaNamen[indexObj];

                  // Kleur paneel
                  if (schemaRij[1] instanceof Color) {         // [1] = achtergrondkleur
                      achtergrondKleur = (Color) schemaRij[1];
                  } else if (schemaRij[1] instanceof Integer) {
                      achtergrondKleur = CalcLib.IntToJavaColor((int) schemaRij[1]);
                  }
                  // groote Paneel
                  X_size_Paneel = (int) schemaRij[2];
                  Y_size_Paneel = (int) schemaRij[3];
                  // kaderNaam
                  naamKader = schemaRij[4].toString();
                  // sheetNummer
                  this.sheetNummer = indexObj;

                  // Teken kader
                  tekenenKader = !naamKader.equals("no cadre");
                  kaderSymbolenLijst.clear();
                  int lengteLijstVanKaderNamen = Program.lijstVanKaderNamen.length;
                  for (int i = 0; i < lengteLijstVanKaderNamen; i++) {   // Zoek naar kaderNaam in lijstVanKaderNamen[i][0]
                      Object[] kaderRij = Program.lijstVanKaderNamen[i];
                      if (naamKader.equals(kaderRij[0].toString())) {
                          Iterator it = Program.lijstVanKaderInhoud.get(i).iterator();
                          while (it.hasNext()) {
                              Object[] kaderSymbool = (Object[]) it.next();
                              kaderSymbool = PainterLib.bewerkDynamischeTeksten(kaderSymbool, this.schermNaamPlek, hoofdClass.SCHERMNAAM, hoofdClass.SHEETNAAM, GSA_STAPNUMMER, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, schermTeksten);

                              kaderSymbool[15] = ((int) kaderSymbool[15]) + 1000000000; // prioriteit > z-order: vóór schermsymbolen
                              kaderSymbool = CalcLib.ExpressieModule_kopieren(kaderSymbool); // kopie met expressiemodule
                              kaderSymbolenLijst.add(kaderSymbool);

                          }

                          break; // kader gevonden
                      }
                  }

                  // Teken de niet-verborgen symbolen
                  this.sheetSymbolenLijst.clear();
                  int sc = GeneralFunctions.status_Sheet(sne, 2);
                  boolean ThreadReflectie = (sc == -900);
                  Iterator it = Program.lijstVanLogicaInhoud.get(indexObj).iterator();
                  while (it.hasNext()) {
                      Object[] symbool_R1 = (Object[]) it.next();
                      Object[] symbool = GeneralFunctions.kopieerSymboolRegel(symbool_R1, ThreadReflectie);
                      sheetSymbolenLijst.add(symbool);
                  }
                  if( hoofdClass.logic_screen ) { // > logic_screen
                     if( Program.DEBUG_MODE_ACTIEF ) { // > extra debug info over de volledige current logic_screens
                        Object[][] debugSymbols = toevoegen_DebugSymbolen(sheetSymbolenLijst);
                        for(Object[] symbolR1 : debugSymbols) {
                            Object[] symbool = GeneralFunctions.kopieerSymboolRegel(symbolR1, ThreadReflectie);
                            sheetSymbolenLijst.add(symbool);
                        }
                     }
                  }

               }
            }
        }

          // huidige sheet is af
          // > voeg eventuele vervolgbladen toe: blad+aantal*vervolgblad
          if( deltaSheet > 0 ) { // zoek deltaSheets
             // Follow-on pages. Each copy of sheet naSheet is placed below the main page at yN =
             // Y_size_Paneel + delta × its height. With height 1200 and Y_size 1200, copy 0 starts
             // at 1200 and copy 1 at 2400. Their cadre and symbol IDs become 500000000 plus a
             // running number.
             int orderVolgno = 1;
             for(int delta=0; delta<deltaSheet; delta++) {
                if( !naSheet.isEmpty() ) {
                   int nasNr;
                   naSheet = GeneralFunctions.logicaBladNummer(naSheet);
                   indexObj = Program.logicaLijstNamen_zoekBoom.get(naSheet);
                   if( indexObj != null ) {
                      sheetNr = nasNr = indexObj;
                      if ( Program.lijstVanLogicaNamen[nasNr][0].toString().equals(naSheet) ) {
                         gevonden = true;
                         // het vervolgblad onder de huidige pagina's plaatsen
                         Object[] schemaRij = Program.lijstVanLogicaNamen[nasNr];
                         int groote_Y = (int) schemaRij[3];
                         int yN = (int) Y_size_Paneel + (delta*groote_Y);

                         String deltaKader = schemaRij[4].toString();
                         int lengteLijstVanKaderNamen = Program.lijstVanKaderNamen.length;
                         for (int i = 0; i < lengteLijstVanKaderNamen; i++) {   // Zoek naar kaderNaam in lijstVanKaderNamen[i][0]
                            Object[] kaderRij = Program.lijstVanKaderNamen[i];
                            if (deltaKader.equals(kaderRij[0].toString())) {
                               Iterator it_ = Program.lijstVanKaderInhoud.get(i).iterator();
                               while (it_.hasNext()) {
                                  Object[] kaderSymbool_R1 = (Object[]) it_.next();
                                  Object[] kaderSymbool = GeneralFunctions.kopieerSymboolRegel(kaderSymbool_R1, false);

                                  if( hoofdClass.typicalBlad ) {
                                      String id = GeneralFunctions.geefID_van_ID_TXT_or_String(kaderSymbool[17], 0);
                                      String id2 = GeneralFunctions.geefID_van_ID_TXT_or_String(kaderSymbool[17], 3);
                                      // "$INDEX$" in IDs becomes the copy number, 0 for the first
                                      // copy.
                                      if( id.contains("$INDEX$") ) { id = id.replace("$INDEX$", delta +""); }
                                      if( id2.contains("$INDEX$") ) { id2 = id2.replace("$INDEX$", delta +""); }
                                      String typicalId = ID_typical + id;
                                      if( id.startsWith("TYPICAL") && id.contains("#") ) {
                                          int n = id.lastIndexOf("#");
                                          String idKop = id.substring(0, n+1);
                                          String idStaart = id.substring(n+1);
                                          typicalId = idKop + ID_typical + idStaart;
                                      }
                                      kaderSymbool = GeneralFunctions.schrijfID_van_ID_TXT_or_String(kaderSymbool, typicalId, 0);
                                      kaderSymbool = GeneralFunctions.schrijfID_van_ID_TXT_or_String(kaderSymbool, id2, 8);
                                      GeneralFunctions.schrijfID_van_ID_LOGIC_CONTENT(kaderSymbool, typicalId);
                                  }

                                  // dynamische teksten vanaf het oorspronkelijke kadersymbool
                                  kaderSymbool = PainterLib.bewerkDynamischeTeksten(kaderSymbool_R1, this.schermNaamPlek, hoofdClass.SCHERMNAAM, hoofdClass.SHEETNAAM, GSA_STAPNUMMER, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, schermTeksten);

                                  kaderSymbool[15] = 500000000 + orderVolgno; // prioriteit = z-order
                                  orderVolgno++;
                                  kaderSymbool[9] = ((int) kaderSymbool[9]) + yN; // symboolY + yN;
                                  String sn1 = kaderSymbool[5].toString();
                                  // Line symbols (type 1) and polygons keep a y array in slot 29,
                                  // which is shifted as well.
                                  if( ((int) kaderSymbool[3])==1 || sn1.contains("POLYGON") ) { // X[], Y[]
                                     int[] pk = (int[]) kaderSymbool[29];
                                     int[] pn = new int[pk.length];
                                     for(int j=0; j<pn.length; j++) { pn[j] = pk[j]+yN; } // gewijzigde Y_coordinaat
                                     kaderSymbool[29] = pn;
                                  }
                                  kaderSymbool = CalcLib.ExpressieModule_kopieren(kaderSymbool); // kopie met expressiemodule

                                  kaderSymbolenLijst.add(kaderSymbool);
                               }

                               break; // kader gevonden

                            }
                         }

                         //------------------------------------------
                         Object[] bladEinde = getSymbolFromLib("PAGE_BREAK");
                         if( (delta +1) == deltaSheet ) { // END_PAGE voor het laatste blad
                             bladEinde = getSymbolFromLib("END_PAGE");
                         }
                         if( bladEinde != null ) {
                             bladEinde[15] = 500000000 + orderVolgno; // prioriteit = z-order
                             orderVolgno++;
                             bladEinde[9] = ((int) bladEinde[9]) + yN + 106 +(groote_Y-114);
                             this.kaderSymbolenLijst.add(bladEinde);
                         }
                         //------------------------------------------

                         // Teken de niet-verborgen symbolen
                         int sc = GeneralFunctions.status_Sheet(sne, 2);
                         boolean ThreadReflectie = (sc == -900);
                         Iterator it_ = Program.lijstVanLogicaInhoud.get(nasNr).iterator();
                         while (it_.hasNext()) {
                            Object[] symbool_R1 = (Object[]) it_.next();
                            Object[] symbool = GeneralFunctions.kopieerSymboolRegel(symbool_R1, ThreadReflectie);

                            if( hoofdClass.typicalBlad ) {
                                String id = GeneralFunctions.geefID_van_ID_TXT_or_String(symbool[17], 0);
                                String id2 = GeneralFunctions.geefID_van_ID_TXT_or_String(symbool[17], 3);
                                if( id.contains("$INDEX$") ) { id = id.replace("$INDEX$", delta +""); }
                                if( id2.contains("$INDEX$") ) { id2 = id2.replace("$INDEX$", delta +""); }
                                String typicalId = ID_typical + id;
                                if( id.startsWith("TYPICAL") && id.contains("#") ) {
                                    int n = id.lastIndexOf("#");
                                    String idKop = id.substring(0, n+1); // met "#"
                                    String idStaart = id.substring(n+1);
                                    typicalId = idKop + ID_typical + idStaart;
                                }

                                symbool = GeneralFunctions.schrijfID_van_ID_TXT_or_String(symbool, typicalId, 0);
                                symbool = GeneralFunctions.schrijfID_van_ID_TXT_or_String(symbool, id2, 8);
                                symbool = GeneralFunctions.schrijfID_van_ID_LOGIC_CONTENT(symbool, typicalId);
                            }
                            // Symbols continue the running number after the cadre and are shifted
                            // down by yN.
                            symbool[15] = 500000000 + orderVolgno; // prioriteit = z-order
                            orderVolgno++;
                            symbool[9] =((int) symbool[9]) + yN; // symboolY + yN;

                            String sn2 = symbool[5].toString();
                            if( ((int) symbool[3])==1 || sn2.contains("POLYGON") ) { // X[], Y[]
                               int[] pk = (int[]) symbool[29];
                               int[] pn = new int[pk.length];
                               for(int j=0; j<pn.length; j++) { pn[j] = pk[j]+yN; } // gewijzigde Y_coordinaat
                               symbool[29] = pn;
                            }
                            symbool = CalcLib.ExpressieModule_kopieren(symbool); // kopie met expressiemodule

                            sheetSymbolenLijst.add(symbool);
                         }
                         if( hoofdClass.logic_screen ) { // > logic_screen
                            if( Program.DEBUG_MODE_ACTIEF ) { // > extra debug info over de volledige current logic_screens
                               Object[][] debugSymbols = toevoegen_DebugSymbolen(sheetSymbolenLijst);
                               for(Object[] symbolR1 : debugSymbols) {
                                   Object[] symbool = GeneralFunctions.kopieerSymboolRegel(symbolR1, ThreadReflectie);
                                   sheetSymbolenLijst.add(symbool);
                               }
                            }
                         }

                       }
                   }
                }

             }
          }

        // Pin labels. For each logic symbol whose type is not excluded, an RT_TEXT is added per
        // input and output. Its ID is the symbol ID plus the pin name ("VALUE" adds nothing), so
        // "AND12" with "IN1" gives "AND12IN1". Label IDs count up from 2000000001.
        LCSymbolenLijst.clear(); // lijst van RT_TEXT teksten toevoegen
        Object[] symbRT = GeneralFunctions.getSymbolFromLib("RT_TEXT");
        if( hoofdClass.typicalBlad ) { SHOW_RT_TEXT = SHOWING_RT_TEXT(sne); }
        else { SHOW_RT_TEXT = SHOWING_RT_TEXT(sheetNaam); }
        excluded_RT_TEXT_SYMBOLS = zoekExcluded_RT_TEXT_SYMBOLS();
        // The library RT_TEXT needs slot 37 for its text size.
        if( SHOW_RT_TEXT && symbRT!=null && symbRT.length>=38 ) { // [37]= grootte RT_TEXT symbool
           int orderVolgno = 2000000001;
           for(Object[] symbool : this.sheetSymbolenLijst) { // zoek in de symboolLijst van huidige sheet naar RT_TEXT symbolen
               String ln = symbool[5].toString();
               if( !RT_TEXT_toevoegen(ln) ) { continue; }                   // overslaan
               if( symbool[21] instanceof LOGIC_CONTENT ) {
                  int symboolX = (int) symbool[7];
                  int symboolY = (int) symbool[9];
                  int breedte = (int) symbool[11];
                  LOGIC_CONTENT logicContent = (LOGIC_CONTENT) symbool[21];
                  String idSymb = GeneralFunctions.geefID_van_ID_TXT_or_String(symbool[17], 0);

                  // >>> RT_TEXT van de INgangen toevoegen <<<
                  Object[][] ingangen = logicContent.geefIngangen(); // {naam, X or Y Positie, ...}
                  if( ingangen != null ) { // > RT voor ingangen
                     for(int ingang=0; ingang<ingangen.length; ingang++) {
                        String tn = "" +ingangen[ingang][0]; // naam ingang
                        if( tn.equals("VALUE") ) { tn = ""; } // géén opschrijf naam VALUE
                        String nummer = idSymb + tn;
                        String pos = ingangen[ingang][1].toString(); // X=-28 or Y=-32 or X1=+6..+148 | Y1=+6..+148
                        int positie = 0;
                        // Pin position text is a plain number or "a..b", which takes the middle
                        // value ("+6..+148" gives 77). A plain offset puts an input's label on the
                        // left side, "X1=" below the symbol, "X=" above it, and "Y1=" to the
                        // right.
                        if( !pos.contains("=") ) {
                            if( pos.contains("..") ) {
                                String[] posA = CalcLib.JSsplit(pos, "..");
                                positie = (Integer.parseInt(posA[0]) + Integer.parseInt(posA[1])) / 2; // tussenliggend waarde
                            }
                            else { positie = Integer.parseInt(pos); }
                            symbRT = GeneralFunctions.getSymbolFromLib("RT_TEXT"); // schrijf tekst naast de ingang
                            symbRT[7] = symboolX-8;
                            symbRT[9] = symboolY + positie - 7;
                            symbRT[15] = orderVolgno;
                            orderVolgno++;
                            symbRT[37] = 28; // TEXT size; groote tekst
                            symbRT = GeneralFunctions.schrijfID_van_ID_TXT_or_String(symbRT, nummer, 0);
                            this.LCSymbolenLijst.add(symbRT);
                        }
                        else if( pos.startsWith("X1=") ) {
                            pos = pos.substring(3);
                            if( pos.contains("..") ) {
                                String[] posA = CalcLib.JSsplit(pos, "..");
                                positie = (Integer.parseInt(posA[0]) + Integer.parseInt(posA[1])) / 2; // tussenliggend waarde
                            }
                            else { positie = Integer.parseInt(pos); }
                            symbRT = GeneralFunctions.getSymbolFromLib("RT_TEXT"); // schrijf tekst naast de ingang
                            symbRT[7] = symboolX + positie;
                            symbRT[9] = symboolY + (int)symbool[13] + 6;
                            symbRT[15] = orderVolgno;
                            orderVolgno++;
                            symbRT[37] = 24; // TEXT size; groote tekst
                            symbRT = GeneralFunctions.schrijfID_van_ID_TXT_or_String(symbRT, nummer, 0);
                            this.LCSymbolenLijst.add(symbRT);
                        }
                        else if( pos.startsWith("X=") ) {
                            pos = pos.substring(2);
                            if( pos.contains("..") ) {
                                String[] posA = CalcLib.JSsplit(pos, "..");
                                positie = (Integer.parseInt(posA[0]) + Integer.parseInt(posA[1])) / 2; // tussenliggend waarde
                            }
                            else { positie = Integer.parseInt(pos); }
                            symbRT = GeneralFunctions.getSymbolFromLib("RT_TEXT"); // schrijf tekst naast de ingang
                            symbRT[7] = symboolX + positie;
                            symbRT[9] = symboolY -14;
                            symbRT[15] = orderVolgno;
                            orderVolgno++;
                            symbRT[37] = 24; // TEXT size; groote tekst
                            symbRT = GeneralFunctions.schrijfID_van_ID_TXT_or_String(symbRT, nummer, 0);
                            this.LCSymbolenLijst.add(symbRT);
                        }
                        else if( pos.startsWith("Y1=") ) {
                            pos = pos.substring(3);
                            if( pos.contains("..") ) {
                                String[] posA = CalcLib.JSsplit(pos, "..");
                                positie = (Integer.parseInt(posA[0]) + Integer.parseInt(posA[1])) / 2; // tussenliggend waarde
                            }
                            else { positie = Integer.parseInt(pos); }
                            symbRT = GeneralFunctions.getSymbolFromLib("RT_TEXT"); // schrijf tekst naast de ingang
                            symbRT[7] = symboolX + breedte + 4;
                            symbRT[9] = symboolY + (int)positie;
                            symbRT[15] = orderVolgno;
                            orderVolgno++;
                            symbRT[37] = 25; // TEXT size; groote tekst
                            symbRT = GeneralFunctions.schrijfID_van_ID_TXT_or_String(symbRT, nummer, 0);
                            this.LCSymbolenLijst.add(symbRT);
                        }
                     }
                  }

                  // >>> RT_TEXT van de UITgangen toevoegen <<<
                  Object[][] uitgangen = logicContent.geefUitgangen(); // {naam, X or Y Positie, ...}
                  // Outputs: a plain offset puts the label on the right, "X=" below, "X1=" above
                  // and "Y1=" on the left. For X= and X1= this is the reverse of the inputs.
                  if( uitgangen != null ) { // > RT voor uitgangen
                     for(int uitgang=0; uitgang<uitgangen.length; uitgang++) {
                        String tn = "" +uitgangen[uitgang][0]; // naam uitgang
                        if( tn.equals("VALUE") ) { tn = ""; } // géén opschrijf naam VALUE
                        String nummer = idSymb + tn;
                        String pos = uitgangen[uitgang][1].toString(); // X=-28 or Y=-32
                        int positie = 0;
                        if( !pos.contains("=") ) {
                            if( pos.contains("..") ) {
                                String[] posA = CalcLib.JSsplit(pos, "..");
                                positie = (Integer.parseInt(posA[0]) + Integer.parseInt(posA[1])) / 2; // tussenliggend waarde
                            }
                            else { positie = Integer.parseInt(pos); }
                            symbRT = GeneralFunctions.getSymbolFromLib("RT_TEXT"); // schrijf tekst naast de uitgang
                            symbRT[7] = symboolX + breedte + 4;
                            symbRT[9] = symboolY + positie;
                            symbRT[15] = orderVolgno;
                            orderVolgno++;
                            symbRT[37] = 25; // TEXT size; groote tekst
                            symbRT = GeneralFunctions.schrijfID_van_ID_TXT_or_String(symbRT, nummer, 0);
                            this.LCSymbolenLijst.add(symbRT);
                        }
                        else if( pos.startsWith("X=") ) {
                            pos = pos.substring(2);
                            if( pos.contains("..") ) {
                                String[] posA = CalcLib.JSsplit(pos, "..");
                                positie = (Integer.parseInt(posA[0]) + Integer.parseInt(posA[1])) / 2; // tussenliggend waarde
                            }
                            else { positie = Integer.parseInt(pos); }
                            symbRT = GeneralFunctions.getSymbolFromLib("RT_TEXT"); // schrijf tekst naast de uitgang
                            symbRT[7] = symboolX + positie;
                            symbRT[9] = symboolY + (int)symbool[13] + 6;
                            symbRT[15] = orderVolgno;
                            orderVolgno++;
                            symbRT[37] = 24; // TEXT size; groote tekst
                            symbRT = GeneralFunctions.schrijfID_van_ID_TXT_or_String(symbRT, nummer, 0);
                            this.LCSymbolenLijst.add(symbRT);
                        }
                        else if( pos.startsWith("X1=") ) {
                            pos = pos.substring(3);
                            if( pos.contains("..") ) {
                                String[] posA = CalcLib.JSsplit(pos, "..");
                                positie = (Integer.parseInt(posA[0]) + Integer.parseInt(posA[1])) / 2; // tussenliggend waarde
                            }
                            else { positie = Integer.parseInt(pos); }
                            symbRT = GeneralFunctions.getSymbolFromLib("RT_TEXT"); // schrijf tekst naast de uitgang
                            symbRT[7] = symboolX + positie;
                            symbRT[9] = symboolY -14;
                            symbRT[15] = orderVolgno;
                            orderVolgno++;
                            symbRT[37] = 24; // TEXT size; groote tekst
                            symbRT = GeneralFunctions.schrijfID_van_ID_TXT_or_String(symbRT, nummer, 0);
                            this.LCSymbolenLijst.add(symbRT);
                        }
                        else if( pos.startsWith("Y1=") ) {
                            pos = pos.substring(3);
                            if( pos.contains("..") ) {
                                String[] posA = CalcLib.JSsplit(pos, "..");
                                positie = (Integer.parseInt(posA[0]) + Integer.parseInt(posA[1])) / 2; // tussenliggend waarde
                            }
                            else { positie = Integer.parseInt(pos); }
                            symbRT = GeneralFunctions.getSymbolFromLib("RT_TEXT"); // schrijf tekst naast de uitgang
                            symbRT[7] = symboolX-8;
                            symbRT[9] = symboolY + (int)positie -5;
                            symbRT[15] = orderVolgno;
                            orderVolgno++;
                            symbRT[37] = 28; // TEXT size; groote tekst
                            symbRT = GeneralFunctions.schrijfID_van_ID_TXT_or_String(symbRT, nummer, 0);
                            this.LCSymbolenLijst.add(symbRT);
                        }
                     }
                  }

               }
           }
        }

        this.setBackground(achtergrondKleur);
        // Logic pages use place number -400, which the title shows.
        this.schermNaamPlek = -400;
        this.schermWisselNr = 0;
           String titel = "[" +schermNummer+ "] " + hoofdClass.SCHERMNAAM + " -  ["  + schermNaamPlek + "]; screenType = " + hoofdClass.schermType;
           if( Program.DEBUG_MODE_ACTIEF ) { titel = titel + " ** DEBUG MODE ACTIVE **"; }
        hoofdClass.setTitle(titel);

        // State 4 stops commVerwerking3 and all actions until the state is 3 again.
        Program.COMMLIST_STD = 4;

        maak_binaireTree_symbolen_ID_zoekBoom();
        maak_binaireTree_symbolen_ID_zoekBoom_KADER();

        // Selects the sheet in the frame's inner navigator, or in the navigation window when there
        // is no inner navigator.
        if( hoofdClass.interneNavTree != null ) { hoofdClass.interneNavTree.selectSheet(sheetNaam); } // HSD-navigator selecteren van gegeven huidige blad
        else { hoofdClass.navScherm.selectSheet(sheetNaam); } // HSD-navigator selecteren van gegeven huidige blad
        if( hoofdClass.HSD_knoppen!=null && gevonden ) { hoofdClass.HSD_knoppen.updateJTabbedPane(sheetNaam); } // tabbladen bijwerken
        schermWisselDoorVS = false; // schermwissel-indicatoren terugzetten
        symboolSelectie = false;
     }

     else if( (sne.equals("-") || sne.isEmpty()) ) { // niets doen
        schermWisselDoorVS = false; // schermwissel-indicatoren terugzetten
        symboolSelectie = false;
     }
  // The switch is recorded in the frame's simulation recording. Then the view saved for the new
  // screen becomes kijkerWindow, and a repaint is requested.
  hoofdClass.opslaanLogicaWindowWisselInSIM_RECORDING_DATA(sne); // opslaan wijzigen van logicaWindow
  Rectangle delta = PREVIOUS_SHEETVIEWS.get(hoofdClass.SCHERMNAAM);
  if( delta == null ) {
      delta = new Rectangle(0, 0, 400, 800);
  }
  this.kijkerWindow = delta;
  this.repaint_STD = 2; // forceer een repaint
}
}



    // ----- from the former part RT_MainPanel.6.java

  
  



  private Timer resetZoeker=null;
  /**
   * Timers that clear the two search markers.
   */
  private Timer resetZoeker2=null;
    
  

  
  /**
   * Page break table, made for page 0 and reused for the later pages of one print job.
   */
  private int[][] printPageBreaks=null;

  /**
   * Symbol types that get no pin labels, taken from the runtime parameter "RT_TEXT_EXLUDE_SYMBOLS"
   * split on ";": "and; or " gives AND and OR. Returns null when the parameter is missing.
   */
  private String[] zoekExcluded_RT_TEXT_SYMBOLS()
    {
    for(int i=0; i<Program.runtimeParameters.length; i++)
      if(Program.runtimeParameters[i][0].toString().equals("RT_TEXT_EXLUDE_SYMBOLS"))
        {
        String[] z=CalcLib.JSsplit(Program.runtimeParameters[i][1].toString(), ";");
          for(int j=0; j<z.length; j++)
            z[j]=z[j].strip().toUpperCase();
        
        return z;
        }
    return null;
    }

  /**
   * Returns false when nm matches an excluded type exactly.
   */
  private boolean RT_TEXT_toevoegen(String nm)
    {
    if(excluded_RT_TEXT_SYMBOLS!=null)
      {
      for(String s : excluded_RT_TEXT_SYMBOLS)
        {
        if(s!=null && nm.equals(s))
          return false;
        }
      }
    
    return true;       //default is toevoegen
    }

  
//keuze van pagina's om nodes te showen
private boolean SHOWING_RT_TEXT(String sheetNR)
  {
  // Pin labels appear only on numbered sheets; a sheet name that is not a number gives false. The
  // runtime parameter "RT_TEXT_EXLUDE_PAGES" lists numbers and ranges split on ";". With
  // "5;10-20", sheets 5 and 10 to 20 get no labels, so sheet 12 gives false and 7 gives true. A
  // list entry that is not a number also ends in false.
  int nr_sheet;
  try
    {
    nr_sheet=Integer.parseInt(sheetNR);
  
    //Zoek in de params naar de LISTEN onder 'RT_TEXT_EXLUDE_PAGES', parameters splitten op ";"
    for(int i=0; i<Program.runtimeParameters.length; i++)
      if(Program.runtimeParameters[i][0].toString().equals("RT_TEXT_EXLUDE_PAGES"))
        {
        String[] z=CalcLib.JSsplit(Program.runtimeParameters[i][1].toString(), ";");
        for(int j=0; j<z.length; j++)   //Elke string van de lijst...
          {
          String s=z[j].strip();
          
          if(!s.isBlank())
            {
            //Controleren intervallen "<nr>" "<nr>-<nr>" en geef false als sheetNR er onder valt
            if(s.contains("-"))
              {
              int van=Integer.parseInt(s.substring(0, s.indexOf("-")));
              int tot=Integer.parseInt(s.substring(s.indexOf("-")+1));

              if(van<=nr_sheet && tot>=nr_sheet)
                return false;
              }
            else 
              if(Integer.parseInt(s)==nr_sheet)
                return false;
            }
          }
        }
    return true;
  } catch(NumberFormatException e)
    {
    return false;
    }
  }

  /**
   * Builds a symbol row from a library template and a list of {key, value} pairs. An unknown name
   * uses the PICTURE template and stores the name as the alternative navigation text. POPUP values
   * (String[]) fill a copy of the template's POPUP_NAMEN, LC_ID copies its LOGIC_CONTENT, and
   * other keys take the value as it is. A LOGIC_CONNECT is appended as a final "LCN" pair.
   */
  private static Object[] generateSymbolWithParameters(String symboolNaam, String coil_contact, List<Object[]> symboolRTParameters, LOGIC_CONNECT LCN)
    {
    int templateNr;
    String variabeleNaam="";
    
    Integer hfTemplate=Program.symboolLib_zoekBoom.get(symboolNaam.toUpperCase());
    if (hfTemplate!=null)
      {
      templateNr=hfTemplate;
      }
    else 
      {
      //ATTENTIE nakijken of het dan een picture is ! Anders wordt die NULL !
      templateNr=Program.symboolLib_zoekBoom.get("PICTURE");
      
      //Het symbool toch behouden...
      variabeleNaam=symboolNaam.toUpperCase();  //Zal dan in het veld voor de ID_TXT komen te staan !!!
      }

    // Library entries are arrays whose first element is the symbol row.
    Object[] template_object=Program.symboolLib.get(templateNr)[0];

    //Symbool maken !
    Object[] symbool=GeneralFunctions.kopieerSymboolRegel(template_object, false);

    //Symbooldata in het symbool zetten
    for(Object[] sbReg : symboolRTParameters)
      {
      //RT parameters met nieuwe renamed waarden overschrijven
      String param=sbReg[0].toString().toUpperCase();

      //Parameters van RT code in templatecode overschrijven
      for(int i=0; i<symbool.length; i+=2)  //Enkel de sleutels
        if(param.equals(symbool[i].toString().toUpperCase()))
          {
          if(param.equals("POPUP"))
            {
            //De popup invullen, ALS het popup van het template een object is van
            //het type POPUP_NAMEN
            if(symbool[i+1] instanceof POPUP_NAMEN)
              {
              //Een kopie maken en invullen met PopupNaam, SheetNaam, Popup parameter omschrijving & popup variabele
              POPUP_NAMEN pop=GeneralFunctions.kopieren_POPUP_NAMEN_object((POPUP_NAMEN) symbool[i+1]);
              // Popup parts in order: popup name, sheet name, sheet parameters, KKS description.
              // With five or more parts, the fifth goes to the same setter after the fourth and is
              // the one kept. No parts leave the popup unchanged.
              String[] popUp=(String[]) sbReg[1];
              switch(popUp.length)
              {
              case 1 ->
                { // Just the popup name
                pop.schrijf_popupNaam(popUp[0].toUpperCase());
              }
              case 2 ->
                { // The popup and sheet name
                pop.schrijf_popupNaam(popUp[0].toUpperCase());
                pop.schrijf_sheetNaam(popUp[1]);
              }
              case 3 ->
                { // The popup name, sheet name and sheet parameters
                pop.schrijf_popupNaam(popUp[0].toUpperCase());
                pop.schrijf_sheetNaam(popUp[1]);
                pop.schrijf_autogen_sheetParameters_String(popUp[2]);
              }
              case 4 ->
                { // The popup name, sheet name, sheet parameters and KKS description
                pop.schrijf_popupNaam(popUp[0].toUpperCase());
                pop.schrijf_sheetNaam(popUp[1]);
                pop.schrijf_autogen_sheetParameters_String(popUp[2]);
                pop.schrijf_KKS_omschrijving(popUp[3]);
              }
              default ->
                {
                //Zonder parameters dan niets...
                if(popUp.length>=5)
                  {
                  pop.schrijf_popupNaam(popUp[0].toUpperCase());
                  pop.schrijf_sheetNaam(popUp[1]);
                  pop.schrijf_autogen_sheetParameters_String(popUp[2]);
                  pop.schrijf_KKS_omschrijving(popUp[3]);
                  pop.schrijf_KKS_omschrijving(popUp[4]);
                  }
              }
              }
              symbool[i+1]=pop;
              }
            }
          else if(param.equals("LC_ID"))
            {
            //Een diepe kopie van de LOGIC_CONTENT van het template maken
            if(symbool[i+1] instanceof LOGIC_CONTENT)
              {
              // Copies the pin and variable tables row by row and gives each INT_KEUZE a fresh
              // object, so the template's values are not shared.
              LOGIC_CONTENT lc=GeneralFunctions.kopierenVanLC_object((LOGIC_CONTENT) symbool[i+1]);
              Object[][] ingangen=lc.geefIngangen();
              Object[][] uitgangen=lc.geefUitgangen();
              Object[][] vars=lc.geefInterneVars();
              Object[][] info=lc.geefExtraInformatie();
              Object[][] ingangen2=null;
                Object[][] uitgangen2=null;
                Object[][] vars2=null;
              String[] sequentie=null;
              if(lc.geefLogica()!=null)
                { 
                sequentie=new String[lc.geefLogica().length];
                System.arraycopy(lc.geefLogica(), 0, sequentie, 0, sequentie.length);
                }
              Object[][] info2=null;
                if(ingangen!=null && ingangen.length>=1)
                  {
                  ingangen2=new Object[ingangen.length][ingangen[0].length];
                  for(int j=0; j<ingangen.length; j++)
                    {
                    Object[] isg=ingangen[j];
                    System.arraycopy(isg, 0, ingangen2[j], 0, isg.length);
                    if(ingangen2[j][2] instanceof INT_KEUZE)
                      {
                      INT_KEUZE ashex=(INT_KEUZE) ingangen2[j][2];
                      ingangen2[j][2]=new INT_KEUZE(ashex.geefWaarde_Integer(), ashex.geefBenaming());
                      }
                    
                   if(ingangen2[j][5] instanceof INT_KEUZE)
                      {
                      INT_KEUZE ashex=(INT_KEUZE) ingangen2[j][5];
                      ingangen2[j][5]=new INT_KEUZE(ashex.geefWaarde_Integer(), ashex.geefBenaming());
                      }
                    }
                  }
              
                if(uitgangen!=null && uitgangen.length>=1)
                  {
                  uitgangen2=new Object[uitgangen.length][uitgangen[0].length];
                  for(int j=0; j<uitgangen.length; j++)
                    {
                    Object[] isg=uitgangen[j];
                    System.arraycopy(isg, 0, uitgangen2[j], 0, isg.length);
                    if(uitgangen2[j][2] instanceof INT_KEUZE)
                      {
                      INT_KEUZE ashex=(INT_KEUZE) uitgangen2[j][2];
                      INT_KEUZE ashex2=new INT_KEUZE(ashex.geefWaarde_Integer(), ashex.geefBenaming());
                      // Output choice value 2 goes to "IN" symbols whose coil/contact text
                      // contains "|XQ" and to CONST symbols.
                      if(symboolNaam.equals("IN") && coil_contact.contains("|XQ"))
                        ashex2.schrijf_waarde(2);
                      else if(symboolNaam.equals("CONST"))
                        ashex2.schrijf_waarde(2);
                      uitgangen2[j][2]=ashex2;
                      }
                    }
                  }
                
              if(vars!=null && vars.length>=1)
                {
                vars2=new Object[vars.length][vars[0].length];
                for(int j=0; j<vars.length; j++)
                  {
                  Object[] isg=vars[j];
                  System.arraycopy(isg, 0, vars2[j], 0, isg.length);
                  if(vars2[j][2] instanceof INT_KEUZE)
                    {
                    INT_KEUZE ashex=(INT_KEUZE) vars2[j][2];
                    vars2[j][2]=new INT_KEUZE(ashex.geefWaarde_Integer(), ashex.geefBenaming());
                    }
                  }
                }
                
                if(info!=null && info.length>=1)
                 {
                 info2=new Object[info.length][info[0].length];
                 for(int j=0; j<info.length; j++)
                   {
                   Object[] isg=info[j];
                   System.arraycopy(isg, 0, info2[j], 0, isg.length);
                   }
                 }
                
              symbool[21]=new LOGIC_CONTENT(coil_contact, ingangen2, uitgangen2, vars2, sequentie, info2);
              }
            }
          else
            //De andere parameters van een template kopiëren uit de builtin code
            symbool[i+1]=sbReg[1];
          
          //Sleutel gevonden, de for loop mag nu verlaten worden.
          break;
          }
      }

    //Namen van omkaderde template aanpassen wanneer dit een naam heeft...
    if(!variabeleNaam.isEmpty())
      ((ID_TXT_RT_CMD) symbool[17]).set_RT_NAV_ATL(variabeleNaam);

    //De LCN connectie achteraan het symbool toevoegen
    if(LCN!=null)
      {
      Object[] geheleSymboolRegelMetLCNConnect=new Object[symbool.length+2];
      System.arraycopy(symbool, 0, geheleSymboolRegelMetLCNConnect, 0, symbool.length);
      geheleSymboolRegelMetLCNConnect[geheleSymboolRegelMetLCNConnect.length-2]="LCN";
      geheleSymboolRegelMetLCNConnect[geheleSymboolRegelMetLCNConnect.length-1]=LCN;
      symbool=geheleSymboolRegelMetLCNConnect;
      }

    return symbool;
    }

  /**
   * Adds one DEBUG_SYMBOL per symbol that is not a signal line, with the same position and size.
   * IDs count from 90000, the ID text is the symbol ID plus "_DEBUG" (what action 220 queries),
   * and CV_VALUE is false. The first loop sizes the array to the count of the second.
   */
  private Object[][] toevoegen_DebugSymbolen(List<Object[]> lijst)
    {
    int p=0;
    for(int i=0; i<lijst.size(); i++)
      {
      //Checken of het geen SIGNAL_LINE is !
      if(GeneralFunctions.symboolIsSIGNAL_LINE(lijst.get(i))==false)
        p++;
      }
    
    Object[][] debugSymbolenLijst=new Object[p][];
    
    int symb=0;
    int myID=90000;
    
    for(int i=0; i<lijst.size(); i++)
      {
      Object[] symbool=lijst.get(i);
      String modID=GeneralFunctions.geefID_van_ID_TXT_or_String(symbool[17], 0);
      int X=(Integer) symbool[7]; //X
      int Y=(Integer) symbool[9]; //Y
      int dX=(Integer) symbool[11];
      int dY=(Integer) symbool[13];
      
      //Checken of het geen SIGNAL_LINE is !
      if(GeneralFunctions.symboolIsSIGNAL_LINE(symbool)==false)
        {
        List<Object[]> parameters=new LinkedList<>();
        
        parameters.add(new Object[]{"X", X});
        parameters.add(new Object[]{"Y", Y});
        parameters.add(new Object[]{"dX", dX});
        parameters.add(new Object[]{"dY", dY});

        parameters.add(new Object[]{"ID", myID});
        parameters.add(new Object[]{"ID_TXT", new ID_TXT_RT_CMD(modID+"_DEBUG", "", false, 0, "-", "", false, false, 0, 0)});
        parameters.add(new Object[]{"popup", new String[]
            {"", "-", //Sheetnaam
              "-", //Sheetparameters
                "-", "-", "-"
            }});  //Popup data

        //Bit waarde default false
        parameters.add(new Object[]{"CV_VALUE", false});

        Object[] symboolDebug=generateSymbolWithParameters("DEBUG_SYMBOL", "", parameters, null);
  
        debugSymbolenLijst[symb]=symboolDebug;
        
        symb++;
        myID++;
        }
      }
    
    return debugSymbolenLijst;
    }

  /**
   * Drops the selection at once, but only when its timer exists.
   */
  private void resetSelectieGelijk()
    {
    if(resetSelectie!=null)
      {
      symboolSelectie=false;

      //Timer terug weg
      if(resetSelectie!=null)
        resetSelectie.stop();
      resetSelectie=null;
      }
    }
  
  /**
   * Started from painting while a selection is drawn. It creates a one-second timer whose first
   * tick clears the selection and stops itself. An existing timer is left running, so repeated
   * paints do not extend it.
   */
  private void resetSelectieNaTijd()
    {
    //Na 1 sec selectie opheffen
    if(resetSelectie==null && symboolSelectie)
      {
      ActionListener taskPerformer = event -> {
        symboolSelectie=false;
        //Timer terug weg
        if(resetSelectie!=null)
          resetSelectie.stop();
        resetSelectie=null;
      };
      resetSelectie = new Timer(1000, taskPerformer);
      resetSelectie.start(); 
      } 
    }

  /**
   * Same for the first search marker, after three seconds.
   */
  private void resetZoekerNaTijd()
    {
    //Na 3 sec selectie opheffen van de zoeker
    if(resetZoeker==null && actie_zoekSymbool)
      {
      ActionListener taskPerformer = event -> {
        actie_zoekSymbool=false;
        //Timer terug weg
        if(resetZoeker!=null)
          resetZoeker.stop();
        resetZoeker=null;
      };
      resetZoeker = new Timer(3000, taskPerformer);
      resetZoeker.start(); 
      }
    }
  
  private void resetZoekerNaTijd2()
    {
    //Na 1 sec selectie opheffen van de zoeker
    if(resetZoeker2==null && actie_zoekSymbool2)
      {
      ActionListener taskPerformer = event -> {
        actie_zoekSymbool2=false;
        
        //Timer terug weg
        if(resetZoeker2!=null)
          resetZoeker2.stop();
        resetZoeker2=null;
      };
      resetZoeker2 = new Timer(1000, taskPerformer);
      resetZoeker2.start(); 
      }
    }

  /**
   * nr must be 0 to 3.
   */
  public void updateTekstInSchermTeksten(int nr, String tekst)
    {
    schermTeksten[nr]=tekst;
    }

  /**
   * Checks a password against project comment lines of the form "Security level N password=text",
   * with the prefix in any letter case. On a match, "Security level 2 password=…" gives level 2.
   * The time is 300 unless a line "Max.time security level 2(min)=m" gives m. Returns {0, -1}
   * without a match, and a later matching line overrides an earlier one.
   */
  public int[] activeerSlevelPassWord(String tekst)
    {
     int nr=0;
      int maxTijd=-1;
    //Kijken of er een security is
    for(int i=0; i<Program.commentaarProject.length; i++)
      {
      String com=Program.commentaarProject[i];
      String tmp=com.toLowerCase();

      //Een security level naam?
      if(tmp.startsWith("security level"))
        if(tmp.contains("password="))
          if(tekst.equals(com.substring(com.indexOf("=")+1).strip()))
            {
            //Het level in zetten, 1->...
            String lvl=com.substring(14);
            nr=Integer.parseInt(lvl.substring(0, lvl.toLowerCase().indexOf("password")).strip());

            //default tijd
            maxTijd=300;
            
            for(int j=0; j<Program.commentaarProject.length; j++)
              {
              String com2=Program.commentaarProject[j];
              
              //Uitzoeken hoe lang dit level actief is
              if(com2.startsWith("Max.time security level "+nr+"(min)="))
                maxTijd=Integer.parseInt(com2.substring(com2.indexOf("=")+1).strip());
              }
            }
      }
    
    return new int[] {nr, maxTijd};
    }
  
  @Override
  public void mouseWheelMoved(MouseWheelEvent e)
    {
    // Each wheel notch scrolls 100 pixels (rotation 2 goes 200 down, -1 goes 100 up), and the next
    // two commVerwerking3 passes are skipped.
    muisWielOnderdrukker=2;
    int delta=e.getWheelRotation()*100;

    Rectangle rec=getVisibleRect();
    rec.setLocation(rec.x, rec.y+delta);

    scrollRectToVisible(rec);
    }
  
  /**
   * Returns null when the list has no PAGE_BREAK symbol; otherwise the table LogicPageFunctions
   * builds for that count.
   */
  private int[][] maakPageBreakADM(List<Object[]> lijst)
    {
    int[][] pageBreakADM=null;
    int teller=0;

    for (Object[] ob : lijst)
      {
      if (ob[5].toString().equals("PAGE_BREAK"))
        teller++;
      }

    if(teller>0)
      {
      pageBreakADM=LogicPageFunctions.pageBreakADM(lijst, teller);
      }

    return pageBreakADM;
    }
  
  /**
   * Prints this drawing panel
   * @param pg the graphic to print to
   * @param pf the pageformat
   * @param pageIndex the page index for multi-page printouts
   * @return The result of printing the page
   * @throws PrinterException In case of error
   */
  @Override
  public int print(Graphics pg, PageFormat pf, int pageIndex) throws PrinterException
    {   
    //Parameters in het project controleren
    Program.controleParametersInProject();

    //Bereken PB voor page 0
    if(pageIndex==0)
      {
      // Page 0 builds the break table from the sheet list, or from the cadre list when the sheet
      // has no breaks; later pages reuse it.
      printPageBreaks=maakPageBreakADM(sheetSymbolenLijst);
      if(printPageBreaks==null)
        printPageBreaks=maakPageBreakADM(kaderSymbolenLijst);
      }
    
    // sheetNr is passed in as the draw mode.
    return printen_Pagina(pg, pf, pageIndex, sheetNr, (int) this.X_size_Paneel, (int) Y_size_Paneel, naamKader, sheetSymbolenLijst, kaderSymbolenLijst, LCSymbolenLijst, printPageBreaks, sheetNaam);
    } //print

    // ----- from the former part RT_MainPanel.7.java


    public double[] fx = new double[]{0, Program.gewensteGroottePaneel_X};
    /**
     * Coordinate ranges for drawing: fx/fy for the panel, gxPrint/gyPrint for the print area,
     * which each page scales.
     */
    public double[] fy = new double[]{0, Program.gewensteGroottePaneel_Y};
    public double[] gxPrint = new double[]{0, Program.gewensteGroottePaneel_X};
    public double[] gyPrint = new double[]{0, Program.gewensteGroottePaneel_Y};


    /**
     * All 17 layers are printed.
     */
    private final boolean[] layerPrintable = new boolean[]{true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true};

    /**
     * Print copies of the lists, refilled for each page so the screen lists stay untouched.
     */
    private final List<Object[]> kaderSymbolenLijst_PRINT = new LinkedList<>(); // drawing - list of symbols containing the columns for drawing
    private final List<Object[]> sheetSymbolenLijst_PRINT = new LinkedList<>(); // drawing - list of symbols containing the columns for drawing
    public List<Object[]> LCSymbolenLijst_PRINT = new LinkedList<>(); // drawing - list of symbols containing the columns for drawing

    /**
     * Prints page pi. The scale fits the sheet to 800 by 970 when landscape and to 970 by 800
     * otherwise; a 1600 by 1200 sheet gives min(800/1600, 970/1200) = 0.5. With a break table,
     * page pi covers y strictly between row pi and row pi+1, and NO_SUCH_PAGE comes back from the
     * last row on. Without a table only page 0 exists.
     */
    private int printen_Pagina(Graphics g, PageFormat pf, int pi, int drawmode, int pagelengte, int paginahoogte, String kaderNaam, List<Object[]> sheetSymbolen, List<Object[]> kaderSymbolen, List<Object[]> lcSymbolen, int[][] pageBreakMatrix, String naamSheet) throws PrinterException {

        double schaal;
        if (naamKader.contains("LANDSCAPE") || pagelengte > paginahoogte) {
            schaal = Math.min(800d / pagelengte, 970d / paginahoogte);
        } else {
            schaal = Math.min(970d / pagelengte, 800d / paginahoogte);
        }
        double[] gxPrint_aangepast = new double[]{0, gxPrint[1] * schaal};
        double[] gyPrint_aangepast = new double[]{0, gyPrint[1] * schaal};

        boolean singleSheetPrintFile = false;
        if (pi == 0 && pageBreakMatrix == null) {
            singleSheetPrintFile = true;
        }

        Graphics2D g2 = (Graphics2D) g;

        // check for corners and multiple sheets, if corners of size then scaling as well
        if (pageBreakMatrix != null) { // this is a multisheet print
            if (pi + 1 < pageBreakMatrix.length) { // not the last one
                int teltel = 0;

                int t_start_pos = pageBreakMatrix[pi][0];
                int t_stop_pos = pageBreakMatrix[pi + 1][0];

                // now check the limits of this corner, before unpacking the symbollist
                int cornerPagelengte = pageBreakMatrix[pi + 1][2];
                // The page's size comes from row pi+1, slots 2 and 3.
                int cornerPaginahoogte = pageBreakMatrix[pi + 1][3];

                // now printing only the symbols for this page, first getting the scale for the corners
                if (naamKader.contains("LANDSCAPE") || cornerPagelengte > cornerPaginahoogte) {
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
                    if (symbool_corner_nr > t_start_pos && symbool_corner_nr < t_stop_pos) {
                        symbool = GeneralFunctions.kopieerSymboolRegel(symbool, false);
                        // the subsequent sheet content should be filled-out
                        symbool = PainterLib.bewerkDynamischeTeksten(symbool, -1,
                                sheetNaam, naamSheet, -1, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, null);

                        // Kept symbols are shifted up by the page start. Only cadre copies get
                        // their dynamic texts filled for print.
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

                // A rotated page is turned back.
                if (verderZoemen) {
                    terugDraaien(g2);
                }

                return (PAGE_EXISTS);
            } else {
                return (NO_SUCH_PAGE);
            }
        } else { // single sheet print
            // Single sheet: all symbols are printed, with the cadre texts filled. The design list
            // is the logic list when Program.LOGIC_MODE_ACTIVE is set, otherwise the drawing list.
            if (singleSheetPrintFile) {

                // default boundaries
                printPaginaGrootteSchalering(g2, pf, kaderNaam, pagelengte, paginahoogte, naamSheet, pi, pageBreakMatrix);
                // base on the graphical version
                Object[][] ontwerpversie = Program.lijstVanTekeningenNamen;
                if (Program.LOGIC_MODE_ACTIVE) {
                    ontwerpversie = Program.lijstVanLogicaNamen;
                }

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

    /**
     * Landscape pages are rotated a quarter turn and moved by (-800, 30). Other pages are moved to
     * the printable area plus the program's print offsets. Returns whether it rotated. An optional
     * header reads "Page name : X [p/n]", where n is the number of break rows minus one.
     */
    private boolean printPaginaGrootteSchalering(Graphics2D g2, PageFormat pf, String naamKader, int pagelengte, int paginahoogte, String naamSheet, int pi, int[][] pageBreakMatrix) {
        boolean verderZoemen = false;
        if (naamKader.contains("LANDSCAPE") || pagelengte > paginahoogte) {
            // verschuiven rekencorrecties hierin meenemen
            g2.rotate(-Math.PI / 2);
            g2.translate(-800, 30);
            verderZoemen = true;
        } else {
            // verschuiven rekencorrecties hierin meenemen
            g2.translate(pf.getImageableX() + Program.printX_offset, pf.getImageableY() + Program.printY_offset);
        }

        if (Program.printPsxCadHeader) { // herkomst van de print omcirkelen met pagename+
            g2.setFont(new Font("SansSerif", Font.ITALIC, 8));
            if (pageBreakMatrix != null) {
                g2.drawString("Page name : " + naamSheet + " [" + (pi + 1) + "/" + (pageBreakMatrix.length - 1) + "]", 20, -10);
            } else {
                g2.drawString("Page name : " + naamSheet, 20, -10);
            }
        }

        return (verderZoemen);
    }

    /**
     * Applies the opposite rotation and shift of printPaginaGrootteSchalering.
     */
    private void terugDraaien(Graphics2D g2) {
        // OPERATIES TERUG DRAAIEN !
        g2.rotate(Math.PI / 2);
        g2.translate(800, -30);
    }

    /**
     * Signal lines get every PRINT key set to true, so they are printed.
     */
    private void printVersieTekenLijst(List<Object[]> symbolenLijst_PRINT) { // changes the list to the proper way of drawing
        // for signal lines, set all the PRINT properties to TRUE
        Object[] symbool;
        for (int ti = 0; ti < symbolenLijst_PRINT.size(); ti++) {
            symbool = symbolenLijst_PRINT.get(ti);
            if (GeneralFunctions.symboolIsSIGNAL_LINE(symbool)) {
                for (int t = 0; t < symbool.length; t += 2) {
                    if (symbool[t].toString().equals("PRINT")) {
                        symbool[t + 1] = true;
                    }
                }
            }
        }
    }

    /**
     * Returns a copy of the library symbol with this name, or null when the library has no such
     * symbol.
     */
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

    /**
     * The argument is {text, symbol, index} from action 237, and the text reads
     * "x:module;x:class;constructor", each name after its ":". "CONSTRUCTOR" builds the class with
     * (frame, argument array); "CONSTRUCTOR_Integer(5)" and "CONSTRUCTOR_Double(2.5)" add that
     * value. System sources are compiled first when their folder exists, and the module is loaded
     * when not yet known.
     */
    private void loadPluginForSymbol(Object[] symbool) {
        //--- PSX modules extra symbool voor het laden van externe compiled gereedschappen    
        // voorbeeld PSXCAD_COLOR_SELECTOR:MODULE_CENTRIC_COLOR_SELECTION;SYMBOL_CENTRIC_COLOR_SELECTION;CONSTRUCTOR
        // (compiles directory first if the source directory exists, then loads the compiled modules)
        Object textA = symbool[0];
        String[] valuesA = CalcLib.JSsplit(textA + "", ";"); // splitting used strings by semicolon
        String moduleNaam = valuesA[0].substring(valuesA[0].indexOf(":") + 1).strip();
        String klasseNaam = valuesA[1].substring(valuesA[1].indexOf(":") + 1).strip();
        boolean constructie = false; // default do not construct in a usable form
        Integer extraWaardeConstructie1 = null;
        Double extraWaardeConstructie2 = null;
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
                // Only the first class with the name is tried. When no instance is made, including
                // a third part without CONSTRUCTOR, the error dialog shows the cause or "not
                // found".
                if (klasseNaam.equals(cs.getName())) {
                    if (constructie) {
                        try {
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
                            // The constructor's cause is shown when there is one.
                            errorMessage = ex.getCause() != null ? ex.getCause().toString() : ex.toString();
                        }
                    }
                    break;
                }
            }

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

    // ----- lost members of the panel

    private final Timer aandrijving = new Timer(200, e -> cyclus());

    /** the panel of a runtime window; it listens to its own keys and mouse and drives itself */
    public RT_MainPanel(RT_MainFrame hoofdClass) {
        // Each marker list gets its rectangle symbol before the timer starts, since painting reads
        // their first entry. The history starts with nine empty slots and the opening screen at
        // position 9, and the trend buffers are made before the first cycle.
        this.hoofdClass = hoofdClass;
        symboolSelectieLijst.add(InitLib.symboolZoekerRechthoek());
        symboolZoekerLijst.add(InitLib.symboolZoekerRechthoek());
        symboolZoekerLijst2.add(InitLib.symboolZoekerRechthoek());
        for (int i = 0; i < 9; i++) vorigeSchermen.add(null);
        vorigeSchermen.add(new RT_screenMemObject(hoofdClass.SCHERMNAAM, 0)); // the screen the window opens with
        sheetSymbolenLijstVeranderd.add(false);
        initialiserenVanTrendBuffers();
        addKeyListener(this);
        addMouseListener(this);
        addMouseMotionListener(this);
        addMouseWheelListener(this);
        setFocusable(true);
        aandrijving.start();
    }

    /**
     * Every 200 ms: a requested screen switch, the values of the communication list into the
     * symbols, and a repaint; it stops when the window is gone.
     */
    private void cyclus() {
        // Stops the timer once the frame is not displayable and its slot in
        // Program.aantal_RTschermen holds something else.
        if (!hoofdClass.isDisplayable() && Program.aantal_RTschermen[hoofdClass.RT_schermNummer] != hoofdClass) {
            aandrijving.stop();
            return;
        }
        // A requested switch runs before the communication pass of the same tick.
        if (repaint_STD == 1 && !schermWisselNaam.isBlank()) wisselScherm();
        boolean comm = Program.COMMLIST_STD == 3;
        if (comm) commVerwerking3();
        // Repaints when values may have changed or a redraw was asked for; the request is then
        // cleared.
        if (comm || repaint_STD > 0) repaint();
        repaint_STD = 0;
    }

    /** the screen schermWisselNaam shown, kept in the screen history unless it came from there */
    private void wisselScherm() {
        // The name is taken and cleared before switching, and the selection is dropped. The new
        // screen is pushed into the history, dropping the oldest entry, unless the step came from
        // the history.
        String naam = schermWisselNaam.strip().toUpperCase();
        schermWisselNaam = "";
        resetSelectieGelijk();
        if (!schermWisselDoorVS) {
            vorigeSchermen.remove(0);
            vorigeSchermen.add(new RT_screenMemObject(naam, schermWisselNr));
            vorigeSchermZoeker = 9; // a back step starts at the newest entry
        }
        schermWisselDoorVS = false;
        // Logic pages load the name as given, "-" included. Other screens ignore "-" and load the
        // sheet that Program.sheetVanScherm gives for the name.
        if (hoofdClass.logic_screen) {
            RT_wisselenVanLogicaSymbolenlijst(naam);
        } else if (!naam.equals("-")) {
            hoofdClass.SCHERMNAAM = naam;
            RT_wisselenVanSheetSymbolenlijst(Program.sheetVanScherm(naam), schermWisselNr);
        }
    }

    /**
     * Draws the background, the cadre (when there is one), the sheet symbols and the pin labels,
     * then the selection and search markers. Each drawn marker starts its own clearing timer.
     */
    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g;
        g2.setColor(achtergrondKleur);
        g2.fillRect(0, 0, (int) X_size_Paneel, (int) Y_size_Paneel);
        if (tekenenKader) tekenLijst(g2, kaderSymbolenLijst);
        tekenLijst(g2, sheetSymbolenLijst);
        tekenLijst(g2, LCSymbolenLijst);
        if (symboolSelectie) {
            tekenLijst(g2, symboolSelectieLijst);
            resetSelectieNaTijd();
        }
        if (actie_zoekSymbool) {
            tekenLijst(g2, symboolZoekerLijst);
            resetZoekerNaTijd();
        }
        if (actie_zoekSymbool2) {
            tekenLijst(g2, symboolZoekerLijst2);
            resetZoekerNaTijd2();
        }
    }

    /**
     * Draws one list using the program's database and logic names. The sheet status code is 2 on
     * logic pages and 0 otherwise.
     */
    private void tekenLijst(Graphics2D g2, List<Object[]> lijst) {
        PainterLib.tekenenSymbolenLijstOpScherm(g2, PainterLib.maakTekenLijst(lijst, null, null, -1, 0d, null, 0, hoofdClass.SCHERMNAAM, 0,
            Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, null, null, 0, Program.lijstVanLogicaNamen, null, null, this,
            GeneralFunctions.status_Sheet(sheetNaam, hoofdClass.logic_screen ? 2 : 0), true, hoofdClass.logic_screen, null, 1d, 1d), fx, fy, fx, fy, false);
    }

    /** drawn again: now (direct) or in the next cycle */
    public void hertekenenScherm(boolean direct) {
        // direct true paints now on the calling thread; false leaves the repaint to the next
        // cycle.
        if (direct) paintImmediately(getVisibleRect());
        else repaint_STD = 2;
    }

    /**
     * The target of a {NAV_...} name for this screen from the navigation table (rows {screen,
     * nav name, target}); "-" (stay) when the table has none.
     */
    private String zoekSchermNaamInNavigatieTabel(String huidigScherm, String navNaam) {
        // For example, screen "P1" and "{NAV_UP}" match a row {"P1", "NAV_UP", "P0"} and give
        // "P0"; both names compare without braces and ignoring case.
        String nav = navNaam.replace("{", "").replace("}", "").strip();
        for (Object[] rij : Program.schermenLijstTotaal_NAV_TABEL) {
            if (rij == null || rij.length < 3) continue;
            if (huidigScherm.equalsIgnoreCase(("" + rij[0]).strip()) && nav.equalsIgnoreCase(("" + rij[1]).replace("{", "").replace("}", "").strip())) {
                return ("" + rij[2]).strip();
            }
        }
        return "-";
    }

    /**
     * Shows screen sheet sheetNaam at place n: its colour, size and cadre, and copies of its
     * symbols with their dynamic texts filled; the communication lists are then built again.
     */
    public void RT_wisselenVanSheetSymbolenlijst(String sheetNaam, int n) {
        String naam = sheetNaam.strip().toUpperCase();
        Integer index = Program.tekeningenLijstNamen_zoekBoom.get(naam);
        // When a load is busy or the sheet is unknown, only a repaint is asked for and nothing
        // loads.
        if (repaintBezig || index == null) {
            repaint_STD = 2;
            return;
        }
        repaintBezig = true;
        schermNaamPlek = n;
        this.sheetNaam = naam;
        hoofdClass.SHEETNAAM = naam;
        sheetNummer = index;
        sheetNr = index;
        Object[] rij = Program.lijstVanTekeningenNamen[index];
        if (rij[1] instanceof Color) achtergrondKleur = (Color) rij[1];
        else if (rij[1] instanceof Integer) achtergrondKleur = CalcLib.IntToJavaColor((int) rij[1]);
        X_size_Paneel = (int) rij[2];
        Y_size_Paneel = (int) rij[3];
        naamKader = "" + rij[4];
        tekenenKader = !naamKader.equals("no cadre");
        kaderSymbolenLijst.clear();
        for (int i = 0; i < Program.lijstVanKaderNamen.length; i++) {
            if (!naamKader.equals("" + Program.lijstVanKaderNamen[i][0])) continue;
            for (Object[] symbool : Program.lijstVanKaderInhoud.get(i)) {
                Object[] kopie = dynamisch(GeneralFunctions.kopieerSymboolRegel(symbool, false));
                // Cadre IDs get 1000000000 added, as in logic loading.
                kopie[15] = ((int) kopie[15]) + 1000000000;
                kaderSymbolenLijst.add(kopie);
            }
        }
        sheetSymbolenLijst.clear();
        for (Object[] symbool : Program.lijstVanTekeningenInhoud.get(index)) {
            sheetSymbolenLijst.add(dynamisch(GeneralFunctions.kopieerSymboolRegel(symbool, false)));
        }
        // Screens get no pin labels, so the label list is emptied.
        LCSymbolenLijst.clear();
        maak_binaireTree_symbolen_ID_zoekBoom();
        maak_binaireTree_symbolen_ID_zoekBoom_KADER();
        // The preferred size follows the sheet, so the frame's scroller can reach all of it.
        setPreferredSize(new Dimension((int) X_size_Paneel, (int) Y_size_Paneel));
        revalidate();
        // Records the sheet for this window and shows it in the title and the navigator.
        Program.RT_schermen_bladNr[hoofdClass.RT_schermNummer] = naam;
        hoofdClass.setTitle("[" + hoofdClass.RT_schermNummer + "] " + hoofdClass.SCHERMNAAM + " -  [" + n + "]; screenType = " + hoofdClass.schermType);
        if (hoofdClass.navScherm != null) hoofdClass.navScherm.selectSheet(naam);
        // State 4 holds back commVerwerking3 and actions until the state is 3 again. repaintBezig
        // is released afterwards.
        Program.COMMLIST_STD = 4;
        repaintBezig = false;
        repaint_STD = 2;
    }

    private Object[] dynamisch(Object[] symbool) {
        // Fills the dynamic texts of one copied symbol for the current place, screen, sheet and
        // step, then copies its expression module.
        return CalcLib.ExpressieModule_kopieren(PainterLib.bewerkDynamischeTeksten(symbool, schermNaamPlek, hoofdClass.SCHERMNAAM,
            hoofdClass.SHEETNAAM, GSA_STAPNUMMER, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom, true, schermTeksten));
    }
}
