/*
 * Shows the runtime parameters held in Program.runtimeParameters in a non-modal, always-on-top
 * dialog with editable tables for communication, mouse/keyboard and general settings. The
 * constructor builds three Object[][] grids, each seeded with defaults and overlaid with matching
 * entries from Program.runtimeParameters. It wraps each grid in a model from maakModel, then
 * builds the tables and shows the window. Cell edits go through the model's setValueAt, which
 * converts the input to the type of the value already in the cell and writes a new row array back
 * into the grid. The update button gathers the three grids into a new Program.runtimeParameters
 * and closes the dialog.
 */
package velnerix;

import java.awt.Color;
import java.awt.Point;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

import program.Program;

import brasano.CalcLib;
import brasano.GeneralFunctions;

import tables.SymbolEditorTableRenderer;
import tables.TableCellColorEditor;
import tables.TableCellMultiEditor;

public class RuntimeParametersDialog extends JDialog {

	
    /**
     * jButton1 saves through opslaanInstellingen, jButton2 closes without saving, and jButton3
     * opens the mouse/keyboard wizard; jButton3 is shown only while the Mouse/Keyboard tab is
     * selected.
     */
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane5;    
    private JTabbedPane jTabbedPane1;
    /**
     * jTable1, jTable2 and jTable3 show the Comm, Mouse/Keyboard and General grids; jTable4
     * belongs to the Special_TS tab laid out by initComponents.
     */
    private JTable jTable1;
    private JTable jTable2;
    private JTable jTable3;
    private JTable jTable4;
  
    
    /*datagrids*/
    private Object[][] comm_instellingen;
    /**
     * Each grid row is {parameter name, value, third column}. The models have only two column
     * names, so the third column is never displayed, but it is carried along with the row and
     * saved on update.
     */
    private Object[][] muis_keyboard_instellingen;
    private Object[][] algemene_instellingen;
    
    /**
     * These are the column headers and the preferred widths in pixels shared by all three tables.
     * The two arrays are read with the same index, so they must stay the same length.
     */
    private final String kolomNamenAlgemeen[]={"parameter","value"};
    private final int kolomBreedtesAlgemeen[]={460,540};
    
    private final String symboolID="";
    
    /**
     * There is one model per grid, and each is created by maakModel before the tables exist.
     * model2 is also used by invullen_MouseKeyboardActies to push wizard results into the
     * Mouse/Keyboard grid.
     */
    private DefaultTableModel model1;
    private DefaultTableModel model2;
    private DefaultTableModel model3;

    /*location*/
    private final Point pp;
    
    
	/**
	 * Holds the most recently opened mouse/keyboard wizard; each press of jButton3 with a row
	 * selected replaces it with a new one.
	 */
	private RuntimeParameters_MouseKeyboard RTP_MK;
	
    
 /**********************************/   
 /***** MAIN INITIALISATIE *********/   
 /**********************************/   
	public RuntimeParametersDialog(Point pp) {
		this.pp=pp;	
	   
	  // The grids and their models must be built before initalisatie2, because it hands model1,
	  // model2 and model3 to maakTabel. algemeneInitialisatie comes last because it makes the
	  // dialog visible.
	  maakCommData();
	  maakMuisKeyData();
	  maakGeneralDataAndRuntime();
	  
	  initalisatie2();
		
	  algemeneInitialisatie("Logic content editor symbool ID #" + 1+ ": ",pp);
		
	}
	
	
	/***************************************************************************************/
	/* SUB INITIALISATIES                                                                  */
	/***************************************************************************************/
	/*dialoogbox initialisatie*/
    private void algemeneInitialisatie(String title, Point pp) {
    	setTitle(title);
    	
    	setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    	
    	// When no location is given, the dialog opens at the position of Program.tekenProgramma.
    	if (pp==null)setLocation(Program.tekenProgramma.getLocation());
        else setLocation(pp);

    	// Because the dialog is non-modal, the constructor returns as soon as it is shown.
    	// Always-on-top keeps it above other windows while the user goes on working elsewhere.
    	setAlwaysOnTop(true);
        setModal(false);
        setVisible(true);
		
    	
    }
    
