/*
 * Serves one remote client of the running program over a TCP socket using Java object
 * serialization. setSocket configures the socket and starts the thread, and run then loops about
 * every 50 ms while Program.RT_actief holds. The first cycle answers the client's opening message
 * with code 100 and the four PLC name lists. Each later cycle reads one Integer command and
 * replies with live PLC values, database cells, the active alarm list or a command
 * acknowledgement. A stop request, read timeout, error or the five-minute limit ends the loop,
 * after which the socket is closed and the owning WebServer is told its slot is free.
 */
package veldenor;

import general.PsxArrayFunctions;
import general.Settings;

import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import plc.PLC;

import program.Program;

import brasano.CalcLib;

/**
 * Each instance handles one session only, because a Thread can be started once; WebServer builds a
 * fresh instance for the next client.
 */
public class ServerPart extends Thread{
    
    
    /**
     * Null before setSocket and after run finishes, which is what socketLeeg reports.
     */
    private volatile Socket SX=null;
    /**
     * Both object streams are created on first use and then reused for the whole session.
     */
    private ObjectOutputStream outToClient;
    private ObjectInputStream inFromClient;
    /**
     * Set by stopThread or a -100 command and checked once per loop iteration, so a stop takes
     * effect only after the current request finishes or its read times out.
     */
    private volatile boolean interrupted=false; 
    /**
     * Last Integer command received; run's exit path uses -100 to skip the farewell -1 for a
     * client that asked to close.
     */
    private Integer STD_COMMUNICATIE =0;
    private final WebServer hoofdClass; 
    private long beginTijd=-1; 
    private long maxStreamTijd=-1; 

    private final String connectedIPClient="";    
    private final String clientScreens=null;    
    
    /**
     * hoofdClass is called back through clientZetServerVerbindingUit when the session ends,
     * normally or on an exception.
     */
    public ServerPart(final WebServer hoofdClass){
        this.hoofdClass=hoofdClass; 
    }

    public synchronized boolean socketLeeg(){
        return (SX==null); 
    }
    
    /**
     * The read timeout makes readObject throw when the client stays silent, and TCP_NODELAY sends
     * small replies at once; if configuring the socket fails, the thread is never started and only
     * the flag is set.
     */
    public synchronized void setSocket(final Socket socket){
        this.SX=socket;     
        
        try {
            SX.setSoTimeout(Settings.webServer_TIMEOUT);
            SX.setTcpNoDelay(true);
            this.start();
        } catch (SocketException ex) {
            Logger.getLogger(ServerPart.class.getName()).log(Level.SEVERE, null, ex);
            interrupted=true; 
        }
        
    }
    
    /**
     * Only raises the flag; the loop notices it at its next check and then runs the orderly close.
     */
    public synchronized void stopThread(){
        this.interrupted=true;
        this.notify();
        
    }

