package painting;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.swing.JPanel;

/** Default implementation of PaintDevice with support for coordinate transformation
	Registers PaintableObjects directly and PaintableComponents as native components; 
    all are automatically painted in the correct sequence via its paint() method.*/
@SuppressWarnings("serial")
public class PaintDeviceImpl extends JPanel implements PaintDevice, MouseListener {
    static final long serialVersionUID = 0; 
    
    /** list of passive paintable objects */
    ArrayList<Paintable> paintableObjects = new ArrayList<Paintable>();
    /** active paintable components are registered as default components of the panel */
    
    /** Graphics helper for drawing methods */
    GraphicsHelper helper = new GraphicsHelper((Graphics2D)this.getGraphics());
    /** Available horizontal positions of coordinate origin */
    public enum HAlignment {LEFT, CENTER, RIGHT}
    /** Available vertical positions of coordinate origin */
    public enum VAlignment {TOP, MIDDLE, BOTTOM}
    /** Panel margin beyond alignment pos of coordinate origin */
    private Point originMargin = new Point(0,0);
    /** Targeted horizontal alignment of coordinate origin */
    private HAlignment originHAlignment = HAlignment.LEFT;
    /** Targeted vertical alignment of coordinate origin */
    private VAlignment originVAlignment = VAlignment.TOP;
    /** scaling factor of coordinate conversion */
    private double scaleFactor;
    /** horizontal mirroring option */
    private int mirrorX = 1;
    /** vertical mirroring option */
    private int mirrorY = 1;
    /** affine coordinate transformation */
	private AffineTransform affineTransform = new AffineTransform();
	/** Current grid component */
	private GraphicsGrid grid; 
	/** Current axes component */
	private GraphicsAxes axes; 
	/** Current focused component */
	private PaintableImpl focusedComp = null; 
    
	public PaintDeviceImpl() {
		grid = new LinesGrid();
		// A null layout leaves child components where their own bounds put them.
		setLayout(null);
	}
	
	public PaintableImpl getFocusedPaintableImpl() {return focusedComp;}
	
	public GraphicsGrid getGrid() {return grid;}
	public void setGrid(GraphicsGrid grid) {this.grid = grid;}
	public GraphicsAxes getAxes() {return axes;}
	public void setAxes(GraphicsAxes axes) {this.axes = axes;}
	
	/** Gets pixel accuracy distance of coordinate origin to given alignment edges */
	public Point getOriginMargin() {return originMargin;}
	/** Sets pixel accuracy distance of coordinate origin to given alignment edges */
	public void setOriginMargin(Point originMargin) {
		this.originMargin = originMargin;
		// getTransform returns the stored transform while it is non-null, so each setter that
		// changes the origin, the scale or the mirroring clears it to force a rebuild.
		this.affineTransform = null;
	}
	/** Gets targeted horizontal position of coordinate origin */
	public HAlignment getOriginHAlignment() {return originHAlignment;}
	/** Sets targeted horizontal position of coordinate origin */
	public void setOriginHAlignment(HAlignment originHAlignment) {
		this.originHAlignment = originHAlignment;
		this.affineTransform = null;
	}
	/** Gets targeted vertical position of coordinate origin */
	public VAlignment getOriginVAlignment() {return originVAlignment;}
	/** Sets targeted vertical position of coordinate origin */
	public void setOriginVAlignment(VAlignment originVAlignment) {
		this.originVAlignment = originVAlignment;
		this.affineTransform = null;
	}
	
    /** Returns if the x-axis is mirrored */
	public boolean isMirrorX() {return mirrorX == -1;}
    /** Sets if the x-axis is mirrored */
	public void setMirrorX(boolean mirrorX) {this.mirrorX = mirrorX ? -1 : 1; this.affineTransform = null;}
    /** Returns if the y-axis is mirrored */
	public boolean isMirrorY() {return mirrorY == -1;}
    /** Sets if the y-axis is mirrored */
	public void setMirrorY(boolean mirrorY) {this.mirrorY = mirrorY ? -1 : 1; this.affineTransform = null;}

	/** Returns the scale factor of this device */
	public double getScaleFactor() {return this.scaleFactor;}
	/** Sets the scale factor of this device */
	public void setScaleFactor(double scaleFactor) {
		this.scaleFactor = scaleFactor;
		this.affineTransform = null;
	}

    /** Gets affine coordinate transformation of device to screen */
	@Override
	public AffineTransform getTransform() {
		// A non-null stored transform is returned as is.
		if (this.affineTransform != null) return this.affineTransform;
		AffineTransform result = new AffineTransform();
		int newX = 0;
		int newY = 0;
		double scaleX = 1; 
	    double scaleY = 1;
	    // The origin is placed in pixels from the chosen edge or centre. For example, with width
	    // 400, CENTER and a margin x of 10, newX is 400/2 + 10 = 210. With RIGHT it would be 400 -
	    // 10 = 390.
	    switch (originHAlignment) {
	    	case LEFT: newX = this.originMargin.x; break;
	    	case RIGHT: newX = getWidth() - this.originMargin.x; break;
	    	case CENTER: newX = getWidth()/2 + this.originMargin.x; break;
	    }
	    switch (originVAlignment) {
	    	case TOP: newY = this.originMargin.y; break;
	    	case BOTTOM: newY = getHeight() - this.originMargin.y; break;
	    	case MIDDLE: newY = getHeight()/2 + this.originMargin.y; break;
	    }
	    scaleX = scaleY = getScaleFactor();  
	    // Translating before scaling keeps the origin at pixel (newX, newY). With scale 2 and
	    // mirrorY set, device point (5,5) maps to (210+10, newY-10).
	    result.translate(newX, newY);
	    // mirrorX and mirrorY are always 1 or -1, so the same factor either keeps or flips an
	    // axis.
	    result.scale(scaleX * mirrorX, scaleY * mirrorY);
		return result;
	}
	
