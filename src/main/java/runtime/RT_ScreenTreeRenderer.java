/*
 * Draws each navigation tree cell with the default renderer, then overrides its icon and tooltip
 * by node kind: the root, screen leaves and inner group nodes each get their own icon and tooltip.
 */
package runtime;

import java.awt.Component;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import program.Program;

import brasano.CalcLib;
import brasano.PainterLib;

public class RT_ScreenTreeRenderer extends DefaultTreeCellRenderer {
    // Icons
    private ImageIcon sheetGewoon;
    private ImageIcon mainScreen;
    
    public RT_ScreenTreeRenderer() {
    
    	// Icons are loaded from the classpath, and a missing resource leaves its field null, so
    	// that cell shows no icon.
    	URL iconURL_1 = Program.class.getResource("/plaatjes/leafIconGRP.png");
    	URL iconURL_2 = Program.class.getResource("/plaatjes/leafIconMimic.png");

        if (iconURL_1 != null) {
            sheetGewoon = new ImageIcon(iconURL_1);
            }
        
        if (iconURL_2 != null) {
        	mainScreen = new ImageIcon(iconURL_2);

            }	
        } 	
        

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf,
            int row, boolean hasFocus) {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
        // The default rendering runs first so text, colours and selection state are set before the
        // icon and tooltip are overridden.
        super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);

        // Set icons en tooltips
        if (node.isRoot()) {
            setIcon(openIcon);
            setToolTipText(node.toString());
        } else if (leaf) {
        	String tempTT = node.toString();
        	// A leaf's tooltip comes from the RT_NAVTREE_TT template with {NODE} replaced by the
        	// cell label and resolved through PainterLib against the database. A result that still
        	// starts with {DBF counts as unresolved and shows no tooltip.
        	String teZoekenGegevensStr = Program.RT_NAVTREE_TT;
        	if(teZoekenGegevensStr.contains("{NODE}"))
        		teZoekenGegevensStr = CalcLib.vervangTekstInString(teZoekenGegevensStr, "{NODE}", tempTT);
        	tempTT = PainterLib.dataOpzoekenInDataBase(teZoekenGegevensStr,
        													   null,
        													   -1,
        													   node.toString(),
        													   "",
        													   0, 
        													   Program.PsxCad_DATABASE,
        													   Program.PsxCad_DATABASE_zoekBoom)
        											.toString();
        	if(tempTT.startsWith("{DBF"))
        		setToolTipText(null);
        	else
        		setToolTipText(tempTT);
        	
            setIcon(mainScreen);
            
        } else {
        		// Inner nodes, including group nodes that are themselves screens, get the group
        		// icon and their label as the tooltip.
        		setIcon(sheetGewoon);
        	setToolTipText(node.toString());
        }
        return this;
    }
}
