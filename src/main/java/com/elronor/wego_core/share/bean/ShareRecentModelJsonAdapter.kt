/*
 * Converts ShareRecentModel to and from a JSON object with seven keys. fromJson accepts the keys
 * in any order, clears one mask bit per key it sees, and rejects JSON null for the non-null uid,
 * gender, age and isShared. When every key is present, it calls the primary constructor. Otherwise
 * it calls Kotlin's default-argument constructor, looked up once by reflection and cached, so
 * absent keys get the class defaults. toJson writes every key in declaration order.
 */
package com.elronor.wego_core.share.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elronor.wego_core.moshi.anno.NationalFlag
import com.elronor.wego_core.moshi.anno.UserAvatar
import com.elronor.wego_core.user.bean.Gender
import java.lang.reflect.Constructor

class ShareRecentModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShareRecentModel>() {
    /**
     * Position in this list is the index that selectName returns and must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid",
        "avatar",
        "nick",
        "gender",
        "age",
        "countryIcon",
        "isShared")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
        emptySet(), "uid")

    /**
     * Moshi picks the String adapter registered with the UserAvatar qualifier, so whatever
     * conversion that adapter applies runs in both fromJson and toJson.
     */
    private val nullableStringAtUserAvatarAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java,
            setOf(UserAvatar()), "avatar")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "nick")

    private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java, emptySet(),
        "gender")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "age")

    private val nullableStringAtNationalFlagAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java,
            setOf(NationalFlag()), "countryIcon")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "isShared")

    @Volatile
    private var constructorRef: Constructor<ShareRecentModel>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ShareRecentModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ShareRecentModel {
        // These starting values matter only when their key appears; otherwise the mask makes the
        // constructor ignore them and use the defaults.
        var uid: Long = 0L
        var avatar: String? = null
        var nick: String? = null
        // Nullable because the key may be absent; the full-object path below casts it back to
        // Gender.
        var gender: Gender? = null
        var age: Int = 0
        var countryIcon: String? = null
        var isShared: Boolean = false
        // Bit i stays set while key i is unseen, from 0x1 for uid up to 0x40 for isShared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a non-null field throws a JsonDataException naming the field
                    // and path, instead of storing 0.
                    uid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid",
                        reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    avatar = nullableStringAtUserAvatarAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    nick = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    gender = genderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender",
                        reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    age = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("age", "age", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    countryIcon = nullableStringAtNationalFlagAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    isShared = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShared",
                        "isShared", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    // Unknown keys are dropped by consuming the name and its whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 has bits 0 through 6 clear, so every key was present and gender was set
        // non-null, which makes the cast hold.
        if (mask0 == 0xffffff80.toInt()) {
            return ShareRecentModel(
                uid = uid,
                avatar = avatar,
                nick = nick,
                gender = gender as Gender,
                age = age,
                countryIcon = countryIcon,
                isShared = isShared
            )
        } else {
            // The parameter list mirrors the default-argument constructor: the seven fields, then
            // the int mask, then the marker type, which is passed as null.
            val localConstructor = this.constructorRef ?: ShareRecentModel::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, String::class.java, String::class.java,
                Gender::class.java, Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // For example, {"uid":7,"nick":"a"} gives mask0 = -1 & ~1 & ~4 = 0xfffffffa, so
            // avatar, gender, age, countryIcon and isShared take null, Female, 0, null and false.
            return localConstructor.newInstance(
                uid,
                avatar,
                nick,
                gender,
                age,
                countryIcon,
                isShared,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ShareRecentModel?,
    ) {
        // Refuses null values; a caller that needs to write null must wrap the adapter with
        // nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("uid")
        longAdapter.toJson(writer, value.uid)
        writer.name("avatar")
        nullableStringAtUserAvatarAdapter.toJson(writer, value.avatar)
        writer.name("nick")
        nullableStringAdapter.toJson(writer, value.nick)
        writer.name("gender")
        genderAdapter.toJson(writer, value.gender)
        writer.name("age")
        intAdapter.toJson(writer, value.age)
        writer.name("countryIcon")
        nullableStringAtNationalFlagAdapter.toJson(writer, value.countryIcon)
        writer.name("isShared")
        booleanAdapter.toJson(writer, value.isShared)
        writer.endObject()
    }
}
