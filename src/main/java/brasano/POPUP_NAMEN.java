/*
 * Holds the names for a popup and its automatically generated sheet: popup name, sheet name, a
 * parameter string for that sheet, two KKS descriptions and a KKS unit. The constructor keeps
 * values exactly as passed, while each schrijf_ setter trims its argument first;
 * geef_spec_Parameters is the only getter that rewrites a value.
 */
package brasano;

import java.io.Serializable;

/**
 * Handelt alle bijkomende informatie af voor het Autogenererend schermsheet
 * 
 */
public class POPUP_NAMEN implements Serializable{
    
    private String popupNaam="-";
    private String autogen_sheetNaam="";
    private String autogen_sheet_parameters="-";
    private String KKS_omschrijving="";
    private String KKS_omschrijving2="";
    private String KKS_eenheid="";
     
     /**
      * Overwrites every field default, so null or untrimmed strings passed here are exactly what
      * the getters return.
      */
     public POPUP_NAMEN(String Naam, String autogen_sheetnaam, String autogen_sheet_parameters,String KKS_omschr,String KKS_omschr2, String KKS_eenheid){
         this.popupNaam=Naam;
         this.autogen_sheetNaam=autogen_sheetnaam;
         this.autogen_sheet_parameters=autogen_sheet_parameters;
         
         this.KKS_omschrijving=KKS_omschr;
         this.KKS_omschrijving2=KKS_omschr2;
         
         this.KKS_eenheid=KKS_eenheid;
     }
    
     
     /**
      * @return Returnt popupNaam
      */
     public String geef_popupNaam(){return this.popupNaam;}
     
     /**
      * @return Returnt autogen_sheetNaam;
      */
     public String geef_autogen_SheetNaam(){return this.autogen_sheetNaam;}
     
     /**
      * @return Returnt de parameters voor de autogen_SheetNaam, of "-" als er geen zijn
      */
     
     public String geef_spec_Parameters(){
         
         // Null, empty and "-" all come back as "-"; a string of spaces given to the constructor
         // is not empty and is returned as is, while the same string given to the setter is
         // trimmed to empty and so reads back as "-".
         if(this.autogen_sheet_parameters!=null && !this.autogen_sheet_parameters.isEmpty() && !this.autogen_sheet_parameters.equals("-")){return  this.autogen_sheet_parameters;}
         else return "-";
     }
     
     /**
      * @return de Omschrijving van het KKS
      */
     public String geef_KKS_omschrijving(){return this.KKS_omschrijving;}
     
     public String geef_KKS_omschrijving2(){return this.KKS_omschrijving2;}
     
     
     
     
     /**
      * @return De eenheid voor het KKS
      */
     public String geef_KKS_eenheid() {return this.KKS_eenheid;}
     
     /**
      * trim is called on the argument, so a null argument throws NullPointerException.
      */
     public void schrijf_popupNaam(String naam){popupNaam=naam.trim();}
     public void schrijf_sheetNaam(String naam){autogen_sheetNaam=naam.trim();}
     public void schrijf_autogen_sheetParameters_String(String data){autogen_sheet_parameters=data.trim();}
     public void schrijf_KKS_omschrijving(String data){KKS_omschrijving=data.trim();}
     public void schrijf_KKS_omschrijving2(String data){KKS_omschrijving2=data.trim();}
     public void schrijf_KKS_eenheid(String data){KKS_eenheid=data.trim();}
     
}
