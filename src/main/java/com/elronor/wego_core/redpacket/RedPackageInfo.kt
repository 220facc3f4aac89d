/*
 * Models a lucky-bag entry that Moshi builds from JSON, that a multi-item list adapter shows as
 * either a header row or a normal row, and that Android can pass around as a Parcelable. Most
 * fields are nullable with defaults, and the require helpers turn nulls into zeros for display.
 * buildRedPackageHeader merges a RedRecordInfo with an existing entry to make a header row.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order with the
 * same null flags, so a field added to the constructor must be added to both at the matching
 * position.
 */
package com.elronor.wego_core.redpacket

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.frame.bean.RoomType
import com.elronor.wego_core.moshi.anno.UserAvatar

/**
 * The constructor defaults are used when a JSON field is absent. itemType picks the row layout:
 * LUCKY_BAG_DETAIL_NORMAL unless set otherwise.
 */
@JsonClass(generateAdapter = true)
data class RedPackageInfo(
    @UserAvatar
    val avatar: String? = "",
    val bagNum: Int? = 0,
    val bagStatus: Int? = 0,
    val bagType: String? = "",
    var hadGrab: Boolean? = false,
    val luckyBagsId: Long = 0L,
    val remainSecond: Long? = 0L,
    val nick: String? = "",
    val roomUid: Long? = 0L,
    val roomTitle: String? = "",
    val roomType: RoomType? = RoomType.VOICE,
    val totalGold: Long? = 0L,
    val uid: Long = 0L,
    val recordTime: Long? = 0L, // 红包发送的时间
    val grabBagNum: Int? = 0,
    val gold: Int? = 0,
    override var itemType: Int = LUCKY_BAG_DETAIL_NORMAL
) : MultiItemEntity, Parcelable {

    companion object {
        const val LUCKY_BAG_TYPE_ALL = "ALL" // 世界红包
        const val LUCKY_BAG_TYPE_ROOM = "ROOM" // 房间红包

        const val LUCKY_BAG_DETAIL_NORMAL = 0 // 红包详情普通item
        const val LUCKY_BAG_DETAIL_HEADER = 1 // 红包详情头item

        @JvmField
        val CREATOR: Parcelable.Creator<RedPackageInfo> = Creator()

        /**
         * Each of avatar, bagNum, grabBagNum, totalGold, nick and uid comes from redRecordInfo
         * when that record and its field are non-null, and otherwise from redPackageInfo. bagType
         * and luckyBagsId always come from redPackageInfo. Room fields, status and timing keep
         * their defaults, so the header row carries only summary data.
         */
        fun buildRedPackageHeader(
            redRecordInfo: RedRecordInfo?,
            redPackageInfo: RedPackageInfo
        ): RedPackageInfo {
            val header = redRecordInfo?.avatar ?: redPackageInfo.avatar
            val bagNum = redRecordInfo?.bagNum ?: redPackageInfo.bagNum
            val bagGetNum = redRecordInfo?.grabBagNum ?: redPackageInfo.grabBagNum
            val totalGold = redRecordInfo?.totalGold ?: redPackageInfo.totalGold
            val nick = redRecordInfo?.nick ?: redPackageInfo.nick
            val uid = redRecordInfo?.uid ?: redPackageInfo.uid
            val bagType = redPackageInfo.bagType
            val luckyBagsId = redPackageInfo.luckyBagsId
            return RedPackageInfo(
                avatar = header,
                bagNum = bagNum,
                bagType = bagType,
                luckyBagsId = luckyBagsId,
                nick = nick,
                totalGold = totalGold,
                uid = uid,
                grabBagNum = bagGetNum,
                itemType = LUCKY_BAG_DETAIL_HEADER
            )
        }

        /**
         * A fixed sample entry. itemType is not passed, so it is a normal row.
         */
        fun testData() = RedPackageInfo(
            avatar = "",
            bagNum = 1,
            bagStatus = 1,
            bagType = LUCKY_BAG_TYPE_ROOM,
            hadGrab = true,
            luckyBagsId = 2,
            remainSecond = 300L,
            nick = "demo",
            roomUid = 3498,
            roomTitle = "demo的房间",
            roomType = RoomType.VOICE,
            totalGold = 1_000_000,
            uid = 3498,
            recordTime = 1251613616,
            grabBagNum = 4,
            gold = 10_000,
        )
    }

    /**
     * True only for the exact value "ALL". A null bagType, or "ROOM", gives false.
     */
    val isWorldRedPackage
        get() = bagType == LUCKY_BAG_TYPE_ALL

    fun requireRecordTime() = recordTime ?: 0L

    fun requireRemainSecond() = remainSecond ?: 0L

    /**
     * Returns a string, not a number. For example, null gives "0" and 1_000_000 gives "1000000".
     */
    fun requireTotalGold() = "${totalGold ?: 0L}"

    /**
     * Each nullable primitive is written as an int flag (1 if present, 0 if null), followed by its
     * value only when present. Strings are written directly because Parcel accepts null strings.
     * The order here is the read order the Creator depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeInt(if (bagNum != null) 1 else 0)
        bagNum?.let { parcel.writeInt(it) }
        parcel.writeInt(if (bagStatus != null) 1 else 0)
        bagStatus?.let { parcel.writeInt(it) }
        parcel.writeString(bagType)
        parcel.writeInt(if (hadGrab != null) 1 else 0)
        // The Boolean is stored as an int, so true is written as flag 1 and then 1.
        hadGrab?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeLong(luckyBagsId)
        parcel.writeInt(if (remainSecond != null) 1 else 0)
        remainSecond?.let { parcel.writeLong(it) }
        parcel.writeString(nick)
        parcel.writeInt(if (roomUid != null) 1 else 0)
        roomUid?.let { parcel.writeLong(it) }
        parcel.writeString(roomTitle)
        // The enum is written by its name. The reader rebuilds it with valueOf, so renaming a
        // RoomType constant breaks parcels that are already written.
        parcel.writeInt(if (roomType != null) 1 else 0)
        roomType?.name?.let { parcel.writeString(it) }
        parcel.writeInt(if (totalGold != null) 1 else 0)
        totalGold?.let { parcel.writeLong(it) }
        parcel.writeLong(uid)
        parcel.writeInt(if (recordTime != null) 1 else 0)
        recordTime?.let { parcel.writeLong(it) }
        parcel.writeInt(if (grabBagNum != null) 1 else 0)
        grabBagNum?.let { parcel.writeInt(it) }
        parcel.writeInt(if (gold != null) 1 else 0)
        gold?.let { parcel.writeInt(it) }
        // itemType is non-null, so it is written last without a flag.
        parcel.writeInt(itemType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RedPackageInfo> {
        override fun createFromParcel(parcel: Parcel): RedPackageInfo {
            // The arguments are positional and follow the constructor's declaration order. Each
            // one reads the flag first and reads the value only when the flag is nonzero, which
            // mirrors writeToParcel step for step. Any mismatch in order shifts every later read.
            return RedPackageInfo(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readLong(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) RoomType.valueOf(parcel.readString()!!) else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readLong(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int): Array<RedPackageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
