/*
 * Shows a non-modal dialog that lists numbered runtime mouse and keyboard functions with a tickbox
 * each, and keeps the chosen codes as a "+"-joined sequence in a text field. The constructor
 * builds the rows and widgets, ticks the rows whose codes appear in the previous sequence, puts
 * that sequence in the text field, and then positions and shows the dialog. Ticking or unticking a
 * box goes through the table model's setValueAt, which updates the shared data array and adds the
 * row's code to the text field or removes it. Update or Enter hands the trimmed text and regel
 * back to the RuntimeParametersDialog and closes the dialog; Cancel closes it without a callback.
 */
package velnerix;

import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

import program.Program;

import brasano.CalcLib;

import tables.TableCellMultiEditor;

/**
 * Dialog whose whole state is the data array and the text field; the two are kept in step only by
 * setValueAt and the constructor, so a code typed by hand into the field does not tick its row.
 */
public class RuntimeParameters_MouseKeyboard extends JDialog {

    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JScrollPane jScrollPane1;
    private JTable jTable1;
    private JTextField jTextField1;
    /**
     * Receives the final sequence through invullen_MouseKeyboardActies when the user confirms with
     * Update or Enter; it is never called on Cancel.
     */
    private final RuntimeParametersDialog hoofdClass;
    /**
     * Passed back unchanged with the sequence so the receiving dialog can tell which of its
     * entries is being edited.
     */
    private final int regel;
    /**
     * Rows of {ticked Boolean, code String, description}, built in initialisatie; the table model
     * reads and writes this array directly instead of its own copy, so a change made here shows in
     * the table.
     */
    private Object[][] data;

    /**
     * mouseKeyboardVoorgaande must not be null, because verwerkFuncties calls contains on it; a
     * null screenLocatie is allowed and falls back to the main program window's position.
     */
    public RuntimeParameters_MouseKeyboard(RuntimeParametersDialog hoofdFrameC, Point screenLocatie, String mouseKeyboardVoorgaande, int regel) {
        this.hoofdClass = hoofdFrameC;
        this.regel = regel;
        // Must run first: it creates data and jTextField1, which the next two calls read and
        // write.
        initialisatie();
        // Ticks rows by writing into data directly, not through setValueAt, so the codes are not
        // appended to the text field a second time.
        verwerkFuncties(mouseKeyboardVoorgaande);
        // Replaces the placeholder text set in initialisatie, so the field starts out exactly as
        // the caller's previous sequence, including any codes that have no row.
        jTextField1.setText(mouseKeyboardVoorgaande);
        // Showing the dialog happens last so that it appears with its rows already ticked; because
        // the dialog is non-modal, the constructor returns while it is still open.
        algemeneInitialisatie("mouse and key runtime functions", screenLocatie);
    }

    /**
     * Sets the title and close behaviour, places the dialog at screenLocatie or at the main
     * program window, keeps it above other windows, and shows it without blocking.
     */
    private void algemeneInitialisatie(String title, Point screenLocatie) {

        setTitle(title);
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // A null location means no position was supplied, so the dialog opens on top of the main
        // program window rather than at the screen origin.
        if (screenLocatie == null) {
            this.setLocation(Program.tekenProgramma.getLocation());
        } else {
            this.setLocation(screenLocatie);
        }
        this.setAlwaysOnTop(true);
        // Non-modal, so the parent dialog stays usable; the result arrives later through the
        // callback rather than as a return value.
        this.setModal(false);
        this.setVisible(true);
    }

