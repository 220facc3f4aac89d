/*
 * Holds one account id for a blocked user, parceled as a single string and also Java-serializable,
 * with JSON handled by a Moshi adapter.
 */
package com.elronor.wego_core.netease.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UserBlocked(val uuid: String) : Parcelable, Serializable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserBlocked> = Creator()

        fun init(uuid:String): UserBlocked {
            return UserBlocked(uuid)
        }
    }

    class Creator : Parcelable.Creator<UserBlocked> {
        override fun createFromParcel(parcel: Parcel): UserBlocked {
            // readString is nullable, so the !! throws if the parcel holds null where
            // writeToParcel wrote uuid.
            return UserBlocked(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UserBlocked?> {
            return arrayOfNulls(size)
        }
    }
}
