/*
 * Shows a small always-on-top dialog that lists the sheets selected in a SheetTree and deletes
 * them on request. The constructor builds the widgets, then reads the tree's selection into the
 * text field. Normally that is a list of ";"-terminated logic sheet numbers; an entry carrying
 * X0=, X10=, Y0= and Y10= is written whole instead. With no selection the dialog disposes itself
 * unseen. The delete handler reads the field back, so user edits count, asks Program to delete the
 * named sheets, then rebuilds the sheet list and trees; both buttons end by disposing the dialog.
 */
package program;

import general.SettingsLookAndFeel;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.tree.TreePath;

import brasano.CalcLib;
import brasano.GeneralFunctions;

public class DeleteSheetDialog extends JDialog {

    private JButton jButton2;
    private JButton jButton3;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JTextField jTextField1;
    /**
     * De hoofdclass
     */
    private SheetTree hoofdClass = null;

    /**
     * Maakt een nieuwe class aan van het type JDialog, dit dient om een tekening te kunnen
     * verwijderen
     *
     * @param hoofdClass de SheetTree waarvan de geselecteerde bladen verwijderd worden
     */
    public DeleteSheetDialog( SheetTree hoofdClass ) {
        // initComponents must run first because the initialisation writes into jTextField1, and
        // hoofdClass must be stored before it because setLocation reads this.hoofdClass.
        initComponents();
        this.hoofdClass = hoofdClass;
        algemeneInitialisatieDialog( hoofdClass );
    }

    private void algemeneInitialisatieDialog( SheetTree hoofdClass ) {
        try {
            // Offsets the dialog from the window held by the SheetTree's hoofdClass field by an
            // eighth of its width and a sixth of its height; a window at (100,50) sized 800x600
            // puts the dialog at (200,150). If that chain holds a null, the exception is swallowed
            // and the default position stays.
            setLocation(
                    this.hoofdClass.hoofdClass.getX() + this.hoofdClass.hoofdClass.getWidth() / 8,
                    this.hoofdClass.hoofdClass.getY() + this.hoofdClass.hoofdClass.getHeight() / 6 );
        } catch ( NullPointerException ex ) {
        }
        // A null selection takes the else branch below, which tears the dialog down.
        TreePath[] selectedPaths = hoofdClass.geefSelectedSheets();
        StringBuilder tekst = new StringBuilder();
        if ( selectedPaths != null ) {
            for ( TreePath tp : selectedPaths ) {
                String s = tp.getLastPathComponent().toString();
                // An entry holding ";" together with X0=, X10=, Y0= and Y10= is taken whole as the
                // only text and the loop stops; any sheets already appended are dropped.
                if ( s.contains( ";" ) ) {
                    if ( s.contains( "X0=" ) && s.contains( "X10=" ) && s.contains( "Y0=" )
                         && s.contains( "Y10=" ) ) {
                        tekst.setLength( 0 );
                        tekst.append( s );
                        break;
                    }
                }
                // Each other entry adds its logic sheet number plus ";", so two sheets give text
                // such as "3;7;" with a trailing separator.
                tekst.append( GeneralFunctions.logicaBladNummer( s ) ).append( ";" );
            }
            jTextField1.setText( tekst.toString() );
        } else {
            // Returning here skips setVisible, so an empty selection never shows the dialog.
            removeAll();
            dispose();
            return;
        }

        setIconImage( SettingsLookAndFeel.icon );
        setVisible( true );
        setAlwaysOnTop( true );
        setDefaultCloseOperation( DISPOSE_ON_CLOSE );
    }

