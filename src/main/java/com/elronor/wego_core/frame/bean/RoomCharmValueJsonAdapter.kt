/*
 * Converts RoomCharmValue to and from JSON objects by field name, using child adapters that are
 * built once in the constructor and shared across calls. fromJson reads fields in any order, skips
 * unknown names, and records in a bit mask which defaulted properties actually appeared. It then
 * builds the object through the primary constructor when all of them appeared, or otherwise
 * through Kotlin's synthetic defaults constructor, which is found by reflection and cached. toJson
 * always writes all four fields.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elronor.wego_core.moshi.anno.UserAvatar
import com.elronor.wego_core.user.bean.Gender
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ReplaceNotNullAssertionWithElvisReturn")
class RoomCharmValueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RoomCharmValue>() {
    /**
     * selectName returns the position in this list, so the when branches in fromJson depend on
     * this exact order.
     */
    private val options = JsonReader.Options.of("gender", "giftValue", "hatUrl", "value")

    private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java, emptySet<Annotation>(), "gender")

    /**
     * This single primitive long adapter serves both giftValue and value.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet<Annotation>(), "giftValue")

    /**
     * The UserAvatar qualifier makes Moshi pick whichever adapter is registered for that
     * annotation instead of the plain String adapter.
     */
    private val nullableStringAtUserAvatarAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            setOf(UserAvatar()),
            "hatUrl",
        )

    /**
     * Cached by the first fromJson call that needs defaults; concurrent first calls may each look
     * it up and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RoomCharmValue>? = null

    override fun fromJson(reader: JsonReader): RoomCharmValue? {
        var gender: Gender? = null
        // These placeholders matter only on the primary-constructor path; when a field is absent
        // its mask bit stays set, so the defaults constructor ignores the placeholder and applies
        // the declared default.
        var giftValue: Long? = 0L
        var hatUrl: String? = null
        var value: Long? = 0L
        // All bits start set, meaning "use default". Bits 1, 2 and 3 map to giftValue, hatUrl and
        // value; bit 0 (gender) is never cleared because gender has no default.
        var mask1 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    gender = genderAdapter.fromJson(reader)
                    // An explicit JSON null for gender fails here, while an absent gender only
                    // fails later at construction.
                    if (gender == null) {
                        throw Util.unexpectedNull("gender", "gender", reader)
                    }
                }

                1 -> {
                    giftValue = longAdapter.fromJson(reader)
                    if (giftValue == null) {
                        throw Util.unexpectedNull("giftValue", "giftValue", reader)
                    }
                    mask1 = mask1 and 2.inv()
                }

                2 -> {
                    // A JSON null is accepted here and still clears the bit, so an explicit null
                    // is stored as given.
                    hatUrl = nullableStringAtUserAvatarAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }

                3 -> {
                    value = longAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                    mask1 = mask1 and 8.inv()
                }
            }
        }

        reader.endObject()
        // All optional properties were present, so the primary constructor can be used directly
        if (mask1 == 14.inv()) {
            return RoomCharmValue(
                gender ?: throw Util.missingProperty("gender", "gender", reader),
                giftValue!!,
                hatUrl,
                value!!,
            )
        } else {
            // The parameter list mirrors the primary constructor, followed by the int mask and the
            // DefaultConstructorMarker that Kotlin adds for default arguments.
            val localConstructor = constructorRef ?: RoomCharmValue::class.java.getDeclaredConstructor(Gender::class.java, Long::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // The trailing null fills the DefaultConstructorMarker slot, and mask1 tells the
            // constructor which parameters should take their defaults.
            return localConstructor.newInstance(
                gender ?: throw Util.missingProperty("gender", "gender", reader),
                giftValue,
                hatUrl,
                value,
                mask1,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: RoomCharmValue?,
    ) {
        // A null top-level value is rejected; callers that need null output wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gender")
        genderAdapter.toJson(writer, value.gender)
        writer.name("giftValue")
        longAdapter.toJson(writer, value.giftValue)
        writer.name("hatUrl")
        nullableStringAtUserAvatarAdapter.toJson(writer, value.hatUrl)
        writer.name("value")
        longAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(RoomCharmValue)") }
}
