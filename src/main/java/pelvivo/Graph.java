package pelvivo;

import zendabex.Tragwerk;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import painting.GraphicsHelper;
import painting.Paintable;
import painting.Position;

public class Graph implements Paintable{

	/**
	  * Enum zur Bestimmung des Vektorverlaufs
	  */
	public enum Type{
		qVERLAUF,
		QUERKRAFT,
		MOMENT,
		VERDREHUNG,
		DURCHSENKUNG,
		NORMALKRAFT; 
		
		//Gibt Typ des Graphen an. 
		public static Type identify(int i) {
			// Maps 0..5 in declaration order. Any other value falls back to qVERLAUF instead of
			// failing.
			switch (i){
				case 0: return Type.qVERLAUF;
				case 1: return Type.QUERKRAFT;
				case 2: return Type.MOMENT;
				case 3: return Type.VERDREHUNG;
				case 4: return Type.DURCHSENKUNG;
				case 5: return Type.NORMALKRAFT;
			}
			return Type.qVERLAUF;
		}
	}
	
	// Grösse des Graphenvektors
	private int[] yWerte;
	// Farbe des Graphenvektors in Farbanhängigkeit zum Typen
	private Type type;
	// x-Wert der Koordinatenanzeige
	private int[] xWerte;
	/* xPositionen der Maxima einer Funktion */
	private int[] maxX = new int[0];
	/* y Werte der zu den xPositionen gehörenden Maxima */
	private double[] maxWerte = new double[0];
	/* Positionen der Nullstellen */
	private int[] Nullstellen = new int[0];
	/* Aufruf des Trägerobjektes */
	Tragwerk Trag=Tragwerk.getTragwerk();
	
	public Graph() {}
	
	/**
	  * Konstruktor zur Festlegung aller Eigenschaften
	  * @param yWerte Graphenvektor
	  * @param type Typ der Darstellung
	  */
	public Graph(int[] yWerte, Graph.Type type) {
		this();
		setGraph(yWerte,type);
		}
	
