/*
 * Converts ImChatRoomMember values to and from JSON objects with Moshi, mapping 38 JSON names onto
 * the constructor parameters. Many of those names are snake_case or renamed, such as erban_no and
 * userVipInfoDto. fromJson reads the object once and dispatches each name by its index in options
 * to a per-type delegate adapter. It records which parameters appeared in two bit masks, then
 * builds the object either directly or through a reflective constructor that applies defaults.
 * toJson writes every property back under the same names and in the same order. The order of
 * options, the when indices, the mask bits and the reflective parameter list must all stay in
 * step.
 */
package com.elronor.wego_core.im.bean.member

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.elronor.wego_core.country.CountryInfo
import com.elronor.wego_core.medal.MedalWearInfo
import com.elronor.wego_core.moshi.anno.GrowthImage
import com.elronor.wego_core.moshi.anno.HeadWear
import com.elronor.wego_core.moshi.anno.LevelImage
import com.elronor.wego_core.moshi.anno.UserAvatar
import com.elronor.wego_core.user.bean.Gender
import com.elronor.wego_core.user.bean.VipDetailsInfo
import java.lang.reflect.Constructor

/**
 * Every delegate adapter is looked up from the given Moshi instance while this object is built. If
 * no adapter can be found for a type or qualifier annotation, the failure surfaces here rather
 * than on the first parse.
 */
class ImChatRoomMemberJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImChatRoomMember>() {

    @Volatile
    private var constructorRef: Constructor<ImChatRoomMember>? = null