    @Override
    public void run(){
        
        try {
            boolean eersteCyclus=true;    
            interrupted=false;
            beginTijd=System.currentTimeMillis();
            // 300000 ms is five minutes from the session start, whatever the activity; it is
            // checked only when cyclusTeller wraps to 0, once every 100 cycles of at least 50 ms
            // each, so the limit can be noticed that late.
            maxStreamTijd=beginTijd+300000; // 5 minuten timeout
            int cyclusTeller=0; 
            final int CYCLUS_COUNT=100;
              
            // altijd data verzenden geldt dan als ONLINE 
            while (true){
 
                if (!interrupted){
                    try {
                        // Requests are served only while the runtime flag holds; once it drops,
                        // the session is stopped on this iteration.
                        if (Program.RT_actief){
                            //eventuele stopperij ivm verlopen timeout
                            cyclusTeller = (cyclusTeller + 1) % CYCLUS_COUNT ;
                            // op basis van  geen verzoeken erbij kijken
                            if ( (cyclusTeller == 0 && System.currentTimeMillis() > maxStreamTijd ) )
                                this.stopThread();
                            // Only the very first message gets the setup reply; every later one
                            // goes through the command dispatcher.
                            if (eersteCyclus){ // eerst interne lijsten naar client sturen
                                eersteCyclus = false;
                                antwoordEersteCyclus();
                            }  
                            else   {
                                verwerkenClientVraag(); 

                            }
                            sleep(50);
                            
                        }
                        else{
                            this.stopThread();
                        }
                    } catch (IOException | ClassNotFoundException | RuntimeException ex) {
                        // This includes the timeout from a silent client and runtime failures in a
                        // handler, such as a bad cast or index; each ends this session, not the
                        // server.
                        System.out.println(ex.getMessage());
                        this.stopThread();
                    } 
                }
                else {
                    // even wat communicatie naar client nu nog gedoogen
    
                    if (STD_COMMUNICATIE==-100) {
                        // The client asked to close with -100, so its output is closed without the
                        // farewell -1.
                        this.outToClient.close();
                    }
                    else{   
                        // Otherwise the client receives a lone -1 as the end marker, then a
                        // one-second pause before closing; a SocketException here means the client
                        // is already gone and is ignored.
                        this.STD_COMMUNICATIE=-1;
                        if (outToClient!=null) {
                            
                            try {                               
                                this.outToClient.writeObject(-1);
                                this.sleep(1000); //snelle afmeldingen voorkomen
                                this.outToClient.close();
                            } catch (SocketException ex) {
                                // Client cq netwerkproblemen
                                ;
                            }                         
                        }  
                    }
                    break;                             
                }
                
            }
            // The socket is closed and set to null so socketLeeg reports true, then WebServer
            // frees its slot so it can accept a new client.
            this.sleep(1000); //snelle afmeldingen voorkomen
            SX.close();
            SX=null;
            hoofdClass.clientZetServerVerbindingUit();
        
        } catch (IOException | InterruptedException ex) {
            // server is mogelijk broken pipe
            Logger.getLogger(ServerPart.class.getName()).log(Level.SEVERE, null, ex);
            // The failure path also frees the WebServer slot, so a broken connection does not
            // block new clients.
            hoofdClass.clientZetServerVerbindingUit();
        }
        
    }
    
  
    
    /**
     * The filter admits classes in java.lang plus java.awt.Color and rejects every other class;
     * for arrays the element type is checked, so Object[][] and String[] messages pass. The
     * constructor blocks until the client's stream header arrives.
     */
    private ObjectInputStream maakInvoerStroom() throws IOException {
        ObjectInputStream ois = new ObjectInputStream (SX.getInputStream());
        ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.lang.*;java.awt.Color;!*"));
        return ois;
    }

