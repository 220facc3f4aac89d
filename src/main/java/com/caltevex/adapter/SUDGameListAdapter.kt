/*
 * Binds each SUDGameInfo to a game tile with an image and an outlined title. An empty route marks
 * a local entry, which shows localIcon and the string resource localName. Any other route shows
 * the remote icon and name.
 */
package com.caltevex.adapter

import android.graphics.Color
import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.longan.getString
import com.elronor.wego_component.widget.gradient.LorradorStrokeGradientTextView
import com.elronor.wego_core.lorrador.bean.SUDGameInfo
import com.calvenor.android.R

class SUDGameListAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.fragment_lorrador_game_home_list_item) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items must be SUDGameInfo, and bean.color must be a string Color.parseColor accepts, or
        // IllegalArgumentException is thrown when the outline is set.
        val bean = (item as SUDGameInfo)
        
        // 设置游戏图片
        val imageView = holder.getView<ImageView>(R.id.lorrador_game_desc_image_view)

        imageView.load(if(bean.route.isEmpty()) bean.localIcon else bean.icon)

        // 设置游戏名称
        val textView = holder.getView<LorradorStrokeGradientTextView>(R.id.lorrador_game_list_title_text_view)
        textView.text = if(bean.route.isEmpty()) {
            textView.getString(bean.localName)
        } else {
            bean.name
        }

        // 设置游戏名称描边颜色
        textView.setOutLineColor(Color.parseColor(bean.color))
    }
}
