package tables;

import general.Settings;
import general.SettingsLookAndFeel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.text.AttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;
import javax.swing.text.TabSet;
import javax.swing.text.TabStop;

import plc.PLC_TestCompile;

import program.Program;

import brasano.CalcLib;
import brasano.GeneralFunctions;
import brasano.INT_KEUZE;
import brasano.INT_KEUZE_TableCellEditor;
import brasano.LOGIC_CONTENT;
import brasano.LogicPageFunctions;

/**
 * Editor voor de LOGIC_CONTENT van een symbool: ingangen, uitgangen, interne variabelen
 * en het logica script.
 */
public class DialogLogicContentEditor extends JDialog implements MouseListener, KeyListener, WindowListener
{

    // Variables declaration - do not modify
    private JButton jButton1;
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
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JRadioButton jRadioButton1;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JScrollPane jScrollPane5;
    private JScrollPane jScrollPane6;
    private JScrollPane jScrollPane7;
    /**
     * Tab order that every switch on getSelectedIndex relies on: 0 Inputs, 1 Outputs, 2 Internal
     * vars, 3 Logic script, 4 Error log, 5 Test_compile. Changing the order of addTab calls means
     * changing all those switches.
     */
    private JTabbedPane jTabbedPane1;
    /**
     * jTable1, jTable2 and jTable3 show ingangen, uitgangen and interneVars in that order. Their
     * models hold copies of the cell values, so the arrays, not the models, are what update and
     * the other actions read.
     */
    private JTable jTable1;
    private JTable jTable2;
    private JTable jTable3;
    /**
     * Shows the RTDB text returned by the PLC_TestCompile built each time tab 5 is selected.
     */
    private JTextArea jTextArea1;
    /**
     * Error log text, written by invullenErrorsInLaatsteTab only when the declaration check finds
     * problems.
     */
    private JTextArea jTextArea2;
    /**
     * Compile and simulation messages, written through the public compileEnSimulatie methods near
     * the end of the class.
     */
    private JTextArea jTextArea3;
    /**
     * Step in Y units between rows, read by insert and auto_pos; initalisatie2 starts it at "24".
     */
    private JTextField jTextField1;
    /**
     * Script editor; its text is the live version of logicaScript until it is split back into that
     * array.
     */
    private JTextPane jTextPane1; 
    // End of variables declaration    

    // inputs, uitgangen en interne variabelen
    private Object[][] ingangen;
    /**
     * Output rows: name, Y position text, type (an INT_KEUZE after the fill methods), init value
     * and PLC address. update pads them to at least 5 cells.
     */
    private Object[][] uitgangen;
    /**
     * Internal variable rows, cut or padded to exactly 5 cells when loaded, with a null column 4
     * replaced by "". New rows get Y position "100", and their positions are not checked for
     * clashes.
     */
    private Object[][] interneVars;
    /**
     * One entry per script line. It is refreshed from jTextPane1 by splitting at "\n" when a table
     * tab or tab 5 is selected, before a script rename and on update.
     */
    private String[]  logicaScript; //inhoud logisch blad
    /**
     * The symbol row from the caller: index 5 is its name, 17 the source of its ID, 21 its
     * LOGIC_CONTENT, 13 receives the auto Y size, and 15 is cast to Integer for the sheet database
     * update.
     */
    private  Object[] SYMBOOL;
    /**
     * Write-back mode read by update: 0 and 1 come from the two SymbolEditorTable constructors, 3
     * from the SheetContentTable constructor, and the JFrame constructor stores the caller's
     * option.
     */
    private int constructor=0;
    /**
     * The block that modes 1, 2 and 3 fill in place on update; mode 0 does not use it and stores a
     * new LOGIC_CONTENT in SYMBOOL[21] instead.
     */
    private LOGIC_CONTENT  SYMBOOLOBJ; //inhoud logisch blad

    // referentie naar de aanroepende tabel
    private SymbolEditorTable    hoofdClass;         
           
    /**
     * Editable flags per input column: Tag name, Y pos, Type, Init_value, Connected Tag, CT Type,
     * PLC_adress. The connected tag and its type are read-only. Input rows carry these 7 columns,
     * and update pads them to 7.
     */
    private final boolean[] canEdit_IN    = {true,true,true,true , false,false,true};
    /**
     * Outputs and internal variables have 5 columns, all editable; the Type column still goes
     * through the INT_KEUZE chooser from the table's getCellEditor.
     */
    private final boolean[] canEdit_OUT   = {true,true,true,true,true};
    private final boolean[] canEdit_INTERN= {true,true,true,true,true};

    /**
     * ID taken from column 17 of the symbol row; it is written into the LOGIC_CONTENT, shown in
     * the title and passed to the database update and the test compile.
     */
    private String symboolID = "";
    /**
     * Name from column 5 of the symbol row. It keys the library lookups of the two default buttons
     * and the typical sheet search, and it exempts some symbols from sorting in update and from
     * the Y position check.
     */
    private String symboolNaam = "";
    
    // rechtermuis popup menu
    private IO_IV_rechtermuisPopup pp;
    /**
     * Tab index stored on every tab change and on a right click; the popup reads it to choose its
     * menu and passes it as the source list to variablenVerschuiven.
     */
    private int index_Tabel = -1;
    /**
     * First selected row at the last right click; the popup acts only when it is 0 or more.
     */
    private int index_Rij   = -1;
    /**
     * All selected rows at the last right click, passed as the row indices to move.
     */
    private int[] index_rijen;
   
    //logica tekst editor
    private StyledDocument textEditorDoc;
    /**
     * Placeholder words that tekstKleur_formatteren puts into its working copy of the text in
     * place of "{RT_NAV_ALT}" and "$VALUE-X"; they are colored in the psxcadKey style.
     */
    private final String[] PSXCAD_KEYWORDS = {"XXXSPECIALXX", "XVALUEXX"} ;
    /**
     * Alternation of the words above, each wrapped in \b, as built in every constructor.
     */
    private final String    PSXCAD_KEYWORDS_REGEX ;
    /**
     * Same form built from Settings.JAVA_KEYWORDS and colored in the javaKey style.
     */
    private final String    JAVA_KEYWORDS_REGEX;
    /**
     * Variable under the caret or the last search text. It is highlighted in the selected style
     * and handed to the rename dialog on Ctrl-R.
     */
    private String geselecteerdeTekst;
    
    /**
     * Rebuilt from the current arrays and script on each visit of tab 5.
     */
    private PLC_TestCompile   pCFB;
    
    // nodig om dubbele aanroep windowClosing op te vangen
    private boolean      sluitenBezig;
    
    /** 
     * @param hc SymbolEditorTable tabel voor callback
     * @param sleutel Object[] regeldata van het symbool
     */
    public DialogLogicContentEditor(SymbolEditorTable hc, Object[] sleutel){
        // Every constructor repeats the regex building because the two keyword regexes are blank
        // final fields, which Java requires to be assigned in each constructor.
        super();
        //regex patroon voor de PSXCAD sleutelwoorden
        StringBuilder arrayStringFormatteren= new StringBuilder();
        arrayStringFormatteren.append("(");
        for (String tmpString : PSXCAD_KEYWORDS) {
            arrayStringFormatteren.append("\\b").append(tmpString).append("\\b").append("|");
        }
        arrayStringFormatteren.deleteCharAt(arrayStringFormatteren.length()-1);
        arrayStringFormatteren.append(")");
        PSXCAD_KEYWORDS_REGEX = arrayStringFormatteren.toString();
        //regex patroon voor de java sleutelwoorden
        arrayStringFormatteren = new StringBuilder();
        arrayStringFormatteren.append("(");
        for (String tmpString : Settings.JAVA_KEYWORDS) {
            arrayStringFormatteren.append("\\b").append(tmpString).append("\\b").append("|");
        }
        arrayStringFormatteren.deleteCharAt(arrayStringFormatteren.length()-1);
        arrayStringFormatteren.append(")");                                                            
        JAVA_KEYWORDS_REGEX= arrayStringFormatteren.toString();
         
        geselecteerdeTekst=null;
        
        this.sluitenBezig   = false;
        Object obj  = null;
        
        // Without a licence or a student licence the dialog is disposed before it is built or
        // shown.
        if(Program.licentie.licentieAanwezig() || Program.licentie.studentLicentieAanwezig())
        {   
            // Components must exist before the fill methods below, which set models on jTable1..3
            // and text in jTextPane1.
            initalisatie2();
            this.hoofdClass= hc;
            // Mode 0: update later builds a new LOGIC_CONTENT, stores it in SYMBOOL[21] and calls
            // back hoofdClass.
            constructor = 0;
            SYMBOOL     = sleutel;
            // Column 21 of the symbol row should hold the LOGIC_CONTENT; anything else leaves the
            // arrays null, so the dialog opens with empty tables and an empty script.
            obj         = sleutel[21];
            symboolNaam = sleutel[5].toString();
            // ID from column 17 through GeneralFunctions.geefID_van_ID_TXT_or_String with 0 as
            // second argument, as in all constructors that set it.
            this.symboolID = GeneralFunctions.geefID_van_ID_TXT_or_String(sleutel[17], 0); 
          
            if (obj instanceof LOGIC_CONTENT) {
                LOGIC_CONTENT LC = (LOGIC_CONTENT) obj;
                // The ID is written into the symbol's own LOGIC_CONTENT at once, so it stays there
                // even when the edit is cancelled.
                LC.schrijfID(this.symboolID);

                Object[][] ingang        = LC.geefIngangen();
                Object[][] uitgang       = LC.geefUitgangen();
                Object[][] interneVars   = LC.geefInterneVars();
                String[]   textLogiscript= LC.geefLogica();
                  
                //kopieren van de data zodat annuleren mogelijk blijft
                if(ingang!=null){
                   // Each row array is copied, so inserting, deleting or reordering rows here
                   // never touches the block's arrays. The cell objects are still shared until the
                   // fill methods give the dialog its own INT_KEUZE type objects.
                   this.ingangen=new Object[ingang.length][];
                   for(int i=0;i<this.ingangen.length;i++){                                 
                     Object[] tmp = new Object[ingang[i].length];
                     System.arraycopy(ingang[i], 0, tmp, 0, ingang[i].length);
                     this.ingangen[i] = tmp;
                   }   
                }
                if(uitgang!=null){
                   this.uitgangen=new Object[uitgang.length][];
                   for(int i=0;i<this.uitgangen.length;i++){
                     Object[] tmp = new Object[uitgang[i].length];
                     System.arraycopy(uitgang[i], 0, tmp, 0, uitgang[i].length);
                     this.uitgangen[i] = tmp;
                   }
                }
                if(interneVars!=null)
                {
                    // Rows are forced to 5 cells: a 4-cell source row gains a null column 4 that
                    // becomes "", a 6-cell row loses its extra cells.
                    this.interneVars=new Object[interneVars.length][5];
                    for(int i=0;i<this.interneVars.length;i++)
                    {                      
                       Object[] tmp = new Object[this.interneVars[i].length];
                       //indien data onbekend is dan bestaat deze uit minder kolommen
                       int indexMax = Math.min(tmp.length, interneVars[i].length);
                       System.arraycopy(interneVars[i], 0, tmp, 0, indexMax);
                       this.interneVars[i] = tmp;
                       if(this.interneVars[i][4]==null)
                           this.interneVars[i][4]="";
                    }
                }
                // The script array is copied too; its Strings are immutable, so the copy is fully
                // separate from the block.
                if(textLogiscript!=null){
                   this.logicaScript = new String[textLogiscript.length];
                   System.arraycopy(textLogiscript, 0, this.logicaScript, 0, textLogiscript.length);
                }
                // Order matters: the tables are filled with true first, which installs the editing
                // models and replaces the INT_KEUZE objects, and only then is the script shown and
                // usage labelled on those new objects.
                invullenDataInterneVars(true);
                invullenDataUitgangen(true);
                invullenDataIngangen(true);
                // Shows and colors the script; a null script leaves the pane empty.
                invullenInTextArea(logicaScript);
                // Labels each variable's type object USED, CALL_BLOCK or NOT USED and reloads all
                // three tables.
                controleOfVarsInLogicScriptGebruiktWorden();
               
          }
          // Runs even when column 21 held no LOGIC_CONTENT, so the dialog then opens with the
          // empty placeholder tables.
          algemeneInitialisatie("Logic content editor symbool ID #0: " + symboolID, hc);
        }
        else
           dialoogSluiten(); 

    }
    
    /** 
     * @param parent JFrame waarop het venster geplaatst wordt
     * @param objLc1 LOGIC_CONTENT die bewerkt wordt
     * @param sleutel Object[] regeldata van het symbool
     * @param option int constructor modus
     */
    public DialogLogicContentEditor(JFrame parent, LOGIC_CONTENT objLc1, Object[] sleutel, int option){
        // Constructor for callers outside the tables: no hoofdClass is set, and update later
        // dispatches on option.
        super();
        StringBuilder arrayStringFormatteren= new StringBuilder();
        arrayStringFormatteren.append("(");
        for (String tmpString : PSXCAD_KEYWORDS) {
            arrayStringFormatteren.append("\\b").append(tmpString).append("\\b").append("|");
        }
        arrayStringFormatteren.deleteCharAt(arrayStringFormatteren.length()-1);
        arrayStringFormatteren.append(")");
        PSXCAD_KEYWORDS_REGEX = arrayStringFormatteren.toString();
       
        arrayStringFormatteren = new StringBuilder();
        arrayStringFormatteren.append("(");
        for (String tmpString : Settings.JAVA_KEYWORDS) {
            arrayStringFormatteren.append("\\b").append(tmpString).append("\\b").append("|");
        }
        arrayStringFormatteren.deleteCharAt(arrayStringFormatteren.length()-1);
        arrayStringFormatteren.append(")");                                                            
        JAVA_KEYWORDS_REGEX= arrayStringFormatteren.toString();
        geselecteerdeTekst=null;
   
        this.sluitenBezig   = false;

        
        if(Program.licentie.licentieAanwezig() || Program.licentie.studentLicentieAanwezig())
        { 
            initalisatie2();
           
            // update handles modes 0 to 3; any other value writes nothing back but still refreshes
            // the drawing, marks the sheet list changed and disposes.
            this.constructor = option;
            this.SYMBOOLOBJ  = objLc1;
            this.symboolNaam = sleutel[5].toString();
            // Unlike modes 0 and 1, the ID is not written back into objLc1 here.
            this.symboolID = GeneralFunctions.geefID_van_ID_TXT_or_String(sleutel[17], 0); 
            this.SYMBOOL     = sleutel;
                
            // objLc1 must not be null: its arrays are read without a check.
            Object[][] ingang        = SYMBOOLOBJ.geefIngangen();
            Object[][] uitgang       = SYMBOOLOBJ.geefUitgangen();
            Object[][] interneVars   = SYMBOOLOBJ.geefInterneVars();
            String[]   textLogiscript= SYMBOOLOBJ.geefLogica();

            if(ingang!=null){
               this.ingangen=new Object[ingang.length][];
               for(int i=0;i<this.ingangen.length;i++){                                 
                 Object[] tmp = new Object[ingang[i].length];
                 System.arraycopy(ingang[i], 0, tmp, 0, ingang[i].length);
                 this.ingangen[i] = tmp;
               }   
            }
            if(uitgang!=null){
               this.uitgangen=new Object[uitgang.length][];
               
               for(int i=0;i<this.uitgangen.length;i++){
                 Object[] tmp = new Object[uitgang[i].length];
                 System.arraycopy(uitgang[i], 0, tmp, 0, uitgang[i].length);
                 this.uitgangen[i] = tmp;
               }
            }
            if(interneVars!=null)
            {
                this.interneVars=new Object[interneVars.length][5];
                for(int i=0;i<this.interneVars.length;i++)
                {
                   Object[] tmp = new Object[this.interneVars[i].length];
                   //indien data onbekend is dan bestaat deze uit minder kolommen
                   int indexMax = Math.min(tmp.length, interneVars[i].length);
                   System.arraycopy(interneVars[i], 0, tmp, 0, indexMax);
                   this.interneVars[i] = tmp;
                   if(this.interneVars[i][4]==null)
                       this.interneVars[i][4]="";
                }
            }
            if(textLogiscript!=null){
               this.logicaScript = new String[textLogiscript.length];
               System.arraycopy(textLogiscript, 0, logicaScript, 0, textLogiscript.length);
            }
            
            invullenDataInterneVars(true);
            invullenDataUitgangen(true);
            invullenDataIngangen(true);
            invullenInTextArea(logicaScript);
            controleOfVarsInLogicScriptGebruiktWorden();
            // The title carries "#2" where the other constructors use "#0", "#1" and "#3".
            algemeneInitialisatie("Logic content editor symbool ID #2: " + symboolID,parent);
        }
        else
           dialoogSluiten(); 
    }
    
    
   /** 
     * @param hc SymbolEditorTable tabel voor callback
     * @param objLC LOGIC_CONTENT die bewerkt wordt
     * @param sleutel Object[] regeldata van het symbool
     */
    public DialogLogicContentEditor(SymbolEditorTable hc, LOGIC_CONTENT objLC, Object[] sleutel){
   
        // Mode 1 constructor: update fills objLC in place, stores it in SYMBOOL[21] and calls back
        // hc.
        super();
        StringBuilder arrayStringFormatteren= new StringBuilder();
        arrayStringFormatteren.append("(");
        for (String tmpString : PSXCAD_KEYWORDS) {
            arrayStringFormatteren.append("\\b").append(tmpString).append("\\b").append("|");
        }
        arrayStringFormatteren.deleteCharAt(arrayStringFormatteren.length()-1);
        arrayStringFormatteren.append(")");
        PSXCAD_KEYWORDS_REGEX = arrayStringFormatteren.toString();
        
        arrayStringFormatteren = new StringBuilder();
        arrayStringFormatteren.append("(");
        for (String tmpString : Settings.JAVA_KEYWORDS) {
            arrayStringFormatteren.append("\\b").append(tmpString).append("\\b").append("|");
        }
        arrayStringFormatteren.deleteCharAt(arrayStringFormatteren.length()-1);
        arrayStringFormatteren.append(")");                                                            
        JAVA_KEYWORDS_REGEX= arrayStringFormatteren.toString();
        
        geselecteerdeTekst=null;
        
        this.sluitenBezig   = false;
        
       if(Program.licentie.licentieAanwezig() || Program.licentie.studentLicentieAanwezig())
       {
           initalisatie2();
           // Mode 1, as read by update.
           constructor = 1;
           SYMBOOLOBJ  = objLC;
           SYMBOOL     = sleutel;
           hoofdClass = hc;
           this.symboolNaam = sleutel[5].toString();
           symboolID=GeneralFunctions.geefID_van_ID_TXT_or_String(sleutel[17], 0); 
           // As in mode 0, the ID is written into objLC immediately, before any edit.
           SYMBOOLOBJ.schrijfID(symboolID);
                
           Object[][] ingang        = SYMBOOLOBJ.geefIngangen();
           Object[][] uitgang       = SYMBOOLOBJ.geefUitgangen();
           Object[][] interneVars   = SYMBOOLOBJ.geefInterneVars();
           String[]   textLogiscript= SYMBOOLOBJ.geefLogica();
                
           if(ingang!=null){
               this.ingangen=new Object[ingang.length][];
               for(int i=0;i<this.ingangen.length;i++){                                 
                 Object[] tmp = new Object[ingang[i].length];
                 System.arraycopy(ingang[i], 0, tmp, 0, ingang[i].length);
                 this.ingangen[i] = tmp;
               }   
           }
           if(uitgang!=null){
               this.uitgangen=new Object[uitgang.length][];
               for(int i=0;i<this.uitgangen.length;i++){
                 Object[] tmp = new Object[uitgang[i].length];
                 System.arraycopy(uitgang[i], 0, tmp, 0, uitgang[i].length);
                 this.uitgangen[i] = tmp;
               }
           }
           if(interneVars!=null)
           {
                this.interneVars=new Object[interneVars.length][5];
                for(int i=0;i<this.interneVars.length;i++)
                {
                    Object[] tmp = new Object[this.interneVars[i].length];
                    //indien data onbekend is dan bestaat deze uit minder kolommen
                    int indexMax = Math.min(tmp.length, interneVars[i].length);
                    System.arraycopy(interneVars[i], 0, tmp, 0, indexMax);
                    this.interneVars[i] = tmp;
                    if(this.interneVars[i][4]==null)
                           this.interneVars[i][4]="";
                }
            }
            if(textLogiscript!=null){
               this.logicaScript = new String[textLogiscript.length];
               System.arraycopy(textLogiscript, 0, logicaScript, 0, textLogiscript.length);
            }
            
            invullenDataInterneVars(true);
            invullenDataUitgangen(true);
            invullenDataIngangen(true);
            invullenInTextArea(logicaScript);
            controleOfVarsInLogicScriptGebruiktWorden();
            algemeneInitialisatie("Logic content editor symbool ID #1: " + symboolID, hc);
       }
       else
           dialoogSluiten(); 
   }
    
    
     /** 
     * @param hc SheetContentTable tabel voor callback
     * @param obj1 Object de LOGIC_CONTENT die bewerkt wordt
     * @param sleutel Object[] het symbool dat de LOGIC_CONTENT bevat
     */
    public DialogLogicContentEditor(SheetContentTable hc, Object obj1, Object[] sleutel){
        // Mode 3 constructor for a sheet table: update fills obj1 in place and marks the sheet
        // symbol list changed, with no callback to hc.
        super();
        // SYMBOOL is set before the licence check here, and this constructor reads neither the
        // name nor the ID from it.
        SYMBOOL = sleutel;
        
        StringBuilder arrayStringFormatteren= new StringBuilder();
        arrayStringFormatteren.append("(");
        for (String tmpString : PSXCAD_KEYWORDS) {
            arrayStringFormatteren.append("\\b").append(tmpString).append("\\b").append("|");
        }
        arrayStringFormatteren.deleteCharAt(arrayStringFormatteren.length()-1);
        arrayStringFormatteren.append(")");
        PSXCAD_KEYWORDS_REGEX = arrayStringFormatteren.toString();
        
        arrayStringFormatteren = new StringBuilder();
        arrayStringFormatteren.append("(");
        for (String tmpString : Settings.JAVA_KEYWORDS) {
            arrayStringFormatteren.append("\\b").append(tmpString).append("\\b").append("|");
        }
        arrayStringFormatteren.deleteCharAt(arrayStringFormatteren.length()-1);
        arrayStringFormatteren.append(")");                                                            
        JAVA_KEYWORDS_REGEX= arrayStringFormatteren.toString();
         
        geselecteerdeTekst=null;
        
        this.sluitenBezig   = false;
        
       
        if(Program.licentie.licentieAanwezig() || Program.licentie.studentLicentieAanwezig())
        {
            initalisatie2();
            this.constructor = 3;
            // An obj1 that is not a LOGIC_CONTENT disposes the dialog without showing it.
            if(obj1 instanceof LOGIC_CONTENT){
                LOGIC_CONTENT LC=(LOGIC_CONTENT)obj1;
                this.SYMBOOLOBJ=LC;

                Object[][] ingang        = SYMBOOLOBJ.geefIngangen();
                Object[][] uitgang       = SYMBOOLOBJ.geefUitgangen();
                Object[][] interneVars   = SYMBOOLOBJ.geefInterneVars();
                String[]   textLogiscript= SYMBOOLOBJ.geefLogica();
                
                if(ingang!=null)
                {
                   this.ingangen=new Object[ingang.length][];
                   for(int i=0;i<this.ingangen.length;i++)
                   {                                 
                     Object[] tmp = new Object[ingang[i].length];
                     System.arraycopy(ingang[i], 0, tmp, 0, ingang[i].length);
                     this.ingangen[i] = tmp;
                   }   
                }
                if(uitgang!=null)
                {
                   this.uitgangen=new Object[uitgang.length][];               
                   for(int i=0;i<this.uitgangen.length;i++)
                   {
                     Object[] tmp = new Object[uitgang[i].length];
                     System.arraycopy(uitgang[i], 0, tmp, 0, uitgang[i].length);
                     this.uitgangen[i] = tmp;
                   }
                }
                if(interneVars!=null)
                {
                    this.interneVars=new Object[interneVars.length][5];
                    for(int i=0;i<this.interneVars.length;i++)
                    {
                       Object[] tmp = new Object[this.interneVars[i].length];
                       //indien data onbekend is dan bestaat deze uit minder kolommen
                       int indexMax = Math.min(tmp.length, interneVars[i].length);
                       System.arraycopy(interneVars[i], 0, tmp, 0, indexMax);
                       this.interneVars[i] = tmp;
                       if(this.interneVars[i][4]==null)
                           this.interneVars[i][4]="";
                    }
                }
                if(textLogiscript!=null)
                {
                    this.logicaScript = new String[textLogiscript.length];
                    System.arraycopy(textLogiscript, 0, logicaScript, 0, textLogiscript.length);
                }

                invullenDataInterneVars(true);
                invullenDataUitgangen(true);
                invullenDataIngangen(true);
                invullenInTextArea(logicaScript);
                controleOfVarsInLogicScriptGebruiktWorden();

                // hc is used only as the parent for position and size here.
                algemeneInitialisatie("Logic content editor symbool ID #3: " + symboolID,hc);
            }
            else
                dialoogSluiten();                                
        }
        else
           dialoogSluiten(); 

    }
    
