/*
 * Shows a real-time trend window for up to ten signals, with a graph panel, a button panel and a
 * signal table. A background thread checks once per second whether communication is up. When
 * Program.COMMLIST_STD is 3 and PAUZE is off, it queues commVerwerking on the event thread, which
 * takes ring buffers, the write pointer and settings from Program's communication lists, rebuilds
 * the point arrays and labels, and repaints. Geometry lives in a 1650x1150 design space that is
 * scaled to the current size at paint time. Zoom, cursors, shifting and undo rewrite vulpointer,
 * aantalPunten and the signal limits, then rebuild the same arrays.
 */
package runtime;

import general.SettingsLookAndFeel;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import program.Program;

import brasano.CalcLib;
import brasano.PainterLib;
import brasano.XML_READ_WRITE;

/**
 * The frame registers itself as its own component and window listener. Its fields are read and
 * written by the inner graph panel and by the grafiekUpdate thread, so the panel, the table and
 * the thread all act on this single instance.
 */
public class RT_TrendGroupScreen extends JFrame implements ComponentListener, WindowListener
{
    /**
     * The graph panel. componentResized passes the frame size to it, and the update thread drives
     * its data through commVerwerking.
     */
    public trendGrafiekPaneel grafiek;
    /**
     * Button panel shown under the graph. commVerwerking refreshes its combo box with the buffer
     * size and the counter cycle on every processed cycle.
     */
    private RT_TrendGroupButtonPanel TGknoppen;
    /**
     * Signal table at the bottom of the frame. The panel reads the selected row from it and writes
     * buffer data, limits and cursor values to it.
     */
    public RT_TrendGroupSignalTable signalenInfo;
    public final String schermNaam;
    /**
     * Index passed to Program.afsluitenRTscherm on close and written into the MOVED and RESIZED
     * recording records.
     */
    private final int schermNummer;
    /**
     * Set while paintComponent runs. A paint request that arrives while it is true draws nothing.
     */
    private boolean repaintBezig = false;
    /**
     * Update thread. It is created in maakTrends, started as the last step of
     * algemeneFrameInstelling and interrupted in afsluitenRTWindow.
     */
    private grafiekUpdate schermUpdate;
    /**
     * Signal info strings received under the SINFO name and handed unchanged to the signal table
     * together with the buffers.
     */
    private String[] sinfo;
    /**
     * While true, the thread queues no commVerwerking. Once per pause period it queues
     * dataKopierenBijPauze, so the paused view keeps its own copies of the buffers.
     */
    public boolean PAUZE = false;
    /**
     * State of the x-only zoom: 0 off, 1 the first line follows the mouse, 2 the second line
     * follows the drag. Releasing the mouse in state 2 applies the zoom and sets the state back to
     * 0.
     */
    public int zoomSelectie_STD = 0;
    /**
     * Same three states for the rectangle zoom. In state 1 one corner follows the mouse, in state
     * 2 the opposite corner follows the drag, and release applies
     * inzoomenViaGeselecteerdeRechthoek.
     */
    public int zoomSelectieXY_STD = 0;
    /**
     * Cursor 1 state: 1 makes the cursor line follow the mouse and update the table, and a mouse
     * release turns it into 2, which pins it in place. Any value above 0 draws the cursor.
     */
    public int cursor1_STD = 0;
    /**
     * Cursor 2 state, handled the same way as cursor 1 but drawn in yellow and reported to the
     * table under mode 6.
     */
    public int cursor2_STD = 0;

    /**
     * Written into the OPENING record by geefHuidigeInstelling as x|y, or as the text null while
     * unset.
     */
    private Point X0Y0POS;
    private Point X1Y1POS;
    /**
     * Countdown for saving the window position: -1 is idle and componentMoved sets 2. Each thread
     * cycle lowers it and the save happens on reaching 0, so a burst of move events leads to a
     * single save about two cycles after the last event.
     */
    private int schermVerschoven = -1;
    /**
     * Countdown for saving the window size, driven the same way by componentResized. Repeated
     * resize events restart it at 2 before it reaches 0.
     */
    private int schermStateChanged = -1;

    /**
     * Set to 4 by the update thread whenever Program.COMMLIST_STD is 4.
     */
    public int schermStatus = 0;
    /**
     * Passed to the signal table constructor.
     */
    public String naamTypical;


    /**
     * Order matters here. maakTrends creates schermUpdate, and algemeneFrameInstelling ends by
     * starting it, so calling them the other way round would call start on a null field.
     */
    public RT_TrendGroupScreen(String naamScherm, int schermIndex, Point locatie, String naamTypical)
    {
        schermNaam = naamScherm;
        schermNummer = schermIndex;
        this.naamTypical = naamTypical;
        maakTrends();
        algemeneFrameInstelling(true, naamScherm, locatie);
    }


    public String geefSchermNaam()
    {
        return schermNaam;
    }


    private void maakTrends()
    {
        // BorderLayout lets the graph block take the center and the signal table the south edge.
        setLayout(new BorderLayout());
        // Trend grafiek
        grafiek = new trendGrafiekPaneel(this);
        // Signaal info tabel
        signalenInfo = new RT_TrendGroupSignalTable(this, naamTypical);
        // Knoppen panel
        TGknoppen = new RT_TrendGroupButtonPanel(this);

        // The inner panel keeps the button row directly under the graph, with both above the
        // signal table.
        JPanel paneel = new JPanel();
        paneel.setLayout(new BorderLayout());
        paneel.add(grafiek, BorderLayout.CENTER);
        paneel.add(TGknoppen, BorderLayout.SOUTH);
        add(paneel, BorderLayout.CENTER);
        add(signalenInfo, BorderLayout.SOUTH);
        //Grafiek update
        schermUpdate = new grafiekUpdate(grafiek);
    }


    /**
     * Applies the frame settings, makes the frame visible and only then starts the update thread.
     * maximaliseren decides whether the frame opens maximized before the given location is
     * applied.
     */
    private void algemeneFrameInstelling(boolean maximaliseren, String schermNaam, Point locatie)
    {
        // Listening to itself lets componentMoved and componentResized arm the recording
        // countdowns, and lets windowClosing run the shutdown.
        addComponentListener(this);
        addWindowListener(this);

        setTitle("Trendgroup : " + schermNaam);

        // Icoon instellen
        setIconImage(SettingsLookAndFeel.icon);

        // Venstergrootte instellen
        setResizable(true);
        // The graph scales with the frame, and this minimum keeps the frame from shrinking below
        // 800x600. The close operation set next is DO_NOTHING_ON_CLOSE, so closing runs only
        // through windowClosing and afsluitenRTWindow.
        setMinimumSize(new Dimension(800, 600));

        // Hoe venster sluiten
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

        // Maximaliseer scherm
        if (maximaliseren)
        {
            setExtendedState(MAXIMIZED_BOTH);
        }

        // Locatie instellen
        setLocation(locatie);


        setVisible(true);
        // Voorgrond
        toFront();
        // Program.COMMLIST_STD is shared program-wide. The thread queues commVerwerking only while
        // it is 3 and sets schermStatus to 4 while it is 4, so this window processes no data until
        // the value becomes 3.
        Program.COMMLIST_STD = 4;

        // Started last, so the first cycle finds the frame, the panel and the table fully built.
        // run also waits 100 ms before its first cycle.
        schermUpdate.start();
    }


    /**
     * Builds a colon-separated description of the window. For example, a window named TG at
     * (10,20), sized 800x600, with both points unset gives
     * OPENING:TG:dyn:alt_titel:11:10|20:::::::800|600:null:null:null:null:0. The count of colons
     * fixes the position of each field.
     */
    public String geefHuidigeInstelling()
    {
        String x0y0;
        String x1y1;
        if (X0Y0POS != null)
        {
            x0y0 = X0Y0POS.x + "|" + X0Y0POS.y;
        } else
        {
            x0y0 = "null";
        }
        if (X1Y1POS != null)
        {
            x1y1 = X1Y1POS.x + "|" + X1Y1POS.y;
        } else
        {
            x1y1 = "null";
        }
        return "OPENING:" + schermNaam + ":dyn:alt_titel:" + "11:" + getLocation().x + "|" + getLocation().y + ":::::::" + getWidth() + "|" + getHeight() + ":null:" + x0y0 + ":" + x1y1 + ":" + "null:0";
    }


    /**
     * Records the current position as MOVED:<number>:11:<name>::::<x>:<y>, but only when the
     * internal PLC exists and is recording a simulation. The update thread calls it when the move
     * countdown reaches 0.
     */
    private void opslaanWindowLocatieInSIM_RECORDING_DATA()
    {
        // Bewaar in SIMULATIE_SESSIE locatie van scherm
        if (Program.interneJAVAPLC != null)
        {
            if (Program.interneJAVAPLC.SIM_RECORDING)
            {
                int nX = getX();
                int nY = getY();
                Program.interneJAVAPLC.commandoOpslaanInSIM_RECORDING_DATA(schermNaam, "MOVED:" + schermNummer + ":11:" + schermNaam + "::::" + nX + ":" + nY);
            }
        }
    }


    /**
     * Records the size as RESIZED:<number>:11:<name>::::<w>:<h>:<state>, where state is the
     * frame's extended state, for example 6 (MAXIMIZED_BOTH) for a maximized window. The same
     * recording conditions apply as for the position record.
     */
    private void opslaanWindowAfmetingInSIM_RECORDING_DATA()
    {
        // Bewaar in SIMULATIE_SESSIE afmeting van scherm
        if (Program.interneJAVAPLC != null)
        {
            if (Program.interneJAVAPLC.SIM_RECORDING)
            {
                int schermBreedte = getWidth();
                int schermHoogte = getHeight();
                int status = getExtendedState();
                Program.interneJAVAPLC.commandoOpslaanInSIM_RECORDING_DATA(schermNaam, "RESIZED:" + schermNummer + ":11:" + schermNaam + "::::" + schermBreedte + ":" + schermHoogte + ":" + status);
            }
        }
    }


    /**
     * Shuts the window down in three steps. Program is told first, with the screen index. Then the
     * thread is interrupted, which ends its sleep with an InterruptedException or stops its loop
     * check. Finally the frame is disposed.
     */
    public void afsluitenRTWindow()
    {
        Program.afsluitenRTscherm(schermNummer);
        if (schermUpdate != null)
        {
            schermUpdate.interrupt();
        }
        dispose();
    }


    // -----------------------------------------------------------------
    // ComponentListener
    // -----------------------------------------------------------------
    @Override
    public void componentResized(ComponentEvent e)
    {
        // Afmeting na korte vertraging bewaren
        schermStateChanged = 2;
        // Passes the whole frame size, not the graph panel size. updateGrootte subtracts 200 from
        // the height, so a 1600x1100 frame gives a drawing size of 1600x900.
        grafiek.updateGrootte(getSize());
    }


    /**
     * Only arms the countdown. The position itself is read when the thread saves it.
     */
    @Override
    public void componentMoved(ComponentEvent e)
    {
        // Positie na korte vertraging bewaren
        schermVerschoven = 2;
    }


    @Override
    public void componentShown(ComponentEvent e)
    {
    }


    @Override
    public void componentHidden(ComponentEvent e)
    {
    }


    // -----------------------------------------------------------------
    // WindowListener
    // -----------------------------------------------------------------
    @Override
    public void windowOpened(WindowEvent e)
    {
    }


    @Override
    public void windowClosing(WindowEvent e)
    {
        // This is the only path that closes the frame, since the default close operation does
        // nothing.
        afsluitenRTWindow();
    }


    @Override
    public void windowClosed(WindowEvent e)
    {
    }


    @Override
    public void windowIconified(WindowEvent e)
    {
    }


    @Override
    public void windowDeiconified(WindowEvent e)
    {
    }


    @Override
    public void windowActivated(WindowEvent e)
    {
    }


    @Override
    public void windowDeactivated(WindowEvent e)
    {
    }