	/**
	  * Liest in die initiale Graphenfunktion diese Daten ein. 
	  * @param yWerte Graphenvektor
	  * @param type Typ der Darstellung
	  */
	public void setGraph(int[] yWerte, Graph.Type type){
		// There is one x step per sample, so xWerte is 0..n-1 and the graph is n pixels wide.
		// yWerte is kept by reference.
		xWerte = new int[yWerte.length];
		this.type=type;
		for(int i=0; i<yWerte.length; i++){
			xWerte[i]=i;
		}
		this.yWerte=yWerte;
	}
	
	
	/**
	  * Zeichnet den Graphen
	  * @param graphics Graphic zur Konvertierung des Graphics-Objektes
	  */
	@Override
	public void paint(Graphics graphics) {
 		
		int stiffness= 2100000;
 		
 		// setGraph must run before painting; with the default constructor xWerte is null.
 		Graphics2D g2 = (Graphics2D) graphics;
 		GraphicsHelper helper = new GraphicsHelper(graphics);
 		helper.setAntialiasing(true);
 		
 		//Zeichnet die Koordinatenachsen 
 		g2.setColor(Color.BLACK);
 		
 		// Y-Achse
 		g2.setStroke(new BasicStroke(2,BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
		g2.drawLine(0,-150,0,135);
		// X-Achse
		g2.setStroke(new BasicStroke(2,BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
		g2.drawLine(-10,0,xWerte.length,0);
		// Pfeil für die Y-Achse
		helper.drawArrowFrom(new Position(0,-150,-Math.PI/2), 4);
	    
		// Markierungen für die positive und negative Achse beider Koordinatenachsen
		helper.drawString("+", 30, new Position(-25,-77, 0.0));
		helper.drawString("_", 30, new Position(-25, 77, 0.0));
		
		
		// Markiert alle Nullstellen der Funktion
		int index=0;
		while(index < Nullstellen.length){
			// A zero at 0 or at the beam length is skipped; later entries are still drawn.
			if(Nullstellen[index] == 0 || Nullstellen[index] == (int)(Trag.getLaenge())){
				index++;
			} else {
				g2.setStroke(new BasicStroke(1,BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
				g2.setColor(Color.LIGHT_GRAY);
				g2.drawLine(Nullstellen[index],200,Nullstellen[index],-200);
				Position position = new Position(Nullstellen[index]+5,-160,0.0);
				// x is in 1/100 m: 250 shows as "2.5m".
				helper.drawString(String.valueOf(Nullstellen[index]/100.0) + "m", 15, position);
				index++;
			}
		}
		// Pro Maxima gibt es genau einen Balken
		index =0;
		// A line is drawn only where the next maximum is not the adjacent x, so a run like 10, 11,
		// 12 gets one line at 12. The last entry never gets a line here.
		while(index < maxX.length-1){
			g2.setStroke(new BasicStroke(1,BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
			g2.setColor(Color.LIGHT_GRAY);
			if(maxX[index]+1 != maxX[index+1] ){
				g2.drawLine(maxX[index],200,maxX[index],-200);
				Position position = new Position(maxX[index]+5,-160,0.0);
				helper.drawString(String.valueOf(maxX[index]/100.0) + "m", 15, position);
			} 
				index++;
		}
		
		// Gibt jedem Maxima einen Text bei
		index =0;
		while(index < maxX.length){
			g2.setStroke(new BasicStroke(1,BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
			// The label sits 10 px beyond the curve on its own side: y = 40 gives 50, and y = -40
			// gives -50, then -57.5 after the move below. Every maxX entry must be a valid index
			// into yWerte.
			Position position = new Position(maxX[index]-10, Math.signum(yWerte[maxX[index]])*(Math.abs(yWerte[maxX[index]])+10),0.0);
			if(Math.signum(yWerte[maxX[index]]) == -1){
				position.move(0.0, -7.5);
			}
			if(Math.signum(yWerte[maxX[index]]) == 0){
				position.move(0.0, -17.5);
			}
			double value = 0;
			if(type == Type.QUERKRAFT){
				value = maxWerte[index];
				g2.setColor(Color.BLUE);
				// Rounds to two decimals: 12.345 shows as 12.35.
				helper.drawString(String.valueOf(((double)Math.round(value*100))/100) + "N", 15, position);
			}
			if(type == Type.MOMENT){
				// Moment values are divided by 100 for display: 15000 shows as 150.0 Nm.
				value = maxWerte[index]/100.0;
				g2.setColor(Color.RED);
				helper.drawString(String.valueOf(((double)Math.round(value*100))/100) + "Nm", 15, position);
			}		
			if(type == Type.VERDREHUNG){
				value = Math.toDegrees(maxWerte[index]/10000.0/stiffness);
				g2.setColor(Color.DARK_GRAY);
				helper.drawString(String.valueOf(((double)Math.round(value*10000))/10000) + "°", 15, position);
			}
			if(type == Type.DURCHSENKUNG){
				// maxWerte is double, so this division does not truncate.
				value = (maxWerte[index]/1000000)/stiffness*1000.0;
				g2.setColor(Color.GREEN);
				helper.drawString(String.valueOf(((double)Math.round(value*1000))/1000) + "mm" , 15, position);
			}
			if(type == Type.NORMALKRAFT){
				value = maxWerte[index];
				g2.setColor(Color.CYAN);
				helper.drawString(String.valueOf(((double)Math.round(value*100))/100) + "N" , 15, position);
			}	
			index++;
		}
		
 		// Zeichnet X-Vektor mit Y-Vektor
		
		if(type == Type.QUERKRAFT){
 			g2.setColor(Color.BLUE); 
 		}
		if(type == Type.MOMENT){
			g2.setColor(Color.RED);
		}	
		if(type == Type.VERDREHUNG){
			g2.setColor(Color.DARK_GRAY);
		}
		if(type == Type.DURCHSENKUNG){
			g2.setColor(Color.GREEN);
		}	
		if(type == Type.NORMALKRAFT){
			g2.setColor(Color.CYAN);
		}
 		g2.setStroke(new BasicStroke(2,BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
 		// Draws xWerte.length points, so yWerte must be at least that long. setYWerte does not
 		// resize xWerte.
 		g2.drawPolyline(xWerte,yWerte,xWerte.length); 
 		
 	}

	/** 
	 * Gibt Typ des Graphen an
	 * @return type Enumeralwert des Typs
	 */
	public Type getType() {
		return type;
	}

	/**
	 * Methode zu Setzen des Graphen-Typs
 	 * @param type Typ des Graphen
 	 */
	public void setType(Type type) {
		this.type = type;
	}

	/**
	 * Gibt die xPositionen der Maximalpunkte zurück
	 * @return maxX 
	 */
	public int[] getMaxX() {
		// Returns the live array, not a copy.
		return maxX;
	}

	/**
	 * @return Alle Maximalwerte 
	 */
	public double[] getMaxWerte() {
		return maxWerte;
	}
	
	/**
	 * Methode zum Hinzufügen eines Maximums
	 * @param position Position des Maximums
	 * @param value Wert des Maximums
	*/ 
	public void addMax(int position, double value){
		// Each call grows both arrays by one, keeping maxX and maxWerte the same length and
		// index-aligned.
		int[] oldMaxX = new int[maxX.length];
		double[] oldMaxWerte = new double[maxWerte.length];
		for(int i = 0; i < maxX.length; i++){
			oldMaxX[i] = maxX[i];
			oldMaxWerte[i] = maxWerte[i];
		}
		maxX = new int[oldMaxX.length+1];
		maxWerte = new double[oldMaxX.length+1];
		for(int i = 0; i < oldMaxX.length; i++){
			maxX[i] = oldMaxX[i];
			maxWerte[i] = oldMaxWerte[i];
		}
		maxX[oldMaxX.length] = position;
		maxWerte[oldMaxX.length] = value;
	}
	
	/**
	 * @return Nullstellen
	 */
	public int[] getNullstellen() {
		return Nullstellen;
	}

	/**
	 * Methode zum Setzen der Nullstellen
	 * @param nullstellen Nullpositionen sind die Positionen, bei denen die Nullen liegen
	 */
	public void setNullstellen(int[] nullstellen) {
		Nullstellen = nullstellen;
	}
	
	/**
	 * Methode zum Setzen einer Nullstelle
	 * @param nullstelle 
	 */
	public void addNullstellen(int nullstelle){
		// Each call grows the array by one; duplicates are kept.
		int[] oldNullstellen = new int[Nullstellen.length];
		for(int i = 0; i < Nullstellen.length; i++){
			oldNullstellen[i] = Nullstellen[i];
		}
		Nullstellen = new int[oldNullstellen.length+1];
		for(int i = 0; i < oldNullstellen.length; i++){
			Nullstellen[i] = oldNullstellen[i];
		}
		Nullstellen[oldNullstellen.length] = nullstelle;
	}
	
	/**
	 * @return yWerte der Funktion
	 */
	public int[] getYWerte() {
		return yWerte;
	}
	
	/** 
	 * @param yWerte Y-Werte der Funktion
	 */
	public void setYWerte(int[] yWerte) {
		this.yWerte = yWerte;
	}
	
	/**
	 * @return Y-Wert zu xPosition
	 */
	public int getYWert(int position) {
		return yWerte[position];
	}

}
