package dralazo.cs160;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.border.EtchedBorder;

/**
 *  An IO library, designed especially for teaching beginning
 *  programmers.
**/
public class IO {
  // Are we using DrJava?
  private static final boolean DR_JAVA = false;


  // Disables default constructor:
  private IO() {}

  private static MyFrame frame = null;
  /**
   * A single shared reader. A partly consumed line survives clear() and dispose() and feeds later
   * read calls.
   */
  private static InputBuffer buffer = new InputBuffer();

  // The main area where the IO happens.  It uses 2 fonts - a
  // plain one for the computer output and a bold one for what the user
  // enters.
  private static class IOArea extends JPanel implements KeyListener, AdjustmentListener {
    // For distinguishing text from computer and the user:
    protected static final char HUMAN = 1;
    protected static final char COMPUTER = 2;
    /**
     * The HUMAN marker makes whatever follows "? " on the line draw in the user font.
     */
    protected static final String PROMPT = "? " + HUMAN;

    // Default size in characters
    protected static final int NUM_ROWS = 10, NUM_COLS = 50;

    // The performance of the program can become slow and
    // cumbersome when there are huge amounts of data in
    // these containers.  But this is just a library for
    // developing simple console-style programs, so it
    // shouldn't be an issue.
    //
    // Each element of 'text' represents a single line.
    // A HUMAN or COMPUTER character inside a line marks where
    // user input or program output starts, so that the two
    // can be drawn in different fonts and colors.
    protected Vector text;

    // What the user is typing in
    protected String buffer;

    protected Font computer_font = new Font("Monospaced", Font.PLAIN, 12);
    protected Font user_font = new Font("Monospaced", Font.BOLD, 12);
    protected Color computer_color = Color.black, user_color = Color.blue;

