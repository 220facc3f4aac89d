/*
 * Converts MedalDetailInfo to and from JSON objects for Moshi. The per-type adapters are fetched
 * from the Moshi instance once at construction and shared by fromJson and toJson; url goes through
 * an adapter qualified with UserMedal. fromJson tracks which keys appeared in a bitmask. If any
 * key is missing, it calls the data class's default-argument constructor by reflection and caches
 * that constructor in a volatile field. toJson writes each property under its own name, in
 * declaration order.
 */
package com.elronor.wego_core.medal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elronor.wego_core.moshi.anno.UserMedal
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import kotlin.jvm.internal.DefaultConstructorMarker

class MedalDetailInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MedalDetailInfo>() {
    /**
     * The index of a key in this list is what selectName returns, so the order must match the when
     * branches in fromJson: id is 0 and vggUrl is 12.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "alreadyWear",
        "day", "details", "expiration", "expiredIsDisplay", "hasVggPic", "lastGetTime",
        "name", "state", "uid", "url", "vggUrl")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
        emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "alreadyWear")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "day")

    /**
     * Shared by details, name and vggUrl.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "details")

    /**
     * Shared by expiration and lastGetTime.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "expiration")

    /**
     * Shared by expiredIsDisplay, hasVggPic and state.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "expiredIsDisplay")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "uid")

    /**
     * Looked up with the UserMedal qualifier, so Moshi resolves whichever adapter is registered
     * for strings carrying that annotation.
     */
    private val nullableStringAtUserMedalAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(UserMedal()), "url")

    /**
     * Volatile so that a constructor found by one thread is seen by others. Two threads racing may
     * both look it up, which only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MedalDetailInfo>? = null

    override fun toString(): String {
        return buildString(37) { append("GeneratedJsonAdapter(MedalDetailInfo)") }
    }

    override fun fromJson(reader: JsonReader): MedalDetailInfo {
        // The locals start with placeholder values, not the declared defaults. When a key is
        // absent its bit stays set, and the constructor substitutes the declared default instead;
        // for example, a missing details becomes an empty string, not null.
        var id: Long = 0
        var alreadyWear = false
        var day = 0
        var details: String? = null
        var expiration: Long? = null
        var expiredIsDisplay: Boolean? = null
        var hasVggPic: Boolean? = null
        var lastGetTime: Long? = null
        var name: String? = null
        var state: Boolean? = null
        var uid: Int? = null
        var url: String? = null
        var vggUrl: String? = null
        // One bit per property; a cleared bit means the property was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so the reader stays
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null result for a non-nullable property throws a missing-property error
                    // rather than falling back to the default.
                    id = longAdapter.fromJson(reader) ?: throw Util.missingProperty(
                        "id", "id", reader)
                    // -2 is every bit except bit 0, so this clears id's bit. Branch n clears bit n
                    // with the inverse of 1 shl n; for example, -5 clears bit 2 for day.
                    mask = mask and -2
                }
                1 -> {
                    alreadyWear = booleanAdapter.fromJson(reader) ?: throw Util.missingProperty(
                        "alreadyWear", "alreadyWear", reader)
                    mask = mask and -3
                }
                2 -> {
                    day = intAdapter.fromJson(reader) ?: throw Util.missingProperty(
                        "day", "day", reader)
                    mask = mask and -5
                }
                3 -> {
                    // An explicit JSON null is kept as null and still clears the bit, so it
                    // overrides the non-null default.
                    details = nullableStringAdapter.fromJson(reader)
                    mask = mask and -9
                }
                4 -> {
                    expiration = nullableLongAdapter.fromJson(reader)
                    mask = mask and -17
                }
                5 -> {
                    expiredIsDisplay = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and -33
                }
                6 -> {
                    hasVggPic = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and -65
                }
                7 -> {
                    lastGetTime = nullableLongAdapter.fromJson(reader)
                    mask = mask and -129
                }
                8 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and -257
                }
                9 -> {
                    state = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and -513
                }
                10 -> {
                    uid = nullableIntAdapter.fromJson(reader)
                    mask = mask and -1025
                }
                11 -> {
                    url = nullableStringAtUserMedalAdapter.fromJson(reader)
                    mask = mask and -2049
                }
                12 -> {
                    vggUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and -4097
                }
            }
        }

        reader.endObject()
        // -8192 has every bit set except the lowest 13. It means all thirteen keys appeared, so
        // the plain constructor can be called without defaults.
        if (mask == -8192) {
            return MedalDetailInfo(id, alreadyWear,
                day, details, expiration, expiredIsDisplay, hasVggPic, lastGetTime,
                name, state, uid, url, vggUrl)
        }

        // Some properties were absent: use the synthetic constructor that applies defaults by mask
        var constructor =
            constructorRef

        // The parameter list mirrors the primary constructor, followed by an Int mask and a
        // DefaultConstructorMarker, matching the Kotlin synthetic constructor for default
        // arguments.
        if (constructor == null) {
            constructor =
                MedalDetailInfo::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, Long::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Long::class.javaObjectType, String::class.java,
                    Boolean::class.javaObjectType, Int::class.javaObjectType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java)
            constructorRef = constructor
        }

        // Set bits in mask tell that constructor which parameters to replace with their declared
        // defaults, and the trailing null fills the marker slot. For example, JSON without
        // expiredIsDisplay leaves bit 5 set, which yields true.
        val newInstance = constructor!!.newInstance(id, alreadyWear,
            day, details, expiration, expiredIsDisplay, hasVggPic, lastGetTime,
            name, state, uid, url, vggUrl, mask, null)
        return newInstance
    }

    override fun toJson(writer: JsonWriter, value: MedalDetailInfo?) {
        // Null values are refused; callers that need null support must wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Keys are written in declaration order, under the same names that options matches on
            // input.
            writer.beginObject()
            writer.name("id")
            longAdapter.toJson(writer, value.id)
            writer.name("alreadyWear")
            booleanAdapter.toJson(writer, value.alreadyWear)
            writer.name("day")
            intAdapter.toJson(writer, value.day)
            writer.name("details")
            nullableStringAdapter.toJson(writer, value.details)
            writer.name("expiration")
            nullableLongAdapter.toJson(writer, value.expiration)
            writer.name("expiredIsDisplay")
            nullableBooleanAdapter.toJson(writer, value.expiredIsDisplay)
            writer.name("hasVggPic")
            nullableBooleanAdapter.toJson(writer, value.hasVggPic)
            writer.name("lastGetTime")
            nullableLongAdapter.toJson(writer, value.lastGetTime)
            writer.name("name")
            nullableStringAdapter.toJson(writer, value.name)
            writer.name("state")
            nullableBooleanAdapter.toJson(writer, value.state)
            writer.name("uid")
            nullableIntAdapter.toJson(writer, value.uid)
            writer.name("url")
            // url is written through the UserMedal-qualified adapter, mirroring how it is read.
            nullableStringAtUserMedalAdapter.toJson(writer, value.url)
            writer.name("vggUrl")
            nullableStringAdapter.toJson(writer, value.vggUrl)
            writer.endObject()
        }
    }

}
