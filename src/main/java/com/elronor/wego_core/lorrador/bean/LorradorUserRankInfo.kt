/*
 * Holds one ranking entry, with rank, score and uid plus a nested LorradorUserRankInfoChild, which
 * Moshi builds from JSON and Android passes through a Parcel. writeToParcel stores each field as a
 * presence Int, 0 for null or 1, followed by the value. Creator reads the fields back in the same
 * order, so the two methods must change together.
 */
package com.elronor.wego_core.lorrador.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key "userInfoVO" fills lorradorUserRankInfoChild.
 */
@JsonClass(generateAdapter = true)
data class LorradorUserRankInfo(
    val rank: Int?,
    val score: Long?,
    val uid: Long?,
    @Json(name = "userInfoVO")
    val lorradorUserRankInfoChild: LorradorUserRankInfoChild?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LorradorUserRankInfo> = Creator()
    }

    class Creator : Parcelable.Creator<LorradorUserRankInfo> {
        /**
         * Named arguments are evaluated in the order written, so this order is the parcel read
         * order. After a flag of 1, rank is read with readInt, while score and uid are read with
         * readLong.
         */
        override fun createFromParcel(parcel: Parcel) = LorradorUserRankInfo(
            rank = if (parcel.readInt() != 0) parcel.readInt() else null,
            score = if (parcel.readInt() != 0) parcel.readLong() else null,
            uid = if (parcel.readInt() != 0) parcel.readLong() else null,
            lorradorUserRankInfoChild = if (parcel.readInt() != 0) LorradorUserRankInfoChild.CREATOR.createFromParcel(parcel) else null,
        )

        override fun newArray(size: Int): Array<LorradorUserRankInfo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (rank == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(rank)
        }
        if (score == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(score)
        }
        if (uid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(uid)
        }
        // The child writes itself inline into the same parcel, matching the
        // CREATOR.createFromParcel call on read.
        if (lorradorUserRankInfoChild == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            lorradorUserRankInfoChild.writeToParcel(out, flags)
        }
    }

}
