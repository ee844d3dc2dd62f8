/*
 * Builds the main editor window: a drawing panel in a scroll pane and a tabbed side area (symbols,
 * sheet content, layers, LC_vars) share an inner horizontal split pane, which sits beside a sheet
 * tree in an outer one, with a button strip on top and a message panel at the bottom. The
 * constructor only lays out components and schedules the rest of setup (listeners, close
 * behaviour, divider placement, visibility, enabling controls) on a background timer 250 ms later.
 * programmaActief and programmaDeActief switch the menu, buttons and tree on and off, with
 * editModeActief deciding what is allowed. The user's divider position for the inner split pane is
 * remembered in splitPane2DividerLocation and put back after the window is maximized, while
 * splitPane2ForceringLoopt stops that forced move from being recorded.
 */
package program;

import general.Settings;
import general.SettingsLookAndFeel;

import java.awt.AWTException;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.event.WindowStateListener;
import java.beans.PropertyChangeEvent;
import java.util.TimerTask;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import tables.LCVARContentSmallTable;
import tables.SheetContentSmallTable;
import tables.SheetContentTable;

public class MainFrame extends JFrame implements WindowListener, WindowStateListener {

    /**
     * Scroll pane around the drawing panel; the horizontal bar steps 400 pixels per unit and 800
     * per block, the vertical bar 24 per unit.
     */
    public JScrollPane scroller;

    public MainPanel tekenGedeelte;

    public MainButtons2 indicatieSignalen;

    public MainButtons3 memGebruik;

    public SheetTree schermenOverzicht_V2;

    public MainMenuStructure menuDeel;
    
    public SheetContentTable completeBekijkSheet = null;

    public MainMessagesPanel psxCadMeldingen;

    private final Dimension schermAfmeting;

    private final Toolkit kit;

    private final JSplitPane splitPane;

    private final JSplitPane splitPane2;

    /**
     * Divider position of splitPane2 to restore; updated by the divider listener and by
     * forcerenSplitPane, and applied in updateDividerLocationMaximized.
     */
    private int splitPane2DividerLocation = 0;

    /**
     * 1 while a maximize timer is pending, 0 otherwise; while 1 the divider listener does not
     * record positions, so the forced placement is not taken as the user's choice.
     */
    private int splitPane2ForceringLoopt = 0;

    private final MainButtons algemeenKnoppen;

    /**
     * Screen coordinates saved by opslaanMuisCursorPositie and used by
     * MuisCursorBeginPositieForceren to move the pointer back; both start at 0.
     */
    private int muis_xForcePosition = 0;
    private int muis_yForcePosition = 0;

    private final AutoUpdate beeldVerversing;

    public SheetContentSmallTable sheetOverzicht = null;

    public LCVARContentSmallTable LCVtable = null;

    /**
     * Non-null only between a maximize event and the timer's first tick, which stops a second
     * timer from being started meanwhile.
     */
    private Timer maximizeTimer;

    /**
     * Set once from the constructor argument; it chooses the title text, which controls are
     * enabled and what closing the window does.
     */
    public boolean editModeActief;

    public boolean dubbelScherm_logicaTekenen = false;

    public SymbolLibTreeDialog tp;
    public JTabbedPane jp;
    
    
    private final LayerPanel layerPanel;

