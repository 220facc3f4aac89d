/*
 * Sends the user to the user info screen of one rank entry, chosen by the position fixed at
 * construction. Position 0 reads the uid from the entry's child object and tolerates a missing
 * entry or child. Every other position reads the uid from the entry itself.
 */
package rank.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_core.lorrador.bean.LorradorUserRankInfo;
import com.elronor.wego_core.lorrador.bean.LorradorUserRankInfoChild;
import com.caltevex.activity.rank.LorradorRankWeekListActivity;

/**
 * Opens the user info behind one of the top three rank entries.
 */
public final class RankTopClickListener implements View.OnClickListener {

    public final int position;
    public final LorradorRankWeekListActivity activity;
    public final LorradorUserRankInfo info;

    public RankTopClickListener(
            LorradorRankWeekListActivity activity, LorradorUserRankInfo info, int position
    ) {
        this.position = position;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        LorradorUserRankInfo info = this.info;
        LorradorRankWeekListActivity activity = this.activity;

        switch (position) {
          case 0:
            {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                LorradorUserRankInfoChild child;
                Long uid;
                // Either a null info or a null child gives a null uid, and that null uid is still
                // passed to navigateToUserInfo.
                if (info != null && (child = info.getLorradorUserRankInfoChild()) != null) {
                    uid = child.getUid();
                } else {
                    uid = null;
                }
                LorradorRankWeekListActivity.navigateToUserInfo(uid);
            }

            break;
          // top1
          case 1:
            {
                LorradorUserRankInfo top1 = info;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // checkNotNullParameter throws when info is null, so positions 1 and up need a
                // non-null entry.
                Intrinsics.checkNotNullParameter(top1, "$top1");
                LorradorRankWeekListActivity.navigateToUserInfo(
                        top1.getUid()
                );
            }

            break;
          // top2
          case 2:
            {
                LorradorUserRankInfo top2 = info;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(top2, "$top2");
                LorradorRankWeekListActivity.navigateToUserInfo(
                        top2.getUid()
                );
            }

            break;
          // top3
          default:
            {
                // Any position other than 0, 1 or 2, negative ones included, reaches this branch
                // and is handled like the third entry.
                LorradorUserRankInfo top3 = info;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(top3, "$top3");
                LorradorRankWeekListActivity.navigateToUserInfo(
                        top3.getUid()
                );
            }

            break;
        }
    }
}
