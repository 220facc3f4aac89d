/*
 * Holds one row of a ranking list, decoded from JSON by a Moshi-generated adapter, with
 * constructor defaults filling in any field the payload leaves out. As a MultiItemEntity it
 * reports itemType, which a list adapter can use to pick a row layout; the companion defines the
 * two type values, and items start as TYPE_NORMAL. The hand-written equals, hashCode and toString
 * cover the constructor properties only, so diffing and logging ignore the body property topList.
 */
package com.elronor.wego_core.ranking

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.medal.MedalWearInfo
import com.elronor.wego_core.moshi.anno.GrowthImage
import com.elronor.wego_core.moshi.anno.HeadWear
import com.elronor.wego_core.moshi.anno.LevelImage
import com.elronor.wego_core.moshi.anno.NationalFlag
import com.elronor.wego_core.moshi.anno.UserAvatar
import com.elronor.wego_core.moshi.anno.VipIconImage
import com.elronor.wego_core.user.bean.Gender

@JsonClass(generateAdapter = true)
data class RankingItemInfo(
    var uid: Long = 0,
    val type: Int = 0,
    var age: Int? = 0,
    val erbanNo: Long = 0,
    @UserAvatar
    val avatar: String? = null,
    @NationalFlag
    var countryIcon: String? = null,
    val nick: String? = null,
    val gender: Gender? = Gender.Female,
    val rank: Int = 0,
    var goldValue: Double? = 0.0,
    var diffValue: String? = null,
    val distance: Double = 0.0,
    val experLevel: Int? = 0,
    @LevelImage
    val experLevelPic: String? = null,
    val charmLevel: Int? = 0,
    @LevelImage
    val charmLevelPic: String? = null,
    var growthLevel: Int? = 0,
    @GrowthImage
    var growthLevelPic: String? = null,
    val roomOpenFlag: Boolean = false, //在房间
    override var itemType: Int = TYPE_NORMAL,
    @HeadWear
    val headwearUrl: String? = null,
    var headwearVggUrl: String? = null,
    val vipId: Int? = 0,
    @VipIconImage
    val vipIcon: String? = null,
    @VipIconImage
    val vipGradeUrl: String? = null,
    @Json(name = "userWearTitleVOS")
    var medalWearsInfo: List<MedalWearInfo>? = null,
    var prettyErbanNoLevel: Int? = null,
    var hasPrettyErbanNo: Boolean? = false
) : MultiItemEntity {

    /**
     * Declared in the body rather than the constructor, so equals, hashCode and toString leave it
     * out. Two items that differ only in topList compare equal and hash alike.
     */
    var topList: List<RankingItemInfo>? = null

    /**
     * Checks each constructor property in declaration order and returns false at the first
     * mismatch; a nullable field matches when both sides are null.
     */
    override fun equals(other: Any?): Boolean {
        // The same reference skips every field check.
        if (this === other) {
            return true
        }
        // Null or any other type is never equal.
        if (other !is RankingItemInfo) {
            return false
        }
        if (uid != other.uid) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (age != other.age) {
            return false
        }
        if (erbanNo != other.erbanNo) {
            return false
        }
        if (avatar != other.avatar) {
            return false
        }
        if (countryIcon != other.countryIcon) {
            return false
        }
        if (nick != other.nick) {
            return false
        }
        if (gender != other.gender) {
            return false
        }
        if (rank != other.rank) {
            return false
        }
        if (goldValue != other.goldValue) {
            return false
        }
        if (diffValue != other.diffValue) {
            return false
        }
        // Double.compare is used here instead of ==, so NaN equals NaN and 0.0 differs from -0.0.
        // This matches how distance.hashCode() treats those values.
        if (java.lang.Double.compare(distance, other.distance) != 0) {
            return false
        }
        if (experLevel != other.experLevel) {
            return false
        }
        if (experLevelPic != other.experLevelPic) {
            return false
        }
        if (charmLevel != other.charmLevel) {
            return false
        }
        if (charmLevelPic != other.charmLevelPic) {
            return false
        }
        if (growthLevel != other.growthLevel) {
            return false
        }
        if (growthLevelPic != other.growthLevelPic) {
            return false
        }
        if (roomOpenFlag != other.roomOpenFlag) {
            return false
        }
        // itemType takes part in equality, so a header row and a normal row with identical data
        // are unequal.
        if (itemType != other.itemType) {
            return false
        }
        if (headwearUrl != other.headwearUrl) {
            return false
        }
        if (headwearVggUrl != other.headwearVggUrl) {
            return false
        }
        if (vipId != other.vipId) {
            return false
        }
        if (vipIcon != other.vipIcon) {
            return false
        }
        if (vipGradeUrl != other.vipGradeUrl) {
            return false
        }
        if (medalWearsInfo != other.medalWearsInfo) {
            return false
        }
        if (prettyErbanNoLevel != other.prettyErbanNoLevel) {
            return false
        }
        if (hasPrettyErbanNo != other.hasPrettyErbanNo) {
            return false
        }
        return true
    }

    /**
     * Folds the same fields as equals, in the same order, by multiplying the running result by 31
     * before adding each field's hash; null adds 0. For example, with uid = 5 the start is 5, and
     * with type = 0 the next step gives 31 * 5 + 0 = 155.
     */
    override fun hashCode(): Int {
        var result = uid.hashCode()
        // Int fields (type, rank, itemType) are added as their own value.
        result = 31 * result + type
        result = 31 * result + (age?.hashCode() ?: 0)
        result = 31 * result + erbanNo.hashCode()
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + (countryIcon?.hashCode() ?: 0)
        result = 31 * result + (nick?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + rank
        result = 31 * result + (goldValue?.hashCode() ?: 0)
        result = 31 * result + (diffValue?.hashCode() ?: 0)
        result = 31 * result + distance.hashCode()
        result = 31 * result + (experLevel?.hashCode() ?: 0)
        result = 31 * result + (experLevelPic?.hashCode() ?: 0)
        result = 31 * result + (charmLevel?.hashCode() ?: 0)
        result = 31 * result + (charmLevelPic?.hashCode() ?: 0)
        result = 31 * result + (growthLevel?.hashCode() ?: 0)
        result = 31 * result + (growthLevelPic?.hashCode() ?: 0)
        // The Boolean adds 1 for true and 0 for false.
        result = 31 * result + (if (roomOpenFlag) 1 else 0)
        result = 31 * result + itemType
        result = 31 * result + (headwearUrl?.hashCode() ?: 0)
        result = 31 * result + (headwearVggUrl?.hashCode() ?: 0)
        result = 31 * result + (vipId?.hashCode() ?: 0)
        result = 31 * result + (vipIcon?.hashCode() ?: 0)
        result = 31 * result + (vipGradeUrl?.hashCode() ?: 0)
        result = 31 * result + (medalWearsInfo?.hashCode() ?: 0)
        result = 31 * result + (prettyErbanNoLevel?.hashCode() ?: 0)
        result = 31 * result + (hasPrettyErbanNo?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every constructor property in declaration order; topList is not printed.
     */
    override fun toString(): String {
        return "RankingItemInfo(uid=$uid, type=$type, age=$age, erbanNo=$erbanNo, avatar=$avatar, countryIcon=$countryIcon, nick=$nick, gender=$gender, rank=$rank, goldValue=$goldValue, diffValue=$diffValue, distance=$distance, experLevel=$experLevel, experLevelPic=$experLevelPic, charmLevel=$charmLevel, charmLevelPic=$charmLevelPic, growthLevel=$growthLevel, growthLevelPic=$growthLevelPic, roomOpenFlag=$roomOpenFlag, itemType=$itemType, headwearUrl=$headwearUrl, headwearVggUrl=$headwearVggUrl, vipId=$vipId, vipIcon=$vipIcon, vipGradeUrl=$vipGradeUrl, medalWearsInfo=$medalWearsInfo, prettyErbanNoLevel=$prettyErbanNoLevel, hasPrettyErbanNo=$hasPrettyErbanNo)"
    }
    companion object {
        /**
         * Default itemType for each new or decoded item that has no itemType of its own.
         */
        const val TYPE_NORMAL = 0
        /**
         * The other itemType value; nothing in this class assigns it.
         */
        const val TYPE_HEADER = 1
    }
}
