/*
 * Gift starlight detail rows are read from JSON by a Moshi-generated adapter, with giftPict going
 * through the GiftImage qualifier. The Parcelable support is written by hand through writeToParcel
 * and CREATOR.
 */
package com.elronor.wego_core.wallet.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.GiftImage

@JsonClass(generateAdapter = true)
data class StarlightDetails(
    val giftId: Int, // 礼物ID
    val goldNum: Double,
    val proportion: Int,
    val giftName: String, // 礼物名称
    @GiftImage val giftPict: String // 礼物图片
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order giftId, goldNum, proportion, giftName, giftPict must match the read order in
     * createFromParcel, or the fields are read back shifted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(giftId)
        dest.writeDouble(goldNum)
        dest.writeInt(proportion)
        dest.writeString(giftName)
        dest.writeString(giftPict)
    }

    companion object CREATOR : Parcelable.Creator<StarlightDetails> {
        /**
         * Both strings are always written from non-null properties, so the non-null assertions
         * hold for parcels that writeToParcel produced.
         */
        override fun createFromParcel(parcel: Parcel) = StarlightDetails(
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<StarlightDetails>(size)
    }
}
