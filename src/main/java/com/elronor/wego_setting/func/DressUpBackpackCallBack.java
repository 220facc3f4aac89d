/*
 * Receives the result of the backpack gift-package request for a DressUpBackpackFragment. It hides
 * the fragment's loading dialog, then fills or clears the backpack adapter.
 */
package com.elronor.wego_setting.func;

import kotlin.collections.CollectionsKt;
import com.elronor.wego_core.dressUp.DressUpInfo;
import com.elronor.wego_core.gift.bean.GiftInfo;
import com.elronor.wego_core.gift.bean.GiftPackageInfo;
import com.elronor.wego_core.listener.CallBack;

import java.util.ArrayList;

public final class DressUpBackpackCallBack extends CallBack<GiftPackageInfo> {
    public final DressUpBackpackFragment fragment;

    public DressUpBackpackCallBack(DressUpBackpackFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * code and error are not read; failure always ends with an empty adapter.
     */
    @Override // com.elronor.wego_core.listener.CallBack
    public final void onFail(int code, String error) {
        // 停止加载弹框
        this.fragment.dismissDialog();

        // 设置背包的数据为null

        // 获取加载适配器并设置数据为null
        this.fragment.getBackpackAdapter().setList(null);
    }

    /**
     * A null package or a null gift list gives a null list, the same outcome as onFail.
     */
    @Override
    // 请求接口成功以后执行的
    public final void onSuccess(GiftPackageInfo data) {
        ArrayList arrayList;
        Iterable gift;

        // 停止加载弹框
        this.fragment.dismissDialog();

        // 处理列表
        if (data == null || (gift = data.getGift()) == null) 
            arrayList = null;
        else {
            // Sizes the list to the gift count when gift is a Collection, else to 10. Each
            // GiftInfo then becomes a DressUpInfo, in order.
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(gift, 10));
            for (Object item : gift) {
                arrayList.add(DressUpInfo.Companion.init((GiftInfo) item));
            }
        }

        // 给加载适配器设置数据
        this.fragment.getBackpackAdapter().setList(arrayList);
    }
}
