package dralazo.cs160;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Like Console, but every line read is echoed to standard output.
 * It has no public constructor.
 * <ol>
 * <li>Output:
 * <tt>dralazo.cs160.EchoConsole.print*( Object|String|int|double|boolean|char )</tt>
 * <li>Input:
 * <tt>dralazo.cs160.EchoConsole.read*()</tt>
 * </ol>
 */
public class EchoConsole
{
	private static final boolean DR_JAVA = false;
	/**
	 * One shared buffer holds the unread rest of the current line, so mixed read calls consume
	 * input in order.
	 */
	private static InputBuffer buffer = new InputBuffer ();

    private EchoConsole ()
	{
	}

	private static class InputBuffer
	{
		public static final String skipchars = " \n\r\t";
		private BufferedReader buffReader = new BufferedReader (
			new InputStreamReader (System.in));
		private String buf = null;

		/**
		 * Reads a new line only when the previous one is fully consumed.
		 */
		private void getBuffer ()
		{
			if (buf == null)
			{
				try
				{
					buf = buffReader.readLine ();
					// Each line is echoed as soon as it is read, so a transcript of redirected
					// input shows the input between the outputs.
					if (buf != null) System.out.println(buf);
				} catch (IOException e)
				{}
			}
		}

		/**
		 * Skips blanks and tabs, pulling further lines until a non-blank character leads buf, so
		 * blank lines never end a word read. At end of input buf is left null.
		 */
		private void toNextWord ()
		{
			int i;
			if (buf != null)
			{
				for (i=0;i < buf.length () &&
					skipchars.indexOf (buf.charAt (i)) >= 0; i++);
				buf = buf.substring (i);
			}
			while (buf == null || buf.equals (""))
			{
				buf = null;
				getBuffer ();
				if (buf == null) return; // end of input
				for (i=0;i < buf.length () &&
					skipchars.indexOf (buf.charAt (i)) >= 0; i++);
				buf = buf.substring (i);
			}
		}

		public String getLine ()
		{
			// Text left after a word read is returned by the next readLine; only an exhausted
			// remainder forces a fresh line. After readInt on "12 abc", readLine returns " abc".
			if (this.buf != null && buf.equals (""))
				this.buf = null;
			getBuffer ();
			String result = buf;
			this.buf = null;
			return result;
		}

		public char getChar ()
		{
			getBuffer ();
			if (buf == null) return (char)0; // end of input
			if (buf.equals (""))
			{
				buf = null;
				return '\n'; // we've skipped over the line break to get here -- put it back.
			}
			char result = buf.charAt (0);
			buf = buf.substring (1);
			return result;
		}

		public String getWord ()
		{
			int i;
			toNextWord ();
			if (buf == null) return null; // end of input
			for (i=0; i < buf.length () &&
				skipchars.indexOf (buf.charAt (i)) < 0 ; i++);
			String result = buf.substring (0, i);
			buf = buf.substring (i);
			return result;
		}

		public boolean getBoolean ()
		{
			// Any word other than "true", in any case, yields false, and so does end of input.
			return "true".equalsIgnoreCase (getWord ());
		}

		public int getInt ()
		{
			int i = 0;
			toNextWord ();
			if (buf == null) return Integer.MIN_VALUE; // end of input
			// A minus sign counts only when a digit follows; a plus sign is never accepted, so
			// "+5" reads as no number.
			if (i + 1 < buf.length () &&
				(buf.charAt (i) == '-' && Character.isDigit (buf.charAt (i+1))))
				i++;
			while (i < buf.length () && Character.isDigit (buf.charAt (i))) i++;
			if (i == 0)
			{
				// Dropping one character lets repeated calls move past text that is not a number.
				buf = buf.substring (1);
				return Integer.MIN_VALUE; // no number here
			}
			// Digits that do not fit in an int are used up and give no number as well.
			int result = Integer.MIN_VALUE;
			try
			{
				result = Integer.parseInt (buf.substring (0, i));
			} catch (NumberFormatException e)
			{}
			buf = buf.substring (i);
			return result;
		}

		public double getDouble ()
		{
			// state machine over: optional sign, digits, optional fraction,
			// optional exponent; i marks the end of the longest accepted prefix

			int i = 0;
			toNextWord ();
			if (buf == null) return Double.NaN; // end of input
			i = -1;
			int state = 0;
			// Stops at the first character with no transition; "3.5e" parses 3.5 and leaves "e" in
			// the buffer.
			for (int j=0;j < buf.length () && state >= 0; j++)
			{
				char c = buf.charAt (j);
				int oldstate = state;
				state = -1;
				switch (oldstate)
				{
					case 0: // start
						if (Character.isDigit (c)) state = 2;
						else if (c == '+' || c == '-') state = 1;
						else if (c == '.') state = 3;
						break;
					case 1: // start_sign
						if (Character.isDigit (c)) state = 2;
						else if (c == '.') state = 3;
						break;
					case 2: // accepting num
						if (Character.isDigit (c)) state = 2;
						else if (c == '.') state = 4;
						else if (c == 'E' || c == 'e') state = 5;
						break;
					case 3: // frac start
						if (Character.isDigit (c)) state = 4;
						break;
					case 4: // accepting frac
						if (Character.isDigit (c)) state = 4;
						else if (c == 'E' || c == 'e') state = 5;
						break;
					case 5: // exp start
						if (Character.isDigit (c)) state = 7;
						else if (c == '-' || c == '+') state = 6;
						break;
					case 6: // exponent signed
						if (Character.isDigit (c)) state = 7;
						break;
					case 7: // accepting exponent
						if (Character.isDigit (c)) state = 7;
						break;
					default: state = -1;
				}
				// Only states 2, 4 and 7 end a complete number, so "-." alone leaves i at -1.
				if (state == 2 || state == 4 || state == 7) i = j+1;
			}
			if (i < 0)
			{
				buf = buf.substring (1); // skip one char
				return Double.NaN; // no number here
			}
			double result = Double.parseDouble (buf.substring (0, i));
			buf = buf.substring (i);
			return result;
		}
	}

	public static void print (Object obj)
	{
		// Flushing lets a prompt show before the next read blocks.
		System.out.print (obj.toString ());
		System.out.flush ();
	}

	public static void print (int obj)
	{
		print (Integer.toString (obj));
	}

	public static void print (double obj)
	{
		print (Double.toString (obj));
	}

	public static void print (boolean obj)
	{
		print ("" + obj);
	}

	public static void print (char obj)
	{
		print (""+obj);
	}

	public static void println ()
	{
		System.out.println ();
		System.out.flush ();
	}

	public static void println (Object obj)
	{
		System.out.println (obj.toString ());
		System.out.flush ();
	}

	public static void println (int obj)
	{
		println (Integer.toString (obj));
	}

	public static void println (double obj)
	{
		println (Double.toString (obj));
	}

	public static void println (boolean obj)
	{
		println ("" + obj);
	}

	public static void println (char obj)
	{
		println ("" + obj);
	}

	public static String readLine ()
	{
		return buffer.getLine ();
	}

	public static char readChar ()
	{
		return buffer.getChar ();
	}

	public static int readInt ()
	{
		return buffer.getInt ();
	}

	public static double readDouble ()
	{
		return buffer.getDouble ();
	}

	public static boolean readBoolean ()
	{
		return buffer.getBoolean ();
	}

	public static String readString ()
	{
		return buffer.getWord ();
	}
}
