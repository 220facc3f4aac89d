// Stand-in for the NetEase NIM SDK (com.netease.nimlib, native and cloud-bound): only what the app calls.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import java.io.Serializable;

public class SessionAckInfo implements Serializable {
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final long time;

    public SessionAckInfo(String sessionId, SessionTypeEnum sessionType, long time) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.time = time;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public long getTime() {
        return time;
    }
}
