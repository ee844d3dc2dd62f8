/*
 * Shows two arrays of script lines side by side in a non-modal, always-on-top dialog, one array
 * per text pane of a split pane, with keywords, a highlighted word, one variable name and comments
 * coloured. The constructor turns the keyword lists into word-boundary regex alternations and
 * builds the widgets. user_constr then registers named styles on each pane's document before
 * filling it. Filling joins the lines, uppercases every $-prefixed name and runs
 * tekstKleur_formatteren, which paints layers in a fixed order; each layer replaces the character
 * attributes of its matches, so later layers (highlighted word, error name, comments) override
 * earlier ones. Both panes share the keyword regexes and the geselecteerdeTekst field.
 */
package tables;

import general.Settings;

import java.awt.Color;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.swing.JFrame;
import javax.swing.JTextPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;
import javax.swing.text.TabSet;
import javax.swing.text.TabStop;

import brasano.CalcLib;

public class Dialog_LogicScriptCompare extends javax.swing.JDialog
{
    /**
     * Documents of the left (jTextPane1) and right (jTextPane2) panes, set in user_constr and
     * passed as the target document to the styling methods.
     */
    private StyledDocument textEditorDoc, textEditorDoc2;
    
    /**
     * Word last chosen for the "selected" highlight: either the search text given to
     * tekstKleur_formatteren or the name found at the caret. Every formatting pass of either pane
     * overwrites it, and it becomes null when neither yields a word.
     */
    private String geselecteerdeTekst = null;
    
    /**
     * Placeholder words written into the scanned text in place of {RT_NAV_ALT} and $VALUE-X, so
     * those tokens can be matched as plain \b-delimited words and painted with the psxcadKey
     * style.
     */
    private final String[] PSXCAD_KEYWORDS = { "XXXSPECIALXX","XVALUEXX" };
    /**
     * Both are built once in the constructor in the form (\bK1\b|\bK2\b|...). Keywords are
     * inserted unescaped, so any regex syntax inside a keyword is interpreted by the pattern.
     */
    private final String   PSXCAD_KEYWORDS_REGEX;
    private final String   JAVA_KEYWORDS_REGEX;
    
    
    /**
     * Field initialisers have already filled PSXCAD_KEYWORDS when this body runs, so the loop can
     * read it. The two final regex fields must be assigned here. initComponents must come before
     * user_constr, which reads the panes it creates.
     */
    public Dialog_LogicScriptCompare(JFrame parent, String PRG, String[] LogicScriptCompR17, String[] LogicScriptCompR18)
    {
        // Example: for the two placeholders the loop yields (\bXXXSPECIALXX\b|\bXVALUEXX\b| and
        // the trailing "|" is removed before ")" closes the group.
        StringBuilder builder = new StringBuilder("(");
        for (String PSXCAD_KEYWORD : PSXCAD_KEYWORDS) {
            builder.append("\\b").append(PSXCAD_KEYWORD).append("\\b").append("|");
        }
        builder.deleteCharAt(builder.length() - 1);
        builder.append(")");
        PSXCAD_KEYWORDS_REGEX = builder.toString();
        
        // Same construction over Settings.JAVA_KEYWORDS; the result is painted later with the
        // javaKey style.
        StringBuilder builder2 = new StringBuilder("(");
        for (String JAVA_KEY : Settings.JAVA_KEYWORDS) {
            builder2.append("\\b").append(JAVA_KEY).append("\\b").append("|");
        }
        builder2.deleteCharAt(builder2.length() - 1);
        builder2.append(")");
        JAVA_KEYWORDS_REGEX = builder2.toString();

        
        initComponents();
        user_constr(parent,PRG, LogicScriptCompR17,LogicScriptCompR18);
    }
    
