/*
 * Shows a dialog with four fields for one SYM_CALC value. The two constructors differ only in
 * where the value comes from and in what happens after OK. Both hand over to opbouwen, which fills
 * the fields from the value. On OK it writes the fields back into that same object and passes it
 * to a callback. The callback either refreshes the symbol table or stores the value into a sheet
 * cell.
 */
package general;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import brasano.SYM_CALC;
import tables.SheetContentTable;
import tables.SymbolEditorTable;

/**
 * Editor of a SYM_CALC value: the database reference, the alternative tag, the type and the
 * default value.
 */
public class Editor_SYM_CALC extends JDialog {

    /**
     * The selected index is the type number that is stored, so the entries must stay in number
     * order.
     */
    private static final String[] TYPEN = {"0 Boolean", "1 Integer", "2 Float", "3 Double", "4 String", "5", "6", "7 int[]"};
    final JTextField dbf = new JTextField(28);
    final JTextField alt = new JTextField(28);
    final JComboBox<String> type = new JComboBox<>(TYPEN);
    final JTextField standaard = new JTextField(28);
    final JButton ok = new JButton("OK");

    /** the SYM_CALC stored in the symbol row, edited in place */
    public Editor_SYM_CALC(SymbolEditorTable hoofdClass, SYM_CALC waarde) {
        super(hoofdClass, "SYM_CALC");
        opbouwen(hoofdClass, waarde, s -> hoofdClass.vernieuwTabel(false));
    }

    public Editor_SYM_CALC(SheetContentTable hoofdClass, int rij, int kolom, Object waarde) {
        super(hoofdClass, "SYM_CALC");
        // A cell that does not yet hold a SYM_CALC gets a new one of type 4, with the cell's text
        // as its default value, or an empty text for null.
        SYM_CALC s = waarde instanceof SYM_CALC ? (SYM_CALC) waarde : new SYM_CALC("{DBF;{ID};KKS;", "", 4, waarde == null ? "" : "" + waarde);
        opbouwen(hoofdClass, s, nieuw -> hoofdClass.dataCelAanpassen(nieuw, rij, kolom));
    }

    private void opbouwen(JFrame ouder, SYM_CALC s, Consumer<SYM_CALC> terug) {
        dbf.setText(s.geef_DBFString());
        alt.setText(s.geef_altKKS());
        // Clamps the stored type number into 0..7, so 9 selects the last entry, 7 int[], and a
        // negative number selects 0 Boolean.
        type.setSelectedIndex(Math.max(0, Math.min(TYPEN.length - 1, s.geef_TypeGetal())));
        standaard.setText("" + s.geef_defaultWaarde());
        ok.addActionListener(e -> {
            s.schrijf_DBFString(dbf.getText().strip());
            s.schrijf_altKKS(alt.getText().strip());
            s.schrijf_typeGetal(type.getSelectedIndex());
            // The default value is kept unstripped, unlike the two tags above.
            s.schrijf_defaultWaarde(standaard.getText());
            terug.accept(s);
            dispose();
        });
        JPanel vak = new JPanel(new GridLayout(4, 2));
        vak.add(new JLabel("database reference"));
        vak.add(dbf);
        vak.add(new JLabel("alternative tag"));
        vak.add(alt);
        vak.add(new JLabel("type"));
        vak.add(type);
        vak.add(new JLabel("default value"));
        vak.add(standaard);
        add(vak, BorderLayout.CENTER);
        SettingsLookAndFeel.toonDialoog(this, ouder, ok, SettingsLookAndFeel.sluitKnop(this));
    }
}
