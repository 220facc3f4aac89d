/*
 * Turns an incoming Firebase Cloud Messaging message that has a data map into a local notification
 * that opens SplashActivity. The payload's "notify_extra" entry is parsed as JSON and passed on to
 * the activity as the string extra "MessageExtra". The same JSON supplies the notification's title
 * and body, falling back to the app name. New registration tokens are only logged.
 */
package com.elronor.wego_launch.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.qualerix.library_utils.log.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.blankj.utilcode.util.StringUtils;
import com.elronor.wego_component.R;
import com.elronor.wego_framework.parse.Json;
import com.elronor.wego_launch.activity.SplashActivity;


public class FirebaseMessageService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        LogUtil.d("MyFirebase", "RemoteMessage = " + remoteMessage.getData() + " Notification " + remoteMessage.getNotification());
        if (remoteMessage.getData() != null) {
            // Parsing and building the intent happen outside the try below, so a failure here is
            // not reported through CrashReport.
            Json json = Json.parse(remoteMessage.getData().get("notify_extra"));
            Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(67108864);
            intent.setAction("com.calvenor.android.PUSH");
            intent.putExtra("MessageExtra", json.toString());
            // Here 67108864 is PendingIntent.FLAG_IMMUTABLE, which Android 12 and later require or
            // a mutable flag in its place; FLAG_UPDATE_CURRENT gives the shown (newest) push its own extra.
            PendingIntent activity = PendingIntent.getActivity(this, 0, intent, 67108864 | PendingIntent.FLAG_UPDATE_CURRENT);
            Uri uDefSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            try {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "notify_channel_fire");
                builder.setSmallIcon(R.mipmap.ic_launcher);
                // The app name is used whenever the key is absent; for example, {"body":"Hi"}
                // gives the app name as the title and "Hi" as the body.
                CharSequence title = json.has("title") ? json.optString("title", StringUtils.getString(R.string.app_name)) : StringUtils.getString(R.string.app_name);
                builder.setContentTitle(title);
                CharSequence body = json.has("body") ? json.optString("body", StringUtils.getString(R.string.app_name)) : StringUtils.getString(R.string.app_name);
                builder.setContentText(body);
                // Tapping the notification dismisses it.
                builder.setAutoCancel(true);
                // The default sound, played as a notification (sonification content, notification usage).
                builder.setSound(uDefSoundUri);
                builder.setContentIntent(activity);
                // The string "notification" is the Context.NOTIFICATION_SERVICE name, so the cast
                // to NotificationManager holds.
                NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
                if (Build.VERSION.SDK_INT >= 26) {
                    // On API 26 and later the channel must exist before notify, or the
                    // notification is not shown. Its id must match the "notify_channel_fire"
                    // passed to the builder.
                    notificationManager.createNotificationChannel(new NotificationChannel("notify_channel_fire", StringUtils.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
                }
                // The fixed id 0 makes each new push replace the previous notification instead of
                // stacking beside it.
                notificationManager.notify(0, builder.build());
            } catch (Exception e) {
                // Any failure while building or posting is reported to Bugly and not rethrown, so
                // the message is dropped without a notification.
                CrashReport.postCatchedException(e);
            }
        }
    }

    @Override
    public final void onNewToken(String token) {
        super.onNewToken(token);
        // The token is only logged; nothing here sends it to a server.
        LogUtil.d("MyFirebase", "Token = " + token);
    }
}
