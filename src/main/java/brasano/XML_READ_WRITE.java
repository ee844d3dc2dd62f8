/*
 * Converts chart trend data and table rows to and from XML files through the standard DOM builder
 * and transformer APIs, in two writer and reader pairs. The trend pair stores a TREND root with
 * FILE, FILLPOINTER and SIZE, ten Y1MINMAX to Y10MINMAX elements and a TRENDPOINTS list of POINT
 * elements, and reads them back into a fixed-order Object array. The data-list pair stores a root
 * named by the caller with DESCRIPTION, File, DateAndTime and SIZE, plus DATAPOINTS whose POINT
 * attributes are the column names, and reads rows back as strings for the headers it is given.
 * Both readers go through parseXMLFile, which turns any read or parse failure into an unchecked
 * IllegalStateException. The writers instead catch parser, transformer and DOM exceptions and
 * return normally. All methods are static and share no state.
 */
package brasano;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
******************************************************************************************
* XML-READ en WRITE tools
******************************************************************************************
*/
public class XML_READ_WRITE{

/**
******************************************************************************************
* Methode om een WAARDEN ARRAY naar XML te schrijven. 
******************************************************************************************
*/
public static void WRITE_XML_TREND(File file, String file_name, int fillPointer, int indexFillPointer, double[] y1MinMax ,double[] y2MinMax , double[] y3MinMax, double[] y4MinMax, double[] y5MinMax, double[] y6MinMax, double[] y7MinMax, double[] y8MinMax, double[] y9MinMax ,double[] y10MinMax,  double[] s1, double[] s2, double[] s3, double[] s4, double[] s5, double[] s6, double[] s7, double[] s8, double[] s9, double[] s10, double[] timeData){
    // The whole document is built in memory and only handed to the transformer at the end, so an
    // exception thrown while building leaves the target file untouched.
    try { 
        DocumentBuilderFactory documentFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder documentBuilder = documentFactory.newDocumentBuilder();
        Document document = documentBuilder.newDocument();
        // Root element
        Element rootElement = document.createElement("TREND");          
        // file-naam
        Element filename = document.createElement("FILE");
        // file_name is stored as given and is independent of the File the document is written to.
        filename.setTextContent(file_name);
        // Fillpointer opslaan
        Element fillPointerElement = document.createElement("FILLPOINTER");
        fillPointerElement.setTextContent(String.valueOf(fillPointer));    
        // Index voor wegschrijven vulpointer
        Element index_fillPointerElement = document.createElement("SIZE");
        // READ_XML_TREND finds this value by the SIZE tag, so the tag names here and there must
        // stay in step.
        index_fillPointerElement.setTextContent(String.valueOf(indexFillPointer));

        // Child order is FILE, FILLPOINTER, SIZE, then the ten min-max elements, then TRENDPOINTS;
        // the reader looks everything up by tag name, so this order only shapes the file layout.
        rootElement.appendChild(filename);
        rootElement.appendChild(fillPointerElement);
        rootElement.appendChild(index_fillPointerElement);
        
        // Y-MINIMA EN MAXIMA
        for(int i=1; i<11; i++){
            // Each pass maps i to a tag and its array, e.g. i = 3 gives the tag Y3MINMAX with
            // y3MinMax; i runs from 1 to 10, so every case is hit once.
            double[] minMax = null;
            String waarde    = "";            
            switch (i){
                case 1:
                    waarde = "Y1MINMAX";
                    minMax = y1MinMax;
                    break;
                case 2:
                    waarde = "Y2MINMAX";
                    minMax = y2MinMax;
                    break;
                case 3:
                    waarde = "Y3MINMAX";
                    minMax = y3MinMax;
                    break;
                case 4:
                    waarde = "Y4MINMAX";
                    minMax = y4MinMax;
                    break;
                case 5:
                    waarde = "Y5MINMAX";
                    minMax = y5MinMax;
                    break;
                case 6:
                    waarde = "Y6MINMAX";
                    minMax = y6MinMax;
                    break;
                case 7:
                    waarde = "Y7MINMAX";
                    minMax = y7MinMax;
                    break;
                case 8:
                    waarde = "Y8MINMAX";
                    minMax = y8MinMax;
                    break;
                case 9:
                    waarde = "Y9MINMAX";
                    minMax = y9MinMax;
                    break;
                case 10:
                    waarde = "Y10MINMAX";
                    minMax = y10MinMax;
                    break;                    
            }
            
            // Only index 0 as MIN and index 1 as MAX are written, and further values are ignored;
            // a null or shorter array throws a runtime exception the catch clause does not cover,
            // so it reaches the caller.
            Element minmax = document.createElement(waarde);
            minmax.setAttribute("MIN", String.valueOf(minMax[0]));
            minmax.setAttribute("MAX", String.valueOf(minMax[1]));
            rootElement.appendChild(minmax);
        }
        
        // The point count comes from s1 alone; s2 to s10 and timeData must each be at least that
        // long, because every point reads index j from all eleven arrays.
        Element rootSubElement = document.createElement("TRENDPOINTS");
        int lengte = s1.length;        
        for(int j=0; j<lengte; j++){
            Element element = document.createElement("POINT");
            // String.valueOf writes Java's own double text, including forms such as NaN or
            // Infinity, which Double.parseDouble in the reader accepts back.
            element.setAttribute("TIMEDATA", String.valueOf(timeData[j]));
            element.setAttribute("S1DATA", String.valueOf(s1[j]));
            element.setAttribute("S2DATA", String.valueOf(s2[j]));
            element.setAttribute("S3DATA", String.valueOf(s3[j]));
            element.setAttribute("S4DATA", String.valueOf(s4[j]));
            element.setAttribute("S5DATA", String.valueOf(s5[j]));
            element.setAttribute("S6DATA", String.valueOf(s6[j]));
            element.setAttribute("S7DATA", String.valueOf(s7[j]));
            element.setAttribute("S8DATA", String.valueOf(s8[j]));
            element.setAttribute("S9DATA", String.valueOf(s9[j]));
            element.setAttribute("S10DATA", String.valueOf(s10[j]));
            rootSubElement.appendChild(element);
        }
        // The root is attached to the document only after all its children, so the DOM is complete
        // before it is transformed.
        rootElement.appendChild(rootSubElement);
        document.appendChild(rootElement);
        // ROOT ELEMENT WEGSCHRIJVEN NAAR FILE
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        DOMSource source        = new DOMSource(document); 
        StreamResult fileResult = new StreamResult(file);
        // A StreamResult on a File writes to that file, replacing what it held.
        transformer.transform(source, fileResult);    
        
    } catch (ParserConfigurationException | TransformerException | DOMException e) {
        // Failures end here with a console line and a normal return, so a caller cannot tell a
        // failed write from a successful one.
        System.out.println("XML ERROR: ");
    }
}

/**
******************************************************************************************
* Methode om een WAARDEN ARRAY van XML in te lezen
******************************************************************************************
*/
public static Object[] READ_XML_TREND(File in_file){
    // Every slot below is filled by the loop or the method throws first, so the result is never
    // partial: index 0 fillPointer, 1 the point count, 2 to 11 the min-max pairs of Y1 to Y10, 12
    // to 21 s1 to s10, 22 timeData.
    double[] y1MinMax = null;
    double[] y2MinMax = null;
    double[] y3MinMax = null;
    double[] y4MinMax = null;
    double[] y5MinMax = null;
    double[] y6MinMax = null;
    double[] y7MinMax = null;
    double[] y8MinMax = null;
    double[] y9MinMax = null;
    double[] y10MinMax = null;
    
    // open the XML file
    Document document = parseXMLFile(in_file);    

    // Haal ROOT-elements op
    NodeList filepointer_requested = document.getElementsByTagName("FILLPOINTER");
    // Only the first FILLPOINTER and SIZE elements are used; if either tag is absent, item(0)
    // yields null and reading its text throws NullPointerException.
    NodeList index_requested       = document.getElementsByTagName("SIZE");

    // ROOT-elements: Fillpointer en size
    Element element_fillpointer  = (Element)filepointer_requested.item(0);
    Element element_index        = (Element)index_requested.item(0);
    
    // FILLPOINTER
        int fillPointer    = Integer.parseInt(element_fillpointer.getTextContent());
    // SIZE wordt gecontroleerd maar niet teruggegeven
        Integer.parseInt(element_index.getTextContent());
    
    // MIN-MAX waardes
    for(int j=1; j<11; j++){  
        // Same counter-to-tag mapping as the writer, so tag names must match there exactly.
        String element = "";
        switch (j){
            case 1:
                element = "Y1MINMAX";
                break;
            case 2:
                element = "Y2MINMAX";
                break;
            case 3:
                element = "Y3MINMAX";
                break;
            case 4:
                element = "Y4MINMAX";
                break;
            case 5:
                element = "Y5MINMAX";
                break;
            case 6:
                element = "Y6MINMAX";
                break;
            case 7:
                element = "Y7MINMAX";
                break;
            case 8:
                element = "Y8MINMAX";
                break;
            case 9:
                element = "Y9MINMAX";
                break;
            case 10:
                element = "Y10MINMAX";
                break;                    
        }  

      // Haal elementen op
        NodeList getElements = document.getElementsByTagName(element);
            // The first element with this tag anywhere in the document is taken; a missing tag
            // causes a NullPointerException and a missing or non-numeric MIN or MAX makes
            // parseDouble throw NumberFormatException.
            Element elemento = (Element)getElements.item(0);
            double min = Double.parseDouble(elemento.getAttribute("MIN"));
            double max = Double.parseDouble(elemento.getAttribute("MAX"));
            // A fresh two-element array is made for each tag, so the returned pairs share no
            // storage.
            double[] minMax = new double[]{min, max};

            // The second switch stores the pair into the local that belongs to the same counter
            // value as the tag chosen above.
            switch (j){
                case 1:
                    y1MinMax = minMax;
                    break;
                case 2:
                    y2MinMax = minMax;
                    break;
                case 3:
                    y3MinMax = minMax;
                    break;
                case 4:
                    y4MinMax = minMax;
                    break;
                case 5:
                    y5MinMax = minMax;
                    break;
                case 6:
                    y6MinMax = minMax;
                    break;
                case 7:
                    y7MinMax = minMax;
                    break;
                case 8:
                    y8MinMax = minMax;
                    break;
                case 9:
                    y9MinMax = minMax;
                    break;
                case 10:
                    y10MinMax = minMax;
                    break;                    
            }  
        }
    // POINT elements are counted across the whole document, independent of the stored SIZE value;
    // a file with no points gives eleven empty arrays.
    NodeList nodeList   = document.getElementsByTagName("POINT");
    int listLength      = nodeList.getLength();
    double[] s1         = new double[listLength];
    double[] s2         = new double[listLength];
    double[] s3         = new double[listLength];
    double[] s4         = new double[listLength];
    double[] s5         = new double[listLength];
    double[] s6         = new double[listLength];
    double[] s7         = new double[listLength];
    double[] s8         = new double[listLength];
    double[] s9         = new double[listLength];
    double[] s10         = new double[listLength];
    double[] timeData   = new double[listLength];
        // MEETWAARDEN AFLEZEN
        for (int x=0; x<listLength; x++) {
                // Each POINT must carry all eleven attributes; any missing or non-numeric one
                // stops the read with NumberFormatException.
                Element element = (Element) nodeList.item(x);
                s1[x]           = Double.parseDouble(element.getAttribute("S1DATA"));
                s2[x]           = Double.parseDouble(element.getAttribute("S2DATA"));
                s3[x]           = Double.parseDouble(element.getAttribute("S3DATA"));
                s4[x]           = Double.parseDouble(element.getAttribute("S4DATA"));
                s5[x]           = Double.parseDouble(element.getAttribute("S5DATA"));
                s6[x]           = Double.parseDouble(element.getAttribute("S6DATA"));
                s7[x]           = Double.parseDouble(element.getAttribute("S7DATA"));
                s8[x]           = Double.parseDouble(element.getAttribute("S8DATA"));
                s9[x]           = Double.parseDouble(element.getAttribute("S9DATA"));
                s10[x]           = Double.parseDouble(element.getAttribute("S10DATA"));
                // TIMING-DATA AFLEZEN
                timeData[x]     = Double.parseDouble(element.getAttribute("TIMEDATA"));
        }
        // alles in object-array; tweede waarde is het aantal ingelezen punten
        return (new Object[]{fillPointer, listLength, y1MinMax ,y2MinMax , y3MinMax, y4MinMax, y5MinMax, y6MinMax, y7MinMax, y8MinMax, y9MinMax, y10MinMax, s1, s2, s3, s4, s5, s6, s7, s8, s9,s10 , timeData});
}




/**
******************************************************************************************
* Methode om een WAARDEN ARRAY naar XML te schrijven. 
******************************************************************************************
*/
public static void WRITE_XML_dataList(File file, String root, String aantekeningen, String[] kolom_namen, Object[][] data){
    // The document is built fully in memory and written in one transform at the end, like the
    // trend writer.
    try { 
        DocumentBuilderFactory documentFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder documentBuilder = documentFactory.newDocumentBuilder();
        Document document = documentBuilder.newDocument();
        // Root element
        Element rootElement = document.createElement(root);          
        // file-naam
        Element filename    = document.createElement("File");
        // Only the file's last name segment is stored, not its directory.
        filename.setTextContent(file.getName());
        // TIME AND DATE    
        Element tad         = document.createElement("DateAndTime");
        // The timestamp is stored as milliseconds since the epoch in plain digits, taken at the
        // moment of writing.
        tad.setTextContent(""+System.currentTimeMillis());
        // Aantekeningen
        Element note        = document.createElement("DESCRIPTION");
        note.setTextContent(aantekeningen);
        // n-RIJEN OPGESLAGEN
        Element size        = document.createElement("SIZE");
        // SIZE records the row count data.length; READ_XML_dataList returns it as written but
        // sizes its table from the POINT elements it finds.
        size.setTextContent(String.valueOf(data.length));
        
        // DESCRIPTION is appended before File, DateAndTime and SIZE; readers find them by tag, so
        // the order only affects the file layout.
        rootElement.appendChild(note);
        rootElement.appendChild(filename);
        rootElement.appendChild(tad);
        rootElement.appendChild(size);
       
        // Each data row becomes one POINT element whose attribute names are the column names.
        Element rootSubElement = document.createElement("DATAPOINTS");
        int lengte = data.length;       
        for(int i=0; i<lengte; i++){
            Element element = document.createElement("POINT");
            // The inner loop follows kolom_namen, so each row needs at least that many cells and
            // extra cells are skipped; a name that is not a valid XML name makes setAttribute
            // throw DOMException, which the catch clause handles.
            for(int j=0; j<kolom_namen.length; j++){
                String naam = kolom_namen[j];
                // READ_XML_dataList looks attributes up by the exact header strings it receives,
                // so this column reads back only when the caller asks for Id.
                if(naam.equals("ID")){ // Kolomnaam ID wordt in de XML als Id weggeschreven.
                     naam = "Id";
                }
                // For INT_KEUZE cells only the int from geefWaarde_int is stored, so the reader
                // gets that number back as text, not the choice object.
                if(data[i][j] instanceof INT_KEUZE){ // Integerwaarde van de keuze wegschrijven
                    element.setAttribute(naam, String.valueOf(((INT_KEUZE)data[i][j]).geefWaarde_int()));
                } else { // normale wegschrijfroutine
                    // String.valueOf turns a null cell into the text null and other objects into
                    // their toString form.
                    element.setAttribute(naam, String.valueOf(data[i][j]));
                }
                
            }            
            rootSubElement.appendChild(element);
        }
        rootElement.appendChild(rootSubElement);
        document.appendChild(rootElement);
        // ROOT ELEMENT WEGSCHRIJVEN NAAR FILE
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        DOMSource source = new DOMSource(document); 
        StreamResult fileResult = new StreamResult(file);
        // The finished document replaces the file's content.
        transformer.transform(source, fileResult);    
        
    } catch (ParserConfigurationException | TransformerException | DOMException e) {
        // Like the trend writer, failures are only printed and the method returns normally.
        System.out.println("XML ERROR: "+e.getMessage());
    }
}

/**
******************************************************************************************
* Methode om een WAARE TABEL-DATA van XML in te lezen
******************************************************************************************
*/
public static Object[] READ_XML_dataList(File in_file, String[] kolom_headers){
    // ~~~ LEES ROOT-ELEMENT ALVAST IN ~~~
    Document document = parseXMLFile(in_file);
    
    // Only the first element with each of these tags is used further on.
    NodeList file   = document.getElementsByTagName("File");
    NodeList note   = document.getElementsByTagName("DESCRIPTION");
    NodeList size   = document.getElementsByTagName("SIZE");
    
    
    // ~~~ ALLE ELEMENTEN OPHALEN VAN KOLOM HEADER ~~~
    int aantalKolommen = kolom_headers.length;
    // ~~~ AANTAL RIJEN ~~~
    String[][] tabel;
    // The row count comes from the POINT elements actually present, so a SIZE value that differs
    // does not change the table's size.
    NodeList nodeList   = document.getElementsByTagName("POINT");
    int nRijen      = nodeList.getLength();
    tabel = new String[nRijen][];

        // WAARDEN OPHALEN
        for (int x=0; x<nRijen; x++) {
                // Each row holds one string per header in header order, with no conversion back to
                // numbers or INT_KEUZE values.
                Element point = (Element) nodeList.item(x);
                String[] header = new String[aantalKolommen];
                for(int y=0; y<aantalKolommen; y++){ // Rij per keer samenvoegen
                    header[y] = point.getAttribute(kolom_headers[y]);
                }
                tabel[x] = header;
        }
    // Read after the table is built; a file missing File, DESCRIPTION or SIZE throws
    // NullPointerException here, and a non-numeric SIZE throws NumberFormatException.
    String fileNaam     = file.item(0).getTextContent();
    String aantekening  = note.item(0).getTextContent();
    // The result is file name, description, stored SIZE, the caller's own header array and the
    // string table, in that order.
    int aantal          = Integer.parseInt(size.item(0).getTextContent());
    // alles in object-array
    return (new Object[]{fileNaam, aantekening, aantal, kolom_headers, tabel});
}



// ALGEMENE METHODEN
private static Document parseXMLFile(File in_file) {
    // Shared by both readers, so a parse failure in either surfaces as the same unchecked
    // exception.
    try{
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Geen externe entiteiten oplossen
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        dbf.setExpandEntityReferences(false);
        DocumentBuilder docBuilder = dbf.newDocumentBuilder();
        // XML_FILE --> WORDT UITGELEZEN
        Document doc = docBuilder.parse(in_file);        
        // optional, but recommended
        doc.getDocumentElement().normalize();
        // The returned document is never null; callers rely on that and dereference it directly.
        return doc;
    } catch (IOException | ParserConfigurationException | SAXException ioe){
        // Any read or parse failure is passed on with its original cause.
        throw new IllegalStateException("XML-bestand kan niet worden gelezen: " + in_file, ioe);
    }
}

}
