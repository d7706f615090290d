/*
 * Modal dialog that lets the user set one load of the type given to the constructor, shows it as a
 * preview, and adds it to the shared structure when confirmed. setDesign places only the slider
 * rows that this load type needs. Every slider or radio-button change runs setLast, which rebuilds
 * the load from the current slider values. Through updateFaps, setLast then adds the load to the
 * structure, recalculates, refreshes the four function panels and removes the load again. Only the
 * add button keeps the load, and both buttons recalculate and hide the dialog.
 */
package design;

import rendadex.Belastung;
import rendadex.Dreieckslast;
import rendadex.Einzellast;
import rendadex.Flaechenlast;
import rendadex.Moment;
import rendadex.SEinzellast;
import rendadex.Trapezlast;

import zendabex.Calculator;
import zendabex.MainFrame;
import zendabex.Tragwerk;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class BelastungsEingabeDialog extends JDialog
{
	private static final long serialVersionUID = 1L;
	/**
	 * Shared structure returned by Tragwerk.getTragwerk(); loads are added to it for preview and
	 * for good, and its length sets the upper end of both position sliders.
	 */
	private Tragwerk 	Trag = Tragwerk.getTragwerk();
	private Calculator calk = new Calculator();
	/**
	 * Load currently previewed; setLast replaces it on every change, so code that unregisters it
	 * from the drawing must do so before the reference is overwritten.
	 */
	private Belastung 	last;
	private Belastung.Type		type;
	
	Container 		content;
	JPanel 			jp1;
	JPanel 			jp2;
	JPanel 			jp3;
	
	ButtonGroup 	bg 			= new ButtonGroup	();
	JRadioButton 	rbY 		= new JRadioButton	();
	JRadioButton 	rbX 		= new JRadioButton	();
	JLabel			label1		= new JLabel		("Anfangsposition(in m):");
	/**
	 * Field initializers run in declaration order, so Trag is already set here; the range is 0 to
	 * the structure length cut to an int, and setLast shows the value divided by 100.0, e.g. 250
	 * shows 2.5.
	 */
	JSlider			AnfangsPos	= new JSlider		(0,  (int)Trag.getLaenge(), 0);
	JLabel			AnfangsPosAktuell = new JLabel	();
	JLabel			label2		= new JLabel		("Anfangswert(in N/m):");
	/**
	 * Value sliders span -1000 to 1000 so loads of either sign can be set; the add button treats 0
	 * as not yet set.
	 */
	JSlider			AnfangsWert	= new JSlider		(-1000, 1000, 0);
	JLabel			AnfangsWertAktuell = new JLabel	();
	JLabel			label3		= new JLabel		("Endposition (in m):");
	JSlider			EndPos		= new JSlider		(0,  (int)Trag.getLaenge(), 0);
	JLabel			EndPosAktuell = new JLabel		();
	JLabel			label4		= new JLabel		("Endwert(in N/m):");
	JSlider			EndWert		= new JSlider		(-1000, 1000,0);
	JLabel			EndWertAktuell = new JLabel		();
	JLabel			label5		= new JLabel		("Winkel (in°):");
	/**
	 * Angle starts at 90; an angle of 0 blocks adding a SEinzellast.
	 */
	JSlider			Winkel		= new JSlider		(0, 360,90);
	JLabel			WinkelAktuell	= new JLabel	();
	JLabel			label6		= new JLabel		("Betrag (in N):");
	JSlider			Betrag		= new JSlider		(0, 1000,0);
	JLabel			BetragAktuell	= new JLabel	();
	JLabel			leeresTextfeld = new JLabel		();
	
	JButton 		jb 			= new JButton		("Hinzufügen");
	JButton 		jb2			= new JButton		("Schließen");
	
	//--------------------Konstruktor--------------------------------------
	public BelastungsEingabeDialog(Belastung.Type type, String title)
	{
		// The type must be stored before setLast runs, because setLast switches on this field, not
		// on the parameter.
		this.type = type;
		// Components are placed first and listeners attached next; setLast then fills the value
		// labels and builds the first preview load before the dialog appears.
		setDesign(type);
		setListeners();
		setLast();
		setTitle(title);		
		// Because the dialog is modal, the setVisible(true) call below blocks the caller until one
		// of the buttons hides the dialog.
		setModal(true);
		setSize(400, 250);
		setLocation(200,500);
		pack();
		// The window's close control does nothing, so the dialog can only be left through the two
		// buttons, each of which refreshes the function panels.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		setVisible(true);
	
	}
	
	//----------------aufgebauter Dialog----------------------------------------
	
	private void setDesign(Belastung.Type type)
	{
		content 	= getContentPane();
		jp1			= new JPanel();
		jp3			= new JPanel();
			
		// This replaces the button created at the field; it happens before setListeners, so the
		// listeners attach to the buttons that are actually shown.
		rbX			= new JRadioButton	("Rendadex als Normalkraft");
		bg.add		(rbX);
		jp1.add		(rbX);
		rbY			= new JRadioButton	("Rendadex als Querkraft",true);
		bg.add		(rbY);
		jp1.add		(rbY);
	
		jp3.add		(jb);
		jp3.add		(jb2);
		content.add	(jp3, BorderLayout.SOUTH);
		
		// Each case fills a grid with one row of three cells (label, slider, current value) per
		// quantity the load type uses; for single loads and moments the generic labels are
		// renamed, since only a position and one value apply.
		switch(type)
		{
			case EINZELLAST:
				jp2			= new JPanel		(new GridLayout (2,3));
				content.add	(jp2, BorderLayout.CENTER);
				label1.setText("Position");
				jp2.add		(label1);
				jp2.add		(AnfangsPos);
				jp2.add		(AnfangsPosAktuell);
				jp2.add		(label2);
				jp2.add		(AnfangsWert);
				jp2.add		(AnfangsWertAktuell);
				label2.setText("Wert(in N)");
				content.add	(jp1, BorderLayout.NORTH);
				break;	
			case FLAECHENLAST:
				jp2			= new JPanel		(new GridLayout (3,3));
				content.add	(jp2, BorderLayout.CENTER);
				jp2.add		(label1);
				jp2.add		(AnfangsPos);
				jp2.add		(AnfangsPosAktuell);
				jp2.add		(label3);
				jp2.add		(EndPos);
				jp2.add		(EndPosAktuell);
				jp2.add		(label2);
				jp2.add		(AnfangsWert);
				jp2.add		(AnfangsWertAktuell);
				label2.setText("Wert(in N/m)");
				content.add	(jp1, BorderLayout.NORTH);
				break;	
			case DREIECKSLAST:
				jp2			= new JPanel		(new GridLayout (3,3));
				content.add	(jp2, BorderLayout.CENTER);
				jp2.add		(label1);
				jp2.add		(AnfangsPos);
				jp2.add		(AnfangsPosAktuell);
				jp2.add		(label3);
				jp2.add		(EndPos);
				jp2.add		(EndPosAktuell);
				jp2.add		(label4);
				jp2.add		(EndWert);
				jp2.add		(EndWertAktuell);
				content.add	(jp1, BorderLayout.NORTH);
				break;					
			case TRAPEZLAST:
				jp2			= new JPanel		(new GridLayout (4,3));
				content.add	(jp2, BorderLayout.CENTER);
				jp2.add		(label1);
				jp2.add		(AnfangsPos);
				jp2.add		(AnfangsPosAktuell);
				jp2.add		(label3);
				jp2.add		(EndPos);
				jp2.add		(EndPosAktuell);
				jp2.add		(label2);
				jp2.add		(AnfangsWert);
				jp2.add		(AnfangsWertAktuell);
				jp2.add		(label4);
				jp2.add		(EndWert);
				jp2.add		(EndWertAktuell);
				content.add	(jp1, BorderLayout.NORTH);
				break;			
			case MOMENT:
				jp2			= new JPanel		(new GridLayout (2, 3));
				content.add	(jp2, BorderLayout.CENTER);
				label1.setText("Position");
				jp2.add		(label1);
				jp2.add		(AnfangsPos);
				jp2.add		(AnfangsPosAktuell);
				jp2.add		(label2);
				jp2.add		(AnfangsWert);
				jp2.add		(AnfangsWertAktuell);
				label2.setText("Wert(in Nm)");
				break;
			case SEINZELLAST:
				jp2			= new JPanel		(new GridLayout (3, 3));
				content.add	(jp2, BorderLayout.CENTER);
				label1.setText("Position");
				jp2.add		(label1);
				jp2.add		(AnfangsPos);
				jp2.add		(AnfangsPosAktuell);
				// A SEinzellast uses the magnitude and angle sliders instead of start and end
				// values.
				jp2.add		(label6);
				jp2.add		(Betrag);
				jp2.add		(BetragAktuell);
				jp2.add		(label5);
				jp2.add		(Winkel);
				jp2.add		(WinkelAktuell);
				break;
			default:
				last = new Flaechenlast();
				break;
		};
	}
	//------------------Listener------------------------------------------------------------------------
	private void setListeners() {

		ChangeListener valueListener	= new ChangeListener() {
			//----------------------------------------------------------------------------------------------------------------------> anzeigen/Entfernen
			final public void stateChanged(ChangeEvent ce)
			{
				// The old preview is removed from the main drawing before setLast replaces the
				// reference, and the new one is registered afterwards, so only the current load is
				// drawn.
				MainFrame.getPdi().unregisterPaintable(last);
				setLast();
				MainFrame.getPdi().registerPaintable(last);
			}
		};
		
		ActionListener addListener		= new ActionListener()
		{
			// The load is added only when none of the type-specific rejections hold; each term
			// reads "not this type, or this bad input". For example, a TRAPEZLAST with start value
			// 200 and end value -100 has different signs, so it is rejected and the else branch
			// shows the sign message.
			public void actionPerformed(ActionEvent ae) 
			{
				//----------> Bedingungen zur Hinzugügung einer Last zur Liste der Last
				
				if(!(((last.getType() != Belastung.Type.MOMENT)||(AnfangsWert.getValue()==0))&&
				  ((last.getType() != Belastung.Type.EINZELLAST)||(AnfangsWert.getValue()==0)) &&
				  ((last.getType() != Belastung.Type.FLAECHENLAST)||(AnfangsWert.getValue()==0)||(AnfangsPos.getValue() == EndPos.getValue())) &&
				  ((last.getType() != Belastung.Type.TRAPEZLAST)||(EndWert.getValue() == 0)||(AnfangsWert.getValue()==0)|| Math.signum(AnfangsWert.getValue())!=Math.signum(EndWert.getValue())||(AnfangsPos.getValue() == EndPos.getValue())) &&
				  ((last.getType() != Belastung.Type.DREIECKSLAST)||(EndWert.getValue() == 0)||(AnfangsPos.getValue() == EndPos.getValue())) &&
				  ((last.getType() != Belastung.Type.SEINZELLAST)||(Betrag.getValue() ==0)||(Winkel.getValue() == 0))) )
				{
					// The previewed object itself is kept, and recalculating with it included
					// gives the panels their final curves.
					Trag.addLast(last);
					calk.calculateAll(Trag);
					
					// Lists 1 to 4 of the structure go to function panels 0 to 3.
					for(int i=0; i<4; i++)
					{
						MainFrame.getFap()[i].setFunktionsAusgabePanel(Trag.getDarVerlaufList(i+1));
					}
					// Hiding the dialog ends the blocking setVisible call in the constructor.
					setVisible(false);
				}
				
				//--------> Sonderfälle der Eingaben der Lasten
				else
				{					
					// Messages overwrite the current-value text of the offending rows; the next
					// slider change runs setLast, which writes the numbers back.
					if(EndWert.isEnabled()&&(EndWert.getValue() == 0))
					{					
						EndWertAktuell.setText("Bitte Wert einstellen");
					}
					if(AnfangsWert.isEnabled()&&(AnfangsWert.getValue()==0))
					{
						AnfangsWertAktuell.setText("Bitte Wert einstellen");
					}
					if(AnfangsPos.isEnabled()&&(AnfangsPos.getValue()==EndPos.getValue())&&((last.getType()!=Belastung.Type.MOMENT)&&(last.getType()!=Belastung.Type.EINZELLAST)))
					{					
						AnfangsPosAktuell.setText("Gleicher Start- und Endwert");
					}
					// Math.signum(0) is 0, so a zero start or end value also counts as a sign
					// mismatch here.
					if(last.getType() == Belastung.Type.TRAPEZLAST && Math.signum(AnfangsWert.getValue())!=Math.signum(EndWert.getValue()))
					{
						AnfangsWertAktuell.setText("Bitte Werte mit gleichen Vorzeichen");
					}
					if((last.getType()==Belastung.Type.SEINZELLAST)&&Betrag.getValue() ==0)
					{
						BetragAktuell.setText("Bitte Wert einstellen");
					}
					if((last.getType()==Belastung.Type.SEINZELLAST)&&Winkel.getValue() ==0)
					{
						WinkelAktuell.setText("Bitte Wert einstellen");
					}
				}
			}
		};
			
		ActionListener closeListener	= new ActionListener()
			{
				public void actionPerformed(ActionEvent ae) 
				{				  	
						// updateFaps has already taken the preview out of the structure, so this
						// recalculation shows only the loads that were committed.
						calk.calculateAll(Trag);
						for(int i=0; i<4; i++)
						{
							MainFrame.getFap()[i].setFunktionsAusgabePanel(Trag.getDarVerlaufList(i+1));
						}
						
						MainFrame.getPdi().unregisterPaintable(last);
						setVisible(false);
				}
			};
			
		AnfangsPos.addChangeListener(valueListener);
		AnfangsWert.addChangeListener(valueListener);
		EndPos.addChangeListener(valueListener);
		EndWert.addChangeListener(valueListener);
		Winkel.addChangeListener(valueListener);
		Betrag.addChangeListener(valueListener);
		// A ChangeListener on a button also fires on other model changes, such as pressing it, and
		// each of these rebuilds the preview.
		rbY.addChangeListener(valueListener);
		rbX.addChangeListener(valueListener);
		jb.addActionListener(addListener);
		jb2.addActionListener(closeListener);
	}
	
	//-->Last setzen
	private void setLast()
	{
		// Positions are shown divided by 100.0 and values unchanged, e.g. a start position of 150
		// reads 1.5.
		AnfangsPosAktuell.setText(String.valueOf(AnfangsPos.getValue()/100.0));
		AnfangsWertAktuell.setText(String.valueOf(AnfangsWert.getValue()));
		EndPosAktuell.setText(String.valueOf(EndPos.getValue()/100.0));
		EndWertAktuell.setText(String.valueOf(EndWert.getValue()));
		WinkelAktuell.setText(String.valueOf	(Winkel.getValue()));
		BetragAktuell.setText(String.valueOf(Betrag.getValue()));
		
		// With rbX the value goes into the first force component and the second is 0; rbY below
		// does the reverse, and Moment gets the same arguments either way.
		if (rbX.isSelected())
		{
			switch(type)
			{
				case EINZELLAST:
					last =		new Einzellast	(AnfangsPos.getValue(), AnfangsWert.getValue(), 0);
					updateFaps();
					break;
				case FLAECHENLAST:
					// Distributed values are passed divided by 100.0, so slider 300 gives 3.0,
					// while the moment below is multiplied by 100.0, so slider 5 gives 500.0.
					last = 		new Flaechenlast(AnfangsPos.getValue(), EndPos.getValue(), AnfangsWert.getValue()/100.0, 0);
					updateFaps();
					break;
				case DREIECKSLAST:
					last =  	new Dreieckslast(AnfangsPos.getValue(), EndPos.getValue(), EndWert.getValue()/100.0, 0);
					updateFaps();
					break;
				case TRAPEZLAST:
					last =  	new Trapezlast	(AnfangsPos.getValue(), EndPos.getValue(), AnfangsWert.getValue()/100.0, 0, EndWert.getValue()/100.0, 0);
					updateFaps();
					break;
				case MOMENT:
					last = 		new Moment(AnfangsWert.getValue()*100.0, AnfangsPos.getValue());
					updateFaps();
					break;
				case SEINZELLAST:
					updateFaps();
					break;
				default:
					last = new Flaechenlast();
					break;
			}		
		}
		
		if (rbY.isSelected())
		{
			switch(type)
			{
				case EINZELLAST:
					last = 		new Einzellast	(AnfangsPos.getValue(), 0, AnfangsWert.getValue());
					updateFaps();
					break;
				case FLAECHENLAST:
					last =  	new Flaechenlast(AnfangsPos.getValue(), EndPos.getValue(), 0, AnfangsWert.getValue()/100.0);
					updateFaps();
					break;
				case DREIECKSLAST:
					last =  	new Dreieckslast(AnfangsPos.getValue(), EndPos.getValue(), 0, EndWert.getValue()/100.0);
					updateFaps();
					break;
				case TRAPEZLAST:
					last =  	new Trapezlast	(AnfangsPos.getValue(), EndPos.getValue(), 0, AnfangsWert.getValue()/100.0, 0, EndWert.getValue()/100.0);
					updateFaps();
					break;
				case MOMENT:
					last = 		new Moment(AnfangsWert.getValue()*100.0, AnfangsPos.getValue());
					updateFaps();
					break;
				case SEINZELLAST:
					// Magnitude and angle are passed straight from their sliders, without scaling.
					last =new SEinzellast(AnfangsPos.getValue(), 0, Betrag.getValue(), Winkel.getValue());
					updateFaps();
					break;
				default:
					last = new Flaechenlast();
					break;
			}
		}
	}
	//---------->Fensteranzeiger
	private void updateFaps()
	{
		// The load is added only for the duration of this calculation and removed after the panels
		// are refreshed, so the panels show the preview while the structure keeps just the
		// committed loads.
		Trag.addLast(last);
		
		calk.calculateAll(Trag);
		
		for(int i=0; i<4; i++)
		{
			MainFrame.getFap()[i].setFunktionsAusgabePanel(Trag.getDarVerlaufList(i+1));
		}
		Trag.removeLast(last);
	}
}
