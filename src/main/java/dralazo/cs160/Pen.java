package dralazo.cs160;

/**
   A pen that draws lines onto a Graphics object, turtle style: it keeps a
   current position, a heading and a color, and can be raised or lowered.
*/

public class Pen {

    private Graphics graphics; // The graphics onto which the pen does work
    private Color color = Color.black; // The pen's color
    private boolean pen_down = true; // Is the pen down?
    private double cur_x = 0; // Current x-coordinate
    private double cur_y = 0; // Current y-coordinate

    private double angle = 0;
    // 0 degrees is due east; positive angles are ccw

    /**
       Constructor for the pen, with the starting X and Y.
     */
    public Pen (
		Graphics g,
		double srcx,
		double srcy) {
	graphics = g;
	cur_x = srcx;
	cur_y = srcy;
    }
    /**
       sets the pen color to the supplied color.
       @param c The `new' color.
     */
    public void setColor (Color c) {
	color = c;
    }
    /**
       This function moves the pen to the given point without drawing.
       @param newx The new x-coordinate to move the pen to
       @param newy The new y-coordinate to move the pen to
     */
    public void moveTo (
			double newx,
			double newy) {
	cur_x = newx;
	cur_y = newy;
    }
    /**
       This function draws a line from the current position to the new
       position, and moves the pen to the new point.
       @param endx The new x-coordinate to draw to
       @param endy The new y-coordinate to draw to
     */
    public void lineTo (
			double endx,
			double endy) {
	// Set before every line so the pen's own color is used each time.
	graphics.setColor(color);
	// Draws even when the pen is raised; only forward checks pen_down.
	graphics.drawLine(round(cur_x), round(cur_y),
			  round(endx), round(endy));
	
	cur_x = endx;
	cur_y = endy;
	
    }
    /**
       Go ahead a specified distance, drawing a line if the pen is down.
       @param distance The distance to go
       */
    public void forward (double distance) {
	// Angle is in radians; y is subtracted so positive angles turn counterclockwise on a y-down
	// screen. After turnLeft(90), forward(10) from (0,0) ends near (0,-10).
	if (pen_down)
	    lineTo(cur_x + distance * Math.cos(angle),
		   cur_y - distance * Math.sin(angle));
	else moveTo(cur_x + distance * Math.cos(angle),
		    cur_y - distance * Math.sin(angle));
    }
    /**
       Turns left a given number of degrees.
       @param degrees The degrees to turn
       */
    public void turnLeft (double degrees) {
	// Turns add up without wrapping, so angle may grow past one full turn.
	angle += degrees * Math.PI / 180.0;
    }
    /**
       Turns right a specified number of degrees.
       @param degrees The degrees to turn
       */
    public void turnRight (double degrees) {
	angle -= degrees * Math.PI / 180.0;
    }
    /**
       Raises the pen.
     */
    public void raisePen () { pen_down = false; }
    /**
       Lowers the pen.
     */
    public void lowerPen () { pen_down = true; }
    private int round (
		       double f)
    /**
       Round a double to the nearest integer.
       @param f Number to round.
     */    
    {

	// Adds .5 then rounds down, e.g. 2.5 gives 3, 2.4 gives 2 and -2.4 gives -2.
	return ((int) Math.floor(f+.5));
	
    }
}
