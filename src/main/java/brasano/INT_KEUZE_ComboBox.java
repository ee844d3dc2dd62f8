/*
 * Combo box that shows the INT_KEUZE value as its selected index and writes each new index back
 * into that object.
 */
package brasano;

import java.awt.Font;
import java.awt.event.ItemEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class INT_KEUZE_ComboBox extends JComboBox{
   
   protected static final String EDIT="edit";  
   private final INT_KEUZE OBJ;
    
    public INT_KEUZE_ComboBox(INT_KEUZE OBJ, String[] TXT){
        this.OBJ=OBJ;
      
        this.setFont(new Font("sansserif",Font.PLAIN,11));
        this.setModel(new DefaultComboBoxModel<String>(TXT));
        this.setFocusable(false);
        
        
        // Selectie volgens de waarde in het Object OBJ
        this.setSelectedIndex((OBJ.geefWaarde_int()));
        
        
        
        
        this.addItemListener((ItemEvent evt) -> {
            OBJ.schrijf_waarde(this.getSelectedIndex());
        });
        
    }
   
}
