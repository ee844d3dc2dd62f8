/*
 * Builds a default library of graphical symbols as nested Object arrays, along with fixed
 * rectangle rows, base draw rows and a colour table. Each library entry from geefStandaardLib is
 * an Object[][]. Row 0 alternates property names and default values. Each later row is a draw row:
 * slot 0 holds a primitive type code, and the other slots hold literals or strings that name row-0
 * keys behind a "$". An entry's "lib" value equals its index in the list. initSelectieRechthoek
 * and initPaneelRechthoek take entry 3 of Program.symboolLib, write into its row 0 at fixed
 * positions that fit the rectangle row 0 built here, and store the result in shared static lists.
 */
package brasano;

import java.awt.Color;
import java.util.LinkedList;
import java.util.List;

import program.Program;

/**
 * All members are static, so the class is used as a set of factory methods plus four shared lists.
 * Each factory call allocates new arrays, so editing a returned row does not change what a later
 * call returns.
 */
public class InitLib {

  /**
   * Selection rectangle rows. initSelectieRechthoek clears and refills this list when called with
   * weergave false, and the Weergave list when called with true. Both lists are public and
   * mutable, so any class can read or alter them between those calls.
   */
  public static List <Object[]> selectieRechthoek = new LinkedList();
  public static List<Object[]> selectieRechthoekWeergave = new LinkedList();

  /**
   * Same arrangement for the panel rectangle rows, filled by initPaneelRechthoek: true selects
   * paneelRechthoekWeergave, false selects paneelRechthoek.
   */
  public static List<Object[]> paneelRechthoek = new LinkedList();
  public static List<Object[]> paneelRechthoekWeergave = new LinkedList();
  
  
  /*
   * STD_LIB 
   */
  //initialisatie van de structuur
  public static String[] geefStandaardLibStructuur() {
    // Returns a new array of 18 labels on each call, indexed 0 to 17 as the trailing comments
    // number them. Entries 1 to 14 are "//" followed by the text that the library rows use as
    // "name". For those entries the label position is one more than the list position of the
    // same-named entry in geefStandaardLib: "//Rectangle" is label 4, while "Rectangle" is list
    // entry 3. Entries 0, 15 and 16 carry no "//" prefix.
    String[] sLibStruct={"general",//0
            "//Line",             //1    
            "//Polygon",          //2
            "//QuadCurve",        //3
            "//Rectangle",        //4
            "//Text",             //5
            "//Picture",          //6
            "//Arc2D",            //7
            "//Elipse2D",         //8
            "//STD_NR",           //9
            "//HW_Arc2D",         //10
            "//STDText",          //11
            "//STD2Text",         //12
            "//STD3Text",         //13
            "//STD4Text",         //14
            "valves",             //15
            "*/MOV's",            //16  //STD object
            "//hand_valve"};      //17
    return sLibStruct;
  }

  //structuren;
  public static List<Object[][]> geefStandaardLib() {
    // Builds the library as a LinkedList of 17 entries, each produced by one initialisatie_
    // method. Each add(index, …) uses the current size as its index, so it appends, and the list
    // position equals the call order. Every entry's row 0 sets "lib" to that same position, from
    // Line at 0 through STATText at 16. Reordering these calls would break that match. get(i) on a
    // LinkedList walks its nodes, so each index lookup costs time linear in i.
    List<Object[][]> lijstSymbolen=new LinkedList();
    lijstSymbolen.add(0, initialisatie_lijnSymbool());
    lijstSymbolen.add(1, initialisatie_polygonSymbool());
    lijstSymbolen.add(2, initialisatie_QcurveSymbool());
    lijstSymbolen.add(3, initialisatie_rechthoekSymbool());
    lijstSymbolen.add(4, initialisatie_tekstSymbool());
    lijstSymbolen.add(5, initialisatie_plaatjeSymbool());
    lijstSymbolen.add(6, initialisatie_cirkelBoogSymbool());
    lijstSymbolen.add(7, initialisatie_cirkelSymbool());
    lijstSymbolen.add(8, initialisatie_toestandSymbool());
    lijstSymbolen.add(9, initialisatie_HWcirkelBoogSymbool());

    // Entries 10 to 13 are four text variants. All use draw type 4, and their draw rows differ
    // from the plain Text row and from each other only in slots 4, 13 and 16.
    lijstSymbolen.add(10, initialisatie_STDtekstSymbool());
    lijstSymbolen.add(11, initialisatie_STD2tekstSymbool());
    lijstSymbolen.add(12, initialisatie_STD3tekstSymbool());
    lijstSymbolen.add(13, initialisatie_STD4tekstSymbool());

    // Entry 14 is the only one with more than one draw row. It has four, each either a polygon row
    // or a line row.
    lijstSymbolen.add(14, initialisatie_handklepSymbool());

    // Entries 15 and 16 repeat the Polygon and Text layouts, but name their visibility and input
    // keys "visible", "input_0" and "input_1" instead of the "CV_" forms.
    lijstSymbolen.add(15, initialisatie_STATpolygonSymbool());
    lijstSymbolen.add(16, initialisatie_STATtekstSymbool());

    return lijstSymbolen;
  }


  //line symbool
  private static Object[][] initialisatie_lijnSymbool() {
    // Line entry, list index 0. Row 0 holds 31 name/value pairs (62 elements), and row 1 is a
    // 22-slot draw row with type code 0, in the same slot order as maakBasisSymbool_Lijn.
    Object[][] lijnSymbool = new Object[2][];

    // The trailing numbers count pairs, so pair n has its name at element 2n and its value at
    // 2n+1. For example, "Layer" is pair 11, so its default 1 sits at element 23. Any code that
    // reads row 0 by position depends on this order.
    Object[] lijnRegel1 = {
      "update", false,            //0
      "lib" ,0,                   //1
      "name", "Line",             //2
      "X", 0,                     //3
      "Y" , 0,                    //4
      "dX", 100,                  //5
      "dY" , 0,                   //6
      "ID", (int) -1,             //7
      "ID_TXT", "-",              //8
      "popup", "-",               //9
      "HSDlogics", "-",           //10
      "Layer", 1,                 //11
      "Alpha", 1.0f,              //12

      "CV_visible", true,         //13

      "CV_input_0",false,         //14
      "CV_input_1",false,         //15
      "Color_0", Color.BLACK.getRGB(),     //16
      "Color_x", Color.cyan.getRGB(),      //17
      "Color_1", Color.green.getRGB(),     //18

      "Use_GRP",  false,          //19
      "Color_10", Color.white.getRGB(),    //20
      "Color_1x", Color.yellow.getRGB(),   //21
      "Color_11", -655336,        //22

      "dash_type", 1,             //23
      "width", 1.0f,              //24
      "line_type", 0,             //25
      "AA", false,                //26
      "end-cap", 0,               //27
      "join", 0,                  //28
      "miterLimit", 10.0f,        //29
      "dash-phase", 0.0f};

    // Each "$" string in this row names a key defined in row 0 above, so renaming a key there
    // requires the same change here.
    Object[] lijnRegel2 = new Object[22];
    lijnRegel2[0] = 0;
    lijnRegel2[1] = "$CV_visible";
    // Slots 2 and 3 fix the start at 0,0. Slots 4 and 5 refer to dX and dY, whose row-0 defaults
    // are 100 and 0.
    lijnRegel2[2] = 0;
    lijnRegel2[3] = 0;
    lijnRegel2[4] = "$dX";
    lijnRegel2[5] = "$dY";
    lijnRegel2[6] = "$Use_GRP";
    //GRP-lijn------------------------------------------------------------
    lijnRegel2[7] = 0;
    // Slot 6 carries the Use_GRP flag. Slots 7 to 12 follow the pattern x, y, colour, dX, dY,
    // colour, which recurs in every draw row here that has a GRP section.
    lijnRegel2[8] = 0;
    // Colour selectors are strings of three ";"-separated fields: a letter, a list of "$"
    // references or conditions, and a list of values. In every "A;" selector in this class the
    // value list is one entry longer than the condition list; here there are two input flags and
    // three colours.
    lijnRegel2[9] = "A;$CV_input_0,$CV_input_1;$Color_x,$Color_0,$Color_1";
    lijnRegel2[10] = "$dX";
    lijnRegel2[11] = "$dY";
    lijnRegel2[12] = "A;$CV_input_0,$CV_input_1;$Color_1x,$Color_10,$Color_11";
    //--------------------------------------------------------------------
    lijnRegel2[13] = "$end-cap";
    // Slots 13 to 21 hold the stroke settings in a fixed order: end-cap, join, miter limit, dash
    // type, dash phase, width, line type, anti-aliasing and alpha. maakBasisSymbool_Lijn uses the
    // same order.
    lijnRegel2[14] = "$join";
    lijnRegel2[15] = "$miterLimit";
    lijnRegel2[16] = "$dash_type";
    lijnRegel2[17] = "$dash-phase";
    lijnRegel2[18] = "$width";
    lijnRegel2[19] = "$line_type";
    lijnRegel2[20] = "$AA";
    lijnRegel2[21] = "$Alpha";

    lijnSymbool[0] = lijnRegel1;
    lijnSymbool[1] = lijnRegel2;
    return lijnSymbool;
  }

  /**
   * Polygon entry, list index 1. Row 0 holds 51 name/value pairs (102 elements). Row 1 is a
   * 30-slot draw row with type code 1, in the slot order of maakBasisSymbool_Polygon.
   */
  private static Object[][] initialisatie_polygonSymbool(){
    Object[][] polySymbool = new Object[2][];
    // Each point array starts with two zeros and is created anew on every call, so each library
    // built by geefStandaardLib gets its own arrays. Row 0 stores these array references
    // themselves, so an in-place edit of XX or YY shows up wherever that row 0 is shared.
    int pntsX[] ={0,0},pntsY[]= {0,0};

    // The trailing pair numbers stop at 41. dash-phase is pair 42, and the groups marked "1)" and
    // "2)" (GRP and GRPL) occupy pairs 43 to 50.
    Object[] d0 = {"update", false,    //0
                  "lib", 1,            //1
                  "name", "Polygon",   //2
                  "X", 0,              //3
                  "Y" ,0,              //4
                  "dX", 0,             //5
                  "dY" , 0,            //6
                  "ID",  (int)-1,      //7
                   "ID_TXT", "-",      //8
                   "popup", "-",       //9
                   "HSDlogics", "-",   //10
                   "Layer", 1,         //11
                   "Alpha",   1.0f,    //12

                   "XX",  pntsX,       //13 for all kind of drawings
                   "YY",  pntsY,       //14 for all kind of drawings

                   "CV_visible", true,  //15
                   "CV_input_0",false,  //16
                   "CV_input_1",false,  //17
                    "Color_0",Color.BLACK.getRGB(),              //18
                    "Color_x",Color.cyan.getRGB(),               //19
                    "Color_1",Color.green.getRGB(),              //20

                    "Use_GRP",false,                    //21

                    "Color_10",Color.white.getRGB(),             //22
                    "Color_1x",Color.yellow.getRGB(),            //23
                    "Color_11",-655336,                 //24
      "dash_type", 1,                     //25
      "width", 1.0f,                      //26
      "type", 0,                          //27
      "draw_type", 0,                     //28
      "line_type" , false,                //29 //de beschrijving van de lijn eigenschappen
      "closed" , false,                   //30
      "AA",false,                //31

                    "Color_L0",Color.BLACK.getRGB(),              //32
                    "Color_Lx",Color.cyan.getRGB(),               //33
                    "Color_L1",Color.green.getRGB(),              //34

                    "Use_GRP_L",false,                    //35

                    "Color_L10",Color.white.getRGB(),             //36
                    "Color_L1x",Color.yellow.getRGB(),            //37
                    "Color_L11",-655336,                 //38

                     "end-cap", 0,           //39
                     "join", 0,              //40
                     "miterLimit", 10.0f,    //41
                     "dash-phase", 0.0f,
      "GRP_X0",0,   //1)
      "GRP_Y0",0,
      "GRP_dX",0,
      "GRP_dY",0,

      "GRPL_X0",0,   //2)
      "GRPL_Y0",0,
      "GRPL_dX",0,
      "GRPL_dY",0};


    // In maakBasisSymbool_Polygon, slots 2 and 3 hold formula strings. Here they instead point at
    // the int arrays XX and YY of row 0.
    Object [] d1 = new Object[30];
    //00 obj type
    d1[0] = 1;
    //01 visible
    d1[1] = "$CV_visible";
    //02 && 03 XX && YY
    d1[2] = "$XX";
    d1[3] = "$YY";
    //04 draw_type
    d1[4] = "$draw_type";
    //05 closed
    d1[5] = "$closed";
    //06 Use_GRP (end-type)
    d1[6] = "$Use_GRP_L";
    //07 - 12 geometric shape
    d1[7] = "$GRPL_X0";
    // Slot 6 holds Use_GRP_L, and slots 7 to 12 use the GRPL keys and the "Color_L" colours. Slot
    // 21 holds Use_GRP, and slots 22 to 27 repeat the pattern with the GRP keys and the plain
    // colours.
    d1[8] = "$GRPL_Y0";
    d1[9] = "A;$CV_input_0,$CV_input_1;$Color_Lx,$Color_L0,$Color_L1";
    d1[10] = "$GRPL_dX";
    d1[11] = "$GRPL_dY";
    d1[12] = "A;$CV_input_0,$CV_input_1;$Color_L1x,$Color_L10,$Color_L11";
    //13 end-cap
    d1[13] = "$end-cap";
    //14 join
    d1[14] = "$join";
    //15 miterLimit
    d1[15] = "$miterLimit";
    //16 dash-type
    d1[16] = "$dash_type";
    //17 dash-phase
    d1[17] = "$dash-phase";
    //18 width;
    d1[18] = "$width";
    //19 line_type;  // de beschrijving van de lijn eigenschappen
    d1[19] = "$line_type";
    //20 line AA
    d1[20] = "$AA";
    //21 Use_GRP (middel type)

    d1[21] = "$Use_GRP";
    //22 - 27 geometric shape

    d1[22] = "$GRP_X0";
    d1[23] = "$GRP_Y0";
    d1[24] = "A;$CV_input_0,$CV_input_1;$Color_x,$Color_0,$Color_1";
    d1[25] = "$GRP_dX";
    d1[26] = "$GRP_dY";
    d1[27] = "A;$CV_input_0,$CV_input_1;$Color_1x,$Color_10,$Color_11";
    //28 Alpha
    d1[28] = "$Alpha";
    //29 type
    d1[29] = "$type";

    polySymbool[0] = d0;
    polySymbool[1] = d1;


    return polySymbool;
  }

