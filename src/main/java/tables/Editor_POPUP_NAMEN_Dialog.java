/*
 * Edits the six text parts of a POPUP_NAMEN. The constructors differ only in the callback run
 * after saving: nothing, a table refresh, storing the value in symbol index 19, or writing it into
 * a sheet cell. opbouwen writes the fields back into the same POPUP_NAMEN object on OK, and in
 * mode 100 it makes the fields read-only and disables OK.
 */
package tables;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import brasano.POPUP_NAMEN;
import general.SettingsLookAndFeel;

/**
 * Editor of a POPUP_NAMEN value: popup name, autogen sheet and its parameters, the descriptions
 * and the unit; mode 100 only shows it.
 */
public class Editor_POPUP_NAMEN_Dialog extends JDialog {

    /**
     * The six fields follow the order of namen and waarden in opbouwen.
     */
    final JTextField[] velden = new JTextField[6];
    final JButton ok = new JButton("OK");

    public Editor_POPUP_NAMEN_Dialog(JFrame hoofdClass, POPUP_NAMEN waarde, int modus) {
        super(hoofdClass, "Popup");
        // The callback does nothing here; the change lives only in the passed object itself.
        opbouwen(hoofdClass, waarde, modus, p -> { });
    }

    public Editor_POPUP_NAMEN_Dialog(SymbolEditorTable hoofdClass, POPUP_NAMEN waarde, int modus) {
        super(hoofdClass, "Popup");
        opbouwen(hoofdClass, waarde, modus, p -> hoofdClass.vernieuwTabel(false));
    }

    /** the popup of the symbol row (a text there becomes a POPUP_NAMEN) */
    public Editor_POPUP_NAMEN_Dialog(SymbolEditorTable hoofdClass, Object[] symbool, int modus) {
        super(hoofdClass, "Popup");
        // Index 19 is converted when it is not yet a POPUP_NAMEN, stored back, and the whole row
        // is handed to the table.
        opbouwen(hoofdClass, alsPopup(symbool[19]), modus, p -> {
            symbool[19] = p;
            hoofdClass.dataCelAanpassen(symbool, true);
        });
    }

    public Editor_POPUP_NAMEN_Dialog(SheetContentTable hoofdClass, int rij, int kolom, Object waarde) {
        super(hoofdClass, "Popup");
        // Sheet cells always open in mode 2, so they are always editable.
        opbouwen(hoofdClass, alsPopup(waarde), 2, p -> hoofdClass.dataCelAanpassen(p, rij, kolom));
    }

    private static POPUP_NAMEN alsPopup(Object waarde) {
        // A plain value becomes the popup name, or "-" when null; sheet and parameters get "-",
        // and the descriptions and unit get empty text.
        return waarde instanceof POPUP_NAMEN ? (POPUP_NAMEN) waarde : new POPUP_NAMEN(waarde == null ? "-" : "" + waarde, "-", "-", "", "", "");
    }

    private void opbouwen(JFrame ouder, POPUP_NAMEN p, int modus, Consumer<POPUP_NAMEN> terug) {
        String[] namen = {"popup name", "autogen sheet", "sheet parameters", "description", "description 2", "unit"};
        String[] waarden = {p.geef_popupNaam(), p.geef_autogen_SheetNaam(), p.geef_spec_Parameters(), p.geef_KKS_omschrijving(), p.geef_KKS_omschrijving2(), p.geef_KKS_eenheid()};
        JPanel vak = new JPanel(new GridLayout(namen.length, 2));
        for (int i = 0; i < namen.length; i++) {
            // A null part shows as an empty field.
            velden[i] = new JTextField(waarden[i] == null ? "" : waarden[i], 24);
            velden[i].setEditable(modus != 100);
            vak.add(new JLabel(namen[i]));
            vak.add(velden[i]);
        }
        ok.setEnabled(modus != 100);
        ok.addActionListener(e -> {
            // Texts are written as typed, without stripping, and no field is checked.
            p.schrijf_popupNaam(velden[0].getText());
            p.schrijf_sheetNaam(velden[1].getText());
            p.schrijf_autogen_sheetParameters_String(velden[2].getText());
            p.schrijf_KKS_omschrijving(velden[3].getText());
            p.schrijf_KKS_omschrijving2(velden[4].getText());
            p.schrijf_KKS_eenheid(velden[5].getText());
            terug.accept(p);
            dispose();
        });
        add(vak, BorderLayout.CENTER);
        SettingsLookAndFeel.toonDialoog(this, ouder, ok, SettingsLookAndFeel.sluitKnop(this));
    }
}
