package program;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import brasano.GeneralFunctions;
import general.Settings;
import general.SettingsLookAndFeel;

/**
 * Sheet > New (nieuw) and Sheet > Parameters: a drawing of the current mode (screen sheet, logic
 * page by number, cadre) with background colour, size, cadre and status. A new drawing is added
 * to the lists and to the group of the editor tree, and opened; the parameters of the open
 * drawing are written back into its row.
 */
public class InsertSheet extends JDialog {

    static final String[] STATUS_NAMEN = {"normal", "checked", "template in RT screen", "typical", "typical pages", "index / legend", "excluded"};
    static final int[] STATUS_CODES = {-1, -100, -300, -800, -810, -820, -900};

    private final SheetTree boom;
    private final boolean nieuw;
    private final String groep;
    final JTextField naam = new JTextField(12);
    final JTextField breedte = new JTextField("1024");
    final JTextField hoogte = new JTextField("768");
    final JButton kleur = new JButton(" ");
    final JComboBox<String> kader = new JComboBox<>();
    final JComboBox<String> status = new JComboBox<>(STATUS_NAMEN);
    final JLabel melding = new JLabel(" ");
    final JButton ok = new JButton("OK");

    public InsertSheet(SheetTree boom, boolean nieuw, String groep) {
        this.boom = boom;
        this.nieuw = nieuw;
        this.groep = groep == null ? "MAIN" : groep;
        MainPanel paneel = boom.hoofdClass.tekenGedeelte;
        setTitle(nieuw ? (Program.LOGIC_MODE_ACTIVE ? "New logic page (number)" : "New sheet") : "Sheet parameters");
        kader.addItem("no cadre");
        for (Object[] rij : Program.lijstVanKaderNamen) kader.addItem("" + rij[0]);
        kleur.setBackground(Color.WHITE);
        kleur.addActionListener(e -> {
            Color k = JColorChooser.showDialog(this, "background", kleur.getBackground());
            if (k != null) kleur.setBackground(k);
        });
        if (!nieuw) {
            naam.setText(paneel.naamTekening);
            naam.setEditable(false);
            breedte.setText("" + (int) paneel.X_size_Paneel);
            hoogte.setText("" + (int) paneel.Y_size_Paneel);
            kleur.setBackground(paneel.achtergrondKleur);
            kader.setSelectedItem(paneel.naamKader);
            for (int i = 0; i < STATUS_CODES.length; i++) if (STATUS_CODES[i] == paneel.ID_sheet) status.setSelectedIndex(i);
        }
        JPanel velden = new JPanel(new GridLayout(6, 2, 4, 4));
        veld(velden, "name", naam);
        veld(velden, "background", kleur);
        veld(velden, "width", breedte);
        veld(velden, "height", hoogte);
        veld(velden, "cadre", kader);
        veld(velden, "status", status);
        JButton annuleren = new JButton("cancel");
        annuleren.addActionListener(e -> dispose());
        ok.addActionListener(e -> uitvoeren());
        JPanel knoppen = new JPanel();
        knoppen.add(ok);
        knoppen.add(annuleren);
        JPanel onder = new JPanel(new BorderLayout());
        onder.add(melding, BorderLayout.NORTH);
        onder.add(knoppen, BorderLayout.SOUTH);
        getContentPane().add(velden, BorderLayout.CENTER);
        getContentPane().add(onder, BorderLayout.SOUTH);
        setIconImage(SettingsLookAndFeel.icon);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        setLocation(boom.hoofdClass.getX() + boom.hoofdClass.getWidth() / 8, boom.hoofdClass.getY() + boom.hoofdClass.getHeight() / 6);
        setAlwaysOnTop(true);
        setVisible(true);
    }

    private static void veld(JPanel p, String label, java.awt.Component c) {
        JLabel l = new JLabel(label);
        l.setFont(Settings.MENUFONT);
        c.setFont(Settings.MENUFONT);
        p.add(l);
        p.add(c);
    }