  /**
   * QuadCurve entry, list index 2. Row 0 holds 51 pairs, and row 1 is a 32-slot draw row with type
   * code 2.
   */
  private static Object[][] initialisatie_QcurveSymbool(){
    Object[][] qCurveSymbool = new Object[2][];

    // The trailing comments restart at 01 with CV_visible, so they do not give pair positions.
    // Counted from the start, CV_visible is pair 13, dX1 is pair 35 and dash-phase is pair 42.
    Object[] d0 = {"update", false,
            "lib",2,
            "name", "QuadCurve",
            "X", 0,
            "Y" ,0,
            "dX", 0,
            "dY", 0,
            "ID", (int)-1,
            "ID_TXT","-",
            "popup","-",
            "HSDlogics","-",
            "Layer",1,
            "Alpha",1.0f,

            "CV_visible",true,                    //01
            "CV_input_0",false,                  //02
            "CV_input_1",false,                   //03

            "Color_0",Color.BLACK.getRGB(),               //04
            "Color_x",Color.cyan.getRGB(),                //05
            "Color_1",Color.green.getRGB(),               //06

            "Use_GRP",false,                    //07

            "Color_10",Color.white.getRGB(),              //08

            "Color_1x",Color.yellow.getRGB(),             //09
            "Color_11",-655336,                  //10
            "dash_type", 1,                     //11
            "width", 1.0f,                      //12
            "type", 0,                          //13
            "line_type" , false,                //14 //de beschrijving van de lijn eigenschappen
            "AA",false,                          //15

            "Color_L0",Color.BLACK.getRGB(),              //16
            "Color_Lx",Color.cyan.getRGB(),               //17
            "Color_L1",Color.green.getRGB(),              //18

            "Use_GRP_L",false,                    //19

            "Color_L10",Color.white.getRGB(),             //20
            "Color_L1x",Color.yellow.getRGB(),            //21
            "Color_L11",-655336,                 //22
            "dX1",0,                            //23
            "dY1",0,                            //24
            "dX2",0,                            //25
            "dY2",0,                            //26

            "end-cap", 0,           //27
            "join", 0,              //28
            "miterLimit", 10.0f,    //29
            "dash-phase", 0.0f,

      "GRP_X0",0,                           //1)
      "GRP_Y0",0,
      "GRP_dX",0,
      "GRP_dY",0,

      "GRPL_X0",0,   //2)
      "GRPL_Y0",0,
      "GRPL_dX",0,
      "GRPL_dY",0};
    //------------------------------------------------------------------
    Object [] d1 = new Object[32];
    //00 obj type
    d1[0] = 2;
    //01 visible
    d1[1] = "$CV_visible";
    //02 && 03
    d1[2] = 0;
    // The origin is fixed at 0,0. Slots 4 to 7 take the two offset pairs dX1,dY1 and dX2,dY2,
    // which are all 0 by default. Because of these four slots, the GRPL group begins at slot 9,
    // two later than in the polygon row.
    d1[3] = 0;
    //04 - 07 geometric shape

    d1[4] = "$dX1";
    d1[5] = "$dY1";
    d1[6] = "$dX2";
    d1[7] = "$dY2";

    //08 Use_GRP (end_type)
    d1[8] = "$Use_GRP_L";
    //09 - 14 geometric shape

    d1[9] = "$GRPL_X0";
    d1[10] = "$GRPL_Y0";
    d1[11] = "A;$CV_input_0,$CV_input_1;$Color_Lx,$Color_L0,$Color_L1";
    d1[12] = "$GRPL_dX";
    d1[13] = "$GRPL_dY";
    d1[14] = "A;$CV_input_0,$CV_input_1;$Color_L1x,$Color_L10,$Color_L11";
    //15 end-cap
    d1[15] = "$end-cap";
    //16 join
    d1[16] = "$join";
    //17 miterLimit
    d1[17] = "$miterLimit";
    //18 dash-type
    d1[18] = "$dash_type";
    //19 dash-phase
    d1[19] = "$dash-phase";
    //20 width;
    d1[20] = "$width";
    //21 line_type;  // de beschrijving van de lijn eigenschappen
    d1[21] = "$line_type";
    //22 line AA
    d1[22] = "$AA";
    //23 Use_GRP (middel type)
    d1[23] = "$Use_GRP";
    //24 - 29 geometric shape

    d1[24] = "$GRP_X0";
    d1[25] = "$GRP_Y0";
    d1[26] = "A;$CV_input_0,$CV_input_1;$Color_x,$Color_0,$Color_1";
    d1[27] = "$GRP_dX";
    d1[28] = "$GRP_dY";
    d1[29] = "A;$CV_input_0,$CV_input_1;$Color_1x,$Color_10,$Color_11";
    //30 Alpha
    d1[30] = "$Alpha";
    //31 type
    d1[31] = "$type";


    qCurveSymbool[0] = d0;
    qCurveSymbool[1] = d1;


    return qCurveSymbool;
  }
  //rect STD.
  public static Object[][] initialisatie_rechthoekSymbool() {
    // Rectangle entry, list index 3. Its row 0 has 49 pairs (98 elements), and
    // initSelectieRechthoek, initPaneelRechthoek and symboolZoekerRechthoek all address that
    // layout by fixed position. Row 1 is a 32-slot draw row with type code 3.
    Object[][] rectSymbool = new Object[2][];

    // Each trailing comment gives the pair index followed by its 1-based count. For width,
    // "(24.00)) 25" puts the name at element 48 and the value at 49. From end-cap onward, the
    // comments give only the 1-based count.
    Object[] d0 = {"update", false,  //(00.00)) 1
            "lib",3,                //(01.00)) 2
            "name", "Rectangle",    //(02.00)) 3
            "X", 0,                 //(03.00))4
            "Y" ,0,                 //(04.00))5
            "dX", 40,               //(05.00))6
            "dY", 40,               //(06.00))7
            "ID",  (int)-1,         //(07.00))8
            "ID_TXT","-",           //(08.00))9
            "popup","-",             //(09.00))10
            "HSDlogics" , "-",      //(10.00))11
            "Layer",1,              //(11.00))12
            "Alpha",1.0f,           //(12.00))13

            "CV_visible",true,           //(13.00))14
            "CV_input_0",false,          //(14.00))15
            "CV_input_1",false,          //(15.00))16

            "Color_0",Color.BLACK.getRGB(),      //(16.00))17
            "Color_x",Color.cyan.getRGB(),       //(17.00))18
            "Color_1",Color.green.getRGB(),      //(18.00))19

            "Use_GRP",false,            //(19.00)) 20

            "Color_10",Color.white.getRGB(),     //(20.00)) 21
            "Color_1x",Color.yellow.getRGB(),    //(21.00)) 22
            "Color_11",-655336,         //(22.00)) 23

            "dash_type", 1,             //(23.00)) 24
            "width", 1.0f,              //(24.00)) 25
            "type", 2,                  //(25.00)) 26
            "line_type" , false,        //(26.00)) 27 // de beschrijving
            "AA",false,                  //(27.00)) 28

            "Color_L0",Color.BLACK.getRGB(),      //(28.00)) 29
            "Color_Lx",Color.cyan.getRGB(),       //(29.00)) 30
            "Color_L1",Color.green.getRGB(),      //(30.00)) 31

            "Use_GRP_L",false,            //(31.00)) 32

            "Color_L10",Color.white.getRGB(),     //(32.00)) 33
            "Color_L1x",Color.yellow.getRGB(),    //(33.00)) 34
            "Color_L11",-655336,         //(34.00)) 35

            "Xr", 0,                    //(35.00)) 36
            "Yr", 0,                    //(36.00)) 37
           "end-cap", 0,            //38
           "join", 0,               //39
           "miterLimit", 10.0f,     //40
           "dash-phase", 0.0f,

           "GRP_X0",0,                          //1)
           "GRP_Y0",0,
           "GRP_dX",40,
           "GRP_dY",40,

           "GRPL_X0",0,                         //2)
           "GRPL_Y0",0,
           "GRPL_dX",40,
           "GRPL_dY",40};

    Object [] d1 = new Object[32];
    //00 type object
    d1[0] = 3;
    //01 visible
    d1[1] = "$CV_visible";
    //02 && 03
    d1[2] = 0;
    d1[3] = 0;
    //04 && 05 geometric shape
    d1[4] = "$dX";
    // Size slots 4 and 5 take dX and dY, both 40 by default. The GRP and GRPL groups also default
    // to 40 by 40.
    d1[5] = "$dY";
    //06 && 07 geometric shape
    d1[6] = "$Xr";
    // Slots 6 and 7 take Xr and Yr, both 0 by default. They make this row two slots longer than
    // the ellipse draw row.
    d1[7] = "$Yr";
    //08 Use_GRP (end_type)
    d1[8] = "$Use_GRP_L";
    //09 - 14 geometric shape
    d1[9] = "$GRPL_X0";
    d1[10] = "$GRPL_Y0";
    d1[11] = "A;$CV_input_0,$CV_input_1;$Color_Lx,$Color_L0,$Color_L1";
    d1[12] = "$GRPL_dX";
    d1[13] = "$GRPL_dY";
    d1[14] = "A;$CV_input_0,$CV_input_1;$Color_L1x,$Color_L10,$Color_L11";
    //15 end-cap
    d1[15] = "$end-cap";
    //16 join
    d1[16] = "$join";
    //17 miterLimit
    d1[17] = "$miterLimit";
    //18 dash-type
    d1[18] = "$dash_type";
    //19 dash-phase
    d1[19] = "$dash-phase";
    //20 width;
    d1[20] = "$width";
    //21 line_type;  // de beschrijving van de lijn eigenschappen
    d1[21] = "$line_type";
    //22 line AA
    d1[22] = "$AA";
    //23 Use_GRP (middel type)
    d1[23] = "$Use_GRP";
    //24 - 29 geometric shape

    d1[24] = "$GRP_X0";
    d1[25] = "$GRP_Y0";
    d1[26] = "A;$CV_input_0,$CV_input_1;$Color_x,$Color_0,$Color_1";
    d1[27] = "$GRP_dX";
    d1[28] = "$GRP_dY";
    d1[29] = "A;$CV_input_0,$CV_input_1;$Color_1x,$Color_10,$Color_11";
    //30 Alpha
    d1[30] = "$Alpha";
    //31 type
    d1[31] = "$type";

    rectSymbool[0] = d0;
    rectSymbool[1] = d1;
    return rectSymbool;
  }

  /**
   * Fills one of the two selection lists with a rectangle property row derived from entry 3 of
   * Program.symboolLib. That list must hold at least four entries, or get(3) throws. The chosen
   * list is cleared first, so afterwards it holds only the new row. The writes use fixed element
   * positions and depend on the 98-element order of the rectangle row 0 from
   * initialisatie_rechthoekSymbool. Inserting or removing a pair there shifts every later
   * position, and these writes would then land on other properties.
   */
  public static void initSelectieRechthoek(boolean weergave) {
    if(weergave){selectieRechthoekWeergave.clear();}else{selectieRechthoek.clear();}

    // The writes below go to the array that GeneralFunctions.kopieerSymboolRegel returns. Whether
    // the library entry itself sees them depends on that call.
    Object[] symbool = GeneralFunctions.kopieerSymboolRegel(Program.symboolLib.get(3)[0],false);

    // Each name is written back at its even position, followed by the new value at the next odd
    // position. In the rectangle layout, 26/27 is CV_visible, set true, and 28/29 is CV_input_0,
    // also set true.
    symbool[26]="CV_visible";
    symbool[27]=true;
    symbool[28]="CV_input_0";
    symbool[29]=true;

    // Elements 46 to 55 are pairs 23 to 27. They are set to dash_type 2, width 1.0f, type 0,
    // line_type true and AA false, replacing the rectangle defaults 1, 1.0f, 2, false and false.
    symbool[46]="dash_type";
    symbool[47]=2;
    symbool[48]="width";
    symbool[49]=1.0f;
    symbool[50]="type";
    symbool[51]=0;
    symbool[52]="line_type";
    symbool[53]=true;
    symbool[54]="AA";
    symbool[55]=false;

    // Element 57 is the Color_L0 value. It is set to black, which is also the rectangle default.
    symbool[56]="Color_L0";
    symbool[57]=Color.black.getRGB();

    // The same flag that chose which list to clear now chooses the list to add to, so the other
    // list is left as it was.
    if(weergave){
      selectieRechthoekWeergave.add(symbool);
    }else {
      selectieRechthoek.add(symbool);
    }

  }

  /**
   * Follows the same pattern as initSelectieRechthoek for the panel lists. It writes different
   * values into the rectangle row it gets from kopieerSymboolRegel, and it has the same need for
   * an entry at index 3 of Program.symboolLib laid out like the rectangle row 0.
   */
  public static void initPaneelRechthoek(boolean weergave) {
    if(weergave){paneelRechthoekWeergave.clear();}else{paneelRechthoek.clear();}

    Object[] symbool = GeneralFunctions.kopieerSymboolRegel(Program.symboolLib.get(3)[0],false);

    // Element 25 is the Alpha value (pair 12), set to 1.0f. Unlike the other writes here, its name
    // at element 24 is not rewritten.
    symbool[25]=1.0f;
    symbool[26]="CV_visible";
    symbool[27]=true;
    symbool[28]="CV_input_0";
    // CV_input_0 is set to false here, whereas the selection rectangle sets it to true.
    symbool[29]=false;

    symbool[46]="dash_type";
    // Sets dash_type 0 and width 2.0f, where the selection rectangle uses 2 and 1.0f. type 0,
    // line_type false and AA false follow.
    symbool[47]=0;
    symbool[48]="width";
    symbool[49]=2.0f;
    symbool[50]="type";
    symbool[51]=0;
    symbool[52]="line_type";
    symbool[53]=false;
    symbool[54]="AA";
    symbool[55]=false;

    // In the rectangle layout, element 59 is the value of pair 29, "Color_Lx". It is set to black,
    // while Color_L0 at element 57 keeps the value from the returned row.
    symbool[59]=Color.black.getRGB();

    if(weergave){
      paneelRechthoekWeergave.add(symbool);
    }else {
      paneelRechthoek.add(symbool);
    }

  }