    /** Sets affine coordinate transformation of device to screen */
	@Override
	public void setTransform(AffineTransform affineTransform) {
	}
        
    /** Draws this panel and all its children via its graphics2D instance */
	@Override
	public void paint(Graphics g) {
		Graphics2D g2 = (Graphics2D)g;
		// turn on antialiasing before drawing
    	new GraphicsHelper(g2).setAntialiasing(true);
		// The clear runs before the transform is applied, so the whole panel is wiped in pixel
		// coordinates.
		g2.clearRect(0, 0, getWidth(), getHeight());
  		// transforms the graphics instance coordinates    	
		AffineTransform oldTransform = getTransform();
		AffineTransform viewTransform = oldTransform; 
		g2.transform(viewTransform);    	
    	// paints grid and axes
    	try {
	    	Point topLeft = new Point(0,0);
	    	Point bottomRight = new Point(getWidth(), getHeight());
	    	// A zero scale factor makes the transform non-invertible. createInverse then throws,
	    	// grid and axes are skipped, and objects and components are still painted.
	    	AffineTransform inverseTransform = viewTransform.createInverse(); 
	    	inverseTransform.transform(topLeft, topLeft);
	    	inverseTransform.transform(bottomRight, bottomRight);
	    	Rectangle2D visibleArea = new Rectangle();
	    	// setFrameFromDiagonal orders the corners, so mirrored axes still give a positive
	    	// width and height in device coordinates.
	    	visibleArea.setFrameFromDiagonal(topLeft, bottomRight);
			grid.paint(g2, visibleArea);
			axes.paint(g2);    		
    	}
		catch (Exception e) {
			//nop
		}
		// paints planar objects
		g2.setColor(Color.black);
		// Passive objects are painted after grid and axes and before the child components, so
		// components appear on top of them.
		for (Paintable comp: this.paintableObjects)
			comp.paint(g2);
		// paints planar components 
		paintComponents(g2);
	}

	/** Gets number of registered passive paintable objects */
	@Override
	public int getPaintableCount() {return paintableObjects.size();}
	/** Gets number of registered active paintable components */
	public int getPaintableImplCount() {return getComponentCount();}

	/** Registers passive paintable object and returns its paint order 
	 * If the object is an PaintableImpl then the component is registered as an active component */
	@Override
	public int registerPaintable(Paintable comp) {
		// Active components go into the Swing child list rather than the object list. Their return
		// value is a z-order, not an object index.
		if (comp instanceof PaintableImpl) 
			return registerPaintableImpl((PaintableImpl)comp);
		else if (!paintableObjects.contains(comp)) {
	    	paintableObjects.add(comp);
	    	repaint();
	    	// The index equals the paint order of the object. Registering an object already in the
	    	// list returns -1 and adds nothing.
	    	return paintableObjects.indexOf(comp);
		}
		else return -1;
	}

	/** Registers active paintable component and returns its paint order */
	public int registerPaintableImpl(PaintableImpl comp) {
    	// With the null layout, the component is shown at its own bounds.
    	add(comp);
    	return this.getComponentZOrder(comp);		
	}
	
	/** Unregisters all paintable objects and components */
	@Override
	public void unregisterAllPaintables() {
    	paintableObjects.clear();
    	this.removeAll();
    	repaint();
	}
    
    /** Unregisters the paintable object indexed in the order */
	@Override
	public boolean unregisterPaintable(int paintIndex) {
		// Indices outside 0..count-1 return false and leave the list unchanged.
		if (paintIndex < 0 || paintIndex >= this.getPaintableCount()) return false;
		paintableObjects.remove(paintIndex);
		repaint();
		return true;
	}
    
    /** Unregisters the paintable component indexed in the order */
	public boolean unregisterPaintableImpl(int paintIndex) {
		if (paintIndex < 0 || paintIndex >= this.getComponentCount()) return false;
		// Removal shifts every later component down one index.
		remove(paintIndex); // then all follower shift down an index
		repaint();
		return true;
	}
	
	/** Unregisters the paintable object; shifting later followers in the link array */
	@Override
	public boolean unregisterPaintable(Paintable comp) {
    	boolean result = paintableObjects.remove(comp);
    	repaint();
		return result;
	}
	
	/** Unregisters the paintable component; shifting later followers in the link array */
	public boolean unregisterPaintableImpl(PaintableImpl comp) {
		// Only components whose parent is this panel are removed. Any other component returns
		// false.
		if (!this.equals(comp.getParent())) return false;
    	remove(comp);
		repaint();
		return true;
	}

    /** Returns the graphics helper for this panel */
	@Override
	public GraphicsHelper getHelper() {
		// getGraphics is null before the panel is displayable, so the helper takes it on first use.
		if (helper.g == null) helper = new GraphicsHelper((Graphics2D)this.getGraphics());
		return helper;
	}
	
	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent arg) {
		//nop
	}

	@Override
	public void mouseExited(MouseEvent arg) {
		//nop
	}

	@Override
	public void mousePressed(MouseEvent arg) {
		//nop
	}

	@Override
	public void mouseReleased(MouseEvent arg) {
		//nop
	}
}
