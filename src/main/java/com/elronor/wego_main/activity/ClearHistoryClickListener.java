package com.elronor.wego_main.activity;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_core.kit.SpUtils;

/**
 * Click listener for the search screen whose flag picks one of two actions. Flag 0 wipes the saved
 * history and redraws the history tags; any other flag starts a search.
 */
public final class ClearHistoryClickListener implements View.OnClickListener {
    public final int flag;
    public final SearchActivity activity;

    public ClearHistoryClickListener(SearchActivity activity, int flag) {
        this.flag = flag;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SearchActivity searchActivity = this.activity;
        switch (this.flag) {
            case 0:
                int i2 = SearchActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                // The stored history is blanked first, then the in-memory cache is cleared. That
                // way refreshHistoryTags redraws from an empty list, and the cleared state also
                // survives a restart.
                SpUtils.put("search_history", "");
                searchActivity.getSearchCacheJson().clear();
                searchActivity.refreshHistoryTags();
                return;
            default:
                int i3 = SearchActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                searchActivity.performSearch();
                return;
        }
    }
}
