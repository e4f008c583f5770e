/*
 * Drives the shared IO window the way a user would: key events go to its text canvas, File menu
 * items are clicked by their text, and the transcript is read back through Copy All and the system
 * clipboard. The title set before each test is how Windows finds the window, and assertions use
 * endsWith because earlier tests leave their text behind.
 */
package dralazo.cs160;

import static dralazo.cs160.DrawableFrameTest.BLUE;
import static dralazo.cs160.Windows.rgb;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.KeyEvent;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.JMenu;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/** Uses the one real I/O window; nothing disposes it or chooses Quit, since that ends the program. */
public class IOTest {
	private static final String TITLE = "I/O test";

	@Before
	public void openWindow() { IO.setTitle( TITLE ); }

	/** The canvas that shows the text and takes the keys: the first part of the window's text area. */
	private static Component canvas() {
		return ((Container)Windows.content( TITLE )).getComponent( 0 );
	}

	private static void type( String keys ) throws Exception {
		Component canvas = canvas();
		// Keys go in as KEY_TYPED events on the event thread, one per character, newline and
		// backspace included.
		SwingUtilities.invokeAndWait( () -> {
			for (char c : keys.toCharArray())
				canvas.dispatchEvent( new KeyEvent( canvas, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c ) );
		} );
	}

	private static void choose( String item ) throws Exception {
		JMenu file = Windows.frame( TITLE ).getJMenuBar().getMenu( 0 );
		SwingUtilities.invokeAndWait( () -> {
			for (int i = 0; i < file.getItemCount(); i++)
				if (file.getItem( i ).getText().equals( item )) file.getItem( i ).doClick();
		} );
	}

	private static String copyAll() throws Exception {
		choose( "Copy All" );
		// Copy All is expected to leave the whole transcript on the system clipboard as a string.
		return (String)Toolkit.getDefaultToolkit().getSystemClipboard().getData( DataFlavor.stringFlavor );
	}

	/**
	 * The timeout ends the test if it has not finished within twenty seconds, for example when a
	 * read keeps waiting.
	 */
	@Test(timeout = 20000)
	public void printsAndReadsTypedLines() throws Exception {
		IO.print( "Age? " );
		// The backspace removes the x, so the first line reads 12 true, and the typed keys appear
		// in the transcript after the prompt.
		type( "12 trux\be\n2.5 word\nx\nthe rest\n" );
		assertEquals( 12, IO.readInt() );
		assertTrue( IO.readBoolean() );
		assertEquals( 2.5, IO.readDouble(), 0 );
		assertEquals( "word", IO.readString() );
		assertEquals( '\n', IO.readChar() );
		assertEquals( 'x', IO.readChar() );
		assertEquals( '\n', IO.readChar() );
		assertEquals( "the rest", IO.readLine() );
		IO.print( 3 );
		IO.print( 0.5 );
		IO.print( false );
		IO.print( 'c' );
		IO.println( "!" );
		assertTrue( copyAll().endsWith( "Age? 12 true\n2.5 word\nx\nthe rest\n30.5falsec!\n" ) );

		// Any pure blue pixel on the canvas counts as typed text being shown in blue.
		BufferedImage shown = Windows.shown( canvas() );
		boolean blue = false;
		for (int y = 0; y < shown.getHeight(); y++)
			for (int x = 0; x < shown.getWidth(); x++)
				blue |= rgb( shown, x, y ) == BLUE;
		assertTrue( "typed text is not shown blue", blue );
	}

	@Test
	public void setSizeResizesAndPrintingShowsTheLastRows() throws Exception {
		IO.setSize( 40, 8 );
		// A window that has just opened may still be taking its first size from the screen.
		new Robot().waitForIdle();
		// The expected canvas size is the number of columns and rows times the bounds of one x in
		// 12-point plain Monospaced.
		Rectangle2D cell = new Font( "Monospaced", Font.PLAIN, 12 )
			.getStringBounds( "x", new FontRenderContext( null, false, false ) );
		assertEquals( (int)(40 * cell.getWidth()), canvas().getWidth() );
		assertEquals( (int)(8 * cell.getHeight()), canvas().getHeight() );

		for (int i = 0; i < 20; i++) IO.println( i );
		// Component 1 of the text area is its scroll bar; value plus visible amount equal to the
		// maximum means it is scrolled to the bottom.
		JScrollBar bar = (JScrollBar)((Container)Windows.content( TITLE )).getComponent( 1 );
		assertEquals( "the last rows are hidden", bar.getMaximum(), bar.getValue() + bar.getVisibleAmount() );
	}

	@Test
	public void clearEmptiesAndCopyAllCopies() throws Exception {
		IO.println( "kept" );
		assertTrue( copyAll().endsWith( "kept\n" ) );
		choose( "Clear" );
		assertEquals( "", copyAll() );
	}
}