    /**
     * Each line may hold HUMAN and COMPUTER marker characters, and paintLine switches font and
     * colour at each one. Any char 1 or 2 that the user types or the program prints is taken as a
     * marker and never drawn.
     */
    protected static class IOCanvas extends JPanel implements MouseListener, FocusListener,
        ComponentListener {

      public int top_row;
      // Parent pointer
      private final IOArea area;

      public IOCanvas(IOArea area) {
        this.area = area;
        top_row = 0;
        setBackground(Color.white);
        addMouseListener(this);
        addFocusListener(this);
        addComponentListener(this);
        setSize(NUM_COLS, NUM_ROWS);
      }

      // Sizes canvas so that it has 'width' columns and 'height' rows
      // doesn't update the layout manager.
      public void setSize(int width, int height) {
        // Uses the width and height of "x" in the monospaced font as one cell. If "x" were 7 by 15
        // pixels, 50 by 10 cells would give 350 by 150 pixels.
        Rectangle2D bounds =
            area.computer_font.getStringBounds("x", new FontRenderContext(null, false, false));
        setPreferredSize(new Dimension(
            (int) (width * bounds.getWidth()), (int) (height * bounds.getHeight())));
      }

      // Returns the number of rows visible if the size were to remain
      // unchanged forever.
      public int getRows() {
        Rectangle2D bounds =
            area.computer_font.getStringBounds("x", new FontRenderContext(null, false, false));
        // Rounds down, so a partly visible last row is not counted.
        return (int) (getSize().height / bounds.getHeight());
      }

      public void paintComponent(Graphics g) {
        super.paintComponent(g);
        g.setFont(area.computer_font);
        FontMetrics metrics = g.getFontMetrics();
        int x = 0, y = metrics.getLeading() + metrics.getAscent();

        // Draw text
        for (int row = top_row; row < area.text.size(); row++) {
          String line = ((String) area.text.get(row));

          x = paintLine(g, line, 0, y);
          y += metrics.getHeight();
        }

        // Draw buffer
        y -= metrics.getHeight();
        StringTokenizer st = new StringTokenizer(area.buffer, "\n", true);
        while (st.hasMoreTokens()) {
          String token = st.nextToken();
          if (token.equals("\n")) {
            y += metrics.getHeight();
            x = 0;
          } else
            x = paintLine(g, HUMAN + token, x, y);
        }

        // Draws the caret after the last typed character. The focus listeners repaint to show or
        // hide it.
        if (hasFocus())
          g.drawLine(x, y, x, y - metrics.getAscent());
      }

      // Does not handle tabs
      protected int paintLine(Graphics g, String line, int x, int y) {
        // Compute the initial mode
        int pos = 0;
        // Every line starts in COMPUTER mode, so a line that begins with user text must carry a
        // leading HUMAN marker. ensureUser adds it.
        int mode = COMPUTER;
        g.setFont(area.computer_font);
        g.setColor(area.computer_color);

        // Each pass draws from pos up to the nearest marker, or to the end of the line. The marker
        // found there sets the font for the next pass. For "ab" + HUMAN + "cd", "ab" is drawn
        // plain black and "cd" bold blue.
        while (pos < line.length()) {
          g.setFont((mode == COMPUTER) ? area.computer_font : area.user_font);
          g.setColor((mode == COMPUTER) ? area.computer_color : area.user_color);
          FontMetrics metrics = g.getFontMetrics();
          int end = line.length();

          // Compute the position of the next HUMAN
          int nextHuman = line.indexOf(HUMAN, pos);
          if ((nextHuman >= 0) && (nextHuman < end)) {
            end = nextHuman;
            mode = HUMAN;
          }

          // Compute the position of the next COMPUTER
          int nextComputer = line.indexOf(COMPUTER, pos);
          if ((nextComputer >= 0) && (nextComputer < end)) {
            end = nextComputer;
            mode = COMPUTER;
          }

          String text = line.substring(pos, end);
          g.drawString(text, x, y);
          x += metrics.stringWidth(text);
          // Skips the marker character itself. After the last segment, pos becomes length + 1,
          // which ends the loop.
          pos = end + 1;
        }

        return x;
      }


      public void mouseClicked(MouseEvent e) {
        // When the user clicks on the canvas, it tries to
        // give the canvas the keyboard focus.
        grabFocus();
      }

      public void mouseEntered(MouseEvent e) {}
      public void mouseExited(MouseEvent e) {}
      public void mousePressed(MouseEvent e) {}
      public void mouseReleased(MouseEvent e) {}

      public void focusLost(FocusEvent e) {
        // Might as well hide the caret if it doesn't have
        // focus
        repaint();
      }
      public void focusGained(FocusEvent e) {
        repaint();
      }

      public void componentHidden(ComponentEvent e) {}
      public void componentMoved(ComponentEvent e) {}
      public void componentResized(ComponentEvent e) {
        // A new height changes the visible row count, so the scroll range must be recomputed.
        area.scrollbar.update();
      }
      public void componentShown(ComponentEvent e) {}
    }

    protected static class IOScrollBar extends JScrollBar {
      private final IOArea area;

      public IOScrollBar(IOArea area) {
        this.area = area;

        setMinimum(0);
        setUnitIncrement(1);
        setBlockIncrement(NUM_ROWS);
        setVisibleAmount(NUM_ROWS);

        update();
      }

      // Sets visible rows, maximum, and block increment based on
      // what's on the canvas and in the text Vector.  Also
      // forces the scroll bar to the maximum if it's already there.
      // This should be called every time anything is added to the
      // canvas.
      public void update() {
        boolean wasAtBottom = getValue() == getMaximum() - getVisibleAmount();
        int value = getValue(), visible = area.canvas.getRows();
        // One row per stored line, plus one per newline still in the typing buffer. With 3 lines
        // and buffer "12\n" this is 4. If 10 rows are visible, it is raised to 10.
        int maximum = area.text.size() + IOArea.countOccurrences(area.buffer, '\n');

        // Maximum should never be less than the visible amount.
        if (maximum < visible)
          maximum = visible;

        // Set visible amount first, then the maximum
        setValue(0);
        setBlockIncrement(visible);
        setVisibleAmount(visible);
        setMaximum(maximum);
        if (wasAtBottom || (value > getMaximum())) {
          setValue(getMaximum());
        } else {
          setValue(value);
        }
      }
    }

