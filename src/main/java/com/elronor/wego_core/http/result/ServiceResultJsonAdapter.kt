/*
 * Reads and writes ServiceResult<T> with Moshi, where the single type argument picks the adapter
 * for "data". Reading matches each key against a fixed option list and hands its value to a
 * delegate adapter, skipping unknown keys. A bitmask records which of the three fields appeared.
 * When all appear, the primary constructor is called; otherwise Kotlin's default-argument
 * constructor is found by reflection, cached, and fills in the missing fields. Writing always
 * emits all three keys.
 */
package com.elronor.wego_core.http.result

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.lang.reflect.Type
import com.squareup.moshi.internal.Util

/**
 * 自动实现了一个jsonAdapter
 */
@Suppress("unused")
class ServiceResultJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<ServiceResult<T>>() {
    init {
        // Exactly one type, T's argument, is needed, because types[0] is taken below for the data
        // adapter.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * The index order 0, 1, 2 here is what the branches of selectName below rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "message",
        "data"
    )

    /**
     * The boxed Integer class is used, so a JSON null for "code" can be read as a Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableTNullableAnyAdapter: JsonAdapter<T> =
        moshi.adapter(types[0], emptySet(), "data")

    override fun toString(): String {
        return buildString(35) { append("GeneratedJsonAdapter(ServiceResult)") }
    }

    override fun fromJson(reader: JsonReader): ServiceResult<T>? {
        return reader.run {
            beginObject()
            var code: Int? = null
            var message: String? = null
            var data: T? = null
            // Every bit starts set, and each field found clears its own bit: code bit 0, message
            // bit 1, data bit 2.
            var mask0 = -1
            while (reader.hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        code = nullableIntAdapter.fromJson(reader)
                        mask0 = mask0 and 0x1.inv()
                    }
                    1 -> {
                        message = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0x2.inv()
                    }
                    2 -> {
                        data = nullableTNullableAnyAdapter.fromJson(reader)
                        mask0 = mask0 and 0x4.inv()
                    }
                }
            }
            endObject()
            // The value is 0xfffffff8 only when the three low bits are all cleared. JSON with just
            // "code" and "data" leaves bit 1 set (0xfffffffa), so it takes the constructor path.
            if (mask0 == 0xfffffff8.toInt()) {
                ServiceResult<T>(
                    code = code,
                    message = message,
                    data = data as T
                )
            } else {
                // 有字段缺失时通过带默认参数的构造方法创建
                val localConstructor: Constructor<ServiceResult<T>> = this@ServiceResultJsonAdapter.constructorRef ?: (ServiceResult::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    Any::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ) as Constructor<ServiceResult<T>>).also { this@ServiceResultJsonAdapter.constructorRef = it }

                // Kotlin's synthetic constructor uses the default for each parameter whose mask
                // bit is still set, e.g. "" for a missing message; the trailing null fills its
                // marker parameter.
                localConstructor.newInstance(
                    code,
                    message,
                    data,
                    mask0,
                    null
                )
            }
        }
    }

    /**
     * Volatile makes the cached constructor visible across threads; a race can at worst look it up
     * twice.
     */
    @Volatile
    private var constructorRef: Constructor<ServiceResult<T>>? = null

    override fun toJson(writer: JsonWriter, result: ServiceResult<T>?) {
        if (result == null) {
            // A null value throws, so callers that must write null wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            // All three names are written even for null values, which the delegate adapters emit
            // as JSON null.
            name("code")
            nullableIntAdapter.toJson(writer, result.code)
            name("message")
            nullableStringAdapter.toJson(writer, result.message)
            name("data")
            nullableTNullableAnyAdapter.toJson(writer, result.data)
            endObject()
        }
    }
}
