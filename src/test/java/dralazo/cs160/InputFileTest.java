/*
 * Checks InputFile on temporary files: reading each kind of value, the token rules shared with
 * ConsoleTest, the sentinel results at end of file or after close, and opening a relative name or
 * a missing file.
 */
package dralazo.cs160;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class InputFileTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Each call writes the text to a new file in the folder that the rule deletes after the test.
	 */
	private InputFile open( String text ) throws IOException {
		File f = folder.newFile();
		Files.writeString( f.toPath(), text );
		return new InputFile( f.getPath() );
	}

	@Test
	public void readsEveryKind() throws IOException {
		InputFile in = open( "12 3.5 true word\nline two\nx" );
		assertEquals( 12, in.readInt() );
		assertEquals( 3.5, in.readDouble(), 0 );
		assertTrue( in.readBoolean() );
		assertEquals( "word", in.readString() );
		assertEquals( '\n', in.readChar() );
		assertEquals( "line two", in.readLine() );
		// The last character is read even with no newline after it.
		assertEquals( 'x', in.readChar() );
		in.close();
	}

	@Test
	public void tokenRules() throws IOException {
		InputFile in = open( ConsoleTest.TOKENS );
		ConsoleTest.assertTokenRules( in::readInt, in::readDouble, in::readString, in::readLine, in::readChar );
	}

	/**
	 * Past the end, every read gives a sentinel rather than throwing: null, Integer.MIN_VALUE,
	 * NaN, character 0 or false.
	 */
	private static void assertSentinels( InputFile in ) {
		assertNull( in.readLine() );
		assertNull( in.readString() );
		assertEquals( Integer.MIN_VALUE, in.readInt() );
		assertTrue( Double.isNaN( in.readDouble() ) );
		assertEquals( (char)0, in.readChar() );
		assertFalse( in.readBoolean() );
	}

	@Test
	public void endOfFileCloseAndOpeningRules() throws IOException {
		InputFile in = open( "only\n" );
		assertEquals( "only", in.readLine() );
		assertSentinels( in );
		in = open( "more\n" );
		in.close();
		assertSentinels( in );

		String home = System.getProperty( "user.home" );
		File dir = folder.newFolder();
		Files.writeString( new File( dir, "in-home.txt" ).toPath(), "found\n" );
		// A bare file name is looked up in the user.home directory, so the test points that
		// property at a temporary folder and restores it in finally, since the whole JVM shares
		// it.
		System.setProperty( "user.home", dir.getPath() );
		try {
			assertEquals( "found", new InputFile( "in-home.txt" ).readLine() );
			try {
				new InputFile( "no-such-file.txt" );
				fail( "a missing file opened" );
			} catch (Error e) {
				assertTrue( e.getMessage(), e.getMessage().startsWith( "Could not open file no-such-file.txt" ) );
			}
		} finally {
			System.setProperty( "user.home", home );
		}
	}
}
