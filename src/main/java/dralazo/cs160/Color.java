package dralazo.cs160;

/** Color: a wrapper for {@link java.awt.Color java.awt.Color} (opaque).
 * <p>
 * A color class based on {@link java.awt.Color java.awt.Color} (RGB).
 * Implementation details are hidden away.
 * </p>
 *
 * @see dralazo.cs160.DrawableFrame DrawableFrame
 * @see dralazo.cs160.Graphics Graphics
 *
 * <p>
 * The following colors are predefined:
 * <ul>
 * <li>black
 * <li>blue
 * <li>green
 * <li>red
 * <li>white
 * <li>yellow
 * </ul>
 * Each predefined color is an instance of class <tt>Color</tt>.
 * A color can be created using the constructor;
 * example:
 * <blockquote><pre>
 * Color teal = new Color( 0.0, 1.0, 1.0);	// RGB in range 0..1
 * </pre></blockquote>
 * </p>
 */
public class Color  {

	public static Color red = new Color( java.awt.Color.red);
	public static Color blue = new Color( java.awt.Color.blue);
	public static Color green = new Color( java.awt.Color.green );
	public static Color yellow = new Color( java.awt.Color.yellow );
	public static Color white = new Color( java.awt.Color.white );
	public static Color black = new Color( java.awt.Color.black );

	private java.awt.Color color;

/**
 * Every instance wraps one java.awt.Color fixed at construction; there is no setter.
 */
private Color( java.awt.Color c) { color=c; }

/** Color( red, green, blue ) color constructor, component values are in the range 0..1.
 */
public Color( double r, double g, double b) { this( new java.awt.Color( (float)r, (float)g,(float)b ) );}

/**
 * Package-private so DrawableFrame can hand the AWT color to Swing without exposing it publicly.
 */
java.awt.Color getColor() {
	return color;
}

} // end Color
