package runtime;
import java.awt.Rectangle;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;
import java.awt.print.Printable;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import program.Program;

import brasano.CalcLib;
import brasano.Expressie_module;
import brasano.LOGIC_CONTENT;
import brasano.PainterLib;
import brasano.User_Update;

public class RT_MainPanel extends JPanel implements KeyListener,MouseListener,MouseWheelListener,MouseMotionListener,Printable
{
 public RT_MainFrame hoofdClass;
 public List<Object[]>kaderSymbolenLijst=new LinkedList<Object[]>();
 public List<Object[]>sheetSymbolenLijst=new LinkedList<Object[]>();
 public List<Object[]>LCSymbolenLijst=new LinkedList<Object[]>();
 public String schermWisselNaam = "";
 public int schermWisselNr = 0;
 public boolean actie_zoekSymbool=false;
 public boolean actie_zoekSymbool2=false;
 private int muis_xpos = 0;
 private int muis_ypos = 0;
 private String sheetNaam = "";
 private Object[] symbolen_ID_zoekBoom;
 private int[] crossReference_ZB_symbolen_ID;
 private Object[] symbolen_ID_zoekBoom_KADER;
 private int[] crossReference_ZB_symbolen_ID_KADER;
 public int schermNaamPlek = -1;
 public int sheetNummer = -1;
 private boolean schermWisselDoorVS = false;
private int beginrij=0;
private int eindrij=0;
private boolean repaintBezig=false;
private final List<Object[]>symboolZoekerLijst2=new LinkedList<Object[]>();
private final List<Object[]>symboolZoekerLijst=new LinkedList<Object[]>();
private final List<Object[]>symboolSelectieLijst=new LinkedList<Object[]>();
private final List<RT_screenMemObject>vorigeSchermen=new LinkedList<RT_screenMemObject>();
private int vorigeSchermZoeker=0;
private int vorigeNextSchermZoeker=0;
private int vorige_next_mode=0;
private boolean mousePressed=false;
private int MP_symbool=-1;
private int tijd0=0;
private int tijd1=0;
private int retryTeller=0;
private boolean symboolSelectie=false;
public int GSA_STAPNUMMER=0;
private final String[]schermTeksten={"","","",""};
private final boolean[]RT_bitjes=new boolean[32];
private Rectangle zoekerWindow;
private int muisWielOnderdrukker=0;
private final boolean[]layerLocked=new boolean[17];
public int repaint_STD = 0;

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

private void beeldSchermZoekenInVorigeSchermen (boolean VORIGE_SCHERM)
 {
  if(VORIGE_SCHERM)
   {
    if (vorige_next_mode==2) { vorigeSchermZoeker=9; }
    vorige_next_mode=1;
    // Step back one slot in the screen history; on the first back-step after forward navigation
    // the cursor restarts at 9, so the history is assumed to hold ten entries.
    vorigeSchermZoeker--;
    vorigeNextSchermZoeker=9;
    // Below slot 0 there is nothing older; the cursor is put back on 0 and the error is shown, but
    // the lookup below still runs on slot 0.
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
      // The chosen entry is moved to the tail so the history stays ordered oldest to newest with
      // the active screen last; this shifts later entries down by one.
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
    // Switching from back to forward restarts the forward cursor at the tail (slot 9) before it is
    // decremented.
    if (vorige_next_mode==1) { vorigeNextSchermZoeker=9; }
    vorige_next_mode=2;
    vorigeNextSchermZoeker--;
    // Forward navigation may not pass the back cursor; an index below it has already been consumed
    // by back-steps.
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


 public void commVerwerking3 ()
  {
 // While muisWielOnderdrukker is positive, each call only decrements it and skips all
 // communication processing.
 if(muisWielOnderdrukker<1)
 {
  /*** EVENTUEEL DOOR ALARMEN EEN ACTUEEL ALARMSCHERM INLADEN ***/
   if (hoofdClass.perm_alarm_screen)
    {
     if(Program.nieuweAlarmMeldingen==true && repaintBezig==false)
      {
       // The flag is cleared before the sheet is rebuilt, so alarms that arrive while rebuilding
       // trigger another rebuild on the next call.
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
           // Only the first symbol of the alarm sheet is expanded: dynamic texts are resolved
           // first, then the expression modules are copied so the calculation does not modify the
           // shared drawing content.
           sym = PainterLib.uitwerken_SYM_CALC("ALARM_SCREEN",CalcLib.ExpressieModule_kopieren(PainterLib.bewerkDynamischeTeksten((Object[]) it.next(),schermNaamPlek,hoofdClass.SCHERMNAAM,hoofdClass.SHEETNAAM,GSA_STAPNUMMER,Program.PsxCad_DATABASE,Program.PsxCad_DATABASE_zoekBoom,true,schermTeksten)),Program.PsxCad_DATABASE,Program.PsxCad_DATABASE_zoekBoom,true,schermTeksten,RT_bitjes,-1);
           String SYMBTYPE=sym[5].toString();
           // A screen symbol pastes the contents of the embedded screen into sheetSymbolenLijst
           // before the screen symbol itself is appended.
           if(SYMBTYPE.equals("PSX_SCREEN")||SYMBTYPE.equals("PSX2_SCREEN"))  { PainterLib.screenInScreenPaste(sym,hoofdClass.SCHERMNAAM,sheetNaam,Program.PsxCad_DATABASE,Program.PsxCad_DATABASE_zoekBoom,GSA_STAPNUMMER,Program.tekeningenLijstNamen_zoekBoom,Program.lijstVanTekeningenNamen,Program.lijstVanTekeningenInhoud,schermNaamPlek,huidigeSchermWisselNr,sheetSymbolenLijst,Program.lijstVanKaderNamen,Program.lijstVanKaderInhoud); }
           sheetSymbolenLijst.add(sym);
          }
        } // if(index!=null)

       /*** DYNAMISCHE TEKSTEN VAN ALLE SYMBOLEN IN DE LIJST BIJWERKEN ***/
       for(int LP=0;LP<sheetSymbolenLijst.size();LP++)
        {
         sheetSymbolenLijst.set(LP,PainterLib.bewerkDynamischeTeksten(sheetSymbolenLijst.get(LP),schermNaamPlek,hoofdClass.SCHERMNAAM,hoofdClass.SHEETNAAM,GSA_STAPNUMMER,Program.PsxCad_DATABASE,Program.PsxCad_DATABASE_zoekBoom,true,schermTeksten));
        } // for(int LP=0;LP<sheetSymbolenLijst.size();LP++)
      } // if(Program.nieuweAlarmMeldingen==true)
    } // if (hoofdClass.perm_alarm_screen)


    /*** POSITIE BEREIK VAN DE LIJN BEPALEN DIE OVEREENKOMT MET DIT OPENSTAANDE COMMUNICATIESCHERM ***/
    beginrij=0;
    eindrij=0;
     boolean SCHERM_COMM_MATCH=false;
    LOOP:
    for(Object[]vlak:Program.adm_actueleRTcommunicatieLijst)
     {
      // Rows with a null name, begin or end are skipped.
      if(vlak[0]==null||vlak[1]==null||vlak[2]==null);
      else if(hoofdClass.SCHERMNAAM.equals(vlak[0].toString()))
       {
        beginrij=((Integer)vlak[1]).intValue(); // begin index voor deze tekening in de communicatielijst
        eindrij=((Integer)vlak[2]).intValue(); // eind index voor deze tekening
        SCHERM_COMM_MATCH=true;
        break LOOP;
       } // if(hoofdClass.SCHERMNAAM.equals(vlak[0].toString()))
     }

    if(SCHERM_COMM_MATCH)
     {
     // An empty or negative range means this screen has no communication addresses, so no values
     // are filled in.
     if(beginrij<0||eindrij<=beginrij)
      {
       /*** GEEN SYMBOOLCALC NODIG OMDAT DIT SCHEMA GEEN SYMBOLEN EN EXTERNE DB ADRESSEN BEVAT ***/
      }
     else
      {
       retryTeller=0;
       /*** SECONDEN VOOR DE TIJDMETING, BIJ EEN MINUUTOVERGANG WORDT TIJD0 GECORRIGEERD ***/
       tijd1=new GregorianCalendar().get(GregorianCalendar.SECOND);
       // Seconds wrap from 59 to 0; lowering tijd0 by 60 keeps tijd1 - tijd0 positive. For
       // example, tijd0=58 and tijd1=2 give tijd0=-2, a difference of 4.
       if(tijd1<tijd0) { tijd0-=60; }
       int vorigeSymboolNummer1 = -1;
       if(!sheetSymbolenLijst.isEmpty())
        {
         final Object[][]comList = Program.actueleRTcommunicatieLijst;

         /*** COMMUNICATIE UITLEZEN EN DE WAARDES IN DE SYMBOLEN INVULLEN ***/
         Object[] SYMBOOL = sheetSymbolenLijst.get(0);
         for(int LP=beginrij; LP<eindrij; LP++)
          {
           if (LP<comList.length)
            {
             // Column 1 is a countdown that is decremented on each pass; when it reaches zero the
             // row is marked as not communicating.
             int teller = ((Integer) comList[LP][1]).intValue();
             final int symboolIndex = ((Integer) comList[LP][14]).intValue();
             if(teller>-1&&symboolIndex>-1)
              {
               teller--;
               comList[LP][1]=teller;
               final int symboolNummer = ((Integer) comList[LP][2]).intValue();
               final String naam=comList[LP][4].toString().toUpperCase();
               final int cvIndex=(Integer)comList[LP][15];

               // Rows for the same symbol are assumed to be contiguous; the finished symbol is
               // pushed to its trend buffer only when the symbol number changes.
               if(symboolNummer!=vorigeSymboolNummer1)
                {
                 /*** BIJ EEN NIEUW SYMBOOL HET VORIGE SYMBOOL IN DE TRENDBUFFER ZETTEN ***/
                 if(vorigeSymboolNummer1!=-1&&SYMBOOL!=null&&SYMBOOL[5]!=null)
                  {
                   final String SYMBTYPE=SYMBOOL[5].toString().toUpperCase();
                   // With Comm_type 2, trends are written only when the internal PLC is running in
                   // simulation.
                   if(Program.Comm_type!=2||(Program.Comm_type==2&&Program.interneJAVAPLC!=null&&Program.interneJAVAPLC.SIMULATIE_ACTIEF))
                    {
                     if(SYMBTYPE.startsWith("+T+")) {  waardeInTrendBuffer(SYMBOOL,true); }
                     else if(SYMBTYPE.startsWith("+V+")) {  waardeInTrendBuffer(SYMBOOL,false); }
                     else if(SYMBTYPE.startsWith("+P+")) {  waardeInTrendBufferXY(SYMBOOL,true); }
                    }
                  }
                 SYMBOOL = null;
                 // The symbol number range selects the list: below 1e9 the sheet list, below 2e9
                 // the frame list, otherwise the LC list. An index outside the chosen list leaves
                 // SYMBOOL null, so the row is ignored.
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
                 if(naam.contains("_EXP_MOD_"))
                  {
                   Object[] MODULE_TYPES = Program.CV_VAR_symbolen_zoekBomen[tekeningNummer];
                   int[] ZvS_INDEXES = Program.crossReference_zB_CV_VAR_symbolen[tekeningNummer];
                   // The name has the form MODULE_EXP_MOD_VAR. Nine characters ("_EXP_MOD_") are
                   // skipped, so "PUMP_EXP_MOD_SPEED" gives the module PUMP and the variable
                   // SPEED.
                   String MODULENAAM = naam.substring(0,naam.indexOf("_EXP"));
                   String VARIABELNAAM = naam.substring(naam.indexOf("_EXP")+9);
                   // MODULE_TYPES must be sorted for binarySearch; ZvS_INDEXES maps the sorted
                   // position back to the symbol slot, and the module sits in the slot after it.
                   int cv_INT2 = Arrays.binarySearch(MODULE_TYPES,MODULENAAM);
                   if (cv_INT2>=0)
                    {
                     ((Expressie_module)SYMBOOL[ZvS_INDEXES[cv_INT2]+1]).schrijfVariabele(VARIABELNAAM,comList[LP][5]);
                     // Slot 1 marks the symbol as changed so it is redrawn.
                     SYMBOOL[1]=true;
                    }
                  }
                 else if(naam.startsWith("CV_")&&cvIndex>-1)
                  {
                   SYMBOOL[cvIndex]=comList[LP][5];
                   SYMBOOL[1]=true;
                  }
                } // if(SYMBOOL!=null)
              } // if(teller>-1&&symboolIndex>-1)

             /*** COMMUNICATIETELLER AFGELOPEN: COMM WERKT NIET ***/
             if(teller<=0&&comList[LP].length>=12)
              {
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

         // tijd0 only catches up once at least one second has passed.
         if(tijd1>=tijd0+1) { tijd0=tijd1; }
        } // if(!sheetSymbolenLijst.isEmpty())
      } // if / (beginrij<0||eindrij<=beginrij)

     } // if(SCHERM_COMM_MATCH)
    else if(retryTeller<3) { Program.COMMLIST_STD=4; retryTeller++; }

 }else {muisWielOnderdrukker--;}
} // commVerwerking3

/**
 * Fills the single selection marker: slots 7/9/11/13 hold x, y, width and height, slot 31 holds
 * the blink state and slots 59/61 the colours.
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

public void zoekerSymboolInvullen (int xpos,int ypos,int breedte,int hoogte,boolean standby)
    {
     Object[] symbool=symboolZoekerLijst.get(0);
     symbool[7]=xpos;
     symbool[9]=ypos;
     symbool[11]=breedte;
     symbool[13]=hoogte;

     // The search window extends 200 pixels left of and above the marker, clipped at 0. The extra
     // height is 400 so the area below the marker is covered as well; for example, (500,300,40,20)
     // gives (300,100,240,420).
     zoekerWindow=new Rectangle(Math.max(0,xpos-200),Math.max(0,ypos-200),breedte+200,hoogte+400);

     if(standby) symbool[31]="$PULSE_0";
     else symbool[31]=true;
     symbool[59] = Program.RT_selectie_zoekKleur0;
     symbool[61] = Program.RT_selectie_zoekKleur1;
     symboolZoekerLijst.set(0,symbool);
     actie_zoekSymbool=true;
     repaint_STD=1;
    } // zoekerSymboolInvullen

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
 * Builds a sorted array of the symbol IDs from slot 15, plus a map from sorted position to list
 * index. IDs must be unique and mutually comparable, otherwise binarySearch gives a wrong or
 * negative slot.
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

private void mousePressedOngedaanMaken (List<Object[]> lijst)
    {
     mousePressed=false;
     // Hit-tested symbols are visited from last to first.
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
         // Marks the symbol as changed unless slot 1 holds a User_Update.
         if(!(symbool[1] instanceof User_Update)) symbool[1]=Boolean.TRUE;
         // A pressed Boolean state is released to false; logic content and values containing "|"
         // are left untouched.
         if((symbool[21] instanceof LOGIC_CONTENT)||(symbool[21].toString().contains("|")));
         else if(symbool[21] instanceof java.lang.Boolean) { symbool[21]=Boolean.FALSE; }
         MP_symbool=-2;
        }
       tel--;
      }
    } // mousePressedOngedaanMaken

 } // class RT_MainPanel
