package painting;

import java.awt.Graphics;

/** Passive object that draws itself on the graphics instance of a PaintDevice */
public interface Paintable {
	void paint(Graphics g);
}
