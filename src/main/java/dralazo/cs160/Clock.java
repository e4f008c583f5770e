/*
 * Pauses the calling thread; an interrupt just ends the pause early.
 */
package dralazo.cs160;

public class Clock {
private Clock() { }
public static void sleep(int millis) { 
try { Thread.sleep(millis);} catch (InterruptedException e) { }
} 
} // end class Clock
