/*
 * Carries one nullable socket id, mapped to the JSON key "sockeid", and can be passed through an
 * Android Parcel.
 */
package com.elronor.wego_core.im.bean.login

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImLoginInfo(
    @Json(name = "sockeid") val socketId: String?
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(socketId)
    }

    class Creator : Parcelable.Creator<ImLoginInfo> {
        /**
         * Reads back the single string that writeToParcel wrote, so any added field must be
         * written and read in the same order.
         */
        override fun createFromParcel(parcel: Parcel): ImLoginInfo = ImLoginInfo(
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ImLoginInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImLoginInfo> = Creator()
    }
}
