/*
 * Feeds a ViewPager2 with exactly two pages, the today and week contribution lists, creating a new
 * fragment each time the pager asks for a page. Those fragments are managed through the activity's
 * support FragmentManager and lifecycle.
 */
package app.contribution;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.elronor.wego_frame.fragment.contribution.TodayContributeListFragment;
import com.elronor.wego_frame.fragment.contribution.WeekContributeListFragment;

import app.pagehost.ContributionPageHost;

public final class ContributionPagerAdapter extends FragmentStateAdapter {

    public ContributionPagerAdapter(FragmentActivity activity, ContributionPageHost pageHost) {
        super( activity.getSupportFragmentManager(), activity.getLifecycle());
    }

    @Override
    public final int getItemCount() {
        return 2;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Position 0 gives the today list; every other position, which with a count of 2 means 1,
        // gives the week list.
        if (position == 0) {
            return new TodayContributeListFragment();
        } else {
            return new WeekContributeListFragment();
      }

    }
}
