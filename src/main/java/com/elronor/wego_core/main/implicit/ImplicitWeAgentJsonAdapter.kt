/*
 * Reads and writes ImplicitWeAgent as a JSON object keyed uid, lang, targetType, name, guildId and
 * avatar. fromJson reads fields in any order and records in mask0 which defaulted properties
 * appeared. When all of them appeared, the primary constructor is called; otherwise the Kotlin
 * default-argument constructor, looked up by reflection and cached in constructorRef, fills the
 * gaps.
 */
package com.elronor.wego_core.main.implicit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ImplicitWeAgentJsonAdapter(moshi: Moshi) : JsonAdapter<ImplicitWeAgent>() {
    /**
     * The position of each name is the index selectName returns, so this list and the when
     * branches in fromJson must be reordered together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "lang", "targetType", "name", "guildId", "avatar")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet<Annotation>(), "uid")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "lang")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet<Annotation>(), "targetType")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "name")

    /**
     * Caches the reflected constructor after first use; concurrent first calls may each look it
     * up, with the same result.
     */
    @Volatile
    private var constructorRef: Constructor<ImplicitWeAgent>? = null
    override fun toString(): String {
        return buildString(37) { append("GeneratedJsonAdapter(ImplicitWeAgent)") }
    }

    override fun fromJson(reader: JsonReader): ImplicitWeAgent {
        // Every bit starts set, and bit n means constructor parameter n takes its default; lang is
        // bit 0x02, has no default and is never cleared.
        var mask0 = -1
        var uid: Int? = null
        var lang: String? = null
        // The 0 is a placeholder for the primitive int slot; when targetType is absent its bit
        // stays set and the constructor substitutes the default.
        var targetType: Int? = 0
        var name: String? = null
        var guildId: Int? = null
        var avatar: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit "uid": null clears the bit and keeps null, while a missing uid
                    // leaves the bit set and yields the default 0.
                    uid = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> lang = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lang", "lang", reader)
                2 -> {
                    targetType = intAdapter.fromJson(reader) ?: throw unexpectedNull("targetType", "targetType", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    guildId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    avatar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
            }
        }
        reader.endObject()
        // Worked case: with uid, targetType, name, guildId and avatar all present, bits 0x01,
        // 0x04, 0x08, 0x10 and 0x20 are cleared from -1, leaving 0xFFFFFFC2, so the direct call
        // runs and targetType!! cannot fail.
        return if (mask0 == 0xffffffc2.toInt()) {
            ImplicitWeAgent(
                uid = uid,
                lang = lang ?: throw missingProperty("lang", "lang", reader),
                targetType = targetType!!,
                name = name,
                guildId = guildId,
                avatar = avatar
            )
        } else {
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<ImplicitWeAgent> = this.constructorRef ?: ImplicitWeAgent::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, Int::class.java, String::class.java, Int::class.javaObjectType, String::class.java, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Absent properties get null or the placeholder 0, and each one whose bit is still set
            // takes its default; for example, no avatar leaves 0x20 set and avatar becomes "".
            localConstructor.newInstance(
                uid,
                lang ?: throw missingProperty("lang", "lang", reader),
                targetType,
                name,
                guildId,
                avatar,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ImplicitWeAgent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        nullableIntAdapter.toJson(writer, value_.uid)
        writer.name("lang")
        stringAdapter.toJson(writer, value_.lang)
        writer.name("targetType")
        intAdapter.toJson(writer, value_.targetType)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("guildId")
        nullableIntAdapter.toJson(writer, value_.guildId)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.endObject()
    }
}
