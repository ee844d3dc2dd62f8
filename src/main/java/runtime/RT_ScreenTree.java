/*
 * Builds a floating, always-on-top navigation window that holds a single-selection JTree of
 * screens, and turns a user's selection into a screen-switch request on the main panel. The tree
 * is filled in one of two ways. Without the F2 nav list it is flat, with one node per row of
 * Program.hoofdSchermenLijst. With the F2 nav list, BEGIN GROUP/END blocks in
 * Program.runTime_XML_SHEET_TREE become nested group nodes, and their entries are screen ID codes
 * looked up in that same screen list. selectSheet(String) sets a flag so that the selection event
 * it causes does not trigger a second switch, and scrolling and repainting are deferred one second
 * through a timer.
 */
package runtime;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import program.Program;

import brasano.CalcLib;

public class RT_ScreenTree extends JPanel implements TreeSelectionListener, MouseListener, WindowListener {

	private final RT_MainPanel hoofdClass;
	private final DefaultMutableTreeNode hoofdSchermen; // holds root
	private final JTree boom;
	private final JScrollPane scroller;
	private DefaultMutableTreeNode MenuNode; // een item in de boom
	public JFrame d = null;

	private boolean onderdruk_eigenEvent = false;
	// deze optie voorkomt dat na ENTER in de tree
	// het selected scherm zowel vanuit de valueChanged() als vanuit de Program zelf
	// wordt gewisseld

	public RT_ScreenTree(RT_MainPanel toePasHoofdClass, int Px, int Py) {

		this.hoofdClass = toePasHoofdClass;

		setLayout(new BorderLayout());
		// Sizes below 140 by 400 are raised to that minimum, so a zero or negative size still
		// gives a usable panel.
		if (Px < 140)
			Px = 140;
		if (Py < 400)
			Py = 400;
		int xPos = Px;
		int yPos = Py;
		this.setPreferredSize(new Dimension(xPos, yPos));

		// eERST SCHERMEN
		if (Program.RT_use_F2_navList && Program.runTime_XML_SHEET_TREE.length >= 1) { // de XML groepen zijn ingevuld
			// RootNode
			hoofdSchermen = new DefaultMutableTreeNode(Program.runTime_XML_SHEET_TREE[0]);
		} else { // de groepen zijn nog NIET ingevuld
			// Without a filled XML sheet tree the root gets a fixed label; when the sheet tree is
			// present, entry 0 is the root label and group building skips it.
			if (Program.RT_use_F2_navList) { // de XML groepen ZIJN BEDOELD te worden ingevuld
				hoofdSchermen = new DefaultMutableTreeNode("HMI screens");
			} else { // het is alleen bedoeld als tree van ALLE schermen
				hoofdSchermen = new DefaultMutableTreeNode("all screens");
			}

		}

		// Tekening
		boom = new JTree(hoofdSchermen);
		// Single selection matters because schermWisselen reads only the last selected node and
		// selectSheet scrolls relative to one selected row.
		boom.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		boom.addTreeSelectionListener(this);
		scroller = new JScrollPane(boom);
		add(scroller, BorderLayout.CENTER);

		boom.addMouseListener(this);
		boom.setFocusable(true);

		boom.setCellRenderer(new RT_ScreenTreeRenderer());
		
		// JTree shows no per-cell tooltips unless registered here, and the renderer depends on
		// them.
		ToolTipManager.sharedInstance().registerComponent(boom);

		if (Program.RT_use_F2_navList) {
			maakNieuweNavTree_V2();
		} else {
			// vul de lijst met ALLE schermen
			maakNieuweTree(Program.hoofdSchermenLijst);
		}

		d = new JFrame();
		d.add(this);
		d.setTitle("Navigation");
		// Closing is handled in windowClosing, which hides the frame instead of disposing it, so
		// the same frame stays available until navSchermAfsluiten.
		d.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		d.addWindowListener(this);
		d.setAlwaysOnTop(true);
		// The window opens at the main window's position, and pack sizes it from the preferred
		// size set above.
		d.setLocation(hoofdClass.hoofdClass.getLocation());
		d.pack();
		d.setVisible(true);

	}
	//-----------------------------------------------------------------------------------

	private DefaultMutableTreeNode addToNode(Object screenMoniker) {

		DefaultMutableTreeNode menuNode = new DefaultMutableTreeNode(screenMoniker);
		return menuNode;
	}

