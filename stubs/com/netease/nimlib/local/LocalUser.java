// Stand-in for the NetEase NIM SDK (com.netease.nimlib, native and cloud-bound): only what the app calls.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/** What the stand-in knows of an account: only its id, which also serves as its name. */
final class LocalUser implements NimUserInfo {
    private final String account;

    LocalUser(String account) {
        this.account = account;
    }

    @Override public String getAccount() { return account; }
    @Override public String getName() { return account; }
    @Override public String getAvatar() { return null; }
    @Override public GenderEnum getGenderEnum() { return GenderEnum.UNKNOWN; }
    @Override public String getBirthday() { return null; }
    @Override public String getSignature() { return null; }
    @Override public String getExtension() { return null; }
}
