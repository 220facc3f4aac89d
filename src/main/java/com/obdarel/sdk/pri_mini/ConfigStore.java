/*
 * Stores string settings in one SharedPreferences file. The file is named from a fixed prefix,
 * AppContextHolder.configSuffix and pri_mini. Each value is encrypted with the CryptoUtils key and
 * saved as hex, and getString reverses both steps. getLong, loadIdSet and loadConfig are built on
 * getString. Writes go through put and putAll, which either commit at once or post the work to the
 * handler. Failures show up as empty strings, 0 or result code 1, never as exceptions to the
 * caller.
 */
package com.obdarel.sdk.pri_mini;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import collection.LongSet;

import crypto.CryptoUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigStore {
    public static final String PREFS_NAME;

    public final Handler handler;

    public ConfigStore(Handler handler) {
        this.handler = handler;
    }

    /**
     * Any parse failure, including an empty or missing value, gives 0.
     */
    public static long getLong(Context context, String key) {
        String str = getString(context, key);
        try {
            return Long.valueOf(str);
        } catch (Throwable ex) {
            return 0L;
        }
    }

    public static LongSet loadIdSet(Context context) {
        System.currentTimeMillis();
        LongSet resultSet = new LongSet(30);
        String raw = getString(context, "402");
        // Key 402 holds ids joined by underscores. For example, 12_x_34 gives {12, 34}, because
        // parts that fail to parse are skipped. An empty value gives an empty set.
        for (String part : raw.split("_")) {
            long value = 0L;
            try {
                value = Long.valueOf(part);
            } catch (NumberFormatException e) {
                continue;
            }
            resultSet.add(value);
        }
        return resultSet;
    }

    public static ApiResult loadConfig(Context context) {
        try {
            String key = getString(context, "101");
            // If key 101 has no value the result is code 1, and any exception further down also
            // maps to code 1.
            if (TextUtils.isEmpty(key)) {
                return ApiResult.ofCode(1);
            } else {
                long version = 0L;
                // A missing or malformed 102 leaves version at 0 instead of failing the whole
                // load.
                try {
                    version = Long.valueOf(getString(context, "102"));
                } catch (Throwable ex) {
                    // ignore
                }
                String ensureRoot = getString(context, "104");
                String enableMockMac = getString(context, "105");
                String sensorInfo = getString(context, "106");
                String sim1 = getString(context, "110");
                com.blankj.utilcode.util.c_2 c2 = new com.blankj.utilcode.util.c_2();
                c2.a = version;
                c2.c = key;
                c2.d = ensureRoot;
                c2.e = enableMockMac;
                c2.f = sensorInfo;
                c2.g = sim1;
                return new ApiResult(c2);
            }
        } catch (Throwable ex) {
            return ApiResult.ofCode(1);
        }
    }

    /**
     * Encrypts and hex-encodes each value and stages it in one editor, then commits once. A value
     * that fails, including null, which throws on getBytes, is left out while the others are still
     * saved.
     */
    public static void saveAll(Context context, Map map) {
        SharedPreferences sp = null;
        try {
            sp = context.getSharedPreferences(PREFS_NAME, 0);
        } catch (Throwable ex) {
            // ignore
        }
        if (sp == null) {
            return;
        }
        SharedPreferences.Editor editor = sp.edit();
        if (editor == null) {
            return;
        }
        for (String key : (Set<String>) map.keySet()) {
            String valueObj = (String) map.get(key);
            try {
                byte[] encrypted = CryptoUtils.encrypt(valueObj.getBytes(), CryptoUtils.getKey());
                String hex = CodecUtils.toHex(encrypted);
                editor.putString(key, hex);
            } catch (Throwable ex) {
                // ignore
            }
        }
        try {
            // commit writes to storage before it returns, unlike apply.
            editor.commit();
        } catch (Throwable ex) {
            // ignore
        }
    }

    public static String getString(Context context, String key) {
        SharedPreferences sp = null;
        try {
            sp = context.getSharedPreferences(PREFS_NAME, 0);
        } catch (Throwable ex) {
            // ignore
        }
        if (sp == null) {
            return "";
        }
        // Absent keys read as an empty string and are returned without being decrypted.
        String value = sp.getString(key, "");
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        try {
            int flags = CodecUtils.flags;
            // decode hex string to bytes
            char[] chars = value.toUpperCase().toCharArray();
            // Two hex digits make one byte. For example, 3F gives 3<<4 | 15 = 63. An odd final
            // digit is dropped.
            byte[] bytes = new byte[value.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                int high = "0123456789ABCDEF".indexOf(chars[i * 2]) << 4;
                int low = "0123456789ABCDEF".indexOf(chars[i * 2 + 1]);
                bytes[i] = (byte) (high | low);
            }
            // If decryption or decoding fails, the catch below returns an empty string.
            byte[] decrypted = CryptoUtils.decrypt(bytes, CryptoUtils.getKey());
            return CodecUtils.decodeString("UTF-8", decrypted);
        } catch (Throwable ex) {
            return "";
        }
    }

    public final void saveCappedLong(Context context, long value) {
        // Stored under key 401 with a synchronous commit.
        put(context, "401", androidx.lifecycle.n1_2.j("", value >= Long.MAX_VALUE ? Long.MAX_VALUE : value), true);
    }

    /**
     * Posts the write to the handler instead of committing on the caller's thread.
     */
    public final void putAsync(Context context, String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        putAll(context, map, false);
    }

    public final void put(Context context, String key, String value, boolean sync) {
        HashMap map = new HashMap();
        map.put(key, value);
        putAll(context, map, sync);
    }

    // writes at once when sync, else posts the write to the handler
    public final void putAll(Context context, HashMap map, boolean sync) {
        if (sync) {
            saveAll(context, map);
        } else {
            // The caller returns as soon as the task is posted.
            androidx.appcompat.widget.k_2 task = new androidx.appcompat.widget.k_2(19, context, map, 0);
            handler.post(task);
        }
    }

    public final void saveLong(Context context, long value) {
        // Stored under key 503 with a synchronous commit.
        put(context, "503", androidx.lifecycle.n1_2.j("", value), true);
    }

    static {
        // Every read and write above uses this name, so each configSuffix value gets its own
        // preference file.
        String base = "obdarel_conf_";
        StringBuilder sb = StringUtil.newBuilder(base);
        String suffix = AppContextHolder.configSuffix;
        sb.append(suffix);
        sb.append("_");
        sb.append("pri_mini");
        PREFS_NAME = sb.toString();
    }
}
