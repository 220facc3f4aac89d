/*
 * Carries a UriSetting across a Parcel, stored as the enum constant's name.
 */
package com.elronor.wego_core.env

import android.os.Parcel
import android.os.Parcelable

data class EnvInfo(var env: UriSetting) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EnvInfo> {
            override fun createFromParcel(parcel: Parcel): EnvInfo {
                // A null string throws from !!, and a name missing from UriSetting makes valueOf
                // throw, so renaming a constant breaks existing parcels.
                return EnvInfo(UriSetting.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<EnvInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(env.name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
