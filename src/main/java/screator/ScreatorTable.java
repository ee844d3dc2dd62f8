/*
 * Edits one entry of Program.symboolLib in place: a jagged Object[][] whose row 0 holds name/value
 * pairs and whose later rows are drawing rows, shown through a table model whose column count is
 * the longest row. Cell writes from the table, the wizard, the XY methods and most keyPressed
 * branches end in gewijzigd. gewijzigd stores data back at libNummer, flags
 * Program.sheetSymbolenLijstVeranderd, rebuilds the table and preview, and refreshes the parameter
 * window. Inserting or removing rows replaces the data array, so the model reads the field on
 * every call. Only Escape and Ctrl+C work when read-only.
 */
package screator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import brasano.CALC_I;
import brasano.CalcLib;
import brasano.DisplaySymbolPanel;
import brasano.Expressie_module;
import brasano.GeneralFunctions;
import brasano.ID_TXT_RT_CMD;
import brasano.InitLib;
import brasano.POLYCALC_I;
import brasano.POPUP_NAMEN;
import brasano.PainterLib;
import brasano.SYM_CALC;
import general.Settings;
import program.MainPanel;
import program.Program;
import tables.SiSymbolEditorTable;

/**
 * Editor of a library symbol's definition (Program.symboolLib): row 0 the declaration
 * (name/value pairs), the rows after it the drawing rows with the object type in column 0. A click
 * shows the cell in the cell wizard, the right mouse button lists the shortcuts
 * (ScreatorRightMousePopupMenu) and keyPressed carries them out. A preview shows the symbol the
 * editor was opened on; its parameters are in the SiSymbolEditorTable beside it.
 */
public class ScreatorTable extends JFrame implements KeyListener {

    /** the first pair of row 0 that is the symbol's own variable; the pairs before it are the header */
    private static final int EERSTE_VARIABELE = 26;
    /**
     * BASIS_NAMEN and BASIS are parallel lists of 15 entries: the name chosen on Ctrl+Insert is
     * looked up with indexOf, and that index picks the supplier, so both must keep the same order
     * and length.
     */
    private static final String[] BASIS_NAMEN = {"line", "polygon", "Quadcurve", "Rectangle", "Text", "Picture", "Rotation", "Arc",
        "Circle", "STD_no", "Transformer", "HScale", "CScale", "H2Scale", "LC_Autogen"};
    /**
     * Suppliers rather than ready rows, so each insertion gets a newly built row and two inserted
     * rows never share one array.
     */
    private static final List<Supplier<Object[]>> BASIS = List.of(InitLib::maakBasisSymbool_Lijn, InitLib::maakBasisSymbool_Polygon,
        InitLib::maakBasisSymbool_Qcurve, InitLib::maakBasisSymbool_Rechthoek, InitLib::maakBasisSymbool_Tekst, InitLib::maakBasisSymbool_Plaatje,
        InitLib::maakBasisSymbool_Rotatie, InitLib::maakBasisSymbool_CirkelBoog, InitLib::maakBasisSymbool_Cirkel, InitLib::maakBasisSymbool_STDNR,
        InitLib::maakBasisSymbool_TRANSFORMER, InitLib::maakBasisSymbool_HSCALE, InitLib::maakBasisSymbool_CSCALE, InitLib::maakBasisSymbool_H2SCALE,
        InitLib::maakBasisSymbool_LC_AUTOGEN);
    /** drawing rows copied with Ctrl+C, for Ctrl+V in this or another symbol's table */
    private static final List<Object[]> KLEMBORD = new ArrayList<>();

    /**
     * Its own hoofdClass.editModeActief decides read-only mode, and it is repainted after every
     * change.
     */
    public MainPanel hoofdClass;
    /** the definition; rows are added and removed by replacing it in Program.symboolLib */
    public Object[][] data;
    /**
     * Taken from element 3 of the placed symbol; gewijzigd writes the definition back at this
     * index.
     */
    private final int libNummer;
    /**
     * The placed symbol row passed to the preview and to SiSymbolEditorTable; the F11 shortcut
     * also reads dX and dY from it.
     */
    private final Object[] voorbeeld;
    /**
     * Fixed when the window opens, so a later change of edit mode does not reach an open window.
     */
    private final boolean readOnly;
    final JTable tabel;
    private final AbstractTableModel model;
    private final Screator_CelContent_Wizard wizard;
    private final DisplaySymbolPanel voorbeeldPaneel;
    /**
     * Created last in the constructor, after the frame is visible, so gewijzigd checks it for
     * null.
     */
    private final SiSymbolEditorTable parameters;

