/*
 * Carries an SVGA address, a map of per-layer image URLs and a list of per-layer text maps. It is
 * parcelable by hand and mapped to JSON by a generated Moshi adapter. writeToParcel and
 * createFromParcel must use the same order: the URL, then for each collection a 1/0 presence flag,
 * its size and its key/value strings.
 */
package com.elronor.wego_core.user.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@SuppressLint("ParcelClassError")
data class CustomizeSVGABean(
    /**
     * SVGA地址
     */
    var vggUrl: String? = null,

    /**
     * image map (key -> 图层标识 , value -> 图片url)
     */
     var images: Map<String,String>? = null,

    /**
     * texts map (key -> 图层标识 , value -> 文本内容)
     */
     var texts: List<Map<String,String>>? = null
):Parcelable{
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(vggUrl)
        //images Map<String,String>
        images?.let {
            writeInt(1)
            writeInt(it.size)
            for (entry in it.entries){
                writeString(entry.key)
                writeString(entry.value)
            }
        } ?: writeInt(0)
        //texts List<Map<String,String>>
        texts?.let {
            writeInt(1)
            writeInt(it.size)
            // Each inner map is prefixed by its own entry count so the reader knows where one map
            // ends and the next begins.
            for (it2 in it){
                writeInt(it2.size)
                for (entry in it2.entries){
                    writeString(entry.key)
                    writeString(entry.value)
                }
            }
        } ?: writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<com.elronor.wego_core.user.bean.CustomizeSVGABean> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            CustomizeSVGABean(
                vggUrl = readString(),
                images = if (readInt() != 0) mutableMapOf<String?,String?>().also { map ->
                    repeat(readInt()){
                        val key = readString()
                        val value = readString()
                        map[key] = value
                    }
                } as Map<String,String> else null,
                texts = if (readInt() != 0) {
                    mutableListOf<Map<String,String>>().also { list ->
                        repeat(readInt()){
                            mutableMapOf<String?,String?>().also { map ->
                                repeat(readInt()){
                                    val key = readString()
                                    val value = readString()
                                    map[key] = value
                                }
                                list.add(map as Map<String,String>)
                            }
                        }
                    }
                } else null
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<com.elronor.wego_core.user.bean.CustomizeSVGABean>(size)
    }
}
