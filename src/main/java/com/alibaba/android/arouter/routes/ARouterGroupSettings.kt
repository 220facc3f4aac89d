/*
 * Registers the settings group's eighteen routes, fourteen activities and four fragments, into a
 * map the caller supplies. loadInto builds one RouteMeta per key, holding the route kind, target
 * class, stored path, the group name "settings" and an optional map from extra name to type code.
 * Each also carries the same trailing -1 and Int.MIN_VALUE as the lorrador routes. Where a key
 * contains capital letters, the path stored in its RouteMeta is the all-lowercase form, so key and
 * stored path are different strings.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.elronor.wego_setting.activity.func.DressUpBackpackActivity
import com.elronor.wego_setting.activity.func.DressUpMallActivity
import com.elronor.wego_setting.activity.func.DressUpSendSelectPersonActivity
import com.elronor.wego_setting.activity.func.FeedbackActivity
import com.elronor.wego_setting.activity.func.FeedbackDetailActivity
import com.elronor.wego_setting.activity.func.MallEntryActivity
import com.elronor.wego_setting.activity.func.TaskCenterCrystalRulesActivity
import com.elronor.wego_setting.activity.func.VipCenterDetailsActivity
import com.elronor.wego_setting.activity.setting.AboutActivity
import com.elronor.wego_setting.activity.setting.ConfirmDeleteActivity
import com.elronor.wego_setting.activity.setting.DeleteAccountActivity
import com.elronor.wego_setting.activity.setting.SettingsActivity
import com.elronor.wego_setting.activity.setting.UserLanguageActivity
import com.elronor.wego_setting.fragment.func.SelectFriendsFragment
import com.elronor.wego_setting.func.DressUpBackpackFragment
import com.elronor.wego_setting.func.FeedbackFragment
import com.elronor.wego_setting.func.MyFeedbackFragment
import com.elronor.wego_setting.template.TemplateActivity

import kotlin.Pair


// Routes of the "settings" group; each parameter map pairs an extra's name with its type code.
public class `ARouter$$Group$$settings` : IRouteGroup {
  /**
   * Returns at once when atlas is null, so no route is added. Otherwise each put replaces whatever
   * the map already held under that key, with no check for existing entries.
   */
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    if (atlas == null) {
        return
    }
    atlas.put("/settings/activity/about",
        RouteMeta.build(RouteType.ACTIVITY, AboutActivity::class.java, "/settings/activity/about",
        "settings", null, -1, Int.MIN_VALUE))
    atlas.put("/settings/activity/confirm/delete/account",
        RouteMeta.build(RouteType.ACTIVITY, ConfirmDeleteActivity::class.java,
        "/settings/activity/confirm/delete/account", "settings", null, -1, Int.MIN_VALUE))
    atlas.put("/settings/activity/delete/account",
        RouteMeta.build(RouteType.ACTIVITY, DeleteAccountActivity::class.java,
        "/settings/activity/delete/account", "settings", null, -1, Int.MIN_VALUE))
    // Worked example of the key/path split: the key "/settings/activity/dressUp/backpack" stores
    // the path "/settings/activity/dressup/backpack". Reading the path back from the RouteMeta and
    // using it as a key in this map finds nothing, because string keys compare case-sensitively.
    atlas.put("/settings/activity/dressUp/backpack",
        RouteMeta.build(RouteType.ACTIVITY, DressUpBackpackActivity::class.java,
        "/settings/activity/dressup/backpack", "settings", null, -1, Int.MIN_VALUE))
    // Declares two extras with different codes, dressUpInfo with 10 and dressUpType with 8. Code
    // 10 is shared with myFeedbackInfo, and code 8 with mallType, backpackType and funcLabel.
    atlas.put("/settings/activity/dressUp/selectPerson",
        RouteMeta.build(RouteType.ACTIVITY, DressUpSendSelectPersonActivity::class.java,
        "/settings/activity/dressup/selectperson", "settings", hashMapOf(Pair("dressUpInfo",
        10),Pair("dressUpType",8)), -1, Int.MIN_VALUE))
    // isFromLorradorGame uses code 0, the same code the lorrador group gives isChangeMode,
    // isBattleMode and SoloType.
    atlas.put("/settings/activity/feedback",
        RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity::class.java,
        "/settings/activity/feedback", "settings", hashMapOf(Pair("isFromLorradorGame",
        0)), -1, Int.MIN_VALUE))
    atlas.put("/settings/activity/feedbackDetail",
        RouteMeta.build(RouteType.ACTIVITY, FeedbackDetailActivity::class.java,
        "/settings/activity/feedbackdetail", "settings", hashMapOf(Pair("myFeedbackInfo",
        10)), -1, Int.MIN_VALUE))
    atlas.put("/settings/activity/language",
        RouteMeta.build(RouteType.ACTIVITY, UserLanguageActivity::class.java,
        "/settings/activity/language", "settings", null, -1, Int.MIN_VALUE))
    atlas.put("/settings/activity/mall/entry",
        RouteMeta.build(RouteType.ACTIVITY, MallEntryActivity::class.java,
        "/settings/activity/mall/entry", "settings", null, -1, Int.MIN_VALUE))
    atlas.put("/settings/activity/settings",
        RouteMeta.build(RouteType.ACTIVITY, SettingsActivity::class.java,
        "/settings/activity/settings", "settings", null, -1, Int.MIN_VALUE))
    // shopping/mall opens DressUpMallActivity, while mall/entry opens MallEntryActivity, so edits
    // should follow the class argument rather than the key's wording.
    atlas.put("/settings/activity/shopping/mall",
        RouteMeta.build(RouteType.ACTIVITY, DressUpMallActivity::class.java,
        "/settings/activity/shopping/mall", "settings", hashMapOf(Pair("mallType",8)), -1,
        Int.MIN_VALUE))
    // crystalRules is another camel-case key whose stored path is lowercased to crystalrules.
    atlas.put("/settings/activity/task/crystalRules",
        RouteMeta.build(RouteType.ACTIVITY, TaskCenterCrystalRulesActivity::class.java,
        "/settings/activity/task/crystalrules", "settings", null, -1, Int.MIN_VALUE))
    atlas.put("/settings/activity/template",
        RouteMeta.build(RouteType.ACTIVITY, TemplateActivity::class.java,
        "/settings/activity/template", "settings", null, -1, Int.MIN_VALUE))
    atlas.put("/settings/activity/vip/center",
        RouteMeta.build(RouteType.ACTIVITY, VipCenterDetailsActivity::class.java,
        "/settings/activity/vip/center", "settings", null, -1, Int.MIN_VALUE))
    // The fragment under dressUp/backpack uses a different key from the activity with the same
    // tail, so both entries coexist. Its stored path is lowercased too, and it declares
    // backpackType with code 8.
    atlas.put("/settings/fragment/dressUp/backpack",
        RouteMeta.build(RouteType.FRAGMENT, DressUpBackpackFragment::class.java,
        "/settings/fragment/dressup/backpack", "settings", hashMapOf(Pair("backpackType",8)), -1,
        Int.MIN_VALUE))
    atlas.put("/settings/fragment/feedback",
        RouteMeta.build(RouteType.FRAGMENT, FeedbackFragment::class.java,
        "/settings/fragment/feedback", "settings", null, -1, Int.MIN_VALUE))
    atlas.put("/settings/fragment/myFeedback",
        RouteMeta.build(RouteType.FRAGMENT, MyFeedbackFragment::class.java,
        "/settings/fragment/myfeedback", "settings", null, -1, Int.MIN_VALUE))
    // selectFriends and myFeedback follow the same pattern of a camel-case key with a lowercase
    // stored path. Of the two, only selectFriends declares an extra, funcLabel with code 8.
    atlas.put("/settings/fragment/selectFriends",
        RouteMeta.build(RouteType.FRAGMENT, SelectFriendsFragment::class.java,
        "/settings/fragment/selectfriends", "settings", hashMapOf(Pair("funcLabel",8)), -1,
        Int.MIN_VALUE))
  }
}