    /**
     * A name's position in this list is the index selectName returns and the when branch in
     * fromJson handles. Inserting a name therefore shifts every later index and mask bit. Three
     * names fill properties with different names: mp4Url fills carMp4Url, userVipInfoDto fills
     * vipDetailsInfo and userWearTitleVOS fills medalWearsInfo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uid", "account", "erban_no", "nick", "avatar", "gender", "headwear_url", "headwear_vgg_url", "prettyErbanNoLevel", "hasPrettyErbanNo", "car_vgg_url", "mp4Url", "car_url", "car_name", "growthLevel", "growthLevelPic", "experLevel", "experLevelPic", "charmLevel", "charmLevelPic", "age", "wearList", "countryGroup", "countryGroupRank", "user_roles", "is_manager", "is_black_list", "enter_time", "inRoomStatus","disCardCountdown", "datingCardNum", "onlineNum", "timestamp", "bubbleUrl", "countryInfo", "userVipInfoDto", "userWearTitleVOS", "is_mute_self_mic")

    /**
     * One primitive Long delegate serves uid, account, erbanNo and timestamp. The trailing name
     * only labels Moshi's error if the lookup fails.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
        emptySet(), "uid")

    /**
     * Used only for nick, whose branch rejects a null result.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "nick")

    /**
     * The lookup includes the UserAvatar annotation, so Moshi resolves the adapter registered for
     * that qualifier instead of the plain String adapter, for both reading and writing.
     */
    private val nullableStringAtUserAvatarAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(UserAvatar()), "avatar")

    private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java,
        emptySet(), "gender")

    /**
     * The HeadWear qualifier applies to headwearUrl only; headwearVggUrl goes through the
     * unqualified nullableStringAdapter.
     */
    private val nullableStringAtHeadWearAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(HeadWear()), "headwearUrl")

    /**
     * Shared by headwearVggUrl, carVggUrl, carMp4Url, carUrl, carName, countryGroup,
     * countryGroupRank and bubbleUrl, all of which accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "headwearVggUrl")

    /**
     * Uses the boxed Int type so null can pass through. It is shared by prettyErbanNoLevel,
     * growthLevel, experLevel and charmLevel.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "prettyErbanNoLevel")

    /**
     * Boxed Boolean shared by hasPrettyErbanNo and is_mute_self_mic, so either may be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasPrettyErbanNo")

    private val nullableStringAtGrowthImageAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(GrowthImage()), "growthLevelPic")

    /**
     * Shared by experLevelPic and charmLevelPic, while growthLevelPic uses the GrowthImage
     * qualifier instead.
     */
    private val nullableStringAtLevelImageAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(LevelImage()), "experLevelPic")

    /**
     * Primitive Int delegate for age, disCardCountdown, datingCardNum and onlineNum. Each of these
     * branches throws on a null result.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "age")

    /**
     * newParameterizedType builds List<String> as a runtime Type, so Moshi knows the element type
     * despite erasure.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, String::class.java
            ), emptySet(), "wearList"
        )

    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, Int::class.javaObjectType
            ), emptySet(), "userRoles"
        )

    /**
     * Primitive Boolean delegate for isManager, isBlackList and inRoomStatus, each of which throws
     * on a null result.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isManager")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "enterTime")

    private val nullableCountryInfoAdapter: JsonAdapter<CountryInfo?> =
        moshi.adapter(CountryInfo::class.java, emptySet(), "countryInfo")

    private val nullableVipDetailsInfoAdapter: JsonAdapter<VipDetailsInfo?> =
        moshi.adapter(VipDetailsInfo::class.java, emptySet(), "vipDetailsInfo")

    /**
     * Reads the userWearTitleVOS array into medalWearsInfo, with each element decoded by Moshi's
     * MedalWearInfo adapter.
     */
    private val nullableListOfMedalWearInfoAdapter: JsonAdapter<MutableList<MedalWearInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, MedalWearInfo::class.java
            ), emptySet(), "medalWearsInfo"
        )

    /**
     * The builder capacity of 38 equals the label's length, so the buffer never grows.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(ImChatRoomMember)") }

    /**
     * Requires the reader to be positioned at a JSON object. Names may come in any order, and a
     * repeated name overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): ImChatRoomMember {
        // These initial values are placeholders: a parameter whose mask bit stays set receives its
        // class default from the constructor, not this value.
        var uid: Long = 0L
        var account: Long = 0L
        var erbanNo: Long = 0L
        var nick: String? = null
        var avatar: String? = null
        var gender: Gender? = null
        var headwearUrl: String? = null
        var headwearVggUrl: String? = null
        var prettyErbanNoLevel: Int? = null
        var hasPrettyErbanNo: Boolean? = null
        var carVggUrl: String? = null
        var carMp4Url: String? = null
        var carUrl: String? = null
        var carName: String? = null
        var growthLevel: Int? = null
        var growthLevelPic: String? = null
        var experLevel: Int? = null
        var experLevelPic: String? = null
        var charmLevel: Int? = null
        var charmLevelPic: String? = null
        var age: Int = 0
        var wearList: List<String>? = null
        var countryGroup: String? = null
        var countryGroupRank: String? = null
        var userRoles: List<Int>? = null
        var isManager: Boolean = false
        var isBlackList: Boolean = false
        var enterTime: Long? = null
        var inRoomStatus: Boolean = false
        var disCardCountdown: Int = 0
        var datingCardNum: Int = 0
        var onlineNum = 0
        var timestamp: Long = 0L
        var bubbleUrl: String? = null
        var countryInfo: CountryInfo? = null
        var vipDetailsInfo: VipDetailsInfo? = null
        var medalWearsInfo: MutableList<MedalWearInfo>? = null
        var is_mute_self_mic: Boolean? = null
        // A cleared bit marks a parameter that was read; a set bit lets the constructor use its default.
        var mask0 = -1
        // mask1 tracks indices 32 to 37 in its bits 0 to 5. Its other 26 bits stay set because no
        // branch touches them.
        var mask1 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the position of the current name in options, or -1 when the name is not in
            // the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A null from the delegate throws through Util.unexpectedNull. A missing uid
                    // key does not throw; it only leaves bit 0 set.
                    uid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "uid",
                        "uid",
                        reader
                    )
                    // For example, this turns -1 (0xFFFFFFFF) into 0xFFFFFFFE, marking uid as
                    // read.
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    account = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "account",
                        "account",
                        reader
                    )
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    // The error names both sides of the mapping, property erbanNo and JSON key
                    // erban_no, so a failure can be matched to either.
                    erbanNo = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "erbanNo",
                        "erban_no",
                        reader
                    )
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    nick = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "nick",
                        "nick",
                        reader
                    )
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    // An explicit JSON null is stored and still clears the bit, so it overrides
                    // any default. Only an absent key leaves the default in place.
                    avatar = nullableStringAtUserAvatarAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }

                5 -> {
                    // Gender is non-null, so a null result is rejected just like the primitive
                    // fields.
                    gender = genderAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gender",
                        "gender",
                        reader
                    )
                    mask0 = mask0 and (1 shl 5).inv()
                }

                6 -> {
                    headwearUrl = nullableStringAtHeadWearAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }

                7 -> {
                    headwearVggUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }

                8 -> {
                    prettyErbanNoLevel = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }

                9 -> {
                    hasPrettyErbanNo = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }

                10 -> {
                    carVggUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }

                11 -> {
                    carMp4Url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }

                12 -> {
                    carUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }

                13 -> {
                    carName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }

                14 -> {
                    growthLevel = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }

                15 -> {
                    growthLevelPic = nullableStringAtGrowthImageAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }

                16 -> {
                    experLevel = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }

                17 -> {
                    experLevelPic = nullableStringAtLevelImageAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }

                18 -> {
                    charmLevel = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }

                19 -> {
                    // charmLevelPic deliberately reuses the LevelImage delegate from
                    // experLevelPic.
                    charmLevelPic = nullableStringAtLevelImageAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }

                20 -> {
                    age = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "age",
                        "age",
                        reader
                    )
                    mask0 = mask0 and (1 shl 20).inv()
                }

                21 -> {
                    wearList = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }

                22 -> {
                    countryGroup = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }

                23 -> {
                    countryGroupRank = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }

                24 -> {
                    userRoles = nullableListOfIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }

                25 -> {
                    // The error message uses property name isManager and JSON key is_manager.
                    isManager = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isManager",
                        "is_manager",
                        reader
                    )
                    mask0 = mask0 and (1 shl 25).inv()
                }

                26 -> {
                    isBlackList = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isBlackList",
                        "is_black_list",
                        reader
                    )
                    mask0 = mask0 and (1 shl 26).inv()
                }

                27 -> {
                    // enterTime is a boxed Long, so unlike uid or timestamp it may end up null.
                    enterTime = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }

                28 -> {
                    inRoomStatus = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "inRoomStatus",
                        "inRoomStatus",
                        reader
                    )
                    mask0 = mask0 and (1 shl 28).inv()
                }

                29 -> {
                    disCardCountdown = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "disCardCountdown",
                        "disCardCountdown",
                        reader
                    )
                    mask0 = mask0 and (1 shl 29).inv()
                }

                30 -> {
                    datingCardNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "datingCardNum",
                        "datingCardNum",
                        reader
                    )
                    mask0 = mask0 and (1 shl 30).inv()
                }

                31 -> {
                    onlineNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "onlineNum",
                        "onlineNum",
                        reader
                    )
                    // Here 1 shl 31 is Int.MIN_VALUE (0x80000000), whose inverse 0x7FFFFFFF clears
                    // the sign bit. With all 32 of the first names read, mask0 reaches 0.
                    mask0 = mask0 and (1 shl 31).inv()
                }

                32 -> {
                    timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "timestamp",
                        "timestamp",
                        reader
                    )
                    // Index 32 no longer fits in mask0, so counting restarts at bit 0 of mask1.
                    mask1 = mask1 and (1 shl 0).inv()
                }

                33 -> {
                    bubbleUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }

                34 -> {
                    countryInfo = nullableCountryInfoAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 2).inv()
                }

                35 -> {
                    vipDetailsInfo = nullableVipDetailsInfoAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 3).inv()
                }

                36 -> {
                    medalWearsInfo = nullableListOfMedalWearInfoAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 4).inv()
                }

                37 -> {
                    // The last index, 37, clears bit 5, the highest bit the fast-path check
                    // expects cleared in mask1.
                    is_mute_self_mic = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 5).inv()
                }
            }
        }
        // Consumes the closing brace, so a caller reading a surrounding array or object continues
        // at the next token.
        reader.endObject()
        // The value 0xffffffc0 has bits 0 to 5 clear and bits 6 to 31 set, which is mask1 after
        // all six of its names were read. For example, if only bubbleUrl is absent, mask1 is
        // 0xffffffc2 and the default path runs instead.
        if (mask0 == 0 && mask1 == 0xffffffc0.toInt()) {
            // Every parameter was read, so the constructor can be called directly.
            return ImChatRoomMember(
                uid = uid,
                account = account,
                erbanNo = erbanNo,
                nick = nick as String,
                avatar = avatar,
                gender = gender as Gender,
                headwearUrl = headwearUrl,
                headwearVggUrl = headwearVggUrl,
                prettyErbanNoLevel = prettyErbanNoLevel,
                hasPrettyErbanNo = hasPrettyErbanNo,
                carVggUrl = carVggUrl,
                carMp4Url = carMp4Url,
                carUrl = carUrl,
                carName = carName,
                growthLevel = growthLevel,
                growthLevelPic = growthLevelPic,
                experLevel = experLevel,
                experLevelPic = experLevelPic,
                charmLevel = charmLevel,
                charmLevelPic = charmLevelPic,
                age = age,
                wearList = wearList,
                countryGroup = countryGroup,
                countryGroupRank = countryGroupRank,
                userRoles = userRoles,
                isManager = isManager,
                isBlackList = isBlackList,
                enterTime = enterTime,
                inRoomStatus = inRoomStatus,
                disCardCountdown = disCardCountdown,
                datingCardNum = datingCardNum,
                onlineNum = onlineNum,
                timestamp = timestamp,
                bubbleUrl = bubbleUrl,
                countryInfo = countryInfo,
                vipDetailsInfo = vipDetailsInfo,
                medalWearsInfo = medalWearsInfo,
                isMuteSelfMic = is_mute_self_mic
            )
        }
        // Some parameters are missing: use the synthetic constructor that fills in their defaults.
        val localConstructor: Constructor<ImChatRoomMember> = this.constructorRef
            ?: ImChatRoomMember::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Gender::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                List::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Long::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                String::class.java,
                CountryInfo::class.java,
                VipDetailsInfo::class.java,
                List::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments follow the primary constructor's order, with primitives boxed by reflection.
        // After them come mask0 and mask1 to select defaults, and then null for the marker
        // parameter.
        return localConstructor.newInstance(
            uid,
            account,
            erbanNo,
            nick,
            avatar,
            gender,
            headwearUrl,
            headwearVggUrl,
            prettyErbanNoLevel,
            hasPrettyErbanNo,
            carVggUrl,
            carMp4Url,
            carUrl,
            carName,
            growthLevel,
            growthLevelPic,
            experLevel,
            experLevelPic,
            charmLevel,
            charmLevelPic,
            age,
            wearList,
            countryGroup,
            countryGroupRank,
            userRoles,
            isManager,
            isBlackList,
            enterTime,
            inRoomStatus,
            disCardCountdown,
            datingCardNum,
            onlineNum,
            timestamp,
            bubbleUrl,
            countryInfo,
            vipDetailsInfo,
            medalWearsInfo,
            is_mute_self_mic,
            mask0,
            mask1,
            null
        )
    }

    /**
     * Writes all 38 names in options order, so output read back by fromJson clears every mask bit
     * and takes the direct-constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: ImChatRoomMember?) {
        // Callers that may hold null must wrap this adapter with nullSafe(), which writes JSON
        // null before reaching this method.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether a null-valued property's name appears in the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("uid")
        longAdapter.toJson(writer, value_.uid)
        writer.name("account")
        longAdapter.toJson(writer, value_.account)
        writer.name("erban_no")
        longAdapter.toJson(writer, value_.erbanNo)
        writer.name("nick")
        stringAdapter.toJson(writer, value_.nick)
        writer.name("avatar")
        // Writing goes through the same qualified delegate as reading, so whatever the UserAvatar
        // adapter does on write applies to the output.
        nullableStringAtUserAvatarAdapter.toJson(writer, value_.avatar)
        writer.name("gender")
        genderAdapter.toJson(writer, value_.gender)
        writer.name("headwear_url")
        nullableStringAtHeadWearAdapter.toJson(writer, value_.headwearUrl)
        writer.name("headwear_vgg_url")
        nullableStringAdapter.toJson(writer, value_.headwearVggUrl)
        writer.name("prettyErbanNoLevel")
        nullableIntAdapter.toJson(writer, value_.prettyErbanNoLevel)
        writer.name("hasPrettyErbanNo")
        nullableBooleanAdapter.toJson(writer, value_.hasPrettyErbanNo)
        writer.name("car_vgg_url")
        nullableStringAdapter.toJson(writer, value_.carVggUrl)
        // Written under mp4Url, matching the name fromJson expects at index 11.
        writer.name("mp4Url")
        nullableStringAdapter.toJson(writer, value_.carMp4Url)
        writer.name("car_url")
        nullableStringAdapter.toJson(writer, value_.carUrl)
        writer.name("car_name")
        nullableStringAdapter.toJson(writer, value_.carName)
        writer.name("growthLevel")
        nullableIntAdapter.toJson(writer, value_.growthLevel)
        writer.name("growthLevelPic")
        nullableStringAtGrowthImageAdapter.toJson(writer, value_.growthLevelPic)
        writer.name("experLevel")
        nullableIntAdapter.toJson(writer, value_.experLevel)
        writer.name("experLevelPic")
        nullableStringAtLevelImageAdapter.toJson(writer, value_.experLevelPic)
        writer.name("charmLevel")
        nullableIntAdapter.toJson(writer, value_.charmLevel)
        writer.name("charmLevelPic")
        nullableStringAtLevelImageAdapter.toJson(writer, value_.charmLevelPic)
        writer.name("age")
        intAdapter.toJson(writer, value_.age)
        writer.name("wearList")
        nullableListOfStringAdapter.toJson(writer, value_.wearList)
        writer.name("countryGroup")
        nullableStringAdapter.toJson(writer, value_.countryGroup)
        writer.name("countryGroupRank")
        nullableStringAdapter.toJson(writer, value_.countryGroupRank)
        writer.name("user_roles")
        nullableListOfIntAdapter.toJson(writer, value_.userRoles)
        writer.name("is_manager")
        booleanAdapter.toJson(writer, value_.isManager)
        writer.name("is_black_list")
        booleanAdapter.toJson(writer, value_.isBlackList)
        writer.name("enter_time")
        // A null enterTime goes through the nullable delegate as JSON null rather than throwing.
        nullableLongAdapter.toJson(writer, value_.enterTime)
        writer.name("inRoomStatus")
        booleanAdapter.toJson(writer, value_.inRoomStatus)
        writer.name("disCardCountdown")
        intAdapter.toJson(writer, value_.disCardCountdown)
        writer.name("datingCardNum")
        intAdapter.toJson(writer, value_.datingCardNum)
        writer.name("onlineNum")
        intAdapter.toJson(writer, value_.onlineNum)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("bubbleUrl")
        nullableStringAdapter.toJson(writer, value_.bubbleUrl)
        writer.name("countryInfo")
        nullableCountryInfoAdapter.toJson(writer, value_.countryInfo)
        // Written under userVipInfoDto, the key that index 35 maps back to vipDetailsInfo.
        writer.name("userVipInfoDto")
        nullableVipDetailsInfoAdapter.toJson(writer, value_.vipDetailsInfo)
        writer.name("userWearTitleVOS")
        nullableListOfMedalWearInfoAdapter.toJson(writer, value_.medalWearsInfo)
        writer.name("is_mute_self_mic")
        // The property isMuteSelfMic goes out under is_mute_self_mic, the key read at index 37.
        nullableBooleanAdapter.toJson(writer, value_.isMuteSelfMic)
        // Closes the object opened at the start of the method, keeping the writer's nesting
        // balanced for an enclosing array or object.
        writer.endObject()
    }

}
