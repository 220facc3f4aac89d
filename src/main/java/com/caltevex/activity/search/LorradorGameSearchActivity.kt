/*
 * Searches game rooms by keyword and keeps a short search history. onBindView inflates the view,
 * then initiate wires the toolbar, click handlers and a two-column result grid. Submitted keywords
 * go to the presenter, whose results come back through onGetLorradorGameRoomListResult into
 * roomAdapter. The history lives in searchCacheJson; it is saved to SpUtils on each new search and
 * copied, last key first, into jsonList for the tag flow view. Tapping a room's background image
 * opens a centered dialog for that room, and a successful join routes to the mini details screen.
 */
package com.caltevex.activity.search

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.dylanc.longan.hideKeyboard
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.lorrador.ILorraDorGameView
import com.elronor.wego_component.lorrador.LorraDorGamePresenter
import com.elronor.wego_core.R
import com.elronor.wego_core.kit.SpUtils
import com.elronor.wego_core.lorrador.bean.SUDGameInfo
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo
import com.elronor.wego_framework.parse.Json
import com.elronor.wego_main.activity.BaseActivityCallback
import com.elronor.wego_main.activity.SearchTagAdapter
import com.elronor.wego_main.widget.live.ViewClickHandler
import com.caltevex.adapter.LorradorGameRoomAdapter
import com.calvenor.android.R.id as ViewId
import editoraction.EditorActionHandler
import app.dialog.DialogDismissCallback
import mvp.BindPresenter
import lorrador.binding.GameListEmptyBinding
import lorrador.binding.GameSearchBinding
import java.util.Collections
import java.util.LinkedList

