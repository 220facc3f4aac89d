/*
 * Converts MyFeedbackInfo to and from a JSON object with Moshi. In fromJson, each key matched
 * through options is read by a delegate adapter for its type, and a bit mask records which
 * defaulted properties were seen. That mask then decides between the primary constructor and a
 * defaults constructor found by reflection. toJson writes all nine keys back in the same order
 * through the same delegates.
 */
package com.elronor.wego_core.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elronor.wego_core.moshi.anno.ImageOnly2Webp
import java.lang.reflect.Constructor

/**
 * @className: com.elronor.wego_core.feedback.MyFeedbackInfoJsonAdapter
 */
class MyFeedbackInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MyFeedbackInfo>() {

    /**
     * The index order is the contract for the when branches in fromJson: selectName gives 0 for
     * feedbackDesc up to 8 for createTime, and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "feedbackDesc", "feedbackId", "imgUrl", "imgUrl1", "imgUrl2", "reply", "replyStatus",
            "type", "createTime"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "feedbackDesc")

    /**
     * Used for imgUrl, imgUrl1 and imgUrl2 on both read and write, so whatever the
     * ImageOnly2Webp-qualified adapter does applies to those three fields only.
     */
    private val nullableStringAtImageOnly2WebpAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(ImageOnly2Webp()), "imgUrl")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "replyStatus")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "type")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "createTime")

    /**
     * The defaults constructor is cached after its first reflective lookup and reused on later
     * calls.
     */
    @Volatile
    private var constructorRef: Constructor<MyFeedbackInfo>? = null

    override fun toString() = buildString(36) { append("GeneratedJsonAdapter(MyFeedbackInfo)") }

    override fun fromJson(reader: JsonReader): MyFeedbackInfo {
        var nullableString: String? = null
        var nullableString2: String? = null
        var nullableString3: String? = null
        var nullableString4: String? = null
        var nullableString5: String? = null
        var nullableString6: String? = null
        // If replyStatus is absent, this false is still passed, but bit 6 stays set, so the
        // defaults constructor uses the property default instead.
        var boolean: Boolean? = false
        // All bits set marks every parameter as missing; bits 6, 7 and 8 (0x40, 0x80, 0x100) are
        // cleared as replyStatus, type and createTime are read, matching their constructor
        // positions.
        var mask0 = -1
        var nullablyInt: Int? = null
        var nullableLong: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values so the loop moves on to
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    nullableString = this.nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    nullableString2 = this.nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    nullableString3 = this.nullableStringAtImageOnly2WebpAdapter.fromJson(reader)
                }

                3 -> {
                    nullableString4 = this.nullableStringAtImageOnly2WebpAdapter.fromJson(reader)
                }

                4 -> {
                    nullableString5 = this.nullableStringAtImageOnly2WebpAdapter.fromJson(reader)
                }

                5 -> {
                    nullableString6 = this.nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    boolean = this.booleanAdapter.fromJson(reader)
                    // An explicit JSON null is rejected because replyStatus is a non-null Boolean;
                    // a missing key is allowed and falls back to the default.
                    if (boolean == null) {
                        throw Util.unexpectedNull("replyStatus", "replyStatus", reader)
                    }
                    mask0 = mask0 and 0x00000040.inv()
                }

                7 -> {
                    nullablyInt = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }

                8 -> {
                    nullableLong = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
            }
        }
        reader.endObject()
        // Every property with a default value was present, so the primary constructor can be used.
        if (mask0 == 0xfffffe3f.toInt()) {
            return MyFeedbackInfo(
                nullableString, nullableString2, nullableString3, nullableString4,
                nullableString5, nullableString6, boolean as Boolean, nullablyInt, nullableLong
            )
        }

        // Otherwise the synthetic defaults constructor fills in the missing properties.
        val constructor = constructorRef ?: MyFeedbackInfo::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java,
            Boolean::class.javaPrimitiveType, Int::class.javaObjectType, Long::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // mask0 tells the constructor which arguments to replace with defaults; the trailing null
        // fills the marker parameter.
        return constructor.newInstance(
            nullableString, nullableString2, nullableString3, nullableString4,
            nullableString5, nullableString6,
            boolean, nullablyInt, nullableLong, mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value: MyFeedbackInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Every key is written on each call, including nullable ones, in the same order as
            // options.
            writer.beginObject()
            writer.name("feedbackDesc")
            this.nullableStringAdapter.toJson(writer, value.feedbackDesc)
            writer.name("feedbackId")
            this.nullableStringAdapter.toJson(writer, value.feedbackId)
            writer.name("imgUrl")
            this.nullableStringAtImageOnly2WebpAdapter.toJson(writer, value.imgUrl)
            writer.name("imgUrl1")
            this.nullableStringAtImageOnly2WebpAdapter.toJson(writer, value.imgUrl1)
            writer.name("imgUrl2")
            this.nullableStringAtImageOnly2WebpAdapter.toJson(writer, value.imgUrl2)
            writer.name("reply")
            this.nullableStringAdapter.toJson(writer, value.reply)
            writer.name("replyStatus")
            this.booleanAdapter.toJson(writer, value.replyStatus)
            writer.name("type")
            this.nullableIntAdapter.toJson(writer, value.type)
            writer.name("createTime")
            this.nullableLongAdapter.toJson(writer, value.createTime)
            writer.endObject()
            return
        }
    }

}
