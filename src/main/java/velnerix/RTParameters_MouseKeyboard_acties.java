/*
 * Shows a non-modal, always-on-top dialog where the user picks mouse and keyboard runtime action
 * codes from a checkbox table and builds a plus-separated sequence such as 3+11+240. The
 * constructor fills the shared data rows, ticks the rows whose codes appear in the incoming
 * sequence, puts that sequence in the text field and then shows the dialog. Ticking or clearing a
 * box goes through the table model, which updates data and adds or removes the code in the text
 * field. Update or Enter hands the trimmed text back to the owning RuntimeParametersDialog along
 * with the row number the dialog was opened for, while Cancel only closes it.
 */
package velnerix;

import java.awt.Point;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

import program.Program;

import brasano.CalcLib;

import tables.TableCellMultiEditor;

/**
 * Because the dialog is non-modal, the constructor returns as soon as the window is shown, and the
 * chosen sequence reaches the caller later through hoofdClass.invullen_MouseKeyboardActies.
 */
public class RTParameters_MouseKeyboard_acties extends javax.swing.JDialog
{

    /**
     * Receiver of the finished sequence, called from both the Update button and the Enter key.
     */
    private final RuntimeParametersDialog hoofdClass;
    /**
     * Row number supplied by the caller and passed back unchanged with the result, so the caller
     * knows which of its rows to fill.
     */
    private final int regel;

    /**
     * Table rows of {Boolean selected, String code, String description}; the table model reads and
     * writes this array directly, so changes made here show in the table.
     */
    private Object[][] data;


    /**
     * The order of calls matters: initialisatie must build data and the table before
     * verwerkFuncties can tick rows, and the text field is set after both so it replaces the
     * default text with the incoming sequence.
     */
    public RTParameters_MouseKeyboard_acties( RuntimeParametersDialog inputHoofdClass, Point inputPunt, String inputFuncties, int inputRegelnummer)
    {
        hoofdClass = inputHoofdClass;
        regel = inputRegelnummer;

        initialisatie();
        verwerkFuncties(inputFuncties);
        // The text field gets the sequence exactly as passed in, while the ticks only cover codes
        // that exist in data, so an unknown code stays in the text without a ticked row.
        jTextField1.setText( inputFuncties);

        algemeneInitialisatie("mouse and key runtime functions", inputPunt);


    }

    /**
     * Sets title and position and shows the dialog; setVisible is called last so the window
     * appears already placed and titled.
     */
    private void algemeneInitialisatie( String inputTitel, Point inputPunt)
        {
        setTitle(inputTitel);
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // With no point given, the dialog opens at the location of the main program window.
        if( inputPunt == null)
        {
            setLocation(Program.tekenProgramma.getLocation());
        }
        else
            setLocation( inputPunt);

        // Always on top keeps the dialog above the main window, and non-modal lets the rest of the
        // program stay usable while it is open.
        setAlwaysOnTop( true);

        setModal( false);

        setVisible(true);

    }

    /**
     * Splits the sequence on "+" with CalcLib.JSsplit and ticks the row of each code, writing data
     * directly, so the text field is not touched here; for example "3+11" ticks the rows for 3 and
     * 11.
     */
    private void verwerkFuncties( String inputTekst)
    {
        String[] vars = {inputTekst};

        // Text without "+" is treated as a single code, so "240" ticks only row 240 and "0" ticks
        // nothing because no row has code 0.
        if( inputTekst.contains("+"))
            vars = CalcLib.JSsplit(inputTekst, "+");

        for( String var: vars)
        {
            // Tokens are trimmed and compared with the trimmed code column, so "3 + 11" matches as
            // well as "3+11".
            var = var.trim();

            for( int i=0; i< data.length ; i++)
           {
               if( var.equals(data[i][1].toString().trim()))
               {
                   data[i][0]= true;
                   // Codes in data are distinct, so the search stops at the first match; a token
                   // that matches no row is skipped.
                   break;
               }
           }            
        }

    }

    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JScrollPane jScrollPane1;
    private JTable jTable1;
    private JTextField jTextField1;