    private void antwoordEersteCyclus() throws IOException, ClassNotFoundException {
        if (inFromClient==null) inFromClient = maakInvoerStroom();
        if (outToClient==null) outToClient= new ObjectOutputStream(SX.getOutputStream());
        
        // The opening object is read only to consume it; its content is ignored, but it still has
        // to pass the input filter.
        inFromClient.readObject(); // daadwerkelijke info in deze melding boeit hier  geen donder
        
        
        
        // Same reply order as command 1, so a client can parse both with one routine; the pointers
        // it later sends in a 99 request index the value arrays of these four kinds.
        outToClient.writeObject(100); // AANMELDSETUP
        outToClient.writeObject(PLC.booleanNAMEN);
        outToClient.writeObject(PLC.integerNAMEN);
        outToClient.writeObject(PLC.doubleNAMEN);        
        outToClient.writeObject(PLC.objectNAMEN);
  
    }

    
    private void verwerkenClientVraag() throws IOException, ClassNotFoundException {
       
        if (inFromClient==null) inFromClient = maakInvoerStroom();
        if (outToClient==null) outToClient= new ObjectOutputStream(SX.getOutputStream());

        // Blocks until one object arrives or the socket timeout expires; an object that is not an
        // Integer gets no reply, only the flush below.
        Object ontvangen = inFromClient.readObject() ; 

        if (ontvangen instanceof Integer){
              // Kept in the field so run's exit path can tell a client-requested close from other
              // stops.
              STD_COMMUNICATIE = (Integer) ontvangen;
            switch (STD_COMMUNICATIE) {
                case -100: // afsluiten server 
                    // No reply is written; the loop sees the flag next and closes the output
                    // quietly.
                    interrupted=true;
                    break;
                case 1: // hela verzoek
                    outToClient.writeObject(100); // startup 
                    outToClient.writeObject(PLC.booleanNAMEN);
                    outToClient.writeObject(PLC.integerNAMEN);
                    outToClient.writeObject(PLC.doubleNAMEN);        
                    outToClient.writeObject(PLC.objectNAMEN);
                    
                    
                    break;
                // Expects a second object holding a lookup table; if it is not an Object[][],
                // nothing is sent for this request, otherwise 8700 and the filled table follow.
                case 87: // meerdere datasets van de database
                    ontvangen = inFromClient.readObject() ; 
                    if (ontvangen instanceof Object[][]) {
                        Object[][] fromArray= (Object[][]) ontvangen ; 
                        Object[][] callback= dataDB(fromArray);
                        outToClient.writeObject(8700);
                   outToClient.writeObject(callback);    
                        callback=null;
                        fromArray=null;
                        ontvangen=null;
                    }
                    break;
                case 88: { // de  huidge alarmlijst
                        outToClient.writeObject(8800);                       
                        Object[][] callback= copyOfActiveAlarmList();
                   outToClient.writeObject(callback);    
                        callback=null;                    
                    break;   
                }
                case 555: // verwerkingsopdracht
                    // Expects a String[] of at least two entries, passed on as the two command
                    // arguments; another object type or a shorter array throws and ends the
                    // session, and success is acknowledged with a bare 555.
                    String[] informatie = (String[])inFromClient.readObject() ; 
                    Program.interneJAVAPLC.commandoVerwerkingen(informatie[0], informatie[1], false); // handmatig input is toch anders 
                    outToClient.writeObject(555);   // simpel ACK terug sturen 
                    informatie=null;
                    break;         
                // 9900 is written before the values are computed, then the array from dataOphalen,
                // which has five more elements than the request table has rows.
                case 99: // array 
                    ontvangen = inFromClient.readObject() ; 
                    if (ontvangen instanceof Object[][]) {
                        Object[][] fromArray= (Object[][]) ontvangen ; 
                        outToClient.writeObject(9900);                       
                        ontvangen=null;
                        Object[] callback = dataOphalen(fromArray);  
                   outToClient.writeObject(callback);    
                        ontvangen=null;
                        callback=null;
                        fromArray=null;
                    }
                    break;               
                default: // enigerlei afwijken
                    outToClient.writeObject(-1);
                    break;
            }
        }
            // All replies of this cycle reach the socket here in one flush.
            outToClient.flush();
    }

    /**
     * Returns a row-by-row copy of the shared alarm table, so the serialized array does not share
     * rows with Program.actieveAlarmenLijst; the cell objects themselves are shared.
     */
    private Object[][] copyOfActiveAlarmList() {
        // maak altijd een minimale response 
        
        if (Program.actieveAlarmenLijst!=null){
            // als er wel iets is
            int aantalRijen= Program.actieveAlarmenLijst.length;
            if (aantalRijen>0){
                // Row 0's length is used for every row, so each row must be at least that long, or
                // arraycopy throws IndexOutOfBoundsException.
                int kolommen = Program.actieveAlarmenLijst[0].length;
                Object[][] retourArray = new Object[aantalRijen][kolommen];
                for (int i=0;i<aantalRijen;i++) 
                    System.arraycopy(Program.actieveAlarmenLijst[i], 0, retourArray[i], 0, kolommen); 
                return retourArray;
            }
            else return Program.actieveAlarmenLijst;
        }
        else {  // leeg array meesturen
            // With no alarm list, the client still receives a fixed 2-by-11 table.
            Object[][] leegArray= new Object[][] {
                                   {"","","","","","","","","","",""},
                                   {"","","","","","","","","","",""}} ;
            return leegArray;  
        }
    }
 
           
    /**
     * Fills the table in place: row 0 holds column names from index 1, column 0 holds object names
     * from row 1, and cell [i][j] becomes the database value for data[i][0] and data[0][j]. For
     * {{null,"A","B"},{"X",null,null}}, cells [1][1] and [1][2] get X's values for A and B, and
     * [0][0] is untouched.
     */
    private Object[][] dataDB(Object[][] data){
        
        // nu de waarden vullen
        for (int j=1;j<data[0].length;j++){   // kolommem
            String databaseInternalName=""+data[0][j];
            for (int i=1;i<data.length;i++){ // rijen
                String databaseseObject =""+data[i][0];
                Object databaseWaarde = Program.getCelData_PsxCad_DATABASE(databaseseObject, databaseInternalName);
                data[i][j] = databaseWaarde; 
            }
        }
        return data;
    }
    
    
    /**
     * haalt de actuele PLC-waarden op voor de door de client gevraagde locaties,
     * aangevuld met 5 extra elementen uit Program.JAVAPLC_FROM_SERVER
    **/
    
