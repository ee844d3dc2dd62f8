package runtime;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.LinkedList;
import java.util.List;
import javax.swing.JPanel;
import javax.swing.Timer;
import program.Program;

import brasano.CalcLib;
import brasano.GeneralFunctions;
import brasano.ID_TXT_RT_CMD;
import brasano.INT_KEUZE;
import brasano.LOGIC_CONNECT;
import brasano.LOGIC_CONTENT;
import brasano.LogicPageFunctions;
import brasano.POPUP_NAMEN;

public class RT_MainPanel extends JPanel implements KeyListener, MouseListener, MouseWheelListener, MouseMotionListener, Printable
  {
  public double X_size_Paneel=1024.0;
  public double Y_size_Paneel=768.0;
  
  public List<Object[]> kaderSymbolenLijst=new LinkedList<>();
  public List<Object[]> sheetSymbolenLijst=new LinkedList<>();
  public List<Object[]> LCSymbolenLijst=new LinkedList<>();
  
  public int sheetNr=0;

  public boolean actie_zoekSymbool=false;
  public boolean actie_zoekSymbool2=false;

  private String naamKader="no cadre";
  private String sheetNaam="";

  private Timer resetSelectie=null;
  private Timer resetZoeker=null;
  private Timer resetZoeker2=null;
  private boolean symboolSelectie=false;
    
  private final String[] schermTeksten={"", "", "", ""};
  
  private String[] excluded_RT_TEXT_SYMBOLS=null;

  private int muisWielOnderdrukker=0;
  
  private int[][] printPageBreaks=null;

  /**
   * Returns the RT_TEXT_EXLUDE_SYMBOLS list, stripped and upper-cased, or null when the parameter
   * is absent. Only the first matching parameter is used.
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

  private boolean RT_TEXT_toevoegen(String nm)
    {
    if(excluded_RT_TEXT_SYMBOLS!=null)
      {
      for(String s : excluded_RT_TEXT_SYMBOLS)
        {
        // The comparison is case-sensitive against the upper-cased list, so nm must already be
        // upper case to be excluded.
        if(s!=null && nm.equals(s))
          return false;
        }
      }
    
    return true;       //default is toevoegen
    }

  
//keuze van pagina's om nodes te showen
private boolean SHOWING_RT_TEXT(String sheetNR)
  {
  // Returns false when the sheet number falls inside any RT_TEXT_EXLUDE_PAGES entry, which can be
  // a single "<nr>" or a range "<nr>-<nr>". With no such parameter, every sheet shows.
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
              // An entry such as "5-8" excludes sheets 5 to 8, both ends included. A reversed
              // range like "8-5" never matches. A malformed number anywhere in the list ends up in
              // the catch, which hides the page.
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
    // A non-numeric sheet number, or an unparsable exclude entry, counts as not showing.
    return false;
    }
  }

  /**
   * Builds one symbol row, a flat key/value array of alternating keys and values, from the library
   * template for symboolNaam. The RT parameters are written over matching keys, compared
   * case-insensitively. Parameters with no matching key are dropped. When LCN is not null, the
   * pair "LCN", LCN is appended at the end of the row.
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
                  // With five or more entries, popUp[4] is written through the same setter as
                  // popUp[3], so it replaces the value just written from popUp[3]. Entries beyond
                  // index 4 are ignored.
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
                  // The row width is taken from row 0 for every row, so a longer later row would
                  // overflow in arraycopy. Columns 2 and 5 get a new INT_KEUZE so the copy does
                  // not share the template's objects.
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
                      // For an IN symbol whose coil_contact holds "|XQ", and for every CONST
                      // symbol, the copied output choice is forced to value 2; all other symbols
                      // keep the template value.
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
                
              // The rebuilt LOGIC_CONTENT is always written to slot 21, not to symbool[i+1], so
              // this only reaches the matched key when LC_ID sits at index 20 of the template row.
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
      // The row grows by 2 to hold the extra key/value pair, so the LCN value is always the last
      // element.
      Object[] geheleSymboolRegelMetLCNConnect=new Object[symbool.length+2];
      System.arraycopy(symbool, 0, geheleSymboolRegelMetLCNConnect, 0, symbool.length);
      geheleSymboolRegelMetLCNConnect[geheleSymboolRegelMetLCNConnect.length-2]="LCN";
      geheleSymboolRegelMetLCNConnect[geheleSymboolRegelMetLCNConnect.length-1]=LCN;
      symbool=geheleSymboolRegelMetLCNConnect;
      }

    return symbool;
    }

  /**
   * Makes one DEBUG_SYMBOL per non-SIGNAL_LINE symbol, with the same position and size. IDs are
   * numbered from 90000 upward in list order. Both passes must use the same SIGNAL_LINE test, or
   * the array size and the fill count disagree.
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

        // With no LCN, so the debug rows carry no LCN pair.
        Object[] symboolDebug=generateSymbolWithParameters("DEBUG_SYMBOL", "", parameters, null);
  
        debugSymbolenLijst[symb]=symboolDebug;
        
        symb++;
        myID++;
        }
      }
    
    return debugSymbolenLijst;
    }

  private void resetSelectieGelijk()
    {
    // Cancels a pending timed reset and clears the selection at once. It does nothing when no
    // timer is pending.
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
   * Only one timer can be pending. While resetSelectie is not null, new calls do not restart the 1
   * second delay.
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

  public void updateTekstInSchermTeksten(int nr, String tekst)
    {
    // nr must be 0 to 3, the size of schermTeksten.
    schermTeksten[nr]=tekst;
    }

  /**
   * Returns {level, minutes}. A password that matches no line gives {0, -1}. A matching level
   * defaults to 300 minutes unless a "Max.time security level <nr>(min)=" line is found. If
   * several lines match, the last one wins.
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
    // Set on every wheel event. Each notch scrolls 100 pixels, negative upward.
    muisWielOnderdrukker=2;
    int delta=e.getWheelRotation()*100;

    Rectangle rec=getVisibleRect();
    rec.setLocation(rec.x, rec.y+delta);

    scrollRectToVisible(rec);
    }
  
  /**
   * Returns null when the list has no PAGE_BREAK symbol, so the caller can fall back to another
   * list.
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
      printPageBreaks=maakPageBreakADM(sheetSymbolenLijst);
      if(printPageBreaks==null)
        printPageBreaks=maakPageBreakADM(kaderSymbolenLijst);
      }
    
    return printen_Pagina(pg, pf, pageIndex, sheetNr, (int) this.X_size_Paneel, (int) Y_size_Paneel, naamKader, sheetSymbolenLijst, kaderSymbolenLijst, LCSymbolenLijst, printPageBreaks, sheetNaam);
    } //print
  }
