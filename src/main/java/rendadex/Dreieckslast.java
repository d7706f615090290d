/*
 * Models a triangular distributed load that rises linearly from zero at its start point to the end
 * values, and draws it. setBelastung gives the span to Belastung with zero start values, keeps the
 * end values here and derives a signed length. The resultant methods use that length. paint reads
 * the inherited span and these fields to draw the outline and scaled arrows. The default
 * constructor calls reset so the local fields begin at zero.
 */
package rendadex;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;

import painting.GraphicsHelper;
import painting.Position;

public class Dreieckslast extends Belastung {

	/**
	 * laenge is endpunkt minus startpunkt, so it is negative when the load runs leftwards; the two
	 * end values are the peak reached at endpunkt.
	 */
	private double laenge, xWertEnde, yWertEnde;

	public Dreieckslast() {
		super(Type.DREIECKSLAST);
		reset();
	}

	public Dreieckslast(double _startpunkt, double _endpunkt, double _xWertEnde,
			double _yWertEnde) {
		this();
		setBelastung(_startpunkt, _endpunkt, _xWertEnde, _yWertEnde);
	}

	public void setBelastung(double _startpunkt, double _endpunkt,
			double _xWertEnde, double _yWertEnde) {
		// The start values passed up are zero, so the load is a triangle that grows from nothing
		// at the start point to the end values.
		super.setBelastung(_startpunkt, _endpunkt, 0, 0);

		xWertEnde = _xWertEnde;
		yWertEnde = _yWertEnde;

		laenge = _endpunkt - _startpunkt;
	}

	public void print() {
		System.out.println("\nDreieckslast:");
		super.print();
		System.out.println("Länge: " + laenge);
		System.out.println("  Endpunkt:" + super.getEndpunkt() + " X-Wert Ende: " + xWertEnde + "   Y-Wert Ende: " + yWertEnde);
	}

