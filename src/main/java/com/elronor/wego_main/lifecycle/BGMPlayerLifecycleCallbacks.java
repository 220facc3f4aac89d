package com.elronor.wego_main.lifecycle;

import android.app.Activity;

import com.blankj.utilcode.util.c0_2;
import com.blankj.utilcode.util.n0_2;
import com.drake.channel.f_2;
import com.lanvovo.core.event.CoreManager;
import com.netease.nimlib.d.b.c.j_2;
import com.obdarel.sdk.pri_mini.h_2;
import com.elronor.common_base.base.activity.BaseMvpActivity;
import com.elronor.wego_component.manager.BGMManager;
import com.elronor.wego_core.auth.core.IAuthCore;
import com.elronor.wego_core.cache.DemoCache;
import com.elronor.wego_core.manager.room.AvRoomDataManager;

import j2.e_2;

/**
 * 此类是处理应用内背景音乐的回调。监听每个Activity的生命周期，若在具体的房间则关闭后台音乐播放。
 */
public final class BGMPlayerLifecycleCallbacks extends n0_2 {
    /**
     * The event receiver is registered in the constructor, so every new instance adds another
     * receiver.
     */
    public BGMPlayerLifecycleCallbacks() {
        // Listens for channel events in the channel scope
        BGMPlayerLifecycleCallbacks$1 handler = new BGMPlayerLifecycleCallbacks$1(this, null);
        String[] tags = new String[0];
        e_2.x(new f_2(), null, null,
                new BGMPlayerLifecycleCallbacks$special$$inlined$receiveEventHandler$default$1(tags, handler, null), 3);
    }

    /**
     * 背景音乐是否抑制（如果在房间里则抑制）
     *
     * @return 是否抑制
     */
    public static boolean shouldSuppressBgm() {
        // Suppression is the default, and it is lifted only when the user is logged in, no room
        // info is held, and the activity is a BaseMvpActivity that allows this music.
        boolean isLogin = CoreManager.getCore(IAuthCore.class).isLogin();
        boolean suppress = true;
        if (isLogin && AvRoomDataManager.get().getRoomInfo() == null) {
            // A null result fails the instanceof check below, so it counts as suppressed.
            Activity activity = com.blankj.utilcode.util.f_2.I();
            if (activity instanceof BaseMvpActivity
                    && !((BaseMvpActivity) activity).isNotAllowPlayLORRADORGameBGM()) {
                suppress = false;
            }
        }
        return suppress;
    }

    @Override
    public final void d(Activity activity) {
        h_2.m(activity, "activity");
        if (shouldSuppressBgm()) {
            BGMManager.INSTANCE.setBGMEnable(false);
        } else if (DemoCache.getLorraDorGameMusicState()) {
            BGMManager.INSTANCE.setBGMEnable(true);
        }
    }

    @Override
    public final void e(Activity activity) {
        h_2.m(activity, "activity");
        // Defers the work 100 ms, and the posted task holds references to the activity and this
        // callback until it runs.
        c0_2.a.postDelayed(new j_2(14, activity, this), 100L);
    }

}