    /** creates or updates the drawing; a name that exists or is not valid is refused */
    void uitvoeren() {
        int b, h;
        try {
            b = Integer.parseInt(breedte.getText().strip());
            h = Integer.parseInt(hoogte.getText().strip());
        } catch (NumberFormatException ex) {
            melding.setText("width and height must be integers");
            return;
        }
        MainFrame frame = boom.hoofdClass;
        int type = Program.CADRE_MODE_ACTIVE ? 0 : Program.LOGIC_MODE_ACTIVE ? 1 : 2;
        String n = naam.getText().strip().toUpperCase();
        if (nieuw && Program.LOGIC_MODE_ACTIVE) {
            try {
                int nummer = Integer.parseInt(n);
                if (nummer < 1 || nummer > 99999) throw new NumberFormatException();
                n = GeneralFunctions.logicaSchermNaamGenereren(nummer);
            } catch (NumberFormatException ex) {
                melding.setText("logic page must be a number 1 - 99999");
                return;
            }
        }
        if (n.isEmpty()) {
            melding.setText("name is empty");
            return;
        }
        if (nieuw && Program.sheetNameExistInList(n, type)) {
            melding.setText("name " + n + " exists");
            return;
        }
        Object[] rij = {n, kleur.getBackground(), b, h, kader.getSelectedItem(), STATUS_CODES[status.getSelectedIndex()]};
        if (nieuw) {
            Program.wisselenVanTekening(frame.tekenGedeelte.naamTekening, false, false, frame, false);
            if (Program.CADRE_MODE_ACTIVE) {
                Program.lijstVanKaderNamen = GeneralFunctions.invoegenRegelInTabel(Program.lijstVanKaderNamen, rij);
                Program.lijstVanKaderInhoud.add(new LinkedList<>());
                Program.editor_XML_CADRE_TREE = inBoom(Program.editor_XML_CADRE_TREE, n, 2);
            } else if (Program.LOGIC_MODE_ACTIVE) {
                Program.lijstVanLogicaNamen = GeneralFunctions.invoegenRegelInTabel(Program.lijstVanLogicaNamen, rij);
                Program.lijstVanLogicaInhoud.add(new LinkedList<>());
                Program.editor_XML_LOGIC_TREE = inBoom(Program.editor_XML_LOGIC_TREE, n, 1);
                Program.sorterenOpNaamVanDeLogicaTekeningen(true, n);
            } else {
                Program.lijstVanTekeningenNamen = GeneralFunctions.invoegenRegelInTabel(Program.lijstVanTekeningenNamen, rij);
                Program.lijstVanTekeningenInhoud.add(new LinkedList<>());
                Program.editor_XML_SHEET_TREE = inBoom(Program.editor_XML_SHEET_TREE, n, 0);
            }
            Program.maak_binaireTree_tekeningenLijstNamen();
            Program.maak_binaireTree_logicaLijstNamen();
            Program.wisselenVanTekening(n, true, false, frame, false);
        } else {
            MainPanel paneel = frame.tekenGedeelte;
            paneel.achtergrondKleur = kleur.getBackground();
            paneel.X_size_Paneel = b;
            paneel.Y_size_Paneel = h;
            Program.wisselenVanTekening(paneel.naamTekening, false, false, frame, false);
            Object[][] namen = Program.CADRE_MODE_ACTIVE ? Program.lijstVanKaderNamen : Program.LOGIC_MODE_ACTIVE ? Program.lijstVanLogicaNamen : Program.lijstVanTekeningenNamen;
            for (int i = 0; i < namen.length; i++) {
                if (("" + namen[i][0]).equals(paneel.naamTekening)) {
                    List<Object> r = new ArrayList<>(List.of(namen[i]));
                    while (r.size() < 6) r.add(null);
                    r.set(4, rij[4]);
                    r.set(5, rij[5]);
                    namen[i] = r.toArray();
                }
            }
            Program.wisselenVanTekening(paneel.naamTekening, true, false, frame, false);
        }
        Program.updateIconsSheetLijstTekengedeelte();
        Program.sheetSymbolenLijstVeranderd.set(0, true);
        boom.maakNieuweTrees();
        boom.selectSheet(n, Program.LOGIC_MODE_ACTIVE);
        dispose();
    }

    /** the drawing in the group of the editor tree; a missing tree gets its default */
    private String[] inBoom(String[] xml, String n, int soort) {
        if (xml == null) xml = Settings.initNavTreeEditor(soort);
        return GeneralFunctions.tussenvoegenSchermInXML_Tree(xml, groep, "\t" + n);
    }
}
