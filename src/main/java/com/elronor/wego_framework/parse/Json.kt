package com.elronor.wego_framework.parse

import android.util.ArrayMap
import org.json.JSONObject

/**
 * A JSON object with short typed readers: str, num and json answer "", 0 or null for
 * a missing key instead of throwing, and parse turns empty text into an empty object.
 */
class Json : JSONObject {

    constructor() : super()

    constructor(text: String) : super(text)

    fun str(key: String): String = if (isNull(key)) "" else optString(key)

    fun num(key: String): Int = optInt(key)

    fun json(key: String): Json? = optJSONObject(key)?.let { Json(it.toString()) }

    fun json_ok(key: String): Json = json(key) ?: Json()

    operator fun set(key: String, value: Any?) {
        put(key, value)
    }

    fun clear() {
        keys().asSequence().toList().forEach { remove(it) }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun parse(text: String? = null): Json {
            if (text.isNullOrEmpty()) return Json()
            return Json(text)
        }

        /**
         * Every value as text; null for empty input. Bad text throws JSONException.
         */
        @JvmStatic
        fun toArrayMap(text: String?): ArrayMap<String, String>? {
            if (text.isNullOrEmpty()) return null
            val json = JSONObject(text)
            val map = ArrayMap<String, String>()
            json.keys().forEach { map[it] = json.optString(it) }
            return map
        }
    }
}
