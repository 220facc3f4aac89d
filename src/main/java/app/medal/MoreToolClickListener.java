/*
 * Handles taps in the more-tool dialog: action 0 dismisses the dialog, and any other action opens
 * the feedback settings screen through ARouter. Both paths disable the layout view first and post
 * a DelayedViewEnabler to it after 500 ms.
 */
package app.medal;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_user.activity.medal.DelayedViewEnabler;
import com.elronor.wego_user.dialog.MoreToolDialogFragment;

public final class MoreToolClickListener implements View.OnClickListener {

    public final int action;
    public final View layout;
    public final MoreToolDialogFragment fragment;

    public MoreToolClickListener(View layout, MoreToolDialogFragment fragment,int action) {
        this.action = action;
        this.layout = layout;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        final int action =this.action;
        final MoreToolDialogFragment fragment = this.fragment;
        final View view = this.layout;

        switch (action){
            case 0 :
                ViewsKt.disabled(view);
                fragment.dismiss();
                view.postDelayed(new DelayedViewEnabler(view,7), 500L);
                break;
            default:

                ViewsKt.disabled(view);
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached to an activity, so this route needs the dialog fragment to still be
                // attached.
                ARouter.getInstance().build("/settings/activity/feedback")
                        .navigation(fragment.requireActivity());
                view.postDelayed(new DelayedViewEnabler(view,9), 500L);
                break;
        }

    }
}
