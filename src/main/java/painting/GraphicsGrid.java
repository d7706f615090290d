package painting;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * A linear grid.
 */
public abstract class GraphicsGrid {
    /**
     * Steps are in user units of the graphics context. Subclasses loop by adding them, so both
     * must stay positive. The setters do not check this.
     */
    protected double gridXStep;
    protected double gridYStep;
    protected Color fgColor;
    protected Color bgColor;


    /**
     * The defaults are gray on white, with a step of 10 units in both directions.
     */
    public GraphicsGrid() {
        fgColor = Color.gray;
        bgColor = Color.white;
        gridXStep = 10.0;
        gridYStep = 10.0;
    }

    /**
     * Get the foreground color used to paint the grid.
     *
     * @see #setFgColor
     */
    public final Color getFgColor() {
        return fgColor;
    }

    /**
     * Set the foreground color used to paint the grid.
     *
     * @see #getFgColor
     */
    public final void setFgColor(Color c) {
        fgColor = c;
    }

    /**
     * Get the background color used to paint the grid.
     *
     * @see #setBgColor
     */
    public final Color getBgColor() {
        return bgColor;
    }

    /**
     * Set the background color used to paint the grid.
     *
     * @see #getBgColor
     */
    public final void setBgColor(Color c) {
        bgColor = c;
    }

    /**
     * Get the horizontal granularity of the grid.
     */
    public final double getGridXStep() {
        return gridXStep;
    }

    /**
     * Set the horizontal granularity of the grid.
     */
    public final void setGridXStep(double gridXStep) {
        this.gridXStep = gridXStep;
    }

    /**
     * Get the vertical granularity of the grid.
     */
    public final double getGridYStep() {
        return gridYStep;
    }

    /**
     * Set the vertical granularity of the grid.
     */
    public final void setGridYStep(double gridYStep) {
        this.gridYStep = gridYStep;
    }

    /**
     * Paints the grid.
     */
    public final void paint(Graphics2D g, Rectangle2D clip) {
        // The foreground colour is set here, so subclasses draw in fgColor without setting it.
        // bgColor is not applied by this method.
        g.setColor(fgColor);
        paintGrid(g, clip);
    }

    /**
     * Paints the grid.
     */
    abstract void paintGrid(Graphics2D g, Rectangle2D clip);
}
