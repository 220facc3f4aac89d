/*
 * Holds game preparation data: three optional gold amounts, the game type, the user list and
 * vsPeople. It is read from JSON through a generated Moshi adapter and passed between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same order:
 * three presence-flagged ints, the game type's enum name, a user count followed by each user, then
 * vsPeople.
 */
package com.elronor.wego_core.lorrador.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SUDPrepareInfo(val gold: Int? = null,
                          val sumGold: Int? = null,
                          val winGold: Int? = null,
                          val gameType: GameType,
                          val users: List<LorradorUserInfo>,
                          val vsPeople: Int) : Parcelable {

    /**
     * True only when there are exactly two users; a list of three gives false.
     */
    val isSoloMode: Boolean get() {
        return users.size == 2
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        if (gold == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gold)
        }
        if (sumGold == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sumGold)
        }
        if (winGold == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(winGold)
        }
        // Stored by enum name, so createFromParcel's valueOf throws if the name matches no
        // GameType constant.
        parcel.writeString(gameType.name)
        // The count tells createFromParcel how many users to read back before vsPeople.
        parcel.writeInt(users.size)
        for (info in users) {
            info.writeToParcel(parcel, flags)
        }
        parcel.writeInt(vsPeople)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SUDPrepareInfo> {
        override fun createFromParcel(parcel: Parcel): SUDPrepareInfo {
            // A flag of 0 means null and no value follows; any other flag reads the next int as
            // the value.
            val gold = if (parcel.readInt() == 0) null else parcel.readInt()
            val sumGold = if (parcel.readInt() == 0) null else parcel.readInt()
            val winGold = if (parcel.readInt() == 0) null else parcel.readInt()
            val gameType = GameType.valueOf(parcel.readString()!!)
            val size = parcel.readInt()
            val users = ArrayList<LorradorUserInfo>(size)
            repeat(size) {
                users.add(parcelableCreator<LorradorUserInfo>().createFromParcel(parcel))
            }
            val vsPeople = parcel.readInt()
            return SUDPrepareInfo(gold, sumGold, winGold, gameType, users, vsPeople)
        }

        override fun newArray(size: Int): Array<SUDPrepareInfo?> {
            return arrayOfNulls(size)
        }
    }

}
