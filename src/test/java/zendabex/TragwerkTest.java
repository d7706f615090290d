/*
 * Checks the shared structure in layout 1: the sample loads, the range check on new loads and the
 * scale steps chosen by berResMax.
 */
package zendabex;

import static org.junit.jupiter.api.Assertions.*;

import rendadex.Einzellast;
import rendadex.Flaechenlast;
import rendadex.Resultierende;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TragwerkTest {

	Tragwerk Trag = Tragwerk.getTragwerk();

	@BeforeEach
	void tragwerk1() {
		Trag.setTragwerk(1);
	}

	@Test
	void beispielbelastungen() {
		// The three sample loads give support reactions that sum to 250.
		Trag.setBelastungen();
		assertEquals(3, Trag.getBelastungsList().size());
		new Calculator().calculateAll(Trag);
		assertEquals(161.667, Trag.getAuflager(1).getYwert(), 1e-3);
		assertEquals(88.333, Trag.getAuflager(2).getYwert(), 1e-3);
	}

	@Test
	void lastAusserhalbDerAuflagerWirdAbgelehnt() {
		// A load reaching past 300 is refused and not stored, while a point load exactly at 300 is
		// accepted.
		assertFalse(Trag.addLast(new Flaechenlast(250, 320, 0, 1)));
		assertTrue(Trag.addLast(new Einzellast(300, 0, 1)));
		assertEquals(1, Trag.getBelastungsList().size());
	}

	@Test
	void skalenstufen() {
		// With nothing added the step is 1000. Each addition is cumulative: -80 gives 100, the 1.8
		// load over 100 gives 250, 3000 gives 5000, and 6000 gives 6000.
		assertEquals(1000, Trag.berResMax());
		Trag.addResultierende(new Resultierende(0, 0, -80));
		assertEquals(100, Trag.berResMax());
		Trag.addLast(new Flaechenlast(0, 100, 0, 1.8));
		assertEquals(250, Trag.berResMax());
		Trag.addResultierende(new Resultierende(0, 3000, 0));
		assertEquals(5000, Trag.berResMax());
		Trag.addResultierende(new Resultierende(0, 0, 6000));
		assertEquals(6000, Trag.berResMax());
	}
}
