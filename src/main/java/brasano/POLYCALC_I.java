/*
 * Stores eight parameters as plain objects and, once at construction, records for each whether its
 * runtime type is the expected one: Integer for type, current and original x and offset; Double
 * for value and both limits; int[] for the points. There are no setters, so the flags read by the
 * *_correct methods always describe the values the getters return.
 */
package brasano;

import java.io.Serializable;

public class POLYCALC_I implements Serializable{
    
    private Object TYPE=null;
    private Object WAARDE=null;
    private Object HL=null;
    private Object LL=null;
    private Object X_NU=null;
    private Object X_ORIGINEEL=null;
    private int[] PUNTEN=null;
    private Object OFFSET=null;
    
    
    // Foutcontrole
    
    private boolean type_b=false,waarde_b=false,hl_b=false,ll_b=false,x_nu_b=false,x_origineel_b=false,offset_b=false, punt_b=false;
    
    
    
    
    public POLYCALC_I(Object TYPE, Object WAARDE, Object HL, Object LL, Object X_NU, Object X_ORIGINEEL, int[] PUNTEN, Object OFFSET){
       this.TYPE=TYPE;
       this.WAARDE=WAARDE;
       this.HL=HL;
       this.LL=LL;
       this.X_NU=X_NU;
       this.X_ORIGINEEL=X_ORIGINEEL;
       this.PUNTEN=PUNTEN;
       this.OFFSET=OFFSET;
       
       
       // FOUT CONTROLE
       
          if(TYPE instanceof Integer) this.type_b=true;
          // An int passed here is boxed to Integer and fails the Double check, so 5 gives false
          // while 5.0 gives true; null fails every check.
          if(WAARDE instanceof Double)  this.waarde_b=true;
          if(HL instanceof Double)  this.hl_b=true;
          if(LL instanceof Double)  this.ll_b=true;
          if(X_NU instanceof Integer)  this.x_nu_b=true;
          if(X_ORIGINEEL instanceof Integer)  this.x_origineel_b=true;
          // PUNTEN is already declared int[], so this flag is true exactly when the points array
          // is non-null.
          if(PUNTEN instanceof int[])  this.punt_b=true;
          if(OFFSET instanceof Integer)  this.offset_b=true;
       
    }
    
    
    //Foutcontrole
    
    public boolean type_correct(){return type_b;}
    public boolean waarde_correct(){return waarde_b;}
    public boolean hl_correct(){return hl_b;}
    public boolean ll_correct(){return ll_b;}
    public boolean x_nu_correct(){return x_nu_b;}
    public boolean x_origineel_correct(){return x_origineel_b;}
    public boolean punten_correct(){return punt_b;}
    public boolean offset_correct(){return offset_b;}
    
    
    // get-functies
    
    public Object geef_type(){return TYPE;}
    public Object geef_waarde(){return WAARDE;}
    public Object geef_hl(){return HL;}
    public Object geef_ll(){return LL;}
    public Object geef_x_nu(){return X_NU;}
    public Object geef_x_origineel(){return X_ORIGINEEL;}
    public int[] geef_Arraypunten(){return PUNTEN;}
    public Object geef_offset(){return OFFSET;}
    
}
