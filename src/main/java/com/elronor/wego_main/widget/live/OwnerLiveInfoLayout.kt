/*
 * Shows the signed-in user's own live room card, switching between a placeholder group and a
 * content group. setupOwnerLiveView picks one status from a list and stores it in liveStatus. For
 * an open room it fills title, cover, nick, country icon and online count through setupRoomInfo.
 * liveStatus is non-null only while an open voice room is displayed; an empty list, a closed room
 * and detaching all clear it. Construction injects the room frame service through ARouter.
 */
package com.elronor.wego_main.widget.live

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.LiveItemBinding
import coil.load
import com.alibaba.android.arouter.launcher.ARouter
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.ext.visible
import com.elronor.wego_component.service.frame.RoomFrameServiceProvider
import com.elronor.wego_core.frame.bean.RoomType
import com.elronor.wego_core.initial.LiveStatus
import com.elronor.wego_core.user.core.IUserCore
import com.calvenor.android.R

class OwnerLiveInfoLayout(
    context: Context,
    attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    /**
     * Set before the init block runs, because property initializers and init blocks run in
     * declaration order. inflate attaches the layout to this view and returns this view.
     */
    private val binding: LiveItemBinding = LiveItemBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_widget_owner_live, this)
    )

    var liveStatus: LiveStatus? = null

    init {
        ARouter.getInstance().inject(this)
        // The package's shared handler (kind 0) enters the own room, or creates one when none is open.
        setOnClickListener(com.elronor.wego_main.widget.live.ViewClickHandler(this, 0))
    }

    /**
     * Filled by ARouter.inject in init. As lateinit it has no initializer that could overwrite the
     * injected value. Reading it before injection throws.
     */
    lateinit var _roomFrameServiceProvider: RoomFrameServiceProvider

    fun setupOwnerLiveView(liveStatusList: List<LiveStatus>?) {
        LogUtil.d("OwnerLiveInfoLayout.kt-->", "setupOwnerLiveView -> 59 -> liveStatusList:$liveStatusList")
        if (liveStatusList == null || liveStatusList.isEmpty()) {
            binding.ownerLiveNormalGroup.setVisible()
            binding.ownerLiveContentGroup.setGone()
            liveStatus = null
        } else {
            liveStatus = null
            // Only the first VOICE entry counts. Given two VOICE entries, the first closed and the
            // second open, the first is picked and the normal group is shown.
            for (status in liveStatusList) {
                if (status.type == RoomType.VOICE) {
                    liveStatus = status
                    break
                }
            }

            liveStatus?.let {
                LogUtil.d("OwnerLiveInfoLayout", "_liveStatus --> $it")
                if (it.isOpen) {
                    binding.ownerLiveContentGroup.setVisible()
                    binding.ownerLiveNormalGroup.setGone()
                    setupRoomInfo(it)
                } else {
                    // Cleared so that a stored status always means an open room is on screen.
                    liveStatus = null
                    binding.ownerLiveNormalGroup.setVisible()
                    binding.ownerLiveContentGroup.setGone()
                }
            } ?: kotlin.run {
                binding.ownerLiveNormalGroup.setVisible()
                binding.ownerLiveContentGroup.setGone()
            }
        }
    }

    private fun setupRoomInfo(
        liveStatus: LiveStatus
    ) {
        binding.roomNameText.text = liveStatus.title

        binding.ownerAvatarImage.load(liveStatus.cover) {
            placeholder(R.drawable.nim_avatar_default)
            error(R.drawable.nim_avatar_default)
        }
        // May be null, for example with no logged-in user; that case is handled below.
        val loginUser = CoreManager.getCore(IUserCore::class.java).syncLoginUserInfo()
        if (loginUser != null) {
            // A missing icon loads an empty string, and the next line hides the image.
            binding.ownerCountryImage.load(loginUser.countryInfo?.countryIcon ?: "")
            binding.ownerCountryImage.visible(!loginUser.countryInfo?.countryIcon.isNullOrEmpty())
            binding.ownerNickText.text = loginUser.nick
            // A null or empty title falls back to the nick and overwrites the text set from the
            // title above.
            val roomName = liveStatus.title.takeIf { !it.isNullOrEmpty() } ?: loginUser.nick
            binding.roomNameText.text = roomName
        } else {
            // Without a logged-in user, the title from the status stays as set above.
            binding.ownerCountryImage.visible(false)
            binding.ownerNickText.text = ""
        }

        // A missing online count is shown as 0.
        binding.itemCountView.setupOnlineNumDynamicView((liveStatus.onlineNum ?: 0))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cleared on detach. A click before setupOwnerLiveView runs again goes to create(), which
        // enters the open room that the last status request saved.
        liveStatus = null
    }

    /**
     * Reads the liveStatus of the layout it wraps, so it sees whatever setupOwnerLiveView or
     * onDetachedFromWindow last left there.
     */
    private class ViewClickHandler(private val view: OwnerLiveInfoLayout) : View.OnClickListener {
        override fun onClick(v: View) {
            if (view.liveStatus == null) {
                return
            }
        }

    }
}