  /**
   * Builds a 98-element row element by element, with the same names in the same positions as the
   * rectangle row 0 from initialisatie_rechthoekSymbool. Index-based writes written for that row
   * therefore fit this one. The values differ in a few places: dash_type 0, width 4.0f, type 0,
   * and GRP and GRPL sizes of 0 instead of 40. The method reads no Program state and stores
   * nothing in the static lists.
   */
  public static Object[] symboolZoekerRechthoek(){
    // 98 elements make 49 pairs. Element 2n holds the name of pair n and element 2n+1 its value,
    // so width, pair 24, occupies elements 48 and 49.
    Object[] symbool = new Object[98];

    symbool[0] = "update";
    symbool[1] = false;
    symbool[2] = "lib";
    symbool[3] = 3;
    symbool[4] = "name";
    symbool[5] = "Rectangle";
    symbool[6] = "X";
    symbool[7] = 0;
    symbool[8] = "Y";
    symbool[9] = 0;
    symbool[10] = "dX";
    symbool[11] = 40;
    symbool[12] = "dY";
    symbool[13] = 40;
    symbool[14] = "ID";
    symbool[15] = -1;
    symbool[16] = "ID_TXT";
    symbool[17] = "-";
    symbool[18] = "popup";
    symbool[19] = "-";
    symbool[20] = "HSDlogics";
    symbool[21] = "-";
    symbool[22] = "Layer";
    symbool[23] = 1;
    symbool[24] = "Alpha";
    symbool[25] = 1.0f;
    symbool[26] = "CV_visible";
    symbool[27] = true;
    symbool[28] = "CV_input_0";
    symbool[29] = false;
    symbool[30] = "CV_input_1";
    symbool[31] = false;
    symbool[32] = "Color_0";
    symbool[33] = Color.black.getRGB();
    symbool[34] = "Color_x";
    symbool[35] = Color.cyan.getRGB();
    symbool[36] = "Color_1";
    symbool[37] = Color.green.getRGB();
    symbool[38] = "Use_GRP";
    symbool[39] = false;
    symbool[40] = "Color_10";
    symbool[41] = Color.white.getRGB();
    symbool[42] = "Color_1x";
    symbool[43] = Color.yellow.getRGB();
    symbool[44] = "Color_11";
    symbool[45] = -655336;
    symbool[46] = "dash_type";
    symbool[47] = 0;
    symbool[48] = "width";
    symbool[49] = 4.0f;
    symbool[50] = "type";
    symbool[51] = 0;
    symbool[52] = "line_type";
    symbool[53] = false;
    symbool[54] = "AA";
    symbool[55] = false;
    symbool[56] = "Color_L0";
    symbool[57] = Color.black.getRGB();
    symbool[58] = "Color_Lx";
    symbool[59] = Color.cyan.getRGB();
    symbool[60] = "Color_L1";
    symbool[61] = Color.green.getRGB();
    symbool[62] = "Use_GRP_L";
    symbool[63] = false;
    symbool[64] = "Color_L10";
    symbool[65] = Color.white.getRGB();
    symbool[66] = "Color_L1x";
    symbool[67] = Color.yellow.getRGB();
    symbool[68] = "Color_L11";
    symbool[69] = -655336;
    symbool[70] = "Xr";
    symbool[71] = 0;
    symbool[72] = "Yr";
    symbool[73] = 0;
    symbool[74] = "end-cap";
    symbool[75] = 0;
    symbool[76] = "join";
    symbool[77] = 0;
    symbool[78] = "miterLimit";
    symbool[79] = 10.0f;
    symbool[80] = "dash-phase";
    symbool[81] = 0.0f;
    symbool[82] = "GRP_X0";
    symbool[83] = 0;
    symbool[84] = "GRP_Y0";
    symbool[85] = 0;
    symbool[86] = "GRP_dX";
    symbool[87] = 0;
    symbool[88] = "GRP_dY";
    symbool[89] = 0;
    symbool[90] = "GRPL_X0";
    symbool[91] = 0;
    symbool[92] = "GRPL_Y0";
    symbool[93] = 0;
    symbool[94] = "GRPL_dX";
    symbool[95] = 0;
    symbool[96] = "GRPL_dY";
    symbool[97] = 0;
    return symbool;
  }

  /**
   * Text entry, list index 4. Row 0 holds 30 pairs with the text, font and formatting defaults.
   * Row 1 is a 19-slot draw row with type code 4, in the slot order of maakBasisSymbool_Tekst.
   */
  private static Object[][] initialisatie_tekstSymbool() {
    Object[][] textSymbool = new Object[2][];

    // The trailing comments give the pair index and then the 1-based count. "font size" is pair
    // 17, so its default 12 sits at element 35.
    Object[] d0 = {"update", false,  //00)) 1
            "lib", 4,                //01)) 2
            "name", "Text",          //02)) 3
            "X", 0,                  //03)) 4
            "Y" ,0,                  //04)) 5
            "dX", 40,                //05)) 6
            "dY", 14,                //06)) 7
            "ID", (int)-1,           //07)) 8
            "ID_TXT","-",            //08)) 9
            "popup","-",             //09)) 10
            "HSDlogics", "-",        //10)) 11
            "Layer",1,               //11)) 12
            "Alpha",1.0f,            //12)) 13

            "CV_visible",true,        //13)) 14
            "Text","message",         //14)) 15
            "font name","SansSerif",  //15)) 16
            "font style",0,           //16)) 17 "Plain"
            "font size",12,           //17)) 18
            "text format",0,          //18)) 19
            "formatter", "##.##",     //19)) 20
            "CV_input_0",false,       //20)) 21
            "CV_input_1",false,       //21)) 22
            "Color_0",Color.BLACK.getRGB(),    //22)) 23
            "Color_x",Color.cyan.getRGB(),     //23)) 24
            "Color_1",Color.green.getRGB(),    //24)) 25

            "Use_GRP",false,            //25)) 26
            "Color_10",Color.white.getRGB(),     //26)) 27
            "Color_1x",Color.yellow.getRGB(),    //27)) 28
            "Color_11",-655336,         //28)) 29
            "AA",false};

    // Slots 4 to 9 take the text, font name, style, size, text format and formatter from row 0.
    // Slot 10 holds Use_GRP, and slots 11 to 16 hold the x, y, colour, dX, dY, colour group with
    // origin 0,0.
    Object[] d1 = new Object[19];
    //00 obj type
    d1[0] = 4;
    //01 visible
    d1[1] = "$CV_visible";
    //02 && 03
    d1[2] = 0;
    d1[3] = 0;
    //04 Text
    d1[4] = "$Text";
    //05 font-name
    d1[5] = "$font name";
    //06 font-style
    d1[6] = "$font style";
    //07 font-size
    d1[7] = "$font size";
    //08 text format
    d1[8] = "$text format";
    //09 formatter
    d1[9] = "$formatter";
    //10 Use_GRP
    d1[10] = "$Use_GRP";
    //11 - 16 geometric shape
    d1[11] = 0;
    d1[12] = 0;
    // Both colour selectors list CV_input_0 and CV_input_1 as conditions. Slot 13 lists Color_x,
    // Color_0 and Color_1 as values; slot 16 lists Color_1x, Color_10 and Color_11.
    d1[13] = "A;$CV_input_0,$CV_input_1;$Color_x,$Color_0,$Color_1";
    d1[14] = "$dX";
    d1[15] = "$dY";
    d1[16] = "A;$CV_input_0,$CV_input_1;$Color_1x,$Color_10,$Color_11";
    //17 AA
    d1[17] = "$AA";
    //18 Alpha
    d1[18] = "$Alpha";

    textSymbool[0] = d0;
    textSymbool[1] = d1;

    return textSymbool;
  }
  //STD.
  private static Object[][] initialisatie_STDtekstSymbool() {
    // STDText entry, list index 10. Its row 0 has the same keys and defaults as Text except "lib",
    // "name" and the Text default, which is a comma-separated list of three entries. Its draw row
    // equals the Text row except slot 4, whose selector starts with "@" and names the two input
    // flags before the Text reference.
    Object[][] tSymbool = new Object[2][];

    Object[] d0 = {"update", false,  //00)) 1
            "lib", 10,                 //01)) 2
            "name", "STDText",       //02)) 3
            "X", 0,                  //03)) 4
            "Y" ,0,                  //04)) 5
            "dX", 40,                //05)) 6
            "dY", 14,                //06)) 7
            "ID", (int)-1,           //07)) 8
            "ID_TXT","-",            //08)) 9
            "popup","-",             //09)) 10
            "HSDlogics", "-",        //10)) 11
            "Layer",1,               //11)) 12
            "Alpha",1.0f,            //12)) 13

            "CV_visible",true,        //13)) 14
            "Text","tekst0,tekst1,tekst2",  //14)) 15
            "font name","SansSerif",  //15)) 16
            "font style",0,           //16)) 17 "Plain"
            "font size",12,           //17)) 18
            "text format",0,          //18)) 19
            "formatter", "##.##",     //19)) 20
            "CV_input_0",false,       //20)) 21
            "CV_input_1",false,       //21)) 22
            "Color_0",Color.BLACK.getRGB(),    //22)) 23
            "Color_x",Color.cyan.getRGB(),     //23)) 24
            "Color_1",Color.green.getRGB(),    //24)) 25

            "Use_GRP",false,            //25)) 26
            "Color_10",Color.white.getRGB(),     //26)) 27
            "Color_1x",Color.yellow.getRGB(),    //27)) 28
            "Color_11",-655336,         //28)) 29
      "AA",false};

    Object[] d1 = new Object[19];
    //00 obj type
    d1[0] = 4;
    //01 visible
    d1[1] = "$CV_visible";
    //02 && 03
    d1[2] = 0;
    d1[3] = 0;
    //04 Text
    d1[4] = "@;$CV_input_0,$CV_input_1;$Text";
    //05 font-name
    d1[5] = "$font name";
    //06 font-style
    d1[6] = "$font style";
    //07 font-size
    d1[7] = "$font size";
    //08 text format
    d1[8] = "$text format";
    //09 formatter
    d1[9] = "$formatter";
    //10 Use_GRP
    d1[10] = "$Use_GRP";
    //11 - 16 geometric shape
    d1[11] = 0;
    d1[12] = 0;
    // The colour selectors use the same two input flags as the text selector in slot 4, each with
    // three values, the same count as the entries in the default Text.
    d1[13] = "A;$CV_input_0,$CV_input_1;$Color_x,$Color_0,$Color_1";
    d1[14] = "$dX";
    d1[15] = "$dY";
    d1[16] = "A;$CV_input_0,$CV_input_1;$Color_1x,$Color_10,$Color_11";
    //17 AA
    d1[17] = "$AA";
    //18 Alpha
    d1[18] = "$Alpha";

    tSymbool[0] = d0;
    tSymbool[1] = d1;
    return tSymbool;
  }
  //STD
  private static Object[][] initialisatie_STD2tekstSymbool() {
    // STD2Text entry, list index 11. Row 0 replaces the two input flags with a single integer,
    // "CV_value" (default 0), which leaves 29 pairs. The draw row's text selector is
    // "#;$CV_value;$Text", and its colour selectors are a "B" selector on CV_value and an "A"
    // selector whose conditions compare CV_value with 1 and 2.
    Object[][] tSymbool = new Object[2][];

    Object[] d0 = {"update", false,  //00)) 1
            "lib", 11,                 //01)) 2
            "name", "STD2Text",       //02)) 3
            "X", 0,                  //03)) 4
            "Y" ,0,                  //04)) 5
            "dX", 40,                //05)) 6
            "dY", 14,                //06)) 7
            "ID", (int)-1,           //07)) 8
            "ID_TXT","-",            //08)) 9
            "popup","-",             //09)) 10
            "HSDlogics", "-",        //10)) 11
            "Layer",1,               //11)) 12
            "Alpha",1.0f,            //12)) 13

            "CV_visible",true,        //13)) 14
            "Text","tekst0,tekst1,tekst2",  //14)) 15
            "font name","SansSerif",  //15)) 16
            "font style",0,           //16)) 17 "Plain"
            "font size",12,           //17)) 18
            "text format",0,          //18)) 19
            "formatter", "##.##",     //19)) 20

             "CV_value",0,            //20)) 21

            "Color_0",Color.BLACK.getRGB(),    //21)) 22
            "Color_x",Color.cyan.getRGB(),     //22)) 23
            "Color_1",Color.green.getRGB(),    //23)) 24

            "Use_GRP",false,            //24)) 25
            "Color_10",Color.white.getRGB(),     //25)) 26
            "Color_1x",Color.yellow.getRGB(),    //26)) 27
            "Color_11",-655336,         //27)) 28
      "AA",false};

    Object[] d1 = new Object[19];
    //00 obj type
    d1[0] = 4;
    //01 visible
    d1[1] = "$CV_visible";
    //02 && 03
    d1[2] = 0;
    d1[3] = 0;
    //04 Text
    d1[4] = "#;$CV_value;$Text";
    //05 font-name
    d1[5] = "$font name";
    //06 font-style
    d1[6] = "$font style";
    //07 font-size
    d1[7] = "$font size";
    //08 text format
    d1[8] = "$text format";
    //09 formatter
    d1[9] = "$formatter";
    //10 Use_GRP
    d1[10] = "$Use_GRP";
    //11 - 16 geometric shape
    d1[11] = 0;
    d1[12] = 0;
    // The "B" selector has one reference and three colours, whereas each "A" selector has one
    // fewer condition than values.
    d1[13] = "B;$CV_value;$Color_x,$Color_0,$Color_1";
    d1[14] = "$dX";
    d1[15] = "$dY";
    // With the default CV_value of 0, both conditions here compare unequal, since 0==1 and 0==2
    // are false.
    d1[16] = "A;$CV_value==1,$CV_value==2;$Color_1x,$Color_10,$Color_11";
    //17 AA
    d1[17] = "$AA";
    //18 Alpha
    d1[18] = "$Alpha";

    tSymbool[0] = d0;
    tSymbool[1] = d1;
    return tSymbool;
  }
  //STD
  private static Object[][] initialisatie_STD3tekstSymbool() {
    // STD3Text entry, list index 12. Row 0 matches STD2Text except for lib, name and a Text
    // default whose entries carry the numeric prefixes 0, 1 and 90. The draw row uses "%" for the
    // text selector and "C" selectors for the colours.
    Object[][] tSymbool = new Object[2][];

    Object[] d0 = {"update", false,   //00)) 1
            "lib",12,                 //01)) 2
            "name", "STD3Text",       //02)) 3
            "X", 0,                   //03)) 4
            "Y" ,0,                   //04)) 5
            "dX", 40,                 //05)) 6
            "dY", 14,                 //06)) 7
            "ID", (int)-1,            //07)) 8
            "ID_TXT","-",             //08)) 9
            "popup","-",              //09)) 10
            "HSDlogics", "-",         //10)) 11
            "Layer",1,                //11)) 12
            "Alpha",1.0f,             //12)) 13

            "CV_visible",true,        //13)) 14
            "Text","0:tekst0,1:tekst1,90:tekst2",  //14)) 15
            "font name","SansSerif",  //15)) 16
            "font style",0,           //16)) 17 "Plain"
            "font size",12,           //17)) 18
            "text format",0,          //18)) 19
            "formatter", "##.##",     //19)) 20

            "CV_value",0,             //20)) 21

            "Color_0",Color.BLACK.getRGB(),    //21)) 22
            "Color_x",Color.cyan.getRGB(),     //22)) 23
            "Color_1",Color.green.getRGB(),    //23)) 24

            "Use_GRP",false,            //24)) 25
            "Color_10",Color.white.getRGB(),     //25)) 26
            "Color_1x",Color.yellow.getRGB(),    //26)) 27
            "Color_11",-655336,         //27)) 28
      "AA",false};

    Object[] d1 = new Object[19];
    //00 obj type
    d1[0] = 4;
    //01 visible
    d1[1] = "$CV_visible";
    //02 && 03
    d1[2] = 0;
    d1[3] = 0;
    //04 Text
    d1[4] = "%;$CV_value;$Text";
    //05 font-name
    d1[5] = "$font name";
    //06 font-style
    d1[6] = "$font style";
    //07 font-size
    d1[7] = "$font size";
    //08 text format
    d1[8] = "$text format";
    //09 formatter
    d1[9] = "$formatter";
    //10 Use_GRP
    d1[10] = "$Use_GRP";
    //11 - 16 geometric shape
    d1[11] = 0;
    d1[12] = 0;
    // Each "C" value is written as key:reference. Here 0 pairs with Color_x, 1 with Color_0 and 90
    // with Color_1, the same keys that appear in the Text default.
    d1[13] = "C;$CV_value;0:$Color_x,1:$Color_0,90:$Color_1";
    d1[14] = "$dX";
    d1[15] = "$dY";
    d1[16] = "C;$CV_value;0:$Color_1x,1:$Color_10,90:$Color_11";
    //17 AA
    d1[17] = "$AA";
    //18 Alpha
    d1[18] = "$Alpha";

    tSymbool[0] = d0;
    tSymbool[1] = d1;
    return tSymbool;
  }
  //STD
  private static Object[][] initialisatie_STD4tekstSymbool() {
    // STD4Text entry, list index 13. Row 0 and both colour selectors are identical to STD3Text
    // apart from lib and name. Only the text selector prefix differs, "*" instead of "%".
    Object[][] tSymbool = new Object[2][];

    Object[] d0 = {"update", false,   //00)) 1
            "lib",13,                 //01)) 2
            "name", "STD4Text",       //02)) 3
            "X", 0,                   //03)) 4
            "Y" ,0,                   //04)) 5
            "dX", 40,                 //05)) 6
            "dY", 14,                 //06)) 7
            "ID", (int)-1,            //07)) 8
            "ID_TXT","-",             //08)) 9
            "popup","-",              //09)) 10
            "HSDlogics", "-",         //10)) 11
            "Layer",1,                //11)) 12
            "Alpha",1.0f,             //12)) 13

            "CV_visible",true,        //13)) 14
            "Text","0:tekst0,1:tekst1,90:tekst2",  //14)) 15
            "font name","SansSerif",  //15)) 16
            "font style",0,           //16)) 17 "Plain"
            "font size",12,           //17)) 18
            "text format",0,          //18)) 19
            "formatter", "##.##",     //19)) 20

            "CV_value",0,             //20)) 21

            "Color_0",Color.BLACK.getRGB(),    //21)) 22
            "Color_x",Color.cyan.getRGB(),     //22)) 23
            "Color_1",Color.green.getRGB(),    //23)) 24

            "Use_GRP",false,            //24)) 25
            "Color_10",Color.white.getRGB(),     //25)) 26
            "Color_1x",Color.yellow.getRGB(),    //26)) 27
            "Color_11",-655336,         //27)) 28
      "AA",false};

    Object[] d1 = new Object[19];
    //00 obj type
    d1[0] = 4;
    //01 visible
    d1[1] = "$CV_visible";
    //02 && 03
    d1[2] = 0;
    d1[3] = 0;
    //04 Text
    d1[4] = "*;$CV_value;$Text";
    //05 font-name
    d1[5] = "$font name";
    //06 font-style
    d1[6] = "$font style";
    //07 font-size
    d1[7] = "$font size";
    //08 text format
    d1[8] = "$text format";
    //09 formatter
    d1[9] = "$formatter";
    //10 Use_GRP
    d1[10] = "$Use_GRP";
    //11 - 16 geometric shape
    d1[11] = 0;
    d1[12] = 0;
    d1[13] = "C;$CV_value;0:$Color_x,1:$Color_0,90:$Color_1";
    d1[14] = "$dX";
    d1[15] = "$dY";
    d1[16] = "C;$CV_value;0:$Color_1x,1:$Color_10,90:$Color_11";
    //17 AA
    d1[17] = "$AA";
    //18 Alpha
    d1[18] = "$Alpha";

    tSymbool[0] = d0;
    tSymbool[1] = d1;
    return tSymbool;
  }

