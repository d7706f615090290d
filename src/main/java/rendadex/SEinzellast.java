package rendadex;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

import painting.GraphicsHelper;
import painting.Position;

public class SEinzellast extends Belastung {

	/* Winkel */
	private double winkel = 0;

	/* Betrag der Kraft */
	private double betrag = 0;

	public SEinzellast() {
		super(Type.SEINZELLAST);
	}

	/*Konstruktor
	 * (Lage, nicht verwendet, Betrag, Winkel) */
	public SEinzellast(double lage, double xWertAnfang, double betrag,
			double winkel) {
		this();

		// Degrees become radians, with x negated. Betrag 100 at 0° gives x = -100, y = 0; at 90°
		// it gives y = 100. xWertAnfang is ignored.
		this.setBelastung(lage, -1 * betrag * Math.cos (winkel / 360 * Math.PI * 2),
				betrag * Math.sin(winkel / 360 * Math.PI * 2));

		this.winkel = winkel;
		this.betrag = betrag;

	}

	public void setBelastung (double startpunkt, double xWertAnfang, double yWertAnfang) {
		super.setBelastung(startpunkt, startpunkt, xWertAnfang, yWertAnfang);
	}

	@Override
	public void print() {
		System.out.println("\nEinzellast:");
		super.print();
	}

	@Override
	public	void paint (Graphics g) {


		// Skalierungsfaktor für normale Darstellung
		double sy = 0.2;


		Graphics2D g2d = (Graphics2D) g;
		GraphicsHelper graphx = new GraphicsHelper(g);
		graphx.setAntialiasing(true);

		g2d.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER));

		// Setzt die Standardfarbe
		g2d.setColor(Color.BLACK);

		/* Falls die Reaktionen gezeichnet werden sollen, ist die Farbe LIGHT_GRAY */
		// Überprüft, ob die Reaktionen gezeichnet werden sollen
		if (super.getZeichneRes() == true) {
			g2d.setColor(Color.LIGHT_GRAY);

			// Skalierungsfaktor für kleine Darstellung (berechnen die Reaktionen)
			sy=0.08;
		}


		// Angles outside 0..360 draw no arrow, but the components still count for the resultant.
		if (winkel>=0 && winkel<=360) {

			// Length is betrag*sy/2, truncated. Betrag 100 gives 10 px normally and 4 px in the
			// reaction view.
			graphx.drawVector(new Position(super.getStartpunkt(),1,Math.PI+Math.PI*2*winkel/360), (int)(betrag*sy/2), 2);
		}// if Ende

		// Setzt die Standardfarbe
		g2d.setColor(Color.BLACK);

	}// Paintmethode beenden


	@Override
	public double BetragResX () {
		return super.getXWertAnfang();
	}

	@Override
	public double BetragResY () {
		return super.getYWertAnfang();
	}

	@Override
	public double LageRes () {
		return super.getStartpunkt();
	}

	@Override
	public double getLaenge () {
		return 0;
	}

	@Override
	public double getXWertEnde () {
		return 0;
	}

	@Override
	public double getYWertEnde () {
		return 0;
	}

	/* Speichert die Stelle, an der ein Punkt per Mausklick
	 * geklickt wurde in die Variable Startpunkt */
	public void getMousePoint (Point2D p) {
		/* Startpunkt wurde noch nicht gesetzt */
		if (p.getX() >= 0 &&  super.getStartpunkt() < 0) {
			// Taken only while the start is still negative and the click has x >= 0. Start and end
			// both get the rounded x, as a point load has no extent.
			super.setStartpunkt(Math.round(p.getX()));
			super.setEndpunkt(Math.round(p.getX()));
		}
	}


}// Klasse beenden
