/*
 * Runs a background thread that keeps a socket open to a server and trades Java-serialized objects
 * with it in a request and reply loop, taking the host and port from the runtime parameters. The
 * field STD_COMMUNICATIE carries the protocol step: a fresh connection sends a first request, and
 * each integer the server sends back decides what is read next (tag name arrays, the alarm list or
 * a data array) and what is sent on the following pass. Received data is written into the rows of
 * Program.actueleRTcommunicatieLijst: the value at index 5, a status at index 1 and a status text
 * at index 11. Object rows are converted by objectAntwoord or ObjectArray and the typed array
 * helpers. Commands queued through commandoWaarde or meerdereCommandos are sent between polls, and
 * on stream errors the shared JAVAPLC_FROM_SERVER slots are reset and the loop reconnects after a
 * pause.
 */
package veldenor;

import general.PsxArrayFunctions;
import general.Settings;

import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

import program.Program;

import brasano.CalcLib;

/**
 * The thread starts from the constructor, so creating an instance opens the connection loop at
 * once; run holds the whole session.
 */
public class ClientPart extends Thread {

    /**
     * Applied to every object read from the server. Classes in java.lang, java.util and java.time
     * and java.awt.Color are accepted, and the trailing !* rejects every other class. A rejected
     * class makes readObject throw an IOException, which the loop in run handles by dropping and
     * rebuilding the connection.
     */
    private static final ObjectInputFilter SERVER_DATA_FILTER
            = ObjectInputFilter.Config.createFilter("java.lang.*;java.util.*;java.time.*;java.awt.Color;!*");

    private InetSocketAddress serverAddress;
    /**
     * Null means no socket. verbindingOK reports this, the connect branch in run checks it, and
     * every error path sets it back to null so the next pass reconnects.
     */
    private Socket verbinding;
    /**
     * Both streams are created lazily in vraagAanServerEnAntwoord whenever they are null or the
     * step is 0, so after a reconnect they are rebuilt over the new socket.
     */
    private ObjectOutputStream uitgangen;
    private ObjectInputStream ingangen;
    private boolean stopThread = false;
    /**
     * Protocol step. It holds either the last integer the server replied or a value set here: 0
     * after a (re)connect, 88 to request alarms and 9900 after a command. It decides what the next
     * exchange sends.
     */
    private Integer STD_COMMUNICATIE = 0;
    /**
     * Filled when the server answers 100 and returned by geefNamen. A non-null booleanNAMEN also
     * gates the alarm request made every tenth pass.
     */
    private String[] booleanNAMEN, integerNAMEN, doubleNAMEN, objectNAMEN;
    /**
     * Request table built by maakCommLijstVraag and sent whenever the step is 100 or 9900.
     */
    private Object[][] commLijst;
    /**
     * Together with a null socket this triggers a connect attempt at the top of the loop. Error
     * handling sets it back to true.
     */
    private boolean eersteScan = false;
    /**
     * Forces streams and socket to be closed and reopened on the next pass. It is set by a -1
     * reply, by a SocketException during an exchange, or after more than 60 one-second waits for
     * an unconnected socket.
     */
    private boolean herstart = false;
    /**
     * A single pending command: a flag plus tag and value, set by commandoWaarde and cleared by
     * run once sent.
     */
    private boolean commandoStaatVoor = false;
    private String commandoTAG;
    private String commandoWAARDE;
    /**
     * Counts passes modulo 10; each time it wraps to 0 an alarm update is requested.
     */
    private int alarmTeller = 0;
    private boolean meerdereCommandos = false;
    /**
     * Batch of commands: each row holds a tag at index 0 and a value at index 1. The flag in
     * meerdereCommandos marks it as pending.
     */
    private String[][] cmdTagsWaarden;

    /**
     * Reads the connection target from Program.runtimeParameters before starting the thread, so
     * run sees Program.Host and Program.Port already set. Keys are matched case-insensitively, and
     * a port that is not numeric after stripping throws NumberFormatException here, before any
     * thread starts.
     */
    public ClientPart() {
        int teller = 0;
        for (Object[] item : Program.runtimeParameters) {
            switch (item[0].toString().toUpperCase()) {
                case "COMM_IP":
                    Program.Host = item[1].toString();
                    teller++;
                    break;
                case "COMM_PORT":
                    Program.Port = Integer.parseInt(item[1].toString().strip());
                    teller++;
                    break;
            }
            // The scan ends early once seven matching entries have been counted.
            if (teller >= 7) {
                break;
            }
        }
        startThread();
    }

    /**
     * Clears the stop flag before Thread.start. Since a Thread can only be started once, each
     * ClientPart runs a single session.
     */
    private void startThread() {
        stopThread = false;
        start();
    }

    /**
     * Only sets the flag. The loop checks it at the top of each pass, so the current exchange
     * finishes first; then run sends -100, waits and closes the streams.
     */
    public void stopThread() {
        stopThread = true;
    }

    /**
     * True as soon as a socket object exists, even before any exchange has succeeded. False again
     * after an error or shutdown.
     */
    public boolean verbindingOK() {
        return verbinding != null;
    }

