/*
 * Shows a full-screen, dimmed text input bar over a room and passes its text to a delegate set by
 * setInputDelegate. That delegate must be a BaseRoomDetailFragment: sendMessage and resetInput
 * cast it to reach its presenter and aitHelper. The send button and the keyboard's send action
 * both call sendMessage. It checks the barrage length, hands the text to the presenter, then
 * clears the input and the aitHelper state. updateBottomMargin lifts the bar above the keyboard
 * while the keyboard shows; a height of zero or less resets the bar and hides it. The view
 * forwards every text change to an optional watcher.
 */
package com.elronor.wego_frame.widget.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.dylanc.longan.hideKeyboard
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.frame.base.BaseRoomDetailsPresenter
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_frame.ait.RoomAitHost
import com.elronor.wego_frame.ait.RoomAitTextWatcher
import com.elronor.wego_frame.fragment.frame.BaseRoomDetailFragment
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import editoraction.InputMsgDelegate
import com.calvenor.android.R
import app.binding2.RoomInputBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InputMsgView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), RoomAitHost, TextWatcher {

    /**
     * Target of sends; sendMessage returns without doing anything while this reads null.
     */
    private var _delegate by WeakReferenceDelegate<InputMsgDelegate>()

    /**
     * Optional watcher set through setAitManager; all three TextWatcher callbacks forward to it
     * and do nothing while it is null.
     */
    private var _aitTextWatcherDelegate by WeakReferenceDelegate<TextWatcher>()

    val binding: RoomInputBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_input_msg, this)
        binding = RoomInputBinding.bind(this)
        // Raised elevation keeps the overlay drawn above sibling views in the parent.
        elevation = 100f
        setBackgroundColor(ContextCompat.getColor(context, com.elronor.wego_core.R.color.black40))

        // Consumes every touch, so taps on the dimmed area never reach the views behind the
        // overlay.
        setOnTouchListener { v, event -> true }
        // Re-reads isChecked after 200 ms, so the hint toast only appears if the toggle is still
        // on; no toast shows when the context is not a LifecycleOwner.
        binding.sendBarrageImageView.setOnCheckedChangeListener { buttonView, _ ->
            (context as? LifecycleOwner)?.lifecycleScope?.launch {
                delay(200)
                if (buttonView.isChecked) {
                    ToastUtils.showShort(com.elronor.wego_core.R.string.text_msg_floating_click_hit)
                }
            }
        }

        binding.sendTextView.setOnClickListener {
            sendMessage(this)
        }

        // Every editor action returns true and counts as handled; only IME_ACTION_SEND sends.
        binding.inputEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessage(this)
                true
            } else {
                true
            }
        }

        // The view registers itself as the watcher; onDetachedFromWindow removes it again.
        binding.inputEditText.addTextChangedListener(this)
    }

    private fun getInputText(): String {
        return binding.inputEditText.text.toString()
    }

    override fun afterTextChanged(s: Editable?) {
        _aitTextWatcherDelegate?.afterTextChanged(s)
    }

    fun setAitManager(aitTextWatcher: RoomAitTextWatcher?) {
        _aitTextWatcherDelegate = aitTextWatcher
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        _aitTextWatcherDelegate?.beforeTextChanged(s, start, count, after)
    }

    fun setInputDelegate(delegate: InputMsgDelegate?) {
        _delegate = delegate
    }

    /**
     * Hides the keyboard, clears the aitHelper's contacts, flag and caret, then empties the field;
     * setInputText also gives the field focus again.
     */
    fun resetInput() {
        binding.inputEditText.hideKeyboard()
        (_delegate as BaseRoomDetailFragment<*, *>?)?.aitHelper?.let {
            it.aitContactsModel.reset()
            it.isUpdatingText = false
            it.caretPosition = 0
        }
        setInputText("")
    }


    /**
     * The cast needs a ConstraintLayout parent. A height of 800 sets bottomMargin to 800. A height
     * of 0 or less sets the margin to 0, clears focus, resets the input and hides the view.
     */
    fun updateBottomMargin(inputKeyHeight: Int) {
        if (inputKeyHeight > 0) {
            val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
            LogUtil.d("InputMsgViewKt", "keyBoardShow --> height : $inputKeyHeight ; screen : ${Dimens.screenHeight}")
            layoutParams.bottomMargin = inputKeyHeight
            // Assigning layoutParams back is what makes the changed margin take effect in layout.
            this.layoutParams = layoutParams
        } else {
            val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = 0
            this.layoutParams = layoutParams
            binding.inputEditText.clearFocus()
            resetInput()
            setGone()
        }
    }


    /**
     * Clears state and hides the bar before detaching; the watcher is removed so it is not
     * registered twice when the view is attached again.
     */
    override fun onDetachedFromWindow() {
        binding.inputEditText.clearFocus()
        resetInput()
        setGone()
        binding.inputEditText.removeTextChangedListener(this)
        super.onDetachedFromWindow()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        _aitTextWatcherDelegate?.onTextChanged(s, start, before, count)
    }

    companion object {
        /**
         * Takes the view explicitly and reads its private _delegate and getInputText from the
         * companion.
         */
        fun sendMessage(ref: InputMsgView) {
            val binding = ref.binding
            // Trims every character at or below space, including control characters, only for the
            // length check below.
            val inputText = binding.inputEditText.text.toString().trim { it <= ' ' }
            val sendBarrage = binding.sendBarrageImageView.isChecked
            // For a barrage, 17 or more trimmed characters only show an error toast; the field
            // keeps its text and nothing is sent.
            if (sendBarrage && inputText.isNotEmpty() && inputText.length > 16) {
                ToastUtils.showShort(com.elronor.wego_core.R.string.text_msg_floating_error)
            } else {
                val delegate = ref._delegate ?: return
                // Sends the untrimmed text, unlike the trimmed copy used for the length check.
                val content = ref.getInputText()
                // The first ait member, or null when there is no aitHelper or no member.
                val block = (delegate as BaseRoomDetailFragment<*, *>).aitHelper?.aitContactsModel?.getFirstAitMember()
                (delegate.mvpPresenter as BaseRoomDetailsPresenter<*>).sendTextMsg(
                    content,
                    block,
                    sendBarrage
                )

                delegate.getInputMsgView()?.setInputText("")
                // After a barrage is sent, updateBottomMargin(0) also hides the input bar.
                if (sendBarrage) {
                    delegate.getInputMsgView()?.updateBottomMargin(0)
                }
                delegate.aitHelper?.let {
                    it.aitContactsModel.reset()
                    it.isUpdatingText = false
                    it.caretPosition = 0
                }
            }
        }
    }

    /**
     * Null becomes an empty string; the caret goes to the end and the field takes focus.
     */
    fun setInputText(msg: String?) {
        val input = msg ?: ""
        binding.inputEditText.apply {
            setText(input)
            setSelection(input.length)
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
    }

}
