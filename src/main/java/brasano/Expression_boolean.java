/*
 * Evaluates a boolean expression given as text. evalueer2_bool repeatedly takes the innermost
 * parenthesis pair and turns its number comparisons (through verwerkVergelijkGetallen and
 * vergelijkGetallen) and bracketed text checks into the words true or false. The recursive
 * evaluate then combines those words with &, | and ^. Each reduced pair is replaced in the working
 * string by its result, so outer pairs only ever see words and operators. haakjesParen supplies
 * the pair positions, and booleanOms lets true and false be compared as the numbers 1.0 and 0.0.
 */
package brasano;

public class Expression_boolean
{

  /**
   * Works on the range from beginIndex up to, but not including, endIndex. That range should hold
   * only true/false words joined by &, | and ^, possibly in parentheses. An empty range gives
   * false.
   */
  private static boolean evaluate(final char[] instructions, int beginIndex, int endIndex) {
		if (endIndex == beginIndex) {
			return false;
		} else {
			int count = 0;

			// Verwijder haakjes als aan begin en einde ze allebei staan, wijzig indexes
			if (instructions[endIndex - 1] == ')' && instructions[beginIndex] == '(') {
				// One outer pair is dropped, so "(true&false)" is read as "true&false". A range of
				// just "()" gives false.
				beginIndex += 1;
				endIndex--;
				if (endIndex == beginIndex) {
					return false;
				}
			}

			// wenselijke operatie vinden - controleer op haakjes
			int i;
			// The scan runs right to left, with ')' adding one to the depth and '(' taking one
			// away, so only operators outside all parentheses count. The first &, | or ^ met at
			// depth 0 splits the range, with no precedence among the three: "true|false&false"
			// splits at '&' into (true|false) & false, giving false.
			for (i = endIndex - 1; i >= beginIndex; i--) {
				if (instructions[i] == ')') {
					count++;
				} else if (instructions[i] == '(') {
					count--;
				} else if (count == 0) {
					// op 0 level - by order of evaluation
					if (instructions[i] == '&') // logische AND
					{
						// Java's && and || short-circuit, so the right part is evaluated only when
						// the left part does not already decide the result. The ^ branch always
						// evaluates both parts.
						return evaluate(instructions, beginIndex, i) && evaluate(instructions, i + 1, endIndex);
					} else if (instructions[i] == '|') // logische OR
					{
						return evaluate(instructions, beginIndex, i) || evaluate(instructions, i + 1, endIndex);
					} else if (instructions[i] == '^') // logische XOR
					{
						return evaluate(instructions, beginIndex, i) ^ evaluate(instructions, i + 1, endIndex);
					}
				}
			}

			// With no operator at depth 0, Boolean.parseBoolean gives true only for the word true
			// in any case. "1", "!true" or any other leftover text gives false.
			return Boolean.parseBoolean(new String(instructions, beginIndex, endIndex - beginIndex));
		}
	}