	private void maakNieuweTree(Object[][] Lijst) {
		hoofdSchermen.removeAllChildren();
		int lengte = Lijst.length;
		for (int i = 0; i < lengte; i++) {
			// Each row needs at least seven columns: column 1 is the screen moniker and is also
			// used as the nav name, column 2 is the ID code and column 6 is the screen name.
			MenuNode = addToNode(new screenInfo(Lijst[i][1].toString(), Lijst[i][2].toString(),
					Lijst[i][6].toString(), Lijst[i][1].toString()));
			hoofdSchermen.add(MenuNode);
		}
		// Passing -1 means no scrolling, only a deferred validate and repaint.
		delayedUpdateRepaint(-1);

	}

	private void maakNieuweNavTree_V2() {
		hoofdSchermen.removeAllChildren();
		String regel;
		// The loop starts at 1 because entry 0 is the root label. Only group-opening lines are
		// handled here, and genereerGroepNode returns the index of the line that closed the group,
		// which the loop increment then steps past, so lines outside any group are ignored.
		for (int i = 1; i < Program.runTime_XML_SHEET_TREE.length; i++) {
			regel = Program.runTime_XML_SHEET_TREE[i].trim();
			if (regel.startsWith("<BEGIN GROUP:")) {
				Object[] grpRegels = genereerGroepNode(i, regel);
				i = (int) grpRegels[0];
				DefaultMutableTreeNode grpRegel = (DefaultMutableTreeNode) grpRegels[1];
				hoofdSchermen.add(grpRegel);
			}
		}

		// Expanding row 0, the root, shows the top-level groups.
		boom.expandRow(0);
		delayedUpdateRepaint(0);

	}

	private Object[] genereerGroepNode(int xbegin, String GroepNaam) {
		// //<BEGIN GROUP:grp4,200>
		// <grp4, 000>
		DefaultMutableTreeNode mainLlijsNode;
		String preGroepNaam;
		// Takes the text between the first colon and the first '>'. For example, "<BEGIN
		// GROUP:grp4,200>" gives "grp4,200", which is split into the label "grp4" and the ID
		// "200".
		String groepNaam = GroepNaam.substring(GroepNaam.indexOf(":") + 1, GroepNaam.indexOf(">")).trim();
		int loopPos;
		if (!groepNaam.contains(",")) { // GEEN ID code aanwezig
			// ID code "-1" marks a node without a screen, and schermWisselen ignores selections of
			// such nodes.
			mainLlijsNode = addToNode(new screenInfo(groepNaam, "-1", groepNaam, groepNaam));
		} else { // wel een verwijzing
			loopPos = groepNaam.indexOf(",");
			String achterDeel = groepNaam.substring(loopPos + 1); // achterste deel
			preGroepNaam = groepNaam.substring(0, loopPos); // voorste deel
			// With an ID after the comma the group node is the screen carrying that ID, so
			// clicking the group switches screens. When no screen matches it becomes a pure group
			// node named after the part before the comma.
			mainLlijsNode = zoekIDcodeScherm(achterDeel);
			if (mainLlijsNode == null) {
				mainLlijsNode = addToNode(new screenInfo(preGroepNaam, "-1", preGroepNaam, preGroepNaam));
			}
		}
		DefaultMutableTreeNode child;
		String regel = "";
		// Scanning starts on the line after the group header.
		xbegin++;
		int i;
		for (i = xbegin; i < Program.runTime_XML_SHEET_TREE.length; i++) {
			regel = Program.runTime_XML_SHEET_TREE[i].trim();
			if (regel.startsWith("<BEGIN GROUP:")) {
				// A nested group recurses and returns the index of its own END line, so scanning
				// resumes after it and that END does not close this group.
				Object[] grpRegels = genereerGroepNode(i, regel); // op alle mogelijke elementen
				i = (int) grpRegels[0];
				child = (DefaultMutableTreeNode) grpRegels[1];
				if (child != null) {
					mainLlijsNode.add(child);
				}

			} else if (regel.contains(",")) {
				// A comma-separated line adds one child per ID that matches a screen, in line
				// order; IDs without a match are dropped.
				String[] regelFlarden = CalcLib.JSsplit(regel, ",");
				for (String flard : regelFlarden) {
					flard = flard.trim();
					child = zoekIDcodeScherm(flard);
					if (child != null) {
						mainLlijsNode.add(child);
					}
				}

			} else if (CalcLib.TestOpBeginGetal(regel) && CalcLib.TestOpEindigenOpGetal(regel)) {
				child = zoekIDcodeScherm(regel);
				if (child != null) {
					mainLlijsNode.add(child);
				}

			} else {
				child = zoekIDcodeScherm(regel);
				if (child != null) {
					mainLlijsNode.add(child);
				}
			}
			// The END line first goes through the lookup above, which adds nothing unless a screen
			// has that exact ID, and then ends the group. Without an END the scan runs to the end
			// of the array, and the returned index equals its length.
			if (regel.startsWith("<END>")) {
				break;
			}
		}
		// Returns the index where scanning stopped together with the group node, and callers
		// continue from that index.
		return new Object[] { i, mainLlijsNode };

	}

