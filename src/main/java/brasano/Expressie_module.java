package brasano;

import java.io.Serializable;

/**
 * Holds an expression string with its variable table and a type conversion object.
 */
public class Expressie_module implements Serializable
{
     private String                                                            expressie = "";
     private Object [][]                                                    variabelen = null;
     private Object                                                            omzettingVanGrondtype = null;

  /**
   * default constructor van expressie module
   *
   * @param pStringWaarde hierin de expressie als string
   * @param pVariabelen hierin de variabelen
   * @param pOmzettingVanGrondtype hierin type omzetting van grondtype
   */
   public Expressie_module(String pStringWaarde, Object [][] pVariabelen, Object pOmzettingVanGrondtype)
   {
      expressie = pStringWaarde;
      variabelen = pVariabelen;
      omzettingVanGrondtype = pOmzettingVanGrondtype;
   }

   public void schrijfGrondType(Object pOmzettingVanGrondtype)
   {
      omzettingVanGrondtype = pOmzettingVanGrondtype;
   }


/**
    * functie om via een pointer een expresie te zetten
    * @param pStringWaarde
    */
   public void schrijfExpressie(String pStringWaarde)
   {
      expressie = pStringWaarde ;
   }

 /**
    * functie om via een pointer de variabelen te zetten
    * @param pVariabelen
    */
   public void schrijfVariabelen(Object [][] pVariabelen)
   {
      variabelen = pVariabelen;
   }

   /**
    * schrijf een variabele , als deze nog niet bestaat wordt deze aangemaakt
    *
    * @param pVariableNaam hierin naam variabele
    * @param pWaarde hierin huidige waarde van variabele
    */
   public void schrijfVariabele(String pVariableNaam, Object pWaarde)
   {
      // -1 means the stored type in slot 2 is left unchanged.
      schrijfVariabele(pVariableNaam, -1, pWaarde);
   }


   /**
    * schrijf een variabele , als deze nog niet bestaat wordt deze aangemaakt
    *
    * @param pVariableNaam hierin naam variabele
    * @param pTypeObjectVanWaarde hierin als type objet vn de waarde
    * @param pWaarde hierin waarde van variabele
    */
   public void schrijfVariabele(String pVariableNaam, int pTypeObjectVanWaarde, Object pWaarde)
   {
      // Names are compared without case and stored in upper case.
      String variableNaam = pVariableNaam.toUpperCase();
      // With no table, an empty table is started and the variable is appended to it, so the
      // null branches below never run.
      if (variabelen ==null)
         variabelen = new Object[0][];
      boolean ok = false;
      for (Object [] variabele : variabelen)
      {
         // rows are {index, name, type, value}
         if (variabele[1].toString().toUpperCase().equals(variableNaam))
         {
            // A matching row shorter than 4 entries is skipped, and a new row may then be
            // appended.
            if (variabele.length > 3)
            {
               if (pTypeObjectVanWaarde != -1)
                  variabele[2] = pTypeObjectVanWaarde;
               variabele[3] = pWaarde;
               ok = true;
               break;
            }
         }
      }
      if (!ok)
      {
         //nieuwe variabele toevoegen
         int lengte = 0;
         if (variabelen == null)
            lengte = 1;
         else
           lengte = variabelen.length+1;
         Object [][] nieuwe_variable = new Object[lengte][];
         if (variabelen != null)
            System.arraycopy(variabelen, 0, nieuwe_variable, 0, variabelen.length);
         // A new row is laid out as [1-based index, name, type, value]; the array grows by one
         // entry per addition.
         nieuwe_variable[lengte-1] = new Object[]{lengte, variableNaam, pTypeObjectVanWaarde, pWaarde};
         variabelen = nieuwe_variable;
      }
   }

/**
    * functie om de waarde van expressie te geven
    * @return String hierin de stringexpressie
    */
  public String geefExpresie()
  {
     return expressie;
  }

  /**
    * functie om de variabelen te geven
    * @return Object[][] hierin de variabelen
    */
  public Object [][] geefVariabelen()
  {
     return variabelen;
  }

  /**
   * functie om type omzetting te geven
   * @return  Object hierin de omzetting obj vn de expresiewaarde
   */
  public Object geefGrondType ()
   {
      return omzettingVanGrondtype;
   }

}
