/*
 * Converts ContactsItemModel to and from JSON with Moshi. The constructor resolves one delegate
 * adapter per property type and qualifier. fromJson reads the object key by key into local
 * variables, and a bit mask records which defaulted properties appeared. It then builds the model
 * through the plain constructor, or through the reflective default-arguments constructor cached in
 * constructorRef when any defaulted property was absent. toJson writes every property back under
 * the same keys in a fixed order.
 */
package com.elronor.wego_core.netease.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elronor.wego_core.moshi.anno.HeadWear
import com.elronor.wego_core.moshi.anno.LevelImage
import com.elronor.wego_core.moshi.anno.NationalFlag
import com.elronor.wego_core.moshi.anno.UserAvatar
import com.elronor.wego_core.user.bean.Gender
import java.lang.reflect.Constructor

class ContactsItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<ContactsItemModel>() {
    /**
     * selectName returns the index of the matched key, and the when branches in fromJson are
     * numbered by this list, so inserting or reordering names here means renumbering those
     * branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "nick", "avatar", "valid",
            "age", "gender", "operatorStatus", "experLevel", "experLevelPic", "isAttention",
            "isFollow", "erbanNo", "headwearUrl", "headwearVggUrl", "countryIcon")

    /**
     * Each delegate adapter is built once per adapter instance and shared by every property of its
     * type: intAdapter serves both age and operatorStatus, and booleanAdapter serves valid,
     * isAttention and isFollow.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "uid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "nick")

    /**
     * Same String type as stringAdapter but qualified with UserAvatar, so Moshi resolves the
     * adapter registered for that qualifier rather than the plain one.
     */
    private val stringAtUserAvatarAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, setOf(UserAvatar()), "avatar")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "valid")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "age")

    private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java, emptySet(),
            "gender")

    /**
     * javaObjectType requests the boxed Integer adapter, which accepts JSON null, unlike the
     * primitive-backed intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "experLevel")

    private val nullableStringAtLevelImageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            setOf(LevelImage()), "experLevelPic")

    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "erbanNo")

    private val nullableStringAtHeadWearAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, setOf(HeadWear()), "headwearUrl")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "headwearVggUrl")

    private val nullableStringAtNationalFlagAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            setOf(NationalFlag()), "countryIcon")

    @Volatile
    private var constructorRef: Constructor<ContactsItemModel>? = null

    /**
     * The capacity of 39 equals the length of the appended text.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(ContactsItemModel)")
    }

    override fun fromJson(reader: JsonReader): ContactsItemModel {
        // Properties start as null so that after the loop an unread required value can be told
        // apart from a read one; isAttention and isFollow start as false and are tracked only
        // through the mask.
        var uid: Long? = null
        var nick: String? = null
        var avatar: String? = null
        var valid: Boolean? = null
        var age: Int? = null
        var gender: Gender? = null
        var operatorStatus: Int? = null
        var experLevel: Int? = null
        var experLevelPic: String? = null
        var isAttention: Boolean = false
        var isFollow: Boolean = false
        var erbanNo: Long? = null
        var headwearUrl: String? = null
        var headwearVggUrl: String? = null
        var countryIcon: String? = null
        // Each bit cleared marks a property with a default value that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a non-null property fails here with unexpectedNull, while a key
                // that never appears is reported only after endObject, by missingProperty.
                0 -> uid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid",
                        "uid", reader)
                1 -> {
                    nick = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nick", "nick", reader)
                }
                2 -> {
                    avatar = stringAtUserAvatarAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar", "avatar", reader)
                }
                3 -> {
                    valid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valid", "valid", reader)
                }
                4 -> {
                    age = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("age", "age", reader)
                }
                5 -> {
                    gender = genderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender", reader)
                }
                6 -> {
                    operatorStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operatorStatus", "operatorStatus", reader)
                }
                7 -> {
                    // Nullable properties without a mask bit cannot tell an explicit null from an
                    // absent key; both leave null.
                    experLevel = nullableIntAdapter.fromJson(reader)
                }
                8 -> {
                    experLevelPic = nullableStringAtLevelImageAdapter.fromJson(reader)
                }
                9 -> {
                    isAttention = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isAttention", "isAttention", reader)
                    // Clears bit 9, the constructor parameter position of isAttention; bits 10, 11
                    // and 14 below likewise match isFollow, erbanNo and countryIcon, and no other
                    // bit is ever cleared.
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    isFollow = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isFollow", "isFollow", reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    // The bit is cleared even when the value read is null, so an explicit null
                    // overrides the constructor default while an absent key keeps it.
                    erbanNo = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                // These two branches never touch the mask, so bits 12 and 13 stay set, which the
                // comparison after the loop expects.
                12 -> headwearUrl = nullableStringAtHeadWearAdapter.fromJson(reader)
                13 -> headwearVggUrl = nullableStringAdapter.fromJson(reader)
                14 -> {
                    countryIcon = nullableStringAtNationalFlagAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields neither
                    // fail the parse nor disturb it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffb1ff is all bits set except 9, 10, 11 and 14, meaning all four defaulted
        // properties were present. Example: JSON lacking only erbanNo leaves mask at 0xffffb9ff
        // with bit 11 still set, so the else branch runs.
        return if (mask == 0xffffb1ff.toInt()) {
            ContactsItemModel(
                    uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
                    nick = nick ?: throw Util.missingProperty("nick", "nick", reader),
                    avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
                    valid = valid ?: throw Util.missingProperty("valid", "valid", reader),
                    age = age ?: throw Util.missingProperty("age", "age", reader),
                    gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
                    operatorStatus = operatorStatus ?: throw Util.missingProperty("operatorStatus",
                            "operatorStatus", reader),
                    experLevel = experLevel,
                    experLevelPic = experLevelPic,
                    isAttention = isAttention,
                    isFollow = isFollow,
                    erbanNo = erbanNo,
                    headwearUrl = headwearUrl,
                    headwearVggUrl = headwearVggUrl,
                    countryIcon = countryIcon
            )
        } else {
            // The signature lists the 15 property types, then the Int mask and the marker; each
            // primitive or boxed choice has to match the declared parameter exactly, or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor = this.constructorRef ?: ContactsItemModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Gender::class.java, Int::class.javaPrimitiveType, Int::class.javaObjectType, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Long::class.javaObjectType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Each set bit in mask makes the constructor substitute its own default at that
            // position, so the placeholder false or null passed for an absent defaulted property
            // is ignored; the final null fills the marker parameter.
            localConstructor.newInstance(
                    uid ?: throw Util.missingProperty("uid", "uid", reader),
                    nick ?: throw Util.missingProperty("nick", "nick", reader),
                    avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
                    valid ?: throw Util.missingProperty("valid", "valid", reader),
                    age ?: throw Util.missingProperty("age", "age", reader),
                    gender ?: throw Util.missingProperty("gender", "gender", reader),
                    operatorStatus ?: throw Util.missingProperty("operatorStatus", "operatorStatus", reader),
                    experLevel,
                    experLevelPic,
                    isAttention,
                    isFollow,
                    erbanNo,
                    headwearUrl,
                    headwearVggUrl,
                    countryIcon,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, model: ContactsItemModel?) {
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fifteen keys are written in the same order as the options list, nullable ones
        // included; a null value only reaches the output if the writer serializes nulls, otherwise
        // JsonWriter drops the name with it.
        writer.beginObject()
        writer.name("uid")
        longAdapter.toJson(writer, model.uid)
        writer.name("nick")
        stringAdapter.toJson(writer, model.nick)
        writer.name("avatar")
        stringAtUserAvatarAdapter.toJson(writer, model.avatar)
        writer.name("valid")
        booleanAdapter.toJson(writer, model.valid)
        writer.name("age")
        intAdapter.toJson(writer, model.age)
        writer.name("gender")
        genderAdapter.toJson(writer, model.gender)
        writer.name("operatorStatus")
        intAdapter.toJson(writer, model.operatorStatus)
        writer.name("experLevel")
        nullableIntAdapter.toJson(writer, model.experLevel)
        writer.name("experLevelPic")
        nullableStringAtLevelImageAdapter.toJson(writer, model.experLevelPic)
        writer.name("isAttention")
        booleanAdapter.toJson(writer, model.isAttention)
        writer.name("isFollow")
        booleanAdapter.toJson(writer, model.isFollow)
        writer.name("erbanNo")
        nullableLongAdapter.toJson(writer, model.erbanNo)
        writer.name("headwearUrl")
        nullableStringAtHeadWearAdapter.toJson(writer, model.headwearUrl)
        writer.name("headwearVggUrl")
        nullableStringAdapter.toJson(writer, model.headwearVggUrl)
        writer.name("countryIcon")
        nullableStringAtNationalFlagAdapter.toJson(writer, model.countryIcon)
        writer.endObject()
    }
}
