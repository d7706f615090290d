/*
 * Exercises the main window's buttons and toggles on a freshly started program. Each test checks
 * the shared Tragwerk and the list of objects the main drawing area currently paints.
 */
package design;

import static org.junit.jupiter.api.Assertions.*;

import zendabex.Calculator;
import zendabex.MainFrame;

import rendadex.Auflager;
import rendadex.Einzellast;
import rendadex.Moment;

import pelvivo.Graph;

import java.awt.Color;
import java.awt.Frame;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

import painting.Position;
import painting.ProgrammTestHilfe;

/** Die Knöpfe und Umschalter des Hauptfensters */
class HauptfensterTest extends ProgrammTestHilfe {

	/**
	 * Summarises the supports as position:flags, where X, Y and M mark which of degrees of freedom
	 * 0, 1 and 2 are set, so the six layouts can be compared as plain strings.
	 */
	String auflager() {
		StringBuilder s = new StringBuilder();
		for (Auflager a : Trag.getAuflagerList())
			s.append((int) a.getXPos()).append(':').append(a.getFreiheitsgrad(0) ? 'X' : '-')
					.append(a.getFreiheitsgrad(1) ? 'Y' : '-').append(a.getFreiheitsgrad(2) ? 'M' : '-').append(' ');
		return s.toString().trim();
	}

	@Test
	void tragwerksKnoepfe() throws Exception {
		String[] erwartet = { "0:--- 0:XY- 300:-Y- 300:---", "0:--- 0:XY- 150:-Y- 300:---",
				"0:--- 100:XY- 200:-Y- 300:---", "0:--- 0:XYM 300:---", "0:--- 0:X-M 300:-Y- 300:---",
				"0:--- 0:--M 300:XY- 300:---" };
		// Each pass first adds and calculates a load, so the button must clear loads and results
		// as well as rebuild the supports. Afterwards the load list is empty, curve 2 at 150 is
		// back to 0 and the graphs again hold 301 values.
		for (int typ = 1; typ <= 6; typ++) {
			edt(() -> {
				Trag.addLast(new Einzellast(150, 0, 100));
				new Calculator().calculateAll(Trag);
			});
			edt(knopf(applet, "Tragwerk" + typ)::doClick);
			assertEquals(erwartet[typ - 1], auflager());
			assertEquals(300, Trag.getLaenge(), 1e-9);
			assertTrue(Trag.getBelastungsList().isEmpty());
			assertEquals(0, Trag.getDarVerlauf(2, 150).getYWert(), 1e-9);
			assertEquals(301, MainFrame.getFap()[3].getGraph().getYWerte().length);
		}
	}

	@Test
	void resultierendeAnzeigen() throws Exception {
		BelastungsEingabeDialogTest.einzellast(applet, 150, 100, false);
		// One point load leads to three resultants. The resultant toggle adds all of them to the
		// painted objects, and a second click removes them all.
		assertEquals(3, Trag.getResultierendeList().size());
		edt(MainFrame.getJtbRes()::doClick);
		assertTrue(gezeichnet().containsAll(Trag.getResultierendeList()));
		edt(MainFrame.getJtbRes()::doClick);
		assertTrue(gezeichnet().stream().noneMatch(Trag.getResultierendeList()::contains));
	}

	@Test
	void einspannmomentBehaeltSeinVorzeichen() throws Exception {
		// On layout 4 a load of 100 at 150 gives a support moment of magnitude 100 · 150 = 15000.
		// After the shear toggle is clicked and resultants are switched off and on again, the
		// shown moment must keep the same value and sign.
		edt(knopf(applet, "Tragwerk4")::doClick);
		BelastungsEingabeDialogTest.einzellast(applet, 150, 100, false);
		Moment einspannung = Trag.getAuflager(1).getMomentObj();
		edt(MainFrame.getJtbRes()::doClick);
		double angezeigt = einspannung.getBetragMoment();
		assertEquals(15000, Math.abs(angezeigt), 1e-9);
		edt(MainFrame.getFap()[0].getJtb()::doClick);
		edt(MainFrame.getJtbRes()::doClick);
		edt(MainFrame.getJtbRes()::doClick);
		assertEquals(angezeigt, einspannung.getBetragMoment(), 1e-9);
	}

	@Test
	void normalkraftverlaufAnzeigen() throws Exception {
		// The axial-force toggle paints the axial graph with its peak of 100 and takes the
		// structure itself off the drawing.
		BelastungsEingabeDialogTest.einzellast(applet, 150, 100, true);
		edt(MainFrame.getJtbNorm()::doClick);
		Graph normalkraft = (Graph) gezeichnet().stream()
				.filter(p -> p instanceof Graph && ((Graph) p).getType() == Graph.Type.NORMALKRAFT).findFirst().get();
		assertEquals(100, normalkraft.getMaxWerte()[0], 1e-9);
		assertFalse(gezeichnet().contains(Trag));
	}

	@Test
	void verlaufAnzeigen() throws Exception {
		BelastungsEingabeDialogTest.einzellast(applet, 150, 100, false);
		// Selecting the moment graph's toggle paints that graph but not the shear graph.
		edt(MainFrame.getFap()[1].getJtb()::doClick);
		assertTrue(gezeichnet().contains(MainFrame.getFap()[1].getGraph()));
		assertFalse(gezeichnet().contains(MainFrame.getFap()[0].getGraph()));
	}

	@Test
	void zeichenhilfe() throws Exception {
		// Only checks that drawing a disc at the origin through the device's helper does not
		// throw.
		edt(() -> MainFrame.getPdi().getHelper().drawDisc(Position.Origin(), 5, Color.WHITE, Color.BLACK));
	}

	@Test
	void info() throws Exception {
		edt(knopf(applet, "Info")::doClick);
		boolean offen = false;
		for (Frame f : Frame.getFrames())
			offen |= f instanceof JFrame && "Info".equals(f.getTitle()) && f.isShowing();
		assertTrue(offen);
	}
}
