package program;

import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import general.Settings;

/**
 * Indicators: drawing mode (sheets, logic pages, cadres), unsaved changes, runtime and internal
 * PLC active. Refreshed by AutoUpdate.
 */
public class MainButtons2 extends JPanel {

    private final JLabel modus = label("SHEETS");
    private final JLabel veranderd = label("saved");
    private final JLabel runtime = label("RT off");
    private final JLabel plc = label("PLC off");

    public MainButtons2(MainFrame hoofdClass) {
        super(new FlowLayout(FlowLayout.RIGHT, 4, 4));
        add(modus);
        add(veranderd);
        add(runtime);
        add(plc);
    }

    private static JLabel label(String tekst) {
        JLabel l = new JLabel(tekst);
        l.setFont(Settings.TABELFONT);
        l.setOpaque(true);
        return l;
    }

    private static void zet(JLabel l, String tekst, boolean aan) {
        l.setText(tekst);
        l.setBackground(aan ? new Color(255, 210, 120) : new Color(220, 235, 220));
    }

    /** the indicators to the program's current state */
    public void vernieuwen() {
        zet(modus, Program.CADRE_MODE_ACTIVE ? "CADRES" : Program.LOGIC_MODE_ACTIVE ? "LOGIC" : "SHEETS", Program.CADRE_MODE_ACTIVE || Program.LOGIC_MODE_ACTIVE);
        boolean gewijzigd = Program.sheetSymbolenLijstVeranderd.get(0);
        zet(veranderd, gewijzigd ? "changed" : "saved", gewijzigd);
        zet(runtime, Program.RT_actief ? "RT on" : "RT off", Program.RT_actief);
        zet(plc, Program.interneJAVAPLC != null ? "PLC on" : "PLC off", Program.interneJAVAPLC != null);
    }
}
