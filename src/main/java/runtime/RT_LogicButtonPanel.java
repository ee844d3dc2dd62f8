/*
 * Tab bar listing the last logic pages shown in a runtime window; selecting a tab hands its page
 * name to the panel, which is flagged to switch. updateJTabbedPane adds the current page as the
 * last tab, and tabTitels mirrors the tabs' order so indexes match.
 */
package runtime;

import java.awt.BorderLayout;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import brasano.TabCloseButton;

/**
 * Tab bar of the logic pages last shown in a runtime window; choosing a tab shows that page again.
 */
public class RT_LogicButtonPanel extends JPanel {

    /**
     * Cap on tabs; the oldest is dropped when a new page would exceed it.
     */
    private static final int AANTAL_TABS = 12;
    private final RT_MainPanel paneel;
    private final JTabbedPane tabs = new JTabbedPane();
    /**
     * Index i here is tab i; every removal and addition changes both together.
     */
    private final List<String> tabTitels = new LinkedList<>();
    /**
     * Set during updateJTabbedPane so the selection changes it makes do not trigger a screen
     * switch.
     */
    private boolean bijwerken;

    public RT_LogicButtonPanel(RT_MainPanel paneel) {
        super(new BorderLayout());
        this.paneel = paneel;
        add(tabs, BorderLayout.CENTER);
        tabs.addChangeListener(e -> {
            int i = tabs.getSelectedIndex();
            // Selecting the page already shown does nothing.
            if (bijwerken || i < 0 || i >= tabTitels.size() || tabTitels.get(i).equals(paneel.hoofdClass.SHEETNAAM)) return;
            paneel.schermWisselNaam = tabTitels.get(i);
            paneel.schermWisselNr = 0;
            paneel.repaint_STD = 1;
        });
    }

    /**
     * An unknown title is ignored.
     */
    public void removeTab(String titel) {
        int i = tabTitels.indexOf(titel);
        if (i < 0) return;
        tabTitels.remove(i);
        tabs.remove(i);
    }

    /** the page as last tab (an earlier tab of it and placeholders go), selected */
    public void updateJTabbedPane(String sheetNaam) {
        bijwerken = true;
        // Runs backwards because each removal shifts later indexes.
        for (int i = tabTitels.size() - 1; i >= 0; i--) {
            String t = tabTitels.get(i);
            if (t.equals(sheetNaam) || t.equals("-") || t.isEmpty() || t.equals("-NO SCREEN-")) removeTab(t);
        }
        tabTitels.add(sheetNaam);
        tabs.addTab(sheetNaam, null);
        tabs.setTabComponentAt(tabs.getTabCount() - 1, new TabCloseButton(sheetNaam, this));
        // A 13th tab removes the oldest one, at index 0.
        if (tabTitels.size() > AANTAL_TABS) removeTab(tabTitels.get(0));
        tabs.setSelectedIndex(tabs.getTabCount() - 1);
        bijwerken = false;
    }
}
