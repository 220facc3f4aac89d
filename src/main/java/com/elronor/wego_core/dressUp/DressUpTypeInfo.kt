/*
 * Holds two optional lists of dress-up items, headwear and car, and carries them through Android
 * Parcels and through JSON via a Moshi-generated adapter. writeToParcel and
 * CREATOR.createFromParcel mirror each other: each list goes out as an int flag, then its size,
 * then every item through DressUpTypeItemInfo's own parcel code, with headwear always before car.
 * Changing the order or encoding on only one side shifts every later read.
 */
package com.elronor.wego_core.dressUp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DressUpTypeInfo(
    val headwearItems: List<DressUpTypeItemInfo>? = null,
    val carItems: List<DressUpTypeItemInfo>? = null
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DressUpTypeInfo> {

            override fun createFromParcel(source: Parcel): DressUpTypeInfo {

                // Each list is preceded by a flag: 0 for null, otherwise followed by its size and items
                val headwearItems = if (source.readInt() == 0) {
                    null
                } else {
                    // Reached only when the flag was non-zero, so a size of 0 yields an empty list
                    // rather than null.
                    val size = source.readInt()
                    val list = ArrayList<DressUpTypeItemInfo>(size)
                    for (index in 0 until size) {
                        list.add(DressUpTypeItemInfo.CREATOR.createFromParcel(source))
                    }
                    list
                }
                val carItems = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    val list = ArrayList<DressUpTypeItemInfo>(size)
                    for (index in 0 until size) {
                        list.add(DressUpTypeItemInfo.CREATOR.createFromParcel(source))
                    }
                    list
                }
                return DressUpTypeInfo(
                    headwearItems = headwearItems,
                    carItems = carItems
                )
            }

            override fun newArray(size: Int): Array<DressUpTypeInfo?> {

                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Null writes just the 0 flag with no size, while an empty list writes 1 then 0, so a
        // round trip keeps null and empty apart.
        if (headwearItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(headwearItems.size)
            for (item in headwearItems) {
                // Items are written with the caller's flags so nested items follow the same parcel
                // rules.
                item.writeToParcel(dest, flags)
            }
        }
        if (carItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(carItems.size)
            for (item in carItems) {
                item.writeToParcel(dest, flags)
            }
        }
    }
}
