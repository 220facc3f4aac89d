/*
 * Reads and writes LorradorGameStartedInfo as a JSON object with a single gameState field, using
 * Moshi's Int adapter for the value. The class has no defaults, so fromJson builds it with the
 * plain constructor and needs no mask.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LorradorGameStartedInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<LorradorGameStartedInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("gameState")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "gameState"
    )

    override fun toString(): String {
        var tmpStr = "GeneratedJsonAdapter(LorradorGameStartedInfo)";
        return tmpStr;
    }

    override fun fromJson(reader: JsonReader): LorradorGameStartedInfo {
        // Null until the key is read, so an absent gameState can be detected after the loop.
        var gameState: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null throws unexpectedNull, a repeated key keeps the last value, and other
            // names are skipped along with their values.
            when (reader.selectName(options)) {

                0 -> {
                    gameState = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "gameState",
                            "gameState", reader
                        );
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
        // An object without gameState, such as {}, throws missingProperty here.
        return LorradorGameStartedInfo(
            gameState
                ?: throw Util.missingProperty(
                    "gameState",
                    "gameState", reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: LorradorGameStartedInfo?) {
        // A null value is rejected; wrap with nullSafe to allow it.
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe()"
                    + " to write nullable values."
        )
        writer.beginObject()
        writer.name("gameState")
        intAdapter.toJson(writer, value.gameState)
        writer.endObject()
    }
}
