/*
 * Converts a UserInfo to and from one JSON object with Moshi, key by key, using one delegate
 * adapter per value type and qualifier, all looked up once when the adapter is built. fromJson
 * matches each key against a fixed options table by index, stores the value in a local, and clears
 * one bit per key in three Int masks. After the object ends, the masks decide between calling
 * UserInfo's full constructor directly and calling its defaults-aware constructor reflectively,
 * which is looked up once and cached in constructorRef. toJson writes the same 74 keys in the same
 * order, and a few of those values come from properties whose names differ from their keys.
 */
package com.elronor.wego_core.user.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.elronor.wego_core.country.CountryInfo
import com.elronor.wego_core.frame.bean.RoomType
import com.elronor.wego_core.medal.MedalWearInfo
import com.elronor.wego_core.moshi.anno.GrowthImage
import com.elronor.wego_core.moshi.anno.HeadWear
import com.elronor.wego_core.moshi.anno.UserAvatar
import com.elronor.wego_core.lorrador.bean.SUDGameRecord
import java.lang.reflect.Constructor

/**
 * The only state shared between calls is the cached constructor; every delegate is requested from
 * the Moshi instance here in the constructor, so a failed lookup for any type or qualifier
 * surfaces when the adapter is created rather than during a later parse.
 */
class UserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfo>() {
    /**
     * A name's position in this list is the index selectName returns, the case number in fromJson,
     * and the bit it clears: index n uses bit n of mask0 for n in 0 to 31, bit n − 32 of mask1 for
     * 32 to 63, and bit n − 64 of mask2 for 64 to 73. Inserting a key anywhere but at the end
     * shifts every later case, bit and constructor argument, so all of them must move together.
     */
    private val options: JsonReader.Options? =
        JsonReader.Options.of("uid", "erbanNo", "phone", "birth", "age", "nick", "onLine", "country", "countryInfo", "gender", "avatar", "label", "followNum", "fansNum", "goldNum", "diamondNum", "prettyErbanNoLevel", "hasPrettyErbanNo", "hasRegPacket", "experLevel", "experLevelPic", "charmLevel", "charmLevelPic", "growthLevel", "growthLevelPic", "carUrl", "carVggUrl", "carName", "mp4Url", "privatePhoto", "hasGoogle", "hasFaceBook", "isPassword", "isBindPhone", "wearList", "wearTitles", "medalList", "userMedalVos", "userRoles", "attention", "isNew", "ban", "visitors", "topAvatarList", "roomBlacklist", "inRoom", "taskRed", "blackListInfo", "headwearUrl", "headwearVggUrl", "headwearName", "hasVggPic", "newAccountFlag", "sweetScore", "sweetScoreIncr", "replyRewardStatus", "matchSwitch", "isManager", "visitorsTotal", "canUpdateGender", "canUpdateBirth", "playGameNum", "chance", "userDesc", "redPointCount", "userVipInfoDto", "allowTrack", "inRoomUid", "inRoomId", "inRoomType", "visitorMsg", "userWearTitleVOS", "canUpdateCountry", "statisticsList")

    /**
     * Serves uid, erbanNo and birth. It is requested for the primitive long type; if a read
     * through it ever yields null, the calling case throws unexpectedNull instead of storing it.
     * The trailing string is the field name Moshi uses when it reports a lookup problem.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(), "uid"
    )

    /**
     * Non-null String delegate for phone, nick and country. Because each of those cases throws
     * when this returns null, a present key always leaves a non-null local, which is what lets the
     * direct constructor call cast them with as String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "phone"
    )

    /**
     * Non-null Int delegate shared by age, followNum, fansNum, isNew, ban and visitors; a null
     * result makes the calling case throw.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "age"
    )

    /**
     * Non-null Boolean delegate shared by onLine, hasRegPacket, hasGoogle, hasFaceBook,
     * isPassword, isBindPhone, attention, taskRed and hasVggPic.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "onLine"
    )

    /**
     * Nullable delegates such as this one store a JSON null as null and still clear the key's bit,
     * so an explicit null replaces UserInfo's default for that parameter instead of falling back
     * to it; only an absent key keeps the default.
     */
    private val nullableCountryInfoAdapter: JsonAdapter<CountryInfo?> = moshi.adapter(
        CountryInfo::class.java,
        emptySet(), "countryInfo"
    )

    /**
     * Gender has no placeholder value, so fromJson keeps its local as Gender? and relies on this
     * case throwing on null before the direct path casts it.
     */
    private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(
        Gender::class.java,
        emptySet(), "gender"
    )

