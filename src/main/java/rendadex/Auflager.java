/*
 * Models a beam support at position xPos with three boolean flags (index 0 for x, 1 for y, 2 for
 * rotation) whose true count is kept as Wertigkeit. Its reaction values are held as one Moment and
 * two Einzellast objects placed at the support. Force and moment setters only store a value where
 * the matching flag is true, while a prescribed angle or deflection is only accepted where the
 * flag is false; each setter returns 1 for accepted and 0 for refused. paint picks a symbol from
 * the flag combination, using Tragwerk's length to tell end supports from inner ones, or draws a
 * gray triangle when zeichneRes is set.
 */
package rendadex;

import zendabex.Tragwerk;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import painting.GraphicsHelper;
import painting.Library;
import painting.Paintable;
import painting.Position;

public class Auflager implements Paintable {

	/**
	 * Three flags: setKraft uses indexes 0 and 1 for the x and y force, and setMoment uses index
	 * 2.
	 */
	private boolean[] Freiheitsgrad;
	/**
	 * Number of true flags; setFreiheitsgrade recomputes it and setFreiheitsgrad adjusts it step
	 * by step, so flags must be changed only through these setters to keep the count right.
	 */
	private int Wertigkeit;
	private Moment Mwert;
	private Einzellast Xwert;
	private Einzellast Ywert;
	/**
	 * Winkel and yDurchbiegung are not touched by reset.
	 */
	private double Winkel = 0, yDurchbiegung = 0, xPos;

	/**
	 * Per-support drawing mode, unlike Belastung where the flag is shared by all loads.
	 */
	private boolean zeichneRes = false;

	public Auflager() {
		reset();
	}

	// Konstruktor setzt gleich den Wert von xPos und der Freiheitsgrade
	public Auflager(double xPos, boolean UX, boolean UY, boolean UPHI) {
		// this() runs reset first, so the value objects exist before setXPos calls setBelastung on
		// them.
		this();
		setAuflager(xPos, UX, UY, UPHI);
	}

	// setAuflager ruft die Funktionen zum Setzen der anderen Parameter auf,
	// abhängig vom übergebenen Wert
	public void setAuflager(double xPos, boolean UX, boolean UY, boolean UPHI) {
		setXPos(xPos);
		setFreiheitsgrade(UX, UY, UPHI);
	}

	/**
	 * Example: (true, true, false) sets Wertigkeit to 2 and returns 2.
	 */
	public int setFreiheitsgrade(boolean UX, boolean UY, boolean UPHI) {
		Freiheitsgrad[0] = UX;
		Freiheitsgrad[1] = UY;
		Freiheitsgrad[2] = UPHI;

		// Wertigkeit wird mitgesetzt
		Wertigkeit = 0;
		for (int i = 0; i < 3; i++) {
			if (Freiheitsgrad[i] == true)
				Wertigkeit++;
		}
		return Wertigkeit;
	}

	// Setzt gezielt einzelne Freiheitsgrade
	public boolean setFreiheitsgrad(boolean fakt, int richtung) {
		if (Freiheitsgrad[richtung] == true && fakt == false)
			Wertigkeit--;
		if (Freiheitsgrad[richtung] == false && fakt == true)
			Wertigkeit++;

		return (Freiheitsgrad[richtung] = fakt);
	}

	// liest eine Freiheitsgrad aus
	public boolean getFreiheitsgrad(int richtung) {
		return Freiheitsgrad[richtung];
	}

	public int getWertigkeit() {
		return Wertigkeit;
	}

	// setzt die Position xPos
	public int setXPos(double xPos) {
		this.xPos = xPos;

		Mwert.setBelastung(this.xPos, 0);
		Xwert.setBelastung(this.xPos, 0, 0);
		Ywert.setBelastung(this.xPos, 0, 0);

		return 1;
	}

	public double getXPos() {
		return xPos;
	}

	public int setMoment(double mom) {
		if (Freiheitsgrad[2] == true) {
			Mwert.setBelastung(xPos, mom);
			return 1;
		}

		return 0;
	}

	/**
	 * When flag 2 is false, -1 is returned in place of a moment value.
	 */
	public double getMoment() {
		if (Freiheitsgrad[2] == true)
			return Mwert.getBetragMoment();

		else
			return -1;
	}

	public Moment getMomentObj() {
		return Mwert;
	}

	// setzt eine Kraft (in die zuvor festgelegte Richtung)
	public int setKraft(double kraft, int richtung) {
		// überprüft, ob zulässige Richtung übergeben wurde
		if (richtung < 0 || richtung >= 2)
			return 0;

		// überprüft, ob in dieser Richtung ein Freiheitsgrad gesetzt ist
		if (getFreiheitsgrad(richtung) == false)
			return 0;

		// Xwert carries its value in the x component and Ywert in the y component, which is what
		// getXwert and getYwert read back.
		if (richtung == 0)
			Xwert.setBelastung(xPos, kraft, 0);
		if (richtung == 1)
			Ywert.setBelastung(xPos, 0, kraft);

		return 1;
	}

