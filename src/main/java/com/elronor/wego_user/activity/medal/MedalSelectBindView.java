/*
 * Binds the medal-selection dialog. Its content is a ready-made MedalSelectView handed to the
 * superclass constructor. onBind gives that view the user, resets its selection state from the
 * stored index and map, and installs a MedalSelectDelegate. That delegate wraps the caller's
 * listener together with this dialog and both activities.
 */
package com.elronor.wego_user.activity.medal;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_core.user.bean.UserInfo;
import com.elronor.wego_user.widget.medal.MedalDelegate;
import com.elronor.wego_user.widget.medal.MedalSelectView;

import java.util.Map;

public final class MedalSelectBindView extends OnBindView {
    public final UserInfo userInfo;
    public final int selectedIdsFlag;
    public final Map selectedIdsMap;
    public final MedalDelegate selectListener;
    public final FragmentActivity activity;
    public final UserMedalDetailsActivity activity1;

    public MedalSelectBindView(
            UserInfo userInfo,
            int selectedIdsFlag,
            Map selectedIdsMap,
            MedalDelegate selectListener,
            FragmentActivity activity,
            MedalSelectView mView,
            UserMedalDetailsActivity activity1
    ) {
        // A view instance is passed instead of a layout id, so the view reaching onBind is
        // expected to be this MedalSelectView; the cast below depends on it.
        super(mView);
        this.userInfo = userInfo;
        this.selectedIdsFlag = selectedIdsFlag;
        this.selectedIdsMap = selectedIdsMap;
        this.selectListener = selectListener;
        this.activity = activity;
        this.activity1 = activity1;
    }

    @Override
    public void onBind(
            Object dial,
            View view
    ) {
        // The cast needs the binder to be used with a CustomDialog.
        final CustomDialog dialog = (CustomDialog) dial;
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(view, "view");
        MedalSelectView medal = (MedalSelectView) view;
        medal.setupUserInfo(userInfo);
        // This null check runs after setupUserInfo, so a null map throws only once the user info
        // has already been applied.
        Intrinsics.checkNotNullParameter(selectedIdsMap, "selectedIdsMap");
        medal.cachedIndex = selectedIdsFlag;
        // Clearing before putAll replaces the selection instead of merging it, so selections from
        // an earlier bind do not survive.
        medal.selectedIndexes.clear();
        medal.selectedIndexes.putAll(selectedIdsMap);
        medal.setDelegate(new MedalSelectDelegate(dialog, selectListener, activity, activity1));
    }
}