    /**
     * Requested with the UserAvatar qualifier, so Moshi resolves whatever adapter is registered
     * for that qualifier rather than the plain String adapter; avatar can therefore be read and
     * written differently from phone or nick.
     */
    private val stringAtUserAvatarAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        setOf(UserAvatar()), "avatar"
    )

    /**
     * Plain nullable String delegate for label and most optional text keys, including the car,
     * level picture, headwear name, sweetScore, playGameNum, chance and userDesc keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "label"
    )

    /**
     * Reads goldNum and diamondNum as doubles, so a JSON integer such as 5 arrives as 5.0; both
     * are non-null and throw on null.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(), "goldNum"
    )

    /**
     * javaObjectType requests the boxed Integer type, for which Moshi's standard adapter accepts
     * JSON null, unlike intAdapter above.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "prettyErbanNoLevel"
    )

    /**
     * Boxed Boolean delegate for the optional flags such as hasPrettyErbanNo, roomBlacklist,
     * isManager and allowTrack; a JSON null is kept as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "hasPrettyErbanNo"
    )

    /**
     * Qualified with GrowthImage, so growthLevelPic goes through the adapter registered for that
     * qualifier, while experLevelPic and charmLevelPic use the plain nullable String delegate.
     */
    private val nullableStringAtGrowthImageAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        setOf(GrowthImage()), "growthLevelPic"
    )

    /**
     * Types.newParameterizedType builds the List<PrivatePhoto> type, so Moshi returns a collection
     * adapter that decodes each element with the PrivatePhoto adapter.
     */
    private val nullableListOfPrivatePhotoAdapter: JsonAdapter<List<PrivatePhoto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PrivatePhoto::class.java
            ),
            emptySet(), "privatePhoto"
        )

    /**
     * One List<String> delegate serves five keys: wearList, wearTitles, medalList, userMedalVos
     * and topAvatarList.
     */
    private val nullableListOfStringAdapter: JsonAdapter<MutableList<String>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(), "wearList"
    )

    /**
     * Generic lists hold boxed values, so the element type is java.lang.Integer rather than the
     * primitive int used by intAdapter.
     */
    private val nullableListOfIntAdapter: JsonAdapter<MutableList<Int>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Integer::class.java
        ), emptySet(), "userRoles"
    )

    /**
     * Nested object delegate for the inRoom key; a null value is stored as null.
     */
    private val nullableInRoomInfoAdapter: JsonAdapter<InRoomInfo?> = moshi.adapter(
        InRoomInfo::class.java,
        emptySet(), "inRoom"
    )

    /**
     * Nested object delegate for blackListInfo; a null value is stored as null.
     */
    private val nullableUserBlackListAdapter: JsonAdapter<UserBlackList?> = moshi.adapter(
        UserBlackList::class.java,
        emptySet(), "blackListInfo"
    )

    /**
     * Only headwearUrl uses the HeadWear qualifier; headwearVggUrl and headwearName are read with
     * the plain nullable String delegate.
     */
    private val nullableStringAtHeadWearAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        setOf(HeadWear()), "headwearUrl"
    )

    /**
     * Reads and writes the JSON key userVipInfoDto; the name given here matches the UserInfo
     * property vipDetailsInfo that toJson reads.
     */
    private val nullableVipDetailsInfoAdapter: JsonAdapter<VipDetailsInfo?> = moshi.adapter(
        VipDetailsInfo::class.java,
        emptySet(), "vipDetailsInfo"
    )

    /**
     * Boxed Long delegate shared by inRoomUid and inRoomId; JSON null is kept as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "inRoomUid"
    )

    /**
     * Used only for the inRoomType key.
     */
    private val nullableRoomTypeAdapter: JsonAdapter<RoomType?> = moshi.adapter(
        RoomType::class.java,
        emptySet(), "inRoomType"
    )

    /**
     * Handles the JSON key userWearTitleVOS, whose value toJson takes from the property
     * medalWearsInfo.
     */
    private val nullableListOfMedalWearInfoAdapter: JsonAdapter<MutableList<MedalWearInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MedalWearInfo::class.java
            ),
            emptySet(), "medalWearsInfo"
        )

    /**
     * Handles the JSON key statisticsList, whose value toJson takes from the property
     * sudGameRecordList.
     */
    private val nullableListOfSUDGameRecordAdapter: JsonAdapter<MutableList<SUDGameRecord>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SUDGameRecord::class.java
            ),
            emptySet(), "sudGameRecordList"
        )

    @Volatile
    private var constructorRef: Constructor<UserInfo>? = null

    /**
     * Returns a fixed label naming the target type. The capacity 30 is the label's exact length:
     * 20 characters before the parenthesis, 1 for "(", 8 for UserInfo and 1 for ")".
     */
    override fun toString(): String {
        return buildString(30) { append("GeneratedJsonAdapter(UserInfo)") }
    }

    /**
     * Reads one JSON object and returns a new UserInfo or throws; neither branch returns null
     * despite the nullable return type. A null under a non-null key throws unexpectedNull, a
     * missing uid throws missingProperty, and unknown keys are skipped. If a key appears twice,
     * the last value wins, because its case overwrites the local and clearing an already cleared
     * bit changes nothing.
     */
    override fun fromJson(reader: JsonReader): UserInfo? {
        // Primitive locals start at zero or false only as placeholders. When their key is present
        // they are overwritten; when it is absent their bit stays set and the defaults-aware
        // constructor ignores the placeholder in favor of UserInfo's default.
        var erbanNo = 0L
        var birth = 0L
        var age = 0
        var onLine = false
        var gender: Gender? = null
        var followNum = 0
        var fansNum = 0
        var goldNum = 0.0
        var diamondNum = 0.0
        var hasRegPacket = false
        var hasGoogle = false
        var hasFaceBook = false
        var isPassword = false
        var isBindPhone = false
        var attention = false
        var isNew = 0
        var ban = 0
        var visitors = 0
        var taskRed = false
        var hasVggPic = false
        // A value of -1 has all 32 bits set, meaning every parameter starts as use-the-default.
        // Three words are needed because the 74 parameters fill 32 + 32 + 10 bits.
        var mask0 = -1
        var mask1 = -1
        var mask2 = -1
        // uid defaults to 0 in UserInfo like the others (bit 0 of mask0). A null here after the loop
        // means the key never appeared.
        var uid: Long? = null
        // Reference and boxed locals start as null. For a nullable parameter, null after the loop
        // can mean either an explicit JSON null (bit cleared, null is used) or an absent key (bit
        // set, default is used); only the mask tells these apart.
        var phone: String? = null
        var nick: String? = null
        var country: String? = null
        var countryInfo: CountryInfo? = null
        var avatar: String? = null
        var label: String? = null
        var prettyErbanNoLevel: Int? = null
        var hasPrettyErbanNo: Boolean? = null
        var experLevel: Int? = null
        var experLevelPic: String? = null
        var charmLevel: Int? = null
        var charmLevelPic: String? = null
        var growthLevel: Int? = null
        var growthLevelPic: String? = null
        var carUrl: String? = null
        var carVggUrl: String? = null
        var carName: String? = null
        var mp4Url: String? = null
        var privatePhoto: List<PrivatePhoto>? = null
        var wearList: MutableList<String>? = null
        var wearTitles: MutableList<String>? = null
        var medalList: MutableList<String>? = null
        var userMedalVos: MutableList<String>? = null
        var userRoles: MutableList<Int>? = null
        var topAvatarList: MutableList<String>? = null
        var roomBlacklist: Boolean? = null
        var inRoom: InRoomInfo? = null
        var blackListInfo: UserBlackList? = null
        var headwearUrl: String? = null
        var headwearVggUrl: String? = null
        var headwearName: String? = null
        var newAccountFlag: Boolean? = null
        var sweetScore: String? = null
        var sweetScoreIncr: String? = null
        var replyRewardStatus: Int? = null
        var matchSwitch: Int? = null
        var isManager: Boolean? = null
        var visitorsTotal: Int? = null
        var canUpdateGender: Boolean? = null
        var canUpdateBirth: Boolean? = null
        var playGameNum: String? = null
        var chance: String? = null
        var userDesc: String? = null
        var redPointCount: Int? = null
        var userVipInfoDto: VipDetailsInfo? = null
        var allowTrack: Boolean? = null
        var inRoomUid: Long? = null
        var inRoomId: Long? = null
        var inRoomType: RoomType? = null
        var visitorMsg: Boolean? = null
        var userWearTitleVOS: MutableList<MedalWearInfo>? = null
        var canUpdateCountry: Boolean? = null
        var statisticsList: MutableList<SUDGameRecord>? = null
        // Requires the next token to begin an object; a top-level JSON null or array makes the
        // reader throw here, so callers that need null support wrap this adapter with nullSafe().
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next name with the options table and returns its index, or
            // -1 without consuming the name, which is why the -1 case must skip the name before
            // skipping its value.
            when (reader.selectName(options)) {
                0 -> {
                    uid = longAdapter.fromJson(reader)
                    if (uid == null) {
                        throw Util.unexpectedNull("uid", "uid", reader)
                    }
                    // 1.inv() is -2, all bits except bit 0, so the and clears only uid's bit and
                    // leaves every other key's bit as it was.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    erbanNo = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "erbanNo", "erbanNo", reader
                    )
                    // 2.inv() clears bit 1, the bit for erbanNo (key index 1).
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "phone",
                        "phone",
                        reader
                    )
                    // 4.inv() is -5, which clears bit 2 for phone; each case clears bit (1 shl
                    // index) in the same way, for example 16.inv() for age at index 4.
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    birth = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "birth", "birth", reader
                    )
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    age = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("age", "age", reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    nick = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "nick",
                        "nick",
                        reader
                    )
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    onLine = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "onLine", "onLine", reader
                    )
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "country", "country", reader
                    )
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    // Unlike the cases above, there is no throw here: a JSON null is accepted and,
                    // because the bit is cleared anyway, it overrides any default for countryInfo.
                    countryInfo = nullableCountryInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    // A null gender throws here, so the direct path's gender as Gender cast only
                    // ever sees a value that was actually read.
                    gender = genderAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gender", "gender", reader
                    )
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    // The value passes through the UserAvatar-qualified delegate before the null
                    // check, so whatever that adapter returns is what gets stored.
                    avatar = stringAtUserAvatarAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("avatar", "avatar", reader)
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    followNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "followNum", "followNum", reader
                    )
                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    fansNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fansNum", "fansNum", reader
                    )
                    mask0 = mask0 and 8192.inv()
                }

                14 -> {
                    goldNum = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "goldNum", "goldNum", reader
                    )
                    mask0 = mask0 and 16384.inv()
                }

                15 -> {
                    diamondNum = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "diamondNum", "diamondNum", reader
                    )
                    // -32769 equals 32768.inv(), which clears bit 15 for diamondNum at index 15.
                    // From here on the masks are written as negative decimals instead of n.inv().
                    mask0 = mask0 and -32769
                }

                16 -> {
                    prettyErbanNoLevel = nullableIntAdapter.fromJson(reader)
                    // -65537 is 65536.inv(): 65536 is 1 shl 16, matching prettyErbanNoLevel at
                    // index 16.
                    mask0 = mask0 and -65537
                }

                17 -> {
                    hasPrettyErbanNo = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -131073
                }

                18 -> {
                    hasRegPacket = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasRegPacket", "hasRegPacket", reader
                    )
                    mask0 = mask0 and -262145
                }

                19 -> {
                    experLevel = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -524289
                }

                20 -> {
                    experLevelPic = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -1048577
                }

                21 -> {
                    charmLevel = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -2097153
                }

                22 -> {
                    charmLevelPic = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -4194305
                }

                23 -> {
                    growthLevel = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -8388609
                }

                24 -> {
                    growthLevelPic = nullableStringAtGrowthImageAdapter.fromJson(reader)
                    // -16777217 is (1 shl 24).inv(), clearing bit 24 for growthLevelPic at index
                    // 24.
                    mask0 = mask0 and -16777217
                }

                25 -> {
                    carUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -33554433
                }

                26 -> {
                    carVggUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -67108865
                }

                27 -> {
                    carName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -134217729
                }

                28 -> {
                    mp4Url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -268435457
                }

                29 -> {
                    privatePhoto = nullableListOfPrivatePhotoAdapter.fromJson(reader)
                    mask0 = mask0 and -536870913
                }

                30 -> {
                    hasGoogle = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasGoogle", "hasGoogle", reader
                    )
                    // -1073741825 is (1 shl 30).inv(), clearing bit 30 for hasGoogle at index 30.
                    mask0 = mask0 and -1073741825
                }

                31 -> {
                    hasFaceBook = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasFaceBook", "hasFaceBook", reader
                    )
                    // Bit 31 is the sign bit, so clearing it means an and with Int.MAX_VALUE
                    // (0x7FFFFFFF), whose bits 0 to 30 are all set. When every key from 0 to 31
                    // appears, mask0 ends at 0.
                    mask0 = mask0 and Int.MAX_VALUE
                }

                32 -> {
                    isPassword = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isPassword", "isPassword", reader
                    )
                    // Index 32 starts mask1 back at bit 0, so isPassword clears the same bit value
                    // that uid clears in mask0.
                    mask1 = mask1 and 1.inv()
                }

                33 -> {
                    isBindPhone = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isBindPhone", "isBindPhone", reader
                    )
                    mask1 = mask1 and 2.inv()
                }

                34 -> {
                    wearList = nullableListOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }

                35 -> {
                    wearTitles = nullableListOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and 8.inv()
                }

                36 -> {
                    medalList = nullableListOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and 16.inv()
                }

                37 -> {
                    userMedalVos = nullableListOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and 32.inv()
                }

                38 -> {
                    userRoles = nullableListOfIntAdapter.fromJson(reader)
                    mask1 = mask1 and 64.inv()
                }

                39 -> {
                    attention = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "attention", "attention", reader
                    )
                    mask1 = mask1 and 128.inv()
                }

                40 -> {
                    isNew = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isNew", "isNew", reader
                    )
                    mask1 = mask1 and 256.inv()
                }

                41 -> {
                    ban = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ban", "ban", reader)
                    mask1 = mask1 and 512.inv()
                }

                42 -> {
                    visitors = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "visitors", "visitors", reader
                    )
                    mask1 = mask1 and 1024.inv()
                }

                43 -> {
                    topAvatarList = nullableListOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and 2048.inv()
                }

                44 -> {
                    roomBlacklist = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 4096.inv()
                }

                45 -> {
                    inRoom = nullableInRoomInfoAdapter.fromJson(reader)
                    mask1 = mask1 and 8192.inv()
                }

                46 -> {
                    taskRed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "taskRed", "taskRed", reader
                    )
                    mask1 = mask1 and 16384.inv()
                }

                47 -> {
                    blackListInfo = nullableUserBlackListAdapter.fromJson(reader)
                    mask1 = mask1 and -32769
                }

                48 -> {
                    headwearUrl = nullableStringAtHeadWearAdapter.fromJson(reader)
                    mask1 = mask1 and -65537
                }

                49 -> {
                    headwearVggUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and -131073
                }

                50 -> {
                    headwearName = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and -262145
                }

                51 -> {
                    hasVggPic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasVggPic", "hasVggPic", reader
                    )
                    mask1 = mask1 and -524289
                }

                52 -> {
                    newAccountFlag = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and -1048577
                }

                53 -> {
                    sweetScore = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and -2097153
                }

                54 -> {
                    sweetScoreIncr = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and -4194305
                }

                55 -> {
                    replyRewardStatus = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and -8388609
                }

                56 -> {
                    matchSwitch = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and -16777217
                }

                57 -> {
                    isManager = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and -33554433
                }

                58 -> {
                    visitorsTotal = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and -67108865
                }

                59 -> {
                    canUpdateGender = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and -134217729
                }

                60 -> {
                    canUpdateBirth = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and -268435457
                }

                61 -> {
                    playGameNum = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and -536870913
                }

                62 -> {
                    chance = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and -1073741825
                }

                63 -> {
                    userDesc = nullableStringAdapter.fromJson(reader)
                    // userDesc is index 63, the last key of mask1, so, as with hasFaceBook, bit 31
                    // is cleared with Int.MAX_VALUE.
                    mask1 = mask1 and Int.MAX_VALUE
                }

                64 -> {
                    redPointCount = nullableIntAdapter.fromJson(reader)
                    // Index 64 starts mask2 at bit 0. Only bits 0 to 9 ever get cleared, for keys
                    // 64 to 73, and bits 10 to 31 stay set whatever the input.
                    mask2 = mask2 and 1.inv()
                }

                65 -> {
                    userVipInfoDto = nullableVipDetailsInfoAdapter.fromJson(reader)
                    mask2 = mask2 and 2.inv()
                }

                66 -> {
                    allowTrack = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 4.inv()
                }

                67 -> {
                    inRoomUid = nullableLongAdapter.fromJson(reader)
                    mask2 = mask2 and 8.inv()
                }

                68 -> {
                    inRoomId = nullableLongAdapter.fromJson(reader)
                    mask2 = mask2 and 16.inv()
                }

                69 -> {
                    inRoomType = nullableRoomTypeAdapter.fromJson(reader)
                    mask2 = mask2 and 32.inv()
                }

                70 -> {
                    visitorMsg = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 64.inv()
                }

                71 -> {
                    userWearTitleVOS = nullableListOfMedalWearInfoAdapter.fromJson(reader)
                    mask2 = mask2 and 128.inv()
                }

                72 -> {
                    canUpdateCountry = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 256.inv()
                }

                73 -> {
                    statisticsList = nullableListOfSUDGameRecordAdapter.fromJson(reader)
                    // statisticsList is index 73, bit 9 of mask2 (512), the highest bit any key
                    // clears.
                    mask2 = mask2 and 512.inv()
                }

                -1 -> {
                    // Drops an unrecognized key and its whole value, including any nested object
                    // or array, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. It is reached only after hasNext reports no more names, and
        // it pops the reader's nesting so the caller can continue with the enclosing value.
        reader.endObject()
        // This branch is taken only when every defaulted key appeared. mask0 and mask1 are then 0,
        // and mask2 is -1024, which is ~1023 with bits 0 to 9 cleared.
        // Example: without "label", mask0 = 2048, so the object is built reflectively instead.
        if (mask0 == 0 && mask1 == 0 && mask2 == -1024) {
            // With every bit clear, no default is needed, so the public constructor is called
            // directly with no reflection. The as casts cannot fail here: each cast local is
            // non-null because its key appeared and its case throws on null.
            return UserInfo(
                uid?:throw Util.missingProperty("uid", "uid", reader),
                erbanNo,
                phone as String,
                birth,
                age,
                nick as String,
                onLine,
                country as String,
                countryInfo,
                gender as Gender,
                avatar as String,
                label,
                followNum,
                fansNum,
                goldNum,
                diamondNum,
                prettyErbanNoLevel,
                hasPrettyErbanNo,
                hasRegPacket,
                experLevel,
                experLevelPic,
                charmLevel,
                charmLevelPic,
                growthLevel,
                growthLevelPic,
                carUrl,
                carVggUrl,
                carName,
                mp4Url,
                privatePhoto,
                hasGoogle,
                hasFaceBook,
                isPassword,
                isBindPhone,
                wearList,
                wearTitles,
                medalList,
                userMedalVos,
                userRoles,
                attention,
                isNew,
                ban,
                visitors,
                topAvatarList,
                roomBlacklist,
                inRoom,
                taskRed,
                blackListInfo,
                headwearUrl,
                headwearVggUrl,
                headwearName,
                hasVggPic,
                newAccountFlag,
                sweetScore,
                sweetScoreIncr,
                replyRewardStatus,
                matchSwitch,
                isManager,
                visitorsTotal,
                canUpdateGender,
                canUpdateBirth,
                playGameNum,
                chance,
                userDesc,
                redPointCount,
                userVipInfoDto,
                allowTrack,
                inRoomUid,
                inRoomId,
                inRoomType,
                visitorMsg,
                userWearTitleVOS,
                canUpdateCountry,
                statisticsList
            )
        } else {
            // Reached when at least one key was absent. The masks tell UserInfo's defaults-aware
            // constructor which arguments to replace with defaults. For example, if only "chance"
            // (index 62) is missing, mask0 is 0, mask1 is 1 shl 30 and mask2 is -1024, so only
            // chance takes its default.
            @Suppress("UNCHECKED_CAST") var localConstructor: Constructor<UserInfo>? =
                constructorRef
            if (localConstructor == null) {
                // The parameter list must match UserInfo's defaults-aware constructor exactly:
                // non-null Long, Int, Double and Boolean parameters appear as primitive types,
                // nullable ones as boxed types, then one Int per mask and the marker class. A
                // mismatch makes getDeclaredConstructor throw NoSuchMethodException on the first
                // parse that misses a key, while complete objects still take the direct path.
                localConstructor =
                    UserInfo::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        Long::class.javaPrimitiveType,
                        Integer.TYPE,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        CountryInfo::class.java,
                        Gender::class.java,
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        Integer.TYPE,
                        java.lang.Double.TYPE,
                        java.lang.Double.TYPE,
                        Integer::class.java,
                        Boolean::class.javaObjectType,
                        java.lang.Boolean.TYPE,
                        Integer::class.java,
                        String::class.java,
                        Integer::class.java,
                        String::class.java,
                        Integer::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        java.lang.Boolean.TYPE,
                        java.lang.Boolean.TYPE,
                        java.lang.Boolean.TYPE,
                        java.lang.Boolean.TYPE,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        java.lang.Boolean.TYPE,
                        Integer.TYPE,
                        Integer.TYPE,
                        Integer.TYPE,
                        List::class.java,
                        Boolean::class.javaObjectType,
                        InRoomInfo::class.java,
                        java.lang.Boolean.TYPE,
                        UserBlackList::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        java.lang.Boolean.TYPE,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Integer::class.java,
                        Integer::class.java,
                        Boolean::class.javaObjectType,
                        Integer::class.java,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Integer::class.java,
                        VipDetailsInfo::class.java,
                        Boolean::class.javaObjectType,
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        RoomType::class.java,
                        Boolean::class.javaObjectType,
                        List::class.java,
                        Boolean::class.javaObjectType,
                        List::class.java,
                        Integer.TYPE,
                        Integer.TYPE,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                // Stores the looked-up constructor so later incomplete objects skip the reflective
                // lookup and go straight to newInstance.
                constructorRef = localConstructor
            }
            // Arguments are passed in constructor order, then the three masks, then null for the
            // marker parameter. Placeholders such as erbanNo = 0 or phone = null are passed for
            // absent keys and ignored where their bit is set. Exceptions thrown inside UserInfo's
            // initialization arrive wrapped in InvocationTargetException, unlike on the direct
            // path.
            return localConstructor!!.newInstance(
                uid ?: throw Util.missingProperty(
                    "uid", "uid", reader
                ),
                erbanNo,
                phone,
                birth,
                age,
                nick,
                onLine,
                country,
                countryInfo,
                gender,
                avatar,
                label,
                followNum,
                fansNum,
                goldNum,
                diamondNum,
                prettyErbanNoLevel,
                hasPrettyErbanNo,
                hasRegPacket,
                experLevel,
                experLevelPic,
                charmLevel,
                charmLevelPic,
                growthLevel,
                growthLevelPic,
                carUrl,
                carVggUrl,
                carName,
                mp4Url,
                privatePhoto,
                hasGoogle,
                hasFaceBook,
                isPassword,
                isBindPhone,
                wearList,
                wearTitles,
                medalList,
                userMedalVos,
                userRoles,
                attention,
                isNew,
                ban,
                visitors,
                topAvatarList,
                roomBlacklist,
                inRoom,
                taskRed,
                blackListInfo,
                headwearUrl,
                headwearVggUrl,
                headwearName,
                hasVggPic,
                newAccountFlag,
                sweetScore,
                sweetScoreIncr,
                replyRewardStatus,
                matchSwitch,
                isManager,
                visitorsTotal,
                canUpdateGender,
                canUpdateBirth,
                playGameNum,
                chance,
                userDesc,
                redPointCount,
                userVipInfoDto,
                allowTrack,
                inRoomUid,
                inRoomId,
                inRoomType,
                visitorMsg,
                userWearTitleVOS,
                canUpdateCountry,
                statisticsList,
                mask0,
                mask1,
                mask2,
                null
            )
        }
    }

    /**
     * Writes all 74 keys in the same order as the options table, each through the same delegate
     * that fromJson uses for that key. Whether keys with null values appear in the output depends
     * on the writer's serializeNulls setting, because Moshi's JsonWriter drops a name whose value
     * is null unless that flag is on.
     */
    override fun toJson(writer: JsonWriter, value_: UserInfo?) {
        // A null UserInfo is rejected rather than written; wrapping the adapter with nullSafe()
        // makes it write JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        longAdapter.toJson(writer, value_.uid)
        writer.name("erbanNo")
        longAdapter.toJson(writer, value_.erbanNo)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("birth")
        longAdapter.toJson(writer, value_.birth)
        writer.name("age")
        intAdapter.toJson(writer, value_.age)
        writer.name("nick")
        stringAdapter.toJson(writer, value_.nick)
        writer.name("onLine")
        booleanAdapter.toJson(writer, value_.onLine)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("countryInfo")
        nullableCountryInfoAdapter.toJson(writer, value_.countryInfo)
        writer.name("gender")
        genderAdapter.toJson(writer, value_.gender)
        writer.name("avatar")
        // Written through the UserAvatar-qualified delegate, so the JSON text comes from that
        // adapter's toJson, not from the plain string writer.
        stringAtUserAvatarAdapter.toJson(writer, value_.avatar)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("followNum")
        intAdapter.toJson(writer, value_.followNum)
        writer.name("fansNum")
        intAdapter.toJson(writer, value_.fansNum)
        writer.name("goldNum")
        // goldNum and diamondNum are written as doubles, so a value read from 5 is written back as
        // 5.0.
        doubleAdapter.toJson(writer, value_.goldNum)
        writer.name("diamondNum")
        doubleAdapter.toJson(writer, value_.diamondNum)
        writer.name("prettyErbanNoLevel")
        nullableIntAdapter.toJson(writer, value_.prettyErbanNoLevel)
        writer.name("hasPrettyErbanNo")
        nullableBooleanAdapter.toJson(writer, value_.hasPrettyErbanNo)
        writer.name("hasRegPacket")
        booleanAdapter.toJson(writer, value_.hasRegPacket)
        writer.name("experLevel")
        nullableIntAdapter.toJson(writer, value_.experLevel)
        writer.name("experLevelPic")
        nullableStringAdapter.toJson(writer, value_.experLevelPic)
        writer.name("charmLevel")
        nullableIntAdapter.toJson(writer, value_.charmLevel)
        writer.name("charmLevelPic")
        nullableStringAdapter.toJson(writer, value_.charmLevelPic)
        writer.name("growthLevel")
        nullableIntAdapter.toJson(writer, value_.growthLevel)
        writer.name("growthLevelPic")
        nullableStringAtGrowthImageAdapter.toJson(writer, value_.growthLevelPic)
        writer.name("carUrl")
        nullableStringAdapter.toJson(writer, value_.carUrl)
        writer.name("carVggUrl")
        nullableStringAdapter.toJson(writer, value_.carVggUrl)
        writer.name("carName")
        nullableStringAdapter.toJson(writer, value_.carName)
        writer.name("mp4Url")
        nullableStringAdapter.toJson(writer, value_.mp4Url)
        writer.name("privatePhoto")
        // The list delegate writes a JSON array with each element encoded by the PrivatePhoto
        // adapter, or a null value when the property is null.
        nullableListOfPrivatePhotoAdapter.toJson(writer, value_.privatePhoto)
        writer.name("hasGoogle")
        booleanAdapter.toJson(writer, value_.hasGoogle)
        writer.name("hasFaceBook")
        booleanAdapter.toJson(writer, value_.hasFaceBook)
        writer.name("isPassword")
        booleanAdapter.toJson(writer, value_.isPassword)
        writer.name("isBindPhone")
        booleanAdapter.toJson(writer, value_.isBindPhone)
        writer.name("wearList")
        nullableListOfStringAdapter.toJson(writer, value_.wearList)
        writer.name("wearTitles")
        nullableListOfStringAdapter.toJson(writer, value_.wearTitles)
        writer.name("medalList")
        nullableListOfStringAdapter.toJson(writer, value_.medalList)
        writer.name("userMedalVos")
        nullableListOfStringAdapter.toJson(writer, value_.userMedalVos)
        writer.name("userRoles")
        nullableListOfIntAdapter.toJson(writer, value_.userRoles)
        writer.name("attention")
        booleanAdapter.toJson(writer, value_.attention)
        writer.name("isNew")
        intAdapter.toJson(writer, value_.isNew)
        writer.name("ban")
        intAdapter.toJson(writer, value_.ban)
        writer.name("visitors")
        intAdapter.toJson(writer, value_.visitors)
        writer.name("topAvatarList")
        nullableListOfStringAdapter.toJson(writer, value_.topAvatarList)
        writer.name("roomBlacklist")
        nullableBooleanAdapter.toJson(writer, value_.roomBlacklist)
        writer.name("inRoom")
        nullableInRoomInfoAdapter.toJson(writer, value_.inRoom)
        writer.name("taskRed")
        booleanAdapter.toJson(writer, value_.taskRed)
        writer.name("blackListInfo")
        nullableUserBlackListAdapter.toJson(writer, value_.blackListInfo)
        writer.name("headwearUrl")
        nullableStringAtHeadWearAdapter.toJson(writer, value_.headwearUrl)
        writer.name("headwearVggUrl")
        nullableStringAdapter.toJson(writer, value_.headwearVggUrl)
        writer.name("headwearName")
        nullableStringAdapter.toJson(writer, value_.headwearName)
        writer.name("hasVggPic")
        booleanAdapter.toJson(writer, value_.hasVggPic)
        writer.name("newAccountFlag")
        // The key and the property names differ here: newAccountFlag is written from
        // newestAccountFlag. Renaming either side means keeping fromJson's options entry, its
        // local and this name in step.
        nullableBooleanAdapter.toJson(writer, value_.newestAccountFlag)
        writer.name("sweetScore")
        nullableStringAdapter.toJson(writer, value_.sweetScore)
        writer.name("sweetScoreIncr")
        nullableStringAdapter.toJson(writer, value_.sweetScoreIncr)
        writer.name("replyRewardStatus")
        nullableIntAdapter.toJson(writer, value_.replyRewardStatus)
        writer.name("matchSwitch")
        nullableIntAdapter.toJson(writer, value_.matchSwitch)
        writer.name("isManager")
        nullableBooleanAdapter.toJson(writer, value_.isManager)
        writer.name("visitorsTotal")
        nullableIntAdapter.toJson(writer, value_.visitorsTotal)
        writer.name("canUpdateGender")
        nullableBooleanAdapter.toJson(writer, value_.canUpdateGender)
        writer.name("canUpdateBirth")
        nullableBooleanAdapter.toJson(writer, value_.canUpdateBirth)
        writer.name("playGameNum")
        nullableStringAdapter.toJson(writer, value_.playGameNum)
        writer.name("chance")
        nullableStringAdapter.toJson(writer, value_.chance)
        writer.name("userDesc")
        nullableStringAdapter.toJson(writer, value_.userDesc)
        writer.name("redPointCount")
        nullableIntAdapter.toJson(writer, value_.redPointCount)
        writer.name("userVipInfoDto")
        // The key userVipInfoDto is written from the property vipDetailsInfo, the same name used
        // when its delegate was requested.
        nullableVipDetailsInfoAdapter.toJson(writer, value_.vipDetailsInfo)
        writer.name("allowTrack")
        nullableBooleanAdapter.toJson(writer, value_.allowTrack)
        writer.name("inRoomUid")
        nullableLongAdapter.toJson(writer, value_.inRoomUid)
        writer.name("inRoomId")
        nullableLongAdapter.toJson(writer, value_.inRoomId)
        writer.name("inRoomType")
        nullableRoomTypeAdapter.toJson(writer, value_.inRoomType)
        writer.name("visitorMsg")
        // The key visitorMsg is written from the property hasNewVisitor.
        nullableBooleanAdapter.toJson(writer, value_.hasNewVisitor)
        writer.name("userWearTitleVOS")
        // The key userWearTitleVOS is written from medalWearsInfo, the name used when the
        // MedalWearInfo list delegate was requested.
        nullableListOfMedalWearInfoAdapter.toJson(writer, value_.medalWearsInfo)
        writer.name("canUpdateCountry")
        nullableBooleanAdapter.toJson(writer, value_.canUpdateCountry)
        writer.name("statisticsList")
        // The key statisticsList is written from sudGameRecordList, the last of the five keys
        // whose JSON name differs from the property name.
        nullableListOfSUDGameRecordAdapter.toJson(writer, value_.sudGameRecordList)
        // Closes the object begun above. Each name written before it is followed by exactly one
        // value call, which JsonWriter requires before the object can be closed.
        writer.endObject()
    }
}
