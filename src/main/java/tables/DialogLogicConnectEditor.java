/*
 * Shows a logic-connect symbol's input and output rows in two editable tables, lets the user move
 * a row between the inputs and outputs or point a row at a symbol on the drawing sheet, and writes
 * every change back into the symbol's LOGIC_CONNECT object. Each constructor builds the
 * components, loads the row arrays from the LOGIC_CONNECT, swaps in data-backed table models and
 * only then shows the dialog. A right mouse press on a table records the selected tab and row in
 * index_Tabel and index_Rij and attaches an IO_rechtermuisPopup. The popup's actions either move
 * rows through variableVerschuiven or hand the row to the drawing part, which can later report
 * back through update_data_vanuit_tekenModus. Both paths end in tabellenSynchroniseren, which
 * sorts the arrays, refills the tables and stores the arrays in the LOGIC_CONNECT.
 */
package tables;

import general.Settings;

import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Iterator;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.DefaultTableModel;

import program.Program;

import brasano.GeneralFunctions;
import brasano.LOGIC_CONNECT;

/**
 * Non-modal dialog that listens to mouse presses on both tables itself. Its inner popup class
 * reads and writes this dialog's index_Tabel, index_Rij and pp fields.
 */
public class DialogLogicConnectEditor extends JDialog implements MouseListener
{

    //symbool object en beschrijving naam       
    private final LOGIC_CONNECT SYMBOOLOBJ;
    /**
     * Identifier text shown in the title, derived from element 17 of the symbol row.
     */
    private String symboolID = "";
    /**
     * Symbol row from the sheet. This class reads element 5 as the name compared across symbols,
     * element 15 as the source ID passed to the drawing part, element 17 for the title, and the
     * last element as the LOGIC_CONNECT that cell edits are written to.
     */
    private final Object[] symbool;    
    /**
     * Input rows. Column 0 is the port, 1 LC_VAR, 3 CONNECT, 4 the signal mode and 5 CONNECTOR.
     * Row order matches jTable1's model rows, so a model row index can index this array directly.
     */
    private Object[][] ingangen;
    /**
     * Output rows, laid out like ingangen and kept in the same order as jTable2's model rows.
     */
    private Object[][] uitgangen;
    /**
     * Editable flags for the 13 input columns, read by the input model. Only columns 1 and 3 are
     * stored by its setValueAt, so an edit to any other column that is flagged true is dropped.
     */
    private final boolean[] canEdit_IN = new boolean[]{true, true, true, true, false, false, true, false,false,false,false,false,false};
    /**
     * Editable flags for the 13 output columns. Only column 1 is stored by the output model's
     * setValueAt.
     */
    private final boolean[] canEdit_OUT = new boolean[]{true, true, true, true, true, true, true, false,false,false,false,false,false};
    /**
     * Popup attached at the last right mouse press with exactly one row selected. The popup clears
     * this field when it closes.
     */
    private IO_rechtermuisPopup pp;
    /**
     * Tab (0 inputs, 1 outputs) and row captured at the last right-click or popup action. They
     * stay -1 until then, and both the popup actions and update_data_vanuit_tekenModus depend on
     * them.
     */
    private int index_Tabel = -1;
    private int index_Rij = -1;

    /**
     * Maakt het object aan op basis van het table model
     *
     * @param frame
     * @param connect_OBJ
     * @param symbool
     */
    public DialogLogicConnectEditor(JFrame frame, LOGIC_CONNECT connect_OBJ, Object[] symbool)
    {
        // initalisatie2 must run first: it creates jTable1 and jTable2, which the invullenData
        // calls below replace the models of. It must not touch SYMBOOLOBJ, which is still
        // unassigned at that point.
        initalisatie2();
        SYMBOOLOBJ = connect_OBJ;
        this.symbool = symbool;
        // Element 17 of the symbol row is used only to build the dialog title.
        this.symboolID = GeneralFunctions.geefID_van_ID_TXT_or_String(symbool[17], 0);
        ingangen = SYMBOOLOBJ.geef_ingangen_data();
        uitgangen = SYMBOOLOBJ.geef_uitgangen_data();
        // Passing true installs new models built from the arrays that were just loaded. This
        // replaces the empty placeholder models created by initalisatie2.
        invullenDataUitgangen(true);
        invullenDataIngangen(true);
        // Runs last, so the dialog becomes visible only after both tables hold their data. The
        // position is copied from the calling frame.
        algemeneInitialisatie("Logic connect viewer #2:: " + symboolID, frame.getLocation());
    }    

