/*
 * Holds editable user profile fields with defaults and makes them Parcelable by hand.
 * writeToParcel writes six strings, and CREATOR reads them back in the same order.
 */
package com.elronor.wego_core.auth.bean

import android.os.Parcel
import android.os.Parcelable
import com.elronor.wego_core.user.bean.Gender

data class UserInputPreloadModel(
    var gender: Gender = Gender.Invalid,
    var birth: String = "2000-01-01",
    var avatar: String = "",
    var nick: String = "",
    var labels: String = "",
    var countryShort: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Gender is written as its enum name and restored through valueOf, so renaming a Gender
        // constant breaks the reading of parcels written under the old name.
        out.writeString(gender.name)
        out.writeString(birth)
        out.writeString(avatar)
        out.writeString(nick)
        out.writeString(labels)
        out.writeString(countryShort)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserInputPreloadModel> {
            // Reads must follow the write order exactly, and a null string throws through !!.
            override fun createFromParcel(source: Parcel): UserInputPreloadModel? = UserInputPreloadModel (
                    gender = Gender.valueOf(source.readString()!!),
                    birth = source.readString()!!,
                    avatar = source.readString()!!,
                    nick = source.readString()!!,
                    labels = source.readString()!!,
                    countryShort = source.readString()!!
            )

            override fun newArray(size:Int): Array<UserInputPreloadModel?> = arrayOfNulls(size)
        }
    }
}
