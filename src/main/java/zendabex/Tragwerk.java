package zendabex;

import rendadex.Auflager;
import rendadex.Belastung;
import rendadex.Einzellast;
import rendadex.Flaechenlast;
import rendadex.Moment;
import rendadex.Resultierende;

import pelvivo.DarPelvivo;
import pelvivo.Pelvivo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;

import painting.GraphicsHelper;
import painting.Koordinatensystem;
import painting.Paintable;

/**
 * Single shared structure holding supports, loads and all calculation results. It draws itself as
 * a line through the supports.
 */
public class Tragwerk implements Paintable {

	private double dLaenge = 0;
	/**
	 * Sentinels, so the first support found replaces both bounds. With no supports the range stays
	 * 10000 to -1, and addLast accepts no load.
	 */
	private double dStart = 10000;
	private double dEnde = -1;
	/** Flaechenträheitsmoment um y */
	private double dIyy = 1;
	/** Flaechenträheitsmoment um z */
	private double dIzz = 2000000;
	/** Flaechen-Deviationsmoment um x, y */
	private double dIxy = 0;

	private Koordinatensystem kS;

	/** ArrayList mit allen Auflagern */
	private ArrayList<Auflager> Aufl = new ArrayList<Auflager>();
	/** ArrayList mit alle Lasten */
	private ArrayList<Belastung> Last = new ArrayList<Belastung>();
	
	/** ArrayList mit allen Resultierenden (Auflagerkraefte)*/
	private ArrayList<Resultierende> Res = new ArrayList<Resultierende>();
	/** ArrayList mit allen Foepplgleichungen
	 * BelPelvivo<LSA<Pelvivo>> */
	private ArrayList<ArrayList<Pelvivo>> BelPelvivo = new ArrayList<ArrayList<Pelvivo>>();
	
	/** ArrayList mit allen Darstellungswerten der jeweiligen Funktionen
	 * DarVerlauf<Typ< LSA <DarPelvivo>>> */
	private ArrayList<ArrayList<DarPelvivo>> DarVerlauf = new ArrayList<ArrayList<DarPelvivo>>();
	
	private boolean zeichneRes = false;

	// STATIC MACHINE
	private static Tragwerk tragwerk;
	/**
	 * resetTragwerk overwrites the field initialisers, so a new instance starts with Iyy = Izz =
	 * 1, Ixy = 0 and empty lists.
	 */
	private Tragwerk() {
		resetTragwerk();
	}

//
//	        PRIMITIVE MACHINE FUNCTIONS
//

	/**
	 * Gibt das Tragwerk zurück und erstellt falls nötig ein neues Tragwerk.
	 * 
	 * @return Referenz auf das Tragwerk
	 */
	public static Tragwerk getTragwerk() {
		// Created on the first call; later calls return the same instance.
		if (tragwerk == null)
			tragwerk = new Tragwerk();

		return tragwerk;
	}
	
	/**
	 * Setzt die Auflager und die Laenge des übergebenen Tragwerkstypen
	 * 
	 * @param typ Typ des Tragwerkes
	 * @return true:	Das Tragwerk wurde gefunden und gesetzt.
	 * 			false:	Das gewuenschte Tragwerk konnte nicht gefunden werden.
	 */
	public boolean setTragwerk(int typ){
		// Resetting also discards all loads and results, so switching the structure type starts
		// without loads.
		resetTragwerk();
		// Every type begins with this support at x = 0, so the span always starts at 0, even in
		// type 3, whose other supports begin at 100. An unknown typ leaves just this one support
		// and a length of 0 before returning false.
		addAuflager(new Auflager(0, false, false, false));
		switch (typ){
		case 1:
			addAuflager(new Auflager(0, true, true, false));
			addAuflager(new Auflager(300, false, true, false));
			addAuflager(new Auflager(300, false, false, false));
			return true;
		case 2:
			addAuflager(new Auflager(0, true, true, false));
			addAuflager(new Auflager(150, false, true, false));
			addAuflager(new Auflager(300, false, false, false));
			return true;
		case 3:
			addAuflager(new Auflager(100, true, true, false));
			addAuflager(new Auflager(200, false, true, false));
			addAuflager(new Auflager(300, false, false, false));
			return true;
		case 4:
			addAuflager(new Auflager(0, true, true, true));
			addAuflager(new Auflager(300, false, false, false));
			return true;
		case 5:
			addAuflager(new Auflager(0, true, false, true));
			addAuflager(new Auflager(300, false, true, false));
			addAuflager(new Auflager(300, false, false, false));
			return true;
		case 6:
			addAuflager(new Auflager(0, false, false, true));
			addAuflager(new Auflager(300, true, true, false));
			addAuflager(new Auflager(300, false, false, false));
			return true;
		default:
			return false;
		}
	}

