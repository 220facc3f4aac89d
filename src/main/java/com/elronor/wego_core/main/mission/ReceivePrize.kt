/*
 * Holds the prize details returned after a prize is claimed, and carries them between Android
 * components as a Parcel. A generated Moshi adapter handles the JSON. writeToParcel and
 * createFromParcel must agree field by field: both use the order prizeId, prizeType, prizeCount,
 * prizeUrl. Reordering one side alone would misread every later value.
 */
package com.elronor.wego_core.main.mission

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * 领取奖励成功参数
 */
@JsonClass(generateAdapter = true)
data class ReceivePrize (
		var prizeId: Int? = null,
		var prizeType: Int? = null,
		/** 奖励的次数 */
		var prizeCount: Int? = null,
		var prizeUrl: String? = null

) : Parcelable {
	companion object CREATOR : Parcelable.Creator<ReceivePrize> {
		/**
		 * Kotlin evaluates arguments left to right, so each flag is read just before its value. A
		 * 0 flag consumes one int and yields null; a 1 flag consumes two ints. The third check is
		 * written the other way round but decodes the same way.
		 */
		override fun createFromParcel(parcel: Parcel): ReceivePrize {
			return ReceivePrize(
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() != 0) parcel.readInt() else null,
					parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<ReceivePrize?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, i: Int) {
		// Each nullable Int is written as a presence flag followed by its value
		val prizeId = this.prizeId
		// For example, a null prizeId writes the single int 0, while prizeId 7 writes 1 then 7.
		if (prizeId==null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(prizeId)
		}
		val prizeType = this.prizeType
		if (prizeType==null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(prizeType)
		}
		val prizeCount = this.prizeCount
		if (prizeCount==null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(prizeCount)
		}
		out.writeString(this.prizeUrl)
	}

	override fun equals(other: Any?): Boolean {
		if (this===other) return true
		if (other !is ReceivePrize) return false
		if (prizeId!=other.prizeId) return false
		if (prizeType!=other.prizeType) return false
		if (prizeCount!=other.prizeCount) return false
		if (prizeUrl!=other.prizeUrl) return false
		return true
	}

	override fun hashCode(): Int {
		var result = prizeId?.hashCode() ?: 0
		result = 31*result+(prizeType?.hashCode() ?: 0)
		result = 31*result+(prizeCount?.hashCode() ?: 0)
		result = 31*result+(prizeUrl?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "ReceivePrize(prizeId=$prizeId, prizeType=$prizeType, prizeCount=$prizeCount, prizeUrl=$prizeUrl)"
	}
}
