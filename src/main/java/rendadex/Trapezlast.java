package rendadex;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;

import painting.GraphicsHelper;
import painting.Position;

/*Streckenlast Klasse*/
public class Trapezlast extends Belastung {

	// Laenge der Streckenlast
	private double laenge;

	// Belastung am Ende des Balkens
	private double xWertEnde;
	private double yWertEnde;


	public Trapezlast() {
		super(Type.TRAPEZLAST);
		this.reset();
	}

	public Trapezlast(double startpunkt, double endpunkt, double xWertAnfang, double yWertAnfang,
			double xWertEnde, double yWertEnde) {
		this();
		this.setBelastung(startpunkt, endpunkt, xWertAnfang, yWertAnfang, xWertEnde, yWertEnde);
	}


	public void setBelastung(double startpunkt, double endpunkt, double xWertAnfang, double yWertAnfang,
			double xWertEnde, double yWertEnde) {
		super.setBelastung(startpunkt, endpunkt, xWertAnfang, yWertAnfang);
		this.xWertEnde = xWertEnde;
		this.yWertEnde = yWertEnde;
		// Signed: negative when endpunkt lies left of startpunkt. The resultants use its absolute
		// value; LageRes uses the sign.
		laenge = (endpunkt-startpunkt);
	}


	@Override
	public void print() {
		System.out.println("\nTrapezlast:");
		super.print();
		System.out.println("laenge: "+ laenge + "   X-Wert Ende: " + xWertEnde +
				"   Y-Wert Ende: " + yWertEnde);
	}


