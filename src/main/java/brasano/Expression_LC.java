/*
 * Evaluates text queries against the LOGIC_CONTENT object stored at index 21 of a symbol array,
 * looking up a named variable among its inputs, outputs and internal variables.
 * evalueerLC_naarBoolean answers yes/no questions: whether the variable exists, its boolean init
 * value, and whether its connected tag or hardware I/O text is empty. evalueerLC returns the
 * looked-up value itself, or the size of one of the three tables. Both parse the query the same
 * way: the variable name sits between the marker ending in "C#" (or a bracketed class) and the
 * first '%', and the operand sits between the first and second '%'. Rows are read by position:
 * slot 0 is the name, slot 2 the type code, slot 3 the init value, and slots 4 and 6 hold text
 * read as connected tag or hardware I/O.
 */
package brasano;

/**
 * Holds only static methods and no state, so both methods are called without an instance.
 */
public class Expression_LC
{
  /**
   * controleer de expressie en geef resultaat in booleaanse status
   */
  public static boolean evalueerLC_naarBoolean(String pExpressie, Object [] pSymbool_5)
  {
    // Anything other than a LOGIC_CONTENT at index 21, including null, yields false; the array
    // must have at least 22 entries or the index throws.
    if (pSymbool_5[21] instanceof LOGIC_CONTENT)
    {
        int I=0,J=0;
        boolean subset = false;
        // A bracketed class limits the search, e.g. "#LC[IN]START%EXIST%" gives I=3 and J=6, so
        // className is "IN"; without brackets J lands on the '#' after 'C', e.g. "#LC#START%INIT%"
        // gives J=3 and H=9, and all three tables are searched.
        if (pExpressie.contains("[")&& pExpressie.contains("]"))
        {
            I = pExpressie.indexOf("[");
            J=pExpressie.indexOf("]");
            subset = true;
        }
        else
           J = pExpressie.indexOf("C#")+1;  //wijst positie aan {in, out, iv};
        int H = pExpressie.indexOf("%");
        String className = "ALL";
        if (subset)
          className = pExpressie.substring(I+1,J).toUpperCase();
        // The name must lie after J and before the first '%'; an expression without '%' (H = -1),
        // or with '%' before the marker, is answered with false.
        if (H<=J)
           return false;
        // With the examples above the name is "START"; it is upper-cased but compared to the
        // stored name as it stands, so only stored names in upper case can match.
        String variableName = pExpressie.substring(J+1,H).toUpperCase();
        String operand = pExpressie.substring(H+1);
        // The operand ends at the second '%'; without one, indexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException, so callers must close the operand with '%'.
        operand = operand.substring(0,operand.indexOf("%")).toUpperCase();


        LOGIC_CONTENT lc = (LOGIC_CONTENT)pSymbool_5[21];
        if (lc != null)
        {
          // Tables are searched in the order inputs, outputs, internal variables; the first branch
          // that returns decides, and a name match that returns nothing lets the search go on with
          // later rows and tables.
          if ((className.equals("IN"))||(className.equals("ALL")))
          {
            Object [][]ingangen = lc.geefIngangen();
            if (ingangen != null)
            {
              for (Object [] ingang : ingangen)
              {
                if (ingang[0] != null)
                {
                  if (variableName.equals(ingang[0].toString()))
                  {
                    if (operand.equals("EXIST"))
                    {
                      return true;
                    }else
                    {
                      if ((operand.equals("INIT"))||(operand.equals("INIT_VALUE")))
                      {
                        // INIT only yields true when slot 3 holds Boolean true; any other type,
                        // such as a number, gives false.
                        if (ingang[3] instanceof Boolean)
                          return ((Boolean)ingang[3]);
                        else
                           return false;
                      }
                      else
                      {
                        if ((operand.equals("CT"))||(operand.equals("CONNECTED TAG")))
                        {
                          // Slot 4 must not be null here, since toString is called on it without a
                          // check; the whole expression, not the operand, is tested for the
                          // literal suffixes, so the query must end in "%CT%NOT EMPTY" or
                          // "%CT%EMPTY" to get an answer.
                          String connected_tagName = ingang[4].toString().trim();
                          if (pExpressie.contains("%CT%NOT EMPTY"))
                          {
                            return !connected_tagName.isEmpty();
                          }
                          if (pExpressie.contains("%CT%EMPTY"))
                          {
                            return connected_tagName.isEmpty();
                          }
                        }
                        else
                        {
                          // The hardware I/O test only runs for rows with at least seven slots and
                          // a non-null slot 6; shorter rows fall through without a result.
                          if ((ingang.length >= 7)&&(ingang[6]!=null))
                          {
                            if ((operand.equals("HW_IO"))||(operand.equals("HARDWARE_IO")))
                            {
                              String hw_io = ingang[6].toString().trim();
                              if (pExpressie.contains("%NOT EMPTY"))
                                return !hw_io.isEmpty();
                              if (pExpressie.contains("%EMPTY"))
                                return hw_io.isEmpty();
                            }
                          }
                        }
                      }
                    }

                  }

                }
              }
            }
          }

          // Same lookup as for inputs, over the output rows, with identical slot meanings and the
          // same null requirement on slot 4.
          if ((className.equals("OUT"))||(className.equals("ALL")))
          {
            Object [][]uitgangen = lc.geefUitgangen();
            if (uitgangen != null)
            {
              for (Object [] uitgang : uitgangen)
              {
                if (uitgang[0] != null)
                {
                  if (variableName.equals(uitgang[0].toString()))
                  {
                    if (operand.equals("EXIST"))
                    {
                      return true;
                    }else
                    {
                      if ((operand.equals("INIT"))||(operand.equals("INIT_VALUE")))
                      {
                        if(uitgang[3] instanceof Boolean)
                          return((Boolean)uitgang[3]);
                        else
                           return false;
                      }
                      else
                      {
                        if ((operand.equals("CT"))||(operand.equals("CONNECTED TAG")))
                        {
                          String connected_tagName = uitgang[4].toString().trim();
                          if (pExpressie.contains("%CT%NOT EMPTY"))
                          {
                            return !connected_tagName.isEmpty();
                          }
                          if (pExpressie.contains("%CT%EMPTY"))
                          {
                            return connected_tagName.isEmpty();
                          }
                        }
                        else
                        {
                          if ((uitgang.length >= 7)&&(uitgang[6]!=null))
                          {
                            if ((operand.equals("HW_IO"))||(operand.equals("HARDWARE_IO")))
                            {
                              String hw_io = uitgang[6].toString().trim();
                              if (pExpressie.contains("%NOT EMPTY"))
                                return !hw_io.isEmpty();
                              if (pExpressie.contains("%EMPTY"))
                                return hw_io.isEmpty();
                            }
                          }
                        }
                      }
                    }

                  }

                }
              }
            }
          }

          if ((className.equals("IV"))||(className.equals("ALL")))
          {
            Object [][] interne_vars = lc.geefInterneVars();
            if (interne_vars != null)
            {
              for (Object [] iv : interne_vars)
              {
                if (iv[0] != null)
                {
                  if (variableName.equals(iv[0].toString()))
                  {
                    if (operand.equals("EXIST"))
                    {
                      return true;
                    }else
                    {
                      if ((operand.equals("INIT"))||(operand.equals("INIT_VALUE")))
                      {
                          if (iv[3] instanceof Boolean)
                            return (Boolean)iv[3];
                          else
                            return false;
                      }
                      else
                      {
                    if ((operand.equals("CT"))||(operand.equals("CONNECTED TAG")))
                    {
                      // Unlike inputs and outputs, internal-variable rows are checked for length
                      // and null before slot 4 is read as the connected tag.
                      if ((iv.length >= 5)&&(iv[4]!=null))
                      {
                        String connected_tagName = iv[4].toString().trim();
                        if (pExpressie.contains("%CT%NOT EMPTY"))
                        {
                          return !connected_tagName.isEmpty();
                        }
                        if (pExpressie.contains("%CT%EMPTY"))
                        {
                          return connected_tagName.isEmpty();
                        }
                      }
                    }
                    else
                    {
                      if ((iv.length >= 7)&&(iv[6]!=null))
                      {
                        if ((operand.equals("HW_IO"))||(operand.equals("HARDWARE_IO")))
                        {
                          String hw_io = iv[6].toString().trim();
                          if (pExpressie.contains("%NOT EMPTY"))
                             return !hw_io.isEmpty();
                          if (pExpressie.contains("%EMPTY"))
                             return hw_io.isEmpty();
                        }
                      }
                    }
                  }
                    }
                  }
                }
              }
            }
          }
        }
    }
    // Reached when the class is none of IN, OUT, IV or ALL, the name is not found, or no operand
    // branch produced a result.
    return false;
  }

