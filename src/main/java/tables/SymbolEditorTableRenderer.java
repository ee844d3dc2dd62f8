/*
 * Renders each cell of a Swing JTable by turning the cell value into a component chosen by its
 * runtime type: a JCheckBox for Boolean, a plain colour patch for Color, an INT_KEUZE_ComboBox or
 * a type-name label for INT_KEUZE, and a text label summarising scalars, known domain objects and
 * arrays. Swing calls getTableCellRendererComponent for every painted cell, and one long
 * instanceof chain decides the component. Most branches build a new JLabel and hand its colouring
 * to verkleuringLabel, which uses controleRijInSelectie to tell whether the row is selected. The
 * NOT_EDITABLE flag overrides every type test and paints grey protected labels. In logic-content
 * mode, column 0 also compares values in other columns of the same row. Values that match no
 * branch fall back to DefaultTableCellRenderer, which is coloured with the same
 * selection-and-stripe scheme.
 */
package tables;

import general.Settings;
import general.SettingsLookAndFeel;

import java.awt.Color;
import java.awt.Component;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import brasano.Expressie_module;
import brasano.ID_TXT_RT_CMD;
import brasano.INT_KEUZE;
import brasano.INT_KEUZE_ComboBox;
import brasano.LOGIC_CONNECT;
import brasano.LOGIC_CONTENT;
import brasano.POPUP_NAMEN;
import brasano.SYM_CALC;
import brasano.User_Update;

/**
 * One renderer instance serves every cell it is installed on. The fields checkBox and kleurVlak,
 * and the inherited fallback label, are reused from call to call, while every other branch creates
 * a fresh component per call.
 */
public class SymbolEditorTableRenderer extends DefaultTableCellRenderer{
    
    
    /**
     * This single checkbox is returned for every Boolean cell. Its selected state and background
     * are therefore set again on each call, because whatever the previous cell left on it would
     * otherwise show through.
     */
    private final JCheckBox checkBox = new JCheckBox();
    /**
     * Reused for every Color cell. Only its background and opacity are ever set, so it carries no
     * text, tooltip or selection colouring.
     */
    private final 	JLabel kleurVlak = new JLabel();
    /**
     * Both constructors overwrite this default with their argument. The array is then passed
     * unchanged to each INT_KEUZE_ComboBox built in the INT_KEUZE branch.
     */
    private String[] indexNamen = {"symbol", "popup"};
    /**
     * When true, the first test in the render method returns a grey protected label for every
     * cell, whatever type the value has.
     */
    private boolean NOT_EDITABLE = false;
    /**
     * When true, every INT_KEUZE value renders as a combo box, and column 0 takes the
     * logic-content branch that inspects other columns of the row.
     */
    private boolean IN_LOGIC_CONTENT = false;
    /**
     * A value of -1 (or any negative value) means the column-0 logic reads the variable type from
     * column 2. Only the four-argument constructor can change it.
     */
    private int varTypeKolom = -1;
   
