/*
 * Replaces each entity listed in EENHEDEN by the character paired with it.
 */
package brasano;

public class HTML_TEKENS
{

private static final String[][] EENHEDEN =
{{"&#38;","&"}};


public static String vervangHTML_tekens(String input)
{
    String returnString = input;
    for (String [] vervang : EENHEDEN)
    {
        returnString = CalcLib.vervangTekstInString(returnString, vervang[0] , vervang [1]);
    }
    return returnString;
}


}
