package program;

import general.Settings;
import general.SettingsLookAndFeel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.HashSet;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

import tables.SheetContentSmallTableCellRenderer;
import tables.TableCellMultiEditor;

/**
 * Window that lists the symbols of a loaded library and copies the selected ones into
 * Program.symboolLib, asking per name clash whether to overwrite or rename.
 */
public class ImportSymbolsIntoLibrary extends JFrame implements WindowListener {

    // Lijst van de symbolen die in het importscherm getoond worden
    private List<Object[][]> symboolLib;
    // Object tabelmap
    private Object[][] data;
    // De eigennamen van de kolommen
    private String[] kolomNamen = {"symbol No.", "symbol"};
    // De breedte van de kolommen
    private int[] kolomBreedtes = {120, 300};
    // Instantie van model
    public DefaultTableModel model;
    // De tabel
    private JTable tabel = null;
    // Kopie van de meegegeven symboolboom
    private String[] symboolTree = null;

    /**
     * Maakt een nieuw scherm aan om symbolen in de symboolbibliotheek te importeren
     *
     * @param locatieAanpassen De locatie waar het scherm getoond moet worden.
     * @param symboolLib       Lijst met de te importeren symbolen.
     * @param symboolTree      Eén dim array met Strings van de symboolboom.
     */
    public ImportSymbolsIntoLibrary ( Point locatieAanpassen, List<Object[][]> symboolLib,
                                      String[] symboolTree ) {
        this.symboolLib = symboolLib;
        // The tree array is copied, so later changes by the caller do not reach this window.
        this.symboolTree = new String[symboolTree.length];
        System.arraycopy( symboolTree, 0, this.symboolTree, 0, symboolTree.length );
        generateTableData();
        // maak een model voor een tabel sjabloon aan en geef deze door aan de tabel
        model = new DefaultTableModel( data, kolomNamen ) {
            public int getColumnCount() {
                return kolomNamen != null ? kolomNamen.length : 0;
            }

            public int getRowCount() {
                return data != null ? data.length : 0;
            }

            public String getColumnName( int col ) {
                return kolomNamen[col] != null ? kolomNamen[col] : null;
            }

            public Object getValueAt( int row, int col ) {
                if ( data[row] != null ) {
                    return data.length > 0 && data[row].length > col ? data[row][col] : null;
                }
                return null;
            }

            // Empty or null input is ignored. The row is changed on a copy and then swapped in
            // whole; values of column 1 are stored in upper case, matching the upper-case names
            // used on import.
            public void setValueAt( Object value, int row, int col ) {
                if ( value == null || value.toString().isEmpty() ) {
                    return;
                }
                // Kopie van de data
                Object[] aanpassenDeel = data[row].clone();
                // Pas alles aan wat is veranderd
                if ( aanpassenDeel[col] instanceof Boolean ) {
                    aanpassenDeel[col] = value;
                } else if ( aanpassenDeel[col] instanceof Integer ) {
                    aanpassenDeel[col] = Integer.parseInt( value.toString() );
                } else if ( aanpassenDeel[col] instanceof Double ) {
                    aanpassenDeel[col] = Double.parseDouble( value.toString() );
                } else if ( aanpassenDeel[col] instanceof Float ) {
                    aanpassenDeel[col] = Float.parseFloat( value.toString() );
                } else if ( aanpassenDeel[col] instanceof String ) {
                    if ( col == 1 ) {
                        aanpassenDeel[col] = value.toString().toUpperCase();
                    } else {
                        aanpassenDeel[col] = value;
                    }
                }
                // update / maak de data aan.
                data[row] = aanpassenDeel;
            }

            public boolean isCellEditable( int row, int col ) {
                // Only column 2 counts as editable, and the model has only columns 0 and 1, so no
                // cell can be edited.
                return getValueAt( row, col ) != null && col == 2;
            }
        };
        // Maak een nieuwe table aan
        tabel = new JTable( model ) {
            // Only a structure change (HEADER_ROW) rebuilds the columns, so widths, editors and
            // renderers are set again only then.
            public void tableChanged( TableModelEvent e ) {
                boolean extendedTableChanged = ( e.getFirstRow() == TableModelEvent.HEADER_ROW );
                super.tableChanged( e );
                if ( extendedTableChanged ) {
                    VoegRendererToeAanTabel();
                }
            }
        };

        // Kijkt welke lettertype en dergelijke gebruikt moet worden
        tabel.setFont( Settings.TABELFONT );
        tabel.setBackground( Settings.TABELACHTERGROND );
        // Bepaald de grote
        tabel.setFillsViewportHeight( true );
        // Set auto resize off
        tabel.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
        // Auto create row sorter
        tabel.setAutoCreateRowSorter( true );
        // set autocreate columns,rowCount cols layers
        tabel.setAutoCreateColumnsFromModel( true );
        // better performance when updating
        tabel.setDoubleBuffered( true );
        // Hoogte van de rijen
        tabel.setRowHeight( 24 );
        // Bepaal de maximum breedte van de tabe
        // totaal van de kolombreedte
        int totaleBreedte = 0;
        for ( int kolomBreedte : kolomBreedtes ) {
            totaleBreedte += kolomBreedte;
        }
        // minimale breedte
        if ( totaleBreedte < 200 ) {
            totaleBreedte = 200;
        }
        // Maximale breedte
        tabel.setPreferredScrollableViewportSize( new Dimension( totaleBreedte, 400 ) );
        tabel.setFocusable( true );
        // Kopteksten
        JTableHeader tabelHoofd = tabel.getTableHeader();
        // Lettertype van de kopteksten
        tabelHoofd.setFont( Settings.TABELFONT );
        // Achtergrond kleur van de koptekst
        tabelHoofd.setBackground( Color.lightGray );
        // Zet de tabel in een jScrollPane
        JScrollPane tabelScrollScherm = new JScrollPane( tabel );
        // Plaats de tabel scroll pane in het midden van de window
        add( tabelScrollScherm, BorderLayout.CENTER );
        // Maak een jPanel aan voor de buttons
        JPanel buttonBalk = new JPanel( new BorderLayout() );
        // Maak een  linker refrence panel aan
        JPanel linksBalk = new JPanel( new BorderLayout() );
        // Maak een  rechter refrence panel aan
        JPanel rechtsBalk = new JPanel( new BorderLayout() );

        // Import button
        JButton startMacro = new JButton( "import" );
        // Wanneer de gebruiker op de button klik reageer deze functie
        startMacro.addActionListener( event -> {
            // Save
            Program.toevoegenAanSymboolLibTree( importeerGeselecteerdeSymbolenMetOverride() );
            Program.updateSymboolLibStructuur();
            // Sluit de window
            afsluitenVanDitScherm();
            // An explicit garbage-collection request after the window is gone.
            System.gc();
        }
        );
        // Lettertype van de buttons
        startMacro.setFont( Settings.MENUFONT );
        JButton startAndereMacro = new JButton("cancel");
        startAndereMacro.setFont( Settings.MENUFONT );
        startAndereMacro.addActionListener( event -> {afsluitenVanDitScherm(); System.gc();});
        // voeg het linker- en rechterpaneel aan de knoppenbalk toe
        buttonBalk.add( linksBalk, "West" );
        buttonBalk.add( rechtsBalk, "Center" );
        // Plaats de twee buttons naast elkaar in het linkerpaneel
        linksBalk.add( startAndereMacro, "East" );
        linksBalk.add( startMacro, "Center" );
        // Maak een panel aan gevuld met al de buttons
        add( buttonBalk, "South" );
        add( tabelScrollScherm );

        // Forces the structure event so the renderers and column widths are applied to the first
        // columns.
        model.fireTableStructureChanged();
        // Voeg de windows listener toe zodat er wat bepaalde events opgevangen kunnen worden.
        addWindowListener( this );
        // Minimale grote
        setMinimumSize( new Dimension( 200, 250 ) );
        // Maakt de locatie aan
        setLocation( locatieAanpassen.x + 300, locatieAanpassen.y + 300 );
        // Zorgt ervoor dat de window niet direct afsluit als hij wordt gesloten
        setDefaultCloseOperation( JFrame.DO_NOTHING_ON_CLOSE );
        // Set de icon van het scherm
        setIconImage( SettingsLookAndFeel.icon );
        // Zorgt ervoor dat de frame altijd bovenop staat.
        setAlwaysOnTop( true );
        // Pack all the sizes together
        pack();
        // Maakt de frame zichtbaar voor de gebruiker
        setVisible( true );
        // Remembers where the window ended up, for the next window to be placed.
        Program.tabelTekeningenLijst_positie = getLocation();
    }

