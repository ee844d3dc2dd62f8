/*
 * Collects two integers and hands them to the owning ScreatorTable, either as an X and Y offset
 * (type 0) or as an old and new value for a replacement (type 1). The constructor builds the
 * widgets, relabels them for the chosen type, and shows the dialog at the owner's position. The
 * dialog is non-modal and always on top. The update button and Enter in either field both run
 * controleInvoer, which parses both fields, calls the table and closes the dialog. A parse failure
 * marks the bad field orange and keeps the dialog open. Cancel closes it without calling the
 * table.
 */
package screator;

import general.SettingsLookAndFeel;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

/**
 *Invoer van een X- & Y-offset.
 */
public class ScreatorXYoffsetDialog extends JDialog {

    /**
     * Widgets created in initComponents: jTextField1 and jTextField2 hold the first and second
     * integer, jButton1 is update, jButton2 is cancel, and jCheckBox1 selects all rows for type 0
     * and is passed on as a flag for any other type.
     */
    private JButton jButton1;
    private JButton jButton2;
    private JCheckBox jCheckBox1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JTextField jTextField1;
    private JTextField jTextField2;
    //<editor-fold defaultstate="collapsed" desc="variabelen">
    private final ScreatorTable hoofdClass;
    private final JTable tabel;

    /**
     * Row passed to XY_offset_Invullen; it is re-read from the table selection on every update and
     * overwritten with -1 when the checkbox is ticked in type 0.
     */
    private int rij = -1;
    private int dX = 0;//invoeren via ScreatorXYoffsetDialog
    private int dY = 0;//invoeren via ScreatorXYoffsetDialog
    private int type = 0; //0=add offset X/Y ; 1=x/y replace Value by other value
    //</editor-fold>

    /**
     * Nieuwe instance van een <code>ScreatorXYoffsetDialog</code>.
     */
    public ScreatorXYoffsetDialog(ScreatorTable hoofdClass, JTable tabel, int type) {
        // initComponents must run first, because the type 1 branch below calls setText on labels
        // and a checkbox that it creates; before that they are null.
        initComponents();

        //<editor-fold defaultstate="collapsed" desc="algemene initialisaties">
        this.hoofdClass = hoofdClass;
        this.tabel = tabel;
        this.type = type;
        // Only type 1 gets the replacement labels; every other value keeps the offset labels set
        // in initComponents.
        if (this.type == 1) {
            this.setTitle("replace X/Y value");
            jLabel1.setText("old value");
            jLabel2.setText("new value");
            jCheckBox1.setText("Y");
        } else {
            this.setTitle("add offset to X/Y");
        }

        // hoofdClass must not be null here, since its location is read; the dialog opens at the
        // owner's top-left corner.
        this.setLocation(hoofdClass.getLocation());
        this.setAlwaysOnTop(true);
        // Non-modal, so setVisible below returns at once and the user can still change the table
        // selection; controleInvoer reads the selection only when update is pressed.
        this.setModal(false);

        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        this.setIconImage(SettingsLookAndFeel.icon);
        this.setVisible(true);
        this.setResizable(false);
        this.toFront();
        //</editor-fold>

    }

    /**
     * Builds the widgets with the offset labels and both fields set to "0", and wires Enter in
     * each field and both buttons to the handlers below. It lays them out in a GroupLayout: the
     * two label and field rows, the checkbox, then the two 102-pixel buttons at the bottom.
     */
    private void initComponents() {

        jLabel1 = new JLabel();
        jTextField1 = new JTextField();
        jLabel2 = new JLabel();
        jTextField2 = new JTextField();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jCheckBox1 = new JCheckBox();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        jLabel1.setFont(new Font("sansserif", Font.PLAIN, 11)); // NOI18N
        jLabel1.setText("X - offset");

        jTextField1.setFont(new Font("sansserif", Font.PLAIN, 11)); // NOI18N
        jTextField1.setHorizontalAlignment(JTextField.CENTER);
        jTextField1.setText("0");
        jTextField1.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                jTextField1KeyPressed(evt);
            }
        });

        jLabel2.setFont(new Font("sansserif", Font.PLAIN, 11)); // NOI18N
        jLabel2.setText("Y-offset");

        jTextField2.setFont(new Font("sansserif", Font.PLAIN, 11)); // NOI18N
        jTextField2.setHorizontalAlignment(JTextField.CENTER);
        jTextField2.setText("0");
        jTextField2.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                jTextField2KeyPressed(evt);
            }
        });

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

        jCheckBox1.setFont(new Font("sansserif", Font.PLAIN, 11)); // NOI18N
        jCheckBox1.setText("all symbols");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jCheckBox1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 36, Short.MAX_VALUE)
                        .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 20, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(jTextField1, GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE)
                            .addComponent(jTextField2))))
                .addGap(22, 22, 22))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jCheckBox1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton1)
                    .addComponent(jButton2))
                .addContainerGap())
        );

        // pack sizes the dialog to the layout's preferred sizes; the constructor then keeps that
        // size by making it non-resizable.
        pack();
    }


    private void jButton1ActionPerformed(ActionEvent evt) {
        controleInvoer();
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        // Cancel closes the dialog without calling hoofdClass, so nothing in the table changes.
        this.removeAll();
        this.dispose();
    }

    private void jTextField1KeyPressed(KeyEvent evt) {
        // Only Enter triggers validation; other keys are left to the text field.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            controleInvoer();
        }
    }

    private void jTextField2KeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            controleInvoer();
        }
    }

    //<editor-fold defaultstate="collapsed" desc="methodes">
    private void alleTekstVeldenWitMaken() {
        // Clears the orange from an earlier error, so only the field that fails this time is
        // marked.
        jTextField1.setBackground(Color.WHITE);
        jTextField2.setBackground(Color.WHITE);
    }

    private void controleInvoer() {
        alleTekstVeldenWitMaken();
        // Records how far parsing got, so the catch block knows which field failed; for example
        // "12" and "x" leave stage at 1 and mark the second field.
        int stage = 0;
        try {
            // trim lets " 5 " parse as 5; empty text or a non-integer such as "2.5" throws
            // NumberFormatException.
            dX = Integer.parseInt(jTextField1.getText().trim());
            stage = 1;
            dY = Integer.parseInt(jTextField2.getText().trim());
            stage = 2;
            // getSelectedRow returns -1 when no row is selected, the same value the checkbox sets
            // below.
            rij = tabel.getSelectedRow();
            if (hoofdClass != null) {
                // Type 0 sends the row and both offsets; any other type sends -1 as the row, the
                // first value as the old value, the second as the new value, and the checkbox
                // state.
                if (type == 0) {
                    if (jCheckBox1.isSelected()) {
                        //rij=-1 is voor alle rijen
                        rij = -1;
                    }
                    hoofdClass.XY_offset_Invullen(rij, dX, dY);
                }
                else
                    hoofdClass.XY_aanpassing_Invullen(-1, dX, dY, jCheckBox1.isSelected());
            }

            // Reached only when both numbers parsed, so a failed entry never closes the dialog.
            this.removeAll();
            this.dispose();
        } catch (NumberFormatException nfe) {
            switch (stage) {
                case 0:
                    jTextField1.setBackground(Color.orange);
                    JOptionPane.showMessageDialog(this, "type\nis incorrect\nmust be an integer", "type error", JOptionPane.ERROR_MESSAGE);
                    break;
                case 1:
                    jTextField2.setBackground(Color.orange);
                    JOptionPane.showMessageDialog(this, "value\nis incorrect\nmust be an double", "value error", JOptionPane.ERROR_MESSAGE);
                    break;
            }

        }
    }
    //</editor-fold>

}
