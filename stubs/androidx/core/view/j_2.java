// Stand-in for the Turing risk SDK (outside code, not served): the consent callback that the SDK's
// config takes, under the name the app's code gives it.
package androidx.core.view;

public interface j_2 {
    /** Whether the user has agreed that the device may be checked. */
    boolean isAgreed();
}