    protected IOCanvas canvas;
    protected IOScrollBar scrollbar;

    public IOArea() {
      super(new BorderLayout());
      setBorder(new EtchedBorder());

      // We want all the text Vectors to contain at least one row initially.
      text = new Vector();
      buffer = "";

      // The canvas must be assigned before the scrollbar is built, because the IOScrollBar
      // constructor calls update(). update() reads area.canvas, area.text and area.buffer, which
      // must all exist by then.
      add(canvas = new IOCanvas(this), BorderLayout.CENTER);
      add(scrollbar = new IOScrollBar(this), BorderLayout.EAST);

      // text keeps at least one row at start, because addText appends to lastElement.
      text.add("");

      canvas.addKeyListener(this);
      scrollbar.addAdjustmentListener(this);
    }

    // Resets the text to the empty Vector and repaints everything.
    public void clear() {
      text = new Vector();

      buffer = "";
      scrollbar.update();
      canvas.repaint();
    }

    // Sets the size in characters.
    public void setSize(int width, int height) {
      canvas.setSize(width, height);
    }

    // Prints some text
    public void print(String str) {
      moveToBottom();
      addText(IOArea.COMPUTER, str);
    }

    // Performs a read-line of a string, blocking until the user
    // has entered a complete line.
    public synchronized String readLine() {
      // 1. Move to the bottom of the window.
      // 2. Get the keyboard focus.
      // 3. Continue looping until it's complete.
      // 4. Clear out the buffer, and add the user's input
      // to the bottom of the text immediately.
      // 5. return the user's input.
      moveToBottom();
      canvas.grabFocus();

      // wait() releases this monitor so keyTyped, which is synchronized on the same IOArea, can
      // append keys and call notifyAll. The loop rechecks because a wakeup does not mean a full
      // line arrived.
      while (available() == 0) {
        try {
          wait();
        } catch (InterruptedException e) { // should not ever happen
        }
      }

      // The loop guarantees a '\n' is present. Anything typed after it stays in buffer for the
      // next readLine.
      int index = buffer.indexOf('\n');
      String str = buffer.substring(0, index);
      buffer = buffer.substring(index + 1);

      // Moves the line from the editable buffer into the permanent text, in user font. The
      // returned string has no '\n'.
      addText(HUMAN, str + '\n');
      return str;
    }

    // Returns the number of characters typed, or 0 while no
    // complete line has been entered.
    public int available() {
      // Stays 0 until Enter has been typed, even if characters are waiting.
      return (buffer.indexOf('\n') < 0) ? 0 : buffer.length();
    }


    // Attempts to put the keyboard focus in this IOArea.
    public void grabFocus() {
      canvas.grabFocus();
    }

    // Moves the scroll bar to the maximum amount.
    // Always make sure to do this before printing any text
    // to the screen.
    protected void moveToBottom() {
      // The range model clamps this to maximum minus the visible amount, which is the last page.
      // With maximum 25 and 10 visible rows, the value becomes 15, so rows 15 to 24 are shown.
      scrollbar.setValue(scrollbar.getMaximum());
    }

    // returns all the text currently in the text Vector including
    // the unfinished readLine buffer.  It ignores
    // the type of text (HUMAN vs. COMPUTER)
    protected String getText() {
      StringBuffer buf = new StringBuffer();

      for (Iterator i = text.iterator(); i.hasNext();) {
        String str = (String) i.next();

        // Strip out all occurrences of HUMAN and COMPUTER:
        StringTokenizer st = new StringTokenizer(str, "" + IOArea.HUMAN + IOArea.COMPUTER);
        while (st.hasMoreTokens())
          buf.append(st.nextToken());
        if (i.hasNext())
          buf.append("\n");
      }
      buf.append(buffer);

      return buf.toString();
    }