    private void initComponents()
    {

        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jButton1.setFont(new java.awt.Font("Tahoma", 0, 11)); // NOI18N
        jButton1.setText("Update");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            jButton1ActionPerformed(evt);
        }
        });

        jButton2.setFont(new java.awt.Font("Tahoma", 0, 11)); // NOI18N
        jButton2.setText("Cancel");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            jButton2ActionPerformed(evt);
        }
        });

        jTable1.setFont(new java.awt.Font("Tahoma", 0, 11)); // NOI18N
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
        new Object [][] {
        {null, "2", "Select symbols with mouse (rectangle should become visible)"},
        {null, "3", "Navigate to other screen: RT navigation in symbol ID_TXT_RT_CMD"},
        {null, "4", "Open popup screen defined in symbol POPUP_NAMEN"},
        {null, "6", "Navigate to other screen only when symbol is selected (RT_navigation)"},
        {null, "7", "Navigate to other screen only with {NAV... and $PSX$ symbols"},
        {null, "8", "Open popup screen defined in symbol as autogen"},
        {null, "11", "Send command value 11 in symbol ID_TXT_RT_CMD when activated in symbol"},
        {null, "12", "Send command value 12 in symbol ID_TXT_RT_CMD when activated in symbol"},
        {null, "15", "Slider change value function. example: on a mouse dragged event"},
        {null, "21", "Send command 11 from memory (command + ENTER)"},
        {null, "22", "Send command 12 from memory (command + ENTER)"},
        {null, "25", "Properties screen (logic mode)"},
        {null, "205", "Reset HCADWeb alarmlist"},
        {null, "206", "Acknowledge active alarm list"},
        {null, "209", "Select alternative text"},
        {null, "210", "Force signal value logic mode"},
        {null, "211", "Toggle boolean signal logic mode"},
        {null, "212", "Open HSDlogics screen (older simulator function with HCADWeb)"},
        {null, "213", "force command in HSDlogics (older simulator function with HCADWeb)"},
        {null, "214", "Show message screen HCADWeb"},
        {null, "215", "Open active communication list"},
        {null, "216", "Open active alarm list"},
        {null, "217", "Open navigation tree of screens"},
        {null, "223", "Open ID/symbol search tool"},
        {null, "224", "Search ABB PBS 30 active step number in screentype 6 or 7"},
        {null, "225", "Display communication send/receive"},
        {null, "226", "Page down ABB PBS30 step program"},
        {null, "227", "Page up ABB PBS30 step program"},
        {null, "228", "Display communication send/receive (IP2)"},
        {null, "229", "Open new RT window"},
        {null, "230", "Display choice menu proces data to HMI screens"},
        {null, "231", "Navigate to previous screen(when opened before)"},
        {null, "232", "Navigate to next screen (when opened before)"},
        {null, "233", "Printer dialog"},
        {null, "234", "Export active screen to png/gif/jpg"},
        {null, "235", "edit symbol in RT mode(sheet content rename list)"},
        {null, "236", "Navigate to other screen on ID nummer instead of name"},
        {null, "237", "edit symbol in RT mode(rename symbol object list)"},
        {null, "238", "HCADWeb signal status screen"},
        {null, "239", "Open HCADWeb HST screen"},
        {null, "240", "Start/stop recipe loggers"},
        {null, "241", "Screen in screen navigation"},
        {null, "242", "General parameters screen sheet"},
        {null, "243", "Open screen content list"},
        {null, "244", "Open ABB PBS30 step program screen"},
        {null, "245", "same as 244,but then active step and screentype 7"},
        {null, "246", "same as 244, but only when symbol is selected"},
        {null, "247", "same as 245, but only when symbol is selected"},
        {null, "248", "Open PsxCad logic mode"},
        {null, "249", "Restart JAVA PLC / PsxCad logic mode"},
        {null, "250", "Open screen content list"},
        {null, "251", "Open PsxCad Alarmlist"},
        {null, "252", "Open user step program screen with special DBF String in popup screen symbols"},
        {null, "253", "ON/OFF screen bits for visual effects $$SR_"}
        },
        new String [] {
            "Selected", "value", "Description"
        }
        ) {
            Class[] types = new Class [] {
                java.lang.Boolean.class, java.lang.String.class, java.lang.Object.class
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }
        });
        jTable1.setColumnSelectionAllowed(true);
        jScrollPane1.setViewportView(jTable1);
        jTable1.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 11)); // NOI18N
        jLabel1.setText("Sequence of actions");

        jTextField1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextField1.setText("No action defined = 0");
        jTextField1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField1KeyPressed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(jButton1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                        .addComponent(jButton2))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, 408, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 315, Short.MAX_VALUE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 645, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton1)
                    .addComponent(jButton2))
                .addContainerGap())
        );

        pack();
    }

    /**
     * Fills data and builds every component, then wires the buttons, the table and the text field
     * into a GroupLayout and packs the dialog.
     */
    private void initialisatie()
    {
        // Column 0 begins as false in every row, and verwerkFuncties sets it to true afterwards
        // for the codes that were passed in; column 1 holds the code as a String because codes are
        // matched and joined as text.
        data = new Object[][]
        {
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
            {false, "205", "Reset HCADWeb alarmlist"},
            {false, "206", "Acknowledge active alarm list"},
            {false, "209", "Select alternative text"},
            {false, "210", "Force signal value logic mode"},
            {false, "211", "Toggle boolean signal logic mode"},
            {false, "212", "Open HSDlogics screen (older simulator function with HCADWeb)"},
            {false, "213", "force command in HSDlogics (older simulator function with HCADWeb)"},
            {false, "214", "Show message screen HCADWeb"},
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
            {false, "225", "Display communication send/receive"},
            {false, "226", "Page down ABB PBS30 step program"},
            {false, "227", "Page up ABB PBS30 step program"},
            {false, "228", "Display communication send/receive (IP2)"},
            {false, "229", "Open new RT window"},
            {false, "230", "Display choice menu proces data to HMI screens"},
            {false, "231", "Navigate to previous screen(when opened before)"},
            {false, "232", "Navigate to next screen (when opened before)"},
            {false, "233", "Printer dialog"},
            {false, "234", "Export active screen to png/gif/jpg"},
            {false, "235", "edit symbol in RT mode(sheet content rename list)"},
            {false, "236", "Navigate to other screen on ID nummer instead of name"},
            {false, "237", "edit symbol in RT mode(rename symbol object list)"},
            {false, "238", "HCADWeb signal status screen"},
            {false, "239", "Open HCADWeb HST screen"},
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



        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        jLabel1 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);



        jButton1.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jButton1.setText("Update");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jButton2.setText("Cancel");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });


        // maakModel reads the data field, so this line must come after data has been assigned.
        jTable1 = maakTabel( maakModel());

        jTable1.setFont(new java.awt.Font("sansserif", 0, 11)); // NOI18N
        jTable1.setColumnSelectionAllowed(true);
        jScrollPane1.setViewportView( jTable1);
        jTable1.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

        // The code and checkbox columns stay narrow, leaving most of the width for the
        // descriptions.
        jTable1.getColumnModel().getColumn(0).setPreferredWidth(50);
        jTable1.getColumnModel().getColumn(1).setPreferredWidth(50);
        jTable1.getColumnModel().getColumn(2).setPreferredWidth(740);

        jLabel1.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jLabel1.setText("Sequence of actions");

        jTextField1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // This default is always replaced by the constructor's setText, which runs after
        // initialisatie.
        jTextField1.setText("No action defined = 0");
        // Enter in the field commits the text exactly as Update does, so a sequence typed by hand
        // can be accepted without using the table.
        jTextField1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField1KeyPressed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(jButton1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                        .addComponent(jButton2))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, 408, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 312, Short.MAX_VALUE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 607, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 19, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton1)
                    .addComponent(jButton2))
                .addContainerGap())
        );

        pack();
    }

    /**
     * Update: passes the row number and trimmed text to the owner, then closes and releases the
     * dialog.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt)
    {
        hoofdClass.invullen_MouseKeyboardActies( regel, jTextField1.getText().trim());
        removeAll();
        dispose();
    }

    /**
     * Cancel: closes without calling the owner, so the caller's value stays as it was.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt)
    {
        removeAll();
        dispose();
    }

    /**
     * Other keys are left to the text field, so typing edits the sequence freely, but hand edits
     * do not change the ticks in the table.
     */
    private void jTextField1KeyPressed(java.awt.event.KeyEvent evt)
    {
        if( evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            hoofdClass.invullen_MouseKeyboardActies( regel, jTextField1.getText().trim());
            removeAll();
            dispose();
        }
    }


    /**
     * Builds the table on the given model and returns a TableCellMultiEditor for any cell whose
     * value is a Boolean, which in data is only column 0; other cells get the standard editor.
     */
    private JTable maakTabel(DefaultTableModel inputModel)
    {
        return new JTable(inputModel)
        {
            public void tableChanged(TableModelEvent inputEvent)
            {
                boolean adjustRow = inputEvent.getFirstRow() == -1; // header row

                super.tableChanged(inputEvent);
            }

            @Override
            public TableCellEditor getCellEditor(int row, int column)
            {
                // The check looks at the current cell value rather than at the column number, and
                // a new editor instance is created on each call.
                if( getValueAt(row, column) instanceof Boolean)
                    return new TableCellMultiEditor();
                else
                    return super.getCellEditor(row, column);
            }
        };
    }


    /**
     * Builds the model over data; instead of using the model's own row storage, getValueAt and
     * setValueAt read and write the outer data array, so code that changes data directly is still
     * seen by the table.
     */
    private DefaultTableModel maakModel()
    {
        return new DefaultTableModel(data, new String[]
        {
            "Selected", "value", "Description"
        })
        {
            // Giving column 0 the Boolean class makes JTable draw it as a checkbox.
            Class[] types = new Class[]
            {
                Boolean.class, String.class, Object.class
            };

            @Override
            public Class getColumnClass(int columnIndex)
            {
                return types[columnIndex];
            }

            // Only the checkbox column can be edited, so codes and descriptions cannot be changed
            // from the table.
            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex)
            {
                //Alleen in column 0 aanwijsbaar
                if( columnIndex == 0)
                    return true;
                else
                    return false;
            }

            @Override
            public Object getValueAt(int row, int column)
            {
                // Guards against missing rows and against a column index beyond the row length,
                // returning null in those cases instead of throwing.
                if( data == null)
                    return null;

                if( data[row] == null)
                    return null;

                if( data.length>0 && data[row].length>column)
                    return data[row][column];
                else
                    return null;
            }

            // Receives edits from the checkbox column, stores them in data and keeps the text
            // field in step: ticking appends the row's code and clearing removes it.
            @Override
            public void setValueAt(Object aValue, int row, int column)
            {
                //Als er een object is meegegeven
                if( aValue == null || aValue.toString().isEmpty())
                    return;

                // Only cells that already hold a Boolean are written, so the code and description
                // columns cannot change here even if an editor is used on them.
                if( data[row][column] instanceof Boolean)
                {
                    data[row][column] = aValue;

                    // The value is cast to Boolean, so the checkbox editor is expected to supply
                    // Boolean values; the code in column 1 is the text that gets added or removed.
                    if( (Boolean)aValue)
                        appendTekstVeld( data[row][1].toString());
                    else
                        weghalenUitTekstVeld(data[row][1].toString());
                }
            }
        };
    }

    /**
     * Adds a code to the end of the sequence in the text field, treating "0" as an empty sequence.
     */
    private void appendTekstVeld( String inputTekst)
    {
        //Zet de tekst van de geselcteerde gegevens
        String gekozenWaarde = jTextField1.getText().trim();

        // A sequence of "0" means no action, so the first ticked code replaces it: "0" with 11
        // gives "11".
        if( gekozenWaarde.equals("0"))
        {
            jTextField1.setText(inputTekst);
        }
        else
        {
            // Otherwise the code is joined with "+": "3" with 11 gives "3+11". The method does not
            // check whether the code is already in the text.
            gekozenWaarde =gekozenWaarde +"+" + inputTekst;
            jTextField1.setText( gekozenWaarde);
        }

    }

    /**
     * Removes one code from the plus-separated sequence by trying four cases in order: the whole
     * text, a leading code, a trailing code and a middle code. Every case includes the "+"
     * separator, so removing 2 from "22+3" leaves the text unchanged rather than cutting into 22.
     */
    private void weghalenUitTekstVeld( String inputTekst)
    {
        //Zet de tekst van de geselcteerde gegevens
        String gekozenWaarde = jTextField1.getText().trim();
        String substringInput;

        // If the removed code was the only one, the text goes back to "0", which appendTekstVeld
        // later replaces.
        if( gekozenWaarde.equals(inputTekst))
        {
            jTextField1.setText("0");
        }
        else
            if( gekozenWaarde.startsWith(inputTekst+"+"))
            {
                // Leading code: removing 11 from "11+3" drops the 2 characters of "11" plus the
                // "+", which leaves "3".
                gekozenWaarde = gekozenWaarde.substring( inputTekst.length() + 1);
                jTextField1.setText( gekozenWaarde);
            }

            else
           if( gekozenWaarde.endsWith("+"+inputTekst))
           {
               // Trailing code: removing 11 from "3+11" drops the 3 characters of "+11" from the
               // end, which leaves "3".
               substringInput =  "+" + inputTekst;

               gekozenWaarde = gekozenWaarde.substring( 0, gekozenWaarde.length() - substringInput.length());

               jTextField1.setText( gekozenWaarde);
           }
           else
           {
               // Middle code: removing 11 from "3+11+12" turns "+11+" into "+" and gives "3+12";
               // String.replace changes every occurrence, and if the code is not found the text
               // stays as it is.
               gekozenWaarde = gekozenWaarde.replace("+"+inputTekst+"+", "+");
               jTextField1.setText( gekozenWaarde);
           }
    }

}
