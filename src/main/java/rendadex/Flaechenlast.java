/*
 * Models a uniform distributed load over a span and draws it as a rectangle with arrows.
 * setBelastung stores the span and load values in Belastung and derives a signed length. The
 * resultant methods use that length for the magnitude (value times length) and the position
 * (mid-span). paint chooses colour and scale by whether the resultant is drawn and handles each
 * load direction separately.
 */
package rendadex;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;

import painting.GraphicsHelper;
import painting.Position;

public class Flaechenlast extends Belastung {

	// mit endpunkt und startpunkt aus der superklasse und laenge nach setBelastung
	private double laenge;

	public Flaechenlast() {
		super(Type.FLAECHENLAST);
		reset();
	}

	public Flaechenlast(double _startpunkt, double _endpunkt,
			double _xWertAnfang, double _yWertAnfang) {
		this();
		setBelastung(_startpunkt, _endpunkt, _xWertAnfang, _yWertAnfang);
	}

	public void setBelastung(double _startpunkt, double _endpunkt,
			double _xWertAnfang, double _yWertAnfang) {
		super.setBelastung(_startpunkt, _endpunkt, _xWertAnfang, _yWertAnfang);
		// The length is negative when endpunkt lies left of startpunkt.
		laenge = _endpunkt - _startpunkt;
	}

	public void print() {
		System.out.println("\nFlächenlast:");
		super.print();
		System.out.println("Länge: " + laenge);
	}

