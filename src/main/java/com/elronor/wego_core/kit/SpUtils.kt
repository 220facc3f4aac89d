/*
 * Reads and writes single values in KeyValueStore, choosing the typed call by the runtime type of
 * the default or the value passed in.
 */
package com.elronor.wego_core.kit

import storage.KeyValueStore

/**
 * sp 数据存储
 */
object SpUtils {

    @JvmStatic
    fun get(key: String, defaultObject: Any): Any {
        return when (defaultObject) {
            is String -> {
                KeyValueStore.decodeString(key, defaultObject) ?: defaultObject
            }
            is Int -> {
                // Int and Long calls take the default or value before the key, unlike the String
                // and Boolean calls.
                KeyValueStore.decodeInt(defaultObject, key)
            }
            is Boolean -> {
                KeyValueStore.decodeBool(key, defaultObject)
            }
            is Float -> {
                // Float skips the store helpers and uses its mmkv() instance directly.
                KeyValueStore.mmkv().decodeFloat(key, defaultObject)
            }
            is Long -> {
                KeyValueStore.decodeLong(defaultObject, key)
            }
            else -> {
                defaultObject
            }
        }
    }

    @JvmStatic
    fun put(key: String, any: Any) {
        // An unmatched type is saved as its toString text, which get reads back only when given a
        // String default.
        when (any) {
            is String -> KeyValueStore.encodeString(key, any)
            is Int -> KeyValueStore.encodeInt(any, key)
            is Boolean -> KeyValueStore.encodeBool(key, any)
            is Float -> KeyValueStore.mmkv().encode(key, any)
            is Long -> KeyValueStore.encodeLong(any, key)
            else -> KeyValueStore.encodeString(key, any.toString())
        }
    }
}
