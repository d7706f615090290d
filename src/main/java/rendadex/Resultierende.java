/*
 * Holds one reaction of the structure as a position and an x and y force component, prints it to
 * the console and paints it. paint scales every arrow against the largest reaction reported by
 * Tragwerk.getTragwerk().berResMax(), so reactions stay in proportion to each other. Each nonzero
 * component gets a blue arrow and a label in N rounded to two decimals. When a scaled arrow is 20
 * or shorter, its label moves to a fixed offset so it does not sit on the small arrow. maxRes is
 * only stored and returned; paint does not read it.
 */
package rendadex;

import zendabex.Tragwerk;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import painting.GraphicsHelper;
import painting.Paintable;
import painting.Position;

public class Resultierende implements Paintable {
	/*Klasse für die Reaktionen */


	private double lageRes = 0;	// Lage der Reaktion

	/* Komponente der resultieronden Reaktionskraft im KS des Benutzers */
	private double xWertRes = 0;
	private double yWertRes = 0;
	private int maxRes = 0;

	/* Konstruktoren */
	public Resultierende() {
		this.reset();
	}

	/**
	 * Runs the no-arg constructor first, which zeroes all three values, and then overwrites them
	 * through setRes.
	 */
	public Resultierende(double lageRes, double xWertRes, double yWertRes) {
		this();
		this.setRes(lageRes, xWertRes, yWertRes);
	}

	/*Gibt die Reaktionen in der Konsole aus */
	public void printRes() {
		System.out.println ("Lage Res.: " + lageRes);
		System.out.println ("X Wert Res.: " + xWertRes);
		System.out.println ("Y Wert Res.: " + yWertRes);

	}

	/*Setzt die Reaktionen */
	public void setRes(double lageRes, double xWertRes, double yWertRes) {
		this.lageRes = lageRes;
		this.xWertRes = xWertRes;
		this.yWertRes = yWertRes;

	}

	public double getLageRes() {
		return lageRes;
	}

	public double getXWertRes() {
		return xWertRes;
	}

	public double getYWertRes() {
		return yWertRes;
	}

	public void reset() {
		lageRes = 0.0;
		xWertRes = 0.0;
		yWertRes = 0.0;
	}


	@Override
	public	void paint (Graphics g) {

		/* Skaliertungsfaktor für grosse Krafte (damit die Pfeile nicht zu gross sind */
		double sk = 2;

		// Y-Skalierungsfaktor bezogen auf die grösste Reaktion
		double sy;
		// sy works out to 200 divided by the largest reaction; with a maximum of 50, sy is 4, so a
		// component of 10 gives an arrow of 10 * 4 / 2 = 20 and takes the short-arrow label
		// branch.
		sy=100.0/Tragwerk.getTragwerk().berResMax()*2;


		Graphics2D g2d = (Graphics2D)g;
		GraphicsHelper graphx = new GraphicsHelper(g);
		graphx.setAntialiasing(true);
		g2d.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER));

		g2d.setColor(Color.BLUE);

		if (yWertRes>0) {

			// The length is cast to int and so truncated, while the label keeps two decimals:
			// 3.456 becomes Math.round(345.6) = 346, shown as 3.46.
			graphx.drawVector(new Position(lageRes,1,1.5*Math.PI), (int)(yWertRes*sy/sk), sk);

			if ((yWertRes*sy/sk)>20) {
				Position yPfeil = new Position(lageRes+2,yWertRes*sy/sk,0);
				graphx.drawString(String.valueOf (( Math.round(yWertRes*100)) / 100.0) + "N", 10, yPfeil);
			}

			// Benötigt einen minimalen Abstand zum kleinen Pfeil
			if ((yWertRes*sy/sk)<=20 ) {
				Position yPfeil = new Position(lageRes+2,10,0);
				graphx.drawString(String.valueOf (( Math.round(yWertRes*100)) / 100.0) + "N", 10, yPfeil);
			}

		}



		if (yWertRes<0) {

			// A downward reaction starts at y -1 with angle 2.5π and takes the absolute scaled
			// length, so drawVector always gets a positive length.
			graphx.drawVector(new Position(lageRes,-1,2.5*Math.PI), Math.abs((int)(yWertRes*sy/sk)), sk);

			if (Math.abs(yWertRes*sy/sk)>20) {
				Position yPfeil = new Position(lageRes+2,yWertRes*sy/sk,0);
				graphx.drawString(String.valueOf (( Math.round(Math.abs(yWertRes)*100)) / 100.0) + "N", 10, yPfeil);
			}
			// Benötigt einen minimalen Abstand zum kleinen Pfeil
			if (Math.abs(yWertRes*sy/sk)<=20) {
				Position yPfeil = new Position(lageRes+2,-20,0);
				graphx.drawString(String.valueOf (( Math.round(Math.abs(yWertRes)*100)) / 100.0) + "N", 10, yPfeil);
			}

		}


		if (xWertRes>0) {

			// Horizontal arrows sit at y 3; positive x points with angle 2π, negative x with 3π.
			graphx.drawVector(new Position(lageRes,3,2*Math.PI), (int)(xWertRes*sy/sk), sk);

			if ((xWertRes*sy/sk)>20) {
				Position xPfeil = new Position(lageRes-15,5,0);
				graphx.drawString(String.valueOf (( Math.round(xWertRes*100)) / 100.0) + "N", 10, xPfeil);
			}

			// Benötigt einen minimalen Abstand zum kleinen Pfeil
			if ((xWertRes*sy/sk)<=20 ) {
				Position xPfeil = new Position(lageRes-5,10,0);
				graphx.drawString(String.valueOf (( Math.round(xWertRes*100)) / 100.0) + "N", 10, xPfeil);
			}

		}


		if (xWertRes<0) {

			graphx.drawVector(new Position(lageRes,3,3*Math.PI), (int) Math.abs(xWertRes*sy/sk), sk);

			if (Math.abs(xWertRes*sy/sk)>20) {
				Position xPfeil = new Position(lageRes+15,5,0);
				graphx.drawString(String.valueOf (( Math.round(Math.abs(xWertRes)*100)) / 100.0) + "N", 10, xPfeil);
			}

			// Benötigt einen minimalen Abstand zum kleinen Pfeil
			if (Math.abs(xWertRes*sy/sk)<=20 ) {
				Position xPfeil = new Position(lageRes+5,10,0);
				graphx.drawString(String.valueOf (( Math.round(Math.abs(xWertRes)*100)) / 100.0) + "N", 10, xPfeil);
			}

		}


	}

	public int getMaxRes() {
		return maxRes;
	}

	public void setMaxRes(int res) {
		maxRes=res;

	}




}// Klasse beenden