    /**
     * Maakt het object aan op basis van het table model
     *
     * @param frame
     * @param connect
     * @param symbool
     */
    public DialogLogicConnectEditor(SymbolEditorTable frame, LOGIC_CONNECT connect, Object[] symbool)
    {
        // Same sequence as the JFrame constructor. The caller is used only for its screen
        // location.
        initalisatie2();
        SYMBOOLOBJ = connect;
        this.symbool = symbool;
        this.symboolID = GeneralFunctions.geefID_van_ID_TXT_or_String(symbool[17], 0);
        ingangen = SYMBOOLOBJ.geef_ingangen_data();
        uitgangen = SYMBOOLOBJ.geef_uitgangen_data();
        invullenDataUitgangen(true);
        invullenDataIngangen(true);
        algemeneInitialisatie("Logic connect viewer #2:: " + symboolID, frame.getLocation());
    }

    /**
     * Hooks both tables to this dialog's mouse handling and shows the dialog as a non-modal,
     * always-on-top window that is disposed when it is closed.
     */
    private void algemeneInitialisatie(String titel, Point position)
    {
        jTable1.addMouseListener(this);
        jTable2.addMouseListener(this);
        setTitle(titel);
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        this.setLocation(position);
        setAlwaysOnTop(true);
        setModal(false);
        // setVisible is the last step, so every setting above is in place before the window
        // appears.
        setVisible(true);
    }

