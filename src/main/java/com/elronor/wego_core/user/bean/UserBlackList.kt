/*
 * Holds a user's blacklist flags, decoded from JSON by the generated adapter and passed between
 * Android components as a Parcelable, with each boolean written to the parcel as int 1 or 0.
 */
package com.elronor.wego_core.user.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserBlackList(

        var checkBothSides: Boolean = false,

        var inBlacklist: Boolean,  //是否在黑名单

        val inTgUserBlacklist: Boolean = false


) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (checkBothSides) 1 else 0)
        dest.writeInt(if (inBlacklist) 1 else 0)
        dest.writeInt(if (inTgUserBlacklist) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UserBlackList> {
        override fun createFromParcel(parcel: Parcel): UserBlackList {
            // Reads the flags in the order writeToParcel wrote them, so the two must change
            // together; any nonzero int counts as true.
            return UserBlackList(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserBlackList?> {
            return arrayOfNulls(size)
        }
    }
}