    public Object[] dataOphalen(Object[][] d){

        // Request rows fill slots 0 to d.length-1 and the five extras follow; with three rows the
        // array has 8 slots and the extras land in 3 to 7.
        Object[] callback = new Object[d.length+5];
        // If the internal PLC is absent or not yet built, every slot, extras included, stays null.
        if ( Program.interneJAVAPLC!=null && Program.interneJAVAPLC.SIMULATIE_OPGEBOUWD){ //dan wordt PLC pas echt leesbaar 
           for (int i=0;i<d.length;i++) {

                // Each request row is {sample value, name, type code, pointer}: the sample's class
                // picks the reply's class, the name feeds the bit and process cases, and in most
                // cases the pointer indexes the value array chosen by the type code.
                Object  dat    = d[i][0];
                String  datNAAM= d[i][1].toString();
                // Both codes must arrive as Integer objects, or the cast throws and the session
                // ends.
                int         dT = (int)(d[i][2]) ;
                int         pL = (int)d[i][3] ; 
                // -1 in either field leaves the slot null.
                if (dT!=-1 && pL!=-1){  //pointerLocation 
                       switch(  dT ){
                            case 0: // booleanWaarde
                                // A pointer beyond the boolean array leaves the slot null instead
                                // of throwing.
                                if (pL<PLC.booleanWAARDEN.length){   //nodig bij uitzetten PLC
                                    // A Boolean or String sample gets the raw boolean, an Integer
                                    // gets 1 or 0, a Double 1.0 or 0.0; any other sample leaves
                                    // null.
                                    if (dat instanceof  Boolean || dat instanceof  String)
                                         callback[i]= PLC.booleanWAARDEN[pL];
                                    else if (dat instanceof  Integer)   {
                                        if (PLC.booleanWAARDEN[pL]) callback[i]= 1;
                                        else callback[i]= 0;
                                    }
                                    else if (dat instanceof Double ) {
                                        if (PLC.booleanWAARDEN[pL]) callback[i]= 1.0;
                                        else callback[i]= 0.0;
                                    }
                                }
                                break; 
                            case 1:
                                // A Boolean sample gets true when the value is at least 1: 3 gives
                                // true, 0 or -2 give false.
                                Integer geheelGetal = PLC.integerWAARDEN[pL];
                                if ( dat instanceof  Integer || dat instanceof  String)    
                                    callback[i]=  geheelGetal; // sommen vlgs. opdracht
                                else if ( dat instanceof  Double ) callback[i]= geheelGetal.doubleValue();
                                else if ( dat instanceof  Boolean )  callback[i]= geheelGetal >=1 ; 
                                break;                       
                            case 2:
                                
                                if ( dat instanceof  Double || dat instanceof  String) 
                                    callback[i]= PLC.doubleWAARDEN[pL];
                                else if ( dat instanceof  Integer )  callback[i]=(int) Math.round(PLC.doubleWAARDEN[pL]);
                                break;                         
                            // Only the listed array sample types fetch the object through
                            // geefObjectArray; any other sample, Color[][] among them, leaves
                            // null.
                            case 3:
                                // speciaal object
                                if ( dat instanceof  int[] 
                                   || dat instanceof  double[]
                                   || dat instanceof  boolean[]
                                   || dat instanceof  int[][] 
                                   || dat instanceof  double[][] 
                                   || dat instanceof  boolean[][]
                                   || dat instanceof  String[]
                                   || dat instanceof  String[][]  ) //  geen color[][]
                                          callback[i]= Program.interneJAVAPLC.geefObjectArray( pL ); 
                                break;                       
                            // Codes 10 to 12 return the negated value; 10 and 11 accept only their
                            // own type or String as the sample.
                            case 10:
                                if (dat instanceof  Boolean || dat instanceof  String)
                                    callback[i]= !PLC.booleanWAARDEN[pL];
                                break; 
                            case 11:
                                if ( dat instanceof  Integer || dat instanceof  String)  
                                    callback[i]= (-1) * (int)PLC.integerWAARDEN[pL];
                                break; 
                            case 12:
                                
                                if ( dat instanceof  Double || dat instanceof  String) 
                                    callback[i]= -PLC.doubleWAARDEN[pL];
                                else if ( dat instanceof  Integer )  callback[i]=(int) Math.round(-PLC.doubleWAARDEN[pL]);
                                break;
                            case 21: // INTB..
                                // laag bereik
                                String temp= datNAAM;
                                // The bit number is the last two characters of the name, so a name
                                // ending in 07 passes 7 with the integer to CalcLib.TESTBIT;
                                // non-digit endings throw NumberFormatException.
                                int deTest= Integer.parseInt( temp.substring(temp.length()-2) );
                                callback[i]= CalcLib.TESTBIT((int)PLC.integerWAARDEN[pL], deTest);
                                break;
                            case 22: // :NOT:intB..

                                // Two further trailing characters are dropped before the number is
                                // read, so a name ending in 0412 uses 04, and the result is
                                // inverted.
                                temp= datNAAM.substring(0,datNAAM.length()-2 );
                                deTest= Integer.parseInt( temp.substring(temp.length()-2) );
                                callback[i]=  ! CalcLib.TESTBIT((int)PLC.integerWAARDEN[pL], deTest);
                                break;  
                            case 31: // preal..                        
                                // Only a Boolean sample gets a reply; the int cast truncates the
                                // double first, so 13.9 becomes 13.
                                if ( dat instanceof  Boolean ){
                                    String str= datNAAM;
                                    deTest= Integer.parseInt( str.substring(str.length()-2) );
                                    callback[i]= CalcLib.TESTBIT((int)PLC.doubleWAARDEN[pL], deTest);
                                }
                                break;  
                            case 32: // :NOT:preal..  
                                // Same as 31, with two extra trailing characters dropped and the
                                // result inverted.
                                if ( dat instanceof  Boolean ){
                                    String str= datNAAM.substring(0,datNAAM.length()-2 );
                                    deTest= Integer.parseInt( str.substring(str.length()-2) );
                                    callback[i]= ! CalcLib.TESTBIT((int)PLC.doubleWAARDEN[pL], deTest);
                                }
                                break;  
                          // Builds the text form of a log buffer: the name's suffix S1 to S10
                          // selects the data array and an index into the process's SINFO array,
                          // and the rest is the process prefix. PUMPS3 gives prefix PUMP, array
                          // PUMPS3DATA and index 2.
                          case 51: // SI1  etc  de data waar het om gaat
                                String procesNaam;
                                String dataNaam = "S1DATA";
                                int procesNummer = 0;
                                // S10 is tested first because it ends in 0: no S2 to S9 test
                                // matches it, and the default would treat it as S1 and drop only
                                // two characters.
                                if (datNAAM.endsWith("S10")) {
                                    // kentallen voorkomen ...
                                    procesNaam = datNAAM.substring(0, datNAAM.length() - 3);
                                    dataNaam = "S10DATA";
                                    procesNummer = 9;
                                }
                                else {
                                    if (datNAAM.endsWith("S2")) {
                                        dataNaam = "S2DATA";
                                        procesNummer = 1;
                                    }else if (datNAAM.endsWith("S3")) {
                                        dataNaam = "S3DATA";  
                                        procesNummer = 2;
                                    }else if (datNAAM.endsWith("S4")) {
                                        dataNaam = "S4DATA";   
                                        procesNummer = 3;
                                    }else if (datNAAM.endsWith("S5")) {
                                        dataNaam = "S5DATA"; 
                                        procesNummer = 4;
                                    }else if (datNAAM.endsWith("S6")) {
                                        dataNaam = "S6DATA";    
                                        procesNummer = 5;
                                    }else if (datNAAM.endsWith("S7")) {
                                        dataNaam = "S7DATA";    
                                        procesNummer = 6;
                                    }else if (datNAAM.endsWith("S8")) {
                                        dataNaam = "S8DATA";    
                                        procesNummer = 7;
                                    }else if (datNAAM.endsWith("S9")) {
                                        dataNaam = "S9DATA";    
                                        procesNummer = 8;
                                    }                                
                                    // A name without an S2 to S9 ending is treated as S1, index 0,
                                    // and loses two characters, so PUMPS1 gives PUMP.
                                    procesNaam=datNAAM.substring(0,datNAAM.length()-2);
                                }  
                                dataNaam=procesNaam+dataNaam;
                                // locaties ophalen  
                                int p = Arrays.binarySearch(PLC.objectNAMEN, dataNaam);
                                int q = Arrays.binarySearch(PLC.objectNAMEN, procesNaam+"TIMEDATA");
                                int r = Arrays.binarySearch(PLC.objectNAMEN, procesNaam+"SINFO");
                                int s;
                                int t;
                                int u;
                                int v;
                                int w;
                                s = Arrays.binarySearch(PLC.integerNAMEN, procesNaam+"COUNTER");
                                t = Arrays.binarySearch(PLC.integerNAMEN, procesNaam+"COUNTERCYCLE");
                                u = Arrays.binarySearch(PLC.integerNAMEN, procesNaam+"POINTER");
                                v = Arrays.binarySearch(PLC.integerNAMEN, procesNaam+"SIZE");
                                w = Arrays.binarySearch(PLC.booleanNAMEN, procesNaam+"FILLED");
                                // The slots must hold double[], double[] and String[], or the
                                // casts throw ClassCastException.
                                double[] deData     = (double[]) PLC.objectWAARDEN[p];
                                double[] deTimeData = (double[]) PLC.objectWAARDEN[q];
                                String[] deSInfo    = (String[]) PLC.objectWAARDEN[r];

                                int ggg = PLC.integerWAARDEN[s];
                                int hhh = PLC.integerWAARDEN[t];
                                int iii = PLC.integerWAARDEN[u];
                                int jjj = PLC.integerWAARDEN[v];
                                // The SINFO entry at the process index is the database key for the
                                // range lookups, so SINFO needs at least index+1 entries.
                                int kkk = procesNummer; 
                                String deSName = deSInfo[kkk];
                                
                                
                                // bereik ophalen
                                Object db1 = Program.getCelData_PsxCad_DATABASE(deSName, "RANGE HIGH");
                                Object db2 = Program.getCelData_PsxCad_DATABASE(deSName, "RANGE LOW");
                                // The defaults apply when the database has no value or holds
                                // another type; a String is trimmed and parsed, so " 12.5 " gives
                                // 12.5, and unparseable text throws.
                                double rangeLow = 0.0;
                                double rangeHigh= 100.0;
                                if ( db2 != null ) {
                                    if ( db2 instanceof Double ) rangeLow = (Double) db2 ; 
                                    if ( db2 instanceof String) rangeLow=Double.parseDouble((""+db2).strip()) ;
                                }  
                                if ( db1 != null ) {
                                    if ( db1 instanceof Double ) rangeHigh = (Double) db1 ; 
                                    if ( db1 instanceof String) rangeHigh=Double.parseDouble((""+db1).strip()) ;
                                } 

                                // The data array name goes in as sname and the SINFO entry as
                                // sdescription; the FILLED flag comes from booleanWAARDEN.
                                String sqlString = makeDBLogString(deData,deTimeData,ggg,hhh,iii,rangeLow,rangeHigh,jjj,dataNaam,deSName, PLC.booleanWAARDEN[w]); 
                                callback[i]=sqlString;
                                break;               
                            default:
                                // Codes from 400000000 up render an object array as text; unlisted
                                // codes below that leave the slot null.
                                if ( dT >= 400000000 ) // verschillende arraytypen 
                                    {
                                    // hier het bekende "dT>=400000000 arraies etc
                                    Object showObject = PLC.objectWAARDEN[pL];
                                    String deString=null;
                                    if (showObject instanceof  int[] ) deString = PsxArrayFunctions.makeStringFromArray ((int[]) showObject); else
                                    if (showObject instanceof  Integer[] ) deString = PsxArrayFunctions.makeStringFromArray ((Integer[]) showObject); else
                                    if (showObject instanceof  double[]  ) deString = PsxArrayFunctions.makeStringFromArray ((double[]) showObject); else
                                    if (showObject instanceof  Double[]  ) deString = PsxArrayFunctions.makeStringFromArray ((Double[]) showObject); else
                                    if (showObject instanceof  String[]  ) deString = PsxArrayFunctions.makeStringFromArray ((String[]) showObject);
                                    else
                                    if (showObject instanceof  Object[]  ) {
                                        Object[] omhulObject = (Object[]) showObject ;  
                                        if ( omhulObject instanceof Color[][] ){
                                            Color[][] pixArray = (Color[][]) showObject;
                                            // For a Color[][], the offset above 400000000 picks
                                            // one pixel, the hundreds giving the row and the last
                                            // two digits the column: 400000305 gives row 3, column
                                            // 5, sent as that Color's text form.
                                            int pixPos=dT-400000000  ;
                                            int x=(pixPos)%100;
                                            deString = ""+pixArray [ (pixPos) / 100][x];
                                        }
                                        else deString = PsxArrayFunctions.makeStringFromArray (omhulObject);
                                    }
                                    callback[i]= deString;
                                }
                                break;
                        }
                }
            }
            // invullen extra data
            callback[d.length  ] = Program.JAVAPLC_FROM_SERVER[0];
            callback[d.length+1] = Program.JAVAPLC_FROM_SERVER[1];
            callback[d.length+2] = Program.JAVAPLC_FROM_SERVER[2];
            callback[d.length+3] = Program.JAVAPLC_FROM_SERVER[3];
            callback[d.length+4] = Program.JAVAPLC_FROM_SERVER[4];
        } 
        return callback;
    }  
    
    
    public String[] geefConnectedClient(){
        return new String[] { connectedIPClient, clientScreens} ; 
    }
    
