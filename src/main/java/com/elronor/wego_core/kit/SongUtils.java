/*
 * Builds IDs made of "third_" and a random UUID's 32 hex digits with the hyphens removed.
 */
package com.elronor.wego_core.kit;

import java.util.UUID;

public class SongUtils {
    public static final String PREFIX = "third_";

    public static String generateThirdPartyId() {
        return PREFIX + UUID.randomUUID().toString().replaceAll("-", "");
    }
}