    /**
     * Removes the components and disposes the dialog; the constructors use it when the licence
     * check or the content check fails, before anything was shown.
     */
    private void dialoogSluiten()
    {
        removeAll();
        dispose();
    }
    
    /**
     * Last step of every constructor that gets this far: wires listeners, sets title and size, and
     * shows the dialog.
     */
    private void algemeneInitialisatie(String naam,JFrame parent){
       //rechter muis menu
       jTable1.addMouseListener(this);
       // The tables and the script pane share this dialog as mouse listener: a right press on a
       // table prepares the move popup, a release in the script recolors it.
       jTable2.addMouseListener(this);
       jTable3.addMouseListener(this);
       
       jTextPane1.addMouseListener(this);
       // Key presses in the script reach keyPressed for recoloring, Ctrl-R rename and F3 search.
       this.jTextPane1.addKeyListener(this);
       
       this.jButton4.setEnabled(true);
      
       this.setTitle(naam);
       this.setDefaultCloseOperation (WindowConstants.DO_NOTHING_ON_CLOSE);
       // initalisatie2 registered this listener already; AWT delivers each window event to both
       // registrations, so windowClosing runs twice per close and sluitenBezig absorbs the second
       // call.
       this.addWindowListener(this);
       
       // Placed at the parent's top-left and sized to 80% of it; the minimum size set in
       // initalisatie2 wins, so a 1000x800 parent still gives 1164x800 instead of 800x640.
       this.setLocation(parent.getLocation());
       this.setSize ((int)(0.80*parent.getWidth()), (int)(0.80*parent.getHeight()));

      // Always on top and non-modal, so the drawing stays usable while the dialog is open.
      this.setAlwaysOnTop(true);
      this.setModal(false);
      this.setVisible(true);
      this.toFront();
          
    }
    
    
    
    private void initComponents(){
     
       jTabbedPane1 = new JTabbedPane();
       jScrollPane1 = new JScrollPane();
       jTable1 = new JTable();
       jScrollPane2 = new JScrollPane();
       jTable2 = new JTable();
       jScrollPane3 = new JScrollPane();
       jTable3 = new JTable();
       jScrollPane6 = new JScrollPane();
       jTextPane1 = new JTextPane();
       jScrollPane5 = new JScrollPane();
       jTextArea2 = new JTextArea();
       jPanel1 = new JPanel();
       jScrollPane4 = new JScrollPane();
       jTextArea1 = new JTextArea();
       jLabel2 = new JLabel();
       jScrollPane7 = new JScrollPane();
       jTextArea3 = new JTextArea();
       jLabel3 = new JLabel();
       jPanel2 = new JPanel();
       jButton3 = new JButton();
       jButton4 = new JButton();
       jButton5 = new JButton();
       jTextField1 = new JTextField();
       jLabel1 = new JLabel();
       jButton6 = new JButton();
       jButton7 = new JButton(); 
       jButton1 = new JButton();
       jButton2 = new JButton();
       jButton8 = new JButton();
       jButton9 = new JButton();
       jRadioButton1 = new JRadioButton();
       
       setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
       setMinimumSize(new Dimension(800, 600));
       setResizable(false);

       jTabbedPane1.setPreferredSize(new Dimension(1034, 400));
       jTabbedPane1.addChangeListener(new ChangeListener() {
            @Override
           public void stateChanged(ChangeEvent evt) {
              jTabbedPane1StateChanged(evt);
          }
       });

       jTable1.setFont(new Font("Tahoma", Font.PLAIN, 11));
       jTable1.setModel(new DefaultTableModel(
          new Object[][] {

          },
          new String[] {"Tag name","Y pos", "Type", "Init_value","connected Tag","connecte Type"}
          ) {
         Class[] types = {String.class,String.class, Object.class, Object.class,String.class, Integer.class}; 
         boolean[] canEdit = {true, true, false, true, false, false};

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
          jTabbedPane1.addTab("Inputs", jScrollPane1);

          jTable2.setFont(new Font("Tahoma", Font.PLAIN, 11));
          jTable2.setModel(new DefaultTableModel(
              new Object[][] {

              },
              new String [] {"Tag name","Y pos","Type", "Init_value" }
            ) {
            Class[] types = {String.class,String.class, Object.class, Object.class};
            boolean[] canEdit = {true, true, false, true};

            @Override
            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
          });
         jScrollPane2.setViewportView(jTable2);
        jTabbedPane1.addTab("Outputs", jScrollPane2);

        jTable3.setFont(new Font("sansserif", 0, 11));
        jTable3.setModel(new DefaultTableModel(
            new Object[][] {

            },
            new String [] {"Tag name","Y pos","Type","Init_value" }
          ) {
          Class[] types = { String.class, String.class, Object.class, Object.class};
          boolean[] canEdit = {true, true, false, true};

          @Override
          public Class getColumnClass(int columnIndex) {
              return types[columnIndex];
          }

          @Override
          public boolean isCellEditable(int rowIndex, int columnIndex) {
              return canEdit[columnIndex];
          }
          });
          jScrollPane3.setViewportView(jTable3);
          jTabbedPane1.addTab("Internal vars", jScrollPane3);

          jTextPane1.setFont(new Font("Tahoma", Font.PLAIN, 12));
          jScrollPane6.setViewportView(jTextPane1);
          jTabbedPane1.addTab("Logic script", jScrollPane6);

          jTextArea2.setColumns(20);
          jTextArea2.setFont(new Font("sansserif", 0, 11));
          jTextArea2.setRows(5);
          jScrollPane5.setViewportView(jTextArea2);
          jTabbedPane1.addTab("Error log", jScrollPane5);

          jPanel1.setBorder(BorderFactory.createLineBorder(new Color(102, 102, 102)));

          jTextArea1.setColumns(20);
          jTextArea1.setFont(new Font("sansserif", 0, 10));
          jTextArea1.setRows(5);
          jScrollPane4.setViewportView(jTextArea1);

          jLabel2.setText("RTDB variables");

          jTextArea3.setColumns(20);
          jTextArea3.setFont(new Font("sansserif", 0, 10));
          jTextArea3.setRows(5);
          jScrollPane7.setViewportView(jTextArea3);

          jLabel3.setText("Compile result");

          GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
          jPanel1.setLayout(jPanel1Layout);
          jPanel1Layout.setHorizontalGroup(
              jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addGroup(jPanel1Layout.createSequentialGroup()
                      .addGap(117, 117, 117)
                      .addComponent(jLabel2)
                      .addGap(374, 374, 374)
                      .addComponent(jLabel3)
                      .addContainerGap(494, Short.MAX_VALUE))
                  .addGroup(jPanel1Layout.createSequentialGroup()
                      .addContainerGap()
                      .addComponent(jScrollPane4, GroupLayout.PREFERRED_SIZE, 282, GroupLayout.PREFERRED_SIZE)
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addComponent(jScrollPane7)
                      .addContainerGap())
          );
          jPanel1Layout.setVerticalGroup(
              jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                      .addContainerGap()
                      .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                          .addComponent(jLabel2)
                          .addComponent(jLabel3))
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                          .addComponent(jScrollPane4, GroupLayout.DEFAULT_SIZE, 490, Short.MAX_VALUE)
                          .addComponent(jScrollPane7))
                      .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
          );
          jTabbedPane1.addTab("Test_compile", jPanel1);

          jPanel2.setBorder(BorderFactory.createLineBorder(new Color(102, 102, 102)));
          jPanel2.setMaximumSize(new Dimension(935, 41));
          jPanel2.setMinimumSize(new Dimension(935, 41));

          jButton3.setFont(new Font("SansSerif", Font.PLAIN, 11));
          jButton3.setText("insert");
          jButton3.addActionListener(new ActionListener() {
              @Override
              public void actionPerformed(ActionEvent evt) {
                  jButton3ActionPerformed(evt);
              }
          });

          jButton4.setFont(new Font("SansSerif", Font.PLAIN, 11));
          jButton4.setText("delete");
          jButton4.addActionListener(new ActionListener() {
              @Override
              public void actionPerformed(ActionEvent evt) {
                  jButton4ActionPerformed(evt);
              }
          });

          jButton5.setFont(new Font("SansSerif", Font.PLAIN, 11));
          jButton5.setText("auto_pos");
          jButton5.addActionListener(new ActionListener() {
              @Override
              public void actionPerformed(ActionEvent evt) {
                  jButton5ActionPerformed(evt);
              }
          });

          jTextField1.setFont(new Font("SansSerif", Font.PLAIN, 11));
          jTextField1.setHorizontalAlignment(SwingConstants.CENTER);
          jTextField1.setText("24");

          jLabel1.setFont(new Font("SansSerif", Font.PLAIN, 11));
          jLabel1.setText("Offset from 1st row");

          jButton6.setFont(new Font("SansSerif", Font.PLAIN, 11));
          jButton6.setText("delete unused vars");
          jButton6.addActionListener(new ActionListener() {
              @Override
              public void actionPerformed(ActionEvent evt) {
                  jButton6ActionPerformed(evt);
              }
          });
          
          jButton7.setFont(new Font("SansSerif", Font.PLAIN, 11));
          jButton7.setText("auto_vars.LogicScript");
          jButton7.addActionListener(new ActionListener() {
              @Override
              public void actionPerformed(ActionEvent evt) {
                  jButton7ActionPerformed(evt);
              }
          });

          jButton1.setFont(new Font("SansSerif", Font.PLAIN, 11));
          jButton1.setText("update");
          jButton1.addActionListener(new ActionListener() {
              @Override
              public void actionPerformed(ActionEvent evt) {
                  jButton1ActionPerformed(evt);
              }
          });

          jButton2.setFont(new Font("SansSerif", Font.PLAIN, 11));
          jButton2.setText("cancel");
          jButton2.addActionListener(new ActionListener() {
              @Override
              public void actionPerformed(ActionEvent evt) {
                  jButton2ActionPerformed(evt);
              }
          });
          
          jButton8.setFont(new Font("SansSerif", Font.PLAIN, 11));
          jButton8.setText("init --> Default");
          jButton8.addActionListener(new java.awt.event.ActionListener() {
              @Override
              public void actionPerformed(java.awt.event.ActionEvent evt) {
                  jButton8ActionPerformed(evt);
              }
          });
          
          jButton9.setFont(new Font("SansSerif", Font.PLAIN, 11));
          jButton9.setText("Default values");
          jButton9.addActionListener(new java.awt.event.ActionListener() {
              @Override
              public void actionPerformed(java.awt.event.ActionEvent evt) {
                  jButton9ActionPerformed(evt);
              }
          });
          
          jRadioButton1.setFont(new Font("sansserif", Font.PLAIN, 11));
          jRadioButton1.setText("auto Y-size symbol");

          GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
          jPanel2.setLayout(jPanel2Layout);
          jPanel2Layout.setHorizontalGroup(
              jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addGroup(jPanel2Layout.createSequentialGroup()
                      .addContainerGap()
                      .addComponent(jButton1)
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addComponent(jButton6, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE)
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addComponent(jButton4, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addComponent(jLabel1)
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE)
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addComponent(jButton5)
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addComponent(jButton7)
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addComponent(jButton8)
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addComponent(jButton9)
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addComponent(jRadioButton1)
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                      .addComponent(jButton2)
                      .addGap(4, 4, 4))
          );
          jPanel2Layout.setVerticalGroup(
              jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addGroup(jPanel2Layout.createSequentialGroup()
                      .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                      .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                          .addComponent(jButton1)
                          .addComponent(jButton2)
                          .addComponent(jButton3)
                          .addComponent(jButton4)
                          .addComponent(jButton5)
                          .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                          .addComponent(jLabel1)
                          .addComponent(jButton6)
                          .addComponent(jButton7)
                          .addComponent(jButton8)
                          .addComponent(jButton9)
                          .addComponent(jRadioButton1)
                          )
          ));

          GroupLayout layout = new GroupLayout(getContentPane());
          getContentPane().setLayout(layout);
          layout.setHorizontalGroup(
              layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addGroup(layout.createSequentialGroup()
                      .addContainerGap()
                      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                          .addComponent(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 1152, Short.MAX_VALUE)
                          .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                      .addContainerGap())
          );
          layout.setVerticalGroup(
              layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addGroup(layout.createSequentialGroup()
                      .addComponent(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 559, Short.MAX_VALUE)
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
          );

          pack();
    }

   /*
    * Opbouw van de GUI componenten
    */
   private void initalisatie2()
   {
       // The tab listener is added before any tab exists, so adding the first tab already fires it
       // with index 0; the pane, tables and buttons it touches are all created before that tab is
       // added.
       this.jTabbedPane1= new javax.swing.JTabbedPane();
       jTabbedPane1.addChangeListener(new javax.swing.event.ChangeListener() {
           @Override
           public void stateChanged(ChangeEvent evt) {
               jTabbedPane1StateChanged(evt);
           }
       });
       this.jScrollPane1 = new javax.swing.JScrollPane(); 
       // Each table subclass reinstalls the renderers after a structure change and picks a cell
       // editor by the class of the cell's value.
       this.jTable1= new javax.swing.JTable(){
            
        @Override
        public void tableChanged(TableModelEvent t){
            //bij een structuurwijziging (header rij) moeten de renderers opnieuw gezet worden
            boolean insRenderCell= t.getFirstRow()==-1;
            
            // super.tableChanged runs first so the new columns exist before renderers are set on
            // them. A first row of -1 is what setModel and structure changes send; plain row
            // updates keep the renderers already installed.
            super.tableChanged(t);
            // JTable's own constructor fires this event before jTable1 is assigned, so that first
            // call passes null and does nothing.
            if(insRenderCell)
                DialogLogicContentEditor.this.VoegRendererToeAanTabel(jTable1);  
                 
        }
            
            @Override
            public TableCellEditor getCellEditor(int row, int column){
                if(jTable1.getColumnModel()!=null){
                   
                    // A fresh editor is made for each edit. An INT_KEUZE cell gets a chooser over
                    // BOOLEAN, INTEGER, DOUBLE and OBJECT, whose positions 0 to 3 match the type
                    // codes the setValueAt methods write.
                    if(jTable1.getValueAt(row, column) instanceof INT_KEUZE){
                      String[] renderNamen={"BOOLEAN","INTEGER","DOUBLE","OBJECT"};
                      return new INT_KEUZE_TableCellEditor((INT_KEUZE)jTable1.getValueAt(row, column),renderNamen);   
                    }
                   
                    // A Boolean init value gets TableCellMultiEditor; any other value uses the
                    // editor for the column class.
                    if(jTable1.getValueAt(row, column) instanceof Boolean) 
                        return new TableCellMultiEditor();
                }
                
                return super.getCellEditor(row, column);
            }
        };
      
       this.jScrollPane2 = new javax.swing.JScrollPane(); 
       this.jTable2= new javax.swing.JTable(){
            
        @Override
        public void tableChanged(TableModelEvent t){
            boolean insRenderCell= t.getFirstRow()==-1;
            
            super.tableChanged(t);
            if(insRenderCell)
                DialogLogicContentEditor.this.VoegRendererToeAanTabel(jTable2);  
                 
        }
            
            @Override
            public TableCellEditor getCellEditor(int row, int column){
                if(jTable2.getColumnModel()!=null){
                   
                    if(jTable2.getValueAt(row, column) instanceof INT_KEUZE){
                      String[] renderNamen={"BOOLEAN","INTEGER","DOUBLE","OBJECT"};
                      return new INT_KEUZE_TableCellEditor((INT_KEUZE)jTable2.getValueAt(row, column),renderNamen);   
                    }
                   
                    if(jTable2.getValueAt(row, column) instanceof Boolean) 
                        return new TableCellMultiEditor();
                }
               
                return super.getCellEditor(row, column);
            }
        };
      
       this.jScrollPane3 = new javax.swing.JScrollPane(); 
       this.jTable3= new javax.swing.JTable(){
            
        @Override
        public void tableChanged(TableModelEvent t){
            boolean insRenderCell= t.getFirstRow()==-1;
            
            super.tableChanged(t);
            if(insRenderCell)
                DialogLogicContentEditor.this.VoegRendererToeAanTabel(jTable3);  
                 
        }
            
            @Override
            public TableCellEditor getCellEditor(int row, int column){
                if(jTable3.getColumnModel()!=null){
                   
                    if(jTable3.getValueAt(row, column) instanceof INT_KEUZE){
                      String[] renderNamen={"BOOLEAN","INTEGER","DOUBLE","OBJECT"};
                      return new INT_KEUZE_TableCellEditor((INT_KEUZE)jTable3.getValueAt(row, column),renderNamen);   
                    }
                   
                    if(jTable3.getValueAt(row, column) instanceof Boolean) 
                        return new TableCellMultiEditor();
                }
                
                return super.getCellEditor(row, column);
            }
        };
     
       this.jScrollPane6 = new javax.swing.JScrollPane();  
       this.jTextPane1 = new JTextPane();
       this.jScrollPane5 = new javax.swing.JScrollPane();
       this.jTextArea2 = new javax.swing.JTextArea();
       this.jPanel1 = new javax.swing.JPanel();
       this.jScrollPane4 = new javax.swing.JScrollPane();
       this.jTextArea1 = new javax.swing.JTextArea();
       this.jLabel2 = new javax.swing.JLabel();
       this.jScrollPane7 = new javax.swing.JScrollPane();
       this.jTextArea3 = new javax.swing.JTextArea();
       this.jPanel2 = new javax.swing.JPanel();
       this.jLabel3 = new javax.swing.JLabel();   
       this.jButton1 = new javax.swing.JButton();
       this.jButton2 = new javax.swing.JButton();  
       this.jButton3 = new javax.swing.JButton();
       this.jButton4 = new javax.swing.JButton();
       this.jButton5 = new javax.swing.JButton();
       this.jTextField1 = new javax.swing.JTextField();
       this.jLabel1 = new javax.swing.JLabel();
       this.jButton6 = new javax.swing.JButton();
       this.jButton7 = new javax.swing.JButton(); 
       this.jButton8 = new javax.swing.JButton();
       this.jButton9 = new javax.swing.JButton(); 
       this.jRadioButton1= new javax.swing.JRadioButton();

       setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE); //sluiten wordt afgehandeld in windowClosing
    
       // The minimum size also limits how small algemeneInitialisatie can make the dialog.
       this.setMinimumSize(new java.awt.Dimension(1164,800));
       this.setPreferredSize(new java.awt.Dimension(1164,800));
        
