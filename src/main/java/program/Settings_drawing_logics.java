/*
 * Shows the main panel's three automatic-line parameters, prefilled with their current values. On
 * OK it parses all three and passes them to logicaBlokken_Autgen_Lijnen_IN_SETTINGS in one call.
 */
package program;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

import general.SettingsLookAndFeel;

/**
 * Old > Logics drawing parameters: the parameters of the automatic signal-line drawing of the
 * editor (MainPanel.logicaBlokken_Autgen_Lijnen_IN_SETTINGS).
 */
public class Settings_drawing_logics extends JDialog {

    final JTextField maxAfstand = new JTextField(8), raster = new JTextField(8), maxLijnen = new JTextField(8);
    final JButton ok = new JButton("OK");

    public Settings_drawing_logics() {
        super(Program.tekenProgramma, "Logics drawing parameters");
        MainPanel paneel = Program.tekenProgramma.tekenGedeelte;
        maxAfstand.setText("" + paneel.autogenMaxAfstand);
        raster.setText("" + paneel.autogenRaster);
        maxLijnen.setText("" + paneel.autogenMaxLijnen);
        // The grid has four rows of two, filled in the order of the add calls: three label and
        // field pairs, then OK and cancel.
        setLayout(new GridLayout(4, 2, 4, 4));
        add(new JLabel("maximum distance"));
        add(maxAfstand);
        add(new JLabel("grid"));
        add(raster);
        add(new JLabel("maximum lines (-1 all)"));
        add(maxLijnen);
        ok.addActionListener(e -> {
            try {
                // All three fields are parsed before the call. One non-integer such as "2.5" or an
                // empty field raises NumberFormatException, so nothing is applied, the title shows
                // the hint and the dialog stays open.
                paneel.logicaBlokken_Autgen_Lijnen_IN_SETTINGS(Integer.parseInt(maxAfstand.getText().strip()),
                    Integer.parseInt(raster.getText().strip()), Integer.parseInt(maxLijnen.getText().strip()));
                dispose();
            } catch (NumberFormatException ex) {
                setTitle("Logics drawing parameters: integers only");
            }
        });
        JButton annuleren = new JButton("cancel");
        annuleren.addActionListener(e -> dispose());
        add(ok);
        add(annuleren);
        setIconImage(SettingsLookAndFeel.icon);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        setLocation(Program.tekenProgramma.getLocation());
        setVisible(true);
    }
}