  /**
   * Picture entry, list index 5. Row 0 holds 15 pairs ending with the image path, with a default
   * size of 160 by 90. Row 1 is an 8-slot draw row with type code 5, in the slot order of
   * maakBasisSymbool_Plaatje.
   */
  private static Object[][] initialisatie_plaatjeSymbool() {
    Object[][] pictureSymbool = new Object[2][];

    Object[] d0 = {"update", false,  //00)) 1
            "lib", 5,                //01)) 2
            "name", "Picture",       //02)) 3
            "X", 0,                  //03)) 4
            "Y" ,0,                  //04)) 5
            "dX", 160,                //05)) 6
            "dY", 90,                 //06)) 7
            "ID", (int)-1,           //07)) 8
            "ID_TXT","-",            //08)) 9
            "popup","-",             //09)) 10
            "HSDlogics","-",         //10)) 11
            "Layer",1,               //11)) 12
            "Alpha",1.0f,            //12)) 13

            "CV_visible",true,       //13)) 14
            "file name","/plaatjes/duologo.png",  //14)) 15
    };

    // Slot 6 takes the file name and slot 7 the alpha. The picture row has no colour selectors and
    // no input flags.
    Object[] d1 = new Object[8];
    //00 obj type
    d1[0] = 5;
    //01 visible
    d1[1] = "$CV_visible";
    //02 && 03
    d1[2] = 0;
    d1[3] = 0;
    //04 && 05 geometric shape
    d1[4] = "$dX";
    d1[5] = "$dY";
    //06 file name
    d1[6] = "$file name";
    //07 alpha value
    d1[7] = "$Alpha";

    pictureSymbool[0] = d0;
    pictureSymbool[1] = d1;

    return pictureSymbool;
  }

  /**
   * Arc2D entry, list index 6, whose draw row uses type code 7. List index and type code differ by
   * one here, as they also do for Elipse2D (7, 8), STD_NR (8, 9) and HW_Arc2D (9, 10). Row 0 holds
   * 50 pairs, and row 1 has 33 slots.
   */
  private static Object[][] initialisatie_cirkelBoogSymbool() {
    Object[][] arcSymbool = new Object[2][];

    Object[] d0 = {"update", false,  //00)) 1
            "lib",6,                   //01)) 2
            "name", "Arc2D",           //02)) 3
            "X", 0,                    //03)) 4
            "Y" ,0,                    //04)) 5
            "dX", 120,                 //05)) 6
            "dY", 120,                 //06)) 7
            "ID", (int)-1,             //07)) 8
            "ID_TXT","-",              //08)) 9
            "popup","-",               //09)) 10
            "HSDlogics","-",           //10)) 11
            "Layer",1,                 //11)) 12
            "Alpha",1.0f,              //12)) 13

            "CV_visible",true,          //13)) 14
            "CV_input_0",false,         //14)) 15
            "CV_input_1",false,         //15)) 16
            "Color_0",Color.BLACK.getRGB(),      //16)) 17
            "Color_x",Color.cyan.getRGB(),       //17)) 18
            "Color_1",Color.green.getRGB(),      //18)) 19
            "Use_GRP",false,            //19)) 20
            "Color_10",Color.white.getRGB(),     //20)) 21
            "Color_1x",Color.yellow.getRGB(),    //21)) 22
            "Color_11",-655336,         //22)) 23
            "dash_type", 1,             //23)) 24
            "width", 1.0f,              //24)) 25
            "type", 2,                  //25)) 26
            "line_type" , false,        //26)) 27 //de beschrijving van de lijn eigenschappen
            "AA",false,                 //27)) 28

            "Color_L0",Color.BLACK.getRGB(),      //28)) 29
            "Color_Lx",Color.cyan.getRGB(),       //29)) 30
            "Color_L1",Color.green.getRGB(),      //30)) 31

            "Use_GRP_L",false,            //31)) 32

            "Color_L10",Color.white.getRGB(),     //32)) 33
            "Color_L1x",Color.yellow.getRGB(),    //33)) 34
            "Color_L11",-655336,         //34)) 35

            "Start Angle", 0,           //35)) 36
            "End Angle", 270,           //36)) 37
            "closure type", 2,          //37)) 38
            "end-cap", 0,           //39
            "join", 0,              //40
            "miterLimit", 10.0f,    //41
            "dash-phase", 0.0f,

            "GRP_X0",0,   //1)
            "GRP_Y0",0,
            "GRP_dX",100,
            "GRP_dY",100,

            "GRPL_X0",0,   //2)
            "GRPL_Y0",0,
            "GRPL_dX",100,
            "GRPL_dY",100
    };

    // Slots 4 and 5 take the size, 120 by default. Slots 6 and 7 take the start and end angle, 0
    // and 270 by default. Slot 32 takes the closure type. Together these make the row three slots
    // longer than the ellipse row. The GRP and GRPL groups default to 100 by 100.
    Object [] d1 = new Object[33];
    //00 obj type
    d1[0] = 7;
    //01 visible
    d1[1] = "$CV_visible";
    //02 && 03
    d1[2] = 0;
    d1[3] = 0;
    //04 && 05 geometric shape

    d1[4] = "$dX";
    d1[5] = "$dY";
    //06 && 07 geometric shape

    d1[6] = "$Start Angle";
    d1[7] = "$End Angle";

    //08 Use_GRP (end_type)
    d1[8] = "$Use_GRP_L";
    //09 - 14 geometric shape

    d1[9] = "$GRPL_X0";
    d1[10] = "$GRPL_Y0";
    d1[11] = "A;$CV_input_0,$CV_input_1;$Color_Lx,$Color_L0,$Color_L1";
    d1[12] = "$GRPL_dX";
    d1[13] = "$GRPL_dY";
    d1[14] = "A;$CV_input_0,$CV_input_1;$Color_L1x,$Color_L10,$Color_L11";
    //15 end-cap
    d1[15] = "$end-cap";
    //16 join
    d1[16] = "$join";
    //17 miterLimit
    d1[17] = "$miterLimit";
    //18 dash-type
    d1[18] = "$dash_type";
    //19 dash-phase
    d1[19] = "$dash-phase";
    //20 width;
    d1[20] = "$width";
    //21 line_type;  // de beschrijving van de lijn eigenschappen
    d1[21] = "$line_type";
    //22 line AA
    d1[22] = "$AA";
    //23 Use_GRP (middel type)

    d1[23] = "$Use_GRP";
    //24 - 29 geometric shape

    d1[24]= "$GRP_X0";
    d1[25] = "$GRP_Y0";
    d1[26] = "A;$CV_input_0,$CV_input_1;$Color_x,$Color_0,$Color_1";
    d1[27] = "$GRP_dX";
    d1[28] = "$GRP_dY";
    d1[29] = "A;$CV_input_0,$CV_input_1;$Color_1x,$Color_10,$Color_11";

    //30 Alpha
    d1[30] = "$Alpha";
    //31 type
    d1[31] = "$type";
    //32 closure type
    d1[32] = "$closure type";

    arcSymbool[0] = d0;
    arcSymbool[1] = d1;
    return arcSymbool;
  }

  /**
   * Elipse2D entry, list index 7, draw type 8. Row 0 has the arc's pairs minus the two angle pairs
   * and the closure pair, 47 in all. The 30-slot draw row has no angle slots, so its GRPL group
   * starts at slot 6 rather than 8.
   */
  private static Object[][] initialisatie_cirkelSymbool() {
    Object[][] ellipsSymbool = new Object[2][];

    Object[] d0 = {"update", false, //00)) 1
            "lib", 7,               //01)) 2
            "name", "Elipse2D",     //02)) 3
            "X", 0,                 //03)) 4
            "Y" ,0,                 //04)) 5
            "dX", 120,          //05)) 6
            "dY", 120,           //06)) 7
            "ID", (int)-1,          //07)) 8
            "ID_TXT","-",           //08)) 9
            "popup","-",            //09)) 10
            "HSDlogics","-",        //10)) 11
            "Layer",1,              //11)) 12
            "Alpha",1.0f,           //12)) 13

            "CV_visible",true,       //13)) 14
            "CV_input_0",false,      //14)) 15
            "CV_input_1",false,      //15)) 16
            "Color_0",Color.BLACK.getRGB(),   //16)) 17
            "Color_x",Color.cyan.getRGB(),    //17)) 18
            "Color_1",Color.green.getRGB(),   //18)) 19
            "Use_GRP",false,         //19)) 20
            "Color_10",Color.white.getRGB(),  //20)) 21
            "Color_1x",Color.yellow.getRGB(), //21)) 22
            "Color_11",-655336,         //22)) 23
            "dash_type", 1,             //23)) 24
            "width", 1.0f,              //24)) 25
            "type", 2,                  //25)) 26
            "line_type" , false,        //26)) 27 //de beschrijving van de lijn eigenschappen
            "AA",false,                 //27)) 28

            "Color_L0",Color.BLACK.getRGB(),      //28)) 29
            "Color_Lx",Color.cyan.getRGB(),       //29)) 30
            "Color_L1",Color.green.getRGB(),      //30)) 31

            "Use_GRP_L",false,            //31)) 32

            "Color_L10",Color.white.getRGB(),     //32)) 33
            "Color_L1x",Color.yellow.getRGB(),    //33)) 34
            "Color_L11",-655336,         //34)) 35

            "end-cap", 0,           //36
            "join", 0,              //37
            "miterLimit", 10.0f,    //38
            "dash-phase", 0.0f,

            "GRP_X0",0,   //1)
            "GRP_Y0",0,
            "GRP_dX",120,
            "GRP_dY",120,

            "GRPL_X0",0,   //2)
            "GRPL_Y0",0,
            "GRPL_dX",120,
            "GRPL_dY",120,

             };

    Object [] d1 = new Object[30];
    //00 obj type
    d1[0] = 8;
    //01 visible
    d1[1] = "$CV_visible";
    //02 && 03
    d1[2] = 0;
    d1[3] = 0;
    //04 && 05 geometric shape

    d1[4] = "$dX";
    d1[5] = "$dY";
    //06 Use_GRP (end_type)
    d1[6] = "$Use_GRP_L";
    //07 - 12 geometric shape

    d1[7] = "$GRPL_X0";
    d1[8] = "$GRPL_Y0";
    d1[9] = "A;$CV_input_0,$CV_input_1;$Color_Lx,$Color_L0,$Color_L1";
    d1[10] = "$GRPL_dX";
    d1[11] = "$GRPL_dY";
    d1[12] = "A;$CV_input_0,$CV_input_1;$Color_L1x,$Color_L10,$Color_L11";
    //13 end-cap
    d1[13] = "$end-cap";
    //14 join
    d1[14] = "$join";
    //15 miterLimit
    d1[15] = "$miterLimit";
    //16 dash-type
    d1[16] = "$dash_type";
    //17 dash-phase
    d1[17] = "$dash-phase";
    //18 width;
    d1[18] = "$width";
    //19 line_type;  // de beschrijving van de lijn eigenschappen
    d1[19] = "$line_type";
    //20 line AA
    d1[20] = "$AA";
    //21 Use_GRP (middel type)

    d1[21] = "$Use_GRP";
    //22 - 27 geometric shape

    d1[22] = "$GRP_X0";
    d1[23]= "$GRP_Y0";
    d1[24] = "A;$CV_input_0,$CV_input_1;$Color_x,$Color_0,$Color_1";
    d1[25] = "$GRP_dX";
    d1[26] = "$GRP_dY";
    d1[27] = "A;$CV_input_0,$CV_input_1;$Color_1x,$Color_10,$Color_11";

    //28 Alpha
    d1[28] = "$Alpha";

    //29 type
    d1[29] = "$type";

    ellipsSymbool[0] = d0;
    ellipsSymbool[1] = d1;


    return ellipsSymbool;
  }

