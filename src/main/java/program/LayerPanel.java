package program;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import general.Settings;

/**
 * The 17 drawing layers: per layer whether it is shown and whether it is locked (its symbols
 * cannot be picked with the mouse), with the number of symbols on it in the open drawing.
 */
public class LayerPanel extends JPanel {

    private static final int LAGEN = 17;
    private final JLabel[] labels = new JLabel[LAGEN];

    public LayerPanel() {
        super(new GridLayout(LAGEN + 1, 3));
        add(kop("layer"));
        add(kop("visible"));
        add(kop("locked"));
        for (int i = 0; i < LAGEN; i++) {
            final int laag = i;
            labels[i] = kop("");
            JCheckBox zichtbaar = new JCheckBox("", true);
            zichtbaar.addActionListener(e -> {
                paneel().layerZichtbaar[laag] = zichtbaar.isSelected();
                paneel().repaint();
            });
            JCheckBox vergrendeld = new JCheckBox("", false);
            vergrendeld.addActionListener(e -> paneel().layerLocked[laag] = vergrendeld.isSelected());
            add(labels[i]);
            add(zichtbaar);
            add(vergrendeld);
        }
        setLabels();
    }

    private static JLabel kop(String tekst) {
        JLabel l = new JLabel(tekst);
        l.setFont(Settings.TABELFONT);
        return l;
    }

    private static MainPanel paneel() {
        return Program.tekenProgramma.tekenGedeelte;
    }

    /** the labels: layer number and the number of symbols of the open drawing on it */
    public void setLabels() {
        int[] aantal = new int[LAGEN];
        if (Program.tekenProgramma != null && Program.tekenProgramma.tekenGedeelte != null) {
            for (Object[] symbool : paneel().sheetSymbolenLijst) {
                if (symbool.length > 23 && symbool[23] instanceof Integer) {
                    int laag = (Integer) symbool[23];
                    if (laag >= 0 && laag < LAGEN) aantal[laag]++;
                }
            }
        }
        for (int i = 0; i < LAGEN; i++) labels[i].setText(i + " (" + aantal[i] + ")");
    }
}
