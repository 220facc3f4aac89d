// Stand-in for the NetEase NIM SDK (com.netease.nimlib, native and cloud-bound): only what the app calls.
package com.netease.nimlib.sdk.friend;

import java.util.List;

public interface FriendService {
    boolean isMyFriend(String account);

    List<String> getFriendAccounts();

    List<String> getBlackList();
}
