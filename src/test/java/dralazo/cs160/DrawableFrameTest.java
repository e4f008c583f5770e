/*
 * Opens DrawableFrame subclasses on screen and checks them through the Windows helper: pixels
 * drawn from run(), mouse and key callbacks, menu selection and background changes. Events are
 * dispatched and menu items clicked inside invokeAndWait, so the callbacks have run on the event
 * thread before the assertions read what they recorded. Pixels are read by screen capture once
 * Windows has waited for pending events and repaints.
 */
package dralazo.cs160;

import static dralazo.cs160.Windows.rgb;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.concurrent.CountDownLatch;

import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** Opens real frames; none is disposed, since that ends the program. */
public class DrawableFrameTest {
	/**
	 * 24-bit RGB values, compared with Windows.rgb, which drops the alpha byte.
	 */
	static final int WHITE = 0xffffff, RED = 0xff0000, BLUE = 0x0000ff, YELLOW = 0xffff00, GREEN = 0x00ff00;

	@Test
	public void drawsFromRun() throws Exception {
		// The latch lets the test wait, up to ten seconds, until run() has drawn after show().
		CountDownLatch drawn = new CountDownLatch( 1 );
		DrawableFrame frame = new DrawableFrame( 120, 80 ) {
			public void run() {
				Graphics g = getGraphics();
				g.setColor( Color.red );
				g.drawLine( 10, 40, 110, 40 );
				drawn.countDown();
			}
		};
		frame.setTitle( "drawing" );
		frame.show();
		assertTrue( drawn.await( 10, SECONDS ) );
		assertEquals( 120, frame.getWidth() );
		assertEquals( 80, frame.getHeight() );
		// (60,40) lies on the red line from x 10 to x 110 at y 40; (60,20) lies above it and must
		// still show the default white.
		BufferedImage shown = Windows.shown( Windows.content( "drawing" ) );
		assertEquals( RED, rgb( shown, 60, 40 ) );
		assertEquals( WHITE, rgb( shown, 60, 20 ) );
	}

	@Test
	public void reportsMouseAndKeys() throws Exception {
		StringBuilder heard = new StringBuilder();
		DrawableFrame frame = new DrawableFrame() {
			public void mouseDragging( int x1, int y1, int x2, int y2 ) {
				heard.append( "dragging " + x1 + "," + y1 + " " + x2 + "," + y2 + "; " );
			}
			public void mouseDragged( int x1, int y1, int x2, int y2 ) {
				heard.append( "dragged " + x1 + "," + y1 + " " + x2 + "," + y2 + "; " );
			}
			public void keyPressed( char key ) { heard.append( "key " + key ); }
		};
		frame.setTitle( "input" );
		frame.show();
		Component panel = Windows.content( "input" );
		// Press, two drags and release are sent in that order; the expected text shows that a
		// press already reports dragging from the press point to itself, each drag reports from
		// the press point, and the release reports dragged with the final point.
		SwingUtilities.invokeAndWait( () -> {
			panel.dispatchEvent( mouse( panel, MouseEvent.MOUSE_PRESSED, 10, 20 ) );
			panel.dispatchEvent( mouse( panel, MouseEvent.MOUSE_DRAGGED, 30, 40 ) );
			panel.dispatchEvent( mouse( panel, MouseEvent.MOUSE_DRAGGED, 50, 45 ) );
			panel.dispatchEvent( mouse( panel, MouseEvent.MOUSE_RELEASED, 50, 45 ) );
			panel.dispatchEvent( new KeyEvent( panel, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_K, 'k' ) );
		} );
		assertEquals( "dragging 10,20 10,20; dragging 10,20 30,40; dragging 10,20 50,45; "
			+ "dragged 10,20 50,45; key k", heard.toString() );
	}

	private static MouseEvent mouse( Component panel, int id, int x, int y ) {
		return new MouseEvent( panel, id, 0, MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false,
			MouseEvent.BUTTON1 );
	}

	@Test
	public void menuItemsReachTheFrame() throws Exception {
		StringBuilder chosen = new StringBuilder();
		DrawableFrame frame = new DrawableFrame() {
			public void menuItemSelected( String name ) { chosen.append( name + ";" ); }
		};
		frame.setTitle( "menus" );
		frame.addMenu( "Shapes" );
		frame.addMenuItem( "Shapes", "Circle" );
		// File gets an item without addMenu, so it exists already; the clicks below expect it at
		// menu 0 with Open at item 1, and Shapes at menu 1.
		frame.addMenuItem( "File", "Open" );
		frame.show();
		JMenuBar bar = Windows.frame( "menus" ).getJMenuBar();
		SwingUtilities.invokeAndWait( () -> {
			bar.getMenu( 1 ).getItem( 0 ).doClick();
			bar.getMenu( 0 ).getItem( 1 ).doClick();
		} );
		assertEquals( "Circle;Open;", chosen.toString() );
	}

	@Test
	public void unknownMenuAndBackgroundRules() throws Exception {
		DrawableFrame frame = new DrawableFrame( 100, 100 );
		// addMenuItem on a menu that was never added throws an Error whose message names that
		// menu.
		try {
			frame.addMenuItem( "Shapes", "Circle" );
			fail( "an item went into a menu that does not exist" );
		} catch (Error e) {
			assertEquals( "Menu `Shapes' doesn't exist.", e.getMessage() );
		}
		frame.setTitle( "background" );
		frame.show();
		Component panel = Windows.content( "background" );
		// The color set before any drawing stays around the lines drawn later.
		frame.setBackground( Color.green );
		frame.getGraphics().drawLine( 10, 20, 90, 20 );
		BufferedImage shown = Windows.shown( panel );
		assertEquals( GREEN, rgb( shown, 50, 60 ) );
		// A line drawn before any setColor is expected in black.
		assertEquals( 0, rgb( shown, 50, 20 ) );
		// A new color drops the drawing, and later lines appear on it.
		frame.setBackground( Color.yellow );
		Graphics g = frame.getGraphics();
		g.setColor( Color.blue );
		g.drawLine( 10, 60, 90, 60 );
		shown = Windows.shown( panel );
		assertEquals( YELLOW, rgb( shown, 50, 20 ) );
		assertEquals( BLUE, rgb( shown, 50, 60 ) );
		assertEquals( YELLOW, rgb( shown, 50, 80 ) );
	}
}
