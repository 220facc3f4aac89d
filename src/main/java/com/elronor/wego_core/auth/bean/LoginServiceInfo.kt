/*
 * Holds two required strings, local and num, readable by Moshi from JSON and passable as a
 * Parcelable. The parcel constructor reads local, then num, matching the order in which
 * writeToParcel writes them.
 */
package com.elronor.wego_core.auth.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginServiceInfo(
    val local: String,
    val num: String,
) : Parcelable {
    /**
     * readString()!! throws if the parcel holds null at that position, which cannot happen when it
     * was written by writeToParcel from these non-null properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(local)
        parcel.writeString(num)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginServiceInfo> {
        override fun createFromParcel(parcel: Parcel): LoginServiceInfo {
            return LoginServiceInfo(parcel)
        }

        override fun newArray(size: Int): Array<LoginServiceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
