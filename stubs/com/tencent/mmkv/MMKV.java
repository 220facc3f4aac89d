// Stand-in for Tencent MMKV (the served one loads libmmkv): a key-value store on files.
package com.tencent.mmkv;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * One store per id, kept in memory and written whole to root/&lt;id&gt; after each change (a temp
 * file renamed over the old one), read back when the id is first opened.
 */
public final class MMKV {
    private static String rootDir;
    private static final Map<String, MMKV> OPEN = new HashMap<>();

    private final File file;
    private final HashMap<String, Serializable> values;

    private MMKV(File file, HashMap<String, Serializable> values) {
        this.file = file;
        this.values = values;
    }

    public static String initialize(String root) {
        rootDir = root;
        new File(root).mkdirs();
        return root;
    }

    /**
     * Does nothing in this stub, whereas MMKV passes the level on to its native logger.
     */
    public static void setLogLevel(MMKVLogLevel level) {
    }

    public static String getRootDir() {
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    @SuppressWarnings("unchecked")
    public static synchronized MMKV mmkvWithID(String id) {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        MMKV kv = OPEN.get(id);
        if (kv == null) {
            File file = new File(rootDir, id);
            HashMap<String, Serializable> values = new HashMap<>();
            if (file.exists()) {
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                    values = (HashMap<String, Serializable>) in.readObject();
                } catch (IOException | ClassNotFoundException e) {
                    values = new HashMap<>();
                }
            }
            OPEN.put(id, kv = new MMKV(file, values));
        }
        return kv;
    }

    private synchronized boolean put(String key, Serializable value) {
        if (value == null) values.remove(key);
        else values.put(key, value);
        return save();
    }

    private boolean save() {
        File tmp = new File(file.getPath() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(values);
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }

    private synchronized Object get(String key) {
        return values.get(key);
    }

    public boolean encode(String key, boolean value) { return put(key, value); }
    public boolean encode(String key, int value) { return put(key, value); }
    public boolean encode(String key, long value) { return put(key, value); }
    public boolean encode(String key, float value) { return put(key, value); }
    public boolean encode(String key, double value) { return put(key, value); }
    public boolean encode(String key, String value) { return put(key, value); }
    public boolean encode(String key, byte[] value) { return put(key, value); }

    public boolean encode(String key, Set<String> value) {
        return put(key, value == null ? null : new HashSet<>(value));
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) return put(key, null);
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return put(key, bytes);
    }

    public boolean decodeBool(String key) { return decodeBool(key, false); }
    /**
     * In this stub, a value stored under another type gives the default. MMKV keeps no type and
     * decodes the stored bytes as whatever type is asked for.
     */
    public boolean decodeBool(String key, boolean def) { Object v = get(key); return v instanceof Boolean ? (Boolean) v : def; }
    public int decodeInt(String key) { return decodeInt(key, 0); }
    public int decodeInt(String key, int def) { Object v = get(key); return v instanceof Integer ? (Integer) v : def; }
    public long decodeLong(String key) { return decodeLong(key, 0L); }
    public long decodeLong(String key, long def) { Object v = get(key); return v instanceof Long ? (Long) v : def; }
    public float decodeFloat(String key) { return decodeFloat(key, 0f); }
    public float decodeFloat(String key, float def) { Object v = get(key); return v instanceof Float ? (Float) v : def; }
    public String decodeString(String key) { return decodeString(key, null); }
    public String decodeString(String key, String def) { Object v = get(key); return v instanceof String ? (String) v : def; }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public synchronized long count() {
        return values.size();
    }

    public void removeValueForKey(String key) {
        put(key, null);
    }
}
