/*
 * Renders painting objects into pixel arrays and checks a helper side effect, the scale's tick
 * rows and a graph marker by pixel colour.
 */
package painting;

import static org.junit.jupiter.api.Assertions.*;

import zendabex.Tragwerk;

import rendadex.Auflager;

import pelvivo.Graph;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

/** Zeichenhilfe, Skala des Koordinatensystems und Nullstellen der Graphen */
class ZeichnungTest {

	@Test
	void zeichnenLaesstDiePositionUnveraendert() {
		// Drawing a bearing and a vector must leave both positions unchanged, and the vector's
		// angle given as 1.5π is expected to read back as -π/2.
		GraphicsHelper gh = new GraphicsHelper(new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).createGraphics());
		Position lager = new Position(20, -1, 0);
		gh.drawBearing(Library.BearingType.FIXED, lager);
		Position pfeil = new Position(20, 1, Math.PI * 1.5);
		gh.drawVector(pfeil, 10, 2);
		assertEquals(-1, lager.getY(), 0);
		assertEquals(-Math.PI / 2, pfeil.getAngle(), 1e-12);
	}

	/** Zeilen mit dunklen Pixeln in den Spalten x0 bis x1 (Ursprung der Skala bei 60, 210) */
	boolean[] zeilen(double grenzwert, int x0, int x1) {
		int[] b = ProgrammTestHilfe.bild(100, 440, 60, 210, new Koordinatensystem(0, grenzwert, true));
		// Marks each of the 440 rows that has a pixel with red below 128 in columns x0 to x1,
		// counted from the scale origin.
		boolean[] z = new boolean[440];
		for (int y = 0; y < 440; y++)
			for (int x = 60 + x0; x <= 60 + x1; x++)
				z[y] |= new Color(b[y * 100 + x]).getRed() < 128;
		return z;
	}

	void gleicheZeilen(boolean[] erwartet, boolean[] z) {
		// Rows match when each dark row in one array has a dark row at most one pixel away in the
		// other, checked both ways. The edge rows are left out so that y - 1 and y + 1 stay
		// inside.
		for (int y = 1; y < 439; y++) {
			assertTrue(!erwartet[y] || z[y - 1] || z[y] || z[y + 1], "Zeile " + y);
			assertTrue(!z[y] || erwartet[y - 1] || erwartet[y] || erwartet[y + 1], "Zeile " + y);
		}
	}

	/** Jede Grenze wird in zehn Schritte geteilt, Striche und Beschriftung wie bei 50 */
	@Test
	void skalaTeiltJedeGrenzeInZehnSchritte() {
		Tragwerk.getTragwerk().setTragwerk(1);
		// Limits 55 and 5 must put dark pixels in the same rows as 50, compared both in a single
		// column and in a band further left.
		for (double grenze : new double[] { 55, 5 }) {
			gleicheZeilen(zeilen(50, -27, -27), zeilen(grenze, -27, -27));
			gleicheZeilen(zeilen(50, -50, -32), zeilen(grenze, -50, -32));
		}
	}

	@Test
	void langesTragwerk() {
		Tragwerk Trag = Tragwerk.getTragwerk();
		Trag.setTragwerk(1);
		// A support at 600 stretches the beam to 600, and rendering the scale for it only has to
		// finish without an exception.
		Trag.addAuflager(new Auflager(600, false, false, false));
		assertEquals(600, Trag.getLaenge());
		ProgrammTestHilfe.bild(700, 440, 60, 210, new Koordinatensystem(0, 1000, true));
	}

	@Test
	void nullstelleAmAuflagerUnterbrichtDieMarkenNicht() {
		Tragwerk.getTragwerk().setTragwerk(1);
		// The graph is all zero over 301 positions, with zeros marked at 0 and 150. Light gray
		// must still appear within one pixel of column 150, 100 rows below the origin, even though
		// one zero sits at a support.
		Graph graph = new Graph(new int[301], Graph.Type.QUERKRAFT);
		graph.setNullstellen(new int[] { 0, 150 });
		int[] b = ProgrammTestHilfe.bild(320, 440, 10, 220, graph);
		boolean linie = false;
		for (int x = 159; x <= 161; x++)
			linie |= b[(220 + 100) * 320 + x] == Color.LIGHT_GRAY.getRGB();
		assertTrue(linie);
	}
}
