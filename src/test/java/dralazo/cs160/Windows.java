package dralazo.cs160;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

/**
 * Finds the windows that the library keeps private, by their titles, and reads what the screen
 * shows of them.
 */
class Windows {

	static JFrame frame( String title ) {
		for (Frame f : Frame.getFrames())
			if (f.isShowing() && title.equals( f.getTitle() )) return (JFrame)f;
		throw new AssertionError( "no window titled " + title );
	}

	/** The one component of the frame's content: a DrawableFrame's panel, or the IO text area. */
	static Component content( String title ) {
		return frame( title ).getContentPane().getComponent( 0 );
	}

	/** What the screen shows of c once the waiting events and repaints are done, as RGB. */
	static BufferedImage shown( Component c ) throws Exception {
		Robot robot = new Robot();
		robot.waitForIdle();
		return robot.createScreenCapture( new Rectangle( c.getLocationOnScreen(), c.getSize() ) );
	}

	static int rgb( BufferedImage image, int x, int y ) { return image.getRGB( x, y ) & 0xffffff; }
}
