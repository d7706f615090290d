/*
 * Runs the calculator on the shared structure, reset to one numbered layout carrying a single
 * load. The tests check curve values at the supports, axial force from reversed line loads, and
 * extremum and marker extraction in createGraph.
 */
package zendabex;

import static org.junit.jupiter.api.Assertions.*;

import rendadex.Dreieckslast;
import rendadex.Einzellast;
import rendadex.Belastung;
import rendadex.Trapezlast;

import pelvivo.DarPelvivo;
import pelvivo.Graph;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

class CalculatorTest {

	Tragwerk Trag = Tragwerk.getTragwerk();
	Calculator calk = new Calculator();

	void berechne(int typ, Belastung last) {
		Trag.setTragwerk(typ);
		Trag.addLast(last);
		calk.calculateAll(Trag);
	}

	@Test
	void integrationskonstantenLassenDieAuflagerUnverschoben() {
		// Einspannung bei 0: Neigung und Durchsenkung dort null, am freien Ende nicht
		berechne(4, new Einzellast(150, 0, 100));
		assertEquals(0, Trag.getDarVerlauf(3, 0).getYWert(), 1e-9);
		assertEquals(0, Trag.getDarVerlauf(4, 0).getYWert(), 1e-9);
		assertNotEquals(0, Trag.getDarVerlauf(4, 300).getYWert());
		// zwei Vertikallager bei 100 und 200
		berechne(3, new Einzellast(150, 0, 100));
		assertEquals(0, Trag.getDarVerlauf(4, 100).getYWert(), 1e-9);
		assertEquals(0, Trag.getDarVerlauf(4, 200).getYWert(), 1e-9);
		assertNotEquals(0, Trag.getDarVerlauf(4, 150).getYWert());
	}

	@Test
	void normalkraftVonStreckenlastenMitEndeVorStart() {
		// In both cases the axial force at 150 equals the axial load lying right of it. The
		// triangle falls from 3 at 50 to 0 at 250, giving 0.5 · 100 · 1.5 = 75. The trapezoid from
		// 4 at 50 to 2 at 250 gives 100 · (3 + 2) / 2 = 250.
		berechne(1, new Dreieckslast(250, 50, 3, 0));
		assertEquals(75, Trag.getDarVerlauf(1, 150).getXWert(), 1e-9);
		assertEquals(0, Trag.getDarVerlauf(1, 300).getXWert(), 1e-9);
		berechne(1, new Trapezlast(250, 50, 2, 0, 4, 0));
		assertEquals(250, Trag.getDarVerlauf(1, 150).getXWert(), 1e-9);
		assertEquals(0, Trag.getDarVerlauf(1, 300).getXWert(), 1e-9);
	}

	@Test
	void graphMarkiertWendepunkteUndNullstellen() {
		double[] y = { 0, 1, 2, 3, 4, 3, 2, 1, 0, -1, -2 };
		ArrayList<DarPelvivo> liste = new ArrayList<DarPelvivo>();
		for (int i = 0; i < y.length; i++)
			liste.add(new DarPelvivo(0, y[i], i));
		// From these eleven samples createGraph reports the peak 4 at index 4 and the end value -2
		// at index 10 as extrema, and marks indices 1, 8 and 9.
		Graph graph = calk.createGraph(liste, 1, Graph.Type.MOMENT);
		assertArrayEquals(new int[] { 4, 10 }, graph.getMaxX());
		assertArrayEquals(new double[] { 4, -2 }, graph.getMaxWerte());
		assertArrayEquals(new int[] { 1, 8, 9 }, graph.getNullstellen());
	}
}
