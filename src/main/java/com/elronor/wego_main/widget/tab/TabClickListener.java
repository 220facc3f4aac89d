/*
 * Click handler that makes a TabView select a tab index computed from the action and the selected
 * flag. Action 0 selects tab 0 when selected is true, else 1. Action 1 gives 1 or 2. Any other
 * action gives 2 or 3.
 */
package com.elronor.wego_main.widget.tab;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class TabClickListener implements View.OnClickListener {

    public final int action;
    public final TabView tabView;
    public final boolean selected;

    public TabClickListener(TabView tabView, boolean selected, int action) {
        this.action = action;
        this.tabView = tabView;
        this.selected = selected;

    }

    @Override
    public void onClick(View it) {
        KProperty[] property = TabView.delegateProperties;
        switch (this.action) {
            case 0:
                // Throws a NullPointerException if tabView is null, before any selection.
                Intrinsics.checkNotNullParameter(this.tabView, "this$0");
                this.tabView.selectTab(this.selected ? 0 : 1);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.tabView, "this$0");
                this.tabView.selectTab(this.selected ? 1 : 2);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.tabView, "this$0");
                this.tabView.selectTab(this.selected ? 2 : 3);
                return;
        }
    }
}