	/** Fügt dem Tragwerk eine feste Auswahl an Beispielbelastungen hinzu
	 */
	public void setBelastungen() {
		// The results of addLast are ignored. Any load outside the current support span is dropped
		// silently, so the supports must be set first.
		addLast(new Flaechenlast(0, 100, 0, 2));
		addLast(new Einzellast(250, 0, 50));
		addLast(new Moment(4000, 150));
		addLast(new Einzellast(500, 0, 20));
	}
	
	/** Die Traegheitsmomente Iyy, Izz und Ixy des Tragwerkes koennen hiermit verändert werden
	 * 
	 * @param d Traegheitsmoment, das gesetzt werden soll
	 * @param i Art des Traegheitsmomentes: 1==Iyy, 2==Izz, 3==Ixy
	 * @return 0 wenn der uebergebene Wert nicht gefunden wurde, ansonsten 1
	 */
	public int setTraegheitsmomente( double d, int i ){
		// Codes other than 1 to 3 change nothing and return 0.
		switch( i ){
		case 1: this.dIyy = d; return 1;
		case 2: this.dIzz = d; return 1;
		case 3: this.dIxy = d; return 1;
		}
		return 0;
	}
	/** Abruf der Traegheitsmomente
	 * 
	 * @param i Abzurufendes Traegheitsmoment: 1==Iyy, 2==Izz, 3==Ixy
	 * @return	Abgerufenes Traegheitsmoment, falls der Wert nicht gefunden wurde: 0
	 */
	public double getTraegheitsmomente( int i ) {
		switch( i ) {
		case 1: return this.dIyy;
		case 2: return this.dIzz;
		case 3: return this.dIxy;
		}
		return 0;
	}
	
//
//	        CALCULATOR METHODS
//
//
	/** Berechnet den Abstand zwischen Anfang und Ende des Tragwerkes
	 * und speichert ihn als Laenge des Tragwerkes
	 */
	public void setLaenge() {
		// The bounds are rebuilt from scratch on every call. Example: supports at 0, 150 and 300
		// give start 0, end 300 and length 300.
		dEnde = -1;
		dStart = 10000;
		for (int i = 0; i < Aufl.size(); i++) {
			if (Aufl.get(i).getXPos() < dStart) {
				dStart = Aufl.get(i).getXPos();
			}
			if (Aufl.get(i).getXPos() > dEnde) {
				dEnde = Aufl.get(i).getXPos();
			}
			// Set inside the loop, so an empty support list leaves the previous length untouched.
			dLaenge = dEnde - dStart;
		}
	}
	public double getLaenge() {
		// A single support, or several supports at one position, yields 0.
		if (dLaenge > 0)
			return dLaenge;
		else
			// Es wurden keine Auflager angelegt.
			return 0;
	}

	
//
//	        X PARA (Add,Find,Change,Delete,...) METHODS
//

	/**
	 * Fügt dem Tragwerk ein Auflager hinzu
	 * 
	 * @param a Das Auflager, das hinzugefuegt werden soll
	 * @return true:	Das Auflager wurde erfolgreich angelegt.
	 * 			false:	Das Auflager wurde nicht erstellt, da es eine ungültige Position besitzt.
	 */
	public boolean addAuflager(Auflager a) {
		// Negative positions are rejected; x = 0 is allowed.
		if (a.getXPos() >= 0) {
			Aufl.add(a);
			setLaenge();
			return true;
		} else
			return false;
	}
	
	public Auflager getAuflager(int i) {
		return Aufl.get(i);
	}
	/**
	 * Returns the internal list itself, so changes made by the caller change the structure.
	 */
	public ArrayList<Auflager> getAuflagerList() {
		return Aufl;
	}

