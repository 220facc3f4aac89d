/*
 * Compares non-null Comparable values in their natural order, with its reversed form returning the
 * shared ReverseOrder instance.
 */
package comparators;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class NaturalOrder implements Comparator {

    public static final NaturalOrder instance = new NaturalOrder();

    @Override
    public final int compare(Object obj, Object obj2) {
        Comparable first = (Comparable) obj;
        Comparable second = (Comparable) obj2;
        Intrinsics.checkNotNullParameter(first, "a");
        Intrinsics.checkNotNullParameter(second, "b");
        // A null argument is handed to Intrinsics.checkNotNullParameter before compareTo is reached.
        return first.compareTo(second);
    }

    /**
     * Returns the shared singleton rather than a new wrapper, so reversing twice gives back
     * NaturalOrder.instance.
     */
    @Override
    public final Comparator reversed() {
        return ReverseOrder.instance;
    }
}
