// Stand-in for XXPermissions (com.hjq.permissions): the default onDenied of OnPermissionCallback,
// under the name the app's code calls it by.
package com.hjq.permissions;

import java.util.List;

public final class b_2 {
    private b_2() {
    }

    /** Does what OnPermissionCallback's default onDenied does: nothing. */
    public static void a(OnPermissionCallback callback, List<String> permissions, boolean never) {
    }
}
