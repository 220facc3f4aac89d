/*
 * Handles a tap on a recharge row's price view. It disables the view, hands the row position to
 * the adapter's current callback as an increment or a decrement, and posts a runnable on the view
 * 500 ms later. The adapter makes one listener per bound row and gives it a type code. Type 1
 * decrements; 0 and every other value increment.
 */
package app.wallet;

import android.view.View;

import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_component.widget.text.BoundDrawableTextView;
import com.elronor.wego_user.fragment.DelayedEnableRunnable;

public final class RechargeClickListener implements View.OnClickListener {
    /**
     * Action code set by the adapter: 0 for gold recharge rows, 1 for gold-to-coins rows, 2 for
     * coin recharge rows.
     */
    public final int type;
    public final View view;
    public final RechargeListAdapter adapter;
    /**
     * Position captured at bind time; it is final, so the listener keeps passing this value even
     * if the row later moves.
     */
    public final int position;

    public RechargeClickListener(BoundDrawableTextView boundDrawableTextView, RechargeListAdapter rechargeListAdapter, int position, int type) {
        this.type = type;
        this.view = boundDrawableTextView;
        this.adapter = rechargeListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        int i = this.position;
        RechargeListAdapter rechargeListAdapter = this.adapter;
        View target = this.view;
        // The view is disabled for a short moment to avoid repeated clicks.
        switch (type) {
            case 0: {
                ViewsKt.disabled(target);
                // The callback is read at click time from a weakly held delegate, so it can be
                // null. The click then only disables the view and schedules the runnable.
                RechargeCallback callback = rechargeListAdapter.getDelegate();
                if (callback != null) {
                    callback.onIncrement(i);
                }
                // postDelayed takes milliseconds, so the runnable is queued on the view to run
                // half a second after the click.
                target.postDelayed(new DelayedEnableRunnable(target, 11), 500L);
                return;
            }
            case 1: {
                ViewsKt.disabled(target);
                RechargeCallback callback = rechargeListAdapter.getDelegate();
                if (callback != null) {
                    callback.onDecrement(i);
                }
                target.postDelayed(new DelayedEnableRunnable(target, 12), 500L);
                return;
            }
            // Any type other than 0 or 1, including the 2 that coin rows pass, also calls
            // onIncrement.
            default: {
                ViewsKt.disabled(target);
                RechargeCallback callback = rechargeListAdapter.getDelegate();
                if (callback != null) {
                    callback.onIncrement(i);
                }
                target.postDelayed(new DelayedEnableRunnable(target, 13), 500L);
                return;
            }
        }
    }
}
