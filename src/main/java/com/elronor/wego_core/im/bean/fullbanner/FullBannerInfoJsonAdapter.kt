/*
 * Converts FullBannerInfo to and from JSON with Moshi's streaming reader and writer. fromJson
 * matches keys against a fixed option list and records in a bit mask which of the nine fields
 * appeared. It then calls either the plain constructor or a cached defaults constructor, so absent
 * keys keep the data class defaults. toJson writes the nine keys in option order, mapping inL to
 * "in".
 */
package com.elronor.wego_core.im.bean.fullbanner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FullBannerInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FullBannerInfo>() {
    /**
     * Indices 0 to 8 are what selectName returns; they decide which branch and mask bit each key
     * uses, so this order must match the branches and the constructor arguments.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("string", "color", "en", "es", "ar", "pt", "in", "fa", "tr")

    /**
     * One nullable String adapter serves every field, since all nine properties are String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "string")

    override fun toString(): String = "GeneratedJsonAdapter(FullBannerInfo)"

    override fun fromJson(reader: JsonReader): FullBannerInfo {

        reader.beginObject()
        var string: String? = null
        var color: String? = null
        var en: String? = null
        var es: String? = null
        var ar: String? = null
        var pt: String? = null
        var `in`: String? = null
        var fa: String? = null
        var tr: String? = null
        // All bits start set, meaning every field takes its default; each key read clears its bit,
        // and a duplicate key just overwrites the earlier value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1  -> {
                    // Keys outside the option list are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0   -> {
                    // string
                    string = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }

                1   -> {
                    // color
                    color = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still counts as present: "color": null clears bit 1
                    // and yields a null color, not "#FFFFFF".
                    mask0 = mask0 and (2.inv())
                }

                2   -> {
                    // en
                    en = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }

                3   -> {
                    // es
                    es = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }

                4   -> {
                    // ar
                    ar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }

                5   -> {
                    // pt
                    pt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }

                6   -> {
                    // in
                    `in` = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }

                7   -> {
                    // fa
                    fa = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv())
                }

                8   -> {
                    // tr
                    tr = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and (256.inv())
                }
            }
        }
        reader.endObject()
        // 511 has the low nine bits set, so this holds only when all nine keys appeared. Example:
        // a payload with only string and color leaves mask0 at -4, bits 0 and 1 cleared, so bits 2
        // to 8 stay set and en through tr get their "" defaults.
        if (mask0 == 511.inv()) {
            return FullBannerInfo(string, color, en, es, ar, pt, `in`, fa, tr)
        } else {
            // The defaults constructor takes the nine values, the int mask and a marker; it is
            // looked up once and cached, and threads racing here at worst each look it up.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<FullBannerInfo> = this.constructorRef
                ?: FullBannerInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .apply {
                        this@FullBannerInfoJsonAdapter.constructorRef = this
                    }
            // The trailing null fills the marker parameter; set mask bits make the constructor
            // substitute defaults for those arguments.
            return localConstructor.newInstance(
                string,
                color,
                en,
                es,
                ar,
                pt,
                `in`,
                fa,
                tr,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FullBannerInfo?) {
        // A null root value is rejected; nullable values need the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("string")
        this.nullableStringAdapter.toJson(writer, value.string)

        writer.name("color")
        this.nullableStringAdapter.toJson(writer, value.color)

        writer.name("en")
        this.nullableStringAdapter.toJson(writer, value.en)

        writer.name("es")
        this.nullableStringAdapter.toJson(writer, value.es)

        writer.name("ar")
        this.nullableStringAdapter.toJson(writer, value.ar)

        writer.name("pt")
        this.nullableStringAdapter.toJson(writer, value.pt)

        writer.name("in")
        this.nullableStringAdapter.toJson(writer, value.inL)

        writer.name("fa")
        this.nullableStringAdapter.toJson(writer, value.fa)

        writer.name("tr")
        this.nullableStringAdapter.toJson(writer, value.tr)

        writer.endObject()
    }

    /**
     * Volatile so a constructor cached by one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<FullBannerInfo>? = null
}
