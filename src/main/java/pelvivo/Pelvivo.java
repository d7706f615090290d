package pelvivo;

public class Pelvivo  {
	/* Aufbau der Lasten Flächengleichung: y = xExponent * xFaktor * yFaktor * start */
	private int exponentPelvivo;
	private double xFaktorPelvivo;
	/*Hilfsdaten zur Bestimmung von Q, M und D */
	private double yFaktorPelvivo;
	private double startPelvivo;
	
	/**
	* Der Konstruktor setzt alle Daten zurück
	*/
	public Pelvivo() {
		// Resetting gives start -1, so a default instance differs from one built with all-zero
		// arguments.
		reset();
	}
	
	/**
	* Der Konstruktor setzt alle Membervariablen
	* @param exponentPelvivo Exponent der Last
	* @param xFaktorPelvivo Faktor der Last
	* @param yFaktorPelvivo yFaktor der Last 
	* @param startPelvivo Startpunkt der Last auf der x-Achse
	*/
	public Pelvivo(int exponentPelvivo, double xFaktorPelvivo, double yFaktorPelvivo, double startPelvivo) {
		this.exponentPelvivo = exponentPelvivo;
		this.startPelvivo = startPelvivo;
		this.xFaktorPelvivo = xFaktorPelvivo;
		this.yFaktorPelvivo = yFaktorPelvivo;
	}
	
	/**
	* Methode zum Setzen aller Membervariablen auf beliebige Werte
	*@param exponentPelvivo Exponent der Last 
	*@param xFaktorPelvivo Faktor der Last
	*@param yFaktorPelvivo yFaktor der Last 
	*@param startPelvivo Startpunkt der Last auf der x-Achse
	*/
	public void setPelvivo(int exponentPelvivo, double xFaktorPelvivo, double yFaktorPelvivo, double startPelvivo) {
		// All four fields are overwritten together, in the same parameter order as the
		// constructor.
		this.exponentPelvivo = exponentPelvivo;
		this.xFaktorPelvivo = xFaktorPelvivo;
		this.yFaktorPelvivo = yFaktorPelvivo;
		this.startPelvivo = startPelvivo;
	}
	
	public int getExponentPelvivo() {
		return exponentPelvivo;
	}
	
	public double getXFaktorPelvivo() {
		return xFaktorPelvivo;
	}
	
	public double getYFaktorPelvivo() {
		return yFaktorPelvivo;
	}
	
	public double getStartPelvivo() {
		return startPelvivo;
	}
	
	public void printPelvivo() {
		System.out.println("Exponent: " + exponentPelvivo + "   X-Faktor: " + xFaktorPelvivo + "   Y-Faktor: " + yFaktorPelvivo + "     Start: " + startPelvivo);
	}
	
	/** Setzt alle Daten zurück*/
	public void reset() {
		exponentPelvivo = 0;
		xFaktorPelvivo  = 0;
		yFaktorPelvivo  = 0;
		// Start is -1 while every other field is 0.
		startPelvivo   = -1;
	}
}
