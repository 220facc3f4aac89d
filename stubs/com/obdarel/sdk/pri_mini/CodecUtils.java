// Stand-in for the Turing risk SDK (outside code, not served): its text decoding.
package com.obdarel.sdk.pri_mini;

import java.nio.charset.Charset;

public final class CodecUtils {
    private CodecUtils() {
    }

    /** The bytes as text in the named charset (the platform's when null); null when it is unknown. */
    public static String decode(String charsetName, byte[] bytes) {
        try {
            return charsetName == null ? new String(bytes) : new String(bytes, Charset.forName(charsetName));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
