/*
 * Moves the ranking view pager to the activity's selected position the first time the pager is
 * attached to a window, then stops listening.
 */
package com.elronor.wego_user.activity.ranking;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.databinding2.ActivityRankingListBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TabSelectOnAttachListener implements View.OnAttachStateChangeListener {
    public final View pager;
    public final RankingListActivity activity;

    public TabSelectOnAttachListener(ViewPager2 viewPager2, RankingListActivity rankingListActivity) {
        this.pager = viewPager2;
        this.activity = rankingListActivity;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        // Removing itself first makes this a one-shot listener, so later re-attachments do not
        // reset the page.
        this.pager.removeOnAttachStateChangeListener(this);
        RankingListActivity rankingListActivity = this.activity;
        ActivityRankingListBinding activityRankingListBinding = rankingListActivity.binding;
        if (activityRankingListBinding != null) {
            // smoothScroll is false, so the pager jumps straight to selectedPosition with no
            // animation.
            activityRankingListBinding.viewPager.setCurrentItem(rankingListActivity.selectedPosition, false);
        } else {
            // Reached when binding was never assigned; the Kotlin helper always throws
            // UninitializedPropertyAccessException naming _binding, so the throw null after it
            // never runs.
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
