/*
 * Callbacks for an IM disconnection, given its ImErrorInfo, and for incoming notice messages as
 * Json.
 */
package com.elronor.wego_framework.im.listener;

import com.elronor.wego_framework.im.entity.ImErrorInfo;
import com.elronor.wego_framework.parse.Json;

public interface ICommonListener {
    /**
     * im 连接断开
     */
    void onDisconnectCallBack(ImErrorInfo info);

    void onNoticeMessage(Json message);
}