    /**
     * Stores one command for run to send after its next poll. A second call before then overwrites
     * the first. The value is upper-cased, so a null value throws NullPointerException here.
     */
    public void commandoWaarde(String tag, String waarde) {
        commandoStaatVoor = true;
        commandoTAG = tag;
        commandoWAARDE = waarde.toUpperCase();
    }

    /**
     * Keeps the caller's array itself; run sends its rows in order after the next poll. Unlike
     * commandoWaarde, the values are not upper-cased.
     */
    public void meerdereCommandos(String[][] cmdt) {
        meerdereCommandos = true;
        cmdTagsWaarden = cmdt;
    }

    @Override
    public void run() {
        // Each pass of the loop below either connects, or polls once and then sends any queued
        // commands, or waits for an unconnected socket. Any stream error resets the shared state
        // and leads to a reconnect.
        System.out.println("clientDeel gestart met " + Program.Host);
        try {
            // Set after an error, so the next attempt waits two seconds instead of hammering the
            // server.
            boolean wachten = false;
            eersteScan = true;
            int pingTeller = 0;
            while (stopThread == false) {
                try {
                    if (wachten) {
                        sleep(2000);
                        wachten = false;
                    }

                    // Connect branch: runs on the first pass, after an error (eersteScan with a
                    // null socket), or on a forced restart.
                    if ((eersteScan && verbinding == null) || herstart) {
                        // A restart closes both streams before the socket and resets the step to
                        // 0, so fresh streams are built over the new connection.
                        if (herstart) {
                            herstart = false;
                            STD_COMMUNICATIE = 0;
                            uitgangen.close();
                            ingangen.close();
                            if (verbinding != null) {
                                verbinding.close();
                                verbinding = null;
                                sleep(2000);
                            }
                        }
                        eersteScan = false;
                        // The address is rebuilt on every connect, so changes to Program.Host or
                        // Program.Port take effect on the next reconnect.
                        serverAddress = new InetSocketAddress(Program.Host, Program.Port);
                        sleep(1000);
                        // The Socket constructor connects immediately; a refused or unreachable
                        // server throws IOException, which leads to the catch block and a
                        // two-second wait.
                        verbinding = new Socket(serverAddress.getAddress(), serverAddress.getPort());
                        // A read that waits longer than this timeout throws
                        // SocketTimeoutException, an IOException, which drops the connection
                        // through the catch block below.
                        verbinding.setSoTimeout(Settings.webServer_TIMEOUT);
                        // Skips the exchange on this pass; the next pass creates the streams
                        // because the step is still 0.
                        continue;
                    }

                    if (verbinding != null && verbinding.isConnected()) {
                        // Rebuilds the communication list and the request table only in list mode
                        // 4, after the server has answered 100 or 9900, and while all runtime
                        // screens are waiting. The new table is therefore sent with the very next
                        // request.
                        if (Program.COMMLIST_STD == 4 && (STD_COMMUNICATIE == 100 || STD_COMMUNICATIE == 9900) && Program.alleRTschermenInWachtstand()) {
                            // communicatieLijst opnieuw maken
                            Program.aanmakenCommunicatieLijstenVoorRunTime_V2(0);
                            commLijst = maakCommLijstVraag();
                        }

                        // When the runtime is no longer active, this pass still does its exchange
                        // and then the loop ends. Otherwise the 200 ms pause paces the polling.
                        if (Program.RT_actief == false) {
                            stopThread = true;
                        } else {
                            sleep(200);
                        }

                        vraagAanServerEnAntwoord();
                        // Example: the counter runs 1, 2, … 9, 0. On the tenth pass it is 0, so
                        // forcing step 88 makes the second call send an alarm request, and the
                        // alarm handling starts after the list may have been replaced.
                        alarmTeller = (alarmTeller + 1) % 10;
                        if (alarmTeller == 0 && booleanNAMEN != null) {
                            // iedere 10e cyclus een vraag om de alarmenlijst te updaten
                            STD_COMMUNICATIE = 88;
                            vraagAanServerEnAntwoord();
                            Program.start_PsxCad_Alarmering();
                        }

                        if (commandoStaatVoor) {
                            // Each command is sent as the integer 555 followed by a two-element
                            // tag and value array. Exactly one Integer reply is read back and
                            // discarded, which keeps the request and reply stream in step.
                            uitgangen.writeObject(555);
                            String[] cmd = {commandoTAG, commandoWAARDE};
                            uitgangen.writeObject(cmd);
                            commandoStaatVoor = false;
                            ((Integer) ingangen.readObject()).intValue();  // na het zenden gelijk de post ontvangen
                            // Step 9900 makes the next exchange send the request table again and
                            // read fresh data, so the command's effect shows up on the following
                            // pass.
                            STD_COMMUNICATIE = 9900; // na het zenden gelijk de data ontvangen
                        } else if (meerdereCommandos) {
                            // Each pair gets its own 555 request and reply, with 50 ms between
                            // them. The batch flag is cleared only after all rows have been sent.
                            for (int t = 0; t < cmdTagsWaarden.length; t++) {
                                String tag = cmdTagsWaarden[t][0];
                                String waarde = cmdTagsWaarden[t][1];
                                uitgangen.writeObject(555); // post routine
                                String[] cmd = {tag, waarde};
                                uitgangen.writeObject(cmd);
                                commandoStaatVoor = false;
                                ((Integer) ingangen.readObject()).intValue();    // na het zenden gelijk de post ontvangen
                                sleep(50);
                            }
                            meerdereCommandos = false;
                            STD_COMMUNICATIE = 9900; // na het zenden gelijk de data ontvangen
                        }
                        // Refreshes the table of the communication screen only when that screen is
                        // open.
                        if (Program.RTCommScherm_ACTIEF != null) {
                            // alleen noodzakelijk voor het commicatie-scherm
                            Program.RTCommScherm_ACTIEF.verVersTabel();
                        }

                    } else if (verbinding.isConnected() == false) {
                        // Waits for an unconnected socket in one-second steps. Example: after 61
                        // waits the counter passes 60, a restart is forced and the wait starts
                        // again from zero.
                        sleep(1000);
                        pingTeller++;
                        if (pingTeller > 60) {
                            pingTeller = 0;
                            herstart = true;
                            continue;
                        }
                        // alleen een extra connect aanvragen als er geen verbinding is
                        verbinding.connect(serverAddress);
                        pingTeller = 0;
                    }
                } catch (IOException | ClassNotFoundException err) {
                    // On any stream error the shared JavaPLC slots fall back to false or -1, so
                    // readers see no live data. The socket is closed and the step reset to 0, and
                    // eersteScan makes the next pass reconnect after the two-second wait.
                    Program.JAVAPLC_FROM_SERVER[0] = false;
                    Program.JAVAPLC_FROM_SERVER[1] = false;
                    Program.JAVAPLC_FROM_SERVER[2] = false;
                    Program.JAVAPLC_FROM_SERVER[3] = -1;
                    Program.JAVAPLC_FROM_SERVER[4] = -1.;
                    wachten = true;
                    eersteScan = true;
                    if (verbinding != null) {
                        verbinding.close();
                    }
                    verbinding = null;
                    STD_COMMUNICATIE = 0;
                }
            }
            // Orderly shutdown: the integer -100 is sent to the server, followed by a two-second
            // pause before the streams are closed.
            if (uitgangen != null && verbinding != null) {
                uitgangen.writeObject(-100);
                sleep(2000);
                uitgangen.close();
                ingangen.close();
            }
            if (verbinding != null) {
                verbinding.close();
            }
            verbinding = null;
            // After a normal stop the shared slots are left in the same no-data state as after an
            // error.
            Program.JAVAPLC_FROM_SERVER[0] = false;
            Program.JAVAPLC_FROM_SERVER[1] = false;
            Program.JAVAPLC_FROM_SERVER[2] = false;
            Program.JAVAPLC_FROM_SERVER[3] = -1;
            Program.JAVAPLC_FROM_SERVER[4] = -1.;
        } catch (IOException | InterruptedException err) {
            Program.JAVAPLC_FROM_SERVER[0] = false;
            Program.JAVAPLC_FROM_SERVER[1] = false;
            Program.JAVAPLC_FROM_SERVER[2] = false;
            Program.JAVAPLC_FROM_SERVER[3] = -1;
            Program.JAVAPLC_FROM_SERVER[4] = -1.;
            System.out.println("clientDeel afgesloten via IOException");
            System.out.println(err.getMessage());
        }
    }

