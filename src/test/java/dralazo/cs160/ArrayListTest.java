/*
 * Exercises the course ArrayList: set returns the replaced item, indexOf gives -1 for an item no
 * longer held, remove shifts later items down, and get past the end throws
 * IndexOutOfBoundsException.
 */
package dralazo.cs160;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ArrayListTest {

	@Test
	public void growsAndShrinks() {
		ArrayList list = new ArrayList();
		list.add( "a" );
		list.add( "b" );
		assertEquals( "b", list.set( 1, "c" ) );
		assertEquals( "c", list.get( 1 ) );
		assertEquals( 1, list.indexOf( "c" ) );
		assertEquals( -1, list.indexOf( "b" ) );
		assertEquals( "a", list.remove( 0 ) );
		assertEquals( 1, list.size() );
		list.clear();
		assertEquals( 0, list.size() );
	}

	@Test
	public void insertShiftsAndBadIndexThrows() {
		ArrayList list = new ArrayList();
		list.add( "a" );
		list.add( "c" );
		// Inserting at index 1 of two items puts b between a and c; the next insert, at index 3,
		// equal to the size, appends.
		list.add( 1, "b" );
		list.add( 3, "d" );
		assertEquals( "b", list.get( 1 ) );
		assertEquals( "c", list.get( 2 ) );
		assertEquals( "d", list.get( 3 ) );
		try {
			list.get( 4 );
			fail( "index 4 of 4 items was read" );
		} catch (IndexOutOfBoundsException expected) {
		}
	}
}
