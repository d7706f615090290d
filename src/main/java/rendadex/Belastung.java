/*
 * Abstract base for loads on the beam, storing a start and end position plus the x and y values at
 * the start. Subclasses supply the length, end values, resultant magnitudes and resultant
 * position, and do their own painting. The Type enum labels the load kind and maps integer codes
 * onto it. zeichneRes is static, so setting it through any load switches the drawing mode for all
 * loads.
 */
package rendadex;

import java.awt.Graphics;

import painting.Paintable;

public abstract class Belastung implements Paintable {

	public enum Type {
		EINZELLAST, FLAECHENLAST, DREIECKSLAST, TRAPEZLAST, MOMENT, SEINZELLAST;
	
		/**
		 * Codes 0 to 5 map in declaration order, and any other code falls back to EINZELLAST; for
		 * example, identify(7) returns EINZELLAST.
		 */
		public static Type identify( int i ) {
			switch (i) {
				case 0: 	return EINZELLAST;
				case 1:		return FLAECHENLAST;
				case 2:		return DREIECKSLAST;
				case 3:		return TRAPEZLAST;
				case 4:		return MOMENT;
				case 5:		return SEINZELLAST;
			}
			
			return EINZELLAST;
		}
	}
	/**
	 * Shared by all instances; setZeichneRes writes it through the class name even though it is an
	 * instance method.
	 */
	private static boolean zeichneRes = false;
	private double startpunkt, endpunkt, xWertAnfang, yWertAnfang;

	private Type type;

	/**
	 * reset runs first so positions start at -1 and values at 0 before the type is stored.
	 */
	public Belastung(Type tp) {
		reset();

		type = tp;
	}

	// Setzten der Belastungs-Werte
	public void setBelastung(double newStart, double newEnd, double newXWert,
			double newYWert) {
		xWertAnfang = newXWert;
		yWertAnfang = newYWert;
		startpunkt = newStart;
		endpunkt = newEnd;
	}

	public void setType(Type tp) {
		type = tp;
	}

	public Belastung.Type getType() {
		return type;
	}

	public void setStartpunkt(double Start) {
		startpunkt = Start;
	}

	public double getStartpunkt() {
		return startpunkt;
	}

	public void setEndpunkt(double End) {
		endpunkt = End;
	}

	public double getEndpunkt() {
		return endpunkt;
	}

	public void setXWertAnfang(double xWert) {
		xWertAnfang = xWert;
	}

	public double getXWertAnfang() {
		return xWertAnfang;
	}

	public void setYWertAnfang(double yWert) {
		yWertAnfang = yWert;
	}

	public double getYWertAnfang() {
		return yWertAnfang;
	}

	public abstract double getLaenge();

	public abstract double getXWertEnde();

	public abstract double getYWertEnde();

	public abstract void paint(Graphics g);

	// Belastung printen
	public void print() {
		System.out.println("Startpunkt: " + startpunkt + "   X-Wert Anfang: "
				+ xWertAnfang + "   Y-Wert Anfang: " + yWertAnfang);
	}

	// Belastung zurücksetzen
	public void reset() {
		// -1 marks a start or end that has not been set yet.
		startpunkt = -1;
		endpunkt = -1;
		xWertAnfang = 0;
		yWertAnfang = 0;
	}

	// muss für alle Belastungen extra implementiert werden
	public abstract double BetragResX();

	// muss für alle Belastungen extra implementiert werden
	public abstract double BetragResY();

	// muss für alle Belastungen extra implementiert werden
	public abstract double LageRes();

	public boolean getZeichneRes() {
		return zeichneRes;
	}

	public void setZeichneRes(boolean zeichneRes) {
		Belastung.zeichneRes = zeichneRes;
	}
}