    @SuppressWarnings("unchecked")
    private void initComponents()
    {

        jTabbedPane1 = new JTabbedPane();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jScrollPane2 = new JScrollPane();
        jTable2 = new JTable();
        jScrollPane4 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jButton1 = new JButton();
        jButton2 = new JButton();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

       jTable1.setFont(new Font("Tahoma", 0, 11)); // NOI18N
        jTable1.setModel(new DefaultTableModel(
            new Object[][] {

            },
            new String[] {
                "PORT", "LC_VAR", "PARAM", "CONNECT", "SIGUSE", "CONNECTOR", "INFO", "VARIATION" ,"ISARCHIVE", "ISALARM" , "ALARMTYPE" , "PRIO", "ISVISIBLE"
            }
        ) {
            Class[] types = new Class[] {
                Integer.class, String.class,  String.class, String.class,  String.class,  String.class,  String.class, String.class , String.class, String.class , String.class , String.class, String.class
            };
            boolean[] canEdit = new boolean[] {
                false, false ,false, false, false , true, true, false, false, false, false, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jTabbedPane1.addTab("Inputs", jScrollPane1);

       jTable2.setFont(new Font("sansserif", 0, 11)); // NOI18N
        jTable2.setModel(new DefaultTableModel(
            new Object[][] {

            },
            new String[] {
                "PORT", "LC_VAR", "PARAM", "CONNECT", "SIGDEF", "CONNECTOR", "INFO", "VARIATION" ,"ISARCHIVE", "ISALARM" , "ALARMTYPE" , "PRIO", "ISVISIBLE"
            }
        ) {

            Class[] types = new Class[] {
                Integer.class, String.class,String.class,String.class, String.class , String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class
            };
            boolean[] canEdit = new boolean[] {false, false ,false, false, false, false, false, false, false , false, false , false, false};

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });

        jScrollPane2.setViewportView(jTable2);

        jTabbedPane1.addTab("Outputs", jScrollPane2);

        jTextArea1.setColumns(20);
        jTextArea1.setRows(5);
        jScrollPane4.setViewportView(jTextArea1);

        jTabbedPane1.addTab("source code", jScrollPane4);

       jButton1.setFont(new Font("Tahoma", 0, 11)); // NOI18N
        jButton1.setText("PORT/LC_VAR Save change to all sheets");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setFont(new Font("Tahoma", 0, 11)); // NOI18N
        jButton2.setText("Generate source code");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 1088, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButton1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton2)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 573, Short.MAX_VALUE)
                .addGap(3, 3, 3)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton1)
                    .addComponent(jButton2)))
        );

        pack();
    }

    /**
     * Copies the LC_VAR column from this symbol into every other LOGIC_CONNECT symbol with the
     * same name, which is element 5 of the symbol row.
     */
    private void jButton1ActionPerformed(ActionEvent evt)
    {                                         
        //Stop de connect data door vanuit logische symbolen met dezelfde naam
        //Wanneer de blokken op andere tabladen staan.
        String SCAN = this.symbool[5].toString();
        overNemen_LC_VARS_LOGIC_CONNECT_ALLE_LOGIC_CONNECTS(SCAN, SYMBOOLOBJ);
    }                                        

    /**
     * Writes a Java switch fragment into the source-code tab. It has one case per input or output
     * row whose LC_VAR is not blank. For example, name "X" with inputs {1,"START"}, {2,""} and
     * output {10,"RUN"} gives: case "X":{ switch(poortNummer){ case 1 : varNaam = "START";break;
     * case 10 : varNaam = "RUN";break; } }break;
     */
    private void jButton2ActionPerformed(ActionEvent evt)
    {                                         
        StringBuilder builder = new StringBuilder();
        builder.append("case \"").append(this.symbool[5].toString()).append("\":{\n");
        builder.append("switch(poortNummer){\n");
        if (ingangen != null && ingangen.length > 0)
        {
            for (Object[] ingang : ingangen)
            {
                // Rows that are null or have fewer than two cells are skipped, because both the
                // port and the LC_VAR cell are read.
                if (ingang != null && ingang.length >= 2)
                {
                    String var = ingang[1].toString().trim();
                    // A blank or whitespace-only LC_VAR gives no case line, so that port is left
                    // out of the switch.
                    if (!var.isEmpty())
                    {
                        builder.append("case ").append(ingang[0].toString()).append(" : varNaam = \"").append(var).append("\";break;\n");
                    }
                }
            }
        }
        // Output cases follow the input cases inside the same switch, so a port number that
        // appears in both tables produces two case labels.
        if (uitgangen != null && uitgangen.length > 0)
        {
            for (Object[] uitgang : uitgangen)
            {
                if (uitgang != null && uitgang.length >= 2)
                {
                    String var = uitgang[1].toString().trim();
                    if (!var.isEmpty())
                    {
                        builder.append("case ").append(uitgang[0].toString()).append(" : varNaam = \"").append(var).append("\";break;\n");
                    }
                }
            }
        }
        // Closes the inner switch and the outer case block, then replaces any earlier text in the
        // area.
        builder.append("}\n}break;\n");
        jTextArea1.setText(builder.toString());
    }

    private JButton jButton1;
    private JButton jButton2;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane4;
    private JTabbedPane jTabbedPane1;
    private JTable jTable1;
    private JTable jTable2;
    private JTextArea jTextArea1;

    /**
     * Builds the tabbed pane, with an Inputs table, an Outputs table and a source-code text area,
     * plus the two buttons. The table models set here have no rows and are replaced by the
     * constructors.
     */
    private void initalisatie2()
    {
        jTabbedPane1 = new JTabbedPane();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jScrollPane2 = new JScrollPane();
        jTable2 = new JTable();
        jScrollPane4 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jButton1 = new JButton();
        jButton2 = new JButton();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        jTable1.setFont(new Font("sansserif", 0, 11)); // NOI18N
        // Placeholder model with the 13 input column names. Its editable flags are never used once
        // invullenDataIngangen(true) swaps in the data model.
        jTable1.setModel(new DefaultTableModel(
                new Object[][] {
                },
                new String[] {
                    "PORT", "LC_VAR", "PARAM", "CONNECT", "SIGUSE", "CONNECTOR", "INFO", "VARIATION" ,"ISARCHIVE", "ISALARM" , "ALARMTYPE" , "PRIO", "ISVISIBLE"
                }
                ) {
            Class[] types = new Class[] {
                Integer.class, String.class,  String.class, String.class,  String.class,  String.class,  String.class, String.class , String.class, String.class , String.class , String.class, String.class
            };
            boolean[] canEdit = new boolean[] {
                false, false ,false, false, false , true, true, false, false, false, false, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jTabbedPane1.addTab("Inputs", jScrollPane1);

        jTable2.setFont(new Font("sansserif", 0, 11)); // NOI18N
        jTable2.setModel(new DefaultTableModel(
                new Object[][] {
                },
                new String[] {
                    "PORT", "LC_VAR", "PARAM", "CONNECT", "SIGDEF", "CONNECTOR", "INFO", "VARIATION" ,"ISARCHIVE", "ISALARM" , "ALARMTYPE" , "PRIO", "ISVISIBLE"
                }
                ) {

            Class[] types = new Class[] {
                Integer.class, String.class,String.class,String.class, String.class , String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class
            };
            boolean[] canEdit = new boolean[] {false, false ,false, false, false, false, false, false, false , false, false , false, false};

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });

        jScrollPane2.setViewportView(jTable2);

        jTabbedPane1.addTab("Outputs", jScrollPane2);

        jTextArea1.setColumns(20);
        jTextArea1.setRows(5);
        jScrollPane4.setViewportView(jTextArea1);

        jTabbedPane1.addTab("source code", jScrollPane4);

        jButton1.setFont(new Font("sansserif", 0, 11)); // NOI18N
        jButton1.setText("PORT/LC_VAR Save to all simular blocks");
        // Both buttons forward to the private handlers, so the button text can change without
        // changing the behavior.
        jButton1.addActionListener(evt -> jButton1ActionPerformed(evt));

        jButton2.setFont(new Font("sansserif", 0, 11)); // NOI18N
        jButton2.setText("Generate source code");
        jButton2.addActionListener(evt -> jButton2ActionPerformed(evt));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 1034, Short.MAX_VALUE)
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(jButton1)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jButton2)
                                        .addGap(0, 0, Short.MAX_VALUE)))
                        .addContainerGap())
                );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 572, Short.MAX_VALUE)
                        .addGap(3, 3, 3)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jButton1)
                                .addComponent(jButton2)))
                );

        // A fixed size is set instead of packing, so the window opens at this size whatever the
        // content's preferred size is.
        setSize(1060, 670);
    }

    /**
     * Fills jTable1 from ingangen. True creates a model with the edit write-back and is used at
     * construction. False keeps the current model, and so its setValueAt override, and only
     * replaces the rows.
     */
    private void invullenDataIngangen(boolean newModel)
    {
        if (newModel)
        {
            // DefaultTableModel copies the array rows into its own vectors, so later cell edits
            // must update both the model and ingangen to keep them the same.
            jTable1.setModel(new DefaultTableModel(ingangen,
                                                   new String[] {"PORT", "LC_VAR", "PARAM", "CONNECT", "SIGUSE", "CONNECTOR", "INFO", "VARIATION" ,"ISARCHIVE", "ISALARM" , "ALARMTYPE" , "PRIO", "ISVISIBLE"
                                                   })
            {
                Class[] types = new Class[] {
                    Integer.class, String.class,String.class,String.class, String.class , String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class 
                };

                public Class getColumnClass(int columnIndex) {
                    return types[columnIndex];
                }

                // Editability comes from the outer canEdit_IN field, so changing that array
                // changes which input columns can be edited.
                public boolean isCellEditable(int rowIndex, int columnIndex) {
                    return canEdit_IN[columnIndex];
                }

                // Stores LC_VAR (column 1) and CONNECT (column 3) edits in upper case. For
                // example, typing "start" stores "START". Edits to other columns never reach
                // super.setValueAt, so the cell shows its old value again.
                @Override
                public void setValueAt(Object aValue, int row, int column)
                {
                    // The outer ingangen field is read at call time, so the arrays installed later
                    // by tabellenSynchroniseren are the ones that get updated here.
                    if ((column == 1 || column == 3) && symbool != null)
                    {
                        super.setValueAt(aValue.toString().toUpperCase(), row, column);
                        // Keeps the outer array equal to the model. The whole array is then
                        // written to the LOGIC_CONNECT held in the symbol row's last element, not
                        // to SYMBOOLOBJ.
                        ingangen[row][column] = aValue.toString().toUpperCase();
                        ((LOGIC_CONNECT) symbool[symbool.length - 1]).schrijf_ingangenData(ingangen);
                        fireTableDataChanged();
                    }
                }
            }
            );
            ((DefaultTableModel) jTable1.getModel()).fireTableDataChanged();
        }
        else
        {
            DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
            // Rows are removed from the last index down, so each index stays valid while rows are
            // taken out.
            for (int i = model.getRowCount() - 1; i > -1; i--)
            {
                model.removeRow(i);
            }
            // A null ingangen leaves the table empty and fires no change event.
            if (ingangen != null)
            {
                for (Object[] rij : ingangen)
                {
                    model.addRow(rij);
                }
                model.fireTableDataChanged();
            }
        }
    }

    /**
     * Output counterpart of invullenDataIngangen, with the same new-model versus refill behavior.
     */
    private void invullenDataUitgangen(boolean newModel)
    {
        if (newModel)
        {
            jTable2.setModel(new DefaultTableModel(uitgangen,
                    new String[] {"PORT", "LC_VAR", "PARAM", "CONNECT", "SIGUSE", "CONNECTOR", "INFO", "VARIATION" ,"ISARCHIVE", "ISALARM" , "ALARMTYPE" , "PRIO", "ISVISIBLE"
                    })
            {
                Class[] types = new Class[] {
                    Integer.class, String.class,String.class,String.class, String.class , String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class
                };
                boolean[] canEdit = new boolean[] {false, false ,false, false, false, false, false, false, false , false, false , false, false};

                public Class getColumnClass(int columnIndex) {
                    return types[columnIndex];
                }

                // Editability comes from the outer canEdit_OUT field.
                public boolean isCellEditable(int rowIndex, int columnIndex) {
                    return canEdit_OUT[columnIndex];
                }

                // Only LC_VAR (column 1) is stored, in upper case, in both the model and
                // uitgangen, and then written to the LOGIC_CONNECT in the symbol row's last
                // element. super.setValueAt already fires the cell update, so no full refresh is
                // made.
                @Override
                public void setValueAt(Object aValue, int row, int column)
                {
                    if (column == 1 && symbool != null)
                    {
                        super.setValueAt(aValue.toString().toUpperCase(), row, column);
                        uitgangen[row][column] = aValue.toString().toUpperCase();
                        ((LOGIC_CONNECT) symbool[symbool.length - 1]).schrijf_uitgangenData(uitgangen);
                    }
                }
            }
            );
            ((DefaultTableModel) jTable2.getModel()).fireTableDataChanged();
        }
        else
        {
            DefaultTableModel model = (DefaultTableModel) jTable2.getModel();
            for (int i = model.getRowCount() - 1; i > -1; i--)
            {
                model.removeRow(i);
            }
            // Each array row is added in order, so model row i again matches uitgangen[i].
            for (Object[] rij : uitgangen)
            {
                model.addRow(rij);
            }
            model.fireTableDataChanged();
        }
    }

    /**
     * Zet variabelen om van ingang naar uitgang en omgekeerd
     *
     * @param tabelNummer 0 =ingangen, 1 = uitgangen
     * @param rijNummer het rijnummer van de tabel waar de muis werd ingedrukt
     * @param actie type muisactie
     */
    public void variableVerschuiven(int tabelNummer, int rijNummer, int actie)
    {
        // Handles action 1 (input to output) and action 4 (output to input). The other action
        // numbers the popup forwards fall outside this switch and change nothing.
        switch (actie)
        {
            case 1: //Input --> Outputs
            {
                // The same row array object moves to the other table. The helpers return new
                // arrays, which replace the fields.
                Object[] rij = ingangen[rijNummer];
                uitgangen = GeneralFunctions.invoegenRegelInTabel(uitgangen, rij);
                ingangen = GeneralFunctions.weghalenRegelInTabel(ingangen, new int[]
                                                                 {
                                                                     rijNummer
                                                                 });
                // Sorting, refilling both tables and storing both arrays all happen together, so
                // the tables and the LOGIC_CONNECT match after every move.
                tabellenSynchroniseren();
            }
            break;
            case 4: //Output --> Input
            {
                Object[] rij = uitgangen[rijNummer];
                ingangen = GeneralFunctions.invoegenRegelInTabel(ingangen, rij);
                uitgangen = GeneralFunctions.weghalenRegelInTabel(uitgangen, new int[]
                                                                  {
                                                                      rijNummer
                                                                  });
                tabellenSynchroniseren();
            }
            break;
        }
    }

    /**
     * Shared final step for every change that alters rows. Both arrays are sorted on column 0
     * (PORT), shown again and stored in SYMBOOLOBJ, in that order.
     */
    private void tabellenSynchroniseren()
    {
        // Sorting replaces the array fields. Model rows are rebuilt from them next, so row indexes
        // in both tables follow the sorted order.
        ingangen = GeneralFunctions.Tabel_sorterenOpKolom(ingangen, 0, true);
        uitgangen = GeneralFunctions.Tabel_sorterenOpKolom(uitgangen, 0, true);
        // False keeps the existing models, so the setValueAt write-back stays in place and now
        // works on the sorted arrays.
        invullenDataIngangen(false);
        invullenDataUitgangen(false);
        // The stored data is written only after both arrays are sorted, so the LOGIC_CONNECT holds
        // the same order as the tables.
        SYMBOOLOBJ.schrijf_ingangenData(ingangen);
        SYMBOOLOBJ.schrijf_uitgangenData(uitgangen);
    }

    /**
     * Runs on a right mouse press. It records the visible tab and selected row in the fields that
     * the popup and update_data_vanuit_tekenModus use later.
     */
    private void muisActie()
    {
        int tabIndex = jTabbedPane1.getSelectedIndex();
        // index_Tabel is set before the popup is built, because the popup constructor reads it to
        // pick its menu items.
        this.index_Tabel = tabIndex;
        int[] rows = null;
        switch (tabIndex)
        {
            case 0: //ingangen
                index_Rij = jTable1.getSelectedRow();
                rows = jTable1.getSelectedRows();
                break;
            case 1: //uitgangen
                index_Rij = jTable2.getSelectedRow();
                rows = jTable2.getSelectedRows();
                break;
        }
        // A new popup is attached only when exactly one row is selected. Otherwise the table's
        // popup menu is left as it was.
        if(rows != null && rows.length == 1)
        {
            // A new popup is made on each qualifying press and becomes the component popup menu of
            // the table on the visible tab.
            pp = new IO_rechtermuisPopup(this);
            switch (tabIndex)
            {
                case 0: //ingangen                
                    jTable1.setComponentPopupMenu(pp);
                    break;
                case 1: //uitgangen
                    jTable2.setComponentPopupMenu(pp);
                    break;
            }
        }
    }

    /**
     * Passes the selected row's port and mode, the symbol's ID and this dialog to the drawing
     * part, then starts the symbol search there.
     */
    private void autoSymboolTekenenINOUT()
    {        
        index_Tabel = jTabbedPane1.getSelectedIndex();
        // These defaults stay in effect when the visible tab is neither 0 nor 1. In that case the
        // search still starts, with mode "", port "-1" and type "IN".
        String signaalTypeINOUT = "IN";
        String modus = "";
        String poort  = "-1";
        switch (index_Tabel)
        {
            case 0: //ingangen
                index_Rij = jTable1.getSelectedRow();  
                signaalTypeINOUT = "IN";
                // Column 4 (SIGUSE for inputs, SIGDEF for outputs) gives the mode and column 0 the
                // port. A selected row of -1 returns without action.
                if (index_Rij < 0)
                {
                    return;
                }
                modus = ingangen[index_Rij][4].toString();
                poort = ingangen[index_Rij][0].toString();
                break;
            case 1: //uitgangen
                index_Rij = jTable2.getSelectedRow();             
                signaalTypeINOUT = "OUT";
                if (index_Rij < 0)
                {
                    return;
                }
                modus = uitgangen[index_Rij][4].toString();
                poort = uitgangen[index_Rij][0].toString();                
                break;
        }
        // Sets the drawing part's state before zoekGeselecteerdSymbool is called, so the search
        // sees this row's mode, port and source.
        Program.tekenProgramma.tekenGedeelte.LCN_MODE_signaal = modus;
        Program.tekenProgramma.tekenGedeelte.LCN_source_PORT = poort;
        // Element 15 of the symbol row identifies this symbol as the source. The dialog itself is
        // passed as LCN_MODE.
        Program.tekenProgramma.tekenGedeelte.LCN_source_ID   = symbool[15].toString();
        Program.tekenProgramma.tekenGedeelte.LCN_MODE   = this;
        // IN or OUT follows the visible tab. programmaActief runs after the search has been
        // started.
        Program.tekenProgramma.tekenGedeelte.zoekGeselecteerdSymbool(signaalTypeINOUT,null,false);
        Program.tekenProgramma.programmaActief();                
        
    }

    /**
     * Stop de connect data door vanuit logische symbolen met dezelfde naam
     * Wanneer de blokken op andere tabladen staan.
     * @param symboolNaam 
     */
    private void overNemen_LC_VARS_LOGIC_CONNECT_ALLE_LOGIC_CONNECTS(String symboolNaam, LOGIC_CONNECT SYMBOOLOBJ)
    {
        // Three lists are copied: inputs, outputs and extra data, in that order. Only column 1 is
        // copied from a SYMBOOLOBJ row to every row of the target with the same column 0 text. For
        // example, source {3,"START"} and target {3,"OLD"},{4,"X"} give a target of
        // {3,"START"},{4,"X"}. Source ports that the target lacks add no rows.
        int aantalLijsten = 3;
        // Inside both loops, symbool is the loop variable, not the dialog's field. Symbols on the
        // current sheet are handled first.
        for (Object[] symbool : Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst)
        {
            // Name and type decide the match. A symbol whose LOGIC_CONNECT is SYMBOOLOBJ itself
            // also matches, and it copies onto itself with no change.
            if (symbool[5].toString().equals(symboolNaam) && symbool[symbool.length - 1] instanceof LOGIC_CONNECT)
            {
                LOGIC_CONNECT connect2 = (LOGIC_CONNECT) symbool[symbool.length - 1];
                for (int j = 0; j < aantalLijsten; j++)
                {
                    Object[][] d1 = null;
                    Object[][] d2 = null;
                    switch (j)
                    {
                        case 0: //ingangen
                            d1 = SYMBOOLOBJ.geef_ingangen_data();
                            d2 = connect2.geef_ingangen_data();
                            break;
                        case 1: //uitgangen
                            d1 = SYMBOOLOBJ.geef_uitgangen_data();
                            d2 = connect2.geef_uitgangen_data();
                            break;
                        case 2: //extra data
                            d1 = SYMBOOLOBJ.geef_extra_data();
                            d2 = connect2.geef_extra_data();
                            break;
                    }
                    // The list is skipped when either side returns null, so a target is never
                    // given a list it did not have.
                    if (d1 != null && d2 != null)
                    {
                        for (Object[] rij1 : d1)
                        {
                            String portNummer1 = rij1[0].toString();
                            String waarde1 = rij1[1].toString();
                            for (int k = 0; k < d2.length; k++)
                            {
                                Object[] rij2 = d2[k];
                                if (portNummer1.equals(rij2[0].toString()))
                                {
                                    rij2[1] = waarde1;
                                    d2[k] = rij2;
                                }
                            }
                        }
                        // The changed rows are written back into the target's matching list.
                        switch (j)
                        {
                            case 0: //ingangen
                                connect2.schrijf_ingangenData(d2);
                                break;
                            case 1: //uitgangen
                                connect2.schrijf_uitgangenData(d2);
                                break;
                            case 2: //extra data
                                connect2.schrijf_extraData(d2);
                                break;
                        }
                    }
                }
            }
        }
        // Second pass over each stored logic content. Target rows that are null or have a null
        // port are skipped during matching.
        for (int j = 0; j < Program.lijstVanLogicaInhoud.size(); j++)
        {
            for (Iterator iterator = Program.lijstVanLogicaInhoud.get(j).iterator(); iterator.hasNext();)
            {
                Object[] symbool = (Object[]) iterator.next();
                if (symbool[5].toString().equals(symboolNaam) && symbool[symbool.length - 1] instanceof LOGIC_CONNECT)
                {
                    LOGIC_CONNECT connect2 = (LOGIC_CONNECT) symbool[symbool.length - 1];
                    for (int k = 0; k < aantalLijsten; k++)
                    {
                        Object[][] d1 = null;
                        Object[][] d2 = null;
                        switch (k)
                        {
                            case 0: //ingangen
                                d1 = SYMBOOLOBJ.geef_ingangen_data();
                                d2 = connect2.geef_ingangen_data();
                                break;
                            case 1: //uitgangen
                                d1 = SYMBOOLOBJ.geef_uitgangen_data();
                                d2 = connect2.geef_uitgangen_data();
                                break;
                            case 2: //extra data
                                d1 = SYMBOOLOBJ.geef_extra_data();
                                d2 = connect2.geef_extra_data();
                                break;
                        }
                        if (d1 != null && d2 != null)
                        {
                            // Set when any target row is null or has a null port. Only then is the
                            // array rebuilt.
                            boolean aanwezigeRegelsInD2GewijzigdInna = false;
                            for (Object[] rij1 : d1)
                            {
                                String portNummer1 = rij1[0].toString();
                                String waarde1 = rij1[1].toString();
                                for (int l = 0; l < d2.length; l++)
                                {
                                    Object[] rij2 = d2[l];
                                    if (rij2 != null && rij2[0] != null) //aanwezige gedeelte 
                                    {
                                        if (portNummer1.equals(rij2[0].toString()))
                                        {
                                            rij2[1] = waarde1;
                                            d2[l] = rij2;
                                        }
                                    }
                                    else
                                    {
                                        aanwezigeRegelsInD2GewijzigdInna = true;
                                    }
                                }
                            }
                            // The rebuild keeps the non-null rows in their order. For example, {A,
                            // null, B} becomes {A, B}. A row that exists but has a null port cell
                            // is kept.
                            if (aanwezigeRegelsInD2GewijzigdInna)
                            {
                                int gevondenNULLRegels = 0;
                                for (Object[] rij : d2)
                                {
                                    if (rij == null)
                                    {
                                        gevondenNULLRegels++;
                                    }
                                }
                                // The size is the old length minus the counted null rows, so index
                                // ends up exactly at temp.length.
                                Object[][] temp = new Object[d2.length - gevondenNULLRegels][];
                                int index = 0;
                                for (Object[] rij : d2)
                                {
                                    if (rij != null)
                                    {
                                        temp[index] = rij;
                                        index++;
                                    }
                                }
                                d2 = temp;
                            }
                            switch (k)
                            {
                                case 0: //ingangen
                                    connect2.schrijf_ingangenData(d2);
                                    break;
                                case 1: //uitgangen
                                    connect2.schrijf_uitgangenData(d2);
                                    break;
                                case 2: //extra data
                                    connect2.schrijf_extraData(d2);
                                    break;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void mouseClicked(MouseEvent e)
    {
        ;
    }

    /**
     * Only the right button (BUTTON3) triggers the selection capture and popup setup. Other
     * buttons and the remaining mouse events do nothing.
     */
    @Override
    public void mousePressed(MouseEvent e)
    {
        if(e.getButton()==MouseEvent.BUTTON3)
        {
            muisActie();
        }
    }

    @Override
    public void mouseReleased(MouseEvent e)
    {
    }

    @Override
    public void mouseEntered(MouseEvent e)
    {
        ;
    }

    @Override
    public void mouseExited(MouseEvent e)
    {
        ;
    }

    /**
     * Stores a sheet link in the row captured by index_Tabel and index_Rij. For example, varNum
     * 12, sheetNum 2 and symboolIndex 7 set CONNECT to "12;1000" and CONNECTOR to "2;7". The
     * tables are then sorted, refilled and stored. Any other index_Tabel value, including -1,
     * changes nothing.
     */
    public void update_data_vanuit_tekenModus(int varNum, int sheetNum, int symboolIndex)
    {
        switch (index_Tabel)
        {
            case 0: //ingangen
                ingangen[index_Rij][3] = varNum + ";1000";
                ingangen[index_Rij][5] = sheetNum + ";" + symboolIndex;
                tabellenSynchroniseren();
                break;
            case 1: //uitgangen                
                uitgangen[index_Rij][3] = varNum + ";1000";
                uitgangen[index_Rij][5] = sheetNum + ";" + symboolIndex;
                tabellenSynchroniseren();
                break;
        }
    }

    /**
     * Right-click menu for one table row. Being an inner class, it reads the dialog's index_Tabel
     * and index_Rij when it is built and when an item is chosen.
     */
    class IO_rechtermuisPopup extends javax.swing.JPopupMenu implements PopupMenuListener, KeyListener
    {

        private DialogLogicConnectEditor hoofdClass;        
        private ActionListener            itemActie;
        /**
         * The array index is the action number passed on to variableVerschuiven or used to start
         * the sheet search. Menu items are matched to it by their text, so an item label and its
         * entry here must stay identical.
         */
        private final String[] actieNamen = new String[]
        {
            "Input --> Internal vars",   //0                         
            "Input --> Outputs",         //1            
            "Internal var --> Inputs",   //2                         
            "Internal var --> Outputs",  //3
                        
            "Output --> Inputs",         //4            
            "Output --> Internal vars",  //5            
            "IN symbol to sheet",        //6            
            "OUT symbol to sheet"        //7          
        };
        
        /**
         * The items depend on index_Tabel as set by muisActie. Tab 0 gives actions 1 and 6, tab 1
         * gives 4 and 7, and any other value leaves the menu empty with no listeners.
         */
        public IO_rechtermuisPopup(DialogLogicConnectEditor hoofdClass)
        {
            this.hoofdClass = hoofdClass;
            maakActieListener();            
            switch (index_Tabel)
            {
                case 0: // ingangen
                    maakMenu_IngangVerschuiving();
                    break;
                case 1: //uitgangen
                    maakMenu_UitgangVerschuiving();
                    break;
            }
             if (index_Tabel == 0 || index_Tabel == 1)
             {
                toevoegenActiesPopup();
             }                    
        }
        
        /**
         * Registers the popup as its own menu and key listener, so it gets focus when shown and
         * can be closed with Escape.
         */
        private void toevoegenActiesPopup()
        {
            this.addPopupMenuListener(this);
            addKeyListener(this);
        }        

        /**
         * Input menu: move the row to the outputs, or start placing an IN symbol on the sheet.
         */
        private void maakMenu_IngangVerschuiving()
        {            
            JMenuItem item3 = new JMenuItem(actieNamen[1]);
            toevoegenActieAanItem(item3);
            JMenuItem item1 = new JMenuItem(actieNamen[6]);
            toevoegenActieAanItem(item1);
            add(item3);            
            add(item1);            
        }

        /**
         * Output menu: move the row to the inputs, or start placing an OUT symbol on the sheet.
         */
        private void maakMenu_UitgangVerschuiving()
        {
            JMenuItem item4 = new JMenuItem(actieNamen[4]);            
            toevoegenActieAanItem(item4);
            JMenuItem item1 = new JMenuItem(actieNamen[7]);
            toevoegenActieAanItem(item1);
            add(item4);
            add(item1);            
        }
        
        private void maakActieListener()
        {
           // One listener serves every item. A menu item's action command defaults to its text,
           // which actieZoeken looks up in actieNamen.
           itemActie = (ActionEvent event) ->
            {
                actieZoeken(event.getActionCommand());
            };
        }
        
        private void toevoegenActieAanItem(JMenuItem item)
        {
            item.setFont(Settings.MENUFONT);
            item.addActionListener(itemActie);
        }
        
        /**
         * Matcht de tekst van het item met de actienamen.
         *
         * @param acomm
         */
        private void actieZoeken(String acomm)
        {
            // The first exact match wins. A text that matches no entry does nothing.
            for (int i = 0; i < actieNamen.length; i++)
            {
                if (acomm.equals(actieNamen[i]))
                {
                    actieUitvoeren(i);
                    break;
                }
            }
        }
                
        /**
         * Actions 0 to 5 move a row and require a captured table of 0 to 2 and a row of at least
         * 0. Actions 6 and 7 start the sheet search, which reads the current tab and selection
         * again.
         */
        private void actieUitvoeren(int actie)
        {        
            switch(actie) //pas bij uitbreiding opdracht met extra opties
            {                
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                {
                            if(index_Tabel >= 0 && index_Tabel < 3 && index_Rij >= 0)
                            {         
                              hoofdClass.variableVerschuiven(index_Tabel, index_Rij, actie);
                            }                            
                }
                 break;
                case 6:
                case 7:
                {
                    autoSymboolTekenenINOUT();
                }
                break;                                
            }    
        }                                             

        /**
         * Focus is requested as the popup opens so that keyPressed receives the Escape key.
         */
        @Override
        public void popupMenuWillBecomeVisible(PopupMenuEvent e)
        {
            requestFocus();
        }

        /**
         * Clears the dialog's pp field when the menu closes. The table keeps its own reference set
         * through setComponentPopupMenu.
         */
        @Override
        public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
        {
            if (pp != null)
            {
                pp = null;
            }
        }

        @Override
        public void popupMenuCanceled(PopupMenuEvent e)
        {
        }

        @Override
        public void keyTyped(KeyEvent e)
        {
            ;
        }

        /**
         * Escape hides the popup without running any action.
         */
        @Override
        public void keyPressed(KeyEvent e)
        {
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
            {
                setVisible(false);
            }
        }

        @Override
        public void keyReleased(KeyEvent e)
        {
            ;
        }
    }
}
