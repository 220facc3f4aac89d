package com.elronor.wego_setting.func;

import com.elronor.wego_core.dressUp.DressUpInfo;
import com.elronor.wego_core.dressUp.SelectUserInfo;
import com.elronor.wego_setting.activity.func.MallTransaction;

/*
 * 确认回调
 * */
public interface MallTransactionCallback {

    /*
     * 确认
     * */
    void confirm(MallTransaction mallTransaction, String str, DressUpInfo dressUpInfo, SelectUserInfo selectUserInfo);
}