	/**
	 * Fügt dem Tragwerk eine Last hinzu
	 * 
	 * @param b		Die Last, welche dem Tragwerk hinzugefügt werden soll
	 * @return true:	Die Last wurde erfolgreich angelegt.
	 * 			false:	Die Last wurde nicht erstellt, da die Belastung ausserhalb
	 * 					des Tragwerkes liegt.
	 */
	public boolean addLast(Belastung b) {
		// Both ends must lie between start and end, inclusive. Example: with supports spanning 0
		// to 300, a load from 250 to 320 is rejected.
		if ((b.getStartpunkt() >= dStart && b.getStartpunkt() <= dEnde)
				&& (b.getEndpunkt() >= dStart && b.getEndpunkt() <= dEnde)) {
			Last.add(b);
			return true;
		} else
			return false;
	}
	public boolean removeLast( Belastung b ) {
		// Removes the first element equal to b.
		return Last.remove(b);
	}
	public Belastung getLast( int i ) {
		return Last.get(i);
	}
	public ArrayList<Belastung> getBelastungsList() {
		return Last;
	}
	/**
	 * Abruf der Berechnungen der einzelnen Belastungen
	 * @param typ Typ der Berechnung fuer die bestimmte Belastung
	 * @param nr Nummer der Belastung
	 * @return Funktion und zugehörige Parameter der angeforderten Belastung
	 */
	public Pelvivo getBelPelvivo(int typ, int nr) {
		// Indexed as [typ][nr]. Throws IndexOutOfBoundsException until the results have been
		// filled in.
		return BelPelvivo.get(typ).get(nr);
	}
	public ArrayList<Pelvivo> getBelPelvivoList( int typ ) {
		return BelPelvivo.get(typ);
	}
	public ArrayList<ArrayList<Pelvivo>> getBelPelvivoGes() {
		return BelPelvivo;
	}
	/**
	 * Abruf der Werte fuer den Funktionsplot der einzelnen Funktionstypen 
	 * @param typ Typ des Funktionsplots
	 * @param nr Nummer der Berechnung fuer die bestimmte Belastung
	 * @return Darstellungswerte der angeforderten Belastung
	 */
	public DarPelvivo getDarVerlauf(int typ, int nr) {
		return DarVerlauf.get(typ).get(nr);
	}
	public ArrayList<DarPelvivo> getDarVerlaufList( int typ ) {
		return DarVerlauf.get(typ);
	}
	public ArrayList<ArrayList<DarPelvivo>> getDarVerlaufGes(){
		return DarVerlauf;
	}
	/** Hinzufügen einer Resultierenden (Auflagerkraefte/Auflagermomente)
	 * 
	 * @param r Resultierende, die hinzugefuegt werden soll
	 */
	public void addResultierende(Resultierende r) {
		Res.add(r);
	}
	/** Abruf einer Resultierenden (Auflagerkraefte/Auflagermomente)
	 * 
	 * @param i Index der abzurufenden Resultierenden)
	 * @return	Abgerufene Resultierende
	 */
	public Resultierende getResultierende( int i ) {
		return Res.get(i);
	}
	public ArrayList<Resultierende> getResultierendeList() {
		return Res;
	}

