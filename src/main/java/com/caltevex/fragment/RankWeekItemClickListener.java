/*
 * Opens the weekly rank list screen on any item tap, whatever position was clicked.
 */
package com.caltevex.fragment;

import com.caltevex.adapter.OnItemClickListener2;

import app.clicklisteners.ArouterNavigator;

public final class RankWeekItemClickListener implements OnItemClickListener2 {
    @Override
    public final void onItemClick(int adapterPosition) {
        ArouterNavigator.navigate("/lorrador/game/activity/rank/week/list");
    }
}
