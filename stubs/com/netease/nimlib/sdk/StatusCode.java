// Stand-in for the NetEase NIM SDK (com.netease.nimlib, native and cloud-bound): only what the app calls.
package com.netease.nimlib.sdk;

public enum StatusCode {
    INVALID(-1, "invalid"),
    UNLOGIN(0, "unlogin"),
    NET_BROKEN(1, "net broken"),
    CONNECTING(2, "connecting"),
    LOGINING(3, "logining"),
    SYNCING(4, "syncing"),
    LOGINED(5, "logined"),
    KICKOUT(6, "kicked out"),
    KICK_BY_OTHER_CLIENT(7, "kicked by other client"),
    FORBIDDEN(8, "forbidden"),
    VER_ERROR(9, "version error"),
    PWD_ERROR(10, "password error");

    private final int value;
    private final String desc;

    StatusCode(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public int getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /** The SDK does not log in again by itself after these. */
    public boolean wontAutoLogin() {
        return this == KICKOUT || this == KICK_BY_OTHER_CLIENT || this == FORBIDDEN
                || this == VER_ERROR || this == PWD_ERROR;
    }
}
