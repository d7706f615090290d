/*
 * Edits the structure through its change dialog after the shared setup has placed 100 at 150.
 * Support positions and beam length take effect at once, and the curves are recomputed.
 */
package design;

import static org.junit.jupiter.api.Assertions.*;

import zendabex.MainFrame;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import painting.ProgrammTestHilfe;

class TragwerksAenderungsDialogTest extends ProgrammTestHilfe {

	/** Einzellast 100 N bei 1.5 m */
	@BeforeEach
	void belasten() throws Exception {
		BelastungsEingabeDialogTest.einzellast(applet, 150, 100, false);
	}

	TragwerksAenderungsDialog aendern() throws Exception {
		return oeffne(knopf(applet, "Tragwerk ändern"), TragwerksAenderungsDialog.class);
	}

	@Test
	void auflagerVerschieben() throws Exception {
		TragwerksAenderungsDialog d = aendern();
		// Moving support 2 to 250 gives reactions 100 · 100 / 250 = 40 and 100 · 150 / 250 = 60,
		// and its label shows 2.5. A later move to 0 is not taken.
		edt(() -> d.getPosition(1).setValue(250));
		assertEquals(250, Trag.getAuflager(2).getXPos(), 1e-9);
		assertEquals(40, Trag.getAuflager(1).getYwert(), 1e-9);
		assertEquals(60, Trag.getAuflager(2).getYwert(), 1e-9);
		assertEquals("2.5", d.getPosAktuell(1).getText());
		edt(() -> d.getPosition(1).setValue(0));
		assertEquals(250, Trag.getAuflager(2).getXPos(), 1e-9);
		edt(d.jb::doClick);
		assertFalse(d.isVisible());
	}

	@Test
	void laengeAendern() throws Exception {
		TragwerksAenderungsDialog d = aendern();
		// At length 400 each of the four curves has 401 samples. Support 2 stays at 300, so shear
		// is -50 just before it and 0 on the overhang, and curve 2 is 0 at the free end.
		edt(() -> d.getPosition(2).setValue(400));
		assertEquals(400, Trag.getLaenge(), 1e-9);
		for (int typ = 1; typ <= 4; typ++)
			assertEquals(401, Trag.getDarVerlaufList(typ).size());
		assertEquals(401, MainFrame.getFap()[0].getGraph().getYWerte().length);
		assertEquals(-50, Trag.getDarVerlauf(1, 299).getYWert(), 1e-9);
		assertEquals(0, Trag.getDarVerlauf(1, 350).getYWert(), 1e-9);
		assertEquals(0, Trag.getDarVerlauf(2, 400).getYWert(), 1e-9);
		edt(() -> d.getPosition(2).setValue(350));
		assertEquals(351, Trag.getDarVerlaufList(1).size());
	}
}
