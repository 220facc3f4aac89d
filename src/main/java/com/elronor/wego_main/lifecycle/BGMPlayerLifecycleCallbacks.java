/*
 * Switches the shared background-music manager on or off as activities resume or are destroyed.
 * Each resume recomputes the suppression rule, and each destroy re-runs the same resume logic 100
 * ms later on the main handler. Constructing an instance also starts receiving bgm play events.
 */
package com.elronor.wego_main.lifecycle;

import android.app.Activity;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.lanvovo.core.event.CoreManager;
import kotlin.jvm.internal.Intrinsics;
import com.elronor.common_base.base.activity.BaseMvpActivity;
import com.elronor.wego_component.manager.BGMManager;
import com.elronor.wego_core.auth.core.IAuthCore;
import com.elronor.wego_core.cache.DemoCache;
import com.elronor.wego_core.manager.room.AvRoomDataManager;

/**
 * 此类是处理应用内背景音乐的回调。监听每个Activity的生命周期，若在具体的房间则关闭后台音乐播放。
 */
public final class BGMPlayerLifecycleCallbacks extends Utils.ActivityLifecycleCallbacks {
    public BGMPlayerLifecycleCallbacks() {
        // Listens for channel events in the channel scope
        BgmPlayEventHandlerKt.receiveBgmPlayEvents();
    }

    /**
     * 背景音乐是否抑制（如果在房间里则抑制）
     *
     * @return 是否抑制
     */
    public static boolean shouldSuppressBgm() {
        boolean isLogin = CoreManager.getCore(IAuthCore.class).isLogin();
        // Suppression is the default; only the single path below clears it.
        boolean suppress = true;
        // Music may play only when the user is logged in, no room info is held, and the top
        // activity is a BaseMvpActivity that does not forbid the game BGM. Any other kind of top
        // activity, including none, keeps it suppressed.
        if (isLogin && AvRoomDataManager.get().getRoomInfo() == null) {
            Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
            if (activity instanceof BaseMvpActivity
                    && !((BaseMvpActivity) activity).isNotAllowPlayLORRADORGameBGM()) {
                suppress = false;
            }
        }
        return suppress;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (shouldSuppressBgm()) {
            BGMManager.INSTANCE.setBGMEnable(false);
        } else if (DemoCache.getLorraDorGameMusicState()) {
            BGMManager.INSTANCE.setBGMEnable(true);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Deferring by 100 ms means the check reads whichever activity is on top at that moment
        // rather than at destroy time.
        ThreadUtils.getMainHandler().postDelayed(() -> onActivityResumed(activity), 100L);
    }

}
