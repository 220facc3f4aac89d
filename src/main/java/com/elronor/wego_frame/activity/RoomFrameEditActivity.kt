/*
 * Screen for editing the current audio room's cover, announcement and other settings, saving each
 * edit as soon as it is made. When a matching user-info event arrives, it fills the views from the
 * room held by AvRoomDataManager and attaches the click handlers. The cover and announcement edits
 * copy the working model into a snapshot, change the working model, then call updateRoomInfo,
 * which uploads a non-empty cover before passing the model to the presenter. The presenter answers
 * through onUpdateRoomInfoSuccess, which redraws from the returned room, or
 * onUpdateRoomInfoFailed, which restores views and model from the snapshot.
 */
package com.elronor.wego_frame.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.channel.receiveEvent
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.frame.fragment.AudioRoomDetailsPresenter
import com.elronor.wego_component.frame.fragment.IAudioRoomDetailsView
import com.elronor.wego_core.frame.bean.MicroSeatStylePreloadModel
import com.elronor.wego_core.frame.bean.RoomInfo
import com.elronor.wego_core.frame.bean.RoomInfoEditUIModel
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.user.core.IUserCore
import com.elronor.wego_core.user.event.UserUpdateEvent
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_framework.oss.FileOssFileManager
import com.calvenor.android.R
import app.binding2.RoomSettingsBinding
import app.dialog.InputDialogBinder
import kotlin.jvm.internal.Ref
import mvp.BindPresenter
import java.io.File
import com.blankj.utilcode.util.StringUtils

/**
 * 文件描述：房间编辑
 **/