  /**
   * STD_NR entry, list index 8, draw type 9. Row 0 holds a number "NR", three more numbers
   * (CV_Act_NR -1, CV_P_NR -2 and CV_PP_NR -3 by default), five box colours and five text colours.
   * The 25-slot draw row refers to each of them in turn.
   */
  private static Object[][] initialisatie_toestandSymbool() {
    Object[][] toestandSymbool = new Object[2][];

    // Colours are stored as int values, some from Color.getRGB() and some as int literals. Readers
    // therefore get Integer objects here, not Color objects.
    Object[] d0 = {"update", false,  //00)) 1
            "lib", 8,     //01)) 2
            "name", "STD_NR",      //02)) 3
            "X", 0,                //03)) 4
            "Y" ,0,     //04)) 5
            "dX", 24,     //05)) 6
            "dY", 24,    //06)) 7
            "ID",  (int)-1,        //07)) 8
            "ID_TXT", "-",        //08)) 9
            "popup","-",          //09)) 10
            "HSDlogics", "-",     //10)) 11
            "Layer", 1,          //11)) 12
            "Alpha",1.0f,         //12)) 13

            "CV_visible",true,        //13)) 14
            "font name","SansSerif",  //14)) 15
            "font style", 0,          //15)) 16 "Plain"
            "font size", 12,          //16)) 17
            "NR", 0,                  //17)) 18

            "CV_Act_NR",-1,            //18)) 19
            "CV_P_NR",-2,              //19)) 20
            "CV_PP_NR",-3,             //20)) 21

            "Act_Color",Color.green.getRGB(),     //21)) 22
            "Prev_Color",-13369345,      //22)) 23
            "Pre-Prev_Color",-6710785,   //23)) 24
            "Error_Color",-655336,       //24)) 25
            "Norm_Color", Color.black.getRGB(),   //25)) 26

            "Act_text_Color",Color.black.getRGB(), //26)) 27
            "Prev_text_Color",Color.black.getRGB(), //27)) 28
            "Pre-prev_text_Color",Color.white.getRGB(), //28)) 29
            "Error_text_Color",Color.white.getRGB(),    //29)) 30
            "Norm_text_Color", Color.white.getRGB(),    //30)) 31
    };

    // Slot 23 is the literal false rather than a "$" reference, so no row-0 key feeds it. Slot 24
    // takes the alpha.
    Object [] d1 = new Object[25];
    //00 obj type
    d1[0] = 9;
    //01 visible
    d1[1] = "$CV_visible";
    //02 && 03
    d1[2] = 0;
    d1[3] = 0;
    //04 && 05 geometric shape

    d1[4] = "$dX";
    d1[5] = "$dY";

    //06 font-name
    d1[6] = "$font name";
    //07 font-style
    d1[7] = "$font style";
    //08 font-size
    d1[8] = "$font size";
    //09 NR
    d1[9] = "$NR";
    //10 CV_Act_NR
    d1[10] = "$CV_Act_NR";
    //11 CV_Prev_NR
    d1[11] = "$CV_P_NR";
    //12 CV_Pre-Prev_NR
    d1[12] = "$CV_PP_NR";
    //13 Act_Color
    d1[13] = "$Act_Color";
    //14 Prev_Color
    d1[14] = "$Prev_Color";
    //15 Pre-Prev_Color
    d1[15] = "$Pre-Prev_Color";
    //16 Error_Color
    d1[16] = "$Error_Color";
    //17 Norm_Color
    d1[17] = "$Norm_Color";

    //18 Act_text_Color
    d1[18] = "$Act_text_Color";
    //19 Prev_text_Color
    d1[19] = "$Prev_text_Color";
    //20 Pre-Prev_text_Color
    d1[20] = "$Pre-prev_text_Color";
    //21 Error_text_Color
    d1[21] = "$Error_text_Color";
    //22 Norm_text_Color
    d1[22] = "$Norm_text_Color";

    //23 key input
    d1[23] = false;
    //24 Alpha
    d1[24] = "$Alpha";

    toestandSymbool[0] = d0;
    toestandSymbool[1] = d1;
    return toestandSymbool;
  }

  /**
   * HW_Arc2D entry, list index 9, draw type 10. It uses the 33-slot arc draw layout but a smaller
   * row 0 of 36 pairs, with no GRP keys and no Color_10/1x/11 or Color_L10/L1x/L11 keys. The draw
   * row's GRP sections therefore use fixed 0,0 origins, the plain dX and dY, and single colour
   * references instead of selectors.
   */
  private static Object[][] initialisatie_HWcirkelBoogSymbool() {
    Object[][] arcSymbool = new Object[2][];

    Object[] d0 = {"update", false, //00)) 1
            "lib",9,                //01)) 2
            "name", "HW_Arc2D",     //02)) 3
            "X", 0,                 //03)) 4
            "Y" ,0,                 //04)) 5
            "dX", 120,          //05)) 6
            "dY", 120,          //06)) 7
            "ID", (int)-1,          //07)) 8
            "ID_TXT","-",           //08)) 9
            "popup","-",            //09)) 10
            "HSDlogics","-",        //10)) 11
            "Layer",1,              //11)) 12
            "Alpha",1.0f,           //12)) 13

            "CV_visible",true,        //13)) 14
            "CV_input_0",false,       //14)) 15
            "CV_input_1",false,       //15)) 16
            "Color_0",Color.BLACK.getRGB(),    //16)) 17
            "Color_x",Color.cyan.getRGB(),     //17)) 18
            "Color_1",Color.green.getRGB(),    //18)) 19
            "Use_GRP",false,          //19)) 20
            "dash_type", 1,           //20)) 21
            "width", 1.0f,            //21)) 22
            "type", 0,                //22)) 23
            "line_type" , false,      //23)) 24 //de beschrijving van de lijn eigenschappen
            "AA",false,               //24)) 25

            "Color_L0",Color.BLACK.getRGB(),   //25)) 26
            "Color_Lx",Color.cyan.getRGB(),    //26)) 27
            "Color_L1",Color.green.getRGB(),   //27)) 28
            "Use_GRP_L",false,        //28)) 29

            "Start Angle", 0,         //29)) 30
            "End Angle", 270,         //30)) 31
            "closure type", 0,        //31)) 32

            "end-cap", 0,       //33
            "join", 0,           //34
            "miterLimit", 10.0f,  //35
            "dash-phase", 0.0f};

    Object [] d1 = new Object[33];
    //00 obj type
    d1[0] = 10;
    //01 visible
    d1[1] = "$CV_visible";
    //02 && 03
    d1[2] = 0;
    d1[3] = 0;
    //04 && 05 geometric shape

    d1[4] = "$dX";
    d1[5] = "$dY";
    //06 && 07 geometric shape

    d1[6] = "$Start Angle";
    d1[7] = "$End Angle";

    //08 Use_GRP (end_type)
    d1[8] = "$Use_GRP_L";
    //09 && 10 geometric shape

    d1[9] = 0;
    d1[10] = 0;
    // Slot 11 takes Color_L0 directly and slot 14 takes Color_L1, where the Arc2D row has "A;"
    // selectors on the input flags.
    d1[11] = "$Color_L0";
    //12 && 13 geometric shape

    d1[12] = "$dX";
    d1[13] = "$dY";
    //14 Color_L1
    d1[14] = "$Color_L1";
    //15 end-cap
    d1[15] = "$end-cap";
    //16 join
    d1[16] = "$join";
    //17 miterLimit
    d1[17] = "$miterLimit";
    //18 dash-type
    d1[18] = "$dash_type";
    //19 dash-phase
    d1[19] = "$dash-phase";
    //20 width;
    d1[20] = "$width";
    //21 line_type;  // de beschrijving van de lijn eigenschappen
    d1[21] = "$line_type";
    //22 line AA
    d1[22] = "$AA";
    //23 Use_GRP (middel type)
    d1[23] = "$Use_GRP";
    //24 && 25 geometric shape

    d1[24] = 0;
    d1[25] = 0;
    // Likewise, slots 26 and 29 take Color_0 and Color_1 directly. CV_input_0 and CV_input_1 are
    // defined in row 0, but no slot of this draw row refers to them.
    d1[26] = "$Color_0";
    //27 && 28 geometric shape
    d1[27]= "$dX";
    d1[28] = "$dY";
    //29 Color_1
    d1[29] = "$Color_1";
    //30 Alpha
    d1[30] = "$Alpha";
    //31 type
    d1[31] = "$type";
    //32 closure type
    d1[32] = "$closure type";

    arcSymbool[0] = d0;
    arcSymbool[1] = d1;

    return arcSymbool;   
  }
  //STD
  private static Object[][] initialisatie_handklepSymbool() {
    // hand_valve entry, list index 14, the only entry with five rows. Row 0 (p1) holds 30 pairs.
    // Rows 1 to 4 are draw rows: two 30-slot polygon rows (type 1) at 1 and 4, and two 22-slot
    // line rows (type 0) at 2 and 3. Every "$" name in rows 1 to 4 is a key of p1.
    Object[][] handklepSymbool = new Object[5][];

    // Some defaults differ from the plain primitives: CV_input_1, Use_GRP and AA start true.
    // "waarde" is a double, 0.49, and several selectors and formulas in o1 refer to it.
    Object[] p1 = {"update", false,    //0
                  "lib",14,            //1
                  "name", "hand_valve",   //2
                  "X", 0,              //3
                  "Y" ,0,              //4
                  "dX", 32,             //5
                  "dY" , 40,            //6
                  "ID",  (int)-1,      //7
                   "ID_TXT", "-",      //8
                   "popup", "-",       //9
                   "HSDlogics", "-",   //10
                   "Layer", 1,         //11
                   "Alpha",   1.0f,    //12

                   "CV_visible", true,  //13
                   "CV_input_0",false,  //14
                   "CV_input_1",true,  //15
                    "Color_0",Color.BLACK.getRGB(),              //16
                    "Color_x",Color.cyan.getRGB(),               //17
                    "Color_1",Color.green.getRGB(),              //18

                    "Use_GRP",true,                    //19

                      "dash_type",1,                     //20
                      "width",1.0f,                      //21
                      "type", 2,                          //22
                      "line_type" , false,                //23 //de beschrijving van de lijn eigenschappen
                      "AA",true,                          //24

                     "Color_L0",Color.BLACK.getRGB(),              //25
                     "Color_Lx",Color.cyan.getRGB(),               //26
                     "Color_L1",Color.green.getRGB(),              //27

                    "Use_GRP_L",false,                    //28
                    "waarde", 0.49,                      //29
                   };

    // o1 is the first polygon. Its slots 2 and 3 are formula strings whose last field lists four x
    // values (0,32,32,0) and four y values (16,32,16,32), one of each per point. Their sixth
    // fields, 32 and 40, equal the default dX and dY of row 0.
    Object[] o1 = new Object[30];
    //00 type
    o1[0] = 1;
    //1 visible
    o1[1] = "$CV_visible";
    //02 && 03
    o1[2] = "0;1;1;0;$dX;32;0,32,32,0";
    o1[3] = "0;1;1;0;$dY;40;16,32,16,32";
    //04 reserved
    o1[4] = 0;
    //05 filled
    o1[5] = true;
    //06 middelGRP (0 || 1; --> endian type)
    o1[6] = "$Use_GRP_L";
    //07 && 08
    o1[7] = 0;
    o1[8] = 0;
    //09 <!~LINE_color~!>
    o1[9] = "A;$waarde>0.95;$Color_L0,-256";
    //10 dX
    o1[10] = "$dX";
    //11 dY
    o1[11] = "$dY";
    //12 placeHolder for prio and status colors
    o1[12] = "$Color_L1";
    //13 end-cap
    o1[13] = 0;
    //14 join
    o1[14] = 0;
    //15 miterlimit
    o1[15] = 10.0f;
    //16 dash_array[i]
    o1[16] = "$dash_type";
    //17 dash_phase
    o1[17] = 0.0f;
    //18 !~width~!
    o1[18] = "0;1;1;0;$dY;40;$width";
    //19 !~line_prop~!
    o1[19] = "$line_type";
    //20 !~AA~!
    o1[20] = "$AA";
    //21 middleGRP
    o1[21] = "$Use_GRP";
    //<!~X_Y_dX_dY~!>
    o1[22] = "0;#D#$waarde-0.2;1;0;$dX;32;34";
    // Slots 22 and 25 put waarde into the second formula field: slot 22 as the expression
    // $waarde-0.2 and slot 25 as $waarde itself, each with reference value 32 for dX.
    o1[23] = 0;
    //<!~FillColor~!>
    o1[24] = "A;$waarde>0.5;$Color_x,$Color_0";
    //25 && 26
    o1[25] = "0;#D#$waarde;1;0;$dX;32;36";
    // Slot 27's selector has four conditions and five values, the last condition being
    // $waarde>0.7. Slots 9 and 24 have one condition each, $waarde>0.95 and $waarde>0.5. With the
    // default waarde of 0.49, none of these three comparisons is true. Slot 29 sets type 2
    // literally, where the other polygon rows take "$type".
    o1[26] = 0;
    //27 <!~FILL_COLOR~!>
    o1[27] = "A;$CV_input_0,$CV_input_1,$CV_input_0&$CV_input_1,$waarde>0.7;-256,$Color_0,$Color_1,-655336,-1";
    //28 alpha
    o1[28] = "$Alpha";
    //29 type
    o1[29] = 2;

    //--------------------------------------------------------------------------------
    //LEFT
    Object[] l1 = new Object[30];
    //00 type
    l1[0] = 1;
    //1 visibility
    l1[1] = "$CV_visible";
    //02 && 03 (X && Y);
    l1[2] = "0;0.5;1;0;$dX;32;0,16,0";
    // l1 is the second polygon, with three points (x 0,16,0 and y 16,24,32) and 0.5 in the second
    // formula field where o1 has 1. Its colours are plain references, and its type is the literal
    // 1.
    l1[3] = "0;0.5;1;0;$dY;40;16,24,32";
    //04 reserved
    l1[4] = 0;
    //05 filled
    l1[5] = true;
    //06 middelGRP (0 || 1; --> endian type)
    l1[6] = "$Use_GRP_L";
    //07 && 08
    l1[7] = 0;
    l1[8] = 0;
    //09 <!~LINE_color~!>
    l1[9] = "$Color_L0";
    //10 dX
    l1[10] = "$dX";
    //11 dY
    l1[11] = "$dY";
    //12 placeHolder for prio and status colors
    l1[12] = "$Color_L1";
    //13 end-cap
    l1[13] = 0;
    //14 join
    l1[14] = 0;
    //15 miterlimit
    l1[15] = 10.0f;
    //16 dash_array[i]
    l1[16] = "$dash_type";
    //17 dash_phase
    l1[17] = 0.0f;
    //18 !~width~!
    l1[18] = "$width";
    //19 !~line_prop~!
    l1[19] = "$line_type";
    //20 !~AA~!
    l1[20] = "$AA";
    //21 middleGRP
    l1[21] = "$Use_GRP";
    //<!~X_Y_dX_dY~!>
    l1[22] = 0;
    l1[23] = 0;
    //<!~FillColor~!>
    l1[24] = "$Color_1";
    //25 && 26
    l1[25] = "$dX";
    l1[26] = "$dY";
    //27 <!~FILL_COLOR~!>
    l1[27] = "$Color_0";
    //28 alpha
    l1[28] = "$Alpha";
    //29 type
    l1[29] = 1;

    //--------------------------------------------------------------------------------
    //BODY
    Object[] b1 = new Object[22];
    //00 type
    b1[0] = 0;
    //1 visibility
    b1[1] = "$CV_visible";
    //02 - 05
    b1[2] = "0;1;1;0;$dX;32;16";
    // b1 and r1 are line rows whose four end coordinates each have their own formula string, with
    // last fields 16, 0, 16, 24 for b1 and 0, 0, 32, 0 for r1. Slot 18 scales width by the same dY
    // formula as o1 uses.
    b1[3] = "0;1;1;0;$dY;40;0";
    b1[4] = "0;1;1;0;$dX;32;16";
    b1[5] = "0;1;1;0;$dY;40;24";
    //06 middelGRP (0 || 1; --> endian type)
    b1[6] = "$Use_GRP_L";
    //07 && 08
    b1[7] = 0;
    b1[8] = 0;
    //09 <!~LINE_color~!>
    b1[9] = "$Color_L0";
    //10 dX
    b1[10] = "$dX";
    //11 dY
    b1[11] = "$dY";
    //12 placeHolder for prio and status colors
    b1[12] = "$Color_L1";
    //13 end-cap
    b1[13] = 0;
    //14 join
    b1[14] = 0;
    //15 miterlimit
    b1[15] = 10.0f;
    //16 dash_array[i]
    b1[16] = "$dash_type";
    //17 dash_phase
    b1[17] = 0.0f;
    //18 !~width~!
    b1[18] = "0;1;1;0;$dY;40;$width";
    //19 !~line_prop~!
    b1[19] = 0;
    //20 !~AA~!
    b1[20] = "$AA";
    //21 alpha
    b1[21] = "$Alpha";
    //--------------------------------------------------------------------------------
    Object[] r1 = new Object[22];
    //00 type
    r1[0] = 0;
    //1 visibility
    r1[1] = "$CV_visible";
    //02 - 05
    r1[2] = "0;1;1;0;$dX;32;0";
    r1[3] = "0;1;1;0;$dY;40;0";
    r1[4] = "0;1;1;0;$dX;32;32";
    r1[5] = "0;1;1;0;$dY;40;0";
    //06 middelGRP (0 || 1; --> endian type)
    r1[6] = "$Use_GRP_L";
    //07 && 08
    r1[7] = 0;
    r1[8] = 0;
    //09 <!~LINE_color~!>
    r1[9] = "$Color_L0";
    //10 dX
    r1[10] = "$dX";
    //11 dY
    r1[11] = "$dY";
    //12 placeHolder for prio and status colors
    r1[12] = "$Color_L1";
    //13 end-cap
    r1[13] = 0;
    //14 join
    r1[14] = 0;
    //15 miterlimit
    r1[15] = 10.0f;
    //16 dash_array[i]
    r1[16] = "$dash_type";
    //17 dash_phase
    r1[17] = 0.0f;
    //18 !~width~!
    r1[18] = "0;1;1;0;$dY;40;$width";
    //19 !~line_prop~!
    r1[19] = 0;
    //20 !~AA~!
    r1[20] = "$AA";
    //21 alpha
    r1[21] = "$Alpha";



    // Rows are placed by explicit index, so row 4 is l1 even though it is stored before b1 and r1.
    // All five slots are filled, so no row of this entry is null.
    handklepSymbool[0] = p1;
    handklepSymbool[1] = o1;
    //------------------------
    handklepSymbool[4] = l1;
    //------------------------
    handklepSymbool[2] = b1;
    handklepSymbool[3] = r1;


    return handklepSymbool;
  }
  //general
  public static Object[][] geefStandaardSymboolDefinitie(String naam,int libNummer) {
    // Builds a generic two-row entry from a name and library number supplied by the caller. Row 0
    // has only the 13 common pairs (update to Alpha) with a 40 by 40 size. Row 1 is a 32-slot
    // rectangle draw row, type code 3. Neither argument is checked; both go straight into the
    // "name" and "lib" values.
    Object[][] standaardPrim = new Object[2][];

    Object[] d0 = {"update",false,
      "lib",libNummer,
      "name", naam,
      "X", 0,
      "Y" ,0,
      "dX", 40,
      "dY", 40,
      "ID",  (int) -1,
      "ID_TXT", "-",
      "popup", "-",
      "HSDlogics","-",
      "Layer", 1,
      "Alpha",   1.0f};

    // The only references are "$dX" and "$dY"; all other slots are literals. Slots 11 and 26 hold
    // Color objects, while slots 14 and 29 hold int RGB values, so readers of this row see both
    // kinds. Slot 31 sets type 2.
    Object [] d1 = {3,
                   true,
                   0,0,
                   "$dX",
                   "$dY",
                   0,
                   0,
                   false,
                   0,0,
                   Color.black,
                   0,0,
                   Color.green.getRGB(),

                   0,0,
                   10.0f,
                   0, 0.0f,
                   1.0f, false,
                   false,false,
                   0,
                   0,
                   Color.white, 0,0,
                   Color.green.getRGB(),
                   1.0f,
                   2 };

    standaardPrim[0] = d0;
    standaardPrim[1] = d1;

    return standaardPrim;
  }
  //reeks initiële symbolen
  public static Object[] maakBasisSymbool_Lijn() {
    // Returns a line draw row (type 0, 22 slots) with literals in place of the Line entry's "$"
    // references. The exceptions are slots 4, 5, 10 and 11, which still name dX and dY. Colours
    // are int RGB values.
    Object[] bSymb = new Object[22];

    bSymb[0] = Integer.valueOf(0);
    bSymb[1] = true;
    bSymb[2] = 0;
    bSymb[3] = 0;
    bSymb[4] = "$dX";
    bSymb[5] = "$dY";
    bSymb[6] = false;
    bSymb[7] = 0;
    bSymb[8] = 0;
    bSymb[9] = Color.cyan.getRGB();
    bSymb[10] = "$dX";
    bSymb[11] = "$dY";
    bSymb[12] = Color.green.getRGB();
    bSymb[13] = 0;
    bSymb[14] = 0;
    bSymb[15] = 10.0f;
    bSymb[16] = Integer.valueOf(0);
    bSymb[17] = 0.0f;
    bSymb[18] = 1.0f;
    bSymb[19] = Integer.valueOf(0);
    bSymb[20] = false;
    bSymb[21] = 1.0f;

    return bSymb;
  }

