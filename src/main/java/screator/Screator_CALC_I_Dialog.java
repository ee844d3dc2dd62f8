/*
 * Edits the eight parts of a CALC_I in a grid of text fields and writes a newly built CALC_I back
 * into the editor's cell. A cell that does not hold a CALC_I starts from default values. OK checks
 * every field before anything is written, and when alleenLezen is set the fields and OK are
 * disabled.
 */
package screator;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import brasano.CALC_I;
import general.SettingsLookAndFeel;
import tables.SiSymbolEditorTable;

/**
 * Creates or edits a CALC_I value (Alt+I): type, value, high and low limit (reals), position,
 * original position, point and offset (whole numbers); a new CALC_I goes back into the cell.
 */
public class Screator_CALC_I_Dialog extends JDialog {

    /**
     * This order matches the getters in nu and the CALC_I constructor arguments, index for index.
     */
    private static final String[] NAMEN = {"type", "value", "high limit", "low limit", "position", "original position", "point", "offset"};
    final JTextField[] velden = new JTextField[NAMEN.length];
    final JLabel melding = new JLabel(" ");
    final JButton ok = new JButton("OK");

    public Screator_CALC_I_Dialog(SiSymbolEditorTable hoofdClass, Object waarde, int rij, int kolom, boolean alleenLezen) {
        super(hoofdClass, "CALC_I");
        // The defaults are type 0, value 0.0, high limit 100.0, low limit 0.0, and 0 for the four
        // whole-number fields.
        CALC_I c = waarde instanceof CALC_I ? (CALC_I) waarde : new CALC_I(0, 0.0, 100.0, 0.0, 0, 0, 0, 0);
        Object[] nu = {c.geef_type(), c.geef_waarde(), c.geef_hl(), c.geef_ll(), c.geef_x_nu(), c.geef_x_origineel(), c.geef_punt(), c.geef_offset()};
        // One extra grid row holds the message label.
        JPanel vak = new JPanel(new GridLayout(NAMEN.length + 1, 2));
        for (int i = 0; i < NAMEN.length; i++) {
            velden[i] = new JTextField(nu[i] == null ? "" : "" + nu[i], 12);
            velden[i].setEditable(!alleenLezen);
            vak.add(new JLabel(NAMEN[i]));
            vak.add(velden[i]);
        }
        vak.add(melding);
        ok.setEnabled(!alleenLezen);
        ok.addActionListener(e -> {
            Object[] w = new Object[NAMEN.length];
            try {
                for (int i = 0; i < w.length; i++) {
                    String t = velden[i].getText().strip();
                    // Indexes 1 to 3 (value, high limit, low limit) must be reals, the others
                    // whole numbers, so "2.5" as the position fails. The (Object) casts stop the
                    // conditional from promoting an Integer to a double.
                    w[i] = i >= 1 && i <= 3 ? (Object) Double.valueOf(t) : (Object) Integer.valueOf(t);
                }
            } catch (NumberFormatException fout) {
                melding.setText("value, limits: reals; others: whole numbers");
                return;
            }
            // The dialog closes only after every field has parsed and the cell has been given the
            // new CALC_I.
            hoofdClass.dataCelAanpassen(new CALC_I(w[0], w[1], w[2], w[3], w[4], w[5], w[6], w[7]), rij, kolom);
            dispose();
        });
        add(vak, BorderLayout.CENTER);
        SettingsLookAndFeel.toonDialoog(this, hoofdClass, ok, SettingsLookAndFeel.sluitKnop(this));
    }
}
