/*
 * Shows the avatars of the top three entries of a room contribution ranking. Taps on the details
 * view go through a debounced listener that receives this view. The delegate is held weakly.
 */
package com.elronor.wego_user.widget.ranking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import coil.load

import com.elronor.wego_core.frame.bean.RoomRankingItemInfo
import com.elronor.wego_frame.activity.DebouncedClickListener
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.calvenor.android.R

import databinding.LayoutWidgetContributionListViewBinding

import ranking.ContributionListViewDelegate

class ContributionListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding: LayoutWidgetContributionListViewBinding
    var _delegate by WeakReferenceDelegate<ContributionListViewDelegate>()

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_widget_contribution_list_view, this)
        binding = LayoutWidgetContributionListViewBinding.bind(this)
        binding.detailsView?.let { it.setOnClickListener(DebouncedClickListener(it, this, 18)) }
    }

    fun setupContributionListView(list: List<RoomRankingItemInfo>?) {

        // A null or empty list returns early, so avatars from an earlier call stay as they were.
        if (list == null || list.isEmpty()) return

        // getOrNull keeps shorter lists in range: with two entries, the third avatar is loaded
        // with null.
        binding.icChampionAvatar.load(list.getOrNull(0)?.avatar)
        binding.icSecondPlaceAvatar.load(list.getOrNull(1)?.avatar)
        binding.icThirdPlaceAvatar.load(list.getOrNull(2)?.avatar)
    }
}
