/*
 * Holds shared constants and one mutable static flag. The permission lists are chosen once by SDK
 * level when the class loads, alongside a password pattern.
 */
package app.permissions;

import android.os.Build;

import kotlin.text.Regex;

public abstract class PermissionRegistry {
    public static final String[] storagePermissions = Build.VERSION.SDK_INT >= 33
        ? new String[]{"android.permission.READ_PHONE_STATE"}
        : new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};
    public static final String[] notificationPermissions = Build.VERSION.SDK_INT >= 33
        ? new String[]{"android.permission.READ_PHONE_STATE", "android.permission.POST_NOTIFICATIONS"}
        : new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};
    /**
     * Accepts six or more characters that are not all letters, not all digits and not all symbols.
     * For example, abc123 passes, but abcdef fails.
     */
    public static final Regex passwordRegex = new Regex("^(?![a-zA-Z]+$)(?!\\d+$)(?![^\\da-zA-Z\\s]+$).{6,}$");
    public static boolean enabled;
}
