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
import brasano.PainterLib;
import brasano.User_Update;

import tables.SheetContentTable;

public class RT_MainPanel extends JPanel implements KeyListener, MouseListener, MouseWheelListener, MouseMotionListener, Printable {

    public RT_MainFrame hoofdClass;

    private final List<String> tabTitels = new LinkedList<>();
    private SymbolSearchDialog tagZoeker2 = null;

    // Afmetingen van het paneel
    public double X_size_Paneel = 1024, Y_size_Paneel = 768;

    // Schermwisseling
    public List<Object[]> sheetSymbolenLijst = new LinkedList<>();
    public String schermWisselNaam = "";
    public int schermWisselNr = 0;
    private int schermOffsetWaarde = 0;  // offset bij de commandowaarden van muisklik 11 en 12

    private boolean visueelWisselScherm = false;
    public boolean psx_slider_ACTIEF = false;
    public boolean actie_zoekSymbool = false;
    public boolean actie_zoekSymbool2 = false;

    // Muisposities
    private int muis_xpos = 0, muis_ypos = 0;
    private String sheetNaam = "";
    private boolean schermVeranderd = false;

    public int schermNaamPlek = -1;
    private boolean mousePressed = false;
    private int MP_symbool = -1;  // index van het symbool waarop de muis ingedrukt is
    private boolean MP_symbool_lijstNr = false;
    private Timer resetSelectie = null;  // timer die de selectie in dit scherm weer opheft
    private boolean symboolSelectie = false;
    private ID_TXT_RT_CMD ID_object_Memory = null;  // gekopieerd object voor kopiëren/plakken

    private final List<Boolean> sheetSymbolenLijstVeranderd = new LinkedList<>();

    // Stapnummer voor permissive- en GSA-schermen (0 t/m 99)
    public int GSA_STAPNUMMER = 0;

    private final String[] schermTeksten = {"", "", "", ""};  // 4 teksten voor invoer via schermknoppen

    // bit0 wisselt samen met SHOW_RT_TEXT
    private final boolean[] RT_bitjes = new boolean[32];
    private boolean SHOW_RT_TEXT = true;
    private boolean READ_WRITE = true;

    private Rectangle zoekerWindow;  // gebied rond het gezochte symbool

    private final boolean[] layerLocked = new boolean[17];

    public int repaint_STD = 0;