  /**
   * Returns a polygon draw row (type 1, 30 slots) whose four points are given by formula strings
   * in slots 2 and 3, with the closed flag set and a reference value of 30 in both formulas. The
   * two-argument overload builds the same row with the caller's values in that field.
   */
  public static Object[] maakBasisSymbool_Polygon() {
    Object[] bSymb = new Object[30];
    //00
    bSymb[0] = Integer.valueOf(1);
    //01
    bSymb[1] = true;
    //02 && 03 the formula
    bSymb[2] = "0;1;1;0;$dX;30;0,10,10,0";
    bSymb[3] = "0;1;1;0;$dY;30;0,10,0,10";
    //04 draw type
    bSymb[4] = Integer.valueOf(0);
    //05 closed
    bSymb[5] = true;
    //06 Use_GRP (end type)
    bSymb[6] = false;
    bSymb[7] = 0;
    bSymb[8] = 0;
    bSymb[9] = Color.cyan.getRGB();
    bSymb[10] = "$dX";
    bSymb[11] = "$dY";
    bSymb[12] = Color.green.getRGB();
    //13 end-cap
    bSymb[13] = Integer.valueOf(0);
    //14 join
    bSymb[14] = Integer.valueOf(0);
    //15 miter limit
    bSymb[15] = 10.0f;
    //16 dash
    bSymb[16] = Integer.valueOf(0);
    //17 dash-phase
    bSymb[17] = 0.0f;
    //18 width
    bSymb[18] = 1.0f;
    //19 line_type
    bSymb[19] = false;
    //20 AA
    bSymb[20] = false;
    //21 Use_GRP (middel type)
    bSymb[21] = false;
    //22 && 23 GRPx0
    bSymb[22] = Integer.valueOf(0);
    bSymb[23] = Integer.valueOf(0);
    //24 GRPColor
    bSymb[24] = Color.cyan.getRGB();
    //25 && 26 GRPdX
    bSymb[25] = "$dX";
    bSymb[26] = "$dY";
    //27 colIndexF
    bSymb[27] = Color.green.getRGB();
    //28 alpha
    bSymb[28] = 1.0f;
    //29 type
    bSymb[29] = 2;




    return bSymb;
  }

  /**
   * The two numbers are concatenated as text into the sixth formula field. For example, xWaarde 50
   * and yWaarde 20 give "0;1;1;0;$dX;50;0,10,10,0" and "0;1;1;0;$dY;20;0,10,0,10", and a negative
   * argument puts its minus sign inside that field.
   */
  public static Object[] maakBasisSymbool_Polygon(int xWaarde,int yWaarde) {
    Object[] bSymb = new Object[30];
    //00
    bSymb[0] = Integer.valueOf(1);
    //01
    bSymb[1] = true;
    //02 && 03 the formula
    bSymb[2] = "0;1;1;0;$dX;" + xWaarde + ";0,10,10,0";
    bSymb[3] = "0;1;1;0;$dY;" + yWaarde +";0,10,0,10";
    //04 draw type
    bSymb[4] = Integer.valueOf(0);
    //05 closed
    bSymb[5] = true;
    //06 Use_GRP (end type)
    bSymb[6] = false;
    bSymb[7] = 0;
    bSymb[8] = 0;
    bSymb[9] = Color.cyan.getRGB();
    bSymb[10] = "$dX";
    bSymb[11] = "$dY";
    bSymb[12] = Color.green.getRGB();
    //13 end-cap
    bSymb[13] = Integer.valueOf(0);
    //14 join
    bSymb[14] = Integer.valueOf(0);
    //15 miter limit
    bSymb[15] = 10.0f;
    //16 dash
    bSymb[16] = Integer.valueOf(0);
    //17 dash-phase
    bSymb[17] = 0.0;
    //18 width
    bSymb[18] = 1.0f;
    //19 line_type
    bSymb[19] = false;
    //20 AA
    bSymb[20] = false;
    //21 Use_GRP (middel type)
    bSymb[21] = false;
    //22 && 23 GRPx0
    bSymb[22] = Integer.valueOf(0);
    bSymb[23] = Integer.valueOf(0);
    //24 GRPColor
    bSymb[24] = Color.cyan.getRGB();
    //25 && 26 GRPdX
    bSymb[25] = "$dX";
    bSymb[26] = "$dY";
    //27 colIndexF
    bSymb[27] = Color.green.getRGB();
    //28 alpha
    bSymb[28] = 1.0f;
    //29 type
    bSymb[29] = 2;
    return bSymb;
  }

  /**
   * Returns a quad-curve draw row (type 2, 32 slots) with literal offsets 10,10 and 0,20 in slots
   * 4 to 7. It uses dash type 1, while the line, polygon, rectangle, arc and ellipse base rows use
   * 0.
   */
  public static Object[] maakBasisSymbool_Qcurve() {
    Object[] b1 = new Object[32];
    //00 Object type
    b1[0] = Integer.valueOf(2);
    //01 display
    b1[1] = true;
    //02 && 03 x,y
    b1[2] = Integer.valueOf(0);
    b1[3] = Integer.valueOf(0);
    //04 && 05 dX_1_2
    b1[4] = 10;
    b1[5] = 10;
    //06 && 07 dX_1_2
    b1[6] = 0;
    b1[7] = 20;
    //08 Use_GRP (end type)
    b1[8] = false;
    //09 && 10 GRP0x0 0y0
    b1[9] = Integer.valueOf(0);
    b1[10] = Integer.valueOf(0);
    //11 GRPColor
    b1[11] = Color.cyan.getRGB();
    //12 && 13 GRPdX
    b1[12] = Integer.valueOf(0);
    b1[13] = Integer.valueOf(0);
    //14 colIndexF
    b1[14] = Color.green.getRGB();
    //15 && 16 end-cap && join
    b1[15] = Integer.valueOf(0);
    b1[16] = Integer.valueOf(0);
    //17 miter limit
    b1[17] = 10.0f;
    //18 dash
    b1[18] = 1;
    //19 dash-phase
    b1[19] = 0.0f;
    //20 width
    b1[20] = 1.0f;
    //21 line_type
    b1[21] = false;
    //22 AA
    b1[22] = false;
    //23 Use_GRP (middel type)
    b1[23] = false;
    //24 && 25 GRPx0
    b1[24] = Integer.valueOf(0);
    b1[25] = Integer.valueOf(0);
    //26 GRPColor
    b1[26] = Color.cyan.getRGB();
    //27 && 28 GRPdX
    b1[27] = Integer.valueOf(0);
    b1[28] = Integer.valueOf(0);
    //29 colIndexF
    b1[29] = Color.green.getRGB();
    //30 alpha
    b1[30] = 1.0f;
    //31 type
    b1[31] = Integer.valueOf(0);

    return b1;
  }

