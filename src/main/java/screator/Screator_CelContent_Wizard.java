/*
 * Swing panel for editing one cell of a ScreatorTable. invullenBasisGegevens loads the value, row,
 * column and symbol number and looks up an HTML description of that column. The type words in that
 * description decide which editors are enabled: the text field, a modal JColorChooser for Color
 * values, or jTable1, which spreads strings prefixed 'A;', 'B;', 'C;', '@;', '#;', '%;' or '*;'
 * over rows. CelInhoud, RIJ, KOLOM, currentColor and toolTipTekst carry state from loading to
 * saving, so loading must come first. Saving converts the text by type, or rebuilds the prefixed
 * string from the rows, and passes the result to hoofdClass.dataCelAanpassen.
 */
package screator;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import program.Program;

import brasano.CalcLib;

import tables.ColorTableColorChooser;

/**
 * The class implements ActionListener itself so that one actionPerformed serves two sources: the
 * color button jButton6, which carries the command 'edit', and the OK button of the color dialog,
 * which carries a different command. Most other buttons get anonymous listeners in initComponents
 * that forward to the jButtonNActionPerformed methods. Several of those methods are also called
 * directly with a null event, to expand a value that is already prefixed or to load a table built
 * by a fallback.
 */
public class Screator_CelContent_Wizard extends JPanel implements ActionListener
{
    /**
     * Button roles, taken from their texts and handlers: jButton1 saves, jButton2 to jButton4 load
     * color tables A, B and C, jButton5 and jButton7 convert between a Color and a '#name',
     * jButton6 opens the color dialog and shows the color as its background, jButton8 and jButton9
     * insert and delete table rows, and jButton10 to jButton13 load the text tables '@', '#', '%'
     * and '*'.
     */
    private JButton jButton1;
    private JButton jButton10;
    private JButton jButton11;
    private JButton jButton12;
    private JButton jButton13;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JButton jButton7;
    private JButton jButton8;
    private JButton jButton9;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    /**
     * Editor for prefixed values. Column 0 ('Variable') holds the prefix on row 0 and the variable
     * name or names below it. Column 1 ('Value') holds a key or a placeholder 'X', and column 2
     * ('Color') holds the entry values. The jButton handlers write this row layout and
     * invullenAangepasteCelInhoud reads it back in the same layout, so the two must change
     * together.
     */
    private JTable jTable1;
    /**
     * Holds the cell value as text. Its enabled state also works as a mode switch:
     * invullenAangepasteCelInhoud saves the text of an enabled field, while a disabled field means
     * the value lives in CelInhoud or in jTable1.
     */
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JTextField jTextField3;
    private JTextField jTextField4;
    /**
     * Shows the HTML description toolTipTekst of the loaded column, centered by
     * invullenBasisGegevens.
     */
    private JTextPane jTextPane1;
    
    /**
     * Working copy of the cell value. It starts as the loaded object and can be replaced by a
     * Color from the color dialog or from jButton7, by a converted text value, or by a string
     * rebuilt from jTable1. Whatever it holds when saving with a disabled text field is what goes
     * to hoofdClass.
     */
    private Object CelInhoud;
    
    /**
     * Owner table. Its dataCelAanpassen, called only from invullenAangepasteCelInhoud, is the only
     * way a change leaves this panel.
     */
    private final ScreatorTable hoofdClass;
    /**
     * Row of the loaded cell. It starts at -1, and jButton1ActionPerformed saves only once RIJ is
     * at least 0, so a panel that never had a cell loaded saves nothing.
     */
    private int RIJ = -1;
    /**
     * Column of the loaded cell. It is passed back with RIJ to dataCelAanpassen; the description
     * lookup uses the col argument of invullenBasisGegevens directly.
     */
    private int KOLOM = -1;
    
    /**
     * Built once in the constructor with an extra ColorTableColorChooser panel. It is reused for
     * every color edit, so actionPerformed reads the chosen color back from this same instance.
     */
    private final JColorChooser colorChooser;
    /**
     * Modal dialog around colorChooser. Its OK button reports to this panel's actionPerformed, and
     * it has no cancel listener, so Cancel leaves currentColor unchanged.
     */
    private final JDialog dialog;
    /**
     * Color being edited. It is set only when the loaded value or a jButton7 lookup is a Color and
     * stays null otherwise, which keeps the 'edit' branch of actionPerformed from opening the
     * dialog.
     */
    private Color currentColor;
    
    /**
     * HTML description of the loaded column, from maakToolTipTekstPerSymboolVeld. Besides being
     * shown, its words act as the column type: 'color', 'Integer' and 'String' select table
     * editors, and 'Boolean', 'Integer', 'Float' and 'Double' select the conversion on save. It is
     * null for a symbol or column that has no description.
     */
    private String toolTipTekst = "";

    /**
     * Background jButton6 had before any color was shown on it. It is used to restore the button
     * whenever the value is not a color.
     */
    private final Color knopKleurOrigineel;
    
    /**
     * When true, the table buttons stay disabled, Save is disabled, and jButton5ActionPerformed
     * does nothing.
     */
    private boolean readOnly;
    
    /**
     * Builds the widgets and the color dialog, then leaves the panel empty until
     * invullenBasisGegevens loads a cell.
     */
    public Screator_CelContent_Wizard(ScreatorTable hoofdClass, boolean readOnly)
    {
        this.hoofdClass = hoofdClass;
        this.readOnly = readOnly;
        
        // The widgets must exist before the chooser dialog and the jButton6 listener are set up
        // below.
        initComponents();

        colorChooser = new JColorChooser();
        colorChooser.addChooserPanel(new ColorTableColorChooser());
        // With 'this' as OK listener, pressing OK calls actionPerformed with the OK button's
        // command, which is not 'edit'. The null cancel listener means Cancel only closes the
        // dialog.
        dialog = JColorChooser.createDialog(this, "Pick a Color", true, colorChooser, this, null);
        
        // The 'edit' command lets actionPerformed tell a click on jButton6 apart from the dialog's
        // OK.
        jButton6.setActionCommand("edit");
        jButton6.addActionListener(this);
        
        // Read after initComponents, which never sets a background, so this is the look-and-feel
        // default that later resets restore.
        knopKleurOrigineel = jButton6.getBackground();
        
        // Removes the four empty placeholder rows that initComponents put into the table model.
        leegMakenTabel(true);
        
        // Save is the only button whose state invullenBasisGegevens and initialiseerKnoppen never
        // change, so read-only mode is applied to it once, here.
        jButton1.setEnabled(!this.readOnly);
    }
       
