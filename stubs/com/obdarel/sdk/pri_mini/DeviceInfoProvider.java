// Stand-in for the Turing risk SDK (outside code, not served): the device ids the app hands the SDK.
package com.obdarel.sdk.pri_mini;

public interface DeviceInfoProvider {
    String getAndroidId();

    String getImei();

    String getImsi();
}
