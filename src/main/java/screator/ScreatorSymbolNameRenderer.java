/*
 * Table cell renderer that turns a line-type number in model column 0 into a "row:name" label and
 * shows the group name from element 5 of an Object[] in model column 1. All other cells use the
 * standard DefaultTableCellRenderer output. Selected cells in the two special columns get an
 * opaque blue background with white text, and in a read-only table unselected cells get the
 * read-only background colour.
 */
package screator;

import general.Settings;
import general.SettingsLookAndFeel;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class ScreatorSymbolNameRenderer extends DefaultTableCellRenderer {

    /**
     * Set once by the constructor; when true, unselected cells are given the read-only background.
     */
    private boolean Tabel_ReadOnly=false;
    
/************************************************************************/
   public ScreatorSymbolNameRenderer(boolean readOnly) {
       Tabel_ReadOnly=readOnly;
   }//Constructor;

/*****************************************************************************/
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
                                            boolean isSelected, boolean hasFocus,
                                            int row, int column) {

        // The default component is used as the result only on the fallback path; the two special
        // columns return a new JLabel instead.
        Component c= super.getTableCellRendererComponent(table, value, isSelected,
                                                         hasFocus, row, column);
        String lijntypeNaam;

        // model column 0 holds the line type number
        if (value instanceof Integer && table.convertColumnIndexToModel(column)==0){

            // The label prefixes the view row number to the type name. For example, value 3 on row
            // 5 gives "5:Rectangle". Any value not listed, such as 0 or 18, gives the "line" name.
            switch ((Integer) value) {
                       case 1:
                            lijntypeNaam= row + ":polygon";
                            break;   
                       case 2:
                            lijntypeNaam= row + ":Quadcurve";
                            break;
                        case 3:
                            lijntypeNaam= row + ":Rectangle";
                            break;
                        case 4:
                            lijntypeNaam= row + ":Text";
                            break;
                        case 5:
                            lijntypeNaam= row + ":Picture";
                            break;
                        case 6:
                            lijntypeNaam= row + ":Rotation";
                            break;
                        case 7:
                            lijntypeNaam= row + ":Arc";
                            break;
                        case 8:
                            lijntypeNaam= row + ":Circle";
                            break;
                        case 9:
                            lijntypeNaam= row + ":STD_no";
                            break;
                        case 10:
                            lijntypeNaam= row + ":HCADWin_arc";
                            break;
                        case 11:
                            lijntypeNaam= row + ":Transformer";
                            break;
                        case 12:
                            lijntypeNaam= row + ":HScale";
                            break;
                        case 13:
                            lijntypeNaam= row + ":CScale";
                            break;
                        case 14:
                            lijntypeNaam= row + ":slib symbol";
                            break;
                        case 15:
                            lijntypeNaam= row + ":XY-Flip";
                            break;   
                        case 16:
                            lijntypeNaam= row + ":H2Scale";
                            break;  
                        case 17:
                             
                            lijntypeNaam= row + ":LC_Autogen";
                            break;                             
                        default:
                            lijntypeNaam= row + ":line";
                            break;
               }//switch (value)
               
            // A fresh label per call means the default renderer's selection and focus styling is
            // not carried over, so selection colours are set explicitly below.
            JLabel label = new JLabel(lijntypeNaam);
            
            if (isSelected){
                    // The label is made opaque so the selection background is painted.
                    label.setOpaque(true);
                    label.setBackground(SettingsLookAndFeel.Psx_darkBlue);
                    label.setForeground(Color.white);
            } else  if (Tabel_ReadOnly){
                    label.setBackground(SettingsLookAndFeel.ReadOnly_bg);            
            }
            // TABELFONT is set on every special-column label so it matches the rest of the table.
            label.setFont(Settings.TABELFONT);
            return  label;           
        }else if (value instanceof Object[] && table.convertColumnIndexToModel(column)==1){

            // element 5 of the cell array holds the group name
            lijntypeNaam=((Object[]) value)[5].toString();
            
            // The value must be an Object[] with at least six elements and a non-null element 5;
            // the shown text is that element's toString.
            JLabel label = new JLabel(lijntypeNaam);

            if (isSelected){
                    label.setOpaque(true);
                    // Column 1 uses Psx_Blue when selected, while column 0 uses Psx_darkBlue, so
                    // the two columns stay visually distinct.
                    label.setBackground(SettingsLookAndFeel.Psx_Blue);
                    label.setForeground(Color.white);
            } else  if (Tabel_ReadOnly){
                    label.setBackground(SettingsLookAndFeel.ReadOnly_bg);            
            }
                label.setFont(Settings.TABELFONT);
                return label;


        } else {
            // Cells outside the two special columns keep the default renderer's look and only get
            // the read-only background.
            if (Tabel_ReadOnly){
                c.setBackground(SettingsLookAndFeel.ReadOnly_bg);            
            }
            return c;
        }//if
    }//getTableCellRendererComponent
/*****************************************************************************/
}//class ScreatorSymbolNameRenderer

/*****************************************************************************/
