/*
 * Forwards an Icon to BigPictureStyle.bigLargeIcon, which sets the large icon shown while the
 * notification is expanded.
 */
package app.dispatch;

import android.app.Notification;
import android.graphics.drawable.Icon;

public abstract class BigPictureLargeIconHelper {
    public static void setLargeIcon(Notification.BigPictureStyle bigPictureStyle, Icon icon) {
        bigPictureStyle.bigLargeIcon(icon);
    }
}
