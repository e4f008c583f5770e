package dralazo.cs160;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/** Class to read text from files.  It provides methods for reading lines or
    strings, or numbers (as ints, doubles, or booleans, using Java token
    syntax). Certainly not optimal, but adequate for its purpose.

 */

public class InputFile {
    private FileReader file_reader;
    private BufferedReader reader;

    private class InputBuffer {
	/** characters which may be skipped before, after or between
	     items */
	// note: this is used as a parameter to String.indexOf();
	public static final String skipchars = " \n\r\t";

	private String buf = null;

	private void getBuffer () throws IOException {
	    /** Gets a buffer from the buffered reader; at successful
		exit, 'buf' will not be null.  Throws an exception if the
		reader cannot provide a line. */
	    if (buf != null) return;
	    if (reader == null) throw new IOException("file not open");
	    buf = reader.readLine();
	    if (buf == null) throw new IOException("end of file");
	}

	/**
	 * On return buf is non-empty and starts with a non-skip character; blank lines are passed
	 * over, and only whitespace left before end of file throws.
	 */
	private void toNextWord () throws IOException {
	    /** Skip characters in "buf", reading further lines as needed,
		until a non-skip character is seen */
	    if (buf != null) {
		int i;
		for (i = 0; i < buf.length() && skipchars.indexOf(buf.charAt(i))
			 >= 0; i++);
		buf = buf.substring(i);
	    }
	    while (buf == null || buf.equals("")) {
		buf = null;
		getBuffer();
		int i;
		for (i = 0; i < buf.length() && skipchars.indexOf(buf.charAt(i))
			 >= 0; i++);
		buf = buf.substring(i);
	    }
	}

	public String getLine () throws IOException {
	    // An empty buf means the current line was used up by word reads, so the next line is
	    // returned instead of "".
	    if (buf != null && buf.equals("")) buf = null;
	    getBuffer();
	    String str = buf;
	    buf = null;
	    return str;
	}

	public char getChar () throws IOException {
	    getBuffer();
	    // readLine strips line terminators, so an emptied buf stands for the line end.
	    if (buf.equals("")) {
		buf = null;
		return '\n';
	    }
	    char c = buf.charAt(0);
	    buf = buf.substring(1);
	    return c;
	}

	public String getWord () throws IOException {
	    toNextWord();
	    int i;
	    for (i = 0; i < buf.length() && skipchars.indexOf(buf.charAt(i)) < 0;
		 i++);
	    String str = buf.substring(0, i);
	    buf = buf.substring(i);
	    return str;
	}

	public boolean getBoolean () throws IOException {
	    String str = getWord();
	    // Any word other than "true" in any case gives false.
	    return str.equalsIgnoreCase("true");
	}

	public int getInt () throws IOException {
	    toNextWord();
	    int i = 0;
	    // A leading '-' counts only when a digit follows; a leading '+' is not accepted.
	    if (i + 1 < buf.length() && buf.charAt(i) == '-' &&
		Character.isDigit(buf.charAt(i+1))) i++;
	    for (; i < buf.length() && Character.isDigit(buf.charAt(i)); i++);
	    // No digits: one character is dropped and MIN_VALUE returned, the same value readInt
	    // returns at end of file.
	    if (i == 0) {
		buf = buf.substring(1);
		return Integer.MIN_VALUE;
	    }
	    // Digits that do not fit in an int are used up and give MIN_VALUE as well.
	    int n = Integer.MIN_VALUE;
	    try {
		n = Integer.parseInt(buf.substring(0, i));
	    } catch (NumberFormatException ex) {}
	    buf = buf.substring(i);
	    return n;
	}

