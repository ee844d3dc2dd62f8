/*
 * Table model for the symbol editor that works on a list of symbol arrays, each a flat run of
 * name/value pairs where row r uses indices 2r and 2r+1. Reads come from the editor frame's data
 * grid. Each write fetches the array at the frame's sheetLijst_Regel, parses the input by prefix
 * or by the type already stored, puts the array back into the list, rebuilds the frame's table
 * with vernieuwTabel(false) and marks the symbol list changed. It has no flag to hold back that
 * rebuild, and it accepts {DBF; prefixed text for most value types. Only column 1 from row 3
 * onward, except row 7, is editable.
 */
package tables;

import java.awt.Color;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import program.Program;

public class SymbolEditorTableModel 
extends DefaultTableModel
{
	private final SymbolEditorTable hoofdClass;
	/**
	 * The element at the frame's sheetLijst_Regel is the array being edited; writes change that
	 * array in place before it is set back into the list.
	 */
	private final List<Object[]> sheetSymbolenLijst;
	
    public SymbolEditorTableModel(SymbolEditorTable inHoofdClass, List<Object[]> inSheetSymbolenLijst)
    {
    	hoofdClass = inHoofdClass;
    	sheetSymbolenLijst = inSheetSymbolenLijst;
    }

    @Override
	public int getColumnCount() 
    {
        if(hoofdClass != null)
        {
            if(hoofdClass.kolomNamen != null)
                return hoofdClass.kolomNamen.length;
            else
                return 2;
        }
        else
            return 2;
    }

    @Override
	public int getRowCount() 
    {
        // Row count is the frame's tabelLengte, not a count taken from the list.
        if(hoofdClass != null)	// *** INIT ***
            return hoofdClass.tabelLengte;
        else
            return 0;
    }

    @Override
	public String getColumnName(int c)
    {
        if(hoofdClass != null)	// *** INIT ***
        {
            if(hoofdClass.kolomNamen[c] != null)	// ontvang kolomnamen
                return hoofdClass.kolomNamen[c];
            else
                return null;
        }
        else
            return null;
    }
    
    @Override
	public Object getValueAt(int r, int c)
    {
        // Values are read from the frame's data grid rather than from the list, so a write shows
        // only after vernieuwTabel rebuilds that grid.
        if(hoofdClass != null)	// *** INIT ***
        {
            if(hoofdClass.data != null)	// ontvang data
            {
                if(hoofdClass.data[r] != null)
                {
                    if(hoofdClass.data.length > 0 && hoofdClass.data[r].length > c)
                        return hoofdClass.data[r][c];
                    else
                        return null;
                }
                else
                    return null;
            }
            else
                return null;
        }
        else
            return null;
    }

    @Override
	public void setValueAt(Object dat, int row, int col) 
    {
    	// Only null is ignored; an empty string goes on to the type checks, so with an Integer
    	// stored it fails parseInt and shows message [6].
    	if(dat != null)
    	{
    		// haal symboolregel van het huidige sheet op 
			Object[] symbool = sheetSymbolenLijst.get(hoofdClass.sheetLijst_Regel);
  	    	
			int bits = 0;
    		boolean cast = false;

    		// Typed prefixes like DOUBLE( match in any case and parse the text between the first (
    		// and the first ), so Double(2.5) stores Double 2.5 whatever the slot held before.
    		try
    		{
    			// Objecten parsen als nodig
    			if (dat.toString().toUpperCase().startsWith("BOOLEAN("))
    			{
    				String datStr = dat.toString();
    				String hex = datStr.substring(datStr.indexOf("(")+1, datStr.indexOf(")"));
    				
    				bits = 1;
    				symbool[row*2+col] = Boolean.parseBoolean(hex);
    				cast = true;
    				
    				datStr = null;
    			}
    			else if(dat.toString().toUpperCase().startsWith("INTEGER("))
    			{
    				String datStr = dat.toString();
    				String hex = datStr.substring(datStr.indexOf("(")+1, datStr.indexOf(")"));

    				bits = 2;
    				symbool[row*2+col] = Integer.parseInt(hex);
    				cast = true;
    				
    				datStr = null;
    			}
    			else if(dat.toString().toUpperCase().startsWith("FLOAT("))
    			{
    				String datStr = dat.toString();
    				String hex = datStr.substring(datStr.indexOf("(")+1, datStr.indexOf(")"));

    				bits = 3;
    				symbool[row*2+col] = Float.parseFloat(hex);
    				cast = true;
    				
    				datStr = null;
    			}
    			else if(dat.toString().toUpperCase().startsWith("DOUBLE("))
    			{
    				String datStr = dat.toString();
    				String hex = datStr.substring(datStr.indexOf("(")+1, datStr.indexOf(")"));

    				bits = 4;
    				symbool[row*2+col] = Double.parseDouble(hex);
    				cast = true;
    				
    				datStr = null;
    			}
    			
    			// overige + variabele editors (opgeslagen als $VARIABELE)
    			if(!cast)
    			{
	    			// kleur
	    			if(dat instanceof Color)
	        		{
	    				// A Color object, such as one from a colour editor, replaces the slot
	    				// outright whatever it held.
	    				symbool[row*2+col] = dat;
	        		}
	    			else
	        		{
	    				// huidige waarde is een kleur
	    				if(symbool[row*2+col] instanceof Color)
	    				{
	    					// With a Color stored, only a Color, {DBF; text or text starting with
	    					// # is kept; other text leaves the slot as it was, yet the table is
	    					// still rebuilt and marked changed.
	    					if(dat instanceof Color)
	    						symbool[row*2+col] = dat;
	    					else if(dat.toString().startsWith("{DBF;"))
	    						symbool[row*2+col] = dat;
	    					else if(dat instanceof String)
	    					{
	    						// kleur als tekst die begint met #
		    	    			if(dat.toString().startsWith("#"))
		    	    				symbool[row*2+col] = dat;
	    					}
	    				}
	    				// Convert object naar boolean als nodig
	    	    		else if(symbool[row*2+col] instanceof Boolean)
	    				{
	    					bits = 5;
	    					
	    					// Boolean.parseBoolean throws no NumberFormatException, so any text
	    					// other than true in any case becomes false.
	    					if(dat.toString().startsWith("{DBF;"))
	    						symbool[row*2+col] = dat;
	    					else
	    						symbool[row*2+col] = Boolean.parseBoolean(dat.toString());
	    				}
	    	    		// Convert object naar integer als nodig
		        		else if(symbool[row*2+col] instanceof Integer)
		        		{
		        			bits = 6;
		        			
		        			// A leading # keeps text as a string even in a numeric slot, so #RED
		        			// replaces an Integer, 12 stores Integer 12, and x12 raises message
		        			// [6].
		        			if(dat.toString().startsWith("#"))
		        				symbool[row*2+col] = dat;	// symbolen waarden die beginnen met een # worden als string gezien
		        			else if(dat.toString().startsWith("{DBF;"))
	    						symbool[row*2+col] = dat;
		        			else
		        				symbool[row*2+col] = Integer.parseInt(dat.toString());
		        		}
		        		// Convert object naar double als nodig
		        		else if(symbool[row*2+col] instanceof Double)
		        		{
		        			bits = 7;
		        			
		        			if(dat.toString().startsWith("#"))
		        				symbool[row*2+col] = dat;	// symbolen waarden die beginnen met een # worden als string gezien
		        			else if(dat.toString().startsWith("{DBF;"))
		        				symbool[row*2+col] = dat;
		        			else
		        				symbool[row*2+col] = Double.parseDouble(dat.toString());
		        		}
		        		// Convert object naar float als nodig
		        		else if(symbool[row*2+col] instanceof Float)
		        		{
		        			// Float.parseFloat also accepts forms such as 1.5f or 2e3.
		        			bits = 8;
		        			
		        			if(dat.toString().startsWith("#"))
		        				symbool[row*2+col] = dat;	// symbolen waarden die beginnen met een # worden als string gezien
		        			else
		        				symbool[row*2+col] = Float.parseFloat(dat.toString());
		        		}
		        		// Convert object naar string als nodig
		        		else if(symbool[row*2+col] instanceof String)
		        		{
		        			bits = 9;
		        			
		        			// All three branches store the input as given, so a String slot takes
		        			// any text unchanged.
		        			if(dat.toString().startsWith("#"))
		        				symbool[row*2+col] = dat;	// symbolen waarden die beginnen met een # worden als string gezien
		        			else if(dat.toString().startsWith("{DBF;"))
		        				symbool[row*2+col] = dat;
		        			else
		        				symbool[row*2+col] = dat;
		        		}
		        		// huidige waarde is 'null': invoer wordt niet gecontroleerd
	    				else if(symbool[row*2+col] == null)
		        		{
		        			// An empty slot takes the input unchecked and logs its array index,
		        			// e.g. row 4 column 1 prints OB[9].
		        			bits = 10;
		        			
		        			if(dat.toString().startsWith("#"))
		        				symbool[row*2+col] = dat;	// symbolen waarden die beginnen met een # worden als string gezien
		        			else if(dat.toString().startsWith("{DBF;"))
		        				symbool[row*2+col] = dat;
		        			else
		        				symbool[row*2+col] = dat;
		        			
		        			System.out.println("OB["+(row*2+col)+"]== NULL user input is not checked!");
		        		}
	        		} 
	    			// EINDE ELSE
    	    	}
    			// EINDE ELSE tweede CAST bewaking
	    			
				// symbool lijst updaten
				sheetSymbolenLijst.set(hoofdClass.sheetLijst_Regel, symbool);
				
				// sheet tab opnieuw opbouwen
				hoofdClass.vernieuwTabel(false);
				
				// symbolenlijst als veranderd markeren
				Program.sheetSymbolenLijstVeranderd.set(0, true);
			}
			catch(NumberFormatException ex)
			{
				String bitType = "";
				// bits is set just before each parse, so it names the slot type whose parse
				// failed.
				switch(bits)
				{
					case 1:
						bitType = "[1] value is not a Boolean";
						break;
					case 2:
						bitType = "[2] value is not an Integer";
						break;
					case 3:
						bitType = "[3] value is not a Float";
						break;
					case 4:
						bitType = "[4] value is not a Double";
						break;
					case 5:
						bitType = "[5] value is not a Boolean";
						break;
					case 6:
						bitType = "[6] value is not an Integer";
						break;
					case 7:
						bitType = "[7] value is not a Double";
						break;
					case 8:
						bitType = "[8] value is not a Float";
						break;
					default:
						bitType = "[9] value is not a String";
						break;
				}
				
				JOptionPane.showMessageDialog(hoofdClass, "wrong value typed\n"+ex.getMessage()+"\n"+bitType, "NumberFormatException", JOptionPane.ERROR_MESSAGE);
			}
    	}// dat != null
    }
    
    // alleen kolom 1 is bewerkbaar, vanaf rij 3 en niet rij 7
    @Override
	public boolean isCellEditable(int row, int col) 
    {
       	// Row 3 column 1 is the first editable cell and maps to array index 7; rows 0 to 2 and row
       	// 7 stay read-only.
       	if(col == 1 && row > 2 && row != 7)
			return true;
		
       	return false;
    }
}
