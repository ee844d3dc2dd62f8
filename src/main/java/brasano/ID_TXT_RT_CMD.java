/*
 * Serializable record holding two text identifiers, a selection flag, an integer command code, two
 * navigation strings, and, for the 11 and 12 variants, an active flag plus an initial integer
 * value. Each getter returns one field and each setter replaces one field without any check, so
 * nulls and any integer are kept exactly as passed.
 */
package brasano;

import java.io.Serializable;

/**
 * Instances are stored through standard Java serialization, so renaming a field or changing its
 * type changes the stored form that earlier saved objects were written with.
 */
public class ID_TXT_RT_CMD implements Serializable {
    
    private  String ID_TXT=""; 
    private  String ID_TXT2=""; 
    
    private boolean GESELECTEERD=false;
    
    
    private int RT_CMD=0;
    
    private String RT_NAV="";
    private String RT_NAV_ATL="";
    
    private boolean RT_CMD11_ACTIEF=false;
    private boolean RT_CMD12_ACTIEF=false;
    
    private int RT_CMD11_INIT_WAARDE=0;
    private int RT_CMD12_INIT_WAARDE=0;
    
    
    /**
     * The only constructor assigns all ten fields, so the initial values in the field declarations
     * are always overwritten; null strings are stored as given and later returned unchanged by the
     * getters.
     */
    public ID_TXT_RT_CMD(String _ID_TXT, String _ID_TXT2, boolean geselecteerd, int RT_CMD, String RT_NAV, String RT_NAV_ATL, boolean RT_CMD11_ACT, boolean RT_CMD12_ACT, int RT_CMD11_INIT, int RT_CMD12_INIT){
        this.ID_TXT=_ID_TXT;
        this.ID_TXT2=_ID_TXT2;
      
        this.GESELECTEERD=geselecteerd;
        
        this.RT_CMD=RT_CMD;
        this.RT_NAV=RT_NAV;
        this.RT_NAV_ATL=RT_NAV_ATL;
        
        this.RT_CMD11_ACTIEF=RT_CMD11_ACT;
        this.RT_CMD12_ACTIEF=RT_CMD12_ACT;
        this.RT_CMD11_INIT_WAARDE=RT_CMD11_INIT;
        this.RT_CMD12_INIT_WAARDE=RT_CMD12_INIT;
    }

    
    // get-functies
   public String geef_id_txt(){return ID_TXT;}
   public String geef_id_txt2(){return ID_TXT2;}
    public boolean geef_geselecteerd(){return GESELECTEERD;}
   
   public int geef_rt_cmd(){return RT_CMD;}
   public String geef_rt_nav(){return RT_NAV;}
   public String geef_rt_nav_atl(){return RT_NAV_ATL;}
   
    public boolean geef_rt_cmd11_actief(){return RT_CMD11_ACTIEF;}
    public boolean geef_rt_cmd12_actief(){return RT_CMD12_ACTIEF;}
    
    public int geef_rt_cmd11_init_waarde(){return RT_CMD11_INIT_WAARDE;}
    public int geef_rt_cmd12_init_waarde(){return RT_CMD12_INIT_WAARDE;}
    
    
    
    //set-functies
    
   public void set_ID_TXT(String id_txt){this.ID_TXT=id_txt;}
   public void set_ID_TXT2(String id_txt2){this.ID_TXT2=id_txt2;}
    
    public void setGeselecteerd(boolean geselecteerd){this.GESELECTEERD=geselecteerd;}
   
   public void set_RT_CMD(int CMD){this.RT_CMD=CMD;}
   public void set_RT_NAV(String CMD){this.RT_NAV=CMD;}
   public void set_RT_NAV_ATL(String CMD){this.RT_NAV_ATL=CMD;}
   
    public void set_RT_CMD11_ACTIEF(boolean b){this.RT_CMD11_ACTIEF=b;}
    public void set_RT_CMD12_ACTIEF(boolean b){this.RT_CMD12_ACTIEF=b;}
    
    public void set_RT_CMD11_INIT_WAARDE(int b){this.RT_CMD11_INIT_WAARDE=b;}
    public void set_RT_CMD12_INIT_WAARDE(int b){this.RT_CMD12_INIT_WAARDE=b;}
    
    
}
