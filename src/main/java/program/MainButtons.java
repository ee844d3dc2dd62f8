package program;

import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;

import general.Settings;

/**
 * The editor's tool bar: project and export actions of MainMenuStructure, and the zoom of the
 * drawing.
 */
public class MainButtons extends JPanel {

    private final MainFrame hoofdClass;
    private final List<JButton> knoppen = new ArrayList<>();
    private final List<JButton> zoomKnoppen = new ArrayList<>();

    public MainButtons(MainFrame hoofdClass) {
        super(new FlowLayout(FlowLayout.LEFT, 2, 2));
        this.hoofdClass = hoofdClass;
        knop("New", "new project", e -> hoofdClass.menuDeel.nieuwProject(), knoppen);
        knop("Open", "open project", e -> hoofdClass.menuDeel.openenBestand(), knoppen);
        knop("Save", "save project", e -> hoofdClass.menuDeel.opslaanBestand(false, false), knoppen);
        knop("Lib", "save the symbol library", e -> hoofdClass.menuDeel.opslaanSymboolLib(), knoppen);
        knop("Cadres", "save the cadre definitions", e -> hoofdClass.menuDeel.opslaanKaderDefinities(), knoppen);
        knop("Data", "export the database as text", e -> hoofdClass.menuDeel.opslaanExtData(), knoppen);
        knop("Nav", "export the navigation table as text", e -> hoofdClass.menuDeel.opslaanNavData(), knoppen);
        knop("Names", "export the sheet names as text", e -> hoofdClass.menuDeel.opslaanSheetNamen(), knoppen);
        knop("+", "zoom in", e -> hoofdClass.tekenGedeelte.zoomFactor(true), zoomKnoppen);
        knop("-", "zoom out", e -> hoofdClass.tekenGedeelte.zoomFactor(false), zoomKnoppen);
        knop("100%", "zoom 100%", e -> hoofdClass.tekenGedeelte.zoom_100P(), zoomKnoppen);
    }

    private void knop(String tekst, String tip, ActionListener actie, List<JButton> groep) {
        JButton knop = new JButton(tekst);
        knop.setFont(Settings.MENUFONT);
        knop.setToolTipText(tip);
        knop.setFocusable(false);
        knop.addActionListener(actie);
        groep.add(knop);
        add(knop);
    }

    /** all buttons enabled or disabled */
    public void knoppenActief(boolean actief) {
        for (JButton k : knoppen) k.setEnabled(actief);
        zoomKnoppenActief(actief);
    }

    /** the zoom buttons alone (view mode) */
    public void zoomKnoppenActief(boolean actief) {
        for (JButton k : zoomKnoppen) k.setEnabled(actief);
    }
}