    /**
     * Renders the fields as one bracketed line, a fixed class-name prefix followed by name = value
     * pairs separated by " ; ", with both arrays written by makeStringFromDoubleArray.
     */
    public String makeDBLogString(double[] PsxCdLogBuffer_data,
                                    double[] PsxCdLogBuffer_timedata,
                                    int PsxCdLogBuffer_counter,
                                    int PsxCdLogBuffer_countercycle,
                                    int PsxCdLogBuffer_pointer,
                                    double PsxCdLogBuffer_rangelow, 
                                    double PsxCdLogBuffer_rangehigh, 
                                    int PsxCdLogBuffer_size,
                                    String PsxCdLogBuffer_sname,
                                    String PsxCdLogBuffer_sdescription, 
                                    boolean PsxCdLogBuffer_filled){

        return "nl.psxcad.core.dataobjects.PsxCdLogBuffer[counter = "+PsxCdLogBuffer_counter+
                    " ; countercycle = " + PsxCdLogBuffer_countercycle +
                    " ; pointer = " + PsxCdLogBuffer_pointer+
                    " ; rangelow = " + PsxCdLogBuffer_rangelow+
                    " ; rangehigh = " + PsxCdLogBuffer_rangehigh+
                    " ; size = " + PsxCdLogBuffer_size+
                    " ; sname = " + PsxCdLogBuffer_sname+
                    " ; sdescription = " + PsxCdLogBuffer_sdescription+
                    " ; filled = " + PsxCdLogBuffer_filled+
                    " ; data = " + makeStringFromDoubleArray(PsxCdLogBuffer_data)+
                    " ; timedata = " + makeStringFromDoubleArray( PsxCdLogBuffer_timedata)+"]";
    }

    /**
     * {1.0, 2.5} gives double{1.0,2.5} and an empty array gives double{}; a null array throws
     * NullPointerException.
     */
    public static String makeStringFromDoubleArray(double[] waarde){
        StringBuilder sb1 = new StringBuilder();
        sb1.append("double{");
        for (int i =0 ; i<waarde.length;i++) sb1.append(waarde[i]).append(",");
        sb1.append("}");
        // ",}" can only occur at the end, because number text never contains a brace.
        String terug = sb1.toString().replace(",}", "}");
        sb1.delete(0, sb1.length());
        return terug ; 
    }
  
    
}
