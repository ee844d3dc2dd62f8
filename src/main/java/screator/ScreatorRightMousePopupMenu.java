/*
 * Builds a right-click popup that lists the table's keyboard shortcuts in two clickable columns,
 * shortcut and description, and replays the chosen shortcut on the ScreatorTable. The constructor
 * fills actielijst with label pairs and picks the Alt+T text from the clicked cell. It then
 * creates the shared listener and lays out the items in maakMenu. A click on either column reaches
 * actieZoeken through the item's action command, which for a JMenuItem defaults to its text. The
 * matching row index is turned into a KeyEvent by actieUitvoeren and passed straight to
 * tabel.keyPressed, so the menu runs the same code as the keystroke.
 */
package screator;

import general.Settings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

public class ScreatorRightMousePopupMenu extends JPopupMenu{

   /**
    * Table that receives the replayed key events; it is also the source of each KeyEvent built in
    * actieUitvoeren.
    */
   private final ScreatorTable tabel;
   /**
    * One constraints object reused for every add call, so each add must set gridx, gridy and
    * weightx again before adding.
    */
   private final GridBagConstraints c;
   /**
    * Single listener shared by all menu items; it must exist before maakMenu runs, because
    * toevoegenActieAanItem attaches it to each item.
    */
   private ActionListener menuItemActionListener;
   /**
    * Row i holds the shortcut label in [0] and its description in [1]; the index i is also the
    * case number in actieUitvoeren and the value used in the display order list, so all three must
    * change together.
    */
   private final String actielijst[][]=new String [38][2];

/****************************************************************************/
   public ScreatorRightMousePopupMenu(ScreatorTable table, int geslecteerdeCel_row, int geselecteerdeCel_column){

        // Kept only to be the source and target of the key events this menu sends.
        tabel=table;
       
        // GridBagLayout replaces the popup's default layout so that each entry can be placed as a
        // grid row with the shortcut in column 0 and the description in column 1.
        setLayout(new GridBagLayout());
        c = new GridBagConstraints();

        actielijst[0][0]="Insert";
        actielijst[0][1]=": Insert new variable name" ;

        actielijst[1][0]="Ctrl+Insert";
        actielijst[1][1]=": Insert basic symbol" ;

        actielijst[2][0]="Ctrl+Shift+Insert";
        actielijst[2][1]=": Insert navigation variables" ;

        actielijst[3][0]="Delete";
        actielijst[3][1]=": Delete variable name" ;

        actielijst[4][0]="Shift+Delete";
        actielijst[4][1]=": Delete selected variable name" ;

        actielijst[5][0]="Ctrl+Delete";
        actielijst[5][1]=": Delete basic symbol" ;

        actielijst[6][0]="Ctrl+Shift+Delete";
        actielijst[6][1]=": Delete all unused variable names" ;

        actielijst[7][0]="Alt+Shift+Delete";
        actielijst[7][1]=": Delete all variable names containing" ;

        actielijst[8][0]="Alt+B";
        actielijst[8][1]=": Convert group symbol to basic symbols" ;

        actielijst[9][0]="Ctrl+C";
        actielijst[9][1]=": Copy to clipboard" ;

        actielijst[10][0]="Alt+C";
        actielijst[10][1]=": convert Integer to Color" ;

        actielijst[11][0]="Alt+I";
        actielijst[11][1]=": Insert CALC_I object" ;

        actielijst[12][0]="Alt+O";
        actielijst[12][1]=": XY-offset selected symbol" ;

        actielijst[13][0]="Ctrl+O";
        actielijst[13][1]=": Change X0 or Y0 point of a symbol" ;

        actielijst[14][0]="Alt+P";
        actielijst[14][1]=": Insert POLYCALC_I object" ;

        actielijst[15][0]="Ctrl+R";
        actielijst[15][1]=": Add overall rotation to symbol" ;

        // The Alt+T text depends on the clicked cell, but the key event sent is always Alt+T and
        // the table decides what to insert. For example, row 0 column 19 gives POPUP_NAMEN, row 0
        // column 3 gives SYM_CALC, and row 0 column 17 or row 1 column 3 gives ID_TXT_RT_CMD.
        if (geslecteerdeCel_row==0 && geselecteerdeCel_column==19){
            actielijst[16][0]="Alt+T";
            actielijst[16][1]=": Insert POPUP_NAMEN Object" ;
        } else if (geslecteerdeCel_row==0 && geselecteerdeCel_column!=17 && geselecteerdeCel_column!=19 && (geselecteerdeCel_column%2)==1){
            actielijst[16][0]="Alt+T";
            actielijst[16][1]=": Insert SYM_CALC Object" ;        
        } else {
            actielijst[16][0]="Alt+T";
            actielijst[16][1]=": Insert ID_TXT_RT_CMD Object" ;            
        }

        actielijst[17][0]="Ctrl+V";
        actielijst[17][1]=": Paste from symbol" ;

        actielijst[18][0]="Alt+Z";
        actielijst[18][1]=": Convert object back to basic type" ;

        actielijst[19][0]="Ctrl+Z";
        actielijst[19][1]=": Convert Color object to colorTable #name" ;

        actielijst[20][0]="Ctrl+Up";
        actielijst[20][1]=": Move selected symbol up in table" ;

        actielijst[21][0]="Ctrl+Down";
        actielijst[21][1]=": Move selected symbol down in table" ;

        actielijst[22][0]="Ctrl+F4";
        actielijst[22][1]=": Rename variable" ;

        actielijst[23][0]="Ctrl+F5";
        actielijst[23][1]=": Convert cel to expression module" ;

        actielijst[24][0]="Ctrl+F9";
        actielijst[24][1]=": Convert all Polygon --> POLYCALC_I objects" ;

        actielijst[25][0]="Ctrl+F10";
        actielijst[25][1]=": Convert basic types --> CALC objects" ;

        actielijst[26][0]="Alt+F10";
        actielijst[26][1]=": Convert CALC objects --> basic types" ;

        actielijst[27][0]="Ctrl+F11";
        actielijst[27][1]=": Auto edit CALC object to symbol size" ;

        actielijst[28][0]="Alt+F12";
        actielijst[28][1]=": Autgen.grouped symbol variables" ;

        actielijst[29][0]="Escape";
        actielijst[29][1]=": Reset Selection rectangle symbol screen" ;

        actielijst[30][0]="Ctrl+Shift+F4";
        actielijst[30][1]=": Rename all variables (contains)" ;

        actielijst[31][0]="Ctrl+Alt+Z";
        actielijst[31][1]=": Rename all colors to colorTable #names" ;

        actielijst[33][0]="Alt+Delete";
        actielijst[33][1]=": Delete all symbols starting from selection" ;

        actielijst[34][0]="Ctrl+T";
        actielijst[34][1]=": Convert type Integer-->Double -->Integer" ;

        actielijst[35][0]="Ctrl+Alt+C";
        actielijst[35][1]=": Change variable type" ;

        actielijst[36][0]="F8";
        actielijst[36][1]=": inverse colors in selected row" ;

        actielijst[37][0]="Ctrl+F8";
        actielijst[37][1]=": inverse colors in all rows" ;

        // The listener is created first so maakMenu can attach it to every item it builds.
        maakActieListener();
        maakMenu();

   }//Constructor

/****************************************************************************/
   private void maakMenu(){

        // Each entry fills one cell; HORIZONTAL fill stretches items to the column width so the
        // rows line up.
        c.gridwidth=1;
        c.gridheight=1;
        c.weighty=0.0;
        c.fill=GridBagConstraints.HORIZONTAL;
        c.anchor=GridBagConstraints.CENTER;
        
        JMenuItem menuItem;
        JSeparator separator;
        String commando;
        
        // Display order: each value is a row index into actielijst and -1 inserts a separator row.
        // Each filled row of actielijst appears exactly once here.
        int Seperatoren[]={0,1,2,-1,3,4,33,5,7,6,-1,26,25,36,37,-1,9,13,15,34,17,19,20,21,22,23,24,27,-1,
                                 8,10,11,12,14,16,18,28,-1,30,35,31,-1,29};

        for (int i=0;i<Seperatoren.length;i++){
            int y=Seperatoren[i];

            if (y==-1){
                separator = new JSeparator();
                c.gridx=0;
                // The position in the order list, not the actielijst index, becomes the grid row,
                // so entries appear in list order and separators take a row of their own.
                c.gridy=i;
                c.weightx=0.0;
                add(separator, c);

                // A second separator is added in column 1 so that the dividing line spans both
                // columns.
                separator = new JSeparator();
                c.gridx=1;
                c.gridy=i;
                c.weightx=0.0;
                add(separator, c);
            } else {
                commando=actielijst[y][0];

                c.gridx=0;
                c.gridy=i;
                c.weightx=0.0;
                menuItem = new JMenuItem(commando);
                toevoegenActieAanItem(menuItem);
                add(menuItem,c);

                commando=actielijst[y][1] ;
                c.gridx=1;
                c.gridy=i;
                // Only the description column gets horizontal weight, so any extra popup width
                // goes to the descriptions and the shortcut column stays at its preferred width.
                c.weightx=1.0;
                menuItem = new JMenuItem(commando);
                // The description item gets the same listener as the shortcut item, so clicking
                // either text runs the action.
                toevoegenActieAanItem(menuItem);
                add(menuItem,c);               
            }//if
         }//for           
    }//maakMenu

   
/****************************************************************************/
   private void maakActieListener(){

       // The listener forwards the item's action command, which is its visible text, so the lookup
       // in actieZoeken works on label strings rather than on item references.
       menuItemActionListener = new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent event) {
              actieZoeken(event.getActionCommand());
          }//actionPerformed
       };//MenuItemActionListener
  } // maakActieListener

