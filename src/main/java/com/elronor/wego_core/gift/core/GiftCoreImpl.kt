/*
 * Keeps in-memory copies of the full gift list and the package gift list, seeded from DemoCache
 * when the instance is created, and refreshes both from the server with the current uid and
 * ticket. The lookup methods answer from memory; when their list is missing or empty they start a
 * background request and return null, so data only comes on a later call. Package requests depend
 * on the gift list: while it is empty, requestPackageGiftList fetches the gift list instead.
 * Successful responses replace the field and write it back to DemoCache, except that an empty gift
 * list never replaces one already held.
 */
package com.elronor.wego_core.gift.core

import com.lanvovo.core.event.AbstractBaseCore
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.gift.bean.GiftInfo
import com.elronor.wego_core.gift.bean.GiftListInfo
import com.elronor.wego_core.gift.bean.GiftPackageInfo
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.http.manager.OkHttpManager
import com.elronor.wego_core.listener.CallBack
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.uri.UriProvider
import com.elronor.wego_framework.params.ParamsProvider

/**
 * 礼物信息核心
 */
class GiftCoreImpl : AbstractBaseCore(), IGiftCore {

    /**
     * Read from DemoCache once per instance; stays null until a cache entry or a successful
     * request supplies it.
     */
    private var giftListInfo: GiftListInfo? = DemoCache.readGiftList()
    private var packageGiftList: List<GiftInfo>? = DemoCache.readPackageGiftList()
    override fun findPackageGiftInfoById(giftId: Int): GiftInfo? {
        // A missing or empty list starts a refresh and returns null at once. While the gift list
        // is empty, that refresh only fetches the gift list.
        if (packageGiftList.isNullOrEmpty()) {
            requestPackageGiftList()
            return null
        }
        return packageGiftList!!.firstOrNull { it.giftId == giftId }
    }

    override fun getGiftInfosByType(type: Int): List<GiftInfo>? {
        val gift: List<GiftInfo>? = giftListInfo?.gift
        return if (gift == null || gift.isEmpty()) {
            requestGiftInfos()
            null
        } else {
            // A type with no matching gifts gives an empty list, not null, and starts no request.
            gift.asSequence().filter {
                it.giftType == type
            }.toList()
        }
    }

    override fun getPackageGiftList(): List<GiftInfo>? {
        // An empty cached list is treated like null and starts a refresh; otherwise toList hands
        // back a separate list.
        return packageGiftList?.takeIf {
            it.isNotEmpty()
        }?.toList() ?: run {
            requestPackageGiftList()
            null
        }
    }

    /**
     * Unlike requestPackageGiftList, this fetches whatever state the gift list is in and reports
     * to callBack. On success the field and cache are replaced even when the response has no gift
     * list.
     */
    override fun getPackageGiftListFromServer(callBack: CallBack<GiftPackageInfo>) {
        val packageGiftListParam = ParamsProvider.getDefaultParam()
        packageGiftListParam.put(
            "uid", CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
        )
        val ticket = CoreManager.getCore(IAuthCore::class.java).ticket
        packageGiftListParam.put("ticket", ticket)
        OkHttpManager.getInstance().getRequest(
            UriProvider.getPackageGiftList(),
            packageGiftListParam,
            object : HttpRequestCallBack<GiftPackageInfo>() {
                override fun onSuccess(response: String?, giftPackageInfo: GiftPackageInfo?) {
                    // 包裹礼物
                    packageGiftList = giftPackageInfo?.gift
                    DemoCache.savePackageGiftList(packageGiftList)
                    callBack.onSuccess(giftPackageInfo)
                }

                override fun onFailure(code: Int, msg: String?) {
                    callBack.onFail(code, msg)
                }
            })
    }

    override fun requestGiftInfos() {
        val param = ParamsProvider.getDefaultParam()
        param.put("uid", CoreManager.getCore(IAuthCore::class.java).currentUid.toString())
        param.put("ticket", CoreManager.getCore(IAuthCore::class.java).ticket)
        val roomInfo = AvRoomDataManager.get().roomInfo
        roomInfo?.let {
            // giftScreen is sent only while roomInfo exists, carrying the room type.
            param.put("giftScreen", roomInfo.type.toString())
        }
        // Sends the cached version, or 0 when nothing is cached.
        param.put("giftVersion", (giftListInfo?.giftVersion ?: 0).toString())

        OkHttpManager.getInstance().getRequest(
            UriProvider.getGiftList(),
            param,
            object : HttpRequestCallBack<GiftListInfo>() {
                override fun onSuccess(response: String?, data: GiftListInfo) {
                    // The first response is stored even if it is empty. Later responses replace
                    // the data only when they carry gifts, so an empty list keeps the earlier
                    // data.
                    if (this@GiftCoreImpl.giftListInfo == null) {
                        this@GiftCoreImpl.giftListInfo = data
                        DemoCache.saveGiftList(this@GiftCoreImpl.giftListInfo)
                    } else {
                        val gift = data.gift
                        if (!gift.isNullOrEmpty()) {
                            this@GiftCoreImpl.giftListInfo = data
                            DemoCache.saveGiftList(this@GiftCoreImpl.giftListInfo)
                        }
                    }
                }

                // A failure is only logged; giftListInfo keeps its old value.
                override fun onFailure(code: Int, msg: String?) {
                    LogUtil.d("GiftCoreImpl", "onFailure --> code : $code ; msg : $msg.")
                }
            })
    }

    override fun requestPackageGiftList() {
        // While the gift list is missing or empty, this requests it and returns without asking for
        // packages, so another call is needed afterwards.
        giftListInfo?.gift.takeIf { !it.isNullOrEmpty() } ?: run {
            requestGiftInfos()
            return
        }
        val packageGiftListParam = ParamsProvider.getDefaultParam()
        packageGiftListParam.put(
            "uid", CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
        )
        val ticket = CoreManager.getCore(IAuthCore::class.java).ticket
        packageGiftListParam.put("ticket", ticket)
        OkHttpManager.getInstance().getRequest(
            UriProvider.getPackageGiftList(),
            packageGiftListParam,
            object : HttpRequestCallBack<GiftPackageInfo>() {
                override fun onSuccess(response: String?, giftPackageInfo: GiftPackageInfo?) {
                    // 包裹礼物
                    packageGiftList = giftPackageInfo?.gift
                    DemoCache.savePackageGiftList(packageGiftList)
                }

                // A failure is ignored, and packageGiftList keeps its old value.
                override fun onFailure(code: Int, msg: String?) {}
            })
    }

    /**
     * Both requests start without waiting for each other. If the gift list is empty at this
     * moment, the second call sends another gift-list request instead of the package request.
     */
    override fun updateGiftInfo() {
        requestGiftInfos()
        requestPackageGiftList()
    }
}
