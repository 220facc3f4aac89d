/*
 * Reads and writes LorradorGameEndInfo as a JSON object with the keys "gameMode", "gameRoundId"
 * and "results". fromJson stores each matched value in a nullable local and throws if any of the
 * three is still null after the object closes. toJson writes them in the same order. The results
 * array goes whole to a list adapter, so an element that fails its own adapter's checks fails the
 * whole read.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class LorradorGameEndInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LorradorGameEndInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("gameMode", "gameRoundId", "results")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "gameMode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "gameRoundId")

    /**
     * The element type is passed in so each list item is read and written as a
     * LorradorGameEndResult.
     */
    private val listOfLorradorGameEndResultAdapter: JsonAdapter<List<LorradorGameEndResult>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    LorradorGameEndResult::class.java), emptySet(), "results")

    /**
     * The number only sets the builder's starting capacity; the returned text is always the
     * appended string.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(LorradorGameEndInfo)")
    }

    override fun fromJson(reader: JsonReader): LorradorGameEndInfo {
        var gameMode: Int? = null
        var gameRoundId: String? = null
        var results: List<LorradorGameEndResult>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> gameMode = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("gameMode", "gameMode",
                                reader)

                1 -> gameRoundId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("gameRoundId",
                                "gameRoundId", reader)

                // An empty array gives an empty list and passes; only a JSON null or a missing key
                // fails.
                2 -> results = listOfLorradorGameEndResultAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("results", "results",
                                reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in parameter order, so if gameMode and results are both absent, the error
        // names gameMode.
        return LorradorGameEndInfo(
                gameMode = gameMode ?: throw Util.missingProperty("gameMode", "gameMode",
                        reader),
                gameRoundId = gameRoundId ?: throw Util.missingProperty("gameRoundId",
                        "gameRoundId", reader),
                results = results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    /**
     * A null value throws rather than writing null; an adapter wrapped with nullSafe() writes a
     * JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: LorradorGameEndInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gameMode")
        intAdapter.toJson(writer, value.gameMode)
        writer.name("gameRoundId")
        stringAdapter.toJson(writer, value.gameRoundId)
        writer.name("results")
        listOfLorradorGameEndResultAdapter.toJson(writer, value.results)
        writer.endObject()
    }
}
