package runtime;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * A runtime window showing one screen in an RT_MainPanel. Its name is part of the plug-in API.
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

    public void afsluitenRTWindow() {
        throw new UnsupportedOperationException("not written yet"); // issue 11
    }

    public void opslaanLogicaWindowWisselInSIM_RECORDING_DATA(String sheetNaam) {
        throw new UnsupportedOperationException("not written yet"); // issue 11
    }
}
