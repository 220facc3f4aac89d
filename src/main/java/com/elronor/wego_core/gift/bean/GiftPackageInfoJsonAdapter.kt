/*
 * Converts GiftPackageInfo to and from a JSON object with the names "giftVersion" and "gift".
 * fromJson records in a bit mask which names were seen. If both appeared, it calls the normal
 * constructor. Otherwise it uses reflection to call the constructor that applies default
 * arguments, passing the mask so that absent properties take their declared defaults. That
 * constructor is looked up once and kept in a volatile field shared by all calls, and toJson
 * writes both names in a fixed order.
 */
package com.elronor.wego_core.gift.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

class GiftPackageInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GiftPackageInfo>() {
    /**
     * Two racing threads can at worst look the constructor up twice; Volatile makes a stored
     * reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<GiftPackageInfo>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "giftVersion",
        "gift",
    )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "giftVersion",
        )

    private val nullableListOfGiftInfoAdapter: JsonAdapter<List<GiftInfo>?> =
        moshi.adapter<List<GiftInfo>?>(
            Types.newParameterizedType(
                List::class.java,
                GiftInfo::class.java,
            ),
            emptySet(),
            "gift",
        )

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(GiftPackageInfo)")
    }

    override fun fromJson(reader: JsonReader): GiftPackageInfo {
        reader.beginObject()
        var giftVersion: Int? = null
        var gift: List<GiftInfo>? = null
        // One bit per property, cleared once that property has been read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    giftVersion = nullableIntAdapter.fromJson(reader)
                    // Clears bit 0, so -1 becomes 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    gift = nullableListOfGiftInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffffc only when both bits were cleared, meaning both names were
        // present. This holds even if a value was JSON null, so an explicit null is kept instead
        // of being replaced by the default.
        return if (mask0 == 0xfffffffc.toInt()) {
            GiftPackageInfo(
                giftVersion = giftVersion,
                gift = gift,
            )
        } else {
            // Some properties were absent: use the synthetic constructor that applies defaults.
            val localConstructor: Constructor<GiftPackageInfo> =
                this.constructorRef ?: GiftPackageInfo::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }
            // For example, JSON with only "gift" leaves mask0 at 0xfffffffd. Bit 0 is still set,
            // so giftVersion takes its default 0 and gift keeps the list that was read. The
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                giftVersion,
                gift,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GiftPackageInfo?,
    ) {
        // Callers that need to write null must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("giftVersion")
        nullableIntAdapter.toJson(
            writer,
            value_.giftVersion,
        )
        writer.name("gift")
        nullableListOfGiftInfoAdapter.toJson(
            writer,
            value_.gift,
        )
        writer.endObject()
    }
}
