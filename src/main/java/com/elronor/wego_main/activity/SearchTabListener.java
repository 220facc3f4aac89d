/*
 * Tab listener for the search screen with room and user tabs. On selection it scales the tab view
 * up to 1.1 and searches again only if the typed text differs from the keyword held by that tab's
 * adapter. On unselection it scales the view back to 1.0.
 */
package com.elronor.wego_main.activity;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.google.android.material.tabs.TabLayout;
import kotlin.jvm.internal.Intrinsics;

import app.binding.SearchRoomBinding;

import kotlin.text.StringsKt;

public final class SearchTabListener implements TabLayout.OnTabSelectedListener {
    public final SearchActivity activity;

    public SearchTabListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        ViewPropertyAnimator animator;
        View view = tab != null ? tab.view : null;
        // The chain starts the 200 ms animation only if the tab, its view and every animator step
        // are non-null. Otherwise nothing animates.
        if (!(view == null || (animator = view.animate()) == null || (animator = animator.scaleX(1.1f)) == null || (animator = animator.scaleY(1.1f)) == null || (animator = animator.setDuration(200)) == null)) {
            animator.start();
        }
        // A null tab counts as position 0, so it is checked against the room adapter.
        int position = tab != null ? tab.getPosition() : 0;
        SearchActivity searchActivity = this.activity;
        if (position == 0) {
            int i = SearchActivity.DEFAULT_TAB;
            String keyword = searchActivity.getRoomAdapter().keyword;
            SearchRoomBinding binding = searchActivity.binding;
            // An unset binding throws UninitializedPropertyAccessException naming "_binding". The
            // throw null after it is never reached.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_binding");
                throw null;
            }
            // The compare trims the typed text. For example, keyword "cat" against typed " cat "
            // trims to "cat", which matches, so no search runs.
            String text = binding.searchEditText.getText().toString();
            // Skip the search when the keyword has not changed
            if (Intrinsics.areEqual(keyword, StringsKt.trim(text).toString())) {
                return;
            }
            searchActivity.performSearch();
        } else {
            // Every position other than 0 compares against the user adapter's keyword instead.
            int i = SearchActivity.DEFAULT_TAB;
            String keyword = searchActivity.getUserAdapter().keyword;
            SearchRoomBinding binding = searchActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_binding");
                throw null;
            }
            String text = binding.searchEditText.getText().toString();
            if (Intrinsics.areEqual(keyword, StringsKt.trim(text).toString())) {
                return;
            }
            searchActivity.performSearch();
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        ViewPropertyAnimator scaleX;
        ViewPropertyAnimator scaleY;
        ViewPropertyAnimator duration;
        View view = tab != null ? tab.view : null;
        // This resets both scales to 1.0 over the same 200 ms, undoing the selection scale.
        if (!(view == null || (scaleX = view.animate()) == null || (scaleY = scaleX.scaleX(1.0f)) == null || (duration = scaleY.scaleY(1.0f)) == null || (duration = duration.setDuration(200)) == null)) {
            duration.start();
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