	/**
	 * Bestimmt aus Resultierenden und Streckenlasten den Skalenwert des Koordinatensystems
	 * @return Skalenwert
	 */
	public double berResMax() {
		
		// The scale is the largest absolute x or y component among the reactions and the
		// distributed loads, rounded up to 100, 250, 500, 1000, 2500 or 5000. Example: a largest
		// value of 180 gives 250, and 0 gives 1000. Values above 5000 are returned unchanged.
		double max = 0;
		double zwMax = 0;
		for (int i = 0; i < getTragwerk().getResultierendeList().size(); i++) {
			if (Math.abs(getTragwerk().getResultierende(i).getYWertRes()) 
					> max) {
				max = Math.abs(getTragwerk().getResultierende(i).getYWertRes());
			}
			if (Math.abs(getTragwerk().getResultierende(i).getXWertRes())
					> max) {
				max = Math.abs(getTragwerk().getResultierende(i).getXWertRes());
			}
		}
		for (int i = 0; i < getTragwerk().getBelastungsList().size(); i++) {
			// Point loads, inclined point loads and moments do not enter the scale. Only the start
			// and end values of the remaining loads count, each multiplied by 100.
			if (getTragwerk().getLast(i).getType() != Belastung.Type.EINZELLAST
					&& getTragwerk().getLast(i).getType() != Belastung.Type.SEINZELLAST
					&& getTragwerk().getLast(i).getType() != Belastung.Type.MOMENT) {
				if (Math.abs(getTragwerk().getLast(i).getYWertAnfang() * 100) 
						> max) {
					max = Math.abs(getTragwerk().getLast(i).getYWertAnfang() * 100);
				}
				if (Math.abs(getTragwerk().getLast(i).getYWertEnde() * 100) 
						> max) {
					max = Math.abs(getTragwerk().getLast(i).getYWertEnde() * 100);
				}
				if (Math.abs(getTragwerk().getLast(i).getXWertAnfang() * 100)
						> max) {
					max = Math.abs(getTragwerk().getLast(i).getXWertAnfang() * 100);
				}
				if (Math.abs(getTragwerk().getLast(i).getXWertEnde() * 100) 
						> max) {
					max = Math.abs(getTragwerk().getLast(i).getXWertEnde() * 100);
				}
			}
		}
		
		if( max == 0) {
			zwMax = 1000;
		}
		if (max > 0 && max <= 100) {
			zwMax = 100;
		}
		if (max > 100 && max <= 250) {
			zwMax = 250;
		}
		if (max > 250 && max <= 500) {
			zwMax = 500;
		}
		if (max > 500 && max <= 1000) {
			zwMax = 1000;
		}
		if (max > 1000 && max <= 2500) {
			zwMax = 2500;
		}
		if (max > 2500 && max <= 5000) {
			zwMax = 5000;
		}
		if( max > 5000 ) {
			zwMax = max;
		}
		return zwMax;
	}
	
//
//		GENERAL METHODS
//

	/**
	 * Setzt alle Ergebnisse dieses Tragwerkes zurück
	 *
	 * @return 1
	 */
	public int resetBerechnungen() {
			// Fresh lists replace the old ones rather than clearing them. A list obtained earlier
			// from a getter keeps its old contents and no longer belongs to the structure.
			Res = new ArrayList<Resultierende>();
			BelPelvivo = new ArrayList<ArrayList<Pelvivo>>();
			DarVerlauf = new ArrayList<ArrayList<DarPelvivo>>();
		return 1;
	}
	
	/**
	 * Setzt das Tragwerk zurück, Laenge =0
	 *
	 * @return 1
	 */
	public int resetTragwerk() {
		// Grundlage zurücksetzen
		dLaenge = 0;
		dIyy = 1;
		dIzz = 1;
		dIxy = 0;
		// Belastungsdaten löschen
		Aufl = new ArrayList<Auflager>();
		Last = new ArrayList<Belastung>();
		resetBerechnungen();
		return 1;
	}
	
	public boolean getZeichneRes() {
		return zeichneRes;
	}
	public void setZeichneRes(boolean zeichneRes) {
		this.zeichneRes = zeichneRes;
	}
	
	/**
	 * Zeichnet das Tragwerk in gegebenem Graphicsobjekt
	 * 
	 * @param g Graphicsobjekt
	 */
	@Override
	public void paint(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		GraphicsHelper gH = new GraphicsHelper(g);
		gH.setAntialiasing(true);
		// allgemeiner Teil: Tragwerk wird als Linie durch die Auflager gezeichnet
		int[] yPos = new int[getAuflagerList().size()];
		int[] xPos = new int[getAuflagerList().size()];
		for (int i = 0; i < getAuflagerList().size(); i++) {
			// Positions are truncated to whole pixels. The line follows the supports in list
			// order, all at y = 0.
			xPos[i] = (int) getAuflager(i).getXPos();
			yPos[i] = 0;
		}
		g2.setColor(Color.BLACK);
		g2.setStroke(new BasicStroke(5, BasicStroke.CAP_BUTT,
				BasicStroke.JOIN_MITER));
		g2.drawPolyline(xPos, yPos, getAuflagerList().size());

		// Without results shown, the axis scale is fixed at 1000; with them it follows berResMax.
		// kS is always assigned before kS.paint, so it is never null there.
		if( zeichneRes == false ) kS = new Koordinatensystem( 150, 1000.0, true );
		
		if (zeichneRes) {
			kS = new Koordinatensystem( 150, berResMax(), true );
		}
		
		kS.paint(g);
	}
}
