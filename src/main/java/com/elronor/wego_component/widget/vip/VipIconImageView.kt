/*
 * Shows a VIP grade icon that Coil loads from a URL, or hides the view when there is no URL. Three
 * overloads take the URL from a VipDetailsInfo, a plain string or a RankingItemInfo. Each runs the
 * same steps: clear and hide, or load and show.
 */
package com.elronor.wego_component.widget.vip

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import coil.Coil
import coil.request.ImageRequest
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_core.ranking.RankingItemInfo
import com.elronor.wego_core.user.bean.VipDetailsInfo

/**
 * 会员图标的展示
 */
class VipIconImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun setupVipIconImageView(item: VipDetailsInfo?) {
        val vipGradeUrl = item?.vipGradeUrl
        if (vipGradeUrl.isNullOrEmpty()) {
            // Resource 0 leaves the view with no drawable, so a previously bound icon does not
            // linger once the view is hidden.
            setImageResource(0)
            setGone()
        } else {
            // 不为空则加载
            val imageLoader = Coil.imageLoader(context)
            // The request targets this view, so Coil sets the image when loading completes.
            // enqueue is asynchronous, so the view becomes visible before the image arrives.
            val request = ImageRequest.Builder(context)
                .data(vipGradeUrl)
                .target(this)
                .build()
            imageLoader.enqueue(request)
            setVisible()
        }
    }

    fun setupVipIconImageView(vipGradeUrl: String?) {
        if (vipGradeUrl.isNullOrEmpty()) {
            setImageResource(0)
            setGone()
        } else {
            // 不为空则加载
            val imageLoader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(vipGradeUrl)
                .target(this)
                .build()
            imageLoader.enqueue(request)
            setVisible()
        }
    }

    /**
     * The default null lets a call with no argument resolve to this overload, and that call hides
     * the icon.
     */
    fun setupVipIconImageView(item: RankingItemInfo? = null) {
        val vipGradeUrl = item?.vipGradeUrl
        if (vipGradeUrl.isNullOrEmpty()) {
            setImageResource(0)
            setGone()
        } else {
            // 不为空则加载
            val imageLoader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(vipGradeUrl)
                .target(this)
                .build()
            imageLoader.enqueue(request)
            setVisible()
        }
    }

}
