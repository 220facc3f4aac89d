/*
 * Defines the chat-room member record that arrives as JSON and is passed between Android
 * components as a Parcelable. Moshi builds instances from JSON keys and falls back to the
 * constructor defaults for absent keys. writeToParcel and CREATOR.createFromParcel must walk the
 * fields in exactly the same order and with the same encoding, because a Parcel holds no field
 * names. A few derived properties turn nullable nested data into plain values for callers.
 */
package com.elronor.wego_core.im.bean.member

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.country.CountryInfo
import com.elronor.wego_core.medal.MedalWearInfo
import com.elronor.wego_core.moshi.anno.GrowthImage
import com.elronor.wego_core.moshi.anno.HeadWear
import com.elronor.wego_core.moshi.anno.LevelImage
import com.elronor.wego_core.moshi.anno.UserAvatar
import com.elronor.wego_core.user.bean.Gender
import com.elronor.wego_core.user.bean.VipDetailsInfo

@JsonClass(generateAdapter = true)
data class ImChatRoomMember(
    var uid: Long = 0,
    var account: Long = 0,
    @Json(name = "erban_no")
    val erbanNo: Long = 0,
    var nick: String = "",
    @UserAvatar
    var avatar: String? = null,
    val gender: Gender = Gender.Female,
    @Json(name = "headwear_url")
    @HeadWear
    var headwearUrl: String? = null,
    @Json(name = "headwear_vgg_url")
    var headwearVggUrl: String? = null,
    var prettyErbanNoLevel: Int? = null,
    var hasPrettyErbanNo: Boolean? = false,
    @Json(name = "car_vgg_url")
    val carVggUrl: String? = null,
    @Json(name = "mp4Url")
    val carMp4Url: String? = null,
    @Json(name = "car_url")
    val carUrl: String? = null,
    @Json(name = "car_name")
    val carName: String? = null,
    val growthLevel: Int? = 0,
    @GrowthImage
    val growthLevelPic: String? = null,
    val experLevel: Int? = 0,
    @LevelImage
    val experLevelPic: String? = null,
    val charmLevel: Int? = 0,
    @LevelImage
    val charmLevelPic: String? = null,
    val age: Int = 0,
    val wearList: List<String>? = null,
    val countryGroup: String? = null,
    val countryGroupRank: String? = null,
    @Json(name = "user_roles")
    val userRoles: List<Int>? = null, // 用户拥有的角色列表
    @Json(name = "is_manager")
    var isManager: Boolean = false,//是否是管理员 true/false
    @Json(name = "is_black_list")
    val isBlackList: Boolean = false,//是否在黑名单列表 true/false
    @Json(name = "enter_time")
    val enterTime: Long? = 0,// 进房时间
    val inRoomStatus: Boolean=false,// 是否在房间
    val disCardCountdown :Int=0,
    val datingCardNum :Int=0,
    var onlineNum: Int = 0,
    var timestamp: Long = 0,
    /*** 气泡*/
    var bubbleUrl: String? = null,
    var countryInfo: CountryInfo? = null,
    @Json(name = "userVipInfoDto")
    var vipDetailsInfo: VipDetailsInfo? = null,// VIP详情
    @Json(name = "userWearTitleVOS")
    var medalWearsInfo: MutableList<MedalWearInfo>? = null,// 勋章列表
    /*** 闭麦状态 */
    @Json(name = "is_mute_self_mic")
    var isMuteSelfMic : Boolean? = null,
) : Parcelable {
    // Gives the account number as text, for example 1024 becomes "1024".
    val accounts: String
        get() = "$account"

    // Falls back to 0 when the VIP details or their level info are null, so callers never have to
    // deal with null here.
    val vipLevel: Int
        get() = vipDetailsInfo?.vipLevelInfo?.vipGrade ?: 0

    // Compares only against Gender.Female, so every other Gender value counts as not female.
    val isFemale: Boolean
        get() = gender == Gender.Female

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImChatRoomMember> {
            // Reads values in exactly the order writeToParcel writes them. Adding, removing or
            // reordering a field on only one side shifts every read after it. nick and gender use
            // !!, so a null written for either one throws here. Gender.valueOf throws if the
            // stored name is no longer an enum constant.
            override fun createFromParcel(parcel: Parcel): ImChatRoomMember = with(parcel) {
                // Nullable values are preceded by a 0/1 presence flag
                ImChatRoomMember(
                    uid = readLong(),
                    account = readLong(),
                    erbanNo = readLong(),
                    nick = readString()!!,
                    avatar = readString(),
                    gender = Gender.valueOf(readString()!!),
                    headwearUrl = readString(),
                    headwearVggUrl = readString(),
                    prettyErbanNoLevel = if (readInt() == 0) null else readInt(),
                    hasPrettyErbanNo = if (readInt() == 0) null else readInt() != 0,
                    carVggUrl = readString(),
                    carMp4Url = readString(),
                    carUrl = readString(),
                    carName = readString(),
                    growthLevel = if (readInt() == 0) null else readInt(),
                    growthLevelPic = readString(),
                    experLevel = if (readInt() == 0) null else readInt(),
                    experLevelPic = readString(),
                    charmLevel = if (readInt() == 0) null else readInt(),
                    charmLevelPic = readString(),
                    age = readInt(),
                    wearList = createStringArrayList(),
                    countryGroup = readString(),
                    countryGroupRank = readString(),
                    userRoles = if (readInt() == 0) null else {
                        // The role count comes first, followed by that many ints. For roles [2, 5]
                        // the stream is 1, 2, 2, 5.
                        val size = readInt()
                        ArrayList<Int>(size).apply { repeat(size) { add(parcel.readInt()) } }
                    },
                    isManager = readInt() != 0,
                    isBlackList = readInt() != 0,
                    enterTime = if (readInt() == 0) null else readLong(),
                    inRoomStatus = readInt() != 0,
                    disCardCountdown = readInt(),
                    datingCardNum = readInt(),
                    onlineNum = readInt(),
                    timestamp = readLong(),
                    bubbleUrl = readString(),
                    countryInfo = if (readInt() == 0) null else parcelableCreator<CountryInfo>().createFromParcel(parcel),
                    vipDetailsInfo = if (readInt() == 0) null else parcelableCreator<VipDetailsInfo>().createFromParcel(parcel),
                    medalWearsInfo = if (readInt() == 0) null else {
                        // Each medal's bytes are written by its own writeToParcel, so the
                        // MedalWearInfo creator must read back exactly what that method wrote.
                        val size = readInt()
                        ArrayList<MedalWearInfo>(size).apply {
                            repeat(size) { add(parcelableCreator<MedalWearInfo>().createFromParcel(parcel)) }
                        }
                    },
                    isMuteSelfMic = if (readInt() == 0) null else readInt() != 0
                )
            }

            // Framework hook that returns an empty array of the requested length.
            override fun newArray(size: Int): Array<ImChatRoomMember?> = arrayOfNulls(size)
        }
    }

    // Gives the experience level as a non-null Int, treating null as 0.
    fun requireExpLevel(): Int = this.experLevel ?: 0

    override fun describeContents(): Int = 0

    // Writes fields in the order createFromParcel reads them. A nullable field gets a presence int
    // first. For example, prettyErbanNoLevel = 5 writes 1 then 5, while null writes a single 0.
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeLong(uid)
        writeLong(account)
        writeLong(erbanNo)
        writeString(nick)
        writeString(avatar)
        writeString(gender.name)
        writeString(headwearUrl)
        writeString(headwearVggUrl)
        prettyErbanNoLevel.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(it) } }
        // A Boolean? needs two ints when present: true becomes 1, 1, false becomes 1, 0, and null
        // becomes just 0.
        hasPrettyErbanNo.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(if (it) 1 else 0) } }
        writeString(carVggUrl)
        writeString(carMp4Url)
        writeString(carUrl)
        writeString(carName)
        growthLevel.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(it) } }
        writeString(growthLevelPic)
        experLevel.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(it) } }
        writeString(experLevelPic)
        charmLevel.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(it) } }
        writeString(charmLevelPic)
        writeInt(age)
        // writeStringList takes care of null on its own, which is why no presence flag comes
        // before it. The matching read is createStringArrayList.
        writeStringList(wearList)
        writeString(countryGroup)
        writeString(countryGroupRank)
        // Uses the same presence-flag, then size, then elements layout that the userRoles branch
        // of createFromParcel expects.
        userRoles.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it.size)
                it.forEach { role -> writeInt(role) }
            }
        }
        // Non-null Booleans are stored as a single int, 1 or 0, with no presence flag.
        writeInt(if (isManager) 1 else 0)
        writeInt(if (isBlackList) 1 else 0)
        enterTime.let { if (it == null) writeInt(0) else { writeInt(1); writeLong(it) } }
        writeInt(if (inRoomStatus) 1 else 0)
        writeInt(disCardCountdown)
        writeInt(datingCardNum)
        writeInt(onlineNum)
        writeLong(timestamp)
        writeString(bubbleUrl)
        // Nested Parcelables are written inline after their flag. The reader rebuilds them with
        // parcelableCreator of the same type.
        countryInfo.let { if (it == null) writeInt(0) else { writeInt(1); it.writeToParcel(this, flags) } }
        vipDetailsInfo.let { if (it == null) writeInt(0) else { writeInt(1); it.writeToParcel(this, flags) } }
        medalWearsInfo.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it.size)
                it.forEach { medal -> medal.writeToParcel(this, flags) }
            }
        }
        isMuteSelfMic.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(if (it) 1 else 0) } }
        // Makes the with block evaluate to Unit, which matches the return type of writeToParcel.
        Unit
    }
}