       jTable1.setFont(new java.awt.Font("sansserif", 0, 12));
       // Placeholder model until invullenDataIngangen(true) installs the real one; it has 6
       // columns but reads the 7 flags of canEdit_IN.
       jTable1.setModel(new javax.swing.table.DefaultTableModel(
           new Object [][] {

           },
           new String [] {"Tag name","Y pos", "Type", "Init_value","Connected Tag","CT Type"}
        ) {
        Class[] types = {String.class,String.class, Object.class, Object.class,String.class, Integer.class};

        @Override
        public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
        }

        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex) {
             return canEdit_IN[columnIndex];
        }
       });
       jScrollPane1.setViewportView(jTable1);
       this.jTabbedPane1.addTab("Inputs",jScrollPane1);
        
       jTable2.setFont(new java.awt.Font("sansserif", 0, 12));
       jTable2.setModel(new javax.swing.table.DefaultTableModel(
           new Object [][] {

           },
           new String [] {"Tag name","Y pos","Type","Init_value" }
        ) {
        Class[] types = {String.class,String.class, Object.class, Object.class};
        boolean[] canEdit = {true, true, false, true};

        @Override
        public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
        }

        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex) {
             return canEdit[columnIndex];
        }
       });
       jScrollPane2.setViewportView(jTable2);
       jTabbedPane1.addTab("Outputs",jScrollPane2);
       
       jTable3.setFont(new java.awt.Font("sansserif", 0, 12));
       jTable3.setModel(new javax.swing.table.DefaultTableModel(
           new Object [][] {

           },
           new String [] {"Tag name","Y pos","Type","Init_value" }
        ) {
        Class[] types = {String.class,String.class, Object.class, Object.class};
        boolean[] canEdit = {true, true, false, true};

        @Override
        public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
        }

        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex) {
             return canEdit[columnIndex];
        }
        });
        this.jScrollPane3.setViewportView(jTable3);
        jTabbedPane1.addTab("Internal vars",jScrollPane3);

        jTextPane1.setFont(new java.awt.Font("sansserif", 0, 11));
        // The styled document every coloring method writes to.
        textEditorDoc  = jTextPane1.getStyledDocument(); 
        // Styles must exist before any text is colored, since updateTekstKleur looks them up by
        // name.
        kleurAfstellingenTeksten();
        
        //regeleinden als enkele "\n" zodat de posities voor het kleuren kloppen
        jTextPane1.getDocument().putProperty("__EndOfLine__", "\n");
        
        jScrollPane6.setViewportView(jTextPane1);
        jTabbedPane1.addTab("Logic script",jScrollPane6);

        jTextArea2.setColumns(20);
        jTextArea2.setFont(new java.awt.Font("sansserif", 0, 11));
        jTextArea2.setRows(5);
        jScrollPane5.setViewportView(jTextArea2);
  
        jTabbedPane1.addTab("Error log",jScrollPane5);

        jTextArea1.setColumns(20);
        jTextArea1.setFont(new java.awt.Font("sansserif", 0, 10));
        jTextArea1.setRows(5);
        jScrollPane4.setViewportView(jTextArea1);

        jLabel2.setText("RTDB logic block");

        jTextArea3.setColumns(20);
        jTextArea3.setFont(new java.awt.Font("sansserif", 0, 10));
        jTextArea3.setRows(5);
        jScrollPane7.setViewportView(jTextArea3);

        jLabel3.setText("Compile result");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(117, 117, 117)
                .addComponent(jLabel2)
                .addGap(374, 374, 374)
                .addComponent(jLabel3)
                .addContainerGap(374, Short.MAX_VALUE))
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane4, javax.swing.GroupLayout.PREFERRED_SIZE, 282, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane7)
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment .LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(jLabel3))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment .LEADING, false)
                    .addComponent(jScrollPane4, javax.swing.GroupLayout.DEFAULT_SIZE, 490, Short.MAX_VALUE)
                    .addComponent(jScrollPane7))
                .addContainerGap(19, Short.MAX_VALUE))
        );

        this.jTabbedPane1.addTab("Test_compile", jPanel1);

        this.jPanel2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(102, 102, 102)));
        this.jPanel2.setMaximumSize(new java.awt.Dimension(935, 41));
        this.jPanel2.setMinimumSize(new java.awt.Dimension(935, 41));

        jButton1.setFont(new java.awt.Font("sansserif", 0, 11));
        jButton1.setText("update");
        jButton1.addActionListener((java.awt.event.ActionEvent evt) -> {
            jButton1ActionPerformed(evt);
        });
        
        this.jButton2.setFont(new java.awt.Font("sansserif", 0, 11));
        this.jButton2.setText("cancel");
        this.jButton2.addActionListener((java.awt.event.ActionEvent evt) -> {
            jButton2ActionPerformed(evt);
        });
        
        this.jButton3.setFont(new java.awt.Font("sansserif", 0, 11));
        this.jButton3.setText("insert");
        this.jButton3.addActionListener((java.awt.event.ActionEvent evt) -> {
            jButton3ActionPerformed(evt);
        });
        
        this.jButton4.setFont(new java.awt.Font("sansserif", 0, 11)); 
        this.jButton4.setText("delete");
        this.jButton4.addActionListener((java.awt.event.ActionEvent evt) -> {
            jButton4ActionPerformed(evt);
        });
        
        this.jButton5.setFont(new java.awt.Font("sansserif", 0, 11)); 
        this.jButton5.setText("auto_pos");
        this.jButton5.addActionListener((java.awt.event.ActionEvent evt) -> {
            jButton5ActionPerformed(evt);
        });
        
        this.jTextField1.setFont(new java.awt.Font("sansserif", 0, 11));
        this.jTextField1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // A step that is not an integer makes insert fall back to 24 and makes auto_pos turn this
        // field orange.
        this.jTextField1.setText("24");
        
        this.jLabel1.setText("Offset from 1st row");
        
        this.jButton6.setFont(new java.awt.Font("sansserif", 0, 11)); 
        this.jButton6.setText("delete unused vars");
        this.jButton6.addActionListener((java.awt.event.ActionEvent evt) -> {
            jButton6ActionPerformed(evt);
        });
        
        this.jButton7.setFont(new java.awt.Font("sansserif", 0, 11)); 
        this.jButton7.setText("auto_vars.LogicScript");
        this.jButton7.addActionListener((java.awt.event.ActionEvent evt) -> {
            jButton7ActionPerformed(evt);
        });
        this.jButton8.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));  
        this.jButton8.setText("init --> Default");
        this.jButton8.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                jButton8ActionPerformed(e); 
            }
        });
        
        this.jButton9.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));    
        this.jButton9.setText("Default values");
        this.jButton9.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                jButton9ActionPerformed(e);
                
            }
        });
        this.jRadioButton1.setFont(new java.awt.Font("sansserif", 0, 11));
         
        this.jRadioButton1.setText("auto Y-size symbol");
         
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        this.jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jButton1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton6, javax.swing.GroupLayout.PREFERRED_SIZE, 122, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton3, javax.swing.GroupLayout.PREFERRED_SIZE, 62, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton4, javax.swing.GroupLayout.PREFERRED_SIZE, 67, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, 63, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton5)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton7)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton8)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton9)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jRadioButton1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jButton2)
                .addGap(4, 4, 4))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton1)
                    .addComponent(jButton2)
                    .addComponent(jButton3)
                    .addComponent(jButton4)
                    .addComponent(jButton5)
                    .addComponent(jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel1)
                    .addComponent(jButton6)
                    .addComponent(jButton7)
                    .addComponent(jButton8)
                    .addComponent(jButton9)
                    .addComponent(jRadioButton1)
               )
        ));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup( GroupLayout.Alignment.LEADING)
                    .addComponent(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 1149, Short.MAX_VALUE)
                    .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 559, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
     
       // First of the two window listener registrations; see algemeneInitialisatie.
       this.addWindowListener(this); 
   }
   
   
    /**
     * Puts a new SymbolEditorTableRenderer, with the type names BOOLEAN, INTEGER, DOUBLE and
     * OBJECT, on every column; a null table does nothing.
     */
    private void VoegRendererToeAanTabel(JTable tableOBJ){
       if (tableOBJ != null && tableOBJ.getColumnModel()!=null){
           for(int i = 0; i<tableOBJ.getColumnCount(); i++){
              if(tableOBJ.getColumnModel().getColumn(i) != null){
                tableOBJ.getColumn(tableOBJ.getColumnName(i)).setCellRenderer( new SymbolEditorTableRenderer(new String[]{"BOOLEAN","INTEGER","DOUBLE","OBJECT"},false,true));
              }
           }
       }
    }
   
    // insert / search
    private void jButton3ActionPerformed(ActionEvent evt) {                                         
        // On a table tab this appends a row and selects it; on the script tab it opens the search,
        // as F3 does.
        int tab = jTabbedPane1.getSelectedIndex();
        // Default step used when jTextField1 does not hold an integer.
        int gespring=24;
        try{
            gespring = Integer.parseInt(jTextField1.getText().trim());
        }
        catch(NumberFormatException ne){
            //standaard afstand blijft gelden
        }
        switch(tab){
            
            case 0:
               // The first input takes the step itself as its Y position, stored as an Integer
               // rather than text.
               if(ingangen==null || ingangen.length==0){   
                  this.ingangen=new Object[1][];
                  // New input row: placeholder name "-", type code 0, init FALSE, empty connected
                  // tag and CT type 0; the fill method wraps both type codes in INT_KEUZE objects.
                  Object[] nield=new Object[]{"-",gespring,0,Boolean.FALSE,"",0};
                  ingangen[0]=nield;
               }
               else{
                  // Grows the array by one cell, keeping the existing row objects.
                  Object[][] tmp=new Object[ingangen.length+1][];
                  System.arraycopy(ingangen, 0, tmp, 0, ingangen.length);
                  // When the last row has no Y position, "4" is assumed, so the new row lands at 4
                  // plus the step.
                  String laatsteYpos="4";
                  if(tmp[ingangen.length -1][1]!=null)
                      laatsteYpos=tmp[ingangen.length -1][1].toString().trim();
                  
                  // Next position is the highest number of the last row plus the step, e.g. last
                  // "40" with step 24 gives "64"; a position maxGetal_IO cannot read counts as -1,
                  // giving 23.
                  int grootorNG=maxGetal_IO(laatsteYpos)+gespring;
                  this.ingangen=tmp;
                  Object[] nieuweReg=new Object[]{"-",""+grootorNG,0,Boolean.FALSE,"",0};
                  this.ingangen[this.ingangen.length-1]=nieuweReg;
               }

               // false keeps the current model and reloads its rows from the array.
               invullenDataIngangen(false);
               selecteerOndersteRijInTabel(this.jTable1,this.ingangen.length-1);    
               break;
                   
           case 1:
                 // Outputs follow the same rule, but the last row's Y position is read without a
                 // null check.
                 if(uitgangen==null || uitgangen.length==0){
                     uitgangen=new Object[1][];
                     // The first output row has 5 cells, with the step stored as an Integer Y
                     // position.
                     Object[] nield=new Object[]{"-",gespring,0,Boolean.FALSE,""};
                     uitgangen[0]=nield;
                 }
                 else{
                     Object[][] tmp=new Object[uitgangen.length+1][];
                     System.arraycopy(uitgangen, 0, tmp, 0, uitgangen.length);
                     int grootorNG=maxGetal_IO(tmp[uitgangen.length-1][1].toString().trim())+gespring;
                     uitgangen=tmp;
                     Object[] nieuweReg=new Object[]{"-",""+grootorNG,0,Boolean.FALSE,""};
                     
                     uitgangen[uitgangen.length-1]=nieuweReg;
                 }

               invullenDataUitgangen(false);
               selecteerOndersteRijInTabel(this.jTable2,this.uitgangen.length-1);    
               break;
            
            case 2:
               // Only a null array is created anew; an empty one is grown like any other. Internal
               // rows always start at Y position "100".
               if(interneVars==null ){
                  interneVars=new Object[1][];
                  Object[] nield=new Object[]{"-","100",0,Boolean.FALSE,""};
                  interneVars[0]=nield;
               }
               else{
                  Object[][] tmp=new Object[interneVars.length+1][];
                  System.arraycopy(interneVars, 0, tmp, 0, interneVars.length);
                  tmp[tmp.length-1]=new Object[]{"-","100",0,Boolean.FALSE,""};
                  interneVars=tmp;
               } 
               invullenDataInterneVars(false);
               selecteerOndersteRijInTabel(this.jTable3,this.interneVars.length-1); 
               break;
                   
            case 3: //zoeken in het script, zelfde als F3
               // A synthetic F3 press routed through keyPressed, which acts because tab 3 is
               // selected.
               keyPressed(new java.awt.event.KeyEvent(this,0,0L, 0, KeyEvent.VK_F3, ' '));
                 
               break;
                   
            default:
               
               break;
       }                                        
    }     
    
    // delete / rename
    private void jButton4ActionPerformed(ActionEvent evt) {                                         
        // Deletes the selected rows on a table tab; on the script tab it starts the rename, as
        // Ctrl-R does.
        int tabel = jTabbedPane1.getSelectedIndex();
        switch(tabel){
                    
            case 0:
                if(ingangen!=null){
                    // Selected rows are nulled first and the array compacted afterwards, so the
                    // row indices stay valid while several rows are removed.
                    int keuze[]= jTable1.getSelectedRows();
                    int verw=0;
                    for(int i=0;i<keuze.length;i++){
                        // View rows are mapped to model rows; indices outside the array are
                        // skipped and not counted.
                        int model_RowIndex=jTable1.convertRowIndexToModel(keuze[i]);
                        if((model_RowIndex>=0)&&(model_RowIndex<ingangen.length)){
                            ingangen[model_RowIndex]=null;
                            verw++;
                        }
                    }
                    Object[][] tmp=new Object[ingangen.length-verw][];
                    // k counts removed rows seen so far, so row i moves to i-k; deleting rows 1
                    // and 3 of 5 leaves rows 0, 2 and 4 at 0, 1 and 2.
                    for(int i=0,k=0;i<ingangen.length;i++){
                        if(ingangen[i]!=null)
                            tmp[i-k]=ingangen[i];
                        else                 
                            k++;        
                    }
                    ingangen=tmp;              
                    invullenDataIngangen(false);    
                }
                break;
                
            case 1:
                if(uitgangen!=null){
                   int keuze[]= jTable2.getSelectedRows();
                   int verw=0;
                   for(int i=0;i<keuze.length;i++){
                      int model_RowIndex=jTable2.convertRowIndexToModel(keuze[i]);
                      if((model_RowIndex>=0)&&(model_RowIndex<uitgangen.length)){
                          uitgangen[model_RowIndex]=null;
                          verw++;
                      }
                   }
                   Object[][] tmp=new Object[uitgangen.length-verw][];
                   for(int i=0,k=0;i<uitgangen.length;i++){
                       if(uitgangen[i]!=null)
                             tmp[i-k]=uitgangen[i];
                       else                 
                             k++;
                   }
                   uitgangen=tmp;
                   invullenDataUitgangen(false);
                }
                break;
                                     
            case 2:
                if(interneVars!=null){
                   int keuze[]=jTable3.getSelectedRows();
                   int verw=0;
                   for(int i=0;i<keuze.length;i++){
                       int model_RowIndex=jTable3.convertRowIndexToModel(keuze[i]);
                       if((model_RowIndex>=0)&&(model_RowIndex<interneVars.length)){
                           interneVars[model_RowIndex]=null;
                           verw++;
                       }
                   }
                   Object[][] tmp=new Object[interneVars.length-verw][];
                   for(int i=0,k=0;i<interneVars.length;i++){
                       if(interneVars[i]!=null)
                             tmp[i-k]=interneVars[i];
                       else                 
                             k++;
                   }
                   interneVars=tmp;
                   invullenDataInterneVars(false);
                }
                break;
                      
            case 3:   //hernoemen variabele, zelfde als ctrl-R
                // A synthetic Ctrl-R press, which keyPressed turns into the rename dialog for the
                // highlighted variable.
                keyPressed(new java.awt.event.KeyEvent(this,0,0L, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_R, ' '));
                 
                break;
            default:
               break;
        }
        
    }         
    
    // cancel
    private void jButton2ActionPerformed(ActionEvent evt) {
       // Cancel disposes without writing anything back: the dialog worked on copies of the rows
       // and script.
       this.removeAll();
       this.dispose();
       
    }
    
    // update
    private void jButton1ActionPerformed(ActionEvent evt) {                                         
       // Same path as choosing Update when the window is closed.
       update(); 
    }                                        
  
    
    // posities van ingangen of uitgangen herberekenen met vaste afstand
    private void jButton5ActionPerformed(ActionEvent evt) {  
        // Recomputes Y positions as row 0's position plus step times row index; row 0 itself is
        // left unchanged.
        try{
            // A non-integer step, or a row 0 position that does not parse, lands in the catch
            // below and turns the step field orange.
            int delta= Integer.parseInt(jTextField1.getText().trim());
            switch(jTabbedPane1.getSelectedIndex()){
                case 0:
                    // With no inputs, one row is created at the step value.
                    if((ingangen==null)||(ingangen.length==0)){
                       this.ingangen=new Object[1][];
                       Object[] nield=new Object[]{"-",""+delta,0,Boolean.FALSE,"",0};
                       ingangen[0]=nield;
                    }
                    else{
                        String gesplit=ingangen[0][1].toString().trim();
                        // Range form: an optional prefix up to and including "=" is kept and both
                        // bounds move, e.g. "X=8..15" with step 24 gives "X=32..39" for row 1 and
                        // "X=56..63" for row 2.
                        if(gesplit.contains("..")){
                            String vars="";
                            if(gesplit.contains("=")){
                                vars=gesplit.substring(0,(gesplit.indexOf("=")+1));
                            }
                            // The first bound ends at the first ".", the second starts after "..".
                            int getal1= Integer.parseInt(gesplit.substring(vars.length(),gesplit.indexOf(".")));
                            int getal2= Integer.parseInt(gesplit.substring(gesplit.indexOf("..")+2));
                            for(int i=1;i<ingangen.length;i++){
                                ingangen[i][1]=vars+(getal1+(delta*i))+".."+(getal2+(delta*i));   
                            }  
                        }
                        else{
                            // Plain form: "8" with step 24 gives "32" for row 1, "56" for row 2
                            // and so on.
                            int getal1= Integer.parseInt(gesplit);
                            for(int i=1;i<ingangen.length;i++)
                                ingangen[i][1]=""+(getal1+(delta*i));       
                        }
                    }
                    invullenDataIngangen(false);
                    selecteerOndersteRijInTabel(this.jTable1,this.ingangen.length-1);
                    break;

                case 1:
                    // Same rules for outputs; the row made for an empty list has 6 cells like an
                    // input row, and update keeps the longer length.
                    if((uitgangen==null)||(uitgangen.length==0)){
                       uitgangen=new Object[1][];
                       Object[] nield=new Object[]{"-",""+delta,0,Boolean.FALSE,"",0};
                       uitgangen[0]=nield;
                    }
                    else{
                        String gesplit=uitgangen[0][1].toString().trim();
                        if(gesplit.contains("..")){
                            String vars="";
                            if(gesplit.contains("=")){
                                vars=gesplit.substring(0,(gesplit.indexOf("=")+1));
                            }
                            int getal1= Integer.parseInt(gesplit.substring(vars.length(),gesplit.indexOf(".")));
                            int getal2= Integer.parseInt(gesplit.substring(gesplit.indexOf("..")+2));
                            for(int i=1;i<uitgangen.length;i++){
                                uitgangen[i][1]=vars+(getal1+(delta*i))+".."+(getal2+(delta*i));   
                            }  
                        }
                        else{
                            int getal1= Integer.parseInt(gesplit);
                            for(int i=1;i<uitgangen.length;i++)
                                uitgangen[i][1]=""+(getal1+(delta*i));       
                        }
                    }
                    invullenDataUitgangen(false);
                    selecteerOndersteRijInTabel(this.jTable2,this.uitgangen.length-1);
                    break;
                // Internal variables and the other tabs are left unchanged.
                default:
                    break;
           }
        }
        catch(NumberFormatException ne){
            this.jTextField1.setBackground(Color.orange);
        }
    }                                  
     
    
    // verwijdert alle variabelen uit alle tabellen die niet gebruikt worden in het logica script
    private void jButton6ActionPerformed(ActionEvent evt) {                                         
        // Asks first, because the removal covers all three lists at once and cannot be undone
        // short of cancel.
        int n=JOptionPane.showConfirmDialog(this, "Delete ALL not used\nvariables from LOGIC CONTENT?","Yes / No", JOptionPane.YES_NO_OPTION);
        if(n==JOptionPane.YES_OPTION){
            verwijderAlleOngebruikteVars();
        }                                     
    }                                        


    // voegt de variabelen uit het logica script toe aan de interne variabelen
    private void jButton7ActionPerformed(ActionEvent evt) {  
        // Declares script variables that are in no list as internal variables and reloads that
        // table; it reads logicaScript as last split from the pane, not the pane itself.
        variabelenInLogicaScript(); 
        invullenDataInterneVars(false);
    }  
    
    //actie na tab selectie
    private void jTabbedPane1StateChanged(ChangeEvent evt) {       
          // index_Tabel is updated on every tab change, and the popup reads it too.
          switch(index_Tabel= jTabbedPane1.getSelectedIndex()){
             case 0:
             case 1: 
             case 2:  
                 // Leaving the script for a table tab splits the pane back into logicaScript so
                 // the usage labels reflect the edits; an empty pane keeps the previous lines.
                 if(!(this.jTextPane1.getText().isEmpty()))
                    this.logicaScript=CalcLib.JSsplit(jTextPane1.getText(),"\n");
                 controleOfVarsInLogicScriptGebruiktWorden();
                 
                 this.jButton3.setText("insert");          
                 
                 this.jButton4.setText("delete");
                 this.jButton3.setForeground(Color.black);
                 this.jButton3.setBackground(SettingsLookAndFeel.Psx_BlueGrey);
                         
                 this.jButton4.setForeground(Color.black);
                 this.jButton4.setBackground(SettingsLookAndFeel.Psx_BlueGrey);
                 
                 this.jButton3.setEnabled(true);
                 this.jButton4.setEnabled(true);

             break;
             // On the script tab the two buttons become search and rename; rename stays disabled
             // until tekstKleur_formatteren finds a variable under the caret.
             case 3:
                 //logica script
                 this.jButton3.setText("search");          
                 
                 this.jButton4.setText("rename"); 
                 
                 this.jButton3.setForeground(Color.black);
                 this.jButton3.setBackground(SettingsLookAndFeel.Psx_Green);
                         
                 this.jButton4.setForeground(Color.black);
                 this.jButton4.setBackground(SettingsLookAndFeel.Psx_Green);
                 
                 this.jButton3.setEnabled(true);
                 this.jButton4.setEnabled(false);
                 
                 break;
             case 4:
                 // error log
                 this.jButton3.setEnabled(false);
                 this.jButton4.setEnabled(false);
                 break;
                 
             // Each visit builds a new PLC_TestCompile from the current arrays and the split pane,
             // which here is split even when it is empty.
             case 5:  
                 // test compile van het huidige script
                 this.logicaScript=CalcLib.JSsplit(jTextPane1.getText(),"\n");
                 
                 pCFB = new PLC_TestCompile(this,this.symboolNaam, symboolID, this.ingangen,this.uitgangen,this.interneVars,this.logicaScript);
                 jTextArea1.setText(pCFB.geeftRTDB());
                 
                 this.jButton3.setEnabled(false);
                 this.jButton4.setEnabled(false);
                 break;
                 
           default:break;
          }
    } 
    
   private void jButton8ActionPerformed(ActionEvent evt) {  
      
       // Pushes this dialog's init values to the matching blocks of the typical sheet and to the
       // library symbol.
       variabeleVanFBNaarDatabaseEnTypical();                   
   } 
   
   private void jButton9ActionPerformed(ActionEvent evt) {                                         
   
      // Discards the current rows and script and reloads them from the library symbol with the
      // same name.
      variabeleVanTypicalResetNaarDefault();                   
   } 
    
 
   /**
   * Schrijft de init waarden van dit blok naar het typical blad en naar het symbool in de bibliotheek.
   */
   private void variabeleVanFBNaarDatabaseEnTypical(){
       // The typical sheet is optional: when none is found only the library symbol is updated.
       int i_index=opzoekenTypicalBlad();
       List<Object[]> sheet_content;
       if (i_index>=0){
           sheet_content=Program.lijstVanLogicaInhoud.get(i_index);
           // Inputs, outputs and internal variables are pushed in turn, each through
           // invullenInitWaardenInBlad.
           for(int type=0;type<3;type++){
               Object[][] tmp=null;
               switch(type){
                    case 0:
                        tmp=this.ingangen;
                        break;
                    case 1:
                        tmp=this.uitgangen;
                        break;
                    case 2:
                        tmp=this.interneVars;
                        break; 
                    default:
                        tmp=this.ingangen;
                        break;
                 }
               invullenInitWaardenInBlad(sheet_content,tmp);
             }  
       }   
       // Library lookup by symbol name; a name missing from symboolLib_zoekBoom leaves the library
       // unchanged.
       Integer index_NAAR_boom=Program.symboolLib_zoekBoom.get(this.symboolNaam);

       if (index_NAAR_boom !=null){
            // Entry 0 of the library record is used as the symbol row and its column 21 as its
            // LOGIC_CONTENT.
            Object[] tmpSymbool=Program.symboolLib.get(index_NAAR_boom)[0];
            if(tmpSymbool[21] instanceof LOGIC_CONTENT){
               LOGIC_CONTENT LC=(LOGIC_CONTENT)tmpSymbool[21];
               // Each non-null list replaces the library's list with a copy from
               // GeneralFunctions.kopieren_Array; a null list leaves the library's list as it was.
               if(this.ingangen!=null)
                  LC.schrijfIngangenArray(GeneralFunctions.kopieren_Array(this.ingangen));  
               if(this.uitgangen!=null)
                  LC.schrijfUitgangenArray(GeneralFunctions.kopieren_Array(this.uitgangen));
               if(this.interneVars!=null)
                  LC.schrijfInternVarsArray(GeneralFunctions.kopieren_Array(this.interneVars));
             }
       }
   }                                   

   
   /*
    * @return index van het typical blad (iconType -800) met als omschrijving de symboolnaam, -1 indien niet gevonden
    */
   private int opzoekenTypicalBlad(){
       int index=-1;
       
        // The loop condition ends the scan at the first match, once index is no longer -1.
        for(int i=0;(i<Program.lijstVanLogicaNamen_iconType.length)&&(index==-1);i++){
            // Only sheets with icon type -800 are compared.
            if(Program.lijstVanLogicaNamen_iconType[i]==-800){
                // The sheet's DESCRIPTION from the database is turned into text by concatenation
                // with "", so a null becomes "null", and compared with the symbol name.
                String omsArchief= ""+Program.getCelData_PsxCad_DATABASE(Program.lijstVanLogicaNamen[i][0].toString(), "DESCRIPTION");
                if (this.symboolNaam.equals(omsArchief))
                    index=i;
            }
        } 
        return index;
   }
   
   /*
    * Kopieert de init waarden van de gegeven variabelen naar de overeenkomstige variabelen
    * van de LOGIC_CONTENT blokken in het blad.
    */
   private void invullenInitWaardenInBlad(List<Object[]> sheet_content, Object[][] vars){
     // For each variable in vars, finds the first sheet block holding a variable with the same
     // full name and copies the init value in column 3 to it; a null vars does nothing.
     if(vars!=null){
         for(int i=0;i<vars.length;i++){
            // The full name is the block ID followed by the variable name, so varId has to start
            // with the ID of the block that holds it.
            String varId= vars[i][0].toString();
            boolean matchGevonden=false;
            // The sheet scan stops at the first block where a match was made.
            for(int sheet_V=0;(sheet_V<sheet_content.size())&& !matchGevonden;sheet_V++){
               Object[] sheetVar= sheet_content.get(sheet_V);
               String type_ID=GeneralFunctions.geefID_van_ID_TXT_or_String(sheetVar[17], 0);
               // Only blocks whose ID is a prefix of varId and which carry a LOGIC_CONTENT are
               // searched.
               if ((varId.startsWith(type_ID))&&(sheetVar[21] instanceof LOGIC_CONTENT)){
                   LOGIC_CONTENT LC=(LOGIC_CONTENT)sheetVar[21];
                   String LC_id= LC.geefID();
                   // The block's inputs, outputs and internal variables are searched in that
                   // order.
                   for(int type=0;type<3;type++)
                   {
                       Object[][] tmp=null;
                       switch(type){
                             case 0:
                                 tmp=LC.geefIngangen();
                                 break;
                             case 1:
                                 tmp=LC.geefUitgangen();
                                 break;
                             case 2:
                                 tmp=LC.geefInterneVars();
                                 break; 
                             default:
                                 tmp=LC.geefIngangen();
                                 break;
                              }
                      
                     if (tmp!=null){
                         for(int j=0;j<tmp.length;j++){
                             String veldNaam = tmp[j][0].toString();
                             // A variable named VALUE stands for the block itself, so its full
                             // name is the bare ID: block "A1" with rows VALUE and HI gives "A1"
                             // and "A1HI".
                             if (veldNaam.equals("VALUE")) veldNaam="";
                             if ((LC_id+veldNaam).equals(varId)){
                                     matchGevonden=true;
                                     //arrays worden als kopie overgenomen
                                     Object obj = vars[i][3];
                                         // Array init values of double, Double, int, Integer,
                                         // boolean or Boolean with 1 to 3 dimensions are copied so
                                         // the block gets its own array; any other value is shared
                                         // as is.
                                         if (obj instanceof double[]) tmp[j][3]=GeneralFunctions.kopieren_Array((double[])obj);
                                         else if (obj instanceof double[][]) tmp[j][3]=GeneralFunctions.kopieren_Array((double[][]) obj);
                                         else if (obj instanceof double[][][]) tmp[j][3]=GeneralFunctions.kopieren_Array((double[][][]) obj);
                                         
                                         else if (obj instanceof Double[]) tmp[j][3]=GeneralFunctions.kopieren_Array((Double[]) obj);
                                         else if (obj instanceof Double[][]) tmp[j][3]=GeneralFunctions.kopieren_Array((Double[][]) obj);
                                         else if (obj instanceof Double[][][]) tmp[j][3]=GeneralFunctions.kopieren_Array((Double[][][]) obj);
                                         
                                         else if (obj instanceof int[]) tmp[j][3]=GeneralFunctions.kopieren_Array((int[])obj);
                                         else if (obj instanceof int[][]) tmp[j][3]=GeneralFunctions.kopieren_Array((int[][]) obj);
                                         else if (obj instanceof int[][][]) tmp[j][3]=GeneralFunctions.kopieren_Array((int[][][]) obj);
                                         
                                         else if (obj instanceof Integer[]) tmp[j][3]=GeneralFunctions.kopieren_Array((Integer[])obj);
                                         else if (obj instanceof Integer[][]) tmp[j][3]=GeneralFunctions.kopieren_Array((Integer[][]) obj);
                                         else if (obj instanceof Integer[][][]) tmp[j][3]=GeneralFunctions.kopieren_Array((Integer[][][]) obj);
                                         
                                         else if (obj instanceof boolean[]) tmp[j][3]=GeneralFunctions.kopieren_Array((boolean[]) obj);
                                         else if (obj instanceof boolean[][]) tmp[j][3]=GeneralFunctions.kopieren_Array((boolean[][]) obj);
                                         else if (obj instanceof boolean[][][])tmp[j][3]=GeneralFunctions.kopieren_Array((boolean[][][]) obj);
                                         
                                         else if (obj instanceof Boolean[]) tmp[j][3]=GeneralFunctions.kopieren_Array((Boolean[])obj);
                                         else if (obj instanceof Boolean[][]) tmp[j][3]=GeneralFunctions.kopieren_Array((Boolean[][]) obj);
                                         else if (obj instanceof Boolean[][][]) tmp[j][3]=GeneralFunctions.kopieren_Array((Boolean[][][]) obj);
                                         else tmp[j][3]=obj;
                                     
                                         // Only the first matching row of this list gets the
                                         // value.
                                         break;
                             }
                                
                         }
                    }
                    // The list is written back for every type searched, whether or not it held the
                    // match.
                    switch(type){
                            case 0:
                                LC.schrijfIngangenArray(tmp);
                                break;
                            case 1:
                                LC.schrijfUitgangenArray(tmp);
                                break;
                            case 2:
                                LC.schrijfInternVarsArray(tmp);
                                break; 
                            default:
                                LC.schrijfIngangenArray(tmp);
                                break;
                         } 
                      
                      // After a match, the remaining lists of this block are skipped.
                      if(matchGevonden) 
                         break;
                  }
                }
            }

         }
     } 
   } 
   
    //herlaadt de variabelen en het script van het symbool uit de bibliotheek
    private void variabeleVanTypicalResetNaarDefault(){
       // If the name is not in the library or its symbol has no LOGIC_CONTENT, the dialog keeps
       // its current data.
       Integer index_NAAR_boom=Program.symboolLib_zoekBoom.get(this.symboolNaam);

       if (index_NAAR_boom !=null){
            Object[] tmpSymbool=Program.symboolLib.get(index_NAAR_boom)[0];
            if(tmpSymbool[21] instanceof LOGIC_CONTENT){
               LOGIC_CONTENT LC=(LOGIC_CONTENT)tmpSymbool[21];
               // Sets the ID on the library symbol's LOGIC_CONTENT itself, not on a copy.
               LC.schrijfID(this.symboolID);
               
                Object[][] ingang        = LC.geefIngangen();
                Object[][] uitgang       = LC.geefUitgangen();
                Object[][] interneVars   = LC.geefInterneVars();
                String[] logicaScript=LC.geefLogica();
                // Copying mirrors the constructors; a list that is null in the library leaves the
                // dialog's current list in place.
                if(ingang!=null){
                   this.ingangen=new Object[ingang.length][];
                   for(int i=0;i<this.ingangen.length;i++){                                 
                     Object[] tmp = new Object[ingang[i].length];
                     System.arraycopy(ingang[i], 0, tmp, 0, ingang[i].length);
                     this.ingangen[i] = tmp;
                   }   
                }

                if(uitgang!=null){
                   this.uitgangen=new Object[uitgang.length][];
                   for(int i=0;i<this.uitgangen.length;i++){
                     Object[] tmp = new Object[uitgang[i].length];
                     System.arraycopy(uitgang[i], 0, tmp, 0, uitgang[i].length);
                     this.uitgangen[i] = tmp;
                   }
                }

                if(interneVars!=null){
                    this.interneVars=new Object[interneVars.length][5];
                    for(int i=0;i<this.interneVars.length;i++){
                       Object[] tmp = new Object[this.interneVars[i].length];
                       // data onbekend is dan bestaat deze uit minder kolommen
                       int indexMax= Math.min(tmp.length, interneVars[i].length);
                       System.arraycopy(interneVars[i], 0, tmp, 0, indexMax);
                       this.interneVars[i] = tmp;
                       if(this.interneVars[i][4]==null)
                           this.interneVars[i][4]="";
                      }
                }

                if(logicaScript!=null){
                   this.logicaScript = new String[logicaScript.length];
                   System.arraycopy(logicaScript, 0, this.logicaScript, 0, logicaScript.length);
                }
                // true installs new models as after construction; the script and usage labels are
                // then refreshed in the same order.
                invullenDataInterneVars(true);
                invullenDataUitgangen(true);
                invullenDataIngangen(true);
                invullenInTextArea(this.logicaScript);
                controleOfVarsInLogicScriptGebruiktWorden();
             }
       }
    }  
    

    /**
     * Normalizes the input rows, then either installs a new editing model (true) or reloads the
     * current model's rows from ingangen (false).
     */
    private void invullenDataIngangen(boolean newShemaNaam){
        if(this.ingangen!=null){
          for (Object[] ingang : this.ingangen) {
              // Only rows with at least 6 columns and a name get an uppercase name and INT_KEUZE
              // types in columns 2 and 5. A new table (newShemaNaam, after the rows were copied)
              // gets its own type objects too: the type combo writes into them, and cancel must
              // leave the block's own as they were.
              if(ingang!=null && ingang.length >=6 && ingang[0]!=null){
                  // Names are kept upper case, since the checks and the script compare names
                  // exactly.
                  ingang[0]=ingang[0].toString().toUpperCase();
                  if(ingang[2] instanceof Integer)
                     ingang[2]=new INT_KEUZE((Integer)ingang[2],"signal type");
                  else if(newShemaNaam && ingang[2] instanceof INT_KEUZE)
                     ingang[2]=new INT_KEUZE(((INT_KEUZE)ingang[2]).geefWaarde_int(),((INT_KEUZE)ingang[2]).geefBenaming());
                  
                  // CT Type in column 5 is wrapped in the same way as the type in column 2.
                  if(ingang[5] instanceof Integer)
                     ingang[5]=new INT_KEUZE((Integer)ingang[5],"signal type");
                  else if(newShemaNaam && ingang[5] instanceof INT_KEUZE)
                     ingang[5]=new INT_KEUZE(((INT_KEUZE)ingang[5]).geefWaarde_int(),((INT_KEUZE)ingang[5]).geefBenaming());
                 }
          } 
        }
        // The model receives its own copies of the cell values; rows shorter than 7 cells show an
        // empty PLC_adress. Every edit is therefore routed into ingangen by setValueAt and the
        // rows reloaded.
        if(newShemaNaam){
           jTable1.setModel(new javax.swing.table.DefaultTableModel(
            this.ingangen,
            new String [] {"Tag name","Y pos", "Type", "Init_value","Connected Tag","CT Type","PLC_adress"}
          ) {
          Class[] types = {String.class,String.class, Object.class, Object.class,String.class, Integer.class,String.class};
          // Shares canEdit_IN, so Connected Tag and CT Type cannot be edited.
          boolean[] canEdit = canEdit_IN;

          @Override
          public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
          }

          @Override
          public boolean isCellEditable(int rowIndex, int columnIndex) {
             return canEdit[columnIndex];
          }

          // Replaces the model's own storage: the value goes into ingangen and never into the
          // model, which is reloaded at the end.
          @Override
          public void setValueAt(Object value, int row, int column) {
           // A null or empty value is ignored, so a cell cannot be cleared through the table.
           if(!(value==null || value.toString().isEmpty())){
                // Rows beyond the end of ingangen are ignored.
                if(row<ingangen.length){ 
                  switch(column){
                     case 0:
                        {
                           // A rename replaces $OLD$ with $NEW$ in the script and then refreshes
                           // the usage labels, unless the new name is the placeholder "-".
                           String oldName  = ingangen[row][column].toString().trim().toUpperCase();
                           String newName  = value.toString().trim().toUpperCase();
                           ingangen[row][column]= newName;

                           //vervangen variabele in logic script
                           vervangVariabeleInLogicScript(oldName, newName);

                           if(!(newName.equals("-") || newName.isEmpty())){
                              controleOfVarsInLogicScriptGebruiktWorden();
                           }
                           break;
                        }
                     case 1:
                            try{
                                // A Y position is taken only when its highest number is above 0,
                                // e.g. "16"; "0", "-1" or text that does not parse are dropped
                                // without a message.
                                if(maxGetal_IO(value.toString().trim())>0)    
                                   ingangen [row][column]= value.toString().trim().toUpperCase();
                            }
                            catch(NumberFormatException ne){
                            }
                            break; 
                     case 2:
                         // The chooser's text is mapped to a type code: BOOLEAN 0, INTEGER 1,
                         // DOUBLE or REAL 2; any other text, OBJECT included, leaves the code
                         // unchanged.
                         if(ingangen[row][column] instanceof INT_KEUZE){
                            String valueS=value.toString().toUpperCase();
                            System.out.println("valueS = " + valueS);
                            INT_KEUZE ikBEW =(INT_KEUZE) ingangen [row][column];
                            switch(valueS){
                                case "BOOLEAN":
                                    ikBEW.schrijf_waarde(0);
                                    break; 
                                case "INTEGER":
                                    ikBEW.schrijf_waarde(1);
                                    break; 
                                case "DOUBLE":
                                    ikBEW.schrijf_waarde(2);
                                    break;
                                case "REAL":
                                    ikBEW.schrijf_waarde(2);
                                    break;     
                                default:
                                    break;
                            }

                         }
                         else{

                             // A cell that holds no INT_KEUZE takes a typed integer as a new type
                             // code; other text is only printed.
                             try{
                                  int getal=Integer.parseInt(value.toString().trim());
                                  ingangen [row][column]= new INT_KEUZE(getal,"signalType");
                            }
                            catch(NumberFormatException ne){
                               System.out.println("INT_KEUZE omzetting error kolom[2] ingangen = " + value.toString());
                            }
                       }
                       break;

                    case 3: 
                       // A Boolean init value is toggled whatever the editor returned; any other
                       // value is stored as trimmed text and converted below.
                       if (ingangen[row][column] instanceof Boolean){
                          Boolean b1= !(Boolean)ingangen [row][3];
                          ingangen [row][3]= b1;
                       }
                       else              
                          ingangen [row][column] = value.toString().trim();
                          break;

                     default: 
                        // A column past the row's end grows the row, e.g. a PLC address in column
                        // 6 of a 6-cell row makes it 7 long.
                        if(column<ingangen[row].length)
                           ingangen [row][column]= value.toString().trim(); 
                 
                        else{
                           Object[] tmpRow= new Object[column+1];
                           System.arraycopy(ingangen [row], 0, tmpRow, 0,ingangen [row].length);
                           tmpRow[column]=value.toString().trim();
                           ingangen [row]=tmpRow;
                        }
           
                     break;
                  }
               //init waarde omzetten naar het type uit kolom 2
               INT_KEUZE newIK=(INT_KEUZE) ingangen [row][2];
               // Brings the init value in line with the type code in column 2, which must be an
               // INT_KEUZE by now: 0 forces FALSE unless already Boolean, 1 parses as double and
               // truncates ("3.7" gives 3), 2 parses to Double ("5" gives 5.0); text that does not
               // parse gives 0 or 0.0.
               if ((newIK.geefWaarde_Integer()==0) && !(ingangen [row][3] instanceof Boolean ))
                   ingangen [row][3]= Boolean.FALSE;

               else if((newIK.geefWaarde_Integer() ==1) && !(ingangen [row][3]instanceof Integer )){
                   try{
                       Double doub = Double.parseDouble(ingangen [row][3].toString());
                       ingangen [row][3]= doub.intValue();
                   }
                   catch(NumberFormatException ne){
                           ingangen [row][3] = 0;  
                   }
               }
               else if((newIK.geefWaarde_Integer() ==2) && !(ingangen [row][3]instanceof Double)){
                   try{
                       Double doub= Double.parseDouble(ingangen [row][3].toString());
                       ingangen [row][3]= doub;
                   }
                   catch(NumberFormatException ne){
                           ingangen [row][3] = 0.0;  
                   }
               }
                }
           }
           
           // Reloads so the table shows the array's state, converted init values included.
           invullenDataIngangen(false);         
          }
        });
        }
        else{

            // Rows are removed from the last to the first so the indices of the rows still to
            // remove do not shift.
            DefaultTableModel tabelCV= (DefaultTableModel)jTable1.getModel();
            for (int i = tabelCV.getRowCount()-1; i>-1; i--)
                tabelCV.removeRow(i);

            if(this.ingangen!=null){
              for(Object[] o:this.ingangen){
                  // addRow copies the values into a new model row, so the model row and the array
                  // row stay separate objects.
                  tabelCV.addRow(o);
              }
            }
            // A data-changed event, not a structure change, so the installed renderers stay.
            tabelCV.fireTableDataChanged();
        }
    }   
    
    
    /**
     * Same scheme as the inputs with 5 columns; rows are normalized whatever their length.
     */
    private void invullenDataUitgangen(boolean newShemaNaam){
        if(this.uitgangen!=null){
          for (Object[] uitgang : uitgangen) {
              // Only column 2 is wrapped here; outputs have no CT Type column.
              if(uitgang!=null && uitgang[0]!=null){
                  uitgang[0]=uitgang[0].toString().toUpperCase();
                  if(uitgang[2] instanceof Integer)
                     uitgang[2]=new INT_KEUZE((Integer)uitgang[2],"signal type"); 
                  else if(newShemaNaam && uitgang[2] instanceof INT_KEUZE) // the dialog's own, as for the inputs
                     uitgang[2]=new INT_KEUZE(((INT_KEUZE)uitgang[2]).geefWaarde_int(),((INT_KEUZE)uitgang[2]).geefBenaming());
              }
          }
        }    
        if(newShemaNaam){    
        this.jTable2.setModel(new javax.swing.table.DefaultTableModel(
            this.uitgangen,
            new String [] {"Tag name","Y pos","Type", "Init_value","PLC_adress" }
          ) {
            Class[] types = {String.class,String.class, Object.class, Object.class,String.class};
            boolean[] canEdit = canEdit_OUT;

            @Override
            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
               return canEdit[columnIndex];
            }

            @Override
            public void setValueAt(Object value, int row, int column) {
                // Edits follow the input rules, except that the Y position is stored without
                // upper-casing.
                if(!(value==null || value.toString().isEmpty())){
                    if(row<uitgangen.length){
                        switch(column){
                                case 0:
                                    {
                                       String oldName  = uitgangen[row][column].toString().trim().toUpperCase();
                                       String newName  = value.toString().trim().toUpperCase();
                                       uitgangen[row][column]= newName;

                                       //vervangen variabele in logic script
                                       vervangVariabeleInLogicScript(oldName, newName);

                                       if(!(newName.equals("-") || newName.isEmpty())){
                                          controleOfVarsInLogicScriptGebruiktWorden();
                                       }
                                       break;
                                    }
                                case 1:
                                      try{
                                         if(maxGetal_IO(value.toString().trim())>0)    
                                             uitgangen [row][column]= value.toString().trim();
                                      }
                                      catch(NumberFormatException ne){

                                      }
                                      break;     
                                // Type text maps as for inputs; OBJECT is ignored for outputs.
                                case 2:
                                     if(uitgangen[row][column] instanceof INT_KEUZE){
                                            String valueS=value.toString().toUpperCase();
                                            INT_KEUZE ikBEW =(INT_KEUZE) uitgangen [row][column];
                                            switch(valueS){
                                                case "BOOLEAN":
                                                    ikBEW.schrijf_waarde(0);
                                                    break; 
                                                case "INTEGER":
                                                    ikBEW.schrijf_waarde(1);
                                                    break; 
                                                case "DOUBLE":
                                                    ikBEW.schrijf_waarde(2);
                                                    break;
                                                case "REAL":
                                                    ikBEW.schrijf_waarde(2);
                                                    break;    
                                                default:
                                                    break;
                                            }

                                     }
                                     else{

                                        try{
                                           int getal=Integer.parseInt(value.toString().trim());
                                           uitgangen [row][column]= new INT_KEUZE(getal,"signalType");
                                       }
                                       catch(NumberFormatException ne){
                                           System.out.println("INT_KEUZE omzetting error kolom[2] uitgangen = " + value.toString());
                                       }
                                    }
                                    break;

                               // A Boolean init value is toggled, as for inputs.
                               case 3: 
                                  if (uitgangen[row][column] instanceof Boolean){
                                       Boolean b1= !(Boolean)uitgangen [row][3];
                                       uitgangen [row][3]= b1;
                                  }
                                  else              
                                     uitgangen [row][column] = value.toString().trim();
                                     break;

                               default: 
                                   if(column<uitgangen[row].length)
                                      uitgangen [row][column]= value.toString().trim(); 

                                   else{
                                      Object[] tmp= new Object[column+1];
                                      System.arraycopy(uitgangen [row], 0, tmp, 0,uitgangen [row].length);
                                      tmp[column]=value.toString().trim();
                                      uitgangen [row]=tmp;
                                   }

                                break;
                         }
                        //init waarde omzetten naar het type uit kolom 2
                        INT_KEUZE newIK=(INT_KEUZE) uitgangen [row][2];
                        // Type conversion as for inputs, except that a null init value becomes 0.0
                        // for type 2.
                        if ((newIK.geefWaarde_Integer()==0) && !(uitgangen [row][3] instanceof Boolean ))
                            uitgangen [row][3]= Boolean.FALSE;

                        else if((newIK.geefWaarde_Integer() ==1) && !(uitgangen [row][3]instanceof Integer )){
                            try{
                                Double doub = Double.parseDouble( uitgangen [row][3].toString());
                                uitgangen [row][3]= doub.intValue();
                            }
                            catch(NumberFormatException ne){
                                    uitgangen [row][3] = 0;  
                            }
                        }
                        else if((newIK.geefWaarde_Integer() ==2) && !(uitgangen [row][3]instanceof Double)){
                            try{
                                // The null case is handled before parsing so it does not reach
                                // toString.
                                if(uitgangen [row][3]==null)
                                    uitgangen [row][3]= 0.0;
                                else{
                                    Double doub= Double.parseDouble(uitgangen [row][3].toString());
                                    uitgangen [row][3]= doub;
                                }
                            }
                            catch(NumberFormatException ne){
                                    uitgangen [row][3] = 0.0;  
                            }
                        }
                    }
                 } 
                 invullenDataUitgangen(false);
            }
        });
        }
        else{
            DefaultTableModel tabelCV= (DefaultTableModel)jTable2.getModel();
            for (int i = tabelCV.getRowCount()-1; i>-1; i--)
                tabelCV.removeRow(i);

            if(this.uitgangen!=null){
              for(Object[] o:this.uitgangen){
                  tabelCV.addRow(o);
              }
            }
            tabelCV.fireTableDataChanged();
        }
      
    } 
    
    /**
     * Same scheme for internal variables; a row is normalized only when its column 2 is set.
     */
    private void invullenDataInterneVars(boolean newShemaNaam){
        if(this.interneVars!=null){
          for (Object[] interneVar : interneVars) {
              if(interneVar!=null && interneVar[2]!=null){
                  interneVar[0]=interneVar[0].toString().toUpperCase();
                  if(interneVar[2] instanceof Integer)
                     interneVar[2]=new INT_KEUZE((Integer)interneVar[2],"signal type"); 
                  else if(newShemaNaam && interneVar[2] instanceof INT_KEUZE) // the dialog's own, as for the inputs
                     interneVar[2]=new INT_KEUZE(((INT_KEUZE)interneVar[2]).geefWaarde_int(),((INT_KEUZE)interneVar[2]).geefBenaming());
              }
          }           
        }
        if(newShemaNaam){     
            this.jTable3.setModel(new javax.swing.table.DefaultTableModel(
                this.interneVars,
                new String [] {"Tag name","Y pos","Type", "Init_value","PLC_adress"}
              ) {
              Class[] types = {String.class,String.class, Object.class, Object.class,String.class};
              boolean[] canEdit = canEdit_INTERN;

              @Override
              public Class getColumnClass(int columnIndex) {
                    return types[columnIndex];
              }

              @Override
              public boolean isCellEditable(int rowIndex, int columnIndex) {
                 return canEdit[columnIndex];
              }

              @Override
              public void setValueAt(Object value, int row, int column) {
                if(!(value==null || value.toString().isEmpty())){
                    if(row<interneVars.length){
                         switch(column){
                              case 0:
                                  {
                                     String oldName  = interneVars[row][column].toString().trim().toUpperCase();
                                     String newName  = value.toString().trim().toUpperCase();
                                     interneVars[row][column]= newName;

                                     //vervangen variabele in logic script
                                     vervangVariabeleInLogicScript(oldName, newName);

                                     if(!(newName.equals("-") || newName.isEmpty())){
                                        controleOfVarsInLogicScriptGebruiktWorden();
                                     }
                                     break;
                                  }
                              case 1:
                                     try{
                                        if(maxGetal_IO(value.toString().trim())>0)    
                                             interneVars [row][column]= value.toString().trim();
                                     }
                                     catch(NumberFormatException ne){

                                     }
                                     break;
                              case 2:
                                  if(interneVars[row][column] instanceof INT_KEUZE){
                                         String valueS=value.toString().toUpperCase();
                                         INT_KEUZE ikBEW =(INT_KEUZE) interneVars [row][column];
                                         switch(valueS){
                                             case "BOOLEAN":
                                                 ikBEW.schrijf_waarde(0);
                                                 break; 
                                             case "INTEGER":
                                                 ikBEW.schrijf_waarde(1);
                                                 break; 
                                             case "DOUBLE":
                                                 ikBEW.schrijf_waarde(2);
                                                 break;
                                             case "REAL":
                                                 ikBEW.schrijf_waarde(2);
                                                 break;
                                             // Internal variables also accept OBJECT as type code
                                             // 3, for which the init value is left as it is.
                                             case "OBJECT":
                                                 ikBEW.schrijf_waarde(3);
                                                 break;     
                                             default:
                                                 break;
                                         }

                                  }
                                  else{

                                     try{
                                        int getal=Integer.parseInt(value.toString().trim());
                                        interneVars [row][column]= new INT_KEUZE(getal,"signalType");
                                    }
                                    catch(NumberFormatException ne){

                                    }
                                 }
                                 break;

                            case 3: 
                               if (interneVars[row][column] instanceof Boolean){
                                    Boolean b1= !(Boolean)interneVars [row][3];
                                    interneVars [row][3]= b1;
                               }
                               else              
                                  interneVars [row][column] = value.toString().trim();
                                  break;

                            default: 
                                if(column<interneVars[row].length)
                                   interneVars [row][column]= value.toString().trim(); 
                                else{
                                   Object[] tmp= new Object[column+1];
                                   System.arraycopy(interneVars [row], 0, tmp, 0,interneVars [row].length);
                                   tmp[column]=value.toString().trim();
                                   interneVars [row]=tmp;
                                }
                          break;
                         }
                        //init waarde omzetten naar het type uit kolom 2
                        INT_KEUZE newIK=(INT_KEUZE) interneVars [row][2];
                        // For types 1 and 2 a null init value is first set to 0 or 0.0, so parsing
                        // never sees null.
                        if ((newIK.geefWaarde_Integer()==0) && !(interneVars [row][3] instanceof Boolean ))
                            interneVars [row][3]= Boolean.FALSE;

                        else if((newIK.geefWaarde_Integer() ==1) && !(interneVars [row][3]instanceof Integer )){
                            try{
                                if(interneVars [row][3]==null)
                                    interneVars [row][3]= 0;
                                Double doub = Double.parseDouble(interneVars [row][3].toString());
                                interneVars [row][3]= doub.intValue();
                            }
                            catch(NumberFormatException ne){
                                    interneVars [row][3] = 0;  
                            }
                        }
                        else if((newIK.geefWaarde_Integer() ==2) && !(interneVars [row][3]instanceof Double)){
                            try{
                                if(interneVars [row][3]==null)
                                    interneVars [row][3]= 0.0;
                                Double doub= Double.parseDouble(interneVars [row][3].toString());
                                interneVars [row][3]= doub;
                            }
                            catch(NumberFormatException ne){
                                    interneVars [row][3] = 0.0;  
                            }
                        }
                 }
              } 
              invullenDataInterneVars(false);
            }
            });
        }
       else{
            DefaultTableModel tabelCV= (DefaultTableModel)jTable3.getModel();
            for (int i = tabelCV.getRowCount()-1; i>-1; i--)
                tabelCV.removeRow(i);

            if(this.interneVars!=null){
              for(Object[] o:this.interneVars){
                  tabelCV.addRow(o);
              }
            }
            tabelCV.fireTableDataChanged();
        }
        
    }   
    
    /**
     * Joins the lines with "\n" and no trailing newline, shows them, upper-cases variable names
     * and recolors; null leaves the pane as it was.
     */
    private void invullenInTextArea(String[] regels){
       if (regels!=null)
       {   StringBuilder parserResultaat=new StringBuilder();  
           for(int i=0;i<regels.length;i++)
           {
               if (i<regels.length-1)
               {
                   parserResultaat.append(regels[i]).append("\n");
               }
               else
               {
                  parserResultaat.append(regels[i]);
               }
           }
           jTextPane1.setText(parserResultaat.toString());
           
           forceerVarsOpHoofdletters();    //cursor positie blijft behouden
           // An empty argument makes the highlight follow the variable under the caret.
           tekstKleur_formatteren("");
           
       }
    }
    
    //  Button UPDATE                                         
    private void update() {   
       //stop nog lopende cel bewerkingen
        if(this.jTable1.isEditing()){
            // Pending cell edits are committed first so their values reach the arrays through
            // setValueAt before anything is checked.
            this.jTable1.getCellEditor().stopCellEditing();
        }
        if(this.jTable2.isEditing()){
            this.jTable2.getCellEditor().stopCellEditing();
        }     
        if(this.jTable3.isEditing()){
            this.jTable3.getCellEditor().stopCellEditing();
        }    
       
        // With declaration errors the dialog stays open on the Error log tab and nothing is
        // written.
        boolean errors= invullenErrorsInLaatsteTab();
      
       if(errors){                       
          jTabbedPane1.setSelectedIndex(4);
       }
       else{
          int autoYposSize=-1;
            // Rows without a name or named "-" are dropped and names upper-cased; inputs are
            // padded to 7 cells, the other lists to 5.
            ingangen          = kopieerDataEnWeghalenLegeSignalen(this.ingangen,7);
            uitgangen         = kopieerDataEnWeghalenLegeSignalen(this.uitgangen,5);
            interneVars       = kopieerDataEnWeghalenLegeSignalen(this.interneVars,5);
            // An empty pane keeps the previous script.
            if(!(this.jTextPane1.getText().isEmpty()))
                this.logicaScript=CalcLib.JSsplit(jTextPane1.getText(),"\n");
            
            // Symbols whose name contains _STEP or _BRANCH, starts with PM_PRESSURE or equals
            // STATE keep their row order.
            if(!(this.symboolNaam.contains("_STEP") || this.symboolNaam.contains("_BRANCH") || this.symboolNaam.startsWith("PM_PRESSURE") || this.symboolNaam.equals("STATE")))
            {
                // The sort returns 16, so with "auto Y-size symbol" selected autoYposSize becomes
                // 16 and passes the >= 12 test below into SYMBOOL[13]; otherwise it is -1 and the
                // height is left alone.
                autoYposSize=ingangenUitgangenOpVolgordeZetten();
                if(!this.jRadioButton1.isSelected())    autoYposSize=-1;
            }
            
            switch (this.constructor) {
                // Mode 0: a new LOGIC_CONTENT replaces column 21 of the symbol row, and the
                // caller's cell is refreshed.
                case 0:
                  LOGIC_CONTENT tmpG= new LOGIC_CONTENT(this.symboolID, ingangen,uitgangen,interneVars,logicaScript,null);
                  SYMBOOL[21]= tmpG; 
                  if(autoYposSize>=12){
                      SYMBOOL[13]=autoYposSize;
                  }
                  // When the current logic sheet is not excluded, the symbol's variables are
                  // written to the database for this drawing, type tags are set on the sheet, and
                  // in logic mode the sheet symbols are given IDs again.
                  if(Program.tekenProgramma.tekenGedeelte.status_LogicSheetNotExcluded()){    
                      Program.actueelSymboolLC_VariabelenInDATABASE_zetten(SYMBOOL,Program.tekenProgramma.tekenGedeelte.naamTekening);
                      LogicPageFunctions.DATABASE_TypeTags_In_logicaBlad_zetten(Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst,(Integer)SYMBOOL[15],this.symboolID);
                      if (Program.LOGIC_MODE_ACTIVE)
                          Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst= LogicPageFunctions.ID_symbolenToekennenInLogicaMode(Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst,Program.tekenProgramma.tekenGedeelte.naamTekening,Program.tekenProgramma.tekenGedeelte.ID_sheet);
                  }

                  this.hoofdClass.dataCelAanpassen(SYMBOOL, true);

                  break; 
                // Mode 1: the same LOGIC_CONTENT is filled in place, with empty extra information
                // set to {{""}}, then stored in column 21 and reported to the caller.
                case 1:
                   SYMBOOLOBJ.schrijfIngangenArray(ingangen);
                   SYMBOOLOBJ.schrijfUitgangenArray(uitgangen);
                   SYMBOOLOBJ.schrijfInternVarsArray(interneVars);
                   SYMBOOLOBJ.schrijfLogica(logicaScript);
                   if(SYMBOOLOBJ.geefExtraInformatie()==null)
                       SYMBOOLOBJ.schrijfExtraInformatieArray(new Object[][]{{""}});
                   SYMBOOL[21]= SYMBOOLOBJ;
                   if(autoYposSize>=12){
                      SYMBOOL[13]=autoYposSize;
                   }
                   if(Program.tekenProgramma.tekenGedeelte.status_LogicSheetNotExcluded()){    
                      Program.actueelSymboolLC_VariabelenInDATABASE_zetten(SYMBOOL,Program.tekenProgramma.tekenGedeelte.naamTekening);
                      LogicPageFunctions.DATABASE_TypeTags_In_logicaBlad_zetten(Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst,(Integer)SYMBOOL[15],this.symboolID);
                      if (Program.LOGIC_MODE_ACTIVE)
                          Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst= LogicPageFunctions.ID_symbolenToekennenInLogicaMode(Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst,Program.tekenProgramma.tekenGedeelte.naamTekening,Program.tekenProgramma.tekenGedeelte.ID_sheet);
                  }

                  this.hoofdClass.dataCelAanpassen(SYMBOOL, true);

               break; 
               // Mode 3: fills the block in place and marks the sheet symbol list changed; column
               // 21 and the height of SYMBOOL are not touched.
               case 3: 
                  SYMBOOLOBJ.schrijfIngangenArray(ingangen);
                  SYMBOOLOBJ.schrijfUitgangenArray(uitgangen);
                  SYMBOOLOBJ.schrijfInternVarsArray(interneVars);
                  SYMBOOLOBJ.schrijfLogica(logicaScript);
                  if(SYMBOOLOBJ.geefExtraInformatie()==null)
                       SYMBOOLOBJ.schrijfExtraInformatieArray(new Object[][]{{""}});
                                      
                   if(Program.tekenProgramma.tekenGedeelte.status_LogicSheetNotExcluded()){    
                      Program.actueelSymboolLC_VariabelenInDATABASE_zetten(SYMBOOL,Program.tekenProgramma.tekenGedeelte.naamTekening);
                      LogicPageFunctions.DATABASE_TypeTags_In_logicaBlad_zetten(Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst,(Integer)SYMBOOL[15],this.symboolID);
                      if (Program.LOGIC_MODE_ACTIVE)
                          Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst= LogicPageFunctions.ID_symbolenToekennenInLogicaMode(Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst,Program.tekenProgramma.tekenGedeelte.naamTekening,Program.tekenProgramma.tekenGedeelte.ID_sheet);
                  }

                  Program.sheetSymbolenLijstVeranderd.set(0, Boolean.TRUE);
                  break;     
                // Mode 2: fills the block in place like mode 1 but without a caller callback, and
                // marks the sheet symbol list changed.
                case 2:
                  SYMBOOLOBJ.schrijfIngangenArray(ingangen);
                  SYMBOOLOBJ.schrijfUitgangenArray(uitgangen);
                  SYMBOOLOBJ.schrijfInternVarsArray(interneVars);
                  SYMBOOLOBJ.schrijfLogica(logicaScript);
                  if(SYMBOOLOBJ.geefExtraInformatie()==null)
                       SYMBOOLOBJ.schrijfExtraInformatieArray(new Object[][]{{""}});

                  if(Program.tekenProgramma.tekenGedeelte.status_LogicSheetNotExcluded()){    
                      Program.actueelSymboolLC_VariabelenInDATABASE_zetten(SYMBOOL,Program.tekenProgramma.tekenGedeelte.naamTekening);
                      LogicPageFunctions.DATABASE_TypeTags_In_logicaBlad_zetten(Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst,(Integer)SYMBOOL[15],this.symboolID);
                      if (Program.LOGIC_MODE_ACTIVE)
                          Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst= LogicPageFunctions.ID_symbolenToekennenInLogicaMode(Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst,Program.tekenProgramma.tekenGedeelte.naamTekening,Program.tekenProgramma.tekenGedeelte.ID_sheet);
                  }

                  SYMBOOL[21]= SYMBOOLOBJ;
                  if(autoYposSize>=12){
                      SYMBOOL[13]=autoYposSize;
                  }
                  Program.sheetSymbolenLijstVeranderd.set(0, Boolean.TRUE);
                  break; 
                default:
                  break;
          }
          // Every mode that gets here refreshes the drawing and marks the list changed before
          // disposing.
          Program.tekenProgramma.tekenGedeelte.updateSymboolActie(true);
  
          Program.sheetSymbolenLijstVeranderd.set(0, Boolean.TRUE);

          this.removeAll();
          this.dispose();   
       }
    }

   //controleert de declaraties en schrijft de fouten in het error log tabblad
   private boolean invullenErrorsInLaatsteTab()  {           
        // Returns true when any declaration problem is found, and only then writes the report into
        // the Error log.
        boolean errors=false;
        StringBuilder tmpResultaat= new StringBuilder();
        tmpResultaat.append("**********************************************************\n");
        tmpResultaat.append("**** Logic content has errors in var declaration ****\n");
        tmpResultaat.append("**********************************************************\n");    
        // Each input is reported at most once: as an output too, otherwise as an internal variable
        // too, otherwise as a duplicate among the inputs.
        if(this.ingangen!=null){
           for(int i=0;i<this.ingangen.length;i++){
              String naam=this.ingangen[i][0].toString();
                 if(komtVoorInLijst(naam,this.uitgangen)){
                    tmpResultaat.append("input var = ").append(naam).append("; also declared as output var\n");
                    errors=true;
                } 
                else if(komtVoorInLijst(naam,this.interneVars)){
                    tmpResultaat.append("input var = ").append(naam).append("; also declared as int.var\n");
                    errors=true;
                }
                else if (dubbeleNaam(naam,ingangen,i)){
                    tmpResultaat.append("input var = ").append(naam).append("; DOUBLE declared in input list\n");
                    errors=true;
                }
            }
        }
        tmpResultaat.append("\n");
        
        // Outputs are checked against internal variables and for duplicates; clashes with inputs
        // were reported above.
        if(this.uitgangen!=null){
           for(int i=0;i<this.uitgangen.length;i++){
                String naam=this.uitgangen[i][0].toString();
                if(komtVoorInLijst(naam,this.interneVars)){
                    tmpResultaat.append("output var = ").append(naam).append("; also declared as int.var\n");
                    errors=true;
                } 
                else if (dubbeleNaam(naam,this.uitgangen,i)){
                    tmpResultaat.append("output var = ").append(naam).append("; DOUBLE declared in output list\n");
                    errors=true;
                }
            }
        }   
        tmpResultaat.append("\n");
        
        if(this.interneVars!=null){
           for(int i=0;i<this.interneVars.length;i++){
                String naam=this.interneVars[i][0].toString();
                // dubbeleNaam only looks further down, so a name at three rows is reported at the
                // first two.
                if(dubbeleNaam(naam,this.interneVars,i)){
                    tmpResultaat.append("int.var = ").append(naam).append("; DOUBLE declared in internal vars list\n");
                    errors=true;
                }
            }
        }   
        tmpResultaat.append("\n");
        
        //dubbele Y posities controleren
        if(!symboolNaam.equals("STATE")){
            // Y positions are compared as text within each list, so "8" and "08" do not clash; a
            // pair where either name ends in {RT_NAV_ALT} may share a position.
            if(ingangen!=null){
               for(int i=0;i<ingangen.length;i++){
                     String varNaam= ingangen[i][0].toString();
                     String ypos=ingangen[i][1].toString();
                     for(int j=i+1;j<this.ingangen.length;j++){
                          String vol= this.ingangen[j][0].toString();
                         if(ypos.equals(ingangen[j][1].toString()) && !(varNaam.endsWith("{RT_NAV_ALT}") || vol.endsWith("{RT_NAV_ALT}") )){
                             tmpResultaat.append("input var position NOT ALLOWED :\t");
                             tmpResultaat.append(this.ingangen[i][0].toString()).append("\t").append("<-->").append("\t");
                             tmpResultaat.append(this.ingangen[j][0].toString()).append("\t").append("YPOS = ").append(ypos).append("\n");
                             errors=true;
                         }
                     }
               }
            }
           
           if(this.uitgangen!=null){
               for(int i=0;i<this.uitgangen.length;i++){
                     String name= uitgangen[i][0].toString();
                     String ypos=uitgangen[i][1].toString();
                     for(int j=i+1;j<this.uitgangen.length;j++){
                         String vol=uitgangen[j][0].toString();
                         String tmpUitgangenYpos= uitgangen[j][1].toString();
                         // Outputs may also share the position "-1".
                         if(ypos.equals(tmpUitgangenYpos) && !(name.endsWith("{RT_NAV_ALT}") || tmpUitgangenYpos.equals("-1")|| vol.endsWith("{RT_NAV_ALT}") )){
                             tmpResultaat.append("output var position NOT ALLOWED :\t");
                             tmpResultaat.append(this.uitgangen[i][0].toString()).append("\t").append("<-->").append("\t");
                             tmpResultaat.append(this.uitgangen[j][0].toString()).append("\t").append("YPOS = ").append(ypos).append("\n");
                             errors=true;
                         }
                     }
               }
           }
       }    

       // On success the Error log keeps whatever it showed before.
       if(errors)
           this.jTextArea2.setText(tmpResultaat.toString());
  
       return errors;
    }

    /**
     * True when any row's column 0, as text, equals var exactly; null rows and null names are
     * skipped, and a null table gives false.
     */
    private boolean komtVoorInLijst(String var, Object[][] tabel){  
        boolean test=false;
        if(tabel!=null){
           for(int i=0;i<tabel.length;i++){
                 if(tabel[i]!=null && tabel[i][0]!=null ){
                    if(tabel[i][0].toString().equals(var)){
                      test=true;
                      break;
                    }
                 }
            }
        }
        return test;
    }
    
    //vervang de naam van een variabele in de tabel
    private Object[][] vervangVarLijst(String oldVar,String newVar, Object[][] tabel){  
       // Renames only the first row with that name, in place, and returns the same array.
       if(tabel!=null){
           for(int i=0;i<tabel.length;i++){
                 if(tabel[i]!=null && tabel[i][0]!=null ){
                    if(tabel[i][0].toString().equals(oldVar)){
                      tabel[i][0]=newVar;
                      break;
                    }
                 }
           }
       }
       return tabel;
    } 

    
    //komt de naam verder in de tabel nog een keer voor
    private boolean dubbeleNaam(String var, Object[][] tabel,int index){  
        boolean test=false;
        if(tabel!=null){
            // Looks only at rows after index, trimming their names but not var.
            for(int i=index+1;i<tabel.length;i++){
                 if(tabel[i][0]!=null){
                     String varCmp= tabel[i][0].toString().trim();
                     if(varCmp.equals(var)){
                         test=true;
                         break;
                     }
                 }
            }
        }
        return test;
    }
    
    //geeft de (hoogste) Y positie uit een positie tekst, -1 bij een ongeldige tekst
    private int maxGetal_IO(String informatie){
        // Highest number in a Y position text, or -1 when it does not parse.
        int maxBitIndex=-1;
        try{  
            // Text from ";" on is ignored, so "40;note" reads as 40.
            if(informatie.contains(";"))
                informatie=informatie.substring(0,informatie.indexOf(";"));
       
            // A leading X or Y with "=" marks a prefix, so "X=8..15" is read as "8..15".
            if((informatie.startsWith("X") || informatie.startsWith("Y")) && informatie.contains("="))
                informatie=informatie.substring(informatie.indexOf("=")+1);  
           
            // Range form, when CalcLib finds digits at both ends: the parts split at ".." are
            // compared and the largest returned, but no less than 8, so "3..5" gives 8 and
            // "16..23" gives 23.
            if(informatie.contains("..") && CalcLib.TestOpBeginGetal(informatie) && CalcLib.TestOpEindigenOpGetal(informatie)){   
                  String[] splitVal=CalcLib.JSsplit(informatie,"..");
                  int[] splitGetal=new int[splitVal.length];
                  maxBitIndex=8;

                  for(int i=0;i<splitGetal.length;i++){
                      maxBitIndex =Math.max(maxBitIndex,Integer.parseInt(splitVal[i]));
                  } 
                  return maxBitIndex;
            }
            // Otherwise the whole text must be an integer, e.g. "24" gives 24.
            return Integer.parseInt(informatie);
        }
        catch(NumberFormatException ne){
                // Any parse failure, including a bound inside a range, gives -1.
                return -1;
        }
    }
    
    /**
     * Scrolls to, selects and focuses the given model row, which the callers pass as the row just
     * appended or the last row.
     */
    private void selecteerOndersteRijInTabel(JTable tabel, int modelRij){
        int viewRij=tabel.convertRowIndexToView(modelRij);
        tabel.scrollRectToVisible(tabel.getCellRect(viewRij, 0, true));
        tabel.setRowSelectionInterval(viewRij, viewRij);
        tabel.changeSelection(viewRij, 0, false, false);
        tabel.requestFocus();
    }
    
    /*
     * Kopieert de regels met een naam (niet leeg en niet "-"), namen in hoofdletters.
     * @param minKolomGrote minimale aantal kolommen van een gekopieerde regel
     */
     private Object[][] kopieerDataEnWeghalenLegeSignalen(Object[][] tabledata,int minKolomGrote){
        // Two passes: the first counts the named rows to size the result, the second copies them.
        int aantalDataRegels=0;
        if(tabledata!=null){
           for(Object[] regelData:tabledata){

               if(regelData!=null && regelData.length>0 ){
                 String test=regelData[0].toString().trim();

                  // Rows named "" or "-" are placeholders and are not counted.
                  if(!(test.isEmpty() || test.equals("-"))){
   
                      aantalDataRegels++;
                  }
               }
           }

           Object[][] tmpTabledata=new Object[aantalDataRegels][];
           int nieuweRegelTeller=0;

           for(Object[] regelData:tabledata){
                 if(regelData!=null && regelData.length>0 ){

                    String test=regelData[0].toString().trim();
                    test=test.toUpperCase();
                    // The trimmed, upper-cased name is also written back into the original row
                    // before copying.
                    regelData[0]=test;
                     if(!(test.isEmpty() || test.equals("-"))){

                        // Each kept row gets a new array of at least minKolomGrote cells; cells
                        // beyond the source row stay null.
                        tmpTabledata[nieuweRegelTeller]= new Object[Math.max(regelData.length, minKolomGrote)];
                        System.arraycopy(regelData, 0, tmpTabledata[nieuweRegelTeller], 0, regelData.length);

                        nieuweRegelTeller++;
                     }
                }
            }
            return tmpTabledata;
        }
        // A null table is returned as null.
        return tabledata;
    }
 
   /**
    * Hernoemt een variabele in de ingangen, uitgangen of interne variabelen.
    * @param oldVar
    * @param newVar 
    */
   public void vervangVariabeleIn_IN_OUT_IV(String oldVar,String newVar){
       // Renames in the first list that holds oldVar, inputs before outputs before internal
       // variables, and reloads that table; the script is not changed here.
       if (komtVoorInLijst(oldVar,ingangen)){
           this.ingangen=vervangVarLijst(oldVar, newVar, ingangen);
           invullenDataIngangen(false);
       } 
       else if (komtVoorInLijst(oldVar,uitgangen)){
          uitgangen=vervangVarLijst(oldVar, newVar, uitgangen); 
          invullenDataUitgangen(false);
       } 
       else if (komtVoorInLijst(oldVar,interneVars)){
         interneVars=vervangVarLijst(oldVar, newVar, interneVars);
         invullenDataInterneVars(false);
       }
       // On the script tab the coloring is redone so the new name is colored at once.
       if(jTabbedPane1.getSelectedIndex()==3){
          tekstKleur_formatteren("");
       }
   }   
    
    //vervangt $oldVar$ door $newVar$ in het script, alleen als beide namen geen operator- of speciale tekens bevatten
    public void vervangVariabeleInLogicScript(String oldVar, String newVar){
       // Only plain names are replaced: if either name is empty or contains "-", "$", an operator,
       // a bracket, "?" or "/", nothing happens.
       if(!(oldVar.contains("-")|| oldVar.isEmpty()) && !(newVar.contains("-")|| newVar.isEmpty())
          && !oldVar.contains("+") && !newVar.contains("+")
          && !oldVar.contains("=") && !newVar.contains("=")
          && !oldVar.contains("$") && !newVar.contains("$")
          && !oldVar.contains("*") && !newVar.contains("*")
          && !oldVar.contains("%") && !newVar.contains("%")
          && !oldVar.contains("(") && !newVar.contains("(")
          && !oldVar.contains(")") && !newVar.contains(")")
          && !oldVar.contains("!") && !newVar.contains("!")
          && !oldVar.contains("^") && !newVar.contains("^")
          && !oldVar.contains("&") && !newVar.contains("&")
          && !oldVar.contains("|") && !newVar.contains("|")
          && !oldVar.contains("{") && !newVar.contains("{")
          && !oldVar.contains("}") && !newVar.contains("}")
          && !oldVar.contains("<") && !newVar.contains("<")
          && !oldVar.contains(">") && !newVar.contains(">")
          && !oldVar.contains("?") && !newVar.contains("?")
          && !oldVar.contains("/") && !newVar.contains("/")){
              // The script is resplit from the pane first so typing not yet split is kept.
              if(!jTextPane1.getText().isEmpty())
                 logicaScript=CalcLib.JSsplit(jTextPane1.getText(),"\n");

               if(this.logicaScript!=null){
                   for (int i=0;i<this.logicaScript.length;i++){
                       String regel=this.logicaScript[i];    
                       // The $ delimiters limit the replacement to whole names: renaming A to B
                       // turns "$A$+$AB$" into "$B$+$AB$".
                       this.logicaScript[i]=(regel.replace("$"+oldVar+"$","$"+newVar+"$"));
                   }   
                   // Rewrites the pane, which also recolors it.
                   invullenInTextArea(this.logicaScript);
               }
      }
   }

    
    /**
     * True when no line of logicaScript contains "$VAR$"; logicaScript must be set.
     */
    private boolean varKomtNietVoorInScript(String var){
        boolean test=true;
        for(String regel:this.logicaScript){
              if(regel.contains(("$"+var+"$"))){
                  test=false;
                  break;
              }
        }
        return test;
    }
    
    
    /**
     * Removes from every list the rows whose trimmed, upper-cased name appears as $NAME$ in no
     * line of logicaScript, then reloads each table.
     */
    private void verwijderAlleOngebruikteVars(){
        for(int type=0;type<3;type++){
           int verw=0;
           Object[][] tabel=null;

           switch(type){
               case 0:
                   tabel=this.ingangen;
                   break;
               case 1:
                   tabel=this.uitgangen;
                   break;
               case 2:
                   tabel=this.interneVars;
                   break;
               default:
                   break;
           }
           if(tabel!=null){
               for(int j=0;j<tabel.length;j++){
                   // Only this script counts here, not the scripts of called blocks that the usage
                   // labels also consult.
                   if(varKomtNietVoorInScript(tabel[j][0].toString().trim().toUpperCase())){
                       tabel[j]=null;
                       verw++;
                   }
               }
               // Same null-and-compact scheme as delete.
               Object[][] tmp=new Object[tabel.length-verw][];
               for(int j=0,k=0;j<tabel.length;j++){
                    if(tabel[j]!=null){
                      tmp[j-k]=tabel[j];
                    }
                    else                 
                      k++;        
               }
               
               switch(type){
                   case 0:
                      ingangen=tmp;
                      invullenDataIngangen(false);
                      break;
                   case 1:
                      uitgangen=tmp;
                      invullenDataUitgangen(false);
                      break;
                   case 2:
                      interneVars=tmp;
                      invullenDataInterneVars(false);
                      break;
                   default:
                      break;
               }
           }
        }
    }
    
   /*
    * Zoekt alle $VAR$ namen in het script (CALL_BLOCK regels worden eerst uitgevouwen)
    * en voegt de nog niet gedeclareerde namen toe aan de interne variabelen.
    */
   private void variabelenInLogicaScript(){
       // Collects every $NAME$ in the script, with CALL_BLOCK lines first replaced by the called
       // block's script, and appends undeclared names as internal variables.
       int teller=0;
       // Works on a copy so logicaScript itself is not changed.
       String copyS[]=GeneralFunctions.kopieren_Array(logicaScript);
       
       // Expansion is done only when some line not starting with "//" holds "CALL_BLOCK:".
       boolean logicTestOk=false;
       for(String regel:copyS){
           if(regel.contains("CALL_BLOCK:") && !(regel.startsWith("//")) ){
               logicTestOk=true;
               break;
           }
       }
       
       if(logicTestOk){
           StringBuilder script= new StringBuilder();
           for(String regel:copyS){
               if(regel.contains("CALL_BLOCK:") && !(regel.startsWith("//")) ){
               
               // The block name runs from after "CALL_BLOCK:" to the first "(" after it.
               String sub_FBnaam=regel.substring(regel.indexOf("CALL_BLOCK:")+"CALL_BLOCK:".length());
               String exec_symboolNaam= sub_FBnaam.substring(0,sub_FBnaam.indexOf("("));
               // A called block missing from the library leaves no lines for its CALL_BLOCK line
               // in the expanded copy.
               Integer index_NAAR_boom=Program.symboolLib_zoekBoom.get(exec_symboolNaam);
                
               if (index_NAAR_boom !=null){

                  // The library row is copied before its script is read.
                  Object[] tmpSymbool=GeneralFunctions.kopieerSymboolRegel(Program.symboolLib.get(index_NAAR_boom)[0], false);
                  if(tmpSymbool[21] instanceof LOGIC_CONTENT){
                      
                     String[] inhoud = ((LOGIC_CONTENT)tmpSymbool[21]).geefLogica();
                          
                     if(inhoud!=null){
                         String subPROGstructuredText[]=GeneralFunctions.kopieren_Array(inhoud);
                         // Arguments are taken between the first "(" and the first ")" of the
                         // line.
                         String execInfcall=regel.substring(regel.indexOf("(")+1,regel.indexOf(")")); 
                              
                         //scheidingsteken tussen de parameters
                         String varSep=";";
                         // Arguments are split at ";", or at "," when the line has commas and no
                         // semicolon.
                         if (regel.contains(",") && !(regel.contains(";")))
                             varSep=",";
                         String[] vars=CalcLib.JSsplit(execInfcall, varSep);
                             
                         //toekenningsteken binnen een parameter
                         String setSep=":";
                         // Within an argument, name and value are split at ":", or at "=" when the
                         // first argument has "=" and no ":".
                         if (vars[0].contains("=") && !(vars[0].contains(":")))
                             setSep="=";
                             
                         // Each "A:B" argument replaces $A$ with B in the called script, e.g.
                         // "CALL_BLOCK:LIM(IN:$X$;OUT:$Y$)" turns $IN$ into $X$ and $OUT$ into
                         // $Y$.
                         for (int i=0;i<vars.length;i++){
                               if(vars[i].contains(setSep)){
                                      String varA=vars[i].substring(0,vars[i].indexOf(setSep)).trim();
                                      String varB=vars[i].substring(vars[i].indexOf(setSep)+1).trim();

                                      for(int j=0;j<subPROGstructuredText.length;j++){
                                            subPROGstructuredText[j]=subPROGstructuredText[j].replace(("$"+varA+"$"), varB);
                                      }
                               }
                         }
                         // The substituted lines take the place of the CALL_BLOCK line; null lines
                         // are skipped.
                         for(String regelsub_PROG:subPROGstructuredText){
                             if(regelsub_PROG!=null){
                                 script.append(regelsub_PROG).append("\n");
                             }
                         }
                                      
                     }
                 }
               }
              }
              else{
                 script.append(regel).append("\n");
              }
            }
           // The copy becomes the expanded script split at "\n".
           copyS=CalcLib.JSsplit(script.toString(),"\n");    
       }

       //aantal $ tekens buiten commentaar regels
       for(String regel:copyS){
           // Lines starting with "//" are skipped; a comment after code on the same line is still
           // scanned.
           if(!regel.startsWith("//")){
               for(char c:regel.toCharArray()){
                   if(c=='$')
                       teller++;
               }
           }
       }
       
       //posities {regel, kolom} van alle $ tekens
       Object[] coodArray = new Object[teller];
       // The second pass stores {line, column} of each $ into the array sized by the first count.
       teller=0;
       for(int regelNr=0;regelNr<copyS.length;regelNr++){
           if(!copyS[regelNr].startsWith("//")){
               char[] tekens=copyS[regelNr].toCharArray();
               for (int kol=0;kol<tekens.length;kol++){
                   if(tekens[kol]=='$'){
                       coodArray[teller]= new int[]{regelNr,kol};
                       teller++;
                   }
               }
           }
       } 

       // Consecutive $ signs are paired: "$A$ = $B$" has $ at columns 0, 2, 6 and 8, giving A and
       // B; an odd last $ has no partner and is ignored.
       String[] tmpVarNamen =new String[teller/2];   
       teller=0;
       boolean fouteRegel=false;
       String errorDBext="";
       
       for(int k=0;k+1<coodArray.length;k=k+2){
           int[] start=(int[])coodArray[k];
           int[] stop=(int[])coodArray[k+1];
           
           // A pair that spans two lines means an unclosed name; only the first such line is kept
           // for the message.
           if(start[0]==stop[0]){
               tmpVarNamen[teller]= copyS[ start[0] ].substring(start[1]+1,stop[1] );
               teller++;
           }
           else{
               //alleen de eerste foute regel melden
               if(!fouteRegel){
                   errorDBext="[" + start[0] + "] = " + copyS[start[0]];
               }
               fouteRegel=true;
               System.out.println("error in row = " + start[0]);
               System.out.println( copyS[start[0] ] );   
           }
       }
        
       // Names are added only when every $ pair closed on its own line.
       if(!fouteRegel){
          //dubbele namen weghalen
          for(int i=0;i<tmpVarNamen.length;i++){
              String varnaam1=tmpVarNamen[i];
              if(varnaam1!=null){
                 for(int j=i+1;j<tmpVarNamen.length;j++){
                     String varnaam2=tmpVarNamen[j];
                     if(varnaam2!=null){
                         if(varnaam2.equals(varnaam1))
                            tmpVarNamen[j]=null;
                     }
                  }
               }
           }
          
           //aantal nog niet gedeclareerde namen
           int aantalExtra=0;
           // Names already in any list are skipped; the same test counts the new rows and then
           // fills them.
           for(String naam:tmpVarNamen){
              if(naam!=null && !(komtVoorInLijst(naam, this.ingangen) || komtVoorInLijst(naam, this.uitgangen) || komtVoorInLijst(naam, this.interneVars))){
                  aantalExtra++;
              }
          }

          int huidigeAantal=0;
          if(this.interneVars!=null)
              huidigeAantal=this.interneVars.length;

          // Existing internal rows come first, new ones after them.
          Object[][] tmpArray=new Object[huidigeAantal+aantalExtra][];
          if(huidigeAantal>0){
             System.arraycopy(this.interneVars, 0, tmpArray, 0, huidigeAantal);
          }

          int nieuwAantal=0;
          for(String naam:tmpVarNamen){
              if(naam!=null && !(komtVoorInLijst(naam, this.ingangen) || komtVoorInLijst(naam, this.uitgangen) || komtVoorInLijst(naam, this.interneVars))){
                  // New rows get Y position "100", type code 0 and init FALSE, like an inserted
                  // row.
                  tmpArray[huidigeAantal+nieuwAantal]=new Object[]{naam,"100",0,Boolean.FALSE,""};
                  nieuwAantal++;
              }
          }
          //globale variabelen niet als interne variabele opnemen
          for (int i=0;i<tmpArray.length;i++){
              // Any row, existing or new, whose name contains #GLOBAL# is nulled here.
              if( tmpArray[i][0].toString().contains("#GLOBAL#")) 
                  tmpArray[i]=null;
          }
        this.interneVars=GeneralFunctions.ArrayNullPosOpschonen(tmpArray);
      }
      else{
           // The message shows the first faulty line, prefixed by its index in the expanded
           // script.
           JOptionPane.showMessageDialog(this, "Errors in script\n" + errorDBext);
      }
    }
    
    
        
    /**
    * Verplaatst de geselecteerde variabelen tussen de tabellen.
    * @param from 0 = ingangen, 1 = uitgangen, 2 = interne variabelen
    * @param indices geselecteerde rijen
    * @param to
    * <li>0 ==> verplaats van input naar intern</li>
    * <li>1 ==> verplaats van input naar output</li>
    * <li>2 ==> verplaats van intern naar input</li>
    * <li>3 ==> verplaats van intern naar output</li> 
    * <li>4 ==> verplaats van output naar input</li>
    * <li>5 ==> verplaats van output naar intern</li>
    */
   public void variablenVerschuiven(int from, int[] indices,int to){
       // Moves each selected row of list from into the list chosen by to, then tidies and re-sorts
       // all lists.
       Object[] rij=null;
      
       int index=-1;
       // Source rows are only nulled during the loop, so the later indices still point at the
       // right rows.
       for(int j=0;j<indices.length;j++){
             index=indices[j];
            if(index>=0){
              switch (from){
                   case 0:
                       rij= ingangen[index];
                       break;
                   case 1:
                       rij= uitgangen[index];
                       break;
                   case 2:
                       rij= interneVars[index];
                       break;
                   default:
                       break;
                }
                switch (to){
                    case 0:// inputs -> intern

                          // Every move copies the first 5 cells, so a source row needs at least 5
                          // of them.
                          Object[] row0=new Object[5];
                          System.arraycopy(rij, 0, row0, 0, 5);
                          // Moved into internal variables, a row gets Y position "100"; a 7-cell
                          // input's PLC address moves to column 4, otherwise column 4 keeps the
                          // input's connected tag.
                          row0[1]="100";
                          if(rij!=null && rij.length==7 && rij[6]!=null){          
                                row0[4]=rij[6].toString();
                          }

                          if(interneVars==null){
                            interneVars=new Object[1][]; 
                            interneVars[0]=row0;
                          }
                          else{
                            Object[][] tmp=new Object[interneVars.length+1][];
                            System.arraycopy(interneVars, 0, tmp, 0, interneVars.length);
                            tmp[interneVars.length]=row0;
                            interneVars=tmp;
                            }

                          ingangen[index]=null;
                          break;

                       case 1: // inputs -> uitgang
                           // Input to output: column 4 becomes the PLC address of a 7-cell input,
                           // else "".
                           Object[] row1=new Object[5];
                           System.arraycopy(rij, 0, row1, 0, 5);
                           row1[4]=rij.length==7 ? rij[6] : "";

                           // The new output goes 8 past the highest number of the last output,
                           // e.g. "40" gives "48"; into an empty list it keeps its old position.
                           if(uitgangen!=null && uitgangen.length!=0){ 
                               Object[][] tmp2=new Object[uitgangen.length+1][];
                               System.arraycopy(uitgangen, 0, tmp2, 0, uitgangen.length);
                               //volgende positie: laatste positie +8
                               row1[1]=""+(maxGetal_IO(tmp2[uitgangen.length-1][1].toString().trim())+8);
                               tmp2[uitgangen.length]=row1;
                               uitgangen=tmp2;
                           }
                           else{
                               uitgangen= new Object[1][];
                               uitgangen[0]=row1; 
                          }
                          ingangen[index]=null;
                          break;  

                  case 2:// interne vars--> inputs
                          // Inputs are 7 cells wide: CT Type 0, and the PLC address taken from the
                          // internal variable's column 4, which column 4 also keeps from the copy.
                          Object[] row2=new Object[7];
                          System.arraycopy(rij, 0, row2, 0, 5);

                          row2[5]=0;
                          if(rij!=null && rij.length==5 && rij[4]!=null){
                              row2[6]=rij[4];
                          }

                          // Placed 8 past the last input's highest number, or kept as it was in an
                          // empty list.
                          if(ingangen!=null && ingangen.length!=0){
                            Object[][] tmp3=new Object[ingangen.length+1][];
                            System.arraycopy(ingangen, 0, tmp3, 0, ingangen.length);
                            row2[1]=""+(maxGetal_IO(tmp3[ingangen.length-1][1].toString().trim())+8);
                            tmp3[ingangen.length]=row2;

                            ingangen=tmp3;
                          }
                          else{
                            ingangen= new Object[1][];
                            ingangen[0]=row2; 
                          }
                          interneVars[index]=null;
                        break;

                   case 3:// interne vars--> uitgangen
                         Object[] row3=new Object[5];
                         System.arraycopy(rij, 0, row3, 0, 5);

                         if(uitgangen!=null && uitgangen.length!=0){
                            Object[][] tmp4=new Object[uitgangen.length+1][];
                            System.arraycopy(uitgangen, 0, tmp4, 0, uitgangen.length);

                            // Internal to output uses the highest number over all outputs, at
                            // least 8, plus 8: outputs at "16" and "40" give "48".
                            int maxLocatie=8;
                            for(int k=0;k<uitgangen.length;k++)
                                 maxLocatie=Math.max(maxLocatie, maxGetal_IO(uitgangen[k][1].toString().trim()));
                            row3[1]=""+(maxLocatie+8);
                            tmp4[uitgangen.length]=row3;

                            uitgangen=tmp4;
                         }
                         else{
                                uitgangen= new Object[1][];
                                uitgangen[0]=row3; 
                         }

                          interneVars[index]=null;
                         break;
                    case 4://uitgangen -> inputs                
                          // Output to input is built the same way as internal to input.
                          Object[] row4=new Object[7];
                          System.arraycopy(rij, 0, row4, 0, 5);

                          row4[5]=0;
                          if(rij!=null && rij.length==5 && rij[4]!=null){
                              row4[6]=rij[4];
                          }

                         if(ingangen!=null && ingangen.length!=0){
                             Object[][] tmp5=new Object[ingangen.length+1][];
                             System.arraycopy(ingangen, 0, tmp5, 0, ingangen.length);
                             row4[1]=""+(maxGetal_IO(tmp5[ingangen.length-1][1].toString().trim())+8);
                             tmp5[ingangen.length]=row4;
                             ingangen=tmp5;
                         }
                         else{
                             ingangen= new Object[1][];
                             ingangen[0]=row4; 
                         }
                         uitgangen[index]=null;
                         break;

                        case 5: // uitgang--> interne vars
                           Object[] row5=new Object[5];

                           System.arraycopy(rij, 0, row5, 0, row5.length);
                           // Output to internal also gets Y position "100".
                           row5[1]="100";

                           if(interneVars==null){
                              interneVars=new Object[1][];
                              interneVars[0]=row5;
                           }
                           else{

                               Object[][] tmp7=new Object[interneVars.length+1][];
                               System.arraycopy(interneVars, 0, tmp7, 0, interneVars.length);

                               tmp7[interneVars.length]=row5;
                               interneVars = tmp7;
                          }
                           uitgangen[index]=null;
                           break;
                        default:
                           break;
                       }
                  }
                }
                
                //verwijderde (null) rijen opruimen
                tabellenSynchroniseren(); 
            }
    
            /**
             * Clears the compile-result area. These public methods are reachable by objects that
             * hold this dialog, such as the PLC_TestCompile created on tab 5.
             */
            public void compileEnSimulatieMeldingenLeegMaken()
            {
                jTextArea3.replaceRange(null,0,jTextArea3.getText().length());
            }
            
            public void compileEnSimulatieMeldingen(String txt){
                 // Past 8000 characters the first 400 are cut before appending, which keeps the
                 // area from growing without bound.
                 if(jTextArea3.getText().length()>8000)
                       jTextArea3.replaceRange(null,0,400);
            
                 jTextArea3.append(txt + "\n");
                 // Moves the caret to the end so the newest message stays visible.
                 jTextArea3.setCaretPosition(jTextArea3.getText().length());
             }
             
             /**
              * Replaces the last line of the area with txtPlain, for progress that updates in
              * place.
              */
             public void compileEnSimulatieLaatsteMeldingUpdate(String txtPlain){
                    String volledigeTxt=jTextArea3.getText();
                    int lengteVolledigeTxt=volledigeTxt.length();
                    
                    //laatste regel van het tekstveld overschrijven
                    if(volledigeTxt.length()>1){
                         // Drops the final newline and the character before it, so lastIndexOf
                         // finds the newline before the last line: "a\nbc\n" becomes "a\nb",
                         // position 1, and the area becomes "a\n" plus txtPlain.
                         volledigeTxt=volledigeTxt.substring(0,volledigeTxt.length()-2);
                    }
                    int posLast_ret=volledigeTxt.lastIndexOf("\n");
                    // With no earlier newline the position is -1, so the whole area is replaced.
                    jTextArea3.replaceRange(txtPlain,posLast_ret+1,lengteVolledigeTxt);
             }
             
             
             /**
              * Red bold text for a failure, black plain text otherwise.
              */
             public void meldingenStatusKleuren(boolean fout)
            {
                if(fout)
                {
                   jTextArea3.setForeground(Color.red);      
                   jTextArea3.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
                }
                else
                {
                   jTextArea3.setForeground(Color.black);      
                   jTextArea3.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 10)); 
                }
            }
             
          
    /**
     * After moves: passes each list through GeneralFunctions.ArrayNullPosOpschonen, re-sorts them,
     * and refreshes the usage labels and all tables.
     */
    private void tabellenSynchroniseren(){           
        this.ingangen    =GeneralFunctions.ArrayNullPosOpschonen(this.ingangen);
        this.uitgangen   =GeneralFunctions.ArrayNullPosOpschonen(this.uitgangen);
        this.interneVars =GeneralFunctions.ArrayNullPosOpschonen(this.interneVars);
        
        ingangenUitgangenOpVolgordeZetten();
        controleOfVarsInLogicScriptGebruiktWorden();
    }                                 
         
   /*************************Mouse events*********************/
   //rechter muisknop: popup menu voor het verplaatsen van variabelen
   private void muisActie(){
         
         // Stores the tab and the selection at the right click and, when rows are selected,
         // attaches a new move popup to that table.
         index_rijen=null;
         switch(index_Tabel= jTabbedPane1.getSelectedIndex()){
                case 0:                        
                    index_Rij=jTable1.getSelectedRow();
                    index_rijen=jTable1.getSelectedRows();
                break;
                case 1:                        
                    index_Rij=jTable2.getSelectedRow();
                    index_rijen=jTable2.getSelectedRows();
                break;
                case 2:                        
                    index_Rij=jTable3.getSelectedRow();
                    index_rijen=jTable3.getSelectedRows();
                break;  
                default:

                break;
           }

         if(index_rijen !=null && index_rijen.length>=1){
             // The popup reads index_Tabel in its constructor, so the switch above must run first.
             pp=new IO_IV_rechtermuisPopup(this);

             switch(index_Tabel){
                 case 0: jTable1.setComponentPopupMenu(pp);
                 break;
                 case 1: jTable2.setComponentPopupMenu(pp);
                 break;
                 case 2: jTable3.setComponentPopupMenu(pp);
                 break;
                 default:
                 break;
             }          
         }
    }
    
 
   // sorteert ingangen en uitgangen op Y positie en interne variabelen op naam
   private int ingangenUitgangenOpVolgordeZetten(){
       
      // Sorts inputs and outputs by the keys of makeComparePosString and internal variables by
      // name; returns 16 in every case.
      int SheetYposOBJ=0;
  
       if(ingangen!=null){
              // Two inputs with the same position (allowed with {RT_NAV_ALT}) each keep their row:
              // the row number after the key keeps them apart, in their own order.
              TreeMap<String,Integer> tmpMap= new TreeMap<>();

              for(int i=0;i<ingangen.length;i++){
                // The "\0" and five-digit row number keep equal positions apart and in their
                // original order, since \0 sorts before every other character.
                tmpMap.put( makeComparePosString(ingangen[i][1].toString())+String.format("\0%05d",i),i);  
              }

              // TreeMap keys come out in ascending String order.
              Object[] indices= tmpMap.keySet().toArray();    
              Object[][] ingangeNgsted= new Object[indices.length][];

              for(int i=0;i<indices.length;i++){
                      int index= tmpMap.get(indices[i].toString());

                  ingangeNgsted[i]= ingangen[index];
              }
              
              ingangen= ingangeNgsted;
       }    
       if(uitgangen!=null){
               TreeMap<String,Integer> tmpMap1= new TreeMap<>();
               for(int j=0;j<uitgangen.length;j++){
                   // Only a repeated key gets the row suffix, which sorts the later row right
                   // after the first one.
                   String key=makeComparePosString(uitgangen[j][1].toString());
                   // For outputs, a later row with a position key already used (allowed for -1
                   // and {RT_NAV_ALT}) is printed and kept after the first, with its row number.
                   if(!tmpMap1.containsKey(key))
                     tmpMap1.put(key,j);
                   else{
                       System.out.println("uitgangen al gebruikt = "+uitgangen[j][0]+" ; "+uitgangen[j][1]);
                       tmpMap1.put(key+String.format("\0%05d",j),j);
                   }

              }   

            Object[] indices= tmpMap1.keySet().toArray();
            Object[][] uitgangenGerangschikt= new Object[indices.length][];

            for(int j=0;j<indices.length;j++){
               int index= tmpMap1.get(indices[j].toString()).intValue();

               uitgangenGerangschikt[j]= uitgangen[index];
            }

           uitgangen= uitgangenGerangschikt;
        }
       
       if(interneVars!=null){

            // Names are made unique and sorted, and each row is placed at its name's index, so of
            // two rows with the same name only the later one remains.
            String[] tmpStr= new String[interneVars.length];

            for(int j=0;j<tmpStr.length;j++)
                tmpStr[j]=interneVars[j][0].toString();

            //unieke namen, oplopend gesorteerd
            Object[] vol= new HashSet<>(Arrays.asList( tmpStr)).toArray();
            Arrays.sort(vol);

            // The preset 5-cell rows are all overwritten, because every unique name comes from
            // some row.
            Object[][] tmpIvar= new Object[vol.length][5];

            for(int j=0;j<interneVars.length;j++){
                Object[] old= interneVars[j];        
                int index=Arrays.binarySearch(vol, old[0].toString());
               tmpIvar[index]=old;     
           }

       interneVars=tmpIvar;
   }
   
   SheetYposOBJ+=16;
   return SheetYposOBJ;
  }
   

   //sorteersleutel voor een Y positie tekst
    private String makeComparePosString(String localPos){
        // Builds a sort key: the original text left-padded with zeros by the size of its first
        // number, then prefixed by a digit for the X1=, Y1=, X= and Y= forms.
        String localpos=localPos;
        int inputPos=0;

        
        // Only the part after "=" is read, so "X=8..15" is read as 8.
        if(localPos.contains("="))
            localPos=localPos.substring(localPos.indexOf("=")+1);

         if(localPos.contains("..")){            
             // A range counts by its first bound; text that does not parse throws
             // NumberFormatException to the caller.
             inputPos= Integer.parseInt(localPos.substring(0, localPos.indexOf("..")).strip());
         }
         else
            inputPos=Integer.parseInt(localPos);

         // Padding to five digits makes String order follow number order: "8" becomes "00008",
         // "24" "00024", "100" "00100"; "-1" becomes "0000-1", which sorts before them.
         if(inputPos<10)
            localpos="0000"+localpos;         
         else if(inputPos<100)
            localpos="000"+localpos;
         else if (inputPos<1000)
            localpos="00"+localpos;
         else if (inputPos<10000)
            localpos="0"+localpos;

         // Prefixed forms sort after every plain position, which starts with "0": X1= gets 9, Y1=
         // 8, X= 7 and Y= 6, so "X=8..15" becomes "70000X=8..15".
         if(localpos.contains("X1="))  
              localpos="9"+localpos;
         else if(localpos.contains("Y1="))
              localpos="8"+localpos;
         else if(localpos.contains("X="))
              localpos="7"+localpos;
         else if(localpos.contains("Y="))
              localpos="6"+localpos;

        return localpos;
    }
   
    @Override
    public void mouseClicked(MouseEvent e){   
    }
    /**
     * A right press on a table tab prepares the move popup; the script tab has no popup.
     */
    @Override
    public void mousePressed(MouseEvent event){
        if(event.getButton()==MouseEvent.BUTTON3){
            if(jTabbedPane1.getSelectedIndex()!=3)
                muisActie();     
        }
    }
    
    /**
     * Releasing any button but the right one in the script, with no text selected, recolors and so
     * moves the highlight to the variable under the caret.
     */
    @Override
    public void mouseReleased(MouseEvent event){
        if(jTabbedPane1.getSelectedIndex()==3 && jTextPane1.getSelectedText()==null){
        if(event.getButton()!=MouseEvent.BUTTON3)
              tekstKleur_formatteren("");
        }
    }
    
    @Override
    public void mouseEntered(MouseEvent e){}
    
    
    @Override
    public void mouseExited(MouseEvent e){}
    
    /****************tekst editor****************************/
    private void updateTekstKleur(int start, int length, String textStyle){ 
        // Applies a named style to a range, replacing earlier attributes; an empty style name
        // means plain black.
        StyleContext context = StyleContext.getDefaultStyleContext();
        if(textStyle.isEmpty()){
           AttributeSet sas1=context.addAttribute(SimpleAttributeSet.EMPTY, StyleConstants.Foreground, Color.BLACK);
           textEditorDoc.setCharacterAttributes(start,length,sas1,true);      
        }
        else{
           // The named style must have been added in kleurAfstellingenTeksten.
           Style textStyle1=textEditorDoc.getStyle(textStyle);
           textEditorDoc.setCharacterAttributes(start,length,textStyle1,true);      
        }
       
    }
    
    /**
     * Resets the whole text to plain black before the coloring passes.
     */
    private void geenTekstKleur(String tekst){
        updateTekstKleur(0,tekst.length(), "");
    }
    
    
    /**
     * Recolors the whole script: plain text, keywords, declared variables, the highlighted
     * variable, the first unclosed name and finally comments, each pass overriding the ones
     * before.
     */
    private void tekstKleur_formatteren(String var)  {
        // Upper-casing rewrites the pane text, dropping all colors, so it must come before the
        // coloring passes.
        String errorsDuplRegel= forceerVarsOpHoofdletters();
        
        //vervangingen houden de tekstlengte gelijk zodat de posities blijven kloppen
        String rawText= this.jTextPane1.getText();
        // Each substitute has the same length as what it replaces, e.g. 12 characters for
        // {RT_NAV_ALT}, so match offsets in rawText are offsets in the pane.
        rawText = rawText.replace("{RT_NAV_ALT}", "XXXSPECIALXX");
        rawText = rawText.replace("[", " ");
        rawText = rawText.replace("]", " ");
        rawText = rawText.replace("$VALUE-X", "XVALUEXX" );
      
       geenTekstKleur(rawText);	   
         
       Pattern pattern = Pattern.compile(PSXCAD_KEYWORDS_REGEX);
	Matcher matcher = pattern.matcher(rawText);  
	while(matcher.find()){
	     updateTekstKleur(matcher.start(), matcher.end()-matcher.start(),"psxcadKey"); 
	}
           
	pattern = Pattern.compile(JAVA_KEYWORDS_REGEX);
        matcher = pattern.matcher(rawText);  
	while(matcher.find()){
	     updateTekstKleur(matcher.start(), matcher.end()-matcher.start(),"javaKey"); 
	}
               
        // Declared names are colored as whole words wherever they occur, with or without $ around
        // them.
        if(ingangen!=null && ingangen.length>0)
            this.variabelenKleur_formatteren(ingangen,rawText, "logicVar");
        
        
        if(uitgangen!=null && uitgangen.length>0)
            this.variabelenKleur_formatteren(uitgangen,rawText, "logicVar");

        if(interneVars!=null && interneVars.length>0){
            this.variabelenKleur_formatteren(interneVars,rawText, "logicVar");               
        }

	// A search text takes precedence over the variable under the caret.
	if(var!=null && !var.isEmpty()){
           this.geselecteerdeTekst=var;
        }
	else{
            //variabele onder de cursor
          this.geselecteerdeTekst=zoekVariabeleInScriptOpCursorPos(jTextPane1.getCaretPosition());
        }
        
        int selectedIndex=jTabbedPane1.getSelectedIndex();
        
       this.jButton3.setForeground(Color.black);
       this.jButton3.setBackground(SettingsLookAndFeel.Psx_Green);
       if(this.geselecteerdeTekst!=null){

           // Highlights every occurrence of the selected name and counts them.
           int teller=this.variabelenKleur_formatteren(new Object[][]{{this.geselecteerdeTekst}},rawText, "selected");  
          
           // One occurrence or none turns the search button to the Psx_progress color.
           if(teller<=1){
               this.jButton3.setForeground(Color.black);
               this.jButton3.setBackground(SettingsLookAndFeel.Psx_progress);
           }

           // Rename is enabled on the script tab only while a variable is selected.
           if(selectedIndex==3)
              jButton4.setEnabled(true);
        }
        else{
            if(selectedIndex==3)
               jButton4.setEnabled(false);
            
        }
        
        if (errorsDuplRegel!=null){
            
            // The first name ended by an operator instead of $ is colored in the error style.
            Object[][] errorList=new Object[][]{{errorsDuplRegel,100,-1,false,""}};
            variabelenKleur_formatteren(errorList,rawText, "error");
        }

        // Comments are colored last, so commented-out code shows gray.
        commentaarRegels(rawText);
    }
    
    /*
     * Zet alle tekens na een $ in hoofdletters tot het einde van de variabele naam.
     * @return de eerste variabele die door een operator (in plaats van een afsluitende $) beeindigd wordt, of null
     */
    private String forceerVarsOpHoofdletters()  {

        // The caret is saved because setText below moves it.
        int cursor = jTextPane1.getCaretPosition();
       
        char[] c=this.jTextPane1.getText().toCharArray();
        // punthaalt is true while inside a name that started with $.
        boolean punthaalt = false;
        
        int index=-1;
        
        // Only the first unclosed name is returned: "$ab$ + $c + 1" becomes "$AB$ + $C + 1" and
        // returns "C".
        String regelError=null;
         for(int k=0;k<c.length;k++){
             if (punthaalt){
                 switch(c[k]){
                     // Whitespace or an operator ends a name that had no closing $; that name is
                     // recorded if it is the first.
                     case '\n':     
                     case ' ':        
                     case '!':
                     case '&':
                     case '(':
                     case ')':
                     case '*':
                     case '+':
                     case '-':
                     case '/':
                     case '<':
                     case '=':
                     case '>':
                     case '^':
                     case '|':

                         punthaalt=false;
                         
                         if(regelError==null){
                            // Takes the characters between the opening $ at index and the
                            // terminator.
                            regelError=String.valueOf(c, index+1,k-index-1);
                         }
                         index=-1;
                         
                         break;
                         
                     // $ or % closes a name normally, which covers forms like $NAME%CT.
                     case '$':         
                     case '%':
                         punthaalt=false;
                         index=-1;
                         break;

                     // Any other character inside a name is upper-cased.
                     default:    
                         char ch = c[k];
                         if (punthaalt)
                            c[k]= Character.toUpperCase(ch);
                         break;
                  } 
              }
              else if(c[k]=='$')
                  {
                 punthaalt=true;  
                 index=k;
              }
          }
          String herschikteTekst= String.valueOf(c);
          // The text length is unchanged, so the saved caret position is still valid.
          this.jTextPane1.setText(herschikteTekst);
          this.jTextPane1.setCaretPosition(cursor);
          
          return regelError;    
    }
    
    
    
    /**
    * Zoekt de variabele naam op de cursor positie in het script.
    * @return naam van de variabele of null
    */
    private String zoekVariabeleInScriptOpCursorPos(int cursorPos){
       // Returns the name around the character after the caret when it is enclosed by a $ pair or
       // by one of the listed separator pairs, otherwise null.
       String rawText= this.jTextPane1.getText();
       
       // A caret at position 0, before the last character or at the end gives null.
       if(cursorPos<=0 || cursorPos+1 >= rawText.length())
           return null;
          
       // The character after the caret must be part of a name.
       String identChar=rawText.substring(cursorPos,cursorPos+1);
       if (identChar==null || identChar.isEmpty() ||identChar.equals("$")||identChar.equals(" ")|| identChar.equals("\n") || identChar.equals("\t"))
           return null;
         
       int startVar= cursorPos;
       int stopVar = cursorPos;
       
       //begin van de naam zoeken
       for(int i=startVar;i>=0;i--){
           // Walks back to $, space or "("; an operator or separator on the way means no name.
           identChar=rawText.substring(i,i+1);
           if (identChar.equals("$") || identChar.equals(" ") || identChar.equals("(")){
               startVar=i+1;
               break;
           }
           else if(beveiliginsTekensGevonden(identChar))
               return null;
       }
      
       //einde van de naam zoeken
      for(int i=stopVar; i<rawText.length()-1;i++){
           // Walks forward to a closing character; the last character of the text is not examined.
           identChar=rawText.substring(i, i+1);
           if (identChar.equals("$") || identChar.equals(" ") || identChar.equals(".") || identChar.equals(",") || identChar.equals("=") || identChar.equals("[") || identChar.equals(")")) {
               
               stopVar=i;
               break;
           }
           else if(beveiliginsTekensGevonden(identChar))
               return null;
      }
      
      // identChar spans one character before and after the name, so "$ABC$" yields "ABC" and so
      // does " ABC=".
      if (startVar < stopVar){
          //naam inclusief het teken ervoor en erna
          identChar=rawText.substring(startVar-1,stopVar+1);

          if ((identChar.startsWith("$") && identChar.endsWith("$")) ) {
              return  rawText.substring(startVar,stopVar);
         }
         else if(( (identChar.startsWith(" ")==true) && (identChar.endsWith(";")==true) )|| 
             ((identChar.startsWith(" ")==true) && (identChar.endsWith(".")==true)) || 
             ((identChar.startsWith(" ")==true) && (identChar.endsWith("=")==true)) ||
             ((identChar.startsWith(" ")==true) && (identChar.endsWith("[")==true)) ||
             ((identChar.startsWith(" ")==true) && (identChar.endsWith(",")==true)) ||  
             ((identChar.startsWith(" ")==true) && (identChar.endsWith(" ")==true)) ||
             ((identChar.startsWith("(")==true) && (identChar.endsWith(")")==true)) ||  
             ((identChar.startsWith("(")==true) && (identChar.endsWith(",")==true)) ||
             ((identChar.startsWith(",")==true) && (identChar.endsWith(")")==true)) ||
             ((identChar.startsWith(",")==true) && (identChar.endsWith(",")==true)) ||  
             ((identChar.startsWith(".")==true) && (identChar.endsWith(".")==true)) ||
             ((identChar.startsWith(".")==true) && (identChar.endsWith("=")==true)) ||  
             ((identChar.startsWith(".")==true) && (identChar.endsWith("[")==true)) ||
             ((identChar.startsWith(".")==true) && (identChar.endsWith(",")==true)) ||
             ((identChar.startsWith(".")==true) && (identChar.endsWith(";")==true)) ||   
             ((identChar.startsWith("\t")==true) && (identChar.endsWith(";")==true)) ||    
             ((identChar.startsWith("\t")==true) && (identChar.endsWith(".")==true)) ||  
             ((identChar.startsWith(" ")==true) && (identChar.endsWith("=")==true)) ||
             ((identChar.startsWith("\t")==true) && (identChar.endsWith("[")==true))|| 
             ((identChar.startsWith(" ")==true) && (identChar.endsWith(",")==true))|| 
             ((identChar.startsWith("\t")==true) && (identChar.endsWith(" ")==true)) ){
                 
              return  rawText.substring(startVar,stopVar);
         }
         else
             return null;
         }

      return null;
    }
    
    /**
     * True for characters that cannot be part of a name during the caret search.
     */
    private boolean beveiliginsTekensGevonden(String identChar){
        if(identChar.equals("%")||      
           identChar.equals("=")||
           identChar.equals(";")||                   
           identChar.equals("\n")||
           identChar.equals("\t")||
           identChar.equals(",")||
           identChar.equals("[")||
           identChar.equals("]")||
           identChar.equals("*")||
           identChar.equals("/")||
           identChar.equals(".")||
           identChar.equals("&")||
           identChar.equals("|")||
           identChar.equals(">")||
           identChar.equals("<")||
           identChar.equals("{")||
           identChar.equals("}"))
            return true;
        else
           return false;
    }
    
    //kleurt alle voorkomens van de namen in kolom 0, geeft het aantal gevonden voorkomens
    private int variabelenKleur_formatteren(Object[][] varsObject, String rawText, String varColor){
         // Colors whole-word matches of the names in column 0 and returns how many were found.
         int aantal=0;
         Pattern pattern;
      
         try{
            StringBuilder variabelKeywordsRegex= new StringBuilder();
            variabelKeywordsRegex.append("(");

            // Null names are skipped; names go into the regex unescaped.
            for (int exp=0; exp<varsObject.length;exp++){
                  if(varsObject[exp][0]!=null){
                   String tmpString= varsObject[exp][0].toString();
                   variabelKeywordsRegex.append("\\b").append(tmpString).append("\\b").append("|");
                  }
            }
              // Removes the trailing "|"; with no names at all the pattern becomes ")", which
              // fails to compile and returns 0.
              variabelKeywordsRegex.deleteCharAt(variabelKeywordsRegex.length()-1);

              variabelKeywordsRegex.append(")");

             //zelfde vervangingen als in de tekst
             String regex = variabelKeywordsRegex.toString().replace("{RT_NAV_ALT}", "XXXSPECIALXX")
                     .replace("[", "X").replace("]", "X").replace("$VALUE-X", "XVALUEXX" );
             
             pattern = Pattern.compile(regex);
             Matcher matcher2 = pattern.matcher(rawText);

             while(matcher2.find()){  
		   aantal++;
		   updateTekstKleur(matcher2.start(), matcher2.end()-matcher2.start(),varColor);
             }
        }
        catch(PatternSyntaxException pe){
            // A name that is not valid regex, e.g. with an unbalanced parenthesis, is printed and
            // counts as 0 matches.
            System.out.println("pattern error = "+pe.getPattern());
        }
        
        return aantal;
     }
    
    /*
     * Kleurt // regels en /* ... *&#47; blokken als commentaar.
     */
    private void commentaarRegels(String rawText){
        int[] begin=CalcLib.bepaalSplitTekenInString(rawText,  "//"); 
        int[] stop=CalcLib.bepaalSplitTekenInString(rawText,  "\n");
        
        //einde tekst als laatste regeleinde toevoegen
        if (stop.length>= 1 && stop[stop.length-1]<rawText.length()){
            // When text follows the last newline, the text end is added as a final line end so a
            // trailing // comment is closed.
            int[] stopTmp=new int[stop.length+1];
            System.arraycopy(stop, 0, stopTmp, 0,stop.length);
            stopTmp[stopTmp.length-1]=rawText.length();
            stop=stopTmp;
        }
        
        //C-stijl commentaar blokken
        int[] beginMulti=CalcLib.bepaalSplitTekenInString(rawText,  "/*");
        int[] stopMulti=CalcLib.bepaalSplitTekenInString(rawText,  "*/");
        // One range per start: line comments first, then block comments.
        int[][] posArray= new int[begin.length+beginMulti.length][2];
                
        int startStream1=0;
        for(int t=0;t<begin.length;t++){ 
            int tmpBegin=begin[t];
            
           // Each // runs to the first line end after it, and the search for the next // resumes
           // from that line end.
           for(int i=startStream1;i<stop.length;i++){
                    int tmpStop=stop[i];
                 if (tmpStop>begin[t]){
                        posArray[t][0]=tmpBegin;
                        posArray[t][1]=tmpStop;
                        startStream1=i;
                        break;
                  }
           }
        } 
        startStream1=0;
        
        for(int t=0;t<beginMulti.length;t++){
            int tmpBeginMulti=beginMulti[t];
            for(int i=startStream1;i<stopMulti.length;i++){ 
                int tmpStopMulti=stopMulti[i]+2; 
                  if (tmpStopMulti>beginMulti[t]){
                        posArray[begin.length+t][0]=tmpBeginMulti;
                        posArray[begin.length+t][1]=tmpStopMulti;
                        startStream1=i;
                        break;
                  }
            }
        }
       for(int i=0;i<posArray.length;i++){
            int cmmtBegin=posArray[i][0];
            int cmmtEind=posArray[i][1];

            // Starts with no matching end keep {0,0} and are skipped.
            if((cmmtBegin< cmmtEind)&& cmmtEind>0)
                 updateTekstKleur(cmmtBegin,cmmtEind-cmmtBegin,"comment"); 
       }
    }
    
            
    /**
     * Adds the named styles that updateTekstKleur applies and sets the tab stops.
     */
    private void kleurAfstellingenTeksten(){
        // javaKey: blue.
        Style javaStijl=    textEditorDoc.addStyle("javaKey", null);
        StyleConstants.setForeground(javaStijl, Color.BLUE);             
        StyleConstants.setBold(javaStijl,false);
        
        // psxcadKey: green and bold.
        Style psxStijl = textEditorDoc.addStyle("psxcadKey", null);
        StyleConstants.setForeground(psxStijl,new Color(0,204,102));
        StyleConstants.setBold(psxStijl,true);
        
        // logicVar: dark green, bold italic, for every declared variable.
        Style varStijl=textEditorDoc.addStyle("logicVar", null);
        StyleConstants.setForeground(varStijl,Color.green.darker());
        StyleConstants.setBold(varStijl,true);     
        StyleConstants.setItalic(varStijl, true);
          
        // selected: black on green, italic, for the highlighted variable.
        Style geselecteerdeVarStijl=textEditorDoc.addStyle("selected", null);
        StyleConstants.setBackground(geselecteerdeVarStijl,new Color(0,204,102));         
        StyleConstants.setForeground(geselecteerdeVarStijl,Color.black);
        StyleConstants.setBold(geselecteerdeVarStijl,false); 
        StyleConstants.setItalic(geselecteerdeVarStijl, true);
        
        // comment: gray italic.
        Style commenteerStyl = textEditorDoc.addStyle("comment", null);
        StyleConstants.setForeground(commenteerStyl, Color.gray);             
        StyleConstants.setBold(commenteerStyl,false);
        StyleConstants.setItalic(commenteerStyl, true);
        
        // error: red background.
        Style selectedErrorVarSty2=textEditorDoc.addStyle("error", null);
        StyleConstants.setBackground(selectedErrorVarSty2,Color.RED);         
        StyleConstants.setForeground(geselecteerdeVarStijl,Color.white);
        StyleConstants.setBold(geselecteerdeVarStijl,true); 
        StyleConstants.setItalic(geselecteerdeVarStijl, false);

        //tab stops om de 40 pixels
        TabStop[] tabelsStops=new TabStop[40];
        // 40 tab stops every 40 pixels, at 40, 80 and so on up to 1600.
        for(int i=0;i<tabelsStops.length;i++)
            tabelsStops[i]=new TabStop(40+(i*40), TabStop.ALIGN_LEFT, TabStop.LEAD_NONE);

        TabSet customTabSet=new TabSet(tabelsStops);
        StyleContext sc = StyleContext.getDefaultStyleContext();
       
        AttributeSet aset = sc.addAttribute(SimpleAttributeSet.EMPTY, StyleConstants.TabSet, customTabSet);
        // Applied to the pane's paragraphs while it is still empty.
        jTextPane1.setParagraphAttributes(aset, false);     
    }
    
    /*
     * Zet in kolom 2 van elke variabele of deze gebruikt wordt: USED, CALL_BLOCK of NOT USED.
     */
    private void controleOfVarsInLogicScriptGebruiktWorden(){
        // Writes USED, CALL_BLOCK or NOT USED as the label of each row's type object and reloads
        // the tables.
        String var=null;
        
        if(ingangen!=null && ingangen.length>0){
           for(Object[] regel:ingangen){
               if(regel!=null && regel[0]!=null){
                  var=regel[0].toString();
                  if(regel[2] instanceof INT_KEUZE){
                      INT_KEUZE ik=(INT_KEUZE)regel[2];
                      String tmpVar="$"+var+"$";
                      // An input also counts as used through the $NAME%CT form.
                      if(varKomtVoorInScript(tmpVar) || varKomtVoorInScript("$"+var+"%CT")){                            
                            ik.schrijf_benaming("USED");
                      }
                      else if (varKomtVoorInScript_CALL_BLOCK(tmpVar)){
                          ik.schrijf_benaming("CALL_BLOCK");
                      }     
                      else{
                            ik.schrijf_benaming("NOT USED");
                      }
                  }
               }       
           }
        }

        if(uitgangen!=null && uitgangen.length>0){
           for(Object[] regel:this.uitgangen){
              if(regel!=null && regel[0]!=null){
                  var=regel[0].toString();
                 if(regel[2] instanceof INT_KEUZE){
                      INT_KEUZE ik=(INT_KEUZE)regel[2];
                      String tmp="$"+var+"$";
                      if(varKomtVoorInScript(tmp))
                            ik.schrijf_benaming("USED");

                      else if (varKomtVoorInScript_CALL_BLOCK(tmp))
                            ik.schrijf_benaming("CALL_BLOCK");
                      else{
                            ik.schrijf_benaming("NOT USED");
                      }
                  }
              }         
            }
        }

        if(interneVars!=null && interneVars.length>0){
           for(Object[] regel:this.interneVars){
               var=regel[0].toString();
               if(regel[2] instanceof INT_KEUZE){
                  INT_KEUZE ik=(INT_KEUZE)regel[2];

                  String tmp="$"+var+"$";
                  if(varKomtVoorInScript(tmp))
                        ik.schrijf_benaming("USED");

                  else if (varKomtVoorInScript_CALL_BLOCK(tmp))
                        ik.schrijf_benaming("CALL_BLOCK");

                  else{
                        ik.schrijf_benaming("NOT USED");
                  }
              }
           }
        }
        
        // Reloads so the new labels are shown.
        invullenDataIngangen(false);
        invullenDataUitgangen(false);
        invullenDataInterneVars(false);
     }
      
    /**
     * Plain substring search over logicaScript; a "+$ID_TXT$" part is removed from var first.
     */
    private boolean varKomtVoorInScript(String var){
        boolean returnVal=false;
  
        if(var.contains("+$ID_TXT$"))
            var=var.replace("+$ID_TXT$", "");
        
        if (logicaScript!=null){
                for(int i=0;i<logicaScript.length;i++){
                    if(logicaScript[i]!=null){
                      String s= logicaScript[i];
                      if(s.contains(var)){
                          returnVal=true;
                          break;
                      }   
                    }
                }
        }
        return returnVal;
    }
    
    
    //komt de variabele voor in het script van een aangeroepen CALL_BLOCK
    private boolean varKomtVoorInScript_CALL_BLOCK(String var){  
       // Looks for the text in the scripts of blocks called from lines that hold "CALL_BLOCK:" and
       // do not start with "//", found by name in the library; stops at the first hit.
       boolean returnVal=false;
       
         if (logicaScript!=null){
            for(String s: this.logicaScript){
                if (s!=null){
                    if(!s.startsWith("//") && s.contains("CALL_BLOCK:")){
                        String sub_FBnaam=s.substring(s.indexOf("CALL_BLOCK:")+"CALL_BLOCK:".length());
                
                        String exec_SymboolNaam= sub_FBnaam.substring(0,sub_FBnaam.indexOf("("));
                      
                        Integer index_NAAR_boom=Program.symboolLib_zoekBoom.get(exec_SymboolNaam);

                        if (index_NAAR_boom !=null){

                            Object[] tmpSymbool=GeneralFunctions.kopieerSymboolRegel(Program.symboolLib.get(index_NAAR_boom)[0], false);
                           if(tmpSymbool[21] instanceof LOGIC_CONTENT){
                                String[] inhoud = ((LOGIC_CONTENT)tmpSymbool[21]).geefLogica();      
                                if(inhoud!=null){
                                   for(String regel:inhoud){                                  
                                       if (regel!=null && regel.contains(var)){
                                           returnVal=true;
                                           break;
                                       }   
                                   }
                                }
                            }
                        }
                    }   
                }
                if(returnVal) break;
            }
        }
       return returnVal;
    }
    
    @Override
    public void keyTyped(KeyEvent event) {
    }

    @Override
    public void keyPressed(KeyEvent event) {
        // Only the script tab reacts; the search and rename buttons reach here with synthetic
        // events.
        if(jTabbedPane1.getSelectedIndex()==3){
            switch(event.getKeyCode()){
                // Enter or space recolors; key listeners run before the pane handles the key, so
                // the coloring sees the text before this key.
                case KeyEvent.VK_ENTER:
                case KeyEvent.VK_SPACE:
                    tekstKleur_formatteren("");
                    break;
                case KeyEvent.VK_R:
                    if(event.isControlDown()){
                        // Opens the rename dialog for the highlighted variable, which may be null.
                        new DialogRenameLogicVar(this, geselecteerdeTekst);
                    }
                    break;
                case KeyEvent.VK_F3:
                    {
                        // The search text is upper-cased and trimmed, then highlighted as the
                        // selected variable; cancel returns null and does nothing.
                        String zoekTekst=JOptionPane.showInputDialog(jTextPane1, "", "Search var.name", JOptionPane.PLAIN_MESSAGE);
                        if(zoekTekst!=null){
                            tekstKleur_formatteren(zoekTekst.toUpperCase().trim());
                        }
                        break;
                    }
                default:
                    break;
            }
        }
    }

    @Override
    public void keyReleased(KeyEvent event) {
    }
   
    /**
     * Rechtermuis menu voor het verplaatsen van variabelen tussen de tabellen.
     */
    class IO_IV_rechtermuisPopup  extends JPopupMenu implements PopupMenuListener, KeyListener{
      
        /**
         * The dialog whose variablenVerschuiven the menu calls.
         */
        private DialogLogicContentEditor hoofdClass;
        private ActionListener item1Actie;
        
        /**
         * A name's index in this list is the to code passed to variablenVerschuiven, so its order
         * must match the cases there.
         */
        private final String[] actieNamen={"Input --> Internal vars","Input --> Outputs","Internal var --> Inputs","Internal var --> Outputs","Output --> Inputs", "Output --> Internal vars"};
        
        public IO_IV_rechtermuisPopup(DialogLogicContentEditor hC){
             this.hoofdClass=hC;
             this.maakActieListener();
             
             // Reads the outer index_Tabel, set by muisActie just before, to offer the two moves
             // out of that table.
             switch(index_Tabel){
                 case 0:
                     maakMenu_IngangVerschuiving();
                     break;
                 case 1:
                     maakMenu_UitgangVerschuiving();
                     break;
                 case 2:
                     maakMenu_InterneVarVerschuiving();
                     break;
                 default:
                  break;
             }
             // Listeners are added only for a table tab.
             if(index_Tabel==0 || index_Tabel==1 || index_Tabel==2)
                this.toevoegenActiesPopup();
        }
       
        private void toevoegenActiesPopup(){
             this.addPopupMenuListener(this);
             this.addKeyListener(this);
        }
         
        private void maakMenu_IngangVerschuiving(){
            JMenuItem item1 = new JMenuItem(actieNamen[0]);
            this.toevoegenActieAanItem(item1);
            
            JMenuItem item2 = new JMenuItem(actieNamen[1]);
            this.toevoegenActieAanItem(item2);
            
            this.add(item1);
            this.add(item2);
          
        }
        
        private void maakMenu_InterneVarVerschuiving(){
            JMenuItem itemA = new JMenuItem(actieNamen[2]);
            this.toevoegenActieAanItem(itemA);
            
            JMenuItem itemB = new JMenuItem(actieNamen[3]);
            this.toevoegenActieAanItem(itemB);
            
            this.add(itemA);
            this.add(itemB);
        }
        
        
        private void maakMenu_UitgangVerschuiving(){
            JMenuItem itemA = new JMenuItem(actieNamen[4]);     
            this.toevoegenActieAanItem(itemA);
            
            JMenuItem itemB = new JMenuItem(actieNamen[5]);     
            this.toevoegenActieAanItem(itemB);   
            
            this.add(itemA);
            this.add(itemB);
        }
             
         
       private void maakActieListener(){
            // One listener for all items; it finds the action by the item's text.
            this.item1Actie=(ActionEvent e) -> {
                String actie=e.getActionCommand();
                this.actieZoeken(actie);
            };
        }
        
          private void toevoegenActieAanItem(JMenuItem item){
            item.setFont(Settings.MENUFONT);
            item.addActionListener(item1Actie);
        }
        
        private void actieZoeken(String actie){
           //positie van de actienaam bepaalt de actie
           for(int i=0;i<this.actieNamen.length;i++){
                 if(actie.equals(actieNamen[i])){
                     actieUitvoeren(i);
                     break;
                 }
           }
        }
        
        private void actieUitvoeren(int action){
       
           // Acts only when the right click happened on a table tab with a selected row.
           if (DialogLogicContentEditor.this.index_Tabel>=0 && DialogLogicContentEditor.this.index_Tabel<3){   
               if(DialogLogicContentEditor.this.index_Rij>=0){
                   this.hoofdClass.variablenVerschuiven(DialogLogicContentEditor.this.index_Tabel,DialogLogicContentEditor.this.index_rijen, action);
               }
           }
        }
         
        @Override
        public void popupMenuWillBecomeVisible(PopupMenuEvent event){
            // Takes focus so keyPressed below can see Escape.
            this.requestFocus();
        }
         
        @Override
        public void popupMenuWillBecomeInvisible(PopupMenuEvent event){
            // Drops the outer reference when the menu closes; the table still holds it as its
            // component popup.
            if(DialogLogicContentEditor.this.pp!=null)
               DialogLogicContentEditor.this.pp=null;
        }
         
        @Override
        public void popupMenuCanceled(PopupMenuEvent event){
       
        }
    
        @Override
        public void keyTyped(KeyEvent key){
        }
        @Override
        public void keyPressed(KeyEvent keyEv){   
          // Escape hides the menu.
          if(keyEv.getKeyCode()==KeyEvent.VK_ESCAPE){
             this.setVisible(false);
          }
        }
        @Override
        public void keyReleased(KeyEvent keyEv){
          
       }

    }
   
    @Override
    public void windowOpened(WindowEvent evt) {
    }
    @Override
    public void windowClosing(WindowEvent evt) {
        // Set before the prompt, so the second delivery of the same close event from the double
        // registration returns at once.
        if (!sluitenBezig){
            sluitenBezig = true;
            Object[] options = {"Update", "Cancel"};
            // Update is option 0, which equals YES_OPTION; Cancel or closing the prompt disposes
            // without writing.
            int n = JOptionPane.showOptionDialog(this, "Update or Cancel\nLOGIC CONTENT?","Update / Cancel",JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null,options, options[0]);
            if(n==JOptionPane.YES_OPTION){
               // With declaration errors update keeps the dialog open on the Error log tab.
               update();
            }
            else{
               this.removeAll();
               this.dispose();
               
            }
        }
    }

    @Override
    public void windowClosed(WindowEvent evt) {
    }

    @Override
    public void windowIconified(WindowEvent evt) {
    }

    @Override
    public void windowDeiconified(WindowEvent evt) {
    }

    @Override
    public void windowActivated(WindowEvent evt) {
    }
    @Override
    public void windowDeactivated(WindowEvent evt) {
    }
    
 }
