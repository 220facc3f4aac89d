/*
 * Search screen with a rooms tab and a users tab, each a list adapter inside a ViewPager2 page.
 * performSearch skips blank or repeated queries for the selected tab, records the keyword in a
 * history kept in SharedPreferences, and asks the presenter to search. Results come back through
 * onSearchRoomResult, which fills the matching adapter or raises the empty view.
 * refreshHistoryTags rebuilds the history tags from searchCacheJson after every change.
 */
package com.elronor.wego_main.activity

import com.blankj.utilcode.util.ColorUtils
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dylanc.longan.hideKeyboard
import com.google.android.material.tabs.TabLayoutMediator
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.main.search.ISearchView
import com.elronor.wego_component.main.search.SearchPresenter
import com.elronor.wego_component.service.frame.RoomFrameServiceProvider
import com.elronor.wego_core.frame.bean.RoomType
import com.elronor.wego_core.kit.SpUtils
import com.elronor.wego_framework.parse.Json
import com.elronor.wego_core.main.search.SearchRoomInfo
import com.elronor.wego_core.main.search.SearchRoomInfoParent
import com.elronor.wego_main.adapter.NestedListViewHolder
import com.elronor.wego_main.adapter.SearchPagerAdapter
import com.elronor.wego_main.adapter.SearchRoomAdapter
import com.elronor.wego_main.adapter.SearchUserAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SearchRoomBinding
import editoraction.EditorActionHandler
import mvp.BindPresenter
import java.util.Collections
import java.util.LinkedList

