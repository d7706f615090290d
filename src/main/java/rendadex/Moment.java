package rendadex;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import painting.GraphicsHelper;
import painting.Position;

/* Ein Moment greift an einer Stelle an und hat einen Betrag */
public class Moment extends Belastung {

	private double lageMoment;	// Lage des Moments
	private double betrMoment;	// Betrag  des Moments

	/**
	 * Shared by all instances; incremented once per construction and never reset, not even by
	 * reset().
	 */
	private static int zählerMom = 0;


	public Moment () {
		super (Type.MOMENT);
		this.reset();
		zählerMom +=1;
	}


	/* Erzeugt einen neuen Datensatz mit den initialen Werten */
	public Moment (double betrMoment, double lageMoment) {

		// this() runs reset() and counts the instance. Magnitude comes first here but second in
		// setBelastung.
		this();
		this.setBelastung(lageMoment, betrMoment);

	}


	public void setBelastung (double lageMoment, double betrMoment) {
		this.betrMoment = betrMoment;
		this.lageMoment = lageMoment;
		// A moment acts at a single point, so start and end are both its position; the magnitude
		// fills the x slot and y stays 0.
		super.setBelastung(lageMoment, lageMoment, betrMoment,0);
	}


	/**
	 * A pure moment adds no force, so these queries all return 0.
	 */
	@Override
	public double BetragResX() {
		return 0;
	}


	@Override
	public double BetragResY() {
		return 0;
	}


	@Override
	public double getLaenge() {
		return 0;
	}


	@Override
	public double getXWertEnde() {
		return 0;
	}


	@Override
	public double getYWertEnde() {
		return 0;
	}


	@Override
	public double LageRes() {
		return 0;
	}


	@Override
	public void paint (Graphics g) {

		Graphics2D g2d = (Graphics2D)g;

		GraphicsHelper graphx = new GraphicsHelper(g);
		graphx.setAntialiasing(true);

		g2d.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER));

		// Setzt die Standardfarbe
		g2d.setColor(Color.BLACK);

		/* Falls die Reaktionen gezeichnet werden sollen, ist die Farbe GRAY */
		// Überprüft, ob die Reaktionen gezeichnet werden sollen
		if (super.getZeichneRes() == true) {
			g2d.setColor(Color.GRAY);
		}

		// Zeichnen Rechtsdrehsinn
		if (betrMoment > 0) {
			g2d.drawOval((int)lageMoment-10, -10, 20, 20);
			graphx.drawVector(new Position((int)(lageMoment+10),1,(-0.4)*Math.PI), 0.0, 2);

		}

		// Zeichnen Linksdrehsinn
		if (betrMoment < 0) {
			g2d.drawOval((int)lageMoment-10, -10, 20, 20);
			graphx.drawVector(new Position((int)(lageMoment-10),1,(-2.0/3.0)*Math.PI), 0.0, 2);
		}

		// Zeichnen Betrag
		if (betrMoment != 0) {
			Position MomAnfang= new Position((int)(lageMoment-10),13,0.0);
			// The sign is dropped because the arrow shows it; the rounded value is divided by 100,
			// so 2550 shows as "25.5Nm".
			graphx.drawString(String.valueOf(( Math.round(Math.abs(betrMoment))) / 100.0) + "Nm", 10, MomAnfang);
		}

		// Setzt die Standardfarbe
		g2d.setColor(Color.BLACK);
	}

	/* Liefert die Lage des Moments */
	public double getLageMoment() {
		return lageMoment;
	}

	/* Liefert den Betrag des Moments */
	public double getBetragMoment() {
		return betrMoment;
	}

	/* Liefert den Zähler für die Anzahl der erzeugten Momente */
	public int getZaehlerMom() {
		return zählerMom;
	}

	@Override
	public void print () {
		System.out.println ("Moment:");
		System.out.println ("Lage:      " + lageMoment + "   Betrag:    " + betrMoment);
	}

	@Override
	public void reset () {
		betrMoment = 0;
		lageMoment = 0;
	}

}
