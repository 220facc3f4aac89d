/*
 * Holds one static SDKAppId constant for Tencent Cloud code.
 */
package com.elronor.wego_core.manager.rtc.controller.tencent;

public class GenerateTestUserSig {
    /**
     * 腾讯云 SDKAppId，需要替换为您自己账号下的 SDKAppId。
     */
    public static final int SDKAPPID = 0;

}
