package design;

import zendabex.Tragwerk;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;

import listeners.AuflagerChangeListener;

/* Beschreibung:Öffnet Fenster zur Veränderung des Tragwerks
*/

public class TragwerksAenderungsDialog extends JDialog {
	
	private static final long serialVersionUID = 1L;

	/*Abfragen des Trägerobjektes und dessen CountWerte*/
	private Tragwerk Trag = Tragwerk.getTragwerk(); 

	/* Dialog */
	Container c;
	/* Panel für Speicherung der Eingabefelder */
	JPanel jp1;
	/* Pancl für speicherung des Buttons */
	JPanel jp2;
	/* Labels für die Eingabefelder anzeige */
	JLabel [] label = new JLabel [Trag.getAuflagerList().size()-1];
	/* Slider für die Positionen */
	JSlider [] Position = new JSlider[Trag.getAuflagerList().size()-1];
	/* Aktuelle Position (Übereinstimmend mit Lage des Sliders */
	JLabel [] PosAktuell = new JLabel [Trag.getAuflagerList().size()-1];
	/*Bestätigungsbutton */
	JButton jb = new JButton("Übernehmen");


	/**
	* Setzt die Eigenschaften des Fensters 
	*/
	public TragwerksAenderungsDialog() {
		// Field initialisers run before this body, so the three arrays are already sized as the
		// support count minus one. With fewer than two supports, the array creation or the
		// length-slider slot fails before the dialog exists.
		setDesign();
		setListeners();
		setModal(true); 
		setSize(400,250); 
		setLocation(200,500); 
		// pack() recomputes the window size from the components, so it overrides the setSize call
		// above.
		pack();
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		// The dialog is modal, so this call blocks the caller until the dialog is hidden or
		// disposed.
		this.setVisible(true);
	}
	  

	 /**
	  * Speziefiziert das Design des Fensters
	  * Sorgt für ein dynamisches Anpassen der Sliderposition und der Sliderbenennung.
	  */
	private void setDesign() {
		c = this.getContentPane();
		jp1 = new JPanel(); 
		jp2 = new JPanel();
		
		/**Dynamische Slideranzeige für Auflagerverschiebung*/
		jp1 = new JPanel(new GridLayout(Trag.getAuflagerList().size()-1,3)); 
		// Only inner supports 1 to size-2 get a slider; the first and last support have none.
		// Support i uses slot i-1, which leaves slot size-2 for the length slider.
		for(int i=1; i<Trag.getAuflagerList().size()-1; i++){
			label[i-1] = new JLabel("Auflager " + i + ": Position");
			// JSlider rejects a start value outside 0..length, so each inner support must lie
			// within the current beam length. Positions are in 1/100 m: 250 shows as 2.5.
			Position[i-1] = new JSlider(0,(int)Trag.getLaenge(), (int)Trag.getAuflager(i).getXPos() );
			PosAktuell[i-1] = new JLabel(String.valueOf((Trag.getAuflager(i).getXPos())/100.0));
			PosAktuell[i-1].setName("Auflager" + i); // Setzt Unsichtbaren Namen des JLabels auf "Auflager" + zugehöriges Auflager +number
			jp1.add(label[i-1]);
			jp1.add(Position[i-1]);
			jp1.add(PosAktuell[i-1]);
		}
		/*Slider für die Balkenlänge*/
		label[Trag.getAuflagerList().size()-2] = new JLabel("Länge(in m):");
		// The minimum is the rightmost counted support or load point, so the beam cannot be
		// shortened past them. JSlider throws if that minimum exceeds 500 or the current length
		// lies outside the range.
		Position[Trag.getAuflagerList().size()-2] = new JSlider(this.getMinSize(),500, (int)Trag.getLaenge());
		PosAktuell[Trag.getAuflagerList().size()-2] = new JLabel(String.valueOf((Trag.getLaenge())/100.0));
		jp1.add(label[Trag.getAuflagerList().size()-2]);
		jp1.add(Position[Trag.getAuflagerList().size()-2]);
		jp1.add(PosAktuell[Trag.getAuflagerList().size()-2]);
		c.add(jp1, BorderLayout.CENTER); 
		
		//BorderLayout 
		jp2.add(jb);
		c.add(jp2, BorderLayout.SOUTH);
	}

