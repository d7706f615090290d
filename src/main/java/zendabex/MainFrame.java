/*
 * Builds the applet's interface around the shared Tragwerk singleton: a paint device in the
 * center, load-type buttons below, structure choice, change, info and two display toggles above,
 * and four function panels on the right. The paint device, the function panels and both toggle
 * buttons sit in static fields so that listeners in other packages can reach them through the
 * static getters without an applet instance. init must run in a fixed order: choose structure 1,
 * run the calculation, build the layout, then register everything to draw, because setDesign reads
 * the calculated curve lists.
 */
package zendabex;

import actions.aboutAction;

import rendadex.Belastung;

import design.FunktionsAusgabePanel;

import pelvivo.Graph;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Point;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

import listeners.BelastungButtonListener;
import listeners.NormalkraftItemListener;
import listeners.ResultierendeItemListener;
import listeners.TragwerksAenderungsButtonListener;
import listeners.TragwerksButtonListener;

import painting.PaintDeviceImpl;

/**
 * Die Klasse MainFrame stellt den Hauptframe des Programmes dar. 
 * Von hier werden die einzelnen Panels und der Zeichenbereich initiiert und alle Panels auf dem Frame dargestellt.
 */
public class MainFrame extends JApplet {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Single paint device shared by every instance; repaint clears and refills its paintables.
	 */
	static PaintDeviceImpl pdi = new PaintDeviceImpl();
	/**
	 * Holds four panels, filled in setDesign at indices 0 to 3.
	 */
	static FunktionsAusgabePanel[] fap = new FunktionsAusgabePanel[4];
	/**
	 * The shared singleton, so every caller of getTragwerk sees the same supports, loads and
	 * results as this frame.
	 */
	Tragwerk Trag = Tragwerk.getTragwerk();
	Calculator calk = new Calculator();
	
	Container c;
	JPanel jp;
	JButton jb;
	JButton jb1;
	static JToggleButton jtb;
	static JToggleButton jtb2;
	JLabel jl;
	
