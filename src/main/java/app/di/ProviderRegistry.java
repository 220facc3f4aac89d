/*
 * Holds one static, mutable HashMap that starts empty with zero initial capacity.
 */
package app.di;

import java.util.HashMap;

@SuppressWarnings({"rawtypes", "MismatchedQueryAndUpdateOfCollection"})
public abstract class ProviderRegistry {
    public static final HashMap EMPTY_CACHE = new HashMap(0);
}
