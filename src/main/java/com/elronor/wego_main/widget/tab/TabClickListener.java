package com.elronor.wego_main.widget.tab;

import android.view.View;

import com.obdarel.sdk.pri_mini.h_2;

import kotlin.reflect.y_2;

/**
 * Maps a tab view's click to a tab index based on its action and the selected flag.
 */
public final class TabClickListener implements View.OnClickListener {

    public final int action;
    public final TabView tabView;
    public final boolean selected;

    public TabClickListener(TabView view, boolean z, int i) {
        this.action = i;
        this.tabView = view;
        this.selected = z;

    }

    @Override
    public void onClick(View it) {
        int i = this.action;
        boolean z = this.selected;
        TabView tabView = this.tabView;
        y_2[] property = TabView.delegateProperties;
        // With the flag set the index equals the action, and otherwise it is the action plus one,
        // so action 1 with the flag unset selects 2.
        switch (i) {
            case 0:
                h_2.m(tabView, "this$0");
                tabView.selectTab(z ? 0 : 1);
                return;
            case 1:
                h_2.m(tabView, "this$0");
                tabView.selectTab(z ? 1 : 2);
                return;
            // Any action of 2 or more behaves like 2, selecting tab 2 or 3.
            default:
                h_2.m(tabView, "this$0");
                tabView.selectTab(z ? 2 : 3);
                return;
        }
    }
}
