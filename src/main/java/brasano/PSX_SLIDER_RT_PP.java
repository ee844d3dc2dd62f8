/*
 * Turns a mouse drag on a runtime slider symbol into a value and sends it. The constructor reads
 * the symbol's data array and the comma-separated parameters of its POPUP_NAMEN, finds the
 * symbol's row in the shared Program.actueleRTcommunicatieLijst, and picks a target: a screen text
 * index or a pair of tag names. bepaalWaardeEnVersturen maps each new mouse position to a value,
 * einde_slider_functie sends the final one, and list rows are written in place at columns 1 and 5.
 */
package brasano;

import program.Program;

import runtime.RT_MainPanel;

public class PSX_SLIDER_RT_PP {
    private Object[] slider_symbool=null;
    private String naamID="";
    private int muis_xpos0=0;
    private int muis_ypos0=0;
    
    private double symbool_Xrange=1.0;
    private double symbool_Yrange=1.0;
     
    private boolean Y_richting=false;
    
    
    
    
    private String[] VAR_delen=null;
    
    
    private double beginWaarde_slider=0.0;
    private double HLIM=1.0,LLIM=0.0;
    
    
    private double TRACK_WAARDE=0.0;
    public boolean VRIJGAVE=true;
    
    private String TRACK_WAARDE_TAG="GEEN_ADRES";
    private String TR_ACTIEF_TAG="GEEN_TR";
    
    
    private boolean SCHERMWAARDE_ACTIEF=false;
    private int SCHERMWAARDE_INDEX=-1;
    
    
    private double vorige_delta=0.0;
    
    private int symboolNr=-1;
    private String varNaam="";
    
    private int commLijstRegel=-1;
    private int commLijstOnderdrukking=40;
    
    private boolean PP=false;
    
    private RT_MainPanel hoofdClass;
    
    
    public PSX_SLIDER_RT_PP(RT_MainPanel hoofdClass, Object[] data, String naamID, int mouse_posX, int mouse_posY, boolean PP){
        this.hoofdClass=hoofdClass;
        this.slider_symbool=data;
        this.naamID=naamID;
        
        this.muis_xpos0=mouse_posX;
        this.muis_ypos0=mouse_posY;
        
        this.PP=PP;
        
        
        // Elements 11, 13 and 15 must be Integer objects, or the casts throw; the ranges are kept
        // as double so the later division is not integer division.
        symbool_Xrange=(int)this.slider_symbool[11];
        symbool_Yrange=(int)this.slider_symbool[13];
        
        
        symboolNr=(int)this.slider_symbool[15];
        
        
        
        // Deel alle class VAR op
        
        
        if( this.slider_symbool[19]instanceof POPUP_NAMEN){
            // Parts are upper-cased before splitting, so names in the data array and communication
            // list must match in upper case; parts 0 to 3 are read here, parts 4 and 5 later when
            // VRIJGAVE holds, and part 6 only if present.
            VAR_delen=CalcLib.JSsplit(((POPUP_NAMEN)this.slider_symbool[19]).geef_spec_Parameters().toUpperCase(), ",");
            varNaam=VAR_delen[1];
            
            Y_richting=VAR_delen[0].equals("Y");
            int aantal=0;
            
            // The data array is scanned as name/value pairs at even/odd indices; a matching value
            // must be a Double, or a Boolean for the part 6 name, or the cast throws.
            for(int i=0; i<this.slider_symbool.length; i+=2){
                if(VAR_delen[1].equals(this.slider_symbool[i])){
                  beginWaarde_slider=(double)this.slider_symbool[i+1];
                  aantal++;
                }
                else if(VAR_delen[2].equals(this.slider_symbool[i])){
                  HLIM=(double)this.slider_symbool[i+1];
                  aantal++;
                }
                else if(VAR_delen[3].equals(this.slider_symbool[i])){
                  LLIM=(double)this.slider_symbool[i+1];
                  aantal++;
                }
                else if(VAR_delen.length>=7 && VAR_delen[6].equals(this.slider_symbool[i])){
                  VRIJGAVE=(Boolean)this.slider_symbool[i+1];
                  aantal++;
                }
                
                if(aantal>=5) {break;}
            }
             
            // A limit part containing a dot is read as a literal number and overrides any value
            // found by name, so "100.0" gives HLIM 100.0, while "100" is only looked up as a name.
            if(VAR_delen[2].contains(".")){
                HLIM=Double.parseDouble(VAR_delen[2].trim());
            }
            if(VAR_delen[3].contains(".")){
                LLIM=Double.parseDouble(VAR_delen[3].trim());
            }
        }
        
        
        // Als slider vrijgegeven is, controleer nu de soort parameter
        
        if(VRIJGAVE){
            
            commLijstRegel=zoek_PSX_SLIDER_waardeInCommLijst(this.naamID, symboolNr, this.varNaam, PP);
            
             // The prefix is 14 characters long; for "$$SCREEN_TEXT[3]" the rest is "3]", the
             // bracket is at position 1, and SCHERMWAARDE_INDEX becomes 3.
             if(VAR_delen[4].startsWith("$$SCREEN_TEXT[")){
              
              String z=VAR_delen[4].substring(14);
              int lengte=z.indexOf("]");
              
              this.SCHERMWAARDE_INDEX=Integer.parseInt(z.substring(0,lengte));
              this.SCHERMWAARDE_ACTIEF=true;
              this.TRACK_WAARDE_TAG=VAR_delen[4];
            
              
            }else if(this.slider_symbool[17] instanceof ID_TXT_RT_CMD){        
                
                this.SCHERMWAARDE_ACTIEF=false;
                
                String x=this.naamID;
                
                // Tags are built from the name without a trailing XB95 or XC95: for "ABC1XB95",
                // part 4 "CV_VALUE" gives tag "ABC1" and "CV_SP" gives "ABC1SP".
                if((x.endsWith("XB95") || x.endsWith("XC95"))){
                   x=x.substring(0,(x.length()-4));
                }
                
                String y=VAR_delen[4];
                
                if(y.equals("CV_VALUE")){y="";}
                if(y.startsWith("CV_")){y=y.substring(3);}
                
                TRACK_WAARDE_TAG=x+y;
                
                
                // commlijst onderdrukking
                
                
                if(Program.actueleRTcommunicatieLijst.length>this.commLijstRegel &&  commLijstRegel>=0){
                    if(Program.actueleRTcommunicatieLijst[this.commLijstRegel].length>1){
                       Program.actueleRTcommunicatieLijst[this.commLijstRegel][1]=commLijstOnderdrukking;
                    }
                    if(Program.actueleRTcommunicatieLijst[this.commLijstRegel].length>5){
                       Program.actueleRTcommunicatieLijst[this.commLijstRegel][5]=beginWaarde_slider;
                    }
                }
                
               
                
                y=VAR_delen[5];
                if(y.startsWith("CV_")){y=y.substring(3);}
                TR_ACTIEF_TAG=x+y;
            } 
        }
    }
    