    // An event has occurred in the scroll bar
    public void adjustmentValueChanged(AdjustmentEvent e) {
      canvas.top_row = e.getValue();
      canvas.repaint();
    }

    // Note, the keyPressed and keyReleased methods are not being
    // used.
    public void keyPressed(KeyEvent e) {}
    public void keyReleased(KeyEvent e) {}

    // 1. Backspace is recognized by its character or by the
    // event's parameter string.
    // 2. If key is backspace delete char from buffer
    // 3. Else put char into buffer and
    // 4. if char is \n make new line and notify
    public synchronized void keyTyped(KeyEvent e) {
      char c = e.getKeyChar();
      // A backspace on an empty buffer is ignored. A '\n' still in the buffer can be deleted, as
      // long as readLine has not yet taken it.
      if ((c == '\b') || (c == /* delete = */ 0x7f) || (e.paramString().indexOf("Backspace") >= 0)) {
        // BACKSPACE!!!
        if (buffer.length() > 0) {
          buffer = buffer.substring(0, buffer.length() - 1);
          scrollbar.update();
          moveToBottom(); // Make sure we're there
          canvas.repaint();
        }
      } else {
        // Any other characters
        buffer += c;
        scrollbar.update();
        moveToBottom();
        canvas.repaint();
        // Only a newline can complete a line, so readers are woken only then.
        if (c == '\n') {
          scrollbar.update();
          notifyAll();
        }
      }
    }


    // Appends text in the given mode, starting a new line at each '\n'.
    protected void addText(char mode, String str) {
      // Tokenize the string on '\n'
      // If it's a \n character, start a new line in the text.
      // If it's not a \n character
      // 1) Ensure the last line has the appropriate mode, and
      // 2) append the string to the last line of the text.
      StringTokenizer st = new StringTokenizer(str, "\n", true);
      String last;

      while (st.hasMoreTokens()) {
        String token = st.nextToken();
        if (token.equals("\n"))
          text.add("");
        else {
          ensureUser(mode);
          last = (String) text.lastElement();
          text.setElementAt(last + token, text.size() - 1);
        }
      }

      scrollbar.update();
      canvas.repaint();
    }

    // This modifies the last element of the string so that
    // the computer or human tag is the one specified.
    // It adds tags, in other words.
    protected void ensureUser(char mode) {
      String last;

      // clear() leaves text empty, so the first line is recreated here. ensureUser always runs
      // before addText reads lastElement.
      if (text.size() == 0) {
        last = "";
        text.add(last);
      } else {
        last = (String) text.lastElement();
      }

      int lastComputer = last.lastIndexOf(IOArea.COMPUTER);
      int lastHuman = last.lastIndexOf(IOArea.HUMAN);
      // When the line has no markers, both indexes are -1 and the mode counts as COMPUTER. This
      // matches paintLine's starting mode.
      char lastMode = (lastHuman > lastComputer) ? IOArea.HUMAN : IOArea.COMPUTER;
      if (lastMode != mode) {
        text.setElementAt(last + mode, text.size() - 1);
      }
    }

    protected static int countOccurrences(String str, char c) {
      int pos = 0, count = 0;

      for (;;) {
        pos = str.indexOf(c, pos);
        if (pos < 0)
          break;
        count++;
        // Steps past the match so the same occurrence is not found again. An empty string gives 0.
        pos++;
      }

      return count;
    }
  }


  // ==========================================================
  // Here is a standard Java frame.
  // It needs a menubar with a clear-text button and a
  // quit button.
  // It needs an IOArea.
  // ==========================================================
  private static class MyFrame extends JFrame implements WindowListener, ActionListener {
    public JMenuItem clear_item, close_item, copy_item;
    public IOArea io;
    protected ClipOwner owner = new ClipOwner();

