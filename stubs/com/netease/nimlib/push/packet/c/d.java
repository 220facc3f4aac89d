// Stand-in for the NetEase NIM SDK's packet helper (the SDK is not served here): a(message) hands
// back the message that CommonHelpers.addEncodedSize adds to its list.
package com.netease.nimlib.push.packet.c;

public final class d {
    private d() {
    }

    public static f a(f message) {
        return message;
    }
}
