package painting;

import java.awt.geom.AffineTransform;

/** Drawing area that keeps registered Paintables and paints them in device coordinates */
public interface PaintDevice {
	/** Gets affine coordinate transformation of device to screen */
	AffineTransform getTransform();
	/** Sets affine coordinate transformation of device to screen */
	void setTransform(AffineTransform affineTransform);
	/** Gets number of registered passive paintable objects */
	int getPaintableCount();
	/** Registers paintable object and returns its paint order */
	int registerPaintable(Paintable comp);
	/** Unregisters all paintable objects and components */
	void unregisterAllPaintables();
	/** Unregisters the paintable object indexed in the order */
	boolean unregisterPaintable(int paintIndex);
	/** Unregisters the paintable object */
	boolean unregisterPaintable(Paintable comp);
	/** Returns the graphics helper of this device */
	GraphicsHelper getHelper();
}
