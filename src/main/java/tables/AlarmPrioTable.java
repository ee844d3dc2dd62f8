/*
 * Opens a window for editing the alarm priority colour table, whose rows hold a prio, a background
 * colour, a text colour and an active-alarm flag. Integer colours in the input are turned into
 * Color objects, and every edit goes into the working copy kopieLijstVanPrioKleuren, which the
 * table model reads through the field data. After each change to the copy, maakTabel must be
 * called and then a fire event sent, or the table shows stale rows. The update button drops rows
 * with an empty or "-" prio, writes the rest into Program.AlarmPrioKleurTabel, sets the change
 * flag and closes the window. Cancel closes the window without writing anything back.
 */
package tables;

import general.Settings;
import general.SettingsLookAndFeel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;

import program.Program;

import brasano.CalcLib;

public class AlarmPrioTable extends JFrame implements KeyListener {
    /**
     * The array the model serves; it always points at the current working copy, set through
     * maakTabel.
     */
    private Object[][] data; // rijen x kolommen
    private String[] kolomNamen = new String[]{"Prio", "Color", "Text color", "Act.Alarm"};
    /**
     * Widths by column index, parallel to kolomNamen; together they sum to 260.
     */
    private int[] kolomBreedtes = {50, 70, 70, 70};
    public DefaultTableModel model;
    private JTable tabel = null;

    /**
     * The input rows, each with exactly 4 columns and its colours converted to Color.
     */
    private Object[][] lijstVanPrioKleuren; // ingelezen lijst

    /**
     * The working copy that all edits, inserts and deletes change; it is set to null when the
     * window closes.
     */
    private Object[][] kopieLijstVanPrioKleuren = null; // bewerkte kopie

