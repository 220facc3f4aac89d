/*
 * A bottom-anchored share sheet with two tabs, recent rooms and friends, whose pages sit in a
 * ViewPager2 fed by ShareContentFragmentAdapter. The window and views are built once in onCreate,
 * which runs on the first show, and bindViews reads sharedType at that point. A tab tap moves the
 * pager through commonMagicIndicatorAdapterDelegateOnItemSelected. A pick made inside a page comes
 * back through shareSheetDialogDelegateOnItemSelected, which forwards it to _delegate and closes
 * the sheet. Every dismiss posts a ShareEvent before the window goes away.
 */
package com.elronor.wego_component.share.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.R
import com.elronor.wego_component.databinding.DialogLayoutShareLorradorBottomSheetBinding
import com.elronor.wego_component.ext.commonStyle
import com.elronor.wego_component.share.event.ShareEvent
import com.elronor.wego_component.widget.magicindicator.ViewPagerHelper
import com.elronor.wego_component.widget.magicindicator.adapter.CommonMagicIndicatorAdapter
import com.elronor.wego_component.widget.magicindicator.adapter.CommonMagicIndicatorAdapterDelegate
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.share.bean.SharedType
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.drake.channel.sendEvent
import dagger.hilt.android.internal.managers.FragmentComponentManager

class ShareLorradorSheetDialog(context: Context) : AppCompatDialog(context, R.style.mateDialogStyle),
    BaseShareSheetDialogDelegate, CommonMagicIndicatorAdapterDelegate {

    /**
     * Assigned only in onCreate, so a tab callback that arrives before the first show throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: DialogLayoutShareLorradorBottomSheetBinding

    private var sharedType: SharedType = SharedType.ShareRoom

    /**
     * Held through WeakReferenceDelegate and nullable; when it reads back null, a pick only closes
     * the sheet.
     */
    var _delegate: BaseShareSheetDialogDelegate? by WeakReferenceDelegate()

    override fun shareSheetDialogDelegateOnItemSelected(type: Long) {
        _delegate?.shareSheetDialogDelegateOnItemSelected(type)
        dismiss()
    }


    /**
     * Only takes effect if called before the first show, because sharedType is read once when the
     * pager adapter is built in bindViews.
     */
    fun bindShareType(type: SharedType) {
        sharedType = type
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        _binding = DialogLayoutShareLorradorBottomSheetBinding.inflate(layoutInflater)
        setContentView(_binding.root)
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.attributes?.dimAmount = 0.4f
            it.setWindowAnimations(R.style.WindowScaleAnimationStyle)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Fills the screen width, and the height is fixed at 424dp converted to pixels.
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, Dimens.dp2px(424f))
        }
        bindViews()
    }


    private fun bindViews() {
        val shareViewPager2 = _binding.shareViewPager2
        // findActivity unwraps the dialog's context to its activity; the cast throws if that
        // activity is not a FragmentActivity. The adapter receives this dialog so that pages can
        // report picks back to it.
        shareViewPager2.adapter = ShareContentFragmentAdapter(
            (FragmentComponentManager.findActivity(shareViewPager2.context) as FragmentActivity),
            this,
            sharedType
        )

        // Tab titles: recent rooms and friends
        val navigator = CommonNavigator(context)
        val adapter = CommonMagicIndicatorAdapter(
            arrayOf(
                StringUtils.getString(R.string.recent_visit_room),
                StringUtils.getString(R.string.message_setting_friends)
            )
        ).commonStyle(
            R.color.color_803cffa3,
            R.color.color_ff46f2ca,
            R.color.color_ff3cffa3,
            16f,
            4f,
            14f,
            typeface = Typeface.DEFAULT
        )
        // Routes tab taps to commonMagicIndicatorAdapterDelegateOnItemSelected below.
        adapter._delegate = this
        navigator.adapter = adapter
        navigator.setAdjustMode(false)
        _binding.magicIndicator.navigator = navigator
        ViewPagerHelper.bind(_binding.magicIndicator, _binding.shareViewPager2)
    }


    /**
     * Any exception thrown while showing is printed and swallowed, so the caller never sees a
     * failed show.
     */
    override fun show() {
        try {
            super.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        try {
            // The event is posted before the window is removed, once for each dismiss call. If
            // sendEvent throws, super.dismiss is skipped and the error is only printed.
            sendEvent(ShareEvent.init())
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun commonMagicIndicatorAdapterDelegateOnItemSelected(position: Int) {
        _binding.shareViewPager2.currentItem = position
    }
}
