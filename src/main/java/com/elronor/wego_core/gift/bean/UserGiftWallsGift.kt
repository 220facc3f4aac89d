/*
 * Holds one gift-wall entry, parsed from JSON by Moshi and shown as a multi-type list item. A
 * giftId of -1 marks a header row, and itemType defaults from giftId. writeToParcel and Creator
 * move entries across a Parcel in one fixed field order, so any change to one must be mirrored in
 * the other. Nested entries in displayGiftVoArrays are written recursively with a presence marker
 * per element.
 */
package com.elronor.wego_core.gift.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.GiftImage
import com.elronor.wego_core.moshi.anno.UserAvatar

@JsonClass(generateAdapter = true)
data class UserGiftWallsGift(
    val id: Int = 0,
    val giftId: Int = -1,
    @GiftImage
    val picUrl: String? = "",
    val senderUid: Long = 0L,
    @UserAvatar
    val senderAvatar: String = "",
    val senderNick: String = "",
    val senderCount: Int = 0,
    var selected: Boolean = false,
    val displayGiftVoArrays: List<UserGiftWallsGift?>? = null,
    override val itemType: Int = if (giftId == -1) USER_GIFT_WALLS_HEADER else USER_GIFT_WALLS_NORMAL
) : MultiItemEntity, Parcelable {

    /**
     * Only a senderCount of exactly 1 counts as lighted, so this and isTopGift never both hold;
     * zero or less is neither.
     */
    fun isLightedGift(): Boolean {
        return senderCount == 1
    }

    fun isTopGift(): Boolean {
        return senderCount > 1
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(giftId)
        out.writeString(picUrl)
        out.writeLong(senderUid)
        out.writeString(senderAvatar)
        out.writeString(senderNick)
        out.writeInt(senderCount)
        // The Boolean is stored as 1 or 0, and Creator treats any nonzero value as true.
        out.writeInt(if (selected) 1 else 0)
        // Presence marker for the list, followed by its size and elements
        if (displayGiftVoArrays == null) {
            // A 0 marker means no size follows, so the reader must check the marker before reading
            // a size.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(displayGiftVoArrays.size)
            displayGiftVoArrays.forEach {
                // The per-element marker keeps null entries in place; non-null entries are nested
                // in this same layout.
                val notNullTag = if (it != null) 1 else 0
                out.writeInt(notNullTag)
                it?.writeToParcel(out, flags)
            }
        }
        // itemType is written last and stored rather than recomputed from giftId on read, so an
        // explicitly set value survives.
        out.writeInt(itemType)
    }

    class Creator : Parcelable.Creator<UserGiftWallsGift> {
        /**
         * The reads must match writeToParcel's order exactly, or every later field is misread.
         */
        override fun createFromParcel(source: Parcel): UserGiftWallsGift {
            return UserGiftWallsGift(
                id = source.readInt(),
                giftId = source.readInt(),
                picUrl = source.readString(),
                senderUid = source.readLong(),
                senderAvatar = source.readString()!!,
                senderNick = source.readString()!!,
                senderCount = source.readInt(),
                selected = source.readInt() != 0,
                displayGiftVoArrays = run {
                    // Despite its name, listSize holds the presence marker; 0 means a null list
                    // with nothing else to read.
                    val listSize = source.readInt()
                    val missArrayList = if (listSize != 0) {
                        val arrayListSize = source.readInt()
                        ArrayList<UserGiftWallsGift?>(arrayListSize).apply {
                            repeat(arrayListSize) {
                                val isNotNull = source.readInt() != 0
                                add(if (isNotNull) UserGiftWallsGift.CREATOR.createFromParcel(source) else null)
                            }
                        }
                    } else null
                    missArrayList
                },
                itemType = source.readInt()
            )
        }

        override fun newArray(size: Int): Array<UserGiftWallsGift?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val USER_GIFT_WALLS_NORMAL = 0
        const val USER_GIFT_WALLS_HEADER = 1
        @JvmField
        val CREATOR: Parcelable.Creator<UserGiftWallsGift> = Creator()
        /**
         * The resulting header keeps giftId at -1 and carries the given gifts for display.
         */
        fun header(displayGiftVoArrays: List<UserGiftWallsGift>): UserGiftWallsGift = UserGiftWallsGift(displayGiftVoArrays = displayGiftVoArrays, itemType = USER_GIFT_WALLS_HEADER)
    }
}
