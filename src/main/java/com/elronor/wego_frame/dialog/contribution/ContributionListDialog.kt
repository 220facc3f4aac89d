/*
 * Shows a bottom-anchored dialog fragment with two ranking pages, daily and weekly, switched by a
 * tab indicator. onCreateDialog builds a cancelable, untitled, transparent window. onCreateView
 * inflates the layout and stores the binding that onViewCreated and onItemSelect later read.
 * onStart pins the window to the bottom at full width and 572dp height. Tab taps arrive through
 * onItemSelect and move the pager, while ViewPagerHelper keeps the indicator in step with swipes.
 */
package com.elronor.wego_frame.dialog.contribution

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.elronor.wego_component.widget.magicindicator.ViewPagerHelper
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.elronor.wego_component.widget.magicindicator.custom.OnItemSelectListener
import com.elronor.wego_component.widget.magicindicator.custom.WrapMagicIndicatorAdapter
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.calvenor.android.R
import app.binding2.ContributionListDialogBinding
import app.clicklisteners.ClickDispatcher
import app.pagehost.ContributionPageHost as ContributionListDialogDelegate
import app.contribution.ContributionPagerAdapter
import app.ui.indicator.GradientLineIndicatorAdapter
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils

class ContributionListDialog : AppCompatDialogFragment(), OnItemSelectListener {

    /**
     * The pager adapter receives the value read here once, in onViewCreated, so assigning a new
     * delegate afterwards does not reach pages that are already built.
     */
    var delegate by WeakReferenceDelegate<ContributionListDialogDelegate>()
    /**
     * Assigned in onCreateView, so onViewCreated and onItemSelect must not run before the view is
     * inflated.
     */
    lateinit var binding: ContributionListDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireContext(),R.style.mateDialogStyle).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Called before any content is set on the dialog, because Android only accepts window
            // feature requests before that point.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            setWindowAnimations(R.style.WindowScaleAnimationStyle)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ContributionListDialogBinding.bind(
            inflater.inflate(R.layout.dialog_layout_contribution_list,
                container,
                false)
        ).let {
            binding = it
            return it.root
        }
    }

    override fun onItemSelect(index: Int) {
        // index is the tapped tab position, so tapping the second title gives 1 and moves the
        // pager to its second page.
        binding.viewPager.currentItem =index
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // With zero, the content behind the dialog is not darkened at all.
            attributes?.dimAmount = 0f //灰度
            attributes?.gravity = Gravity.BOTTOM
            // -1 is MATCH_PARENT for the width, and the 572dp height is converted to pixels. This
            // runs in onStart, after the fragment has shown the dialog.
            setLayout(-1,SizeUtils.dp2px(572f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            val pagerAdapter = ContributionPagerAdapter(
                requireActivity(),
                delegate
            )
            // The tabs follow this order: index 0 is the daily list and index 1 the weekly list,
            // the same index that onItemSelect receives.
            val iTitle = arrayOf(
                StringUtils.getString(com.elronor.wego_core.R.string.rank_daily_list),
                StringUtils.getString(com.elronor.wego_core.R.string.rank_week_list),
            )
            val indicatorAdapter: WrapMagicIndicatorAdapter =
                GradientLineIndicatorAdapter(iTitle).apply {
                    // selectColor, selectedColor and indicatorColor are given color resource IDs
                    // here, not resolved color values.
                    selectColor = com.elronor.wego_core.R.color.white
                    // The font size is passed in pixels, converted from 16sp.
                    fontSize = Dimens.sp2px(16f)
                    selectedColor = com.elronor.wego_core.R.color.color_ff292e2e
                    indicatorColor = com.calvenor.android.R.color.color_ff31ff99
                    navigatorHeight = Dimens.dp2px(34f).toFloat()
                    setOnItemSelectListener(this@ContributionListDialog)
                }

            CommonNavigator(context).apply {
                adapter = indicatorAdapter
                isAdjustMode = true
                magicIndicator.navigator = this
                // 设置分割线
                titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            }

            // ViewPagerHelper links the pager's page changes to the indicator, so swiping updates
            // the selected tab. Taps go the other way, through onItemSelect.
            viewPager.adapter = pagerAdapter
            ViewPagerHelper.bind(magicIndicator,viewPager)

            tipsImage.setOnClickListener(ClickDispatcher(this@ContributionListDialog, 13))
        }
    }

    /**
     * Returns early if the fragment is already added, already visible, or its dialog is already
     * showing, because adding the same fragment instance twice makes FragmentManager throw.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (isAdded || isVisible) {
            return
        }
        if (dialog?.isShowing == true) {
            return
        }
        manager.beginTransaction().apply {
            setReorderingAllowed(true)
            add(this@ContributionListDialog, tag)
            // commit schedules the transaction to run later on the main thread instead of running
            // it immediately.
            commit()
        }
    }
}
