// Stand-in for the Turing risk SDK's setup callback (outside code, named here as the app's SdkConfig
// imports it): asked whether the SDK may collect device data; TuringManager answers true.
package androidx.core.view;

public interface j_2 {
    boolean a();
}
