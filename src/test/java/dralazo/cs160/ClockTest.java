/*
 * Checks that Clock.sleep( 200 ) blocks for at least 200 milliseconds, measured in nanoseconds.
 */
package dralazo.cs160;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ClockTest {

	@Test
	public void sleepPauses() {
		long start = System.nanoTime();
		Clock.sleep( 200 );
		assertTrue( System.nanoTime() - start >= 200000000L );
	}
}
