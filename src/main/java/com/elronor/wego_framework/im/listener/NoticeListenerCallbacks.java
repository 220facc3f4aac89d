/*
 * Static no-op counterparts of every ImNoticeMsgListener method, each taking the listener as its
 * first argument and ignoring it. The void ones do nothing, parseCallbackMessage returns null, and
 * buildHeartBeatReqData returns its input unchanged, so calling them gives the same do-nothing
 * results as the interface defaults would. The class is abstract and holds no state.
 */
package com.elronor.wego_framework.im.listener;

import com.elronor.wego_framework.parse.Json;

import java.lang.reflect.Type;

/**
 * 消息接口实现默认调用
 */
public abstract class NoticeListenerCallbacks {


    public static void onSocketConnectStart(ImNoticeMsgListener noticeListener, long startTime) {
    }

    public static void onSocketConnectSuccess(ImNoticeMsgListener noticeListener) {
    }

    public static void onSocketConnectError(ImNoticeMsgListener noticeListener, Exception e) {
    }

    public static void onDisConnectImLoginSuccess(ImNoticeMsgListener noticeListener) {
    }

    public static void onDisReconnectImLogin(ImNoticeMsgListener noticeListener) {
    }

    public static void onDisConnection(ImNoticeMsgListener noticeListener, boolean byManual) {
    }

    public static void onNotice(ImNoticeMsgListener noticeListener, Json message) {
    }

    public static void onLoginError(ImNoticeMsgListener noticeListener,int code, String message) {
    }

    public static Object parseCallbackMessage(ImNoticeMsgListener noticeListener,String data, Type modelType) {
        return null;
    }

    public static Json buildHeartBeatReqData(ImNoticeMsgListener noticeListener,Json reqData) {
        return reqData;
    }
}
