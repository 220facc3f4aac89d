/*
 * Declares the wallet service: refresh wallet data, loosely check a currency balance, deduct gold,
 * and read the current wallet info, which may be null.
 */
package com.elronor.wego_core.wallet.core

import com.lanvovo.core.event.IBaseCore
import com.elronor.wego_core.wallet.bean.Currency
import com.elronor.wego_core.wallet.bean.WalletInfo

interface IWalletCore:IBaseCore{

    /**
     *  刷新钱包
     */
    fun refreshWalletInfo()

    /**
     * 检查余额
     */
    fun checkBalanceSufficientByNoStrict(currency: Currency, number: Double): Boolean

    /**
     * 扣除金币
     */
    fun minusGold(amount: Double)

    fun requireWallInfo():WalletInfo?

}
