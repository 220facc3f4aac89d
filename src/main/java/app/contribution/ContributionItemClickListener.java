/*
 * Handles taps on rows of contribution and supporter ranking lists by opening the tapped user's
 * profile page through ARouter. One listener instance serves one list: tabIndex picks which
 * fragment class this.fragment is cast to and which id field of the row is sent. Each branch reads
 * the row from that fragment's own adapter by position and stops if the row is null. Otherwise it
 * builds the "/user/activity/info" route with a "userId" string extra. The fragment passed in must
 * be the class its tabIndex expects, or the cast throws ClassCastException on the first tap.
 */
package app.contribution;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qualerix.library_utils.log.LogUtil;
import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_component.base.fragment.BaseMvpMultiListFragment;
import com.elronor.wego_core.frame.bean.RoomRankingItemInfo;
import com.elronor.wego_frame.fragment.contribution.TodayContributeListFragment;
import com.elronor.wego_frame.fragment.contribution.WeekContributeListFragment;
import com.elronor.wego_user.fragment.supporter.ContributionSupporterThisMonthFragment;
import com.elronor.wego_user.fragment.supporter.ContributionSupporterThisWeekFragment;
import com.elronor.wego_user.fragment.supporter.ContributionSupporterTodayFragment;

/**
 * Contribution list item OnItemListener
 * */
public final class ContributionItemClickListener implements OnItemClickListener {
    /**
     * Selects the list kind: 0 and 1 map to the today and week contribution lists, 2 and 3 to the
     * month and week supporter lists, and any other value to the today supporter list.
     */
    public final int tabIndex ;

    /**
     * Held as the base type and cast per tab inside onItemClick; its adapter, not the adapter
     * argument, supplies the row data.
     */
    public final BaseMvpMultiListFragment fragment;

    public ContributionItemClickListener(BaseMvpMultiListFragment fragment,int tabIndex) {
        this.tabIndex = tabIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        switch (this.tabIndex){
            case 0 :
                TodayContributeListFragment todayFragment= (TodayContributeListFragment)this.fragment;
                // Each Intrinsics check throws if its argument is null, so a null fragment,
                // adapter or view fails here before any row is read.
                Intrinsics.checkNotNullParameter(todayFragment, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                RoomRankingItemInfo itemInfo = (RoomRankingItemInfo) todayFragment.get_genericQuickAdapter().getItemOrNull(position);

                // A null row from getItemOrNull ends the tap without navigating.
                if (itemInfo == null) {
                    return;
                }

                // Today contribution rows send getCtrbUid, and this branch does not look at the
                // view type, so every non-null row opens a profile.
                ARouter.getInstance().build("/user/activity/info")
                        .withString("userId", String.valueOf(itemInfo.getCtrbUid()))
                        .navigation();
                break;
            case 1 :
                WeekContributeListFragment weekFragment= (WeekContributeListFragment)this.fragment;
                Intrinsics.checkNotNullParameter(weekFragment, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                itemInfo = (RoomRankingItemInfo) weekFragment.get_genericQuickAdapter().getItemOrNull(position);
                if (itemInfo == null) {
                    return;
                }

                // Rows whose view type is 1 are skipped and open nothing; every other type
                // navigates, again sending getCtrbUid.
                if (adapter.getItemViewType(position) != 1) {
                    ARouter.getInstance().build("/user/activity/info")
                            .withString("userId", String.valueOf(itemInfo.getCtrbUid()))
                            .navigation();
                }
                break;

            case 2 :
                ContributionSupporterThisMonthFragment thisMonthFragment= (ContributionSupporterThisMonthFragment)this.fragment;
                Intrinsics.checkNotNullParameter(thisMonthFragment, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");

                itemInfo = (RoomRankingItemInfo) thisMonthFragment.get_genericQuickAdapter().getItemOrNull(position);
                if (itemInfo == null) {
                    return;
                }

                // Supporter lists send getUid instead of getCtrbUid; view type 1 rows are skipped
                // here as in the week contribution tab.
                if (adapter.getItemViewType(position) != 1) {
                    ARouter.getInstance().build("/user/activity/info")
                            .withString("userId", String.valueOf(itemInfo.getUid()))
                            .navigation();
                }
                break;

            case 3 :
                ContributionSupporterThisWeekFragment thisWeekFragment= (ContributionSupporterThisWeekFragment)this.fragment;
                Intrinsics.checkNotNullParameter(thisWeekFragment, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");

                itemInfo = (RoomRankingItemInfo) thisWeekFragment.get_genericQuickAdapter().getItemOrNull(position);

                if (itemInfo == null) {
                    return;
                }

                // Same rule as the month tab: view type 1 opens nothing, and other types send
                // getUid.
                if (adapter.getItemViewType(position) != 1) {
                    ARouter.getInstance().build("/user/activity/info")
                            .withString("userId", String.valueOf(itemInfo.getUid()))
                            .navigation();
                }
                break;

            default:

                // Reached for any tabIndex other than 0 to 3, including negative values such as
                // -1.
                ContributionSupporterTodayFragment supporterTodayFragment= (ContributionSupporterTodayFragment)this.fragment;
                Intrinsics.checkNotNullParameter(supporterTodayFragment, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");

                itemInfo = (RoomRankingItemInfo) supporterTodayFragment.get_genericQuickAdapter().getItemOrNull(position);
                if (itemInfo == null) {
                    return;
                }


                // Logs the tapped position before the nick check, so it is written even for rows
                // that then open nothing.
                LogUtil.d( "ContributionSupporterTodayFragment.kt-->",
                        "setOnListener -> " + 43 + " -> position:"+
                position
                );
                // This branch gates on the row's nick instead of the view type: a row with a null
                // nick opens nothing, while a row with any nick, even an empty one, sends getUid.
                if (itemInfo.getNick()!= null ) {
                    ARouter.getInstance().build("/user/activity/info")
                            .withString("userId", String.valueOf(itemInfo.getUid()))
                            .navigation();
                }
                break;
        }

    }


}
