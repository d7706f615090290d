/*
 * Drives the load input dialog the way a user would. A main-window button opens it, values go into
 * its input fields on the event thread, jb applies and jb2 closes. Each test then reads the shared
 * Tragwerk and the graphs to check support reactions, curves and extrema on the default beam with
 * supports at 0 and 300. Input that is refused keeps the dialog visible, shows a message in one of
 * its labels and leaves the load list unchanged.
 */
package design;

import static org.junit.jupiter.api.Assertions.*;

import zendabex.MainFrame;

import pelvivo.DarPelvivo;
import pelvivo.Graph;

import org.junit.jupiter.api.Test;

import painting.ProgrammTestHilfe;

class BelastungsEingabeDialogTest extends ProgrammTestHilfe {

	/**
	 * Opens the dialog through the main-window button with the given text and waits until it is
	 * showing.
	 */
	BelastungsEingabeDialog dialog(String knopf) throws Exception {
		return oeffne(knopf(applet, knopf), BelastungsEingabeDialog.class);
	}

	/** Fügt über den Dialog eine Einzellast hinzu, als Quer- oder als Normalkraft */
	static void einzellast(MainFrame applet, int position, int wert, boolean normalkraft) throws Exception {
		BelastungsEingabeDialog d = oeffne(knopf(applet, "Einzellast"), BelastungsEingabeDialog.class);
		edt(() -> {
			// rbX switches the same input from a transverse load to one acting along the beam.
			if (normalkraft)
				d.rbX.doClick();
			d.AnfangsPos.setValue(position);
			d.AnfangsWert.setValue(wert);
			d.jb.doClick();
		});
	}

	@Test
	void einzellast() throws Exception {
		// A transverse 100 at mid-span puts 50 on each support. Shear is +50 left of 150 and -50
		// right of it, so the first zero of the shear graph and the moment peak both lie at 150,
		// with 50 · 150 = 7500.
		einzellast(applet, 150, 100, false);
		assertEquals(1, Trag.getBelastungsList().size());
		assertEquals(50, Trag.getAuflager(1).getYwert(), 1e-9);
		assertEquals(50, Trag.getAuflager(2).getYwert(), 1e-9);
		assertEquals(50, Trag.getDarVerlauf(1, 149).getYWert(), 1e-9);
		assertEquals(-50, Trag.getDarVerlauf(1, 151).getYWert(), 1e-9);
		int[] nullstellen = MainFrame.getFap()[0].getGraph().getNullstellen();
		assertEquals(150, nullstellen[0]);
		Graph moment = MainFrame.getFap()[1].getGraph();
		assertEquals(150, moment.getMaxX()[0]);
		assertEquals(7500, moment.getMaxWerte()[0], 1e-9);
	}

	@Test
	void einzellastOhneWertBleibtOffen() throws Exception {
		BelastungsEingabeDialog d = dialog("Einzellast");
		edt(() -> {
			d.AnfangsPos.setValue(150);
			d.jb.doClick();
		});
		assertTrue(d.isVisible());
		assertEquals("Bitte Wert einstellen", d.AnfangsWertAktuell.getText());
		edt(d.jb2::doClick);
		assertTrue(Trag.getBelastungsList().isEmpty());
	}

	@Test
	void einzellastAlsNormalkraft() throws Exception {
		// Support 1 takes the whole 100 as its x reaction. The axial force is 100 left of the load
		// and 0 right of it, and no shear arises anywhere.
		einzellast(applet, 150, 100, true);
		assertEquals(1, Trag.getBelastungsList().size());
		assertEquals(100, Trag.getAuflager(1).getXwert(), 1e-9);
		assertEquals(0, Trag.getAuflager(1).getYwert(), 1e-9);
		assertEquals(100, Trag.getDarVerlauf(1, 100).getXWert(), 1e-9);
		assertEquals(0, Trag.getDarVerlauf(1, 200).getXWert(), 1e-9);
		for (DarPelvivo d1 : Trag.getDarVerlaufList(1))
			assertEquals(0, d1.getYWert(), 1e-9);
	}

	@Test
	void flaechenlast() throws Exception {
		// 200 over the whole beam puts 300 on each support. The moment peaks at 150 with 2 · 300²
		// / 8 = 22500, the value per position unit being 2.
		BelastungsEingabeDialog d = dialog("konst. Flächenlast");
		edt(() -> {
			d.AnfangsPos.setValue(0);
			d.EndPos.setValue(300);
			d.AnfangsWert.setValue(200);
			d.jb.doClick();
		});
		assertEquals(300, Trag.getAuflager(1).getYwert(), 1e-9);
		assertEquals(300, Trag.getAuflager(2).getYwert(), 1e-9);
		Graph moment = MainFrame.getFap()[1].getGraph();
		assertEquals(150, moment.getMaxX()[0]);
		assertEquals(22500, moment.getMaxWerte()[0], 1e-9);
	}

