/*
 * Builds the "wallet" route group: loadInto registers three activity routes, for the wallet home
 * and its bill screens, and five fragment routes, for coin and diamond purchase and the per-type
 * bill lists. Each RouteMeta pairs a path with its target class, route type, the "wallet" group
 * and, where extras are read, an integer type code for each key. The three bill-list fragments and
 * the bill details activity share the billType and recordPage keys with identical codes, so one
 * argument set fits all of them.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.elronor.wego_wallet.activity.WalletActivity
import com.elronor.wego_wallet.activity.WalletBillListDetailsActivity
import com.elronor.wego_wallet.activity.WalletBillMenusActivity
import com.elronor.wego_wallet.fragment.CoinsDetailsFragment
import com.elronor.wego_wallet.fragment.GamesDetailsFragment
import com.elronor.wego_wallet.fragment.record.BillListGiftParentFragment
import com.elronor.wego_wallet.fragment.record.CommonBillListDetailsFragment
import com.elronor.wego_wallet.fragment.record.StarlightBillListDetailsFragment

/**
 * Named in the ARouter$$Group$$<group> form with wallet as the group part, matching the group
 * string passed in every entry below.
 */
class `ARouter$$Group$$wallet` : IRouteGroup {
    /**
     * Writes each entry by index assignment into the caller's map, replacing any earlier value
     * under the same path; it holds no state, so repeat calls produce the same entries.
     */
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        // With a null map the method returns at once and registers nothing.
        atlas ?: return
        /**
         * 资产主页
         */
        //资产 - 钱包
        atlas["/wallet/activity/main"] = RouteMeta.build(
            RouteType.ACTIVITY, WalletActivity::class.java, "/wallet/activity/main", "wallet", mapOf(
                "selectPosition" to 3, "isFromLorradorGame" to 0
            ), -1, Int.MIN_VALUE
        )
        //钱包流水 - 功能选择
        atlas["/wallet/activity/wallet/bill"] = RouteMeta.build(
            RouteType.ACTIVITY, WalletBillMenusActivity::class.java, "/wallet/activity/wallet/bill", "wallet", mapOf("billType" to 8), -1, Int.MIN_VALUE
        )
        //钱包流水 - 详情
        atlas["/wallet/activity/wallet/record/bill"] = RouteMeta.build(
            RouteType.ACTIVITY, WalletBillListDetailsActivity::class.java, "/wallet/activity/wallet/record/bill", "wallet", mapOf(
                "billType" to 8, "recordPage" to 10
            ), -1, Int.MIN_VALUE
        )

        //金币购买
        atlas["/wallet/fragment/coins"] = RouteMeta.build(RouteType.FRAGMENT, CoinsDetailsFragment::class.java, "/wallet/fragment/coins", "wallet", null, -1, Int.MIN_VALUE)
        //钻石购买
        atlas["/wallet/fragment/diamonds"] = RouteMeta.build(RouteType.FRAGMENT, GamesDetailsFragment::class.java, "/wallet/fragment/diamonds", "wallet", null, -1, Int.MIN_VALUE)
        //钱包流水 - 币类详情（金币、钻石）
        atlas["/wallet/fragment/wallet/record/bill"] = RouteMeta.build(
            RouteType.FRAGMENT,
            CommonBillListDetailsFragment::class.java,
            "/wallet/fragment/wallet/record/bill",
            "wallet",
            mapOf("billType" to 8, "recordPage" to 10),
            -1,
            Int.MIN_VALUE
        )
        //钱包流水 - 礼物详情
        atlas["/wallet/fragment/wallet/record/gift/parent/bill"] = RouteMeta.build(
            RouteType.FRAGMENT,
            BillListGiftParentFragment::class.java,
            "/wallet/fragment/wallet/record/gift/parent/bill",
            "wallet",
            mapOf("billType" to 8, "recordPage" to 10),
            -1,
            Int.MIN_VALUE
        )
        //钱包流水 - 星光详情
        atlas["/wallet/fragment/wallet/record/starlight"] = RouteMeta.build(
            RouteType.FRAGMENT,
            StarlightBillListDetailsFragment::class.java,
            "/wallet/fragment/wallet/record/starlight",
            "wallet",
            mapOf("billType" to 8, "recordPage" to 10),
            -1,
            Int.MIN_VALUE
        )


    }
}
