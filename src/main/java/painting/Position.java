package painting;

import java.awt.Point;
import java.awt.geom.Point2D;

/** Planar position with polar coordinate support*/
@SuppressWarnings("hiding")
public class Position {
	public double x;
	public double y;
	public double angle;
	
	/** Duplicates a position */
	public Position(Position pos) {
		initialize(pos.getX(), pos.getY(), pos.getAngle());
	}
	
	public Position(double x, double y, double angle) {
		initialize(x, y, angle);
	}

	public Position(Point2D pos, double angle) {
		initialize(pos.getX(), pos.getY(), angle);
	}

	public Position(double x, double y) {
		initialize(x, y, 0);
	}

	public Position(Point2D pos) {
		initialize(pos.getX(), pos.getY(), 0);
	}

	public Position(Point pos) {
		initialize(pos.x, pos.y, 0);
	}

	public Position(Point pos, double angle) {
		initialize(pos.x, pos.y, angle);
	}

	/**
	 * Each call returns a new instance, so mutating the result leaves other origins unaffected.
	 */
	static public Position Origin() {return new Position(0,0,0);} 
	
	private void initialize(double X, double Y, double Angle) {
		setX(X);
		setY(Y);
		setAngle(Angle);
	}

	public double getX() {return x;}
	public void setX(double x) {this.x = x;}
	public double getY() {return y;}
	public void setY(double y) {this.y = y;}
	public double getAngle() {return angle;}
	/**
	 * Every angle stored through setAngle is normalised by Library.moduloRadiant. Writing the
	 * public field directly skips this.
	 */
	public void setAngle(double angle) {this.angle = Library.moduloRadiant(angle);}

	/** Inverts this position */
	public Position invert() {
		// Only the coordinates are negated. The angle stays unchanged.
		this.x = -x;
		this.y = -y;
		return this;
	}
	
	/** Rotates this position by given angle */
	public Position rotate(double angle) {
		// The sum is normalised again, so repeated rotations do not build up large angles.
		setAngle(this.angle + angle); 
		return this;
	}

	/** Moves this position by given cartesian delta */
	public Position move(double x, double y) {
		// The position is changed in place, and it is returned for chaining.
		this.x += x;
		this.y += y;
		return this;
	}

	/** Moves this position by given delta */
	public Position move(Position delta) {
		return move(delta.x, delta.y);
	}

	/** Calculates the distance to the end position */
	public double distanceTo(Position end) {
		double dx = end.x - x;
		double dy = end.y - y;
		return Math.sqrt(dx*dx + dy*dy);
	}

	/** Calculates the distance to the end position */
	public double distanceTo(Point2D end) {
		double dx = end.getX() - x;
		double dy = end.getY() - y;
		return Math.sqrt(dx*dx + dy*dy);
	}

	/** Calculates the distance to the end position */
	public double distanceTo(double x, double y) {
		double dx = x - this.x;
		double dy = y - this.y;
		return Math.sqrt(dx*dx + dy*dy);
	}

	/** Calculates the vector angle to the end position */
	public double angleTo(Position end) {
		double dx = end.x - x;
		double dy = end.y - y;
		// atan2 takes dy first. Equal positions give 0.
		return Math.atan2(dy, dx);
	}

	/** Calculates the vector angle to the end position */
	public double angleTo(Point2D end) {
		double dx = end.getX() - x;
		double dy = end.getY() - y;
		return Math.atan2(dy, dx);
	}

	/** Calculates the vector angle to the end position */
	public double angleTo(double x, double y) {
		double dx = x - this.x;
		double dy = y - this.y;
		return Math.atan2(dy, dx);
	}

	/** Returns string representation of pose */
	@Override
	public String toString() {		
		// The angle is printed in degrees, while the stored value is in radians.
		return "(" + x + "/" + y + ") " + Math.toDegrees(angle);
	}

}
