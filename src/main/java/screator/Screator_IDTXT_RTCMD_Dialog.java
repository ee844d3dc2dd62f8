/*
 * Edits an ID_TXT_RT_CMD through ten labelled fields. The constructors differ only in where the
 * result goes: written into the symbol array at index 17, handed to a table refresh, or written
 * into a sheet cell. A non-ID value is first wrapped as a new ID_TXT_RT_CMD. All of them go
 * through opbouwen, which fills the fields and, on OK, writes the fields back into that same
 * object and then calls the constructor's callback. In mode 100 every field and OK are disabled.
 */
package screator;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import brasano.ID_TXT_RT_CMD;
import brasano.LOGIC_CONTENT;
import general.SettingsLookAndFeel;
import tables.SheetContentTable;
import tables.SymbolEditorTable;

/**
 * Editor of an ID_TXT_RT_CMD value: ID, second ID, selected, runtime command, navigation and
 * alternative navigation, and the commands 11 and 12 (active, initial value); mode 100 only shows
 * it.
 */
public class Screator_IDTXT_RTCMD_Dialog extends JDialog {

    final JTextField id = new JTextField(24), id2 = new JTextField(24), rtCmd = new JTextField(6), nav = new JTextField(24),
        navAlt = new JTextField(24), init11 = new JTextField(6), init12 = new JTextField(6);
    final JCheckBox gekozen = new JCheckBox(), actief11 = new JCheckBox(), actief12 = new JCheckBox();
    final JButton ok = new JButton("OK");

    /**
     * On OK the edited object is stored in symbool[17].
     */
    public Screator_IDTXT_RTCMD_Dialog(JFrame hoofdClass, ID_TXT_RT_CMD waarde, LOGIC_CONTENT lc, Object[] symbool, int modus) {
        super(hoofdClass, "ID_TXT_RT_CMD");
        opbouwen(hoofdClass, waarde, modus, w -> symbool[17] = w);
    }

    /**
     * The passed value is edited in place, and the callback only refreshes the table.
     */
    public Screator_IDTXT_RTCMD_Dialog(SymbolEditorTable hoofdClass, ID_TXT_RT_CMD waarde, LOGIC_CONTENT lc, Object[] symbool, int modus) {
        super(hoofdClass, "ID_TXT_RT_CMD");
        opbouwen(hoofdClass, waarde, modus, w -> hoofdClass.vernieuwTabel(false));
    }

    /** the ID of the symbol row (a text there becomes an ID_TXT_RT_CMD) */
    public Screator_IDTXT_RTCMD_Dialog(SymbolEditorTable hoofdClass, Object[] symbool, int modus) {
        super(hoofdClass, "ID_TXT_RT_CMD");
        // The symbol's index 17 is converted if it is not yet an ID_TXT_RT_CMD, then written back,
        // and the whole row is handed to the table.
        opbouwen(hoofdClass, alsID(symbool[17]), modus, w -> {
            symbool[17] = w;
            hoofdClass.dataCelAanpassen(symbool, true);
        });
    }

    public Screator_IDTXT_RTCMD_Dialog(SheetContentTable hoofdClass, int rij, int kolom, Object waarde) {
        super(hoofdClass, "ID_TXT_RT_CMD");
        // Sheet cells always open in mode 2, so they are always editable.
        opbouwen(hoofdClass, alsID(waarde), 2, w -> hoofdClass.dataCelAanpassen(w, rij, kolom));
    }

    /**
     * A plain value becomes the ID text, or "-" when null; the other parts get "-", false or 0.
     */
    private static ID_TXT_RT_CMD alsID(Object waarde) {
        return waarde instanceof ID_TXT_RT_CMD ? (ID_TXT_RT_CMD) waarde
            : new ID_TXT_RT_CMD(waarde == null ? "-" : "" + waarde, "-", false, 0, "-", "-", false, false, 0, 0);
    }

    /**
     * Fills the fields from w, then wires OK to write them back into w itself and pass w to terug.
     */
    private void opbouwen(JFrame ouder, ID_TXT_RT_CMD w, int modus, Consumer<ID_TXT_RT_CMD> terug) {
        id.setText(w.geef_id_txt());
        id2.setText(w.geef_id_txt2());
        gekozen.setSelected(w.geef_geselecteerd());
        rtCmd.setText("" + w.geef_rt_cmd());
        nav.setText(w.geef_rt_nav());
        navAlt.setText(w.geef_rt_nav_atl());
        actief11.setSelected(w.geef_rt_cmd11_actief());
        actief12.setSelected(w.geef_rt_cmd12_actief());
        init11.setText("" + w.geef_rt_cmd11_init_waarde());
        init12.setText("" + w.geef_rt_cmd12_init_waarde());
        // Mode 100 shows the value without any way to save it.
        ok.setEnabled(modus != 100);
        ok.addActionListener(e -> {
            try {
                // The three numbers are parsed first, so a bad number returns before any part of w
                // has changed. No message is shown, and the dialog stays open.
                w.set_RT_CMD(Integer.parseInt(rtCmd.getText().strip()));
                w.set_RT_CMD11_INIT_WAARDE(Integer.parseInt(init11.getText().strip()));
                w.set_RT_CMD12_INIT_WAARDE(Integer.parseInt(init12.getText().strip()));
            } catch (NumberFormatException fout) {
                return;
            }
            w.set_ID_TXT(id.getText().strip());
            w.set_ID_TXT2(id2.getText().strip());
            w.setGeselecteerd(gekozen.isSelected());
            w.set_RT_NAV(nav.getText().strip());
            w.set_RT_NAV_ATL(navAlt.getText().strip());
            w.set_RT_CMD11_ACTIEF(actief11.isSelected());
            w.set_RT_CMD12_ACTIEF(actief12.isSelected());
            // The callback runs before dispose, with w already holding every field.
            terug.accept(w);
            dispose();
        });
        // Labels and components are parallel arrays, so the same index gives a matching pair in
        // the grid.
        String[] namen = {"ID_TXT", "ID_TXT2", "selected", "RT_CMD", "RT_NAV", "RT_NAV_ALT", "CMD11 active", "CMD11 init", "CMD12 active", "CMD12 init"};
        javax.swing.JComponent[] delen = {id, id2, gekozen, rtCmd, nav, navAlt, actief11, init11, actief12, init12};
        JPanel vak = new JPanel(new GridLayout(namen.length, 2));
        for (int i = 0; i < namen.length; i++) {
            vak.add(new JLabel(namen[i]));
            vak.add(delen[i]);
            delen[i].setEnabled(modus != 100);
        }
        add(vak, BorderLayout.CENTER);
        SettingsLookAndFeel.toonDialoog(this, ouder, ok, SettingsLookAndFeel.sluitKnop(this));
    }
}
