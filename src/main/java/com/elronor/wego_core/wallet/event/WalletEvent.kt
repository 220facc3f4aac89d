/*
 * Event posted for wallet updates; every instance built by init carries the same fixed type string
 * and an optional WalletInfo.
 */
package com.elronor.wego_core.wallet.event

import com.elronor.wego_core.wallet.bean.WalletInfo

data class WalletEvent( val type:String,  val walletInfo: WalletInfo?){

    companion object {
        private const val METHOD_ON_REQUIRE_WALLET_INFO = "METHOD_ON_REQUIRE_WALLET_INFO"

        /**
         * 主动获取钱包信息
         */
        fun init(walletInfo: WalletInfo? =null) = WalletEvent(METHOD_ON_REQUIRE_WALLET_INFO,walletInfo)
    }
}