  /**
   * controleer de expressie en geef resultaat in object status cq string waarde, inetegergetal, boolwaarde
   */
  public static Object evalueerLC(String pExpressie, Object [] pSymbool_5)
  {
    // Returns Integer 0 when index 21 holds no LOGIC_CONTENT; callers must handle String, Boolean,
    // Integer and raw row values as results.
    if (pSymbool_5[21] instanceof LOGIC_CONTENT)
    {
       LOGIC_CONTENT lc = (LOGIC_CONTENT)pSymbool_5[21];
       // The three size queries must match exactly, with no extra characters; they return the row
       // count as a String, and "0" for a missing table.
       switch (pExpressie)
       {
          case "#LC#IN_SIZE":
             Object [][]ingangen = lc.geefIngangen();
             if (ingangen == null)
                return "0";
             else
                return ""+ingangen.length;

          case "#LC#OUT_SIZE":
             Object [][]uitgangen = lc.geefUitgangen();
             if (uitgangen == null)
                return "0";
             else
               return ""+uitgangen.length;

          case "#LC#IV_SIZE":
             Object [][]interneVars = lc.geefInterneVars();
             if (interneVars == null)
                return "0";
             else
                return ""+interneVars.length;

           default:
             {
                // zoek positie van C# en %
                int J = pExpressie.indexOf("C#")+1;
                // No bracket form is parsed here: J is one past the start of "C#", or 0 if "C#" is
                // absent, so "#LC#START%TYPE_STRING%" gives J=3, H=9, name "START" and operand
                // "TYPE_STRING".
                int H = pExpressie.indexOf("%");
                // A '%' before the marker, or none at all, gives Boolean false, while H equal to J
                // skips the lookup and returns 0.
                if (H<J)
                   return false;
                if (H > J)
                {

                  String variableName = pExpressie.substring(J+1,H).toUpperCase();
                  String operand = pExpressie.substring(H+1);
                  // The operand is trimmed here but not in evalueerLC_naarBoolean, and again a
                  // second '%' is required or substring throws.
                  operand = operand.substring(0,operand.indexOf("%")).toUpperCase().trim();

                  // Inputs are searched first, then outputs, then internal variables; the first
                  // matching name with a handled operand returns, so a name present in several
                  // tables resolves to the input row for operands the input branch handles.
                  ingangen = lc.geefIngangen();
                  if (ingangen != null)
                  {
                    for (Object [] ingang : ingangen)
                    {
                      if (ingang[0] != null)
                      {
                        if (variableName.equals(ingang[0].toString()))
                        {
                           // INIT returns slot 3 as stored, which may be of any type or null.
                           if ((operand.equals("INIT"))||(operand.equals("INIT_VALUE")))
                           {
                              return ingang[3];
                           }else
                           {
                              if ((operand.equals("CT"))||(operand.equals("CONNECTED TAG")))
                              {
                                 // Slot 4 must be non-null, as it is converted to text without a
                                 // check.
                                 return ingang[4].toString().trim();
                              }
                              else
                              {
                                if (operand.equals("TYPE_STRING"))
                                {
                                    int type_omzettng_int = -1;
                                    if (ingang[2] instanceof INT_KEUZE)
                                        type_omzettng_int = ((INT_KEUZE)ingang[2]).geefWaarde_int();
                                    else
                                        if (ingang[2] instanceof Integer)
                                            type_omzettng_int = ((Integer)ingang[2]);
                                    // Maps the type code to a short letter, e.g. 2 gives "D";
                                    // codes outside 0 to 3 come back as an Integer, and -1 when
                                    // slot 2 is neither INT_KEUZE nor Integer.
                                    switch (type_omzettng_int)
                                    {
                                       //bool
                                       case 0 : return "B";
                                       //int
                                       case 1 : return "I";
                                       //double
                                       case 2 : return "D";
                                       //UserFBObject
                                       case 3: return "Obj";

                                       default : return type_omzettng_int;
                                    }
                                }
                                else
                                {
                                   if (operand.equals("%CT%EMPTY"))
                                   {
                                      if (ingang[4] != null)
                                        return ingang[4].toString().isBlank();
                                      else
                                        return true;
                                   }
                                   else
                                   {
                                      if (operand.equals("%CT%NOT EMPTY"))
                                      {
                                         if (ingang[4] != null)
                                           return !ingang[4].toString().isBlank();
                                         else
                                           return false;
                                      }else
                                      {
                                          if ((operand.equals("HW_IO"))||(operand.equals("HARDWARE_IO")))
                                          {
                                              if ((ingang!= null)&&(ingang.length >= 7)&&(ingang[6]!=null))
                                                  return ingang[6].toString().trim();
                                              else
                                                  return "-";
                                          }
                                      }
                                   }
                                }
                              }
                           }
                        }
                      }
                    }
                  }
                  // Output rows answer INIT, HW_IO and TYPE_STRING, but not the connected tag
                  // operand.
                  uitgangen = lc.geefUitgangen();
                  if (uitgangen != null)
                  {
                    for (Object [] uitgang : uitgangen)
                    {
                      if ((uitgang[0] != null))
                      {
                        if ((variableName.equals(uitgang[0].toString())))
                        {
                           if ((operand.equals("INIT"))||(operand.equals("INIT_VALUE")))
                           {
                              return uitgang[3];
                           }else
                            {
                              if ((operand.equals("HW_IO"))||(operand.equals("HARDWARE_IO")))
                              {
                                  // For internal variables HW_IO reads slot 4, while
                                  // for inputs and outputs it reads slot 6.
                                  if ((uitgang!= null)&&(uitgang.length >= 7)&&(uitgang[6]!=null))
                                       return uitgang[6].toString().trim();
                                  else
                                      return "-";
                              }
                              else
                              if (operand.equals("TYPE_STRING"))
                              {
                                 int type_omzettng_int = -1;
                                 if (uitgang[2] instanceof INT_KEUZE)
                                    type_omzettng_int = ((INT_KEUZE)uitgang[2]).geefWaarde_int();
                                  else
                                      if (uitgang[2] instanceof Integer)
                                            type_omzettng_int = ((Integer)uitgang[2]);

                                   switch (type_omzettng_int)
                                   {
                                      //bool
                                      case 0 : return "B";
                                      //int
                                      case 1 : return "I";
                                      //double
                                      case 2 : return "D";
                                      //UserFBObject
                                      case 3: return "Obj";

                                      default : return type_omzettng_int;
                                   }
                              }
                           }
                        }
                      }
                    }
                  }
                  // Internal variables answer only INIT and HW_IO.
                  interneVars = lc.geefInterneVars();
                  if (interneVars != null)
                  {
                    for (Object []interneVar: interneVars)
                    {
                      if (interneVar[0] != null)
                      {
                        if (variableName.equals(interneVar[0].toString()))
                        {
                           if ((operand.equals("INIT"))||(operand.equals("INIT_VALUE")))
                           {
                              return interneVar[3];
                           }else
                            {
                              if ((operand.equals("HW_IO"))||(operand.equals("HARDWARE_IO")))
                              {
                                  if ((interneVar!= null)&&(interneVar.length >= 5)&&(interneVar[4]!=null))
                                       return interneVar[4].toString().trim();
                                  else
                                      return "-";
                              }
                            }
                        }
                      }
                    }
                  }

               }
               // Integer 0 signals that no table produced an answer for this name and operand.
               return 0;
             }
       }




    }
    return 0;
  }
}
