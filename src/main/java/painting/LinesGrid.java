/*
 * Draws 0.2-wide lines across the whole clip rectangle at step intervals, first the vertical lines
 * and then the horizontal ones, in the colour GraphicsGrid.paint sets first.
 */
package painting;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * A square grid drawn with lines across the whole visible area.
 *
 */
public class LinesGrid extends GraphicsGrid {

    @Override
    void paintGrid(Graphics2D g, Rectangle2D clip) {
        // Starts at the nearest step multiple, as DotsGrid does: minY 23 with step 10 gives 20.
        double xOrigin = Math.round(clip.getMinX() / gridXStep) * gridXStep;
        double yOrigin = Math.round(clip.getMinY() / gridYStep) * gridYStep;
        int minX = (int) clip.getMinX();
        int maxX = (int) clip.getMaxX();
        int minY = (int) clip.getMinY();
        int maxY = (int) clip.getMaxY();
        g.setStroke(new BasicStroke(0.2f));
        for (double x = xOrigin; x < clip.getMaxX(); x = x + gridXStep) {
            // The int cast truncates toward zero, so x 19.9 draws at 19.
            int ix = (int) x;
            g.drawLine(ix, minY, ix, maxY);
        }
        for (double y = yOrigin; y < clip.getMaxY(); y = y + gridYStep) {
            int iy = (int) y;
            g.drawLine(minX, iy, maxX, iy);
        }
    }
}