      /*zoek COMM data*/
    private void maakCommData(){
    	// Eight fixed rows give the Comm tab its order and defaults. The Java type of each default
    	// (String, Integer or Boolean) decides how setValueAt converts later edits, unless a
    	// stored entry replaces the row.
    	comm_instellingen=new Object[8][3];
	   	
	   	comm_instellingen[0][0]="COMM_IP";
	   	comm_instellingen[0][1]="127.0.0.1";
	   	comm_instellingen[0][2]="";
	   	
	   	comm_instellingen[1][0]="COMM_PORT";
	   	comm_instellingen[1][1]="1235";
	   	comm_instellingen[1][2]="";
	   	
	   	comm_instellingen[2][0]="COMM_TYPE";
	   	comm_instellingen[2][1]=2;
	   	comm_instellingen[2][2]="";
	   	
	   	comm_instellingen[3][0]="S7_RACK";
	   	comm_instellingen[3][1]=0;
	   	comm_instellingen[3][2]="";
	   	
	   	comm_instellingen[4][0]="S7_SLOT";
	   	comm_instellingen[4][1]=0;
	   	comm_instellingen[4][2]="";
	   	
	   	comm_instellingen[5][0]="S7_CONNTYPE";
	   	comm_instellingen[5][1]="OP";
	   	comm_instellingen[5][2]="";
	   	
	   	comm_instellingen[6][0]="S7_1200_1500";
	   	comm_instellingen[6][1]=false;
	   	comm_instellingen[6][2]="";
	   	
	   	comm_instellingen[7][0]="S7_COMM_AUTOSTART";
	   	comm_instellingen[7][1]=false;
	   	comm_instellingen[7][2]="";
	   	
	   	// Stored entries are matched on the key uppercased and stripped of surrounding whitespace,
	   	// so " comm_ip" and "COMM_IP" both land on row 0. Keys with no case keep index -1 and stay
	   	// out of this tab. If a key appears twice, the later entry wins.
	   	for (Object[] os:Program.runtimeParameters){
	   		
	   		//zoek de juiste parameter
	     	
	   		String param=os[0].toString().toUpperCase().strip();
	   		
	   		int index=-1;
	   		
	   		switch (param){
	   		
	   		case "COMM_IP":
	   			index=0;
	   			break;
	   		case "COMM_PORT":
	   			index=1;
	   			break;
	   		case "COMM_TYPE":
	   			index=2;
	   			break;
	   		case "S7_RACK":
	   			index=3;
	   			break;
	   		case "S7_SLOT":
	   			index=4;
	   			break;
	   		case "S7_CONNTYPE":
	   			index=5;
	   			break;
	   		case "S7_1200_1500":
	   			index=6;
	   			break;
	   		case "S7_COMM_AUTOSTART":
	   			index=7;
	   			break;
	   		}
	   		
	   		if (index!=-1) {
	   			// The grid row becomes the stored array itself, not a copy, so writing the
	   			// normalised key on the next line also changes that entry inside
	   			// Program.runtimeParameters. For example, {" comm_port ", "502", ""} becomes row 1
	   			// with key COMM_PORT.
	   			comm_instellingen[index]=os;
	   			comm_instellingen[index][0]=param;
	   		}
	   		
	   	}
	   	
	    
	    model1=maakModel(comm_instellingen,1);
    	
    }
  
    /*zoek Muis key board instellingen*/
    private void maakMuisKeyData(){
       // This makes two passes over Program.runtimeParameters. The first counts keys starting with
       // MOUSE or KEYBOARD so the grid is sized exactly, and the second fills it in the same
       // order. Both passes must use the same test, or the fill would overrun the array or leave
       // null rows.
       int aantal=0;
       
       /*zoek hoeveel combi's aanwezig zijn*/
        for (Object[]os:Program.runtimeParameters){
        	
        	if (os[0]!=null){
        	
        		String param=os[0].toString().toUpperCase();
        		
        		// Unlike the other tabs, the key is not stripped and any suffix after the prefix
        		// is accepted, so both MOUSE_LEFT and KEYBOARD F5 are counted.
        		if (param.startsWith("MOUSE") || param.startsWith("KEYBOARD")) aantal++;
        	}
        }
	   	
        muis_keyboard_instellingen=new Object[aantal][3];
	   	   		   
	   	int index=0;
	   	
	   	for (Object[] os:Program.runtimeParameters){
	   		
	   		if (os[0]==null) continue;
	   		
	   		String param=os[0].toString().toUpperCase();
	   		   		
	   		if (param.startsWith("MOUSE") || param.startsWith("KEYBOARD")) {
	   			// Values are copied into a fresh row, so this grid shares no row arrays with
	   			// Program.runtimeParameters. Every matching entry must have at least three
	   			// elements, because os[1] and os[2] are read.
	   			muis_keyboard_instellingen[index][0]=param;
	   			muis_keyboard_instellingen[index][1]=os[1];
	   			muis_keyboard_instellingen[index][2]=os[2];
	   			
	   			index++;
	   		}
		   	
	   	}
	   			   	
	   	model2=maakModel(muis_keyboard_instellingen,2);
	   	
	   		   	
    	
    }
        
