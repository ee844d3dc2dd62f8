/*
 * Fills a component's whole area with a vertical gradient from a base color, either toward a given
 * second color or toward a brightened copy of the base, depending on which constructor built it;
 * with doubleGradient set it fades to the middle and back.
 */
package brasano;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.Painter;

public class PopupKleurPainter implements Painter<JComponent> {
	
	private final Color color;

	private final Color secondColor;
	private int brightenSteps = 0;
	private int colorMode = 0;
	private boolean doubleGradient = false;
 
	public PopupKleurPainter (Color kleurBasis, Color kleurOvergaand, boolean dubbelgradient) {
		this.color = kleurBasis;
		this.secondColor = kleurOvergaand;
		this.colorMode = 1;
		this.doubleGradient = dubbelgradient;
	}
	
	public PopupKleurPainter (Color kleurBasis, int brightSteps, boolean dubbelgradient) {
		this.color = kleurBasis;
		this.secondColor = kleurBasis;
		this.brightenSteps = brightSteps;
		this.colorMode = 2;
		this.doubleGradient = dubbelgradient;
	}
 
    @Override
    public void paint(Graphics2D g2 , JComponent c , int width , int height ) {
        Color topColor = this.color;
        Color bottomColor = this.color.brighter();
        
        // Counts from 1 to 9 add that many brighter() calls on top of the first one, so
        // brightSteps 3 brightens the base four times; any other count leaves the single call.
        if (brightenSteps > 0 && brightenSteps < 10) {
			for (int i = 0; i < brightenSteps; i++)
				bottomColor = bottomColor.brighter();
		}
        
        // Mode 1, set only by the two-color constructor, replaces the brightened color with the
        // given second color.
        if (colorMode == 1)
        	bottomColor = this.secondColor;
 
        if (doubleGradient) {
        	g2.setPaint(new GradientPaint(0, 0, topColor, 0, height / 2, bottomColor));
            g2.fillRect(0, 0, width, height / 2);
            g2.setPaint(new GradientPaint(0, height / 2, bottomColor, 0, height, topColor));
            g2.fillRect(0, height / 2, width, height);
        } else {
        	g2.setPaint(new GradientPaint(0, 0, topColor, 0, height , bottomColor)); 
        	g2.fillRect(0, 0, width, height);
        }
 
    }
}
