/*
 * Renders tree cells using icons loaded from the /plaatjes resources. Each node shows
 * SheetScreenInfo.ID_screen or its user object's text. Unless Program.statusMeldingenLopen is set,
 * leaves in tree types 0 and 2 get an icon and tooltip from the status code that
 * GeneralFunctions.status_Sheet returns for their sheet number, and the root gets openIcon.
 * veranderTypeTree changes which of these rules apply to later repaints.
 */
package brasano;

import java.awt.Component;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import program.Program;

public class PsxCadTreeRenderer extends DefaultTreeCellRenderer {
	
	private ImageIcon sheetNormaal;
	
	private ImageIcon sheetNotitie;
	
	private ImageIcon sheetChecked;
	
	private ImageIcon RTconfig;
	
	private ImageIcon RTinSchermGedefinieerd;
	
	private ImageIcon LogicPage_Excluded;
	
	private ImageIcon LogicPage_Typical;
	
	private ImageIcon LogicPage_Typ;
	
	private ImageIcon LogicPage_Legend;
	
	private int typeTree = 0;

	public PsxCadTreeRenderer(int typeTree) {
		super();

		// A missing resource leaves its icon field null, and setIcon(null) then draws the cell
		// without an icon.
		URL url1 = Program.class.getResource("/plaatjes/leafIcon.png");
		URL url2 = Program.class.getResource("/plaatjes/leafIconNotitie.png");
		URL url3 = Program.class.getResource("/plaatjes/leafIconFinal.png");
		URL url4 = Program.class.getResource("/plaatjes/leafIconRT.png");
		URL url5 = Program.class.getResource("/plaatjes/leafIconRTX.png");
		
		URL url6 = Program.class.getResource("/plaatjes/leafIconExclude.png");
		URL url7 = Program.class.getResource("/plaatjes/leafIconTypical.png");
		URL url8 = Program.class.getResource("/plaatjes/leafIconTyp.png");
		URL url9 = Program.class.getResource("/plaatjes/leafIconLegend.png");

		if (url1 != null)
			sheetNormaal = new ImageIcon(url1);

		if (url2 != null)
			sheetNotitie = new ImageIcon(url2);

		if (url3 != null)
			sheetChecked = new ImageIcon(url3);

		if (url4 != null)
			RTconfig = new ImageIcon(url4);

		if (url5 != null)
			RTinSchermGedefinieerd = new ImageIcon(url5);
		
		if (url6 != null)
			LogicPage_Excluded = new ImageIcon(url6);
		
		if (url7 != null)
			LogicPage_Typical = new ImageIcon(url7);
		
		if (url8 != null)
			LogicPage_Typ = new ImageIcon(url8);
		
		if (url9 != null)
			LogicPage_Legend = new ImageIcon(url9);
		
		this.typeTree = typeTree;
	}
	
	public void veranderTypeTree(int typeTree) {
		this.typeTree = typeTree;
	}

	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
			boolean leaf, int row, boolean hasFocus) {

		// The superclass call sets colors, selection and default icons first, so the text and icon
		// set below override them.
		super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);

		DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;

		if (node.getUserObject() instanceof SheetScreenInfo) {
			SheetScreenInfo tempInfo = (SheetScreenInfo)node.getUserObject();
			node.setUserObject(tempInfo);
			this.setText(tempInfo.ID_screen);
		} else {
			this.setText(node.getUserObject().toString());
		}

		if (!Program.statusMeldingenLopen) {
			if (!node.isRoot()) {
				// Other leaves of a positive tree type fall to the plain sheet icon, and leaves of
				// a negative type keep the superclass icon.
				if (leaf && (typeTree == 0 || typeTree == 2)) {
					
					String schermnummer = GeneralFunctions.logicaBladNummer(node.toString().trim()).toUpperCase().trim();
					int blad = -1;

					// An empty sheet number or the text NULL skips the status lookup, leaving blad
					// at -1, which draws the plain sheet icon.
					if (!schermnummer.isEmpty() && !schermnummer.equals("NULL"))
						blad = GeneralFunctions.status_Sheet(schermnummer, typeTree);
					

					switch (blad) {

					case -900:
						setIcon(LogicPage_Excluded);
						break;
						
					case -820:
						setIcon(LogicPage_Legend);
						setToolTipText("<html>Index or Legend<br>page");
						break;
						
					case -810:
						setIcon(LogicPage_Typ);
						setToolTipText("<html>Typical Pages<br>page");
						break;
						
					case -800:
						setIcon(LogicPage_Typical);
						setToolTipText("<html>Typical<br>page");
						break;

					case -300:
						setIcon(RTinSchermGedefinieerd);
						setToolTipText("<html>Used as template<br>in a RT screen");
						break;

					case -200:
						setIcon(RTconfig);
						setToolTipText("<html>Defined in<br>RT configuration");
						break;

					case -100:
						setIcon(sheetChecked);
						setToolTipText(null);
						break;

					case -1:
						setIcon(sheetNormaal);
						setToolTipText(null);
						break;

					// Any code not listed above, such as 0 or 5, becomes an index into
					// Program.commentaarProject for the tooltip.
					default:
						setIcon(sheetNotitie);
						setToolTipText(geefToolTipText2(blad));
						break;
					}
				} else if (leaf && typeTree > 0) {
					setIcon(sheetNormaal);
					setToolTipText(null);
				}
			} else {
				setIcon(openIcon);
			}
		}

		return (this);
	}

	/**
	 * Returns null for -1 or an index past the array end; otherwise it returns the trimmed,
	 * uppercased text after its first colon, so "Note: check valve" gives " CHECK VALVE" with the
	 * leading space kept.
	 */
	private String geefToolTipText2(int index) {
		if (index == -1 || Program.commentaarProject.length <= index)
			return (null);

		String s = Program.commentaarProject[index].trim().toUpperCase();
		
		if (s.contains(":"))
			s = s.substring(s.indexOf(":") + 1);
		
		return (s);
	}
}
