/*
 * Handles a click on one entry of the bill record menu. The index fixed at construction picks the
 * RecordPage to open: 0 recharge, 1 gift, 2 luck, 3 starlight, 4 other, and any other value game.
 * Every branch disables the tapped view and asks BillRecordMenusFragment.navigateToBillRecord to
 * open that page. It then posts a DelayedEnableRunnable on the view to run after 500 ms.
 */
package com.elronor.wego_wallet.fragment.record;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_core.wallet.bean.RecordPage;
import com.elronor.wego_user.fragment.DelayedEnableRunnable;

public final class MenuItemClickListener implements View.OnClickListener {
    /**
     * Set per menu entry by the caller; values outside 0 to 4, negatives included, reach the game
     * record branch.
     */
    public final int $index;
    /**
     * The tapped text view, held as a plain View; it is disabled on click and handed to the
     * delayed runnable.
     */
    public final View menuView;
    public final BillRecordMenusFragment menuFragment;

    public MenuItemClickListener(AppCompatTextView appCompatTextView, BillRecordMenusFragment billRecordMenusFragment, int i) {
        this.$index = i;
        this.menuView = appCompatTextView;
        this.menuFragment = billRecordMenusFragment;
    }

    @Override
    public final void onClick(View view) {
        int $i = this.$index;
        BillRecordMenusFragment menuFragment = this.menuFragment;
        View menuView = this.menuView;
        switch ($i) {
            case 0:
                ViewsKt.disabled(menuView);
                BillRecordMenusFragment.navigateToBillRecord(menuFragment, new RecordPage.RechargeRecord());
                // postDelayed queues the runnable on the view's UI thread to run about 500 ms
                // later, after navigation has been requested.
                menuView.postDelayed(new DelayedEnableRunnable(menuView, 24), 500);
                return;
            case 1:
                ViewsKt.disabled(menuView);
                BillRecordMenusFragment.navigateToBillRecord(menuFragment, new RecordPage.GiftRecord());
                menuView.postDelayed(new DelayedEnableRunnable(menuView, 25), 500);
                return;
            case 2:
                ViewsKt.disabled(menuView);
                BillRecordMenusFragment.navigateToBillRecord(menuFragment, new RecordPage.LuckRecord());
                menuView.postDelayed(new DelayedEnableRunnable(menuView, 26), 500);
                return;
            case 3:
                ViewsKt.disabled(menuView);
                BillRecordMenusFragment.navigateToBillRecord(menuFragment, new RecordPage.StarlightRecord());
                menuView.postDelayed(new DelayedEnableRunnable(menuView, 27), 500);
                return;
            case 4:
                ViewsKt.disabled(menuView);
                BillRecordMenusFragment.navigateToBillRecord(menuFragment, new RecordPage.OtherRecord());
                menuView.postDelayed(new DelayedEnableRunnable(menuView, 28), 500);
                return;
            // Reached for 5 and any other index not matched above.
            default:
                ViewsKt.disabled(menuView);
                BillRecordMenusFragment.navigateToBillRecord(menuFragment, new RecordPage.GameRecord());
                menuView.postDelayed(new DelayedEnableRunnable(menuView, 29), 500);
                return;
        }
    }
}
