/*
 * Registers the lorrador group's navigation targets into a map the caller supplies, keyed by path.
 * Its single method, loadInto, builds one RouteMeta per key. Each RouteMeta holds the route kind
 * (twenty activities, one fragment and one provider), the class to open, the path again and the
 * group name. It also holds an optional map from extra name to type code, plus the same trailing
 * -1 and Int.MIN_VALUE on every route. The class keeps no state of its own, and whatever the map
 * holds afterwards belongs to the caller.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.caltevex.activity.ball.LorradorGameBallCreateActivity
import com.caltevex.activity.baloot.LorradorGameBalootCreateActivity
import com.caltevex.activity.bumper.LorradorGameBumperCreateActivity
import com.caltevex.activity.create.LorradorGameCreateRoomActivity
import com.caltevex.activity.details.LorradorGameMiniDetailsActivity
import com.caltevex.activity.dominoes.LorradorGameDominoesCreateActivity
import com.caltevex.activity.jackaroo.LorradorGameJackarooCreateActivity
import com.caltevex.activity.list.LorradorGameRoomListActivity
import com.caltevex.activity.ludo.GameLudoHomeActivity
import com.caltevex.activity.ludo.GameLudoRaceCreateActivity
import com.caltevex.activity.ludo.LorradorGameMatchedActivity
import com.caltevex.activity.matched.LorradorMiniGameMatchedActivity
import com.caltevex.activity.prepare.LorradorGamePrepareActivity
import com.caltevex.activity.rank.LorradorHallOfFameActivity
import com.caltevex.activity.rank.LorradorRankWeekListActivity
import com.caltevex.activity.record.LorradorGameRecordActivity
import com.caltevex.activity.search.LorradorGameSearchActivity
import com.caltevex.activity.settle.LorradorGameSettleResultActivity
import com.caltevex.activity.test.LorradorGameTestActivity
import com.caltevex.activity.umo.LorradorGameUmoCreateActivity
import com.caltevex.fragment.LorradorGameBoxFragment
import com.caltevex.service.LorradorGameServiceProviderImpl

import kotlin.Pair


// Routes of the "lorrador" group; each parameter map pairs an extra's name with its type code.
public class `ARouter$$Group$$lorrador` : IRouteGroup {
  /**
   * Fills the map with every route in the lorrador group. A null map is left alone and nothing is
   * registered. put replaces any entry already held under the same key, so a repeated key keeps
   * only the last route given for it.
   */
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    if (atlas == null) {
        return
    }
    // Unlike the settings group, every key here matches its stored path exactly. Each path begins
    // with "/lorrador/game/" and its group is "lorrador". selectGameType carries code 9 here and on
    // the list and record routes, so a change to its type has to be repeated on all three.
    atlas.put("/lorrador/game/activity/create",
        RouteMeta.build(RouteType.ACTIVITY, LorradorGameCreateRoomActivity::class.java,
        "/lorrador/game/activity/create", "lorrador", hashMapOf(Pair("selectGameType",9),Pair("isChangeMode",
        0)), -1, Int.MIN_VALUE))
    // The six game-specific create routes (ball, baloot, bumper, dominoes, jackaroo, umo) each
    // declare one extra, SUDGameInfo, with code 10. Each call to hashMapOf makes its own map
    // instance, so editing one route's parameters leaves the others untouched.
    atlas.put("/lorrador/game/activity/create/ball",
        RouteMeta.build(RouteType.ACTIVITY, LorradorGameBallCreateActivity::class.java,
        "/lorrador/game/activity/create/ball", "lorrador", hashMapOf(Pair("SUDGameInfo",10)), -1,
        Int.MIN_VALUE))
    atlas.put("/lorrador/game/activity/create/baloot",
        RouteMeta.build(RouteType.ACTIVITY, LorradorGameBalootCreateActivity::class.java,
        "/lorrador/game/activity/create/baloot", "lorrador", hashMapOf(Pair("SUDGameInfo",10)), -1,
        Int.MIN_VALUE))
    atlas.put("/lorrador/game/activity/create/bumper",
        RouteMeta.build(RouteType.ACTIVITY, LorradorGameBumperCreateActivity::class.java,
        "/lorrador/game/activity/create/bumper", "lorrador", hashMapOf(Pair("SUDGameInfo",10)), -1,
        Int.MIN_VALUE))
    atlas.put("/lorrador/game/activity/create/dominoes",
        RouteMeta.build(RouteType.ACTIVITY, LorradorGameDominoesCreateActivity::class.java,
        "/lorrador/game/activity/create/dominoes", "lorrador", hashMapOf(Pair("SUDGameInfo",10)), -1,
        Int.MIN_VALUE))
    atlas.put("/lorrador/game/activity/create/jackaroo",
        RouteMeta.build(RouteType.ACTIVITY, LorradorGameJackarooCreateActivity::class.java,
        "/lorrador/game/activity/create/jackaroo", "lorrador", hashMapOf(Pair("SUDGameInfo",10)), -1,
        Int.MIN_VALUE))
    atlas.put("/lorrador/game/activity/create/umo",
        RouteMeta.build(RouteType.ACTIVITY, LorradorGameUmoCreateActivity::class.java,
        "/lorrador/game/activity/create/umo", "lorrador", hashMapOf(Pair("SUDGameInfo",10)), -1,
        Int.MIN_VALUE))
    // details/mini keeps the same code 10 as the create routes but names its extra SUDStartInfo
    // instead of SUDGameInfo.
    atlas.put("/lorrador/game/activity/details/mini",
        RouteMeta.build(RouteType.ACTIVITY, LorradorGameMiniDetailsActivity::class.java,
        "/lorrador/game/activity/details/mini", "lorrador", hashMapOf(Pair("SUDStartInfo",10)), -1,
        Int.MIN_VALUE))
    // A null in place of a parameter map means the route declares no typed extras. This route,
    // ludo/home, prepare, rank/week/list, search, settle/result, test, fragment/home and
    // service/provider are all built that way.
    atlas.put("/lorrador/game/activity/hall/of/fame",
        RouteMeta.build(RouteType.ACTIVITY, LorradorHallOfFameActivity::class.java,
        "/lorrador/game/activity/hall/of/fame", "lorrador", null, -1, Int.MIN_VALUE))
    atlas.put("/lorrador/game/activity/list",
        RouteMeta.build(RouteType.ACTIVITY, LorradorGameRoomListActivity::class.java,
        "/lorrador/game/activity/list", "lorrador", hashMapOf(Pair("selectGameType",9)), -1,
        Int.MIN_VALUE))
    // The classes behind ludo/home and race/create, GameLudoHomeActivity and
    // GameLudoRaceCreateActivity, drop the Lorrador prefix the other targets carry, so a search by
    // that prefix misses both.
    atlas.put("/lorrador/game/activity/ludo/home",
        RouteMeta.build(RouteType.ACTIVITY, GameLudoHomeActivity::class.java,
        "/lorrador/game/activity/ludo/home", "lorrador", null, -1, Int.MIN_VALUE))
    // matched and matched/mini share the extra SUDLaunchInfo with code 10 but open classes from
    // different packages: activity.ludo for this key and activity.matched for the mini one.
    atlas.put("/lorrador/game/activity/matched",
        RouteMeta.build(RouteType.ACTIVITY, LorradorGameMatchedActivity::class.java,
        "/lorrador/game/activity/matched", "lorrador", hashMapOf(Pair("SUDLaunchInfo",10)), -1,
        Int.MIN_VALUE))
    atlas.put("/lorrador/game/activity/matched/mini",
        RouteMeta.build(RouteType.ACTIVITY, LorradorMiniGameMatchedActivity::class.java,
        "/lorrador/game/activity/matched/mini", "lorrador", hashMapOf(Pair("SUDLaunchInfo",10)), -1,
        Int.MIN_VALUE))
    atlas.put("/lorrador/game/activity/prepare",
        RouteMeta.build(RouteType.ACTIVITY, LorradorGamePrepareActivity::class.java,
        "/lorrador/game/activity/prepare", "lorrador", null, -1, Int.MIN_VALUE))
    // Like create, race/create declares two extras, isBattleMode and SoloType, and both use code
    // 0, the same code create gives isChangeMode.
    atlas.put("/lorrador/game/activity/race/create",
        RouteMeta.build(RouteType.ACTIVITY, GameLudoRaceCreateActivity::class.java,
        "/lorrador/game/activity/race/create", "lorrador", hashMapOf(Pair("isBattleMode",0),Pair("SoloType",
        0)), -1, Int.MIN_VALUE))
    atlas.put("/lorrador/game/activity/rank/week/list",
        RouteMeta.build(RouteType.ACTIVITY, LorradorRankWeekListActivity::class.java,
        "/lorrador/game/activity/rank/week/list", "lorrador", null, -1, Int.MIN_VALUE))
    atlas.put("/lorrador/game/activity/record",
        RouteMeta.build(RouteType.ACTIVITY, LorradorGameRecordActivity::class.java,
        "/lorrador/game/activity/record", "lorrador", hashMapOf(Pair("selectGameType",9)), -1,
        Int.MIN_VALUE))
    atlas.put("/lorrador/game/activity/search",
        RouteMeta.build(RouteType.ACTIVITY, LorradorGameSearchActivity::class.java,
        "/lorrador/game/activity/search", "lorrador", null, -1, Int.MIN_VALUE))
    atlas.put("/lorrador/game/activity/settle/result",
        RouteMeta.build(RouteType.ACTIVITY, LorradorGameSettleResultActivity::class.java,
        "/lorrador/game/activity/settle/result", "lorrador", null, -1, Int.MIN_VALUE))
    atlas.put("/lorrador/game/activity/test",
        RouteMeta.build(RouteType.ACTIVITY, LorradorGameTestActivity::class.java,
        "/lorrador/game/activity/test", "lorrador", null, -1, Int.MIN_VALUE))
    // The one FRAGMENT route in this group sits under fragment/ rather than activity/, and its
    // path ends in home while its target is LorradorGameBoxFragment.
    atlas.put("/lorrador/game/fragment/home",
        RouteMeta.build(RouteType.FRAGMENT, LorradorGameBoxFragment::class.java,
        "/lorrador/game/fragment/home", "lorrador", null, -1, Int.MIN_VALUE))
    // The provider sits in the same map as the screens, so code that looks up a path must check
    // the RouteType to tell this entry apart from the activity and fragment ones.
    atlas.put("/lorrador/game/service/provider",
        RouteMeta.build(RouteType.PROVIDER, LorradorGameServiceProviderImpl::class.java,
        "/lorrador/game/service/provider", "lorrador", null, -1, Int.MIN_VALUE))
  }
}
