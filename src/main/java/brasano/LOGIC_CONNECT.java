/*
 * Holds three row tables of objects, for inputs, outputs and extra data, which can be replaced as
 * a whole through GeneralFunctions.kopieren_Array or grown one row at a time. The getters return
 * the held arrays themselves, and after the no-argument constructor all three are null until
 * written.
 */
package brasano;

import java.io.Serializable;

public class LOGIC_CONNECT implements Serializable{
    
    private Object[][] ingangen_data, uitgangen_data, extra_data;

    public LOGIC_CONNECT(Object[][] ingangen_data, Object[][] uitgangen_data, Object[][] extra_data) {
        this.ingangen_data = ingangen_data;
        this.uitgangen_data = uitgangen_data;
        this.extra_data = extra_data;
    }
    
    public LOGIC_CONNECT(){}
    
    
    
    
    public void schrijf_ingangenData(Object[][] data){
        // A null input table becomes an empty one, while the output and extra writers ignore null
        // and keep their current table.
        if(data!=null) this.ingangen_data=GeneralFunctions.kopieren_Array(data);
        else this.ingangen_data=new Object[0][];
    }
    
    
    public void toevoegenIngang(Object[] _array){
        if(this.ingangen_data==null){
           this.ingangen_data=new Object[1][];
           this.ingangen_data[0]=_array;
        }
        else{
           // Grows by copying the row references into an array one longer and storing the new row,
           // held by reference, at the end; three rows become four, with the new row at index 3.
           Object[][] data = new Object[this.ingangen_data.length+1][];
           System.arraycopy(this.ingangen_data, 0, data, 0, this.ingangen_data.length);
           data[(data.length-1)]=_array;
           this.ingangen_data=data;
        }
    }
    
    
    
    public void schrijf_uitgangenData(Object[][] data){ if(data!=null) this.uitgangen_data=GeneralFunctions.kopieren_Array(data);}
    
    public void toevoegenUitgang(Object[] _array){
        if(this.uitgangen_data==null){
           this.uitgangen_data=new Object[1][];
           this.uitgangen_data[0]=_array;
        }
        else{
           Object[][] data = new Object[this.uitgangen_data.length+1][];
           System.arraycopy(this.uitgangen_data, 0, data, 0, this.uitgangen_data.length);
           data[(data.length-1)]=_array;
           this.uitgangen_data=data;
        }
    }
    
    public void schrijf_extraData(Object[][] data){if(data!=null) this.extra_data=GeneralFunctions.kopieren_Array(data);}
    
    
    public Object[][] geef_ingangen_data(){return ingangen_data;}
    public Object[][] geef_uitgangen_data(){return uitgangen_data;}
    public Object[][] geef_extra_data(){return extra_data;}
    
    
}
