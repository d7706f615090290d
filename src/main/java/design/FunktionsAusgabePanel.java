/*
 * Panel that shows one curve computed from a list of DarPelvivo points: a name label, a show
 * toggle and its own paint device holding the graph. The labelled constructor builds the graph
 * once, and setFunktionsAusgabePanel swaps in a new one whenever the structure is recalculated.
 * Selecting the toggle hides the plain structure on the main drawing, switches every load and
 * support to result drawing and adds the graph. Deselecting restores the plain view only when no
 * other panel toggle and neither the norm nor the results toggle are on.
 */
package design;

import pelvivo.DarPelvivo;
import pelvivo.Graph;

import zendabex.Calculator;
import zendabex.MainFrame;
import zendabex.Tragwerk;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.border.EtchedBorder;

import painting.PaintDeviceImpl;

public class FunktionsAusgabePanel extends JPanel
{
	private static final long 	serialVersionUID = 1L;
	/**
	 * Own paint device, which holds only this panel's graph.
	 */
	private PaintDeviceImpl 	pdi2;
	private JLabel 				jl;
	private JLabel 				jl2;
	private JToggleButton 		jtb;
	
	private Calculator 			calk = new Calculator();
	private Graph 				graph;
	/**
	 * Graph type passed to every createGraph call; it is set by the labelled constructor.
	 */
	private Graph.Type			type;
	Tragwerk Trag = Tragwerk.getTragwerk();
	
	//-----konstruktor-------------
	
	public FunktionsAusgabePanel()
	{
		graph = new Graph();
		reset();
	}
	
	public FunktionsAusgabePanel(String label, Graph.Type type, ArrayList<DarPelvivo> daten)
	{
		// this() runs reset first, so jl and pdi2 exist before they are used below.
		this();
		this.type 	= type;
		jl.setText	("***" + label + "***");
		jl.setName	("Label"+label);

		graph 		= calk.createGraph(daten, 1, type);
		pdi2.registerPaintable	(graph);
		pdi2.setName			("pdi2"+label);
	}
	
	//----setze funktionsausgabefenster----
	
	public void setFunktionsAusgabePanel (ArrayList<DarPelvivo> daten)
	{
		// The old graph is unregistered before it is replaced, so the device does not keep drawing
		// the previous curve.
		pdi2.unregisterPaintable(graph);
		graph = calk.createGraph(daten, 1, type);
		pdi2.registerPaintable(graph);
	}
	
	//---Konfiguration der Oberfläche------------------------------------------
	
	public void reset()
	{
		setLayout		(new GridBagLayout());
		setBackground	(Color.LIGHT_GRAY);		
		setBorder		(new EtchedBorder());
		
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridwidth  = 1;
		constraints.gridheight = 1;
		
		constraints.gridx = 1;
		constraints.gridy = 1;
		jl = new JLabel("");
		jl.setFont(new Font("Helvetica", Font.BOLD, 12));
		add(jl, constraints);

		constraints.gridy = 2;
		jtb = new JToggleButton();
		jtb.setText("Anzeigen");
		jtb.setActionCommand("Anzeigen");
		jtb.setName("Anzeigen");
		add(jtb, constraints);
		
		// The title label sits next to the name label; the paint device below it spans two
		// columns, runs to the end of the column and takes all extra width and height.
		constraints.gridx = 2;
		constraints.gridy = 1;
		jl2 = new JLabel("*********************Verlauf*******************");
		jl2.setFont(new Font("Helvetica", Font.BOLD, 12));
		add(jl2, constraints);
		
		constraints.gridx = 2;
		constraints.gridy = 2;
		constraints.gridwidth  = 2;		// zweispaltig
		constraints.weightx    = 1.0;	// Verteilung der aktuellen
		constraints.weighty    = 1.0;	// Fensterbreite/-hoehe
		constraints.gridheight = 0;		// "0" heißt, dass die Komponente bis zum Schluss in der Spalte ist
		constraints.fill = GridBagConstraints.BOTH;
		
		pdi2 = new PaintDeviceImpl();
		// Curves are drawn at scale 0.4, with the origin at the vertical middle of the left edge
		// and a 10-pixel horizontal margin.
		pdi2.setScaleFactor(.4);
		pdi2.setOriginVAlignment(PaintDeviceImpl.VAlignment.MIDDLE);
		pdi2.setOriginHAlignment(PaintDeviceImpl.HAlignment.LEFT);
		pdi2.setMirrorY(true);
		pdi2.setOriginMargin(new Point(10, 0));
		
		
	
		add(pdi2, constraints);
		setListeners();
	}
	//----------------listener----------------------
	private	void setListeners()
	{
		ItemListener itemListener = new ItemListener()
		{
			//----------------------------------------------------------------------------------------------------------------------> anzeigen/Entfernen
			public void itemStateChanged(ItemEvent ie)
			{
				// On show, the structure is taken off the main drawing, every load and support is
				// re-registered with result drawing switched on, and this panel's graph is added.
				if(ie.getStateChange() == ItemEvent.SELECTED)
				{
					MainFrame.getPdi().unregisterPaintable(Trag);
					
					for(int i=0; i<Trag.getBelastungsList().size(); i++)
					{
						MainFrame.getPdi().unregisterPaintable(Trag.getLast(i));
						Trag.getLast(i).setZeichneRes(true);
						MainFrame.getPdi().registerPaintable(Trag.getLast(i));
					}
					
					for(int i=0; i<Trag.getAuflagerList().size(); i++)
					{
						MainFrame.getPdi().unregisterPaintable(Trag.getAuflager(i));
						Trag.getAuflager(i).setZeichneRes(true);
						MainFrame.getPdi().registerPaintable(Trag.getAuflager(i));
					}
					
					MainFrame.getPdi().registerPaintable(graph);
				}	
				if(ie.getStateChange() == ItemEvent.DESELECTED)
				{
					MainFrame.getPdi().unregisterPaintable(graph);	
					
					// This panel's toggle is already off here, so the structure returns only if no
					// other panel toggle and not the norm toggle is on; e.g. with panels 0 and 2
					// toggled, deselecting 0 leaves the structure hidden.
					if(!(MainFrame.getFap()[0].getJtb().isSelected()||MainFrame.getFap()[1].getJtb().isSelected()||MainFrame.getFap()[2].getJtb().isSelected()||MainFrame.getFap()[3].getJtb().isSelected()||MainFrame.getJtbNorm().isSelected()))
					{
						MainFrame.getPdi().registerPaintable(Trag);
						
						// Result drawing is switched off only when the results toggle is also off;
						// otherwise the flags stay true.
						if(!MainFrame.getJtbRes().isSelected())
						{
							for(int i=0; i<Trag.getBelastungsList().size(); i++)
							{
								MainFrame.getPdi().unregisterPaintable(Trag.getLast(i));
								Trag.getLast(i).setZeichneRes(false);
								MainFrame.getPdi().registerPaintable(Trag.getLast(i));
							}
							
							for(int i=0; i<Trag.getAuflagerList().size(); i++)
							{
								MainFrame.getPdi().unregisterPaintable(Trag.getAuflager(i));
								Trag.getAuflager(i).setZeichneRes(false);
								MainFrame.getPdi().registerPaintable(Trag.getAuflager(i));
							}
						}
					}
				}
			}
		};
		jtb.addItemListener(itemListener);
	}
	
	public Graph getGraph()
	{
		return graph;
	}
	
	/**
	 * Other panels' listeners read this toggle to decide whether the plain structure may be shown
	 * again.
	 */
	public JToggleButton getJtb()
	{
		return jtb;
	}

}
