/*
 * Shows a 96×64 dp floating minimize view on the decor view of whichever activity is resumed, when
 * a room is current, the user is logged in, and no live RoomFrameActivity exists.
 * onActivityResumed records the top activity and decides whether to attach the view or take it off
 * that page. Events tagged "attachMinimizeView", "detachMinimizeView" and "onLogout" act on the
 * recorded top activity. The top activity and the hosting container are both held through
 * weak-reference delegates. Only one container holds the view at a time, because every attach
 * first removes it from the previous container.
 */
package com.elronor.wego_frame.lifecycle

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.drake.channel.receiveEventHandler
import com.lanvovo.core.event.CoreManager
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_component.ext.getDecorView
import com.elronor.wego_component.frame.activity.frame.IRoomFrameView
import com.elronor.wego_component.frame.fragment.IRoomDetailView
import com.elronor.wego_component.init.IInitView
import com.elronor.wego_component.login.ILoginMvpView
import com.elronor.wego_core.auth.bean.AuthEvent
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.im.event.kickoff.KickOffEvent
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_frame.activity.RoomFrameActivity
import com.elronor.wego_frame.widget.minimize.MinimizeView
import com.elronor.wego_framework.constants.GlobalConfig
import com.elronor.wego_framework.ext.WeakReferenceDelegate

/*
 * @Description: 房间最小化
 */
class RoomFrameMinimizeLifecycleCallbacks : Utils.ActivityLifecycleCallbacks() {

    companion object {
        /**
         * topActivity reads through this weak delegate, so it can read null once the activity has
         * been collected.
         */
        @JvmField val activityRef = WeakReferenceDelegate<Activity?>()

        /**
         * 缓存最上层 Activity
         */
        var topActivity: Activity? by activityRef
    }

    private val containerRef = WeakReferenceDelegate<ViewGroup?>()
    /**
     * Tracks the single decor view that currently hosts minimizeView, so the next attach can
     * remove it from there first.
     */
    private var _container: ViewGroup? by containerRef

    /**
     * Each attach replaces this with a new instance, and detach does not clear it.
     */
    internal var minimizeView: MinimizeView? = null

    init {

        // The handlers are registered once per instance, during construction.
        receiveEventHandler<RoomEvent> { handleRoomEvent(it) }

        receiveEventHandler<AuthEvent>(AuthEvent.METHOD_ON_LOGOUT, AuthEvent.METHOD_ON_FORCE_OFFLINE, AuthEvent.METHOD_ON_DELETE_ACCOUNT) { handleAuthEvent(it) }

        receiveEventHandler<KickOffEvent> { handleKickOffEvent(it) }

        receiveEventHandler<Unit>("attachMinimizeView") {
            // If no activity has resumed yet, or the activity was collected, the layout is null
            // and attach returns without doing anything.
            attachMinimizeView(topActivity?.getDecorView())
        }

        receiveEventHandler<Any>("onLogout") {
            detachMinimizeView(topActivity?.getDecorView())
        }

        receiveEventHandler<Unit>("detachMinimizeView") {
            detachMinimizeView(topActivity?.getDecorView())
        }

    }

    override fun onActivityDestroyed(activity: Activity) {
        // This only removes the view when it sits in this activity's decor view, so destroying any
        // other page leaves it in place.
        detachMinimizeView(activity.getDecorView())
    }

    override fun onActivityResumed(activity: Activity) {
        if (topActivity != activity) {
            topActivity = activity
        }

        // Both a current room and a logged-in user are needed; logging out alone is enough to stop
        // the view from reattaching.
        val isMinimize = AvRoomDataManager.get().currentRoomInfo != null && CoreManager.getCore(IAuthCore::class.java).isLogin()

        // Room, room-detail, login and init screens never get the view, and only BaseMvpActivity
        // subclasses qualify.
        if (isMinimize && activity !is IRoomFrameView && activity !is IRoomDetailView && activity !is ILoginMvpView && activity !is IInitView && activity is BaseMvpActivity<*, *>) {
            // 房间页不存在或正在关闭时，在当前页显示最小化窗口
            val roomActivity = ActivityUtils.getActivityList().firstOrNull { it.javaClass == RoomFrameActivity::class.java }
            if (roomActivity == null || roomActivity.isFinishing) {
                attachMinimizeView(activity.getDecorView())
                return
            }
        }

        // In every other case, if this page is the current container, the view is removed, but
        // _container keeps its reference.
        _container?.takeIf { activity.getDecorView() == _container }?.removeView(minimizeView)
    }

    fun attachMinimizeView(layout: FrameLayout?) {
        if (layout == null) return
        _container?.removeView(minimizeView)

        // The view is built on the application context, so it holds no reference to the activity
        // it is added to.
        minimizeView = MinimizeView(GlobalConfig.appContext.applicationContext)

        _container = layout

        // Only width and height are passed, so the view's position is left to FrameLayout's
        // defaults.
        layout.addView(minimizeView, Dimens.dp2px(96f), Dimens.dp2px(64f))
    }

    fun detachMinimizeView(layout: FrameLayout?) {
        if (layout == null) return
        // Checking the parent first keeps a detach on some other layout from clearing _container.
        if (minimizeView?.parent == layout) {
            layout.removeView(minimizeView)
            _container = null
        }
    }

}
