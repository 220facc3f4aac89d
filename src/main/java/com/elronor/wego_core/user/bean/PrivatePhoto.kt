/*
 * Describes one private album photo. Moshi deserializes it, and it is passed between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order and types.
 */
package com.elronor.wego_core.user.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.ImageOnly2Webp

/**
 * 私密相册照片
 */
@JsonClass(generateAdapter = true)
data class PrivatePhoto(
    val pid: Int = 0,
    @ImageOnly2Webp
    val photoUrl: String? = null,
    val seqNo: Int = 0,
    val createTime: Long = 0,
    val photoStatus: Int = 0,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes pid, photoUrl, seqNo, createTime, photoStatus in that order. Reordering here without
     * matching createFromParcel misreads every field after the change.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(pid)
        out.writeString(photoUrl)
        out.writeInt(seqNo)
        out.writeLong(createTime)
        out.writeInt(photoStatus)
    }

    /**
     * Android looks up a static CREATOR field, and naming the companion CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<PrivatePhoto> {
        override fun createFromParcel(parcel: Parcel): PrivatePhoto {
            return PrivatePhoto(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PrivatePhoto?> {
            return arrayOfNulls(size)
        }
    }
}