	public double getYwert() {
		return Ywert.getYWertAnfang();
	}

	public double getXwert() {
		return Xwert.getXWertAnfang();
	}

	// setzt den Winkel, wenn das Auflager rotieren kann
	public int setWinkel(double Winkel) {
		if (getFreiheitsgrad(2) == false) {
			this.Winkel = Winkel;
			return 1;
		} else {
			return 0;
		}
	}

	public double getWinkel() {
		return Winkel;
	}

	// setzt die Durchbiegung, wenn das Auflagere in Richtung Y verschoben
	// werden kann
	public int setYDurchbiegung(double yDurch) {
		if (getFreiheitsgrad(1) == false) {
			yDurchbiegung = yDurch;
			return 1;
		} else {
			return 0;
		}
	}

	public double getYDurchbiegung() {
		return yDurchbiegung;
	}

	public void print() {
		System.out.println("\n**Auflager**");
		System.out.println("Xpos:" + xPos);
		System.out.println("Wertigkeit" + Wertigkeit);
		Mwert.print();
		Xwert.print();
		Ywert.print();
	}

	public void paint(Graphics g) {

		// type conversion for antialiasing
		Graphics2D g2 = (Graphics2D)g;

		//setAntialiasing stuff
		GraphicsHelper renderMachine = new GraphicsHelper( g2 );
		renderMachine.setAntialiasing(true);
		
		g2.setColor(Color.BLACK);

		// Each branch below tests one exact flag combination, so at most one symbol is drawn;
		// other combinations, such as no flag or only flag 0, draw nothing in this mode.
		if (zeichneRes == false) {
			// Festlager
			if (Freiheitsgrad[0] && Freiheitsgrad[1] && !Freiheitsgrad[2]) {
				Position p1 = new Position (xPos, -1, 0);
				renderMachine.drawBearing(Library.BearingType.FIXED, p1);
			}
			// Loslager
			if (!Freiheitsgrad[0] && Freiheitsgrad[1] && !Freiheitsgrad[2]) {
				Position p1 = new Position (xPos, -1, 0);
				renderMachine.drawBearing(Library.BearingType.FLOATING, p1);
			}

			// All three flags: an inner support gets a thick post and a hatched base, while a
			// support at either beam end gets a vertical wall with hatching on its outer side.
			if (Freiheitsgrad[0] && Freiheitsgrad[1] && Freiheitsgrad[2]) {

				// setAntialiasing stuff
				renderMachine.setAntialiasing(true);
				
				g2.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, 0));

				// Exact floating-point comparison with 0 and the beam length decides between end
				// and inner support, so a position only close to an end is drawn as inner.
				if (xPos != Tragwerk.getTragwerk().getLaenge() && xPos != 0) {
					g2.setStroke(new BasicStroke(5, BasicStroke.CAP_BUTT, 0));
					g2.drawLine((int) xPos, 0, (int) xPos, -15);
					g2.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, 0));

