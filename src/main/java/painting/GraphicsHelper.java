package painting;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * A collection of helper methods for drawing.
 */
public class GraphicsHelper {
    Graphics2D g;
    /**
     * Transforms saved by storeAT. Every storeAT must be matched by one restoreAT, and a restoreAT
     * with nothing saved changes nothing.
     */
    Stack<AffineTransform> transformStack = new Stack<>();

    public GraphicsHelper(Graphics2D g) {
        this.g = g;
    }

    public GraphicsHelper(Graphics g) {
        // This throws ClassCastException unless g is a Graphics2D.
        this((Graphics2D) g);
    }

    public void setAntialiasing(boolean antialias) {
        Map<Object, Object> rh = new HashMap<>();
        if (antialias) {
            rh.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            rh.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        } else {
            rh.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
            rh.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
        }
        // The hints are merged into the existing ones, and other hints are kept.
        g.addRenderingHints(rh);
    }

    /**
     * Draw an arrow ending in {@code position}.
     * @param position The end position, speak where the tip of the arrow is located.
     */
    public void drawArrowTo(Position position, double scale) {
        storeAT();
        transform(position);
        // The arrow shape runs from x 0 to 4 before scaling. Stepping back 4 * scale puts the tip,
        // not the tail, on position.
        transform(-4.0 * scale, 0.0);
        GeneralPath arrow = getArrowShape();
        scalePath(arrow, scale);
        g.fill(arrow);
        restoreAT();
    }

    /**
     * Draw an arrow starting in {@code position}.
     * @param position The start position, speak where the tail of the arrow is.
     */
    public void drawArrowFrom(Position position, double scale) {
        storeAT();
        transform(position);
        GeneralPath arrow = getArrowShape();
        scalePath(arrow, scale);
        g.fill(arrow);
        restoreAT();
    }

    public void drawVector(Point2D from, Point2D to, double thickness) {
        Position pos = new Position(from);
        pos.rotate(pos.angleTo(to));
        // The third argument is used as the arrow scale. The shaft length is the distance from
        // from to to.
        drawVectorFrom(pos, pos.distanceTo(to), thickness);
    }

    /**
     * Draw a vector ending in {@code position}.
     */
    public void drawVectorTo(Position position, double length, double scale) {
        storeAT();
        transform(position);
        // The tip lands on position. The shaft starts 0.5 behind the tip and reaches back length *
        // scale.
        drawArrowTo(Position.Origin(), scale);
        Line2D line = new Line2D.Double(-0.5, 0.0, -length * scale, 0.0);
        g.draw(line);
        restoreAT();
    }

    /**
     * Draw a vector starting in {@code position}.
     */
    public void drawVectorFrom(Position position, double length, double scale) {
        storeAT();
        transform(position);
        // This moves to the far end first, so the tip lies length units from position along its
        // angle. The shaft goes back length * scale, so it reaches position only when scale is 1.
        transform(length, 0.0);
        drawArrowTo(Position.Origin(), scale);
        Line2D line = new Line2D.Double(-0.5, 0.0, -length * scale, 0.0);
        g.draw(line);
        restoreAT();
    }

    /**
     * This builds a new triangle each call, with its tail at x = 0 spanning y -1.5 to 1.5 and its
     * tip at (4, 0). Callers may scale it without affecting other callers.
     */
    public final GeneralPath getArrowShape() {
        GeneralPath gp = new GeneralPath();
        gp.moveTo(0f, -1f);
        gp.lineTo(1f, 0);
        gp.lineTo(0, 1f);
        gp.lineTo(0, -1f);
        gp.transform(AffineTransform.getScaleInstance(4.0, 1.5));
        return gp;
    }

    @Deprecated
    public void drawArrow(Position position, double scale) {
        // The tip sits on position and points along +y. The base is 4 * scale behind it and 3 *
        // scale wide.
        storeAT();
        transform(position);
        GeneralPath gp = new GeneralPath();
        gp.moveTo(-1f, -1f);
        gp.lineTo(1f, -1f);
        gp.lineTo(0, 0f);
        gp.lineTo(-1f, -1f);
        gp.transform(AffineTransform.getScaleInstance(1.5 * scale, 4.0 * scale));
        g.fill(gp);
        restoreAT();
    }

    @Deprecated
    public void drawArrow(Position position) {
        drawArrow(position, 1.0);
    }