	@Override
	public	void paint (Graphics g) {


		// Skalierungsfaktor für normale Darstellung
		double sy=20;


		Graphics2D g2d = (Graphics2D) g;
		GraphicsHelper graphx = new GraphicsHelper(g);
		graphx.setAntialiasing(true);

		/* Vector positions used for pfeile */
		ArrayList <Position> pfeile = new ArrayList <Position> ();

		g2d.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER));

		// Setzt die Standardfarbe
		g2d.setColor(Color.BLACK);

		/* Falls die Reaktionen gezeichnet werden sollen, ist die Farbe LIGHT_GRAY */
		// Überprüft, ob die Reaktionen gezeichnet werden sollen
		if (super.getZeichneRes() == true) {
			g2d.setColor(Color.LIGHT_GRAY);

			// Skalierungsfaktor für kleine Darstellung (berechnen die Reaktionen)
			sy=4;
		}

		// A component is drawn only when start and end values share a sign. Mixed signs, or a zero
		// at either end, draw nothing for it.
		if (yWertEnde > 0 && super.getYWertAnfang() > 0) {
			// Outline: baseline at y = 1, sides at value*sy, and the sloped top between them.
			g2d.drawLine((int)super.getStartpunkt(),1,(int)super.getEndpunkt(),1);

			g2d.drawLine((int)super.getStartpunkt(), 1,
					(int)super.getStartpunkt(), (int)(super.getYWertAnfang()*sy));
			g2d.drawLine((int)super.getStartpunkt(), (int)(super.getYWertAnfang()*sy), (int)super.getEndpunkt(),
					(int)(yWertEnde*sy));
			g2d.drawLine((int)super.getEndpunkt(), 1, (int)super.getEndpunkt(),
					(int)(yWertEnde*sy));

			// Zeichnet die richtige Anzahl an Pfeilen pro Belastung
			for (int i=0; i <= Math.abs(super.getEndpunkt()-super.getStartpunkt())/10; i++) {
				// One arrow every 10 px from the start towards the end; length 30 or 35 both give
				// arrows at 0, 10, 20 and 30.
				if (super.getEndpunkt()>super.getStartpunkt()) {
					pfeile.add(new Position(super.getStartpunkt()+i*10,1,-(Math.PI/2)));
				}
				if (super.getEndpunkt()<super.getStartpunkt()) {
					pfeile.add(new Position(super.getStartpunkt()-i*10,1,-(Math.PI/2)));
				}
			}

			// Merkt sich, ob mindestens ein Pfeil gezeichnet wurde
			boolean einPfeil=false;

			for (int j=0; j < pfeile.size(); j++) {
				// Bei jedem einzelnen Pfeil wird überprüft, ob er grösser als 4, sprich eine Spitze und der Anfang (2ter Pixel) gezeichnet werden
				// (Wenn es keine Pfeile hat, kann es sein, dass nur Anhängsel vom vohergehenden Pfeil mit der gemeinsamen die Spitze hat
				// vorkommen (er hat dann keine Spitze und benötigt nur 2 px)
				if (((yWertEnde-super.getYWertAnfang())*sy*(pfeile.get(j).x-super.getStartpunkt())/(2*(super.getEndpunkt()-super.getStartpunkt()))+super.getYWertAnfang()*sy/2)>=4) {
					graphx.drawVector(pfeile.get(j),((yWertEnde-super.getYWertAnfang())*sy*(pfeile.get(j).x-super.getStartpunkt())/(2*(super.getEndpunkt()-super.getStartpunkt()))+super.getYWertAnfang()*sy/2)-1,2);
					einPfeil=true;
				}
			}
			/* Es wird nur ein Pfeil am Ende oder am Anfang der Belastung gezeichnet (vollbelastungen) */
			if (einPfeil==false) {
				// The fallback arrow, 0.5*sy long, goes at the higher end; equal values put it at
				// the start.
				if (yWertEnde > super.getYWertAnfang()) {
					graphx.drawVector(new Position(super.getEndpunkt(),1,1.5*Math.PI),0.5*sy,1);
				}

				if (yWertEnde <= super.getYWertAnfang()) {
					graphx.drawVector(new Position(super.getStartpunkt(),1,1.5*Math.PI),0.5*sy,1);
				}
			}

		}// if (yWertEnde>0 && yWertStart>0)  beenden


		if (yWertEnde < 0 && super.getYWertAnfang() < 0) {
			g2d.drawLine((int)super.getStartpunkt(),-1,(int)super.getEndpunkt(),-1);

			g2d.drawLine((int)super.getStartpunkt(), -1,
					(int)super.getStartpunkt(), (int)(super.getYWertAnfang()*sy));
			g2d.drawLine((int)super.getStartpunkt(), (int)(super.getYWertAnfang()*sy), (int)super.getEndpunkt(),
					(int)(yWertEnde*sy));
			g2d.drawLine((int)super.getEndpunkt(), -1, (int)super.getEndpunkt(),
					(int)(yWertEnde*sy));

			// Zeichnet die richtige Anzahl an Pfeilen pro Belastung
			for (int i=0; i <= Math.abs(super.getEndpunkt()-super.getStartpunkt())/10; i++) {
				if (super.getEndpunkt()>super.getStartpunkt()) {
					pfeile.add(new Position(super.getStartpunkt()+i*10,-1,(Math.PI/2)));
				}
				if (super.getEndpunkt()<super.getStartpunkt()) {
					pfeile.add(new Position(super.getStartpunkt()-i*10,-1,(Math.PI/2)));
				}
			}

			// Merkt sich, ob mindestens ein Pfeil gezeichnet wurde
			boolean einPfeil=false;
			for (int j=0; j < pfeile.size(); j++) {

				// Bei jedem einzelnen Pfeil wird überprüft, ob er grösser als 4, sprich eine Spitze und der Anfang (2ter Pixel) gezeichnet werden
				// (Wenn es keine Pfeile hat, kann es sein, dass nur Anhängsel vom vohergehenden Pfeil mit der gemeinsamen die Spitze hat
				// vorkommen (er hat dann keine Spitze und benötigt nur 2 px)
				if (Math.abs((((yWertEnde-super.getYWertAnfang())*sy*(pfeile.get(j).x-super.getStartpunkt()))/(2*(super.getEndpunkt()-super.getStartpunkt())))+(super.getYWertAnfang()*sy/2))>=4) {
					graphx.drawVector(pfeile.get(j),(Math.abs((((yWertEnde-super.getYWertAnfang())*sy*(pfeile.get(j).x-super.getStartpunkt()))/(2*(super.getEndpunkt()-super.getStartpunkt())))+(super.getYWertAnfang()*sy/2)))-1,2);
					einPfeil=true;
				}
			}
			/* Es wird nur ein Pfeil am Ende oder am Anfang der Belastung gezeichnet (vollbelastungen) */
			if (einPfeil==false) {
				if (yWertEnde < super.getYWertAnfang()) {
					// 2.5π points opposite to the 1.5π of positive loads. Here the more negative
					// end gets the arrow.
					graphx.drawVector(new Position(super.getEndpunkt(),-1,(2.5)*Math.PI),0.5*sy,1);
				}

				if (yWertEnde >= super.getYWertAnfang()) {
					graphx.drawVector(new Position(super.getStartpunkt(),-1,(2.5)*Math.PI),0.5*sy,1);
				}
			}
		}// if (yWertEnde < 0 && yWertStart < 0) beenden


		// Horizontal loads reuse the vertical outline with x values as heights. Arrows sit at
		// height 5 with a fixed length of 5, since 10/2 is integer division.
		if (xWertEnde>0 && super.getXWertAnfang() > 0) {
			g2d.drawLine((int)super.getStartpunkt(),1,(int)super.getEndpunkt(),1);

			g2d.drawLine((int)super.getStartpunkt(), 1,
					(int)super.getStartpunkt(), (int)(super.getXWertAnfang()*sy));
			g2d.drawLine((int)super.getStartpunkt(), (int)(super.getXWertAnfang()*sy), (int)super.getEndpunkt(),
					(int)(xWertEnde*sy));
			g2d.drawLine((int)super.getEndpunkt(), 1, (int)super.getEndpunkt(),
					(int)(xWertEnde*sy));

			// Löscht die Positionen der senkrechten Pfeile
			pfeile.clear();
			// Zeichnet die richtige Anzahl an Pfeilen pro Belastung
			for (int i=1; i <= Math.abs(super.getEndpunkt()-super.getStartpunkt())/10; i++) {
				// The loop starts at 1, giving |L|/10 arrows. Length 35 gives start+10, +20, +30;
				// a reversed load gives start, -10, -20.
				if (super.getEndpunkt()>super.getStartpunkt()) {
					pfeile.add(new Position(super.getStartpunkt()+i*10,5,Math.PI*2));
				}
				if (super.getEndpunkt()<super.getStartpunkt()) {
					pfeile.add(new Position(super.getStartpunkt()-(i-1)*10,5,Math.PI*2));
				}
			}

			// Merkt sich, ob mindestens ein Pfeil gezeichnet wurde
			boolean einPfeil=false;

			for (int j=0; j < pfeile.size(); j++) {
				// Strict > 4 here, unlike >= 4 for vertical loads.
				if ((xWertEnde-super.getXWertAnfang())*sy*(pfeile.get(j).x-super.getStartpunkt())/(2*(super.getEndpunkt()-super.getStartpunkt()))+super.getXWertAnfang()*sy/2>4) {
					graphx.drawVector(pfeile.get(j),10/2,2);
					einPfeil=true;
				}

			}
			// Löscht die Positionen
			pfeile.clear();

			/* Es wird nur ein Pfeil am Ende oder am Anfang der Belastung gezeichnet (vollbelastungen) */
			if (einPfeil==false) {

				// Zeichnet die Pfeile, die die Belastung am Start oder Ende der Belstung anzeigen
				for (int j=1; j <= Math.abs(super.getEndpunkt()-super.getStartpunkt())/10; j++) {
					// The list was cleared above, so it now holds only these positions at height
					// 10, and they are drawn without the size test.
					if (super.getEndpunkt()>super.getStartpunkt()) {
						pfeile.add(new Position(super.getStartpunkt()+j*10,10,Math.PI*2));
					}
					if (super.getEndpunkt()<super.getStartpunkt()) {
						pfeile.add(new Position(super.getStartpunkt()-(j-1)*10,10,Math.PI*2));
					}
				}

				for (int j=0; j < pfeile.size(); j++) {
					graphx.drawVector(pfeile.get(j),10/2,2);
				}
			}

		}// if (xWertEnde>0 && xWertAnfang>0) beenden


		if (xWertEnde<0 && super.getXWertAnfang() < 0) {
			g2d.drawLine((int)super.getStartpunkt(),1,(int)super.getEndpunkt(),1);

			// Absolute heights put the outline of a negative x-load on the same side as a positive
			// one.
			g2d.drawLine((int)super.getStartpunkt(), 1,
					(int)super.getStartpunkt(), Math.abs((int)(super.getXWertAnfang()*sy)));
			g2d.drawLine((int)super.getStartpunkt(), Math.abs((int)(super.getXWertAnfang()*sy)), (int)super.getEndpunkt(),
					Math.abs((int)(xWertEnde*sy)));
			g2d.drawLine((int)super.getEndpunkt(), 1, (int)super.getEndpunkt(),
					Math.abs((int)(xWertEnde*sy)));

			// Löscht die Positionen der senkrechten Pfeile
			pfeile.clear();
			// Zeichnet die richtige Anzahl an Pfeilen pro Belastung
			for (int i=0; i <= Math.abs(super.getEndpunkt()-super.getStartpunkt())/(10)-1; i++) {
				// The bound is |L|/10 - 1. Length 35 gives i = 0..2, so arrows at start, +10, +20;
				// a reversed load gets -10, -20, -30.
				if (super.getEndpunkt()>super.getStartpunkt()) {
					pfeile.add(new Position(super.getStartpunkt()+i*10,5,Math.PI*3));
				}
				if (super.getEndpunkt()<super.getStartpunkt()) {
					pfeile.add(new Position(super.getStartpunkt()-(i+1)*10,5,Math.PI*3));
				}
			}

			// Merkt sich, ob mindestens ein Pfeil gezeichnet wurde
			boolean einPfeil=false;

			for (int j=0; j < pfeile.size(); j++) {
				if (Math.abs((((xWertEnde-super.getXWertAnfang())*sy*(pfeile.get(j).x-super.getStartpunkt()))/(2*(super.getEndpunkt()-super.getStartpunkt())))+(super.getXWertAnfang()*sy/2))>4) {
					graphx.drawVector(pfeile.get(j),10/2,2);
					einPfeil=true;
				}

			}
			// Löscht die Positionen
			pfeile.clear();

			/* Es wird nur ein Pfeil am Ende oder am Anfang der Belastung gezeichnet (vollbelastungen) */
			if (einPfeil==false) {
				// Zeichnet die Pfeile, die die Belastung am Start oder Ende der Belstung anzeigen
				for (int j=0; j <= Math.abs(super.getEndpunkt()-super.getStartpunkt())/(10)-1; j++) {
					if (super.getEndpunkt()>super.getStartpunkt()) {
						pfeile.add(new Position(super.getStartpunkt()+j*10,10,Math.PI*3));
					}
					if (super.getEndpunkt()<super.getStartpunkt()) {
						pfeile.add(new Position(super.getStartpunkt()-(j+1)*10,10,Math.PI*3));
					}
				}

				for (int j=0; j < pfeile.size(); j++) {
					graphx.drawVector(pfeile.get(j),10/2,2);
				}
			}

		}// if (xWertEnde < 0 && xWertAnfang < 0) beenden


	}// paint beenden



	// Berechnet die resultierende Kraft in der X-Richtung im Koordinatensystem
	@Override
	public double BetragResX () {
		// Trapezoid area: rectangle a*|L| plus triangle (b - a)*|L|/2. For a = 2, b = 4, L = 10
		// that is 20 + 10 = 30.
		return (super.getXWertAnfang()*Math.abs(laenge))+(xWertEnde-super.getXWertAnfang())*Math.abs(laenge)/2;
	}


	// Berechnet die resultierende Kraft in der Y-Richtung im Koordinatensystem
	@Override
	public double BetragResY () {
		return (super.getYWertAnfang()*Math.abs(laenge))+(yWertEnde-super.getYWertAnfang())*Math.abs(laenge)/2;
	}


	/**
	 * Centroid: first moments of the rectangle (at L/2) and the triangle (at 2L/3) divided by the
	 * resultant. For a = 2, b = 4, L = 10 that is (100 + 66.7)/30 ≈ 5.56 past the start; a signed
	 * L moves it toward the end.
	 */
	@Override
	public double LageRes () {

		double stelle;
		double v1;
		double v2;

		// A nonzero start or end value picks the component, and x wins. If all four values are
		// 0, the result is 0.
		if (super.getXWertAnfang() != 0 || xWertEnde != 0) {
			v1 = (super.getXWertAnfang()*Math.abs(laenge)*laenge/2);
			v2 = ((xWertEnde-super.getXWertAnfang())*Math.abs(laenge)/2)*laenge*2/3;
			stelle = (v1 + v2) / BetragResX ();
			return super.getStartpunkt() + stelle;

		} else {
			if (super.getYWertAnfang() != 0 || yWertEnde != 0) {
				v1 = (super.getYWertAnfang()*Math.abs(laenge)*laenge/2);
				v2 = ((yWertEnde-super.getYWertAnfang())*Math.abs(laenge)/2)*laenge*2/3;
				stelle = (v1 + v2) / BetragResY ();
				return super.getStartpunkt() + stelle;
			} else {
				return 0;
			}
		}
	}


	/* Liefert die Länge */
	@Override
	public double getLaenge () {
		return laenge;
	}

	/* Liefert den X-Wert der Last am Ende des Balken */
	@Override
	public double getXWertEnde () {
		return xWertEnde;
	}

	/* Liefert den Y-Wert der Last am Ende des Balken */
	@Override
	public double getYWertEnde () {
		return yWertEnde;
	}

	@Override
	public void reset() {
		super.reset();
		laenge = 0;
		xWertEnde = 0;
		yWertEnde = 0;
	}

}// Klasse beenden
