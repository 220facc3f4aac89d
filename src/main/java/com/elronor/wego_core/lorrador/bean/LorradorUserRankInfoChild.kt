/*
 * Holds a ranked user's public profile, which Moshi reads from JSON and hand-written Parcelable
 * code passes through a Parcel. avatar and nick go through writeString and readString, which carry
 * null themselves. Every other field is preceded by a 0 or 1 presence Int, and values are read
 * back in write order.
 */
package com.elronor.wego_core.lorrador.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.country.CountryInfo
import com.elronor.wego_core.user.bean.Gender

@JsonClass(generateAdapter = true)
data class LorradorUserRankInfoChild(
    val avatar: String?,
    val age: Int?,
    val gender: Gender?,
    val nick: String?,
    val uid: Long?,
    val countryInfo: CountryInfo? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LorradorUserRankInfoChild> = Creator()
    }

    class Creator : Parcelable.Creator<LorradorUserRankInfoChild> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them. gender travels as its enum
         * constant name, so valueOf throws IllegalArgumentException if that name is not a Gender
         * constant on this side. countryInfo is rebuilt with the parcelize creator for
         * CountryInfo.
         */
        override fun createFromParcel(parcel: Parcel) = LorradorUserRankInfoChild(
            avatar = parcel.readString(),
            age = if (parcel.readInt() != 0) parcel.readInt() else null,
            gender = if (parcel.readInt() != 0) Gender.valueOf(parcel.readString()!!) else null,
            nick = parcel.readString(),
            uid = if (parcel.readInt() != 0) parcel.readLong() else null,
            countryInfo = if (parcel.readInt() != 0) parcelableCreator<CountryInfo>().createFromParcel(parcel) else null,
        )

        override fun newArray(size: Int): Array<LorradorUserRankInfoChild?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    /**
     * Writing countryInfo inline through its own writeToParcel keeps the nested bytes right after
     * uid, which is where createFromParcel expects them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(avatar)
        if (age == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(age)
        }
        if (gender == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(gender.name)
        }
        out.writeString(nick)
        if (uid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(uid)
        }
        if (countryInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            countryInfo.writeToParcel(out, flags)
        }
    }
}
