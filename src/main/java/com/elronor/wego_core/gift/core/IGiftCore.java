/*
 * Declares the gift operations a core component exposes: loading and refreshing gift lists,
 * requesting package gifts locally or from the server through a callback, and looking gifts up by
 * type or by id.
 */
package com.elronor.wego_core.gift.core;

import com.lanvovo.core.event.IBaseCore;
import com.elronor.wego_core.gift.bean.GiftInfo;
import com.elronor.wego_core.gift.bean.GiftPackageInfo;
import com.elronor.wego_core.listener.CallBack;

import java.util.List;

public interface IGiftCore extends IBaseCore {
    void requestGiftInfos();
    void updateGiftInfo();

    /**
     * 更新礼包礼物数据
     */
    void requestPackageGiftList();

    /**
     * 获得礼包可用礼物列表
     */
    List<GiftInfo> getPackageGiftList();

    /**
     * 从服务端获取礼包信息
     */
    void getPackageGiftListFromServer(CallBack<GiftPackageInfo> callback);

    List<GiftInfo> getGiftInfosByType(int giftType);

    GiftInfo findPackageGiftInfoById(int giftId);
}