    /**
     * One request and reply exchange. The current step chooses what is sent; the first reply,
     * always read as an Integer, becomes the new step and decides which objects follow it on the
     * stream.
     */
    private void vraagAanServerEnAntwoord() throws IOException, ClassNotFoundException, InterruptedException {
        int vraag;
        Object antwoord;

        // Creating the output stream first writes its stream header before the input stream
        // constructor blocks waiting for the server's header. Both are rebuilt whenever the step
        // is 0.
        if (uitgangen == null || STD_COMMUNICATIE == 0) {
            // Output (send) object voor commands naar de server.
            uitgangen = new ObjectOutputStream(verbinding.getOutputStream());
        }
        if (ingangen == null || STD_COMMUNICATIE == 0) {
            // input(receive) object voor de antwoorden van de server
            ingangen = new ObjectInputStream(verbinding.getInputStream());
            ingangen.setObjectInputFilter(SERVER_DATA_FILTER);
        }

        try {
            switch (STD_COMMUNICATIE) {
                // Step 0 sends 1 and stores it, so a fresh connection always opens with that
                // request.
                case 0:
                    // eerste contact na connect
                    vraag = 1;
                    STD_COMMUNICATIE = vraag;
                    uitgangen.writeObject(STD_COMMUNICATIE);
                    break;
                // Steps 100 and 9900 send 99 followed by the request table, asking the server for
                // the tag data.
                case 100:
                case 9900:
                    // communicatielijst naar de server sturen
                    vraag = 99;
                    STD_COMMUNICATIE = vraag;
                    uitgangen.writeObject(STD_COMMUNICATIE);  // request
                    uitgangen.writeObject(commLijst);   // tagNamen vragen
                    break;
                // Step 88 sends 88 itself. The server's answer, for example 8800, arrives in the
                // reply switch below.
                case 88:
                    // regelmatig een alarm-update vragen.
                    uitgangen.writeObject(STD_COMMUNICATIE);  // request
                    break;
                // Any other step, such as 1 or an unexpected reply, sends nothing; the exchange
                // only reads the server's next reply.
                default:
                    break;
            }

            antwoord = (Integer) ingangen.readObject();  // antwoord
            STD_COMMUNICATIE = (Integer) antwoord;

            switch (STD_COMMUNICATIE) {
                // A -1 reply forces a full reconnect on the next pass after a five-second wait.
                case -1:
                    herstart = true;
                    STD_COMMUNICATIE = -1;
                    sleep(5000);
                    break;
                // The four name arrays arrive in a fixed order: boolean, integer, double and then
                // object names. The server must send them in that same order.
                case 100:
                    antwoord = (String[]) ingangen.readObject();    // booleanNamen
                    booleanNAMEN = (String[]) antwoord;

                    antwoord = (String[]) ingangen.readObject();    // intNamen
                    integerNAMEN = (String[]) antwoord;

                    antwoord = (String[]) ingangen.readObject();    // doubleNamen
                    doubleNAMEN = (String[]) antwoord;

                    antwoord = (String[]) ingangen.readObject();    // objectNamen
                    objectNAMEN = (String[]) antwoord;

                    break;
                // The alarm list is replaced as a whole, and step 9900 makes the next exchange
                // request fresh data.
                case 8800:
                    // vraag naar alarm-objecten aktueel
                    Program.actieveAlarmenLijst = (Object[][]) ingangen.readObject();
                    STD_COMMUNICATIE = 9900;
                    break;
                case 9900:
                    // data inlezen
                    antwoord = (Object[]) ingangen.readObject();    // PLCobjecten
                    invullenCommLijstVraag((Object[]) antwoord);
                    break;
                // An unknown reply is only logged. The step keeps that value, so the next exchange
                // sends nothing and just reads again.
                default:
                    System.out.println("strange STD answer from server " + STD_COMMUNICATIE);
                    break;
            }
        } catch (SocketException se) {
            herstart = true;
        }
    }