    /**-------------------------------------------------------------------------
    * main constructor
    * 
    * indexNamen are passed on to the INT_KEUZE combo boxes
    * ........................................................................*/
    public SymbolEditorTableRenderer(String[] indexNamen, boolean notEditable, boolean inLogicContent){
    	// varTypeKolom keeps its initial -1 here, so tables built with this constructor always
    	// take the variable type from column 2.
    	this.indexNamen = indexNamen;
    	NOT_EDITABLE = notEditable;
    	IN_LOGIC_CONTENT = inLogicContent;
    }
    /**-------------------------------------------------------------------------
    * alternative constructor
    * 
    * indexNamen are passed on to the INT_KEUZE combo boxes,
    * varTypeKolom is the column holding the variable type
    * ........................................................................*/
    public SymbolEditorTableRenderer(String[] indexNamen, boolean notEditable, boolean inLogicContent, int varTypeKolom){
    	// Passing a negative varTypeKolom gives the same behaviour as the three-argument
    	// constructor, because only values of zero or more replace the default column 2.
    	this.indexNamen = indexNamen;
    	NOT_EDITABLE = notEditable;
    	IN_LOGIC_CONTENT = inLogicContent;
    	this.varTypeKolom = varTypeKolom;
    }
    //==========================================================================
    @Override
    public Component getTableCellRendererComponent (JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col){
        
    
    	// Worked out once and handed to verkleuringLabel. Several branches below call
    	// controleRijInSelectie again; for the same table state both give the same answer.
    	boolean rijInSelectie = controleRijInSelectie(table, row);
    	
        	// This check comes before every type test. A Boolean, an INT_KEUZE or an array in a
        	// protected table is therefore shown only as its toString text on a grey or selection
        	// background.
        	if (NOT_EDITABLE){
            	JLabel KleurLabel ;	
        
                if (value != null){
                	KleurLabel = new JLabel (value.toString(), SwingConstants.CENTER);
                	KleurLabel.setOpaque(true);
		                // The cell turns green only when its column is the selected column and its
		                // row is among the selected rows. Other cells of selected rows turn blue,
		                // and all remaining cells get a fixed mid-grey with no row striping.
		                if (table.getSelectedColumn()==col && rijInSelectie){
		                    KleurLabel.setBackground(SettingsLookAndFeel.Psx_Green);
		                    KleurLabel.setForeground(Color.white);
		                }else{
			            	if(rijInSelectie){
			                    KleurLabel.setBackground(SettingsLookAndFeel.Psx_Blue);
			                    KleurLabel.setForeground(Color.white);
			                }else{
			                	KleurLabel.setBackground(new Color(128, 128, 128));
			                    KleurLabel.setForeground(Color.white);
			                }
	                    }
			          KleurLabel.setFont(Settings.TABELFONT);
			          // Uses HTML so the tooltip shows on two lines; the protected-cell tooltip is
			          // the same for every such cell.
			          KleurLabel.setToolTipText("<html>Cell is protected<br>by logics");
                }else{
                	// A null value in a protected table is shown as the literal text "NULL", with
                	// the same colours as a non-null value.
                	KleurLabel = new JLabel ("NULL", SwingConstants.CENTER);
                	KleurLabel.setOpaque(true);
		                if (table.getSelectedColumn()==col && rijInSelectie){
		                    KleurLabel.setBackground(SettingsLookAndFeel.Psx_Green);
		                    KleurLabel.setForeground(Color.white);
		                }else{
			            	if(rijInSelectie){
			                    KleurLabel.setBackground(SettingsLookAndFeel.Psx_Blue);
			                    KleurLabel.setForeground(Color.white);
			                }else{
			                	KleurLabel.setBackground(new Color(128, 128, 128));
			                    KleurLabel.setForeground(Color.white);
			                }
	                    }
			          KleurLabel.setFont(Settings.TABELFONT);
			          KleurLabel.setToolTipText("<html>Cell is protected<br>by logics");
                }
                  
                return KleurLabel;
	            // checkbox
	    	}else if (value instanceof Boolean ){
	            // The instanceof test above ensures value is a non-null Boolean, so unboxing here
	            // cannot meet null.
	            checkBox.setSelected((Boolean)value);
	            checkBox.setHorizontalAlignment(SwingConstants.CENTER);
	            
	            checkBox.setOpaque(true);
	            // Unlike the other branches, the green test compares with getSelectedRow, which
	            // returns only the first selected row. With several rows selected, only that row's
	            // cell in the selected column turns green, and the others turn blue.
	            if (table.getSelectedColumn()==col && table.getSelectedRow()== row){
	            	checkBox.setBackground(SettingsLookAndFeel.Psx_Green);
	            }else{
		            if(rijInSelectie){
		                checkBox.setBackground(SettingsLookAndFeel.Psx_Blue);
		              }else{
		                // Rows outside the selection are striped by parity: row 3 gives
		                // Psx_light2Blue and row 0 gives Psx_light3Blue. The checkbox foreground
		                // is never set.
		                if (row%2==1){		                   
		                	checkBox.setBackground(SettingsLookAndFeel.Psx_light2Blue);
		                }else{	                    
		                    checkBox.setBackground(SettingsLookAndFeel.Psx_light3Blue);
		                }
	              }
	            }
	              return checkBox;
      	// integer
	      }else if (value instanceof Integer ){	        	
			// Integer values show their plain decimal toString, centred, with no grouping
			// separators.
			JLabel kleurLabel = new JLabel ( value.toString(), SwingConstants.CENTER);
			
			
			verkleuringLabel(kleurLabel, table, col, row, rijInSelectie);
			               
			return kleurLabel;
			
		// double
	      }else if (value instanceof Double || value instanceof Float ){	      
	    	  // The seed -1 is always overwritten, since the enclosing test guarantees value is
	    	  // either a Double or a Float.
	    	  double getal = -1;
	    	  
	    	  if (value instanceof Double){
	    		  getal = (Double) value;
	    	  }else if (value instanceof Float){
	    		  getal = (Float) value;
	    	  }
	    	 
	    	  
	    	  String getalString = "-1.0";
	    	  // Only values strictly between 0.0001 and 10000 get fixed-point text. Zero,
	    	  // negatives, NaN, 10000 itself and tiny positives all go to scientific notation.
	    	  if (getal>0.0001 && getal <10000){
	    		  // The pattern keeps at least one and at most four fraction digits, and Locale.US
	    		  // forces a dot separator. For example, 3.14159 gives "3.1416", 12.5 gives "12.5"
	    		  // and 2.0 gives "2.0".
	    		  DecimalFormat df = new DecimalFormat("####0.0###", new DecimalFormatSymbols(Locale.US));
	    		  // Formats the boxed value itself rather than getal; DecimalFormat.format accepts
	    		  // any Number, so a Float works here too.
	    		  getalString = df.format(value);
	    	  }else{
	    		  // The result has four fraction digits and a signed exponent in the default
	    		  // locale. For example, 0.0 gives "0.0000E+00", 12345.678 gives "1.2346E+04" and
	    		  // -2.5 gives "-2.5000E+00".
	    		  getalString =  String.format("%3.4E", value);
	    	  }
			JLabel kleurLabel = new JLabel ( getalString, SwingConstants.CENTER);
			
			verkleuringLabel(kleurLabel, table, col, row, rijInSelectie);
			               
			return kleurLabel;
			
		//KLEUR	
	    }else if (value instanceof Color ){
	          
	        // The patch is painted in the cell's own colour, so Color cells never show the
	        // selection or stripe colours.
	        kleurVlak.setBackground((Color)value);
	        kleurVlak.setOpaque(true);
		            
		    return kleurVlak;  
		    
		 //USER_UPDATE	
	    }else if (value instanceof User_Update ){
	    	
	    	// Shows only the fixed type name, not the contents of the User_Update object.
	    	JLabel tekstLabel = new JLabel ("User_Update", SwingConstants.CENTER);
			
			verkleuringLabel(tekstLabel, table, col, row, rijInSelectie);
			               
			return tekstLabel;  
			
			 //ID_TXT_RT_CMD	
	    }else if (value instanceof ID_TXT_RT_CMD ){
	    	
	    	ID_TXT_RT_CMD test = (ID_TXT_RT_CMD)value;
	    	StringBuilder s = new StringBuilder();
	    	// Builds one line of name-value pairs from the ID_TXT_RT_CMD getters, each followed by
	    	// a comma, so the whole record fits into a single centred label.
	    	s.append("[ID_TXT: ").append(test.geef_id_txt()).append(",");
	    	s.append("ID_TXT2: ").append(test.geef_id_txt2()).append(",");
	    	s.append("SELECTED: ").append(test.geef_geselecteerd()).append(",");
	    	s.append("RT_CMD: ").append(test.geef_rt_cmd()).append(",");
	    	s.append("RT_NAV: ").append(test.geef_rt_nav()).append(",");
	    	s.append("RT_NAV_ATL: ").append(test.geef_rt_nav_atl()).append(",");
	    	s.append("RT_CMD11_active: ").append(test.geef_rt_cmd11_actief()).append(",");
	    	s.append("RT_CMD12_active: ").append(test.geef_rt_cmd12_actief()).append(",");
	    	s.append("RT_CMD11_init_value: ").append(test.geef_rt_cmd11_init_waarde()).append(",");
	    	s.append("RT_CMD12_init_value: ").append(test.geef_rt_cmd11_init_waarde()).append(",");	    	
	    	JLabel tekstLabel = new JLabel (s.toString(), SwingConstants.CENTER);
			
			verkleuringLabel(tekstLabel, table, col, row, rijInSelectie);
			               
			return tekstLabel;  
	    	
			//POPUP_NAMEN	
	    }else if (value instanceof POPUP_NAMEN ){
	    	
	    	POPUP_NAMEN test = (POPUP_NAMEN)value;
	    	StringBuilder s = new StringBuilder();
	    	// Same one-line, comma-separated summary as above, built from the POPUP_NAMEN getters.
	    	s.append("[name: ").append(test.geef_popupNaam()).append(",");
	    	s.append("autogen.sheetname: ").append(test.geef_autogen_SheetNaam()).append(",");
	    	s.append("spec.param: ").append(test.geef_spec_Parameters()).append(",");
	    	s.append("pp description: ").append(test.geef_KKS_omschrijving()).append(",");
	    	s.append("pp descr.2: ").append(test.geef_KKS_omschrijving2()).append(",");
	    	s.append("pp desc.3: ").append(test.geef_KKS_eenheid()).append(",");
	    	JLabel tekstLabel = new JLabel (s.toString(), SwingConstants.CENTER);
			
			verkleuringLabel(tekstLabel, table, col, row, rijInSelectie);
			               
			return tekstLabel;  
			
			//LOGIC_CONTENT	
	    }else if (value instanceof LOGIC_CONTENT ){
	    	
	    	StringBuilder s = new StringBuilder();
	    	// Only the type name is shown; nothing inside the LOGIC_CONTENT object is read.
	    	s.append("LOGIC_CONTENT");
	    	JLabel tekstLabel = new JLabel (s.toString(), SwingConstants.CENTER);
			
			verkleuringLabel(tekstLabel, table, col, row, rijInSelectie);
			               
			return tekstLabel;  
			
			//LOGIC_CONNECT	
	    }else if (value instanceof LOGIC_CONNECT ){
	    	
	    	StringBuilder s = new StringBuilder();
	    	// Only the type name is shown; nothing inside the LOGIC_CONNECT object is read.
	    	s.append("LOGIC_CONNECT");
	    	JLabel tekstLabel = new JLabel (s.toString(), SwingConstants.CENTER);
			
			verkleuringLabel(tekstLabel, table, col, row, rijInSelectie);
			               
			return tekstLabel;  
			
			//SYM_CALC	
	    }else if (value instanceof SYM_CALC ){
	    	
	    	SYM_CALC test = (SYM_CALC)value;
	    	StringBuilder s = new StringBuilder();
	    	// The summary here uses semicolons as separators and reads four SYM_CALC getters.
	    	s.append("SYM_CALC: ").append(test.geef_DBFString()).append(";");
	    	s.append("alt.ID: ").append(test.geef_altKKS()).append(";");
	    	s.append("type: ").append(test.geef_TypeGetal()).append(";");
	    	s.append("Default value: ").append(test.geef_defaultWaarde().toString()).append(";");
	    	
	    	
	    	// No alignment is given, so this label uses the JLabel default leading alignment
	    	// instead of the centring used elsewhere.
	    	JLabel l = new JLabel(s.toString());
	    	
	    	if (table.getSelectedColumn()==col && table.getSelectedRow()==row){
		        l.setOpaque(true);
			        l.setBackground(new Color(0, 51, 102));
			        l.setForeground(Color.white);
		     }
		      l.setFont(Settings.TABELFONT);
		      // The full summary is repeated as the tooltip, so the text stays readable when the
		      // column is too narrow to show it.
		      l.setToolTipText(s.toString());
		        
		      
		      s.delete(0, s.length()-1);
	            // Colours are set here directly rather than through verkleuringLabel. Selected
	            // rows turn blue and the rest are striped, with no green cell and no column-0
	            // DESIGN check.
	            if (controleRijInSelectie(table, row)){

	                l.setBackground(SettingsLookAndFeel.Psx_Blue);
	                l.setForeground(Color.white);
	            }else{
	                if (row%2 ==1){
	                    l.setBackground(SettingsLookAndFeel.Psx_light2Blue);
	                }else{
	                    l.setBackground(SettingsLookAndFeel.Psx_light3Blue);
	                }
	                l.setForeground(Color.black);
	            }
	            return l;
			               
			
			
			//Expressie_module	
	    }else if (value instanceof Expressie_module ){
	    	
	    	Expressie_module test = (Expressie_module)value;
	    	StringBuilder s = new StringBuilder();
	    	// Shows the expression text returned by geefExpresie, prefixed by "EXP_MOD: " and
	    	// ended with a semicolon.
	    	s.append("EXP_MOD: ").append(test.geefExpresie()).append(";");
	    	
	    	
	    	JLabel l = new JLabel(s.toString());
	    	
	    	if (table.getSelectedColumn()==col && table.getSelectedRow()==row){
		        l.setOpaque(true);
			        l.setBackground(new Color(0, 51, 102));
			        l.setForeground(Color.white);
		     }
		      l.setFont(Settings.TABELFONT);
		      l.setToolTipText(s.toString());
		        
		      
		      s.delete(0, s.length()-1);
	            // Same colour scheme as the SYM_CALC branch: blue for selected rows and striping
	            // otherwise, without calling verkleuringLabel.
	            if (controleRijInSelectie(table, row)){

	                l.setBackground(SettingsLookAndFeel.Psx_Blue);
	                l.setForeground(Color.white);
	            }else{
	                if (row%2 ==1){
	                    l.setBackground(SettingsLookAndFeel.Psx_light2Blue);
	                }else{
	                    l.setBackground(SettingsLookAndFeel.Psx_light3Blue);
	                }
	                l.setForeground(Color.black);
	            }
	            return l;
			               
			// INT_KEUZE
	      }else if (value instanceof INT_KEUZE){
	    	  INT_KEUZE var = (INT_KEUZE) value;
	    	  
	    	 // The name tests are exact and case-sensitive. Only these four names get a combo box,
	    	 // unless IN_LOGIC_CONTENT is set, in which case every INT_KEUZE does.
	    	 if(var.geefBenaming().equals("IN") ||  
	    			 var.geefBenaming().equals("OUT") ||
	    			 var.geefBenaming().equals("signaal") ||
	    			 var.geefBenaming().equals("signal type") ||
	    			 IN_LOGIC_CONTENT==true){
	             
	    		 
	              // A new combo box is built on each paint from the current INT_KEUZE value, with
	              // indexNamen passed through as given to the constructor.
	              INT_KEUZE_ComboBox comboBox = new INT_KEUZE_ComboBox(var ,indexNamen);
	              comboBox.setOpaque(true);
	              if (controleRijInSelectie(table, row)){

	                  comboBox.setBackground(SettingsLookAndFeel.Psx_Blue);
	                  comboBox.setForeground(Color.white);
	              }else{
	                  if (row%2 ==1){
	                      comboBox.setBackground(SettingsLookAndFeel.Psx_light2Blue);
	                  }else{
	                      comboBox.setBackground(SettingsLookAndFeel.Psx_light3Blue);
	                  }
	                  comboBox.setForeground(Color.black);
	              }
	                return comboBox;
	            }else{
	   
	                // Maps the numeric choice to a type name: 0 gives BOOLEAN, 1 gives INTEGER, 2
	                // gives DOUBLE, and any other number, such as 7, keeps OBJECT.
	                int waarde = var.geefWaarde_Integer();
	                String naam = "OBJECT";
	                switch (waarde){
	                    case 0:
	                        naam = "BOOLEAN";
	                        break;
	                    case 1:
	                        naam = "INTEGER";
	                        break;
	                    case 2:
	                        naam = "DOUBLE";
	                        break;
	                    default:
	                        break;
	                }
	                
	                 JLabel label = new JLabel(naam, SwingConstants.CENTER);
	                 label.setOpaque(true);
	                 
	                 // This read-only label has no green cell and no striping: selected rows turn
	                 // blue and every other row is grey.
	                 if (controleRijInSelectie(table, row)){
	                     label.setBackground(SettingsLookAndFeel.Psx_Blue);
	                     label.setForeground(Color.white);
	                 }else{
	                     label.setBackground(new Color(128, 128, 128));
	                     label.setForeground(Color.white);
	                 }
	                   label.setFont(Settings.TABELFONT);
	                   label.setToolTipText(naam);
	                 return label;
	            }
	            
	        // een boolean array
	      }else if (value instanceof boolean []){
	        	        
	            // Lists each element as index and 0 or 1. For example, {true, false} gives
	            // "[0]=1;[1]=0;", and an empty array gives an empty label.
	            boolean [] getal = (boolean [])value;
	            StringBuilder b = new StringBuilder();
	            for (int i=0; i<getal.length; i++){
	                if (getal[i]){
	                    b.append("[").append(i).append("]=1;");
	                }else{
	                    b.append("[").append(i).append("]=0;");
	                }
	            } 
	            JLabel label = new JLabel(b.toString());
	            
	            verkleuringLabel(label, table, col, row, rijInSelectie);
				return label;
	            
	       // een 2D boolean	
	      }else if (value instanceof boolean [][]) {
	            // Multi-dimensional arrays show only their sizes. The second size comes from the
	            // first row alone, so a ragged array reports that row's length, and a null or
	            // absent first row gives 0. For example, new boolean[3][4] gives "boolean [3]
	            // [4]".
	            boolean [][] objecten = (boolean [][])value;
	            int n = objecten.length;
	            int m = 0;
	            if (n>0){
	                if (objecten[0]!=null){
	                    m = objecten[0].length;
	                }
	            } 
	            JLabel label = new JLabel("boolean ["+n+"] ["+m+"]");
	            
	            verkleuringLabel(label, table, col, row, rijInSelectie);
				return label;
	            
	            // een 3D boolean	
	      }else if (value instanceof boolean [][][]) {
	            // The third size comes from the first element of the first row. For example, new
	            // boolean[2][3][5] gives "boolean [2] [3] [5]", and a null element at [0][0] gives
	            // 0.
	            boolean [][][] objecten = (boolean [][][])value;
	            int n = objecten.length;
	            int m = 0;
	            int l = 0;
	            if (n>0){
	                if (objecten[0]!=null){
	                    m = objecten[0].length;
	                    if (m>0){
	                    	if (objecten[0][0]!=null){
		                        l = objecten[0][0].length;
		                    }
	                    }
	                }
	            } 
	            JLabel label = new JLabel("boolean ["+n+"] ["+m+"] ["+l+"]");
	            
	            verkleuringLabel(label, table, col, row, rijInSelectie);
				return label;
	            
	        // een Boolean array
	      }else if (value instanceof Boolean []){
	        	        
	            // Unlike the primitive version, elements can be null and are shown as such. For
	            // example, {true, null} gives "[0]=1;[1]=null;".
	            Boolean [] getal = (Boolean [])value;
	            StringBuilder b = new StringBuilder();
	            for (int i=0; i<getal.length; i++){
	                if (getal[i] == null){
	                	b.append("[").append(i).append("]=null;");
	                }else if (getal[i]){
	                    b.append("[").append(i).append("]=1;");
	                }else{
	                    b.append("[").append(i).append("]=0;");
	                }
	            } 
	            JLabel label = new JLabel(b.toString());
	            
	            verkleuringLabel(label, table, col, row, rijInSelectie);
				return label;
	            
	       // een 2D Boolean	
	      }else if (value instanceof Boolean [][]) {
	            // Boolean[][] is also an Object[][] and an Object[], so this branch has to stay
	            // above the generic Object array branches further down.
	            Boolean [][] objecten = (Boolean [][])value;
	            int n = objecten.length;
	            int m = 0;
	            if (n>0){
	                if (objecten[0]!=null){
	                    m = objecten[0].length;
	                }
	            } 
	            JLabel label = new JLabel("Boolean ["+n+"] ["+m+"]");
	            
	            verkleuringLabel(label, table, col, row, rijInSelectie);
				return label;
	            
	            // een 3D Boolean	
	      }else if (value instanceof Boolean [][][]) {
	            Boolean [][][] objecten = (Boolean [][][])value;
	            int n = objecten.length;
	            int m = 0;
	            int l = 0;
	            if (n>0){
	                if (objecten[0]!=null){
	                    m = objecten[0].length;
	                    if (m>0){
	                    	if (objecten[0][0]!=null){
		                        l = objecten[0][0].length;
		                    }
	                    }
	                }
	            } 
	            JLabel label = new JLabel("Boolean ["+n+"] ["+m+"] ["+l+"]");
	            
	            verkleuringLabel(label, table, col, row, rijInSelectie);
				return label;
	            
	       // een int  array
	      }else if (value instanceof int []){
	        	        
	            int [] getal = (int [])value;
	            StringBuilder b = new StringBuilder();
	            for (int i=0; i<getal.length; i++){
	                
	                // For example, {5, -2} gives "[0]=5;[1]=-2;".
	                b.append("[").append(i).append("]=").append(getal[i]).append(";");
	                
	            } 
	            JLabel label = new JLabel(b.toString());
	            
	            verkleuringLabel(label, table, col, row, rijInSelectie);
				return label;
	            
	  // een 2D int	
	      }else if (value instanceof int [][]) {
	            int [][] objecten = (int [][])value;
	            int n = objecten.length;
	            int m = 0;
	            if (n>0){
	                if (objecten[0]!=null){
	                    m = objecten[0].length;
	                }
	            } 
	            JLabel label = new JLabel("int ["+n+"] ["+m+"]");
	            
	            verkleuringLabel(label, table, col, row, rijInSelectie);
				return label;
	            
	            // een 3D int	
	      }else if (value instanceof int [][][]) {
	            int [][][] objecten = (int [][][])value;
	            int n = objecten.length;
	            int m = 0;
	            int l = 0;
	            if (n>0){
	                if (objecten[0]!=null){
	                    m = objecten[0].length;
	                    if (m>0){
	                    	if (objecten[0][0]!=null){
		                        l = objecten[0][0].length;
		                    }
	                    }
	                }
	            } 
	            JLabel label = new JLabel("int ["+n+"] ["+m+"] ["+l+"]");
	            
	            verkleuringLabel(label, table, col, row, rijInSelectie);
				return label;
	            
	       // een Integer  array
	      }else if (value instanceof Integer []){
	        	        
	            Integer [] getal = (Integer [])value;
	            StringBuilder b = new StringBuilder();
	            for (int i=0; i<getal.length; i++){
	                
	                // StringBuilder.append(Object) writes a null element as "null", so {3, null}
	                // gives "[0]=3;[1]=null;".
	                b.append("[").append(i).append("]=").append(getal[i]).append(";");
	                
	            } 
	            JLabel label = new JLabel(b.toString());
	            
	            verkleuringLabel(label, table, col, row, rijInSelectie);
				return label;
	            
	  // een 2D Integer	
	      }else if (value instanceof Integer [][]) {
	            Integer [][] objecten = (Integer [][])value;
	            int n = objecten.length;
	            int m = 0;
	            if (n>0){
	                if (objecten[0]!=null){
	                    m = objecten[0].length;
	                }
	            } 
	            JLabel label = new JLabel("Integer ["+n+"] ["+m+"]");
	            
	            verkleuringLabel(label, table, col, row, rijInSelectie);
				return label;
	            
	            // een 3D Integer	
	      }else if (value instanceof Integer [][][]) {
	            Integer [][][] objecten = (Integer [][][])value;
	            int n = objecten.length;
	            int m = 0;
	            int l = 0;
	            if (n>0){
	                if (objecten[0]!=null){
	                    m = objecten[0].length;
	                    if (m>0){
	                    	if (objecten[0][0]!=null){
		                        l = objecten[0][0].length;
		                    }
	                    }
	                }
	            } 
	            JLabel label = new JLabel("Integer ["+n+"] ["+m+"] ["+l+"]");
	            
	            verkleuringLabel(label, table, col, row, rijInSelectie);
				return label;
	            
	              // een double  array
	      }else if (value instanceof double []){
	        	        
	            double [] getal = (double [])value;
	            StringBuilder b = new StringBuilder();
	            for (int i=0; i<getal.length; i++){
	                
	                // Array elements use Double.toString rather than the DecimalFormat rule of the
	                // scalar branch. For example, 0.5 gives "[0]=0.5;" and 1e-5 gives
	                // "[0]=1.0E-5;".
	                b.append("[").append(i).append("]=").append(getal[i]).append(";");
	                
	            } 
	            JLabel label = new JLabel(b.toString());
	            
	            verkleuringLabel(label, table, col, row, rijInSelectie);
				return label;
	            
	 // een 2D double	
	      }else if (value instanceof double [][]) {
	            double [][] objecten = (double [][])value;
	            int n = objecten.length;
	            int m = 0;
	            if (n>0){
	                if (objecten[0]!=null){
	                    m = objecten[0].length;
	                }
	            } 
	            JLabel label = new JLabel("double ["+n+"] ["+m+"]");
	            
	            verkleuringLabel(label, table, col, row, rijInSelectie);
				return label;
	            
	            // een 3D double	
	      }else if (value instanceof double [][][]) {
	            double [][][] objecten = (double [][][])value;
	            int n = objecten.length;
	            int m = 0;
	            int l = 0;
	            if (n>0){
	                if (objecten[0]!=null){
	                    m = objecten[0].length;
	                    if (m>0){
	                    	if (objecten[0][0]!=null){
		                        l = objecten[0][0].length;
		                    }
	                    }
	                }
	            } 
	            JLabel label = new JLabel("double ["+n+"] ["+m+"] ["+l+"]");
	            
	            verkleuringLabel(label, table, col, row, rijInSelectie);
				return label;
	            
	       // een Double  array
	      }else if (value instanceof Double []){
	        	        
	            Double [] objecten = (Double [])value;
	            StringBuilder b = new StringBuilder();
	            for (int i=0; i<objecten.length; i++){
	                
	                // Null elements are written as "null" in the same way as in the Integer array
	                // branch.
	                b.append("[").append(i).append("]=").append(objecten[i]).append(";");
	                
	            } 
	            JLabel label = new JLabel(b.toString());
	            
	            verkleuringLabel(label, table, col, row, rijInSelectie);
				return label;
	            
	 // een 2D Double	
	      }else if (value instanceof Double [][]) {
	            Double [][] objecten = (Double [][])value;
	            int n = objecten.length;
	            int m = 0;
	            if (n>0){
	                if (objecten[0]!=null){
	                    m = objecten[0].length;
	                }
	            } 
	            JLabel label = new JLabel("Double ["+n+"] ["+m+"]");
	            
	            verkleuringLabel(label, table, col, row, rijInSelectie);
				return label;
	            
	            // een 3D Double	
	      }else if (value instanceof Double [][][]) {
	            Double [][][] objecten = (Double [][][])value;
	            int n = objecten.length;
	            int m = 0;
	            int l = 0;
	            if (n>0){
	                if (objecten[0]!=null){
	                    m = objecten[0].length;
	                    if (m>0){
	                    	if (objecten[0][0]!=null){
		                        l = objecten[0][0].length;
		                    }
	                    }
	                }
	            } 
	            JLabel label = new JLabel("Double ["+n+"] ["+m+"] ["+l+"]");
	            
	            verkleuringLabel(label, table, col, row, rijInSelectie);
				return label;
	                   
	                   
	        // een String 3D array
	      }else if (value instanceof String [][][] ){
	        	int n = 0;
	        	int m = 0;
	        	int l = 0;
	            String[][][] tekst = (String[][][])value ;
	            
	            // n stays 0 for an empty outer array. The label text has no space between the last
	            // two size brackets, for example "String [2] [3][4]".
	            if (tekst.length>0){
	            	n = tekst.length;
	            	if (tekst[0]!=null){
	            		m = tekst[0].length;
	            		if (m>0){
	                    	 if (tekst[0][0]!=null){
	                    		 l = tekst[0][0].length;
	                    	 }
	                     }
	            	}
	            }
	           
	            
	            JLabel label = new JLabel("String ["+n+"] ["+m+"]["+l+"]");
	            
	            verkleuringLabel(label, table, col, row, rijInSelectie);
				return label;
	                   
	                   
	        // een String 2D array
	      }else if (value instanceof String [][] ){
	        	int n = 0;
	        	int m = 0;
	            String[][] tekst = (String[][])value ;
	            
	            if (tekst.length>0){
	            	n = tekst.length;
	            	// For example, new String[2][5] gives "String [2] [5]", and an empty outer
	            	// array gives "String [0] [0]".
	            	m = tekst[0].length;
	            }
	           
	            
	            JLabel label = new JLabel("String ["+n+"] ["+m+"]");
	            
	            verkleuringLabel(label, table, col, row, rijInSelectie);
				return label;
	            
	            // een String array
	          }else if (value instanceof String []){
	        	        
	                  String [] tekst = (String [])value;
	                  // Only the element count is shown, never the strings themselves.
	                  JLabel label = new JLabel("String ["+tekst.length+"]");
	                  
		            verkleuringLabel(label, table, col, row, rijInSelectie);
					return label;
	                  
	                  
	        
	        // een Object 2D array
	      }else if (value instanceof Object [][] ){
	        	// Catches every two-dimensional reference array not matched above, for example
	        	// Float[][]. It must stay before the Object[] branch, because every Object[][]
	        	// also matches Object[].
	        	int n = 0;
	        	int m = 0;
	            Object[][] tekst = (Object[][])value ;
	            if (tekst.length>0){
	            	n = tekst.length;
	            	if (tekst[0]!=null){
	            		m = tekst[0].length;
	            	}
	            }
	           
	            
	            JLabel label = new JLabel("Object ["+n+"] ["+m+"]");
	            
	            verkleuringLabel(label, table, col, row, rijInSelectie);
				return label;
	                   
	            
	         // een Object array
	      }else if (value instanceof Object []){
	        	        
	                  // Catches any remaining reference array, including Float[] and primitive
	                  // two-dimensional arrays such as long[][], whose rows are objects. A
	                  // long[3][4] shows as "Object [3]".
	                  Object [] tekst = (Object [])value;
	                  JLabel label = new JLabel("Object ["+tekst.length+"]");
	                  
		            verkleuringLabel(label, table, col, row, rijInSelectie);
					return label;
	                     
	                     
	       } else if (col==0 && IN_LOGIC_CONTENT==true ){
	        
	        
	          
	          // Wide tables compare the variable type column against column 5, and use the text in
	          // column 4 as the trigger for that comparison.
	          if (table.getColumnCount()>= 6 ) // controle tabel GEDRAG Logica's
	          {
	        	  // Without a non-negative varTypeKolom, the variable type is read from column 2.
	        	  int INDEX_KOLOM_VAR_TYPE = 2; // kolom gedrag logic content
	        	  if (varTypeKolom >=0){
	        		  INDEX_KOLOM_VAR_TYPE = varTypeKolom;  // variabele gedrag logic content
	        	  }
	        	  
	              // JTable.getValueAt takes view indices, so these column numbers refer to the
	              // columns as currently displayed. If any of the three cells is null, no label is
	              // returned here and the default renderer draws the cell.
	              if (table.getValueAt(row, INDEX_KOLOM_VAR_TYPE) != null && 
	                	table.getValueAt(row, 4) !=null &&
	                	table.getValueAt(row, 5) !=null )
	                    {       		
	                		Object varType = table.getValueAt(row, INDEX_KOLOM_VAR_TYPE);
	                		// Trimmed so that text made only of spaces counts as empty, which
	                		// stops the mismatch check below from firing.
	                		String attString = table.getValueAt(row, 4).toString().trim();
	                		Object aanwezig = table.getValueAt(row,5);
	                		
	                		if (varType instanceof INT_KEUZE && aanwezig instanceof INT_KEUZE){
	                			/// label met tekst in het klein
	                			String nr = "";
	                			if (value != null){
	            					nr = value.toString();
	            					
	                			}
	                			
	                			JLabel  label = new JLabel("  "+nr,SwingConstants.LEFT);
	               		 
	                            INT_KEUZE inKeuze = (INT_KEUZE)varType;
	                            INT_KEUZE uitKeuze = (INT_KEUZE)aanwezig;
	                            
	                            // signal type is niet gelijk
	                            if (inKeuze.geefWaarde_int() != uitKeuze.geefWaarde_int() && !attString.isEmpty()){
	                            	label.setOpaque(true);
				    		        label.setBackground(Color.red);
				    		        label.setForeground(Color.white);
				    		        label.setFont(Settings.TABELFONT_LC_FOUT);
				    		        label.setToolTipText("<html>Connection error<br>wrong signal type");
	                            }else{
	                            	// is niet in gebruik
	                            	if (inKeuze.geefBenaming().equals("NOT USED")){
		                        		label.setOpaque(true);
						    	        label.setBackground(Color.orange);
						    	        label.setForeground(Color.darkGray);
						    	        label.setFont(Settings.TABELFONT_LC_FOUT);
						    	        label.setToolTipText("<html>Variable not used<br>in logic script");
		                        		
		                        	}else if (inKeuze.geefBenaming().equals("CALL_BLOCK")) {
		                        		// CALL_BLOCK rows keep their stripe colour and blue text
		                        		// even when selected. In this wide-table path they use the
		                        		// TABELFONT_LC_FOUT font.
		                        		label.setOpaque(true);
		                        		
						                if(row%2==1) {
						                    
						                	label.setBackground(SettingsLookAndFeel.Psx_light2Blue);
						                    
						                }else {   
						                    label.setBackground(SettingsLookAndFeel.Psx_light3Blue);
						                }
						                label.setForeground(Color.BLUE);
						                label.setFont(Settings.TABELFONT_LC_FOUT);
						                label.setToolTipText("<html>Variable used<br>in CALL_BLOCK SCRIPT");
		                        		
		                        	}else{
		                        		verkleuringLabel(label, table, col, row, rijInSelectie);
		                        		// Resetting the font after verkleuringLabel replaces the
		                        		// TABELFONT_LC_FOUT that it gives DESIGN-named rows. Here
		                        		// such rows keep their colours but use the normal font.
		                        		label.setFont(Settings.TABELFONT);
		                        		
					            	}
                        	
	                            }
	                            
	                            return label;  
	                            	
	                            
	                		}
	                   
	                    }
	          // indien groot dan krijgt ook kolom 0 text extra info   
	          }else if (table.getColumnCount()>=6){
	        	  String nr = "";
	        	  if (value != null){
	        		  nr = value.toString();
	        	  }
	        	  JLabel  label = new JLabel("  "+nr,SwingConstants.LEFT);
	        	  verkleuringLabel(label, table, col, row, rijInSelectie);
	        	  return label;
	          }else{
	        	  
	        	  // Narrow tables read only the variable type column, so no signal-type comparison
	        	  // happens. That column index, 2 or varTypeKolom, must exist in the table.
	        	  int INDEX_KOLOM_VAR_TYPE = 2; // kolom gedrag logic content
	        	  if (varTypeKolom >=0){
	        		  INDEX_KOLOM_VAR_TYPE = varTypeKolom;  // variabele gedrag logic content
	        	  }
	        	  
	              // If the variable type is null, or is not an INT_KEUZE, this branch returns
	              // nothing and the default renderer draws the cell.
	              if (table.getValueAt(row, INDEX_KOLOM_VAR_TYPE) != null)
	                    {
	            	      
	            	  
	            	  
	  	              Object varType = table.getValueAt(row, INDEX_KOLOM_VAR_TYPE);
	  	              
	            	  if (varType instanceof INT_KEUZE){
	                			/// label met tekst in het klein
	                			String nr = "";
	                			if (value != null){
	            					nr = value.toString();
	            					
	                			}
	                			
	                			JLabel  label = new JLabel("  "+nr,SwingConstants.LEFT);
	  	               		 
	  	                            INT_KEUZE inKeuze = (INT_KEUZE)varType;
	  	                            
	                            	// is niet in gebruik
	                            	if (inKeuze.geefBenaming().equals("NOT USED")){
		                        		label.setOpaque(true);
						    	        label.setBackground(Color.orange);
						    	        label.setForeground(Color.darkGray);
						    	        label.setFont(Settings.TABELFONT_LC_FOUT);
						    	        label.setToolTipText("<html>Variable not used<br>in logic script");
		                        		
		                        	}else if (inKeuze.geefBenaming().equals("CALL_BLOCK")) {
		                        		label.setOpaque(true);
						               
						                if(row%2==1) {
						                      
						                	label.setBackground(SettingsLookAndFeel.Psx_light2Blue);
						                    
						                }else {   
						                    label.setBackground(SettingsLookAndFeel.Psx_light3Blue);
						                }
						                label.setForeground(Color.BLUE);
						                // In this narrow-table path CALL_BLOCK rows use
						                // TABELFONT_LC_GOED, unlike the wide-table path above.
						                label.setFont(Settings.TABELFONT_LC_GOED);
						                label.setToolTipText("<html>Variable used<br>in CALL_BLOCK SCRIPT");
		                        		
		                        	}else{
		                        		// Without a later font reset, DESIGN-named rows keep the
		                        		// TABELFONT_LC_FOUT font set by verkleuringLabel.
		                        		verkleuringLabel(label, table, col, row, rijInSelectie);
		                        		
		                        	}
	                        
		            	  
		            	  
		            		return label;  
	  	                    
	                            
	            	  }
	                    }
	          }
	          
                
	       // voor calc symbool ... TEXT
	        
	        
	     }else if(col > 0 && value instanceof String){
	        	
	        	// Strings outside column 0 are centred with two leading spaces. A String in column
	        	// 0 when IN_LOGIC_CONTENT is false matches neither branch and goes to the default
	        	// renderer.
	        	String tekst = (String) value; 
	        	 // JLabel als cel renderer
                JLabel renderer = new JLabel("  " + tekst, SwingConstants.CENTER);

                // overschreven achtergrond kleuren
                verkleuringLabel(renderer, table, col, row, rijInSelectie);
						
                return renderer;
	                
	        }
        
	        
	      
	           
	      // DefaultTableCellRenderer returns this renderer itself as a JLabel holding the value's
	      // text. Because that one instance is reused for every fallback cell, each path below
	      // sets both background and foreground so that nothing carries over from the previous
	      // cell.
	      Component ingebouwdeTextRendering = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
	      // geselecteerde rij
	      if (table.getSelectedColumn()==col && controleRijInSelectie(table, row)){
	              
	    	  	  ingebouwdeTextRendering.setBackground(SettingsLookAndFeel.Psx_Green);
	              ingebouwdeTextRendering.setForeground(Color.white);
	              
	      }else if (controleRijInSelectie(table, row)){

	    	  ingebouwdeTextRendering.setBackground(SettingsLookAndFeel.Psx_Blue);
	    	  ingebouwdeTextRendering.setForeground(Color.white);
	                
	      }else{
	                    
	    	  	  if (row%2 ==1){
	                      ingebouwdeTextRendering.setBackground(SettingsLookAndFeel.Psx_light2Blue);
	                  }else{
	                      ingebouwdeTextRendering.setBackground(SettingsLookAndFeel.Psx_light3Blue);
	                  }
	                  ingebouwdeTextRendering.setForeground(Color.black);
	              }
	      
	      return ingebouwdeTextRendering;
	          	        
	      
      
  }
    //==========================================================================
  // controle of de rij in de selectie zit
    private boolean controleRijInSelectie(JTable psxTabel, int rijNBR){
           
            // Scans the selected view rows linearly and returns true at the first match. An empty
            // selection, or a row number that is not selected, gives false.
            if (psxTabel.getSelectedRows().length>0){
                int [] rijen = psxTabel.getSelectedRows();
                for (int i=0; i<rijen.length; i++){
                    if (rijen[i]== rijNBR){
                        return true;
                    }
                
                }
            }
            return false;
     }
    // basis stijl
    private void verkleuringLabel (JLabel label, JTable table, int col, int row, boolean rijInSelectie){
    	
    	 // Every label gets the table font and is made opaque first, so the background chosen
    	 // below is actually painted.
    	 label.setFont(Settings.TABELFONT);
         label.setOpaque(true);
      
       	  // Green depends on the flag the caller passed in, while blue re-queries the selection.
       	  // Both checks come before the DESIGN test, so selected DESIGN rows show the selection
       	  // colours.
       	  if(table.getSelectedColumn() == col && rijInSelectie == true){
       		  
       		  label.setBackground(SettingsLookAndFeel.Psx_Green);
       		  label.setForeground(Color.white);

       	  }else if (controleRijInSelectie(table, row)){

                      label.setBackground(SettingsLookAndFeel.Psx_Blue);
                      label.setForeground(Color.white);
                

       	  }else{
                      
             	// in model constante waarden
             	String naam = table.getValueAt(row, 0).toString().trim();
             	// Reads the trimmed name in column 0 of this row, which must be non-null. For
             	// example, "PUMP_DESIGN_FLOW" contains "_DESIGN" and "DESIGN_A" starts with
             	// "DESIGN_", so both get the grey-green style, while "DESIGNX" does not.
             	if ( naam.contains("_DESIGN") ||
             			naam.startsWith("DESIGN_")){

             		label.setForeground(Color.white);
             		label.setBackground(SettingsLookAndFeel.Psx_GreenGrey);
             		label.setFont(Settings.TABELFONT_LC_FOUT);

                      // Only DESIGN rows get a tooltip from this method; other labels keep
                      // whatever tooltip the caller set, or none.
                      label.setToolTipText("<html>Variable Design <br>constant in model");        

             	}else {
		              // Remaining rows are striped by parity with black text: odd rows use
		              // Psx_light2Blue and even rows use Psx_light3Blue.
		              if(row%2==1) {
		            	  
		                  label.setBackground(SettingsLookAndFeel.Psx_light2Blue);
		                  
		              }else {
		               
		            	  label.setBackground(SettingsLookAndFeel.Psx_light3Blue);   
		              }
		              
		              label.setForeground(Color.black);
             	}
       	 }

         
    }
    //==========================================================================

}
