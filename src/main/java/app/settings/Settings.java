package app.settings;

/**
 * Boolean settings read by key.
 */
public interface Settings {
    Boolean getBoolean(int key);
}