    /**
     * Index 0 to 3 selects the boolean, integer, double or object names. Any other index, or a
     * call before the server has answered 100, returns null.
     */
    public String[] geefNamen(int intt) {
        String[] namen = null;
        switch (intt) {
            case 0:
                namen = booleanNAMEN;
                break;
            case 1:
                namen = integerNAMEN;
                break;
            case 2:
                namen = doubleNAMEN;
                break;
            case 3:
                namen = objectNAMEN;
                break;
        }
        return namen;
    }

    /**
     * Builds one request row per communication list row, taking the value (index 5), tag name
     * (index 6), type code (index 12) and index 13. Shorter rows get -1 in place of missing
     * columns; for example a row of length 13 gets its type code and -1 as the fourth column.
     */
    private Object[][] maakCommLijstVraag() {
        int aantalTags = Program.actueleRTcommunicatieLijst.length;
        Object[][] a = new Object[aantalTags][4];
        for (int t = 0; t < aantalTags; t++) {
            a[t][0] = Program.actueleRTcommunicatieLijst[t][5]; // value
            a[t][1] = Program.actueleRTcommunicatieLijst[t][6]; // tagnaam
            if (Program.actueleRTcommunicatieLijst[t].length >= 13) {
                a[t][2] = Program.actueleRTcommunicatieLijst[t][12];    // typeCode
            } else {
                a[t][2] = -1;
            }
            if (Program.actueleRTcommunicatieLijst[t].length >= 14) {
                a[t][3] = Program.actueleRTcommunicatieLijst[t][13];
            } else {
                a[t][3] = -1;
            }
        }
        return a;
    }

