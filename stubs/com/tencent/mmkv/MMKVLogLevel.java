// Stand-in for Tencent MMKV (the served one loads libmmkv): a key-value store on files.
package com.tencent.mmkv;

public enum MMKVLogLevel { LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone }
