package brasano;

public class Expression_V2
/*
 * Hiermee kunnen ingevoerde berekeningen als strings die " +,-,*,/,%,MAX,MIN " bevatten, berekend worden als double
 *
 *  Extra: MAX{expressie1|expressie2} en MIN{expressie1|expressie2}
 *
 */
{

    private static String expressie1;
    private static String expressie2;
    private static double value1;
    private static double value2;

    
    public static int evalueer_int(String expressie)
    // alleen getal (int)
    {
        return (int) Math.round(evalueer(expressie));
    }
            
    public static double evalueer(String expressie)
    // Berekent in argument verwerkte ingevoerde expressie
    // Argument = alle getallen hebben decimaalteken als "."
    {
        if (expressie.isEmpty()) 
            return 0.0000; 
        else
        {
            // Rewriting "--" as "+" lets a subtraction of a negative number, such as "5--3", parse
            // as 5+3 rather than splitting into a minus with an empty operand.
            expressie = expressie.replaceAll("--","+");
            String mode = "";
            double max = 0, min = 0, gewoon = 0;
            
            // controleer op MAX of MIN
            if (expressie.startsWith("MAX{"))
            {
                mode = "MAX";
            }    
            else if (expressie.startsWith("MIN{"))  
            {    
                mode = "MIN";
            }  
            // bereken max, min of "gewone expressie"
            if (!mode.equals(""))
            {
                // The text between "MAX{" or "MIN{" and the first "|" is the first operand, and
                // the last character is dropped as the closing brace. A nested "|" inside the
                // first operand would therefore split at the wrong place.
                expressie1 = expressie.substring(4,expressie.indexOf("|"));
                expressie2 = expressie.substring(expressie.indexOf("|")+1,expressie.length()-1);
                // The expressie and value fields are static and shared, so concurrent calls on
                // different threads overwrite each other's operands.
                value1 = evaluate(expressie1.toCharArray(), 0, expressie1.length());
                expressie1 = null;
                value2 = evaluate(expressie2.toCharArray(), 0, expressie2.length());
                expressie2 = null;
            }
            else
            {
                expressie1 = expressie;
                value1 = evaluate(expressie1.toCharArray(), 0, expressie1.length());
                expressie1 = null;
            }
            // Controleer / gebruik berekende uitslag max en min
            switch (mode) 
            {
                case "MAX": 
                    max = Math.max(value1,value2);
                    return max; 
                case "MIN":
                    min = Math.min(value1,value2);
                    return min;
            }
            // ANDERS gewone expressie
            gewoon = value1;
            return gewoon;
        }
    }
    
    
    /**
     * The scan runs right to left and splits at the first operator it finds at depth 0, so
     * "8-2-1" splits into (8-2)-1, giving 5. A first pass looks for + and - only and a second for
     * * / and %, so "1+2*3" splits at '+' into 1 plus 2*3, giving 7.
     */
    private static double evaluate(char[] instructions, int beginIndex, int endIndex)
    // Recursievely evalueer deel expressie in argument op FLOATS
    {
        if(endIndex == beginIndex) 
            return 0.0000;
        boolean SystemNumber = true;
        int count = 0;
        // Verwijder haakjes als aan begin en einde ze allebei staan en bij elkaar horen
        if(instructions[endIndex - 1] == ')' && instructions[beginIndex] == '('
                && buitensteHaakjesPaar(instructions, beginIndex, endIndex))
        {
            beginIndex++;
            endIndex--;
            if(endIndex == beginIndex) 
                return 0.0000;
        }
        // wenselijke operatie vinden - controleer op haakjes, ook gelijk voor "number"
        for (int pass = 0; pass < 2; pass++) // eerst + en -, daarna * / en %
        for (int i = endIndex - 1; i >= beginIndex; i--)
        {
            if(instructions[i] == ')')
                count++;
            else if(instructions[i] == '(')
                count--;
            else if(count == 0 && (pass == 1 || instructions[i] == '+' || instructions[i] == '-'))
            {
                // op 0 level - by order of evaluation
                if(i > beginIndex)
                {
                    // A '+' or '-' right after 'E' is the sign of an exponent, as in "1E-3", so it
                    // is not an operator. However, the 'E' itself fails the digit check below, so
                    // such a number still evaluates to 0.
                    if(instructions[i] == '+' && instructions[i - 1] != 'E') // addition or subtraction
                        return evaluate(instructions, beginIndex, i) + evaluate(instructions, i + 1, endIndex);
                    else if(instructions[i] == '-' && instructions[i - 1] != 'E' && "*/%".indexOf(instructions[i - 1]) < 0) 
                        return evaluate(instructions, beginIndex, i) - evaluate(instructions, i + 1, endIndex);
                    else if(instructions[i] == '*') // multiplication
                        return evaluate(instructions, beginIndex, i) * evaluate(instructions, i + 1, endIndex);
                    else if(instructions[i] == '/') // division
                        return evaluate(instructions, beginIndex, i) / evaluate(instructions, i + 1, endIndex);
                    else if(instructions[i] == '%') // modulus
                        return evaluate(instructions, beginIndex, i) % evaluate(instructions, i + 1, endIndex);
                }
                else 
                {
                    // At the first position, the left operand is empty and evaluates to 0. So "-5"
                    // becomes 0-5, and a leading '*' or '/' gives 0 or 0/x.
                    if(instructions[i] == '+') // value is positif (i = begin)
                        return evaluate(instructions, beginIndex, i) + evaluate(instructions, i + 1, endIndex);
                    else if(instructions[i] == '-') // negatief
                        return evaluate(instructions, beginIndex, i) - evaluate(instructions, i + 1, endIndex);
                    else if(instructions[i] == '*') // multiplication
                        return evaluate(instructions, beginIndex, i) * evaluate(instructions, i + 1, endIndex);
                    else if(instructions[i] == '/') // division
                        return evaluate(instructions, beginIndex, i) / evaluate(instructions, i + 1, endIndex);
                    else if(instructions[i] == '%') // modulus
                        return evaluate(instructions, beginIndex, i) % evaluate(instructions, i + 1, endIndex);
                }
            }
            // controleer op number
            if ((instructions[i] >= '0' && instructions[i] <= '9') || instructions[i] == '.') {}
            else
                SystemNumber = false;
        }
        // Geen operator gevonden: alleen cijfers en punten worden als getal gelezen
        if(SystemNumber)
            return Double.parseDouble(new String(instructions, beginIndex, endIndex - beginIndex));
        // Of retourneer 0.0000
        return 0.0000;
    }
    
    /**
     * The depth drops to 0 before the last character when the first bracket closes early, as in
     * "(1)+(2)". In that case the outer brackets are not one pair.
     */
    private static boolean buitensteHaakjesPaar(char[] instructions, int beginIndex, int endIndex)
    // true als het haakje op beginIndex pas sluit op endIndex - 1
    {
        int diepte = 0;
        for (int i = beginIndex; i < endIndex - 1; i++)
        {
            if (instructions[i] == '(')
                diepte++;
            else if (instructions[i] == ')')
                diepte--;
            if (diepte == 0)
                return false;
        }
        return true;
    }
}
