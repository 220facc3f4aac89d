package app.util.compare;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DeprecationLevelValue;

/** Compares by deprecation level; every instance has level ERROR, so all compare equal. */
public abstract class ErrorLevelComparable implements Comparable {
    /**
     * The cast throws ClassCastException for other types. The result is always 0, because ERROR is
     * compared with itself.
     */
    public final int compareLevel(Object other) {
        Intrinsics.checkParameterIsNotNull((ErrorLevelComparable) other, "other");
        DeprecationLevelValue level = DeprecationLevelValue.ERROR;
        return level.compareTo(level);
    }

    @Override
    public final int compareTo(Object other) {
        return compareLevel(other);
    }
}
