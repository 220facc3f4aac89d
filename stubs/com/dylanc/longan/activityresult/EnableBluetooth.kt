// Stand-in for the Longan utility library (com.dylanc.longan.activityresult): asking the user to
// turn Bluetooth on.
package com.dylanc.longan.activityresult

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import kotlin.jvm.internal.Ref

/** What asks for Bluetooth to be turned on. */
interface BluetoothScope {
    fun enableBluetooth()
}

/** Launches the request to turn Bluetooth on through the launcher held in [launcherRef]. */
@Suppress("UNCHECKED_CAST")
fun a(launcherRef: Ref.ObjectRef<*>) {
    (launcherRef.element as? ActivityResultLauncher<Intent>)?.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
}
