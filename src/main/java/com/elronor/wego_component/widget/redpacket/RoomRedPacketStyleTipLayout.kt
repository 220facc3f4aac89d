/*
 * Shows the signed-in user's avatar and nickname next to a line of tip text. At construction it
 * inflates its layout into itself, caps the text width, and fills the avatar and name from the
 * cached user info. The tip text is filled later through setTipDescribe.
 */
package com.elronor.wego_component.widget.redpacket

import com.blankj.utilcode.util.SizeUtils
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import coil.load

import com.blankj.utilcode.util.ScreenUtils
import com.lanvovo.core.event.CoreManager
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.R
import com.elronor.wego_component.databinding.LayoutRoomRedPacketStyleTipBinding
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.ext.fromHtml
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_core.user.core.IUserCore

class RoomRedPacketStyleTipLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {
    private val _binding = LayoutRoomRedPacketStyleTipBinding.inflate(LayoutInflater.from(context), this)
    init {
        val currentUserId = CoreManager.getCore(IAuthCore::class.java).getCurrentUid()
        // The cache lookup may return null; then bindData is skipped and the avatar and name keep
        // their inflated defaults.
        val userInfo = CoreManager.getCore(IUserCore::class.java).getCacheUserInfoByUid(currentUserId, false)
        // Sub content may use at most 60% of the screen width left after the horizontal spacing
        val padding = SizeUtils.dp2px(16f) * 4
        // Example at density 3: 48 px per 16 dp, so padding is 192; on a 1080 px screen (1080 -
        // 192) * 0.6 = 532.8, which toInt truncates to 532.
        val maxWidth = (ScreenUtils.getAppScreenWidth() - padding) * 0.6
        _binding.textSubContent.setMaxWidth(maxWidth.toInt())
        userInfo?.let {
            bindData(it)
        }
    }

    private fun bindData(userInfo: UserInfo) {
        _binding.avatarView.load(userInfo.avatar)
        _binding.textUserName.setText(userInfo.nick)
    }

    fun setTipDescribe(value: String) {
        // value is the second format argument, and the formatted string is parsed as HTML, so
        // markup inside value is rendered rather than shown as text.
        _binding.textSubContent.setText(StringUtils.getString(R.string.room_lucky_bag_banner, "", value).fromHtml())
    }
}
