package dralazo.cs160;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

/**
 ** DrawableFrame provides a graphics frame.
 * <pre>
 *  __File___
 * |__Quit___|
 * |          |
 * |          |
 * |          |
 * |          |
 * |__________|
 * </pre>
 * <p>
 *  There is a drawable pane that fills most of the frame,
 *  a menubar + "File" drop down with a "Quit" option.
 * </p>
 */


public class DrawableFrame {

/**
 * Closing the window disposes it, and the resulting windowClosed event ends the whole program.
 */
private static class MyFrame extends JFrame implements WindowListener, Runnable {
	private final DrawableFrame owner;
	public MyFrame  (DrawableFrame owner, String str ) { 
		super( str );
		this.owner = owner;
		addWindowListener( this );
		setBackground( java.awt.Color.white );
	}
	/**
	 * Runs the owner's run() on the thread started by DrawableFrame.show().
	 */
	public void run() {
		owner.run();
	}
	public void windowActivated(WindowEvent e)   { }
	/**
	 * Reached from both the close box and the Quit item, since both dispose the frame.
	 */
	public void windowClosed(WindowEvent e)      { 
		System.exit(0); 
	}
	public void windowClosing(WindowEvent e)     { 
		dispose(); 
	}
	public void windowDeactivated(WindowEvent e) { }
	public void windowDeiconified(WindowEvent e) { }
	public void windowIconified(WindowEvent e)   { }
	public void windowOpened(WindowEvent e)      { }
} // end class MyFrame

 private static class FrameMenuItem extends JMenuItem implements ActionListener {
	private final DrawableFrame owner;
	public FrameMenuItem( DrawableFrame owner, String name) {
		super( name );
		this.owner = owner;
		addActionListener( this );
	}
	/**
	 * Passes only the item's label, so items with the same text look alike to menuItemSelected.
	 */
	public void actionPerformed( ActionEvent e ) {
		owner.menuItemSelected( getText() );
	}
 } // end class FrameMenuItem
 
private static class DrawablePanel extends JPanel implements MouseListener, MouseMotionListener, KeyListener {
	Image buff; // The backing image for the panel
	Dimension last_size; // used to resize buff if we need to.
	private final DrawableFrame owner;
	private int last_x;
	private int last_y;

	public DrawablePanel( DrawableFrame owner, int width, int height ) {
		this.owner = owner;
		buff = null;
		last_size = null;
		setPreferredSize( new Dimension( width, height ) );
		this.setBackground( java.awt.Color.white );
		addMouseListener( this );
		addMouseMotionListener( this );
		addKeyListener( this );
	}

	public void setBackground( java.awt.Color color ) {
		super.setBackground( color );
		buff = null; // drop the current backing image
		last_size = null; // so the next getGraphicsContext makes a new one
	}

	/**
	 * Returns a Graphics context, for drawing into the image underlying the panel.
	 */
	public java.awt.Graphics getGraphicsContext() {
		Dimension size = getSize();
		/* need to create a new image if:
			last_size is null, e.g. at startup
		  	size.width != last_size.width or
		  	size.height != last_size.height, i.e. resizing
		*/
		if (last_size == null || size.width != last_size.width || size.height != last_size.height) {
			last_size = new Dimension( size );
			// The new image starts in the background color and the old contents are copied at the
			// top-left, so growing keeps the drawing and shrinking crops it.
			Image newbuff = createImage( size.width, size.height );
			java.awt.Graphics gc = newbuff.getGraphics();
			gc.setColor( getBackground() );
			gc.fillRect( 0, 0, size.width, size.height );
			gc.setColor( java.awt.Color.black );
			if (buff != null ) gc.drawImage( buff, 0, 0, null );
			buff = newbuff;
		}
		// Schedules a repaint so whatever is drawn through the returned context reaches the
		// screen.
		repaint();
		// Each call returns a fresh context; contexts obtained before a resize draw into the old
		// image, which is no longer shown.
		return buff.getGraphics();
	}

    /** Paint the (buffered) image onto the graphics context.
    */
    public void paintComponent(java.awt.Graphics gc) {
		super.paintComponent( gc );
		// Before any drawing buff is null and only the background is painted.
		if (buff != null ) gc.drawImage( buff, 0, 0, null );
	}

