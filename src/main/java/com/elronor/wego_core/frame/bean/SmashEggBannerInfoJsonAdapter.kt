/*
 * Converts SmashEggBannerInfo to and from JSON objects with Moshi, using one key per constructor
 * parameter. fromJson walks the object once, sends each known key through the adapter for its type
 * and qualifier, and records in a bit mask which of the eleven keys appeared. When all eleven keys
 * appeared it calls the primary constructor. Otherwise it calls the Kotlin default-argument
 * constructor, looked up by reflection and cached, so absent keys take their declared defaults.
 * toJson writes all eleven keys in the same fixed order.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elronor.wego_core.moshi.anno.GiftImage
import com.elronor.wego_core.moshi.anno.UserAvatar
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * The Moshi instance is used only at construction, to look up the five delegate adapters; every
 * later read and write reuses them.
 */
class SmashEggBannerInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SmashEggBannerInfo>() {
    /**
     * Key order here fixes the index selectName returns: 0 is avatar and 10 is type. Reordering
     * these keys means renumbering the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "avatar",
        "erban_no",
        "giftUrl",
        "giftId",
        "giftName",
        "giftNameAr",
        "goldPrice",
        "nick",
        "time",
        "uid",
        "type"
    )

    /**
     * Passing the UserAvatar qualifier set makes Moshi return the adapter registered for that
     * qualifier instead of the plain String one. The last argument is only the field name used in
     * error messages.
     */
    private val nullableStringAtUserAvatarAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        setOf(UserAvatar()), "avatar"
    )

    /**
     * Shared by erban_no, giftId, uid and type. The boxed Java type is requested so that a JSON
     * null can be read as a null Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "erban_no"
    )

    /**
     * Same lookup as the avatar adapter, but keyed on the GiftImage qualifier, so giftUrl can be
     * handled differently from ordinary strings.
     */
    private val nullableStringAtGiftImageAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        setOf(GiftImage()), "giftUrl"
    )

    /**
     * Shared by giftName, giftNameAr, goldPrice and nick, none of which carries a qualifier.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "giftName"
    )

    /**
     * Boxed Long so that time can be absent or null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "time"
    )

    /**
     * Holds the default-argument constructor once the first partial object has been read. It is
     * volatile so that a value stored by one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<SmashEggBannerInfo>? = null

    /**
     * Returns a fixed label naming the target type; the builder is sized to its 40 characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(SmashEggBannerInfo)")
    }

    override fun fromJson(reader: JsonReader): SmashEggBannerInfo? {
        // All bits start set, and each key found clears its own bit. A bit still set later tells
        // the default constructor to use that parameter's default.
        var mask0 = -1
        var arg0: String? = null
        var arg1: Int? = null
        var arg2: String? = null
        var arg3: Int? = null
        var arg4: String? = null
        var arg5: String? = null
        var arg6: String? = null
        var arg7: String? = null
        var arg8: Long? = null
        var arg9: Int? = null
        var arg10: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options are dropped together with their values, so extra
                    // fields do not make the read fail.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key that is present with a JSON null still clears its bit, so the
                    // parameter is passed as null. That equals the declared default here anyway.
                    arg0 = nullableStringAtUserAvatarAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    arg1 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    arg2 = nullableStringAtGiftImageAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    arg3 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    arg4 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    arg5 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    arg6 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    arg7 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    arg8 = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    arg9 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    arg10 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
            }
        }
        reader.endObject()
        // -2048 is -1 with bits 0 through 10 cleared, meaning all eleven keys were seen. For
        // example, input containing only uid leaves mask0 = -1 and not 512 = -513, so the else
        // branch runs.
        return if (mask0 == -2048) {
            SmashEggBannerInfo(
                arg0,
                arg1,
                arg2,
                arg3,
                arg4,
                arg5,
                arg6,
                arg7,
                arg8,
                arg9,
                arg10
            )
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter list mirrors the synthetic constructor Kotlin emits for default
                // arguments: the eleven boxed property types, then a primitive int mask, then a
                // DefaultConstructorMarker.
                localConstructor = SmashEggBannerInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                )
                this.constructorRef = localConstructor
            }
            // mask0 is passed as the int mask and null as the marker; bit n of the mask governs
            // parameter n.
            localConstructor.newInstance(
                arg0,
                arg1,
                arg2,
                arg3,
                arg4,
                arg5,
                arg6,
                arg7,
                arg8,
                arg9,
                arg10,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SmashEggBannerInfo?
    ) {
        // A null value is rejected instead of written; callers that need nullable output wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property is written whether or not it is null, in the same order as options.
        // Whether null properties actually appear in the output depends on the writer's
        // serializeNulls setting.
        writer.name("avatar")
        nullableStringAtUserAvatarAdapter.toJson(
            writer,
            value_.avatar
        )
        writer.name("erban_no")
        nullableIntAdapter.toJson(
            writer,
            value_.erban_no
        )
        writer.name("giftUrl")
        nullableStringAtGiftImageAdapter.toJson(
            writer,
            value_.giftUrl
        )
        writer.name("giftId")
        nullableIntAdapter.toJson(
            writer,
            value_.giftId
        )
        writer.name("giftName")
        nullableStringAdapter.toJson(
            writer,
            value_.giftName
        )
        writer.name("giftNameAr")
        nullableStringAdapter.toJson(
            writer,
            value_.giftNameAr
        )
        writer.name("goldPrice")
        nullableStringAdapter.toJson(
            writer,
            value_.goldPrice
        )
        writer.name("nick")
        nullableStringAdapter.toJson(
            writer,
            value_.nick
        )
        writer.name("time")
        nullableLongAdapter.toJson(
            writer,
            value_.time
        )
        writer.name("uid")
        nullableIntAdapter.toJson(
            writer,
            value_.uid
        )
        writer.name("type")
        nullableIntAdapter.toJson(
            writer,
            value_.type
        )
        writer.endObject()
    }
}
