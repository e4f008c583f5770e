/*
 * Checks Fraction arithmetic on 1/2 and 1/3, comparison, equality and parsing, and that values are
 * kept reduced with the sign on the numerator.
 */
package dralazo.cs160;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class FractionTest {
	private static final Fraction HALF = new Fraction( 1, 2 );
	private static final Fraction THIRD = new Fraction( 1, 3 );

	@Test
	public void arithmeticAndComparison() {
		assertEquals( "5/6", HALF.add( THIRD ).toString() );
		assertEquals( "1/6", HALF.subtract( THIRD ).toString() );
		assertEquals( "1/6", HALF.multiply( THIRD ).toString() );
		assertEquals( "3/2", HALF.divide( THIRD ).toString() );
		// 1/2 + 1/2 reduces to 2/2 = 1, which prints with no denominator.
		assertEquals( "1", HALF.add( HALF ).toString() );
		// compareTo is expected to give exactly 1, -1 or 0, not just any number of that sign.
		assertEquals( 1, HALF.compareTo( THIRD ) );
		assertEquals( -1, THIRD.compareTo( HALF ) );
		assertEquals( 0, HALF.compareTo( new Fraction( 1, 2 ) ) );
		assertFalse( HALF.equals( THIRD ) );
		assertEquals( THIRD, Fraction.parseFraction( "1/3" ) );
	}

	@Test
	public void reducesAndParses() {
		assertEquals( "-2/3", new Fraction( 4, -6 ).toString() );
		assertTrue( new Fraction( 2, 4 ).equals( HALF ) );
		// Finding 2/4 in a set that holds 1/2 means equal fractions also share a hash code.
		assertTrue( new HashSet<>( Arrays.asList( HALF ) ).contains( new Fraction( 2, 4 ) ) );
		assertEquals( "-3/4", Fraction.parseFraction( "3/-4" ).toString() );
		assertEquals( "5", Fraction.parseFraction( "5" ).toString() );
	}
}
