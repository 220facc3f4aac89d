/*
 * Holds a user's profile as decoded from JSON by a Moshi-generated adapter, and writes it to and
 * rebuilds it from an Android Parcel by hand. writeToParcel emits every constructor field in
 * declaration order. The nested Creator reads them back in that same order and passes them
 * positionally to the constructor, so the constructor, the writer and the reader must stay aligned
 * field for field. The getters and helper functions below answer role, room, VIP and blacklist
 * questions from the raw fields, treating a null or empty value as absent or false.
 */
package com.elronor.wego_core.user.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.country.CountryInfo
import com.elronor.wego_core.dressUp.SelectUserInfo
import com.elronor.wego_core.frame.bean.RoomType
import com.elronor.wego_core.medal.MedalWearInfo
import com.elronor.wego_core.moshi.anno.GrowthImage
import com.elronor.wego_core.moshi.anno.HeadWear
import com.elronor.wego_core.moshi.anno.UserAvatar
import com.elronor.wego_core.lorrador.bean.SUDGameRecord
import com.elronor.wego_core.vip.VipLevel

@JsonClass(generateAdapter = true)
data class UserInfo(
    var uid: Long = 0L,
    var erbanNo: Long = 0L,
    var phone: String = "",
    var birth: Long = 0L,
    var age: Int = 0,
    var nick: String = "",
    var onLine: Boolean = false,
    var country: String = "",
    var countryInfo: CountryInfo? = null,
    var gender: Gender = Gender.Invalid,
    @UserAvatar var avatar: String = "",
    var label: String? = null,
    var followNum: Int = 0,
    var fansNum: Int = 0,
    var goldNum: Double = 0.toDouble(),
    var diamondNum: Double = 0.toDouble(),
    var prettyErbanNoLevel: Int? = null,
    var hasPrettyErbanNo: Boolean? = false,
    var hasRegPacket: Boolean = false,
    var experLevel: Int? = 0,
    var experLevelPic: String? = null,
    var charmLevel: Int? = 0,
    var charmLevelPic: String? = null,
    var growthLevel: Int? = 0,
    @GrowthImage var growthLevelPic: String? = null,
    var carUrl: String? = null,
    var carVggUrl: String? = null,
    var carName: String? = null,
    var mp4Url: String? = null,
    var privatePhoto: List<PrivatePhoto>? = null,

    var hasGoogle: Boolean = false,
    var hasFaceBook: Boolean = false,
    var isPassword: Boolean = false,
    var isBindPhone: Boolean = false,
    var wearList: MutableList<String>? = null,
    var wearTitles: MutableList<String>? = null,
    var medalList: MutableList<String>? = null,
    var userMedalVos: MutableList<String>? = null,
    var userRoles: MutableList<Int>? = null,
    var attention: Boolean = false,
    var isNew: Int = 0,
    var ban: Int = 0,
    var visitors: Int = 0,
    var topAvatarList: MutableList<String>? = null,
    var roomBlacklist: Boolean? = false,
    var inRoom: InRoomInfo? = null,
    var taskRed: Boolean = false,
    var blackListInfo: UserBlackList? = null,
    @HeadWear var headwearUrl: String? = null,
    var headwearVggUrl: String? = null,
    var headwearName: String? = null,
    var hasVggPic: Boolean = false,
    @Json(name = "newAccountFlag") var newestAccountFlag: Boolean? = false,

    var sweetScore: String? = null,
    var sweetScoreIncr: String? = null,
    var replyRewardStatus: Int? = null,
    var matchSwitch: Int? = 0,
    var isManager: Boolean? = false,
    var visitorsTotal: Int? = 0,
    var canUpdateGender: Boolean? = false,
    var canUpdateBirth: Boolean? = false,
    var playGameNum: String? = "",
    var chance: String? = "",
    var userDesc: String? = null,
    var redPointCount: Int? = 0,
    @Json(name = "userVipInfoDto") var vipDetailsInfo: VipDetailsInfo? = null,

    var allowTrack: Boolean? = null,
    var inRoomUid: Long? = null,
    var inRoomId: Long? = null,
    var inRoomType: RoomType? = null,
    @Json(name = "visitorMsg") var hasNewVisitor: Boolean? = false,
    @Json(name = "userWearTitleVOS") var medalWearsInfo: MutableList<MedalWearInfo>? = null,
    var canUpdateCountry: Boolean? = null,
    @Json(name = "statisticsList")
    var sudGameRecordList: MutableList<SUDGameRecord>? = null
) : Parcelable {

    // Falls back to VipLevel0 when there is no vipDetailsInfo or its vipLevelInfo is null, so
    // callers always get a level and never null.
    val vipLevel: VipLevel
        get() = vipDetailsInfo?.vipLevelInfo ?: VipLevel.VipLevel0

    // Looks for the enum entry whose vipGrade is one above the current grade. For example, grade 2
    // yields the entry with grade 3. When no such entry exists, as at the highest grade, it
    // returns the current level itself rather than null.
    val nextVipLevel: VipLevel
        get() = VipLevel.entries.find { it.vipGrade == vipLevel.vipGrade + 1 } ?: vipLevel

    // Write order is the wire format: Creator.createFromParcel reads in exactly this sequence, so
    // reordering, adding or removing a write without the matching read shifts every later field.
    // Nullable strings and string lists carry no extra flag, because Parcel's writeString and
    // writeStringList encode null themselves.
    override fun writeToParcel(out: Parcel, fg: Int) {
        // Nullable values are preceded by a flag: 0 for null, 1 for a present value
        out.writeLong(uid)
        out.writeLong(erbanNo)
        // phone, nick, country and avatar are non-null here, and the reader relies on that by
        // applying !! to them.
        out.writeString(phone)
        out.writeLong(birth)
        out.writeInt(age)
        out.writeString(nick)
        // Booleans are stored as an int, 1 or 0, and read back as "not equal to 0".
        out.writeInt(if (onLine) 1 else 0)
        out.writeString(country)
        // The local copy lets the null check smart-cast the mutable property; a var property
        // cannot be smart-cast directly.
        val countryInfo = this.countryInfo
        if (countryInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            countryInfo.writeToParcel(out, fg)
        }
        // Gender is stored by its enum constant name, so renaming a constant makes older parcels
        // fail in Gender.valueOf on read.
        out.writeString(gender.name)
        out.writeString(avatar)
        // A null label is written directly, and readString returns it as null.
        out.writeString(label)
        out.writeInt(followNum)
        out.writeInt(fansNum)
        out.writeDouble(goldNum)
        out.writeDouble(diamondNum)
        val prettyErbanNoLevel = this.prettyErbanNoLevel
        if (prettyErbanNoLevel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(prettyErbanNoLevel)
        }
        // A nullable Boolean takes either one or two ints. For example, false writes 1 then 0,
        // true writes 1 then 1, and null writes a single 0.
        val hasPrettyErbanNo = this.hasPrettyErbanNo
        if (hasPrettyErbanNo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (hasPrettyErbanNo) 1 else 0)
        }
        out.writeInt(if (hasRegPacket) 1 else 0)
        val experLevel = this.experLevel
        if (experLevel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(experLevel)
        }
        out.writeString(experLevelPic)
        val charmLevel = this.charmLevel
        if (charmLevel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(charmLevel)
        }
        out.writeString(charmLevelPic)
        val growthLevel = this.growthLevel
        if (growthLevel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(growthLevel)
        }
        out.writeString(growthLevelPic)
        out.writeString(carUrl)
        out.writeString(carVggUrl)
        out.writeString(carName)
        out.writeString(mp4Url)
        // A present list is written as flag 1, then its size, then each element through its own
        // writeToParcel. For example, two photos write 1, 2, photo A, photo B.
        val privatePhoto = this.privatePhoto
        if (privatePhoto == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(privatePhoto.size)
            for (photo in privatePhoto) {
                photo.writeToParcel(out, fg)
            }
        }
        out.writeInt(if (hasGoogle) 1 else 0)
        out.writeInt(if (hasFaceBook) 1 else 0)
        out.writeInt(if (isPassword) 1 else 0)
        out.writeInt(if (isBindPhone) 1 else 0)
        // These four lists and topAvatarList rely on writeStringList, which handles null without a
        // separate flag; createStringArrayList mirrors it on read.
        out.writeStringList(wearList)
        out.writeStringList(wearTitles)
        out.writeStringList(medalList)
        out.writeStringList(userMedalVos)
        // Roles are plain ints, so each one is written inline after the size, with no per-element
        // flag.
        val userRoles = this.userRoles
        if (userRoles == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(userRoles.size)
            for (role in userRoles) {
                out.writeInt(role)
            }
        }
        out.writeInt(if (attention) 1 else 0)
        out.writeInt(isNew)
        out.writeInt(ban)
        out.writeInt(visitors)
        out.writeStringList(topAvatarList)
        val roomBlacklist = this.roomBlacklist
        if (roomBlacklist == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (roomBlacklist) 1 else 0)
        }
        val inRoom = this.inRoom
        if (inRoom == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            inRoom.writeToParcel(out, fg)
        }
        out.writeInt(if (taskRed) 1 else 0)
        val blackListInfo = this.blackListInfo
        if (blackListInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            blackListInfo.writeToParcel(out, fg)
        }
        out.writeString(headwearUrl)
        out.writeString(headwearVggUrl)
        out.writeString(headwearName)
        out.writeInt(if (hasVggPic) 1 else 0)
        val newestAccountFlag = this.newestAccountFlag
        if (newestAccountFlag == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (newestAccountFlag) 1 else 0)
        }
        out.writeString(sweetScore)
        out.writeString(sweetScoreIncr)
        val replyRewardStatus = this.replyRewardStatus
        if (replyRewardStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(replyRewardStatus)
        }
        val matchSwitch = this.matchSwitch
        if (matchSwitch == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(matchSwitch)
        }
        val isManager = this.isManager
        if (isManager == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isManager) 1 else 0)
        }
        val visitorsTotal = this.visitorsTotal
        if (visitorsTotal == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(visitorsTotal)
        }
        val canUpdateGender = this.canUpdateGender
        if (canUpdateGender == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (canUpdateGender) 1 else 0)
        }
        val canUpdateBirth = this.canUpdateBirth
        if (canUpdateBirth == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (canUpdateBirth) 1 else 0)
        }
        out.writeString(playGameNum)
        out.writeString(chance)
        out.writeString(userDesc)
        val redPointCount = this.redPointCount
        if (redPointCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(redPointCount)
        }
        val vipDetailsInfo = this.vipDetailsInfo
        if (vipDetailsInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            vipDetailsInfo.writeToParcel(out, fg)
        }
        val allowTrack = this.allowTrack
        if (allowTrack == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (allowTrack) 1 else 0)
        }
        // The flag is an int, but the value that follows is a long, and the reader uses readLong
        // to match.
        val inRoomUid = this.inRoomUid
        if (inRoomUid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(inRoomUid)
        }
        val inRoomId = this.inRoomId
        if (inRoomId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(inRoomId)
        }
        // The room type is stored by its enum name, like gender, and is parsed back with
        // RoomType.valueOf.
        val inRoomType = this.inRoomType
        if (inRoomType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(inRoomType.name)
        }
        val hasNewVisitor = this.hasNewVisitor
        if (hasNewVisitor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (hasNewVisitor) 1 else 0)
        }
        val medalWearsInfo = this.medalWearsInfo
        if (medalWearsInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(medalWearsInfo.size)
            for (medal in medalWearsInfo) {
                medal.writeToParcel(out, fg)
            }
        }
        val canUpdateCountry = this.canUpdateCountry
        if (canUpdateCountry == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (canUpdateCountry) 1 else 0)
        }
        // This is the final field; the reader must consume exactly the same number of values, or
        // trailing data would be misread.
        val sudGameRecordList = this.sudGameRecordList
        if (sudGameRecordList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sudGameRecordList.size)
            for (record in sudGameRecordList) {
                record.writeToParcel(out, fg)
            }
        }
    }

    // True only when all three room fields are present; any one of them being null means "not in a
    // room".
    fun isUserInRoom() = inRoomId != null && inRoomType != null && inRoomUid != null

    // Returns 0, declaring no special contents for this parcelable.
    override fun describeContents(): Int = 0

    // The isNullOrEmpty check short-circuits before the !!, so a null or empty role list yields
    // false. Otherwise it tests for the int value of the Anchor role.
    fun isAnchor() = !userRoles.isNullOrEmpty() && userRoles!!.contains(UserRole.Anchor.value)

    fun isAgencyManager() = !userRoles.isNullOrEmpty() && userRoles!!.contains(UserRole.Manager.value)

    // Exposed as a property rather than a function, but it follows the same null-then-contains
    // check as isAnchor.
    val isSuperAdmin get() = !userRoles.isNullOrEmpty() && userRoles!!.contains(UserRole.SuperAdmin.value)

    val isGlobalAdmin get() = !userRoles.isNullOrEmpty() && userRoles!!.contains(UserRole.Admin.value)

    // Only a ban value of exactly 2 counts as banned; 0, 1 and any other value return false.
    fun isBanned() = ban == 2

    // A null isManager counts as false.
    fun isRoomManager() = isManager == true

    fun transformSelectUserInfo() = SelectUserInfo(uid, erbanNo, nick, avatar)

    // False when there is no blacklist record; otherwise it defers to that record's inBlacklist
    // flag.
    fun inUserBlackList() = blackListInfo != null && blackListInfo!!.inBlacklist

    // A null flag, from a missing key or a parcel with no value, reads as no new visitor.
    fun hasNewVisitorCome() = hasNewVisitor ?: false

    // Either a VGG url or an mp4 url is enough; a null and an empty string both count as absent.
    fun hasFullScreenCarEffect() = !carVggUrl.isNullOrEmpty() || !mp4Url.isNullOrEmpty()

    // Being a VIP depends only on vipDetailsInfo being present, not on the level it carries;
    // isAllowSendFaceMsg uses the same test.
    fun isVip() = vipDetailsInfo != null

    fun isAllowSendFaceMsg(): Boolean {
        return vipDetailsInfo != null
    }

    // Without VIP details, GIF avatar upload is refused rather than left null.
    fun allowGifAvatarUpload(): Boolean {
        return vipDetailsInfo?.gifAvatarUpload ?: false
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = Creator()
    }

    // A hand-written reader that must mirror writeToParcel step by step, including every null flag
    // and list size.
    class Creator : Parcelable.Creator<UserInfo> {
        /**
         * Each read consumes exactly what the matching write produced. A flag of 0 yields null
         * without reading a value; a flag of 1 is followed by the value or by a nested parcelable.
         */
        override fun createFromParcel(source: Parcel): UserInfo {
            val uid = source.readLong()
            val erbanNo = source.readLong()
            // The !! matches a non-null write; a parcel holding null here would throw
            // NullPointerException.
            val phone = source.readString()!!
            val birth = source.readLong()
            val age = source.readInt()
            val nick = source.readString()!!
            val onLine = source.readInt() != 0
            val country = source.readString()!!
            // parcelableCreator from kotlinx.parcelize fetches CountryInfo's CREATOR to rebuild
            // the nested object from the same parcel position.
            val countryInfo = if (source.readInt() == 0) null else parcelableCreator<CountryInfo>().createFromParcel(source)
            // Gender.valueOf throws IllegalArgumentException if the stored name matches no current
            // constant.
            val gender = Gender.valueOf(source.readString()!!)
            val avatar = source.readString()!!
            val label = source.readString()
            val followNum = source.readInt()
            val fansNum = source.readInt()
            val goldNum = source.readDouble()
            val diamondNum = source.readDouble()
            // The conditional reads the flag first and only then the value, so when the flag is 0,
            // the next read already belongs to the following field.
            val prettyErbanNoLevel = if (source.readInt() == 0) null else source.readInt()
            val hasPrettyErbanNo = if (source.readInt() == 0) null else source.readInt() != 0
            val hasRegPacket = source.readInt() != 0
            val experLevel = if (source.readInt() == 0) null else source.readInt()
            val experLevelPic = source.readString()
            val charmLevel = if (source.readInt() == 0) null else source.readInt()
            val charmLevelPic = source.readString()
            val growthLevel = if (source.readInt() == 0) null else source.readInt()
            val growthLevelPic = source.readString()
            val carUrl = source.readString()
            val carVggUrl = source.readString()
            val carName = source.readString()
            val mp4Url = source.readString()
            // The list is sized from the stored count and filled by that many nested reads. A
            // count of 0 gives an empty list, distinct from the null produced when the flag is 0.
            val privatePhoto = if (source.readInt() == 0) {
                null
            } else {
                val size = source.readInt()
                val list = ArrayList<PrivatePhoto>(size)
                repeat(size) {
                    list.add(PrivatePhoto.CREATOR.createFromParcel(source))
                }
                list
            }
            val hasGoogle = source.readInt() != 0
            val hasFaceBook = source.readInt() != 0
            val isPassword = source.readInt() != 0
            val isBindPhone = source.readInt() != 0
            // createStringArrayList returns null for a list written as null, which keeps these
            // fields' nullability intact.
            val wearList = source.createStringArrayList()
            val wearTitles = source.createStringArrayList()
            val medalList = source.createStringArrayList()
            val userMedalVos = source.createStringArrayList()
            val userRoles = if (source.readInt() == 0) {
                null
            } else {
                val size = source.readInt()
                val list = ArrayList<Int>(size)
                repeat(size) {
                    list.add(source.readInt())
                }
                list
            }
            val attention = source.readInt() != 0
            val isNew = source.readInt()
            val ban = source.readInt()
            val visitors = source.readInt()
            val topAvatarList = source.createStringArrayList()
            // Reads the two-int encoding of a nullable Boolean: a flag, then 1 or 0 as the value.
            val roomBlacklist = if (source.readInt() == 0) null else source.readInt() != 0
            val inRoom = if (source.readInt() == 0) null else InRoomInfo.CREATOR.createFromParcel(source)
            val taskRed = source.readInt() != 0
            val blackListInfo = if (source.readInt() == 0) null else UserBlackList.CREATOR.createFromParcel(source)
            val headwearUrl = source.readString()
            val headwearVggUrl = source.readString()
            val headwearName = source.readString()
            val hasVggPic = source.readInt() != 0
            val newestAccountFlag = if (source.readInt() == 0) null else source.readInt() != 0
            val sweetScore = source.readString()
            val sweetScoreIncr = source.readString()
            val replyRewardStatus = if (source.readInt() == 0) null else source.readInt()
            val matchSwitch = if (source.readInt() == 0) null else source.readInt()
            val isManager = if (source.readInt() == 0) null else source.readInt() != 0
            val visitorsTotal = if (source.readInt() == 0) null else source.readInt()
            val canUpdateGender = if (source.readInt() == 0) null else source.readInt() != 0
            val canUpdateBirth = if (source.readInt() == 0) null else source.readInt() != 0
            val playGameNum = source.readString()
            val chance = source.readString()
            val userDesc = source.readString()
            val redPointCount = if (source.readInt() == 0) null else source.readInt()
            // Rebuilt through the parcelize creator of VipDetailsInfo, which must read exactly
            // what VipDetailsInfo.writeToParcel wrote.
            val vipDetailsInfo = if (source.readInt() == 0) null else parcelableCreator<VipDetailsInfo>().createFromParcel(source)
            val allowTrack = if (source.readInt() == 0) null else source.readInt() != 0
            val inRoomUid = if (source.readInt() == 0) null else source.readLong()
            val inRoomId = if (source.readInt() == 0) null else source.readLong()
            // A present flag requires a non-null name, and RoomType.valueOf throws on a name it
            // does not know.
            val inRoomType = if (source.readInt() == 0) null else RoomType.valueOf(source.readString()!!)
            val hasNewVisitor = if (source.readInt() == 0) null else source.readInt() != 0
            val medalWearsInfo = if (source.readInt() == 0) {
                null
            } else {
                val size = source.readInt()
                val list = ArrayList<MedalWearInfo>(size)
                repeat(size) {
                    list.add(parcelableCreator<MedalWearInfo>().createFromParcel(source))
                }
                list
            }
            val canUpdateCountry = if (source.readInt() == 0) null else source.readInt() != 0
            val sudGameRecordList = if (source.readInt() == 0) {
                null
            } else {
                val size = source.readInt()
                val list = ArrayList<SUDGameRecord>(size)
                repeat(size) {
                    list.add(parcelableCreator<SUDGameRecord>().createFromParcel(source))
                }
                list
            }
            // Arguments are positional and follow constructor order, so a swap between two fields
            // of the same type, such as two Longs or two Strings, would compile but assign wrong
            // values.
            return UserInfo(
                uid, erbanNo, phone, birth, age, nick, onLine, country, countryInfo, gender, avatar, label,
                followNum, fansNum, goldNum, diamondNum, prettyErbanNoLevel, hasPrettyErbanNo, hasRegPacket,
                experLevel, experLevelPic, charmLevel, charmLevelPic, growthLevel, growthLevelPic, carUrl,
                carVggUrl, carName, mp4Url, privatePhoto, hasGoogle, hasFaceBook, isPassword, isBindPhone,
                wearList, wearTitles, medalList, userMedalVos, userRoles, attention, isNew, ban, visitors,
                topAvatarList, roomBlacklist, inRoom, taskRed, blackListInfo, headwearUrl, headwearVggUrl,
                headwearName, hasVggPic, newestAccountFlag, sweetScore, sweetScoreIncr, replyRewardStatus,
                matchSwitch, isManager, visitorsTotal, canUpdateGender, canUpdateBirth, playGameNum, chance,
                userDesc, redPointCount, vipDetailsInfo, allowTrack, inRoomUid, inRoomId, inRoomType,
                hasNewVisitor, medalWearsInfo, canUpdateCountry, sudGameRecordList
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
