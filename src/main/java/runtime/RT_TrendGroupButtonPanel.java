package runtime;

import java.io.File;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.filechooser.FileNameExtensionFilter;

import general.Settings;

/**
 * The button bar of a trend window: pause, zoom on Y or on a rectangle, cursors 1 and 2, scroll
 * back, forward, to the oldest or to now, undo a zoom, save and load the trend as XML, and the
 * part of the buffer shown.
 */
public class RT_TrendGroupButtonPanel extends JPanel {

    final JComboBox<String> deel = new JComboBox<>();
    /**
     * Starts at -1, so the first vullenComboBox call always fills the list.
     */
    private int grootte = -1, tellerCyclus = -1;

    public RT_TrendGroupButtonPanel(RT_TrendGroupScreen hoofdClass) {
        RT_TrendGroupScreen.trendGrafiekPaneel g = hoofdClass.grafiek;
        // These buttons only set flags on the trend screen, which acts on them. Pause toggles.
        knop("pause", () -> hoofdClass.PAUZE = !hoofdClass.PAUZE);
        knop("zoom Y", () -> hoofdClass.zoomSelectie_STD = 1);
        knop("zoom", () -> hoofdClass.zoomSelectieXY_STD = 1);
        knop("cursor 1", () -> hoofdClass.cursor1_STD = 1);
        knop("cursor 2", () -> hoofdClass.cursor2_STD = 1);
        // Codes 1 to 4 follow the order of the buttons <<, >>, |< and >|.
        knop("<<", () -> g.grafiekOpschuiven(1));
        knop(">>", () -> g.grafiekOpschuiven(2));
        knop("|<", () -> g.grafiekOpschuiven(3));
        knop(">|", () -> g.grafiekOpschuiven(4));
        knop("undo zoom", () -> g.terugzettenUndoActie(-1, g.s1data, g.s2data, g.s3data, g.s4data, g.s5data, g.s6data, g.s7data, g.s8data, g.s9data, g.s10data));
        knop("save", () -> {
            File f = kies(true);
            if (f != null) g.opslaanDataNaarXML(f);
        });
        knop("load", () -> {
            File f = kies(false);
            if (f != null) g.inlezenDataVanXML(f);
        });
        deel.setFont(Settings.MENUFONT);
        deel.addActionListener(e -> {
            // The index maps to the divisor at the same place as in vullenComboBox. removeAllItems
            // gives index -1, which is ignored.
            if (deel.getSelectedIndex() >= 0) g.kijkSize(new int[]{1, 2, 4, 6, 12}[deel.getSelectedIndex()]);
        });
        add(deel);
    }

    private void knop(String tekst, Runnable actie) {
        JButton knop = new JButton(tekst);
        knop.setFont(Settings.MENUFONT);
        knop.addActionListener(e -> actie.run());
        add(knop);
    }

    private File kies(boolean opslaan) {
        JFileChooser fc = new JFileChooser();
        fc.setFileFilter(new FileNameExtensionFilter("trend (xml)", "xml"));
        // Cancelling gives null. The chosen name is used as it is, without an .xml extension
        // added.
        return (opslaan ? fc.showSaveDialog(this) : fc.showOpenDialog(this)) == JFileChooser.APPROVE_OPTION ? fc.getSelectedFile() : null;
    }

    /** the parts of the buffer to show (all, half, ... a twelfth), when its size or cycle changed */
    public void vullenComboBox(int grootte, int tellerCyclus) {
        // Refills only on a change, so the user's choice is not reset on every cycle.
        if (grootte == this.grootte && tellerCyclus == this.tellerCyclus) return;
        this.grootte = grootte;
        this.tellerCyclus = tellerCyclus;
        // Keeps the previous choice, or the whole buffer when nothing was chosen.
        int gekozen = Math.max(0, deel.getSelectedIndex());
        deel.removeAllItems();
        // For example, 1200 points gives 1200, 600, 300, 200 and 100. Each part is at least 1, so
        // 5 points divided by 12 shows 1.
        for (int n : new int[]{1, 2, 4, 6, 12}) deel.addItem(Math.max(1, grootte / n) + " points");
        deel.setSelectedIndex(Math.min(gekozen, deel.getItemCount() - 1));
    }
}
