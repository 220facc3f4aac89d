// Stand-in for a message type inside the NetEase NIM SDK's packet package (the SDK is not served
// here): only the type that CommonHelpers.addEncodedSize takes.
package com.netease.nimlib.push.packet.c;

public class f {
}
