/*
 * Builds the list of gift tabs to show, each pairing a category with its localized label. It
 * always starts from all nine categories in enum order. It then drops the Starlight or Lucky tab
 * when the cached tab switch configuration marks that tab disabled.
 */
package com.elronor.wego_component.gift.constants

import com.elronor.wego_component.R
import com.elronor.wego_core.cache.DemoCache
import com.blankj.utilcode.util.StringUtils

data class GiftPageInfo(
    val localGiftType: GiftClassify,
    val label: String
) {
    companion object {

        fun all(): List<GiftPageInfo> {
            // Read once per call; a null result means no tab is filtered out.
            val tabSwitchConfigure = DemoCache.readTabSwitchConfigure()
            // Labels are resolved through StringUtils on every call, so they follow the current
            // resources rather than being cached.
            val tabInfoList = listOf(
                    GiftPageInfo(GiftClassify.Normal, StringUtils.getString(R.string.gift_item_title_normal)),
                    GiftPageInfo(GiftClassify.Game, StringUtils.getString(R.string.wallet_game_currency)),
                    GiftPageInfo(GiftClassify.Starlight, StringUtils.getString(R.string.star_light)),
                    GiftPageInfo(GiftClassify.Lucky, StringUtils.getString(R.string.lucky)),
                    GiftPageInfo(GiftClassify.Relation, StringUtils.getString(R.string.gift_item_title_relation)),
                    GiftPageInfo(GiftClassify.Country, StringUtils.getString(R.string.room_gift_country)),
                    GiftPageInfo(GiftClassify.Famous, StringUtils.getString(R.string.gift_item_title_famous)),
                    GiftPageInfo(GiftClassify.Vip, StringUtils.getString(R.string.gift_item_title_vip)),
                    GiftPageInfo(GiftClassify.Package, StringUtils.getString(R.string.gift_item_title_package))
            )
            // Filtering keeps the original order; for example, with only Lucky disabled, eight
            // tabs remain, Normal first and Package last.
            return tabInfoList.filter { tabInfo ->
                if (tabSwitchConfigure != null) {
                    when (tabInfo.localGiftType) {
                        // Only these two categories depend on the configuration; every other tab
                        // is always kept.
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
