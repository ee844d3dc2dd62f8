package brasano;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import javax.swing.JPanel;

import program.Program;

/**
 * kleine interne bibliotheek voor het di- en/of selecteren van een component.
 *        de intro voor de Symboolzoeker.
 */
public class DisplaySymbolPanel extends JPanel
{
  private final JPanel hoofdClass;  //pointer naar hoofdclass
  /**
   * Index 1 of fx/fy is the base extent, and gx/gy[1] the zoomed extent derived from it; index 0
   * stays 0.
   */
  public double fx[] = {0d, 3000d},                  //max resolutie van het symbool, dit wordt bepaald door de afmetingen van het symbool,
					  fy[] =  {0d, 3000d},                  //                          hier wordt van uitgegaan dat het groot genoeg is
					  gx[] = {0d, 3000d},                  //                          de functie setSize() bepaald de uiteindelijke grote
					  gy[] = {0d, 3000d};
  private final Dimension d = new Dimension(500,2000);    // default set grooteis van de Display (moet nog te zien zijn )
  private final List<Object []> geselecteerdSymbool = new LinkedList<>();    // een lijst met het gekozen symbool
  private Object [][] TekenLijst;
  public  boolean TekenSelectieRechthoek = false;
  private Object [][] selectieTekenLijst;
  /**
   * Started in the constructor, so blinking runs from creation until afbrekenWeergaveThread is
   * called.
   */
  private final weergaveThread updateObject;
  private final int teller = 0;
  private double zoomFactor = 20d;      //standaardzoomfactor
  /**
   * One flag per layer, all on, handed to every paint call.
   */
  private final boolean [] actieveLayers = {true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true};


  /**
   * default constructor editor
   */
  public DisplaySymbolPanel(JPanel pHoofdClass)
  {
    hoofdClass = pHoofdClass;
    setPreferredSize(d);
    setMaximumSize(d);
    //zet background op de achtergrond van de Class
    setBackground(hoofdClass.getBackground());
    updateObject = new weergaveThread(this);
  }

  /**
   * tekenen van de componenten, als achtergrond nemen we die van grafische editor
   */
  @Override
  public void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    Graphics2D d = (Graphics2D)g;
    // The draw list is rebuilt on every repaint from the current symbol, so changes show on the
    // next paint.
    if (geselecteerdSymbool.size()>=1)
    {
      TekenLijst = PainterLib.maakTekenLijst(geselecteerdSymbool, null, actieveLayers, - 1,0 ,
                                             null, 0, "editor_visual", 0,
                                             Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom,
                                             false, null, null, -1,null, null,null, this,-1, true, false,
                                             null, 1d ,1d);

      PainterLib.tekenenSymbolenLijstOpScherm(d, TekenLijst, fx, fy, gx, gy, false);
    }

    // The rectangle is drawn after the symbol so it stays on top.
    if (TekenSelectieRechthoek)
    {
      selectieTekenLijst = PainterLib.maakTekenLijst(InitLib.selectieRechthoekWeergave, null,
                                                     actieveLayers, - 1,0 , null, 0,
                                                     "editor_visual", 0,
                                                     Program.PsxCad_DATABASE, Program.PsxCad_DATABASE_zoekBoom,
                                                     false, null, null, -1,null, null,null, this,-1, true, false, null, 1d ,1d);

      PainterLib.tekenenSymbolenLijstOpScherm(d, selectieTekenLijst, fx, fy, gx, gy, false);
    }
  }

  /**
   * update tekenlijst voor weergave
   * @param pSymbool
   */
  public void updateSymbool(Object [] pSymbool)
  {
    if (pSymbool != null)
    {
      geselecteerdSymbool.clear();
      // Clone so the fixed position below does not change the caller's array; the clone is
      // shallow.
      Object [] symb_obj = pSymbool.clone();
      // Slots 7 and 9 hold the X and Y position; both are forced to 40 whatever the input was.
      symb_obj[7] = 40; //zet icoon in het midden
      symb_obj[9] = 40; //zet icoon in het midden

      geselecteerdSymbool.add(symb_obj);
      //zet alleen de achtergrond van de Class
      this.setBackground(hoofdClass.getBackground());
      this.repaint();
     }
     else
     {
      //zet alleen de achtergrond van de Class
      this.setBackground(hoofdClass.getBackground());
     }

  }


