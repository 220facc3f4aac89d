/*
 * Holds six optional lists of banners, countries, rooms and ranks that Moshi decodes from JSON and
 * that can be sent through an Android Parcel. writeToParcel and Creator.createFromParcel must stay
 * in step. Each list goes out as a presence flag (1 or 0), then, only when present, its size and
 * each element. The reader consumes these in the same fixed field order. Elements are written by
 * their own writeToParcel and rebuilt by their type's CREATOR or by parcelableCreator.
 */
package com.elronor.wego_core.main.live

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LivePagerInfo (
    val banners: List<LiveRoomBanner>? = null,
    val continentCountryVOS: List<LiveRoomCountry>? = null,
    val continentCountriesRoomVos: List<LiveRoomInfo>? = null,
    val roomRecommendVos: List<LiveRoomInfo>? = null,
    val leftRanks: List<LeftRank>? = null,
    val rightRanks: List<RightRank>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LivePagerInfo> = Creator()
    }

    class Creator : Parcelable.Creator<LivePagerInfo> {
        /**
         * Arguments are read positionally in constructor order, so the reads must mirror
         * writeToParcel exactly. A flag of 0 yields null and reads no size. For example, an empty
         * banners list is written as 1, 0 and comes back as an empty ArrayList, not null.
         */
        override fun createFromParcel(parcel: Parcel) = LivePagerInfo(
            if (parcel.readInt() != 0) {
                ArrayList<LiveRoomBanner>().apply {
                    repeat(parcel.readInt()) {
                        add(LiveRoomBanner.CREATOR.createFromParcel(parcel))
                    }
                }
            } else null,
            if (parcel.readInt() != 0) {
                ArrayList<LiveRoomCountry>().apply {
                    repeat(parcel.readInt()) {
                        // LiveRoomCountry is rebuilt through parcelableCreator, which finds its
                        // creator at runtime, rather than through a direct CREATOR reference.
                        add(parcelableCreator<LiveRoomCountry>().createFromParcel(parcel))
                    }
                }
            } else null,
            if (parcel.readInt() != 0) {
                ArrayList<LiveRoomInfo>().apply {
                    repeat(parcel.readInt()) {
                        add(LiveRoomInfo.CREATOR.createFromParcel(parcel))
                    }
                }
            } else null,
            if (parcel.readInt() != 0) {
                ArrayList<LiveRoomInfo>().apply {
                    repeat(parcel.readInt()) {
                        add(LiveRoomInfo.CREATOR.createFromParcel(parcel))
                    }
                }
            } else null,
            if (parcel.readInt() != 0) {
                ArrayList<LeftRank>().apply {
                    repeat(parcel.readInt()) {
                        add(LeftRank.CREATOR.createFromParcel(parcel))
                    }
                }
            } else null,
            if (parcel.readInt() != 0) {
                ArrayList<RightRank>().apply {
                    repeat(parcel.readInt()) {
                        add(parcelableCreator<RightRank>().createFromParcel(parcel))
                    }
                }
            } else null
        )

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int) = arrayOfNulls<LivePagerInfo>(size)
    }

    override fun describeContents() = 0

    /**
     * Fields are written in the order createFromParcel reads them. Moving or inserting one shifts
     * every later read and corrupts the rest of the object.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The elvis branch runs only when the list is null, because the let block ends in forEach,
        // which returns Unit and never null. This keeps the flag and size pairs consistent.
        banners?.let {
            parcel.writeInt(1) // mark as NON-NULL
            parcel.writeInt(it.size)
            it.forEach { banner -> banner.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        continentCountryVOS?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { country -> country.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        continentCountriesRoomVos?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { room -> room.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        roomRecommendVos?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { room -> room.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        leftRanks?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { rank -> rank.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        rightRanks?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { rank -> rank.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
    }
}
