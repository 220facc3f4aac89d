/*
 * Wraps MMKV's default instance in static calls for Kotlin and Java. Every call fetches
 * MMKV.defaultMMKV() again, so MMKV must be initialised before the first use. Primitives go
 * straight to MMKV, while objects and lists are turned into JSON strings by Gson and share the
 * same keys as plain strings.
 */
package storage

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

/**
 * The app's key-value store on MMKV. Objects and lists are kept as JSON text. The Int and Long
 * calls of the Java callers take the value or default first and the key second.
 */
object KeyValueStore {

    /**
     * Key of the store, set once MMKV is initialised.
     */
    @JvmStatic
    var pdKey: String? = null

    /**
     * One Gson instance serves all calls; Gson is thread-safe, so concurrent callers can share it.
     */
    private val gson = Gson()

    @JvmStatic
    fun mmkv(): MMKV = MMKV.defaultMMKV()

    @JvmStatic
    fun getStore(): MMKV = mmkv()

    @JvmStatic
    fun encodeString(key: String, value: String?) = mmkv().encode(key, value)

    @JvmStatic
    fun decodeString(key: String, defaultValue: String?): String? = mmkv().decodeString(key, defaultValue)

    @JvmStatic
    fun encodeInt(value: Int, key: String) = mmkv().encode(key, value)

    @JvmStatic
    fun decodeInt(defaultValue: Int, key: String): Int = mmkv().decodeInt(key, defaultValue)

    @JvmStatic
    fun encodeLong(value: Long, key: String) = mmkv().encode(key, value)

    @JvmStatic
    fun decodeLong(defaultValue: Long, key: String): Long = mmkv().decodeLong(key, defaultValue)

    @JvmStatic
    fun encodeBool(key: String, value: Boolean) = mmkv().encode(key, value)

    @JvmStatic
    fun decodeBool(key: String, defaultValue: Boolean): Boolean = mmkv().decodeBool(key, defaultValue)

    @JvmStatic
    fun putString(key: String, value: String?) {
        encodeString(key, value)
    }

    @JvmStatic
    @JvmOverloads
    fun getString(key: String, defaultValue: String = ""): String = decodeString(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun putInt(value: Int, key: String) {
        encodeInt(value, key)
    }

    @JvmStatic
    fun getInt(defaultValue: Int, key: String): Int = decodeInt(defaultValue, key)

    @JvmStatic
    fun putLong(value: Long, key: String) {
        encodeLong(value, key)
    }

    /**
     * This is the key-first form of putLong; both orders resolve by parameter types and write the
     * same entry.
     */
    @JvmStatic
    fun putLong(key: String, value: Long) {
        encodeLong(value, key)
    }

    @JvmStatic
    fun getLong(defaultValue: Long, key: String): Long = decodeLong(defaultValue, key)

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long = decodeLong(defaultValue, key)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        encodeBool(key, value)
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = decodeBool(key, defaultValue)

    /**
     * A null object removes the key.
     */
    @JvmStatic
    fun putObject(value: Any?, key: String) {
        // A null value removes the key instead of storing the JSON text null.
        if (value == null) mmkv().removeValueForKey(key) else encodeString(key, gson.toJson(value))
    }

    /**
     * Null when nothing is stored under the key.
     */
    @JvmStatic
    fun <T> getObject(cls: Class<T>, key: String): T? {
        val json = decodeString(key, null)
        // An empty stored string also counts as absent and returns null.
        if (json.isNullOrEmpty()) return null
        // Malformed JSON makes Gson throw, and nothing here catches it.
        return gson.fromJson(json, cls)
    }

    @JvmStatic
    fun putList(key: String, list: List<*>?) {
        putObject(list, key)
    }

    @JvmStatic
    fun <T> getList(cls: Class<T>, key: String): List<T>? {
        val json = decodeString(key, null)
        if (json.isNullOrEmpty()) return null
        // TypeToken.getParameterized builds List<cls>, so each element is parsed as cls rather
        // than as a generic map; getList(Foo::class.java, k) on a JSON array of objects returns a
        // List<Foo>.
        return gson.fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, cls).type)
    }
}
