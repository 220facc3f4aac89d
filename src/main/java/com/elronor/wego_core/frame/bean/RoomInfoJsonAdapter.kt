/*
 * Converts RoomInfo objects to and from JSON objects with Moshi. It reads and writes 39 named
 * properties through per-type delegate adapters that are built once from the Moshi instance.
 * fromJson walks the object name by name, stores each decoded value in a local, and records in two
 * bit masks which defaulted constructor parameters were seen. After the object closes, it calls
 * the RoomInfo constructor directly when every defaulted parameter was supplied; otherwise it
 * reflectively invokes the synthetic defaults constructor, which it caches in a volatile field.
 * toJson writes the same 39 names in the same order, and a missing required name or a JSON null
 * for a non-nullable one ends decoding with an exception.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elronor.wego_core.moshi.anno.UserAvatar
import com.elronor.wego_core.prettyno.PrettyNoLevel
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The delegate adapters are fixed once construction is done, and the only state that changes
 * afterwards is the cached constructor.
 */
class RoomInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RoomInfo>() {
    /**
     * Name table for selectName. Each name's position is the index matched by the when branches in
     * fromJson, so inserting, removing or reordering an entry shifts every later branch and mask
     * bit. Index n maps to bit n of mask0 when n is below 32, and to bit n-32 of mask1 otherwise;
     * for example, roomPwd at index 32 is bit 0 of mask1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "uid",
            "roomId",
            "tagId",
            "title",
            "type",
            "abChannelType",
            "operatorStatus",
            "avatar",
            "isPermitRoom",
            "onlineNum",
            "isExceptionClose",
            "giftEffectSwitch",
            "publicChatSwitch",
            "charmSwitch",
            "charmOpen",
            "audioChannel",
            "ban",
            "micNum",
            "upMicType",
            "erbanNo",
            "countryGroup",
            "countryGroupRank",
            "dayRank",
            "dayGold",
            "rocketWater",
            "blastGrade",
            "rocketTime",
            "rocketGrade",
            "showEgg",
            "upmicCountdown",
            "roomNotice",
            "roomDesc",
            "roomPwd",
            "backPic",
            "remindSwitch",
            "playInfo",
            "rewardGold",
            "prettyErbanNoLevel",
            "hasPrettyErbanNo"
    )

    /**
     * Shared by the non-null Long properties uid, roomId, erbanNo and rocketWater; the name passed
     * is just the first property that uses it.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "uid")

    /**
     * Shared by all sixteen non-null Int properties. Each read adds its own elvis throw, because
     * the delegate can still return null for a JSON null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "tagId")

    /**
     * Unqualified String adapter for the eight plain nullable text properties, so a JSON null
     * reaches the object as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    /**
     * How a RoomType is encoded is decided by whatever adapter Moshi resolves for that type.
     */
    private val roomTypeAdapter: JsonAdapter<RoomType> = moshi.adapter(RoomType::class.java,
            emptySet(), "type")

    /**
     * Looked up with the UserAvatar qualifier, so avatar alone goes through the adapter registered
     * for that annotation instead of the plain String adapter. Swapping the two adapters would
     * change how avatar is read and written.
     */
    private val nullableStringAtUserAvatarAdapter: JsonAdapter<String?> = moshi.adapter(String::
            class.java, setOf(UserAvatar()), "avatar")

