/*
 * Reads and writes MedalWearInfo as JSON by matching ten keys in a fixed order. fromJson records
 * in a bitmask which keys appeared. If all ten arrived, it calls the normal constructor. Otherwise
 * it calls the defaults-aware constructor, looked up once by reflection, so absent fields get
 * their declared defaults. toJson writes every field under its JSON key.
 */
package com.elronor.wego_core.medal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.elronor.wego_core.moshi.anno.UserMedal
import java.lang.reflect.Constructor

class MedalWearInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MedalWearInfo>() {

    /**
     * The index of each name here is both the branch number in fromJson's when and the bit cleared
     * in mask0, so reordering must change both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("titleId", "details", "hasVggPic", "name", "pit", "url", "vggUrl",
            "avatar", "erbanNo", "nick")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "details")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasVggPic")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "pit")

    private val nullableStringAtUserMedalAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java,
            setOf(UserMedal()), "url")

    /**
     * Filled on the first parse that misses a key and reused afterwards; Volatile makes a stored
     * value visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<MedalWearInfo>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(MedalWearInfo)"

    override fun fromJson(reader: JsonReader): MedalWearInfo {
        var id: Long? = 0L
        // Starts with every bit set, and each key read clears its own bit (key i clears bit i), so
        // any set bit among the low ten marks a field to default.
        var mask0 = 0xffffffff.toInt()
        var details: String? = null
        var hasVggPic: Boolean? = null
        var name: String? = null
        var pit: Int? = null
        var url: String? = null
        var vggUrl: String? = null
        var avatar: String? = null
        var erbanNo: String? = null
        var nick: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for titleId fails because id is non-null, while a missing
                    // titleId just leaves bit 0 set.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "titleId", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    details = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    hasVggPic = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    pit = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    url = nullableStringAtUserMedalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    vggUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    avatar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    erbanNo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    nick = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // Example: if only titleId and name are present, bits 0 and 3 are cleared, giving
        // 0xfffffff6; that is not equal, so the default path runs and pit becomes 0 instead of
        // null.
        return if (mask0 == 0xfffffc00.toInt()) {
            // id!! cannot throw here, because bit 0 is cleared only after a non-null id is stored.
            MedalWearInfo(
                id = id!!,
                details = details,
                hasVggPic = hasVggPic,
                name = name,
                pit = pit,
                url = url,
                vggUrl = vggUrl,
                avatar = avatar,
                erbanNo = erbanNo,
                nick = nick
            )
        }
        else {
            // The parameter list is the ten fields plus an Int mask and a constructor marker; the
            // mask's set bits tell the constructor which arguments to replace with defaults, and
            // the trailing null fills the marker slot.
            val localConstructor: Constructor<MedalWearInfo> = constructorRef ?:
            MedalWearInfo::class.java.getDeclaredConstructor(Long::class.java,
                String::class.java, Boolean::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            localConstructor.newInstance(id, details, hasVggPic, name, pit, url, vggUrl, avatar,
                erbanNo, nick, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MedalWearInfo?) {
        // Null input throws rather than writing JSON null; callers that need null support wrap the
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are emitted in the same order as options, with id under titleId.
        writer.beginObject()
        writer.name("titleId")
        longAdapter.toJson(writer, value.id)
        writer.name("details")
        nullableStringAdapter.toJson(writer, value.details)
        writer.name("hasVggPic")
        nullableBooleanAdapter.toJson(writer, value.hasVggPic)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("pit")
        nullableIntAdapter.toJson(writer, value.pit)
        writer.name("url")
        nullableStringAtUserMedalAdapter.toJson(writer, value.url)
        writer.name("vggUrl")
        nullableStringAdapter.toJson(writer, value.vggUrl)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value.avatar)
        writer.name("erbanNo")
        nullableStringAdapter.toJson(writer, value.erbanNo)
        writer.name("nick")
        nullableStringAdapter.toJson(writer, value.nick)
        writer.endObject()
    }
}
