/*
 * Handles a click that closes a CustomDialog. Every kind calls ViewsKt.disabled on the view,
 * dismisses the dialog, and posts a runnable bound to the same view 500 ms later. Kind picks which
 * runnable class and number are posted. Kind 9 also opens the common web view route with the VIP
 * level 3 center URL. Kinds 0 to 12 have their own cases, and any other value takes the default.
 */
package com.elronor.wego_setting.activity.func;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_core.uri.BaseUrl;
import com.elronor.wego_core.vip.VipLevel;
import com.elronor.wego_setting.func.EnableViewRunnable;
import com.elronor.wego_user.activity.medal.DelayedViewEnabler;
import com.elronor.wego_user.fragment.DelayedEnableRunnable;

public final class DelayedDismissClickListener implements View.OnClickListener {

    /**
     * kind is fixed at construction, so one instance always performs the same action; for example,
     * kind 4 posts EnableViewRunnable(view, 20).
     */
    public final int kind;
    /**
     * This view is the one disabled and later handed to the runnable; it need not be the clicked
     * view v, which onClick ignores.
     */
    public final View view;
    public final CustomDialog dialog;

    public DelayedDismissClickListener(View view, CustomDialog dialog, int kind) {
        this.kind = kind;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                {
                    // ViewsKt.disabled is called before the dialog is dismissed and before the
                    // runnable is posted, an order every case keeps.
                    ViewsKt.disabled(view);
                    dialog.dismiss();
                    // Fully qualified because this DelayedEnableRunnable, from the main module's
                    // adapter package, is a different class from the imported one of the same name
                    // used in cases 11 and above.
                    view.postDelayed(new com.elronor.wego_main.adapter.DelayedEnableRunnable(view, 19), 500L);
                    break;
                }
            case 1:
                {
                    ViewsKt.disabled(view);
                    dialog.dismiss();
                    // postDelayed queues the runnable on the view's message queue; 500L is in
                    // milliseconds, so it runs half a second after the click.
                    view.postDelayed(new EnableViewRunnable(view, 13), 500L);
                    break;
                }
            case 2:
                {
                    ViewsKt.disabled(view);
                    dialog.dismiss();
                    view.postDelayed(new EnableViewRunnable(view, 17), 500L);
                    break;
                }
            case 3:
                {
                    ViewsKt.disabled(view);
                    dialog.dismiss();
                    view.postDelayed(new EnableViewRunnable(view, 18), 500L);
                    break;
                }
            case 4:
                {
                    ViewsKt.disabled(view);
                    dialog.dismiss();
                    view.postDelayed(new EnableViewRunnable(view, 20), 500L);
                    break;
                }
            case 5:
                {
                    ViewsKt.disabled(view);
                    dialog.dismiss();
                    view.postDelayed(new EnableViewRunnable(view, 27), 500L);
                    break;
                }
            case 6:
                {
                    ViewsKt.disabled(view);
                    dialog.dismiss();
                    view.postDelayed(new EnableViewRunnable(view, 29), 500L);
                    break;
                }
            case 7:
                {
                    ViewsKt.disabled(view);
                    dialog.dismiss();
                    // Cases 7 to 10 post DelayedViewEnabler with the numbers 0, 4, 5 and 6.
                    view.postDelayed(new DelayedViewEnabler(view, 0), 500L);
                    break;
                }
            case 8:
                {
                    ViewsKt.disabled(view);
                    dialog.dismiss();
                    view.postDelayed(new DelayedViewEnabler(view, 4), 500L);
                    break;
                }
            case 9:
                {
                    ViewsKt.disabled(view);
                    dialog.dismiss();
                    // The route receives webUrl as a string extra; navigation is requested between
                    // dismissal and the delayed post.
                    ARouter.getInstance().build("/webView/activity/common")
                            .withString("webUrl", BaseUrl.getUserVipCenter(VipLevel.VipLevel3)).navigation();
                    view.postDelayed(new DelayedViewEnabler(view, 5), 500L);
                    break;
                }
            case 10:
                {
                    ViewsKt.disabled(view);
                    dialog.dismiss();
                    view.postDelayed(new DelayedViewEnabler(view, 6), 500L);
                    break;
                }
            case 11:
                {
                    ViewsKt.disabled(view);
                    dialog.dismiss();
                    view.postDelayed(new DelayedEnableRunnable(view, 17), 500L);
                    break;
                }
            case 12:
                {
                    ViewsKt.disabled(view);
                    dialog.dismiss();
                    view.postDelayed(new DelayedEnableRunnable(view, 19), 500L);
                    break;
                }
            // The default covers kind 13 and any other number, negatives included, and posts
            // DelayedEnableRunnable(view, 21).
            default: {
                ViewsKt.disabled(view);
                dialog.dismiss();
                view.postDelayed(new DelayedEnableRunnable(view, 21), 500L);
            }
        }
    }
}
