/*
 * Registers the login group's routes. loadInto fills the table ARouter hands it with one activity
 * route per path, and each entry carries the extras that screen reads, keyed by name with a type
 * code. Lookups match the map key, which is the string callers pass when navigating. A null table
 * makes the method return with nothing added.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.elronor.wego_login.activity.feedback.LoginTroubleFeedbackActivity
import com.elronor.wego_login.activity.forget.ForgetPwdActivity
import com.elronor.wego_login.activity.login.LoginActivity
import com.elronor.wego_login.activity.login.PhoneNumberLoginActivity
import com.elronor.wego_login.activity.network.NetworkAnalysisActivity
import com.elronor.wego_login.activity.reset.InputResetPwdActivity
import com.elronor.wego_login.activity.verify.VerifyCodeLoginActivity
import com.elronor.wego_login.complete.CompleteInfoStepBirthActivity
import com.elronor.wego_login.complete.CompleteInfoStepGenderActivity
import com.elronor.wego_login.complete.CompleteInfoStepNickActivity
import com.elronor.wego_login.country.CountryListActivity

class `ARouter$$Group$$login`: IRouteGroup {
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    atlas ?: return
    // The birth, gender and nick steps all declare userInputPreloadModel with the same code 10. A
    // value put under that key therefore satisfies whichever of the three screens is opened.
    atlas["/login/activity/birth"] = RouteMeta.build(RouteType.ACTIVITY, CompleteInfoStepBirthActivity::class.java, "/login/activity/birth", "login", mapOf("userInputPreloadModel" to 10), -1, Integer.MIN_VALUE)
    // The path /login/activity/completed opens CompleteInfoStepGenderActivity, so navigating to it
    // lands on the gender step.
    atlas["/login/activity/completed"] = RouteMeta.build(RouteType.ACTIVITY, CompleteInfoStepGenderActivity::class.java, "/login/activity/completed", "login", mapOf("userInputPreloadModel" to 10), -1, Integer.MIN_VALUE)
    atlas["/login/activity/country/list"] = RouteMeta.build(RouteType.ACTIVITY, CountryListActivity::class.java, "/login/activity/country/list", "login", null, -1, Integer.MIN_VALUE)
    atlas["/login/activity/forget/password"] = RouteMeta.build(RouteType.ACTIVITY, ForgetPwdActivity::class.java, "/login/activity/forget/password", "login", null, -1, Integer.MIN_VALUE)
    // LoginActivity reads three extras that share code 0. Each is filled in as the same kind of
    // value, and a missing key leaves that field unset by the router.
    atlas["/login/activity/main"] = RouteMeta.build(RouteType.ACTIVITY, LoginActivity::class.java, "/login/activity/main", "login", mapOf("isKickOff" to 0, "isDeleteAccount" to 0, "isForceOffline" to 0), -1, Integer.MIN_VALUE)
    atlas["/login/activity/network/analysis"] = RouteMeta.build(RouteType.ACTIVITY, NetworkAnalysisActivity::class.java, "/login/activity/network/analysis", "login", null, -1, Integer.MIN_VALUE)
    atlas["/login/activity/nick"] = RouteMeta.build(RouteType.ACTIVITY, CompleteInfoStepNickActivity::class.java, "/login/activity/nick", "login", mapOf("userInputPreloadModel" to 10), -1, Integer.MIN_VALUE)
    atlas["/login/activity/phone"] = RouteMeta.build(RouteType.ACTIVITY, PhoneNumberLoginActivity::class.java, "/login/activity/phone", "login", null, -1, Integer.MIN_VALUE)
    // This entry mixes types: smsCode and inputPhone carry code 8, while countryInfo carries code
    // 10. Each value must be put with the type its code names.
    atlas["/login/activity/reset/password"] = RouteMeta.build(RouteType.ACTIVITY, InputResetPwdActivity::class.java, "/login/activity/reset/password", "login", mapOf("smsCode" to 8, "inputPhone" to 8, "countryInfo" to 10), -1, Integer.MIN_VALUE)
    // Only loginMethod is declared here, so any other extra a caller adds is not injected by
    // ARouter for this screen.
    atlas["/login/activity/trouble/feedback"] = RouteMeta.build(RouteType.ACTIVITY, LoginTroubleFeedbackActivity::class.java, "/login/activity/trouble/feedback", "login", mapOf("loginMethod" to 8), -1, Integer.MIN_VALUE)
    atlas["/login/activity/verify/code"] = RouteMeta.build(RouteType.ACTIVITY, VerifyCodeLoginActivity::class.java, "/login/activity/verify/code", "login", null, -1, Integer.MIN_VALUE)
  }
}
