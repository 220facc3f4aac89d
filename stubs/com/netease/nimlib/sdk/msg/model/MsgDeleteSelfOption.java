// Stand-in for the NetEase NIM SDK (com.netease.nimlib, native and cloud-bound): only what the app calls.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class MsgDeleteSelfOption implements Serializable {
    private final IMMessage message;
    private final String ext;

    public MsgDeleteSelfOption(IMMessage message, String ext) {
        this.message = message;
        this.ext = ext;
    }

    public IMMessage getMessage() {
        return message;
    }

    public String getExt() {
        return ext;
    }
}
