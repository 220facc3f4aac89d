/*
 * Converts GiveGoodsResult to and from a JSON object with seven named fields. fromJson matches
 * each key to an index in options and reads the value with the adapter for its type. It rejects
 * explicit nulls on non-null fields and records in mask0 which of the defaulted fields (vggUrl,
 * mp4Url, dressUpCount) were present. If all three were read, it calls the constructor directly.
 * Otherwise it calls a reflected default-argument constructor, cached in constructorRef, and
 * passes the mask so omitted fields take their declared defaults.
 */
package com.elronor.wego_core.netease.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [GiveGoodsResult].
 */
@Suppress("DEPRECATION")
internal class GiveGoodsResultJsonAdapter(moshi: Moshi) : JsonAdapter<GiveGoodsResult>() {
    override fun toString(): String {
        return buildString(37) { append("GeneratedJsonAdapter(GiveGoodsResult)") }
    }

    /**
     * The order of these names fixes the indices that selectName returns, and the when branches in
     * fromJson rely on those indices, so reordering one without the other mismatches fields.
     */
    private val options = JsonReader.Options.of(
        "receiveTargetUid",
        "senderNick",
        "dressUpPicUrl",
        "dressUpType",
        "vggUrl",
        "mp4Url",
        "dressUpCount"
    )

    private val longAdapter = moshi.adapter<Long>(
        Long::class.java, emptySet(),
        "receiveTargetUid"
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "senderNick")

    /**
     * Shared by dressUpType and dressUpCount; stringAdapter likewise serves both senderNick and
     * dressUpPicUrl.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.java, emptySet(),
        "dressUpType"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(),
        "vggUrl"
    )

    @Volatile
    private var constructorRef: Constructor<GiveGoodsResult>? = null

    override fun fromJson(reader: JsonReader): GiveGoodsResult {
        // Starts with every bit set; a set bit tells the reflected constructor to use that
        // parameter's default, so each defaulted field clears its own bit once it is read.
        var mask0 = -1
        var receiveTargetUid: Long? = null
        var senderNick: String? = null
        var dressUpPicUrl: String? = null
        var dressUpType: Int? = null
        var vggUrl: String? = null
        var mp4Url: String? = null
        // Starts at 0 so the constructor call always has an Int; when the key is absent, its mask
        // bit stays set and the declared default is used instead of this 0.
        var dressUpCount: Int? = 0
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options, so its name and value are skipped; a
            // repeated key overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    receiveTargetUid = longAdapter.fromJson(reader)
                    if (receiveTargetUid == null) {
                        // An explicit JSON null for a non-null field fails here while reading,
                        // whereas an absent key fails later, after endObject, through
                        // missingProperty.
                        throw Util.unexpectedNull(
                            "receiveTargetUid",
                            "receiveTargetUid",
                            reader
                        )
                    }
                }
                1 -> {
                    senderNick = stringAdapter.fromJson(reader)
                    if (senderNick == null) {
                        throw Util.unexpectedNull(
                            "senderNick", "senderNick",
                            reader
                        )
                    }
                }
                2 -> {
                    dressUpPicUrl = stringAdapter.fromJson(reader)
                    if (dressUpPicUrl == null) {
                        throw Util.unexpectedNull(
                            "dressUpPicUrl", "dressUpPicUrl",
                            reader
                        )
                    }
                }
                3 -> {
                    dressUpType = intAdapter.fromJson(reader)
                    if (dressUpType == null) {
                        throw Util.unexpectedNull(
                            "dressUpType", "dressUpType",
                            reader
                        )
                    }
                }
                4 -> {
                    vggUrl = nullableStringAdapter.fromJson(reader)
                    // Clears bit 4 (0x10); a JSON null still counts as present, so vggUrl becomes
                    // null rather than taking its default.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    mp4Url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    dressUpCount = intAdapter.fromJson(reader)
                    if (dressUpCount == null) {
                        throw Util.unexpectedNull(
                            "dressUpCount", "dressUpCount",
                            reader
                        )
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff8f is -1 with bits 4, 5 and 6 cleared, which means all three defaulted fields
        // were read.
        if (mask0 == 0xffffff8f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return GiveGoodsResult(
                receiveTargetUid =
                receiveTargetUid ?: throw Util.missingProperty(
                    "receiveTargetUid",
                    "receiveTargetUid", reader
                ),
                senderNick = senderNick ?: throw Util.missingProperty(
                    "senderNick",
                    "senderNick", reader
                ),
                dressUpPicUrl = dressUpPicUrl ?: throw Util.missingProperty(
                    "dressUpPicUrl",
                    "dressUpPicUrl", reader
                ),
                dressUpType = dressUpType ?: throw Util.missingProperty(
                    "dressUpType",
                    "dressUpType", reader
                ),
                vggUrl = vggUrl,
                mp4Url = mp4Url,
                dressUpCount = dressUpCount!!
            )
        } else {
            // Example: with only mp4Url absent, mask0 is 0xffffffaf and bit 5 is still set, so
            // this path runs and the constructor supplies mp4Url's default. The parameters are the
            // seven fields, then one Int mask, then the marker.
            val localConstructor = constructorRef ?:
            GiveGoodsResult::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java, String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply { constructorRef = this }
            // Required fields are still checked here, so a missing one throws before the
            // reflective call is made.
            return localConstructor.newInstance(
                    receiveTargetUid
                    ?: throw Util.missingProperty(
                        "receiveTargetUid",
                        "receiveTargetUid", reader
                    ),
                    senderNick ?: throw Util.missingProperty(
                        "senderNick", "senderNick", reader
                    ),
                    dressUpPicUrl ?: throw Util.missingProperty(
                        "dressUpPicUrl",
                        "dressUpPicUrl", reader
                    ),
                    dressUpType ?: throw Util.missingProperty(
                        "dressUpType", "dressUpType", reader
                    ),
                    vggUrl,
                    mp4Url, dressUpCount,
                    mask0,
                    null // DefaultConstructorMarker
                )
        }
    }

    /**
     * Writes every field in the same order as options, through the same adapters fromJson uses; a
     * null value throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: GiveGoodsResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("receiveTargetUid")
        longAdapter.toJson(writer, value_.receiveTargetUid)
        writer.name("senderNick")
        stringAdapter.toJson(writer, value_.senderNick)
        writer.name("dressUpPicUrl")
        stringAdapter.toJson(writer, value_.dressUpPicUrl)
        writer.name("dressUpType")
        intAdapter.toJson(writer, value_.dressUpType)
        writer.name("vggUrl")
        nullableStringAdapter.toJson(writer, value_.vggUrl)
        writer.name("mp4Url")
        nullableStringAdapter.toJson(writer, value_.mp4Url)
        writer.name("dressUpCount")
        intAdapter.toJson(writer, value_.dressUpCount)
        writer.endObject()
    }
}
