/*
 * Holds a guild's data as decoded by a Moshi-generated JSON adapter and passed between Android
 * components as a Parcelable. displayId, hasUnreadMsg and isAgencyManager derive display values
 * from the nullable fields. writeToParcel and Creator.createFromParcel encode the fields by hand
 * in one fixed order, with a 0/1 presence flag before each nullable int or enum. Both sides must
 * therefore change together.
 */
package com.elronor.wego_core.agency

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.UserAvatar

@JsonClass(generateAdapter = true)
data class Agency(
    val guildId: Int,
    val presidentUid: Int?,
    @UserAvatar
    val avatar: String? = "",
    val name: String? = "",
    val countryIcon: String? = "",
    val memberCount: String? = "0",
    val notice: String? = "",
    val role: Int? = 0,
    val redPointCount : Int? = 0,
    // 公会等级
    val guildLevel: GuildLevel? = GuildLevel.NONE,
    // 公会靓号
    val prettyNo : Int? = null,
    // 公会靓号等级
    val prettyNoLevel : GuildLevel? = GuildLevel.NONE
) :Parcelable{

    /**
     * 获取当前的id
     */
    val displayId: Int
        get() {
            // The pretty number wins when it is set. With prettyNo 8888 and guildId 12 the result
            // is 8888, and with prettyNo null it is 12.
            return prettyNo ?: guildId
        }

    /***
     * 标志是否有未读消息
     */
    fun hasUnreadMsg(): Boolean {
        // A null count is treated as zero, so it means no unread messages.
        return (redPointCount ?: 0) > 0
    }
    /***
     * 标志是否是公会管理者
     */
    fun isAgencyManager(): Boolean {
        // Only role 1 counts as a manager. Null and any other value give false.
        return role == 1
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(guildId)
        // This is the presence-flag pattern. A null value writes only 0, and a non-null value
        // writes 1 followed by the value. The reader checks the flag before reading a value.
        if (presidentUid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(presidentUid)
        }

        // writeString accepts null and readString gives it back, so nulls survive the round trip.
        // Defaults such as "" or GuildLevel.NONE are not reapplied on read, because the
        // constructor receives an explicit null.
        parcel.writeString(avatar)
        parcel.writeString(name)
        parcel.writeString(countryIcon)
        parcel.writeString(memberCount)
        parcel.writeString(notice)
        if (role == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(role)
        }
        if (redPointCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(redPointCount)
        }

        if (guildLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by constant name. On read, valueOf throws if the name matches no
            // GuildLevel constant.
            parcel.writeString(guildLevel.name)
        }
        if (prettyNo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(prettyNo)
        }
        if (prettyNoLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(prettyNoLevel.name)
        }
    }

    class Creator : Parcelable.Creator<Agency> {
        override fun createFromParcel(parcel: Parcel): Agency {
                // The reads must follow the write order exactly, because one mismatch shifts every
                // later field.
                return Agency(
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else GuildLevel.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else GuildLevel.valueOf(parcel.readString()!!)
                )
        }

        override fun newArray(size: Int): Array<Agency?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Agency> = Creator()
    }

}
