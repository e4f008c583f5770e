/*
 * Wraps java.math.BigInteger as an immutable value. Each arithmetic method unwraps both operands,
 * computes, and rewraps the result through the private constructor, so the operands are never
 * changed.
 */
package dralazo.cs160;

public class BigInteger  {
	private java.math.BigInteger me;
	private BigInteger( java.math.BigInteger v ) { me = v; }
public BigInteger( int v ) { me = new java.math.BigInteger( String.valueOf(v) ); }
public BigInteger( String v ) { me = new java.math.BigInteger( v ); }
public BigInteger add( BigInteger v ) { return new BigInteger( me.add( v.me ) ); }
public BigInteger subtract( BigInteger v ) { return new BigInteger( me.subtract( v.me ) ); }
public BigInteger multiply( BigInteger v ) { return new BigInteger( me.multiply( v.me ) ); }
/**
 * Quotient and remainder truncate toward zero: -7 divided by 2 gives -3 with remainder -1. A zero
 * divisor throws ArithmeticException.
 */
public BigInteger divide( BigInteger v ) { return new BigInteger( me.divide( v.me ) ); }
public BigInteger remainder( BigInteger v ) { return new BigInteger( me.remainder( v.me ) ); }
public int compareTo( BigInteger v ) { return me.compareTo( v.me ); }
public boolean equals( BigInteger v ) { return me.equals( v.me ); }
public String toString() { return me.toString(); }
public double doubleValue() { return me.doubleValue(); }
} // end BigInteger
