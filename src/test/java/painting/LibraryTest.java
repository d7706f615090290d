/*
 * Checks that moduloRadiant folds angles into the range above -π up to π. For example, 1.5π
 * becomes -π/2, 2.25π becomes π/4, and -π comes back exactly as π.
 */
package painting;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class LibraryTest {

	@Test
	void moduloRadiant() {
		assertEquals(0.5, Library.moduloRadiant(0.5), 1e-12);
		assertEquals(-Math.PI / 2, Library.moduloRadiant(1.5 * Math.PI), 1e-12);
		assertEquals(Math.PI / 2, Library.moduloRadiant(-1.5 * Math.PI), 1e-12);
		assertEquals(-Math.PI / 4, Library.moduloRadiant(1.75 * Math.PI), 1e-12);
		assertEquals(Math.PI / 4, Library.moduloRadiant(2.25 * Math.PI), 1e-12);
		assertEquals(Math.PI, Library.moduloRadiant(-Math.PI), 0);
	}
}
