/*
 * Builds web page addresses for pages opened inside the app. Each builder appends a page path to
 * H5_HOST_CDN, then a query string that begins with "?&hideNav", then its own parameters converted
 * with String.valueOf, so numbers and booleans appear as plain text. The static fields are set
 * once when the class initialises, from values in UriProvider.
 */
package com.elronor.wego_core.uri;

import com.elronor.wego_core.agency.Agency;
import com.elronor.wego_core.vip.VipLevel;

/**
 * 核心Uri
 */
public class BaseUrl {

    /**
     * web 服务器 地址变量命 值和 手机APP内访问的host
     */
    public static final String H5_HOST = com.elronor.wego_core.uri.UriProvider.JAVA_WEB_URL;
    /**
     * 图片和cdn 服务器地址
     */
    public static final String H5_HOST_CDN = com.elronor.wego_core.uri.UriProvider.H5_WEB_URL;

    /**
     * A parameter with no value; every builder places it right after "?&".
     */
    public static final String hideNav = "hideNav";

    /**
     * 创建公会H5
     * /build2/index.html#/unionHome
     */
    public static String USER_AGENT_CREATE = H5_HOST_CDN.concat("/build2/index.html#/unionHome");

    public static final String USER_AGENT = "WegoAndroid";

    /**
     * 用户协议
     */
    public static final String USER_AGREEMENT = "https://res.sample-host.example/front/agreement/agreement.html";

    /**
     * 隐私政策
     */
    public static final String USER_PRIVACY = "https://res.sample-host.example/front/agreement/private.html";

    /**
     * 注销步骤
     */
    public static final String USER_DELETION = "https://beta.sample-site.example/front/agreement/deletion.html";

    /**
     * 公会信息数据统计
     * /front/guildDataNew2/self.html?&hideNav
     */
    public static String MY_EARNINGS = BaseUrl.H5_HOST_CDN
            .concat("/front/guildDataNew2/self.html")
            .concat("?&")
            .concat(hideNav);

    /**
     * 公会成员详情
     * /build2/index.html#/unionIndex?&hideNav&guildId={0}&isPresident={1}
     * {@link Agency#getGuildId()}
     */
    public static String getAgencyUrl(Agency agency) {
        // For example, guildId 12 with a manager gives H5_HOST_CDN +
        // "/build2/index.html#/unionIndex?&hideNav&guildId=12&isPresident=true". A null agency
        // throws NullPointerException at the first getter.
        return BaseUrl.H5_HOST_CDN
                .concat("/build2/index.html#/unionIndex")
                .concat("?&")
                .concat(hideNav)
                .concat("&guildId=")
                .concat(String.valueOf(agency.getGuildId()))
                .concat("&isPresident=")
                .concat(String.valueOf(agency.isAgencyManager()));
    }

    /**
     * 亲密值规则
     * /build_v/index.html#/relationship/rules?&hideNav
     */
    public static String getRelationRule() {
        // Takes no input, so each call builds the same string from H5_HOST_CDN.
        return BaseUrl.H5_HOST_CDN
                .concat("/build_v/index.html#/relationship/rules")
                .concat("?&")
                .concat(hideNav);
    }

    /**
     *用户亲密度 详情
     */
    public static String getRelationDetails() {
        return BaseUrl.H5_HOST_CDN
                .concat("/build_v/index.html#/relationship")
                .concat("?&")
                .concat(hideNav);
    }

    /**
     * 直播间回馈情况
     */
    public static String getRoomPayBack(Long value) {
        // Because String.valueOf(Object) is applied to the Long, a null value becomes the text
        // "null" in the address.
        return BaseUrl.H5_HOST_CDN
                .concat("/build_v/index.html#/roomPayBack")
                .concat("?&")
                .concat(hideNav)
                .concat("&roomId=").concat(String.valueOf(value));
    }

    /**
     *
     * 轰炸率页面
     */
    public static String getRoomRocketDetails(Long roomUid,int roomType) {

        // roomType is joined onto the roomUid text before that text is appended, and this gives
        // the same string as a flat chain: roomUid 5 and roomType 2 give
        // "/build_v/index.html#/bomb?&hideNav&roomUid=5&roomType=2" after the host.
        return BaseUrl.H5_HOST_CDN
                .concat("/build_v/index.html#/bomb")
                .concat("?&")
                .concat(hideNav)
                .concat("&roomUid=").concat(String.valueOf(roomUid).concat("&roomType=").concat(String.valueOf(roomType)));
    }


    /**
     *  跳转到达用户vip主页
     */
    public static String getUserVipCenter(VipLevel vipLevel) {
        // Only the grade from vipLevel is sent; a null vipLevel throws NullPointerException.
        return BaseUrl.H5_HOST_CDN
                .concat("/build_v/index.html#/vipHomePage")
                .concat("?&")
                .concat(hideNav)
                .concat("&level=")
                .concat(String.valueOf(vipLevel.getVipGrade())
                );
    }

}