    /**
     * Serves isExceptionClose and showEgg, which are both non-null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isExceptionClose")

    private val audioChannelAdapter: JsonAdapter<AudioChannel> = moshi.adapter(AudioChannel::
            class.java, emptySet(), "audioChannel")

    /**
     * Uses the boxed Int type so that null is a legal result; it serves dayRank, remindSwitch and
     * rewardGold.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "dayRank")

    /**
     * The boxed Long type lets dayGold be null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "dayGold")

    private val nullablePrettyNoLevelAdapter: JsonAdapter<PrettyNoLevel?> = moshi.adapter(PrettyNoLevel::class.java, emptySet(), "prettyErbanNoLevel")

    /**
     * The boxed Boolean type lets hasPrettyErbanNo be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasPrettyErbanNo")

    @Volatile
    private var constructorRef: Constructor<RoomInfo>? = null

    /**
     * Reads one JSON object into a RoomInfo. Unknown names are skipped, and a repeated name keeps
     * its last value, clearing its bit again with no further effect.
     */
    override fun fromJson(reader: JsonReader): RoomInfo {
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        // Covers parameters 32 to 38 in bits 0 to 6. Bits 7 and up stay set, which is why the
        // later check compares against 0xffffff80.
        var mask1 = -1
        // Required properties start as null so that a missing one can be detected after the loop;
        // their types are boxed for that reason.
        var uid: Long? = null
        var roomId: Long? = null
        var tagId: Int? = null
        var title: String? = null
        var type: RoomType? = null
        var abChannelType: Int? = null
        var operatorStatus: Int? = null
        var avatar: String? = null
        var isPermitRoom: Int? = null
        var onlineNum: Int? = null
        // Defaulted non-null properties start with placeholder values. The slow path passes them
        // to the defaults constructor, whose primitive parameters cannot take null. While the mask
        // bit is still set, that constructor ignores the placeholder and uses the declared
        // default.
        var isExceptionClose: Boolean? = false
        var giftEffectSwitch: Int? = 0
        var publicChatSwitch: Int? = 0
        var charmSwitch: Int? = 0
        var charmOpen: Int? = 0
        // Unlike the other defaulted non-null properties, this one starts as null. The
        // reference-typed constructor parameter accepts null while its bit stays set.
        var audioChannel: AudioChannel? = null
        var ban: Int? = 0
        var micNum: Int? = null
        var upMicType: Int? = null
        var erbanNo: Long? = null
        var countryGroup: String? = null
        var countryGroupRank: String? = null
        // Nullable defaulted properties also start as null. Only the mask bit, not the value,
        // tells the defaults constructor whether to use them.
        var dayRank: Int? = null
        var dayGold: Long? = null
        var rocketWater: Long? = 0L
        var blastGrade: Int? = 0
        var rocketTime: Int? = 0
        var rocketGrade: Int? = 0
        var showEgg: Boolean? = false
        var upmicCountdown: Int? = 0
        var roomNotice: String? = null
        var roomDesc: String? = null
        var roomPwd: String? = null
        var backPic: String? = null
        var remindSwitch: Int? = null
        var playInfo: String? = null
        var rewardGold: Int? = null
        var prettyErbanNoLevel: PrettyNoLevel? = null
        var hasPrettyErbanNo: Boolean? = null

        // Consumes the opening brace; the loop then runs once per name until the matching close.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the next name and returns its table index when the name is
            // listed. Otherwise it returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                0 -> {
                    // For a required property, a JSON null throws at once, while a missing name is
                    // caught only after the object ends. No mask bit is touched, because required
                    // parameters have no defaults.
                    uid = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("uid", "uid",
                            reader)
                }

                1 -> {
                    roomId = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("roomId",
                            "roomId", reader)
                }

