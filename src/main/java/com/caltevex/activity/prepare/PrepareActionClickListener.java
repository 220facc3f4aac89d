/*
 * Handles three clicks of the game-prepare screen, with action choosing which. Action 0 reopens
 * the create-game route in change mode for the current game type, 1 asks the activity to exit, and
 * any other value requests microphone permission.
 */
package com.caltevex.activity.prepare;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.permissions.XXPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo;
import com.elronor.wego_frame.activity.MultiTargetCallback;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class PrepareActionClickListener implements View.OnClickListener {
    public final int action;
    public final LorradorGamePrepareActivity activity;

    public PrepareActionClickListener(LorradorGamePrepareActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Postcard post = ARouter.getInstance().build("/lorrador/game/activity/create");
                SUDGamePlayInfo sUDGamePlayInfo = activity.sudGamePlayInfo;
                // sudGamePlayInfo must be set before this click; if it is still null, the Kotlin
                // uninitialized-property error is thrown and no navigation happens.
                if (sUDGamePlayInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sudGamePlayInfo");
                    throw null;
                }
                post.withSerializable("selectGameType", sUDGamePlayInfo.getGameType())
                        .withBoolean("isChangeMode", true).navigation();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.handleExit();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Object result;
                try {
                    // The permission result goes to MultiTargetCallback with code 4 on the
                    // activity; this branch only starts the request.
                    XXPermissions.with(activity).permission(new String[][]{new String[]{"android.permission.RECORD_AUDIO"}}).request(new MultiTargetCallback(activity, 4));
                    result = Unit.INSTANCE;
                } catch (Throwable t) {
                    // Any throwable from starting the request is wrapped as a Result failure
                    // instead of propagating out of the click handler.
                    result = ResultKt.createFailure(t);
                }
                Throwable err = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                if (err != null) {
                    // A failure is reported to Bugly as a caught exception and the click then ends
                    // quietly; success returns with no further work.
                    CrashReport.postCatchedException(err);
                    return;
                }
                return;
        }
    }
}