@BindPresenter(AudioRoomDetailsPresenter::class)
@Route(path = "/frame/activity/room/edit")
class RoomFrameEditActivity : Hilt_RoomFrameEditActivity<IAudioRoomDetailsView, AudioRoomDetailsPresenter>(),
    IAudioRoomDetailsView {
    /**
     * Set in onBindView and read by every other method.
     */
    lateinit var _binding: RoomSettingsBinding
    /**
     * Working edit model, rebuilt from the current room on each matching user event and changed in
     * place by the edits.
     */
    lateinit var _roomInfoEditUIModel: RoomInfoEditUIModel
    /**
     * Copy taken just before the cover or announcement edit changes the working model;
     * onUpdateRoomInfoFailed rolls back to it.
     */
    lateinit var _roomInfoEditUIModelBefore: RoomInfoEditUIModel

    override fun initiate(savedInstanceState: Bundle?) {
        backBtn(_binding.toolbar)
        // The receiver is registered before the user query at the end of this method so that an
        // event raised in response can be caught; it is dropped at ON_DESTROY.
        receiveEvent<UserUpdateEvent>(lifeEvent = Lifecycle.Event.ON_DESTROY) {
            // Only these two event types run the setup; each run rebuilds the working model from
            // the current room and reattaches all handlers. A null user or a missing current room
            // skips everything.
            if (it.type == "USER_INFO_REQUEST" || it.type == "USER_INFO_UPDATE") {
                val userInfo = it.userInfo ?: return@receiveEvent
                val roomInfo = AvRoomDataManager.get().currentRoomInfo ?: return@receiveEvent

                _roomInfoEditUIModel = RoomInfoEditUIModel.init(roomInfo)
                _binding.roomCoverImageView.load(roomInfo.avatar) {
                    placeholder(R.drawable.nim_avatar_default)
                    error(R.drawable.nim_avatar_default)
                    size(200, 200)
                }
                _binding.setRoomInfo(roomInfo)

                // Replaces a null, empty or blank title with a default built from the user's
                // nickname; this happens after the room was bound at the line above.
                if (roomInfo.title.isNullOrEmpty() || roomInfo.title?.isBlank() == true) {
                    roomInfo.title = StringUtils.getString(com.elronor.wego_core.R.string.name_room_who, userInfo.nick)
                }

                _binding.roomNoticeTextView.setOnClickListener {
                    showAnnouncementInputDialog()
                }
                _binding.roomNoticeTitleTextView.setOnClickListener {
                    showAnnouncementInputDialog()
                }
                // The category label comes from the room's seat count through
                // MicroSeatStylePreloadModel.require.
                _binding.categoryTextView.text =
                    getString(MicroSeatStylePreloadModel.require(roomInfo.micNum).stringResID)
                _binding.roomCoverImageView.setOnClickListener {
                    // Single-image gallery pick; only the first result is used and a cancel does
                    // nothing.
                    PictureSelector.create(this@RoomFrameEditActivity)
                        .openGallery(SelectMimeType.ofImage())
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                val media = result?.firstOrNull() ?: return
                                onRoomCoverSelected(media)
                            }

                            override fun onCancel() {
                            }
                        })
                }
                // The name, type and password rows share one listener class, told apart by its
                // integer argument.
                _binding.roomNameTextView.setOnClickListener(RoomEditClickListener(this@RoomFrameEditActivity, 3))
                _binding.roomTypeTitleTextView.setOnClickListener(RoomEditClickListener(this@RoomFrameEditActivity, 4))
                _binding.roomThemeTitleTextView.setOnClickListener {
                    ARouter.getInstance().build("/frame/activity/room/theme").navigation()
                }
                _binding.roomPwdTitleTextView.setOnClickListener(RoomEditClickListener(this@RoomFrameEditActivity, 5))
                _binding.roomBlackListTextView.setOnClickListener {
                    ARouter.getInstance().build("/frame/activity/room/blacklist").navigation()
                }
                _binding.roomManagersTextView.setOnClickListener {
                    ARouter.getInstance().build("/frame/activity/room/managers").navigation()
                }
            }
        }
        CoreManager.getCore(IUserCore::class.java).asyncQueryUsersIfNoCacheFromNet(mvpPresenter.currentUserId)
    }

    fun showAnnouncementInputDialog() {
        // Ref holders let the dialog binder write back the edited text and whether it was
        // confirmed; onDismiss reads both.
        val confirmed = Ref.BooleanRef()
        val content = Ref.ObjectRef<String>()
        // Starts from the notice currently shown, falling back to the default greeting string when
        // the view text is null.
        content.element = _binding.roomNoticeTextView.text?.toString()
            ?: getString(R.string.chat_and_have_fun_together)
        // The holder is cast to Ref.ObjectRef<Any> to match the binder's parameter type.
        CustomDialog.show(InputDialogBinder(content.let { it as Ref.ObjectRef<Any> }, confirmed, R.layout.dialog_layout_announce_input, 0))
            .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
                override fun onDismiss(dialog: CustomDialog) {
                    // Dismissing without confirming leaves the view and the model untouched.
                    if (!confirmed.element) return
                    _binding.roomNoticeTextView.text = content.element
                    // The snapshot must come before the change, or a failed save would restore the
                    // new text instead of the old one.
                    _roomInfoEditUIModelBefore = _roomInfoEditUIModel.copyNew()
                    _roomInfoEditUIModel.roomDesc = content.element
                    updateRoomInfo()
                }
            })
            .setMaskColor(ContextCompat.getColor(this, com.elronor.wego_core.R.color.black40))
            .setAlign(CustomDialog.ALIGN.CENTER).setCancelable(true)
    }

    fun onRoomCoverSelected(media: LocalMedia) {
        // Prefers the compressed file and falls back to the available path; an empty result
        // ignores the pick.
        val path = media.compressPath ?: media.availablePath
        if (!path.isNullOrEmpty()) {
            _roomInfoEditUIModelBefore = _roomInfoEditUIModel.copyNew()
            _roomInfoEditUIModel.roomCover = path
            // The new cover is shown at once, before the save; a failed save reloads the snapshot
            // cover.
            _binding.roomCoverImageView.load(path) {
                placeholder(R.drawable.nim_avatar_default)
                error(R.drawable.nim_avatar_default)
                size(200, 200)
            }
            updateRoomInfo()
        }
    }

    override fun onBindView(layoutInflater: LayoutInflater): View {
        // initiate reads _binding, so this has to run first.
        val infltor = RoomSettingsBinding.inflate(layoutInflater)
        this._binding = infltor
        return infltor.root
    }

    override fun onUpdateRoomInfoFailed(msg: String) {
        // The cover is always reloaded from the snapshot, while name, notice and category are
        // restored only when the snapshot has a non-empty value or a non-zero seat count.
        _binding.roomCoverImageView.load(_roomInfoEditUIModelBefore.roomCover) {
            placeholder(R.drawable.nim_avatar_default)
            error(R.drawable.nim_avatar_default)
            size(200, 200)
        }

        if (!_roomInfoEditUIModelBefore.roomName.isNullOrEmpty()) {
            _binding.roomNameTextView.text = _roomInfoEditUIModelBefore.roomName
        }

        if (!_roomInfoEditUIModelBefore.roomDesc.isNullOrEmpty()) {
            _binding.roomNoticeTextView.text = _roomInfoEditUIModelBefore.roomDesc
        }
        if (_roomInfoEditUIModelBefore.seatCount != 0) {
            _binding.categoryTextView.text =
                getString(MicroSeatStylePreloadModel.require(_roomInfoEditUIModelBefore.seatCount).stringResID)
        }

        // The working model gets a copy of the snapshot, so the next isChanged check compares the
        // restored values.
        _roomInfoEditUIModel = _roomInfoEditUIModelBefore.copyNew()

        val title = getString(com.elronor.wego_component.R.string.confirm)
        val confirmed = Ref.BooleanRef()
        // Shows the failure message in a dialog that cannot be dismissed by tapping outside.
        CustomDialog.build(
            TipsDialogBinder(
                content = msg,
                confirmText = title, title = "",
                shouldMorePlay = confirmed,
                resId = com.elronor.wego_component.R.layout.dialog_layout_tips, variant = 0
            )
        ).setDialogLifecycleCallback(
            DialogDismissCallback(
                confirmed, 0
            )
        ).setMaskColor(ContextCompat.getColor(this, com.elronor.wego_component.R.color.black60))
            .setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false).show(this)
    }

    /**
     * Redraws the bound room and category label from the room the presenter returned.
     */
    override fun onUpdateRoomInfoSuccess(roomInfo: RoomInfo) {
        _binding.setRoomInfo(roomInfo)
        _binding.categoryTextView.text =
            getString(MicroSeatStylePreloadModel.require(roomInfo.micNum).stringResID)
    }

    fun updateRoomInfo() {
        // Without a current room, or when isChanged finds no difference, nothing is sent and no
        // wait dialog appears.
        val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo ?: return
        if (!_roomInfoEditUIModel.isChanged(currentRoomInfo)) return
        showWaitDialog()
        val roomCover = _roomInfoEditUIModel.roomCover
        // An empty cover skips the upload and sends the model directly.
        if (roomCover.isNullOrEmpty()) {
            mvpPresenter.updateRoomInfo(currentRoomInfo, _roomInfoEditUIModel)
        } else {
            // upload the local cover first, then save the room info with the uploaded result
            FileOssFileManager.uploadFile(File(roomCover)) { code, result ->
                if (code == 200) {
                    // On code 200 the local path is replaced by the upload result before saving.
                    LogUtil.d(TAG, "uploadFile, result = $result")
                    _roomInfoEditUIModel.roomCover = result
                    mvpPresenter.updateRoomInfo(currentRoomInfo, _roomInfoEditUIModel)
                } else {
                    LogUtil.d(TAG, "uploadFile, result = $result")
                    // On any other code, for example 500, the cover goes back to the room's
                    // current avatar, the image view reloads it, and the other edits are still
                    // sent.
                    _roomInfoEditUIModel.roomCover = currentRoomInfo.avatar
                    _binding.roomCoverImageView.load(currentRoomInfo.avatar)
                    mvpPresenter.updateRoomInfo(currentRoomInfo, _roomInfoEditUIModel)
                }
            }
        }
    }
}
