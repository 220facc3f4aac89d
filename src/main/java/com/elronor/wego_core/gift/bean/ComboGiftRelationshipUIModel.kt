/*
 * Extends the combo gift model with sender and target display data, recipient uids and a
 * relationship type for relationship gifts. Received gift data becomes a model through the
 * companion init, which the instance init also calls. Parcelling writes this class's own fields
 * first and then every base field. Nullable list and enum values are preceded by a 0/1 presence
 * flag, and CREATOR must read the values in exactly this order.
 */
package com.elronor.wego_core.gift.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_core.R
import com.elronor.wego_core.relationship.bean.RelationshipType
import java.util.Locale

/**
 * The base properties are overridden and also passed to the base constructor, so the data class's
 * equals, hashCode and copy cover them as well as the subclass fields.
 */
data class ComboGiftRelationshipUIModel(
    var nick: String?,
    var avatar: String?,
    var content: String,
    var giftUrl: String?,
    var targetNick: String?,
    var targetAvatar: String?,
    val targetUids: List<Long>? = null,
    var relationshipType: RelationshipType? = RelationshipType.RelationshipEmpty,
    override var giftId: Long,
    override var giftType: Int,
    override var startTime: Long = 0,
    override var comboId: String,
    override var comboCount: Long,
    override var currentNum: Int,
    override var giftAnim: GiftAnim = GiftAnim.DISAPPEARED,
    ):BaseComboGiftUIModel(giftId, giftType ,startTime, comboId, comboCount, currentNum, giftAnim){

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ComboGiftRelationshipUIModel> {
            // The order must stay in step with writeToParcel: the six strings, the flagged uid
            // list, the flagged relationship type, then the base fields.
            override fun createFromParcel(parcel: Parcel): ComboGiftRelationshipUIModel {
                val nick = parcel.readString()
                val avatar = parcel.readString()
                val content = parcel.readString()!!
                val giftUrl = parcel.readString()
                val targetNick = parcel.readString()
                val targetAvatar = parcel.readString()
                // A leading 0 means null; otherwise a count follows, then that many longs. For
                // example, uids [5, 7] are stored as 1, 2, 5, 7.
                val targetUidsTemp: List<Long>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    mutableListOf<Long>().apply {
                        repeat(parcel.readInt()) {
                            add(parcel.readLong())
                        }
                    }
                }
                // The flag is read before the name, so a null type consumes no string; an unknown
                // name makes valueOf throw.
                val relationshipType = if (parcel.readInt() == 0) null else RelationshipType.valueOf(parcel.readString()!!)
                val giftId = parcel.readLong()
                val giftType = parcel.readInt()
                val startTime = parcel.readLong()
                val comboId = parcel.readString()!!
                val comboCount = parcel.readLong()
                val currentNum = parcel.readInt()
                val giftAnim = GiftAnim.valueOf(parcel.readString()!!)
                return ComboGiftRelationshipUIModel(nick, avatar, content, giftUrl, targetNick, targetAvatar, targetUidsTemp, relationshipType, giftId, giftType, startTime, comboId, comboCount, currentNum, giftAnim)
            }

            override fun newArray(size: Int): Array<ComboGiftRelationshipUIModel?> = arrayOfNulls(size)
        }

        /**
         * startTime and giftAnim keep their defaults, 0 and DISAPPEARED. content formats the tip
         * string resource with the built target nick under Locale.US, then HTML-escapes the
         * result, so characters such as < or & in a nick become entities.
         */
        fun init(giftReceiveInfo: GiftReceiveInfo, comboIdStr: String) =
            ComboGiftRelationshipUIModel(
                giftId = giftReceiveInfo.giftId.toLong(),
                giftType = giftReceiveInfo.giftType,
                currentNum = giftReceiveInfo.giftNum,
                comboCount = giftReceiveInfo.comboCount,
                avatar = giftReceiveInfo.avatar,
                nick = giftReceiveInfo.nick,
                content = TextUtils.htmlEncode(
                    String.format(
                        Locale.US,
                        StringUtils.getString(R.string.multi_room_gift_tips),
                        giftReceiveInfo.buildTargetNick()
                    )
                ),
                giftUrl = giftReceiveInfo.giftUrl,
                targetNick = giftReceiveInfo.targetNick,
                targetAvatar = giftReceiveInfo.targetAvatar,
                relationshipType = giftReceiveInfo.relationshipType,
                targetUids = giftReceiveInfo.targetUids,
                comboId = comboIdStr
            )
    }

    /**
     * Lets code holding a base-typed instance produce a relationship model; the receiver's own
     * field values are not used.
     */
    override fun init(giftReceiveInfo: GiftReceiveInfo, comboIdStr: String): ComboGiftRelationshipUIModel =
        Companion.init(giftReceiveInfo, comboIdStr)

    /**
     * The base fields are written here directly instead of through super, so their position after
     * the subclass fields matches the read order in CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nick)
        parcel.writeString(avatar)
        parcel.writeString(content)
        parcel.writeString(giftUrl)
        parcel.writeString(targetNick)
        parcel.writeString(targetAvatar)
        // The 0/1 flag lets CREATOR tell a null list apart from an empty one, which is written as
        // 1, 0.
        if (targetUids == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(targetUids.size)
            for (targetUid in targetUids) {
                parcel.writeLong(targetUid.toLong())
            }
        }
        if (relationshipType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because relationshipType is a mutable property, so the null check
            // above cannot smart-cast it.
            parcel.writeString(relationshipType!!.name)
        }
        parcel.writeLong(giftId)
        parcel.writeInt(giftType)
        parcel.writeLong(startTime)
        parcel.writeString(comboId)
        parcel.writeLong(comboCount)
        parcel.writeInt(currentNum)
        parcel.writeString(giftAnim.name)
    }
}
