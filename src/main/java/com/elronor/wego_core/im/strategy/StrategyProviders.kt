/*
 * Keeps a singleton registry that maps IM route strings to ImStrategy handlers, filled once in the
 * init block from each class's Routers annotation. register stores route-to-key entries in
 * _strategyMapping and key-to-class entries in _strategyClassProviders. providerStrategy turns a
 * route into its key, builds the handler by reflection on first use and caches it in
 * _strategyProviders, so all routes sharing a key share one instance. filterRoute reports whether
 * a key was registered with printLog set.
 */
package com.elronor.wego_core.im.strategy

import androidx.collection.ArrayMap
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_core.im.strategy.custom.CharmRankChangedActionStrategy
import com.elronor.wego_core.im.strategy.custom.FaceActionStrategy
import com.elronor.wego_core.im.strategy.custom.FullBannerActionStrategy
import com.elronor.wego_core.im.strategy.custom.LuckyGiftActionStrategy
import com.elronor.wego_core.im.strategy.custom.MicQueueActionStrategy
import com.elronor.wego_core.im.strategy.custom.OnlineMemberActionStrategy
import com.elronor.wego_core.im.strategy.custom.RedPackageActionStrategy
import com.elronor.wego_core.im.strategy.custom.RedPackageFullBannerActionStrategy
import com.elronor.wego_core.im.strategy.custom.RoomBombUpdateActionStrategy
import com.elronor.wego_core.im.strategy.custom.RoomCharmActionStrategy
import com.elronor.wego_core.im.strategy.custom.RoomCoupleUsersUpMicroActionStrategy
import com.elronor.wego_core.im.strategy.custom.RoomGiftActionStrategy
import com.elronor.wego_core.im.strategy.custom.RoomMultiGiftActionStrategy
import com.elronor.wego_core.im.strategy.custom.StarLightGiftActionStrategy
import com.elronor.wego_core.im.strategy.custom.SuperGiftActionStrategy
import com.elronor.wego_core.im.strategy.custom.TextMsgFloatingActionStrategy
import com.elronor.wego_core.im.strategy.custom.UserInfoResetUpdatedStrategy
import com.elronor.wego_core.im.strategy.route.AllQueueMemberUpdateNoticeActionStrategy
import com.elronor.wego_core.im.strategy.route.BannedToPostNoticeActionStrategy
import com.elronor.wego_core.im.strategy.route.KickOffActionStrategy
import com.elronor.wego_core.im.strategy.route.MemberBlackAddActionStrategy
import com.elronor.wego_core.im.strategy.route.MemberExitActionStrategy
import com.elronor.wego_core.im.strategy.route.MemberInActionStrategy
import com.elronor.wego_core.im.strategy.route.MemberKickedActionStrategy
import com.elronor.wego_core.im.strategy.route.QueueChangedActionStrategy
import com.elronor.wego_core.im.strategy.route.QueueMicUpdateActionStrategy
import com.elronor.wego_core.im.strategy.route.RelationshipActionStrategy
import com.elronor.wego_core.im.strategy.route.RewardActionStrategy
import com.elronor.wego_core.im.strategy.route.RoomInfoUpdatedActionStrategy
import com.elronor.wego_core.im.strategy.route.RoomManagerChangedActionStrategy
import com.elronor.wego_core.im.strategy.route.RoomRocketActionStrategy
import com.elronor.wego_core.im.strategy.route.RoomSmashEggActionStrategy
import com.elronor.wego_core.im.strategy.route.RoomTipActionStrategy
import com.elronor.wego_core.im.strategy.route.RoomUserMicroMuteStateActionStrategy
import com.elronor.wego_core.im.strategy.route.SendImageReportActionStrategy
import com.elronor.wego_core.im.strategy.route.SendMessageReportActionStrategy
import com.elronor.wego_core.im.strategy.route.SendTextReportActionStrategy
import com.elronor.wego_core.im.strategy.route.LorradorGameOperateActionStrategy
import com.elronor.wego_core.im.strategy.route.UploadLogActionStrategy
import com.elronor.wego_core.im.strategy.route.UserUpgradeActionStrategy
import com.elronor.wego_core.im.strategy.route.VisitorsUpdateStrategy
import java.util.LinkedList

