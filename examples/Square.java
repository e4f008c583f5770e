import dralazo.cs160.Clock;
import dralazo.cs160.Color;
import dralazo.cs160.DrawableFrame;
import dralazo.cs160.Pen;

/**
 * Draws a red square and, after a gap, a blue line, with a turtle pen.
 * Run it with: java -cp target/classes examples/Square.java
 */
public class Square extends DrawableFrame {

	public Square() { super( 300, 300 ); }

	public void run() {
		Pen pen = getPen( 100, 200 );
		pen.setColor( Color.red );
		for (int side = 0; side < 4; side++) {
			pen.forward( 100 );
			pen.turnLeft( 90 );
			Clock.sleep( 200 );
		}
		pen.raisePen();
		pen.forward( 120 );
		pen.lowerPen();
		pen.setColor( Color.blue );
		pen.forward( 50 );
	}

	public static void main( String[] args ) {
		Square frame = new Square();
		frame.setTitle( "Square" );
		frame.show();
	}
}
