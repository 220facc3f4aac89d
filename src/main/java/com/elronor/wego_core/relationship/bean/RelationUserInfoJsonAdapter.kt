/*
 * Converts RelationUserInfo to and from JSON with Moshi. fromJson walks the object once, storing
 * each known key into a local and clearing that key's bit in an Int mask. At the end the mask
 * decides between calling the primary constructor with every value and calling Kotlin's defaults
 * constructor, which fills in the declared defaults for keys that never appeared. toJson writes
 * all ten keys in declaration order. The per-type adapters are fetched from the Moshi instance
 * once, at construction, and reused on every call.
 */
package com.elronor.wego_core.relationship.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elronor.wego_core.moshi.anno.HeadWear
import com.elronor.wego_core.moshi.anno.UserAvatar
import com.elronor.wego_core.user.bean.Gender
import java.lang.reflect.Constructor

class RelationUserInfoJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<RelationUserInfo>() {
    /**
     * selectName returns this list's index for a key and -1 for any other key, so the order here
     * must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("age",
            "avatar",
            "birth",
            "erbanNo",
            "gender",
            "nick",
            "uid",
            "headwearUrl",
            "headwearVggUrl",
            "headwearName")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "age")

    /**
     * The UserAvatar qualifier makes Moshi pick the adapter registered for that annotation, so
     * avatar can be handled differently from plain strings; HeadWear does the same for
     * headwearUrl.
     */
    private val nullableStringAtUserAvatarAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java,
                    setOf(UserAvatar()), "avatar")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "birth")

    private val nullableGenderAdapter: JsonAdapter<Gender?> =
            moshi.adapter(Gender::class.java, emptySet(), "gender")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "uid")

    private val nullableStringAtHeadWearAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java,
                    setOf(HeadWear()), "headwearUrl")

    @Volatile
    private var constructorRef: Constructor<RelationUserInfo>? = null

    /**
     * 38 is the capacity hint and matches the text's length.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(RelationUserInfo)") }

    override fun fromJson(reader: JsonReader): RelationUserInfo {
        var age: Int? = null
        var avatar: String? = null
        var birth: String? = null
        var erbanNo: Int? = null
        var gender: Gender? = null
        var nick: String? = null
        var uid: Long? = null
        var headwearUrl: String? = null
        var headwearVggUrl: String? = null
        var headwearName: String? = null

        // Starts with all bits set. Bit i stands for options index i and is cleared when that key
        // is read, even if its value is null, so an explicit null stays null instead of taking the
        // default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    age = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    avatar = nullableStringAtUserAvatarAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    birth = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    erbanNo = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    gender = nullableGenderAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    nick = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    uid = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    headwearUrl = nullableStringAtHeadWearAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8->{
                    headwearVggUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9->{
                    headwearName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values. A repeated known key just
                    // overwrites the local, since its bit is already clear.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is the mask with the ten low bits cleared, meaning every key was present.
        return if (mask == 0xfffffc00.toInt()) {
            RelationUserInfo(
                    age = age,
                    avatar = avatar,
                    birth = birth,
                    erbanNo = erbanNo,
                    gender = gender,
                    nick = nick,
                    uid = uid,
                    headwearUrl=headwearUrl,
                    headwearVggUrl=headwearVggUrl,
                    headwearName=headwearName
            )
        } else {
            // The defaults constructor takes the ten values plus the mask and a marker parameter;
            // a set bit tells it to use the declared default for that position.
            val constructor = this.constructorRef
                    ?: RelationUserInfo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                            String::class.java,
                            String::class.java,
                            Int::class.javaObjectType,
                            Gender::class.java,
                            String::class.java,
                            Long::class.javaObjectType,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }

            // Example: JSON holding only nick and uid clears bits 5 and 6, giving mask 0xffffff9f.
            // As a result, age and erbanNo become 0, avatar and birth become empty strings, gender
            // becomes Gender.Invalid, and the headwear fields stay null.
            constructor.newInstance(age, avatar, birth, erbanNo, gender, nick, uid, headwearUrl, headwearVggUrl,headwearName, mask,null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RelationUserInfo?): Unit {
        if (value_ == null) {
            // A null value is rejected rather than written; nullSafe() wraps this adapter to
            // handle it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether those null entries reach the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("age")
        nullableIntAdapter.toJson(writer, value_.age)
        writer.name("avatar")
        nullableStringAtUserAvatarAdapter.toJson(writer, value_.avatar)
        writer.name("birth")
        nullableStringAdapter.toJson(writer, value_.birth)
        writer.name("erbanNo")
        nullableIntAdapter.toJson(writer, value_.erbanNo)
        writer.name("gender")
        nullableGenderAdapter.toJson(writer, value_.gender)
        writer.name("nick")
        nullableStringAdapter.toJson(writer, value_.nick)
        writer.name("uid")
        nullableLongAdapter.toJson(writer, value_.uid)
        writer.name("headwearUrl")
        nullableStringAtHeadWearAdapter.toJson(writer, value_.headwearUrl)
        writer.name("headwearVggUrl")
        nullableStringAdapter.toJson(writer, value_.headwearVggUrl)
        writer.name("headwearName")
        nullableStringAdapter.toJson(writer, value_.headwearName)
        writer.endObject()
    }
}
