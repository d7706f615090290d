/*
 * Checks line-load resultants against hand-computed numbers and compares drawings pixel by pixel.
 */
package rendadex;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import painting.ProgrammTestHilfe;

/** Betrag und Lage der Resultierenden der Streckenlasten, auch mit Ende vor dem Start */
class LastenTest {

	void resultierende(Belastung last, double betrag, double lage) {
		assertEquals(betrag, last.BetragResY(), 1e-9);
		assertEquals(lage, last.LageRes(), 1e-3);
	}

	@Test
	void flaechenlast() {
		// A constant 2 over 0 to 30 gives 60 at 15. From 30 back to 10 it gives 2 · 20 = 40 at the
		// midpoint 20.
		resultierende(new Flaechenlast(0, 30, 0, 2), 60, 15);
		resultierende(new Flaechenlast(30, 10, 0, 2), 40, 20);
	}

	@Test
	void dreieckslast() {
		// The triangle reaches its value at the end position, so its centroid lies two thirds of
		// the way toward that end: 20 going forward, and 10 when the end is 0.
		resultierende(new Dreieckslast(0, 30, 0, 3), 45, 20);
		resultierende(new Dreieckslast(30, 0, 0, 3), 45, 10);
	}

	@Test
	void trapezlast() {
		// Values 2 and 4 over length 10 give 30, acting at 10 · (2 + 8) / (3 · 6) ≈ 5.556 from the
		// 2 end. With a zero start value the trapezoid matches the 45-at-20 triangle.
		resultierende(new Trapezlast(0, 10, 0, 2, 0, 4), 30, 5.556);
		resultierende(new Trapezlast(10, 0, 0, 2, 0, 4), 30, 4.444);
		resultierende(new Trapezlast(0, 30, 0, 0, 0, 3), 45, 20);
	}

	int[] bild(Belastung... lasten) {
		return ProgrammTestHilfe.bild(100, 200, 30, 100, lasten);
	}

	/** Eine Last mit Quer- und Längsanteil zeichnet dasselbe wie ihre beiden Teile nacheinander */
	@Test
	void querUndLaengsanteilZusammen() {
		for (int x : new int[] { 2, -2 }) {
			assertArrayEquals(bild(new Dreieckslast(0, 40, 0, 2), new Dreieckslast(0, 40, x, 0)),
					bild(new Dreieckslast(0, 40, x, 2)));
			assertArrayEquals(bild(new Flaechenlast(0, 40, 0, 2), new Flaechenlast(0, 40, x, 0)),
					bild(new Flaechenlast(0, 40, x, 2)));
			// The longitudinal part is x at the start and x + x / 2 at the end, which is 3 for x =
			// 2 and -3 for x = -2.
			assertArrayEquals(bild(new Trapezlast(0, 40, 0, 2, 0, 3), new Trapezlast(0, 40, x, 0, x + x / 2, 0)),
					bild(new Trapezlast(0, 40, x, 2, x + x / 2, 3)));
		}
	}
}