	public void paint(Graphics g) {
		// laengenFaktor scales a load value into a drawn height. It drops to 4 with grey when the
		// resultant is drawn.
		double laengenFaktor = 20.0;
		double pfeillaenge = 2;

		Graphics2D g2D = (Graphics2D) g;
		GraphicsHelper gH = new GraphicsHelper(g);
		gH.setAntialiasing(true);
		ArrayList<Position> positionen = new ArrayList<Position>();
		g2D.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT,
				BasicStroke.JOIN_MITER));
		g2D.setColor(Color.BLACK);

		if (super.getZeichneRes()) {
			g2D.setColor(Color.LIGHT_GRAY);
			laengenFaktor = 4.0;
		}

		// Pfeile, die nach unten zeigen
		if (super.getYWertAnfang() > 0) {
			// The rectangle outline is made of a baseline, a start edge, a top edge at
			// value*laengenFaktor and an end edge.
			g2D.drawLine((int) super.getStartpunkt(), 1, (int) super.getEndpunkt(), 1);
			g2D.drawLine((int) super.getStartpunkt(), 1, (int) super.getStartpunkt(),
					(int) (super.getYWertAnfang() * laengenFaktor));
			g2D.drawLine((int) super.getStartpunkt(),
					(int) (super.getYWertAnfang() * laengenFaktor),
					(int) super.getEndpunkt(),
					(int) (super.getYWertAnfang() * laengenFaktor));
			g2D.drawLine((int) super.getEndpunkt(), 1, (int) super.getEndpunkt(),
					(int) (super.getYWertAnfang() * laengenFaktor));

			// Places one arrow every 10 units from the start point, including the start. For
			// example, a span 0..25 gives x = 0, 10 and 20.
			for (int i = 0; i <= (Math.abs(super.getEndpunkt() - super.getStartpunkt()) / 10); i++) {
				if (super.getStartpunkt() < super.getEndpunkt()) {
					positionen.add(new Position(super.getStartpunkt() + i * 10, 1.0,
							Math.PI * 1.5));
				}
				if (super.getStartpunkt() > super.getEndpunkt()) {
					positionen.add(new Position(super.getStartpunkt() - i * 10, 1.0,
							Math.PI * 1.5));
				}
			}
			for (int i = 0; i < positionen.size(); i++) {
				// Tall loads get arrows of the scaled height over pfeillaenge, truncated and minus
				// one, so value 1 at factor 20 gives 10, drawn as 9. Shorter loads get the fixed
				// length 0.5*laengenFaktor with third argument 1.0. In resultant mode, value 1
				// gives 2, which is under 4, so its length is 2.
				if (((super.getYWertAnfang() * laengenFaktor) / pfeillaenge) >= 4.0) {
					gH.drawVector(positionen.get(i),
							((int) ((super.getYWertAnfang() * laengenFaktor) / pfeillaenge) - 1.0),
							pfeillaenge);
				}
				if (((super.getYWertAnfang() * laengenFaktor) / pfeillaenge) < 4.0) {
					gH.drawVector(positionen.get(i), 0.5 * laengenFaktor, 1.0);
				}
			}
		}

		// Pfeile, die nach oben zeigen
		if (super.getYWertAnfang() < 0) {
			// Mirrors the downward case above the beam at y=-1 with angle 2.5π, taking absolute
			// values for the length.
			g2D.drawLine((int) super.getStartpunkt(), -1, (int) super.getEndpunkt(),
					-1);
			g2D.drawLine((int) super.getStartpunkt(), -1, (int) super.getStartpunkt(),
					(int) (super.getYWertAnfang() * laengenFaktor));
			g2D.drawLine((int) super.getStartpunkt(),
					(int) (super.getYWertAnfang() * laengenFaktor),
					(int) super.getEndpunkt(),
					(int) (super.getYWertAnfang() * laengenFaktor));
			g2D.drawLine((int) super.getEndpunkt(), -1, (int) super.getEndpunkt(),
					(int) (super.getYWertAnfang() * laengenFaktor));

			for (int i = 0; i <= (Math.abs(super.getEndpunkt() - super.getStartpunkt()) / 10); i++) {
				if (super.getStartpunkt() < super.getEndpunkt()) {
					positionen.add(new Position(super.getStartpunkt() + i * 10, -1.0,
							Math.PI * 2.5));
				}
				if (super.getStartpunkt() > super.getEndpunkt()) {
					positionen.add(new Position(super.getStartpunkt() - i * 10, -1.0,
							Math.PI * 2.5));
				}
			}
			for (int i = 0; i < positionen.size(); i++) {
				if (Math.abs((super.getYWertAnfang() * laengenFaktor) / pfeillaenge) >= 4.0) {
					gH.drawVector(
							positionen.get(i),
							(((int) Math.abs((super.getYWertAnfang() * laengenFaktor)
									/ pfeillaenge)) - 1.0), pfeillaenge);
				}
				if (Math.abs((super.getYWertAnfang() * laengenFaktor) / pfeillaenge) < 4.0) {
					gH.drawVector(positionen.get(i), 0.5 * laengenFaktor, 1.0);
				}
			}
		}

		// Pfeile, die nach rechts zeigen
		if (super.getXWertAnfang() > 0) {
			// A horizontal load uses the same rectangle below the beam, with the x value as its
			// height.
			g2D.drawLine((int) super.getStartpunkt(), 1, (int) super.getEndpunkt(), 1);
			g2D.drawLine((int) super.getStartpunkt(), 1, (int) super.getStartpunkt(),
					(int) (super.getXWertAnfang() * laengenFaktor));
			g2D.drawLine((int) super.getStartpunkt(),
					(int) (super.getXWertAnfang() * laengenFaktor),
					(int) super.getEndpunkt(),
					(int) (super.getXWertAnfang() * laengenFaktor));
			g2D.drawLine((int) super.getEndpunkt(), 1, (int) super.getEndpunkt(),
					(int) (super.getXWertAnfang() * laengenFaktor));
			// Black is restored before the arrows, which are drawn only when the resultant is not
			// shown.
			g2D.setColor(Color.BLACK);

			if (!super.getZeichneRes()) {
				// Positions left from the vertical arrows are dropped first.
				positionen.clear();
				// Tall enough loads get a row at y=5, others a row at y=10. Positions start one
				// step past the start for a rising span and at the start for a falling one. Every
				// arrow has the fixed length 10/pfeillaenge = 5.
				if (((super.getXWertAnfang() * laengenFaktor) / pfeillaenge) >= 4.0) {
					for (int i = 1; i <= (Math.abs(super.getEndpunkt() - super.getStartpunkt()) / 10.0); i++) {
						if (super.getStartpunkt() < super.getEndpunkt()) {
							positionen.add(new Position(super.getStartpunkt() + i * 10, 5.0,
									2.0 * Math.PI));
						}
						if (super.getStartpunkt() > super.getEndpunkt()) {
							positionen.add(new Position(super.getStartpunkt() - (i - 1) * 10,
									5.0, 2.0 * Math.PI));
						}
					}
				}
				if (((super.getXWertAnfang() * laengenFaktor) / pfeillaenge) < 4.0) {
					for (int i = 1; i <= Math.abs(super.getEndpunkt() - super.getStartpunkt()) / 10; i++) {
						if (super.getStartpunkt() < super.getEndpunkt()) {
							positionen.add(new Position(super.getStartpunkt() + i * 10, 10.0,
									2.0 * Math.PI));
						}
						if (super.getStartpunkt() > super.getEndpunkt()) {
							positionen.add(new Position(super.getStartpunkt() - (i - 1) * 10,
									10.0, 2.0 * Math.PI));
						}
					}
				}
				for (int i = 0; i < positionen.size(); i++) {
					gH.drawVector(positionen.get(i), 10.0 / pfeillaenge, pfeillaenge);
				}
			}
		}

		// Vektoren nach Links:
		if (super.getXWertAnfang() < 0) {
			g2D.drawLine((int) super.getStartpunkt(), 1, (int) super.getEndpunkt(), 1);
			g2D.drawLine((int) super.getStartpunkt(), 1, (int) super.getStartpunkt(),
					Math.abs((int) (super.getXWertAnfang() * laengenFaktor)));
			g2D.drawLine((int) super.getStartpunkt(),
					Math.abs((int) (super.getXWertAnfang() * laengenFaktor)),
					(int) super.getEndpunkt(),
					Math.abs((int) (super.getXWertAnfang() * laengenFaktor)));
			g2D.drawLine((int) super.getEndpunkt(), 1, (int) super.getEndpunkt(),
					Math.abs((int) (super.getXWertAnfang() * laengenFaktor)));
			g2D.setColor(Color.BLACK);

			if (!super.getZeichneRes()) {
				positionen.clear();
				if (Math.abs((super.getXWertAnfang() * laengenFaktor) / pfeillaenge) >= 4.0) {
					// Positions are the left end of each 10-unit step: start + i*10 for a rising
					// span and start - (i+1)*10 for a falling one. A span of 30 therefore gets
					// three arrows.
					for (int i = 0; i <= (Math.abs(super.getEndpunkt() - super.getStartpunkt()) / 10.0) - 1; i++) {
						if (super.getStartpunkt() < super.getEndpunkt()) {
							positionen.add(new Position(super.getStartpunkt() + i * 10, 5.0,
									Math.PI));
						}
						if (super.getStartpunkt() > super.getEndpunkt()) {
							positionen.add(new Position(super.getStartpunkt() - (i + 1) * 10,
									5.0, Math.PI));
						}
					}
				}
				if (Math.abs((super.getXWertAnfang() * laengenFaktor) / pfeillaenge) < 4.0) {
					for (int i = 0; i <= (Math.abs(super.getEndpunkt() - super.getStartpunkt()) / 10.0) - 1; i++) {
						if (super.getStartpunkt() < super.getEndpunkt()) {
							// 3π points the same way as π.
							positionen.add(new Position(super.getStartpunkt() + i * 10, 10.0,
									3.0 * Math.PI));
						}
						if (super.getStartpunkt() > super.getEndpunkt()) {
							positionen.add(new Position(super.getStartpunkt() - (i + 1) * 10,
									10.0, 3.0 * Math.PI));
						}
					}
				}
				for (int i = 0; i < positionen.size(); i++) {
					gH.drawVector(positionen.get(i), (10.0 / pfeillaenge), pfeillaenge);
				}
			}
		}
	}

	public double BetragResX() {
		// The resultant is the load per unit times the absolute span. For example, value 2 over
		// 10..50 gives 80.
		return super.getXWertAnfang() * Math.abs(laenge);
	}

	public double BetragResY() {
		return super.getYWertAnfang() * Math.abs(laenge);
	}

	public double LageRes() {
		// Acts at mid-span. With the signed length, start 10, end 50 gives 30, and start 50, end
		// 10 also gives 30.
		return (laenge / 2.0) + getStartpunkt();
	}

	public double getLaenge() {
		return laenge;
	}

	public double getXWertEnde() {
		// A uniform load has no separate end values, so both end getters report zero.
		return 0;
	}

	public double getYWertEnde() {
		return 0;
	}

	public void reset() {
		// Zeroes the derived length after the inherited state.
		super.reset();
		laenge = 0;
	}
}
