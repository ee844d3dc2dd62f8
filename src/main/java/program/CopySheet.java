/*
 * Runs a dialog that copies sheets selected in a SheetTree under new names. The constructor builds
 * the Swing components first, then reads the tree selection into the read-only "existing" field.
 * In logic mode with several selected sheets it also stores their numbers and asks for a numeric
 * offset instead of a name. The copy button checks the input and calls Program.tekeningKopieren,
 * re-sorts logic sheets where needed, and disposes the dialog. Both handlers rely on the
 * kopieerMultipleSheet and logicaBladen state that the constructor sets.
 */
package program;

import general.SettingsLookAndFeel;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.tree.TreePath;

import brasano.GeneralFunctions;

public class CopySheet extends JDialog {
    private JButton jButton2;
    private JButton jButton3;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JTextField jTextField1;
    private JTextField jTextField3;
    protected final static String EDIT = "edit";
    private final SheetTree hoofdClass;
    /**
     * Chooses the branch in jButton2ActionPerformed; only the multi-selection path in logic mode
     * sets it to true.
     */
    private boolean kopieerMultipleSheet = false; // ---logcia tekeningen-----
    /**
     * Sheet numbers parsed from the selected names, in selection order; assigned only on the
     * multi-selection path, otherwise left null.
     */
    private int[] logicaBladen; // ---logcia tekeningen-----

    /**
     * initComponents must run before algemeneInitialisatie, which writes into the text fields;
     * hoofdClass is assigned in between because the positioning code reads it.
     */
    public CopySheet(SheetTree hoofdClass) {
        initComponents();
        this.hoofdClass = hoofdClass;
        algemeneInitialisatie();
    }

    /**
     * Positions the dialog, fills the fields from the tree selection, then shows it; after this
     * the dialog waits for a button press.
     */
    private void algemeneInitialisatie() {
        try {
            // Places the dialog an eighth of the parent's width right of and a sixth of its height
            // below the parent's corner; if the parent reference is null the NullPointerException
            // is swallowed and the default location is kept.
            setLocation(hoofdClass.hoofdClass.getX() + hoofdClass.hoofdClass.getWidth() / 8, hoofdClass.hoofdClass.getY() + hoofdClass.hoofdClass.getHeight() / 6);
        } catch (NullPointerException npe) {
        }
        
        TreePath[] gekozenTeken = hoofdClass.geefSelectedSheets();

        // Exactly one selected sheet takes the single-copy path in every mode; the new name is
        // typed into jTextField3.
        if (gekozenTeken != null && gekozenTeken.length == 1) {
            String sheetNaamInList = gekozenTeken[0].getLastPathComponent().toString();
            // In logic mode a tree label such as "<b>00012</b>" is reduced to the text between the
            // bold tags, here "00012", so the field holds the bare sheet name.
            if (Program.LOGIC_MODE_ACTIVE && sheetNaamInList.contains("<b>")) {
                sheetNaamInList = sheetNaamInList.substring(sheetNaamInList.indexOf("<b>") + 3, sheetNaamInList.indexOf("</b>"));
            }

            jTextField1.setText(sheetNaamInList);
            setTitle("Copy sheet");
            kopieerMultipleSheet = false;
            jTextField3.requestFocus();

        } else if (Program.LOGIC_MODE_ACTIVE) {  // ---logcia tekeningen-----
            if (gekozenTeken != null && gekozenTeken.length == 1) {
                String sheetNaamInList = gekozenTeken[0].getLastPathComponent().toString();
                if (Program.LOGIC_MODE_ACTIVE && sheetNaamInList.contains("<b>")) {
                    sheetNaamInList = sheetNaamInList.substring(sheetNaamInList.indexOf("<b>") + 3, sheetNaamInList.indexOf("</b>"));
                }

                jTextField1.setText(sheetNaamInList);
                setTitle("Copy sheet");
                kopieerMultipleSheet = false;
                jTextField3.requestFocus();

            } else if (gekozenTeken != null) {
                StringBuilder gekozenMultipleSheet = new StringBuilder();

                logicaBladen = new int[gekozenTeken.length];

                for (int teller = 0; teller < gekozenTeken.length; teller++) {
                    String sheetNaamInList = gekozenTeken[teller].getLastPathComponent().toString();
                    if (sheetNaamInList.contains("<b>")) {
                        sheetNaamInList = sheetNaamInList.substring(sheetNaamInList.indexOf("<b>") + 3, sheetNaamInList.indexOf("</b>"));
                    }
                    // Every selected name must parse as an integer here; leading zeros are
                    // dropped, so "00012" is stored as 12 and later padded again.
                    logicaBladen[teller] = Integer.parseInt(sheetNaamInList); // beginnetal opgeven voor verplaatsing;

                    // Names are joined with commas and no trailing comma, for example 12 and 15
                    // give "12,15".
                    if (teller == gekozenTeken.length - 1) {
                        gekozenMultipleSheet.append(sheetNaamInList);

                    } else {
                        gekozenMultipleSheet.append(sheetNaamInList).append(",");

                    }
                }

                jTextField1.setText(gekozenMultipleSheet.toString());
                setTitle("Copy multiple sheets");
                kopieerMultipleSheet = true;
                // From here on jTextField3 holds an integer offset, not a name.
                jLabel2.setText("offset new sheets");
            }
        }

        setIconImage(SettingsLookAndFeel.icon);
        setVisible(true);
        // Set after setVisible, so it takes effect on a window that is already on screen.
        setAlwaysOnTop(true);
        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    }

