/*
 * Creates its instance once, on the first call, using double-checked locking on a volatile field.
 */
package com.obdarel.sdk.pri_mini;

public abstract class LazyProvider {
    public volatile Object instance;

    public final Object getInstance() {
        Object obj = this.instance;
        if (obj == null) {
            synchronized (this) {
                obj = this.instance;
                if (obj == null) {
                    // Every subclass must be a ProviderSelector or this cast throws. Kind 0 gives
                    // a PassiveProvider and any other kind gives a MockLocationRecorder.
                    switch (((ProviderSelector) this).kind) {
                        case 0:
                            obj = new PassiveProvider();
                            break;
                        default:
                            obj = new MockLocationRecorder();
                    }
                    this.instance = obj;
                }
            }
        }
        return obj;
    }
}
