/*
 * Pairs a fixed key with a map of values; the map can be replaced after construction, but the key
 * cannot.
 */
package app.model;

import java.util.HashMap;
import java.util.Map;

public final class KeyedValues {
    public final String key;
    public Map values;

    public KeyedValues(String key, HashMap hashMap) {
        this.key = key;
        this.values = hashMap;
    }
}
