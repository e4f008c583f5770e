/*
 * Tests the static Console: its print methods against a captured System.out, and its read methods
 * against text fed through a redirected System.in. Reads stop where a token ends, so a later
 * readChar sees the newline that follows. assertTokenRules holds the expected results for
 * malformed tokens and is shared with InputFileTest.
 */
package dralazo.cs160;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.function.DoubleSupplier;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

import org.junit.BeforeClass;
import org.junit.Test;

public class ConsoleTest {
	/**
	 * type() replaces this stream; the stream set on System.in reads whichever one is current.
	 */
	private static ByteArrayInputStream typed = new ByteArrayInputStream( new byte[0] );

	/**
	 * Console makes its reader when it loads, so System.in is set once, to a stream that reads
	 * whatever the running test has typed.
	 */
	@BeforeClass
	public static void redirectStandardInput() {
		System.setIn( new InputStream() {
			public int read() { return typed.read(); }
			public int read( byte[] b, int off, int len ) { return typed.read( b, off, len ); }
		} );
	}

	private static void type( String text ) { typed = new ByteArrayInputStream( text.getBytes() ); }

	@Test
	public void printsAndReadsEveryKind() {
		PrintStream out = System.out;
		ByteArrayOutputStream shown = new ByteArrayOutputStream();
		// Autoflush puts each print into the buffer at once; the finally block restores System.out
		// even if a print throws.
		System.setOut( new PrintStream( shown, true ) );
		try {
			Console.print( "a" );
			Console.print( 1 );
			Console.print( 2.5 );
			Console.print( true );
			Console.print( 'c' );
			Console.println( new StringBuilder( "x" ) );
			Console.println( 7 );
		} finally {
			System.setOut( out );
		}
		assertEquals( "a12.5truecx\n7\n", shown.toString() );

		type( "12 2.5 TRUE word\nq\nthe rest\n" );
		assertEquals( 12, Console.readInt() );
		assertEquals( 2.5, Console.readDouble(), 0 );
		assertTrue( Console.readBoolean() );
		assertEquals( "word", Console.readString() );
		assertEquals( '\n', Console.readChar() );
		assertEquals( 'q', Console.readChar() );
		assertEquals( '\n', Console.readChar() );
		assertEquals( "the rest", Console.readLine() );
	}

	/** The input of the token rules, which Console and InputFile each keep in a copy of their own. */
	static final String TOKENS = "x5 -7 -y +3 3.5e ?\n8 apples\nz\n";

	static void assertTokenRules( IntSupplier readInt, DoubleSupplier readDouble,
		Supplier<String> readString, Supplier<String> readLine, Supplier<Character> readChar ) {
		// x is not a digit, so readInt gives Integer.MIN_VALUE after using up only the x, and the
		// next call reads 5.
		assertEquals( Integer.MIN_VALUE, readInt.getAsInt() );
		assertEquals( 5, readInt.getAsInt() );
		assertEquals( -7, readInt.getAsInt() );
		// A minus with no digit after it is dropped along with the failure, leaving y for
		// readString; a leading plus is not accepted and is dropped the same way.
		assertEquals( Integer.MIN_VALUE, readInt.getAsInt() );
		assertEquals( "y", readString.get() );
		assertEquals( Integer.MIN_VALUE, readInt.getAsInt() );
		assertEquals( 3, readInt.getAsInt() );
		assertEquals( 3.5, readDouble.getAsDouble(), 0 );
		assertEquals( "e", readString.get() );
		// After 3.5 and e are read, the lone ? makes readDouble give NaN.
		assertTrue( Double.isNaN( readDouble.getAsDouble() ) );
		assertEquals( 8, readInt.getAsInt() );
		// readLine returns the rest of the current line after the 8, its leading space included.
		assertEquals( " apples", readLine.get() );
		assertEquals( 'z', (char)readChar.get() );
		assertEquals( '\n', (char)readChar.get() );
	}

	@Test
	public void tokenRules() {
		type( TOKENS );
		assertTokenRules( Console::readInt, Console::readDouble, Console::readString, Console::readLine,
			Console::readChar );
	}
}
