package com.elronor.wego_user.activity.supporter;

import androidx.viewpager2.widget.ViewPager2;

import com.obdarel.sdk.pri_mini.h_2;
import com.obdarel.sdk.pri_mini.u2_2;
import com.elronor.wego_core.R;

import app.databinding2.ContributionSupporterFragmentBinding;

/**
 * Sets the tips text to the rules for whichever pager page is selected.
 */
public final class SupporterPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final ContributionSupporterFragment fragment;

    public SupporterPageChangeListener(ContributionSupporterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        ContributionSupporterFragmentBinding binding = fragment.binding;
        // A null binding ends in a throw rather than a silent skip of the text update.
        if (binding == null) {
            h_2.Q("_binding");
            throw null;
        }
        // Page 0 shows day rules, page 1 week rules, and any other position month rules.
        String rules = position != 0 ? position != 1 ? u2_2.D(R.string.supporter_update_month_rules, (Object) null) : u2_2.D(R.string.supporter_update_week_rules, (Object) null) : u2_2.D(R.string.supporter_update_day_rules, (Object) null);
        binding.tipsTextView.setText(rules);
    }
}
