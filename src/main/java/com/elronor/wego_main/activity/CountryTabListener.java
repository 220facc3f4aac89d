package com.elronor.wego_main.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener for the country search screen. It hands the styling of a selected tab to the
 * activity and strips the styling from an unselected tab. Reselection does nothing.
 */
public final class CountryTabListener implements TabLayout.OnTabSelectedListener {
    public final CountrySearchActivity activity;

    public CountryTabListener(CountrySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int i = CountrySearchActivity.DEFAULT_POSITION;
        this.activity.selectTabStyle(tab);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        int i = CountrySearchActivity.DEFAULT_POSITION;
        this.activity.getClass();
        TextView textView = null;
        // The reset only applies when the tab has a custom view that is a TextView. A null tab or
        // any other view type is left untouched.
        View customView = tab != null ? tab.getCustomView() : null;
        if (customView instanceof TextView) {
            textView = (TextView) customView;
        }
        if (textView != null) {
            textView.setBackgroundResource(0);
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            textView.setPadding(0, 0, 0, 0);
            // The same params object is set again so the view requests a new layout after its
            // padding is cleared to zero.
            textView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
