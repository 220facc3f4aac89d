/*
 * Holds one sign-in prize configuration: count, id, type, cover URL and display URL. It is passed
 * between Android components as a Parcel and converted to and from JSON by its generated Moshi
 * adapter. The parcel order here is prizeCount, prizeId, prizeType, prizeUrl, displayUrl, which
 * differs from ReceivePrize. writeToParcel and createFromParcel must keep to it in step.
 */
package com.elronor.wego_core.main.mission

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * 签到奖励
 */
@JsonClass(generateAdapter = true)
data class SignPrizeConfigDTOS (
		/** 奖品数量 */
		var prizeCount: Int? = null,
		/** 奖品Id */
		var prizeId: Int? = null,
		/** 奖品类型 */
		var prizeType: Int? = null,
		/**奖品封面URL */
		var prizeUrl: String? = null,
		/** 奖品显示图片URL */
		var displayUrl: String? = null

) : Parcelable {
	companion object CREATOR : Parcelable.Creator<SignPrizeConfigDTOS> {
		override fun createFromParcel(parcel: Parcel): SignPrizeConfigDTOS {
			// Arguments are evaluated left to right, so each presence flag is read just before its
			// value. Flag 0 gives null with one int consumed; flag 1 gives the next int. Both URLs
			// use readString to match the writeString calls in writeToParcel.
			return SignPrizeConfigDTOS(
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() != 0) parcel.readInt() else null,
					parcel.readString(),
					parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<SignPrizeConfigDTOS?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, i: Int) {
		// Each nullable Int is written as a presence flag followed by its value
		val prizeCount = this.prizeCount
		// For example, prizeCount 3 writes 1 then 3, while a null prizeCount writes only 0.
		if (prizeCount==null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(prizeCount)
		}
		val prizeId = this.prizeId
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
		out.writeString(this.prizeUrl)
		out.writeString(this.displayUrl)
	}

	override fun equals(other: Any?): Boolean {
		if (this===other) return true
		if (other !is SignPrizeConfigDTOS) return false
		if (prizeCount!=other.prizeCount) return false
		if (prizeId!=other.prizeId) return false
		if (prizeType!=other.prizeType) return false
		if (prizeUrl!=other.prizeUrl) return false
		if (displayUrl!=other.displayUrl) return false
		return true
	}

	override fun hashCode(): Int {
		// Each field is folded in with the factor 31, and a null field counts as 0. Two equal
		// objects therefore give the same hash, as equals requires.
		var result = prizeCount?.hashCode() ?: 0
		result = 31*result+(prizeId?.hashCode() ?: 0)
		result = 31*result+(prizeType?.hashCode() ?: 0)
		result = 31*result+(prizeUrl?.hashCode() ?: 0)
		result = 31*result+(displayUrl?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		// Each property is read once into a local before being appended.
		val prizeCount = prizeCount
		val prizeId = prizeId
		val prizeType = prizeType
		val prizeUrl = prizeUrl
		val displayUrl = displayUrl
		return buildString {
			append("SignPrizeConfigDTOS(prizeCount=")
			append(prizeCount)
			append(", prizeId=")
			append(prizeId)
			append(", prizeType=")
			append(prizeType)
			append(", prizeUrl=")
			append(prizeUrl)
			append(", displayUrl=")
			append(displayUrl)
			append(')')
		}
	}
}
