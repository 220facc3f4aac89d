/*
 * Converts SignPrizeConfigDTOS to and from a JSON object with five keys. fromJson walks the
 * object, stores each known key's value in a local and clears that key's bit in a mask. When every
 * key was present, it builds the object through the primary constructor. Otherwise it uses a
 * reflected defaults constructor that takes the mask, and keeps that constructor in a volatile
 * field for later calls. toJson writes all five keys in the options order.
 */
package com.elronor.wego_core.main.mission

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class SignPrizeConfigDTOSJsonAdapter (moshi: Moshi) : JsonAdapter<SignPrizeConfigDTOS>() {

	/**
	 * The when branches 0 to 4 in fromJson rely on each name's index in this list.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("prizeCount", "prizeId", "prizeType",
			"prizeUrl", "displayUrl")

	/**
	 * One nullable Int adapter serves all three Int fields, and one nullable String adapter serves
	 * both URLs.
	 */
	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
			Int::class.javaObjectType, emptySet(), "prizeCount")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
			String::class.java, emptySet(), "prizeUrl")

	@Volatile
	private var constructorRef: Constructor<SignPrizeConfigDTOS>? = null
    override fun fromJson(reader: JsonReader): SignPrizeConfigDTOS? {
		var prizeCount: Int? = null
		var prizeId: Int? = null
		var prizeType: Int? = null
		var prizeUrl: String? = null
		var displayUrl: String? = null
		// A set bit marks a property absent from the JSON, so its default applies
		var mask = -1
		reader.beginObject()
		while (reader.hasNext()) {
			// -1 marks a key not in the list. Both its name and value are skipped so the loop
			// moves on to the next key.
			when (reader.selectName(this.options)) {
				0 -> {
					prizeCount = this.nullableIntAdapter.fromJson(reader)
					mask = mask and 1.inv()
				}
				1 -> {
					prizeId = this.nullableIntAdapter.fromJson(reader)
					mask = mask and 2.inv()
				}
				2 -> {
					prizeType = this.nullableIntAdapter.fromJson(reader)
					mask = mask and 4.inv()
				}
				3 -> {
					prizeUrl = this.nullableStringAdapter.fromJson(reader)
					mask = mask and 8.inv()
				}
				4 -> {
					displayUrl = this.nullableStringAdapter.fromJson(reader)
					mask = mask and 16.inv()
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// -32 is -1 with the five low bits cleared. For example, JSON holding only prizeId and
		// displayUrl clears the bits 2 and 16, leaving -19. The reflected constructor then applies
		// defaults to prizeCount, prizeType and prizeUrl.
		return if (mask == -32) {
			SignPrizeConfigDTOS(prizeCount,
					prizeId, prizeType, prizeUrl, displayUrl)
		} else {
			// The synthetic defaults constructor fills in the absent properties
			val localConstructor = this.constructorRef
                    ?: (SignPrizeConfigDTOS::class.java).getDeclaredConstructor(
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            String::class.java,
                            String::class.java,
                            Int::class.java,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
						this.constructorRef = it }
			// The mask fits in the single Int parameter because there are only five properties.
			// The trailing null fills the marker parameter.
			localConstructor.newInstance(
					prizeCount, prizeId, prizeType, prizeUrl, displayUrl, mask, null)
		}
	}

    override fun toJson(writer: JsonWriter, value: SignPrizeConfigDTOS?) {
		// A null object is refused here; a nullSafe wrapper would write it as JSON null instead.
		if (value == null) { throw NullPointerException(
				"value_ was null! Wrap in .nullSafe() to write nullable values.") }

		writer.beginObject()
		writer.name("prizeCount")
		this.nullableIntAdapter.toJson(writer, value.prizeCount)
		writer.name("prizeId")
		this.nullableIntAdapter.toJson(writer, value.prizeId)
		writer.name("prizeType")
		this.nullableIntAdapter.toJson(writer, value.prizeType)
		writer.name("prizeUrl")
		this.nullableStringAdapter.toJson(writer, value.prizeUrl)
		writer.name("displayUrl")
		this.nullableStringAdapter.toJson(writer, value.displayUrl)
		writer.endObject()
	}

	override fun toString(): String {
        // 41 is exactly the length of the appended text.
        return buildString(41) { append("GeneratedJsonAdapter(SignPrizeConfigDTOS)") }
	}
}
