/*
 * Screen for creating a voice room. It asks the user core for the current user, then waits for a
 * user event of the request or update type. When one arrives, it shows the avatar and a default
 * room name and wires up the buttons. Confirming either launches the room at once with the avatar
 * URL, or first uploads a picked cover image and launches with the uploaded URL, then closes the
 * page.
 */
package com.elronor.wego_frame.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import coil.load
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.channel.receiveEvent
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.pictureselector.openGallery
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_component.frame.fragment.AudioRoomDetailsPresenter
import com.elronor.wego_component.frame.fragment.IAudioRoomDetailsView
import com.elronor.wego_component.service.frame.RoomFrameServiceProvider
import com.elronor.wego_core.R
import com.elronor.wego_core.frame.bean.RoomType
import com.elronor.wego_core.moshi.getOriginalAvatar
import com.elronor.wego_core.user.core.IUserCore
import com.elronor.wego_core.user.event.UserUpdateEvent
import com.elronor.wego_framework.dialog.dismissWaitDialog
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_framework.oss.FileOssFileManager
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.RoomCreateBinding
import mvp.BindPresenter
import java.io.File
import com.blankj.utilcode.util.StringUtils

/**
 * 房间创建页面
 */
@AndroidEntryPoint
@Route(path = "/frame/activity/room/create")
@BindPresenter(AudioRoomDetailsPresenter::class)
class RoomCreateActivity : Hilt_RoomCreateActivity<IAudioRoomDetailsView, AudioRoomDetailsPresenter>(),
    IAudioRoomDetailsView {

    lateinit var _binding: RoomCreateBinding
    /**
     * Empty or null means no custom cover has been picked. A gallery result stores the local path
     * here, which sends the confirm button to the upload branch.
     */
    @JvmField var coverImagePath: String? = ""
    /**
     * Set to the shown room name on each handled event, and used as the launch title unless it is
     * blank.
     */
    var roomTitle: String? = ""
    /**
     * Cover URL passed to launch. It comes from the user's avatar and is overwritten by the upload
     * result.
     */
    private var roomAvatarUrl: String? = ""

    /**
     * Filled when ARouter injects this activity; reading it before that throws, because it is
     * lateinit.
     */
    @Autowired
    lateinit var _roomFrameServiceProvider: RoomFrameServiceProvider

    override fun onBindView(layoutInflater: LayoutInflater): View {
        _binding = RoomCreateBinding.inflate(layoutInflater)
        return _binding.root
    }

    /**
     * Every view used here comes from _binding, so onBindView must already have run. The receiver
     * is registered before the user query at the end.
     */
    override fun initiate(savedInstanceState: Bundle?) {
        backBtn(_binding.toolbar)
        receiveEvent<UserUpdateEvent> { event ->
            if (event.type == "USER_INFO_REQUEST" || event.type == "USER_INFO_UPDATE") {
                event.userInfo?.let { userInfo ->
                    _binding.coverImageView.load(userInfo.avatar) {
                        placeholder(com.calvenor.android.R.drawable.nim_avatar_default)
                        error(com.calvenor.android.R.drawable.nim_avatar_default)
                    }
                    roomAvatarUrl = userInfo.avatar.getOriginalAvatar()
                    _binding.roomNameTextView.text = StringUtils.getString(R.string.name_room_who, userInfo.nick)
                    roomTitle = _binding.roomNameTextView.text.toString()
                    // The buttons are wired only inside this handler, so they do nothing until a
                    // matching event with user info arrives. A later event replaces the listeners
                    // with ones bound to the newer info.
                    _binding.liveCreateRoomConfirmTextView.setOnClickListener {
                        // With the default empty path, confirm launches at once. The name is
                        // rebuilt from the nick only if roomTitle is blank.
                        if (coverImagePath.isNullOrBlank()) {
                            // No custom cover picked: create the room with the current avatar
                            _roomFrameServiceProvider.launch(
                                mvpPresenter.currentUserId,
                                RoomType.VOICE,
                                "",
                                if (roomTitle.isNullOrBlank()) StringUtils.getString(R.string.name_room_who, userInfo.nick) else roomTitle,
                                roomAvatarUrl.getOriginalAvatar()
                            )
                            LogUtil.d("RoomCreateActivity.kt-->", "onReceiveUserUpdateEvent -> 99 -> ")
                            finish()
                        } else {
                            // The wait dialog covers the asynchronous upload and is dismissed in
                            // both callback branches.
                            showWaitDialog()
                            FileOssFileManager.uploadFile(File(coverImagePath ?: "")) { code, result ->
                                if (code == 200) {
                                    LogUtil.d(TAG, "uploadFile, result = $result")
                                    roomAvatarUrl = result.getOriginalAvatar()
                                    _roomFrameServiceProvider.launch(
                                        mvpPresenter.currentUserId,
                                        RoomType.VOICE,
                                        "",
                                        if (roomTitle.isNullOrBlank()) StringUtils.getString(R.string.name_room_who, userInfo.nick) else roomTitle,
                                        roomAvatarUrl.getOriginalAvatar())
                                    dismissWaitDialog()
                                    LogUtil.d("RoomCreateActivity.kt-->", "onReceiveUserUpdateEvent -> 118 -> ")
                                    finish()
                                } else {
                                    LogUtil.d(TAG, "uploadFile, result = $result")
                                    // The page stays open and keeps the chosen path, so pressing
                                    // confirm again retries the upload.
                                    dismissWaitDialog()
                                }
                            }
                        }
                    }
                    // This view is nullable in the binding; when it is absent, no cover picker is
                    // wired.
                    _binding.modifyCoverTextView?.setOnClickListener {
                        // Only the first selected item is used, and first() throws on an empty
                        // list.
                        openGallery(onResult = { medias -> val media = medias.first()
                            _binding.coverImageView.load(media.path) {
                                placeholder(com.calvenor.android.R.drawable.nim_avatar_default)
                                error(com.calvenor.android.R.drawable.nim_avatar_default)
                            }
                            coverImagePath = media.path
                        })
                    }
                    // Opens the input dialog, seeded with the room name currently shown.
                    _binding.roomNameBackground.setOnClickListener {
                        CustomDialog.show(DialogViewBinder(com.calvenor.android.R.layout.dialog_layout_counter_input,
                            _binding.roomNameTextView.text.toString(), this@RoomCreateActivity, 0))
                    }
                }
            }
        }
        // Starts the user query whose events the handler above reacts to.
        CoreManager.getCore(IUserCore::class.java).asyncQueryUsersIfNoCacheFromNet(mvpPresenter.currentUserId)
    }
}
