/*
 * Holds one on/off setting: a fixed default, a key, an optional override and the time it was last
 * updated.
 */
package app.callbacks;

public final class AutoEventConfig {
    public final boolean defaultValue;
    public final String key;
    public Boolean override;
    public long updatedAt;

    public AutoEventConfig(boolean defaultValue, String key) {
        this.defaultValue = defaultValue;
        this.key = key;
    }

    public final boolean isEnabled() {
        // A set override wins over the default; null falls back to defaultValue.
        Boolean bool = this.override;
        return bool != null ? bool.booleanValue() : this.defaultValue;
    }
}
