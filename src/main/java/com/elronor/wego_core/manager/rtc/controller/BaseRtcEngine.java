/*
 * Abstract engine base that routes initialization and token renewal through RtcEngineUtils,
 * passing itself along, and leaves the log file path to each subclass.
 */
package com.elronor.wego_core.manager.rtc.controller;

public abstract class BaseRtcEngine implements IBaseRtcEngine {

    /**
     * Starts true and is protected, so subclasses can read and change it directly.
     */
    protected boolean isSpeakerphoneEnabled = true;

    /**
     * 初始化RTCEngine
     */
    @Override
    public void initRtcEngine() {
        RtcEngineUtils.initEngine(this);
    }

    /**
     * 获取程序logcat存储路径
     */
    public abstract String getLogFilePath();

    /**
     * 刷新Token
     */
    @Override
    public void renewToken(String newToken) {
        RtcEngineUtils.applyToken(this, newToken);
    }
}
