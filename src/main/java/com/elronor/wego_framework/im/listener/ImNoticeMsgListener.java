/*
 * Callbacks for the IM socket life cycle, notices and login errors, plus hooks to parse callback
 * data and shape heartbeat request data.
 */
package com.elronor.wego_framework.im.listener;

import com.elronor.wego_framework.parse.Json;

import java.lang.reflect.Type;

/**
 * im 服务单路由消息处理器
 */
public interface ImNoticeMsgListener {

    void onSocketConnectStart(long startTime);

    void onSocketConnectSuccess();

    void onSocketConnectError(Exception e);

    void onDisConnectImLoginSuccess();

    void onDisReconnectImLogin();

    void onDisConnection(boolean isClosed);

    void onNotice(Json message);

    void onLoginError(int code, String message);

    /**
     * The default returns null, so implementers that don't override it produce no parsed model.
     */
    default Object parseCallbackMessage(String data, Type modelType) {
        return null;
    }

    Json buildHeartBeatReqData(Json reqData);
}
