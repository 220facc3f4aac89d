/*
 * Marker interface for a binder-based service; it declares nothing beyond IInterface.
 */
package com.obdarel.sdk.pri_mini;

import android.os.IInterface;

public interface DeviceIdService extends IInterface { }
