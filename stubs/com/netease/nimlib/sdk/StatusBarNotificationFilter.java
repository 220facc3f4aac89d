// Stand-in for the NetEase NIM SDK (com.netease.nimlib, native and cloud-bound): only what the app calls.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface StatusBarNotificationFilter {
    enum FilterPolicy { DEFAULT, PERMIT, DENY }

    FilterPolicy apply(IMMessage message);
}
