/*
 * Bottom sheet offering share targets: a two-tab pager of recent contacts and friends, plus
 * copy-link, WhatsApp and Facebook buttons. Tab taps move the pager through the indicator's
 * delegate callback. Every choice is forwarded to _delegate and then closes the dialog, and each
 * dismissal first posts ShareEvent.init().
 */
package com.elronor.wego_component.share.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import com.qualerix.androidx.international.share.PlatformShareHelper
import com.qualerix.androidx.international.share.PlatformName
import com.elronor.wego_component.R
import com.elronor.wego_component.databinding.DialogLayoutShareBottomSheetBinding
import com.elronor.wego_component.ext.commonStyle
import com.elronor.wego_component.share.event.ShareEvent
import com.elronor.wego_component.widget.magicindicator.ViewPagerHelper
import com.elronor.wego_component.widget.magicindicator.adapter.CommonMagicIndicatorAdapter
import com.elronor.wego_component.widget.magicindicator.adapter.CommonMagicIndicatorAdapterDelegate
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.elronor.wego_core.share.bean.SharedType
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.obdarel.sdk.pri_mini.AppContextHolder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import com.drake.channel.sendEvent

class ShareSheetDialog(context: Context) : AppCompatDialog(context,R.style.mateDialogStyle), CommonMagicIndicatorAdapterDelegate,
    BaseShareSheetDialogDelegate {

    private lateinit var _binding: DialogLayoutShareBottomSheetBinding
    private var sharedType = SharedType.ShareRoom // 默认房间分享

    /**
     * Stored via WeakReferenceDelegate, and every use goes through ?., so when the delegate is
     * null the choice is dropped but the dialog still closes.
     */
    var _delegate : ShareSheetDialogDelegate? by WeakReferenceDelegate()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        _binding = DialogLayoutShareBottomSheetBinding.inflate(layoutInflater)
        setContentView(_binding.root)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            attributes?.apply {
                dimAmount = 0.6f
            }
            setWindowAnimations(R.style.WindowScaleAnimationStyle)
            // A transparent window background and a WRAP_CONTENT size leave the sheet's look and
            // width to the inflated layout.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }

        bindViews()

    }

    private fun bindViews() {

        _binding.shareViewPager2.let {
            // The adapter needs a FragmentActivity, so findActivity unwraps the view's context and
            // the cast throws if the host is not one. sharedType is copied into the adapter here,
            // only once.
            it.adapter =
                ShareContentFragmentAdapter((
                        FragmentComponentManager.findActivity(it.context) as FragmentActivity), this@ShareSheetDialog, sharedType, true)

        }

        val commonNavigator = CommonNavigator(context)
        // Title order must match the adapter's page order: index 0 is recent, index 1 is friends.
        CommonMagicIndicatorAdapter(arrayOf(
            AppContextHolder.getString(R.string.recent_visit_room, null),
            AppContextHolder.getString(R.string.message_setting_friends, null))).let {
            commonNavigator.adapter =  it.commonStyle(selectColorId = R.color.color_ff46f2ca,
                normalColorId = R.color.color_ff97a8a4,
                textSize = 16f, indicatorColorId = R.color.color_ff292e2e,
                lineHeight = 4f, lineWidth = 14f,
                typeface = Typeface.DEFAULT).apply {
                // Tab taps come back through commonMagicIndicatorAdapterDelegateOnItemSelected,
                // which sets the pager's current item.
                _delegate = this@ShareSheetDialog
            }
        }
        commonNavigator.isAdjustMode = false
        _binding.magicIndicator.navigator = commonNavigator

        ViewPagerHelper.bind(_binding.magicIndicator, _binding.shareViewPager2)

        _binding.userThirdShareCopyLinkTextView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // false marks copy-link. No platform name is set here, so PlatformShareHelper
                // keeps whatever was set before.
                _delegate?.shareSheetDialogDelegateOnThirdMethodSelected(false)
                dismiss()
            }
        })

        _binding.userThirdShareWhatsappTextView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The platform is set before the delegate is notified, so code that reads
                // PlatformShareHelper.holder, such as appNotInstalledCheck, sees WhatsApp.
                PlatformShareHelper.holder.setPlatformName(PlatformName.WhatsApp)
                _delegate?.shareSheetDialogDelegateOnThirdMethodSelected(true)
                dismiss()
            }
        })

        _binding.userThirdShareFacebookTextView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                PlatformShareHelper.holder.setPlatformName(PlatformName.Facebook)
                _delegate?.shareSheetDialogDelegateOnThirdMethodSelected(true)
                dismiss()
            }
        })

    }

    /**
     * Only takes effect before the first show(), because bindViews copies sharedType into the
     * pager adapter during onCreate.
     */
    fun bindShareType (shareType: SharedType) {
        sharedType = shareType
    }

    override fun commonMagicIndicatorAdapterDelegateOnItemSelected(position: Int) {
        _binding.shareViewPager2.currentItem = position
    }

    /**
     * Relays a pick from either list page, which arrives through the delegate shared by the
     * adapter, to the owner and then closes.
     */
    override fun shareSheetDialogDelegateOnItemSelected(identifier: Long) {
        _delegate?.shareSheetDialogDelegateOnItemSelected(identifier)
        dismiss()
    }


    // 打印异常 进行捕获,防止崩溃
    override fun show() {
        // Any exception from super.show() is printed and swallowed, so the caller gets no signal
        // that the dialog did not appear.
        try {
            super.show()
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    override fun dismiss() {
        try {
            // The event is posted before super.dismiss(), so it fires even if dismissing then
            // throws; if sendEvent itself throws, super.dismiss() is skipped.
            sendEvent(ShareEvent.init())
            super.dismiss()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
}
