/*
 * Shows one agency as a card, filled by setupUserAgencyView and hidden when it is given null. Taps
 * on the center text go to an optional delegate.
 */
package com.elronor.wego_component.widget.agency

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.elronor.wego_component.databinding.LayoutWidgetUserAgencyBinding
import com.elronor.wego_component.ext.disabled
import com.elronor.wego_component.ext.enabled
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.ext.visible
import com.elronor.wego_component.widget.prettyno.PrettyNoView
import com.elronor.wego_core.agency.Agency
import com.elronor.wego_framework.ext.WeakReferenceDelegate

/**
 * 用户工会view
 */
class UserAgencyView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributes, defStyleAttr) {
    private val _binding: LayoutWidgetUserAgencyBinding
    private var _agency: Agency? = null
    /**
     * Set by the host to receive taps; if it is null, a tap only toggles the button's enabled
     * state.
     */
    var _delegate: UserAgencyViewDelegate? by WeakReferenceDelegate()

    init {
        val inflater = LayoutInflater.from(context)
        _binding = LayoutWidgetUserAgencyBinding.inflate(inflater, this)

        _binding.userAgencyDetailsCenterTextView?.setOnClickListener {
            it.disabled()

            _delegate?.userAgencyViewDelegateOnSelected()

            // The view stays disabled for 500 ms after each tap, so repeated taps in that window
            // reach the delegate once.
            it.postDelayed({
                it.enabled()
            }, 500)
        }
    }



    /**
     * The ID container is cleared first so repeated calls don't stack PrettyNoView children.
     */
    fun setupUserAgencyView(agency: Agency?, showHeader: Boolean = true) {
        _agency = agency
        // 清空ID视图
        _binding.userAgencyDetailsIdTextView.removeAllViews()

        // A null agency hides the view and leaves the other fields as the previous call set them.
        if (agency == null) {
            this@UserAgencyView.setGone()
            return
        } else {
            _binding.groupHeader.visible(showHeader)
        }

        _binding.userAgencyDetailsAvatarImageView.apply {
            load(agency.avatar)
        }

        _binding.userAgencyDetailsNameTextView.text = agency.name

        _binding.userAgencyDetailsNationFlagImageView.apply {
            load(agency.countryIcon)
        }

        _binding.userAgencyDetailsNumberTextView.text = agency.memberCount

        _binding.userAgencyDetailsIdTextView.apply {
            addView(PrettyNoView(this@UserAgencyView.context).apply {
                setupDataByAgency(agency)
            })
        }

        // 工会等级
        val code = agency.guildLevel?.code ?: 0
        // The guild level drives the drawable level of both images; a missing level falls back to
        // 0.
        _binding.userAgencyDetailsHeadWearImageView.setImageLevel(code)

        _binding.userAgencyDetailsContentImageView.setImageLevel(code)

        // Shown again here because an earlier null call may have hidden the view.
        this@UserAgencyView.setVisible()
    }

}