     /**
      * With X direction, symbool_Xrange 200 and a 50 pixel move right, delta_start is 0.25; with
      * limits 0 to 100 that adds 25, so a start of 40 gives 65, clamped to the limits. In Y
      * direction, an upward move raises the value.
      */
     public void bepaalWaardeEnVersturen(int muis_xpos1, int muis_ypos1){
         
         
         // Bepaal de relatieve verplaatsing tov de beginpositie van de muis
         
         double delta_start=0.0;
         if(Y_richting){delta_start=(double)(muis_ypos0-muis_ypos1)/symbool_Yrange;}
         else {delta_start=(double)(muis_xpos1-muis_xpos0)/symbool_Xrange;} 
         
         // Only a change of more than 0.02 of the symbol range since the last applied delta is
         // used, which at a range of 200 means more than 4 pixels.
         if(Math.abs(delta_start-vorige_delta)>0.02){
             vorige_delta=delta_start;
             double delta=(delta_start)*(HLIM-LLIM);
             TRACK_WAARDE=Math.min(Math.max(beginWaarde_slider+delta,LLIM),HLIM);
             
              if(this.SCHERMWAARDE_ACTIEF){hoofdClass.updateTekstInSchermTeksten(SCHERMWAARDE_INDEX, ""+TRACK_WAARDE);}
              else if(commLijstRegel!=-1){
                  Program.actueleRTcommunicatieLijst[this.commLijstRegel][1]=commLijstOnderdrukking;
                  Program.actueleRTcommunicatieLijst[this.commLijstRegel][5]=TRACK_WAARDE;
              }
         }
         
     }
     
     /**
      * Sends one batch in this order: TR_ACTIEF_TAG true, the value, then TR_ACTIEF_TAG false; in
      * screen text mode nothing is sent and the flag is only cleared.
      */
     public void einde_slider_functie(){
         if(this.SCHERMWAARDE_ACTIEF){
           this.SCHERMWAARDE_ACTIEF=false;
         }
         else{
             Program.commandosVersturenNaarCommunicatie(new String[][]{
                {""+this.TR_ACTIEF_TAG,""+true},
                {""+this.TRACK_WAARDE_TAG,""+this.TRACK_WAARDE},
                {""+this.TR_ACTIEF_TAG,""+false}});
         }
     }
     
     public void PSX_SLIDER_waarde_actief(){
         if(!(SCHERMWAARDE_ACTIEF)){
            if(commLijstRegel>-1 && commLijstRegel<Program.actueleRTcommunicatieLijst.length){Program.actueleRTcommunicatieLijst[commLijstRegel][1]=commLijstOnderdrukking;}
         }
     }
                 
    
    
    /**
     * Returns the first row whose column 2 equals symboolNr and whose column 4 equals varNaam, or
     * -1; with PP the name may match column 0 or 3, otherwise only column 3, and column 2 must
     * hold an Integer for the cast.
     */
    private int zoek_PSX_SLIDER_waardeInCommLijst(String naamID, int symboolNr, String varNaam, boolean PP){
        int rij=-1;
        
        if(PP){
            for(int i=0; (i<Program.actueleRTcommunicatieLijst.length);i++){
                 
                   if( (naamID.equals(Program.actueleRTcommunicatieLijst[i][0])|| naamID.equals(Program.actueleRTcommunicatieLijst[i][3])) && 
                        (symboolNr==(int)Program.actueleRTcommunicatieLijst[i][2]) && 
                        (varNaam.equals(Program.actueleRTcommunicatieLijst[i][4])
                      )){return i;}
            }
        }
        else{ 
        
           for(int i=0; (i<Program.actueleRTcommunicatieLijst.length);i++){
                if( (naamID.equals(Program.actueleRTcommunicatieLijst[i][3])) && (symboolNr==(int)Program.actueleRTcommunicatieLijst[i][2]) &&  (varNaam.equals(Program.actueleRTcommunicatieLijst[i][4]))){rij=i; break;}
           }
        }
        
        return rij;
    }
}
