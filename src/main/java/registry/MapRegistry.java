/*
 * Holds one static HashMap, empty at start, shared by all callers.
 */
package registry;

import java.util.HashMap;

public abstract class MapRegistry {
    public static final HashMap entries = new HashMap<>(0);
}