    public void drawVector(Position p, double length, double scale, double labelOffset) {
        storeAT();
        // The legacy arrow from drawArrow points along +y, not +x, hence the quarter turn.
        // labelOffset then moves the tip back along -y.
        transform(new Position(p).rotate(-Math.PI / 2));
        transform(0, -labelOffset);
        drawArrow(Position.Origin(), scale);
        GeneralPath gp = new GeneralPath();
        gp.moveTo(0f, -1f);
        // The shaft runs from -1 to -length, and both ends are then multiplied by scale.
        gp.lineTo(0, (float) -length);
        gp.transform(AffineTransform.getScaleInstance(scale, scale));
        g.draw(gp);
        restoreAT();
    }

    public void drawVector(Position p, double length, double scale) {
        drawVector(p, length, scale, 0.0);
    }

    public void drawVector(Position p, double length) {
        drawVector(p, length, 1.0, 0.0);
    }

    /**
     * Draws a bar from p1 towards p2, starting offset units after p1 and
     * ending offset units before p2.
     */
    public void drawBar(Position p1, Position p2, double offset) {
        storeAT();
        // The bar direction is p1's own angle plus the angle towards p2.
        transform(p1, p1.angleTo(p2));
        GeneralPath l = new GeneralPath();
        l.moveTo((float) offset, 0f);
        // The bar ends offset + 0.5 units before p2. With a distance of 100 and an offset of 5, it
        // spans 5 to 94.5 along the rotated x axis.
        l.lineTo((float) (p1.distanceTo(p2) - (offset + 0.5)), 0f);
        g.draw(l);
        restoreAT();
    }

    /**
     * The disc is filled with fgColor and outlined with bgColor. The graphics colour is left at
     * bgColor afterwards.
     */
    public void drawDisc(Position center, double r, Color fgColor, Color bgColor) {
        Ellipse2D.Double disc = new Ellipse2D.Double(center.x - r, center.y - r, 2.0 * r, 2.0 * r);
        g.setColor(fgColor);
        g.fill(disc);
        g.setColor(bgColor);
        g.draw(disc);
    }

    /**
     * The apex is at center, and the base lies r units towards -y and is 2r wide. The graphics
     * colour is left at bgColor.
     */
    public void drawTriangle(Position center, Color fgColor, Color bgColor, float r) {
        storeAT();
        transform(center);
        GeneralPath gp = new GeneralPath();
        gp.moveTo(-r, -r);
        gp.lineTo(r, -r);
        gp.lineTo(0f, 0f);
        gp.lineTo(-r, -r);
        g.setColor(fgColor);
        g.fill(gp);
        g.setColor(bgColor);
        g.draw(gp);
        restoreAT();
    }

    public void drawTriangle(Position center, Color fgColor, Color bgColor) {
        drawTriangle(center, fgColor, bgColor, 1.0f);
    }

    public void storeAT() {
        transformStack.push(g.getTransform());
    }

    public void restoreAT() {
        if (!transformStack.empty()) {
            g.setTransform(transformStack.pop());
        }
    }

    /**
     * Translating before rotating makes the rotation turn about the new origin. Swapping the two
     * calls would move the shape.
     */
    public void transform(double tx, double ty, double theta) {
        g.translate(tx, ty);
        g.rotate(theta);
    }

    public void transform(double tx, double ty) {
        g.translate(tx, ty);
    }

    public void transform(Position position) {
        transform(position.getX(), position.getY(), position.getAngle());
    }

    public void transform(Position position, double theta) {
        transform(position.getX(), position.getY(), position.getAngle() + theta);
    }

    /**
     * The path is changed in place, and the same instance is returned.
     */
    public static GeneralPath scalePath(GeneralPath gp, double scale) {
        gp.transform(AffineTransform.getScaleInstance(scale, scale));
        return gp;
    }

    /**
     * Draw the provided text rotated to correspond to the current rotation of 
     * the graphics context with setting the text untransformed using the default 
     * settings of the graphics context.
     */
    public void drawString(String text, int fontSize, double tx, double ty) {
        drawString(text, fontSize, new Position(tx, ty, 0.0));
    }