    /**
     * Example: "!(1>2)" is wrapped as "(!(1>2))". The inner pair "1>2" becomes "false", giving
     * "(!false)". That pair is then folded to "true", so the call returns true.
     */
    public static boolean evalueer2_bool(String berekening)
    /*  Evalueert een booleaanse expressie met haakjes, !, &, |, ^, vergelijkingen van getallen
        en tekstcontroles tussen [ ] (NOTEMPTY, EMPTY, STARTSWITH, CONTAINS, ENDSWITH, EQUALS, NOTEQUALS)
    */
    {
        // Common literal inputs are answered before any parsing. "1", "!0" and the true forms give
        // true, and "0", "!1" and the false forms give false. TRUE and FALSE match in any case.
        if (berekening.equals("1") || berekening.toUpperCase().equals("TRUE")
         || berekening.equals("!0") || berekening.toUpperCase().equals("!FALSE") || berekening.toUpperCase().equals("!(FALSE)"))
        {
            return true;
        }
        if (berekening.equals("!1") || berekening.toUpperCase().equals("!TRUE") 
         || berekening.equals("0") || berekening.toUpperCase().equals("FALSE"))
        {
            return false;
        }
        
	// operatoren zonder spaties:
	// * 		haakjes 	() 
	// *		NOT		!
	// *		AND		&
	// *		OR		|
	// *		XOR		^
	// *		vergelijkingen	> >= < <= == != <>
        boolean output = false;
        // Spaces are removed and one outer pair is added. This way the loop always finds a pair to
        // start from, and its last reduction leaves a bare true or false.
        berekening = "(" + CalcLib.vervangTekstInString(berekening, " ", "") + ")";
        // The loop is capped at 100 rounds. A round that cannot reduce a pair (unequal counts of
        // '(' and ')', or a bad index) leaves berekening unchanged, and without the cap the loop
        // would never end.
        int aantalLussen = 0;
        
        while (berekening.contains("(") && aantalLussen < 100) 
        // verwerk eerst haakjes, binnenste paar eerst
        {
            // Positions of every '(' and ')' are fetched afresh each round, because each
            // replacement shifts them.
            int[] beginHaak = CalcLib.bepaalSplitTekenInString(berekening, "(");
            int[] eindHaak = CalcLib.bepaalSplitTekenInString(berekening, ")");
            if (beginHaak.length == eindHaak.length)
            {
                // The last pair belongs to the rightmost '('. No '(' follows it, so it encloses no
                // further pair and is the innermost one.
                int[][] haakjesPaar = haakjesParen(beginHaak, eindHaak);
                // laatste paar (dus binnenste) verwerken
                if (haakjesPaar.length >= 1)
                {
                    int beginIndex = haakjesPaar[haakjesPaar.length-1][0];
                    int eindIndex = haakjesPaar[haakjesPaar.length-1][1];
                    // When no ')' follows a '(', haakjesParen leaves its closing position at 0.
                    // That fails the eindIndex <= beginIndex test, so the error is printed and the
                    // round is spent without change.
                    if (beginIndex + 1 < 1 || beginIndex >= berekening.length() || eindIndex <= beginIndex
                        || eindIndex < 1 || eindIndex >= berekening.length())
                    {
                        System.out.println("ERROR = " + berekening + "; beginIndex = " + beginIndex + "; eindIndex = " + eindIndex);
                    }
                    else
                    {
                        // toCompute keeps the original case so that the pair can be found and
                        // replaced in berekening later. toCompute2 is the lower-cased working copy
                        // that gets rewritten.
                        String toCompute = berekening.substring(beginIndex + 1, eindIndex), toCompute2 = toCompute.toLowerCase();
                        int i = 0;
		
			// Negated words are folded, with the inner replacement running first: "!!false"
			// becomes "!true" and then "false". This repeats, up to 100 times, while a negated
			// word is left.
			while ((toCompute2.contains("!false") || toCompute2.contains("!true")) && i < 100)
			{
			    toCompute2 = CalcLib.vervangTekstInString(CalcLib.vervangTekstInString(toCompute2,"!false","true"),"!true","false");
			    i++;
                        }
                        //--- Verwerken expressies met getallen ---
                        if (toCompute2.contains(">") || toCompute2.contains("<") || toCompute2.contains("="))
                        // vergelijkingen van getallen vervangen door true of false
                        {
                            // This runs only when '>', '<' or '=' appears. Every operand between
                            // &, | and ^ that holds a comparison is then rewritten as true or
                            // false; plain booleans stay as they are.
                            toCompute2 = verwerkVergelijkGetallen(toCompute2);
                        }
                        //--- Verwerken expressies met woorden / string ---
                        if (toCompute2.contains("[") && toCompute2.contains("]"))
                        /*  zoek de uitdrukkingen, vervang de resultaten
                            Procedure:
                                a. vind [ en ]
                                b. bepaal de instructie aan het begin
                                c. vervang door true of false
                        */
                        {
                            // Each piece after a '[' starts with a check keyword and holds its
                            // ']', possibly followed by an operator and the next operand. Text
                            // checks use the form keyword#first#second, as in
                            // "[startswith#ab#abc]".
                            String[] uitsplits1 = CalcLib.JSsplit(toCompute2, "[");
                            for (String uitsplits11 : uitsplits1) 
                            {
                                // A trailing operator belongs before the next '[' and is cut off.
                                // The piece is then cut just after its first ']', so "[" plus the
                                // piece is exactly the check text to replace.
                                if (uitsplits11.endsWith("&") || uitsplits11.endsWith("|") || uitsplits11.endsWith("^"))
                                 uitsplits11 = uitsplits11.substring(0,uitsplits11.length()-1);
                                if (uitsplits11.contains("]"))
                                 uitsplits11 = uitsplits11.substring(0, uitsplits11.indexOf("]") + 1);
                                if (uitsplits11.contains("]")) 
                                {
                                    // The text between the keyword and the ']' is the check's
                                    // argument; the ']' itself is left out.
                                    String naarLezen_Controle = uitsplits11.substring(0, uitsplits11.indexOf("]")).toUpperCase();
                                    // The keywords are tested in upper case against an upper-cased
                                    // copy of the check, and "NOTEQUALS" comes after
                                    // "EQUALS" in the chain.
                                    if (naarLezen_Controle.startsWith("NOTEMPTY"))
                                    {
                                        // NOTEMPTY is true when anything is left after the
                                        // keyword: "[notemptyabc]" gives true and "[notempty]"
                                        // gives false. Spaces were already removed, so the
                                        // argument starts right after the keyword.
                                        String Leeg = CalcLib.vervangTekstInString(naarLezen_Controle,"NOTEMPTY","").trim();
                                        if (Leeg.trim().isEmpty()) 
                                        {
                                            toCompute2 = CalcLib.vervangTekstInString(toCompute2,
                                             "[" + uitsplits11, "false");
                                        } 
                                        else 
                                        {
                                            toCompute2 = CalcLib.vervangTekstInString(toCompute2,
                                             "[" + uitsplits11, "true");
                                        }
                                    } 
                                    else if (naarLezen_Controle.startsWith("EMPTY")) 
                                    {
                                        // EMPTY gives the reverse: "[empty]" gives true and
                                        // "[emptyx]" gives false.
                                        String Leeg = CalcLib.vervangTekstInString(naarLezen_Controle, "EMPTY", "").trim();
                                        if (Leeg.isEmpty()) 
                                        {
                                            toCompute2 = CalcLib.vervangTekstInString(toCompute2,
                                             "[" + uitsplits11, "true");
                                        } 
                                        else 
                                        {
                                            toCompute2 = CalcLib.vervangTekstInString(toCompute2,
                                             "["+ uitsplits11, "false");
                                        }
                                    } 
                                    else if (naarLezen_Controle.startsWith("STARTSWITH")) 
                                    {
                                        // Text up to the first '#' is dropped; the part between
                                        // the first and second '#' is the prefix, and the rest is
                                        // the text tested. "[startswith#ab#abc]" gives prefix
                                        // "AB", text "ABC" and true. With fewer than two '#'
                                        // signs, substring(0, -1) throws
                                        // StringIndexOutOfBoundsException.
                                        String test = CalcLib.vervangTekstInString(naarLezen_Controle,
                                         "STARTSWITH", "").trim();
                                        String invoer = test.substring(test.indexOf("#") + 1);

                                        String initial = invoer.substring(0, invoer.indexOf("#")).toUpperCase();
                                        String attribuut = invoer.substring(invoer.indexOf("#") + 1).toUpperCase();

                                        if (attribuut.startsWith(initial)) {
                                            toCompute2 = CalcLib.vervangTekstInString(toCompute2,
                                             "[" + uitsplits11, "true");
                                        } else {
                                            toCompute2 = CalcLib.vervangTekstInString(toCompute2,
                                             "[" + uitsplits11, "false");
                                        }
                                    } 
                                    else if (naarLezen_Controle.startsWith("CONTAINS")) 
                                    {
                                        // Uses the same layout as STARTSWITH. It is true when the
                                        // text after the second '#' contains the part between the
                                        // two '#' signs, as in "[contains#b#abc]".
                                        String test = CalcLib.vervangTekstInString(naarLezen_Controle,
                                         "CONTAINS", "").trim();
                                        String invoer = test.substring(test.indexOf("#") + 1);

                                        String initial = invoer.substring(0, invoer.indexOf("#")).toUpperCase();
                                        String attribuut = invoer.substring(invoer.indexOf("#") + 1).toUpperCase();

                                        if (attribuut.contains(initial)) 
                                        {
                                            toCompute2 = CalcLib.vervangTekstInString(toCompute2,
                                             "[" + uitsplits11, "true");
                                        } 
                                        else 
                                        {
                                            toCompute2 = CalcLib.vervangTekstInString(toCompute2,
                                             "[" + uitsplits11, "false");
                                        }
                                    } 
                                    else if (naarLezen_Controle.startsWith("ENDSWITH")) 
                                    {
                                        // True when the text after the second '#' ends with the
                                        // part between the two '#' signs: "[endswith#bc#abc]"
                                        // gives true.
                                        String test = CalcLib.vervangTekstInString(naarLezen_Controle,
                                         "ENDWITH", "").trim();
                                        String invoer = test.substring(test.indexOf("#") + 1);

                                        String initial = invoer.substring(0, invoer.indexOf("#")).toUpperCase();
                                        String attribuut = invoer.substring(invoer.indexOf("#") + 1).toUpperCase();
                                        if (attribuut.endsWith(initial)) 
                                        {
                                            toCompute2 = CalcLib.vervangTekstInString(toCompute2,
                                             "[" + uitsplits11, "true");
                                        } 
                                        else 
                                        {
                                            toCompute2 = CalcLib.vervangTekstInString(toCompute2,
                                             "[" + uitsplits11, "false");
                                        }
                                    } 
                                    else if (naarLezen_Controle.startsWith("EQUALS")) 
                                    {
                                        // The two parts are compared as whole strings after
                                        // upper-casing, so "[equals#ab#AB]" is true.
                                        String test = CalcLib.vervangTekstInString(naarLezen_Controle, 
                                                "EQUALS", "").trim();
                                        String invoer = test.substring(test.indexOf("#") + 1);

                                        String initial = invoer.substring(0, invoer.indexOf("#")).toUpperCase();
                                        String attribuut = invoer.substring(invoer.indexOf("#")
                                                + 1).toUpperCase();
                                        if (attribuut.equals(initial)) 
                                        {
                                            toCompute2 = CalcLib.vervangTekstInString(toCompute2,
                                             "[" + uitsplits11, "true");
                                        } 
                                        else 
                                        {
                                            toCompute2 = CalcLib.vervangTekstInString(toCompute2,
                                             "[" + uitsplits11, "false");
                                        }
                                    } 
                                    else if (naarLezen_Controle.startsWith("NOTEQUALS")) 
                                    {
                                        // Gives the opposite of EQUALS on the same two parts.
                                        String test = CalcLib.vervangTekstInString(naarLezen_Controle,
                                         "NOTEQUALS", "").trim();
                                        String invoer = test.substring(test.indexOf("#") + 1);

                                        String initial = invoer.substring(0, invoer.indexOf("#")).toUpperCase();
                                        String attribuut = invoer.substring(invoer.indexOf("#") + 1).toUpperCase();
                                        if (!attribuut.equals(initial)) 
                                        {
                                            toCompute2 = CalcLib.vervangTekstInString(toCompute2, 
                                             "[" + uitsplits11, "true");
                                        } else 
                                        {
                                            toCompute2 = CalcLib.vervangTekstInString(toCompute2, 
                                             "[" + uitsplits11, "false");
                                        }
                                    }
                                }
                            }
                        }
                        
                        // vervang het haakjespaar door de uitkomst
                        if (evaluate(toCompute2.toCharArray(), 0, toCompute2.length())) 
                        {
                            // At this point every comparison and check is a word, so evaluate can
                            // combine them. The whole pair, parentheses included, gives way to the
                            // result, so "(1<2&true)" becomes "true".
                            berekening = CalcLib.vervangTekstInString(berekening, "(" + toCompute + ")", "true");
                        } 
                        else 
                        {
                            berekening = CalcLib.vervangTekstInString(berekening, "(" + toCompute + ")", "false");
                        }
                    }
                }
            }
            // The count goes up on every round, including rounds that changed nothing.
            aantalLussen++;
        }

	int i = 0;
	// Negated words still left in berekening are folded here, in the same way as inside the loop.
	while ((berekening.contains("!false") || berekening.contains("!true")) && i < 100)
	{
	    berekening = CalcLib.vervangTekstInString(CalcLib.vervangTekstInString(berekening,"!false",
                    "true"),"!true","false");
	    i++;
        }
        // A fully reduced input is just "true" or "false", and the parenthesised forms and "1" are
        // also accepted as they stand. Any other leftover text goes to evaluate, which gives false
        // unless it combines true words.
        switch (berekening)
        {
            case "(false)" -> output = false;
            case "false" -> output = false;
            case "(true)" -> output = true;
            case "true" -> output = true;
            case "1" -> output = true;
            default -> output = evaluate(berekening.toCharArray(), 0, berekening.length());
        }
        return output;
    }
    
