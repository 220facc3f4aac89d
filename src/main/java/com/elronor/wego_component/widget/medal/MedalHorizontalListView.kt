/*
 * A RecyclerView that shows a person's worn medals through MedalHorizontalListViewAdapter and
 * reports taps to a delegate. Each public setupMedalWearsInfo stamps the person's avatar, number
 * and nick onto every medal. The private overload then trims the list to take items, calls setGone
 * when nothing is left, and hands the rest to the adapter. The host forwards attach and detach
 * events so the adapter can rebind medals as visible or hidden.
 */
package com.elronor.wego_component.widget.medal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.elronor.wego_component.R
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_core.im.bean.member.ImChatRoomMember
import com.elronor.wego_core.medal.MedalWearInfo
import com.elronor.wego_core.ranking.RankingItemInfo
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import java.util.LinkedList

open class MedalHorizontalListView @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attributes, defStyleAttr), OnItemClickListener {

    private lateinit var medalHorizontalListViewAdapter: MedalHorizontalListViewAdapter


    private var layoutResId: Int = R.layout.list_item_medal

    /**
     * The layout attribute must be read before the adapter is built, because the adapter receives
     * the row layout only through its constructor.
     */
    init {
        context.obtainStyledAttributes(
            attributes, R.styleable.MedalHorizontalListView
        ).run {
            layoutResId = getResourceId(
                R.styleable.MedalHorizontalListView_layoutResId, layoutResId
            )
            recycle()
        }

        medalHorizontalListViewAdapter = MedalHorizontalListViewAdapter(layoutResId)
        medalHorizontalListViewAdapter.setOnItemClickListener(this)

        (this.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        // These open hooks run during construction, so an override executes before a subclass's
        // own properties are initialized and may rely only on context.
        getCustomItemDecoration()?.let {
            addItemDecoration(it)
        }
        layoutManager = getCustomLayoutManager()
        adapter = medalHorizontalListViewAdapter
        overScrollMode = OVER_SCROLL_NEVER
    }

    var delegate: MedalHorizontalListViewDelegate? by WeakReferenceDelegate()

    private fun setAnimationEnable(isAnimationEnable: Boolean) {
        medalHorizontalListViewAdapter.isItemsAnimationEnable = isAnimationEnable
    }


    private fun setList(dataList: List<MedalWearInfo>) =
        medalHorizontalListViewAdapter.setList(dataList)


    /**
     * The default manager is a single horizontal row that refuses scrolling on both axes, so the
     * medals stay in place.
     */
    open fun getCustomLayoutManager(): LinearLayoutManager =
        object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean = false
            override fun canScrollVertically(): Boolean = false
        }


    open fun getCustomItemDecoration(): ItemDecoration? = null

    /**
     * Attach and detach set the adapter's visible flag and rebind every row with the medal
     * payload; a detach loads no medal image.
     */
    fun onChildViewAttachedFromWindow() =
        medalHorizontalListViewAdapter.onVisibleStateChanged(true)

    fun onChildViewDetachedFromWindow() =
        medalHorizontalListViewAdapter.onVisibleStateChanged(false)


    /**
     * The clicked item is cast to MedalWearInfo, and nothing happens while delegate is null.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        delegate?.run {
            onMedalHorizontalListViewItemClick(
                (adapter.getItem(position) as MedalWearInfo), position,
            )
        }
    }


    /**
     * 设置勋章
     * @param userInfo UserInfo
     * @param animation Boolean
     * @param take Int
     */
    fun setupMedalWearsInfo(
        userInfo: UserInfo?, animation: Boolean = true, take: Int = 0
    ) {
        var wearsInfo = userInfo?.medalWearsInfo
        // The person's fields are written into the medal objects in place, so the caller's items
        // change; a missing erbanNo becomes the string "0" and a missing nick an empty string.
        if (userInfo != null && wearsInfo != null && wearsInfo.isNotEmpty()) {
            wearsInfo.forEach {
                it.avatar = userInfo.avatar
                it.erbanNo = "${(userInfo.erbanNo ?: 0L)}"
                it.nick = userInfo.nick ?: ""
            }
        }
        setupMedalWearsInfo(
            wearsInfo ?: listOf(), animation, take
        )
    }

    /**
     * 设置勋章
     * @param userInfo ImChatRoomMember
     * @param animation Boolean
     * @param take Int
     */
    fun setupMedalWearsInfo(
        userInfo: ImChatRoomMember?, animation: Boolean = true, take: Int = 0
    ) {
        var wearsInfo = userInfo?.medalWearsInfo
        if (userInfo != null && wearsInfo != null && wearsInfo.isNotEmpty()) {
            wearsInfo.forEach {
                it.avatar = userInfo.avatar
                it.erbanNo = "${(userInfo.erbanNo ?: 0L)}"
                it.nick = userInfo.nick ?: ""
            }
        }
        setupMedalWearsInfo(
            wearsInfo ?: listOf(), animation, take
        )

    }

    /**
     * 设置勋章带动画
     * @param userInfo RankingItemInfo
     */
    fun setupMedalWearsInfo(
        userInfo: RankingItemInfo? = null, animation: Boolean = true, take: Int = 5
    ) {
        // Unlike the other overloads, take defaults to 5 here and the argument may be omitted,
        // which clears the list and hides it.
        var wearsInfo = userInfo?.medalWearsInfo
        if (userInfo != null && wearsInfo != null && wearsInfo.isNotEmpty()) {
            wearsInfo.forEach {
                it.avatar = userInfo.avatar
                it.erbanNo = "${(userInfo.erbanNo ?: 0L)}"
                it.nick = userInfo.nick ?: ""
            }
        }
        setupMedalWearsInfo(
            wearsInfo ?: listOf(), animation, take
        )
    }


    /**
     * 设置勋章
     * @param wearsInfoList List<MedalWearInfo>?
     * @param animation Boolean
     * @param take Int
     */
    private fun setupMedalWearsInfo(
        wearsInfoList: List<MedalWearInfo>? = null, animation: Boolean = true, take: Int = 5
    ) {
        // An empty or missing list still applies the animation flag, then clears the adapter and
        // calls setGone.
        if (wearsInfoList == null || wearsInfoList.isEmpty()) {
            setAnimationEnable(animation)
            setList(mutableListOf())
            setGone()
        } else {
            setVisible()
            // Items go into a new list so that the adapter never holds a subList view backed by
            // the caller's list.
            val list = LinkedList<MedalWearInfo>()
            // A take of 0 means no limit; otherwise the first min(size, take) items are kept. For
            // example, take 5 keeps 5 of 8 medals and all 3 of 3. take must not be negative, or
            // subList throws.
            if (take == 0) list.addAll(wearsInfoList)
            else list.addAll(wearsInfoList.subList(
                0,
                if (wearsInfoList.size < take) wearsInfoList.size else take,
            ))
            setAnimationEnable(animation)
            setList(list)
        }
    }

}
