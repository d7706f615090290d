package pelvivo;

public class DarPelvivo {

	private double xWert;
	private double yWert;
	/*Lagen: x-Werte -> 1; y-Werte -> 2 */
	private int Lage;
	
	/**
	* Konstruktor, der direkt die Lage und Position des DarFoepplschen Dreiecks
	* setzt
	* @param xWert Position des DarFoepplschen X-Wertes
	* @param yWert Position des DarFoepplschen Y-Wertes
	* @param Lage Lage des Dreiecks (Lage 1 für waagerechte Linie, Lage 2 für
	*        senkrechte Linie
	*/
	public DarPelvivo(double xWert, double yWert, int Lage) {
		this.xWert = xWert;
		this.yWert = yWert;
		this.Lage = Lage;
	}
	
	/**
	 * Methode zum Setzen der x und y Position des DarFoepplschen Dreiecks
	* @param xWert Position auf der x-Achse
	* @param yWert Position auf der y-Achse
	*/
	public void setDarPelvivo(double xWert, double yWert) {
		this.xWert = xWert;
		// Only y is rounded to three decimals, e.g. 1.23456 becomes 1.235. x and the constructor's
		// values are stored unrounded.
		this.yWert = (Math.round(yWert*1000))/1000.0;
	}
	
	public double getXWert() {
		return xWert;
	}
	
	public double getYWert() {
		return yWert;
	}
	
	public int getLage() {
		return Lage;
	}
	
	/**
	* Gibt die Position des DarFoepplschen Dreiecks aus
	*/
	public void printDarPelvivo() {
		System.out.println("X-Wert: " + xWert + "   Y-Wert: " + yWert + "   Lage: " + Lage);
	}
	
	/**
	* setzt alle Eigenschaften zurück
	*/
	public void reset() {
		xWert = 0;
		yWert = 0;
		// -1 matches neither of the Lage values 1 or 2.
		Lage = -1;
	}

}
