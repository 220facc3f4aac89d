/*
 * Shows a bottom-anchored info sheet for userId with a follow toggle. onCreate inflates the
 * binding, styles the window and wires the toggle to DialogButtonListener with action 16.
 * onAttachedToWindow runs after onCreate, so the binding already exists there; it listens for
 * UserUpdateEvent, requests the user's info and, for anyone but the current user, loads the follow
 * state. updateFollowState is the one place that draws that state, both after the initial load and
 * after each toggle.
 */
package com.caltevex.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.drake.channel.receiveEvent
import com.lanvovo.core.event.CoreManager
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.ext.setInvisible
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.http.manager.RxNet
import com.elronor.wego_core.kit.observeOnMainThread
import com.elronor.wego_core.kit.unwrap
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import com.elronor.wego_core.user.core.IUserCore
import com.elronor.wego_core.user.event.UserUpdateEvent
import com.elronor.wego_framework.params.ParamsProvider
import com.calvenor.android.R
import lorrador.binding.LorradorUserInfoDialogBinding

class LorradorGameUserInfoDialog (context: Context) : AppCompatDialog(context, R.style.mateDialogStyle) {

     /**
      * Must be set before the dialog is shown, because it is read on attach and by the follow
      * click handler; the default 0 is sent as is.
      */
     var userId: Long = 0

     lateinit var _binding: LorradorUserInfoDialogBinding

     /**
      * Overrides nothing, so it adds no item offsets or drawing.
      */
     val spacingDecoration by lazy { object : RecyclerView.ItemDecoration() {} }
   
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        receiveEvent<UserUpdateEvent> { handleUserInfoUpdate(it) }
        CoreManager.getCore(IUserCore::class.java).asyncQueryLorradorUserInfoFromNet(userId)

        // 非自己需要判断关注状态
        val isMySelf = SUDGameDataManager.isMySelf(userId)

        // For the current user the report button is set GONE and the follow button is hidden;
        // other users get both buttons.
        _binding
            .reportTextView
            .isVisible = !isMySelf
        if (isMySelf) {
            _binding
                .attentionTextView
                .setInvisible()
        } else {
            _binding
                .attentionTextView
                .setVisible()
            // Success draws the server's answer and failure draws not-followed, so the button ends
            // in a defined state either way.
            RxNet.get().serverApi
                .fetchUserLikeStateGet(params = ParamsProvider.getDefaultParam().apply {
                    put("uid", CoreManager.getCore(IAuthCore::class.java).getCurrentUid().toString())
                    put("ticket", CoreManager.getCore(IAuthCore::class.java).getTicket())
                    put("isLikeUid", userId.toString())
                })
                .unwrap()
                .observeOnMainThread(
                    { updateFollowState(this, it) },
                    { updateFollowState(this, false) }
                )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        _binding = LorradorUserInfoDialogBinding.inflate(layoutInflater)
        setContentView(_binding.rootView)
        window?.apply {
            // The cutout mode field exists only from API 28, hence the version guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            this.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
            this.setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.WindowScaleAnimationStyle)
            // With a transparent window background only the layout's own background shows, and
            // MATCH_PARENT by WRAP_CONTENT gives a full-width sheet sized to its content.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }

        // 动作码 16：关注/取消关注
        _binding
            .attentionTextView
            .setOnClickListener(DialogButtonListener(this, 16))
    }

    companion object {

        /**
         * Passed as drawable resource id 0, which setCompoundDrawablesWithIntrinsicBounds reads as
         * no drawable.
         */
        const val INITIAL_STATE: Int = 0

        /**
         * Null counts as not followed. For liked = true the button is selected, reads
         * has_attention and has no end icon. For false or null it is unselected, reads attention
         * and shows the follow icon on the right. DialogButtonListener reads isSelected to choose
         * type 2 or 1, so the selected flag set here decides what the next toggle sends.
         */
        @JvmStatic
        fun updateFollowState(dialog: LorradorGameUserInfoDialog, liked: Boolean?) {
            dialog
                ._binding
                .attentionTextView
                .isSelected = liked == true
            dialog
                ._binding
                .attentionTextView
                .text = StringUtils.getString(
                        if (liked == true) com.elronor.wego_core.R.string.has_attention else com.elronor.wego_core.R.string.attention)

            dialog
                ._binding
                .attentionTextView
                .setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (liked == true) INITIAL_STATE else R.drawable.ic_lorrador_game_user_info_dialog_follow,
                    INITIAL_STATE
                )
        }
    }
}

/** The prepare screen, the game message list and the shared click dispatcher name this dialog so. */
typealias LorradorUserInfoDialog = LorradorGameUserInfoDialog
