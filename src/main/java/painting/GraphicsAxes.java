/*
 * Draws 50-unit helper axes from the origin along +x and +y as thin black lines, each ending in a
 * filled arrow and an x or y label.
 */
package painting;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

public class GraphicsAxes {
    void paint(Graphics2D g) {
        GraphicsHelper gh = new GraphicsHelper(g);

        /* Now we add some helper axes through the origin */
        float aw = 50f;
        float ah = 50f;
        g.setColor(Color.black);
        g.setStroke(new BasicStroke(0.5f));
        g.draw(new Line2D.Float(0, 0, aw, 0));
        // The arrow's tail sits at the axis end, so its tip reaches 3.2 units (4 × 0.8) beyond it.
        gh.drawArrowFrom(new Position(aw, 0.0, 0.0), 0.8f);
        gh.drawString("x", 5, aw + 4f, -1.5);
        gh.drawString("y", 5, -1.5, ah + 5f);
        g.draw(new Line2D.Double(0, 0, 0, ah));
        gh.drawArrowFrom(new Position(0, ah, Math.PI / 2), 0.8f);
    }
}
