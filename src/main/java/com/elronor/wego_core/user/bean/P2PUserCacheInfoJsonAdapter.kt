/*
 * Converts P2PUserCacheInfo to and from a JSON object with seven keys. fromJson matches each name
 * against options and reads the value with the adapter for its type. It then clears that field's
 * bit in a mask, and it skips unknown keys. If every key was present, it calls the constructor
 * directly. Otherwise it calls the synthetic default constructor, looked up once by reflection and
 * cached, so absent fields get their declared defaults. toJson writes all seven keys in a fixed
 * order.
 */
package com.elronor.wego_core.user.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.elronor.wego_core.moshi.anno.HeadWear
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class P2PUserCacheInfoJsonAdapter(moshi: Moshi) : JsonAdapter<P2PUserCacheInfo>() {

    /**
     * The position in this list is the index selectName returns, so it must stay aligned with when
     * branches 0 to 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "erbanNo", "headwearUrl", "headwearVggUrl", "sweetScore", "avatar", "nick")

    /**
     * Shared by uid and erbanNo.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "uid")

    /**
     * Requested with the HeadWear qualifier, so the adapter the Moshi instance has for that
     * qualifier reads and writes headwearUrl.
     */
    private val nullableStringAtHeadWearAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        setOf(HeadWear()), "headwearUrl"
    )

    /**
     * Plain nullable string adapter shared by headwearVggUrl, sweetScore, avatar and nick.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "headwearVggUrl")

    /**
     * Set on the first parse that lacks some key. Volatile makes the cached constructor visible
     * across threads, and two threads racing only look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<P2PUserCacheInfo>? = null

    override fun fromJson(reader: JsonReader): P2PUserCacheInfo {
        // All bits start set and each key read clears its own bit. A bit still set therefore means
        // that parameter was absent and should take its default.
        var mask0 = -1
        var uid: Long? = 0L
        var erbanNo: Long? = 0L
        var headwearUrl: String? = null
        var headwearVggUrl: String? = null
        var sweetScore: String? = null
        var avatar: String? = null
        var nick: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Consumes an unknown name together with its value so the loop can continue.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null result for uid raises an error naming the field instead of being
                    // stored.
                    uid = longAdapter.fromJson(reader) ?: throw unexpectedNull("uid", "uid", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    erbanNo = longAdapter.fromJson(reader) ?: throw unexpectedNull("erbanNo", "erbanNo", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    headwearUrl = nullableStringAtHeadWearAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    headwearVggUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    sweetScore = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    avatar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    nick = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()

        // 0xffffff80 has its low seven bits clear, which happens only when all seven keys
        // appeared. For example, JSON with only uid and nick leaves the mask at 0xffffffbe, so
        // this branch is skipped.
        if (mask0 == 0xffffff80.toInt()) {
            // The !! cannot fail, because uid and erbanNo start at 0L and are only ever assigned
            // non-null values.
            return P2PUserCacheInfo(uid!!, erbanNo!!, headwearUrl, headwearVggUrl, sweetScore, avatar, nick)
        } else {
            var constructor = constructorRef
            if (constructor == null) {
                // The synthetic constructor takes the seven parameters, then the int mask, then a
                // DefaultConstructorMarker.
                constructor = P2PUserCacheInfo::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Integer.TYPE, DefaultConstructorMarker::class.java
                )
                constructorRef = constructor
            }
            // Set mask bits tell the constructor which arguments to replace with their defaults.
            // The marker is passed as null.
            return constructor.newInstance(uid, erbanNo, headwearUrl, headwearVggUrl, sweetScore, avatar, nick, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: P2PUserCacheInfo?) {
        // A null value is rejected here; writing null requires wrapping the adapter with
        // nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("uid")
        longAdapter.toJson(writer, value_.uid)
        writer.name("erbanNo")
        longAdapter.toJson(writer, value_.erbanNo)
        writer.name("headwearUrl")
        nullableStringAtHeadWearAdapter.toJson(writer, value_.headwearUrl)
        writer.name("headwearVggUrl")
        nullableStringAdapter.toJson(writer, value_.headwearVggUrl)
        writer.name("sweetScore")
        nullableStringAdapter.toJson(writer, value_.sweetScore)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.name("nick")
        nullableStringAdapter.toJson(writer, value_.nick)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(P2PUserCacheInfo)"
    }
}
