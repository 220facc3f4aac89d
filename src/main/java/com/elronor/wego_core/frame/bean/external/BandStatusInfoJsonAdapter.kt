/*
 * Reads and writes BandStatusInfo as a JSON object with the keys ipAddress and informationVos,
 * handing each list element to whatever adapter Moshi supplies for BandStatusDetailInfo. fromJson
 * records which keys appeared in a two-bit mask. It uses the primary constructor when both keys
 * appeared, and otherwise a cached reflective default-argument constructor. toJson writes both
 * keys in a fixed order.
 */
package com.elronor.wego_core.frame.bean.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BandStatusInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BandStatusInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ipAddress",
            "informationVos")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "ipAddress")

    /**
     * Built from a parameterized List type so that Moshi resolves an element adapter for
     * BandStatusDetailInfo and wraps it in a list adapter.
     */
    private val nullableListOfBandStatusDetailInfoAdapter: JsonAdapter<List<BandStatusDetailInfo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BandStatusDetailInfo::class.java),
            emptySet(), "informationVos")

    @Volatile
    private var constructorRef: Constructor<BandStatusInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${BandStatusInfo::class.java.simpleName})"

    override fun fromJson(reader: JsonReader): BandStatusInfo {
        var ipAddress: String? = null
        var informationVos: List<BandStatusDetailInfo>? = null
        // Bit 0x1 is cleared for ipAddress and 0x2 for informationVos. An explicit JSON null still
        // clears the bit and yields null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ipAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    informationVos = nullableListOfBandStatusDetailInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x3.inv() means both keys were seen. With an empty object the mask stays -1, so the
        // default-argument constructor gives null for both fields.
        return if (mask0 == 0x3.inv()) {
            BandStatusInfo(
                    ipAddress = ipAddress,
                    informationVos = informationVos
            )
        } else {
            val localConstructor = constructorRef
            // The list parameter is looked up through MutableList::class.java, which is
            // java.util.List, because Kotlin's List and MutableList map to that same Java
            // interface.
            val constructor = localConstructor ?: BandStatusInfo::class.java.getDeclaredConstructor(String::class.java,
                MutableList::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            constructor.newInstance(ipAddress,
                informationVos,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BandStatusInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ipAddress")
        nullableStringAdapter.toJson(writer, value.ipAddress)
        writer.name("informationVos")
        nullableListOfBandStatusDetailInfoAdapter.toJson(writer, value.informationVos)
        writer.endObject()
    }
}
