/*
 * Accepts TCP connections on a configurable port and hands at most one at a time to a ServerPart
 * thread, closing extra connections at once. When its session ends, the ServerPart calls
 * clientZetServerVerbindingUit, which frees the slot and asks the accept loop for a fresh
 * ServerPart. The loop ends when stopWebServer closes the listening socket or Program.RT_actief
 * drops, and then the current ServerPart is stopped.
 */
package veldenor;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.logging.Level;
import java.util.logging.Logger;

import program.Program;

public class WebServer extends Thread{
    
    private ServerSocket verbinding=null;
    private ServerPart   server=null;
    private boolean interrupted=false;
    private int  webServerPort=1235; 
    private boolean socketAangemaakt=false;
    /**
     * Set when a session has ended; the loop replaces the ServerPart before its next accept.
     */
    private boolean nieuweServer=false;
    
    public WebServer(final int poortNummer){   
        this.webServerPort=poortNummer;
    }
    
    public void startWebserver(){
        this.start(); 
    }
    
    
    /**
     * Closing the listening socket makes a blocked accept throw, which ends run through its
     * IOException branch.
     */
    public void stopWebServer() {
        try {
            interrupted=true;
            if (verbinding!= null)
                verbinding.close();
        } catch (IOException ex) {
            Logger.getLogger(WebServer.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    public void clientZetServerVerbindingUit(){
        server=null; 
        socketAangemaakt=false;
        nieuweServer=true; 
    }
    
    /**
     * 1 while the ServerPart thread runs, 0 when one exists but is not running, -1 when there is
     * none.
     */
    public int status(){
        if (server!= null)
            if (server.isAlive()) return 1;
            else return 0;
        else return -1;
    }
    
    @Override
    public void run() {
        try {
            verbinding = new ServerSocket(webServerPort);
            server = new ServerPart(this);
            System.out.println(" psxCadWebServer has started ["+this.webServerPort+"] ****************************************");
            this.sleep(1000);
            while (! interrupted) {
 
                if (nieuweServer){
                    nieuweServer=false;
                    if (server!=null)
                        if (server.isAlive() ) server.stopThread();
                    server = null ; 
                    server = new ServerPart(this);
                    
                }
                // Blocks until a client connects, so the flags are re-examined only after each new
                // connection.
                Socket socket = verbinding.accept();
                
                System.out.println("remoteSocketAddress = "+socket.getRemoteSocketAddress());
                if ( Program.RT_actief ) {
                    if (server==null) server = new ServerPart(this);
                    // Only the first connection of a session gets the ServerPart; while it is
                    // busy, later connections are closed.
                    if (!socketAangemaakt){
                        server.setSocket(socket);
                        socketAangemaakt=true;
                        nieuweServer=false;
                    }
                    else socket.close();
                        this.sleep(50);
                }
                else{
                    socket.close();
                    System.out.println("webServer : RT no longer active");
                    interrupted=true;
                }
                if ( !Program.RT_actief ) {
                    System.out.println("webServer : RT no longer active");
                    interrupted=true;
                }
            } 
            this.server.stopThread();
            System.out.println(" psxCadWebServer ["+this.webServerPort+"] has stopped ****************************************");
            
            // The five-second wait gives the ServerPart time for its own one- to two-second close
            // before the listening socket is closed.
            sleep(5000);
            if (verbinding != null){
                if (!verbinding.isClosed()) verbinding.close();
            }
        } catch (InterruptedException ex) {
            Logger.getLogger(WebServer.class.getName()).log(Level.SEVERE, null, ex);
            server.stopThread();    
            System.out.println(" psxCadWebServer has been stopped / interrupted ****************************************");
            try {
                if (verbinding != null)
                    if (!verbinding.isClosed()) verbinding.close();
            } catch (IOException ex2) {
            }
       } catch (IOException ex) {
            if (server != null) server.stopThread();
            try {
                if (verbinding != null)
                    if (!verbinding.isClosed()) verbinding.close();
            } catch (IOException ex2) {
            }
        }

    }
    
    
}