	/**
	* Setzt die Listener für den Bestätigungsbutten und für die Slider
	*/
	private void setListeners() {
		ActionListener closeListener = new ActionListener() {
			//actionPerformed() wird ausgeführt, wenn
			//ein Klick auf den Button stattfand.
			@Override
			public void actionPerformed(ActionEvent event) {
				// Hiding ends the modal wait in the constructor; the window-close button disposes
				// the dialog instead.
				setVisible(false); // ausblenden des Fensters
			}
		};
		/*Bestimmt Change Listener für Slider */
		for(int i=1; i<Trag.getAuflagerList().size()-1; i++){
			// The listener receives the support index i, which is one more than the slider slot.
			// The length slider below receives size-1, the index of the last support.
			Position[i-1].addChangeListener(new AuflagerChangeListener(i,this));
		}
		/*Bestimmt Change Listener für Slider */
		Position[Trag.getAuflagerList().size()-2].addChangeListener(new AuflagerChangeListener(Trag.getAuflagerList().size()-1,this));
		/*Bestimmt Action Listener für Annahme Button*/
		jb.addActionListener(closeListener);
	}

	/**
	  * Ermittelt das Minimum des Längen-Sliders anhand der gesetzten Lasten und Auflager
	  * @return  Das Ergebnis (das Minimum des Längen-Sliders) als int
	  */
	private int getMinSize() {
		// Starting at 0 means empty lists give a minimum of 0. Only supports with at least one
		// true degree of freedom count, and all values are cut to int.
		int max = 0;
		/*Sucht Maximum der Auflager*/
		for(int index=0; index < Trag.getAuflagerList().size(); index++ ){
		  	if((Trag.getAuflager(index).getFreiheitsgrad(0)||Trag.getAuflager(index).getFreiheitsgrad(1)||Trag.getAuflager(index).getFreiheitsgrad(2) ) && Trag.getAuflager(index).getXPos()> max){
		  		max = (int)Trag.getAuflager(index).getXPos();
		  	}
		}
		/*Sucht Maximum der Last(anfang vs ende)*/
		for(int index=0; index < Trag.getBelastungsList().size(); index++ ){
			if(Trag.getBelastungsList().get(index).getStartpunkt() > max){
				max = (int)Trag.getBelastungsList().get(index).getStartpunkt();
			}
			if(Trag.getBelastungsList().get(index).getEndpunkt() > max){
				max = (int)Trag.getBelastungsList().get(index).getEndpunkt();
			}
		}
		return max;
	}

	/**
	  * @return	Position[] , Liste der Dialog-Slider als JSlider[]
	  */
	public JSlider[] getPositionList() {
		// Returns the live array, so changes to it are seen by the dialog.
		return Position;
	}

	/**
	  * Macht einen Slider an bestimmter Position verfügbar
	  * @param index	ermittelt die Stelle des Arrays
	  * @return	Position[index] 
	  */
	public JSlider getPosition(int index) {
		return Position[index];
	}

	/**
	  * Tauscht einen Slider gegen einen neuen Slider aus
	  * @param index, slider
	  */
	public void setPosition(int index, JSlider slider) {
		Position[index] = slider;
	}

	/**
	  * @return PosAktuell, die Labels der aktuellen Positionen als JLabel[]
	  */
	public JLabel[] getPosAktuellList() {
		return PosAktuell;
	}

	/**
	  * liste aktueller Labels 
	  * @return PosAktuell[index], Liste der JLabels
	  */
	public JLabel getPosAktuell(int index) {
		return PosAktuell[index];
	}

	/**
	  * ändert Labels
	  * @param posAktuell neue JLabels
	  */
	public void setPosAktuell(JLabel[] posAktuell) {
		PosAktuell = posAktuell;
	}
	  
}
