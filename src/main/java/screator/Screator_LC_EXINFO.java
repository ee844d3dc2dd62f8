/*
 * Shows a modal table of the tag names of a LOGIC_CONTENT's inputs, outputs and internal
 * variables. Each row has four editable description cells, pre-filled from the content's stored
 * extra information, and an ID name field sits above the table. The constructor fills the field
 * and the table before showing the dialog, then blocks until it closes. Update, or Enter in the ID
 * field, runs opslaanGegevens: it writes the table back to the content with a header row, stores
 * the upper-cased ID in both the ID object and the content, flags the symbol list as changed and
 * closes. Cancel writes nothing.
 */
package screator;

import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import program.Program;

import brasano.ID_TXT_RT_CMD;
import brasano.LOGIC_CONTENT;

/**
 * <code>Screator_LC_EXINFO</code> <code>Dialog</code> voor het invoeren van extra informatie over de gebruikte ID's
 * in een logic contents.
 */
public class Screator_LC_EXINFO extends JDialog {

    /**
     * Widgets from initComponents: jTextField9 holds the ID name, jTable1 the tag rows, jButton1
     * saves and jButton2 cancels.
     */
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel9;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JTable jTable1;
    private JTextField jTextField9;
    //<editor-fold defaultstate="collapsed" desc="variabelen">
    private LOGIC_CONTENT LC;
    private Object[] symboolObject;
    private javax.swing.JFrame hfdxClass;
    /**
     * Its current ID fills the text field on open; on save it receives the same upper-cased ID as
     * LC.
     */
    private ID_TXT_RT_CMD IDobject;

    //</editor-fold>
    /**
     * Instance van een <code>Screator_LC_EXINFO</code> Dialog.
     */
    public Screator_LC_EXINFO(javax.swing.JFrame hfdxClass, ID_TXT_RT_CMD cmd, LOGIC_CONTENT LC_old,
            Object[] symboolObject) {
        // initComponents must come first, because the lines below fill jTextField9 and jTable1,
        // which it creates.
        initComponents();
        //<editor-fold defaultstate="collapsed" desc="toekennen bestandsgegevens zodat deze kunnen worden ingevuld in deze Dialog">
        this.hfdxClass = hfdxClass;
        this.IDobject = cmd;
        LC = LC_old;
        this.symboolObject = symboolObject;
        //</editor-fold>
        jTextField9.setText(IDobject.geef_id_txt());

        // Rows are added before the dialog is shown, since setVisible on this modal dialog blocks
        // until the dialog closes.
        Object[][] o = getInfo();
        // The cast holds because initComponents installs a DefaultTableModel subclass.
        DefaultTableModel data = (DefaultTableModel) jTable1.getModel();
        for (int i = 0; i < o.length; i++) {
            data.addRow(o[i]);
        }

        //<editor-fold defaultstate="collapsed" desc="algemene runperse instellingen">
        algemeneInitialisatie("Insert typical ID_TXT + descriptions",
                hfdxClass.getLocation());
        //</editor-fold>
    }

    //<editor-fold defaultstate="collapsed" desc="methodes">
    private void algemeneInitialisatie(String title, Point p) {
        this.setTitle(title);
        this.setLocation(p);
        this.setResizable(false);
        this.setAlwaysOnTop(true);

        // Modal: setVisible below blocks the caller, here the constructor, until opslaanGegevens
        // or cancel disposes the dialog, so every setup step has to come before it.
        this.setModal(true);
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        this.setVisible(true);
        this.toFront();
    }

    /**
     * Builds one row per input, output and internal variable, in that order. Each row takes its
     * tag name from element 0 of the entry and starts with four empty descriptions, which are then
     * overlaid from the stored extra information. A null group adds no rows; for example 2 inputs,
     * 3 outputs and no internal variables give a 5 by 5 array.
     */
    private Object[][] getInfo() {
        Object[][] extraInfoTypical = LC.geefExtraInformatie();
        //<editor-fold defaultstate="collapsed" desc="beschrijvingen over I/O/B">
        Object[][] nI = LC.geefIngangen();
        Object[][] nU = LC.geefUitgangen();
        Object[][] nB = LC.geefInterneVars();
        int aantalTotaal = 0;
        if (nI != null) {
            aantalTotaal += nI.length;
        }
        if (nU != null) {
            aantalTotaal += nU.length;
        }
        if (nB != null) {
            aantalTotaal += nB.length;
        }
        //</editor-fold>
        Object[][] o = new Object[aantalTotaal][5];
        // index keeps counting across the three loops, so outputs follow inputs and internal
        // variables follow outputs without gaps; it ends equal to aantalTotaal.
        int index = 0;
        //<editor-fold defaultstate="collapsed" desc="vullen array met I/O/B">
        if (nI != null) {
            for (int i1 = 0; i1 < nI.length; i1++) {
                o[index][0] = nI[i1][0].toString();
                o[index][1] = "";
                o[index][2] = "";
                o[index][3] = "";
                o[index][4] = "";
                index++;
            }
        }
        if (nU != null) {
            for (int i1 = 0; i1 < nU.length; i1++) {
                o[index][0] = nU[i1][0].toString();
                o[index][1] = "";
                o[index][2] = "";
                o[index][3] = "";
                o[index][4] = "";
                index++;
            }
        }
        if (nB != null) {
            for (int i1 = 0; i1 < nB.length; i1++) {
                o[index][0] = nB[i1][0].toString();
                o[index][1] = "";
                o[index][2] = "";
                o[index][3] = "";
                o[index][4] = "";
                index++;
            }
        }
        //</editor-fold>
        //<editor-fold defaultstate="collapsed" desc="vullen array o met extraInfoTypical (LC)">
        if (extraInfoTypical != null) {
            // Each non-null entry is matched by its first element against the tag of every row,
            // and every matching row takes elements 1 to 4 as its descriptions. Entries therefore
            // need at least five elements, an entry with no matching tag is dropped, and when two
            // entries share a tag the later one wins.
            for (int i = 0; i < extraInfoTypical.length; i++) {
                if (extraInfoTypical[i] != null) {
                    Object[] temp = extraInfoTypical[i];
                    String tagNaam = temp[0].toString();
                    for (int j = 0; j < o.length; j++) {
                        if (tagNaam.equals(o[j][0].toString())) {
                            o[j][1] = temp[1].toString();
                            o[j][2] = temp[2].toString();
                            o[j][3] = temp[3].toString();
                            o[j][4] = temp[4].toString();
                        }
                    }
                }
            }
        }
        //</editor-fold>
        return o;
    }
    //</editor-fold>