    public MainFrame(final boolean iedit_mode) {
        super();

        editModeActief = iedit_mode;

        setLayout(new BorderLayout());

        kit = Toolkit.getDefaultToolkit();

        schermAfmeting = this.kit.getScreenSize();

        setTitel(false);

        // Full screen width and 95% of screen height, e.g. a 1920x1080 screen gives 1920x1026.
        this.setSize(schermAfmeting.width, (int) (schermAfmeting.height * 0.95));

        // A quarter of the screen width by a third of its height, e.g. 1920x1080 gives a minimum
        // of 480x360.
        this.setMinimumSize(new Dimension(schermAfmeting.width / 4, schermAfmeting.height / 3));

        tekenGedeelte = new MainPanel(this);
        this.scroller = new JScrollPane(tekenGedeelte);
        this.scroller.getHorizontalScrollBar().setUnitIncrement(400);
        this.scroller.getHorizontalScrollBar().setBlockIncrement(800);
        this.scroller.getVerticalScrollBar().setUnitIncrement(24);
        this.scroller.setFocusable(false);

        algemeenKnoppen = new MainButtons(this);
        indicatieSignalen = new MainButtons2(this);
        memGebruik = new MainButtons3(this);

        JPanel knoppen = new JPanel(new BorderLayout());
        knoppen.add(this.algemeenKnoppen, BorderLayout.WEST);
        knoppen.add(this.memGebruik, BorderLayout.CENTER);
        knoppen.add(this.indicatieSignalen, BorderLayout.EAST);

        psxCadMeldingen = new MainMessagesPanel(this);
        // The tab strip of opened sheets starts hidden.
        psxCadMeldingen.tabsVisible(false);

        this.sheetOverzicht = new SheetContentSmallTable(this, this.tekenGedeelte.sheetSymbolenLijst, Program.sheetSymbolenLijstVeranderd,
                this.tekenGedeelte.layerLocked, false);

        this.jp = new JTabbedPane();
        // The dialog is given a position right of the frame's current bounds, but only its dx
        // component is placed, as the first tab.
        this.tp = new SymbolLibTreeDialog(this.tekenGedeelte, this.getX() + this.getWidth(), this.getY() + 20, 200, this.getHeight() - 160, true, false);
        this.jp.addTab("symbols", this.tp.dx);
        this.jp.addTab("sheetContent", this.sheetOverzicht);
        
        layerPanel = new LayerPanel();
        jp.addTab("layers", layerPanel);
        
        LCVtable = new LCVARContentSmallTable(this);
        this.jp.addTab("LC_vars", LCVtable);
        this.splitPane2 = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, this.scroller, this.jp);
        // 70% of any extra width goes to the drawing area and 30% to the tabbed side area.
        this.splitPane2.setResizeWeight(0.7);
        this.splitPane2.setOneTouchExpandable(true);
        this.splitPane2.setContinuousLayout(true);
        
        this.schermenOverzicht_V2 = new SheetTree(this);
        
        splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, schermenOverzicht_V2, splitPane2);
        // Only 4% of extra width goes to the sheet tree, so resizing mostly enlarges the inner
        // split pane.
        splitPane.setResizeWeight(0.04);
        splitPane.setOneTouchExpandable(true);
        splitPane.setContinuousLayout(true);
        splitPane.setFocusable(false);
        splitPane2.setFocusable(false);

        add(splitPane, BorderLayout.CENTER);
        add(knoppen, BorderLayout.NORTH);
        add(psxCadMeldingen, BorderLayout.SOUTH);

        menuDeel = new MainMenuStructure(this, this.editModeActief);
        setJMenuBar(menuDeel);

        beeldVerversing = new AutoUpdate(this);

        // java.util.Timer runs its task on its own background thread, not on the Swing event
        // thread.
        final java.util.Timer tekenFrameUpdate = new java.util.Timer();

        tekenFrameUpdate.schedule(new java.util.TimerTask() {
            @Override
            public void run() {

                constructorDeelVertraagd();

            }
        }, 250);
    }
    
    public void updateLabelsLayers(){
        layerPanel.setLabels();
    }
    
    private void constructorDeelVertraagd() {

        this.addWindowListener(this);

        this.addWindowStateListener(this);

        this.setResizable(true);

        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

        this.setIconImage(SettingsLookAndFeel.icon);

        // The window is shown only when neither AUTO_RT nor RT_DEMO is set.
        final boolean zichtbaar = !Program.AUTO_RT && !Program.RT_DEMO;

        // Starts the divider at the frame's x plus its width plus 20, e.g. x 0 and width 1920 give
        // 1940.
        splitPane2DividerLocation = this.getX() + this.getWidth() + 20;

        splitPane2.setDividerLocation(splitPane2DividerLocation);

        // Records each divider move the user makes; invokeLater reads the position after the
        // current event has been handled, and nothing is recorded while a forced placement is
        // running.
        splitPane2.addPropertyChangeListener("dividerLocation", (PropertyChangeEvent timerEvent) -> {
            if (splitPane2ForceringLoopt == 0) {
                SwingUtilities.invokeLater(()
                        -> splitPane2DividerLocation = splitPane2.getDividerLocation());
            }
        });

        this.setVisible(zichtbaar);

        // Enables the controls that edit mode allows, now that the window exists.
        programmaActief();

    }

    /**
     * Sets both scroll bars directly; the scroll bar model keeps each value within its own range.
     */
    public void autoZoomEnForceerScrollPane(int cScrollX, int cScrollY) {


        JScrollBar jsbVertical = scroller.getVerticalScrollBar();
        JScrollBar jsbHorizontal = scroller.getHorizontalScrollBar();

        jsbVertical.setValue(cScrollY);
        jsbHorizontal.setValue(cScrollX);

    }

    /**
     * When fade_STD is non-zero, the view is scrolled back to the top-left and the scroll pane
     * disabled; the menu, general buttons and tree are disabled in every case.
     */
    public void programmaDeActief() {
        if (tekenGedeelte.fade_STD != 0) {
            JScrollBar jsbVertical = scroller.getVerticalScrollBar();
            JScrollBar jsbHorizontal = scroller.getHorizontalScrollBar();
            jsbVertical.setValue(jsbVertical.getMinimum());
            jsbHorizontal.setValue(jsbHorizontal.getMinimum());
            scroller.setEnabled(false);
        }
        menuDeel.setEnabled(false);
        menuDeel.maakMenuEnable(false);
        algemeenKnoppen.knoppenActief(false);

        schermenOverzicht_V2.boomDeActief();
    }

    /**
     * Menu and general buttons follow edit mode; in view mode the zoom buttons are enabled again
     * so the drawing can still be navigated.
     */
    public void programmaActief() {
        scroller.setEnabled(true);

        menuDeel.setEnabled(editModeActief);
        menuDeel.maakMenuEnable(editModeActief);
        algemeenKnoppen.knoppenActief(editModeActief);
        if (!editModeActief) {
            algemeenKnoppen.zoomKnoppenActief(true);
        }

        schermenOverzicht_V2.boomActief();

        schermenOverzicht_V2.boomZichtbaar(true);
    }

    /**
     * Replaces the menu bar with a freshly built MainMenuStructure for the current edit mode, then
     * validates the frame so the new bar is laid out.
     */
    public void UpdateMenuInFrame() {
        this.remove(menuDeel);
        menuDeel = new MainMenuStructure(this, editModeActief);
        setJMenuBar(menuDeel);
        validate();
    }

    /**
     * View mode shows version, date and a view-only note; edit mode shows version and date until
     * the project has been saved for the first time, then version, project date and project file.
     */
    public final void setTitel(final boolean bestandOpgeslagenVoorEersteKeer) {

        if (!editModeActief) {
            setTitle("PsxCad  V" + Settings.PsxCadVersie + " " + Settings.PsxCadDatum + ": **** view mode only ****");
        } else {
            if (!bestandOpgeslagenVoorEersteKeer) {
                setTitle("PsxCad  V" + Settings.PsxCadVersie + " " + Settings.PsxCadDatum);
            } else {
                setTitle("PsxCad  V" + Settings.PsxCadVersie + "   Project: " + Program.actieve_projectFile_date + " : " + Program.actieve_projectFile);
            }
        }
    }

    /**
     * A given point is stored as is; with null, the pointer position inside the frame is added to
     * the frame's screen location. getMousePosition returns null when the pointer is outside the
     * frame, and the caught exception then leaves the previous values in place.
     */
    public void opslaanMuisCursorPositie(Point p) {
        try {
            if (p != null) {
                muis_xForcePosition = (int) p.x;
                muis_yForcePosition = (int) p.y;
            } else {
                muis_xForcePosition = (int) (this.getLocationOnScreen().getX() + this.getMousePosition().getX());
                muis_yForcePosition = (int) (this.getLocationOnScreen().getY() + this.getMousePosition().getY());
            }
        } catch (java.lang.NullPointerException ex) {
        }
    }

    /**
     * Moves the system pointer to the saved screen position; if a Robot cannot be created, nothing
     * happens.
     */
    public void MuisCursorBeginPositieForceren() {
        try {
            Robot r = new Robot();
            r.mouseMove(muis_xForcePosition, muis_yForcePosition);
        } catch (AWTException ex) {
        }
    }

    /**
     * Asking first: Yes (OK_OPTION has the same value as YES_OPTION) switches away from the
     * drawing with an empty name, saves the project and stores settings, without disposing or
     * exiting here. No stores settings and then disposes when running as a module, otherwise exits
     * the JVM. Cancel or closing the dialog does nothing. Without asking, the frame is only
     * disposed.
     */
    public void afsluitenProgramma(boolean opslaan_vragen) {

        if (opslaan_vragen) {

            final int antwoord = JOptionPane.showConfirmDialog(this, "Save project?", "Yes / No", JOptionPane.YES_NO_CANCEL_OPTION);
            if (antwoord == JOptionPane.OK_OPTION) {

                Program.wisselenVanTekening("", false, false, this, false);

                menuDeel.opslaanBestand(true, false);

                Settings.opslaanDefaultSettings();

            } else if (antwoord == JOptionPane.NO_OPTION) {

                Settings.opslaanDefaultSettings();

                if (Program.ASMODULE) {
                    dispose();
                } else {
                    System.exit(0);
                }

            }

        } else {

            dispose();
        }
    }

    /**
     * Closing is left to this handler because the default close operation is DO_NOTHING_ON_CLOSE.
     * In edit mode the save question is skipped while a save or load is in progress, so the close
     * is ignored. In view mode the second editor screen is closed instead.
     */
    @Override
    public void windowClosing(final WindowEvent e) {

        if (editModeActief) {

            if (!Program.opslaanOfInlezenIsActief) {
                afsluitenProgramma(true);
            }

        } else {

            Program.closeDoubleEditorScreen(); 
        }

    }

    @Override
    public void windowClosed(final WindowEvent e) {
    }

    @Override
    public void windowOpened(final WindowEvent e) {
    }

    @Override
    public void windowIconified(final WindowEvent e) {
    }

    @Override
    public void windowDeiconified(final WindowEvent e) {
    }

    @Override
    public void windowActivated(final WindowEvent e) {
    }

    @Override
    public void windowDeactivated(final WindowEvent e) {
    }

    /**
     * Reacts only to a change from not maximized in either direction to maximized in at least one.
     */
    @Override
    public void windowStateChanged(WindowEvent e) {

        int oldState = e.getOldState();
        int newState = e.getNewState();

        // on maximizing, restore the divider position shortly after the new layout
        if (((oldState & Frame.MAXIMIZED_VERT) == 0 && (oldState & Frame.MAXIMIZED_HORIZ) == 0)
                && ((newState & Frame.MAXIMIZED_VERT) != 0 || (newState & Frame.MAXIMIZED_HORIZ) != 0)) {
            if (maximizeTimer == null) {
                splitPane2ForceringLoopt = 1;
                // A Swing timer fires on the event thread after 10 ms, once the maximized layout
                // has happened. It applies the stored divider, clears the forcing flag and stops
                // itself, so it fires once.
                maximizeTimer = new Timer(10, (ActionEvent timerEvent) -> {
                    updateDividerLocationMaximized();

                    if (maximizeTimer != null) {
                        splitPane2ForceringLoopt = 0;
                        maximizeTimer.stop();
                    }
                    maximizeTimer = null;
                });
                maximizeTimer.start();
            }
        }
    }

    private void updateDividerLocationMaximized() {

        splitPane2.setDividerLocation(splitPane2DividerLocation);
        // Position the one-touch arrow restores to: width minus 620, at least 400; width 1920
        // gives 1300, width 900 gives 400.
        splitPane2.setLastDividerLocation(Math.max(getWidth() - 620, 400));
        splitPane2.revalidate();

    }

    /**
     * Only moves the divider left: with a stored 1400, xNieuw 1200 sets and applies 1200, while
     * xNieuw 1500 changes nothing.
     */
    public void forcerenSplitPane(int xNieuw) {

        if (splitPane2DividerLocation > xNieuw) {
            splitPane2DividerLocation = xNieuw;
            updateDividerLocationMaximized();
        }
    }
    

}
