/*
 * Registers the navigation table for the "user" route group: when ARouter asks for this group,
 * loadInto fills the shared route map with one RouteMeta per path, covering account, gift wall,
 * agency, password, phone, ranking and contribution screens as activities plus several fragments.
 * Each entry ties a path string to a target class, a route type, the group name and, where the
 * screen reads extras, a map from each extra key to the integer type code used when parameters are
 * injected. The method only writes into the map it is given and keeps no state of its own, so
 * calling it again rewrites the same entries.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.elronor.wego_user.activity.agency.UserAgencyDetailsActivity
import com.elronor.wego_user.activity.agency.UserAgencyListActivity
import com.elronor.wego_user.activity.bind.InputNewPhoneNumberActivity
import com.elronor.wego_user.activity.bind.VerifyPhoneNumberActivity
import com.elronor.wego_user.activity.block.UserBlockListActivity
import com.elronor.wego_user.activity.gift.UserGiftWallEditActivity
import com.elronor.wego_user.activity.gift.UserGiftWallWatchActivity
import com.elronor.wego_user.activity.gift.UserGiftWallsDetailsActivity
import com.elronor.wego_user.activity.info.UserAccountBindingActivity
import com.elronor.wego_user.activity.info.UserAccountSecurityActivity
import com.elronor.wego_user.activity.info.UserInfoActivity
import com.elronor.wego_user.activity.info.UserInfoDetailsActivity
import com.elronor.wego_user.activity.info.UserInfoNickSettingActivity
import com.elronor.wego_user.activity.level.UserLevelDetailsActivity
import com.elronor.wego_user.activity.medal.UserMedalDetailsActivity
import com.elronor.wego_user.activity.pwd.ModifyInputNewPwdActivity
import com.elronor.wego_user.activity.pwd.ModifyPwdInputActivity
import com.elronor.wego_user.activity.pwd.UserVerifyCodeRequestedActivity
import com.elronor.wego_user.activity.ranking.RankingListActivity
import com.elronor.wego_user.activity.supporter.ContributionSupporterActivity
import com.elronor.wego_user.activity.supporter.ContributionSupporterFragment
import com.elronor.wego_user.activity.visitors.VisitorsListActivity
import com.elronor.wego_user.fragment.HomeMinePagerFragment
import com.elronor.wego_user.fragment.ranking.RankingChildFragment
import com.elronor.wego_user.fragment.ranking.RankingListFragment
import com.elronor.wego_user.fragment.supporter.ContributionSupporterThisMonthFragment
import com.elronor.wego_user.fragment.supporter.ContributionSupporterThisWeekFragment
import com.elronor.wego_user.fragment.supporter.ContributionSupporterTodayFragment

/**
 * The backticked name keeps the ARouter$$Group$$<group> form inside the routes package, which is
 * the naming scheme ARouter's group loaders follow; the last part is the group string, matching
 * the "user" group stored in every entry below.
 */
class `ARouter$$Group$$user` : IRouteGroup {
    /**
     * Receives the router's path-to-metadata map and adds entries with plain index assignment, so
     * a key that is already present is replaced rather than kept; for example, if another loader
     * had already put "/user/fragment/main" there, this call's HomeMinePagerFragment entry would
     * take its place. Entries are written in a fixed order, but because the target is a map, that
     * order only matters for such overwrites.
     */
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        // A null map ends the call before any RouteMeta is built, so nothing is registered and no
        // exception is thrown; every assignment after this point relies on atlas being smart-cast
        // to non-null.
        atlas ?: return

