package com.elronor.wego_core.wallet.bean

/**
 * Labels kinds of recharge list entries with an integer code, and fromType turns a code back into
 * the matching object.
 */
sealed class RechargeListType(val type : Int){

    data object GoldRechargeList : RechargeListType(1)

    data object WCoinsRechargeList : RechargeListType(2)

    data object Gold2WCoinsList : RechargeListType(3)

    data object WCoins2GoldList : RechargeListType(4)

    data object BranchView : RechargeListType(5)

    data object EmptyView : RechargeListType(6)

    data object GoldExchangeWCoinsView : RechargeListType(8)

    companion object{
        /**
         * Code 7, any other number and null all map to null, so callers must handle an unknown
         * code.
         */
        fun fromType(type: Int?) = when(type) {
            1 -> GoldRechargeList
            2 -> WCoinsRechargeList
            3 -> Gold2WCoinsList
            4 -> WCoins2GoldList
            5 -> BranchView
            6 -> EmptyView
            8 -> GoldExchangeWCoinsView
            else -> null
        }
    }
}
