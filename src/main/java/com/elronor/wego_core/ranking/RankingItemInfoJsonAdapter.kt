/*
 * Converts RankingItemInfo objects to and from JSON with Moshi, reading each known key through a
 * per-type delegate adapter and skipping unknown keys. fromJson collects values into locals and
 * records in a bit mask which constructor properties appeared. When all 28 appeared it calls the
 * primary constructor; otherwise it calls a reflectively found constructor that fills the missing
 * ones from their declared defaults. topList is not a constructor parameter, so it is assigned
 * afterwards, and only if its key was read. toJson writes every property back under the same key
 * names, and the reflective constructor is looked up once and cached in a field shared by all
 * calls.
 */
package com.elronor.wego_core.ranking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elronor.wego_core.medal.MedalWearInfo
import com.elronor.wego_core.user.bean.Gender
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.elronor.wego_core.moshi.anno.GrowthImage
import com.elronor.wego_core.moshi.anno.HeadWear
import com.elronor.wego_core.moshi.anno.LevelImage
import com.elronor.wego_core.moshi.anno.NationalFlag
import com.elronor.wego_core.moshi.anno.UserAvatar
import com.elronor.wego_core.moshi.anno.VipIconImage

/**
 * All delegate adapters are requested from Moshi when this adapter is constructed, so the lookups
 * happen once per instance rather than on every read or write.
 */
class RankingItemInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RankingItemInfo>() {

    override fun toString() = buildString(37) { append("GeneratedJsonAdapter(RankingItemInfo)") }

    /**
     * Each name's position is the index selectName returns, and fromJson's branch and mask bit
     * depend on it. For example, "gender" is index 7, so its branch clears bit 1 shl 7 = 0x80.
     * Reordering, inserting or removing a name shifts every later branch and bit.
     * "userWearTitleVOS" is the JSON key for the medalWearsInfo property.
     */
    private val options = JsonReader.Options.of("uid", "type", "age", "erbanNo", "avatar", "countryIcon",
            "nick", "gender", "rank", "goldValue", "diffValue", "distance", "experLevel", "experLevelPic",
            "charmLevel", "charmLevelPic", "growthLevel", "growthLevelPic", "roomOpenFlag", "itemType",
            "headwearUrl", "headwearVggUrl", "vipId", "vipIcon", "vipGradeUrl", "userWearTitleVOS",
            "prettyErbanNoLevel", "hasPrettyErbanNo", "topList")

