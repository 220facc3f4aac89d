/*
 * Registers the netease group's routes. The contacts and chat screens are activity routes, three
 * paths yield fragments, and one yields a provider instance. loadInto writes each RouteMeta under
 * its path key in the table ARouter supplies, and a null table makes it return at once.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.elronor.wego_netease.activity.contacts.FansContactsListActivity
import com.elronor.wego_netease.activity.contacts.FollowingContactsListActivity
import com.elronor.wego_netease.activity.contacts.FriendsContactsListActivity
import com.elronor.wego_netease.activity.contacts.UserContactsActivity
import com.elronor.wego_netease.activity.session.PrivacyChatRecentListActivity
import com.elronor.wego_netease.activity.session.PrivacyChatSessionActivity
import com.elronor.wego_netease.dialog.RecentChatsDialogFragment
import com.elronor.wego_netease.fragment.RecentListFragment
import com.elronor.wego_netease.fragment.SelectRecentListFragment
import com.elronor.wego_netease.service.NetEaseServiceProviderImpl

class `ARouter$$Group$$netease`: IRouteGroup {
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    atlas ?: return
    atlas["/netease/activity/followers/contacts"] = RouteMeta.build(RouteType.ACTIVITY, FansContactsListActivity::class.java, "/netease/activity/followers/contacts", "netease", null, -1, Integer.MIN_VALUE)
    atlas["/netease/activity/following/contacts"] = RouteMeta.build(RouteType.ACTIVITY, FollowingContactsListActivity::class.java, "/netease/activity/following/contacts", "netease", null, -1, Integer.MIN_VALUE)
    atlas["/netease/activity/friends/contacts"] = RouteMeta.build(RouteType.ACTIVITY, FriendsContactsListActivity::class.java, "/netease/activity/friends/contacts", "netease", null, -1, Integer.MIN_VALUE)
    // The chat session screen reads two extras with code 8 and one, chatSource, with code 3. A
    // caller opening a session should supply all three under these exact keys.
    atlas["/netease/activity/privacy/session"] = RouteMeta.build(RouteType.ACTIVITY, PrivacyChatSessionActivity::class.java, "/netease/activity/privacy/session", "netease", mapOf("userNick" to 8, "sessionId" to 8, "chatSource" to 3), -1, Integer.MIN_VALUE)
    atlas["/netease/activity/recent/chats"] = RouteMeta.build(RouteType.ACTIVITY, PrivacyChatRecentListActivity::class.java, "/netease/activity/recent/chats", "netease", null, -1, Integer.MIN_VALUE)
    atlas["/netease/activity/user/contacts"] = RouteMeta.build(RouteType.ACTIVITY, UserContactsActivity::class.java, "/netease/activity/user/contacts", "netease", null, -1, Integer.MIN_VALUE)
    // This dialog fragment is registered with type FRAGMENT. Resolving the path returns a
    // RecentChatsDialogFragment instance, and showing it is left to the caller.
    atlas["/netease/dialogfragment/recent/chats"] = RouteMeta.build(RouteType.FRAGMENT, RecentChatsDialogFragment::class.java, "/netease/dialogfragment/recent/chats", "netease", null, -1, Integer.MIN_VALUE)
    // The key is camel-cased while the stored path is lowercase, so the fragment is found only
    // through /netease/fragment/selectRecentList. Its funcLabel extra has code 8.
    atlas["/netease/fragment/selectRecentList"] = RouteMeta.build(RouteType.FRAGMENT, SelectRecentListFragment::class.java, "/netease/fragment/selectrecentlist", "netease", mapOf("funcLabel" to 8), -1, Integer.MIN_VALUE)
    atlas["/netease/recent/fragment"] = RouteMeta.build(RouteType.FRAGMENT, RecentListFragment::class.java, "/netease/recent/fragment", "netease", null, -1, Integer.MIN_VALUE)
    // This is a PROVIDER route: the path resolves to a NetEaseServiceProviderImpl instance, looked
    // up by the key /netease/service/unreadMsg with its capital M.
    atlas["/netease/service/unreadMsg"] = RouteMeta.build(RouteType.PROVIDER, NetEaseServiceProviderImpl::class.java, "/netease/service/unreadmsg", "netease", null, -1, Integer.MIN_VALUE)
  }
}
