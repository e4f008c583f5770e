/*
 * Checks the course BigInteger's arithmetic, comparison and conversions, division of a negative
 * number, and results larger than a long.
 */
package dralazo.cs160;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BigIntegerTest {

	@Test
	public void arithmeticAndComparison() {
		BigInteger a = new BigInteger( 17 ), b = new BigInteger( "5" );
		assertEquals( "22", a.add( b ).toString() );
		assertEquals( "12", a.subtract( b ).toString() );
		assertEquals( "85", a.multiply( b ).toString() );
		assertEquals( "3", a.divide( b ).toString() );
		assertEquals( "2", a.remainder( b ).toString() );
		assertEquals( 1, a.compareTo( b ) );
		assertTrue( a.equals( new BigInteger( "17" ) ) );
		assertEquals( 17.0, a.doubleValue(), 0 );
	}

	@Test
	public void signsAndSizeBeyondLong() {
		BigInteger minusSeven = new BigInteger( -7 ), two = new BigInteger( 2 );
		// -7 / 2 gives -3 with remainder -1, so division truncates toward zero and the remainder
		// takes the dividend's sign.
		assertEquals( "-3", minusSeven.divide( two ).toString() );
		assertEquals( "-1", minusSeven.remainder( two ).toString() );
		// Long.MAX_VALUE plus 1 is 2^63, and its square, 2^126, needs far more than 64 bits.
		BigInteger big = new BigInteger( "9223372036854775807" ).add( new BigInteger( 1 ) );
		assertEquals( "85070591730234615865843651857942052864", big.multiply( big ).toString() );
	}
}
