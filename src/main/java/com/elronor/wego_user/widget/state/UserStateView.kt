/*
 * A header view for another user's profile that shows the follow state and forwards taps on the
 * follow and chat areas to a delegate. In init, the layout is inflated and bound, and ARouter
 * injection fills _netEaseService. setupUserStateView must be called with a UserInfo before the
 * view reflects any state, because init sets no follow styling.
 */
package com.elronor.wego_user.widget.state

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.dylanc.longan.getString
import com.elronor.wego_component.ext.setDrawableLeft
import com.elronor.wego_component.service.netease.NetEaseServiceProvider
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.calvenor.android.R
import databinding.LayoutWidgetUserStateViewBinding
import androidx.core.content.ContextCompat

/**
 * 查看TA界面头部关注状态自定义View
 */
class UserStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet?):
    ConstraintLayout(context,attrs,0){

    private val binding : LayoutWidgetUserStateViewBinding

    /**
     * Stored through WeakReferenceDelegate, and read with a safe call, so taps do nothing while no
     * delegate is set.
     */
    var _delegate:UserStateViewDelegate? by WeakReferenceDelegate()

    @Autowired
    lateinit var _netEaseService : NetEaseServiceProvider

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_widget_user_state_view,this)
        binding = LayoutWidgetUserStateViewBinding.bind(this)
        // Fills the @Autowired field through ARouter, before any click can fire.
        ARouter.getInstance().inject(this)
        binding.layoutAttention.setOnClickListener {
            _delegate?.onFollow()
        }
        binding.llChat.setOnClickListener {
            _delegate?.onChat()
        }
    }

    /**
     * 更新UI和数据
     * userInfo :用户信息
     */
    fun setupUserStateView(userInfo: UserInfo){
        // Every styling choice below depends only on userInfo.attention. True selects llChat and
        // shows the followed text, colour and icon. False shows the follow text in white with the
        // follow icon.
        binding.llChat.isSelected = userInfo.attention
        binding.tvAttention.apply {
            text = getString(if (userInfo.attention)  com.elronor.wego_core.R.string.has_attention else com.elronor.wego_core.R.string.attention)
            setTextColor(
                ColorUtils.getColor(
                    if (userInfo.attention) R.color.color_ffabc1bc else com.elronor.wego_core.R.color.white
                )
            )
            //设置关注使用的资源图标
            setDrawableLeft(
                ContextCompat.getDrawable(
                    context,
                    if (userInfo.attention) com.calvenor.android.R.drawable.ic_user_info_followed else com.calvenor.android.R.drawable.ic_user_info_follow
                )
            )
        }
    }
}