    /**
     * &, | and ^ are first turned into a common marker, so one split yields every operand. Each
     * operand holding a comparison is then replaced in the original string by its result.
     */
    private static String  verwerkVergelijkGetallen (String input)
    /* Splits de invoer op &, | en ^ en vervang elke vergelijking van getallen door true of false
    */
    {
        // Results are written into returnString, which keeps the original operators. input only
        // serves as the marked copy used for splitting.
        String returnString = input;
        input = CalcLib.vervangTekstInString(input, "&", "#?#");
	input = CalcLib.vervangTekstInString(input, "|", "#?#");
	input = CalcLib.vervangTekstInString(input, "^", "#?#");
	String[] vergelijkingen = CalcLib.JSsplit(input,"#?#");
        int positie = 0;
        for (String vergelijking : vergelijkingen) 
        {
             // Operands without '>', '<' or '=' (plain words or bracketed checks) are skipped and
             // leave positie where it is.
             if (!(vergelijking.contains(">") || vergelijking.contains("<") || vergelijking.contains("=")))
             {
                continue;
             }
             // positie moves past each replacement, so the search for the next operand starts
             // after it. For "1<2&1<2" the two equal operands are found at 0 and then at 5, giving
             // "true&true".
             int at = returnString.indexOf(vergelijking, positie);
             if (vergelijkGetallen(vergelijking)) 
             {
                returnString = returnString.substring(0, at) + "true" + returnString.substring(at + vergelijking.length());
                positie = at + "true".length();
             }
             else
             {
                returnString = returnString.substring(0, at) + "false" + returnString.substring(at + vergelijking.length());
                positie = at + "false".length();
             }
        }
        return returnString;
    }
    
