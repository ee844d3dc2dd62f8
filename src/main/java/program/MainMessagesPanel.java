/*
 * Runs the status strip at the bottom of the main window: a progress bar, one text label, and a
 * tab strip listing recently opened sheet names. The tab titles are mirrored in tabTitels, and
 * each insert or removal updates both so that list index i names tab i; the list is also handed to
 * each tab's close button. Clicking a tab switches the drawing to that sheet and moves its tab to
 * the end. Tabs are only added or removed when logic drawing applies: view mode with
 * dubbelScherm_logicaTekenen, or edit mode with LOGIC_MODE_ACTIVE. The strip keeps at most
 * aantalTabs entries and drops the oldest first.
 */
package program;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.LayoutStyle;

import brasano.TabCloseButton;

public class MainMessagesPanel extends JPanel {

    /**
     * Sheet names in tab order. The placeholder tabs built by initComponents are not in it, so
     * list and tabs line up only after those are removed.
     */
    private final List<String> tabTitels = new LinkedList<>();
    /**
     * Upper limit of tabs kept; adding a seventeenth name drops the one at index 0.
     */
    private final int aantalTabs = 16;

    private final MainFrame hoofdClass;

    public MainMessagesPanel(MainFrame maak_mj) {
        
        this.hoofdClass = maak_mj;
        
        // Builds the placeholder layout first; the tab orientation and removal timer below act on
        // the tab pane it creates.
        initComponents();

        jTabbedPane1.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);

        // Runs on a background thread, not the Swing event thread; after 500 ms it clears the
        // twelve placeholder tabs.
        final java.util.Timer tabCheckTimer = new java.util.Timer();

