package dralazo.cs160;

import java.awt.Component;

/** Graphics: the drawing context of a {@link dralazo.cs160.DrawableFrame DrawableFrame}.
 * <p>
 * Lines are drawn into the image behind the frame's drawing panel, and the
 * panel is asked to repaint, so every line shows at once.
 * </p>
 *
 * @see dralazo.cs160.DrawableFrame#getGraphics() DrawableFrame.getGraphics()
 * @see dralazo.cs160.Pen Pen
 */
public class Graphics  {

	private java.awt.Graphics graphics; // draws into the panel's backing image
	private Component panel; // the panel that shows the image

/**
 * Made by DrawableFrame.getGraphics() from the backing image's context and its panel.
 */
Graphics( java.awt.Graphics g, Component p ) { graphics = g; panel = p; }

/** setColor( color ) sets the color of the lines drawn after it.
 */
public void setColor( Color c ) { graphics.setColor( c.getColor() ); }

/** drawLine( x1, y1, x2, y2 ) draws a line between two points in panel coordinates.
 */
public void drawLine( int x1, int y1, int x2, int y2 ) {
	graphics.drawLine( x1, y1, x2, y2 );
	panel.repaint();
}

} // end Graphics
