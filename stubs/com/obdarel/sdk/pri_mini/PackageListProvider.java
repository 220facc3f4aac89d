// Stand-in for the Turing risk SDK (outside code, not served): the app's list of installed packages.
package com.obdarel.sdk.pri_mini;

import params.TuringParams;

public interface PackageListProvider extends TuringParams {
}
