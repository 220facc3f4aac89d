/*
 * Reads and writes ReceivePrize as a JSON object with the keys prizeId, prizeType, prizeCount and
 * prizeUrl. fromJson stores each known key in a local and clears that key's bit in a mask. If
 * every key was seen, it calls the primary constructor directly. Otherwise it calls, through
 * reflection, the constructor that applies defaults for the bits still set. toJson writes the four
 * keys in the same order.
 */
package com.elronor.wego_core.main.mission

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class ReceivePrizeJsonAdapter (moshi: Moshi) : JsonAdapter<ReceivePrize>() {

	/**
	 * selectName returns a name's index in this list, so the when branches 0 to 3 in fromJson
	 * depend on this order.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("prizeId", "prizeType", "prizeCount", "prizeUrl")

	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
			Int::class.javaObjectType, emptySet(), "prizeId")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
			String::class.java, emptySet(), "prizeUrl")

	@Volatile
	private var constructorRef: Constructor<ReceivePrize>? = null
    override fun fromJson(reader: JsonReader): ReceivePrize? {
		var prizeId: Int? = null
		var prizeType: Int? = null
		var prizeCount: Int? = null
		var prizeUrl: String? = null
		// A set bit marks a property absent from the JSON, so its default applies
		var mask = -1
		reader.beginObject()
		while (reader.hasNext()) {
			// An unknown key gives -1, and both its name and value are skipped. An explicit JSON
			// null still counts as present and clears its bit.
			when (reader.selectName(this.options)) {
				0 -> {
					prizeId = this.nullableIntAdapter.fromJson(reader)
					mask = mask and 1.inv()
				}
				1 -> {
					prizeType = this.nullableIntAdapter.fromJson(reader)
					mask = mask and 2.inv()
				}
				2 -> {
					prizeCount = this.nullableIntAdapter.fromJson(reader)
					mask = mask and 4.inv()
				}
				3 -> {
					prizeUrl = this.nullableStringAdapter.fromJson(reader)
					mask = mask and 8.inv()
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// -16 is -1 with the low four bits cleared, meaning every key appeared. If only prizeUrl
		// is missing, the mask ends as -8, and its still-set bit 8 tells the constructor to use
		// the default null for prizeUrl.
		return if (mask == -16) {
			ReceivePrize(prizeId,
					prizeType, prizeCount, prizeUrl)
		} else {
			// The synthetic defaults constructor fills in the absent properties
			val localConstructor = this.constructorRef
                    ?: (ReceivePrize::class.java).getDeclaredConstructor(
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            String::class.java,
                            Int::class.java,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
						// Caching the constructor in the volatile field means the reflective
						// lookup normally runs once. Two threads racing here only repeat the same
						// lookup.
						this.constructorRef = it }
			// The trailing null fills the marker parameter, which only sets this constructor's
			// signature apart from the primary one.
			localConstructor.newInstance(
					prizeId, prizeType, prizeCount, prizeUrl, mask, null)
		}
	}

    override fun toJson(writer: JsonWriter, value: ReceivePrize?) {
		if (value == null) { throw NullPointerException(
				"value_ was null! Wrap in .nullSafe() to write nullable values.") }

		writer.beginObject()
		writer.name("prizeId")
		this.nullableIntAdapter.toJson(writer, value.prizeId)
		writer.name("prizeType")
		this.nullableIntAdapter.toJson(writer, value.prizeType)
		writer.name("prizeCount")
		this.nullableIntAdapter.toJson(writer, value.prizeCount)
		writer.name("prizeUrl")
		this.nullableStringAdapter.toJson(writer, value.prizeUrl)
		writer.endObject()
	}

	override fun toString(): String {
        // The capacity 34 is exactly the length of the appended text.
        return buildString(34) { append("GeneratedJsonAdapter(ReceivePrize)") }
	}
}
