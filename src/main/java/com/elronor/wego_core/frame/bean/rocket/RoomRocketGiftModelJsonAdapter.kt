/*
 * Converts RoomRocketGiftModel to and from a JSON object with the keys url, name, num, type and
 * ty. The url value goes through a delegate adapter that carries the GiftImage qualifier. The name
 * and num strings share one plain nullable string adapter, and type and ty share one nullable Int
 * adapter. Reading records which keys appeared in a bit mask, which decides between a direct
 * constructor call and a cached reflective call to Kotlin's default-argument constructor. Writing
 * emits all five keys in a fixed order.
 */
package com.elronor.wego_core.frame.bean.rocket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elronor.wego_core.moshi.anno.GiftImage
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RoomRocketGiftModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RoomRocketGiftModel>() {
    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("RoomRocketGiftModel").append(')')
        }

    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering
     * these strings means reordering the when branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("url", "name", "num", "type", "ty")

    private val nullableStringAtGiftImageAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            setOf(GiftImage()),
            "url",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "type")

    /**
     * Caches the default-argument constructor after its first lookup, so later reads skip
     * reflection. Concurrent first reads may each look it up, and whichever result is stored last
     * is kept.
     */
    @Volatile
    private var constructorRef: Constructor<RoomRocketGiftModel>? = null

    override fun fromJson(reader: JsonReader): RoomRocketGiftModel {
        var url: String? = null
        var name: String? = null
        var num: String? = null
        var type: Int? = null
        var ty: Int? = null
        // Bit i stays set while key i, in options order, is missing, and each branch below clears
        // its own bit. A key that carries an explicit JSON null still clears its bit, so null is
        // passed instead of the parameter's default.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    {
                        url = nullableStringAtGiftImageAdapter.fromJson(reader)
                        mask0 = mask0 and 1.inv()
                    }
                1 ->
                    {
                        name = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 2.inv()
                    }
                2 ->
                    {
                        num = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 4.inv()
                    }
                3 ->
                    {
                        type = nullableIntAdapter.fromJson(reader)
                        mask0 = mask0 and 8.inv()
                    }
                4 ->
                    {
                        ty = nullableIntAdapter.fromJson(reader)
                        mask0 = mask0 and 16.inv()
                    }
            }
        }
        reader.endObject()
        // With all five keys present the low five bits are clear, which gives 0xffffffe0. For
        // example, if only url and name arrive, mask0 is 0xfffffffc, so the reflective branch runs
        // and the still-set bits for num, type and ty make the constructor use their defaults.
        return if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            RoomRocketGiftModel(
                url = url,
                name = name,
                num = num,
                type = type,
                ty = ty,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<RoomRocketGiftModel> =
                this.constructorRef ?: RoomRocketGiftModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                ).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults. The
            // trailing null fills the DefaultConstructorMarker parameter, which only separates
            // this constructor's signature from the others.
            localConstructor.newInstance(
                url,
                name,
                num,
                type,
                ty,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RoomRocketGiftModel?,
    ) {
        // A null model is rejected rather than written as JSON null, so callers that need null
        // output must wrap this adapter.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("url")
        nullableStringAtGiftImageAdapter.toJson(writer, value_.url)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("num")
        nullableStringAdapter.toJson(writer, value_.num)

        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)

        writer.name("ty")
        nullableIntAdapter.toJson(writer, value_.ty)

        writer.endObject()
    }
}