    /**
     * Compares the two numbers on either side of one operator. When no operator matches, as with a
     * single '=', the result is false.
     */
    public static boolean vergelijkGetallen(String berekening) 
    /*  Gaat om ==, <, >, <=, >=, !=, <>
        Een voorafgaande "!(" keert de uitkomst om
    */
    {
        boolean uitslag = false;
        boolean vergelijking = false;
        // After "!(" or "(" is stripped, only the text before the first ')' is used: "!(3<=2)" is
        // read as "3<=2" with the result inverted.
        if (berekening.startsWith("!(")) 
        {
            vergelijking = true;
            berekening = berekening.substring(2);
        }
        else if (berekening.startsWith("("))
        {
            berekening = berekening.substring(1);
        }
        if (berekening.contains(")")) 
        {
            berekening = berekening.substring(0,berekening.indexOf(")"));
        }
        // The two-character operators are tested before '<' and '>', because "2<=3" also contains
        // '<' and "1<>2" contains both.
        if (berekening.contains("==")) 
        {
            String[] uits = CalcLib.JSsplit(berekening, "==");
            uits = booleanOms(uits);
            // Negation is done by using the opposite operator: "!(3<=2)" evaluates 3>2 and so
            // gives true.
            if (vergelijking)
            {
                uitslag = Double.parseDouble(uits[0])!=Double.parseDouble(uits[1]);
            }
            else
            {
                uitslag = Double.parseDouble(uits[0])==Double.parseDouble(uits[1]);
            }
        } 
        else if (berekening.contains("<=")) 
        {
            String[] uits = CalcLib.JSsplit(berekening, "<=");
            uits = booleanOms(uits);
            if (vergelijking)
            {
                uitslag = Double.parseDouble(uits[0])>Double.parseDouble(uits[1]);
            } 
            else 
            {
                uitslag = Double.parseDouble(uits[0])<=Double.parseDouble(uits[1]);
            }
        } 
        else if (berekening.contains(">=")) 
        {
            String[] uits = CalcLib.JSsplit(berekening, ">=");
            uits = booleanOms(uits);
            if (vergelijking)
            {
                uitslag = Double.parseDouble(uits[0])<Double.parseDouble(uits[1]);
            } 
            else 
            {
                uitslag = Double.parseDouble(uits[0])>=Double.parseDouble(uits[1]);
            }
        } 
        else if (berekening.contains("!=") || berekening.contains("<>")) 
        {
            // "<>" is turned into "!=", so a single split covers both spellings.
            String[] uits = CalcLib.JSsplit(
                    CalcLib.vervangTekstInString(berekening,"<>","!="), "!=");
            uits = booleanOms(uits);
            // Only this branch checks for empty sides, giving false when one is empty. In the
            // other branches an empty or non-numeric side makes Double.parseDouble throw
            // NumberFormatException.
            if (!uits[0].isEmpty() && !uits[1].isEmpty()) 
            {
                if (vergelijking)
                {
                    uitslag = Double.parseDouble(uits[0])==Double.parseDouble(uits[1]);
                }
                else
                {
                    uitslag = Double.parseDouble(uits[0])!=Double.parseDouble(uits[1]);
                }
            }
        } 
        else if (berekening.contains("<")) 
        {
            String[] uits = CalcLib.JSsplit(berekening, "<");
            uits = booleanOms(uits);
            if (vergelijking)
            {
                uitslag = Double.parseDouble(uits[0])>Double.parseDouble(uits[1]);
            } 
            else 
            {
                uitslag = Double.parseDouble(uits[0])<Double.parseDouble(uits[1]);
            }
        } 
        else if (berekening.contains(">")) 
        {
            String[] uits = CalcLib.JSsplit(berekening, ">");
            uits = booleanOms(uits);
            if (vergelijking)
            {
                uitslag = Double.parseDouble(uits[0])<Double.parseDouble(uits[1]);
            } 
            else 
            {
                uitslag = Double.parseDouble(uits[0])>Double.parseDouble(uits[1]);
            }
        }
        return uitslag;
    }