        /**
         * 用户主页
         */
        //绑定账号
        atlas["/user/activity/account/binding"] = RouteMeta.build(RouteType.ACTIVITY, UserAccountBindingActivity::class.java, "/user/activity/account/binding", "user", null, -1, Int.MIN_VALUE)
        //账户与安全
        atlas["/user/activity/account/security"] = RouteMeta.build(RouteType.ACTIVITY, UserAccountSecurityActivity::class.java, "/user/activity/account/security", "user", null, -1, Int.MIN_VALUE)
        //担保商信息
        atlas["/user/activity/agency/details"] = RouteMeta.build(
            RouteType.ACTIVITY,
            UserAgencyDetailsActivity::class.java,
            "/user/activity/agency/details",
            "user",
            mapOf("agency" to 10),
            -1,
            Int.MIN_VALUE
        )
        //担保商列表
        atlas["/user/activity/agency/list"] = RouteMeta.build(RouteType.ACTIVITY, UserAgencyListActivity::class.java, "/user/activity/agency/list", "user", null, -1, Int.MIN_VALUE)
        //黑名单列表
        atlas["/user/activity/blocked/list"] = RouteMeta.build(RouteType.ACTIVITY, UserBlockListActivity::class.java, "/user/activity/blocked/list", "user", null, -1, Int.MIN_VALUE)
        //贡献榜
        atlas["/user/activity/contributionSupporter"] = RouteMeta.build(
            RouteType.ACTIVITY, ContributionSupporterActivity::class.java, "/user/activity/contributionsupporter", "user", mapOf("userId" to 8), -1, Int.MIN_VALUE
        )
        //个人详情
        atlas["/user/activity/details"] = RouteMeta.build(RouteType.ACTIVITY, UserInfoDetailsActivity::class.java, "/user/activity/details", "user", null, -1, Int.MIN_VALUE)
        //礼物墙详情
        atlas["/user/activity/gift/wall/details"] = RouteMeta.build(
            RouteType.ACTIVITY,
            UserGiftWallsDetailsActivity::class.java,
            "/user/activity/gift/wall/details",
            "user",
            mapOf("userGiftWallsGift" to 10, "userId" to 8),
            -1,
            Int.MIN_VALUE
        )
        //编辑礼物墙
        atlas["/user/activity/gift/wall/edit"] = RouteMeta.build(
            RouteType.ACTIVITY, UserGiftWallEditActivity::class.java, "/user/activity/gift/wall/edit", "user", mapOf("fromUserHomePager" to 0), -1, Int.MIN_VALUE
        )
        //用户详情
        atlas["/user/activity/info"] = RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity::class.java, "/user/activity/info", "user", mapOf("userId" to 8), -1, Int.MIN_VALUE)
        //等级中心
        atlas["/user/activity/level/details"] = RouteMeta.build(
            RouteType.ACTIVITY,
            UserLevelDetailsActivity::class.java,
            "/user/activity/level/details",
            "user",
            mapOf("selectPosition" to 3),
            -1,
            Int.MIN_VALUE
        )
        //挂件中心
        atlas["/user/activity/medal/details"] = RouteMeta.build(RouteType.ACTIVITY, UserMedalDetailsActivity::class.java, "/user/activity/medal/details", "user", null, -1, Int.MIN_VALUE)
        //修改Nick
        atlas["/user/activity/nick/setting"] = RouteMeta.build(RouteType.ACTIVITY, UserInfoNickSettingActivity::class.java, "/user/activity/nick/setting", "user", null, -1, Int.MIN_VALUE)
        //修改密码 - 输入手机号、邮箱
        atlas["/user/activity/password/modify"] = RouteMeta.build(RouteType.ACTIVITY, ModifyPwdInputActivity::class.java, "/user/activity/password/modify", "user", null, -1, Int.MIN_VALUE)
        //修改密码
        atlas["/user/activity/password/modify/input"] = RouteMeta.build(
            RouteType.ACTIVITY, ModifyInputNewPwdActivity::class.java, "/user/activity/password/modify/input", "user", mapOf(
                "phoneNumber" to 8, "smsCode" to 8, "countryInfo" to 10
            ), -1, Int.MIN_VALUE
        )
        //修改密码 - 验证码输入
        atlas["/user/activity/password/modify/requested"] = RouteMeta.build(
            RouteType.ACTIVITY, UserVerifyCodeRequestedActivity::class.java, "/user/activity/password/modify/requested",
            "user",
            mapOf("phoneNumber" to 8, "countryInfo" to 10, "type" to 8),
            -1,
            Int.MIN_VALUE
        )
        //输入新手机号
        atlas["/user/activity/phone/bind"] = RouteMeta.build(RouteType.ACTIVITY, InputNewPhoneNumberActivity::class.java, "/user/activity/phone/bind", "user", null, -1, Int.MIN_VALUE)
        //输入已绑定的手机
        atlas["/user/activity/phone/verify"] = RouteMeta.build(RouteType.ACTIVITY, VerifyPhoneNumberActivity::class.java, "/user/activity/phone/verify", "user", null, -1, Int.MIN_VALUE)
        //排行榜
        atlas["/user/activity/ranking"] = RouteMeta.build(
            RouteType.ACTIVITY, RankingListActivity::class.java, "/user/activity/ranking", "user", mapOf("selectPosition" to 3), -1, Int.MIN_VALUE
        )
        //访客列表
        atlas["/user/activity/visitors"] = RouteMeta.build(RouteType.ACTIVITY, VisitorsListActivity::class.java, "/user/activity/visitors", "user", null, -1, Int.MIN_VALUE)
        //查看礼物墙
        atlas["/user/activity/watch/gift/wall"] = RouteMeta.build(
            RouteType.ACTIVITY, UserGiftWallWatchActivity::class.java, "/user/activity/watch/gift/wall", "user", mapOf("userId" to 8), -1, Int.MIN_VALUE
        )

        /**
         * 贡献榜
         */
        atlas["/user/fragment/contributionSupporter"] = RouteMeta.build(
            RouteType.FRAGMENT, ContributionSupporterFragment::class.java, "/user/fragment/contributionsupporter", "user", mapOf(
                "isSendGiftType" to 0, "userId" to 8
            ), -1, Int.MIN_VALUE
        )
        // The this-month, this-week and today contribution fragments declare exactly the same
        // extra keys and type codes as the parent contribution fragment above, so a single
        // argument set with isSendGiftType and userId fits any of the four routes; changing a key
        // or code on one of them without the others breaks that shared shape.
        atlas["/user/fragment/contributionSupporter/thisMonth"] = RouteMeta.build(
            RouteType.FRAGMENT, ContributionSupporterThisMonthFragment::class.java, "/user/fragment/contributionsupporter/thismonth", "user", mapOf(
                "isSendGiftType" to 0, "userId" to 8
            ), -1, Int.MIN_VALUE
        )
        // Weekly variant of the contribution list; only the target class and path differ from its
        // siblings, while the group stays "user" and the priority stays -1.
        atlas["/user/fragment/contributionSupporter/thisWeek"] = RouteMeta.build(
            RouteType.FRAGMENT, ContributionSupporterThisWeekFragment::class.java, "/user/fragment/contributionsupporter/thisweek", "user", mapOf(
                "isSendGiftType" to 0, "userId" to 8
            ), -1, Int.MIN_VALUE
        )
        // Daily variant; like the other three it is typed FRAGMENT, so navigating to this path
        // yields a fragment instance for the caller to place, rather than starting a new activity.
        atlas["/user/fragment/contributionSupporter/today"] = RouteMeta.build(
            RouteType.FRAGMENT, ContributionSupporterTodayFragment::class.java, "/user/fragment/contributionsupporter/today", "user", mapOf(
                "isSendGiftType" to 0, "userId" to 8
            ), -1, Int.MIN_VALUE
        )

        /**
         * main
         */
        //用户Main
        atlas["/user/fragment/main"] = RouteMeta.build(RouteType.FRAGMENT, HomeMinePagerFragment::class.java, "/user/fragment/main", "user", null, -1, Int.MIN_VALUE)

        /**
         * 排行榜
         */
        atlas["/user/fragment/ranking"] = RouteMeta.build(
            RouteType.FRAGMENT, RankingListFragment::class.java, "/user/fragment/ranking", "user", mapOf("bundle_key_type" to 8), -1, Int.MIN_VALUE
        )
        // The child ranking fragment reuses the parent's bundle_key_type key with the same type
        // code and adds bundle_key_time with that same code, so arguments built for the parent
        // ranking route also fit this route once bundle_key_time is added.
        atlas["/user/fragment/ranking/child"] = RouteMeta.build(
            RouteType.FRAGMENT, RankingChildFragment::class.java, "/user/fragment/ranking/child", "user", mapOf("bundle_key_type" to 8, "bundle_key_time" to 8), -1, Int.MIN_VALUE
        )
    }
}
