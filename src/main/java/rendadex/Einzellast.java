/*
 * Models a single point load and draws it as arrows at one position. setBelastung stores the
 * position as both start and end point, with the load values as Belastung's start values. The
 * resultant is therefore the load itself, and length and end values are reported as zero. paint
 * scales the start values into arrow lengths.
 */
package rendadex;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

import painting.GraphicsHelper;
import painting.Position;

public class Einzellast extends Belastung {

	public Einzellast() {
		super(Type.EINZELLAST);
	}

	public Einzellast(double _lage, double _xWert, double _yWert) {
		// superKonstruktor
		this();
		// setBelastung - Konstruktor
		this.setBelastung(_lage, _xWert, _yWert);

	}

	public void setBelastung(double _lage, double _xWert, double _yWert) {
		// Start and end coincide, so the load has no extent.
		super.setBelastung(_lage, _lage, _xWert, _yWert);
	}

	public void print() {
		System.out.println("\nEinzellast:");
		super.print();
	}

	public void paint(Graphics g) {

		// Point loads use a far smaller scale than distributed ones: 0.2, or 0.04 when the
		// resultant is drawn in grey.
		double laengenFaktor = 0.2;
		double pfeillaenge = 2;

		Graphics2D g2D = (Graphics2D) g;
		GraphicsHelper gH = new GraphicsHelper(g);
		gH.setAntialiasing(true);
		g2D.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT,
				BasicStroke.JOIN_MITER));
		g2D.setColor(Color.BLACK);

		if (super.getZeichneRes()) {
			g2D.setColor(Color.LIGHT_GRAY);
			laengenFaktor = 0.04;
		}

		// Vektoren nach Unten:
		if (super.getYWertAnfang() > 0) {
			// The length is the scaled value over pfeillaenge, truncated and shortened by one. For
			// example, yWert 100 gives 100*0.2/2 = 10, drawn as 9.
			gH.drawVector(new Position(super.getStartpunkt(), 1, 1.5 * Math.PI),
					(int) (super.getYWertAnfang() * laengenFaktor / pfeillaenge) - 1, pfeillaenge);

		}
		// Vektoren nach Oben:
		if (super.getYWertAnfang() < 0) {
			// Upward arrows start at y=0, and the value is truncated before scaling, so -99.7
			// counts as 99.
			gH.drawVector(
					new Position(super.getStartpunkt(), 0, 2.5 * Math.PI),
					(Math.abs((int) super.getYWertAnfang()) * laengenFaktor)
							/ pfeillaenge - 1.0, pfeillaenge);
		}
		// Vektoren nach Rechts:
		if (super.getXWertAnfang() > 0) {
			// Horizontal arrows sit at y=5, and nothing is subtracted from their length.
			gH.drawVector(new Position(super.getStartpunkt(), 5.0, 2.0 * Math.PI),
					(int) (super.getXWertAnfang() * laengenFaktor / pfeillaenge), pfeillaenge);
		}
		// Vektoren nach Links:
		if (super.getXWertAnfang() < 0) {
			gH.drawVector(new Position(super.getStartpunkt(), 5.0, 1.0 * Math.PI),
					Math.abs((int) super.getXWertAnfang()) * laengenFaktor / pfeillaenge,
					pfeillaenge);
		}
		// Restores black so the grey used for the resultant does not carry over to later drawing
		// on the same Graphics.
		g2D.setColor(Color.BLACK);
	}

	// Berechnet die resultierende Last
	public double BetragResX() {
		return super.getXWertAnfang();
	}

	public double BetragResY() {
		return super.getYWertAnfang();
	}

	public double LageRes() {
		return super.getStartpunkt();
	}

	// Einzellast hat keine Länge
	public double getLaenge() {
		return 0;
	}

	public double getXWertEnde() {
		return 0;
	}

	public double getYWertEnde() {
		return 0;
	}

	// Für das Definieren von variablen Belastungen mit der Maus
	public void getMousePoint(Point2D punkt) {
		// Acts only while the stored start is negative and the point is not left of zero. Once
		// set, the start is at least zero, so later points leave the load where it is.
		if (punkt.getX() >= 0.0 && super.getStartpunkt() < 0.0) {
			super.setStartpunkt(Math.round(punkt.getX()));
			super.setEndpunkt(Math.round(punkt.getX()));
		}
	}
}