    /**
     * Changes the given array in place and returns that same array. The match ignores case, and
     * any other entry, numbers included, stays as it is, so "true==1" compares 1.0 with 1 and
     * holds.
     */
    private static String[] booleanOms(String[] input)
    // zet TRUE / FALSE om naar 1.0 / 0.0
    {
        for (int i=0;i<input.length;i++)
        {
            String uitsl = input[i].toUpperCase();
            if (uitsl.equals("TRUE"))
            {
                input[i] = "1.0";
            }
            else if (uitsl.equals("FALSE"))
            {
                input[i] = "0.0";
            }
        }
        return input;
    }
      
    /**
     * Goes from the last '(' back to the first, and each one takes the first unused entry of eh
     * that lies after it. When positions are listed left to right, the pairs nest properly:
     * "(a(b)c)" has '(' at 0 and 2 and ')' at 4 and 6, giving [2,4] first and then [0,6]. A '('
     * with no free ')' after it keeps 0 as its closing position.
     */
    private static int[][] haakjesParen(int[] ha, int[] eh)
    /* Koppel posities van openingshaakjes aan sluithaakjes
    *  [[beginhaak_1, eindhaak_1],[beginh_2, eindh_2], ...]
    */
    {
        int[][] haakjesParen = new int[ha.length][2];
        int[] eindHaakjes_kopie = new int[eh.length];
        
        // Used closings are marked -1 in this copy, so the caller's array of positions is not
        // changed.
        System.arraycopy(eh, 0, eindHaakjes_kopie, 0, eh.length);
       
        for (int i=haakjesParen.length-1;i>=0;i--)
        {
            haakjesParen[i][0] = ha[i];
            int gezochtTekenAt = haakjesParen[i][0];
            for (int j=0;j<eindHaakjes_kopie.length;j++)
            {
                int haak = eindHaakjes_kopie[j];
                if (haak > gezochtTekenAt)
                {
                    haakjesParen[i][1] = haak;
                    eindHaakjes_kopie[j] = -1;
                    break;
                } 
            }
        }
        return haakjesParen;
    }
        
}
