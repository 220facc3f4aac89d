/*
 * Reads and writes President as a JSON object with nine keys. fromJson matches each key against a
 * fixed options table and decodes it with the adapter for that type. It records in a bit mask
 * whether gender was seen. When gender was read, it calls the primary constructor directly.
 * Otherwise it builds the object through the Kotlin defaults constructor, which is looked up once
 * by reflection and then cached. toJson writes every property back in the same key order.
 */
package com.elronor.wego_core.agency

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elronor.wego_core.moshi.anno.UserAvatar
import com.elronor.wego_core.user.bean.Gender
import java.lang.reflect.Constructor

class PresidentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<President>() {
    /**
     * The index of each name here is the branch number in fromJson, so reordering this list
     * without renumbering the branches would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "erbanNo", "avatar",
            "nick", "countryIcon", "gender", "age", "headwearUrl", "headwearVggUrl")

    /**
     * One adapter serves both uid and erbanNo, since both are non-null longs.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "uid")

    private val nullableStringAtUserAvatarAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, setOf(UserAvatar()), "avatar")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "nick")

    private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java, emptySet(),
            "gender")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "age")

    /**
     * The cache is volatile so other threads see a stored constructor, and two threads racing at
     * worst both look it up and store the same one.
     */
    @Volatile
    private var constructorRef: Constructor<President>? = null

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(President)") }

    override fun fromJson(reader: JsonReader): President {
        var uid: Long? = null
        var erbanNo: Long? = null
        var avatar: String? = null
        var nick: String? = null
        var countryIcon: String? = null
        var gender: Gender? = null
        var age: Int? = null
        var headwearUrl: String? = null
        var headwearVggUrl: String? = null
        // Every bit starts set, meaning the parameter is still missing. Bit 5 stands for gender,
        // the sixth constructor parameter, and it is cleared once gender is read.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the options table are skipped along with their values, so extra
                    // fields from the server do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    uid = longAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null property fails at once, rather than
                    // being treated as absent.
                    if (uid == null) {
                        throw Util.unexpectedNull("uid", "uid", reader)
                    }
                }
                1 -> {
                    erbanNo = longAdapter.fromJson(reader)
                    if (erbanNo == null) {
                        throw Util.unexpectedNull("erbanNo", "erbanNo", reader)
                    }
                }
                2 -> {
                    avatar = nullableStringAtUserAvatarAdapter.fromJson(reader)
                }
                3 -> {
                    nick = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    countryIcon = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    gender = genderAdapter.fromJson(reader)
                    if (gender == null) {
                        throw Util.unexpectedNull("gender", "gender", reader)
                    }
                    // Clearing bit 5 gives -1 and 0xffffffdf = 0xffffffdf, which is exactly the
                    // value tested after the loop.
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    age = intAdapter.fromJson(reader)
                    if (age == null) {
                        throw Util.unexpectedNull("age", "age", reader)
                    }
                }
                7 -> {
                    headwearUrl = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    headwearVggUrl = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // The mask still equal to 0xffffffdf means gender was present, so no default is needed.
        // Missing uid, erbanNo or age throws in either branch.
        if (mask == 0xffffffdf.toInt()) {
            return President(
                uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
                erbanNo = erbanNo ?: throw Util.missingProperty("erbanNo", "erbanNo", reader),
                avatar = avatar,
                nick = nick,
                countryIcon = countryIcon,
                gender = gender as Gender,
                age = age ?: throw Util.missingProperty("age", "age", reader),
                headwearUrl = headwearUrl,
                headwearVggUrl = headwearVggUrl
            )
        } else {
            // Only gender has a default, so the synthetic defaults constructor is used when it is absent
            var constructorRef: Constructor<President>? = this.constructorRef
            if (constructorRef == null) {
                // The parameter types must match President's nine properties in order, followed by
                // the Int mask and the marker. Any change to President's fields has to be mirrored
                // here, or the lookup throws NoSuchMethodException.
                constructorRef = President::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType, String::class.java, String::class.java,
                        String::class.java, Gender::class.java, Int::class.javaPrimitiveType,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // Gender is null here and the mask still has bit 5 set, so the constructor substitutes
            // Gender.Female. The trailing null fills the marker parameter.
            return constructorRef!!.newInstance(uid ?: throw Util.missingProperty("uid", "uid",
                    reader), erbanNo ?: throw Util.missingProperty("erbanNo", "erbanNo",
                    reader), avatar, nick, countryIcon, gender, age ?: throw Util.missingProperty("age", "age", reader), headwearUrl, headwearVggUrl, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: President?) {
        // Null values are refused here, so callers must wrap the adapter with nullSafe() to write
        // a null President.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The nullable strings are handed to the writer even when null, so whether their keys
        // appear depends on the writer's null handling.
        writer.beginObject()
        writer.name("uid")
        longAdapter.toJson(writer, value_.uid)
        writer.name("erbanNo")
        longAdapter.toJson(writer, value_.erbanNo)
        writer.name("avatar")
        nullableStringAtUserAvatarAdapter.toJson(writer, value_.avatar)
        writer.name("nick")
        nullableStringAdapter.toJson(writer, value_.nick)
        writer.name("countryIcon")
        nullableStringAdapter.toJson(writer, value_.countryIcon)
        writer.name("gender")
        genderAdapter.toJson(writer, value_.gender)
        writer.name("age")
        intAdapter.toJson(writer, value_.age)
        writer.name("headwearUrl")
        nullableStringAdapter.toJson(writer, value_.headwearUrl)
        writer.name("headwearVggUrl")
        nullableStringAdapter.toJson(writer, value_.headwearVggUrl)
        writer.endObject()
    }
}