  /**
   * Returns a rectangle draw row (type 3, 32 slots) in the same slot order as the Rectangle
   * entry's row 1. Size slots 4 and 5 still name dX and dY; Xr, Yr and both GRP groups are literal
   * zeros.
   */
  public static Object[] maakBasisSymbool_Rechthoek() {
    Object[] bSymb = new Object[32];
    //00 Object type
    bSymb[0] = Integer.valueOf(3);
    //01 visibility ind.
    bSymb[1] = true;
    //02 && 03
    bSymb[2] = Integer.valueOf(0);
    bSymb[3] = Integer.valueOf(0);
    //04 && 05
    bSymb[4] = "$dX";
    bSymb[5] = "$dY";
    //06 && 07
    bSymb[6] = Integer.valueOf(0);
    bSymb[7] = Integer.valueOf(0);
    //08 Use_GRP (end type)
    bSymb[8] = false;
    //09 && 10 GRP0x0 0y0
    bSymb[9] = Integer.valueOf(0);
    bSymb[10] = Integer.valueOf(0);
    //11 GRPColor
    bSymb[11] = Color.cyan.getRGB();
    //12 && 13 GRPdX
    bSymb[12] = Integer.valueOf(0);
    bSymb[13] = Integer.valueOf(0);
    //14 colIndexF
    bSymb[14] = Color.green.getRGB();

    //15 && 16 end-cap && join
    bSymb[15] = Integer.valueOf(0);
    bSymb[16] = Integer.valueOf(0);
    //17 miter limit
    bSymb[17] = 10.0f;
    //18 dash
    bSymb[18] = 0;
    //19 dash-phase
    bSymb[19] = 0.0f;
    //20 width
    bSymb[20] = 1.0f;
    //21 line_type
    bSymb[21] = false;
    //22 AA
    bSymb[22] = false;
    //23 Use_GRP (middel type)
    bSymb[23] = false;
    //24 && 25 GRPx0
    bSymb[24] = Integer.valueOf(0);
    bSymb[25] = Integer.valueOf(0);
    //26 GRPColor
    bSymb[26] = Color.cyan.getRGB();
    //27 && 28 GRPdX
    bSymb[27] = Integer.valueOf(0);
    bSymb[28] = Integer.valueOf(0);
    //29 colIndexF
    bSymb[29] = Color.green.getRGB();
    //30 alpha
    bSymb[30] = 1.0f;
    //31 type
    bSymb[31] = Integer.valueOf(0);

    return bSymb;
  }

  /**
   * Returns a text draw row (type 4, 19 slots) with the literal text "Text", SansSerif at size 11
   * and formatter "##.##". Only slots 14 and 15 still name dX and dY.
   */
  public static Object[] maakBasisSymbool_Tekst() {
    Object[] tSymb = new Object[19];
    //00 type
    tSymb[0] = Integer.valueOf(4);
    //01 visible
    tSymb[1] = true;
    //02 && 03
    tSymb[2] = Integer.valueOf(0);
    tSymb[3] = Integer.valueOf(0);
    //04 Text
    tSymb[4] = "Text";
    //05 family name
    tSymb[5] = "SansSerif";
    //06 style
    tSymb[6] = Integer.valueOf(0);
    //07 size
    tSymb[7] = Integer.valueOf(11);
    //08 text type
    tSymb[8] = Integer.valueOf(0);
    //09 Formatter
    tSymb[9] = "##.##";
    //10 Use_GRP
    tSymb[10] = false;
    //11 && 12
    tSymb[11] = Integer.valueOf(0);
    tSymb[12] = Integer.valueOf(0);
    //13 colIndex0
    tSymb[13] = Color.cyan.getRGB();
    //14 && 15 formule_x formule_y_
    tSymb[14] = "$dX";
    tSymb[15] = "$dY";
    //16 colIndex1
    tSymb[16] = Color.green.getRGB();
    //17 enable AA (boolean)
    tSymb[17] = false;
    //18 alpha
    tSymb[18] = 1.0f;

    return tSymb;
  }

  /**
   * Returns a 43-slot row with type code 12. Two sections, starting at slot 11 and at slot 24,
   * each hold a font name, style, size (11, then 9), formatter, a flag, and an x, y, colour, dX,
   * dY, colour group. maakBasisSymbool_H2SCALE builds the same row apart from the type code and
   * slots 4 and 5.
   */
  public static Object[] maakBasisSymbool_HSCALE() {
    Object[] bSymb = new Object[43];

    bSymb[0] = Integer.valueOf(12);
    bSymb[1] = true;
    bSymb[2] = Integer.valueOf(0);
    bSymb[3] = Integer.valueOf(0);
    bSymb[4] = Integer.valueOf(0);
    // Here slot 4 is 0 and slot 5 names dY. H2SCALE reverses this, with dX in slot 4 and 0 in slot
    // 5.
    bSymb[5] = "$dY";

    bSymb[6] = Integer.valueOf(0);
    bSymb[7] = Integer.valueOf(0);
    bSymb[8] = 0.0d;
    bSymb[9] = 100.0d;
    bSymb[10] = true;

    bSymb[11] = "SansSerif";
    bSymb[12] = Integer.valueOf(0);
    bSymb[13] = Integer.valueOf(11);
    bSymb[14] = "##.##";
    bSymb[15] = false;

    //x,y,dX,dY,colIndex0
    bSymb[16] = Integer.valueOf(0);
    bSymb[17] = Integer.valueOf(0);
    bSymb[18] = Color.cyan.getRGB();
    bSymb[19] = "$dX";
    bSymb[20] = "$dY";
    bSymb[21] = Color.green.getRGB();

    bSymb[22] = 1.0f;
    bSymb[23] = true;

    bSymb[24] = "SansSerif";
    bSymb[25] = Integer.valueOf(0);
    bSymb[26] = Integer.valueOf(9);
    bSymb[27] = "##.##";
    bSymb[28] = false;

    //x,y,dX,dY,colIndex0
    bSymb[29] = Integer.valueOf(0);
    bSymb[30] = Integer.valueOf(0);
    bSymb[31] = Color.cyan.getRGB();
    bSymb[32] = "$dX";
    bSymb[33] = "$dY";
    bSymb[34] = Color.green.getRGB();

    bSymb[35] = 1.0f;
    bSymb[36] = Integer.valueOf(12);
    bSymb[37] = Integer.valueOf(5);
    bSymb[38] = Integer.valueOf(30);
    bSymb[39] = Integer.valueOf(30);

    bSymb[40] = 1.0f;
    bSymb[41] = 1.0f;
    bSymb[42] = true;

    return bSymb;
  }

  /**
   * Returns a 9-slot row with type code 17. Slot 6 holds a Color object, and slot 7 is a null text
   * reference, so any reader of slot 7 has to handle null until something sets it.
   */
  public static Object[] maakBasisSymbool_LC_AUTOGEN() {
    Object[] bSymb = new Object[9];
    //00//01
    bSymb[0] = Integer.valueOf(17);
    bSymb[1] = true;
    //02//03 left top
    bSymb[2] = Integer.valueOf(0);
    bSymb[3] = Integer.valueOf(0);
    //04 width
    bSymb[4] = Integer.valueOf(0);
    //05 height
    bSymb[5] = Integer.valueOf(0);
    //06 colorIndex
    bSymb[6] = Color.black;
    //07 text reference
    bSymb[7] = null;
    bSymb[8] = false;

    return bSymb;
  }

  /**
   * Same 43-slot layout as maakBasisSymbool_HSCALE, with type code 16 and the size reference moved
   * to slot 4.
   */
  public static Object[] maakBasisSymbool_H2SCALE() {
    Object[] bSymb2 = new Object[43];

    bSymb2[0] = Integer.valueOf(16);
    bSymb2[1] = true;
    bSymb2[2] = Integer.valueOf(0);
    bSymb2[3] = Integer.valueOf(0);
    bSymb2[4] = "$dX";
    bSymb2[5] = Integer.valueOf(0);

    bSymb2[6] = Integer.valueOf(0);
    bSymb2[7] = Integer.valueOf(0);
    bSymb2[8] = 0.0d;
    bSymb2[9] = 100.0d;
    bSymb2[10] = true;

    bSymb2[11] = "SansSerif";
    bSymb2[12] = Integer.valueOf(0);
    bSymb2[13] = Integer.valueOf(11);
    bSymb2[14] = "##.##";
    bSymb2[15] = false;

    //x,y,dX,dY,colIndex0
    bSymb2[16] = Integer.valueOf(0);
    bSymb2[17] = Integer.valueOf(0);
    bSymb2[18] = Color.cyan.getRGB();
    bSymb2[19] = "$dX";
    bSymb2[20] = "$dY";
    bSymb2[21] = Color.green.getRGB();

    bSymb2[22] = 1.0f;
    bSymb2[23] = true;

    bSymb2[24] = "SansSerif";
    bSymb2[25] = Integer.valueOf(0);
    bSymb2[26] = Integer.valueOf(9);
    bSymb2[27] = "##.##";
    bSymb2[28] = false;

    //x,y,dX,dY,colIndex0
    bSymb2[29] = Integer.valueOf(0);
    bSymb2[30] = Integer.valueOf(0);
    bSymb2[31] = Color.cyan.getRGB();
    bSymb2[32] = "$dX";
    bSymb2[33] = "$dY";
    bSymb2[34] = Color.green.getRGB();

    bSymb2[35] = 1.0f;
    bSymb2[36] = Integer.valueOf(12);
    bSymb2[37] = Integer.valueOf(5);
    bSymb2[38] = Integer.valueOf(30);
    bSymb2[39] = Integer.valueOf(30);

    bSymb2[40] = 1.0f;
    bSymb2[41] = 1.0f;
    bSymb2[42] = true;

    return bSymb2;
  }

  /**
   * Returns a 32-slot row with type code 13. It follows the HSCALE slot pattern up to slot 22,
   * with dX and dY in slots 4 and 5, then continues differently: slot 23 is the integer 12 rather
   * than a flag, slots 29 and 30 are the doubles 0.0 and 90.0, and slot 31 is true.
   */
  public static Object[] maakBasisSymbool_CSCALE() {
    Object[] bSymb = new Object[32];

    bSymb[0] = Integer.valueOf(13);
    bSymb[1] = true;
    bSymb[2] = Integer.valueOf(0);
    bSymb[3] = Integer.valueOf(0);
    bSymb[4] = "$dX";
    bSymb[5] = "$dY";

    //06 && 07 offset
    bSymb[6] = Integer.valueOf(0);
    bSymb[7] = Integer.valueOf(0);
    //8 min current value
    bSymb[8] = 0.0d;
    //9 max current value
    bSymb[9] = 100.0d;
    //10 =true ___ use flat_cap_end
    bSymb[10] = true;
    //font name
    bSymb[11] = "SansSerif";
    //font style
    bSymb[12] = Integer.valueOf(0);
    //font size
    bSymb[13] = Integer.valueOf(11);
    //NR format type
    bSymb[14] = "##.##";
    //read_only
    bSymb[15] = false;

    //x,y,dX,dY,colIndex0 of color index
    bSymb[16] = Integer.valueOf(0);
    bSymb[17] = Integer.valueOf(0);
    bSymb[18] = Color.cyan.getRGB();
    bSymb[19] = "$dX";
    bSymb[20] = "$dY";
    bSymb[21] = Color.green.getRGB();
    //22 transparance
    bSymb[22] = 1.0f;
    //font size for small text
    bSymb[23] = Integer.valueOf(12);
    //small text scale factor
    bSymb[24] = Integer.valueOf(5);
    //line_start
    bSymb[25] = Integer.valueOf(30);
    //resize_type, buttons
    bSymb[26] = 1.0f;
    bSymb[27] = 1.0f;
    //cross
    bSymb[28] = true;

    //29 deltaXRad
    bSymb[29] = 0.0d;
    //30 deltaYRad
    bSymb[30] = 90.0d;

    bSymb[31] = true;

    return bSymb;
  }

  /**
   * Returns a picture draw row (type 5, 8 slots) with a literal 40 by 40 size and image path,
   * whereas the Picture entry takes its size from dX and dY.
   */
  public static Object[] maakBasisSymbool_Plaatje() {
    Object[] b1 = new Object[8];
    b1[0] = Integer.valueOf(5);

    b1[1] = true;

    b1[2] = 0;
    b1[3] = Integer.valueOf(0);
    b1[4] = Integer.valueOf(40);
    b1[5] = Integer.valueOf(40);
    b1[6] = "/plaatjes/P_normal.png";
    b1[7] = 1.0f;

    return b1;
  }

  /**
   * Returns an 8-slot row with type code 6, taking its size from dX and dY, with integer 0 in slot
   * 6 and false in slot 7. No draw row built by the initialisatie_ methods uses type code 6.
   */
  public static Object[] maakBasisSymbool_Rotatie() {
    Object[] b1 = new Object[8];
    b1[0] = Integer.valueOf(6);

    b1[1] = true;

    b1[2] = 0;
    b1[3] = Integer.valueOf(0);
    b1[4] = "$dX";
    b1[5] = "$dY";
    b1[6] = Integer.valueOf(0);
    b1[7] = false;

    return b1;
  }

  /**
   * Returns an arc draw row (type 7, 33 slots) with angles 0 and 225, closure type 0 and type 0.
   * The Arc2D entry defaults to an end angle of 270, closure type 2 and type 2.
   */
  public static Object[] maakBasisSymbool_CirkelBoog() {
    Object[] b1c = new Object[33];
    //00 Object type
    b1c[0] = Integer.valueOf(7);
    //01 display
    b1c[1] = true;
    //02 && 03 x,y
    b1c[2] = Integer.valueOf(0);
    b1c[3] = Integer.valueOf(0);
    //04 && 05 (X,Y)
    b1c[4] = "$dX";
    b1c[5] = "$dY";
    //06 start angle
    b1c[6] = Integer.valueOf(0);
    //07 end angle
    b1c[7] = Integer.valueOf(225);
    //08 Use_GRP (end type)
    b1c[8] = false;
    //09 && 10 GRP0x0 0y0
    b1c[9] = Integer.valueOf(0);
    b1c[10] = Integer.valueOf(0);
    //11 GRPColor
    b1c[11] = Color.cyan.getRGB();
    //12 && 13 GRPdX
    b1c[12] = Integer.valueOf(0);
    b1c[13] = Integer.valueOf(0);
    //14 colIndexF
    b1c[14] = Color.green.getRGB();
    //15 && 16 end-cap && join
    b1c[15] = Integer.valueOf(0);
    b1c[16] = Integer.valueOf(0);
    //17 miter limit
    b1c[17] = 10.0f;
    //18 dash
    b1c[18] = Integer.valueOf(0);
    //19 dash-phase
    b1c[19] = 0.0f;
    //20 width
    b1c[20] = 1.0f;
    //21 line_type
    b1c[21] = false;
    //22 AA
    b1c[22] = false;
    //23 Use_GRP (middel type)
    b1c[23] = false;
    //24 && 25 GRPx0
    b1c[24] = Integer.valueOf(0);
    b1c[25] = Integer.valueOf(0);
    //26 GRPColor
    b1c[26] = Color.cyan.getRGB();
    //27 && 28 GRPdX
    b1c[27] = Integer.valueOf(0);
    b1c[28] = Integer.valueOf(0);
    //29 colIndexF
    b1c[29] = Color.green.getRGB();
    //30 alpha
    b1c[30] = 1.0f;
    //31 type
    b1c[31] = Integer.valueOf(0);
    //32 closure type
    b1c[32] = Integer.valueOf(0);

    return b1c;
  }

