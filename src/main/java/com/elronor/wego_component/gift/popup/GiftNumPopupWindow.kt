/*
 * A popup that is a fixed 89dp wide and offers six gift quantities: 1, 7, 17, 77, 777 and 7777.
 * Tapping an entry reports that number to _delegate and then dismisses the popup. onShowing
 * reports true to the same delegate and onDismiss reports false, so a delegate hears about every
 * show and dismiss. A selection is reported before the dismiss that follows it.
 */
package com.elronor.wego_component.gift.popup

import android.app.Dialog
import android.graphics.Color
import android.view.View
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.R
import com.elronor.wego_component.databinding.DialogLayoutGiftNumberBinding
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import razerdp.basepopup.BasePopupWindow

class GiftNumPopupWindow(dialog: Dialog) : BasePopupWindow(dialog) {

    /**
     * Every callback is made with ?. through this nullable delegate, so nothing is reported while
     * it is unset.
     */
    var _delegate: GiftNumPopupWindowDelegate? by WeakReferenceDelegate()

    /**
     * This is assigned only in onViewCreated, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: DialogLayoutGiftNumberBinding

    init {
        setBackgroundColor(Color.TRANSPARENT)
        // Dimens.dp2px turns the 89dp width into pixels for the current screen.
        setWidth(Dimens.dp2px(89f))
        setContentView(R.layout.dialog_layout_gift_number)
        LogUtil.i("GiftNumPopupWindow init")
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        LogUtil.i("GiftNumPopupWindow onViewCreated ---------start")
        _binding = DialogLayoutGiftNumberBinding.bind(contentView)
        _binding.number1.setOnClickListener {
            _delegate?.giftNumPopupWindowDelegateOnItemSelected(1)
            // dismiss() comes after the selection call, so the delegate gets the quantity before
            // its status changes to false.
            dismiss()
        }
        _binding.number7.setOnClickListener {
            _delegate?.giftNumPopupWindowDelegateOnItemSelected(7)
            dismiss()
        }
        _binding.number17.setOnClickListener {
            _delegate?.giftNumPopupWindowDelegateOnItemSelected(17)
            dismiss()
        }
        _binding.number77.setOnClickListener {
            _delegate?.giftNumPopupWindowDelegateOnItemSelected(77)
            dismiss()
        }
        _binding.number777.setOnClickListener {
            _delegate?.giftNumPopupWindowDelegateOnItemSelected(777)
            dismiss()
        }
        _binding.number7777.setOnClickListener {
            _delegate?.giftNumPopupWindowDelegateOnItemSelected(7777)
            dismiss()
        }
        LogUtil.i("GiftNumPopupWindow onViewCreated ---------end")
    }

    override fun onDismiss() {
        super.onDismiss()
        _delegate?.giftNumPopupWindowDelegateOnStatusChanged(false)
    }

    override fun onShowing() {
        super.onShowing()
        _delegate?.giftNumPopupWindowDelegateOnStatusChanged(true)
    }
}
