/*
 * LiveRoomInfo is the row model for a multi-type room list: it is decoded from JSON by Moshi and
 * passed between components through a hand-written Parcelable implementation. Real room rows carry
 * the uid, room and host fields. Banner, rank, country and title rows are wrapper instances made
 * by the companion factories, which set only itemType and one payload. writeToParcel and
 * Creator.createFromParcel must stay in step: they use the same field order and the same 0/1
 * presence flags.
 */
package com.elronor.wego_core.main.live

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.country.CountryInfo
import com.elronor.wego_core.frame.bean.RoomType
import com.elronor.wego_core.moshi.anno.UserCoverAvatar

/**
 * Moshi generates the JSON adapter for this class, and the declared defaults fill in any keys that
 * are missing.
 */
@JsonClass(generateAdapter = true)
data class LiveRoomInfo(
    val uid: Long = 0,
    val roomId: Long = 0,
    var title: String = "",
    val type: RoomType = RoomType.VOICE,
    @UserCoverAvatar var avatar: String? = null,
    @UserCoverAvatar val userAvatar: String? = null,
    val onlineNum: Int = 1,
    val nick: String = "",
    var roomHotValue: Int? = 0,

    var country: String? = null,
    val countryInfo: CountryInfo? = null,

    override var itemType: Int = 0,
    var banners: List<LiveRoomBanner>? = null,
    val leftRanks: List<LeftRank>? = null,
    val rightRanks: List<RightRank>? = null,
    val liveRoomCountry: LiveRoomCountry? = null,
    val listTitle: ListTitle? = null,
    var isMoreItemShow: Boolean = false
) : MultiItemEntity, Parcelable {

    /**
     * True only for actual room rows: itemType 0 (normal) or 4–6 (top three). The banner, rank,
     * title and country wrapper rows give false.
     */
    val isRoomType: Boolean
        get() = itemType == ITEM_TYPE_TOP1 || itemType == ITEM_TYPE_TOP2 || itemType == ITEM_TYPE_TOP3 || itemType == ITEM_TYPE_NORMAL

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are prefixed with a 0/1 presence flag; lists also carry their size.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order must match the read order in Creator exactly, so a new field needs a
        // matching write and read at the same position.
        out.writeLong(uid)
        out.writeLong(roomId)
        out.writeString(title)
        // The enum is stored by its name and restored with valueOf, which throws if the name is
        // not a RoomType constant.
        out.writeString(type.name)
        out.writeString(avatar)
        out.writeString(userAvatar)
        out.writeInt(onlineNum)
        out.writeString(nick)
        // A local copy is needed because a mutable property cannot be smart-cast after the null
        // check.
        val hotValue = roomHotValue
        if (hotValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(hotValue)
        }
        out.writeString(country)
        if (countryInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            countryInfo.writeToParcel(out, flags)
        }
        out.writeInt(itemType)
        val bannerList = banners
        if (bannerList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Each list writes a presence flag, then its size, then each element. For example, two
            // banners write 1, 2 and then both banner bodies.
            out.writeInt(bannerList.size)
            for (banner in bannerList) {
                banner.writeToParcel(out, flags)
            }
        }
        if (leftRanks == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(leftRanks.size)
            for (rank in leftRanks) {
                rank.writeToParcel(out, flags)
            }
        }
        if (rightRanks == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(rightRanks.size)
            for (rank in rightRanks) {
                rank.writeToParcel(out, flags)
            }
        }
        if (liveRoomCountry == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            liveRoomCountry.writeToParcel(out, flags)
        }
        if (listTitle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            listTitle.writeToParcel(out, flags)
        }
        // The Boolean is written as an int, and the reader treats any nonzero value as true.
        out.writeInt(if (isMoreItemShow) 1 else 0)
    }

    /**
     * Rebuilds an instance by reading the same sequence that writeToParcel wrote and passing every
     * field to the primary constructor.
     */
    class Creator : Parcelable.Creator<LiveRoomInfo> {
        override fun createFromParcel(parcel: Parcel): LiveRoomInfo {
            val uid = parcel.readLong()
            val roomId = parcel.readLong()
            // The !! is safe only because writeToParcel always writes a non-null title here, and
            // the same holds for nick below.
            val title = parcel.readString()!!
            val type = RoomType.valueOf(parcel.readString()!!)
            val avatar = parcel.readString()
            val userAvatar = parcel.readString()
            val onlineNum = parcel.readInt()
            val nick = parcel.readString()!!
            // The presence flag is read before the value, and the value is read only when the flag
            // is nonzero, which keeps the stream aligned.
            val roomHotValue = if (parcel.readInt() == 0) null else parcel.readInt()
            val country = parcel.readString()
            val countryInfo = if (parcel.readInt() == 0) null else parcelableCreator<CountryInfo>().createFromParcel(parcel)
            val itemType = parcel.readInt()
            val banners: ArrayList<LiveRoomBanner>?
            if (parcel.readInt() == 0) {
                banners = null
            } else {
                // The size is used both as the initial capacity and as the loop count, so a size
                // of 0 gives an empty list rather than null.
                val size = parcel.readInt()
                banners = ArrayList(size)
                for (i in 0 until size) {
                    banners.add(LiveRoomBanner.CREATOR.createFromParcel(parcel))
                }
            }
            val leftRanks: ArrayList<LeftRank>?
            if (parcel.readInt() == 0) {
                leftRanks = null
            } else {
                val size = parcel.readInt()
                leftRanks = ArrayList(size)
                for (i in 0 until size) {
                    leftRanks.add(LeftRank.CREATOR.createFromParcel(parcel))
                }
            }
            val rightRanks: ArrayList<RightRank>?
            if (parcel.readInt() == 0) {
                rightRanks = null
            } else {
                val size = parcel.readInt()
                rightRanks = ArrayList(size)
                for (i in 0 until size) {
                    rightRanks.add(parcelableCreator<RightRank>().createFromParcel(parcel))
                }
            }
            val liveRoomCountry = if (parcel.readInt() == 0) null else parcelableCreator<LiveRoomCountry>().createFromParcel(parcel)
            val listTitle = if (parcel.readInt() == 0) null else ListTitle.CREATOR.createFromParcel(parcel)
            val isMoreItemShow = parcel.readInt() != 0
            return LiveRoomInfo(
                uid, roomId, title, type, avatar, userAvatar, onlineNum, nick, roomHotValue, country,
                countryInfo, itemType, banners, leftRanks, rightRanks, liveRoomCountry, listTitle, isMoreItemShow
            )
        }

        override fun newArray(size: Int): Array<LiveRoomInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val ROOM_RANKING = 3
        const val CHARM_RANKING = 2
        const val WEALTH_RANKING = 1

        /**
         * Row kinds used by the list adapter. Values 0 and 4–6 are room rows, and the others are
         * wrapper rows made by the builders below.
         */
        const val ITEM_TYPE_NORMAL = 0
        const val ITEM_TYPE_BANNER = 1
        const val ITEM_TYPE_LEFT_RANK = 2
        const val ITEM_TYPE_RIGHT_RANK = 3
        const val ITEM_TYPE_TOP1 = 4
        const val ITEM_TYPE_TOP2 = 5
        const val ITEM_TYPE_TOP3 = 6
        const val ITEM_TYPE_TITLE = 7
        const val ITEM_TYPE_COUNTY = 8

        @JvmField
        val CREATOR: Parcelable.Creator<LiveRoomInfo> = LiveRoomInfo.Creator()

        /**
         * Mutates the given object and returns that same object. Index 0, 1 and 2 map to TOP1,
         * TOP2 and TOP3 (values 4, 5 and 6), so index 1 gives itemType 5, and any other index
         * leaves itemType unchanged.
         */
        fun buildTopLiveRoomInfo(index: Int, liveRoomInfo: LiveRoomInfo): LiveRoomInfo {
            liveRoomInfo.itemType = when (index) {
                0 -> ITEM_TYPE_TOP1
                1 -> ITEM_TYPE_TOP2
                2 -> ITEM_TYPE_TOP3
                else -> liveRoomInfo.itemType
            }
            return liveRoomInfo
        }

        /**
         * Every field other than itemType and the payload keeps its constructor default.
         */
        fun buildBanners(banners: List<LiveRoomBanner>?) = LiveRoomInfo(itemType = ITEM_TYPE_BANNER, banners = banners)

        fun buildLeftRanks(leftRanks: List<LeftRank>?) = LiveRoomInfo(itemType = ITEM_TYPE_LEFT_RANK, leftRanks = leftRanks)

        fun buildRightRanks(rightRanks: List<RightRank>?) = LiveRoomInfo(itemType = ITEM_TYPE_RIGHT_RANK, rightRanks = rightRanks)

        /**
         * Produces one ITEM_TYPE_COUNTY row for each country, and a null input gives an empty
         * list.
         */
        fun buildCountriesInfo(countries: List<LiveRoomCountry>?): List<LiveRoomInfo> = ArrayList<LiveRoomInfo>().apply {
            countries?.forEach {
                LiveRoomInfo(itemType = ITEM_TYPE_COUNTY, liveRoomCountry = it).run {
                    add(this)
                }
            }
        }

        /**
         * A header row whose only payload is the given ListTitle.
         */
        fun buildTitleInfo(listTitle: ListTitle) = LiveRoomInfo(itemType = ITEM_TYPE_TITLE, listTitle = listTitle)
    }
}
