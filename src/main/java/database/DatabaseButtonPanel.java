/*
 * Builds the Swing control strip that sits with a DatabaseTable and forwards every user action to
 * that table object; the panel keeps no table data of its own. Buttons and the "execute" button
 * call table methods directly, with the action combo's selected index choosing which method runs.
 * The IN/OUT check boxes and three text fields act as filters: the check boxes react to any state
 * change, and the text fields react only when Enter is pressed. The status label is filled once
 * from the table model in the constructor and afterwards only when the owner calls
 * updateSelectieLabel.
 */
package database;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

public class DatabaseButtonPanel extends JPanel {

    //Componenten
    private ButtonGroup buttonGroup1;
    /**
     * Button roles by label: jButton1 "update", jButton3 "cancel", jButton6 "Search", jButton10
     * "Copy_row" and jButton13 "execute", which runs the operation chosen in jComboBox1.
     */
    private JButton jButton1;
    private JButton jButton10;
    private JButton jButton13;
    private JButton jButton3;
    private JButton jButton6;
    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox2;
    /**
     * jComboBox1 lists the table operations, and its index drives the switch in
     * jButton13ActionPerformed. jComboBox2 lists the table's column names, and its index is passed
     * as the column argument of onlyIDrange.
     */
    private JComboBox<String> jComboBox1, jComboBox2;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JPanel jPanel1;
    /**
     * The three radio buttons share buttonGroup1, so at most one is selected; they choose the
     * match mode (startsWith, endsWith, contains) for the column filter typed in jTextField3.
     */
    private JRadioButton jRadioButton1;
    private JRadioButton jRadioButton2;
    private JRadioButton jRadioButton3;
    /**
     * jTextField1 holds the LOGIC_PAGE filter, jTextField2 the SYMBOL NAME filter and jTextField3
     * the column-filter text; each is applied only on Enter.
     */
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JTextField jTextField3;

    //Hoofd klasse
    private final DatabaseTable hoofdClass;

    /**
     * hoofdClass must be assigned before initComponents runs, because initComponents reads
     * hoofdClass.kolomNamen_DB to fill jComboBox2. The label text can only be set afterwards, once
     * jLabel1 exists. "Total records" here counts cells: with 10 rows and 5 columns the label
     * reads "List size = 10; Total records = 50".
     */
    public DatabaseButtonPanel(DatabaseTable hoofdClass) {
        this.hoofdClass = hoofdClass;
        initComponents();
        //Statusbar-tekst instellen
        jLabel1.setText("List size = " + hoofdClass.model.getRowCount() + "; Total records = " + (hoofdClass.model.getColumnCount() * hoofdClass.model.getRowCount()));
    }

    /**
     * The caller computes all three numbers and this method only formats them; for example (3, 10,
     * 50) gives "Row = 3; List size = 10; Total records = 50". No row is shown until the first
     * call, because the constructor's text has no "Row" part.
     */
    public void updateSelectieLabel(int selected, int rowCount, int total) {
        jLabel1.setText("Row = " + selected + "; List size = " + rowCount + "; Total records = " + total);
    }