        // the placeholder tabs from initComponents are removed shortly after construction
        tabCheckTimer.schedule(new java.util.TimerTask() {

            @Override
            public void run() {
                alleTabsWeghalen();

            }
        }, 500);
        
    }

    private void alleTabsWeghalen() {
        jTabbedPane1.removeAll();
    }

    /**
     * The maximum is set before the value. For example (200, 50) leaves the bar at 50 of 200,
     * which voortgang reports as 25.0.
     */
    public void initeerWaarden(int maximum, int waarde) {
        jProgressBar1.setMaximum(maximum);
        jProgressBar1.setValue(waarde);
        jProgressBar1.setMinimum(0);
    }

    /**
     * A value below the maximum is shown as is; a value at the maximum is shown one lower, e.g.
     * maximum 100 and nu 100 give 99.
     */
    public void vernieuwProgressBar(int nu) {
        if (nu < jProgressBar1.getMaximum()) {
            jProgressBar1.setValue(nu);
        } else {
            jProgressBar1.setValue(nu - 1);
        }

    }

    /**
     * An empty text is shown as "-" so the label keeps some content; a null text throws.
     */
    public void setLabelTekst(String tekst) {
        if (tekst.isEmpty()) {
            this.jLabel1.setText("-");
        } else {
            this.jLabel1.setText(tekst);
        }
    }

    /**
     * Writes the same label as setLabelTekst, with the same empty-to-dash rule.
     */
    public void setLabel2Tekst(String tekst) {
        if (tekst.isEmpty()) {
            this.jLabel1.setText("-");
        } else {
            this.jLabel1.setText(tekst);
        }
    }

    public String getLabelTekst() {
        return this.jLabel1.getText();
    }

    /**
     * Progress as a percentage of the maximum, e.g. 30 of 120 gives 25.0; with a maximum of 0 the
     * double division yields NaN or infinity instead of throwing.
     */
    public double voortgang() {
        return (100.0 * this.jProgressBar1.getValue() / this.jProgressBar1.getMaximum());
    }

    public void tabsVisible(boolean zichtbaar) {
        this.jTabbedPane1.setVisible(zichtbaar);
    }


    /**
     * Creates the progress bar, the label and twelve placeholder tabs titled "-", each holding an
     * empty panel that asks for 475 pixels of width, then lays the three out in a row.
     */
    private void initComponents() {

        jProgressBar1 = new JProgressBar();
        jLabel1 = new JLabel();
        jTabbedPane1 = new JTabbedPane();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jPanel3 = new JPanel();
        jPanel4 = new JPanel();
        jPanel5 = new JPanel();
        jPanel6 = new JPanel();
        jPanel7 = new JPanel();
        jPanel8 = new JPanel();
        jPanel9 = new JPanel();
        jPanel10 = new JPanel();
        jPanel11 = new JPanel();
        jPanel12 = new JPanel();
        
        setBorder(BorderFactory.createEtchedBorder());

        // Style 0 is Font.PLAIN; the bar is drawn in dark green.
        jProgressBar1.setFont(new Font("SansSerif", 0, 10));
        jProgressBar1.setForeground(new Color(0, 102, 0));

        jLabel1.setFont(new Font("SansSerif", 0, 10));

        jTabbedPane1.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
        jTabbedPane1.setFont(new Font("SansSerif", 0, 11));
        // Forwards mouse presses on the tab strip to jTabbedPane1MousePressed.
        jTabbedPane1.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                jTabbedPane1MousePressed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 475, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );

        jTabbedPane1.addTab("-", jPanel1);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 475, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );

        jTabbedPane1.addTab("-", jPanel2);

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 475, Short.MAX_VALUE)
        );
        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );

        jTabbedPane1.addTab("-", jPanel3);

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
                jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 475, Short.MAX_VALUE)
        );
        jPanel4Layout.setVerticalGroup(
                jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );

        jTabbedPane1.addTab("-", jPanel4);

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
                jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 475, Short.MAX_VALUE)
        );
        jPanel5Layout.setVerticalGroup(
                jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );

        jTabbedPane1.addTab("-", jPanel5);

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
                jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 475, Short.MAX_VALUE)
        );
        jPanel6Layout.setVerticalGroup(
                jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );

        jTabbedPane1.addTab("-", jPanel6);

        GroupLayout jPanel7Layout = new GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
                jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 475, Short.MAX_VALUE)
        );
        jPanel7Layout.setVerticalGroup(
                jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );

        jTabbedPane1.addTab("-", jPanel7);

        GroupLayout jPanel8Layout = new GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        jPanel8Layout.setHorizontalGroup(
                jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 475, Short.MAX_VALUE)
        );
        jPanel8Layout.setVerticalGroup(
                jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );

        jTabbedPane1.addTab("-", jPanel8);

        GroupLayout jPanel9Layout = new GroupLayout(jPanel9);
        jPanel9.setLayout(jPanel9Layout);
        jPanel9Layout.setHorizontalGroup(
                jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 475, Short.MAX_VALUE)
        );
        jPanel9Layout.setVerticalGroup(
                jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );

        jTabbedPane1.addTab("-", jPanel9);

        GroupLayout jPanel10Layout = new GroupLayout(jPanel10);
        jPanel10.setLayout(jPanel10Layout);
        jPanel10Layout.setHorizontalGroup(
                jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 475, Short.MAX_VALUE)
        );
        jPanel10Layout.setVerticalGroup(
                jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );

        jTabbedPane1.addTab("-", jPanel10);

        GroupLayout jPanel11Layout = new GroupLayout(jPanel11);
        jPanel11.setLayout(jPanel11Layout);
        jPanel11Layout.setHorizontalGroup(
                jPanel11Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 475, Short.MAX_VALUE)
        );
        jPanel11Layout.setVerticalGroup(
                jPanel11Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );

        jTabbedPane1.addTab("-", jPanel11);

        GroupLayout jPanel12Layout = new GroupLayout(jPanel12);
        jPanel12.setLayout(jPanel12Layout);
        jPanel12Layout.setHorizontalGroup(
                jPanel12Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 475, Short.MAX_VALUE)
        );
        jPanel12Layout.setVerticalGroup(
                jPanel12Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );

        jTabbedPane1.addTab("-", jPanel12);

        // Row layout: progress bar at preferred width, label fixed at 440 pixels, and the tab
        // strip taking the remaining width.
        GroupLayout this_Layout = new GroupLayout(this);
        this.setLayout(this_Layout);
        this_Layout.setHorizontalGroup(
                this_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(this_Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jProgressBar1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 440, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jTabbedPane1)
                                .addContainerGap())
        );
        this_Layout.setVerticalGroup(
                this_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(this_Layout.createSequentialGroup()
                                .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(-1, Short.MAX_VALUE))
                        .addGroup(GroupLayout.Alignment.TRAILING, this_Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(this_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jProgressBar1, -1, -1, Short.MAX_VALUE)
                                        .addGroup(this_Layout.createSequentialGroup()
                                                .addComponent(jLabel1, -1, -1, Short.MAX_VALUE)
                                                .addContainerGap())))
        );
    }

    /**
     * Acts only when fade_STD is 0. Placeholder or blank titles are ignored; otherwise the drawing
     * switches to the named sheet, the block flag is set, and updateJTabbedPane re-adds the name
     * so its tab moves to the end.
     */
    private void jTabbedPane1MousePressed(MouseEvent evt) {

        if (hoofdClass.tekenGedeelte.fade_STD == 0) {
            final int index = jTabbedPane1.getSelectedIndex();
            String sheetNaam = jTabbedPane1.getTitleAt(index).trim();
            if (!(sheetNaam.equals("-") || sheetNaam.isEmpty())) {
                Program.wisselenVanTekening(sheetNaam, false, false, hoofdClass, false);
                Program.updateTabbedPane_blokkeren = true;
                updateJTabbedPane(sheetNaam, true);
            }
        }
    }

    /**
     * The last tab holds the most recently added sheet, because updateJTabbedPane always appends;
     * with no tabs "-" is returned.
     */
    public String LaatsteGeopendeLogicaBlad() {
        final int index = jTabbedPane1.getTabCount() - 1;
        if (index > -1) {
            return this.jTabbedPane1.getTitleAt(index);
        }
        return "-";
    }

    /**
     * Empties tabs and titles together so the two stay aligned.
     */
    public void leegmakenJTabbedPane() {
        alleTabsWeghalen();
        tabTitels.clear();
    }

    /**
     * Same fade_STD and mode checks as adding. Walking from the end keeps indices still to visit
     * unchanged by removals. An empty name or "-" removes every tab, not just matching ones.
     */
    public void verwijderTab(String sheetNaam) {
        if (hoofdClass.tekenGedeelte.fade_STD == 0) {
            if ((!hoofdClass.editModeActief && hoofdClass.dubbelScherm_logicaTekenen) || (hoofdClass.editModeActief && Program.LOGIC_MODE_ACTIVE)) {
                for (int i = tabTitels.size() - 1; i > -1; i--) {
                    if (sheetNaam.equals(tabTitels.get(i)) || sheetNaam.isEmpty() || sheetNaam.equals("-")) {
                        tabTitels.remove(i);
                        jTabbedPane1.remove(i);
                    }
                }
            }
        }
    }

    /**
     * Appends the sheet as a new last tab with a close button. Earlier entries with the same name
     * or a placeholder name are then removed, so the name appears once, at the end. For example
     * [A, B, C] plus B becomes [A, B, C, B], then [A, C, B].
     */
    public void updateJTabbedPane(String sheetNaam, boolean selecteerSheet) {

        try {
            if ((!hoofdClass.editModeActief && hoofdClass.dubbelScherm_logicaTekenen) || (hoofdClass.editModeActief && Program.LOGIC_MODE_ACTIVE)) {
                tabTitels.add(sheetNaam);

                final int index = jTabbedPane1.getTabCount();
                try {
                    jTabbedPane1.insertTab(sheetNaam, null, null, null, index);
                    jTabbedPane1.setTabComponentAt(index, new TabCloseButton(sheetNaam, jTabbedPane1, tabTitels, hoofdClass.tekenGedeelte));
                } catch (ArrayIndexOutOfBoundsException ex) {
                }
                // Starts at size minus 2 so the tab just appended is never removed.
                for (int i = tabTitels.size() - 2; i > -1; i--) {
                    final String found_s = tabTitels.get(i);
                    if (sheetNaam.equals(found_s) || found_s.equals("-") || found_s.isEmpty() || found_s.equals("-NO SCREEN-")) {
                        tabTitels.remove(i);
                        jTabbedPane1.remove(i);
                    }
                }
                // Each call appends at most one entry, so a single removal at index 0 is enough to
                // keep the count at aantalTabs.
                if (tabTitels.size() > aantalTabs) {
                    tabTitels.remove(0);
                    jTabbedPane1.remove(0);
                }

            }

            // Tree selection and last-tab selection run even when the mode check skipped adding.
            if (selecteerSheet) {
                this.hoofdClass.schermenOverzicht_V2.selectSheet(sheetNaam, Program.LOGIC_MODE_ACTIVE);
            }

            final int index = jTabbedPane1.getTabCount() - 1;
            if (index >= 0) {
                jTabbedPane1.setSelectedIndex(index);
            }
        } catch (java.lang.NullPointerException jet) {
        }
    }
    

    
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel10;
    private javax.swing.JPanel jPanel11;
    private javax.swing.JPanel jPanel12;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JPanel jPanel9;
    private javax.swing.JProgressBar jProgressBar1;
    private javax.swing.JTabbedPane jTabbedPane1;

}
