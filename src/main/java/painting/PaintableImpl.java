package painting;

import javax.swing.JComponent;

/** Active paintable component: a PaintDevice adds it as a child Swing component,
    which paints itself through JComponent.paint */
@SuppressWarnings("serial")
public abstract class PaintableImpl extends JComponent implements Paintable {
}
