/*
 * Converts MicroMemberInfo to and from JSON with Moshi, reading keys through an options table into
 * local variables. Every one of the six properties has a constructor default. The bitmask
 * therefore records which keys appeared, and that decides between the direct constructor and the
 * cached defaults constructor. toJson writes all six fields in one fixed order.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MicroMemberInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MicroMemberInfo>() {

    /**
     * Indices 0 to 5 returned by selectName follow this order, and each index owns mask bit 1 shl
     * index.
     */
    private val options = JsonReader.Options.of("uid", "avatar", "micPosition", "headwearUrl", "headwearVggUrl", "isSelect")

    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "uid")

    /**
     * Shared by avatar and micPosition; both reject JSON null.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "avatar")

    /**
     * Shared by both headwear fields, which accept null.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "headwearUrl")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isSelect")

    @Volatile
    private var constructorRef: Constructor<MicroMemberInfo>? = null

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(MicroMemberInfo)") }

    override fun fromJson(reader: JsonReader): MicroMemberInfo {
        // These starting values are placeholders, ignored whenever a field's mask bit is still
        // set.
        var uid: Long? = 0

        var avatar: String? = null

        var micPosition: String? = null

        var headwearUrl: String? = null

        var headwearVggUrl: String? = null

        var isSelect: Boolean? = false
        // Each property clears its bit once read; bits still set use the constructor default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    uid = longAdapter.fromJson(reader) ?: throw Util.missingProperty("uid", "uid", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    // A JSON null here throws instead of giving the "" default.
                    avatar = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("avatar", "avatar", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    micPosition = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("micPosition", "micPosition", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    // An explicit null still clears the bit, so null is passed as given rather
                    // than as a default.
                    headwearUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    headwearVggUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    isSelect = booleanAdapter.fromJson(reader) ?: throw Util.missingProperty("isSelect", "isSelect", reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()

        // -64 is -1 with the six low bits cleared, meaning every key appeared; JSON missing only
        // isSelect leaves -32, so the reflective path runs and isSelect gets its default false.
        if (mask == -64) {
            return MicroMemberInfo(
                uid = uid as Long,
                avatar = avatar as String,
                micPosition = micPosition as String,
                headwearUrl = headwearUrl,
                headwearVggUrl = headwearVggUrl,
                isSelect = isSelect as Boolean
            )
        }
        // The parameter list must follow the data class's constructor order, then the int mask and
        // the marker; a new property also needs a new options entry, mask bit and constant.
        val localConstructor: Constructor<MicroMemberInfo> = this.constructorRef
            ?: MicroMemberInfo::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(uid, avatar, micPosition, headwearUrl, headwearVggUrl, isSelect, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: MicroMemberInfo?) {
        // A null value throws; callers wanting null support wrap this adapter with nullSafe.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("uid")
        longAdapter.toJson(writer, value_.uid)
        writer.name("avatar")
        stringAdapter.toJson(writer, value_.avatar)
        writer.name("micPosition")
        stringAdapter.toJson(writer, value_.micPosition)
        writer.name("headwearUrl")
        nullableStringAdapter.toJson(writer, value_.headwearUrl)
        writer.name("headwearVggUrl")
        nullableStringAdapter.toJson(writer, value_.headwearVggUrl)
        writer.name("isSelect")
        booleanAdapter.toJson(writer, value_.isSelect)
        writer.endObject()
    }
}
