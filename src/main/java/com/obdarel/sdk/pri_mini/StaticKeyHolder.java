package com.obdarel.sdk.pri_mini;

public abstract class StaticKeyHolder {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        int flags = CodecUtils.flags;
        byte[] bytes = new byte[3];
        // parse the hex literal two digits at a time
        for (int i = 0; i < 3; i++) {
            int offset = i * 2;
            bytes[i] = Integer.valueOf("414553".substring(offset, offset + 2), 16).byteValue();
        }
        new String(bytes);
    }
}
