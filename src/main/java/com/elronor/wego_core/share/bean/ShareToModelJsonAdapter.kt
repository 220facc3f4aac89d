/*
 * Converts ShareToModel to and from JSON, matching fields by name, with Moshi. Reading collects
 * each known field and tracks in a bit mask which defaulted fields were absent. If all of them
 * were present it calls the normal constructor. Otherwise it calls the Kotlin default-argument
 * constructor, which is found by reflection and cached, so that absent fields take the class
 * defaults. Writing always emits all six fields.
 */
package com.elronor.wego_core.share.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elronor.wego_core.frame.bean.RoomType
import java.lang.reflect.Constructor

/**
 * ShareToModel 的 Moshi Adapter
 *
 * - 按字段名从 JSON 读取数据；
 * - 若存在缺省字段，使用 Kotlin 默认值机制（DEFAULT_CONSTRUCTOR_MARKER）构造。
 */
class ShareToModelJsonAdapter(moshi: Moshi) : JsonAdapter<ShareToModel>() {
    /**
     * The position in this list is what selectName returns, so the when branches below depend on
     * this order.
     */
    private val options = JsonReader.Options.of(
        "sessionId",
        "uid",
        "type",
        "title",
        "avatar",
        "erbanNo",
    )

    /**
     * One Long adapter serves sessionId, uid and erbanNo, and the String adapter serves both title
     * and avatar.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "sessionId")
    private val roomTypeAdapter = moshi.adapter<RoomType>(RoomType::class.java, emptySet(), "type")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

    /**
     * Set on the first read that has an absent field and reused afterwards; Volatile makes the
     * stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ShareToModel>? = null

    override fun fromJson(reader: JsonReader): ShareToModel? {
        var sessionId: Long? = null
        var uid: Long? = 0L
        var type: RoomType? = RoomType.VOICE
        var title: String? = ""
        var avatar: String? = ""
        var erbanNo: Long? = 0L
        // Bit i stands for constructor parameter i. Bits 1 to 5 start set because those parameters
        // have defaults, while bit 0 does not because sessionId has none, so the start value is
        // 2+4+8+16+32 = 62.
        var mask = (1 shl 1) or (1 shl 2) or (1 shl 3) or (1 shl 4) or (1 shl 5)

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here rather than leaving the field unset, and the same
                    // holds for every field. If a name repeats, the last value wins.
                    sessionId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
                }
                1 -> {
                    uid = (longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("uid", "uid", reader)).also {
                        // Clearing a bit marks that field as given. For example, JSON holding only
                        // sessionId and title clears bit 3 and leaves 62 - 8 = 54.
                        mask = mask and (1 shl 1).inv()
                    }
                }
                2 -> {
                    type = (roomTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)).also {
                        mask = mask and (1 shl 2).inv()
                    }
                }
                3 -> {
                    title = (stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)).also {
                        mask = mask and (1 shl 3).inv()
                    }
                }
                4 -> {
                    avatar = (stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("avatar", "avatar", reader)).also {
                        mask = mask and (1 shl 4).inv()
                    }
                }
                5 -> {
                    erbanNo = (longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("erbanNo", "erbanNo", reader)).also {
                        mask = mask and (1 shl 5).inv()
                    }
                }
                -1 -> {
                    // Unknown names and their values are skipped, so extra keys do not fail the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Zero means every defaulted field was read, so the plain constructor runs without
        // reflection. The !! calls cannot fail here because each local starts non-null and is only
        // ever assigned non-null values.
        if (mask == 0) {
            return ShareToModel(
                sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                uid = uid!!,
                type = type!!,
                title = title!!,
                avatar = avatar!!,
                erbanNo = erbanNo!!,
            )
        }

        // 存在缺省字段：通过 “8 参数 + Int 掩码 + DefaultConstructorMarker” 的合成构造函数使用默认值
        val ctor = this.constructorRef ?: ShareToModel::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            RoomType::class.java,
            String::class.java,
            String::class.java,
            Long::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        val args = arrayOfNulls<Any>(8)
        // A missing sessionId fails here with missingProperty.
        args[0] = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader)
        args[1] = uid
        args[2] = type
        args[3] = title
        args[4] = avatar
        args[5] = erbanNo
        // Set bits tell the synthetic constructor which parameters to replace with defaults. With
        // mask 54, uid, type, avatar and erbanNo take their defaults and title keeps the parsed
        // value; the values passed in the defaulted slots are ignored.
        args[6] = mask
        // The marker parameter only gives the constructor a distinct signature, so null is passed.
        args[7] = null
        return ctor.newInstance(*args)
    }

    override fun toJson(writer: JsonWriter, value_: ShareToModel?) {
        // Writing null is refused; callers that want null output must wrap the adapter with
        // nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every field is written whether or not it holds its default, so the output always has all
        // six keys in this order.
        writer.name("sessionId")
        longAdapter.toJson(writer, value_.sessionId)
        writer.name("uid")
        longAdapter.toJson(writer, value_.uid)
        writer.name("type")
        roomTypeAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("avatar")
        stringAdapter.toJson(writer, value_.avatar)
        writer.name("erbanNo")
        longAdapter.toJson(writer, value_.erbanNo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShareToModel)"
}