    /**
     * Accepts two answer shapes: exactly one value per list row, or five more values carrying the
     * JavaPLC slots. Example: for 40 rows an answer of 40 fills the rows only, an answer of 45
     * also reads databits[40] to databits[44], and any other length changes nothing.
     */
    private void invullenCommLijstVraag(Object[] databits) {
        String updated;
        int aantal = Program.actueleRTcommunicatieLijst.length;
        int antwoord = databits.length;
        final int nestedAdd = 5;
        boolean nested;
        if (aantal == antwoord) {

            for (int go = 0; go < aantal; go++) {
                // A row is only processed while its status is below 21 and it has a non-null type
                // code at index 12. The status must be an Integer for the cast.
                if ((int) Program.actueleRTcommunicatieLijst[go][1] < 21 && Program.actueleRTcommunicatieLijst[go].length >= 13 && Program.actueleRTcommunicatieLijst[go][12] != null) {

                    int typeNr = (int) Program.actueleRTcommunicatieLijst[go][12];
                    // A type code of -1 or a missing value goes to the not-received branch below.
                    if (typeNr != -1 && databits[go] != null) {
                        if (typeNr >= 400000000) {
                            // een object
                            updated = "" + Program.actueleRTcommunicatieLijst[go][6];
                            // A tag name containing both brackets marks a nested array, which
                            // ObjectArray indexes in two levels.
                            nested = (updated.contains("[") && updated.contains("]"));

                            updated = "" + databits[go];
                            // Example: the text java.awt.Color[r=255,g=0,b=10] gives r=255, g=0
                            // and b=10 between the brackets. Cutting the first two characters of
                            // each leaves 255, 0 and 10.
                            if (updated.startsWith("java.awt.Color")) {
                                // kleur uit de tekst java.awt.Color[r=..,g=..,b=..] halen
                                String[] rgb = CalcLib.JSsplit(updated.substring(updated.indexOf("[") + 1, updated.indexOf("]")), ",");
                                Program.actueleRTcommunicatieLijst[go][5] = new Color(Integer.parseInt(rgb[0].substring(2)),
                                        Integer.parseInt(rgb[1].substring(2)), Integer.parseInt(rgb[2].substring(2)));
                            } else {
                                // alle andere objecten
                                Program.actueleRTcommunicatieLijst[go][5] = ObjectArray(Program.actueleRTcommunicatieLijst[go][5], typeNr, databits[go], nested);
                            }

                            // Status 20 with the text UPDATED marks a row that received a value
                            // this pass.
                            Program.actueleRTcommunicatieLijst[go][1] = 20;
                            Program.actueleRTcommunicatieLijst[go][11] = "UPDATED";
                        } else {
                            // een boolean / int / double / string

                            Program.actueleRTcommunicatieLijst[go][5] = databits[go];
                            Program.actueleRTcommunicatieLijst[go][1] = 20;
                            Program.actueleRTcommunicatieLijst[go][11] = "UPDATED";
                        }
                    } else {
                        // als hij niet correct ontvangen is de status niet terug naar 20 zetten.
                        updated = Program.actueleRTcommunicatieLijst[go][6].toString();
                        // A SCREEN: row with a Boolean value gets no data from the server. It
                        // becomes true only when the name after the prefix (for example main from
                        // SCREEN:main) matches column 0 of one of the first 90 admin rows, and it
                        // is still marked with status 20.
                        if (updated.startsWith("SCREEN:") && (Program.actueleRTcommunicatieLijst[go][5] instanceof Boolean)) {
                            updated = updated.substring(7); // 7 karakters verwijderen
                            Program.actueleRTcommunicatieLijst[go][5] = false;
                            for (int t = 0; t < 90; t++) {
                                if (Program.adm_actueleRTcommunicatieLijst[t][0] != null
                                        && updated.equals(Program.adm_actueleRTcommunicatieLijst[t][0].toString())) {
                                    Program.actueleRTcommunicatieLijst[go][5] = true;
                                    break;
                                }
                            }
                            Program.actueleRTcommunicatieLijst[go][1] = 20;
                            Program.actueleRTcommunicatieLijst[go][11] = "active screen";
                        } else {
                            // geen update
                            Program.actueleRTcommunicatieLijst[go][1] = -1;
                            Program.actueleRTcommunicatieLijst[go][11] = "No communication";
                        }
                    }

                }
            }
        } else if (aantal + nestedAdd == antwoord) {

            // The same per-row rules as above, except that object rows are converted from their
            // text form by objectAntwoord.
            for (int go = 0; go < aantal; go++) {
                if ((int) Program.actueleRTcommunicatieLijst[go][1] < 21 && Program.actueleRTcommunicatieLijst[go].length >= 13 && Program.actueleRTcommunicatieLijst[go][12] != null) {

                    int typeNr = (int) Program.actueleRTcommunicatieLijst[go][12];
                    if (typeNr != -1 && databits[go] != null) {

                        if (typeNr >= 400000000) {
                            // een object
                            Program.actueleRTcommunicatieLijst[go][5] = objectAntwoord(Program.actueleRTcommunicatieLijst[go], typeNr, databits[go]);
                            Program.actueleRTcommunicatieLijst[go][1] = 20;
                            Program.actueleRTcommunicatieLijst[go][11] = "UPDATED";
                        } else {
                            Program.actueleRTcommunicatieLijst[go][5] = databits[go];
                            Program.actueleRTcommunicatieLijst[go][1] = 20;
                            Program.actueleRTcommunicatieLijst[go][11] = "UPDATED";
                        }
                    } else {
                        // als hij niet correct ontvangen is de status niet terug naar 20 zetten.
                        updated = Program.actueleRTcommunicatieLijst[go][6].toString();
                        // This branch also checks that the admin list and each admin row exist
                        // before comparing names.
                        if (Program.adm_actueleRTcommunicatieLijst != null && updated.startsWith("SCREEN:") && (Program.actueleRTcommunicatieLijst[go][5] instanceof Boolean)) {
                            updated = updated.substring(7); // 7 karakters verwijderen
                            Program.actueleRTcommunicatieLijst[go][5] = false;
                            for (int t = 0; t < 90; t++) {
                                if (Program.adm_actueleRTcommunicatieLijst[t] != null) {
                                    if (Program.adm_actueleRTcommunicatieLijst[t][0] != null) {
                                        if (updated.equals(Program.adm_actueleRTcommunicatieLijst[t][0].toString())) {
                                            Program.actueleRTcommunicatieLijst[go][5] = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            Program.actueleRTcommunicatieLijst[go][1] = 20;
                            Program.actueleRTcommunicatieLijst[go][11] = "active screen";
                        } else {
                            // geen update
                            Program.actueleRTcommunicatieLijst[go][1] = -1;
                            Program.actueleRTcommunicatieLijst[go][11] = "No communication";
                        }
                    }

                }
            }

            // de JavaPlc variabelen staan achter de communicatielijst
            Program.JAVAPLC_FROM_SERVER[0] = (Boolean) databits[aantal];
            Program.JAVAPLC_FROM_SERVER[1] = (Boolean) databits[aantal + 1];
            Program.JAVAPLC_FROM_SERVER[2] = (Boolean) databits[aantal + 2];
            Program.JAVAPLC_FROM_SERVER[3] = (Integer) databits[aantal + 3];
            Program.JAVAPLC_FROM_SERVER[4] = (Double) databits[aantal + 4];
        }

    }

    /**
     * The server's answer for an object row of the communication list (type code 400000000 and
     * up), sent as text, as the new value of that row; the internal runtime converts its answers
     * with it too.
     */
    public static Object objectAntwoord(Object[] rij, int typeNr, Object antwoord) {
                            // The answer is handled as text. Text starting with object[ is parsed
                            // as an object array and any other text as a single value; both
                            // parsings happen before the colour check below.
                            String updated = "" + antwoord, nestedStr;
                            Object waarde;

                            String[] indexen;

                            if (updated.startsWith("object[")) {
                                waarde = PsxArrayFunctions.readObjectArrayFromString(updated);
                            } else {
                                waarde = PsxArrayFunctions.varValueStringToObject(updated);
                            }

                            // The tag name in column 6 decides nesting, and the current value in
                            // column 5 decides the type of the result.
                            nestedStr = "" + rij[6];
                            if (updated.startsWith("java.awt.Color")) {
                                Color kleur;
                                // kleur uit de tekst java.awt.Color[r=..,g=..,b=..] halen
                                updated = updated.substring(updated.indexOf("[") + 1, updated.indexOf("]"));
                                indexen = CalcLib.JSsplit(updated, ",");
                                int a, b, c;
                                a = Integer.parseInt(indexen[0].substring(2));
                                b = Integer.parseInt(indexen[1].substring(2));
                                c = Integer.parseInt(indexen[2].substring(2));
                                kleur = new Color(a, b, c);
                                return kleur;
                            } else {
                                // een normaal object
                                boolean nested = (nestedStr.contains("[") && nestedStr.contains("]"));
                                // Any other value goes through ObjectArray, which picks one
                                // element by the type code and converts it to the type of the
                                // current value.
                                return ObjectArray(rij[5], typeNr, waarde, nested);
                            }
    }

    // objectArray data functions. De peiler-waarde wordt omgezet, afhankelijk van het type

    private static Object ObjectArray(Object stringValue, int typeNr, Object objectArr, boolean nested) {
        // objectarrays bekijken en converteren, afhankelijk van het type
        if (typeNr >= 400000000) {
            // Only codes of 400000000 and up are converted. Lower codes fall through and return
            // the current value unchanged.
            typeNr -= 400000000;
            // Example: code 400000305 leaves 305, giving column 5 and row 3. One-dimensional
            // arrays use the row as their index. Two-dimensional primitive and boxed arrays take
            // the inner array by column and the element by row, while String[][] and Object[][]
            // index row first.
            int tarIndex, indexCol = typeNr % 100, indexRow = typeNr / 100;

            // The current value passed as stringValue is both the fallback and the type template:
            // each helper returns the chosen element converted to its type, or the current value
            // when the index is out of range.
            if (objectArr instanceof boolean[]) {
                stringValue = booleanArray_value(objectArr, indexRow, stringValue);

            } else if (objectArr instanceof Boolean[]) {
                stringValue = BooleanArray_value(objectArr, indexRow, stringValue);

            } else if (objectArr instanceof boolean[][]) {
                // A column beyond the outer array keeps the current value.
                boolean[][] arr = (boolean[][]) objectArr;
                if (indexCol < arr.length) {
                    stringValue = booleanArray_value(arr[indexCol], indexRow, stringValue);
                }
            } else if (objectArr instanceof Boolean[][]) {
                Boolean[][] arr = (Boolean[][]) objectArr;
                if (indexCol < arr.length) {
                    stringValue = BooleanArray_value(arr[indexCol], indexRow, stringValue);
                }
            } else if (objectArr instanceof int[]) {
                stringValue = intArray_value(objectArr, indexRow, stringValue);

            } else if (objectArr instanceof Integer[]) {
                stringValue = IntegerArray_value(objectArr, indexRow, stringValue);

            } else if (objectArr instanceof int[][]) {
                int[][] arr = (int[][]) objectArr;
                if (indexCol < arr.length) {
                    stringValue = intArray_value(arr[indexCol], indexRow, stringValue);
                }
            } else if (objectArr instanceof Integer[][]) {
                Integer[][] arr = (Integer[][]) objectArr;
                if (indexCol < arr.length) {
                    stringValue = IntegerArray_value(arr[indexCol], indexRow, stringValue);
                }
            } else if (objectArr instanceof double[]) {
                stringValue = doubleArray_value(objectArr, indexRow, stringValue);

            } else if (objectArr instanceof Double[]) {
                stringValue = DoubleArray_value(objectArr, indexRow, stringValue);

            } else if (objectArr instanceof double[][]) {
                double[][] arr = (double[][]) objectArr;
                if (indexCol < arr.length) {
                    stringValue = doubleArray_value(arr[indexCol], indexRow, stringValue);
                }
            } else if (objectArr instanceof Double[][]) {
                Double[][] arr = (Double[][]) objectArr;
                if (indexCol < arr.length) {
                    stringValue = DoubleArray_value(arr[indexCol], indexRow, stringValue);
                }

            } else if (objectArr instanceof String[][]) {
                // The column is checked against the first row's length only. The element is
                // converted by the current value's type, and text that is not numeric makes the
                // parse throw NumberFormatException.
                String[][] arr = (String[][]) objectArr;
                if (indexRow < arr.length && indexCol < arr[0].length && arr[indexRow][indexCol] != null) {
                    if (stringValue instanceof String) {
                        stringValue = arr[indexRow][indexCol];
                    } else if (stringValue instanceof Double) {
                        stringValue = Double.parseDouble(arr[indexRow][indexCol]);
                    } else if (stringValue instanceof Integer) {
                        stringValue = Integer.parseInt(arr[indexRow][indexCol]);
                    } else if (stringValue instanceof Boolean) {
                        if (arr[indexRow][indexCol].equals("TRUE") || arr[indexRow][indexCol].equals("true")) {
                            stringValue = true;
                        } else {
                            stringValue = false;
                        }
                    } else {
                        // geef de hele array terug indien het type onbekend is.
                        stringValue = arr;
                    }
                }
            } else if (objectArr instanceof String[]) {
                stringValue = StringArray_value(objectArr, indexRow, stringValue);

            } else if (objectArr instanceof String) {
                /* geen array: het object is zelf de waarde. */
                stringValue = objectArr;

            } else if (objectArr instanceof Object[][]) {
                // These checks must stay in this order: String[][], Boolean[][] and the other
                // reference arrays are also Object[][] or Object[], so the specific tests have to
                // run before the general ones. An element of an Object[][] is returned without
                // conversion.
                Object[][] arr = (Object[][]) objectArr;
                if (indexRow < arr.length) {
                    if (indexCol < arr[indexRow].length) {
                        stringValue = arr[indexRow][indexCol];
                    }
                }
            } else if (objectArr instanceof Object[]) {
                // A nested Object[] picks the inner array by row and then converts its element by
                // column. Without nesting, the whole array becomes the value.
                Object[] arr = (Object[]) objectArr;
                if (nested) {
                    if (indexRow < arr.length) {
                        tarIndex = indexRow;
                        Object dim2 = arr[tarIndex];
                        if (indexCol < 0) {
                            // alleen de array meegeven
                            stringValue = arr[tarIndex];
                        } else if (dim2 instanceof String[]) {
                            stringValue = StringArray_value(dim2, indexCol, stringValue);

                        } else if (dim2 instanceof boolean[]) {
                            stringValue = booleanArray_value(dim2, indexCol, stringValue);

                        } else if (dim2 instanceof Boolean[]) {
                            stringValue = BooleanArray_value(dim2, indexCol, stringValue);

                        } else if (dim2 instanceof int[]) {
                            stringValue = intArray_value(dim2, indexCol, stringValue);

                        } else if (dim2 instanceof Integer[]) {
                            stringValue = IntegerArray_value(dim2, indexCol, stringValue);

                        } else if (dim2 instanceof double[]) {
                            stringValue = doubleArray_value(dim2, indexCol, stringValue);

                        } else if (dim2 instanceof Double[]) {
                            stringValue = DoubleArray_value(dim2, indexCol, stringValue);

                        } else {
                            // geef de hele array terug indien het type onbekend is.
                            stringValue = arr;
                        }
                    } else {
                        // A row beyond the outer array returns the whole outer array instead of
                        // one element.
                        stringValue = arr;
                    }
                } else {
                    // geef de hele array terug indien het type onbekend is.
                    stringValue = objectArr;
                }
            } else {
                // onbekend type: het object zelf teruggeven
                stringValue = objectArr;
            }
        }
        return stringValue;
    }

    /**
     * Converts one text element to the type of the current value. Only the exact texts TRUE and
     * true give true, so True gives false. An index past the end or a null element keeps the
     * current value.
     */
    private static Object StringArray_value(Object objectArr, int indexRow, Object stringValue) {
        String[] arr = (String[]) objectArr;
        if (indexRow < arr.length && arr[indexRow] != null) {
            if (stringValue instanceof String) {
                stringValue = arr[indexRow];
            } else if (stringValue instanceof Double) {
                stringValue = Double.parseDouble(arr[indexRow]);
            } else if (stringValue instanceof Integer) {
                stringValue = Integer.parseInt(arr[indexRow]);
            } else if (stringValue instanceof Boolean) {
                if (arr[indexRow].equals("TRUE") || arr[indexRow].equals("true")) {
                    stringValue = true;
                } else {
                    stringValue = false;
                }
            } else {
                // geef de hele array terug indien het type onbekend is.
                stringValue = arr;
            }
        }
        return stringValue;
    }

    /**
     * True becomes 1 or 1.0 and false 0 or 0.0 when the current value is numeric.
     */
    private static Object booleanArray_value(Object objectArr, int indexRow, Object stringValue) {
        boolean[] arr = (boolean[]) objectArr;
        if (indexRow < arr.length) {
            if (stringValue instanceof Boolean) {
                stringValue = arr[indexRow];
            } else if (stringValue instanceof String) {
                stringValue = "" + arr[indexRow];
            } else if (stringValue instanceof Integer) {
                stringValue = arr[indexRow] ? 1 : 0;
            } else if (stringValue instanceof Double) {
                stringValue = arr[indexRow] ? 1. : 0.;
            } else {
                // geef de hele array terug indien het type onbekend is.
                stringValue = arr;
            }
        }
        return stringValue;
    }

    /**
     * Same as the primitive version. A null element is returned as is for a Boolean current value,
     * but throws NullPointerException when unboxed for an Integer or Double.
     */
    private static Object BooleanArray_value(Object objectArr, int indexRow, Object stringValue) {
        Boolean[] arr = (Boolean[]) objectArr;
        if (indexRow < arr.length) {
            if (stringValue instanceof Boolean) {
                stringValue = arr[indexRow];
            } else if (stringValue instanceof String) {
                stringValue = "" + arr[indexRow];
            } else if (stringValue instanceof Integer) {
                stringValue = arr[indexRow] ? 1 : 0;
            } else if (stringValue instanceof Double) {
                stringValue = arr[indexRow] ? 1. : 0.;
            } else {
                // geef de hele array terug indien het type onbekend is.
                stringValue = arr;
            }
        }
        return stringValue;
    }

    /**
     * For a Boolean current value, only values of 1 and up give true; for example 2 gives true
     * while 0 and -1 give false.
     */
    private static Object intArray_value(Object objectArr, int indexRow, Object stringValue) {
        int[] arr = (int[]) objectArr;
        if (indexRow < arr.length) {

            if (stringValue instanceof Boolean) {
                // integer naar boolean
                stringValue = (arr[indexRow] >= 1);
            } else if (stringValue instanceof String) {
                // integer naar string
                stringValue = "" + arr[indexRow];
            } else if (stringValue instanceof Integer) {
                // zelfde type
                stringValue = arr[indexRow];
            } else if (stringValue instanceof Double) {
                // integer naar double
                stringValue = Double.valueOf(arr[indexRow]);
            } else {
                // geef de hele array terug indien het type onbekend is.
                stringValue = arr;
            }
        }
        return stringValue;
    }

    /**
     * Same rules as intArray_value. A null element throws NullPointerException on comparison or
     * unboxing and is returned as null only for an Integer current value.
     */
    private static Object IntegerArray_value(Object objectArr, int indexRow, Object stringValue) {
        Integer[] arr = (Integer[]) objectArr;
        if (indexRow < arr.length) {

            if (stringValue instanceof Boolean) {
                // integer naar boolean
                stringValue = (arr[indexRow] >= 1);
            } else if (stringValue instanceof String) {
                // integer naar string
                stringValue = "" + arr[indexRow];
            } else if (stringValue instanceof Integer) {
                // zelfde type
                stringValue = arr[indexRow];
            } else if (stringValue instanceof Double) {
                // integer naar double
                stringValue = arr[indexRow].doubleValue();
            } else {
                // geef de hele array terug indien het type onbekend is.
                stringValue = arr;
            }
        }
        return stringValue;
    }

    /**
     * Integer conversion truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2. Boolean
     * conversion needs 1.0 or more, so 0.5 gives false. A current value that is itself a double[]
     * is replaced by the whole array.
     */
    private static Object doubleArray_value(Object objectArr, int indexRow, Object stringValue) {
        double[] arr = (double[]) objectArr;
        if (indexRow < arr.length) {

            if (stringValue instanceof double[]) {
                // ongewijzigd terug geven
                stringValue = arr;
            } else if (stringValue instanceof Boolean) {
                // double naar boolean
                stringValue = (arr[indexRow] >= 1.0);
            } else if (stringValue instanceof String) {
                // double naar string
                stringValue = "" + arr[indexRow];
            } else if (stringValue instanceof Integer) {
                // double naar integer
                stringValue = Double.valueOf(arr[indexRow]).intValue();
            } else if (stringValue instanceof Double) {
                // zelfde type
                stringValue = arr[indexRow];
            } else {
                // geef de hele array terug indien het type onbekend is.
                stringValue = arr;
            }
        }
        return stringValue;
    }

    /**
     * Same rules as doubleArray_value, on boxed elements. A current value that is a primitive
     * double[] is replaced by this whole boxed array.
     */
    private static Object DoubleArray_value(Object objectArr, int indexRow, Object stringValue) {
        Double[] arr = (Double[]) objectArr;
        if (indexRow < arr.length) {

            if (stringValue instanceof double[]) {
                // ongewijzigd terug geven
                stringValue = arr;
            } else if (stringValue instanceof Boolean) {
                // double naar boolean
                stringValue = (arr[indexRow] >= 1.0);
            } else if (stringValue instanceof String) {
                // double naar string
                stringValue = "" + arr[indexRow];
            } else if (stringValue instanceof Integer) {
                // double naar integer
                stringValue = arr[indexRow].intValue();
            } else if (stringValue instanceof Double) {
                // zelfde type
                stringValue = arr[indexRow];
            } else {
                // geef de hele array terug indien het type onbekend is.
                stringValue = arr;
            }
        }
        return stringValue;
    }
}
