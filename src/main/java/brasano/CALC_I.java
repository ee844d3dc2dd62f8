package brasano;

import java.io.Serializable;

/**
 *
 * Bevat de velden te gebruiken voor een schuifregister
 */
public class CALC_I implements Serializable
{
   /**
    * Fields are untyped; callers must check the matching *_correct flag before casting what the
    * getters return.
    */
   private Object    TYPE = null,          //GRONDTYPE omzetting
                            WAARDE = null,        //waarde
                            HL = null,            //hoge limiet
                            LL = null,            //lage limiet
                            X_NU = null,          //scherm positie X1 en Y1
                            X_ORIGINEEL = null,      //positie en size nav. EI , X1 ,Y1
							 PUNT = null,          //positie van het punt in xi en yi
                            OFFSET = null;             //diverse (oa comst data)
	/**
	 * Flags are fixed in the constructor and never recomputed; a null argument leaves its flag
	 * false.
	 */
	private boolean type_b = false,    //Grondtype omzetting
                           waarde_b = false,  //waarde
                           hl_b = false,      //hoge limiet
                           ll_b = false,      //lage limiet
                           x_nu_b = false,    //scherm positie X1 en Y1
                           x_origineel_b = false,     //scherm positie nav. EI , X1 ,Y1
						   punt_b = false,   //positie van het punt in xi en yi
                           offset_b = false;    //diverse

	/**
	 * default constructor schuifregister
	 * @param pType Objct hierin typeomzetting
	 * @param pWaarde Object hierin current Value
	 * @param pHL Object hierin hoog limiet
	 * @param pLL Object hierin laag limiet
	 * @param pPositie Object hierin huidige positie
	 * @param pOrigineleDplx Object hierin dplx positie
	 * @param pPunt Object hierin huidige xi,yi
	 * @param pOffset Object hierin offset voor comset
	 */
   public CALC_I(Object pType, Object pWaarde, Object pHL, Object pLL,	Object pPositie, Object pOrigineleDplx,
                 Object pPunt, Object pOffset)
   {
      // Arguments are stored as given, so a wrong type is kept and only reported through its flag.
      TYPE = pType;
      WAARDE = pWaarde;
      HL = pHL;
      LL = pLL;
      X_NU = pPositie;
      X_ORIGINEEL = pOrigineleDplx;
      PUNT = pPunt;
      OFFSET = pOffset;
      // TYPE, X_NU, X_ORIGINEEL, PUNT and OFFSET must be Integer; a Long or Short also fails the
      // check.
      if (TYPE instanceof Integer)
		 type_b = true;
	  // WAARDE, HL and LL must be Double; a Float or Integer value leaves the flag false.
	  if (WAARDE instanceof Double)
	     waarde_b = true;
	  if (HL instanceof Double)
	     hl_b = true;
	  if (LL instanceof Double)
	     ll_b = true;
	  if (X_NU instanceof Integer)
	     x_nu_b = true;
      if (X_ORIGINEEL instanceof Integer)
		 x_origineel_b = true;
      if (PUNT instanceof Integer)
		 punt_b = true;
      if (OFFSET instanceof Integer)
		 offset_b = true;
   }


/**
 * @return Boolean hierin type_b
 */
   public boolean type_correct()
   {
   	return type_b;
   }

   /**
    * @return Boolean hierin waarde ok
    */
   public boolean waarde_correct()
   {
   	return waarde_b;
   }

   /**
    * @return Boolean hierin hoge limiet ok
    */
   public boolean hl_correct()
   {
   	return hl_b;
   }

   /**
    * @return Boolean hierin lage limiet ok
    */
   public boolean ll_correct()
   {
   	return ll_b;
   }

   /**
    * @return Boolean hierin x_nu ok
    */
   public boolean x_nu_correct()
   {
   	return x_nu_b;
   }

   /**
    * @return Boolean hierin orig. x ok
    */
   public boolean x_origineel_correct()
   {
   	return x_origineel_b;
   }

   /**
    * @return Boolean hierin punt ok
    */
   public boolean punt_correct()
   {
   	return punt_b;
   }

   /**
    * @return Boolean hierin offset ok
    */
   public boolean offset_correct()
   {
   	return offset_b;
   }


/**
    *
    * @return Object hierin grondtype;
    */
   public Object geef_type()
   {
      return TYPE;
   }

   /**
    *
    * @return Object hierin waarde
    */
   public Object geef_waarde()
   {
      return WAARDE;
   }

   /**
    *
    * @return Object hierin bovenlimiet
    */
   public Object geef_hl()
   {
      return HL;
   }

   /**
    *
    * @return Object hierin lager limiet
    */
   public Object geef_ll()
   {
      return LL;
   }

   /**
    *
    * @return  Object hierin nieuwe positie
    */
   public Object geef_x_nu()
   {
      return X_NU;
   }

   /**
    *
    * @return Object hierin oude positie
    */
   public Object geef_x_origineel()
   {
      return X_ORIGINEEL;
   }

   /**
    *
    * @return Object hierin punt
    */
   public Object geef_punt()
   {
      return PUNT;
   }

   /**
    *
    * @return  Object hierin offset
    */
   public Object geef_offset()
   {
      return OFFSET;
   }


}
