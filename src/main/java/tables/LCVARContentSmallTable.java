/*
 * Panel that lists the variables of chosen LOGIC_CONTENT blocks in a filterable table and lets
 * their values be edited. vullenTabel toggles a block: the first call adds one row per non-null
 * input, output and internal variable and stores the block in hm by its ID; a second call removes
 * those rows and the entry. An edit in the value column keeps the old value's type. It is written
 * to the database as both SIGNAL_VALUE and SIGNAL_INIT, and into the stored block's variable array
 * through aanpassenLCVarInLOGIC_CONTENT, followed by a redraw. A text field sets ID_search, which
 * hides rows whose tag name does not end with it.
 */
package tables;

import general.Settings;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableRowSorter;

import program.Program;

import brasano.INT_KEUZE;
import brasano.INT_KEUZE_TableCellEditor;
import brasano.LOGIC_CONTENT;

public class LCVARContentSmallTable extends JPanel implements KeyListener, MouseListener {

    public JFrame hoofdClass;
    private JTable Tabel;

    private DefaultTableModel TabelModel;

    /**
     * Kolomtitels
     */
    public String[] kolomNamen = {"Tag name", "Init_value","ID"};

    /**
     * Actuele filter
     */
    public String ID_search = "";
    /**
     * Blocks currently shown, keyed by ID. It decides whether vullenTabel adds or removes, and
     * edits are written back through it, so the ID in a row's column 2 must have an entry here.
     */
    HashMap<String, LOGIC_CONTENT> hm = new HashMap<>();