/****************************************************************************/
   private void toevoegenActieAanItem(JMenuItem item){

        // Every item gets the shared menu font and the shared listener.
        item.setFont(Settings.MENUFONT);
        item.addActionListener(menuItemActionListener);
    }//ToevoegenActieAanItem
    
/****************************************************************************/
   private void actieZoeken(String toets){
   
        // Linear search that accepts a match on either the shortcut text or the description and
        // stops at the first hit. The found index goes to actieUitvoeren; text that matches no row
        // does nothing.
        for (int i=0;i<actielijst.length;i++){
            if (toets.equals(actielijst[i][0]) || toets.equals(actielijst[i][1])){
                actieUitvoeren(i);
                break;
            }//if
        }//for
   }//actieZoeken

/****************************************************************************/
   private void actieUitvoeren(int index){
   
        // Stays null for an index with no case, in which case nothing is sent to the table.
        KeyEvent keyEvent=null;
        
        // Each case rebuilds the shortcut shown in actielijst at the same index as modifiers plus
        // key code. For example, index 7 (Alt+Shift+Delete) gives ALT_DOWN_MASK+SHIFT_DOWN_MASK
        // with VK_DELETE. The masks are separate bits, so adding them is the same as OR-ing them.
        switch (index){

            case 0:
                keyEvent=new KeyEvent(tabel,0,0,0,KeyEvent.VK_INSERT,' ');
                break;

            case 1:
                keyEvent=new KeyEvent(tabel,0,0,KeyEvent.CTRL_DOWN_MASK,KeyEvent.VK_INSERT,' ');
                break;

            case 2:
                keyEvent=new KeyEvent(tabel,0,0,KeyEvent.CTRL_DOWN_MASK+KeyEvent.SHIFT_DOWN_MASK,KeyEvent.VK_INSERT,' ');
                break;

            case 3:
                keyEvent=new KeyEvent(tabel,0,0,0,KeyEvent.VK_DELETE,' ');
                break;
                        
            case 4:
                keyEvent=new KeyEvent(tabel,0,0,KeyEvent.SHIFT_DOWN_MASK,KeyEvent.VK_DELETE,' ');
                break;
                
            case 5:
                keyEvent=new KeyEvent(tabel,0,0,KeyEvent.CTRL_DOWN_MASK,KeyEvent.VK_DELETE,' ');
                break;
                
            case 6:
                keyEvent=new KeyEvent(tabel,0,0,KeyEvent.CTRL_DOWN_MASK+KeyEvent.SHIFT_DOWN_MASK,KeyEvent.VK_DELETE,' ');
                break;

            case 7:
                keyEvent=new KeyEvent(tabel,0,0,KeyEvent.ALT_DOWN_MASK+KeyEvent.SHIFT_DOWN_MASK,KeyEvent.VK_DELETE,' ');
                break;

            case 8:
                keyEvent=new KeyEvent(tabel,0,0,KeyEvent.ALT_DOWN_MASK,KeyEvent.VK_B,'b');
                break;

            case 9:
                keyEvent=new KeyEvent(tabel,0,0,KeyEvent.CTRL_DOWN_MASK,KeyEvent.VK_C,'c');
                break;

            case 10:
                keyEvent=new KeyEvent(tabel,0,0,KeyEvent.ALT_DOWN_MASK,KeyEvent.VK_C,'c');
                break;

            case 11:
                keyEvent=new KeyEvent(tabel,0,0,KeyEvent.ALT_DOWN_MASK,KeyEvent.VK_I,'i');
                break;

            case 12:
                keyEvent=new KeyEvent(tabel,0,0,KeyEvent.ALT_DOWN_MASK,KeyEvent.VK_O,'o');
                break;

            case 13:
                keyEvent=new KeyEvent(tabel,0,0,KeyEvent.CTRL_DOWN_MASK,KeyEvent.VK_O,'o');
                break;

            case 14:
                keyEvent=new KeyEvent(tabel,0,0,KeyEvent.ALT_DOWN_MASK,KeyEvent.VK_P,'p');
                break;

            case 15:
                keyEvent=new KeyEvent(tabel,0,0,KeyEvent.CTRL_DOWN_MASK,KeyEvent.VK_R,'r');
                break;

            case 16:
                keyEvent=new KeyEvent(tabel,0,0,KeyEvent.ALT_DOWN_MASK,KeyEvent.VK_T,'t');
                break;

            case 17:
                keyEvent=new KeyEvent(tabel,0,0,KeyEvent.CTRL_DOWN_MASK,KeyEvent.VK_V,'v');
                break;                

            case 18:
                keyEvent=new KeyEvent(tabel,0,0,KeyEvent.ALT_DOWN_MASK,KeyEvent.VK_Z,'z');
                break;
                
            case 19:
                keyEvent=new KeyEvent(tabel,0,0,KeyEvent.CTRL_DOWN_MASK,KeyEvent.VK_Z,'z');
                break;

            case 20:
                keyEvent=new KeyEvent(tabel,0,0,KeyEvent.CTRL_DOWN_MASK,KeyEvent.VK_UP,' ');
                break;

            case 21:
                keyEvent=new KeyEvent(tabel,0,0,KeyEvent.CTRL_DOWN_MASK,KeyEvent.VK_DOWN,' ');
                break;

            case 22:
                keyEvent=new KeyEvent(tabel,0,0,KeyEvent.CTRL_DOWN_MASK,KeyEvent.VK_F4,' ');
                break;

            case 23:
                keyEvent=new KeyEvent(tabel,0,0,KeyEvent.CTRL_DOWN_MASK,KeyEvent.VK_F5,' ');
                break;

            case 24:
                keyEvent=new KeyEvent(tabel,0,0,KeyEvent.CTRL_DOWN_MASK,KeyEvent.VK_F9,' ');
                break;

            case 25:
                keyEvent=new KeyEvent(tabel,0,0,KeyEvent.CTRL_DOWN_MASK,KeyEvent.VK_F10,' ');
                break;

            case 26:
                keyEvent=new KeyEvent(tabel,0,0,KeyEvent.ALT_DOWN_MASK,KeyEvent.VK_F10,' ');
                break;

            case 27:
                keyEvent=new KeyEvent(tabel,0,0,KeyEvent.CTRL_DOWN_MASK,KeyEvent.VK_F11,' ');
                break;

            case 28:
                keyEvent=new KeyEvent(tabel,0,0,KeyEvent.ALT_DOWN_MASK,KeyEvent.VK_F12,' ');
                break;

            case 29:
                keyEvent=new KeyEvent(tabel,0,0,0,KeyEvent.VK_ESCAPE,' ');
                break;

            case 30:
                keyEvent=new KeyEvent(tabel,0,0,KeyEvent.CTRL_DOWN_MASK+KeyEvent.SHIFT_DOWN_MASK,KeyEvent.VK_F4,' ');
                break;

            case 31:
                keyEvent=new KeyEvent(tabel,0,0,KeyEvent.ALT_DOWN_MASK+KeyEvent.CTRL_DOWN_MASK,KeyEvent.VK_Z,' ');
                break;

            case 33:
                keyEvent=new KeyEvent(tabel,0,0,KeyEvent.ALT_DOWN_MASK,KeyEvent.VK_DELETE,' ');
                break;

            case 34:
                keyEvent=new KeyEvent(tabel,0,0,KeyEvent.CTRL_DOWN_MASK,KeyEvent.VK_T,'t');
                break;

            case 35:
                keyEvent=new KeyEvent(tabel,0,0,KeyEvent.ALT_DOWN_MASK+KeyEvent.CTRL_DOWN_MASK,KeyEvent.VK_C,'c');
                break;

            case 36:
                keyEvent=new KeyEvent(tabel,0,0,0,KeyEvent.VK_F8,' ');
                break;

            case 37:
                keyEvent=new KeyEvent(tabel,0,0,KeyEvent.CTRL_DOWN_MASK,KeyEvent.VK_F8,' ');
                break;

        }//switch no
        
        // The event is not posted to the event queue; it is handed straight to the table's key
        // handler, which runs at once on the current thread.
        if (keyEvent!=null)  tabel.keyPressed(keyEvent);
   }//actieUitvoeren

/*****************************************************************************/

}//ScreatorRightMousePopupMenu