    /**
     * Loads one cell into the panel and sets every editor's state for it. symbol picks the
     * description list and col the entry in it, so the same column number can mean different types
     * for different symbols. It must run before saving: it sets RIJ, KOLOM, CelInhoud,
     * currentColor and toolTipTekst, which the handlers and invullenAangepasteCelInhoud read.
     */
    public void invullenBasisGegevens(Object cellContent, int row, int col, int symbol)
    {
        // Starts with all table and color buttons disabled and an empty table, so nothing from the
        // previous cell stays active; only the checks below turn buttons back on.
        initialiseerKnoppen(false);    
        leegMakenTabel(true);
        CelInhoud = cellContent;
        RIJ = row;
        KOLOM = col;
        
        // A null cell shows as an empty field. The empty string matches none of the prefixes
        // below, so the field stays editable as text.
        String inhoud = "";
        if (cellContent != null)
            inhoud = cellContent.toString();
        
        jTextField1.setText(inhoud);
        
        // A value starting with "brasano.", "java." or "#" is a color or function reference. The
        // text field is locked for these and the color button is used instead; every other value
        // stays editable as text.
        boolean isEnabled = !(inhoud.startsWith("brasano.") ||  inhoud.startsWith("java.") ||  inhoud.startsWith("#"));
        boolean isKleur = !isEnabled;
        
        jTextField1.setEditable(isEnabled);
        jTextField1.setEnabled(isEnabled);
        
        // A plain java.awt.Color has a toString that starts with 'java.awt.Color', so it lands
        // here with its text locked and the color button enabled. The swatch shows the color only
        // for an actual Color object; a 'brasano.' or '#' text keeps the default background.
        jButton6.setEnabled(isKleur);
        // currentColor is reset on every load, so a color from the previous cell cannot be edited
        // into this one.
        currentColor = (cellContent instanceof Color) ? (Color)cellContent : null;
        if (isKleur && cellContent instanceof Color)
            jButton6.setBackground((Color)cellContent);
        else
            jButton6.setBackground(knopKleurOrigineel);
        
        // The row, column and symbol fields are display only; initComponents makes them read-only
        // and disabled.
        jTextField2.setText(row+"");
        jTextField3.setText(col+"");
        jTextField4.setText(NaamSymbool(symbol));
        
        // Looks up the description for this symbol and column. For example, symbol 0 with column 9
        // gives the line list's 'color 0' entry, typed 'Integer or Color'.
        toolTipTekst = maakToolTipTekstPerSymboolVeld(symbol, col);
        
        boolean kleurTabel = false;
        boolean textTabel = false;
        
        // These are case-sensitive substring tests on the whole HTML text, heading included. For
        // symbol 0, column 6 ('line color type', Boolean) the heading alone sets kleurTabel.
        // Column 4 ('end point X1', Integer) sets it through 'Integer'. A text column such as
        // symbol 4, column 5 ('font name', String) sets textTabel. In read-only mode, or with no
        // description, both stay false.
        if (toolTipTekst!= null && !readOnly)
        {
            kleurTabel = toolTipTekst.contains("color");
            
            if (!kleurTabel)
                kleurTabel = toolTipTekst.contains("Integer");

            textTabel = toolTipTekst.contains("String");
        }
        
        // The color and text button groups are exclusive. When kleurTabel holds, the else-if below
        // leaves jButton10 to jButton13 disabled even if the description also says String.
        jButton2.setEnabled(kleurTabel);
        jButton3.setEnabled(kleurTabel);
        jButton4.setEnabled(kleurTabel);
        
        
        
        if (kleurTabel)
        {
            // Only one direction of conversion is offered at a time: a value already written as
            // '#name' can be turned back into a Color, and anything else can be turned into a
            // name.
            if (inhoud.startsWith("#"))
            {
                jButton5.setEnabled(false); // kleur to colorname
                jButton7.setEnabled(true);  // colorname to kleur 
            }
            else
            {
                jButton5.setEnabled(true);
                jButton7.setEnabled(false);
            }
            
            // A value that is already prefixed opens in its table at once, through the same
            // handler the button uses. The event argument is null, and the handlers never read it.
            if (jTextField1.getText().trim().startsWith("A;") && kleurTabel)
                jButton2ActionPerformed(null);
            else if (jTextField1.getText().trim().startsWith("B;") && kleurTabel)
                jButton3ActionPerformed(null);
            else if (jTextField1.getText().trim().startsWith("C;") && kleurTabel)
                jButton4ActionPerformed(null);
        }
        else if (textTabel)
        {
            jButton10.setEnabled(textTabel); // @
            jButton11.setEnabled(textTabel); // #
            jButton12.setEnabled(textTabel); // %
            jButton13.setEnabled(textTabel); // *
             
            // The same auto-expansion is done for the text tables. Each handler checks its own
            // type word again before loading.
            if (jTextField1.getText().trim().startsWith("@;") && textTabel)
                jButton10ActionPerformed(null);
            else if (jTextField1.getText().trim().startsWith("#;") && textTabel)
                jButton11ActionPerformed(null);
            else if (jTextField1.getText().trim().startsWith("%;") && textTabel)
                jButton12ActionPerformed(null);
            else if (jTextField1.getText().trim().startsWith("*;") && textTabel)
                jButton13ActionPerformed(null);
        }
        
        // setText replaces the whole document, so the centering below comes after it and covers
        // the full new length, making every paragraph of the description centered.
        jTextPane1.setText(toolTipTekst);
        StyledDocument doc = jTextPane1.getStyledDocument();
        SimpleAttributeSet center = new SimpleAttributeSet();
        
        StyleConstants.setAlignment(center, StyleConstants.ALIGN_CENTER);
        doc.setParagraphAttributes(0, doc.getLength(), center, false);        
    }
       
    
    /**
     * Builds and lays out the widgets. jButton2 to jButton5, jButton7 and jButton10 to jButton13
     * start disabled and are turned on per cell by invullenBasisGegevens. jButton6 gets no
     * listener here; the constructor adds one together with its 'edit' command.
     */
    private void initComponents()
    {
        jLabel1 = new JLabel();
        jButton1 = new JButton();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jTextField2 = new JTextField();
        jTextField3 = new JTextField();
        jLabel4 = new JLabel();
        jTextField4 = new JTextField();
        jScrollPane2 = new JScrollPane();
        jTextPane1 = new JTextPane();
        jButton2 = new JButton();
        jButton3 = new JButton();
        jButton4 = new JButton();
        jButton5 = new JButton();
        jButton7 = new JButton();
        jPanel1 = new JPanel();
        jButton6 = new JButton();
        jTextField1 = new JTextField();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jButton8 = new JButton();
        jButton9 = new JButton();
        jButton10 = new JButton();
        jButton11 = new JButton();
        jButton12 = new JButton();
        jButton13 = new JButton();

        jLabel1.setFont(new Font("sansserif", 0, 11)); // NOI18N
        jLabel1.setText("Cell content");

        jButton1.setText("Save in cell");
        // Save forwards to jButton1ActionPerformed, the only caller of invullenAangepasteCelInhoud
        // and so the only path from this panel to dataCelAanpassen.
        jButton1.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jButton1ActionPerformed(evt);
            }
        });

        jLabel2.setFont(new Font("sansserif", 0, 11)); // NOI18N
        jLabel2.setText("Row");

        jLabel3.setFont(new Font("sansserif", 0, 11)); // NOI18N
        jLabel3.setText("Column");

        // Row, column and symbol are shown for reference only: not editable and disabled.
        jTextField2.setEditable(false);
        jTextField2.setFont(new Font("sansserif", 0, 11)); // NOI18N
        jTextField2.setHorizontalAlignment(JTextField.CENTER);
        jTextField2.setEnabled(false);

        jTextField3.setEditable(false);
        jTextField3.setFont(new Font("sansserif", 0, 11)); // NOI18N
        jTextField3.setHorizontalAlignment(JTextField.CENTER);
        jTextField3.setEnabled(false);

        jLabel4.setFont(new Font("sansserif", 0, 11)); // NOI18N
        jLabel4.setText("Basic symbol");

        jTextField4.setEditable(false);
        jTextField4.setFont(new Font("sansserif", 0, 11)); // NOI18N
        jTextField4.setHorizontalAlignment(JTextField.CENTER);
        jTextField4.setEnabled(false);

        // The HTML content type makes the description's b and br tags render instead of showing as
        // text.
        jTextPane1.setContentType("text/html");
        jScrollPane2.setViewportView(jTextPane1);

        jButton2.setFont(new Font("sansserif", 0, 11)); // NOI18N
        jButton2.setText("Color table booleans [A;]");
        jButton2.setEnabled(false);
        // jButton2 to jButton4 and jButton10 to jButton13 each forward to a handler that either
        // loads the current prefixed text into jTable1 or first builds such a text.
        jButton2.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jButton2ActionPerformed(evt);
            }
        });

        jButton3.setFont(new Font("sansserif", 0, 11)); // NOI18N
        jButton3.setText("Color table integer [B;]");
        jButton3.setEnabled(false);
        jButton3.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jButton3ActionPerformed(evt);
            }
        });

        jButton4.setFont(new Font("sansserif", 0, 11)); // NOI18N
        jButton4.setText("Color table integer [C;]");
        jButton4.setEnabled(false);
        jButton4.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jButton4ActionPerformed(evt);
            }
        });

        jButton5.setFont(new Font("sansserif", 0, 11)); // NOI18N
        jButton5.setText("Color --> color Name ");
        jButton5.setEnabled(false);
        // jButton5 and jButton7 undo each other; invullenBasisGegevens and both handlers keep
        // exactly one of them enabled while a color column is loaded.
        jButton5.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jButton5ActionPerformed(evt);
            }
        });

        jButton7.setFont(new Font("sansserif", 0, 11)); // NOI18N
        jButton7.setText("color Name --> Color ");
        jButton7.setEnabled(false);
        jButton7.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jButton7ActionPerformed(evt);
            }
        });

        jButton6.setFont(new Font("sansserif", 0, 11)); // NOI18N
        jButton6.setEnabled(false);

        jTextField1.setFont(new Font("sansserif", 0, 11)); // NOI18N
        jTextField1.setHorizontalAlignment(JTextField.CENTER);

        // jPanel1 stacks the text field above the 108-pixel-wide color button, which is indented
        // by 70.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(70, 70, 70)
                .addComponent(jButton6, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(80, Short.MAX_VALUE))
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jTextField1)
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton6, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jTable1.setFont(new Font("sansserif", 0, 11)); // NOI18N
        // Four empty rows under the three column headers. The constructor empties the rows at
        // once, so only the headers matter, and every handler later adds rows of exactly three
        // cells to match.
        jTable1.setModel(new DefaultTableModel(
            new Object [][]
            {
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null}
            },
            new String []
            {
                "Variable", "Value", "Color"
            }
        ));
        jScrollPane1.setViewportView(jTable1);

        jButton8.setText("Insert row");
        // Insert row and Delete row act on jTable1 only. The cell value changes only when Save
        // rebuilds it from the rows.
        jButton8.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jButton8ActionPerformed(evt);
            }
        });

        jButton9.setText("Delete row");
        jButton9.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jButton9ActionPerformed(evt);
            }
        });

        jButton10.setFont(new Font("sansserif", 0, 11)); // NOI18N
        jButton10.setText("Text generator [@;]");
        jButton10.setEnabled(false);
        jButton10.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jButton10ActionPerformed(evt);
            }
        });

        jButton11.setFont(new Font("sansserif", 0, 11)); // NOI18N
        jButton11.setText("Text generator [#;]");
        jButton11.setEnabled(false);
        jButton11.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jButton11ActionPerformed(evt);
            }
        });

        jButton12.setFont(new Font("sansserif", 0, 11)); // NOI18N
        jButton12.setText("Text generator [%;]");
        jButton12.setEnabled(false);
        jButton12.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jButton12ActionPerformed(evt);
            }
        });

        jButton13.setFont(new Font("sansserif", 0, 11)); // NOI18N
        jButton13.setText("Text generator [*;]");
        jButton13.setEnabled(false);
        jButton13.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jButton13ActionPerformed(evt);
            }
        });

        // Horizontally, the main layout has a left block (labels and fields above the description
        // pane), then the color-table button column and the text-table button column, with Save
        // below them. To the right sits the 431-wide table, with Insert row and Delete row under
        // it. Vertically, the table is 218 high and the description pane 80.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jLabel1)
                                .addGap(18, 18, 18)
                                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jLabel4)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jTextField4, GroupLayout.PREFERRED_SIZE, 283, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jLabel2)
                                .addGap(18, 18, 18)
                                .addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel3)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jTextField3, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                            .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 359, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(jButton2, GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE)
                            .addComponent(jButton3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jButton4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jButton5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jButton7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(jButton10, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jButton11, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jButton12, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jButton13, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                    .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButton8, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jButton9, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 431, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(16, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 218, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jButton8)
                            .addComponent(jButton9)))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(jLabel1)
                                    .addComponent(jButton2)
                                    .addComponent(jButton10))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(jButton3)
                                    .addComponent(jButton11)))
                            .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jButton12)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                            .addComponent(jLabel2)
                                            .addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(jLabel3)
                                            .addComponent(jTextField3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                            .addComponent(jLabel4)
                                            .addComponent(jTextField4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(jButton4)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                            .addComponent(jButton13)
                                            .addComponent(jButton5))))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jButton7)
                                    .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton1)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    /**
     * Nothing is saved while no cell is loaded, or in read-only mode.
     */
    private void jButton1ActionPerformed(ActionEvent evt)
    {
        if (RIJ >= 0 && !readOnly)
            invullenAangepasteCelInhoud();
    }

    /**
     * Turns the color on jButton6 into a '#name' text. Program.kleurTabel is read as rows of
     * {name, Color}, and the first row whose Color equals the button's background (same RGB and
     * alpha) gives the name. The second entry of every row checked must be a Color, or the cast
     * throws ClassCastException.
     */
    private void jButton5ActionPerformed(ActionEvent evt)
    {                                         
        if (!readOnly)
        {
            Color ButtonColor = jButton6.getBackground();
            
            Boolean colorFound = false;
            String kleurName = "";
            
            // The search stops at the first match, so with two rows of the same color the earlier
            // name is used.
            for (Object[] obj : Program.kleurTabel)
            {
                Color kleur = (Color)obj[1];
                
                if (kleur.equals(ButtonColor))
                {
                    kleurName = "#"+obj[0];
                    colorFound = true;
                    break;
                }
            }
            
            // A color not in the table is appended under a generated name. The array is copied one
            // longer, and the new row takes the old length as its suffix. With 40 rows, the new
            // row sits at index 40 and is named GENX_COLOR_40; after the swap the length is 41, so
            // length-1 gives the same 40 for the text '#GENX_COLOR_40'. Program.kleurTabel is
            // replaced rather than changed in place, so code still holding the old array does not
            // see the new row.
            if (!colorFound)
            {
                Object[][] AKT_Colors = new Object[Program.kleurTabel.length+1][];
                
                System.arraycopy(Program.kleurTabel, 0, AKT_Colors, 0, Program.kleurTabel.length);
                
                AKT_Colors[Program.kleurTabel.length] = new Object[]{"GENX_COLOR_"+Program.kleurTabel.length, ButtonColor};

                Program.kleurTabel = AKT_Colors;
                
                kleurName = "#GENX_COLOR_"+(Program.kleurTabel.length-1);
            }
            
            // The name is now the value. The field is unlocked and the swatch reset and disabled,
            // so saving takes the text path and passes the '#name' to dataCelAanpassen without
            // conversion.
            jTextField1.setText(kleurName);
            jTextField1.setEditable(true);
            jTextField1.setEnabled(true);
            jButton6.setBackground(knopKleurOrigineel);
            jButton6.setEnabled(false);

            // Swaps which conversion is offered; jButton7 can turn the name back into the Color.
            jButton5.setEnabled(false);    
            jButton7.setEnabled(true);
        }
    }                                         

    /**
     * Does the reverse of jButton5ActionPerformed. It finds the row of Program.kleurTabel whose
     * name, with '#' in front, equals the trimmed text, and puts that row's Color into jButton6,
     * currentColor and CelInhoud. Text without '#', or with an unknown name, changes nothing.
     */
    private void jButton7ActionPerformed(ActionEvent evt)
    {                                         
        String ButtonTekst = jTextField1.getText().trim();
        
        if (ButtonTekst.startsWith("#"))
        {
            for (Object[] obj : Program.kleurTabel)
            {
                if (ButtonTekst.equals("#"+(String)obj[0].toString()))
                {
                    jButton6.setBackground((Color)obj[1]);
                    currentColor = (Color)obj[1];
                    CelInhoud = (Color)obj[1];

                    // Locking the field makes a later save skip the text path. A text such as
                    // '#GENX_COLOR_40' starts with none of the table prefixes, so
                    // invullenAangepasteCelInhoud saves CelInhoud, the Color itself.
                    jTextField1.setEditable(false);
                    jTextField1.setEnabled(false);
                    jButton6.setEnabled(true);
                    
                    jButton5.setEnabled(true);    
                    jButton7.setEnabled(false);
                    
                    // Stops at the first match, so with duplicate names the earliest row wins.
                    return;
                }
            }
        }
    }                                         

    /**
     * Shows an 'A;' value in the table, or first builds one from the current value. The fallbacks
     * call this method again with the built text; that text starts with 'A;' and holds a comma, so
     * the second call takes the table branch and does not recurse further.
     */
    private void jButton2ActionPerformed(ActionEvent evt)
    {
        boolean isColorTabel = toolTipTekst.contains("color");

        // for Integer A_kleurTabel instead of Colors    
        if (!isColorTabel)
            isColorTabel = toolTipTekst.contains("Integer");
        
        // The trimmed text is read once here; later tests use this copy, not the field.
        String tekst = jTextField1.getText().trim();

        if (isColorTabel)
        {
            // Table branch. The text is cut at ';' into prefix, variable names and values, and
            // those parts are cut again at ','. There is one more value than there are names:
            // 'A;$a,$b;v0,v1,v2' gives the rows (A, X, v0), ($a, X, v1) and ($b, X, v2). The 'X'
            // in column 1 is a filler that the A rebuild in invullenAangepasteCelInhoud never
            // reads.
            if (tekst.startsWith("A;") && tekst.contains(","))
            {
                String[] AKT_veld    = CalcLib.JSsplit(tekst, ";");
                
                String[] AKT_Columns  = CalcLib.JSsplit(AKT_veld[1], ",");
                String[] AKT_values  = CalcLib.JSsplit(AKT_veld[2], ",");
                Object[][] AKT_rows = new Object[AKT_values.length][3];

                DefaultTableModel dm = (DefaultTableModel)jTable1.getModel();

                // Rows are removed from the last one down, so the indexes still to be removed stay
                // valid as rows go away.
                int rKnt = dm.getRowCount()-1;
                for (int a = rKnt; a >= 0; --a)
                    dm.removeRow(a);

                AKT_rows[0][0] = AKT_veld[0];
                for (int v = 0; v < AKT_rows.length; v++)
                {
                    // The length test leaves column 0 empty (null) for values beyond the listed
                    // names instead of reading past AKT_Columns.
                    if (v >= 1 && AKT_Columns.length > v-1)
                        AKT_rows[v][0] = AKT_Columns[v-1];
                    AKT_rows[v][1] = "X";
                    AKT_rows[v][2] = AKT_values[v];

                    dm.addRow(AKT_rows[v]);
                }
                
                // Disabling the field marks the table as the source of the value: on save it is
                // rebuilt from the rows.
                jTextField1.setEnabled(false);
                dm.fireTableDataChanged();
            }
            else
            {
                // isNormaleKleur is true when the text is a 'brasano.' or 'java.' reference, which
                // is how a Color cell shows, as 'java.awt.Color[...]'.
                boolean isGeenFunctieverwijzing =  !(tekst.startsWith("brasano.") ||  tekst.startsWith("java."));
                boolean isNormaleKleur = !isGeenFunctieverwijzing;   
                
                if (isNormaleKleur)
                {
                    // A Color is first named through jButton5ActionPerformed, which also unlocks
                    // the field and writes '#name' into it. The name then becomes the second value
                    // after '#WIT': for example, '#GENX_COLOR_40' gives
                    // 'A;$CV_INP;#WIT,#GENX_COLOR_40'.
                    if (CelInhoud instanceof java.awt.Color)
                    {
                        jButton5ActionPerformed(null);
                        tekst = "A;$CV_INP;#WIT,"+jTextField1.getText();
                        jTextField1.setText(tekst);
                        jButton2ActionPerformed(null);
                    }
                }
                
                // Text that already holds a color name is wrapped the same way. After the Color
                // case above, tekst holds the built 'A;' text, which fails this test, and
                // CelInhoud is a Color, so the Integer case is skipped too.
                if (tekst.startsWith("#"))
                {
                    tekst = "A;$CV_INP;#WIT,"+jTextField1.getText();
                    jTextField1.setText(tekst);
                    jButton2ActionPerformed(null);
                }
                else if (CelInhoud instanceof java.lang.Integer)
                {
                    // An Integer cell gets a default two-value table '10,10'.
                    // jButton5ActionPerformed runs first; it unlocks the field and may append the
                    // swatch's current background to Program.kleurTabel under a new name.
                    jButton5ActionPerformed(null);
                
                    tekst = "A;$CV_INP;10,10";
                    jTextField1.setText(tekst);
                    jButton2ActionPerformed(null);
                }
            }
        }
    }                                         

    /**
     * Inserts a copy of the selected row just above it, or, when nothing is selected, a copy of
     * the last row just above the last row. For example, with three rows and row 1 selected, row
     * 1's three cells are copied and inserted at index 1, pushing the old row 1 to index 2. On an
     * empty table vRij stays -1 and the new row is all null.
     */
    private void jButton8ActionPerformed(ActionEvent evt)
    {                                         
        DefaultTableModel dm = (DefaultTableModel)jTable1.getModel();
        
        Object[] lRij = new Object[3];
        int vRij = jTable1.getSelectedRow();
        
        if (vRij < 0)
            vRij = dm.getRowCount()-1;
        
        for (int k = 0; k < 3; k++)
        {
            if (vRij >= 0)
                lRij[k] = dm.getValueAt(vRij, k);
        }
        
        // Math.max keeps the insert index at 0 for the empty-table case.
        dm.insertRow(Math.max(vRij, 0), lRij);
        dm.fireTableDataChanged();
    }                                         

    /**
     * Deletes the selected row. With nothing selected, getSelectedRow gives -1;
     * convertRowIndexToModel passes that through when the table has no row sorter, and the range
     * check then skips the delete.
     */
    private void jButton9ActionPerformed(ActionEvent evt)
    {                                         
        int rijToDelete = jTable1.getSelectedRow();

        rijToDelete = jTable1.convertRowIndexToModel(rijToDelete);                      
        DefaultTableModel dm = (DefaultTableModel) jTable1.getModel();
        
        if ((rijToDelete >= 0 )&& (rijToDelete < dm.getRowCount()))
        {
            dm.removeRow(rijToDelete);
            dm.fireTableDataChanged();
        }
    }                                         

    /**
     * C tables pair each entry with a key. Values are 'key:value' items, cut at ':' into column 1
     * and column 2, while column 0 carries only the prefix on row 0 and the single variable name
     * on row 1. 'C;$CV_INT;0:#WIT,1:#ZWART' gives the rows (C, 0, #WIT) and ($CV_INT, 1, #ZWART).
     * Here only the word 'color' in toolTipTekst enables loading, not 'Integer'.
     */
    private void jButton4ActionPerformed(ActionEvent evt)
    {        
        boolean isColorTabel = toolTipTekst.contains("color");
        String tekst = jTextField1.getText().trim();
        
        if (isColorTabel)
        {
            if (tekst.startsWith("C;") && tekst.contains(","))
            {
                String[] AKT_veld = CalcLib.JSsplit(tekst, ";");
                
                String AKT_Column = AKT_veld[1];
                String[] AKT_values = CalcLib.JSsplit(AKT_veld[2], ",");
                
                Object[][] AKT_rows = new Object[AKT_values.length][3];
                
                DefaultTableModel dm = (DefaultTableModel)jTable1.getModel();
                
                int rKnt = dm.getRowCount()-1;
                for (int a = rKnt; a >= 0; --a)
                    dm.removeRow(a);
                
                AKT_rows[0][0] = AKT_veld[0];
                // Row 1 is written before the loop, so the value list needs at least two items,
                // and each item needs a ':' so that AKT[1] exists.
                AKT_rows[1][0] = AKT_Column;
                
                for (int v = 0; v < AKT_rows.length; v++)
                {
                    String[] AKT = CalcLib.JSsplit(AKT_values[v], ":");
                    
                    AKT_rows[v][1] = AKT[0];
                    AKT_rows[v][2] = AKT[1];
                    
                    dm.addRow(AKT_rows[v]);
                }
                
                jTextField1.setEnabled(false);
                dm.fireTableDataChanged();
                
                return;
            }
            else
            {
                // In the fallbacks, a Color cell is named and becomes key 1 after '#WIT' as key 0.
                // A '#name' text is wrapped the same way, and anything else gets the default pair
                // '0:#WIT,1:#ZWART'. Each fallback builds a 'C;' text with a comma and calls this
                // method once more, which then loads the table.
                boolean isGeenFunctieverwijzing =  !(tekst.startsWith("brasano.") ||  tekst.startsWith("java."));
                
                boolean isNormaleKleur = !isGeenFunctieverwijzing;
                if (isNormaleKleur)
                {
                    if (CelInhoud instanceof java.awt.Color)
                    {
                        jButton5ActionPerformed(null);
                        tekst = "C;$CV_INT;0:#WIT,1:"+jTextField1.getText();
                        jTextField1.setText(tekst);
                        jButton4ActionPerformed(null);
                        // The return stops the '#' test below from building a second table from
                        // the old text; the built text has already been loaded by the call above.
                        return;
                    }
                }
                
                if (tekst.startsWith("#"))
                {
                    tekst = "C;$CV_INT;0:#WIT,1:"+jTextField1.getText();
                    jTextField1.setText(tekst);
                    jButton4ActionPerformed(null);
                }
                else
                {
                    tekst = "C;$CV_INT;0:#WIT,1:#ZWART";
                    jTextField1.setText(tekst);
                    jButton4ActionPerformed(null);
                }
            }
        }
    }                                         

    /**
     * Text-table version of the 'A;' layout, with prefix '@;': the same row shape (prefix row, one
     * more value than names, 'X' filler in column 1), but enabled by 'String' in the description.
     * '@;$a;v0,v1' gives (@, X, v0) and ($a, X, v1).
     */
    private void jButton10ActionPerformed(ActionEvent evt)
    {        
        boolean isTextTabel = toolTipTekst.contains("String");
        String tekst = jTextField1.getText().trim();
        
        if (isTextTabel)
        {
            if (tekst.startsWith("@;") && tekst.contains(","))
            {
                String[] AKT_veld = CalcLib.JSsplit(tekst, ";");
                
                String[] AKT_Columns = CalcLib.JSsplit(AKT_veld[1], ",");
                String[] AKT_values  = CalcLib.JSsplit(AKT_veld[2], ",");
                
                Object[][] AKT_rows = new Object[AKT_values.length][3];
                
                DefaultTableModel dm = (DefaultTableModel)jTable1.getModel();
                
                int rKnt = dm.getRowCount()-1;
                for (int a = rKnt; a >= 0; --a)
                    dm.removeRow(a);
                
                AKT_rows[0][0] = AKT_veld[0];
                for (int v = 0; v < AKT_rows.length; v++)
                {
                    // Names are read here without a length test, so the text must list exactly one
                    // name fewer than values, or at least that many names.
                    if (v >= 1)
                        AKT_rows[v][0] = AKT_Columns[v-1];
                    
                    AKT_rows[v][1] = "X";
                    AKT_rows[v][2] = AKT_values[v];
                    
                    dm.addRow(AKT_rows[v]);
                }
                
                jTextField1.setEnabled(false);
                dm.fireTableDataChanged();
            }
            else
            {
                // In the fallbacks, a Color cell and a '#name' text both end up as
                // '@;$CV_INP;#WIT,<name>', and a second call loads it. Any other text is left as
                // it is, and the table stays empty.
                boolean isGeenFunctieverwijzing = !(tekst.startsWith("brasano.") ||  tekst.startsWith("java."));
                boolean isNormaleKleur = !isGeenFunctieverwijzing;
                
                if (isNormaleKleur)
                {
                    if (CelInhoud instanceof java.awt.Color)
                    {
                        jButton5ActionPerformed(null);
                        tekst = "@;$CV_INP;#WIT,"+jTextField1.getText();
                        jTextField1.setText(tekst);
                        jButton10ActionPerformed(null);
                    }
                }

                if (tekst.startsWith("#"))
                {
                    tekst = "@;$CV_INP;#WIT,"+jTextField1.getText();
                    jTextField1.setText(tekst);
                    jButton10ActionPerformed(null);
                }
            }
        }
    }                                         

    /**
     * A '#;' table in the B layout: prefix on row 0, a single variable name on row 1, 'X' fillers
     * in column 1 and the values in column 2. '#;$CV_INT;#WIT,#ZWART' gives (#, X, #WIT) and
     * ($CV_INT, X, #ZWART). The value list needs at least two items, because row 1 is written
     * before the loop.
     */
    private void jButton11ActionPerformed(ActionEvent evt)
    {        
        boolean isTextTabel = toolTipTekst.contains("String");
        String tekst = jTextField1.getText().trim();
        
        if (isTextTabel)
        {
            if (tekst.startsWith("#;") && tekst.contains(","))
            {
                String[] AKT_veld = CalcLib.JSsplit(tekst, ";");
                String AKT_Column = AKT_veld[1];
                String[] AKT_values = CalcLib.JSsplit(AKT_veld[2], ",");
                
                Object[][] AKT_rows = new Object[AKT_values.length][3];

                DefaultTableModel dm = (DefaultTableModel)jTable1.getModel();
                
                int rKnt = dm.getRowCount()-1;
                
                for (int a = rKnt; a >= 0; --a)
                    dm.removeRow(a);

                AKT_rows[0][0] = AKT_veld[0];
                AKT_rows[1][0] = AKT_Column;
                
                for (int v = 0; v < AKT_rows.length; v++)
                {
                    AKT_rows[v][1] = "X";
                    AKT_rows[v][2] = AKT_values[v];
                    
                    dm.addRow(AKT_rows[v]);
                }
                
                jTextField1.setEnabled(false);
                dm.fireTableDataChanged();
            }
            else
            {
                boolean isGeenFunctieverwijzing = !(tekst.startsWith("brasano.") ||  tekst.startsWith("java."));
                boolean isNormaleKleur = !isGeenFunctieverwijzing;
                
                if (isNormaleKleur)
                {
                    if (CelInhoud instanceof java.awt.Color)
                    {
                        jButton5ActionPerformed(null);
                        tekst = "#;$CV_INT;#WIT,"+jTextField1.getText();
                        jTextField1.setText(tekst);
                        jButton11ActionPerformed(null);
                    }
                }
                
                // A plain '#' test would also match the '#;' prefix itself, hence the second
                // condition. Text that is not a bare color name gets a default two-color table
                // instead.
                if (tekst.startsWith("#") && !tekst.startsWith("#;"))
                {
                    tekst = "#;$CV_INT;#WIT,"+jTextField1.getText();
                    jTextField1.setText(tekst);
                    jButton11ActionPerformed(null);
                }
                else
                {
                    tekst = "#;$CV_INT;#WIT,#ZWART";
                    jTextField1.setText(tekst);
                    jButton11ActionPerformed(null);
                }
            }
        }
    }                                         

    /**
     * A '%;' table in the C layout: values are 'key:value' items cut into columns 1 and 2, with
     * the prefix and one variable name in column 0 of rows 0 and 1. '%;$CV_INT;0:#WIT,1:#ZWART'
     * gives (%, 0, #WIT) and ($CV_INT, 1, #ZWART). At least two items are needed, each with a ':'.
     */
    private void jButton12ActionPerformed(ActionEvent evt)
    {        
        boolean isTextTabel = toolTipTekst.contains("String");
        String tekst = jTextField1.getText().trim();
        
        if (isTextTabel)
        {
            if (tekst.startsWith("%;") && tekst.contains(","))
            {
                String[] AKT_veld = CalcLib.JSsplit(tekst, ";");
                
                String AKT_Column = AKT_veld[1];
                String[] AKT_values = CalcLib.JSsplit(AKT_veld[2], ",");
                
                Object[][] AKT_rows = new Object[AKT_values.length][3];
                
                DefaultTableModel dm = (DefaultTableModel)jTable1.getModel();
                
                int rKnt = dm.getRowCount()-1;
                for (int a = rKnt; a >= 0; --a)
                    dm.removeRow(a);
                
                AKT_rows[0][0] = AKT_veld[0];
                AKT_rows[1][0] = AKT_Column;
                
                for (int v = 0; v < AKT_rows.length; v++)
                {
                    String[] AKT = CalcLib.JSsplit(AKT_values[v], ":");
                    
                    AKT_rows[v][1] = AKT[0];
                    AKT_rows[v][2] = AKT[1];
                    
                    dm.addRow(AKT_rows[v]);
                }
                
                jTextField1.setEnabled(false);
                dm.fireTableDataChanged();
            }
            else
            {
                // Each fallback writes a '%;' text with a comma into the field and calls this
                // method again, so the second call loads the table. The Color case stores its text
                // in kleurTekst, leaving tekst as first read for the tests below it.
                boolean isGeenFunctieverwijzing = !(tekst.startsWith("brasano.") ||  tekst.startsWith("java."));
                boolean isNormaleKleur = !isGeenFunctieverwijzing;
                
                if (isNormaleKleur)
                {
                    if (CelInhoud instanceof java.awt.Color)
                    {
                        jButton5ActionPerformed(null);
                        String kleurTekst = "%;$CV_INT;0:#WIT,1:"+jTextField1.getText();
                        jTextField1.setText(kleurTekst);
                        jButton12ActionPerformed(null);
                    }
                }

                if (tekst.startsWith("%"))
                {
                    tekst = "%;$CV_INT;0:#WIT,1:"+jTextField1.getText();
                    jTextField1.setText(tekst);
                    jButton12ActionPerformed(null);
                }
                else
                {
                    tekst = "%;$CV_INT;0:#WIT,1:#ZWART";
                    jTextField1.setText(tekst);
                    jButton12ActionPerformed(null);
                }
            }
        }
    }                                         

    /**
     * A '*;' table in the same C layout as jButton12ActionPerformed: 'key:value' items in columns
     * 1 and 2, and the prefix and variable name in column 0. Enabled by 'String' in the
     * description.
     */
    private void jButton13ActionPerformed(ActionEvent evt)
    {        
        boolean isTextTabel = toolTipTekst.contains("String");
        String tekst = jTextField1.getText().trim();
        
        if (isTextTabel)
        {
            if (tekst.startsWith("*;") && tekst.contains(","))
            {
                String[] AKT_veld = CalcLib.JSsplit(tekst, ";");
                String AKT_Column = AKT_veld[1];
                String[] AKT_values = CalcLib.JSsplit(AKT_veld[2], ",");
                
                Object[][] AKT_rows = new Object[AKT_values.length][3];
                
                DefaultTableModel dm = (DefaultTableModel)jTable1.getModel();
                
                int rKnt = dm.getRowCount()-1;
                for (int a = rKnt; a >= 0; --a)
                    dm.removeRow(a);
                
                AKT_rows[0][0] = AKT_veld[0];
                AKT_rows[1][0] = AKT_Column;
                
                for (int v = 0; v < AKT_rows.length; v++)
                {
                    String[] AKT = CalcLib.JSsplit(AKT_values[v], ":");
                    
                    AKT_rows[v][1] = AKT[0];
                    AKT_rows[v][2] = AKT[1];
                    
                    dm.addRow(AKT_rows[v]);
                }
                
                jTextField1.setEnabled(false);
                dm.fireTableDataChanged();
            }
            else
            {
                // Each fallback writes a '*;' text with a comma into the field and calls this
                // method again, so the second call loads the table.
                boolean isGeenFunctieverwijzing = !(tekst.startsWith("brasano.") ||  tekst.startsWith("java."));
                boolean isNormaleKleur = !isGeenFunctieverwijzing;
                
                if (isNormaleKleur)
                {
                    if (CelInhoud instanceof java.awt.Color)
                    {
                        jButton5ActionPerformed(null);
                        tekst = "*;$CV_INT;0:#WIT,1:"+jTextField1.getText();
                        jTextField1.setText(tekst);
                        jButton13ActionPerformed(null);
                    }
                }
                
                if (tekst.startsWith("%"))
                {
                    tekst = "*;$CV_INT;0:#WIT,1:"+jTextField1.getText();
                    jTextField1.setText(tekst);
                    jButton13ActionPerformed(null);
                }
                else
                {
                    tekst = "*;$CV_INT;0:#WIT,1:#ZWART";
                    jTextField1.setText(tekst);
                    jButton13ActionPerformed(null);
                }
            }
        }
    }                                         

    /**
     * A 'B;' color table: a single variable name on row 1 and plain values in column 2, with no
     * keys. 'B;$CV_INT;#WIT,#ZWART' gives (B, X, #WIT) and ($CV_INT, X, #ZWART). As in
     * jButton4ActionPerformed, only the word 'color' in the description enables loading.
     */
    private void jButton3ActionPerformed(ActionEvent evt)
    {        
        boolean isColorTabel = toolTipTekst.contains("color");
        String tekst = jTextField1.getText().trim();
        
        if (isColorTabel)
        {
            if (tekst.startsWith("B;") && tekst.contains(","))
            {
                String[] AKT_veld    = CalcLib.JSsplit(tekst, ";");
                String AKT_Column  = AKT_veld[1];
                String[] AKT_values  = CalcLib.JSsplit(AKT_veld[2], ",");
                
                Object[][] AKT_rows = new Object[AKT_values.length][3];

                DefaultTableModel dm = (DefaultTableModel)jTable1.getModel();

                int rKnt = dm.getRowCount()-1;
                for (int a = rKnt; a >= 0; --a)
                    dm.removeRow(a);
                
                AKT_rows[0][0] = AKT_veld[0];
                // Row 1 is filled before the loop, so at least two values are needed.
                AKT_rows[1][0] = AKT_Column;
                
                for (int v = 0; v < AKT_rows.length; v++)
                {
                    AKT_rows[v][1] = "X";
                    AKT_rows[v][2] = AKT_values[v];

                    dm.addRow(AKT_rows[v]);  
                }
                
                jTextField1.setEnabled(false);
                dm.fireTableDataChanged();
            }
            else
            {
                // The fallbacks work as in the other color tables: a Color is named and placed
                // after '#WIT', a '#name' text likewise, and anything else gets '#WIT,#ZWART'. The
                // return after the Color case stops the later tests from building again with the
                // old text.
                boolean isGeenFunctieverwijzing =  !(tekst.startsWith("brasano.") ||  tekst.startsWith("java."));
                boolean isNormaleKleur = !isGeenFunctieverwijzing;   
                
                if (isNormaleKleur)
                {
                    if (CelInhoud instanceof java.awt.Color)
                    {
                        jButton5ActionPerformed(null);
                        tekst = "B;$CV_INT;#WIT,"+jTextField1.getText();
                        jTextField1.setText(tekst);
                        jButton3ActionPerformed(null);
                        return;
                    }
                }
                
                if (tekst.startsWith("#"))
                {
                    tekst = "B;$CV_INT;#WIT,"+jTextField1.getText();
                    jTextField1.setText(tekst);
                    jButton3ActionPerformed(null);
                }
                else
                {
                    tekst = "B;$CV_INT;#WIT,#ZWART";
                    jTextField1.setText(tekst);
                    jButton3ActionPerformed(null);
                }
            }
        }
    }                                         
    
    /**
     * Produces the value to store and passes it to hoofdClass.dataCelAanpassen with RIJ and KOLOM.
     * An enabled text field means the text is the value. A disabled field means a color or a table
     * is being edited, and the value then comes from CelInhoud or from jTable1.
     */
    private void invullenAangepasteCelInhoud()
    {
        if (jTextField1.isEnabled())
        {
            String tekst = jTextField1.getText().trim();
            
            if (tekst != null)
            {
                // Table texts, '$' references and '#' names go out as raw strings with no type
                // conversion. '@;', '%;' and '*;' texts are not in this list, but they contain ';'
                // and so stay strings below whenever a description exists.
                if (tekst.startsWith("A;") || tekst.startsWith("B;") || tekst.startsWith("C;") || tekst.startsWith("$") ||  tekst.startsWith("#"))
                    hoofdClass.dataCelAanpassen(tekst, RIJ, KOLOM); 
                else
                {
                    // Without a description nothing is saved. The tests run in this order and the
                    // first match wins: a ';' keeps the text, 'Boolean' gives true only for 'true'
                    // in any case, then come Integer, Float and Double parsing, and anything else
                    // stays a String. For 'line color type' (Boolean) the text 'yes' saves false;
                    // for 'color 0' (Integer or Color) '255' saves the Integer 255; for the arc
                    // list's 'closure type', which names no type, '1' saves the String '1'.
                    if (toolTipTekst != null)
                    {
                        if (tekst.contains(";"))
                            CelInhoud = tekst;
                        else if (toolTipTekst.contains("Boolean"))
                            CelInhoud = tekst.toUpperCase().equals("TRUE");
                        else if (toolTipTekst.contains("Integer"))
                            CelInhoud = Integer.parseInt(tekst);
                        else if (toolTipTekst.contains("Float"))
                            CelInhoud = Float.parseFloat(tekst);
                        else if (toolTipTekst.contains("Double"))
                            CelInhoud = Double.parseDouble(tekst);
                        else
                            CelInhoud = tekst;
                        
                        // Reached only if the conversion above succeeded. A text that is not a
                        // number makes parseInt, parseFloat or parseDouble throw
                        // NumberFormatException, which nothing here catches, so the cell is then
                        // left unchanged.
                        hoofdClass.dataCelAanpassen(CelInhoud, RIJ, KOLOM);
                    }
                }
            }
        }
        else
        {
            // Disabled field: the mode comes from the field's prefix together with the same type
            // words used when loading. When no prefix matches, CelInhoud is saved as it is, which
            // is how a Color from the dialog or from jButton7 is stored.
            boolean isColorTabel = false;
            boolean isTextTabel = false;
            
            if (toolTipTekst != null)
            {
                isColorTabel = toolTipTekst.contains("color");
                // for Integer A_kleurTabel instead of Colors
                if (!isColorTabel)
                    isColorTabel = toolTipTekst.contains("Integer");
                
                isTextTabel = toolTipTekst.contains("String");
            }
                
            // Inverse of the A load. Column 0 is joined with ';' after the first and last rows and
            // ',' between them, then column 2 is joined with ','. The rows (A, X, v0), ($a, X,
            // v1), ($b, X, v2) give 'A;' + '$a,' + '$b;' followed by 'v0,v1,v2', which is
            // 'A;$a,$b;v0,v1,v2'. With one row, first and last coincide and the result is 'A;v0'.
            // An empty cell is written as the word 'null'.
            if (jTextField1.getText().trim().startsWith("A;") && isColorTabel)
            {
                DefaultTableModel dm = (DefaultTableModel)jTable1.getModel();
                int rKnt = dm.getRowCount();
                StringBuilder str = new StringBuilder();

                for (int i = 0; i < rKnt; i++)
                {
                    if (i == 0 || i == rKnt-1)
                        str.append(dm.getValueAt(i, 0)).append(";");
                    else
                        str.append(dm.getValueAt(i, 0)).append(",");
                }
                
                for (int i = 0; i < rKnt; i++)
                {
                    if (i == rKnt-1)
                        str.append(dm.getValueAt(i, 2));
                    else
                        str.append(dm.getValueAt(i, 2)).append(",");
                }
                
                 CelInhoud = str.toString();
            }
            else if (jTextField1.getText().trim().startsWith("B;") && isColorTabel)
            {
                // B rebuild: the prefix and the variable name from row 1, column 0 are written
                // first, then the column 2 values joined with ','. The rows (B, X, #WIT) and
                // ($CV_INT, X, #ZWART) give 'B;$CV_INT;#WIT,#ZWART'. Column 0 of the other rows is
                // not read. Row 1 must exist and its column 0 must be filled, because toString is
                // called on it.
                DefaultTableModel dm = (DefaultTableModel)jTable1.getModel();
                
                int rKnt = dm.getRowCount();
                StringBuilder str = new StringBuilder();
                String AKT_Column = dm.getValueAt(1, 0).toString();
                
                str.append("B;").append(AKT_Column).append(";");
                
                for (int i = 0; i < rKnt; i++)
                {
                    if (i == rKnt-1)
                        str.append(dm.getValueAt(i, 2));
                    else
                        str.append(dm.getValueAt(i, 2)).append(",");
                }
                
                String kleurTabel = str.toString();

                 CelInhoud = kleurTabel;
                 
                 // Echoes the rebuilt B string to standard output.
                 System.out.println("B_kleurTabel = "+kleurTabel);
            }
            else if (jTextField1.getText().trim().startsWith("C;") && isColorTabel)
            {
                // C rebuild: each row is written as 'column1:column2', and the rows are joined
                // with ','. The rows (C, 0, #WIT) and ($CV_INT, 1, #ZWART) give
                // 'C;$CV_INT;0:#WIT,1:#ZWART'. A row added with Insert row copies its neighbour,
                // so it repeats that row's key until it is edited.
                DefaultTableModel dm = (DefaultTableModel)jTable1.getModel();
                
                int rKnt = dm.getRowCount();
                StringBuilder str = new StringBuilder();
                String AKT_Column = dm.getValueAt(1, 0).toString();
                
                str.append("C;").append(AKT_Column).append(";");
                
                for (int i = 0; i < rKnt; i++)
                {
                    if (i == rKnt-1)
                        str.append(dm.getValueAt(i, 1)).append(":").append(dm.getValueAt(i, 2));
                    else
                        str.append(dm.getValueAt(i, 1)).append(":").append(dm.getValueAt(i, 2)).append(",");
                }
                
                 CelInhoud = str.toString();
            }
            else if (jTextField1.getText().trim().startsWith("@;") && isTextTabel)
            {
                // '@;' rebuild, with the same joins as the A case: '@' and the names come from
                // column 0, then the values from column 2.
                DefaultTableModel dm = (DefaultTableModel)jTable1.getModel();
                
                int rKnt = dm.getRowCount();
                StringBuilder str = new StringBuilder();
                
                for (int i = 0; i < rKnt; i++)
                {
                    if (i == 0 || i == rKnt-1)
                        str.append(dm.getValueAt(i, 0)).append(";");
                    else
                        str.append(dm.getValueAt(i, 0)).append(",");
                }

                for (int i = 0; i < rKnt; i++)
                {
                    if (i == rKnt-1)
                        str.append(dm.getValueAt(i, 2));
                    else
                        str.append(dm.getValueAt(i, 2)).append(",");
                }
                
                 CelInhoud = str.toString();
            }
            else if (jTextField1.getText().trim().startsWith("#;") && isTextTabel)
            {
                // '#;' rebuild, with the same shape as the B case; row 1, column 0 must be filled.
                DefaultTableModel dm = (DefaultTableModel)jTable1.getModel();
                
                int rKnt = dm.getRowCount();
                StringBuilder str = new StringBuilder();
                String AKT_Column = dm.getValueAt(1, 0).toString();
                
                str.append("#;").append(AKT_Column).append(";");
                
                for (int i = 0; i < rKnt; i++)
                {
                    if (i == rKnt-1)
                        str.append(dm.getValueAt(i, 2));
                    else
                        str.append(dm.getValueAt(i, 2)).append(",");
                }
                
                String kleurTabel = str.toString();
                 CelInhoud = kleurTabel;
                 System.out.println("#_kleurTabel = "+kleurTabel);
            }
            else if (jTextField1.getText().trim().startsWith("%;") && isTextTabel)
            {
                // '%;' rebuild, with the same 'key:value' shape as the C case.
                DefaultTableModel dm = (DefaultTableModel)jTable1.getModel();
                
                int rKnt = dm.getRowCount();
                StringBuilder str = new StringBuilder();
                String AKT_Column = dm.getValueAt(1, 0).toString();
                
                str.append("%;").append(AKT_Column).append(";");
                
                for (int i = 0; i < rKnt; i++)
                {
                    if (i == rKnt-1)
                        str.append(dm.getValueAt(i, 1)).append(":").append(dm.getValueAt(i, 2));
                    else
                        str.append(dm.getValueAt(i, 1)).append(":").append(dm.getValueAt(i, 2)).append(",");
                }

                 CelInhoud = str.toString();
            }
            else if (jTextField1.getText().trim().startsWith("*;") && isTextTabel)
            {
                // '*;' rebuild, with the same 'key:value' shape as the C case.
                DefaultTableModel dm = (DefaultTableModel)jTable1.getModel();

                int rKnt = dm.getRowCount();
                StringBuilder str = new StringBuilder();
                String AKT_Column = dm.getValueAt(1, 0).toString();
                
                str.append("*;").append(AKT_Column).append(";");
                
                for (int i = 0; i < rKnt; i++)
                {
                    if (i == rKnt-1)
                        str.append(dm.getValueAt(i, 1)).append(":").append(dm.getValueAt(i, 2));
                    else
                        str.append(dm.getValueAt(i, 1)).append(":").append(dm.getValueAt(i, 2)).append(",");
                }
                
                CelInhoud = str.toString();
            }
            
            // Reached in every disabled-field case, so when the prefix and the description's type
            // words do not match, CelInhoud is saved unchanged rather than a table.
            hoofdClass.dataCelAanpassen(CelInhoud, RIJ, KOLOM);
        }
    }

    /**
     * Display name for the symbol number in the Basic symbol field. Numbers 1 to 17 have their own
     * names, while 0 and every other number fall to the default 'line'. The numbering matches
     * maakToolTipTekstPerSymboolVeld, except that 14 has a name here but no description list
     * there.
     */
    private String NaamSymbool(int symbol)  
    {
        String sValue;  

        switch (symbol) 
        {
            case       1:
                sValue = "polygon";
                break;
            case       2:
                sValue = "Quadcurve";
                break;
            case       3:
                sValue = "Rectangle";
                break;
            case       4:
                sValue = "Text";
                break;
            case       5:
                sValue = "Picture";
                break;
            case       6:
                sValue = "Rotation";
                break;
            case       7:
                sValue = "Arc";
                break;
            case       8:
                sValue = "Circle";
                break;
            case       9:
                sValue = "STD_no";
                break;
            case      10:
                sValue = "HCADWin_arc";
                break;
            case      11:
                sValue = "Transformer";
                break;
            case      12:
                sValue = "HScale";
                break;
            case      13:
                sValue = "CScale";
                break;
            case      14:
                sValue = "slib symbol";
                break;
            case      15:
                sValue = "XY-Flip";
                break;
            case      16:
                sValue = "H2Scale";
                break;
            case      17:
                sValue = "LC_Autogen";
                break;
            default:
                sValue = "line"; 
                break;
        }    

        return (sValue);
    }
    
    /**
     * Chooses the description list for the symbol and returns its entry for tabColumn, or null.
     * Symbol 10 reuses the circle list and 16 the vScale list. Symbol 14, and numbers above 17 or
     * below 0, have no case, so toolTipTekst becomes null and the table editors and the typed-text
     * save are off for them. The int passed by invullenBasisGegevens is boxed into symbol, so the
     * switch never sees null.
     */
    private String maakToolTipTekstPerSymboolVeld( Integer symbol, int tabColumn)
    {
        String toolTipTekst = null;
        
        switch (symbol) { 
            case 0: {
                toolTipTekst = lijnKolomTypes(tabColumn);
                break;
            }
            case 1: {
                toolTipTekst = polygonKolomTypes(tabColumn);
                break;
            }
            case 2: {
                toolTipTekst = QcurveKolomTypes(tabColumn);
                break;
            }
            case 3: {
                toolTipTekst = RechthoekKolomTypes(tabColumn);
                break;
            }
            case 4: {
                toolTipTekst = tekstKolomTypes(tabColumn);
                break;
            }
            case 5: {
                toolTipTekst = afbeeldingKolomTypes(tabColumn);
                break;
            }
            case 6: {
                toolTipTekst = rotatieKolomTypes(tabColumn);
                break;
            }
            case 7: {
                toolTipTekst = cirkelBoogKolomTypes(tabColumn);
                break;
            }
            case 8: {
                toolTipTekst = cirkelKolomTypes(tabColumn);
                break;
            }
            case 9: {
                toolTipTekst = STDKolomTypes(tabColumn);
                break;
            }
            case 10: {
                toolTipTekst = cirkelKolomTypes(tabColumn);
                break;
            }
            case 11: {
                toolTipTekst = transformKolomTypes(tabColumn);
                break;
            }
            case 12: {
                toolTipTekst = hScaleKolomTypes(tabColumn);
                break;
            }
            case 13: {
                toolTipTekst = cScaleKolomTypes(tabColumn);
                break;
            }
            case 15: {
                toolTipTekst = XYflipTypes(tabColumn);
                break;
            }
            case 16: {
                toolTipTekst = vScaleKolomTypes(tabColumn);
                break;
            }
            case 17: {
                toolTipTekst = LC_autogenKolomTypes(tabColumn);
                break;
            }
        }
        
        return toolTipTekst;
    }    
    
    /**
     * Descriptions for the 21 columns of the line symbol (symbol 0), each in the form 'html, bold
     * heading, br, type'. Column 0 and any column above 21 give null. The type word after the
     * first br is what the editor acts on, so changing a type word here changes how that column is
     * edited and converted.
     */
    private String lijnKolomTypes(int tabColum)
    {
        String toolTipTekst = null;
        
        switch (tabColum) { 
        case 1: { 
                toolTipTekst =  "<html><b>draw symbol</b><br>Boolean";
                break;
            }
        case 2: { 
                toolTipTekst =  "<html><b>start point X0</b><br>Integer";
                break;
            }
        case 3: { 
                toolTipTekst =  "<html><b>start point Y0</b><br>Integer";
                break;
            }
        case 4: { 
                toolTipTekst =  "<html><b>end point X1</b><br>Integer";
                break;
            }
        case 5: { 
                toolTipTekst =  "<html><b>end point Y1</b><br>Integer";
                break;
            }
        // Typed Boolean, yet the heading word 'color' enables the color-table buttons for it. On
        // save the Boolean test comes first, so a typed value is still converted to a boolean.
        case 6: { 
                toolTipTekst =  "<html><b>line color type</b><br>Boolean<br>True=gradient paint";
                break;
            }
        case 7: { 
                toolTipTekst =  "<html><b>X0 GRP</b><br>Integer";
                break;
            }
        case 8: { 
                toolTipTekst =  "<html><b>Y0 GRP</b><br>Integer";
                break;
            }
        // 'Integer or Color' passes both the color test and the Integer conversion. A loaded Color
        // locks the field and is edited through jButton6 instead.
        case 9: { 
                toolTipTekst =  "<html><b>color 0</b><br>Integer or Color<br>normal color and GRP";
                break;
            }
        case 10: { 
                toolTipTekst =  "<html><b>X1 GRP</b><br>Integer";
                break;
            }
        case 11: { 
                toolTipTekst =  "<html><b>Y1 GRP</b><br>Integer";
                break;
            }
        case 12: { 
                toolTipTekst =  "<html><b>color 1</b><br>Integer or Color";
                break;
            }
        case 13: { 
                toolTipTekst =  "<html><b>end-cap</b><br>Integer";
                break;
            }
        case 14: { 
                toolTipTekst =  "<html><b>join</b><br>Integer";
                break;
            }
        // Float.parseFloat accepts the value as typed; the range given in the text is shown to the
        // user but not checked in this class.
        case 15: { 
                toolTipTekst =  "<html><b>miter limit</b><br>Float<br>1.0f - 20.0f";
                break;
            }
        case 16: { 
                toolTipTekst =  "<html><b>dash type</b><br>Integer";
                break;
            }
        case 17: { 
                toolTipTekst =  "<html><b>dash-phase</b><br>Float";
                break;
            }
        case 18: { 
                toolTipTekst =  "<html><b>line width</b><br>Float";
                break;
            }
        case 19: { 
                toolTipTekst =  "<html><b>line type</b><br>Integer";
                break;
            }
        case 20: { 
                toolTipTekst =  "<html><b>antialiasing</b><br>Boolean";
                break;
            }
        case 21: { 
                toolTipTekst =  "<html><b>alpha factor</b><br>Float<br>0.0f - 1.0f";
                break;
            }
        }
            
        return toolTipTekst;
    }
    
    /**
     * Descriptions for polygon columns 1 to 29. Columns 2 and 3 say 'Integer[]', which the
     * 'Integer' test matches, so typed text there goes through Integer.parseInt unless it starts
     * with '$' or '#' or contains ';'.
     */
    private String polygonKolomTypes(int tabColum)
    {
        String toolTipTekst = null;
        
        switch (tabColum) { 
            case 1: { 
                toolTipTekst =  "<html><b>draw symbol</b><br>Boolean";
                break;
            }
            case 2: { 
                toolTipTekst =  "<html><b>start point XX</b><br>Integer[]";
                break;
            }
            case 3: { 
                toolTipTekst =  "<html><b>start point YY</b><br>Integer[]";
                break;
            }
            case 4: { 
                toolTipTekst =  "<html><b>drawing type</b><br>Integer<br>0=LineTo<br>1=curveTo<br>2=quadTo";
                break;
            }
            case 5: { 
                toolTipTekst =  "<html><b>closed polygon</b><br>Boolean";
                break;
            }
            case 6: { 
                toolTipTekst =  "<html><b>line color type</b><br>Boolean<br>True=gradient paint";
                break;
            }
            case 7: { 
                toolTipTekst =  "<html><b>line X0 GRP</b><br>Integer";
                break;
            }
            case 8: { 
                toolTipTekst =  "<html><b>line Y0 GRP</b><br>Integer";
                break;
            }
            case 9: { 
                toolTipTekst =  "<html><b>line color 0</b><br>Integer or Color<br>normal color and GRP";
                break;
            }
            case 10: { 
                toolTipTekst =  "<html><b>line X1 GRP</b><br>Integer";
                break;
            }
            case 11: { 
                toolTipTekst =  "<html><b>line Y1 GRP</b><br>Integer";
                break;
            }
            case 12: { 
                toolTipTekst =  "<html><b>line color 1</b><br>Integer or Color";
                break;
            }
            case 13: { 
                toolTipTekst =  "<html><b>end-cap</b><br>Integer";
                break;
            }
            case 14: { 
                toolTipTekst =  "<html><b>join</b><br>Integer";
                break;
            }
            case 15: { 
                toolTipTekst =  "<html><b>miter limit</b><br>Float<br>1.0f - 20.0f";
                break;
            }
            case 16: { 
                toolTipTekst =  "<html><b>dash type</b><br>Integer";
                break;
            }
            case 17: { 
                toolTipTekst =  "<html><b>dash-phase</b><br>Float";
                break;
            }
            case 18: { 
                toolTipTekst =  "<html><b>line width</b><br>Float";
                break;
            }
            case 19: { 
                toolTipTekst =  "<html><b>line type</b><br>Boolean";
                break;
            }
            case 20: { 
                toolTipTekst =  "<html><b>antialiasing</b><br>Boolean";
                break;
            }
            case 21: { 
                toolTipTekst =  "<html><b>fill color type</b><br>Boolean<br>True=gradient paint";
                break;
            }
            case 22: { 
                toolTipTekst =  "<html><b>fill X0 GRP</b><br>Integer";
                break;
            }
            case 23: { 
                toolTipTekst =  "<html><b>fill Y0 GRP</b><br>Integer";
                break;
            }
            case 24: { 
                toolTipTekst =  "<html><b>fill color 0</b><br>Integer or Color<br>normal color and GRP";
                break;
            }
            case 25: { 
                toolTipTekst =  "<html><b>fill X1 GRP</b><br>Integer";
                break;
            }
            case 26: { 
                toolTipTekst =  "<html><b>fill Y1 GRP</b><br>Integer";
                break;
            }
            case 27: { 
                toolTipTekst =  "<html><b>fill color 1</b><br>Integer or Color";
                break;
            }
            case 28: { 
                toolTipTekst =  "<html><b>alpha factor</b><br>Float<br>0.0f - 1.0f";
                break;
            }
            case 29: { 
                toolTipTekst =  "<html><b>polygon type</b>Integer<br>0 / 1 / 2 / 6 / 7 / 8 / 9";
                break;
            }
        }

        return toolTipTekst;
    }
    
    /**
     * Descriptions for quad-curve columns 1 to 31: three points, then line paint, stroke settings,
     * fill paint, alpha and curve type.
     */
    private String QcurveKolomTypes(int tabColum)
    {
        String toolTipTekst = null;
        
        switch (tabColum) { 
            case 1: { 
                toolTipTekst =  "<html><b>draw symbol</b><br>Boolean";
                break;
            }
            case 2: { 
                toolTipTekst =  "<html><b>start point X0</b><br>Integer";
                break;
            }
            case 3: { 
                toolTipTekst =  "<html><b>start point Y0</b><br>Integer";
                break;
            }
            case 4: { 
                toolTipTekst =  "<html><b>mid-point X1</b><br>Integer";
                break;
            }
            case 5: { 
                toolTipTekst =  "<html><b>mid-point Y1</b><br>Integer";
                break;
            }
            case 6: { 
                toolTipTekst =  "<html><b>end point X2</b><br>Integer";
                break;
            }
            case 7: { 
                toolTipTekst =  "<html><b>end point Y2</b><br>Integer";
                break;
            }
            case 8: { 
                toolTipTekst =  "<html><b>line color type</b><br>Boolean<br>True=gradient paint";
                break;
            }
            case 9: { 
                toolTipTekst =  "<html><b>line X0 GRP</b><br>Integer";
                break;
            }
            case 10: { 
                toolTipTekst =  "<html><b>line Y0 GRP</b><br>Integer";
                break;
            }
            case 11: { 
                toolTipTekst =  "<html><b>line color 0</b><br>Integer or Color<br>normal color and GRP";
                break;
            }
            case 12: { 
                toolTipTekst =  "<html><b>line X1 GRP</b><br>Integer";
                break;
            }
            case 13: { 
                toolTipTekst =  "<html><b>line Y1 GRP</b><br>Integer";
                break;
            }
            case 14: { 
                toolTipTekst =  "<html><b>line color 1</b><br>Integer or Color";
                break;
            }
            case 15: { 
                toolTipTekst =  "<html><b>end-cap</b><br>Integer";
                break;
            }
            case 16: { 
                toolTipTekst =  "<html><b>join</b><br>Integer";
                break;
            }
            case 17: { 
                toolTipTekst =  "<html><b>miter limit</b><br>Float<br>1.0f - 20.0f";
                break;
            }
            case 18: { 
                toolTipTekst =  "<html><b>dash type</b><br>Integer";
                break;
            }
            case 19: { 
                toolTipTekst =  "<html><b>dash-phase</b><br>Float";
                break;
            }
            case 20: { 
                toolTipTekst =  "<html><b>line width</b><br>Float";
                break;
            }
            case 21: { 
                toolTipTekst =  "<html><b>line type</b><br>Integer";
                break;
            }
            case 22: { 
                toolTipTekst =  "<html><b>antialiasing</b><br>Boolean";
                break;
            }
            case 23: { 
                toolTipTekst =  "<html><b>fill color type</b><br>Boolean<br>True=gradient paint";
                break;
            }
            case 24: { 
                toolTipTekst =  "<html><b>fill X0 GRP</b><br>Integer";
                break;
            }
            case 25: { 
                toolTipTekst =  "<html><b>fill Y0 GRP</b><br>Integer";
                break;
            }
            case 26: { 
                toolTipTekst =  "<html><b>fill color 0</b><br>Integer or Color<br>normal color and GRP";
                break;
            }
            case 27: { 
                toolTipTekst =  "<html><b>fill X1 GRP</b><br>Integer";
                break;
            }
            case 28: { 
                toolTipTekst =  "<html><b>fill Y1 GRP</b><br>Integer";
                break;
            }
            case 29: { 
                toolTipTekst =  "<html><b>fill color 1</b><br>Integer or Color";
                break;
            }
            case 30: { 
                toolTipTekst =  "<html><b>alpha factor</b><br>Float<br>0.0f - 1.0f";
                break;
            }
            case 31: { 
                toolTipTekst =  "<html><b>quad curve type</b><br>Integer<br>0 / 1 / 2";
                break;
            }
        }

        return toolTipTekst;
    }
    
    /**
     * Descriptions for rectangle columns 1 to 31. Columns 6 and 7 hold the rounding sizes, and
     * from line color type on the order matches the quad-curve list.
     */
    private String RechthoekKolomTypes(int tabColum)
    {
        String toolTipTekst = null;
        
        switch (tabColum) { 
            case 1: { 
                toolTipTekst =  "<html><b>draw symbol</b><br>Boolean";
                break;
            }
            case 2: { 
                toolTipTekst =  "<html><b>start point X0</b><br>Integer";
                break;
            }
            case 3: { 
                toolTipTekst =  "<html><b>start point Y0</b><br>Integer";
                break;
            }
            case 4: { 
                toolTipTekst =  "<html><b>end point X1</b><br>Integer";
                break;
            }
            case 5: { 
                toolTipTekst =  "<html><b>end point Y1</b><br>Integer";
                break;
            }
            case 6: { 
                toolTipTekst =  "<html><b>round square Xr</b><br>Integer";
                break;
            }
            case 7: { 
                toolTipTekst =  "<html><b>round square Yr</b><br>Integer";
                break;
            }
            case 8: { 
                toolTipTekst =  "<html><b>line color type</b><br>Boolean<br>True=gradient paint";
                break;
            }
            case 9: { 
                toolTipTekst =  "<html><b>line X0 GRP</b><br>Integer";
                break;
            }
            case 10: { 
                toolTipTekst =  "<html><b>line Y0 GRP</b><br>Integer";
                break;
            }
            case 11: { 
                toolTipTekst =  "<html><b>line color 0</b><br>Integer or Color<br>normal color and GRP";
                break;
            }
            case 12: { 
                toolTipTekst =  "<html><b>line X1 GRP</b><br>Integer";
                break;
            }
            case 13: { 
                toolTipTekst =  "<html><b>line Y1 GRP</b><br>Integer";
                break;
            }
            case 14: { 
                toolTipTekst =  "<html><b>line color 1</b><br>Integer or Color";
                break;
            }
            case 15: { 
                toolTipTekst =  "<html><b>end-cap</b><br>Integer";
                break;
            }
            case 16: { 
                toolTipTekst =  "<html><b>join</b><br>Integer";
                break;
            }
            case 17: { 
                toolTipTekst =  "<html><b>miter limit</b><br>Float<br>1.0f - 20.0f";
                break;
            }
            case 18: { 
                toolTipTekst =  "<html><b>dash type</b><br>Integer";
                break;
            }
            case 19: { 
                toolTipTekst =  "<html><b>dash-phase</b><br>Float";
                break;
            }
            case 20: { 
                toolTipTekst =  "<html><b>line width</b><br>Float";
                break;
            }
            case 21: { 
                toolTipTekst =  "<html><b>line type</b><br>Boolean";
                break;
            }
            case 22: { 
                toolTipTekst =  "<html><b>antialiasing</b><br>Boolean";
                break;
            }
            case 23: { 
                toolTipTekst =  "<html><b>fill color type</b><br>Boolean<br>True=gradient paint";
                break;
            }
            case 24: { 
                toolTipTekst =  "<html><b>fill X0 GRP</b><br>Integer";
                break;
            }
            case 25: { 
                toolTipTekst =  "<html><b>fill Y0 GRP</b><br>Integer";
                break;
            }
            case 26: { 
                toolTipTekst =  "<html><b>fill color 0</b><br>Integer or Color<br>normal color and GRP";
                break;
            }
            case 27: { 
                toolTipTekst =  "<html><b>fill X1 GRP</b><br>Integer";
                break;
            }
            case 28: { 
                toolTipTekst =  "<html><b>fill Y1 GRP</b><br>Integer";
                break;
            }
            case 29: { 
                toolTipTekst =  "<html><b>fill color 1</b><br>Integer or Color";
                break;
            }
            case 30: { 
                toolTipTekst =  "<html><b>alpha factor</b><br>Float<br>0.0f - 1.0f";
                break;
            }
            case 31: { 
                toolTipTekst =  "<html><b>rectangle type</b><br>Integer<br>0 / 1 / 2 / 3 / 4 / 5";
                break;
            }
        }

        return toolTipTekst;
    }
    
    /**
     * Descriptions for text columns 1 to 18. Columns 4, 5 and 9 are Strings and enable the
     * text-table buttons. Column 8 lists its format codes inside the text but is typed Integer, so
     * a typed value there is parsed with Integer.parseInt unless it starts with '$' or '#' or
     * contains ';'.
     */
    private String tekstKolomTypes(int tabColum)
    {
        String toolTipTekst = null;
        
        switch (tabColum) { 
            case 1: { 
                toolTipTekst =  "<html><b>draw symbol</b><br>Boolean";
                break;
            }
            case 2: { 
                toolTipTekst =  "<html><b>start point X0</b><br>Integer";
                break;
            }
            case 3: { 
                toolTipTekst =  "<html><b>start point Y0</b><br>Integer";
                break;
            }
            case 4: { 
                toolTipTekst =  "<html><b>text</b><br>String";
                break;
            }
            case 5: { 
                toolTipTekst =  "<html><b>font name</b><br>String";
                break;
            }
            case 6: { 
                toolTipTekst =  "<html><b>font style</b><br>Integer<br>0: normal<br>1: bold<br>2: italic";
                break;
            }
            case 7: { 
                toolTipTekst =  "<html><b>font size</b><br>Integer";
                break;
            }
            case 8: { 
                toolTipTekst =  "<html><b>text format</b><br>Integer<br>0: normal<br>1: special characters<br>2: myFormatter<br>3: STD-time<br>4: hh:mm:ss<br>5: mm:ss<br>6: ss<br>7=dd;8=hh;9=mm;10=ss<br>11: centr.X;12: centr.Y;13: centr.XY;<br>14: centr.X myF;15: centr.Y myF;16: centr.XY myF;<br>17: right.X;18:right.X myF;";
                break;
            }
            case 9: { 
                toolTipTekst =  "<html><b>format pattern</b><br>String";
                break;
            }
            case 10: { 
                toolTipTekst =  "<html><b>color type</b><br>Boolean<br>True: gradient paint";
                break;
            }
            case 11: { 
                toolTipTekst =  "<html><b>X0 GRP</b><br>Integer";
                break;
            }
            case 12: { 
                toolTipTekst =  "<html><b>Y0 GRP</b><br>Integer";
                break;
            }
            case 13: { 
                toolTipTekst =  "<html><b>color 0</b><br>Integer or Color<br>normal color and GRP";
                break;
            }
            case 14: { 
                toolTipTekst =  "<html><b>X1 GRP</b><br>Integer";
                break;
            }
            case 15: { 
                toolTipTekst =  "<html><b>Y1 GRP</b><br>Integer";
                break;
            }
            case 16: { 
                toolTipTekst =  "<html><b>color 1</b><br>Integer or Color";
                break;
            }
            case 17: { 
                toolTipTekst =  "<html><b>antialiasing</b><br>Boolean";
                break;
            }
            case 18: { 
                toolTipTekst =  "<html><b>alpha factor</b><br>Float<br>0.0f - 1.0f";
                break;
            }
        }

        return toolTipTekst;
    }

    /**
     * Descriptions for picture columns 1 to 7. Column 6, the file name, is a String, so it enables
     * the text-table buttons.
     */
    private String afbeeldingKolomTypes(int tabColum)
    {
        String toolTipTekst = null;
        
        switch (tabColum) { 
            case 1: { 
                toolTipTekst =  "<html><b>draw symbol</b><br>Boolean";
                break;
            }
            case 2: { 
                toolTipTekst =  "<html><b>start point X0</b><br>Integer";
                break;
            }
            case 3: { 
                toolTipTekst =  "<html><b>start point Y0</b><br>Integer";
                break;
            }
            case 4: { 
                toolTipTekst =  "<html><b>end point X1</b><br>Integer";
                break;
            }
            case 5: { 
                toolTipTekst =  "<html><b>end point Y1</b><br>Integer";
                break;
            }
            case 6: { 
                toolTipTekst =  "<html><b>file name picture</b><br>String";
                break;
            }
            case 7: { 
                toolTipTekst =  "<html><b>alpha factor</b><br>Float<br>0.0f - 1.0f";
                break;
            }
        }

        return toolTipTekst;
    }
    
    /**
     * Descriptions for rotation columns 1 to 7; column 7 is a Boolean.
     */
    private String rotatieKolomTypes(int tabColum)
    {
        String toolTipTekst = null;
        
        switch (tabColum) { 
            case 1: { 
                toolTipTekst =  "<html><b>draw symbol</b><br>Boolean";
                break;
            }
            case 2: { 
                toolTipTekst =  "<html><b>start point X0</b><br>Integer";
                break;
            }
            case 3: { 
                toolTipTekst =  "<html><b>start point Y0</b><br>Integer";
                break;
            }
            case 4: { 
                toolTipTekst =  "<html><b>end point X1</b><br>Integer";
                break;
            }
            case 5: { 
                toolTipTekst =  "<html><b>end point Y1</b><br>Integer";
                break;
            }
            case 6: { 
                toolTipTekst =  "<html><b>rotation</b><br>Integer";
                break;
            }
            case 7: { 
                toolTipTekst =  "<html><b>rotation type</b><br>Boolean<br>True = rotate left";
                break;
            }
        }

        return toolTipTekst;
    }
    
    /**
     * Descriptions for arc columns 1 to 32. Column 32 names no type word, so the color and text
     * table buttons stay off and a typed value is saved as a String.
     */
    private String cirkelBoogKolomTypes(int tabColum)
    {
        String toolTipTekst = null;
        
        switch (tabColum) { 
            case 1: { 
                toolTipTekst =  "<html><b>draw symbol</b><br>Boolean";
                break;
            }
            case 2: { 
                toolTipTekst =  "<html><b>start point X0</b><br>Integer";
                break;
            }
            case 3: { 
                toolTipTekst =  "<html><b>start point Y0</b><br>Integer";
                break;
            }
            case 4: { 
                toolTipTekst =  "<html><b>end point X1</b><br>Integer";
                break;
            }
            case 5: { 
                toolTipTekst =  "<html><b>end point Y1</b><br>Integer";
                break;
            }
            case 6: { 
                toolTipTekst =  "<html><b>start angle</b><br>Integer";
                break;
            }
            case 7: { 
                toolTipTekst =  "<html><b>end angle</b><br>Integer";
                break;
            }
            case 8: { 
                toolTipTekst =  "<html><b>line color type</b><br>Boolean<br>True: gradient paint";
                break;
            }
            case 9: { 
                toolTipTekst =  "<html><b>line X0 GRP</b><br>Integer";
                break;
            }
            case 10: { 
                toolTipTekst =  "<html><b>line Y0 GRP</b><br>Integer";
                break;
            }
            case 11: { 
                toolTipTekst =  "<html><b>line color 0</b><br>Integer or Color<br>normal color and GRP";
                break;
            }
            case 12: { 
                toolTipTekst =  "<html><b>line X1 GRP</b><br>Integer";
                break;
            }
            case 13: { 
                toolTipTekst =  "<html><b>line Y1 GRP</b><br>Integer";
                break;
            }
            case 14: { 
                toolTipTekst =  "<html><b>line color 1</b><br>Integer or Color";
                break;
            }
            case 15: { 
                toolTipTekst =  "<html><b>end-cap</b><br>Integer";
                break;
            }
            case 16: { 
                toolTipTekst =  "<html><b>join</b><br>Integer";
                break;
            }
            case 17: { 
                toolTipTekst =  "<html><b>miter limit</b><br>Float<br>1.0f - 20.0f";
                break;
            }
            case 18: { 
                toolTipTekst =  "<html><b>dash type</b><br>Integer";
                break;
            }
            case 19: { 
                toolTipTekst =  "<html><b>dash-phase</b><br>Float";
                break;
            }
            case 20: { 
                toolTipTekst =  "<html><b>line width</b><br>Float";
                break;
            }
            case 21: { 
                toolTipTekst =  "<html><b>line type</b><br>Integer";
                break;
            }
            case 22: { 
                toolTipTekst =  "<html><b>antialiasing</b><br>Boolean";
                break;
            }
            case 23: { 
                toolTipTekst =  "<html><b>fill color type</b><br>Boolean<br>True: =gradient paint";
                break;
            }
            case 24: { 
                toolTipTekst =  "<html><b>fill X0 GRP</b><br>Integer";
                break;
            }
            case 25: { 
                toolTipTekst =  "<html><b>fill Y0 GRP</b><br>Integer";
                break;
            }
            case 26: { 
                toolTipTekst =  "<html><b>fill color 0</b><br>Integer or Color<br>normal color and GRP";
                break;
            }
            case 27: { 
                toolTipTekst =  "<html><b>fill X1 GRP</b><br>Integer";
                break;
            }
            case 28: { 
                toolTipTekst =  "<html><b>fill Y1 GRP</b><br>Integer";
                break;
            }
            case 29: { 
                toolTipTekst =  "<html><b>fill color 1</b><br>Integer or Color";
                break;
            }
            case 30: { 
                toolTipTekst =  "<html><b>alpha factor</b><br>Float<br>0.0f - 1.0f";
                break;
            }
            case 31: { 
                toolTipTekst =  "<html><b>arc type</b><br>Integer<br>0 / 1 / 2";
                break;
            }
            case 32: { 
                toolTipTekst =  "<html><b>closure type</b><br>0: chord<br>1: open<br>2: pie";
                break;
            }
        }

        return toolTipTekst;
    }
    
    /**
     * Descriptions for circle columns 1 to 29, also used for symbol 10.
     */
    private String cirkelKolomTypes(int tabColum)
    {
        String toolTipTekst = null;
        
        switch (tabColum) { 
            case 1: { 
                toolTipTekst =  "<html><b>draw symbol</b><br>Boolean";
                break;
            }
            case 2: { 
                toolTipTekst =  "<html><b>start point X0</b><br>Integer";
                break;
            }
            case 3: { 
                toolTipTekst =  "<html><b>start point Y0</b><br>Integer";
                break;
            }
            case 4: { 
                toolTipTekst =  "<html><b>end point dX</b><br>Integer";
                break;
            }
            case 5: { 
                toolTipTekst =  "<html><b>end point dY</b><br>Integer";
                break;
            }
            case 6: { 
                toolTipTekst =  "<html><b>line color type</b><br>Boolean<br>True: gradient paint";
                break;
            }
            case 7: { 
                toolTipTekst =  "<html><b>line X0 GRP</b><br>Integer";
                break;
            }
            case 8: { 
                toolTipTekst =  "<html><b>line Y0 GRP</b><br>Integer";
                break;
            }
            case 9: { 
                toolTipTekst =  "<html><b>line color 0</b><br>Integer or Color<br>normal color and GRP";
                break;
            }
            case 10: { 
                toolTipTekst =  "<html><b>line X1 GRP</b><br>Integer";
                break;
            }
            case 11: { 
                toolTipTekst =  "<html><b>line Y1 GRP</b><br>Integer";
                break;
            }
            case 12: { 
                toolTipTekst =  "<html><b>line color 1</b><br>Integer or Color";
                break;
            }
            case 13: { 
                toolTipTekst =  "<html><b>end-cap</b><br>Integer";
                break;
            }
            case 14: { 
                toolTipTekst =  "<html><b>join</b><br>Integer";
                break;
            }
            case 15: { 
                toolTipTekst =  "<html><b>miter limit</b><br>Float<br>1.0f - 20.0f";
                break;
            }
            case 16: { 
                toolTipTekst =  "<html><b>dash type</b><br>Integer";
                break;
            }
            case 17: { 
                toolTipTekst =  "<html><b>dash-phase</b><br>Float";
                break;
            }
            case 18: { 
                toolTipTekst =  "<html><b>line width</b><br>Float";
                break;
            }
            case 19: { 
                toolTipTekst =  "<html><b>line type</b><br>Integer";
                break;
            }
            case 20: { 
                toolTipTekst =  "<html><b>antialiasing</b><br>Boolean";
                break;
            }
            case 21: { 
                toolTipTekst =  "<html><b>fill color type</b><br>Boolean<br>True: gradient paint";
                break;
            }
            case 22: { 
                toolTipTekst =  "<html><b>fill X0 GRP</b><br>Integer";
                break;
            }
            case 23: { 
                toolTipTekst =  "<html><b>fill Y0 GRP</b><br>Integer";
                break;
            }
            case 24: { 
                toolTipTekst =  "<html><b>fill color 0</b><br>Integer or Color<br>normal color and GRP";
                break;
            }
            case 25: { 
                toolTipTekst =  "<html><b>fill X1 GRP</b><br>Integer";
                break;
            }
            case 26: { 
                toolTipTekst =  "<html><b>fill Y1 GRP</b><br>Integer";
                break;
            }
            case 27: { 
                toolTipTekst =  "<html><b>fill color 1</b><br>Integer or Color";
                break;
            }
            case 28: { 
                toolTipTekst =  "<html><b>alpha factor</b><br>Float<br>0.0f - 1.0f";
                break;
            }
            case 29: { 
                toolTipTekst =  "<html><b>circle type</b><br>Integer<br>0 / 1 / 2";
                break;
            }
        }

        return toolTipTekst;
    }
    
    /**
     * Descriptions for columns 1 to 24 of symbol 9. Columns 13 to 22 accept Integer or Color.
     * Column 23 names no type, so its typed value is saved as a String.
     */
    private String STDKolomTypes(int tabColum)
    {
        String toolTipTekst = null;
        
        switch (tabColum) { 
            case 1: { 
                toolTipTekst =  "<html><b>draw symbol</b><br>Boolean";
                break;
            }
            case 2: { 
                toolTipTekst =  "<html><b>start point X0</b><br>Integer";
                break;
            }
            case 3: { 
                toolTipTekst =  "<html><b>start point Y0</b><br>Integer";
                break;
            }
            case 4: { 
                toolTipTekst =  "<html><b>end point dX</b><br>Integer";
                break;
            }
            case 5: { 
                toolTipTekst =  "<html><b>end point dY</b><br>Integer";
                break;
            }
            case 6: { 
                toolTipTekst =  "<html><b>font name</b><br>String";
                break;
            }
            case 7: { 
                toolTipTekst =  "<html><b>font style</b><br>Integer<br>0: normal<br>1: bold<br>2: italic";
                break;
            }
            case 8: { 
                toolTipTekst =  "<html><b>font size</b><br>Integer";
                break;
            }
            case 9: { 
                toolTipTekst =  "<html><b>STD_no.</b><br>Integer";
                break;
            }
            case 10: { 
                toolTipTekst =  "<html><b>current STD no.</b><br>Integer";
                break;
            }
            case 11: { 
                toolTipTekst =  "<html><b>previous STD no.</b><br>Integer";
                break;
            }
            case 12: { 
                toolTipTekst =  "<html><b>pre-previous STD no.</b><br>Integer";
                break;
            }
            case 13: { 
                toolTipTekst =  "<html><b>color circle curr.STD no.</b><br>Integer or Color";
                break;
            }
            case 14: { 
                toolTipTekst =  "<html><b>color circle prev.STD no.</b><br>Integer or Color";
                break;
            }
            case 15: { 
                toolTipTekst =  "<html><b>color circle pre-prev.STD no.</b><br>Integer or Color";
                break;
            }
            case 16: { 
                toolTipTekst =  "<html><b>color circle error.STD no.</b><br>Integer or Color";
                break;
            }
            case 17: { 
                toolTipTekst =  "<html><b>color circle normal</b><br>Integer or Color";
                break;
            }
            case 18: { 
                toolTipTekst =  "<html><b>color text curr.STD no.</b><br>Integer or Color";
                break;
            }
            case 19: { 
                toolTipTekst =  "<html><b>color text prev.STD no.</b><br>Integer or Color";
                break;
            }
            case 20: { 
                toolTipTekst =  "<html><b>color text pre-prev.STD no.</b><br>Integer or Color";
                break;
            }
            case 21: { 
                toolTipTekst =  "<html><b>color text error.STD no.</b><br>Integer or Color";
                break;
            }
            case 22: { 
                toolTipTekst =  "<html><b>color text normal</b><br>Integer or Color";
                break;
            }
            case 23: { 
                toolTipTekst =  "<html><b>spare</b><br>no function";
                break;
            }
            case 24: { 
                toolTipTekst =  "<html><b>alpha factor</b><br>Float<br>0.0f - 1.0f";
                break;
            }
        }

        return toolTipTekst;
    }
    
    /**
     * Descriptions for columns 1 to 42 of symbol 12: geometry, step counts, Double limits, then
     * label and sublabel fonts and paints, and finally line lengths, offsets and widths.
     */
    private String hScaleKolomTypes(int tabColum)
    {
        String toolTipTekst = null;
        
        switch (tabColum) { 
            case 1: { 
                toolTipTekst =  "<html><b>draw symbol</b><br>Boolean";
                break;
            }
            case 2: { 
                toolTipTekst =  "<html><b>start point X0</b><br>Integer";
                break;
            }
            case 3: { 
                toolTipTekst =  "<html><b>start point Y0</b><br>Integer";
                break;
            }
            case 4: { 
                toolTipTekst =  "<html><b>end point X1</b><br>Integer";
                break;
            }
            case 5: { 
                toolTipTekst =  "<html><b>end point Y1</b><br>Integer";
                break;
            }
            case 6: { 
                toolTipTekst =  "<html><b>no.steps Scale</b><br>Integer";
                break;
            }
            case 7: { 
                toolTipTekst =  "<html><b>no.steps subScale</b><br>Integer";
                break;
            }
            case 8: { 
                toolTipTekst =  "<html><b>low limit Hscale</b><br>Double";
                break;
            }
            case 9: { 
                toolTipTekst =  "<html><b>high limit Hscale</b><br>Double";
                break;
            }
            case 10: { 
                toolTipTekst =  "<html><b>labels visible</b><br>Boolean";
                break;
            }
            case 11: { 
                toolTipTekst =  "<html><b>labels font name</b><br>String";
                break;
            }
            case 12: { 
                toolTipTekst =  "<html><b>labels font style</b><br>Integer<br>0: normal<br>1: bold<br>2: italic";
                break;
            }
            case 13: { 
                toolTipTekst =  "<html><b>labels font size</b><br>Integer";
                break;
            }
            case 14: { 
                toolTipTekst =  "<html><b>labels format pattern</b><br>String";
                break;
            }
            case 15: { 
                toolTipTekst =  "<html><b>labels color type</b><br>Boolean<br>True: gradient paint";
                break;
            }
            case 16: { 
                toolTipTekst =  "<html><b>labels X0 GRP</b><br>Integer";
                break;
            }
            case 17: { 
                toolTipTekst =  "<html><b>labels Y0 GRP</b><br>Integer";
                break;
            }
            case 18: { 
                toolTipTekst =  "<html><b>labels color 0</b><br>Integer or Color<br>normal color and GRP";
                break;
            }
            case 19: { 
                toolTipTekst =  "<html><b>labels X1 GRP</b><br>Integer";
                break;
            }
            case 20: { 
                toolTipTekst =  "<html><b>labels Y1 GRP</b><br>Integer";
                break;
            }
            case 21: { 
                toolTipTekst =  "<html><b>labels color 1</b><br>Integer or Color";
                break;
            }
            case 22: { 
                toolTipTekst =  "<html><b>labels alpha factor</b><br>Float<br>0.0f - 1.0f";
                break;
            }
            case 23: { 
                toolTipTekst =  "<html><b>sublabels visible</b><br>Boolean";
                break;
            }
            case 24: { 
                toolTipTekst =  "<html><b>sublabels font name</b><br>String";
                break;
            }
            case 25: { 
                toolTipTekst =  "<html><b>sublabels font style</b><br>Integer<br>0: normal<br>1: bold<br>2: italic";
                break;
            }
            case 26: { 
                toolTipTekst =  "<html><b>sublabels font size</b><br>Integer";
                break;
            }
            case 27: { 
                toolTipTekst =  "<html><b>sublabels format pattern</b><br>String";
                break;
            }
            case 28: { 
                toolTipTekst =  "<html><b>sublabels color type</b><br>Boolean<br>True: gradient paint";
                break;
            }
            case 29: { 
                toolTipTekst =  "<html><b>sublabels X0 GRP</b><br>Integer";
                break;
            }
            case 30: { 
                toolTipTekst =  "<html><b>sublabels Y0 GRP</b><br>Integer";
                break;
            }
            case 31: { 
                toolTipTekst =  "<html><b>sublabels color 0</b><br>Integer or Color<br>normal color and GRP";
                break;
            }
            case 32: { 
                toolTipTekst =  "<html><b>sublabels X1 GRP</b><br>Integer";
                break;
            }
            case 33: { 
                toolTipTekst =  "<html><b>sublabels Y1 GRP</b><br>Integer";
                break;
            }
            case 34: { 
                toolTipTekst =  "<html><b>sublabels color 1</b><br>Integer or Color";
                break;
            }
            case 35: { 
                toolTipTekst =  "<html><b>sublabels alpha factor</b><br>Float<br>0.0f - 1.0f";
                break;
            }
            case 36: { 
                toolTipTekst =  "<html><b>scale line length</b><br>Integer";
                break;
            }
            case 37: { 
                toolTipTekst =  "<html><b>subscale line length</b><br>Integer";
                break;
            }
            case 38: { 
                toolTipTekst =  "<html><b>labels offset</b><br>Integer";
                break;
            }
            case 39: { 
                toolTipTekst =  "<html><b>sublabels offset</b><br>Integer";
                break;
            }
            case 40: { 
                toolTipTekst =  "<html><b>scale line width</b><br>Integer";
                break;
            }
            case 41: { 
                toolTipTekst =  "<html><b>subscale line width</b><br>Integer";
                break;
            }
            case 42: { 
                toolTipTekst =  "<html><b>axes visible</b><br>Integer";
                break;
            }
        }

        return toolTipTekst;
    }
    
    /**
     * Descriptions for columns 1 to 8 of symbol 17. Column 6 counts as a color column through the
     * lowercase heading word 'color'. Column 7 names no known type word, so its text is saved as a
     * String.
     */
    private String LC_autogenKolomTypes(int tabColum)
    {
        String toolTipTekst = null;
        
        switch (tabColum) { 
            case 1: { 
                toolTipTekst =  "<html><b>draw symbol</b><br>Boolean";
                break;
            }
            case 2: { 
                toolTipTekst =  "<html><b>start point X0</b><br>Integer";
                break;
            }
            case 3: { 
                toolTipTekst =  "<html><b>start point Y0</b><br>Integer";
                break;
            }
            case 4: { 
                toolTipTekst =  "<html><b>end point X1</b><br>Integer";
                break;
            }
            case 5: { 
                toolTipTekst =  "<html><b>end point Y1</b><br>Integer";
                break;
            }
            case 6: { 
                toolTipTekst =  "<html><b>LC color</b><br>Color";
                break;
            }
            case 7: { 
                toolTipTekst =  "<html><b>LC Object</b><br>LC_CONNECT";
                break;
            }
            case 8: { 
                toolTipTekst =  "<html><b>hide var.tag</b><br>Boolean";
                break;
            }
        }

        return toolTipTekst;
    }
    
    /**
     * Descriptions for columns 1 to 42 of symbol 16, in the same order as hScaleKolomTypes but
     * with Vscale limits.
     */
    private String vScaleKolomTypes(int tabColum)
    {
        String toolTipTekst = null;
        
        switch (tabColum) { 
            case 1: { 
                toolTipTekst =  "<html><b>draw symbol</b><br>Boolean";
                break;
            }
            case 2: { 
                toolTipTekst =  "<html><b>start point X0</b><br>Integer";
                break;
            }
            case 3: { 
                toolTipTekst =  "<html><b>start point Y0</b><br>Integer";
                break;
            }
            case 4: { 
                toolTipTekst =  "<html><b>end point X1</b><br>Integer";
                break;
            }
            case 5: { 
                toolTipTekst =  "<html><b>end point Y1</b><br>Integer";
                break;
            }
            case 6: { 
                toolTipTekst =  "<html><b>no.steps Scale</b><br>Integer";
                break;
            }
            case 7: { 
                toolTipTekst =  "<html><b>no.steps subScale</b><br>Integer";
                break;
            }
            case 8: { 
                toolTipTekst =  "<html><b>low limit Vscale</b><br>Double";
                break;
            }
            case 9: { 
                toolTipTekst =  "<html><b>high limit Vscale</b><br>Double";
                break;
            }
            case 10: { 
                toolTipTekst =  "<html><b>labels visible</b><br>Boolean";
                break;
            }
            case 11: { 
                toolTipTekst =  "<html><b>labels font name</b><br>String";
                break;
            }
            case 12: { 
                toolTipTekst =  "<html><b>labels font style</b><br>Integer<br>0: normal<br>1: bold<br>2: italic";
                break;
            }
            case 13: { 
                toolTipTekst =  "<html><b>labels font size</b><br>Integer";
                break;
            }
            case 14: { 
                toolTipTekst =  "<html><b>labels format pattern</b><br>String";
                break;
            }
            case 15: { 
                toolTipTekst =  "<html><b>labels color type</b><br>Boolean<br>True: gradient paint";
                break;
            }
            case 16: { 
                toolTipTekst =  "<html><b>labels X0 GRP</b><br>Integer";
                break;
            }
            case 17: { 
                toolTipTekst =  "<html><b>labels Y0 GRP</b><br>Integer";
                break;
            }
            case 18: { 
                toolTipTekst =  "<html><b>labels color 0</b><br>Integer or Color<br>normal color and GRP";
                break;
            }
            case 19: { 
                toolTipTekst =  "<html><b>labels X1 GRP</b><br>Integer";
                break;
            }
            case 20: { 
                toolTipTekst =  "<html><b>labels Y1 GRP</b><br>Integer";
                break;
            }
            case 21: { 
                toolTipTekst =  "<html><b>labels color 1</b><br>Integer or Color";
                break;
            }
            case 22: { 
                toolTipTekst =  "<html><b>labels alpha factor</b><br>Float<br>0.0f - 1.0f";
                break;
            }
            case 23: { 
                toolTipTekst =  "<html><b>sublabels visible</b><br>Boolean";
                break;
            }
            case 24: { 
                toolTipTekst =  "<html><b>sublabels font name</b><br>String";
                break;
            }
            case 25: { 
                toolTipTekst =  "<html><b>sublabels font style</b><br>Integer<br>0: normal<br>1: bold<br>2: italic";
                break;
            }
            case 26: { 
                toolTipTekst =  "<html><b>sublabels font size</b><br>Integer";
                break;
            }
            case 27: { 
                toolTipTekst =  "<html><b>sublabels format pattern</b><br>String";
                break;
            }
            case 28: { 
                toolTipTekst =  "<html><b>sublabels color type</b><br>Boolean<br>True: gradient paint";
                break;
            }
            case 29: { 
                toolTipTekst =  "<html><b>sublabels X0 GRP</b><br>Integer";
                break;
            }
            case 30: { 
                toolTipTekst =  "<html><b>sublabels Y0 GRP</b><br>Integer";
                break;
            }
            case 31: { 
                toolTipTekst =  "<html><b>sublabels color 0</b><br>Integer or Color<br>normal color and GRP";
                break;
            }
            case 32: { 
                toolTipTekst =  "<html><b>sublabels X1 GRP</b><br>Integer";
                break;
            }
            case 33: { 
                toolTipTekst =  "<html><b>sublabels Y1 GRP</b><br>Integer";
                break;
            }
            case 34: { 
                toolTipTekst =  "<html><b>sublabels color 1</b><br>Integer or Color";
                break;
            }
            case 35: { 
                toolTipTekst =  "<html><b>sublabels alpha factor</b><br>Float<br>0.0f - 1.0f";
                break;
            }
            case 36: { 
                toolTipTekst =  "<html><b>scale line length</b><br>Integer";
                break;
            }
            case 37: { 
                toolTipTekst =  "<html><b>subscale line length</b><br>Integer";
                break;
            }
            case 38: { 
                toolTipTekst =  "<html><b>labels offset</b><br>Integer";
                break;
            }
            case 39: { 
                toolTipTekst =  "<html><b>sublabels offset</b><br>Integer";
                break;
            }
            case 40: { 
                toolTipTekst =  "<html><b>scale line width</b><br>Integer";
                break;
            }
            case 41: { 
                toolTipTekst =  "<html><b>subscale line width</b><br>Integer";
                break;
            }
            case 42: { 
                toolTipTekst =  "<html><b>axes visible</b><br>Integer";
                break;
            }
        }

        return toolTipTekst;
    }
    
    /**
     * Descriptions for columns 1 to 31 of symbol 13. They follow the scale lists up to the label
     * paints, without sublabels, and then give line settings, start and stop angles and
     * antialiasing.
     */
    private String cScaleKolomTypes(int tabColum)
    {
        String toolTipTekst = null;
        
        switch (tabColum) { 
            case 1: { 
                toolTipTekst =  "<html><b>draw symbol</b><br>Boolean";
                break;
            }
            case 2: { 
                toolTipTekst =  "<html><b>start point X0</b><br>Integer";
                break;
            }
            case 3: { 
                toolTipTekst =  "<html><b>start point Y0</b><br>Integer";
                break;
            }
            case 4: { 
                toolTipTekst =  "<html><b>end point X1</b><br>Integer";
                break;
            }
            case 5: { 
                toolTipTekst =  "<html><b>end point Y1</b><br>Integer";
                break;
            }
            case 6: { 
                toolTipTekst =  "<html><b>no.steps Scale</b><br>Integer";
                break;
            }
            case 7: { 
                toolTipTekst =  "<html><b>no.steps subScale</b><br>Integer";
                break;
            }
            case 8: { 
                toolTipTekst =  "<html><b>low limit Hscale</b><br>Double";
                break;
            }
            case 9: { 
                toolTipTekst =  "<html><b>high limit Hscale</b><br>Double";
                break;
            }
            case 10: { 
                toolTipTekst =  "<html><b>labels visible</b><br>Boolean";
                break;
            }
            case 11: { 
                toolTipTekst =  "<html><b>labels font name</b><br>String";
                break;
            }
            case 12: { 
                toolTipTekst =  "<html><b>labels font style</b><br>Integer<br>0: normal<br>1: bold<br>2: italic";
                break;
            }
            case 13: { 
                toolTipTekst =  "<html><b>labels font size</b><br>Integer";
                break;
            }
            case 14: { 
                toolTipTekst =  "<html><b>labels format pattern</b><br>String";
                break;
            }
            case 15: { 
                toolTipTekst =  "<html><b>labels color type</b><br>Boolean<br>True: gradient paint";
                break;
            }
            case 16: { 
                toolTipTekst =  "<html><b>labels X0 GRP</b><br>Integer";
                break;
            }
            case 17: { 
                toolTipTekst =  "<html><b>labels Y0 GRP</b><br>Integer";
                break;
            }
            case 18: { 
                toolTipTekst =  "<html><b>labels color 0</b><br>Integer or Color<br>normal color and GRP";
                break;
            }
            case 19: { 
                toolTipTekst =  "<html><b>labels X1 GRP</b><br>Integer";
                break;
            }
            case 20: { 
                toolTipTekst =  "<html><b>labels Y1 GRP</b><br>Integer";
                break;
            }
            case 21: { 
                toolTipTekst =  "<html><b>labels color 1</b><br>Integer or Color";
                break;
            }
            case 22: { 
                toolTipTekst =  "<html><b>labels alpha factor</b><br>Float<br>0.0f - 1.0f";
                break;
            }
            case 23: { 
                toolTipTekst =  "<html><b>scale line length</b><br>Integer";
                break;
            }
            case 24: { 
                toolTipTekst =  "<html><b>subscale line length</b><br>Integer";
                break;
            }
            case 25: { 
                toolTipTekst =  "<html><b>labels offset</b><br>Integer";
                break;
            }
            case 26: { 
                toolTipTekst =  "<html><b>scale line width</b><br>Integer";
                break;
            }
            case 27: { 
                toolTipTekst =  "<html><b>subscale line width</b><br>Integer";
                break;
            }
            case 28: { 
                toolTipTekst =  "<html><b>axes visible</b><br>Integer";
                break;
            }
            case 29: { 
                toolTipTekst =  "<html><b>start angle</b><br>Integer";
                break;
            }
            case 30: { 
                toolTipTekst =  "<html><b>stop angle</b><br>Integer";
                break;
            }
            case 31: { 
                toolTipTekst =  "<html><b>antialiasing</b><br>Boolean";
                break;
            }
        }

        return toolTipTekst;
    }
    
    /**
     * Descriptions for columns 1 to 6 of symbol 11: four Integer matrix values and a Boolean type.
     */
    private String transformKolomTypes(int tabColum)
    {
        String toolTipTekst = null;
        
        switch (tabColum) { 
            case 1: { 
                toolTipTekst =  "<html><b>draw symbol</b><br>Boolean";
                break;
            }
            case 2: { 
                toolTipTekst =  "<html><b>X0 transform matrix</b><br>Integer";
                break;
            }
            case 3: { 
                toolTipTekst =  "<html><b>Y0 transform matrix</b><br>Integer";
                break;
            }
            case 4: { 
                toolTipTekst =  "<html><b>X1 transform matrix</b><br>Integer";
                break;
            }
            case 5: { 
                toolTipTekst =  "<html><b>Y1 transform matrix</b><br>Integer";
                break;
            }
            case 6: { 
                toolTipTekst =  "<html><b>transform type</b><br>Boolean";
                break;
            }
        }

        return toolTipTekst;
    }

    /**
     * Descriptions for columns 1 to 6 of symbol 15. Columns 2 to 5 are Doubles and are saved
     * through Double.parseDouble, which accepts any number, not only -1 or 1.
     */
    private String XYflipTypes(int tabColum)
    {
        String toolTipTekst = null;
        
        switch (tabColum) { 
            case 1: { 
                toolTipTekst =  "<html><b>draw symbol</b><br>Boolean";
                break;
            }
            case 2: { 
                toolTipTekst =  "<html><b>X-scale(-1 / 1)</b><br>Double";
                break;
            }
            case 3: { 
                toolTipTekst =  "<html><b>Y-scale(-1 / 1)</b><br>Double";
                break;
            }
            case 4: { 
                toolTipTekst =  "<html><b>translate X</b><br>Double";
                break;
            }
            case 5: { 
                toolTipTekst =  "<html><b>translate Y</b><br>Double";
                break;
            }
            case 6: { 
                toolTipTekst =  "<html><b>flip type</b><br>Boolean";
                break;
            }
        }

        return toolTipTekst;
    }
    
    /**
     * Serves both jButton6 and the dialog's OK button. Clicking jButton6 with a color loaded shows
     * the modal dialog, preset to currentColor, and setVisible blocks until the dialog closes. If
     * OK was pressed, the else branch has already run in between and stored the chosen color in
     * currentColor, so the lines after setVisible show and store the new color; after Cancel they
     * store the old one again.
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {
        // A click with no color loaded does nothing: currentColor is null and the command is
        // 'edit', so neither branch runs.
        if ("edit".equals(e.getActionCommand()) && currentColor != null)
        {
            colorChooser.setColor( currentColor );
            dialog.setVisible( true );
            
            jButton6.setBackground(currentColor);
            
            // The text field is disabled whenever jButton6 is enabled, so on save this text is not
            // used and CelInhoud, the Color, is stored.
            jTextField1.setText(currentColor.toString());
            
            CelInhoud = currentColor;
        }
        else if (!"edit".equals(e.getActionCommand())) // OK pressed in the color dialog: take over the chosen color
        {
            // currentColor is replaced here, and the 'edit' branch reads it after
            // dialog.setVisible returns to repaint jButton6.
            currentColor = colorChooser.getColor();
            
            jTextField1.setText(currentColor.toString());
            
            CelInhoud = currentColor;
        }
    }
                         
    /**
     * Sets the enabled state of the ten table and color buttons at once; Save, Insert row and
     * Delete row are not touched.
     */
    private void initialiseerKnoppen(boolean status)
    {
        jButton2.setEnabled(status);
        jButton3.setEnabled(status);
        jButton4.setEnabled(status);
        jButton5.setEnabled(status);
        jButton6.setEnabled(status);
        jButton7.setEnabled(status);
        
        jButton10.setEnabled(status);
        jButton11.setEnabled(status);
        jButton12.setEnabled(status);
        jButton13.setEnabled(status);
    }
    
    /**
     * Removes every row of jTable1's model. With mutations true, a full data-changed event follows
     * the row events that removeRow already fires.
     */
    private void leegMakenTabel(boolean mutations)
    {
        DefaultTableModel dtm = (DefaultTableModel)jTable1.getModel();
        
        int lk = dtm.getRowCount()-1;
        
        // Counting down from the last index keeps each index passed to removeRow valid; counting
        // up would skip every second row as the rest shift down.
        for (int i=lk; i >=0; --i){
            dtm.removeRow(i);
        }   
        
        if (mutations)
            dtm.fireTableDataChanged();  
    }
}
