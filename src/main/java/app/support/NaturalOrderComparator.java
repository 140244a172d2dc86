/*
 * Orders values by their own compareTo; a null first argument throws NullPointerException.
 */
package app.support;

import java.util.Comparator;

public class NaturalOrderComparator implements Comparator<Comparable> {
    @Override
    public int compare( Comparable o1, Comparable o2) {

        return o1.compareTo(o2);
    }
}
