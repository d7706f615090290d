/*
 * Starts the program through appletloader.main and checks the window it opens along with the
 * default structure. That structure is a 300-long beam with supports at 0 and 300 that both have
 * degree of freedom 1 set. Each of the four output graphs has 301 values, one per position from 0
 * to 300.
 */
import static org.junit.jupiter.api.Assertions.*;

import zendabex.MainFrame;
import zendabex.Tragwerk;

import design.FunktionsAusgabePanel;

import java.awt.Frame;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

class appletloaderTest {

	@Test
	void start() throws Exception {
		appletloader.main(new String[0]);
		JFrame fenster = null;
		for (Frame f : Frame.getFrames())
			if ("TM-Applet  *Balkenbiegung*".equals(f.getTitle()))
				fenster = (JFrame) f;
		assertTrue(fenster.isShowing());
		assertTrue(fenster.getContentPane().getComponent(0) instanceof MainFrame);
		Tragwerk Trag = Tragwerk.getTragwerk();
		assertEquals(0, Trag.getAuflager(1).getXPos());
		assertTrue(Trag.getAuflager(1).getFreiheitsgrad(1));
		assertEquals(300, Trag.getAuflager(2).getXPos());
		assertTrue(Trag.getAuflager(2).getFreiheitsgrad(1));
		assertEquals(300, Trag.getLaenge());
		for (FunktionsAusgabePanel fap : MainFrame.getFap())
			assertEquals(301, fap.getGraph().getYWerte().length);
		fenster.dispose();
	}
}
