/*
 * Converts between JSON objects and LorradorOutInfo for Moshi. It reads only the keys "masterUid"
 * and "users" and skips any other key. While reading, each value goes into a local, and a bit mask
 * records which keys appeared. If both keys appeared, the two-argument constructor is called
 * directly. Otherwise it calls the Kotlin default-argument constructor, which is found by
 * reflection and cached. Writing always emits both keys and hands each value to an adapter
 * obtained from the Moshi instance at construction.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class LorradorOutInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LorradorOutInfo>() {
    /**
     * Index order here must match the selectName cases: 0 is masterUid and 1 is users.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("masterUid", "users")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "masterUid")

    private val nullableListOfLorradorUserInfoAdapter: JsonAdapter<List<LorradorUserInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, LorradorUserInfo::class.java
            ), emptySet(), "users"
        )

    /**
     * Filled on the first read that lacks a key, then reused; volatile so a constructor cached by
     * one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<LorradorOutInfo>? = null

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(LorradorOutInfo)") }

    override fun fromJson(reader: JsonReader): LorradorOutInfo {
        reader.beginObject()
        var masterUid: Long? = null
        var users: List<LorradorUserInfo>? = null
        // Starts with all bits set; bit 0 is cleared when masterUid is read and bit 1 when users
        // is read, even if the value is JSON null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    masterUid = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    users = nullableListOfLorradorUserInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 1.shl(1).inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both keys the mask is -1 & ~1 & ~2 = 0xFFFFFFFC, so the direct call runs. With only
        // masterUid it is 0xFFFFFFFE, and the still-set bit 1 makes the defaults constructor use
        // the declared default for users.
        if (mask0 == 0xfffffffc.toInt()) {
            return LorradorOutInfo(masterUid, users)
        } else {
            // The trailing Int receives the mask and the marker parameter receives null, matching
            // the arguments passed below.
            val localConstructor: Constructor<LorradorOutInfo> = constructorRef ?: LorradorOutInfo::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            return localConstructor.newInstance(
                masterUid,
                users,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, info: LorradorOutInfo?) {
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("masterUid")
        nullableLongAdapter.toJson(writer, info.masterUid)
        writer.name("users")
        nullableListOfLorradorUserInfoAdapter.toJson(writer, info.users)
        writer.endObject()
    }
}
