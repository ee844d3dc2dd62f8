package brasano;

import general.Settings;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import program.MainPanel;
import program.Program;

import runtime.RT_LogicButtonPanel;

/**
******************************************************************************************
* Voegt button toe op elk tab-element welke bij klikken het tabelement afsluit.
* Diegene roept de delete-functie in de hoofdClass op en selecteert automatisch de
* laatste schermen-tab.
******************************************************************************************
*/
public class TabCloseButton extends JPanel{

// INSTANTIE VARIABELEN
private JTabbedPane tabPane;
private List<String> tabTitles;
private RT_LogicButtonPanel RT_hoofdClass;
private MainPanel hoofdClass;
private String screenTitle;

/**
******************************************************************************************
* Default constructor voor RUNTIME
******************************************************************************************
*/
public TabCloseButton(String title, JTabbedPane tab_Pane, List<String> tab_Titles, RT_LogicButtonPanel hoofdClass) {
    // Zero gaps keep the label and the close button tight together inside the tab header.
    super(new FlowLayout(FlowLayout.LEFT, 0, 0));    
    this.RT_hoofdClass   = hoofdClass;
    this.hoofdClass      = null;
    this.screenTitle     = title;
    // Only one of RT_hoofdClass and hoofdClass is set; actionPerformed uses that to pick the
    // editing path or the runtime path.
    algemeneConstructor(title, tab_Pane, tab_Titles);
}

/**
******************************************************************************************
* Default constructor voor RUNTIME environment
******************************************************************************************
*/
public TabCloseButton(String title, RT_LogicButtonPanel hoofdClass) {
    super(new FlowLayout(FlowLayout.LEFT, 0, 0));    
    this.RT_hoofdClass   = hoofdClass;
    this.hoofdClass      = null;
    this.screenTitle     = title;
    // No pane or title list is kept here; closing goes entirely through RT_hoofdClass.removeTab,
    // so actionPerformed must not reach the tabPane path for this instance.
    algemeneConstructor(title);
}


/**
******************************************************************************************
* Default constructor
******************************************************************************************
*/
public TabCloseButton(String title, JTabbedPane tab_Pane, List<String> tab_Titles, MainPanel hoofdClass) {
    super(new FlowLayout(FlowLayout.LEFT, 0, 0));    
    this.RT_hoofdClass   = null;
    this.hoofdClass      = hoofdClass;
    algemeneConstructor(title, tab_Pane, tab_Titles);
}

/**
******************************************************************************************
* Default constructor
******************************************************************************************
*/
public TabCloseButton(String title, JTabbedPane tab_Pane, List<String> tab_Titles) {
    // Neither owner field is set, so both stay null and the button draws but closing has no
    // effect.
    super(new FlowLayout(FlowLayout.LEFT, 0, 0));
    algemeneConstructor(title, tab_Pane, tab_Titles);
}

/**
******************************************************************************************
* Algemene opbouw van de tab met label en sluitknop.
******************************************************************************************
*/
private void algemeneConstructor(String title, JTabbedPane tab_Pane, List<String> tab_Titles){
    this.tabPane         = tab_Pane;
    this.tabTitles       = tab_Titles;
    
    // Not opaque so the tab's own background shows through behind label and button.
    setOpaque(false);
    // tab maakt een label aan - het LBL-element kan LANG zijn -- rekening houden hiermee!
    JLabel lbl_schermenTab = new JLabel(title);
    lbl_schermenTab.setFont(Settings.TABELFONT);
    // The 4-pixel right margin separates a possibly long label from the close button.
    lbl_schermenTab.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 4));    
    add(lbl_schermenTab);

    //tab button
    JButton button = new CloseButton(this);
    add(button);
    
    // Extra ruimte aan de bovenzijde voor luchtigheid
    setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));
}

