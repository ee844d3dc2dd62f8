package tables;

import general.Settings;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableCellEditor;

import program.Program;

import brasano.CalcLib;
import brasano.ID_TXT_RT_CMD;
import brasano.POPUP_NAMEN;

import screator.ScreatorTable;
import screator.Screator_CALC_I_Dialog;
import screator.Screator_IDTXT_RTCMD_Dialog;

/**
 * A floating window that edits one symbol's parameters. The symbol array is flat: even indexes
 * hold variable names, odd indexes hold their values. The window and its model write into that
 * same array, so edits reach the caller without copying back.
 */
public class SiSymbolEditorTable
extends JFrame
implements KeyListener
{
	// Table data
	public Object[][] data;
	public ScreatorTable hoofdClass;
	private JFrame thisFrame;
	
	// variabelen_maken
	public String[] kolomNamen = {"variable", "value"};
	public SiSymbolEditorTableModel model;
	private JTable table = null;
	public int tabelLengte = 0;
	private int kolom0_breedte = 165;	//width kolom 0
	private int kolom1_breedte = 155;	//width kolom 1

	private Object[] symbool;
	private Object[] symboolDEC;
	private boolean ReadOnly = false;
	
	/**
	 * Raam met een tabel van de symboolparameters (variabele / waarde).
	 */
	public SiSymbolEditorTable(ScreatorTable hoofdClass, Object[] symbool, Object[] symboolDEC, boolean ReadOnly)
	{
		this.thisFrame = this;
		this.hoofdClass = hoofdClass;
		this.symbool = symbool;
		this.symboolDEC = symboolDEC;
		this.ReadOnly = ReadOnly;
		
		// Tabel data
		maakTabel(this.symbool);
		
		// Tabel aanmaken
		{	
			// Construct the table model
			model = new SiSymbolEditorTableModel(this,this.symbool);
			
			table = new JTable(model)
			{
				// A structure change arrives with first row -1. Only then is the renderer put back
				// and the main view refreshed. This runs after super.tableChanged, because the
				// columns are recreated from the model and lose their width and renderer.
				public void tableChanged(TableModelEvent event)
				{
					boolean afterUpdate = true;
					if(event.getFirstRow() == -1)
						afterUpdate = true;
					else
						afterUpdate = false;

					super.tableChanged(event);	//repaints/updates the JTable

					if(afterUpdate)
					{
						VoegRendererToeAanTabel();
						hoofdClass.updateWeergave();
					}
				}
				
				// Array, ID_TXT_RT_CMD and POPUP_NAMEN values open their own editor. The dialogs
				// return null, so the cell never enters inline editing. Other values fall through
				// to the default editor.
				public TableCellEditor getCellEditor(int rij, int kolom)
				{
					// Waarde is een int[], ID_TXT_RT_CMD of POPUP_NAMEN - ga naar de bijbehorende editor
			        if(table.getColumnModel() != null && kolom == 1)
			        {
			            if ((table.getValueAt(rij, kolom) instanceof int[]))
			            {
			            	int [] WaardeInt = (int[])table.getValueAt(rij, kolom);
				        	
				            return new TableCellIntArrayEditor(hoofdClass,WaardeInt);
			            }
			        	else if (table.getValueAt(rij, kolom) instanceof ID_TXT_RT_CMD)
        	            {
			        		ID_TXT_RT_CMD IDTXT = (ID_TXT_RT_CMD)table.getValueAt(rij, kolom);
			        		// Mode 2 is used while edit mode is on, and mode 100 when it is off.
			        		int mode = 2;
			        		if(!hoofdClass.hoofdClass.hoofdClass.editModeActief)
                            	mode = 100;
			        		
			                new Screator_IDTXT_RTCMD_Dialog(thisFrame, IDTXT, null, symbool, mode);
                        	
			                return null;
	                     }
			        	else if (table.getValueAt(rij, kolom) instanceof POPUP_NAMEN)
        	            {
			        		POPUP_NAMEN PopTXT = (POPUP_NAMEN)table.getValueAt(rij, kolom);
			        		int mode = 2;
			        		if(!hoofdClass.hoofdClass.hoofdClass.editModeActief)
                            	mode = 100;
			        		
			                new Editor_POPUP_NAMEN_Dialog(thisFrame, PopTXT, mode);
                        	
			                return null;
	                     }
			        }
			        return super.getCellEditor(rij, kolom);
				}	
			};

			// Tabel eigenschappen
			table.setFont(Settings.TABELFONT); 
			table.setBackground(Settings.TABELACHTERGROND);
			table.setFillsViewportHeight(true);
			// Auto resize is off so the saved column widths are kept when the table is rebuilt.
			table.setAutoResizeMode(table.AUTO_RESIZE_OFF);
			// A row sorter is set, so view rows can differ from model rows. The key actions
			// convert the index before they touch data.
			table.setAutoCreateRowSorter(true);
			table.setAutoCreateColumnsFromModel(true);
			table.setDoubleBuffered(true);
			table.setRowHeight(24);	//<------- cell rij hoogte

			// tabelgrootte & positie
			table.setPreferredScrollableViewportSize(new Dimension(334,400));
			
			// Te bedienen met toetsenbord acties ipv click
			table.setFocusable(true);
			table.addKeyListener(this);
			
			// Zorgt dat de kolommen niet van plaats kunnen wisselen
			table.getTableHeader().setReorderingAllowed(false);

			// Voeg de tabel toe aan een scrollpane en voeg deze toe aan het raam. 
			JScrollPane scrollPane = new JScrollPane(table);
			this.add(scrollPane, BorderLayout.CENTER);
			this.setMinimumSize(new Dimension(160, 250));
			this.setPreferredSize(new Dimension(340, hoofdClass.getHeight()));
			
			// The scroll pane is added a second time here; with BorderLayout this also places it
			// in CENTER.
			this.add(scrollPane);
			this.pack();
			
			this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			this.setTitle("symbol parameters");
			this.setVisible(true);
			// dit raam blijft altijd bovenop zichtbaar
			this.setAlwaysOnTop(true);
						
			this.setLocation(hoofdClass.getLocation());
		}
		
		// Fires the first structure change so tableChanged applies widths and the renderer once
		// the table exists.
		this.model.fireTableStructureChanged();

	}
	
	/**
	 * Saves the current column widths before the rebuild, because the structure change recreates
	 * the columns.
	 */
	public void vernieuwTabel()
	{
		// kolombreedte opslaan
		kolom0_breedte = table.getColumnModel().getColumn(0).getWidth();
		kolom1_breedte = table.getColumnModel().getColumn(1).getWidth();
		
		maakTabel(symbool);
		model.fireTableStructureChanged();
	}
	
	/**
	 * Rebuilds data from the flat array: entry 2i becomes row i, column 0, and entry 2i+1 becomes
	 * column 1. An array of 7 entries gives 3 rows, and the last name is dropped. A null name
	 * throws on toString.
	 */
	private void maakTabel(final Object[] sheetData)
	{	
		// aantal rijen
		tabelLengte = sheetData.length/2;
		
		// data
		data = new Object[tabelLengte][2];
		for(int i=0;i<tabelLengte;i++)
		{
			data[i][0] = sheetData[i*2];
			
			String variabele = data[i][0].toString().toUpperCase();
			
			// kleur in kleur table plaatsen
			if((variabele.contains("COLOR") || variabele.contains("KLEUR")) && sheetData[i*2+1] instanceof Integer )
			{
				data[i][1] = CalcLib.IntToJavaColor((int)sheetData[i*2+1]);
			}
			else
				data[i][1] = sheetData[i*2+1];
			
			ID_TXT_RT_CMD IDTXTRTCMD = null;
		}
	}
	
	/**
	 * The table may still be unset while the JTable constructor fires its first model events, so
	 * this returns early.
	 */
	private void VoegRendererToeAanTabel() 
	{
		if (table == null || table.getColumnModel() == null)
			return;
		
		table.getColumnModel().getColumn(0).setPreferredWidth(kolom0_breedte);
		table.getColumnModel().getColumn(1).setPreferredWidth(kolom1_breedte);
		
		// +++ Individuele sheet cellen +++
		table.getColumn(kolomNamen[1]).setCellRenderer(new SymbolEditorTableRenderer(null, false, false));
	}
	
	// *------------------------------------------*
	// |                                          |
	// |           Aanpassen van cel data         |
	// |                                          |
	// *------------------------------------------*
	public void dataCelAanpassen(Object Waarde, int rij, int kolom)
	{		
		data[rij][1] = Waarde;
		
		// naar sheetdata kopieeren
		for(int i=0;i+1<symbool.length;i+=2)
		{
			symbool[i+1] = data[i/2][1];
		}
		
		// table vernieuwen
		vernieuwTabel();
		
		// symbolenlijst als veranderd markeren
		Program.sheetSymbolenLijstVeranderd.set(0, true); 
		hoofdClass.updateWeergave();
	}

	// *------------------------------------------*
	// |                                          |
	// |           Item openen / bewerken         |
	// |                                          |
	// *------------------------------------------*
   private void bewerken_CALC_I()
   {
      int rij = -1, kolom = -1;
        
      try 
      {
         // With no selection, getSelectedRow gives -1 and the conversion throws
         // IndexOutOfBoundsException. The catch turns that into a silent no-op.
         rij = table.convertRowIndexToModel(table.getSelectedRow());
         kolom = table.convertColumnIndexToModel(table.getSelectedColumn());
         
         new Screator_CALC_I_Dialog(this,data[rij][kolom], rij, kolom,ReadOnly);
      } 
      catch (IndexOutOfBoundsException e)
      {}
   }
   
	// *------------------------------------------*
	// |                                          |
	// |           Key stroke acties              |
	// |                                          |
	// *------------------------------------------*
	
	public void keyTyped(KeyEvent arg0) 
	{
	}

	/**
	 * Each action needs ALT as the only modifier. The getModifiersEx check is an exact match, so
	 * ALT+SHIFT does nothing.
	 */
	public void keyPressed(KeyEvent arg0) 
	{
         // CALC_I
		if(arg0.getKeyCode() == arg0.VK_I && arg0.getModifiersEx() == KeyEvent.ALT_DOWN_MASK)
		{
			bewerken_CALC_I();
		}
		// CALC_T
		if (arg0.getKeyCode() == arg0.VK_T && arg0.getModifiersEx() == KeyEvent.ALT_DOWN_MASK)
		{
			int rij = -1, kolom = -1;
            
			try 
        	{
        		rij = table.convertRowIndexToModel(table.getSelectedRow());
        		kolom = table.convertColumnIndexToModel(table.getSelectedColumn());
            }
        	catch (IndexOutOfBoundsException e) 
        	{
        		System.out.println(e.toString());
        	}
        }
        // Link symbols array item array to view table
		else if (arg0.getKeyCode() == arg0.VK_L && arg0.getModifiersEx() == KeyEvent.ALT_DOWN_MASK)
        {
        	int rij = -1, kolom = -1;
            
        	try 
        	{
        		rij = table.convertRowIndexToModel(table.getSelectedRow());
        		kolom = table.convertColumnIndexToModel(table.getSelectedColumn());

	        	// Alt+L acts only when the name column is selected. It links the row to the
	        	// declared variable of the same name, ignoring case, by storing "$NAME".
	        	if(kolom==0)
	        	{
	        		String sym1 = data[rij][0].toString().toUpperCase();
		        	
		        	// updateSingle stays true, so setValueAt rebuilds the table and marks the list
		        	// as changed after this single link.
		        	model.updateSingle = true;	// SiSymbol-editor aan
	        		for(int i =0;i<symboolDEC.length;i+=2)
	        		{
	        			if(sym1.equals(symboolDEC[i].toString().toUpperCase()))
		        		{
	        				data[rij][1] = "$" + data[rij][0].toString().toUpperCase();
	        				
	        				// table model (en invullen)
			        		model.setValueAt(data[rij][1], rij, 1);	// 1 - kolom index symol waarde
			        		
		        			break;	// uit de for
		        		}
	        		}// *** SEARCH ***
	        	}// *** 1 regel bewerken ***
            }
        	catch (IndexOutOfBoundsException e) 
        	{
        		System.out.println(e.toString());
        	}
		}
		// Koppel alle variabelen die ook in symboolDEC voorkomen
		else if (arg0.getKeyCode() == arg0.VK_A && arg0.getModifiersEx() == KeyEvent.ALT_DOWN_MASK)
        {
        	int rij = -1, rijLaatste = -1, kolom = -1;
            
        	try 
        	{
        		kolom = table.convertColumnIndexToModel(table.getSelectedColumn());

	        	if (kolom==0)
	        	{
	        		// Bulk link: the per-cell rebuild is switched off during the loop. At the end
	        		// one extra setValueAt on the last linked row rebuilds the table once.
	        		model.updateSingle = false;	// SiSymbol-editor uit

	        		// vanaf rij 14
	        		for(rij=14;rij<data.length;rij++)
		        	{
	        			String sym1 = data[rij][0].toString().toUpperCase();
		        		// vergelijk selectie met iedere variabele uit symboolDEC 
		        		for(int i =0;i<symboolDEC.length;i+=2)
		        		{
		        			// vergelijk tags met gelijke naamgeving
		    				if(sym1.equals(symboolDEC[i].toString().toUpperCase()))
			        		{
	    	        				data[rij][1] = "$" + data[rij][0].toString().toUpperCase();						// data model
				        		
		    					// table model (en invullen)
	    	        			model.setValueAt(data[rij][1], rij, 1);	// 1 - kolom index symol waarde
		    	        		
		    	        		rijLaatste = rij;
			        		}
		        		}
		        	}
	        		
	        		model.updateSingle = true;	// SiSymbol-editor aan
	        		
			        // laatste regel md vernieuwen (om te tonen dat de waarde in data tabel geselecteerd staat)
			        if(rijLaatste > -1)
			        	model.setValueAt(data[rijLaatste][1], rijLaatste, 1);	// 1 - kolom index symol waarde
	        	}// kolom 0
            }
        	catch (IndexOutOfBoundsException e) 
        	{
        		System.out.println(e.toString());
        	}
        }
        // Koppel alle kleuren uit Program.kleurTabel
		else if (arg0.getKeyCode() == arg0.VK_C && arg0.getModifiersEx() == KeyEvent.ALT_DOWN_MASK)
        {
        	int rij = -1, rijLaatste = -1, kolom = -1;
            
        	try 
        	{
        		kolom = table.convertColumnIndexToModel(table.getSelectedColumn());

	        	if (kolom==0)
	        	{
	        		model.updateSingle = false;	// SiSymbol-editor uit

	        		for(rij=14;rij<data.length;rij++)
		        	{
	        			String sym1 = data[rij][0].toString().toUpperCase();
		        		// Alt+C is the same bulk flow, but it matches names against the color
		        		// table and stores "#NAME". When the color table is null, nothing changes.
		        		if(Program.kleurTabel != null)
		        		{
			        		// vergelijk selectie met iedere kleur uit de kleurtabel 
			        		for(int i =0;i<Program.kleurTabel.length;i++)
			        		{
			        			if(sym1.equals(Program.kleurTabel[i][0].toString().toUpperCase()))
				        		{
		    						// data model (en invullen)
						        	data[rij][1] = "#" + data[rij][0].toString().toUpperCase();
						        		
			    					// table model (en invullen)
		    	        			model.setValueAt(data[rij][1], rij, 1);	// 1 - kolom index symol waarde
			    	        		
			    	        		rijLaatste = rij;
				        		}
			        		}
		        		}
		        	}// VOOR regels
	        	
	        		model.updateSingle = true;	// SiSymbol-editor aan
				
			        // laatste regel md vernieuwen (om te tonen dat de waarde in data tabel geselecteerd staat)
			        if(rijLaatste > -1)
			        	model.setValueAt(data[rijLaatste][1], rijLaatste, 1);	// 1 - kolom index symol waarde
	        	}// kolom 0
            }
        	catch (IndexOutOfBoundsException e) 
        	{
        		System.out.println(e.toString());
        	}
        }
	}

	public void keyReleased(KeyEvent arg0) 
	{
	}
}
