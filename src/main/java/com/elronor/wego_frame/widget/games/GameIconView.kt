/*
 * Shows a game icon in the room and, once setupData has fetched a non-empty game list, opens a
 * bottom-style CustomDialog listing those games on tap. setupData drives visibility: the view is
 * shown after a successful response with games, and hidden on failure or an empty result.
 * gamesInfo is set only in that success case. The hosting activity is looked up on each attach to
 * a window. Clicks do nothing until both gamesInfo and that activity are present.
 */
package com.elronor.wego_frame.widget.games

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.binding2.GameIconViewBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.dialogX.custom.applyBottomStyle
import com.elronor.wego_component.ext.getActivityFromContext
import com.elronor.wego_component.ext.visible
import com.elronor.wego_component.frame.fragment.AudioRoomModel
import com.elronor.wego_core.frame.bean.RoomInfo
import com.elronor.wego_core.game.GamesInfo
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.calvenor.android.R

class GameIconView(context: Context, attrs: AttributeSet?) : ConstraintLayout(
    context,
    attrs,
    0
), View.OnClickListener {

    /**
     * Created on the first setupData call.
     */
    private val audioRoomModel by lazy(LazyThreadSafetyMode.NONE) { AudioRoomModel() }

    private val activityDelegate = WeakReferenceDelegate<FragmentActivity?>()

    private var activity by activityDelegate;

    var gamesInfo: GamesInfo? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_widget_game_icon, this)
        GameIconViewBinding.bind(this).run {
            gameIconImage.setOnClickListener(this@GameIconView)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        activity = getActivityFromContext(context)
    }

    override fun onClick(view: View) {
        // Returns when setupData has not yet succeeded.
        val games = gamesInfo ?: return
        if (games.list.isNullOrEmpty()) {
            return
        }

        // The activity is only checked here. GameDialogBinder receives the game list and this
        // view, and the dialog can be dismissed by cancelling.
        activity?.let {
            CustomDialog.show(
                GameDialogBinder(gamesInfo?.list ?: emptyList<Any>(), this) as OnBindView<CustomDialog>
            ).applyBottomStyle().setCancelable(true)
        }
    }

    fun setupData(roomInfo: RoomInfo) {
        audioRoomModel.getGameList(
            roomInfo.roomId.toString(),
            object : HttpRequestCallBack<GamesInfo?>() {
                override fun onFailure(code: Int, msg: String?) {
                    visible(false)
                }

                override fun onSuccess(message: String?, response: GamesInfo?) {
                    // A non-null response with an empty list hides the view like a failure, but
                    // keeps any earlier gamesInfo.
                    response?.let {
                        if (!it.list.isNullOrEmpty()) {
                            visible(true);
                            gamesInfo = it
                            return
                        }
                    }
                    visible(false)
                }
            })
    }
}