    private void generateTableData() {
        // Column 0 gets element [0][3] and column 1 element [0][5] of each symbol; an empty list
        // gives a table with no rows.
        data = new Object[symboolLib.size()][2];
        for ( int i = 0; i < data.length; i++ ) {
            data[i][0] = symboolLib.get( i )[0][3];
            data[i][1] = symboolLib.get( i )[0][5];
        }
        if ( data == null ) {
            data = new Object[0][2];
        }
    }

    private void VoegRendererToeAanTabel() {
        if ( tabel != null && tabel.getColumnModel() != null && kolomNamen != null ) {
            for ( int x = 0; x < kolomNamen.length; x++ ) {
                if ( tabel.getColumnCount() >= 0 && tabel.getColumnModel().getColumn( x ) != null ) {
                    // Zet de kolombreedte
                    tabel.getColumnModel().getColumn( x ).setPreferredWidth( kolomBreedtes[x] );
                    // Maak de cells mooier en edit able
                    tabel.getColumn( kolomNamen[x] )
                         .setCellEditor( new TableCellMultiEditor() );
                    tabel.getColumn( kolomNamen[x] )
                         .setCellRenderer( new SheetContentSmallTableCellRenderer() );
                }
            }
        }
    }

    /**
     * Imports the symbols selected in the table. A symbol whose name already exists is either
     * overwritten or imported under an automatically generated name, as the user chooses.
     *
     * @return The HashSet of the symbool_lib that needs to updated into JTree
     */
    private HashSet<String> importeerGeselecteerdeSymbolenMetOverride() {
        HashSet<String> lijstMetFileNamen = new HashSet<>();
        // opvragen van de geselecteerde rijen van de GUI
        int[] geselecteerdeRijen = tabel.getSelectedRows();
        // check of ze niet null zijn of wel degelijke bestaan
        if ( geselecteerdeRijen != null && geselecteerdeRijen.length >= 1 ) {
            for ( int geleciteerdeRij : geselecteerdeRijen ) {
                // Column 0 must hold an Integer index into symboolLib; the view row is converted
                // to the model row first because the table can be sorted.
                int nrSymboolInPath = ( int ) model
                        .getValueAt( tabel.convertRowIndexToModel( geleciteerdeRij ), 0 );
                Object[][] jBladLib_deel = symboolLib.get( nrSymboolInPath );
                // get the name of the symbol
                final String nieuweSymboolNaam = jBladLib_deel[0][5].toString().toUpperCase();
                // get the old symbol in the lib
                Integer nrInSymboolLib = Program.symboolLib_zoekBoom.get( nieuweSymboolNaam );
                // A new name is appended and its [0][3] set to its new index in
                // Program.symboolLib.
                if ( nrInSymboolLib == null ) {
                    // automatic import because it is not yet in the symboolLib
                    jBladLib_deel[0][3] = Program.symboolLib.size();
                    Program.symboolLib.add( jBladLib_deel );
                    lijstMetFileNamen.add( nieuweSymboolNaam );
                } else {
                    // Symbool bestaat deze moet of overschreve worden of een een andere naam krijgen?
                    String opties = "Overwrite existing symbol\n" + nieuweSymboolNaam
                                    + "?\nNo = import with automatic rename";
                    // Any answer but Yes, including closing the dialog, chooses the rename path.
                    if ( JOptionPane.YES_NO_OPTION != JOptionPane
                            .showConfirmDialog( ImportSymbolsIntoLibrary.this, opties, "Yes / No",
                                                JOptionPane.YES_NO_OPTION ) ) {
                        // Nee: gebruik de nu bestaande symbool naam om een nieuwe auto rename te genereren
                        for ( int j = 0; j < 100; j++ ) {
                            if ( Program.symboolLib_zoekBoom.get( nieuweSymboolNaam + "_" + j ) == null ) {
                                jBladLib_deel[0][3] = Program.symboolLib.size();
                                jBladLib_deel[0][5] = nieuweSymboolNaam + "_" + j;
                                lijstMetFileNamen.add( nieuweSymboolNaam + "_" + j );
                                Program.symboolLib.add( jBladLib_deel );
                                break;
                            }
                        }
                    } else {
                        // Ja: de bestaande symbool overschrijven met gegevens die nu geladen zijn.
                        jBladLib_deel[0][3] = nrInSymboolLib;
                        Program.symboolLib.set( nrInSymboolLib, jBladLib_deel );
                        Program.tekenProgramma.tekenGedeelte
                                .symboolDEC_herNoemenMetNieuweDeclaratie( jBladLib_deel[0] );
                        // Verander ook de lijst waarmee wordt bijgehouden of de char met de line gekoppeld is verandert.
                        Program.sheetSymbolenLijstVeranderd.set( 0, Boolean.TRUE );
                    }
                }
                // The runtime lookup tree is rebuilt after every symbol so the next row's name
                // lookup also sees symbols just added.
                Program.maak_binaireTree_CV_VAR_voor_Runtime();
                jBladLib_deel = null;
            }
        }
        // Holds only the names actually added or renamed; overwritten names are not included.
        return lijstMetFileNamen;
    }

    private void afsluitenVanDitScherm() {
        // Gooi hem weg
        removeAll();
        dispose();
    }

    /**
     * Rebuilds the rows from symboolLib and tells the table all data changed.
     */
    public void verVersTabel() {
        generateTableData();
        model.fireTableDataChanged();
    }

    public void windowOpened(WindowEvent event) {

    }

    public void windowClosing(WindowEvent event) {
        Program.RTCommScherm_ACTIEF = null;
        removeAll();
        dispose();
    }

    public void windowClosed(WindowEvent event) {

    }

    public void windowIconified(WindowEvent event) {

    }

    public void windowDeiconified(WindowEvent event) {

    }

    public void windowActivated(WindowEvent event) {

    }

    public void windowDeactivated(WindowEvent event) {

    }
}
