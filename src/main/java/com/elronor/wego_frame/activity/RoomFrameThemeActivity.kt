/*
 * Shows the room backgrounds in a two-column grid and saves the chosen one as the room's
 * background through the presenter. onGetRoomBgList marks the server's current background as
 * selected, remembers its id and puts a blank entry first that opens the upload page. Taps move
 * the selection and enable saving only for a different background; saving sends the chosen item's
 * picUrl to updateRoomBg. The list is fetched at start, on reload after an error and on each
 * resume after the first.
 */
package com.elronor.wego_frame.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.elronor.wego_component.decoration.SpacingDecoration
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.frame.fragment.AudioRoomDetailsPresenter
import com.elronor.wego_component.frame.fragment.IAudioRoomDetailsView
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.frame.bean.RoomBgInfo
import com.elronor.wego_frame.adapter.RoomFrameThemeAdapter
import com.elronor.wego_framework.dialog.showWaitDialog
import com.calvenor.android.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.ThemeFrameBinding
import mvp.BindPresenter
import app.clicklisteners.ArouterNavigator

@AndroidEntryPoint
@BindPresenter(AudioRoomDetailsPresenter::class)
@Route(path = "/frame/activity/room/theme")
class RoomFrameThemeActivity :
    Hilt_RoomFrameThemeActivity<IAudioRoomDetailsView, AudioRoomDetailsPresenter>(),
    IAudioRoomDetailsView,
    OnItemClickListener {

    val adapter = RoomFrameThemeAdapter().also { it.setOnItemClickListener(this) }
    private lateinit var binding: ThemeFrameBinding
    /**
     * Id of the background the server flags with select == 1; it stays 0 when none is flagged, and
     * it is the fallback the save button uses when no item is marked.
     */
    private var selectedBgId = 0
    private var firstResume = true

    override fun initiate(savedInstanceState: Bundle?) {
        backBtn(binding.toolbar)
        binding.saveThemeTextView.setOnClickListener {
            // A marked item wins; with none marked, the current background's id is used. If
            // several items are marked, the first one in list order is taken.
            val bgId = if (adapter.data.count { it._selectItem } == 0) {
                selectedBgId
            } else {
                adapter.data.first { it._selectItem }.id
            }
            // Nothing is sent when no item has that id or its picUrl is null.
            adapter.data.firstOrNull { it.id == bgId }?.picUrl?.let { mvpPresenter.updateRoomBg(it) }
        }

        binding.baseRecyclerView.apply {
            layoutManager = GridLayoutManager(this@RoomFrameThemeActivity, 2)
            adapter = this@RoomFrameThemeActivity.adapter
            addItemDecoration(
                SpacingDecoration(
                    Dimens.dp2px(16f),
                    Dimens.dp2px(24f),
                    true
                )
            )
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        }

        showWaitDialog()
        mvpPresenter.getRoomBgList()
    }

    /**
     * Sends the same request as initiate, wait dialog included, so a retry after
     * onGetRoomBgListFail behaves like the first load.
     */
    override fun layoutStateViewDelegateReload() {
        super.layoutStateViewDelegateReload()
        showWaitDialog()
        mvpPresenter.getRoomBgList()
    }

    override fun onGetRoomBgListFail(code: Int, msg: String) {
        super.onGetRoomBgListFail(code, msg)
        _layoutStateView.removeStatusFragment()
        _layoutStateView.showNetworkError()
    }

    override fun onGetRoomBgList(data: List<RoomBgInfo>?) {
        super.onGetRoomBgList(data)
        _layoutStateView.removeStatusFragment()
        (data?.toMutableList() ?: arrayListOf()).apply {
            // A null list still yields a one-item list holding only the upload entry. If two items
            // have select == 1, both are marked and selectedBgId keeps the later id.
            forEach {
                it._selectItem = it.select == 1
                if (it.select == 1) {
                    selectedBgId = it.id
                }
            }
            // Leading entry opens the custom theme upload page
            add(0, RoomBgInfo())
            // Index 0 is always the upload entry, which onItemClick relies on.
            adapter.setNewInstance(this)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (position == 0) {
            ArouterNavigator.navigate("/frame/activity/room/themeEdit")
            return
        }
        // The save button changes only when adapter.single returns true; tapping the current
        // background disables it, and tapping any other enables it.
        if (this.adapter.single(position = position)) {
            binding.saveThemeTextView.isEnabled = selectedBgId != this.adapter.data[position].id
        }
    }

    override fun onResume() {
        super.onResume()
        // The first load happens in initiate, later resumes refresh the list
        if (firstResume) {
            firstResume = false
            return
        }

        mvpPresenter.getRoomBgList()
    }

    override fun onBindView(layoutInflater: LayoutInflater): View {
        binding = ThemeFrameBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.dialog_custom_show_exit)
    }
}