    /*zoek algemene instellingen data*/
    private void maakGeneralDataAndRuntime(){	    
	   	// There are 39 fixed rows with defaults for the General tab. As in the Comm tab, the class
	   	// of each default (Boolean, Integer, Float, Double, Color or String) selects the
	   	// conversion setValueAt applies to edits.
	   	algemene_instellingen=new Object[39][3];
	   	
	   	algemene_instellingen[0][0]="ALARMLIST ACTIVE";
	   	algemene_instellingen[0][1]=false;
	   	algemene_instellingen[0][2]="";
	   	
	   	algemene_instellingen[1][0]="ALARM SOUND";
	   	algemene_instellingen[1][1]=false;
	   	algemene_instellingen[1][2]="";
	   	
	   	algemene_instellingen[2][0]="ALARM SOUND FILE";
	   	algemene_instellingen[2][1]="C:/Windows/Media/Windows Ding.wav";
	   	algemene_instellingen[2][2]="";
	   	
	   	algemene_instellingen[3][0]="ALARM PRIOS ACTIVE";
	   	algemene_instellingen[3][1]="10,4";
	   	algemene_instellingen[3][2]="";
	   	
	   	algemene_instellingen[4][0]="CLIENT ACTIVE";
	   	algemene_instellingen[4][1]=false;
	   	algemene_instellingen[4][2]="";
	   	
	   	algemene_instellingen[5][0]="USE F2 NAV LIST";
	   	algemene_instellingen[5][1]=false;
	   	algemene_instellingen[5][2]="";
	   	
	   	algemene_instellingen[6][0]="F2 NAVWINDOW WIDTH";
	   	algemene_instellingen[6][1]=200;
	   	algemene_instellingen[6][2]="";
	   	
	   	algemene_instellingen[7][0]="F2 NAVWINDOW HEIGTH";
	   	algemene_instellingen[7][1]=600;
	   	algemene_instellingen[7][2]="";
	   	
	   	algemene_instellingen[8][0]="USE ALT TITLE NAVIGATION";
	   	algemene_instellingen[8][1]=false;
	   	algemene_instellingen[8][2]="";
	   	
	   	algemene_instellingen[9][0]="RT F2 NAVLIST SCREENDISPLAY";
	   	algemene_instellingen[9][1]=0;
	   	algemene_instellingen[9][2]="";
	   	
	   	algemene_instellingen[10][0]="RT USE INIT SCREEN";
	   	algemene_instellingen[10][1]=false;
	   	algemene_instellingen[10][2]="";
	   	
	   	algemene_instellingen[11][0]="RT INIT SCREEN NO";
	   	algemene_instellingen[11][1]=0;
	   	algemene_instellingen[11][2]="";
	   	
	   	algemene_instellingen[12][0]="RT COMMANDS TELEGRAMS";
	   	algemene_instellingen[12][1]="YB95;YC95";
	   	algemene_instellingen[12][2]="";
	   	
	   	algemene_instellingen[13][0]="INDEPENDENT ZOOMXY";
	   	algemene_instellingen[13][1]=false;
	   	algemene_instellingen[13][2]="";
	   	
	   	algemene_instellingen[14][0]="PRINT X-OFFSET";
	   	algemene_instellingen[14][1]=0;
	   	algemene_instellingen[14][2]="";
	   	
	   	algemene_instellingen[15][0]="PRINT Y-OFFSET";
	   	algemene_instellingen[15][1]=0;
	   	algemene_instellingen[15][2]="";
	   	
	   	algemene_instellingen[16][0]="SEARCH_COLOR0";
	   	algemene_instellingen[16][1]=Color.gray;
	   	algemene_instellingen[16][2]="";
	   	
	   	algemene_instellingen[17][0]="SEARCH_COLOR1";
	   	algemene_instellingen[17][1]=Color.MAGENTA;
	   	algemene_instellingen[17][2]="";
	   	
	    algemene_instellingen[18][0]="ATTACHED POPUPS";
	    algemene_instellingen[18][1]=1;
	    algemene_instellingen[18][2]="";
	   	
	   	algemene_instellingen[19][0]="ALPHA FACTOR CADRE";
	   	algemene_instellingen[19][1]=0.3f;
	   	algemene_instellingen[19][2]="";
	   	
	   	algemene_instellingen[20][0]="BG COLOR TREND";
	   	algemene_instellingen[20][1]=Color.BLACK;
	   	algemene_instellingen[20][2]="";
	   	
	   	algemene_instellingen[21][0]="LINEWIDTH TREND";
	   	algemene_instellingen[21][1]=1f;
	   	algemene_instellingen[21][2]="";
	   	
	   	algemene_instellingen[22][0]="COLOR TREND1";
	   	algemene_instellingen[22][1]=Color.GREEN.darker();
	   	algemene_instellingen[22][2]="";
	   	
	   	algemene_instellingen[23][0]="COLOR TREND2";
	   	algemene_instellingen[23][1]=Color.RED.darker();
	   	algemene_instellingen[23][2]="";
	   	
	   	algemene_instellingen[24][0]="COLOR TREND3";
	   	algemene_instellingen[24][1]=Color.blue.brighter();
	   	algemene_instellingen[24][2]="";
	   	
	   	algemene_instellingen[25][0]="COLOR TREND4";
	   	algemene_instellingen[25][1]=Color.ORANGE;
	   	algemene_instellingen[25][2]="";
	   	
	   	algemene_instellingen[26][0]="COLOR TREND5";
	   	algemene_instellingen[26][1]=Color.MAGENTA;
	   	algemene_instellingen[26][2]="";
	   	
	   	algemene_instellingen[27][0]="COLOR TREND6";
	   	algemene_instellingen[27][1]=Color.CYAN;
	   	algemene_instellingen[27][2]="";
	   	
	   	algemene_instellingen[28][0]="COLOR TREND7";
	   	algemene_instellingen[28][1]=Color.YELLOW;
	   	algemene_instellingen[28][2]="";
	   	
	   	algemene_instellingen[29][0]="COLOR TREND8";
	   	algemene_instellingen[29][1]=Color.RED.brighter();
	   	algemene_instellingen[29][2]="";
	   	
	   	algemene_instellingen[30][0]="COLOR TREND9";
	   	algemene_instellingen[30][1]=Color.PINK;
	   	algemene_instellingen[30][2]="";
	   	
	   	algemene_instellingen[31][0]="COLOR TREND10";
	   	algemene_instellingen[31][1]=new Color(255,255,153);
	   	algemene_instellingen[31][2]="";
	   	
	   	algemene_instellingen[32][0]="RT_TEXT_EXLUDE_PAGES";
	   	algemene_instellingen[32][1]="";
	   	algemene_instellingen[32][2]="";
	   	
	   	algemene_instellingen[33][0]="RT_TEXT_EXLUDE_SYMBOLS";
	   	algemene_instellingen[33][1]="";
	   	algemene_instellingen[33][2]="";
	   	
	   	algemene_instellingen[34][0]="COMPILE_PROJECT";
	   	algemene_instellingen[34][1]=Boolean.TRUE;
	   	algemene_instellingen[34][2]="";
	   	
	   	algemene_instellingen[35][0]="RT_AUTOSTART";
	   	algemene_instellingen[35][1]=Boolean.FALSE;
	   	algemene_instellingen[35][2]="";
	   	
	   	algemene_instellingen[36][0]="ALARMTABLE IN SCREEN";
	   	algemene_instellingen[36][1]=false;
	   	algemene_instellingen[36][2]="";
	   	
	   	algemene_instellingen[37][0]="PLC_SCANTIME";
	   	algemene_instellingen[37][1]=0.1D;
	   	algemene_instellingen[37][2]="";
	   	
	   	algemene_instellingen[38][0]="DEBUG_EXCLUDE_LIST";
	   	algemene_instellingen[38][1]="";
	   	algemene_instellingen[38][2]="";
	   	
	   	   	
	   	// Matching works as in the Comm tab, except that entries with a null key are skipped
	   	// first. A matched entry replaces the default row and takes its key in normalised form, so
	   	// {"plc_scantime", 0.05, ""} ends up in row 37 as PLC_SCANTIME.
	   	for (Object[] os:Program.runtimeParameters){
	   		
	   		//zoek de juiste parameter
	   		if (os[0] == null) continue;	   		
	   		
	   		String param=os[0].toString().toUpperCase().strip();
	   		
	   		int index=-1;
	   		
	   		switch (param){
	   		
	   		case "ALARMLIST ACTIVE":
	   			index=0;
	   			break;
	   		case "ALARM SOUND":
	   			index=1;
	   			break;
	   		case "ALARM SOUND FILE":
	   			index=2;
	   			break;
	   		case "ALARM PRIOS ACTIVE":
	   			index=3;
	   			break;
	   		case "CLIENT ACTIVE":
	   			index=4;
	   			break;
	   		case "USE F2 NAV LIST":
	   			index=5;
	   			break;
	   		case "F2 NAVWINDOW WIDTH":
	   			index=6;
	   			break;
	   		case "F2 NAVWINDOW HEIGTH":
	   			index=7;
	   			break;
	   		case "USE ALT TITLE NAVIGATION":
	   			index=8;
	   			break;
	   		case "RT F2 NAVLIST SCREENDISPLAY":
	   			index=9;
	   			break;
	   		case "RT USE INIT SCREEN":
	   			index=10;
	   			break;
	   		case "RT INIT SCREEN NO":
	   			index=11;
	   			break;
	   		case "RT COMMANDS TELEGRAMS":
	   			index=12;
	   			break;
	   		case "INDEPENDENT ZOOMXY":
	   			index=13;
	   			break;
	   		case "PRINT X-OFFSET":
	   			index=14;
	   			break;
	   		case "PRINT Y-OFFSET":
	   			index=15;
	   			break;
	   		case "SEARCH_COLOR0":
	   			index=16;
	   			break;
	   		case "SEARCH_COLOR1":
	   			index=17;
	   			break;
	   		case "ATTACHED POPUPS":
	   			index=18;
	   			break;
	   		case "ALPHA FACTOR CADRE":
	   			index=19;
	   			break;
	   		case "BG COLOR TREND":
	   			index=20;
	   			break;
	   		case "LINEWIDTH TREND":
	   			index=21;
	   			break;
	   		case "COLOR TREND1":
	   			index=22;
	   			break;
	   		case "COLOR TREND2":
	   			index=23;
	   			break;
	   		case "COLOR TREND3":
	   			index=24;
	   			break;
	   		case "COLOR TREND4":
	   			index=25;
	   			break;
	   		case "COLOR TREND5":
	   			index=26;
	   			break;
	   		case "COLOR TREND6":
	   			index=27;
	   			break;
	   		case "COLOR TREND7":
	   			index=28;
	   			break;
	   		case "COLOR TREND8":
	   			index=29;
	   			break;
	   		case "COLOR TREND9":
	   			index=30;
	   			break;
	   		case "COLOR TREND10":
	   			index=31;
	   			break;
	   		case "RT_TEXT_EXLUDE_PAGES":
	   			index=32;
	   			break;
	   		case "RT_TEXT_EXLUDE_SYMBOLS":
	   			index=33;
	   			break;
	   		case "COMPILE_PROJECT":
	   			index=34;
	   			break;
	   		case "RT_AUTOSTART":
	   			index=35;
	   			break;
	   		case "ALARMTABLE IN SCREEN":
	   			index=36;
	   			break;
	   		case "PLC_SCANTIME":
	   			index=37;
                break;
	   		case "DEBUG_EXCLUDE_LIST":
	   			index=38;
                break;
	   		}
	   		
	   		if (index!=-1) {
	   			algemene_instellingen[index]=os;
	   			algemene_instellingen[index][0]=param;
	   		}
	   		
	   	}
	   	
	    
	    model3=maakModel(algemene_instellingen,3);
    	
    }
        
