package runtime;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;
import java.awt.print.Printable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;
import javax.swing.JPanel;
import program.Program;

import brasano.CalcLib;
import brasano.GeneralFunctions;
import brasano.LOGIC_CONTENT;
import brasano.PainterLib;

/**
 * Hoofdpanel waarop alle symbolen, teksten en kaders afgebeeld worden
 */
public class RT_MainPanel extends JPanel implements KeyListener, MouseListener, MouseWheelListener, MouseMotionListener, Printable {

    public RT_MainFrame hoofdClass;   // Referentie naar de hoofd classe

    /** De afmetingen van het Paneel */
    public double X_size_Paneel = 1024;
    public double Y_size_Paneel = 768;

    /** Lijsten van symbolen van het huidig geladen logica-blad */
    public List<Object[]> kaderSymbolenLijst = new LinkedList<>(); // het kader
    public List<Object[]> sheetSymbolenLijst = new LinkedList<>(); // symbolen van het schema
    public List<Object[]> LCSymbolenLijst = new LinkedList<>();    // symbolen van een Logic Content

    /** Schermnummering */
    public int schermWisselNr = 0;
    private boolean tekenenKader = false;
    private String naamKader = "no cadre";
    private String sheetNaam = "";
    private Color achtergrondKleur = new Color(109, 109, 109);

    private int schermNummer = 0;
    public int schermNaamPlek = -1;
    public int sheetNummer = -1;

    private boolean schermWisselDoorVS = false;
    private boolean repaintBezig = false;       // indicator dat er een repaint loopt

    private boolean symboolSelectie = false;

//---------------------------------------------------------------
    public int GSA_STAPNUMMER = 0;  // stapnummer van dynamische tekst
//---------------------------------------------------------------
    private final String[] schermTeksten = {"", "", "", ""};
//---------------------------------------------------------------

    private boolean SHOW_RT_TEXT = true;    // wel of niet de RT_TEXT tonen
    private String[] excluded_RT_TEXT_SYMBOLS = null; // symbolen waarvoor geen RT_TEXT getoond wordt

    private Rectangle kijkerWindow; // kijkerpositie van het huidige blad
    public Rectangle visibleRect = null;
    private String ID_typical = "";

