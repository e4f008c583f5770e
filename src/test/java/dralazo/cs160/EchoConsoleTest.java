/*
 * Checks that EchoConsole copies each line of input to System.out as it reads it, so the captured
 * output reads like a typed session.
 */
package dralazo.cs160;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class EchoConsoleTest {

	@Test
	public void echoesEachLineAsItIsRead() {
		// EchoConsole makes its reader when it loads, which is after this line.
		System.setIn( new ByteArrayInputStream( "3 4\nhi there\n".getBytes() ) );
		PrintStream out = System.out;
		ByteArrayOutputStream shown = new ByteArrayOutputStream();
		System.setOut( new PrintStream( shown, true ) );
		try {
			EchoConsole.print( "Sum? " );
			int sum = EchoConsole.readInt() + EchoConsole.readInt();
			EchoConsole.println( sum );
			assertEquals( "hi there", EchoConsole.readLine() );
			assertEquals( Integer.MIN_VALUE, EchoConsole.readInt() ); // end of input
		} finally {
			System.setOut( out );
		}
		assertEquals( "Sum? 3 4\n7\nhi there\n", shown.toString() );
	}
}
