/*
 * Mutable holder for two boolean flags, both false until set.
 */
package sdk;

public final class Flags {

    public boolean enabled;
    public boolean visible;
}
