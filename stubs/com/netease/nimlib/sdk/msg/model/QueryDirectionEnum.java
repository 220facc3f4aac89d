// Stand-in for the NetEase NIM SDK (com.netease.nimlib, native and cloud-bound): only what the app calls.
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum { QUERY_OLD, QUERY_NEW }