	/** design der gui wird festgelegt */
	private void setDesign() {

		c = getContentPane();
		c.setBackground(Color.LIGHT_GRAY);

        jp = new JPanel(new GridLayout(2,1));
        jp.setBackground(Color.GRAY);
		Border b = new EtchedBorder();
        jp.setBorder(b);
        
        pdi.setScaleFactor(1.5);
        pdi.setOriginVAlignment(PaintDeviceImpl.VAlignment.MIDDLE);
        pdi.setOriginHAlignment(PaintDeviceImpl.HAlignment.LEFT);
        pdi.setMirrorY(true);
        pdi.setOriginMargin(new Point(100,0));
		
        c.add(pdi, BorderLayout.CENTER);
        /*
         * ----------------------------------------------------------------
         */
		jp= new JPanel();
		jp.setBackground(Color.LIGHT_GRAY);
		b = new EtchedBorder();
        jp.setBorder(b);
        
        jb = new JButton();
        jb.setText("Einzellast");
        jb.setActionCommand("Einzellast");
        jb.setName("Einzellast");      
        // Each load button gets its own listener that carries the load type and a display label;
        // the command and name use spellings without umlauts, but the label keeps them.
        jb.addActionListener(new BelastungButtonListener(Belastung.Type.EINZELLAST,"Einzellast"));  
		jp.add(jb);
		
        jb = new JButton();
        jb.setText("konst. Flächenlast");
        jb.setActionCommand("Flaechenlast");
        jb.setName("Flaechenlast");      
        jb.addActionListener(new BelastungButtonListener(Belastung.Type.FLAECHENLAST,"Flächenlast"));
		jp.add(jb);
		
        jb = new JButton();
        jb.setText("Dreieckslast");
        jb.setActionCommand("Dreieckslast");
        jb.setName("Dreieckslast");      
        jb.addActionListener(new BelastungButtonListener(Belastung.Type.DREIECKSLAST,"Dreieckslast")); 
        jp.add(jb);
		
        jb = new JButton();
        jb.setText("Trapezlast"); 
        jb.setActionCommand("Trapezlast");
        jb.setName("Trapezlast");      
        jb.addActionListener(new BelastungButtonListener(Belastung.Type.TRAPEZLAST,"Trapezlast"));
		jp.add(jb);
        
        jb = new JButton();
        jb.setText("Moment");
        jb.setActionCommand("Moment");
        jb.setName("Moment");      
        jb.addActionListener(new BelastungButtonListener(Belastung.Type.MOMENT,"Moment"));
		jp.add(jb);
        
        jb = new JButton();
        jb.setText("schräge Einzellast");
        jb.setActionCommand("schraege Einzellast");
        jb.setName("schraege Einzellast");      
        jb.addActionListener(new BelastungButtonListener(Belastung.Type.SEINZELLAST,"schräge Einzellast"));
		jp.add(jb);
		
		c.add(jp, BorderLayout.SOUTH);
		
        /*
         * ----------------------------------------------------------------
         */
		jp= new JPanel();
		// One listener serves all six structure buttons, which differ only in their action
		// commands Trag1 to Trag6, numbered like the six cases that Tragwerk.setTragwerk accepts.
		TragwerksButtonListener listener = new TragwerksButtonListener();
		jp.setBackground(Color.LIGHT_GRAY);
		b = new EtchedBorder();
        jp.setBorder(b);

        jb = new JButton();
        jb.setText("Tragwerk1");  
        jb.setActionCommand("Trag1");
        jb.addActionListener(listener);
		jp.add(jb);
		
        jb = new JButton();
        jb.setText("Tragwerk2");  
        jb.setActionCommand("Trag2");
        jb.addActionListener(listener);
		jp.add(jb);
		
        jb = new JButton();
        jb.setText("Tragwerk3");
        jb.setActionCommand("Trag3");
        jb.addActionListener(listener);
		jp.add(jb);
		
		jb = new JButton();
        jb.setText("Tragwerk4");
        jb.setActionCommand("Trag4");
        jb.addActionListener(listener);
		jp.add(jb);
		
		jb = new JButton();
        jb.setText("Tragwerk5");
        jb.setActionCommand("Trag5");
        jb.addActionListener(listener);
		jp.add(jb);
		
		jb = new JButton();
        jb.setText("Tragwerk6");
        jb.setActionCommand("Trag6");
        jb.addActionListener(listener);
		jp.add(jb);
		
		jl = new JLabel();
		// A label holding only spaces works as a spacer in the north panel's row.
		jl.setText("                       ");
		jp.add(jl);
		
        jb1 = new JButton();
        jb1.setText("Tragwerk ändern");
        jb1.setActionCommand("aendern");
        jb1.addActionListener(new TragwerksAenderungsButtonListener());
        jp.add(jb1);
        
        JButton button = new JButton( new aboutAction("Info","Informationen über dieses Programm anzeigen",null) );
        jp.add(button);
        
        // The toggles report selection changes through ItemListeners, and the static getters below
        // expose them.
        jtb = new JToggleButton();
        jtb.setText("Resultierende anzeigen"); 
        jtb.setActionCommand("Resultierende");
        jtb.setName("Resultierende");      
        jtb.addItemListener(new ResultierendeItemListener());
		jp.add(jtb);
        
        jtb2 = new JToggleButton();
        jtb2.setText("Normalkraftverlauf anzeigen"); 
        jtb2.setActionCommand("Normalkraftverlauf");
        jtb2.setName("Normalkraftverlauf");      
        jtb2.addItemListener(new NormalkraftItemListener());
		jp.add(jtb2);
		
		c.add(jp, BorderLayout.NORTH);

			
		/*
		 * ----------------------------------------------------------------
		 */
		jp = new JPanel( new GridLayout( 4, 1 ) );
		jp.setBackground(Color.LIGHT_GRAY);
		b = new EtchedBorder();  
        jp.setBorder(b);
        
        // Panel k shows curve list k+1, so list 0 of DarVerlauf is not shown here.
        // resetBerechnungen leaves DarVerlauf empty, so indices 1 to 4 exist only if the
        // calculation has filled them; otherwise get throws IndexOutOfBoundsException.
        fap[0] = new FunktionsAusgabePanel( "Querkraft", Graph.Type.QUERKRAFT, Trag.getDarVerlaufList(1) );
        jp.add(fap[0]);
        fap[1] = new FunktionsAusgabePanel( "Moment", Graph.Type.MOMENT, Trag.getDarVerlaufList(2) );
        jp.add(fap[1]);
        fap[2] = new FunktionsAusgabePanel( "w`-Verl", Graph.Type.VERDREHUNG, Trag.getDarVerlaufList(3) );
        jp.add(fap[2]);
        fap[3] = new FunktionsAusgabePanel( "w-Verl", Graph.Type.DURCHSENKUNG, Trag.getDarVerlaufList(4) );
        jp.add(fap[3]);
        
		c.add(jp, BorderLayout.EAST);
				
		/*
		 * ----------------------------------------------------------------
		 */
		jp= new JPanel( new GridLayout( 2, 1 ) );
		jp.setBackground(Color.LIGHT_GRAY);
		b = new EtchedBorder();
        jp.setBorder(b);

		
		// This west panel is added with only a border and no children.
		c.add(jp, BorderLayout.WEST);
	}
	
	public static PaintDeviceImpl getPdi() {
		return pdi;
	}
	public static FunktionsAusgabePanel[] getFap() {
		return fap;
	}
	public static JToggleButton getJtbRes() {
		return jtb;
	}
	public static JToggleButton getJtbNorm() {
		return jtb2;
	}
	
	/** zeichnet alle zeichenbaren elemente neu */
	@Override
	public void repaint() {
		// Clearing first means repeated calls never register the same support or load twice, and
		// removed loads drop out.
		pdi.unregisterAllPaintables();

		// The lists are read at call time, so supports and loads added after init show up only on
		// the next call to this method.
		for (int i = 0; i < Trag.getAuflagerList().size(); i++) {
			pdi.registerPaintable(Trag.getAuflager(i));
		}
		pdi.registerPaintable(Trag);
		
		for (int i = 0; i < Trag.getBelastungsList().size(); i++) {
			pdi.registerPaintable(Trag.getLast(i));
		}
	}
		
	@Override
	public void init() {		
		// Structure 1 resets everything and places supports at 0, 0, 300 and 300, so setLaenge
		// gives start 0, end 300 and length 300. addLast then accepts only loads whose start and
		// end points both lie within 0 to 300.
		Trag.setTragwerk(1);
		
		// Must run before setDesign, which reads DarVerlauf lists 1 to 4.
		calk.calculateAll(Trag);
		
		resize(1100, 800);
		setDesign();
		// Runs after setDesign so that the paint device is already in the content pane when the
		// paintables are registered.
		repaint();
	}
}
