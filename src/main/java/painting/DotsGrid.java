/*
 * Fills a one-unit dot centred on each grid intersection inside the clip, in the colour
 * GraphicsGrid.paint sets before calling paintGrid.
 */
package painting;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

/**
 * A square grid drawn with small dots on every grid intersection.
 */
public class DotsGrid extends GraphicsGrid {

    @Override
    public void paintGrid(Graphics2D g, Rectangle2D clip) {
        // Starts at the nearest step multiple: minX 23 with step 10 gives 20, while minX 27 gives
        // 30.
        double xOrigin = Math.round(clip.getMinX() / gridXStep) * gridXStep;
        double yOrigin = Math.round(clip.getMinY() / gridYStep) * gridYStep;
        for (double x = xOrigin; x < clip.getMaxX(); x = x + gridXStep) {
            for (double y = yOrigin; y < clip.getMaxY(); y = y + gridYStep) {
                // The half-unit shift centres the 1x1 ellipse on the intersection.
                double xx = x - 0.5;
                double yy = y - 0.5;
                Ellipse2D.Double ellipse = new Ellipse2D.Double(xx, yy, 1, 1);
                g.fill(ellipse);
            }
        }
    }


}