    private final TreeMap<String, Rectangle> PREVIOUS_SHEETVIEWS = new TreeMap<>();
    public int sheetNr = 0;
    public int repaint_STD = 0;


//---------------------------- RT_wisselenVanLogicaSymbolenlijst ------------------------------------------
// wisselt naar het gegeven logica-blad en vult de symboollijsten opnieuw
//---------------------------------------------------------------------------------------------------------
public final void RT_wisselenVanLogicaSymbolenlijst(String sn) {
   // The visible rectangle of the sheet being left is stored under its screen name, so that
   // returning to that sheet restores the same view. Blank names and "-" are not stored.
   String vorigeSchermNaam = hoofdClass.SCHERMNAAM; // opslaan vorige sheetview
   if ( !(vorigeSchermNaam.isBlank() || vorigeSchermNaam.equals("-")) ) { // > opslaan vorige sheetview
      Rectangle zoomen = this.getVisibleRect(); // this is het RT_MainPanel
      PREVIOUS_SHEETVIEWS.put(vorigeSchermNaam, zoomen);
   }
   sn = sn.trim(); // haal spaties weg.

String naSheet = "";
int deltaSheet = -1;
// Typical sheets use the form "TYPICAL#blad#ID_typical", optionally with
// "blad+aantal*vervolgblad". For example "TYPICAL#A+2*B#X1" gives sheet A, two follow-on copies of
// sheet B and ID_typical "X1".
if( sn.startsWith("TYPICAL#") ) {
  // > gebruik een typical; format: "TYPICAL#blad#ID_typical"
  hoofdClass.typicalBlad = true;
  sheetNaam = sn;
  hoofdClass.SHEETNAAM = sn;
  hoofdClass.SCHERMNAAM = sn;
  // Strip the 8-character "TYPICAL#" prefix. The remaining text must still contain "#", otherwise
  // indexOf returns -1 and substring(0, -1) throws.
  sn = sn.substring(8);
  this.ID_typical = sn.substring(sn.indexOf("#")+1);
  sn = sn.substring(0, sn.indexOf("#"));
  if( sn.contains("+") && sn.contains("*") ) { // > blad+aantal*vervolgblad
     String delta = sn.substring(sn.indexOf("+")+1);
     // The part between "+" and "*" must be an integer, or parseInt throws NumberFormatException.
     deltaSheet = Integer.parseInt( delta.substring(0, delta.indexOf("*")).strip() );
     naSheet = sn.substring(sn.indexOf("*")+1).strip();
     sn = sn.substring(0, sn.indexOf("+")).strip();
  }
  // > naam eindigt op een getal: zoek het blad met deze omschrijving
  if( CalcLib.TestOpGetalVanafEind(sn)>0 ) {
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
// repaintBezig blocks a sheet switch while a repaint is running. "-" and an empty name only reset
// the switch flags further down.
if( !repaintBezig && !sne.equals("-") && !sne.isEmpty() ) { // > sne is een sheetnaam
   if( !hoofdClass.typicalBlad ) {
      sheetNaam = sne;
      hoofdClass.SHEETNAAM = sne;
      hoofdClass.SCHERMNAAM = sne;   // bewaar de gewenste schermnaam
   }
   if( !sne.isEmpty() ) {
      boolean gevonden = false;
      // The name is first normalised to its logic-sheet number, and the lookup and name check
      // below use that form.
      sne = GeneralFunctions.logicaBladNummer(sne);
      Integer indexObj = Program.logicaLijstNamen_zoekBoom.get(sne);
      if( indexObj != null ) {
         sheetNr = indexObj; // HSD-navigator > set plaatsnummer huidige blad
         // The index from the search tree is used only if the name stored at that row equals the
         // search key, which guards against a tree that is out of step with the list.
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

                            // Frame symbols get 1000000000 added to their priority so they sort
                            // after all sheet symbols, which keep their own smaller values; the
                            // RT_TEXT overlays start above 2000000001 and stay above both.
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
                // A status_Sheet result of -900 makes the copy routine run with its
                // reflection/thread option switched on.
                boolean ThreadReflectie = (sc == -900);
                Iterator it = Program.lijstVanLogicaInhoud.get(indexObj).iterator();
                while (it.hasNext()) {
                    Object[] symbool_R1 = (Object[]) it.next();
                    Object[] symbool = GeneralFunctions.kopieerSymboolRegel(symbool_R1, ThreadReflectie);
                    if( hoofdClass.typicalBlad ) {
                        // On typical sheets each symbol ID gets ID_typical woven in:
                        // "TYPICAL…#rest" becomes "TYPICAL…#" + ID_typical + "rest", and any other
                        // ID gets ID_typical as a prefix.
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
                if( hoofdClass.logic_screen ) { // > logic_screen
                   if( Program.DEBUG_MODE_ACTIEF ) { // > extra debug info over de volledige current logic_screens
                      // Debug symbols are built from the list as it stands at this point and then
                      // appended to it, so they see only the symbols added before them.
                      Object[][] debugSymbols = toevoegen_DebugSymbolen(sheetSymbolenLijst);
                      for(Object[] symbolR1 : debugSymbols) {
                          Object[] symbool = GeneralFunctions.kopieerSymboolRegel(symbolR1, ThreadReflectie);
                          sheetSymbolenLijst.add(symbool);
                      }
                   }
                }
            }
        }

        if (!gevonden) {
            // This repeats the lookup that has just failed with the same key, so it only finds
            // something if the first branch returned null.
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
                         // Each follow-on sheet is stacked below the main sheet: with a main
                         // height of 768 and follow-on height 600, delta 0 starts at y 768 and
                         // delta 1 at y 1368. The base uses Y_size_Paneel, so the main sheet row
                         // must already have been read.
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
                                      // In follow-on sheets "$INDEX$" in an ID is replaced by the
                                      // zero-based copy number, so each stacked copy gets its own
                                      // IDs.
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

                                  // Follow-on sheets replace the stored priority with 500000000
                                  // plus a running counter, so frame, sheet and page-end symbols
                                  // of every follow-on sheet are drawn in the order they were
                                  // added, across all deltas.
                                  kaderSymbool[15] = 500000000 + orderVolgno; // prioriteit = z-order
                                  orderVolgno++;
                                  // Index 9 holds the symbol Y; shifting it by yN moves the frame
                                  // symbol onto its stacked page. Point lists in index 29 are
                                  // shifted separately below.
                                  kaderSymbool[9] = ((int) kaderSymbool[9]) + yN; // symboolY + yN;
                                  String sn1 = kaderSymbool[5].toString();
                                  // Symbols of type 1 and polygons also carry a point array in
                                  // index 29; a new array is built rather than changing the shared
                                  // library array in place, so the stored sheet stays untouched.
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
                         // Only the last follow-on sheet gets END_PAGE; every earlier one gets
                         // PAGE_BREAK.
                         if( (delta +1) == deltaSheet ) { // END_PAGE voor het laatste blad
                             bladEinde = getSymbolFromLib("END_PAGE");
                         }
                         if( bladEinde != null ) {
                             bladEinde[15] = 500000000 + orderVolgno; // prioriteit = z-order
                             orderVolgno++;
                             // The page-end marker is placed near the bottom of its stacked page:
                             // with yN 768 and groote_Y 600 the offset is 768 + 106 + 486 = 1360
                             // added to the library Y.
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

        LCSymbolenLijst.clear(); // lijst van RT_TEXT teksten toevoegen
        Object[] symbRT = GeneralFunctions.getSymbolFromLib("RT_TEXT");
        if( hoofdClass.typicalBlad ) { SHOW_RT_TEXT = SHOWING_RT_TEXT(sne); }
        else { SHOW_RT_TEXT = SHOWING_RT_TEXT(sheetNaam); }
        excluded_RT_TEXT_SYMBOLS = zoekExcluded_RT_TEXT_SYMBOLS();
        // RT_TEXT labels are only built when the library symbol has at least 38 fields, because
        // index 37 holds the text size.
        if( SHOW_RT_TEXT && symbRT!=null && symbRT.length>=38 ) { // [37]= grootte RT_TEXT symbool
           int orderVolgno = 2000000001;
           for(Object[] symbool : this.sheetSymbolenLijst) { // zoek in de symboolLijst van huidige sheet naar RT_TEXT symbolen
               String ln = symbool[5].toString();
               // Symbols for which RT_TEXT_toevoegen returns false get no labels.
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
                        // A pin named VALUE adds nothing to the label, so its label is just the
                        // symbol ID.
                        if( tn.equals("VALUE") ) { tn = ""; } // géén opschrijf naam VALUE
                        String nummer = idSymb + tn;
                        String pos = ingangen[ingang][1].toString(); // X=-28 or Y=-32 or X1=+6..+148 | Y1=+6..+148
                        int positie = 0;
                        // Positions without "=" are plain offsets along Y at the left side. A
                        // position with "=" but none of the known prefixes produces no label.
                        if( !pos.contains("=") ) {
                            if( pos.contains("..") ) {
                                String[] posA = CalcLib.JSsplit(pos, "..");
                                // A range "a..b" places the label at the integer midpoint:
                                // "+6..+148" gives (6 + 148) / 2 = 77. Both ends must parse as
                                // integers.
                                positie = (Integer.parseInt(posA[0]) + Integer.parseInt(posA[1])) / 2; // tussenliggend waarde
                            }
                            else { positie = Integer.parseInt(pos); }
                            // A fresh library symbol is fetched for each label so that no two list
                            // entries share the same array.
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
                            // "X1=" input labels go below the symbol: Y is the symbol Y plus its
                            // height in index 13 plus 6.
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
                            // "Y1=" labels go just right of the symbol, 4 past its width in index
                            // 11.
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

        // From here on the code runs for every accepted sheet name, whether or not the sheet was
        // found.
        this.setBackground(achtergrondKleur);
        // schermNaamPlek is set to -400 only after the dynamic texts above have used the previous
        // value.
        this.schermNaamPlek = -400;
        this.schermWisselNr = 0;
           String titel = "[" +schermNummer+ "] " + hoofdClass.SCHERMNAAM + " -  ["  + schermNaamPlek + "]; screenType = " + hoofdClass.schermType;
           if( Program.DEBUG_MODE_ACTIEF ) { titel = titel + " ** DEBUG MODE ACTIVE **"; }
        hoofdClass.setTitle(titel);

        Program.COMMLIST_STD = 4;

        // The ID search trees are rebuilt after every list has been refilled, so lookups point at
        // the new symbol arrays.
        maak_binaireTree_symbolen_ID_zoekBoom();
        maak_binaireTree_symbolen_ID_zoekBoom_KADER();

        if( hoofdClass.interneNavTree != null ) { hoofdClass.interneNavTree.selectSheet(sheetNaam); } // HSD-navigator selecteren van gegeven huidige blad
        else { hoofdClass.navScherm.selectSheet(sheetNaam); } // HSD-navigator selecteren van gegeven huidige blad
        // Tabs are only refreshed when a sheet was actually found; the navigator is told about the
        // sheet in every case.
        if( hoofdClass.HSD_knoppen!=null && gevonden ) { hoofdClass.HSD_knoppen.updateJTabbedPane(sheetNaam); } // tabbladen bijwerken
        schermWisselDoorVS = false; // schermwissel-indicatoren terugzetten
        symboolSelectie = false;
     }

     else if( (sne.equals("-") || sne.isEmpty()) ) { // niets doen
        schermWisselDoorVS = false; // schermwissel-indicatoren terugzetten
        symboolSelectie = false;
     }
  hoofdClass.opslaanLogicaWindowWisselInSIM_RECORDING_DATA(sne); // opslaan wijzigen van logicaWindow
  // If no view was stored for the new screen, a default window of 400 by 800 at the origin is
  // used.
  Rectangle delta = PREVIOUS_SHEETVIEWS.get(hoofdClass.SCHERMNAAM);
  if( delta == null ) {
      delta = new Rectangle(0, 0, 400, 800);
  }
  this.kijkerWindow = delta;
  // repaint_STD = 2 is the signal that a repaint has to follow.
  this.repaint_STD = 2; // forceer een repaint
}
}


}
