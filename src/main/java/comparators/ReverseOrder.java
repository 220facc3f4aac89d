/*
 * Compares non-null Comparable values in descending order; reversed returns the shared
 * NaturalOrder instance.
 */
package comparators;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class ReverseOrder implements Comparator {

    public static final ReverseOrder instance = new ReverseOrder();

    @Override
    public final int compare(Object obj, Object obj2) {
        Comparable first = (Comparable) obj;
        Comparable second = (Comparable) obj2;
        Intrinsics.checkNotNullParameter(first, "a");
        Intrinsics.checkNotNullParameter(second, "b");
        // Swapped operands flip the sign, e.g. compare(1, 2) computes 2.compareTo(1), which is
        // positive, so 2 sorts first.
        return second.compareTo(first);
    }

    @Override
    public final Comparator reversed() {
        return NaturalOrder.instance;
    }
}
