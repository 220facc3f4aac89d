/*
 * A RecyclerView that lays out level images in wrapping rows through FlexboxLayoutManager with its
 * own ChatMessageLevelFlexAdapter; bind replaces the adapter's items with the model's
 * userLevelList.
 */
package com.elronor.wego_component.widget.level

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

class LevelFlexRecyclerView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attributes, defStyleAttr) {
    private val _chatMessageLevelFlexAdapter = ChatMessageLevelFlexAdapter()
    init {
        layoutManager = FlexboxLayoutManager(context)
        (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        adapter = _chatMessageLevelFlexAdapter
        setHasFixedSize(true)
    }

    fun bind(userLevelFlexUIModel: UserLevelFlexUIModel) {
        _chatMessageLevelFlexAdapter.setList(userLevelFlexUIModel.userLevelList)
    }
}