    /**
     * When p is null, the window opens at the location of Program.tekenProgramma; a null table
     * gives an empty copy with no rows.
     */
    public AlarmPrioTable(Object[][] AlarmPrioKleurTabel, Point p) {

        //  AlarmPrioKleurTabel: <AlarmPrioKleurTabel> bevat: Prio, Color, TextColor, Act.Alarm
        if (AlarmPrioKleurTabel != null) {
            // Every input row must have at least 4 entries or indexing fails; a colour that is
            // neither Integer nor Color stays null, which makes that cell non-editable.
            lijstVanPrioKleuren = new Object[AlarmPrioKleurTabel.length][4];
            for (int i = 0; i < lijstVanPrioKleuren.length; i++) {
                // Prio
                lijstVanPrioKleuren[i][0] = AlarmPrioKleurTabel[i][0];
                // Color (2e kolom)
                if (AlarmPrioKleurTabel[i][1] instanceof Integer)
                    lijstVanPrioKleuren[i][1] = CalcLib.IntToJavaColor((Integer) AlarmPrioKleurTabel[i][1]);
                else if (AlarmPrioKleurTabel[i][1] instanceof Color) lijstVanPrioKleuren[i][1] = (Color) AlarmPrioKleurTabel[i][1];
                // Text color (3e kolom)
                if (AlarmPrioKleurTabel[i][2] instanceof Integer)
                    lijstVanPrioKleuren[i][2] = CalcLib.IntToJavaColor((Integer) AlarmPrioKleurTabel[i][2]);
                else if (AlarmPrioKleurTabel[i][2] instanceof Color) lijstVanPrioKleuren[i][2] = (Color) AlarmPrioKleurTabel[i][2];
                // Act.Alarm
                lijstVanPrioKleuren[i][3] = AlarmPrioKleurTabel[i][3];
            }

            // kopieer array
            kopieLijstVanPrioKleuren = new Object[lijstVanPrioKleuren.length][];
            // Only the row references are copied, so both lists share row arrays; setValueAt
            // clones a row before changing it, so the input rows are never changed in place.
            System.arraycopy(lijstVanPrioKleuren, 0, kopieLijstVanPrioKleuren, 0, lijstVanPrioKleuren.length);
        } else kopieLijstVanPrioKleuren = new Object[0][];

        // The overridden getters below read the field data and not the model's own vector, so data
        // must be set before the model is used.
        maakTabel(kopieLijstVanPrioKleuren);

        model = new DefaultTableModel(data, kolomNamen) {
            public int getColumnCount() {
                if (kolomNamen != null) return kolomNamen.length;
                else return 0;
            }

            public int getRowCount() {
                if (data != null) return data.length;
                else return 0;
            }

            public String getColumnName(int col) {
                if (kolomNamen[col] != null) return kolomNamen[col];
                else return null;
            }

            // Returns null for a column past the end of the row, and that in turn makes the cell
            // non-editable.
            public Object getValueAt(int row, int col) {
                if (data != null) {
                    if (data[row] != null) {
                        if (data.length > 0 && data[row].length > col) return data[row][col];
                        else return null;
                    } else return null;
                }
                return null;
            }

            // JTable passes model indices here. Null or empty input is ignored. A Color is stored
            // as is; for column 0 the text is stripped and parsed, so "  7 " becomes 7 and
            // non-numeric text keeps the old prio. Other columns are converted to the type the
            // cell already holds.
            public void setValueAt(Object value, int row, int col) {
                // schrijf data
                if (value != null && !(value.toString().isEmpty())) {
                    // kopieer record
                    Object[] realDatarecord = kopieLijstVanPrioKleuren[row].clone();
                    if (value instanceof Color) {
                        realDatarecord[col] = (Color) value;
                    } else {
                        if (col == 0) {
                            // Prio
                            String prio = value + "";
                            prio = prio.strip(); // verwijder voor, achter spaties
                            try {
                                realDatarecord[col] = Integer.parseInt(prio);
                            } catch (NumberFormatException nfe) {
                                // ongeldige prio wordt genegeerd
                            }
                        } else if (realDatarecord[col] instanceof Boolean) {
                            // boolean
                            realDatarecord[col] = value;
                        } else if (realDatarecord[col] instanceof Integer) {
                            // int
                            realDatarecord[col] = Integer.parseInt(value.toString());
                        } else if (realDatarecord[col] instanceof Double) {
                            // double
                            realDatarecord[col] = Double.parseDouble(value.toString());
                        } else if (realDatarecord[col] instanceof Float) {
                            // float
                            realDatarecord[col] = Float.parseFloat(value.toString());
                        } else if (realDatarecord[col] instanceof String) {
                            // string
                            realDatarecord[col] = value;
                        }
                    }
                    // wijzig precies deze rij
                    kopieLijstVanPrioKleuren[row] = realDatarecord;
                    // toon wijziging in tabel + herteken
                    Object dummy = null;
                    // Repoint data and repaint so that the replaced row is shown.
                    maakTabel(kopieLijstVanPrioKleuren);
                    model.fireTableDataChanged();
                }
            }

            // Only cells with a non-null value can be edited.
            public boolean isCellEditable(int row, int col) {
                if (getValueAt(row, col) != null) return true;
                else return false;
            }
        };

        tabel = new JTable(model) {
            @Override
            public void tableChanged(TableModelEvent e) {
                // The header-row check is read before super.tableChanged. With auto-created
                // columns, a structure change rebuilds the columns and loses their widths, editors
                // and renderers, so these are set again.
                boolean structureChanged = (e.getFirstRow() == TableModelEvent.HEADER_ROW);
                super.tableChanged(e);
                if (structureChanged) {
                    VoegRendererToeAanTabel();
                }
            }

            // bepaal editor voor specifieke kolommen
            @Override
            public TableCellEditor getCellEditor(int row, int column) {
                // For the colour columns 1 and 2, a new colour picker is built on each call while
                // the value is still a Color; every other cell uses the column editor set in
                // VoegRendererToeAanTabel.
                if (tabel.getColumnModel() != null) {
                    if (column == 1 || column == 2) {
                        // kleurkolommen
                        Object val = tabel.getValueAt(row, column);
                        if (val instanceof Color) { // nog steeds color?
                            TableCellColorEditor colorpicker = new TableCellColorEditor(tabel, AlarmPrioTable.this.getLocation(), false);
                            return colorpicker;
                        } else return super.getCellEditor(row, column);
                    } else return super.getCellEditor(row, column);
                }
                return super.getCellEditor(row, column);
            }
        };
        tabel.setFont(Settings.TABELFONT);
        tabel.setBackground(Settings.TABELACHTERGROND);
        tabel.setFillsViewportHeight(true);
        tabel.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // The row sorter lets view row indices differ from model indices, so the delete key
        // converts the selected row before use.
        tabel.setAutoCreateRowSorter(true);
        tabel.setAutoCreateColumnsFromModel(true);
        tabel.setDoubleBuffered(true);
        tabel.setRowHeight(24); // hoogte van regel
        // pas grootte van tabelvenster aan
        // som alle kolombreedtes
        int tabelbreedte = 0;
        // 50+70+70+70 gives 260, so the minimum of 260 is already met; the viewport is 260 wide
        // and 400 high.
        for (int i = 0; i < kolomBreedtes.length; i++) tabelbreedte += kolomBreedtes[i];
        if (tabelbreedte < 260) tabelbreedte = 260; // minimale breedte
        tabel.setPreferredScrollableViewportSize(new Dimension(tabelbreedte, 400));
        tabel.setFocusable(true);
        // Insert and Delete key presses on the table add or remove rows through keyPressed.
        tabel.addKeyListener(this); // toetsen voor invoegen/verwijderen van rijen

        JTableHeader headerLover = tabel.getTableHeader();
        headerLover.setFont(Settings.TABELFONT);
        headerLover.setBackground(Color.lightGray);
        // Column reordering is off because getCellEditor tests view column indices 1 and 2, and
        // these match the colour columns only while the columns stay in model order.
        tabel.getTableHeader().setReorderingAllowed(false);
        // Create the scroll pane and add the table to it.
        JScrollPane scrollPane = new JScrollPane(tabel);
        // voeg het panel toe aan dit venster
        add(scrollPane, BorderLayout.CENTER);

        // voeg knoppen (update/cancel) onderaan scherm toe
        JPanel buttons = new JPanel(new BorderLayout());
        // update/opslaan
        JButton myButton = new JButton("update");
        myButton.setFont(Settings.MENUFONT);
        // Empty-prio rows are filtered first, then each row is copied into a new array; the casts
        // assume columns 1 and 2 hold Color or null and column 3 holds Boolean.
        myButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // knop wijziging/update tabel
                legeSchermNamenWeghalen(); // kopieLijstVanPrioKleuren
                // kopieer naar PrioKleur
                Program.AlarmPrioKleurTabel = new Object[kopieLijstVanPrioKleuren.length][4]; // 4 kolommen
                // huidige tabel bevat: Prio, Color, TextColor, ActiveAlarm
                for (int i = 0; i < Program.AlarmPrioKleurTabel.length; i++) {
                    // prio
                    Program.AlarmPrioKleurTabel[i][0] = kopieLijstVanPrioKleuren[i][0];
                    // color
                    Program.AlarmPrioKleurTabel[i][1] = (Color) kopieLijstVanPrioKleuren[i][1];
                    // text color
                    Program.AlarmPrioKleurTabel[i][2] = (Color) kopieLijstVanPrioKleuren[i][2];
                    // act.ala.
                    Program.AlarmPrioKleurTabel[i][3] = (Boolean) kopieLijstVanPrioKleuren[i][3];
                }
                // zet vlag dat er gewijzigd is en gekozen voor wijzing/update
                Program.sheetSymbolenLijstVeranderd.set(0, true);
                // Close only after the global table and flag are written.
                afsluitenVanDitScherm();
            }
        });
        JButton doneButton = new JButton("cancel");
        doneButton.setFont(Settings.MENUFONT);
        // Cancel discards the working copy, so Program.AlarmPrioKleurTabel keeps its old contents.
        doneButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // knop cancel gekozen
                afsluitenVanDitScherm();
            }
        });
        buttons.add(myButton, BorderLayout.WEST);
        buttons.add(doneButton, BorderLayout.EAST);
        add(buttons, BorderLayout.SOUTH);

        add(scrollPane);
        // This sends a HEADER_ROW event, so tableChanged runs VoegRendererToeAanTabel once at
        // startup; it needs tabel to exist already.
        model.fireTableStructureChanged();
        setMinimumSize(new Dimension(260, 250)); // minimale grootte
        if (p == null) p = Program.tekenProgramma.getLocation();
        setLocation(p);
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        // icon vervangen
        setIconImage(SettingsLookAndFeel.icon);
        // The window stays above the main program window while editing.
        setAlwaysOnTop(true);
        pack();
        setVisible(true);
        // The position is stored here and again on close.
        Program.tabelTekeningenLijst_positie = getLocation();
    }

    /**
     * Only repoints data; callers must fire the model event themselves.
     */
    private void maakTabel(Object[][] als_data) {
        data = als_data;
    }

    /**
     * For each column, sets the preferred width, a TableCellMultiEditor and a
     * SymbolEditorTableRenderer; getColumn looks up by header name, so the names must be unique.
     * The margins are set again on each pass with the same values.
     */
    private void VoegRendererToeAanTabel() {

        // zet breedte, editor en renderer per kolom
        if (tabel != null) {
            if (tabel.getColumnModel() != null) {
                if (kolomNamen != null) {
                    for (int i = 0; i < kolomNamen.length; i++) {
                        if (tabel.getColumnCount() >= 0) {
                            if (tabel.getColumnModel().getColumn(i) != null) {
                                tabel.getColumnModel().getColumn(i).setPreferredWidth(kolomBreedtes[i]);
                                tabel.getColumn(kolomNamen[i]).setCellEditor(new TableCellMultiEditor());
                                tabel.getColumn(kolomNamen[i]).setCellRenderer(new SymbolEditorTableRenderer(null, false, false));
                                // marge voor breedte rij
                                tabel.getColumnModel().setColumnMargin(10);
                                tabel.setRowMargin(4);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends at the model end; the new prio is the negative of the old row count, so with 3 rows
     * the new row gets prio -3, a white background, black text and an active flag of true.
     */
    private void invoegenRegelInTabel() {
        // voeg een rij toe aan het einde van de tabel
        Object[][] newArray = new Object[kopieLijstVanPrioKleuren.length + 1][];
        // kopieer alle oude rijen
        System.arraycopy(kopieLijstVanPrioKleuren, 0, newArray, 0, kopieLijstVanPrioKleuren.length);
        // nieuwe rij toevoegen
        newArray[kopieLijstVanPrioKleuren.length] = new Object[]{-kopieLijstVanPrioKleuren.length, new Color(255, 255, 255), new Color(000, 000, 000), Boolean.TRUE};
        kopieLijstVanPrioKleuren = newArray;
        // herbereken tabel
        maakTabel(kopieLijstVanPrioKleuren);
        // toon wijziging in tabel + herteken
        model.fireTableDataChanged();
    }

    /**
     * Builds an array one row shorter. Removing row 2 of 5 copies rows 0–1, then copies rows 3–4
     * into positions 2–3; for row 0, everything from row 1 on is shifted down.
     */
    private void weghalenRegelInTabel(int regelnummer) {
        // verwijder rij
        kopieLijstVanPrioKleuren[regelnummer] = null;
        Object[][] newArray = new Object[kopieLijstVanPrioKleuren.length - 1][];
        int i = 0;
        if (regelnummer == 0) {
            // kopieer alle VOLGENDE rijen
            System.arraycopy(kopieLijstVanPrioKleuren, 1, newArray, 0, newArray.length);
        } else {
            // kopieer alle VORIGE rijen
            System.arraycopy(kopieLijstVanPrioKleuren, i, newArray, 0, regelnummer);
            // kopieer alle VOLGENDE rijen
            System.arraycopy(kopieLijstVanPrioKleuren, regelnummer + 1, newArray, regelnummer, newArray.length - regelnummer);
        }
        kopieLijstVanPrioKleuren = newArray;
        // herbereken tabel
        maakTabel(kopieLijstVanPrioKleuren);
        // toon wijziging in tabel + herteken
        model.fireTableDataChanged();
    }

    /**
     * Stores the window position for the next opening, then empties and disposes the window.
     */
    private void afsluitenVanDitScherm() {
        // afsluiten van het scherm
        // maak leeg
        kopieLijstVanPrioKleuren = null;
        Program.tabelTekeningenLijst_positie = getLocation();
        removeAll();
        dispose();
    }

    /**
     * Keeps rows in order whose prio text is neither "-" nor empty, with zakLozeClusters as the
     * count kept; prios [1, "-", 2] become [1, 2].
     */
    private void legeSchermNamenWeghalen() {
        // verwijder regels zonder prio (leeg of "-")
        Object[][] newArray = new Object[kopieLijstVanPrioKleuren.length][];
        int zakLozeClusters = 0;
        for (int i = 0; i < kopieLijstVanPrioKleuren.length; i++) {
            // test op lege prio
            Object[] rij = kopieLijstVanPrioKleuren[i];
            if (!rij[0].toString().equals("-")) {
                if (!rij[0].toString().isEmpty()) {
                    newArray[zakLozeClusters] = rij;
                    zakLozeClusters++;
                }
            }
        }
        kopieLijstVanPrioKleuren = new Object[zakLozeClusters][];
        System.arraycopy(newArray, 0, kopieLijstVanPrioKleuren, 0, zakLozeClusters);
    }

    /**
     * Only keyPressed reacts; typed and released events are ignored.
     */
    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public void keyPressed(KeyEvent e) {
        // 155 and 127 are the key codes for Insert and Delete.
        if (e.getKeyCode() == 155) {
            // ins-toets => voeg rij toe aan tabel
            invoegenRegelInTabel();
        } else if (e.getKeyCode() == 127) {
            // delete => verwijderen van geselecteerde rij uit tabel
            int geselecteerdeRij = tabel.getSelectedRow();
            // Delete does nothing when no row is selected, so the array never shrinks below zero
            // rows.
            if (geselecteerdeRij >= 0) {
                // The view index is converted because sorting can reorder the rows.
                weghalenRegelInTabel(tabel.convertRowIndexToModel(geselecteerdeRij));
                // herbereken tabel
                maakTabel(kopieLijstVanPrioKleuren);
                // toon wijziging in tabel + herteken
                model.fireTableDataChanged();
            }
        }
    }

    @Override
    public void keyReleased(KeyEvent e) {
    }
}
