/*
 * Extension functions that convert between JSON text, the Json wrapper and Kotlin objects through
 * the shared Moshi instance from MoshiKit. Each conversion asks Moshi for a lenient adapter of the
 * reified type at call time, so all functions are inline with reified type parameters. Null or
 * empty input mostly yields null, an empty list or an empty string instead of a parse attempt.
 */
package com.elronor.wego_core.moshi.parse

import com.squareup.moshi.Types
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_framework.parse.Json

// ---------------------------------------- Kotlin 语言增强：高级函数 ----------------------------------------//
inline fun <reified T : Any> String?.toDataClass(): T?{
    return if(this.isNullOrEmpty()){
        null
    }else{
        MoshiKit.getMoshi().adapter(T::class.java).lenient().fromJson(this)
    }
}

/**
 * Unlike the String version, this one is non-null: the !! throws when Moshi returns null, as it
 * does for the JSON literal null.
 */
inline fun <reified T : Any> Json.toDataClass(): T{
    return  MoshiKit.getMoshi().adapter(T::class.java).lenient().fromJson(toString())!!
}

/**
 * Returns null when dataKey is absent or its string value is null or empty; otherwise that string
 * is parsed as a separate JSON document.
 */
inline fun <reified T : Any> Json.toDataClass(dataKey:String): T?{
    return if(this.has(dataKey)){
        val content  = str(dataKey)
        if(content == null || content.isEmpty()){
            null
        }else{
            MoshiKit.getMoshi().adapter(T::class.java).lenient().fromJson(content)
        }
    }else{
        null
    }
}

/**
 * ------------------------------- Json & 对象 相关转换 -------------------------------
 */
inline fun <reified T> T.toJSONObject(): Json {
    return if (this != null) { // 判空保护
        val adapter = MoshiKit.getMoshi().adapter(T::class.java).lenient()
        Json(adapter.toJson(this))
    } else { // 空对象
        Json()
    }
}

/**
 * Walks custom then data; if either key is missing the result is null, otherwise the string under
 * data is parsed as JSON.
 */
inline fun <reified T : Any> Json.toImCustomDataClass(): T? {
    if(this.has("custom")){
        val custom = json_ok("custom")
        if(custom.has("data")){
            val data = custom.str("data")
            return MoshiKit.getMoshi().adapter(T::class.java).lenient().fromJson(data!!)
        }
    }
    return null
}

inline fun <reified T : Any> String?.toDataClassList(): List<T> {
    if (this.isNullOrEmpty()) return mutableListOf()
    // Types.newParameterizedType gives Moshi the element type that erased generics lose; a JSON
    // null body falls back to an empty list.
    return MoshiKit.getMoshi().adapter<MutableList<T>>(Types.newParameterizedType(
            MutableList::class.java,
            T::class.java
    )).lenient().fromJson(this) ?: mutableListOf()
}

inline fun <reified T> T.toJson(): String {
    // A null receiver gives an empty string rather than the text null.
    return if (this != null) { // 判空保护
        val adapter = MoshiKit.getMoshi().adapter(T::class.java).lenient()
        adapter.toJson(this)
    } else { // 空对象字符串
        ""
    }
}
