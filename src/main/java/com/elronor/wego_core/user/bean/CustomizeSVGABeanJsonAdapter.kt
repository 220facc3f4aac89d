/*
 * Moshi adapter that converts CustomizeSVGABean to and from a JSON object with keys vggUrl, images
 * and texts. fromJson records in a bit mask which keys appeared. When all three appear, it calls
 * the constructor directly. Otherwise it calls Kotlin's synthetic defaults constructor through
 * reflection, so absent fields take their declared defaults. toJson writes the three keys in a
 * fixed order through the same delegate adapters.
 */
package com.elronor.wego_core.user.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class CustomizeSVGABeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomizeSVGABean>() {
    /**
     * The position in this list is what selectName returns: 0 for vggUrl, 1 for images, 2 for
     * texts, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vggUrl", "images", "texts")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "vggUrl")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "images")

    private val nullableListOfMapOfStringStringAdapter: JsonAdapter<List<Map<String, String>>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java)), emptySet(), "texts")

    /**
     * Resolved on first use and then cached. It is volatile so other threads see it, and a race
     * only causes the lookup to run twice.
     */
    @Volatile
    private var constructorRef: Constructor<CustomizeSVGABean>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CustomizeSVGABean)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): CustomizeSVGABean? {
        var images: Map<String, String>? = null
        var texts: List<Map<String, String>>? = null
        var vggUrl: String? = null
        reader.beginObject()
        // Every bit starts set. Reading field i clears bit i, and any bit still set later tells
        // the defaults constructor to use that parameter's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored, so they don't fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    vggUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    images = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    texts = nullableListOfMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }

        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 are all cleared, so all three keys were seen, even if their
        // values were JSON null. If only vggUrl appears, mask0 ends as 0xfffffffe, and images and
        // texts fall back to null.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CustomizeSVGABean(
                vggUrl,
                images,
                texts
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<CustomizeSVGABean> = this.constructorRef ?:
            CustomizeSVGABean::class.java.getDeclaredConstructor(String::class.java,
                Map::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot that the synthetic
            // constructor signature requires.
            return localConstructor.newInstance(
                vggUrl,
                images,
                texts,
                mask0,
                /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CustomizeSVGABean?) {
        // A null value throws here; callers that must write null need to wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vggUrl")
        nullableStringAdapter.toJson(writer, value_.vggUrl)
        writer.name("images")
        nullableMapOfStringStringAdapter.toJson(writer, value_.images)
        writer.name("texts")
        nullableListOfMapOfStringStringAdapter.toJson(writer, value_.texts)
        writer.endObject()
    }
}
