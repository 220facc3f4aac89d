/*
 * API 33 back callback that forwards every back-invoked event to E() on the held instance.
 */
package androidx.appcompat.app;

import android.window.OnBackInvokedCallback;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(33)
public final class f0_2 implements OnBackInvokedCallback {

    public final n0_2 a;

    public f0_2(@NonNull n0_2 a) {
        this.a = a;
    }

    @Override
    public final void onBackInvoked() {
        this.a.E();
    }
}
