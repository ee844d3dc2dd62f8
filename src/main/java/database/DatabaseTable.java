/*
 * Shows a copy of one of the program's global tables in an editable Swing table, and on update
 * writes the edited rows back into Program. Cell objects come in through kopie, are changed only
 * in the model, and reach Program.PsxCad_DATABASE or Program.schermenLijstTotaal_NAV_TABEL only
 * through OK_knop_actie. Sorting and the five filters act only on the view through one shared
 * sorter, so every action that edits rows first converts view indices to model indices. The button
 * panel is created after the table is built and calls the public actions, and the comparison
 * window is read-only and has no panel.
 */
package database;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.RowFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableRowSorter;

import beldarix.StringTabelViewer;
import brasano.GeneralFunctions;
import brasano.INT_KEUZE;
import brasano.INT_KEUZE_TableCellEditor;
import general.Settings;
import general.SettingsLookAndFeel;
import program.Program;
import tables.SymbolEditorTableRenderer;

/**
 * The project database window: the tag database (type 0), the runtime navigation table (type 1)
 * or a given table shown for comparison. Row 0 of the stored table holds the column names; the
 * table edits the rows after it, and "update" writes them back. Cells holding a String[][] open in
 * their own table; String[][][] cells open as an array table.
 */
public class DatabaseTable extends JFrame {

    /**
     * Header row of the written table. voegKolomToe, verwijderKolom and DELETE_knop_actie keep it
     * in step with the model columns, and verwijderKolom relies on index k here naming model
     * column k.
     */
    public String[] kolomNamen_DB;
    public DefaultTableModel model;
    final JTable tabel;
    /**
     * Both sorting and the combined row filter run through this sorter, so view row numbers can
     * differ from model row numbers.
     */
    private final TableRowSorter<DefaultTableModel> sorteerder;
    /**
     * 0 database, 1 navigation table, 2 comparison; it decides where OK_knop_actie writes and
     * whether it writes at all.
     */
    private final int type;
    /**
     * Null while opbouwen runs and always null in the comparison window, which is why the
     * selection listener checks it.
     */
    private DatabaseButtonPanel knoppen;
    /**
     * One slot per filter kind: 0 IN, 1 OUT, 2 logic page range, 3 symbol name, 4 column text.
     * ".*" finds a match in any cell text, so an unused slot lets each row through.
     */
    private final List<RowFilter<DefaultTableModel, Integer>> filters = new ArrayList<>(List.of(
        RowFilter.regexFilter(".*"), RowFilter.regexFilter(".*"), RowFilter.regexFilter(".*"), RowFilter.regexFilter(".*"), RowFilter.regexFilter(".*")));
    /**
     * View index of the last search hit; -1 makes the first search start at view row 0, since (-1
     * + 1) % n is 0.
     */
    private int zoekRij = -1;