@Route(path = "/lorrador/game/activity/search")
@BindPresenter(LorraDorGamePresenter::class)
class LorradorGameSearchActivity : Hilt_LorradorGameSearchActivity<ILorraDorGameView, LorraDorGamePresenter>(),
    ILorraDorGameView, OnItemChildClickListener {
    /**
     * Last keyword actually submitted; it stays null until the first search, and refreshes send an
     * empty string in that case.
     */
    private var searchKeyword: String? = null
    /**
     * Set in onBindView, which has to run before initiate, since initiate and every later method
     * read it.
     */
    lateinit var binding: GameSearchBinding

    /**
     * Built on first use without locking, as it is touched only from the UI thread; clicks on each
     * item's background image are routed to onItemChildClick.
     */
    private val roomAdapter: LorradorGameRoomAdapter by lazy(LazyThreadSafetyMode.NONE) {
        LorradorGameRoomAdapter().apply {
            addChildClickViewIds(ViewId.lorrador_game_background_image_view)
            setOnItemChildClickListener(this@LorradorGameSearchActivity)
        }
    }

    override fun initiate(bundle: Bundle?) {
        backBtn(binding.toolbar)

        binding.searchTextView.setOnClickListener(ViewClickHandler(this, 20))
        binding.clearHistoryImageView.setOnClickListener(androidx.appcompat.app.SingleTargetClickListener(this, 9))

        refreshSearchHistory()

        binding.searchEditText.setOnEditorActionListener(EditorActionHandler(this, 4))
        val manager = GridLayoutManager(this, 2)
        binding.resultList.apply {
            layoutManager = manager
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            adapter = roomAdapter
            setHasFixedSize(true)
        }
    }

    override fun onBindView(layoutInflater: LayoutInflater): View {
        binding = GameSearchBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onRequireLorradorGameRoomListRefresh() {
        // Reruns the current search; with no prior submission the presenter is asked with an empty
        // keyword.
        mvpPresenter.lorradorGameSearch(searchKeyword ?: "")
    }

    override fun onGetLorradorGameRoomListResult(roomList: List<SUDGamePlayInfo>?) {
        // A null result is shown as an empty list, which clears the grid and lets the empty view
        // appear once submitSearch has installed it.
        roomAdapter.setList(roomList ?: emptyList())
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItemOrNull yields null for a position outside the list, in which case the click does
        // nothing.
        val sudGamePlayInfo = roomAdapter.getItemOrNull(position)
        sudGamePlayInfo?.let { subject ->
            val infoByType: SUDGameInfo? = mvpPresenter.getSUDGameInfoByType(subject.gameType)
            // Icon and name are null when the presenter has no game info for this type; they are
            // passed to the binder as they are.
            val image = infoByType?.miniIcon
            val name = infoByType?.name
            // The dialog is centered, cannot be dismissed by back or outside taps, and sits over a
            // black80 mask.
            CustomDialog.build(
                GameRoomInfoDialogBinder(subject, image, name, this, subject) as OnBindView<CustomDialog>
            ).setDialogLifecycleCallback(DialogDismissCallback(3) as DialogLifecycleCallback<CustomDialog>)
                .setMaskColor(androidx.core.content.ContextCompat.getColor(this, R.color.black80))
                .setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false).show(this)
        }
    }

    override fun onLorradorGamePlayingVisitorJoinSuccess(sudGamePlayInfo: SUDGamePlayInfo) {
        // The room is handed to the details screen as a Parcelable under the key SUDStartInfo.
        ARouter.getInstance().build("/lorrador/game/activity/details/mini")
            .withParcelable("SUDStartInfo", sudGamePlayInfo).navigation()
    }

    /**
     * Keywords shown as history tags, rebuilt from searchCacheJson on every refreshSearchHistory
     * call.
     */
    val jsonList: LinkedList<String> by lazy(LazyThreadSafetyMode.NONE) {
        LinkedList()
    }

    val searchCacheJson: Json by lazy(LazyThreadSafetyMode.NONE) {
        // Parsed once from stored preferences; after that this object is the in-memory copy that
        // submitSearch edits and writes back.
        Json.parse(SpUtils.get("lorradorGameSearchHistory", "") as String)
    }

    fun refreshSearchHistory() {
        jsonList.clear()
        // Keys are copied in the order the Json object yields them, skipping null or empty ones.
        searchCacheJson.keys().asSequence().toList().map {
            if (!it.isNullOrEmpty()) {
                jsonList.add(it)
            }
        }

        if (jsonList.size > 0) {
            // Newest searches first
            Collections.reverse(jsonList)
            binding.historyGroup.setVisible()

            val myAdapter = SearchTagAdapter(this, jsonList)
            // In right-to-left layouts the tags are centered horizontally.
            if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                binding.flowSearch.setGravity(Gravity.CENTER_HORIZONTAL)
            }
            binding.flowSearch.setAdapter(myAdapter)
            binding.flowSearch.setOnTagClickListener(
                BaseActivityCallback(this, 1)
            )
        } else binding.historyGroup.setGone()
    }

    fun submitSearch() {
        val keyword = binding.searchEditText.text.toString().trim()
        // Empty input and a repeat of the current keyword are ignored, so submitting the same text
        // twice sends no second request.
        if (keyword.isNotEmpty() && keyword != searchKeyword) {
            // The empty view is installed only on the first real search, so the grid shows no
            // empty-result text before anything has been searched.
            roomAdapter.emptyLayout ?: run {
                val emptyLayoutBinding = GameListEmptyBinding.inflate(layoutInflater)
                emptyLayoutBinding.contentText.text =
                    getString(R.string.lorrador_game_list_search_empty_tips)
                emptyLayoutBinding.battleText.setGone()
                roomAdapter.setEmptyView(emptyLayoutBinding.root)
            }

            binding.searchEditText.hideKeyboard()

            this.searchKeyword = keyword

            if (!TextUtils.isEmpty(keyword)) {
                val cacheKeys = searchCacheJson.keys().asSequence().toList()
                // Drop the oldest entry so the history stays at ten items
                if (cacheKeys.size > 9 && keyword !in cacheKeys) searchCacheJson.remove(cacheKeys[0])
                searchCacheJson.set(keyword, "")
                // The whole object is saved as a string, then the tags are rebuilt from the same
                // in-memory object.
                SpUtils.put("lorradorGameSearchHistory", searchCacheJson.toString())

                refreshSearchHistory()
            }

            mvpPresenter.lorradorGameSearch(keyword)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
