/*
 * Hosts a room screen. It registers receivers for room and socket events, then asks the presenter
 * to enter the room from the routed preload model and adds a details fragment chosen by room type.
 * The presenter reports back through the password-prompt and finish-view callbacks. Failures,
 * closure and IM reconnect errors all remove the fragment and finish. detailsFragment is the
 * shared state: showRoomFragment sets it and removeFragment clears it. onNewIntent tears down the
 * current fragment, re-injects route arguments and enters again.
 */
package com.elronor.wego_frame.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.commit
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.channel.receiveEvent
import com.qualerix.library_utils.log.LogUtil
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.frame.activity.frame.IRoomFrameView
import com.elronor.wego_component.frame.activity.frame.RoomFramePresenter
import com.elronor.wego_core.R
import com.elronor.wego_core.firebase.FirebaseAnalyticsManager
import com.elronor.wego_core.frame.bean.RoomInfoPreloadModel
import com.elronor.wego_core.frame.bean.RoomType
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_core.im.event.socket.SocketStateEvent
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_frame.fragment.frame.AudioRoomDetailsFragment
import com.calvenor.android.databinding.DialogLayoutInputPwdBinding
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.RoomFrameBinding
import com.drake.channel.sendEvent
import com.blankj.utilcode.util.KeyboardUtils
import mvp.BindPresenter

/**
 * 直播间框架
 */