    /**
     * Graph panel that owns all trend data and view state: ten signal ring buffers, a time buffer,
     * the end pointer and point count of the visible window, per-signal y limits, zoom and cursor
     * state, and an undo list. Data changes and view changes all end in the same rebuild:
     * maakXX_punten, maakYY_punten for each signal, the time labels, then a repaint of the frame.
     */
    public class trendGrafiekPaneel extends JPanel implements MouseListener, MouseMotionListener
    {
        /**
         * The owning frame. repaint goes to the whole frame, which also redraws the button panel
         * and the table.
         */
        public RT_TrendGroupScreen hoofdClass;
        /**
         * Signal buffers as received from the communication list. The field holds the same array
         * object, not a copy, until dataKopierenBijPauze replaces it with a copy.
         */
        public double[] s1data;
        public double[] s2data;
        public double[] s3data;
        public double[] s4data;
        public double[] s5data;
        public double[] s6data;
        public double[] s7data;
        public double[] s8data;
        public double[] s9data;
        public double[] s10data;
        /**
         * Time per buffer slot, formatted by maakSimTijd as hours:minutes:seconds, so the values
         * are read as seconds. Its length is also used to wrap pointers.
         */
        public double[] timedata;
        /**
         * Index just past the newest sample of the visible window; -1 means nothing can be drawn.
         * It is received under POINTER, then moved back or forward by zoom, shifting and undo.
         */
        private int vulpointer = 0; // waar hoofdpointer wijst
        /**
         * The pointer as last received. Shifting uses it to know where live data ends, and modus 4
         * returns to it. Zoom does not change it.
         */
        private int vulpointer_SAVE = 0; // waar hoofdpointer wijst
        // Instellingen updaten
        private int size = 1;
        /**
         * One-shot flag: the first processed cycle with a size above 1 clears it and calls
         * kijkSize(12).
         */
        private boolean updateSize = true;
        private final int counter = 0;
        /**
         * Received under COUNTERCYCLE and only passed on to the button panel.
         */
        private int countercycle = 10;
        /**
         * True: the visible window ends at vulpointer and wraps back through the ring. False: it
         * starts at index 0. Received under FILLED.
         */
        private boolean TrendFilled = true;
        // Y as waarden
        private double Y_100 = 100.0d;
        /**
         * Values at the 100, 75, 50, 25 and 0 percent grid lines, with their formatted labels.
         * Both update_Y_as methods recompute them for one signal's limits.
         */
        private double Y_75 = 75.0d;
        private double Y_50 = 50.0d;
        private double Y_25 = 25.0d;
        private double Y_0 = 0.0d;
        private String y100 = "100";
        private String y75 = "75";
        private String y50 = "50";
        private String y25 = "25";
        private String y0 = "0";
        // X as waarden
        private double T0 = 0.0d;
        /**
         * Times for the 16 vertical grid lines at x = 50, 150, ... 1550, labelled T0 on the left
         * to T15 on the right. bepaalTijdLabels fills them from timedata.
         */
        private double T1 = 100.0d;
        private double T2 = 200.0d;
        private double T3 = 300.0d;
        private double T4 = 400.0d;
        private double T5 = 500.0d;
        private double T6 = 600.0d;
        private double T7 = 700.0d;
        private double T8 = 800.0d;
        private double T9 = 900.0d;
        private double T10 = 1000.0d;
        private double T11 = 1100.0d;
        private double T12 = 1200.0d;
        private double T13 = 1300.0d;
        private double T14 = 1400.0d;
        private double T15 = 1500.0d;
        // Signaal Y min max
        private double[] Y1MINMAX = new double[]{0, 100.0d};
        /**
         * Per-signal limits {value at the bottom, value at the top}. Zoom and undo change these
         * arrays in place, while aanpassenLimieten and XML loading replace them.
         */
        private double[] Y2MINMAX = new double[]{0, 100.0d};
        private double[] Y3MINMAX = new double[]{0, 100.0d};
        private double[] Y4MINMAX = new double[]{0, 100.0d};
        private double[] Y5MINMAX = new double[]{0, 100.0d};
        private double[] Y6MINMAX = new double[]{0, 100.0d};
        private double[] Y7MINMAX = new double[]{0, 100.0d};
        private double[] Y8MINMAX = new double[]{0, 100.0d};
        private double[] Y9MINMAX = new double[]{0, 100.0d};
        private double[] Y10MINMAX = new double[]{0, 100.0d};
        // Grafiek afmetingen
        private final double[] GY = {1000.0d, 0.0d};
        private final double[] gy = {0.0d, 1000.0d};
        /**
         * Grid line sets in design coordinates, built once by maakRasterLijnen and scaled at every
         * paint.
         */
        private Line2D[] verticaleLijnen;
        private Line2D[] horizontaleLijnen;
        private Line2D[] verticaleLijnen2;
        private Line2D[] verticaleLijnen3;
        /**
         * One reusable path per signal. tekenenPolygon resets it before each draw, so no shape
         * data carries over between paints.
         */
        private final GeneralPath POLYGON_S1 = new GeneralPath(GeneralPath.WIND_EVEN_ODD, 1550);
        private final GeneralPath POLYGON_S2 = new GeneralPath(GeneralPath.WIND_EVEN_ODD, 1550);
        private final GeneralPath POLYGON_S3 = new GeneralPath(GeneralPath.WIND_EVEN_ODD, 1550);
        private final GeneralPath POLYGON_S4 = new GeneralPath(GeneralPath.WIND_EVEN_ODD, 1550);
        private final GeneralPath POLYGON_S5 = new GeneralPath(GeneralPath.WIND_EVEN_ODD, 1550);
        private final GeneralPath POLYGON_S6 = new GeneralPath(GeneralPath.WIND_EVEN_ODD, 1550);
        private final GeneralPath POLYGON_S7 = new GeneralPath(GeneralPath.WIND_EVEN_ODD, 1550);
        private final GeneralPath POLYGON_S8 = new GeneralPath(GeneralPath.WIND_EVEN_ODD, 1550);
        private final GeneralPath POLYGON_S9 = new GeneralPath(GeneralPath.WIND_EVEN_ODD, 1550);
        private final GeneralPath POLYGON_S10 = new GeneralPath(GeneralPath.WIND_EVEN_ODD, 1550);
        /**
         * Paths and vertex arrays for the two cursor triangles, refilled on every paint.
         */
        private final GeneralPath POLYGON_C1 = new GeneralPath(GeneralPath.WIND_EVEN_ODD, 4);
        private final GeneralPath POLYGON_C2 = new GeneralPath(GeneralPath.WIND_EVEN_ODD, 4);
        private final double[] xx_C1 = new double[3];
        private final double[] yy_C1 = new double[3];
        private final double[] xx_C2 = new double[3];
        private final double[] yy_C2 = new double[3];
        /**
         * Design x positions of the visible points, shared by all signals. After maakXX_punten its
         * length equals aantalPunten.
         */
        private double[] XX;
        /**
         * Design y positions per signal. The array is null while that signal has no buffer, and
         * can be shorter than XX when the buffer holds fewer samples than aantalPunten.
         */
        private double[] YY_S1;
        private double[] YY_S2;
        private double[] YY_S3;
        private double[] YY_S4;
        private double[] YY_S5;
        private double[] YY_S6;
        private double[] YY_S7;
        private double[] YY_S8;
        private double[] YY_S9;
        private double[] YY_S10;
        // Formatters
        private final DecimalFormat myFormatter3;
        /**
         * Formatters with 0 to 3 decimals for the y labels. US symbols give a '.' decimal
         * separator regardless of the default locale.
         */
        private final DecimalFormat myFormatter2;
        private final DecimalFormat myFormatter1;
        private final DecimalFormat myFormatter0;
        // Grootte scherm
        private final double[] afmeting_origineelX = new double[]{0, 1650};
        /**
         * Design size versus current size of the drawing area. Each coordinate passes from the
         * first to the second through CalcLib when painting, and back again when mouse positions
         * are read.
         */
        private final double[] afmeting_origineelY = new double[]{0, 1150};
        private final double[] actuele_afmetingX = new double[]{0, 1600};
        /**
         * Only index 1 of the current size changes, in updateGrootte.
         */
        private final double[] actuele_afmetingY = new double[]{0, 1100};
        // Y Labels
        private final int Y_labelpos = 1030;
        // Visuele instellingen
        private final float[] DASH1 = {10.0f};
        /**
         * Dash patterns. Of these, the strokes below use DASHES[4] for the 1 px grid and DASHES[2]
         * for the 2 px zoom and cursor lines.
         */
        private final float[] DASH2 = {8.0f};
        private final float[] DASH3 = {6.0f};
        private final float[] DASH4 = {4.0f};
        private final float[] DASH5 = {2.0f};
        private final float[] DASH6 = {8.0f, 4.0f, 2.0f};
        private final float[][] DASHES = {DASH1, DASH2, DASH3, DASH4, DASH5, DASH6};
        private final BasicStroke stippelLijn = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1, DASHES[4], 1);
        private final BasicStroke stippelLijn2 = new BasicStroke(2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1, DASHES[2], 1);
        private final BasicStroke normalBasicStroke = new BasicStroke(1);
        // Max Punten
        private int aantalPunten = 3600;
        /**
         * Cap for aantalPunten on each processed cycle. kijkSize lowers it to size/12 once the
         * buffer size is known.
         */
        private int maxPunten = 3600;
        // Zoomfunctie
        private int zoomLinks = 1530;
        /**
         * Design x of the two x-zoom lines. Both are overwritten as soon as zoom state 1 tracks
         * the mouse.
         */
        private int zoomRechts = 1530;
        /**
         * Rectangle zoom corners in design coordinates: x0, y0, x1, y1.
         */
        private final int[] zoomRechthoek = new int[4];
        /**
         * Sample offsets back from vulpointer that match the left and right edges of a zoom
         * selection. The left offset is the larger one.
         */
        private int pointerLinks = -1;
        private int pointerRechts = -1;
        // Undo knop
        private final List<Object[]> undoLijst = new LinkedList<>();
        // Curors
        private int cursor1Pos = 1550;
        /**
         * Cursor x positions in design space and the buffer indices they point at. The times are
         * the timedata values at those indices, shown under the graph.
         */
        private int cursor1Pointer = -1;
        private int cursor2Pos = 1550;
        private int cursor2Pointer = -1;
        private double cursor1Tijd = 0;
        private double cursor2Tijd = 0;


        /**
         * Sets up the formatters, the x positions for the default 3600 points and the grid lines,
         * and listens to its own mouse events. No data is drawn until commVerwerking, loading or
         * undo fills the y arrays.
         */
        public trendGrafiekPaneel(RT_TrendGroupScreen aanroepklasse)
        {
            // Overige
            hoofdClass = aanroepklasse;
            // Decimale formatters voor y as weergave
            myFormatter3 = new DecimalFormat("#0.000", new DecimalFormatSymbols(Locale.US));
            myFormatter2 = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
            myFormatter1 = new DecimalFormat("#0.0", new DecimalFormatSymbols(Locale.US));
            myFormatter0 = new DecimalFormat("#0", new DecimalFormatSymbols(Locale.US));
            // Maak x as punten
            maakXX_punten();
            // Maak rasterlijnen op grafiek
            maakRasterLijnen();
            // Instellingen
            addMouseListener(this);
            addMouseMotionListener(this);
        }


        /**
         * Takes the frame size; the height used for drawing is the frame height less 200. Nothing
         * is repainted here.
         */
        public void updateGrootte(Dimension nieuweMaat)
        {
            actuele_afmetingX[1] = nieuweMaat.width;
            actuele_afmetingY[1] = nieuweMaat.height - 200;
        }


        /**
         * Restores a saved zoom state from undoLijst. Each entry holds 22 values: pointer, point
         * count, then min and max of signals 1 to 10. For regelTabel -1 or -2 the list is first
         * cut back and entry 0 is used, and -1 also restores the pointer and point count from it.
         * Any other value takes the newest entry and restores only the limits. The copy arrays are
         * the buffers to re-project.
         */
        public void terugzettenUndoActie(int regelTabel, double[] copy1, double[] copy2, double[] copy3, double[] copy4, double[] copy5, double[] copy6, double[] copy7, double[] copy8, double[] copy9, double[] copy10)
        {
            // Weghalen eventuele groene selectie
            zoomSelectie_STD = 0;
            // Clearing both zoom states first removes any half-made green selection from the next
            // paint.
            zoomSelectieXY_STD = 0;
            if (!undoLijst.isEmpty())
            {
                Object[] undoRij;
                // The loop stops at index 2, so entries 0 and 1 remain; for example, five entries
                // shrink to two.
                if (regelTabel == -1 || regelTabel == -2)
                {
                    // Indien gewenst complete listbox cleanen
                    for (int j = (undoLijst.size() - 1); j > 1; j--)
                    {
                        undoLijst.remove(j);
                    }
                    // En laatste toepassen
                    undoRij = undoLijst.get(0);

                } else
                {
                    undoRij = undoLijst.get(undoLijst.size() - 1);
                }

                // Only -1 moves the view back in time. -2 and the newest-entry case keep the
                // current pointer and point count.
                if (regelTabel == -1)
                {
                    vulpointer = (int) undoRij[0];
                    aantalPunten = (int) undoRij[1];
                }
                // Min-max waarden signaal 1
                Y1MINMAX[0] = (double) undoRij[2];
                Y1MINMAX[1] = (double) undoRij[3];
                // Min-max waarden signaal 2
                Y2MINMAX[0] = (double) undoRij[4];
                Y2MINMAX[1] = (double) undoRij[5];
                // Min-max waarden signaal 3
                Y3MINMAX[0] = (double) undoRij[6];
                Y3MINMAX[1] = (double) undoRij[7];
                // Min-max waarden signaal 4
                Y4MINMAX[0] = (double) undoRij[8];
                Y4MINMAX[1] = (double) undoRij[9];
                // Min-max waarden signaal 5
                Y5MINMAX[0] = (double) undoRij[10];
                Y5MINMAX[1] = (double) undoRij[11];
                // Min-max waarden signaal 6
                Y6MINMAX[0] = (double) undoRij[12];
                Y6MINMAX[1] = (double) undoRij[13];
                // Min-max waarden signaal 7
                Y7MINMAX[0] = (double) undoRij[14];
                Y7MINMAX[1] = (double) undoRij[15];
                // Min-max waarden signaal 8
                Y8MINMAX[0] = (double) undoRij[16];
                Y8MINMAX[1] = (double) undoRij[17];
                // Min-max waarden signaal 9
                Y9MINMAX[0] = (double) undoRij[18];
                Y9MINMAX[1] = (double) undoRij[19];
                // Min-max waarden signaal 10
                Y10MINMAX[0] = (double) undoRij[20];
                Y10MINMAX[1] = (double) undoRij[21];
                // Maak nu X-Y punten voor grafiek
                maakXX_punten();
                // With no data (pointer -1) the limits above are still restored, but nothing is
                // rebuilt or repainted.
                if (vulpointer > -1)
                {
                    YY_S1 = maakYY_punten(copy1, Y1MINMAX, GY, aantalPunten, vulpointer);
                    YY_S2 = maakYY_punten(copy2, Y2MINMAX, GY, aantalPunten, vulpointer);
                    YY_S3 = maakYY_punten(copy3, Y3MINMAX, GY, aantalPunten, vulpointer);
                    YY_S4 = maakYY_punten(copy4, Y4MINMAX, GY, aantalPunten, vulpointer);
                    YY_S5 = maakYY_punten(copy5, Y5MINMAX, GY, aantalPunten, vulpointer);
                    YY_S6 = maakYY_punten(copy6, Y6MINMAX, GY, aantalPunten, vulpointer);
                    YY_S7 = maakYY_punten(copy7, Y7MINMAX, GY, aantalPunten, vulpointer);
                    YY_S8 = maakYY_punten(copy8, Y8MINMAX, GY, aantalPunten, vulpointer);
                    YY_S9 = maakYY_punten(copy9, Y9MINMAX, GY, aantalPunten, vulpointer);
                    YY_S10 = maakYY_punten(copy10, Y10MINMAX, GY, aantalPunten, vulpointer);
                    // X waarden updaten
                    bepaalTijdLabels();
                    // Limieten updaten in tabellen
                    signalenInfo.updateLimietenViaZoom(Y1MINMAX, Y2MINMAX, Y3MINMAX, Y4MINMAX, Y5MINMAX, Y6MINMAX, Y7MINMAX, Y8MINMAX, Y9MINMAX, Y10MINMAX);
                    // Y-label updaten
                    update_Y_as(signalenInfo.geselecteerdeRegelTabel());
                    // Einde undoActie, verwijderen als niet laatst element
                    if (undoLijst.size() > 1)
                    {
                        // The entry just applied is removed only when another remains, so entry 0
                        // is never removed here. commVerwerking keeps its pointer equal to the
                        // latest received pointer.
                        undoLijst.remove(undoLijst.size() - 1);
                    }
                    hoofdClass.repaint();

                }
            }
        }


        /**
         * Sets new limits for selected signals. Row i of nieuweLimieten belongs to signal i+1,
         * null rows keep their limits, and rows past index 9 are ignored. The row arrays
         * themselves are stored, not copied. Nothing is stored while vulpointer is -1. With
         * tekenen false, the caller can change several signals and repaint once.
         */
        public void aanpassenLimieten(double[][] nieuweLimieten, boolean tekenen)
        {
            if (vulpointer > -1)
            {
                // Waarden zetten in array
                for (int i = 0; i < nieuweLimieten.length; i++)
                {
                    if (nieuweLimieten[i] != null)
                    {
                        switch (i)
                        {
                            case 0:
                                Y1MINMAX = nieuweLimieten[i];
                                YY_S1 = maakYY_punten(s1data, Y1MINMAX, GY, aantalPunten, vulpointer);
                                break;
                            case 1:
                                Y2MINMAX = nieuweLimieten[i];
                                YY_S2 = maakYY_punten(s2data, Y2MINMAX, GY, aantalPunten, vulpointer);
                                break;
                            case 2:
                                Y3MINMAX = nieuweLimieten[i];
                                YY_S3 = maakYY_punten(s3data, Y3MINMAX, GY, aantalPunten, vulpointer);
                                break;
                            case 3:
                                Y4MINMAX = nieuweLimieten[i];
                                YY_S4 = maakYY_punten(s4data, Y4MINMAX, GY, aantalPunten, vulpointer);
                                break;
                            case 4:
                                Y5MINMAX = nieuweLimieten[i];
                                YY_S5 = maakYY_punten(s5data, Y5MINMAX, GY, aantalPunten, vulpointer);
                                break;
                            case 5:
                                Y6MINMAX = nieuweLimieten[i];
                                YY_S6 = maakYY_punten(s6data, Y6MINMAX, GY, aantalPunten, vulpointer);
                                break;
                            case 6:
                                Y7MINMAX = nieuweLimieten[i];
                                YY_S7 = maakYY_punten(s7data, Y7MINMAX, GY, aantalPunten, vulpointer);
                                break;
                            case 7:
                                Y8MINMAX = nieuweLimieten[i];
                                YY_S8 = maakYY_punten(s8data, Y8MINMAX, GY, aantalPunten, vulpointer);
                                break;
                            case 8:
                                Y9MINMAX = nieuweLimieten[i];
                                YY_S9 = maakYY_punten(s9data, Y9MINMAX, GY, aantalPunten, vulpointer);
                                break;
                            case 9:
                                Y10MINMAX = nieuweLimieten[i];
                                YY_S10 = maakYY_punten(s10data, Y10MINMAX, GY, aantalPunten, vulpointer);
                                break;
                            default:
                                break;
                        }
                    }
                }
                // Completie herschrijven
                if (tekenen)
                {
                    repaint();
                }
            }
        }


