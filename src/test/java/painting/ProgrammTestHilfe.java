package painting;

import zendabex.MainFrame;
import zendabex.Tragwerk;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Robot;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Startet vor jedem Test das Programm wie appletloader und bedient es über seine eigenen Knöpfe
 * und Dialoge.
 */
public abstract class ProgrammTestHilfe {

	protected MainFrame applet;
	protected Tragwerk Trag = Tragwerk.getTragwerk();

	/** MainFrame, init und start wie in appletloader, in einem sichtbaren Fenster */
	@BeforeEach
	public void starten() throws Exception {
		// Der Mauszeiger bleibt links oben, damit kein Rollover über den Radioknöpfen der
		// Dialoge eine weitere Vorschau rechnet.
		new Robot().mouseMove(0, 0);
		edt(() -> {
			applet = new MainFrame();
			JFrame frame = new JFrame("TM-Applet  *Balkenbiegung*");
			applet.init();
			applet.start();
			frame.add(applet);
			frame.setSize(1100, 800);
			frame.setVisible(true);
		});
	}

	@AfterEach
	public void beenden() throws Exception {
		edt(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
	}

	public static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/** Klickt den Knopf später auf dem EDT und wartet, bis das Fenster der Art sichtbar ist */
	public static <T extends Window> T oeffne(AbstractButton knopf, Class<T> art) throws Exception {
		SwingUtilities.invokeLater(knopf::doClick);
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows())
				if (art.isInstance(w) && w.isShowing())
					return art.cast(w);
			Thread.sleep(50);
		}
		throw new AssertionError(art.getSimpleName() + " wurde nicht geöffnet");
	}

	public static AbstractButton knopf(Container c, String text) {
		for (Component k : c.getComponents()) {
			if (k instanceof AbstractButton && text.equals(((AbstractButton) k).getText()))
				return (AbstractButton) k;
			if (k instanceof Container) {
				AbstractButton b = knopf((Container) k, text);
				if (b != null)
					return b;
			}
		}
		return null;
	}

	/** Die Objekte, die die Hauptzeichenfläche gerade zeichnet */
	public static List<Paintable> gezeichnet() {
		return MainFrame.getPdi().paintableObjects;
	}

	/** Zeichnet die Objekte nacheinander auf weißen Grund, den Ursprung bei (x0, y0), und gibt die Pixel */
	public static int[] bild(int breite, int hoehe, int x0, int y0, Paintable... objekte) {
		BufferedImage b = new BufferedImage(breite, hoehe, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = b.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, breite, hoehe);
		g.translate(x0, y0);
		for (Paintable p : objekte)
			p.paint(g);
		g.dispose();
		return ((DataBufferInt) b.getRaster().getDataBuffer()).getData();
	}
}