    /**
     * Lays out the label and text field on one row with the delete and cancel buttons beneath, and
     * routes each button to its handler.
     */
    private void initComponents() {

        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jTextField1 = new JTextField();
        jButton3 = new JButton();
        jButton2 = new JButton();

        setDefaultCloseOperation( javax.swing.WindowConstants.DISPOSE_ON_CLOSE );

        jPanel1.setBorder( javax.swing.BorderFactory.createLineBorder( new java.awt.Color( 102, 102, 102 ) ) );

        jLabel1.setFont( new java.awt.Font( "SansSerif", 0, 11 ) );
        jLabel1.setText( "name sheet" );

        jTextField1.setFont( new java.awt.Font( "SansSerif", 0, 11 ) );
        jTextField1.setHorizontalAlignment( javax.swing.JTextField.CENTER );

        jButton3.setFont( new java.awt.Font( "SansSerif", 0, 11 ) );
        jButton3.setText( "cancel" );
        jButton3.addActionListener( new java.awt.event.ActionListener() {
            public void actionPerformed( java.awt.event.ActionEvent evt ) {
                jButton3ActionPerformed( evt );
            }
        } );

        jButton2.setFont( new java.awt.Font( "SansSerif", 0, 11 ) );
        jButton2.setText( "delete sheet" );
        jButton2.addActionListener( new java.awt.event.ActionListener() {
            public void actionPerformed( java.awt.event.ActionEvent evt ) {
                jButton2ActionPerformed( evt );
            }
        } );

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout( jPanel1 );
        jPanel1.setLayout( jPanel1Layout );
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup( javax.swing.GroupLayout.Alignment.LEADING )
            .addGroup( jPanel1Layout.createSequentialGroup().addContainerGap().addComponent( jLabel1 ).addPreferredGap( javax.swing.LayoutStyle.ComponentPlacement.UNRELATED ).addGroup( jPanel1Layout.createParallelGroup( javax.swing.GroupLayout.Alignment.TRAILING, false ).addGroup( jPanel1Layout.createSequentialGroup().addComponent( jButton2 ).addPreferredGap( javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE ).addComponent( jButton3, javax.swing.GroupLayout.PREFERRED_SIZE, 79, javax.swing.GroupLayout.PREFERRED_SIZE ) ).addComponent( jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, 208, javax.swing.GroupLayout.PREFERRED_SIZE ) ).addContainerGap( 12, Short.MAX_VALUE ) ) );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup( javax.swing.GroupLayout.Alignment.LEADING )
            .addGroup( jPanel1Layout.createSequentialGroup().addContainerGap().addGroup( jPanel1Layout.createParallelGroup( javax.swing.GroupLayout.Alignment.BASELINE ).addComponent( jLabel1 ).addComponent( jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE ) ).addPreferredGap( javax.swing.LayoutStyle.ComponentPlacement.RELATED ).addGroup( jPanel1Layout.createParallelGroup( javax.swing.GroupLayout.Alignment.BASELINE ).addComponent( jButton3 ).addComponent( jButton2 ) ).addContainerGap( javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE ) ) );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout( getContentPane() );
        getContentPane().setLayout( layout );
        layout.setHorizontalGroup(
            layout.createParallelGroup( javax.swing.GroupLayout.Alignment.LEADING )
            .addComponent( jPanel1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE ) );
        layout.setVerticalGroup(
            layout.createParallelGroup( javax.swing.GroupLayout.Alignment.LEADING )
            .addComponent( jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE ) );

        pack();
    }

    private void jButton2ActionPerformed( java.awt.event.ActionEvent evt ) {
        String invoer = jTextField1.getText();
        // This branch takes only text that has a ";" and none of the four coordinate markers. Text
        // without ";", or with only some markers, matches neither branch: nothing is deleted, but
        // the lists below are still rebuilt.
        if ( invoer.contains( ";" ) && !invoer.contains( "X0=" ) && !invoer.contains( "X10=" ) && !invoer.contains( "Y0=" ) && !invoer.contains( "Y10=" ) ) {
            String[] delen = CalcLib.JSsplit( invoer, ";" );
            // In logic mode each part is parsed as an int and replaced by its screen name. The
            // first part that fails to parse ends the loop: earlier parts stay converted, and that
            // part and the later ones keep their raw text.
            if ( Program.LOGIC_MODE_ACTIVE ) {
                try {
                    for ( int n = 0; n < delen.length; n++ ) {
                        delen[n] = GeneralFunctions.logicaSchermNaamGenereren( Integer.parseInt( delen[n] ) );
                    }
                } catch ( NumberFormatException e ) {
                }
            }
            Program.verwijderMeerdereTekeningen( delen );
        } else {
            if ( invoer.contains( ";" ) && invoer.contains( "X0=" ) && invoer.contains( "X10=" ) && invoer.contains( "Y0=" ) && invoer.contains( "Y10=" ) ) {
                // A coordinate entry is deleted as one whole name rather than split on its ";"
                // characters.
                Program.verwijderMeerdereTekeningen( new String[]{ invoer } );
            }
        }
        // The sheet list and trees are rebuilt on every press, even when nothing was deleted, so
        // the overview matches Program's current sheets.
        Program.aanmakenSchermenLijstTotaal();
        Program.tekenProgramma.schermenOverzicht_V2.maakNieuweTrees();
        removeAll();
        dispose();
    }

    /**
     * Cancel closes without touching any sheet or list.
     */
    private void jButton3ActionPerformed( java.awt.event.ActionEvent evt ) {
        removeAll();
        dispose();
    }
}
