package analytics.core;

import java.util.Comparator;

/*
    This Comparator always evaluates that parameters are equal.
*/
public final class ZeroComparator implements Comparator<Object> {
    /**
     * Every pair compares equal, so a stable sort keeps the original order.
     */
    @Override public int compare(Object obj, Object obj2) {
        return 0;
    }
}