@AndroidEntryPoint
@Route(path = "/frame/activity/room")
@BindPresenter(RoomFramePresenter::class)
class RoomFrameActivity : Hilt_RoomFrameActivity<IRoomFrameView, RoomFramePresenter>(),
    IRoomFrameView {

    // 由路由注入（参数名 roomInfoPreloadModel）
    lateinit var _preloadModel: RoomInfoPreloadModel
    /**
     * Throws if route injection never set _preloadModel; enterRoom and the IM reconnect handler
     * check isInitialized before reading this.
     */
    val preloadModel: RoomInfoPreloadModel
        get() = _preloadModel

    /**
     * Set only in onBindView, so binding throws if read earlier, for example if showRoomFragment
     * runs before the view is bound.
     */
    private lateinit var _binding: RoomFrameBinding
    private val binding: RoomFrameBinding
        get() = _binding

    /**
     * Non-null only while a fragment is attached. Only VOICE rooms ever produce one.
     */
    private var detailsFragment: AudioRoomDetailsFragment? = null

    override fun onBindView(layoutInflater: LayoutInflater): View? {
        _binding = RoomFrameBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * 初始化
     */
    override fun initiate(savedInstanceState: Bundle?) {
        FirebaseAnalyticsManager.onFirebaseEvent("first_access_room")
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        KeyboardUtils.fixSoftInputLeaks(this)

        receiveEvent<RoomEvent> { roomEvent ->
            if ("ENTER_ROOM" == roomEvent.type) {
                val roomInfo = roomEvent.roomInfo
                if (roomInfo == null) {
                    toast(R.string.failed_to_enter_room)
                    finish()
                    return@receiveEvent
                }
                // enterRoom may already have added the fragment, and this check avoids adding a
                // second one. If showRoomFragment still yields null, it has already finished the
                // activity, so nothing is forwarded.
                if (detailsFragment == null) {
                    showRoomFragment()
                }
                if (detailsFragment != null) {
                    sendEvent(RoomEvent.effectivelyEnterRoom(roomInfo))
                }
            } else if ("ENTER_ROOM_FAIL" == roomEvent.type) {
                // Order on failure is presenter exit, then fragment removal, then finish.
                mvpPresenter.exitRoomFrame()
                removeFragment()
                finish()
            }
        }
        receiveEvent<SocketStateEvent> { event ->
            when (event.type) {
                "SOCKET_IM_CONNECT_LOGIN_ERROR" -> {
                    LogUtil.i("room_log--->IM", "processImReconnectLoginFail >> Im 重连失败")
                    removeFragment()
                    finish()
                }

                "IM_RECONNECT_LOGIN_SUCCESS" -> {
                    LogUtil.i("room_log--->IM", "processImReconnectLoginSuccess >> Im 重连成功.")
                    // Reconnecting re-enters through enterRoomSwitch with the same preload model.
                    // It is skipped when injection never set one.
                    if (!this@RoomFrameActivity::_preloadModel.isInitialized) return@receiveEvent
                    mvpPresenter.enterRoomSwitch(preloadModel)
                }

                "IM_RECONNECT_LOGIN_FAIL" -> {
                    LogUtil.i("room_log--->IM", "processImReconnectLoginFail >> Im 重连失败")
                    removeFragment()
                    finish()
                }

                else -> {}
            }
        }
        // Both receivers are registered before the presenter starts entering.
        enterRoom()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent must replace the old one before inject runs, or the injector would read
        // the previous extra. The old fragment is removed before enterRoom adds a new one. If the
        // new intent lacks the extra, the previous model is reused.
        setIntent(intent)
        removeFragment()
        ARouter.getInstance().inject(this)
        enterRoom()
    }

    /**
     * 显示密码输入框
     */
    override fun onShowPwdInputView() {
        // This is written by onComplete and read by onDismiss. Empty means finish, and anything
        // else means enterRoomCheck(true, password). Cancelling the dialog leaves it empty, so the
        // activity closes.
        var password = ""
        CustomDialog.show(object :
            OnBindView<CustomDialog>(com.calvenor.android.R.layout.dialog_layout_input_pwd) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                val binding = DialogLayoutInputPwdBinding.bind(v ?: return)
                val listener = object : PasswordInputView.IOnPasswordListener {
                    override fun onPasswordChange(psw: String?) {}
                    override fun onComplete(psw: String?) {
                        // A null result becomes "", which counts as no password.
                        password = psw.orEmpty()
                        dialog?.dismiss()
                    }
                }
                binding.apply {
                    passwordView.setOnPasswordListener(listener)
                    etPwd.apply {
                        setFocusable(true)
                        setFocusableInTouchMode(true)
                        requestFocus()
                        requestFocusFromTouch()

                        // Returning false lets the EditText still handle the delete key, while
                        // passwordView mirrors the deletion.
                        setOnKeyListener { _, keyCode, _ ->
                            if (keyCode == KeyEvent.KEYCODE_DEL) passwordView.deletePassword()
                            false
                        }
                        // Every text change copies the whole field into passwordView and then
                        // calls finishPassword.
                        doAfterTextChanged {
                            passwordView.setPassword(it.toString())
                            passwordView.finishPassword()
                        }
                    }
                }
            }
        }).setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
            override fun onDismiss(dialog: CustomDialog?) {
                // 未输入密码则退出
                if (password.isEmpty()) {
                    finish()
                } else {
                    mvpPresenter.enterRoomCheck(true, password)
                }
            }
        }).setMaskColor(ContextCompat.getColor(this, R.color.black40))
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(true)
    }

    /**
     * 显示结束视图
     */
    override fun onShowFinishView() {
        // Same teardown order as a failed entry: presenter exit, fragment removal, finish.
        toast(getString(R.string.the_live_broadcast_room_has_been_closed))
        mvpPresenter.exitRoomFrame()
        removeFragment()
        finish()
    }

    override fun onDestroy() {
        // Detach the fragment; onStop has saved the state by now, so the removal allows state loss.
        removeFragment()
        super.onDestroy()
    }

    override fun isNotAllowPlayLORRADORGameBGM(): Boolean {
        // This screen always reports true.
        return true
    }

    /**
     * 移除Fragment
     */
    fun removeFragment() {
        // Returns early when nothing is attached. Calls after the first one, from the event
        // handlers and again from onDestroy, therefore do nothing.
        if (detailsFragment == null) return
        // Allowing state loss lets removal run from event handlers and onDestroy, which may come
        // after state is saved.
        supportFragmentManager.commit(allowStateLoss = true) {
            remove(detailsFragment as AudioRoomDetailsFragment)
        }
        detailsFragment = null
    }

    /**
     * 进入房间
     */
    private fun enterRoom() {
        //过程异常，预加载信息问空
        if (!this@RoomFrameActivity::_preloadModel.isInitialized) return

        // Minimized with room info kept: the fragment is only re-added, with no presenter call.
        // Minimized without room info, or not minimized, goes through enterRoomFrame and then the
        // fragment.
        if (AvRoomDataManager.get().isMinimize) {//最小化-->恢复最小化
            if (AvRoomDataManager.get().currentRoomInfo == null) {
                mvpPresenter.enterRoomFrame(preloadModel)
                showRoomFragment()
            } else {
                showRoomFragment()
            }
        } else {//正常-->加载房间
            mvpPresenter.enterRoomFrame(preloadModel)
            showRoomFragment()
        }
    }

    /**
     * 展示房间Fragment
     */
    private fun showRoomFragment() {
        // Only RoomType.VOICE maps to a fragment, which receives the model under "PreloadModel".
        // For example, VOICE adds an AudioRoomDetailsFragment to mainContainer, while any other
        // type yields null, shows a toast and finishes.
        detailsFragment = when (preloadModel.roomType) {
            RoomType.VOICE -> {
                //语音房
                AudioRoomDetailsFragment().apply {
                    arguments = bundleOf("PreloadModel" to preloadModel)
                }
            }

            else -> null
        }
        if (detailsFragment != null) {
            // Unlike removeFragment, this commit does not allow state loss.
            supportFragmentManager.commit {
                add(binding.mainContainer.id, detailsFragment as AudioRoomDetailsFragment)
            }
        } else {
            //异常兜底
            toast(getString(R.string.too_low_to_enter_room))
            finish()
        }
    }
}
