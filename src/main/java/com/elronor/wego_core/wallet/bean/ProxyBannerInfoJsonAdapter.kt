/*
 * Reads and writes ProxyBannerInfo as a JSON object with Moshi, mapping five keys to five non-null
 * constructor parameters. fromJson records each key seen by clearing its bit in mask0 and rejects
 * a JSON null for any of them. When every key appeared it calls the public constructor. Otherwise
 * the cached synthetic constructor fills the gaps from the data class defaults. bannerPic goes
 * through an adapter looked up with the LiveBannerPic qualifier, and the rest go through plain
 * adapters.
 */
package com.elronor.wego_core.wallet.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elronor.wego_core.main.live.SkipType
import com.elronor.wego_core.moshi.anno.LiveBannerPic
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProxyBannerInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ProxyBannerInfo>() {
    /**
     * Keeps the default-arguments constructor after its first reflective lookup, so later partial
     * reads skip getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<ProxyBannerInfo>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "bannerId",
        "bannerName",
        "bannerPic",
        "skipType",
        "skipUri",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "bannerId",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "bannerName",
    )

    private val stringAtLiveBannerPicAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        setOf(LiveBannerPic()),
        "bannerPic",
    )

    private val skipTypeAdapter: JsonAdapter<SkipType> = moshi.adapter(
        SkipType::class.java,
        emptySet(),
        "skipType",
    )

    override fun toString(): String = "GeneratedJsonAdapter(ProxyBannerInfo)"

    override fun fromJson(reader: JsonReader): ProxyBannerInfo {
        // bannerId starts at 0 only to have a value; when its bit stays set the synthetic
        // constructor uses the declared default instead.
        var bannerId: Int = 0
        var bannerName: String? = null
        var bannerPic: String? = null
        var skipType: SkipType? = null
        var skipUri: String? = null
        reader.beginObject()
        // Bits 0 to 4 follow the options order, and a set bit marks a key not seen.
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a non-null field fails the whole read with the
                    // JsonDataException built by Util.unexpectedNull, which names the field,
                    // instead of falling back to the default.
                    bannerId = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull(
                                "bannerId",
                                "bannerId",
                                reader,
                            )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    bannerName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull(
                                "bannerName",
                                "bannerName",
                                reader,
                            )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    bannerPic = stringAtLiveBannerPicAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull(
                                "bannerPic",
                                "bannerPic",
                                reader,
                            )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    skipType = skipTypeAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull(
                                "skipType",
                                "skipType",
                                reader,
                            )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    skipUri = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull(
                                "skipUri",
                                "skipUri",
                                reader,
                            )
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has bits 0 to 4 clear, so all five keys were read and each var holds a
        // non-null value, which the casts below rely on.
        if (mask0 == 0xffffffe0.toInt()) {
// All parameters are present
            return ProxyBannerInfo(
                bannerId = bannerId,
                bannerName = bannerName as String,
                bannerPic = bannerPic as String,
                skipType = skipType as SkipType,
                skipUri = skipUri as String,
            )
        } else {
            // Missing keys leave their bits set: reading only bannerId and skipUri gives
            // 0xffffffee, so bannerName, bannerPic and skipType take "", "" and
            // SkipType.SkipInvalid from the constructor defaults.
            val localConstructor: Constructor<ProxyBannerInfo> =
                this.constructorRef ?: ProxyBannerInfo::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    SkipType::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The synthetic constructor ignores the null vars for missing keys, and the trailing
            // null is the marker argument.
            return localConstructor.newInstance(
                bannerId,
                bannerName,
                bannerPic,
                skipType,
                skipUri,
                mask0,
                null,
            )
        }
    }

    /**
     * Always emits all five keys in options order; a null ProxyBannerInfo throws, so nullable uses
     * need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ProxyBannerInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bannerId")
        intAdapter.toJson(writer, value_.bannerId)
        writer.name("bannerName")
        stringAdapter.toJson(writer, value_.bannerName)
        writer.name("bannerPic")
        stringAtLiveBannerPicAdapter.toJson(writer, value_.bannerPic)
        writer.name("skipType")
        skipTypeAdapter.toJson(writer, value_.skipType)
        writer.name("skipUri")
        stringAdapter.toJson(writer, value_.skipUri)
        writer.endObject()
    }
}
