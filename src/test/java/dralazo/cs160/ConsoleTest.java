package dralazo.cs160;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.Test;

public class ConsoleTest {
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

	@Test
	public void tokenRules() {
		type( "x5 -7 -y +3 3.5e ?\n8 apples\nz\n" );
		assertEquals( Integer.MIN_VALUE, Console.readInt() );
		assertEquals( 5, Console.readInt() );
		assertEquals( -7, Console.readInt() );
		assertEquals( Integer.MIN_VALUE, Console.readInt() );
		assertEquals( "y", Console.readString() );
		assertEquals( Integer.MIN_VALUE, Console.readInt() );
		assertEquals( 3, Console.readInt() );
		assertEquals( 3.5, Console.readDouble(), 0 );
		assertEquals( "e", Console.readString() );
		assertTrue( Double.isNaN( Console.readDouble() ) );
		assertEquals( 8, Console.readInt() );
		assertEquals( " apples", Console.readLine() );
		assertEquals( 'z', Console.readChar() );
		assertEquals( '\n', Console.readChar() );
	}
}
