/*
 * Holds rows of six text columns (page, symbol number, ID, name, "logic" or "sheet", info) and
 * takes the user to the page of a chosen row. The editor constructor shows rows it is given and
 * opens pages in the editor. The two runtime constructors build their rows with zoekID and steer
 * the runtime frame through rtFrame. The first of these shows nothing, so its caller uses
 * geefZoekResultaten or selecteer_IN_enNavigeer.
 */
package program;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import general.Settings;
import general.SettingsLookAndFeel;
import runtime.RT_MainFrame;

/**
 * A list of found symbols (rows: page, symbol number, block ID, symbol name, item, information,
 * as plc.PLC_Logics_InfoOverview makes them). Choosing a row (double click or "go to") opens its
 * logic page in the editor and selects the symbol.
 */
public class SymbolSearchDialog extends JDialog {

    static final String[] KOLOMMEN = {"page", "symbol", "ID", "name", "item", "info"};
    private String[][] data = new String[0][];
    JTable tabel;

    public SymbolSearchDialog(MainFrame hoofdClass, String[][] data, String titel) {
        super(hoofdClass, titel);
        this.data = data;
        tabel = new JTable(data, KOLOMMEN);
        tabel.setFont(Settings.TABELFONT);
        // Sorting lets view rows differ from data, which is why naarGekozenRij converts the index.
        tabel.setAutoCreateRowSorter(true);
        tabel.setDefaultEditor(Object.class, null);
        tabel.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) naarGekozenRij(hoofdClass);
            }
        });
        JButton gaNaar = new JButton("go to");
        gaNaar.addActionListener(e -> naarGekozenRij(hoofdClass));
        JButton sluiten = SettingsLookAndFeel.sluitKnop(this);
        JPanel knoppen = new JPanel();
        knoppen.add(gaNaar);
        knoppen.add(sluiten);
        add(new JScrollPane(tabel), BorderLayout.CENTER);
        add(knoppen, BorderLayout.SOUTH);
        setIconImage(SettingsLookAndFeel.icon);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(700, 400);
        setLocation(hoofdClass.getLocation());
        setVisible(true);
    }

    /** runtime: the logic symbols and sheet symbols with this ID, found but not shown */
    public SymbolSearchDialog(RT_MainFrame hoofdClass, String idTekst, boolean b1, boolean b2) {
        super(hoofdClass, "search " + idTekst);
        rtFrame = hoofdClass;
        // No table is built and the dialog is never shown, so tabel stays null and only the
        // data-based methods apply.
        data = zoekID(idTekst, -1, -1);
    }

    /** runtime: the symbols with this ID on logic pages navLaag … navHoog (-1: all), shown as a list */
    public SymbolSearchDialog(RT_MainFrame hoofdClass, String idTekst, boolean b1, int navLaag, int navHoog) {
        super(hoofdClass, "search " + idTekst);
        rtFrame = hoofdClass;
        data = zoekID(idTekst, navLaag, navHoog);
        tabel = new JTable(data, KOLOMMEN);
        tabel.setFont(Settings.TABELFONT);
        tabel.setDefaultEditor(Object.class, null);
        tabel.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // This table has no sorter, so the view row indexes data directly.
                if (e.getClickCount() == 2 && tabel.getSelectedRow() >= 0) naarRuntimePagina(data[tabel.getSelectedRow()]);
            }
        });
        add(new JScrollPane(tabel));
        setIconImage(SettingsLookAndFeel.icon);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(600, 300);
        setLocation(hoofdClass.getLocation());
        setVisible(true);
    }

    private RT_MainFrame rtFrame;

    private static boolean inBereik(String pagina, int laag, int hoog) {
        // A negative lower bound means every page. Otherwise the page name must be an integer
        // within the inclusive bounds: with 10 to 20, "15" passes while "21" and "P3" fail.
        if (laag < 0) return true;
        try {
            int nr = Integer.parseInt(pagina);
            return nr >= laag && nr <= hoog;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static String[][] zoekID(String id, int laag, int hoog) {
        java.util.List<String[]> uit = new java.util.ArrayList<>();
        // Logic contents run in step with the name list, so page p's symbols are
        // lijstVanLogicaInhoud.get(p).
        for (int p = 0; p < Program.lijstVanLogicaNamen.length; p++) {
            String pagina = "" + Program.lijstVanLogicaNamen[p][0];
            if (!inBereik(pagina, laag, hoog)) continue;
            for (Object[] s : Program.lijstVanLogicaInhoud.get(p)) {
                // Column 17 holds the ID, 15 the symbol number and 5 the name, and the ID is
                // compared without regard to case.
                String symboolID = brasano.GeneralFunctions.geefID_van_ID_TXT_or_String(s[17], 0);
                if (symboolID.equalsIgnoreCase(id)) uit.add(new String[]{pagina, "" + s[15], symboolID, "" + s[5], "logic", ""});
            }
        }
        // Sheets are searched only when no page range is given; with laag of 0 or more the loop
        // ends at once.
        for (int p = 0; p < Program.lijstVanTekeningenNamen.length && laag < 0; p++) {
            for (Object[] s : Program.lijstVanTekeningenInhoud.get(p)) {
                String symboolID = brasano.GeneralFunctions.geefID_van_ID_TXT_or_String(s[17], 0);
                if (symboolID.equalsIgnoreCase(id)) uit.add(new String[]{"" + Program.lijstVanTekeningenNamen[p][0], "" + s[15], symboolID, "" + s[5], "sheet", ""});
            }
        }
        return uit.toArray(new String[0][]);
    }

    /** the runtime window shows the page of the row */
    private void naarRuntimePagina(String[] r) {
        // A logic row switches the runtime logic list directly. A sheet row instead stores the
        // name, number 0 and repaint_STD 1 on the runtime panel.
        if (r[4].equals("logic")) rtFrame.runtime_tekenGedeelte.RT_wisselenVanLogicaSymbolenlijst(r[0]);
        else {
            rtFrame.runtime_tekenGedeelte.schermWisselNaam = r[0];
            rtFrame.runtime_tekenGedeelte.schermWisselNr = 0;
            rtFrame.runtime_tekenGedeelte.repaint_STD = 1;
        }
    }

    /** the found rows */
    public Object[] geefZoekResultaten() {
        return data;
    }

    /** runtime: goes to the page of the IN symbol among the results, within the page range */
    public void selecteer_IN_enNavigeer(int navLaag, int navHoog) {
        for (String[] r : data) {
            // Takes the first row in data order named "IN" that is a logic row within the range;
            // if there is none, nothing happens.
            if (r[3].equals("IN") && r[4].equals("logic") && inBereik(r[0], navLaag, navHoog)) {
                naarRuntimePagina(r);
                return;
            }
        }
    }

    /** opens the page of the chosen row (a sheet in screen mode, else logic mode) and selects its symbol */
    void naarGekozenRij(MainFrame frame) {
        int rij = tabel.getSelectedRow();
        if (rij < 0) return;
        String[] r = data[tabel.convertRowIndexToModel(rij)];
        // Any kind other than "sheet" is handled as logic.
        boolean logica = !r[4].equals("sheet");
        // Cadre mode is left first, and logic or sheet mode is toggled only when it differs from
        // the row, so the page opens in its own mode.
        if (Program.CADRE_MODE_ACTIVE) frame.tekenGedeelte.KP_wisselenTussenKaderEnSheetTekenMode();
        if (Program.LOGIC_MODE_ACTIVE != logica) frame.tekenGedeelte.KP_wisselenTussenLogicaEnSheetTekenMode(false, true);
        Program.wisselenVanTekening(r[0], false, false, frame, false);
        frame.schermenOverzicht_V2.selectSheet(r[0], logica);
        for (int i = 0; i < frame.tekenGedeelte.sheetSymbolenLijst.size(); i++) {
            // The symbol is matched by its number in column 15 as text, the first match is
            // selected, and with no match nothing is selected.
            if (r[1].equals("" + frame.tekenGedeelte.sheetSymbolenLijst.get(i)[15])) {
                frame.tekenGedeelte.MP_bestaandSymboolSelecterenInSheetInhoudLijstMS_keuze(i);
                break;
            }
        }
    }
}
