/*
 * Holds a message text as a required default string plus optional translations, each mapped by
 * Moshi from a locale-named JSON key such as "en-US". It is flattened into an Android parcel by
 * hand. The parcel carries nine strings in a fixed order with no presence flags, since writeString
 * and readString carry null themselves.
 */
package com.elronor.wego_core.lorrador.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MsgText (
        val default: String,//默认语言
        @Json(name = "en-US")val enUS: String?,//英文
        @Json(name = "ar-SA")val arSA: String?,//阿拉伯语
        @Json(name = "es-ES")val esES: String?,//西班牙语
        @Json(name = "fa-IR")val faIR: String?,//波斯语
        @Json(name = "id-ID")val inID: String?,//印度尼西亚语
        @Json(name = "pt-PT")val ptPT: String?,//葡萄牙语
        @Json(name = "tr-TR")val trTR: String?,//土耳其语
        @Json(name = "zh-CN")val zhCN: String?//中文
        ): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the contract with createFromParcel, so adding or reordering a field means
     * changing both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(default)
        out.writeString(enUS)
        out.writeString(arSA)
        out.writeString(esES)
        out.writeString(faIR)
        out.writeString(inID)
        out.writeString(ptPT)
        out.writeString(trTR)
        out.writeString(zhCN)
    }

    companion object CREATOR : Parcelable.Creator<MsgText> {
        override fun createFromParcel(parcel: Parcel): MsgText {
            // Reads the nine strings in write order. default was written non-null, so the !! only
            // throws if the parcel's layout differs.
            return MsgText(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MsgText?> {
            return arrayOfNulls(size)
        }

    }
}
