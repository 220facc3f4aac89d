/*
 * Shows page-specific rules text in the supporter fragment's tips view each time the pager selects
 * a page. It reads the fragment's _binding field directly, so a selection that arrives while that
 * field is null throws instead of being ignored.
 */
package com.elronor.wego_user.activity.supporter;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.StringUtils;
import com.elronor.wego_core.R;

import app.databinding2.ContributionSupporterFragmentBinding;

public final class SupporterPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final ContributionSupporterFragment fragment;

    public SupporterPageChangeListener(ContributionSupporterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        ContributionSupporterFragmentBinding binding = fragment._binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
        }
        // Position 0 picks the day rules, 1 picks the week rules, and 2 or any other position
        // picks the month rules.
        String rules = position != 0 ? position != 1 ? StringUtils.getString(R.string.supporter_update_month_rules) : StringUtils.getString(R.string.supporter_update_week_rules) : StringUtils.getString(R.string.supporter_update_day_rules);
        binding.tipsTextView.setText(rules);
    }
}