	/**
	 * Does a linear search comparing the exact ID string with column 2, and the first matching row
	 * wins. Each call builds a new node, so a screen listed twice appears twice. Returns null when
	 * the list is missing or empty, or when nothing matches.
	 */
	private DefaultMutableTreeNode zoekIDcodeScherm(String ID_code) {
		DefaultMutableTreeNode malar = null;
		if (Program.hoofdSchermenLijst == null || Program.hoofdSchermenLijst.length <= 0)
			return null;
		for (Object[] lijst : Program.hoofdSchermenLijst) {
			if (ID_code.equals(lijst[2].toString())) {
				String screenmonicker = lijst[1].toString().strip();
				String scherm_Naam = lijst[6].toString().strip();
				malar = addToNode(
						new screenInfo(screenmonicker, lijst[2].toString(), scherm_Naam, screenmonicker));
				return malar;
			}
		}

		return malar;
	}

//-----------------------------------------------------------------------------------
	public TreePath[] geefSelectedSheets() { // lees dit in met: TreePath[] selectedScreens =
												// SchermBoom.geefSelectedSheets();
		return boom.getSelectionPaths();
	}

	public int[] geefSelectedSheetNummers() {
		return boom.getSelectionRows();
	}

	public void selectSheet0() {
		// Row 0 is the root, so sheet 0 is row 1; the other selectSheet methods apply the same +1
		// offset.
		boom.setSelectionRow(1);
		delayedUpdateRepaint(1);
	}

	public void selectSheet(int index) {
		boom.setSelectionRow(index + 1);
		delayedUpdateRepaint(index + 1);
	}

	public void selectSheet(String GT_naam) { // hiermee selecteer je een tekening; de HOOFD scherm tree moet hierna
												// ook scrollen!

		int welkLijstIndex = 0;
		// Which list is searched depends on the active mode: frame names, logic names, or
		// otherwise drawing names.
		if (Program.CADRE_MODE_ACTIVE) {
			welkLijstIndex = 1;
		} else if (Program.LOGIC_MODE_ACTIVE) {
			welkLijstIndex = 2;
		}
		Object[][] welkeLijst;
		switch (welkLijstIndex) {
		case 1:
			welkeLijst = Program.lijstVanKaderNamen;
			break;
		case 2:
			welkeLijst = Program.lijstVanLogicaNamen;
			break;
		default:
			welkeLijst = Program.lijstVanTekeningenNamen;
		}
		int zoekNr = -1;
		for (int i = 0; i < welkeLijst.length; i++) {
			// Column 0 is compared with the upper-cased name, so a match needs an upper-case entry
			// in the list.
			if (welkeLijst[i][0].toString().equals(GT_naam.toUpperCase())) {
				zoekNr = i;
				// -------------------------------------------------
				int huidigNr;
				int[] selectedZ = boom.getSelectionRows();
				if (selectedZ == null || selectedZ.length < 1)
					huidigNr = 0;
				else
					huidigNr = selectedZ[0];

				// delta is +1 when the target lies below the current selection and -1 when it lies
				// above, and it sets which way the view is pushed past the target.
				int delta = 1;
				if (zoekNr < huidigNr)
					delta = -1;
				// -------------------------------------------------

				// select
				if (boom != null) {
					try {
						// setSelectionRow fires valueChanged synchronously, which sees the flag
						// and clears it. Resetting the flag here also covers the case where the
						// row was already selected and no event fired.
						onderdruk_eigenEvent = true;
						boom.setSelectionRow(zoekNr + 1); // de achterliggende TREE scrollt nu
						onderdruk_eigenEvent = false;
						int frameHoogte = boom.getVisibleRowCount();
						int doel;
						if (zoekNr + 1 < 2) // zoek rij 0 of zoek rij 1 :: doel moet 0 zijn
							doel = 0;
						else {
							// Example with 20 visible rows: a target of 30 below a current row of
							// 5 gives delta 1. If the list has more than 40 entries, doel = 30 + 1
							// + 10 = 41, which scrolls half a frame past the target; otherwise
							// doel = 31. Moving upward gives doel = target - 11, and a negative
							// result skips the scroll.
							if (welkeLijst.length > (zoekNr + delta * frameHoogte / 2)) { // bodem nog niet bereik
								doel = zoekNr + delta + (int) Math.round((double) delta * frameHoogte / 2.0);
							} else {
								doel = zoekNr + delta;
							}
						}

						delayedUpdateRepaint(doel);
						return;
					} catch (NullPointerException ne) {
						return;
					}

				}
			}
		}

	}