    /**
     * Connects the panes to their documents and styles, loads both scripts, then sizes and shows
     * the dialog relative to the parent.
     */
    private void user_constr(JFrame parent, String PRG, String[] LogicScriptCompR17, String[] LogicScriptCompR18)
    { 
        textEditorDoc = jTextPane1.getStyledDocument();
        textEditorDoc2 = jTextPane2.getStyledDocument();
        
        // Styles must be registered before the texts are filled, because formatting looks them up
        // by name through getStyle on the same document.
        kleurAfstellingenTeksten(textEditorDoc,jTextPane1);
        kleurAfstellingenTeksten(textEditorDoc2,jTextPane2);
        
        // The left pane gets LogicScriptCompR17 and the right pane LogicScriptCompR18; a null
        // array leaves its pane empty.
        invullenInTextArea(textEditorDoc,jTextPane1,LogicScriptCompR17);
        invullenInTextArea(textEditorDoc2,jTextPane2,LogicScriptCompR18);

        
        this.setTitle("Logic Content compare : "+PRG); 
        
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // Placed at the parent's top-left corner and sized to 80% of the parent. Example: a
        // 1200x900 parent gives a 960x720 dialog; the (int) cast drops any fraction.
        this.setLocation(parent.getLocation()); 
        this.setSize((int)(0.8*parent.getWidth()),(int)(0.8*parent.getHeight()));
        // Proportional divider that splits the pane in half, replacing the fixed 520 set in
        // initComponents.
        jSplitPane1.setDividerLocation(0.5);
        
        // Non-modal, so the parent stays usable while this dialog stays above it; toFront raises
        // it once shown.
        this.setAlwaysOnTop(true);
        this.setModal(false);
        this.setVisible(true);
        this.toFront();

    }

    
    /**
     * Builds a close button under a split pane whose left side scrolls jTextPane1 and right side
     * jTextPane2. GroupLayout gives the split pane all spare space in both directions.
     */
    private void initComponents() {

        jButton1 = new javax.swing.JButton();
        jSplitPane1 = new javax.swing.JSplitPane();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTextPane2 = new javax.swing.JTextPane();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTextPane1 = new javax.swing.JTextPane();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jButton1.setText("close");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jSplitPane1.setDividerLocation(520);
        jSplitPane1.setDividerSize(20);
        jSplitPane1.setPreferredSize(new java.awt.Dimension(1000, 540));

        jScrollPane2.setViewportView(jTextPane2);

        jSplitPane1.setRightComponent(jScrollPane2);

        jScrollPane1.setViewportView(jTextPane1);

        jSplitPane1.setLeftComponent(jScrollPane1);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jSplitPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 1036, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButton1)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jSplitPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 580, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton1)
                .addContainerGap())
        );

        // pack applies the preferred sizes; user_constr later replaces this size with one derived
        // from the parent.
        pack();
    }

    /**
     * Close button handler; dispose releases the window, the same as the DISPOSE_ON_CLOSE used for
     * the title-bar close.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt)
    {
        this.dispose();
    }

    
    /**
     * Registers six named styles on one document and sets tab stops on its pane. The style names,
     * not the local variable names, are what updateTekstKleur looks up.
     */
    private void kleurAfstellingenTeksten(StyledDocument TextEditorDoc, JTextPane jTextPane)
    {
        // "javaKey" is plain blue text.
        Style greenStyle = TextEditorDoc.addStyle("javaKey", null);
        StyleConstants.setForeground(greenStyle, Color.blue);
        StyleConstants.setBold(greenStyle, false);
        
        // "psxcadKey" is bold green; the "logicVar" style below is dark green, bold and italic.
        Style psxcadStyle = TextEditorDoc.addStyle("psxcadKey", null);
        StyleConstants.setForeground(psxcadStyle, new Color(0,204,102));
        StyleConstants.setBold(psxcadStyle, true);
        
        Style javaStyle = TextEditorDoc.addStyle("logicVar", null);
        StyleConstants.setForeground(javaStyle, Color.green.darker());
        StyleConstants.setBold(javaStyle, true);
        StyleConstants.setItalic(javaStyle, true);
        
        // "selected" is modified again after the error style is defined. Its final look is white,
        // bold, upright text on a green background.
        Style redStyle = TextEditorDoc.addStyle("selected", null);
        StyleConstants.setBackground(redStyle, new Color(0,204,102));
        StyleConstants.setForeground(redStyle, Color.BLACK);
        StyleConstants.setBold(redStyle, false);
        StyleConstants.setItalic(redStyle, true);

        // "comment" is grey italic. It is applied last in each formatting pass, so it covers
        // keywords matched inside comments.
        Style commentStyle = TextEditorDoc.addStyle("comment", null);
        StyleConstants.setForeground(commentStyle, Color.gray);
        StyleConstants.setBold(commentStyle, false);
        StyleConstants.setItalic(commentStyle, true);
        
        // "error" sets only a red background; because updateTekstKleur replaces attributes, any
        // colour painted earlier in that range is cleared.
        Style orangeStyle = TextEditorDoc.addStyle("error", null);
        StyleConstants.setBackground(orangeStyle, Color.RED);
        
        // These calls work on the "selected" style object again and override its black, non-bold,
        // italic settings.
        StyleConstants.setForeground(redStyle, Color.white);
        StyleConstants.setBold(redStyle, true);
        StyleConstants.setItalic(redStyle, false);
        
        final int defaultTabSize = 40;
        // Forty left-aligned stops spaced 40 apart: the first at 40, the last at 40+39*40 = 1600.
        TabStop[] tabs=new TabStop[40];
        
        for(int i=0;i<tabs.length;i++)                 
        {
            tabs[i]=new TabStop(defaultTabSize+i*defaultTabSize, TabStop.ALIGN_LEFT, TabStop.LEAD_NONE);
        }
        TabSet tabset=new TabSet(tabs);
        StyleContext con=StyleContext.getDefaultStyleContext();
        AttributeSet attributeset=con.addAttribute(SimpleAttributeSet.EMPTY, StyleConstants.TabSet, tabset);
        
        // false merges the tab set into the existing paragraph attributes instead of replacing
        // them.
        jTextPane.setParagraphAttributes(attributeset, false);
    }
    
    
    //Deze methode geeft een stuk tekst de opgegeven stijl (lege naam: zwart)
    private void updateTekstKleur(final StyledDocument TextEditorDoc, int startDocOffset, int length, String styleName)
    {
             // Calls setCharacterAttributes with replace=true, so whatever an earlier call painted
             // in the range is lost; call order therefore decides which style shows. styleName
             // must not be null, because isEmpty is called on it.
             AttributeSet style;

             StyleContext sc = StyleContext.getDefaultStyleContext();
             if (styleName.isEmpty()) {
                 // An empty name builds a one-attribute set with a black foreground, which wipes
                 // earlier colouring.
                 style = sc.addAttribute(SimpleAttributeSet.EMPTY, StyleConstants.Foreground,Color.BLACK);
                 TextEditorDoc.setCharacterAttributes(startDocOffset,length, style, true);  
             }else {
                 // The style is looked up in this document only, so kleurAfstellingenTeksten must
                 // have added it to the same document.
                 style = TextEditorDoc.getStyle(styleName);
                 TextEditorDoc.setCharacterAttributes(startDocOffset,length, style, true);  
             }
    }
       
    /**
     * Deze methode geeft alle tekens een zwarte kleur. 
     *
     * @return void
     */
    private void geenTekstKleur(final StyledDocument TextEditorDoc, String tekst)
    {
        // Length comes from the passed string, not from the document. The caller passes a copy
        // that has the same length as the pane text.
        int lengte =  tekst.length();
        updateTekstKleur(TextEditorDoc,0,lengte,"");                 
    }

     /**
     * Deze methode verzorgd het formateren met kleuren van de tekst dat op dat moment in de tekstpane staat. 
     *
     * @return void
     */
    private void tekstKleur_formatteren(final StyledDocument TextEditorDoc, JTextPane jTextPane, String zoekTekst)
    {
            //alle aanwezige var namen forceren naar Hoofdletters in de editor pane...
            String errVar = forceerVarsOpHoofdletters(jTextPane);
            // Each substitution keeps the length unchanged: {RT_NAV_ALT} and XXXSPECIALXX are both
            // 12 characters, $VALUE-X and XVALUEXX both 8, and each bracket becomes one space. A
            // match offset in this copy therefore points to the same character in the pane. The
            // copy is read after forceerVarsOpHoofdletters, so it holds the uppercased names.
            String text = jTextPane.getText().replace("{RT_NAV_ALT}", "XXXSPECIALXX").replace("[", " ").replace("]", " ").replace("$VALUE-X", "XVALUEXX");
            
            //Van alles wat al aanwezig is in de tekst, alle formatteringen onjstaan hebben tot en met kleur van karakters. 
            geenTekstKleur(TextEditorDoc,text);
            
            // formatteren psxcad keywords
            Pattern pattern = Pattern.compile(PSXCAD_KEYWORDS_REGEX); 
            // Placeholders are painted first, then script keywords; a word in both lists ends up
            // javaKey, because the later call replaces attributes.
            Matcher matcher = pattern.matcher(text);
            
            while (matcher.find()) { 
                updateTekstKleur(TextEditorDoc,matcher.start(),matcher.end() - matcher.start(), "psxcadKey");
            } 
            
            pattern = Pattern.compile(JAVA_KEYWORDS_REGEX); //JAVA / script keywords
            matcher = pattern.matcher(text);
            
            while (matcher.find()) { 
                updateTekstKleur(TextEditorDoc,matcher.start(),matcher.end() - matcher.start(), "javaKey");
            }

            // highlighten geselecteerde tekst (variabele) of gevonden variabele op caret pos...
            if (zoekTekst != null && !zoekTekst.isEmpty()) { //geselecteerde tekst
                // A non-empty search text wins. Otherwise the name at the caret is used, and that
                // may be null.
                geselecteerdeTekst = zoekTekst;
            }else {
                geselecteerdeTekst = zoekVariabeleInScriptOpCursorPos(jTextPane,jTextPane.getCaretPosition());
            }
            
            if (geselecteerdeTekst != null) {
                Object[][] lijst = {{geselecteerdeTekst}};
                // Single-row list: only column 0 is read, and the word is matched on \b boundaries
                // anywhere in the text.
                variabelenKleur_formatteren(TextEditorDoc,lijst,text,"selected");
            }
            
            if (errVar != null) {
                // Only column 0 is read here as well. The first variable name that ended at a
                // terminator gets the red "error" background.
                Object[][] lijst = {{errVar,100,-1,false,""}};
                variabelenKleur_formatteren(TextEditorDoc,lijst,text,"error");
            }
            
            // Comments are painted last, so inside comment ranges they override keyword, highlight
            // and error colouring.
            commentaarRegels(TextEditorDoc, text);

    }
    
    private void invullenInTextArea(StyledDocument textEditDoc, JTextPane jTextPane, String[] script)
    {
        // A null array leaves the pane untouched and unformatted.
        if (script != null) {
           StringBuilder scr = new StringBuilder();
           
           // Lines are joined with "\n" between them and none after the last, e.g. {"a","b"} gives
           // "a\nb"; an empty array gives "".
           for (int i = 0; i < script.length; i++)
           {
               if (i < (script.length - 1)) {
                   scr.append(script[i]).append("\n");
               }else {
                   scr.append(script[i]);
               }
           }
           jTextPane.setText(scr.toString());     
           // Uppercases names before formatting. The second call inside tekstKleur_formatteren
           // finds nothing more to change but supplies the name for the error highlight.
           forceerVarsOpHoofdletters(jTextPane);
           tekstKleur_formatteren(textEditDoc, jTextPane, "");
        }
    }
    
    /**
     * Returns the name around the character right of the caret, or null. The method scans left to
     * a start delimiter, scans right to an end delimiter, and aborts with null on any forbidden
     * character. The two surrounding characters must then form one of the listed pairs. Example:
     * "x = $ABC$ + 1" with the caret at 6 ('B'): start 5 (after '$' at 4), end 8 ('$'), wrapped
     * "$ABC$", result "ABC".
     */
    private String zoekVariabeleInScriptOpCursorPos(JTextPane jTextPane, int caretPos)
    {
        String gevondenVariabele;
        // bepalen string bij caret pos...
        String tekst = jTextPane.getText();
        
        // Rejects caret 0 and the last two positions, which keeps caretPos+1 and the wrapped
        // substring within the text.
        if ((caretPos > 0) && ((caretPos+1) < tekst.length())){
            String letter = tekst.substring(caretPos,caretPos+1);
            
            if (letter != null) {
                if (!letter.isEmpty()) {
                    if (!letter.equals("$") && !letter.equals(" ") && !letter.equals("\n") && !letter.equals("\t"))
                    { 
                        int startNaam = caretPos; //startpunt caretPos
                        int eindNaam = caretPos;
                        
                        // startNaam becomes one past the nearest '$', space or '(' at or left of
                        // the caret. If a forbidden character comes first, the search stops with
                        // null.
                        for (int i = startNaam; i >= 0; i--) { //hier wel 0 ipv 1 gebruiken bij selectie i..v.m. begin '$' teken breedte maken
                           if (tekst.substring(i,i+1).equals("$") ||tekst.substring(i,i+1).equals(" ")
                                ||tekst.substring(i,i+1).equals("(")) //script tekst
                           {
                               startNaam = i + 1; //net na de "$" meteen al starten
                               break;
                           }else if (beveiliginsTekensGevonden(tekst.substring(i,i+1))) //null als tekens gevonden worden die niet in een variabelenaam horen
                           {
                               return null;
                           }
                        }
                        
                        // eindNaam becomes the first end delimiter at or right of the caret.
                        // Delimiters are checked before the forbidden list, so '.', ',', '=' and
                        // '[' end a name instead of rejecting it. The scan stops before the last
                        // character.
                        for (int i=eindNaam; i < tekst.length()-1; i++) { 
                           if (tekst.substring(i,i+1).equals("$") ||tekst.substring(i,i+1).equals(" ")
                               ||tekst.substring(i,i+1).equals(".")||tekst.substring(i,i+1).equals(",")
                               ||tekst.substring(i,i+1).equals("=")||tekst.substring(i,i+1).equals("[")
                               ||tekst.substring(i,i+1).equals(")"))//script tekst,
                           {
                               eindNaam = i;
                               break;
                           }else if (beveiliginsTekensGevonden(tekst.substring(i,i+1))) //null als tekens gevonden worden die niet in een variabelenaam horen
                           {
                               return null;
                           }
                        }
                        if (startNaam < eindNaam) {
                            // One delimiter character is taken on each side of the name;
                            // startNaam-1 is at least 0, because startNaam is either the caret
                            // (>0) or one past a found index.
                            String gewikkeldeNaam = tekst.substring(startNaam-1,eindNaam+1);
                            if ((gewikkeldeNaam.startsWith("$") && gewikkeldeNaam.endsWith("$")) ||
                                (gewikkeldeNaam.startsWith(" ") && gewikkeldeNaam.endsWith(";")) ||
                                (gewikkeldeNaam.startsWith(" ") && gewikkeldeNaam.endsWith(".")) ||
                                (gewikkeldeNaam.startsWith(" ") && gewikkeldeNaam.endsWith("=")) ||
                                (gewikkeldeNaam.startsWith(" ") && gewikkeldeNaam.endsWith("[")) ||
                                (gewikkeldeNaam.startsWith(" ") && gewikkeldeNaam.endsWith(",")) ||
                                (gewikkeldeNaam.startsWith(" ") && gewikkeldeNaam.endsWith(" ")) ||
                                (gewikkeldeNaam.startsWith("(") && gewikkeldeNaam.endsWith(")")) ||
                                (gewikkeldeNaam.startsWith("(") && gewikkeldeNaam.endsWith(",")) ||
                                (gewikkeldeNaam.startsWith(",") && gewikkeldeNaam.endsWith(")")) ||
                                (gewikkeldeNaam.startsWith(",") && gewikkeldeNaam.endsWith(",")) ||
                                (gewikkeldeNaam.startsWith(".") && gewikkeldeNaam.endsWith(".")) ||
                                (gewikkeldeNaam.startsWith(".") && gewikkeldeNaam.endsWith("=")) ||
                                (gewikkeldeNaam.startsWith(".") && gewikkeldeNaam.endsWith("[")) ||
                                (gewikkeldeNaam.startsWith(".") && gewikkeldeNaam.endsWith(",")) ||
                                (gewikkeldeNaam.startsWith(".") && gewikkeldeNaam.endsWith(";")) ||
                                (gewikkeldeNaam.startsWith("\t") && gewikkeldeNaam.endsWith(";")) ||
                                (gewikkeldeNaam.startsWith("\t") && gewikkeldeNaam.endsWith(".")) ||
                                (gewikkeldeNaam.startsWith(" ") && gewikkeldeNaam.endsWith("=")) ||
                                (gewikkeldeNaam.startsWith("\t") && gewikkeldeNaam.endsWith("[")) ||
                                (gewikkeldeNaam.startsWith(" ") && gewikkeldeNaam.endsWith(",")) ||
                                (gewikkeldeNaam.startsWith("\t") && gewikkeldeNaam.endsWith(" "))
                                ) {
                                gevondenVariabele = tekst.substring(startNaam,eindNaam);
                                return gevondenVariabele;
                            }else {
                                return null;
                            }
                        }else {
                            return null;
                        }
                    }else {
                        return null;
                    }
                }else {
                    return null;
                }
            }else {
                return null;
            }
        }else {
            return null;
        }
    }
    
    //return true als tekens gevonden worden die niet in een variabelenaam horen
    private boolean beveiliginsTekensGevonden(String letter)
    {
        // True for characters that cannot be part of a name. Both scans test their own delimiters
        // first, so a character that is on both lists acts as a delimiter.
        return (letter.equals("%") || letter.equals("=") || letter.equals(";") ||letter.equals("\n")||letter.equals("\t") ||
                letter.equals(",") || letter.equals("[") || letter.equals("]") ||letter.equals("*") || letter.equals("/") ||
                letter.equals(".") || letter.equals("&") || letter.equals("|") ||letter.equals(">")|| letter.equals("<")||
                letter.equals("{") || letter.equals("}"));
        
    }
    
    /**
     * Deze methode verzorgd het voorzien van kleur van de woorden in de tekst dat op dat moment in de tekstpane staat. 
     *
     * @param wordTree
     *             wordTree is een array met daarin arrays waarvan het eerste element het te kleuren woord is
     * @param codeArg code dat op dat moment is ingevuld AFKOMSTIG uit de edit TEXTAREA : essentieel voor formateren na verandering
     * @param styleName naam van de stijl die toegepast wordt
     *
     * @return int : aantal matches...
     */
    private int variabelenKleur_formatteren(final StyledDocument TextEditorDoc,Object[][] wordTree,final String codeArg,String styleName)
    {
        // Zoekstring naar patroon
        StringBuilder searchString = new StringBuilder("(");
        
        // Only column 0 of each row is used and null entries are skipped; words go into the
        // pattern unescaped, between \b anchors.
        for (Object[] wordTree1 : wordTree) {
            if (wordTree1[0] != null) {
                String variabele = wordTree1[0].toString();
                searchString.append("\\b").append(variabele).append("\\b").append("|");
            }
        }

        int count=0;
        try 
        {
            // If no row added a word, this removes the opening "(" and the pattern becomes ")".
            // That fails to compile, ends in the catch, and the method returns 0.
            searchString.deleteCharAt(searchString.length() - 1);
            searchString.append(")");
            // {RT_NAV_ALT} and $VALUE-X become the same placeholders used in the scanned text, and
            // square brackets become X.
            String zoekString = searchString.toString().replace("{RT_NAV_ALT}", "XXXSPECIALXX").replace("[", "X").replace("]", "X").replace("$VALUE-X", "XVALUEXX");
                          
            final Pattern pattern = Pattern.compile(zoekString);
            final Matcher matcher = pattern.matcher(codeArg);
            while (matcher.find()) {
                // Each match is counted and painted with styleName; the total is returned.
                count++;
                updateTekstKleur(TextEditorDoc,matcher.start(),matcher.end()-matcher.start(), styleName);
            }
            
            return count;
        }
        catch(PatternSyntaxException err) 
        {
            // A malformed pattern is printed to standard output, and the count so far (0, since
            // compiling failed before any match) is returned.
            System.out.println("pattern error = "+err.getPattern());
        }
        return count;
    } 
    
    private void commentaarRegels(StyledDocument TextEditorDoc, String codeTekst)
    {
        //eerst zoeken naar //...
        int[] commentaarSep = CalcLib.bepaalSplitTekenInString(codeTekst, "//");
        int[] NewLineSep = CalcLib.bepaalSplitTekenInString(codeTekst, "\n");
        // When the last newline lies before the end of the text, the text length is appended as an
        // extra end position, so a "//" comment on the final line runs to the end. If there is no
        // newline at all, nothing is appended.
        if ((NewLineSep.length >= 1) && (NewLineSep[NewLineSep.length-1] < codeTekst.length())) {
            int[] temp = new int[NewLineSep.length+1];
            System.arraycopy(NewLineSep, 0, temp, 0, NewLineSep.length);
            temp[temp.length-1] = codeTekst.length();
            NewLineSep = temp;
        }
        int[] startReeksSep = CalcLib.bepaalSplitTekenInString(codeTekst, "/*");
        int[] stopReeksSep = CalcLib.bepaalSplitTekenInString(codeTekst, "*/");
        

        //per commentaar start en eind: eerst de '//' regels, daarna de '/* */' blokken
        int[][] dubbleArray = new int[commentaarSep.length + startReeksSep.length][2];
        
        int nieuweNewLine = 0;
        // Pairs each "//" with the first newline after it. The search resumes at the previous
        // match, so the pairing moves forward in order. Example: "a // x\nb" gives "//" at 2 and
        // the newline at 6, so range 2..6; the newline itself stays uncoloured.
        for (int i=0; i < commentaarSep.length; i++) {
            for (int j=nieuweNewLine; j < NewLineSep.length; j++) {
                if (NewLineSep[j] > commentaarSep[i]) {
                   dubbleArray[i][0] = commentaarSep[i];
                   dubbleArray[i][1] = NewLineSep[j];
                   nieuweNewLine = j;
                   break;
                }
            }
        }

        int olejestop = 0;
        for (int i=0; i < startReeksSep.length; i++) {
            for (int j=olejestop; j < stopReeksSep.length ; j++) {
                if ((stopReeksSep[j]+2) > startReeksSep[i]){
                   dubbleArray[commentaarSep.length+i][0] = startReeksSep[i];
                   dubbleArray[commentaarSep.length+i][1] = stopReeksSep[j]+2;
                   olejestop = j;
                   break;
                }
            }
        }
        
        for (int i=0; i < dubbleArray.length ; i++) 
        {
            int startDocIndex = dubbleArray[i][0];
            int length = dubbleArray[i][1] - startDocIndex;
            
            // Skips unpaired rows and empty or inverted ranges.
            if ((startDocIndex < (dubbleArray[i][1])) && (dubbleArray[i][1] > 0))
            {
                updateTekstKleur(TextEditorDoc,startDocIndex,length, "comment");
            }
        }
    }
    
    /**
     * Deze methode zet alle variabelenamen (na een '$') in hoofdletters en geeft de naam van de eerste
     * variabele terug die door een scheidingsteken afgesloten wordt.
     *
     * @param jTextPane
     *             textpane waarin de variabelen omgezet worden
     *
     * @return String : eerste gevonden variabele of null
     */
    private String forceerVarsOpHoofdletters(JTextPane jTextPane)
    {
        // Case is changed in place and the text length never changes, so restoring the old caret
        // position stays within the text.
        StringBuilder eindtekst = new StringBuilder();
        int caretpos = jTextPane.getCaretPosition();
        String docText = jTextPane.getText();
        String eventueleGeforceerdeHoofdletter;
        char[] charTree = docText.toCharArray();
        boolean VarNaamPart = false;
        int startVarNameIndex = -1;
        String errorVar = null;
        
        // Two-state scan: outside a name only '$' matters; inside a name each character either
        // ends the name, aborts it, or is uppercased.
        for (int i = 0; i < charTree.length; i++) {
            if (!VarNaamPart) {
                switch (charTree[i]) {
                    case '$':
                        VarNaamPart = true;
                        startVarNameIndex = i;
                        break;
                    default:
                        break;
                }
            }else
            {
                switch (charTree[i])
                {
                    case '+':
                    case '=':
                    case '*':
                    case '-':
                    case '>':
                    case '<':
                    case '!':
                    case '|':
                    case '&':
                    case '(':
                    case ')':
                    case '^':
                    case ' ':
                    case '/':
                    case '\n':
                        VarNaamPart = false;
                        //bepaal de variabele
                        eventueleGeforceerdeHoofdletter = String.valueOf(charTree, startVarNameIndex+1, (i-startVarNameIndex) - 1);
                        // Only the first terminated name is kept; later ones are uppercased but
                        // not returned.
                        if (errorVar == null) {
                            errorVar = eventueleGeforceerdeHoofdletter;
                        }
                        startVarNameIndex = -1;
                        break;
                    case '$':
                    case '%': //% en $ in een variabele naam is NIET toegestaan!!
                        // Aborting does not start a new name, so in "$aaa$bbb" the part after the
                        // second '$' stays lower case.
                        VarNaamPart = false; //$aaa$aaa !!
                        startVarNameIndex = -1;
                        break;
                    // Any other character, including digits, '.', ',', ';' and tab, stays in the
                    // name and is uppercased. A name that runs to the end of the text is
                    // uppercased but never recorded.
                    default: //Letters ed.
                        char letter = charTree[i];
                        if (VarNaamPart) {
                            charTree[i] = Character.toUpperCase(letter);
                        }
                        break;
                }
            } 
        }
        
      //de nieuwe tekst
      eindtekst.append(charTree);
      // Rewrites the whole pane even when nothing changed, so callers apply colouring after this
      // call.
      jTextPane.setText(eindtekst.toString());
      //en caret op juiste punt...
      jTextPane.setCaretPosition(caretpos); 

      // null when no name reached a terminator.
      return errorVar;
    }
    
    
    // Variables declaration - do not modify
    private javax.swing.JButton jButton1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JSplitPane jSplitPane1;
    /**
     * jTextPane1 (left) shows LogicScriptCompR17; jTextPane2 (right) shows LogicScriptCompR18.
     */
    private javax.swing.JTextPane jTextPane1;
    private javax.swing.JTextPane jTextPane2;
    // End of variables declaration
}
