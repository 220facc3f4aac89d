/*
 * Carries the settings needed to share a game (mode, item, host uid, player count, channel and
 * room ids, audio channel and game type) and supports JSON, Parcelable and Serializable.
 * writeToParcel and CREATOR must read and write fields in exactly the same order and with the same
 * null flags. The init factory builds an instance from SUDGamePlayInfo and fills in fallbacks for
 * absent values.
 */
package com.elronor.wego_core.lorrador.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.frame.bean.AudioChannel
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LorradorGameShareInfo(
    val mode: Int = 0,
    val item: Int? = 0,
    var masterUid: Long? = 0,
    val playUserNum: Int,
    val afterChannelId: String,
    val audioChannel: AudioChannel,
    val lookRoomId: String,
    val gameType: GameType? = GameType.Invalid
) : Parcelable, Serializable {

    /**
     * Order here must match createFromParcel field by field; adding or reordering a field means
     * changing both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(mode)
        // Nullable values are prefixed with a presence flag (0 = null, 1 = present)
        if (item == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(item)
        }
        // Copied to a local because masterUid is a var, and Kotlin cannot smart-cast a mutable
        // property to non-null.
        val masterUid = this.masterUid
        if (masterUid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(masterUid)
        }
        out.writeInt(playUserNum)
        out.writeString(afterChannelId)
        // Enums are written by name and restored with valueOf, so renaming a constant breaks
        // reading of parcels written earlier.
        out.writeString(audioChannel.name)
        out.writeString(lookRoomId)
        if (gameType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(gameType.name)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Null mode becomes 0, null channel and room ids become "", and a missing RTC channel
         * falls back to AudioChannel.ARTC.
         */
        fun init(sudGamePlayInfo: SUDGamePlayInfo): LorradorGameShareInfo {
            return LorradorGameShareInfo(
                sudGamePlayInfo.mode ?: 0,
                sudGamePlayInfo.item,
                sudGamePlayInfo.masterUid,
                sudGamePlayInfo.vsPeople,
                sudGamePlayInfo.roomChannelId ?: "",
                sudGamePlayInfo.rtcInfo?.rtcChannel ?: AudioChannel.ARTC,
                sudGamePlayInfo.lookRoomId ?: "",
                sudGamePlayInfo.gameType)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LorradorGameShareInfo> = object : Parcelable.Creator<LorradorGameShareInfo> {
            // Each null flag is read before its value; a 0 flag skips the value entirely, matching
            // the writer.
            override fun createFromParcel(parcel: Parcel) = LorradorGameShareInfo(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                AudioChannel.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else GameType.valueOf(parcel.readString()!!)
            )

            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // requires.
            override fun newArray(size: Int): Array<LorradorGameShareInfo?> = arrayOfNulls(size)
        }
    }
}
