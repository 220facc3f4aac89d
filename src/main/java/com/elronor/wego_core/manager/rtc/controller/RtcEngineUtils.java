/*
 * Static helpers that BaseRtcEngine calls for engine initialization and token renewal, each
 * receiving the calling engine.
 */
package com.elronor.wego_core.manager.rtc.controller;

public abstract class RtcEngineUtils {

    /**
     * 初始化 RtcEngine
     */
    public static void initEngine(IBaseRtcEngine baseRtcEngine) {
    }

    /**
     * 刷新 Token
     */
    public static void applyToken(IBaseRtcEngine baseRtcEngine, String newToken) {

    }
}