    /**
     * Splits the previous sequence on "+", trims each part and ticks the first row whose trimmed
     * code equals it. For example, "2 + 211" ticks the rows for 2 and 211. A part with no matching
     * row, such as "0" or "999", ticks nothing.
     */
    private void verwerkFuncties(String voorgaandeKeyboardMouse) {
        // A sequence without "+" is treated as a single code, so the split helper is only used
        // when there is something to split.
        String[] voorgaandeKeyboardMouseSplit = new String[]{voorgaandeKeyboardMouse};
        if (voorgaandeKeyboardMouse.contains("+")) {
            voorgaandeKeyboardMouseSplit = CalcLib.JSsplit(voorgaandeKeyboardMouse, "+");
        }
        //validatie reeds aangevinkte waardes
        for (String actuelefunctie : voorgaandeKeyboardMouseSplit) {
            // Trimming here and on the row code makes entries such as "2 + 15" match the rows "2"
            // and "15".
            actuelefunctie = actuelefunctie.trim();
            for (Object[] dat_regels : data) {
                if (actuelefunctie.equals(dat_regels[1].toString().trim())) {
                    // Written straight into the shared array, which the model's getValueAt reads,
                    // so the tick shows once the table paints.
                    dat_regels[0] = true;//aanvinken
                    // Codes are unique in data, so the search stops at the first match.
                    break;
                }
            }
        }
    }