    /**
     *
     * @param frame JFrame object
     */
    public LCVARContentSmallTable(JFrame frame) {
        this.hoofdClass = frame;
        this.setLayout(new BorderLayout());
        // Tabel must exist before the model is built, because the model is attached at setModel
        // below and the filter and column widths need that model.
        maakTableObject();
        TabelModel = new DefaultTableModel(new Object[][]{}, kolomNamen) {
            // definitieer het kolomdatatype
            Class[] types = new Class[]{
                java.lang.String.class, java.lang.Object.class, java.lang.String.class
            };

            // Column 1 is typed Object so each cell can hold a Boolean, Integer or Double and be
            // rendered and edited by its own type.
            @Override
            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                Object obj = TabelModel.getValueAt(rowIndex, 1);
                // Only the value column is editable, and only when it holds a Boolean, Integer or
                // Double, so a variable of any other type stays read-only.
                return columnIndex == 1 && (obj instanceof Boolean || obj instanceof Integer || obj instanceof Double);
            }

            @Override
            public void setValueAt(Object value, int row, int col) {
                if (col == 1) {
                    // The new value keeps the type of the old one. Unparsable text for an Integer
                    // or Double leaves the cell, the database and the LOGIC_CONTENT unchanged.
                    Object oberWaarde = value;
                    // cast value naar het de juiste klasse
                    if (TabelModel.getValueAt(row, col) instanceof Integer) {
                        try {
                            // For example, a cell holding Integer 5 given the text 12 stores
                            // Integer 12; given 12.5 the parse fails and the method returns before
                            // anything is stored.
                            int i = Integer.parseInt(value.toString());
                            oberWaarde = i;
                            super.setValueAt(oberWaarde, row, col);
                        } catch (NumberFormatException nfe) {
                            return;
                        }
                    } else if (TabelModel.getValueAt(row, col) instanceof Double) {
                        try {
                            // A Double cell accepts any text Double.parseDouble reads, so the text
                            // 3 is stored as 3.0.
                            double d = Double.parseDouble(value.toString());
                            oberWaarde = d;
                            super.setValueAt(oberWaarde, row, col);
                        } catch (NumberFormatException nfe) {
                            return;
                        }
                    } else if (TabelModel.getValueAt(row, col) instanceof Boolean) {
                        oberWaarde = value;
                        super.setValueAt(value, row, col);
                    }
                    // ID and tag name are read after the new value is stored; row is a model
                    // index, so the hidden column 2 still gives the block's ID.
                    String ID = "" + TabelModel.getValueAt(row, 2);
                    String naamTag = "" + TabelModel.getValueAt(row, 0);
                    // The same converted value goes to both database fields, keyed by the full tag
                    // name such as A1IN1.
                    Program.setCelData_PsxCad_DATABASE(naamTag, "SIGNAL_VALUE", oberWaarde);
                    Program.setCelData_PsxCad_DATABASE(naamTag, "SIGNAL_INIT", oberWaarde);
                    // pas geselecteerde LC VAR aan in LC (in hashmap)
                    aanpassenLCVarInLOGIC_CONTENT(ID, naamTag, oberWaarde);
                    // initialiseer nu de hele graberea opnieuw
                    Program.tekenProgramma.tekenGedeelte.updateSymboolActie(true);
                }
            }
        };
        // setModel fires a header-row event, so the tableChanged override installs the renderers
        // here. The columns are also created now, which afstellenKolomBreedte relies on.
        Tabel.setModel(TabelModel);
        Tabel.addKeyListener(this);
        Tabel.addMouseListener(this);
        // The sorter wraps TabelModel, so it must be made after the model; it stays valid because
        // rows are added and removed rather than the model being replaced.
        maakFilter(Tabel);
        // table header
        JTableHeader header = Tabel.getTableHeader();
        header.setFont(Settings.TABELFONT);
        header.setReorderingAllowed(false);
        // afstellen kolom breedte
        afstellenKolomBreedte();
        this.add(new JScrollPane(Tabel), BorderLayout.CENTER);
        this.add(invulVeldMaken(), BorderLayout.SOUTH);
    }

    /**
     * maakt jtableobject. Renderer wordt toegevoegd als de header verandert
     */
    private void maakTableObject() {
        Tabel = new JTable() {
            @Override
            public void tableChanged(TableModelEvent e) {
                boolean headerChanged = e.getFirstRow() == TableModelEvent.HEADER_ROW;
                super.tableChanged(e);
                // A structure change rebuilds the TableColumn objects, which drops any renderer
                // set on them, so renderers are installed again after each header-row event.
                if (headerChanged) {
                    VoegRendererToeAanTabel(Tabel);
                }
            }

            @Override
            public TableCellEditor getCellEditor(int row, int column) {
                TableCellEditor retval = null;
                if (Tabel.getColumnModel() != null) {
                    if (Tabel.getValueAt(row, column) instanceof INT_KEUZE) {
                        retval = new INT_KEUZE_TableCellEditor((INT_KEUZE) Tabel.getValueAt(row, column), new String[]{"BOOLEAN", "INTEGER", "DOUBLE", "OBJECT"});
                    } else if (Tabel.getValueAt(row, column) instanceof Boolean) {
                        retval = new TableCellMultiEditor();
                    } else {
                        retval = super.getCellEditor(row, column);
                    }
                } else {
                    retval = super.getCellEditor(row, column);
                }
                return retval;
            }
        };
    }

    /**
     * voegt renderer to aan tabelobject
     *
     * @param tabel JTable
     */
    private void VoegRendererToeAanTabel(JTable tabel) {
        if (tabel != null) {
            if (tabel.getColumnModel() != null) {
                // Each column gets its own SymbolEditorTableRenderer with the same four type
                // names; columns are looked up by name, so the names in kolomNamen must be
                // distinct.
                for (int i = 0; i < tabel.getColumnCount(); i++) {
                    if (tabel.getColumnModel().getColumn(i) != null) {
                        tabel.getColumn(tabel.getColumnName(i)).setCellRenderer(new SymbolEditorTableRenderer(new String[]{"BOOLEAN", "INTEGER", "DOUBLE", "OBJECT"}, false, false));
                    }
                }
            }
        }
    }

    /**
     * Voegt de variabelen van de LOGIC_CONTENT in velden[21] toe aan de tabel, of verwijdert ze als die al getoond
     * worden
     *
     * @param velden Object[] met symboolvelden
     */
    public final void vullenTabel(Object[] velden) {
        // Anything other than a LOGIC_CONTENT at index 21 is ignored; velden must have at least 22
        // entries.
        if (velden[21] instanceof LOGIC_CONTENT) {
            LOGIC_CONTENT lc = (LOGIC_CONTENT) velden[21];
            String id = lc.geefID();
            // A block already in hm is removed instead of added, so two calls with the same block
            // show it and then hide it.
            if (hm.get(id) == null) {
                hm.put(id, lc);
                // xt picks inputs, then outputs, then internal variables, so each block's rows
                // appear in that order.
                for (int xt = 0; xt < 3; xt++) {
                    Object[][] array = lc.geefInterneVars();
                    switch (xt) {
                        case 0:
                            array = lc.geefIngangen();
                            break;
                        case 1:
                            array = lc.geefUitgangen();
                            break;
                        case 2:
                            array = lc.geefInterneVars();
                            break;
                        default:
                            break;
                    }
                    if (array != null) {
                        for (int r = 0; r < array.length; r++) {
                            Object[] tmpVar = array[r];
                            if (tmpVar != null) {
                                // Element 0 of a variable row is its name and element 3 its value;
                                // for ID A1 and variable IN1 holding true, the row is A1IN1, true,
                                // A1.
                                Object[] obs = new Object[]{id + tmpVar[0], tmpVar[3], id};
                                TabelModel.addRow(obs);
                            }
                        }
                    }
                }
            } else {
                hm.remove(id);
                // Rows are walked from the end, so removing one does not shift the indexes still
                // to be visited.
                for (int i = TabelModel.getRowCount() - 1; i >= 0; i--) {
                    String tagnaam = "" + TabelModel.getValueAt(i, 0);
                    // Column 2 holds the ID of the block, so the rows of "A12" stay when "A1" goes.
                    if (id.equals(TabelModel.getValueAt(i, 2))) {
                        TabelModel.removeRow(i);
                    }
                }
            }
        }
    }

    public void leegMakenTabel() {
        for (int i = TabelModel.getRowCount() - 1; i >= 0; i--) {
            TabelModel.removeRow(i);
        }
        TabelModel.fireTableDataChanged();
        // Clearing hm as well means the next vullenTabel call for any block adds its rows again.
        hm.clear();
    }

    /**
     * kolombreedte; breedte 0 maakt de kolom onzichtbaar
     */
    private void afstellenKolomBreedte() {
        // The ID column gets width 0, so it stays in the model, where vullenTabel and setValueAt
        // read it.
        int[] breedte = new int[]{180, 140, 0};
        for (int i = 0; i < breedte.length; i++) {
            if (breedte[i] < 1) {
                // Setting both min and max to 0 keeps the user and auto-resize from widening the
                // hidden column again.
                this.Tabel.getColumnModel().getColumn(i).setMinWidth(0);
                this.Tabel.getColumnModel().getColumn(i).setMaxWidth(0);
                this.Tabel.getColumnModel().getColumn(i).setWidth(0);
            } else {
                this.Tabel.getColumnModel().getColumn(i).setPreferredWidth(breedte[i]);
            }
        }
    }

    /**
     * Maakt de filter voor de tabel-model objekt
     *
     * @param tabel JTabelObject; Voor deze tabel wordt de filter gemaakt
     */
    private void maakFilter(JTable tabel) {
        RowFilter<Object, Object> rf = new RowFilter<Object, Object>() {
            @Override
            public boolean include(Entry<? extends Object, ? extends Object> entry) {
                // rijen waarvan de tagnaam niet eindigt op de filterwaarde worden verborgen
                if (ID_search.isBlank()) {
                    return true;
                } else {
                    // Column 0 is the tag name with its block ID in front; with ID_search IN1, the
                    // row A1IN1 stays and A1OUT1 is hidden. The match is case-sensitive.
                    return entry.getStringValue(0).endsWith(ID_search);    
                }
            }
        };
        javax.swing.table.TableRowSorter<DefaultTableModel> sorter = new TableRowSorter<>(this.TabelModel);
        sorter.setRowFilter(rf);
        tabel.setRowSorter(sorter);
    }

    /**
     * maakt invulveld voor de filter enzo
     *
     * @return JPanel
     */
    private JPanel invulVeldMaken() {
        JPanel panel = new JPanel(new BorderLayout());
        JTextField jTextField3 = new JTextField();
        jTextField3.setFont(Settings.TABELFONT);
        jTextField3.setHorizontalAlignment(SwingConstants.CENTER);
        jTextField3.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.VK_ENTER) {
                    // The text is trimmed, uppercased and written back into the field, so the
                    // field shows the filter that is actually applied.
                    ID_search = jTextField3.getText().strip().toUpperCase();
                    jTextField3.setText(ID_search);
                    // start een fireevent in plaats van de filter nog eens opnieuw te maken
                    TabelModel.fireTableDataChanged();
                }
            }
        });
        JLabel jLabel1 = new JLabel("  endsWith  ");
        jLabel1.setFont(Settings.TABELFONT);
        jTextField3.setSize(200, 20);
        panel.add(jLabel1, BorderLayout.WEST);
        panel.add(jTextField3, BorderLayout.CENTER);
        panel.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        return panel;
    }

    /**
     * Past de waarde van een LC variabele aan in de LOGIC_CONTENT uit de hashmap, na wijziging in de tabel.
     *
     * @param id_lc String
     * @param naamLCVar String
     * @param oberWaarde Object
     */
    private void aanpassenLCVarInLOGIC_CONTENT(String id_lc, String naamLCVar, Object oberWaarde) {
        // lc must be the block stored under id_lc; rows exist only for blocks in hm, since
        // vullenTabel and leegMakenTabel add and remove both together.
        LOGIC_CONTENT lc = hm.get(id_lc);
        // Stripping the ID turns the row's tag name back into the variable name; for example,
        // A1IN1 with ID A1 gives IN1.
        String naamTag = naamLCVar.replace(id_lc, "");
        Object[][] arrayIngangen = lc.geefIngangen();
        Object[][] arrayUitgangen = lc.geefUitgangen();
        Object[][] arrayInterneVars = lc.geefInterneVars();

        for (int ax = 0; ax < 3; ax++) {
            Object[][] tmpArray = arrayIngangen;
            switch (ax) {
                case 0:
                    tmpArray = arrayIngangen;
                    break;
                case 1:
                    tmpArray = arrayUitgangen;
                    break;
                default:
                    tmpArray = arrayInterneVars;
                    break;
            }
            if (tmpArray != null) {
                for (int r = 0; r < tmpArray.length; r++) {
                    Object[] regel = tmpArray[r];
                    // Only the first variable with a matching name is updated, searching inputs,
                    // then outputs, then internals. A null row is skipped, as vullenTabel skips it.
                    if (regel != null && naamTag.equals("" + regel[0])) {
                        // deze regel pas aan
                        regel[3] = oberWaarde;
                        return;
                    }
                }
            }
        }

    }

    /**
     * The key and mouse listeners registered on Tabel in the constructor have empty bodies, so
     * they add no behaviour.
     */
    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public void keyPressed(KeyEvent e) {
    }

    @Override
    public void keyReleased(KeyEvent e) {
    }

    @Override
    public void mouseClicked(MouseEvent e) {

    }

    @Override
    public void mousePressed(MouseEvent e) {

    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }

}
