/*
 * Holds one price option (currency, days, price and vipPrice) that Moshi can read from JSON and
 * that Android can pass in a Parcel, with each nullable Int written as a presence flag followed by
 * its value.
 */
package com.elronor.wego_core.dressUp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.support.SelectInfo

@JsonClass(generateAdapter = true)
data class DressUpSkuPriceInfo(
    val currency: Int? = 0,
    val days: Int? = 0, // 时长(天)
    val price: Int? = 0, // 价格
    val vipPrice: Int? = 0, // vip价格
) : SelectInfo(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each Int? is written in declaration order as a flag: 0 for null, or 1 followed by the value.
     * createFromParcel reads in the same order, so the two must change together. For example, a
     * null currency and 30 days write 0, then 1, 30.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (currency == null) {
            dest.writeInt(0)
        } else {
            currency?.let {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        if (days == null) {
            dest.writeInt(0)
        } else {
            days?.let {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        if (price == null) {
            dest.writeInt(0)
        } else {
            price?.let {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        if (vipPrice == null) {
            dest.writeInt(0)
        } else {
            vipPrice?.let {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
    }

    class Creator : Parcelable.Creator<DressUpSkuPriceInfo> {
        override fun newArray(size: Int) = arrayOfNulls<DressUpSkuPriceInfo>(size)

        override fun createFromParcel(parcel: Parcel): DressUpSkuPriceInfo {
            // Each argument reads a flag and reads a value only when the flag is non-zero. Kotlin
            // evaluates arguments left to right, which matches the write order. _selectItem is not
            // parceled, so it takes whatever value construction gives it.
            return DressUpSkuPriceInfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DressUpSkuPriceInfo> = Creator()
    }
}
