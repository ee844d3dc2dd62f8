package runtime;

import general.Settings;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;
import java.awt.print.Printable;
import java.util.LinkedList;
import java.util.List;
import javax.swing.JPanel;
import program.Program;
import brasano.PainterLib;

@SuppressWarnings("serial")
public class RT_MainPanel extends JPanel implements KeyListener, MouseListener,
		MouseWheelListener, MouseMotionListener, Printable {

	public List<Object[]> kaderSymbolenLijst = new LinkedList<Object[]>();
	public List<Object[]> sheetSymbolenLijst = new LinkedList<Object[]>();
	public boolean psx_slider_ACTIEF = false;
	public int schermNaamPlek = -1;
	private boolean mousePressed = false;
	private boolean MP_symbool_lijstNr = false;

	@Override
	public final void mousePressed(MouseEvent event) {
		mousePressed = true;
		// The press is offered to the sheet symbols first and only reaches the frame symbols when
		// no sheet action returned 1; a return of 1 stops the search.
		final int[] uitveroptreden = Settings.geefRTparamLijst_nummer(
				event.paramString(), Program.runtimeParameters);
		int teruggave_int = 0;
		for (int i = 0; i < uitveroptreden.length; i++) {
			teruggave_int = standaardMuisEnKnopActies(uitveroptreden[i],
					sheetSymbolenLijst, false, -1);
			if (teruggave_int == 1) {
				break;
			}
		}
		if (teruggave_int == 0) {
			for (int i = 0; i < uitveroptreden.length; i++) {
				final int noemer = standaardMuisEnKnopActies(
						uitveroptreden[i], kaderSymbolenLijst, true, -1);
				if (noemer == 1) {
					break;
				}
			}
		}
	}

	@Override
	public final void mouseReleased(MouseEvent event) {
		// MP_symbool_lijstNr is only read here, so releases always undo the press on the sheet
		// list unless it is set elsewhere.
		if (MP_symbool_lijstNr) {
			mousePressedOngedaanMaken(kaderSymbolenLijst);
		} else {
			mousePressedOngedaanMaken(sheetSymbolenLijst);
		}
		// A running slider takes the release: it is ended and cleared, and no release actions are
		// dispatched.
		if (Program.psxSlider != null) {
			Program.psxSlider.einde_slider_functie();
			Program.psxSlider = null;
			psx_slider_ACTIEF = false;
		} else {
			final int[] uitveroptreden = Settings.geefRTparamLijst_nummer(
					event.paramString(), Program.runtimeParameters);
			// Release actions try the frame symbols first and the sheet symbols second, the
			// reverse of the press order.
			int teruggave_int = 0;
			for (int i = 0; i < uitveroptreden.length; i++) {
				teruggave_int = standaardMuisEnKnopActies(
						uitveroptreden[i], kaderSymbolenLijst, true, -1);
				if (teruggave_int == 1) {
					break;
				}
			}
			if (teruggave_int == 0) {
				for (int i = 0; i < uitveroptreden.length; i++) {
					final int res = standaardMuisEnKnopActies(
							uitveroptreden[i], sheetSymbolenLijst, false, -1);
					if (res == 1) {
						break;
					}
				}
			}
		}
	}

	public RT_MainFrame hoofdClass; // referentie naar de hoofd class RT_Mainframe
	@Override
	public final void mouseEntered(MouseEvent event) {
		// Muis is binnen venster
		if (hoofdClass.scroller != null) {
			hoofdClass.scroller.setEnabled(true);
			this.requestFocus();
		}
	} // mouseEntered

	@Override
	public final void mouseExited(MouseEvent event) {
		// Muis is buiten venster
		if (hoofdClass.scroller != null) {
			hoofdClass.scroller.setEnabled(false);
		}
	} // mouseExited

	private int muis_xpos = 0; // muis x-positie
	private int muis_ypos = 0; // muis y-positie
	private int muis_xmem = 0; // muis x-positie memory
	private int muis_ymem = 0; // muis y-positie memory

	@Override
	public final void mouseDragged(MouseEvent event) {
		// Dragging only records positions while a slider exists and has VRIJGAVE set; otherwise
		// the drag is ignored.
		if (Program.psxSlider != null) {
			updateMuisPositie(event);
			if (Program.psxSlider.VRIJGAVE) {
				// Only a real change of position is published to the slider, so repeated events at
				// the same point cost nothing.
				if ((muis_xpos != muis_xmem) || (muis_ypos != muis_ymem)) {
					Program.PSX_SLIDER_MUIS_XPOS = muis_xpos;
					Program.PSX_SLIDER_MUIS_YPOS = muis_ypos;
					muis_xmem = muis_xpos;
					muis_ymem = muis_ypos;
				} // if positie is veranderd
			}
		} // psx_slider != null
	} // mouseDragged

	private boolean TTT_actie = false;

	@Override
	public final void mouseMoved(MouseEvent event) {

		updateMuisPositie(event);
		// Shares the remembered position with mouseDragged, so a drag also suppresses an unchanged
		// move.
		if ((muis_xpos != muis_xmem) || (muis_ypos != muis_ymem)) {
			// uitvoeren als de positie veranderd is
			// LOKALE VARIABELE
			boolean TTT_acitveren = PainterLib.toonToolTipTekstAanMuis(
					RT_MainPanel.this, sheetSymbolenLijst, muis_xpos,
					muis_ypos, schermNaamPlek, Program.hoofdSchermenLijst,
					-2, false, true, 1, Program.DEBUG_MODE_ACTIEF);
			// The frame list is only checked when the sheet list already returned true.
			if (TTT_acitveren) {
				TTT_acitveren = PainterLib.toonToolTipTekstAanMuis(
						RT_MainPanel.this, kaderSymbolenLijst, muis_xpos,
						muis_ypos, schermNaamPlek, Program.hoofdSchermenLijst,
						-2, false, true, 1, Program.DEBUG_MODE_ACTIEF);
			}
			// The screen is repainted only when the tooltip turns on, not on every move while it
			// stays on.
			if ((!TTT_actie) && TTT_acitveren) {
				hertekenenScherm(true);
			}
			TTT_actie = TTT_acitveren;
			muis_xmem = muis_xpos;
			muis_ymem = muis_ypos;
		}
	} // mouseMoved

} // class RT_MainPanel