        /**
         * Sets the y labels from an explicit min and max, as after a zoom. Unlike update_Y_as, the
         * two values are not sorted. For min 0 and max 8, the range of 8 picks one decimal and
         * gives labels 8.0, 6.0, 4.0, 2.0 and 0.0.
         */
        public void update_Y_as_viaZoom(double minimale_y_waarde, double maximale_y_waarde)
        {
            double range = maximale_y_waarde - minimale_y_waarde;
            Y_0 = minimale_y_waarde;
            Y_25 = minimale_y_waarde + (0.25 * range);
            Y_50 = minimale_y_waarde + (0.5 * range);
            Y_75 = minimale_y_waarde + (0.75 * range);
            Y_100 = maximale_y_waarde;
            DecimalFormat formatter;
            // Verwerking gedecimeerde getallen
            if (range >= 10.0d)
            {
                // Decimals by range: 10 and above gets none, 1 to below 10 gets one, above 0.01 to
                // below 1 gets two. Anything else, including a range of exactly 0.01, zero or
                // less, gets three.
                formatter = myFormatter0;
            } else if (range >= 1.0d && range < 10.0d)
            {
                formatter = myFormatter1;
            } else if (range > 0.01d && range < 1.0d)
            {
                formatter = myFormatter2;
            } else
            {
                formatter = myFormatter3;
            }
            y100 = formatter.format(Y_100);
            y75 = formatter.format(Y_75);
            y50 = formatter.format(Y_50);
            y25 = formatter.format(Y_25);
            y0 = formatter.format(Y_0);
            // Grafiek updaten
            repaint();
        }


        /**
         * Sets the y labels from the limits of one signal, given 0-based (0 is signal 1); any
         * other number falls back to 0 to 100. The limits are sorted first, so {50, -50} still
         * gives labels 50, 25, 0, -25, -50 from top to bottom, with no decimals since the range is
         * 100.
         */
        public void update_Y_as(int signaal)
        {
            double absMin = 0.0d;
            double absMax = 0.0d;
            double Y1;
            double Y2;
            switch (signaal)
            {
                case 0:
                    Y1 = Y1MINMAX[0];
                    Y2 = Y1MINMAX[1];
                    break;
                case 1:
                    Y1 = Y2MINMAX[0];
                    Y2 = Y2MINMAX[1];
                    break;
                case 2:
                    Y1 = Y3MINMAX[0];
                    Y2 = Y3MINMAX[1];
                    break;
                case 3:
                    Y1 = Y4MINMAX[0];
                    Y2 = Y4MINMAX[1];
                    break;
                case 4:
                    Y1 = Y5MINMAX[0];
                    Y2 = Y5MINMAX[1];
                    break;
                case 5:
                    Y1 = Y6MINMAX[0];
                    Y2 = Y6MINMAX[1];
                    break;
                case 6:
                    Y1 = Y7MINMAX[0];
                    Y2 = Y7MINMAX[1];
                    break;
                case 7:
                    Y1 = Y8MINMAX[0];
                    Y2 = Y8MINMAX[1];
                    break;
                case 8:
                    Y1 = Y9MINMAX[0];
                    Y2 = Y9MINMAX[1];
                    break;
                case 9:
                    Y1 = Y10MINMAX[0];
                    Y2 = Y10MINMAX[1];
                    break;
                default:
                    Y1 = 0;
                    Y2 = 100.0d;
                    break;
            }
            absMin = Math.min(Y1, Y2);
            absMax = Math.max(Y1, Y2);
            double range = absMax - absMin;
            Y_0 = absMin;
            Y_25 = absMin + (0.25 * range);
            Y_50 = absMin + (0.5 * range);
            Y_75 = absMin + (0.75 * range);
            Y_100 = absMax;
            DecimalFormat formatter;
            // Verwerking gedecimeerde getallen
            if (range >= 10.0d)
            {
                formatter = myFormatter0;
            } else if (range >= 1.0d && range < 10.0d)
            {
                formatter = myFormatter1;
            } else if (range > 0.01d && range < 1.0d)
            {
                formatter = myFormatter2;
            } else
            {
                formatter = myFormatter3;
            }
            y100 = formatter.format(Y_100);
            y75 = formatter.format(Y_75);
            y50 = formatter.format(Y_50);
            y25 = formatter.format(Y_25);
            y0 = formatter.format(Y_0);
            // Grafiek updaten
            repaint();
        }


        /**
         * Replaces each buffer with a private copy so the paused view keeps its own arrays. A buffer
         * that is still null (a signal without data, or no data yet) stays null.
         */
        public void dataKopierenBijPauze()
        {
            double[] kopieS1 = s1data == null ? null : new double[s1data.length];
            if (s1data != null) System.arraycopy(s1data, 0, kopieS1, 0, s1data.length);
            double[] kopieS2 = s2data == null ? null : new double[s2data.length];
            if (s2data != null) System.arraycopy(s2data, 0, kopieS2, 0, s2data.length);
            double[] kopieS3 = s3data == null ? null : new double[s3data.length];
            if (s3data != null) System.arraycopy(s3data, 0, kopieS3, 0, s3data.length);
            double[] kopieS4 = s4data == null ? null : new double[s4data.length];
            if (s4data != null) System.arraycopy(s4data, 0, kopieS4, 0, s4data.length);
            double[] kopieS5 = s5data == null ? null : new double[s5data.length];
            if (s5data != null) System.arraycopy(s5data, 0, kopieS5, 0, s5data.length);
            double[] kopieS6 = s6data == null ? null : new double[s6data.length];
            if (s6data != null) System.arraycopy(s6data, 0, kopieS6, 0, s6data.length);
            double[] kopieS7 = s7data == null ? null : new double[s7data.length];
            if (s7data != null) System.arraycopy(s7data, 0, kopieS7, 0, s7data.length);
            double[] kopieS8 = s8data == null ? null : new double[s8data.length];
            if (s8data != null) System.arraycopy(s8data, 0, kopieS8, 0, s8data.length);
            double[] kopieS9 = s9data == null ? null : new double[s9data.length];
            if (s9data != null) System.arraycopy(s9data, 0, kopieS9, 0, s9data.length);
            double[] kopieS10 = s10data == null ? null : new double[s10data.length];
            if (s10data != null) System.arraycopy(s10data, 0, kopieS10, 0, s10data.length);
            double[] kopieTD = timedata == null ? null : new double[timedata.length];
            if (timedata != null) System.arraycopy(timedata, 0, kopieTD, 0, timedata.length);

            // When PAUZE ends, the next commVerwerking assigns the communication arrays again,
            // replacing these copies.
            s1data = kopieS1;
            s2data = kopieS2;
            s3data = kopieS3;
            s4data = kopieS4;
            s5data = kopieS5;
            s6data = kopieS6;
            s7data = kopieS7;
            s8data = kopieS8;
            s9data = kopieS9;
            s10data = kopieS10;
            timedata = kopieTD;

        }


        /**
         * Paints the graph in layers, each over the previous one: frame margin, graph background,
         * y and time labels, ticks, grid, the ten signals, zoom marks, cursors and the cursor time
         * difference. Each position is a design coordinate passed through CalcLib with the design
         * and current sizes.
         */
        @Override
        public void paintComponent(Graphics g)
        {
            // The flag skips a paint that starts while another paint is still running.
            if (!repaintBezig)
            {
                repaintBezig = true;

                super.paintComponents(g);
                Graphics2D scherm = (Graphics2D) g;

                // Voor antialias instelling zie onderaan, vanwege efficiency

                // Tekenen edges scherm
                scherm.setColor(Color.LIGHT_GRAY);
                // The 5000x2000 design fill is larger than the design area, so after scaling it
                // covers the whole panel, including the label margins to the right of and below
                // the graph.
                scherm.fillRect(0, 0, CalcLib.Y_Fx3(5000, afmeting_origineelX, actuele_afmetingX), CalcLib.Y_Fx3(2000, afmeting_origineelY, actuele_afmetingY));
                // Achtergrond trendgrafiek
                scherm.setColor(Program.BG_COLOR_TREND);
                // Graph area: design x 0 to 1550 and y 0 to 1000.
                scherm.fillRect(0, 0, CalcLib.Y_Fx3(1550, afmeting_origineelX, actuele_afmetingX), CalcLib.Y_Fx3(1000, afmeting_origineelY, actuele_afmetingY));

                // Y as waarden
                scherm.setColor(Color.black);
                scherm.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 14));
                // Y labels sit just right of the graph edge (x 1560) at y 20, 260, 510, 760 and
                // 1010, close to the grid lines at 0, 250, 500, 750 and 1000.
                scherm.drawString(y100, CalcLib.Y_Fx3(1560, afmeting_origineelX, actuele_afmetingX), CalcLib.Y_Fx3(20, afmeting_origineelY, actuele_afmetingY));
                scherm.drawString(y75, CalcLib.Y_Fx3(1560, afmeting_origineelX, actuele_afmetingX), CalcLib.Y_Fx3(260, afmeting_origineelY, actuele_afmetingY));
                scherm.drawString(y50, CalcLib.Y_Fx3(1560, afmeting_origineelX, actuele_afmetingX), CalcLib.Y_Fx3(510, afmeting_origineelY, actuele_afmetingY));
                scherm.drawString(y25, CalcLib.Y_Fx3(1560, afmeting_origineelX, actuele_afmetingX), CalcLib.Y_Fx3(760, afmeting_origineelY, actuele_afmetingY));
                scherm.drawString(y0, CalcLib.Y_Fx3(1560, afmeting_origineelX, actuele_afmetingX), CalcLib.Y_Fx3(1010, afmeting_origineelY, actuele_afmetingY));

                // X as waarden
                scherm.setColor(Color.black);
                // Each time label starts 20 design units left of its grid line (x 30 for the line
                // at 50, x 130 for 150, and so on) at Y_labelpos, below the graph bottom.
                scherm.drawString(maakSimTijd(T0), CalcLib.Y_Fx3(30, afmeting_origineelX, actuele_afmetingX), CalcLib.Y_Fx3(Y_labelpos, afmeting_origineelY, actuele_afmetingY));
                scherm.drawString(maakSimTijd(T1), CalcLib.Y_Fx3(130, afmeting_origineelX, actuele_afmetingX), CalcLib.Y_Fx3(Y_labelpos, afmeting_origineelY, actuele_afmetingY));
                scherm.drawString(maakSimTijd(T2), CalcLib.Y_Fx3(230, afmeting_origineelX, actuele_afmetingX), CalcLib.Y_Fx3(Y_labelpos, afmeting_origineelY, actuele_afmetingY));
                scherm.drawString(maakSimTijd(T3), CalcLib.Y_Fx3(330, afmeting_origineelX, actuele_afmetingX), CalcLib.Y_Fx3(Y_labelpos, afmeting_origineelY, actuele_afmetingY));
                scherm.drawString(maakSimTijd(T4), CalcLib.Y_Fx3(430, afmeting_origineelX, actuele_afmetingX), CalcLib.Y_Fx3(Y_labelpos, afmeting_origineelY, actuele_afmetingY));
                scherm.drawString(maakSimTijd(T5), CalcLib.Y_Fx3(530, afmeting_origineelX, actuele_afmetingX), CalcLib.Y_Fx3(Y_labelpos, afmeting_origineelY, actuele_afmetingY));
                scherm.drawString(maakSimTijd(T6), CalcLib.Y_Fx3(630, afmeting_origineelX, actuele_afmetingX), CalcLib.Y_Fx3(Y_labelpos, afmeting_origineelY, actuele_afmetingY));
                scherm.drawString(maakSimTijd(T7), CalcLib.Y_Fx3(730, afmeting_origineelX, actuele_afmetingX), CalcLib.Y_Fx3(Y_labelpos, afmeting_origineelY, actuele_afmetingY));
                scherm.drawString(maakSimTijd(T8), CalcLib.Y_Fx3(830, afmeting_origineelX, actuele_afmetingX), CalcLib.Y_Fx3(Y_labelpos, afmeting_origineelY, actuele_afmetingY));
                scherm.drawString(maakSimTijd(T9), CalcLib.Y_Fx3(930, afmeting_origineelX, actuele_afmetingX), CalcLib.Y_Fx3(Y_labelpos, afmeting_origineelY, actuele_afmetingY));

                scherm.drawString(maakSimTijd(T10), CalcLib.Y_Fx3(1030, afmeting_origineelX, actuele_afmetingX), CalcLib.Y_Fx3(Y_labelpos, afmeting_origineelY, actuele_afmetingY));
                scherm.drawString(maakSimTijd(T11), CalcLib.Y_Fx3(1130, afmeting_origineelX, actuele_afmetingX), CalcLib.Y_Fx3(Y_labelpos, afmeting_origineelY, actuele_afmetingY));
                scherm.drawString(maakSimTijd(T12), CalcLib.Y_Fx3(1230, afmeting_origineelX, actuele_afmetingX), CalcLib.Y_Fx3(Y_labelpos, afmeting_origineelY, actuele_afmetingY));
                scherm.drawString(maakSimTijd(T13), CalcLib.Y_Fx3(1330, afmeting_origineelX, actuele_afmetingX), CalcLib.Y_Fx3(Y_labelpos, afmeting_origineelY, actuele_afmetingY));
                scherm.drawString(maakSimTijd(T14), CalcLib.Y_Fx3(1430, afmeting_origineelX, actuele_afmetingX), CalcLib.Y_Fx3(Y_labelpos, afmeting_origineelY, actuele_afmetingY));
                scherm.drawString(maakSimTijd(T15), CalcLib.Y_Fx3(1530, afmeting_origineelX, actuele_afmetingX), CalcLib.Y_Fx3(Y_labelpos, afmeting_origineelY, actuele_afmetingY));


                //Aanpassen verschalen bij tekenen lijnen
                double Y1;
                double Y2;
                double X1;
                double X2;


                //Tekenen vertikale lijnen 3
                for (Line2D lijn : verticaleLijnen3)
                {
                    // Ticks are drawn in the current color (black) with the default stroke, before
                    // the grid stroke is set.
                    X1 = CalcLib.Y_Fx(lijn.getX1(), afmeting_origineelX, actuele_afmetingX);
                    X2 = CalcLib.Y_Fx(lijn.getX2(), afmeting_origineelX, actuele_afmetingX);
                    Y1 = CalcLib.Y_Fx(lijn.getY1(), afmeting_origineelY, actuele_afmetingY);
                    Y2 = CalcLib.Y_Fx(lijn.getY2(), afmeting_origineelY, actuele_afmetingY);
                    scherm.draw(new Line2D.Double(X1, Y1, X2, Y2));
                }

