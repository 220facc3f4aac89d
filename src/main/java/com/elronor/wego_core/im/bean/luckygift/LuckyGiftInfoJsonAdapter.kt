/*
 * Converts LuckyGiftInfo to and from a JSON object with twelve named fields, each handled by a
 * Moshi adapter chosen by its type. fromJson reads names in any order, keeps each value in a local
 * and clears one bit of a mask for each field it sees. When every field appeared, it calls the
 * primary constructor directly. Otherwise it passes the mask to Kotlin's default-argument
 * constructor, found by reflection once and cached in constructorRef, so the class's defaults fill
 * the absent fields. roomType and bannerType are the only fields that reject a JSON null.
 */
package com.elronor.wego_core.im.bean.luckygift

import app.util.CommonHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elronor.wego_core.frame.bean.RoomType
import com.elronor.wego_core.moshi.anno.UserAvatar
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LuckyGiftInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LuckyGiftInfo>() {
    /**
     * The position of each name in this list is the case number selectName returns in fromJson, so
     * reordering names would mismatch the when branches and their mask bits.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "uid", "nick", "avatar", "proportion", "outputGold", "giftName", "roomUid", "roomType",
            "showHF", "giftId", "status", "bannerType"
        )

    /**
     * Shared by uid, roomUid and giftId; the "uid" label only names the field in Moshi's error
     * messages.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "uid")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "nick")

    /**
     * The UserAvatar qualifier makes Moshi resolve the adapter registered for that annotation, so
     * avatar is not handled by the plain string adapter used for nick.
     */
    private val nullableStringAtUserAvatarAdapter = moshi.adapter<String?>(
        String::class.java,
        setOf(UserAvatar()), "avatar"
    )

    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "proportion")

    /**
     * Non-null type; a JSON null for roomType is rejected at case 7 of fromJson.
     */
    private val roomTypeAdapter = moshi.adapter<RoomType>(RoomType::class.java, emptySet(), "roomType")

    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "showHF")

    private val nullableStatusTypeAdapter = moshi.adapter<StatusType?>(StatusType::class.java, emptySet(), "status")

    /**
     * Non-null Int; a JSON null for bannerType is rejected at case 11.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "bannerType")
    override fun fromJson(reader: JsonReader): LuckyGiftInfo {
        var localLong1: Long? = null
        var localString1: String? = null
        var localString2: String? = null
        var localInteger1: Int? = null
        var localString3: String? = null
        var localString4: String? = null
        var localLong2: Long? = null
        var localRoomType: RoomType? = null
        var localBoolean: Boolean? = null
        var localLong3: Long? = null
        var localStatusType: StatusType? = null
        // Bit mask of properties not present in the JSON; -4096 means all twelve were read
        var i = -1

        // Starts at 0, not null, because slot 11 of the reflective call is a primitive int and
        // cannot take null; when bannerType is absent its mask bit stays set, so this 0 is
        // replaced by the default.
        var localInteger2: Int? = 0

        reader.beginObject()
        loop@while (true) {
            // Mask as it stands after the names read so far; once the object ends it is the final
            // mask.
            val localInt = i
            if (!reader.hasNext()) {
                reader.endObject()
                // All twelve bits are cleared, so no default is needed; roomType was null-checked
                // when read, which makes the cast below hold.
                if (localInt == -4096) {
                    var localObject4 = (localInteger2?.toInt())
                        ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Int")
                    return LuckyGiftInfo(
                        localLong1,
                        localString1,
                        localString2,
                        localInteger1,
                        localString3,
                        localString4,
                        localLong2,
                        localRoomType as RoomType,
                        localBoolean,
                        localLong3,
                        localStatusType,
                        localObject4
                    )
                }
                // At least one field was absent. Example: if only uid and roomType arrived, the
                // mask is -1 with bits 0x1 and 0x80 cleared, which is -130, and the call below
                // fills the other ten fields from defaults.
                var localObject1 = constructorRef
                if (localObject1 == null) {
                    val localClass = LuckyGiftInfo::class.java
                    // The twelve property types come first, then a primitive int for the mask and
                    // Moshi's marker class, matching Kotlin's default-argument constructor;
                    // nullable properties use boxed types, and bannerType uses primitive int.
                    val localArrayOfClass = arrayOfNulls<Class<*>?>(14) as Array<Class<*>>
                    localArrayOfClass[0] = Long::class.javaObjectType
                    localArrayOfClass[1] = String::class.java
                    localArrayOfClass[2] = String::class.java
                    localArrayOfClass[3] = Int::class.javaObjectType
                    localArrayOfClass[4] = String::class.java
                    localArrayOfClass[5] = String::class.java
                    localArrayOfClass[6] = Long::class.javaObjectType
                    localArrayOfClass[7] = RoomType::class.java
                    localArrayOfClass[8] = Boolean::class.javaObjectType
                    localArrayOfClass[9] = Long::class.javaObjectType
                    localArrayOfClass[10] = StatusType::class.java
                    localArrayOfClass[11] = Int::class.java as Class<Any>
                    localArrayOfClass[12] = Int::class.java as Class<Any>
                    localArrayOfClass[13] = Util.DEFAULT_CONSTRUCTOR_MARKER as Class<*>
                    localObject1 = localClass.getDeclaredConstructor(*localArrayOfClass)
                    // Kept in a volatile field so later partial reads skip the lookup; threads
                    // that race here each store the same constructor.
                    constructorRef = localObject1
                }
                val localArrayOfObject = arrayOfNulls<Any?>(14)
                localArrayOfObject[0] = localLong1
                localArrayOfObject[1] = localString1
                localArrayOfObject[2] = localString2
                localArrayOfObject[3] = localInteger1
                localArrayOfObject[4] = localString3
                localArrayOfObject[5] = localString4
                localArrayOfObject[6] = localLong2
                // May be null here, because bit 0x80 stays set when roomType never appeared.
                localArrayOfObject[7] = localRoomType
                localArrayOfObject[8] = localBoolean
                localArrayOfObject[9] = localLong3
                localArrayOfObject[10] = localStatusType
                localArrayOfObject[11] = localInteger2
                localArrayOfObject[12] = Integer.valueOf(localInt)
                localArrayOfObject[13] = null
                return localObject1.newInstance(*localArrayOfObject)
            }
            // A name seen twice overwrites the earlier value, and its bit is already clear.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its value so the reader stays in
                    // step.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key that is present with a JSON null still clears its bit, so null is
                    // stored instead of the default.
                    localLong1 = nullableLongAdapter.fromJson(reader) as Long?
                    i = i and 0x1.inv()
                }

                1 -> {
                    localString1 = nullableStringAdapter.fromJson(reader) as String?
                    i = i and 0x2.inv()
                }

                2 -> {
                    localString2 = nullableStringAtUserAvatarAdapter.fromJson(reader) as String?
                    i = i and 0x4.inv()
                }

                3 -> {
                    localInteger1 = nullableIntAdapter.fromJson(reader) as Int?
                    i = i and 0x8.inv()
                }

                4 -> {
                    localString3 = nullableStringAdapter.fromJson(reader) as String?
                    i = i and 0x10.inv()
                }

                5 -> {
                    localString4 = nullableStringAdapter.fromJson(reader) as String?
                    i = i and 0x20.inv()
                }

                6 -> {
                    localLong2 = nullableLongAdapter.fromJson(reader) as Long?
                    i = i and 0x40.inv()
                }

                7 -> {
                    localRoomType = roomTypeAdapter.fromJson(reader) as RoomType?
                    if (localRoomType == null) {
                        // A roomType that is present but null fails the whole read rather than
                        // falling back to a default.
                        throw Util.unexpectedNull("roomType", "roomType", reader)
                    }
                    i = i and 0x80.inv()
                }

                8 -> {
                    localBoolean = nullableBooleanAdapter.fromJson(reader) as Boolean?
                    i = i and 0x100.inv()
                }

                9 -> {
                    localLong3 = nullableLongAdapter.fromJson(reader) as Long?
                    i = i and 0x200.inv()
                }

                10 -> {
                    localStatusType = nullableStatusTypeAdapter.fromJson(reader) as StatusType?
                    i = i and 0x400.inv()
                }

                11 -> {
                    localInteger2 = intAdapter.fromJson(reader) as Int?
                    if (localInteger2 == null) {
                        throw Util.unexpectedNull("bannerType", "bannerType", reader)
                    }
                    i = i and 0x800.inv()
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: LuckyGiftInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in options order; whether a null value keeps its name depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("uid")
        nullableLongAdapter.toJson(writer, value.uid)
        writer.name("nick")
        nullableStringAdapter.toJson(writer, value.nick)
        writer.name("avatar")
        nullableStringAtUserAvatarAdapter.toJson(writer, value.avatar)
        writer.name("proportion")
        nullableIntAdapter.toJson(writer, value.proportion)
        writer.name("outputGold")
        nullableStringAdapter.toJson(writer, value.outputGold)
        writer.name("giftName")
        nullableStringAdapter.toJson(writer, value.giftName)
        writer.name("roomUid")
        nullableLongAdapter.toJson(writer, value.roomUid)
        writer.name("roomType")
        roomTypeAdapter.toJson(writer, value.roomType)
        writer.name("showHF")
        nullableBooleanAdapter.toJson(writer, value.showHF)
        writer.name("giftId")
        nullableLongAdapter.toJson(writer, value.giftId)
        writer.name("status")
        nullableStatusTypeAdapter.toJson(writer, value.status)
        writer.name("bannerType")
        intAdapter.toJson(writer, value.bannerType)
        writer.endObject()
    }

    /**
     * Null until fromJson first meets an object with a missing field.
     */
    @Volatile
    private var constructorRef: Constructor<LuckyGiftInfo>? = null

    override fun toString(): String {
        return CommonHelpers.buildAndLog(35, "GeneratedJsonAdapter(LuckyGiftInfo)", "toString(...)")
    }
}
