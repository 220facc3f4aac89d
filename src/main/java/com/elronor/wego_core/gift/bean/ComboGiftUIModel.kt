/*
 * Holds the display data for one combo gift (sender nick, avatar, tip text, gift image) on top of
 * the combo fields passed to BaseComboGiftUIModel, and makes it Parcelable. The init factory
 * builds it from a GiftReceiveInfo. writeToParcel and Creator share one fixed field order, so
 * adding or moving a field means changing both.
 */
package com.elronor.wego_core.gift.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_core.R
import com.elronor.wego_core.moshi.anno.UserAvatar
import java.util.Locale

/**
 * startTime defaults to 0 and giftAnim to DISAPPEARED, and init sets neither, so new models start
 * with those values.
 */
data class ComboGiftUIModel(
    var nick: String?,
    @UserAvatar var avatar: String?,
    var content: String,
    var giftUrl: String?,
    override var giftId: Long,
    override var giftType: Int,
    override var startTime: Long = 0,
    override var comboId: String,
    override var comboCount: Long,
    override var currentNum: Int,
    override var giftAnim: GiftAnim = GiftAnim.DISAPPEARED,
) : BaseComboGiftUIModel(
    giftId,
    giftType,
    startTime,
    comboId,
    comboCount,
    currentNum,
    giftAnim
) {
    /**
     * Only delegates to the companion factory, so this instance's own fields play no part in the
     * result.
     */
    override fun init(
        giftReceiveInfo: GiftReceiveInfo,
        comboIdStr: String
    ): ComboGiftUIModel = Companion.init(giftReceiveInfo, comboIdStr)

    companion object {
        // @JvmField exposes CREATOR as a static field, which is where the Android Parcelable
        // mechanism looks for it.
        @JvmField
        val CREATOR: Parcelable.Creator<ComboGiftUIModel> = Creator()

        // The tip string resource is formatted with Locale.US around buildTargetNick(), then
        // parsed as HTML and reduced to plain text; giftId is widened to Long and giftNum becomes
        // currentNum.
        fun init(
            giftReceiveInfo: GiftReceiveInfo,
            comboIdStr: String
        ): ComboGiftUIModel = ComboGiftUIModel(
            avatar = giftReceiveInfo.avatar,
            nick = giftReceiveInfo.nick,
            content = Html.fromHtml(
                String.format(
                    Locale.US,
                    StringUtils.getString(R.string.multi_room_gift_tips),
                    giftReceiveInfo.buildTargetNick()
                )
            ).toString(),
            giftUrl = giftReceiveInfo.giftUrl,
            giftId = giftReceiveInfo.giftId.toLong(),
            giftType = giftReceiveInfo.giftType,
            comboId = comboIdStr,
            comboCount = giftReceiveInfo.comboCount,
            currentNum = giftReceiveInfo.giftNum
        )
    }

    class Creator : Parcelable.Creator<ComboGiftUIModel> {
        override fun createFromParcel(parcel: Parcel): ComboGiftUIModel {
            // Reads fields in exactly the order writeToParcel writes them; a null content, comboId
            // or anim name makes the !! assertions throw.
            return ComboGiftUIModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                GiftAnim.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ComboGiftUIModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(nick)
        out.writeString(avatar)
        out.writeString(content)
        out.writeString(giftUrl)
        out.writeLong(giftId)
        out.writeInt(giftType)
        out.writeLong(startTime)
        out.writeString(comboId)
        out.writeLong(comboCount)
        out.writeInt(currentNum)
        // Stored by name and restored with valueOf, so renaming a GiftAnim constant breaks
        // decoding.
        out.writeString(giftAnim.name)
    }
}
