/*
 * Keeps a process-wide map of TimestampedValue entries keyed by a 64-bit hash of their text, and
 * submits each new entry to a shared executor.
 */
package com.obdarel.sdk.pri_mini;

import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class EntryCache {
    public static final HashMap entryCache = new HashMap();
    public static final Object cacheLock;

    static {
        new AtomicBoolean(false);
        cacheLock = new Object();
        new AtomicReference();
    }

    /**
     * Null or empty keys are ignored. The key's bytes are read eight at a time as little-endian
     * words, and each word is multiplied and xor-shifted into the running hash. The 0 to 7
     * leftover bytes fall through the switch into the hash, and a final xor-shift round mixes the
     * result.
     */
    public static void storeEntry(long time, String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        TimestampedValue entry = new TimestampedValue(time, key);
        byte[] bytes = key.getBytes();
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        int length = bytes.length;
        int seed = 0;
        // The seed is 0, so the starting value depends only on the byte length.
        long hash = seed ^ (((long) length) * -4132994306676758123L);
        int blocks = length >> 3;
        for (int i = 0; i < blocks; i++) {
            int offset = seed + (i << 3);
            // Masking each byte with 255 stops sign extension from spilling into the higher bits
            // of the word.
            long chunk = ((((long) buffer.get(offset + 0)) & 255L)
                    + ((((long) buffer.get(offset + 1)) & 255L) << 8)
                    + ((((long) buffer.get(offset + 2)) & 255L) << 16)
                    + ((((long) buffer.get(offset + 3)) & 255L) << 24)
                    + ((((long) buffer.get(offset + 4)) & 255L) << 32)
                    + ((((long) buffer.get(offset + 5)) & 255L) << 40)
                    + ((((long) buffer.get(offset + 6)) & 255L) << 48)
                    + ((((long) buffer.get(offset + 7)) & 255L) << 56))
                    * -4132994306676758123L;
            hash = (hash ^ (-4132994306676758123L * (chunk ^ (chunk >>> 47)))) * -4132994306676758123L;
        }
        // For example, an 11-byte key has one full block and a remainder of 3, so cases 3, 2 and 1
        // run in turn.
        int remainder = length & 7;
        switch (remainder) {
            case 7: hash ^= ((long) buffer.get(((seed + length) - remainder) + 6)) << 48;
            case 6: hash ^= ((long) buffer.get(((seed + length) - remainder) + 5)) << 40;
            case 5: hash ^= ((long) buffer.get(((seed + length) - remainder) + 4)) << 32;
            case 4: hash ^= ((long) buffer.get(((seed + length) - remainder) + 3)) << 24;
            case 3: hash ^= ((long) buffer.get(((seed + length) - remainder) + 2)) << 16;
            case 2: hash ^= ((long) buffer.get(((seed + length) - remainder) + 1)) << 8;
            case 1: hash = (hash ^ ((long) buffer.get(((seed + length) - remainder) + 0))) * -4132994306676758123L;
        }
        long hash3 = -4132994306676758123L * (hash ^ (hash >>> 47));
        long cacheKey = hash3 ^ (hash3 >>> 47);
        // The hash is stored as a decimal string, which may be negative. A later key with the same
        // hash replaces the earlier entry.
        String cacheKeyStr = String.valueOf(cacheKey);
        HashMap map = entryCache;
        synchronized (map) {
            map.put(cacheKeyStr, entry);
        }
        // Submitted only after the entry is in the map.
        ExecutorHolder.executor.submit(new androidx.appcompat.app.u0_2(entry, 10));
    }
}
