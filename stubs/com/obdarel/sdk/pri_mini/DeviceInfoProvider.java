// Stand-in for the Turing risk SDK's device-identity callback (outside code): the app supplies the
// Android id, IMEI and IMSI the SDK reports.
package com.obdarel.sdk.pri_mini;

public interface DeviceInfoProvider {
    String getAndroidId();

    String getImei();

    String getImsi();
}
