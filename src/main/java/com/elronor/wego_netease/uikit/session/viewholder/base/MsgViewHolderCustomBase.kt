/*
 * Base for custom chat message rows: convert keeps the row view, context and message, fills the
 * content container with the subclass layout, then lets the subclass find its views and bind the
 * message.
 */
package com.elronor.wego_netease.uikit.session.viewholder.base

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import com.netease.nimlib.sdk.msg.model.IMMessage
import com.elronor.wego_netease.uikit.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.elronor.wego_netease.uikit.recyclerview.holder.BaseViewHolder
import com.elronor.wego_netease.uikit.recyclerview.holder.RecyclerViewHolder
import com.calvenor.android.R

abstract class MsgViewHolderCustomBase(adapter: BaseMultiItemFetchLoadAdapter<*, *>)
    : RecyclerViewHolder<BaseMultiItemFetchLoadAdapter<*, *>, BaseViewHolder, IMMessage>(adapter) {
    public lateinit var context: Context
    public lateinit var message: IMMessage

    public lateinit var view: View

    private lateinit var contentContainer: FrameLayout

    /**
     * Looks ids up in the row view, so it works only after convert has set view; the caller's
     * variable fixes T.
     */
    open fun <T : View?> findViewById(id: Int): T {
        return view.findViewById(id)
    }

    override fun convert(holder: BaseViewHolder, data: IMMessage, position: Int, isLastItem: Boolean) {
        view = holder.getConvertView()
        context = holder.context
        message = data

        contentContainer = findViewById(R.id.message_item_content)
        // A recycled row already holds the layout, so inflating only into an empty container keeps
        // it from being added twice; view lookup and then binding still run, in that order, on
        // every convert.
        if (contentContainer.childCount == 0) {
            View.inflate(view.context, getContentResId(), contentContainer)
        }
        inflateContentView()
        bindContentView()
    }

    // 填充消息内容区域
    abstract fun getContentResId(): Int

    abstract fun inflateContentView()

    abstract fun bindContentView()

    /**
     * 点击事件响应处理,子类可重写该方法
     */
    open fun onItemClick() {}

    /**
     * 长按事件响应处理, 子类可重写该方法
     */
    open fun onItemLongClick(): Boolean {
        return false
    }
}