    public DatabaseTable(Point locatie, int type, String filter) {
        this.type = type;
        // The source is a global array, read here but written only by OK_knop_actie.
        Object[][] bron = type == 1 ? Program.schermenLijstTotaal_NAV_TABEL : Program.PsxCad_DATABASE;
        if (bron == null || bron.length == 0) {
            // With a missing or empty source a header-only table is used, so row 0 always exists
            // to supply the column names.
            bron = type == 1 ? new Object[][]{{"SCREEN", "TAG", "TEXT"}} : new Object[][]{Program.DATABASE_KOLOMMEN.clone()};
        }
        kolomNamen_DB = new String[bron[0].length];
        // A null header cell becomes the text "null" through the string concatenation.
        for (int k = 0; k < kolomNamen_DB.length; k++) kolomNamen_DB[k] = "" + bron[0][k];
        // copyOfRange drops the header row, and kopie pads or cuts each data row to the header
        // width.
        model = new DefaultTableModel(kopie(Arrays.copyOfRange(bron, 1, bron.length), kolomNamen_DB.length), kolomNamen_DB) {
            @Override
            public void setValueAt(Object waarde, int r, int k) {
                // an INT_KEUZE cell keeps its object: its combo writes the choice into it
                if (!(getValueAt(r, k) instanceof INT_KEUZE)) super.setValueAt(waarde, r, k);
            }
        };
        tabel = new JTable(model) {
            @Override
            public TableCellEditor getCellEditor(int r, int k) {
                // A new editor is made on each call, bound to that cell's own INT_KEUZE object.
                // This is why the model's setValueAt leaves such cells alone.
                return getValueAt(r, k) instanceof INT_KEUZE ? new INT_KEUZE_TableCellEditor((INT_KEUZE) getValueAt(r, k), TYPEN) : super.getCellEditor(r, k);
            }

            @Override
            public TableCellRenderer getCellRenderer(int r, int k) {
                // INT_KEUZE cells are drawn with the same list of type names the editor offers.
                return getValueAt(r, k) instanceof INT_KEUZE ? new SymbolEditorTableRenderer(TYPEN, false, false) : super.getCellRenderer(r, k);
            }
        };
        // The sorter must exist before opbouwen, which installs it on the table.
        sorteerder = new TableRowSorter<>(model);
        opbouwen(type == 1 ? "Navigation table" : "Database", locatie);
        // The panel is added only after opbouwen, so its selection label starts updating from here
        // on.
        knoppen = new DatabaseButtonPanel(this);
        add(knoppen, BorderLayout.SOUTH);
        // The start filter uses mode 2, which shows rows where column 0 contains the text,
        // ignoring case.
        if (filter != null && !filter.isBlank()) onlyIDrange(filter, 2, 0);
        setVisible(true);
    }

    /** a table shown for comparison (View > Compare Session - Init values) */
    public DatabaseTable(Point locatie, Object[][] data, String[] kolomNamen, int[] kolomBreedtes) {
        // Type 2 makes OK_knop_actie close the window without writing anything.
        this.type = 2;
        kolomNamen_DB = kolomNamen;
        // Null data gives an empty table, and no cell of this model can be edited.
        model = new DefaultTableModel(kopie(data == null ? new Object[0][] : data, kolomNamen.length), kolomNamen) {
            @Override
            public boolean isCellEditable(int r, int k) {
                return false;
            }
        };
        tabel = new JTable(model);
        sorteerder = new TableRowSorter<>(model);
        opbouwen("Compare", locatie);
        // Widths are set only for columns present in both arrays; extra widths or extra columns
        // are ignored.
        for (int k = 0; k < kolomBreedtes.length && k < kolomNamen.length; k++) tabel.getColumnModel().getColumn(k).setPreferredWidth(kolomBreedtes[k]);
        setVisible(true);
    }

    /** the names of the signal types (INT_KEUZE values), as the logic variable table lists them */
    private static final String[] TYPEN = {"BOOLEAN", "INTEGER", "DOUBLE", "OBJECT"};

    /** the rows, with INT_KEUZE cells copied so an edit reaches the database only by update */
    private static Object[][] kopie(Object[][] rijen, int breedte) {
        // A new outer array and new row arrays, so inserting or removing rows never touches the
        // source.
        Object[][] k = new Object[rijen.length][];
        for (int r = 0; r < rijen.length; r++) {
            // Arrays.copyOf fills short rows with null and cuts long ones to the width. Other cell
            // objects, such as nested arrays, stay the same references.
            k[r] = Arrays.copyOf(rijen[r], breedte);
            // Each INT_KEUZE is rebuilt from its int value and name, so a combo choice changes
            // only the copy.
            for (int c = 0; c < breedte; c++) if (k[r][c] instanceof INT_KEUZE) k[r][c] = new INT_KEUZE(((INT_KEUZE) k[r][c]).geefWaarde_int(), ((INT_KEUZE) k[r][c]).geefBenaming());
        }
        return k;
    }

