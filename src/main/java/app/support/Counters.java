/*
 * Static count and running total shared by every user of the class, with no locking.
 */
package app.support;

public class Counters {

    public static int count = 0;
    public static double total = 0;

}
