// Stand-in for the Turing risk SDK's text codec (outside code): bytes to a string in the given
// charset (UTF-8 when none is given); null when the charset is unknown.
package com.obdarel.sdk.pri_mini;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CodecUtils {
    private CodecUtils() {
    }

    public static String decode(String charsetName, byte[] bytes) {
        try {
            Charset charset = charsetName == null ? StandardCharsets.UTF_8 : Charset.forName(charsetName);
            return new String(bytes, charset);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