	/**
	 * Scans the longest prefix that forms a number, e.g. "1.5e+x" yields 1.5 and leaves "e+x" in
	 * the buffer.
	 */
	public double getDouble () throws IOException {
	    toNextWord();
	    // Stays -1 until the scan passes a digit, so a bare sign, "." or "e" never reaches
	    // parseDouble.
	    int lastfin = -1;	// index of the fin state just passed
	    int state = 0;	// state number in the automaton
			// states: 0=WHITE, 1=SIGN, 2=INTEGER, 3=DECIMAL,
			// 4=DECIMALS, 5=E, 6=EXPSIGN, 7=EXP
	    for (int i = 0; i < buf.length() && state >= 0; i++) {
		char c = buf.charAt(i);
		int newstate = -1;
		switch(state) {
		case 0: // WHITE
		    if (Character.isDigit(c)) newstate = 2;
		    else if (c == '+' || c == '-') newstate = 1;
		    else if (c == '.') newstate = 3;
		    // otherwise the scan stops
		    break;
		case 1: // SIGN
		    if (Character.isDigit(c)) newstate = 2;
		    else if (c == '.') newstate = 3;
		    break;
		case 2: // INTEGER
		    if (Character.isDigit(c)) newstate = 2;
		    else if (c == 'e' || c == 'E') newstate = 5;
		    else if (c == '.') newstate = 4;
		    break;
		case 3: // DECIMAL
		    if (Character.isDigit(c)) newstate = 4;
		    break;
		case 4:	// DECIMALS
		    if (Character.isDigit(c)) newstate = 4;
		    else if (c == 'e' || c == 'E') newstate = 5;
		    break;
		case 5: // E
		    if (Character.isDigit(c)) newstate = 7;
		    else if  (c == '+' || c == '-') newstate = 6;
		    break;
		case 6: // EXPSIGN
		    if (Character.isDigit(c)) newstate = 7;
		    break;
		case 7: // EXP
		    if (Character.isDigit(c)) newstate = 7;
		    break;
		}
		// States 2, 4 and 7 each end on a digit or "digits."; "3." is accepted because parseDouble
		// reads it as 3.0.
		if (newstate == 2 || newstate == 4 || newstate == 7)
		    // final states where a number ends
		    lastfin = i+1;
		state = newstate;
	    }
	    // Dropping one character lets repeated calls move past text that is not a number.
	    if (lastfin < 0) {
		buf = buf.substring(1);
		return Double.NaN;
	    }
	    double d = Double.parseDouble(buf.substring(0, lastfin));
	    buf = buf.substring(lastfin);
	    return d;
	}
    }
	
    private InputBuffer buffer = new InputBuffer();

    public InputFile (String filename) {
	String  homedir = System.getProperty("user.home");
	try {
	    File f = new File(filename);
	    boolean exists = true;
	    try {
		// If exists() throws, the name is opened as given.
		exists = f.exists();
	    } catch (Exception ex) {
	    }
	    // A name not found as given is tried relative to the user's home directory.
	    if (!exists) f = new File(homedir, filename);
	    file_reader = new FileReader(f);
	    reader = new BufferedReader(file_reader);
	} catch (IOException ex) {
	    file_reader = null;
	    reader = null;
	    if (homedir == null) {
		// Failure to open is thrown as an Error, not as a checked exception.
		throw new Error(
				"Could not open file " + filename + ": " + ex.getMessage()
				);
	    }
	    else {
		throw new Error(
				"Could not open file " + filename + " in " + homedir + ": " + ex.getMessage()
				);
	    }		
	}
    }

    public void close () {
	/** Close the file. After closing, operations on the file are not
	    legal. */
	if (file_reader == null) return;
	try {
	    file_reader.close();
	} catch (IOException ex) {}
	file_reader = null;
	reader = null;
    }

    /**
     * Each read method turns an IOException, including end of file or a closed file, into a
     * sentinel value.
     */
    public String readLine () {
	try {
	    return buffer.getLine();
	} catch (IOException ex) {
	    return null;
	}
    }

    public char readChar () {
	try {
	    return buffer.getChar();
	} catch (IOException ex) {
	    return (char)0;
	}
    }

    public int readInt () {
	try {
	    return buffer.getInt();
	} catch (IOException ex) {
	    return Integer.MIN_VALUE;
	}
    }

    public double readDouble () {
	try {
	    return buffer.getDouble();
	} catch (IOException ex) {
	    return Double.NaN;
	}
    }
    
    public boolean readBoolean () {
	try {
	    return buffer.getBoolean();
	} catch (IOException ex) {
	    return false;
	}
    }

    public String readString () {
	try {
	    return buffer.getWord();
	} catch (IOException ex) {
	    return null;
	}
    }

}