                //Tekenen vertikale lijnen 2
                for (Line2D lijn : verticaleLijnen2)
                {
                    X1 = CalcLib.Y_Fx(lijn.getX1(), afmeting_origineelX, actuele_afmetingX);
                    X2 = CalcLib.Y_Fx(lijn.getX2(), afmeting_origineelX, actuele_afmetingX);
                    Y1 = CalcLib.Y_Fx(lijn.getY1(), afmeting_origineelY, actuele_afmetingY);
                    Y2 = CalcLib.Y_Fx(lijn.getY2(), afmeting_origineelY, actuele_afmetingY);
                    scherm.draw(new Line2D.Double(X1, Y1, X2, Y2));
                }


                // Tekenen rasterlijnen
                scherm.setColor(Color.LIGHT_GRAY.darker().darker());
                // This dashed stroke stays set for the grid below, and also for the signals until
                // TRENDLineBasicStroke replaces it.
                scherm.setStroke(stippelLijn);

                //Tekenen vertikale lijnen
                for (Line2D lijn : verticaleLijnen)
                {
                    X1 = CalcLib.Y_Fx(lijn.getX1(), afmeting_origineelX, actuele_afmetingX);
                    X2 = CalcLib.Y_Fx(lijn.getX2(), afmeting_origineelX, actuele_afmetingX);
                    Y1 = CalcLib.Y_Fx(lijn.getY1(), afmeting_origineelY, actuele_afmetingY);
                    Y2 = CalcLib.Y_Fx(lijn.getY2(), afmeting_origineelY, actuele_afmetingY);
                    scherm.draw(new Line2D.Double(X1, Y1, X2, Y2));
                }

                //Tekenen horizontale lijnen
                for (Line2D lijn : horizontaleLijnen)
                {
                    X1 = CalcLib.Y_Fx(lijn.getX1(), afmeting_origineelX, actuele_afmetingX);
                    X2 = CalcLib.Y_Fx(lijn.getX2(), afmeting_origineelX, actuele_afmetingX);
                    Y1 = CalcLib.Y_Fx(lijn.getY1(), afmeting_origineelY, actuele_afmetingY);
                    Y2 = CalcLib.Y_Fx(lijn.getY2(), afmeting_origineelY, actuele_afmetingY);
                    scherm.draw(new Line2D.Double(X1, Y1, X2, Y2));
                }


                // Tekenen Y gegevens
                // Is tekenen van gegevens mogelijk?
                if (YY_S1 != null)
                {
                    // Arrays aanmaken
                    int lengteTrendGegevens = XX.length;
                    // Scaled coordinates go into fresh arrays, so XX and YY_S* keep their design
                    // values for the next paint and for zoom.
                    double[] xx = new double[lengteTrendGegevens];
                    double[] yy_S1 = new double[lengteTrendGegevens];
                    double[] yy_S2 = new double[lengteTrendGegevens];
                    double[] yy_S3 = new double[lengteTrendGegevens];
                    double[] yy_S4 = new double[lengteTrendGegevens];
                    double[] yy_S5 = new double[lengteTrendGegevens];
                    double[] yy_S6 = new double[lengteTrendGegevens];
                    double[] yy_S7 = new double[lengteTrendGegevens];
                    double[] yy_S8 = new double[lengteTrendGegevens];
                    double[] yy_S9 = new double[lengteTrendGegevens];
                    double[] yy_S10 = new double[lengteTrendGegevens];

                    // Verschalen naar actuele afmeting
                    for (int i = 0; i < lengteTrendGegevens; i++)
                    {
                        int index = i;
                        xx[i] = CalcLib.Y_Fx(XX[index], afmeting_origineelX, actuele_afmetingX);
                        // When the y arrays are shorter than XX, the entries beyond their end keep
                        // 0 in the scaled arrays.
                        if (index < YY_S1.length)
                        {
                            yy_S1[i] = CalcLib.Y_Fx(YY_S1[index], afmeting_origineelY, actuele_afmetingY);
                            yy_S2[i] = CalcLib.Y_Fx(YY_S2[index], afmeting_origineelY, actuele_afmetingY);
                            yy_S3[i] = CalcLib.Y_Fx(YY_S3[index], afmeting_origineelY, actuele_afmetingY);
                            yy_S4[i] = CalcLib.Y_Fx(YY_S4[index], afmeting_origineelY, actuele_afmetingY);
                            yy_S5[i] = CalcLib.Y_Fx(YY_S5[index], afmeting_origineelY, actuele_afmetingY);
                            yy_S6[i] = CalcLib.Y_Fx(YY_S6[index], afmeting_origineelY, actuele_afmetingY);
                            yy_S7[i] = CalcLib.Y_Fx(YY_S7[index], afmeting_origineelY, actuele_afmetingY);
                            yy_S8[i] = CalcLib.Y_Fx(YY_S8[index], afmeting_origineelY, actuele_afmetingY);
                            yy_S9[i] = CalcLib.Y_Fx(YY_S9[index], afmeting_origineelY, actuele_afmetingY);
                            yy_S10[i] = CalcLib.Y_Fx(YY_S10[index], afmeting_origineelY, actuele_afmetingY);
                        }
                    }
                    // Einde verschaling XY vector

                    // Pen instellen
                    scherm.setStroke(Program.TRENDLineBasicStroke);
                    // Antialiasing is on only while the signal lines are drawn. It is switched off
                    // after signal 10, so the grid and the overlays are drawn without it.
                    scherm.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                            RenderingHints.VALUE_ANTIALIAS_ON);

