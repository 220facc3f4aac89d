// Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: the result of
// a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Called with the granted permissions; all tells whether every requested one was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** Called with the denied permissions; never tells whether any was denied for good. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
