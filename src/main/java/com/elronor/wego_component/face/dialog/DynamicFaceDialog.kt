/*
 * Builds a bottom dialog of face groups: a tab strip and a ViewPager2 whose pages are
 * DynamicFaceFragment instances, one per group found in the cached init info. Tapping a tab moves
 * the pager, and ViewPagerHelper keeps the strip in step with swipes. A face picked on any page
 * comes back to this dialog, which forwards it to its own _delegate and then closes. Set _delegate
 * before a selection happens; binding is only valid once onCreate has run.
 */
package com.elronor.wego_component.face.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import com.elronor.wego_component.R
import com.elronor.wego_component.databinding.DialogBottomFaceBinding
import com.elronor.wego_component.ext.commonStyle
import com.elronor.wego_component.face.adapter.ViewPager2ActivityAdapter
import com.elronor.wego_component.face.dynamicface.DynamicFaceFragment
import com.elronor.wego_component.widget.magicindicator.ViewPagerHelper
import com.elronor.wego_component.widget.magicindicator.adapter.CommonMagicIndicatorAdapter
import com.elronor.wego_component.widget.magicindicator.adapter.CommonMagicIndicatorAdapterDelegate
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.face.bean.FaceInfo
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import dagger.hilt.android.internal.managers.FragmentComponentManager

class DynamicFaceDialog(context: Context) : AppCompatDialog(
    context,
    R.style.WindowScaleAnimationStyle
), CommonMagicIndicatorAdapterDelegate, DynamicFaceSelectedDialogDelegate {
    private var _binding: DialogBottomFaceBinding? = null
    /**
     * Throws if read before onCreate inflates the layout.
     */
    private val binding: DialogBottomFaceBinding
        get() = _binding!!

    var _delegate: DynamicFaceSelectedDialogDelegate? by WeakReferenceDelegate()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            // Full width, fixed height of 300 dp, anchored to the bottom edge.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, Dimens.dp2px(300f))
            setWindowAnimations(R.style.WindowScaleAnimationStyle)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Has to happen before setContentView further down.
            requestWindowFeature(Window.FEATURE_NO_TITLE) //去掉title
            val lp = attributes
            lp.dimAmount = 0f
        }

        _binding = DialogBottomFaceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        val initInfo = DemoCache.readInitInfo()

        // Tab titles and page ids come from the same map, so tab i and page i refer to the same
        // group; with no init info or no map, both are empty and the dialog shows no pages.
        val titles = initInfo?.let {
            it.faceGroupIndexNameMap?.values?.toTypedArray()
        } ?: emptyArray()
        val magicIndicatorAdapter =
            CommonMagicIndicatorAdapter(titles).commonStyle(
                R.color.color_ff97a8a4, R.color.color_ff00cd98, R.color.white, 14f,
                4f, 14F,
                typeface = Typeface.DEFAULT
            )
        magicIndicatorAdapter._delegate = this
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = magicIndicatorAdapter
        commonNavigator.isAdjustMode = false
        binding.magicIndicator.navigator = commonNavigator
        val faceGroupIndexKeys = initInfo?.let {
            it.faceGroupIndexNameMap?.keys?.toList()
        } ?: emptyList()

        // The dialog's context must resolve to a FragmentActivity or the cast throws; pages are
        // hosted by that activity's fragment manager.
        binding.dynamicFaceViewPager2.adapter = ViewPager2ActivityAdapter(
            FragmentComponentManager.findActivity(context) as FragmentActivity,
            faceGroupIndexKeys.size
        ) { position ->
            DynamicFaceFragment.newInstance(faceGroupIndexKeys[position].toInt()).apply {
                delegate = this@DynamicFaceDialog
            }
        }

        ViewPagerHelper.bind(binding.magicIndicator, binding.dynamicFaceViewPager2)
    }

    override fun commonMagicIndicatorAdapterDelegateOnItemSelected(position: Int) {
        binding.dynamicFaceViewPager2.currentItem = position
    }

    /**
     * Exceptions from show and dismiss are printed and swallowed, so callers never receive them.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun show() {
        try {
            super.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Forwards first and then closes, so the receiver gets the face even though the dialog goes
     * away.
     */
    override fun dynamicFaceDialogDelegateOnFaceSelected(faceInfo: FaceInfo) {
        _delegate?.dynamicFaceDialogDelegateOnFaceSelected(faceInfo)
        dismiss()
    }
}
