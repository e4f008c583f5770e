package dralazo.cs160;

/** class: ArrayList
 * <p>
 * An implementation of a variable size array based on <code>java.util.ArrayList</code>.
 * </p>
 */
public class ArrayList {
	/**
	 * All operations delegate to this list, so index rules and exceptions are those of
	 * java.util.ArrayList.
	 */
	java.util.ArrayList vec;

public ArrayList() {
	vec = new java.util.ArrayList();
}

public int size() {
	return vec.size();
}

public Object get(int index) {
	return vec.get(index);
}

public void add( Object obj) {
	vec.add( obj );
}

// this will add before item in slot index
public void add(int index, Object obj) {
	// The index may equal size(), which appends; later items shift up by one.
	vec.add(index, obj);
}

public Object set(int index, Object obj) {
	return vec.set(index, obj );	
}

public Object remove(int index) {
	return vec.remove( index );
}

public void clear() {
	vec.clear();
}

public int indexOf( Object obj ) {
	return vec.indexOf( obj );
}

} // end ArrayList
