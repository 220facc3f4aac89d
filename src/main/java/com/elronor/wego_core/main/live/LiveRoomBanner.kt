/*
 * Holds one banner's id, name, picture string, skip type and skip URI, decoded by Moshi and passed
 * through an Android Parcel. writeToParcel and Creator write and read the same five fields in the
 * same order. The enum travels as its constant name.
 */
package com.elronor.wego_core.main.live

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.LiveBannerPic

@JsonClass(generateAdapter = true)
data class LiveRoomBanner(
    val bannerId: Int,
    val bannerName: String,
    @LiveBannerPic
    val bannerPic: String,
    val skipType: SkipType,
    val skipUri: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveRoomBanner> = Creator()
    }

    class Creator : Parcelable.Creator<LiveRoomBanner> {
        /**
         * The !! calls assume non-null strings, which holds for data written by writeToParcel
         * because every property is non-null. enumValueOf throws IllegalArgumentException if the
         * stored name matches no SkipType constant.
         */
        override fun createFromParcel(parcel: Parcel) = LiveRoomBanner(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            enumValueOf(parcel.readString()!!),
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<LiveRoomBanner>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bannerId)
        parcel.writeString(bannerName)
        parcel.writeString(bannerPic)
        // Written as the constant's name so createFromParcel can restore it with enumValueOf;
        // renaming a constant changes what this writes.
        parcel.writeString(skipType.name)
        parcel.writeString(skipUri)
    }
}
