/*
 * Sends a text message by requesting a URL built from a format template: two labels and the
 * URL-encoded message, optionally prefixed with the date and time from CalcLib, fill its format
 * specifiers in order. The response stream is opened and closed unread, and I/O errors are only
 * printed.
 */
package veldenor;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import brasano.CalcLib;

public class chatcode {
    
    
    // het bericht wordt verstuurd door de opgemaakte URL op te vragen
    public static void sendMessage(final String URLstring, final String osoortInfoTop, final String osoortInfoOnder, String bericht, boolean withTimeDate) {
        
        if (withTimeDate){
            String strToUse = CalcLib.invullenTijdEnDatum("##YY-##MM-##DD : ##hh:##mm:##ss : ");
            bericht=strToUse + bericht;
        }
        
        String URLPlus = String.format(URLstring,osoortInfoTop,osoortInfoOnder,URLEncoder.encode(bericht, StandardCharsets.UTF_8));
        URLConnection conn ;
        try {
            URL urLink = new URL(URLPlus);
            conn = urLink.openConnection();
            BufferedInputStream buf = new BufferedInputStream(conn.getInputStream());
            buf.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        } 

    }
}
