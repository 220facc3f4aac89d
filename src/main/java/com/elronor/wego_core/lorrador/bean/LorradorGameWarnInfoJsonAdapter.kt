/*
 * Reads and writes LorradorGameWarnInfo as a JSON object whose two nullable string fields share
 * one String adapter. fromJson records in a bit mask which fields appeared. It then chooses
 * between the primary constructor and a defaults constructor that is found by reflection and
 * cached.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class LorradorGameWarnInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<LorradorGameWarnInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lookRoomId", "ludoGold")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "lookRoomId"
    )

    @Volatile
    private var constructorRef: Constructor<LorradorGameWarnInfo>? =
        null

    override fun toString(): String {
        var tmpStr = "GeneratedJsonAdapter(LorradorGameWarnInfo)";
        return tmpStr;
    }

    override fun fromJson(reader: JsonReader): LorradorGameWarnInfo {
        var lookRoomId: String? = null;
        var ludoGold: String? = null;
        // Bit 0 stands for lookRoomId and bit 1 for ludoGold. A bit still set after the loop means
        // that field was absent, so its default applies.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    lookRoomId = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffe is ~1 and clears bit 0. An explicit JSON null is kept as null
                    // rather than replaced by the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    ludoGold = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffd is ~2 and clears bit 1.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                else -> {
                }
            }
        }

        reader.endObject();
        // Both defaulted properties were present, so the primary constructor is enough
        if (mask0 == -4) {
            // -4 is -1 with bits 0 and 1 cleared.
            return LorradorGameWarnInfo(
                lookRoomId,
                ludoGold
            )
        } else {
            // Looked up once and cached in constructorRef. The parameters are the two strings, the
            // Int mask and the marker type.
            val constructor = this.constructorRef
                ?: LorradorGameWarnInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // With only ludoGold present, mask0 is -3 because bit 0 is still set. lookRoomId then
            // gets its empty-string default, while ludoGold keeps the value that was read.
            val localObject = constructor.newInstance(
                lookRoomId,
                ludoGold,
                mask0,
                null
            ) as LorradorGameWarnInfo
            return localObject;
        }
    }

    override fun toJson(writer: JsonWriter, value: LorradorGameWarnInfo?) {
        // A null value is rejected; wrap with nullSafe to allow it.
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe()"
                    + " to write nullable values."
        )
        writer.beginObject()
        writer.name("lookRoomId")
        nullableStringAdapter.toJson(writer, value.lookRoomId)
        writer.name("ludoGold");
        nullableStringAdapter.toJson(writer, value.ludoGold);
        writer.endObject()
    }
}