/**
   * update selectieRechthoek voor weergave
   * @param x1 positie X
   * @param y1 positie Y
   * @param x2 breedte rechthoek
   * @param y2 hoogte rechthoek
   */
  public void TekenSelectieRechthoekMetKeuzeCompleteTabel(int x1,int y1, int x2, int y2)
  {
      // Slots 7/9 are position, shifted by 40 to match the symbol offset, and 11/13 are width and
      // height.
      Object [] symb_obj = InitLib.symboolZoekerRechthoek();
      symb_obj[7] = x1+40; //posX
      symb_obj[9] = y1+40; //PosY
      symb_obj[11] = x2;// BredeRechthoek
      symb_obj[13] = y2;// hoogte Rechthoek
      symb_obj[27] = true ;
      symb_obj[29] = true;
      symb_obj[57] = Color.BLUE;
      symb_obj[59] = Color.YELLOW;
      // Replaces entry 0 only when the shared list is non-empty; otherwise the new rectangle is
      // not stored.
      if (!InitLib.selectieRechthoekWeergave.isEmpty())
         InitLib.selectieRechthoekWeergave.set(0,symb_obj);
      this.TekenSelectieRechthoek = true;
      this.repaint();

  }

  /**
   * Called every 350 ms by weergaveThread; toggles slots 29 and 31 so the rectangle blinks.
   */
  public void KnipperenTekenSelectieRechthoekMetKeuzeCompleteTabel()
  {
      if (this.TekenSelectieRechthoek )
      {
        if (!InitLib.selectieRechthoekWeergave.isEmpty())
        {
          Object [] symb_obj = InitLib.selectieRechthoekWeergave.get(0);
           // Throws if slot 29 is not a Boolean.
           if ((Boolean)symb_obj[29])
           {
              symb_obj[29] = false;
              symb_obj[31] = true;
           }
           else
            {
               symb_obj[29] = true;
               symb_obj[31] = false;
            }
            if (symb_obj != null)
            {
               InitLib.selectieRechthoekWeergave.set(0,symb_obj);
               this.repaint();
            }
         }
      }
  }
    public void ResetSelectieRechthoek()
  {
      // Reinitialises the shared rectangle before entry 0 is read, so get(0) expects the list to
      // be non-empty afterwards.
      InitLib.initSelectieRechthoek(true);
      Object [] symb_obj = InitLib.selectieRechthoekWeergave.get(0);
      symb_obj[7] = 0; //posX
      symb_obj[9] = 0; //PosY
      symb_obj[11] = 0;// BredeRechthoek
      symb_obj[13] = 0;// hoogte Rechthoek
      InitLib.selectieRechthoekWeergave.set(0,symb_obj);
      this.TekenSelectieRechthoek = false;
      this.repaint();
  }

  /**
   * maakt een zoomfactor, optellen of aftrekken met twee
   * updatet de waarde van gx->gx[1], gy->gy[1]  obv fx, fy
   * updatet ook zommfactor als deze buiten max of min valt.
   * @param pOptellen true = optellen, false = aftrekken
   */
  public void zoomFactor(boolean pOptellen)
  {
    // Steps of 2 in the range 6 to 80, where 20 is 100 %. Example: 20 becomes 22, so gx[1] =
    // 22*3000/20 = 3300.
    if (pOptellen)
       zoomFactor += 2.0;
    else
       zoomFactor -= 2.0;
    if (zoomFactor > 80d)
       zoomFactor = 80d;
    if (zoomFactor < 6d)
        zoomFactor = 6d;
    gx[1] = (zoomFactor*fx[1])/20d;
    gy[1] = (zoomFactor*fy[1]) /20d;
    this.repaint();
  }

  /**
   * zet dezoomfactor op een (bepaalde waarde)
   * de waarde wordt begrensd tussen 6 en 80
   */
  public void zoomFactorForceer(double pWaarde)
  {
    // Rounded to an integer first; 33.6 becomes 34, then is clamped to 6..80.
    int waarde = (int)Math.round(pWaarde);
    zoomFactor = waarde;
    if (zoomFactor > 80d)
       zoomFactor = 80d;
    if (zoomFactor < 6d)
        zoomFactor = 6d;
    gx[1] = (zoomFactor*fx[1])/20d;
    gy[1] = (zoomFactor*fy[1]) /20d;
    this.repaint();
  }

  public void zoom_100P()
   {
        zoomFactor = 20d;
        gx[1] = (zoomFactor*fx[1])/20d;
        gy[1] = (zoomFactor*fy[1]) /20d;
        this.repaint();
   }

  public String geef_zoomFactor()
  {
     // Dividing by 0.2 gives the percentage: 6 is 30 %, 80 is 400 %.
     double zoom = (zoomFactor/0.2);// zoomFactor 20 komt overeen met 100 %
     DecimalFormat  dh =  new DecimalFormat("0", new DecimalFormatSymbols(Locale.US));
     String ZoomFactor = "zoom = "+dh.format(zoom)+" "+ "%";
     return ZoomFactor;
  }

  /**
   * Updates gx/gy without repainting; a caller must repaint to show the change.
   */
  public void init_zoomFactor()
  {
     gx[1] = (zoomFactor*fx[1]) /20d;
     gy[1] = (zoomFactor*fy[1]) /20d;
  }

  /**
   * Daemon status is not set, so this thread runs on until it is interrupted.
   */
  class weergaveThread extends Thread
	{
	  private final DisplaySymbolPanel hoofdClass;

     public weergaveThread(DisplaySymbolPanel pHoofdClass)
     {
        hoofdClass = pHoofdClass;
        this.start();
     }
    @Override
    public void run()
	  {
      try
	     {
         // An interrupt during sleep exits through the catch; an interrupt between calls exits
         // through this check.
         while (!this.interrupted())
         {
           hoofdClass.KnipperenTekenSelectieRechthoekMetKeuzeCompleteTabel();
			     sleep (350);
         }
	     }
	     catch(InterruptedException e)
	     {

	     }

		  }
	}

  public void afbrekenWeergaveThread()
  {
      updateObject.interrupt();
  }


}