					g2.drawLine((int) (xPos - 20), -15, (int) (xPos + 20), -15);
					// Six strokes spaced 8 apart: i=0 runs from xPos-20 to xPos-28, and i=5 runs
					// from xPos+20 to xPos+12.
					for (int i = 0; i < 6; i++) {
						g2.drawLine((int) (xPos - 20 + i * 8), -15, (int) (xPos - 20 + (i - 1) * 8), -23);
					}
				} else {

					g2.drawLine((int) xPos, -48, (int) xPos, 48);
					// Twelve strokes along the wall: i=0 covers y -48 to -40 and i=11 covers y 40
					// to 48, matching the wall line from -48 to 48.
					for (int i = 0; i < 12; i++) {
						if (xPos == Tragwerk.getTragwerk().getLaenge()) {
							g2.drawLine((int) (xPos + 8), -40 + (i - 1) * 8, (int) (xPos), -40 + i * 8);
						}
						if (xPos == 0) {
							g2.drawLine((int) (xPos - 8), -40 + (i - 1) * 8, (int) (xPos), -40 + i * 8);
						}
					}

				}

			}

			// Flags 0 and 2 without flag 1: the two short vertical lines beside the post
			// distinguish this symbol from the all-flags one.
			if (Freiheitsgrad[0] && !Freiheitsgrad[1] && Freiheitsgrad[2]) {
				// setAntialiasing stuff
				renderMachine.setAntialiasing(true);
				g2.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, 0));

				if (xPos != Tragwerk.getTragwerk().getLaenge() && xPos != 0) {
					g2.setStroke(new BasicStroke(5, BasicStroke.CAP_BUTT, 0));
					g2.drawLine((int) xPos, 0, (int) xPos, -12);
					g2.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, 0));

					g2.drawLine((int) (xPos - 4), -5, (int) (xPos - 4), -15);
					g2.drawLine((int) (xPos + 4), -5, (int) (xPos + 4), -15);

					g2.drawLine((int) (xPos - 20), -15, (int) (xPos + 20), -15);
					for (int i = 0; i < 6; i++) {
						g2.drawLine((int) (xPos - 20 + i * 8), -15, (int) (xPos - 20 + (i - 1) * 8), -23);
					}

				} else {
					if (xPos == 0) {
						g2.drawLine(-4, -48, -4, 48);
						for (int i = 0; i < 12; i++) {
							g2.drawLine(-8, -40 + (i - 1) * 8, -4, -40 + i * 8);
						}
						g2.setStroke(new BasicStroke(2, BasicStroke.CAP_BUTT, 0));
						g2.drawLine(0, -8, 0, 8);
					}
					if (xPos == Tragwerk.getTragwerk().getLaenge()) {
						g2.drawLine((int) (xPos + 4), -48, (int) (xPos + 4), 48);
						for (int i = 0; i < 12; i++) {
							g2.drawLine((int) (xPos + 4), -40 + (i - 1) * 8, (int) (xPos + 8), -40 + i * 8);
						}
						g2.setStroke(new BasicStroke(2, BasicStroke.CAP_BUTT, 0));
						g2.drawLine((int) xPos, -8, (int) xPos, 8);
					}
				}
			}

			// Only flag 2: the symbol is raised further, with horizontal guide lines around the
			// post.
			if (!Freiheitsgrad[0] && !Freiheitsgrad[1] && Freiheitsgrad[2]) {
				// setAntialiasing stuff
				renderMachine.setAntialiasing(true);
				
				g2.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, 0));

				if (xPos != Tragwerk.getTragwerk().getLaenge() && xPos != 0) {
					g2.setStroke(new BasicStroke(5, BasicStroke.CAP_BUTT, 0));
					g2.drawLine((int) xPos, -5, (int) xPos, -17);
					g2.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, 0));

					g2.drawLine((int) xPos + 6, -5, (int) xPos - 6, -5);
					g2.drawLine((int) xPos + 6, 5, (int) xPos - 6, 5);

					g2.drawLine((int) (xPos - 4), -7, (int) (xPos - 4), -20);
					g2.drawLine((int) (xPos + 4), -7, (int) (xPos + 4), -20);

					g2.drawLine((int) (xPos - 20), -20, (int) (xPos + 20), -20);
					for (int i = 0; i < 6; i++) {
						g2.drawLine((int) (xPos - 20 + i * 8), -20, (int) (xPos - 20 + (i - 1) * 8), -28);
					}

				} else {
					if (xPos == 0) {
						g2.drawLine(-6, -48, -6, 48);
						for (int i = 0; i < 12; i++) {
							g2.drawLine(-10, -40 + (i - 1) * 8, -6, -40 + i * 8);
						}

						g2.drawLine(-3, -8, -3, 8);
						g2.drawLine(-3, -4, 8, -4);
						g2.drawLine(-3, 4, 8, 4);
					}
					if (xPos == Tragwerk.getTragwerk().getLaenge()) {
						g2.drawLine((int) (xPos + 6), -48, (int) (xPos + 6), 48);
						for (int i = 0; i < 12; i++) {
							g2.drawLine((int) (xPos + 10), -40 + (i - 1) * 8, (int) (xPos + 6), -40 + i * 8);
						}
						g2.drawLine((int) xPos + 3, -8, (int) xPos + 3, 8);
						g2.drawLine((int) xPos + 3, -4, (int) xPos - 8, -4);
						g2.drawLine((int) xPos + 3, 4, (int) xPos - 8, 4);
					}
				}
			}

		}

		// In result mode, a triangle marks every support with at least one true flag, whatever the
		// combination.
		if (zeichneRes == true) {
			Position p1 = new Position (xPos, -3, 0);
			if (Freiheitsgrad[0] || Freiheitsgrad[1] || Freiheitsgrad[2]) {
				renderMachine.drawTriangle(p1, Color.WHITE, Color.LIGHT_GRAY, 10);
				// Sets the color back to black after the triangle is drawn, for any later drawing.
				g2.setColor(Color.BLACK);

			}
		}

	}

	/**
	 * Replaces all three value objects, clears the flags and count and sets xPos to 0; Winkel,
	 * yDurchbiegung and zeichneRes keep their values.
	 */
	public void reset() {
		Freiheitsgrad = new boolean[3];
		Wertigkeit = 0;
		Mwert = new Moment();
		Xwert = new Einzellast();
		Ywert = new Einzellast();
		xPos = 0;
	}

	public boolean getZeichneRes() {
		return zeichneRes;
	}

	public void setZeichneRes(boolean zeichneRes) {
		this.zeichneRes = zeichneRes;
	}
}
