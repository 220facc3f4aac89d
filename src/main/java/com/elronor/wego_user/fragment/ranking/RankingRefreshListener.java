/*
 * Swipe-to-refresh handler shared by two fragments and chosen by kind. Kind 0 treats the fragment
 * as a RankingChildFragment and asks its presenter for the ranking list again, using the
 * fragment's ranking and time types. Any other kind treats it as a LorradorGameRoomListFragment
 * and calls its refresh hook. The kind and the fragment's real class must match, or the cast
 * throws ClassCastException.
 */
package com.elronor.wego_user.fragment.ranking;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;
import com.elronor.common_base.base.fragment.BaseMvpFragment;
import com.elronor.wego_component.user.UserPresenter;
import com.caltevex.fragment.LorradorGameRoomListFragment;

public final class RankingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BaseMvpFragment fragment;
    public final int kind;

    public RankingRefreshListener(BaseMvpFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        int kind = this.kind;
        BaseMvpFragment baseMvpFragment = this.fragment;
        switch (kind) {
            case 0:
                RankingChildFragment rankingChildFragment = (RankingChildFragment) baseMvpFragment;
                int DEFAULT_VALUE = RankingChildFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(rankingChildFragment, "this$0");
                UserPresenter mvpPresenter = rankingChildFragment.getMvpPresenter();
                String rankingType = rankingChildFragment.rankingType;
                // Both type fields must be set before the first refresh. A null one throws an
                // uninitialized-property exception, and no request is sent.
                if (rankingType == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rankingType");
                    throw null;
                }
                String timeType = rankingChildFragment.timeType;
                if (timeType == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timeType");
                    throw null;
                }
                // Sends the stored types unchanged, so a refresh reloads the same list instead of
                // picking a new filter.
                mvpPresenter.requestRankingList(rankingType, timeType);
                return;
            default:
                LorradorGameRoomListFragment lorradorGameRoomListFragment = (LorradorGameRoomListFragment) baseMvpFragment;
                int INITIAL_STATE = LorradorGameRoomListFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(lorradorGameRoomListFragment, "this$0");
                lorradorGameRoomListFragment.onRequireLorradorGameRoomListRefresh();
                return;
        }
    }
}