	@Test
	void flaechenlastGleicheStartUndEndposition() throws Exception {
		// Equal start and end positions are refused with a message on the position label, and the
		// dialog stays open until jb2 closes it.
		BelastungsEingabeDialog d = dialog("konst. Flächenlast");
		edt(() -> {
			d.AnfangsPos.setValue(100);
			d.EndPos.setValue(100);
			d.AnfangsWert.setValue(200);
			d.jb.doClick();
		});
		assertTrue(d.isVisible());
		assertEquals("Gleicher Start- und Endwert", d.AnfangsPosAktuell.getText());
		edt(d.jb2::doClick);
	}

	@Test
	void dreieckslast() throws Exception {
		// The triangle rises from 0 at 0 to 300 at 300, with a total of 450 acting at 200. Support
		// 1 therefore gets 450 · 100 / 300 = 150 and support 2 the remaining 300.
		BelastungsEingabeDialog d = dialog("Dreieckslast");
		edt(() -> {
			d.AnfangsPos.setValue(0);
			d.EndPos.setValue(300);
			d.EndWert.setValue(300);
			d.jb.doClick();
		});
		assertEquals(150, Trag.getAuflager(1).getYwert(), 1e-9);
		assertEquals(300, Trag.getAuflager(2).getYwert(), 1e-9);
	}

	@Test
	void trapezlastMitUngleichenVorzeichen() throws Exception {
		// Start and end values of opposite sign are refused, and nothing is added to the load
		// list.
		BelastungsEingabeDialog d = dialog("Trapezlast");
		edt(() -> {
			d.AnfangsPos.setValue(0);
			d.EndPos.setValue(300);
			d.AnfangsWert.setValue(200);
			d.EndWert.setValue(-100);
			d.jb.doClick();
		});
		assertTrue(d.isVisible());
		assertEquals("Bitte Werte mit gleichen Vorzeichen", d.AnfangsWertAktuell.getText());
		edt(d.jb2::doClick);
		assertTrue(Trag.getBelastungsList().isEmpty());
	}

	@Test
	void moment() throws Exception {
		// A couple of 50 at mid-span is balanced by opposite vertical reactions of 50 / 3 ≈ 16.667
		// at the two supports.
		BelastungsEingabeDialog d = dialog("Moment");
		edt(() -> {
			d.AnfangsPos.setValue(150);
			d.AnfangsWert.setValue(50);
			d.jb.doClick();
		});
		assertEquals(-16.667, Trag.getAuflager(1).getYwert(), 1e-3);
		assertEquals(16.667, Trag.getAuflager(2).getYwert(), 1e-3);
	}

	@Test
	void schraegeEinzellast() throws Exception {
		// The first apply lacks a magnitude, so it is refused and the dialog stays open. With 100
		// at 45° the second apply closes it. Support 1 then takes -100 · cos 45° ≈ -70.711 along
		// the beam, and the vertical 70.711 splits into 35.355 per support.
		BelastungsEingabeDialog d = dialog("schräge Einzellast");
		edt(() -> {
			d.AnfangsPos.setValue(150);
			d.Winkel.setValue(45);
			d.jb.doClick();
		});
		assertTrue(d.isVisible());
		assertEquals("Bitte Wert einstellen", d.BetragAktuell.getText());
		edt(() -> {
			d.Betrag.setValue(100);
			d.jb.doClick();
		});
		assertFalse(d.isVisible());
		assertEquals(-70.711, Trag.getAuflager(1).getXwert(), 1e-3);
		assertEquals(35.355, Trag.getAuflager(1).getYwert(), 1e-3);
		assertEquals(35.355, Trag.getAuflager(2).getYwert(), 1e-3);
	}

	@Test
	void schliessenVerwirftDieVorschau() throws Exception {
		// Entering values alone already runs a preview calculation, seen in the reaction of 50
		// before jb is pressed. Closing with jb2 must drop that preview from the load list, the
		// reactions and the painted objects.
		BelastungsEingabeDialog d = dialog("Einzellast");
		edt(() -> {
			d.AnfangsPos.setValue(150);
			d.AnfangsWert.setValue(100);
		});
		assertEquals(50, Trag.getAuflager(1).getYwert(), 1e-9);
		edt(d.jb2::doClick);
		assertFalse(d.isVisible());
		assertTrue(Trag.getBelastungsList().isEmpty());
		assertEquals(0, Trag.getAuflager(1).getYwert(), 1e-9);
		assertTrue(gezeichnet().stream().noneMatch(p -> p instanceof rendadex.Einzellast));
	}
}