    @SuppressWarnings("static-access")
    private void initComponents() {
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jTextField1 = new JTextField();
        jLabel2 = new JLabel();
        jButton2 = new JButton();
        jButton3 = new JButton();
        jTextField3 = new JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(102, 102, 102)));

        jLabel1.setFont(new Font("SansSerif", 0, 11));
        jLabel1.setText("existing sheet name");

        jTextField1.setFont(new Font("SansSerif", 0, 11));
        jTextField1.setHorizontalAlignment(SwingConstants.CENTER);
        // A mouse click does not give the existing-name field focus, which keeps focus on
        // jTextField3 after the constructor's requestFocus.
        jTextField1.setRequestFocusEnabled(false);

        jLabel2.setFont(new Font("SansSerif", 0, 11));
        jLabel2.setText("new sheet name");

        jButton2.setFont(new Font("SansSerif", 0, 11));
        jButton2.setText("copy sheet");
        // Both buttons only delegate to the private handlers below.
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jButton3.setFont(new Font("SansSerif", 0, 11));
        jButton3.setText("cancel");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jTextField3.setFont(new Font("SansSerif", 0, 11));
        jTextField3.setHorizontalAlignment(SwingConstants.CENTER);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(jButton2)
                            .addPreferredGap(ComponentPlacement.RELATED, 184, Short.MAX_VALUE)
                            .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 79, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel2)
                                .addComponent(jLabel1))
                            .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING, false)
                                .addComponent(jTextField1, GroupLayout.DEFAULT_SIZE, 213, Short.MAX_VALUE)
                                .addComponent(jTextField3))))
                    .addContainerGap())
        );

        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel1)
                        .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel2)
                        .addComponent(jTextField3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGap(18, 18, 18)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jButton2)
                        .addComponent(jButton3))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the dialog to the preferred sizes set in the layouts above, including the
        // 213-pixel minimum field width and 184-pixel button gap.
        pack();
    }

    /**
     * Validates the typed value and copies either one sheet or a numbered range of logic sheets;
     * on bad input it colours the field orange and keeps the dialog open.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {

        // Clears any orange marking left by an earlier failed attempt before this one is checked.
        jTextField1.setBackground(Color.white);
        jTextField3.setBackground(Color.white);
        // tekeningtype: 0 = cadre, 1 = logica, 2 = gewoon
        int tekeningTyp = 2;
        // Cadre mode is tested first, so it wins if both mode flags are set; the type is passed to
        // every name-existence check.
        if (Program.CADRE_MODE_ACTIVE) {
            tekeningTyp = 0;
        } else if (Program.LOGIC_MODE_ACTIVE) {
            tekeningTyp = 1;
        }
        String sheetName = jTextField3.getText().trim();
        // An empty entry is only marked orange, with no message.
        if (sheetName.isEmpty()) {
            jTextField3.setBackground(Color.ORANGE);

        } else {
            if (kopieerMultipleSheet && Program.LOGIC_MODE_ACTIVE) { // test of meerdere bladen zijn geselecteerd voor kopieren
                int offset = 0;
                try {
                    // A non-integer offset raises NumberFormatException, which the catch below
                    // ignores, so nothing is copied and the dialog stays open; an offset of 0
                    // likewise does nothing.
                    offset = Integer.parseInt(sheetName);
                    if (offset != 0) { //offset is niet gelijk aan nul

                        String sheetNaamOrgineel = "";
                        String sheetNaamMetOffset = "";
                        for (int teller = 0; teller < logicaBladen.length; teller++) { // kopieer bestanden van tekening
                            int nieuwOffset = logicaBladen[teller] + offset;
                            // The target number must be from 1 to 98 999 plus 999, that is at most
                            // 99 998; a sheet outside this range gets an error message, but the
                            // loop goes on with the next sheet.
                            if (nieuwOffset > 0 && nieuwOffset < 99999) {

                                sheetNaamOrgineel = "" + logicaBladen[teller];
                                sheetNaamMetOffset = "" + nieuwOffset;
                                // Pads to five digits: sheet 12 with offset 100 becomes source
                                // "00012" and target "00112"; numbers of five or more digits are
                                // left as they are. Negative offsets work too, so 150 with -100
                                // gives "00050".
                                switch (sheetNaamOrgineel.length()) {
                                    case 1:
                                        sheetNaamOrgineel = "0000" + sheetNaamOrgineel;
                                        break;
                                    case 2:
                                        sheetNaamOrgineel = "000" + sheetNaamOrgineel;
                                        break;
                                    case 3:
                                        sheetNaamOrgineel = "00" + sheetNaamOrgineel;
                                        break;
                                    case 4:
                                        sheetNaamOrgineel = "0" + sheetNaamOrgineel;
                                        break;
                                }
                                switch (sheetNaamMetOffset.length()) {
                                    case 1:
                                        sheetNaamMetOffset = "0000" + sheetNaamMetOffset;
                                        break;
                                    case 2:
                                        sheetNaamMetOffset = "000" + sheetNaamMetOffset;
                                        break;
                                    case 3:
                                        sheetNaamMetOffset = "00" + sheetNaamMetOffset;
                                        break;
                                    case 4:
                                        sheetNaamMetOffset = "0" + sheetNaamMetOffset;
                                        break;
                                }

                                // A target name already in the list is skipped without a message,
                                // so only the free targets are copied.
                                if (!Program.sheetNameExistInList(sheetNaamMetOffset, tekeningTyp)) {// test op bestaan naam

                                    Program.tekeningKopieren(sheetNaamOrgineel, sheetNaamMetOffset,
                                            false, Program.tekenProgramma);
                                }
                            } else {
                                JOptionPane.showMessageDialog(
                                        CopySheet.this,
                                        "sheet name [" + nieuwOffset + "] "
                                        + "for copying\noutside logic range 1 - 99999",
                                        "sheet name not allowed",
                                        JOptionPane.ERROR_MESSAGE);
                            }
                        }
                        // Runs once after the loop with the last target name computed, or "" when
                        // no sheet passed the range check; the dialog closes even if some copies
                        // were skipped.
                        Program.sorterenOpNaamVanDeLogicaTekeningen(true, sheetNaamMetOffset);

                        removeAll();
                        dispose();
                    }
                } catch (NumberFormatException nfe) {
                }

            } else {
                // bij logic mode sheetname.
                if (Program.LOGIC_MODE_ACTIVE) {
                    // On this path the new name must be an integer, since this parseInt is outside
                    // any try; the number is then turned into the logic-mode name.
                    sheetName = GeneralFunctions.logicaSchermNaamGenereren(Integer.parseInt(sheetName));
                }

                // The source is looked up by the uppercased field text as shown, before any
                // logic-mode conversion.
                if (!Program.sheetNameExistInList(jTextField1.getText().toUpperCase(), tekeningTyp)) {
                    jTextField1.setBackground(Color.orange);
                    JOptionPane.showMessageDialog(CopySheet.this, "sheet name for copying\n" + "not present in list", "sheet name not allowed", JOptionPane.ERROR_MESSAGE);

                } else if (Program.sheetNameExistInList(sheetName.toUpperCase(), tekeningTyp)) {
                    jTextField3.setBackground(Color.orange);
                    JOptionPane.showMessageDialog(CopySheet.this, "new sheet name\n" + "already in list\nchange the name", "sheet name not allowed", JOptionPane.ERROR_MESSAGE);

                } else {
                    // The source name is converted the same way as the new name in logic mode; if
                    // it is not a number, the uppercased text is kept unchanged.
                    String sheetNameLogic = jTextField1.getText().toUpperCase(); // sheetnaam
                    if (Program.LOGIC_MODE_ACTIVE) {
                        try {
                            sheetNameLogic = GeneralFunctions.logicaSchermNaamGenereren(Integer.parseInt(sheetNameLogic));
                        } catch (NumberFormatException nfe) {
                        }
                    }

                    // Called with true here, whereas the multi-sheet loop passes false.
                    Program.tekeningKopieren(sheetNameLogic, sheetName, true, Program.tekenProgramma);
                    if (Program.LOGIC_MODE_ACTIVE) {
                        // Logic sheets are re-sorted after a copy, with the new name passed along.
                        Program.sorterenOpNaamVanDeLogicaTekeningen(true, sheetName);
                    }
                    removeAll();
                    dispose();
                }
            }
        }
    }

    /**
     * Closes the dialog without copying anything.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {
        removeAll();
        dispose();
    }
}