 	/**
 	 * Lays out four tabs, including Special_TS, with empty placeholder models whose value column
 	 * is editable. The exception is the Mouse/Keyboard placeholder, where both columns are
 	 * read-only. The models built by maakModel are not attached here.
 	 */
 	private void initComponents() {

        jTabbedPane1 = new javax.swing.JTabbedPane();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable2 = new javax.swing.JTable();
        jScrollPane3 = new javax.swing.JScrollPane();
        jTable3 = new javax.swing.JTable();
        jScrollPane5 = new javax.swing.JScrollPane();
        jTable4 = new javax.swing.JTable();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();

        
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jTabbedPane1.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jTabbedPane1StateChanged(evt);
            }
        });

        jTable1.setFont(new java.awt.Font("Tahoma", 0, 11)); // NOI18N
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "parameter", "value"
            }
        ) {
            Class[] types = new Class [] {
                java.lang.String.class, java.lang.Object.class
            };
            boolean[] canEdit = new boolean [] {
                false, true
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane1.setViewportView(jTable1);
        if (jTable1.getColumnModel().getColumnCount() > 0) {
            jTable1.getColumnModel().getColumn(0).setResizable(false);
            jTable1.getColumnModel().getColumn(1).setResizable(false);
        }

        jTabbedPane1.addTab("Comm", jScrollPane1);

        jTable2.setFont(new java.awt.Font("sansserif", 0, 11)); // NOI18N
        jTable2.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "parameter", "value"
            }
        ) {
            Class[] types = new Class [] {
                java.lang.String.class, java.lang.Object.class
            };
            boolean[] canEdit = new boolean [] {
                false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane2.setViewportView(jTable2);

        jTabbedPane1.addTab("Mouse/Keyboard", jScrollPane2);

        jTable3.setFont(new java.awt.Font("sansserif", 0, 11)); // NOI18N
        jTable3.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "parameter", "value"
            }
        ) {
            Class[] types = new Class [] {
                java.lang.String.class, java.lang.Object.class
            };
            boolean[] canEdit = new boolean [] {
                false, true
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane3.setViewportView(jTable3);

        jTabbedPane1.addTab("General", jScrollPane3);

        jTable4.setFont(new java.awt.Font("sansserif", 0, 11)); // NOI18N
        jTable4.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "parameter", "value"
            }
        ) {
            Class[] types = new Class [] {
                java.lang.String.class, java.lang.Object.class
            };
            boolean[] canEdit = new boolean [] {
                false, true
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane5.setViewportView(jTable4);

        jTabbedPane1.addTab("Special_TS", jScrollPane5);

        jButton1.setFont(new java.awt.Font("Tahoma", 0, 11)); // NOI18N
        jButton1.setText("update");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setFont(new java.awt.Font("Tahoma", 0, 11)); // NOI18N
        jButton2.setText("cancel");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jButton3.setFont(new java.awt.Font("Tahoma", 0, 11)); // NOI18N
        jButton3.setText("mouse / key action wizard");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jTabbedPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 1047, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButton1)
                        .addGap(183, 183, 183)
                        .addComponent(jButton3, javax.swing.GroupLayout.PREFERRED_SIZE, 214, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jButton2)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(jTabbedPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 570, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton1)
                    .addComponent(jButton2)
                    .addComponent(jButton3))
                )
        );

        pack();
    }      
    
    /**
     * Creates the tabs, scroll panes and buttons, and fills three tabs with tables from maakTabel
     * bound to model1, model2 and model3. The buttons are created before the tab listener is
     * registered because the listener touches jButton3.
     */
    private void initalisatie2(){                
                     
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jScrollPane1 = new javax.swing.JScrollPane();
        jScrollPane2 = new javax.swing.JScrollPane();
        jScrollPane3 = new javax.swing.JScrollPane();
        jScrollPane5 = new javax.swing.JScrollPane();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Adding the first tab selects index 0 and fires this listener, so jButton3 is already
        // hidden while the dialog is being built.
        jTabbedPane1.addChangeListener((javax.swing.event.ChangeEvent evt) -> {
            jTabbedPane1StateChanged(evt);
        });

        // The font is set after maakTabel, which has already applied the widths and the
        // value-column renderer while the model was installed.
        jTable1=maakTabel(model1,kolomNamenAlgemeen,kolomBreedtesAlgemeen);
        jTable1.setFont(new java.awt.Font("sansserif", 0, 11)); // NOI18N
        jScrollPane1.setViewportView(jTable1);
       
        jTabbedPane1.addTab("Comm", jScrollPane1);

        jTable2=maakTabel(model2,kolomNamenAlgemeen,kolomBreedtesAlgemeen);
        jTable2.setFont(new java.awt.Font("sansserif", 0, 11)); // NOI18N
        
        jScrollPane2.setViewportView(jTable2);

        jTabbedPane1.addTab("Mouse/Keyboard", jScrollPane2);

        jTable3=maakTabel(model3,kolomNamenAlgemeen,kolomBreedtesAlgemeen);
        jTable3.setFont(new java.awt.Font("sansserif", 0, 11)); // NOI18N
        
        jScrollPane3.setViewportView(jTable3);

        jTabbedPane1.addTab("General", jScrollPane3);

               
        jButton1.setFont(new java.awt.Font("sansserif", 0, 11)); // NOI18N
        jButton1.setText("update");
        jButton1.addActionListener((java.awt.event.ActionEvent evt) -> {
            jButton1ActionPerformed(evt);
        });

        jButton2.setFont(new java.awt.Font("sansserif", 0, 11)); // NOI18N
        jButton2.setText("cancel");
        jButton2.addActionListener((java.awt.event.ActionEvent evt) -> {
            jButton2ActionPerformed(evt);
        });

        jButton3.setFont(new java.awt.Font("sansserif", 0, 11)); // NOI18N
        jButton3.setText("mouse / key action wizard");
        jButton3.addActionListener((java.awt.event.ActionEvent evt) -> {
            jButton3ActionPerformed(evt);
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jTabbedPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 1047, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButton1)
                        .addGap(183, 183, 183)
                        .addComponent(jButton3, javax.swing.GroupLayout.PREFERRED_SIZE, 214, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jButton2)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(jTabbedPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 569, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton1)
                    .addComponent(jButton2)
                    .addComponent(jButton3))
                )
        );

        // A fixed window size is set instead of calling pack(), so the layout's preferred sizes do
        // not size the dialog.
        setSize(1060,670);
        

    }                      
 	
 	/*voeg common renderer to aan table*/
	private void VoegRendererToeAanTabel(JTable tabel, String kolomNamen[],int kolomBreedtes[]){
		
		// Returns early without a table, a column model or header names. Widths are taken from
		// kolomBreedtes with the same index as kolomNamen, so kolomBreedtes needs at least as many
		// entries.
		if (tabel==null || tabel.getColumnModel()==null || kolomNamen==null) return;
		
		/*zet kolombreedtes en renderer voor de waarde kolom*/        
	    for (int i=0;i<kolomNamen.length;i++){ 
	    	
	    	// The value column is looked up by its header text kolomNamen[1], not by index, and it
	    	// receives a new SymbolEditorTableRenderer on each pass of the loop.
	    	if (tabel.getColumnModel().getColumnCount()>0 && tabel.getColumnModel().getColumn(i)!=null) {
		        tabel.getColumnModel().getColumn(i).setPreferredWidth(kolomBreedtes[i]);
		        tabel.getColumn(kolomNamen[1]).setCellRenderer(new SymbolEditorTableRenderer(null,false,false));
	    	}
	    	
	    }
		
		
	}
		
	/*maak model*/
	@SuppressWarnings("serial")
	private DefaultTableModel maakModel(Object[][] data, final int type){
		
		
		// The superclass builds its row vector from data once, which fixes the row count.
		// getValueAt and setValueAt are overridden to read and write the captured data array
		// directly, so the grid field holds the values the table shows.
		DefaultTableModel model1= new DefaultTableModel(data,new String[]{"parameter","value"}){
    		
			
		    /* class voor models */
        	Class[] types = new Class [] {
                java.lang.String.class, java.lang.Object.class
            };
           
		    @Override
		    public Class getColumnClass(int columnIndex) {
		      return types[columnIndex];
		    }
			
		
			// Only the value column can be edited; the parameter names stay fixed.
			@Override
			public boolean isCellEditable(int r, int k){
				return (k==1) ? true : false;
			}	
    		
			@Override
			public Object getValueAt(int r, int c) {
				
				// Returns null instead of failing when the grid or row is missing or the row is
				// shorter than the requested column, so short stored entries show as empty cells.
				if (data==null) return null;
				if (data[r]==null) return null;
				
				if (data.length>0 && data[r].length>c) return data[r][c];
				
				return null;
			
			}
			
			@Override
			public void setValueAt(Object val,int r, int c){
							
				// Null or empty input leaves the cell unchanged, so a value cannot be cleared from
				// the table.
				if (val==null || val.toString().isEmpty()) return;
								
				/*zoek object en clone object*/
				Object ov[]=data[r].clone();
				
				
				// The edit is applied to a shallow clone of the row, and the clone replaces the
				// row at the end. This detaches the row from any array shared with
				// Program.runtimeParameters, so the stored values change only on update. The class
				// of the current value, not of the input, selects the conversion.
				if (ov[c] instanceof Boolean){
					ov[c]=val;
				}
				else if (ov[c] instanceof Integer){
					// In the Mouse/Keyboard model, text containing a plus sign such as CTRL+S is
					// stored unparsed into column 1, whatever c is. Otherwise the text must parse
					// as an int; on failure an error is shown and the row is written back
					// unchanged.
					try{
						
						/*exception voor mouse instelling*/
						
						if (type==2 && val.toString().contains("+")) 
							ov[1]=val;
						else
						ov[c]=Integer.parseInt(val.toString());
					
					}
					catch (NumberFormatException ex){
						JOptionPane.showMessageDialog(RuntimeParametersDialog.this,"Variable should be\nan Integer","value not allowed",JOptionPane.ERROR_MESSAGE);
					}					
				}
				else if (ov[c] instanceof Double){
					// Input that does not parse shows an error and keeps the old number, because
					// ov still holds it when the row is written back.
					try{
						ov[c]=Double.parseDouble(val.toString());
					}
					catch (NumberFormatException ex){
						JOptionPane.showMessageDialog(RuntimeParametersDialog.this,"Variable should be\nan Double","value not allowed",JOptionPane.ERROR_MESSAGE);
					}					
				}
				else if (ov[c] instanceof Float){
					try{
						ov[c]=Float.parseFloat(val.toString());
					}
					catch (NumberFormatException ex){
						JOptionPane.showMessageDialog(RuntimeParametersDialog.this,"Variable should be\nan Float","value not allowed",JOptionPane.ERROR_MESSAGE);
					}					
				}
				else if (ov[c] instanceof String){
					
					// Prints the edited column to standard output on every edit of a text cell.
					System.out.println("tekst wordt ingevuld col="+c);
					
					/*voor string niet control en gewone data */
					if (c==1) {
						// Text in the value column can change the cell's type through a prefix,
						// compared after uppercasing. BOOLEAN.TRUE or BOOLEAN.1 gives
						// Boolean.TRUE, INTEGER.42 gives 42, and DOUBLE.1.5 gives 1.5 because only
						// the text up to the first dot is cut off. Any other text is stored
						// exactly as typed.
						String tekst=val.toString().toUpperCase();
						
						if (tekst.equals("BOOLEAN.FALSE") || tekst.equals("BOOLEAN.0")) ov[c]=Boolean.FALSE;
				    	else if (tekst.equals("BOOLEAN.TRUE")|| tekst.equals("BOOLEAN.1")) ov[c]=Boolean.TRUE;
						else if (tekst.startsWith("INTEGER.")) ov[c]=Integer.parseInt(tekst.substring(tekst.indexOf(".")+1));
						else if (tekst.startsWith("FLOAT.")) ov[c]=Float.parseFloat(tekst.substring(tekst.indexOf(".")+1));
						else if (tekst.startsWith("DOUBLE.")) ov[c]=Double.parseDouble(tekst.substring(tekst.indexOf(".")+1));
					
						 /*zoek color*/    			 	
				        else if (tekst.startsWith("COLOR.")) {
				        	 // COLOR. followed by one of the listed constant names selects that
				        	 // color. An unlisted name falls back to white, so COLOR.PURPLE gives
				        	 // Color.WHITE.
				        	 Color newColor=Color.WHITE;
				        	 
				        		 switch (tekst.substring(tekst.indexOf(".")+1).toUpperCase()){
				        	 
				        		 	case "BLACK":newColor=Color.BLACK;break;
				        		 	case "BLUE":newColor=Color.BLUE;break;
				        		 	case "CYAN":newColor=Color.CYAN;break;
				        		 	case "DARK_GRAY":newColor=Color.DARK_GRAY;break;
				        		 	case "GRAY":newColor=Color.GRAY;break;
				        		 	case "GREEN":newColor=Color.GREEN;break;
				        		 	case "LIGHT_GRAY":newColor=Color.LIGHT_GRAY;break;
				        		 	case "MAGENTA":newColor=Color.MAGENTA;break;
				        		 	case "ORANGE":newColor=Color.ORANGE;break;
				        		 	case "PINK":newColor=Color.PINK;break;
				        		 	case "WHITE":newColor=Color.WHITE;break;
				        		 	case "YELLOW":newColor=Color.YELLOW;break;
				        		 	case "RED":newColor=Color.RED;break;
				        		 
				        	 }			        	 				        	 
				        	 ov[c]=newColor;
				        } 
						/*zoek color*/    			 	
				        else if (tekst.startsWith("COLOR(")) {
				        	 Color newColor=Color.WHITE;
				        	 
				        	 // Everything up to the opening parenthesis and the final character
				        	 // are removed, and the inside is passed to CalcLib.JSsplit with a
				        	 // comma separator. The first three parts become red, green and blue,
				        	 // so COLOR(255,128,0) gives new Color(255,128,0); Color requires each
				        	 // part to be between 0 and 255.
				        	 String txt=tekst.substring(tekst.indexOf("(")+1);
				        	 
				        	 String ts[]=CalcLib.JSsplit(txt.substring(0,txt.length()-1).toUpperCase(),",");
				        	 
				        	 int r_r=Integer.parseInt(ts[0]);
				        	 int g_g=Integer.parseInt(ts[1]);
				        	 int b_b=Integer.parseInt(ts[2]);
				        	 
				        	 newColor=new Color(r_r,g_g,b_b);
				        	 			        	 				        	 
				        	 ov[c]=newColor;
				        } 
				
				    	else ov[c]=val;
					}
					else ov[c]=val;
				}
				else if (ov[c] instanceof Color && val instanceof Color){
					ov[c]=val;
				}
								
				/*update data*/
				data[r]=ov;
				
				// Points the matching grid field at data, the array this model was built from, so
				// the field and the model keep referring to the same rows.
				switch (type){
					case 1:comm_instellingen=data;break;
					case 2:muis_keyboard_instellingen=data;break;
					case 3:algemene_instellingen=data;break;
				}	
				
				
			}						
	
		};
		
		return model1;
		
	}
	
	/*maak tabel*/
	private JTable maakTabel(DefaultTableModel model1,final String[] kolomNamen, final int[] kolomBreedtes){
		// Creates a table that reapplies column widths and the value renderer after structure
		// changes, and picks a cell editor from the class of the value.
		JTable table=new javax.swing.JTable(model1){ 
		
            @Override
			public void tableChanged(TableModelEvent e) {
							
				boolean eventWasFromDeclarations=false;
				
		        // A first row of -1 marks a structure change, which makes JTable rebuild its
		        // columns and lose widths and renderers, so they are reapplied after
		        // super.tableChanged. Installing the model in the JTable constructor sends such an
		        // event, which performs the first setup.
		        if(e.getFirstRow() == -1 ){
		        	eventWasFromDeclarations=true;
		        }
		        
				super.tableChanged(e);
				
				/*configureer table als event was van declarations*/
				if (eventWasFromDeclarations) VoegRendererToeAanTabel(this,kolomNamen,kolomBreedtes);                
			}
			
			@Override
			public TableCellEditor getCellEditor(int r, int c) {
				
				// In the value column, a Color gets a TableCellColorEditor placed at the dialog's
				// current location and a Boolean gets a TableCellMultiEditor, both created anew on
				// each call. Any other value uses the default editor.
				if (getColumnModel()!=null && c==1 ) {
					/*zoek editor*/
					if (getValueAt(r,c) instanceof Color) return new TableCellColorEditor(this,RuntimeParametersDialog.this.getLocation(),false);
					if (getValueAt(r,c) instanceof Boolean) return new TableCellMultiEditor();
				}
				
				return super.getCellEditor(r, c);
				
			}
		};
		
		
		return table;
		
	}

	
    private void opslaanInstellingen() {
       
      // Sizes the result to hold every grid row. Rows skipped below leave null slots at the end,
      // and items counts the filled slots.
      int aantal=comm_instellingen.length+muis_keyboard_instellingen.length+algemene_instellingen.length;
      
      Object newRuntimeParametersData[][]=new Object[aantal][];
    	
      int items=0;
            		
      // Grids are appended in tab order, Comm, Mouse/Keyboard, then General, which becomes the
      // order of the new Program.runtimeParameters.
      for (int i=0;i<3;i++){
    	  
    	   Object[][] datagrid=null;
    	  
    	   
    	   switch (i){
    	   
    	   		case 0: datagrid=comm_instellingen;break;
    	   		case 1: datagrid=muis_keyboard_instellingen;break;
    	   		case 2: datagrid=algemene_instellingen;break;
    	   		default:datagrid=comm_instellingen;break;
    	   }
    	   
    	
	    	// Every row is read with oo[0].toString() and oo[1].toString(), so each grid row needs
	    	// a non-null key and value at this point.
	    	for (Object oo[]:datagrid) {    		
	    		
	    		// A key or value equal to "-" or empty drops the row from the saved list. For
	    		// example, RT_TEXT_EXLUDE_PAGES left at its default "" is not written back.
	    		if (oo[0].toString().equals("-") || oo[0].toString().isEmpty()) continue;
	    		if (oo[1].toString().equals("-") || oo[1].toString().isEmpty()) continue;
	    		
	    		/*zoek alpha factor*/
	      		if (oo[0].toString().toUpperCase().equals("ALPHA FACTOR CADRE")){
	      			// The alpha setting is also applied to Program.cadre_ALPHA_FACTOR right away.
	      			// A value that is not a Float is parsed from its text, so "0.5" becomes 0.5f.
	      			if (oo[1] instanceof Float){
	      				Program.cadre_ALPHA_FACTOR=(float)oo[1];
	      			}
	      			else Program.cadre_ALPHA_FACTOR=Float.parseFloat(oo[1].toString());
	      		}
	    		
	      		/*zoek attached popups*/
	      		if (oo[0].toString().toUpperCase().equals("ATTACHED POPUPS")){
	      			// The popup setting likewise goes straight into Program.attachedPopups. A
	      			// value that is not an Integer is parsed from its text as an int.
	      			if (oo[1] instanceof Integer){
	      				Program.attachedPopups=(int)oo[1];
	      			}
	      			else Program.attachedPopups=Integer.parseInt(oo[1].toString());
	      		}
	    		
	    		
	    		// The row array itself is stored, not a copy.
	    		newRuntimeParametersData[items]=oo;
	    		items++;
	    		
	    	}
    	}
    	
    	// The array, including its trailing null slots, goes through
    	// GeneralFunctions.ArrayNullPosOpschonen, and the result replaces
    	// Program.runtimeParameters. The dialog then closes, so update also ends editing.
    	Program.runtimeParameters=GeneralFunctions.ArrayNullPosOpschonen(newRuntimeParametersData);
	    
		
    	afsluitenVanDitScherm();
    	    	    	    	
    }                                        

   
    /*update mouse keyboard actions*/
    public void invullen_MouseKeyboardActies(int row, String actions){
    
    	// Stores the wizard text through the model into column 2, which the table does not
    	// display. Column 1 is then written straight into the grid, bypassing the Integer check in
    	// setValueAt. fireTableDataChanged repaints the table; it is not a structure change, so
    	// widths and renderers stay as they are.
    	model2.setValueAt(actions, row, 2);
    	
    	
    	muis_keyboard_instellingen[row][1]=actions;
    	
    	
    	model2.fireTableDataChanged();
    	    	
    }
    
    /*sluit dit venster*/
	private void afsluitenVanDitScherm() {
		
		/*alle componenten verwijderen van schermdialoog*/
		this.removeAll();
		
		/*afsluiten van componenten*/			
		this.dispose();
	}
	
 /************************************/   
 /***** WIZARD ACTIES             ****/   
 /************************************/   
	
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {                                         

    	// Does nothing when no row is selected. Otherwise it opens the wizard with this dialog,
    	// the same opening point, the current value of the selected row and that row's index.
    	if (jTable2.getSelectedRow()>=0){    		
    		
    		/*initialiseer mouse event dialog*/
    		RTP_MK=new RuntimeParameters_MouseKeyboard(this,pp,muis_keyboard_instellingen[jTable2.getSelectedRow()][1].toString(),jTable2.getSelectedRow());
    		    		
    	}
    	
    }                                        

    /**
     * cancel closes without rebuilding Program.runtimeParameters. Value edits exist only in the
     * cloned grid rows and are discarded with the dialog.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {                                         
      
    	afsluitenVanDitScherm();
    }                                        

    /**
     * update runs opslaanInstellingen, which saves the grids and then closes the dialog.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
       
    	opslaanInstellingen();    	
    }                                        

    /**
     * Index 1 is the Mouse/Keyboard tab only because initalisatie2 adds Comm, Mouse/Keyboard and
     * General in that order. Inserting a tab before it would require changing this index.
     */
    private void jTabbedPane1StateChanged(javax.swing.event.ChangeEvent evt) {                                          
        
    	/*wizard knop alleen zichtbaar op de mouse/keyboard tab*/    	
    	jButton3.setVisible(jTabbedPane1.getSelectedIndex()==1);
    	
    }                                         
}