/**
 * 消息中心
 */
data object StrategyProviders {
    private const val TAG = "StrategyProviders"
    /**
     * Maps each registered route, or combined "route$additional" string, to the key used in the
     * other two maps; routes of a multi-route class all point to one group key.
     */
    private val _strategyMapping = ArrayMap<String, String?>(0)
    /**
     * Handler instances per key, filled only by providerStrategy on first lookup.
     */
    private val _strategyProviders = ArrayMap<String, ImStrategy>(0)
    /**
     * Keys registered with printLog; a list, so contains is a linear scan and a key registered
     * twice appears twice.
     */
    private val _strategyRoutePrintLogList = LinkedList<String>()
    /**
     * Handler class per key, written only by register and read by providerStrategy to build
     * missing instances.
     */
    private val _strategyClassProviders =
        ArrayMap<String?, Class<out ImStrategy>>(0)

    /**
     * Returns null for a null or empty route, an unmapped route, or a key with no class; otherwise
     * the cached or new handler. A class registered with route "r" and additional "x" is stored
     * under "r$x", so only that combined string finds it, not plain "r".
     */
    fun providerStrategy(route: String?): ImStrategy? {
        if (route.isNullOrEmpty()) {
            return null
        }
        val group = _strategyMapping[route]
        if (group.isNullOrEmpty()) {
            return null
        }
        var proxy = _strategyProviders[group]
        if (proxy == null) {
            val proxyClass = _strategyClassProviders[group]
            if (proxyClass != null) {
                // Reflection calls the no-argument constructor; if it throws, the exception
                // reaches the caller and nothing is cached, so the next lookup tries again.
                proxy = proxyClass.newInstance()
                _strategyProviders.put(group, proxy)
            }
        }
        return proxy
    }

    /**
     * 注册
     */
    fun <T : ImStrategy> register(strategy: Class<T>) {
        val routers = strategy.getAnnotation(
            Routers::class.java
        ) ?: return
        val route = routers.route
        if (route.isNullOrEmpty()) {
            LogUtil.e(
                TAG,
                "register --> " + strategy.simpleName + " : route is not init."
            )
            return
        }

        // printLog is recorded against the same key that goes into _strategyMapping, so
        // filterRoute later matches exactly those keys.
        val printLog = routers.printLog
        // Example: routes ["a", "b"] with group "g" give a→g, b→g and g→class, so one handler
        // instance serves both routes.
        if (route.size > 1) {
            // 多个路由，理论上只用于统一处理
            // 绑定多个路由，需要设置对应的分组，否则无法在统一的策略中进行处理。
            val group = routers.group
            // This throws instead of logging, and since register runs from the object's init
            // block, such a class makes the first access to StrategyProviders fail.
            if (group.isEmpty()) {
                throw IllegalArgumentException("绑定多个路由，需要设置对应的分组，否则无法在统一的策略中进行处理。")
            }
            for (r in route) {
                _strategyMapping.put(r, group)
                if (printLog) {
                    _strategyRoutePrintLogList.add(r)
                }
            }
            _strategyClassProviders.put(group, strategy)
        } else {
            // Only the first route is used here; the group field is ignored in this branch.
            val r = route[0]
            val group = routers.additional
            if (group.isEmpty()) {
                _strategyMapping.put(r, r)
                _strategyClassProviders.put(r, strategy)
                if (printLog) {
                    _strategyRoutePrintLogList.add(r)
                }
            } else {
                // Example: route "r" with additional "x" gives the key "r$x", used both as mapped
                // route and as class key.
                val format = r + "$" + group
                _strategyMapping.put(format, format)
                _strategyClassProviders.put(format, strategy)
                if (printLog) {
                    _strategyRoutePrintLogList.add(format)
                }
            }
        }
    }

