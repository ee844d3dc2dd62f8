/*
 * Serializable pair of an integer value and a display label; the value is held boxed and every
 * getter unboxes or converts it.
 */
package brasano;

import java.io.Serializable;

public class INT_KEUZE implements Serializable{
   
   private Integer waarde=0;
   private String benaming="-";
    
   public INT_KEUZE(int waarde, String benaming){
       this.waarde=waarde;
       this.benaming=benaming;
   }
            
   public int geefWaarde_int(){return waarde;}
   public double geefWaarde_double(){return (double)waarde;}
   public float geefWaarde_float(){return waarde.floatValue();}
   /**
    * shortValue and byteValue keep only the low bits, so a value of 300 reads back as byte 44.
    */
   public short geefWaarde_short(){return waarde.shortValue();}
   public byte geefWaarde_byte(){return waarde.byteValue();}
   public Integer geefWaarde_Integer(){return waarde;}
   
   public String geefBenaming(){return benaming;}
    
   
   
   public void schrijf_waarde(int waarde){this.waarde=waarde;}
   public void schrijf_benaming(String benaming){this.benaming=benaming;}
}
