/*
 * Exposes one shared int constant, set to zero by a static factory method.
 */
package app.constants;

public interface Defaults {

    int initialValue = createInitialValue();

    static int createInitialValue() {
        return 0;
    }
}
