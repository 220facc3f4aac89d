// Stand-in for the NetEase NIM SDK (com.netease.nimlib, native and cloud-bound): only what the app calls.
package com.netease.nimlib.sdk.auth.constant;

public enum LoginSyncStatus { NO_BEGIN, BEGIN_SYNC, SYNC_COMPLETED }