    protected class ClipOwner implements ClipboardOwner {
      public void lostOwnership(Clipboard cb, Transferable t) {
        // Who cares?
      }
    }

    // ===========================================
    // Initializes menu bar and adds listeners
    // ===========================================
    public MyFrame(String title) {
      super(title);


      clear_item = new JMenuItem("Clear");
      copy_item = new JMenuItem("Copy All");
      close_item = new JMenuItem("Quit");
      io = new IOArea();

      addWindowListener(this);
      setBackground(Color.white);

      JMenuBar bar = new JMenuBar();
      setJMenuBar(bar);
      JMenu menu = new JMenu("File");
      bar.add(menu);
      clear_item.addActionListener(this);
      menu.add(clear_item);
      copy_item.addActionListener(this);
      menu.add(copy_item);
      close_item.addActionListener(this);
      menu.add(close_item);

      getContentPane().add(io);
      pack();
      io.grabFocus();
    }



    // Responds to clear, copy and quit menu events
    public void actionPerformed(ActionEvent e) {
      if (e.getSource() == clear_item) {
        io.clear();
      } else if (e.getSource() == copy_item) {
        // Uses the static frame; it is this window while it is the open one.
        Clipboard cb = frame.getToolkit().getSystemClipboard();
        Transferable t = new StringSelection(io.getText());
        cb.setContents(t, owner);
      } else if (e.getSource() == close_item) {
        getFrame().dispose();
        frame = null;
      }
    }
    public void windowActivated(WindowEvent e) {}

    /**
     * Any dispose() of this frame, including Quit, the close box and IO.dispose(), leads here, so
     * the program ends once this event is delivered.
     */
    public void windowClosed(WindowEvent e) {
      System.exit(0);
    }
    /**
     * Disposing fires windowClosed, which exits.
     */
    public void windowClosing(WindowEvent e) {
      dispose();
    }
    public void windowDeactivated(WindowEvent e) {}
    public void windowDeiconified(WindowEvent e) {}
    public void windowIconified(WindowEvent e) {}
    public void windowOpened(WindowEvent e) {}
  }


  // ===========================================================
  // This class makes it easier to read data from the text window.
  // The IO class frequently uses this.
  // ===========================================================
  private static class InputBuffer {
    public static final String skipchars = " \n\r\t";
    /**
     * null means no line is held; "" means the current line is used up. Lines come from readLine
     * without their '\n'.
     */
    private String buf = null;

    // PRE: true
    // POST: If buf is null, a line read from the IO window has been copied to it, else nothing
    // happens
    private void getBuffer() {
      if (buf == null) {
        buf = getFrame().io.readLine();
      }
    }

    // PRE: true.
    // POST: All skipchars have been removed from the beginning of buf; if
    // nothing was left, new lines have been read until one is neither "" nor
    // only skipchars, and its leading skipchars have been removed.
    private void toNextWord() {
      int start = 0; // The start of skippable chars at the beginning of the line

      // ShortCut to avoid getBuffer overhead if possible
      // If there is a buf to cut up
      if (buf != null) {
        for (start = 0; (start < buf.length()) && (skipchars.indexOf(buf.charAt(start)) >= 0);
            start++);
        buf = buf.substring(start);
      }

      // Blank lines, or lines of only skipchars, are discarded, so this blocks until the user
      // types something readable.
      while (buf == null || buf.equals("")) {
        // make sure buf is not null or empty
        buf = null;
        getBuffer();   // Makes buf equal next line in the IO window
        // Remove all skipchars from beginning of buf
        for (start = 0; (start < buf.length()) && (skipchars.indexOf(buf.charAt(start)) >= 0);
            start++);
        buf = buf.substring(start);
      }
    }

