// Stand-in for the Longan utility library (com.dylanc.longan.activityresult): what asks for
// Bluetooth to be turned on.
package com.dylanc.longan.activityresult

interface BluetoothScope {
    fun enableBluetooth()
}
