package com.caltevex.dialog

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.lanvovo.core.event.CoreManager
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.http.manager.RxNet
import com.elronor.wego_core.kit.observeOnMainThread
import com.elronor.wego_core.kit.unwrap
import com.elronor.wego_framework.params.ParamsProvider

/**
 * Click handler chosen by action code. Codes 0..15 need a CustomDialog target and any other code
 * needs a LorradorGameUserInfoDialog, or the cast throws ClassCastException.
 */
class DialogButtonListener constructor(
    val target: LifecycleOwner,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // 0..15 关闭弹窗，其余动作码切换关注状态
            in 0..15 -> (target as CustomDialog).dismiss()
            else -> {
                    val dialog = target as LorradorGameUserInfoDialog
                    // The button's selected state is read at click time, so the request type
                    // matches what the user saw when tapping.
                    val liked: Boolean = dialog._binding.attentionTextView.isSelected
                    RxNet.get().serverApi
                        .modifyUserLikeState(params = ParamsProvider.getDefaultParam().apply {
                            put("uid", CoreManager.getCore(IAuthCore::class.java).getCurrentUid().toString())
                            put("ticket", CoreManager.getCore(IAuthCore::class.java).getTicket())
                            put("likedUid", dialog.userId.toString())
                            // Sends 2 when the button is currently selected and 1 when it is not.
                            put("type", (if (liked) 2 else 1).toString())
                        })
                        .unwrap()
                        .observeOnMainThread(
                            {
                                // On success the state is set opposite to the button's state at
                                // click time. Nothing changes on failure.
                                LorradorGameUserInfoDialog.updateFollowState(
                                    dialog,
                                    !liked
                                )
                            }
                        )
            }
        }
    }
}
