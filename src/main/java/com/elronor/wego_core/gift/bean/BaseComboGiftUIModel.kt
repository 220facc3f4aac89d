/*
 * Holds the parcelable UI state for one combo gift animation: gift identity, combo identity and
 * counts, and the current animation phase. Parcelling writes the seven constructor values in
 * declaration order, and CREATOR reads them back in that same order. The base init returns null;
 * subclasses override it to build a populated model from a GiftReceiveInfo.
 */
package com.elronor.wego_core.gift.bean

import android.os.Parcel
import android.os.Parcelable

open class BaseComboGiftUIModel(
    open var giftId: Long,
    open var giftType: Int = 0,
    open var startTime: Long = 0,
    open var comboId: String,
    open var comboCount: Long,
    open var currentNum: Int,
    open var giftAnim: GiftAnim = GiftAnim.DISAPPEARED
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BaseComboGiftUIModel> {
            // Reads fields in the order writeToParcel writes them; GiftAnim.valueOf throws if the
            // stored name matches no enum constant.
            override fun createFromParcel(parcel: Parcel) = BaseComboGiftUIModel(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                GiftAnim.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<BaseComboGiftUIModel>(size)
        }
    }
    
    /**
     * The base type cannot be built from received gift data, so callers must handle a null result
     * unless a subclass overrides this.
     */
    open fun init(giftReceiveInfo: GiftReceiveInfo, comboIdStr: String): BaseComboGiftUIModel? = null

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(giftId)
        parcel.writeInt(giftType)
        parcel.writeLong(startTime)
        parcel.writeString(comboId)
        parcel.writeLong(comboCount)
        parcel.writeInt(currentNum)
        parcel.writeString(giftAnim.name)
    }

    // 主动清理临时的UI状态
    fun clear() {
        giftAnim = GiftAnim.DISAPPEARED
    }
}
