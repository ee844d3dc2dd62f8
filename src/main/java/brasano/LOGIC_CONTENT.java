/*
 * Holds one logic block: an identifier, tables for inputs, outputs, internal variables and extra
 * information, and the logic itself as text lines. The constructor keeps the passed arrays
 * themselves, whereas each array writer stores a new outer array with the same row references, and
 * each getter hands out the held array.
 */
package brasano;

import java.io.Serializable;

public class LOGIC_CONTENT implements Serializable{
   
    private String Logica_ID="";
    private Object[][] ingangen=null;
    private Object[][] uitgangen=null;
    private Object[][] interneVariabelen=null;
    private String[] logica=null;
    private Object[][] extraInformatie=null;
    
    public LOGIC_CONTENT(String logica_ID, Object[][] ingangen,Object[][] uitgangen,Object[][] interneVariabelen,String[] logica,Object[][] extraInfo){
        this.Logica_ID=logica_ID;
        this.ingangen=ingangen;
        this.uitgangen=uitgangen;
        this.interneVariabelen=interneVariabelen;
        this.logica=logica;
        this.extraInformatie=extraInfo;
    }
    
    
    
    // Methodes voor uitlezen
    public String geefID(){return Logica_ID;}
    public Object[][] geefIngangen(){return ingangen;}
    public Object[][] geefUitgangen(){return uitgangen;}
    public Object[][] geefInterneVars(){return interneVariabelen;}
    public String[] geefLogica(){return logica;}
    public Object[][] geefExtraInformatie(){return extraInformatie;}
    
    
    // Methodes voor schrijven
    public void schrijfID(String logica_ID){Logica_ID=logica_ID;}
    
    /**
     * Only the outer array is copied, so changing a row's contents through the caller's table also
     * shows here, but replacing a whole row in the caller's outer array does not; a null argument
     * leaves the current table.
     */
    public void schrijfIngangenArray(Object[][] data){
        if(data!=null){
            ingangen=new Object[data.length][];
            System.arraycopy(data, 0, ingangen, 0, ingangen.length);
        }
    }
    
    public void schrijfUitgangenArray(Object[][] data){
        if(data!=null){
           uitgangen=new Object[data.length][];
            System.arraycopy(data, 0, uitgangen, 0, uitgangen.length);
        }
    }
    
    public void schrijfInternVarsArray(Object[][] data){
       // Unlike the other writers, null clears the internal variables instead of keeping them.
       if(data!=null){
           interneVariabelen=new Object[data.length][];
           System.arraycopy(data, 0, interneVariabelen, 0, interneVariabelen.length); 
       }
       else {interneVariabelen=null;}
    }
    
    
    public void schrijfLogica(String[] regels){
        if(regels!=null){
            // Strings cannot change, so this copy shares nothing modifiable with the caller's
            // array.
            logica=new String[regels.length];
            System.arraycopy(regels, 0, logica, 0, logica.length);
        }
    }
    
    
    
    public void schrijfExtraInformatieArray(Object[][] data){
        if(data!=null){
            extraInformatie=new Object[data.length][];
            System.arraycopy(data, 0, extraInformatie, 0, extraInformatie.length);
        }
    }
    
    
    
    
    
}
