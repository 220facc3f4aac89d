/*
 * Binds each search result, which uses the recent-chat-list data shape, into a row with avatar,
 * nickname, gender and age badge, an ID label and a proposal button.
 */
package com.elronor.wego_netease.adapter

import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import coil.load

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obdarel.sdk.pri_mini.AppContextHolder
import com.elronor.wego_component.widget.gender.UserGenderView
import com.elronor.wego_core.netease.bean.HttpRecentlyList
import com.calvenor.android.R

/**
 *
 * 搜索 拿的是最近聊天列表的数据格式
 *
 */
class CpBindSelectPersonSearchResultAdapter :
    BaseQuickAdapter<HttpRecentlyList, BaseViewHolder>(R.layout.fragment_select_recent_list_item) {

    init {
        // Registers the proposal button for child clicks, so the owner's child-click listener can
        // react to it row by row.
        addChildClickViewIds(R.id.send_text_view)
    }

    override fun convert(holder: BaseViewHolder, item: HttpRecentlyList) {
        holder.getView<ImageView>(R.id.avatar_image_view).apply {
            load(item.avatar)
        }
        holder.getView<AppCompatTextView>(R.id.user_name_text_view).text =item.nick
        holder.getView<UserGenderView>(R.id.user_gender_background_text_view).setupUserGenderView(
            item.gender,
            item.age ?: 0
        )
        // The ID text is the localized id string joined directly to erbanNo, with no separator
        // added.
        holder.setText(R.id.tv_user_id, AppContextHolder.getString(com.elronor.wego_core.R.string.id,null)+item.erbanNo)
        holder.setText(R.id.send_text_view,  AppContextHolder.getString(com.elronor.wego_core.R.string.proposal,null))
    }


}
