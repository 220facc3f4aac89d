package com.elronor.wego_component.gift.constants

import com.elronor.wego_component.R
import com.elronor.wego_core.cache.DemoCache
import com.obdarel.sdk.pri_mini.u2_2

data class GiftPageInfo(
    val localGiftType: GiftClassify,
    val label: String
) {
    companion object {

        /**
         * Builds tabs in GiftClassify order and reads the cached tab switch config on every call.
         */
        fun all(): List<GiftPageInfo> {
            val tabSwitchConfigure = DemoCache.readTabSwitchConfigure()
            val tabInfoList = listOf(
                    GiftPageInfo(GiftClassify.Normal, u2_2.D(R.string.gift_item_title_normal, null)),
                    GiftPageInfo(GiftClassify.Game, u2_2.D(R.string.wallet_game_currency, null)),
                    GiftPageInfo(GiftClassify.Starlight, u2_2.D(R.string.star_light, null)),
                    GiftPageInfo(GiftClassify.Lucky, u2_2.D(R.string.lucky, null)),
                    GiftPageInfo(GiftClassify.Relation, u2_2.D(R.string.gift_item_title_relation, null)),
                    GiftPageInfo(GiftClassify.Country, u2_2.D(R.string.room_gift_country, null)),
                    GiftPageInfo(GiftClassify.Famous, u2_2.D(R.string.gift_item_title_famous, null)),
                    GiftPageInfo(GiftClassify.Vip, u2_2.D(R.string.gift_item_title_vip, null)),
                    GiftPageInfo(GiftClassify.Package, u2_2.D(R.string.gift_item_title_package, null))
            )
            // Only the Starlight and Lucky tabs can be hidden, and only while a config is cached;
            // with no config every tab is kept.
            return tabInfoList.filter { tabInfo ->
                if (tabSwitchConfigure != null) {
                    when (tabInfo.localGiftType) {
                        GiftClassify.Starlight -> !tabSwitchConfigure.isStarlightTabDisable()
                        GiftClassify.Lucky -> !tabSwitchConfigure.isLuckyGiftTabDisable()
                        else -> true
                    }
                } else {
                    true
                }
            }
        }
    }

}
