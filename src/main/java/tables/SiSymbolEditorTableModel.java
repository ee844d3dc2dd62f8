/*
 * Table model that shows and edits one symbol's parameters. The parameters are kept as a flat
 * array of name/value pairs, in which row r holds the name at index 2r and the value at 2r+1. Cell
 * reads come from the editor frame's data grid, while writes parse the input and store it straight
 * into the shared symbool array; the frame's vernieuwTabel then rebuilds data from that array. The
 * updateSingle flag lets the frame's bulk link actions hold back the per-write rebuild and change
 * marking. Only value cells from row 3 onward, except row 7, accept edits.
 */
package tables;

import java.awt.Color;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import program.Program;

public class SiSymbolEditorTableModel 
extends DefaultTableModel
{
	private final SiSymbolEditorTable hoofdClass;
	private final Object[] symbool;
	/**
	 * While true, each accepted write rebuilds the table and marks the symbol list changed. The
	 * frame sets it false during its Alt+A and Alt+C loops and back to true afterwards, then
	 * writes the last linked row once more so only one rebuild happens.
	 */
	public boolean updateSingle = true;
    
    public SiSymbolEditorTableModel(SiSymbolEditorTable inHoofdClass, Object[] inSymbol)
    {
    	hoofdClass = inHoofdClass;
    	symbool = inSymbol;
    }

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

    /**
     * Row count follows the frame's tabelLengte, which maakTabel sets to half the symbool length,
     * so an array of 9 entries shows 4 rows and the last entry is not shown.
     */
    public int getRowCount() 
    {
        if(hoofdClass != null)	// *** INIT ***
            return hoofdClass.tabelLengte;
        else
            return 0;
    }

    public String getColumnName(int c)
    {
        if(hoofdClass != null)	// *** INIT ***
        {
            if(hoofdClass.kolomNamen != null && hoofdClass.kolomNamen[c] != null)	// ontvang kolomnamen
                return hoofdClass.kolomNamen[c];
            else
                return null;
        }
        else
            return null;
    }
    
    /**
     * Values come from the frame's display copy, not from symbool, so an Integer stored under a
     * name containing COLOR or KLEUR appears here already turned into a Java colour by maakTabel.
     */
    public Object getValueAt(int r, int c)
    {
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

    public void setValueAt(Object dat, int row, int col) 
    {
    	// Null or empty input returns at once, leaving the stored value and the table unchanged.
    	if(dat == null || dat.toString().equals(""))
    		return;
    	
    	boolean cast = false;
    	
    	int bits = 0;
    	
    	// Prefixes such as INTEGER( match in any case, and the text between the first ( and the
    	// first ) is parsed, so integer(42) stores Integer 42; without a ) the substring call
    	// throws and the second catch reports it.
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
    			// Text starting with $ or # is stored upper-cased whatever the slot held, matching
    			// the links the frame writes, e.g. $speed becomes $SPEED.
    			if(dat.toString().startsWith("$"))
    				symbool[row*2+col] = dat.toString().toUpperCase();
    			else if(dat.toString().startsWith("#"))
    				symbool[row*2+col] = dat.toString().toUpperCase();
    			else if(dat.toString().startsWith("#B#"))
    				symbool[row*2+col] = dat.toString().toUpperCase();
    			
    			// kleur
    			else if(dat instanceof Color)
    				symbool[row*2+col] = dat;
    			
    	    	// standaard symbolen
    			else if(symbool[row*2+col] instanceof Boolean)
    			{
    				// From here the type already in the slot picks the parse, so a cell keeps its
    				// type across edits; Boolean.parseBoolean gives true only for true in any case
    				// and false for anything else.
    				bits = 5;
    				symbool[row*2+col] = Boolean.parseBoolean(dat.toString());
    			}
        		else if(symbool[row*2+col] instanceof Integer)
        		{
        			// With an Integer in the slot, typing 12 stores Integer 12, while typing abc
        			// throws NumberFormatException and the catch shows message [6].
        			bits = 6;
        			symbool[row*2+col] = Integer.parseInt(dat.toString());
        		}
        		else if(symbool[row*2+col] instanceof Double)
        		{
        			bits = 7;
        			symbool[row*2+col] = Double.parseDouble(dat.toString());
        		}
        		else if(symbool[row*2+col] instanceof Float)
        		{
        			bits = 8;
        			symbool[row*2+col] = Float.parseFloat(dat.toString());
        		}
        		else if(symbool[row*2+col] instanceof String)	// let op, andere symbooltypes moeten eerder gezocht worden omdat alles een String kan zijn
        		{
        			bits = 9;
        			symbool[row*2+col] = dat;
        		}
        		else if(symbool[row*2+col] instanceof Color)
        		{
        			bits = 10;
        			if(dat instanceof String)
        			{
        				String user_input = dat.toString().toUpperCase();
	        			if(user_input.startsWith("$") || user_input.startsWith("#"))
	        				symbool[row*2+col] = dat;
        			}
        		}
    		}
    		// EINDE ELSE tweede CAST bewaking
    		
    		if(updateSingle)
    		{
    			// vernieuwTabel saves the column widths, rebuilds data from symbool and fires a
    			// structure change, which the frame's JTable answers by re-adding the renderer and
    			// refreshing the main view.
    			hoofdClass.vernieuwTabel();	// tabel opnieuw opbouwen
    			Program.sheetSymbolenLijstVeranderd.set(0, true); // symbolenlijst als veranderd markeren
    		}
		}
		catch(NumberFormatException ex)
		{
			String bitType = "";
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
			
			bitType = null;
		}
		catch(StringIndexOutOfBoundsException ex)
		{
			JOptionPane.showMessageDialog(hoofdClass, "wrong value typed\n"+ex.getMessage(), "StringIndexOutOfBoundsException", JOptionPane.ERROR_MESSAGE);
		}
    }
    
    // alleen kolom 1 is bewerkbaar, vanaf rij 3 en niet rij 7
    public boolean isCellEditable(int row, int col) 
    {
       	// Row 3 column 1 is the first editable cell and maps to symbool index 7; rows 0 to 2 and
       	// row 7 stay read-only.
       	if(col == 1 && row > 2 && row != 7)
			return true;
		
       	return false;
    }
}