    private void initComponents() {//GEN-BEGIN:initComponents
        // <editor-fold defaultstate="collapsed" desc="Generated Code">
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jButton1.setFont(new java.awt.Font("Tahoma", 0, 11));
        jButton1.setText("Update");
        jButton1.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setFont(new java.awt.Font("Tahoma", 0, 11));
        jButton2.setText("Cancel");
        jButton2.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jTable1.setFont(new java.awt.Font("Tahoma", 0, 11));
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{ {
                null, "2",
                        "Select symbols with mouse (rectangle should become visible)"
            }, {
                null, "3", "Navigate to other screen: RT navigation in symbol ID_TXT_RT_CMD"
            }, {
                null, "4", "Open popup screen defined in symbol POPUP_NAMEN"
            }, {
                null, "6", "Navigate to other screen only when symbol is selected (RT_navigation)"
            }, {
                null, "7", "Navigate to other screen only with {NAV... and $PSX$ symbols"
            }, {
                null, "8", "Open popup screen defined in symbol as autogen"
            }, {
                null, "11", "Send command value 11 in symbol ID_TXT_RT_CMD when activated in symbol"
            }, {
                null, "12", "Send command value 12 in symbol ID_TXT_RT_CMD when activated in symbol"
            }, {
                null, "15", "Slider change value function. example: on a mouse dragged event"
            }, {
                null, "21", "Send command 11 from memory (command + ENTER)"
            }, {
                null, "22", "Send command 12 from memory (command + ENTER)"
            }, {
                null, "25", "Properties screen (logic mode)"
            }, {
                null, "205", "Reset HCADWeb alarmlist"
            }, {
                null, "206", "Acknowledge active alarm list"
            }, {
                null, "209", "Select alternative text"
            }, {
                null, "210", "Force signal value logic mode"
            }, {
                null, "211", "Toggle boolean signal logic mode"
            }, {
                null, "212", "Open HSDlogics screen (older simulator function with HCADWeb)"
            }, {
                null, "213", "force command in HSDlogics (older simulator function with HCADWeb)"
            }, {
                null, "214", "Show message screen HCADWeb"
            }, {
                null, "215", "Open active communication list"
            }, {
                null, "216", "Open active alarm list"
            }, {
                null, "217", "Open navigation tree of screens"
            }, {
                null, "223", "Open ID/symbol search tool"
            }, {
                null, "224", "Search ABB PBS 30 active step number in screentype 6 or 7"
            }, {
                null, "225", "Display communication send/receive"
            }, {
                null, "226", "Page down ABB PBS30 step program"
            }, {
                null, "227", "Page up ABB PBS30 step program"
            }, {
                null, "228", "Display communication send/receive (IP2)"
            }, {
                null, "229", "Open new RT window"
            }, {
                null, "230", "Display choice menu proces data to HMI screens"
            }, {
                null, "231", "Navigate to previous screen(when opened before)"
            }, {
                null, "232", "Navigate to next screen (when opened before)"
            }, {
                null, "233", "Printer dialog"
            }, {
                null, "234", "Export active screen to png/gif/jpg"
            }, {
                null, "235", "edit symbol in RT mode(sheet content rename list)"
            }, {
                null, "236", "Navigate to other screen on ID nummer instead of name"
            }, {
                null, "237", "edit symbol in RT mode(rename symbol object list)"
            }, {
                null, "238", "HCADWeb signal status screen"
            }, {
                null, "239", "Open HCADWeb HST screen"
            }, {
                null, "240", "Start/stop recipe loggers"
            }, {
                null, "241", "Screen in screen navigation"
            }, {
                null, "242", "General parameters screen sheet"
            }, {
                null, "243", "Open screen content list"
            }, {
                null, "244", "Open ABB PBS30 step program screen"
            }, {
                null, "245", "same as 244,but then active step and screentype 7"
            }, {
                null, "246", "same as 244, but only when symbol is selected"
            }, {
                null, "247", "same as 245, but only when symbol is selected"
            }, {
                null, "248", "Open PsxCad logic mode"
            }, {
                null, "249", "Restart JAVA PLC / PsxCad logic mode"
            }, {
                null, "250", "Open screen content list"
            }, {
                null, "251", "Open PsxCad Alarmlist"
            }, {
                null, "252", "Open user step program screen with special DBF String in popup screen symbols"
            }, {
                null, "253", "ON/OFF screen bits for visual effects $$SR_"
            }
                },
                new String[]{
                    "Selected", "value", "Description"
                }
            ) {
                Class[] types = new Class[]{
                    Boolean.class, String.class, java.lang.Object.class
                };

                @Override
                public Class getColumnClass(int columnIndex) {
                    return types[columnIndex];
                }
            });
        jTable1.setColumnSelectionAllowed(true);
        jScrollPane1.setViewportView(jTable1);
        jTable1.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 11));
        jLabel1.setText("Sequence of actions");

        jTextField1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextField1.setText("No action defined = 0");
        jTextField1.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField1KeyPressed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jScrollPane1)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(jButton1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jButton2))
                .addGroup(layout.createSequentialGroup()
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, 408, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 315, Short.MAX_VALUE)))
                .addContainerGap())
                );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 645, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel1)
                .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jButton1)
                .addComponent(jButton2))
                .addContainerGap())
                );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Builds the row data, the buttons, the table with its custom model, the label, the text field
     * and the GroupLayout, and then packs the dialog. The dialog shows data's rows rather than any
     * other list of codes.
     */
    private void initialisatie() {
        //<editor-fold defaultstate="collapsed" desc="initialisatie">
        data = new Object[][]{
            {false, "2", "Select symbols with mouse (rectangle should become visible)"},
            {false, "3", "Navigate to other screen: RT navigation in symbol ID_TXT_RT_CMD"},
            {false, "4", "Open popup screen defined in symbol POPUP_NAMEN"},
            {false, "6", "Navigate to other screen only when symbol is selected (RT_navigation)"},
            {false, "7", "Navigate to other screen only with {NAV... and $PSX$ symbols"},
            {false, "8", "Open popup screen defined in symbol as autogen"},
            {false, "11", "Send command value 11 in symbol ID_TXT_RT_CMD when activated in symbol"},
            {false, "12", "Send command value 12 in symbol ID_TXT_RT_CMD when activated in symbol"},
            {false, "15", "Slider change value function. example: on a mouse dragged event"},
            {false, "21", "Send command 11 from memory (command + ENTER)"},
            {false, "22", "Send command 12 from memory (command + ENTER)"},
            {false, "25", "Properties screen (logic mode)"},
            {false, "31", "Send command 11 from memory (command + ENTER)+reset command next cycle"},
            {false, "205", "Reset alarmlist"},
            {false, "206", "Acknowledge active alarm list"},
            {false, "209", "Select alternative text"},
            {false, "210", "Force signal value logic mode"},
            {false, "211", "Toggle boolean signal logic mode"},
            {false, "212", "-"},
            {false, "213", "-"},
            {false, "214", "-"},
            {false, "215", "Open active communication list"},
            {false, "216", "Open active alarm list"},
            {false, "217", "Open navigation tree of screens"},
            {false, "218", "Toggle boolean signal 1 cycle logic mode"},
            {false, "219", "Toggle boolean signal 1 cycle logic mode (command + ENTER)"},
            {false, "220", "Toggle DEBUG boolean signal logic mode"},
            {false, "221", "Navigate with screen name logic mode"},
            {false, "222", "Open ID/symbol search tool [sheets / database tags]"},
            {false, "223", "Open ID/symbol search tool [Crossreference]"},
            {false, "224", "Search ABB PBS 30 active step number in screentype 6 or 7"},
            {false, "225", "-"},
            {false, "226", "Page down ABB PBS30 step program"},
            {false, "227", "Page up ABB PBS30 step program"},
            {false, "228", "Change sheet ABB_PBS30 step program"},
            {false, "229", "Open new RT window"},
            {false, "230", "-"},
            {false, "231", "Navigate to previous screen(when opened before)"},
            {false, "232", "Navigate to next screen (when opened before)"},
            {false, "233", "Printer dialog"},
            {false, "234", "Export active screen to png/gif/jpg"},
            {false, "235", "-"},
            {false, "236", "Navigate to other screen on ID nummer instead of name"},
            {false, "237", "Run system module defined in symbol"},
            {false, "238", "-"},
            {false, "239", "-"},
            {false, "240", "Start/stop recipe loggers"},
            {false, "241", "Screen in screen navigation"},
            {false, "242", "General parameters screen sheet"},
            {false, "243", "Open screen content list"},
            {false, "244", "Open ABB PBS30 step program screen"},
            {false, "245", "same as 244,but then active step and screentype 7"},
            {false, "246", "same as 244, but only when symbol is selected"},
            {false, "247", "same as 245, but only when symbol is selected"},
            {false, "248", "Open PsxCad logic mode"},
            {false, "249", "Restart JAVA PLC / PsxCad logic mode"},
            {false, "250", "Open screen content list"},
            {false, "251", "Open PsxCad Alarmlist"},
            {false, "252", "Open user step program screen with special DBF String in popup screen symbols"},
            {false, "253", "ON/OFF screen bits for visual effects $$SR_"},
            {false, "254", "Close runtime (All active windows)"},
            {false, "255", "Open Runtime monitor & control (logic mode)"},
            {false, "256", "Compile & Run Java plugin source"},
            {false, "257", "Open Runtime memory usage window"},
            {false, "258", "Close active window"},
            {false, "259", "Open autoTrend screen"},
            {false, "260", "Add ID/signal to RT pause list"},
        };
        //</editor-fold>
        jButton1 = new JButton();
        jButton2 = new JButton();
        jScrollPane1 = new JScrollPane();
        jLabel1 = new JLabel();
        jTextField1 = new JTextField();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        jButton1.setFont(new Font("SansSerif", 0, 11)); // NOI18N
        jButton1.setText("Update");
        // Update confirms the current text field content; see jButton1ActionPerformed.
        jButton1.addActionListener((java.awt.event.ActionEvent evt) -> {
            jButton1ActionPerformed(evt);
        });

        jButton2.setFont(new Font("SansSerif", 0, 11)); // NOI18N
        jButton2.setText("Cancel");
        // Cancel closes without reporting anything back.
        jButton2.addActionListener((java.awt.event.ActionEvent evt) -> {
            jButton2ActionPerformed(evt);
        });

        //scrollpane aanmaken
        jTable1 = maakTabel(maakModel());
        jTable1.setFont(new Font("sansserif", 0, 11));
        // Together with the single-selection column model below, this lets the user select one
        // column at a time.
        jTable1.setColumnSelectionAllowed(true);
        jScrollPane1.setViewportView(jTable1);

        jTable1.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        // Narrow columns for the tickbox and the code leave most of the width to the description.
        jTable1.getColumnModel().getColumn(0).setPreferredWidth(50);
        jTable1.getColumnModel().getColumn(1).setPreferredWidth(50);
        jTable1.getColumnModel().getColumn(2).setPreferredWidth(740);

        jLabel1.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jLabel1.setText("Sequence of actions");

        jTextField1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // Placeholder only; the constructor overwrites it with the previous sequence right after
        // this method returns.
        jTextField1.setText("No action defined = 0");
        // Lets Enter in the text field confirm the sequence in the same way as the Update button.
        jTextField1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField1KeyPressed(evt);
            }
        });

        // Horizontal layout: the scroll pane spans the full width, Update and Cancel sit at
        // opposite ends, and the label is followed by a text field fixed at 408 pixels.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jScrollPane1)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(jButton1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jButton2))
                .addGroup(layout.createSequentialGroup()
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, 408, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 312, Short.MAX_VALUE)))
                .addContainerGap())
                );
        // Vertical layout: the table area is fixed at 607 pixels high, with the label row and then
        // the button row below it.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 607, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel1)
                .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 19, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jButton1)
                .addComponent(jButton2))
                .addContainerGap())
                );

        // Sizes the dialog from the layout before algemeneInitialisatie positions and shows it.
        pack();
    }

    /**
     * Sends the trimmed sequence and regel to the parent dialog, then clears and disposes this
     * dialog; the text is sent as it stands, including any codes typed by hand.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        hoofdClass.invullen_MouseKeyboardActies(regel, jTextField1.getText().trim());
        // Removes the child components before dispose so the closed dialog keeps no references to
        // its widgets.
        this.removeAll();
        this.dispose();
    }

    /**
     * Closes the dialog without calling the parent, so the parent's stored value stays as it was.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        this.removeAll();
        this.dispose();
    }

    /**
     * Reacts only to Enter and then does exactly what Update does; every other key is left to
     * normal text editing.
     */
    private void jTextField1KeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            hoofdClass.invullen_MouseKeyboardActies(regel, jTextField1.getText().trim());
            this.removeAll();
            this.dispose();
        }
    }

    //hulpfuncties
    private JTable maakTabel(DefaultTableModel model) {
        // Table subclass that picks a cell editor based on the cell's current value.
        return new JTable(model) {
            @Override
            public void tableChanged(TableModelEvent e) {
                // Determine whether this is structural change to data model
                boolean noRowIndex = (e.getFirstRow() == -1);
                super.tableChanged(e);
            }

            @Override
            public TableCellEditor getCellEditor(int row, int col) {
                // Only column 0 holds Booleans in data, so only the tickbox cells get the custom
                // editor; the other cells keep the default editor, and the model blocks editing
                // them anyway.
                if (getValueAt(row, col) instanceof Boolean) {
                    // A new editor instance is created on each call rather than shared between
                    // cells.
                    return new TableCellMultiEditor();
                }
                return super.getCellEditor(row, col);
            }
        };
    }

    /**
     * Model whose cell reads and writes go to the outer data array rather than the model's own
     * stored rows; the array passed to the constructor only sets the row and column counts.
     */
    private DefaultTableModel maakModel() {
        return new DefaultTableModel(data,
                new String[]{
                    "Selected", "value", "Description"
                }
                ) {
            // Declaring column 0 as Boolean makes the table draw it as a tickbox.
            Class[] types = new Class[]{
                java.lang.Boolean.class, java.lang.String.class, java.lang.Object.class
            };

            @Override
            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            // Only the tickbox column can be edited; codes and descriptions are read-only.
            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return columnIndex == 0;
            }

            // Reads the cell from data and returns null when data, the row, or the requested
            // column is missing, instead of throwing.
            @Override
            public Object getValueAt(int row, int col) {
                if (data != null) {
                    if (data[row] != null) {
                        if (data.length > 0 && data[row].length > col) {
                            return data[row][col];
                        }
                    }
                }
                return null;
            }

            // Stores a new tick state and keeps the text field in step with it. For example,
            // ticking row "15" while the field holds "2" gives "2+15", and unticking it again
            // gives "2".
            @Override
            public void setValueAt(Object value,
                    int row, int col) {
                // Null or empty values are ignored, so the cell and the text field stay unchanged.
                if (value != null && !value.toString().isEmpty()) {
                    // Only cells that already hold a Boolean are updated, which limits writes to
                    // column 0 even if this is called for another column.
                    if (data[row][col] instanceof Boolean) {
                        data[row][col] = value;
                        //bij selectie punt toevoegen aan textfield bij deselectie weghalen
                        if ((boolean) value) {
                            // Column 1 holds the row's code, which is the token written to the
                            // text field.
                            appendTekstVeld(data[row][1].toString());
                        } else {
                            weghalenUitTekstVeld(data[row][1].toString());
                        }
                    }
                }
            }
        };
    }

    /**
     * Appends a code to the "+"-joined sequence and treats "0" as the empty sequence. For example,
     * "0" plus 15 gives "15", and "2" plus 15 gives "2+15". Other text is kept as it is, so an
     * empty field plus 15 gives "+15".
     */
    private void appendTekstVeld(String softwareaddresToevoegen) {
        String textfieldTekst = jTextField1.getText().trim();
        // "0" stands for no action, so the first code replaces it instead of being joined to it.
        if (textfieldTekst.equals("0")) {
            jTextField1.setText(softwareaddresToevoegen);
        } else {
            // Ticking a code that is already in the sequence adds it again; this method does not
            // check for duplicates.
            jTextField1.setText(textfieldTekst + "+" + softwareaddresToevoegen);
        }
    }

    /**
     * Removes one code from the trimmed "+"-joined sequence by checking four cases in order: the
     * whole text, a leading entry, a trailing entry, or an inner entry. Because the "+" is
     * included in each match, removing 21 from "211+21" touches only the separate token 21 and
     * gives "211".
     */
    private void weghalenUitTekstVeld(String softwareaddresToevoegen) {
        String textfieldTekstWeghalen = jTextField1.getText().trim();
        // Removing the only code leaves the no-action value "0", which appendTekstVeld later
        // replaces again.
        if (textfieldTekstWeghalen.equals(softwareaddresToevoegen)) {
            textfieldTekstWeghalen = "0";//alles verwijderd tekst naar 0 zetten
        } else if (textfieldTekstWeghalen.startsWith(softwareaddresToevoegen + "+")) {
            // only strip the leading entry, not matching text further on
            textfieldTekstWeghalen = textfieldTekstWeghalen.substring((softwareaddresToevoegen + "+").length());
        } else if (textfieldTekstWeghalen.endsWith("+" + softwareaddresToevoegen)) {
            // Trailing case: for example, removing 211 from "2+15+211" cuts off "+211" and leaves
            // "2+15".
            String x = "+" + softwareaddresToevoegen;
            textfieldTekstWeghalen = textfieldTekstWeghalen.substring(0, textfieldTekstWeghalen.length() - x.length());
        } else {
            // Inner case: for example, removing 15 from "2+15+211" turns "+15+" into "+" and gives
            // "2+211". If the code is not in the text at all, nothing matches and the text stays
            // the same.
            textfieldTekstWeghalen = textfieldTekstWeghalen.replace("+" + softwareaddresToevoegen + "+", "+");
        }
        // The result is written back even when it did not change, so the field always shows the
        // trimmed form.
        jTextField1.setText(textfieldTekstWeghalen);
    }
}
