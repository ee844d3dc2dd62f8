/*
 * Builds the right-click popup menu of the drawing panel and turns a chosen item into the keyboard
 * shortcut it names. The constructor picks one of seven builders from the panel's muisTeken_STD
 * value and the program's logic and cadre mode flags. Each builder may relabel entries of
 * actieNamen, then creates menu items from chosen indices of that array and attaches one shared
 * listener. A click looks the item's text up in actieNamen, turns the found index into a synthetic
 * KeyEvent, removes the 500 offset from muisTeken_STD and passes the event to the panel's
 * keyPressed. The popup listener keeps the panel's two right-button flags in step with visibility
 * and removes every item when the menu closes.
 */
package program;

import general.Settings;

import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Popup menu that listens to its own visibility and to its own key presses, so Escape can close it
 * while it has focus.
 */
public class RightMouseButtonPopupMenu extends JPopupMenu implements
		PopupMenuListener, KeyListener {
	// attributen
	private final MainPanel hoofdClass;
	/**
	 * One listener instance shared by every menu item; it is created by maakActieListener and must
	 * exist before any item is built, because toevoegenActieAanItem attaches whatever this field
	 * holds at that moment.
	 */
	private ActionListener itemActie;
	/**
	 * The position of each label is its action code: the builders pick items by index, actieZoeken
	 * returns the index of a matching label, and the switch in actieUitvoeren turns that same
	 * index into a key. Inserting or removing an entry therefore shifts every later index and
	 * breaks all three. The array belongs to this instance, so the builders' relabelling does not
	 * carry over to another popup.
	 */
	private final String[] actieNamen = { "a: not used",
			"b: Change background",
			"c: Add to clipboard",
			"d: Delete symbol",
			"e: Edit symbol",
			"f: Change symbol size",
			"g: Edit symbol ID_TXT_RT_CMD",
			"h: autodraw horizontal line",
			"i: Insert new symbol",
			"j: Edit symbol LOGIC_CONTENT",
			"k: Change symbol size -50%",
			"l: Logics drawing signal",
			"m: move lijn(rubber banding)",
			"n: change to sheet/logic page",
			"o: Change symbol size +50%",
			"p: Update inputs logic block with connection",
			"q: Change line points",
			"r: repeat last draw function",
			"s: Move to front/back",
			"t: not used",
			"u: Edit symbol LOGIC_CONNECT",
			"v: Paste from clipboard",
			"w: autodraw vertical line",
			"x: Restore LOGIC_CONTENT SLib in symbol",
			"y: Copy symbol LOGIC CONTENT to SLib (new default)",
			"z: Zoom selection",
			"F1: Copy to parameter clipboard",
			"F2: Open extra view screen (editor)",
			"F3: Edit sheet parameters",
			"F4: Copy sheet",
			"F5: Paste from parameter clipboard",
			"F6: Toggle IN/OUT limit logic mode",
			"F7: Open symbol editor",
			"F8: Rename symbol ID with FB_ID(no)_ID",
			"F9: Reload last project",
			"F10: not used",
			"F11: Copy LOGIC_CONTENT clipboard in symbol",
			"F12: Export Symbol to sheet content rename list",
			"escape: stop procedure",
			"Insert: Insert new sheet", 
			"Delete: Delete sheet", 
			"Enter : Select symbol",
			"Home : not used", 
			"End : not used",
			"CTRL+A",
			"CTRL+B",
			"CTRL+C : Copy symbol to new symbol in lib",
			"CTRL+D",
			"CTRL+E : Symbol RT editor",
			"CTRL+F",
			"CTRL+G: force logic symbols to grid",
			"CTRL+H",
			"CTRL+I",
			"CTRL+J",
			"CTRL+K",
			"CTRL+L : Rectangle to 4 lines",
			"CTRL+M",
			"CTRL+N",
			"CTRL+O",
			"CTRL+P",
			"CTRL+Q",
			"CTRL+R : Replace symbol(s)",
			"CTRL+S : Show sheet size",
			"CTRL+T",
			"CTRL+U",
			"CTRL+V : Paste ID & popup text into symbol",
			"CTRL+W",
			"CTRL+X",
			"CTRL+Y",
			"CTRL+Z : Search symbol name in sheets",
			"ALT+A",
			"ALT+B",
			"ALT+C : Copy to clipboard, keep ID names",
			"ALT+D", 
			"ALT+E",
			"ALT+F",
			"ALT+G : Open ID_TXT extra info table",
			"ALT+H",
			"ALT+I : Copy ID / convert IN/OUT or OUT/IN",
			"ALT+J",
			"ALT+K", 
			"ALT+L : Convert all polygons to lines",
			"ALT+M",
			"ALT+N",
			"ALT+O : X/Y-offset selected Symbols",
			"ALT+P : Print to image",
			"ALT+R : Rename ID & popup text",
			"ALT+S : Save sheet as symbol",
			"ALT+T",
			"ALT+U", 
			"ALT+V : Paste from clipboard [keep ID names]",
			"ALT+W : ",
			"ALT+X",
			"ALT+Y",
			"ALT+Z : search symbols / ID / ....", 
			"ALT+1", 
			"ALT+2", 
			"ALT+3",
			"ALT+4 : Delete all ID text from symbols in sheet", 
			"ALT+5",
			"ALT+6",
			"ALT+7",
			"ALT+8",
			"ALT+9",
			"ALT+0",
			"CTRL+ALT+K: Change to cadres", 
			"CTRL+ALT+L: Change to logics",
			"CTRL+ALT+M: Change to sheets", 
			"CTRL+ALT+R: Replace symbol(s) selected symbol",
			"CTRL+ALT+S: RT_NAV links to main screen list", 
			"1: Change IN-signal to a Boolean",
			"2: Change IN-signal to a Integer", 
			"3: Change IN-signal to a Double", 
			"CTRL+ALT+E: Edit (ID) description to DB", 
			"CTRL+SHIFT+Z: Search ID in database", 
			"CTRL+SHIFT+N: Select symbol by name", 
			"SHIFT+D: remove signal lines only",
			"CTRL+SHIFT+D: remove I/O + signal lines",
			"SHIFT+C: Copy signal lines only",
			"CTRL+SHIFT+T: Select Text_Label Transition", 
			"CTRL+SHIFT+L: -",
			"CTRL && keyPad +: zoom in",
			"CTRL && keyPad -: zoom out",
			"ALT && keyPad +: symbol dX + 2", 
			"ATL && keyPad -: symbol dX - 2",
			"SHIFT && keyPad +: symbol dY + 2",
			"SHIFT && keyPad -: symbol dY -2",
			"keyPad + : symbol dXdY + 2", 
			"keyPad - : symbol dXdY - 2", 
			"SHIFT+I:  Invert signal line",
			"SHIFT+ALT+L:  Forcing layer selected symbols" ,
			"Copy ID",
			"Paste ID"
			};

	// constructer
	public RightMouseButtonPopupMenu(MainPanel hoofdClass) {
		// init attributen
		this.hoofdClass = hoofdClass;
		// Must run before the builders below, otherwise their items would be created before
		// itemActie is set and would not get this listener.
		maakActieListener();
		// The values tested here carry the 500 offset that actieUitvoeren later removes, so 642
		// corresponds to mode 142, 542 to 42, 522 to 527 to 22 to 27, and 502 to 2. Because they
		// are tested before the mode flags, such a state gives a short context menu even when
		// logic or cadre mode is active.
		if (this.hoofdClass.muisTeken_STD == 642) {
			maakMenuVoor_MuisSTD142();
		} else if (this.hoofdClass.muisTeken_STD == 542) {
			maakMenuVoor_MuisSTD42();
		} else if (this.hoofdClass.muisTeken_STD >= 522
				&& this.hoofdClass.muisTeken_STD <= 527) {
			// A range check, so any of the six values 522 to 527 gets the same polygon menu.
			maakMenuVoor_MuisSTD22_27();
		} else if (this.hoofdClass.muisTeken_STD == 502) {
			maakMenuVoor_MuisSTD2();
		} else if (Program.LOGIC_MODE_ACTIVE == true) {
			// Logic mode is tested before cadre mode, so when both flags are true the logic menu
			// is built.
			maakMenuVoor_MuisSTD0_logicaTekenen();
		} else if (Program.CADRE_MODE_ACTIVE == true) {
			maakMenuVoor_MuisSTD0_kaderTekenen();
		} else {
			maakMenuVoor_MuisSTD0_sheetTekenen();
		}// if else
		// Registered after the menu is built; the visibility callbacks set and clear the panel
		// flags, and the key listener handles Escape.
		addPopupMenuListener(this);
		addKeyListener(this);
	}// constructer

	// eigen functies
	// bij LogicsMode
	private void maakMenuVoor_MuisSTD0_logicaTekenen() {
		// dynamisch hulpmiddelen aanpassen obv muistekenen_std
		actieNamen[19] = "t: draw transition";
		// These assignments change the labels in this instance's array, so both the item text and
		// the later lookup in actieZoeken use the new wording, which keeps the two matched.
		actieNamen[25] = "z: Search name usages";
		// subnodes in main node
		JMenu basisItem = new JMenu("Basic keys");
		JMenu functietoetsenItem = new JMenu("Function keys");
		JMenu ctrlItem = new JMenu("CTRL + .. keys");
		JMenu altItem = new JMenu("ALT + .. keys");
		JMenu shiftItem = new JMenu("SHIFT + .. keys");
		JMenu ctrl_altItem = new JMenu("CTRL+ALT + .. keys");
		JMenu ctrl_shiftItem = new JMenu("CTRL+SHIFT + .. keys");
		// module selecteren
		int[] basis = { 1 ,2 ,3 ,4 ,5 ,6 ,7 ,8 ,9 ,10 ,11 ,12 ,13 ,14 ,15, 16, 17, 19, 20, 21, 22, 23, 24, 25, 38, 39, 40, 41, 110, 111, 112, 127, 128 };
		// Each number is an index into actieNamen, for example 19 gives the relabelled "t: draw
		// transition" and 110 to 112 give the digit keys 1 to 3. Items appear in the order of this
		// array.
		for (int i = 0; i < basis.length; i++) {
			int index = basis[i];
			JMenuItem actie = new JMenuItem(actieNamen[index]);
			toevoegenActieAanItem(actie);
			basisItem.add(actie);
		}// for
		// Indices 26 to 36 are F1 to F11. This list leaves out 35 (F10) and 37 (F12).
		int[] functie = { 26, 27, 28, 29, 30, 31, 32, 33, 34, 36 };
		for (int i = 0; i < functie.length; i++) {
			// Because && binds tighter than ||, an item is added when a full licence is present,
			// or when a student licence is present and the item is not F7 (index 32). For example,
			// student licence only and index 32 gives (true && false) || false = false, so F7 is
			// skipped. With neither licence the loop adds nothing, but the empty submenu is still
			// added below.
			int index = functie[i];
			// student licentie zonder F7, volledige licentie alles
			if (Program.licentie.studentLicentieAanwezig() && index != 32
					|| Program.licentie.licentieAanwezig()) {
				// toevoegen actie
				JMenuItem actie = new JMenuItem(actieNamen[index]);
				toevoegenActieAanItem(actie);
				functietoetsenItem.add(actie);
			}
		}// for
		// CTRL shortcuts: 46 C, 50 G, 61 R, 62 S, 65 V, 69 Z, and 121 and 122 for keypad plus and
		// minus.
		int[] ctrl = { 46, 50, 61, 62, 65, 69, 121, 122 };
		for (int i = 0; i < ctrl.length; i++) {
			int index = ctrl[i];
			JMenuItem actie = new JMenuItem(actieNamen[index]);
			toevoegenActieAanItem(actie);
			ctrlItem.add(actie);
		}// for
		// ALT shortcuts from 72 (ALT+C) to 98 (ALT+4), plus 123 and 124 for ALT with keypad plus
		// and minus.
		int[] alt = { 72, 76, 78, 81, 84, 85, 86, 87, 90, 94, 98, 123, 124 };
		for (int i = 0; i < alt.length; i++) {
			int index = alt[i];
			JMenuItem actie = new JMenuItem(actieNamen[index]);
			toevoegenActieAanItem(actie);
			altItem.add(actie);
		}// for
		// Listed out of numeric order on purpose of display: SHIFT+D, SHIFT+I, then SHIFT with
		// keypad plus and minus, and the submenu shows them in this order.
		int[] shift = { 116, 129, 125, 126 };
		for (int i = 0; i < shift.length; i++) {
			int index = shift[i];
			JMenuItem actie = new JMenuItem(actieNamen[index]);
			toevoegenActieAanItem(actie);
			shiftItem.add(actie);
		}// for
		// 113 is CTRL+ALT+E and is placed first; 105, 107, 108 and 109 are CTRL+ALT with K, M, R
		// and S.
		int[] ctrl_alt = { 113, 105, 107 ,108, 109};
		for (int i = 0; i < ctrl_alt.length; i++) {
			int index = ctrl_alt[i];
			JMenuItem actie = new JMenuItem(actieNamen[index]);
			toevoegenActieAanItem(actie);
			ctrl_altItem.add(actie);
		}// for
		// CTRL+SHIFT with D, N, T and Z, in this array's order.
		int[] ctrl_shift = { 117, 115, 119, 114 };
		for (int i = 0; i < ctrl_shift.length; i++) {
			int index = ctrl_shift[i];
			JMenuItem actie = new JMenuItem(actieNamen[index]);
			toevoegenActieAanItem(actie);
			ctrl_shiftItem.add(actie);
		}// for
		// opbouwen menu
		add(basisItem);
		// Submenus appear in the order they are added, and each is added even when its loop added
		// no items.
		add(functietoetsenItem);
		add(ctrlItem);
		add(altItem);
		add(shiftItem);
		add(ctrl_altItem);
		add(ctrl_shiftItem);
		addSeparator();
		// ID kopieren / plakken
		JMenuItem plusActie = new JMenuItem(actieNamen[131]);
		// Indices 131 and 132 sit directly on the popup, not in a submenu; actieUitvoeren maps
		// them to SHIFT+ALT+X and SHIFT+ALT+Z.
		toevoegenActieAanItem(plusActie);
		add(plusActie);
		JMenuItem minActie = new JMenuItem(actieNamen[132]);
		toevoegenActieAanItem(minActie);
		add(minActie);
		// escape van maken
		JMenuItem escKnop = new JMenuItem(actieNamen[38]);
		// Index 38 becomes an Escape key press, so the panel receives the same stop request as
		// from the keyboard.
		toevoegenActieAanItem(escKnop);
		add(escKnop);
	}// maakMenuVoor_MuisSTD0_logicaTekenen

	// bij CadreMode
	private void maakMenuVoor_MuisSTD0_kaderTekenen() {
		// dynamisch hulpmiddelen aanpassen obv muistekenen_std
		actieNamen[25] = "z: Search name usages";
		// subnodes in main node
		JMenu basisItem = new JMenu("Basic keys");
		// Cadre mode builds six submenus; there is no CTRL+SHIFT submenu here.
		JMenu functietoetsenItem = new JMenu("Function keys");
		JMenu ctrlItem = new JMenu("CTRL + .. keys");
		JMenu altItem = new JMenu("ALT + .. keys");
		JMenu shiftItem = new JMenu("SHIFT + .. keys");
		JMenu ctrl_altItem = new JMenu("CTRL+ALT + .. keys");
		// module selecteren
		int[] basis = { 1 ,2 ,3 ,4 ,5 ,8 ,10 ,11 
				,14 ,16 ,17 , 18, 20, 21, 25, 38, 39, 40, 41, 127, 128};
		// Compared with logic mode this set adds 18 (s) and leaves out the digit keys 110 to 112,
		// "t" (19) and several letters such as g, h, j, m, p, w, x and y.
		for (int i = 0; i < basis.length; i++) {
			int index = basis[i];
			JMenuItem actie = new JMenuItem(actieNamen[index]);
			toevoegenActieAanItem(actie);
			basisItem.add(actie);
		}// for
		// F8 (33) is not offered in cadre mode; F7 (32) is still subject to the licence test
		// below.
		int[] functie = {26, 27, 28, 29, 30, 31, 32,  34, 36 };
		for (int i = 0; i < functie.length; i++) {
			int index = functie[i];
			// student licentie zonder F7, volledige licentie alles
			if (Program.licentie.studentLicentieAanwezig() && index != 32
					|| Program.licentie.licentieAanwezig()) {
				// toevoegen actie
				JMenuItem actie = new JMenuItem(actieNamen[index]);
				toevoegenActieAanItem(actie);
				functietoetsenItem.add(actie);
			}
		}// for
		// Adds CTRL+L (55) and keeps only CTRL+V and the CTRL keypad zoom keys from the logic
		// list.
		int[] ctrl = {55, 65, 121, 122 };
		for (int i = 0; i < ctrl.length; i++) {
			int index = ctrl[i];
			JMenuItem actie = new JMenuItem(actieNamen[index]);
			toevoegenActieAanItem(actie);
			ctrlItem.add(actie);
		}// for
		// Same ALT list as logic mode without ALT+C (72) and ALT+I (78).
		int[] alt = { 76, 81, 84, 85, 86, 87, 90, 94, 98, 123, 124 };
		for (int i = 0; i < alt.length; i++) {
			int index = alt[i];
			JMenuItem actie = new JMenuItem(actieNamen[index]);
			toevoegenActieAanItem(actie);
			altItem.add(actie);
		}// for
		int[] shift = { 125, 126 };
		for (int i = 0; i < shift.length; i++) {
			int index = shift[i];
			JMenuItem actie = new JMenuItem(actieNamen[index]);
			toevoegenActieAanItem(actie);
			shiftItem.add(actie);
		}// for
		// Only CTRL+ALT+L and CTRL+ALT+M, which match the labels for switching to logics and to
		// sheets.
		int[] ctrl_alt = { 106, 107 };
		for (int i = 0; i < ctrl_alt.length; i++) {
			int index = ctrl_alt[i];
			JMenuItem actie = new JMenuItem(actieNamen[index]);
			toevoegenActieAanItem(actie);
			ctrl_altItem.add(actie);
		}// for
		// opbouwen menu
		add(basisItem);
		add(functietoetsenItem);
		add(ctrlItem);
		add(altItem);
		add(shiftItem);
		add(ctrl_altItem);
		addSeparator();
		// ID kopieren / plakken
		JMenuItem plusActie = new JMenuItem(actieNamen[131]);
		toevoegenActieAanItem(plusActie);
		add(plusActie);
		JMenuItem minActie = new JMenuItem(actieNamen[132]);
		toevoegenActieAanItem(minActie);
		add(minActie);
		// escape van maken
		JMenuItem escKnop = new JMenuItem(actieNamen[38]);
		toevoegenActieAanItem(escKnop);
		add(escKnop);

	}// maakMenuVoor_MuisSTD0_kaderTekenen

	// bij Normaal tekenen
	private void maakMenuVoor_MuisSTD0_sheetTekenen() {
		// dynamisch hulpmiddelen aanpassen obv muistekenen_std
		actieNamen[25] = "z: Search name usages";
		// subnodes in main node
		JMenu basisItem = new JMenu("Basic keys");
		// Sheet mode builds the same seven submenus as logic mode, with different contents.
		JMenu functietoetsenItem = new JMenu("Function keys");
		JMenu ctrlItem = new JMenu("CTRL + .. keys");
		JMenu altItem = new JMenu("ALT + .. keys");
		JMenu shiftItem = new JMenu("SHIFT + .. keys");
		JMenu ctrl_altItem = new JMenu("CTRL+ALT + .. keys");
		JMenu ctrl_shiftItem = new JMenu("CTRL+SHIFT + .. keys");
		// module selecteren
		int[] basis = { 1 ,2 ,3 ,4 ,5 ,6 ,8 ,10 ,13 ,14 
				,16 ,17 , 18, 20, 21, 22, 25, 38, 39, 40, 41, 127, 128};
		// Includes 18 (s) and 22 (w) but leaves out the digit keys and "t" (19).
		for (int i = 0; i < basis.length; i++) {
			int index = basis[i];
			JMenuItem actie = new JMenuItem(actieNamen[index]);
			toevoegenActieAanItem(actie);
			basisItem.add(actie);
		}// for
		// Stops at F9 (34); F11 (36) is not offered in sheet mode.
		int[] functie = {26, 27, 28, 29, 30, 31, 32,  34 };
		for (int i = 0; i < functie.length; i++) {
			int index = functie[i];
			// student licentie zonder F7, volledige licentie alles
			if (Program.licentie.studentLicentieAanwezig() && index != 32
					|| Program.licentie.licentieAanwezig()) {
				// toevoegen actie
				JMenuItem actie = new JMenuItem(actieNamen[index]);
				toevoegenActieAanItem(actie);
				functietoetsenItem.add(actie);
			}
		}// for
		// Adds CTRL+E (48) and CTRL+L (55) compared with logic mode, and has no CTRL+G (50) or
		// CTRL+Z (69).
		int[] ctrl = { 46, 48, 55, 61, 62, 65, 121, 122 };
		for (int i = 0; i < ctrl.length; i++) {
			int index = ctrl[i];
			JMenuItem actie = new JMenuItem(actieNamen[index]);
			toevoegenActieAanItem(actie);
			ctrlItem.add(actie);
		}// for
		// No ALT+C (72), ALT+I (78) or ALT+4 (98) in sheet mode.
		int[] alt = { 76, 81, 84, 85, 86, 87, 90, 94,  123, 124 };
		for (int i = 0; i < alt.length; i++) {
			int index = alt[i];
			JMenuItem actie = new JMenuItem(actieNamen[index]);
			toevoegenActieAanItem(actie);
			altItem.add(actie);
		}// for
		int[] shift = { 125, 126 };
		for (int i = 0; i < shift.length; i++) {
			int index = shift[i];
			JMenuItem actie = new JMenuItem(actieNamen[index]);
			toevoegenActieAanItem(actie);
			shiftItem.add(actie);
		}// for
		// CTRL+ALT with K, L, R and S; CTRL+ALT+M (107) and CTRL+ALT+E (113) are not included.
		int[] ctrl_alt = { 105, 106,108, 109 };
		for (int i = 0; i < ctrl_alt.length; i++) {
			int index = ctrl_alt[i];
			JMenuItem actie = new JMenuItem(actieNamen[index]);
			toevoegenActieAanItem(actie);
			ctrl_altItem.add(actie);
		}// for
		// CTRL+SHIFT+N is listed before CTRL+SHIFT+Z, so it appears first.
		int[] ctrl_shift = { 115 ,114 };
		for (int i = 0; i < ctrl_shift.length; i++) {
			int index = ctrl_shift[i];
			JMenuItem actie = new JMenuItem(actieNamen[index]);
			toevoegenActieAanItem(actie);
			ctrl_shiftItem.add(actie);
		}// for
		// opbouwen menu
		add(basisItem);
		add(functietoetsenItem);
		add(ctrlItem);
		add(altItem);
		add(shiftItem);
		add(ctrl_altItem);
		add(ctrl_shiftItem);
		addSeparator();
		// ID kopieren / plakken
		JMenuItem plusActie = new JMenuItem(actieNamen[131]);
		toevoegenActieAanItem(plusActie);
		add(plusActie);
		JMenuItem minActie = new JMenuItem(actieNamen[132]);
		toevoegenActieAanItem(minActie);
		add(minActie);
		// escape van maken
		JMenuItem escKnop = new JMenuItem(actieNamen[38]);
		toevoegenActieAanItem(escKnop);
		add(escKnop);

	}// maakMenuVoor_MuisSTD0_sheetTekenen

	/**
	 * Menu for state 502 (2 after the offset is removed): only Enter and Escape. Index 41 is
	 * relabelled so that the label of the clicked item still matches an array entry in
	 * actieZoeken.
	 */
	private void maakMenuVoor_MuisSTD2() {
		// dynamisch hulpmiddelen aanpassen obv muistekenen_std
		actieNamen[41] = "Enter : Place symbol";
		// menu opbouwen
		JMenuItem enterKnop = new JMenuItem(actieNamen[41]);
		toevoegenActieAanItem(enterKnop);
		JMenuItem escKnop = new JMenuItem(actieNamen[38]);
		toevoegenActieAanItem(escKnop);
		add(enterKnop);
		add(escKnop);
	}// maakMenuVoor_MuisSTD2

	/**
	 * Menu for states 522 to 527. Index 2 still sends the "c" key and index 41 still sends Enter;
	 * only their labels change.
	 */
	private void maakMenuVoor_MuisSTD22_27() {
		// dynamisch hulpmiddelen aanpassen obv muistekenen_std
		actieNamen[2] = "c: Close Polygon";
		actieNamen[41] = "Enter: End Polygon";
		// menu opbouwen
		JMenuItem enterKnop = new JMenuItem(actieNamen[41]);
		toevoegenActieAanItem(enterKnop);
		JMenuItem polyKnop = new JMenuItem(actieNamen[2]);
		toevoegenActieAanItem(polyKnop);
		JMenuItem escKnop = new JMenuItem(actieNamen[38]);
		toevoegenActieAanItem(escKnop);
		add(enterKnop);
		add(polyKnop);
		add(escKnop);
	}// maakMenuVoor_MuisSTD22_27

	/**
	 * Menu for state 542, which acts on a selection. It mixes plain keys (c, d, s, z), ALT+C (72),
	 * SHIFT+C (118), ALT+O (84), ALT+P (85), the relabelled ALT+S (87) and F11 (36). F11 is added
	 * here without the licence check used in the mode menus.
	 */
	private void maakMenuVoor_MuisSTD42() {
		// dynamisch hulpmiddelen aanpassen obv muistekenen_std
		actieNamen[2] = "c: Copy selection to clipboard";
		actieNamen[3] = "d: Delete selection";
		actieNamen[18] = "s: front/back selection";
		actieNamen[25] = "z: Zoom selection";
		actieNamen[87] = "ALT+S: Save to symbol";
		// menu opbouwen
		JMenuItem copy_clp = new JMenuItem(actieNamen[2]);
		toevoegenActieAanItem(copy_clp);
		JMenuItem copy_cust_clp = new JMenuItem(actieNamen[72]);
		toevoegenActieAanItem(copy_cust_clp);
		JMenuItem paste_from_cust_clp = new JMenuItem(actieNamen[118]);
		toevoegenActieAanItem(paste_from_cust_clp);
		JMenuItem deletRegio = new JMenuItem(actieNamen[3]);
		toevoegenActieAanItem(deletRegio);
		JMenuItem frontBackRegio = new JMenuItem(actieNamen[18]);
		toevoegenActieAanItem(frontBackRegio);
		JMenuItem cpBackMpRegio = new JMenuItem(actieNamen[84]);
		toevoegenActieAanItem(cpBackMpRegio);
		JMenuItem cpBackLpRegio = new JMenuItem(actieNamen[85]);
		toevoegenActieAanItem(cpBackLpRegio);
		JMenuItem SaveRegio = new JMenuItem(actieNamen[87]);
		toevoegenActieAanItem(SaveRegio);
		JMenuItem zoomRegio = new JMenuItem(actieNamen[25]);
		toevoegenActieAanItem(zoomRegio);
		JMenuItem escKnop = new JMenuItem(actieNamen[38]);
		toevoegenActieAanItem(escKnop);
		JMenuItem alignVertical = new JMenuItem(actieNamen[36]);
		toevoegenActieAanItem(alignVertical);
		add(copy_clp);
		add(copy_cust_clp);
		add(alignVertical);
		add(paste_from_cust_clp);
		add(deletRegio);
		add(frontBackRegio);
		add(cpBackMpRegio);
		add(cpBackLpRegio);
		add(SaveRegio);
		add(zoomRegio);
		add(escKnop);
	}// maakMenuVoor_MuisSTD42

	/**
	 * Menu for state 642: the same items as state 542 plus index 130 (SHIFT+ALT+L), added in a
	 * different order.
	 */
	private void maakMenuVoor_MuisSTD142() {
		// dynamisch hulpmiddelen aanpassen obv muistekenen_std
		actieNamen[2] = "c: Copy selection to clipboard";
		actieNamen[3] = "d: Delete selection";
		actieNamen[18] = "s: front/back selection";
		actieNamen[25] = "z: Zoom selection";
		actieNamen[87] = "ALT+S: Save to symbol";
		// menu opbouwen
		JMenuItem copy_clp = new JMenuItem(actieNamen[2]);
		toevoegenActieAanItem(copy_clp);
		JMenuItem copy_cust_clp = new JMenuItem(actieNamen[72]);
		toevoegenActieAanItem(copy_cust_clp);
		JMenuItem paste_from_cust_clp = new JMenuItem(actieNamen[118]);
		toevoegenActieAanItem(paste_from_cust_clp);
		JMenuItem deletRegio = new JMenuItem(actieNamen[3]);
		toevoegenActieAanItem(deletRegio);
		JMenuItem frontBackRegio = new JMenuItem(actieNamen[18]);
		toevoegenActieAanItem(frontBackRegio);
		JMenuItem cpBackMpRegio = new JMenuItem(actieNamen[84]);
		toevoegenActieAanItem(cpBackMpRegio);
		JMenuItem cpBackLpRegio = new JMenuItem(actieNamen[85]);
		toevoegenActieAanItem(cpBackLpRegio);
		JMenuItem SaveRegio = new JMenuItem(actieNamen[87]);
		toevoegenActieAanItem(SaveRegio);
		JMenuItem zoomRegio = new JMenuItem(actieNamen[25]);
		toevoegenActieAanItem(zoomRegio);
		JMenuItem link_2_cust_clp = new JMenuItem(actieNamen[130]);
		toevoegenActieAanItem(link_2_cust_clp);
		JMenuItem escKnop = new JMenuItem(actieNamen[38]);
		toevoegenActieAanItem(escKnop);
		JMenuItem alignVertical = new JMenuItem(actieNamen[36]);
		toevoegenActieAanItem(alignVertical);
		add(copy_clp);
		add(deletRegio);
		add(frontBackRegio);
		add(zoomRegio);
		add(copy_cust_clp);
		add(cpBackMpRegio);
		add(cpBackLpRegio);
		add(SaveRegio);
		add(paste_from_cust_clp);
		add(link_2_cust_clp);
		add(alignVertical);
		add(escKnop);
	}// maakMenuVoor_MuisSTD142

	// acties
	private void maakActieListener() {
		// A JMenuItem's action command defaults to its text, so the label of the clicked item is
		// what gets looked up in actieNamen.
		itemActie = e -> actieZoeken(e.getActionCommand());
	}// maakActieListener

	private void toevoegenActieAanItem(JMenuItem item) {
		// Every item, in submenus or directly on the popup, gets the font from Settings.MENUFONT.
		item.setFont(Settings.MENUFONT);
		item.addActionListener(itemActie);
	}// toevoegenActieAanItem

	private void actieZoeken(String actieName) {
		// Linear search that stops at the first equal label, so if two entries shared a text the
		// lower index would win. A command that matches no entry does nothing.
		for (int i = 0; i < actieNamen.length; i++) {
			if (actieName.equals(actieNamen[i])) {
				actieUitvoeren(i);
				break;
			}// if
		}// for
	}// actieZoeken

	private void actieUitvoeren(int actieIndex) {
		// Stays null for indices without a case below, such as 0 or 42 to 45, so those labels
		// produce no action.
		KeyEvent fakeKeyEvent = null;// default
		switch (actieIndex) {
		// Index 1 is "b: Change background", so the letter index is one ahead of the alphabet
		// position: index 1 gives b, index 25 gives z. Event id and time are 0 and the modifier
		// mask is 0 for plain letters.
		case 1: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_B, 'b');
		break;
		case 2: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_C, 'c');
		break;
		case 3: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_D, 'd');
		break;
		case 4: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_E, 'e');
		break;
		case 5: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_F, 'f');
		break;
		case 6: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_G, 'g');
		break;
		case 7: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_H, 'h');
		break;
		case 8: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_I, 'i');
		break;
		case 9: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_J, 'j');
		break;
		case 10: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_K, 'k');
		break;
		case 11: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_L, 'l');
		break;
		case 12: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_M, 'm');
		break;
		case 13: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_N, 'n');
		break;
		case 14: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_O, 'o');
		break;
		case 15: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_P, 'p');
		break;
		case 16: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_Q, 'q');
		break;
		case 17: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_R, 'r');
		break;
		case 18: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_S, 's');
		break;
		case 19: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_T, 't');
		break;
		case 20: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_U, 'u');
		break;
		case 21: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_V, 'V');
		break;
		case 22: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_W, 'w');
		break;
		case 23: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_X, 'x');
		break;
		case 24: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_Y, 'y');
		break;
		case 25: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_Z, 'z');
		break;
		// Function and named keys (F1 to F12, Escape, Insert, Delete, Enter) are sent with a space
		// as key character; the receiver has to go by the key code.
		case 26: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_F1, ' ');
		break;
		case 27: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_F2, ' ');
		break;
		case 28: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_F3, ' ');
		break;
		case 29: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_F4, ' ');
		break;
		case 30: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_F5, ' ');
		break;
		case 31: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_F6, ' ');
		break;
		case 32: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_F7, ' ');
		break;
		case 33: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_F8, ' ');
		break;
		case 34: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_F9, ' ');
		break;
		case 35: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_F10, ' ');
		break;
		case 36: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_F11, ' ');
		break;
		case 37: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_F12, ' ');
		break;
		case 38: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_ESCAPE, ' ');
		break;
		case 39: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_INSERT, ' ');
		break;
		case 40: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_DELETE, ' ');
		break;
		case 41: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_ENTER, ' ');
		break;
		// Modifier combinations are given as extended *_DOWN_MASK flags, for example
		// CTRL_DOWN_MASK with VK_C for "CTRL+C : Copy symbol to new symbol in lib".
		case 46: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_C, 'c');
		break;
		case 48: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_E, 'e');
		break;
		case 50: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_G, 'g');
		break;
		case 55: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_L, 'l');
		break;
		case 61: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_R, 'r');
		break;
		case 62: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_S, 's');
		break;
		case 65: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_V, 'v');
		break;
		case 69: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_Z, 'z');
		break;
		case 72: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_C, 'c');
		break;
		case 76: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_G, 'g');
		break;
		case 78: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_I, 'i');
		break;
		case 81: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_L, 'l');
		break;
		case 84: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_O, 'o');
		break;
		case 85: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_P, 'p');
		break;
		case 86: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_R, 'r');
		break;
		case 87: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_S, 's');
		break;
		case 90: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_V, 'v');
		break;
		case 94: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_Z, 'z');
		break;
		case 98: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_4, '4');
		break;
		// Combined shortcuts OR the masks together, so CTRL+ALT+K carries both CTRL_DOWN_MASK and
		// ALT_DOWN_MASK in one modifier value.
		case 105: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.CTRL_DOWN_MASK | KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_K, 'k');
		break;
		case 106: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.CTRL_DOWN_MASK | KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_L, 'l');
		break;
		case 107: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.CTRL_DOWN_MASK | KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_M, 'm');
		break;
		case 108: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.CTRL_DOWN_MASK | KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_R, 'r');
		break;
		case 109: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.CTRL_DOWN_MASK | KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_S, 's');
		break;
		case 110: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_1, '1');
		break;
		case 111: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_2, '2');
		break;
		case 112: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_3, '3');
		break;
		case 113: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.CTRL_DOWN_MASK | KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_E, 'e');
		break;
		case 114: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.CTRL_DOWN_MASK | KeyEvent.SHIFT_DOWN_MASK, KeyEvent.VK_Z, 'z');
		break;
		case 115: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.CTRL_DOWN_MASK | KeyEvent.SHIFT_DOWN_MASK, KeyEvent.VK_N, 'n');
		break;
		case 116: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.SHIFT_DOWN_MASK, KeyEvent.VK_D, 'd');
		break;
		case 117: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.CTRL_DOWN_MASK | KeyEvent.SHIFT_DOWN_MASK, KeyEvent.VK_D, 'd');
		break;
		case 118: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.SHIFT_DOWN_MASK, KeyEvent.VK_C, 'c');
		break;
		case 119: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.CTRL_DOWN_MASK | KeyEvent.SHIFT_DOWN_MASK, KeyEvent.VK_T, 't');
		break;
		case 121:  // bij alleen keypad plus wordt keyMask = 0		
		fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_ADD, '+');break;
		case 122: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_SUBTRACT, '-');break;
		case 123: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_ADD, '+');break;
		case 124: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_SUBTRACT, '-');break;
		case 125: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.SHIFT_DOWN_MASK, KeyEvent.VK_ADD, '+');break;
		case 126: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.SHIFT_DOWN_MASK, KeyEvent.VK_SUBTRACT, '-');break;
		// Plain keypad plus and minus (127, 128) use a modifier mask of 0, so the same key code is
		// told apart from 121 to 126 only by the modifiers.
		case 127: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_ADD, '+');break;
		case 128: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, 0, KeyEvent.VK_SUBTRACT, '-');break;
		case 129:fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0, KeyEvent.SHIFT_DOWN_MASK, KeyEvent.VK_I, 'i');break;
		case 130:fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0,KeyEvent.SHIFT_DOWN_MASK | KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_L, 'l');break;
		// The "Copy ID" and "Paste ID" entries are sent as SHIFT+ALT+X and SHIFT+ALT+Z with a
		// space as key character.
		case 131: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0,KeyEvent.SHIFT_DOWN_MASK | KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_X, ' ');
		break;
		case 132: fakeKeyEvent = new KeyEvent(hoofdClass, 0, 0,KeyEvent.SHIFT_DOWN_MASK | KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_Z, ' ');
		break;
		default:
		}// switch
		// The offset is removed only when an action was found, so a click on an unmapped label
		// leaves muisTeken_STD as it was. The event is then passed straight to the panel's
		// keyPressed, bypassing the normal keyboard event queue.
		if (fakeKeyEvent != null) {
			// als bij RMB menu muisTeken_STD+500 is, weer verlagen, anders geen actie
			if (hoofdClass.muisTeken_STD >= 500) {
				// Example: state 542 becomes 42 and 642 becomes 142 before the panel handles the
				// key, so it sees the state it had before the popup was opened.
				hoofdClass.muisTeken_STD -= 500;
			}// if
			// actie wordt uitgevoerd
			hoofdClass.keyPressed(fakeKeyEvent);

		}// if
	}// actieUitvoeren

	// implements
	// PopPupMenuListener
	public void popupMenuWillBecomeVisible(PopupMenuEvent evt) {
		// Both panel flags are set together while the popup is showing and are cleared together in
		// the two callbacks below.
		hoofdClass.rechterMuisPopupIsActief = true;
		hoofdClass.rechterMuisKnopActief = true;
		// Asks for focus so this popup's own key listener can receive Escape.
		this.requestFocus();
	}// popupMenuWillBecomeVisible

	public void popupMenuWillBecomeInvisible(PopupMenuEvent evt) {
		hoofdClass.rechterMuisPopupIsActief = false;
		hoofdClass.rechterMuisKnopActief = false;
		// Every item and submenu is removed when the popup hides, and nothing in this class adds
		// them back, so this instance shows an empty menu if it is opened again.
		this.removeAll();// menu items weghalen icm sheet menu
	}// popupMenuWillBecomeInvisible

	public void popupMenuCanceled(PopupMenuEvent evt) {
		// Does the same cleanup as popupMenuWillBecomeInvisible, so the flags are reset and the
		// items removed however the popup closes.
		hoofdClass.rechterMuisPopupIsActief = false;
		hoofdClass.rechterMuisKnopActief = false;
		this.removeAll();// menu items weghalen icm sheet menu
	}// popupMenuCanceled

	/**
	 * Typed keys are ignored; only keyPressed reacts.
	 */
	@Override
	public void keyTyped(KeyEvent e) {

	}// keyTyped

	@Override
	public void keyPressed(KeyEvent e) {
		// Hiding the popup this way fires popupMenuWillBecomeInvisible, which resets the panel
		// flags and empties the menu; Escape is not forwarded to the panel from here.
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			setVisible(false);
		}// if
	}// KeyPressed

	/**
	 * Key releases are ignored.
	 */
	@Override
	public void keyReleased(KeyEvent e) {

	}// keyreleased

}// class