    /**
     * True only for an exact key recorded with printLog; for an additional-keyed class that is the
     * combined "route$additional" string, not the bare route.
     */
    fun filterRoute(route: String?): Boolean {
        if (route.isNullOrEmpty()) {
            return false
        }
        return if (_strategyRoutePrintLogList.isEmpty()) {
            false
        } else _strategyRoutePrintLogList.contains(route)
    }

    /**
     * Runs on first access to StrategyProviders, so every class below is registered before any
     * providerStrategy or filterRoute call returns. Order matters only when two classes end up
     * with the same key, in which case the later one replaces the earlier.
     */
    init {
        register(UploadLogActionStrategy::class.java)
        register(VisitorsUpdateStrategy::class.java)

        // im队列变化
        register(QueueChangedActionStrategy::class.java)
        register(QueueMicUpdateActionStrategy::class.java)
        // 队列人数变化
        register(AllQueueMemberUpdateNoticeActionStrategy::class.java)

        //=============================== 相关动作 ===============================
        register(SendMessageReportActionStrategy::class.java)
        register(SendTextReportActionStrategy::class.java)
        register(SendImageReportActionStrategy::class.java)


        // 成员进入
        register(MemberInActionStrategy::class.java)
        // 拉黑
        register(MemberBlackAddActionStrategy::class.java)
        // 成员离开
        register(MemberExitActionStrategy::class.java)
        // 房间更新
        register(RoomInfoUpdatedActionStrategy::class.java)
        // 踢出房间
        register(MemberKickedActionStrategy::class.java)
        // 房间管理变化
        register(RoomManagerChangedActionStrategy::class.java)
        // 用户升级
        register(UserUpgradeActionStrategy::class.java)
        // 用户禁言
        register(BannedToPostNoticeActionStrategy::class.java)
        // 踢下麦
        register(KickOffActionStrategy::class.java)
        // 游戏操作
        register(LorradorGameOperateActionStrategy::class.java)
        // 赠送礼物
        register(RewardActionStrategy::class.java)
        // 发送火箭
        register(RoomRocketActionStrategy::class.java)
        // 发送砸蛋
        register(RoomSmashEggActionStrategy::class.java)
        // 用户关系变化
        register(RelationshipActionStrategy::class.java)
        // 设置用户的麦静音状态
        register(RoomUserMicroMuteStateActionStrategy::class.java)

        //=============================== 业务相关 ===============================
        // 在线成员数
        register(OnlineMemberActionStrategy::class.java)
        // 魅力值
        register(RoomCharmActionStrategy::class.java)
        // 表情
        register(FaceActionStrategy::class.java)
        // 房间麦位变化
        register(MicQueueActionStrategy::class.java)


        //=============================== 页面business相关消息 ===============================
        // 房间提示文字
        register(
            RoomTipActionStrategy::class.java
        )
        //礼物消息
        register(
            RoomGiftActionStrategy::class.java
        )
        //组合礼物消息
        register(
            RoomMultiGiftActionStrategy::class.java
        )
        //超级礼物消息
        register(
            SuperGiftActionStrategy::class.java
        )


        //=============================== 业务消息 ===============================
        // 文本消息
        register(
            TextMsgFloatingActionStrategy::class.java
        )
        // 魅力值排行榜动作处理
        register(
            CharmRankChangedActionStrategy::class.java
        )
        // 房间炸弹更新
        register(
            RoomBombUpdateActionStrategy::class.java
        )
        // CP上麦成功信息
        register(
            RoomCoupleUsersUpMicroActionStrategy::class.java
        )
        // 幸运礼物
        register(
            LuckyGiftActionStrategy::class.java
        )
        // 流星礼物
        register(
            StarLightGiftActionStrategy::class.java
        )
        // 全屏大横幅
        register(
            FullBannerActionStrategy::class.java
        )

        // 红包全屏大横幅消息
        register(
            RedPackageFullBannerActionStrategy::class.java
        )
        // 红包消息

        register(
            RedPackageActionStrategy::class.java
        )

        // As with every class above, this one is only instantiated when a route mapped to its key
        // is first looked up, not during this block.
        register(
            UserInfoResetUpdatedStrategy::class.java
        )

    }
}
