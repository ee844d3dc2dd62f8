package runtime;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

import brasano.GeneralFunctions;
import general.SettingsLookAndFeel;
import program.Program;

/**
 * A runtime window showing one screen in an RT_MainPanel, in its slot of Program.aantal_RTschermen.
 * Its name is part of the plug-in API.
 */
public class RT_MainFrame extends JFrame {

    public String SCHERMNAAM = "";
    public String SHEETNAAM = "";
    public String dynSchermNaam = "";
    public String alt_Titel = "";
    public Object PsxScreen239;
    public int RT_schermNummer = -1;
    public int schermType;
    public boolean logic_screen;
    public boolean main_screen;
    public boolean permissive_screen;
    public boolean perm_alarm_screen;
    public boolean popup_logic;
    public boolean typicalBlad;
    public RT_MainPanel runtime_tekenGedeelte;
    public JScrollPane scroller;
    public RT_LogicButtonPanel HSD_knoppen;
    public RT_ScreenTree interneNavTree;
    public RT_ScreenTree navScherm;

    /**
     * Opens screen schermNaam (a main screen for type 0, a popup for 9, a step screen for 6 and 7)
     * with sheet or logic page sheetNaam in slot; a logic page gets the tab bar of logic pages and
     * a (hidden) navigator.
     */
    public RT_MainFrame(int slot, String schermNaam, String sheetNaam, int schermType, Point locatie, Dimension grootte) {
        RT_schermNummer = slot;
        this.schermType = schermType;
        // The screen name is kept trimmed and upper case.
        SCHERMNAAM = schermNaam.strip().toUpperCase();
        dynSchermNaam = SCHERMNAAM;
        // A name known as a drawing is never taken as a logic page. It is a logic page only if its
        // logic page number is listed.
        logic_screen = !Program.tekeningenLijstNamen_zoekBoom.containsKey(sheetNaam.strip().toUpperCase())
            && Program.logicaLijstNamen_zoekBoom.containsKey(GeneralFunctions.logicaBladNummer(sheetNaam));
        main_screen = schermType == 0;
        permissive_screen = schermType == 6 || schermType == 7;
        popup_logic = logic_screen && schermType == 9;
        // slot must be a valid index of aantal_RTschermen. The frame takes the slot before its
        // panel is made.
        Program.aantal_RTschermen[slot] = this;
        runtime_tekenGedeelte = new RT_MainPanel(this);
        scroller = new JScrollPane(runtime_tekenGedeelte);
        add(scroller, BorderLayout.CENTER);
        if (logic_screen) {
            HSD_knoppen = new RT_LogicButtonPanel(runtime_tekenGedeelte);
            add(HSD_knoppen, BorderLayout.NORTH);
            navScherm = new RT_ScreenTree(runtime_tekenGedeelte, Program.F2_navScherm_breedte, Program.F2_navScherm_hoogte);
            // The navigator is made but starts hidden.
            navScherm.d.setVisible(false);
            runtime_tekenGedeelte.RT_wisselenVanLogicaSymbolenlijst(sheetNaam);
        } else {
            runtime_tekenGedeelte.RT_wisselenVanSheetSymbolenlijst(sheetNaam, 0);
        }
        setIconImage(SettingsLookAndFeel.icon);
        // Closing always goes through afsluitenRTWindow, so the slot is given back.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                afsluitenRTWindow();
            }
        });
        // Without a given size, the window is the panel plus 30 by 60, at most 1280 by 960. For
        // example, a panel of 1000 by 800 gives 1030 by 860.
        setSize(grootte != null ? grootte : new Dimension(Math.min(1280, (int) runtime_tekenGedeelte.X_size_Paneel + 30),
            Math.min(960, (int) runtime_tekenGedeelte.Y_size_Paneel + 60)));
        setLocation(locatie != null ? locatie : new Point(0, 0));
        setVisible(true);
    }

    /** the window closes and leaves its slot */
    public void afsluitenRTWindow() {
        // Releases the slot first, then the navigator dialog, then this window.
        Program.afsluitenRTscherm(RT_schermNummer);
        if (navScherm != null) navScherm.d.dispose();
        dispose();
    }

    /** a switch of logic page into the simulation recording, while one is made */
    public void opslaanLogicaWindowWisselInSIM_RECORDING_DATA(String sheetNaam) {
        if (Program.interneJAVAPLC != null && Program.interneJAVAPLC.SIM_RECORDING) {
            // For example, slot 2, type 0, screen MAIN and sheet P1 are recorded as
            // "SHEET:2:0:MAIN::::P1".
            Program.interneJAVAPLC.commandoOpslaanInSIM_RECORDING_DATA(SCHERMNAAM, "SHEET:" + RT_schermNummer + ":" + schermType + ":" + SCHERMNAAM + "::::" + sheetNaam);
        }
    }
}
