// Stand-in for the Longan utility library (com.dylanc.longan.activityresult): the request to turn
// Bluetooth on, under the name the app's code calls it by.
package com.dylanc.longan.activityresult;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Ref;

public final class EnableBluetoothKt {
    private EnableBluetoothKt() {
    }

    /** Launches the request to turn Bluetooth on through the launcher held in launcherRef. */
    @SuppressWarnings("unchecked")
    public static void a(Ref.ObjectRef<?> launcherRef) {
        if (launcherRef.element instanceof ActivityResultLauncher) {
            ((ActivityResultLauncher<Intent>) launcherRef.element).launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        }
    }
}