    /**
     * Draw the provided text rotated and transformed to correspond to 
     * position with setting the text untransformed using the default settings<br>
     * of the graphics context.
     */
    public void drawString(String text, int fontSize, Position position) {
        drawString(text, fontSize, position, new Position(0.0, 0.0, 0.0));
    }

    /**
     * Draw the provided text rotated and transformed to correspond to 
     * position with setting the text untransformed by angle using the 
     * default settings of the graphics context.
     */
    public void drawString(String text, int fontSize, Position position, Position offset) {
        storeAT();
        AffineTransform t = g.getTransform();
        t.translate(position.getX(), position.getY());
        // Multiplying by the sign of each scale undoes a mirrored axis, so text is not drawn
        // reversed.
        t.scale(((t.getScaleX() < 0) ? -1 : 1), ((t.getScaleY() < 0) ? -1 : 1));
        double pi = Math.PI;
        double angle = position.getAngle();
        // The angle is folded into [-PI/2, PI/2] so text is never upside down. For example, 3PI/4
        // becomes -PI/4.
        if (angle < -pi / 2.0) {
            angle = angle + pi;
        } else if (angle > pi / 2.0) {
            angle = angle - pi;
        }
        t.rotate(-angle);
        g.setTransform(t);
        g.setFont(new Font("Arial", Font.PLAIN, fontSize));
        g.drawString(text, 0, 0);
        restoreAT();
    }

    /*
     * draw the provided text rotated and transformed to correspond to
     * position default settings of the graphics oject
     */
    public void drawString2(String text, int fontSize, Position position) {
        storeAT(); // to restore current transform after the text is drawn

        AffineTransform t = g.getTransform();
        t.translate(position.getX(), position.getY());
        t.scale(((t.getScaleX() < 0) ? -1.0 : 1.0), ((t.getScaleY() < 0) ? -1.0 : 1.0));

        t.rotate(-position.getAngle());
        // Unlike drawString, the angle is not folded here. The text is raised 3 units in its
        // rotated frame.
        t.translate(0.0, -3.0);
        g.setTransform(t);

        g.setFont(new Font("Arial", Font.PLAIN, fontSize));

        g.drawString(text, 0, 0);

        restoreAT(); // to restore current transform after the text is drawn

    }

    /*
     *  draw a symbol representing a bearing, with optional text beside
     */
    public void drawBearing(Library.BearingType bearingType, Position position, String bearingName) {
        storeAT();

        // The symbol is drawn 6 units towards -y from the given position, which stays unchanged.
        transform(new Position(position).move(0.0, -6.0));

        g.setColor(Color.black);
        g.setStroke(new BasicStroke());

        // draw the triangle
        drawTriangle(Position.Origin().move(0.0, -2.0), Color.white, Color.black, 9.5f);

        // draw the circle
        drawDisc(Position.Origin(), 4.0, Color.white, Color.black);

        // draw the ground marks depending on the bearing type
        switch (bearingType) {
            case FIXED:
                g.setStroke(new BasicStroke(1.2f));
                GeneralPath gf = new GeneralPath();
                gf.moveTo(0f, 0f);
                gf.lineTo(-4f, -4f);
                gf.transform(AffineTransform.getTranslateInstance(-7.0, -12.0));

                int n = 5;
                for (int i = 0; i < n; i++) {
                    g.draw(gf);
                    // 20 / n is integer division. With n = 5, the five hatch marks are 4 units
                    // apart. With n = 3, the spacing would be 6 and the row 18 units wide.
                    gf.transform(AffineTransform.getTranslateInstance(20 / n, 0.0));
                }
                break;
            case FLOATING:
                g.setStroke(new BasicStroke());
                GeneralPath gp = new GeneralPath();
                // The floating bearing gets a single 22-unit ground line, 15 units below the
                // circle centre.
                gp.moveTo(-11f, -15f);
                gp.lineTo(11f, -15f);
                g.draw(gp);
                break;
        }

        // add the text if present
        if (bearingName != null) {
            // A null or blank name draws no text. Other names are trimmed before drawing.
            bearingName = bearingName.trim();
            if (!bearingName.equalsIgnoreCase("")) {
                drawString(bearingName, 5, new Position(0.0, 0.0, 0.0), new Position(0.0, 0.0, 0.0));
            }
        }
        restoreAT();
    }

    public void drawBearing(Library.BearingType bearingType, Position position) {
        drawBearing(bearingType, position, null);
    }
}