    private void initComponents() {

        jPanel2 = new JPanel();
        jLabel9 = new JLabel();
        jTextField9 = new JTextField();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jButton1 = new JButton();
        jButton2 = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        jPanel2.setBorder(BorderFactory.createTitledBorder(null, "Extra info desciption = typical", TitledBorder.CENTER, TitledBorder.DEFAULT_POSITION, new Font("sansserif", Font.PLAIN, 11))); // NOI18N

        jLabel9.setFont(new Font("sansserif", Font.PLAIN, 11)); // NOI18N
        jLabel9.setText("ID name symbol");
        jLabel9.setToolTipText("");

        jTextField9.setFont(new Font("sansserif", Font.PLAIN, 11)); // NOI18N
        jTextField9.setHorizontalAlignment(JTextField.CENTER);
        jTextField9.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                jTextField9KeyPressed(evt);
            }
        });

        // Column 0 holds the tag names that getInfo matches on and is read-only; the four
        // description columns are editable, and every column reports String as its class.
        jTable1.setModel(new DefaultTableModel(
                new Object[][]{
                },
                new String[]{
                    "Tag name", "Description", "Desc_2", "Desc_3", "Desc_4"
                }
        ) {
            Class[] types = new Class[]{
                String.class, String.class, String.class, String.class, String.class
            };
            boolean[] canEdit = new boolean[]{
                false, true, true, true, true
            };

            @Override
            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jButton1.setFont(new Font("sansserif", Font.PLAIN, 11)); // NOI18N
        jButton1.setText("update");
        jButton1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setFont(new Font("sansserif", Font.PLAIN, 11)); // NOI18N
        jButton2.setText("cancel");
        jButton2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // The label and ID field share the top row, the table sits below in a scroll pane 245
        // pixels high, and the two 102-pixel buttons are separated by a fixed 316-pixel gap.
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(jPanel2Layout.createSequentialGroup()
                                        .addComponent(jLabel9)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(jTextField9, GroupLayout.DEFAULT_SIZE, 435, Short.MAX_VALUE))
                                .addComponent(jScrollPane1)
                                .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                                        .addGap(0, 0, Short.MAX_VALUE)
                                        .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE)
                                        .addGap(316, 316, 316)
                                        .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE)))
                        .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jLabel9)
                                .addComponent(jTextField9, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 245, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 9, Short.MAX_VALUE)
                        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jButton1)
                                .addComponent(jButton2))
                )
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())
        );

        pack();
    }

    /**
     * Enter in the ID field saves the table and the ID together, exactly as the update button
     * does.
     */
    private void jTextField9KeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            opslaanGegevens();
        }
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        opslaanGegevens();
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        // Cancel disposes without touching LC, IDobject or the changed flag, so any edits are
        // discarded.
        this.removeAll();
        this.dispose();
    }

    private void opslaanGegevens() {
        //<editor-fold defaultstate="collapsed" desc="opslaan gegevens grid">
        if (jTable1.isEditing()) {
            jTable1.getCellEditor().stopCellEditing();
        }
        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        int rijen = model.getRowCount();
        int kolommen = model.getColumnCount();

        // One extra row for the header: with 5 table rows and 5 columns the array is 6 by 5, and
        // row 0 holds the column names.
        Object[][] o = new Object[rijen + 1][kolommen];
        //eerste rij invullen
        for (int i = 0; i < kolommen; i++) {
            // The inner loop runs once, with j equal to i, so header cell i gets the name of
            // column i.
            for (int j = i; j < (i + 1); j++) {
                o[0][j] = jTable1.getColumnName(i);
            }
        }
        for (int i = 0; i < rijen; i++) {
            // Here the inner loop runs once, with j equal to i + 1, so table row i is copied into
            // o[i + 1], just below the header.
            for (int j = i + 1; j < (i + 2); j++) {
                o[j] = new Object[kolommen];
                for (int k = 0; k < kolommen; k++) {
                    o[j][k] = model.getValueAt(i, k);
                }
            }
        }
        LC.schrijfExtraInformatieArray(o);
        //</editor-fold>
        //<editor-fold defaultstate="collapsed" desc="opslaan ID naam">
        String s = jTextField9.getText().strip().toUpperCase();
        IDobject.set_ID_TXT(s);
        LC.schrijfID(s);
        //</editor-fold>
        Program.sheetSymbolenLijstVeranderd.set(0, true);//bestand is veranderd
        //<editor-fold defaultstate="collapsed" desc="afsluiten dialog">
        this.removeAll();
        // Disposing here also ends the modal wait in the constructor.
        this.dispose();
        //</editor-fold>
    }
}
