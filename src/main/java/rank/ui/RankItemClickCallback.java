package rank.ui;

import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_core.lorrador.bean.LorradorUserRankInfo;
import com.caltevex.activity.rank.LorradorRankWeekListActivity;
import com.caltevex.adapter.OnItemClickListener2;

import java.util.List;

/**
 * Opens the user info of the clicked rank list entry.
 */
public final class RankItemClickCallback implements OnItemClickListener2 {

    public final LorradorRankWeekListActivity activity;
    public final List list;

    /**
     * The list reference is stored, not copied. Changes made to it later are seen when an item is
     * clicked.
     */
    public RankItemClickCallback(
            LorradorRankWeekListActivity activity, List list
    ) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void onItemClick(int position) {
        List list = this.list;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        Intrinsics.checkNotNullParameter(list, "$this_with");
        {
            // position indexes the list directly. It must be within bounds, and the entry must be
            // a LorradorUserRankInfo.
            LorradorRankWeekListActivity.navigateToUserInfo(
                    ((LorradorUserRankInfo) list.get(position)).getUid()
            );
        }
    }
}