    /**
     * Dispatches one runtime action code for this panel. Codes 1 to 199 are mouse actions,
     * resolved against the symbols under the stored mouse position muis_xpos/muis_ypos. Codes from
     * 200 upward are button actions, except 201 to 204, which are ignored. The return value is 0
     * when nothing happened, 1 when an action ran or the screen changed, and 2 when a command was
     * sent to communication. Several branches call this method again with another code; those
     * nested results are mostly discarded. selectedLijstItem is read only by codes 211 and 216.
     */
    private int standaardMuisEnKnopActies(int actie, List<Object[]> sheetSymbolenlijst, boolean WRITE_modus, int selectedLijstItem) {
        // Handelt muis- en knopacties af in runtime
        // Return: 0 = niets veranderd, 1 = actie uitgevoerd / scherm veranderd, 2 = commando verstuurd
        int terug = 0;

        // Nothing is handled unless COMMLIST_STD is 3. Code 241 sets it to 4, so after a visual
        // screen switch this method returns 0 for every code until the value is 3 again.
        if (Program.COMMLIST_STD == 3) {
            if (actie > 0 && actie < 200) {  // acties met de muis
                if (actie == 13) {
                    // geen actie
                } else if (actie == 14) {
                    // geen actie
                } else {
                    // Holds indexes into sheetSymbolenlijst for the symbols under the mouse. Every
                    // loop over this list runs from the last entry down to index 0, so the last
                    // entry is tried first.
                    List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenlijst, layerLocked, 1, hoofdClass.logic_screen, Program.DEBUG_MODE_ACTIEF);

                    // The loop stops at the first symbol whose handling sets terug above 0. Many
                    // branches also return directly, so usually only one symbol is acted on.
                    for (int i = aangeklikteSymbolenLijst.size() - 1; i > -1; i--) {
                        // This records the pressed symbol. In write mode only the first symbol
                        // visited is stored, because MP_symbool is no longer -1 afterwards. In
                        // read mode each symbol visited overwrites it.
                        if (mousePressed && (MP_symbool == -1 || !WRITE_modus)) {
                            MP_symbool = (Integer) aangeklikteSymbolenLijst.get(i);
                            Object[] sym = sheetSymbolenlijst.get(MP_symbool);
                            // Slot 1 is forced visible unless it holds a User_Update object. Slot
                            // 21 is forced enabled unless it holds LOGIC_CONTENT or text
                            // containing "|". In those cases the slot keeps its own logic.
                            if (!(sym[1] instanceof User_Update)) {
                                sym[1] = true;  // zichtbaarheid
                            }
                            if (!(sym[21] instanceof LOGIC_CONTENT) && !sym[21].toString().contains("|")) {
                                sym[21] = true;  // enable
                            }
                            MP_symbool_lijstNr = WRITE_modus;
                        }

                        // Action 4 is a click. sym[19] decides the target: a popup screen, the
                        // slider, an inline editor, the security-level dialog, or nothing.
                        if (actie == 4) {  // muisklik: popup, slider, inline editor of schermwissel
                            Object[] sym = sheetSymbolenlijst.get((Integer) aangeklikteSymbolenLijst.get(i));
                            // The default is "-". If sym[19] is neither a String nor a
                            // POPUP_NAMEN, the name stays "-". It then reaches the last branch
                            // with fsNaam "-", which the check before opening a window rejects.
                            String SCHERMNAAM = "-";
                            String actueelSheetNaam = "";
                            String spec_param = null;
                            String actueel_ID = GeneralFunctions.geefID_van_ID_TXT_or_String(sym[17], 0);
                            if (sym[19] instanceof String) {
                                String popupNaam = sym[19].toString().toUpperCase().trim();
                                // Names starting with #PSX#[ or #PSX2#[ are kept unchanged, so
                                // their index can be resolved further down.
                                if (!popupNaam.startsWith("#PSX#[") && !popupNaam.startsWith("#PSX2#[")) {
                                    if (popupNaam.startsWith("{DBF;")) {
                                        // A {DBF; lookup result is made relative to the current
                                        // screen. For example, screen "A" with lookup result "B"
                                        // gives "A/B".
                                        SCHERMNAAM = "" + PainterLib.dataOpzoekenInDataBase(popupNaam, sym, schermNaamPlek, actueel_ID, hoofdClass.SHEETNAAM, GSA_STAPNUMMER, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom);
                                        SCHERMNAAM = hoofdClass.SCHERMNAAM + "/" + SCHERMNAAM;
                                    } else if (popupNaam.startsWith("{ID_TXT}")) {
                                        SCHERMNAAM = hoofdClass.SCHERMNAAM + "/" + actueel_ID;
                                    } else if (popupNaam.startsWith("#PP#")) {
                                        // #PP# marks an absolute name. "#PP#X" becomes "X", with
                                        // no current-screen prefix.
                                        SCHERMNAAM = popupNaam.substring(4);
                                    } else {
                                        // A plain name is also made relative. For example, screen
                                        // "A" with popup "P1" gives "A/P1".
                                        SCHERMNAAM = hoofdClass.SCHERMNAAM + "/" + popupNaam;  // standaard naam
                                    }
                                } else {
                                    SCHERMNAAM = popupNaam;
                                }
                            } else if (sym[19] instanceof POPUP_NAMEN) {
                                POPUP_NAMEN popupNaamObj = (POPUP_NAMEN) sym[19];
                                // This branch mirrors the String branch but does not trim. It also
                                // carries the sheet name and the special parameters of the popup.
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
                                // The sheet name and the special parameters may both be {DBF;
                                // lookups. Each is resolved against the same symbol and ID as the
                                // screen name.
                                if (actueelSheetNaam.startsWith("{DBF;")) {
                                    actueelSheetNaam = "" + PainterLib.dataOpzoekenInDataBase(actueelSheetNaam, sym, schermNaamPlek, actueel_ID, hoofdClass.SHEETNAAM, GSA_STAPNUMMER, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom);
                                }
                                spec_param = popupNaamObj.geef_spec_Parameters();  // parameters voor speciale popups
                                if (spec_param.startsWith("{DBF;")) {
                                    spec_param = "" + PainterLib.dataOpzoekenInDataBase(spec_param, sym, schermNaamPlek, actueel_ID, hoofdClass.SHEETNAAM, GSA_STAPNUMMER, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom);
                                }
                            }
                            // The slider opens through action 15, so a plain click on a slider
                            // symbol returns 0 here.
                            if (SCHERMNAAM.endsWith("#PSX#SLIDER")) {
                                return terug;
                            } else if (SCHERMNAAM.contains("#PSX#INLINE_VALUE(") && READ_WRITE) {
                                // inline editor alleen als de opgegeven boolean in het symbool waar is
                                boolean nis_plus = false;
                                // The text between the first "(" and the first ")" names a field
                                // of the symbol. sym holds name/value pairs from index 0 upward:
                                // the names are at even indexes and the values at the following
                                // odd indexes. Names are compared without regard to case. Only a
                                // Boolean value counts, and the first Boolean match decides.
                                String waardeObject = SCHERMNAAM.substring(SCHERMNAAM.indexOf("(") + 1, SCHERMNAAM.indexOf(")")).strip();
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
                                    // Slots 7, 9, 11 and 13 are the symbol's x, y, width and
                                    // height, and slot 15 is its font size. These are the starting
                                    // geometry of the editor.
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
                                                // The scale factor is the text inside the trailing
                                                // brackets. "SP[0.1]" gives scale 0.1 and field name
                                                // "SP". Without brackets the scale stays 1.
                                                schalingsfactor = Double.parseDouble(standaard_param.substring(standaard_param.indexOf("[") + 1, standaard_param.length() - 1));
                                                standaard_param = standaard_param.substring(0, standaard_param.indexOf("["));
                                            }
                                            int xPositieVersch = 0, yPositieVersch = 0;
                                            int breedteVersch = -1, hoogteVersch = -1;
                                            // Missing trailing fields keep their defaults: no
                                            // shift, the symbol's own size, and scroll speed 20.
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
                                            // A width or height replaces the symbol's size only
                                            // when it is above 0. A value of 0 or -1 keeps the
                                            // symbol's size.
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
                                    // The editor gets the current screen name and the resolved
                                    // field, geometry and scale. The click then ends with 0.
                                    new RT_InlineEditor(this, hoofdClass.SCHERMNAAM, font_Groote, standaard_param, initValue, xPos, yPos, breedte, hoogte, HorizontalScrollSpeed, schalingsfactor);

                                }
                                return terug;

                            } else if (SCHERMNAAM.endsWith("#PSX#INLINE_VALUE") && READ_WRITE) {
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
                                boolean checkActieveSchermen = true;
                                // A trailing "(READ)", which is 6 characters, is removed. It
                                // switches off the active-screen check passed to
                                // runTimeScherm_toevoegen.
                                if (SCHERMNAAM.endsWith("(READ)")) {
                                    checkActieveSchermen = false;
                                    SCHERMNAAM = SCHERMNAAM.substring(0, SCHERMNAAM.length() - 6);  // verwijder (READ)
                                }
                                // Dynamische schermnaam met index
                                int permissiveElement = 0;  // 1: huidig venster sluiten na openen
                                // A dynamic name takes the index from the first "[" to the first
                                // "]". [0] and [1] mean no index. The prefix is dynSchermNaam
                                // without its last bracket part. For example, dynSchermNaam
                                // "PUMP[3]" with "#PSX#[2]" gives "PUMP[2]", and with "#PSX#[1]"
                                // it gives "PUMP".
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
                                // Open frames are matched on the part after the first "/". "A/B"
                                // gives "B", and a name without "/" is used whole.
                                if (SCHERMNAAM.contains("/")) {
                                    fsNaam = SCHERMNAAM.substring(SCHERMNAAM.indexOf("/") + 1);
                                } else {
                                    fsNaam = SCHERMNAAM;
                                }
                                // Bepaal of deze popup al open is
                                for (Object klassex : Program.aantal_RTschermen) {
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

                                if (!fsNaam.equals("-") && !fsNaam.isEmpty() && SCHERMNAAM_checkActieveSchermen) {
                                    Point parentLinks = hoofdClass.getLocation();
                                    // This is the bottom-right corner of the parent frame, passed
                                    // along with its top-left corner.
                                    Point parentRechts = new Point(hoofdClass.getLocation().x + hoofdClass.getWidth(), hoofdClass.getLocation().y + hoofdClass.getHeight());
                                    // getMousePosition returns null when the pointer is outside
                                    // the frame. In that case schermLocatie stays null and the
                                    // placement is left to runTimeScherm_toevoegen.
                                    Point muisRelatievePos = hoofdClass.getMousePosition();
                                    Point parentZoekerPos = hoofdClass.getLocation();

                                    Point schermLocatie = null;
                                    int extraVerschuif_X = 0, extraVerschuif_Y = 0, SCH_X_breedte = -1, SCH_Y_hoogte = -1;
                                    if (spec_param != null && spec_param.contains(";")) {
                                        String[] spec_param_split = CalcLib.JSsplit(spec_param, ";");
                                        // "DXDY;dx;dy;width;height" shifts the new window from the
                                        // mouse and can fix its size. For example,
                                        // "DXDY;10;20;300;200" opens it 10,20 from the mouse at
                                        // 300 by 230, because 30 is added to the height further
                                        // down.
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
                                        // Screen type 9 opens at the parent's top-left corner
                                        // instead of at the mouse.
                                        if (hoofdClass.schermType == 9) {
                                            schermLocatie = parentLinks;
                                        } else {
                                            schermLocatie = new Point(parentZoekerPos.x + muisRelatievePos.x + extraVerschuif_X, parentZoekerPos.y + muisRelatievePos.y + extraVerschuif_Y);  // vanaf muislocatie plus extra verschuiving
                                        }
                                    }
                                    Dimension subSchermGroote = null;
                                    // A size is given only when both width and height are above 0.
                                    if (SCH_X_breedte > 0 && SCH_Y_hoogte > 0) {
                                        subSchermGroote = new Dimension(SCH_X_breedte, SCH_Y_hoogte + 30);  // extra hoogte voor de menubalk
                                    }
                                    if (Program.runTimeScherm_toevoegen(fsNaam, SCHERMNAAM, actueelSheetNaam, 9, schermLocatie, "", 1, subSchermGroote, sym, parentLinks, parentRechts, 0, null, null, checkActieveSchermen, spec_param)) {
                                        terug = 1;
                                    }
                                    // A #PSX2# window closes the current window even when
                                    // runTimeScherm_toevoegen returns false.
                                    if (permissiveElement != 0) {
                                        hoofdClass.afsluitenRTWindow();
                                    }
                                    return terug;
                                }
                            }

                        } else if (actie == 2 && !symboolSelectie) {  // selecteren
                            // hef alle bestaande selecties op
                            for (Object[] objectZeroesLijst : sheetSymbolenlijst) {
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
                                    // Static drawing types and the screen symbol itself are never
                                    // selected. In that case the loop moves on to the next symbol
                                    // under the mouse.
                                    switch (sym[5].toString()) {
                                        case "PSX_SCREEN", "STATTEXT", "STATLINE", "STAT_ELIPSE2D", "STAT_ARC2D", "STATPOLYGON" -> {
                                            // selectie van deze symbolen nooit toestaan
                                            selectieZoeken = false;
                                        }
                                        default -> {
                                        }
                                    }
                                    if (selectieZoeken && sym[17] instanceof ID_TXT_RT_CMD) {
                                        ((ID_TXT_RT_CMD) sym[17]).setGeselecteerd(true);
                                        // The selection frame uses the symbol's x, y, width and
                                        // height from slots 7, 9, 11 and 13.
                                        selectieSymboolInvullen((Integer) sym[7], (Integer) sym[9], (Integer) sym[11], (Integer) sym[13], false);
                                        // The reset timer is only restarted, never started, here.
                                        // If it is not running, the selection stays until
                                        // something else clears it.
                                        if (resetSelectie != null && resetSelectie.isRunning()) {
                                            resetSelectie.restart();  // herstarten reeds actieve timer
                                        }
                                        return terug;  // andere symbolen niet meer controleren
                                    }
                                }
                            }
                        } else if (actie == 3) {  // dubbelklik: navigatie
                            if (!hoofdClass.SCHERMNAAM.startsWith("TYPICAL#")) {
                                int minPos = (Integer) aangeklikteSymbolenLijst.get(i);
                                if (minPos < sheetSymbolenlijst.size()) {
                                    Object[] sym = sheetSymbolenlijst.get(minPos);
                                    if (sym[19] instanceof POPUP_NAMEN) {
                                        String spec_param = ((POPUP_NAMEN) sym[19]).geef_spec_Parameters();
                                        // Symbols with SERVER_CHECK do nothing without the
                                        // internal PLC. Returning 1 still reports the click as
                                        // handled.
                                        if (spec_param != null && spec_param.equals("SERVER_CHECK") && Program.interneJAVAPLC == null) {
                                            return 1;  // zonder interne PLC niets uitvoeren
                                        }
                                    }
                                    if (hoofdClass.logic_screen && sym[5].toString().equals("OUT")) {
                                        String textReg = GeneralFunctions.geefID_van_ID_TXT_or_String(sym[17], 2);
                                        String idTxt = GeneralFunctions.geefID_van_ID_TXT_or_String(sym[17], 0);
                                        int navWaardLage = -1, navWaardHoge = -1;
                                        // On a client, "#ALLOW_NAV_RANGE#lo-hi" limits navigation
                                        // to a page range. The 17-character prefix is removed and
                                        // reversed bounds are swapped, so "#ALLOW_NAV_RANGE#9-3"
                                        // gives 3 to 9. Otherwise both bounds stay -1.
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
                                        // && binds tighter than ||. The search opens for an ID
                                        // that is neither empty nor "-", or in read mode for any
                                        // ID.
                                        if (!idTxt.equals("-") && !idTxt.isEmpty() || !WRITE_modus) {
                                            // Only one search dialog is kept. The previous one is
                                            // cleared and disposed before a new one is made.
                                            if (tagZoeker2 != null) {
                                                tagZoeker2.removeAll();
                                                tagZoeker2.dispose();
                                            }
                                            tagZoeker2 = new SymbolSearchDialog(hoofdClass, idTxt, false, false);
                                            // Exactly two results lead to direct navigation. Any
                                            // other count reopens the dialog with the range
                                            // limits.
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
                                        ID_TXT_RT_CMD symIDs = (ID_TXT_RT_CMD) sym[17];
                                        String id_txt_rt_nav_Text = symIDs.geef_rt_nav().trim();
                                        String id_atl = symIDs.geef_rt_nav_atl().trim();
                                        // "-" and the empty string both mean "no navigation
                                        // target".
                                        boolean heeftNav = !id_txt_rt_nav_Text.equals("-") && !id_txt_rt_nav_Text.isEmpty();
                                        boolean heeftNavAlt = !id_atl.equals("-") && !id_atl.isEmpty();
                                        if (heeftNav || heeftNavAlt || hoofdClass.logic_screen) {
                                            // The window commands act on the owning frame and end
                                            // the action with 1.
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
                                                // "#TAB:2" switches to tab index 2. An index at or
                                                // past the tab count does nothing here, and the loop
                                                // goes on to the next symbol.
                                                int navigeerCMD_int = Integer.parseInt(id_txt_rt_nav_Text.toUpperCase().substring(5));
                                                if (navigeerCMD_int < tabTitels.size()) {
                                                    schermWisselNaam = tabTitels.get(navigeerCMD_int);
                                                    // A tab title may carry a "=:=" suffix; only the
                                                    // part before it is the screen name. "MAIN=:=x"
                                                    // gives "MAIN".
                                                    if (schermWisselNaam.contains("=:=")) {
                                                        schermWisselNaam = schermWisselNaam.substring(0, schermWisselNaam.indexOf("=:="));
                                                    }
                                                    repaint_STD = 1;
                                                    schermWisselNr = 0;
                                                    return 1;
                                                }

                                            } else if (id_txt_rt_nav_Text.toUpperCase().startsWith("#PSX#TAB_CLOSE:")) {
                                                String commando = id_txt_rt_nav_Text.toUpperCase().trim();
                                                int navigeerCMD_int = Integer.parseInt(commando.substring(commando.indexOf(":") + 1));
                                                if (navigeerCMD_int < tabTitels.size()) {
                                                    // Closing by index only removes the title; the shown
                                                    // screen is not switched.
                                                    tabTitels.remove(navigeerCMD_int);
                                                    schermWisselNr = 0;
                                                    return 1;
                                                }

                                            } else if (id_txt_rt_nav_Text.toUpperCase().trim().equals("#PSX#TAB_CLOSE")) {
                                                // Without an index, the first tab is closed and the
                                                // second one is shown. With a single tab, the list
                                                // empties and "EMPTY" is shown. With no tabs,
                                                // nothing happens.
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
                                                repaint_STD = 1;
                                                schermWisselNaam = id_atl.toUpperCase();
                                                // {NAV_ names go through the navigation table and
                                                // {DBF; names through the database. The result is
                                                // upper-cased like a direct name.
                                                if (schermWisselNaam.startsWith("{NAV_")) {
                                                    schermWisselNaam = zoekSchermNaamInNavigatieTabel(hoofdClass.SCHERMNAAM, schermWisselNaam).toUpperCase();
                                                } else if (schermWisselNaam.startsWith("{DBF;")) {
                                                    schermWisselNaam = "" + PainterLib.dataOpzoekenInDataBase(schermWisselNaam, sym, schermNaamPlek, hoofdClass.SCHERMNAAM, hoofdClass.SHEETNAAM, GSA_STAPNUMMER, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom);
                                                }
                                                // Because this branch excludes logic screens, the
                                                // block below does not run here; it mirrors the
                                                // logic-screen branch further down.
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
                                                        if (symDB[11] instanceof String[][]) {
                                                            String[][] DB_selectieLijst = (String[][]) symDB[11];
                                                            for (int y = 0; y < DB_selectieLijst.length; y++) {
                                                                String[] strings_DB_selectieLijst = DB_selectieLijst[y];
                                                                // A selection row holds kiesID at [0], the symbol
                                                                // number at [1], the sheet number at [3], and x, y,
                                                                // width and height at [4] to [7]. A row needs at
                                                                // least 8 entries, and all three keys must match.
                                                                if (strings_DB_selectieLijst.length >= 8 && sheetNr.equals(strings_DB_selectieLijst[3]) && kiesID.equals(strings_DB_selectieLijst[0]) && symboolNr.equals(strings_DB_selectieLijst[1])) {
                                                                    int xStart = Integer.parseInt(strings_DB_selectieLijst[4]);
                                                                    int yStart = Integer.parseInt(strings_DB_selectieLijst[5]);
                                                                    int breedte = Integer.parseInt(strings_DB_selectieLijst[6]);
                                                                    int hoogte = Integer.parseInt(strings_DB_selectieLijst[7]);

                                                                    // The first search marker is used when it is free,
                                                                    // otherwise the second. When both are in use, no
                                                                    // marker is drawn, but the window is still set.
                                                                    if (!actie_zoekSymbool) {
                                                                        zoekerSymboolInvullen(xStart, yStart, breedte, hoogte, true);
                                                                    } else if (!actie_zoekSymbool2) {
                                                                        zoekerSymboolInvullen2(xStart, yStart, breedte, hoogte, true);
                                                                    }
                                                                    // The window reaches 400 above and below the symbol.
                                                                    // For example, y 1000 with height 50 gives y 600
                                                                    // with height 850.
                                                                    zoekerWindow = new Rectangle(xStart, yStart - 400, breedte, hoogte + 800); // extra hoogte boven en onder symbool
                                                                    repaint_STD = 1;
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // Alternate navigation sets schermWisselNr to 5,
                                                // while the other screen switches set it to 0.
                                                schermWisselNr = 5;
                                                return 1;

                                            } else if (hoofdClass.logic_screen) {
                                                String navigeerCMD_String2 = symIDs.geef_id_txt2();
                                                // "&KEY&225" on a logic screen re-dispatches the
                                                // number after the last "&", cut before "(".
                                                // "&KEY&225(X)" gives 225. Only codes of 200 and
                                                // above are dispatched.
                                                if (navigeerCMD_String2.startsWith("&KEY&225")) {
                                                    String gegTekst = navigeerCMD_String2.substring(navigeerCMD_String2.lastIndexOf("&") + 1);
                                                    if (gegTekst.contains("(")) {
                                                        gegTekst = gegTekst.substring(0, gegTekst.indexOf("("));
                                                    }
                                                    int geg = Integer.parseInt(gegTekst);
                                                    if (geg >= 200) {
                                                        standaardMuisEnKnopActies(geg, sheetSymbolenlijst, WRITE_modus, minPos);
                                                    }
                                                } else {
                                                    // Zoek de logic page van dit symbool
                                                    schermWisselNaam = "{DBF;{ID_TXT};ID;LOGIC_PAGE";
                                                    schermWisselNaam = "" + PainterLib.dataOpzoekenInDataBase(schermWisselNaam, sym, schermNaamPlek, hoofdClass.SCHERMNAAM, hoofdClass.SHEETNAAM, GSA_STAPNUMMER, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom);
                                                    int startRange = -1, eindRange;
                                                    boolean actieveWaardeInRange = false;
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
                                                    // On a client with a range, the page is switched
                                                    // only when the page number lies within the range. A
                                                    // page that is not numeric leaves
                                                    // actieveWaardeInRange false, so nothing happens.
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

                                                            // The row needs at least 12 entries because slot 11
                                                            // holds the selection list.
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
                                                                            // The page entry is rewritten, and a repaint
                                                                            // requested, only when the target differs from the
                                                                            // current screen.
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
                                                                            return terug;
                                                                        }
                                                                    }
                                                                    // After the first database row has been tried, the
                                                                    // method returns even without a match. Other symbols
                                                                    // under the mouse are not tried.
                                                                    return terug;
                                                                }
                                                            }
                                                            return terug;
                                                        }
                                                    }
                                                }
                                            } else if (heeftNav) {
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
                            int minPos = (Integer) aangeklikteSymbolenLijst.get(i);
                            if (minPos < sheetSymbolenlijst.size()) {
                                Object[] sym = sheetSymbolenlijst.get(minPos);
                                if (sym[19] instanceof POPUP_NAMEN) {
                                    POPUP_NAMEN popupObj = (POPUP_NAMEN) sym[19];
                                    // && binds tighter than ||. A non-TYPICAL# sheet runs the
                                    // click when it has a real autogen sheet, or when its popup is
                                    // a #PSX command other than the slider.
                                    if (!popupObj.geef_autogen_SheetNaam().startsWith("TYPICAL#") && (!popupObj.geef_autogen_SheetNaam().trim().isEmpty() && !popupObj.geef_autogen_SheetNaam().trim().equals("-") || popupObj.geef_popupNaam().startsWith("#PSX") && !popupObj.geef_popupNaam().trim().contains("#PSX#SLIDER"))) {
                                        return standaardMuisEnKnopActies(4, sheetSymbolenlijst, WRITE_modus, minPos);  // als muisklik uitvoeren
                                    }
                                }
                            }

                        } else if (actie == 11 || actie == 12) {
                            int minPos = (Integer) aangeklikteSymbolenLijst.get(i);
                            Object[] sym = sheetSymbolenlijst.get(minPos);
                            if (sym[17] instanceof ID_TXT_RT_CMD) {
                                ID_TXT_RT_CMD idIDRTCMD = (ID_TXT_RT_CMD) sym[17];
                                String id_txt_navigatieCMD_String = idIDRTCMD.geef_id_txt2().toUpperCase().trim();
                                // The _c2 copy stays unresolved, so the &KEY& and $$SCREEN_TEXT
                                // tests see the raw text rather than a {DBF; lookup result.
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
                                            // "&KEY&230(x)" dispatches 230 when it is 200 or more.
                                            // Without "(", the whole number after the last "&" is
                                            // dispatched.
                                            if (id_txt_navigatieCMD_c2.startsWith("&KEY&") && id_txt_navigatieCMD_c2.contains("(")) {
                                                int geg = Integer.parseInt(id_txt_navigatieCMD_c2.substring(id_txt_navigatieCMD_c2.lastIndexOf("&") + 1, id_txt_navigatieCMD_c2.indexOf("(")));
                                                if (geg >= 200) {
                                                    standaardMuisEnKnopActies(geg, sheetSymbolenlijst, WRITE_modus, minPos);
                                                }
                                            } else if (id_txt_navigatieCMD_c2.startsWith("&KEY&")) {
                                                Program.Psx_screen_NaamScherm = "";
                                                standaardMuisEnKnopActies(Integer.parseInt(id_txt_navigatieCMD_c2.substring(id_txt_navigatieCMD_c2.lastIndexOf("&") + 1)), sheetSymbolenlijst, WRITE_modus, minPos);
                                            } else if (id_txt_navigatieCMD_c2.startsWith("$$SCREEN_TEXT[")) {
                                                // "$$SCREEN_TEXT[n]:key" edits screen text n, which
                                                // must be 0 to 3. "CLEAR" empties it, "<-" removes
                                                // the last character, "+/-" toggles a leading minus,
                                                // and any other key is appended. For example,
                                                // "...[2]:7" appends "7" to text 2.
                                                String getNr = id_txt_navigatieCMD_c2.substring(14);
                                                int indx = Integer.parseInt(getNr.substring(0, getNr.indexOf("]")));
                                                String actie_key = id_txt_navigatieCMD_c2.substring(id_txt_navigatieCMD_c2.indexOf(":") + 1);
                                                switch (actie_key) {
                                                    case "CLEAR" -> schermTeksten[indx] = "";
                                                    case "<-" -> {
                                                        // With one character or fewer, the text becomes
                                                        // empty instead of being cut.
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
                                                String str = idIDRTCMD.geef_rt_nav_atl();
                                                int indx = Integer.parseInt(str.substring(str.indexOf("[") + 1, str.indexOf("]")));
                                                Program.commandoVersturenNaarCommunicatie(id_txt_navigatieCMD_String, schermTeksten[indx], false);
                                            } else if (idIDRTCMD.geef_rt_nav_atl().startsWith("CMD2=$$SCREEN_TEXT[")) {
                                                String str = idIDRTCMD.geef_rt_nav_atl();
                                                int indx = Integer.parseInt(str.substring(str.indexOf("[") + 1, str.indexOf("]")));
                                                Program.commandoVersturenNaarCommunicatie(id_txt_navigatieCMD_String, schermTeksten[indx], false);
                                                standaardMuisEnKnopActies(4, sheetSymbolenlijst, WRITE_modus, i);
                                            } else {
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
                                    // The value is sent only when the resolved or raw id_txt2 is
                                    // neither empty nor "-", in write mode, and with the matching
                                    // active flag. Sending makes the result 2.
                                    if (((!id_txt_navigatieCMD_String.isEmpty() && !id_txt_navigatieCMD_String.equals("-")) || (!idIDRTCMD.geef_id_txt2().isEmpty() && !idIDRTCMD.geef_id_txt2().equals("-")))
                                            && READ_WRITE && ((actie == 11 && SEND_xx) || (actie == 12 && SEND_yy))) {
                                        Program.commandoVersturenNaarCommunicatie(id_txt_navigatieCMD_String, Integer.valueOf(xx), false);
                                        terug = 2;
                                    }
                                }
                            }
                        } else if (actie == 15 && READ_WRITE) {  // slider openen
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
                                    // On screens other than the main screen, an ID starting with
                                    // "%#T_KKS" is replaced by the screen name.
                                    if (strRegElem.startsWith("%#T_KKS")) {
                                        strRegElem = hoofdClass.SCHERMNAAM;
                                    }
                                    Program.psxSlider = new PSX_SLIDER_RT_PP(this, symboolENdata, strRegElem, muis_xpos, muis_ypos, true);
                                    terug = 1;
                                    psx_slider_ACTIEF = true;
                                }
                            }

                        } else if ((actie == 21 || actie == 22 || actie == 31 || actie == 32) && READ_WRITE) {
                            Object[] symboolENdata = sheetSymbolenlijst.get((Integer) aangeklikteSymbolenLijst.get(i));

                            if (symboolENdata[17] instanceof ID_TXT_RT_CMD) {
                                ID_TXT_RT_CMD idIDRTCMD = (ID_TXT_RT_CMD) symboolENdata[17];
                                String id_txt_navigatieCMD_String = idIDRTCMD.geef_id_txt2().toUpperCase().trim();
                                String id_txt_navigatieCMD_c2 = idIDRTCMD.geef_id_txt2().toUpperCase().trim();
                                // A start value of -1000000 or more means copy/paste handling. A
                                // lower value encodes the value to send as |start + 1000000|. For
                                // example, -1000050 sends 50.
                                if (idIDRTCMD.geef_rt_cmd11_init_waarde() >= -1000000 && idIDRTCMD.geef_rt_cmd12_init_waarde() >= -1000000) {
                                    // A cmd11 start value of -1000 marks a paste target for the
                                    // object copied earlier.
                                    if (idIDRTCMD.geef_rt_cmd11_init_waarde() == -1000) {  // plakken van het gekopieerde object
                                        if (ID_object_Memory != null) {
                                            String str_id2 = ID_object_Memory.geef_id_txt2();
                                            boolean SEND_xx_actief = false, SEND_yy_actief = false;
                                            int xx;
                                            // The value comes from the copied object, but the
                                            // active flag comes from the paste target.
                                            if (actie != 21 && actie != 31) {
                                                xx = ID_object_Memory.geef_rt_cmd12_init_waarde();
                                                SEND_yy_actief = idIDRTCMD.geef_rt_cmd12_actief();
                                            } else {
                                                xx = ID_object_Memory.geef_rt_cmd11_init_waarde();
                                                SEND_xx_actief = idIDRTCMD.geef_rt_cmd11_actief();
                                            }
                                            if (str_id2.startsWith("{DBF;")) {
                                                str_id2 = "" + PainterLib.dataOpzoekenInDataBase(str_id2, symboolENdata, -1, hoofdClass.SCHERMNAAM, hoofdClass.SHEETNAAM, GSA_STAPNUMMER, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom);
                                            }
                                            // als het ID_TXT veld leeg is, niets versturen
                                            if (!str_id2.isEmpty() && !str_id2.equals("-")) {
                                                if ((actie == 21 && SEND_xx_actief) || (actie == 22 && SEND_yy_actief)) {
                                                    Program.commandoVersturenNaarCommunicatie(str_id2, Integer.valueOf(xx), false);
                                                    // The copy is cleared after one send, so each copy
                                                    // can be pasted once.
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
                                                // Keys 244 to 247 followed by "(" are dispatched
                                                // through the else branch, using the number before
                                                // "(" when it is 200 or more. Key 216 and other keys
                                                // drop everything from "(" on.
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

                                        // The symbol is copied as the paste source, with its ID
                                        // replaced by the resolved text. This copy replaces any
                                        // earlier one.
                                        if ((!id_txt_navigatieCMD_String.isEmpty() && !id_txt_navigatieCMD_String.equals("-")) || (!idIDRTCMD.geef_id_txt2().isEmpty() && !idIDRTCMD.geef_id_txt2().equals("-"))) {
                                            // object kopiëren voor later plakken
                                            ID_object_Memory = GeneralFunctions.kopieren_ID_TXT_RT_CMD_object(idIDRTCMD);
                                            ID_object_Memory.set_ID_TXT(id_txt_navigatieCMD_String);
                                            terug = 1;
                                        }
                                    }
                                } else {
                                    if (id_txt_navigatieCMD_String.startsWith("{DBF;")) {
                                        id_txt_navigatieCMD_String = "" + PainterLib.dataOpzoekenInDataBase(id_txt_navigatieCMD_String, symboolENdata, -1, hoofdClass.SCHERMNAAM, hoofdClass.SHEETNAAM, GSA_STAPNUMMER, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom);
                                    }
                                    // alleen als het symbool zichtbaar is
                                    if (GeneralFunctions.TestOfSymboolZichtbaarIsGezet(symboolENdata)) {
                                        int xx = -1;
                                        boolean SEND_xx_actief = false, SEND_yy_actief = false;

                                        switch (actie) {
                                            case 21, 31 -> {
                                                if (id_txt_navigatieCMD_c2.startsWith("&KEY&244(")) {
                                                    int geg = Integer.parseInt(id_txt_navigatieCMD_c2.substring(id_txt_navigatieCMD_c2.lastIndexOf("&") + 1, id_txt_navigatieCMD_c2.indexOf("(")));
                                                    if (geg >= 200) {
                                                        standaardMuisEnKnopActies(geg, sheetSymbolenlijst, WRITE_modus, i);
                                                    }
                                                } else if (id_txt_navigatieCMD_c2.startsWith("&KEY&")) {
                                                    Program.Psx_screen_NaamScherm = "";
                                                    standaardMuisEnKnopActies(Integer.parseInt(id_txt_navigatieCMD_c2.substring(id_txt_navigatieCMD_c2.lastIndexOf("&") + 1)), sheetSymbolenlijst, WRITE_modus, i);
                                                } else {
                                                    // Math.abs makes the result independent of the side
                                                    // of the offset. For example, -1000007 gives 7 and
                                                    // -999993 would also give 7.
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
                            Object[] sym = sheetSymbolenlijst.get((Integer) aangeklikteSymbolenLijst.get(i));
                            Point muisPositie = hoofdClass.getMousePosition();
                            Point locatie = hoofdClass.getLocation();
                            if (Program.interneJAVAPLC != null && sym != null && locatie != null && muisPositie != null) {
                                new RT_LOGIC_CONTENT_Dialoog(new Point(Math.max(locatie.x, locatie.x + muisPositie.x - 530),
                                        Math.max(locatie.y, locatie.y + muisPositie.y - 385)), sym);
                            }
                            terug = 1;
                        }
                        if (terug > 0) {
                            return terug;
                        }
                    }
                    return terug;
                }
            } else if (actie >= 200 && actie != 201 && actie != 202 && actie != 203 && actie != 204) {  // knopacties
                if (actie == 205 && READ_WRITE) {
                    if (Program.actieveAlarmenScherm != null) {
                        Program.commandoVersturenNaarCommunicatie("QT_RESET", "QT_RESET", false);
                    }
                } else if (actie == 206 && READ_WRITE) {  // alle alarmen kwiteren
                    if (Program.actieveAlarmenScherm != null) {
                        if (Program.use_PsxCad_alarmLijst && Program.PsxCad_is_Client) {
                            Program.commandoVersturenNaarCommunicatie("QT_ALL", "QT_ALL", false);
                        }
                        Program.actieveAlarmenTabel.kwiteerAlles(false);
                        Program.actieveAlarmenScherm.tabelX.kwiteerAlles(false);
                    }
                } else if (actie == 207) {
                    Program.alarmNewNotAccepted = false;

                } else if (actie == 210 && READ_WRITE) {  // simulatiewaarde invoeren
                    List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenlijst, layerLocked, 1, hoofdClass.logic_screen, Program.DEBUG_MODE_ACTIEF);
                    if (!aangeklikteSymbolenLijst.isEmpty()) {
                        String strRegElem = GeneralFunctions.geefID_van_ID_TXT_or_String(sheetSymbolenlijst.get((Integer) aangeklikteSymbolenLijst.get(aangeklikteSymbolenLijst.size() - 1))[17], 0);
                        if (!strRegElem.isEmpty()) {
                            String tekstTag = "BOOLEAN";
                            // Tag types 0, 1 and 2 map to BOOLEAN, INTEGER and REAL. Any other
                            // type keeps BOOLEAN.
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
                        // A negative selectedLijstItem means the last symbol under the mouse is
                        // used.
                        if (selectedLijstItem < 0) {
                            selectedLijstItem = (Integer) aangeklikteSymbolenLijst.get(aangeklikteSymbolenLijst.size() - 1);
                        }
                        Object[] sym = sheetSymbolenlijst.get(selectedLijstItem);
                        String idStrRegElem = GeneralFunctions.geefID_van_ID_TXT_or_String(sym[17], 0);
                        String idCMDRegElem = GeneralFunctions.geefID_van_ID_TXT_or_String(sym[17], 1);
                        // An ID inside the parentheses of the command text overrides the symbol
                        // ID, with {SCREEN} and {ID} replaced by the screen name.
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
                        Program.actieveAlarmenScherm.forceerPositie(hoofdClass.getLocation());
                        Program.actieveAlarmenScherm.setVisible(true);
                        Program.actieveAlarmenScherm.requestFocus();
                    }
                    terug = 1;

                } else if (actie == 217) {  // navigatieboom
                    if (hoofdClass.navScherm == null) {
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
                            // The command bit is flipped before any sending. This cast needs slot
                            // 17 to hold an ID_TXT_RT_CMD.
                            CalcLib.FLIPBIT(((ID_TXT_RT_CMD) sym[17]).geef_rt_cmd(), RT_bitjes);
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
                            // When an ID is sent, the method returns, so the window command runs
                            // only when the ID is empty or "-".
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
                    List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenlijst, layerLocked, 1, hoofdClass.logic_screen, Program.DEBUG_MODE_ACTIEF);
                    if (!aangeklikteSymbolenLijst.isEmpty()) {
                        for (int ai = aangeklikteSymbolenLijst.size() - 1; ai > -1; ai--) {
                            Object[] sym = sheetSymbolenlijst.get((Integer) aangeklikteSymbolenLijst.get(ai));
                            String idTekst = GeneralFunctions.geefID_van_ID_TXT_or_String(sym[17], 0);
                            String cmdTekst = GeneralFunctions.geefID_van_ID_TXT_or_String(sym[17], 1);
                            if (sym[17] instanceof ID_TXT_RT_CMD) {
                                ID_TXT_RT_CMD idIDRTCMD = (ID_TXT_RT_CMD) sym[17];
                                // "(ENTER)" sends "TX" to the copied ID, or "-100" to screen name
                                // plus "YB00" when there is no usable copy. With a copy, its ID is
                                // cleared and BITS is applied.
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
                                    // 219 flips the command bit after copying, while 262 calls
                                    // BITS instead.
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
                                // Because "_DEBUG" is appended, the text is never empty, so the
                                // first symbol visited always sends.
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
                    // The first symbol visited with an ID other than "-" is searched. In read mode
                    // the search opens even without an ID.
                    for (int ai = aangeklikteSymbolenLijst2.size() - 1; ai > -1; ai--) {
                        int minPos = (Integer) aangeklikteSymbolenLijst2.get(ai);
                        if (minPos < sheetSymbolenlijst.size()) {
                            strRegElem = GeneralFunctions.geefID_van_ID_TXT_or_String(sheetSymbolenlijst.get(minPos)[17], 0);
                            if (!strRegElem.equals("-") && !strRegElem.isEmpty()) {
                                break;
                            }
                        }
                    }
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
                    if (hoofdClass.permissive_screen || hoofdClass.perm_alarm_screen) {
                        String actueleScherm = hoofdClass.SCHERMNAAM;
                        if (actueleScherm.contains("[")) {
                            // The screen symbol is matched on the screen name without its [index]
                            // part.
                            actueleScherm = actueleScherm.substring(0, actueleScherm.indexOf("["));
                        }
                        for (Object[] sheetSymbolen : sheetSymbolenLijst) {
                            if (GeneralFunctions.geefID_van_ID_TXT_or_String(sheetSymbolen[17], 0).equals(actueleScherm)) {
                                // Field pairs start at index 26. The first field named CV_XA99 or
                                // CV_NS supplies the step; its value must be an Integer.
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
                        // The step wraps: 0 goes back to 99, and 227 takes 99 forward to 0.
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
                    if (hoofdClass.permissive_screen || hoofdClass.perm_alarm_screen) {
                        List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenlijst, layerLocked, 1, hoofdClass.logic_screen, Program.DEBUG_MODE_ACTIEF);
                        for (int ai = aangeklikteSymbolenLijst.size() - 1; ai > -1; ai--) {
                            Object[] sym = sheetSymbolenlijst.get((Integer) aangeklikteSymbolenLijst.get(ai));
                            if (sym[17] instanceof ID_TXT_RT_CMD) {
                                String id_txt2 = ((ID_TXT_RT_CMD) sym[17]).geef_id_txt2();
                                if (id_txt2.contains("(") || id_txt2.contains(")")) {
                                    // "(SHEET2)" gives sheet name "SHEET2". Every matching symbol
                                    // overwrites the name, so the last one visited wins.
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
                    Program.runTimeScherm_toevoegen("", "", "", 0, null, "", 1, null, null, null, null, 0, null, null, true, null);
                    terug = 1;

                } else if (actie == 231) {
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
                    // This search uses the member list and LOGIC_MODE_ACTIVE with debug off,
                    // unlike the other codes, which use the passed list.
                    List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenLijst, layerLocked, 1, Program.LOGIC_MODE_ACTIVE, false);
                    if (aangeklikteSymbolenLijst.size() >= 1) {
                        int minPos = (Integer) aangeklikteSymbolenLijst.get(aangeklikteSymbolenLijst.size() - 1);
                        Object[] sym = sheetSymbolenLijst.get(minPos);
                        if (sym[19] instanceof POPUP_NAMEN) {
                            String spec_param = ((POPUP_NAMEN) sym[19]).geef_spec_Parameters();
                            // The 7-character prefix "Module:" is removed in any of the three
                            // spellings, leaving the module name.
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
                    Object[] sqlGegevens = null;
                    List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenLijst, layerLocked, 1, Program.LOGIC_MODE_ACTIVE, false);
                    if (aangeklikteSymbolenLijst.size() >= 1) {
                        int minPos = (Integer) aangeklikteSymbolenLijst.get(aangeklikteSymbolenLijst.size() - 1);
                        Object[] sym = sheetSymbolenLijst.get(minPos);
                        sqlGegevens = new Object[]{"MainSQL", sym, minPos};
                    }
                    if (sqlGegevens != null) {
                        new MainSQL(hoofdClass, sqlGegevens);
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
                    }

                } else if (actie == 241) {  // visuele schermwissel
                    List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenlijst, layerLocked, 1, hoofdClass.logic_screen, Program.DEBUG_MODE_ACTIEF);
                    for (int ai = aangeklikteSymbolenLijst.size() - 1; ai > -1; ai--) {
                        Object[] sym = sheetSymbolenlijst.get((Integer) aangeklikteSymbolenLijst.get(ai));
                        if (sym[17] instanceof ID_TXT_RT_CMD && ((ID_TXT_RT_CMD) sym[17]).geef_id_txt2().startsWith("&KEY&241")) {
                            visueelWisselScherm = true;
                            // Setting COMMLIST_STD to 4 stops this dispatcher, per the check at
                            // the top.
                            Program.COMMLIST_STD = 4;
                            return terug;
                        }
                    }
                    return terug;

                } else if (actie == 242) {  // schermparameters tonen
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
                                            // The step comes from the first field whose name ends
                                            // in XA99; the match in 224 is exact.
                                            if (sheetSymbolen[ix].toString().endsWith("XA99")) {
                                                stapNummer = (Integer) sheetSymbolen[ix + 1];
                                                break;
                                            }
                                        }
                                    }
                                }
                                String strRegElem = id_txt_navigatieCMD_String.substring(id_txt_navigatieCMD_String.indexOf("(") + 1, id_txt_navigatieCMD_String.indexOf(")"));
                                // "[GSA=n]" overrides the step. A non-numeric n keeps the value
                                // from the screen symbol.
                                if (id_txt_navigatieCMD_String.contains("[GSA=") && id_txt_navigatieCMD_String.contains("]")) {
                                    String stapTekst = id_txt_navigatieCMD_String.substring(id_txt_navigatieCMD_String.indexOf("[GSA=") + 5, id_txt_navigatieCMD_String.indexOf("]")).trim();
                                    try {
                                        stapNummer = Integer.parseInt(stapTekst);
                                    } catch (NumberFormatException e) {
                                    }
                                }
                                // Code 244 opens screen type 6, and 245 opens type 7.
                                int GSA_schermType = 6;
                                if (actie == 245) {
                                    GSA_schermType = 7;
                                }
                                if (!idTextMuis.geef_id_txt().trim().isEmpty()) {
                                    Program.runTimeScherm_toevoegen(idTextMuis.geef_id_txt(), "#PSX#PBS30_GSA", "", GSA_schermType, null, strRegElem, 0, null, null, null, null, stapNummer, null, null, true, null);
                                }
                                return terug;
                            }
                        }
                    }

                } else if (actie == 246) {
                    List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenlijst, layerLocked, 1, hoofdClass.logic_screen, Program.DEBUG_MODE_ACTIEF);
                    for (int ai = aangeklikteSymbolenLijst.size() - 1; ai > -1; ai--) {
                        int minPos = (Integer) aangeklikteSymbolenLijst.get(ai);
                        if (minPos < sheetSymbolenlijst.size()) {
                            Object[] sym = sheetSymbolenlijst.get(minPos);
                            if (sym[17] instanceof ID_TXT_RT_CMD) {
                                ID_TXT_RT_CMD idIDRTCMD = (ID_TXT_RT_CMD) sym[17];
                                // Code 246 works in two clicks. The first selects the symbol
                                // through action 2; a click on a selected symbol with an ID then
                                // opens the GSA screen.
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
                            // "&KEY&248(NAME)" gives "NAME". Every ")" is removed.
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
                        // The loop stops at the first ID that is not "STANDAARD SYMBOOL", "-" or
                        // empty.
                        if (!idTekst.toUpperCase().equals("STANDAARD SYMBOOL") && !idTekst.toUpperCase().equals("-") && !idTekst.isEmpty()) {
                            break;
                        }
                    }
                    if (idTekst.startsWith("{DBF;")) {
                        idTekst = "" + PainterLib.dataOpzoekenInDataBase(idTekst, sym, -1, hoofdClass.SCHERMNAAM, hoofdClass.SHEETNAAM, GSA_STAPNUMMER, Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom);
                    }
                    if (idTekst.startsWith("TYPICAL#") && idTekst.contains("{SCREEN}")) {
                        idTekst = idTekst.replace("{SCREEN}", hoofdClass.SCHERMNAAM);
                    }
                    // On a logic screen, a name without TYPICAL# opens the first type-8 sheet with
                    // no name and selection.
                    if (hoofdClass.logic_screen && !idTekst.startsWith("TYPICAL#")) {
                        if (hoofdClass.logic_screen) {
                            Program.wisselenScherm_EersteTypeBlad_inRuntime("", 8, null, 0, null);
                            terug = 1;
                        }
                        return terug;
                    }
                    // naam waarmee de positie in de database gezocht wordt
                    String zoekNaam = "";
                    // The format is "#TEXT#name;OP;arg;OP;arg", using the operations
                    // REPLACE;old,new and ADD;text,format. "$field" adds the field's value
                    // formatted.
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
                                            zoekVeld:
                                            for (int si = 0; si < sheetSymbolenLijst.size(); si++) {
                                                Object[] sheetSymbool = sheetSymbolenLijst.get(si);
                                                for (int vi = 26; vi < sheetSymbool.length; vi += 2) {
                                                    if (sheetSymbool[vi].toString().equals(veldNaam)) {
                                                        double waarde = Double.parseDouble(sheetSymbool[vi + 1].toString());
                                                        // Locale.US keeps "." as the decimal separator. For
                                                        // example, value 7 with format "000" gives "007".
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
                        // Each replacement starts again from navAlt, so only the last applicable
                        // one is kept.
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
                    // Without a match, the selection falls back to 0,0 with size 200 by 200.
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
                                    // Row 0 is skipped, and it must have at least 8 entries. Rows
                                    // are matched on the symbol number at [1].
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
                    Program.wisselenScherm_EersteTypeBlad_inRuntime(idTekst, 8, selectieGebied, 0, specParameters);
                    return 1;

                } else if (actie == 249) {
                    Program.herstartenJavaPLCUitRunTime();
                    terug = 1;

                } else if (actie == 250) {  // overzicht van de hoofdschermen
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
                        // "{ID+$CV_X$%00%}" adds the formatted field value to the ID. For example,
                        // ID "P1" with field value 3 and format "00" gives "P103".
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
                            Object[] zoekBoom = Program.CV_VAR_symbolen_zoekBomen[symboolType];
                            int[] kruisverwijzing = Program.crossReference_zB_CV_VAR_symbolen[symboolType];
                            String veldWaarde = "";
                            // binarySearch needs zoekBoom to be sorted; kruisverwijzing maps each
                            // hit to the field's place in the symbol.
                            int zoekIndex = Arrays.binarySearch(zoekBoom, veldNaam);
                            if (zoekIndex >= 0) {
                                int veldPlek = kruisverwijzing[zoekIndex];
                                if (veldPlek < sym.length) {
                                    veldWaarde = sym[veldPlek + 1].toString();
                                }
                            }
                            // Long.parseLong needs the field value to be integer text.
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
                    // The target is the first non-null RT screen slot.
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
                    // "$$READ_WRITE" toggles write mode. "$$SR_n" flips bit n, where n must be 0
                    // to 31, and only in write mode.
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
                    // Always returns 1, even when nothing was toggled.
                    return 1;

                } else if (actie == 254) {
                    if (JOptionPane.showConfirmDialog(hoofdClass, "stop simulation?\nAre you sure?", "Yes / No", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                        Program.stop_RT_Alle_Schermen_tegelijk();
                    }
                    terug = 1;

                } else if (actie == 255) {  // signaal aan het signaalscherm toevoegen
                    if (Program.UserControlSignalScreen != null) {
                        if (!Program.UserControlSignalScreen.isVisible()) {
                            Program.UserControlSignalScreen.setLocation(hoofdClass.getLocation());
                        }
                        List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenlijst, layerLocked, 1, hoofdClass.logic_screen, Program.DEBUG_MODE_ACTIEF);
                        if (aangeklikteSymbolenLijst.size() >= 1) {
                            // This takes index 0 of the hit list, whereas most codes use the last
                            // entry.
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
                    // Arguments inside the parentheses become objects. {RTDB} reserves 7 extra
                    // slots, which are left null here.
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
                        if (argumentTekst.contains("{RTDB}")) {
                            aantal += 7;
                        }
                        argumenten = new Object[aantal];
                        if (aantal != 0) {
                            for (int ai = 0; ai < argumentDelen.length; ai++) {
                                String argument = argumentDelen[ai].trim();
                                // "true" or "TRUE" gives true, "1.5" gives a Double, "12" gives an
                                // Integer, and "\"a\"" gives "a". {SYMBOL}, {ID_TXT_RT_CMD},
                                // {POPUP} and {LOGIC_CONTENT} pass the symbol or its slots 17, 19
                                // and 21.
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
                    // The project folder is the project file path without its file name, with
                    // either separator converted to the platform separator.
                    String projectMap = "";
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
                    String[] bronRegels = Program.leesDefFileToMem(projectMap + File.separator + "plugins" + File.separator + pluginTekst);
                    File moduleBuildMap = new File(projectMap + File.separator + "build" + File.separator + moduleNaam);
                    File moduleSrcMap = new File(projectMap + File.separator + "src" + File.separator + moduleNaam);
                    // The old build and src folders of the module are emptied and removed before
                    // compiling.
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
                    List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenlijst, layerLocked, 1, hoofdClass.logic_screen, Program.DEBUG_MODE_ACTIEF);
                    if (aangeklikteSymbolenLijst.size() >= 1) {
                        terug = 1;
                        Object[] sym = sheetSymbolenlijst.get((Integer) aangeklikteSymbolenLijst.get(aangeklikteSymbolenLijst.size() - 1));
                        String strRegElem = GeneralFunctions.geefID_van_ID_TXT_or_String(sym[17], 0);
                        int gevondenScherm = -1;
                        for (int si = 0; si < Program.aantal_RTschermen.length; si++) {
                            // The trend screen is named ID plus "[AUTO_TREND]". An existing one is
                            // brought to the front instead of being opened again.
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
                                // On TYPICAL# screens the trend sheet is the text after the last
                                // "#". Otherwise slot 3 of the ID is used, and "-" becomes empty.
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
                    List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenlijst, layerLocked, 1, hoofdClass.logic_screen, Program.DEBUG_MODE_ACTIEF);
                    if (aangeklikteSymbolenLijst.size() >= 1) {
                        String strRegElem = GeneralFunctions.geefID_van_ID_TXT_or_String(sheetSymbolenlijst.get((Integer) aangeklikteSymbolenLijst.get(aangeklikteSymbolenLijst.size() - 1))[17], 0);
                        if (Program.interneJAVAPLC != null) {
                            Program.interneJAVAPLC.toevoegenItemAanPauzeLijst(strRegElem);
                            terug = 1;
                        }
                    }

                } else if (actie == 261 && READ_WRITE) {  // simulatie besturen
                    List<?> aangeklikteSymbolenLijst = PainterLib.zoekSymbolenInMuisPos(muis_xpos, muis_ypos, sheetSymbolenlijst, layerLocked, 1, hoofdClass.logic_screen, Program.DEBUG_MODE_ACTIEF);
                    String simulatieCommando = GeneralFunctions.geefID_van_ID_TXT_or_String(sheetSymbolenlijst.get((Integer) aangeklikteSymbolenLijst.get(aangeklikteSymbolenLijst.size() - 1))[17], 0).toUpperCase().strip();
                    if (Program.interneJAVAPLC != null) {
                        // Besides the named commands, any "+n" or "-n" sets the speed by n. Text
                        // that is not numeric is ignored.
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
                        // Clears the pressed state after a simulation command.
                        mousePressedOngedaanMaken(sheetSymbolenLijst);
                    }

                } else if (actie == 262 && READ_WRITE) {  // kopiëren met bits zetten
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

}
