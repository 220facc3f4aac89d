/*
 * Keeps one in-memory WalletInfo that refreshWalletInfo fills from an HTTP GET, using the current
 * uid and ticket from IAuthCore. The balance check, the gold deduction and requireWallInfo all
 * read that same field, so before the first successful refresh they return false, do nothing or
 * return null. Wallet changes are broadcast as a WalletEvent through sendEvent. A successful
 * refresh also passes the gold and silver totals to ComboGiftManager.
 */
package com.elronor.wego_core.wallet.core

import com.lanvovo.core.event.AbstractBaseCore
import com.lanvovo.core.event.CoreManager
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.gift.core.ComboGiftManager
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.http.manager.OkHttpManager
import com.elronor.wego_core.uri.UriProvider
import com.elronor.wego_core.wallet.bean.Currency
import com.elronor.wego_core.wallet.bean.WalletInfo
import com.elronor.wego_core.wallet.event.WalletEvent
import com.elronor.wego_framework.params.ParamsProvider
import com.drake.channel.sendEvent

class WalletCoreImpl : AbstractBaseCore(),IWalletCore {

    private var walletInfo: WalletInfo? = null

    /**
     * 检查余额,非严格
     */
    override fun checkBalanceSufficientByNoStrict(currency: Currency, number: Double): Boolean {
        walletInfo ?: return false
        when (currency) {
            Currency.GOLD -> {
                val goldNum = walletInfo!!.goldNum
                // Non-strict check: a zero or negative balance fails even when number is zero,
                // e.g. goldNum 0 with number 0 returns false.
                if (goldNum > 0 && goldNum >= number) {
                    return true
                }
            }
            Currency.DIAMOND -> {
                val diamondNum = walletInfo!!.diamondNum
                if (diamondNum > 0 && diamondNum >= number) {
                    return true
                }
            }
            else -> {}
        }

        return false
    }

    override fun minusGold(amount: Double) {
        walletInfo?:return
        val goldNum = walletInfo!!.goldNum
        // Deducts only when the balance covers the amount. For example, goldNum 10 and amount 3
        // leaves 7 and posts an event, while amount 12 leaves 10 and posts nothing.
        if (goldNum>0 && goldNum>=amount){
            walletInfo!!.goldNum -=amount
            sendEvent(WalletEvent.init(walletInfo), null)
        }
    }

    /**
     * 主动刷新钱包
     */
    override fun refreshWalletInfo(){
        val defaultParam = ParamsProvider.getDefaultParam()
        defaultParam["uid"] = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
        defaultParam["ticket"] = CoreManager.getCore(IAuthCore::class.java).ticket

        OkHttpManager.getInstance()
            .getRequest(
                UriProvider.walletInfo,
                defaultParam,
                object : HttpRequestCallBack<WalletInfo>() {
                    override fun onSuccess(msg: String?, data: WalletInfo?) {
                        // A null data also replaces the stored wallet, so later checks return
                        // false.
                        walletInfo = data
                        sendEvent(WalletEvent.init(data), null)
                        ComboGiftManager.updateGoldInfo(data?.goldNum?.toLong(),data?.silverCoin?.toLong())
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        // Failure posts an event with no wallet info but keeps the previous
                        // walletInfo.
                        sendEvent(WalletEvent.init(), null)
                    }
                })
    }

    override fun requireWallInfo(): WalletInfo? = walletInfo


}