  /**
   * Returns an ellipse draw row (type 8, 30 slots) with its size from dX and dY and literal zeros
   * for both GRP groups and for type.
   */
  public static Object[] maakBasisSymbool_Cirkel() {
    Object[] b1c = new Object[30];

    b1c[0] = Integer.valueOf(8);
    b1c[1] = true;
    b1c[2] = Integer.valueOf(0);
    b1c[3] = Integer.valueOf(0);
    b1c[4] = "$dX";
    b1c[5] = "$dY";
    //06 Use_GRP (end type)
    b1c[6] = false;
    //07 && 08 GRP0x0 0y0
    b1c[7] = Integer.valueOf(0);
    b1c[8] = Integer.valueOf(0);
    //09 GRPColor
    b1c[9] = Color.cyan.getRGB();
    //10 && 11 delta X  && delta Y
    b1c[10] = Integer.valueOf(0);
    b1c[11] = Integer.valueOf(0);
    //12 colIndexF
    b1c[12] = Color.green.getRGB();
    //13 && 14 end-cap && join
    b1c[13] = Integer.valueOf(0);
    b1c[14] = Integer.valueOf(0);
    //15 miter limit
    b1c[15] = 10.0f;
    //16 dash
    b1c[16] = Integer.valueOf(0);
    //17 dash-phase
    b1c[17] = 0.0f;
    //18 width
    b1c[18] = 1.0f;
    //19 line_type
    b1c[19] = false;
    //20 AA
    b1c[20] = false;
    //21 Use_GRP (middel type)
    b1c[21] = false;
    //22 && 23 GRPx0
    b1c[22] = Integer.valueOf(0);
    b1c[23] = Integer.valueOf(0);
    //24 GRPColor
    b1c[24] = Color.cyan.getRGB();
    //25 && 26 GRPdX
    b1c[25] = Integer.valueOf(0);
    b1c[26] = Integer.valueOf(0);
    //27 colIndexF
    b1c[27] = Color.green.getRGB();
    //28 alpha
    b1c[28] = 1.0f;
    //29 type
    b1c[29] = Integer.valueOf(0);

    return b1c;
  }
  //NR
  public static Object[] maakBasisSymbool_STDNR() {
    Object[] b1 = new Object[25];

    b1[0] = Integer.valueOf(9);
    b1[1] = true;
    b1[2] = 0;
    b1[3] = Integer.valueOf(0);
    b1[4] = 24;
    b1[5] = 24;
    b1[6] = "SansSerif";
    b1[7] = Integer.valueOf(0);
    b1[8] = Integer.valueOf(12);
    b1[9] = Integer.valueOf(0);

    b1[10] = Integer.valueOf(-1);
    b1[11] = Integer.valueOf(-2);
    b1[12] = Integer.valueOf(-3);
    b1[13] = Color.green.getRGB();
    b1[14] = -13369345;

    b1[15] = -6710785;
    b1[16] = -655336;
    b1[17] = Color.black.getRGB();
    b1[18] = Color.black.getRGB();
    b1[19] = Color.black.getRGB();
    b1[20] = Color.white.getRGB();
    b1[21] = Color.white.getRGB();
    b1[22] = Color.white.getRGB();

    b1[23] = false;
    b1[24] = 1.0F;

    return b1;
  }
  //GUI
  public static Object[] maakBasisSymbool_TRANSFORMER() {
    Object[] tSymb = new Object[7];
    //00 --> comp
    tSymb[0] = Integer.valueOf(11);
    //01 visiblity index
    tSymb[1] = true;
    //02 dX
    tSymb[2] = 1.0d;
    //03 dX_dY
    tSymb[3] = 0.0d;
    //04 dY_dX
    tSymb[4] = 0.0d;
    //05 dY
    tSymb[5] = 1.0d;
    //06 AUTO_LOCKDOWN
    tSymb[6] = false;

    return tSymb;
  }

  /**
   * STATPolygon entry, list index 15. It copies the Polygon entry's layout (51 pairs and a 30-slot
   * draw row with type 1) but renames CV_visible, CV_input_0 and CV_input_1 to visible, input_0
   * and input_1, with the draw row's references renamed to match. Its point arrays are also new on
   * each call.
   */
  private static Object[][] initialisatie_STATpolygonSymbool(){
    Object[][] polySymbool = new Object[2][];
    int pntsX[] ={0,0},pntsY[]= {0,0};

    Object[] d0 = {"update", false,    //0
                  "lib", 15,            //1
                  "name", "STATPolygon",   //2
                  "X", 0,              //3
                  "Y" ,0,              //4
                  "dX", 0,             //5
                  "dY" , 0,            //6
                  "ID",  (int)-1,      //7
                   "ID_TXT", "-",      //8
                   "popup", "-",       //9
                   "HSDlogics", "-",   //10
                   "Layer", 1,         //11
                   "Alpha",   1.0f,    //12

                   "XX",  pntsX,       //13 for all kind of drawings
                   "YY",  pntsY,       //14 for all kind of drawings

                   "visible", true,  //15
                   "input_0",false,  //16
                   "input_1",false,  //17
                    "Color_0",Color.BLACK.getRGB(),              //18
                    "Color_x",Color.cyan.getRGB(),               //19
                    "Color_1",Color.green.getRGB(),              //20

                    "Use_GRP",false,                    //21

                    "Color_10",Color.white.getRGB(),             //22
                    "Color_1x",Color.yellow.getRGB(),            //23
                    "Color_11",-655336,                 //24
      "dash_type", 1,                     //25
      "width", 1.0f,                      //26
      "type", 0,                          //27
      "draw_type", 0,                     //28
      "line_type" , false,                //29 //de beschrijving van de lijn eigenschappen
      "closed" , false,                   //30
      "AA",false,                //31

                    "Color_L0",Color.BLACK.getRGB(),              //32
                    "Color_Lx",Color.cyan.getRGB(),               //33
                    "Color_L1",Color.green.getRGB(),              //34

                    "Use_GRP_L",false,                    //35

                    "Color_L10",Color.white.getRGB(),             //36
                    "Color_L1x",Color.yellow.getRGB(),            //37
                    "Color_L11",-655336,                 //38

                     "end-cap", 0,           //39
                     "join", 0,              //40
                     "miterLimit", 10.0f,    //41
                     "dash-phase", 0.0f,
      "GRP_X0",0,   //1)
      "GRP_Y0",0,
      "GRP_dX",0,
      "GRP_dY",0,

      "GRPL_X0",0,   //2)
      "GRPL_Y0",0,
      "GRPL_dX",0,
      "GRPL_dY",0};


    Object [] d1 = new Object[30];
    //00 obj type
    d1[0] = 1;
    //01 visible
    d1[1] = "$visible";
    //02 && 03 XX && YY
    d1[2] = "$XX";
    d1[3] = "$YY";
    //04 draw_type
    d1[4] = "$draw_type";
    //05 closed
    d1[5] = "$closed";
    //06 Use_GRP (end-type)
    d1[6] = "$Use_GRP_L";
    //07 - 12 geometric shape
    d1[7] = "$GRPL_X0";
    d1[8] = "$GRPL_Y0";
    d1[9] = "A;$input_0,$input_1;$Color_Lx,$Color_L0,$Color_L1";
    d1[10] = "$GRPL_dX";
    d1[11] = "$GRPL_dY";
    d1[12] = "A;$input_0,$input_1;$Color_L1x,$Color_L10,$Color_L11";
    //13 end-cap
    d1[13] = "$end-cap";
    //14 join
    d1[14] = "$join";
    //15 miterLimit
    d1[15] = "$miterLimit";
    //16 dash-type
    d1[16] = "$dash_type";
    //17 dash-phase
    d1[17] = "$dash-phase";
    //18 width;
    d1[18] = "$width";
    //19 line_type;  // de beschrijving van de lijn eigenschappen
    d1[19] = "$line_type";
    //20 line AA
    d1[20] = "$AA";
    //21 Use_GRP (middel type)

    d1[21] = "$Use_GRP";
    //22 - 27 geometric shape

    d1[22] = "$GRP_X0";
    d1[23] = "$GRP_Y0";
    d1[24] = "A;$input_0,$input_1;$Color_x,$Color_0,$Color_1";
    d1[25] = "$GRP_dX";
    d1[26] = "$GRP_dY";
    d1[27] = "A;$input_0,$input_1;$Color_1x,$Color_10,$Color_11";
    //28 Alpha
    d1[28] = "$Alpha";
    //29 type
    d1[29] = "$type";


    polySymbool[0] = d0;
    polySymbool[1] = d1;


    return polySymbool;
  }
  //STD.
  private static Object[][] initialisatie_STATtekstSymbool() {
    // STATText entry, list index 16. It is the Text entry with the same renaming of the visibility
    // and input keys; its defaults and slot layout are otherwise those of Text.
    Object[][] textSymbool = new Object[2][];

    Object[] d0 = {"update", false,  //00)) 1
            "lib", 16,                //01)) 2
            "name", "STATText",          //02)) 3
            "X", 0,                  //03)) 4
            "Y" ,0,                  //04)) 5
            "dX", 40,                //05)) 6
            "dY", 14,                //06)) 7
            "ID", (int)-1,           //07)) 8
            "ID_TXT","-",            //08)) 9
            "popup","-",             //09)) 10
            "HSDlogics", "-",        //10)) 11
            "Layer",1,               //11)) 12
            "Alpha",1.0f,            //12)) 13

            "visible",true,        //13)) 14
            "Text","message",      //14)) 15
            "font name","SansSerif",  //15)) 16
            "font style",0,           //16)) 17 "Plain"
            "font size",12,           //17)) 18
            "text format",0,          //18)) 19
            "formatter", "##.##",     //19)) 20
            "input_0",false,       //20)) 21
            "input_1",false,       //21)) 22
            "Color_0",Color.BLACK.getRGB(),    //22)) 23
            "Color_x",Color.cyan.getRGB(),     //23)) 24
            "Color_1",Color.green.getRGB(),    //24)) 25

            "Use_GRP",false,            //25)) 26
            "Color_10",Color.white.getRGB(),     //26)) 27
            "Color_1x",Color.yellow.getRGB(),    //27)) 28
            "Color_11",-655336,         //28)) 29
            "AA",false};

    Object[] d1 = new Object[19];
    //00 obj type
    d1[0] = 4;
    //01 visible
    d1[1] = "$visible";
    //02 && 03
    d1[2] = 0;
    d1[3] = 0;
    //04 Text
    d1[4] = "$Text";
    //05 font-name
    d1[5] = "$font name";
    //06 font-style
    d1[6] = "$font style";
    //07 font-size
    d1[7] = "$font size";
    //08 text format
    d1[8] = "$text format";
    //09 formatter
    d1[9] = "$formatter";
    //10 Use_GRP
    d1[10] = "$Use_GRP";
    //11 - 16 geometric shape
    d1[11] = 0;
    d1[12] = 0;
    d1[13] = "A;$input_0,$input_1;$Color_x,$Color_0,$Color_1";
    d1[14] = "$dX";
    d1[15] = "$dY";
    d1[16] = "A;$input_0,$input_1;$Color_1x,$Color_10,$Color_11";
    //17 AA
    d1[17] = "$AA";
    //18 Alpha
    d1[18] = "$Alpha";

    textSymbool[0] = d0;
    textSymbool[1] = d1;

    return textSymbool;
  }

  //kleur tabel
  public static Object[][] initialisatie_AlarmPrioKleurTabel() {
    // Returns a new 7-row table in which each row is {priority, Color, Color, Boolean}, with every
    // flag true. Priorities 0 to 5 sit at the matching indices, and -1 sits in the last row, so a
    // lookup by priority cannot use the value as the index for -1.
    Object [][] alaPrio = new Object[7][];

    alaPrio[0] = new Object[]{Integer.valueOf(0),
            Color.gray,Color.black,
            true}; //active of inActive;
    alaPrio[1] = new Object[]{Integer.valueOf(1),
            Color.red, Color.white,
            true};
    alaPrio[2] = new Object[]{Integer.valueOf(2),
            Color.orange,Color.white,
            true};

    alaPrio[3] = new Object[]{Integer.valueOf(3),
            Color.yellow,Color.black,
            true};

    alaPrio[4] = new Object[]{Integer.valueOf(4),
            Color.black,Color.yellow,
            true};

    alaPrio[5] = new Object[]{Integer.valueOf(5),
            Color.blue,Color.LIGHT_GRAY,
            true};

    alaPrio[6] = new Object[]{Integer.valueOf(-1),
            Color.green,Color.black,
            true};

    return alaPrio;
  }

  /**
   * Returns a 32-slot rectangle draw row (type 3) with a literal 40 by 40 size and a 40 by 40
   * group at slots 12 and 13. Unlike maakBasisSymbool_Rechthoek, it stores Color objects in slots
   * 11, 14, 26 and 29, uses 1.0f for the miter limit and dash phase, and sets type 2.
   */
  public static Object[]rechthoek_Initieel(){
    Object d[] = new Object[32];

    d[0] = Integer.valueOf(3);
    d[1] = true;
    //02 && 03
    d[2] = Integer.valueOf(0);
    d[3] = Integer.valueOf(0);
    //04 && 05
    d[4] = 40;
    d[5] = 40;
    //06 && 07
    d[6] = 0;
    d[7] = 0;
    //08 Use_GRP (end type)
    d[8] = false;
    //09 && 10 GRP0x0 0y0
    d[9] = Integer.valueOf(0);
    d[10] = Integer.valueOf(0);
    //11 GRPColor
    d[11] = Color.black;
    //12 && 13 GRPdX
    d[12] = Integer.valueOf(40);
    d[13] = Integer.valueOf(40);
    //14 colIndexF
    d[14] = Color.black;
    //15 && 16 end-cap && join
    d[15] = Integer.valueOf(0);
    d[16] = Integer.valueOf(0);
    //17 miter limit
    d[17] = 1.0f;
    //18 dash
    d[18] = 0;
    //19 dash-phase
    d[19] = 1.0f;
    //20 width
    d[20] = 1.0f;
    //21 line_type
    d[21] = false;
    //22 AA
    d[22] = false;
    //23 Use_GRP (middel type)
    d[23] = false;
    //24 && 25 GRPx0
    d[24] = Integer.valueOf(0);
    d[25] = Integer.valueOf(0);
    //26 GRPColor
    d[26] = Color.lightGray;
    //27 && 28 GRPdX
    d[27] = Integer.valueOf(0);
    d[28] = Integer.valueOf(0);
    //29 colIndexF
    d[29] = Color.black;
    //30 alpha
    d[30] = 1.0f;
    //31 type
    d[31] = Integer.valueOf(2);

    return d;
  }
}