    /**
     *  This method is called from within the constructor to
     *  initialize the form.
     */
    private void initComponents() {// <editor-fold defaultstate="collapsed" desc="Generated Code">
        // Every component is created first, because the listeners and both GroupLayouts set up
        // below refer to them all.
        buttonGroup1 = new ButtonGroup();
        jButton1 = new JButton();
        jButton3 = new JButton();
        jLabel1 = new JLabel();
        jButton6 = new JButton();
        jButton10 = new JButton();
        jComboBox1 = new JComboBox<>();
        jButton13 = new JButton();
        jLabel2 = new JLabel();
        jCheckBox1 = new JCheckBox();
        jCheckBox2 = new JCheckBox();
        jTextField1 = new JTextField();
        jLabel3 = new JLabel();
        jTextField2 = new JTextField();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jPanel1 = new JPanel();
        jTextField3 = new JTextField();
        jRadioButton1 = new JRadioButton();
        jRadioButton2 = new JRadioButton();
        jRadioButton3 = new JRadioButton();
        jComboBox2 = new JComboBox<>();

        // Each button gets an 11-point sans-serif font and an anonymous listener that only calls
        // the matching private handler, so the handler methods are where behaviour changes belong.
        jButton1.setFont(new Font("sansserif", Font.PLAIN, 11)); // NOI18N
        jButton1.setText("update");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton3.setFont(new Font("sansserif", Font.PLAIN, 11)); // NOI18N
        jButton3.setText("cancel");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jLabel1.setFont(new Font("sansserif", Font.PLAIN, 11)); // NOI18N
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        // Placeholder text; the constructor replaces it right after initComponents returns.
        jLabel1.setText("jLabel1");

        jButton6.setFont(new Font("sansserif", Font.PLAIN, 11)); // NOI18N
        jButton6.setText("Search");
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        jButton10.setFont(new Font("sansserif", Font.PLAIN, 11)); // NOI18N
        jButton10.setText("Copy_row");
        jButton10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });

        jComboBox1.setFont(new Font("sansserif", Font.PLAIN, 11)); // NOI18N
        // The order of these strings must match the case numbers in jButton13ActionPerformed:
        // index 1 is "Replace text" and index 17 is "Delete Array in cel". Index 0, "....", has no
        // case, so executing with it selected does nothing. Inserting or reordering an entry
        // shifts every later index, and the switch must be renumbered to match.
        jComboBox1.setModel(new DefaultComboBoxModel<>(new String[]{"....", "Replace text", "Delete doubles", "Force init values", "Swap ID - ID_alt.", "Delete all & default", "Delete all", "Xref", "Generate I/O", "Generate List", "Insert Alarm Columns", "Generate Alarms", "Insert new Column", "Insert new Row", "Insert Array in cel", "Delete Column", "Delete selected Rows", "Delete Array in cel"}));

        jButton13.setFont(new Font("sansserif", Font.PLAIN, 11)); // NOI18N
        jButton13.setText("execute");
        jButton13.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });

        jLabel2.setFont(new Font("sansserif", Font.PLAIN, 11)); // NOI18N
        jLabel2.setText("choose action");

        jCheckBox1.setFont(new Font("sansserif", Font.PLAIN, 11)); // NOI18N
        jCheckBox1.setText("IN");
        // An ItemListener fires on both selection and deselection, so the handler passes the box's
        // current state instead of assuming it was switched on.
        jCheckBox1.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jCheckBox1ItemStateChanged(evt);
            }
        });

        jCheckBox2.setFont(new Font("sansserif", Font.PLAIN, 11)); // NOI18N
        jCheckBox2.setText("OUT");
        jCheckBox2.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jCheckBox2ItemStateChanged(evt);
            }
        });

        jTextField1.setFont(new Font("sansserif", Font.PLAIN, 11)); // NOI18N
        jTextField1.setHorizontalAlignment(SwingConstants.CENTER);
        // keyPressed fires for every key, and the handler filters for Enter; typing alone never
        // applies the filter.
        jTextField1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTextField1KeyPressed(evt);
            }
        });

        jLabel3.setFont(new Font("sansserif", Font.PLAIN, 11)); // NOI18N
        jLabel3.setText("LOGIC_PAGE");

        jTextField2.setFont(new Font("sansserif", Font.PLAIN, 11)); // NOI18N
        jTextField2.setHorizontalAlignment(SwingConstants.CENTER);
        jTextField2.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTextField2KeyPressed(evt);
            }
        });

        jLabel4.setFont(new Font("sansserif", Font.PLAIN, 11)); // NOI18N
        jLabel4.setText("SYMBOL NAME");

        jLabel5.setFont(new Font("sansserif", Font.PLAIN, 11)); // NOI18N
        jLabel5.setText("Data filtering");

        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        jTextField3.setFont(new Font("sansserif", Font.PLAIN, 11)); // NOI18N
        jTextField3.setHorizontalAlignment(SwingConstants.CENTER);
        jTextField3.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTextField3KeyPressed(evt);
            }
        });

        // Adding the buttons to buttonGroup1 makes them mutually exclusive. jRadioButton1 starts
        // selected, so the column filter defaults to mode 0 (startsWith).
        buttonGroup1.add(jRadioButton1);
        jRadioButton1.setFont(new Font("sansserif", Font.PLAIN, 11)); // NOI18N
        jRadioButton1.setSelected(true);
        jRadioButton1.setText("startsWith");

        buttonGroup1.add(jRadioButton2);
        jRadioButton2.setFont(new Font("sansserif", Font.PLAIN, 11)); // NOI18N
        jRadioButton2.setText("endsWith");

        buttonGroup1.add(jRadioButton3);
        jRadioButton3.setFont(new Font("sansserif", Font.PLAIN, 11)); // NOI18N
        jRadioButton3.setText("contains");

        jComboBox2.setFont(new Font("sansserif", Font.PLAIN, 11)); // NOI18N
        // The column chooser's entries come from hoofdClass.kolomNamen_DB in array order, so the
        // selected index sent to onlyIDrange is a position in that array.
        jComboBox2.setModel(new DefaultComboBoxModel<>(hoofdClass.kolomNamen_DB));

        // The bordered jPanel1 holds the column filter: the column combo stretches to fill the
        // width with the text field beside it, and the three radio buttons sit beneath the text
        // field.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jComboBox2, 0, 247, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jRadioButton1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jRadioButton2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jRadioButton3))
                    .addComponent(jTextField3))
                .addContainerGap())
        );
        // Vertically, jPanel1 places the combo and text field on one baseline-aligned row and the
        // radio buttons on a second row, with a flexible gap between them.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jTextField3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jComboBox2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jRadioButton1)
                    .addComponent(jRadioButton2)
                    .addComponent(jRadioButton3))
                .addGap(7, 7, 7))
        );

        // The outer layout has two rows on the left: filters above, action buttons below. jPanel1
        // follows them, then a stretchable gap of at least 181 that pushes the status label and
        // cancel button to the right edge.
        GroupLayout panelLayout = new GroupLayout(this);
        setLayout(panelLayout);
        panelLayout.setHorizontalGroup(
            panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(panelLayout.createSequentialGroup()
                        .addComponent(jLabel5)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jCheckBox1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jCheckBox2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel4)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel3)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, 104, GroupLayout.PREFERRED_SIZE))
                    .addGroup(panelLayout.createSequentialGroup()
                        .addComponent(jButton1)
                        .addGap(1, 1, 1)
                        .addComponent(jButton6, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton10)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jComboBox1, GroupLayout.PREFERRED_SIZE, 201, GroupLayout.PREFERRED_SIZE)
                        .addGap(7, 7, 7)
                        .addComponent(jButton13)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 181, Short.MAX_VALUE)
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 237, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE))
        );
        // jPanel1 is in its own parallel branch anchored at the top, so it spans the height beside
        // both rows instead of taking a row of its own.
        panelLayout.setVerticalGroup(
            panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jCheckBox1)
                    .addComponent(jCheckBox2)
                    .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel3)
                    .addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel4)
                    .addComponent(jLabel5))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton1)
                    .addComponent(jButton6)
                    .addComponent(jButton10)
                    .addComponent(jComboBox1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton13)
                    .addComponent(jLabel2)
                    .addComponent(jButton3)
                    .addComponent(jLabel1))
                .addContainerGap())
            .addGroup(panelLayout.createSequentialGroup()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );
    }// </editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Actie-methoden">
    //Aanroep van methode in de hoofdklasse
    //Knoppen en combo's
    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        //Update - OK
        hoofdClass.OK_knop_actie();
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Cancel is delegated entirely to the table object; the panel resets none of its own fields or
     * filters.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        //Cancel
        hoofdClass.CANCEL_knop_actie();
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Search is delegated as well; the panel passes none of its filter text to it.
     */
    private void jButton6ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        //ZOEKEN
        hoofdClass.zoekKnop_actie();
    }//GEN-LAST:event_jButton6ActionPerformed

    /**
     * Copies a row through the table object, which decides which row is copied; the panel sends no
     * row index.
     */
    private void jButton10ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton10ActionPerformed
        //Copy_row = Regel kopieren in de tabel
        hoofdClass.kopieerRegelInTabel();
    }//GEN-LAST:event_jButton10ActionPerformed

    /**
     * Runs whichever operation is currently selected in jComboBox1, so choosing an entry does
     * nothing until execute is pressed. With no default case, index 0 and -1 (nothing selected)
     * are silently ignored.
     */
    private void jButton13ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton13ActionPerformed
        //Knop voor de combobox-acties
        switch (jComboBox1.getSelectedIndex()) {
            case 1: //Replace_text = Tekst-fragmenten vervangen door andere teksten
                hoofdClass.toonHernoemDialoog();
                break;
            case 2: //Delete_doubles = Dubbelen verwijderen
                hoofdClass.Delete_Doubles_knop_actie();
                break;
            case 3: //Force init values = Init-waarden forceren
                hoofdClass.signalInit_actie();
                break;
            case 4: //Swap ID - ID_alt = ID en ID_alt verwisselen
                hoofdClass.verwissellenIDs();
                break;
            case 5: //Delete all & default = Alles verwijderen en standaard herstellen
                // The boolean is the only difference between "Delete all & default" (true) and
                // "Delete all" (false); both call the same table method.
                hoofdClass.DELETE_knop_actie(true);
                break;
            case 6: //Delete_all = Alles verwijderen
                hoofdClass.DELETE_knop_actie(false);
                break;
            case 7: //Xref = CRoss Referentie opbouwen
                hoofdClass.groepCrossreferenceOpbouwen();
                break;
            case 8: //Generate I/O = I/O genereren op de Logic-bladen
                hoofdClass.genereerDB_IO_op_logicaBladen();
                break;
            case 9: //Generate List = Lijst genereren
                hoofdClass.GENERATE_knop_actie();
                break;
            case 10: //Alarm Columns = Alarm-kolommen toevoegen
                hoofdClass.toevoegenAlarmKolommen();
                break;
            case 11: //Generate Alarms = Alarmnummers genereren
                hoofdClass.GenereerAlarmNummer();
                break;
            case 12: //Kolom_naam invoegen
                hoofdClass.insert_kolomNaam();
                break;
            case 13: //Regel invoegen
                hoofdClass.invoegenRegelInTabel();
                break;
            case 14: //Invoegen Array-nummering
                hoofdClass.invoegenArray();
                break;
            case 15: //Kolom_naam verwijderen
                hoofdClass.delete_kolomNaam();
                break;
            case 16: //Selectie Regel verwijderen
                hoofdClass.delete_weghalenGeselecteerdeRegels();
                break;
            case 17: //Weghalen Array-nummering
                hoofdClass.weghalenArray();
                break;
        }
    }//GEN-LAST:event_jButton13ActionPerformed

    // Filteren
    private void jCheckBox1ItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_jCheckBox1ItemStateChanged
        //Filter: Signal is INPUT
        hoofdClass.onlyIN(jCheckBox1.isSelected());
    }//GEN-LAST:event_jCheckBox1ItemStateChanged

    /**
     * Same pattern as the IN box: the OUT filter receives the box's current state on every change,
     * including deselection.
     */
    private void jCheckBox2ItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_jCheckBox2ItemStateChanged
        //Filter: Signal is OUTPUT
        hoofdClass.onlyOUT(jCheckBox2.isSelected());
    }//GEN-LAST:event_jCheckBox2ItemStateChanged

    /**
     * Only Enter applies the filter. strip removes leading and trailing whitespace, so "  12 " is
     * sent as "12", and an empty or all-blank field is sent as an empty string.
     */
    private void jTextField1KeyPressed(KeyEvent evt) {//GEN-FIRST:event_jTextField1KeyPressed
        //Filter: Op LOGIC_PAGE
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            hoofdClass.onlyRANGE(jTextField1.getText().strip());
        }
    }//GEN-LAST:event_jTextField1KeyPressed

    /**
     * Same as the LOGIC_PAGE field: on Enter, the stripped symbol-name text goes to
     * onlySymbolName, and an empty string is passed on unchanged.
     */
    private void jTextField2KeyPressed(KeyEvent evt) {//GEN-FIRST:event_jTextField2KeyPressed
        //Filter: Op SYMBOL NAME
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            hoofdClass.onlySymbolName(jTextField2.getText().strip());
        }
    }//GEN-LAST:event_jTextField2KeyPressed

    /**
     * On Enter, the radio selection is turned into a mode code: 0 for startsWith, 1 for endsWith,
     * and 2 for contains, which is also the fallback when neither of the first two is selected.
     */
    private void jTextField3KeyPressed(KeyEvent evt) {//GEN-FIRST:event_jTextField3KeyPressed
        //Filter: Kolom-selectie
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            int ds;
            if (jRadioButton1.isSelected()) {
                ds = 0;
            } else if (jRadioButton2.isSelected()) {
                ds = 1;
            } else {
                ds = 2;
            }
            // Passes the stripped text, the mode code and the column index from jComboBox2. For
            // example, "AB" with endsWith and the third column gives ("AB", 1, 2).
            // getSelectedIndex returns -1 when no column is selected.
            hoofdClass.onlyIDrange(jTextField3.getText().strip(), ds, jComboBox2.getSelectedIndex());
        }
    }//GEN-LAST:event_jTextField3KeyPressed
    //</editor-fold>

}