    /** the definition of the placed symbol's library symbol; read only outside edit mode */
    public ScreatorTable(MainPanel hoofdClass, Object[] symbool) {
        super("symbol definition " + symbool[5]);
        this.hoofdClass = hoofdClass;
        libNummer = (Integer) symbool[3];
        // The library's own array, not a copy, so cell writes land in the library at once;
        // gewijzigd's set is what publishes a replaced array.
        data = Program.symboolLib.get(libNummer);
        voorbeeld = GeneralFunctions.kopieerSymboolRegel(symbool, false);
        // Read-only unless the main program is in edit mode.
        readOnly = !hoofdClass.hoofdClass.editModeActief;
        model = new AbstractTableModel() {
            public int getRowCount() { return data.length; }
            // Rows differ in length, so the widest row sets the column count: rows of 30, 12 and 9
            // cells give 30 columns; an empty definition gives 0.
            public int getColumnCount() { return Arrays.stream(data).mapToInt(r -> r.length).max().orElse(0); }
            public String getColumnName(int k) { return "" + k; }
            // Cells past the end of a short row read as an empty string, so the table can draw the
            // full width.
            public Object getValueAt(int r, int k) { return k < data[r].length ? data[r][k] : ""; }
            public boolean isCellEditable(int r, int k) {
                Object w = getValueAt(r, k);
                // Editable only when not read-only, inside the real row, not a name column of row
                // 0 (an even index), and holding a plain String, Number or Boolean; other objects
                // change through the wizard or the shortcuts. Row 0 column 26 is never editable,
                // while column 27 holding an Integer is.
                return !readOnly && k < data[r].length && !(r == 0 && k % 2 == 0) && (w instanceof String || w instanceof Number || w instanceof Boolean);
            }
            // The typed text is converted to the old cell's type first, so typing " 12 " into an
            // Integer cell stores the Integer 12.
            public void setValueAt(Object w, int r, int k) { dataCelAanpassen(alsType(w, data[r][k]), r, k); }
        };
        tabel = new JTable(model);
        tabel.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabel.setCellSelectionEnabled(true);
        // Every column shares the project's own cell editor.
        tabel.setDefaultEditor(Object.class, new ScreatorTableCellEditor());
        tabel.getTableHeader().setReorderingAllowed(false);
        tabel.addKeyListener(this);
        tabel.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent e) {
                // rowAtPoint and columnAtPoint return -1 outside the cells, which the next line
                // rejects.
                int r = tabel.rowAtPoint(e.getPoint()), k = tabel.columnAtPoint(e.getPoint());
                if (r < 0 || k < 0) return;
                // The cell under the mouse is selected even on a right click, so the shortcuts in
                // the popup act on that cell.
                tabel.changeSelection(r, k, false, false);
                // Drawing rows with an Integer in column 0 pass that object type to the wizard;
                // row 0 and other rows pass -1.
                wizard.invullenBasisGegevens(model.getValueAt(r, k), r, k, r > 0 && data[r][0] instanceof Integer ? (Integer) data[r][0] : -1);
                if (SwingUtilities.isRightMouseButton(e)) new ScreatorRightMousePopupMenu(ScreatorTable.this, r, k).show(tabel, e.getX(), e.getY());
            }
        });
        // The mouse listener above refers to wizard; it only runs after construction, when this
        // field is already set.
        wizard = new Screator_CelContent_Wizard(this, readOnly);
        JPanel rechts = new JPanel(new BorderLayout());
        // The preview panel is given the panel it sits in.
        voorbeeldPaneel = new DisplaySymbolPanel(rechts);
        rechts.add(voorbeeldPaneel, BorderLayout.CENTER);
        add(new JScrollPane(tabel), BorderLayout.CENTER);
        add(rechts, BorderLayout.EAST);
        add(wizard, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(1000, 650);
        setLocationRelativeTo(hoofdClass);
        // Sets renderers and widths before the first display; parameters is still null here.
        updateWeergave();
        setVisible(true);
        // Built after setVisible so the frame's position and width are known, then placed at its
        // right edge; it receives the declaration row 0.
        parameters = new SiSymbolEditorTable(this, voorbeeld, data[0], readOnly);
        parameters.setLocation(getX() + getWidth(), getY());
        addWindowListener(new java.awt.event.WindowAdapter() {
            // Closing this frame also disposes the parameter window.
            public void windowClosed(java.awt.event.WindowEvent e) { parameters.dispose(); }
        });
    }

    /** the table, the preview and the canvas show the definition as it is now */
    public void updateWeergave() {
        // A structure change is fired because rows and columns can change, and it rebuilds the
        // column model, so renderers and widths must be set again each time.
        model.fireTableStructureChanged();
        // Only when there is more than one column; otherwise no renderers or widths are set.
        if (tabel.getColumnModel().getColumnCount() > 1) {
            tabel.getColumnModel().getColumn(0).setCellRenderer(new ScreatorSymbolNameRenderer(readOnly));
            for (int k = 1; k < tabel.getColumnModel().getColumnCount(); k++) {
                tabel.getColumnModel().getColumn(k).setCellRenderer(new ScreatorTableRender(false, "", 0, readOnly));
                tabel.getColumnModel().getColumn(k).setPreferredWidth(k == 1 ? 110 : 70);
            }
            tabel.getColumnModel().getColumn(0).setPreferredWidth(110);
        }
        // The preview redraws the placed symbol after each change.
        voorbeeldPaneel.updateSymbool(voorbeeld);
        hoofdClass.repaint();
    }

    /** one cell of the definition changed (the wizard, the dialogs and the table write through here) */
    public void dataCelAanpassen(Object waarde, int rij, int kolom) {
        // Read-only mode, a row out of range or a column past the end of that row's real cells are
        // ignored without a message.
        if (readOnly || rij < 0 || rij >= data.length || kolom < 0 || kolom >= data[rij].length) return;
        data[rij][kolom] = waarde;
        gewijzigd();
    }

    /** adds dX and dY to the position columns of drawing row rij, or of every drawing row for -1 */
    public void XY_offset_Invullen(int rij, int dX, int dY) {
        // rij -1 covers rows 1 to the last; any other value covers only that row, and row 0 is
        // skipped by the check below.
        for (int r = rij < 0 ? 1 : rij; r < (rij < 0 ? data.length : rij + 1); r++) {
            if (r < 1) continue;
            // PainterLib.xyKolommen gives the X columns for false and the Y columns for true; plus
            // adds only to numbers and point arrays.
            for (int k : PainterLib.xyKolommen(data[r], false)) data[r][k] = plus(data[r][k], dX);
            for (int k : PainterLib.xyKolommen(data[r], true)) data[r][k] = plus(data[r][k], dY);
        }
        gewijzigd();
    }

    /** replaces the X (or, isY, the Y) position value oud by nieuw in drawing row rij, or in every one for -1 */
    public void XY_aanpassing_Invullen(int rij, int oud, int nieuw, boolean isY) {
        for (int r = rij < 0 ? 1 : rij; r < (rij < 0 ? data.length : rij + 1); r++) {
            if (r < 1) continue;
            for (int k : PainterLib.xyKolommen(data[r], isY)) {
                // A single Integer is replaced when it equals oud, and an int[] is changed in
                // place at every matching point: oud 10, nieuw 20 turns {10, 15, 10} into {20, 15,
                // 20}.
                if (data[r][k] instanceof Integer && (Integer) data[r][k] == oud) data[r][k] = nieuw;
                else if (data[r][k] instanceof int[]) {
                    int[] punten = (int[]) data[r][k];
                    for (int i = 0; i < punten.length; i++) if (punten[i] == oud) punten[i] = nieuw;
                }
            }
        }
        gewijzigd();
    }

    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public void keyReleased(KeyEvent e) {
    }

    /** the shortcuts ScreatorRightMousePopupMenu lists */
    @Override
    public void keyPressed(KeyEvent e) {
        // Only Ctrl, Shift and Alt are kept, and the tests below compare for equality, so
        // Ctrl+Shift never matches a branch that asks for ctrl alone.
        int code = e.getKeyCode(), mod = e.getModifiersEx() & (KeyEvent.CTRL_DOWN_MASK | KeyEvent.SHIFT_DOWN_MASK | KeyEvent.ALT_DOWN_MASK);
        boolean ctrl = mod == KeyEvent.CTRL_DOWN_MASK, alt = mod == KeyEvent.ALT_DOWN_MASK, shift = mod == KeyEvent.SHIFT_DOWN_MASK;
        boolean ctrlShift = mod == (KeyEvent.CTRL_DOWN_MASK | KeyEvent.SHIFT_DOWN_MASK), altShift = mod == (KeyEvent.ALT_DOWN_MASK | KeyEvent.SHIFT_DOWN_MASK);
        boolean ctrlAlt = mod == (KeyEvent.CTRL_DOWN_MASK | KeyEvent.ALT_DOWN_MASK);
        int r = tabel.getSelectedRow(), k = tabel.getSelectedColumn();
        // cel is null without a selection or when the selected column lies past the end of the
        // row's real cells.
        Object cel = r >= 0 && k >= 0 && k < data[r].length ? data[r][k] : null;
        if (code == KeyEvent.VK_ESCAPE) {
            tabel.clearSelection();
            voorbeeldPaneel.ResetSelectieRechthoek();
            return;
        }
        if (code == KeyEvent.VK_C && ctrl) {
            KLEMBORD.clear();
            // Row 0 is never copied; the clipboard is static, so rows copied here can be pasted
            // into another symbol's window.
            for (int rij : tabel.getSelectedRows()) if (rij > 0) KLEMBORD.add(kopie(data[rij]));
            return;
        }
        // Every branch below edits, so read-only mode stops here.
        if (readOnly) return;
        if (code == KeyEvent.VK_INSERT && mod == 0) {
            String naam = vraag("new variable name", "");
            // A new variable is appended at the end of row 0 with value 0, only when the name is
            // not empty and not already declared.
            if (naam != null && !naam.isEmpty() && PainterLib.waardeVan(data[0], naam) == null) data[0] = plusPaar(data[0], naam, 0);
        } else if (code == KeyEvent.VK_INSERT && ctrl) {
            Object keuze = JOptionPane.showInputDialog(this, "basic symbol", "insert", JOptionPane.QUESTION_MESSAGE, null, BASIS_NAMEN, BASIS_NAMEN[0]);
            // The new row goes after the selected row, or at the end without a selection.
            if (keuze != null) invoegen(r, List.<Object[]>of(BASIS.get(Arrays.asList(BASIS_NAMEN).indexOf(keuze)).get()));
        } else if (code == KeyEvent.VK_INSERT && ctrlShift) {
            data[0][17] = alsID(data[0][17]); // the navigation of the runtime: RT_CMD, RT_NAV, RT_NAV_ALT
        } else if (code == KeyEvent.VK_DELETE && mod == 0) {
            String naam = vraag("delete variable name", "");
            // Removes the variables whose name equals the typed one; cancelling does nothing.
            if (naam != null) verwijderVariabelen(n -> n.equals(naam));
        } else if (code == KeyEvent.VK_DELETE && shift && r == 0 && k >= EERSTE_VARIABELE) {
            String naam = "" + data[0][k - k % 2];
            verwijderVariabelen(n -> n.equals(naam));
        } else if (code == KeyEvent.VK_DELETE && ctrl && r > 0) {
            verwijderRijen(r, r + 1);
        } else if (code == KeyEvent.VK_DELETE && ctrlShift) {
            // Removes every own variable not starting with CV_ that no drawing row refers to
            // through $name.
            verwijderVariabelen(n -> !n.startsWith("CV_") && !gebruikt(n));
        } else if (code == KeyEvent.VK_DELETE && altShift) {
            String deel = vraag("delete all variable names containing", "");
            if (deel != null && !deel.isEmpty()) verwijderVariabelen(n -> n.contains(deel));
        } else if (code == KeyEvent.VK_DELETE && alt && r > 0) {
            // Removes the selected drawing row and all rows after it.
            verwijderRijen(r, data.length);
        } else if (code == KeyEvent.VK_B && alt && r > 0 && data[r][0] instanceof Integer && (Integer) data[r][0] == 14 && data[r][1] instanceof Object[]) {
            // the group's library rows, its values filled in (a value may itself refer to this symbol's variables), moved to its place
            Object[] groep = (Object[]) data[r][1];
            // Column 1 holds the group row, whose element 3 is a library index, as for this
            // symbol.
            Object[][] groepDefinitie = Program.symboolLib.get((Integer) groep[3]);
            List<Object[]> basis = new ArrayList<>();
            for (int i = 1; i < groepDefinitie.length; i++) {
                Object[] rij = kopie(groepDefinitie[i]);
                for (int kol = 1; kol < rij.length; kol++) {
                    // A "$name" value takes the group's own value for that name; when the group
                    // has none, the text stays.
                    Object w = rij[kol] instanceof String && ((String) rij[kol]).startsWith("$") ? PainterLib.waardeVan(groep, ((String) rij[kol]).substring(1)) : null;
                    if (w != null) rij[kol] = w;
                }
                // The group's elements 7 and 9 are added to every X and Y column, 0 when absent:
                // groep[7] 40 moves an X of 5 to 45.
                for (int kol : PainterLib.xyKolommen(rij, false)) rij[kol] = plus(rij[kol], PainterLib.geefInt(groep[7], 0));
                for (int kol : PainterLib.xyKolommen(rij, true)) rij[kol] = plus(rij[kol], PainterLib.geefInt(groep[9], 0));
                basis.add(rij);
            }
            // The group row is removed first and the expanded rows go after r - 1, so they take
            // its place.
            verwijderRijen(r, r + 1);
            invoegen(r - 1, basis);
        } else if (code == KeyEvent.VK_C && alt && cel instanceof Integer) {
            dataCelAanpassen(CalcLib.IntToJavaColor((Integer) cel), r, k);
        } else if (code == KeyEvent.VK_I && alt && cel instanceof Number) {
            dataCelAanpassen(new CALC_I(cel instanceof Integer ? 1 : 2, ((Number) cel).doubleValue(), ((Number) cel).doubleValue(), 0.0,
                ((Number) cel).intValue(), ((Number) cel).intValue(), k, 0), r, k);
        } else if (code == KeyEvent.VK_O && (alt || ctrl)) {
            // Alt opens the offset dialog with mode 0, Ctrl with mode 1.
            new ScreatorXYoffsetDialog(this, tabel, alt ? 0 : 1);
        } else if (code == KeyEvent.VK_P && alt && cel instanceof int[]) {
            dataCelAanpassen(new POLYCALC_I(1, 0.0, 0.0, 0.0, 0, 0, (int[]) cel, k), r, k);
        } else if (code == KeyEvent.VK_R && ctrl) {
            // Inserted after row 0, so the rotation becomes the first drawing row.
            invoegen(0, List.<Object[]>of(InitLib.maakBasisSymbool_Rotatie()));
        } else if (code == KeyEvent.VK_T && alt && cel != null) {
            // Row 0 column 19 becomes a POPUP_NAMEN, other odd row-0 columns except 17 a SYM_CALC,
            // and every other cell an ID_TXT_RT_CMD.
            if (r == 0 && k == 19) dataCelAanpassen(new POPUP_NAMEN("" + cel, "-", "-", "", "", ""), r, k);
            else if (r == 0 && k != 17 && k % 2 == 1) dataCelAanpassen(new SYM_CALC("-", "-", typeNummer(cel), cel), r, k);
            else dataCelAanpassen(alsID(cel), r, k);
        } else if (code == KeyEvent.VK_V && ctrl) {
            List<Object[]> rijen = new ArrayList<>();
            // The clipboard rows are copied again, so the same rows can be pasted many times
            // without two rows sharing arrays.
            for (Object[] rij : KLEMBORD) rijen.add(kopie(rij));
            invoegen(r, rijen);
        } else if (code == KeyEvent.VK_Z && alt && cel != null) {
            // Alt+Z turns a wrapped value back into the plain value it holds.
            dataCelAanpassen(basisType(cel), r, k);
        } else if (code == KeyEvent.VK_Z && ctrl && kleurWaarde(r, k) != null) {
            // Ctrl+Z converts one colour cell through the colour table; Ctrl+Alt+Z below does it
            // for every colour cell.
            dataCelAanpassen(GeneralFunctions.kleurOmzettingNaarKleurTabelEnVerwijsNaam(kleurWaarde(r, k)), r, k);
        } else if (code == KeyEvent.VK_Z && ctrlAlt) {
            for (int rij = 0; rij < data.length; rij++) {
                for (int kol = 0; kol < data[rij].length; kol++) {
                    if (kleurWaarde(rij, kol) != null) data[rij][kol] = GeneralFunctions.kleurOmzettingNaarKleurTabelEnVerwijsNaam(kleurWaarde(rij, kol));
                }
            }
        } else if ((code == KeyEvent.VK_UP || code == KeyEvent.VK_DOWN) && ctrl && r > 0) {
            int ander = code == KeyEvent.VK_UP ? r - 1 : r + 1;
            // A drawing row cannot swap with row 0 or move past the last row.
            if (ander < 1 || ander >= data.length) return;
            Object[] rij = data[r];
            data[r] = data[ander];
            data[ander] = rij;
            gewijzigd();
            // The selection follows the moved row, so pressing Ctrl+Up again keeps moving it;
            // gewijzigd was already called, hence the return.
            tabel.changeSelection(ander, Math.max(k, 0), false, false);
            return;
        } else if (code == KeyEvent.VK_F4 && ctrl && r == 0 && k >= EERSTE_VARIABELE) {
            // The new name must be non-empty and not already declared.
            String oud = "" + data[0][k - k % 2], nieuw = vraag("rename variable " + oud, oud);
            if (nieuw != null && !nieuw.isEmpty() && PainterLib.waardeVan(data[0], nieuw) == null) hernoemen(oud, nieuw);
        } else if (code == KeyEvent.VK_F4 && ctrlShift) {
            // The second prompt appears only after a non-empty first answer; door is null when
            // either is cancelled.
            String deel = vraag("rename all variables containing", ""), door = deel == null || deel.isEmpty() ? null : vraag("replace '" + deel + "' by", deel);
            if (door != null) {
                for (int i = EERSTE_VARIABELE; i < data[0].length; i += 2) {
                    String oud = "" + data[0][i];
                    // A name whose replacement already exists is left alone: with "A" replaced by
                    // "B", "LA_1" becomes "LB_1" unless "LB_1" is declared.
                    if (oud.contains(deel) && PainterLib.waardeVan(data[0], oud.replace(deel, door)) == null) hernoemen(oud, oud.replace(deel, door));
                }
            }
        } else if (code == KeyEvent.VK_F5 && ctrl && cel != null && !(r == 0 && k % 2 == 0)) {
            // Not offered on a name column of row 0; the cell's plain value becomes both the
            // expression text and its base value.
            dataCelAanpassen(new Expressie_module("" + basisType(cel), new Object[0][], basisType(cel)), r, k);
        } else if (code == KeyEvent.VK_F9 && ctrl) {
            for (int rij = 1; rij < data.length; rij++) {
                // Only rows whose column 0 is the Integer 1, and only their columns 2 and 3
                // holding int[].
                for (int kol = 2; kol < 4 && Integer.valueOf(1).equals(data[rij][0]) && kol < data[rij].length; kol++) {
                    if (data[rij][kol] instanceof int[]) data[rij][kol] = new POLYCALC_I(1, 0.0, 0.0, 0.0, 0, 0, (int[]) data[rij][kol], kol);
                }
            }
        } else if (code == KeyEvent.VK_F10 && (ctrl || alt)) {
            for (int rij = 1; rij < data.length; rij++) {
                for (int kol : alleXYKolommen(data[rij])) {
                    Object w = data[rij][kol];
                    // Ctrl wraps plain Integer positions in CALC_I; Alt below unwraps CALC_I and
                    // POLYCALC_I back to plain values.
                    if (ctrl && w instanceof Integer) data[rij][kol] = new CALC_I(1, ((Integer) w).doubleValue(), ((Integer) w).doubleValue(), 0.0, w, w, kol, 0);
                    if (alt && (w instanceof CALC_I || w instanceof POLYCALC_I)) data[rij][kol] = basisType(w);
                }
            }
        } else if (code == KeyEvent.VK_F11 && ctrl) {
            for (int rij = 1; rij < data.length; rij++) {
                for (int kol : alleXYKolommen(data[rij])) {
                    if (!(data[rij][kol] instanceof CALC_I)) continue;
                    CALC_I c = (CALC_I) data[rij][kol];
                    // A Y column takes the placed symbol's dY, any other column dX, 0 when
                    // missing; only that one value of the CALC_I changes.
                    int maat = PainterLib.geefInt(PainterLib.waardeVan(voorbeeld, PainterLib.xyKolommen(data[rij], true).contains(kol) ? "dY" : "dX"), 0);
                    data[rij][kol] = new CALC_I(c.geef_type(), c.geef_waarde(), c.geef_hl(), c.geef_ll(), c.geef_x_nu(), maat, c.geef_punt(), c.geef_offset());
                }
            }
        } else if (code == KeyEvent.VK_F12 && alt) {
            for (int rij = 1; rij < data.length; rij++) {
                // Only rows whose column 0 is 14 and whose column 1 holds a group array.
                if (!Integer.valueOf(14).equals(data[rij][0]) || !(data[rij][1] instanceof Object[])) continue;
                Object[] groep = (Object[]) data[rij][1];
                for (int i = EERSTE_VARIABELE; i + 1 < groep.length; i += 2) {
                    // Values that already refer with $ are skipped, so running this twice changes
                    // nothing more.
                    if (("" + groep[i + 1]).startsWith("$")) continue;
                    // The new name joins the group's element 5 and the variable name: "G1" and
                    // "len" give "G1_len".
                    String naam = groep[5] + "_" + groep[i];
                    if (PainterLib.waardeVan(data[0], naam) == null) data[0] = plusPaar(data[0], naam, groep[i + 1]);
                    // The group value now refers to the symbol's own variable, which keeps the old
                    // value unless that name was already declared.
                    groep[i + 1] = "$" + naam;
                }
            }
        } else if (code == KeyEvent.VK_T && ctrl && (cel instanceof Integer || cel instanceof Double)) {
            // An Integer becomes a Double and a Double is rounded to an int: 2.5 gives 3 and -2.5
            // gives -2, as Math.round rounds halves up.
            dataCelAanpassen(cel instanceof Integer ? (Object) ((Integer) cel).doubleValue() : (Object) (int) Math.round((Double) cel), r, k);
        } else if (code == KeyEvent.VK_C && ctrlAlt && r == 0 && k % 2 == 1 && k >= EERSTE_VARIABELE) {
            String[] typen = {"Boolean", "Integer", "Double"};
            Object keuze = JOptionPane.showInputDialog(this, "type of " + data[0][k - 1], "type", JOptionPane.QUESTION_MESSAGE, null, typen, typen[0]);
            // -1 marks a current type outside the three choices.
            int huidig = cel instanceof Boolean ? 0 : cel instanceof Integer ? 1 : cel instanceof Double ? 2 : -1;
            if (keuze != null) dataCelAanpassen(GeneralFunctions.converteerTypeEnWaarde(huidig, Arrays.asList(typen).indexOf(keuze), cel), r, k);
        } else if (code == KeyEvent.VK_F8 && (mod == 0 || ctrl)) {
            // F8 alone inverts the colours of the selected row, Ctrl+F8 of all rows; without a
            // selection r is -1 and the loop does not run.
            for (int rij = ctrl ? 0 : r; rij >= 0 && rij < (ctrl ? data.length : r + 1); rij++) {
                for (int kol = 0; kol < data[rij].length; kol++) {
                    Integer rgb = kleurWaarde(rij, kol);
                    if (rgb == null) continue;
                    // Each channel is inverted and alpha kept: (255, 0, 0) becomes (0, 255, 255).
                    Color c = CalcLib.IntToJavaColor(rgb), omgekeerd = new Color(255 - c.getRed(), 255 - c.getGreen(), 255 - c.getBlue(), c.getAlpha());
                    // The cell keeps its storage type, a Color or an RGB int.
                    data[rij][kol] = data[rij][kol] instanceof Color ? omgekeerd : (Object) omgekeerd.getRGB();
                }
            }
        } else {
            // A key without a shortcut changes nothing, so gewijzigd is skipped.
            return;
        }
        gewijzigd();
    }

    // ================================================================ helpers

    private void gewijzigd() {
        // Needed because inserting and removing rows replace data with a new array the library
        // does not yet hold.
        Program.symboolLib.set(libNummer, data);
        Program.sheetSymbolenLijstVeranderd.set(0, true);
        updateWeergave();
        if (parameters != null) parameters.vernieuwTabel();
    }

    /**
     * Returns null on cancel, otherwise the answer without surrounding spaces.
     */
    private String vraag(String tekst, String begin) {
        String s = JOptionPane.showInputDialog(this, tekst, begin);
        return s == null ? null : s.strip();
    }

    /** the rows inserted after row na (at the end when nothing is selected) */
    private void invoegen(int na, List<Object[]> rijen) {
        // With 5 rows, na 2 inserts at index 3; na -1 or past the end appends.
        int plaats = na < 0 || na >= data.length ? data.length : na + 1;
        List<Object[]> lijst = new ArrayList<>(Arrays.asList(data));
        lijst.addAll(plaats, rijen);
        data = lijst.toArray(new Object[0][]);
    }

    private void verwijderRijen(int van, int tot) {
        List<Object[]> lijst = new ArrayList<>(Arrays.asList(data));
        // van is included and tot excluded.
        lijst.subList(van, tot).clear();
        data = lijst.toArray(new Object[0][]);
    }

    private static Object[] plusPaar(Object[] rij, String naam, Object waarde) {
        // The copy is two longer, and the new name and value fill the two added places.
        Object[] uit = Arrays.copyOf(rij, rij.length + 2);
        uit[rij.length] = naam;
        uit[rij.length + 1] = waarde;
        return uit;
    }

    /** the own variables of row 0 whose name passes weg are removed */
    private void verwijderVariabelen(java.util.function.Predicate<String> weg) {
        // The header pairs before EERSTE_VARIABELE are kept unchanged.
        List<Object> rij = new ArrayList<>(Arrays.asList(data[0]).subList(0, EERSTE_VARIABELE));
        for (int i = EERSTE_VARIABELE; i + 1 < data[0].length; i += 2) {
            if (!weg.test("" + data[0][i])) rij.addAll(List.of(data[0][i], data[0][i + 1]));
        }
        data[0] = rij.toArray();
    }

    /** a drawing row refers to $naam */
    private boolean gebruikt(String naam) {
        for (int r = 1; r < data.length; r++) {
            for (Object cel : data[r]) if (cel != null && verwijst(cel, naam)) return true;
        }
        return false;
    }

    private static boolean verwijst(Object cel, String naam) {
        // Arrays are flattened with deepToString, a SYM_CALC is searched by its default and an
        // expression by its text.
        String s = cel instanceof Object[] ? Arrays.deepToString((Object[]) cel) : cel instanceof SYM_CALC ? ((SYM_CALC) cel).geef_defaultWaarde() + ""
            : cel instanceof Expressie_module ? ((Expressie_module) cel).geefExpresie() : "" + cel;
        // The lookahead stops a name matching the start of a longer one: for dX, "$dX+1" matches
        // and "$dX2" does not; (?s) lets it match across line breaks.
        return s.matches("(?s).*\\$" + java.util.regex.Pattern.quote(naam) + "(?![A-Za-z0-9_]).*");
    }

    /**
     * the variable and every "$oud" reference in the drawing rows get the new name: in a text, in
     * the texts of a group's array, in an expression and in a calculated value's default (the
     * places verwijst looks)
     */
    private void hernoemen(String oud, String nieuw) {
        // The declared name is changed in the row-0 array itself.
        for (int i = EERSTE_VARIABELE; i < data[0].length; i += 2) if (oud.equals(data[0][i])) data[0][i] = nieuw;
        // quoteReplacement keeps the $ in the new reference literal instead of reading it as a
        // group reference.
        String patroon = "\\$" + java.util.regex.Pattern.quote(oud) + "(?![A-Za-z0-9_])", door = java.util.regex.Matcher.quoteReplacement("$" + nieuw);
        for (int r = 1; r < data.length; r++) {
            for (int k = 0; k < data[r].length; k++) {
                if (data[r][k] instanceof String) data[r][k] = ((String) data[r][k]).replaceAll(patroon, door);
                if (data[r][k] instanceof Object[]) {
                    Object[] groep = (Object[]) data[r][k];
                    // Strings inside a group array are rewritten in that array itself.
                    for (int i = 0; i < groep.length; i++) if (groep[i] instanceof String) groep[i] = ((String) groep[i]).replaceAll(patroon, door);
                }
                if (data[r][k] instanceof Expressie_module) ((Expressie_module) data[r][k]).schrijfExpressie(((Expressie_module) data[r][k]).geefExpresie().replaceAll(patroon, door));
                if (data[r][k] instanceof SYM_CALC && ((SYM_CALC) data[r][k]).geef_defaultWaarde() instanceof String) {
                    ((SYM_CALC) data[r][k]).schrijf_defaultWaarde(((String) ((SYM_CALC) data[r][k]).geef_defaultWaarde()).replaceAll(patroon, door));
                }
            }
        }
    }

    /** the RGB of a colour cell: a Color, or an int where the library holds a colour */
    private Integer kleurWaarde(int r, int k) {
        // A negative or too large column gives null.
        if (r < 0 || k < 0 || k >= data[r].length) return null;
        Object cel = data[r][k];
        if (cel instanceof Color) return ((Color) cel).getRGB();
        // In row 0 a value column counts as a colour when its name contains COLOR or KLEUR in any
        // case: a value at 31 after the name "lineColor" at 30.
        boolean kleurKolom = r == 0 ? k % 2 == 1 && ("" + data[0][k - 1]).toUpperCase().matches(".*(COLOR|KLEUR).*")
            : Settings.testTypeSymboolKolom(data, r, k) instanceof Color;
        // Only an Integer in such a column counts; Color cells were handled above.
        return cel instanceof Integer && kleurKolom ? (Integer) cel : null;
    }

    private static List<Integer> alleXYKolommen(Object[] rij) {
        List<Integer> alle = new ArrayList<>(PainterLib.xyKolommen(rij, false));
        alle.addAll(PainterLib.xyKolommen(rij, true));
        return alle;
    }

    private static Object plus(Object waarde, int d) {
        if (waarde instanceof Integer) return (Integer) waarde + d;
        if (waarde instanceof Double) return (Double) waarde + d;
        if (waarde instanceof int[]) {
            // The array is cloned, so the point array passed in is left unchanged.
            int[] punten = ((int[]) waarde).clone();
            for (int i = 0; i < punten.length; i++) punten[i] += d;
            return punten;
        }
        // Any other value is returned unchanged.
        return waarde; // a reference ($dX) or a calculated value stays
    }

    /** the object of a cell back to the basic value it holds */
    private static Object basisType(Object cel) {
        // Each wrapper gives back the value it holds; a Color becomes its RGB int.
        if (cel instanceof CALC_I) return ((CALC_I) cel).geef_x_nu();
        if (cel instanceof POLYCALC_I) return ((POLYCALC_I) cel).geef_Arraypunten();
        if (cel instanceof SYM_CALC) return ((SYM_CALC) cel).geef_defaultWaarde();
        if (cel instanceof ID_TXT_RT_CMD) return ((ID_TXT_RT_CMD) cel).geef_id_txt();
        if (cel instanceof POPUP_NAMEN) return ((POPUP_NAMEN) cel).geef_popupNaam();
        if (cel instanceof Expressie_module) return ((Expressie_module) cel).geefGrondType();
        if (cel instanceof Color) return ((Color) cel).getRGB();
        return cel;
    }

    private static ID_TXT_RT_CMD alsID(Object cel) {
        // An existing ID is kept; any other cell is wrapped around the text of its plain value.
        return cel instanceof ID_TXT_RT_CMD ? (ID_TXT_RT_CMD) cel : new ID_TXT_RT_CMD("" + basisType(cel), "-", false, 0, "-", "-", false, false, 0, 0);
    }

    /** 0 boolean, 1 integer, 2 double, 3 text (the type numbers of converteerTypeEnWaarde) */
    private static int typeNummer(Object cel) {
        // Any Number other than Integer, Long and Float included, counts as 2.
        return cel instanceof Boolean ? 0 : cel instanceof Integer ? 1 : cel instanceof Number ? 2 : 3;
    }

    private static Object[] kopie(Object[] rij) {
        // Point arrays and object arrays are cloned one level deeper; objects inside them, and
        // other cell objects, are shared with the original.
        Object[] uit = rij.clone();
        for (int k = 0; k < uit.length; k++) {
            if (uit[k] instanceof int[]) uit[k] = ((int[]) uit[k]).clone();
            else if (uit[k] instanceof Object[]) uit[k] = ((Object[]) uit[k]).clone();
        }
        return uit;
    }

    /** typed text in the table keeps the type of the cell where it can */
    private static Object alsType(Object w, Object oud) {
        if (!(w instanceof String)) return w;
        String s = ((String) w).strip();
        try {
            if (oud instanceof Integer) return Integer.valueOf(s);
            if (oud instanceof Double) return Double.valueOf(s);
            if (oud instanceof Float) return Float.valueOf(s);
            // A Boolean cell accepts only true or false in any case; other text is stored as a
            // String.
            if (oud instanceof Boolean && (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("false"))) return Boolean.valueOf(s);
        } catch (NumberFormatException e) {
            // a reference such as $dX or a table A;… stays text
        }
        // Text that does not parse as the old type, or a cell of another type, gets the stripped
        // text.
        return s;
    }
}
