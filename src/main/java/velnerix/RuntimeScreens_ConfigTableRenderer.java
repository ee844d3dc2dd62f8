/*
 * Colours each cell from an integer marker that the renderer reads from one fixed model column of
 * the same row, so every cell in a row that uses this renderer gets the same background, text
 * colour and font. The constructor stores that column index, and each paint looks the marker up
 * through the model rather than the view. Marker 0 on a selected row gives the selection blue,
 * while 1, 2, 3 and 10 give green, red, orange and grey.
 */
package velnerix;

import general.Settings;
import general.SettingsLookAndFeel;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class RuntimeScreens_ConfigTableRenderer extends DefaultTableCellRenderer {

	/**
	 * Model column holding the marker; the config table passes 7.
	 */
	private int selectieKolom = 0;

	public RuntimeScreens_ConfigTableRenderer(int kolomMetIntegers) {
		selectieKolom = kolomMetIntegers;
	}

	
	
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

		// Component erven
		Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

		int marker = -1;
		// The view row is converted to a model row so the marker follows its data even if a sorter
		// reorders the view. A null marker counts as 0, and a non-Integer value throws
		// ClassCastException at the cast below.
		if (table.getModel().getValueAt(table.convertRowIndexToModel(row), selectieKolom) == null) {
			marker = 0;
		} else {
			marker = (int) table.getModel().getValueAt(table.convertRowIndexToModel(row), selectieKolom);
		}

		// Geselecteerde regel zonder markering krijgt de selectiekleur
		if (marker == 0 && isSelected) {
			c.setBackground(SettingsLookAndFeel.Psx_Blue);
			c.setForeground(Color.white);
			c.setFont(Settings.TABELFONT_KKS);

		} else if (marker == 1) {
			c.setBackground(new Color(51, 153, 0)); // groen
			c.setForeground(Color.white);
			c.setFont(Settings.TABELFONT_KKS);
	
		} else if (marker == 2) {
			// Dubbele key
			c.setBackground(Color.red); // rood
			c.setForeground(Color.white);
			c.setFont(Settings.TABELFONT_KKS);
			
		} else if (marker == 3) {
			c.setBackground(Color.orange); //oranje
			c.setForeground(Color.black);
			c.setFont(Settings.TABELFONT_KKS);

		} else if (marker == 10) {
			// Functie/Graphics
			c.setBackground(new Color(152, 152, 152));
			c.setForeground(Color.black);
			c.setFont(Settings.TABELFONT_SYSFUNCTIES);
			
		} else {
			// Waardes die niet zijn gemarkeerd
			c.setBackground(Settings.TABELACHTERGROND);
			c.setForeground(Color.black);
			c.setFont(Settings.TABELFONT);
		}

		return c;
	}
}