                2 -> {
                    tagId = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("tagId",
                            "tagId", reader)
                }

                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // 8 is bit 3, matching title's index 3. The bit is cleared even for a JSON
                    // null, so an explicit null replaces the declared default.
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    type = roomTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type",
                            reader)
                }

                5 -> {
                    abChannelType = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("abChannelType",
                            "abChannelType", reader)
                }

                6 -> {
                    operatorStatus = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("operatorStatus",
                            "operatorStatus", reader)
                }

                7 -> {
                    avatar = nullableStringAtUserAvatarAdapter.fromJson(reader)
                    // 128 is bit 7, matching avatar's index 7.
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    isPermitRoom = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isPermitRoom",
                            "isPermitRoom", reader)
                }

                9 -> {
                    onlineNum = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("onlineNum",
                            "onlineNum", reader)
                }

                10 -> {
                    isExceptionClose = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isExceptionClose",
                            "isExceptionClose", reader)
                    // Bit 10 for index 10. The bit is cleared only after a non-null value, because
                    // a null has already thrown.
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    giftEffectSwitch = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("giftEffectSwitch",
                            "giftEffectSwitch", reader)
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    publicChatSwitch = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("publicChatSwitch",
                            "publicChatSwitch", reader)
                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    charmSwitch = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("charmSwitch",
                            "charmSwitch", reader)
                    mask0 = mask0 and 8192.inv()
                }

                14 -> {
                    charmOpen = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("charmOpen",
                            "charmOpen", reader)
                    mask0 = mask0 and 16384.inv()
                }

                15 -> {
                    audioChannel = audioChannelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("audioChannel", "audioChannel", reader)
                    // 32768 is 1 shl 15, matching audioChannel's index 15.
                    mask0 = mask0 and 32768.inv()
                }

                16 -> {
                    ban = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("ban", "ban", reader)
                    // Bit 16 for ban. A JSON null is rejected here even though ban has a default.
                    mask0 = mask0 and 65536.inv()
                }

                17 -> {
                    micNum = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("micNum", "micNum", reader)
                }

                18 -> {
                    upMicType = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("upMicType", "upMicType", reader)
                }

                19 -> {
                    erbanNo = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("erbanNo", "erbanNo", reader)
                }

                20 -> {
                    countryGroup = nullableStringAdapter.fromJson(reader)
                    // 1048576 is 1 shl 20, for index 20. Indexes 17 to 19 are required and clear
                    // no bit.
                    mask0 = mask0 and (1048576).inv()
                }

                21 -> {
                    countryGroupRank = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2097152).inv()
                }

                22 -> {
                    // A JSON null clears bit 22 as well, so null is passed instead of the default.
                    dayRank = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (4194304).inv()
                }

                23 -> {
                    dayGold = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (8388608).inv()
                }

                24 -> {
                    // rocketWater has a default, but it is read through the same non-null adapter
                    // as uid, so a JSON null throws.
                    rocketWater = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("rocketWater",
                            "rocketWater", reader)
                    mask0 = mask0 and (16777216).inv()
                }

                25 -> {
                    blastGrade = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("blastGrade",
                            "blastGrade", reader)
                    mask0 = mask0 and (33554432).inv()
                }

                26 -> {
                    rocketTime = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("rocketTime",
                            "rocketTime", reader)
                    mask0 = mask0 and (67108864).inv()
                }

                27 -> {
                    rocketGrade = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("rocketGrade",
                            "rocketGrade", reader)
                    mask0 = mask0 and (134217728).inv()
                }

                28 -> {
                    showEgg = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("showEgg",
                            "showEgg", reader)
                    mask0 = mask0 and (268435456).inv()
                }

                29 -> {
                    upmicCountdown = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("upmicCountdown",
                            "upmicCountdown", reader)
                    // -536870913 equals the inverse of 1 shl 29, so this clears bit 29 for
                    // upmicCountdown.
                    mask0 = mask0 and (-536870913)
                }

                30 -> {
                    roomNotice = nullableStringAdapter.fromJson(reader)
                    // -1073741825 equals the inverse of 1 shl 30, so this clears bit 30 for
                    // roomNotice.
                    mask0 = mask0 and (-1073741825)
                }

                31 -> {
                    roomDesc = nullableStringAdapter.fromJson(reader)
                    // Int.MAX_VALUE has only the sign bit clear, so this clears bit 31, the last
                    // bit of mask0.
                    mask0 = mask0 and Int.MAX_VALUE
                }

                32 -> {
                    roomPwd = nullableStringAdapter.fromJson(reader)
                    // From index 32 onward the bits move to mask1, starting again at bit 0.
                    mask1 = mask1 and 1.inv()
                }

                33 -> {
                    backPic = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv()
                }

                34 -> {
                    remindSwitch = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }

                35 -> {
                    playInfo = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 8.inv()
                }

                36 -> {
                    rewardGold = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x10.inv()
                }

                37 -> {
                    prettyErbanNoLevel = nullablePrettyNoLevelAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20.inv()
                }

                38 -> {
                    hasPrettyErbanNo = nullableBooleanAdapter.fromJson(reader)
                    // 0x40 is bit 6 of mask1, for the last defaulted parameter at index 38.
                    mask1 = mask1 and 0x40.inv()
                }

                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    // skipName must run first to drop the unmatched name. skipValue then discards
                    // the whole value, including nested objects or arrays, so the loop resumes at
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. Checks for missing required properties run only after this
        // point.
        reader.endObject()

        // The set bits of 0xe0377 are 0, 1, 2, 4, 5, 6, 8, 9, 17, 18 and 19, exactly the required
        // parameters, so equality means all 21 defaulted bits of mask0 were cleared. 0xffffff80
        // likewise means bits 0 to 6 of mask1 were cleared, so the plain constructor is used only
        // when all 28 defaulted names appeared. For example, a body with the required names plus
        // title gives mask0 = -1 and 8.inv() = 0xfffffff7, which goes to the reflective path.
        if (mask0 == 0xe0377 && mask1 == 0xffffff80.toInt()) {
            // Each defaulted variable here was assigned a non-null value in its branch, so the !!
            // operators and the cast on audioChannel hold. Required values are checked in argument
            // order, so the first missing one reported is the earliest in the parameter list.
            return RoomInfo(uid = uid ?: throw Util.missingProperty("uid", "uid",
                    reader),
                    roomId = roomId ?: throw Util.missingProperty("roomId", "roomId",
                            reader), tagId = tagId ?: throw Util.missingProperty("tagId",
                    "tagId", reader), title = title, type = type ?: throw Util.missingProperty(
                    "type", "type", reader), abChannelType = abChannelType ?: throw Util.missingProperty(
                    "abChannelType", "abChannelType", reader), operatorStatus = operatorStatus ?: throw Util.missingProperty(
                    "operatorStatus", "operatorStatus", reader), avatar = avatar, isPermitRoom = isPermitRoom ?:
                    throw Util.missingProperty("isPermitRoom", "isPermitRoom", reader),
                    onlineNum = onlineNum ?: throw Util.missingProperty("onlineNum",
                            "onlineNum", reader), isExceptionClose = isExceptionClose!!,
                    giftEffectSwitch = giftEffectSwitch!!, publicChatSwitch = publicChatSwitch!!, charmSwitch = charmSwitch!!, charmOpen = charmOpen!!, audioChannel = audioChannel as AudioChannel, ban = ban!!, micNum = micNum ?: throw Util.missingProperty(
                    "micNum", "micNum", reader), upMicType = upMicType ?: throw Util.missingProperty(
                    "upMicType", "upMicType", reader), erbanNo = erbanNo ?: throw Util.missingProperty("erbanNo",
                    "erbanNo", reader), countryGroup = countryGroup, countryGroupRank = countryGroupRank, dayRank = dayRank, dayGold = dayGold, rocketWater = rocketWater!!, blastGrade = blastGrade!!,
                    rocketTime = rocketTime!!, rocketGrade = rocketGrade!!, showEgg = showEgg!!,
                    upmicCountdown = upmicCountdown!!, roomNotice = roomNotice, roomDesc = roomDesc,
                    roomPwd = roomPwd, backPic = backPic, remindSwitch = remindSwitch, playInfo = playInfo, rewardGold = rewardGold, prettyErbanNoLevel = prettyErbanNoLevel
                    , hasPrettyErbanNo = hasPrettyErbanNo
            )
        } else {
            // The parameter list holds the 39 properties in declaration order, using primitive
            // types for non-null numbers and booleans and boxed types for nullable ones. It ends
            // with one Int mask per 32 parameters and the marker type, which is how Kotlin
            // compiles the constructor for defaulted parameters. Any mismatch makes
            // getDeclaredConstructor throw NoSuchMethodException.
            val localConstructor = this.constructorRef
                    ?: RoomInfo::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                            RoomType::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, AudioChannel::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaObjectType, Long::class.javaObjectType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, PrettyNoLevel::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // The constructor is stored only after a successful lookup, so a failed
                        // lookup is retried on the next slow-path call.
                        this.constructorRef = it
                    }
            // Arguments follow the constructor order exactly, then come mask0, mask1 and null for
            // the marker. A bit still set to 1 makes the constructor substitute that parameter's
            // default. An exception thrown inside the constructor arrives wrapped in
            // InvocationTargetException.
            return localConstructor.newInstance(
                    uid ?: throw Util.missingProperty("uid", "uid", reader),
                    roomId ?: throw Util.missingProperty("roomId", "roomId", reader),
                    tagId ?: throw Util.missingProperty("tagId", "tagId", reader), title,
                    type ?: throw Util.missingProperty("type", "type", reader), abChannelType ?: throw Util.missingProperty("abChannelType", "abChannelType", reader),
                    operatorStatus ?: throw Util.missingProperty("operatorStatus", "operatorStatus", reader), avatar, isPermitRoom ?: throw Util.missingProperty("isPermitRoom", "isPermitRoom", reader), onlineNum ?: throw Util.missingProperty("onlineNum", "onlineNum", reader),
                    isExceptionClose, giftEffectSwitch, publicChatSwitch, charmSwitch, charmOpen, audioChannel, ban, micNum
                    ?: throw Util.missingProperty("micNum", "micNum", reader), upMicType ?: throw Util.missingProperty("upMicType", "upMicType", reader), erbanNo ?: throw Util.missingProperty("erbanNo",
                    "erbanNo", reader), countryGroup, countryGroupRank, dayRank, dayGold, rocketWater,
                    blastGrade, rocketTime, rocketGrade, showEgg, upmicCountdown, roomNotice, roomDesc,
                    roomPwd, backPic, remindSwitch, playInfo, rewardGold, prettyErbanNoLevel, hasPrettyErbanNo, mask0, mask1,
                    null)
        }
    }

    /**
     * Writes all 39 names in table order, each through the delegate used for reading it. Output
     * read back by fromJson takes the fast path only if the writer emits null pairs, because a
     * dropped nullable name leaves its mask bit set.
     */
    override fun toJson(writer: JsonWriter, value: RoomInfo?) {
        // A null RoomInfo is rejected here; wrapping this adapter with nullSafe() is how a null is
        // accepted.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to " +
                "write nullable values.")
        // Opens the object; each name call below must be followed by exactly one value write.
        writer.beginObject()
        writer.name("uid")
        longAdapter.toJson(writer, value.uid)
        writer.name("roomId")
        longAdapter.toJson(writer, value.roomId)
        writer.name("tagId")
        intAdapter.toJson(writer, value.tagId)
        writer.name("title")
        // For a null title the nullable adapter writes a JSON null, and the writer drops the pair
        // unless its serializeNulls flag is on.
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("type")
        roomTypeAdapter.toJson(writer, value.type)
        writer.name("abChannelType")
        intAdapter.toJson(writer, value.abChannelType)
        writer.name("operatorStatus")
        intAdapter.toJson(writer, value.operatorStatus)
        writer.name("avatar")
        // Written through the UserAvatar-qualified adapter, so it mirrors how avatar is read.
        nullableStringAtUserAvatarAdapter.toJson(writer, value.avatar)
        writer.name("isPermitRoom")
        intAdapter.toJson(writer, value.isPermitRoom)
        writer.name("onlineNum")
        intAdapter.toJson(writer, value.onlineNum)
        writer.name("isExceptionClose")
        booleanAdapter.toJson(writer, value.isExceptionClose)
        writer.name("giftEffectSwitch")
        intAdapter.toJson(writer, value.giftEffectSwitch)
        writer.name("publicChatSwitch")
        intAdapter.toJson(writer, value.publicChatSwitch)
        writer.name("charmSwitch")
        intAdapter.toJson(writer, value.charmSwitch)
        writer.name("charmOpen")
        intAdapter.toJson(writer, value.charmOpen)
        writer.name("audioChannel")
        audioChannelAdapter.toJson(writer, value.audioChannel)
        writer.name("ban")
        intAdapter.toJson(writer, value.ban)
        writer.name("micNum")
        intAdapter.toJson(writer, value.micNum)
        writer.name("upMicType")
        intAdapter.toJson(writer, value.upMicType)
        writer.name("erbanNo")
        // erbanNo goes through the non-null Long adapter, matching its required read.
        longAdapter.toJson(writer, value.erbanNo)
        writer.name("countryGroup")
        nullableStringAdapter.toJson(writer, value.countryGroup)
        writer.name("countryGroupRank")
        nullableStringAdapter.toJson(writer, value.countryGroupRank)
        writer.name("dayRank")
        // dayRank and the other boxed properties can write null, which the non-null adapters never
        // receive here.
        nullableIntAdapter.toJson(writer, value.dayRank)
        writer.name("dayGold")
        nullableLongAdapter.toJson(writer, value.dayGold)
        writer.name("rocketWater")
        longAdapter.toJson(writer, value.rocketWater)
        writer.name("blastGrade")
        intAdapter.toJson(writer, value.blastGrade)
        writer.name("rocketTime")
        intAdapter.toJson(writer, value.rocketTime)
        writer.name("rocketGrade")
        intAdapter.toJson(writer, value.rocketGrade)
        writer.name("showEgg")
        booleanAdapter.toJson(writer, value.showEgg)
        writer.name("upmicCountdown")
        intAdapter.toJson(writer, value.upmicCountdown)
        writer.name("roomNotice")
        nullableStringAdapter.toJson(writer, value.roomNotice)
        writer.name("roomDesc")
        nullableStringAdapter.toJson(writer, value.roomDesc)
        writer.name("roomPwd")
        nullableStringAdapter.toJson(writer, value.roomPwd)
        writer.name("backPic")
        nullableStringAdapter.toJson(writer, value.backPic)
        writer.name("remindSwitch")
        nullableIntAdapter.toJson(writer, value.remindSwitch)
        writer.name("playInfo")
        nullableStringAdapter.toJson(writer, value.playInfo)
        writer.name("rewardGold")
        nullableIntAdapter.toJson(writer, value.rewardGold)
        writer.name("prettyErbanNoLevel")
        nullablePrettyNoLevelAdapter.toJson(writer, value.prettyErbanNoLevel)
        writer.name("hasPrettyErbanNo")
        nullableBooleanAdapter.toJson(writer, value.hasPrettyErbanNo)
        // Closes the object. No names beyond these 39 are written, so names skipped during reading
        // do not survive a round trip.
        writer.endObject()
    }

    /**
     * The capacity of 30 equals the length of the fixed text.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(RoomInfo)")
    }
}