    // PRE: true.
    // POST: Returns the rest of the current line. If buf is null or "",
    // a new line is read and returned, which may itself be "".
    public String getLine() {
      // If token reads ended exactly at the end of a line, a fresh line is read. Otherwise the
      // rest of the current line is returned with its leading spaces: after readInt on "5 apples",
      // this gives " apples".
      if (buf != null && buf.equals(""))
        buf = null;
      getBuffer();
      String ret = buf;
      buf = null;
      return ret;
    }
    
    // PRE: true
    // POST: Returns the next char of the current line, reading a new line if buf is null.
    // If the line has no characters left, returns '\n'.
    public char getChar() {
      getBuffer();
      if (buf.equals("")) {
        buf = null;
        // Stands in for the newline stripped by readLine. A line "ab" yields 'a', 'b', '\n', and
        // the next call waits for a new line.
        return '\n';
      } else {
        char ret = buf.charAt(0);
        buf = buf.substring(1);
        return ret;
      }
    }

    // PRE: true
    // POST: Returns the next word, i.e. the next run of characters that are
    // not skipchars, reading new lines as needed.
    public String getWord() {
      toNextWord();           // Removes all  start skipchars from beginning of buf
      int pos;

      // toNextWord leaves buf starting with a non-skipchar, so pos is at least 1 and the word is
      // never empty.
      for (pos = 0; (pos < buf.length())
          && (skipchars.indexOf(buf.charAt(pos)) < 0); pos++); // count nonblank
                                                               // characters
      String ret = buf.substring(0, pos);
      buf = buf.substring(pos); // modify buffer
      return ret;
    }

    // PRE: true
    // POST: Returns true if the next word is "true" in any
    // capitalization, otherwise false.
    public boolean getBoolean() {
      // Anything else, such as "yes" or "1", gives false.
      return getWord().equalsIgnoreCase("true");
    }

    // PRE: true
    // POST: Returns the next integer and removes it from the buffer.
    // If there is none, one character is dropped and Integer.MIN_VALUE is returned.
    public int getInt() {
      toNextWord();

      int pos = 0;
      // A '-' counts only when a digit follows it; a leading '+' is not accepted.
      if ((pos + 1 < buf.length()) && (buf.charAt(pos) == '-') && (Character.isDigit(buf.charAt(pos + 1))))
        pos++;
      while ((pos < buf.length()) && Character.isDigit(buf.charAt(pos)))
        pos++;
      if (pos == 0) {
        // Dropping one character guarantees progress: "x5" gives Integer.MIN_VALUE, then 5 on the
        // next call.
        buf = buf.substring(1);
        return Integer.MIN_VALUE;
      } else {
        // Digit runs outside int range, such as "3000000000", are used up and give
        // Integer.MIN_VALUE as well.
        int ret = Integer.MIN_VALUE;
        try {
          ret = Integer.parseInt(buf.substring(0, pos));
        } catch (NumberFormatException e) {}
        buf = buf.substring(pos); // modify buffer
        return ret;
      }
    }

