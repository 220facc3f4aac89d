// Stand-in for the NetEase NIM SDK (com.netease.nimlib, native and cloud-bound): only what the app calls.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * What the stand-in knows of an account: its id, and the name and avatar that the app's server gave
 * NIM for it (LocalIm.profiles); without those the id serves as its name.
 */
final class LocalUser implements NimUserInfo {
    private final String account;

    LocalUser(String account) {
        this.account = account;
    }

    @Override public String getAccount() { return account; }
    @Override public String getName() { String[] p = LocalIm.profile(account); return p == null ? account : p[0]; }
    @Override public String getAvatar() { String[] p = LocalIm.profile(account); return p == null ? null : p[1]; }
    @Override public GenderEnum getGenderEnum() { return GenderEnum.UNKNOWN; }
    @Override public String getBirthday() { return null; }
    @Override public String getSignature() { return null; }
    @Override public String getExtension() { return null; }
}
