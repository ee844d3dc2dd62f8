package general;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.net.URL;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Colours of the program's tables and buttons, and the icon of every window.
 */
public class SettingsLookAndFeel {

    public static Color Psx_Blue = new Color(204, 224, 255);
    public static Color Psx_BlueGrey = new Color(180, 195, 215);
    public static Color Psx_Green = new Color(200, 240, 200);
    public static Color Psx_GreenGrey = new Color(195, 215, 195);
    public static Color Psx_darkBlue = new Color(0, 51, 102);
    public static Color Psx_light2Blue = new Color(225, 236, 255);
    public static Color Psx_light3Blue = new Color(240, 246, 255);
    public static Color Psx_progress = new Color(255, 200, 120);
    public static Color ReadOnly_bg = new Color(233, 233, 233);

    /**
     * Loaded once, when the class initialises; null when the resource is absent.
     */
    public static Image icon = laadIcon();

    private static Image laadIcon() {
        URL url = SettingsLookAndFeel.class.getResource("/plaatjes/psxcad.png");
        return url == null ? null : Toolkit.getDefaultToolkit().getImage(url);
    }

    /** a dialog of the program: its buttons in a row below, the icon, closed by disposing, packed and shown over naast */
    public static void toonDialoog(JDialog dialoog, Component naast, AbstractButton... knoppen) {
        JPanel rij = new JPanel();
        for (AbstractButton knop : knoppen) rij.add(knop);
        // The content pane's BorderLayout holds one component per region, so this row replaces
        // anything already in SOUTH.
        dialoog.add(rij, BorderLayout.SOUTH);
        dialoog.setIconImage(icon);
        dialoog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // The dialog is packed before it is placed, so the centring uses its final size; a null
        // naast centres it on the screen.
        dialoog.pack();
        dialoog.setLocationRelativeTo(naast);
        // For a modal dialog this call returns only after the dialog closes.
        dialoog.setVisible(true);
    }

    /** a "close" button that disposes its window */
    public static JButton sluitKnop(Window venster) {
        JButton sluiten = new JButton("close");
        // This disposes the window passed in, which need not be the window that holds the button.
        sluiten.addActionListener(e -> venster.dispose());
        return sluiten;
    }
}