    /**
     * This adapter and the Int, Double and Boolean ones use primitive types for non-nullable
     * properties; fromJson turns a null result from them into an unexpectedNull error naming the
     * property.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "uid")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "type")
    /**
     * Boxed Int adapter, so a JSON null becomes a Kotlin null. It is shared by age, experLevel,
     * charmLevel, growthLevel, vipId and prettyErbanNoLevel.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "age")
    /**
     * Qualified String adapters are resolved by their annotation, so these keys go through
     * whatever adapter Moshi has for that qualifier instead of the plain String one. LevelImage
     * serves both experLevelPic and charmLevelPic, and VipIconImage serves both vipIcon and
     * vipGradeUrl.
     */
    private val nullableStringAtUserAvatarAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(UserAvatar()), "avatar")
    private val nullableStringAtNationalFlagAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(NationalFlag()), "countryIcon")
    /**
     * Unqualified String adapter shared by nick, diffValue and headwearVggUrl.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nick")
    private val nullableGenderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java, emptySet(), "gender")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "goldValue")
    /**
     * Unlike goldValue above, distance uses the primitive adapter, so an explicit JSON null for it
     * is rejected rather than stored.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "distance")
    private val nullableStringAtLevelImageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(LevelImage()), "experLevelPic")
    private val nullableStringAtGrowthImageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(GrowthImage()), "growthLevelPic")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "roomOpenFlag")
    private val nullableStringAtHeadWearAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(HeadWear()), "headwearUrl")
    private val nullableStringAtVipIconImageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(VipIconImage()), "vipIcon")
    /**
     * Types.newParameterizedType builds the full List<MedalWearInfo> type so Moshi can supply an
     * adapter that also converts each element.
     */
    private val nullableListOfMedalWearInfoAdapter: JsonAdapter<List<MedalWearInfo>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, MedalWearInfo::class.java), emptySet(), "medalWearsInfo")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasPrettyErbanNo")
    /**
     * The elements are RankingItemInfo again, so each nested topList entry is parsed by a
     * RankingItemInfo adapter from the same Moshi, recursing as deep as the JSON nests.
     */
    private val nullableListOfRankingItemInfoAdapter: JsonAdapter<List<RankingItemInfo>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, RankingItemInfo::class.java), emptySet(), "topList")

    @Volatile
    private var constructorRef: Constructor<RankingItemInfo>? = null

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value. The initial
     * zeros and nulls below only stand in for absent keys, because the mask then makes the
     * constructor use the declared defaults instead.
     */
    override fun fromJson(reader: JsonReader): RankingItemInfo {
        var uid: Long =  0L
        var type: Int =  0
        var age: Int? =  null
        var erbanNo: Long =  0L
        var avatar: String? =  null
        var countryIcon: String? =  null
        var nick: String? =  null
        var gender: Gender? =  null
        var rank: Int =  0
        var goldValue: Double? =  null
        var diffValue: String? =  null
        var distance: Double =  0.0
        var experLevel: Int? =  null
        var experLevelPic: String? =  null
        var charmLevel: Int? =  null
        var charmLevelPic: String? =  null
        var growthLevel: Int? =  null
        var growthLevelPic: String? =  null
        var roomOpenFlag: Boolean =  false
        var itemType: Int =  0
        var headwearUrl: String? =  null
        var headwearVggUrl: String? =  null
        var vipId: Int? =  null
        var vipIcon: String? =  null
        var vipGradeUrl: String? =  null
        var medalWearsInfo: List<MedalWearInfo>? =  null
        var prettyErbanNoLevel: Int? =  null
        var hasPrettyErbanNo: Boolean? =  null
        var topList: List<RankingItemInfo>? =  null
        // topList has its own flag rather than a mask bit because it is not a constructor
        // parameter. The flag tells an explicit JSON null apart from an absent key.
        var topListSet = false
        // Starts with all 32 bits set. The branch for key index i clears bit i, so after parsing,
        // any still-set bit among the low 28 marks a property whose key never appeared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value are consumed so the reader stays positioned at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // uid is a primitive Long, so a JSON null fails here. The same guard protects
                    // type, erbanNo, rank, distance, roomOpenFlag and itemType.
                    uid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                    // 1.inv() has every bit set except bit 0, so the AND clears only uid's bit and
                    // leaves the others as they were.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // A JSON null is stored as null and still clears the bit, so an explicit null
                    // overrides the declared default while an absent key keeps it.
                    age = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    erbanNo = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("erbanNo", "erbanNo", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    avatar = nullableStringAtUserAvatarAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    countryIcon = nullableStringAtNationalFlagAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    nick = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    gender = nullableGenderAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    rank = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rank", "rank", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    goldValue = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    diffValue = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    distance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance", "distance", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    experLevel = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    experLevelPic = nullableStringAtLevelImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    charmLevel = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    charmLevelPic = nullableStringAtLevelImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    growthLevel = nullableIntAdapter.fromJson(reader)
                    // From index 16 on, the masks continue as 1 shl i; growthLevel at index 16
                    // clears 0x00010000.
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    growthLevelPic = nullableStringAtGrowthImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {
                    roomOpenFlag = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomOpenFlag", "roomOpenFlag", reader)
                    mask0 = mask0 and 0x00040000.inv()
                }
                19 -> {
                    itemType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemType", "itemType", reader)
                    mask0 = mask0 and 0x00080000.inv()
                }
                20 -> {
                    headwearUrl = nullableStringAtHeadWearAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00100000.inv()
                }
                21 -> {
                    headwearVggUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00200000.inv()
                }
                22 -> {
                    vipId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00400000.inv()
                }
                23 -> {
                    vipIcon = nullableStringAtVipIconImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00800000.inv()
                }
                24 -> {
                    vipGradeUrl = nullableStringAtVipIconImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01000000.inv()
                }
                25 -> {
                    // Index 25 corresponds to the "userWearTitleVOS" key, yet the value lands in
                    // medalWearsInfo and clears bit 25.
                    medalWearsInfo = nullableListOfMedalWearInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02000000.inv()
                }
                26 -> {
                    prettyErbanNoLevel = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04000000.inv()
                }
                27 -> {
                    hasPrettyErbanNo = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08000000.inv()
                }
                28 -> {
                    // No mask bit is cleared here; the flag records that the key was present even
                    // when its value is null.
                    topList = nullableListOfRankingItemInfoAdapter.fromJson(reader)
                    topListSet = true
                }
            }
        }
        reader.endObject()

        // The volatile field is read once into a local, so the rest of this call works with a
        // single value.
        val localConstructor: Constructor<RankingItemInfo>? = constructorRef
        // Every constructor property was present, so the primary constructor can be used directly.
        val result = if (mask0 == 0xf0000000.toInt()) {
            // Reaching this branch needs mask0 to equal 0xF0000000. Clearing bits 0 through 27
            // from -1 leaves only the top four bits set, which is that value as an Int. topList is
            // absent from the arguments because it is assigned below.
            RankingItemInfo(
                    uid = uid,
                    type = type,
                    age = age,
                    erbanNo = erbanNo,
                    avatar = avatar,
                    countryIcon = countryIcon,
                    nick = nick,
                    gender = gender,
                    rank = rank,
                    goldValue = goldValue,
                    diffValue = diffValue,
                    distance = distance,
                    experLevel = experLevel,
                    experLevelPic = experLevelPic,
                    charmLevel = charmLevel,
                    charmLevelPic = charmLevelPic,
                    growthLevel = growthLevel,
                    growthLevelPic = growthLevelPic,
                    roomOpenFlag = roomOpenFlag,
                    itemType = itemType,
                    headwearUrl = headwearUrl,
                    headwearVggUrl = headwearVggUrl,
                    vipId = vipId,
                    vipIcon = vipIcon,
                    vipGradeUrl = vipGradeUrl,
                    medalWearsInfo = medalWearsInfo,
                    prettyErbanNoLevel = prettyErbanNoLevel,
                    hasPrettyErbanNo = hasPrettyErbanNo
            )
        } else {
            // The type list must match the constructor parameters in order, followed by an Int for
            // the mask and the defaults marker. A mismatch surfaces only at runtime, as
            // NoSuchMethodException.
            val constructor = localConstructor
                    ?: RankingItemInfo::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaObjectType, Long::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, Gender::class.java, Int::class.javaPrimitiveType, Double::class.javaObjectType,
                    String::class.java, Double::class.javaPrimitiveType, Int::class.javaObjectType, String::class.java,
                    Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, String::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    Int::class.javaObjectType, String::class.java, String::class.java, List::class.java, Int::class.javaObjectType,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Storing the constructor lets later calls skip the reflective lookup.
                        constructorRef = it }

            // Arguments follow the same order as the parameter types. mask0 tells the constructor
            // which parameters to replace with their defaults. For example, if only "uid" and
            // "nick" were read, bits 0 and 6 are clear and every other parameter takes its
            // default. The trailing null fills the marker slot.
            constructor.newInstance(uid, type, age, erbanNo, avatar, countryIcon, nick, gender, rank, goldValue, diffValue,
                    distance, experLevel, experLevelPic, charmLevel, charmLevelPic, growthLevel, growthLevelPic,
                    roomOpenFlag, itemType, headwearUrl, headwearVggUrl, vipId, vipIcon, vipGradeUrl, medalWearsInfo,
                    prettyErbanNoLevel, hasPrettyErbanNo, mask0, null)
        }
        // topList is a mutable property outside the constructor, so it is assigned after
        // construction. When the key was absent, the new object keeps whatever initial value its
        // class gives it.
        if (topListSet) {
            result.topList = topList
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: RankingItemInfo?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Keys are written with the same spelling as the options list, so fromJson can read this
        // output back.
        writer.beginObject()
        writer.name("uid")
        longAdapter.toJson(writer, value_.uid)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("age")
        // Null values are passed to the writer as null; with Moshi's default writer settings the
        // name is then dropped unless serializeNulls is enabled.
        nullableIntAdapter.toJson(writer, value_.age)
        writer.name("erbanNo")
        longAdapter.toJson(writer, value_.erbanNo)
        writer.name("avatar")
        nullableStringAtUserAvatarAdapter.toJson(writer, value_.avatar)
        writer.name("countryIcon")
        nullableStringAtNationalFlagAdapter.toJson(writer, value_.countryIcon)
        writer.name("nick")
        nullableStringAdapter.toJson(writer, value_.nick)
        writer.name("gender")
        nullableGenderAdapter.toJson(writer, value_.gender)
        writer.name("rank")
        intAdapter.toJson(writer, value_.rank)
        writer.name("goldValue")
        nullableDoubleAdapter.toJson(writer, value_.goldValue)
        writer.name("diffValue")
        nullableStringAdapter.toJson(writer, value_.diffValue)
        writer.name("distance")
        doubleAdapter.toJson(writer, value_.distance)
        writer.name("experLevel")
        nullableIntAdapter.toJson(writer, value_.experLevel)
        writer.name("experLevelPic")
        nullableStringAtLevelImageAdapter.toJson(writer, value_.experLevelPic)
        writer.name("charmLevel")
        nullableIntAdapter.toJson(writer, value_.charmLevel)
        writer.name("charmLevelPic")
        nullableStringAtLevelImageAdapter.toJson(writer, value_.charmLevelPic)
        writer.name("growthLevel")
        nullableIntAdapter.toJson(writer, value_.growthLevel)
        writer.name("growthLevelPic")
        nullableStringAtGrowthImageAdapter.toJson(writer, value_.growthLevelPic)
        writer.name("roomOpenFlag")
        booleanAdapter.toJson(writer, value_.roomOpenFlag)
        writer.name("itemType")
        intAdapter.toJson(writer, value_.itemType)
        writer.name("headwearUrl")
        nullableStringAtHeadWearAdapter.toJson(writer, value_.headwearUrl)
        writer.name("headwearVggUrl")
        nullableStringAdapter.toJson(writer, value_.headwearVggUrl)
        writer.name("vipId")
        nullableIntAdapter.toJson(writer, value_.vipId)
        writer.name("vipIcon")
        nullableStringAtVipIconImageAdapter.toJson(writer, value_.vipIcon)
        writer.name("vipGradeUrl")
        nullableStringAtVipIconImageAdapter.toJson(writer, value_.vipGradeUrl)
        writer.name("userWearTitleVOS")
        // Written under "userWearTitleVOS", matching index 25 of options, not under the property
        // name.
        nullableListOfMedalWearInfoAdapter.toJson(writer, value_.medalWearsInfo)
        writer.name("prettyErbanNoLevel")
        nullableIntAdapter.toJson(writer, value_.prettyErbanNoLevel)
        writer.name("hasPrettyErbanNo")
        nullableBooleanAdapter.toJson(writer, value_.hasPrettyErbanNo)
        writer.name("topList")
        // Each element is written through the RankingItemInfo list adapter, which uses a
        // RankingItemInfo adapter for every nested item, including their own topList entries.
        nullableListOfRankingItemInfoAdapter.toJson(writer, value_.topList)
        writer.endObject()
    }
}
