/*
 * Holds one notification action button: its optional icon, title, PendingIntent and a new empty
 * extras bundle, with the action enabled and generated replies allowed.
 */
package app.dispatch;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationAction {
    public final boolean allowGeneratedReplies;
    public final PendingIntent actionIntent;
    public final Bundle extras;
    public boolean enabled;
    public final CharSequence title;
    public IconCompat icon;
    public int iconResId;

    public NotificationAction(int iconRes, String titleText, PendingIntent intent) {
        // An iconRes of 0 leaves icon null and iconResId at 0.
        IconCompat iconCompat = iconRes == 0 ? null : IconCompat.b(iconRes);
        Bundle bundle = new Bundle();
        this.enabled = true;
        this.icon = iconCompat;
        // iconResId is copied from the icon only when d() returns 2; otherwise it stays 0.
        if (iconCompat != null && iconCompat.d() == 2) {
            this.iconResId = iconCompat.c();
        }
        // The title passes through limitLength before it is stored.
        this.title = NotificationBuilder.limitLength(titleText);
        this.actionIntent = intent;
        this.extras = bundle;
        this.allowGeneratedReplies = true;
        this.enabled = true;
    }
}
