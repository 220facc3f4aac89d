package com.elronor.wego_core.auth.core;

import com.lanvovo.core.event.IBaseCore;
import com.elronor.wego_core.auth.bean.LoginType;
import com.elronor.wego_core.auth.bean.PageType;
import com.elronor.wego_core.frame.bean.RoomInfo;
import com.elronor.wego_core.http.callback.HttpRequestCallBack;
import com.elronor.wego_core.im.bean.init.RtcInfo;

/**
 * 登录相关接口
 */
public interface IAuthCore extends IBaseCore {

    /**
     * 登录
     *
     * @param accountId    用户ID或者手机号码或者账户ID
     * @param password     手机密码或者账号密码
     * @param phoneCountry 手机区号
     * @param pageType     用于那种登录类型
     */
    void login(String accountId, String password, String phoneCountry, PageType pageType);

    /**
     * 自动登录
     */
    void autoLogin();

    /**
     * 使用短信号码登录
     *
     * @param phone
     * @param smsCode
     */
    void phoneVerifyLogin(String phone, String smsCode);

    /**
     * 使用手机和密码登录
     * @param phone
     * @param password
     * @param pageType
     */
    void phonePasswordLogin(String phone, String password, PageType pageType);

    /**
     * Firebase登录
     *
     * @param idToken
     * @param phone
     * @param code
     */
    void firebaseLogin(String idToken, String phone, String code, LoginType loginType, PageType pageType);

    /**
     * 注销账号
     */
    void deleteAccount();

    /**
     * 登出
     */
    void logout();

    /**
     * 是否登录成功
     *
     * @return
     */
    boolean isLogin();

    /**
     * 是否为自己
     *
     * @param targetUid   目标用户ID
     * @return ：true 自己，false 非自己
     */
    boolean isMySelf(long targetUid);

    /**
     * 获取当前用于ID
     *
     * @return
     */
    long getCurrentUid();

    /**
     * 刷新Token
     */
    void renewToken();

    /**
     * Takes no arguments, so it can only act on the session this core already holds, the same one
     * that isLogin, getCurrentUid, getAccessToken and getTicket report. DemoCache builds
     * per-account keys from getCurrentUid, so which account is current decides which cached
     * entries later reads find.
     */
    void forceOffline();

    /**
     * 请求ticket
     */
    void requestTicket(PageType pageType);

    /**
     * 请求Tab开关配置
     *
     */
    void requestTabSwitchConfig();

    /**
     * 获取当前的AccessToken
     * @return
     */
    String getAccessToken();

    /**
     * 获取当前ticket
     * @return
     */
    String getTicket();

    /**
     * 获取RTC Token
     * @param roomInfo
     */
    void requestRtcKey(RoomInfo roomInfo, HttpRequestCallBack<RtcInfo> callBack);

    /**
     * 更新当前语言
     */
    void updateCurrentLanguage();

}