/** 首页-搜索 */
@AndroidEntryPoint
@Route(path = "/home/activity/search/room")
@BindPresenter(SearchPresenter::class)
class SearchActivity : Hilt_SearchActivity<ISearchView, SearchPresenter>(), ISearchView,
    OnItemClickListener {

    companion object {
        const val DEFAULT_TAB = 0

        /**
         * With raise set, the empty-state view is brought to the top of the container so it covers
         * the list; otherwise it moves to index 0 so later children draw over it. If the page's
         * holder is not bound, or is not a NestedListViewHolder, nothing happens.
         */
        fun raiseTabView(view: RecyclerView, position: Int, raise: Boolean) {
            view.findViewHolderForAdapterPosition(position)?.let {
                if (it is NestedListViewHolder) {
                    it.binding?.let { binding ->
                        val empty = binding.noDataBinding
                        val container = binding.container
                        if (raise) {
                            container.bringChildToFront(empty.root)
                        } else {
                            container.removeView(empty.root)
                            container.addView(empty.root, 0)
                        }
                    }
                }
            }
        }
    }

    /**
     * Created lazily without locking, so both adapters must only be touched from the main thread;
     * the activity handles item clicks for both.
     */
    val roomAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SearchRoomAdapter().apply {
            setOnItemClickListener(this@SearchActivity)
        }
    }
    val userAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SearchUserAdapter().apply {
            setOnItemClickListener(this@SearchActivity)
        }
    }

    /**
     * History keywords in the order shown, which is the reverse of the key order.
     */
    private val jsonList by lazy(LazyThreadSafetyMode.NONE) {
        LinkedList<String>()
    }
    /**
     * Parsed once from the search_history preference, then kept in memory. performSearch mutates
     * this object and writes it back, so while the screen lives it, not the stored string, holds
     * the current history. Each keyword is a key with an empty string value.
     */
    val searchCacheJson by lazy(LazyThreadSafetyMode.NONE) {
        Json.parse(SpUtils.get("search_history", "") as String)
    }

    lateinit var binding: SearchRoomBinding
    val _binding: SearchRoomBinding get() = binding
    val mJsonList: LinkedList<String> get() = jsonList

    @Autowired
    lateinit var roomFrameServiceProvider: RoomFrameServiceProvider

    override fun onBindView(inflater: LayoutInflater): View {
        binding = SearchRoomBinding.inflate(inflater)
        return binding.root
    }

    /**
     * The pager adapter is set before TabLayoutMediator attaches, because attaching with no
     * adapter throws and the tabs are built from the adapter's page count.
     */
    override fun initiate(savedInstanceState: Bundle?) {
        val titles = arrayListOf(
            getString(com.elronor.wego_core.R.string.room),
            getString(com.elronor.wego_core.R.string.message_setting_all)
        )
        val adapter = SearchPagerAdapter(roomAdapter, userAdapter)
        // 启用预加载,相邻2页
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = adapter
        // 标签配色
        val defaultColor = intArrayOf(
            ColorUtils.getColor(com.calvenor.android.R.color.color_ff2b2b2b),
            ColorUtils.getColor(com.elronor.wego_core.R.color.black50)
        )
        // The selected state comes first because a ColorStateList uses the first matching entry;
        // the empty state set matches every state, so placed first it would hide the selected
        // colour.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf()
            ),
            defaultColor
        )
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab, position ->
            tab.customView = TextView(this).apply {
                text = titles[position]
                setTextColor(colorStateList)
            }
        }.run {
            // Tabs exist only after attach, so the default tab can be scaled to 1.1 over 200 ms
            // only after this call.
            attach()
            binding.tabLayout.getTabAt(DEFAULT_TAB)?.view?.animate()
                ?.scaleX(1.1f)?.scaleY(1.1f)?.setDuration(200)?.start()
        }
        binding.tabLayout.addOnTabSelectedListener(SearchTabListener(this))
        backBtn(binding.toolbar)
        binding.clearHistoryImage.setOnClickListener(ClearHistoryClickListener(this, 0))
        binding.searchText.setOnClickListener(ClearHistoryClickListener(this, 1))
        refreshHistoryTags()

        // 搜索事件
        binding.searchEditText.setOnEditorActionListener(
            EditorActionHandler(this, 2)
        )
    }

    /**
     * 刷新搜索记录标签
     */
    fun refreshHistoryTags() {
        // Cleared first so repeated refreshes do not duplicate tags.
        jsonList.clear()
        // Empty keys are skipped; map runs only for its side effect of filling jsonList.
        searchCacheJson.keys().asSequence().toList().map {
            if (!it.isNullOrEmpty()) {
                this.jsonList.add(it)
            }
        }
        if (jsonList.isNotEmpty()) {
            // Reversed so the last key in iteration order shows as the first tag.
            Collections.reverse(jsonList)
            binding.searchHistoryGroup.setVisible()
            val adapter = SearchTagAdapter(this@SearchActivity, jsonList)
            if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                binding.searchFlowLayout.setGravity(Gravity.CENTER_HORIZONTAL)
            }
            binding.searchFlowLayout.setAdapter(adapter)
            binding.searchFlowLayout.setOnTagClickListener(
                BaseActivityCallback(this, 0)
            )
        } else {
            binding.searchHistoryGroup.setGone()
        }
    }

    override fun onSearchRoomResult(data: SearchRoomInfoParent?, position: Int) {
        // Child 0 of a ViewPager2 is its internal RecyclerView, whose holders are the tab pages. A
        // position of 0 means the rooms tab; any other value means the users tab.
        val view = binding.viewPager.getChildAt(0) as? RecyclerView
        view?.run {
            if (position == 0) {
                val rooms = data?.rooms
                // Null data and an empty list are handled alike: the empty view is raised and the
                // adapter is cleared before returning.
                if (rooms.isNullOrEmpty()) {
                    raiseTabView(this, 0, true)
                    roomAdapter.setList(null)
                    return
                }
                raiseTabView(this, 0, false)
                roomAdapter.setList(rooms)
            } else {
                val users = data?.users
                if (users.isNullOrEmpty()) {
                    raiseTabView(this, 1, true)
                    userAdapter.setList(null)
                    return
                }
                raiseTabView(this, 1, false)
                userAdapter.setList(users)
            }
        }
    }

    /**
     * A room result with valid == true opens a voice room for its uid, while false or null opens
     * that uid's profile. A user result always opens the profile, and items of any other type are
     * ignored.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (adapter as? SearchRoomAdapter)?.run {
            (getItemOrNull(position) as? SearchRoomInfo)?.let {
                if (it.valid == true) {
                    roomFrameServiceProvider.launch(it.uid, RoomType.VOICE)
                } else {
                    ARouter.getInstance()
                        .build("/user/activity/info")
                        .withString("userId", it.uid.toString())
                        .navigation()
                }
            }
            return
        }
        (adapter as? SearchUserAdapter)?.run {
            (getItemOrNull(position) as? SearchRoomInfo)?.let {
                ARouter.getInstance()
                    .build("/user/activity/info")
                    .withString("userId", it.uid.toString())
                    .navigation()
            }
        }
    }

    /**
     * Blank input returns without querying. So does a keyword equal to the one the selected tab
     * last searched, because each adapter keeps its own keyword.
     */
    fun performSearch() {
        var incoming = binding.searchEditText.text.toString().trim()
        if (incoming.isEmpty()) {
            return
        }
        val tab = binding.tabLayout.getSelectedTabPosition()
        if (tab == 0) {
            if (incoming == roomAdapter.keyword) {
                return
            }
            roomAdapter.keyword = incoming
        } else {
            if (incoming == userAdapter.keyword) {
                return
            }
            userAdapter.keyword = incoming
        }
        binding.searchEditText.hideKeyboard()
        if (!TextUtils.isEmpty(incoming)) {
            val cacheJson = searchCacheJson
            val tags = cacheJson.keys().asSequence().toList()
            // Caps the history: with 10 stored keys the first key is removed before the new one is
            // added, leaving 10 again; with 9 or fewer nothing is removed.
            if (tags.size > 9) {
                cacheJson.remove(tags[0])
            }
            cacheJson[incoming] = ""
            // Saved at once so the history outlives the activity; refreshHistoryTags then redraws
            // the tags from the updated object.
            SpUtils.put("search_history", cacheJson.toString())
            refreshHistoryTags()
        }
        // The tab index goes to the presenter along with the keyword.
        mvpPresenter.roomSearch(incoming, tab)
    }
}