	//-----------------------------------------------------------------------------------
	@Override
	public void valueChanged(TreeSelectionEvent arg0) {
		// The flag is cleared on the first event, so at most one selection change is ignored per
		// selectSheet(String) call.
		if (!onderdruk_eigenEvent) {
			schermWisselen();
		} else {
			// laat dus ALCS je vanuit hierboven toegepaste ENTER/SCROLL etc weerstaan
			onderdruk_eigenEvent = false;
		}

	}

	private void schermWisselen() {

		// Under single selection the last selected node is the only selected node.
		DefaultMutableTreeNode huidigScreen = (DefaultMutableTreeNode) boom.getLastSelectedPathComponent();
		if (huidigScreen == null)
			return;
		Object screenObj = huidigScreen.getUserObject();
		if (screenObj instanceof screenInfo) {
			screenInfo sheet = (screenInfo) screenObj;

			if (!sheet.ID_code.equals("-1")) {
				// Only these main-panel fields are set here: a redraw flag, the target nav name
				// and a screen number of 0.
				hoofdClass.repaint_STD = 1;
				hoofdClass.schermWisselNaam = sheet.Nav_name;
				hoofdClass.schermWisselNr = 0;

			}
		}
	}

	public void navSchermAfsluiten() {

				// Removing the content before dispose detaches this panel from the frame.
				d.removeAll();
				d.dispose();
		
	}

	//-----------------------------------------------------------------------------------
	@Override
	public void windowOpened(WindowEvent e) {

	}

	@Override
	public void windowClosing(WindowEvent e) {

		// Stores the current width and height as runtime parameters, then hides the frame instead
		// of disposing it.
		Program.invullenParameterWaardeInRuntimeParameters("F2_NAVWINDOW_WIDTH", d.getWidth(), 1);
		Program.invullenParameterWaardeInRuntimeParameters("F2_NAVWINDOW_HEIGHT", d.getHeight(), 1);

		d.setVisible(false);

	}

	@Override
	public void windowClosed(WindowEvent e) {

	}

	@Override
	public void windowIconified(WindowEvent e) {

	}

	@Override
	public void windowDeiconified(WindowEvent e) {

	}

	@Override
	public void windowActivated(WindowEvent e) {

	}

	@Override
	public void windowDeactivated(WindowEvent e) {

	}

	//-----------------------------------------------------------------------------------
	@Override
	public void mouseClicked(MouseEvent arg0) {

	}

	@Override
	public void mousePressed(MouseEvent arg0) {
		if (boom.getRowForLocation(arg0.getX(), arg0.getY()) == -1) {
		} else {
		}
	}

	@Override
	public void mouseReleased(MouseEvent arg0) {

	}

	@Override
	public void mouseEntered(MouseEvent arg0) {

	}

	@Override
	public void mouseExited(MouseEvent arg0) {

	}

	//-----------------------------------------------------------------------------------
	private void delayedUpdateRepaint(int valueToScroll) {

		// A new java.util.Timer runs the task once after 1000 ms. A negative index skips the
		// scroll, but the tree is still validated and repainted.
		new Timer().schedule(new TimerTask() {

			@Override
			public void run() {
				if (valueToScroll >= 0 && boom != null)
					boom.scrollRowToVisible(valueToScroll);
				boom.validate();
				boom.repaint();

			}
		}, 1000);

	}

	//-----------------------------------------------------------------------------------
	//-----------------------------------------------------------------------------------
	//-----------------------------------------------------------------------------------
	//-----------------------------------------------------------------------------------

	private class screenInfo {
		public String ID_screen;
		/**
		 * An ID code of "-1" marks a group node that has no screen behind it.
		 */
		public String ID_code;
		public String alt_title;
		public String Nav_name;

		public screenInfo(String screenMoniker, String Screen_ins, String Screen_naam, String Screen_navNaam) {
			ID_screen = screenMoniker;
			ID_code = Screen_ins;
			alt_title = Screen_naam;
			Nav_name = Screen_navNaam;
		}

		public String toString() {
			// JTree and the renderer show a node through this toString, so the setting picks which
			// field is displayed; unknown values fall back to the moniker.
			switch (Program.RT_F2_NAVLIST_SCREENDISPLAY) {
			case 0:
				return ID_screen;
			case 1:
				return ID_code;
			case 2:
				return alt_title;
			case 3:
				return Nav_name;
			default:
				return ID_screen;
			}
		}

	}

}