                    // Tekenen signaal 1
                    scherm.setColor(Program.TREND_COLOR1);
                    // Signals are drawn in order 1 to 10, so a later signal covers an earlier one
                    // where lines overlap. Each is an open line, not a filled shape.
                    tekenenPolygon(xx, yy_S1, scherm, POLYGON_S1, false);
                    // Tekenen signaal 2
                    scherm.setColor(Program.TREND_COLOR2);
                    tekenenPolygon(xx, yy_S2, scherm, POLYGON_S2, false);
                    // Tekenen signaal 3
                    scherm.setColor(Program.TREND_COLOR3);
                    tekenenPolygon(xx, yy_S3, scherm, POLYGON_S3, false);
                    // Tekenen signaal 4
                    scherm.setColor(Program.TREND_COLOR4);
                    tekenenPolygon(xx, yy_S4, scherm, POLYGON_S4, false);
                    // Tekenen signaal 5
                    scherm.setColor(Program.TREND_COLOR5);
                    tekenenPolygon(xx, yy_S5, scherm, POLYGON_S5, false);
                    // Tekenen signaal 6
                    scherm.setColor(Program.TREND_COLOR6);
                    tekenenPolygon(xx, yy_S6, scherm, POLYGON_S6, false);
                    // Tekenen signaal 7
                    scherm.setColor(Program.TREND_COLOR7);
                    tekenenPolygon(xx, yy_S7, scherm, POLYGON_S7, false);
                    // Tekenen signaal 8
                    scherm.setColor(Program.TREND_COLOR8);
                    tekenenPolygon(xx, yy_S8, scherm, POLYGON_S8, false);
                    // Tekenen signaal 9
                    scherm.setColor(Program.TREND_COLOR9);
                    tekenenPolygon(xx, yy_S9, scherm, POLYGON_S9, false);
                    // Tekenen signaal 10
                    scherm.setColor(Program.TREND_COLOR10);
                    tekenenPolygon(xx, yy_S10, scherm, POLYGON_S10, false);
                    // Antialiasing, uit
                    scherm.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                            RenderingHints.VALUE_ANTIALIAS_OFF);

                }
                // Zoomfunctie var y
                if (zoomSelectie_STD > 0)
                {
                    // X-zoom marks: two vertical dashed lines at zoomLinks and zoomRechts, and a
                    // horizontal line joining them at mid-height (design y 500).
                    scherm.setColor(Color.GREEN);
                    scherm.setStroke(stippelLijn2);
                    scherm.drawLine(CalcLib.Y_Fx3(zoomLinks, afmeting_origineelX, actuele_afmetingX), CalcLib.Y_Fx3(0, afmeting_origineelY, actuele_afmetingY), CalcLib.Y_Fx3(zoomLinks, afmeting_origineelX, actuele_afmetingX), CalcLib.Y_Fx3(1000, afmeting_origineelY, actuele_afmetingY));
                    scherm.drawLine(CalcLib.Y_Fx3(zoomRechts, afmeting_origineelX, actuele_afmetingX), CalcLib.Y_Fx3(0, afmeting_origineelY, actuele_afmetingY), CalcLib.Y_Fx3(zoomRechts, afmeting_origineelX, actuele_afmetingX), CalcLib.Y_Fx3(1000, afmeting_origineelY, actuele_afmetingY));
                    scherm.drawLine(CalcLib.Y_Fx3(zoomLinks, afmeting_origineelX, actuele_afmetingX), CalcLib.Y_Fx3(500, afmeting_origineelY, actuele_afmetingY), CalcLib.Y_Fx3(zoomRechts, afmeting_origineelX, actuele_afmetingX), CalcLib.Y_Fx3(500, afmeting_origineelY, actuele_afmetingY));
                }
                // Zoomfunctie x en y
                if (zoomSelectieXY_STD > 0)
                {
                    scherm.setColor(Color.GREEN);
                    scherm.setStroke(stippelLijn2);
                    // Width and height are the differences between the two stored opposite
                    // corners.
                    int X0 = zoomRechthoek[0];
                    int Y0 = zoomRechthoek[1];
                    int breedte = zoomRechthoek[2] - zoomRechthoek[0];
                    int hoogte = zoomRechthoek[3] - zoomRechthoek[1];
                    scherm.drawRect(
                            CalcLib.Y_Fx3(X0, afmeting_origineelX, actuele_afmetingX),
                            CalcLib.Y_Fx3(Y0, afmeting_origineelY, actuele_afmetingY),
                            CalcLib.Y_Fx3(breedte, afmeting_origineelX, actuele_afmetingX),
                            CalcLib.Y_Fx3(hoogte, afmeting_origineelY, actuele_afmetingY));
                }
                // Cursor 1
                if (cursor1_STD > 0)
                {
                    scherm.setColor(Color.GREEN);
                    scherm.setStroke(stippelLijn2);
                    // Cursor line across the full graph height at the cursor's design x.
                    scherm.drawLine(
                            CalcLib.Y_Fx3(cursor1Pos, afmeting_origineelX, actuele_afmetingX),
                            CalcLib.Y_Fx3(0, afmeting_origineelY, actuele_afmetingY),
                            CalcLib.Y_Fx3(cursor1Pos, afmeting_origineelX, actuele_afmetingX),
                            CalcLib.Y_Fx3(1000, afmeting_origineelY, actuele_afmetingY));
                    // Verwerking driehoek
                    xx_C1[0] = CalcLib.Y_Fx3(cursor1Pos - 6, afmeting_origineelX, actuele_afmetingX);
                    // Triangle below the graph, 12 units wide, with its tip at the bottom edge (y
                    // 1000) and its base 16 units lower, filled in the cursor color.
                    xx_C1[1] = CalcLib.Y_Fx3(cursor1Pos, afmeting_origineelX, actuele_afmetingX);
                    xx_C1[2] = CalcLib.Y_Fx3(cursor1Pos + 6, afmeting_origineelX, actuele_afmetingX);
                    yy_C1[0] = CalcLib.Y_Fx3(1000 + 16, afmeting_origineelY, actuele_afmetingY);
                    yy_C1[1] = CalcLib.Y_Fx3(1000, afmeting_origineelY, actuele_afmetingY);
                    yy_C1[2] = CalcLib.Y_Fx3(1000 + 16, afmeting_origineelY, actuele_afmetingY);
                    tekenenPolygon(xx_C1, yy_C1, scherm, POLYGON_C1, true);
                    // Tijd beschrijving
                    String tekst = maakSimTijd(cursor1Tijd);
                    // Box size comes from the text measured at a 14-point font scaled to the
                    // current height, plus 16 units of width and 2 of height as padding.
                    int w = (int) PainterLib.TextAfmeting(tekst, "SansSerif", CalcLib.Y_Fx3(14, afmeting_origineelY, actuele_afmetingY), false) + 16;
                    int h = (int) PainterLib.TextAfmeting(tekst, "SansSerif", CalcLib.Y_Fx3(14, afmeting_origineelY, actuele_afmetingY), true) + 2;
                    // The box is filled in the cursor color set above. Cursor 1's box starts at x
                    // 726, the difference box at 826 and cursor 2's box at 926, with the text 4
                    // units further right.
                    scherm.fillRect(CalcLib.Y_Fx3(700 + 26, afmeting_origineelX, actuele_afmetingX),
                            CalcLib.Y_Fx3(Y_labelpos + 20 - h, afmeting_origineelY, actuele_afmetingY),
                            CalcLib.Y_Fx3(w, afmeting_origineelX, actuele_afmetingX),
                            CalcLib.Y_Fx3(h + 2, afmeting_origineelY, actuele_afmetingY));
                    scherm.setColor(Color.BLACK);
                    scherm.drawString(tekst,
                            CalcLib.Y_Fx3(700 + 30, afmeting_origineelX, actuele_afmetingX),
                            CalcLib.Y_Fx3(Y_labelpos + 20, afmeting_origineelY, actuele_afmetingY));

                }
                //Cursor 2
                if (cursor2_STD > 0)
                {
                    scherm.setColor(Color.YELLOW);
                    scherm.setStroke(stippelLijn2);
                    scherm.drawLine(CalcLib.Y_Fx3(cursor2Pos, afmeting_origineelX, actuele_afmetingX), CalcLib.Y_Fx3(0, afmeting_origineelY, actuele_afmetingY), CalcLib.Y_Fx3(cursor2Pos, afmeting_origineelX, actuele_afmetingX), CalcLib.Y_Fx3(1000, afmeting_origineelY, actuele_afmetingY));
                    // Verwerking driehoek
                    xx_C2[0] = CalcLib.Y_Fx3(cursor2Pos - 6, afmeting_origineelX, actuele_afmetingX);
                    xx_C2[1] = CalcLib.Y_Fx3(cursor2Pos, afmeting_origineelX, actuele_afmetingX);
                    xx_C2[2] = CalcLib.Y_Fx3(cursor2Pos + 6, afmeting_origineelX, actuele_afmetingX);
                    yy_C2[0] = CalcLib.Y_Fx3(1000 + 16, afmeting_origineelY, actuele_afmetingY);
                    yy_C2[1] = CalcLib.Y_Fx3(1000, afmeting_origineelY, actuele_afmetingY);
                    yy_C2[2] = CalcLib.Y_Fx3(1000 + 16, afmeting_origineelY, actuele_afmetingY);
                    tekenenPolygon(xx_C2, yy_C2, scherm, POLYGON_C2, true);
                    // Tijd beschrijving
                    String tekst = maakSimTijd(cursor2Tijd);
                    int w = (int) PainterLib.TextAfmeting(tekst, "SansSerif", CalcLib.Y_Fx3(14, afmeting_origineelY, actuele_afmetingY), false) + 16;
                    int h = (int) PainterLib.TextAfmeting(tekst, "SansSerif", CalcLib.Y_Fx3(14, afmeting_origineelY, actuele_afmetingY), true) + 2;
                    scherm.fillRect(CalcLib.Y_Fx3(900 + 26, afmeting_origineelX, actuele_afmetingX),
                            CalcLib.Y_Fx3(Y_labelpos + 20 - h, afmeting_origineelY, actuele_afmetingY),
                            CalcLib.Y_Fx3(w, afmeting_origineelX, actuele_afmetingX),
                            CalcLib.Y_Fx3(h + 2, afmeting_origineelY, actuele_afmetingY));
                    scherm.setColor(Color.BLACK);
                    scherm.drawString(tekst,
                            CalcLib.Y_Fx3(900 + 30, afmeting_origineelX, actuele_afmetingX),
                            CalcLib.Y_Fx3(Y_labelpos + 20, afmeting_origineelY, actuele_afmetingY));
                }
                // Shown only when both cursors are on: the absolute time between them inside a
                // white outline box. For example, cursor times 3700 and 3600 give 100 seconds,
                // shown as 00:01:40.
                if (cursor1_STD > 0 && cursor2_STD > 0)
                {
                    // Tijd tussen 
                    String tekst = maakSimTijd(cursor2Tijd);
                    int w = (int) PainterLib.TextAfmeting(tekst, "SansSerif", CalcLib.Y_Fx3(14, afmeting_origineelY, actuele_afmetingY), false) + 16;
                    int h = (int) PainterLib.TextAfmeting(tekst, "SansSerif", CalcLib.Y_Fx3(14, afmeting_origineelY, actuele_afmetingY), true) + 2;
                    scherm.setColor(Color.WHITE);
                    // A 1 px solid stroke for the outline, replacing the dashed cursor stroke.
                    scherm.setStroke(normalBasicStroke);

                    scherm.drawRect(CalcLib.Y_Fx3(800 + 26, afmeting_origineelX, actuele_afmetingX),
                            CalcLib.Y_Fx3(Y_labelpos + 20 - h, afmeting_origineelY, actuele_afmetingY),
                            CalcLib.Y_Fx3(w, afmeting_origineelX, actuele_afmetingX),
                            CalcLib.Y_Fx3(h + 2, afmeting_origineelY, actuele_afmetingY));
                    scherm.setColor(Color.BLACK);
                    // Aftrekken tijden
                    double tijd = Math.abs(cursor2Tijd - cursor1Tijd);
                    String tijdVerschil = maakSimTijd(tijd);
                    scherm.drawString(tijdVerschil,
                            CalcLib.Y_Fx3(800 + 30, afmeting_origineelX, actuele_afmetingX),
                            CalcLib.Y_Fx3(Y_labelpos + 20, afmeting_origineelY, actuele_afmetingY));
                }

                // Dispose
                scherm.dispose();
                // Cleared at the end so the next paint request draws again.
                repaintBezig = false;
            }
        }


        /**
         * Spreads aantalPunten points evenly over design x 50 to 1550, rounded to whole units.
         * With 16 points, XX[1] is 50 + round(93.75) = 144 and XX[15] is 1456; with 3600 points
         * the last lands on 1550. The array is reallocated only when the count changes.
         */
        private void maakXX_punten()
        {
            if (XX == null || XX.length != aantalPunten)
            {
                XX = new double[aantalPunten];
            }
            // Loop berekenen x punten
            for (int i = 0; i < XX.length; i++)
            {
                XX[i] = 50 + (int) Math.round((i * 1500.0) / aantalPunten);
            }
        }


        /**
         * Takes the visible window out of a ring buffer and converts each sample to a design y
         * through CalcLib.Y_Fx, using the signal's limits and GY. The count is clipped to the
         * buffer length. Because the parameter shadows the field, the field aantalPunten and XX
         * stay unchanged. The result is null for a null buffer.
         */
        private double[] maakYY_punten(double[] arr, double[] minMax, double[] GY, int aantalPunten, int pointer)
        {
            if (arr == null)
            {
                return null;
            }
            if (arr.length < aantalPunten)
            {
                aantalPunten = arr.length;
            }
            double[] resArr = new double[aantalPunten];
            int j = 0;

            // Unfilled buffer: j stays 0, so the window starts at index 0.
            if (TrendFilled)
            {
                // Filled buffer: the window ends just before pointer. With length 100, pointer 30
                // and 50 points, j starts at -20, wraps to 80, and reads 80 to 99 then 0 to 29.
                j = pointer - aantalPunten;
            }
            if (j < 0)
            {
                // A negative start wraps to the end of the ring, and the modulo keeps the index
                // inside the buffer.
                j = ((arr.length + j) % arr.length);
            }
            for (int i = 0; i < aantalPunten; i++)
            {
                if (j < arr.length)
                {
                    resArr[i] = arr[j];
                }
                // j advances with wrap-around before the check below, so the loop stops right
                // after reading the slot just before pointer. In the unfilled case with pointer 20
                // and 50 points, only entries 0 to 19 are read and converted; the rest keep 0.
                j = ((j + 1) % arr.length);
                resArr[i] = CalcLib.Y_Fx(resArr[i], minMax, GY);

                // Exit waarde
                if (j == pointer)
                {
                    break;
                }
            }
            return resArr;
        }


        /**
         * Fills the 16 time labels from timedata at intervals of aantalPunten/15 samples; with
         * 3600 points the step is 240. Nothing changes when timedata is null or has fewer than 2
         * entries.
         */
        private void bepaalTijdLabels()
        {

            if (timedata != null)
                if (timedata.length > 1)
                {
                    // This is integer division: 16 points give a step of 1, and fewer than 15 give
                    // 0, which puts every label on the same slot.
                    int resolutie = (aantalPunten / 15);
                    if (TrendFilled)
                    {

                        // T15 is the newest visible sample, at vulpointer - 1 wrapped. For
                        // example, pointer 0 in a 1000-slot buffer gives index 999.
                        int j = ((vulpointer + (timedata.length - 1)) % (timedata.length));
                        T15 = (timedata[j]);

                        for (int i = 1; i < 16; i++)
                        {
                            // Label i steps back i intervals from vulpointer. With pointer 500 and
                            // step 240, T14 reads index 260 and T13 index 20, while T12 would be
                            // at -220 and wraps to 780 in a 1000-slot buffer.
                            j = vulpointer - i * resolutie;
                            if (j < 0)
                            {
                                j = timedata.length + j;
                            }
                            // An index that is still negative after one wrap (steps longer than
                            // the buffer) leaves that label unchanged.
                            if (j >= 0 && j < timedata.length)
                            {
                                switch (i)
                                {
                                    case 1:
                                        T14 = (timedata[j]);
                                        break;
                                    case 2:
                                        T13 = (timedata[j]);
                                        break;
                                    case 3:
                                        T12 = (timedata[j]);
                                        break;
                                    case 4:
                                        T11 = (timedata[j]);
                                        break;
                                    case 5:
                                        T10 = (timedata[j]);
                                        break;
                                    case 6:
                                        T9 = (timedata[j]);
                                        break;
                                    case 7:
                                        T8 = (timedata[j]);
                                        break;
                                    case 8:
                                        T7 = (timedata[j]);
                                        break;
                                    case 9:
                                        T6 = (timedata[j]);
                                        break;
                                    case 10:
                                        T5 = (timedata[j]);
                                        break;
                                    case 11:
                                        T4 = (timedata[j]);
                                        break;
                                    case 12:
                                        T3 = (timedata[j]);
                                        break;
                                    case 13:
                                        T2 = (timedata[j]);
                                        break;
                                    case 14:
                                        T1 = (timedata[j]);
                                        break;
                                    case 15:
                                        // T0 is extrapolated one step left of T1, using the gap
                                        // between T1 and T2: T1 100 and T2 160 give T0 40. The
                                        // result can go below zero, which maakSimTijd shows with a
                                        // leading minus.
                                        T0 = T1 - (T2 - T1);
                                        break;//ga in de min
                                    default:
                                        break;
                                }
                            }
                        }

                    } else
                    {
                        // Unfilled buffer: labels count forward from index 0, with T1 at one step
                        // and T14 at 14 steps. T0 and T15 are not set in this branch.
                        T1 = (timedata[1 * resolutie]);
                        T2 = (timedata[2 * resolutie]);
                        T3 = (timedata[3 * resolutie]);
                        T4 = (timedata[4 * resolutie]);
                        T5 = (timedata[5 * resolutie]);
                        T6 = (timedata[6 * resolutie]);
                        T7 = (timedata[7 * resolutie]);
                        T8 = (timedata[8 * resolutie]);
                        T9 = (timedata[9 * resolutie]);
                        T10 = (timedata[10 * resolutie]);
                        T11 = (timedata[11 * resolutie]);
                        T12 = (timedata[12 * resolutie]);
                        T13 = (timedata[13 * resolutie]);
                        T14 = (timedata[14 * resolutie]);
                    }


                }
        }


        /**
         * Zeroes all time labels. commVerwerking calls it before bepaalTijdLabels, so any label
         * that method leaves unchanged shows zero instead of an older time.
         */
        private void resetTimeLabels()
        {
            T0 = 0;
            T1 = 0;
            T2 = 0;
            T3 = 0;
            T4 = 0;
            T5 = 0;
            T6 = 0;
            T7 = 0;
            T8 = 0;
            T9 = 0;
            T10 = 0;
            T11 = 0;
            T12 = 0;
            T13 = 0;
            T14 = 0;
            T15 = 0;
        }


        /**
         * Formats seconds as hh:mm:ss, dropping fractions through the int casts; 3725 gives
         * 01:02:05. Hours get one leading zero below 10 and keep all their digits from 100 up. For
         * negative input the minutes and seconds are made positive and the sign goes with the hour
         * part, so -30 gives -00:00:30.
         */
        private String maakSimTijd(double time)
        {
            int hours = (int) time / 3600;
            int minutes = ((int) time / 60) % 60;
            int seconds = ((int) time) % 60;

            String hoursSTR = "" + hours;
            if (time < 0)
            {
                minutes = Math.abs(minutes);
                seconds = Math.abs(seconds);
            }
            String minutesSTR = "" + minutes;
            String secondsSTR = "" + seconds;
            // Bijvullen statische strings
            if (time > 0)
            {
                if (hours >= 0 && hours < 10)
                {
                    hoursSTR = "0" + hours;
                }
            } else
            {
                if (hours > -10 && hours <= 0)
                {
                    hoursSTR = "-0" + hours;
                }

            }
            if (minutes < 10)
            {
                minutesSTR = "0" + minutes;
            }
            if (seconds < 10)
            {
                secondsSTR = "0" + seconds;
            }

            // Tijd
            String tijdSTR = (hoursSTR) + ":" + minutesSTR + ":" + secondsSTR;

            return tijdSTR;
        }


        /**
         * Builds the grid in design units. There are 16 vertical lines at x 50 to 1550, every 100
         * units, over the full height, and 16 ticks under them from y 1000 to 1014. There are also
         * 155 small ticks of length 6 every 10 units from x 0 to 1540, and 5 horizontal lines at y
         * 0, 250, 500, 750 and 1000 across x 0 to 1550.
         */
        private void maakRasterLijnen()
        {
            verticaleLijnen = new Line2D[16];
            verticaleLijnen2 = new Line2D[16];
            verticaleLijnen3 = new Line2D[155];
            // Loop vertikale lijnen
            for (int i = 0; i < verticaleLijnen.length; i++)
            {
                verticaleLijnen[i] = new Line2D.Double((50 + (i * 100)), 0, (50 + (i * 100)), 1000);
                verticaleLijnen2[i] = new Line2D.Double((50 + (i * 100)), 1000, (50 + (i * 100)), 1000 + 14);
            }
            for (int i = 0; i < verticaleLijnen3.length; i++)
            {
                verticaleLijnen3[i] = new Line2D.Double((0 + (i * 10)), 1000, (0 + (i * 10)), 1000 + 6);
            }

            // Loop horizontale lijnen
            horizontaleLijnen = new Line2D[5];
            for (int i = 0; i < horizontaleLijnen.length; i++)
            {
                horizontaleLijnen[i] = new Line2D.Double(0, (i * 250), 1550, (i * 250));
            }
        }


        /**
         * Draws a polyline through the given points, or closes and fills it when fill is true. The
         * point count comes from setX, so setY must be at least as long, and setX must hold at
         * least one point.
         */
        private void tekenenPolygon(double[] setX, double[] setY, Graphics2D g, GeneralPath poly, boolean fill)
        {
            poly.reset();
            poly.moveTo(setX[0], setY[0]);
            for (int i = 1; i < setX.length; i++)
            {
                poly.lineTo(setX[i], setY[i]);
            }

            if (fill)
            {
                poly.closePath();
                g.fill(poly);
            } else
            {
                g.draw(poly);
            }
        }


        /**
         * Caps the number of visible points at the buffer size divided by compressSize, never
         * below 1: size 36000 with 12 gives 3000, and size 5 gives 1.
         */
        public void kijkSize(int compressSize)
        {
            maxPunten = Math.max(size / compressSize, 1);
        }


        /**
         * Pulls new data for this screen out of Program's communication lists, then rebuilds the
         * graph and the table. Program.adm_actueleRTcommunicatieLijst gives, per screen name, a
         * start and end row in Program.actueleRTcommunicatieLijst. Each row there carries a
         * pending-update counter in column 1, the payload in column 5 and the variable name in
         * column 6. It runs on the event thread, queued by the update thread, and eersteKeer
         * forces a rebuild even while vulpointer is -1.
         */
        public void commVerwerking(boolean eersteKeer)
        {
            int start_actueelCOMMANDO_pointer = 0;
            int eind_actueelCOMMANDO_pointer = 0;
            boolean foundCOMMANDO = false;
            // Zoek in actueleCommLijst om in te pluggen aanroepscherm
            for (Object[] regel : Program.adm_actueleRTcommunicatieLijst)
            {
                if (regel[0] != null && regel[1] != null && regel[2] != null)
                {
                    // The first row with this screen's exact name is used. Rows with any null
                    // among name, start and end are skipped.
                    if (schermNaam.equals(regel[0].toString()))
                    {
                        start_actueelCOMMANDO_pointer = (int) regel[1];
                        eind_actueelCOMMANDO_pointer = (int) regel[2];
                        foundCOMMANDO = true;
                        break;
                    }
                }
            }
            // Indien gevonden
            if (foundCOMMANDO)
            {
                // Commando oppakken
                // start en eindwaarden volgens lijst correct?
                if (start_actueelCOMMANDO_pointer >= 0 && eind_actueelCOMMANDO_pointer > start_actueelCOMMANDO_pointer)
                {
                    // Loop en haal data uit volgens adm_actueleRTcommunicatieLijst regels
                    for (int i = start_actueelCOMMANDO_pointer; i < eind_actueelCOMMANDO_pointer; i++)
                    {
                        // Alleen regels binnen de actuele lijst
                        if (i < Program.actueleRTcommunicatieLijst.length)
                        {
                            // CHECK communicatie verhoging
                            int verhoging = (int) Program.actueleRTcommunicatieLijst[i][1];
                            // A counter above 0 means the row has data not yet taken. Taking it
                            // lowers the counter by one and writes it back into the shared list.
                            if (verhoging > 0)
                            {
                                verhoging--;
                                // Wegschrijven naar totaal lijst
                                Program.actueleRTcommunicatieLijst[i][1] = verhoging;

                                // Variabele naam 
                                String varNaam;
                                // Huidige Scherm naam
                                String vastScherm = schermNaam;
                                // The variable name is uppercased, and the screen name, minus any
                                // [AUTO_TREND] marker, is cut out of it; screen TG1 and variable
                                // tg1s1data give S1DATA. The removal is case-sensitive, so it
                                // matches only where the screen name equals the uppercased text.
                                varNaam = Program.actueleRTcommunicatieLijst[i][6].toString().toUpperCase().replace(vastScherm.replace("[AUTO_TREND]", ""), "");
                                // Verzameling data adhv. regel_x_data
                                Object data = Program.actueleRTcommunicatieLijst[i][5];

                                // Dataverdeling over de signalen van de trendgroep
                                switch (varNaam)
                                {
                                    // Payloads of an unexpected type are ignored, leaving the
                                    // previous value in place. Buffers are taken by reference.
                                    case "S1DATA":
                                        if (data instanceof double[])
                                        {
                                            s1data = (double[]) data;
                                        }
                                        break;
                                    case "S2DATA":
                                        if (data instanceof double[])
                                        {
                                            s2data = (double[]) data;
                                        }
                                        break;
                                    case "S3DATA":
                                        if (data instanceof double[])
                                        {
                                            s3data = (double[]) data;
                                        }
                                        break;
                                    case "S4DATA":
                                        if (data instanceof double[])
                                        {
                                            s4data = (double[]) data;
                                        }
                                        break;
                                    case "S5DATA":
                                        if (data instanceof double[])
                                        {
                                            s5data = (double[]) data;
                                        }
                                        break;
                                    case "S6DATA":
                                        if (data instanceof double[])
                                        {
                                            s6data = (double[]) data;
                                        }
                                        break;
                                    case "S7DATA":
                                        if (data instanceof double[])
                                        {
                                            s7data = (double[]) data;
                                        }
                                        break;
                                    case "S8DATA":
                                        if (data instanceof double[])
                                        {
                                            s8data = (double[]) data;
                                        }
                                        break;
                                    case "S9DATA":
                                        if (data instanceof double[])
                                        {
                                            s9data = (double[]) data;
                                        }
                                        break;
                                    case "S10DATA":
                                        if (data instanceof double[])
                                        {
                                            s10data = (double[]) data;
                                        }
                                        break;
                                    case "TIMEDATA":
                                        if (data instanceof double[])
                                        {
                                            timedata = (double[]) data;
                                        }
                                        break;
                                    case "POINTER":
                                        if (data instanceof Integer)
                                        {
                                            vulpointer = (int) data;
                                        }
                                        break;
                                    case "SIZE":
                                        if (data instanceof Integer)
                                        {
                                            size = (int) data;
                                        }
                                        break;
                                    case "FILLED":
                                        if (data instanceof Boolean)
                                        {
                                            TrendFilled = (boolean) data;
                                        }
                                        break;
                                    case "COUNTERCYCLE":
                                        // COUNTERCYCLE accepts an Integer or a Double; a Double is
                                        // truncated, so 2.9 becomes 2.
                                        if (data instanceof Integer)
                                        {
                                            countercycle = (int) data;
                                        }
                                        if (data instanceof Double)
                                        {
                                            countercycle = (int) ((double) data);
                                        }
                                        break;
                                    case "SINFO":
                                        if (data instanceof String[])
                                        {
                                            sinfo = (String[]) data;
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                    // Saved only when a valid row range was found. It marks the live end that
                    // grafiekOpschuiven works from.
                    vulpointer_SAVE = vulpointer;

                    // Vaste aanpassing vulpointer, voor undoActie canvas claenen bij oprichten scherm
                    if (undoLijst.size() > 0)
                    {
                        // Entry 0 of the undo list is the view before any zoom, so its pointer
                        // follows the live pointer, and undoing back to it returns to current
                        // data.
                        undoLijst.get(0)[0] = vulpointer;
                    }

                }

                // Instellen scherm klaar voor verwerking comm data
                TGknoppen.vullenComboBox(size, countercycle);

                //Aantal punten instellen
                aantalPunten = Math.min(size, maxPunten);

                // aantalPunten was just reset to min(size, maxPunten), so while data keeps
                // arriving a zoomed point count lasts only until the next cycle. The rebuild runs
                // when data exists or on the very first call.
                if (vulpointer > -1 || eersteKeer)
                {
                    // Full screen trenddata
                    if (updateSize)
                    {
                        // On the first cycle with a size above 1, aantalPunten above still used
                        // the old cap of 3600. The new cap from kijkSize(12), for example 3000 for
                        // size 36000, applies from the next cycle.
                        if (size > 1)
                        {
                            updateSize = false;
                            kijkSize(12);
                        }
                    }
                    // Helemaal begin, punten maken
                    maakXX_punten();
                    // Maak nu X-Y punten voor grafiek
                    YY_S1 = maakYY_punten(s1data, Y1MINMAX, GY, aantalPunten, vulpointer);
                    YY_S2 = maakYY_punten(s2data, Y2MINMAX, GY, aantalPunten, vulpointer);
                    YY_S3 = maakYY_punten(s3data, Y3MINMAX, GY, aantalPunten, vulpointer);
                    YY_S4 = maakYY_punten(s4data, Y4MINMAX, GY, aantalPunten, vulpointer);
                    YY_S5 = maakYY_punten(s5data, Y5MINMAX, GY, aantalPunten, vulpointer);
                    YY_S6 = maakYY_punten(s6data, Y6MINMAX, GY, aantalPunten, vulpointer);
                    YY_S7 = maakYY_punten(s7data, Y7MINMAX, GY, aantalPunten, vulpointer);
                    YY_S8 = maakYY_punten(s8data, Y8MINMAX, GY, aantalPunten, vulpointer);
                    YY_S9 = maakYY_punten(s9data, Y9MINMAX, GY, aantalPunten, vulpointer);
                    YY_S10 = maakYY_punten(s10data, Y10MINMAX, GY, aantalPunten, vulpointer);
                    // X waarden updaten
                    resetTimeLabels();
                    bepaalTijdLabels();
                    // Inpluggen gegevens naar signaal tabellen
                    signalenInfo.gegevensTabel(sinfo, s1data, s2data, s3data, s4data, s5data, s6data, s7data, s8data, s9data, s10data, vulpointer);
                    // Y-label updaten
                    update_Y_as(signalenInfo.geselecteerdeRegelTabel());

                    hoofdClass.repaint();
                }
            }
        }


        /**
         * Writes the current view state (pointer, point count, limits) and all buffers to the file
         * through XML_READ_WRITE. inlezenDataVanXML expects the same values back in this order.
         */
        public void opslaanDataNaarXML(File file)
        {
            // Schrijven data notepad/xml bestand
            XML_READ_WRITE.WRITE_XML_TREND(file, file.getName(), vulpointer, aantalPunten, Y1MINMAX, Y2MINMAX, Y3MINMAX, Y4MINMAX, Y5MINMAX, Y6MINMAX, Y7MINMAX, Y8MINMAX, Y9MINMAX, Y10MINMAX, s1data, s2data, s3data, s4data, s5data, s6data, s7data, s8data, s9data, s10data, timedata);
        }


        /**
         * Replaces the whole view state from a file: index 0 holds the pointer, 1 the point count,
         * 2 to 11 the limits of signals 1 to 10, 12 to 21 their buffers and 22 the time buffer.
         * All casts rely on that layout. The rebuild runs only when the pointer is not -1, and it
         * leaves the y labels and the undo list as they were.
         */
        public void inlezenDataVanXML(File file)
        {
            // Verkrijg gegevens uit notepad/XML bestand
            Object[] gegevens = XML_READ_WRITE.READ_XML_TREND(file);

            // Toevoegen aan pointers
            vulpointer = (int) gegevens[0];
            aantalPunten = (int) gegevens[1];
            // Min-max waarden signaal 1
            Y1MINMAX = (double[]) gegevens[2];
            // Min-max waarden signaal 2
            Y2MINMAX = (double[]) gegevens[3];
            // Min-max waarden signaal 3
            Y3MINMAX = (double[]) gegevens[4];
            // Min-max waarden signaal 4
            Y4MINMAX = (double[]) gegevens[5];
            // Min-max waarden signaal 5
            Y5MINMAX = (double[]) gegevens[6];
            // Min-max waarden signaal 6
            Y6MINMAX = (double[]) gegevens[7];
            // Min-max waarden signaal 7
            Y7MINMAX = (double[]) gegevens[8];
            // Min-max waarden signaal 8
            Y8MINMAX = (double[]) gegevens[9];
            // Min-max waarden signaal 9
            Y9MINMAX = (double[]) gegevens[10];
            // Min-max waarden signaal 10
            Y10MINMAX = (double[]) gegevens[11];
            // Signaal data kopieren
            s1data = (double[]) gegevens[12];
            // Signaal data kopieren
            s2data = (double[]) gegevens[13];
            // Signaal data kopieren
            s3data = (double[]) gegevens[14];
            // Signaal data kopieren
            s4data = (double[]) gegevens[15];
            // Signaal data kopieren
            s5data = (double[]) gegevens[16];
            // Signaal data kopieren
            s6data = (double[]) gegevens[17];
            // Signaal data kopieren
            s7data = (double[]) gegevens[18];
            // Signaal data kopieren
            s8data = (double[]) gegevens[19];
            // Signaal data kopieren
            s9data = (double[]) gegevens[20];
            // Signaal data kopieren
            s10data = (double[]) gegevens[21];
            // Tijd data kopieren
            timedata = (double[]) gegevens[22];
            if (vulpointer > -1)
            {
                // Maak nu XX punten voor grafiek
                maakXX_punten();
                // Maak nu X-Y punten voor grafiek
                YY_S1 = maakYY_punten(s1data, Y1MINMAX, GY, aantalPunten, vulpointer);
                YY_S2 = maakYY_punten(s2data, Y2MINMAX, GY, aantalPunten, vulpointer);
                YY_S3 = maakYY_punten(s3data, Y3MINMAX, GY, aantalPunten, vulpointer);
                YY_S4 = maakYY_punten(s4data, Y4MINMAX, GY, aantalPunten, vulpointer);
                YY_S5 = maakYY_punten(s5data, Y5MINMAX, GY, aantalPunten, vulpointer);
                YY_S6 = maakYY_punten(s6data, Y6MINMAX, GY, aantalPunten, vulpointer);
                YY_S7 = maakYY_punten(s7data, Y7MINMAX, GY, aantalPunten, vulpointer);
                YY_S8 = maakYY_punten(s8data, Y8MINMAX, GY, aantalPunten, vulpointer);
                YY_S9 = maakYY_punten(s9data, Y9MINMAX, GY, aantalPunten, vulpointer);
                YY_S10 = maakYY_punten(s10data, Y10MINMAX, GY, aantalPunten, vulpointer);
                // X waarden updaten
                bepaalTijdLabels();
                // Limieten updaten in tabellen
                signalenInfo.updateLimietenViaZoom(Y1MINMAX, Y2MINMAX, Y3MINMAX, Y4MINMAX, Y5MINMAX, Y6MINMAX, Y7MINMAX, Y8MINMAX, Y9MINMAX, Y10MINMAX);

                hoofdClass.repaint();
            }
        }


        /**
         * Sends the values of all ten signals at one buffer index to the table under the given
         * mode (5 for cursor 1 and 6 for cursor 2, as the mouse handlers use them). A missing
         * signal, or an index past a buffer's end, gives 0. Mode -1 clears table modes 5, 6 and 7
         * with zeros.
         */
        public void cursorVariabelenNaarTabel(int tabelRegel, int pointer)
        {
            // Modus aanmaken
            int modus;
            // Cursor verwerking
            if (tabelRegel != -1 && pointer >= 0)
            {
                // Modus instellen
                modus = tabelRegel;
                // Loop
                double[] invoerData = new double[10];

                for (int i = 0; i < 10; i++)
                {
                    switch (i)
                    {
                        case 0:
                            if (s1data != null)
                            {
                                if (pointer < s1data.length)
                                {
                                    invoerData[i] = s1data[pointer];
                                }
                            }
                            break;
                        case 1:
                            if (s2data != null)
                            {
                                if (pointer < s2data.length)
                                {
                                    invoerData[i] = s2data[pointer];
                                }
                            }
                            break;
                        case 2:
                            if (s3data != null)
                            {
                                if (pointer < s3data.length)
                                {
                                    invoerData[i] = s3data[pointer];
                                }
                            }
                            break;
                        case 3:
                            if (s4data != null)
                            {
                                if (pointer < s4data.length)
                                {
                                    invoerData[i] = s4data[pointer];
                                }
                            }
                            break;
                        case 4:
                            if (s5data != null)
                            {
                                if (pointer < s5data.length)
                                {
                                    invoerData[i] = s5data[pointer];
                                }
                            }
                            break;
                        case 5:
                            if (s6data != null)
                            {
                                if (pointer < s6data.length)
                                {
                                    invoerData[i] = s6data[pointer];
                                }
                            }
                            break;
                        case 6:
                            if (s7data != null)
                            {
                                if (pointer < s7data.length)
                                {
                                    invoerData[i] = s7data[pointer];
                                }
                            }
                            break;
                        case 7:
                            if (s8data != null)
                            {
                                if (pointer < s8data.length)
                                {
                                    invoerData[i] = s8data[pointer];
                                }
                            }
                            break;
                        case 8:
                            if (s9data != null)
                            {
                                if (pointer < s9data.length)
                                {
                                    invoerData[i] = s9data[pointer];
                                }
                            }
                            break;
                        case 9:
                            if (s10data != null)
                            {
                                if (pointer < s10data.length)
                                {
                                    invoerData[i] = s10data[pointer];
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
                signalenInfo.gegevensCursors(modus, invoerData);
            }
            // Uitschakelen van cursors
            if (tabelRegel == -1)
            {
                // Modus wordt gezet voor alle 3
                modus = 5;
                // Zeros clear the table. Mode 7 is cleared together with the two cursor modes.
                double[] invoerData = new double[10];
                signalenInfo.gegevensCursors(modus, invoerData);
                signalenInfo.gegevensCursors(6, invoerData);
                signalenInfo.gegevensCursors(7, invoerData);
            }

            if (tabelRegel == 5)
            {
                // Only the cursor modes update the times used for the labels and for the
                // difference box.
                cursor1Tijd = timedata[pointer];
            } else if (tabelRegel == 6)
            {
                cursor2Tijd = timedata[pointer];
            }
        }


        /**
         * Narrows or widens limits in place, measured from the first limit: limits {0, 100} with
         * factors 0.2 and 0.6 become {20, 60}. The caller's array is changed, so an undo entry has
         * to be taken before this runs.
         */
        private void berekenNieuweLimieten(double[] limieten, double factorLEFT, double factorRIGHT)
        {
            // Berekenen nieuwe min max waardes Y1 adhv LEFT-RIGH
            double L_oud = limieten[0];
            double dL_oud = Math.max(limieten[0], limieten[1]) - Math.min(limieten[0], limieten[1]);
            // Nieuwe stappen
            double st_min = L_oud + (factorLEFT * dL_oud);
            double st_max = L_oud + (factorRIGHT * dL_oud);
            // Nieuwe limiet berekenen S1
            double[] nieuweLimiet = new double[2];
            nieuweLimiet[0] = st_min;
            nieuweLimiet[1] = st_max;
            // Toekennen
            limieten[0] = nieuweLimiet[0];
            limieten[1] = nieuweLimiet[1];
        }


        /**
         * Zooms to a rectangle given in design coordinates. The x span picks a shorter window of
         * samples, and the y span narrows the limits of all ten signals by the same fractions. The
         * state before the zoom is pushed onto undoLijst first.
         */
        public void inzoomenViaGeselecteerdeRechthoek(int X1, int Y1, int X2, int Y2)
        {
            // Opslaan info naar lijst
            undoLijst.add(new Object[]{vulpointer, aantalPunten, Y1MINMAX[0], Y1MINMAX[1], Y2MINMAX[0], Y2MINMAX[1], Y3MINMAX[0], Y3MINMAX[1], Y4MINMAX[0], Y4MINMAX[1], Y5MINMAX[0], Y5MINMAX[1], Y6MINMAX[0], Y6MINMAX[1], Y7MINMAX[0], Y7MINMAX[1], Y8MINMAX[0], Y8MINMAX[1], Y9MINMAX[0], Y9MINMAX[1], Y10MINMAX[0], Y10MINMAX[1]});

            /////////////////////////////////////////////
            // INZOOMEN PER AFMETING GESELECTEERDE RECHTHOEK
            /////////////////////////////////////////////
            double LEFT;
            double RIGHT;

            ///////////////////////////
            // ZOOM-DELEN X-WAARDEN
            ///////////////////////////
            int tempL = Math.max(50, Math.min(X1, 1550));
            // Both x values are clamped to the data span 50 to 1550 and mapped through CalcLib
            // onto sample offsets, from aantalPunten at x 50 down to 0 at x 1550. The smaller x
            // gives pointerLinks, the larger offset. The new point count is the gap between the
            // two offsets, at least 16.
            int tempR = Math.max(50, Math.min(X2, 1550));
            if (tempL < tempR)
            {
                pointerLinks = CalcLib.Y_Fx3(tempL, new double[]{50, 1550}, new double[]{aantalPunten, 0});
                pointerRechts = CalcLib.Y_Fx3(tempR, new double[]{50, 1550}, new double[]{aantalPunten, 0});
            } else
            {
                pointerLinks = CalcLib.Y_Fx3(tempR, new double[]{50, 1550}, new double[]{aantalPunten, 0});
                pointerRechts = CalcLib.Y_Fx3(tempL, new double[]{50, 1550}, new double[]{aantalPunten, 0});
            }
            // Instellen scherm trend variabelen
            aantalPunten = Math.max(pointerLinks - pointerRechts, 16);

            ///////////////////////////
            // ZOOM-DELEN Y-WAARDEN
            ///////////////////////////
            // Schakel orientatie getallen apart om, want hoek-rechts-boven is nu hoek-links-boven
            int tempY1 = Y1;
            int tempY2 = Y2;
            // The y corners are sorted so a rectangle dragged upward gives the same result.
            if (tempY1 > tempY2)
            {
                tempY1 = Y2;
                tempY2 = Y1;
            }
            // Design y runs down from 0 at the top to 1000 at the bottom, so the lower edge sets
            // the new minimum fraction. A rectangle from y 200 to 600 gives LEFT 0.4 and RIGHT
            // 0.8, which turns limits {0, 100} into {40, 80}.
            LEFT = 1 - ((double) tempY2 / 1000.0d);
            RIGHT = 1 - ((double) tempY1 / 1000.0d);

            berekenNieuweLimieten(Y1MINMAX, LEFT, RIGHT);
            berekenNieuweLimieten(Y2MINMAX, LEFT, RIGHT);
            berekenNieuweLimieten(Y3MINMAX, LEFT, RIGHT);
            berekenNieuweLimieten(Y4MINMAX, LEFT, RIGHT);
            berekenNieuweLimieten(Y5MINMAX, LEFT, RIGHT);
            berekenNieuweLimieten(Y6MINMAX, LEFT, RIGHT);
            berekenNieuweLimieten(Y7MINMAX, LEFT, RIGHT);
            berekenNieuweLimieten(Y8MINMAX, LEFT, RIGHT);
            berekenNieuweLimieten(Y9MINMAX, LEFT, RIGHT);
            berekenNieuweLimieten(Y10MINMAX, LEFT, RIGHT);

            double yMin;
            double yMax;
            // The selected row is 0-based (as update_Y_as takes it): row 0 is signal 1 (case 1).
            switch (hoofdClass.signalenInfo.geselecteerdeRegelTabel() + 1)
            {
                case 1:
                    yMin = Y1MINMAX[0];
                    yMax = Y1MINMAX[1];
                    break;
                case 2:
                    yMin = Y2MINMAX[0];
                    yMax = Y2MINMAX[1];
                    break;
                case 3:
                    yMin = Y3MINMAX[0];
                    yMax = Y3MINMAX[1];
                    break;
                case 4:
                    yMin = Y4MINMAX[0];
                    yMax = Y4MINMAX[1];
                    break;
                case 5:
                    yMin = Y5MINMAX[0];
                    yMax = Y5MINMAX[1];
                    break;
                case 6:
                    yMin = Y6MINMAX[0];
                    yMax = Y6MINMAX[1];
                    break;
                case 7:
                    yMin = Y7MINMAX[0];
                    yMax = Y7MINMAX[1];
                    break;
                case 8:
                    yMin = Y8MINMAX[0];
                    yMax = Y8MINMAX[1];
                    break;
                case 9:
                    yMin = Y9MINMAX[0];
                    yMax = Y9MINMAX[1];
                    break;
                case 10:
                    yMin = Y10MINMAX[0];
                    yMax = Y10MINMAX[1];
                    break;
                default:
                    yMin = Y1MINMAX[0];
                    yMax = Y1MINMAX[1];
                    break;
            }
            // Verkrijg getal getallen verticale as
            update_Y_as_viaZoom(yMin, yMax);
            // Eind visuele aanpassing
            ////////////////////////////////////////////////
            // Laatste berekeningen uitvoeren pointers
            ////////////////////////////////////////////////
            vulpointer = vulpointer - pointerRechts;
            // Moving vulpointer back by the right edge's offset puts the window's newest sample at
            // the rectangle's right side. A negative result wraps around the time buffer: pointer
            // 100, offset 300 and 1000 slots give 800.
            if (vulpointer < 0)
            {
                vulpointer = timedata.length + vulpointer;
            }

            if (vulpointer > -1)
            {
                // Maak nu XX punten voor grafiek
                maakXX_punten();
                // Maak nu X-Y punten voor grafiek
                YY_S1 = maakYY_punten(s1data, Y1MINMAX, GY, aantalPunten, vulpointer);
                YY_S2 = maakYY_punten(s2data, Y2MINMAX, GY, aantalPunten, vulpointer);
                YY_S3 = maakYY_punten(s3data, Y3MINMAX, GY, aantalPunten, vulpointer);
                YY_S4 = maakYY_punten(s4data, Y4MINMAX, GY, aantalPunten, vulpointer);
                YY_S5 = maakYY_punten(s5data, Y5MINMAX, GY, aantalPunten, vulpointer);
                YY_S6 = maakYY_punten(s6data, Y6MINMAX, GY, aantalPunten, vulpointer);
                YY_S7 = maakYY_punten(s7data, Y7MINMAX, GY, aantalPunten, vulpointer);
                YY_S8 = maakYY_punten(s8data, Y8MINMAX, GY, aantalPunten, vulpointer);
                YY_S9 = maakYY_punten(s9data, Y9MINMAX, GY, aantalPunten, vulpointer);
                YY_S10 = maakYY_punten(s10data, Y10MINMAX, GY, aantalPunten, vulpointer);
                // X waarden updaten
                bepaalTijdLabels();
                // Limieten updaten in tabellen
                signalenInfo.updateLimietenViaZoom(Y1MINMAX, Y2MINMAX, Y3MINMAX, Y4MINMAX, Y5MINMAX, Y6MINMAX, Y7MINMAX, Y8MINMAX, Y9MINMAX, Y10MINMAX);

                // Zoomfunctie weghalen
                zoomSelectieXY_STD = 0;
                hoofdClass.repaint();
            }
        }


        /**
         * Moves the visible window through the ring buffer without changing its width: modus 1 one
         * window back, 2 one window forward, 3 to the oldest samples just after the live end, 4 to
         * vulpointer_SAVE - 1. A step is taken only when the new window [start, end) does not pass
         * over vulpointer_SAVE, where the newest data meets the oldest. It returns true only for a
         * regular step in modus 1 or 2.
         */
        public boolean grafiekOpschuiven(int modus)
        {
            // Bepalen of nog mogelijk, anders 
            boolean resultaatOpschuiven = true;
            if (modus == 1)
            {
                // Pointer is end, design wanneer 
                int locIntervalEnd = vulpointer - aantalPunten;
                // Modus 1 example with 1000 slots, live end 300 and 200 points: pointer 300 steps
                // to 100, then 900, then 700. From 700 the next window would run from 300 to 500,
                // starting on the live end, so the step is refused and false is returned.
                if (locIntervalEnd < 0)
                {
                    locIntervalEnd = (timedata.length + locIntervalEnd);
                }
                int locIntervalStart = locIntervalEnd - aantalPunten;
                // Start rondgezet binnen de buffer
                int locIntervalStartRond = locIntervalStart;
                if (locIntervalStartRond < 0)
                {
                    locIntervalStartRond = (timedata.length + locIntervalStartRond);
                }
                // Statements check
                boolean AOK = false;
                boolean BOK = false;
                boolean COK = false;

                // Controleren intervallen er uit zien
                if (locIntervalEnd < vulpointer_SAVE)
                {
                    // Case A: the window lies wholly below the live end, without wrapping.
                    if (locIntervalStart < vulpointer_SAVE)
                    {
                        if (locIntervalStart >= 0)
                        {
                            AOK = true;
                        }
                    }
                }
                // Case B: the window lies wholly above the live end.
                if (locIntervalEnd > vulpointer_SAVE)
                {
                    if (locIntervalStart > vulpointer_SAVE)
                    {
                        BOK = true;
                    }
                }
                // Case C: the window ends below the live end, and its start wraps round to above
                // it.
                if (locIntervalEnd < vulpointer_SAVE)
                {
                    if (locIntervalStart < 0)
                    {
                        if (locIntervalStartRond > vulpointer_SAVE)
                        {
                            COK = true;
                        }
                    }
                }

                // Terugzenden misschien geldigheid
                if (!AOK && !BOK && !COK)
                {
                    // A refused step leaves vulpointer unchanged, but the rebuild below still
                    // runs.
                    resultaatOpschuiven = false;
                    // Hier doorgaan met beperkte pointer setter
                } else
                {
                    vulpointer = locIntervalEnd;

                }
            } else if (modus == 2)
            {

                // Pointer is end, design wanneer 
                int locIntervalEnd = (vulpointer + aantalPunten) % (timedata.length);
                // Modus 2 example with 1000 slots, live end 300 and 200 points: pointer 700 steps
                // to 900, then to 100 through the wrap. From pointer 150 the next window, 150 to
                // 350, would contain the live end, so the view snaps to 299 and false is returned.
                int locIntervalStart = locIntervalEnd - aantalPunten;
                // Start rondgezet binnen de buffer
                int locIntervalStartRond = locIntervalStart;
                if (locIntervalStartRond < 0)
                {
                    locIntervalStartRond = (timedata.length + locIntervalStartRond);
                }
                // Statements check
                boolean AOK = false;
                boolean BOK = false;
                boolean COK = false;

                // Controleren intervallen er uit zien
                if ((locIntervalEnd < vulpointer_SAVE))
                {
                    if ((locIntervalStart < vulpointer_SAVE))
                    {
                        if (locIntervalStart >= 0)
                        {
                            AOK = true;
                        }
                    }
                }
                if ((locIntervalEnd > vulpointer_SAVE))
                {
                    if ((locIntervalStart > vulpointer_SAVE))
                    {
                        BOK = true;
                    }
                }
                if ((locIntervalEnd < vulpointer_SAVE))
                {
                    if ((locIntervalStart < 0))
                    {
                        if (locIntervalStartRond > vulpointer_SAVE)
                        {
                            COK = true;
                        }
                    }
                }

                // Terugzenden misschien geldigheid
                if (((locIntervalEnd > vulpointer_SAVE) && (locIntervalStart < vulpointer_SAVE)))
                {
                    // Dan is helemaal reeds gegaan en dit is de laatste keuze voor 100% van vaste pointer
                    resultaatOpschuiven = false;
                    vulpointer = vulpointer_SAVE - 1;
                } else if (!AOK && !BOK && !COK)
                {
                    resultaatOpschuiven = false;
                    // Hier doorgaan met beperkte pointer setter
                } else
                {
                    vulpointer = locIntervalEnd;
                }

            } else if (modus == 3)
            {
                // Instellen pointer minimum-maximum vast
                int locIntervalEnd = ((vulpointer_SAVE) + aantalPunten + 1) % (timedata.length);
                // Modus 3 example with 1000 slots, live end 300 and 200 points: end is (300 + 200
                // + 1) % 1000 = 501 and start is 301, so the window shows the oldest samples,
                // slots 301 to 500.
                int locIntervalStart = locIntervalEnd - aantalPunten;
                // Start rondgezet binnen de buffer
                int locIntervalStartRond = locIntervalStart;
                if (locIntervalStartRond < 0)
                {
                    locIntervalStartRond = (timedata.length + locIntervalStartRond);
                }
                // Statements check
                boolean AOK = false;
                boolean BOK = false;
                boolean COK = false;

                // Controleren intervallen er uit zien
                if (locIntervalEnd < vulpointer_SAVE)
                {
                    if (locIntervalStart < vulpointer_SAVE)
                    {
                        if (locIntervalStart >= 0)
                        {
                            AOK = true;
                        }
                    }
                }
                if (locIntervalEnd > vulpointer_SAVE)
                {
                    if (locIntervalStart > vulpointer_SAVE)
                    {
                        BOK = true;
                    }
                }
                if (locIntervalEnd < vulpointer_SAVE)
                {
                    if (locIntervalStart < 0)
                    {
                        if (locIntervalStartRond > vulpointer_SAVE)
                        {
                            COK = true;
                        }
                    }
                }

                // Terugzenden misschien geldigheid
                if (AOK || BOK || COK)
                {
                    // Dan is helemaal reeds gegaan en dit is de laatste keuze voor 100% van vaste pointer
                    vulpointer = locIntervalEnd;

                }
                // Modus 3 and 4 always report false, even after moving.
                resultaatOpschuiven = false;

            } else if (modus == 4)
            {
                // Uitgangs pointer setter is is end pointer
                vulpointer = vulpointer_SAVE - 1;
                resultaatOpschuiven = false;
            }

            // Opnieuw tekenen grafiek
            if (vulpointer > -1)
            {
                // Maak nu XX punten voor grafiek
                maakXX_punten();
                // Maak nu X-Y punten voor grafiek
                YY_S1 = maakYY_punten(s1data, Y1MINMAX, GY, aantalPunten, vulpointer);
                YY_S2 = maakYY_punten(s2data, Y2MINMAX, GY, aantalPunten, vulpointer);
                YY_S3 = maakYY_punten(s3data, Y3MINMAX, GY, aantalPunten, vulpointer);
                YY_S4 = maakYY_punten(s4data, Y4MINMAX, GY, aantalPunten, vulpointer);
                YY_S5 = maakYY_punten(s5data, Y5MINMAX, GY, aantalPunten, vulpointer);
                YY_S6 = maakYY_punten(s6data, Y6MINMAX, GY, aantalPunten, vulpointer);
                YY_S7 = maakYY_punten(s7data, Y7MINMAX, GY, aantalPunten, vulpointer);
                YY_S8 = maakYY_punten(s8data, Y8MINMAX, GY, aantalPunten, vulpointer);
                YY_S9 = maakYY_punten(s9data, Y9MINMAX, GY, aantalPunten, vulpointer);
                YY_S10 = maakYY_punten(s10data, Y10MINMAX, GY, aantalPunten, vulpointer);
                // X waarden updaten
                bepaalTijdLabels();
                // Limieten updaten in tabellen
                signalenInfo.updateLimietenViaZoom(Y1MINMAX, Y2MINMAX, Y3MINMAX, Y4MINMAX, Y5MINMAX, Y6MINMAX, Y7MINMAX, Y8MINMAX, Y9MINMAX, Y10MINMAX);

                // Zoomfunctie weghalen
                zoomSelectieXY_STD = 0;
                hoofdClass.repaint();
            }
            return resultaatOpschuiven;
        }


        // -----------------------------------------------------------------
        // Muis selectie verwerking
        // -----------------------------------------------------------------
        // MouseListener
        @Override
        public void mouseClicked(MouseEvent e)
        {
        }


        @Override
        public void mousePressed(MouseEvent e)
        {
        }


        /**
         * Finishes whatever the mouse was doing. It applies an x zoom or a rectangle zoom that
         * reached state 2, and it pins a cursor that was following the mouse, working out its
         * buffer index and sending its values to the table.
         */
        @Override
        public void mouseReleased(MouseEvent e)
        {
            // als op y as 2
            if (zoomSelectie_STD == 2)
            {
                // opslaan info naar lijst
                undoLijst.add(new Object[]{vulpointer, aantalPunten, Y1MINMAX[0], Y1MINMAX[1], Y2MINMAX[0], Y2MINMAX[1], Y3MINMAX[0], Y3MINMAX[1], Y4MINMAX[0], Y4MINMAX[1], Y5MINMAX[0], Y5MINMAX[1], Y6MINMAX[0], Y6MINMAX[1], Y7MINMAX[0], Y7MINMAX[1], Y8MINMAX[0], Y8MINMAX[1], Y9MINMAX[0], Y9MINMAX[1], Y10MINMAX[0], Y10MINMAX[1]});
                // X-only zoom: the undo entry is pushed first, then the two lines are clamped to
                // 50..1550 and turned into sample offsets the same way as in
                // inzoomenViaGeselecteerdeRechthoek. The limits stay as they are.
                zoomLinks = Math.max(50, Math.min(zoomLinks, 1550));
                zoomRechts = Math.max(50, Math.min(zoomRechts, 1550));
                if (zoomLinks < zoomRechts)
                {
                    pointerLinks = CalcLib.Y_Fx3(zoomLinks, new double[]{50, 1550}, new double[]{aantalPunten, 0});
                    pointerRechts = CalcLib.Y_Fx3(zoomRechts, new double[]{50, 1550}, new double[]{aantalPunten, 0});
                } else
                {
                    pointerLinks = CalcLib.Y_Fx3(zoomRechts, new double[]{50, 1550}, new double[]{aantalPunten, 0});
                    pointerRechts = CalcLib.Y_Fx3(zoomLinks, new double[]{50, 1550}, new double[]{aantalPunten, 0});
                }
                // instellen scherm trend variabelen
                aantalPunten = Math.max(pointerLinks - pointerRechts, 16);
                // Example: aantalPunten 3600 with lines at x 800 and 1175 gives offsets of about
                // 1800 and 900. That leaves 900 points, and vulpointer moves back 900, wrapping
                // around the time buffer when it goes below 0.
                vulpointer = vulpointer - pointerRechts;
                if (vulpointer < 0)
                {
                    vulpointer = timedata.length + vulpointer;
                }
                if (vulpointer > -1)
                {
                    // maak nu XX punten voor grafiek
                    maakXX_punten();
                    // maak nu X-Y punten voor grafiek
                    YY_S1 = maakYY_punten(s1data, Y1MINMAX, GY, aantalPunten, vulpointer);
                    YY_S2 = maakYY_punten(s2data, Y2MINMAX, GY, aantalPunten, vulpointer);
                    YY_S3 = maakYY_punten(s3data, Y3MINMAX, GY, aantalPunten, vulpointer);
                    YY_S4 = maakYY_punten(s4data, Y4MINMAX, GY, aantalPunten, vulpointer);
                    YY_S5 = maakYY_punten(s5data, Y5MINMAX, GY, aantalPunten, vulpointer);
                    YY_S6 = maakYY_punten(s6data, Y6MINMAX, GY, aantalPunten, vulpointer);
                    YY_S7 = maakYY_punten(s7data, Y7MINMAX, GY, aantalPunten, vulpointer);
                    YY_S8 = maakYY_punten(s8data, Y8MINMAX, GY, aantalPunten, vulpointer);
                    YY_S9 = maakYY_punten(s9data, Y9MINMAX, GY, aantalPunten, vulpointer);
                    YY_S10 = maakYY_punten(s10data, Y10MINMAX, GY, aantalPunten, vulpointer);
                    // x waarden updaten
                    bepaalTijdLabels();
                    // zoomfunctie weghalen
                    zoomSelectie_STD = 0;
                    hoofdClass.repaint();
                }
            }
            // als op x en y 2
            if (zoomSelectieXY_STD == 2)
            {
                // The rectangle zoom uses the stored corners. inzoomenViaGeselecteerdeRechthoek
                // clears the state itself when there is data.
                inzoomenViaGeselecteerdeRechthoek(zoomRechthoek[0], zoomRechthoek[1], zoomRechthoek[2], zoomRechthoek[3]);
            }

            // bepaal cursor1
            if (cursor1_STD == 1)
            {
                // State 2 pins the cursor so later mouse moves no longer shift it. Its index is
                // worked out once more from its last position.
                cursor1_STD = 2;
                // bepalen dashboard pointer
                int dashboardCursorPointer = (CalcLib.Y_Fx3(cursor1Pos, new double[]{50, 1550}, new double[]{aantalPunten, 0}));
                // variabelen dashboard
                dashboardCursorPointer = vulpointer - dashboardCursorPointer;
                // Offsets count back from vulpointer, and a negative index wraps: vulpointer 100
                // with offset 300 and 1000 slots gives index 800.
                if (dashboardCursorPointer < 0)
                {
                    dashboardCursorPointer = timedata.length + dashboardCursorPointer;
                }
                // invoeren naar cursor tabel
                cursor1Pointer = dashboardCursorPointer;
                // invoeren naar tabel signaal info
                cursorVariabelenNaarTabel(5, cursor1Pointer);
            }
            // bepaal cursor2
            if (cursor2_STD == 1)
            {
                cursor2_STD = 2;
                // bepalen dashboard pointer
                int dashboardCursorPointer = (CalcLib.Y_Fx3(cursor2Pos, new double[]{50, 1550}, new double[]{aantalPunten, 0}));
                // variabelen dashboard
                dashboardCursorPointer = vulpointer - dashboardCursorPointer;
                if (dashboardCursorPointer < 0)
                {
                    dashboardCursorPointer = timedata.length + dashboardCursorPointer;
                }
                // invoeren naar cursor tabel
                cursor2Pointer = dashboardCursorPointer;
                // invoeren naar tabel signaal info
                cursorVariabelenNaarTabel(6, cursor2Pointer);
            }
        }


        @Override
        public void mouseEntered(MouseEvent e)
        {
        }


        @Override
        public void mouseExited(MouseEvent e)
        {
        }

        // -----------------------------------------------------------------
        // Muis Bewegings-Verwerking
        // -----------------------------------------------------------------
        // MouseMotionListener

        @Override
        public void mouseDragged(MouseEvent e)
        {
            // als op y as 2
            if (zoomSelectie_STD == 2)
            {
                // Mouse pixels are mapped back from the current size to design units, the reverse
                // of painting, so the stored positions stay valid after a resize.
                zoomRechts = CalcLib.Y_Fx3(e.getX(), actuele_afmetingX, afmeting_origineelX);
                hoofdClass.repaint();
            } // anders verwerking 1
            else if (zoomSelectie_STD == 1)
            {
                // The first drag event only switches to state 2. The second line follows from the
                // next drag event on.
                zoomSelectie_STD = 2;
            }
            // als op x and y as 2
            if (zoomSelectieXY_STD == 2)
            {
                int tempXwaardeA = CalcLib.Y_Fx3(e.getX(), actuele_afmetingX, afmeting_origineelX);
                int tempYwaardeB = CalcLib.Y_Fx3(e.getY(), actuele_afmetingY, afmeting_origineelY);
                // Only the opposite corner follows the drag. The first corner stays where
                // mouseMoved left it.
                zoomRechthoek[2] = tempXwaardeA;
                zoomRechthoek[3] = tempYwaardeB;
                hoofdClass.repaint();
            } // anders verwerking 1
            else if (zoomSelectieXY_STD == 1)
            {
                zoomSelectieXY_STD = 2;
            }
        }


        @Override
        public void mouseMoved(MouseEvent e)
        {
            // als op y as 1
            if (zoomSelectie_STD == 1)
            {
                // Both lines start at the mouse position, so the selection has zero width until a
                // drag moves zoomRechts.
                zoomLinks = CalcLib.Y_Fx3(e.getX(), actuele_afmetingX, afmeting_origineelX);
                zoomRechts = zoomLinks;
                hoofdClass.repaint();
            }
            // als op x en y as 1
            if (zoomSelectieXY_STD == 1)
            {
                int tempXwaardeA = CalcLib.Y_Fx3(e.getX(), actuele_afmetingX, afmeting_origineelX);
                int tempYwaardeA = CalcLib.Y_Fx3(e.getY(), actuele_afmetingY, afmeting_origineelY);
                // All four values are set to the mouse point, so the rectangle starts at zero size
                // where the drag begins.
                zoomRechthoek[0] = tempXwaardeA;
                zoomRechthoek[1] = tempYwaardeA;
                zoomRechthoek[2] = tempXwaardeA;
                zoomRechthoek[3] = tempYwaardeA;
            }
            // bewegen cursor1
            if (cursor1_STD == 1)
            {
                // The cursor follows the mouse, and its buffer index is recomputed from the design
                // x, counting back from vulpointer with wrap-around, so the table values track the
                // cursor live.
                cursor1Pos = CalcLib.Y_Fx3(e.getX(), actuele_afmetingX, afmeting_origineelX);
                cursor1Pointer = (CalcLib.Y_Fx3(cursor1Pos, new double[]{50, 1550}, new double[]{aantalPunten, 0}));
                cursor1Pointer = vulpointer - cursor1Pointer;
                if (cursor1Pointer < 0)
                {
                    cursor1Pointer = timedata.length + cursor1Pointer;
                }
                // toevoegen waardes aan signaal info tabel
                cursorVariabelenNaarTabel(5, cursor1Pointer);

                hoofdClass.repaint();
            }
            // bewegen cursor2
            if (cursor2_STD == 1)
            {
                // Cursor 2 is handled the same way and reported under mode 6.
                cursor2Pos = CalcLib.Y_Fx3(e.getX(), actuele_afmetingX, afmeting_origineelX);
                cursor2Pointer = (CalcLib.Y_Fx3(cursor2Pos, new double[]{50, 1550}, new double[]{aantalPunten, 0}));
                cursor2Pointer = vulpointer - cursor2Pointer;
                if (cursor2Pointer < 0)
                {
                    cursor2Pointer = timedata.length + cursor2Pointer;
                }
                // toevoegen waardes aan signaal info tabel
                cursorVariabelenNaarTabel(6, cursor2Pointer);

                hoofdClass.repaint();
            }
        }
    }


    // -----------------------------------------------------------------
    // Thread voor updaten grafiek
    // -----------------------------------------------------------------
    class grafiekUpdate extends Thread
    {
        /**
         * Here hoofdClass is the graph panel, not the frame. Data processing and the pause copy
         * are handed to the event thread with invokeLater, while the countdowns and the recording
         * calls run on this thread.
         */
        private final trendGrafiekPaneel hoofdClass;
        /**
         * True until the first commVerwerking is queued, so only that call passes eersteKeer as
         * true.
         */
        private boolean eersteCommSlag = true;
        /**
         * Set once the pause copy is queued and cleared when processing resumes, so each pause
         * period copies the buffers only once.
         */
        private boolean eerstePauzeSlag = false;


        public grafiekUpdate(trendGrafiekPaneel aanroepklasse)
        {
            hoofdClass = aanroepklasse;
        }


        @Override
        public final void run()
        {
            try
            {
                // Waits 100 ms before the first cycle. An interrupt during any sleep ends the
                // thread through the catch below.
                sleep(100);
                while (!interrupted())
                {
                    // Juiste communicatie type toepassen

                    // Gekozen niet te communiceren (standaard)
                    boolean communicatie = false;
                    // Communication counts as available for type 3 when the S7 link object exists,
                    // for type 4 only while its connection reports OK, and always for types -1 and
                    // 2. Any other type means no processing.
                    if (Program.Comm_type == 3)
                    {
                        if (Program.S7PLC_Communicatie != null)
                        {
                            communicatie = true;
                        }
                    } else if (Program.Comm_type == 4)
                    {
                        if (Program.JAVAPLC_Communicatie_V2 != null)
                        {
                            boolean socketOpen = Program.JAVAPLC_Communicatie_V2.verbindingOK();
                            if (socketOpen)
                            {
                                communicatie = true;
                            }
                        }
                    } else if (Program.Comm_type == -1 || Program.Comm_type == 2)
                    {
                        communicatie = true;
                    }

                    if (communicatie)
                    {
                        // Data is taken only while Program.COMMLIST_STD is 3 and the view is not
                        // paused.
                        if (Program.COMMLIST_STD == 3)
                        {
                            if (!PAUZE)
                            {
                                // The first call passes true, so the graph is built even while
                                // vulpointer is still -1. It runs on the event thread, which also
                                // paints, zooms and undoes on the same arrays.
                                boolean eerste = eersteCommSlag;
                                // The flag is copied into a local first, because the lambda needs
                                // an effectively final value and the field is cleared right after
                                // queuing.
                                SwingUtilities.invokeLater(() -> hoofdClass.commVerwerking(eerste));
                                eersteCommSlag = false;
                                eerstePauzeSlag = false;
                            }
                        }
                    }

                    // Bewaren nieuwe postie RT windows in SIMULATION_RECORDING
                    if (schermVerschoven > 0)
                    {
                        // Schrijven totdat op null 
                        schermVerschoven--;
                        // The save happens on the cycle where the countdown hits 0. The counter
                        // then rests at 0 until the next move event.
                        if (schermVerschoven == 0)
                        {
                            opslaanWindowLocatieInSIM_RECORDING_DATA();
                        }
                    }
                    // Bewaren nieuwe afmeting RT windows in SIMULATION RECORDING
                    if (schermStateChanged > 0)
                    {
                        // Schrijven totdat op null 
                        schermStateChanged--;
                        if (schermStateChanged == 0)
                        {
                            opslaanWindowAfmetingInSIM_RECORDING_DATA();
                        }
                    }
                    // Pausing queues one copy of the buffers. eerstePauzeSlag stays true until a
                    // processing cycle clears it.
                    if (PAUZE)
                    {
                        if (!eerstePauzeSlag)
                        {
                            eerstePauzeSlag = true;
                            // Hier moet de data overgeschreven worden uit het RT geheugen
                            SwingUtilities.invokeLater(hoofdClass::dataKopierenBijPauze);
                        }
                    }

                    if (Program.COMMLIST_STD == 4)
                    {
                        schermStatus = 4;
                    }

                    // One cycle per second. This also sets the delay of the recording countdowns,
                    // which save between one and two seconds after the last move or resize.
                    sleep(1000);

                }
            } catch (InterruptedException ex)
            {
                // thread is gewoon afgesloten
            }
        }
    }
}