    private void opbouwen(String titel, Point locatie) {
        setTitle(titel);
        tabel.setFont(Settings.TABELFONT);
        tabel.setBackground(Settings.TABELACHTERGROND);
        tabel.getTableHeader().setFont(Settings.TABELFONT);
        tabel.setRowSorter(sorteerder);
        // With auto-resize off, columns keep their widths and a horizontal scroll bar appears
        // instead.
        tabel.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabel.getSelectionModel().addListSelectionListener(e -> {
            // The panel gets the selected view row, the model row count and the number of cells
            // (rows × columns).
            if (knoppen != null) knoppen.updateSelectieLabel(tabel.getSelectedRow(), model.getRowCount(), model.getRowCount() * model.getColumnCount());
        });
        tabel.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                int r = tabel.getSelectedRow(), k = tabel.getSelectedColumn();
                // Only a double click with a selected cell goes on.
                if (e.getClickCount() != 2 || r < 0 || k < 0) return;
                // Sorting and filtering reorder the view, so the clicked cell is mapped to model
                // coordinates before the value is read and passed on for writing back.
                int mr = tabel.convertRowIndexToModel(r), mk = tabel.convertColumnIndexToModel(k);
                Object cel = model.getValueAt(mr, mk);
                // Only three-level String arrays open here; two-level arrays open through the
                // column editor set below.
                if (cel instanceof String[][][]) new DatabaseStringArrayTable(DatabaseTable.this, (String[][][]) cel, true, mr, mk);
            }
        });
        // The first row holding a String[][] in a column gives the whole column a
        // StringTabelViewer built on that cell and position. This scan runs once, so rows added
        // later do not change it.
        for (int k = 0; k < model.getColumnCount(); k++) {
            for (int r = 0; r < model.getRowCount(); r++) {
                if (model.getValueAt(r, k) instanceof String[][]) {
                    tabel.getColumnModel().getColumn(k).setCellEditor(new StringTabelViewer(this, (String[][]) model.getValueAt(r, k), r, k));
                    break;
                }
            }
        }
        add(new JScrollPane(tabel), BorderLayout.CENTER);
        setIconImage(SettingsLookAndFeel.icon);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(1000, 600);
        setLocation(locatie);
    }

    /**
     * Exact, case-sensitive match on the model's column name; -1 when absent, which every caller
     * checks.
     */
    private int kolom(String naam) {
        for (int k = 0; k < model.getColumnCount(); k++) if (naam.equals(model.getColumnName(k))) return k;
        return -1;
    }

    private int[] geselecteerdeRijen() {
        int[] rijen = tabel.getSelectedRows();
        for (int i = 0; i < rijen.length; i++) rijen[i] = tabel.convertRowIndexToModel(rijen[i]);
        // Ascending model order, which callers rely on. For example, view selection {5, 2} mapped
        // to model {7, 1} gives {1, 7}.
        Arrays.sort(rijen);
        return rijen;
    }

    // ================================================================ update / cancel

    /**
     * Writes the table back (tags upper case; a row without a tag is left out, the tag being the
     * key of the database) and rebuilds the search tree.
     */
    public void OK_knop_actie() {
        // An open editor is committed first, so the value being typed is in the model before the
        // rows are read.
        if (tabel.isEditing()) tabel.getCellEditor().stopCellEditing();
        if (type == 2) {
            dispose();
            return;
        }
        List<Object[]> rijen = new ArrayList<>();
        // The header goes first, as row 0 of the written table.
        rijen.add(kolomNamen_DB.clone());
        int zonderTag = 0;
        // Rows are read in model order, so rows hidden by a filter or moved by sorting are written
        // too, in their stored order.
        for (int r = 0; r < model.getRowCount(); r++) {
            Object[] rij = new Object[model.getColumnCount()];
            for (int k = 0; k < rij.length; k++) rij[k] = model.getValueAt(r, k);
            if (rij[0] == null || ("" + rij[0]).isBlank()) {
                zonderTag++;
                continue;
            }
            // The tag is stripped and upper-cased, e.g. " tank_1 " becomes "TANK_1".
            rij[0] = ("" + rij[0]).strip().toUpperCase();
            rijen.add(rij);
        }
        if (type == 1) Program.schermenLijstTotaal_NAV_TABEL = rijen.toArray(new Object[0][]);
        else {
            Program.PsxCad_DATABASE = rijen.toArray(new Object[0][]);
            // The search tree is rebuilt only for the database, after the new array is in place.
            GeneralFunctions.generateDataBaseSearchTree();
        }
        // Raises the changed flag in slot 0 of the shared list.
        Program.sheetSymbolenLijstVeranderd.set(0, true);
        if (zonderTag > 0) JOptionPane.showMessageDialog(this, zonderTag + " row(s) without a tag name were left out", "update", JOptionPane.WARNING_MESSAGE);
        dispose();
    }

    public void CANCEL_knop_actie() {
        dispose();
    }

    // ================================================================ search and rows

    /** the next row that holds the search text in any cell */
    public void zoekKnop_actie() {
        String zoek = JOptionPane.showInputDialog(this, "search text");
        // Cancel returns null and nothing is searched.
        if (zoek != null) zoekVolgende(zoek);
    }

    void zoekVolgende(String zoek) {
        if (zoek.isBlank()) return;
        // The search wraps around, starting one past the last hit. With 10 visible rows and
        // zoekRij 8 it checks 9, 0, 1 and so on, up to 8 itself last.
        for (int i = 1; i <= tabel.getRowCount(); i++) {
            int r = (zoekRij + i) % tabel.getRowCount();
            int mr = tabel.convertRowIndexToModel(r);
            for (int k = 0; k < model.getColumnCount(); k++) {
                Object cel = model.getValueAt(mr, k);
                // The match ignores case and tests each cell's string form for the text.
                if (cel != null && ("" + cel).toUpperCase().contains(zoek.toUpperCase())) {
                    // The view index is kept, and is the base for the next search.
                    zoekRij = r;
                    tabel.setRowSelectionInterval(r, r);
                    tabel.scrollRectToVisible(tabel.getCellRect(r, 0, true));
                    return;
                }
            }
        }
    }

    /** a copy of the selected row below it */
    public void kopieerRegelInTabel() {
        int[] rijen = geselecteerdeRijen();
        if (rijen.length == 0) return;
        Object[] rij = new Object[model.getColumnCount()];
        // Only the first selected model row is copied.
        for (int k = 0; k < rij.length; k++) rij[k] = model.getValueAt(rijen[0], k);
        // kopie gives the copy its own INT_KEUZE objects and pads it to the table width.
        model.insertRow(rijen[0] + 1, kopie(new Object[][]{rij}, rij.length)[0]);
    }

    /** an empty row below the selection (at the end without one) */
    public void invoegenRegelInTabel() {
        int[] rijen = geselecteerdeRijen();
        // Inserts after the last selected model row, e.g. selection {1, 7} puts the empty row at
        // 8. All of its cells are null.
        model.insertRow(rijen.length == 0 ? model.getRowCount() : rijen[rijen.length - 1] + 1, new Object[model.getColumnCount()]);
    }

    public void delete_weghalenGeselecteerdeRegels() {
        int[] rijen = geselecteerdeRijen();
        // Rows are removed from the highest index down, so earlier removals do not shift the
        // indices still to remove; {1, 7} removes 7, then 1.
        for (int i = rijen.length - 1; i >= 0; i--) model.removeRow(rijen[i]);
    }

    /** every tag once: later rows with a tag already seen go */
    public void Delete_Doubles_knop_actie() {
        Set<String> gezien = new HashSet<>();
        for (int r = 0; r < model.getRowCount(); r++) {
            // Tags are compared stripped and upper-case, so "a1" and " A1 " count as the same tag.
            String tag = ("" + model.getValueAt(r, 0)).strip().toUpperCase();
            // The first occurrence stays. r-- makes the row that moved up into place r be checked
            // next.
            if (!gezien.add(tag)) model.removeRow(r--);
        }
    }

    /** text fragments replaced in every text cell */
    public void toonHernoemDialoog() {
        String oud = JOptionPane.showInputDialog(this, "replace text");
        // An empty or cancelled search text stops here; an empty replacement is allowed and
        // deletes the text.
        if (oud == null || oud.isEmpty()) return;
        String nieuw = JOptionPane.showInputDialog(this, "by");
        if (nieuw != null) vervangTekst(oud, nieuw);
    }

    void vervangTekst(String oud, String nieuw) {
        for (int r = 0; r < model.getRowCount(); r++) {
            for (int k = 0; k < model.getColumnCount(); k++) {
                // Only String cells change. The replacement is literal and case-sensitive, and
                // every occurrence in a cell is replaced.
                if (model.getValueAt(r, k) instanceof String) model.setValueAt(((String) model.getValueAt(r, k)).replace(oud, nieuw), r, k);
            }
        }
    }

    /** SIGNAL_VALUE set to SIGNAL_INIT in every row */
    public void signalInit_actie() {
        int waarde = kolom("SIGNAL_VALUE"), init = kolom("SIGNAL_INIT");
        // Both columns must exist by exact name, or nothing changes.
        if (waarde < 0 || init < 0) return;
        // The init object itself is placed in the value cell. A SIGNAL_VALUE cell holding an
        // INT_KEUZE is left as is by the model's setValueAt.
        for (int r = 0; r < model.getRowCount(); r++) model.setValueAt(model.getValueAt(r, init), r, waarde);
    }

    /** ID and ID_alt change places */
    public void verwissellenIDs() {
        // "ID_alt" is tried first, then "ID_ALT".
        int alt = kolom("ID_alt") >= 0 ? kolom("ID_alt") : kolom("ID_ALT");
        if (alt < 0) {
            JOptionPane.showMessageDialog(this, "no column ID_alt", "swap", JOptionPane.ERROR_MESSAGE);
            return;
        }
        for (int r = 0; r < model.getRowCount(); r++) {
            // Column 0 is taken as the ID.
            Object id = model.getValueAt(r, 0);
            model.setValueAt(model.getValueAt(r, alt), r, 0);
            model.setValueAt(id, r, alt);
        }
    }

    /** every row removed; with herstelStandaard the standard columns come back */
    public void DELETE_knop_actie(boolean herstelStandaard) {
        model.setRowCount(0);
        // Only the tag database gets its standard columns back; other types keep their current
        // column names.
        if (herstelStandaard && type == 0) {
            kolomNamen_DB = Program.DATABASE_KOLOMMEN.clone();
            model.setColumnIdentifiers(kolomNamen_DB);
        }
    }

    // ================================================================ generate

    /**
     * Crossreference of each tag: the screen-sheet symbols that carry it, rows {tag, symbol ID,
     * sheet, sheet number, x, y, width, height}.
     */
    public void groepCrossreferenceOpbouwen() {
        int xref = kolom("Crossreference");
        // Nothing is done without a Crossreference column.
        if (xref < 0) return;
        for (int r = 0; r < model.getRowCount(); r++) {
            String tag = ("" + model.getValueAt(r, 0)).strip();
            List<String[]> plekken = new ArrayList<>();
            for (int b = 0; b < Program.lijstVanTekeningenNamen.length; b++) {
                // Drawing b's contents are taken at the same index as its name. Slot 17 holds the
                // tag text, 15 the symbol ID, and 7, 9, 11 and 13 position and size.
                for (Object[] s : Program.lijstVanTekeningenInhoud.get(b)) {
                    if (tag.equalsIgnoreCase(GeneralFunctions.geefID_van_ID_TXT_or_String(s[17], 0))) {
                        plekken.add(new String[]{tag, "" + s[15], "" + Program.lijstVanTekeningenNamen[b][0], "" + b, "" + s[7], "" + s[9], "" + s[11], "" + s[13]});
                    }
                }
            }
            // Every row gets a new array, empty when no symbol carries the tag.
            model.setValueAt(plekken.toArray(new String[0][]), r, xref);
        }
    }

    /** a row for every tag that symbols on sheets and logic pages carry and the table lacks */
    public void GENERATE_knop_actie() {
        Set<String> bekend = new HashSet<>();
        // Known tags are normalised as OK_knop_actie writes them, so existing rows are not added
        // again.
        for (int r = 0; r < model.getRowCount(); r++) bekend.add(("" + model.getValueAt(r, 0)).strip().toUpperCase());
        for (List<List<Object[]>> lijsten : List.of(Program.lijstVanTekeningenInhoud, Program.lijstVanLogicaInhoud)) {
            for (List<Object[]> blad : lijsten) {
                for (Object[] s : blad) {
                    String tag = GeneralFunctions.geefID_van_ID_TXT_or_String(s[17], 0).strip().toUpperCase();
                    // Empty and "-" tags are skipped. bekend.add both checks and records, so each
                    // new tag is added once even if many symbols carry it.
                    if (tag.isEmpty() || tag.equals("-") || !bekend.add(tag)) continue;
                    Object[] rij = new Object[model.getColumnCount()];
                    rij[0] = tag;
                    // The symbol name from slot 5 is copied only when the table has that column;
                    // the other cells stay null.
                    if (kolom("SYMBOL NAME") >= 0) rij[kolom("SYMBOL NAME")] = s[5];
                    model.addRow(rij);
                }
            }
        }
    }

    /** IN symbols for the selected tags on a new logic page */
    public void genereerDB_IO_op_logicaBladen() {
        // A negative number means the library has no IN symbol.
        int lib = Program.SNummerSymbool("IN");
        if (lib < 0) {
            JOptionPane.showMessageDialog(this, "the symbol library has no IN symbol", "generate I/O", JOptionPane.ERROR_MESSAGE);
            return;
        }
        int[] rijen = geselecteerdeRijen();
        if (rijen.length == 0) return;
        int nummer = 1;
        while (Program.sheetNameExistInList(GeneralFunctions.logicaSchermNaamGenereren(nummer), 1)) nummer++;
        String pagina = GeneralFunctions.logicaSchermNaamGenereren(nummer);
        List<Object[]> blad = new java.util.LinkedList<>();
        for (int i = 0; i < rijen.length; i++) {
            Object[] s = GeneralFunctions.kopieerSymboolRegel(Program.symboolLib.get(lib)[0], false);
            // Symbols stack in one column at x 40, y 40, 80, 120 and so on, with IDs numbered from
            // 1.
            s[7] = 40;
            s[9] = 40 + 40 * i;
            s[15] = i + 1;
            // The tag is read from model column 0 of each selected row, in ascending model order.
            s[17] = ("" + model.getValueAt(rijen[i], 0)).strip().toUpperCase();
            blad.add(s);
        }
        Program.lijstVanLogicaNamen = GeneralFunctions.invoegenRegelInTabel(Program.lijstVanLogicaNamen,
            new Object[]{pagina, java.awt.Color.WHITE, 1024, Math.max(768, 80 + 40 * rijen.length), "no cadre", -1});
        // The new contents are appended; the sort below is called with the new page's name.
        Program.lijstVanLogicaInhoud.add(blad);
        Program.sorterenOpNaamVanDeLogicaTekeningen(true, pagina);
        Program.updateIconsSheetLijstTekengedeelte();
        Program.sheetSymbolenLijstVeranderd.set(0, true);
        JOptionPane.showMessageDialog(this, rijen.length + " IN symbols on logic page " + pagina, "generate I/O", JOptionPane.INFORMATION_MESSAGE);
    }

    /** the alarm columns the runtime reads, where they are missing */
    public void toevoegenAlarmKolommen() {
        // Only missing columns are added, at the end, in this order.
        for (String naam : new String[]{"ALARM_INVERT", "ALARM_SUPPRESS", "PRIO", "ALARMTYPE", "ALARM_NR"}) {
            if (kolom(naam) < 0) voegKolomToe(naam);
        }
    }

    /** alarm numbers 1, 2, … for the rows with a priority */
    public void GenereerAlarmNummer() {
        int prio = kolom("PRIO"), nr = kolom("ALARM_NR");
        if (prio < 0 || nr < 0) {
            JOptionPane.showMessageDialog(this, "add the alarm columns first", "alarm numbers", JOptionPane.ERROR_MESSAGE);
            return;
        }
        int teller = 0;
        for (int r = 0; r < model.getRowCount(); r++) {
            Object p = model.getValueAt(r, prio);
            // Numbers run on in model order and skip blank priorities, e.g. priorities 3, blank, 1
            // give 1, null, 2.
            model.setValueAt(p == null || ("" + p).isBlank() ? null : ++teller, r, nr);
        }
    }

    // ================================================================ columns and arrays

    private void voegKolomToe(String naam) {
        // The model column and the name array grow together, so the written header always matches
        // the row width.
        model.addColumn(naam);
        kolomNamen_DB = Arrays.copyOf(kolomNamen_DB, kolomNamen_DB.length + 1);
        kolomNamen_DB[kolomNamen_DB.length - 1] = naam;
    }

    public void insert_kolomNaam() {
        String naam = JOptionPane.showInputDialog(this, "new column name");
        // The name is stripped, and a name that already exists is ignored.
        if (naam != null && !naam.isBlank() && kolom(naam.strip()) < 0) voegKolomToe(naam.strip());
    }

    /** removes a column; the columns the logic pages fill stay */
    public void delete_kolomNaam() {
        // The choice list is the current column names.
        Object naam = JOptionPane.showInputDialog(this, "column to delete", "delete column", JOptionPane.QUESTION_MESSAGE, null, kolomNamen_DB, null);
        if (naam != null) verwijderKolom("" + naam);
    }

    void verwijderKolom(String naam) {
        int k = kolom(naam);
        // Columns that GeneralFunctions reports as logic columns cannot be removed.
        if (k < 0 || GeneralFunctions.kolomNaamIsLogicaKolom(naam)) return;
        // DefaultTableModel has no way to remove a column, so the data is rebuilt without column k
        // and set again with the new names.
        Object[][] data = new Object[model.getRowCount()][];
        for (int r = 0; r < data.length; r++) {
            List<Object> rij = new ArrayList<>();
            for (int c = 0; c < model.getColumnCount(); c++) if (c != k) rij.add(model.getValueAt(r, c));
            data[r] = rij.toArray();
        }
        List<String> namen = new ArrayList<>(Arrays.asList(kolomNamen_DB));
        namen.remove(k);
        kolomNamen_DB = namen.toArray(new String[0]);
        model.setDataVector(data, kolomNamen_DB);
    }

    /** the selected tag as an array: rows TAG[0] … TAG[n-1] in its place */
    public void invoegenArray() {
        int[] rijen = geselecteerdeRijen();
        // Works only with exactly one selected row.
        if (rijen.length != 1) return;
        String invoer = JOptionPane.showInputDialog(this, "array size");
        try {
            // Cancel gives null and a non-number cannot be parsed; both end in the catch with no
            // change.
            int n = Integer.parseInt(invoer.strip());
            Object[] rij = new Object[model.getColumnCount()];
            for (int k = 0; k < rij.length; k++) rij[k] = model.getValueAt(rijen[0], k);
            String tag = ("" + rij[0]).strip();
            model.removeRow(rijen[0]);
            // Inserting from n-1 down at the same index leaves the rows in order: for n = 3, [2],
            // then [1] above it, then [0] gives TAG[0], TAG[1], TAG[2].
            for (int i = n - 1; i >= 0; i--) {
                // Each element is its own copy, with its own INT_KEUZE objects.
                Object[] element = kopie(new Object[][]{rij}, rij.length)[0];
                element[0] = tag + "[" + i + "]";
                model.insertRow(rijen[0], element);
            }
        } catch (NumberFormatException | NullPointerException e) {
            // no valid size: nothing changes
        }
    }

    /** array rows TAG[i] become one row TAG again */
    public void weghalenArray() {
        Set<String> gezien = new HashSet<>();
        for (int r = 0; r < model.getRowCount(); r++) {
            String tag = ("" + model.getValueAt(r, 0)).strip();
            // Only tags ending in "[digits]" change; the base is the text before the last '['.
            if (!tag.matches(".*\\[\\d+\\]$")) continue;
            String basis = tag.substring(0, tag.lastIndexOf('['));
            // The first row of each base is renamed and keeps its other cells. Later rows are
            // removed, and r-- rechecks the row that moved up, so A[0], A[1] become one row A.
            if (gezien.add(basis)) model.setValueAt(basis, r, 0);
            else model.removeRow(r--);
        }
    }

    // ================================================================ filters

    private void filter(int plek, RowFilter<DefaultTableModel, Integer> f) {
        // Null resets the slot to pass-all, and the AND of all five slots is set on the sorter
        // again.
        filters.set(plek, f == null ? RowFilter.regexFilter(".*") : f);
        sorteerder.setRowFilter(RowFilter.andFilter(filters));
    }

    private RowFilter<DefaultTableModel, Integer> kolomFilter(String kolomNaam, java.util.function.Predicate<String> test) {
        // The column is looked up once, when the filter is made. A missing column makes the filter
        // hide every row.
        int k = kolom(kolomNaam);
        return new RowFilter<>() {
            @Override
            public boolean include(Entry<? extends DefaultTableModel, ? extends Integer> e) {
                // A null cell is tested as "", and other cells as stripped text.
                return k >= 0 && test.test(e.getValue(k) == null ? "" : ("" + e.getValue(k)).strip());
            }
        };
    }

    /** only the tags of IN symbols */
    public void onlyIN(boolean aan) {
        // Slots 0 and 1 both test SYMBOL NAME, so with both on no row can pass.
        filter(0, aan ? kolomFilter("SYMBOL NAME", s -> s.equalsIgnoreCase("IN")) : null);
    }

    /** only the tags of OUT symbols */
    public void onlyOUT(boolean aan) {
        filter(1, aan ? kolomFilter("SYMBOL NAME", s -> s.equalsIgnoreCase("OUT")) : null);
    }

    /** only the tags of logic page p, or of pages a-b; empty: all */
    public void onlyRANGE(String logicaPagina) {
        if (logicaPagina.isEmpty()) {
            filter(2, null);
            return;
        }
        // "3" gives a = b = 3. "5-2" gives bounds 2 to 5, since min and max order them.
        String[] grenzen = logicaPagina.split("-");
        filter(2, kolomFilter("LOGIC_PAGE", s -> {
            try {
                int p = Integer.parseInt(s), a = Integer.parseInt(grenzen[0].strip());
                int b = grenzen.length > 1 ? Integer.parseInt(grenzen[1].strip()) : a;
                return p >= Math.min(a, b) && p <= Math.max(a, b);
            } catch (NumberFormatException e) {
                // A page cell or bound that is not a number hides the row.
                return false;
            }
        }));
    }

    /** only the rows whose SYMBOL NAME holds the text; empty: all */
    public void onlySymbolName(String naam) {
        // Case-insensitive containment test.
        filter(3, naam.isEmpty() ? null : kolomFilter("SYMBOL NAME", s -> s.toUpperCase().contains(naam.toUpperCase())));
    }

    /** only the rows whose column starts with (0), ends with (1) or contains (2) the text; empty: all */
    public void onlyIDrange(String tekst, int modus, int kolom) {
        // The column index points into kolomNamen_DB; an index out of range clears the filter, as
        // empty text does.
        if (tekst.isEmpty() || kolom < 0 || kolom >= kolomNamen_DB.length) {
            filter(4, null);
            return;
        }
        String t = tekst.toUpperCase();
        // Any mode other than 0 or 1 acts as "contains".
        filter(4, kolomFilter(kolomNamen_DB[kolom], s -> modus == 0 ? s.toUpperCase().startsWith(t)
            : modus == 1 ? s.toUpperCase().endsWith(t) : s.toUpperCase().contains(t)));
    }
}
