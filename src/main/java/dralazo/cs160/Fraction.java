/*
 * Immutable fraction held in lowest terms with a positive denominator. The constructor normalizes,
 * and every arithmetic method returns a new Fraction built from cross-multiplied parts through it.
 */
package dralazo.cs160;

/**
 * A fraction.
 *
 * This class is immutable
 */
public class Fraction {
	public static final Fraction ZERO = new Fraction(0, 1);
	public static final Fraction ONE = new Fraction(1, 1);
	private int num;
	private int den;
public Fraction(int num, int den) {
	// Moving a negative sign to the numerator, then dividing by the absolute gcd, reduces (2, -4)
	// to -1/2 and (0, 5) to 0/1.
	if (den < 0) {
		num *= -1;
		den *= -1;
	}
	// keep the sign on the numerator
	int _gcd = Math.abs(gcd(num, den));
	this.num = num / _gcd;
	this.den = den / _gcd;
}
private static int gcd(int a, int b) {// Euclids greatest common divisor
    if( a==0 ) return(b);
    if( b==0 ) return(a);
	int t;
	while( b != 0 ) {
		t = a % b;
		a = b;
		b = t;
	}
	return a;
}
public double doubleValue() { return ((double)num)/den; }
public Fraction add(Fraction i) {
	return new Fraction( num * i.den + den * i.num, den * i.den);
}
public Fraction subtract(Fraction i) {
	return new Fraction( num * i.den - den * i.num, den * i.den);
}
public Fraction multiply(Fraction i) {
	return new Fraction( num*i.num, den*i.den );
}
public Fraction divide(Fraction i) {
	if (i.num == 0) throw new ArithmeticException("/ by zero");
	return new Fraction( num*i.den, den * i.num);
}
public int compareTo(Fraction i) {
	// Both operands are reduced with positive denominators, so equal values have identical fields,
	// and cross-multiplying keeps the direction of the order.
	if (num == i.num && den == i.den) return 0;
	if (num*i.den < i.num*den) return -1;
	return 1;
}
/**
 * Equal fractions have the same reduced numerator and denominator, so they hash alike.
 */
public int hashCode() { return 31 * num + den; }
public boolean equals(Object i) {
	if (!(i instanceof Fraction)) return false;
	if (compareTo((Fraction)i) == 0) return true;
	return false;
}
public String toString() {
	if (den == 1) return "" + num;
	return num + "/" + den;
}
public static Fraction parseFraction(String str) {
	int num, den, pos;
	// Text without a slash is a whole number, so "3" gives 3/1 and "6/-8" gives -3/4. Bad digits
	// throw NumberFormatException.
	if ((pos = str.indexOf("/")) < 0) {
		num = Integer.parseInt( str );
		return new Fraction( num, 1);
	}
	num = Integer.parseInt( str.substring(0,pos) );
	den = Integer.parseInt( str.substring(pos+1) );
return new Fraction( num, den );
}
}
