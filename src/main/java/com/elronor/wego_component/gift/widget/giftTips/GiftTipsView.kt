/*
 * Shows a tip banner for the current gift and opens a related page when tapped. setupGiftTipsView
 * stores the gift and chooses a setup routine by giftType. Relation, lucky and starlight gifts
 * each set a background, text and visibility. A null gift or any other type clears and hides the
 * view. The click listener set in init reads the stored gift again, so a tap routes by whatever
 * gift was passed in most recently.
 */
package com.elronor.wego_component.gift.widget.giftTips

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.android.arouter.launcher.ARouter
import com.dylanc.longan.getString
import com.elronor.wego_component.R
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.ext.visible
import com.elronor.wego_core.ext.fromHtml
import com.elronor.wego_core.gift.bean.GiftInfo
import com.elronor.wego_core.gift.bean.GiftType
import com.elronor.wego_core.relationship.bean.RelationshipType
import com.elronor.wego_core.uri.BaseUrl
import com.elronor.wego_core.wallet.bean.RecordPage

/**
 * 礼物模块提示Tips
 */
class GiftTipsView @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attributes, defStyleAttr) {
    /**
     * Last gift passed to setupGiftTipsView. It becomes null after a null call, and then taps do
     * nothing.
     */
    private var _giftInfo: GiftInfo? = null

    init {
        this.setOnClickListener {
            _giftInfo?.let {
                // There is no else branch, so a tap for any other gift type does nothing.
                // setupGiftTipsView has already hidden the view for those types.
                when (it.giftType) {
                    GiftType.Relation.value -> ARouter.getInstance()
                        .build("/webView/activity/common")
                        .withString("webUrl", BaseUrl.getRelationRule())
                        .navigation()
                    // Lucky and starlight both open the gold bill record page. They differ only in
                    // the RecordPage passed as recordPage.
                    GiftType.Lucky.value -> ARouter.getInstance()
                        .build("/wallet/activity/wallet/record/bill")
                        .withString("billType", "recordCoinTypeGold")
                        .withParcelable("recordPage", RecordPage.LuckRecord())
                        .navigation()
                    GiftType.Starlight.value -> ARouter.getInstance()
                        .build("/wallet/activity/wallet/record/bill")
                        .withString("billType", "recordCoinTypeGold")
                        .withParcelable("recordPage", RecordPage.StarlightRecord())
                        .navigation()
                }
            }
        }
    }

    private fun clear() {
        // Resource id 0 removes the background.
        setBackgroundResource(0)
        this.text = ""
        setGone()
    }

    private fun setupLuckyGift() {
        // Lucky gifts use the same banner drawable as starlight gifts; only the text differs.
        setBackgroundResource(R.drawable.bitmap_star_light_gift_banner_tips)
        // The string is parsed as HTML, so any markup in it shows as styled text.
        this.text = getString(R.string.send_lucky_gift_have_chance).fromHtml()
        setVisible()
    }

    private fun setupRelationshipGift(giftInfo: GiftInfo) {
        // A missing relationshipType is treated as RelationshipEmpty. In that case the text and
        // background are still set, but visibility is set from false.
        val relationshipType: RelationshipType =
            giftInfo.relationshipType ?: RelationshipType.RelationshipEmpty
        val visible: Boolean = (relationshipType != RelationshipType.RelationshipEmpty)

        this.text = getString(R.string.room_gift_relation_desc)
        // Each relationship type supplies its own bannerRes, so the banner changes with the
        // relationship.
        this.setBackgroundResource(relationshipType.bannerRes)
        this.visible(visible)
    }

    private fun setupStarLightGift() {
        setBackgroundResource(R.drawable.bitmap_star_light_gift_banner_tips)
        this.text = getString(R.string.give_starlight_gift_have_chance).fromHtml()
        setVisible()
    }

    fun setupGiftTipsView(info: GiftInfo?) {
        // The gift is stored before branching, so the click listener sees the latest gift,
        // including null.
        this._giftInfo = info

        when (info) {
            null -> clear()
            else -> when (info.giftType) {
                GiftType.Relation.value -> setupRelationshipGift(info)
                GiftType.Lucky.value -> setupLuckyGift()
                GiftType.Starlight.value -> setupStarLightGift()
                else -> clear()
            }
        }
    }
}