    // PRE: true
    // POST: returns a double value parsed from the longest valid prefix of
    // the buffer. If there is no valid prefix, one character is dropped
    // and NaN is returned.
    public double getDouble() {
      toNextWord();   // Removes all  start skipchars from beginning of buf

      int pos = -1; // If pos is still -1 at the end we have an error
      // Parse with a DFA with the following states
      // 0: intial state, no character parsed
      // 1: +- sign parsed
      // 2: digits in pre-decimal part of float parsed (<.> not parsed)
      // 3: '.' parsed with no digits before it
      // 4: digits in decimal part of float parsed
      // 5: E in scientific-notation exponent part parsed
      // 6: +- sign in exponent
      // 7: digits after E in exponent
      // Columns: digit, sign, '.', e/E, other
      int[][] transitions = {
        {2, 1, 3, -1, -1},
        {2, -1, 3, -1, -1},
        {2, -1, 4, 5, -1},
        {4, -1, -1, -1, -1},
        {4, -1, -1, 5, -1},
        {7, 6, -1, -1, -1},
        {7, -1, -1, -1, -1},
        {7, -1, -1, -1, -1}
      };
      
      int state = 0;
      int stateindex;
      for (int i = 0; (i < buf.length()) && (state >= 0); i++) {
        switch (buf.charAt(i)) {
        case '0':
        case '1':
        case '2':
        case '3':
        case '4':
        case '5':
        case '6':
        case '7':
        case '8':
        case '9':
          stateindex = 0;
          break;
        case '+':
        case '-':
          stateindex = 1;
          break;
        case '.':
          stateindex = 2;
          break;
        case 'e':
        case 'E':
          stateindex = 3;
          break;
        default:
          stateindex = 4;
        }
        state = transitions[state][stateindex];
        // pos keeps the end of the longest prefix that reached an accepting state. In "1.5e", pos
        // stops at 3, so 1.5 is returned and "e" remains. "12." is accepted as 12.0.
        if ((state == 2) || (state == 4) || (state == 7)) //if it's an accepting state
          pos = i+1;    // record the end of the longest valid number so far
      }

      // A lone "." or sign never reaches an accepting state. It gives NaN and drops one character.
      if (pos < 0) {
        // Not a valid double!!!
        buf = buf.substring(1);
        return Double.NaN;
      } else {
        double ret = Double.parseDouble(buf.substring(0, pos));
        buf = buf.substring(pos); // modify buffer
        return ret;
      }
    }
  }



  // This initializes the frame if it's not initialized yet
  // or returns the frame if it is already initialized.
  private static MyFrame getFrame() {
    // Created lazily on the first IO call, so merely loading the class opens no window.
    if (frame == null) {
      frame = new MyFrame("I/O Console");
      frame.pack();
      frame.show();
    }
    return frame;
  }

  // Sets the title of the frame; only one frame is supported
  // at this time.
  public static void setTitle(String title) {
    getFrame().setTitle(title);
  }

  // Sets the size of the text window in characters;
  // an immediate pack() will also be performed automatically.
  public static void setSize(int width, int height) {
    // Changes the preferred size and marks the layout invalid up to the frame, so pack()
    // resizes the open window to it.
    getFrame().io.setSize(width, height);
    getFrame().io.canvas.invalidate();
    getFrame().pack();
  }

  // Disposes of this IO window.  After using this, if there are
  // any other methods, a new window will be created.
  public static void dispose() {
    if (frame != null) {
      getFrame().dispose();
      frame = null;
    }
  }

  // Clears the text from the text window.
  public static void clear() {
    getFrame().io.clear();
  }

  // ========================================================
  // The following methods need to be provided because the
  // IO window might not be initialized:
  // ========================================================
  public static void print(Object obj) {
    // A null argument throws NullPointerException from toString().
    getFrame().io.print(obj.toString());
  }
  public static void print(int val) {
    print(Integer.toString(val));
  }
  public static void print(double val) {
    print(Double.toString(val));
  }
  public static void print(boolean val) {
    print("" + val);
  }
  public static void print(char val) {
    print("" + val);
  }

  // ========================================================
  // Heck, I might as well provide these:
  // ========================================================
  public static void println() {
    getFrame().io.print("\n");
  }
  public static void println(Object obj) {
    getFrame().io.print(obj.toString() + '\n');
  }
  public static void println(int val) {
    println(Integer.toString(val));
  }
  public static void println(double val) {
    println(Double.toString(val));
  }
  public static void println(boolean val) {
    println("" + val);
  }
  public static void println(char val) {
    println("" + val);
  }

  // ========================================================
  // Methods for reading a line or the next token in
  // various ways.
  // ========================================================
  public static String readLine() {
    return buffer.getLine();
  }
  
  public static char readChar() {
	    return buffer.getChar();
	  }

  public static int readInt() {
    return buffer.getInt();
  }

  public static double readDouble() {
    return buffer.getDouble();
  }

  public static boolean readBoolean() {
    return buffer.getBoolean();
  }

  public static String readString() {
    return buffer.getWord();
  }
}