	public void paint(Graphics g) {

		// laengenFaktor turns load values into drawn heights. pfeillaenge is passed to drawVector
		// as its third argument and also divides the arrow lengths below.
		double laengenFaktor = 20.0;
		double pfeillaenge = 2;

		Graphics2D g2D = (Graphics2D) g;
		GraphicsHelper gH = new GraphicsHelper(g);
		gH.setAntialiasing(true);
		ArrayList<Position> positionen = new ArrayList<Position>();
		g2D.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT,
				BasicStroke.JOIN_MITER));
		g2D.setColor(Color.BLACK);

		// When the resultant is being drawn, the triangle is greyed and scaled to a fifth (20
		// becomes 4).
		if (super.getZeichneRes()) {
			g2D.setColor(Color.LIGHT_GRAY);
			laengenFaktor = 4.0;
		}

		// Pfeile, die nach unten zeigen
		if (yWertEnde > 0.0) {
			// The baseline at y=1, the slope from the start to height yWertEnde*laengenFaktor at
			// the end, and the vertical edge at endpunkt form the triangle outline.
			g2D.drawLine((int) super.getStartpunkt(), 1, (int) super.getEndpunkt(), 1);
			g2D.drawLine((int) super.getStartpunkt(), 1, (int) super.getEndpunkt(),
					(int) (yWertEnde * laengenFaktor));
			g2D.drawLine((int) super.getEndpunkt(), 1, (int) super.getEndpunkt(),
					(int) (yWertEnde * laengenFaktor));

			// Adds one position every 10 units from the start toward the end, so a length of 35
			// gives i = 0..3 at start, ±10, ±20 and ±30. When start equals end, neither branch
			// adds anything.
			for (int i = 0; i <= (Math.abs(super.getEndpunkt() - super.getStartpunkt()) / 10); i++) {
				if (super.getEndpunkt() > super.getStartpunkt()) {
					positionen.add(new Position(super.getStartpunkt() + i * 10, 1.0,
							Math.PI * 1.5));
				}
				if (super.getEndpunkt() < super.getStartpunkt()) {
					positionen.add(new Position(super.getStartpunkt() - i * 10, 1.0,
							Math.PI * 1.5));
				}
			}

			boolean Pfeilpunkte_Gezeichnet = false;
			for (int i = 0; i < positionen.size(); i++) {
				// The arrow length is the triangle's height at that x divided by pfeillaenge, so
				// it grows along the load. With yWertEnde 3, factor 20, start 0 and end 30, the
				// arrow at x=0 has length 0 and is skipped. At x=10 the length is 60*10/(2*30)=10,
				// and at x=30 it is 30.
				if (((yWertEnde * laengenFaktor)
						* (positionen.get(i).x - super.getStartpunkt()) / (pfeillaenge * (super.getEndpunkt() - super.getStartpunkt()))) >= 4.0) {
					gH.drawVector(
							positionen.get(i),
							((yWertEnde * laengenFaktor)
									* (positionen.get(i).x - super.getStartpunkt()) / (pfeillaenge * (super.getEndpunkt() - super.getStartpunkt()))),
							pfeillaenge);
					Pfeilpunkte_Gezeichnet = true;
				}
			}
			// If every arrow was shorter than 4, one arrow of length 0.5*laengenFaktor is drawn at
			// the end point so the load still shows.
			if (Pfeilpunkte_Gezeichnet == false) {
				// Pfeilspitze
				gH.drawVector(new Position(super.getEndpunkt(), 1.0, Math.PI * 1.5),
						0.5 * laengenFaktor, 1.0);
			}
		}

		// Pfeile, die nach oben zeigen
		if (yWertEnde < 0.0) {
			// Mirrors the downward case above the beam at y=-1, with angle 2.5π and the absolute
			// end value as magnitude.
			g2D.drawLine((int) super.getStartpunkt(), -1, (int) super.getEndpunkt(), -1);
			g2D.drawLine((int) super.getStartpunkt(), -1, (int) super.getEndpunkt(),
					(int) (yWertEnde * laengenFaktor));
			g2D.drawLine((int) super.getEndpunkt(), -1, (int) super.getEndpunkt(),
					(int) (yWertEnde * laengenFaktor));

			for (int i = 0; i <= (Math.abs(super.getEndpunkt() - super.getStartpunkt()) / 10); i++) {
				if (super.getEndpunkt() > super.getStartpunkt()) {
					positionen.add(new Position(super.getStartpunkt() + i * 10, -1.0,
							Math.PI * 2.5));
				}
				if (super.getEndpunkt() < super.getStartpunkt()) {
					positionen.add(new Position(super.getStartpunkt() - i * 10, -1.0,
							Math.PI * 2.5));
				}
			}

			boolean Pfeilpunkte_Gezeichnet = false;
			for (int i = 0; i < positionen.size(); i++) {
				// The length is truncated to int before the >= 4 test here, so 3.9 is rejected.
				if (((int) ((Math.abs(yWertEnde) * laengenFaktor)
						* (positionen.get(i).x - super.getStartpunkt()) / (pfeillaenge * (super.getEndpunkt() - super.getStartpunkt())))) >= 4) {
					gH.drawVector(
							positionen.get(i),
							((Math.abs(yWertEnde) * laengenFaktor)
									* (positionen.get(i).x - super.getStartpunkt()) / (pfeillaenge * (super.getEndpunkt() - super.getStartpunkt()))),
							pfeillaenge);
					Pfeilpunkte_Gezeichnet = true;
				}
			}
			if (Pfeilpunkte_Gezeichnet == false) {
				// Pfeilspitze
				gH.drawVector(new Position(super.getEndpunkt(), -1.0, Math.PI * 2.5),
						0.5 * laengenFaktor, 1.0);
			}
		}

		// Pfeile, die nach rechts zeigen
		if (xWertEnde > 0.0) {
			// A horizontal load reuses the triangle outline below the beam, with xWertEnde as its
			// height.
			g2D.drawLine((int) super.getStartpunkt(), 1, (int) super.getEndpunkt(), 1);
			g2D.drawLine((int) super.getStartpunkt(), 1, (int) super.getEndpunkt(),
					(int) (xWertEnde * laengenFaktor));
			g2D.drawLine((int) super.getEndpunkt(), 1, (int) super.getEndpunkt(),
					(int) (xWertEnde * laengenFaktor));

			// Positions left from the vertical arrows are dropped first.
			positionen.clear();
			// The loop starts at i = 1. For a rising span the start point gets no arrow. For a
			// falling span the positions are start - (i-1)*10, so the start is included and the
			// last step is not.
			for (int i = 1; i <= (Math.abs(super.getEndpunkt() - super.getStartpunkt()) / 10.0); i++) {
				if (super.getEndpunkt() > super.getStartpunkt()) {
					positionen.add(new Position(super.getStartpunkt() + i * 10, 5.0,
							2 * Math.PI));
				}
				if (super.getEndpunkt() < super.getStartpunkt()) {
					positionen.add(new Position(super.getStartpunkt() - (i - 1) * 10, 5.0,
							2 * Math.PI));
				}
			}

			boolean Pfeilpunkte_Gezeichnet = false;
			for (int i = 0; i < positionen.size(); i++) {
				// The linear height only filters here, with a strict > 4. Every horizontal arrow
				// that is drawn has the fixed length 10/pfeillaenge = 5 at y=5.
				if (((xWertEnde * laengenFaktor)
						* (positionen.get(i).x - super.getStartpunkt()) / (pfeillaenge * (super.getEndpunkt() - super.getStartpunkt()))) > 4.0) {
					gH.drawVector(positionen.get(i), 10.0 / pfeillaenge, pfeillaenge);
					Pfeilpunkte_Gezeichnet = true;
				}
			}
			// If no position passed the filter, the same positions are rebuilt one row lower at
			// y=10 and all of them are drawn.
			positionen.clear();
			if (Pfeilpunkte_Gezeichnet == false) {
				for (int i = 1; i <= (Math.abs(super.getEndpunkt() - super.getStartpunkt()) / 10); i++) {
					if (super.getEndpunkt() > super.getStartpunkt()) {
						positionen.add(new Position(super.getStartpunkt() + i * 10, 10.0,
								2 * Math.PI));
					}
					if (super.getEndpunkt() < super.getStartpunkt()) {
						positionen.add(new Position(super.getStartpunkt() - (i - 1) * 10,
								10.0, 2 * Math.PI));
					}
				}
				for (int i = 0; i < positionen.size(); i++) {
					// Pfeilspitze
					gH.drawVector(positionen.get(i), 10.0 / pfeillaenge, pfeillaenge);
				}
			}
		}

		// Pfeile, die nach links zeigen
		if (xWertEnde < 0.0) {
			g2D.drawLine((int) super.getStartpunkt(), 1, (int) super.getEndpunkt(), 1);
			g2D.drawLine((int) super.getStartpunkt(), 1, (int) super.getEndpunkt(),
					Math.abs((int) (xWertEnde * laengenFaktor)));
			g2D.drawLine((int) super.getEndpunkt(), 1, (int) super.getEndpunkt(),
					Math.abs((int) (xWertEnde * laengenFaktor)));
			// The colour is set back to black after the outline, so the leftward arrows are never
			// grey; they are drawn only when the resultant is not shown.
			g2D.setColor(Color.BLACK);

			if (!super.getZeichneRes()) {
				positionen.clear();
				// i runs up to |L|/10 - 1, giving start + i*10 or start - (i+1)*10, which is the
				// left end of each 10-unit step. Each arrow there points left, at angle π.
				for (int i = 0; i <= (Math.abs(super.getEndpunkt() - super.getStartpunkt()) / 10.0) - 1.0; i++) {
					if (super.getEndpunkt() > super.getStartpunkt()) {
						positionen.add(new Position(super.getStartpunkt() + i * 10, 5.0, Math.PI));
					}
					if (super.getEndpunkt() < super.getStartpunkt()) {
						positionen.add(new Position(super.getStartpunkt() - (i + 1) * 10, 5.0,
								Math.PI));
					}
				}

				boolean Pfeilpunkte_Gezeichnet = false;
				for (int i = 0; i < positionen.size(); i++) {
					// The value is truncated to int and must be strictly greater than 4.
					if ((int) ((Math.abs(xWertEnde) * laengenFaktor)
							* (positionen.get(i).x - super.getStartpunkt()) / (pfeillaenge * (super.getEndpunkt() - super.getStartpunkt()))) > 4) {
						gH.drawVector(positionen.get(i), 10.0 / pfeillaenge, pfeillaenge);
						Pfeilpunkte_Gezeichnet = true;
					}
				}
				positionen.clear();
				if (Pfeilpunkte_Gezeichnet == false) {
					for (int i = 0; i <= (Math.abs(super.getEndpunkt() - super.getStartpunkt()) / 10.0) - 1.0; i++) {
						if (super.getEndpunkt() > super.getStartpunkt()) {
							positionen.add(new Position(super.getStartpunkt() + i * 10, 10.0,
									Math.PI));
						}
						if (super.getEndpunkt() < super.getStartpunkt()) {
							positionen.add(new Position(super.getStartpunkt() - (i + 1) * 10,
									10.0, Math.PI));
						}
					}
					for (int i = 0; i < positionen.size(); i++) {
						// Pfeilspitze
						gH.drawVector(positionen.get(i), 10.0 / pfeillaenge, pfeillaenge);
					}
				}
			}
		}
	}

	public double BetragResX() {
		// The resultant is the triangle area: peak times length over two. For example, xWertEnde 2
		// over a length of 30 gives 30. The absolute length keeps the sign of the load value
		// whichever way the span runs.
		return xWertEnde * Math.abs(laenge) / 2.0;
	}

	public double BetragResY() {
		return yWertEnde * Math.abs(laenge) / 2.0;
	}

	public double LageRes() {
		// Acts at the centroid, two thirds of the way from the zero end. With the signed length it
		// moves toward endpunkt either way: start 10, end 40 gives 30, and start 40, end 10 gives
		// 20.
		return super.getStartpunkt() + laenge * 2.0 / 3.0;
	}

	public double getLaenge() {
		return laenge;
	}

	public double getXWertEnde() {
		return xWertEnde;
	}

	public double getYWertEnde() {
		return yWertEnde;
	}

	/**
	 * Zeroes the derived length and the end values as well as the inherited state.
	 */
	public void reset() {
		super.reset();
		laenge = 0;
		xWertEnde = 0;
		yWertEnde = 0;
	}
}
