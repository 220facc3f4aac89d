// Stand-in for the NetEase NIM SDK (com.netease.nimlib, native and cloud-bound): only what the app calls.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    public Class<? extends android.app.Activity> notificationEntrance;
    public int ledARGB = -1;
    public int ledOnMs = -1;
    public int ledOffMs = -1;
    public String notificationSound;
    public int notificationSmallIconId;
    public StatusBarNotificationFilter notificationFilter;
}