/**
******************************************************************************************
* Constructor voor RUNTIME
******************************************************************************************
*/
private void algemeneConstructor(String title){
    // Both references stay null; safe only because actionPerformed checks hoofdClass before
    // touching tabPane.
    this.tabPane         = null;
    this.tabTitles       = null;
    
    setOpaque(false);
    // tab maakt een label aan - het LBL-element kan LANG zijn -- rekening houden hiermee!
    JLabel lbl_schermenTab = new JLabel(title);
    lbl_schermenTab.setFont(Settings.TABELFONT);
    lbl_schermenTab.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 4));    
    add(lbl_schermenTab);

    //tab button
    JButton button = new CloseButton(this);
    add(button);

    setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));
}


/**
******************************************************************************************
* Interne klasse voor het maken van de knop.
******************************************************************************************
*/    
private class CloseButton extends JButton implements ActionListener {
    private final TabCloseButton tabComponent;

    public CloseButton(TabCloseButton tabComponent) {
        this.tabComponent = tabComponent;                   
        buttonGeneral();
    }

    private void buttonGeneral(){
        // 12 by 12 pixels; the X is drawn with a 4-pixel inset, so it spans from 4 to 8 on each
        // axis.
        setPreferredSize(new Dimension(12, 12));
        setOpaque(false);
        setContentAreaFilled(false);
        setBorderPainted(false);
        setRolloverEnabled(true);
        // Not focusable, so clicking the X does not take focus away from the tab content.
        setFocusable(false);
        addActionListener(this);
    }
    
    // actionListener voor de CLOSE-knop.    
    public void actionPerformed(ActionEvent e) {
        // A close from the editing side is only honoured while fade_STD is 0; otherwise the click
        // falls through to the runtime branch, which does nothing when RT_hoofdClass is null. With
        // neither owner set, as in the three-argument constructor, a click never closes anything.
        if(hoofdClass != null && hoofdClass.fade_STD == 0){
            // The index is looked up at click time rather than stored, because closing other tabs
            // shifts positions; -1 means this component is no longer attached to the pane.
            int tabIndex = tabPane.indexOfTabComponent(tabComponent);
            if(tabIndex != -1){
                // Must be read before the removal below: afterwards the tab count is one lower and
                // the comparison would refer to a different tab.
                boolean laatste_Tab = (tabIndex == (tabPane.getTabCount()-1))? true : false;
                // Tab en bijbehorende titel verwijderen
                tabPane.remove(tabIndex);
                // tabTitles must stay index-aligned with the tabs in tabPane, so the same index is
                // removed from both; removing from only one would make later titles point at the
                // wrong tab.
                tabTitles.remove(tabIndex);

                // Laatste tab selecteren als de verwijderde tab de laatste was
                if(laatste_Tab && tabTitles.size() > 0){
                    String naam     = tabTitles.get(tabTitles.size()-1);
                    if(hoofdClass != null){
                        // The drawing is switched first, then the sheet overview is synchronised,
                        // and only then is the pane's selection moved, so all three show the same
                        // sheet.
                        Program.wisselenVanTekening(naam, false, false, hoofdClass.hoofdClass, false);
                        hoofdClass.hoofdClass.schermenOverzicht_V2.selectSheet(naam, Program.LOGIC_MODE_ACTIVE);
                        tabPane.setSelectedIndex(tabPane.getTabCount()-1);
                    }
                }
            }
        } else if(RT_hoofdClass != null){
            // Tab via het RUNTIME-paneel sluiten
            RT_hoofdClass.removeTab(screenTitle);
        }
    }

    //draw the X
    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setColor(Color.BLACK.brighter());
        if (getModel().isRollover()) {
            // soort van vierkant tekenen en de OK rood maken vlak voor tekenen.
            g2.drawRect(0,0,getWidth()-1,getHeight()-1);
            g2.setColor(Color.RED);
            g2.setStroke(new BasicStroke(2));
        } else {
            g2.setStroke(new BasicStroke(1));
        }
        // Two diagonals form the X, inset 4 pixels from every edge of the button.
        g2.drawLine( 4, 4, getWidth() - 4, getHeight() - 4);
        g2.drawLine( 4, getHeight() - 4, getWidth() - 4, 4);
        g2.dispose();
    }
}



}
