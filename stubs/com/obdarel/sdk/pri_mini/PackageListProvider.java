// Stand-in for the Turing risk SDK's installed-apps callback (outside code): the app supplies the
// package names the SDK reports.
package com.obdarel.sdk.pri_mini;

import java.util.List;

import params.TuringParams;

public interface PackageListProvider extends TuringParams {
    List<String> getPackageNames();
}
