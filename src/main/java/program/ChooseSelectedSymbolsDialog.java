/*
 * Shows a modal list of the symbols found under the mouse and applies the chosen action to the
 * rows the user picks. The constructor copies each listed symbol's sheet row into table data,
 * builds the table and a button bar, and then places, titles, sizes and shows the dialog. Because
 * the dialog is modal, setVisible blocks until the dialog is disposed. The button bar calls back
 * into button1_actie, button2_actie or button3_actie, and the numeric action type decides which
 * MainPanel routine gets the selection. Table row r stands for symbolenInMuispos.get(r), because
 * rows are built in list order and no sorter is installed.
 */
package program;

import general.Settings;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

import brasano.GeneralFunctions;
import brasano.LogicPageFunctions;

/**
 * The dialog is its own window listener, so a close through the frame or a loss of activation is
 * handled by the methods at the end of this class.
 */
public class ChooseSelectedSymbolsDialog
        extends JDialog
        implements WindowListener {

    //=========================================COMPONENTEN

    private JScrollPane jScrollPane1;

    private JTable jTable1;


    //=========================================andere objecten
    private MainPanel hoofdClass = null;


    //=========================================maat van component

    private Object[][] tabelDATA;
    /**
     * Number of table columns: the symbol number followed by eleven values taken from the sheet
     * row.
     */
    private final int aantalKolommen = 12;
    /**
     * The twelve entries stay null, so DefaultTableModel falls back to its default letter headers
     * A, B, C and so on.
     */
    private final String[] tabelKolommen = new String[aantalKolommen];


    //====================================VARIABELEN
    private final List<Integer> symbolenInMuispos;
    /**
     * Passed unchanged to alleSymbolenAanMuis, both in action 1 and in the move-all button.
     */
    private int STD_nummer = 0;
    private int typeACTIE = 0;    // 1 = verplaatsen, 2 = bewerken, ... (zie titels in constructorGeneralPart)
    /**
     * Set once a confirming button has acted, so that windowClosing then skips reactivating the
     * main program.
     */
    private boolean knopActie = false;


    // p blijft null wanneer de muispositie niet bepaald kan worden (muis buiten het hoofdscherm)
    private Point p = null;
    /**
     * The offsets are subtracted from the mouse position, so the dialog opens up and to the left
     * of the cursor.
     */
    private final int xoffset = 150;
    private final int yoffset = 70;
    private final int standaardGrootte = 120;        // hoogte van de vaste elementen van de dialoog
    /**
     * Only read in action 9, where it is forwarded to ReplaceSymbolListTable.
     */
    private boolean sameSymbol = false;
    /**
     * Only read in action 21, where it is forwarded to openenID_TXT_vanuitSymbool.
     */
    private boolean IS_ALTDOWN=false;

    
    
        //===============================================================
    
    
    
    
     /** Toont een keuzelijst van de symbolen onder de muis.
      * @param typeACTIE actie die na de keuze wordt uitgevoerd (1 = verplaatsen, 2 = bewerken, ...)
      * @param sameSymbol boolean*/
    
     public ChooseSelectedSymbolsDialog(MainPanel pro,
                                        List<Integer> symbolenInMuispos,
                                        int STD_nummer,
                                        int typeACTIE,
                                        boolean sameSymbol,
                                        boolean ALT_DOWN) {
        hoofdClass = pro;
       // The fields must be set before the calls below, because initComponents passes typeACTIE to
       // the button bar and the actions read the stored list later.
       this.STD_nummer = STD_nummer;
       this.typeACTIE = typeACTIE;
       this.sameSymbol= sameSymbol;
       this.symbolenInMuispos= symbolenInMuispos;
       this.IS_ALTDOWN=ALT_DOWN;


       // Order matters here. tabelDATA must exist before initComponents builds the model.
       // constructorGeneralPart comes last because it sizes the dialog from the row count, and its
       // modal setVisible call blocks until a choice is made.
       invullenData(symbolenInMuispos, hoofdClass.sheetSymbolenLijst);
       initComponents();
       constructorGeneralPart();
    }//===========================================================EIND CONSTRUCTOR


    private void constructorGeneralPart() {


          // Screen position is the main window location plus the mouse position, minus the
          // offsets; a window at (100,50) with the mouse at (400,300) gives (350,280).
          // getMousePosition returns null when the pointer is outside the window. The
          // NullPointerException that follows is caught, setLocation is skipped, and the dialog
          // keeps its default location.
          try {
             // de positie van dit scherm wordt bepaald door de muispositie in het oproepende scherm

             p = new Point( (int) (hoofdClass.hoofdClass.getLocation().x + hoofdClass.hoofdClass.getMousePosition().getX() - (double) xoffset),
                            (int) (hoofdClass.hoofdClass.getLocation().y + hoofdClass.hoofdClass.getMousePosition().getY() - (double) yoffset));


             setLocation(p);
          } catch (NullPointerException npe) {

          }

       // Modal, so the setVisible call below blocks until one of the actions disposes the dialog.
       setModal(true);

        // Only the title depends on the action here; an action number not listed leaves the dialog
        // without a title.
        switch (typeACTIE) {
            case 1:
                setTitle("select symbol to move");
                break;
            case 2:  // edit Regel actie
                setTitle("select symbol to edit");
                break;

            case 3: // importeer symbolen
                setTitle("select symbol to import F12");
                break;
            case 4: // importeer symbolen
                setTitle("select symbol to import F11");
                break;
            case 5:
                setTitle("select symbol to edit F7");
                break;
            case 6:
                setTitle("select symbol for layer move");
                break;
            case 7:
                setTitle("select symbol for RT_symbolEditor");
                break;
            case 8:
                setTitle("select symbol to delete");
                break;
            case 9:
                setTitle("select symbol to replace");
                break;
            case 10:
                setTitle("select symbol for clipboard");
                break;
            case 11:
                setTitle("select symbol for clipboard ID_TXT & PP_N");
                break;
            case 12:
                setTitle("select symbol paste from clipboard [parameters]");
                break;
            case 13:
                setTitle("select symbol for replace properties");
                break;
            case 14:
                setTitle("select symbol to copy into new symbol[lib]");
                break;
            case 15:
                setTitle("select symbol to add X/Y offset");
                break;
            case 16:
                setTitle("select symbol to select");
                break;
            case 17:
                setTitle("select symbol to restore sLib LOGIC CONTENT");
                break;
            case 18:
                setTitle("select symbol to save LOGIC_CONTENT to sLib");
                break;
            case 19:
                setTitle("select symbol to replace by sheet");
                break;
            case 20:
                setTitle("select symbol to search ID");
                break;
            case 21:
                setTitle("select symbol to edit ID_TXT_RT_CMD");
                break;
        }


       // Height grows by 20 pixels per row, matching the table row height, on top of the fixed
       // 120; three symbols give 800 by 180.
       setSize(800, standaardGrootte + (tabelDATA.length * 20));

       addWindowListener(this);
       // DO_NOTHING_ON_CLOSE leaves closing to windowClosing, which decides whether the main
       // program must be reactivated.
       setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
       setVisible(true);
       toFront();

    }

    //====================================EIND CONSTRUCTORGENERALPART()
    private void invullenData(List<Integer> symbolen, List<Object[]> sheetSymbolenLijst) {
       List<Object[]> resultaat = new LinkedList<>();

        // Each number in symbolen is an index into sheetSymbolenLijst. The output keeps the list
        // order, so row r matches symbolenInMuispos.get(r), and button1_actie relies on that
        // match.
        for (int symboolNR : symbolen) {
            Object[] sheetRegel = sheetSymbolenLijst.get(symboolNR);
            Object[] nieuweRegel = new Object[aantalKolommen];
            // kolom 0 is het symboolnummer, de overige kolommen komen uit de sheetregel vanaf index 5
            nieuweRegel[0] = symboolNR;
            // Columns 1 to 11 take sheet row entries 5 to 15. For example, column 1 holds entry 5,
            // which action 14 reads as the symbol name. A sheet row with fewer than 16 entries
            // throws ArrayIndexOutOfBoundsException here.
            for (int t = 1; t < aantalKolommen; t++) {
                nieuweRegel[t] = sheetRegel[t + 4];
            }
            resultaat.add(nieuweRegel);
        }

        // vervang tabeldata door resultaat

        tabelDATA = new Object[resultaat.size()][];
        // Copies the linked list into the array form the table model expects; an empty symbol list
        // gives zero rows.
        for (int t = 0; t < resultaat.size(); t++) {
            tabelDATA[t] = resultaat.get(t);
        }
    }

    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();

        // DefaultTableModel copies tabelDATA into its own vectors, while the actions below read
        // tabelDATA itself.
        jTable1.setModel(new DefaultTableModel(tabelDATA, tabelKolommen));

        jTable1.setFont(Settings.MENUFONT);

        jTable1.setPreferredScrollableViewportSize(new Dimension(800, 200));
        jTable1.setFillsViewportHeight(true);
        // No row sorter is installed, so view and model row indices coincide and
        // convertRowIndexToModel in button1_actie returns its argument.
        jTable1.setAutoCreateRowSorter(false);
        // With this flag off, later model changes do not rebuild the columns, so the widths set
        // below stay.
        jTable1.setAutoCreateColumnsFromModel(false);
        jTable1.setColumnSelectionAllowed(false);
        jTable1.setRowSelectionAllowed(true);
        jTable1.setDoubleBuffered(true);
        jTable1.setRowHeight(20);

        afstellenKolomBreedte();

        jScrollPane1.setViewportView(jTable1);

        getContentPane().setLayout(new BorderLayout());
        add(jScrollPane1, BorderLayout.CENTER);
        // The button bar gets this dialog and the action type, and calls back into the button
        // methods below.
        add(new ChooseSelecteSymbolsButtons(this, typeACTIE), BorderLayout.SOUTH);
    }

    //===============================================================PRIVATE METHODES
    private void afstellenKolomBreedte() {
        // Preferred widths for the first ten columns, in order; the last two columns keep the
        // table's default width.
        int[] kolomAfstelling = {40, 150, 40, 40, 40, 40, 40, 40, 40, 40};
        for (int t = 0; t < kolomAfstelling.length; t++) {
            jTable1.getColumnModel().getColumn(t).setPreferredWidth(kolomAfstelling[t]);

        }
    }    
    
    
    /**
     * Runs the chosen action on the selected rows; with no row selected nothing happens and the
     * dialog stays open.
     */
    public void button1_actie() {
        if (jTable1.getSelectedRow() != -1) {
            int[] rijen = jTable1.getSelectedRows();


            // Maps each selected table row to its sheet symbol number, using the row-to-list match
            // built in invullenData.
            List<Integer> geselecteerdeSymbolen = new LinkedList<>();
            for (int t = 0; t < rijen.length; t++) {
                geselecteerdeSymbolen.add(symbolenInMuispos.get(rijen[t]));
            }


            if (hoofdClass!=null) {


                switch (typeACTIE) {
                    case 1:
                        hoofdClass.alleSymbolenAanMuis(geselecteerdeSymbolen, STD_nummer,true);
                        break;
                    case 2: // edit
                        // Stores the table row index of the first selection, not the sheet symbol
                        // number.
                        hoofdClass.regelEditor = rijen[0];
                        break;
                    case 5: // edit routines function
                        // Passes the whole list and the row index so the callee resolves the
                        // symbol itself; p is null when the mouse position could not be read.
                        hoofdClass.F7EditRoutineDialoog(symbolenInMuispos,rijen[0], p);   // p om de positie van de dialoog gelijk te maken aan het aanroepend scherm
                        break;
                    case 6: // symbool omhoog brengen

                        int symbolenNR = (int) symbolenInMuispos.get(rijen[0]);
                        hoofdClass.oproepenSymboolVolgordeEditor(symbolenNR, p);
                        break;
                    case 8:
                        // An undo copy of the sheet list is taken before the removal, so the
                        // delete can be undone.
                        hoofdClass.kopieerLijstInUndoLijst(Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst);
                        int rij20 = (Integer) symbolenInMuispos.get(rijen[0]);
                        // rij20 is a primitive int, so remove(int) deletes by position, which is
                        // the symbol at that sheet index; later symbols shift down one place.
                        hoofdClass.sheetSymbolenLijst.remove(rij20);
                        // In logic mode, on a sheet that is not excluded, symbol IDs are
                        // reassigned across the shortened list before the redraw.
                        if(Program.LOGIC_MODE_ACTIVE&&
                            Program.tekenProgramma.tekenGedeelte.status_LogicSheetNotExcluded()){
                        Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst=
                        LogicPageFunctions.ID_symbolenToekennenInLogicaMode(Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst,
                        Program.tekenProgramma.tekenGedeelte.naamTekening,
                        Program.tekenProgramma.tekenGedeelte.ID_sheet);
                            }
                        hoofdClass.hertekenenScherm(0);
                        // Flags the sheet list as changed once the screen has been redrawn.
                        Program.sheetSymbolenLijstVeranderd.set(0, true);
                        break;
                    case 9: // symbool vervanging
                        int symbolNumber = (int) symbolenInMuispos.get(rijen[0]);
                        // A symbol number past the end of the current sheet list opens no replace
                        // table.
                        if (symbolNumber < hoofdClass.sheetSymbolenLijst.size()) {
                            new ReplaceSymbolListTable(hoofdClass.hoofdClass.getLocation(),
                                                            hoofdClass.sheetSymbolenLijst.get(symbolNumber),
                                                            symbolNumber,
                                                            sameSymbol);
                            }
                        break;
                    case 10:
                        int rij = (int) symbolenInMuispos.get(rijen[0]);
                        // clone gives a shallow copy of the row array, so the entries are shared
                        // with the sheet row, but replacing an entry in the copy leaves the sheet
                        // row as it was.
                        Object[] _symboolRegel=hoofdClass.sheetSymbolenLijst.get(rij).clone();
                        // Entry 3 is read as the symbol type. Types 0, 1 and 2 are also hung on
                        // the mouse, after the main program is made inactive. Any other type only
                        // goes to the clipboard.
                        if(((int)_symboolRegel[3]==0) || ((int)_symboolRegel[3]==1) || ((int)_symboolRegel[3]==2)) {
                            hoofdClass.hoofdClass.programmaDeActief();

                           // voeg deze relatie toe aan de clipboard
                            Program.clipboardTekenLijst.clear();
                            Program.clipboardTekenLijst.add(_symboolRegel);
                            // hang het symbool aan de muis
                            hoofdClass.geselecteerdSymboolAanMuis(_symboolRegel, (Integer) _symboolRegel[3], false);
                            // voer een kopie in van alleen de _symboolRegel
                            Program.clipBoardGeheugen2[0] = GeneralFunctions.kopieerSymboolRegel(_symboolRegel,false);
                        } else {
                            // voeg deze relatie toe aan de clipboard
                            Program.clipboardTekenLijst.clear();
                            Program.clipboardTekenLijst.add(_symboolRegel);
                            // voer een kopie in van alleen de _symboolRegel
                            Program.clipBoardGeheugen2[0] = GeneralFunctions.kopieerSymboolRegel(_symboolRegel,false);

                        }
                        break;

                    case 11:
                        hoofdClass.KP_kopieerID_TXT_Popup_DeclaratieinSymbool(symbolenInMuispos,rijen[0]);
                        break;

                    case 12: // parameters uit clipboard naar een symbool
                            // voer de data op volgens de tabelvolgorde
                            int rij2 = jTable1.convertRowIndexToModel(rijen[0]);
                            // Passes column 11 of the chosen row, which holds sheet row entry 15.
                            hoofdClass.KP_overnemenGelijkeParameters(0, false,(int) tabelDATA[rij2][11]);
                        break;

                    case 13: // toekennen nieuw symbool-naam
                        hoofdClass.hernoemSchermOproepen(geselecteerdeSymbolen.get(0));
                        break;

                    case 14: // kopiëren van symbool naar nieuw symboolbestand in library.
                        // Entry 5 of the sheet row is taken as the symbol name.
                        Object[] gekozenSymboolRegel = hoofdClass.sheetSymbolenLijst.get(geselecteerdeSymbolen.get(0));
                        String _symboolNaam = gekozenSymboolRegel[5].toString();
                        hoofdClass.kopieerSymboolNaarNieuwSymboolInLib(_symboolNaam);
                        break;

                    case 15:
                        
                        int rij4 = jTable1.convertRowIndexToModel(rijen[0]);
                        // Column 0 of the table row is the sheet symbol number, the same value
                        // symbolenInMuispos holds for that row.
                        int symbormerk = (int) tabelDATA[rij4][0];
                        hoofdClass.selecteerSymboolVoorOffset(symbormerk);
                        break; // offset toekennen

                    case 16: // hier wordt een object geselecteerd en dan naar het MP gegeven
                        int rij3 = jTable1.convertRowIndexToModel(rijen[0]);
                        int symboolrefnum = (int) tabelDATA[rij3][0];
                        hoofdClass.MP_bestaandSymboolSelecterenInSheetInhoudLijstMS_keuze(symboolrefnum);
                        break;

                    case 17: 
                        hoofdClass.KP_kopieerOrigineelLogicContentUitSymboolLibInSymbool( symbolenInMuispos,rijen[0]);
                        break;
                        
                    case 18:
                        hoofdClass.KP_kopieerSymboolLogicContentNaarSymboolLib(symbolenInMuispos,rijen[0]);
                        break;

                    case 19: 

                        int rij5 = jTable1.convertRowIndexToModel(rijen[0]);
                        int symboolrefnum2 =  symbolenInMuispos.get(rij5);
                        hoofdClass.KP_vervangSymboolDoorSheetInhoud(symboolrefnum2);
                        break;

                    case 20: 

                        int rij888 = jTable1.convertRowIndexToModel(rijen[0]);
                        int tabelinhoud_888 =  symbolenInMuispos.get(rij888);
                        hoofdClass.activeerZoekerScherm(tabelinhoud_888);

                        break;

                    case 21:
                        int rij21 = jTable1.convertRowIndexToModel(rijen[0]);
                        int symbolNR21 =  symbolenInMuispos.get(rij21);
                        hoofdClass.openenID_TXT_vanuitSymbool(symbolNR21,IS_ALTDOWN);
                        break;
                }// typeACTIE

                // Only actions 1 to 7 force the mouse cursor back to its start position; action 8
                // and higher leave it where it is.
                if (typeACTIE >= 1 && typeACTIE < 8){
                   hoofdClass.hoofdClass.MuisCursorBeginPositieForceren();}

            }// oproepend scherm =ingevuld
            // Marks that a button acted, so windowClosing will not call programmaActief.
            knopActie = true;
            removeAll();
            // Disposing ends the modal setVisible call in the constructor, which lets the
            // constructor return.
            dispose();
            }// rijcontrole

    }// button 1

    /**
     * Cancel: reactivates the main program without applying any action.
     */
    public void button2_actie() {

        if (hoofdClass!=null) {(hoofdClass.hoofdClass).programmaActief();}
        removeAll();
        dispose();
    }

    /**
     * Acts on every symbol under the mouse and ignores the selection. For action 1 all of them are
     * hung on the mouse together, and for any action the cursor is reset to its start position.
     */
    public void button3_actie() {
       knopActie = true;
       if (hoofdClass!=null){

           if (typeACTIE==1){
           hoofdClass.alleSymbolenAanMuis(symbolenInMuispos, STD_nummer,true);}

           hoofdClass.hoofdClass.MuisCursorBeginPositieForceren();

       }// hoofdklasse
       removeAll();
       dispose();
    }



    //=======================================================================windowlistener
    @Override
    public void windowOpened(WindowEvent e) {
    }

    @Override
    public void windowClosing(WindowEvent e) {
        
        // A close through the window frame reactivates the main program only when no button has
        // acted yet.
        if (!knopActie){ if (hoofdClass!=null){(hoofdClass.hoofdClass).programmaActief();}}
        removeAll();
        dispose();
    }

    @Override
    public void windowClosed(WindowEvent e) {
    }

    @Override
    public void windowIconified(WindowEvent e) {
    }

    @Override
    public void windowDeiconified(WindowEvent e) {
    }

    @Override
    public void windowActivated(WindowEvent e) {
    }

    @Override
    public void windowDeactivated(WindowEvent e) {
        // Losing activation, for example when another window takes focus, also disposes the
        // dialog, without calling programmaActief.
        removeAll();
        dispose();
       }
}
