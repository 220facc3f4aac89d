/*
 * Carries a sender nick, a receiving uid and one dress-up item with its media URLs, and can travel
 * as JSON through a generated Moshi adapter, through Java serialization, or inside an Android
 * Parcel. The dressUpType checks classify the item, and the Parcel methods write and read the
 * fields in one fixed order.
 */
package com.elronor.wego_core.netease.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * 公屏飘礼物全站展示数据
 *
 * @file name	    GiveGoodsResult.kt
 *
 */
@JsonClass(generateAdapter = true)
data class GiveGoodsResult(
        var receiveTargetUid: Long,
        var senderNick: String,
        var dressUpPicUrl: String,
        var dressUpType: Int,
        var vggUrl: String? = null,
        var mp4Url: String? = null,
        var dressUpCount: Int = 0
) : Serializable, Parcelable {

    //载具
    fun isCarDressUp(): Boolean {
        return dressUpType == 2
    }

    //头饰
    fun isHeadWearDressUp(): Boolean {
        return dressUpType == 1
    }

    //非载具
    fun isNotCarDressUp(): Boolean {
        // True for every type other than 2, including headwear (1) and any unrecognised value.
        return dressUpType != 2
    }

    /**
     * The field order here must match createFromParcel exactly; changing one side alone shifts
     * every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(receiveTargetUid)
        parcel.writeString(senderNick)
        parcel.writeString(dressUpPicUrl)
        parcel.writeInt(dressUpType)
        parcel.writeString(vggUrl)
        parcel.writeString(mp4Url)
        parcel.writeInt(dressUpCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field Android looks up when
     * recreating a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<GiveGoodsResult> {
        override fun createFromParcel(parcel: Parcel): GiveGoodsResult {
            return GiveGoodsResult(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<GiveGoodsResult?> {
            return arrayOfNulls(size)
        }
    }
}