	public void mouseClicked( MouseEvent e ) { }
	public void mouseEntered( MouseEvent e ) { }
	public void mouseExited( MouseEvent e ) { }
	public void mousePressed( MouseEvent e ) { 
		// Taking focus on click lets the panel receive the key events forwarded to keyPressed.
		grabFocus();
		last_x = e.getX();
		last_y = e.getY();
		// A press reports a zero-length drag from the press point to itself.
		owner.mouseDragging( last_x, last_y, last_x, last_y );
	}
	public void mouseReleased( MouseEvent e ) { 
		// Reports the whole drag once, from the press point to the release point.
		owner.mouseDragged( last_x, last_y, e.getX(), e.getY() );
	}
	public void mouseMoved( MouseEvent e ) { }
	public void mouseDragged( MouseEvent e ) { 
		// Every intermediate report starts at the press point, not at the previous mouse position.
		owner.mouseDragging( last_x, last_y, e.getX(), e.getY() );
	}
	public void keyPressed( KeyEvent e ) { 
		owner.keyPressed( e.getKeyChar() );
	}
	public void keyReleased(KeyEvent e) { }
	public void keyTyped(KeyEvent e) { }
} // end class DrawablePanel

private MyFrame frame = null;
private JMenuBar menubar = new JMenuBar();
private LinkedList menus = new LinkedList();
private DrawablePanel panel = null;

public DrawableFrame() { this(200,200); }

/**
 * Width and height set the drawing panel's preferred size; the frame adds its title bar and menu
 * bar around it.
 */
public DrawableFrame( int width, int height ) {
	JMenu menu;
	JMenuItem mi;
	frame = new MyFrame( this , "Drawable Frame");
	frame.setJMenuBar( menubar );
	// Add standard File -> Quit
	menu = new JMenu( "File" );
	menus.add( menu );
	menubar.add( menu );
	mi = new JMenuItem( "Quit" );
	menu.add( mi );
	mi.addActionListener( new ActionListener() {
		public void actionPerformed( ActionEvent e ) {
			dispose();
		}
	} );
	panel = new DrawablePanel( this,width,height);
	frame.getContentPane().add( panel );
	// Packing makes the frame displayable, which createImage needs before getGraphics is first
	// called.
	frame.pack();
}

/** Returns the current width of the drawable part of the frame.
 */
public int getWidth() { return panel.getWidth(); }

/** Returns the current height of the drawable part of the frame.
 */
public int getHeight() { return panel.getHeight(); }

/**
 * Set the frame's background color  
 */
public void setBackground( dralazo.cs160.Color c ) {
	// Both are set so areas outside the panel match the panel's color.
	frame.setBackground( c.getColor() );
	panel.setBackground( c.getColor() );
}

/**
 * Return the Graphics object for this frame.
 */
public Graphics getGraphics() {
	// Requesting the context may allocate or resize the backing image.
	return new Graphics(panel.getGraphicsContext(), panel);
}
	
/**
 * Return a turtle pen for drawing on this frame.
 */
public Pen getPen( double x, double y ) { 
	return new Pen( getGraphics(),x,y ); 
}

	/**
	 * Hooks with empty bodies; subclasses override them to receive mouse and key input, with
	 * coordinates relative to the panel.
	 */
	public void mouseDragging( int x1, int y1, int x2, int y2 ) { }
	public void mouseDragged( int x1, int y1, int x2, int y2 ) { }
	public void keyPressed( char key ) { }

/**
 * Show the frame  
 */
public void show() { 
	frame.pack();
	frame.show();
	(new Thread(frame)).start(); // calls run() on its own thread
	// Focus is requested after showing, since a component not yet visible cannot take it.
	panel.grabFocus();
}

/**
 * Dispose the frame.  
 */
public void dispose() { frame.dispose(); }

/**
 * Set the frame's title  
 */
public void setTitle( String t ) { frame.setTitle(t); }

/**
 * Add a new menu to the menu bar.  Menu names must be unique.
 */
public void addMenu( String name ) {
	JMenu m;

	m = new JMenu( name );
	menus.add( m );
	menubar.add( m );	
}

/**
 * Add a menuItem to the named menu.
 */
public void addMenuItem( String menuname, String menuitemname ) {
	FrameMenuItem mi;
	JMenu menu = null;

	mi = new FrameMenuItem( this, menuitemname );
	Iterator it = menus.iterator();
	// The first menu with a matching name wins, which is why menu names must be unique.
	while (menu == null && it.hasNext()) {
		JMenu m = (JMenu)it.next();
		if (menuname.equals( m.getText() ) ) {
			menu = m;
		}
	}
	if (menu != null ) {
		menu.add( mi );
	} else {
		// An unknown menu name raises Error rather than a checked exception, so callers need no
		// try block.
		throw new Error( "Menu `" + menuname + "' doesn't exist.");
	}
}

/**
 * Called when a menu item is selected.  
 * Subclasses should override this method.
 */
public void menuItemSelected( String name ) {
}

/**
 * Called when the frame is started.  
 * Subclasses should override this method.
 */
public synchronized void run() {
}

}	// end class DrawableFrame
